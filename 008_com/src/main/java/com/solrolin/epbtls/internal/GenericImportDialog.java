/*
 * Runs a modal Swing dialog where the user pastes tab-separated rows from the system clipboard
 * into a staging table that copies the column setup of the client EpbTableModel held by an
 * OnlineCascadingModule. Each pasted cell is checked and converted by its SQL column type.
 * Problems are recorded in two Point-keyed maps (warnings and errors) that a custom renderer
 * paints yellow or red with the message as tooltip. Every pasted or edited row makes a round trip
 * through the module: it is added as a temporary row at index clientTableRowCount of the client
 * model, the cascaded result is read back, and the temporary row is removed. On OK, error-free
 * rows are added to the module for good, and the caller checks isCancelled once the modal dialog
 * returns.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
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
import com.solrolin.epbtls.module.OnlineCascadingModule;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableColumnModel;

public class GenericImportDialog extends javax.swing.JDialog implements Translatable, CellEditorListener {

    /**
     * Default message texts. Each getMessage call passes the matching constant name as its id and
     * the same text as its fallback, so a change to a text here should be made at those call sites
     * as well.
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
     * Supplies the client table model through getEpbTableModel, receives each temporary row during
     * cascading, and receives the final rows on OK.
     */
    private final OnlineCascadingModule onlineCascadingModule;
    /**
     * Table model of the client screen whose columns are mirrored into genericTable and whose
     * temporary rows carry the cascaded values back to this dialog.
     */
    private final EpbTableModel clientTableModel;
    /**
     * Row count of the client model at construction time, used as the index of the temporary row.
     * Reading the cascaded values back at this index relies on addRowFromBackend appending at the
     * end, and on removeRowFromBackend being called before the next row is added.
     */
    private final int clientTableRowCount;

    /**
     * The same code is written into the home variable in preInit and used as the application key
     * in getMessage lookups.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Runs the cascade for a cell whose value actually changed; an unchanged value only reselects
     * the cell. The row is copied into a map, added to the client model as a temporary row,
     * columnUpdated is applied at that row with the new value, and the resulting mapping replaces
     * the whole genericTable row before the temporary row is removed. Error marks are then cleared
     * on the edited cell and on every other column whose value the cascade changed.
     */
    @Override
    public void editingStopped(ChangeEvent e) {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            // editingStopped is registered on the table's default Object editor in postInit, so
            // that editor must be an EpbCellEditor or this cast fails and the error is shown
            // through the messenger.
            EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
            int row = epbCellEditor.getEditingRow();
            int column = epbCellEditor.getEditingColumn();
            String columnName = epbCellEditor.getEditingColumnName();
            Object originalValue = epbCellEditor.getOriginalValue();
            Object editedValue = epbCellEditor.getCellEditorValue();
            // Null-aware inequality: null to value, value to null, or two unequal non-null values
            // all count as a change. Two nulls count as no change, so re-confirming an empty cell
            // runs no cascade.
            if ((originalValue == null && editedValue != null)
                    || (originalValue != null && editedValue == null)
                    || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                // A copy, so the pre-cascade values stay available for the comparison below even
                // after setRow has replaced the table row.
                LinkedHashMap<String, Object> currentColumnToValueMapping = new LinkedHashMap<String, Object>();
                currentColumnToValueMapping.putAll(genericTableModel.getColumnToValueMapping(row));
                onlineCascadingModule.addRowFromBackend(false, currentColumnToValueMapping, false);
                // The column is identified by name, and the temporary row sits at
                // clientTableRowCount, the index the row just added is read back from.
                onlineCascadingModule.columnUpdated(clientTableRowCount, columnName, editedValue, currentColumnToValueMapping);
                Map<String, Object> tuned = clientTableModel.getColumnToValueMapping(clientTableRowCount);
                genericTableModel.setRow(row, tuned);
                onlineCascadingModule.removeRowFromBackend(clientTableRowCount);
                // Only the error map is touched here, so a yellow warning on this cell stays until
                // the row is deleted or the table is cleared.
                errorComments.remove(new Point(row, column));
                // A cascade can rewrite dependent columns. Any column whose value differs between
                // the copied row and the tuned result loses its error mark, because its old
                // message no longer describes the new value.
                for (String key : currentColumnToValueMapping.keySet()) {
                    Object oldValue = (Object) currentColumnToValueMapping.get(key);
                    Object newValue = (Object) tuned.get(key);
                    if ((oldValue == null && newValue != null)
                            || (oldValue != null && newValue == null)
                            || (oldValue != null && newValue != null && !oldValue.equals(newValue))) {
                        for (int i = 0; i < genericTableModel.getColumnCount(); i++) {
                            // Mapping keys are matched to table columns case-insensitively by
                            // column name, and the loop stops at the first match.
                            if (key.equalsIgnoreCase(genericTableModel.getColumnName(i))) {
                                errorComments.remove(new Point(row, i));
                                break;
                            }
                        }
                    }
                }
            }
            // Puts the selection back on the edited cell, because setRow on the model can change
            // or clear the selection.
            genericTable.getSelectionModel().setSelectionInterval(row, row);
            genericTable.getColumnModel().getSelectionModel().setSelectionInterval(column, column);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Nothing to undo: the cascade and all error bookkeeping run only when editing stops.
     */
    @Override
    public void editingCanceled(ChangeEvent e) {
    }

    /**
     * Seeds the home variable from the shared session values before the components are built.
     * overWriteHome, called later from postInit, replaces any of them that the client model
     * registered itself.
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
     * Runs after initComponents, because every step here uses the created components.
     * overWriteHome must come before duplicateTable and applyUiProperties so that both see the
     * client's own home values. The progress bar stays hidden until doRun shows it.
     */
    private void postInit() {
        try {
            overWriteHome();
            duplicateTable();
            progressBar.setVisible(false);
            // Escape anywhere inside the dialog goes through the same confirm-then-cancel path as
            // the Cancel button. While a paste is running that path returns at once.
            mainPanel.registerKeyboardAction(
                    new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            doCancelButtonActionPerformed();
                        }
                    },
                    KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // Ctrl+V while the table has focus runs the same append-confirm and background paste
            // as the Paste button.
            genericTable.registerKeyboardAction(
                    new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            doPasteButtonActionPerformed();
                        }
                    },
                    javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V, java.awt.event.InputEvent.CTRL_DOWN_MASK),
                    javax.swing.JComponent.WHEN_FOCUSED);
            genericTable.getDefaultEditor(Object.class).addCellEditorListener(this);
            final EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            // When exactly one row is selected, every row-bound LOV editor receives that row's
            // model index through setRow. This is the same call doRun makes before its delayed
            // validation, so a lookup opened while editing works against the selected row.
            // Selections still adjusting and multi-row selections are ignored.
            genericTable.getSelectionModel().addListSelectionListener(
                    new javax.swing.event.ListSelectionListener() {
                        @Override
                        public void valueChanged(final javax.swing.event.ListSelectionEvent e) {
                            if (e.getValueIsAdjusting()) {
                                return;
                            }
                            if (genericTable.getSelectedRowCount() == 1) {
                                for (JComponent editorComponent : genericTableModel.getRegisteredEditorComponents().values()) {
                                    if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                        ((TableModelRowParameterLovTextField) editorComponent).setRow(
                                                genericTable.convertRowIndexToModel(genericTable.getSelectedRow()));
                                    } else if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                        ((TableModelRow2ParameterLovTextField) editorComponent).setRow(
                                                genericTable.convertRowIndexToModel(genericTable.getSelectedRow()));
                                    }
                                }
                            }
                        }
                    });
            // Called after overWriteHome, so it is keyed on the client's USER_ID when one is
            // registered and on the session user otherwise.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each of CHARSET, LOC_ID, ORG_ID and USER_ID registered on the client model replaces the
     * matching home value. A parameter that is missing or null leaves the session value from
     * preInit in place. The values are cast to String, so a parameter of another type fails here
     * and the error is shown.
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
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Replaces genericTable's model with an offline EpbTableModel and copies the client's
     * parameters, column names, widths, order, rendering convertors, editor components and
     * editable columns onto it. It then restores the client's result-set metadata with an empty
     * row vector, giving identical columns and zero rows. Sorting and header reordering are
     * switched off, which keeps view coordinates equal to the model coordinates used as keys in
     * the comment maps.
     */
    private void duplicateTable() {
        try {
            EpbTableModel.intrudeTableWithOfflineDataModel(genericTable);
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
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
            genericTableModel.registerColumnSequence(clientTableModel.getRegisteredColumnSequence().toArray(new String[]{}));
            for (String key : clientTableModel.getRegisteredRenderingConvertors().keySet()) {
                genericTableModel.registerRenderingConvertor(key, clientTableModel.getRegisteredRenderingConvertors().get(key));
            }
            for (String key : clientTableModel.getRegisteredEditorComponents().keySet()) {
                genericTableModel.registerEditorComponent(key, clientTableModel.getRegisteredEditorComponents().get(key));
            }
            // Cleared first so the editable set equals the client's set exactly. doRun uses this
            // set to decide between a warning and a converted value, so any column missing from it
            // is never imported.
            genericTableModel.getEditableColumns().clear();
            genericTableModel.getEditableColumns().addAll(clientTableModel.getEditableColumns());
            genericTableModel.restore(clientTableModel.getDataModel().getMetaData(), new Vector<Vector>());
            genericTable.getTableHeader().setReorderingAllowed(false);
            genericTableModel.setSortable(false);
            // One renderer instance is used for every common value class so that each cell,
            // whatever its type, can show the warning and error colours.
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(genericTableModel);
            genericTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(java.lang.Number.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(java.lang.Boolean.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(java.lang.Character.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(java.util.Date.class, customEpbTableCellRenderer);
            genericTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // Cell selection on the client table is switched off while this dialog is open. Both
            // OK and Cancel switch it back on before returning.
            clientTableModel.getTable().setCellSelectionEnabled(false);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Looks up a localised text by home charset, app code, this class name and message id. If the
     * lookup throws, the error is logged and shown, and the caller still receives the default text
     * so the dialog can carry on.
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
     * Keeps comment positions in line with rows after a delete. Comments on deleted rows are
     * dropped, and every other comment moves up by the number of deleted rows above it. Example:
     * after deleting rows {1,3}, a comment at (4,2) has two smaller indexes and moves to (2,2),
     * one at (2,5) moves to (1,5), and one at (0,0) stays.
     */
    private void resetComments(Map<Point, String> comments, int[] modelIndexes) {
        // Sorted ascending so the counting loop below can stop at the first index that is not
        // smaller than the comment's row. The caller's array is sorted in place.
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
        // Shifted entries go into a separate map first, because writing moved keys into the map
        // being iterated could overwrite entries not yet visited.
        Map<Point, String> tempComments = new HashMap<Point, String>();
        for (Point point : comments.keySet()) {
            int count = 0;
            for (int index : modelIndexes) {
                if (index < point.x) {
                    count += 1;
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
     * Moves the selection to the next or previous error cell in row-then-column order, wrapping at
     * both ends. The current cell, or (0,0) when nothing is selected, is merged into the sorted
     * error points and the neighbour of its position is chosen. Example: errors (0,2) and (3,1)
     * with current (1,0) give [(0,2),(1,0),(3,1)]; next goes to (3,1), previous to (0,2), and next
     * from (3,1) wraps to (0,2).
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
            int currentRow = genericTable.getSelectedRow() < 0 ? 0 : genericTable.getSelectedRow();
            int currentColumn = genericTable.getSelectedColumn() < 0 ? 0 : genericTable.getSelectedColumn();
            Point currentPoint = new Point(currentRow, currentColumn);
            // Orders by row, then by column. Because a TreeSet treats equal points as duplicates,
            // a current cell that is itself an error appears only once, and the step goes to a
            // true neighbour.
            TreeSet<Point> pointSet = new TreeSet<Point>(new Comparator<Point>() {
                @Override
                public int compare(Point point1, Point point2) {
                    if (point1.x != point2.x) {
                        return point1.x - point2.x;
                    } else {
                        return point1.y - point2.y;
                    }
                }
            });
            pointSet.add(currentPoint);
            pointSet.addAll(errorComments.keySet());
            List<Point> pointList = new ArrayList<Point>(pointSet);
            int currentIndex = pointList.indexOf(currentPoint);
            int targetIndex = currentIndex + (previous ? -1 : 1);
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
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Puts a single tab-separated header line on the system clipboard, one "Header (COLUMN_NAME)"
     * title per column, so a spreadsheet can be set up in the column order that paste expects.
     * Column 0 is skipped, matching doRun, which maps pasted cell j to table column j+1. Example:
     * headers Item and Qty with names ITEM_ID and QTY give "Item (ITEM_ID)\tQty (QTY)\n".
     */
    private void doFormatButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            TableColumnModel tableColumnModel = genericTable.getColumnModel();
            List<String> columnTitles = new ArrayList<String>();
            for (int i = 1; i < genericTableModel.getColumnCount(); i++) {
                String columnDisplay = (String) tableColumnModel.getColumn(i).getHeaderValue();
                // With a registered sequence, table column i takes the sequence entry i-1 because
                // column 0 is not part of the sequence. Without one, the model's own column name
                // is used.
                String columnName = genericTableModel.getRegisteredColumnSequence().size() == 0 ? genericTableModel.getColumnName(i) : genericTableModel.getRegisteredColumnSequence().get(i - 1);
                columnTitles.add(columnDisplay + " (" + columnName + ")");
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < columnTitles.size(); i += 1) {
                String columnTitle = columnTitles.get(i);
                stringBuilder.append(columnTitle);
                stringBuilder.append(i == columnTitles.size() - 1 ? "\n" : "\t");
            }
            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, stringSelection);
            JOptionPane.showMessageDialog(this, getMessage("MSG_ID_2", "The table format is sent to system clipboard for your convenience"));
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Ignored while a paste is still running. If the table already has rows, only a Yes answer
     * (option 0) continues, and the new rows are appended after the existing ones. doRun runs on a
     * new thread so the dialog stays responsive and the progress bar can update.
     */
    private void doPasteButtonActionPerformed() {
        try {
            if (working) {
                return;
            }
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() != 0) {
                int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_12", "Do you want to append-paste to the current content?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (0 != decision) {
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
     * Asks only when there are rows. On Yes, rows are removed from index 0 until none remain, and
     * both comment maps are emptied, since their keys would otherwise point at rows that no longer
     * exist.
     */
    private void doClearButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_3", "Clear the content?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (0 != decision) {
                return;
            }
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
     * Deletes the selected rows after confirmation and then shifts both comment maps with
     * resetComments. An empty table or an empty selection shows a prompt instead of asking.
     */
    private void doDeleteButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0 || genericTable.getSelectedRows() == null || genericTable.getSelectedRows().length == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_14", "Please select the record to delete"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_13", "Do you want to delete the selected records?"), null, JOptionPane.YES_NO_OPTION);
            if (0 != decision) {
                return;
            }
            // View indexes are converted to model indexes, because removeRow and the comment keys
            // both work in model coordinates.
            int[] modelIndexes = new int[genericTable.getSelectedRows().length];
            for (int i = 0; i < genericTable.getSelectedRows().length; i++) {
                int viewIndex = genericTable.getSelectedRows()[i];
                modelIndexes[i] = genericTable.convertRowIndexToModel(viewIndex);
            }
            Arrays.sort(modelIndexes);
            // Removed from the highest index down so each removal leaves the lower indexes still
            // to be removed unchanged. Example: removing {1,3} in ascending order would take row 1
            // first, and index 3 would then hit what was row 4.
            for (int i = modelIndexes.length - 1; i >= 0; i--) {
                genericTableModel.removeRow(modelIndexes[i]);
            }
            resetComments(warningComments, modelIndexes);
            resetComments(errorComments, modelIndexes);
            genericTable.repaint();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Refuses to finish with no rows or with any error mark left; warnings do not block. Each row
     * is copied, given a negative REC_KEY, and added to the module. The dialog then records a
     * non-cancelled result, closes, clears its comment maps and switches client cell selection
     * back on.
     */
    private void doOkButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_10", "No records to import"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!errorComments.isEmpty()) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_11", "Please correct the errors first"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            for (int i = 0; i < genericTableModel.getRowCount(); i++) {
                LinkedHashMap<String, Object> row = new LinkedHashMap<String, Object>();
                row.putAll(genericTableModel.getColumnToValueMapping(i));
                // The key is the current time in milliseconds plus the row index, negated, so keys
                // differ within one batch. Example: at time 1000, row 2 gets -1002.
                BigDecimal recKey = new BigDecimal((System.currentTimeMillis() + i) * -1);
                row.put("REC_KEY", recKey);
                onlineCascadingModule.addRowFromBackend(false, row, false);
            }
            // Set before dispose so that a caller reading isCancelled right after the modal dialog
            // returns sees false.
            cancelled = false;
            this.dispose();
            warningComments.clear();
            errorComments.clear();
            clientTableModel.getTable().setCellSelectionEnabled(true);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Shared by the Cancel button, the Escape key and the window close box. It does nothing while
     * a paste is running, and otherwise closes only on a Yes answer, marking the result as
     * cancelled.
     */
    private void doCancelButtonActionPerformed() {
        try {
            if (working) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_1", "Cancel import?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (0 != decision) {
                return;
            }
            cancelled = true;
            this.dispose();
            warningComments.clear();
            errorComments.clear();
            clientTableModel.getTable().setCellSelectionEnabled(true);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs on the paste thread. It locks every button, reads the clipboard text into rows of
     * tab-split cells, and converts each cell by the column's SQL type, filing warnings and errors
     * at (start+row, column+1). Each row is then pushed through the module on the event thread,
     * and row-dependent LOV values are checked again against the finished row. The finally block
     * unlocks the dialog and clears working on every exit path.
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
                String transferData = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
                String token;
                // The line separator is chosen once for the whole text: CRLF if present, else LF,
                // else CR. String.split discards trailing empty strings, so a final line break
                // adds no empty row, and trailing empty cells on a line are dropped.
                if (transferData.contains("\r\n")) {
                    token = "\r\n";
                } else if (transferData.contains("\n")) {
                    token = "\n";
                } else {
                    token = "\r";
                }
                for (String row : transferData.split(token)) {
                    dataVector.add(new Vector<String>(Arrays.asList(row.split("\t"))));
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_4", "The clipboard source format is not correct"), null, JOptionPane.ERROR_MESSAGE);
                return;
            }
            if (dataVector.size() <= 0) {
                return;
            }
            EpbTableModel genericTableModel = (EpbTableModel) genericTable.getModel();
            ResultSetMetaData metaData = genericTableModel.getDataModel().getMetaData();
            // Maps each column label, trimmed and upper-cased, to its java.sql.Types code. Column
            // names from the sequence are normalised the same way below, so the two line up.
            Map<String, Integer> columnNameToTypeMapping = new HashMap<String, Integer>();
            for (int i = 0; i < metaData.getColumnCount(); i++) {
                String columnName = metaData.getColumnLabel(i + 1);
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                int dataType = metaData.getColumnType(i + 1);
                columnNameToTypeMapping.put(smoothedColumnName, dataType);
            }
            // Existing row count, added to each pasted row's index so that comment keys for
            // appended rows fall below the rows already present.
            int start = genericTableModel.getRowCount();
            for (int i = 0; i < dataVector.size(); i++) {
                Vector<String> lineVector = dataVector.get(i);
                LinkedHashMap<String, Object> columnToValueMapping = new LinkedHashMap<String, Object>();
                boolean delayedValidateNeeded = false;
                // Cell j goes to table column j+1, and the loop stops at whichever runs out first,
                // the table's data columns or the line's cells. Extra cells are ignored, and
                // missing cells leave their columns unset.
                for (int j = 0; j < genericTableModel.getColumnCount() - 1 && j < lineVector.size(); j++) {
                    String cellText = lineVector.get(j);
                    String columnName;
                    if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().size() == 0) {
                        columnName = genericTableModel.getColumnName(j + 1);
                    } else {
                        columnName = genericTableModel.getRegisteredColumnSequence().get(j);
                    }
                    String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    // Text in a non-editable column becomes a yellow warning and the value is
                    // dropped. A blank cell there produces no warning and goes on to the type
                    // conversion, where it yields no value.
                    if (!genericTableModel.getEditableColumns().contains(smoothedColumnName) && cellText != null && cellText.trim().length() != 0) {
                        String comment = getMessage("MSG_ID_9", "Uneditable value") + ": " + cellText;
                        warningComments.put(new Point(start + i, j + 1), comment);
                    } else {
                        int columnType = columnNameToTypeMapping.get(smoothedColumnName);
                        Object value;
                        // For CHAR columns whose editor is a system-constant combo box, the text
                        // may be either a constant key or its display name, and is stored as the
                        // key's first character. Example: with mapping {"A" to "Active"}, both "A"
                        // and "Active" give 'A'. Unknown text gets an error, and continue skips
                        // storing a value for the cell.
                        if (columnType == java.sql.Types.CHAR) {
                            String candidate = cellText == null || cellText.trim().length() == 0 ? "" : cellText.trim();
                            if (candidate.length() != 0 && genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName) instanceof AbstractSystemConstantComboBox) {
                                AbstractSystemConstantComboBox constantComboBox = (AbstractSystemConstantComboBox) genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                                boolean contains = false;
                                for (String key : constantComboBox.getValueToValueNameMapping().keySet()) {
                                    if (candidate.equals(key) || candidate.equals(constantComboBox.getValueToValueNameMapping().get(key))) {
                                        candidate = key;
                                        contains = true;
                                        break;
                                    }
                                }
                                if (!contains) {
                                    String comment = getMessage("MSG_ID_7", "Undefined constant") + ": " + cellText;
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                    continue;
                                }
                                value = new Character(candidate.charAt(0));
                            } else {
                                // Without a combo box, the first character of the trimmed text is
                                // kept, so "Yes" becomes 'Y' and a blank cell gives null.
                                value = cellText == null || cellText.trim().length() == 0 ? null : new Character(cellText.trim().charAt(0));
                            }
                        } else if (columnType == java.sql.Types.DATE || columnType == java.sql.Types.TIME || columnType == java.sql.Types.TIMESTAMP) {
                            Date date;
                            try {
                                // Parsed first with the shared session date format. If that
                                // throws, forceConvert2Date is tried as a fallback, and only a
                                // null from it records an error, whose message includes the
                                // expected pattern.
                                date = cellText == null || cellText.trim().length() == 0 ? null : EpbSharedObjects.getDateFormat().parse(cellText.trim());
                            } catch (Throwable t) {
                                date = EpbCommonSysUtility.forceConvert2Date(cellText.trim());
                                if (date == null) {
                                    String comment = getMessage("MSG_ID_6", "Please follow the date format") + " (" + EpbSharedObjects.getDateFormat().toPattern() + "): " + cellText;
                                    errorComments.put(new Point(start + i, j + 1), comment);
                                }
                            }
                            value = date;
                        } else if (columnType == java.sql.Types.VARCHAR) {
                            if (cellText == null || cellText.trim().length() == 0) {
                                value = "";
                            } else {
                                value = cellText.trim();
                                JComponent editorComponent = genericTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                                // LOV-backed columns are checked against the LOV's result list. An
                                // unknown value gets an error but, unlike an undefined constant,
                                // is still stored. Row-bound LOV types also set
                                // delayedValidateNeeded, so the value is checked again once the
                                // row exists and setRow can point at it.
                                if (editorComponent instanceof AbstractLovTextField) {
                                    if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                        delayedValidateNeeded = true;
                                    } else if (editorComponent instanceof TableModelRow2ParameterLovTextField) {
                                        delayedValidateNeeded = true;
                                    }
                                    boolean validated = ((AbstractLovTextField) editorComponent).getLov().validateFromResultList(cellText.trim());
                                    if (!validated) {
                                        String comment = getMessage("MSG_ID_8", "Undefined value") + ": " + cellText.trim();
                                        errorComments.put(new Point(start + i, j + 1), comment);
                                    }
                                }
                            }
                        } else {
                            // Every type not handled above is parsed as a BigDecimal. Text that
                            // does not parse gets an error and stores no value.
                            BigDecimal number;
                            try {
                                number = cellText == null || cellText.trim().length() == 0 ? null : new BigDecimal(cellText.trim());
                            } catch (Throwable t) {
                                String comment = getMessage("MSG_ID_5", "Invalid number format") + ": " + cellText;
                                errorComments.put(new Point(start + i, j + 1), comment);
                                number = null;
                            }
                            value = number;
                        }
                        // Null and blank values are left out of the mapping, so their columns are
                        // left to the cascade when the row is added.
                        if (value != null && value.toString().trim().length() != 0) {
                            columnToValueMapping.put(smoothedColumnName, value);
                        }
                    }
                }
                final LinkedHashMap<String, Object> pastedMapping = columnToValueMapping;
                final EpbTableModel pastingModel = genericTableModel;
                final List<Map<String, Object>> tunedHolder = new ArrayList<Map<String, Object>>();
                final List<Throwable> failureHolder = new ArrayList<Throwable>();
                // The module and both table models are used on the event thread through
                // invokeAndWait. The worker waits for the row to be added to genericTable before
                // validating it or moving on to the next line. Results and failures come back in
                // holder lists because the Runnable can neither return a value nor throw a checked
                // exception.
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The temporary client row is added with both flags true, unlike the
                            // false flags used for edits and on OK. The tuned mapping read back at
                            // clientTableRowCount becomes the staging row, and the temporary row
                            // is then removed.
                            onlineCascadingModule.addRowFromBackend(true, pastedMapping, true);
                            Map<String, Object> tunedRow = clientTableModel.getColumnToValueMapping(clientTableRowCount);
                            pastingModel.addRow(tunedRow);
                            onlineCascadingModule.removeRowFromBackend(clientTableRowCount);
                            tunedHolder.add(tunedRow);
                        } catch (Throwable t) {
                            failureHolder.add(t);
                        }
                    }
                });
                // A failure is rethrown on the worker thread, which ends the whole paste. Rows
                // already added stay in the table with their comments.
                if (!failureHolder.isEmpty()) {
                    throw failureHolder.get(0);
                }
                Map<String, Object> tuned = tunedHolder.get(0);
                // Runs the second pass over the cascaded row values rather than the pasted text,
                // so it also covers LOV columns the cascade filled in. Each row-bound LOV editor
                // is pointed at the new row before validating, and a passing value clears an error
                // mark that the first pass may have set without row context.
                if (delayedValidateNeeded) {
                    for (int j = 0; j < genericTableModel.getColumnCount() - 1; j++) {
                        String columnName;
                        if (genericTableModel.getRegisteredColumnSequence() == null || genericTableModel.getRegisteredColumnSequence().size() == 0) {
                            columnName = genericTableModel.getColumnName(j + 1);
                        } else {
                            columnName = genericTableModel.getRegisteredColumnSequence().get(j);
                        }
                        String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                        if (genericTableModel.getEditableColumns().contains(smoothedColumnName)) {
                            Object value = tuned.get(smoothedColumnName);
                            if (value == null || value.toString().trim().length() == 0) {
                                continue;
                            }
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
                // Progress before this row completes, as an integer percentage. Example: with 4
                // lines the bar shows 0, 25, 50 and 75. The finally block then hides the bar.
                int percentage = 0 + (100 * i / dataVector.size());
                progressBar.setValue(percentage);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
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
     * Draws cells with a warning in yellow and cells with an error in red, with the message as
     * tooltip, keeping the base renderer's text, font, foreground and alignment. A cell with both
     * shows the warning. A selected marked cell gets a blue two-pixel border in place of the usual
     * selection look. Lookups use the row and column passed to the renderer, which match the model
     * keys because sorting and reordering are off.
     */
    private class CustomEpbTableCellRenderer extends EpbTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Only JLabel results can be copied onto the coloured labels, so any other component,
            // such as a check box, is returned unmarked.
            if (!(defaultComponent instanceof JLabel)) {
                return defaultComponent;
            }
            defaultLabel = (JLabel) defaultComponent;
            Point point = new Point(row, column);
            if (warningComments.containsKey(point)) {
                warningLabel.setForeground(defaultLabel.getForeground());
                warningLabel.setBorder(isSelected ? BorderFactory.createLineBorder(Color.BLUE, 2) : defaultLabel.getBorder());
                warningLabel.setFont(defaultLabel.getFont());
                warningLabel.setText(defaultLabel.getText());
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
            } else {
                return defaultComponent;
            }
        }
        /**
         * Created once per renderer and reconfigured on each call, as Swing renderers are. The
         * component returned is valid only until the next call.
         */
        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();
        private JLabel defaultLabel;

        /**
         * The labels are made opaque because a JLabel paints no background otherwise, and the red
         * and yellow would not show.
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
     * Warning messages keyed by Point(x = model row, y = model column). They are written by the
     * paste thread and read by the renderer, and are wrapped with Collections.synchronizedMap.
     */
    private final Map<Point, String> warningComments = Collections.synchronizedMap(new HashMap<Point, String>());
    /**
     * Error messages keyed the same way. Any entry blocks OK, and gotoError walks over these keys
     * only.
     */
    private final Map<Point, String> errorComments = Collections.synchronizedMap(new HashMap<Point, String>());
    /**
     * Home values for this dialog: session values from preInit, replaced by the client's
     * parameters in overWriteHome. It supplies the charset for message lookups and the user id for
     * UI properties.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * True from the start of doRun until its finally block. While set, paste and cancel requests
     * return at once.
     */
    private boolean working;
    /**
     * False until OK or Cancel sets it. Closing by OK gives false, and closing by Cancel, Escape
     * or the close box gives true.
     */
    private boolean cancelled;

    /**
     * Creates new form GenericImportDialog
     */
    public GenericImportDialog(OnlineCascadingModule onlineCascadingModule) {
        // Modal over the shared shell frame, so setVisible(true) blocks the caller until OK or
        // Cancel disposes the dialog. The client model and its row count are captured before the
        // init steps, which depend on both.
        super(EpbSharedObjects.getShellFrame(), true);
        this.onlineCascadingModule = onlineCascadingModule;
        this.clientTableModel = this.onlineCascadingModule.getEpbTableModel();
        this.clientTableRowCount = this.clientTableModel.getRowCount();
        preInit();
        initComponents();
        postInit();
    }

    /**
     * Meant to be read after the modal dialog has returned, to decide whether the rows were added
     * to the module.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the GUI builder.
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
        progressBar = new javax.swing.JProgressBar();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel1 = new javax.swing.JLabel();
        previousErrorButton = new javax.swing.JButton();
        nextErrorButton = new javax.swing.JButton();

        // The close box does not close the dialog by itself. The window listener below sends it to
        // the cancel path, which asks for confirmation and refuses while a paste is running.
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

        // Empty placeholder model. duplicateTable replaces it with an EpbTableModel in postInit,
        // and every other method here casts the model to that type.
        genericTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Column selection plus a single-selection column model let gotoError and editingStopped
        // select one cell by setting a row interval and a column interval.
        genericTable.setColumnSelectionAllowed(true);
        genericTable.setName("genericTable"); // NOI18N
        scrollPane.setViewportView(genericTable);
        genericTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        formatButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        formatButton.setText("Format");
        formatButton.setFocusPainted(false);
        formatButton.setName("formatButton"); // NOI18N
        formatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pasteButton.setText("Paste");
        pasteButton.setFocusPainted(false);
        pasteButton.setName("pasteButton"); // NOI18N
        pasteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        clearButton.setText("Clear");
        clearButton.setFocusPainted(false);
        clearButton.setName("clearButton"); // NOI18N
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deleteButton.setText("Delete");
        deleteButton.setFocusPainted(false);
        deleteButton.setName("deleteButton"); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        progressBar.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        progressBar.setName("progressBar"); // NOI18N

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel1.setName("dualLabel1"); // NOI18N

        previousErrorButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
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

        nextErrorButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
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

        // Gives the six text buttons one common width. The two error-navigation buttons keep their
        // own widths.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, clearButton, deleteButton, formatButton, okButton, pasteButton});

        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(formatButton)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(pasteButton)
                    .addComponent(clearButton)
                    .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton)
                    .addComponent(previousErrorButton)
                    .addComponent(nextErrorButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1))
        );

        // Keeps the progress bar the same height as the OK button so the row of buttons stays
        // level when the bar appears.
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
    }// </editor-fold>//GEN-END:initComponents

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Window closing runs the same confirm-then-cancel path as the Cancel button, so closing is
     * refused while working is set.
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
     * The Previous and Next Error buttons both use gotoError, differing only in step direction,
     * and both wrap around at the ends.
     */
    private void previousErrorButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_previousErrorButtonActionPerformed
        gotoError(true);
    }//GEN-LAST:event_previousErrorButtonActionPerformed

    private void nextErrorButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nextErrorButtonActionPerformed
        gotoError(false);
    }//GEN-LAST:event_nextErrorButtonActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton clearButton;
    public javax.swing.JButton deleteButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JButton formatButton;
    /**
     * Staging table. Its model is the EpbTableModel set up in duplicateTable, and rows enter it
     * through doRun or cascaded edits and leave through Delete, Clear or OK.
     */
    public javax.swing.JTable genericTable;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton nextErrorButton;
    public javax.swing.JButton okButton;
    public javax.swing.JButton pasteButton;
    public javax.swing.JButton previousErrorButton;
    /**
     * Shown only while doRun is running. Its value is the percentage of clipboard lines already
     * processed.
     */
    private javax.swing.JProgressBar progressBar;
    public javax.swing.JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables
}
