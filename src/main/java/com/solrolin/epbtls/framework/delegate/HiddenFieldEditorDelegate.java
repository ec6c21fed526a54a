/*
 * Provides table and form editors that let the user type a value into a password field, so it is
 * edited while masked. Each editor-component method records the incoming value and preloads the
 * matching field with it when it is a String, or empties the field otherwise; the table and form
 * views use separate fields. The value getters return the field's current document text and fall
 * back to the recorded value only if that read throws.
 */
package com.solrolin.epbtls.framework.delegate;

import com.bririren.framework.EditorDelegate;
import com.bririren.framework.FormItem;

import java.awt.Component;
import java.text.Format;

import javax.swing.JPasswordField;
import javax.swing.JTable;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HiddenFieldEditorDelegate implements EditorDelegate {

    public Component getTableViewEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column) {
        this.editingValue = value;
        if (editingValue instanceof String) {
            tableViewPasswordField.setText((String) editingValue);
        } else {
            // Non-String values, including null, start the edit with an empty field, so accepting
            // without typing yields an empty string rather than the old value.
            tableViewPasswordField.setText(null);
        }
        return tableViewPasswordField;
    }

    public Component getFormViewEditorComponent(final FormItem formItem, final Format format, final boolean editable) {
        try {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            // Loads the bound property from the form bean by the descriptor's name; any failure is
            // rethrown unchecked.
            this.editingValue = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            if (editingValue instanceof String) {
                formViewPasswordField.setText((String) editingValue);
            } else {
                formViewPasswordField.setText(null);
            }
            return formViewPasswordField;
        } catch (final Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public Object getTableViewEditorValue() {
        try {
            // Reads the full document text, so a String is returned even when the original value
            // had another type.
            return tableViewPasswordField.getDocument().getText(0, tableViewPasswordField.getDocument().getLength());
        } catch (final Throwable t) {
            LOG.error("", t);
            // Returns the value captured when editing began.
            return editingValue;
        }
    }

    public Object getFormViewEditorValue() {
        try {
            return formViewPasswordField.getDocument().getText(0, formViewPasswordField.getDocument().getLength());
        } catch (final Throwable t) {
            LOG.error("", t);
            return editingValue;
        }
    }

    public void cleanup() {
    }

    private void postInit() {
        // No border inside table cells; the form field is made opaque so that its background is
        // painted.
        tableViewPasswordField.setBorder(null);

        formViewPasswordField.setOpaque(true);
    }

    public HiddenFieldEditorDelegate(final String boundFieldName) {
        this.boundFieldName = boundFieldName;
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(HiddenFieldEditorDelegate.class);
    private final JPasswordField tableViewPasswordField = new JPasswordField();
    private final JPasswordField formViewPasswordField = new JPasswordField();
    private final String boundFieldName;
    private Object editingValue;
}
