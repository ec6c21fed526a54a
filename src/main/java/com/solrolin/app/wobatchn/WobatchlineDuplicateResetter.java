/*
 * When a Wobatchline is duplicated, this clears its line number, its original record key and all
 * of its source fields (app code, customer, doc id, item key, record key, doc date, location);
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.wobatchn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Wobatchline;

public class WobatchlineDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {        
    }

    /**
     * applicant must be a Wobatchline or the cast throws ClassCastException; valueContexts is not
     * read.
     */
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        Wobatchline wobatchline = (Wobatchline) applicant;
        wobatchline.setLineNo(null);
        wobatchline.setOriRecKey(null);
        wobatchline.setSrcAppCode(null);
        wobatchline.setSrcCustId(null);
        wobatchline.setSrcDocId(null);
        wobatchline.setSrcItemRecKey(null);
        wobatchline.setSrcRecKey(null);
        wobatchline.setSrcDocDate(null);
        wobatchline.setSrcLocId(null);
    }

    public void cleanup() {        
    }

}
