/*
 * Applied to a duplicated Rabill row; it blanks the six source and origin link fields and leaves
 * every other field with its copied value.
 */
package com.solrolin.app.ran;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rabill;

/**
 * Clears on a copied Rabill row the fields a copy must not keep (oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class RabillDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Any other applicant type, including null, is ignored rather than cast, so this method
        // never throws on a wrong row type.
        if (!(applicant instanceof Rabill)) {
            return;
        }
        final Rabill rabill = (Rabill) applicant;
        // Only these six fields are cleared; lineNo and all other values stay as copied.
        rabill.setOriRecKey(null);
        rabill.setSrcCode(null);
        rabill.setSrcDocId(null);
        rabill.setSrcRecKey(null);
        rabill.setSrcLineRecKey(null);
        rabill.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
