/*
 * Renders block table cells. A block-supplied delegate draws a field when one exists, fields the
 * user may not view are masked, and unselected cells are tinted by row state while modification is
 * enabled. The superclass call prepares this label first, so it is the fallback whenever there is
 * no delegate or the delegate's component cannot be masked.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;

class BlockTableViewRenderer extends TableViewTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {

        // The superclass prepares this renderer even when a delegate draws the cell, so it is
        // ready as the fallback below.
        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);

        String fieldName = table.getColumnName(column);

        RendererDelegate rd = coupledBlock.getRendererDelegate(fieldName);
        JComponent rendererComponent
                = rd != null ? (JComponent) rd.getTableViewRendererComponent(
                        table, value, isSelected, hasFocus, row, column)
                        : this;
        // Fields the user may not view are masked; a delegate component that is not a label
        // is replaced by this renderer so the value can be masked.
        if (!coupledBlock.isViewFieldAllowed(fieldName)
                && !(rendererComponent instanceof JLabel)) {
            rendererComponent = this;
        }
        if (rendererComponent instanceof JLabel) {
            // Masking replaces the text with asterisks, whichever label is in use.
            if (!coupledBlock.isViewFieldAllowed(fieldName)) {
                ((JLabel) rendererComponent).setText("******");
            }
        }

        // Colours apply only to cells that are neither selected nor focused, one colour per cell
        // by priority: removed rows, then updated fields, then locked rows, then inserted rows.
        // Example: a row that is both locked and removed shows the removed colour.
        if (!isSelected && !hasFocus && coupledBlock.isModificationEnabled()) {
            if (coupledBlock.isRemovedRow(row)) {
                rendererComponent.setOpaque(true);
                rendererComponent.setBackground(REMOVED_COLOR);
            } else if (coupledBlock.isUpdatedField(row, fieldName)) {
                rendererComponent.setOpaque(true);
                rendererComponent.setBackground(MODIFIED_COLOR);
            } else if (coupledBlock.isLockedRow(row)) {
                rendererComponent.setOpaque(true);
                rendererComponent.setBackground(LOCKED_COLOR);
            } else if (coupledBlock.isInsertedRow(row)) {
                rendererComponent.setOpaque(true);
                rendererComponent.setBackground(INSERTED_COLOR);
            }
            return rendererComponent;
        } else {
            return rendererComponent;
        }
    }
    final static Color INSERTED_COLOR = new Color(0, 220, 55);
    final static Color LOCKED_COLOR = new Color(153, 217, 234);
    final static Color MODIFIED_COLOR = new Color(255, 230, 0);
    final static Color REMOVED_COLOR = new Color(255, 128, 128);
    private final Block coupledBlock;

    public BlockTableViewRenderer(Block coupledBlock) {
        this.coupledBlock = coupledBlock;
    }
}
