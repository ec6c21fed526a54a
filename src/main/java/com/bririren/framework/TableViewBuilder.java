package com.bririren.framework;

import javax.swing.Action;
import javax.swing.KeyStroke;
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

    /**
     * Binds the key stroke to the action on the table of the TableView.
     * @param tableView tableView.
     * @param condition one of the JComponent.WHEN_ focus conditions.
     * @param keyStroke keyStroke.
     * @param actionMapKey actionMapKey.
     * @param action action.
     */
    public synchronized static void registerHotKey(View tableView, int condition, KeyStroke keyStroke, Object actionMapKey, Action action) {
        if (!(tableView instanceof TableView)) {
            return;
        }
        ((TableView) tableView).registerHotKey(condition, keyStroke, actionMapKey, action);
    }

    /**
     * An action selecting the previous row of the TableView, for use outside the table.
     * @param tableView tableView.
     * @return the action, or null when the view is not a TableView.
     */
    public synchronized static Action createSelectPreviousRowForwardAction(View tableView) {
        return tableView instanceof TableView ? ((TableView) tableView).createSelectRowForwardAction(false) : null;
    }

    /**
     * An action selecting the next row of the TableView, for use outside the table.
     * @param tableView tableView.
     * @return the action, or null when the view is not a TableView.
     */
    public synchronized static Action createSelectNextRowForwardAction(View tableView) {
        return tableView instanceof TableView ? ((TableView) tableView).createSelectRowForwardAction(true) : null;
    }

    /**
     * Selects a cell of the TableView. Simply delegates to JTable.changeSelection.
     * @param tableView tableView.
     * @param rowIndex rowIndex.
     * @param columnIndex columnIndex.
     * @param toggle toggle.
     * @param extend extend.
     */
    public synchronized static void changeSelection(View tableView, int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        if (!(tableView instanceof TableView)) {
            return;
        }
        ((TableView) tableView).changeSelection(rowIndex, columnIndex, toggle, extend);
    }
}
