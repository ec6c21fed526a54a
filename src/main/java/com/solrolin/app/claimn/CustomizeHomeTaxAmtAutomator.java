/*
 * Keeps the home tax amount in step with the currency tax amount. initialize must run first,
 * because action reads the organisation id from the ApplicationHome found in the value contexts.
 * action rounds the currency tax and writes it back, then stops if the invoice amount is null.
 * Otherwise it converts the tax at the exchange rate and rounds it to home precision. Each write
 * happens only when the bean exposes that property, and any exception is logged rather than
 * thrown.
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
 * Rounds the currency tax amount in place and then derives the home tax amount from it.
 */
class CustomizeHomeTaxAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeHomeTaxAmtAutomator.class);
    private final String currTaxAmtFieldName = "currTaxAmt";
    private final String homeTaxAmtFieldName = "homeTaxAmt";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxOnlyFlgFieldName = "taxOnlyFlg";
    private final String currInvAmtFieldName = "currInvAmt";
    /**
     * Set by initialize and read on every action call; before initialize it is null, and action
     * then only logs the resulting error.
     */
    private ApplicationHome applicationHome;

    /**
     * homeTaxAmt is both the source and the only listed target, although action also writes
     * currTaxAmt.
     */
    public String getSourceFieldName() {
        return this.homeTaxAmtFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{this.homeTaxAmtFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object o, ValueContext[] valueContexts) {
        try {
            // describe lists the bean's readable properties. The containsKey checks on this map
            // skip a write when the bean lacks that property instead of throwing.
            Map descriptor = PropertyUtils.describe(o);
            final String ORG_ID = this.applicationHome.getOrgId();
            final String CURR_ID = (String) PropertyUtils.getProperty(o, this.currIdFieldName);
            final BigDecimal CURR_INV_AMT = (BigDecimal) PropertyUtils.getProperty(o, this.currInvAmtFieldName);
            final BigDecimal CURR_TAX_AMT = (BigDecimal) PropertyUtils.getProperty(o, this.currTaxAmtFieldName);

            // The rounded tax is written back before the invoice check, so the rounding happens
            // even when the invoice amount is null.
            final BigDecimal roundedCurrTaxAmt = EpbCommonQueryUtility.getCurrencyRound(ORG_ID, CURR_ID, CURR_TAX_AMT);
            if (descriptor.containsKey(this.currTaxAmtFieldName)) {
                PropertyUtils.setProperty(o, this.currTaxAmtFieldName, roundedCurrTaxAmt);
            }
            if(CURR_INV_AMT == null)return;
            // A null rate is read as zero, which gives a zero home tax.
            final BigDecimal CURR_RATE = null==(BigDecimal)PropertyUtils.getProperty(o, this.currRateFieldName)?BigDecimal.ZERO:(BigDecimal) PropertyUtils.getProperty(o, this.currRateFieldName);
            final Character TAX_ONLY_FLG = (Character) PropertyUtils.getProperty(o, this.taxOnlyFlgFieldName);

            // The tax-only branch converts the unrounded tax and the other branch converts the
            // rounded tax, so the two can differ slightly for the same input.
            if(new Character('Y').equals(TAX_ONLY_FLG)){
                final BigDecimal HOME_TAX_AMT = CURR_TAX_AMT.multiply(CURR_RATE);
                final BigDecimal roundedHomeTaxAmt = Calculator.getHomeRoundedValue(ORG_ID, HOME_TAX_AMT);
                if (descriptor.containsKey(this.homeTaxAmtFieldName)) {
                    PropertyUtils.setProperty(o, this.homeTaxAmtFieldName, roundedHomeTaxAmt);
                }
            }else{
                // With tax 1.005 rounded to 1.01 at rate 3, this gives 3.03 before home rounding.
                final BigDecimal HOME_TAX_AMT = roundedCurrTaxAmt.multiply(CURR_RATE);
                final BigDecimal roundedHomeTaxAmt = Calculator.getHomeRoundedValue(ORG_ID, HOME_TAX_AMT);
                if (descriptor.containsKey(this.homeTaxAmtFieldName)) {
                    PropertyUtils.setProperty(o, this.homeTaxAmtFieldName, roundedHomeTaxAmt);
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so a write already made, such as the rounded
            // currency tax, stays in place. The tax amount has no zero default here, so a null tax
            // in the tax-only branch fails at multiply and ends up in this catch.
            LOG.error("error in action", e);
        }
    }

    public void cleanup() {
    }
}
