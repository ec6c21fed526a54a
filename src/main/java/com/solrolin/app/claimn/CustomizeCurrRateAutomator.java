/*
 * Recomputes a bean's currency and home-currency amounts after its currRate property changes,
 * reading and writing the bean through Commons BeanUtils property access. initialize must run
 * before action, because action reads the org id from the ApplicationHome it stores. action rounds
 * the invoice amount, derives tax and total in the currency, then multiplies by the rate to get
 * the home invoice, tax and total. A target is written only when the bean describes that property.
 * Any exception is logged and swallowed, so a failure part way through leaves the earlier writes
 * in place.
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

/**
 * Recomputes the amounts when currRate changes. A zero or missing rate clears homeInvAmt,
 * homeTaxAmt and homeTotAmt and leaves the other amounts untouched.
 */
class CustomizeCurrRateAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return currRateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These six names are the properties action may write; currId and taxRate are only read.
        return new String[]{currTaxAmtFieldName, this.currInvAmtFieldName, currTotAmtFieldName, homeInvAmtFieldName, homeTaxAmtFieldName, homeTotAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Stored for action, which fails with a logged exception if no ApplicationHome was found
        // here.
        this.applicationHome =  ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object prevTarget, ValueContext[] valueContexts) {
        try {
            // The describe map is used only for its key set, to check that the bean has each
            // target property before writing it.
            Map describe = PropertyUtils.describe(prevTarget);
            final String orgId = applicationHome.getOrgId();
            String currId = (String) PropertyUtils.getProperty(prevTarget, currIdFieldName);
            // A null rate is read as zero, which sends it into the clearing branch below.
            BigDecimal currRate =  PropertyUtils.getProperty(prevTarget, currRateFieldName) == null? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(prevTarget, currRateFieldName);
            // A null tax rate counts as zero and gives zero tax; a bean with no taxRate getter
            // makes getProperty throw, so nothing is written.
            final BigDecimal taxRate = PropertyUtils.getProperty(prevTarget, this.taxRateFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(prevTarget, this.taxRateFieldName);

            // compareTo is used so that 0, 0.00 and a null rate all count as zero. equals would
            // treat 0.00 as different from 0.
            if(currRate.compareTo(BigDecimal.ZERO) == 0) {
                if(describe.containsKey(homeInvAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, homeInvAmtFieldName, BigDecimal.ZERO);
                }
                if(describe.containsKey(homeTaxAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, homeTaxAmtFieldName, BigDecimal.ZERO);
                }
                if(describe.containsKey(homeTotAmtFieldName)) {
                    PropertyUtils.setProperty(prevTarget, homeTotAmtFieldName, BigDecimal.ZERO);
                }
            } else {
                // The currency amounts are recalculated too, although only the rate changed, so
                // all stored values stay consistent with one another.
                BigDecimal currInvAmt = (BigDecimal) PropertyUtils.getProperty(prevTarget, this.currInvAmtFieldName);
                // With no invoice amount nothing is recalculated, and every amount keeps its old
                // value.
                if(currInvAmt != null) {
                    BigDecimal tempInvAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currInvAmt);
                    if(describe.containsKey(this.currInvAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, this.currInvAmtFieldName, tempInvAmt);
                    }
                    // Here the tax comes from the unrounded currInvAmt, while the invoice field
                    // receives the rounded value. With many decimals this can differ from the tax
                    // the invoice-amount automator gives.
                    BigDecimal currTaxAmt = currInvAmt.multiply(taxRate.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN));
                    // currTaxAmt keeps the unrounded product for the home tax below, and only this
                    // rounded copy is stored and added to the total. The percentage factor was
                    // truncated to 9 decimals rather than rounded, so taxRate 33.3333333333 gives
                    // 0.333333333.
                    BigDecimal tempTaxAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currTaxAmt);
                    if(describe.containsKey(currTaxAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, currTaxAmtFieldName, tempTaxAmt);
                    }
                    // The total is built from the unrounded invoice amount, so it is rounded again
                    // before being stored.
                    BigDecimal currTotAmt = currInvAmt.add(tempTaxAmt);
                    currTotAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currTotAmt);
                    if(describe.containsKey(currTotAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, currTotAmtFieldName, currTotAmt);
                    }
                    // Home amounts multiply the unrounded currency amount by the rate and then
                    // apply home rounding, so currInvAmt 100 at rate 0.5 gives 50.0 before
                    // rounding.
                    BigDecimal homeInvAmt = currInvAmt.multiply(currRate);
                    homeInvAmt = Calculator.getHomeRoundedValue(orgId, homeInvAmt);
                    if(describe.containsKey(homeInvAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, homeInvAmtFieldName, homeInvAmt);
                    }
                    // The home tax uses the tax before currency rounding, then applies home
                    // rounding.
                    BigDecimal homeTaxAmt = currTaxAmt.multiply(currRate);
                    homeTaxAmt = Calculator.getHomeRoundedValue(orgId, homeTaxAmt);
                    if(describe.containsKey(homeTaxAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, homeTaxAmtFieldName, homeTaxAmt);
                    }
                    // The home total is the sum of two parts that are already home-rounded, and it
                    // is stored without rounding again.
                    BigDecimal homeTotAmt = homeTaxAmt.add(homeInvAmt);
                    if(describe.containsKey(homeTotAmtFieldName)) {
                        PropertyUtils.setProperty(prevTarget, homeTotAmtFieldName, homeTotAmt);
                    }
                }
            }
        } catch (Exception ex) {
            // The caller gets no error, and any target written before the failure stays written.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCurrRateAutomator.class);
    private static final String currRate = "currRate";
    private static final String currId = "currId";
    private static final String currTaxAmt = "currTaxAmt";
    private static final String currTotAmt = "currTotAmt";
    private static final String homeInvAmt = "homeInvAmt";
    private static final String homeTaxAmt = "homeTaxAmt";
    private static final String homeTotAmt = "homeTotAmt";
    private final String taxRateFieldName = "taxRate";
    private final String currInvAmtFieldName = "currInvAmt";
    /**
     * Set by initialize; action reads the org id from it on every call.
     */
    private ApplicationHome applicationHome;
    protected final String currIdFieldName = "currId";
    protected final String currRateFieldName = "currRate";
    protected final String currTaxAmtFieldName = "currTaxAmt";
    protected final String currTotAmtFieldName = "currTotAmt";
    protected final String homeInvAmtFieldName = "homeInvAmt";
    protected final String homeTaxAmtFieldName = "homeTaxAmt";
    protected final String homeTotAmtFieldName = "homeTotAmt";
}
