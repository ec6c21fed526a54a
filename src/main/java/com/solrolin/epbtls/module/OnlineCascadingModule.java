/*
 * Drives one editable detail table in a chain of linked tables. Each module takes a parent record
 * and a header state, then enables its toolbar buttons and column editability to match. It loads
 * rows for that parent through the subclass query and caches them per parent REC_KEY. It then
 * passes its own selected row down to its registered child modules ("audiences"). Adds, deletes,
 * duplicates, imports, backend changes and cell edits all go through the EpbTableModel, and most
 * of them then re-snapshot the model's metadata and row vector into the cache under the current
 * parent's key. getInvalidRecKeyCounts and replaceRecKeys walk those caches recursively through
 * the children to count, and then replace, null or negative REC_KEY values.
 */
package com.solrolin.epbtls.module;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.MirrorTableCellEditor;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.EmbeddableRenderingConvertor;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.GenericImportDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Subclasses supply the row query, the defaults for new rows and the editable columns through the
 * abstract doFactual/getFactual methods. As a CellEditorListener, the module hears every stop of
 * the table's default Object editor, which the constructor registers at its end.
 */
public abstract class OnlineCascadingModule implements CellEditorListener, Translatable {
    /**
     * Fallback texts for getMessage lookups. The constant names match the message ids passed as
     * strings, and this class looks up only ids 5, 6 and 7.
     */
    public static final String MSG_ID_1 = "Please select a record";
    public static final String MSG_ID_2 = "Please select a parent record";
    public static final String MSG_ID_3 = "Please select a record";
    public static final String MSG_ID_4 = "Please select a record";
    public static final String MSG_ID_5 = "Please select a record to delete";
    public static final String MSG_ID_6 = "Please select a record to duplicate";
    public static final String MSG_ID_7 = "Can not duplicate un-edited record";

    @Override
    public String getAppCode() {
        // Passed with the runtime class name and a message id to EpbCommonQueryUtility.getMessage,
        // so each subclass gets its own message entries under this code.
        return "EPBTLS";
    }

