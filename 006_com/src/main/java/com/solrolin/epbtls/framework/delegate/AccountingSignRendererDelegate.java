/*
 * Renders numeric table cells in accounting style. The superclass first formats and styles the
 * cell. Negative values then lose their minus signs, are wrapped in brackets and take the
 * attention colour, while non-negative numbers go back to black. The form-view path returns the
 * same component without applying the value to it.
 */
package com.solrolin.epbtls.framework.delegate;

import com.bririren.framework.FormItem;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.TableViewTableCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AccountingSignRendererDelegate extends TableViewTableCellRenderer implements RendererDelegate {
    
    private static final Log LOG = LogFactory.getLog(PasswordRendererDelegate.class);
    private static final String LEFT_BRACKET = "(";
    private static final String RIGHT_BRACKET = ")";
    private static final String NEGATIVE_SIGN = "-";
    private static final String EMPTY_STRING = "";
    private final String boundFieldName;
    private final Color attentionForeground = new Color(237, 28, 36);
    private final Color normalForeground = Color.BLACK;
    
    public AccountingSignRendererDelegate(final String boundFieldName) {
        this.boundFieldName = boundFieldName;
        postInit();
    }
    
    // negative numbers are shown in brackets without the minus sign
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass call sets the text and colours first, and the bracket step below rewrites
        // that text, so it must run before the check.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value instanceof Number) {
            // longValue truncates, so -0.5 becomes 0 and stays unbracketed, while a cell the
            // superclass shows as "-3" becomes "(3)".
            if (((Number) value).longValue()<0) {
                setText(LEFT_BRACKET + getText().replace(NEGATIVE_SIGN, EMPTY_STRING) + RIGHT_BRACKET);
                setForeground(attentionForeground);
            } else {
                // One component is reused for every cell, so without this reset a number after a
                // negative cell would keep the attention colour.
                setForeground(normalForeground);
            }
        }
        return this;
    }
    
    public Component getFormViewRendererComponent(FormItem clientFormItem, Object value, Format clientFormat, boolean editable) {
        return this;
    }
    
    public String getFieldName() {
        return boundFieldName;
    }
    
    public String getMaskFormat() {
        return null;
    }
    
    private void postInit() {
    }
}
