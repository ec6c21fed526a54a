/*
 * Fills a new PrlineDist with the superclass defaults, then sets its store to the default store of
 * the home location. The applicant must be a PrlineDist, or the cast throws ClassCastException.
 * initialize and cleanup only delegate to the superclass.
 */
package com.solrolin.app.prnn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PrlineDist;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class PrlineDistDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        PrlineDist prlineDist = (PrlineDist) applicant;
        // The default store is looked up on every call, so rows created after a change to the
        // location's default pick up the new value.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        prlineDist.setStoreId(storeId);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    public PrlineDistDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
}
