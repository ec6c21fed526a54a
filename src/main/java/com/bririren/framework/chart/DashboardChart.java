/*
 * Holds one number in a value dataset and draws it as a chord-shaped meter whose dial spans the
 * minimum and maximum given at construction. initialize and cleanup set the value to null, and
 * subclasses set it from chartDelta through setValue. createJFreeChart builds a fresh meter over
 * the same dataset each time it is called, which MultiDashboardChart also uses to lay several
 * gauges side by side.
 */
package com.bririren.framework.chart;

import com.bririren.framework.ValueContext;

import java.awt.Color;

import javax.swing.JComponent;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.DialShape;
import org.jfree.chart.plot.MeterInterval;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.data.Range;
import org.jfree.data.general.DefaultValueDataset;

/**
 * A gauge showing one value between a minimum and a maximum. Subclasses work the value out from
 * the rows in chartDelta and hand it to setValue.
 */
public class DashboardChart extends Chart {

    private final String chartName;
    private final String displayName;
    private final double minimum;
    private final double maximum;
    private final DefaultValueDataset valueDataset = new DefaultValueDataset();

    public DashboardChart(String chartName, String displayName, double minimum, double maximum) {
        this.chartName = chartName;
        this.displayName = displayName;
        // Swapped bounds are put in order, so new DashboardChart(n, d, 100, 0) still gets minimum
        // 0 and maximum 100.
        this.minimum = Math.min(minimum, maximum);
        this.maximum = Math.max(minimum, maximum);
    }

    @Override
    public String getChartName() {
        return chartName;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public Number getValue() {
        return valueDataset.getValue();
    }

    public void setValue(Number value) {
        valueDataset.setValue(value);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Starting from null means a value from an earlier set of rows is not carried over into
        // the next search.
        valueDataset.setValue(null);
    }

    /**
     * The base gauge takes no value from the rows; subclasses work it out.
     */
    @Override
    public void chartDelta(Object[] beans, ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
        valueDataset.setValue(null);
    }

    @Override
    public boolean isStyleSupported(int style) {
        return STYLE_DASHBOARD == style;
    }

    @Override
    public JComponent createChartComponent(int style) {
        if (!isStyleSupported(style)) {
            return null;
        }
        return new ChartPanel(createJFreeChart());
    }

    JFreeChart createJFreeChart() {
        final MeterPlot meterPlot = new MeterPlot(valueDataset);
        // Equal bounds would give a range of length zero, so the dial is widened by one; with 5
        // and 5 it runs from 5 to 6.
        final Range range = new Range(minimum, maximum == minimum ? minimum + 1 : maximum);
        meterPlot.setRange(range);
        // ten ticks over the dial, whatever its range (the apps' default range is the whole int range)
        meterPlot.setTickSize(range.getLength() / 10);
        meterPlot.setDialShape(DialShape.CHORD);
        meterPlot.setNeedlePaint(Color.DARK_GRAY);
        meterPlot.setTickLabelsVisible(true);
        // The dial is split into three equal bands; for 0 to 90 they are 0–30, 30–60 and 60–90.
        // With equal bounds third is 0 and no band is added.
        final double third = (maximum - minimum) / 3;
        if (third > 0) {
            meterPlot.addInterval(new MeterInterval("low", new Range(minimum, minimum + third), Color.RED, null, new Color(255, 200, 200)));
            meterPlot.addInterval(new MeterInterval("middle", new Range(minimum + third, minimum + 2 * third), Color.ORANGE, null, new Color(255, 235, 200)));
            meterPlot.addInterval(new MeterInterval("high", new Range(minimum + 2 * third, maximum), Color.GREEN, null, new Color(200, 255, 200)));
        }
        // false: no legend is drawn under the meter.
        return new JFreeChart(displayName, JFreeChart.DEFAULT_TITLE_FONT, meterPlot, false);
    }
}
