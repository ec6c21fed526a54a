/*
 * resetDuplicate clears the line number, the source code, document, location and record keys, and
 * the detail record key of a copied Doclr row; all other fields keep the copied values. No state
 * is held, so initialize and cleanup do nothing.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Doclr;

/**
 * A copied clearing row must not keep the line number and source links of the row it was copied
 * from.
 */
public class DoclrDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        Doclr doclr = (Doclr) applicant;
        doclr.setLineNo(null);
        doclr.setSrcCode(null);
        doclr.setSrcDocId(null);
        doclr.setSrcLocId(null);
        doclr.setSrcRecKey(null);
        doclr.setDtlRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
