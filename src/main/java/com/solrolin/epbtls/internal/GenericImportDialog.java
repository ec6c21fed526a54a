/*
 * Stages tab-separated clipboard text as rows in a modal import table, converts and checks each
 * cell by its column's SQL type, constant list or value list, and passes the accepted rows to a
 * cascading module on OK. The table gets an offline copy of the client table's setup with no data.
 * Each pasted or edited row is briefly added to the client table just past its original rows, so
 * the module can fill in derived values, and is then read back and removed. Per-cell problems go
 * into two maps keyed by (row, column) points: errors block OK, warnings only colour the cell.
 * Paste parsing runs on a separate thread, which hands each model change to the event thread
 * through invokeAndWait.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.TableModelRow2ParameterLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.AbstractSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.OnlineCascadingModule;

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
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Modal dialog that stages clipboard rows in an offline copy of the client table, runs each row
 * through the client's cascading logic, and hands them to the client only on OK. Cells that fail
 * checks are kept in errorComments and block OK; warningComments only mark cells.
 */
public class GenericImportDialog extends javax.swing.JDialog implements Translatable, CellEditorListener {

    /**
     * The message ids passed as strings to getMessage match these constant names, and getMessage
     * is given the same texts inline as its fallbacks.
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
    public static final String MSG_ID_12 = "Do you want to append-paste to the current content?";
    public static final String MSG_ID_13 = "Do you want to delete the selected records?";
    public static final String MSG_ID_14 = "Please select the record to delete";


    /**
     * Used both as the home app code set in preInit and as the app code for every message lookup
     * in getMessage.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Wraps the standard cell renderer. For a cell with a warning or an error it returns a reused
     * label with a yellow or red background. The label takes its text, font, foreground, alignment
     * and border from the base renderer's label, and its tooltip from the comment map.
     */
    private class CustomEpbTableCellRenderer extends EpbTableCellRenderer {
        /**
         * One label per colour is reused for every flagged cell, because each call fully resets
         * the properties the table reads before it paints the next cell.
         */
        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();
        /**
         * Holds the base renderer's label from the current call. It is only read within that same
         * call.
         */
        private JLabel defaultLabel;

        /**
         * Both labels are made opaque, because a JLabel paints no background unless it is opaque.
         */
        private CustomEpbTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            errorLabel.setOpaque(true);
            errorLabel.setBackground(Color.RED);
            warningLabel.setOpaque(true);
            warningLabel.setBackground(Color.YELLOW);
        }

        /**
         * Asks the base renderer for its component first, so convertors and formatting still
         * apply, then swaps in a coloured label only when the cell has a comment.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // A base component that is not a JLabel is returned unchanged and gets no colouring,
            // even if the cell has a comment.
            if (!(defaultComponent instanceof JLabel)) {
                return defaultComponent;
            }

            defaultLabel = (JLabel) defaultComponent;
            // x is the row and y the column, the same layout every put into warningComments and
            // errorComments uses.
            Point point = new Point(row, column);

            // A warning takes precedence over an error on the same cell. The tooltip shows the
            // stored message.
            if (warningComments.containsKey(point)) {
                warningLabel.setForeground(defaultLabel.getForeground());
                // The flag label keeps its flag colour when selected, so a selected flagged cell
                // is shown by a 2-pixel blue border instead.
                warningLabel.setBorder(isSelected ? BorderFactory.createLineBorder(Color.BLUE, 2) : defaultLabel.getBorder());
                warningLabel.setFont(defaultLabel.getFont());
                warningLabel.setText(defaultLabel.getText());
                // The tooltip shows the full stored comment, for example the message text followed
                // by ": " and the pasted value.
                warningLabel.setToolTipText(warningComments.get(point));
                warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return warningLabel;
            } else if (errorComments.containsKey(point)) {
                errorLabel.setForeground(defaultLabel.getForeground());
                errorLabel.setBorder(isSelected ? BorderFactory.createLineBorder(Color.BLUE, 2) : defaultLabel.getBorder());
                errorLabel.setFont(defaultLabel.getFont());
                errorLabel.setText(defaultLabel.getText());
                errorLabel.setToolTipText(errorComments.get(point));
                errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return errorLabel;
            }

            return defaultComponent;
        }
    }

    /**
     * Does double duty: it computes derived values for each scratch row during paste and edit, and
     * it receives the final rows on OK.
     */
    private final OnlineCascadingModule onlineCascadingModule;
    /**
     * Its setup (parameters, columns, editors, metadata) is copied in duplicateTable. It also
     * serves as scratch space at index clientTableRowCount.
     */
    private final EpbTableModel clientTableModel;
    /**
     * Taken once in the constructor, before any staging. A client table with 3 rows gives index 3
     * for every scratch row added and removed later.
     */
    private final int clientTableRowCount;
    /**
     * Cell warnings keyed by (row, column), shown yellow and never blocking OK. The paste worker
     * thread writes these maps while the event thread reads them during painting, and both are
     * wrapped as synchronized maps.
     */
    private final Map<Point, String> warningComments = Collections.synchronizedMap(new HashMap<Point, String>());
    /**
     * Cell errors keyed the same way. Any entry makes OK refuse to import. Entries leave when the
     * cell or a cell the module changed is edited, when the row is deleted or cleared, or when a
     * delayed value-list check passes.
     */
    private final Map<Point, String> errorComments = Collections.synchronizedMap(new HashMap<Point, String>());

    /**
     * Charset, location, organisation and user for this dialog. preInit fills it from the session,
     * and overWriteHome then overrides it from client table parameters.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * True while doRun is working. Paste and Cancel, including Ctrl+V, Escape and the close box,
     * return at once while it is set.
     */
    private boolean working;
    /**
     * False until a confirmed cancel sets it true, and reset to false by a successful OK. A caller
     * reading it after the modal dialog closes learns which way it was closed.
     */
    private boolean cancelled;

