/*
 * Presentation model behind the chart panel of a block: it registers as a block listener and feeds
 * every chart the rows as the block loads them. It also tracks which chart is selected and which
 * drawing style is used. Selecting a chart through the combo box item listener, or changing the
 * style, rebuilds the chart component and announces it as a property change, which BlockChartView
 * uses to swap its content. A style chosen through setChartStyle is written back to the block
 * config, and the style actions are enabled only for styles the selected chart supports. cleanup
 * detaches the model from the block and its listeners.
 */
package com.bririren.framework;

import com.bririren.framework.chart.Chart;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jfree.chart.ChartPanel;

/**
 * PM for BlockChartView. It feeds every chart of the block with the rows the block loads, keeps
 * the chart selected in the combo box and the style (bar, line or dashboard) it is drawn in, and
 * publishes the component showing the selected chart in the selected style.
 */
class BlockChartPM implements BlockListener, ItemListener {

    private static final Log LOG = LogFactory.getLog(BlockChartPM.class);

    /**
     * Name of the property holding the selected chart.
     */
    public static final String PROP_SELECTED_CHART = "selectedChart";

    /**
     * Name of the property holding the selected style, one of the Chart.STYLE_ constants.
     */
    public static final String PROP_CHART_STYLE = "chartStyle";

    /**
     * Name of the property holding the component showing the selected chart.
     */
    public static final String PROP_CHART_COMPONENT = "chartComponent";

    /**
     * Key of the style number in the block config; it is read in postInit and written in
     * setChartStyle.
     */
    private static final String CONFIG_KEY_CHART_STYLE = "chartStyle";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final Block block;
    private final Properties blockConfig;
    /**
     * Holds every chart of the block in the block's order; it is filled once in the constructor
     * and emptied by cleanup.
     */
    private final DefaultComboBoxModel chartsComboBoxModel = new DefaultComboBoxModel();
    private final ListCellRenderer chartsListCellRenderer;
    private final Action barChartStyleAction;
    private final Action lineChartStyleAction;
    private final Action dashboardChartStyleAction;
    private final Action exportChartAction;

    /**
     * selectedChart is null when the block has no charts and after cleanup; chartComponent is also
     * null when the chart failed to create it.
     */
    private Chart selectedChart;
    /**
     * Starts as bar; postInit may replace it with the configured style, and selectChart may
     * replace it when the chart does not support it.
     */
    private int chartStyle = Chart.STYLE_BAR;
    private JComponent chartComponent;

