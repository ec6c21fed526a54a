/*
 * Recalculates the remain rate, the monthly depreciation rate and the remain plan amount on a
 * bean, with planMonth as its source field. action reads its inputs through PropertyUtils and
 * works in a fixed order: first remainRate, then deprRate from that rate and planMonth, and last
 * remainPlan from amnt and the final rate. Each step uses the result of the step before it. The
 * AUTOREMAINRATE application setting decides whether the rate comes from the stored ratio or from
 * the length of the plan.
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

class CustomizePlanMonthAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizePlanMonthAutomator.class);

    /**
     * These are bean property names for PropertyUtils, and the target must expose them with the
     * types action casts to: Short for planMonth, BigDecimal for the amounts and String for
     * currId.
     */
    private final String remainRateFieldName;
    private final String remainPlanFieldName;
    private final String amntFieldName;
    private final String planMonthFieldName;
    private final String deprRateFieldName;
    private final String currIdFieldName;

    public CustomizePlanMonthAutomator() {
        this.remainRateFieldName = "remainRate";
        this.remainPlanFieldName = "remainPlan";
        this.amntFieldName = "amnt";
        this.planMonthFieldName = "planMonth";
        this.deprRateFieldName = "deprRate";
        this.currIdFieldName = "currId";
    }

    @Override
    public String getSourceFieldName() {
        return planMonthFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{remainRateFieldName,deprRateFieldName,remainPlanFieldName};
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
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);
            
            BigDecimal remainRate;

            // A zero amount would make the division throw, so the rate falls back to zero. A null
            // amnt throws here instead, and then no field is written.
            if (amnt.compareTo(BigDecimal.ZERO) == 0) {
                remainRate = BigDecimal.ZERO;
            } else {
                // Example: remainPlan 500 over amnt 10000 gives 0.050000, which times 100 gives
                // 5.000000.
                remainRate = remainPlan.divide(amnt, 6, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100"));
            }

            String autoremainrate = BusinessUtility.getAppSetting(home, "AUTOREMAINRATE");

            // derive the remain rate from the number of whole years in the plan
            if (planMonth != null && !"N".equals(autoremainrate)) {
                // Any setting other than "N", including a missing one, replaces the ratio. For
                // example, planMonth 60 gives yearnum 5 and a remainRate of 100 / 6 rounded up to
                // 16.67, while any planMonth below 12 gives 100.00.
                Integer yearnum = (new BigDecimal(planMonth.shortValue())).divide(new BigDecimal("12"), 0, BigDecimal.ROUND_DOWN).intValue();
                remainRate = (new BigDecimal("100")).divide(new BigDecimal(yearnum.intValue()).add(BigDecimal.ONE), 2, BigDecimal.ROUND_UP);
            }

            PropertyUtils.setProperty(target, remainRateFieldName, remainRate);

            if (planMonth == null || planMonth.shortValue() == 0) {
                PropertyUtils.setProperty(target, deprRateFieldName, BigDecimal.ZERO);
            } else {
                // Example: remainRate 16.67 over planMonth 60 gives 83.33 / 60 = 1.38883..., which
                // is stored as 1.3889.
                BigDecimal deprRate = (new BigDecimal("100")).subtract(remainRate).divide(new BigDecimal(planMonth.shortValue()), 4, BigDecimal.ROUND_UP);
                PropertyUtils.setProperty(target, deprRateFieldName, deprRate);
            }

            // The remainPlan that was read is overwritten here. Example: amnt 10000 at 16.67 gives
            // 1667.000000 before it is rounded for the org's currency currId.
            BigDecimal overwriteRemainPlan = EpbCommonSysUtility.getCurrRoundedValue(home.getOrgId(),currId,amnt.multiply(remainRate).divide(new BigDecimal("100"), 6, BigDecimal.ROUND_DOWN));
            
            PropertyUtils.setProperty(target, remainPlanFieldName, overwriteRemainPlan);
            
        } catch (Exception ex) {
            // Exceptions are only logged, so any write already made stays on the target and the
            // later writes are skipped.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup
            () {
    }
}
