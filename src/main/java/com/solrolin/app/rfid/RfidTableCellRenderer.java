/*
 * Paints unselected rows in alternating white and pale blue. Selected rows keep the selection
 * colours that DefaultTableCellRenderer applies.
 */
package com.solrolin.app.rfid;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the RFID tables with alternately shaded rows, so long reading lists stay readable; a
 * selected row keeps the table's selection colours.
 */
class RfidTableCellRenderer extends DefaultTableCellRenderer {

    private static final Color EVEN_ROW_COLOR = Color.WHITE;
    /**
     * A pale blue used for rows 1, 3, 5 and so on.
     */
    private static final Color ODD_ROW_COLOR = new Color(0xEE, 0xF3, 0xFA);

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // One renderer instance paints every cell, so both colours are set again on each
        // unselected call.
        if (!isSelected) {
            // Row 0 is white and row 1 is shaded. The stripes follow the view row, so they stay
            // regular after sorting.
            component.setBackground(row % 2 == 0 ? EVEN_ROW_COLOR : ODD_ROW_COLOR);
            component.setForeground(table.getForeground());
        }
        return component;
    }
}
