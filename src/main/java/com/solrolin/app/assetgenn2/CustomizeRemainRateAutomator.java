/*
 * Recalculates the depreciation rate and the remain plan amount on a bean, with remainRate as its
 * source field. action treats a null rate as zero and sets deprRate from that rate and planMonth.
 * When AUTOREMAINRATE is exactly "Y", it replaces both remainRate and deprRate from the plan
 * length. Last, it writes remainPlan from amnt and the final rate. Here only "Y" turns on the
 * plan-length rule, while the other two automators apply it for any value except "N".
 */
package com.solrolin.app.assetgenn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeRemainRateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeRemainRateAutomator.class);

    private final String remainRateFieldName;
    private final String remainPlanFieldName;
    private final String amntFieldName;
    private final String planMonthFieldName;
    private final String deprRateFieldName; 
        private final String currIdFieldName;
    
    public CustomizeRemainRateAutomator() {
        this.remainRateFieldName = "remainRate";
        this.remainPlanFieldName = "remainPlan";
        this.amntFieldName = "amnt";
        this.planMonthFieldName = "planMonth";
        this.deprRateFieldName = "deprRate";
        this.currIdFieldName = "currId";

    }

    @Override
    public String getSourceFieldName() {
        return remainRateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{remainPlanFieldName, deprRateFieldName, remainRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
            BigDecimal remainRate = (BigDecimal) PropertyUtils.getProperty(target, remainRateFieldName);

            // A null rate counts as zero, so deprRate becomes 100 / planMonth and remainPlan
            // becomes zero.
            if (remainRate == null) {
                remainRate = BigDecimal.ZERO;
            }

            BigDecimal amnt = (BigDecimal) PropertyUtils.getProperty(target, amntFieldName);
            Short planMonth = (Short) PropertyUtils.getProperty(target, planMonthFieldName);
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);
            BigDecimal bigDecimalHundred = new BigDecimal("100");

            BigDecimal deprRate;
            // A zero planMonth is handled like a missing one. It leaves deprRate at zero, avoids
            // dividing by zero and skips the plan-length rule.
            boolean hasPlanMonth = planMonth != null && planMonth.shortValue() != 0;
            if (!hasPlanMonth) {
                PropertyUtils.setProperty(target, deprRateFieldName, BigDecimal.ZERO);
            } else {
                // Example: remainRate 10 over planMonth 60 gives 90 / 60 = 1.5000.
                deprRate = (bigDecimalHundred).subtract(remainRate).divide(new BigDecimal(planMonth.shortValue()), 4, BigDecimal.ROUND_UP);
                PropertyUtils.setProperty(target, deprRateFieldName, deprRate);
            }
            
            String autoremainrate = BusinessUtility.getAppSetting(home, "AUTOREMAINRATE");
                    
            // derive the remain rate from the number of whole years in the plan
            if (hasPlanMonth && "Y".equals(autoremainrate)) {
                // Both fields are rewritten so that deprRate matches the replaced rate. Example:
                // planMonth 24 gives yearnum 2 and a remainRate of 100 / 3 rounded up to 33.34,
                // which makes deprRate 66.66 / 24 = 2.7775.
                Integer yearnum = (new BigDecimal(planMonth.shortValue())).divide(new BigDecimal("12"), 0, BigDecimal.ROUND_DOWN).intValue();
                remainRate = bigDecimalHundred.divide(new BigDecimal(yearnum.intValue()).add(BigDecimal.ONE), 2, BigDecimal.ROUND_UP);
                PropertyUtils.setProperty(target, remainRateFieldName, remainRate);

                deprRate = (bigDecimalHundred).subtract(remainRate).divide(new BigDecimal(planMonth.shortValue()), 4, BigDecimal.ROUND_UP);
                PropertyUtils.setProperty(target, deprRateFieldName, deprRate);
            }

            // Example: amnt 5000 at rate 10 gives 500.000000 before it is rounded for the org's
            // currency. A null amnt throws here after deprRate has already been written.
            BigDecimal remainPlan = EpbCommonSysUtility.getCurrRoundedValue(home.getOrgId(), currId, amnt.multiply(remainRate).divide(bigDecimalHundred, 6, BigDecimal.ROUND_DOWN));

            PropertyUtils.setProperty(target, remainPlanFieldName, remainPlan);

        } catch (Exception ex) {
            // Exceptions are only logged, so writes made before a failure stay on the target.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup
            () {
    }

}
