/*
 * Loads the sales history of the selected item into a history table, running the query on a
 * background thread. retrieveHistory clears the history table and requires exactly one selected
 * row, first in the stock table or, failing that, the cart table. It then reads the organisation,
 * stock, customer and currency ids and starts a HistoryRetrieverThread. Each call interrupts the
 * previous thread, which waits 200 ms before querying, so a thread replaced during that wait ends
 * without querying. The thread builds one SQL string joining matching SO and RNC lines and passes
 * it to the history table's model.
 */
package com.solrolin.app.sast.internal;

import com.bririren.pst.entity.EpCart;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

public class HistoryRetrieverModule {
    /**
     * Checked first; a single selected row here is enough to continue.
     */
    private final JTable stkmasTable;
    /**
     * Used only when stkmasTable does not have exactly one selected row.
     */
    private final JTable epCartTable;
    /**
     * The target table; its model is cleared on every call and then filled by the thread's query.
     */
    private final JTable historyLineBeanTable;
    /**
     * Supplies the organisation id placed in the query.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The stock, customer and currency ids come from this bean, not from the selected table row.
     */
    private final EpCart componentBindingSourceEpCart;
    
    
    /**
     * The most recently started thread; it is replaced by each call that reaches the query step.
     */
    private HistoryRetrieverThread historyRetrieverThread;

    public HistoryRetrieverModule(JTable stkmasTable, JTable epCartTable, JTable historyLineBeanTable, ApplicationHomeVariable applicationHomeVariable, EpCart componentBindingSourceEpCart) {
        this.stkmasTable = stkmasTable;
        this.epCartTable = epCartTable;
        this.historyLineBeanTable = historyLineBeanTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.componentBindingSourceEpCart = componentBindingSourceEpCart;
    }

