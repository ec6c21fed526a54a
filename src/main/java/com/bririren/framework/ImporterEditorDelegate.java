/*
 * An editor delegate that forwards every table and form editor call unchanged to a wrapped
 * delegate and returns its components and values as they are. Its cleanup does nothing, so
 * wrapping a delegate here never releases it; the wrapped delegate still has to be cleaned up by
 * its owner.
 */
package com.bririren.framework;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

/**
 * Passes editing of a field of the importer's conversion block to the delegate of the block the
 * importer was opened for; the delegate belongs to that block, so it is not cleaned up here.
 */
class ImporterEditorDelegate implements EditorDelegate {

    /**
     * Set once and never replaced; a null here makes every forwarded call fail.
     */
    private final EditorDelegate embeddedEditorDelegate;

    ImporterEditorDelegate(EditorDelegate embeddedEditorDelegate) {
        this.embeddedEditorDelegate = embeddedEditorDelegate;
    }

    @Override
    public Component getTableViewEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        return embeddedEditorDelegate.getTableViewEditorComponent(table, value, isSelected, row, column);
    }

    @Override
    public Object getTableViewEditorValue() {
        return embeddedEditorDelegate.getTableViewEditorValue();
    }

    @Override
    public Component getFormViewEditorComponent(FormItem formItem, Format format, boolean focused) {
        return embeddedEditorDelegate.getFormViewEditorComponent(formItem, format, focused);
    }

    @Override
    public Object getFormViewEditorValue() {
        return embeddedEditorDelegate.getFormViewEditorValue();
    }

    @Override
    public void cleanup() {
        // the embedded delegate belongs to the importing block
    }
}
