/*
 * Recalculates the home total from the currency invoice amount, the tax amount and the exchange
 * rate. initialize must run before action, which needs the organisation id from the
 * ApplicationHome found in the value contexts. action reads its inputs through bean properties,
 * treats a missing tax or rate as zero, and returns early when the invoice amount is null. It then
 * converts each part to home currency with its own rounding. The result is written only if the
 * bean has a homeTotAmt property, and failures are logged, not thrown.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Recomputes only the home total, although the currency total is listed as a target too.
 */
class CustomizeHomeTotAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeHomeTotAmtAutomator.class);
    private final String currInvAmtFieldName = "currInvAmt";
    private final String currTaxAmtFieldName = "currTaxAmt";
    private final String currTotAmtFieldName = "currTotAmt";
    private final String homeTotAmtFieldName = "homeTotAmt";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxRateFieldName = "taxRate";
    private final String taxOnlyFlgFieldName = "taxOnlyFlg";
    /**
     * Filled by initialize and read on every action call; before initialize it is null, and action
     * then only logs the resulting error.
     */
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return this.homeTotAmtFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{currTotAmtFieldName, this.homeTotAmtFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object o, ValueContext[] valueContexts) {
        try {
            // The property map is taken once, at the start, and is used only for the containsKey
            // check that guards the write.
            Map descriptor = PropertyUtils.describe(o);
            final String ORG_ID = this.applicationHome.getOrgId();
            final String CURR_ID = (String) PropertyUtils.getProperty(o, this.currIdFieldName);
            // This tax rate is read but never used.
            final BigDecimal TAX_RATE = null==(BigDecimal)PropertyUtils.getProperty(o, this.taxRateFieldName)?BigDecimal.ZERO:(BigDecimal) PropertyUtils.getProperty(o, this.taxRateFieldName);
            final Character TAX_ONLY_FLG = (Character) PropertyUtils.getProperty(o, this.taxOnlyFlgFieldName);
            // A null rate becomes zero, so both home parts and the total come out as zero.
            final BigDecimal CURR_RATE = null==(BigDecimal)PropertyUtils.getProperty(o, this.currRateFieldName)?BigDecimal.ZERO:(BigDecimal) PropertyUtils.getProperty(o, this.currRateFieldName);
            final BigDecimal CURR_INV_AMT = (BigDecimal) PropertyUtils.getProperty(o, this.currInvAmtFieldName);
            // A null tax counts as zero, so an invoice with no tax gets a home total equal to the
            // converted invoice alone.
            final BigDecimal CURR_TAX_AMT = null==(BigDecimal)PropertyUtils.getProperty(o, this.currTaxAmtFieldName)?BigDecimal.ZERO:(BigDecimal) PropertyUtils.getProperty(o, this.currTaxAmtFieldName);

            // A null invoice amount leaves the home total unchanged, even for a tax-only document.
            if(CURR_INV_AMT == null)return;
            // Only an exact 'Y' chooses the tax-only path; a null flag or any other value goes to
            // the invoice-plus-tax branch.
            if(new Character('Y').equals(TAX_ONLY_FLG)){
                // Tax 2.5 at rate 4 gives 10.0 before home rounding, and that is the whole total.
                BigDecimal HOME_TAX_AMT = CURR_TAX_AMT.multiply(CURR_RATE);
                HOME_TAX_AMT = Calculator.getHomeRoundedValue(ORG_ID, HOME_TAX_AMT);
                // For tax-only documents the home total is the converted tax alone.
                final BigDecimal HOME_TOT_AMT = HOME_TAX_AMT.add(BigDecimal.ZERO);
                if (descriptor.containsKey(this.homeTotAmtFieldName)) {
                    PropertyUtils.setProperty(o, this.homeTotAmtFieldName, HOME_TOT_AMT);
                }
            }else{
                // Invoice and tax are each converted and rounded before adding. At rate 0.5, 1.01
                // and 1.01 give 0.51 each, so 1.02, not the 1.01 that rounding the sum would give.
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
            // Exceptions from property access or rounding are logged and swallowed. Since
            // homeTotAmt is the only write, it keeps its previous value.
            LOG.error("error in action", e);
        }
    }

    public void cleanup() {
    }
}
