/*
 * Clears the line number of a duplicated GorderAttr1Assortment row, so the copy does not carry
 * over the source row's number.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GorderAttr1Assortment;

public class GorderAttr1AssortmentDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] parents) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] parents) {
        GorderAttr1Assortment gorderAttr1 = (GorderAttr1Assortment) applicant;
        gorderAttr1.setLineNo(null);
    }
    
    
    @Override
    public void cleanup() {}

}
