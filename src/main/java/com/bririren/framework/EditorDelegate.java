/*
 * Declares one component getter and one value getter for JTable cells, and the same pair for form
 * items, so the edited value is read separately from the component that shows it.
 */
package com.bririren.framework;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

/**
 * Supplies the editing component and value of one field, in table and in form style.
 */
public interface EditorDelegate {

    public Component getTableViewEditorComponent(JTable table, Object value, boolean isSelected, int row, int column);

    public Object getTableViewEditorValue();

    public Component getFormViewEditorComponent(FormItem formItem, Format format, boolean focused);

    public Object getFormViewEditorValue();

    public void cleanup();
}
