/*
 * Shows every cell as its one-based row position, centred, whatever value the model holds for it.
 */
package com.solrolin.app.rfid;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the first column of the print and rectify tables: the row number, centred.
 */
class RfidPrintTableCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The super call still applies the selection, focus and colour styling; only the alignment
        // and text are replaced afterwards.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setHorizontalAlignment(SwingConstants.CENTER);
        // View row 0 shows 1. The numbers follow the rows as displayed, so they stay 1 to n in
        // screen order.
        setText(Integer.toString(row + 1));
        return this;
    }
}
