/*
 * Clears lineNo and oriRecKey on a copied Samplerline. Any other object passes through unchanged,
 * and initialize and cleanup keep no state.
 */
package com.solrolin.app.samplern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Samplerline;

/**
 * Clears on a copied Samplerline row the fields a copy must not keep (lineNo, oriRecKey), so it is renumbered and
 * points to no source document.
 */
public class SamplerlineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Objects of any other type are left as they are instead of failing on the cast.
        if (!(applicant instanceof Samplerline)) {
            return;
        }
        final Samplerline samplerline = (Samplerline) applicant;
        samplerline.setLineNo(null);
        samplerline.setOriRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