    /**
     * Used to trap changed values for supporting old-new comparing, like
     * Validation.
     *
     * @param changeEvent
     */
    @Override
    public void editingStopped(ChangeEvent changeEvent) {
        // Reads the row, column, column name, old value and new value from whichever editor fired.
        // It calls columnUpdated only when the value really changed, then puts the selection back
        // on the edited cell.
        try {
            int row;
            int column;
            String columnName;
            Object originalValue;
            Object editedValue;
            Map<String, Object> currentColumnToValueMapping;
            // Both editor types expose the same getters but share no common type here, so each
            // branch repeats the reads.
            if (changeEvent.getSource() instanceof EpbCellEditor) {
                EpbCellEditor epbCellEditor = (EpbCellEditor) changeEvent.getSource();
                row = epbCellEditor.getEditingRow();
                column = epbCellEditor.getEditingColumn();
                columnName = epbCellEditor.getEditingColumnName();
                originalValue = epbCellEditor.getOriginalValue();
                editedValue = epbCellEditor.getCellEditorValue();
                currentColumnToValueMapping = this.epbTableModel.getColumnToValueMapping(row);
            } else if (changeEvent.getSource() instanceof MirrorTableCellEditor) {
                MirrorTableCellEditor mirrorTableCellEditor = (MirrorTableCellEditor) changeEvent.getSource();
                row = mirrorTableCellEditor.getEditingRow();
                column = mirrorTableCellEditor.getEditingColumn();
                columnName = mirrorTableCellEditor.getEditingColumnName();
                originalValue = mirrorTableCellEditor.getOriginalValue();
                editedValue = mirrorTableCellEditor.getCellEditorValue();
                currentColumnToValueMapping = this.epbTableModel.getColumnToValueMapping(row);
            } else {
                // Any other editor source shows a warning and returns. The finally block still
                // runs, so even this path marks the content modified and clears the new-row mark.
                JOptionPane.showMessageDialog(null, "Situation not catered", "Oops...", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // Counts as a change when null becomes a value, a value becomes null, or equals()
            // differs. For example, BigDecimal 1.0 against 1.00 is unequal by equals and fires
            // columnUpdated, while two equal Strings do not.
            if ((originalValue == null && editedValue != null)
                    || (originalValue != null && editedValue == null)
                    || (originalValue != null && editedValue != null && (!originalValue.equals(editedValue)))) {
                columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
            }
            // Setting the row selection fires the list selection listener from the constructor,
            // which refreshes the children with this row's mapping after any columnUpdated
            // changes.
            epbTableModel.getTable().getSelectionModel().setSelectionInterval(row, row);
            epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(column, column);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Every stopped edit, changed or not, flags the module as modified and clears
            // brandNewRecordIndex. After that, the row can be duplicated and a further add is
            // allowed.
            this.cascadingContentModified = true;
            this.brandNewRecordIndex = -1;
        }
    }

    /**
     * A cancelled edit leaves the modified flag and the new-row mark untouched.
     */
    @Override
    public void editingCanceled(ChangeEvent changeEvent) {
    }

    /**
     * Column value updated from editing actions.
     *
     * @param row
     * @param columnName
     * @param value
     * @param currentColumnToValueMapping
     */
    public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
    }

    /**
     * Called for each row deletion.
     */
    public void rowDeleted() {
    }

    /**
     * Called for each row addition.
     */
    public void rowAdded() {
    }

    /**
     * Called before import content users.
     */
    public void preRowsImport() {
    }

    /**
     * Called after unchanged users content cancellations.
     */
    public void cancelRowsImport() {
    }

    /**
     * Called after changed content replacements.
     */
    public void rowsImported() {
    }

    /**
     * Called before selected record deletes. Typically called from delete
     * operation.
     *
     * @return
     */
    public boolean preDeleted() {
        // The default lets every delete go ahead. An override that returns false stops the delete
        // before the selection check, so no message is shown.
        return true;
    }

    /**
     * Do further actions after duplication finished.
     */
    public void afterDuplicated() {
    }

    /**
     * Perform customized validation action on demand. Switch off auto generated
     * validation actions on customized columns.
     *
     * @param column "row updated" column
     * @param currentColumnToValueMapping all other column values
     * @return true to continue; false to terminate further actions.
     */
    public boolean validationPassed(String column, Map<String, Object> currentColumnToValueMapping) {
        // The default passes every column. validateExistings calls this once for each column of
        // each cached row and stops at the first false.
        return true;
    }

    /**
     * Sub-classes need to implement this "delegator" module method for
     * hard-linking their own table modules. All interactions will be implicitly
     * connecting through EpbTableModerl.
     *
     * @param columnToValueMapping
     */
    public abstract void doFactualQuery(final Map<String, Object> columnToValueMapping);

    /**
     * Gets the parent mapping and returns the starting values for a new row. The add button does
     * nothing when this returns null, while addRowFromBackend treats null as no defaults.
     */
    public abstract Map<String, Object> getFactualNewColumnToValueMapping(final Map<String, Object> columnToValueMapping);

    /**
     * These columns become editable only in EDITING state with a parent REC_KEY, and are locked
     * otherwise. refreshCascadingModule loops over the result without a null check, so overrides
     * must return an array.
     */
    public abstract String[] getFactualEditableColumns(final Map<String, Object> columnToValueMapping);

    /**
     * The default is empty. In the editable case these columns are locked first, and then unlocked
     * again if getFactualEditableColumns also lists them and the privilege check allows it.
     */
    public String[] getFactualFullEditableColumns(final Map<String, Object> columnToValueMapping) {
        return new String[]{};
    }

    /**
     * Registers a child module that is refreshed, purged and checked together
     * with this one.
     *
     * @param onlineCascadingModule
     */
    public void addAudience(OnlineCascadingModule onlineCascadingModule) {
        // Children are refreshed, purged, flagged and re-keyed in list order. No duplicate check
        // is made, so a module added twice is visited twice.
        audiences.add(onlineCascadingModule);
    }

    /**
     * Reset all caches - including those from audiences.
     */
    public void purgeCache() {
        // Clears the parent mapping and both row caches here and in every descendant. The next
        // refresh or load therefore has to run the subclass query again.
        try {
            this.cachedColumnToValueMapping = null;
            this.cachedMetaDatas.clear();
            this.cachedDataVectors.clear();
            for (OnlineCascadingModule onlineCascadingModule : audiences) {
                onlineCascadingModule.purgeCache();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Stores the parent mapping and state, sets the buttons and column locks, reloads the table
     * from the cache or a query, and then refreshes each child with this table's single selected
     * row.
     */
    public void refreshCascadingModule(final Map<String, Object> referenceColumnToValueMapping, final OnlineDocumentHeaderModule.State state) {
        try {
            this.cachedColumnToValueMapping = referenceColumnToValueMapping;
            this.cachedState = state;
            // True only in EDITING state with a non-null parent mapping whose REC_KEY is set. For
            // example, EDITING with REC_KEY null gives false, so all four buttons are disabled and
            // every editable column is locked.
            boolean widelyAvailable = OnlineDocumentHeaderModule.State.EDITING.equals(this.cachedState) ? (this.cachedColumnToValueMapping == null ? false : (this.cachedColumnToValueMapping.get("REC_KEY") == null ? false : true)) : false;
            duplicateButton.setEnabled(widelyAvailable);
            addButton.setEnabled(widelyAvailable);
            deleteButton.setEnabled(widelyAvailable);
            importButton.setEnabled(widelyAvailable);
            // Sorting is off while the module is editable. Add, duplicate and editingStopped use
            // view row indices directly against the model, and these match only when the rows are
            // unsorted.
            epbTableModel.setSortable(!widelyAvailable);

            // prioritise FULL_EDITABLE factual columns with locks
            String[] fullEditableColumns = getFactualFullEditableColumns(this.cachedColumnToValueMapping);
            // Full-editable columns are locked before the editable pass. A column in both lists
            // ends up unlocked, while a column in the full list alone stays locked while editing.
            if (widelyAvailable && fullEditableColumns != null) {
                for (String factualColumn : fullEditableColumns) {
                    epbTableModel.setColumnEditable(factualColumn, false);
                }
            }

            String[] editableColumns = getFactualEditableColumns(this.cachedColumnToValueMapping);
            // When the module is not editable, each listed column is locked. Otherwise it is
            // unlocked unless shouldWipeOut reports a concealed column that fails its privilege
            // check; such a column keeps whatever flag it already had.
            for (String factualColumn : editableColumns) {
                if (!widelyAvailable) {
                    epbTableModel.setColumnEditable(factualColumn, false);
                } else {
                    boolean wipeOut = shouldWipeOut(factualColumn);
                    if (!wipeOut) {
                        epbTableModel.setColumnEditable(factualColumn, true);
                    }
                }
            }

            // Runs before any restore or query, so a null parent leaves the table as cleanUp left
            // it.
            epbTableModel.cleanUp();

            // get stored metadata if available
            if (referenceColumnToValueMapping != null) {
                // The cache key is the parent's REC_KEY as text. It is "" when REC_KEY is absent
                // or null.
                String key = referenceColumnToValueMapping == null ? "" : (referenceColumnToValueMapping.get("REC_KEY") == null ? "" : referenceColumnToValueMapping.get("REC_KEY").toString());
                // A hit needs both caches. Restoring from the cache instead of querying keeps
                // unsaved added, deleted or edited rows when the user moves back to a parent
                // already visited.
                if (this.cachedMetaDatas.containsKey(key) && this.cachedDataVectors.containsKey(key)) {
                    ResultSetMetaData cachedMetaData = this.cachedMetaDatas.get(key);
                    Vector<Vector> cachedDataVector = this.cachedDataVectors.get(key);
                    epbTableModel.restore(cachedMetaData, cachedDataVector);
                } else {
                    query(referenceColumnToValueMapping);
                    ResultSetMetaData resultSetMetaData = this.epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = this.epbTableModel.getDataModel().getDataVector();
                    // addAll copies the outer list only. The row vectors inside are the same
                    // objects the model returned, so later cell edits show through to the cache,
                    // but adding or removing rows needs a new snapshot.
                    Vector<Vector> duplicatedDataVector = new Vector<Vector>();
                    if (dataVector != null) {
                        duplicatedDataVector.addAll(dataVector);
                    }
                    this.cachedMetaDatas.put(key, resultSetMetaData);
                    this.cachedDataVectors.put(key, duplicatedDataVector);
                }
            }
            // now we need to serve children
            for (OnlineCascadingModule onlineCascadingModule : audiences) {
                Map<String, Object> referenceColumnToValueMappingForAudience;
                // An empty table gives children a null parent, which disables their buttons and
                // empties their tables.
                if (this.epbTableModel.getRowCount() == 0) {
                    referenceColumnToValueMappingForAudience = null;
                } else {
                    JTable table = this.epbTableModel.getTable();
                    // Exactly one selected row is converted to its model index and passed down.
                    // Zero or several selected rows give null.
                    referenceColumnToValueMappingForAudience = table.getSelectedRowCount() != 1 ? null : this.epbTableModel.getColumnToValueMapping(table.convertRowIndexToModel(table.getSelectedRow()));
                }
                onlineCascadingModule.refreshCascadingModule(referenceColumnToValueMappingForAudience, this.cachedState);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Any refresh clears the new-row mark, because the rows it pointed to may have been
            // replaced.
            this.brandNewRecordIndex = -1;
        }
    }

    /**
     * Returns null for a null parent. On a cache hit it returns the cached metadata without
     * touching the table. On a miss it runs query, which reloads this module's visible table as a
     * side effect, and then caches the result.
     */
    public ResultSetMetaData loadMetaData(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            if (referenceColumnToValueMapping == null) {
                return null;
            }
            String key = referenceColumnToValueMapping == null ? "" : (referenceColumnToValueMapping.get("REC_KEY") == null ? "" : referenceColumnToValueMapping.get("REC_KEY").toString());
            if (this.cachedMetaDatas.containsKey(key) && this.cachedDataVectors.containsKey(key)) {
                ResultSetMetaData cachedMetaData = this.cachedMetaDatas.get(key);
                return cachedMetaData;
            } else {
                query(referenceColumnToValueMapping);
                ResultSetMetaData resultSetMetaData = this.epbTableModel.getDataModel().getMetaData();
                Vector<Vector> dataVector = this.epbTableModel.getDataModel().getDataVector();
                Vector<Vector> duplicatedDataVector = new Vector<Vector>();
                if (dataVector != null) {
                    duplicatedDataVector.addAll(dataVector);
                }
                this.cachedMetaDatas.put(key, resultSetMetaData);
                this.cachedDataVectors.put(key, duplicatedDataVector);
                return resultSetMetaData;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns an empty vector for a null parent, where loadMetaData returns null. On a cache hit
     * it returns the cached copy. On a miss it returns the model's own vector and caches a
     * separate copy of it.
     */
    public Vector<Vector> loadDataVector(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            if (referenceColumnToValueMapping == null) {
                return new Vector<Vector>();
            }
            String key = referenceColumnToValueMapping == null ? "" : (referenceColumnToValueMapping.get("REC_KEY") == null ? "" : referenceColumnToValueMapping.get("REC_KEY").toString());
            if (this.cachedMetaDatas.containsKey(key) && this.cachedDataVectors.containsKey(key)) {
                Vector<Vector> dataVector = this.cachedDataVectors.get(key);
                return dataVector;
            } else {
                query(referenceColumnToValueMapping);
                ResultSetMetaData resultSetMetaData = this.epbTableModel.getDataModel().getMetaData();
                Vector<Vector> dataVector = this.epbTableModel.getDataModel().getDataVector();
                Vector<Vector> duplicatedDataVector = new Vector<Vector>();
                if (dataVector != null) {
                    duplicatedDataVector.addAll(dataVector);
                }
                this.cachedMetaDatas.put(key, resultSetMetaData);
                this.cachedDataVectors.put(key, duplicatedDataVector);
                return dataVector;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Depth-first: returns true at the first modified module found in this subtree. An exception
     * is shown and the result is false.
     */
    public boolean isCascadingContentModified() {
        try {
            // check this cascading module
            if (this.cascadingContentModified) {
                return true;
            }
            // check audiences for updates
            for (OnlineCascadingModule onlineCascadingModule : audiences) {
                if (onlineCascadingModule.isCascadingContentModified()) {
                    return true;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // trapped fatalities or nothing changes
        return false;
    }

    /**
     * Sets the same flag on this module and every descendant, for example to false after the whole
     * tree has been handled.
     */
    public void setCascadingContentModified(boolean cascadingContentModified) {
        try {
            this.cascadingContentModified = cascadingContentModified;
            for (OnlineCascadingModule onlineCascadingModule : audiences) {
                onlineCascadingModule.setCascadingContentModified(cascadingContentModified);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public List<OnlineCascadingModule> getAudiences() {
        return audiences;
    }

    public String getTableName() {
        return tableName;
    }

    public JButton getAddButton() {
        return addButton;
    }

    public JButton getDeleteButton() {
        return deleteButton;
    }

    public JButton getImportButton() {
        return importButton;
    }

    public JButton getDuplicateButton() {
        return duplicateButton;
    }

    public EpbTableModel getEpbTableModel() {
        return epbTableModel;
    }

    /**
     * Collects the column labels of tableName, trimmed and upper-cased, with a null label stored
     * as "". A missing connection, statement, result set or metadata gives an empty set, and so
     * does any failure.
     */
    public Set<String> getUploadingColumnNames() {
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            Set<String> uploadingColumnNames = new HashSet<String>();
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return uploadingColumnNames;
            }
            statement = connection.createStatement();
            if (statement == null) {
                return uploadingColumnNames;
            }
            // The condition 1=2 is never true, so the query returns no rows but still carries the
            // column metadata. The shared connection is not closed here; only the statement and
            // result set are released in finally, result set first.
            resultSet = statement.executeQuery("SELECT * FROM " + this.tableName + " WHERE 1=2");
            if (resultSet == null) {
                return uploadingColumnNames;
            }
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            if (resultSetMetaData == null) {
                return uploadingColumnNames;
            }
            for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                String label = resultSetMetaData.getColumnLabel(i);
                String smoothedLabel = label == null ? "" : label.trim().toUpperCase();
                uploadingColumnNames.add(smoothedLabel);
            }
            return uploadingColumnNames;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashSet<String>();
        } finally {
            release(resultSet);
            release(statement);
        }
    }

    /**
     * Appends one row without the user. Backend mode is on for the whole call. With
     * triggerColumnUpdatedActions set, values go in one column at a time so that columnUpdated can
     * react; otherwise they are merged in a single step.
     */
    public void addRowFromBackend(final boolean doFactualDefaults, final LinkedHashMap<String, Object> columnToValueMapping, final boolean triggerColumnUpdatedActions) {
        try {
            epbTableModel.setBackEndMode(true);
            Map<String, Object> nullColumnToValueMapping = new HashMap<String, Object>();
            if (doFactualDefaults) {
                Map<String, Object> factualNullColumnToValueMapping = getFactualNewColumnToValueMapping(cachedColumnToValueMapping);
                if (factualNullColumnToValueMapping != null) {
                    nullColumnToValueMapping.putAll(factualNullColumnToValueMapping);
                }
            }
            // trigger columnUpdated routines if required
            if (triggerColumnUpdatedActions) {
                // The row is added with only the defaults, or empty, and its index is the last
                // model row. Values are then applied in the LinkedHashMap's insertion order, so
                // columnUpdated for an earlier column can set values that later columns see.
                epbTableModel.addRow(nullColumnToValueMapping, -1);
                int rowIndex = epbTableModel.getRowCount() - 1;
                for (String column : columnToValueMapping.keySet()) {
                    Object newValue = columnToValueMapping.get(column);
                    Object oldValue = nullColumnToValueMapping.get(column);
                    nullColumnToValueMapping.put(column, newValue);
                    epbTableModel.setRow(rowIndex, nullColumnToValueMapping);
                    // Compares by toString. Either side being null always counts as a change. For
                    // example, a default BigDecimal 1 against an incoming String "1" matches and
                    // skips columnUpdated. After each column, the row is read back from the model
                    // so that changes made by columnUpdated carry forward.
                    if ((oldValue == null || newValue == null) || !oldValue.toString().equals(newValue.toString())) {
                        columnUpdated(rowIndex, column, newValue, nullColumnToValueMapping);
                    }
                    // "re-sync" modifications started from columnUpdated actions
                    nullColumnToValueMapping.putAll(epbTableModel.getColumnToValueMapping(rowIndex));
                }
            } // automatic apply new values without trigger updated routines
            else {
                // Incoming values override the defaults key by key. Then a single addRow appends
                // the row and columnUpdated is never called.
                nullColumnToValueMapping.putAll(columnToValueMapping);
                epbTableModel.addRow(nullColumnToValueMapping, -1);
            }
            // Snapshots under the current parent's key, which is "" when there is no parent.
            String key = cachedColumnToValueMapping == null ? "" : (cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString());
            ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<Vector>();
            if (dataVector != null) {
                duplicatedDataVector.addAll(dataVector);
            }
            this.cachedMetaDatas.put(key, resultSetMetaData);
            this.cachedDataVectors.put(key, duplicatedDataVector);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Runs even on failure. It marks the module modified, clears the new-row mark and
            // always turns backend mode off again.
            this.cascadingContentModified = true;
            this.brandNewRecordIndex = -1;
            epbTableModel.setBackEndMode(false);
        }
    }

    /**
     * Takes a model index, not a view index. Unlike the delete button, it skips preDeleted and
     * rowDeleted, and leaves the modified flag and the new-row mark unchanged.
     */
    public void removeRowFromBackend(final int modelIndex) {
        try {
            epbTableModel.removeRow(modelIndex);
            String key = cachedColumnToValueMapping == null ? "" : (cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString());
            ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<Vector>();
            if (dataVector != null) {
                duplicatedDataVector.addAll(dataVector);
            }
            this.cachedMetaDatas.put(key, resultSetMetaData);
            this.cachedDataVectors.put(key, duplicatedDataVector);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Commits any open cell edit in this table and in each direct child. Grandchildren are not
     * reached. Each commit fires editingStopped and may run columnUpdated.
     */
    public void forceStopEditing() {
        try {
            if (epbTableModel.getTable().getCellEditor() != null) {
                epbTableModel.getTable().getCellEditor().stopCellEditing();
            }
            for (OnlineCascadingModule onlineCascadingModule : audiences) {
                if (onlineCascadingModule.epbTableModel.getTable().getCellEditor() != null) {
                    onlineCascadingModule.epbTableModel.getTable().getCellEditor().stopCellEditing();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Only reads the cache and never queries. It returns null when nothing is cached for the key;
     * a null parent looks up the "" key.
     */
    public Vector<Vector> getCachedDataVector(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            String key = referenceColumnToValueMapping == null ? "" : (referenceColumnToValueMapping.get("REC_KEY") == null ? "" : referenceColumnToValueMapping.get("REC_KEY").toString());
            // cached data vector already unavailable
            if (!this.cachedDataVectors.containsKey(key)) {
                return null;
            } else {
                Vector<Vector> cachedDataVector = this.cachedDataVectors.get(key);
                return cachedDataVector;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Re-snapshots the model under the current parent's key. Subclasses can call it after changing
     * the model directly, so that later restores and key walks see the change.
     */
    public void refreshCascadeingModuleAfterManualOperation() {
        try {
            String key = cachedColumnToValueMapping == null ? "" : (cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString());
            ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<Vector>();
            if (dataVector != null) {
                duplicatedDataVector.addAll(dataVector);
            }
            this.cachedMetaDatas.put(key, resultSetMetaData);
            this.cachedDataVectors.put(key, duplicatedDataVector);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Counts rows whose REC_KEY is null or below zero, and for each row adds the counts of all
     * children under it. Example: rows with keys 5, -1700 and null, where row 5 has one child row
     * of -3, give 3. Loading may run queries and reload the tables of this module and its
     * children.
     */
    int getInvalidRecKeyCounts(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            int counts = 0;
            ResultSetMetaData resultSetMetaData = this.loadMetaData(referenceColumnToValueMapping);
            Vector<Vector> dataVector = this.loadDataVector(referenceColumnToValueMapping);
            if (resultSetMetaData == null || dataVector == null || dataVector.size() == 0) {
                return 0;
            }
            for (Vector lineVector : dataVector) {
                Map<String, Object> columnToValueMapping = EpbBeansUtility.buildColumnToValueMapping(resultSetMetaData, lineVector);
                if (columnToValueMapping == null || !columnToValueMapping.containsKey("REC_KEY")) {
                    continue;
                }
                // Zero counts as valid, since only 0 > recKey adds to the count. A REC_KEY that is
                // not a BigDecimal throws and is caught, and the whole module then reports 0.
                BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                if (recKey == null || (new BigDecimal("0")).compareTo(recKey) > 0) {
                    counts++;
                }
                for (OnlineCascadingModule onlineCascadingModule : audiences) {
                    int recursiveCounts = onlineCascadingModule.getInvalidRecKeyCounts(columnToValueMapping);
                    counts += recursiveCounts;
                }
            }
            return counts;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return 0;
        }
    }

    /**
     * Gives every null or negative REC_KEY the next key from remainingRecKeys, sets MAIN_REC_KEY
     * on every row, and fills MAS_REC_KEY and a negative REF_REC_KEY from masRecKey. It recurses
     * into each row's children with that row's new key and moves the cache entry to masRecKey.
     */
    boolean replaceRecKeys(final Map<String, Object> referenceColumnToValueMapping, List<BigDecimal> remainingRecKeys, BigDecimal mainRecKey, BigDecimal masRecKey) {
        try {
            ResultSetMetaData resultSetMetaData = this.loadMetaData(referenceColumnToValueMapping);
            Vector<Vector> dataVector = this.loadDataVector(referenceColumnToValueMapping);
            if (resultSetMetaData == null || dataVector == null || dataVector.size() == 0) {
                return true;
            }
            int mainRecKeyIndex = -1;
            int masRecKeyIndex = -1;
            int recKeyIndex = -1;
            int refRecKeyIndex = -1;
            int oriRecKeyIndex = -1;
            // Column positions are found by label over the width of the first row. Metadata labels
            // start at 1 and vector cells start at 0, hence i + 1.
            for (int i = 0; i < dataVector.get(0).size(); i++) {
                String label = resultSetMetaData.getColumnLabel(i + 1);
                String smoothedLabel = label == null ? "" : label.trim().toUpperCase();
                if ("MAIN_REC_KEY".equals(smoothedLabel)) {
                    mainRecKeyIndex = i;
                } else if ("MAS_REC_KEY".equals(smoothedLabel)) {
                    masRecKeyIndex = i;
                } else if ("REC_KEY".equals(smoothedLabel)) {
                    recKeyIndex = i;
                } else if ("REF_REC_KEY".equals(smoothedLabel)) {
                    refRecKeyIndex = i;
                } else if ("ORI_REC_KEY".equals(smoothedLabel)) {
                    oriRecKeyIndex = i;
                }
            }
            // The three key columns are required, and a missing one returns false without changing
            // anything. REF_REC_KEY and ORI_REC_KEY are optional.
            if (mainRecKeyIndex == -1 || masRecKeyIndex == -1 || recKeyIndex == -1) {
                return false;
            }
            for (int i = 0; i < dataVector.size(); i++) {
                Vector lineVector = dataVector.get(i);
                // The mapping is built before the keys change, so children look up their cache
                // under this row's old REC_KEY.
                Map<String, Object> columnToValueMapping = EpbBeansUtility.buildColumnToValueMapping(resultSetMetaData, lineVector);
                BigDecimal oldRecKey = (BigDecimal) lineVector.get(recKeyIndex);
                BigDecimal newRecKey;
                if (oldRecKey == null || (new BigDecimal("0")).compareTo(oldRecKey) > 0) {
                    // Keys are taken from the front of the list, which is shared across the
                    // recursion: each row first, then its children depth-first. Example: rows -1
                    // and 7, each with one negative child row, and keys 100, 101, 102 give row -1
                    // the key 100, its child 101, and row 7's child 102. An empty list throws here
                    // and the catch returns false.
                    newRecKey = remainingRecKeys.remove(0);
                } else {
                    newRecKey = oldRecKey;
                }
                BigDecimal oldMasRecKey = (BigDecimal) lineVector.get(masRecKeyIndex);
                BigDecimal newMasRecKey;
                if (oldMasRecKey == null || (new BigDecimal("0")).compareTo(oldMasRecKey) > 0) {
                    newMasRecKey = masRecKey;
                } else {
                    newMasRecKey = oldMasRecKey;
                }
                // Rows are changed in place. Where they are shared with the model, the visible
                // table changes too.
                lineVector.set(mainRecKeyIndex, mainRecKey);
                lineVector.set(masRecKeyIndex, newMasRecKey);
                lineVector.set(recKeyIndex, newRecKey);
                if (refRecKeyIndex != -1 && lineVector.get(refRecKeyIndex) instanceof BigDecimal && (new BigDecimal("0")).compareTo((BigDecimal) lineVector.get(refRecKeyIndex)) > 0) {
                    lineVector.set(refRecKeyIndex, masRecKey);
                }
                if (oriRecKeyIndex != -1 && lineVector.get(oriRecKeyIndex) == null) {
                    lineVector.set(oriRecKeyIndex, newRecKey);
                }
                dataVector.set(i, lineVector);
                for (OnlineCascadingModule onlineCascadingModule : audiences) {
                    // The child receives the same mainRecKey and this row's final REC_KEY as its
                    // masRecKey, which also becomes its new cache key.
                    onlineCascadingModule.replaceRecKeys(columnToValueMapping, remainingRecKeys, mainRecKey, newRecKey);
                }
            }
            // Moves the cache entry from the old parent key to masRecKey. Example: a child cached
            // under "-1700" whose parent row received 100 is stored under "100" afterwards. A null
            // masRecKey stores the entry under "".
            String oldKey = referenceColumnToValueMapping == null ? "" : (referenceColumnToValueMapping.get("REC_KEY") == null ? "" : referenceColumnToValueMapping.get("REC_KEY").toString());
            String newKey = masRecKey == null ? "" : masRecKey.toString();
            this.cachedMetaDatas.remove(oldKey);
            this.cachedDataVectors.remove(oldKey);
            this.cachedMetaDatas.put(newKey, resultSetMetaData);
            this.cachedDataVectors.put(newKey, dataVector);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Runs the subclass query, then checks isWorking every 10 ms and blocks the calling thread
     * until the model has finished loading. A failure is shown and the model keeps what it had
     * loaded.
     */
    private void query(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            doFactualQuery(referenceColumnToValueMapping);
            while (this.epbTableModel.getDataModel().isWorking()) {
                Thread.sleep(10L);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * True only when the column's convertor, or one embedded in it, is concealed and fails its
     * privilege check. No convertor, or an error, gives false, and the column is then unlocked as
     * usual.
     */
    private boolean shouldWipeOut(String columnName) {
        try {
            RenderingConvertor renderingConvertor = epbTableModel.getRegisteredRenderingConvertors().get(columnName);
            ConcealedRenderingConvertor concealedRenderingConvertor = parseConcealedRenderingConvertor(renderingConvertor);
            if (concealedRenderingConvertor == null) {
                return false;
            }
            boolean privilegeCheckPassed = concealedRenderingConvertor.privilegeCheckPassed();
            if (!privilegeCheckPassed) {
                return true;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // by default - either unable to catch up or check passed
        return false;
    }

    /**
     * Unwraps EmbeddableRenderingConvertor layers recursively until it finds a concealed
     * convertor. It returns null at the end of the chain or at any other convertor type.
     */
    private ConcealedRenderingConvertor parseConcealedRenderingConvertor(RenderingConvertor renderingConvertor) {
        try {
            if (renderingConvertor == null) {
                return null;
            } else if (renderingConvertor instanceof ConcealedRenderingConvertor) {
                return (ConcealedRenderingConvertor) renderingConvertor;
            } else if (renderingConvertor instanceof EmbeddableRenderingConvertor) {
                return parseConcealedRenderingConvertor(((EmbeddableRenderingConvertor) renderingConvertor).getEmbeddedRenderingConvertor());
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // fatality occured
        return null;
    }

    /**
     * preRowsImport runs before the dialog opens. The dialog's cancelled flag, read after
     * setVisible returns, decides whether rowsImported or cancelRowsImport follows.
     */
    private void doImportButtonActionPerformed() {
        try {
            preRowsImport();
            GenericImportDialog genericImportDialog = new GenericImportDialog(this);
            genericImportDialog.setLocationRelativeTo(null);
            genericImportDialog.setVisible(true);
            if (!genericImportDialog.isCancelled()) {
                this.rowsImported();
            } else {
                this.cancelRowsImport();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Deletes the single selected row, re-snapshots the cache, calls rowDeleted and then moves the
     * new-row mark to match.
     */
    private void doDeleteButtonActionPerformed() {
        try {
            if (!preDeleted()) {
                return;
            }
            JTable table = this.epbTableModel.getTable();
            // No selection or more than one selected row shows the localised message and deletes
            // nothing.
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage(getMessage("MSG_ID_5", "Please select a record to delete"));
                return;
            }
            int viewIndex = table.getSelectedRow();
            // Deleting the pending new row clears its mark. Deleting a row above it moves the mark
            // up by one.
            boolean deletingNewRow = viewIndex == brandNewRecordIndex;
            // The model row is removed by its converted index, while the new-row mark is checked
            // against the view index taken before the removal.
            int modelIndex = table.convertRowIndexToModel(viewIndex);
            this.epbTableModel.removeRow(modelIndex);
            String key = cachedColumnToValueMapping == null ? "" : (cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString());
            ResultSetMetaData resultSetMetaData = this.epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = this.epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<Vector>();
            if (dataVector != null) {
                duplicatedDataVector.addAll(dataVector);
            }
            this.cachedMetaDatas.put(key, resultSetMetaData);
            this.cachedDataVectors.put(key, duplicatedDataVector);
            // The hook runs after the cache snapshot, so it sees the table and the cache without
            // the removed row.
            rowDeleted();
            if (deletingNewRow) {
                this.brandNewRecordIndex = -1;
            } else if (viewIndex < this.brandNewRecordIndex) {
                this.brandNewRecordIndex--;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * normalTab is true for the add button and false for the down-arrow binding. The keyboard path
     * always appends at the end.
     */
    private void doAddButtonActionPerformed(final boolean normalTab) {
        try {
            // Only one new unedited row is allowed at a time. The mark is cleared by an edit, a
            // refresh, a backend add, or deleting that row.
            if (brandNewRecordIndex >= 0) {
                // A second add while a new row is still untouched returns without any message.
                return;
            }
            // Every cached row for the current parent must pass validationPassed before a row is
            // added.
            boolean validationPassed = validateExistings();
            if (!validationPassed) {
                return;
            }
            Map<String, Object> nullColumnToValueMapping = getFactualNewColumnToValueMapping(cachedColumnToValueMapping);
            // A null default mapping from the subclass cancels the add.
            if (nullColumnToValueMapping == null) {
                return;
            }
            int columnIndex = epbTableModel.getTable().getColumnModel().getSelectionModel().getMinSelectionIndex();
            int rowIndex = epbTableModel.getTable().getSelectionModel().getMinSelectionIndex();
            // With the button and a selected row that is not the last, the new row goes just below
            // it; otherwise it is appended. Example: with 5 rows and row 2 selected it lands at 3,
            // and with row 4 selected it is appended as row 5.
            if (normalTab && (rowIndex >= 0 && rowIndex < epbTableModel.getTable().getRowCount() - 1)) {
                epbTableModel.addRow(nullColumnToValueMapping, rowIndex + 1);
                epbTableModel.getTable().getSelectionModel().setSelectionInterval(rowIndex + 1, rowIndex + 1);
                // Keeps the selected column on the new row, or column 0 when no column is
                // selected.
                if (columnIndex < 0) {
                    epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                } else {
                    epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(columnIndex, columnIndex);
                }
                epbTableModel.scrollTableViewToCell(rowIndex + 1, 0);
                // Marks the new row by its index, which doAdd, doDelete, doDuplicate and the
                // up-arrow binding check.
                brandNewRecordIndex = rowIndex + 1;
            } else {
                epbTableModel.addRow(nullColumnToValueMapping, -1);
                int rowCount = epbTableModel.getRowCount();
                epbTableModel.getTable().getSelectionModel().setSelectionInterval(rowCount - 1, rowCount - 1);
                if (columnIndex < 0) {
                    epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                } else {
                    epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(columnIndex, columnIndex);
                }
                epbTableModel.scrollTableViewToCell(rowCount - 1, 0);
                brandNewRecordIndex = rowCount - 1;
            }
            String key = cachedColumnToValueMapping == null ? "" : (cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString());
            ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<Vector>();
            if (dataVector != null) {
                duplicatedDataVector.addAll(dataVector);
            }
            this.cachedMetaDatas.put(key, resultSetMetaData);
            this.cachedDataVectors.put(key, duplicatedDataVector);
            // rowAdded runs after the snapshot, so a subclass change made there is cached only by
            // a later snapshot.
            rowAdded();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Copies the selected row, gives the copy a temporary key, clears its origin and source
     * columns, inserts it below the original and caches the result.
     */
    private void doDuplicateButtonActionPerformed() {
        try {
            int rowIndex = epbTableModel.getTable().getSelectedRow();
            if (rowIndex < 0) {
                EpbSimpleMessenger.showSimpleMessage(getMessage("MSG_ID_6", "Please select a record to duplicate"));
                return;
            }
            // The untouched row just added cannot be copied until an edit or a refresh clears its
            // mark.
            if (brandNewRecordIndex == rowIndex) {
                EpbSimpleMessenger.showSimpleMessage(getMessage("MSG_ID_7", "Can not duplicate un-edited record"));
                return;
            }
            // The same check over all cached rows as in add: the first failure selects the failing
            // cell and stops.
            boolean validationPassed = validateExistings();
            if (!validationPassed) {
                return;
            }
            Map<String, Object> duplicatingRecord = epbTableModel.getColumnToValueMapping(rowIndex);
            Map<String, Object> duplicatedRecord = new HashMap<String, Object>();
            duplicatedRecord.putAll(duplicatingRecord);
            // A negative key from the current time in milliseconds, so the copy counts as invalid
            // in getInvalidRecKeyCounts and receives a real key from replaceRecKeys.
            duplicatedRecord.put("REC_KEY", new BigDecimal(System.currentTimeMillis() * (-1)));
            // With ORI_REC_KEY null, replaceRecKeys later fills it with the row's new REC_KEY. The
            // source-link columns start empty on the copy.
            duplicatedRecord.put("ORI_REC_KEY", null);
            duplicatedRecord.put("SRC_CODE", null);
            duplicatedRecord.put("SRC_LOC_ID", null);
            duplicatedRecord.put("SRC_DOC_ID", null);
            duplicatedRecord.put("SRC_REC_KEY", null);
            duplicatedRecord.put("SRC_LINE_REC_KEY", null);
            // The copy is not marked as a new row, so it can itself be copied and does not block a
            // further add.
            epbTableModel.addRow(duplicatedRecord, rowIndex + 1);
            epbTableModel.getTable().getSelectionModel().setSelectionInterval(rowIndex + 1, rowIndex + 1);
            epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
            epbTableModel.scrollTableViewToCell(rowIndex + 1, 0);
            String key = cachedColumnToValueMapping == null ? "" : (cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString());
            ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<Vector>();
            if (dataVector != null) {
                duplicatedDataVector.addAll(dataVector);
            }
            this.cachedMetaDatas.put(key, resultSetMetaData);
            this.cachedDataVectors.put(key, duplicatedDataVector);
            // afterDuplicated runs first and then the general rowAdded hook, both after the cache
            // snapshot.
            afterDuplicated();
            rowAdded();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds a mapping for each cached row and calls validationPassed once for every column label.
     * On the first false it selects row i and column j and returns false; any error also returns
     * false, which stops add and duplicate.
     */
    private boolean validateExistings() {
        try {
            ResultSetMetaData resultSetMetaData = this.loadMetaData(cachedColumnToValueMapping);
            Vector<Vector> dataVector = this.loadDataVector(cachedColumnToValueMapping);
            if (resultSetMetaData == null || dataVector == null || dataVector.size() == 0) {
                return true;
            }
            for (int i = 0; i < dataVector.size(); i++) {
                Vector lineVector = dataVector.get(i);
                for (int j = 1; j <= resultSetMetaData.getColumnCount(); j++) {
                    String label = resultSetMetaData.getColumnLabel(j);
                    String smoothedLabel = label == null ? "" : label.trim().toUpperCase();
                    Map<String, Object> currentColumnToValueMapping = EpbBeansUtility.buildColumnToValueMapping(resultSetMetaData, lineVector);
                    boolean validationPassed = validationPassed(smoothedLabel, currentColumnToValueMapping);
                    if (!validationPassed) {
                        JTable table = epbTableModel.getTable();
                        table.getSelectionModel().setSelectionInterval(i, i);
                        // j is the metadata index, which starts at 1, and it is used here as a
                        // table column index.
                        table.getColumnModel().getSelectionModel().setSelectionInterval(j, j);
                        return false;
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Closes a Statement or a ResultSet. Null or other types are ignored, and a close failure is
     * shown but not thrown.
     */
    private void release(final Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks the text up by home charset, app code, runtime class name and id, so subclasses get
     * their own messages. Any failure falls back to defaultMessage.
     */
    private String getMessage(String messageId, String defaultMessage) {
        try {
            return EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getName(), messageId, defaultMessage);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return defaultMessage;
        }
    }
    /**
     * Child modules that are refreshed from this table's selection and visited by the recursive
     * purge, flag, count and re-key methods.
     */
    protected final List<OnlineCascadingModule> audiences = new ArrayList<OnlineCascadingModule>();
    protected final EpbTableModel epbTableModel;
    protected final EpbTableToolBar epbTableToolBar;
    protected final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Used by getUploadingColumnNames to read the import columns.
     */
    protected final String tableName;
    /**
     * Toolbar buttons added in the constructor and enabled or disabled together by
     * refreshCascadingModule.
     */
    protected final JButton duplicateButton = EpbApplicationUtility.getDuplicateDocumentButton();
    protected final JButton addButton = EpbApplicationUtility.getAddDocumentButton();
    protected final JButton deleteButton = EpbApplicationUtility.getDeleteDocumentButton();
    protected final JButton importButton = EpbApplicationUtility.getImportDocumentButton();
    /**
     * Starts as VIEWING, so the arrow keys keep their default behaviour until the first refresh
     * supplies a state.
     */
    protected OnlineDocumentHeaderModule.State cachedState = OnlineDocumentHeaderModule.State.VIEWING;
    /**
     * The current parent row. Its REC_KEY text is the cache key for every snapshot taken outside
     * refresh and load.
     */
    protected Map<String, Object> cachedColumnToValueMapping;
    /**
     * Both maps are keyed by parent REC_KEY text. A lookup counts as a hit only when both maps
     * hold the key.
     */
    private final Map<String, ResultSetMetaData> cachedMetaDatas = new HashMap<String, ResultSetMetaData>();
    private final Map<String, Vector<Vector>> cachedDataVectors = new HashMap<String, Vector<Vector>>();
    /**
     * Set by edits and backend adds, and read through the recursive isCascadingContentModified.
     */
    private boolean cascadingContentModified;
    /**
     * View row index of a row added but not yet edited. Edits, refreshes, backend adds and
     * deleting that row set it to -1.
     */
    private int brandNewRecordIndex;

    /**
     * Stores the collaborators, then rebinds the up and down keys, registers session parameters,
     * fills the toolbar and attaches the selection and editor listeners. A failure here is shown
     * and the object is still created.
     */
    public OnlineCascadingModule(final EpbTableModel epbTableModel, final EpbTableToolBar epbTableToolBar, final ApplicationHomeVariable applicationHomeVariable, final String tableName) {
        this.epbTableModel = epbTableModel;
        this.epbTableToolBar = epbTableToolBar;
        this.applicationHomeVariable = applicationHomeVariable;
        this.tableName = tableName;
        try {
            // The JTable's original action is kept so that the replacement can call it in every
            // case it does not handle itself.
            final Action defaultSelectNextRowAction = epbTableModel.getTable().getActionMap().get("selectNextRow");
            this.epbTableModel.getTable().getActionMap().put("selectNextRow", new AbstractAction((String) defaultSelectNextRowAction.getValue(Action.NAME), (Icon) defaultSelectNextRowAction.getValue(Action.SMALL_ICON)) {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (OnlineDocumentHeaderModule.State.VIEWING.equals(cachedState)) {
                        defaultSelectNextRowAction.actionPerformed(e);
                    } else {
                        // Outside VIEWING, pressing down on the last row adds a new row at the end
                        // instead of moving.
                        if (epbTableModel.getTable().getSelectedRow() == epbTableModel.getTable().getRowCount() - 1) {
                            doAddButtonActionPerformed(false);
                        } else {
                            defaultSelectNextRowAction.actionPerformed(e);
                        }
                    }
                }
            });
            final Action defaultSelectPreviousRowAction = epbTableModel.getTable().getActionMap().get("selectPreviousRow");
            this.epbTableModel.getTable().getActionMap().put("selectPreviousRow", new AbstractAction((String) defaultSelectPreviousRowAction.getValue(Action.NAME), (Icon) defaultSelectPreviousRowAction.getValue(Action.SMALL_ICON)) {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (OnlineDocumentHeaderModule.State.VIEWING.equals(cachedState)) {
                        defaultSelectPreviousRowAction.actionPerformed(e);
                    } else {
                        // Pressing up on a last row that is the untouched new row deletes it
                        // through the delete path, which also runs preDeleted and the
                        // single-selection check.
                        if ((epbTableModel.getTable().getSelectedRow() == epbTableModel.getTable().getRowCount() - 1) && (brandNewRecordIndex == epbTableModel.getTable().getRowCount() - 1)) {
                            doDeleteButtonActionPerformed();
                        } else {
                            defaultSelectPreviousRowAction.actionPerformed(e);
                        }
                    }
                }
            });
            // Session values from ApplicationHomeVariable are registered as named parameters of
            // the table model.
            this.epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            this.epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            this.epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            this.epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            this.epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());

            // The toolbar is bound to the model before the function buttons are added.
            this.epbTableToolBar.registerEpbTableModel(this.epbTableModel);

            importButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doImportButtonActionPerformed();
                }
            });
            // Toolbar order: import, separator, duplicate, separator, delete, add.
            this.epbTableToolBar.addFunctionButton(importButton);
            this.epbTableToolBar.addSeparator();
            duplicateButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doDuplicateButtonActionPerformed();
                }
            });
            this.epbTableToolBar.addFunctionButton(duplicateButton);
            this.epbTableToolBar.addSeparator();
            deleteButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doDeleteButtonActionPerformed();
                }
            });
            this.epbTableToolBar.addFunctionButton(deleteButton);
            addButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doAddButtonActionPerformed(true);
                }
            });
            this.epbTableToolBar.addFunctionButton(addButton);

            JTable table = this.epbTableModel.getTable();
            table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Events fired while the selection is still adjusting are skipped, so children
                    // refresh once per selection change.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }

                    for (OnlineCascadingModule onlineCascadingModule : audiences) {
                        // Recomputed for each child; the result is the selected row's mapping when
                        // exactly one row is selected, and null otherwise.
                        Map<String, Object> referenceColumnToValueMapping = table.getSelectedRowCount() != 1 ? null : epbTableModel.getColumnToValueMapping(table.convertRowIndexToModel(table.getSelectedRow()));
                        onlineCascadingModule.refreshCascadingModule(referenceColumnToValueMapping, cachedState);
                    }
                    // Row-parameter LOV editors are pointed at the selected model row so their
                    // lookups use that row's values.
                    if (table.getSelectedRowCount() == 1) {
                        for (JComponent editorComponent : epbTableModel.getRegisteredEditorComponents().values()) {
                            if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                ((TableModelRowParameterLovTextField) editorComponent).setRow(table.convertRowIndexToModel(table.getSelectedRow()));
                            }
                        }
                    }
                }
            });
            // Only the default Object editor is watched. Columns with their own editors reach
            // editingStopped only if that editor is registered elsewhere.
            table.getDefaultEditor(Object.class).addCellEditorListener(this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
