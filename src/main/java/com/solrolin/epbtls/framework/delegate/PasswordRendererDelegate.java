/*
 * Renderer for password fields that never shows the value. Both paths return a JPasswordField
 * preloaded with the same fixed placeholder, so every cell and form item shows the same echo
 * whatever the data. The table path calls the superclass only to copy its opacity, background and
 * border onto the table field. The form path only toggles editability. The transform is the
 * identity and there is no mask format.
 */
package com.solrolin.epbtls.framework.delegate;

import com.bririren.framework.Concealable;
import com.bririren.framework.FormItem;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.TableViewTableCellRenderer;

import java.awt.Component;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.JTable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PasswordRendererDelegate
        extends TableViewTableCellRenderer
        implements RendererDelegate, Concealable {

    private static final Log LOG = LogFactory.getLog(PasswordRendererDelegate.class);
    /**
     * Placeholder content for both fields; the real value is never written into them.
     */
    private static final String TEXT = "********";
    private final JPasswordField tableViewPasswordField = new JPasswordField(TEXT);
    private final JPasswordField formViewPasswordField = new JPasswordField(TEXT);
    private final String boundFieldName;

    public PasswordRendererDelegate(String boundFieldName) {
        this.boundFieldName = boundFieldName;
        postInit();
    }

    @Override
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The value is passed to the superclass for styling only, and the returned field keeps its
        // placeholder text.
        JComponent rendererComponent = (JComponent) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        tableViewPasswordField.setOpaque(rendererComponent.isOpaque());
        tableViewPasswordField.setBackground(rendererComponent.getBackground());
        tableViewPasswordField.setBorder(rendererComponent.getBorder());
        return tableViewPasswordField;
    }

    @Override
    public Component getFormViewRendererComponent(FormItem clientFormItem, Object value, Format clientFormat, boolean editable) {
        // The value is ignored; only editability follows the caller.
        formViewPasswordField.setEditable(editable);
        return formViewPasswordField;
    }

    @Override
    public Object getTransfomValue(Object rowObject, Object value) {
        return value;
    }

    @Override
    public String getFieldName() {
        return this.boundFieldName;
    }

    @Override
    public String getMaskFormat() {
        return null;
    }

    private void postInit() {
        // The table field's border and opacity are overwritten on every table render, while the
        // form field keeps this opaque setting.
        tableViewPasswordField.setBorder(null);
        formViewPasswordField.setOpaque(true);
    }

    /**
     * Holds nothing that needs releasing.
     */
    public void cleanup() {
    }
}
