package com.solrolin.app.scrnn.ui;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class SCRNN
        extends JInternalFrame
        implements EpbApplication {

    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";

    public JTable scrnclrTable;
    public JTable scrnlineTable;
    public JTable scrntaxTable;
    public JTable scrnrefTable;
    public JTable assortmentTable;
    public JTable scrnlineKitTable;

    private void doFactualQueryForScrnline(Map<String, Object> conditions) {
        try {
            // REC_KEY counts only when it is a BigDecimal. A null map, a missing key or any other
            // type (Integer, String) returns here before cleanUp, so the line table keeps the rows
            // from the previous query.
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            if (keyRecKey == null) {
                return;
            }
            // 執行查詢SQL
            String tableNameScrnline = "SCRNLINE";
            String[] columnNamesScrnline = {
                    "LINE_NO",
                    "LINE_REF",
                    "LINE_TYPE",
                    "PLU_ID",
                    "STK_ID",
                    "NAME",
                    "MODEL",
                    "UOM_QTY",
                    "UOM",
                    "UOM_RATIO",
                    "STK_QTY",
                    "UOM_ID",
                    "LIST_PRICE",
                    "DISC_CHR",
                    "DISC_NUM",
                    "NET_PRICE",
                    "UNIT_WEIGHT",
                    "UNIT_WEIGHT_UOM",
                    "VOLUMN",
                    "EXP_DLY_DATE",
                    "REF_STK_ID",
                    "STORE_ID",
                    "STORE_ID AS STORE_NAME",
                    "STKATTR1_ID",
                    "STKATTR1",
                    "STKATTR2_ID",
                    "STKATTR2",
                    "STKATTR3_ID",
                    "STKATTR3",
                    "STKATTR4_ID",
                    "STKATTR4",
                    "STKATTR5_ID",
                    "STKATTR5",
                    "BATCH_ID1",
                    "BATCH_ID2",
                    "BATCH_ID3",
                    "BATCH_ID4",
                    "SRN_ID",
                    "COMPLETE_FLG",
                    "TAX_ID",
                    "TAX_RATE",
                    "ACC_ID",
                    "ACC_ID AS ACC_NAME",
                    "KIT_QTY_FLG",
                    "KIT_PRICE_FLG",
                    "HS_ID",
                    "HS_ID AS HS_NAME",
                    "DLYTYPE_ID",
                    "DLYTYPE_ID AS DLYTYPE_NAME",
                    "DLYCODE_ID",
                    "DLYCODE_ID AS DLYCODE_NAME",
                    "DLY_DESC",
                    "DLYZONE_ID",
                    "DLYZONE_ID AS DLYZONE_NAME",
                    "PROJ_ID",
                    "PROJ_ID AS PROJ_NAME",
                    "DEPT_ID",
                    "DEPT_ID AS DEPT_NAME",
                    "ANA_ID1",
                    "ANA_ID2",
                    "ANA_ID3",
                    "ANA_ID4",
                    "ANA_ID5",
                    "ANA_ID6",
                    "ANA_ID7",
                    "ANA_ID8",
                    "ANA_ID9",
                    "ANA_ID10",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "SRC_CODE",
                    "SRC_LOC_ID",
                    "SRC_REC_KEY",
                    "SRC_LINE_REC_KEY",
                    "SRC_DOC_ID",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REF_REC_KEY",
                    "REC_KEY",
                    "TIME_STAMP",
                    "LINE_TAX",
                    "LINE_TOTAL",
                    "LINE_TOTAL_AFTDISC",
                    "LINE_TOTAL_NET",
                    "ORI_REC_KEY",
                    "STKATTR1 AS STKATTR1_NAME",
                    "STKATTR2 AS STKATTR2_NAME",
                    "STKATTR3 AS STKATTR3_NAME",
                    "STKATTR4 AS STKATTR4_NAME",
                    "STKATTR5 AS STKATTR5_NAME",
                    "UOM AS UOM_NAME",
                    "UOM_ID AS UOM_ID_NAME",
                    "ASSORTMENT_ID",
                    "ASSORTMENT_ID AS ASSORTMENT_NAME",
                    "STK_ID AS BRAND_ID",
                    "STK_ID AS CAT1_ID",
                    "STK_ID AS CAT2_ID",
                    "STK_ID AS CAT3_ID",
                    "STK_ID AS CAT4_ID",
                    "STK_ID AS CAT5_ID",
                    "STK_ID AS CAT6_ID",
                    "STK_ID AS CAT7_ID",
                    "STK_ID AS CAT8_ID",
                    "PB_CODE",
                    "PB_PRICE",
                    "RETAIL_NET_PRICE",
                    "LINE_TOTAL_WITH_TAX"
            };
            // These three arrays are parallel by index: clause i uses predicate i and value i. The
            // entry starting with \b is a complete condition, so its predicate and value are null.
            // Add or remove entries in all three arrays together.
            String[] conditionClauses = {
                    "MAS_REC_KEY",
                    "\bREF_REC_KEY IS NULL"
            };
            String[] whereClausePredicates = {
                    "=",
                    null
            };
            Object[] values = {
                    keyRecKey,
                    null
            };
            // The null orderBy pair is left unused; ordering comes from orderColumnNames and
            // ascending, which must have the same length.
            String[] orderByColumnNames = null;
            boolean[] areOrderColumnSeqAsc = null;
            // REC_KEY breaks ties between rows that share a LINE_NO, so the row order is
            // repeatable.
            String[] orderColumnNames = {
                    "LINE_NO",
                    "REC_KEY"
            };
            boolean[] ascending = {
                    true,
                    true
            };
            EpbTableModel tableModel = (EpbTableModel)scrnlineTable.getModel();
            // The model is cleared before the SQL is built, so a null SQL leaves the table empty
            // rather than showing stale rows.
            tableModel.cleanUp();
            String scrnlineSql = EpbApplicationUtility.getAssembledSqlForOracle(tableNameScrnline, columnNamesScrnline, conditionClauses, whereClausePredicates, values, orderByColumnNames, areOrderColumnSeqAsc, orderColumnNames, ascending);
            if (scrnlineSql == null) {
                return;
            }
            tableModel.query(scrnlineSql);
        }
        catch (Throwable t) {
            // Every failure, including runtime errors, is logged and shown to the user here. The
            // method itself never throws.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForScrnlineKit(Map<String, Object> conditions) {
        try {
            // Kit lines are loaded only when kititemSetId is not "N"; with "N" the kit table is
            // not touched at all.
            if (kititemSetId.equals("N")) {
                return;
            }
            // Both keys must be BigDecimal. MAIN_REC_KEY ties the component to the document and
            // REC_KEY identifies the parent line.
            BigDecimal keyMainRecKey = conditions == null ? null : conditions.get("MAIN_REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("MAIN_REC_KEY") : null;
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            // STK_QTY may arrive as formatted text, so commas are removed: "1,200" becomes 1200.
            // With a null map the multiplier defaults to 1. With a non-null map, STK_QTY must be
            // present and numeric, otherwise the exception ends in the catch block. This runs
            // before the key check below.
            BigDecimal stkQty = conditions == null ? BigDecimal.ONE : new BigDecimal(conditions.get("STK_QTY").toString().replaceAll(",", ""));
            // Returning here skips cleanUp, so the kit table keeps its previous rows.
            if ((keyMainRecKey == null) || (keyRecKey == null)) {
                return;
            }
            // 執行查詢SQL
            String tableNameScrnline = "SCRNLINE";
            String[] columnNamesScrnline = {
                    "LINE_NO",
                    "LINE_REF",
                    "LINE_TYPE",
                    "PLU_ID",
                    "STK_ID",
                    "NAME",
                    "MODEL",
                    "UOM_QTY",
                    "UOM",
                    "UOM_RATIO",
                    "STK_QTY",
                    "UOM_ID",
                    "LIST_PRICE",
                    "DISC_CHR",
                    "DISC_NUM",
                    "NET_PRICE",
                    "UNIT_WEIGHT",
                    "UNIT_WEIGHT_UOM",
                    "VOLUMN",
                    "EXP_DLY_DATE",
                    "REF_STK_ID",
                    "STORE_ID",
                    "STORE_ID AS STORE_NAME",
                    "STKATTR1_ID",
                    "STKATTR1",
                    "STKATTR2_ID",
                    "STKATTR2",
                    "STKATTR3_ID",
                    "STKATTR3",
                    "STKATTR4_ID",
                    "STKATTR4",
                    "STKATTR5_ID",
                    "STKATTR5",
                    "BATCH_ID1",
                    "BATCH_ID2",
                    "BATCH_ID3",
                    "BATCH_ID4",
                    "SRN_ID",
                    "COMPLETE_FLG",
                    "TAX_ID",
                    "TAX_RATE",
                    "ACC_ID",
                    "ACC_ID AS ACC_NAME",
                    "KIT_QTY_FLG",
                    "KIT_PRICE_FLG",
                    "HS_ID",
                    "HS_ID AS HS_NAME",
                    "DLYTYPE_ID",
                    "DLYTYPE_ID AS DLYTYPE_NAME",
                    "DLYCODE_ID",
                    "DLYCODE_ID AS DLYCODE_NAME",
                    "DLY_DESC",
                    "DLYZONE_ID",
                    "DLYZONE_ID AS DLYZONE_NAME",
                    "PROJ_ID",
                    "PROJ_ID AS PROJ_NAME",
                    "DEPT_ID",
                    "DEPT_ID AS DEPT_NAME",
                    "ANA_ID1",
                    "ANA_ID2",
                    "ANA_ID3",
                    "ANA_ID4",
                    "ANA_ID5",
                    "ANA_ID6",
                    "ANA_ID7",
                    "ANA_ID8",
                    "ANA_ID9",
                    "ANA_ID10",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "SRC_CODE",
                    "SRC_LOC_ID",
                    "SRC_REC_KEY",
                    "SRC_LINE_REC_KEY",
                    "SRC_DOC_ID",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REF_REC_KEY",
                    "REC_KEY",
                    "TIME_STAMP",
                    "LINE_TAX",
                    "LINE_TOTAL",
                    "LINE_TOTAL_AFTDISC",
                    "LINE_TOTAL_NET",
                    "ORI_REC_KEY",
                    "STKATTR1 AS STKATTR1_NAME",
                    "STKATTR2 AS STKATTR2_NAME",
                    "STKATTR3 AS STKATTR3_NAME",
                    "STKATTR4 AS STKATTR4_NAME",
                    "STKATTR5 AS STKATTR5_NAME",
                    "UOM AS UOM_NAME",
                    "UOM_ID AS UOM_ID_NAME",
                    "ASSORTMENT_ID",
                    "ASSORTMENT_ID AS ASSORTMENT_NAME",
                    "STK_ID AS BRAND_ID",
                    "STK_ID AS CAT1_ID",
                    "STK_ID AS CAT2_ID",
                    "STK_ID AS CAT3_ID",
                    "STK_ID AS CAT4_ID",
                    "STK_ID AS CAT5_ID",
                    "STK_ID AS CAT6_ID",
                    "STK_ID AS CAT7_ID",
                    "STK_ID AS CAT8_ID",
                    // kit component quantity scaled by the parent line's stock quantity
                    "(STK_QTY * " + stkQty +") AS TOTAL_QTY",
                    "PB_CODE",
                    "PB_PRICE",
                    "RETAIL_NET_PRICE",
                    "LINE_TOTAL_WITH_TAX"
            };
            // Only components of this one parent line match: same document, REF_REC_KEY equal to
            // the parent's REC_KEY, and REF_REC_KEY not null.
            String[] conditionClauses = {
                    "MAIN_REC_KEY",
                    "REF_REC_KEY",
                    "\bREF_REC_KEY IS NOT NULL"
            };
            // These align by index with conditionClauses. The raw \b clause takes null for both
            // predicate and value.
            String[] whereClausePredicates = {
                    "=",
                    "=",
                    null
            };
            Object[] values = {
                    keyMainRecKey,
                    keyRecKey,
                    null
            };
            String[] orderByColumnNames = null;
            boolean[] areOrderColumnSeqAsc = null;
            String[] orderColumnNames = {
                    "LINE_NO",
                    "REC_KEY"
            };
            boolean[] ascending = {
                    true,
                    true
            };
            // This fills scrnlineKitTable, not scrnlineTable, although both read SCRNLINE.
            EpbTableModel tableModel = (EpbTableModel)scrnlineKitTable.getModel();
            tableModel.cleanUp();
            String scrnlineSql = EpbApplicationUtility.getAssembledSqlForOracle(tableNameScrnline, columnNamesScrnline, conditionClauses, whereClausePredicates, values, orderByColumnNames, areOrderColumnSeqAsc, orderColumnNames, ascending);
            if (scrnlineSql == null) {
                return;
            }
            tableModel.query(scrnlineSql);
        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }



    private void doFactualQueryForScrnref(Map<String, Object> conditions) {
        try {
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            if (keyRecKey == null) {
                return;
            }
            // The assortment summary is refreshed on every ref query, before the SCRNREF SQL runs.
            // It has its own try block, so its failure does not stop the ref query and the reverse
            // holds as well.
            doFactualQueryForAssortment(conditions);
            // 執行查詢SQL
            String tableNameScrnref = "SCRNREF";
            // The _NAME and similar aliases repeat an id column under a second name, so the table
            // model gets a separate column for it.
            String[] columnNamesScrnref = {
                    "LINE_NO",
                    "LINE_REF",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "CREATE_DATE",
                    "CREATE_USER_ID",
                    "LASTUPDATE",
                    "LASTUPDATE_USER_ID",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REC_KEY",
                    "TIME_STAMP"
            };
            String[] conditionClauses = {
                    "MAS_REC_KEY"
            };
            String[] whereClausePredicates = {
                    "="
            };
            Object[] values = {
                    keyRecKey
            };
            String[] orderByColumnNames = null;
            boolean[] areOrderColumnSeqAsc = null;
            // Rows are ordered by LINE_NO, with REC_KEY as the tiebreak.
            String[] orderColumnNames = {
                    "LINE_NO",
                    "REC_KEY"
            };
            boolean[] ascending = {
                    true,
                    true
            };
            EpbTableModel tableModel = (EpbTableModel)scrnrefTable.getModel();
            tableModel.cleanUp();
            String scrnrefSql = EpbApplicationUtility.getAssembledSqlForOracle(tableNameScrnref, columnNamesScrnref, conditionClauses, whereClausePredicates, values, orderByColumnNames, areOrderColumnSeqAsc, orderColumnNames, ascending);
            if (scrnrefSql == null) {
                return;
            }
            tableModel.query(scrnrefSql);
        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Summarises the document's lines per stock item and assortment into assortmentTable. It is
     * skipped entirely when assortmentSetId is "N".
     */
    private void doFactualQueryForAssortment(Map<String, Object> conditions) {
        try {
            if (assortmentSetId.equals("N")) {
                return;
            }
            // The REC_KEY passed in is matched against A.MAIN_REC_KEY below, not MAS_REC_KEY as in
            // the other queries.
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            if (keyRecKey == null) {
                return;
            }
            // The table is cleared only after both early returns. With the flag set to "N" or no
            // key, the old rows stay.
            EpbTableModel tableModel = (EpbTableModel)assortmentTable.getModel();
            tableModel.cleanUp();
            // 執行查詢SQL
            String sql =
                    "SELECT " +
                            "A.STK_ID AS STK_ID, " +
                            "A.NAME AS NAME, " +
                            "A.LINE_TYPE AS LINE_TYPE, " +
                            "A.MODEL AS MODEL, " +
                            "A.ASSORTMENT_ID AS ASSORTMENT_ID, " +
                            "A.ASSORTMENT_ID AS ASSORTMENT_NAME, " +
                            "A.STKATTR1 AS STKATTR1," +
                            "A.STKATTR3 AS STKATTR3," +
                            "A.STKATTR4 AS STKATTR4," +
                            "A.STKATTR5 AS STKATTR5," +
                            "SUM(A.UOM_QTY) TOTAL_UOM_QTY, " +
                            "A.UOM AS UOM, " +
                            "A.UOM_RATIO AS UOM_RATIO, " +
                            "SUM(A.STK_QTY) AS TOTAL_STK_QTY, " +
                            "DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY," +
                            "SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, " +
                            "A.UOM_ID AS UOM_ID, " +
                            "A.LIST_PRICE AS LIST_PRICE, " +
                            "A.DISC_CHR AS DISC_CHR, " +
                            "A.DISC_NUM AS DISC_NUM, " +
                            "A.NET_PRICE AS NET_PRICE, " +
                            "A.STORE_ID AS STORE_ID, " +
                            "A.STORE_ID AS STORE_NAME, " +
                            "A.MAIN_REC_KEY AS MAIN_REC_KEY " +
                    "FROM " +
                            "SCRNLINE A, " +
                            "ASSORTMENT B " +
                    "WHERE " +
                            "A.MAIN_REC_KEY = " + keyRecKey +
                            " AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) " +
                            "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID " +
                    "GROUP BY " +
                            "A.MAIN_REC_KEY, " +
                            "A.LINE_TYPE, " +
                            "A.STK_ID, " +
                            "A.NAME, " +
                            "A.MODEL, " +
                            "A.STKATTR1, " +
                            "A.STKATTR3, " +
                            "A.STKATTR4, " +
                            "A.STKATTR5, " +
                            "A.ASSORTMENT_ID, " +
                            "A.UOM, " +
                            "A.UOM_RATIO, " +
                            "A.UOM_ID, " +
                            "B.TOTAL_QTY, " +
                            "A.LIST_PRICE, " +
                            "A.DISC_CHR, " +
                            "A.DISC_NUM, " +
                            "A.NET_PRICE, " +
                            "A.STORE_ID" +
                    " ";
            // sql is built from literals and is never null here, so the query always runs once the
            // key is present.
            if (sql == null) {
                return;
            }
            tableModel.query(sql);

        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Tax rows for the document, matched on MAS_REC_KEY.
     */
    private void doFactualQueryForScrntax(Map<String, Object> conditions) {
        try {
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            if (keyRecKey == null) {
                return;
            }

            // 執行查詢SQL
            String tableNameScrntax = "SCRNTAX";
            String[] columnNamesScrntax = {
                    "ACC_ID",
                    "ACC_NAME",
                    "TAX_REF",
                    "TAX_SIGN",
                    "TAX_ID",
                    "TAX_RATE",
                    "REF_DATE",
                    "TAX_INV_NO",
                    "CURR_ID",
                    "CURR_RATE",
                    "CURR_AMT",
                    "AMT",
                    "SRC_CURR_AMT",
                    "SRC_AMT",
                    "TAX_REF1",
                    "TAX_REF2",
                    "TAX_REF3",
                    "TAX_REF4",
                    "REMARK",
                    "REC_KEY",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "CREATE_DATE",
                    "CREATE_USER_ID",
                    "DESCRIPTION",
                    "LASTUPDATE",
                    "LASTUPDATE_USER_ID"
            };
            String[] conditionClauses = {
                    "MAS_REC_KEY"
            };
            String[] whereClausePredicates = {
                    "="
            };
            Object[] values = {
                    keyRecKey
            };
            String[] orderByColumnNames = null;
            boolean[] areOrderColumnSeqAsc = null;
            // Tax rows have no LINE_NO, so REC_KEY alone sets the order.
            String[] orderColumnNames = {
                    "REC_KEY"
            };
            boolean[] ascending = {
                    true
            };
            // The model is cleared before the SQL is built, so a null SQL leaves the tax table
            // empty.
            EpbTableModel tableModel = (EpbTableModel)scrntaxTable.getModel();
            tableModel.cleanUp();
            String scrntaxSql = EpbApplicationUtility.getAssembledSqlForOracle(tableNameScrntax, columnNamesScrntax, conditionClauses, whereClausePredicates, values, orderByColumnNames, areOrderColumnSeqAsc, orderColumnNames, ascending);
            if (scrntaxSql == null) {
                return;
            }
            tableModel.query(scrntaxSql);
        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Clearing rows for the document, matched on MAS_REC_KEY and ordered by REC_KEY only.
     */
    private void doFactualQueryForScrnclr(Map<String, Object> conditions) {
        try {
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            if (keyRecKey == null) {
                return;
            }

            // 執行查詢SQL
            String tableNameScrnclr = "SCRNCLR";
            // The ..._NAME aliases repeat the id columns, which gives the model separate name
            // columns.
            String[] columnNamesScrnclr = {
                    "LINE_NO",
                    "ITEM_DATE",
                    "ACC_ID",
                    "ACC_ID AS ACC_NAME",
                    "DESCRIPTION",
                    "ITEM_REF",
                    "CURR_ID",
                    "CURR_RATE",
                    "CURR_DR",
                    "CURR_CR",
                    "DR",
                    "CR",
                    "CURR_OPEN_AMT",
                    "OPEN_AMT",
                    "CLR_CURR_OPEN_AMT",
                    "CLR_OPEN_AMT",
                    "GAINLOSS_AMT",
                    "REMARK",
                    "REF_ID",
                    "REF_ID AS REF_NAME",
                    "EMP_ID",
                    "EMP_ID AS EMP_NAME",
                    "PROJ_ID",
                    "PROJ_ID AS PROJ_NAME",
                    "DEPT_ID",
                    "DEPT_ID AS DEPT_NAME",
                    "ANA_ID1",
                    "ANA_ID2",
                    "ANA_ID3",
                    "ANA_ID4",
                    "ANA_ID5",
                    "ANA_ID6",
                    "ANA_ID7",
                    "ANA_ID8",
                    "ANA_ID9",
                    "ANA_ID10",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "SRC_CODE",
                    "SRC_CODE AS SRC_CODE_NAME",
                    "SRC_LOC_ID",
                    "SRC_REC_KEY",
                    "SRC_DOC_ID",
                    "CREATE_DATE",
                    "CREATE_USER_ID",
                    "LASTUPDATE",
                    "LASTUPDATE_USER_ID",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REC_KEY",
                    "DTL_REC_KEY"
            };
            String[] conditionClauses = {
                    "MAS_REC_KEY"
            };
            String[] whereClausePredicates = {
                    "="
            };
            Object[] values = {
                    keyRecKey
            };
            String[] orderByColumnNames = null;
            boolean[] areOrderColumnSeqAsc = null;
            String[] orderColumnNames = {
                    "REC_KEY"
            };
            boolean[] ascending = {
                    true
            };
            EpbTableModel tableModel = (EpbTableModel)scrnclrTable.getModel();
            tableModel.cleanUp();
            String scrnclrSql = EpbApplicationUtility.getAssembledSqlForOracle(tableNameScrnclr, columnNamesScrnclr, conditionClauses, whereClausePredicates, values, orderByColumnNames, areOrderColumnSeqAsc, orderColumnNames, ascending);
            if (scrnclrSql == null) {
                return;
            }
            tableModel.query(scrnclrSql);
        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
