package com.bririren.framework;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

/**
 * This interface provides the function slots for rendering a field's value,
 * either in a table view or in a form view.
 **/
public interface RendererDelegate {

    /**
     * Returns a proper component with the given value for table view.
     * @param table
     * @param value
     * @param isSelected
     * @param hasFocus
     * @param rowIndex
     * @param columnIndex
     * @return An instance of Component.
     */
    Component getTableViewRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int rowIndex,
            int columnIndex);

    /**
     * Returns a proper component with the given value for form view.
     * @param formItem
     * @param value
     * @param effectiveFormat
     * @param focused
     * @return An instance of Component.
     */
    Component getFormViewRendererComponent(
            FormItem formItem,
            Object value,
            Format effectiveFormat,
            boolean focused);

    /**
     * @return field name.
     */
    String getFieldName();

    /**
     * Returns the string format.
     * @return string format.
     * @see #getTransfomValue(java.lang.Object, java.lang.Object)
     */
    String getMaskFormat();

    /**
     * @param value value.
     * @param oldValue old value.
     * @return The value.
     */
    Object getTransfomValue(Object value, Object oldValue);

    /**
     * Do whatever you want to do when delegate object's owner being disposed.
     */
    void cleanup();
}
