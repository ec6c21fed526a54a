/*
 * Shows a modal dialog where tab-separated rows copied from the system clipboard are converted,
 * checked and then imported as entities of a given class. Construction copies the structure of a
 * client table model onto an empty offline table model built from a no-row query. Each paste then
 * runs on a background thread that converts every field by its JDBC column type, checks constants
 * and lookups, and lets the trigger derive dependent columns. Problems are kept in six shared maps
 * keyed by model row or by Point(row, column); the cell renderer colours cells from them, the
 * error buttons walk them, and OK refuses to import while any error remains. The upload thread
 * sends all rows to the remote import call, swaps their temporary record keys for the keys the
 * server returns and then persists them locally. While either thread runs, the working flag and
 * the disabled buttons hold off paste, cancel and a second upload.
 */
package com.solrolin.epbtls.internal;

import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.RenderingConvertor;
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

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

/**
 * As a CellEditorListener the dialog reacts to every finished cell edit by rerunning the trigger
 * and the validators; getAppCode from Translatable fixes the code used for message lookups.
 */
public class GenericMasterImportDialog extends javax.swing.JDialog implements Translatable, CellEditorListener {

    /**
     * Default English texts for the dialog's messages. getMessage is called with the constant's
     * name, such as "MSG_ID_12", and a repeated literal of the text, so editing a value here
     * changes neither the lookup key nor the fallback shown.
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
    public static final String MSG_ID_15 = "Do you want to delete the selected records?";
    public static final String MSG_ID_16 = "Please select the record to delete";

    /**
     * Source of the layout the import table copies: parameters, column names, widths, sequence,
     * rendering convertors and editor components. The dialog only reads it, and its column
     * sequence decides which queried columns end up in skipsArray.
     */
    private final EpbTableModel clientTableModel;
    /**
     * Supplies the default values every pasted row starts from. Through columnUpdated it rewrites
     * other columns of a row map when one column gets a value, both during paste and after a
     * manual edit.
     */
    private final Trigger trigger;
    /**
     * Used three ways: as the FROM target of the structure query, as the upper-cased prefix of
     * each skipsArray entry, and as the table name sent to the remote import.
     */
    private final String tableName;
    /**
     * Must be instantiable through newInstance, because getDummySql creates one to read its
     * columns; the upload thread builds one instance of it per table row.
     */
    private final Class entityClass;

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Replaces the whole editable set of the import table, so it must be called after
     * construction, when the table already holds the EpbTableModel. doRun tests membership with
     * trimmed upper-case names, so entries should be given in that form. A non-blank pasted value
     * for any column outside the set only earns a warning and is dropped.
     */
    public void registerEditableColumnNames(String[] editableColumnNames) {
        EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
        genericTableModel.getEditableColumns().clear();
        genericTableModel.getEditableColumns().addAll(Arrays.asList(editableColumnNames));
    }

    /**
     * The validator is initialised at once and again before each validation pass. Registration
     * order matters, since validateRows reports only the first failing error validator per row, or
     * failing that the first failing warning validator. A NotNullImportValidator gets skipsArray,
     * which postInit has already built once the dialog is constructed.
     */
    public void addImportValidator(ImportValidator importValidator) {
        importValidator.init();
        importValidators.add(importValidator);
        if (importValidator instanceof NotNullImportValidator) {
            ((NotNullImportValidator)importValidator).setSkipsArray(skipsArray);
        }
    }

