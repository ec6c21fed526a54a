/*
 * Sets defaults on a new Claimline: home currency at rate one, zero currency and home tax, invoice
 * and total amounts, and tax-only flag 'N'. When a Claimbh value context was found, it then
 * applies the header's description and currency. initialize locates that context among the
 * supplied ones and cleanup drops it, so applyDefaults sees the parent only between those two
 * calls.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Claimbh;
import com.bririren.pst.entity.Claimline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class ClaimlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Found by the Claimbh class name; it stays null when no such context is supplied, and lines
     * then keep the home currency.
     */
    private ValueContext claimbhValueContext = null;
    private String PROPERTY_DESCRIPTION = "description";
    private String PROPERTY_MAS_CURRID = "currId";
    private String PROPERTY_MAS_CURRRATE = "currRate";
    private final Character taxOnlyFlgCode = new Character('N');
    
    private final BigDecimal bigDecimalZero = BigDecimal.ZERO;
    private final BigDecimal bigDecimalOne = BigDecimal.ONE;

    public ClaimlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        String parentDescription = null;
        String parentCurrId = null;
        BigDecimal parentCurrRate = null;
        final Claimline claimline = (Claimline) applicant;
        final BigDecimal currRate = bigDecimalOne;
        // Home currency is set first so that the parent values below can override it.
        final String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        claimline.setCurrRate(currRate);
        claimline.setCurrId(currId);
        claimline.setCurrTaxAmt(bigDecimalZero);
        claimline.setCurrInvAmt(bigDecimalZero);
        claimline.setCurrTotAmt(bigDecimalZero);
        claimline.setHomeTaxAmt(bigDecimalZero);
        claimline.setHomeInvAmt(bigDecimalZero);
        claimline.setHomeTotAmt(bigDecimalZero);
        claimline.setTaxOnlyFlg(taxOnlyFlgCode);
        if (claimbhValueContext != null) {
            parentDescription = (String) claimbhValueContext.getContextValue(PROPERTY_DESCRIPTION);
            // Copied even when the header description is null, which then clears the line's
            // description.
            claimline.setDescription(parentDescription);
            parentCurrId = (String) claimbhValueContext.getContextValue(PROPERTY_MAS_CURRID);
            parentCurrRate = (BigDecimal) claimbhValueContext.getContextValue(PROPERTY_MAS_CURRRATE);
            // Only a non-null parent currency id triggers the override, and its rate comes along
            // unchecked. Header currId "X" at 7.8 gives the line X at 7.8, while a null header
            // currId keeps the home currency at rate one.
            if (parentCurrId != null) {
                claimline.setCurrId(parentCurrId);
                claimline.setCurrRate(parentCurrRate);
            }
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        claimbhValueContext = ValueContextUtility.findValueContext(valueContexts, Claimbh.class.getName());
    }

    public void cleanup() {
        claimbhValueContext = null;
    }
}
