/*
 * Builds a modal dialog in which a user pastes tab-separated rows of stock and store IDs with
 * minimum and maximum stock levels from the system clipboard into an editable table, checks them,
 * and sends them to the server. showDialog builds the view, which binds an EpbCTblModel of
 * InvStoreAttrImpBean rows to a JTable and wires five actions to buttons. doPaste parses clipboard
 * text into beans and appends them to the model's data. doOK checks every row against STKMAS,
 * STOREMAS and the current organisation, then hands copies to pushEntities, which assigns record
 * keys and pushes them remotely. The flags isImpSuccess and cancelled carry the outcome back to
 * doOK and showDialog.
 */
package com.solrolin.app.storelevel;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.view.EpbCTblToolBar;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.InvStoreAttrImp;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.storelevel.beans.InvStoreAttrImpBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The constructor registers the view as the table model's changed listener, and cleanup removes it
 * again; of the three callbacks, only lineSelectedChanged does anything, and it only writes a log
 * line.
 */
public class InvStoreAttrImportStkLevelView extends View implements EpbCTblChangedListener {

    public void lineSelectedChanged(String tableName, int selectedIndex) {
        LOG.info("PinvaschingGenerateView tableName:" + tableName + ",selectedIndex:" + selectedIndex);
    }

    /**
     * Edits need no reaction as they happen, because rows are only checked as a whole when OK is
     * pressed.
     */
    public void columnUpdated(String tableName, String columnName, int rowIndex, Object oldValue, Object newValue) {
    }

    /**
     * Returning true for every call means this listener never vetoes an edit to the columns the
     * constructor registered as editable.
     */
    public boolean updateAllowed(String tableName, String columnName, int rowIndex, Object value) {
        return true;
    }

    /**
     * Table column settings are persisted before the listener is detached; doCancel calls this
     * itself before disposing the container.
     */
    @Override
    public void cleanup() {
        invStoreAttrImportTableModel.persistTableProperties();
        invStoreAttrImportTableModel.setChangedListener(null);
    }

    /**
     * The dialog is modal, so setVisible(true) does not return until the dialog is hidden, and the
     * map is built only after doOK or doCancel has run.
     */
    public static Map<String, Object> showDialog(final ApplicationHome applicationHome, Properties appProperties, Properties uiProperties) {
        final InvStoreAttrImportStkLevelView view = new InvStoreAttrImportStkLevelView(applicationHome, appProperties, uiProperties);
        final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());
        final String title = bundle.getString("ACTION_IMPORT_MIN");
        // A null owner frame means the dialog is not tied to any application window and is centred
        // on the screen below.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // The window manager's close button is routed to doCancel instead of disposing the dialog
        // directly, so closing the window also saves table settings and leaves cancelled set to
        // true.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        // pack sizes the dialog from the 800 by 650 preferred size set in initComponents.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

