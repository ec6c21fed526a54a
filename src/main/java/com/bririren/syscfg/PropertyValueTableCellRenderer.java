/*
 * Renders each value cell with the default label, then asks ConfigPM whether the row's
 * PropertyBean is among the edited rows and marks the cell if so. The row object comes from the
 * table model through column -1, after the view row is mapped to the model row.
 */
package com.bririren.syscfg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the value column of the property table; values edited and not saved yet show bold in
 * blue, so the user sees what Save will write.
 */
class PropertyValueTableCellRenderer extends DefaultTableCellRenderer {

    private static final Color MODIFIED_FOREGROUND = new Color(0, 102, 204);

    private final ConfigPM configPM;

    PropertyValueTableCellRenderer(ConfigPM configPM) {
        this.configPM = configPM;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Runs first so the default renderer sets the text, colours and table font; the same
        // component draws every cell, so the bold set below does not carry over to the next cell.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setToolTipText(value == null ? null : value.toString());
        boolean modified = false;
        if (table != null && row >= 0) {
            // The model answers column -1 with the row's PropertyBean.
            int modelRow = table.convertRowIndexToModel(row);
            Object rowObject = table.getModel().getValueAt(modelRow, -1);
            modified = rowObject instanceof PropertyBean && configPM.isModifiedPropertyBean((PropertyBean) rowObject);
        }
        if (modified) {
            setFont(getFont().deriveFont(Font.BOLD));
            // Selected cells keep the selection foreground so they stay readable.
            if (!isSelected) {
                setForeground(MODIFIED_FOREGROUND);
            }
        } else if (!isSelected) {
            // The colour is reset because an edited cell drawn before may have left the shared
            // component blue; with no table, black is used.
            setForeground(table == null ? Color.BLACK : table.getForeground());
        }
        return this;
    }
}
