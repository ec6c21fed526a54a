/*
 * Edits each cell through an EpbCellEditor built for the given model, forwarding every editing
 * call to it. The delegate's stop and cancel notices are fired again from this editor to its own
 * listeners. A table using this editor is therefore told when editing ends, even though the
 * delegate does the work and holds the editing state.
 */
package com.solrolin.epbdtm.controller;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor of a table that mirrors an EpbTableModel (another view on the same rows, such as
 * frozen columns): it edits like the model's own editor, but its listeners see this editor as the
 * source of the events.
 */
public class MirrorTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the editing row, column and original value that the getters below expose.
     */
    private final EpbCellEditor delegate;

    public MirrorTableCellEditor(EpbTableModel epbTableModel) {
        this.delegate = new EpbCellEditor(epbTableModel);
        // Registered once. Each stop or cancel in the delegate reaches this editor's listeners
        // through AbstractCellEditor's fire methods.
        this.delegate.addCellEditorListener(new CellEditorListener() {

            @Override
            public void editingStopped(ChangeEvent e) {
                fireEditingStopped();
            }

            @Override
            public void editingCanceled(ChangeEvent e) {
                fireEditingCanceled();
            }
        });
    }

    public EpbTableModel getEpbTableModel() {
        return delegate.getEpbTableModel();
    }

    public String getEditingColumnName() {
        return delegate.getEditingColumnName();
    }

    public int getEditingRow() {
        return delegate.getEditingRow();
    }

    public int getEditingColumn() {
        return delegate.getEditingColumn();
    }

    public Object getOriginalValue() {
        return delegate.getOriginalValue();
    }

    @Override
    public Object getCellEditorValue() {
        return delegate.getCellEditorValue();
    }

    @Override
    public boolean isCellEditable(EventObject event) {
        return delegate.isCellEditable(event);
    }

    @Override
    public boolean stopCellEditing() {
        // The result is the delegate's. Its stop notice then reaches this editor's listeners
        // through the relay above.
        return delegate.stopCellEditing();
    }

    @Override
    public void cancelCellEditing() {
        delegate.cancelCellEditing();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        return delegate.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
}
