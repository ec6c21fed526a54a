/*
 * Sets the line number of a duplicated GorderAttr1 row to null, so the copy does not keep the
 * source row's number.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GorderAttr1;

public class GorderAttr1DuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] parents) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] parents) {
        GorderAttr1 gorderAttr1 = (GorderAttr1) applicant;
        gorderAttr1.setLineNo(null);
    }
    
    
    @Override
    public void cleanup() {}
}
