package com.bririren.framework;

import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * TableViewBuilder is the factory to build TableView.
 */
public class TableViewBuilder {

    /**
     * Build a TableView.
     * @param tableModel tableModel.
     * @param tableColumnModel tableColumnModel.
     * @param listSelectionModel listSelectionModel.
     * @param rowSorter rowSorter.
     * @return TableView.
     */
    public synchronized static View buildTableView(TableModel tableModel, TableColumnModel tableColumnModel, ListSelectionModel listSelectionModel, RowSorter rowSorter) {
        // The supplied models are used as given; null column and selection models get defaults
        // inside TableView.
        return new TableView(tableModel, tableColumnModel, listSelectionModel, rowSorter);
    }

    /**
     * Set TableView Auto Resize Mode. Simply delegates to TableView.
     * @param tableView tableView.
     * @param mode mode.
     */
    public synchronized static void setAutoResizeMode(View tableView, int mode) {
        // Any view that is not a TableView is ignored without error.
        if (!(tableView instanceof TableView)) {
            return;
        }
        ((TableView) tableView).setAutoResizeMode(mode);
    }
}
