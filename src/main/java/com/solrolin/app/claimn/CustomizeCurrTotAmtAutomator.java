/*
 * Computes a bean's total amount in its own currency and in home currency from its invoice amount,
 * tax amount, currency rate and tax-only flag. initialize stores the ApplicationHome, whose
 * organisation id action uses for both currency rounding and home rounding, so it must run first.
 * action reads the inputs through PropertyUtils and treats a null rate or tax as zero. It then
 * takes either the tax-only branch or the invoice-plus-tax branch and writes currTotAmt and
 * homeTotAmt where the bean has them. Errors are logged and swallowed.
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

class CustomizeCurrTotAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCurrTotAmtAutomator.class);
    private final String currInvAmtFieldName = "currInvAmt";
    private final String currTaxAmtFieldName = "currTaxAmt";
    private final String currTotAmtFieldName = "currTotAmt";
    private final String homeTotAmtFieldName = "homeTotAmt";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxRateFieldName = "taxRate";
    private final String taxOnlyFlgFieldName = "taxOnlyFlg";
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        // currTotAmt is both the source field and one of the target fields.
        return this.currTotAmtFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{this.currTotAmtFieldName, this.homeTotAmtFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object o, ValueContext[] valueContexts) {
        try {
            Map descriptor = PropertyUtils.describe(o);
            final String ORG_ID = this.applicationHome.getOrgId();
            final String CURR_ID = (String) PropertyUtils.getProperty(o, this.currIdFieldName);
            final BigDecimal TAX_RATE = null==(BigDecimal)PropertyUtils.getProperty(o, this.taxRateFieldName)?BigDecimal.ZERO:(BigDecimal) PropertyUtils.getProperty(o, this.taxRateFieldName);
            final Character TAX_ONLY_FLG = (Character) PropertyUtils.getProperty(o, this.taxOnlyFlgFieldName);
            // A null rate becomes zero, so both home amounts then come out as zero.
            final BigDecimal CURR_RATE = null==(BigDecimal)PropertyUtils.getProperty(o, this.currRateFieldName)?BigDecimal.ZERO:(BigDecimal) PropertyUtils.getProperty(o, this.currRateFieldName);
            final BigDecimal CURR_INV_AMT = (BigDecimal) PropertyUtils.getProperty(o, this.currInvAmtFieldName);
            final BigDecimal CURR_TAX_AMT = null==(BigDecimal)PropertyUtils.getProperty(o, this.currTaxAmtFieldName)?BigDecimal.ZERO:(BigDecimal) PropertyUtils.getProperty(o, this.currTaxAmtFieldName);

            // The tax amount is rounded before the null check below; a missing tax counts as zero.
            final BigDecimal roundedCurrTaxAmt = EpbCommonQueryUtility.getCurrencyRound(ORG_ID, CURR_ID, CURR_TAX_AMT);

            // A null flag counts as not tax-only.
            if(CURR_INV_AMT == null)return;
            // Only an exact 'Y' selects the tax-only branch.
            if(new Character('Y').equals(TAX_ONLY_FLG)){
                if (descriptor.containsKey(this.currTotAmtFieldName)) {
                    // In this branch the currency total is the tax amount as read from the bean,
                    // not the rounded copy computed above.
                    PropertyUtils.setProperty(o, this.currTotAmtFieldName, CURR_TAX_AMT);
                }
                // Home tax is the currency tax times the rate, rounded by the organisation's home
                // rule; the home total is that value unchanged.
                BigDecimal HOME_TAX_AMT = CURR_TAX_AMT.multiply(CURR_RATE);
                HOME_TAX_AMT = Calculator.getHomeRoundedValue(ORG_ID, HOME_TAX_AMT);
                final BigDecimal HOME_TOT_AMT = HOME_TAX_AMT.add(BigDecimal.ZERO);
                if (descriptor.containsKey(this.homeTotAmtFieldName)) {
                    PropertyUtils.setProperty(o, this.homeTotAmtFieldName, HOME_TOT_AMT);
                }
            }else{
                final BigDecimal roundedCurrInvAmt = EpbCommonQueryUtility.getCurrencyRound(ORG_ID, CURR_ID, CURR_INV_AMT);
                // Both parts are rounded in the document currency before they are added, so the
                // total is the sum of the two rounded parts.
                BigDecimal currTotAmt = roundedCurrInvAmt.add(roundedCurrTaxAmt);
                if (descriptor.containsKey(this.currTotAmtFieldName)) {
                    PropertyUtils.setProperty(o, this.currTotAmtFieldName, currTotAmt);
                }
                // Each home part is converted and rounded separately and then summed; for example,
                // invoice 100 and tax 7 at rate 7.8 give 780 and 54.6 before rounding, and the
                // home total is the sum of their rounded values.
                BigDecimal HOME_INV_AMT = CURR_INV_AMT.multiply(CURR_RATE);
                HOME_INV_AMT = Calculator.getHomeRoundedValue(ORG_ID, HOME_INV_AMT);
                BigDecimal HOME_TAX_AMT = CURR_TAX_AMT.multiply(CURR_RATE);
                HOME_TAX_AMT = Calculator.getHomeRoundedValue(ORG_ID, HOME_TAX_AMT);
                final BigDecimal HOME_TOT_AMT = HOME_TAX_AMT.add(HOME_INV_AMT);
                if (descriptor.containsKey(this.homeTotAmtFieldName)) {
                    PropertyUtils.setProperty(o, this.homeTotAmtFieldName, HOME_TOT_AMT);
                }
            }
        } catch (Exception e) {
            // Exceptions from reflection or rounding are logged; a field written before the
            // failure keeps its new value.
            LOG.error("error in action", e);
        }
    }

    public void cleanup() {
    }
}
