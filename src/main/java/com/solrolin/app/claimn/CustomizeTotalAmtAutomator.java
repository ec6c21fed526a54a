/*
 * Automator with the home total as its source field that rewrites the bean's balance each time
 * homeTotAmt changes. It needs no application home or database, so initialize and cleanup do
 * nothing and action works only on the bean's own properties. action first checks that the bean
 * has a balance property and a budget, then subtracts the three amounts, each counting as zero
 * when null.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps the line's remaining budget up to date: when the claimed home total changes, the balance
 * is the budget less the expenses already booked, the amounts awaiting approval and this claim.
 */
class CustomizeTotalAmtAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return homeTotAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{balanceAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            Map description = PropertyUtils.describe(target);
            // Bean types without a balance property are skipped, so the automator can sit on forms
            // that lack one.
            if (!description.containsKey(balanceAmtFieldName)) {
                return;
            }
            BigDecimal budgetAmt = (BigDecimal) PropertyUtils.getProperty(target, budgetAmtFieldName);
            // Without a budget there is no balance to keep.
            if (budgetAmt == null) {
                return;
            }
            BigDecimal expensesAmt = (BigDecimal) PropertyUtils.getProperty(target, expensesAmtFieldName);
            BigDecimal approvingAmt = (BigDecimal) PropertyUtils.getProperty(target, approvingAmtFieldName);
            BigDecimal homeTotAmt = (BigDecimal) PropertyUtils.getProperty(target, homeTotAmtFieldName);
            // For example, budget 1000, expenses 300, approving null and home total 250 give a
            // balance of 450; nothing stops the result from going negative.
            BigDecimal balanceAmt = budgetAmt
                    .subtract(expensesAmt == null ? BigDecimal.ZERO : expensesAmt)
                    .subtract(approvingAmt == null ? BigDecimal.ZERO : approvingAmt)
                    .subtract(homeTotAmt == null ? BigDecimal.ZERO : homeTotAmt);
            // The balance is written as computed, with no rounding, at the largest scale among the
            // amounts used.
            PropertyUtils.setProperty(target, balanceAmtFieldName, balanceAmt);
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeTotalAmtAutomator.class);
    private final String homeTotAmtFieldName = "homeTotAmt";
    private final String budgetAmtFieldName = "budgetAmt";
    private final String expensesAmtFieldName = "expensesAmt";
    private final String approvingAmtFieldName = "approvingAmt";
    private final String balanceAmtFieldName = "balanceAmt";
}
