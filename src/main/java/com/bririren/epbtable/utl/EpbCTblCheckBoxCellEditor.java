/*
 * Swing cell editor that shows a centred check box for null, Boolean and 'Y'/'N' character cells.
 * For other values it reuses the cell's renderer component, which leaves the value unedited.
 * `getTableCellEditorComponent` stores the incoming value and the chosen component in fields.
 * `getCellEditorValue` reads those fields back, so the two calls must run in that order for each
 * edit. A click on the check box ends editing straight away.
 */
package com.bririren.epbtable.utl;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbCTblCheckBoxCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    @Override
    public Object getCellEditorValue() {
        return editorComponent instanceof JCheckBox
                ? ((JCheckBox) editorComponent).isSelected()
                : originalValue;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        originalValue = value;

        TableCellRenderer renderer = table.getCellRenderer(row, column);
        // The renderer is asked for a selected, unfocused cell, so the editor picks up the
        // selection background.
        Component rendererComponent = renderer.getTableCellRendererComponent(table, value, true, false, row, column);

        JCheckBox checkBox = new JCheckBox();
        checkBox.setRequestFocusEnabled(false);
        checkBox.setFocusable(false);
        checkBox.setOpaque(false);
        checkBox.setHorizontalAlignment(JCheckBox.CENTER);
        // Each toggle fires `actionPerformed`, which commits the edit, so a single click both
        // changes and saves the value.
        checkBox.addActionListener(this);
        
        checkBox.setBackground(rendererComponent.getBackground());
        checkBox.setOpaque(rendererComponent.isOpaque());
        // The renderer's component must be a `JComponent`, or this cast fails.
        checkBox.setBorder(((JComponent) rendererComponent).getBorder());        

        // A null cell shows unticked. If editing then stops, `getCellEditorValue` returns
        // `Boolean.FALSE` in place of the null.
        if (value == null) {
            checkBox.setSelected(false);
            editorComponent = checkBox;
            return editorComponent;
        }

        if (value instanceof Boolean) {
            checkBox.setSelected((Boolean) value);
            editorComponent = checkBox;
            return editorComponent;
        }

        // Only 'Y' and 'N' map to a check box. For example, 'X' drops through to the
        // renderer-component branch below and stays unchanged.
        if (value instanceof Character) {
            if (Character.class.cast(value) == YES) {
                checkBox.setSelected(true);
                editorComponent = checkBox;
                return editorComponent;
            } else if (Character.class.cast(value) == NO) {
                checkBox.setSelected(false);
                editorComponent = checkBox;
                return editorComponent;
            } 
        }

        // No check box is shown here, so no action event arrives and nothing calls
        // `stopCellEditing` from this class.
        editorComponent = rendererComponent;
        return editorComponent;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        stopCellEditing();
    }

    private static final Log LOG = LogFactory.getLog(EpbCTblCheckBoxCellEditor.class);
    private static final char YES = 'Y';
    private static final char NO = 'N';

    /**
     * Set on each `getTableCellEditorComponent` call and read by `getCellEditorValue`; it holds
     * the state of the current edit.
     */
    private Component editorComponent;
    private Object originalValue;

}
