/*
 * Table cell renderer that shows negative numbers in accounting style. The superclass formats the
 * cell first. A negative Number then has its minus signs removed from the rendered text, is
 * wrapped in parentheses and gets the attention foreground, while a zero or positive Number gets
 * black text. The form view, the transform and the mask format all pass through unchanged, so only
 * the table path alters what is drawn.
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

public class AccountingSignRendererDelegate
        extends TableViewTableCellRenderer
        implements RendererDelegate {

    private static final Log LOG = LogFactory.getLog(PasswordRendererDelegate.class);
    private static final String LEFT_BRACKET = "(";
    private static final String RIGHT_BRACKET = ")";
    private static final String NEGATIVE_SIGN = "-";
    private static final String EMPTY_STRING = "";
    private final String boundFieldName;
    private final Color attentionForeground = new Color(237, 28, 36);
    private final Color normalForeground = Color.BLACK;

    public AccountingSignRendererDelegate(String boundFieldName) {
        this.boundFieldName = boundFieldName;
        postInit();
    }

    @Override
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass fills this component's text from the value, and the sign handling below
        // edits that formatted text, so this call must come first; if the superclass renders -12
        // as "-12", the text becomes "(12)".
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        //  negative numbers are shown in brackets without the minus sign, in the attention colour
        if (value instanceof Number) {
            if (((Number) value).doubleValue() < 0) {
                // replace strips every minus sign in the formatted text, not only a leading one.
                setText(LEFT_BRACKET + getText().replace(NEGATIVE_SIGN, EMPTY_STRING) + RIGHT_BRACKET);
                setForeground(attentionForeground);
            } else {
                // The same component is returned for every cell, so the colour must be reset here
                // or a negative cell's colour would carry over to the next positive one.
                setForeground(normalForeground);
            }
        }
        return this;
    }

    @Override
    public Component getFormViewRendererComponent(FormItem clientFormItem, Object value, Format clientFormat, boolean editable) {
        // The form view returns this component without applying the given value or format to it.
        return this;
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
    }

    /**
     * Holds nothing that needs releasing.
     */
    public void cleanup() {
    }
}
