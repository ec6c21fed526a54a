/*
 * Mirrors a caller's table model into a modal dialog where tab-separated text from the system
 * clipboard is pasted, converted cell by cell to each column's JDBC type, checked and then
 * uploaded to the server as entities. The constructor runs preInit, initComponents and postInit in
 * that order, and postInit copies session parameters, column layout and editors from
 * clientTableModel onto genericTable. A paste runs doRun on a worker thread, which records
 * per-cell problems in errorComments and warningComments; validateRows then fills the four overall
 * maps from the registered ImportValidators. CustomEpbTableCellRenderer reads all six maps to
 * paint cells red or yellow with tooltips. OK is refused while any error map is non-empty;
 * otherwise launchUploadThread assigns record keys and pushes the entities, and Cancel, Escape or
 * the close box go through doCancelButtonActionPerformed.
 */
package com.solrolin.epbtls.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.ui.TableModelRow2ParameterLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.AbstractSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * The dialog registers itself on the table's default cell editor in postInit, so editingStopped
 * runs after every in-place edit. Every handler below catches Throwable, logs it at the global
 * logging level and shows it through EpbExceptionMessenger instead of rethrowing, so a failure
 * leaves the dialog open and usable.
 */
public class GenericATaskImportDialog extends JDialog implements Translatable, CellEditorListener {

    /**
     * These texts match the default texts passed to getMessage under the same id names, such as
     * "MSG_ID_1"; getMessage returns a localized text when one is stored for that id.
     */
    public static final String MSG_ID_1 = "Cancel import?";
    public static final String MSG_ID_2 = "The table format is sent to system clipboard for your convenience";
    public static final String MSG_ID_3 = "Clear the content?";
    public static final String MSG_ID_4 = "The clipboard source format is not correct";
    public static final String MSG_ID_5 = "Invalid number format";
    public static final String MSG_ID_6 = "Please follow the date format";
    public static final String MSG_ID_7 = "Undefined constant";
    public static final String MSG_ID_8 = "Undefined value";
    public static final String MSG_ID_9 = "Uneditable value";
    public static final String MSG_ID_10 = "No records to import";
    public static final String MSG_ID_11 = "Please correct the errors first";
    public static final String MSG_ID_12 = "Import to server succeeded. Failed to persist locally";
    public static final String MSG_ID_13 = "Do you want to append-paste to the current content?";
    public static final String MSG_ID_14 = "Ready to import?";
    public static final String MSG_ID_15 = "Failed to get rec keys.";
    public static final String MSG_ID_16 = "Do you want to delete the selected records?";
    public static final String MSG_ID_17 = "Please select the record to delete";

