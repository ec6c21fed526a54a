/*
 * Sets the starting values of a new material row from the home location given at construction.
 * initialize and cleanup are empty.
 */
package com.solrolin.app.worptn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.WorptlineMat;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new WorptlineMat row: uomQty 1, stkQty 1, uomRatio 1, default store of the location.
 */
public class WorptlineMatDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public WorptlineMatDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final WorptlineMat worptlineMat = (WorptlineMat) applicant;
        // lineType starts as 'S', a value that the class comment's list of defaults does not show.
        worptlineMat.setLineType(Character.valueOf('S'));
        worptlineMat.setUomQty(BigDecimal.ONE);
        worptlineMat.setStkQty(BigDecimal.ONE);
        worptlineMat.setUomRatio(BigDecimal.ONE);
        // The store is looked up for the home location at the moment each row is created, so rows
        // made earlier keep the store they were given then.
        worptlineMat.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override
    public void cleanup() {
    }
}
