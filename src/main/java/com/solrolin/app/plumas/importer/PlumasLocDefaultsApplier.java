/*
 * Sets defaults on a new PlumasLoc bean after the superclass has set its own: zero retail net and
 * VIP prices, and pluId and orgId copied from the Plumas value context. That context is captured
 * in initialize() and dropped in cleanup(), so initialize() must run before applyDefaults() for
 * the keys to be copied.
 */
package com.solrolin.app.plumas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.PlumasLoc;

import java.math.BigDecimal;

/**
 * Fills a new PlumasLoc with zero retail and VIP prices, and takes pluId and orgId from the Plumas
 * row it belongs to when that row's value context was found at initialization.
 */
public class PlumasLocDefaultsApplier
        extends DatabaseDefaultsApplier {

    private final static String PROPERTY_PLU_ID = "pluId";
    private final static String PROPERTY_ORG_ID = "orgId";

    /**
     * Set in initialize() and read by applyDefaults(); it stays null when no value context carries
     * the Plumas class name.
     */
    private ValueContext plumasValueContext;

    public PlumasLocDefaultsApplier() {
        super();
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first, so the values set below override any defaults it gave these
        // fields.
        super.applyDefaults(applicant, valueContexts);

        // The cast throws ClassCastException for any applicant that is not a PlumasLoc.
        PlumasLoc plumasLoc = (PlumasLoc) applicant;
        plumasLoc.setRetailNetPrice(BigDecimal.ZERO);
        plumasLoc.setRetailVipPrice(BigDecimal.ZERO);

        // Without a Plumas context the keys stay as the superclass set them.
        if (this.plumasValueContext != null) {
            plumasLoc.setPluId((String) this.plumasValueContext.getContextValue(PROPERTY_PLU_ID));
            plumasLoc.setOrgId((String) this.plumasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.plumasValueContext = ValueContextUtility.findValueContext(valueContexts, Plumas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Dropping the context stops a later applyDefaults() that has no new initialize() from
        // copying a previous PLU's keys.
        this.plumasValueContext = null;
    }
}
