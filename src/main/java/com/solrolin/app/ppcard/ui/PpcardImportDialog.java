/*
 * Lets a user paste tab-separated rows from the system clipboard into a local table whose columns,
 * labels, widths, editors, editable set and metadata are copied from the table model of an
 * OnlineCascadingModule. Each pasted field is converted to its column's SQL type and checked
 * against constant lists, LOVs and database lookups. Each pasted row, and each row whose cell
 * value changes in an edit, is added to that module's backend so its cascading rules can fill
 * dependent columns, read back from the client model and removed again. Failed checks become
 * messages keyed by a (row, column) Point, drawn as red cells with the message as tooltip, and OK
 * is refused while any remain. Once the modal dialog is disposed, callers read isCancelled and
 * then getSatisfiedVipcards or getSatisfiedVipcardsVector for the accepted rows.
 */
package com.solrolin.app.ppcard.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Ppcard;
import com.bririren.pst.entity.Pptype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.OnlineCascadingModule;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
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
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Dialog used to import Ppcard rows pasted from the clipboard.
 */
public class PpcardImportDialog extends JDialog implements Translatable, CellEditorListener {
    // <editor-fold defaultstate="collapsed" desc="Message ID Constants">
    public final static String MSG_ID_1 = "Cancel import?";
    /**
     * Message texts are looked up through getMessage, which takes the constant's name as the ID
     * and the same English text as the fallback.
     */
    public final static String MSG_ID_2 = "The table format is sent to system clipboard for your convenience";
    public final static String MSG_ID_3 = "Clear the content?";
    public final static String MSG_ID_4 = "The clipboard source format is not correct";
    public final static String MSG_ID_5 = "Invalid number format";
    public final static String MSG_ID_6 = "Please follow the date format";
    public final static String MSG_ID_7 = "Undefined constant";
    public final static String MSG_ID_8 = "Undefined value";
    public final static String MSG_ID_9 = "Uneditable value";
    public final static String MSG_ID_10 = "No records to import";
    public final static String MSG_ID_11 = "Please correct the errors first";
    /**
     * MSG_ID_12 to MSG_ID_23 belong to the column-specific checks in the paste code, where each is
     * appended to the offending text and stored as an error mark.
     */
    public final static String MSG_ID_12 = "PP_ID is null";
    public final static String MSG_ID_13 = "Duplicate PP_ID:";
    public final static String MSG_ID_14 = "PPTYPE_ID is null";
    public final static String MSG_ID_15 = "PPTYPE_ID is unvalid";
    public final static String MSG_ID_16 = "VIP_ID is unvalid";
    public final static String MSG_ID_17 = "SHOP_ID is unvalid";
    public final static String MSG_ID_18 = "EMP_ID is unvalid";
    public final static String MSG_ID_20 = "CURR_ID is unvalid";
    public final static String MSG_ID_21 = "vALID_DATE is unvalid";
    public final static String MSG_ID_22 = "EXPIRE_DATE is unvalid";
    public final static String MSG_ID_23 = "CARD_NO is unvalid";
    // </editor-fold>
    private final OnlineCascadingModule onlineCascadingModule;
    /**
     * Model of the calling screen's table. duplicateTable copies its parameters, column setup and
     * metadata, and cascaded rows are read back from it at index clientTableRowCount.
     */
    private final EpbTableModel clientTableModel;
    /**
     * Client row count captured once at construction, used as the index of the temporary backend
     * row. For example, with 5 client rows each cascaded row is read at index 5 and then removed,
     * so the code relies on that count not changing while the dialog is open.
     */
    private final int clientTableRowCount;
    
    /**
     * Application code used both for the home variable in preInit and as the lookup key for
     * localized messages in getMessage.
     */
    @Override
    public String getAppCode() {
        return "PPCARD";
    }
    
