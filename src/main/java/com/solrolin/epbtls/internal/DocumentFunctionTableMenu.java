/*
 * Provides a right-click menu of document status actions for a JTable whose model is an
 * EpbTableModel. On a popup trigger, showUp selects the row under the pointer and keeps its model
 * index and column values. It builds a DocumentFunctionModule for that row and enables only the
 * items mapped to the row's STATUS_FLG. Choosing an item goes through actionPerformed to a handler
 * that runs one module operation; on success, succeeded() reads STATUS_FLG and TIME_STAMP for the
 * row's REC_KEY and writes them back into the model. Batch Post opens a BatchPostDialog and then
 * refreshes each changed key that is found in the loaded data. The fields set by showUp are shared
 * with every handler, so an action always applies to the row of the most recent popup.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.module.DocumentFunctionModule;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * Must be added to the table with addMouseListener to work, since showUp only runs from mouse
 * events on a JTable source. The constructor registers the instance as the ActionListener of its
 * own menu items.
 */
public class DocumentFunctionTableMenu
        extends JPopupMenu
        implements Translatable, ActionListener, MouseListener {

    /**
     * Each MSG_ID_n value is the default English text passed to EpbCommonQueryUtility.getMessage
     * under the key "MSG_ID_n". The text the lookup returns becomes a menu label or a message.
     * MSG_ID_7 is shown only when Batch Post is chosen while the data model is still working.
     */
    public static final String MSG_ID_1 = "Post";
    public static final String MSG_ID_2 = "Undo Post";
    public static final String MSG_ID_3 = "Cancel";
    public static final String MSG_ID_4 = "Undo Cancel";
    public static final String MSG_ID_5 = "Withdraw Approval";
    public static final String MSG_ID_6 = "Batch Post";
    public static final String MSG_ID_7 = "Please wait for the query to complete";
    public static final String MSG_ID_8 = "Withdraw Posting";

    @Override
    public final String getAppCode() {
        // Used as the application code in every message lookup in this class. Together with the
        // simple class name it selects this menu's messages.
        return "EPBTLS";
    }

    /**
     * Dispatches by comparing the event source with each menu item by identity, so only these
     * seven items are handled and any other source is ignored. Each handler catches its own
     * throwables, so this catch is a second safety net.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        try {
            if (e.getSource() == postMenuItem) {
                doPostMenuItemActionPerformed();
            } else if (e.getSource() == undoPostMenuItem) {
                doUndoPostMenuItemActionPerformed();
            } else if (e.getSource() == cancelMenuItem) {
                doCancelMenuItemActionPerformed();
            } else if (e.getSource() == undoCancelMenuItem) {
                doUndoCancelMenuItemActionPerformed();
            } else if (e.getSource() == withdrawApprovalMenuItem) {
                doWithdrawApprovalMenuItemActionPerformed();
            } else if (e.getSource() == batchPostMenuItem) {
                doBatchPostMenuItemActionPerformed();
            } else if (e.getSource() == withdrawPostingMenuItem) {
                doWithdrawPostingMenuItemActionPerformed();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Both press and release call showUp because the popup trigger arrives on press on some
     * platforms and on release on others. showUp checks isPopupTrigger, so an ordinary click does
     * nothing.
     */
    @Override
    public final void mousePressed(MouseEvent e) {
        showUp(e);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        showUp(e);
    }

    /**
     * These are empty only because MouseListener requires them. Clicks, enter and exit do not
     * affect the menu.
     */
    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }

    /**
     * Captures the row that the later handlers act on. The early returns mean the menu is shown
     * only for a popup trigger on a JTable row whose model is an EpbTableModel.
     */
    private void showUp(MouseEvent mouseEvent) {
        try {
            if (!mouseEvent.isPopupTrigger()) {
                return;
            }

            Object source = mouseEvent.getSource();
            if (!(source instanceof JTable)) {
                return;
            }

            JTable table = (JTable) mouseEvent.getSource();
            int rowAtPoint = table.rowAtPoint(mouseEvent.getPoint());
            // A click below the last row gives -1, so no menu appears and the previous row state
            // is kept.
            if (rowAtPoint == -1) {
                return;
            }

            // Moves the selection to the clicked row and column 0 so the highlighted row is the
            // one the menu acts on.
            table.getSelectionModel().setSelectionInterval(rowAtPoint, rowAtPoint);
            table.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);

            // The view index is converted to a model index because sorting or filtering can make
            // the two differ. succeeded() later converts it back to a view index.
            rowModelIndex = table.convertRowIndexToModel(rowAtPoint);
            if (rowModelIndex == -1) {
                return;
            }

            if (!(table.getModel() instanceof EpbTableModel)) {
                return;
            }

            epbTableModel = (EpbTableModel) table.getModel();
            // Builds the session context from parameters registered on the model under APP_CODE,
            // CHARSET, LOC_ID, ORG_ID and USER_ID. A key that is not registered gives null, and a
            // value that is not a String throws ClassCastException, which the catch below reports.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode((String) epbTableModel.getRegisteredParameters().get("APP_CODE"));
            applicationHomeVariable.setHomeCharset((String) epbTableModel.getRegisteredParameters().get("CHARSET"));
            applicationHomeVariable.setHomeLocId((String) epbTableModel.getRegisteredParameters().get("LOC_ID"));
            applicationHomeVariable.setHomeOrgId((String) epbTableModel.getRegisteredParameters().get("ORG_ID"));
            applicationHomeVariable.setHomeUserId((String) epbTableModel.getRegisteredParameters().get("USER_ID"));

            // This map is kept in a field and updated in place by succeeded(), so it also holds
            // the refreshed status for a second action on the same row.
            columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);

            // A new module is created on every popup, so each action uses the values of the row
            // that was just clicked.
            documentFunctionModule = new DocumentFunctionModule(applicationHomeVariable, columnToValueMapping,
                    tableName);

            // The concatenation with "" makes a null STATUS_FLG the text "null". That matches no
            // status code, so all six status items stay disabled.
            String statusFlg = columnToValueMapping.get("STATUS_FLG") + "";
            adjustMenuItemAvailabilities(statusFlg);

            int x = mouseEvent.getX();
            int y = mouseEvent.getY();
            show((Component) source, x, y);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * First disables the six status-driven items, then enables the set mapped to the status.
     * batchPostMenuItem is never changed here, so it stays enabled whatever the status. For
     * example, "H" enables Post and Withdraw Approval, and "F" enables none of the six.
     */
    private void adjustMenuItemAvailabilities(String statusFlg) {
        try {
            postMenuItem.setEnabled(false);
            undoPostMenuItem.setEnabled(false);
            cancelMenuItem.setEnabled(false);
            undoCancelMenuItem.setEnabled(false);
            withdrawApprovalMenuItem.setEnabled(false);
            withdrawPostingMenuItem.setEnabled(false);

            // The status must be one of the eleven known codes. Any other value, including "null",
            // returns with all six items disabled.
            if (!ACTIVE.equals(statusFlg)
                    && !CANCELED.equals(statusFlg)
                    && !APPROVING.equals(statusFlg)
                    && !POSTING.equals(statusFlg)
                    && !POSTED.equals(statusFlg)
                    && !INACTIVE.equals(statusFlg)
                    && !UNDOPOSTING.equals(statusFlg)
                    && !APPROVED.equals(statusFlg)
                    && !CHECKED.equals(statusFlg)
                    && !QC_IN_PROCESS.equals(statusFlg)
                    && !QC_COMPLETED.equals(statusFlg)) {
                return;
            }

            Set<JMenuItem> menuItems = statusToFuntionMapping.get(statusFlg);
            // A status that is not in the map also leaves everything disabled. The constructor
            // puts all eleven codes into the map unless it failed partway through.
            if (menuItems == null) {
                return;
            }

            for (JMenuItem menuItem : menuItems) {
                menuItem.setEnabled(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Refreshes the single row acted on from the popup. It reads STATUS_FLG and TIME_STAMP by
     * REC_KEY, writes them into the model row, then reselects and scrolls to that row.
     * rowModelIndex starts at 0 rather than -1, so before any popup it is the null
     * columnToValueMapping that stops the refresh.
     */
    private void succeeded() {
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            if (rowModelIndex == -1
                    || columnToValueMapping == null
                    || columnToValueMapping.get("REC_KEY") == null
                    || epbTableModel == null
                    || epbTableModel.getTable() == null) {
                return;
            }

            Object recKey = columnToValueMapping.get("REC_KEY");

            Connection sharedConnection = Engine.getSharedConnection();
            if (sharedConnection == null) {
                return;
            }

            // The table name is joined into the SQL text because JDBC can bind only values, not
            // identifiers. REC_KEY is the only bound parameter.
            String sql = "SELECT STATUS_FLG, TIME_STAMP FROM " + tableName + " WHERE REC_KEY = ? ";
            preparedStatement = sharedConnection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            if (preparedStatement == null) {
                return;
            }

            preparedStatement.setObject(1, recKey);

            resultSet = preparedStatement.executeQuery();
            if (resultSet == null) {
                return;
            }

            // When no row is found, the model is left as it was.
            if (!resultSet.next()) {
                return;
            }

            Object statusFlg = resultSet.getObject(1);
            Object timeStamp = resultSet.getObject(2);

            // More than one row for the key also leaves the model unchanged.
            if (resultSet.next()) {
                // It should be a single record only!
                return;
            }

            columnToValueMapping.put("STATUS_FLG", statusFlg);
            columnToValueMapping.put("TIME_STAMP", timeStamp);

            // setRow receives the same map captured in showUp, now holding the fresh STATUS_FLG
            // and TIME_STAMP. The other columns keep their captured values.
            epbTableModel.setRow(rowModelIndex, columnToValueMapping);

            JTable table = epbTableModel.getTable();
            // The index is converted back to the view because view order can differ from model
            // order after sorting.
            int rowViewIndex = table.convertRowIndexToView(rowModelIndex);

            table.getSelectionModel().setSelectionInterval(rowViewIndex, rowViewIndex);
            table.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
            epbTableModel.scrollTableViewToCell(rowViewIndex, 0);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The result set is closed before its statement. relase ignores nulls, so early
            // returns are fine.
            relase(resultSet);
            relase(preparedStatement);
        }
    }

    /**
     * Refreshes every row changed by Batch Post. One prepared statement is reused, and each key is
     * found by a linear scan of the data vector, so the cost grows with the number of changed keys
     * times the number of rows.
     */
    private void succeeded(Set<BigDecimal> changed) {
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            if (changed == null || changed.size() == 0) {
                return;
            }

            Connection sharedConnection = Engine.getSharedConnection();
            if (sharedConnection == null) {
                return;
            }

            String sql = "SELECT STATUS_FLG, TIME_STAMP FROM " + tableName + " WHERE REC_KEY = ? ";
            preparedStatement = sharedConnection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            if (preparedStatement == null) {
                return;
            }

            int recKeyIndex = -1;
            // Finds REC_KEY in the result metadata by trimmed upper-case label and converts the
            // 1-based JDBC column number to a 0-based vector index. For example, label " rec_key "
            // in column 3 gives recKeyIndex 2.
            for (int i = 1; i <= epbTableModel.getDataModel().getMetaData().getColumnCount(); i++) {
                String columnLabel = epbTableModel.getDataModel().getMetaData().getColumnLabel(i);
                columnLabel = (columnLabel == null) ? "" : columnLabel.trim().toUpperCase();
                if ("REC_KEY".equals(columnLabel)) {
                    recKeyIndex = i - 1;
                    break;
                }
            }
            if (recKeyIndex == -1) {
                // REC_KEY is not available in metadata
                return;
            }

            BigDecimal recKey;
            int searchingRowModelIndex;
            Vector lineVector;
            for (BigDecimal changedRecKey : changed) {
                searchingRowModelIndex = -1;

                // Scans the raw data vector, which is in model order, so the index found is a
                // model index for getColumnToValueMapping and setRow.
                for (int i = 0; i < epbTableModel.getDataModel().getDataVector().size(); i++) {
                    lineVector = (Vector) epbTableModel.getDataModel().getDataVector().get(i);
                    recKey = (BigDecimal) lineVector.get(recKeyIndex);

                    // recKey.equals(changedRecKey) is not used because of on this case --
                    // recKey = 6.000000000000000000000000000000
                    // changedRecKey = 6E+0
                    if (recKey.compareTo(changedRecKey) == 0) {
                        searchingRowModelIndex = i;
                        break;
                    }
                }

                // A changed key whose row is not in the loaded data is skipped.
                if (searchingRowModelIndex == -1) {
                    // No record to update
                    continue;
                }

                // The same statement is reused for each key with the parameter bound again.
                preparedStatement.setObject(1, changedRecKey);

                resultSet = preparedStatement.executeQuery();
                if (resultSet == null) {
                    continue;
                }

                if (!resultSet.next()) {
                    continue;
                }

                Object statusFlg = resultSet.getObject(1);
                Object timeStamp = resultSet.getObject(2);

                if (resultSet.next()) {
                    // It should be a single record only!
                    continue;
                }

                // The result set is closed here because the next key reassigns the variable. The
                // finally block closes only the last one it holds.
                relase(resultSet);

                // A fresh map is read for the found row instead of columnToValueMapping, because
                // batch rows are not the right-clicked row.
                Map<String, Object> row = epbTableModel.getColumnToValueMapping(searchingRowModelIndex);
                row.put("STATUS_FLG", statusFlg);
                row.put("TIME_STAMP", timeStamp);

                epbTableModel.setRow(searchingRowModelIndex, row);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            relase(resultSet);
            relase(preparedStatement);
        }
    }

    /**
     * Closes a ResultSet or Statement and does nothing for null or any other type. Close failures
     * are logged and shown but not thrown, so both closes in a finally block always run.
     */
    private void relase(Object resource) {
        try {
            if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Statement) {
                ((Statement) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * documentFunctionModule is null until the first popup, so this does nothing before then. The
     * row is refreshed only when post() returns true.
     */
    private void doPostMenuItemActionPerformed() {
        try {
            if (documentFunctionModule == null) {
                return;
            }

            boolean succeeded = documentFunctionModule.post();
            if (succeeded) {
                succeeded();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Undo Post is enabled only for POSTED rows. The row is refreshed only when undoPost() returns
     * true.
     */
    private void doUndoPostMenuItemActionPerformed() {
        try {
            if (documentFunctionModule == null) {
                return;
            }

            boolean succeeded = documentFunctionModule.undoPost();
            if (succeeded) {
                succeeded();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Cancel is offered only for ACTIVE rows.
     */
    private void doCancelMenuItemActionPerformed() {
        try {
            if (documentFunctionModule == null) {
                return;
            }

            boolean succeeded = documentFunctionModule.cancel();
            if (succeeded) {
                succeeded();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Undo Cancel is offered only for CANCELED rows.
     */
    private void doUndoCancelMenuItemActionPerformed() {
        try {
            if (documentFunctionModule == null) {
                return;
            }

            boolean succeeded = documentFunctionModule.undoCancel();
            if (succeeded) {
                succeeded();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Withdraw Approval is offered for APPROVING and APPROVED rows.
     */
    private void doWithdrawApprovalMenuItemActionPerformed() {
        try {
            if (documentFunctionModule == null) {
                return;
            }

            boolean succeeded = documentFunctionModule.withdrawApproval();
            if (succeeded) {
                succeeded();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Withdraw Posting calls the same undoPost() as Undo Post but is offered only for POSTING
     * rows.
     */
    private void doWithdrawPostingMenuItemActionPerformed() {
        try {
            if (documentFunctionModule == null) {
                return;
            }

            boolean succeeded = documentFunctionModule.undoPost();
            if (succeeded) {
                succeeded();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Needs epbTableModel from an earlier popup. It refuses with MSG_ID_7 while the data model is
     * still working, then builds the same session context as showUp.
     */
    private void doBatchPostMenuItemActionPerformed() {
        try {
            if (epbTableModel == null) {
                return;
            }

            if (epbTableModel.getDataModel().isWorking()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                        this.getAppCode(),
                        this.getClass().getSimpleName(),
                        "MSG_ID_7",
                        MSG_ID_7,
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode((String) epbTableModel.getRegisteredParameters().get("APP_CODE"));
            applicationHomeVariable.setHomeCharset((String) epbTableModel.getRegisteredParameters().get("CHARSET"));
            applicationHomeVariable.setHomeLocId((String) epbTableModel.getRegisteredParameters().get("LOC_ID"));
            applicationHomeVariable.setHomeOrgId((String) epbTableModel.getRegisteredParameters().get("ORG_ID"));
            applicationHomeVariable.setHomeUserId((String) epbTableModel.getRegisteredParameters().get("USER_ID"));

            BatchPostDialog batchPostDialog = new BatchPostDialog(applicationHomeVariable, epbTableModel, tableName);
            batchPostDialog.setLocationRelativeTo(null);
            batchPostDialog.setVisible(true);

            // Runs once setVisible returns and refreshes whichever keys the dialog reports as
            // changed. A null or empty set refreshes nothing.
            succeeded(batchPostDialog.getChanged());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Single-letter codes compared with the STATUS_FLG text. They are the keys of
     * statusToFuntionMapping.
     */
    private static final String ACTIVE = "A";
    private static final String CANCELED = "B";
    private static final String APPROVING = "C";
    private static final String POSTING = "D";
    private static final String POSTED = "E";
    private static final String INACTIVE = "F";
    private static final String UNDOPOSTING = "G";
    private static final String APPROVED = "H";
    private static final String CHECKED = "I";
    private static final String QC_IN_PROCESS = "J";
    private static final String QC_COMPLETED = "K";
    /**
     * These instances are compared by identity in actionPerformed and held in the status sets.
     */
    private final JMenuItem postMenuItem = new JMenuItem();
    private final JMenuItem undoPostMenuItem = new JMenuItem();
    private final JMenuItem cancelMenuItem = new JMenuItem();
    private final JMenuItem undoCancelMenuItem = new JMenuItem();
    private final JMenuItem withdrawApprovalMenuItem = new JMenuItem();
    private final JMenuItem withdrawPostingMenuItem = new JMenuItem();
    private final JMenuItem batchPostMenuItem = new JMenuItem();
    /**
     * Filled once in the constructor, with its own set for each status. INACTIVE, UNDOPOSTING and
     * QC_COMPLETED map to empty sets.
     */
    private final Map<String, Set<JMenuItem>> statusToFuntionMapping = new HashMap<String, Set<JMenuItem>>();
    /**
     * Used as the table name in both refresh queries and passed to the module and the batch
     * dialog.
     */
    private final String tableName;
    /**
     * Set by each showUp and read by the handlers. All three are null and rowModelIndex is 0 until
     * the first popup on an EpbTableModel.
     */
    private DocumentFunctionModule documentFunctionModule;
    private EpbTableModel epbTableModel;
    private int rowModelIndex;
    private Map<String, Object> columnToValueMapping;

    /**
     * Every step runs inside one try block, so a failed message lookup stops the rest. The menu is
     * then left without later labels, items, mappings or listeners.
     */
    public DocumentFunctionTableMenu(String tableName) {
        this.tableName = tableName;

        try {
            // Each label is looked up with its default text, and the returned message's text is
            // used as the label.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                    this.getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_1",
                    MSG_ID_1,
                    null);
            postMenuItem.setText(epMsg.getMsg());

            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                    this.getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_2",
                    MSG_ID_2,
                    null);
            undoPostMenuItem.setText(epMsg.getMsg());

            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                    this.getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_3",
                    MSG_ID_3,
                    null);
            cancelMenuItem.setText(epMsg.getMsg());

            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                    this.getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_4",
                    MSG_ID_4,
                    null);
            undoCancelMenuItem.setText(epMsg.getMsg());

            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                    this.getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_5",
                    MSG_ID_5,
                    null);
            withdrawApprovalMenuItem.setText(epMsg.getMsg());

            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                    this.getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_6",
                    MSG_ID_6,
                    null);
            batchPostMenuItem.setText(epMsg.getMsg());

            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                    this.getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_8",
                    MSG_ID_8,
                    null);
            withdrawPostingMenuItem.setText(epMsg.getMsg());

            Font font = new Font("SanSerif", Font.BOLD, 12);
            postMenuItem.setFont(font);
            undoPostMenuItem.setFont(font);
            cancelMenuItem.setFont(font);
            undoCancelMenuItem.setFont(font);
            withdrawApprovalMenuItem.setFont(font);
            batchPostMenuItem.setFont(font);
            withdrawPostingMenuItem.setFont(font);

            // The five single-row actions come first, then a separator, then Batch Post and
            // Withdraw Posting.
            add(postMenuItem);
            add(undoPostMenuItem);
            add(cancelMenuItem);
            add(undoCancelMenuItem);
            add(withdrawApprovalMenuItem);
            add(new JSeparator());
            add(batchPostMenuItem);
            add(withdrawPostingMenuItem);

            Set<JMenuItem> availableMenuItems;

            // ACTIVE rows can be posted or cancelled.
            availableMenuItems = new HashSet<JMenuItem>();
            availableMenuItems.add(postMenuItem);
            availableMenuItems.add(cancelMenuItem);
            statusToFuntionMapping.put(ACTIVE, availableMenuItems);

            availableMenuItems = new HashSet<JMenuItem>();
            availableMenuItems.add(undoCancelMenuItem);
            statusToFuntionMapping.put(CANCELED, availableMenuItems);

            availableMenuItems = new HashSet<JMenuItem>();
            availableMenuItems.add(withdrawApprovalMenuItem);
            statusToFuntionMapping.put(APPROVING, availableMenuItems);

            availableMenuItems = new HashSet<JMenuItem>();
            availableMenuItems.add(withdrawPostingMenuItem);
            statusToFuntionMapping.put(POSTING, availableMenuItems);

            availableMenuItems = new HashSet<JMenuItem>();
            availableMenuItems.add(undoPostMenuItem);
            statusToFuntionMapping.put(POSTED, availableMenuItems);

            // INACTIVE and UNDOPOSTING rows get empty sets, so none of the six status items are
            // enabled for them.
            availableMenuItems = new HashSet<JMenuItem>();
            statusToFuntionMapping.put(INACTIVE, availableMenuItems);

            availableMenuItems = new HashSet<JMenuItem>();
            statusToFuntionMapping.put(UNDOPOSTING, availableMenuItems);

            // APPROVED rows can be posted or have their approval withdrawn. CHECKED and
            // QC_IN_PROCESS allow Post only.
            availableMenuItems = new HashSet<JMenuItem>();
            availableMenuItems.add(postMenuItem);
            availableMenuItems.add(withdrawApprovalMenuItem);
            statusToFuntionMapping.put(APPROVED, availableMenuItems);

            availableMenuItems = new HashSet<JMenuItem>();
            availableMenuItems.add(postMenuItem);
            statusToFuntionMapping.put(CHECKED, availableMenuItems);

            availableMenuItems = new HashSet<JMenuItem>();
            availableMenuItems.add(postMenuItem);
            statusToFuntionMapping.put(QC_IN_PROCESS, availableMenuItems);

            availableMenuItems = new HashSet<JMenuItem>();
            statusToFuntionMapping.put(QC_COMPLETED, availableMenuItems);

            // Sizes the popup to fit its items before it is first shown.
            pack();

            // The listeners are added after the mappings are built, so a menu whose constructor
            // failed earlier has items that do nothing.
            postMenuItem.addActionListener(this);
            undoPostMenuItem.addActionListener(this);
            cancelMenuItem.addActionListener(this);
            undoCancelMenuItem.addActionListener(this);
            withdrawApprovalMenuItem.addActionListener(this);
            batchPostMenuItem.addActionListener(this);
            withdrawPostingMenuItem.addActionListener(this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * A demo that replaces a 3x3 table's model with an offline EpbTableModel, queries ep_lang and
     * attaches the menu for table "GRMAS".
     */
    public static void main(String args[]) throws Throwable {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        JFrame frame = new JFrame();

        JTable table = new JTable(new Object[][]{{1, 2, 3}, {4, 5, 6}, {7, 8, 9}}, new Object[]{"a", "b", "c"});
        EpbTableModel.intrudeTableWithOfflineDataModel(table);
        ((EpbTableModel) table.getModel()).query("select * from ep_lang");
        table.addMouseListener(new DocumentFunctionTableMenu("GRMAS"));

        frame.getContentPane().add(new JScrollPane(table));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(300, 300));
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
