/*
 * Modal dialog that lets a user paste tab-separated rows from the system clipboard into a
 * seven-column table of due-date records, marks cells that fail to parse, lets rows be deleted or
 * cleared, and then sends all rows to the server as new entities. Rows live in tmpDuedatelist,
 * which the anonymous table model reads through getItemTableValueAt. errorComments and
 * warningComments map (row, column) Points to tooltip text that the cell renderer uses to colour
 * cells. Pasting parses on a background thread and hands the finished batch to the event thread in
 * one invokeAndWait step. OK fetches one server record key per row, builds new entities, and
 * closes only after a positive reply.
 */
package com.solrolin.epbtls.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.UISetting;
import com.bririren.pst.entity.TmpDuedate;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.Clipboard;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

@SuppressWarnings("serial")
public class CustomizeImportDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Fixed application code, used as the home app code in preInit and as the app code for message
     * lookups in getMessage.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    /**
     * Copies the session's charset, org, location and user from EpbSharedObjects into this
     * dialog's own ApplicationHomeVariable, which later supplies the identity passed to
     * pushEntities; it runs before initComponents, so no Swing field exists yet.
     */
    private void preInit() {
        applicationHomeVariable.setHomeAppCode(getAppCode());
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
    }
    /**
     * Must run after the table model and selection model are created, because buildItemTable
     * installs them; any failure is logged and shown instead of escaping the constructor. It also
     * swaps the designer's button captions for localized ones and hides the progress bar until a
     * paste starts.
     */
    private void postInit() {
        try {
            tmpDuedatelist.clear();
            buildItemTable();
            progressBar.setVisible(false);
            pasteButton.setText(bundle.getString("ACTION_PASTE"));
            clearButton.setText(bundle.getString("ACTION_CLEAR"));
            deleteButton.setText(bundle.getString("ACTION_DELETE"));
            okButton.setText(bundle.getString("ACTION_OK"));
            cancelButton.setText(bundle.getString("ACTION_CANCEL"));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Installs the model, the single-selection model and the renderer, then sizes each of the
     * seven columns from the preferred width of a sample label; the column indexes used here must
     * match the COLUMN_ constants read by getItemTableValueAt and the renderer.
     */
    private void buildItemTable() {
        itemTable.setModel(itemTableModel);
        itemTable.setSelectionModel(itemSelectionModel);
        itemTable.setDefaultRenderer(Object.class, new TableCellRenderer());
        // The sample label's font is scaled by FONT_MULTIPLIER (1.8), so a 12-point default
        // becomes about 21.6 points and every measured width grows with it; the document column is
        // measured with the longer "9,999,999.99".
        JLabel tmp = new JLabel("9,999.99");
        tmp.setFont(tmp.getFont().deriveFont(tmp.getFont().getSize() * FONT_MULTIPLIER));
        int preferredWidth = tmp.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(0).setPreferredWidth(preferredWidth);
        itemTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_IMP_LINE_REC_KEY"));
        tmp.setText("9,999.99");
        preferredWidth = tmp.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(1).setPreferredWidth(preferredWidth);
        itemTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_IMP_LOC_ID"));
        tmp.setText("9,999,999.99");
        preferredWidth = tmp.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(2).setPreferredWidth(preferredWidth);
        itemTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_IMP_DOC_ID"));
        tmp.setText("9,999.99");
        preferredWidth = tmp.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(3).setPreferredWidth(preferredWidth);
        itemTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_IMP_LINE_NO"));
        tmp.setText("9,999.99");
        preferredWidth = tmp.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(4).setPreferredWidth(preferredWidth);
        itemTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_IMP_STK_ID"));
        tmp.setText("9,999.99");
        preferredWidth = tmp.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(5).setPreferredWidth(preferredWidth);
        itemTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_IMP_START_DATE"));
        tmp.setText("9,999.99");
        preferredWidth = tmp.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(6).setPreferredWidth(preferredWidth);
        itemTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_IMP_DUE_DATE"));
        // Must run after the table sits inside its scroll pane, because customizeTable reaches the
        // scroll pane through two parent steps.
        customizeTable(itemTable);
    }
    /**
     * Turning auto-resize off keeps the preferred widths from buildItemTable and scrolls sideways
     * instead of squeezing columns; with auto-creation off, a structure change on the model will
     * not rebuild the columns and lose the headers and widths set earlier.
     */
    private void customizeTable(JTable table) {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(UISetting.getTableRowHeightSmallValue());
        table.setAutoCreateRowSorter(false);
        table.setAutoCreateColumnsFromModel(false);
        table.setGridColor(UISetting.getTableGridColor());
        table.setOpaque(UISetting.isTableOpaque());
        table.getTableHeader().setResizingAllowed(true);
        // The cast relies on the table being the view of a JViewport inside a JScrollPane, as
        // initComponents arranges; placing the table anywhere else makes this throw
        // ClassCastException.
        JScrollPane tmp = (JScrollPane) table.getParent().getParent();
        // Viewport, scroll pane and table are all made non-opaque so the background behind them
        // shows through unselected cells.
        tmp.getViewport().setOpaque(false);
        tmp.setOpaque(false);
        table.setOpaque(false);
        // A throwaway button scaled by the same multiplier gives the width for the vertical scroll
        // bar, widening it in step with the enlarged fonts; the height of 0 leaves the height to
        // the layout.
        JButton tmp2 = new JButton();
        tmp2.setFont(tmp2.getFont().deriveFont(tmp2.getFont().getSize() * FONT_MULTIPLIER));
        tmp.getVerticalScrollBar().setPreferredSize(new java.awt.Dimension(tmp2.getPreferredSize().width, 0));
    }
    /**
     * Asks the web service for numerOfRecKeys new record keys, sending the count as a decimal
     * string. It returns null after showing a message when there is no reply, when the message id
     * is not "OK", or when anything throws, so callers must treat null as failure; otherwise it
     * returns the reply's list and leaves the size check to the caller.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));
            if (rvm == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (!"OK".equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return null;
            }
            return rvm.getManyRecKey();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Shared by the Cancel button and the window close handler, since the dialog uses
     * DO_NOTHING_ON_CLOSE. It does nothing while a paste is running, asks for confirmation only
     * when rows are loaded, and on confirmation drops rows and both comment maps before disposing.
     */
    private void doCancelButtonActionPerformed() {
        try {
            if (working) return;
            if (!(tmpDuedatelist.isEmpty())) {
                int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_ASK_IMPORT"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // showConfirmDialog returns 0 for YES; NO, or closing the prompt (which returns
                // -1), keeps the dialog open with its rows.
                if (0 != decision) return;
            }
            tmpDuedatelist.clear();
            warningComments.clear();
            errorComments.clear();
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Refuses to import when there are no rows or any error comment; warning comments do not
     * block. On success every row becomes a new entity and the whole batch goes out in one
     * pushEntities call.
     */
    private void doOkButtonActionPerformed() {
        try {
            if (tmpDuedatelist.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_RECORDS_IMPORT"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!(errorComments.isEmpty())) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CORRECT_ERROR"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // One key is requested per row; a failed request or a list of the wrong length ends
            // the method silently, since getRecKeys has already shown a message for the failure
            // cases.
            int numberOfRecKeys = tmpDuedatelist.size();
            List<String> recKeys = getRecKeys(numberOfRecKeys);
            if (recKeys == null || recKeys.size() != numberOfRecKeys) {
                return;
            }
            // Every key is parsed as a BigDecimal before any entity is built, so a non-numeric key
            // throws here into the catch below and nothing is pushed.
            List<java.math.BigDecimal> recKeysBackUp = new ArrayList<>();
            for (String recKey : recKeys) {
                java.math.BigDecimal recKeyBackUp = new java.math.BigDecimal(recKey);
                recKeysBackUp.add(recKeyBackUp);
            }
            List<Object> entitiesToPersist = new ArrayList<>();
            java.math.BigDecimal recKeyRef = null;
            // recKeys.remove(0) hands out keys in order, so row i gets key i; for keys 501, 502,
            // 503 the three rows get those keys and each carries 501 as its reference. Pasted rows
            // are copied field by field into fresh entities stamped with importAppCode.
            for (TmpDuedate currentTmpDuedate : tmpDuedatelist) {
                TmpDuedate tmpDuedate = new TmpDuedate();
                java.math.BigDecimal recKey = new java.math.BigDecimal(recKeys.remove(0));
                // the first new rec key serves as the batch reference for all rows
                recKeyRef = (recKeyRef == null)? recKey : recKeyRef;
                tmpDuedate.setRecKey(recKey);
                tmpDuedate.setRecKeyRef(recKeyRef.toBigInteger());
                tmpDuedate.setAppCode(importAppCode);
                tmpDuedate.setDocId(currentTmpDuedate.getDocId());
                tmpDuedate.setLocId(currentTmpDuedate.getLocId());
                tmpDuedate.setLineNo(currentTmpDuedate.getLineNo());
                tmpDuedate.setLineRecKey(currentTmpDuedate.getLineRecKey());
                tmpDuedate.setStkId(currentTmpDuedate.getStkId());
                tmpDuedate.setStartDate(currentTmpDuedate.getStartDate());
                tmpDuedate.setDueDate(currentTmpDuedate.getDueDate());
                entitiesToPersist.add(tmpDuedate);
            }
            // The identity sent comes from preInit, while the app code on each entity comes from
            // the constructor argument.
            Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    applicationHomeVariable.getHomeOrgId(),
                    applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeUserId(),
                    entitiesToPersist);
            entitiesToPersist.clear();
            // On no reply or a negative reply the rows and comments stay in place, so OK can be
            // pressed again; a retry requests a fresh set of keys.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties))
                return;
            // Only after a positive reply are the done message shown, all state cleared and the
            // dialog closed.
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), null, JOptionPane.INFORMATION_MESSAGE);
            tmpDuedatelist.clear();
            warningComments.clear();
            errorComments.clear();
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Does nothing on an empty table; after a YES answer it removes every row, refreshes the table
     * and drops both comment maps, since no row remains for them to point at.
     */
    private void doClearButtonActionPerformed() {
        try {
            if (tmpDuedatelist.isEmpty()) return;
            int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CLEAR_CONTENT"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (0 != decision) return;
            tmpDuedatelist.clear();
            itemTableModel.fireTableDataChanged();
            warningComments.clear();
            errorComments.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Shows a message when the table is empty, and otherwise asks for confirmation before checking
     * the selection, so with no row selected a YES answer changes nothing. The selection index is
     * used directly as a list index, which holds because the table has no row sorter.
     */
    private void doDeleteButtonActionPerformed() {
        try {
            if (tmpDuedatelist.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DELETE_RECORD"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (0 != JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_ASK_DELETE_RECORD"), null, JOptionPane.YES_NO_OPTION))
                return;
            if (!itemSelectionModel.isSelectionEmpty()) {
                int selectionIndex = itemSelectionModel.getMinSelectionIndex();
                tmpDuedatelist.remove(selectionIndex);
                // Drops error comments on the deleted row and moves later ones up one row so they
                // stay on the same records; deleting row 2 removes (2,0) and turns (5,3) into
                // (4,3).
                resetComments(errorComments, new int[] {selectionIndex});
                itemTableModel.fireTableDataChanged();
                itemTable.repaint();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Parsing runs on a new thread so a large paste does not freeze the event thread; the working
     * check stops a paste from starting while one is already marked as running.
     */
    private void doPasteButtonActionPerformed() {
        try {
            if (working) return;
            Thread thread = new Thread(new Runnable() {

                @Override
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
     * Reads clipboard text, splits it into rows and tab-separated cells, parses up to seven cells
     * per row into new TmpDuedate objects, and records each parse failure under its (row, column).
     * New rows and comments collect in local collections and join the shared state in one
     * invokeAndWait call, so the table model never sees a half-built batch. The finally block
     * re-enables the buttons and hides the progress bar on every exit, early returns included.
     */
    private void doRun() {
        try {
            switchWorking(true);
            progressBar.setStringPainted(true);
            progressBar.setValue(0);
            progressBar.setVisible(true);
            Vector <Vector <String>> dataVector = new Vector <> ();
            try {
                Clipboard clipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
                // Throws when the clipboard holds no text; the inner catch turns any such failure
                // into a format error message and returns, and the outer finally still resets the
                // buttons.
                String transferData = (String) (clipboard.getContents(this).getTransferData(java.awt.datatransfer.DataFlavor.stringFlavor));
                String token;
                // The row separator is CRLF if it appears anywhere, else LF, else CR. split drops
                // trailing empty strings, so "1\tA\r\n2\tB\r\n" gives two rows, ["1","A"] and
                // ["2","B"], with no blank third row.
                if (transferData.contains("\r\n")) token = "\r\n";
                else if (transferData.contains("\n")) token = "\n";
                else token = "\r";
                for (String row : transferData.split(token)) {
                    // Trailing empty cells are dropped by split as well, so "1\tA\t\t" gives only
                    // two cells and the loop below leaves the later fields unset.
                    dataVector.add(new Vector (Arrays.asList(row.split("\t"))));
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_FORMAT_NOT_CORRECT"), null, JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Text with no rows after splitting adds nothing.
            if (dataVector.size() <= 0) return;
            // start is the list index the first pasted row will receive, so error points use start
            // + i; with 4 rows already present, a bad cell in pasted row 1, column 3 is keyed
            // Point(5,3).
            int start = tmpDuedatelist.size();
            final List<TmpDuedate> newRows = new ArrayList<>();
            final Map<Point, String> newErrorComments = new HashMap<>();
            final SimpleDateFormat dateFormat = new SimpleDateFormat(DATEFORMAT.toPattern());
            for (int i = 0; i < dataVector.size(); i++) {
                TmpDuedate tmpDuedate = new TmpDuedate();
                Vector <String> lineVector = dataVector.get(i);
                // Cells past the seventh are ignored; j follows the COLUMN_ order: line rec key,
                // location, document, line number, stock id, start date, due date.
                for (int j = 0; j < 7 && j < lineVector.size(); j++) {
                    String string = lineVector.get(j);
                    if (j == 0) {
                        Object value;
                        try {
                            // A blank cell becomes null without a comment; non-numeric text
                            // records an error and leaves the field null. The value is truncated
                            // to a BigInteger, so "12.7" stores 12 with no error.
                            value = string == null || string.trim().length() == 0 ? null : new java.math.BigDecimal(string.trim());
                        } catch (Throwable thrl) {
                            String comment = "Invalid number format: " + string;
                            newErrorComments.put(new Point(start + i, j), comment);
                            value = null;
                        }
                        tmpDuedate.setLineRecKey(value == null ? null : ((java.math.BigDecimal) value).toBigInteger());
                    } else if (j == 1) {
                        // Text columns never record errors: a blank cell becomes the EMPTY string
                        // rather than null, and other text is stored trimmed.
                        Object value = string == null || string.trim().length() == 0 ? EMPTY : string.trim();
                        tmpDuedate.setLocId(value == null ? null : (String) value);
                    } else if (j == 2) {
                        Object value = string == null || string.trim().length() == 0 ? EMPTY : string.trim();
                        tmpDuedate.setDocId(value == null ? null : (String) value);
                    } else if (j == 3) {
                        Object value;
                        try {
                            // The line number keeps its BigDecimal value, so fractional digits
                            // survive, unlike the line rec key above.
                            value = string == null || string.trim().length() == 0 ? null : new java.math.BigDecimal(string.trim());
                        } catch (Throwable thrl) {
                            String comment = "Invalid number format: " + string;
                            newErrorComments.put(new Point(start + i, j), comment);
                            value = null;
                        }
                        tmpDuedate.setLineNo(value == null ? null : (java.math.BigDecimal) value);
                    } else if (j == 4) {
                        Object value = string == null || string.trim().length() == 0 ? EMPTY : string.trim();
                        tmpDuedate.setStkId(value == null ? null : (String) value);
                    } else if (j == 5) {
                        Object value;
                        try {
                            // Dates use a copy of the registered date format, the same pattern the
                            // renderer uses to display them.
                            value = string == null || string.trim().length() == 0 ? null : dateFormat.parse(string.trim());
                        } catch (Throwable thrl) {
                            // An unparseable date records a comment and leaves the date null;
                            // parse reads from the start of the text and, with default leniency,
                            // can accept trailing text or roll out-of-range fields over instead of
                            // failing.
                            String comment = "Invalid number format: " + string;
                            newErrorComments.put(new Point(start + i, j), comment);
                            value = null;
                        }
                        tmpDuedate.setStartDate(value == null ? null : (java.util.Date) value);
                    } else if (j == 6) {
                        Object value;
                        try {
                            value = string == null || string.trim().length() == 0 ? null : dateFormat.parse(string.trim());
                        } catch (Throwable thrl) {
                            String comment = "Invalid number format: " + string;
                            newErrorComments.put(new Point(start + i, j), comment);
                            value = null;
                        }
                        tmpDuedate.setDueDate(value == null ? null : (java.util.Date) value);
                    }
                }
                // Rows are added even when cells failed, so bad rows stay visible with red cells
                // and block OK until they are deleted or cleared.
                newRows.add(tmpDuedate);
                // Integer division keeps progress below 100; with 4 rows the bar shows 0, 25, 50
                // and 75 before it is hidden.
                int progress = 100 * i / dataVector.size();
                progressBar.setValue(progress);
            }
            // invokeAndWait blocks this thread until the event thread has applied the batch, so
            // the finally block re-enables the buttons only after the new rows are in the model.
            SwingUtilities.invokeAndWait(new Runnable() {

                @Override
                public void run() {
                    errorComments.putAll(newErrorComments);
                    tmpDuedatelist.addAll(newRows);
                    itemTableModel.fireTableDataChanged();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            switchWorking(false);
            progressBar.setVisible(false);
        }
    }
    /**
     * Removes every comment whose row is in modelIndexes, then shifts each remaining comment up by
     * the number of removed indexes below its row, keeping its column. Sorting modelIndexes in
     * place is what lets the counting loop stop early. For removed rows {1,3}: a comment at row 4
     * moves to 2, row 2 moves to 1, row 0 stays.
     */
    private void resetComments(Map<Point, String> comments, int[] modelIndexes) {
        Arrays.sort(modelIndexes);
        Set<Integer> indexSet = new HashSet<>();
        for (int index : modelIndexes) {
            indexSet.add(index);
        }
        Set<Point> removingKeys = new HashSet<>();
        // Keys to drop are collected first and removed afterwards, so the map is not changed while
        // its key set is being iterated.
        for (Point point : comments.keySet()) {
            if (indexSet.contains(point.x)) {
                removingKeys.add(point);
            }
        }
        for (Point point : removingKeys) {
            comments.remove(point);
        }
        // Shifted points go into a new map that replaces the contents at once, so a moved key
        // cannot overwrite an entry that has not been processed yet.
        Map<Point, String> tempComments = new HashMap<>();
        for (Point point : comments.keySet()) {
            int count = 0;
            for (int index : modelIndexes) {
                if (index >= point.x) {
                    break;
                }
                count++;
            }
            tempComments.put(new Point(point.x - count, point.y), comments.get(point));
        }
        comments.clear();
        comments.putAll(tempComments);
        tempComments.clear();
    }
    /**
     * Looks up a message by mark for this class and app code in the home charset, with
     * defaultMessage as the fallback, and returns the result unchanged.
     */
    private String getMessage(String mark, String defaultMessage) {
        String message = EpbCommonQueryUtility.getMessage(
                applicationHomeVariable.getHomeCharset(),
                getAppCode(),
                this.getClass().getName(),
                mark, defaultMessage);
        return message;
    }
    /**
     * Sets the flag read by the paste and cancel handlers and disables all five buttons while it
     * is true, so Clear, Delete and OK cannot change the list during a paste.
     */
    private void switchWorking(boolean working) {
        this.working = working;
        pasteButton.setEnabled(!working);
        clearButton.setEnabled(!working);
        deleteButton.setEnabled(!working);
        okButton.setEnabled(!working);
        cancelButton.setEnabled(!working);
    }
    /**
     * Maps a column index to an entity field through the COLUMN_ constants; a null row gives null,
     * and a column outside 0 to 6 returns the whole entity.
     */
    private Object getItemTableValueAt(int rowIndex, int columnIndex) {
        final TmpDuedate tmpDuedate = tmpDuedatelist.get(rowIndex);
        if (tmpDuedate == null) return null;
        else if (COLUMN_LINE_NO == columnIndex) return tmpDuedate.getLineNo();
        else if (COLUMN_STK_ID == columnIndex) return tmpDuedate.getStkId();
        else if (COLUMN_LINE_REC_KEY == columnIndex) return tmpDuedate.getLineRecKey();
        else if (COLUMN_LOC_ID == columnIndex) return tmpDuedate.getLocId();
        else if (COLUMN_DOC_ID == columnIndex) return tmpDuedate.getDocId();
        else if (COLUMN_START_DATE == columnIndex) return tmpDuedate.getStartDate();
        else if (COLUMN_DUE_DATE == columnIndex) return tmpDuedate.getDueDate();
        else return tmpDuedate;
    }
    /**
     * Starts from the default label, then shows it opaque only when selected, greys the line
     * number column, right-aligns the two numeric key columns, formats dates with DATEFORMAT and
     * adds padding. A cell with a comment is drawn instead by a dedicated opaque label that copies
     * the text, font, colour, border and alignment and shows the comment as a tooltip; warnings
     * are checked first, so a cell in both maps shows yellow.
     */
    private class TableCellRenderer extends DefaultTableCellRenderer {
        private final Border border;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // row and column are view indexes; they match the comment keys directly because there
            // is no row sorter and column reordering is turned off in initComponents.
            final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (!(defaultComponent instanceof JLabel)) return defaultComponent;
            setOpaque(isSelected);
            if (!isSelected) setForeground(COLUMN_LINE_NO == column ? Color.GRAY : Color.BLACK);
            setHorizontalAlignment((COLUMN_LINE_NO == column || COLUMN_LINE_REC_KEY == column)? TRAILING : LEADING);
            // Without this the date cells would show the Date's default toString text.
            if (COLUMN_START_DATE == column || COLUMN_DUE_DATE == column) {
                if (value != null) setText(DATEFORMAT.format(value));
            }
            setBorder(border);
            // DefaultTableCellRenderer returns itself, so defaultLabel is this renderer and
            // already carries the text, colours and alignment set above.
            defaultLabel = (JLabel) defaultComponent;
            final java.awt.Point point = new java.awt.Point(row, column);
            // cells with comments are rendered with a highlighted label carrying the comment as tooltip
            if (warningComments.containsKey(point)) {
                warningLabel.setForeground(defaultLabel.getForeground());
                warningLabel.setBorder(defaultLabel.getBorder());
                warningLabel.setFont(defaultLabel.getFont());
                warningLabel.setText(defaultLabel.getText());
                warningLabel.setToolTipText(warningComments.get(point));
                warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return warningLabel;
            }
            if (errorComments.containsKey(point)) {
                errorLabel.setForeground(defaultLabel.getForeground());
                errorLabel.setBorder(defaultLabel.getBorder());
                errorLabel.setFont(defaultLabel.getFont());
                errorLabel.setText(defaultLabel.getText());
                errorLabel.setToolTipText(errorComments.get(point));
                errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return errorLabel;
            }
            return defaultComponent;
        }
        /**
         * Swing paints one cell at a time with a renderer, so a single label per highlight colour
         * is reused for every highlighted cell.
         */
        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();
        private JLabel defaultLabel;

        /**
         * The labels are opaque so their fixed red and yellow backgrounds are painted.
         */
        public TableCellRenderer() {
            border = new EmptyBorder(2, 2, 2, 2);
            errorLabel.setOpaque(true);
            errorLabel.setBackground(Color.RED);
            warningLabel.setOpaque(true);
            warningLabel.setBackground(Color.YELLOW);
        }
    }
    /**
     * Supplies the button captions, column headers and dialog messages.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Identity of the current session, filled by preInit; it is a separate object from the
     * constructor argument, which only supplies importAppCode.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Keys are Point(row, column), so x is the row and y the column; warnings only colour cells
     * yellow and never block OK.
     */
    private final Map<java.awt.Point, String> warningComments = new HashMap<>();
    /**
     * Same (row, column) keys; any entry here blocks OK, and entries are moved or dropped by
     * resetComments when a row is deleted.
     */
    private final Map<java.awt.Point, String> errorComments = new HashMap<>();
    /**
     * True while a paste runs; checked by the paste and cancel handlers, set only through
     * switchWorking.
     */
    private boolean working = false;
    private static final String EMPTY = "";
    /**
     * SimpleDateFormat is not thread-safe; the paste thread parses with its own copy of this pattern.
     */
    private final static SimpleDateFormat DATEFORMAT = new SimpleDateFormat(Formatting.getRegisteredFormat("DateFormat".intern()));
    /**
     * Column positions shared by buildItemTable headers, doRun parsing, getItemTableValueAt and
     * the renderer; changing one means changing all of them.
     */
    private static final int COLUMN_LINE_REC_KEY = 0;
    private static final int COLUMN_LOC_ID = 1;
    private static final int COLUMN_DOC_ID = 2;
    private static final int COLUMN_LINE_NO = 3;
    private static final int COLUMN_STK_ID = 4;
    private static final int COLUMN_START_DATE = 5;
    private static final int COLUMN_DUE_DATE = 6;
    /**
     * Font scale applied to the sample label and button used to size columns and the scroll bar.
     */
    private static float FONT_MULTIPLIER = 1.8f;
    /**
     * Rows shown in the table, in display order; after construction it changes only in the button
     * handlers and in the invokeAndWait block of doRun.
     */
    private final List<TmpDuedate> tmpDuedatelist = new ArrayList<>();
    /**
     * Reads rows straight from tmpDuedatelist, so each change to the list must be followed by
     * fireTableDataChanged for the table to repaint it.
     */
    private final javax.swing.table.AbstractTableModel itemTableModel;
    /**
     * Single selection, so Delete removes at most one row.
     */
    private final javax.swing.ListSelectionModel itemSelectionModel;
    /**
     * App code stamped on every entity pushed by OK, taken from the constructor argument.
     */
    private final String importAppCode;

    /**
     * Opens modal over the shell frame. The order matters: preInit fills the session identity,
     * initComponents creates the components, the model and selection model are built, and postInit
     * installs them into the table.
     */
    public CustomizeImportDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit();
        initComponents();
        importAppCode = applicationHomeVariable.getHomeAppCode();
        itemTableModel = new javax.swing.table.AbstractTableModel() {

            @Override
            public int getRowCount() {
                return tmpDuedatelist.size();
            }

            @Override
            public int getColumnCount() {
                return 7;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getItemTableValueAt(rowIndex, columnIndex);
            }
        };
        itemSelectionModel = new javax.swing.DefaultListSelectionModel();
        itemSelectionModel.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        postInit();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        itemTable = new javax.swing.JTable();
        pasteButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        progressBar = new javax.swing.JProgressBar();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel1 = new javax.swing.JLabel();

        // The close box does not dispose the dialog; formWindowClosing routes it through the
        // cancel logic, so the working check and confirmation apply.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel"); // NOI18N

        scrollPane.setName("scrollPane"); // NOI18N

        // Empty placeholder model; buildItemTable replaces it with itemTableModel.
        itemTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        itemTable.setName("itemTable"); // NOI18N
        // Fixed column order keeps view columns equal to model columns, which the renderer and the
        // comment keys rely on.
        itemTable.getTableHeader().setReorderingAllowed(false);
        scrollPane.setViewportView(itemTable);

        pasteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // Placeholder caption, replaced with a localized one in postInit.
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

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pasteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(clearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 298, Short.MAX_VALUE)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 668, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pasteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel1))
        );

        // Links the heights of the OK button and the progress bar so the bar lines up with the
        // button row.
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

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        doClearButtonActionPerformed();
    }//GEN-LAST:event_clearButtonActionPerformed

    private void pasteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pasteButtonActionPerformed
        doPasteButtonActionPerformed();
    }//GEN-LAST:event_pasteButtonActionPerformed

    /**
     * Window close shares the Cancel path, including the confirmation when rows are loaded.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        doDeleteButtonActionPerformed();
    }//GEN-LAST:event_deleteButtonActionPerformed

    /**
     * Standalone launcher that builds the dialog with an empty ApplicationHomeVariable on the
     * event thread and exits the JVM when the window is closed.
     */
    public static void main(String args[]) {
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                CustomizeImportDialog dialog = new CustomizeImportDialog(applicationHomeVariable);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton clearButton;
    public javax.swing.JButton deleteButton;
    public javax.swing.JLabel dualLabel1;
    /**
     * Must stay as the view of scrollPane, because customizeTable casts its grandparent to
     * JScrollPane.
     */
    public javax.swing.JTable itemTable;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JButton pasteButton;
    private javax.swing.JProgressBar progressBar;
    public javax.swing.JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables
}
