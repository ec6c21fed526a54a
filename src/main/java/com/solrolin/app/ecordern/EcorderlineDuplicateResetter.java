/*
 * Clears lineNo, the source-document links and oriRecKey on a copied order line; unlike the
 * delivery resetter it leaves srcOrgId as copied, and it keeps no state between calls.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ecorderline;

/**
 * A duplicated order line takes a new line number and keeps no link to the source document of the
 * original.
 */
public class EcorderlineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        Ecorderline ecorderline = (Ecorderline) applicant;
        // Only nulls are written; no replacement line number is computed here, so the copy has
        // none until something else sets it.
        ecorderline.setLineNo(null);
        ecorderline.setSrcCode(null);
        ecorderline.setSrcLocId(null);
        ecorderline.setSrcRecKey(null);
        ecorderline.setSrcLineRecKey(null);
        ecorderline.setSrcDocId(null);
        ecorderline.setOriRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
