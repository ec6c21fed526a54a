/*
 * Fills a new Unicodebufdtl row each time the framework asks for defaults; initialize and cleanup
 * do nothing, so every applyDefaults call stands alone and the same applier can serve many rows.
 */
package com.solrolin.app.unicodelog;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Unicodebufdtl;

import java.math.BigInteger;
import java.util.Date;

/**
 * Defaults of a new unique code row: the reference the application gives (one per session), the
 * creation date, and the user's id where it is known.
 */
public class UnicodebufdtlDefaultsApplier implements DefaultsApplier {

    /**
     * The same number goes into every row this applier fills.
     */
    private final long recKeyRef;

    public UnicodebufdtlDefaultsApplier(final long recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Unicodebufdtl unicodebufdtl = (Unicodebufdtl) applicant;
        // BigInteger.valueOf holds any long exactly, so no range is lost.
        unicodebufdtl.setRecKeyRef(BigInteger.valueOf(recKeyRef));
        // The date is taken when defaults are applied, not when the row is saved.
        unicodebufdtl.setCreateDate(new Date());
        final com.bririren.framework.ApplicationHome applicationHome = com.bririren.framework.ValueContextUtility.findApplicationHome(valueContexts);
        // Without an application home in the contexts the creator id stays unset.
        if (applicationHome != null) {
            unicodebufdtl.setCreateUserId(applicationHome.getUserId());
        }
    }

    @Override
    public void cleanup() {
    }
}
