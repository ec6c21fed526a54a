/*
 * A modal dialog where the user pastes tab-separated rows from the system clipboard into a table
 * laid out like a client table model, sees each cell and row checked, and sends the rows to a
 * server import call. Construction copies the session values and the client model's parameters and
 * column setup into an empty, query-backed model, then works out which table columns the server
 * should skip. Pasting converts cells by SQL type, and cell edits go through the Trigger; both
 * then run the registered ImportValidators over every row. Six comment maps, keyed by model row or
 * by row and column, drive the red and yellow cells, error navigation, the OK guard and the
 * shifting of keys on delete. OK builds one entity per row on a background thread and closes the
 * dialog only after a positive server response.
 */
package com.solrolin.epbtls.internal;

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

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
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
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

/**
 * Implements CellEditorListener so that edits finished in the table's default editor reach
 * editingStopped, and Translatable so that getAppCode names the application whose messages and
 * home values this dialog uses.
 */
public class GenericUploadServerImportDialog extends JDialog implements Translatable, CellEditorListener {

    /**
     * Only the registrations of this model are read: its parameters, column names, widths, column
     * sequence, rendering convertors and editor components. They are copied into genericTable's
     * model and also feed the dummy query and the skip list.
     */
    private final EpbTableModel clientTableModel;
    /**
     * Supplies default values for each pasted row through getDefaults and is told of each column
     * change through columnUpdated, which receives the whole row map and may change other columns
     * in it.
     */
    private final Trigger trigger;
    /**
     * Used as the FROM table of the dummy query, as the upper-cased prefix of each skip entry (""
     * when null), and as the target table passed to the import call.
     */
    private final String tableName;
    /**
     * Needs a public no-argument constructor, because getDummySql calls newInstance to read its
     * column mapping; the upload builds one instance of it per table row.
     */
    private final Class entityClass;

    @Override
    public String getAppCode() {
        // Also passed to getMessage and stored as the home application code in preInit.
        return "EPBTLS";
    }    
    
