/*
 * Gives the property table's value column a plain text-field editor.
 */
package com.bririren.syscfg;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Edits a value of the property table as plain text; one click starts editing.
 */
class PropertyValueTableCellEditor extends DefaultCellEditor {

    PropertyValueTableCellEditor() {
        super(new JTextField());
        // A DefaultCellEditor built on a text field otherwise waits for two clicks.
        setClickCountToStart(1);
    }
}
