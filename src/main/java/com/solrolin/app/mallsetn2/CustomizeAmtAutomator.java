/*
 * When the source amount changes, sets a rate field on a bean to how far that amount falls below a
 * reference amount, as a percentage. initialize must run before action, since action dereferences
 * the application home it stores.
 */
package com.solrolin.app.mallsetn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAmtAutomator.class);
    private static final String AMT = "amt";
    private static final String REV_AMT = "revAmt";
    private static final String REV_RATE = "revRate";

    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return amtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{this.revRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object target, ValueContext[] vcs) {
        try {
            this.applicationHome.getOrgId();
            // A missing amount counts as zero.
            BigDecimal amt = (BigDecimal) PropertyUtils.getProperty(target, amtFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(target, amtFieldName);
            BigDecimal revAmt = (BigDecimal) PropertyUtils.getProperty(target, revAmtFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(target, revAmtFieldName);
            if (revAmt != null && amt != null) {
                // Rate = (1 - amt/revAmt) * 100, dividing to 9 places and truncating to 6; e.g.
                // amt 80 and revAmt 100 give 0.8, then 20.000000, while amt 120 gives -20.000000.
                // A zero revAmt gives 0 instead of dividing.
                BigDecimal result = (revAmt.compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ZERO : (BigDecimal.ONE.subtract(amt.divide(revAmt, 9, BigDecimal.ROUND_DOWN)).multiply(new BigDecimal("100"))).setScale(6, BigDecimal.ROUND_DOWN);
                // Round the rate through the line number format
                DecimalFormat df = EpbSharedObjects.getLineNumberFormat();
                String format = df.format(result);
                // Grouping commas from the format are stripped so the BigDecimal constructor can
                // parse the text.
                String format_fixed = format.replaceAll(",", "");
                BigDecimal result_2 = new BigDecimal(format_fixed);
                // The rate is written only if the bean has that property; any error is logged and
                // not rethrown.
                Map property = PropertyUtils.describe(target);
                if (property.containsKey(revRateFieldName)) {
                    PropertyUtils.setProperty(target, revRateFieldName, result_2);
                }

            }

        } catch (Exception e) {
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup() {
    }
    protected final String revAmtFieldName = REV_AMT;
    protected final String revRateFieldName = REV_RATE;
    protected final String amtFieldName = AMT;
}