    /**
     * Runs the trigger and revalidation only when the value really changed; in every case it
     * reselects the edited cell.
     */
    @Override
    public void editingStopped(ChangeEvent changeEvent) {
        try {
            // The cast holds because duplicateTable puts a query-backed table model in place
            // during construction.
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            EpbCellEditor epbCellEditor = (EpbCellEditor) changeEvent.getSource();
            // The row and column returned here serve both as keys into errorComments and as the
            // indexes passed to the selection models below.
            int row = ((EpbCellEditor) changeEvent.getSource()).getEditingRow();
            int column = ((EpbCellEditor) changeEvent.getSource()).getEditingColumn();
            String columnName = ((EpbCellEditor) changeEvent.getSource()).getEditingColumnName();
            Object originalValue = epbCellEditor.getOriginalValue();
            Object editedValue = epbCellEditor.getCellEditorValue();

            // A null-aware inequality test: null to "A", "A" to null and "A" to "B" count as
            // changes, while null to null or "A" to "A" skip straight to reselection.
            if (originalValue == null && editedValue != null
                    || originalValue != null && editedValue == null
                    || originalValue != null && editedValue != null && !originalValue.equals(editedValue)) {
                {
                    // A snapshot of the row taken before the trigger runs; the diff loop below
                    // compares it with the triggered copy.
                    LinkedHashMap<String, Object> currentRow = new LinkedHashMap<>();
                    currentRow.putAll(genericTableModel.getColumnToValueMapping(row));
                    // The trigger works on a separate copy, so currentRow keeps the old values and
                    // every column the trigger touched can be detected afterwards.
                    Map<String, Object> triggeredRow = new HashMap<>();
                    triggeredRow.putAll(currentRow);
                    trigger.columnUpdated(columnName, editedValue, triggeredRow);
                    // Writes the whole row back, including any columns the trigger changed besides
                    // the edited one.
                    genericTableModel.setRow(row, triggeredRow);
                    {
                        // Removes the paste or lookup error recorded for the edited cell, since
                        // the user has replaced the value it complained about. Warning comments
                        // for the cell are left in place.
                        errorComments.remove(new Point(row, column));
                        // Also clears errors on columns the trigger changed. For example, if
                        // editing one column makes the trigger recompute another, the second
                        // column's old error goes too. The model column is found by a
                        // case-insensitive name match, and the inner loop stops at the first
                        // match.
                        for (String key : currentRow.keySet()) {
                            Object oldValue = currentRow.get(key);
                            Object newValue = triggeredRow.get(key);
                            if (oldValue == null && newValue != null
                                    || oldValue != null && newValue == null
                                    || oldValue != null && newValue != null && !oldValue.equals(newValue)) {
                                for (int i = 0; i < genericTableModel.getColumnCount(); i++) {
                                    if (key.equalsIgnoreCase(genericTableModel.getColumnName(i))) {
                                        errorComments.remove(new Point(row, i));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Validator results depend on the whole row, so all rows are checked again
                    // after the change.
                    validateRows();
                }
            }
            {
                // Selects the edited cell again after setRow has replaced the row data.
                genericTable.getSelectionModel().setSelectionInterval(row, row);
                genericTable.getColumnModel().getSelectionModel().setSelectionInterval(column, column);
            }
        } catch (Throwable t) {
            // Any failure is logged at the configured global level and shown to the user, and the
            // listener then returns normally; the same pattern repeats in the other methods.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * A cancelled edit leaves the row and every comment map unchanged.
     */
    @Override
    public void editingCanceled(ChangeEvent changeEvent) {
    }

    /**
     * Renders each cell with the base renderer, then, when a comment applies, returns one of two
     * shared opaque labels instead. Error cells are red and warning cells are yellow. The label
     * copies the default label's text, font, foreground, border and alignment and shows the
     * comment as its tooltip.
     */
    private class CustomEpbTableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Components that are not labels are returned unmarked, so such cells never show a
            // highlight.
            if (!(defaultComponent instanceof JLabel)) {
                return defaultComponent;
            }
            JLabel defaultLabel = (JLabel) defaultComponent;
            // Column 0 carries the row-level marks; paste, format and getColumnIndex all start the
            // data columns at index 1. A row error from a validator takes priority over a row
            // warning.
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
                // For data cells the first match wins, in this order: a paste or edit error, a
                // validator error, a paste warning, then a validator warning. A cell with both an
                // invalid number and a validator warning is therefore red and shows the number
                // message.
                Point point = new Point(row, column);
                if (errorComments.containsKey(point)) {
                    errorLabel.setForeground(defaultLabel.getForeground());
                    // A selected highlighted cell is marked with a 2-pixel blue line border,
                    // because the label's fixed red or yellow background replaces the normal
                    // selection colours.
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
                    return  warningLabel;
                } else if (overallWarningCommentsForCells.containsKey(point)) {
                    warningLabel.setForeground(defaultLabel.getForeground());
                    warningLabel.setBorder(isSelected ? BorderFactory.createLineBorder(Color.BLUE, 2) : defaultLabel.getBorder());
                    warningLabel.setFont(defaultLabel.getFont());
                    warningLabel.setText(defaultLabel.getText());
                    warningLabel.setToolTipText(overallWarningCommentsForCells.get(point));
                    warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return warningLabel;
                }
            }
            // No comment applies, so the base renderer's own component is returned as it is.
            return defaultLabel;
        }
        /**
         * One label of each kind is reconfigured on every call, the usual Swing renderer approach.
         * Its settings from a previous cell are overwritten each time.
         */
        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();

        /**
         * The labels are made opaque so that their red or yellow backgrounds are painted; a JLabel
         * is transparent by default.
         */
        private CustomEpbTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            errorLabel.setOpaque(true);
            errorLabel.setBackground(Color.RED);
            warningLabel.setOpaque(true);
            warningLabel.setBackground(Color.YELLOW);
        }

    }
    /**
     * Keyed by Point(model row, model column). Only paste writes here, with "Uneditable value" for
     * text typed into a column that cannot be edited. Delete shifts the keys and clear empties the
     * map, but this map never blocks OK.
     */
    private final Map<Point, String> warningComments = new HashMap<>();
    /**
     * Holds errors from paste conversion, constant and lookup checks, and the delayed lookup
     * checks. Editing a cell removes its entry. While the map is not empty, OK refuses to import.
     */
    private final Map<Point, String> errorComments = new HashMap<>();
    /**
     * For each row, the message of the first warning validator that failed, written only when no
     * error validator failed for that row; validateRows rebuilds it.
     */
    private final Map<Integer, String> overallWarningComments = new HashMap<>();
    /**
     * For each row, the message of the first error validator that failed; validateRows rebuilds
     * it. While the map is not empty, OK refuses to import.
     */
    private final Map<Integer, String> overallErrorComments = new HashMap<>();
    /**
     * The warning message of overallWarningComments repeated on each column the failing validator
     * reports as affected.
     */
    private final Map<Point, String> overallWarningCommentsForCells = new HashMap<>();
    /**
     * The error message of overallErrorComments repeated on each affected column. Error navigation
     * visits these cells together with errorComments.
     */
    private final Map<Point, String> overallErrorCommentsForCells = new HashMap<>();

    /**
     * Replaces the whole editable set. Paste compares trimmed, upper-cased column names with this
     * set, so names given in another case never match, and a non-blank pasted value in any other
     * column becomes an "Uneditable value" warning.
     */
    public void registerEditableColumnNames(String[] editableColumnNames) {
        EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
        genericTableModel.getEditableColumns().clear();
        genericTableModel.getEditableColumns().addAll(Arrays.asList(editableColumnNames));
    }
    /**
     * The validator is initialised before it is added, and it first runs at the next validateRows.
     * Validators run in the order they were added. A NotNullImportValidator gets the skip list,
     * which the constructor has already built.
     */
    public void addImportValidator(ImportValidator importValidator) {
        importValidator.init();
        importValidators.add(importValidator);
        if (importValidator instanceof NotNullImportValidator) {
            ((NotNullImportValidator) importValidator).setSkipsArray(skipsArray);
        }
    }
    /**
     * Default texts for the message ids that getMessage looks up under this class name.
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
     * Creates new form GenericUploadServerImportDialog
     */
    public GenericUploadServerImportDialog(EpbTableModel clientTableModel, Trigger trigger, String tableName, Class entityClass) {
        // Modal, with the shared shell frame as owner. The order matters: preInit fills the home
        // values, initComponents creates genericTable and the buttons, and postInit then
        // configures them.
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
     * Fills the home values from the shared session; overWriteHome later replaces any of them for
     * which the client model holds its own value.
     */
    private void preInit() {
        try {
            applicationHomeVariable.setHomeAppCode(getAppCode());            
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Order matters: duplicateTable must finish its query before buildSkipsArray reads the query
     * metadata, and the listeners must be added after duplicateTable has installed the new model.
     */
    private void postInit() {
        try {
            overWriteHome();
            duplicateTable();
            buildSkipsArray();
            // Escape anywhere inside mainPanel follows the same path as the Cancel button: ignored
            // during a paste, otherwise asking first if rows exist.
            mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // Ctrl+V on the focused table pastes whole clipboard rows through the import path
            // instead of going to a single cell.
            genericTable.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doPasteButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
            // Finished edits in the default Object editor reach editingStopped, which casts the
            // event source to the framework's cell editor.
            genericTable.getDefaultEditor(Object.class).addCellEditorListener(this);
            final EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            // When exactly one row is selected, each lookup editor that takes parameters from a
            // table row is told which model row to read, so its lookup uses that row's values.
            // Events fired while the selection is still adjusting are ignored.
            genericTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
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
            // Applies the stored UI properties of the user that overWriteHome resolved, which can
            // differ from the session user.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // The progress bar stays hidden until a paste or an upload is running.
            progressBar.setVisible(false);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Each of the four parameters replaces the session value only when the client model holds a
     * non-null value for it. A value that is not a String throws on the cast; the catch shows it,
     * and the later parameters are not applied.
     */
    private void overWriteHome() {
        try {
            {
                // The charset chosen here decides the language in which getMessage looks up texts.
                String charset = (String) clientTableModel.getRegisteredParameters().get("CHARSET");
                if (charset != null) {
                    applicationHomeVariable.setHomeCharset(charset);
                }
            }
            {
                String locId = (String) clientTableModel.getRegisteredParameters().get("LOC_ID");
                if (locId != null) {
                    applicationHomeVariable.setHomeLocId(locId);
                }
            }
            {
                String orgId = (String) clientTableModel.getRegisteredParameters().get("ORG_ID");
                if (orgId != null) {
                    applicationHomeVariable.setHomeOrgId(orgId);
                }
            }
            {
                String userId = (String) clientTableModel.getRegisteredParameters().get("USER_ID");
                if (userId != null) {
                    applicationHomeVariable.setHomeUserId(userId);
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Installs a query-backed model on genericTable, runs the dummy query to get its column
     * metadata, and copies the client model's parameters and column setup onto it.
     */
    private void duplicateTable() {
        try {
            // Replaces the placeholder model from initComponents, so genericTable.getModel() must
            // be read again after this call, as the next line does.
            EpbTableModel.intrudeTableWithOnlineDataModel(genericTable);
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            genericTableModel.query(getDummySql());
            // Polls every 100 ms until the query has finished, because later steps and
            // buildSkipsArray read its metadata. During construction this blocks the calling
            // thread.
            while (genericTableModel.getDataModel().isWorking()) {
                Thread.sleep(100l);
            }
            // APP_CODE is copied from the client model; the upload also reads it from there rather
            // than from getAppCode.
            genericTableModel.registerParameter(
                    "APP_CODE",
                    clientTableModel.getRegisteredParameters().get("APP_CODE")
            );
            genericTableModel.registerParameter(
                    "CHARSET",
                    clientTableModel.getRegisteredParameters().get("CHARSET")
            );
            genericTableModel.registerParameter(
                    "LOC_ID",
                    clientTableModel.getRegisteredParameters().get("LOC_ID")
            );
            genericTableModel.registerParameter(
                    "ORG_ID",
                    clientTableModel.getRegisteredParameters().get("ORG_ID")
            );
            genericTableModel.registerParameter(
                    "USER_ID",
                    clientTableModel.getRegisteredParameters().get("USER_ID")
            );
            // Column names are copied before the sequence, and they decide the display headers
            // that the format action later reads.
            for (String key : clientTableModel.getRegisteredColumnNames().keySet()) {
                genericTableModel.registerColumnName(
                        key,
                        clientTableModel.getRegisteredColumnNames().get(key)
                );
            }
            for (String key : clientTableModel.getRegisteredColumnWidths().keySet()) {
                genericTableModel.registerColumnWidth(
                        key,
                        clientTableModel.getRegisteredColumnWidths().get(key)
                );
            }
            // The sequence decides which data column each position means: paste cell j, format
            // column i-1 and getColumnIndex position i all read it.
            genericTableModel.registerColumnSequence(
                    clientTableModel.getRegisteredColumnSequence().toArray(new String[0])
            );
            for (String key : clientTableModel.getRegisteredRenderingConvertors().keySet()) {
                genericTableModel.registerRenderingConvertor(
                        key,
                        clientTableModel.getRegisteredRenderingConvertors().get(key)
                );
            }
            for (String key : clientTableModel.getRegisteredEditorComponents().keySet()) {
                genericTableModel.registerEditorComponent(
                        key,
                        clientTableModel.getRegisteredEditorComponents().get(key)
                );
            }
            // Fixed column order and no sorting keep view indexes equal to model indexes.
            // Selection, scrolling and the comment maps use them interchangeably.
            genericTable.getTableHeader().setReorderingAllowed(false);
            genericTableModel.setSortable(false);
            // One renderer is registered for each common value class, so every column, whatever
            // its type, can show the highlights.
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(genericTableModel);
            genericTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Builds "TABLE.COLUMN" entries for every column of the dummy query that is not in the client
     * sequence. These entries go to the import call and to NotNullImportValidator.
     */
    private void buildSkipsArray() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            // An empty client sequence means nothing is skipped, rather than every column.
            if (clientTableModel.getRegisteredColumnSequence().size() == 0) {
                skipsArray = new String[0];
            } else {
                // Example: table "item", query columns REC_KEY, CODE, NAME and sequence [code]
                // give {"ITEM.REC_KEY", "ITEM.NAME"}. Both sides are trimmed and upper-cased, so
                // "code" removes "ITEM.CODE".
                String smoothedTableName = tableName == null ? "" : tableName.trim().toUpperCase();
                Set<String> skipsSet = new HashSet<>();
                for (int i = 0; i < genericTableModel.getDataModel().getMetaData().getColumnCount(); i++) {
                    String columnName = genericTableModel.getDataModel().getMetaData().getColumnName(i + 1);
                    String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    skipsSet.add(smoothedTableName + "." + smoothedColumnName);
                }
                for (String columnName : clientTableModel.getRegisteredColumnSequence()) {
                    String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    skipsSet.remove(smoothedTableName + "." + smoothedColumnName);
                }
                // Comes from a HashSet, so the order of the entries is not defined.
                skipsArray = skipsSet.toArray(new String[0]);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Looks up the text by charset, application code, this class name and id. If the lookup fails,
     * even by returning null, the failure is logged and shown and the default text is returned.
     */
    private String getMessage(String id, String defaultMessage) {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    getAppCode(),
                    this.getClass().getName(),
                    id,
                    defaultMessage,
                    null);
            return epMsg.getMsg();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return defaultMessage;
    }
    /**
     * Called after Clear: empties all six comment maps and re-initialises the validators so they
     * can be used again.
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
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Called after the dialog is disposed, on cancel or after a successful upload. It empties the
     * maps and destroys the validators, which are not initialised again afterwards.
     */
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
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Builds a query that returns no rows but whose metadata describes every needed column. It
     * lists the entity's columns, then adds '' AS NAME for each registered column name and each
     * sequence entry not already present. Example: entity CODE and NAME, a registered name DESC_X
     * and a sequence entry EXTRA give "SELECT CODE, NAME, '' AS DESC_X, '' AS EXTRA FROM item
     * WHERE 1 = 2 ".
     */
    private String getDummySql() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(entityClass.newInstance());
            for (String column : columnToValueMapping.keySet()) {
                String smoothedColumn = column == null ? "" : column.trim().toUpperCase();
                // A comma is added only once something is in the builder, so the list has no
                // leading separator.
                stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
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
                if (!columnToValueMapping.containsKey(smoothedColumn)
                        && !clientTableModel.getRegisteredColumnNames().containsKey(smoothedColumn)
                        ) {
                    stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
                    stringBuilder.append("'' AS ").append(smoothedColumn);
                }
            }
            stringBuilder.insert(0, "SELECT ");
            stringBuilder.append(" FROM ");
            stringBuilder.append(tableName);
            // The condition 1 = 2 is never true, so no data is fetched and only the column
            // structure comes back.
            stringBuilder.append(" WHERE 1 = 2 ");
            return stringBuilder.toString();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // Reached only after a failure, so the caller gets null instead of a query.
        return null;
    }
    /**
     * Recomputes the four validator-based maps for every row; paste warnings and paste errors are
     * left as they are.
     */
    private void validateRows() {
        try {
            // Validators are re-initialised before each pass, so any state a validator builds
            // across rows starts empty every time.
            for (ImportValidator importValidator : importValidators) {
                importValidator.init();
            }
            overallErrorComments.clear();
            overallWarningComments.clear();
            overallErrorCommentsForCells.clear();
            overallWarningCommentsForCells.clear();
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            // Only the first failing error validator counts for a row, because the loop breaks;
            // warning validators are consulted only if no error validator failed. Example: with
            // validators [A error, B error, C warning], a row failing both B and C shows only B's
            // message.
            for (int i = 0; i < genericTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = genericTableModel.getColumnToValueMapping(i);
                for (ImportValidator importValidator : importValidators) {
                    if (importValidator.isError() && !importValidator.validationPassed(columnToValueMapping)) {
                        String message = importValidator.getMessage();
                        overallErrorComments.put(i, message);
                        for (String affectedColumn : importValidator.getAffectedColumns()) {
                            // An affected column name that getColumnIndex cannot find gives column
                            // -1, which no rendered cell matches.
                            int column = getColumnIndex(affectedColumn);
                            Point point = new Point(i, column);
                            overallErrorCommentsForCells.put(point, message);
                        }
                        break;
                    }
                }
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
            // Repaints so the renderer shows the rebuilt marks.
            genericTable.repaint();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns the model column, counting from 1 past the row-level column 0, whose trimmed,
     * upper-cased name equals the argument, or -1. The argument is compared as given, so it must
     * already be upper-case. Example: sequence [CODE, NAME] and "NAME" match at position 1 and
     * return 2.
     */
    private int getColumnIndex(String columnName) {
        EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
        for (int i = 0; i < genericTableModel.getColumnCount() - 1; i++) {
            String columnNameCandidate;
            // With no registered sequence, model column names are used instead.
            if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().size() == 0) {
                columnNameCandidate = genericTableModel.getColumnName(i + 1);
            } else {
                columnNameCandidate = genericTableModel.getRegisteredColumnSequence().get(i);
            }
            String smoothedColumnNameCandidate = columnNameCandidate == null ? "" : columnNameCandidate.trim().toUpperCase();
            if (smoothedColumnNameCandidate.equals(columnName)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * The upload runs on a new thread, so the dialog stays responsive; the buttons are disabled
     * meanwhile and an indeterminate bar is shown.
     */
    private void launchUploadThread() {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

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

                        // The upload uses the resolved home values together with the client
                        // model's APP_CODE.
                        String charset = applicationHomeVariable.getHomeCharset();
                        String appCode = (String) clientTableModel.getRegisteredParameters().get("APP_CODE");
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String locId = applicationHomeVariable.getHomeLocId();
                        String userId = applicationHomeVariable.getHomeUserId();
                        EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
                        List<Object> entities = new ArrayList<>();
                        // Each row's column-to-value map is turned into an entity through the bean
                        // utility.
                        for (int i = 0; i < genericTableModel.getRowCount(); i++) {
                            Map<String, Object> rowMap = genericTableModel.getColumnToValueMapping(i);
                            Object entity = EpbBeansUtility.buildEntityInstance(entityClass, rowMap);
                            // Gives each entity a negative record key made from the clock plus the
                            // row index. For example, a clock reading of 1000 gives -1000, -1001
                            // and -1002 for rows 0 to 2, so keys differ within one upload.
                            EpbBeansUtility.inject(entity, "recKey", new BigDecimal(-1l * (System.currentTimeMillis() + i)));
                            entities.add(entity);
                        }
                        // Passes the skip list so that the server leaves out the table columns the
                        // client model does not show.
                        Properties responseProperties = EPBRemoteFunctionCall.importEntities(
                                charset,
                                appCode,
                                orgId,
                                locId,
                                userId,
                                tableName,
                                skipsArray,
                                entities
                        );
                        // If the server does not respond or answers negatively, the method returns
                        // with the dialog and its rows intact, so the user can try again; finally
                        // still re-enables the buttons.
                        if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true)
                                || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                            return;
                        }
                        // Dispose comes first, then release destroys the validators; both run only
                        // after a positive response.
                        GenericUploadServerImportDialog.this.dispose();
                        release();
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    } finally {

                        // Runs on success, failure and early return alike, restoring the buttons
                        // and hiding the bar.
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
            });
            thread.start();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * After rows are deleted, drops cell comments on deleted rows and moves the others up by the
     * number of deleted rows before them. Example: deleting [1, 3] removes (1,·) and (3,·), moves
     * (4,2) to (2,2) and (2,5) to (1,5), and leaves (0,1) where it is.
     */
    private void resetComments(Map<Point, String> comments, int[] modelIndexes) {
        // Sorts the caller's array in place; the counting loop relies on ascending order to stop
        // early.
        Arrays.sort(modelIndexes);
        Set<Integer> indexSet = new HashSet<>();
        for (int index : modelIndexes) {
            indexSet.add(index);
        }
        // Keys are collected first and removed afterwards, because removing them from the map
        // while iterating over its keySet would fail.
        Set<Point> removingKeys = new HashSet<>();
        for (Point point : comments.keySet()) {
            if (indexSet.contains(point.x)) {
                removingKeys.add(point);
            }
        }
        for (Point point : removingKeys) {
            comments.remove(point);
        }
        // The shifted entries are built in a separate map, so a moved key cannot overwrite an
        // entry that has not been moved yet.
        Map<Point, String> tempComments = new HashMap<>();
        for (Point point : comments.keySet()) {
            int count = 0;
            for (int index : modelIndexes) {
                if (index >= point.x) {
                    break;
                } else {
                    count = count + 1;
                }
            }
            tempComments.put(new Point(point.x - count, point.y), comments.get(point));
        }
        comments.clear();
        comments.putAll(tempComments);
        tempComments.clear();
    }

    /**
     * The same removal and shifting as resetComments, applied to maps keyed only by row. Example:
     * deleting [0] moves the comment of row 2 to row 1.
     */
    private void resetComments2(Map<Integer, String> comments, int[] modelIndexes) {
        Arrays.sort(modelIndexes);
        Set<Integer> indexSet = new HashSet<>();
        for (int index : modelIndexes) {
            indexSet.add(index);
        }
        Set<Integer> removingKeys = new HashSet<>();
        for (Integer integer : comments.keySet()) {
            if (indexSet.contains(integer)) {
                removingKeys.add(integer);
            }
        }
        for (Integer integer : removingKeys) {
            comments.remove(integer);
        }
        Map<Integer, String> tempComments = new HashMap<>();
        for (Integer integer : comments.keySet()) {
            int count = 0;
            for (int index : modelIndexes) {
                if (index >= integer) {
                    break;
                } else {
                    count = count + 1;
                }
            }
            tempComments.put(integer - count, comments.get(integer));
        }
        comments.clear();
        comments.putAll(tempComments);
        tempComments.clear();
    }

    /**
     * Moves the selection to the previous or next error cell in row-then-column order, wrapping at
     * either end. Only errorComments and the validator error cells count; warnings and the row
     * marks in column 0 are skipped.
     */
    private void gotoError(boolean previous) {
        try {
            int errorCount = errorComments.size() + overallErrorCommentsForCells.size();
            if (errorCount == 0) {
                return;
            }

            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                return;
            }
            // With no selection, the search starts from cell (0, 0).
            int currentRow = genericTable.getSelectedRow() < 0 ? 0 : genericTable.getSelectedRow();
            int currentColumn = genericTable.getSelectedColumn() < 0 ? 0 : genericTable.getSelectedColumn();
            Point currentPoint = new Point(currentRow, currentColumn);
            // Orders cells by row, then by column. The indexes are small, so the subtraction
            // cannot overflow.
            TreeSet<Point> pointTree = new TreeSet<>(new Comparator<Point>() {
                @Override
                public int compare(Point point1, Point point2) {
                    return (point1.x != point2.x) ? point1.x - point2.x : point1.y - point2.y;
                }
            });
            // The current cell is added to the ordered set, so its position gives the neighbours.
            // Example: errors at (1,2) and (3,1) with current cell (2,0) give [(1,2),(2,0),(3,1)];
            // next goes to (3,1) and previous goes to (1,2). If the current cell is itself an
            // error, the set holds it once.
            pointTree.add(currentPoint);
            pointTree.addAll(errorComments.keySet());
            pointTree.addAll(overallErrorCommentsForCells.keySet());
            List<Point> pointList = new ArrayList<>(pointTree);
            int currentIndex = pointList.indexOf(currentPoint);
            int targetIndex = currentIndex + (previous ? -1 : 1);
            // Wraps around: previous from the first entry goes to the last, and next from the last
            // goes to the first. When the list holds only the current cell, the target is that
            // same cell.
            if (targetIndex < 0) {
                targetIndex = pointList.size() - 1;
            } else if (targetIndex >= pointList.size()) {
                targetIndex = 0;
            }
            Point targetPoint = pointList.get(targetIndex);
            genericTableModel.scrollTableViewToCell(targetPoint.x, targetPoint.y);
            genericTable.getSelectionModel().setSelectionInterval(targetPoint.x, targetPoint.x);
            genericTable.getColumnModel().getSelectionModel().setSelectionInterval(targetPoint.y, targetPoint.y);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Copies a single header line to the clipboard, so the user can lay out a spreadsheet in the
     * column order that paste expects. Example: headers Code and Name with sequence [CODE, NAME]
     * give "Code (CODE)\tName (NAME)\n". That header line must be removed before pasting, since
     * paste reads every line as data.
     */
    private void doFormatButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            TableColumnModel tableColumnModel = genericTable.getColumnModel();
            List<String> columnTitles = new ArrayList<>();
            // Starts at 1 to leave out the row-level column 0, so header i lines up with sequence
            // entry i-1, as in paste.
            for (int i = 1; i < genericTableModel.getColumnCount(); i++) {
                String columnDisplay = (String) tableColumnModel.getColumn(i).getHeaderValue();
                String columnName;
                if (genericTableModel.getRegisteredColumnSequence().size() == 0) {
                    columnName = genericTableModel.getColumnName(i);
                } else {
                    columnName = genericTableModel.getRegisteredColumnSequence().get(i - 1);
                }
                columnTitles.add(columnDisplay + " (" + columnName + ")");
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < columnTitles.size(); i++) {
                String columnTitle = columnTitles.get(i);
                stringBuilder.append(columnTitle).append(i == columnTitles.size() - 1 ? "\n" : "\t");
            }
            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, stringSelection);
            JOptionPane.showMessageDialog(this, getMessage("MSG_ID_2", "The table format is sent to system clipboard for your convenience"));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Does nothing while a paste is running. If rows already exist, the new rows are added after
     * them only when the user agrees, and otherwise nothing happens. The actual parsing runs in
     * doRun, which a new thread hands to the event dispatch thread.
     */
    private void doPasteButtonActionPerformed() {
        try {
            // Ignored while a paste is already running.
            if (working) {
                return;
            }

            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() != 0) {
                int decision = JOptionPane.showConfirmDialog(
                        this,
                        getMessage("MSG_ID_13", "Do you want to append-paste to the current content?"),
                        null,
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE
                );
                if (JOptionPane.YES_OPTION != decision) {
                    return;
                }
            }

            // The thread only schedules doRun with invokeLater, so doRun runs on the event
            // dispatch thread after the current event has been handled.
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            doRun();
                        }
                    });
                }
            });
            thread.start();

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Asks only when rows exist, then removes every row from the top and resets comments and
     * validators. Saying no changes nothing.
     */
    private void doClearButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(
                    this,
                    getMessage("MSG_ID_3", "Clear the content?"),
                    null,
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE
            );
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            while (genericTableModel.getRowCount() != 0) {
                genericTableModel.removeRow(0);
            }
            reset();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Deletes the selected rows after confirmation and shifts all six comment maps to match. The
     * validators are not rerun, so their earlier results move with the rows.
     */
    private void doDeleteButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0 || genericTable.getSelectedRows() == null || genericTable.getSelectedRows().length == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_16", "Please select the record to delete"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_15", "Do you want to delete the selected records?"), null, JOptionPane.YES_NO_OPTION)) {
                return;
            }
            // View indexes are turned into model indexes because the comment maps and removeRow
            // use model rows.
            int[] modelIndexes = new int[genericTable.getSelectedRows().length];
            for (int i = 0; i < genericTable.getSelectedRows().length; i++) {
                int viewIndex = genericTable.getSelectedRows()[i];
                modelIndexes[i] = genericTable.convertRowIndexToModel(viewIndex);
            }
            Arrays.sort(modelIndexes);
            // Rows are removed from the highest index down, so earlier removals do not shift later
            // targets. Example: [1, 3] removes row 3, then row 1.
            for (int i = modelIndexes.length - 1; i >= 0; i = i - 1) {
                genericTableModel.removeRow(modelIndexes[i]);
            }
            resetComments(warningComments, modelIndexes);
            resetComments(errorComments, modelIndexes);
            resetComments(overallWarningCommentsForCells, modelIndexes);
            resetComments(overallErrorCommentsForCells, modelIndexes);
            resetComments2(overallWarningComments, modelIndexes);
            resetComments2(overallErrorComments, modelIndexes);
            genericTable.repaint();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Imports only when rows exist, no paste or edit errors remain and no row has a validator
     * error; warnings do not block. The user must then confirm.
     */
    private void doOkButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_10", "No records to import"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // overallErrorCommentsForCells is not checked, because it only repeats messages
            // already held by overallErrorComments.
            if (!errorComments.isEmpty() || !overallErrorComments.isEmpty()) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_11", "Please correct the errors first"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int decision = JOptionPane.showConfirmDialog(
                    this,
                    getMessage("MSG_ID_14", "Ready to import?"),
                    null,
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE
            );
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            launchUploadThread();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Also reached from Escape and the window close button. It is ignored during a paste, closes
     * at once when the table is empty, and otherwise closes only after the user confirms.
     */
    private void doCancelButtonActionPerformed() {
        try {
            if (working) {
                return;
            }
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                {
                    GenericUploadServerImportDialog.this.dispose();
                    release();
                }
                return;
            }
            int decision = JOptionPane.showConfirmDialog(
                    this,
                    getMessage("MSG_ID_1", "Cancel import?"),
                    null,
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE
            );
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            {
                GenericUploadServerImportDialog.this.dispose();
                release();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs on the event dispatch thread. It splits the clipboard text into rows and tab-separated cells,
     * converts each cell using the SQL type of its column, records a comment for each problem, and
     * adds the rows after the existing ones. working blocks another paste or cancel until finally
     * runs.
     */
    private void doRun() {
        try {
            // Set first, so a Ctrl+V, Paste or close arriving during the paste is ignored until
            // finally clears it.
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
            Vector<Vector<String>> dataVector = new Vector<>();
            // Any clipboard failure, such as content that is not text, shows the format message
            // and returns; finally still restores the buttons.
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                String transferData = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
                // The line separator is chosen as CRLF if present, else LF, else CR. Example:
                // "a\tb\r\nc\td" gives rows [a, b] and [c, d]. String.split drops trailing empty
                // strings, so a final newline adds no empty row, and empty trailing cells on a
                // line are dropped.
                String token = transferData.contains(String.valueOf(new char[]{'\r', '\n'}))
                        ? String.valueOf(new char[]{'\r', '\n'}) : (transferData.contains(String.valueOf(new char[]{'\n'}))
                        ? String.valueOf(new char[]{'\n'}) : String.valueOf(new char[]{'\r'}));
                for (String row : transferData.split(token)) {
                    dataVector.add(new Vector<>(Arrays.asList(row.split("\t"))));
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_4", "The clipboard source format is not correct"), null, JOptionPane.ERROR_MESSAGE);
                return;
            }
            if (dataVector.size() <= 0) {
                return;
            }
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();

            // Maps each upper-cased column label of the dummy query to its java.sql.Types code,
            // which chooses the conversion for each cell below.
            ResultSetMetaData metaData = genericTableModel.getDataModel().getMetaData();
            Map<String, Integer> columnNameToTypeMapping = new HashMap<>();
            for (int i = 0; i < metaData.getColumnCount(); i++) {
                String columnName = metaData.getColumnLabel(i + 1);
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                int dataType = metaData.getColumnType(i + 1);
                columnNameToTypeMapping.put(smoothedColumnName, dataType);
            }
            // Caches, per column and per text, whether a constant or lookup check passed, so a
            // value repeated across many pasted lines is checked only once.
            Map<String, Map<String, Boolean>> columnToStringBooleanMap = new HashMap<>();
            int start = genericTableModel.getRowCount();
            for (int i = 0; i < dataVector.size(); i++) {
                Vector<String> lineVector = dataVector.get(i);
                LinkedHashMap<String, Object> row = new LinkedHashMap<>();
                // Each row starts from the trigger's defaults; pasted values override only the
                // columns they fill.
                row.putAll(trigger.getDefaults());
                boolean delayedValidateNeeded = false;
                // Cell j maps to model column j + 1, past column 0. Cells beyond the data columns
                // are ignored, and columns a short line leaves out keep their defaults.
                for (int j = 0; j < genericTableModel.getColumnCount() - 1 && j < lineVector.size(); j++) {
                    String string = lineVector.get(j);
                    String columnName;
                    if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().size() == 0) {
                        columnName = genericTableModel.getColumnName(j + 1);
                    } else {
                        columnName = genericTableModel.getRegisteredColumnSequence().get(j);
                    }
                    String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    // A non-blank value in a column that cannot be edited is recorded as a warning
                    // and dropped; a blank value there goes on to the type handling below.
                    if (!genericTableModel.getEditableColumns().contains(smoothedColumnName) && string != null && string.trim().length() != 0) {
                        String comment = getMessage("MSG_ID_9", "Uneditable value") + ": " + string;
                        warningComments.put(new Point(start + i, j + 1), comment);
                        continue;
                    }
                    // The cast unboxes the map value, so every sequence column must be among the
                    // query labels; otherwise the paste aborts through the outer catch, and rows
                    // already added stay.
                    int columnType = columnNameToTypeMapping.get(smoothedColumnName);
                    Object value;
                    switch (columnType) {
                        // CHAR cells skip blank text. For a system-constant combo editor, the text
                        // must match a stored value or its display name, and the matched stored
                        // value is used. Example: with {"A": "Active"}, both "A" and "Active" give
                        // 'A', while "X" is recorded as "Undefined constant: X". In every case
                        // only the first character is kept.
                        case Types.CHAR: {
                            String candidate = string == null || string.trim().length() == 0
                                    ? "" : string.trim();
                            if (candidate.length() == 0) {
                                continue;
                            }
                            if (genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName) instanceof AbstractSystemConstantComboBox) {
                                boolean contains = false;
                                if (columnToStringBooleanMap.containsKey(smoothedColumnName) && columnToStringBooleanMap.get(smoothedColumnName).containsKey(candidate)) {
                                    contains = columnToStringBooleanMap.get(smoothedColumnName).get(candidate);
                                } else {
                                    AbstractSystemConstantComboBox constantComboBox = (AbstractSystemConstantComboBox) genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                                    for (String key : constantComboBox.getValueToValueNameMapping().keySet()) {
                                        if (candidate.equals(key)
                                                || candidate.equals(constantComboBox.getValueToValueNameMapping().get(key))
                                                ) {
                                            candidate = key;
                                            contains = true;
                                            break;
                                        }
                                    }
                                    // The result is cached under the resolved value, so it is
                                    // reused when that value appears again.
                                    Map<String, Boolean> stringBooleanMap = columnToStringBooleanMap.containsKey(smoothedColumnName)
                                            ? columnToStringBooleanMap.get(smoothedColumnName)
                                            : new HashMap<String, Boolean>();
                                    stringBooleanMap.put(candidate, contains);
                                    columnToStringBooleanMap.put(smoothedColumnName, stringBooleanMap);
                                }
                                if (!contains) {
                                    String comment = getMessage("MSG_ID_7", "Undefined constant") + ": " + string;
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                    continue;
                                }
                                value = new Character(candidate.charAt(0));
                            } else {
                                value = string == null || string.trim().length() == 0
                                        ? null : new Character(string.trim().charAt(0));
                            }
                            break;
                        }
                        // Blank text gives null. Otherwise the shared date format is tried first,
                        // then a lenient conversion; if both fail, the error names the expected
                        // pattern and the cell stays empty. TIMESTAMP and DATE below repeat this
                        // exactly.
                        case Types.TIME: {
                            Date date;
                            try {
                                date = string == null || string.trim().length() == 0
                                        ? null : EpbSharedObjects.getDateFormat().parse(string.trim());
                            } catch (Throwable t) {
                                // Only reached when parsing non-blank text threw, so the string is
                                // not null here.
                                date = EpbCommonSysUtility.forceConvert2Date(string.trim());
                                if (date == null) {
                                    String comment = getMessage("MSG_ID_6", "Please follow the date format") + " (" + EpbSharedObjects.getDateFormat().toPattern() + "): " + string;
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                }
                            }
                            value = date;
                            break;
                        }
                        case Types.TIMESTAMP: {
                            Date date;
                            try {
                                date = string == null || string.trim().length() == 0
                                        ? null : EpbSharedObjects.getDateFormat().parse(string.trim());
                            } catch (Throwable t) {
                                date = EpbCommonSysUtility.forceConvert2Date(string.trim());
                                if (date == null) {
                                    String comment = getMessage("MSG_ID_6", "Please follow the date format") + " (" + EpbSharedObjects.getDateFormat().toPattern() + "): " + string;
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                }
                            }
                            value = date;
                            break;
                        }
                        case Types.DATE: {
                            Date date;
                            try {
                                date = string == null || string.trim().length() == 0
                                        ? null : EpbSharedObjects.getDateFormat().parse(string.trim());
                            } catch (Throwable t) {
                                date = EpbCommonSysUtility.forceConvert2Date(string.trim());
                                if (date == null) {
                                    String comment = getMessage("MSG_ID_6", "Please follow the date format") + " (" + EpbSharedObjects.getDateFormat().toPattern() + "): " + string;
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                }
                            }
                            value = date;
                            break;
                        }
                        // Blank text becomes "", which the check after the switch drops, so the
                        // default stays. Non-blank text is trimmed. An unknown lookup value is
                        // recorded as an error but still stored in the row, unlike an unknown
                        // constant.
                        case Types.VARCHAR: {
                            if (string == null || string.trim().length() == 0) {
                                value = "";
                                break;
                            }
                            value = string.trim();
                            JComponent editorComponent = (JComponent) genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                            if (editorComponent instanceof AbstractLovTextField) {
                                // Lookups that read parameters from a table row are checked only
                                // after the row is added, since they read it from the model by
                                // index.
                                if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                    delayedValidateNeeded = true;
                                } else if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                    delayedValidateNeeded = true;
                                } else {
                                    boolean validated;
                                    if (columnToStringBooleanMap.containsKey(smoothedColumnName) && columnToStringBooleanMap.get(smoothedColumnName).containsKey((String) value)) {
                                        validated = columnToStringBooleanMap.get(smoothedColumnName).get((String) value);
                                    } else {
                                        validated = ((AbstractLovTextField) editorComponent).getLov().validateFromResultList(string.trim());
                                        Map<String, Boolean> stringBooleanMap = columnToStringBooleanMap.containsKey(smoothedColumnName)
                                                ? columnToStringBooleanMap.get(smoothedColumnName)
                                                : new HashMap<String, Boolean>();
                                        stringBooleanMap.put((String) value, validated);
                                        columnToStringBooleanMap.put(smoothedColumnName, stringBooleanMap);
                                    }
                                    if (!validated) {
                                        String comment = getMessage("MSG_ID_8", "Undefined value") + ": " + string.trim();
                                        errorComments.put(new Point(start + i, j + 1), comment);
                                    }
                                }
                            }
                            break;
                        }
                        // Every other SQL type is parsed as BigDecimal. For example, "12.50" is
                        // stored as 12.50, while "1,000" fails and is recorded as "Invalid number
                        // format: 1,000", leaving the cell empty.
                        default: {
                            BigDecimal number;
                            try {
                                number = string == null || string.trim().length() == 0
                                        ? null : new BigDecimal(string.trim());
                            } catch (Throwable t) {
                                String comment = getMessage("MSG_ID_5", "Invalid number format") + ": " + string;
                                errorComments.put(new Point(start + i, j + 1), comment);
                                number = null;
                            }
                            value = number;
                            break;
                        }
                    }
                    // Null or blank results are not stored, so the trigger defaults remain; cells
                    // that failed conversion stay empty as well.
                    if (value == null || value.toString().trim().length() == 0) {
                        continue;
                    }
                    row.put(smoothedColumnName, value);
                    // The trigger sees each value right after it is stored and may fill other
                    // columns; a later pasted column can still overwrite what the trigger set.
                    trigger.columnUpdated(smoothedColumnName, value, row);

                }
                // The row must be in the model before the delayed checks, since those lookups read
                // model row start + i.
                genericTableModel.addRow(row);
                if (delayedValidateNeeded) {
                    // Checks every editable column of this row that has a row-parameter lookup and
                    // a value. A pass removes any error left on that cell; a failure records
                    // "Undefined value".
                    for (int j = 0; j < genericTableModel.getColumnCount() - 1; j++) {
                        String columnName;
                        if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().size() == 0) {
                            columnName = genericTableModel.getColumnName(j + 1);
                        } else {
                            columnName = genericTableModel.getRegisteredColumnSequence().get(j);
                        }
                        String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                        if (genericTableModel.getEditableColumns().contains(smoothedColumnName)) {
                            Object value = row.get(smoothedColumnName);
                            if (value == null || value.toString().trim().length() == 0) {
                                continue;
                            }
                            JComponent editorComponent = (JComponent) genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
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
                // Shows the share of lines finished before this one; with 4 lines the values are
                // 0, 25, 50 and 75. The bar is hidden in finally.
                int percentage = (100 * i / dataVector.size());
                progressBar.setValue(percentage);
            }
            // The caches are emptied, and then the validators run once over all rows, old and new.
            columnNameToTypeMapping.clear();
            columnToStringBooleanMap.clear();
            validateRows();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Runs after every exit, including the early returns for a clipboard failure or empty
            // data, so paste and cancel work again.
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
     * Filled by preInit and overWriteHome; read by getMessage, the UI-properties call and the
     * upload.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Kept in the order added; that order decides which message a row shows when several
     * validators fail.
     */
    private final List<ImportValidator> importValidators = new ArrayList<>();
    /**
     * True only while doRun runs; checked by paste and cancel.
     */
    private boolean working;
    /**
     * Built once during construction and shared with the import call and NotNullImportValidator.
     */
    private String[] skipsArray;

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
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

        // The window close button does nothing by itself; the listener below routes it to the
        // cancel logic, which can ask the user first.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Import"); // NOI18N
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        mainPanel.setName("mainPanel"); // NOI18N

        scrollPane.setBorder(null);
        scrollPane.setName("scrollPane"); // NOI18N

        // A placeholder model with no rows or columns; duplicateTable replaces it during
        // construction.
        genericTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Column selection together with single-column selection lets a single cell be selected,
        // which gotoError and editingStopped rely on.
        genericTable.setColumnSelectionAllowed(true);
        genericTable.setName("genericTable"); // NOI18N
        scrollPane.setViewportView(genericTable);
        genericTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        formatButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        formatButton.setText("Format"); // NOI18N
        formatButton.setFocusPainted(false);
        formatButton.setName("formatButton"); // NOI18N
        formatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pasteButton.setText("Paste"); // NOI18N
        pasteButton.setFocusPainted(false);
        pasteButton.setName("pasteButton"); // NOI18N
        pasteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        clearButton.setText("Clear"); // NOI18N
        clearButton.setFocusPainted(false);
        clearButton.setName("clearButton"); // NOI18N
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deleteButton.setText("Delete"); // NOI18N
        deleteButton.setFocusPainted(false);
        deleteButton.setName("deleteButton"); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        previousErrorButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        previousErrorButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/previous.png"))); // NOI18N
        previousErrorButton.setText("Previous Error"); // NOI18N
        previousErrorButton.setToolTipText("Previous Error");
        previousErrorButton.setFocusPainted(false);
        previousErrorButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        previousErrorButton.setName("previousErrorButton"); // NOI18N
        previousErrorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousErrorButtonActionPerformed(evt);
            }
        });

        nextErrorButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        nextErrorButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/next.png"))); // NOI18N
        nextErrorButton.setText("Next Error"); // NOI18N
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

        progressBar.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        progressBar.setName("progressBar"); // NOI18N

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK"); // NOI18N
        okButton.setFocusPainted(false);
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel"); // NOI18N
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
        // Links the six main buttons to a common width.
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
        // Gives the OK button and the progress bar the same height, so showing the bar does not
        // change the row height.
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

        // Sizes the dialog to the preferred layout sizes: a 896 by 660 table area plus the button
        // row.
        pack();
    }// </editor-fold>                        

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
        // Same path as Escape and closing the window.
        doCancelButtonActionPerformed();
    }                                            

    private void formWindowClosing(java.awt.event.WindowEvent evt) {                                   
        // Closing the window is ignored during a paste and asks first when rows exist.
        doCancelButtonActionPerformed();
    }                                  

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {                                         
        doOkButtonActionPerformed();
    }                                        

    private void formatButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
        doFormatButtonActionPerformed();
    }                                            

    private void pasteButtonActionPerformed(java.awt.event.ActionEvent evt) {                                            
        doPasteButtonActionPerformed();
    }                                           

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {                                            
        doClearButtonActionPerformed();
    }                                           

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
        doDeleteButtonActionPerformed();
    }                                            

    private void previousErrorButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        // Steps backward through error cells, wrapping from the first to the last.
        gotoError(true);
    }                                                   

    private void nextErrorButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                
        // Steps forward through error cells, wrapping from the last to the first.
        gotoError(false);
    }                                               

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    }
    // Variables declaration - do not modify                     
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton clearButton;
    public javax.swing.JButton deleteButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JButton formatButton;
    /**
     * Its model is replaced in duplicateTable; every method casts getModel() to the framework
     * table model, which that replacement provides.
     */
    public javax.swing.JTable genericTable;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton nextErrorButton;
    public javax.swing.JButton okButton;
    public javax.swing.JButton pasteButton;
    public javax.swing.JButton previousErrorButton;
    public javax.swing.JProgressBar progressBar;
    public javax.swing.JScrollPane scrollPane;
    // End of variables declaration                   
}
