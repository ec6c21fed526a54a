/*
 * Applies the DuplicateResetter contract to Sinvclr copies by nulling their source-link fields in
 * place; initialize and cleanup do nothing.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sinvclr;

/**
 * A copied Sinvclr row must not keep the source row's lineNo, srcCode, srcDocId, srcLocId, srcRecKey, so they are cleared; the new number comes from the defaults.
 */
public class SinvclrDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException if the framework passes anything other than a
        // Sinvclr.
        final Sinvclr sinvclr = (Sinvclr) applicant;
        sinvclr.setLineNo(null);
        sinvclr.setSrcCode(null);
        sinvclr.setSrcDocId(null);
        sinvclr.setSrcLocId(null);
        sinvclr.setSrcRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
