/*
 * Shows the fixed masked text instead of the real value, in both table cells and forms. The table
 * renderer first lets the superclass style the cell as usual. It then copies the opacity,
 * background and border onto one shared password field, so selection colouring still shows. The
 * form renderer hands back a second shared field and only updates whether it can be edited.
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

/**
 * Just render a plain text "********" in table view and form view
 */
public class PasswordRendererDelegate extends TableViewTableCellRenderer implements RendererDelegate, Concealable {

    private static final Log LOG = LogFactory.getLog(PasswordRendererDelegate.class);
    private static final String TEXT = "********";
    /**
     * One field per view is created with the delegate and reused for every cell or form call; the
     * value passed in is never put into it.
     */
    private final JPasswordField tableViewPasswordField = new JPasswordField(TEXT);
    private final JPasswordField formViewPasswordField = new JPasswordField(TEXT);
    private final String boundFieldName;

    @Override
    public Component getTableViewRendererComponent(JTable table, Object valueObject, boolean selected, boolean focused, int row, int column) {
        // The superclass component is built only to borrow its selection-dependent look; it is
        // never returned.
        JComponent rendererComponent = (JComponent) super.getTableCellRendererComponent(table, valueObject, selected, focused, row, column);
        tableViewPasswordField.setOpaque(rendererComponent.isOpaque());
        tableViewPasswordField.setBackground(rendererComponent.getBackground());
        tableViewPasswordField.setBorder(rendererComponent.getBorder());
        return tableViewPasswordField;
    }

    @Override
    public Component getFormViewRendererComponent(FormItem clientFormItem, Format clientFormat, boolean editable) {
        // The editable flag is reapplied on each call because the same field instance is returned
        // every time.
        formViewPasswordField.setEditable(editable);
        return formViewPasswordField;
    }

    private void postInit() {
        // The table field starts borderless, but each table render then replaces the border with
        // the one from the default cell component.
        tableViewPasswordField.setBorder(null);
        formViewPasswordField.setOpaque(true);
    }

    public PasswordRendererDelegate(String boundFieldName) {
        this.boundFieldName = boundFieldName;
        postInit();
    }
}
