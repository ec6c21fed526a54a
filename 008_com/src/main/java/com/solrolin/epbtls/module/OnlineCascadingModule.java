/*
 * Manages one editable detail grid of a master-detail document screen, loading the rows that
 * belong to a parent record and caching them per parent. Instances form a tree through the
 * audiences list: selecting a row, refreshing, purging the cache, flagging modifications and
 * rewriting keys all recurse into the child modules, with this module's selected row as their
 * parent. The cache pairs result metadata with a row vector under the parent's REC_KEY text, and
 * every add, delete, duplicate and backend change stores the table's current rows back under that
 * key. The constructor wires the toolbar buttons, rebinds the up and down arrow actions, and
 * listens to the table's default cell editor, so user edits reach the columnUpdated hook.
 * Subclasses supply the query, default values for new rows and editable columns, while
 * getInvalidRecKeyCounts and replaceRecKeys count and then rewrite rows whose REC_KEY is null or
 * negative.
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
 * Abstract base for one grid in the module tree; it is the cell editor listener for its own table
 * and supplies the application code used when default message texts are translated.
 */
public abstract class OnlineCascadingModule implements CellEditorListener, Translatable{
    
    /**
     * Default message texts. The call sites pass the constant's name as the message id together
     * with their own literal fallback text, so changing a string here does not change the fallback
     * shown there.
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
        // Fixed application code that getMessage passes to the message lookup along with the
        // runtime class name.
        return "EPBTLS";
    }
    
    /**
     * Invoked when the shared user entry editor is changed.
     * @param changeEvent 
     */
    @Override
    public void editingStopped(ChangeEvent changeEvent) {
        // Runs when the user commits a cell. It reads the row, column, old and new value from
        // whichever editor type fired, calls columnUpdated only if the value really changed, then
        // reselects the edited cell.
        try {
            int row;
            int column;
            String columnName;
            Object originalValue;
            Object editedValue;            
            Map<String, Object> currentColumnToValueMapping;
            // Both editor types expose the same editing row, column, column name, original value
            // and current value, so the two branches fill the same locals.
            if (changeEvent.getSource() instanceof EpbCellEditor) {
                EpbCellEditor epbCellEditor = (EpbCellEditor) changeEvent.getSource();
                row = epbCellEditor.getEditingRow();
                column = epbCellEditor.getEditingColumn();
                columnName = epbCellEditor.getEditingColumnName();
                originalValue = epbCellEditor.getOriginalValue();
                editedValue = epbCellEditor.getCellEditorValue();
                // The row index from the editor is passed to the table model unchanged to obtain
                // the row's current column-to-value map for the hook.
                currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
            } else if (changeEvent.getSource() instanceof MirrorTableCellEditor) {
                MirrorTableCellEditor mirrorTableCellEditor = (MirrorTableCellEditor) changeEvent.getSource();
                row = mirrorTableCellEditor.getEditingRow();
                column = mirrorTableCellEditor.getEditingColumn();
                columnName = mirrorTableCellEditor.getEditingColumnName();
                originalValue = mirrorTableCellEditor.getOriginalValue();
                editedValue = mirrorTableCellEditor.getCellEditorValue();
                currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                
            } else {
                // Situation not catered
                JOptionPane.showMessageDialog(null, "Situation not catered", "Oops...", JOptionPane.WARNING_MESSAGE);
                // With an unknown event source nothing is read; the finally block still runs, so
                // the modified flag is set and the brand new record mark is cleared.
                return;
            }
            // Null-aware change test: null to a value, a value to null, or two unequal values
            // count as a change. For example, an original value of 5 edited back to 5 skips
            // columnUpdated, but null edited to an empty string does not.
            if ((originalValue == null && editedValue != null) ||
                (originalValue != null && editedValue == null) ||
                (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                // Value has changed
                columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
            }
            // Reselecting the edited row and column keeps the selection on the cell just
            // committed, whatever the hook did to the table in the meantime.
            epbTableModel.getTable().getSelectionModel().setSelectionInterval(row, row);
            epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(column, column);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Set in finally, so the content counts as modified after any committed edit, even an
            // unchanged one or one whose hook threw.
            cascadingContentModified = true;
            // Once a cell edit is committed, the last added row no longer counts as untouched. The
            // up arrow then stops deleting it, and duplicating it is allowed again.
            holdingBrandNewRecord = false;
        }
    }

    /**
     * Invoked when the shared user entry editor is cancelled.
     * @param changeEvent 
     */
    @Override
    public void editingCanceled(ChangeEvent changeEvent) {
    }
    
    public void addAudience(OnlineCascadingModule audience){
        // The added module becomes a child. From then on it is refreshed with this module's
        // selected row as its parent and is reached by every recursive call.
        audiences.add(audience);
    }
    
    /**
     * Clears the current parent reference and every cached parent entry in this module, then does
     * the same in each child, so the next load for any parent goes back to doFactualQuery.
     */
    public void purgeCache(){
        try{
            cachedColumnToValueMapping = null;
            cachedMetaDatas.clear();
            cachedDataVectors.clear();
            for (OnlineCascadingModule audience:audiences){
                audience.purgeCache();
            }
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Reloads this grid for a new parent row and state. It first sets button and column
     * editability, then restores rows from the cache or queries them, and finally refreshes each
     * child with this grid's selected row.
     */
    public void refreshCascadingModule(final Map<String, Object> referenceColumnToValueMapping, final OnlineDocumentHeaderModule.State state){
        try{
            cachedColumnToValueMapping = referenceColumnToValueMapping;
            cachedState = state;
            // The document counts as selected only in EDITING state with a parent map whose
            // REC_KEY is not null. For example, VIEWING with a full parent map gives false, and
            // EDITING with a null map also gives false.
            boolean documentSelected = OnlineDocumentHeaderModule.State.EDITING.equals(cachedState)?
                    cachedColumnToValueMapping == null?false:cachedColumnToValueMapping.get("REC_KEY") != null:
                    false;
            // Duplicate, add, delete and import are available only while an existing parent is
            // being edited.
            duplicateButton.setEnabled(documentSelected);
            addButton.setEnabled(documentSelected);
            deleteButton.setEnabled(documentSelected);
            importButton.setEnabled(documentSelected);
            // Sorting is turned off while a document is selected and turned back on otherwise.
            epbTableModel.setSortable(!documentSelected);
            
            //paste-on columns which are editable only when no document is selected
            String[] fullEditableColumns = getFactualFullEditableColumns(cachedColumnToValueMapping);
            // These columns are only switched off here. When no document is selected they are left
            // as they are, so a subclass must enable them itself.
            if(documentSelected && fullEditableColumns != null){
                for (String editableColumn:fullEditableColumns){
                    epbTableModel.setColumnEditable(editableColumn, false);
                }
            }
            
            // The array is iterated without a null check. With no document selected every listed
            // column is locked. With a document selected a column is unlocked unless its renderer
            // fails a privilege check, in which case its editability is left untouched rather than
            // forced off.
            String[] editableColumns = getFactualEditableColumns(cachedColumnToValueMapping);
            for (String editableColumn:editableColumns){
                if (!documentSelected){
                    epbTableModel.setColumnEditable(editableColumn, false);
                }else{
                    boolean shouldWipeOut = shouldWipeOut(editableColumn);
                    if (!shouldWipeOut){
                        epbTableModel.setColumnEditable(editableColumn, true);
                    }
                }
            }
            
            epbTableModel.cleanUp();
            
            if (referenceColumnToValueMapping != null){
                //Only query when reference value is present
                String keyToQuery = referenceColumnToValueMapping == null?
                        "":
                        referenceColumnToValueMapping.get("REC_KEY") == null? "":referenceColumnToValueMapping.get("REC_KEY").toString();
                // Counts as a cache hit only when both the metadata and the row vector are stored
                // under the key.
                if (cachedMetaDatas.containsKey(keyToQuery) && cachedDataVectors.containsKey(keyToQuery)) {
                    ResultSetMetaData cachedMetaData = cachedMetaDatas.get(keyToQuery);
                    Vector<Vector> cachedDataVector = cachedDataVectors.get(keyToQuery);
                    epbTableModel.restore(cachedMetaData, cachedDataVector);
                }else{
                    // Query cache failed. Do query via database connection
                    query(referenceColumnToValueMapping);
                    ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    // A new outer vector holding the same row vectors as the model. Edits made in
                    // place on a row show through in the cache, but adding or removing rows does
                    // not, which is why every add, delete and duplicate path stores the cache
                    // again.
                    Vector<Vector> duplicatedDataVector = new Vector<>();
                    if (dataVector != null){
                        duplicatedDataVector.addAll(dataVector);
                    }
                    cachedMetaDatas.put(keyToQuery, resultSetMetaData);
                    cachedDataVectors.put(keyToQuery, duplicatedDataVector);
                }
            }
            // Children are refreshed after this grid's rows are in place, so they see the current
            // selection. A child gets null when this grid is empty or when zero or several rows
            // are selected, and a null parent makes that child skip its own query.
            for (OnlineCascadingModule audience:audiences){
                Map<String, Object> referenceColumnToValueMappingForAudience;
                if (epbTableModel.getRowCount() == 0) {
                    referenceColumnToValueMappingForAudience = null;
                } else {
                    JTable table = epbTableModel.getTable();
                    // The selected view row is converted to a model index before its values are
                    // read, so sorting does not change which row becomes the child's parent.
                    referenceColumnToValueMappingForAudience = table.getSelectedRowCount() == 1 ?
                            epbTableModel.getColumnToValueMapping(table.convertRowIndexToModel(table.getSelectedRow())) :
                            null;
                }
                audience.refreshCascadingModule(referenceColumnToValueMappingForAudience, cachedState);
            }
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Any refresh, successful or not, clears the brand new record mark, because the rows
            // it referred to may have been replaced.
            holdingBrandNewRecord = false;
        }
    }
    
    /**
     * Returns the metadata for a parent without changing the current parent reference. On a cache
     * miss it runs the subclass query, reads the metadata back from this module's table model, and
     * caches the metadata and a copy of the rows. It returns null for a null parent or after an
     * error.
     */
    public ResultSetMetaData loadMetaData(Map<String, Object> referenceColumnToValueMapping){
        try{
            if (referenceColumnToValueMapping == null){
                // A null parent is reported as no metadata, and callers such as validateExistings
                // and replaceRecKeys treat that as nothing to do.
                return null;
            }
            
            String keyToQuery = referenceColumnToValueMapping == null ?
                    "" :
                    referenceColumnToValueMapping.get("REC_KEY") == null ? "" : referenceColumnToValueMapping.get("REC_KEY").toString();
            if (cachedMetaDatas.containsKey(keyToQuery) && cachedDataVectors.containsKey(keyToQuery)) {
                ResultSetMetaData cachedMetaData = cachedMetaDatas.get(keyToQuery);
                return cachedMetaData;
            }else{
                query(referenceColumnToValueMapping);
                ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
                Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                Vector<Vector> duplicatedDataVector = new Vector<>();
                if (dataVector != null){
                    duplicatedDataVector.addAll(dataVector);
                }
                cachedMetaDatas.put(keyToQuery, resultSetMetaData);
                cachedDataVectors.put(keyToQuery, duplicatedDataVector);
                return resultSetMetaData;
            }
        }catch (Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }
    
    /**
     * Companion of loadMetaData for the rows themselves. A null parent gives an empty vector and
     * an error gives null. A cache hit returns the cached vector object itself, so callers that
     * change rows in place, as replaceRecKeys does, change the cache directly.
     */
    public Vector<Vector> loadDataVector(Map<String, Object> referenceColumnToValueMapping){
        try{
            if (referenceColumnToValueMapping == null){
                return new Vector<>();
            }
            
            String keyToQuery = referenceColumnToValueMapping == null ?
                    "" :
                    referenceColumnToValueMapping.get("REC_KEY") == null ? "" : referenceColumnToValueMapping.get("REC_KEY").toString();
            if (cachedMetaDatas.containsKey(keyToQuery) && cachedDataVectors.containsKey(keyToQuery)) {
                Vector<Vector> dataVector = cachedDataVectors.get(keyToQuery);
                return dataVector;
            }else{
                query(referenceColumnToValueMapping);
                ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
                Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                Vector<Vector> duplicatedDataVector = new Vector<>();
                if (dataVector != null){
                    duplicatedDataVector.addAll(dataVector);
                }
                cachedMetaDatas.put(keyToQuery, resultSetMetaData);
                cachedDataVectors.put(keyToQuery, duplicatedDataVector);
                // On a miss the model's own vector is returned, while the cache holds the copy
                // made just above.
                return dataVector;
            }
        }catch (Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }
    
    /**
     * Reports true if this module or any descendant has its flag set. The search stops at the
     * first modified module, and an error reports false.
     */
    public boolean isCascadingContentModified(){
        try{
            if (cascadingContentModified){
                return true;
            }
            for (OnlineCascadingModule audience:audiences){
                if (audience.isCascadingContentModified()){
                    return true;
                }
            }
            return false;
        }catch (Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }
    
    /**
     * Sets or clears the flag in this module and in every descendant, for example clearing the
     * whole tree at once.
     */
    public void setCascadingContentModified(boolean cascadingContentModified){
        try{
            this.cascadingContentModified = cascadingContentModified;
            for (OnlineCascadingModule audience:audiences){
                audience.setCascadingContentModified(cascadingContentModified);
            }
        }catch (Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Finds the column names of the backing table by running a query whose WHERE clause 1=2
     * matches no rows but still yields metadata. Each label is trimmed and upper-cased, and a null
     * label becomes "". Every early return and every error gives an empty set.
     */
    public Set<String> getUploadingColumnNames(){
        Statement statement = null;
        ResultSet resultSet = null;
        try{
            Set<String> uploadingColumnNames = new HashSet<>();
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return uploadingColumnNames;
            }
            statement = connection.createStatement();
            if (statement == null) {
                return uploadingColumnNames;
            }
            // The table name is taken from the constructor argument and joined straight into the
            // SQL text.
            resultSet = statement.executeQuery("SELECT * FROM " + tableName + " WHERE 1=2");
            if (resultSet == null) {
                return uploadingColumnNames;
            }
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            if (resultSetMetaData == null) {
                return uploadingColumnNames;
            }
            for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                String header = resultSetMetaData.getColumnLabel(i);
                header = header == null ? "" : header.trim().toUpperCase();
                uploadingColumnNames.add(header);
            }
            return uploadingColumnNames;
        }catch (Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashSet<>();
        } finally {
            // The result set is closed before the statement, on every path including the early
            // returns.
            release(resultSet);
            release(statement);
        }
    }
    
    /**
     * Appends a row from code rather than from the user. Values in toAdd override the subclass
     * defaults when useDefaults is set. With triggerColumnUpdatedActions, each value is applied
     * separately and columnUpdated runs after each one. The parent's cache entry is then stored
     * again.
     */
    public void addRowFromBackend(boolean useDefaults, LinkedHashMap<String, Object> toAdd, boolean triggerColumnUpdatedActions){
        try{
            // Backend mode is switched on for the whole operation and is always switched off in
            // finally, even after an error.
            epbTableModel.setBackEndMode(true);
            Map<String, Object> row = new HashMap<>();
            if (useDefaults){
                Map<String, Object> defaults = getFactualNewColumnToValueMapping(cachedColumnToValueMapping);
                if (defaults != null){
                    row.putAll(defaults);
                }
            }
            if (triggerColumnUpdatedActions){
                // The row is added first so that columnUpdated can see it. The code then treats
                // the last row as the new one, which matches the -1 position used for appending.
                epbTableModel.addRow(row, -1);
                int rowIndex = epbTableModel.getRowCount()-1;
                // Values are applied in the insertion order of the LinkedHashMap. For example,
                // with {QTY=2, PRICE=5} the hook runs for QTY while PRICE is still at its default,
                // and then runs for PRICE.
                for (String key:toAdd.keySet()){
                    Object value = toAdd.get(key);
                    row.put(key, value);
                    epbTableModel.setRow(rowIndex, row);
                    columnUpdated(rowIndex, key, value, row);
                    // Reads the model row back after each hook, so columns the hook derived carry
                    // into the next step instead of being overwritten by the stale local map.
                    row.putAll(epbTableModel.getColumnToValueMapping(rowIndex));
                }
            }else{
                row.putAll(toAdd);
                // Without hooks the merged defaults and values are added in a single step.
                epbTableModel.addRow(row, -1);
            }
            String keyToQuery = cachedColumnToValueMapping == null ? 
                    "" :
                    cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString();
            ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<>();
            if (dataVector != null){
                duplicatedDataVector.addAll(dataVector);
            }
            cachedMetaDatas.put(keyToQuery, resultSetMetaData);
            cachedDataVectors.put(keyToQuery, duplicatedDataVector);
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            cascadingContentModified = true;
            holdingBrandNewRecord = false;
            epbTableModel.setBackEndMode(false);
        }
    }
    
    /**
     * Removes a row by model index, not view index, and stores the parent's cache entry again.
     * Unlike the delete button, it does not call rowDeleted or set the modified flag.
     */
    public void removeRowFromBackend(int modelIndex){
        try{
            epbTableModel.removeRow(modelIndex);
            String keyToQuery = cachedColumnToValueMapping == null ? 
                    "" :
                    cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString();
            ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<>();
            if (dataVector != null){
                duplicatedDataVector.addAll(dataVector);
            }
            cachedMetaDatas.put(keyToQuery, resultSetMetaData);
            cachedDataVectors.put(keyToQuery, duplicatedDataVector);
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Commits any cell still being edited in this table and in its direct children only;
     * grandchildren are not reached. When the active editor is the default editor this object
     * listens to, committing it runs editingStopped and so columnUpdated.
     */
    public void forceStopEditing(){
        try{
            if(epbTableModel.getTable().getCellEditor() != null){
                epbTableModel.getTable().getCellEditor().stopCellEditing();
            }
            for (OnlineCascadingModule audience:audiences){
                if(audience.epbTableModel.getTable().getCellEditor() != null){
                    audience.epbTableModel.getTable().getCellEditor().stopCellEditing();
                }
            }
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Hook run by validateExistings once per column of every row before add and duplicate.
     * Returning false stops the action and selects the offending cell. The default accepts
     * everything.
     */
    public boolean validationPassed(String columnName, Map<String, Object> currentColumnToValueMapping){
        return true;
    };
    
    /**
     * Hook run after a committed cell value changes and for each value applied by
     * addRowFromBackend with hooks. The model row index and the row's current values are passed.
     */
    public void columnUpdated(int modelRow, String columnName, Object editedValue, Map<String, Object> currentColumnToValueMapping){
    };

    /**
     * Hook called after the delete button removes a row and the cache is updated.
     */
    public void rowDeleted(){
    };

    /**
     * Hook called after the add or duplicate button inserts a row and the cache is updated.
     */
    public void rowAdded(){
    };
    
    /**
     * Hook called after the import dialog closes without being cancelled.
     */
    public void rowsImported(){
    };

    /**
     * Must load the rows for the given parent into this module's table model. query waits for the
     * data model to stop working, and the result is then read back from that model.
     */
    public abstract void doFactualQuery(Map<String, Object> referenceColumnToValueMapping);

    /**
     * Supplies the initial values of a new row for the given parent. Returning null makes the add
     * button do nothing and makes addRowFromBackend skip defaults.
     */
    public abstract Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping);

    /**
     * Columns the user may edit while a document is selected. They are locked when no document is
     * selected. The array must not be null, because refreshCascadingModule iterates it directly.
     */
    public abstract String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping);

    /**
     * Columns editable only when no document is selected; refreshCascadingModule locks them while
     * one is. The default is none.
     */
    public String[] getFactualFullEditableColumns(final Map<String, Object> referenceColumnToValueMapping) {
        return new String[0];
    }
    
    /**
     * Counts rows for the given parent whose REC_KEY is null or negative, and adds the counts of
     * every child for each row that has a REC_KEY column. For example, rows with keys -5 and 10,
     * where the child of the -5 row holds one row with a null key, give 1 + 1 + 0 = 2.
     */
    int getInvalidRecKeyCounts(Map<String, Object> referenceColumnToValueMapping){
        try{
            int counts = 0;
            // These loaders may run the subclass query on a cache miss, so counting can load
            // parents that were never displayed.
            ResultSetMetaData resultSetMetaData = loadMetaData(referenceColumnToValueMapping);
            Vector<Vector> dataVector = loadDataVector(referenceColumnToValueMapping);
            if(resultSetMetaData == null || dataVector == null || dataVector.size() == 0){
                return 0;
            }
            for (Vector lineVector:dataVector) {
                Map<String, Object> columnToValueMapping = EpbBeansUtility.buildColumnToValueMapping(resultSetMetaData, lineVector);
                if (columnToValueMapping != null && columnToValueMapping.containsKey("REC_KEY")) {
                    // REC_KEY values are cast to BigDecimal, so a key of another type throws. The
                    // error is reported and the method returns 0.
                    BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                    //recKey has to be 0 and above
                    if (recKey == null || new BigDecimal("0").compareTo(recKey) > 0) {
                        counts++;
                    }
                    // Children are checked under every row, valid or not, because a saved parent
                    // can still hold new child rows.
                    for (OnlineCascadingModule onlineCascadingModule:audiences){
                        int recursiveCounts = onlineCascadingModule.getInvalidRecKeyCounts(columnToValueMapping);
                        counts += recursiveCounts;
                    }
                }
            }
            return counts;
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return 0;
    }
    
    /**
     * Rewrites keys for all rows of the given parent and then, depth first, for their children.
     * Null or negative REC_KEY values take the next key from the shared remainingRecKeys list, so
     * the list needs at least as many keys as getInvalidRecKeyCounts reports. Returns false when a
     * required key column is missing or an error occurs.
     */
    boolean replaceRecKeys(Map<String, Object> referenceColumnToValueMapping, List<BigDecimal> remainingRecKeys, BigDecimal mainRecKey, BigDecimal masRecKey){
        try{
            ResultSetMetaData resultSetMetaData = loadMetaData(referenceColumnToValueMapping);
            Vector<Vector> dataVector = loadDataVector(referenceColumnToValueMapping);
            if(resultSetMetaData == null || dataVector == null || dataVector.size() == 0){
                // Nothing to rewrite for a null parent or an empty grid, and that counts as
                // success.
                return true;
            }
            int mainRecKeyIndex = -1;
            int masRecKeyIndex = -1;
            int recKeyIndex = -1;
            int refRecKeyIndex = -1;
            int oriRecKeyIndex = -1;
            // Column positions are found by walking the first row's width and matching
            // upper-cased, trimmed labels.
            for (int i = 0; i < dataVector.get(0).size(); i++) {
                String header = resultSetMetaData.getColumnLabel(i + 1);
                header = header == null ? "" : header.trim().toUpperCase();
                if ("MAIN_REC_KEY".equals(header)) {
                    mainRecKeyIndex = i;
                }else if ("MAS_REC_KEY".equals(header)) {
                    masRecKeyIndex = i;
                }else if ("REC_KEY".equals(header)) {
                    recKeyIndex = i;
                }else if ("REF_REC_KEY".equals(header)) {
                    refRecKeyIndex = i;
                }else if ("ORI_REC_KEY".equals(header)) {
                    oriRecKeyIndex = i;
                }
            }
            // MAIN_REC_KEY, MAS_REC_KEY and REC_KEY must all be present. REF_REC_KEY and
            // ORI_REC_KEY are optional.
            if (mainRecKeyIndex == -1 || masRecKeyIndex == -1 || recKeyIndex == -1) {
                return false;
            }
            for (int i = 0; i < dataVector.size(); i++){
                Vector lineVector = dataVector.get(i);
                // The child lookup map is built before the row is changed, so children are found
                // under the row's old REC_KEY in their cache.
                Map<String, Object> columnToValueMapping = EpbBeansUtility.buildColumnToValueMapping(resultSetMetaData, lineVector);
                BigDecimal oldRecKey = (BigDecimal)lineVector.get(recKeyIndex);
                BigDecimal newRecKey;
                if (oldRecKey == null || new BigDecimal("0").compareTo(oldRecKey) > 0){
                    //Do replacing
                    newRecKey = remainingRecKeys.remove(0);
                }else{
                    //No need to replace
                    newRecKey = oldRecKey;
                }
                BigDecimal oldMasRecKey =(BigDecimal) lineVector.get(masRecKeyIndex);
                BigDecimal newMasRecKey;
                if (oldMasRecKey == null || new BigDecimal("0").compareTo(oldMasRecKey) > 0){
                    //Do replacing
                    newMasRecKey = masRecKey;
                }else{
                    //No need to replace
                    newMasRecKey = oldMasRecKey;
                }

                // MAIN_REC_KEY is overwritten on every row, and MAS_REC_KEY only when it was null
                // or negative.
                lineVector.set(mainRecKeyIndex, mainRecKey);
                lineVector.set(masRecKeyIndex, newMasRecKey);
                lineVector.set(recKeyIndex, newRecKey);
                // A negative REF_REC_KEY is pointed at the new parent key. Null or non-BigDecimal
                // values are left alone.
                if (refRecKeyIndex != -1 && lineVector.get(refRecKeyIndex) instanceof BigDecimal && new BigDecimal("0").compareTo((BigDecimal)lineVector.get(refRecKeyIndex)) > 0){
                    lineVector.set(refRecKeyIndex, masRecKey);
                }
                // An empty ORI_REC_KEY takes the row's final REC_KEY, whether or not that key was
                // replaced.
                if (oriRecKeyIndex != -1 && lineVector.get(oriRecKeyIndex) == null){
                    lineVector.set(oriRecKeyIndex, newRecKey);
                }
                dataVector.set(i, lineVector);
                for (OnlineCascadingModule onlineCascadingModule:audiences) {
                    // The row's final REC_KEY becomes the children's parent key. For example, a
                    // row -1700 given key 501 makes its child rows' MAS_REC_KEY 501 where it was
                    // null or negative.
                    onlineCascadingModule.replaceRecKeys(columnToValueMapping, remainingRecKeys, mainRecKey, newRecKey);
                }
            }
            String keyToQuery = referenceColumnToValueMapping == null ?
                    "" :
                    referenceColumnToValueMapping.get("REC_KEY") == null ? "" : referenceColumnToValueMapping.get("REC_KEY").toString();
            // The entry moves from the old parent key to the new one. For example, a child grid
            // cached under "-1700" becomes cached under "501", so later lookups with the saved
            // parent still hit.
            String newKeyUsed = masRecKey == null ? "" : masRecKey.toString();
            cachedMetaDatas.remove(keyToQuery);
            cachedDataVectors.remove(keyToQuery);
            cachedMetaDatas.put(newKeyUsed, resultSetMetaData);
            cachedDataVectors.put(newKeyUsed, dataVector);
            return true;
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }
    
    /**
     * Runs the subclass query and then polls the data model every 10 ms until it stops working,
     * blocking the calling thread until the rows are loaded. Errors are reported and not rethrown.
     */
    private void query(Map<String, Object> referenceColumnToValueMapping) {
        try {
            doFactualQuery(referenceColumnToValueMapping);
            while (epbTableModel.getDataModel().isWorking()) {
                Thread.sleep(10);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * True only when the column's renderer contains a concealed convertor whose privilege check
     * fails. A column without such a convertor, or one that raises an error, is never wiped out.
     */
    private boolean shouldWipeOut(String columnName){
        try{
            RenderingConvertor renderingConvertor = (RenderingConvertor) epbTableModel.getRegisteredRenderingConvertors().get(columnName);
            ConcealedRenderingConvertor concealedRenderingConvertor = parseConcealedRenderingConvertor(renderingConvertor);
            if (concealedRenderingConvertor == null){
                //There is no rendering convertor that is embedded with protected privilege code 
                //Then we return false as there is no reason to wipe out editing ability off this column
                return false;
            }else{
                //The rendering convertor that is embedded with protected privilege code 
                //Then we return boolean opposite to the value returned by called method privilegeCheckPassed()
                boolean privilegeCheckPassed = concealedRenderingConvertor.privilegeCheckPassed();
                if (!privilegeCheckPassed){
                    return true;
                }else{
                    return false;
                }
            }
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }
    
    /**
     * Walks a chain of embeddable convertors, following the embedded convertor at each level until
     * a concealed one is found. Null or any other convertor type ends the walk with null.
     */
    private ConcealedRenderingConvertor parseConcealedRenderingConvertor(RenderingConvertor renderingConvertor){
        try{
            if (renderingConvertor == null){
                return null;
            }else if (renderingConvertor instanceof ConcealedRenderingConvertor){
                return (ConcealedRenderingConvertor)renderingConvertor;
            }else if (renderingConvertor instanceof EmbeddableRenderingConvertor){
                EmbeddableRenderingConvertor embeddableRenderingConvertor = (EmbeddableRenderingConvertor)renderingConvertor;
                return parseConcealedRenderingConvertor(embeddableRenderingConvertor.getEmbeddedRenderingConvertor());
            }else{
                return null;
            }
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    private void doImportButtonActionPerformed() {
        try {
            // The dialog is given this module, and rowsImported runs only if the dialog reports
            // afterwards that it was not cancelled.
            GenericImportDialog genericImportDialog = new GenericImportDialog(this);
            genericImportDialog.setLocationRelativeTo(null);
            genericImportDialog.setVisible(true);
            if (!genericImportDialog.isCancelled()) {
                rowsImported();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doDeleteButtonActionPerformed() {
        try {
            JTable table = epbTableModel.getTable();
            // Exactly one selected row is required. Both no selection and a multiple selection
            // show the same prompt.
            if (table.getSelectedRowCount() != 1) {
                EpbSimpleMessenger.showSimpleMessage(getMessage("MSG_ID_5", "Please select a record to delete"));
                return;
            }
            int viewRow = table.getSelectedRow();
            // Computed from the view index before removal, since only removing the last row can
            // remove the brand new record.
            boolean deletingLastRow = viewRow == table.getRowCount()-1;
            // The model index is used for removal, so the correct row goes even when the view is
            // sorted.
            int modelRow = table.convertRowIndexToModel(viewRow);
            epbTableModel.removeRow(modelRow);
            String keyToQuery = cachedColumnToValueMapping == null ? 
                    "" :
                    cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString();
            ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<>();
            if (dataVector != null){
                duplicatedDataVector.addAll(dataVector);
            }
            cachedMetaDatas.put(keyToQuery, resultSetMetaData);
            cachedDataVectors.put(keyToQuery, duplicatedDataVector);
            rowDeleted();
            if (deletingLastRow){
                // The mark is cleared only when the deleted row was the last one. Deleting any
                // other row leaves the unedited new row still marked.
                holdingBrandNewRecord = false;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doAddButtonActionPerformed() {
        try {
            // While an unedited new row exists, further adds are ignored, so holding the down
            // arrow on the last row appends only one blank row.
            if(holdingBrandNewRecord){
                return;
            }
            // Every existing row must pass validationPassed before a new row is added. A failure
            // leaves the offending cell selected.
            boolean validationPassed = validateExistings();
            if (!validationPassed){
                return;
            }
            Map<String, Object> newFactualColumnToValueMapping = getFactualNewColumnToValueMapping(cachedColumnToValueMapping);
            if (newFactualColumnToValueMapping == null){
                return;
            }
            // The current column selection is remembered and restored on the new row. When no
            // column is selected, the first column is used instead.
            int selectedColumn = epbTableModel.getTable().getColumnModel().getSelectionModel().getMinSelectionIndex();
            epbTableModel.addRow(newFactualColumnToValueMapping, -1);
            int lastRow = epbTableModel.getRowCount();
            epbTableModel.getTable().getSelectionModel().setSelectionInterval(lastRow - 1, lastRow - 1);
            if (selectedColumn < 0){
                epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(0,0);
            }else{
                epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(selectedColumn,selectedColumn);
            }
            epbTableModel.scrollTableViewToCell(lastRow - 1, 0);
            String keyToQuery = cachedColumnToValueMapping == null ? 
                    "" :
                    cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString();
            ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<>();
            if (dataVector != null){
                duplicatedDataVector.addAll(dataVector);
            }
            cachedMetaDatas.put(keyToQuery, resultSetMetaData);
            cachedDataVectors.put(keyToQuery, duplicatedDataVector);
            rowAdded();
            // Set only after every step succeeded, so an error part way through leaves adding
            // possible.
            holdingBrandNewRecord = true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doDuplicateButtonActionPerformed() {
        try {
            // Uses the selected view row. -1 means nothing is selected, and with several rows
            // selected the first one is used.
            int viewRow = epbTableModel.getTable().getSelectedRow();
            if (viewRow < 0){
                EpbSimpleMessenger.showSimpleMessage(getMessage("MSG_ID_6", "Please select a record to duplicate"));
                return;
            }

            int rowCount = epbTableModel.getRowCount();
            // The unedited new row at the end cannot be copied until one of its cells has been
            // committed.
            if (holdingBrandNewRecord && viewRow == rowCount-1){
                EpbSimpleMessenger.showSimpleMessage(getMessage("MSG_ID_7", "Can not duplicate un-edited record"));
                return;
            }
            
            boolean validationPassed = validateExistings();
            if (!validationPassed){
                return;
            }
            
            Map<String, Object> duplicatingRecord = epbTableModel.getColumnToValueMapping(viewRow);
            Map<String, Object> duplicatedRecord = new HashMap<>();
            duplicatedRecord.putAll(duplicatingRecord);
            // The copy gets a negative temporary key from the current time. For example,
            // 1700000000000 ms gives -1700000000000, which getInvalidRecKeyCounts counts and
            // replaceRecKeys later replaces.
            duplicatedRecord.put("REC_KEY", new BigDecimal(System.currentTimeMillis() * -1));
            
            // The copy is inserted directly after the source row and selected there. Unlike add,
            // it does not mark a brand new record.
            epbTableModel.addRow(duplicatedRecord, viewRow + 1);
            epbTableModel.getTable().getSelectionModel().setSelectionInterval(viewRow + 1, viewRow + 1);
            epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(0,0);
            epbTableModel.scrollTableViewToCell(viewRow + 1, 0);
            String keyToQuery = cachedColumnToValueMapping == null ? 
                    "" :
                    cachedColumnToValueMapping.get("REC_KEY") == null ? "" : cachedColumnToValueMapping.get("REC_KEY").toString();
            ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            Vector<Vector> duplicatedDataVector = new Vector<>();
            if (dataVector != null){
                duplicatedDataVector.addAll(dataVector);
            }
            cachedMetaDatas.put(keyToQuery, resultSetMetaData);
            cachedDataVectors.put(keyToQuery, duplicatedDataVector);
            rowAdded();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Checks every row of the current parent through the validationPassed hook, column by column.
     * The first failure selects that row and column and stops. Missing metadata or an empty grid
     * passes, and an error fails.
     */
    private boolean validateExistings(){
        try{
            ResultSetMetaData resultSetMetaData = loadMetaData(cachedColumnToValueMapping);
            Vector<Vector> dataVector = loadDataVector(cachedColumnToValueMapping);
            if(resultSetMetaData == null || dataVector == null || dataVector.size() == 0){
                return true;
            }
            for (int i = 0; i < dataVector.size(); i++){
                Vector lineVector = dataVector.get(i);
                for (int j = 1; j <= resultSetMetaData.getColumnCount(); j++) {
                    String columnName = resultSetMetaData.getColumnLabel(j);
                    columnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    // The row map is rebuilt from the row vector for each column, so the hook
                    // always receives the whole row together with the column being checked.
                    Map<String, Object> currentColumnToValueMapping = EpbBeansUtility.buildColumnToValueMapping(resultSetMetaData, lineVector);
                    boolean validationPassed = validationPassed(columnName, currentColumnToValueMapping);
                    if(!validationPassed){
                        JTable table = epbTableModel.getTable();
                        table.getSelectionModel().setSelectionInterval(i, i);
                        table.getColumnModel().getSelectionModel().setSelectionInterval(j, j);
                        return false;
                    }
                }
            }
            return true;
        }catch (Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }
    
    /**
     * Closes a Statement or ResultSet. Any other object, including null, is ignored, and a failure
     * while closing is reported but not thrown.
     */
    private void release(Object obj) {
        try {
            if (obj instanceof Statement) {
                Statement stmt = (Statement) obj;
                stmt.close();
            } else if (obj instanceof ResultSet) {
                ResultSet rst = (ResultSet) obj;
                rst.close();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private String getMessage(String messageId, String defaultMessage) {
        try {
            // The lookup combines the home charset, this application code, the runtime class name
            // and the message id. If it fails, the supplied default text is returned.
            return EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getName(), messageId, defaultMessage);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return defaultMessage;
        }
    }
    
    /**
     * Child modules. Each is refreshed with this grid's selected row as its parent.
     */
    protected final List<OnlineCascadingModule> audiences = new ArrayList<>();
    protected final EpbTableModel epbTableModel;
    protected final EpbTableToolBar epbTableToolBar;
    protected final ApplicationHomeVariable applicationHomeVariable;
    protected final String tableName;
    protected final JButton duplicateButton = EpbApplicationUtility.getDuplicateDocumentButton();
    protected final JButton addButton = EpbApplicationUtility.getAddDocumentButton();
    protected final JButton deleteButton = EpbApplicationUtility.getDeleteDocumentButton();
    protected final JButton importButton = EpbApplicationUtility.getImportDocumentButton();
    /**
     * State received from the last refresh, VIEWING until then. The arrow key actions and the
     * document-selected test read it.
     */
    protected OnlineDocumentHeaderModule.State cachedState = OnlineDocumentHeaderModule.State.VIEWING;
    /**
     * Current parent row. Its REC_KEY text is the cache key used when the add, delete, duplicate
     * and backend paths store rows again.
     */
    protected Map<String, Object> cachedColumnToValueMapping;
    /**
     * Both caches are keyed by parent REC_KEY text, with "" for a missing key, and an entry counts
     * only when both maps hold it.
     */
    private final Map<String, ResultSetMetaData> cachedMetaDatas = new HashMap<>();
    private final Map<String, Vector<Vector>> cachedDataVectors = new HashMap<>();
    /**
     * Set by edits and backend changes. Read and cleared across the whole tree through the public
     * accessors.
     */
    private boolean cascadingContentModified;
    /**
     * True from the moment add appends a row until a cell edit commits, a refresh runs, a backend
     * add finishes or the last row is deleted.
     */
    private boolean holdingBrandNewRecord;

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

    public EpbTableModel getEpbTableModel() {
        return epbTableModel;
    }
    
    /**
     * Stores the collaborators and then wires the table. Everything after the field assignments is
     * inside one try block, so an error, such as a missing default arrow action, skips all the
     * wiring that follows it.
     */
    public OnlineCascadingModule(EpbTableModel epbTableModel,
                                 EpbTableToolBar epbTableToolBar,
                                 ApplicationHomeVariable applicationHomeVariable,
                                 String tableName){
        this.epbTableModel = epbTableModel;
        this.epbTableToolBar = epbTableToolBar;
        this.applicationHomeVariable = applicationHomeVariable;
        this.tableName = tableName;
        try{
            // The default down arrow action is wrapped, and it keeps its name and icon.
            final Action defaultSelectNextRowAction = epbTableModel.getTable().getActionMap().get("selectNextRow");
            epbTableModel.getTable().getActionMap().put("selectNextRow", new AbstractAction(
                            (String)defaultSelectNextRowAction.getValue(Action.NAME),
                            (Icon)defaultSelectNextRowAction.getValue(Action.SMALL_ICON)
                            ){
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                // Outside VIEWING state, pressing the down arrow on the last row
                                // adds a new row instead of doing nothing.
                                if (OnlineDocumentHeaderModule.State.VIEWING.equals(cachedState)) {
                                    defaultSelectNextRowAction.actionPerformed(e);
                                } else {
                                    //In EDITING mode, if the last row is used, we will simulate the keystroke for add action
                                    if (epbTableModel.getTable().getSelectedRow() == epbTableModel.getTable().getRowCount()-1) {
                                        doAddButtonActionPerformed();
                                    } else {
                                        defaultSelectNextRowAction.actionPerformed(e);
                                    }
                                }
                            }
                        }
                    );
            final Action defaultSelectPreviousRowAction = epbTableModel.getTable().getActionMap().get("selectPreviousRow");
            epbTableModel.getTable().getActionMap().put("selectPreviousRow", new AbstractAction(
                            (String)defaultSelectPreviousRowAction.getValue(Action.NAME),
                            (Icon)defaultSelectPreviousRowAction.getValue(Action.SMALL_ICON)
                            ){
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                // Outside VIEWING state, pressing the up arrow on an unedited new
                                // last row deletes that row rather than moving up.
                                if (OnlineDocumentHeaderModule.State.VIEWING.equals(cachedState)) {
                                    defaultSelectPreviousRowAction.actionPerformed(e);
                                } else {
                                    //In EDITING mode, if we are editing the last brand new record, and if the up arrow key is used,
                                    //we will delete the last edited record instead of go up
                                    if (epbTableModel.getTable().getSelectedRow()==epbTableModel.getTable().getRowCount() - 1 
                                        && holdingBrandNewRecord) {
                                        doDeleteButtonActionPerformed();
                                    } else {
                                        defaultSelectPreviousRowAction.actionPerformed(e);
                                    }
                                }
                            }
                        }
                    );
            
            
            // Home values registered as named parameters on the table model under fixed names.
            this.epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            this.epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            this.epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            this.epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            this.epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
            // The table model is registered on the toolbar before the function buttons are added
            // to it.
            this.epbTableToolBar.registerEpbTableModel(this.epbTableModel);
            
            importButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doImportButtonActionPerformed();
                }
            });
            // Buttons are added in the order import, separator, duplicate, separator, delete, add.
            epbTableToolBar.addFunctionButton(importButton);
            epbTableToolBar.addSeparator();
            duplicateButton.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            doDuplicateButtonActionPerformed();
                        }
                    });
            epbTableToolBar.addFunctionButton(duplicateButton);
            epbTableToolBar.addSeparator();
            deleteButton.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            doDeleteButtonActionPerformed();
                        }
                    });
            epbTableToolBar.addFunctionButton(deleteButton);
            addButton.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            doAddButtonActionPerformed();
                        }
                    });
            epbTableToolBar.addFunctionButton(addButton);
            final JTable table = epbTableModel.getTable();
            table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                        @Override
                        public void valueChanged(ListSelectionEvent e) {
                            // Events fired while the selection is still adjusting are skipped, so
                            // children refresh once per settled selection.
                            if (e.getValueIsAdjusting()){
                                return;
                            }
                            for (OnlineCascadingModule audience:audiences){
                                Map<String, Object> referenceColumnToValueMapping;
                                // Children receive the selected row's model values, or null when
                                // the grid is empty or zero or several rows are selected.
                                if (epbTableModel.getRowCount() == 0){
                                    referenceColumnToValueMapping = null;
                                }else{
                                    referenceColumnToValueMapping = table.getSelectedRowCount()==1? 
                                            epbTableModel.getColumnToValueMapping(table.convertRowIndexToModel(table.getSelectedRow())): 
                                            null;
                                }
                                audience.refreshCascadingModule(referenceColumnToValueMapping, cachedState);
                            }
                            
                            // With a single selected row, editors of this type are given the model
                            // index of that row.
                            if (table.getSelectedRowCount()==1) {
                                for (JComponent editorComponent:epbTableModel.getRegisteredEditorComponents().values()){
                                    if (editorComponent instanceof TableModelRowParameterLovTextField){
                                        ((TableModelRowParameterLovTextField)editorComponent).setRow(table.convertRowIndexToModel(table.getSelectedRow()));
                                    }
                                }
                            }
                        }
                    });
            // Only the table's default editor for Object columns reports to editingStopped.
            table.getDefaultEditor(Object.class).addCellEditorListener(this);
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    
}
