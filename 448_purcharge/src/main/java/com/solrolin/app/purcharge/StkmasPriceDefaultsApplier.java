/*
 * Fills a new StkmasPrice with zeroed price, discount and cost fields, the home organisation id
 * and, when initialize found a Stkmas value context, that context's stkId. initialize must run
 * before applyDefaults for the stock id to be copied, and cleanup clears the context so a later
 * cycle cannot reuse it.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class StkmasPriceDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * Read once at construction, so every price this instance fills gets the same organisation.
     */
    private final String orgId;
    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;

    public StkmasPriceDefaultsApplier(ApplicationHomeVariable ahv) {
        this.orgId = ahv.getHomeOrgId();
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // Any applicant other than a StkmasPrice throws ClassCastException here.
        StkmasPrice s=(StkmasPrice)applicant;
        
        s.setListPrice(BigDecimal.ZERO);
        s.setDiscNum(BigDecimal.ZERO);
        s.setNetPrice(BigDecimal.ZERO);
        s.setMinPrice(BigDecimal.ZERO);
        s.setStdCost(BigDecimal.ZERO);
        s.setRetailListPrice(BigDecimal.ZERO);
        s.setRetailDiscNum(BigDecimal.ZERO);
        s.setRetailNetPrice(BigDecimal.ZERO);
        s.setRetailMinPrice(BigDecimal.ZERO);
        s.setOrgId(orgId);
        
        // Null when no Stkmas context was supplied or initialize has not run; stkId then stays
        // unchanged.
        if (this.stkmasValueContext != null) {
            s.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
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
}
