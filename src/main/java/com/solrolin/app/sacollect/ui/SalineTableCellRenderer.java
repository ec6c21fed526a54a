/*
 * Renders each cell with the default text rendering, then picks the row's background from its
 * STK_QTY and COLLECT_QTY values in the EpbTableModel. Every cell of a row therefore shares one
 * colour.
 */
package com.solrolin.app.sacollect.ui;

import com.solrolin.epbdtm.controller.EpbTableModel;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Colours the sales lines by how far they are collected: fully collected lines green, partly
 * collected lines yellow, lines collected beyond their quantity red.
 */
class SalineTableCellRenderer extends DefaultTableCellRenderer {

    private static final Color COMPLETE_COLOR = new Color(0xC8, 0xF0, 0xC8);
    private static final Color PARTIAL_COLOR = new Color(0xFF, 0xF2, 0xB3);
    private static final Color OVER_COLOR = new Color(0xFF, 0xC8, 0xC8);
    private final EpbTableModel epbTableModel;

    SalineTableCellRenderer(EpbTableModel epbTableModel) {
        this.epbTableModel = epbTableModel;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (isSelected) {
            // Selected rows keep the selection colours set by the superclass.
            return component;
        }
        // The renderer's component is reused for every cell, so its background is reset before any
        // colour is chosen.
        component.setBackground(table.getBackground());
        try {
            // The view row is converted to the model row, so the colour stays correct when the
            // table is sorted or filtered.
            Map<String, Object> rowMap = epbTableModel.getColumnToValueMapping(table.convertRowIndexToModel(row));
            BigDecimal qty = toDecimal(rowMap.get("STK_QTY"));
            BigDecimal collected = toDecimal(rowMap.get("COLLECT_QTY"));
            // If nothing has been collected, the plain background stays. With STK_QTY 10, a
            // COLLECT_QTY of 4 is partial, 10.00 is complete because compareTo ignores scale, and
            // 12 is over.
            if (qty != null && collected != null && collected.signum() != 0) {
                int comparison = collected.compareTo(qty);
                component.setBackground(comparison == 0 ? COMPLETE_COLOR : comparison < 0 ? PARTIAL_COLOR : OVER_COLOR);
            }
        } catch (Throwable throwable) {
            // a row that cannot be read keeps the plain background
        }
        return component;
    }

    private static BigDecimal toDecimal(Object value) {
        if (value == null) {
            return null;
        }
        // Other values go through their text form, so a non-numeric value throws and the row keeps
        // its plain background.
        return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
    }
}