    /**
     * After a committed edit whose value differs from the original, the whole row is pushed to the
     * backend, cascaded from the edited column, and replaced with the backend's result. Error
     * marks are then dropped from the edited cell and from every cell the cascade changed, because
     * those values are new and no longer match the checked text.
     */
    @Override
    public void editingStopped(ChangeEvent changeEvent) {
        try {            
            EpbTableModel genericTableModel = (EpbTableModel) ppcardTable.getModel();
            EpbCellEditor epbCellEditor = (EpbCellEditor) changeEvent.getSource();
            int row = epbCellEditor.getEditingRow();
            int column = epbCellEditor.getEditingColumn();
            String columnName = epbCellEditor.getEditingColumnName();
            Object originalValue = epbCellEditor.getOriginalValue();
            Object editedValue = epbCellEditor.getCellEditorValue();
            LinkedHashMap<String, Object> currentColumnToValueMapping = new LinkedHashMap<String, Object>();
            // Copying the row into a new map keeps a fixed snapshot of the row as it was before
            // the cascade, which step 6 compares against the backend result.
            currentColumnToValueMapping.putAll(genericTableModel.getColumnToValueMapping(row));
            
            // The three clauses together mean "not equal, with two nulls counted as equal". For
            // example null→"X", "X"→null and "X"→"Y" run the cascade, while null→null and "X"→"X"
            // only reselect the cell.
            if (
                originalValue == null && editedValue != null ||
                originalValue != null && editedValue == null ||
                originalValue != null && editedValue != null && !originalValue.equals(editedValue)
            ) {
                // 1. restore current row data to backend
                onlineCascadingModule.addRowFromBackend(false, currentColumnToValueMapping, false);
                
                // 2.perform cascade update
                onlineCascadingModule.columnUpdated(clientTableRowCount, columnName, editedValue, currentColumnToValueMapping);
                
                // 3. retrieve changed data from backend and udpate the table
                Map<String, Object> tuned = clientTableModel.getColumnToValueMapping(clientTableRowCount);
                // Overwrites the edited table row with every column of the backend's temporary
                // row, which sits at index clientTableRowCount after the add.
                genericTableModel.setRow(row, tuned);
                
                // 4. remove current row data from backend
                onlineCascadingModule.removeRowFromBackend(clientTableRowCount);
                
                // 5. remove errors of edited cell
                errorComments.remove(new Point(row, column));
                
                // 6. remove errors of cascaded cells (if any)
                for (String key : currentColumnToValueMapping.keySet()) {
                    // Each column of the snapshot is compared with the cascaded result using the
                    // same null-aware inequality as above; any column the cascade rewrote loses
                    // its stale error mark.
                    Object oldValue = currentColumnToValueMapping.get(key);
                    Object newValue = tuned.get(key);
                    
                    if (
                        oldValue == null && newValue != null ||
                        oldValue != null && newValue == null ||
                        oldValue != null && newValue != null && !oldValue.equals(newValue)
                    ) {
                        // The snapshot holds column names, so the table column index is found by a
                        // case-insensitive name match to build the Point key that is removed.
                        for (int i = 0; i < genericTableModel.getColumnCount(); i++) {
                            if (key.equalsIgnoreCase(genericTableModel.getColumnName(i))) {
                                errorComments.remove(new Point(row, i));
                                break;
                            }
                        }
                    }
                }
            }
            
            // 7. update table selection
            ppcardTable.getSelectionModel().setSelectionInterval(row, row);
            // Runs whether or not the value changed, leaving the edited cell selected after setRow
            // or a no-op edit.
            ppcardTable.getColumnModel().getSelectionModel().setSelectionInterval(column, column);
        } catch (Throwable throwable) {
            // Most handlers in this class log at the configured level and show the exception in a
            // dialog instead of letting it reach Swing.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * A cancelled edit leaves the model value unchanged, so there is nothing to cascade or unmark.
     */
    @Override
    public void editingCanceled(ChangeEvent changeEvent) {
        // No need to do anything
    }

    /**
     * Fills the home variable from the shared session before components exist; overWriteHome later
     * replaces any field for which the client model registers a non-null value.
     */
    private void preInit() {
        try {
            applicationHomeVariable.setHomeAppCode(getAppCode());
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Must run after initComponents, since it uses mainPanel and ppcardTable. overWriteHome runs
     * first so that the user ID passed to applyUiProperties, and the charset used by later message
     * lookups, reflect the client's parameters.
     */
    private void postInit() {
        try {
            overWriteHome();
            duplicateTable();
            
            // Escape anywhere inside the panel goes through the same confirm-and-cancel path as
            // the Cancel button and the window close box.
            mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            
            // Ctrl+V while the table has focus runs the same clipboard parsing and validation as
            // the Paste button.
            ppcardTable.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doPasteButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
            
            // editingStopped casts the event source to EpbCellEditor, so this relies on the
            // table's default Object editor being one after duplicateTable has installed the
            // framework model.
            ppcardTable.getDefaultEditor(Object.class).addCellEditorListener(this);
            
            // Applies the stored UI properties of the home user, which overWriteHome may already
            // have replaced with the client's USER_ID.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Lets the client model's registered parameters win over the session values set in preInit. A
     * missing or null parameter keeps the session value; for example, if the client registers
     * ORG_ID but not LOC_ID, only the org changes.
     */
    private void overWriteHome() {
            try {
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
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
    }
    
    /**
     * Turns ppcardTable into an offline EpbTableModel that mirrors the client table's
     * configuration but holds no rows, so pasted data stays local to this dialog until the caller
     * collects it.
     */
    private void duplicateTable() {
        try {
            // Intrude table with offline data model
            EpbTableModel.intrudeTableWithOfflineDataModel(ppcardTable);
            EpbTableModel genericTableModel = (EpbTableModel) ppcardTable.getModel();
            
            // Copy parameters
            genericTableModel.registerParameter("APP_CODE", clientTableModel.getRegisteredParameters().get("APP_CODE"));
            // These are the same parameter keys overWriteHome reads, plus APP_CODE, so both tables
            // run under the same context.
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
            // The column sequence decides which column each tab-separated field position fills
            // during paste, so it must match the client's order for the Format header to line up.
            genericTableModel.registerColumnSequence(clientTableModel.getRegisteredColumnSequence().toArray(new String[0]));
            for (String key : clientTableModel.getRegisteredRenderingConvertors().keySet()) {
                genericTableModel.registerRenderingConvertor(key, clientTableModel.getRegisteredRenderingConvertors().get(key));
            }
            for (String key : clientTableModel.getRegisteredEditorComponents().keySet()) {
                genericTableModel.registerEditorComponent(key, clientTableModel.getRegisteredEditorComponents().get(key));
            }
            // Clearing first makes the editable set exactly equal to the client's, instead of
            // adding to whatever the intruded model starts with.
            genericTableModel.getEditableColumns().clear();
            genericTableModel.getEditableColumns().addAll(clientTableModel.getEditableColumns());
            
            // Get data model's meta data from client table model
            genericTableModel.restore(clientTableModel.getDataModel().getMetaData(), new Vector<Vector<Object>>());
            // The restore above gave this model the client's column names and SQL types with zero
            // rows, which the paste conversion relies on. Fixed column order and no sorting keep
            // view indexes equal to model positions, which the Point keys of the error maps depend
            // on.
            ppcardTable.getTableHeader().setReorderingAllowed(false);
            genericTableModel.setSortable(false);
            
            // One renderer is registered for every common value class, so the red and yellow marks
            // show whatever class a column reports.
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(genericTableModel);
            ppcardTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            ppcardTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            ppcardTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            ppcardTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            ppcardTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            ppcardTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            ppcardTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Fetches a localized text for this app code, class name and ID in the home charset. If the
     * lookup throws, the exception is shown and the caller's default text is returned, so callers
     * always get some message to display.
     */
    private String getMessage(final String id, final String defaultMessage) {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getName(), id, defaultMessage, null);
            return epMsg.getMsg();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return defaultMessage;
        }
    }
    
    /**
     * Puts a single header line on the clipboard so the user can paste it into a spreadsheet, fill
     * rows under it and paste them back in the order the Paste code expects.
     */
    private void doFormatButtonActionPerformed() {
        try {
            // <editor-fold defaultstate="collapsed" desc="Get column titles">
            EpbTableModel genericTableModel = (EpbTableModel) ppcardTable.getModel();
            TableColumnModel tableColumnModel = ppcardTable.getColumnModel();
            List<String> columnTitles = new ArrayList<String>();
            // Starts at 1 to skip the first table column, which paste also skips with j + 1. For
            // example, columns [first, PP_ID, PPTYPE_ID] with headers label1 and label2 give
            // "label1 (PP_ID)\tlabel2 (PPTYPE_ID)\n".
            for (int i = 1; i < genericTableModel.getColumnCount(); i++) {
                String columnDisplay = (String) tableColumnModel.getColumn(i).getHeaderValue();
                String columnName = genericTableModel.getColumnName(i);
                columnTitles.add(columnDisplay + " (" + columnName + ")");
            }
            
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < columnTitles.size(); i++) {
                String columnTitle = columnTitles.get(i);
                
                stringBuilder.append(columnTitle);
                // A tab between titles and a newline after the last one match the cell and row
                // delimiters that paste splits on.
                stringBuilder.append(i == columnTitles.size() - 1 ? "\n" : "\t");
            }
            
            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // StringSelection also implements ClipboardOwner, so the same object serves as content
            // and owner.
            clipboard.setContents(stringSelection, stringSelection);
            
            JOptionPane.showMessageDialog(this, getMessage("MSG_ID_2", "The table format is sent to system clipboard for your convenience"));
            // </editor-fold>
            } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Splits clipboard text into rows of tab-separated strings, converts each field to its
     * column's SQL type, applies column-specific checks and defaults, then sends each row through
     * the cascading backend and appends the result. Problems never drop a row; they become error
     * marks that block OK until they are edited away or cleared.
     */
    private void doPasteButtonActionPerformed() {
        try {
            // <editor-fold defaultstate="collapsed" desc="Get data from clipboard">
            Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // Any failure here, such as clipboard content that is null or has no string
                // flavour, ends the paste with the format message and adds no rows.
                String transferData = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
                
                // <editor-fold defaultstate="collapsed" desc="Identify the row delimiter (since windows/mac/linux having different delimiters)">
                String token;
                // \r\n is tried first so Windows text does not leave a trailing \r on each row's
                // last field, then \n, and otherwise \r. Text with no line break at all takes \r
                // and becomes a single row.
                if (transferData.contains("\r\n")) {
                    token = "\r\n";
                } else if (transferData.contains("\n")) {
                    token = "\n";
                } else {
                    token = "\r";
                }
                // </editor-fold>
                
                for (String row : transferData.split(token)) {
                    // String.split drops trailing empty strings, so a final line break adds no
                    // blank row and empty trailing cells on a line vanish; those missing fields
                    // are read as null later.
                    dataVector.add(new Vector<String>(Arrays.asList(row.split("\t")))); // if no delimiter, the row is 1 column of data
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_4", "The clipboard source format is not correct"), null, JOptionPane.ERROR_MESSAGE);
                return;
            }
            
            if (dataVector.size() <= 0) {
                return;
            }
            // </editor-fold>
            EpbTableModel genericTableModel = (EpbTableModel) ppcardTable.getModel();
            // Column labels are stored trimmed and upper-cased with their java.sql.Types code, so
            // each pasted field can be converted by its column's type.
            ResultSetMetaData metaData = genericTableModel.getDataModel().getMetaData(); // all data columns
            Map<String, Integer> columnNameToTypeMapping = new HashMap<String, Integer>(); // <COLUMN_NAME, TYPE>
            
            // ResultSetMetaData columns are 1-based, hence i+1 for a 0-based loop.
            for (int i = 0; i < metaData.getColumnCount(); i++) {
                String columnName = metaData.getColumnLabel(i+1);
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                int dataType = metaData.getColumnType(i+1);
                columnNameToTypeMapping.put(smoothedColumnName, dataType);
            }
            
            String orgId = applicationHomeVariable.getHomeOrgId();
            // These are 0-based metadata positions used as indexes into the raw pasted line to
            // derive PPTYPE_NAME and VIP_NAME, so they assume the pasted fields follow metadata
            // column order; -1 means the column is absent.
            int pptypeIdIndex = getColumnIndex(metaData, "PPTYPE_ID");
            int vipIdIndex = getColumnIndex(metaData, "VIP_ID");
            // These caches last for one paste, so each distinct type or VIP ID is queried only
            // once for its name. An unknown ID is cached with an empty name, so it is not queried
            // again either.
            Map<String, String> loadClassIdToNameMappings = new HashMap<String, String>();
            Map<String, String> loadVipIdToNameMappings = new HashMap<String, String>();
            // New rows are appended after the existing ones, so pasted line i is marked at table
            // row start + i; for example, with 3 rows already shown, the first pasted line gets
            // marks on row 3.
            int start = genericTableModel.getRowCount();
            
            for (int i = 0; i < dataVector.size(); i++) {
                Vector<String> lineVector = dataVector.get(i);
                LinkedHashMap<String, Object> columnToValueMapping = new LinkedHashMap<String, Object>();
                
                // j walks field positions, stopping at the smaller of the table column count minus
                // the skipped first column and the metadata column count. Field j is marked at
                // table column j + 1.
                for (int j = 0; j < genericTableModel.getColumnCount() - 1 && j < metaData.getColumnCount(); j++) {
                    // <editor-fold defaultstate="collapsed" desc="Re-map columns based on registered column sequence (j = j + 1 to setup correct column index)">
                    String string = j >= lineVector.size() ? null : lineVector.get(j);
                    // Lines shorter than the column count yield null for their missing fields,
                    // which the branches below treat as blank.
                    String columnName;
                    
                    // Without a registered sequence, field j fills table column j + 1; with one,
                    // the sequence names the column for each field position.
                    if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().isEmpty()) {
                        // 'j + 1' to skip the first table column
                        columnName = genericTableModel.getColumnName(j + 1);
                    } else {
                        columnName = genericTableModel.getRegisteredColumnSequence().get(j);
                    }
                    
                    // </editor-fold>
                    String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    // The Integer is unboxed here, so every column name reached must be a metadata
                    // label once trimmed and upper-cased.
                    int columnType = columnNameToTypeMapping.get(smoothedColumnName);
                    Object value; // convert string to its target data type
                    
                    // <editor-fold defaultstate="collapsed" desc="Start conversion">
                    if (columnType == Types.CHAR) {
                        // For CHAR columns, blank becomes an empty string and other text is
                        // trimmed, e.g. "  X " becomes "X". If the column's editor is a
                        // system-constant combo box, the text must equal one of its values or
                        // value names; otherwise the cell gets an "Undefined constant" mark but
                        // keeps the text.
                        String candidate = string == null || string.trim().length() == 0 ? "" : string.trim();
                        
                        if (
                            genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName) instanceof GeneralSystemConstantComboBox
                        ) {
                            GeneralSystemConstantComboBox constantComboBox = (GeneralSystemConstantComboBox) genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                            boolean contains = false;
                            
                            for (String key : constantComboBox.getValueToValueNameMapping().keySet()) {
                                if (
                                    candidate.equals(key) ||
                                    candidate.equals(constantComboBox.getValueToValueNameMapping().get(key))
                                ) {
                                    contains = true;
                                    break;
                                }
                            }
                            
                            if (!contains) {
                                String comment = getMessage("MSG_ID_7", "Undefined constant") + ": " + string;
                                errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                        
                        value = candidate;
                    } else if (columnType != Types.DATE && columnType != Types.TIME && columnType != Types.TIMESTAMP && columnType != Types.VARCHAR) {
                        // Every type other than CHAR, date/time and VARCHAR is parsed as a
                        // BigDecimal. For example " 12.50 " gives 12.50 and blank gives null,
                        // while "abc" gives null plus an "Invalid number format" mark.
                        BigDecimal number;
                        try {
                            number = string == null || string.trim().length() == 0 ? null : new BigDecimal(string.trim());
                        } catch (Throwable throwable) {
                            String comment = getMessage("MSG_ID_5", "Invalid number format") + ": " + string;
                            errorComments.put(new Point(start + i, j + 1), comment);
                            number = null;
                        }
                        
                        value = number;
                    } else if (columnType == Types.DATE || columnType == Types.TIME || columnType == Types.TIMESTAMP) {
                        // Dates are parsed with the shared date format. On failure the value
                        // becomes null, and the message includes the pattern so the user sees what
                        // was expected.
                        Date date;
                        try {
                            date = string == null || string.trim().length() == 0 ? null : EpbSharedObjects.getDateFormat().parse(string.trim());
                        } catch (Throwable throwable) {
                            String comment = getMessage("MSG_ID_6", "Please follow the date format") + " (" + EpbSharedObjects.getDateFormat().toPattern() + "): " + string;
                            errorComments.put(new Point(start + i, j + 1), comment);
                            date = null;
                        }
                        
                        value = date;
                    } else {
                        // Only VARCHAR reaches this branch. Non-blank text is trimmed, and if the
                        // column's editor is an LOV text field, the text must be found in the
                        // LOV's result list or the cell is marked "Undefined value".
                        if (string == null || string.trim().length() == 0) {
                            value = "";
                        } else {
                            value = string.trim();
                            
                            // LOV validation
                            JComponent editorComponent = (JComponent) genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                            
                            if (editorComponent instanceof AbstractLovTextField) {
                                boolean validated = ((AbstractLovTextField) editorComponent).getLov().validateFromResultList(string.trim());
                                
                                if (!validated) {
                                    String comment = getMessage("MSG_ID_8", "Undefined value") + ": " + string.trim();
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                }
                            }
                        }
                    }
                    
                    // </editor-fold>
                    
                    
                    // <editor-fold defaultstate="collapsed" desc="Finalize value">
                    //自定义规则 判断
                    if(smoothedColumnName.equals("PP_ID")){
                        // PP_ID is required and must be unique. loadPpIds holds every PP_ID
                        // accepted since the list was last cleared, across several pastes, so the
                        // first occurrence is kept and any later repeat, even in a later paste, is
                        // marked.
                        if(string==null||value==null||value.toString().trim().length() == 0){
                            String comment = getMessage("MSG_ID_12", "PP_ID is null");
                            errorComments.put(new Point(start + i, j + 1), comment);
                        }else{
                            if(loadPpIds.contains(value.toString().trim())){
                                String comment = getMessage("MSG_ID_13", "Duplicate PP_ID:") + ": " + string.trim();
                                errorComments.put(new Point(start + i, j + 1), comment);
                            }else{
                                loadPpIds.add(value.toString().trim());
                            }
                        }
                    }else if(smoothedColumnName.equals("PPTYPE_ID")){
                        // PPTYPE_ID is required and must exist in PPTYPE for the home org; the
                        // value itself is kept either way.
                        if(string==null||value==null||value.toString().trim().length() == 0){
                            String comment = getMessage("MSG_ID_14", "PPTYPE_ID is null");
                            errorComments.put(new Point(start + i, j + 1), comment);
                        }else{
                            Pptype pptype = (Pptype) EpbApplicationUtility.getSingleEntityBeanResult(Pptype.class, "SELECT * FROM PPTYPE WHERE PPTYPE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[] {value.toString().trim(), applicationHomeVariable.getHomeOrgId()}));
                            if(pptype==null){
                                String comment = getMessage("MSG_ID_15", "PPTYPE_ID is unvalid") + ": " + string.trim();
                                errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                    }else if(smoothedColumnName.equals("PPTYPE_NAME")){
                        // The pasted text is ignored: the name is derived from the PPTYPE_ID field
                        // of the same raw line, and an empty or unknown ID gives an empty name. If
                        // PPTYPE_ID is not a metadata column, the converted pasted value is kept
                        // instead.
                        if(pptypeIdIndex >= 0){
                            String pptypeId = (pptypeIdIndex >= lineVector.size() ? null : (lineVector.get(pptypeIdIndex) == null ? null : lineVector.get(pptypeIdIndex).trim()));
                            if(pptypeId == null || "".equals(pptypeId)){
                                value = "";
                            }else{
                                if(loadClassIdToNameMappings.containsKey(pptypeId)){
                                    //存在
                                    value = loadClassIdToNameMappings.get(pptypeId);
                                }else{
                                    Pptype pptype = (Pptype) EpbApplicationUtility.getSingleEntityBeanResult(Pptype.class, "SELECT * FROM PPTYPE WHERE PPTYPE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[] {pptypeId, applicationHomeVariable.getHomeOrgId()}));
                                    if(pptype == null){
                                        value = "";
                                        loadClassIdToNameMappings.put(pptypeId, "");
                                    }else{
                                        value = pptype.getName();
                                        loadClassIdToNameMappings.put(pptypeId, pptype.getName());
                                    }
                                }
                            }
                        }
                    }
                    else if(smoothedColumnName.equals("VIP_ID")){
                        // VIP_ID is optional; only a non-blank ID is looked up, and that lookup
                        // has no org filter.
                        if(string==null||value==null||value.toString().trim().length() == 0){
                        }else{
                            PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(new Object[] {value.toString().trim()}));
                            if(posVipMas == null){
                                 String comment = getMessage("MSG_ID_16", "VIP_ID is unvalid") + ": " + string.trim();
                                errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                    }
                    else if(smoothedColumnName.equals("VIP_NAME")){
                        // Like PPTYPE_NAME, the name comes from the VIP_ID field of the raw line
                        // through the per-paste cache, never from the pasted name text.
                        if(vipIdIndex >= 0){
                            String vipId = (vipIdIndex >= lineVector.size() ? null : (lineVector.get(vipIdIndex) == null ? null : lineVector.get(vipIdIndex).trim()));
                            if(vipId == null || "".equals(vipId)){
                                value = "";
                            }else{
                                if(loadVipIdToNameMappings.containsKey(vipId)){
                                    value = loadVipIdToNameMappings.get(vipId);
                                }else{
                                    PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(new Object[] {vipId}));
                                    if(posVipMas==null){
                                        value = "";
                                        loadVipIdToNameMappings.put(vipId, "");
                                    }else{
                                        value = posVipMas.getName();
                                        loadVipIdToNameMappings.put(vipId, posVipMas.getName());
                                    }
                                }
                            }
                        }
                    }
                    else if(smoothedColumnName.equals("PP_TYPE")){
                        // Anything other than exactly "A" or "B", including blank, becomes 'A';
                        // for example "b" becomes 'A' because the comparison is case-sensitive.
                        if(value == null || (!"A".equals(value.toString()) && !"B".equals(value.toString()))){
                            value = new Character('A');
                        }
                    }
                    else if(smoothedColumnName.equals("STATUS_FLG")){
                        // Same defaulting as PP_TYPE, with "A", "B", "C" and "L" allowed and
                        // anything else, including blank, turned into 'A'.
                        if(
                                value == null 
                                || (!"A".equals(value.toString()) 
                                && !"B".equals(value.toString())
                                && !"C".equals(value.toString())
                                && !"L".equals(value.toString())
                                )
                        ){
                            value = new Character('A');
                        }
                    }
                    else if(smoothedColumnName.equals("ORG_ID")){
                        // ORG_ID is always replaced by the home org, whatever was pasted, so
                        // imported rows follow the org used by the lookups above.
                        value = orgId;
                    }
                    else if(smoothedColumnName.equals("SHOP_ID")){
                        // SHOP_ID is optional; a non-blank ID must exist in POS_SHOP_MAS, and that
                        // lookup has no org filter.
                        if(string==null||value==null||value.toString().trim().length() == 0){
                        }else{
                            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[] {value.toString().trim()}));
                            if(posShopMas == null){
                                String comment = getMessage("MSG_ID_17", "SHOP_ID is unvalid") + ": " + string.trim();
                                errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                    }
                    else if(smoothedColumnName.equals("EMP_ID")){
                        // EMP_ID is optional; a non-blank ID must exist in EP_EMP for the home
                        // org.
                        if(string==null||value==null||value.toString().trim().length() == 0){
                        }else{
                            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[] {value.toString().trim(), orgId}));
                            if(epEmp == null){
                                String comment = getMessage("MSG_ID_18", "EMP_ID is unvalid") + ": " + string.trim();
                                errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                    }
                    else if(smoothedColumnName.equals("CURR_ID")){
                        // A blank CURR_ID falls back to the org's home currency, and if that too
                        // is null or blank the column is left out below. A non-blank one must
                        // exist in EP_CURR for the org.
                        if(string==null||value==null||value.toString().trim().length() == 0){
                            value = EpbCommonQueryUtility.getHomeCurrId(orgId);
                        }else{
                            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[] {value.toString().trim(), orgId}));
                            if(epCurr == null){
                                String comment = getMessage("MSG_ID_20", "CURR_ID is unvalid") + ": " + string.trim(); 
                               errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                    }else if(smoothedColumnName.equals("VALID_DATE")){
                        // VALID_DATE is required. An unparseable date already got a format mark
                        // and a null value above, so this put replaces that message at the same
                        // Point with this one.
                        if(string==null||value==null||value.toString().trim().length() == 0){
                            String comment = getMessage("MSG_ID_21", "vALID_DATE is unvalid"); 
                            errorComments.put(new Point(start + i, j + 1), comment);
                        }
                    }else if(smoothedColumnName.equals("EXPIRE_DATE")){
                        // EXPIRE_DATE follows the same rule as VALID_DATE, including replacing an
                        // earlier format mark at the same Point.
                        if(string==null||value==null||value.toString().trim().length() == 0){
                            String comment = getMessage("MSG_ID_22", "EXPIRE_DATE is unvalid"); 
                            errorComments.put(new Point(start + i, j + 1), comment);
                        }
                    }
                    
                    else if(smoothedColumnName.equals("BAL_QTY")){
                        // Blank becomes zero. A failed number also has a null value here, so it
                        // becomes zero too, while its "Invalid number format" mark from above
                        // stays.
                        if(string==null||value==null||value.toString().trim().length() == 0){
                            value = BigDecimal.ZERO;
                        }
                    }
                    else if(smoothedColumnName.equals("BAL_ATM")){
                        // Same zero default as BAL_QTY, keeping any earlier number-format mark.
                        if(string==null||value==null||value.toString().trim().length() == 0){
                            value = BigDecimal.ZERO;
                        }
                    }
                    
                    // Null and blank values are left out of the row map, so the backend treats
                    // those columns as unset; for example, a failed number or date is omitted and
                    // only its error mark remains.
                    if (value == null) {
                        // No need to do anything
                    } else if (value != null && value.toString().trim().length() == 0) {
                        // No need to do anything
                    } else {
                        columnToValueMapping.put(smoothedColumnName, value);
                    }
                    
                    // </editor-fold>
                }
                
                // <editor-fold defaultstate="collapsed" desc="Trigger auto calculations">
                // 1. Insert into backend
                LinkedHashMap<String, Object> currentColumnToValueMapping = new LinkedHashMap<String, Object>();
                // The backend gets its own copy, so the map built for this line is not shared with
                // it.
                currentColumnToValueMapping.putAll(columnToValueMapping);
                
                // Adds the line to the client backend with different flags from editingStopped's
                // add; the code then reads the resulting row at clientTableRowCount.
                onlineCascadingModule.addRowFromBackend(true, currentColumnToValueMapping, true);
                
                // 2. retrieve changed data from backend and udpate the table
                Map<String, Object> tuned = clientTableModel.getColumnToValueMapping(clientTableRowCount);
                // The appended row holds the backend's values, so it may contain columns the paste
                // never set, such as fields filled by cascading rules.
                genericTableModel.addRow(tuned);
                
                // 3. remove current row data from backend
                onlineCascadingModule.removeRowFromBackend(clientTableRowCount);
                // </editor-fold>
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * After confirmation, empties the table and all error, warning and PP_ID state, so a later
     * paste starts fresh. An empty table returns at once without asking.
     */
    private void doClearButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) ppcardTable.getModel();
            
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
            
            // Keeps the result flag at "not accepted", since the table no longer holds anything to
            // import.
            cancelled = true;
            warningComments.clear();
            errorComments.clear();
            loadPpIds.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Accepts only a non-empty table with no error marks; warnings never block OK. The error check
     * covers every row, so a single mark left anywhere stops the import.
     */
    private void doOkButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) ppcardTable.getModel();
            
            if (genericTableModel.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_10", "No records to import"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            if (!errorComments.isEmpty()) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_11", "Please correct the errors first"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            // Set before dispose, because the modal show returns to the caller once the dialog is
            // disposed, and the caller then reads isCancelled.
            cancelled = false;
            dispose();
            // Only the mark maps and the PP_ID list are cleared; the table rows stay for
            // getSatisfiedVipcards and getSatisfiedVipcardsVector.
            warningComments.clear();
            errorComments.clear();
            loadPpIds.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Shared by the Cancel button, Escape and the window close box. It asks for confirmation only
     * when rows exist, and a "No" answer leaves the dialog open with its state intact.
     */
    private void doCancelButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) ppcardTable.getModel();
            
            if (genericTableModel.getRowCount() == 0) {
                // With nothing to lose, the dialog closes at once with the same state reset as a
                // confirmed cancel.
                cancelled = true;
                dispose();
                warningComments.clear();
                errorComments.clear();
                loadPpIds.clear();
                return;
            }
            
            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_1", "Cancel import?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            
            cancelled = true;
            dispose();
            warningComments.clear();
            errorComments.clear();
            loadPpIds.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * True unless OK succeeded, because the flag starts true and only OK sets it false.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Builds one Ppcard per table row from the row vector and the metadata, stamping the current
     * time and the home user as creator. If anything throws, it returns null rather than a partial
     * list.
     */
    public List<Ppcard> getSatisfiedVipcards() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) ppcardTable.getModel();
            Vector<Vector> dataVector = genericTableModel.getDataModel().getDataVector();
            ResultSetMetaData metaData = genericTableModel.getDataModel().getMetaData();
            List<Ppcard> ppcards = new ArrayList<Ppcard>();

            for (Vector localVector : dataVector) {
                Ppcard vipcard = (Ppcard) EpbBeansUtility.buildEntityInstance(Ppcard.class, metaData, localVector);
                // Every card in one call gets its own new Date, all taken at build time rather
                // than at paste time.
                vipcard.setCreateDate(new Date());
                vipcard.setCreateUserId(applicationHomeVariable.getHomeUserId());
                ppcards.add(vipcard);
            }
            
            return ppcards;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                System.out.println("----throwable:"+throwable.getMessage());
                return null;
            }
    }
    
     /**
      * Gives the import table's rows as the data model holds them, for callers that want raw
      * values rather than entities; it returns null if reading fails.
      */
     public Vector<Vector> getSatisfiedVipcardsVector() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) ppcardTable.getModel();
            Vector<Vector> dataVector = genericTableModel.getDataModel().getDataVector();
            
            return dataVector;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                System.out.println("----throwable:"+throwable.getMessage());
                return null;
            }
    }
    
    /**
     * Keeps the framework renderer's text, font, border, foreground and alignment, but swaps in an
     * opaque yellow label for warning cells or a red one for error cells, with the message as
     * tooltip. A cell with both a warning and an error shows as a warning.
     */
    private class CustomEpbTableCellRenderer extends EpbTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // <editor-fold defaultstate="collapsed" desc="Use super to handle number format + alignment">
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            if (!(defaultComponent instanceof JLabel)) {
                return defaultComponent;
            }
            
            // Kept only so its look can be copied onto the coloured label for this cell.
            defaultLabel = (JLabel) defaultComponent;
            // </editor-fold>
            
            // <editor-fold defaultstate="collapsed" desc="Render error label if needed">
            Point point = new Point(row, column);
            
            // row and column are view indexes; they equal the model positions used as keys because
            // sorting and column reordering are turned off in duplicateTable.
            if (warningComments.containsKey(point)) {
                warningLabel.setForeground(defaultLabel.getForeground());
                warningLabel.setBorder(defaultLabel.getBorder());
                warningLabel.setFont(defaultLabel.getFont());
                warningLabel.setText(defaultLabel.getText());
                warningLabel.setToolTipText(warningComments.get(point));
                warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return warningLabel;
            } else if (errorComments.containsKey(point)) {
                errorLabel.setForeground(defaultLabel.getForeground());
                errorLabel.setBorder(defaultLabel.getBorder());
                errorLabel.setFont(defaultLabel.getFont());
                errorLabel.setText(defaultLabel.getText());
                errorLabel.setToolTipText(errorComments.get(point));
                errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return errorLabel;
            } else {
                return defaultComponent;
            }
            // </editor-fold>
        }
        
        /**
         * Two labels are reused for every marked cell; this works because a renderer's component
         * is painted before the next cell is rendered.
         */
        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();
        /**
         * Holds the label from the latest call; it is only read within that same call.
         */
        private JLabel defaultLabel; // for number formatting and table alignment
        
        /**
         * Background colours are set once here; setOpaque(true) is needed or a JLabel paints no
         * background.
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
     * Warning messages keyed the same way as errors; they render yellow and are cleared with the
     * errors, but never block OK.
     */
    private final Map<Point, String> warningComments = new HashMap<Point, String>();
    /**
     * Error messages keyed by Point(x = table row, y = table column). Point compares by value, so
     * a new Point(r, c) finds an existing key. Entries go away only through edits and cascades in
     * editingStopped or by Clear, OK and Cancel.
     */
    private final Map<Point, String> errorComments = new HashMap<Point, String>();
    /**
     * Session context (charset, location, org, user) used for message lookups, org-filtered
     * queries and the creator ID of built cards.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * PP_IDs accepted so far, trimmed, used to mark duplicates across pastes until Clear, OK or
     * Cancel empties the list.
     */
    private final List<String> loadPpIds = new ArrayList<String>();
    /**
     * Starts true, so any way out other than a successful OK reports the import as cancelled.
     */
    private boolean cancelled = true;
    
    
    /**
     * Creates new form PpcardImportDialog
     */
    public PpcardImportDialog(OnlineCascadingModule onlineCascadingModule) {
        // The dialog is modal and owned by the shell frame. The call order matters: the client
        // model and row count are needed by postInit, and postInit uses the components built by
        // initComponents.
        super(EpbSharedObjects.getShellFrame(), true);
        this.onlineCascadingModule = onlineCascadingModule;
        // The client table model comes from the cascading module, so this dialog and that backend
        // work on the same client table.
        this.clientTableModel = this.onlineCascadingModule.getEpbTableModel();
        // Captured before any paste, which is what makes this the index where the temporary
        // backend row appears.
        this.clientTableRowCount = clientTableModel.getRowCount();
        preInit();
        initComponents();
        postInit();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the table, the five buttons and an empty label inside a GroupLayout; the table's
        // placeholder model is replaced later by duplicateTable.
        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        ppcardTable = new JTable();
        formatButton = new JButton();
        pasteButton = new JButton();
        clearButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel1 = new JLabel();

        // The close box does nothing by itself; windowClosing routes it to the cancel path, so the
        // confirmation runs first.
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

        // This empty DefaultTableModel only holds the table until duplicateTable installs the
        // framework model.
        ppcardTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Together with single column selection, this gives single-cell selection, which
        // editingStopped restores after each edit.
        ppcardTable.setColumnSelectionAllowed(true);
        ppcardTable.setName("ppcardTable"); // NOI18N
        scrollPane.setViewportView(ppcardTable);
        ppcardTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        formatButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        formatButton.setText("Format");
        formatButton.setFocusPainted(false);
        formatButton.setName("formatButton"); // NOI18N
        formatButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pasteButton.setText("Paste");
        pasteButton.setFocusPainted(false);
        pasteButton.setName("pasteButton"); // NOI18N
        pasteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        clearButton.setText("Clear");
        clearButton.setFocusPainted(false);
        clearButton.setName("clearButton"); // NOI18N
        clearButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel1.setName("dualLabel1"); // NOI18N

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
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 498, Short.MAX_VALUE)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 896, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 896, Short.MAX_VALUE)
        );

        // All five buttons are linked to share one width.
        mainPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, clearButton, formatButton, okButton, pasteButton});

        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(formatButton)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(pasteButton)
                    .addComponent(clearButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1))
        );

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

        pack();
    }// </editor-fold>//GEN-END:initComponents
