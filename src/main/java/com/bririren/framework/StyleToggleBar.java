/*
 * Builds a small transparent panel holding a fixed, non-floating toolbar with three mutually
 * exclusive toggle buttons labelled Table, Form and Chart, each with an icon loaded from the
 * classpath, followed by a separator. The constructor builds and lays out everything at once, and
 * cleanup removes all child components. The three buttons are package-visible fields, reachable
 * from classes in the same package, while the group, separator and toolbar stay private.
 */
package com.bririren.framework;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * <code>StyleToggleBar</code> provides shortcut switch among different valid visual styles of a particular block view.
 */
class StyleToggleBar extends JPanel {

    /** Creates new form StyleToggleBar. */
    public StyleToggleBar() {
        initComponents();
    }

    public void cleanup() {
        // After this the panel is empty; the button fields still refer to the buttons, and nothing
        // here adds them back.
        removeAll();
    }

    private ButtonGroup buttonGroup;

    JToggleButton chartStyleToggleButton;

    JToggleButton formStyleToggleButton;

    private JToolBar.Separator separator;

    JToggleButton tableStyleToggleButton;

    private JToolBar toolBar;

    private void initComponents()
    {
        // Adding the buttons to one ButtonGroup makes pressing one release the others; at first
        // none of them is selected.
        buttonGroup = new ButtonGroup();
        toolBar = new JToolBar();
        tableStyleToggleButton = new JToggleButton();
        formStyleToggleButton = new JToggleButton();
        chartStyleToggleButton = new JToggleButton();
        separator = new JToolBar.Separator();
        setOpaque(false);
        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);
        buttonGroup.add(tableStyleToggleButton);
        // getResource returns null when the icon file is absent from the classpath, and ImageIcon
        // then throws, so the constructor fails.
        tableStyleToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/table16_3.png")));
        tableStyleToggleButton.setText("Table");
        tableStyleToggleButton.setFocusPainted(false);
        // Unfocusable buttons leave keyboard focus where it was when one is clicked.
        tableStyleToggleButton.setFocusable(false);
        toolBar.add(tableStyleToggleButton);
        buttonGroup.add(formStyleToggleButton);
        formStyleToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/form16_2.png")));
        formStyleToggleButton.setText("Form");
        formStyleToggleButton.setFocusPainted(false);
        formStyleToggleButton.setFocusable(false);
        toolBar.add(formStyleToggleButton);
        buttonGroup.add(chartStyleToggleButton);
        chartStyleToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/barchart16.png")));
        chartStyleToggleButton.setText("Chart");
        chartStyleToggleButton.setFocusPainted(false);
        chartStyleToggleButton.setFocusable(false);
        toolBar.add(chartStyleToggleButton);
        toolBar.add(separator);
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Using PREFERRED_SIZE as both minimum and maximum pins the toolbar to its preferred size
        // rather than stretching it with the panel.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
    }
}
