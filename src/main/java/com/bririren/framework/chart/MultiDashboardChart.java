/*
 * Groups several DashboardCharts under one name and forwards initialize, chartDelta and cleanup to
 * each gauge in the order they were added, so each gauge works out its own value from the same
 * rows. Its component is one row of meters, one ChartPanel per gauge, built from each gauge's
 * createJFreeChart rather than its createChartComponent.
 */
package com.bririren.framework.chart;

import com.bririren.framework.ValueContext;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;

/**
 * Several gauges shown side by side; every gauge gets the same rows.
 */
public class MultiDashboardChart extends Chart {

    private final String chartName;
    private final String displayName;
    private final List<DashboardChart> dashboardCharts = new ArrayList<DashboardChart>();

    public MultiDashboardChart(String chartName, String displayName) {
        this.chartName = chartName;
        this.displayName = displayName;
    }

    public void addDashboardChart(DashboardChart dashboardChart) {
        dashboardCharts.add(dashboardChart);
    }

    public DashboardChart[] getDashboardCharts() {
        // Returns a new array, so callers cannot add or remove gauges through it.
        return dashboardCharts.toArray(new DashboardChart[0]);
    }

    @Override
    public String getChartName() {
        return chartName;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        for (DashboardChart dashboardChart : dashboardCharts) {
            dashboardChart.initialize(valueContexts);
        }
    }

    @Override
    public void chartDelta(Object[] beans, ValueContext[] valueContexts) {
        for (DashboardChart dashboardChart : dashboardCharts) {
            dashboardChart.chartDelta(beans, valueContexts);
        }
    }

    @Override
    public void cleanup() {
        for (DashboardChart dashboardChart : dashboardCharts) {
            dashboardChart.cleanup();
        }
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
        // Math.max keeps the column count at 1 or more when no gauge has been added; three gauges
        // give one row of three equal cells.
        final JPanel panel = new JPanel(new GridLayout(1, Math.max(1, dashboardCharts.size())));
        // Not opaque, so the background of the container shows between the meters.
        panel.setOpaque(false);
        for (DashboardChart dashboardChart : dashboardCharts) {
            panel.add(new ChartPanel(dashboardChart.createJFreeChart()));
        }
        return panel;
    }
}