/**
 * Finds the 0-based position of a column label, comparing trimmed, upper-cased text. It returns -1
 * when the label is absent, the metadata is null, or reading fails; for example, labels [PP_ID,
 * PPTYPE_ID] with "pptype_id" give 1.
 */
private int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            }
            
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String label = metaData.getColumnLabel(i);
                String smoothedLabel = label == null ? "" : label.trim().toUpperCase();
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                
                if (smoothedLabel.equals(smoothedColumnName)) {
                    return i - 1;
                }
            }
            
            return -1;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return -1;
        }
    }
    /**
     * Each button handler below only forwards to its do... method, so the keyboard shortcuts and
     * the window close reuse the same logic.
     */
    private void cancelButtonActionPerformed(ActionEvent evt        ) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void okButtonActionPerformed(ActionEvent evt        ) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void formatButtonActionPerformed(ActionEvent evt        ) {//GEN-FIRST:event_formatButtonActionPerformed
        doFormatButtonActionPerformed();
    }//GEN-LAST:event_formatButtonActionPerformed

    private void pasteButtonActionPerformed(ActionEvent evt        ) {//GEN-FIRST:event_pasteButtonActionPerformed
        doPasteButtonActionPerformed();
    }//GEN-LAST:event_pasteButtonActionPerformed

    private void clearButtonActionPerformed(ActionEvent evt        ) {//GEN-FIRST:event_clearButtonActionPerformed
        doClearButtonActionPerformed();
    }//GEN-LAST:event_clearButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JButton cancelButton;
    public JButton clearButton;
    public JLabel dualLabel1;
    public JButton formatButton;
    public JPanel mainPanel;
    public JButton okButton;
    public JButton pasteButton;
    /**
     * Public; its model becomes an EpbTableModel in duplicateTable, and every method here casts
     * getModel() to that type.
     */
    public JTable ppcardTable;
    public JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables
}
