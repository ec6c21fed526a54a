/*
 * Charts two numeric bean properties, summed per month, week or day over the past year, for beans
 * whose identification property equals a given value. initialize seeds the category dataset with a
 * zero cell for each period and value series. chartDelta then adds each matching bean's values to
 * the cell of its period, so initialize must run before chartDelta. The two value property names
 * double as the dataset's row keys, and toColumnKey turns a timestamp into the column key for the
 * chosen scale.
 */
package com.solrolin.app.mycrm;

import com.bririren.framework.Formatting;
import com.bririren.framework.ValueContext;
import com.bririren.framework.chart.CategoryChart;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

public class HistoryChart extends CategoryChart {

    /**
     * Any exception, such as a property that is not a Date or BigDecimal, is caught by the outer
     * try and ends processing of the remaining beans, keeping the cells already added.
     */
    public void chartDelta(Object[] beans, ValueContext[] valueContexts) {
        try {
            DefaultCategoryDataset dataset = getDefaultCategoryDataset();
            long now = System.currentTimeMillis();
            // Only week and day scales need a time window; month columns are checked just by
            // whether they exist in the dataset.
            boolean windowed = SCALE_WEEK == scale || SCALE_DAY == scale;
            long periodStart = Long.MIN_VALUE;
            if (windowed) {
                Calendar start = Calendar.getInstance();
                start.setTimeInMillis(now);
                start.add(Calendar.YEAR, -1);
                if (SCALE_WEEK == scale) {
                    // Mirrors the first column made in initialize, one week after a year ago, then
                    // snaps back to the first day of that week so a bean dated early in that week
                    // still counts.
                    start.add(Calendar.WEEK_OF_YEAR, 1);
                    start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
                } else {
                    start.add(Calendar.DAY_OF_YEAR, 1);
                }
                // Midnight start, so every bean dated on the first day is included.
                start.set(Calendar.HOUR_OF_DAY, 0);
                start.set(Calendar.MINUTE, 0);
                start.set(Calendar.SECOND, 0);
                start.set(Calendar.MILLISECOND, 0);
                periodStart = start.getTimeInMillis();
            }
            for (Object bean : beans) {
                Object identification = PropertyUtils.getProperty(bean, identificationFieldName);
                // A bean with a null identification is skipped, as is any bean whose
                // identification differs.
                if (identification == null || !identification.equals(identificationValue)) {
                    continue;
                }
                Date date = (Date) PropertyUtils.getProperty(bean, dateFieldName);
                if (date == null) {
                    continue;
                }
                String columnKey = toColumnKey(date.getTime(), scale);
                // Columns exist only for periods created in initialize; week and day keys repeat
                // every year, so dates outside that range are dropped here.
                if (columnKey == null || dataset.getColumnIndex(columnKey) < 0
                        || (windowed && (date.getTime() < periodStart || date.getTime() > now))) {
                    continue;
                }
                BigDecimal value1 = (BigDecimal) PropertyUtils.getProperty(bean, value1FieldName);
                BigDecimal value2 = (BigDecimal) PropertyUtils.getProperty(bean, value2FieldName);
                // Missing values count as zero, so a bean that has only one value still adds to
                // both series.
                value1 = value1 == null ? BigDecimal.ZERO : value1;
                value2 = value2 == null ? BigDecimal.ZERO : value2;

                // The cast holds because initialize seeded each cell with BigDecimal.ZERO; two
                // beans in one week with value1 3 and 4 leave that cell at 7.
                BigDecimal oldValue1 = (BigDecimal) dataset.getValue(value1FieldName, columnKey);
                BigDecimal oldValue2 = (BigDecimal) dataset.getValue(value2FieldName, columnKey);
                value1 = value1.add(oldValue1);
                value2 = value2.add(oldValue2);
                dataset.addValue(value1, value1FieldName, columnKey);
                dataset.addValue(value2, value2FieldName, columnKey);
            }
        } catch (Exception ex) {
            LOG.error("error charting delta", ex);
        }
    }

    public String getChartName() {
        return chartName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCategoryAxisLabel() {
        return "Period";
    }

    public String getValueAxisLabel() {
        return "Value";
    }

    public PlotOrientation getPlotOrientation() {
        return PlotOrientation.VERTICAL;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        DefaultCategoryDataset dataset = getDefaultCategoryDataset();
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // The first column is one unit after a year ago and the loop runs while time <= now, so
        // monthly scale gives twelve columns, the last being the current month.
        calendar.add(Calendar.YEAR, -1);
        int field;
        if (SCALE_MONTH == scale) {
            field = Calendar.MONTH;
        } else if (SCALE_WEEK == scale) {
            field = Calendar.WEEK_OF_YEAR;
        } else if (SCALE_DAY == scale) {
            field = Calendar.DAY_OF_YEAR;
        } else {
            // Any other scale gets no columns, and toColumnKey returns null for it, so chartDelta
            // adds nothing.
            return;
        }
        calendar.add(field, 1);
        long then = calendar.getTimeInMillis();
        for (long time = then; time <= now; time = calendar.getTimeInMillis()) {
            String columnKey = toColumnKey(time, scale);
            dataset.addValue(BigDecimal.ZERO, value1FieldName, columnKey);
            dataset.addValue(BigDecimal.ZERO, value2FieldName, columnKey);
            calendar.add(field, 1);
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // The array is final, so cleanup can only null its entries.
        Arrays.fill(localizedMonths, null);
    }

    /**
     * Week and day keys are bare numbers such as "12", with no year.
     */
    private String toColumnKey(long timeInMillis, int scale) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        if (SCALE_MONTH == scale) {
            return Formatting.getMonthFormatInstance().format(calendar.getTime());
        } else if (SCALE_WEEK == scale) {
            return Integer.toString(calendar.get(Calendar.WEEK_OF_YEAR));
        } else if (SCALE_DAY == scale) {
            return Integer.toString(calendar.get(Calendar.DAY_OF_YEAR));
        } else {
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(HistoryChart.class);
    private static final String CONNECTOR = "/";
    private final String[] localizedMonths = new DateFormatSymbols().getShortMonths();
    private final String chartName;
    private final String displayName;
    private final int scale;
    private final String dateFieldName;
    private final String value1FieldName;
    private final String value2FieldName;
    private final String identificationFieldName;
    private final String identificationValue;
    public static final int SCALE_MONTH = 0;
    public static final int SCALE_WEEK = 1;
    public static final int SCALE_DAY = 2;

    /**
     * scale should be one of the SCALE constants; valueFieldName1 and valueFieldName2 are read
     * from each bean and also used as the dataset's row keys.
     */
    public HistoryChart(String name, String displayName, int scale, String dateFieldName, String valueFieldName1, String valueFieldName2, String identificationFieldName, String identificationValue) {
        this.chartName = name;
        this.displayName = displayName;
        this.scale = scale;
        this.dateFieldName = dateFieldName;
        this.value1FieldName = valueFieldName1;
        this.value2FieldName = valueFieldName2;
        this.identificationFieldName = identificationFieldName;
        this.identificationValue = identificationValue;
    }
}