    /**
     * Leaves the history table empty unless the cart bean has stkId and currId set. Any throwable
     * is logged and swallowed.
     */
    public void retrieveHistory() {
        try {
            System.out.println("----HistoryRetrieverModule");
            
            // The old thread is flagged and interrupted before the table is cleared. An interrupt
            // during its 200 ms sleep makes it return without querying.
            if (historyRetrieverThread != null) {
                historyRetrieverThread.cancelled = true;
                historyRetrieverThread.interrupt();
            }
            
            // The table is cleared before any check, so it is also empty when the method returns
            // early.
            final EpbTableModel epbTableModel = (EpbTableModel) historyLineBeanTable.getModel();
            epbTableModel.cleanUp();
            
            // rowMap only acts as a gate: it must be non-null, but none of its values go into the
            // query.
            int modelIndex = getModelIndex(stkmasTable);
            Map<String, Object> rowMap = new HashMap();
            if (modelIndex != -1) {
                rowMap = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
            } else {
                modelIndex = getModelIndex(epCartTable);
                if (modelIndex == -1) {
                    return;
                }
                rowMap = ((EpbTableModel) epCartTable.getModel()).getColumnToValueMapping(modelIndex);
            }
            
            if (rowMap == null) {
                return;
            }
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String stkId = componentBindingSourceEpCart.getStkId();
            final String custId = componentBindingSourceEpCart.getCustsuppId();
            final String currId = componentBindingSourceEpCart.getCurrId();
            // custId may be empty and then becomes a "%" wildcard; stkId and currId may not be
            // empty.
            if (stkId == null || stkId.length() == 0 || currId == null || currId.length() == 0) {
                return;
            }
            
            historyRetrieverThread = new HistoryRetrieverThread(orgId, stkId, custId, currId);
            historyRetrieverThread.start();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
        }
    }
    
    
    /**
     * Returns the model index of the single selected row. It returns -1 when zero or several rows
     * are selected, or when the lookup throws. convertRowIndexToModel keeps the index correct when
     * the table is sorted or filtered; for example, view row 0 may be model row 5.
     */
    private int getModelIndex(JTable sourceTable) {
        try {
            if (sourceTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int viewIndex = sourceTable.getSelectedRows()[0];
            int modelIndex = sourceTable.convertRowIndexToModel(viewIndex);
            return modelIndex;
        } catch (Throwable t) {
            
        }
        return -1;
    }

    // Doubles single quotes so the value can be embedded in an SQL string literal
    private static String escapeSql(String value) {
        // Example: A'B becomes A''B. null stays null and then appears as the text null once
        // concatenated into the query.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Runs one history query. Its ids are fixed when it is built, so later changes to the cart
     * bean do not affect a query already started.
     */
    private final class HistoryRetrieverThread extends Thread {
        
        /**
         * Set by retrieveHistory when a newer thread replaces this one.
         */
        private boolean cancelled = false;
        
        private final String orgId;
        private final String stkId;
        private final String custId;
        private final String currId;
        public HistoryRetrieverThread(String orgId, String stkId, String custId, String currId) {
            this.orgId = orgId;
            this.stkId = stkId;
            this.custId = custId;
            this.currId = currId;
        }

        @Override
        public void run() {
            try {
                // An interrupt from a newer call during this wait ends the thread quietly.
                Thread.sleep(200);
                System.out.println("----run HistoryRetrieverThread");
                String sql = "";
                // Customer and currency are matched with LIKE, so an empty id becomes "%" and
                // matches every value. Organisation and stock are matched with equality. Every
                // value passes through escapeSql before it is placed in quotes.
                String  sqlSo = "SELECT A.DOC_DATE AS DOC_DATE," +
                                "A.DOC_ID AS HEADER_DOC_ID," +
                                "B.UOM_QTY AS UOM_QTY," +
                                "B.UOM AS UOM," +
                                "B.NET_PRICE AS NET_PRICE," +
                                "B.LIST_PRICE AS LIST_PRICE," +
                                "B.DISC_CHR AS DISC_CHR," +
                                "B.DISC_NUM AS DISC_NUM," +
                                "B.UOM_ID AS UOM_ID," +
                                "B.UNIT_WEIGHT AS UNIT_WEIGHT," +
                                "B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM," +
                                "B.STK_QTY AS STK_QTY," +
                                "B.UOM_RATIO AS UOM_RATIO," +
                                "A.USER_ID AS HEADER_USER_ID," +
                                "A.EMP_ID AS HEADER_EMP_ID," +
                                "'SO' AS APP_CODE," +
                                "A.CUST_ID AS CUST_ID, A.NAME AS NAME, A.LOC_ID AS LOC_ID, A.REC_KEY AS REC_KEY" +
                                " FROM SOMAS A,SOLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.ORG_ID = '" + escapeSql(orgId) + "' AND A.CUST_ID LIKE '" + ((custId == null || "".equals(custId)) ? "%" : escapeSql(custId)) + "' AND A.CURR_ID LIKE '" + ((currId == null || "".equals(currId)) ? "%" : escapeSql(currId)) + "' AND B.STK_ID = '" + escapeSql(stkId) + "'";
                
                // Same columns and filters as sqlSo but over the RNC tables, tagged 'RNC' in
                // APP_CODE so rows from the two sources stay apart in the merged result.
                String sqlRnc = "SELECT A.DOC_DATE AS DOC_DATE," +
                                "A.DOC_ID AS HEADER_DOC_ID," +
                                "B.UOM_QTY AS UOM_QTY," +
                                "B.UOM AS UOM," +
                                "B.NET_PRICE AS NET_PRICE," +
                                "B.LIST_PRICE AS LIST_PRICE," +
                                "B.DISC_CHR AS DISC_CHR," +
                                "B.DISC_NUM AS DISC_NUM," +
                                "B.UOM_ID AS UOM_ID," +
                                "B.UNIT_WEIGHT AS UNIT_WEIGHT," +
                                "B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM," +
                                "B.STK_QTY AS STK_QTY," +
                                "B.UOM_RATIO AS UOM_RATIO," +
                                "A.USER_ID AS HEADER_USER_ID," +
                                "A.EMP_ID AS HEADER_EMP_ID," +
                                "'RNC' AS APP_CODE," +
                                "A.CUST_ID AS CUST_ID, A.NAME AS NAME, A.LOC_ID AS LOC_ID, A.REC_KEY AS REC_KEY" +
                                " FROM RNCMAS A,RNCLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.ORG_ID = '" + escapeSql(orgId) + "' AND A.CUST_ID LIKE '" + ((custId == null || "".equals(custId)) ? "%" : escapeSql(custId)) + "' AND A.CURR_ID LIKE '" + ((currId == null || "".equals(currId)) ? "%" : escapeSql(currId)) + "' AND B.STK_ID = '" + escapeSql(stkId) + "'";
                
                // UNION requires both inner selects to list the same columns in the same order,
                // and it drops rows that are equal in every column. The outer ORDER BY puts the
                // newest DOC_DATE first.
                sql = "SELECT DOC_DATE,HEADER_DOC_ID,UOM_QTY,UOM,NET_PRICE,LIST_PRICE,DISC_CHR,DISC_NUM,UOM_ID,UNIT_WEIGHT,UNIT_WEIGHT_UOM,STK_QTY,UOM_RATIO,HEADER_USER_ID,HEADER_EMP_ID,APP_CODE,CUST_ID, NAME, LOC_ID, REC_KEY  FROM (" + sqlSo + " UNION " + sqlRnc + ") ORDER BY DOC_DATE DESC";
                System.out.println("----sql"+sql);
                // The query runs on this background thread, not on the event dispatch thread.
                final EpbTableModel epbTableModel = (EpbTableModel) historyLineBeanTable.getModel();
                epbTableModel.query(sql);
            } catch (Throwable t) {
                // An interrupt counts as cancellation and is only noted on stderr; other errors
                // are logged.
                if (t instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- HistoryRetrieverThread");
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            }
        }
    }

}
