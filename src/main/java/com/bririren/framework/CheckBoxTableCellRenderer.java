/*
 * One JCheckBox instance paints every cell: each call resets its state from the value and the
 * table, then returns itself.
 */
package com.bririren.framework;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a Boolean (or a "Y" flag) cell as a centred check box; other values show unchecked.
 */
public class CheckBoxTableCellRenderer extends JCheckBox implements TableCellRenderer {

    public CheckBoxTableCellRenderer() {
        super();
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPainted(false);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setSelected(isChecked(value));
        // Cells the table does not let the user edit show a disabled box.
        setEnabled(table.isCellEditable(row, column));
        // Opaque when selected or when the table is opaque, so the chosen background colour shows.
        setOpaque(isSelected || table.isOpaque());
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        } else {
            setBackground(table.getBackground());
            setForeground(table.getForeground());
        }
        return this;
    }

    /**
     * Shared with CheckBoxCellEditor. Only an exact uppercase Y counts, so "y", "Yes" and null
     * give false, as does any other value.
     */
    static boolean isChecked(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Character) {
            return ((Character) value).charValue() == 'Y';
        }
        return value != null && "Y".equals(value.toString());
    }
}
