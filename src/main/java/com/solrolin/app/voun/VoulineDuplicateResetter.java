/*
 * Clears the line number of a duplicated voucher line and leaves its other copied fields as they
 * are; initialize and cleanup do nothing.
 */
package com.solrolin.app.voun;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Vouline;

public class VoulineDuplicateResetter implements DuplicateResetter {
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        Vouline vouline = (Vouline) applicant;
        vouline.setLineNo(null);
    }
    
    public void cleanup() {
    }
    
    public VoulineDuplicateResetter() {
    }
}
