/*
 * Recomputes the converted credit amount xcr from a bean's currCr and xcurrRate properties,
 * reading and writing them reflectively through PropertyUtils. initialize must run before action,
 * because action takes the org id from the ApplicationHome found there. When a credit is kept, the
 * debit pair is cleared so that only one side holds an amount. Any exception in action is logged
 * and not rethrown.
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

class XcurrCrAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(XcurrCrAutomator.class);
    private final String xcurrRateFieldName = "xcurrRate";
    private final String currCrFieldName = "currCr";
    private final String currDrFieldName = "currDr";
    private final String xcrFieldName = "xcr";
    private final String xdrFieldName = "xdr";
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return currCrFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Lists both the credit and debit fields, because action can write to any of these four.
        return new String[]{currCrFieldName, xcrFieldName, currDrFieldName, xdrFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            Map describe = PropertyUtils.describe(bean);
            // Beans without an xcurrRate property are left untouched; describe is used here only
            // to check which properties exist.
            if (describe.containsKey(xcurrRateFieldName)) {
                BigDecimal currCR = (BigDecimal) PropertyUtils.getProperty(bean, currCrFieldName);
                BigDecimal currDR = (BigDecimal) PropertyUtils.getProperty(bean, currDrFieldName);
                BigDecimal xcurrRate = (BigDecimal) PropertyUtils.getProperty(bean, xcurrRateFieldName);
                if (currCR != null) {
                    // A zero credit beside a non-zero debit marks the row as a debit, so the
                    // credit pair is blanked. For example, currCr 0 with currDr 5 leaves both
                    // currCr and xcr null.
                    if (currCR.compareTo(BigDecimal.ZERO) == 0 && currDR != null && currDR.compareTo(BigDecimal.ZERO) != 0) {
                        PropertyUtils.setProperty(bean, currCrFieldName, null);
                        PropertyUtils.setProperty(bean, xcrFieldName, null);
                    } else {
                        // A null rate counts as 1. So currCr 10 with a rate of 1.5 rounds 15, and
                        // currCr 10 with no rate rounds 10. A zero credit with a null or zero
                        // debit also lands here.
                        BigDecimal xcr = Calculator.getXcurrRoundedValue(applicationHome.getOrgId(), currCR.multiply(xcurrRate == null ? BigDecimal.ONE : xcurrRate));
                        PropertyUtils.setProperty(bean, xcrFieldName, xcr);
                        PropertyUtils.setProperty(bean, currDrFieldName, null);
                        PropertyUtils.setProperty(bean, xdrFieldName, null);
                    }
                } else {
                    // With no credit there is nothing to convert, so only xcr is cleared and the
                    // debit fields are kept.
                    PropertyUtils.setProperty(bean, xcrFieldName, null);
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
