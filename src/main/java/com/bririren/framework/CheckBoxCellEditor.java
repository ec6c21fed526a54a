/*
 * Pairs with CheckBoxTableCellRenderer: it reads the cell value through the renderer's isChecked,
 * so Y flags open checked, and it draws the box centred, without a border and in the selection
 * colour.
 */
package com.bririren.framework;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Edits a Boolean cell with a centred check box; one click toggles it and ends editing. The value
 * given back is a Boolean.
 */
public class CheckBoxCellEditor extends DefaultCellEditor {

    public CheckBoxCellEditor() {
        super(new JCheckBox());
        final JCheckBox checkBox = (JCheckBox) getComponent();
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        checkBox.setBorderPainted(false);
        // One click starts editing, so the same click also reaches the check box and toggles it.
        setClickCountToStart(1);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        final JCheckBox checkBox = (JCheckBox) super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // Replaces the selected state DefaultCellEditor set, so Character or String Y values also
        // open checked.
        checkBox.setSelected(CheckBoxTableCellRenderer.isChecked(value));
        checkBox.setOpaque(true);
        // The cell being edited is drawn in the table's selection background.
        checkBox.setBackground(table.getSelectionBackground());
        return checkBox;
    }

    @Override
    public Object getCellEditorValue() {
        return Boolean.valueOf(((JCheckBox) getComponent()).isSelected());
    }
}
