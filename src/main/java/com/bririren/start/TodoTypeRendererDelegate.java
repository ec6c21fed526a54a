/*
 * Shows a to-do's type code as an icon and a localized label in a table cell.
 * getTableViewRendererComponent lets the base renderer style the cell, then maps the Character
 * value 'T', 'N' or 'D' to its icon and bundle string. The form view methods return this delegate
 * unchanged, and getTransfomValue passes the value through. Labels and icons are loaded once per
 * instance, when it is built.
 */
package com.bririren.start;

import com.bririren.framework.BundleControl;
import com.bririren.framework.FormItem;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.TableViewTableCellRenderer;

import java.awt.Component;
import java.text.Format;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;

class TodoTypeRendererDelegate extends TableViewTableCellRenderer implements RendererDelegate {
    
    /**
     * Gets the table view renderer component, showing the todo type
     * @param table
     * @param value
     * @param isSelected
     * @param hasFocus
     * @param row
     * @param column
     * @return
     */
    @Override
    public Component getTableViewRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        // Lets the base renderer apply its selection and focus colours first. This method then
        // only changes the icon, the text and the alignment.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The cast needs a Character or null. Any other type throws ClassCastException. A null
        // value fails every equals check below and falls to the last branch.
        final Character todoType = (Character) value;
        if (TODO_TYPE_TASK.equals(todoType)) {
            setIcon(iconTask);
            setText(stringTask);
        } else if (TODO_TYPE_NODE.equals(todoType)) {
            setIcon(iconNode);
            setText(stringNode);
        } else if (TODO_TYPE_DOCUMENT.equals(todoType)) {
            setIcon(iconDocument);
            setText(stringDocument);
        } else {
            // An unknown or null code shows no icon and keeps whatever text the base call left.
            setIcon(null);
        }
        
        // Alignment is set on every call because this one component is returned for every cell.
        setHorizontalAlignment(SwingConstants.LEADING);
        return this;
    }
    
    /**
     * Gets the form view renderer component
     * @param clientFormItem
     * @param clientFormat
     * @param editable
     * @return
     */
    public Component getFormViewRendererComponent(final FormItem clientFormItem, final Format clientFormat, final boolean editable) {
        return this;
    }
    
    @Override
    public Component getFormViewRendererComponent(final FormItem clientFormItem, final Object value, final Format clientFormat, final boolean focused) {
        return this;
    }
    
    @Override
    public Object getTransfomValue(final Object rowObject, final Object value) {
        // Ignores rowObject and returns the value as is, so the renderer sees the raw type code.
        return value;
    }
    
    @Override
    public String getFieldName() {
        return "todoType";
    }
    
    @Override
    public String getMaskFormat() {
        return null;
    }
    
    @Override
    public void cleanup() {
    }
    //-----------------------------------------------------------------------------------
    private static final Character TODO_TYPE_TASK = 'T';
    private static final Character TODO_TYPE_NODE = 'N';
    private static final Character TODO_TYPE_DOCUMENT = 'D';
    //-----------------------------------------------------------------------------------
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    /**
     * getString throws MissingResourceException for an absent key, so a missing label makes
     * construction fail.
     */
    private final String stringTask = bundle.getString("STRING_TASK");
    private final String stringNode = bundle.getString("STRING_NODE");
    private final String stringDocument = bundle.getString("STRING_DOCUMENT");
    /**
     * getResource returns null for a missing image, and ImageIcon then throws a
     * NullPointerException during construction.
     */
    private final Icon iconTask = new ImageIcon(getClass().getResource("/com/bririren/start/resource/task16.png"));
    private final Icon iconNode = new ImageIcon(getClass().getResource("/com/bririren/start/resource/node16.png"));
    private final Icon iconDocument = new ImageIcon(getClass().getResource("/com/bririren/start/resource/document16.png"));
    //-----------------------------------------------------------------------------------
    
}
