/*
 * Builds a non-floating, transparent toolbar with a chart combo box, three style toggles sharing
 * one ButtonGroup and an export button, all created once in initComponents from the constructor.
 * propertyChange reacts to two BlockChartPM property names: chart-style events set the toggles,
 * and selected-chart events set the combo box. The bar therefore mirrors the model's state, while
 * whatever acts on clicks is added to the fields from outside.
 */
package com.bririren.framework;

import com.bririren.framework.chart.Chart;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * Toolbar of chart controls for a chart view: the chart choice, the three chart styles and the
 * export button. The behaviour is attached elsewhere through the package-visible fields; the bar
 * follows the chart style of the model it listens to.
 */
class ChartViewBasicsBar extends JPanel implements PropertyChangeListener {

    JComboBox chartsComboBox;
    JToggleButton barChartStyleToggleButton;
    JToggleButton lineChartStyleToggleButton;
    JToggleButton dashboardChartStyleToggleButton;
    JButton exportChartButton;
    private ButtonGroup buttonGroup;
    private Box.Filler filler1;
    private JToolBar.Separator separator;
    private JToolBar toolBar;

    public ChartViewBasicsBar() {
        initComponents();
    }

    /**
     * Removes only the child components; the fields still refer to them, and listeners added
     * elsewhere stay attached.
     */
    public void cleanup() {
        removeAll();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (BlockChartPM.PROP_CHART_STYLE.equals(evt.getPropertyName())) {
            Object newValue = evt.getNewValue();
            // Any non-Integer new value, including null, is read as -1 before being compared with
            // the Chart style constants.
            int chartStyle = newValue instanceof Integer ? (Integer) newValue : -1;
            // Each toggle is set from its own comparison, and the ButtonGroup keeps at most one of
            // them selected.
            barChartStyleToggleButton.setSelected(Chart.STYLE_BAR == chartStyle);
            lineChartStyleToggleButton.setSelected(Chart.STYLE_LINE == chartStyle);
            dashboardChartStyleToggleButton.setSelected(Chart.STYLE_DASHBOARD == chartStyle);
        } else if (BlockChartPM.PROP_SELECTED_CHART.equals(evt.getPropertyName())) {
            // Identity check: JComboBox.setSelectedItem fires an action event even for the item
            // already shown, so the combo box is updated only when the model picked a different
            // object.
            if (chartsComboBox.getSelectedItem() != evt.getNewValue()) {
                chartsComboBox.setSelectedItem(evt.getNewValue());
            }
        }
    }

    private void initComponents() {
        buttonGroup = new ButtonGroup();
        toolBar = new JToolBar();
        chartsComboBox = new JComboBox();
        // Fixed 4-pixel gap between the combo box and the style toggles; its large maximum height
        // lets it stretch with the toolbar.
        filler1 = new Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        barChartStyleToggleButton = new JToggleButton();
        lineChartStyleToggleButton = new JToggleButton();
        dashboardChartStyleToggleButton = new JToggleButton();
        separator = new JToolBar.Separator();
        exportChartButton = new JButton();

        setOpaque(false);

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);

        // Width is capped at 200 so the toolbar does not stretch the combo box.
        chartsComboBox.setMaximumSize(new java.awt.Dimension(200, Integer.MAX_VALUE));
        chartsComboBox.setPreferredSize(new java.awt.Dimension(200, 20));
        // The controls are not focusable, so clicking them leaves keyboard focus where it was.
        chartsComboBox.setFocusable(false);
        toolBar.add(chartsComboBox);
        toolBar.add(filler1);

        // Grouping makes the three style toggles mutually exclusive.
        buttonGroup.add(barChartStyleToggleButton);
        barChartStyleToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/barchart16.png"))); // NOI18N
        // Hides the text of any Action attached later, so the button shows only its icon.
        barChartStyleToggleButton.setHideActionText(true);
        barChartStyleToggleButton.setFocusPainted(false);
        barChartStyleToggleButton.setFocusable(false);
        toolBar.add(barChartStyleToggleButton);

        buttonGroup.add(lineChartStyleToggleButton);
        lineChartStyleToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/linechart16.png"))); // NOI18N
        lineChartStyleToggleButton.setHideActionText(true);
        lineChartStyleToggleButton.setFocusPainted(false);
        lineChartStyleToggleButton.setFocusable(false);
        toolBar.add(lineChartStyleToggleButton);

        buttonGroup.add(dashboardChartStyleToggleButton);
        dashboardChartStyleToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/dashboard16.png"))); // NOI18N
        dashboardChartStyleToggleButton.setHideActionText(true);
        dashboardChartStyleToggleButton.setFocusPainted(false);
        dashboardChartStyleToggleButton.setFocusable(false);
        toolBar.add(dashboardChartStyleToggleButton);
        toolBar.add(separator);

        exportChartButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/export16.png"))); // NOI18N
        exportChartButton.setHideActionText(true);
        exportChartButton.setFocusPainted(false);
        exportChartButton.setFocusable(false);
        toolBar.add(exportChartButton);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The toolbar is held at its preferred size in both directions, so the panel never
        // stretches it.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
    }
}
