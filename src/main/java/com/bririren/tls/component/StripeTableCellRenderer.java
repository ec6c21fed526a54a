/*
 * Renders table cells with alternating row colours while keeping Swing's standard per-type
 * display. For each cell it picks the stock renderer that matches the value's runtime type, lets
 * that renderer build the component, and then paints unselected rows white and light grey in turn.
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
    private static final Color BGC2 = new Color(0xEA, 0xEA, 0xEA);
    /**
     * Taken from a temporary JTable, so each delegate is Swing's stock renderer for that type.
     */
    private final TableCellRenderer objectTableCellRenderer;
    private final TableCellRenderer numberTableCellRenderer;
    private final TableCellRenderer floatTableCellRenderer;
    private final TableCellRenderer dateTableCellRenderer;
    private final TableCellRenderer iconTableCellRenderer;    
    private final TableCellRenderer booleanTableCellRenderer;
    
    public StripeTableCellRenderer() {
        JTable table = new JTable();
        objectTableCellRenderer = table.getDefaultRenderer(Object.class);
        numberTableCellRenderer = table.getDefaultRenderer(Number.class);
        floatTableCellRenderer = table.getDefaultRenderer(Float.class);
        dateTableCellRenderer = table.getDefaultRenderer(Date.class);
        iconTableCellRenderer = table.getDefaultRenderer(Icon.class);
        booleanTableCellRenderer = table.getDefaultRenderer(Boolean.class);
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component;
        // Order matters: Double and Float are tested before Number because they are also Numbers,
        // and null or any other type falls through to the Object renderer.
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
        // Selected cells keep the selection colour the delegate set.
        if (isSelected) {
            return component;
        }
        // alternate row backgrounds for unselected cells
        component.setBackground(row % 2 == 0 ? BGC1 : BGC2);
        return component;
    }
}
