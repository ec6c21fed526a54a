/*
 * Recomputes clearing amounts on a bean when clrCurrOpenAmt changes. It copies the foreign open
 * amount to srcClrCurrAmt and converts that amount to home currency twice: with the bean's own
 * currRate and with the currRate cached from the value contexts. The difference between the two
 * conversions is stored as gainlossAmt. initialize must run first to capture the context rate, and
 * errors are logged, not thrown.
 */
package com.solrolin.app.jvn;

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

class CustomizeClrCurrOpenAmtAutomator implements Automator {

    public String getSourceFieldName() {
        return this.clrCurrOpenAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{this.gainlossAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] vc) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vc);
        // masCurrRate comes from the value contexts and is separate from the bean's own currRate
        // that action reads.
        this.masCurrRate = (BigDecimal) ValueContextUtility.findValue(vc, this.currRateFieldName);
    }

    @Override
    public void action(Object bean, ValueContext[] vc) {
        try {
            BigDecimal clrCurrOptnAmt = (BigDecimal) PropertyUtils.getProperty(bean, this.clrCurrOpenAmtFieldName);
            // A null open amount leaves every target untouched.
            if (clrCurrOptnAmt == null) {
                return;
            }
            Map properties = PropertyUtils.describe(bean);
            BigDecimal srcClrCurrAmt = clrCurrOptnAmt;
            if (properties.containsKey(this.srcClrCurrAmtFieldName)) {
                PropertyUtils.setProperty(bean, this.srcClrCurrAmtFieldName, srcClrCurrAmt);
            }

            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(bean, this.currRateFieldName);

            // Converts the open amount with the bean's own rate and home rounding; without a bean
            // rate the method stops after setting srcClrCurrAmt.
            BigDecimal clrOpenAmt = clrCurrOptnAmt != null && currRate != null ? Calculator.getHomeRoundedValue(this.applicationHome.getOrgId(), clrCurrOptnAmt.multiply(currRate)) : null;
            if (clrOpenAmt == null) {
                return;
            }
            // Converts the same foreign amount with the context rate; without that rate, neither
            // srcClrAmt nor gainlossAmt is set.
            BigDecimal srcClrAmt = srcClrCurrAmt != null && this.masCurrRate != null ? Calculator.getHomeRoundedValue(this.applicationHome.getOrgId(), srcClrCurrAmt.multiply(this.masCurrRate)) : null;
            if (srcClrAmt == null) {
                return;
            }
            if (properties.containsKey(this.srcClrAmtFieldName)) {
                PropertyUtils.setProperty(bean, this.srcClrAmtFieldName, srcClrAmt);
            }
            if (properties.containsKey(this.gainlossAmtFieldName) && srcClrAmt != null && clrOpenAmt != null) {
                // Gain or loss is bean-rate amount minus context-rate amount; e.g. 100 at 7.9
                // gives 790, at 7.8 gives 780, so gainlossAmt is 10.
                BigDecimal gainlossAmt = clrOpenAmt.subtract(srcClrAmt);
                PropertyUtils.setProperty(bean, this.gainlossAmtFieldName, gainlossAmt);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }

    private ApplicationHome applicationHome;
    private static final Log LOG = LogFactory.getLog(CustomizeClrCurrOpenAmtAutomator.class);
    private final String clrCurrOpenAmtFieldName = "clrCurrOpenAmt";
    private final String gainlossAmtFieldName = "gainlossAmt";
    private BigDecimal masCurrRate;
    private final String currRateFieldName = "currRate";
    private final String srcClrAmtFieldName = "srcClrAmt";
    private final String srcClrCurrAmtFieldName = "srcClrCurrAmt";
}
