/*
 * Clears the line number on a duplicated Contraline so the copy does not keep the source line's
 * number.
 */
package com.solrolin.app.contran;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Contraline;

public class ContralineDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        Contraline contraline = (Contraline) applicant;
        contraline.setLineNo(null);
    }

    public void cleanup() {
    }

}
