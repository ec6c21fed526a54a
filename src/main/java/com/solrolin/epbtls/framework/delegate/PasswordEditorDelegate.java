/*
 * Edits a password field through a button whose action opens a password dialog. Each
 * editor-component getter first loads the current value into editorValue, either from the table
 * cell or from the form's values bean by property name. It then restores the button label from the
 * stored short description. Pressing the button passes editorValue to
 * PasswordView.showPasswordDialog, and a non-null result replaces editorValue and relabels the
 * button. Both value getters then return that result.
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
    
    private static final Log LOG = LogFactory.getLog(PasswordEditorDelegate.class);
    private final ResourceBundle bundle;
    private final JButton button;
    private final String boundFieldName;
    private static final String FIELD_NAME_ECUSER_PWD = "ecuserPwd";
    private static final int MIN_LENGTH_VALUE = 8;
    /**
     * State shared by the component getters, actionPerformed and the value getters, holding the
     * last loaded or entered password.
     */
    private Object editorValue;
    
    public PasswordEditorDelegate(final String boundFieldName) {
        this.bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        this.button = new JButton();
        this.boundFieldName = boundFieldName;
        postInit();
    }

    // only the ecuserPwd field enforces a minimum password length
    public void actionPerformed(ActionEvent e) {
        int minFieldValueLength;
        if (FIELD_NAME_ECUSER_PWD.equals(boundFieldName)) {
            minFieldValueLength = MIN_LENGTH_VALUE;
        } else {
            // -1 is passed when no minimum length applies, while ecuserPwd gets 8.
            minFieldValueLength = -1;
        }
        String newPassword = PasswordView.showPasswordDialog((String) getValue(AbstractAction.NAME), (String) editorValue, minFieldValueLength);
        // A null result leaves both editorValue and the button label unchanged.
        if (newPassword == null) {
            return;
        }
        editorValue = newPassword;
        putValue(NAME, bundle.getString("MESSAGE_PASSWORD_UPDATED"));
    }
    
    public Component getTableViewEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        editorValue = value;
        // The short description holds the initial reset-password label, so this undoes an
        // "updated" label left by an earlier edit.
        putValue(AbstractAction.NAME, getValue(AbstractAction.SHORT_DESCRIPTION));
        return (Component)button;
    }
    
    public Component getFormViewEditorComponent(FormItem formItem, Format format, boolean editable) {
        try {
            String fieldName = formItem.getPropertyDescriptor().getName();
            editorValue = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            putValue(AbstractAction.NAME, getValue(AbstractAction.SHORT_DESCRIPTION));
            return (Component)button;
        } catch (Throwable throwable) {
            // Checked reflection failures from PropertyUtils are rethrown unchecked, because the
            // method declares no exceptions.
            throw new RuntimeException(throwable);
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
        // SHORT_DESCRIPTION keeps a copy of the initial label so the component getters can restore
        // it.
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        button.setBorder(null);
        button.setOpaque(true);
        button.setFocusPainted(false);
        button.setFont(button.getFont().deriveFont(Font.BOLD));
        // Binding the action makes the button show NAME and call actionPerformed when clicked.
        button.setAction(this);
    }
}
