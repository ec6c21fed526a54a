/*
 * Automator with the tax-only flag as its source field that resets the line's currency and home
 * totals from its invoice and tax amounts. initialize stores the application home that action
 * needs for the org id, and cleanup clears it. action reads the amounts and the rate, chooses tax
 * alone or invoice plus tax, and writes only those total properties that the bean actually has.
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
 * When a claim line is marked tax only ('Y') its total is the tax alone; otherwise the total is
 * the invoice amount plus tax. The home total follows at the line's rate.
 */
class CustomizeTaxOnlyFlgAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return taxOnlyFlgFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{currTotAmtFieldName, homeTotAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // Without a home there is no org id for home rounding, so nothing is written.
            if (applicationHome == null) {
                return;
            }
            // describe lists the bean's readable properties, so a target the bean type lacks is
            // skipped instead of failing on setProperty.
            Map description = PropertyUtils.describe(target);
            Character taxOnlyFlg = (Character) PropertyUtils.getProperty(target, taxOnlyFlgFieldName);
            BigDecimal currInvAmt = (BigDecimal) PropertyUtils.getProperty(target, currInvAmtFieldName);
            BigDecimal currTaxAmt = (BigDecimal) PropertyUtils.getProperty(target, currTaxAmtFieldName);
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName);
            // Null amounts count as zero so the sum below never meets a null.
            currInvAmt = currInvAmt == null ? BigDecimal.ZERO : currInvAmt;
            currTaxAmt = currTaxAmt == null ? BigDecimal.ZERO : currTaxAmt;
            // Only the character 'Y' means tax only; with invoice 100 and tax 5, 'Y' gives 5 and
            // 'N' or null gives 105.
            BigDecimal currTotAmt = Character.valueOf('Y').equals(taxOnlyFlg) ? currTaxAmt : currInvAmt.add(currTaxAmt);
            if (description.containsKey(currTotAmtFieldName)) {
                PropertyUtils.setProperty(target, currTotAmtFieldName, currTotAmt);
            }
            if (description.containsKey(homeTotAmtFieldName)) {
                // Here a missing rate counts as zero rather than one, so 105 with no rate gives a
                // home total of 0 before rounding.
                PropertyUtils.setProperty(target, homeTotAmtFieldName,
                        Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currTotAmt.multiply(currRate == null ? BigDecimal.ZERO : currRate)));
            }
        } catch (Throwable t) {
            // Any error, including a flag property that is not a Character, is only logged.
            LOG.error("error in action", t);
        }
    }

    @Override
    public void cleanup() {
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeTaxOnlyFlgAutomator.class);
    private final String taxOnlyFlgFieldName = "taxOnlyFlg";
    private final String currInvAmtFieldName = "currInvAmt";
    private final String currTaxAmtFieldName = "currTaxAmt";
    private final String currTotAmtFieldName = "currTotAmt";
    private final String homeTotAmtFieldName = "homeTotAmt";
    private final String currRateFieldName = "currRate";
    private ApplicationHome applicationHome;
}
