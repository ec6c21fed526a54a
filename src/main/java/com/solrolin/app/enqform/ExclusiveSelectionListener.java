/*
 * Ties two list selection models together so that at most one of them holds a selection. One
 * instance is registered on both models; it tells them apart by the event source and clears the
 * model that did not fire.
 */
package com.solrolin.app.enqform;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Keeps one selection across two tables: selecting a row in one clears the selection of the
 * other, so only one criteria row is current at a time.
 */
class ExclusiveSelectionListener implements ListSelectionListener {

    private final ListSelectionModel firstSelectionModel;
    private final ListSelectionModel secondSelectionModel;

    ExclusiveSelectionListener(final ListSelectionModel firstSelectionModel, final ListSelectionModel secondSelectionModel) {
        this.firstSelectionModel = firstSelectionModel;
        this.secondSelectionModel = secondSelectionModel;
    }

    @Override
    public void valueChanged(final ListSelectionEvent e) {
        // Intermediate events during a drag are skipped, so the other table is cleared once per
        // finished change.
        if (e.getValueIsAdjusting()) {
            return;
        }
        final Object source = e.getSource();
        // The empty check stops a loop: clearing the other model fires an event whose source is
        // now empty, and without this check that event would clear the first model too, leaving
        // both tables unselected.
        if (source == firstSelectionModel && !firstSelectionModel.isSelectionEmpty()) {
            secondSelectionModel.clearSelection();
        } else if (source == secondSelectionModel && !secondSelectionModel.isSelectionEmpty()) {
            firstSelectionModel.clearSelection();
        }
    }
}
