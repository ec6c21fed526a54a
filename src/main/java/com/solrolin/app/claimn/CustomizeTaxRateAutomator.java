/*
 * Recalculates a claim line's amounts when its tax rate changes, reading and writing bean
 * properties of the object passed to action. initialize must run first to capture the
 * ApplicationHome whose orgId drives the rounding calls. A zero or missing rate only clears the
 * tax amount; otherwise the invoice amount is rounded, tax and total are rebuilt from it, and the
 * three home amounts are derived with currRate, with each write made only when the bean exposes
 * that property. Subclasses reuse this logic through the protected field names.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeTaxRateAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return taxRateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // currInvAmt is listed because the non-zero branch writes back its rounded value.
        return new String[]{currTaxAmtFieldName, this.currInvAmtFieldName, currTotAmtFieldName, homeInvAmtFieldName, homeTaxAmtFieldName, homeTotAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome =  ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object prevTarget, ValueContext[] valueContexts) {
        try {
            Map describe = PropertyUtils.describe(prevTarget);
            final String orgId = applicationHome.getOrgId();
            String currId = (String) PropertyUtils.getProperty(prevTarget, currIdFieldName);
            BigDecimal taxRate =  PropertyUtils.getProperty(prevTarget, taxRateFieldName) == null? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(prevTarget, taxRateFieldName);
            // compareTo is used so that 0, 0.00 and a null rate all take this branch; only the tax
            // is cleared, and the total and home amounts stay as they were.
            if(taxRate.compareTo(BigDecimal.ZERO) == 0) {
                if (describe.containsKey(currTaxAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, currTaxAmtFieldName, BigDecimal.ZERO);
                }
            } else {
                BigDecimal currInvAmt = (BigDecimal) PropertyUtils.getProperty(prevTarget, this.currInvAmtFieldName);
                BigDecimal tempCurrInvAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currInvAmt);
                if (describe.containsKey(currInvAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, currInvAmtFieldName, tempCurrInvAmt);
                }
                // With no invoice amount, the tax, total and home amounts are left untouched.
                if (currInvAmt != null) {
                    // taxRate 7 becomes 0.070000000 (scale 9, rounded down), so a rounded invoice
                    // of 100.00 yields 7.00000000000 before currency rounding.
                    BigDecimal currTaxAmt = tempCurrInvAmt.multiply(taxRate.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN));
                    BigDecimal tempCurrTaxAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currTaxAmt);
                    if (describe.containsKey(currTaxAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, currTaxAmtFieldName, tempCurrTaxAmt);
                    }
                    BigDecimal currTotAmt = tempCurrInvAmt.add(tempCurrTaxAmt);
                    if (describe.containsKey(currTotAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, currTotAmtFieldName, currTotAmt);
                    }
                    BigDecimal currRate = PropertyUtils.getProperty(prevTarget, this.currRateFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(prevTarget, this.currRateFieldName);
                    // Home amounts use currInvAmt as read and currTaxAmt before rounding; with
                    // currRate 1.5 the example gives 150.000 and 10.500000000000 ahead of home
                    // rounding, and a null currRate makes both zero.
                    BigDecimal homeInvAmt = currInvAmt.multiply(currRate);
                    homeInvAmt = Calculator.getHomeRoundedValue(orgId, homeInvAmt);
                    if (describe.containsKey(homeInvAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, homeInvAmtFieldName, homeInvAmt);
                    }
                    BigDecimal homeTaxAmt = currTaxAmt.multiply(currRate);
                    homeTaxAmt = Calculator.getHomeRoundedValue(orgId, homeTaxAmt);
                    if (describe.containsKey(homeTaxAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, homeTaxAmtFieldName, homeTaxAmt);
                    }
                    // The home total is the sum of the separately rounded home amounts, not a
                    // conversion of currTotAmt.
                    BigDecimal homeTotAmt = homeTaxAmt.add(homeInvAmt);
                    if (describe.containsKey(homeTotAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, homeTotAmtFieldName, homeTotAmt);
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeTaxRateAutomator.class);
    private static final String taxRate = "taxRate";
    private static final String taxId = "taxId";
    private static final String currTaxAmt = "currTaxAmt";
    private static final String currTotAmt = "currTotAmt";
    private static final String homeInvAmt = "homeInvAmt";
    private static final String homeTaxAmt = "homeTaxAmt";
    private static final String homeTotAmt = "homeTotAmt";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String currInvAmtFieldName = "currInvAmt";
    /**
     * Set by initialize; action needs it for orgId, so calling action before initialize fails into
     * the logged catch.
     */
    private ApplicationHome applicationHome;
    /**
     * Protected so CustomizeTaxIdAutomator can report its source and targets from the same names
     * that action uses.
     */
    protected final String taxIdFieldName = "taxId";
    protected final String taxRateFieldName = "taxRate";
    protected final String currTaxAmtFieldName = "currTaxAmt";
    protected final String currTotAmtFieldName = "currTotAmt";
    protected final String homeInvAmtFieldName = "homeInvAmt";
    protected final String homeTaxAmtFieldName = "homeTaxAmt";
    protected final String homeTotAmtFieldName = "homeTotAmt";
}
