/*
 * Hosts whichever component the BlockChartPM publishes, stretched over the whole panel. It
 * installs the current component at construction and replaces it on every PROP_CHART_COMPONENT
 * change, leaving itself empty when the model publishes null.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * Shows the component of the chart selected in a BlockChartPM, replacing it whenever the model
 * publishes a new one.
 */
class BlockChartView extends View implements PropertyChangeListener {

    private final BlockChartPM blockChartPM;

    public BlockChartView(BlockChartPM blockChartPM) {
        this.blockChartPM = blockChartPM;
        setOpaque(false);
        setLayout(new BorderLayout());
        installChartComponent(this.blockChartPM.getChartComponent());
        // Registered after the first install, so the initial component is placed once; the chart
        // and style events sent on registration are ignored here.
        this.blockChartPM.addPropertyChangeListener(this);
    }

    @Override
    public void cleanup() {
        blockChartPM.removePropertyChangeListener(this);
        removeAll();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (BlockChartPM.PROP_CHART_COMPONENT.equals(evt.getPropertyName())) {
            installChartComponent((JComponent) evt.getNewValue());
        }
    }

    private void installChartComponent(JComponent chartComponent) {
        removeAll();
        if (chartComponent != null) {
            add(chartComponent, BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }
}
