/*
 * Keeps one category dataset for the whole life of the chart. initialize and cleanup empty it, and
 * subclasses add values to it through getDefaultCategoryDataset while rows arrive.
 * createChartComponent builds a bar or line chart over that same dataset, so a component already
 * shown follows later changes to it.
 */
package com.bririren.framework.chart;

import com.bririren.framework.ValueContext;

import javax.swing.JComponent;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * A chart of values by category (series by column key), drawn as bars or lines. Subclasses fill
 * the dataset in chartDelta.
 */
public abstract class CategoryChart extends Chart {

    private final DefaultCategoryDataset defaultCategoryDataset = new DefaultCategoryDataset();

    public abstract String getCategoryAxisLabel();

    public abstract String getValueAxisLabel();

    public abstract PlotOrientation getPlotOrientation();

    protected final DefaultCategoryDataset getDefaultCategoryDataset() {
        return defaultCategoryDataset;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        defaultCategoryDataset.clear();
    }

    @Override
    public void cleanup() {
        defaultCategoryDataset.clear();
    }

    @Override
    public boolean isStyleSupported(int style) {
        return STYLE_BAR == style || STYLE_LINE == style;
    }

    @Override
    public JComponent createChartComponent(int style) {
        final JFreeChart jFreeChart;
        // Both styles get the same arguments: a legend, tooltips and no URLs. Any other style
        // gives null, as the contract of Chart asks.
        if (STYLE_BAR == style) {
            jFreeChart = ChartFactory.createBarChart(getDisplayName(), getCategoryAxisLabel(), getValueAxisLabel(),
                    defaultCategoryDataset, getPlotOrientation(), true, true, false);
        } else if (STYLE_LINE == style) {
            jFreeChart = ChartFactory.createLineChart(getDisplayName(), getCategoryAxisLabel(), getValueAxisLabel(),
                    defaultCategoryDataset, getPlotOrientation(), true, true, false);
        } else {
            return null;
        }
        return new ChartPanel(jFreeChart);
    }
}
