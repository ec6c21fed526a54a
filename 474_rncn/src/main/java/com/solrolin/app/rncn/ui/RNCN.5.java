package com.solrolin.app.rncn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

/**
 * Internal frame for one document. Its reference map keys (REC_KEY, MAIN_REC_KEY, STK_QTY) select
 * which rows each child table loads. The "Y"/"N" fields below gate the kit and assortment loads
 * and decide which price columns are editable.
 */
public class RNCN extends javax.swing.JInternalFrame implements EpbApplication {

    private String assortmentSetId = "Y", kititemSetId = "Y";
    private String changePriceSetting = "N";
    private boolean changePricePri = true;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public javax.swing.JTable assortmentTable;
    public javax.swing.JTable rnclineBatchTable;
    public javax.swing.JTable rnclineKitTable;
    public javax.swing.JTable rnclineTable;
    public javax.swing.JTable rncrefTable;

    private void doFactualQueryForRncline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            java.math.BigDecimal mainKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                            : null;

            // A null map or a REC_KEY that is not a BigDecimal returns before cleanUp, so the
            // table keeps its previous rows rather than being emptied.
            if (mainKey == null) return;
            EpbTableModel model = (EpbTableModel) rnclineTable.getModel();
            model.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "RNCLINE",
                    new String[]{"LINE_NO","LINE_REF","LINE_TYPE","PLU_ID","STK_ID","NAME","MODEL","UOM_QTY","UOM","UOM_RATIO","STK_QTY","UOM_ID","LIST_PRICE","DISC_CHR","NET_PRICE","COST_PRICE","MIN_PRICE","UNIT_WEIGHT","UNIT_WEIGHT_UOM","VOLUMN","EXP_DLY_DATE","REF_STK_ID","STORE_ID","STORE_ID AS STORE_NAME","STKATTR1_ID","STKATTR1","STKATTR2_ID","STKATTR2","STKATTR3_ID","STKATTR3","STKATTR4_ID","STKATTR4","STKATTR5_ID","STKATTR5","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","COMPLETE_FLG","CRNR_QTY","CRN_QTY","TAX_ID","TAX_RATE","ACC_ID","ACC_ID AS ACC_NAME","KIT_QTY_FLG","KIT_PRICE_FLG","HS_ID","HS_ID AS HS_NAME","DLYTYPE_ID","DLYTYPE_ID AS DLYTYPE_NAME","DLYCODE_ID","DLYCODE_ID AS DLYCODE_NAME","DLY_DESC","DLYZONE_ID","DLYZONE_ID AS DLYZONE_NAME","PROJ_ID","PROJ_ID AS PROJ_NAME","DEPT_ID","DEPT_ID AS DEPT_NAME","ANA_ID1","ANA_ID2","ANA_ID3","ANA_ID4","ANA_ID5","ANA_ID6","ANA_ID7","ANA_ID8","ANA_ID9","ANA_ID10","REF1","REF2","REF3","REF4","REMARK","SRC_CODE","SRC_LOC_ID","SRC_REC_KEY","SRC_LINE_REC_KEY","SRC_DOC_ID","MAIN_REC_KEY","MAS_REC_KEY","REF_REC_KEY","REC_KEY","TIME_STAMP","STKATTR1 AS STKATTR1_NAME","STKATTR2 AS STKATTR2_NAME","STKATTR3 AS STKATTR3_NAME","STKATTR4 AS STKATTR4_NAME","STKATTR5 AS STKATTR5_NAME","INV_QTY","DISC_NUM","ORI_REC_KEY","LINE_TAX","LINE_TOTAL","LINE_TOTAL_AFTDISC","LINE_TOTAL_NET","UOM AS UOM_NAME","UOM_ID AS UOM_ID_NAME","ASSORTMENT_ID","ASSORTMENT_ID AS ASSORTMENT_NAME","TRN_COST_PRICE","SRC_DOC_DATE","DO_DATE","PB_CODE","PB_PRICE","RETAIL_NET_PRICE","EMP_ID","EMP_ID AS EMP_NAME","LINE_TOTAL_WITH_TAX"},
                    new String[]{"MAS_REC_KEY", "\bREF_REC_KEY IS NULL"},
                    new String[]{"=", null},
                    new Object[]{mainKey, null},
                    null,
                    null,
                    new String[]{"LINE_NO, REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) return;
            model.query(sql);
        } catch (Throwable thrown) {
            // Every failure is logged at the globally configured level and shown to the user,
            // rather than propagated to the caller.
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
    }

