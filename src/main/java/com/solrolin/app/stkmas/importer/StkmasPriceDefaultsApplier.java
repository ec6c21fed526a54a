/*
 * Starts each new StkmasPrice record with a zero list, net and minimum price, zero discount number
 * and zero standard cost, plus the home org id and the stkId of the parent Stkmas. The parent
 * context is held only between initialize and cleanup.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class StkmasPriceDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        StkmasPrice target = (StkmasPrice)applicant;        
        target.setListPrice(BigDecimal.ZERO);
        // Only the discount number is zeroed. The discount text keeps the value it had after the
        // base call.
        target.setDiscNum(BigDecimal.ZERO);
        target.setNetPrice(BigDecimal.ZERO);
        target.setMinPrice(BigDecimal.ZERO);  
        target.setStdCost(BigDecimal.ZERO);
        target.setOrgId(orgId);
        if (this.stkmasValueContext != null) {
            // The stkId is skipped when no Stkmas context was found, and the cast needs a String
            // value.
            target.setStkId((String) this.stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);

        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }

    private ValueContext stkmasValueContext;
    private final String orgId;

    /**
     * The home org id is read once here, so every record from this applier gets the same org.
     */
    public StkmasPriceDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }
}