    /**
     * The combo model is filled and every action built before postInit, because selecting the
     * first chart there enables or disables the actions.
     */
    @SuppressWarnings("unchecked")
    public BlockChartPM(Block block, Properties blockConfig) {
        this.block = block;
        this.blockConfig = blockConfig;
        for (Chart chart : block.getCharts()) {
            chartsComboBoxModel.addElement(chart);
        }
        // Shows a chart's display name, falling back to its chart name when the display name is
        // null or empty; values that are not charts, such as null, are passed on unchanged.
        this.chartsListCellRenderer = new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                Object shown = value;
                if (value instanceof Chart) {
                    Chart chart = (Chart) value;
                    shown = chart.getDisplayName() == null || chart.getDisplayName().length() == 0 ? chart.getChartName() : chart.getDisplayName();
                }
                return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
            }
        };
        this.barChartStyleAction = new AbstractAction(bundle.getString("ACTION_BAR_CHART_STYLE"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/barchart16.png"))) {
            public void actionPerformed(ActionEvent e) {
                setChartStyle(Chart.STYLE_BAR);
            }
        };
        this.lineChartStyleAction = new AbstractAction(bundle.getString("ACTION_LINE_CHART_STYLE"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/linechart16.png"))) {
            public void actionPerformed(ActionEvent e) {
                setChartStyle(Chart.STYLE_LINE);
            }
        };
        this.dashboardChartStyleAction = new AbstractAction(bundle.getString("ACTION_DASHBOARD_CHART_STYLE"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/dashboard16.png"))) {
            public void actionPerformed(ActionEvent e) {
                setChartStyle(Chart.STYLE_DASHBOARD);
            }
        };
        this.exportChartAction = new AbstractAction(bundle.getString("ACTION_EXPORT_CHART"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/export16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doExportChart();
            }
        };
        postInit();
    }

    /**
     * The listener is told the current chart and style at once, so it starts in step.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // The two events are called directly on the new listener only, so other listeners are not
        // notified again. No PROP_CHART_COMPONENT event is sent, so a new listener reads
        // getChartComponent itself.
        propertyChangeSupport.addPropertyChangeListener(listener);
        listener.propertyChange(new PropertyChangeEvent(this, PROP_SELECTED_CHART, null, selectedChart));
        listener.propertyChange(new PropertyChangeEvent(this, PROP_CHART_STYLE, null, chartStyle));
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public DefaultComboBoxModel getChartsComboBoxModel() {
        return chartsComboBoxModel;
    }

    public ListCellRenderer getChartsListCellRenderer() {
        return chartsListCellRenderer;
    }

    public Action getBarChartStyleAction() {
        return barChartStyleAction;
    }

    public Action getLineChartStyleAction() {
        return lineChartStyleAction;
    }

    public Action getDashboardChartStyleAction() {
        return dashboardChartStyleAction;
    }

    public Action getExportChartAction() {
        return exportChartAction;
    }

    public Chart getSelectedChart() {
        return selectedChart;
    }

    public int getChartStyle() {
        return chartStyle;
    }

    public JComponent getChartComponent() {
        return chartComponent;
    }

    /**
     * Switches to the style when the selected chart supports it and rebuilds the chart component.
     */
    public void setChartStyle(int chartStyle) {
        // A style is refused only while a chart is selected; with no chart, any style is accepted
        // and stored.
        if (selectedChart != null && !selectedChart.isStyleSupported(chartStyle)) {
            // keep the old style, but tell the listeners again so toggle buttons are reset
            propertyChangeSupport.firePropertyChange(PROP_CHART_STYLE, null, this.chartStyle);
            return;
        }
        int oldChartStyle = this.chartStyle;
        this.chartStyle = chartStyle;
        // The config is optional. When it is given, the style is stored as its decimal text, which
        // postInit parses back.
        if (blockConfig != null) {
            blockConfig.setProperty(CONFIG_KEY_CHART_STYLE, String.valueOf(chartStyle));
        }
        // Fires before the rebuild, so listeners know the new style before the new component
        // arrives. PropertyChangeSupport drops this event when the style is unchanged, but the
        // component is still rebuilt.
        propertyChangeSupport.firePropertyChange(PROP_CHART_STYLE, oldChartStyle, chartStyle);
        rebuildChartComponent();
    }

    /**
     * Detaches from the block, drops every property listener including the view, and empties the
     * chart list, leaving no selected chart or component behind.
     */
    public void cleanup() {
        block.removeBlockListener(this);
        for (PropertyChangeListener listener : propertyChangeSupport.getPropertyChangeListeners()) {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
        chartsComboBoxModel.removeAllElements();
        selectedChart = null;
        chartComponent = null;
    }

    /**
     * Reacts only to the SELECTED half of a combo box change; the matching DESELECTED event for
     * the previous chart is ignored, so each switch is handled once.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }
        if (e.getItem() instanceof Chart) {
            selectChart((Chart) e.getItem());
        }
    }

    /**
     * Initialises each chart with the block's value contexts. A chart that throws is logged and
     * skipped, so the others are still initialised. blockCleared runs this too, so clearing the
     * block restarts every chart.
     */
    public void blockInitiated(Block source) {
        for (Chart chart : block.getCharts()) {
            try {
                chart.initialize(block.getValueContexts());
            } catch (Throwable thrown) {
                LOG.error("error initializing chart: " + chart.getChartName(), thrown);
            }
        }
    }

    /**
     * Hands each batch of newly loaded rows to every chart as a delta; null or empty batches are
     * skipped. A chart that throws is logged, and the remaining charts still receive the batch.
     */
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        if (increasedObjects == null || increasedObjects.length == 0) {
            return;
        }
        for (Chart chart : block.getCharts()) {
            try {
                chart.chartDelta(increasedObjects, block.getValueContexts());
            } catch (Throwable thrown) {
                LOG.error("error charting: " + chart.getChartName(), thrown);
            }
        }
    }

    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
        // charts take rows as they are loaded, realizing them again adds nothing
    }

    /**
     * Loading has finished; the existing component is repainted to show what has been charted so
     * far, and it is not rebuilt.
     */
    public void blockDataExhausted(Block source) {
        if (chartComponent != null) {
            chartComponent.repaint();
        }
    }

    public void blockDataTruncated(Block source) {
        if (chartComponent != null) {
            chartComponent.repaint();
        }
    }

    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        // charts show the loaded rows, modifications are charted on the next search
    }

    public void blockCleared(Block source) {
        blockInitiated(source);
    }

    /**
     * Reads the configured style before selecting the first chart, so selectChart can check that
     * style against the chart and fall back if needed. Text that is not a number falls back to
     * bar, while any number is taken as it is. Without charts, no chart is selected and
     * resetActions disables all four actions.
     */
    private void postInit() {
        block.addBlockListener(this);
        if (blockConfig != null) {
            try {
                String configuredStyle = blockConfig.getProperty(CONFIG_KEY_CHART_STYLE);
                if (configuredStyle != null) {
                    chartStyle = Integer.parseInt(configuredStyle.trim());
                }
            } catch (NumberFormatException ex) {
                chartStyle = Chart.STYLE_BAR;
            }
        }
        if (chartsComboBoxModel.getSize() > 0) {
            Chart firstChart = (Chart) chartsComboBoxModel.getElementAt(0);
            // The combo model's selection is set first, so the combo box shows the chart that
            // selectChart makes current.
            chartsComboBoxModel.setSelectedItem(firstChart);
            selectChart(firstChart);
        } else {
            resetActions();
        }
    }

    /**
     * When the new chart does not support the current style, the first supported style in the
     * order bar, line, dashboard is taken, and the style stays as it was if none is supported.
     * Example: style line with a chart supporting only bar and dashboard gives bar. Unlike
     * setChartStyle, this fallback is not written to the config. The style event fires before the
     * chart event, and the component is rebuilt last.
     */
    private void selectChart(Chart chart) {
        Chart oldChart = this.selectedChart;
        this.selectedChart = chart;
        if (chart != null && !chart.isStyleSupported(chartStyle)) {
            int oldChartStyle = chartStyle;
            for (int style : new int[]{Chart.STYLE_BAR, Chart.STYLE_LINE, Chart.STYLE_DASHBOARD}) {
                if (chart.isStyleSupported(style)) {
                    chartStyle = style;
                    break;
                }
            }
            propertyChangeSupport.firePropertyChange(PROP_CHART_STYLE, oldChartStyle, chartStyle);
        }
        propertyChangeSupport.firePropertyChange(PROP_SELECTED_CHART, oldChart, chart);
        resetActions();
        rebuildChartComponent();
    }

    /**
     * Each style action is enabled only when the selected chart supports that style, and export is
     * enabled whenever a chart is selected. All four are disabled when there is no chart.
     */
    private void resetActions() {
        barChartStyleAction.setEnabled(selectedChart != null && selectedChart.isStyleSupported(Chart.STYLE_BAR));
        lineChartStyleAction.setEnabled(selectedChart != null && selectedChart.isStyleSupported(Chart.STYLE_LINE));
        dashboardChartStyleAction.setEnabled(selectedChart != null && selectedChart.isStyleSupported(Chart.STYLE_DASHBOARD));
        exportChartAction.setEnabled(selectedChart != null);
    }

    /**
     * Asks the selected chart for a new component in the current style. If creation throws, the
     * error is logged and the component becomes null, so the view shows nothing. The event carries
     * both the old and new component so a listener can swap them.
     */
    private void rebuildChartComponent() {
        JComponent oldChartComponent = this.chartComponent;
        JComponent newChartComponent = null;
        if (selectedChart != null) {
            try {
                newChartComponent = selectedChart.createChartComponent(chartStyle);
            } catch (Throwable thrown) {
                LOG.error("error creating chart component: " + selectedChart.getChartName(), thrown);
            }
        }
        this.chartComponent = newChartComponent;
        propertyChangeSupport.firePropertyChange(PROP_CHART_COMPONENT, oldChartComponent, newChartComponent);
    }

    /**
     * Looks for a JFreeChart ChartPanel, either the component itself or one of its direct
     * children, and opens that panel's save dialog. Only the first matching child is used, and a
     * component without such a panel is ignored.
     */
    private void doExportChart() {
        if (chartComponent == null) {
            return;
        }
        try {
            if (chartComponent instanceof ChartPanel) {
                ((ChartPanel) chartComponent).doSaveAs();
            } else {
                for (Component component : chartComponent.getComponents()) {
                    if (component instanceof ChartPanel) {
                        ((ChartPanel) component).doSaveAs();
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            LOG.error("error exporting chart", thrown);
        }
    }
}
