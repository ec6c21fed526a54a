/*
 * Clears every source-document link and oriRecKey on a copied delivery row, leaving lineNo and all
 * other values as copied, and holds no state, so initialize and cleanup do nothing.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.EcorderlineDly;

/**
 * A duplicated delivery row keeps no link to the source document of the original.
 */
public class EcorderlineDlyDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        // The cast requires an EcorderlineDly; the setters then run unconditionally, so resetting
        // an already cleared row changes nothing.
        EcorderlineDly ecorderlineDly = (EcorderlineDly) applicant;
        ecorderlineDly.setSrcCode(null);
        ecorderlineDly.setSrcLocId(null);
        ecorderlineDly.setSrcRecKey(null);
        ecorderlineDly.setSrcLineRecKey(null);
        ecorderlineDly.setSrcDocId(null);
        ecorderlineDly.setSrcOrgId(null);
        ecorderlineDly.setOriRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
