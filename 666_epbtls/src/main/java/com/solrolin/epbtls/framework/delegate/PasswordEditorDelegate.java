/*
 * Provides a table and form editor for a password property that shows a single button instead of a
 * text field. Either editor-component method loads the current value into editorValue and resets
 * the button caption. Clicking the button runs actionPerformed, which opens PasswordView's modal
 * dialog and, unless it is cancelled, replaces editorValue with the dialog's result and changes
 * the caption to a confirmation message. Both value getters hand back editorValue, so the
 * framework reads whatever the last dialog produced.
 */
package com.solrolin.epbtls.framework.delegate;

import com.bririren.framework.BundleControl;
import com.bririren.framework.EditorDelegate;
import com.bririren.framework.FormItem;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.Format;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JTable;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PasswordEditorDelegate extends AbstractAction implements EditorDelegate {

    @Override
    public void actionPerformed(final ActionEvent evt) {
        // Blocks until the modal dialog closes; the current value is passed as the old password,
        // so it has to be a String or null for this cast.
        final String newPassword = PasswordView.showPasswordDialog((String) getValue(NAME), (String) editorValue);
        if (newPassword == null) {
            return; // do nothing for cancel
        }
        this.editorValue = newPassword;
        // The new caption is the visible sign that a change is pending; editorValue now holds what
        // getEncodedPassword returned inside the dialog.
        putValue(NAME, bundle.getString("MESSAGE_PASSWORD_UPDATED"));
    }

    public Component getTableViewEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column) {
        editorValue = value;
        // SHORT_DESCRIPTION keeps the reset-password caption set in postInit, so each new edit
        // starts with that caption rather than the previous confirmation message.
        putValue(NAME, getValue(SHORT_DESCRIPTION));
        return button;
    }

    public Component getFormViewEditorComponent(final FormItem formItem, final Format format, final boolean editable) {
        try {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            // Reads the bound property from the form's bean by the descriptor's name; any failure
            // is rethrown unchecked.
            editorValue = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            putValue(NAME, getValue(SHORT_DESCRIPTION));
            return button;
        } catch (final Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public Object getTableViewEditorValue() {
        return editorValue;
    }

    public Object getFormViewEditorValue() {
        return editorValue;
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_RESET_PASSWORD"));
        // Copies the caption into SHORT_DESCRIPTION so it can be restored after actionPerformed
        // overwrites NAME.
        putValue(SHORT_DESCRIPTION, getValue(NAME));

        button.setBorder(null);
        button.setOpaque(true);
        button.setFocusPainted(false);
        button.setFont(button.getFont().deriveFont(Font.BOLD));
        // Attaching this action makes a click call actionPerformed and lets the button take its
        // caption from NAME.
        button.setAction(this);
    }

    public PasswordEditorDelegate(final String boundFieldName) {
        this.boundFieldName = boundFieldName;
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(PasswordEditorDelegate.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final JButton button = new JButton();
    private final String boundFieldName;
    private Object editorValue;
}
