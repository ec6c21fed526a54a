/*
 * Computes each row's amount for a SimpleCalculator total bound to a field. The calTotalType given
 * at construction picks which pair of BigDecimal properties is added for each bean. Any other
 * type, or a failure while reading a property, yields null for that row, and the failure is
 * logged.
 */
package com.solrolin.app.san;

import com.bririren.framework.SimpleCalculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Totals of the tax rows: "currTotalAmt" adds each row's tax and source amounts in the document
 * currency, "homeTotalAmt" the same in the home currency.
 */
public class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private static final String CURR_TOTAL_AMT = "currTotalAmt";
    private static final String HOME_TOTAL_AMT = "homeTotalAmt";
    private final String calTotalType;

    public CustomCalculator(final String boundFieldName, final String suggestedDisplayName, final String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    @Override
    protected Number calculateLine(final Object bean) {
        try {
            if (CURR_TOTAL_AMT.equals(calTotalType)) {
                return valueOf(bean, "currAmt").add(valueOf(bean, "srcCurrAmt"));
            } else if (HOME_TOTAL_AMT.equals(calTotalType)) {
                return valueOf(bean, "amt").add(valueOf(bean, "srcAmt"));
            }
            // A calTotalType other than the two constants gives null for every row.
            return null;
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    private static BigDecimal valueOf(final Object bean, final String name) throws Exception {
        // A bean without the named property makes getProperty throw, which the catch in
        // calculateLine turns into a logged error and a null row.
        final Object value = PropertyUtils.getProperty(bean, name);
        // A null or non-BigDecimal value counts as zero, so currAmt 10.50 with srcCurrAmt null
        // gives 10.50.
        return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
    }
}
