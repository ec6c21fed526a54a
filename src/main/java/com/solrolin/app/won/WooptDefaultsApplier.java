/*
 * Fills a Woopt record with fixed defaults: zero quantities, times and prices, unit rates and
 * ratios, type 'I', and the home-organisation currency. When a Womas value context is present, it
 * also copies that context's planned quantity into the open quantity and takes the unit of measure
 * from the matching STKMAS row. initialize looks up that context and cleanup clears it, so the
 * Womas-based values apply only between those two calls.
 */
package com.solrolin.app.won;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Woopt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Sets up default values to WOOPT.
 */
public class WooptDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character defaultOptType = new Character('I');
    private final BigDecimal zero = BigDecimal.ZERO;
    private final BigDecimal one = BigDecimal.ONE;
    private String PROPERTY_STK_ID = "stkId";
    private String PROPERTY_PLAN_QTY = "planQty";
    /**
     * Holds the Womas context between initialize and cleanup. While it is null, applyDefaults sets
     * only the fixed defaults.
     */
    private ValueContext womasValueContext;
    
    public WooptDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Woopt woopt = (Woopt)applicant;
        Character optType = defaultOptType;
        BigDecimal openQty = zero;
        BigDecimal compQty = zero;
        BigDecimal holdQty = zero;
        BigDecimal badQty = zero;
        BigDecimal trnQty = zero;
        BigDecimal reworkQty = zero;
        BigDecimal convertRate = one;
        BigDecimal price = zero;
        // Looked up on every call from the current home organisation id, not cached.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        
        woopt.setOptType(optType);
        woopt.setOpenQty(openQty);
        woopt.setCompQty(compQty);
        woopt.setHoldQty(holdQty);
        woopt.setBadQty(badQty);
        woopt.setTrnQty(trnQty);
        woopt.setReworkQty(reworkQty);
        woopt.setConvertRate(convertRate);
        woopt.setPrice(price);
        woopt.setCurrId(currId);
        woopt.setOptTime(zero);
        woopt.setSetupTime(zero);        
        woopt.setStdOsRate(one);
        woopt.setStdOptRate(one);
        woopt.setStdLbRate(one);
        woopt.setStdVohRate(one);
        woopt.setStdFohRate(one);
        woopt.setRptUomRatio(BigDecimal.ONE);
        woopt.setLastPrice(zero);
        
        if (womasValueContext != null){
            String stkId = (String) womasValueContext.getContextValue(PROPERTY_STK_ID);
            BigDecimal masOpenQty = (BigDecimal) womasValueContext.getContextValue(PROPERTY_PLAN_QTY);
            
            // Replaces the zero open quantity set above with the Womas planned quantity. For
            // example, a planQty of 50 gives an openQty of 50.
            woopt.setOpenQty(masOpenQty);
            
            // STK_ID is bound as the single positional parameter. When no row matches, uomId keeps
            // whatever value it already had.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if (stkmas != null){
                woopt.setUomId(stkmas.getUomId());
            }
        }
        
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Matches by the Womas class name, so a context registered under any other name is
        // ignored.
        womasValueContext = ValueContextUtility.findValueContext(valueContexts, Womas.class.getName());
    }

    @Override
    public void cleanup() {
        womasValueContext = null;
    }
}
