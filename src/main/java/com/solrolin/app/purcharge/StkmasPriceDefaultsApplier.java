/*
 * Fills a new StkmasPrice with zero trade and retail prices, discounts, minimums and standard
 * cost. It stamps the record with the home org id captured at construction and takes the currency
 * from that org's EP_ORG row. The stock id comes from the Stkmas value context, which initialize
 * finds and cleanup clears.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StkmasPriceDefaultsApplier extends DatabaseDefaultsApplier {
    
    /**
     * Home org id fixed at construction, used both as the record's org and as the EP_ORG lookup
     * key.
     */
    private final String orgId;

    public StkmasPriceDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        orgId = applicationHomeVariable.getHomeOrgId();
    }  

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);

        StkmasPrice stkmasPrice = (StkmasPrice) applicant;
        
        stkmasPrice.setListPrice(BigDecimal.ZERO);
        stkmasPrice.setDiscNum(BigDecimal.ZERO);
        stkmasPrice.setNetPrice(BigDecimal.ZERO);
        stkmasPrice.setMinPrice(BigDecimal.ZERO);
        stkmasPrice.setStdCost(BigDecimal.ZERO);
        
        stkmasPrice.setRetailListPrice(BigDecimal.ZERO);
        stkmasPrice.setRetailDiscNum(BigDecimal.ZERO);
        stkmasPrice.setRetailNetPrice(BigDecimal.ZERO);
        stkmasPrice.setRetailMinPrice(BigDecimal.ZERO);
        
        stkmasPrice.setOrgId(orgId);
        
        List<Object> params = new ArrayList<Object>();
        params.add(orgId);
            
        // Runs one database query per applied record. params supplies orgId for the single
        // placeholder.
        EpOrg org = (EpOrg)EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", params);

        // If the org row is missing, the currency is left as the base applier set it.
        if(org != null)
            stkmasPrice.setCurrId(org.getCurrId());
        
        // Filled only when initialize found a Stkmas context, which links the price row to its
        // stock item.
        if (stkmasValueContext != null) {
            stkmasPrice.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }
    
    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        // The result can be null, and applyDefaults checks for that.
        stkmasValueContext = ValueContextUtility.findValueContext(contexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so that a stale stock id is not reused after cleanup.
        stkmasValueContext = null;
    }

    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;
}
