/*
 * Filters the rows held in an EpbTableModel's data vector down to those that match the master's
 * single selected row on every mapping key column. visibleRowIndexes maps each shown row to a data
 * vector row, and getRowCount and getRowVector read through it. The list is rebuilt before every
 * data or structure change is passed on. The constructor ties such changes to the master table's
 * settled selection and to any change of the master model. Insert and delete notices become full
 * data changes, because a filtered view's rows don't line up with the data range that changed.
 */
package com.solrolin.epbdtm.controller;

import com.solrolin.epbglb.EpbGlobalSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The model of an information table that goes with the table of another EpbTableModel (the
 * master): it queries rows like any EpbTableModel, but shows only those whose mapping key columns
 * (such as REC_KEY) hold the values of the row selected in the master table. Without mapping keys
 * every row shows.
 */
public class InfoTableModel extends EpbTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * May be null; then the mapping keys are ignored and every row shows.
     */
    private final EpbTableModel masterEpbTableModel;
    /**
     * Names are stored trimmed and in upper case, with no duplicates.
     */
    private final List<String> mappingKeys = new ArrayList<String>();
    /**
     * Shown row i is data vector row visibleRowIndexes.get(i). The list is replaced as a whole on
     * each rebuild and never edited in place.
     */
    private List<Integer> visibleRowIndexes = new ArrayList<Integer>();

    /**
     * Replaces the info table's model by an InfoTableModel following the master model's table.
     */
    public static void intrudeTableWithOnlineDataModel(EpbTableModel masterEpbTableModel, JTable table) {
        // The new instance is not returned; it is reached through the listeners its constructor
        // registers on the master.
        new InfoTableModel(masterEpbTableModel, table, false);
    }

    protected InfoTableModel(EpbTableModel masterEpbTableModel, JTable table, boolean offline) {
        super(table, offline);
        this.masterEpbTableModel = masterEpbTableModel;
        // Turns sorting off for the whole model, so EpbTableRowSorter.isSortable returns false for
        // every column.
        setSortable(false);
        if (masterEpbTableModel != null) {
            JTable masterTable = masterEpbTableModel.getTable();
            if (masterTable != null) {
                masterTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        // Ignores the interim events of a drag, so the rows are filtered once, for
                        // the final selection.
                        if (!e.getValueIsAdjusting()) {
                            fireTableDataChanged();
                        }
                    }
                });
            }
            // A reload or edit of the master can change the selected row's key values, so the rows
            // are filtered again.
            masterEpbTableModel.addTableModelListener(new TableModelListener() {

                @Override
                public void tableChanged(TableModelEvent e) {
                    fireTableDataChanged();
                }
            });
        }
    }

    public EpbTableModel getMasterEpbTableModel() {
        return masterEpbTableModel;
    }

    /**
     * A column whose value in a row must equal the value of the same column in the master's
     * selected row.
     */
    public void addMappingKey(String columnName) {
        // For example, " rec_key" and "REC_KEY" count as the same key. The data change that
        // follows filters the rows at once.
        if (columnName != null && !mappingKeys.contains(columnName.trim().toUpperCase())) {
            mappingKeys.add(columnName.trim().toUpperCase());
            fireTableDataChanged();
        }
    }

    public List<String> getMappingKeys() {
        // The list is live. Adding to it directly does not filter the rows again until the next
        // change notice.
        return mappingKeys;
    }

    @Override
    public int getRowCount() {
        // Null is possible only before the field initialisers have run; it counts as no rows.
        return visibleRowIndexes == null ? 0 : visibleRowIndexes.size();
    }

    @Override
    protected Vector getRowVector(int rowIndex) {
        // A local copy keeps one list in use even if a rebuild replaces the field meanwhile.
        List<Integer> indexes = visibleRowIndexes;
        if (indexes == null || rowIndex < 0 || rowIndex >= indexes.size()) {
            return null;
        }
        // Turns the shown row into its data vector row.
        return super.getRowVector(indexes.get(rowIndex));
    }

    @Override
    public void fireTableDataChanged() {
        // The rebuild comes first so listeners already see the new row count.
        visibleRowIndexes = computeVisibleRowIndexes();
        super.fireTableDataChanged();
    }

    @Override
    public void fireTableStructureChanged() {
        visibleRowIndexes = computeVisibleRowIndexes();
        super.fireTableStructureChanged();
    }

    @Override
    public void fireTableRowsInserted(int firstRow, int lastRow) {
        // For example, a row inserted at data index 5 may show at index 2, or not at all, so a
        // plain insert range would be wrong.
        fireTableDataChanged();
    }

    @Override
    public void fireTableRowsDeleted(int firstRow, int lastRow) {
        fireTableDataChanged();
    }

    private List<Integer> computeVisibleRowIndexes() {
        List<Integer> indexes = new ArrayList<Integer>();
        try {
            // Every queried row, before filtering.
            Vector<Vector> dataVector = getDataModel().getDataVector();
            int rowCount = dataVector.size();
            // With no keys or no master, all rows show; for 4 rows the list is [0, 1, 2, 3].
            if (mappingKeys == null || mappingKeys.isEmpty() || masterEpbTableModel == null) {
                for (int i = 0; i < rowCount; i++) {
                    indexes.add(i);
                }
                return indexes;
            }
            JTable masterTable = masterEpbTableModel.getTable();
            // With no selection, or with several rows selected, nothing shows.
            if (masterTable == null || masterTable.getSelectedRowCount() != 1) {
                return indexes;
            }
            int masterViewRow = masterTable.getSelectedRow();
            // Guards against a selection index that is out of date.
            if (masterViewRow < 0 || masterViewRow >= masterTable.getRowCount()) {
                return indexes;
            }
            // The selection is a view index; it goes through the master's sorter to reach the
            // model row whose values are read.
            Map<String, Object> masterRow = masterEpbTableModel.getColumnToValueMapping(masterTable.convertRowIndexToModel(masterViewRow));
            List<Integer> keyIndexes = new ArrayList<Integer>();
            for (String mappingKey : mappingKeys) {
                // Resolved once per rebuild rather than once per row. An index outside the row's
                // range gives a null value at the comparison below.
                keyIndexes.add(getDataModel().getColumnIndex(mappingKey));
            }
            for (int i = 0; i < rowCount; i++) {
                Vector row = dataVector.get(i);
                boolean matched = true;
                // Every key must match; the loop stops at the first mismatch.
                for (int k = 0; k < mappingKeys.size() && matched; k++) {
                    int keyIndex = keyIndexes.get(k);
                    Object value = keyIndex < 0 || keyIndex >= row.size() ? null : row.get(keyIndex);
                    Object masterValue = masterRow.get(mappingKeys.get(k));
                    matched = same(value, masterValue);
                }
                if (matched) {
                    indexes.add(i);
                }
            }
        } catch (Throwable throwable) {
            // On any failure the rows collected so far are returned, and this may be only part of
            // the result.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
        return indexes;
    }

    private static boolean same(Object value, Object masterValue) {
        if (value == null || masterValue == null) {
            // Null matches only null.
            return value == masterValue;
        }
        if (value instanceof Number && masterValue instanceof Number) {
            // Numbers compare by value, so 10 and 10.00 match.
            return new java.math.BigDecimal(value.toString()).compareTo(new java.math.BigDecimal(masterValue.toString())) == 0;
        }
        // Other values compare as trimmed strings, so "A01 " matches "A01".
        return value.toString().trim().equals(masterValue.toString().trim());
    }
}