    /**
     * Loads the component rows of a kit line into the kit table.
     */
    private void doFactualQueryForRnclineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Kit rows load unless the kit setting is exactly "N". It starts as "Y".
            if (kititemSetId.equals("N")) {
                return;
            }
            java.math.BigDecimal mainKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("MAIN_REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY")
                            : null;

            java.math.BigDecimal refKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                            : null;

            // When a map is present, STK_QTY must be non-null, or toString throws into the catch
            // below. Thousands separators are stripped before parsing, so "1,200" becomes 1200.
            java.math.BigDecimal itemStkQty = referenceColumnToValueMapping == null
                    ? java.math.BigDecimal.ONE
                    : new BigDecimal(referenceColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));

            // Both keys must be BigDecimal. A missing or differently typed key skips the query and
            // leaves the kit table as it was, because the skip happens before cleanUp.
            if (mainKey == null || refKey == null) return;
            EpbTableModel model = (EpbTableModel) rnclineKitTable.getModel();
            model.cleanUp();
            // Each kit row's TOTAL_QTY is its own STK_QTY multiplied by the parent line's
            // quantity. For example, 3 per kit on a parent of 1200 gives 3600. Without a map the
            // multiplier is 1.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "RNCLINE",
                    new String[]{"LINE_NO","LINE_REF","LINE_TYPE","PLU_ID","STK_ID","NAME","MODEL","UOM_QTY","UOM","UOM_RATIO","STK_QTY","UOM_ID","LIST_PRICE","DISC_CHR","NET_PRICE","COST_PRICE","MIN_PRICE","UNIT_WEIGHT","UNIT_WEIGHT_UOM","VOLUMN","EXP_DLY_DATE","REF_STK_ID","STORE_ID","STORE_ID AS STORE_NAME","STKATTR1_ID","STKATTR1","STKATTR2_ID","STKATTR2","STKATTR3_ID","STKATTR3","STKATTR4_ID","STKATTR4","STKATTR5_ID","STKATTR5","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","COMPLETE_FLG","CRNR_QTY","CRN_QTY","TAX_ID","TAX_RATE","ACC_ID","ACC_ID AS ACC_NAME","KIT_QTY_FLG","KIT_PRICE_FLG","HS_ID","HS_ID AS HS_NAME","DLYTYPE_ID","DLYTYPE_ID AS DLYTYPE_NAME","DLYCODE_ID","DLYCODE_ID AS DLYCODE_NAME","DLY_DESC","DLYZONE_ID","DLYZONE_ID AS DLYZONE_NAME","PROJ_ID","PROJ_ID AS PROJ_NAME","DEPT_ID","DEPT_ID AS DEPT_NAME","ANA_ID1","ANA_ID2","ANA_ID3","ANA_ID4","ANA_ID5","ANA_ID6","ANA_ID7","ANA_ID8","ANA_ID9","ANA_ID10","REF1","REF2","REF3","REF4","REMARK","SRC_CODE","SRC_LOC_ID","SRC_REC_KEY","SRC_LINE_REC_KEY","SRC_DOC_ID","MAIN_REC_KEY","MAS_REC_KEY","REF_REC_KEY","REC_KEY","TIME_STAMP","STKATTR1 AS STKATTR1_NAME","STKATTR2 AS STKATTR2_NAME","STKATTR3 AS STKATTR3_NAME","STKATTR4 AS STKATTR4_NAME","STKATTR5 AS STKATTR5_NAME","INV_QTY","DISC_NUM","ORI_REC_KEY","LINE_TAX","LINE_TOTAL","LINE_TOTAL_AFTDISC","LINE_TOTAL_NET","UOM AS UOM_NAME","UOM_ID AS UOM_ID_NAME","ASSORTMENT_ID","ASSORTMENT_ID AS ASSORTMENT_NAME","(STK_QTY * " + itemStkQty + ") AS TOTAL_QTY","SRC_DOC_DATE","DO_DATE","PB_CODE","PB_PRICE","RETAIL_NET_PRICE","EMP_ID","EMP_ID AS EMP_NAME","LINE_TOTAL_WITH_TAX"},
                    new String[]{"MAIN_REC_KEY","REF_REC_KEY","\bREF_REC_KEY IS NOT NULL"},
                    new String[]{"=", "=", null},
                    new Object[]{mainKey, refKey, null},
                    null,
                    null,
                    new String[]{"LINE_NO, REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            model.query(sql);
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
    }

    /**
     * Loads the batch rows of the selected line.
     */
    private void doFactualQueryForRnclineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            java.math.BigDecimal mainKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                            : null;
            
            if (mainKey == null) return;
            EpbTableModel model = (EpbTableModel) rnclineBatchTable.getModel();
            model.cleanUp();
            // Batch rows hang off the selected line by MAS_REC_KEY and are ordered by LINE_NO
            // alone.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "RNCLINE_BATCH",
                    new String[]{"LINE_NO","UOM_QTY","UOM","UOM_RATIO","STK_QTY","UOM_ID","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","REF1","REF2","REF3","REF4","REMARK","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","TIME_STAMP","UOM AS UOM_NAME","UOM_ID AS UOM_ID_NAME"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{mainKey},
                    null,
                    null,
                    new String[]{"LINE_NO"},
                    new boolean[]{true});
            if (sql == null) return;
            model.query(sql);
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
    }

    /**
     * Loads the reference rows of the selected document, after first refreshing its assortment
     * summary.
     */
    private void doFactualQueryForRncref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            java.math.BigDecimal mainKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                            : null;
            
            if (mainKey == null) return;
            // The assortment summary is refreshed from the same map before the reference rows. It
            // applies its own setting check and key check.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel model = (EpbTableModel) rncrefTable.getModel();
            model.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "RNCREF",
                    new String[]{"LINE_NO","LINE_REF","REF1","REF2","REF3","REF4","REMARK","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","TIME_STAMP"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{mainKey},
                    null,
                    null,
                    new String[]{"LINE_NO, REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) return;
            model.query(sql);
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
    }

    /**
     * Builds a grouped summary of the document's assortment lines, keyed on the document's REC_KEY
     * matched against RNCLINE.MAIN_REC_KEY.
     */
    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
           // The assortment summary loads unless the assortment setting is exactly "N".
           if (assortmentSetId.equals("N")) {
                return;
            }
            java.math.BigDecimal mainKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal
                            ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                            : null;
            
            if (mainKey == null) return;
            EpbTableModel model = (EpbTableModel) assortmentTable.getModel();
            model.cleanUp();
            
            // Lines are grouped per stock, attribute, UOM, price and store within the document.
            // Only lines with a non-empty ASSORTMENT_ID that matches an ASSORTMENT row are
            // included. STKATTR2 is neither selected nor grouped, so lines differing only in that
            // attribute merge into one row.
            String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, A.MODEL AS MODEL, A.ASSORTMENT_ID AS ASSORTMENT_ID, A.ASSORTMENT_ID AS ASSORTMENT_NAME, A.STKATTR1 AS STKATTR1,A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5,SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, SUM(A.STK_QTY) AS TOTAL_STK_QTY, DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, A.UOM_ID AS UOM_ID, A.LIST_PRICE AS LIST_PRICE, A.DISC_CHR AS DISC_CHR, A.DISC_NUM AS DISC_NUM, A.NET_PRICE AS NET_PRICE, A.COST_PRICE AS COST_PRICE, A.MIN_PRICE AS MIN_PRICE, A.STORE_ID AS STORE_ID, A.STORE_ID AS STORE_NAME, A.MAIN_REC_KEY AS MAIN_REC_KEY FROM RNCLINE A, ASSORTMENT B WHERE A.MAIN_REC_KEY = "+ mainKey+" AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) " +
                "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID " +
                "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, " +
                "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, " +
                "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.COST_PRICE, A.MIN_PRICE, A.STORE_ID ";
            
            if (sql == null) return;
            model.query(sql);
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
    }

    /**
     * Returns the line columns the user may edit. The list grows with the UOM-ratio, price-change
     * and list-price settings. On any failure the error is logged and shown, and an empty array is
     * returned, making every column read-only.
     */
    private String[] doGetFactualEditableColumnsForRncline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] cEquals = {"ACC_ID", "ANA_ID1", "ANA_ID2","ANA_ID3","ANA_ID4","ANA_ID5","ANA_ID6","ANA_ID7","ANA_ID8","ANA_ID9","ANA_ID10","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","DEPT_ID","DLY_DESC","DLYCODE_ID","DLYTYPE_ID","DLYZONE_ID","EXP_DLY_DATE","HS_ID","KIT_PRICE_FLG","KIT_QTY_FLG","LINE_NO","LINE_REF","LINE_TYPE","MODEL","NAME","PLU_ID","PROJ_ID","REF_STK_ID","REF1","REF2","REF3","REF4","REMARK","SRN_ID","STK_ID","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","STORE_ID","TAX_ID","UNIT_WEIGHT","UNIT_WEIGHT_UOM","UOM","UOM_QTY","ASSORTMENT_ID","EMP_ID","VOLUMN"};
            // A copy of the home variable is made so that switching the app code to STKMAS for
            // this lookup leaves the frame's own applicationHomeVariable untouched.
            ApplicationHomeVariable v = new ApplicationHomeVariable();
            com.solrolin.epbbns.util.EpbBeansUtility.copyContent(applicationHomeVariable, v);
            v.setHomeAppCode("STKMAS");
            String listpricechg = com.solrolin.epbett.util.EpbCommonQueryUtility.getAppSetting(v, "SLISTPRICE");
            String disableUomRatio = com.solrolin.epbett.util.EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");

            // The base list of 53 columns is returned unchanged only when UOM ratio editing is
            // disabled, price change is switched on and the user lacks the price privilege. Every
            // other combination goes through the else branch.
            if ("Y".equals(disableUomRatio) && "Y".equals(changePriceSetting) && !changePricePri) {

            } else {
                // This copy means the additions below never write into the array literal declared
                // above.
                cEquals = Arrays.copyOf(cEquals, cEquals.length);
                // Only an exact "N" adds the ratio and stock quantity columns. A null or any other
                // value leaves them read-only, the same as "Y".
                if ("N".equals(disableUomRatio)) {
                    cEquals = Arrays.copyOf(cEquals, cEquals.length + 2);
                    cEquals[cEquals.length - 2] = "UOM_RATIO";
                    cEquals[cEquals.length - 1] = "STK_QTY";
                }
                // With price change switched on, price columns are added only when the privilege
                // is held. Without it, no price column becomes editable. With the setting off,
                // price columns are added regardless of the privilege.
                if ("Y".equals(changePriceSetting)) {
                    if (changePricePri) {
                        // The list-price flag is read from STKMAS settings, not this
                        // application's. "Y" adds LIST_PRICE ahead of the discount and net price;
                        // anything else adds only the discount and net price. The longest result
                        // is 53 + 2 + 3 = 58 columns.
                        if ("Y".equals(listpricechg)) {
                            cEquals = Arrays.copyOf(cEquals, cEquals.length + 3);
                            cEquals[cEquals.length - 3] = "LIST_PRICE";
                            cEquals[cEquals.length - 2] = "DISC_CHR";
                            cEquals[cEquals.length - 1] = "NET_PRICE";
                        } else {
                            cEquals = Arrays.copyOf(cEquals, cEquals.length + 2);
                            cEquals[cEquals.length - 2] = "DISC_CHR";
                            cEquals[cEquals.length - 1] = "NET_PRICE";
                        }
                    }
                } else {
                    if ("Y".equals(listpricechg)) {
                        cEquals = Arrays.copyOf(cEquals, cEquals.length + 3);
                        cEquals[cEquals.length - 3] = "LIST_PRICE";
                        cEquals[cEquals.length - 2] = "DISC_CHR";
                        cEquals[cEquals.length - 1] = "NET_PRICE";
                    } else {
                        cEquals = Arrays.copyOf(cEquals, cEquals.length + 2);
                        cEquals[cEquals.length - 2] = "DISC_CHR";
                        cEquals[cEquals.length - 1] = "NET_PRICE";
                    }
                }
                return cEquals;
            }
            return cEquals;
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
        return new String[]{};
    }

    /**
     * Kit rows share the main line table's editable columns and settings.
     */
    private String[] doGetFactualEditableColumnsForRnclineKit(Map<String, Object> referenceColumnToValueMapping) {
        return doGetFactualEditableColumnsForRncline(referenceColumnToValueMapping);
    }

    private String[] doGetFactualEditableColumnsForRnclineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            
            // Batch rows allow ratio and stock quantity edits unconditionally, whatever the UOM
            // ratio setting is for the main lines.
            return new String[]{"BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","LINE_NO","REF1","REF2","REF3","REF4","REMARK","SRN_ID","STK_QTY","UOM","UOM_QTY","UOM_RATIO"};
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
        return new String[]{};
    }

    private String[] doGetFactualEditableColumnsForRncref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "LINE_REF", "REF1","REF2","REF3","REF4","REMARK"};
        } catch (Throwable thrown) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), thrown.getMessage(), thrown);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(thrown);
        }
        return new String[]{};
    }

}
