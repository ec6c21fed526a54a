/*
 * Paints one cell of a group header row: a bold, colored title followed by a horizontal line that
 * fills the remaining width. setup can be called again for each cell, so only the first column
 * shows the title and only the outer ends of the row get a small inset.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

/**
 * Draws the row that starts a group of the form style: the group's title in the first column and
 * a line through the whole row.
 */
class FormGroupSeparator extends JPanel {

    private static final Color TITLE_COLOR = new Color(0, 70, 213);

    private final JLabel titleLabel = new JLabel();
    private final JSeparator separator = new JSeparator();

    FormGroupSeparator() {
        initComponents();
    }

    /**
     * @param first whether the cell is in the first column, which shows the title
     * @param last whether the cell is in the last column
     */
    public void setup(String groupName, boolean first, boolean last) {
        // Non-first cells get null text, so calling setup again never leaves an earlier title
        // showing.
        titleLabel.setText(first && groupName != null ? groupName : null);
        titleLabel.setVisible(first);
        // Adds 2 pixels only at the row's outer ends. For example, first true and last false gives
        // a left inset of 2 and a right inset of 0.
        setBorder(BorderFactory.createEmptyBorder(0, first ? 2 : 0, 0, last ? 2 : 0));
    }

    private void initComponents() {
        setOpaque(false);
        // Falls back to the label's own font when the look and feel defines no Label.font.
        final Font labelFont = UIManager.getDefaults().getFont("Label.font");
        titleLabel.setFont(labelFont == null ? titleLabel.getFont().deriveFont(Font.BOLD) : labelFont.deriveFont(Font.BOLD));
        titleLabel.setForeground(TITLE_COLOR);
        final GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The separator may shrink to zero width and can grow without limit, so it takes all the
        // width the title leaves.
        layout.setHorizontalGroup(layout.createSequentialGroup()
                .addComponent(titleLabel)
                .addComponent(separator, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // The separator is held at its preferred height and centered vertically against the title.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(titleLabel)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
    }
}
