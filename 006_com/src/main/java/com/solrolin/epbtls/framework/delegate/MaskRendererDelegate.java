/*
 * Shows a bound field's value masked in both tables and forms, using a separate text field for
 * each view. On the table path the superclass styles the cell, its opacity, background and border
 * are copied onto the table field, and the field is filled with EpbStringUtil.encrypt of the value
 * under the mask format. The form path fills the form field the same way and honours the editable
 * flag. If that call throws, it falls back to a fixed asterisk string.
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
    private static final String TEXT = "********";
    /**
     * Separate fields keep the table-cell styling, which is rewritten for every cell, apart from
     * the form field's editable and opaque settings.
     */
    private final JTextField tableViewMaskField;
    private final JTextField formViewMaskField;
    private final String boundFieldName;
    private final String maskFormat;
    
    public MaskRendererDelegate(final String boundFieldName, final String maskFormat) {
        this.tableViewMaskField = new JTextField();
        this.formViewMaskField = new JTextField();
        this.boundFieldName = boundFieldName;
        this.maskFormat = maskFormat;
        postInit();
    }
    
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass component serves only as a style source, and the mask field is what gets
        // returned.
        final JComponent rendererComponent = (JComponent) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        tableViewMaskField.setOpaque(rendererComponent.isOpaque());
        tableViewMaskField.setBackground(rendererComponent.getBackground());
        tableViewMaskField.setBorder(rendererComponent.getBorder());
        // Unlike the form path, an exception here is not caught and propagates out of rendering.
        tableViewMaskField.setText((String) EpbStringUtil.encrypt(value, getMaskFormat()));
        return tableViewMaskField;
    }
    
    public Component getFormViewRendererComponent(FormItem clientFormItem, Object value, Format clientFormat, boolean editable) {
        formViewMaskField.setEditable(editable);
        try {
            String smoothValue = (String) EpbStringUtil.encrypt(value, getMaskFormat());
            formViewMaskField.setText(smoothValue);
        } catch (Throwable thrl) {
            formViewMaskField.setText(TEXT);
        }
        return formViewMaskField;
    }
    
    public String getFieldName() {
        return boundFieldName;
    }
    
    public String getMaskFormat() {
        return maskFormat;
    }
    
    private void postInit() {
        tableViewMaskField.setBorder(null);
        formViewMaskField.setOpaque(true);
    }
}
