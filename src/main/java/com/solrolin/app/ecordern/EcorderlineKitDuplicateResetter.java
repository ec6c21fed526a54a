/*
 * Strips a copied kit component line of its lineNo and oriRecKey, and holds no state, so
 * initialize and cleanup are empty.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.EcorderlineKit;

/**
 * A duplicated kit component line takes a new line number and keeps no link to the source
 * document of the original.
 */
public class EcorderlineKitDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        EcorderlineKit ecorderlineKit = (EcorderlineKit) applicant;
        // Only these two values are cleared; source-document fields and everything else stay as
        // copied.
        ecorderlineKit.setLineNo(null);
        ecorderlineKit.setOriRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
