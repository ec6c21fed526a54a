/*
 * Builds a transparent toolbar that cannot be dragged off: a multi-selection toggle followed by
 * check-all and uncheck-all buttons, each with a classpath icon and a text label. The constructor
 * does all the building, so the package-visible fields are ready to receive listeners as soon as
 * the bar exists. cleanup only detaches the panel's children.
 */
package com.bririren.framework;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * Toolbar of multi-selection controls for a table view; the behaviour is attached elsewhere
 * through the package-visible fields.
 */
class TableViewMultiSelectionBar extends JPanel {

    /**
     * Package-visible so code in this package can read the toggle's state and attach actions; the
     * bar itself attaches none.
     */
    JToggleButton multiSelectionToggleButton;
    Box.Filler filler1;
    JButton checkAllButton;
    Box.Filler filler2;
    JButton uncheckAllButton;
    JToolBar.Separator separator;
    private JToolBar toolBar;

    public TableViewMultiSelectionBar() {
        initComponents();
    }

    public void cleanup() {
        removeAll();
    }

    private void initComponents() {
        toolBar = new JToolBar();
        multiSelectionToggleButton = new JToggleButton();
        // A fixed 4-pixel horizontal gap whose maximum height of 32767 lets it stretch to the
        // toolbar's height; filler2 is the same gap between the two check buttons.
        filler1 = new Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        checkAllButton = new JButton();
        filler2 = new Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        uncheckAllButton = new JButton();
        separator = new JToolBar.Separator();

        setOpaque(false);

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        // Neither the toolbar nor its buttons take focus, so clicking them leaves the keyboard
        // focus where it was.
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);

        // The icon resources must be on the classpath: a missing one gives a null URL, which
        // ImageIcon rejects with an exception while the bar is being built.
        multiSelectionToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/multiselection16.png"))); // NOI18N
        multiSelectionToggleButton.setText("Multi-Selection");
        multiSelectionToggleButton.setFocusPainted(false);
        multiSelectionToggleButton.setFocusable(false);
        toolBar.add(multiSelectionToggleButton);
        toolBar.add(filler1);

        checkAllButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/checkall16.png"))); // NOI18N
        checkAllButton.setText("Check All");
        checkAllButton.setFocusPainted(false);
        checkAllButton.setFocusable(false);
        toolBar.add(checkAllButton);
        toolBar.add(filler2);

        uncheckAllButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/uncheckall16.png"))); // NOI18N
        uncheckAllButton.setText("Uncheck All");
        uncheckAllButton.setFocusPainted(false);
        uncheckAllButton.setFocusable(false);
        toolBar.add(uncheckAllButton);
        toolBar.add(separator);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The toolbar is held at its preferred size in both directions, so the panel is as large
        // as its buttons and does not stretch them.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
    }
}
