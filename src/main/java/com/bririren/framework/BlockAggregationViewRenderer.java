/*
 * Renders the cells of a label/value table. Even columns are right-aligned labels with a trailing
 * colon. Odd columns return one shared, bold, yellow text field showing the cell text, or
 * asterisks when the coupled block refuses viewing the aggregation's bound field. When the table
 * has drag enabled, selected non-null cells turn opaque and every non-null cell shows a drag icon.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;

class BlockAggregationViewRenderer extends TableViewTableCellRenderer {

    static private final Color BGC = new Color(255, 230, 0);
    static private final String SUFFIX = ":";
    static private final Icon DRAG_ICON = new ImageIcon(BlockAggregationViewRenderer.class.getResource(
            "/com/bririren/framework/resource/drag16_3.png"));
    private final Block coupledBlock;
    /**
     * One text field instance is reused for every value cell, so each call must set its text
     * before returning it.
     */
    private final JTextField textField = new JTextField();

    public BlockAggregationViewRenderer(Block coupledBlock) {
        this.coupledBlock = coupledBlock;
        textField.setBackground(BGC);
        textField.setHorizontalAlignment(JTextField.TRAILING);
        textField.setFont(textField.getFont().deriveFont(Font.BOLD));
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // With drag off, selection is passed as false, so cells never paint a selection highlight.
        if (table.getDragEnabled()) {
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            setOpaque(isSelected && value != null);
            setIcon(value != null ? DRAG_ICON : null);
        } else {
            super.getTableCellRendererComponent(table, value, false, false, row, column);
            setOpaque(false);
            setIcon(null);
        }
        setHorizontalAlignment(JLabel.TRAILING);
        setFont(UIManager.getDefaults().getFont("Label.font"));
        if (0 == column % 2) {
            if (value != null) {
                setText(getText() + ":");
            }
            return this;
        } else if (1 == column % 2) {
            Aggregation aggregation = (Aggregation) table.getModel().getValueAt(row, -column);
            if (aggregation == null) {
                return this;
            }
            // Value text is hidden whenever the block does not allow viewing the bound field, even
            // though getText still holds the real value.
            if (!coupledBlock.isViewFieldAllowed(aggregation.getBoundFieldName())) {
                textField.setText("******");
            } else {
                textField.setText(getText());
            }
            return textField;
        } else {
            return this;
        }
    }
}
