/*
 * Recomputes a claim line's totals and home amounts when its tax amount in the line's currency is
 * edited directly, using bean properties of the object passed to action. initialize must run first
 * to capture the ApplicationHome whose orgId drives every rounding call. The entered tax is
 * rounded and written back, and only when currInvAmt is present are the currency total and the
 * three home amounts derived, each written only if the bean exposes that property. Errors are
 * logged and leave any earlier writes in place.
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

class CustomizeCurrTaxAmtAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return this.currTaxAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // currTaxAmt is a target because action replaces it with its rounded value; currInvAmt is
        // read but never written here.
        return new String[]{this.currTotAmtFieldName, this.currTaxAmtFieldName, this.homeInvAmtFieldName, this.homeTaxAmtFieldName, this.homeTotAmtFieldName};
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
            String currId = (String) PropertyUtils.getProperty(prevTarget, this.currIdFieldName);
            BigDecimal taxRate = PropertyUtils.getProperty(prevTarget, this.taxRateFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(prevTarget, this.taxRateFieldName);
            BigDecimal currInvAmt = (BigDecimal) PropertyUtils.getProperty(prevTarget, this.currInvAmtFieldName);
            BigDecimal currTaxAmt = (BigDecimal) PropertyUtils.getProperty(prevTarget, this.currTaxAmtFieldName);
            // The tax is taken as entered rather than recomputed from taxRate, and it is rounded
            // for the line's currency before any other use.
            currTaxAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currTaxAmt);
            if(describe.containsKey(this.currTaxAmtFieldName)) {
               PropertyUtils.setProperty(prevTarget, this.currTaxAmtFieldName, currTaxAmt);
            }
            // Without an invoice amount nothing beyond the rounded tax is written, so the total
            // and home amounts keep their previous values.
            if(currInvAmt != null) {
                // The invoice amount is used as read, so the sum goes through currency rounding
                // again, unlike the invoice-amount path.
                BigDecimal currTotAmt = currInvAmt.add(currTaxAmt);
                currTotAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currTotAmt);
                if(describe.containsKey(this.currTotAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, this.currTotAmtFieldName, currTotAmt);
                }
                // A null exchange rate counts as zero, which makes every home amount the
                // home-rounded zero.
                BigDecimal currRate = PropertyUtils.getProperty(prevTarget, this.currRateFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(prevTarget, this.currRateFieldName);
                BigDecimal homeInvAmt = currInvAmt.multiply(currRate);
                homeInvAmt = Calculator.getHomeRoundedValue(orgId, homeInvAmt);
                if(describe.containsKey(this.homeInvAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, this.homeInvAmtFieldName, homeInvAmt);
                }
                // Home tax uses the rounded tax, e.g. 7.01 at currRate 2 gives 14.02 before home
                // rounding; the home total is the sum of the two rounded home amounts.
                BigDecimal homeTaxAmt = currTaxAmt.multiply(currRate);
                homeTaxAmt = Calculator.getHomeRoundedValue(orgId, homeTaxAmt);
                if(describe.containsKey(this.homeTaxAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, this.homeTaxAmtFieldName, homeTaxAmt);
                }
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

    private static final Log LOG = LogFactory.getLog(CustomizeCurrTaxAmtAutomator.class);
    private final String currTaxAmtFieldName = "currTaxAmt";
    private final String currTotAmtFieldName = "currTotAmt";
    private final String homeInvAmtFieldName = "homeInvAmt";
    private final String homeTaxAmtFieldName = "homeTaxAmt";
    private final String homeTotAmtFieldName = "homeTotAmt";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxRateFieldName = "taxRate";
    private final String currInvAmtFieldName = "currInvAmt";
    /**
     * Set by initialize; action reads orgId from it, so calling action before initialize fails and
     * is only logged.
     */
    private ApplicationHome applicationHome;
}