    /**
     * Modal over the shell frame, so showing it blocks the caller until OK or a confirmed cancel
     * disposes it. The order preInit, initComponents, postInit matters: postInit wires the widgets
     * that initComponents creates and reads the home values that preInit sets.
     */
    @SuppressWarnings("LeakingThisInConstructor")
    public GenericImportDialog(OnlineCascadingModule onlineCascadingModule) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.onlineCascadingModule = onlineCascadingModule;
        this.clientTableModel = this.onlineCascadingModule.getEpbTableModel();
        this.clientTableRowCount = this.clientTableModel.getRowCount();
        preInit();
        initComponents();
        postInit();
    }

    /**
     * Meaningful only after the dialog has closed.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Seeds the home values from the shared session. A failure is logged and shown, and
     * construction still continues.
     */
    private void preInit() {
        try {
            applicationHomeVariable.setHomeAppCode(getAppCode());
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Applies table parameter overrides, rebuilds the table on the offline model, hides the
     * progress bar, binds Escape and Ctrl+V, and keeps row-parameter value lists pointed at the
     * selected row. Any failure is logged and shown, and the steps after it are skipped.
     */
    private void postInit() {
        try {
            overWriteHome();
            duplicateTable();
            // The bar stays hidden until doRun shows it.
            progressBar.setVisible(false);

            // Escape anywhere inside the main panel goes through the same confirmation as the
            // Cancel button.
            mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            // Ctrl+V while the table has focus runs the same paste flow as the Paste button,
            // including the append confirmation.
            genericTable.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doPasteButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);

            // A committed edit in the table's default Object editor reaches editingStopped, which
            // reruns the cascading logic for the edited row.
            genericTable.getDefaultEditor(Object.class).addCellEditorListener(this);

            // Read after duplicateTable has run, so this is the offline EpbTableModel, not the
            // empty DefaultTableModel set in initComponents.
            final EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            genericTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Ignores the events fired while a selection drag is still in progress and
                    // acts on the final selection only.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }

                    // Row-parameter value lists are pointed at the selected model row, so their
                    // lookups use that row's values. This only happens when exactly one row is
                    // selected.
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

            // Runs after overWriteHome, so a USER_ID table parameter decides whose UI properties
            // apply here.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Registered table parameters override the session values for charset, location, organisation
     * and user. A null parameter keeps the session value.
     */
    private void overWriteHome() {
        try {
            // Each parameter is cast to String. A value of another type throws and is shown, and
            // the parameters after it are left unapplied.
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
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Every step reads the client model. If one throws, the later steps are skipped and the error
     * is shown, but the dialog still opens.
     */
    private void duplicateTable() {
        try {
            // The table's model is replaced by an offline EpbTableModel that copies the client's
            // parameters, columns, editors and editable set. The data itself starts empty.
            EpbTableModel.intrudeTableWithOfflineDataModel(genericTable);
            final EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();

            //register parameter
            genericTableModel.registerParameter("APP_CODE", clientTableModel.getRegisteredParameters().get("APP_CODE"));
            // Only these five parameters are copied, so any other client parameter is absent from
            // the offline model.
            genericTableModel.registerParameter("CHARSET", clientTableModel.getRegisteredParameters().get("CHARSET"));
            genericTableModel.registerParameter("LOC_ID", clientTableModel.getRegisteredParameters().get("LOC_ID"));
            genericTableModel.registerParameter("ORG_ID", clientTableModel.getRegisteredParameters().get("ORG_ID"));
            genericTableModel.registerParameter("USER_ID", clientTableModel.getRegisteredParameters().get("USER_ID"));

            //register column names
            for (String key : clientTableModel.getRegisteredColumnNames().keySet()) {
                // The column names become the table header display values.
                // doFormatButtonActionPerformed later reads them back through the column model.
                genericTableModel.registerColumnName(key, clientTableModel.getRegisteredColumnNames().get(key));
            }

            //register column widths
            for (String key : clientTableModel.getRegisteredColumnWidths().keySet()) {
                genericTableModel.registerColumnWidth(key, clientTableModel.getRegisteredColumnWidths().get(key));
            }

            //register column sequence
            genericTableModel.registerColumnSequence(clientTableModel.getRegisteredColumnSequence().toArray(new String[0]));

            //register rendering convertors
            for (String key : clientTableModel.getRegisteredRenderingConvertors().keySet()) {
                genericTableModel.registerRenderingConvertor(key, clientTableModel.getRegisteredRenderingConvertors().get(key));
            }

            //register editor components
            for (String key : clientTableModel.getRegisteredEditorComponents().keySet()) {
                genericTableModel.registerEditorComponent(key, clientTableModel.getRegisteredEditorComponents().get(key));
            }

            //set editable columns
            genericTableModel.getEditableColumns().clear();
            // The set is cleared before copying, so only the client's editable columns remain.
            // doRun and the delayed check test membership with trimmed, upper-cased names.
            genericTableModel.getEditableColumns().addAll(clientTableModel.getEditableColumns());

            //restore the data model, with empty data
            genericTableModel.restore(clientTableModel.getDataModel().getMetaData(), new Vector<Vector<Object>>());

            //disable column reordering and sorting
            genericTable.getTableHeader().setReorderingAllowed(false);
            // With reordering off, table column j + 1 stays where it was built, which both the
            // Format header and the paste column mapping assume.
            genericTableModel.setSortable(false);

            //install renderer
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(genericTableModel);
            genericTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);

            // Cell selection on the client table is turned off while the dialog is open. Both OK
            // and Cancel turn it back on.
            clientTableModel.getTable().setCellSelectionEnabled(false);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Looks up the text for id under this app code and class name in the home charset. On any
     * failure it shows the exception and returns the English default that was passed in.
     */
    private String getMessage(String id, String defaultMessage) {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getName(), id, defaultMessage, null);
            return epMsg.getMsg();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return defaultMessage;
        }
    }

    /**
     * Reruns the edited row through the client module as if that column had just changed in the
     * client table, copies the tuned row back, and clears errors on the edited cell and on every
     * cell the module changed. Warnings are left untouched.
     */
    @Override
    public void editingStopped(ChangeEvent e) {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();

            // The event source is cast to EpbCellEditor. A source of any other type throws, and
            // the outer catch shows it.
            EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
            int row = epbCellEditor.getEditingRow();
            int column = epbCellEditor.getEditingColumn();
            String columnName = epbCellEditor.getEditingColumnName();
            Object originalValue = epbCellEditor.getOriginalValue();

            //new value
            Object editedValue = epbCellEditor.getCellEditorValue();
            // Only a real change triggers the round trip through the client module. This is a
            // null-safe inequality between the original and edited values.
            if ((originalValue == null && editedValue != null)
                    || (originalValue != null && editedValue == null)
                    || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {

                //prepare the current row
                LinkedHashMap<String, Object> currentColumnToValueMapping = new LinkedHashMap<String, Object>();
                // The row's current values are copied into a new map that is both sent to the
                // module and later compared, key by key, with the tuned row.
                currentColumnToValueMapping.putAll(genericTableModel.getColumnToValueMapping(row));

                //as if the import is done
                onlineCascadingModule.addRowFromBackend(false, currentColumnToValueMapping, false);

                //as if the client is updating
                onlineCascadingModule.columnUpdated(clientTableRowCount, columnName, editedValue, currentColumnToValueMapping);

                //snapshot from backend
                Map<String, Object> tuned = clientTableModel.getColumnToValueMapping(clientTableRowCount);

                //update
                genericTableModel.setRow(row, tuned);

                //remove from backend
                onlineCascadingModule.removeRowFromBackend(clientTableRowCount);

                //reset the error message for that cell if there is any
                errorComments.remove(new Point(row, column));

                //cascading effect or if the clientTableModel change one of the cells
                for (String key : currentColumnToValueMapping.keySet()) {
                    // Keys come from the row copied before the round trip, so a column that
                    // appears only in the tuned row is not compared.
                    Object oldValue = currentColumnToValueMapping.get(key);
                    Object newValue = tuned.get(key);
                    if ((oldValue == null && newValue != null)
                            || (oldValue != null && newValue == null)
                            || (oldValue != null && newValue != null && !oldValue.equals(newValue))) {

                        //resolve column index
                        for (int i = 0; i < genericTableModel.getColumnCount(); i++) {
                            // Column names are matched case-insensitively, because the mapping
                            // keys and the model's column names can differ in case.
                            if (key.equalsIgnoreCase(genericTableModel.getColumnName(i))) {
                                //reset the error message for that cell if there is any
                                errorComments.remove(new Point(row, i));
                                break;
                            }
                        }
                    }
                }
            }

            // Reselects the edited cell, even when the value did not change and no round trip
            // happened.
            genericTable.getSelectionModel().setSelectionInterval(row, row);
            genericTable.getColumnModel().getSelectionModel().setSelectionInterval(column, column);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Cancelling an edit changes no value, so no cascading runs and the comments stay as they are.
     */
    @Override
    public void editingCanceled(ChangeEvent e) {
    }

    /**
     * Keeps comment positions in line with rows after deletion. Comments on deleted rows are
     * dropped, and every later row moves up by the number of deleted rows before it. For example,
     * deleting rows 1 and 3 moves a comment at row 4 to row 2. Sorting makes the early break in
     * the count loop valid.
     */
    private void resetComments(Map<Point, String> comments, int[] modelIndexes) {
        // Sorts the caller's array in place. doDeleteButtonActionPerformed has already sorted it,
        // so the order there is unchanged.
        Arrays.sort(modelIndexes);

        Set<Integer> indexSet = new HashSet<Integer>();
        for (int mi : modelIndexes) {
            indexSet.add(mi);
        }

        //first pass, remove invalid keys
        Set<Point> removingKeys = new HashSet<Point>();
        // Keys are collected first and removed afterwards, because removing from a HashMap while
        // iterating its key set throws ConcurrentModificationException.
        for (Point point : comments.keySet()) {
            if (indexSet.contains(point.x)) {
                removingKeys.add(point);
            }
        }
        for (Point point : removingKeys) {
            comments.remove(point);
        }

        // Shifted entries go to a separate map. Writing them straight back into comments during
        // the loop could overwrite an entry that has not been visited yet, for example when (4,0)
        // moves to (2,0) before the old (2,0) is read.
        Map<Point, String> tempComments = new HashMap<Point, String>();

        //second pass, put back valid keys
        for (Point point : comments.keySet()) {

            //how many removed that is smaller than this number
            int count = 0;
            for (int mi : modelIndexes) {
                // Example: with rows {1, 3} deleted and a comment at row 2, index 1 is counted and
                // index 3 breaks the loop. The count is 1, so the comment moves to row 1.
                if (mi >= point.x) {
                    break;
                }
                count++;
            }

            //adjust
            tempComments.put(new Point(point.x - count, point.y), comments.get(point));
        }

        // Refilled in place, so the final fields keep pointing at the same synchronized maps.
        comments.clear();
        comments.putAll(tempComments);
        tempComments.clear();
    }

    /**
     * Moves the selection to a neighbouring error cell. It does nothing when there are no errors
     * or no rows.
     */
    private void gotoError(boolean previous) {
        try {
            int errorCount = errorComments.size();

            if (errorCount == 0) {
                return;
            }

            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();

            if (genericTableModel.getRowCount() == 0) {
                return;
            }

            // With nothing selected, the search starts at cell (0, 0).
            int currentRow = genericTable.getSelectedRow() < 0 ? 0 : genericTable.getSelectedRow();
            int currentColumn = genericTable.getSelectedColumn() < 0 ? 0 : genericTable.getSelectedColumn();
            Point currentPoint = new Point(currentRow, currentColumn);
            // The TreeSet drops duplicates under this comparator. If the selected cell is itself
            // an error it appears only once, and the move goes to its neighbour rather than
            // staying put.
            TreeSet<Point> pointSet = new TreeSet<Point>(new Comparator<Point>() {
                @Override
                public int compare(Point p1, Point p2) {
                    if (p1.x != p2.x) {
                        // Row and column indexes here are never negative, so the subtraction
                        // cannot overflow.
                        return p1.x - p2.x;
                    }

                    return p1.y - p2.y;
                }
            });


            // The current cell is added to the sorted error set so its neighbour in
            // row-then-column order is the next or previous error. Moving past either end wraps
            // around to the other end.
            pointSet.add(currentPoint);
            pointSet.addAll(errorComments.keySet());
            List<Point> pointList = new ArrayList<Point>(pointSet);

            // Example: errors at (2,1) and (5,3) with (3,0) selected give the list (2,1), (3,0),
            // (5,3), so next picks (5,3) and previous picks (2,1). With (5,3) selected the list is
            // (2,1), (5,3), and next wraps to (2,1).
            int currentIndex = pointList.indexOf(currentPoint);
            int targetIndex = currentIndex + (previous ? -1 : 1);

            if (targetIndex < 0) {
                targetIndex = pointList.size() - 1;
            } else if (targetIndex >= pointList.size()) {
                targetIndex = 0;
            }

            Point targetPoint = pointList.get(targetIndex);
            // The view is scrolled first so the target cell is visible once it is selected.
            genericTableModel.scrollTableViewToCell(targetPoint.x, targetPoint.y);
            genericTable.getSelectionModel().setSelectionInterval(targetPoint.x, targetPoint.x);
            genericTable.getColumnModel().getSelectionModel().setSelectionInterval(targetPoint.y, targetPoint.y);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds one header line, with each table column after column 0 written as "display name
     * (column name)", and puts it on the system clipboard as a template for the paste layout. The
     * display name comes from the column header and the column name from the registered sequence
     * when one exists.
     */
    private void doFormatButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            TableColumnModel tableColumnModel = genericTable.getColumnModel();
            List<String> columnTitles = new ArrayList<String>();

            //display name + (column name)
            for (int i = 1; i < genericTableModel.getColumnCount(); ++i) {
                String columnDisplay = (String) tableColumnModel.getColumn(i).getHeaderValue();
                // sequence.get(i - 1) lines up with table column i, because column 0 is skipped.
                String columnName = genericTableModel.getRegisteredColumnSequence().size() == 0 ? genericTableModel.getColumnName(i) : genericTableModel.getRegisteredColumnSequence().get(i - 1);
                columnTitles.add(columnDisplay + " (" + columnName + ")");
            }

            StringBuilder stringBuilder = new StringBuilder();
            // Cells are joined by tabs and the line ends with a newline. Titles A (X) and B (Y)
            // give "A (X)", a tab, "B (Y)" and a newline, matching the tab-separated rows that
            // doRun parses.
            for (int i = 0; i < columnTitles.size(); i++) {
                String columnTitle = columnTitles.get(i);
                stringBuilder.append(columnTitle);
                stringBuilder.append(i == columnTitles.size() - 1 ? "\n" : "\t");
            }

            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // The StringSelection is also passed as the clipboard owner.
            clipboard.setContents(stringSelection, stringSelection);
            JOptionPane.showMessageDialog(GenericImportDialog.this, getMessage("MSG_ID_2", "The table format is sent to system clipboard for your convenience"));
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Asks to append when rows exist, then starts doRun on a new thread and returns at once. Rows
     * appear later, as doRun stages them line by line.
     */
    private void doPasteButtonActionPerformed() {
        try {
            // Ctrl+V also lands here, so this guard covers a keyboard paste during a running
            // import as well.
            if (working) {
                return;
            }

            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();

            // When rows already exist, pasting only appends after the user confirms.
            if (genericTableModel.getRowCount() != 0) {
                int decision = JOptionPane.showConfirmDialog(GenericImportDialog.this, getMessage("MSG_ID_12", "Do you want to append-paste to the current content?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != decision) {
                    return;
                }
            }

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    doRun();
                }
            });
            thread.start();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Empties the staging table after a Yes, and drops both comment maps, since no cell remains to
     * carry a comment. An empty table returns without asking.
     */
    private void doClearButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();

            if (genericTableModel.getRowCount() == 0) {
                return;
            }

            int decision = JOptionPane.showConfirmDialog(GenericImportDialog.this, getMessage("MSG_ID_3", "Clear the content?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            // Removing index 0 until the table is empty works for any row count, because each
            // removal shifts the remaining rows up.
            while (genericTableModel.getRowCount() != 0) {
                genericTableModel.removeRow(0);
            }

            warningComments.clear();
            errorComments.clear();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Deletes the selected rows after confirmation, then shifts both comment maps so their keys
     * follow the remaining rows.
     */
    private void doDeleteButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();

            //msg: Please select the record to delete
            if (genericTableModel.getRowCount() == 0
                    || genericTable.getSelectedRows() == null
                    || genericTable.getSelectedRows().length == 0) {
                // Also shown when the table is empty, since no row can be selected then.
                JOptionPane.showMessageDialog(GenericImportDialog.this, getMessage("MSG_ID_14", "Please select the record to delete"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            //msg: Do you want to delete the selected records?
            if (0 != JOptionPane.showConfirmDialog(GenericImportDialog.this, getMessage("MSG_ID_13", "Do you want to delete the selected records?"), null, JOptionPane.YES_NO_OPTION)) {
                // Compares with 0, the value of JOptionPane.YES_OPTION. No, or closing the prompt,
                // returns here without deleting.
                return;
            }

            //model index
            int[] modelIndexes = new int[genericTable.getSelectedRows().length];
            // Selected view rows are converted to model rows, because removeRow and the comment
            // keys both use model indexes.
            for (int i = 0; i < genericTable.getSelectedRows().length; i++) {
                int viewIndex = genericTable.getSelectedRows()[i];
                modelIndexes[i] = genericTable.convertRowIndexToModel(viewIndex);
            }

            //sort the model indexes
            Arrays.sort(modelIndexes);

            //delete from backward to update the indexes correctly
            for (int i = modelIndexes.length - 1; i >= 0; i--) {
                // Example: removing rows 1 then 3 in ascending order would make the second removal
                // hit what was row 4. Descending order removes 3 first, then 1, so both indexes
                // are still right.
                genericTableModel.removeRow(modelIndexes[i]);
            }

            // Both maps shift by the same sorted indexes, and only after the rows are gone.
            resetComments(warningComments, modelIndexes);
            resetComments(errorComments, modelIndexes);

            //view
            genericTable.repaint();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Passes every staged row to the client module with a new REC_KEY, then closes the dialog with
     * cancelled set to false. It refuses when the table is empty or any error remains.
     */
    private void doOkButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();

            if (genericTableModel.getRowCount() == 0) {
                JOptionPane.showMessageDialog(GenericImportDialog.this, getMessage("MSG_ID_10", "No records to import"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Import is refused while any error stays. Warnings don't block it.
            if (!errorComments.isEmpty()) {
                JOptionPane.showMessageDialog(GenericImportDialog.this, getMessage("MSG_ID_11", "Please correct the errors first"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Rows go in model order, each through its own addRowFromBackend call with both flags
            // false. If a call throws midway, the rows already added stay in the client table and
            // the dialog stays open.
            for (int i = 0; i < genericTableModel.getRowCount(); i++) {
                LinkedHashMap<String, Object> row = new LinkedHashMap<String, Object>();
                // Copied into a new map, so setting REC_KEY here leaves the staging table's row
                // untouched.
                row.putAll(genericTableModel.getColumnToValueMapping(i));

                //need to set REC_KEY
                BigDecimal recKey = new BigDecimal((System.currentTimeMillis() + i) * (-1));
                // The clock is read again for each row. If it reads t when row 2 is reached, row 2
                // gets -(t + 2). Any REC_KEY value the row already had is overwritten.
                row.put("REC_KEY", recKey);
                onlineCascadingModule.addRowFromBackend(false, row, false);
            }

            // Set before dispose, so a caller resuming after the modal dialog closes reads false.
            cancelled = false;
            GenericImportDialog.this.dispose();
            warningComments.clear();
            errorComments.clear();

            clientTableModel.getTable().setCellSelectionEnabled(true);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Closes the dialog after a Yes and marks it cancelled. The staged rows go with the dialog and
     * never reach the client module.
     */
    private void doCancelButtonActionPerformed() {
        try {
            // Escape and the window close box also arrive here, so none of them can close the
            // dialog while a paste is running.
            if (working) {
                return;
            }

            int decision = JOptionPane.showConfirmDialog(GenericImportDialog.this, getMessage("MSG_ID_1", "Cancel import?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            cancelled = true;
            GenericImportDialog.this.dispose();
            warningComments.clear();
            errorComments.clear();
            clientTableModel.getTable().setCellSelectionEnabled(true);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reads the clipboard as text and splits it into lines and tab-separated cells. It converts
     * each cell by its column's SQL type and records warnings and errors, then lets the client
     * module tune each line into a staged row. The value-list checks that depend on row values run
     * last.
     */
    private void doRun() {
        try {
            // This runs on a worker thread. The working flag stops Paste and Cancel from starting
            // while it runs, and the finally block always re-enables the controls.
            working = true;

            progressBar.setStringPainted(true);
            progressBar.setValue(0);
            progressBar.setVisible(true);

            //disable controls
            formatButton.setEnabled(false);
            pasteButton.setEnabled(false);
            clearButton.setEnabled(false);
            deleteButton.setEnabled(false);
            okButton.setEnabled(false);
            cancelButton.setEnabled(false);
            previousErrorButton.setEnabled(false);
            nextErrorButton.setEnabled(false);
            trimSpacesCheckBox.setEnabled(false);

            // Fetched once per paste. Value-list ids in it skip the lookup in both the immediate
            // and the delayed checks.
            List<String> lovDisableValidateList = EpbCommonSysUtility.getLovDisableValidate();

            Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // Any failure in this block, such as clipboard content with no plain-text flavour,
                // ends the paste with the format message. The finally block still restores the
                // controls.
                String transferData = (String) clipboard.getContents(GenericImportDialog.this).getTransferData(DataFlavor.stringFlavor);
                //detect the line separator
                String token;
                // Separator detection checks CRLF before LF, because CRLF data also contains LF.
                // With no line break at all, CR is used and the whole text becomes one row.
                if (transferData.contains("\r\n")) {
                    token = "\r\n";
                } else if (transferData.contains("\n")) {
                    token = "\n";
                } else {
                    token = "\r";
                }

                //handle line separators inside quoted cells
                String tmpTransferData = transferData.replaceAll(token, "varchar213");
                // Starts true, so text before any quote counts as being outside quotes.
                boolean isSplitLine = true;
                // Records whether any placeholder was turned back into a real separator. The
                // per-row cleanup below depends on it.
                boolean isFind = false;
                // A quote toggles isSplitLine and a tab forces it back to true. Only when
                // isSplitLine is true is a placeholder turned back into a real separator, and that
                // row split stays. Placeholders left inside quoted cells are restored by the
                // per-row replace below.
                for (int k = 0; k < tmpTransferData.length(); k++) {

                    // Example: the text a, tab, quote, x, LF, y, quote, LF, b holds two
                    // placeholders. The first lies inside the quotes and is kept. The second
                    // follows the closing quote, is turned back into LF, and so splits the text
                    // into two rows.
                    Character chr = tmpTransferData.charAt(k);
                    if (chr.toString().equals("\"")) {
                        isSplitLine = !isSplitLine;
                    } else if (chr.toString().equals("\t")) {
                        isSplitLine = true;
                    }
                    
                    if (isSplitLine) {
                        // The placeholder is 10 characters long, so this bound keeps substring(k,
                        // k + 10) inside the string.
                        if (tmpTransferData.length() >= k + 10) {
                            String chr2 = tmpTransferData.substring(k, k + 10);
                            if (chr2.equals("varchar213")) {
                                // The string is rebuilt in the middle of the loop. The loop bound
                                // re-reads its length on every pass, so later indexes shift
                                // correctly when the token length differs from 10.
                                tmpTransferData = tmpTransferData.substring(0, k) + token + tmpTransferData.substring(k + 10, tmpTransferData.length());
                                isSplitLine = true;
                                isFind = true;
                            }
                        }
                    }
                }

                // If no placeholder was restored, the text has no separator left and comes out as
                // a single row.
                for (String row : tmpTransferData.split(token)) {
                    // Quote-unquoting and placeholder restoring only run when at least one
                    // separator was restored outside quotes. Otherwise each row is split as it is.
                    String tmpRow = isFind ? row.replaceAll("\t\"", "\t").replaceAll("\"\t", "\t").replaceAll("varchar213", token) : row;
                    // String.split drops trailing empty strings, so a row with trailing empty
                    // cells yields a shorter vector. The column loop below then stops early for
                    // that row.
                    dataVector.add(new Vector(Arrays.asList(tmpRow.split("\t"))));
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                JOptionPane.showMessageDialog(GenericImportDialog.this, getMessage("MSG_ID_4", "The clipboard source format is not correct"), null, JOptionPane.ERROR_MESSAGE);
                return;
            }


            if (dataVector.size() <= 0) {
                return;
            }
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            // Column SQL types come from the offline model's metadata, which duplicateTable
            // restored from the client's.
            ResultSetMetaData metaData = genericTableModel.getDataModel().getMetaData();
            Map<String, Integer> columnNameToTypeMapping = new HashMap<String, Integer>();

            // Labels are trimmed and upper-cased the same way as the pasted column names below, so
            // a lookup matches regardless of case or padding. Metadata columns are 1-based, hence
            // i + 1.
            for (int i = 0; i < metaData.getColumnCount(); ++i) {
                String columnName = metaData.getColumnLabel(i + 1);
                columnName = columnName == null ? "" : columnName.trim().toUpperCase();
                int dataType = metaData.getColumnType(i + 1);
                columnNameToTypeMapping.put(columnName, dataType);
            }



            // New rows go after any existing ones, so line i's comments use row start + i. For
            // example, 5 staged rows and a 3-line paste give rows 5, 6 and 7.
            int start = genericTableModel.getRowCount();
            for (int i = 0; i < dataVector.size(); ++i) {
                Vector<String> lineVector = dataVector.get(i);

                //for an new entry in the model
                LinkedHashMap<String, Object> columnToValueMapping = new LinkedHashMap<String, Object>();
                // Set when a value list whose lookup reads row values has to be checked after the
                // row is in the staging model.
                boolean delayedValidateNeeded = false;
                // Column 0 of the table is skipped, so pasted cell j goes to table column j + 1.
                // Extra pasted cells past the last column are ignored.
                for (int j = 0; j < genericTableModel.getColumnCount() - 1 && j < lineVector.size(); ++j) {
                    // Example: with 4 table columns only the first 3 pasted cells are read. A line
                    // with 2 cells fills columns 1 and 2 and leaves column 3 out of the mapping.
                    String string = lineVector.get(j);
                    String columnName;

                    // The registered column sequence decides which column each pasted cell feeds
                    // when it is present. When it is absent, the table's own column order is used.
                    if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().size() == 0) {
                        columnName = genericTableModel.getColumnName(j + 1);
                    } else {
                        // Sequence index j lines up with pasted cell j, which matches the header
                        // order the Format button produces.
                        columnName = genericTableModel.getRegisteredColumnSequence().get(j);
                    }

                    // Normalised the same way as the metadata labels, so the type lookup and the
                    // editable check use matching keys.
                    columnName = columnName == null ? "" : columnName.trim().toUpperCase();

                    Object value;
                    //uneditable
                    if (!genericTableModel.getEditableColumns().contains(columnName)
                            && string != null
                            && string.trim().length() != 0) {
                        // Non-blank text in a column that is not editable is left out of the row
                        // with a warning, so the row still imports with whatever value the module
                        // gives that column. Blank text in such a column goes on to the type
                        // handling.
                        String comment = getMessage("MSG_ID_9", "Uneditable value");
                        comment = comment + ": " + string;
                        // Column j + 1 is the table column the cell was pasted into.
                        warningComments.put(new Point(start + i, j + 1), comment);
                        continue;
                    }

                    // Unboxing throws a NullPointerException if the column name has no metadata
                    // entry. The outer catch then ends the whole paste.
                    int columnType = columnNameToTypeMapping.get(columnName);
                    //Character
                    if (columnType == Types.CHAR) {
                        // Blank text gives null, so no value is stored for the column.
                        String candidate = string != null && string.trim().length() != 0 ? string.trim() : "";
                        if (candidate == null || candidate.length() == 0) {
                            value = null;
                        } else {
                            //might be a useful candidate if there can be only one mapping to the column
                            if (genericTableModel.getRegisteredEditorComponents().get(columnName) instanceof AbstractSystemConstantComboBox) {
                                //P_M_YN => P
                                //Private => P
                                AbstractSystemConstantComboBox constantComboBox = (AbstractSystemConstantComboBox) genericTableModel.getRegisteredEditorComponents().get(columnName);
                                // The candidate may match either a stored constant value or its
                                // display name. On a match it becomes the key, so a pasted display
                                // name stores its value. The first match in map iteration order
                                // wins.
                                boolean contains = false;
                                for (String key : constantComboBox.getValueToValueNameMapping().keySet()) {
                                    if (candidate.equals(key) || candidate.equals(constantComboBox.getValueToValueNameMapping().get(key))) {
                                        candidate = key;
                                        contains = true;
                                        break;
                                    }
                                }
                                if (contains) {
                                    // Only the first character of the matched key is stored.
                                    value = new Character(candidate.charAt(0));
                                } else {
                                    String comment = getMessage("MSG_ID_7", "Undefined constant");
                                    comment = comment + ": " + string;
                                    // Text that matches no constant is an error, and the column is
                                    // left out of the row.
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                    continue;
                                }
                            } else {
                                // Without a constant list, any non-blank text is accepted and cut
                                // to its first trimmed character. For example, " Yes " becomes
                                // 'Y'.
                                value = string != null && string.trim().length() != 0 ? new Character(string.trim().charAt(0)) : null;
                            }
                        }

                        //Number, for every type other than date/time and varchar
                    } else if (columnType != Types.DATE && columnType != Types.TIME && columnType != Types.TIMESTAMP && columnType != Types.VARCHAR) {
                        // Any SQL type other than CHAR, VARCHAR, DATE, TIME or TIMESTAMP takes
                        // this numeric path.
                        BigDecimal number;
                        try {
                            // The trimmed text goes to the BigDecimal constructor. It accepts
                            // forms such as "-1.5" or "2E3", but "1,000" throws and becomes an
                            // error.
                            number = string != null && string.trim().length() != 0 ? new BigDecimal(string.trim()) : null;
                        } catch (Throwable t) {
                            String comment = getMessage("MSG_ID_5", "Invalid number format");
                            comment = comment + ": " + string;
                            errorComments.put(new Point(start + i, j + 1), comment);
                            // After a failure the value is null, so the column is left out of the
                            // row while the error stays on the cell.
                            number = null;
                        }
                        value = number;

                        //Date, falling back to other formats
                    } else if (columnType == Types.DATE || columnType == Types.TIME || columnType == Types.TIMESTAMP) {
                        // The first parse uses the shared session date format. Its pattern is also
                        // quoted in the error text, so the user sees the expected layout.
                        Date date;

                        try {
                            date = string != null && string.trim().length() != 0 ? EpbSharedObjects.getDateFormat().parse(string.trim()) : null;

                        } catch (Throwable t) {
                            // The fallback parser runs only after the shared date format rejects
                            // the text. An error is recorded only when both fail. The trimmed text
                            // here is never blank, because blank text never reaches parse.
                            date = EpbCommonSysUtility.forceConvert2Date(string.trim());

                            // A null result from the fallback marks the cell. A date from either
                            // parser is used as it is.
                            if (date == null) {
                                String comment = getMessage("MSG_ID_6", "Please follow the date format");
                                comment = comment + " (" + EpbSharedObjects.getDateFormat().toPattern() + ")" + ": " + string;
                                errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                        // A failed date leaves the value null, so the column is omitted from the
                        // row.
                        value = date;
                        //String
                    } else {
                        // A missing cell becomes an empty string. Whether it is stored at all
                        // depends on the trim check further down.
                        if (string == null) {
                            value = "";
                        } else {
                            // With Trim Spaces on, surrounding whitespace is removed before
                            // storing. The value-list checks below trim the text in both modes.
                            value = trimSpacesCheckBox.isSelected() ? string.trim() : string;
                            if (value != null && value.toString().length() != 0) {
                                // Only value-list editors are checked. A plain text column accepts
                                // any string.
                                JComponent editorComponent = genericTableModel.getRegisteredEditorComponents().get(columnName);
                                if (editorComponent instanceof AbstractLovTextField) {
                                    //the checking of these types is delayed to the new model where all rows are set
                                    if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                        // Both row-parameter list types are checked later, because
                                        // their lookups are pointed at the staged row through
                                        // setRow.
                                        delayedValidateNeeded = true;
                                    } else if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                        delayedValidateNeeded = true;
                                    } else if (editorComponent instanceof GeneralLovExtForPluTextField) {
                                        // This list type validates through its own
                                        // selfValidateForImport and does not consult the
                                        // disable-validate list.
                                        boolean validated = ((GeneralLovExtForPluTextField) editorComponent).selfValidateForImport(string.trim());
                                        if (!validated) {
                                            String comment = getMessage("MSG_ID_8", "Undefined value");
                                            comment = comment + ": " + string.trim();
                                            errorComments.put(new Point(start + i, j + 1), comment);
                                        }
                                    } else {
                                        // Any other value list checks the trimmed text against its
                                        // result list, unless its id is in the disable-validate
                                        // list.
                                        String lovId = ((AbstractLovTextField) editorComponent).getLov().getLovId();
                                        boolean needValidated = true;
                                        // Value lists named in the disable-validate list are
                                        // accepted without lookup.
                                        if (lovDisableValidateList != null && !lovDisableValidateList.isEmpty() && lovDisableValidateList.contains(lovId)) {
                                            needValidated = false;
                                        }
                                        if (needValidated) {
                                            boolean validated = ((AbstractLovTextField) editorComponent).getLov().validateFromResultList(string.trim());
                                            if (!validated) {
                                                String comment = getMessage("MSG_ID_8", "Undefined value");
                                                comment = comment + ": " + string.trim();
                                                errorComments.put(new Point(start + i, j + 1), comment);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // With Trim Spaces on, blank values are left out so the column keeps the
                    // default the cascading module gives it. With it off, whitespace-only strings
                    // are kept.
                    if (value != null && (!trimSpacesCheckBox.isSelected() || value.toString().trim().length() != 0)) {
                        // Dates, numbers and characters are never blank at this point, so the trim
                        // condition only filters text values.
                        columnToValueMapping.put(columnName, value);
                    }
                }

                // The client module is borrowed as a calculator. The row is added at index
                // clientTableRowCount, just past the client's original rows, its tuned values are
                // read back, and then it is removed again. This relies on the client row count not
                // changing while the dialog is open.
                final LinkedHashMap<String, Object> pastedMapping = columnToValueMapping;
                final EpbTableModel pastingModel = genericTableModel;
                // Single-slot lists carry the tuned row, or any failure, out of the Runnable back
                // to this thread.
                final List<Map<String, Object>> tunedHolder = new ArrayList<Map<String, Object>>();
                final List<Throwable> failureHolder = new ArrayList<Throwable>();
                // The add, read and remove run together on the event thread while this worker
                // waits, so each line is tuned and staged before the next one is parsed.
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            onlineCascadingModule.addRowFromBackend(true, pastedMapping, true);
                            Map<String, Object> tunedRow = clientTableModel.getColumnToValueMapping(clientTableRowCount);
                            // The staging table stores the tuned row, not the raw pasted mapping,
                            // so columns left out get whatever the module filled in.
                            pastingModel.addRow(tunedRow);
                            onlineCascadingModule.removeRowFromBackend(clientTableRowCount);
                            tunedHolder.add(tunedRow);
                        } catch (Throwable t) {
                            // Caught inside the Runnable so it can be rethrown on the worker
                            // thread, where the outer catch logs and shows it and ends the paste.
                            failureHolder.add(t);
                        }
                    }
                });
                if (!failureHolder.isEmpty()) {
                    // Rows staged before the failure stay in the table, along with their comments.
                    throw failureHolder.get(0);
                }
                Map<String, Object> tuned = tunedHolder.get(0);

                // Delayed checks read the tuned values, not the pasted text, and point the editor
                // at the new model row before validating. A pass clears any earlier error on that
                // cell.
                if (delayedValidateNeeded) {
                    // Repeats the paste loop's column-name resolution but covers every column,
                    // including ones the pasted line did not reach, since the module may have
                    // filled them.
                    for (int j = 0; j < genericTableModel.getColumnCount() - 1; ++j) {
                        String columnName;

                        if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().size() == 0) {
                            columnName = genericTableModel.getColumnName(j + 1);
                        } else {
                            columnName = genericTableModel.getRegisteredColumnSequence().get(j);
                        }

                        columnName = columnName == null ? "" : columnName.trim().toUpperCase();
                        // Only editable columns are checked here.
                        if (!genericTableModel.getEditableColumns().contains(columnName)) {
                            continue;
                        }

                        Object value = tuned.get(columnName);
                        // A blank tuned value needs no check.
                        if (value == null || value.toString().trim().length() == 0) {
                            continue;
                        }

                        JComponent editorComponent = genericTableModel.getRegisteredEditorComponents().get(columnName);
                        if (editorComponent instanceof TableModelRowParameterLovTextField || editorComponent instanceof TableModelRow2ParameterLovTextField) {
                            if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                String lovId = ((TableModelRowParameterLovTextField) editorComponent).getLov().getLovId();
                                boolean needValidated = true;
                                if (lovDisableValidateList != null && !lovDisableValidateList.isEmpty() && lovDisableValidateList.contains(lovId)) {
                                    needValidated = false;
                                }
                                // A list whose id is in the disable-validate list is skipped for
                                // this column only. Later columns are still checked.
                                if (!needValidated) {
                                    continue;
                                }
                            } else if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                String lovId = ((TableModelRow2ParameterLovTextField) editorComponent).getLov().getLovId();
                                boolean needValidated = true;
                                if (lovDisableValidateList != null && !lovDisableValidateList.isEmpty() && lovDisableValidateList.contains(lovId)) {
                                    needValidated = false;
                                }
                                if (!needValidated) {
                                    continue;
                                }
                            }
                            boolean validated;
                            // setRow points the list at the new staged row, model index start + i,
                            // before the lookup, so its parameters read that row's values.
                            if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                ((TableModelRow2ParameterLovTextField) editorComponent).setRow(start + i);
                                validated = ((TableModelRow2ParameterLovTextField) editorComponent).getLov().validateFromResultList(value.toString());
                            } else {
                                ((TableModelRowParameterLovTextField) editorComponent).setRow(start + i);
                                validated = ((TableModelRowParameterLovTextField) editorComponent).getLov().validateFromResultList(value.toString());
                            }
                            // The tuned value is checked as it is, without trimming, while the
                            // error text shows it trimmed.
                            if (!validated) {
                                String comment = getMessage("MSG_ID_8", "Undefined value");
                                comment = comment + ": " + value.toString().trim();
                                errorComments.put(new Point(start + i, j + 1), comment);
                            } else {
                                errorComments.remove(new Point(start + i, j + 1));
                            }
                        }
                    }
                }

                // i is the index before the row is counted, so the bar stops just short of 100.
                // For example, with 4 rows it shows 0, 25, 50 and 75, and then it is hidden.
                int percentage = 100 * i / (dataVector.size());
                progressBar.setValue(percentage);
            }
        } catch (Throwable t) {
            // A failure ends the paste at the current line. Lines staged before it stay in the
            // table.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Also runs after the early returns, such as bad clipboard text, so the controls
            // always come back.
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
            trimSpacesCheckBox.setEnabled(true);
        }
    }

    /**
     * Builds the widgets and a layout with the table on top, one row below it holding the buttons,
     * the trim checkbox, the progress bar and OK/Cancel, and a label at the bottom. The table
     * starts with an empty DefaultTableModel that duplicateTable later replaces.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        genericTable = new JTable();
        formatButton = new JButton();
        pasteButton = new JButton();
        clearButton = new JButton();
        deleteButton = new JButton();
        trimSpacesCheckBox = new JCheckBox();
        progressBar = new JProgressBar();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel1 = new JLabel();
        previousErrorButton = new JButton();
        nextErrorButton = new JButton();

        // Closing the window goes through the same confirm-to-cancel path as the Cancel button.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setTitle("Import");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        mainPanel.setName("mainPanel"); // NOI18N

        scrollPane.setBorder(null);
        scrollPane.setName("scrollPane"); // NOI18N

        genericTable.setModel(new DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        // Together with row selection, which a JTable has on by default, this allows cell
        // selection, so getSelectedColumn gives a real column for gotoError.
        genericTable.setColumnSelectionAllowed(true);
        genericTable.setName("genericTable"); // NOI18N
        scrollPane.setViewportView(genericTable);
        // Only one column can be selected at a time, while rows can still be selected in ranges
        // for Delete.
        genericTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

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

        deleteButton.setFont(new Font("SansSerif", 1, 12));
        deleteButton.setText("Delete");
        deleteButton.setFocusPainted(false);
        deleteButton.setName("deleteButton"); // NOI18N
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        trimSpacesCheckBox.setFont(new Font("SansSerif", 1, 12));
        // On by default. doRun reads it for each text cell and for the rule that skips blank
        // values.
        trimSpacesCheckBox.setSelected(true);
        trimSpacesCheckBox.setText("Trim Spaces");
        trimSpacesCheckBox.setName("trimSpacesCheckBox"); // NOI18N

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

        previousErrorButton.setFont(new Font("SansSerif", 1, 12));
        // getResource gives null for a missing file, and ImageIcon then throws, so both icons must
        // be on the classpath at these paths.
        previousErrorButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/previous.png")));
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
        nextErrorButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/next.png")));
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
        // The stretchable gap before the progress bar pushes the bar and OK/Cancel to the right
        // edge, while the table and the bottom label span the full width.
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
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(trimSpacesCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(previousErrorButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nextErrorButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(scrollPane)
            .addComponent(dualLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // These six text buttons share one width. The two error buttons and the checkbox keep
        // their own sizes.
        mainPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, clearButton, deleteButton, formatButton, okButton, pasteButton});

        // The scroll pane gets a preferred height of 660 pixels and takes all the extra height
        // when the dialog grows.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(pasteButton)
                    .addComponent(formatButton)
                    .addComponent(clearButton)
                    .addComponent(deleteButton)
                    .addComponent(trimSpacesCheckBox)
                    .addComponent(previousErrorButton)
                    .addComponent(nextErrorButton)
                    .addComponent(okButton)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1))
        );

        // The progress bar matches the OK button's height.
        mainPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{okButton, progressBar});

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
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    /**
     * Because of DO_NOTHING_ON_CLOSE, answering No at the cancel prompt leaves the window open.
     */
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
     * Searches backward from the selected cell and wraps to the last error.
     */
    private void previousErrorButtonActionPerformed(ActionEvent evt) {
        gotoError(true);
    }

    /**
     * Searches forward from the selected cell and wraps to the first error.
     */
    private void nextErrorButtonActionPerformed(ActionEvent evt) {
        gotoError(false);
    }

    public static void main(String args[]) {
    }
    /**
     * Created in initComponents, which the constructor runs before postInit and duplicateTable use
     * them.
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
    /**
     * Hidden except while doRun is running, when it shows the percentage of lines processed.
     */
    private JProgressBar progressBar;
    public JScrollPane scrollPane;
    public JCheckBox trimSpacesCheckBox;
}
