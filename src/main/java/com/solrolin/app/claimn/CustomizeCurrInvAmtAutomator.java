/*
 * Recomputes a claim line's amounts when its currency invoice amount changes, working only through
 * bean properties of the object given to action. initialize must run first to capture the
 * ApplicationHome whose orgId keys every rounding call. action rounds the invoice amount, derives
 * tax from taxRate, totals them, then converts to home amounts with currRate, writing each result
 * only if the bean exposes that property. Errors are logged and end the chain, while earlier
 * writes stay in place.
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

class CustomizeCurrInvAmtAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return this.currInvAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // currInvAmt is also a target because action overwrites it with its rounded value.
        return new String[]{this.currTaxAmtFieldName, this.currInvAmtFieldName, this.currTotAmtFieldName, this.homeInvAmtFieldName, this.homeTaxAmtFieldName, this.homeTotAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome =  ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object prevTarget, ValueContext[] valueContexts) {
        try {
            // describe lists the bean's properties; guarding each write with it lets a bean that
            // lacks a target field skip that write instead of failing.
            Map describe = PropertyUtils.describe(prevTarget);
            final String orgId = applicationHome.getOrgId();
            String currId = (String) PropertyUtils.getProperty(prevTarget, this.currIdFieldName);
            // A null rate counts as zero, giving zero tax and a total equal to the rounded invoice
            // amount.
            BigDecimal taxRate = PropertyUtils.getProperty(prevTarget, this.taxRateFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(prevTarget, this.taxRateFieldName);

            BigDecimal currInvAmt = (BigDecimal) PropertyUtils.getProperty(prevTarget, this.currInvAmtFieldName);
            // With no invoice amount nothing is written at all.
            if(currInvAmt != null) {
                BigDecimal tempInvAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currInvAmt);
                if(describe.containsKey(this.currInvAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, this.currInvAmtFieldName, tempInvAmt);
                }
                // taxRate 7 becomes 0.070000000 (scale 9, rounded down), so 100.00 yields
                // 7.00000000000 before currency rounding.
                BigDecimal currTaxAmt = tempInvAmt.multiply(taxRate.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN));
                BigDecimal tempTaxAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currTaxAmt);
                if(describe.containsKey(this.currTaxAmtFieldName)) {
                   PropertyUtils.setProperty(prevTarget, this.currTaxAmtFieldName, tempTaxAmt);
                }
                // The total sums the two rounded values and is not passed through rounding again.
                BigDecimal currTotAmt = tempInvAmt.add(tempTaxAmt);
                if(describe.containsKey(this.currTotAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, this.currTotAmtFieldName, currTotAmt);
                }
                BigDecimal currRate = PropertyUtils.getProperty(prevTarget, this.currRateFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(prevTarget, this.currRateFieldName);
                // Home amounts start from currInvAmt as read and currTaxAmt before rounding; with
                // currRate 1.5 the example gives 150.000 and 10.500000000000 before home rounding,
                // and a null currRate makes both zero.
                BigDecimal homeInvAmt = currInvAmt.multiply(currRate);
                homeInvAmt = Calculator.getHomeRoundedValue(orgId, homeInvAmt);
                if(describe.containsKey(this.homeInvAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, this.homeInvAmtFieldName, homeInvAmt);
                }
                BigDecimal homeTaxAmt = currTaxAmt.multiply(currRate);
                homeTaxAmt = Calculator.getHomeRoundedValue(orgId, homeTaxAmt);
                if(describe.containsKey(this.homeTaxAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, this.homeTaxAmtFieldName, homeTaxAmt);
                }
                // Summing the separately rounded home amounts can differ from converting
                // currTotAmt directly.
                BigDecimal homeTotAmt = homeTaxAmt.add(homeInvAmt);
                if(describe.containsKey(this.homeTotAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, this.homeTotAmtFieldName, homeTotAmt);
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCurrInvAmtAutomator.class);
    private final String currInvAmtFieldName = "currInvAmt";
    private final String currTaxAmtFieldName = "currTaxAmt";
    private final String currTotAmtFieldName = "currTotAmt";
    private final String homeInvAmtFieldName = "homeInvAmt";
    private final String homeTaxAmtFieldName = "homeTaxAmt";
    private final String homeTotAmtFieldName = "homeTotAmt";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxRateFieldName = "taxRate";
    /**
     * Set by initialize; action reads orgId from it, so calling action before initialize fails
     * into the logged catch.
     */
    private ApplicationHome applicationHome;
}
