/*
 * Finds past document lines for the stock item bound to a cart line and loads them into a results
 * table, off the Swing event thread. retrieveHistory reads the single selected row of one of two
 * source tables, clears the results model, and starts a HistoryRetrieverThread with ids taken from
 * the shared home variable and the bound cart. The thread waits briefly, builds a UNION query over
 * two header/line table pairs and hands the SQL to the results table model. Only the latest thread
 * is kept, and each new call flags and interrupts the previous one so a stale query does not
 * overwrite newer results.
 */
package com.solrolin.app.past.internal;

import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpCart;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

public class HistoryRetrieverModule {

    private final JTable stkmasTable;
    private final JTable epCartTable;
    private final JTable historyLineBeanTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final EpCart componentBindingSourceEpCart;
    /**
     * The thread started by the last call, or null before the first call; only this one is
     * cancelled by the next call.
     */
    private HistoryRetrieverThread historyRetrieverThread;

    /**
     * The previous thread is cancelled and the results model cleared before the selection is
     * checked, so an empty selection or a blank stock id leaves the results empty rather than
     * showing the last item's history. The stock table's selection wins, and the cart table is
     * consulted only when the stock table has no single selected row. The mapping is only tested
     * for null; the ids come from the bound cart. Any error is logged and swallowed.
     */
    public void retrieveHistory() {
        try {
            // The flag covers a thread already past its sleep; the interrupt wakes one still
            // sleeping, which then ends through InterruptedException.
            if (this.historyRetrieverThread != null) {
                this.historyRetrieverThread.cancelled = true;
                this.historyRetrieverThread.interrupt();
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.historyLineBeanTable.getModel();
            epbTableModel.cleanUp();
            final int modelIndex = this.getModelIndex(this.stkmasTable);
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            if (modelIndex != -1) {
                columnToValueMapping = ((EpbTableModel) this.stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
            } else {
                final int modelIndexLineBean = this.getModelIndex(this.epCartTable);
                if (modelIndexLineBean == -1) {
                    return;
                }
                columnToValueMapping = ((EpbTableModel) this.epCartTable.getModel()).getColumnToValueMapping(modelIndexLineBean);
            }
            if (columnToValueMapping == null) {
                return;
            }
            final String stkId = this.componentBindingSourceEpCart.getStkId();
            final String suppId = this.componentBindingSourceEpCart.getCustsuppId();
            final String currId = this.componentBindingSourceEpCart.getCurrId();
            final String orgId = this.applicationHomeVariable.getHomeOrgId();
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            this.historyRetrieverThread = new HistoryRetrieverThread(orgId, stkId, suppId, currId);
            this.historyRetrieverThread.start();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
        }
    }

    /**
     * Returns -1 when zero or several rows are selected or anything throws. The view index must be
     * converted because in a sorted or filtered table view row 0 may be, for example, model row 4.
     */
    private int getModelIndex(final JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            final int rowIndex = jTable.getSelectedRows()[0];
            final int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable t) {
            return -1;
        }
    }

    // escapes single quotes for use inside an SQL string literal
    private static String escapeSql(final String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public HistoryRetrieverModule(final JTable stkmasTable, final JTable epCartTable, final JTable historyLineBeanTable, final ApplicationHomeVariable applicationHomeVariable, final EpCart componentBindingSourceEpCart) {
        super();
        this.stkmasTable = stkmasTable;
        this.epCartTable = epCartTable;
        this.historyLineBeanTable = historyLineBeanTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.componentBindingSourceEpCart = componentBindingSourceEpCart;
    }

    /**
     * Holds the ids read at start time, so later edits to the bound cart do not change a query
     * already running.
     */
    private final class HistoryRetrieverThread extends Thread {

        /**
         * Set from the outer class on another thread and checked twice: after the sleep and just
         * before the query.
         */
        private boolean cancelled = false;
        private final String orgId, stkId, suppId, currId;

        /**
         * The custId argument is stored as suppId and drives the supplier filter.
         */
        public HistoryRetrieverThread(final String orgId, final String stkId, final String custId, final String currId) {
            super();
            this.orgId = orgId;
            this.stkId = stkId;
            this.suppId = custId;
            this.currId = currId;
        }

        @Override
        public void run() {
            try {
                // This delay lets rapid selection changes cancel the thread before it reaches the
                // database, so usually only the last selection's thread runs a query.
                Thread.sleep(200);
                if (this.cancelled) {
                    return;
                }
                String locAccessControlSQL = "";
                final String userId = HistoryRetrieverModule.this.applicationHomeVariable.getHomeUserId();
                final String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
                // The location clause is added only for a non-admin user when DOCLOCCONT is "Y";
                // otherwise it stays empty and is left out of both queries.
                if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) { //filter by loc_id if not admin
                    locAccessControlSQL = "LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = '" + escapeSql(userId) + "')";
                }
                // The app code is set on a new instance rather than on the shared home variable,
                // so the shared one keeps its own code while the clause is fetched once for PON
                // and once for RNSN.
                final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.copyContent(HistoryRetrieverModule.this.applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("PON");
                String poUserAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(modifiedApplicationHomeVariable);
                // Prefixes EMP_ID with the header alias A so the clause names the header column
                // inside the two-table join; only occurrences with a space on both sides are
                // rewritten.
                poUserAccessControlSQL = poUserAccessControlSQL.replaceAll(" EMP_ID ", " A.EMP_ID ");
                modifiedApplicationHomeVariable.setHomeAppCode("RNSN");
                String rnsUserAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(modifiedApplicationHomeVariable);
                rnsUserAccessControlSQL = rnsUserAccessControlSQL.replaceAll(" EMP_ID ", " A.EMP_ID ");
                // A null or blank supplier becomes LIKE '%', which matches every row whose SUPP_ID
                // is not null. Each optional clause is appended only when non-empty.
                final String sqlPo =
                        "SELECT A.DOC_DATE AS HEADER_DOC_DATE,A.DOC_ID AS HEADER_DOC_ID"
                        + ",B.UOM_QTY AS UOM_QTY,B.UOM AS UOM,B.NET_PRICE AS NET_PRICE"
                        + ",B.LIST_PRICE AS LIST_PRICE,B.DISC_CHR AS DISC_CHR,B.DISC_NUM AS DISC_NUM"
                        + ",B.UOM_ID AS UOM_ID,B.UNIT_WEIGHT AS UNIT_WEIGHT,B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM"
                        + ",B.STK_QTY AS STK_QTY,B.UOM_RATIO AS UOM_RATIO"
                        + ",A.USER_ID AS HEADER_USER_ID,A.EMP_ID AS HEADER_EMP_ID,A.SUPP_ID AS SUPP_ID,A.NAME AS SUPP_NAME"
                        + ",'PON' AS APP_CODE, A.LOC_ID AS LOC_ID, A.CURR_ID AS CURR_ID, A.CURR_RATE AS CURR_RATE, A.REC_KEY AS REC_KEY"
                        + " FROM POMAS A,POLINE B"
                        + " WHERE A.REC_KEY = B.MAS_REC_KEY"
                        + " AND B.STK_ID = '" + escapeSql(this.stkId) + "'"
                        + " AND A.ORG_ID = '" + escapeSql(this.orgId) + "'"
                        + " AND A.SUPP_ID LIKE '"
                        + (this.suppId != null && !"".equals(this.suppId) ? escapeSql(this.suppId) : "%") + "' " //supp_id
                        + (!(locAccessControlSQL == null || locAccessControlSQL.length() == 0) ? " AND (" + locAccessControlSQL + ") " : "")
                        + (!(poUserAccessControlSQL == null || poUserAccessControlSQL.length() == 0) ? " AND (" + poUserAccessControlSQL + ") " : "");
                final String sqlRns =
                        "SELECT A.DOC_DATE AS HEADER_DOC_DATE,A.DOC_ID AS HEADER_DOC_ID"
                        + ",B.UOM_QTY AS UOM_QTY,B.UOM AS UOM,B.NET_PRICE AS NET_PRICE"
                        + ",B.LIST_PRICE AS LIST_PRICE,B.DISC_CHR AS DISC_CHR,B.DISC_NUM AS DISC_NUM"
                        + ",B.UOM_ID AS UOM_ID,B.UNIT_WEIGHT AS UNIT_WEIGHT,B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM"
                        + ",B.STK_QTY AS STK_QTY,B.UOM_RATIO AS UOM_RATIO"
                        + ",A.USER_ID AS HEADER_USER_ID,A.EMP_ID AS HEADER_EMP_ID,A.SUPP_ID AS SUPP_ID,A.NAME AS SUPP_NAME"
                        + ",'RNSN' AS APP_CODE, A.LOC_ID AS LOC_ID, A.CURR_ID AS CURR_ID, A.CURR_RATE AS CURR_RATE, A.REC_KEY AS REC_KEY"
                        + " FROM RNSMAS A,RNSLINE B"
                        + " WHERE A.REC_KEY = B.MAS_REC_KEY "
                        + " AND B.STK_ID = '" + escapeSql(this.stkId) + "'"
                        + " AND A.ORG_ID = '" + escapeSql(this.orgId) + "'"
                        + " AND A.SUPP_ID LIKE '"
                        + (this.suppId != null && !"".equals(this.suppId) ? escapeSql(this.suppId) : "%") + "' " //supp_id
                        + (!(locAccessControlSQL == null || locAccessControlSQL.length() == 0) ? " AND (" + locAccessControlSQL + ") " : "")
                        + (!(rnsUserAccessControlSQL == null || rnsUserAccessControlSQL.length() == 0) ? " AND (" + rnsUserAccessControlSQL + ") " : "");
                // UNION needs both branches to select the same columns in the same order. It also
                // drops identical rows, and the constant APP_CODE keeps rows from the two sources
                // apart. Rows come out newest first.
                String sql = "SELECT HEADER_DOC_DATE,HEADER_DOC_ID,UOM_QTY,UOM,NET_PRICE" +
                        ",LIST_PRICE,DISC_CHR,CURR_ID, CURR_RATE, DISC_NUM,UOM_ID,UNIT_WEIGHT,UNIT_WEIGHT_UOM,STK_QTY,UOM_RATIO" +
                        ",HEADER_USER_ID,HEADER_EMP_ID,SUPP_ID,SUPP_NAME,APP_CODE,LOC_ID,REC_KEY " +
                        " FROM (" + sqlPo + " UNION " + sqlRns +
                        ") ORDER BY HEADER_DOC_DATE DESC";
                // A MAXHISTORY of "25" wraps the sorted query with ROWNUM <= 25, giving the 25
                // newest rows. An empty, unparsable, zero or negative value leaves the query
                // unlimited. The limit sits outside the ORDER BY so ROWNUM counts rows after
                // sorting.
                final String maxHistorySetting = EpbCommonQueryUtility.getSetting("MAXHISTORY");
                BigDecimal maxHistory = new BigDecimal("10");
                try {
                    maxHistory = (maxHistorySetting == null || maxHistorySetting.length() == 0 ? null : new BigDecimal(maxHistorySetting));
                } catch (Throwable ex) {
                    maxHistory = null;
                }
                if (maxHistory != null && BigDecimal.ZERO.compareTo(maxHistory) < 0) {
                    sql = "SELECT * FROM (" + sql + ") WHERE ROWNUM <= " + maxHistory;
                }
                if (this.cancelled) {
                    return;
                }
                ((EpbTableModel) HistoryRetrieverModule.this.historyLineBeanTable.getModel()).query(sql);
            } catch (Throwable t) {
                // An interrupt comes from a newer retrieveHistory call, so it is reported as a
                // cancellation rather than logged as an error.
                if (t instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- HistoryRetrieverThread");
                } else {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                }
            }
        }
    }
}
