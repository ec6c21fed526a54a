/*
 * Edits cells in a text field that starts on a single click and selects its whole content when
 * editing begins, so typed input replaces the old value.
 */
package com.solrolin.app.rfid;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Cell editor of the RFID print and transfer tables: a text field whose content is selected when
 * editing starts, so a typed quantity replaces the old one.
 */
class RfidTableViewEditor extends DefaultCellEditor {

    RfidTableViewEditor() {
        super(new JTextField());
        // A JTextField editor otherwise needs two clicks; this lowers it to one.
        setClickCountToStart(1);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        final JTextField textField = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // Selection waits until after this method returns and the field has been placed in the
        // table, since selecting earlier would act on a field not yet shown.
        SwingUtilities.invokeLater(textField::selectAll);
        return textField;
    }
}
