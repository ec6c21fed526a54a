package com.solrolin.app.sinvn.ui;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Internal frame for the SINVN screen. Each detail table is reloaded from the master record's
 * REC_KEY. The assortment and kit tables also depend on the flags below.
 */
public class SINVN extends JInternalFrame implements EpbApplication {

    /**
     * "N" disables the assortment query. Any other value, including the default "Y", lets it run.
     */
    private String assortmentSetId = "Y";
    /**
     * "N" disables the kit-line query. Any other value, including the default "Y", lets it run.
     */
    private String kititemSetId = "Y";

    public JTable assortmentTable;
    public JTable sinvclrTable;
    public JTable sinvgrTable;
    public JTable sinvlineKitTable;
    public JTable sinvlineTable;
    public JTable sinvrefTable;
    public JTable sinvtaxTable;

    /**
     * When HS_ID is edited in the goods-receipt table, HS_NAME is filled with the same value
     * before the row is written back. This matches the "HS_ID AS HS_NAME" column in the query.
     * Other columns are left alone.
     */
    private void doColumnUpdatedForSinvgr(int row, String columnName, Object cellValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvgrTable.getModel());
            
            // The row is written from a copy, so the caller's map is not modified.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("HS_ID".equals(columnName)) {
                columnToValueMapping.put("HS_NAME", cellValue);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Loads the top-level invoice lines of the master whose REC_KEY is given. Nothing happens if
     * the map is null or REC_KEY is not a BigDecimal.
     */
    private void doFactualQueryForSinvline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvlineTable.getModel());
            // The model is cleared before the SQL is built. If no SQL is returned, the table stays
            // empty rather than keeping the previous master's lines.
            epbTableModel.cleanUp();
            // Only lines with REF_REC_KEY null are loaded here; kit component lines, which carry a
            // REF_REC_KEY, go to the kit table. Each "X AS X_NAME" column starts out holding the
            // id itself, and BRAND_ID and CAT1_ID to CAT8_ID all start as STK_ID. Rows are ordered
            // by LINE_NO, then REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVLINE", new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "REF_STK_ID", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "SCRN_QTY", "SDRN_QTY", "TAX_ID", "TAX_RATE", "ACC_ID", "ACC_ID AS ACC_NAME", "KIT_QTY_FLG", "KIT_PRICE_FLG", "HS_ID", "HS_ID AS HS_NAME", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY", "TIME_STAMP", "DISC_NUM", "LINE_TAX", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "ORI_REC_KEY", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "ASSORTMENT_ID","ASSORTMENT_ID AS ASSORTMENT_NAME","STK_ID AS BRAND_ID","STK_ID AS CAT1_ID", "STK_ID AS CAT2_ID", "STK_ID AS CAT3_ID", "STK_ID AS CAT4_ID", "STK_ID AS CAT5_ID", "STK_ID AS CAT6_ID", "STK_ID AS CAT7_ID", "STK_ID AS CAT8_ID", "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE", "LINE_TOTAL_WITH_TAX"}, new String[]{"MAS_REC_KEY", "\bREF_REC_KEY IS NULL"}, new String[]{"=", null}, new Object[]{mainRecKey, null}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the kit component lines of one parent line. The map here is a line row, not the master
     * row: MAIN_REC_KEY identifies the invoice and REC_KEY identifies the parent line.
     */
    private void doFactualQueryForSinvlineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            if (kititemSetId.equals("N")) {
                return;
            }
            // Both keys must be BigDecimal, or the method returns before touching the table.
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("MAIN_REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY") : null;
            BigDecimal refRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            // quantity of the parent line, used to derive the total quantity of each kit component
            BigDecimal itemStkQty = (referenceColumnToValueMapping == null) ? BigDecimal.ONE : new BigDecimal(referenceColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            // This check comes after the parent quantity is read, so the quantity parse still runs
            // when a key is missing.
            if (mainRecKey == null || refRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvlineKitTable.getModel());
            epbTableModel.cleanUp();
            // TOTAL_QTY is the component's STK_QTY times the parent's STK_QTY. The parent value is
            // inserted as decimal text with its commas removed. For example, a parent STK_QTY of
            // "1,200" becomes 1200, and a component quantity of 2 then gives a TOTAL_QTY of 2400.
            // Only lines that have this parent as REF_REC_KEY and belong to the same MAIN_REC_KEY
            // are returned.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVLINE", new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "REF_STK_ID", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "SCRN_QTY", "SDRN_QTY", "TAX_ID", "TAX_RATE", "ACC_ID", "ACC_ID AS ACC_NAME", "KIT_QTY_FLG", "KIT_PRICE_FLG", "HS_ID", "HS_ID AS HS_NAME", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY", "TIME_STAMP", "DISC_NUM", "LINE_TAX", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "ORI_REC_KEY", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "ASSORTMENT_ID","ASSORTMENT_ID AS ASSORTMENT_NAME","STK_ID AS BRAND_ID","STK_ID AS CAT1_ID", "STK_ID AS CAT2_ID", "STK_ID AS CAT3_ID", "STK_ID AS CAT4_ID", "STK_ID AS CAT5_ID", "STK_ID AS CAT6_ID", "STK_ID AS CAT7_ID", "STK_ID AS CAT8_ID", "(STK_QTY * " + itemStkQty + ") AS TOTAL_QTY", "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE", "LINE_TOTAL_WITH_TAX"}, new String[]{"MAIN_REC_KEY", "REF_REC_KEY", "\bREF_REC_KEY IS NOT NULL"}, new String[]{"=", "=", null}, new Object[]{mainRecKey, refRecKey, null}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the reference lines of the master. The assortment table is refreshed first, from the
     * same map, so both tables always follow the same master.
     */
    private void doFactualQueryForSinvref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            // The assortment refresh runs even if building the reference SQL later fails. Its own
            // errors are handled inside it, so they do not stop this method.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvrefTable.getModel());
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVREF", new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds the assortment summary directly as SQL rather than through the assembler, because it
     * needs a join, a GROUP BY and computed columns.
     */
    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
            if (assortmentSetId.equals("N")) {
                return;
            }
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.assortmentTable.getModel());
            epbTableModel.cleanUp();
            // lines grouped per assortment; the pack quantity is the line total divided by the assortment total
            String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, A.MODEL AS MODEL, "
                    + "A.ASSORTMENT_ID AS ASSORTMENT_ID, A.ASSORTMENT_ID AS ASSORTMENT_NAME, "
                    + "A.STKATTR1 AS STKATTR1,A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5,"
                    + "SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, "
                    + "SUM(A.STK_QTY) AS TOTAL_STK_QTY, DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,"
                    + "SUM(A.STK_QTY)"
                    + "/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, A.UOM_ID AS UOM_ID, "
                    + "A.LIST_PRICE AS LIST_PRICE, A.DISC_CHR AS DISC_CHR, A.DISC_NUM AS DISC_NUM, A.NET_PRICE AS NET_PRICE, A.STORE_ID AS STORE_ID, "
                    + "A.STORE_ID AS STORE_NAME, A.MAIN_REC_KEY AS MAIN_REC_KEY "
                    + "FROM SINVLINE A, ASSORTMENT B "
                    + "WHERE A.MAIN_REC_KEY = " + mainRecKey + " "
                    + "AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "
                    + "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "
                    + "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "
                    + "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "
                    + "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.STORE_ID ";
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the tax rows of the master, ordered by REC_KEY only. ACC_NAME is read as a stored
     * column here, not derived from ACC_ID.
     */
    private void doFactualQueryForSinvtax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvtaxTable.getModel());
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVTAX", new String[]{"ACC_ID", "ACC_NAME", "TAX_REF", "TAX_SIGN", "TAX_ID", "TAX_RATE", "REF_DATE", "TAX_INV_NO", "DESCRIPTION", "CURR_ID", "CURR_RATE", "CURR_AMT", "AMT", "SRC_CURR_AMT", "SRC_AMT", "TAX_REF2", "TAX_REF3", "TAX_REF4", "TAX_REF1", "REMARK", "REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the clearing rows of the master, ordered by REC_KEY. ACC_NAME, REF_NAME, EMP_NAME,
     * PROJ_NAME and DEPT_NAME start out holding their ids.
     */
    private void doFactualQueryForSinvclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvclrTable.getModel());
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVCLR", new String[]{"LINE_NO", "ITEM_DATE", "ACC_ID", "ACC_ID AS ACC_NAME", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "CURR_OPEN_AMT", "OPEN_AMT", "CLR_CURR_OPEN_AMT", "CLR_OPEN_AMT", "REMARK", "REF_ID", "REF_ID AS REF_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_DOC_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "DTL_REC_KEY", "GAINLOSS_AMT"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the goods-receipt rows of the master, ordered by REC_KEY. HS_NAME starts as HS_ID, the
     * same rule the column-update handler keeps when HS_ID is edited.
     */
    private void doFactualQueryForSinvgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal mainRecKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }

            EpbTableModel epbTableModel = ((EpbTableModel) this.sinvgrTable.getModel());
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVGR", new String[]{"STK_ID", "NAME", "STK_QTY", "UOM_ID", "CURR_ID", "CURR_RATE", "GR_NET_PRICE", "GR_DOC_ID", "GR_LINE_NO", "GRMAS_REC_KEY", "GRLINE_REC_KEY", "GR_INV_POST_KEY", "ORI_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "HS_ID", "HS_ID AS HS_NAME"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
