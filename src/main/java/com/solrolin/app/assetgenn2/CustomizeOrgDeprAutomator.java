/*
 * When orgDepr changes, copies it into accuDepr if the bean has that property. It then
 * recalculates remainValue = amnt − orgDepr and balanceAmt = remainValue − accuProvision, the same
 * pair of formulas the currency automator applies with accuDepr. Example: amnt 5000, orgDepr 1200
 * and accuProvision 300 give remainValue 3800 and balanceAmt 3500. It catches Exception rather
 * than Throwable, so Errors reach the caller.
 */
package com.solrolin.app.assetgenn2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeOrgDeprAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeOrgDeprAutomator.class);

    private final String orgDeprFieldName = "orgDepr";
    private final String accuDeprFieldName = "accuDepr";
    private final String amntFieldName = "amnt";
    private final String accuProvisionFieldName = "accuProvision";
    private final String remainValueFieldName = "remainValue";
    private final String balanceAmtFieldName = "balanceAmt";

    public String getSourceFieldName() {
        return orgDeprFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{accuDeprFieldName, remainValueFieldName, balanceAmtFieldName};
    }

    public void initialize(ValueContext[] valueContext) {
    }

    public void action(Object target, ValueContext[] valueContext) {
        try {
            BigDecimal orgDepr = (BigDecimal) PropertyUtils.getProperty(target, orgDeprFieldName);
            // The property map guards only the accuDepr write. amnt, accuProvision, remainValue
            // and balanceAmt are read and written without a check.
            Map meta = PropertyUtils.describe(target);
            if (meta.containsKey(accuDeprFieldName)) {
                PropertyUtils.setProperty(target, accuDeprFieldName, orgDepr);
            }

            BigDecimal amount = (BigDecimal) PropertyUtils.getProperty(target, amntFieldName);
            BigDecimal AccuProvision = (BigDecimal) PropertyUtils.getProperty(target, accuProvisionFieldName);
            // orgDepr is subtracted directly, so the result matches accuDepr only when the copy
            // above took place. A null orgDepr, amnt or accuProvision throws here, and the error
            // is logged.
            BigDecimal remainValue = amount.subtract(orgDepr);
            // Balance Amount!
            BigDecimal balanceAmount = remainValue.subtract(AccuProvision);

            PropertyUtils.setProperty(target, remainValueFieldName, remainValue);
            PropertyUtils.setProperty(target, balanceAmtFieldName, balanceAmount);
            
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
