/*
 * Base type of the charts. A chart model calls initialize, then chartDelta once per batch, then
 * cleanup, and may ask for a component in any style that isStyleSupported accepts. The style
 * constants are the shared codes every subclass compares against.
 */
package com.bririren.framework.chart;

import com.bririren.framework.ValueContext;

import javax.swing.JComponent;

/**
 * A chart drawn from the rows of a block. The block's chart model initializes it when a search
 * starts, hands it every batch of rows as they are loaded (chartDelta) and asks it for the
 * component to show in a given style.
 */
public abstract class Chart {

    public static final int STYLE_BAR = 0;
    public static final int STYLE_LINE = 1;
    public static final int STYLE_DASHBOARD = 2;

    public abstract String getChartName();

    public abstract String getDisplayName();

    /**
     * Resets the chart before a new set of rows is charted.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Adds a batch of rows to the chart.
     */
    public abstract void chartDelta(Object[] beans, ValueContext[] valueContexts);

    public void cleanup() {
    }

    /**
     * Whether the chart can be drawn in the style.
     */
    public abstract boolean isStyleSupported(int style);

    /**
     * The component showing the chart in the style, or null when the style is not supported.
     */
    public abstract JComponent createChartComponent(int style);

    @Override
    public String toString() {
        // A null display name falls back to the chart name, so the text shown for the chart is
        // only null when both names are null.
        return getDisplayName() == null ? getChartName() : getDisplayName();
    }
}
