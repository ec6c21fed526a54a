/*
 * Gives setting cells a plain text field editor that starts only on a double click, so a single
 * click does not begin an edit.
 */
package com.solrolin.app.sysset;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Plain text editor for setting values; a double click starts editing.
 */
public class SettingTableCellEditor extends DefaultCellEditor {

    private static final long serialVersionUID = 1L;

    public SettingTableCellEditor() {
        super(new JTextField());
        setClickCountToStart(2);
    }
}
