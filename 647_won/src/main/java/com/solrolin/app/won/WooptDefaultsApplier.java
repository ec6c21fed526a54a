/*
 * Fills a new Woopt with starting values: operation type 'I', zero for quantities, price, last
 * price and times, one for the five standard rates, the conversion rate and the report UOM ratio,
 * and the home currency of the application's home organisation. The operation UOM comes from the
 * "OPTUOM" application setting, and the UOM id is read from the stock item of the Womas context.
 * initialize must run before applyDefaults so that the Womas value context is captured; after
 * cleanup that context is null and the UOM id lookup is skipped.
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

public class WooptDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    public WooptDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException if the applicant is not a Woopt.
        Woopt woopt = (Woopt) applicant;
        Character optType = initialOptType;
        BigDecimal compQty = zeroValue;
        BigDecimal badQty = zeroValue;
        BigDecimal reworkQty = zeroValue;
        BigDecimal convertRate = oneValue;
        BigDecimal price = zeroValue;
        // The currency is queried again on every call, from the home organisation of the shared
        // ApplicationHomeVariable.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        woopt.setOptType(optType);
        woopt.setCompQty(compQty);
        woopt.setBadQty(badQty);
        woopt.setReworkQty(reworkQty);
        woopt.setConvertRate(convertRate);
        woopt.setPrice(price);
        woopt.setCurrId(currId);

        woopt.setOptTime(zeroValue);
        woopt.setSetupTime(zeroValue);

        woopt.setStdOsRate(oneValue);
        woopt.setStdOptRate(oneValue);
        woopt.setStdLbRate(oneValue);
        woopt.setStdVohRate(oneValue);
        woopt.setStdFohRate(oneValue);
        woopt.setRptUomRatio(BigDecimal.ONE);
        woopt.setLastPrice(zeroValue);
        String defaultOptUOM = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "OPTUOM");
        // Only "S", "M" or "H" is accepted; any other value, including null, falls back to 'S'.
        // Calling equals on the literals keeps a null setting from throwing.
        if ("S".equals(defaultOptUOM) || "M".equals(defaultOptUOM) || "H".equals(defaultOptUOM)) {
            woopt.setOptUom(defaultOptUOM.charAt(0));
        } else {
            woopt.setOptUom(new Character('S'));
        }
        /** Default UOM ID is the base UOM ID of the work order's stock item */
        if(womasValueContext!=null){
            String stkId = (String) womasValueContext.getContextValue(PROPERTY_STK_ID);
            // If no STKMAS row has this stock id, the UOM id is left unset.
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,"SELECT * FROM STKMAS WHERE STK_ID = ?",Arrays.asList(stkId));
            if(stkmas != null)
                woopt.setUomId(stkmas.getUomId());
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Looks up the context by the fully qualified Womas class name; the result is null when
        // none matches.
        womasValueContext = ValueContextUtility.findValueContext(valueContexts, Womas.class.getName());
    }

    @Override
    public void cleanup() {
        womasValueContext = null;
    }

    /**
     * These fields are declared after the methods but are still set when the object is
     * constructed, before any method can run.
     */
    private final Character initialOptType = new Character('I');
    private final BigDecimal zeroValue = BigDecimal.ZERO;
    private final BigDecimal oneValue = BigDecimal.ONE;
    private String PROPERTY_STK_ID = "stkId";
    private String PROPERTY_PLAN_QTY = "planQty";


    private ValueContext womasValueContext;
}
