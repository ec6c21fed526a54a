/*
 * Starts each new StkmasLevel record with a zero minimum level, maximum level, reorder level and
 * minimum order quantity, plus the home org id and the stkId of the parent Stkmas. The parent
 * context is looked up in initialize and released in cleanup, so applyDefaults must run between
 * them to get the stkId.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLevel;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class StkmasLevelDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        StkmasLevel target = (StkmasLevel)applicant;
        target.setMinStkLevel(BigDecimal.ZERO);
        target.setMaxStkLevel(BigDecimal.ZERO);
        target.setReorderLevel(BigDecimal.ZERO);
        target.setMinOrderQty(BigDecimal.ZERO);        
        target.setOrgId(orgId);
        if (this.stkmasValueContext != null) {
            // The cast assumes stkId is stored as a String. A value of another type throws a
            // ClassCastException.
            target.setStkId((String) this.stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);

        // Matched by the Stkmas class name. applyDefaults checks the result for null before using
        // it.
        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }

    private ValueContext stkmasValueContext;
    private final String orgId;

    public StkmasLevelDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }
}
