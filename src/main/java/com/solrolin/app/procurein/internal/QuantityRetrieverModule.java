/*
 * Loads per-store stock quantities for the item and attributes of the selected inventory pool row
 * into invStoreAttrTable, running the query on a worker thread. retrieveQuantity flags the
 * previous worker as cancelled, clears the store table and reads the single selected row from the
 * view table, or else from the pool table. It then normalises the five attribute values and starts
 * a QuantityRetrieverThread. That worker waits one second, clears the table again and builds a
 * query over INV_STORE_ATTR for stores that hold positive stock of that item and attribute
 * combination. Only the latest worker is kept, so rapid selection changes leave just the last
 * request active.
 */
package com.solrolin.app.procurein.internal;

import com.bririren.pst.entity.InvPool;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

public class QuantityRetrieverModule {

    /**
     * Checked first; invPoolTable is used only when this table lacks exactly one selected row.
     */
    private final JTable invPoolViewTable;
    private final JTable invPoolTable;
    private final JTable invStoreAttrTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final InvPool componentBindingSourceInvPool;
    /**
     * Latest worker, or null until a request first reaches the thread start.
     */
    private QuantityRetrieverThread quantityRetrieverThread;

    /**
     * Clears the store table before any early return, so a missing selection or stock id leaves it
     * empty; failures while reading the selection are logged and shown to the user.
     */
    public void retrieveQuantity() {
        try {
            // Flag and interrupt the old worker so that one still sleeping aborts instead of
            // querying for a stale selection.
            if (quantityRetrieverThread != null) {
                quantityRetrieverThread.cancelled = true;
                quantityRetrieverThread.interrupt();
            }
            EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
            epbTableModel.cleanUp();
            int modelIndex = getModelIndex(invPoolViewTable);
            Map<String, Object> columnToValueMapping;
            if (modelIndex != -1) {
                columnToValueMapping = ((EpbTableModel) invPoolViewTable.getModel()).getColumnToValueMapping(modelIndex);
            } else {
                // With no single selection in either table, the request ends here and the table
                // stays cleared.
                modelIndex = getModelIndex(invPoolTable);
                if (modelIndex == -1) {
                    return;
                }
                columnToValueMapping = ((EpbTableModel) invPoolTable.getModel()).getColumnToValueMapping(modelIndex);
            }
            if (columnToValueMapping == null) {
                return;
            }
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String userId = applicationHomeVariable.getHomeUserId();
            // A missing STK_ID becomes an empty string, which stops the request below.
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (columnToValueMapping.get("STK_ID")).toString();
            // Each attribute maps null or empty to "*", the same default that NVL gives stored
            // nulls in the worker's query. For example, a STKATTR1 of null or "" becomes "*" and
            // then matches rows whose STKATTR1 is null or '*'.
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "*" : "".equals(columnToValueMapping.get("STKATTR1").toString()) ? "*" : columnToValueMapping.get("STKATTR1").toString();
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "*" : "".equals(columnToValueMapping.get("STKATTR2").toString()) ? "*" : columnToValueMapping.get("STKATTR2").toString();
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "*" : "".equals(columnToValueMapping.get("STKATTR3").toString()) ? "*" : columnToValueMapping.get("STKATTR3").toString();
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "*" : "".equals(columnToValueMapping.get("STKATTR4").toString()) ? "*" : columnToValueMapping.get("STKATTR4").toString();
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "*" : "".equals(columnToValueMapping.get("STKATTR5").toString()) ? "*" : columnToValueMapping.get("STKATTR5").toString();
            // Tested after the attributes are read, so no worker is started for a row without a
            // stock id.
            if ("".equals(stkId)) {
                return;
            }
            // All values are fixed at this point; a later selection change needs a new call.
            quantityRetrieverThread = new QuantityRetrieverThread(charset, siteNum, orgId, locId, userId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            quantityRetrieverThread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            return -1;
        }
    }

    /** Creates a new instance of QuantityRetrieverModule
     * @param invPoolViewTable
     * @param invPoolTable
     * @param invStoreAttrTable
     * @param applicationHomeVariable
     * @param componentBindingSourceInvPool */
    public QuantityRetrieverModule(
            JTable invPoolViewTable, 
            JTable invPoolTable, 
            JTable invStoreAttrTable, 
            ApplicationHomeVariable applicationHomeVariable, 
            InvPool componentBindingSourceInvPool) {
        this.invPoolViewTable = invPoolViewTable;
        this.invPoolTable = invPoolTable;
        this.invStoreAttrTable = invStoreAttrTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.componentBindingSourceInvPool = componentBindingSourceInvPool;
    }

    /**
     * Holds one request's values. The cancelled flag is written by retrieveQuantity and read once,
     * after the sleep.
     */
    private final class QuantityRetrieverThread extends Thread {

        /**
         * Checked only before the query starts; once the query is under way, the flag has no
         * further effect.
         */
        private boolean cancelled = false;
        private final String charset;
        private final String siteNum;
        private final String orgId;
        private final String locId;
        private final String userId;
        private final String stkId;
        private final String stkattr1;
        private final String stkattr2;
        private final String stkattr3;
        private final String stkattr4;
        private final String stkattr5;

        private QuantityRetrieverThread(String charset, String siteNum, String orgId, String locId, String userId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
            this.charset = charset;
            this.siteNum = siteNum;
            this.orgId = orgId;
            this.locId = locId;
            this.userId = userId;
            this.stkId = stkId;
            this.stkattr1 = stkattr1;
            this.stkattr2 = stkattr2;
            this.stkattr3 = stkattr3;
            this.stkattr4 = stkattr4;
            this.stkattr5 = stkattr5;
        }

        @Override
        public void run() {
            try {
                Thread.sleep(1000);//waiting for the system set the row selection, and the canceled property of this thread
                // Catches a flag set after the sleep ended without the interrupt reaching it; in
                // that case nothing is cleared or queried.
                if (cancelled) {
                    return;
                }
                EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                    epbTableModel.cleanUp();//force clear for each query time
                    // attribute values are embedded as SQL literals, so single quotes are doubled
                    String stkattrClause = "\bNVL(STKATTR1,'*') = '" + stkattr1.replace("'", "''") + "' AND NVL(STKATTR2,'*') = '" + stkattr2.replace("'", "''") + "' AND NVL(STKATTR3,'*') = '" + stkattr3.replace("'", "''") + "' AND NVL(STKATTR4,'*') = '" + stkattr4.replace("'", "''") + "' AND NVL(STKATTR5,'*') = '" + stkattr5.replace("'", "''") + "'";
                    
                    // The condition arrays line up by position: ORG_ID = orgId, STK_ID = stkId,
                    // the literal attribute clause with a null operator and value, and STK_QTY >
                    // "0", so only stores holding stock are listed, ordered by STORE_ID.
                    // STORE_NAME starts as a copy of STORE_ID. Example: an attribute O'B appears
                    // as 'O''B' inside the clause. The model query then runs on this worker
                    // thread.
                    String sql = EpbApplicationUtility.getAssembledSqlForOracle(                                                "INV_STORE_ATTR", 
                                                new String[]{
                                                    "STORE_ID", 
                                                    "STORE_ID AS STORE_NAME",
                                                    "STK_QTY",
                                                    "ATP_QTY",
                                                    "ATD_QTY",
                                                    "PO_QTY",
                                                    "PR_QTY",
                                                    "WO_QTY",
                                                    "TRN_QTY",
                                                    "RES_QTY",
                                                    "RESDO_QTY",                    
                                                    "LOCATE_QTY",
                                                    "BO_QTY",
                                                    "FIRST_IN_DATE",
                                                    "FIRST_IN_QTY",
                                                    "LAST_IN_DATE",
                                                    "LAST_IN_QTY",
                                                    "TOTAL_IN_QTY",
                                                    "FIRST_SELL_DATE",
                                                    "FIRST_SELL_QTY",
                                                    "LAST_SELL_DATE",
                                                    "LAST_SELL_QTY",
                                                    "TOTAL_SELL_QTY",
                                                    "TOTAL_OTHERIN_QTY",
                                                    "TOTAL_OTHEROUT_QTY",
                                                    "WS_RATIO",
                                                    "SELL_RATIO",                    
                                                    "REC_KEY",
                                                    "ORG_ID"}, 
                                                new String[]{
                                                    "ORG_ID", 
                                                    "STK_ID", 
                                                    stkattrClause, 
                                                    "STK_QTY"}, 
                                                new String[]{
                                                    "=", 
                                                    "=", 
                                                    null, 
                                                    ">"}, 
                                                new Object[]{
                                                    orgId , 
                                                    stkId, 
                                                    null, 
                                                    "0"}, 
                                                null, 
                                                null, 
                                                new String[]{"STORE_ID"}, 
                                                new boolean[]{
                                                    true});                    
                    
                    ((EpbTableModel) invStoreAttrTable.getModel()).query(sql);
            } catch (Throwable throwable) {
                // An interrupt, as sent by retrieveQuantity, also clears the table from this
                // worker thread; any other failure is logged and shown to the user.
                if (throwable instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- QuantityRetrieverThread");
                        EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                        epbTableModel.cleanUp();//clean epbTableModel if canceled
                } else {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }
        }
    }
}
