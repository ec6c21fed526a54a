/*
 * Renders JTable cells with alternating row colours. Each value is first drawn by the standard
 * JTable renderer for its type. Unselected rows then get a white or light grey background
 * depending on whether the row number is odd or even.
 */
package com.bririren.tls.component;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class StripeTableCellRenderer extends DefaultTableCellRenderer {
    
    private static final Color BGC1 = Color.WHITE;
    /**
     * Light grey used for even rows, including row 0.
     */
    private static final Color BGC2 = new Color(0xea, 0xea, 0xea);    
    /**
     * These per-type delegates are taken once from a throwaway JTable; the table actually being
     * painted is passed to them on every call.
     */
    private final TableCellRenderer objectTableCellRenderer;
    private final TableCellRenderer numberTableCellRenderer;
    private final TableCellRenderer floatTableCellRenderer;
    private final TableCellRenderer dateTableCellRenderer;
    private final TableCellRenderer iconTableCellRenderer;
    private final TableCellRenderer booleanTableCellRenderer;
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component;
        // The checks run from most to least specific, so Double and Float values are caught before
        // the general Number case, which would also match them.
        if (value instanceof Boolean) {
            component = booleanTableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        } else if (value instanceof ImageIcon || value instanceof Icon) {
            component = iconTableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        } else if (value instanceof Date) {
            component = dateTableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        } else if (value instanceof Double || value instanceof Float) {
            component = floatTableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        } else if (value instanceof Number) {
            component = numberTableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        } else {
            component = objectTableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        // Selected cells keep the selection colours the delegate gave them.
        if (isSelected) {
            return component;
        }
        // This runs after delegation so it overrides the background the delegate just set. Row 3
        // gives 3 % 2 = 1 and is white; row 4 gives 0 and is grey.
        component.setBackground(row % 2 != 0 ? BGC1 : BGC2);
        return component;
    }
    
    public StripeTableCellRenderer() {
        // This table is never shown; it only supplies JTable's built-in renderer for each class.
        JTable table = new JTable();
        objectTableCellRenderer  = table.getDefaultRenderer(Object.class);
        numberTableCellRenderer  = table.getDefaultRenderer(Number.class);
        floatTableCellRenderer   = table.getDefaultRenderer(Float.class);
        dateTableCellRenderer    = table.getDefaultRenderer(Date.class);
        iconTableCellRenderer    = table.getDefaultRenderer(Icon.class);
        booleanTableCellRenderer = table.getDefaultRenderer(Boolean.class);
    }
}
