/*
 * Styles a row-number column like the table header. On each call it resets alignment, text,
 * opacity, colours and font, so a renderer reused across rows carries nothing over from the row
 * before.
 */
package com.bririren.framework;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the row number column of a table like its header: centred, in the header colours, and
 * highlighted while the row is selected. An empty cell shows the 1-based row number.
 */
public class RowNumberTableCellRenderer extends DefaultTableCellRenderer {

    public RowNumberTableCellRenderer() {
        super();
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Focus is passed as false so the base renderer draws no focus border on this column.
        super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
        setHorizontalAlignment(SwingConstants.CENTER);
        // A null or empty value falls back to the view row index plus one; for example, row 0
        // shows 1 and row 9 shows 10.
        setText(value == null || value.toString().isEmpty() ? Integer.toString(row + 1) : value.toString());
        setOpaque(true);
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        } else {
            setBackground(UIManager.getColor("TableHeader.background"));
            setForeground(UIManager.getColor("TableHeader.foreground"));
        }
        // Uses the header's font when the table has a header, and the table's own font otherwise.
        setFont(table.getTableHeader() != null ? table.getTableHeader().getFont() : table.getFont());
        return this;
    }
}
