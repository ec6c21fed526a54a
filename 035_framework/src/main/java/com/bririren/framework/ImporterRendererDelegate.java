/*
 * Wraps another RendererDelegate and forwards both table-view and form-view component requests to
 * it unchanged. It reports no field name or mask format of its own and does no cleanup. The
 * wrapped delegate is fixed at construction.
 */
package com.bririren.framework;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

class ImporterRendererDelegate implements RendererDelegate {
    
    private final RendererDelegate embeddedRendererDelegate;
    
    @Override
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        
        return embeddedRendererDelegate.getTableViewRendererComponent(table, value, isSelected, hasFocus, row, column);
    }

    @Override
    public Component getFormViewRendererComponent(FormItem clientFormItem, Object value, Format clientFormat, boolean editable) {
        
        return embeddedRendererDelegate.getFormViewRendererComponent(clientFormItem, value, clientFormat, editable);
    }
    
    @Override 
    public String getFieldName() {
        
        // Returns null rather than asking the wrapped delegate, so callers never get a field name
        // through this wrapper.
        return null;
    }
    
    @Override
    public String getMaskFormat() {
        
        return null;
    }

    /**
     * Empty: the wrapped delegate's cleanup is not called from here.
     */
    @Override
    public void cleanup() {
        
    }
    
    public ImporterRendererDelegate(final RendererDelegate embeddedRendererDelegate) {
        
        this.embeddedRendererDelegate = embeddedRendererDelegate;
    }        
}
