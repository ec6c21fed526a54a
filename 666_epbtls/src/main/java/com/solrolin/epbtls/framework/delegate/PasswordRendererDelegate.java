/*
 * Renders a password cell or form field as a password field that always holds the same
 * eight-character mask, so the stored value is never displayed. In the table view it first asks
 * the inherited table renderer to build its component for the cell, only to copy that component's
 * opacity, background and border onto the password field, so selection and focus look like other
 * cells. The form view returns a second, separate password field whose editable state follows the
 * flag passed in.
 */
package com.solrolin.epbtls.framework.delegate;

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

public class PasswordRendererDelegate extends TableViewTableCellRenderer implements RendererDelegate {

    public Component getTableViewRendererComponent(
            final JTable table,
            final Object value,
            final boolean isSelected,
            final boolean hasFocus,
            final int row,
            final int column) {
        // delegating the rendering effects of TableCellRenderer
        final JComponent rendererComponent = (JComponent) super.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);
        tableViewPasswordField.setOpaque(rendererComponent.isOpaque());
        tableViewPasswordField.setBackground(rendererComponent.getBackground());
        tableViewPasswordField.setBorder(rendererComponent.getBorder());
        // The value argument is never put into the field; only the styling changes from cell to
        // cell.
        return tableViewPasswordField;
    }

    public Component getFormViewRendererComponent(final FormItem clientFormItem, final Format clientFormat, final boolean editable) {
        formViewPasswordField.setEditable(editable);
        return formViewPasswordField;
    }

    private void postInit() {
        tableViewPasswordField.setBorder(null);

        formViewPasswordField.setOpaque(true);
    }

    public PasswordRendererDelegate(final String boundFieldName) {
        this.boundFieldName = boundFieldName;
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(PasswordRendererDelegate.class);
    /**
     * The fixed mask shown for every value, including null or empty ones.
     */
    private static final String TEXT = "********";
    private final JPasswordField tableViewPasswordField = new JPasswordField(TEXT);
    private final JPasswordField formViewPasswordField = new JPasswordField(TEXT);
    private final String boundFieldName;
}
