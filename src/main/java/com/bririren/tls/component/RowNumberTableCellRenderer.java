/*
 * Replaces the cell value with row + 1 before the default rendering, so the column shows 1, 2, 3
 * in view order whatever the model holds. It then repaints the label in the look and feel's header
 * colours.
 */
package com.bririren.tls.component;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for a row-number column: whatever the cell holds, it shows the 1-based number of the
 * view row, centred and drawn like a table header cell.
 */
public class RowNumberTableCellRenderer extends DefaultTableCellRenderer {

    private static final Color BACKGROUND = new Color(0xEA, 0xEA, 0xEA);

    public RowNumberTableCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // hasFocus is passed as false so a number cell never shows the focus border; view row 0
        // shows "1".
        final JLabel label = (JLabel) super.getTableCellRendererComponent(table, String.valueOf(row + 1), isSelected, false, row, column);
        final Color headerBackground = UIManager.getColor("TableHeader.background");
        final Color headerForeground = UIManager.getColor("TableHeader.foreground");
        // Selected rows take the table's selection colours; other rows take the header colours
        // from UIManager, with the fixed fallbacks when the look and feel defines none.
        label.setBackground(isSelected && table != null ? table.getSelectionBackground() : (headerBackground == null ? BACKGROUND : headerBackground));
        label.setForeground(isSelected && table != null ? table.getSelectionForeground() : (headerForeground == null ? Color.BLACK : headerForeground));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        return label;
    }
}
