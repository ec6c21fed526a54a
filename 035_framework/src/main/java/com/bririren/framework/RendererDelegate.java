package com.bririren.framework;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

/**
 * Builds renderers (to be used on table views and forms).
 */
public interface RendererDelegate {

    /**
     * Creates renderer component for table view.
     * 
     * @param table the JTable that is asking the renderer to draw; can be null.
     * @param value the value of the cell to be rendered. It is up to the specific renderer to interpret and draw the value. For example, if value is the string "true", it could be rendered as a string or it could be rendered as a check box that is checked.
     * @param selected true if the cell is to be rendered with the selection highlighted; otherwise false.
     * @param hasFocus if true, render cell appropriately. For example, put a special border on the cell, if the cell can be edited, render in the color used to indicate editing.
     * @param row the row index of the cell being drawn. When drawing the header, the value of row is -1.
     * @param column the column index of the cell being drawn.
     */
    public Component getTableViewRendererComponent(final JTable table, final Object value, final boolean selected, final boolean hasFocus, final int row, final int column);

    /**
     * Creates renderer component for form view.
     * 
     * @param formItem the form item.
     * @param value the value of the cell to be rendered. It is up to the specific renderer to interpret and draw the value. For example, if value is the string "true", it could be rendered as a string or it could be rendered as a check box that is checked.
     * @param format the format to apply.
     * @param ascending true if ascending; otherwise false.
     */
    public Component getFormViewRendererComponent(final FormItem formItem, final Object value, final Format format, final boolean ascending);

    /**
     * @return the field name.
     */
    public String getFieldName();

    /**
     * @return the mask format.
     */
    public String getMaskFormat();
    
    /**
     * Performs cleanup.
     */
    public void cleanup();
}