    /**
     * Fixed application code: preInit stores it as the home app code, and getMessage uses it as
     * part of the message lookup key.
     */
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Reacts to a finished edit of one cell. When the value really changed, it snapshots the row,
     * lets the trigger update a copy, writes the copy back, drops stale error marks and
     * revalidates all rows. The edited cell is then selected again whether or not anything
     * changed.
     */
    public void editingStopped(ChangeEvent changeEvent) {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            EpbCellEditor epbCellEditor = (EpbCellEditor) changeEvent.getSource();
            int row = epbCellEditor.getEditingRow();
            int column = epbCellEditor.getEditingColumn();
            String columnName = epbCellEditor.getEditingColumnName();
            Object originalValue = epbCellEditor.getOriginalValue();
            Object editedValue = epbCellEditor.getCellEditorValue();
            // Null-safe inequality test: a null original with a non-null edit, the reverse, or two
            // unequal non-null values all count as a change, and only a change runs the trigger
            // and revalidation.
            if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null) || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                // currentRow keeps the values from before the trigger so they can be diffed
                // afterwards; triggeredRow is the copy the trigger may rewrite, including columns
                // other than the edited one.
                LinkedHashMap<String, Object> currentRow = new LinkedHashMap<String, Object>();
                currentRow.putAll(genericTableModel.getColumnToValueMapping(row));
                Map<String, Object> triggeredRow = new HashMap<String, Object>();
                triggeredRow.putAll(currentRow);
                trigger.columnUpdated(columnName, editedValue, triggeredRow);
                genericTableModel.setRow(row, triggeredRow);
                // Points are keyed as (row, column), the same layout doRun uses. Only the
                // paste-time error on the edited cell is dropped; warningComments for the cell is
                // left as is.
                errorComments.remove(new Point(row, column));
                // For each column whose value the trigger changed, find the model column with that
                // name, ignoring case, and drop its paste-time error too. For example, if editing
                // a quantity makes the trigger recompute an amount column, an old error on the
                // amount cell is cleared as well.
                for (String key : currentRow.keySet()) {
                    Object oldValue = currentRow.get(key);
                    Object newValue = triggeredRow.get(key);
                    if ((oldValue == null && newValue != null) || (oldValue != null && newValue == null) || (oldValue != null && newValue != null && !oldValue.equals(newValue))) {
                        for (int i = 0; i < genericTableModel.getColumnCount(); i++) {
                            if (key.equalsIgnoreCase(genericTableModel.getColumnName(i))) {
                                errorComments.remove(new Point(row, i));
                                break;
                            }
                        }
                    }
                }
                // Recomputes the row-level and validator-driven cell marks for every row, because
                // the edit may have fixed or broken a validator condition.
                validateRows();
            }
            // Re-selects exactly the edited cell so keyboard focus and highlighting stay where the
            // user was typing.
            genericTable.getSelectionModel().setSelectionInterval(row, row);
            genericTable.getColumnModel().getSelectionModel().setSelectionInterval(column, column);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public void editingCanceled(ChangeEvent changeEvent) {
        //not in use but needed as an implementation of CellEditorListener
    }

    /**
     * Replaces, not extends, the set of editable columns. doRun and its delayed LOV check compare
     * this set with trimmed upper-case column names, so names must be passed in that form to
     * match.
     */
    public void registerEditableColumnNames(String[] editableColumnNames) {
        EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
        genericTableModel.getEditableColumns().clear();
        genericTableModel.getEditableColumns().addAll(Arrays.asList(editableColumnNames));
    }

    /**
     * Each validator is initialised before it is stored. skipsArray has already been built by the
     * constructor's postInit, so a NotNullImportValidator receives the final array of columns
     * outside the registered sequence.
     */
    public void addImportValidator(ImportValidator importValidator) {
        importValidator.init();
        importValidators.add(importValidator);
        if (importValidator instanceof NotNullImportValidator) {
            ((NotNullImportValidator) importValidator).setSkipsArray(skipsArray);
        }
    }
    /**
     * The caller's model is the source for parameters, column names, widths, sequence, rendering
     * convertors and editor components. The shown code only reads it; all registrations go to
     * genericTable's own model.
     */
    private final EpbTableModel clientTableModel;
    /**
     * Supplies the default values each pasted row starts with and reacts to column updates, both
     * during paste in doRun and during manual edits in editingStopped.
     */
    private final Trigger trigger;
    /**
     * Used as the FROM target of the dummy query and as the prefix of the keys in skipsArray.
     */
    private final String tableName;
    /**
     * Instantiated with its no-arg constructor to list columns for the dummy query, and used again
     * to build one entity per row during upload.
     */
    private final Class entityClass;

    /**
     * Seeds the home variable from the shared session values before any component exists.
     * overWriteHome later replaces any of charset, location, organisation and user for which the
     * client model registered a parameter.
     */
    private void preInit() {
        try {
            applicationHomeVariable.setHomeAppCode(getAppCode());
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The order matters. overWriteHome fixes the home user before applyUiProperties uses it, and
     * duplicateTable must run before buildSkipsArray because the skips come from the result
     * metadata of the dummy query it runs.
     */
    private void postInit() {
        try {
            overWriteHome();
            duplicateTable();
            buildSkipsArray();
            //fine-tuning operations:
            mainPanel.registerKeyboardAction(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // Ctrl+V on the focused table runs the dialog's own append-paste flow through
            // doPasteButtonActionPerformed instead of a plain paste into the table.
            genericTable.registerKeyboardAction(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doPasteButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
            //allow this dialog to listen to celleditor's changes:
            genericTable.getDefaultEditor(Object.class).addCellEditorListener(this);
            // Held in a final local so the anonymous selection listener below can read it.
            final EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            //keep row-parameterized LOV editors bound to the selected row:
            genericTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                // Ignores events while the selection is still adjusting and acts only when exactly
                // one row is selected. Each row-parameterized LOV editor is pointed at that row's
                // model index, converted from the view index.
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (genericTable.getSelectedRowCount() == 1) {
                        for (JComponent editorComponent : genericTableModel.getRegisteredEditorComponents().values()) {
                            if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                ((TableModelRowParameterLovTextField) editorComponent).setRow(genericTable.convertRowIndexToModel(genericTable.getSelectedRow()));
                            } else if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                ((TableModelRow2ParameterLovTextField) editorComponent).setRow(genericTable.convertRowIndexToModel(genericTable.getSelectedRow()));
                            }
                        }
                    }
                }
            });
            // Applies per-user UI settings to the finished dialog, using the user id as possibly
            // replaced by overWriteHome.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            //init progress bar
            progressBar.setVisible(false);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each of the four registered parameters replaces the matching home value only when it is
     * non-null. For example, if the client model registered ORG_ID but not LOC_ID, the
     * organisation comes from the client while the location stays the session value.
     */
    private void overWriteHome() {
        try {
            // Registered parameters are cast to String; a value of another type raises
            // ClassCastException, which the catch below logs and shows.
            String charset = (String) clientTableModel.getRegisteredParameters().get("CHARSET");
            if (charset != null) {
                applicationHomeVariable.setHomeCharset(charset);
            }
            String locId = (String) clientTableModel.getRegisteredParameters().get("LOC_ID");
            if (locId != null) {
                applicationHomeVariable.setHomeLocId(locId);
            }
            String orgId = (String) clientTableModel.getRegisteredParameters().get("ORG_ID");
            if (orgId != null) {
                applicationHomeVariable.setHomeOrgId(orgId);
            }
            String userId = (String) clientTableModel.getRegisteredParameters().get("USER_ID");
            if (userId != null) {
                applicationHomeVariable.setHomeUserId(userId);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Swaps genericTable onto an online data model, runs a query that returns no rows to obtain
     * the column structure, then copies parameters, names, widths, sequence, renderers and editors
     * from the client model. With header reordering off, view column positions stay equal to model
     * column positions, which the comment maps keyed by column number depend on.
     */
    private void duplicateTable() {
        try {
            EpbTableModel.intrudeTableWithOnlineDataModel(genericTable);
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            genericTableModel.query(getDummySql());
            // Polls every 100 ms on the calling thread until the query finishes, because the
            // metadata and columns are needed by the rest of construction. There is no timeout.
            while (genericTableModel.getDataModel().isWorking()) {
                Thread.sleep(100);
            }
            //duplicate a few things now:
            genericTableModel.registerParameter("APP_CODE", clientTableModel.getRegisteredParameters().get("APP_CODE"));
            genericTableModel.registerParameter("CHARSET", clientTableModel.getRegisteredParameters().get("CHARSET"));
            genericTableModel.registerParameter("LOC_ID", clientTableModel.getRegisteredParameters().get("LOC_ID"));
            genericTableModel.registerParameter("ORG_ID", clientTableModel.getRegisteredParameters().get("ORG_ID"));
            genericTableModel.registerParameter("USER_ID", clientTableModel.getRegisteredParameters().get("USER_ID"));
            for (String key : clientTableModel.getRegisteredColumnNames().keySet()) {
                genericTableModel.registerColumnName(key, clientTableModel.getRegisteredColumnNames().get(key));
            }
            for (String key : clientTableModel.getRegisteredColumnWidths().keySet()) {
                genericTableModel.registerColumnWidth(key, clientTableModel.getRegisteredColumnWidths().get(key));
            }
            // Copies the client's column order. When it is non-empty, getColumnIndex, doRun and
            // the format text map data column j to the sequence entry at j.
            genericTableModel.registerColumnSequence(clientTableModel.getRegisteredColumnSequence().toArray(new String[0]));
            for (String key : clientTableModel.getRegisteredRenderingConvertors().keySet()) {
                genericTableModel.registerRenderingConvertor(key, clientTableModel.getRegisteredRenderingConvertors().get(key));
            }
            for (String key : clientTableModel.getRegisteredEditorComponents().keySet()) {
                genericTableModel.registerEditorComponent(key, clientTableModel.getRegisteredEditorComponents().get(key));
            }
            genericTable.getTableHeader().setReorderingAllowed(false);
            genericTableModel.setSortable(false);
            // One renderer instance serves Object, String, Number, Boolean, Character and both
            // Date classes, so every common cell type gets the error and warning colouring.
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(genericTableModel);
            genericTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Upper-case "TABLE.COLUMN" keys for result columns that are not in the client's column
     * sequence; it is empty when no sequence is registered.
     */
    private String[] skipsArray;

    /**
     * Example: with table T, result columns A, B and C, and sequence [B], the set starts as {T.A,
     * T.B, T.C}, T.B is removed, and the array holds T.A and T.C in HashSet order. Metadata
     * columns are 1-based, hence i + 1.
     */
    private void buildSkipsArray() { //called once by the constructor only
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            //build skipsArray with knowledge from TableName and ColumnSequence:
            if (clientTableModel.getRegisteredColumnSequence().size() == 0) {
                skipsArray = new String[0];
            } else {
                // A null table name becomes an empty string, so the keys then take the form
                // ".COLUMN".
                String smoothedTableName = tableName == null ? "" : tableName.trim().toUpperCase();
                Set<String> skipsSet = new HashSet<String>();
                for (int i = 0; i < genericTableModel.getDataModel().getMetaData().getColumnCount(); i++) {
                    String columnName = genericTableModel.getDataModel().getMetaData().getColumnName(i + 1);
                    String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    skipsSet.add(smoothedTableName + "." + smoothedColumnName);
                }
                for (String columnName : clientTableModel.getRegisteredColumnSequence()) {
                    String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    skipsSet.remove(smoothedTableName + "." + smoothedColumnName);
                }
                skipsArray = skipsSet.toArray(new String[0]);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the stored message for this charset, app code, class name and id, passing
     * defaultMessage along. If the lookup throws, the error is shown and the default text is
     * returned, so callers always get something to display.
     */
    private String getMessage(String id, String defaultMessage) {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getName(), id, defaultMessage, null);
            return epMsg.getMsg();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return defaultMessage;
        }
    }

    /**
     * Clears the paste-time cell marks and the two row-level maps and reinitialises every
     * validator; called after the Clear button empties the table.
     */
    private void reset() {
        try {
            warningComments.clear();
            errorComments.clear();
            overallWarningComments.clear();
            overallErrorComments.clear();
            for (ImportValidator importValidator : importValidators) {
                importValidator.init();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same clearing as reset, but destroys the validators instead of reinitialising them; it runs
     * after dispose on cancel, close or a successful upload.
     */
    private void release() {
        try {
            warningComments.clear();
            errorComments.clear();
            overallWarningComments.clear();
            overallErrorComments.clear();
            for (ImportValidator importValidator : importValidators) {
                importValidator.destroy();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds "SELECT ... FROM table WHERE 1 = 2" so the query returns column structure and no
     * rows. Columns come first from the entity's column-to-value mapping, then registered column
     * names not in that mapping, then sequenced columns found in neither, the last two as
     * empty-string literals. Example: mapping keys REC_KEY and QTY, registered name NOTE, and
     * sequence QTY, NOTE, EXTRA give "SELECT REC_KEY, QTY, '' AS NOTE, '' AS EXTRA FROM T WHERE 1
     * = 2 ".
     */
    private String getDummySql() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // newInstance needs an accessible no-arg constructor on entityClass; its default field
            // values are only used here to enumerate column names.
            Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(entityClass.newInstance());
            for (String column : columnToValueMapping.keySet()) {
                String smoothedColumn = column == null ? "" : column.trim().toUpperCase();
                // Adds a comma separator before every column except the first, using the builder's
                // emptiness as the test.
                stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
                stringBuilder.append(smoothedColumn);
            }
            //for non-entity backed columns (i.e columns lack of columnsToValueMapping values):
            for (String key : clientTableModel.getRegisteredColumnNames().keySet()) {
                String smoothedKey = key == null ? "" : key.trim().toUpperCase();
                if (!columnToValueMapping.containsKey(smoothedKey)) {
                    stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
                    stringBuilder.append("'' AS ").append(smoothedKey);
                }
            }
            //for sequenced columns that are neither entity-backed nor named:
            for (String column : clientTableModel.getRegisteredColumnSequence()) {
                String smoothedColumn = column == null ? "" : column.trim().toUpperCase();
                // The check against registered names uses the upper-cased sequence entry as the
                // key, so a column both named and sequenced is emitted only once.
                if (!columnToValueMapping.containsKey(smoothedColumn) && !clientTableModel.getRegisteredColumnNames().containsKey(smoothedColumn)) {
                    stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
                    stringBuilder.append("'' AS ").append(smoothedColumn);
                }
            }
            // "SELECT " is inserted at position 0 after the column list is complete, so the
            // emptiness checks above saw only column text.
            stringBuilder.insert(0, "SELECT ");
            stringBuilder.append(" FROM ");
            stringBuilder.append(tableName);
            stringBuilder.append(" WHERE 1 = 2 ");
            return stringBuilder.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Recomputes validator results for every row. For each row, the first error validator in
     * registration order that fails marks the row and its affected cells, and no warnings are
     * checked. Only a row without an error gets checked by warning validators, and again only the
     * first failing one is kept. So each row carries at most one row-level message, and repaint
     * shows the new state.
     */
    private void validateRows() {
        try {
            //init all ImportValidators
            for (ImportValidator importValidator : importValidators) {
                // Validators are reinitialised before each full pass, so any state they keep
                // between rows starts fresh.
                importValidator.init();
            }
            //reset overall messages:
            overallErrorComments.clear();
            overallWarningComments.clear();
            // The per-cell overall maps are rebuilt from scratch here. The paste-time
            // errorComments and warningComments are not touched, so both kinds of mark can exist
            // at once.
            overallErrorCommentsForCells.clear();
            overallWarningCommentsForCells.clear();
            //start validating:
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            for (int i = 0; i < genericTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = genericTableModel.getColumnToValueMapping(i);
                for (ImportValidator importValidator : importValidators) {
                    // Skips warning validators and error validators that pass this row; the first
                    // failing error validator falls through.
                    if (!importValidator.isError() || importValidator.validationPassed(columnToValueMapping)) {
                        continue;
                    }
                    String message = importValidator.getMessage();
                    overallErrorComments.put(i, message);
                    for (String affectedColumn : importValidator.getAffectedColumns()) {
                        // Affected column names are turned into table column indexes, where index
                        // 0 is the leading column and data columns start at 1.
                        int column = getColumnIndex(affectedColumn);
                        Point point = new Point(i, column);
                        overallErrorCommentsForCells.put(point, message);
                    }
                    break;
                }
                if (!overallErrorComments.containsKey(i)) { //then this row doesn't contain any error:
                    for (ImportValidator importValidator : importValidators) {
                        // The mirror of the error test: skips error validators and passing warning
                        // validators.
                        if (importValidator.isError() || importValidator.validationPassed(columnToValueMapping)) {
                            continue;
                        }
                        String message = importValidator.getMessage();
                        overallWarningComments.put(i, message);
                        for (String affectedColumn : importValidator.getAffectedColumns()) {
                            int column = getColumnIndex(affectedColumn);
                            Point point = new Point(i, column);
                            overallWarningCommentsForCells.put(point, message);
                        }
                        break;
                    }
                }
            }
            genericTable.repaint();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Maps a column name to its table index, counting the leading column as 0, so data position i
     * is returned as i + 1; unknown names give -1. The comparison is against the trimmed
     * upper-case candidate, so the argument must already be upper case. Example: with sequence [A,
     * B, C], "B" is found at i = 1 and 2 is returned.
     */
    private int getColumnIndex(String columnName) { //e.g. if B is columnName return 2
        EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
        // There is one data column fewer than getColumnCount because column 0 is not a data
        // column.
        for (int i = 0; i < genericTableModel.getColumnCount() - 1; i++) {
            String columnNameCandidate;
            if (genericTableModel.getRegisteredColumnSequence() != null && !genericTableModel.getRegisteredColumnSequence().isEmpty()) {
                columnNameCandidate = genericTableModel.getRegisteredColumnSequence().get(i);
            } else {
                columnNameCandidate = genericTableModel.getColumnName(i + 1);
            }
            String smoothedColumnNameCandidate = columnNameCandidate == null ? "" : columnNameCandidate.trim().toUpperCase();
            if (smoothedColumnNameCandidate.equals(columnName)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Runs the upload on a new thread with every action button disabled and an indeterminate
     * progress bar. A first pass counts rows without a positive recKey, one web-service call
     * fetches that many keys, and a second pass rebuilds the entities, fills in the keys and
     * stamps every row with a shared recKeyRef. The entities are pushed in one remote call, and
     * the dialog closes only on a positive response.
     */
    private void launchUploadThread() {
        try {
            Thread thread = new Thread(new Runnable() {

                public void run() {
                    try { //business starts:
                        formatButton.setEnabled(false);
                        pasteButton.setEnabled(false);
                        clearButton.setEnabled(false);
                        okButton.setEnabled(false);
                        cancelButton.setEnabled(false);
                        progressBar.setIndeterminate(true);
                        progressBar.setVisible(true);
                        //obtain fixed info:
                        String charset = applicationHomeVariable.getHomeCharset();
                        // The remote call uses the client model's APP_CODE parameter, not this
                        // dialog's own getAppCode.
                        String appCode = (String) clientTableModel.getRegisteredParameters().get("APP_CODE");
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String locId = applicationHomeVariable.getHomeLocId();
                        String userId = applicationHomeVariable.getHomeUserId();
                        EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
                        //build entities:
                        List<Object> entities = new ArrayList<Object>();
                        int count = 0;
                        for (int i = 0; i < genericTableModel.getRowCount(); i++) {
                            Map<String, Object> rowMap = genericTableModel.getColumnToValueMapping(i);
                            Object entity = EpbBeansUtility.buildEntityInstance(entityClass, rowMap);
                            // Every entity is stamped with the home user id as impUserId before
                            // its recKey is read.
                            EpbBeansUtility.inject(entity, "impUserId", userId, false);
                            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entity, "recKey");
                            // A null, zero or negative recKey counts as missing. Example: recKeys
                            // null, 7 and 0 give count = 2.
                            if (recKey == null || recKey.longValue() <= 0) { //then no recKey is blessed:
                                count++;
                            }
                        }
                        //fetch recKeys:
                        List<String> recKeys;
                        if (count > 0) {
                            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                            // One request for all missing keys; the count is sent as its decimal
                            // string.
                            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeGetManyRecKey(applicationHomeVariable.getHomeCharset(), count + "");
                            // A null manager or any message id other than "OK" shows the error and
                            // returns, and the finally block still re-enables the controls.
                            if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
                                JOptionPane.showMessageDialog(GenericATaskImportDialog.this, getMessage("MSG_ID_15", "Failed to get rec keys."), null, JOptionPane.ERROR_MESSAGE);
                                return;
                            }
                            recKeys = returnValueManager.getManyRecKey();
                        } else {
                            // With count 0, every row has a positive recKey, so the second pass
                            // applies the same test to the same rows and never takes from this
                            // list.
                            recKeys = Collections.EMPTY_LIST;
                        }
                        //build entities-with-recKey/recKeyRef (i.e. payload!):
                        BigDecimal refRecKey = BigDecimal.ZERO;
                        for (int i = 0; i < genericTableModel.getRowCount(); i++) {
                            Map<String, Object> rowMap = genericTableModel.getColumnToValueMapping(i);
                            // Entities are built again from the rows here, so the impUserId
                            // is injected again into this payload.
                            Object entity = EpbBeansUtility.buildEntityInstance(entityClass, rowMap);
                            EpbBeansUtility.inject(entity, "impUserId", userId, false);
                            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entity, "recKey");
                            if (recKey == null || recKey.longValue() <= 0) { //then this row takes one of the fetched recKeys:
                                // Fetched keys are used in row order. Example: rows with recKey
                                // null, 7 and null and fetched keys 101 and 102 give 101, 7 and
                                // 102, each with recKeyRef 101. If the first row had 7, every row
                                // would carry recKeyRef 7.
                                String currRecKey = recKeys.remove(0);
                                EpbBeansUtility.injectRecKey(entity, currRecKey);
                                if (refRecKey.compareTo(BigDecimal.ZERO) == 0) {
                                    //no refRecKey yet: emplace this currRecKey as the refRecKey for all following rows:
                                    refRecKey = new BigDecimal(currRecKey);
                                }
                            } else {
                                if (refRecKey.compareTo(BigDecimal.ZERO) == 0) {
                                    //no refRecKey yet: emplace this recKey as the refRecKey for all following rows:
                                    refRecKey = recKey;
                                }
                            }
                            EpbBeansUtility.inject(entity, "recKeyRef", refRecKey, false);
                            entities.add(entity);
                        }
                        // All entities go in one call, tagged with the home charset, organisation,
                        // location and user and the client's app code.
                        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(charset, appCode, orgId, locId, userId, entities);
                        //End of business:
                        if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            JOptionPane.showMessageDialog(GenericATaskImportDialog.this, getMessage("MSG_ID_12", "Import to server succeeded. Failed to persist locally"), null, JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        // On success the dialog is hidden first, then the comment maps are cleared
                        // and the validators destroyed.
                        dispose();
                        release();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    } finally {
                        // Runs after every outcome, including the early returns above, so the
                        // buttons never stay disabled.
                        formatButton.setEnabled(true);
                        pasteButton.setEnabled(true);
                        clearButton.setEnabled(true);
                        okButton.setEnabled(true);
                        cancelButton.setEnabled(true);
                        progressBar.setIndeterminate(false);
                        progressBar.setVisible(false);
                    }
                }
            });
            thread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * After rows are deleted, drops every mark on a deleted row and moves each remaining mark up
     * by the number of deleted rows above it. Example: deleting rows 1 and 3 moves a mark at (4,
     * 2) to (2, 2) and one at (2, 5) to (1, 5), and leaves (0, 1) unchanged. The array is sorted
     * in place, and the caller's copy is already sorted.
     */
    private void resetComments(Map<Point,String> comments, int[] modelIndexes) { //called by doDeleteButtonActionPerformed
        Arrays.sort(modelIndexes);
        Set<Integer> indexSet = new HashSet<Integer>();
        for (int index : modelIndexes) {
            indexSet.add(index);
        }
        //remove all comments belonging to the deleted indexes:
        Set<Point> removingKeys = new HashSet<Point>();
        // Keys are collected first and removed in a separate loop, because removing from a HashMap
        // while iterating its key set would fail.
        for (Point point : comments.keySet()) {
            if (indexSet.contains(point.x)) {
                removingKeys.add(point);
            }
        }
        for (Point point : removingKeys) {
            comments.remove(point);
        }
        //adjust remaining comments
        Map<Point,String> tempComments = new HashMap<Point,String>();
        for (Point point : comments.keySet()) {
            int count = 0;
            // The indexes are sorted, so counting stops at the first deleted index at or below
            // this row; the count is how many deleted rows were above it.
            for (int index : modelIndexes) {
                if (index >= point.x) {
                    break;
                }
                count++;
            }
            // Remapped entries go into a fresh map, since writing shifted keys into the map being
            // iterated could collide with keys not yet moved.
            tempComments.put(new Point(point.x - count, point.y), comments.get(point));
        }
        comments.clear();
        comments.putAll(tempComments);
        tempComments.clear();
    }

    /**
     * The same delete-and-shift as resetComments, for maps keyed by row number only. Example:
     * deleting rows 0 and 2 turns a message at row 5 into row 3.
     */
    private void resetComments2(Map<Integer,String> comments, int[] modelIndexes) { //called by doDeleteButtonActionPerformed
        Arrays.sort(modelIndexes);
        Set<Integer> indexSet = new HashSet<Integer>();
        for (int index : modelIndexes) {
            indexSet.add(index);
        }
        //remove all comments belonging to the deleted indexes:
        Set<Integer> removingKeys = new HashSet<Integer>();
        for (Integer integer : comments.keySet()) {
            if (indexSet.contains(integer)) {
                removingKeys.add(integer);
            }
        }
        for (Integer integer : removingKeys) {
            comments.remove(integer);
        }
        //adjust remaining comments
        Map<Integer,String> tempComments = new HashMap<Integer,String>();
        for (Integer integer : comments.keySet()) {
            int count = 0;
            for (int index : modelIndexes) {
                if (index >= integer) {
                    break;
                }
                count++;
            }
            tempComments.put(integer - count, comments.get(integer));
        }
        comments.clear();
        comments.putAll(tempComments);
        tempComments.clear();
    }

    /**
     * Moves the selection to the next or previous error cell, ordered by row and then column,
     * wrapping around at either end. Both paste-time errors and validator error cells count;
     * warnings do not. Example: with errors at (1,2) and (3,1) and the selection at (2,0), the
     * list is [(1,2), (2,0), (3,1)], so next goes to (3,1) and previous goes to (1,2).
     */
    private void gotoError(boolean previous) {
        try {
            // Only the sizes are summed, to detect that no error exists at all; points present in
            // both maps are merged by the set below.
            final int errorCount = errorComments.size() + overallErrorCommentsForCells.size();
            if (errorCount == 0) {
                return;
            }
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                return;
            }
            // With no selected row or column, the search starts from (0, 0).
            final int currentRow = genericTable.getSelectedRow() < 0 ? 0 : genericTable.getSelectedRow();
            final int currentColumn = genericTable.getSelectedColumn() < 0 ? 0 : genericTable.getSelectedColumn();
            final Point currentPoint = new Point(currentRow, currentColumn);
            //fill in errorCells array:
            TreeSet<Point> pointSet = new TreeSet<Point>(new Comparator<Point>() {

                public int compare(Point point1, Point point2) {
                    if (point1.x != point2.x) {
                        return point1.x - point2.x;
                    } else {
                        return point1.y - point2.y;
                    }
                }
            }); //a set of unique cells searching from left-to-right and top-to-bottom:
            // The current cell is always added so indexOf finds it. If it is itself an error cell,
            // the set holds it once and the step moves to its neighbour.
            pointSet.add(currentPoint); //avoid ArrayList.indexOf() return -1 even though it should return a valid index
            pointSet.addAll(errorComments.keySet());
            pointSet.addAll(overallErrorCommentsForCells.keySet());
            final List<Point> pointList = new ArrayList<Point>(pointSet);
            int currentIndex = pointList.indexOf(currentPoint);
            int targetIndex = currentIndex + (previous ? -1 : 1);
            // Wrap-around: before the first entry goes to the last one, and past the last entry
            // goes to the first one.
            if (targetIndex < 0) {
                targetIndex = pointList.size() - 1;
            } else if (targetIndex >= pointList.size()) {
                targetIndex = 0;
            }
            final Point targetPoint = pointList.get(targetIndex);
            // Scrolls first, then sets both row and column selection so the target cell is visible
            // and highlighted.
            genericTableModel.scrollTableViewToCell(targetPoint.x, targetPoint.y);
            genericTable.getSelectionModel().setSelectionInterval(targetPoint.x, targetPoint.x);
            genericTable.getColumnModel().getSelectionModel().setSelectionInterval(targetPoint.y, targetPoint.y);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Copies a header template to the clipboard: for each data column, its header text followed by
     * its column name in brackets, separated by tabs and ending in a newline. Example: headers
     * Quantity and Note with sequence QTY, NOTE give "Quantity (QTY)\tNote (NOTE)\n". Column 0 is
     * skipped, matching the paste layout that starts data at column 1.
     */
    private void doFormatButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            TableColumnModel tableColumnModel = genericTable.getColumnModel();
            List<String> columnTitles = new ArrayList<String>();
            for (int i = 1; i < genericTableModel.getColumnCount(); i++) {
                // The header value is cast to String, so headers must hold String values.
                String columnDisplay = (String) tableColumnModel.getColumn(i).getHeaderValue();
                String columnName = genericTableModel.getRegisteredColumnSequence().isEmpty() ? genericTableModel.getColumnName(i) : genericTableModel.getRegisteredColumnSequence().get(i - 1);
                columnTitles.add(columnDisplay + " (" + columnName + ")");
            }
            //build a dirty text stream:
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < columnTitles.size(); i++) {
                String columnTitle = columnTitles.get(i);
                stringBuilder.append(columnTitle);
                stringBuilder.append(i == columnTitles.size() - 1 ? "\n" : "\t");
            }
            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // The StringSelection is passed as both the contents and the clipboard owner.
            clipboard.setContents(stringSelection, stringSelection);
            JOptionPane.showMessageDialog(this, getMessage("MSG_ID_2", "The table format is sent to system clipboard for your convenience"));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Ignored while a paste is already running. If rows exist, the user must confirm an append,
     * because pasted rows are always added after the current ones. JOptionPane.OK_OPTION and
     * YES_OPTION are both 0, so answering Yes passes the check. The parse then runs on a new
     * thread through doRun.
     */
    private void doPasteButtonActionPerformed() {
        try {
            if (working) {
                return;
            }
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() != 0) {
                int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_13", "Do you want to append-paste to the current content?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.OK_OPTION != decision) {
                    return;
                }
            }
            Thread thread = new Thread(new Runnable() {

                public void run() {
                    doRun();
                }
            });
            thread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Does nothing on an empty table. After confirmation it removes row 0 until none remain and
     * then clears the marks and reinitialises the validators through reset.
     */
    private void doClearButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_3", "Clear the content?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.OK_OPTION != decision) {
                return;
            }
            while (genericTableModel.getRowCount() != 0) {
                genericTableModel.removeRow(0);
            }
            //reset all comments:
            reset();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Needs at least one selected row and a confirmation. Selected view rows are converted to
     * model indexes and sorted, rows are removed from the highest index down, and all six comment
     * maps are shifted to the new row numbers.
     */
    private void doDeleteButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0 || genericTable.getSelectedRows() == null || genericTable.getSelectedRows().length == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_17", "Please select the record to delete"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (JOptionPane.OK_OPTION != JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_16", "Do you want to delete the selected records?"), null, JOptionPane.YES_NO_OPTION)) {
                return;
            }
            int[] modelIndexes = new int[genericTable.getSelectedRows().length];
            for (int i = 0; i < genericTable.getSelectedRows().length; i++) {
                int viewIndex = genericTable.getSelectedRows()[i];
                // Selection gives view indexes, while removeRow and the comment keys use model
                // indexes.
                modelIndexes[i] = genericTable.convertRowIndexToModel(viewIndex);
            }
            Arrays.sort(modelIndexes);
            // Removing bottom-up keeps the remaining indexes valid: deleting rows 1 and 3 removes
            // 3 first, so row 1 is still row 1 when it is removed.
            for (int i = modelIndexes.length - 1; i >= 0; i--) {
                //make sure to remove things from bottom up:
                genericTableModel.removeRow(modelIndexes[i]);
            }
            //rebuild the comments (regardless of involvements):
            resetComments(warningComments, modelIndexes);
            resetComments(errorComments, modelIndexes);
            resetComments(overallWarningCommentsForCells, modelIndexes);
            resetComments(overallErrorCommentsForCells, modelIndexes);
            resetComments2(overallWarningComments, modelIndexes);
            resetComments2(overallErrorComments, modelIndexes);
            genericTable.repaint();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Refuses an empty table and any outstanding paste-time error or row-level error; warnings do
     * not block. After confirmation it starts the upload thread and returns at once.
     */
    private void doOkButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            //completeness checks:
            if (genericTableModel.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_10", "No records to import"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!errorComments.isEmpty() || !overallErrorComments.isEmpty()) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_11", "Please correct the errors first"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_14", "Ready to import?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.OK_OPTION != decision) {
                return;
            }
            launchUploadThread();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Ignored while a paste is running. An empty table closes at once; otherwise the user must
     * confirm. The Cancel button, Escape and the window close box all end here, because the
     * default close operation does nothing.
     */
    private void doCancelButtonActionPerformed() {
        try {
            if (working) {
                return;
            }
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                dispose();
                release();
                return;
            }
            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_1", "Cancel import?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.OK_OPTION != decision) {
                return;
            }
            dispose();
            release();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Parses the clipboard into new rows appended after the current ones. Each field is converted
     * by its column's JDBC type, paste-time problems are recorded by cell, the trigger is applied,
     * and row-parameterized LOVs are checked after each row is added. All rows are validated at
     * the end. Controls are disabled for the whole run, and the working flag blocks a second paste
     * and cancel.
     */
    private void doRun() {
        try {
            working = true;
            progressBar.setStringPainted(true);
            progressBar.setValue(0);
            progressBar.setVisible(true);
            formatButton.setEnabled(false);
            pasteButton.setEnabled(false);
            clearButton.setEnabled(false);
            okButton.setEnabled(false);
            cancelButton.setEnabled(false);
            //read the clipboard as tab-separated lines:
            Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                String transferData = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
                String token;
                // The line separator is chosen from the text itself: CRLF if present, else LF,
                // else CR. A single line with no separator still yields one row.
                if (transferData.contains("\r\n")) {
                    token = "\r\n";
                } else if (transferData.contains("\n")) {
                    token = "\n";
                } else {
                    token = "\r";
                }
                // String.split drops trailing empty strings, so blank trailing cells shorten a
                // line; the column loop below stops at the line's length.
                for (String row : transferData.split(token)) {
                    dataVector.add(new Vector<String>(Arrays.asList(row.split("\t"))));
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_4", "The clipboard source format is not correct"), null, JOptionPane.ERROR_MESSAGE);
                return;
            }
            if (dataVector.size() <= 0) {
                return;
            }
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            // Maps each upper-cased column label of the dummy query to its java.sql.Types code,
            // which decides how every pasted field is converted.
            ResultSetMetaData metaData = genericTableModel.getDataModel().getMetaData();
            Map<String, Integer> columnNameToTypeMapping = new HashMap<String, Integer>();
            for (int i = 0; i < metaData.getColumnCount(); i++) {
                String columnName = metaData.getColumnLabel(i + 1);
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                int dataType = metaData.getColumnType(i + 1);
                columnNameToTypeMapping.put(smoothedColumnName, dataType);
            }
            //caches of resolved constants and validated LOV values per column:
            Map<String, Map<String, String>> columnToStringsMap = new HashMap<String, Map<String, String>>();
            Map<String, Map<String, Boolean>> columnToStringBooleanMap = new HashMap<String, Map<String, Boolean>>();
            // New rows start at the current row count, so the i-th pasted line becomes model row
            // start + i; with 5 existing rows, the first line becomes row 5.
            int start = genericTableModel.getRowCount();
            for (int i = 0; i < dataVector.size(); i++) {
                Vector<String> lineVector = dataVector.get(i);
                LinkedHashMap<String, Object> row = new LinkedHashMap<String, Object>();
                // Each row starts with the trigger's defaults, and pasted values then overwrite
                // them.
                row.putAll(trigger.getDefaults());
                boolean delayedValidateNeeded = false;
                // Field j maps to sequence entry j, or to model column j + 1 when no sequence
                // exists, and its marks go to column j + 1 because column 0 is not a data column.
                // Fields beyond the last data column are ignored.
                for (int j = 0; j < genericTableModel.getColumnCount() - 1 && j < lineVector.size(); j++) {
                    String string = lineVector.get(j);
                    String columnName;
                    if (genericTableModel.getRegisteredColumnSequence() != null && !genericTableModel.getRegisteredColumnSequence().isEmpty()) {
                        columnName = genericTableModel.getRegisteredColumnSequence().get(j);
                    } else {
                        columnName = genericTableModel.getColumnName(j + 1);
                    }
                    String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    // Non-blank text in a non-editable column is not stored and only gets a
                    // warning. Blank text there falls through and ends up unstored.
                    if (!genericTableModel.getEditableColumns().contains(smoothedColumnName) && string != null && string.trim().length() != 0) {
                        String comment = getMessage("MSG_ID_9", "Uneditable value") + ": " + string;
                        warningComments.put(new Point(start + i, j + 1), comment);
                    } else {
                        // Dispatch on type: CHAR gives a single character, VARCHAR gives trimmed
                        // text, DATE, TIME and TIMESTAMP give a parsed date, and every other type
                        // is parsed as a BigDecimal.
                        int columnType = columnNameToTypeMapping.get(smoothedColumnName);
                        Object value;
                        if (columnType == Types.CHAR) {
                            String candidate = string != null && string.trim().length() != 0 ? string.trim() : "";
                            // Blank CHAR input is skipped entirely: nothing is stored and the
                            // trigger is not called.
                            if (candidate.length() == 0) {
                                continue;
                            }
                            // For a system-constant combo, the text may be either a stored value
                            // or its display name. Example: with mapping A to Active, both "A" and
                            // "Active" resolve to A. The first lookup of a text scans the mapping
                            // and caches the result; later hits read the cache.
                            if (genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName) instanceof AbstractSystemConstantComboBox) {
                                boolean contains = false;
                                if (!columnToStringsMap.containsKey(smoothedColumnName) || !columnToStringsMap.get(smoothedColumnName).containsKey(candidate)) {
                                    String oldCandidate = candidate;
                                    AbstractSystemConstantComboBox constantComboBox = (AbstractSystemConstantComboBox) genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                                    for (String key : constantComboBox.getValueToValueNameMapping().keySet()) {
                                        if (candidate.equals(key) || candidate.equals(constantComboBox.getValueToValueNameMapping().get(key))) {
                                            candidate = key;
                                            contains = true;
                                            break;
                                        }
                                    }
                                    Map<String, String> stringsMap = columnToStringsMap.containsKey(smoothedColumnName) ? columnToStringsMap.get(smoothedColumnName) : new HashMap<String, String>();
                                    //undefined constants are cached as null:
                                    stringsMap.put(oldCandidate, contains ? candidate : null);
                                    columnToStringsMap.put(smoothedColumnName, stringsMap);
                                } else if (columnToStringsMap.get(smoothedColumnName).get(candidate) != null) {
                                    candidate = columnToStringsMap.get(smoothedColumnName).get(candidate);
                                    contains = true;
                                } else {
                                    contains = false;
                                }
                                // An undefined constant becomes an error mark, and nothing is
                                // stored for that cell.
                                if (!contains) {
                                    String comment = getMessage("MSG_ID_7", "Undefined constant") + ": " + string;
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                    continue;
                                }
                                // Only the first character of the resolved code is stored.
                                value = new Character(candidate.charAt(0));
                            } else {
                                // Plain CHAR columns keep the first character of the trimmed text,
                                // so "XY" is stored as 'X'.
                                value = string != null && string.trim().length() != 0 ? new Character(string.trim().charAt(0)) : null;
                            }
                        } else if (columnType != Types.DATE && columnType != Types.TIME && columnType != Types.TIMESTAMP) {
                            if (columnType == Types.VARCHAR) {
                                if (string != null && string.trim().length() != 0) {
                                    value = string.trim();
                                    JComponent editorComponent = genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                                    // Row-parameterized LOV fields cannot be checked yet, because
                                    // their lookup depends on the row, which is not in the model
                                    // until addRow.
                                    if (editorComponent instanceof AbstractLovTextField) {
                                        if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                            delayedValidateNeeded = true;
                                        } else if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                            delayedValidateNeeded = true;
                                        } else {
                                            // Other LOV fields are checked against the LOV result
                                            // list, with the outcome cached per column and text.
                                            // An unknown value gets an error mark but is still
                                            // stored, so the user sees and can edit it.
                                            boolean validated;
                                            if (columnToStringBooleanMap.containsKey(smoothedColumnName) && columnToStringBooleanMap.get(smoothedColumnName).containsKey((String) value)) {
                                                validated = columnToStringBooleanMap.get(smoothedColumnName).get((String) value);
                                            } else {
                                                validated = ((AbstractLovTextField) editorComponent).getLov().validateFromResultList(string.trim());
                                                Map<String, Boolean> stringBooleanMap = columnToStringBooleanMap.containsKey(smoothedColumnName) ? columnToStringBooleanMap.get(smoothedColumnName) : new HashMap<String, Boolean>();
                                                stringBooleanMap.put((String) value, validated);
                                                columnToStringBooleanMap.put(smoothedColumnName, stringBooleanMap);
                                            }
                                            if (!validated) {
                                                String comment = getMessage("MSG_ID_8", "Undefined value") + ": " + string.trim();
                                                errorComments.put(new Point(start + i, j + 1), comment);
                                            }
                                        }
                                    }
                                } else {
                                    // Blank VARCHAR text becomes an empty string, which the store
                                    // check below treats as no value.
                                    value = "";
                                }
                            } else {
                                BigDecimal number;
                                try {
                                    // Any text BigDecimal rejects gets an error mark and no value.
                                    // For example "1,200" fails because of the comma, while
                                    // "1200.50" parses.
                                    number = string != null && string.trim().length() != 0 ? new BigDecimal(string.trim()) : null;
                                } catch (Throwable throwable) {
                                    String comment = getMessage("MSG_ID_5", "Invalid number format") + ": " + string;
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                    number = null;
                                }
                                value = number;
                            }
                        } else {
                            Date date;
                            try {
                                // Dates are parsed with the shared date format first; if that
                                // throws, forceConvert2Date is tried, and only a null result there
                                // gives an error showing the expected pattern.
                                date = string != null && string.trim().length() != 0 ? EpbSharedObjects.getDateFormat().parse(string.trim()) : null;
                            } catch (Throwable throwable) {
                                date = EpbCommonSysUtility.forceConvert2Date(string.trim());
                                if (date == null) {
                                    String comment = getMessage("MSG_ID_6", "Please follow the date format") + " (" + EpbSharedObjects.getDateFormat().toPattern() + "): " + string;
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                }
                            }
                            value = date;
                        }
                        // Only non-blank values are stored and passed to the trigger, which gets
                        // the live row. It can set other columns, and a later pasted field for the
                        // same column overwrites what the trigger set.
                        if (value != null && value.toString().trim().length() != 0) {
                            row.put(smoothedColumnName, value);
                            trigger.columnUpdated(smoothedColumnName, value, row);
                        }
                    }
                }
                genericTableModel.addRow(row);
                //row-parameterized LOVs can only be validated once the row is in the model:
                if (delayedValidateNeeded) {
                    // Re-walks every editable data column of the just-added row and checks each
                    // non-blank row-parameterized LOV value with its editor pointed at this row. A
                    // pass removes any earlier error on that cell, and a failure records one.
                    for (int j = 0; j < genericTableModel.getColumnCount() - 1; j++) {
                        String columnName;
                        if (genericTableModel.getRegisteredColumnSequence() != null && !genericTableModel.getRegisteredColumnSequence().isEmpty()) {
                            columnName = genericTableModel.getRegisteredColumnSequence().get(j);
                        } else {
                            columnName = genericTableModel.getColumnName(j + 1);
                        }
                        String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                        if (genericTableModel.getEditableColumns().contains(smoothedColumnName)) {
                            Object value = row.get(smoothedColumnName);
                            if (value != null && value.toString().trim().length() != 0) {
                                JComponent editorComponent = genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                                if (editorComponent instanceof TableModelRowParameterLovTextField || editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                    boolean validated;
                                    if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                        ((TableModelRow2ParameterLovTextField) editorComponent).setRow(start + i);
                                        validated = ((TableModelRow2ParameterLovTextField) editorComponent).getLov().validateFromResultList(value.toString());
                                    } else {
                                        ((TableModelRowParameterLovTextField) editorComponent).setRow(start + i);
                                        validated = ((TableModelRowParameterLovTextField) editorComponent).getLov().validateFromResultList(value.toString());
                                    }
                                    if (!validated) {
                                        String comment = getMessage("MSG_ID_8", "Undefined value") + ": " + value.toString().trim();
                                        errorComments.put(new Point(start + i, j + 1), comment);
                                    } else {
                                        errorComments.remove(new Point(start + i, j + 1));
                                    }
                                }
                            }
                        }
                    }
                }
                // The percentage is taken before the next line, so with 4 lines the bar shows 0,
                // 25, 50 and 75; finally then hides the bar.
                int percentage = 100 * i / dataVector.size();
                progressBar.setValue(percentage);
            }
            // The caches are discarded, then every row, old and new, is revalidated so the
            // row-level marks include the pasted rows.
            columnNameToTypeMapping.clear();
            columnToStringBooleanMap.clear();
            columnToStringsMap.clear();
            validateRows();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Always releases the working flag and restores the buttons, including after the early
            // returns for bad or empty clipboard content.
            working = false;
            progressBar.setVisible(false);
            formatButton.setEnabled(true);
            pasteButton.setEnabled(true);
            clearButton.setEnabled(true);
            okButton.setEnabled(true);
            cancelButton.setEnabled(true);
        }
    }
    private final Map<Point,String> warningComments = new HashMap<Point,String>(); //for validating imported data obtained from clipboard paste
    private final Map<Point,String> errorComments = new HashMap<Point,String>(); //for validating imported data obtained from clipboard paste
    private final Map<Integer,String> overallWarningComments = new HashMap<Integer,String>(); //for showing generic warnings covering 1 or more cells on the same row
    private final Map<Integer,String> overallErrorComments = new HashMap<Integer,String>(); //for showing generic errors covering 1 or more cells on the same row
    private final Map<Point,String> overallWarningCommentsForCells = new HashMap<Point,String>(); //for showing generic warnings covering 1 or more cells (possibly on different rows)
    private final Map<Point,String> overallErrorCommentsForCells = new HashMap<Point,String>(); //for showing generic errors covering 1 or more cells (possibly on different rows)
    /**
     * True only while doRun is parsing; the paste and cancel handlers return immediately while it
     * is set.
     */
    private boolean working;
    /**
     * Starts from session values in preInit, may be overridden by client parameters, and supplies
     * charset, organisation, location and user for messages, UI properties and the upload.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Kept in registration order, and that order is the priority validateRows uses when picking a
     * row's single error or warning.
     */
    private final List<ImportValidator> importValidators = new ArrayList<ImportValidator>();

    /**
     * Decorates the base renderer: when it returns a JLabel, a red or yellow label copying its
     * text, font, border, colour and alignment is returned instead, with the matching message as
     * tooltip. Column 0 shows row-level errors before row-level warnings; other cells check paste
     * errors, validator errors, paste warnings and validator warnings in that order.
     */
    private class CustomEpbTableCellRenderer extends EpbTableCellRenderer {

        /**
         * JLabel is not opaque by default, so setOpaque(true) is needed for the background colour
         * to be painted.
         */
        private CustomEpbTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            errorLabel.setOpaque(true);
            errorLabel.setBackground(Color.RED);
            warningLabel.setOpaque(true);
            warningLabel.setBackground(Color.YELLOW);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            //jTable may be armed with renderers for JCheckBox, Date etc. we dont care about those here, only becareful of anything returned is non-JComponent
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Non-label renderers, such as check boxes for Boolean cells, are returned unchanged
            // and never highlighted.
            if (!(defaultComponent instanceof JLabel)) {
                return defaultComponent;
            } //else:
            JLabel defaultLabel = (JLabel) defaultComponent;
            // Column 0 is the leading column and carries the row-level message; all other columns
            // are checked by (row, column) point against the four cell maps.
            if (column == 0) {
                if (overallErrorComments.containsKey(row)) {
                    errorLabel.setForeground(defaultLabel.getForeground());
                    errorLabel.setBorder(defaultLabel.getBorder());
                    errorLabel.setFont(defaultLabel.getFont());
                    errorLabel.setText(defaultLabel.getText());
                    errorLabel.setToolTipText(overallErrorComments.get(row));
                    errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return errorLabel;
                } else if (overallWarningComments.containsKey(row)) {
                    warningLabel.setForeground(defaultLabel.getForeground());
                    warningLabel.setBorder(defaultLabel.getBorder());
                    warningLabel.setFont(defaultLabel.getFont());
                    warningLabel.setText(defaultLabel.getText());
                    warningLabel.setToolTipText(overallWarningComments.get(row));
                    warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return warningLabel;
                }
            } else {
                Point point = new Point(row, column);
                if (errorComments.containsKey(point)) {
                    errorLabel.setForeground(defaultLabel.getForeground());
                    errorLabel.setBorder(defaultLabel.getBorder());
                    errorLabel.setFont(defaultLabel.getFont());
                    errorLabel.setText(defaultLabel.getText());
                    errorLabel.setToolTipText(errorComments.get(point));
                    errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return errorLabel;
                } else if (overallErrorCommentsForCells.containsKey(point)) {
                    errorLabel.setForeground(defaultLabel.getForeground());
                    errorLabel.setBorder(defaultLabel.getBorder());
                    errorLabel.setFont(defaultLabel.getFont());
                    errorLabel.setText(defaultLabel.getText());
                    errorLabel.setToolTipText(overallErrorCommentsForCells.get(point));
                    errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return errorLabel;
                } else if (warningComments.containsKey(point)) {
                    warningLabel.setForeground(defaultLabel.getForeground());
                    warningLabel.setBorder(defaultLabel.getBorder());
                    warningLabel.setFont(defaultLabel.getFont());
                    warningLabel.setText(defaultLabel.getText());
                    warningLabel.setToolTipText(warningComments.get(point));
                    warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return warningLabel;
                } else if (overallWarningCommentsForCells.containsKey(point)) {
                    warningLabel.setForeground(defaultLabel.getForeground());
                    warningLabel.setBorder(defaultLabel.getBorder());
                    warningLabel.setFont(defaultLabel.getFont());
                    warningLabel.setText(defaultLabel.getText());
                    warningLabel.setToolTipText(overallWarningCommentsForCells.get(point));
                    warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return warningLabel;
                }
            }
            return defaultLabel;
        }
        /**
         * Two labels are reused for every highlighted cell; each call overwrites their text and
         * tooltip before returning one.
         */
        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();
    }

    /**
     * Modal over the shared shell frame. preInit must run before initComponents and postInit after
     * it, because postInit replaces the table model and wires listeners on the components created
     * there.
     */
    public GenericATaskImportDialog(EpbTableModel clientTableModel, Trigger trigger, String tableName, Class entityClass) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.clientTableModel = clientTableModel;
        this.trigger = trigger;
        this.tableName = tableName;
        this.entityClass = entityClass;
        preInit();
        initComponents();
        postInit();
    }

    /**
     * Builds the GroupLayout form: a scroll pane with the table above a row of buttons and the
     * progress bar, with a label under them.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        genericTable = new JTable();
        formatButton = new JButton();
        pasteButton = new JButton();
        clearButton = new JButton();
        progressBar = new JProgressBar();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel1 = new JLabel();
        deleteButton = new JButton();
        previousErrorButton = new JButton();
        nextErrorButton = new JButton();

        // Window closing does nothing by itself and instead calls the cancel flow, so a non-empty
        // table asks for confirmation.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Import");
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        mainPanel.setName("mainPanel"); // NOI18N

        scrollPane.setBorder(null);
        scrollPane.setName("scrollPane"); // NOI18N

        // A placeholder empty model; duplicateTable replaces it with the online data model during
        // postInit.
        genericTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        genericTable.setColumnSelectionAllowed(true);
        genericTable.setName("genericTable"); // NOI18N
        scrollPane.setViewportView(genericTable);

        // Only one column can be selected, so editingStopped and gotoError always select a single
        // cell.
        genericTable.getColumnModel().getSelectionModel().setSelectionMode(
            ListSelectionModel.SINGLE_SELECTION);

        formatButton.setFont(new Font("SansSerif", 1, 12));
        formatButton.setText("Format");
        formatButton.setFocusPainted(false);
        formatButton.setName("formatButton"); // NOI18N
        formatButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new Font("SansSerif", 1, 12));
        pasteButton.setText("Paste");
        pasteButton.setFocusPainted(false);
        pasteButton.setName("pasteButton"); // NOI18N
        pasteButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setFocusPainted(false);
        clearButton.setName("clearButton"); // NOI18N
        clearButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        progressBar.setFont(new Font("SansSerif", 1, 12));
        progressBar.setName("progressBar"); // NOI18N

        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel1.setName("dualLabel1"); // NOI18N

        deleteButton.setFont(new Font("SansSerif", 1, 12));
        deleteButton.setText("Delete");
        deleteButton.setFocusPainted(false);
        deleteButton.setName("deleteButton"); // NOI18N
        deleteButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        previousErrorButton.setFont(new Font("SansSerif", 1, 12));
        // The navigation icons are loaded from the classpath next to this package's resources
        // folder.
        previousErrorButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/previous.png"))); // NOI18N
        previousErrorButton.setText("Previous Error");
        previousErrorButton.setToolTipText("Previous Error");
        previousErrorButton.setFocusPainted(false);
        previousErrorButton.setMargin(new Insets(2, 5, 2, 5));
        previousErrorButton.setName("previousErrorButton"); // NOI18N
        previousErrorButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                previousErrorButtonActionPerformed(evt);
            }
        });

        nextErrorButton.setFont(new Font("SansSerif", 1, 12));
        nextErrorButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/next.png"))); // NOI18N
        nextErrorButton.setText("Next Error");
        nextErrorButton.setToolTipText("Next Error");
        nextErrorButton.setFocusPainted(false);
        nextErrorButton.setHorizontalTextPosition(SwingConstants.LEADING);
        nextErrorButton.setMargin(new Insets(2, 5, 2, 5));
        nextErrorButton.setName("nextErrorButton"); // NOI18N
        nextErrorButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                nextErrorButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formatButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pasteButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(clearButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addGap(18, 18, 18)
                .addComponent(previousErrorButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nextErrorButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(dualLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 896, Short.MAX_VALUE)
            .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 896, Short.MAX_VALUE)
        );

        // Format, Paste, Clear, OK and Cancel share one width; Delete and the two navigation
        // buttons keep their own sizes.
        mainPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, clearButton, formatButton, okButton, pasteButton});

        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(formatButton)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(pasteButton)
                    .addComponent(clearButton)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton)
                    .addComponent(previousErrorButton)
                    .addComponent(nextErrorButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1))
        );

        // OK and the progress bar share one height so the button row lines up.
        mainPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {okButton, progressBar});

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog to its preferred size, with the scroll pane asking for at least 896 by
        // 680.
        pack();
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void formWindowClosing(WindowEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void formatButtonActionPerformed(ActionEvent evt) {
        doFormatButtonActionPerformed();
    }

    private void pasteButtonActionPerformed(ActionEvent evt) {
        doPasteButtonActionPerformed();
    }

    private void clearButtonActionPerformed(ActionEvent evt) {
        doClearButtonActionPerformed();
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
        doDeleteButtonActionPerformed();
    }

    /**
     * Both navigation buttons call gotoError, with true stepping backwards and false forwards
     * through the error cells.
     */
    private void previousErrorButtonActionPerformed(ActionEvent evt) {
        gotoError(true);
    }

    private void nextErrorButtonActionPerformed(ActionEvent evt) {
        gotoError(false);
    }

    public static void main(String[] args) {
    }
    /**
     * Public component fields created in initComponents; genericTable's model is replaced during
     * postInit, so other code must read the model from the table rather than keep the first one.
     */
    public JButton cancelButton;
    public JButton clearButton;
    public JButton deleteButton;
    public JLabel dualLabel1;
    public JButton formatButton;
    public JTable genericTable;
    public JPanel mainPanel;
    public JButton nextErrorButton;
    public JButton okButton;
    public JButton pasteButton;
    public JButton previousErrorButton;
    public JProgressBar progressBar;
    public JScrollPane scrollPane;
}
