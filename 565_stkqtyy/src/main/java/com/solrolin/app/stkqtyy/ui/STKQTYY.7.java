package com.solrolin.app.stkqtyy.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class STKQTYY extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable =
            new ApplicationHomeVariable();
    private final FilteringThread filteringThread = new FilteringThread();

    private final class StkmasTableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            try {
                // Selection work is done only once the selection settles, not for each
                // intermediate change while the user drags.
                if (listSelectionEvent.getValueIsAdjusting()) {
                    return;
                }

                final int modelIndex = getModelIndex(stkmasTable);
                final EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();

                // Model indexes that fall outside the current row count are ignored, since the
                // model may have been cleared or reloaded while the selection event was still
                // being delivered.
                if (modelIndex == -1 || modelIndex >= stkmasEpbTableModel.getRowCount()) {
                    return;
                }

                // The table model is read again here; it is the same model checked against the row
                // count just above.
                final Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                
                // A missing STK_ID becomes an empty string rather than null, so
                // bringUpStockInformation never receives null from this listener.
                final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : columnToValueMapping.get("STK_ID").toString();
                bringUpStockInformation(stkId);
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }
    public JTable stkmasAltTable;
    public JTable stkmasRetTable;
    public JTable attachmentTable;
    public JTable stkmasTable;
    public JTable invStoreAttrSumTable;
    private InvpostlineGetterThread invpostlineGetterThread = null;
    private int tabIndex = 0;
    boolean isReFreshStkqty = false;
    boolean isReFreshInvpostline = false;
    boolean isReFreshInvqty = false;
    boolean isReFreshStkqty2 = false;

    /**
     * Reloads the alternative, related and attachment tables for one stock id. A null id only
     * empties the alternative and related tables and leaves the attachment table as it was; an
     * empty id still runs all three queries.
     */
    private void loadAlternativeAndRelated(final String stkId) {
        try {
            final EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
            final EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
            final EpbTableModel attachEpbTableModel = (EpbTableModel) attachmentTable.getModel();

            // Any error below is logged and shown to the user rather than thrown, so callers
            // always return normally.
            if (stkId == null) {
                stkmasAltEpbTableModel.cleanUp();
                stkmasRetEpbTableModel.cleanUp();
                return;
            }

            // single quotes doubled so the id stays inside its SQL literal
            final String escapedStkId = stkId.replace("'", "''");

            // Each table is emptied just before its query runs, so a failure in a later query
            // leaves the earlier tables already filled with the new rows.
            stkmasAltEpbTableModel.cleanUp();
            String sql = "SELECT A.STK_ID_ALT AS STK_ID_ALT, "
                    + "A.REMARK AS REMARK, "
                    + "A.STK_ID AS STK_ID, "
                    + "A.ORG_ID AS ORG_ID, "
                    + "A.REC_KEY AS REC_KEY, "
                    + "A.TIME_STAMP AS TIME_STAMP, "
                    + "A.CREATE_DATE AS CREATE_DATE, "
                    + "A.CREATE_USER_ID AS CREATE_USER_ID, "
                    + "A.LASTUPDATE AS LASTUPDATE, "
                    + "A.LASTUPDATE_USER_ID AS LASTUPDATE_USER_ID, "
                    + "B.NAME AS NAME, "
                    + "B.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, "
                    + "B.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, "
                    + "B.LIST_PRICE AS LIST_PRICE, "
                    + "B.NET_PRICE AS NET_PRICE "
                    + "FROM STKMAS_ALT A, STKMAS B "
                    + "WHERE A.STK_ID = '" + escapedStkId + "' "
                    + "AND A.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' "
                    + "AND A.STK_ID_ALT = B.STK_ID "
                    + "ORDER BY A.STK_ID_ALT ASC";

            stkmasAltEpbTableModel.query(sql);

            stkmasRetEpbTableModel.cleanUp();
            sql = "SELECT A.STK_ID_RET AS STK_ID_RET, "
                    + "A.REMARK AS REMARK, "
                    + "A.STK_ID AS STK_ID, "
                    + "A.ORG_ID AS ORG_ID, "
                    + "A.REC_KEY AS REC_KEY, "
                    + "A.TIME_STAMP AS TIME_STAMP, "
                    + "A.CREATE_DATE AS CREATE_DATE, "
                    + "A.CREATE_USER_ID AS CREATE_USER_ID, "
                    + "A.LASTUPDATE AS LASTUPDATE, "
                    + "A.LASTUPDATE_USER_ID AS LASTUPDATE_USER_ID, "
                    + "B.NAME AS NAME, "
                    + "B.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, "
                    + "B.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, "
                    + "B.LIST_PRICE AS LIST_PRICE, "
                    + "B.NET_PRICE AS NET_PRICE "
                    + "FROM STKMAS_RET A, STKMAS B "
                    + "WHERE A.STK_ID = '" + escapedStkId + "' "
                    + "AND A.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' "
                    + "AND A.STK_ID_RET = B.STK_ID "
                    + "ORDER BY A.STK_ID_RET ASC";

            stkmasRetEpbTableModel.query(sql);

            attachEpbTableModel.cleanUp();
            sql = "SELECT "
                    + "FILE_NAME,"
                    + "FILE_ID,"
                    + "NAME,"
                    + "SRC_ORG_ID,"
                    + "SRC_LOC_ID,"
                    + "SRC_APP_CODE,"
                    + "SRC_REC_KEY,"
                    + "SRC_DOC_ID,"
                    + "DOCTYPE_ID,"
                    + "ACC_ID,"
                    + "ACC_NAME,"
                    + "STK_ID,"
                    + "PROJ_ID,"
                    + "WF_ID,"
                    + "NODE_ID,"
                    + "TASK_ID,"
                    + "FTP_FILE_NAME,"
                    + "REC_KEY,"
                    + "TIME_STAMP,"
                    + "CREATE_DATE,"
                    + "CREATE_USER_ID,"
                    + "LASTUPDATE,"
                    + "LASTUPDATE_USER_ID "
                    + "FROM EP_ATTACH "
                    + "WHERE SRC_APP_CODE = 'STKMAS' "
                    + "AND SRC_DOC_ID = '" + escapedStkId + "' "
                    + "ORDER BY REC_KEY ASC";
            
            // Attachments are matched by SRC_DOC_ID against the stock id with app code STKMAS, and
            // are not limited by organisation the way the two queries above are.
            attachEpbTableModel.query(sql);
        } catch (final Throwable tx) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
            EpbExceptionMessenger.showExceptionMessage(tx);
        }
    }

    /**
     * Closes a ResultSet or a Statement; any other object, including null, is ignored. A failure
     * to close is reported to the user and is not rethrown.
     */
    private void release(final Object obj) {
        try {
            if (obj instanceof ResultSet) {
                ((ResultSet) obj).close();
            } else if (obj instanceof Statement) {
                ((Statement) obj).close();
            }
        } catch (final Throwable tx) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
            EpbExceptionMessenger.showExceptionMessage(tx);
        }
    }

    private final class StkmasRetTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent mouseEvent) {
            try {
                // Popup-trigger clicks are left to the context menu.
                if (mouseEvent.isPopupTrigger()) {
                    return;
                } else if (mouseEvent.getClickCount() < 1) {
                    return;
                } else if (stkmasRetTable.rowAtPoint(mouseEvent.getPoint()) != stkmasRetTable.getSelectedRow()) {
                    return;
                }

                final int modelIndex = getModelIndex(stkmasRetTable);

                if (modelIndex == -1) {
                    return;
                }

                final Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasRetTable.getModel()).getColumnToValueMapping(modelIndex);

                final int indexColumn = stkmasRetTable.getSelectedColumn();
                final int modelIndexColumn = stkmasRetTable.convertColumnIndexToModel(indexColumn);
                final String columnName = getColumnName((EpbTableModel) stkmasRetTable.getModel(), modelIndexColumn);

                // Which picture loads depends on the clicked column: the row's own STK_ID or its
                // related id. Clicks on any other column do nothing, and empty ids are skipped.
                if (columnName.equals("STK_ID")) {
                    final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                    if (!stkId.equals("")) {
                        loadPicture(stkId);
                    }
                } else if (columnName.equals("STK_ID_RET")) {
                    final String stkIdRet = (columnToValueMapping.get("STK_ID_RET") == null) ? "" : (String) columnToValueMapping.get("STK_ID_RET");
                    if (!stkIdRet.equals("")) {
                        loadPicture(stkIdRet);
                    }
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    private final class StkmasAltTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent mouseEvent) {
            try {
                if (mouseEvent.isPopupTrigger()) {
                    return;
                } else if (mouseEvent.getClickCount() < 1) {
                    return;
                } else if (stkmasAltTable.rowAtPoint(mouseEvent.getPoint()) != stkmasAltTable.getSelectedRow()) {
                    return;
                }

                final int modelIndex = getModelIndex(stkmasAltTable);

                if (modelIndex == -1) {
                    return;
                }

                final Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasAltTable.getModel()).getColumnToValueMapping(modelIndex);

                final int indexColumn = stkmasAltTable.getSelectedColumn();
                final int modelIndexColumn = stkmasAltTable.convertColumnIndexToModel(indexColumn);
                final String columnName = getColumnName((EpbTableModel) stkmasAltTable.getModel(), modelIndexColumn);

                // Here the second column is STK_ID_ALT; the local name stkIdRet holds the
                // alternative id.
                if (columnName.equals("STK_ID")) {
                    final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                    if (!stkId.equals("")) {
                        loadPicture(stkId);
                    }
                } else if (columnName.equals("STK_ID_ALT")) {
                    final String stkIdRet = (columnToValueMapping.get("STK_ID_ALT") == null) ? "" : (String) columnToValueMapping.get("STK_ID_ALT");
                    if (!stkIdRet.equals("")) {
                        loadPicture(stkIdRet);
                    }
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    private final class StkmasRetTableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            try {
                if (listSelectionEvent.getValueIsAdjusting()) {
                    return;
                }

                // Only a single-row selection loads a picture; no selection and multi-row
                // selections are ignored.
                if (stkmasRetTable.getSelectedRowCount() != 1) {
                    return;
                }

                final int[] selectedRow = stkmasRetTable.getSelectedRows();

                // loadPicture receives null for a -1 row, while an empty string is passed through
                // when STK_ID_RET is missing.
                if (selectedRow[0] == -1) {
                    loadPicture(null);
                } else {
                    final EpbTableModel epbTableModel = (EpbTableModel) stkmasRetTable.getModel();
                    final int modelIndex = stkmasRetTable.convertRowIndexToModel(selectedRow[0]);
                    final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    final String stkIdRet = (columnToValueMapping.get("STK_ID_RET") == null) ? "" : (String) columnToValueMapping.get("STK_ID_RET");
                    loadPicture(stkIdRet);
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    private final class StkmasAltTableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            try {
                if (listSelectionEvent.getValueIsAdjusting()) {
                    return;
                }

                // Same single-row rule as the related table, here keyed on STK_ID_ALT.
                if (stkmasAltTable.getSelectedRowCount() != 1) {
                    return;
                }

                final int[] selectedRow = stkmasAltTable.getSelectedRows();

                if (selectedRow[0] == -1) {
                    loadPicture(null);
                } else {
                    final EpbTableModel epbTableModel = (EpbTableModel) stkmasAltTable.getModel();
                    final int modelIndex = stkmasAltTable.convertRowIndexToModel(selectedRow[0]);
                    final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    final String stkIdAlt = (columnToValueMapping.get("STK_ID_ALT") == null) ? "" : (String) columnToValueMapping.get("STK_ID_ALT");
                    loadPicture(stkIdAlt);
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    private final class SearchTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(final KeyEvent keyEvent) {
            try {
                if ((keyEvent.getKeyCode() == KeyEvent.VK_UP) || (keyEvent.getKeyCode() == KeyEvent.VK_DOWN)) {
                    // Arrow keys are ignored while the filtering thread is still running, so the
                    // selection is not moved on rows that are about to be replaced.
                    if (filteringThread.isAlive()) {
                        return;
                    } else if (stkmasTable.getRowCount() == 0) {
                        return;
                    } else if (stkmasTable.getRowCount() == stkmasTable.getSelectedRowCount()) {
                        return;
                    }

                    final int selectedRowIndex;

                    // With nothing selected, UP starts from the last row and DOWN from the first.
                    if (stkmasTable.getSelectedRowCount() == 0) {
                        selectedRowIndex = (keyEvent.getKeyCode() == KeyEvent.VK_UP) ? (stkmasTable.getRowCount() - 1) : 0;
                        stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                    } else {
                        // step one row up or down, wrapping around at either end
                        selectedRowIndex = ((stkmasTable.getSelectedRow() + ((keyEvent.getKeyCode() == KeyEvent.VK_UP) ? -1 : 1)) + stkmasTable.getRowCount()) % stkmasTable.getRowCount();
                        stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                    }
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    private final class InvStoreAttrSumTableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(final ListSelectionEvent listSelectionEvent) {
            try {
                if (listSelectionEvent.getValueIsAdjusting()) {
                    return;
                }
                final int modelIndex = getModelIndex(invStoreAttrSumTable);
                if (modelIndex == -1) {
                    return;
                }

                // All four refresh flags are cleared on every new store selection, so tabs that
                // are not refreshed now are marked stale for later.
                isReFreshStkqty = false;
                isReFreshInvpostline = false;
                isReFreshInvqty = false;
                isReFreshStkqty2 = false;

                // Only the tab that is showing is refreshed. Tab indexes 3 and 4 have no branch
                // here, so they refresh nothing on selection.
                if (tabIndex == 0) {
                    refreshStkqty();
                } else if (tabIndex == 1) {
                    // A getter thread that is still running is interrupted before a new one
                    // starts, so that results for the previous selection are less likely to
                    // overwrite the new ones. Interrupt only sets a flag, though, and the old
                    // thread is not waited for.
                    if (invpostlineGetterThread != null) {
                        invpostlineGetterThread.interrupt();
                    }
                    invpostlineGetterThread = new InvpostlineGetterThread();
                    invpostlineGetterThread.start();
                } else if (tabIndex == 2) {
                    refreshOnhandqty();
                } else if (tabIndex == 5) {
                    refreshStkqty2();
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }
}
