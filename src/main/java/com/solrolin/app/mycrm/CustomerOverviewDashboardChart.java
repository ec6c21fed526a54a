/*
 * Turns a goal property and an achieved BigDecimal property of the first loaded bean into a
 * percentage for the DashboardChart gauge, reading both by name through PropertyUtils.
 */
package com.solrolin.app.mycrm;

import com.bririren.framework.ValueContext;
import com.bririren.framework.chart.DashboardChart;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A gauge of how far the achieved figure has come against the goal figure, in per cent, for
 * example sales 80,000 against a quota of 100,000 shows 80. Both figures are read from the first
 * row loaded; a missing or zero goal shows no value.
 */
class CustomerOverviewDashboardChart extends DashboardChart {

    private static final Log LOG = LogFactory.getLog(CustomerOverviewDashboardChart.class);
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    /**
     * Property names given at construction; they must name BigDecimal getters on the loaded bean.
     */
    private final String goalFieldName;
    private final String achievedFieldName;

    CustomerOverviewDashboardChart(String chartName, String displayName, double minimum, double maximum, String goalFieldName, String achievedFieldName) {
        super(chartName, displayName, minimum, maximum);
        this.goalFieldName = goalFieldName;
        this.achievedFieldName = achievedFieldName;
    }

    @Override
    public void chartDelta(Object[] beans, ValueContext[] valueContexts) {
        try {
            // Null or empty input clears the value rather than keeping the previous figure.
            if (beans == null || beans.length == 0 || beans[0] == null) {
                setValue(null);
                return;
            }
            final BigDecimal goal = (BigDecimal) PropertyUtils.getProperty(beans[0], goalFieldName);
            final BigDecimal achieved = (BigDecimal) PropertyUtils.getProperty(beans[0], achievedFieldName);
            if (goal == null || goal.signum() == 0) {
                setValue(null);
                return;
            }
            // Computed as achieved times 100 divided by goal, to two decimal places, rounding half
            // up. An achieved 2 against a goal of 3 gives 66.67, and a null achieved figure gives
            // 0.00.
            setValue((achieved == null ? BigDecimal.ZERO : achieved).multiply(HUNDRED).divide(goal, 2, RoundingMode.HALF_UP));
        } catch (Throwable throwable) {
            LOG.error("error charting", throwable);
        }
    }
}