    /**
     * Seeds the home variables from the shared session values before any component exists;
     * overWriteHome later replaces those the client model supplies. Any failure is logged and
     * shown, and construction goes on.
     */
    private void preInit() {
        try {
            applicationHomeVariable.setHomeAppCode(getAppCode());
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The steps depend on order. overWriteHome must come before applyUiProperties, which reads the
     * home user id. duplicateTable must come first among the table steps because buildSkipsArray
     * and the listeners read the table model it installs.
     */
    private void postInit() {
        try {

            overWriteHome();

            duplicateTable();

            buildSkipsArray();

            // Escape is bound on the panel for any focused descendant, so it reaches the same
            // cancel path as the Cancel button and the window close box, including the
            // confirmation and the working check.
            mainPanel.registerKeyboardAction(
                    new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent e) {
                            doCancelButtonActionPerformed();
                        }
                    },
                    KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
            );

            // Ctrl+V only fires while the table itself has focus and goes through
            // doPasteButtonActionPerformed, so it is ignored while a paste or upload is running.
            genericTable.registerKeyboardAction(
                    new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent e) {
                            doPasteButtonActionPerformed();
                        }
                    },
                    KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK),
                    JComponent.WHEN_FOCUSED
            );

            // editingStopped casts the event source to EpbCellEditor, so the table's default
            // Object editor must be one. It is obtained after duplicateTable has installed the new
            // model.
            genericTable.getDefaultEditor(Object.class).addCellEditorListener(this);
            final EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();

            // Row-parameter lookup editors need to know which model row they are editing. Each
            // time exactly one row is selected, its view index is converted to a model index and
            // pushed into every such editor. Multi-row selections and adjusting events leave the
            // editors pointing at their previous row.
            genericTable.getSelectionModel().addListSelectionListener(
                    new ListSelectionListener() {

                        @Override
                        public void valueChanged(ListSelectionEvent e) {
                            if (e.getValueIsAdjusting()) {
                                return;
                            }
                            if (genericTable.getSelectedRowCount() == 1) {
                                for (Object editorComponent : genericTableModel.getRegisteredEditorComponents().values()) {
                                    if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                        ((TableModelRowParameterLovTextField)editorComponent).setRow(genericTable.convertRowIndexToModel(genericTable.getSelectedRow()));
                                    } else if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                        ((TableModelRow2ParameterLovTextField)editorComponent).setRow(genericTable.convertRowIndexToModel(genericTable.getSelectedRow()));
                                    }
                                }
                            }
                        }
                    }
            );

            // Runs after overWriteHome, so the UI properties follow the user id the client model
            // may have supplied.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // The bar stays hidden until a paste or an upload shows it.
            progressBar.setVisible(false);
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each of the four context parameters overrides the session value only when the client model
     * carries a non-null entry, so a missing key keeps what preInit set. A value that is not a
     * String fails its cast, is logged and shown, and the overrides after it are not applied.
     */
    private void overWriteHome() {
        try {
            String charset = (String)clientTableModel.getRegisteredParameters().get("CHARSET");
            if (charset != null) {
                applicationHomeVariable.setHomeCharset(charset);
            }
            String locId = (String)clientTableModel.getRegisteredParameters().get("LOC_ID");
            if (locId != null) {
                applicationHomeVariable.setHomeLocId(locId);
            }
            String orgId = (String)clientTableModel.getRegisteredParameters().get("ORG_ID");
            if (orgId != null) {
                applicationHomeVariable.setHomeOrgId(orgId);
            }
            String userId = (String)clientTableModel.getRegisteredParameters().get("USER_ID");
            if (userId != null) {
                applicationHomeVariable.setHomeUserId(userId);
            }
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Replaces the table's model with an offline EpbTableModel whose columns come from the no-row
     * query of getDummySql, then copies the client model's registrations onto it. It runs inside
     * the constructor on the calling thread, and that thread is held until the query finishes.
     */
    private void duplicateTable() {
        try {

            EpbTableModel.intrudeTableWithOfflineDataModel(genericTable);

            final EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();

            // The query runs asynchronously. The loop polls every 100 ms until the data model
            // stops working, so the metadata and columns exist before the registrations and
            // buildSkipsArray use them.
            genericTableModel.query(getDummySql());

            while (genericTableModel.getDataModel().isWorking()) {
                Thread.sleep(100);
            }

            // Only these five parameters are copied; any other parameter the client registered is
            // absent on the import model.
            genericTableModel.registerParameter("APP_CODE", clientTableModel.getRegisteredParameters().get("APP_CODE"));
            genericTableModel.registerParameter("CHARSET", clientTableModel.getRegisteredParameters().get("CHARSET"));
            genericTableModel.registerParameter("LOC_ID", clientTableModel.getRegisteredParameters().get("LOC_ID"));
            genericTableModel.registerParameter("ORG_ID", clientTableModel.getRegisteredParameters().get("ORG_ID"));
            genericTableModel.registerParameter("USER_ID", clientTableModel.getRegisteredParameters().get("USER_ID"));
            for (String key : clientTableModel.getRegisteredColumnNames().keySet()) {
                genericTableModel.registerColumnName(key, (String)clientTableModel.getRegisteredColumnNames().get(key));
            }
            for (String key : clientTableModel.getRegisteredColumnWidths().keySet()) {
                genericTableModel.registerColumnWidth(key, (Integer) clientTableModel.getRegisteredColumnWidths().get(key));
            }
            // The sequence fixes the column order of the import table. In doRun, getColumnIndex
            // and the Format button, sequence entry j corresponds to model column j + 1, because
            // column 0 is not a data column.
            genericTableModel.registerColumnSequence((String[])clientTableModel.getRegisteredColumnSequence().toArray(new String[0]));
            for (String key : clientTableModel.getRegisteredRenderingConvertors().keySet()) {
                genericTableModel.registerRenderingConvertor(key, (RenderingConvertor)clientTableModel.getRegisteredRenderingConvertors().get(key));
            }
            for (String key : clientTableModel.getRegisteredEditorComponents().keySet()) {
                // doRun and the selection listener look editors up by trimmed upper-case column
                // name, so the client's keys need to be in that form for lookups and constant
                // checks to apply.
                genericTableModel.registerEditorComponent(key, (javax.swing.JComponent)clientTableModel.getRegisteredEditorComponents().get(key));
            }

            // With reordering and sorting off, view and model indexes stay equal. The renderer and
            // gotoError use view coordinates directly against comment maps keyed by model rows and
            // columns, so these two settings keep the colours on the right cells.
            genericTable.getTableHeader().setReorderingAllowed(false);
            genericTableModel.setSortable(false);
            // One renderer instance serves all common value classes, so cells of any of these
            // types get the error and warning colouring.
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(genericTableModel);
            genericTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(java.util.Date.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Collects "TABLE.COLUMN" names that the structure query returns but the client sequence does
     * not list; the import, local persistence and NotNullImportValidator receive this array.
     * Example: table item, query columns ITEM_ID, NAME and REC_KEY, and sequence [item_id, name]
     * give {ITEM.REC_KEY}. An empty client sequence gives an empty array. The array stays null if
     * this method fails, and its order follows the HashSet.
     */
    private void buildSkipsArray() {
        try {
            final EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            if (clientTableModel.getRegisteredColumnSequence().size() == 0) {
                skipsArray = new String[0];
            } else {
                String smoothedTableName = tableName == null? "": tableName.trim().toUpperCase();
                Set<String> skipsSet = new HashSet<String>();
                for (int i = 0; i < genericTableModel.getDataModel().getMetaData().getColumnCount(); i++) {
                    String columnName = genericTableModel.getDataModel().getMetaData().getColumnName(i + 1);
                    String smoothedColumnName = columnName == null? "": columnName.trim().toUpperCase();
                    skipsSet.add(smoothedTableName + "." + smoothedColumnName);
                }
                for (String columnName : clientTableModel.getRegisteredColumnSequence()) {
                    String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    skipsSet.remove(smoothedTableName + "." + smoothedColumnName);
                }
                skipsArray = skipsSet.toArray(new String[0]);
            }
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the translated text by charset, app code, this class name and id. On any failure it
     * logs, shows the exception and returns the default. It is called from the background paste
     * and upload threads as well as from the event thread.
     */
    private String getMessage(String id, String defaultMessage) {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                           getAppCode(),
                                                           this.getClass().getName(),
                                                           id,
                                                           defaultMessage,
                                                           null);
            return epMsg.getMsg();
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return defaultMessage;
    }

    /**
     * Clears all six comment maps and re-initialises the validators so the dialog can take new
     * content. release differs only in calling destroy on the validators, and it is used when the
     * dialog closes.
     */
    private void reset() {
        try {

            warningComments.clear();
            errorComments.clear();
            overallWarningComments.clear();
            overallErrorComments.clear();
            overallWarningCommentsForCells.clear();
            overallErrorCommentsForCells.clear();
            for (ImportValidator importValidator : importValidators) {
                importValidator.init();
            }
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void release() {
        try {

            warningComments.clear();
            errorComments.clear();
            overallWarningComments.clear();
            overallErrorComments.clear();
            overallWarningCommentsForCells.clear();
            overallErrorCommentsForCells.clear();
            for (ImportValidator importValidator : importValidators) {
                importValidator.destroy();
            }
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds a query that returns no rows but has one column per entity field. After those come an
     * empty-string column for each registered display name the entity lacks, then one for each
     * sequence name found in neither. Example: entity columns ITEM_ID and NAME, registered names
     * {ITEM_ID, UOM_NAME} and sequence [ITEM_ID, UOM_NAME, REMARK] give "SELECT ITEM_ID, NAME, ''
     * AS UOM_NAME, '' AS REMARK FROM ITEM WHERE 1 = 2 ". Returns null when building fails.
     */
    private String getDummySql() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            Map<String,Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(entityClass.newInstance());
            for (String column : columnToValueMapping.keySet()) {
                String smoothedColumn = column == null? "": column.trim().toUpperCase();
                // An empty builder means no column has been added yet, so separators only go
                // between names; the same test guards the two loops below.
                stringBuilder.append(stringBuilder.length() == 0? "": ", ");
                stringBuilder.append(smoothedColumn);
            }
            for (String key : clientTableModel.getRegisteredColumnNames().keySet()) {
                String smoothedKey = key == null ? "" : key.trim().toUpperCase();
                if (!columnToValueMapping.containsKey(smoothedKey)) {
                    stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
                    stringBuilder.append("'' AS ").append(smoothedKey);
                }
            }
            for (String column : clientTableModel.getRegisteredColumnSequence()) {
                String smoothedColumn = column == null ? "" : column.trim().toUpperCase();
                // Names already added as display-name columns are skipped here, so a name that is
                // both registered and in the sequence appears once.
                if (!columnToValueMapping.containsKey(smoothedColumn) && !clientTableModel.getRegisteredColumnNames().containsKey(smoothedColumn)) {
                    stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
                    stringBuilder.append("'' AS ").append(smoothedColumn);
                }
            }
            // WHERE 1 = 2 is never true, so the query yields metadata only.
            stringBuilder.insert(0,"SELECT ");
            stringBuilder.append(" FROM ");
            stringBuilder.append(tableName);
            stringBuilder.append(" WHERE 1 = 2 ");
            return stringBuilder.toString();
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Recomputes the four validator maps for every row from scratch; the conversion maps
     * warningComments and errorComments are left alone. Validators are initialised before each
     * pass, so each pass starts them from their initial state. Runs on the paste thread and, after
     * an edit, on the event thread, and ends with a repaint.
     */
    private void validateRows() {
        try {

            for (ImportValidator importValidator : importValidators) {
                importValidator.init();
            }

            overallErrorComments.clear();
            overallWarningComments.clear();
            overallErrorCommentsForCells.clear();
            overallWarningCommentsForCells.clear();

            EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            for (int i = 0; i < genericTableModel.getRowCount(); i++) {
                Map<String,Object> columnToValueMapping = genericTableModel.getColumnToValueMapping(i);

                for (ImportValidator importValidator : importValidators) {
                    // A row gets at most one error. The first error validator that fails records
                    // its message for the row and for each affected cell, and the rest are
                    // skipped. Example: with validators [not-null error, range warning], a row
                    // failing both records only the not-null message.
                    if (importValidator.isError() && !importValidator.validationPassed(columnToValueMapping)) {
                        String message = importValidator.getMessage();
                        overallErrorComments.put(i, message);
                        for (String affectedColumn : importValidator.getAffectedColumns()) {
                            int column = getColumnIndex(affectedColumn);
                            Point point = new Point(i, column);
                            overallErrorCommentsForCells.put(point, message);
                        }
                        break;
                    }
                }

                // Warnings are only checked on rows with no error, and again only the first
                // failing warning validator is recorded.
                if (!overallErrorComments.containsKey(i)) {
                    for (ImportValidator importValidator : importValidators) {
                        if (!importValidator.isError() && !importValidator.validationPassed(columnToValueMapping)) {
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
            }

            genericTable.repaint();
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Maps a trimmed upper-case column name to its model column index, starting at 1 because
     * column 0 is not a data column. The argument is compared as given, so callers must pass it
     * already upper-cased. Example: sequence [ITEM_ID, NAME] and "NAME" give 2; "name" or an
     * unknown name gives -1.
     */
    private int getColumnIndex(String columnName) {
        EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
        for (int i = 0; i < genericTableModel.getColumnCount() - 1; i++) {
            String columnNameCandidate;
            // Without a registered sequence the model's own column names are used; otherwise
            // sequence entry i names column i + 1.
            if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().size() == 0) {
                columnNameCandidate = genericTableModel.getColumnName(i + 1);
            } else {
                columnNameCandidate = (String)genericTableModel.getRegisteredColumnSequence().get(i);
            }
            String smoothedColumnNameCandidate = columnNameCandidate == null? "": columnNameCandidate.trim().toUpperCase();
            if (smoothedColumnNameCandidate.equals(columnName)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Uploads every row on a new thread. Each row becomes an entity with a temporary negative
     * record key, and the list goes to the remote import together with skipsArray. On a positive
     * answer the keys returned by the server replace the temporary ones before local persistence.
     * The dialog closes only when local persistence succeeds. A failed or negative response, or a
     * local failure, leaves it open with all rows, and the finally block re-enables the buttons.
     */
    private void launchUploadThread() {
        try {
            Thread thread = new Thread(
                    new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // The working flag makes doPaste and doCancel return at once,
                                // alongside the disabled buttons, until the finally block clears
                                // it.
                                working = true;
                                formatButton.setEnabled(false);
                                pasteButton.setEnabled(false);
                                clearButton.setEnabled(false);
                                okButton.setEnabled(false);
                                cancelButton.setEnabled(false);
                                deleteButton.setEnabled(false);
                                previousErrorButton.setEnabled(false);
                                nextErrorButton.setEnabled(false);

                                progressBar.setStringPainted(false);
                                progressBar.setIndeterminate(true);
                                progressBar.setVisible(true);

                                String charset = applicationHomeVariable.getHomeCharset();
                                // The application code comes from the client's APP_CODE parameter,
                                // not from the home variable, which holds this dialog's own code.
                                String appCode = (String)clientTableModel.getRegisteredParameters().get("APP_CODE");
                                String orgId = applicationHomeVariable.getHomeOrgId();
                                String locId = applicationHomeVariable.getHomeLocId();
                                String userId = applicationHomeVariable.getHomeUserId();

                                EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();

                                List<Object> entities = new ArrayList<Object>();
                                for (int i = 0; i < genericTableModel.getRowCount(); i++) {
                                    Map<String,Object> rowMap = genericTableModel.getColumnToValueMapping(i);
                                    // Each entity is built from its row map and given a temporary
                                    // key of minus (current milliseconds + row index). For
                                    // example, at 5000 ms rows 0 to 2 get -5000, -5001 and -5002,
                                    // so the keys stay distinct within one batch.
                                    Object entity = EpbBeansUtility.buildEntityInstance(entityClass, rowMap);

                                    //build temporary rec key
                                    EpbBeansUtility.inject(entity, "recKey", new BigDecimal(-1L * (System.currentTimeMillis() + i)));
                                    entities.add(entity);
                                }

                                // Uses the home charset, org, location and user, which
                                // overWriteHome may have taken from the client model.
                                Properties responseProperties = EPBRemoteFunctionCall.importEntities(charset, appCode, orgId, locId, userId, tableName, skipsArray, entities);
                                // A non-responsive or negative reply ends the run here, leaving
                                // the dialog and its rows as they are; the finally block still
                                // re-enables the buttons.
                                if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true)) {
                                    return;
                                }
                                if (!EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                                    return;
                                }

                                //refresh rec keys according to server response
                                for (Object entity : entities) {
                                    // The response properties are looked up by each entity's
                                    // temporary key string to obtain the key the server assigned,
                                    // which then replaces the temporary key on the entity.
                                    String oldRecKeyString = EpbBeansUtility.parseRecKey(entity);
                                    String newRecKeyString = responseProperties.getProperty(oldRecKeyString);
                                    EpbBeansUtility.injectRecKey(entity, newRecKeyString);
                                }

                                // Local persistence gets the same skipsArray. Only on success does
                                // the dialog dispose and release its validators; otherwise
                                // MSG_ID_12 reports that the server import already went through.
                                if (EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities, skipsArray)) {
                                    dispose();
                                    release();
                                    return;
                                }
                                JOptionPane.showMessageDialog(GenericMasterImportDialog.this, getMessage("MSG_ID_12", "Import to server succeeded. Failed to persist locally"), null, JOptionPane.ERROR_MESSAGE);
                            } catch (Throwable throwable) {
                                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                EpbExceptionMessenger.showExceptionMessage(throwable);
                            } finally {
                                working = false;
                                formatButton.setEnabled(true);
                                pasteButton.setEnabled(true);
                                clearButton.setEnabled(true);
                                okButton.setEnabled(true);
                                cancelButton.setEnabled(true);
                                deleteButton.setEnabled(true);
                                previousErrorButton.setEnabled(true);
                                nextErrorButton.setEnabled(true);

                                progressBar.setStringPainted(true);
                                progressBar.setIndeterminate(false);
                                progressBar.setVisible(false);
                            }
                        }
                    }
            );
            thread.start();
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * After rows are deleted, drops the cell comments of the deleted model rows and moves each
     * remaining comment up by the number of deleted rows above it. Example: with deleted [1, 3], a
     * comment at (4, 2) moves to (2, 2), one at (2, 5) moves to (1, 5), and one at (0, 1) stays.
     * The counting loop stops at the first deleted index not below the row, which only works on a
     * sorted array, hence the sort. The caller's array is sorted in place.
     */
    private void resetComments(Map<Point,String> comments, int[] modelIndexes) {
        Arrays.sort(modelIndexes);
        Set<Integer> indexSet = new HashSet<Integer>();
        for (int index : modelIndexes) {
            indexSet.add(index);
        }
        Set<Point> removingKeys = new HashSet<Point>();
        for (Point point : comments.keySet()) {
            if (indexSet.contains(point.x)) {
                removingKeys.add(point);
            }
        }
        for (Point point : removingKeys) {
            comments.remove(point);
        }
        // Shifted keys go into a separate map first, so a moved comment cannot overwrite one that
        // has not been moved yet.
        Map<Point,String> tempComments = new HashMap<Point,String>();
        for (Point point : comments.keySet()) {
            int count = 0;
            for (int index : modelIndexes) {
                if (index < point.x) {
                    count ++;
                } else {
                    break;
                }
            }
            tempComments.put(new Point(point.x - count, point.y), comments.get(point));
        }
        comments.clear();
        comments.putAll(tempComments);
        tempComments.clear();
    }

    /**
     * The same deletion shift as resetComments, for the two validator maps keyed by row alone.
     * Example: deleted [0, 2] moves a row 3 comment to row 1 and removes the comments on rows 0
     * and 2.
     */
    private void resetComments2(Map<Integer,String> comments, int[] modelIndexes) {
        Arrays.sort(modelIndexes);
        Set<Integer> indexSet = new HashSet<Integer>();
        for (int index : modelIndexes) {
            indexSet.add(index);
        }
        Set<Integer> removingKeys = new HashSet<Integer>();
        for (Integer index : comments.keySet()) {
            if (indexSet.contains(index)) {
                removingKeys.add(index);
            }
        }
        for (Integer index : removingKeys) {
            comments.remove(index);
        }
        Map<Integer,String> tempComments = new HashMap<Integer,String>();
        for (Integer index : comments.keySet()) {
            int count = 0;
            for (int row : modelIndexes) {
                if (row < index) {
                    count ++;
                } else {
                    break;
                }
            }
            tempComments.put(index - count, comments.get(index));
        }
        comments.clear();
        comments.putAll(tempComments);
        tempComments.clear();
    }

    /**
     * Moves the selection to the previous or next error cell in row-then-column order, wrapping at
     * either end. Conversion errors and validator cell errors count; warnings do not. The current
     * cell is added to the ordered set so the step starts from it whether or not it is an error
     * itself. Example: errors at (0, 2) and (3, 1) with current cell (1, 0) give
     * [(0,2),(1,0),(3,1)]. Next goes to (3, 1), previous to (0, 2), and next from (3, 1) wraps to
     * (0, 2).
     */
    private void gotoError(boolean previous) {
        try {
            int errorCount = errorComments.size() + overallErrorCommentsForCells.size();
            if (errorCount == 0) {
                return;
            }
            EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                return;
            }
            // With nothing selected, the search starts from cell (0, 0).
            int currentRow = genericTable.getSelectedRow() < 0? 0: genericTable.getSelectedRow();
            int currentColumn = genericTable.getSelectedColumn() < 0? 0: genericTable.getSelectedColumn();
            Point currentPoint = new Point(currentRow, currentColumn);

            // The comparator orders by row then column and treats equal coordinates as one
            // element, so an error at the current cell is not counted twice and indexOf finds the
            // current cell.
            TreeSet<Point> pointSet = new TreeSet<Point>(
                    new Comparator<Point>() {

                        @Override
                        public int compare(Point point1, Point point2) {
                            if (point1.x != point2.x) {
                                return point1.x - point2.x; 
                            } else {
                                return point1.y - point2.y;
                            }
                        }
                    }
            );
            pointSet.add(currentPoint);
            pointSet.addAll(errorComments.keySet());
            pointSet.addAll(overallErrorCommentsForCells.keySet());

            List<Point> pointList = new ArrayList<Point>(pointSet);
            int currentIndex = pointList.indexOf(currentPoint);
            int targetIndex = (currentIndex + (previous? -1: 1));
            if (targetIndex < 0) {
                targetIndex = pointList.size() - 1;
            } else if (targetIndex >= pointList.size()) {
                targetIndex = 0;
            }
            Point targetPoint = pointList.get(targetIndex);

            // The target is in model coordinates and is used as view coordinates, which relies on
            // sorting and reordering being off.
            genericTableModel.scrollTableViewToCell(targetPoint.x, targetPoint.y);
            genericTable.getSelectionModel().setSelectionInterval(targetPoint.x, targetPoint.x);
            genericTable.getColumnModel().getSelectionModel().setSelectionInterval(targetPoint.y, targetPoint.y);
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Puts one header line on the clipboard, with one tab-separated title per data column in the
     * form "Header (NAME)", ending in a newline; column 0 is left out. Example: headers Item Code
     * and Name over ITEM_ID and NAME give "Item Code (ITEM_ID)\tName (NAME)\n". doRun treats every
     * clipboard line as a data row, header lines included.
     */
    private void doFormatButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            TableColumnModel tableColumnModel = genericTable.getColumnModel();

            List<String> columnTitles = new ArrayList<String>();
            for (int i = 1; i < genericTableModel.getColumnCount(); i++) {
                String columnDisplay = (String)tableColumnModel.getColumn(i).getHeaderValue();
                String columnName = genericTableModel.getRegisteredColumnSequence().size() == 0? genericTableModel.getColumnName(i) : (String)genericTableModel.getRegisteredColumnSequence().get(i - 1);
                columnTitles.add(columnDisplay + " (" + columnName + ")");
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < columnTitles.size(); i++) {
                String columnTitle = columnTitles.get(i);
                stringBuilder.append(columnTitle);
                stringBuilder.append(i == columnTitles.size() - 1? "\n": "\t");
            }
            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, stringSelection);
            JOptionPane.showMessageDialog(this, getMessage("MSG_ID_2", "The table format is sent to system clipboard for your convenience"));
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Pasting into a non-empty table asks first and then appends after the existing rows. The
     * conversion itself runs on a new thread, and a second paste is refused while working is set.
     */
    private void doPasteButtonActionPerformed() {
        try {
            if (working) {
                return;
            }

            EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            if (genericTableModel.getRowCount() != 0) {
                int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_13", "Do you want to append-paste to the current content?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != decision) {
                    return;
                }
            }

            Thread thread = new Thread(
                    new Runnable() {

                        @Override
                        public void run() {
                            doRun();
                        }
                    }
            );
            thread.start();
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Rows are removed one at a time from index 0 until none remain. reset then drops every
     * comment and re-initialises the validators, so nothing of the old content stays.
     */
    private void doClearButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_3", "Clear the content?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            while (genericTableModel.getRowCount() != 0) {
                genericTableModel.removeRow(0);
            }
            reset();
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Deletes the selected rows after confirmation and keeps all six comment maps aligned with the
     * rows that remain.
     */
    private void doDeleteButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            if (genericTableModel.getRowCount() == 0 || genericTable.getSelectedRows() == null || genericTable.getSelectedRows().length == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_16", "Please select the record to delete"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_15", "Do you want to delete the selected records?"), null, JOptionPane.YES_NO_OPTION)) {
                return;
            }

            // Selected view rows are converted to model rows because the removal happens on the
            // model.
            int[] modelIndexes = new int[genericTable.getSelectedRows().length];
            for (int i = 0; i < genericTable.getSelectedRows().length; i++) {
                int viewIndex = genericTable.getSelectedRows()[i];
                modelIndexes[i] = genericTable.convertRowIndexToModel(viewIndex);
            }
            // Removing from the highest index down keeps the lower indexes valid. Example: with
            // model rows 1 and 3 selected, removing 1 first would move old row 3 to 2, and the
            // second removal would hit the wrong row.
            Arrays.sort(modelIndexes);
            for (int i = modelIndexes.length - 1; i >= 0; i--) {
                genericTableModel.removeRow(modelIndexes[i]);
            }

            //renew comments related to Point
            resetComments(warningComments, modelIndexes);
            resetComments(errorComments, modelIndexes);
            resetComments(overallWarningCommentsForCells, modelIndexes);
            resetComments(overallErrorCommentsForCells, modelIndexes);

            //renew comments related to Integer
            resetComments2(overallWarningComments, modelIndexes);
            resetComments2(overallErrorComments, modelIndexes);

            genericTable.repaint();
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Only errors block the import: conversion cell errors, or any row flagged by an error
     * validator. Warnings never do. After confirmation the upload runs in the background.
     */
    private void doOkButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_10", "No records to import"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!errorComments.isEmpty() || !overallErrorComments.isEmpty()) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_11", "Please correct the errors first"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_14", "Ready to import?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            launchUploadThread();
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * While a paste or upload is running, cancel is ignored. With no rows the dialog closes at once;
     * otherwise the user is asked first. Closing disposes the dialog and then releases the
     * validators.
     */
    private void doCancelButtonActionPerformed() {
        try {
            // Escape, the window close box and the Cancel button all arrive here.
            if (working) {
                return;
            }

            EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                dispose();
                release();
                return;
            }
            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_1", "Cancel import?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            dispose();
            release();
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles a finished cell edit. Only a real change, with null handled on either side, runs the
     * trigger. The row is copied, the trigger may rewrite any column of the copy, and the copy is
     * written back. The conversion errors of the edited cell and of every cell the trigger changed
     * are then removed before validateRows runs. Example: editing QTY from null to 5 while the
     * trigger derives AMOUNT clears the errors at both cells. The edited value does not go through
     * the paste conversions or lookup checks, and the edited cell is reselected whether or not the
     * value changed.
     */
    @Override
    public void editingStopped(ChangeEvent changeEvent) {
        try {
            EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            EpbCellEditor epbCellEditor = (EpbCellEditor)changeEvent.getSource();
            final int row = epbCellEditor.getEditingRow();
            final int column = epbCellEditor.getEditingColumn();
            final String columnName = epbCellEditor.getEditingColumnName();
            Object originalValue = epbCellEditor.getOriginalValue();
            Object editedValue = epbCellEditor.getCellEditorValue();

            if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null) || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                // currentRow keeps the values from before the trigger, so the loop below can find
                // which columns the trigger changed.
                LinkedHashMap<String,Object> currentRow = new LinkedHashMap<String,Object>();
                currentRow.putAll(genericTableModel.getColumnToValueMapping(row));
                Map<String,Object> triggeredRow = new HashMap<String,Object>();
                triggeredRow.putAll(currentRow);

                trigger.columnUpdated(columnName, editedValue, triggeredRow);

                genericTableModel.setRow(row, triggeredRow);
                errorComments.remove(new Point(row, column));

                for (String key : currentRow.keySet()) {
                    Object oldValue = currentRow.get(key);
                    Object newValue = triggeredRow.get(key);
                    // Changed columns are matched to table columns by case-insensitive model
                    // column name over every column, including column 0.
                    if ((oldValue == null && newValue != null) || (oldValue != null && newValue == null) || (oldValue != null && newValue != null && !oldValue.equals(newValue))) {
                        for (int i = 0; i < genericTableModel.getColumnCount(); i++) {
                            if (key.equalsIgnoreCase(genericTableModel.getColumnName(i))) {
                                errorComments.remove(new Point(row, i));
                                break;
                            }
                        }
                    }
                }

                validateRows();
            }

            genericTable.getSelectionModel().setSelectionInterval(row, row);
            genericTable.getColumnModel().getSelectionModel().setSelectionInterval(column, column);
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * A cancelled edit changes nothing and leaves all comments as they were.
     */
    @Override
    public void editingCanceled(ChangeEvent changeEvent) {
    }

    /**
     * Parses the clipboard and appends one model row per line, running on the paste thread. Each
     * field is converted by the JDBC type of its column, and problems are recorded in
     * warningComments and errorComments at model row start + i and column j + 1. Row-parameter
     * lookups are checked after the row is in the model. validateRows runs once at the end over
     * all rows.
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
            deleteButton.setEnabled(false);
            okButton.setEnabled(false);
            cancelButton.setEnabled(false);
            previousErrorButton.setEnabled(false);
            nextErrorButton.setEnabled(false);

            Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // Non-text clipboard content, or anything else that fails here, ends the paste
                // with MSG_ID_4 and no rows added.
                String transferData = (String)clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
                String token;
                // The line separator is CRLF if present, else LF, else CR, so text with no
                // separator at all becomes a single line. String.split drops trailing empty
                // strings, so a final newline adds no empty row and trailing empty fields vanish
                // from a line. Example: "A\tB\t\r\nC\r\n" gives rows [A, B] and [C].
                if (transferData.contains("\r\n")) {
                    token = "\r\n";
                } else if (transferData.contains("\n")) {
                    token = "\n";
                } else {
                    token = "\r";
                }
                for (String row : transferData.split(token)) {
                    dataVector.add(new Vector(Arrays.asList(row.split("\t"))));
                }
            } catch (Throwable throwable) {
                Logger
                        .getLogger(this.getClass().getName())
                        .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_4", "The clipboard source format is not correct"), null, JOptionPane.ERROR_MESSAGE);
                return;
            }

            if (dataVector.size() <= 0) {
                return;
            }

            EpbTableModel genericTableModel = (EpbTableModel)genericTable.getModel();
            // Maps each upper-cased column label of the structure query to its JDBC type. Every
            // data column's name is looked up here to choose its conversion.
            ResultSetMetaData metaData = genericTableModel.getDataModel().getMetaData();
            Map<String,Integer> columnNameToTypeMapping = new HashMap<String,Integer>();
            for (int i = 0; i < metaData.getColumnCount(); i++) {
                String columnName = metaData.getColumnLabel(i + 1);
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                int dataType = metaData.getColumnType(i + 1);
                columnNameToTypeMapping.put(smoothedColumnName, dataType);
            }
            // Per-column cache from a value to whether it passed its constant or lookup check,
            // shared by all lines of this paste and cleared at the end. For constant columns a
            // match is stored under the resolved key and a miss under the raw text. Example: a
            // pasted display name that resolves to key A caches A as true, so a later line with A
            // hits the cache, while the display name is searched again.
            Map<String,Map<String,Boolean>> columnToStringBooleanMap = new HashMap<String,Map<String,Boolean>>();

            // New rows go after existing ones, so line i becomes model row start + i, the row
            // every comment for that line is keyed by.
            int start = genericTableModel.getRowCount();
            for (int i = 0; i < dataVector.size(); i++) {
                Vector<String> lineVector = dataVector.get(i);
                LinkedHashMap<String,Object> row = new LinkedHashMap<String,Object>();
                // The row starts from the trigger's defaults, so columns with no pasted value keep
                // their default.
                row.putAll(trigger.getDefaults());
                boolean delayedValidateNeeded = false;
                // Field j of a line goes to model column j + 1. Extra fields beyond the data
                // columns are ignored, and missing ones leave their columns at the defaults.
                for (int j = 0; j < genericTableModel.getColumnCount() - 1 && j < lineVector.size(); j++) {
                    String rawValue = lineVector.get(j);
                    String columnName;
                    if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().size() == 0) {
                        columnName = genericTableModel.getColumnName(j + 1);
                    } else {
                        columnName = (String)genericTableModel.getRegisteredColumnSequence().get(j);
                    }
                    String smoothedColumnName = columnName == null? "" : columnName.trim().toUpperCase();

                    Object value;
                    // A non-blank value for a column outside the editable set becomes a warning
                    // and is dropped; a blank one falls through to normal conversion.
                    if (!genericTableModel.getEditableColumns().contains(smoothedColumnName) && rawValue != null && rawValue.trim().length() != 0) {
                        String comment = getMessage("MSG_ID_9", "Uneditable value") + ": " + rawValue;
                        warningComments.put(new Point(start + i, j + 1), comment);
                        continue;
                    }
                    int columnType = columnNameToTypeMapping.get(smoothedColumnName);
                    // For CHAR columns, blank fields are skipped. For a system-constant combo box
                    // the text may be either a key or its display name, and it is stored as the
                    // key; an unknown one becomes an error and the cell keeps its default. Only
                    // the first character is kept, so "AB" becomes 'A'.
                    if (columnType == Types.CHAR) {
                        String candidate = rawValue == null || rawValue.trim().length() == 0 ? "" : rawValue.trim();
                        if (candidate.length() == 0) {
                            continue;
                        }
                        if (genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName) instanceof AbstractSystemConstantComboBox) {
                            boolean contains = false;
                            if (!columnToStringBooleanMap.containsKey(smoothedColumnName) || !columnToStringBooleanMap.get(smoothedColumnName).containsKey(candidate)) {
                                AbstractSystemConstantComboBox constantComboBox = (AbstractSystemConstantComboBox)genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                                for (String key : constantComboBox.getValueToValueNameMapping().keySet()) {
                                    if (candidate.equals(key) || candidate.equals(constantComboBox.getValueToValueNameMapping().get(key))) {
                                        candidate = key;
                                        contains = true;
                                        break;
                                    }
                                }
                                Map<String,Boolean> stringBooleanMap = columnToStringBooleanMap.containsKey(smoothedColumnName)? columnToStringBooleanMap.get(smoothedColumnName): new HashMap<String,Boolean>();
                                stringBooleanMap.put(candidate, contains);
                                columnToStringBooleanMap.put(smoothedColumnName, stringBooleanMap);
                            } else {
                                // A cached true is only ever stored under a resolved key, so on a
                                // cache hit the candidate is already the key and needs no
                                // translation.
                                contains = columnToStringBooleanMap.get(smoothedColumnName).get(candidate);
                            }
                            if (!contains) {
                                String comment = getMessage("MSG_ID_7", "Undefined constant") + ": " + rawValue;
                                errorComments.put(new Point(start + i, j + 1), comment);
                                continue;
                            }
                            value = new Character(candidate.charAt(0));
                        } else {
                            value = rawValue == null || rawValue.trim().length() == 0? null: new Character(rawValue.trim().charAt(0));
                        }
                    } else if (columnType == Types.TIMESTAMP || columnType == Types.DATE || columnType == Types.TIME) {
                        java.util.Date date;
                        try {
                            date = rawValue == null || rawValue.trim().length() == 0? null: EpbSharedObjects.getDateFormat().parse(rawValue.trim());
                        } catch (Throwable throwable) {
                            date = EpbCommonSysUtility.forceConvert2Date(rawValue.trim());
                            if (date == null) {
                                String comment = getMessage("MSG_ID_6", "Please follow the date format") + " (" + EpbSharedObjects.getDateFormat().toPattern() + "): " + rawValue;
                                errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                        value = date;
                    } else if (columnType == Types.VARCHAR) {
                        if (rawValue == null || rawValue.trim().length() == 0) {
                            value = "";
                        } else {
                            value = rawValue.trim();
                            JComponent editorComponent = (JComponent)genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                            if (editorComponent instanceof AbstractLovTextField) {
                                if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                    delayedValidateNeeded = true;
                                } else if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                    delayedValidateNeeded = true;
                                } else {
                                    boolean validated;
                                    if (columnToStringBooleanMap.containsKey(smoothedColumnName) && columnToStringBooleanMap.get(smoothedColumnName).containsKey((String)value)) {
                                        validated = columnToStringBooleanMap.get(smoothedColumnName).get((String)value);
                                    } else {
                                        // The trimmed text is checked against the lookup's result
                                        // list, and the answer is cached for later lines of this
                                        // paste.
                                        validated = ((AbstractLovTextField)editorComponent).getLov().validateFromResultList(rawValue.trim());
                                        Map<String,Boolean> stringBooleanMap = columnToStringBooleanMap.containsKey(smoothedColumnName) ? columnToStringBooleanMap.get(smoothedColumnName) : new HashMap<String, Boolean>();
                                        stringBooleanMap.put((String) value, validated);
                                        columnToStringBooleanMap.put(smoothedColumnName, stringBooleanMap);
                                    }
                                    if (!validated) {
                                        String comment = getMessage("MSG_ID_8", "Undefined value") + ": " + rawValue.trim();
                                        errorComments.put(new Point(start + i, j + 1), comment);
                                    }
                                }
                            }
                        }
                    } else {
                        BigDecimal number;
                        try {
                            number = rawValue == null || rawValue.trim().length() == 0? null: new BigDecimal(rawValue.trim());
                        } catch (Throwable throwable) {
                            String comment = getMessage("MSG_ID_5", "Invalid number format") + ": " + rawValue;
                            errorComments.put(new Point(start + i, j + 1), comment);
                            number = null;
                        }
                        value = number;
                    }
                    // Only non-blank values are stored, and each one goes straight to the trigger,
                    // which may fill other columns of the same row. A later field of the line can
                    // overwrite a column the trigger filled earlier.
                    if (value != null && value.toString().trim().length() != 0) {
                        row.put(smoothedColumnName, value);
                        trigger.columnUpdated(smoothedColumnName, value, row);
                    }
                }
                genericTableModel.addRow(row);
                if (delayedValidateNeeded) {
                    // row-parameter LOVs can only be validated once the row is in the model
                    for (int j = 0; j < genericTableModel.getColumnCount() - 1; j++) {
                        String columnName;
                        if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().size() == 0) {
                            columnName = genericTableModel.getColumnName(j + 1);
                        } else {
                            columnName = (String)genericTableModel.getRegisteredColumnSequence().get(j);
                        }
                        String smoothedColumnName = columnName == null? "": columnName.trim().toUpperCase();

                        // Only editable columns that hold a stored value and have a row-parameter
                        // lookup editor are checked, each with its editor pointed at row start +
                        // i.
                        if (genericTableModel.getEditableColumns().contains(smoothedColumnName)) {
                            Object value = row.get(smoothedColumnName);
                            if (value == null || value.toString().trim().length() == 0) {
                                continue;
                            }
                            JComponent editorComponent = (JComponent)genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                            if (editorComponent instanceof TableModelRowParameterLovTextField || editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                boolean validated;
                                if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                    ((TableModelRow2ParameterLovTextField)editorComponent).setRow(start + i);
                                    validated = ((TableModelRow2ParameterLovTextField)editorComponent).getLov().validateFromResultList(value.toString());
                                } else {
                                   ((TableModelRowParameterLovTextField)editorComponent).setRow(start + i);
                                   validated = ((TableModelRowParameterLovTextField)editorComponent).getLov().validateFromResultList(value.toString());
                                }
                                if (!validated) {
                                   String comment = getMessage("MSG_ID_8", "Undefined value") + ": " + value.toString().trim();
                                   errorComments.put(new Point(start + i, j + 1), comment);
                                } else {
                                    // A passing check clears any error the same cell had.
                                    errorComments.remove(new Point(start + i, j + 1));
                                }
                            }
                        }
                    }
                }
                // The percentage is taken before the line counts as done, so with 4 lines the bar
                // shows 0, 25, 50 and 75 and is hidden without reaching 100.
                int percentage = 100*i/dataVector.size();
                progressBar.setValue(percentage);
            }
            // The caches belong to this paste only; validateRows then checks every row, old and
            // new.
            columnNameToTypeMapping.clear();
            columnToStringBooleanMap.clear();
            validateRows();
        } catch (Throwable throwable) {
            Logger
                    .getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The finally block runs on every exit, including the early returns for unreadable or
            // empty clipboard text, so the buttons always come back.
            working = false;
            progressBar.setVisible(false);

            formatButton.setEnabled(true);
            pasteButton.setEnabled(true);
            clearButton.setEnabled(true);
            deleteButton.setEnabled(true);
            okButton.setEnabled(true);
            cancelButton.setEnabled(true);
            previousErrorButton.setEnabled(true);
            nextErrorButton.setEnabled(true);
        }
    }

    /**
     * Colours a cell red or yellow from the comment maps by returning one of two shared labels in
     * place of the default label. Data cells take, in this order, a conversion error, a validator
     * error, a conversion warning and a validator warning. Column 0 shows only a row's validator
     * error or warning. Because the two labels are reused for every cell, all their properties are
     * copied from the default label on each call.
     */
    private class CustomEpbTableCellRenderer extends EpbTableCellRenderer {

        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();

        private CustomEpbTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            errorLabel.setOpaque(true);
            errorLabel.setBackground(Color.RED);
            warningLabel.setOpaque(true);
            warningLabel.setBackground(Color.YELLOW);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Any component other than a JLabel is returned unchanged, without colouring.
            if (!(defaultComponent instanceof JLabel)) {
                return defaultComponent;
            }
            JLabel defaultLabel = (JLabel)defaultComponent;
            // Column 0 keeps the default border even when selected, whereas a selected coloured
            // data cell gets a 2-pixel blue border.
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
                } else {
                    return defaultLabel;
                }
            } else {
                final Point point = new Point(row, column);
                if (errorComments.containsKey(point)) {
                    errorLabel.setForeground(defaultLabel.getForeground());
                    errorLabel.setBorder(isSelected ? BorderFactory.createLineBorder(Color.BLUE, 2) : defaultLabel.getBorder());
                    errorLabel.setFont(defaultLabel.getFont());
                    errorLabel.setText(defaultLabel.getText());
                    errorLabel.setToolTipText(errorComments.get(point));
                    errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return errorLabel;
                } else if (overallErrorCommentsForCells.containsKey(point)) {
                    errorLabel.setForeground(defaultLabel.getForeground());
                    errorLabel.setBorder(isSelected ? BorderFactory.createLineBorder(Color.BLUE, 2) : defaultLabel.getBorder());
                    errorLabel.setFont(defaultLabel.getFont());
                    errorLabel.setText(defaultLabel.getText());
                    errorLabel.setToolTipText(overallErrorCommentsForCells.get(point));
                    errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return errorLabel;
                } else if (warningComments.containsKey(point)) {
                    warningLabel.setForeground(defaultLabel.getForeground());
                    warningLabel.setBorder(isSelected ? BorderFactory.createLineBorder(Color.BLUE, 2) : defaultLabel.getBorder());
                    warningLabel.setFont(defaultLabel.getFont());
                    warningLabel.setText(defaultLabel.getText());
                    warningLabel.setToolTipText(warningComments.get(point));
                    warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return warningLabel;
                } else if (overallWarningCommentsForCells.containsKey(point)) {
                    warningLabel.setForeground(defaultLabel.getForeground());
                    warningLabel.setBorder(isSelected ? BorderFactory.createLineBorder(Color.BLUE, 2) : defaultLabel.getBorder());
                    warningLabel.setFont(defaultLabel.getFont());
                    warningLabel.setText(defaultLabel.getText());
                    warningLabel.setToolTipText(overallWarningCommentsForCells.get(point));
                    warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return warningLabel;
                } else {
                    return defaultLabel;
                }
            }
        }
    }

    /**
     * In every Point key here, x is the model row and y the model column. This map holds paste
     * warnings for non-editable columns; it only affects colouring and never blocks the import.
     */
    private final Map<Point, String> warningComments = new HashMap<Point, String>();
    /**
     * Holds paste conversion and lookup errors, and any entry blocks OK. An edit clears the
     * entries for the edited cell and for cells the trigger changed, deletion shifts them, and
     * Clear empties the map.
     */
    private final Map<Point, String> errorComments = new HashMap<Point, String>();
    //results of the import validators, per row and per cell
    private final Map<Integer, String> overallWarningComments = new HashMap<Integer, String>();
    private final Map<Integer, String> overallErrorComments = new HashMap<Integer, String>();
    private final Map<Point, String> overallWarningCommentsForCells = new HashMap<Point, String>();
    private final Map<Point, String> overallErrorCommentsForCells = new HashMap<Point, String>();

    /**
     * Context for message lookups, UI properties and the upload, filled by preInit and overridden
     * by overWriteHome.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Registration order is the order in which validateRows tries the validators.
     */
    private final List<ImportValidator> importValidators = new ArrayList<ImportValidator>();

    /**
     * True while a paste or upload thread runs.
     */
    private boolean working;
    /**
     * Null until buildSkipsArray runs in postInit.
     */
    private String[] skipsArray;

    /**
     *
     * @param clientTableModel the EpbTableModel created by client program
     * @param trigger engine for perform multi-injecting
     * @param tableName the backend table name
     * @param entityClass the target entity class
     */
    public GenericMasterImportDialog(EpbTableModel clientTableModel, Trigger trigger, String tableName, Class entityClass) {
        // The dialog is modal over the shared shell frame. preInit, initComponents and postInit
        // must run in this order because postInit needs the components. The constructor returns
        // only after the structure query has finished.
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
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    //GEN-BEGIN:initComponents
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        genericTable = new javax.swing.JTable();
        formatButton = new javax.swing.JButton();
        pasteButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        previousErrorButton = new javax.swing.JButton();
        nextErrorButton = new javax.swing.JButton();
        progressBar = new javax.swing.JProgressBar();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel1 = new javax.swing.JLabel();

        // Closing is routed to formWindowClosing and from there to the cancel logic, which can
        // refuse while working or when the user says no.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Import");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        mainPanel.setName("mainPanel"); // NOI18N

        scrollPane.setBorder(null);
        scrollPane.setName("scrollPane"); // NOI18N

        // This empty placeholder model is replaced by the EpbTableModel in duplicateTable.
        genericTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Column selection lets gotoError and editingStopped select a single cell; the column
        // selection is limited to one column just below.
        genericTable.setColumnSelectionAllowed(true);
        genericTable.setName("genericTable"); // NOI18N
        scrollPane.setViewportView(genericTable);
        genericTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        formatButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        formatButton.setText("Format");
        formatButton.setFocusPainted(false);
        formatButton.setName("formatButton"); // NOI18N
        formatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pasteButton.setText("Paste");
        pasteButton.setFocusPainted(false);
        pasteButton.setName("pasteButton"); // NOI18N
        pasteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setFocusPainted(false);
        clearButton.setName("clearButton"); // NOI18N
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        deleteButton.setText("Delete");
        deleteButton.setFocusPainted(false);
        deleteButton.setName("deleteButton"); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        previousErrorButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        // The icon resources must be on the classpath. ImageIcon throws when given a null URL,
        // which would make construction fail.
        previousErrorButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/previous.png"))); // NOI18N
        previousErrorButton.setText("Previous Error");
        previousErrorButton.setToolTipText("Previous Error");
        previousErrorButton.setFocusPainted(false);
        previousErrorButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        previousErrorButton.setName("previousErrorButton"); // NOI18N
        previousErrorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousErrorButtonActionPerformed(evt);
            }
        });

        nextErrorButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        nextErrorButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/next.png"))); // NOI18N
        nextErrorButton.setText("Next Error");
        nextErrorButton.setToolTipText("Next Error");
        nextErrorButton.setFocusPainted(false);
        nextErrorButton.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        nextErrorButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        nextErrorButton.setName("nextErrorButton"); // NOI18N
        nextErrorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextErrorButtonActionPerformed(evt);
            }
        });

        progressBar.setFont(new java.awt.Font("SansSerif", 1, 12));
        progressBar.setName("progressBar"); // NOI18N

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel1.setName("dualLabel1"); // NOI18N

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formatButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pasteButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(clearButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addGap(18, 18, 18)
                .addComponent(previousErrorButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nextErrorButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 24, Short.MAX_VALUE)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(okButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 896, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 896, Short.MAX_VALUE)
        );

        // The six linked buttons get equal widths.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, clearButton, deleteButton, formatButton, okButton, pasteButton});

        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deleteButton)
                    .addComponent(clearButton)
                    .addComponent(pasteButton)
                    .addComponent(formatButton)
                    .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(previousErrorButton)
                    .addComponent(nextErrorButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1))
        );

        // The progress bar shares the OK button's height.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {okButton, progressBar});

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>
    //GEN-END:initComponents

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Closing the window is treated exactly like Cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void formatButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_formatButtonActionPerformed
        doFormatButtonActionPerformed();
    }//GEN-LAST:event_formatButtonActionPerformed

    private void pasteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pasteButtonActionPerformed
        doPasteButtonActionPerformed();
    }//GEN-LAST:event_pasteButtonActionPerformed

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        doClearButtonActionPerformed();
    }//GEN-LAST:event_clearButtonActionPerformed

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        doDeleteButtonActionPerformed();
    }//GEN-LAST:event_deleteButtonActionPerformed

    /**
     * Previous and next both use gotoError, which wraps around at either end.
     */
    private void previousErrorButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_previousErrorButtonActionPerformed
        gotoError(true);
    }//GEN-LAST:event_previousErrorButtonActionPerformed

    private void nextErrorButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nextErrorButtonActionPerformed
        gotoError(false);
    }//GEN-LAST:event_nextErrorButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton clearButton;
    public javax.swing.JButton deleteButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JButton formatButton;
    /**
     * After construction its model is the EpbTableModel that every method casts to, not the
     * DefaultTableModel set in initComponents.
     */
    public javax.swing.JTable genericTable;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton nextErrorButton;
    public javax.swing.JButton okButton;
    public javax.swing.JButton pasteButton;
    public javax.swing.JButton previousErrorButton;
    public javax.swing.JProgressBar progressBar;
    public javax.swing.JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables

    public static void main(String[] args) {
    }

}
