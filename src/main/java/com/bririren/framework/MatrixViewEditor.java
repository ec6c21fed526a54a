/*
 * A text field cell editor that parses the text as a BigDecimal when editing stops and returns
 * that number as the cell value.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Editor of a matrix cell. It edits a decimal number: an empty text gives null (the cell is
 * cleared), a text that is not a number keeps the editor open with a red border.
 */
class MatrixViewEditor extends DefaultCellEditor {

    private final JTextField textField;
    private Object value;

    public MatrixViewEditor() {
        super(new JTextField());
        this.textField = (JTextField) getComponent();
        this.textField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.textField.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        // Two clicks are needed to start editing, so a single click only selects the cell.
        setClickCountToStart(2);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Cleared so a value from an earlier edit never carries into this one, and the border is
        // reset from any red one left by a failed parse.
        this.value = null;
        textField.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        final Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // Decimals are shown without trailing zeros or exponent: 12.500 becomes 12.5 and 1E+3
        // becomes 1000.
        textField.setText(value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString() : value == null ? "" : value.toString());
        textField.selectAll();
        return component;
    }

    @Override
    public boolean stopCellEditing() {
        // Commas are removed before parsing, so "1,234.50" parses as 1234.50.
        final String text = textField.getText() == null ? "" : textField.getText().trim().replace(",", "");
        if (text.isEmpty()) {
            value = null;
        } else {
            try {
                value = new BigDecimal(text);
            } catch (NumberFormatException ex) {
                textField.setBorder(BorderFactory.createLineBorder(Color.RED));
                // Returning false keeps the editor active so the user can correct the text.
                return false;
            }
        }
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }
}