        Map<String, Object> mapping = new HashMap<String, Object>();
        // The "CANCELLED" entry is "Y" unless doOK succeeded. cancelled starts true and only a
        // successful doOK sets it false, so closing the window or pressing Cancel both give "Y".
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        return mapping;
    }

    /**
     * setAction replaces each button's fixed text from initComponents with the bundle-derived name
     * of its action, so this must run after all five actions exist, which is why the constructor
     * calls it last.
     */
    private void postInit() {
        pasteButton.setAction(pasteAction);
        clearButton.setAction(clearAction);
        cancelButton.setAction(cancelAction);
        okButton.setAction(okAction);
        formatButton.setAction(formatAction);
        setupTriggers();
    }

    private void setupTriggers() {
    }

    /**
     * Rows are checked in order, and the first bad one stops the loop; a single message covers
     * every kind of error and does not say which row failed, so the dialog stays open for the user
     * to correct the table.
     */
    private void doOK() {
        try {
            List<Object> importEntities = invStoreAttrImportTableModel.getDataList();
            // With no rows, nothing is pushed and the dialog stays open.
            if (importEntities.isEmpty()) {
                JOptionPane.showMessageDialog(InvStoreAttrImportStkLevelView.this, bundle.getString("MESSAGE_NO_DATA_IMPORT"));
                return;
            }
            boolean valid = true;
            for (Object entity : importEntities) {
                // Each of the three IDs must be non-null and non-empty. For example, a row with
                // stkId "A1", storeId "" and any orgId fails here, before any database lookup.
                if ((null == ((InvStoreAttrImpBean) entity).getStkId()) || (((InvStoreAttrImpBean) entity).getStkId().length() == 0) || (((InvStoreAttrImpBean) entity).getStoreId() == null) || (((InvStoreAttrImpBean) entity).getStoreId().length() == 0) || (((InvStoreAttrImpBean) entity).getOrgId() == null) || (((InvStoreAttrImpBean) entity).getOrgId().length() == 0)) {
                    valid = false;
                    break;
                }
                // The check above has already rejected empty IDs, so the lookup runs for every row
                // that reaches this point; a stock ID with no STKMAS record fails the row.
                if ((((InvStoreAttrImpBean) entity).getStkId() != null) && (((InvStoreAttrImpBean) entity).getStkId().length() != 0)) {
                    List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT REC_KEY FROM STKMAS WHERE STK_ID = ?", new Object[]{((InvStoreAttrImpBean) entity).getStkId()});
                    if (entities.isEmpty()) {
                        valid = false;
                        break;
                    }
                }
                if ((((InvStoreAttrImpBean) entity).getStoreId() != null) && (((InvStoreAttrImpBean) entity).getStoreId().length() != 0)) {
                    // The store is looked up under the organisation from applicationHome, not
                    // under the row's own orgId, so a store ID that exists only in another
                    // organisation fails.
                    List<Object> entities = LocalPersistence.getResultList(Storemas.class, "SELECT REC_KEY FROM STOREMAS WHERE STORE_ID = ? AND ORG_ID = ?", new Object[]{((InvStoreAttrImpBean) entity).getStoreId(), applicationHome.getOrgId()});
                    if (entities.isEmpty()) {
                        valid = false;
                        break;
                    }
                }
                // A row whose orgId was pasted as a different organisation fails here, even when
                // its stock and store exist.
                if ((((InvStoreAttrImpBean) entity).getOrgId() != null) && (((InvStoreAttrImpBean) entity).getOrgId().length() != 0) && (!applicationHome.getOrgId().equals(((InvStoreAttrImpBean) entity).getOrgId()))) {
                    valid = false;
                    break;
                }
            }

            if (!valid) {
                JOptionPane.showMessageDialog(InvStoreAttrImportStkLevelView.this, bundle.getString("MESSAGE_CORRECT_ERRORS"));
                return;
            }

            // Each bean is copied into a new InvStoreAttrImp entity, so the push works on entity
            // objects while the table keeps its own beans.
            List<Object> entities = new ArrayList<Object>();
            for (Object importEntity : importEntities) {
                InvStoreAttrImp invStoreAttrImp = new InvStoreAttrImp();
                EpbBeansUtility.tryToCopyContent((InvStoreAttrImpBean) importEntity, invStoreAttrImp);
                entities.add(invStoreAttrImp);
            }

            pushEntities(entities);

            // On failure, pushEntities has already shown a message; returning here leaves the
            // table rows in place and the dialog open, so the user can retry.
            if (!isImpSuccess) {
                return;
            }
            // This is the only place cancelled becomes false, which makes showDialog report "N".
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        } catch (Throwable throwable) {
            Logger.getLogger(InvStoreAttrImportStkLevelView.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Only an explicit Yes reaches the model's cleanup call; No or closing the confirmation leaves
     * the rows unchanged.
     */
    private void doClear() {
        int decision = EpbSimpleMessenger.showSimpleConfirmation(InvStoreAttrImportStkLevelView.this, bundle.getString("MESSAGE_ASK_CLEAR"), "Clear", JOptionPane.YES_NO_OPTION);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        invStoreAttrImportTableModel.cleanup();
    }

    /**
     * Copies a single header line to the clipboard so the user can fill in a spreadsheet in the
     * column order doPaste expects. Each title is the visible header followed by the model column
     * name in brackets, and titles are joined by tabs and ended with a newline. For example,
     * headers "Stock" and "Store" for stkId and storeId give "Stock (stkId)\tStore (storeId)\n".
     */
    private void doFormat() {
        try {
            int columnCount = invStoreAttrImportTableModel.getColumnCount();
            TableColumnModel tableColumnModel = invStoreAttrImportTable.getColumnModel();

            List<String> columnTitles = new ArrayList<String>();
            // Column 0 is skipped, matching doPaste, which maps pasted cell j to model column j +
            // 1. The same index is used for the view's column model and the table model, so
            // headers and names pair up only while the two column orders agree.
            for (int i = 1; i < columnCount; i++) {
                String columnDisplay = (String) tableColumnModel.getColumn(i).getHeaderValue();
                String columnName = invStoreAttrImportTableModel.getColumnName(i);
                columnTitles.add(columnDisplay + " (" + columnName + ")");
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < columnTitles.size(); i++) {
                String columnTitle = columnTitles.get(i);
                stringBuilder.append(columnTitle);
                stringBuilder.append((i == columnTitles.size() - 1) ? "\n" : "\t");
            }
            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, stringSelection);
            JOptionPane.showMessageDialog(InvStoreAttrImportStkLevelView.this, bundle.getString("MESSAGE_FORMAT"));
        } catch (Throwable throwable) {
            LOG.error("Failed to format", throwable);
        }
    }

    /**
     * Pasted rows are appended to the existing ones: the current data list is copied first, and
     * the combined list is restored into the model at the end.
     */
    private void doPaste() {
        List<Object> importEntities = new ArrayList<Object>();
        importEntities.addAll(invStoreAttrImportTableModel.getDataList());
        try {
            /*Split the data.*/
            Vector<Vector<String>> dataVector;
            try {
                dataVector = new Vector<Vector<String>>();

                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // Clipboard content with no text flavour throws here and is reported as an
                // incorrect format, without touching the table.
                String transferData = (String) clipboard.getContents(InvStoreAttrImportStkLevelView.this).getTransferData(DataFlavor.stringFlavor);
                String token;
                // The line separator is chosen from the whole text: "\r\n" if present, otherwise
                // "\n", otherwise "\r". For example, "A\tB\r\nC\tD" becomes the rows [A, B] and
                // [C, D]. String.split drops trailing empty strings, so "A\t\t" yields just [A].
                if (transferData.contains("\r\n")) {
                    token = "\r\n";
                } else if (transferData.contains("\n")) {
                    token = "\n";
                } else {
                    token = "\r";
                }
                String[] rows = transferData.split(token);
                for (String row : rows) {
                    dataVector.add(new Vector<String>(Arrays.asList(row.split("\t"))));
                }
            } catch (Throwable throwable) {
                Logger.getLogger(InvStoreAttrImportStkLevelView.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                JOptionPane.showMessageDialog(InvStoreAttrImportStkLevelView.this,
                        bundle.getString("MESSAGE_INCORRECT_FORMAT"), null, JOptionPane.ERROR_MESSAGE);
                return;
            }
            if (dataVector.size() <= 0) {
                return;
            }

            /*Table checking.*/
            int columnCount = invStoreAttrImportTableModel.getColumnCount();
            if (columnCount <= 0) {
                return;
            }

            // The map holds the SQL type of every model column from 1 to columnCount - 1, keyed by
            // model column name, so each cell below can be converted without asking the model
            // again.
            Map<String, Integer> columnNameToTypeMapping = new HashMap<String, Integer>();
            for (int i = 0; i < columnCount - 1; i++) {
                String columnName = invStoreAttrImportTableModel.getColumnName(i + 1);
                int dataType = invStoreAttrImportTableModel.getColumnType(columnName);
                columnNameToTypeMapping.put(columnName, dataType);
            }

            for (int i = 0; i < dataVector.size(); i++) {
                Vector<String> lineVector = dataVector.get(i);
                InvStoreAttrImpBean invStoreAttrImpBean = new InvStoreAttrImpBean();
                for (int j = 0; j < invStoreAttrImportTableModel.getColumnCount() - 1; j++) {
                    // A line with fewer cells than the table has columns leaves the remaining
                    // columns as null, so a short line can still fill the leading columns.
                    String cellValue = j >= lineVector.size() ? null : lineVector.get(j);
                    String columnName = invStoreAttrImportTableModel.getColumnName(j + 1);
                    // The comparisons below expect names such as STK_ID and MIN_STK_LEVEL, so the
                    // converter must turn model names such as stkId into that form for a column to
                    // be picked up.
                    String smoothedColumnName = StyleConvertor.toDatabaseStyle(columnName);
                    int columnType = columnNameToTypeMapping.get(columnName);
                    Object value = null;

                    // CHAR and VARCHAR cells are trimmed, with blank or missing cells becoming
                    // EMPTY. Date and time cells are parsed with the shared date format, and all
                    // other types are parsed as BigDecimal. A cell that fails to parse becomes
                    // null instead of aborting the paste; for example, "12.5 " becomes 12.5 and
                    // "abc" becomes null.
                    if (columnType == Types.CHAR) {
                        String tempValue = (cellValue != null && cellValue.trim().length() != 0) ? cellValue.trim() : EMPTY;
                        value = tempValue;
                    } else if (columnType == Types.DATE || columnType == Types.TIME || columnType == Types.TIMESTAMP) {
                        Date date;
                        try {
                            date = (cellValue != null && cellValue.trim().length() != 0) ? EpbSharedObjects.getDateFormat().parse(cellValue.trim()) : null;
                        } catch (Throwable throwable) {
                            date = null;
                        }
                        value = date;
                    } else if (columnType == Types.VARCHAR) {
                        if (cellValue != null && cellValue.trim().length() != 0) {
                            value = cellValue.trim();
                        } else {
                            value = EMPTY;
                        }
                    } else {
                        BigDecimal number;
                        try {
                            number = (cellValue != null && cellValue.trim().length() != 0) ? new BigDecimal(cellValue.trim()) : null;
                        } catch (Throwable throwable) {
                            number = null;
                        }
                        value = number;
                    }

                    // A stock or store ID is set only when its cell is present and not blank;
                    // otherwise the bean field stays null, and doOK will reject that row.
                    if ("STK_ID".equals(smoothedColumnName)) {
                        if ((null != cellValue) && (value.toString().trim().length() != 0)) {
                            String stkId = value.toString().trim();
                            invStoreAttrImpBean.setStkId(stkId);
                        }
                    } else if ("STORE_ID".equals(smoothedColumnName)) {
                        if ((null != cellValue) && (value.toString().trim().length() != 0)) {
                            invStoreAttrImpBean.setStoreId(value.toString().trim());
                        }
                    } else if ("ORG_ID".equals(smoothedColumnName)) {
                        String orgId = EpbSharedObjects.getOrgId();
                        if ((null != cellValue) && (value.toString().trim().length() != 0)) {
                            if (!orgId.equals(value.toString().trim())) {
                            }
                        } else {
                            value = orgId;
                        }
                        invStoreAttrImpBean.setOrgId(value.toString().trim());
                    } else if ("MAX_STK_LEVEL".equals(smoothedColumnName)) {
                        // The level is rebuilt from the value's text, so a numeric column's
                        // BigDecimal passes through unchanged and a text column's "5" becomes 5. A
                        // blank value leaves the level null.
                        invStoreAttrImpBean.setMaxStkLevel((value != null && value.toString().trim().length() != 0) ? new BigDecimal(value.toString().trim()) : null);
                    } else if ("MIN_STK_LEVEL".equals(smoothedColumnName)) {
                        invStoreAttrImpBean.setMinStkLevel((value != null && value.toString().trim().length() != 0) ? new BigDecimal(value.toString().trim()) : null);
                    }
                    if ((value != null) && (value.toString().trim().length() == 0)) {
                        continue;
                    }
                }
                // Every parsed line adds a bean, including a blank line in the middle of the text,
                // which then fails doOK's ID checks.
                importEntities.add(invStoreAttrImpBean);
            }
            // restore receives the earlier rows plus the new ones, so repeated pastes accumulate.
            invStoreAttrImportTableModel.restore(importEntities);

        } catch (Throwable throwable) {
            LOG.error("Failed to doPaste", throwable);
        }
    }

    /**
     * Sets cancelled before disposing, so showDialog reports "Y" whichever way the dialog was
     * cancelled.
     */
    private void doCancel() {
        cancelled = true;
        cleanup();
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Every entity whose recKey is null or not positive needs a new key, and one batch of that
     * many keys is requested from the web service. Keys are handed out in list order. The first
     * key met, whether existing or new, becomes recKeyRef on every entity, including the first.
     * For example, three new entities given keys "101", "102" and "103" get recKey 101, 102 and
     * 103, each with recKeyRef 101. When no entity needs a key, this block is skipped and
     * recKeyRef is not injected.
     */
    private void pushEntities(final List entities) {
        isImpSuccess = false;
        try {
            // The remote calls run on the calling thread, so this method returns only after the
            // push finishes. isImpSuccess is then set when doOK checks it right after.
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {
                        int count = 0;
                        for (Object entity : entities) {
                            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entity, "recKey");
                            if (recKey != null && recKey.longValue() > 0) {
                                continue;
                            }
                            count++;
                        }

                        if (count > 0) {
                            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHome.getCharset(), count + "");
                            // A missing reply or a message ID other than "OK" stops the push with
                            // isImpSuccess still false, so doOK keeps the dialog open.
                            if (returnValueManager == null || !OK.equals(returnValueManager.getMsgID())) {
                                JOptionPane.showMessageDialog(InvStoreAttrImportStkLevelView.this, bundle.getString("MESSAGE_FAILED_GET_KEYS"));
                                return;
                            }

                            List<String> recKeys = returnValueManager.getManyRecKey();
                            BigDecimal recRecKey = BigDecimal.ZERO;


                            for (Object entity : entities) {
                                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entity, "recKey");
                                if (recKey != null && recKey.longValue() > 0) {
                                    if (recRecKey.compareTo(BigDecimal.ZERO) == 0) {
                                        recRecKey = recKey;
                                    }
                                } else {
                                    // Each entity counted above takes the next key from the front
                                    // of the returned list.
                                    String currRecKey = recKeys.remove(0);
                                    EpbBeansUtility.injectRecKey(entity, currRecKey);
                                    if (recRecKey.compareTo(BigDecimal.ZERO) == 0) {
                                        recRecKey = new BigDecimal(currRecKey);
                                    }
                                }
                                EpbBeansUtility.inject(entity, "recKeyRef", recRecKey);
                            }
                        }

                        int columnCount = invStoreAttrImportTableModel.getColumnCount();
                        boolean includeMin = false;
                        boolean includeMax = false;

                        // The import type depends on which stock level columns the table shows
                        for (int i = 0; i < columnCount; i++) {
                            String columnName = invStoreAttrImportTableModel.getColumnName(i);
                            if ("minStkLevel".equals(columnName)) {
                                includeMin = true;
                            } else if ("maxStkLevel".equals(columnName)) {
                                includeMax = true;
                            }
                        }
                        // The column flags select the import type: minStkLevel only gives
                        // STORELEVELMOQ, both give STORELEVELMOQMAX, maxStkLevel only gives
                        // STORELEVELMAX, and neither gives STORELEVELNOMOQMAX. The push also
                        // carries the organisation, location and user from applicationHome.
                        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), includeMin && !includeMax ? "STORELEVELMOQ" : (includeMin && includeMax) ? "STORELEVELMOQMAX" : (!includeMin && includeMax) ? "STORELEVELMAX" : "STORELEVELNOMOQMAX", applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities);
                        // A reply that is unresponsive or negative counts as failure, and the
                        // table rows are kept.
                        if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            JOptionPane.showMessageDialog(InvStoreAttrImportStkLevelView.this, bundle.getString("MESSAGE_FAILED_IMPORT"));
                            return;
                        }
                        // The flag is set before the table is emptied and the message shown, so
                        // doOK sees success once this method returns.
                        isImpSuccess = true;
                        invStoreAttrImportTableModel.cleanup();
                        JOptionPane.showMessageDialog(InvStoreAttrImportStkLevelView.this, bundle.getString("MESSAGE_IMPORT_DONE"));
                        // Clearing empties the list doOK built, after the push has already used
                        // it.
                        entities.clear();
                    } catch (Throwable throwable) {
                        // An exception inside the push shows both the exception and the import
                        // failure message, and isImpSuccess stays false.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        JOptionPane.showMessageDialog(InvStoreAttrImportStkLevelView.this, bundle.getString("MESSAGE_FAILED_IMPORT"));
                    }
                }
            });
            thread.run();
        } catch (Throwable throwable) {
            Logger.getLogger(InvStoreAttrImportStkLevelView.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private static final Log LOG = LogFactory.getLog(InvStoreAttrImportStkLevelView.class);
    /**
     * This is the same "storelevel" bundle that showDialog loads for the dialog title, and it
     * supplies every message and action name here.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());
    private final Action pasteAction;
    private final Action clearAction;
    private final Action cancelAction;
    private final Action okAction;
    private final Action formatAction;
    private final ApplicationHome applicationHome;
    /**
     * EMPTY is stored for blank text cells during paste, so text fields become an empty string
     * rather than null.
     */
    private static final String EMPTY = "";
    /**
     * OK is compared with the web service reply's message ID when record keys are requested.
     */
    private static final String OK = "OK";
    /**
     * The model owns the row data: doPaste restores into it, doOK reads its data list, and a
     * successful push, doClear and cleanup each act on it.
     */
    private EpbCTblModel invStoreAttrImportTableModel;
    /**
     * Written by the push and read by doOK on the same thread.
     */
    private boolean isImpSuccess = false;
    private boolean cancelled = true;
    private boolean modified = false;
    public JButton cancelButton;
    public JButton clearButton;
    public JButton formatButton;
    private EpbCTblToolBar invStoreAttrImportCTblToolBar;
    private JPanel invStoreAttrImportPanel;
    private JScrollPane invStoreAttrImportScrollPane;
    private JTable invStoreAttrImportTable;
    private JPanel mainPanel;
    public JButton okButton;
    public JButton pasteButton;
    private JPanel upperPanel;

    /**
     * initComponents must run first, because the model needs the JTable and the toolbar needs the
     * model. A failure while building the model is only logged, and construction continues.
     */
    public InvStoreAttrImportStkLevelView(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties) {
        this.applicationHome = applicationHome;
        initComponents();
        try {
            invStoreAttrImportTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), invStoreAttrImportTable, InvStoreAttrImpBean.class, appProperties, uiProperties, true, false);
            // Only these four columns can be edited, so orgId comes from the paste or from the
            // shared organisation default.
            invStoreAttrImportTableModel.registeredEditableColumns(new String[]{"storeId", "stkId", "minStkLevel", "maxStkLevel"});
            // An InvStoreAttrImpColumnIndicationSwitch is attached to each of the three ID columns
            // that doOK requires.
            invStoreAttrImportTableModel.registeredColumnIndicationSwitch(new InvStoreAttrImpColumnIndicationSwitch("stkId"));
            invStoreAttrImportTableModel.registeredColumnIndicationSwitch(new InvStoreAttrImpColumnIndicationSwitch("storeId"));
            invStoreAttrImportTableModel.registeredColumnIndicationSwitch(new InvStoreAttrImpColumnIndicationSwitch("orgId"));

        } catch (Throwable throwable) {
            LOG.error("Failed to init EpbCTblModel", throwable);
        }
        // Registering the model with the toolbar and setting this view as its listener happen
        // after the model is built, outside the try block.
        invStoreAttrImportCTblToolBar.registerEpbCTblModel(invStoreAttrImportTableModel);
        invStoreAttrImportTableModel.setChangedListener(this);

        // Each action takes its name from the bundle, and that name becomes the button text when
        // postInit calls setAction.
        pasteAction = new AbstractAction(bundle.getString("ACTION_PASTE")) {

            public void actionPerformed(ActionEvent e) {
                doPaste();
            }
        };

        clearAction = new AbstractAction(bundle.getString("ACTION_CLEAR")) {

            public void actionPerformed(ActionEvent e) {
                doClear();
            }
        };

        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };

        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };

        formatAction = new AbstractAction(bundle.getString("ACTION_FORMAT")) {

            public void actionPerformed(ActionEvent e) {
                doFormat();
            }
        };
        // postInit comes last because it reads the five final action fields assigned just above.
        postInit();
    }

    /**
     * Returns the same flag that showDialog turns into its "CANCELLED" entry.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Lays out the toolbar above the table's scroll pane, with a row of buttons underneath.
     * Format, Paste and Clear sit on the left, and OK and Cancel on the right. The button texts
     * set here are replaced by the action names in postInit.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        upperPanel = new JPanel();
        invStoreAttrImportPanel = new JPanel();
        invStoreAttrImportCTblToolBar = new EpbCTblToolBar();
        invStoreAttrImportScrollPane = new JScrollPane();
        invStoreAttrImportTable = new JTable();
        formatButton = new JButton();
        pasteButton = new JButton();
        clearButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();

        setPreferredSize(new Dimension(800, 650));

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new Dimension(800, 650));

        upperPanel.setOpaque(false);
        upperPanel.setPreferredSize(new Dimension(800, 295));

        invStoreAttrImportPanel.setOpaque(false);

        invStoreAttrImportScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        invStoreAttrImportScrollPane.setOpaque(false);

        invStoreAttrImportTable.setFont(new Font("Microsoft YaHei", 0, 14));
        invStoreAttrImportScrollPane.setViewportView(invStoreAttrImportTable);

        GroupLayout invStoreAttrImportPanelLayout = new GroupLayout(invStoreAttrImportPanel);
        invStoreAttrImportPanel.setLayout(invStoreAttrImportPanelLayout);
        // The scroll pane and toolbar share the panel's full width, and the table grows from a 600
        // pixel preferred width.
        invStoreAttrImportPanelLayout.setHorizontalGroup(invStoreAttrImportPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invStoreAttrImportScrollPane, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                .addComponent(invStoreAttrImportCTblToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // The toolbar keeps its preferred height with no gap, and the scroll pane takes all
        // remaining height, starting from 400 pixels.
        invStoreAttrImportPanelLayout.setVerticalGroup(invStoreAttrImportPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, invStoreAttrImportPanelLayout.createSequentialGroup()
                                  .addComponent(invStoreAttrImportCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addGap(0, 0, 0)
                                  .addComponent(invStoreAttrImportScrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                                  .addGap(0, 0, 0)));

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invStoreAttrImportPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        upperPanelLayout.setVerticalGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(upperPanelLayout.createSequentialGroup()
                                  .addGap(0, 0, 0)
                                  .addComponent(invStoreAttrImportPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                  .addGap(0, 0, 0)));

        formatButton.setFont(new Font("SansSerif", 1, 12));
        formatButton.setText("Format");
        formatButton.setFocusable(false);

        pasteButton.setFont(new Font("SansSerif", 1, 12));
        pasteButton.setText("Paste");
        pasteButton.setFocusable(false);

        clearButton.setFont(new Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setFocusable(false);

        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.setFocusable(false);

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The gap between Clear and OK can grow to Short.MAX_VALUE, which pushes OK and Cancel
        // against the right edge as the dialog widens.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                  .addContainerGap()
                                  .addComponent(formatButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                  .addComponent(pasteButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                  .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                  .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                  .addComponent(cancelButton)
                                  .addContainerGap())
                .addComponent(upperPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE));
        // The upper panel takes the spare height above a 2 pixel gap, and below it all five
        // buttons sit centred in one row, each 23 pixels tall.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                  .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE)
                                  .addGap(2, 2, 2)
                                  .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(pasteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(formatButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The main panel fills the view with zero gaps on every side, so resizing the dialog
        // resizes the table area.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                  .addGap(0, 0, 0)
                                  .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                                  .addGap(0, 0, 0)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                                  .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                                  .addGap(0, 0, 0)));
    }
}
