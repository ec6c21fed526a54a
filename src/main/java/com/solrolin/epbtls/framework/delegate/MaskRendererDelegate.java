/*
 * Renderer that hides a field's value behind masked text. Both the table path and the form path
 * put the result of EpbStringUtil.encrypt(value, mask format) into a text field kept separately
 * for each view, instead of returning the superclass component. In the table path the superclass
 * is still called so that its opacity, background and border, which follow selection and focus,
 * can be copied onto the table field. The form path sets editability and falls back to a fixed
 * string of asterisks if masking throws. The field name and mask format are fixed by the
 * constructor.
 */
package com.solrolin.epbtls.framework.delegate;

import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.Concealable;
import com.bririren.framework.FormItem;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.TableViewTableCellRenderer;

import java.awt.Component;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MaskRendererDelegate extends TableViewTableCellRenderer implements RendererDelegate, Concealable {

    private static final Log LOG = LogFactory.getLog(MaskRendererDelegate.class);
    /**
     * Fallback text, used only by the form view when masking fails.
     */
    private static final String TEXT = "********";
    /**
     * Separate fields for the table and the form keep each view's text, border and editable flag
     * from affecting the other.
     */
    private final JTextField tableViewMaskField = new JTextField();
    private final JTextField formViewMaskField = new JTextField();
    private final String boundFieldName;
    private final String maskFormat;

    public MaskRendererDelegate(String boundFieldName, String maskFormat) {
        this.boundFieldName = boundFieldName;
        this.maskFormat = maskFormat;
        postInit();
    }

    @Override
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass runs only for its styling; the component it returns is read but not
        // returned.
        JComponent rendererComponent = (JComponent) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        tableViewMaskField.setOpaque(rendererComponent.isOpaque());
        tableViewMaskField.setBackground(rendererComponent.getBackground());
        tableViewMaskField.setBorder(rendererComponent.getBorder());
        // Unlike the form path, any exception here, including a failed String cast, is not caught
        // and reaches the table.
        tableViewMaskField.setText((String) EpbStringUtil.encrypt(value, getMaskFormat()));

        return tableViewMaskField;
    }

    @Override
    public Component getFormViewRendererComponent(FormItem clientFormItem, Object value, Format clientFormat, boolean editable) {
        formViewMaskField.setEditable(editable);
        try {
            String smoothValue = (String) EpbStringUtil.encrypt(value, this.getMaskFormat());
            formViewMaskField.setText(smoothValue);
        } catch (Throwable thrl) {
            formViewMaskField.setText(TEXT);
        }

        return formViewMaskField;
    }

    @Override
    public Object getTransfomValue(Object rowObject, Object value) {
        return value;
    }

    @Override
    public String getFieldName() {
        return boundFieldName;
    }

    @Override
    public String getMaskFormat() {
        return maskFormat;
    }

    private void postInit() {
        // The table field starts with no border and the form field starts opaque; each table
        // render then overwrites the table field's border and opacity.
        tableViewMaskField.setBorder(null);
        formViewMaskField.setOpaque(true);
    }

    /**
     * Holds nothing that needs releasing.
     */
    public void cleanup() {
    }
}
