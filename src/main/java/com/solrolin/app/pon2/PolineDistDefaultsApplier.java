/*
 * Gives a new PolineDist the default store of the home location and sets stkQty and distQty to
 * zero, after the superclass defaults. initialize and cleanup only delegate, and no state is kept
 * between calls.
 */
package com.solrolin.app.pon2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PolineDist;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class PolineDistDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

	@Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
		PolineDist polineDist = (PolineDist) applicant;
        // Looked up on each call from the home location held by applicationHomeVariable.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        polineDist.setStoreId(storeId);
        polineDist.setStkQty(bigDecimalZERO);
        polineDist.setDistQty(bigDecimalZERO);
    }

	@Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

	@Override
    public void cleanup() {
        super.cleanup();
    }
    
    public PolineDistDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
}
