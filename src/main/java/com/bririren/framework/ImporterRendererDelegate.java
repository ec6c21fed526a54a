/*
 * RendererDelegate that forwards table and form rendering to a wrapped delegate, while itself
 * returning values untransformed and reporting no field name or mask format.
 */
package com.bririren.framework;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

class ImporterRendererDelegate implements RendererDelegate {
    
    @Override
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return embeddedRendererDelegate.getTableViewRendererComponent(table, value, isSelected, hasFocus, row, column);
    }

    @Override
    public Component getFormViewRendererComponent(FormItem clientFormItem, Object value, Format clientFormat, boolean editable) {
        return embeddedRendererDelegate.getFormViewRendererComponent(clientFormItem, value, clientFormat, editable);
    }

    /**
     * The value passes through as is; the wrapped delegate's transform is not consulted.
     */
    @Override
    public Object getTransfomValue(Object rowObject, Object value) {
        return value;
    }

    /**
     * Null here regardless of the wrapped delegate's field name or mask format.
     */
    @Override
    public String getFieldName() {
        return null;
    }

    @Override
    public String getMaskFormat() {
        return null;
    }

    @Override
    public void cleanup() {
        //do nothing
    }

    public ImporterRendererDelegate(RendererDelegate embeddedRendererDelegate) {
        this.embeddedRendererDelegate = embeddedRendererDelegate;
    }
    
    private final RendererDelegate embeddedRendererDelegate;
    
}
