/*
 * Imports work-order report lines from a modal dialog, one table row per work order and stock item
 * and one good-quantity column per operation of the given route. The constructor runs preInit,
 * which copies session values, then initComponents, then postInit, which loads the route's
 * operation ids, registers the columns and lookup editors, and runs a no-row query to shape the
 * table. Paste parses tab-separated clipboard text into rows and records invalid cells in
 * errorComments, which the renderer paints red and a finished cell edit clears. OK refuses while
 * any error remains, turns each positive quantity into a WorptlineAdapterBean for the caller, and
 * disposes the dialog. The working flag blocks paste and cancel while the initial query or an
 * import runs.
 */
package com.solrolin.app.worptn.ui;

import com.bririren.pst.entity.Routeopt;
import com.bririren.pst.entity.Womas;
import com.solrolin.app.worptn.internal.WorptlineAdapterBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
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
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class RouteoptDialog extends JDialog implements Translatable, CellEditorListener {

    /**
     * Default English texts, used when getMessage finds no translation for the matching id string,
     * such as "MSG_ID_1".
     */
    public static final String MSG_ID_1 = "Good Qty";
    public static final String MSG_ID_2 = "Wo Doc Id";
    public static final String MSG_ID_3 = "Do you want to cancel the import?";
    public static final String MSG_ID_4 = "The table format is sent to system clipboard for your convenience";
    public static final String MSG_ID_5 = "The clipboard source format is not correct";
    public static final String MSG_ID_6 = "Uneditable value";
    public static final String MSG_ID_7 = "Undefined constant";
    public static final String MSG_ID_8 = "Please follow the date format";
    public static final String MSG_ID_9 = "Undefined value";
    public static final String MSG_ID_10 = "Invalid number format";
    public static final String MSG_ID_11 = "Clear the content?";
    public static final String MSG_ID_12 = "No records to import";
    public static final String MSG_ID_13 = "Please correct the errors first";
    public static final String MSG_ID_14 = "Stk Id";

    @Override
    public String getAppCode() {
        // App code under which messages are looked up and which preInit stores as the home app
        // code.
        return "WORPTN";
    }

    @Override
    public void editingStopped(ChangeEvent e) {
        try {
            EpbCellEditor editor = ((EpbCellEditor) e.getSource());
            int row = editor.getEditingRow();
            int col = editor.getEditingColumn();
            // Only the error mark is removed, so a corrected cell paints normally again and no
            // longer blocks OK; warning marks stay.
            errorComments.remove(new Point(row, col));
            // Selects the edited row and column together so the just-edited cell stays
            // highlighted.
            dynamicTable.getSelectionModel().setSelectionInterval(row, row);
            dynamicTable.getColumnModel().getSelectionModel().setSelectionInterval(col, col);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    @Override
    public void editingCanceled(ChangeEvent e) {
    }

    /**
     * Assign variables to <code>applicationHomeVariable</code>
     */
    private void preInit() {
        // Session values come from EpbSharedObjects, not from the constructor argument, and must
        // be set before postInit, which needs the org id for queries and the charset for messages.
        applicationHomeVariable.setHomeAppCode(getAppCode());
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
    }

    /**
     * Assign presentation settings
     */
    private void postInit() {
        try {
            // Swaps the placeholder model set in initComponents for an EpbTableModel, so every
            // later cast of dynamicTable.getModel() relies on this line running first.
            EpbTableModel.intrudeTableWithOfflineDataModel(dynamicTable);
            EpbTableModel epbTableModel = (EpbTableModel) dynamicTable.getModel();
            // Column order is fixed because paste, format and OK all map data by column position.
            dynamicTable.getTableHeader().setReorderingAllowed(false);
            epbTableModel.setSortable(false);
            // One renderer is registered for each common value class so the error and warning
            // colours show whatever type a column holds.
            CustomEpbTableCellRenderer renderer = new CustomEpbTableCellRenderer(epbTableModel);
            dynamicTable.setDefaultRenderer(Object.class, renderer);
            dynamicTable.setDefaultRenderer(String.class, renderer);
            dynamicTable.setDefaultRenderer(Number.class, renderer);
            dynamicTable.setDefaultRenderer(Boolean.class, renderer);
            dynamicTable.setDefaultRenderer(Character.class, renderer);
            dynamicTable.setDefaultRenderer(Date.class, renderer);
            dynamicTable.setDefaultRenderer(java.sql.Date.class, renderer);


            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // Must run before the column registration and getDummySql, since both walk optIds to
            // build the GOOD_QTYn columns.
            reloadOptId();

            String woDocIdColumn = getMessage("MSG_ID_2", MSG_ID_2);
            epbTableModel.registerColumnName("WO_DOC_ID", woDocIdColumn);
            epbTableModel.setColumnEditable("WO_DOC_ID", true);

            String stockIdColumn = getMessage("MSG_ID_14", MSG_ID_14);
            epbTableModel.registerColumnName("STK_ID", stockIdColumn);
            epbTableModel.setColumnEditable("STK_ID", true);

            String goodQty = getMessage("MSG_ID_1", MSG_ID_1);
            List<String> columnList = new ArrayList<String>();
            // Each operation id at index i gets column GOOD_QTYi; with operations A and B the
            // labels read "Good Qty (A)" and "Good Qty (B)".
            for (int i = 0; i < optIds.size(); i++) {
                String optId = optIds.get(i);
                String columnName = getColumnLabel(i);
                String columnLabel = goodQty + " (" + optId + ")";
                epbTableModel.registerColumnName(columnName, columnLabel);
                epbTableModel.setColumnEditable(columnName, true);
                columnList.add(columnName);
            }

            // Prepending STK_ID and then WO_DOC_ID at index 0 gives the order WO_DOC_ID, STK_ID,
            // GOOD_QTY0, GOOD_QTY1 and so on, the order doRun expects in pasted rows.
            columnList.add(0, "STK_ID");
            columnList.add(0, "WO_DOC_ID");
            epbTableModel.registerColumnSequence(columnList.toArray(new String[0]));

            // The lookup editors also serve doRun, which validates pasted ids through the LOV of
            // the editor registered under each column name.
            GeneralLovTextField woDocIdLovTextField = new GeneralLovTextField("WOMAS", applicationHomeVariable, true);
            epbTableModel.registerEditorComponent("WO_DOC_ID", woDocIdLovTextField);

            GeneralLovTextField stkIdLovTextField = new GeneralLovTextField("BOMMAS", applicationHomeVariable);
            epbTableModel.registerEditorComponent("STK_ID", stkIdLovTextField);

            // The busy state is set before the listener is added and the query issued, so the
            // buttons stay disabled until the data model reports its work done.
            switchWorking(true);
            epbTableModel.getDataModel().addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent evt) {
                    switchWorking(false);
                }
            });
            String dummySql = getDummySql();
            epbTableModel.query(dummySql);

            // Escape anywhere inside the panel goes through the cancel handler, which is why that
            // handler checks the working flag itself rather than relying on the disabled button.
            mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            // Ctrl+V on the focused table starts the same import as the Paste button; it bypasses
            // the disabled button, so doPasteButtonActionPerformed checks the working flag.
            dynamicTable.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    doPasteButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);

            // Stays hidden until doRun shows it for an import.
            progressBar.setVisible(false);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Invoked when the cancel button is clicked
     */
    private void doCancelButtonActionPerformed() {
        // Closes the dialog without producing beans, after a confirmation when rows are present.
        try {
            // Ignored while a query or import runs, because Escape and window closing can reach
            // here even when the Cancel button is disabled.
            if (working) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) dynamicTable.getModel();

            // An empty table closes at once; otherwise a No answer keeps the dialog open.
            if (epbTableModel.getRowCount() != 0) {
                int i = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_3", MSG_ID_3), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != i) {
                    return;
                }
            }

            //close the data source for run
            epbTableModel.cleanUp();
            // The operation ids and cell comments are cleared as well, but worptlineAdapterBeans
            // is left untouched.
            optIds.clear();
            warningComments.clear();
            errorComments.clear();

            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Invoked when the OK button is clicked
     */
    private void doOkButtonActionPerformed() {
        // Builds the result list and closes the dialog; it stays open when the table is empty or
        // any cell still has an error.
        try {
            EpbTableModel epbTableModel = (EpbTableModel) dynamicTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_12", "No records to import"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            if (!errorComments.isEmpty()) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_13", "Please correct the errors first"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Index j of columnPool is column GOOD_QTYj, which belongs to optIds.get(j), so the
            // two stay aligned.
            String[] columnPool = new String[optIds.size()];
            for (int i = 0; i < optIds.size(); i++) {
                columnPool[i] = getColumnLabel(i);
            }

            // The list is rebuilt on each OK, so beans from an earlier attempt are not kept.
            worptlineAdapterBeans.clear();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {

                Map<String, Object> rowMapping = epbTableModel.getColumnToValueMapping(i);
                for (int j = 0; j < columnPool.length; j++) {
                    String column = columnPool[j];
                    BigDecimal qty = (BigDecimal) rowMapping.get(column);
                    // Only quantities greater than zero become beans; null, zero and negative
                    // values are skipped. A row with GOOD_QTY0 = 5, GOOD_QTY1 = 0 and no GOOD_QTY2
                    // yields one bean, for the first operation, with good qty "5".
                    if ((qty != null) && (BigDecimal.ZERO.compareTo(qty) < 0)) {
                        String optId = optIds.get(j);
                        WorptlineAdapterBean worptlineAdapterBean = new WorptlineAdapterBean();

                        String woDocId = rowMapping.get("WO_DOC_ID") == null ? null : (String) rowMapping.get("WO_DOC_ID");
                        Womas womas = null;

                        // The work order is looked up only for a non-empty doc id, first in
                        // woDocIdToWomases and otherwise through getWomas; when none is found the
                        // rec key and type stay null.
                        if ((woDocId != null) && (!"".equals(woDocId))) {
                            if (woDocIdToWomases.containsKey(woDocId)) {
                                womas = woDocIdToWomases.get(woDocId);
                            } else {
                                womas = getWomas(woDocId);
                            }
                        }

                        worptlineAdapterBean.setWoDocId(woDocId);
                        worptlineAdapterBean.setWoRecKey(womas == null ? null : womas.getRecKey().toString());
                        worptlineAdapterBean.setWoType(womas == null ? null : womas.getWoType().toString());
                        worptlineAdapterBean.setStkId((String) (rowMapping.get("STK_ID")));
                        worptlineAdapterBean.setOptId(optId);
                        // The quantity is passed on as its BigDecimal text, so 12.50 is kept as
                        // "12.50".
                        worptlineAdapterBean.setGoodQty(qty.toString());
                        worptlineAdapterBeans.add(worptlineAdapterBean);
                    }
                }
            }

            //close the data source for run
            epbTableModel.cleanUp();
            optIds.clear();
            warningComments.clear();
            errorComments.clear();

            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Invoked when the clear button is clicked
     */
    private void doClearButtonActionPerformed() {
        // Removes every row after confirmation; an empty table returns without asking.
        try {
            EpbTableModel epbTableModel = (EpbTableModel) dynamicTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            int i = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_11", MSG_ID_11), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != i) {
                return;
            }

            //clear all the rows
            while (epbTableModel.getRowCount() != 0) {
                // Removing index 0 until the count reaches zero works whatever the row count,
                // because each removal shifts the remaining rows up.
                epbTableModel.removeRow(0);
            }

            // The comment maps are keyed by row and column position, so stale entries would
            // otherwise mark whatever rows are pasted next.
            warningComments.clear();
            errorComments.clear();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Invoked when the paste button is clicked
     */
    private void doPasteButtonActionPerformed() {
        try {
            // A second paste is refused until the current import finishes and switchWorking(false)
            // runs.
            if (working) {
                return;
            }

            // The import is queued on the event dispatch thread, which owns the table model, the
            // comment maps, the progress bar and the buttons. The working flag blocks a second
            // paste until switchWorking(false) runs.
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    doRun();
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Invoked when the format button is clicked
     */
    private void doFormatButtonActionPerformed() {
        // Puts a header line on the system clipboard so the user can lay out a spreadsheet that
        // pastes back in the expected column order.
        try {
            EpbTableModel epbTableModel = (EpbTableModel) dynamicTable.getModel();
            TableColumnModel columnModel = dynamicTable.getColumnModel();

            List<String> headerOrderList = new ArrayList<String>();
            // Starts at view column 1 and pairs it with entry i - 1 of the registered sequence,
            // the same one-column offset that doRun uses when it marks errors at column j + 1.
            for (int i = 1; i < epbTableModel.getColumnCount(); i++) {
                String columnLabel = (String) columnModel.getColumn(i).getHeaderValue();
                String columnId = epbTableModel.getRegisteredColumnSequence().isEmpty() ? epbTableModel.getColumnName(i) : (String) epbTableModel.getRegisteredColumnSequence().get(i - 1);
                // Each header reads label then column id in brackets, for example "Wo Doc Id
                // (WO_DOC_ID)" and "Good Qty (A) (GOOD_QTY0)".
                headerOrderList.add(columnLabel + " (" + columnId + ")");
            }

            StringBuilder headerBuilder = new StringBuilder();

            for (int i = 0; i < headerOrderList.size(); i++) {
                String columnHeader = headerOrderList.get(i);
                headerBuilder.append(columnHeader);
                // Headers are tab-separated and the last one ends with a newline, matching the
                // format doRun splits on.
                headerBuilder.append(i == headerOrderList.size() - 1 ? "\n" : "\t");
            }

            StringSelection select = new StringSelection(headerBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(select, select);

            JOptionPane.showMessageDialog(RouteoptDialog.this, getMessage("MSG_ID_4", MSG_ID_4));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Appends clipboard rows to the table, converting each tab-separated field by position and
     * recording every invalid cell in errorComments.
     */
    private void doRun() {
        try {
            // Any return inside this try still reaches the finally block, so the busy state and
            // progress bar are reset even after a clipboard failure.
            switchWorking(true);

            progressBar.setStringPainted(true);
            progressBar.setValue(0);
            progressBar.setVisible(true);

            //get the table data from clipboard
            Vector<Vector<String>> importedRowList = new Vector<Vector<String>>();
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // Fails when the clipboard holds no text; the catch below reports that as a format
                // error and stops the import.
                String importedRows = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
                String lineBreak;
                // The line break is chosen once for the whole text: "a\r\nb" splits on CRLF,
                // "a\nb" on LF, and text with neither is split on a lone CR.
                if (importedRows.contains("\r\n")) {
                    lineBreak = "\r\n";
                } else if (importedRows.contains("\n")) {
                    lineBreak = "\n";
                } else {
                    lineBreak = "\r";
                }
                // String.split drops trailing empty strings, so a final newline adds no blank row
                // and trailing empty fields shorten the row; the field loop is therefore also
                // bounded by importedRow.size().
                for (String row : importedRows.split(lineBreak)) {
                    importedRowList.add(new Vector<String>(Arrays.asList(row.split("\t"))));
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                JOptionPane.showMessageDialog(RouteoptDialog.this, getMessage("MSG_ID_5", MSG_ID_5), null, JOptionPane.ERROR_MESSAGE);
                return;
            }

            if (importedRowList.size() <= 0) {
                return;
            }

            //get the EpbTableModel instance
            EpbTableModel epbTableModel = (EpbTableModel) dynamicTable.getModel();

            epbTableModel.getDataModel().getMetaData();

            String[] columnPool = new String[optIds.size()];
            for (int i = 0; i < optIds.size(); i++) {
                columnPool[i] = getColumnLabel(i);
            }

            // New rows are appended after the existing ones, so the row index in an error key is
            // start + i.
            int start = epbTableModel.getRowCount();
            for (int i = 0; i < importedRowList.size(); i++) {

                Vector<String> importedRow = importedRowList.get(i);
                Map<String, Object> attributeValueMap = new LinkedHashMap<String, Object>();//guarantee the fixed order
                // Field j is read only while j is below the model column count minus one, so extra
                // pasted fields beyond the data columns are ignored.
                for (int j = 0; (j < epbTableModel.getColumnCount() - 1) && (j < importedRow.size()); j++) {
                    String sValue = importedRow.get(j);
                    String columnName;
                    Object toAddValue;

                    // Fields 0 and 1 are the work-order doc id and the stock id; from field 2 on,
                    // each field is a quantity.
                    if ((j == 0) || (j == 1)) {

                        columnName = (j == 0 ? "WO_DOC_ID" : "STK_ID");

                        toAddValue = (sValue == null) || (sValue.trim().length() == 0) ? "" : sValue.trim();
                        // A blank stock id is skipped without validation, so it leaves the cell
                        // empty and records no error.
                        if ((j == 1) && (toAddValue.toString().trim().length() == 0)) {
                            continue;
                        }

                        // Validation uses the LOV of the editor that postInit registered for the
                        // column, and an unknown id is still placed in the cell but marked as an
                        // error.
                        AbstractLovTextField editorComponent = (AbstractLovTextField) epbTableModel.getRegisteredEditorComponents().get(columnName);
                        boolean validValue = editorComponent.getLov().validateFromResultList(sValue.trim());

                        if (!validValue) {
                            String comment = getMessage("MSG_ID_9", MSG_ID_9) + ": " + sValue.trim();
                            // Errors are keyed at column j + 1, one more than the field position,
                            // matching the one-column offset used by the header export.
                            errorComments.put(new Point(start + i, j + 1), comment);
                        }

                    } else {

                        // Field j maps to GOOD_QTY(j - 2), so the third pasted field fills the
                        // first operation's quantity.
                        columnName = columnPool[j - 2];

                        BigDecimal toQty = null;

                        try {
                            // A blank field becomes null, "12.5" becomes 12.5, and text such as
                            // "abc" throws; the catch records an error and leaves toQty null, so
                            // the cell stays empty but painted red.
                            toQty = (sValue == null) || (sValue.trim().length() == 0) ? null : new BigDecimal(sValue.trim());
                        } catch (Throwable t) {
                            String comment = getMessage("MSG_ID_10", MSG_ID_10) + ": " + sValue;
                            errorComments.put(new Point(start + i, j + 1), comment);
                        }

                        toAddValue = toQty;
                    }

                    //to ignore the null or empty value
                    if ((toAddValue == null) || toAddValue.toString().trim().length() == 0) {
                        continue;
                    }

                    //the field value
                    attributeValueMap.put(columnName, toAddValue);
                }
                //add row to table model
                epbTableModel.addRow(attributeValueMap);

                // Progress uses the index before increment, so 4 rows show 0, 25, 50 and 75
                // percent, and the bar is hidden before it would reach 100.
                int percent = (int) (100 * i / importedRowList.size());
                progressBar.setValue(percent);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Re-enables the buttons and hides the bar whether the import succeeded, failed or
            // returned early.
            switchWorking(false);
            progressBar.setVisible(false);
        }
    }

    /**
     * Get the translated message
     *
     * @param id the id
     * @param defaultMessage the default message
     * @return the translated message
     */
    private String getMessage(String id, String defaultMessage) {
        // Looks up the text by charset, app code, this class name and message id, and falls back
        // to defaultMessage.
        String message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getName(), id, defaultMessage);
        return message;
    }

    /**
     * Returns the first WOMAS row with this doc id in the home org, or null for a null or empty
     * id, no match, or a failed query, which is also logged and shown to the user.
     */
    private Womas getWomas(String woDocId) {
        try {
            if ((woDocId == null) || ("".equals(woDocId))) {
                return null;
            }
            // Single quotes in the doc id are doubled so the value stays one SQL string literal.
            List<Womas> womases = (List<Womas>) EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM WOMAS WHERE DOC_ID = '" + woDocId.replace("'", "''") + "' AND ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "'", Womas.class);
            return ((womases == null) || (womases.isEmpty())) ? null : womases.get(0);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Rebuilds optIds from the route's operations, ordered by operation number and then operation
     * id; a route with no operations leaves the table with no quantity columns.
     */
    private void reloadOptId() {
        optIds.clear();
        List<Routeopt> routeopts = EpbApplicationUtility.getEntityBeanResultList(Routeopt.class, "SELECT * FROM ROUTEOPT WHERE ROUTE_ID = ? AND ORG_ID = ? ORDER BY OPT_NO, OPT_ID ASC", Arrays.asList(new Object[]{routeId, applicationHomeVariable.getHomeOrgId()}));
        if ((routeopts != null) && (!routeopts.isEmpty())) {
            for (Routeopt routeopt : routeopts) {
                optIds.add(routeopt.getOptId());
            }
        }
    }

    /**
     * With two operations the result is "SELECT '' AS WO_DOC_ID, '' AS STK_ID, 0 AS GOOD_QTY0, 0
     * AS GOOD_QTY1 FROM WOMAS WHERE 1 = 2".
     */
    private String getDummySql() {
        // empty query that only defines the table columns
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < optIds.size(); i++) {
            stringBuilder.append(", 0 AS ").append(getColumnLabel(i));
        }

        stringBuilder.insert(0, "SELECT '' AS WO_DOC_ID, '' AS STK_ID");
        // The condition 1 = 2 matches no row, so the table starts empty.
        stringBuilder.append(" FROM WOMAS WHERE 1 = 2");
        return stringBuilder.toString();
    }

    /**
     * Index 0 gives "GOOD_QTY0"; the same index selects the operation id in optIds.
     */
    private String getColumnLabel(int index) {
        String columnLabel = "GOOD_QTY" + index;
        return columnLabel;
    }

    /**
     * Sets the busy flag and disables all five buttons while busy; the keyboard and window-close
     * paths check the flag because they bypass the buttons.
     */
    private void switchWorking(boolean isWorking) {
        this.working = isWorking;
        formatButton.setEnabled(!isWorking);
        pasteButton.setEnabled(!isWorking);
        clearButton.setEnabled(!isWorking);
        okButton.setEnabled(!isWorking);
        cancelButton.setEnabled(!isWorking);
    }

    /**
     * Paints cells listed in warningComments yellow and cells in errorComments red, with the
     * stored comment as tooltip; a warning takes precedence when a cell has both.
     */
    private class CustomEpbTableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Only label-based components are restyled; anything else from the base renderer is
            // returned unchanged.
            if (!(component instanceof JLabel)) {
                return component;
            }
            defaultLabel = (JLabel) component;

            Point location = new Point(row, column);
            if (warningComments.containsKey(location)) {
                // Copying colour, border, font, text and alignment from the base label means only
                // the background and tooltip differ from a normal cell.
                warningLabel.setForeground(defaultLabel.getForeground());
                warningLabel.setBorder(defaultLabel.getBorder());
                warningLabel.setFont(defaultLabel.getFont());
                warningLabel.setText(defaultLabel.getText());
                warningLabel.setToolTipText(warningComments.get(location));
                warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return warningLabel;
            } else if (errorComments.containsKey(location)) {
                errorLabel.setForeground(defaultLabel.getForeground());
                errorLabel.setBorder(defaultLabel.getBorder());
                errorLabel.setFont(defaultLabel.getFont());
                errorLabel.setText(defaultLabel.getText());
                errorLabel.setToolTipText(errorComments.get(location));
                errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return errorLabel;
            } else {
                return component;
            }
        }
        /**
         * Each label is reused for every marked cell and refilled on each call.
         */
        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();
        private JLabel defaultLabel;

        private CustomEpbTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);

            // Opaque is required for the background colour to be painted.
            errorLabel.setOpaque(true);
            errorLabel.setBackground(Color.RED);
            warningLabel.setOpaque(true);
            warningLabel.setBackground(Color.YELLOW);
        }
    }

    //Environment===============================================================
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final String routeId;
    /**
     * Position i here defines column GOOD_QTYi; the list is filled by reloadOptId and cleared when
     * the dialog closes.
     */
    private final List<String> optIds = new ArrayList<String>();
    private final Map<String, Womas> woDocIdToWomases = new HashMap<String, Womas>();
    /**
     * Both comment maps key a cell by Point(row, column) and hold the tooltip text shown by the
     * renderer.
     */
    private final Map<Point, String> warningComments = new HashMap<Point, String>();
    private final Map<Point, String> errorComments = new HashMap<Point, String>();
    /**
     * Filled only by the OK action and read by the caller through getEpCartAdapterBeans.
     */
    private final List<WorptlineAdapterBean> worptlineAdapterBeans = new ArrayList<WorptlineAdapterBean>();
    private boolean working = false;

    public RouteoptDialog(ApplicationHomeVariable applicationHomeVariable, String routeId) {
        // Modal over the shell frame, so setVisible(true) blocks the caller until the dialog is
        // disposed.
        super(EpbSharedObjects.getShellFrame(), true);
        this.routeId = routeId;

        //move the variables to the instance <code>applicationHomeVariable</code>
        preInit();

        //init the components
        initComponents();

        //assign presentation settings
        postInit();
    }

    /**
     * Returns the list itself, not a copy; it holds beans only after OK has run.
     */
    public List<WorptlineAdapterBean> getEpCartAdapterBeans() {
        return worptlineAdapterBeans;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        dynamicTable = new JTable();
        formatButton = new JButton();
        pasteButton = new JButton();
        clearButton = new JButton();
        progressBar = new JProgressBar();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel1 = new JLabel();

        // The close box does nothing by itself; formWindowClosing routes it through the cancel
        // handler, which may ask for confirmation or ignore the request while busy.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setTitle("Route Opt");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel"); // NOI18N

        scrollPane.setName("scrollPane"); // NOI18N

        // Placeholder model with no rows or columns, replaced by an EpbTableModel in postInit.
        dynamicTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        dynamicTable.setName("dynamicTable"); // NOI18N
        dynamicTable.getTableHeader().setReorderingAllowed(false);
        scrollPane.setViewportView(dynamicTable);

        formatButton.setFont(new Font("SansSerif", 1, 12));
        formatButton.setText("Format");
        formatButton.setFocusPainted(false);
        formatButton.setName("formatButton"); // NOI18N
        formatButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new Font("SansSerif", 1, 12));
        pasteButton.setText("Paste");
        pasteButton.setFocusPainted(false);
        pasteButton.setName("pasteButton"); // NOI18N
        pasteButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setFocusPainted(false);
        clearButton.setName("clearButton"); // NOI18N
        clearButton.addActionListener(new ActionListener() {
            @Override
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
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel1.setName("dualLabel1"); // NOI18N

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formatButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pasteButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 398, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pasteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(formatButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel1))
        );

        // Gives the OK button and the progress bar the same height in the button row.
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

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }

    //GEN-LAST:event_cancelButtonActionPerformed
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }

    //GEN-LAST:event_okButtonActionPerformed
    private void clearButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        doClearButtonActionPerformed();
    }

    //GEN-LAST:event_clearButtonActionPerformed
    private void pasteButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pasteButtonActionPerformed
        doPasteButtonActionPerformed();
    }

    //GEN-LAST:event_pasteButtonActionPerformed
    private void formatButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_formatButtonActionPerformed
        doFormatButtonActionPerformed();
    }

//GEN-LAST:event_formatButtonActionPerformed

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Closing the window is treated exactly like Cancel, including the busy check and the
        // confirmation.
        doCancelButtonActionPerformed();
    }

//GEN-LAST:event_formWindowClosing

    public static void main(String args[]) {
        // Runs the dialog on its own with an empty home variable and a sample route id; closing
        // the window ends the JVM.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                RouteoptDialog dialog = new RouteoptDialog(applicationHomeVariable, "Route.001");
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    //GEN-BEGIN:variables
    // Variables declaration - do not modify
    public JButton cancelButton;
    public JButton clearButton;
    public JLabel dualLabel1;
    public JTable dynamicTable;
    public JButton formatButton;
    public JPanel mainPanel;
    public JButton okButton;
    public JButton pasteButton;
    /**
     * The only private component, shown and updated only by doRun.
     */
    private JProgressBar progressBar;
    public JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables
}
