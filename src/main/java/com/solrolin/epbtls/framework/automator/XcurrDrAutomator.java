/*
 * Mirrors XcurrCrAutomator for the debit side: it recomputes xdr from currDr and xcurrRate, and it
 * clears the credit pair when a debit is kept. applicationHome is set only in initialize, which
 * action depends on for the org id. Nothing changes on beans that lack an xcurrRate property, and
 * any exception in action is logged and swallowed.
 */
package com.solrolin.epbtls.framework.automator;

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

class XcurrDrAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(XcurrDrAutomator.class);
    private final String xcurrRateFieldName = "xcurrRate";
    private final String currCrFieldName = "currCr";
    private final String currDrFieldName = "currDr";
    private final String xcrFieldName = "xcr";
    private final String xdrFieldName = "xdr";
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return currDrFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Returns the same four fields as the credit automator, because both sides may be
        // rewritten.
        return new String[]{currCrFieldName, xcrFieldName, currDrFieldName, xdrFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            Map describe = PropertyUtils.describe(bean);
            if (describe.containsKey(xcurrRateFieldName)) {
                BigDecimal currCR = (BigDecimal) PropertyUtils.getProperty(bean, currCrFieldName);
                BigDecimal currDR = (BigDecimal) PropertyUtils.getProperty(bean, currDrFieldName);
                BigDecimal xcurrRate = (BigDecimal) PropertyUtils.getProperty(bean, xcurrRateFieldName);
                if (currDR != null) {
                    // A zero debit beside a non-zero credit means the row is really a credit. For
                    // example, currDr 0 with currCr 7 nulls currDr and xdr and leaves the credit
                    // alone.
                    if (currDR.compareTo(BigDecimal.ZERO) == 0 && currCR != null && currCR.compareTo(BigDecimal.ZERO) != 0) {
                        PropertyUtils.setProperty(bean, currDrFieldName, null);
                        PropertyUtils.setProperty(bean, xdrFieldName, null);
                    } else {
                        // A missing rate is treated as 1. For example, currDr 20 with a rate of
                        // 0.5 passes 10.0 to Calculator.getXcurrRoundedValue with the
                        // application's org id. The credit pair is then cleared.
                        BigDecimal xdr = Calculator.getXcurrRoundedValue(applicationHome.getOrgId(), currDR.multiply(xcurrRate == null ? BigDecimal.ONE : xcurrRate));
                        PropertyUtils.setProperty(bean, xdrFieldName, xdr);
                        PropertyUtils.setProperty(bean, currCrFieldName, null);
                        PropertyUtils.setProperty(bean, xcrFieldName, null);
                    }
                } else {
                    // A null debit only clears its converted value; the credit fields stay as they
                    // are.
                    PropertyUtils.setProperty(bean, xdrFieldName, null);
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
