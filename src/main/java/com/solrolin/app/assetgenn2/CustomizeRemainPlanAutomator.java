/*
 * Recalculates the remain rate and the monthly depreciation rate on a bean, with remainPlan as its
 * source field. remainPlan is read but never written back. action first derives remainRate as
 * remainPlan over amnt in percent, may replace it from the plan length under the AUTOREMAINRATE
 * setting, and then computes deprRate from whichever rate it ends with.
 */
package com.solrolin.app.assetgenn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeRemainPlanAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeRemainPlanAutomator.class);

    private final String remainRateFieldName;
    private final String remainPlanFieldName;
    private final String amntFieldName;
    private final String planMonthFieldName;
    private final String deprRateFieldName;

    public CustomizeRemainPlanAutomator() {
        this.remainRateFieldName = "remainRate";
        this.remainPlanFieldName = "remainPlan";
        this.amntFieldName = "amnt";
        this.planMonthFieldName = "planMonth";
        this.deprRateFieldName = "deprRate";

    }

    @Override
    public String getSourceFieldName() {
        return remainPlanFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{remainRateFieldName, deprRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
            Short planMonth = (Short) PropertyUtils.getProperty(target, planMonthFieldName);
            BigDecimal amnt = (BigDecimal) PropertyUtils.getProperty(target, amntFieldName);
            BigDecimal remainPlan = (BigDecimal) PropertyUtils.getProperty(target, remainPlanFieldName);

            BigDecimal remainRate;

            // A zero amount gives a zero rate so that the division cannot throw; a null amnt
            // throws and skips every write.
            if (amnt.compareTo(BigDecimal.ZERO) == 0) {
                remainRate = BigDecimal.ZERO;
            } else {
                remainRate = remainPlan.divide(amnt, 6, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100"));
            }
            
            String autoremainrate = BusinessUtility.getAppSetting(home, "AUTOREMAINRATE");
                    
            // derive the remain rate from the number of whole years in the plan
            if (planMonth != null && !"N".equals(autoremainrate)) {
                // When planMonth is set and the setting is not "N", the ratio computed from
                // remainPlan is thrown away, so the entered remainPlan only affects the rate if
                // the setting is "N" or planMonth is null. Example: planMonth 36 gives yearnum 3
                // and a remainRate of 25.00.
                Integer yearnum = (new BigDecimal(planMonth.shortValue())).divide(new BigDecimal("12"), 0, BigDecimal.ROUND_DOWN).intValue();
                remainRate = (new BigDecimal("100")).divide(new BigDecimal(yearnum.intValue()).add(BigDecimal.ONE), 2, BigDecimal.ROUND_UP);
            }

            PropertyUtils.setProperty(target, remainRateFieldName, remainRate);

            // A zero planMonth would make the division below throw, so it is handled like a
            // missing one.
            if (planMonth == null || planMonth.shortValue() == 0) {
                PropertyUtils.setProperty(target, deprRateFieldName, BigDecimal.ZERO);
            } else {
                // Example: 25.00 over 36 months gives 75 / 36 = 2.08333..., which is rounded up to
                // 2.0834.
                BigDecimal deprRate = (new BigDecimal("100")).subtract(remainRate).divide(new BigDecimal(planMonth.shortValue()), 4, BigDecimal.ROUND_UP);
                PropertyUtils.setProperty(target, deprRateFieldName, deprRate);
            }

        } catch (Exception ex) {
            // Exceptions are only logged, so a remainRate already written stays on the target even
            // if deprRate fails.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup
            () {
    }
}
