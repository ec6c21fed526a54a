package com.solrolin.app.prnn.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class PRNN extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String assortmentSetId = "Y";
    private String distributionSetId = "Y";
    public JTable assortmentTable;
    public JTable prlineDistTable;
    public JTable prlineTable;
    public JTable prrefTable;

    private void doFactualQueryForPrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY is accepted; a null mapping, a missing key or a key of any
            // other type leaves the grid untouched, without clearing it.
            BigDecimal masRecKey = referenceColumnToValueMapping == null
                    ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal
                    ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                    : null);
            if (masRecKey == null) {
                return;

            }

            EpbTableModel epbTableModel = (EpbTableModel) prlineTable.getModel();
            // Old rows are cleared before the SQL is built, so if SQL assembly returns null the
            // grid ends up empty rather than showing the previous header's lines.
            epbTableModel.cleanUp();
            String SQL = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PRLINE", 
                    new String[]{"LINE_NO","LINE_REF","LINE_TYPE","PLU_ID","STK_ID","NAME","MODEL","UOM_QTY","UOM","UOM_RATIO","STK_QTY","UOM_ID","CURR_ID","CURR_RATE"
                            ,"LIST_PRICE","DISC_CHR","DISC_NUM","NET_PRICE","UNIT_WEIGHT","UNIT_WEIGHT_UOM","VOLUMN","EXP_DLY_DATE","SUPP_ID","SUPP_NAME"
                            ,"REF_STK_ID","STORE_ID","STORE_ID AS STORE_NAME","STKATTR1_ID","STKATTR1","STKATTR2_ID","STKATTR2","STKATTR3_ID","STKATTR3","STKATTR4_ID","STKATTR4","STKATTR5_ID","STKATTR5"
                            ,"BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","COMPLETE_FLG", "RFQ_QTY","PO_QTY","PROJ_ID", "PROJ_ID AS PROJ_NAME"
                            ,"DEPT_ID","DEPT_ID AS DEPT_NAME","ANA_ID1","ANA_ID2","ANA_ID3","ANA_ID4","ANA_ID5","ANA_ID6","ANA_ID7","ANA_ID8","ANA_ID9"
                            ,"ANA_ID10","REF1","REF2","REF3","REF4","REMARK","SRC_CODE","SRC_LOC_ID","SRC_REC_KEY","SRC_LINE_REC_KEY","SRC_DOC_ID","ORI_REC_KEY"
                            ,"LINE_TOTAL","LINE_TOTAL_AFTDISC","LINE_TAX","LINE_TOTAL_NET","MAIN_REC_KEY","MAS_REC_KEY","REF_REC_KEY","REC_KEY"
                            ,"TIME_STAMP","STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME","STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME"
                            , "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME","MIN_STK_LEVEL", "MAX_STK_LEVEL", "REORDER_LEVEL", "MIN_ORDER_QTY", "MIN_TRIGER_QTY"
                            , "ASSORTMENT_ID","ASSORTMENT_ID AS ASSORTMENT_NAME","STK_ID AS BRAND_ID","STK_ID AS CAT1_ID","STK_ID AS CAT2_ID","STK_ID AS CAT3_ID"
                            ,"STK_ID AS CAT4_ID","STK_ID AS CAT5_ID","STK_ID AS CAT6_ID","STK_ID AS CAT7_ID","STK_ID AS CAT8_ID","LEAD_TIME","RETAIL_NET_PRICE"
                            , "SUM_TYPE", "INIT_QTY", "LAST_PRICE", "TAX_FLG", "TAX_ID", "TAX_RATE"
                            , "CONFIRM_UOM_QTY","ANA_ID1 AS ANA_NAME1","ANA_ID2 AS ANA_NAME2","ANA_ID3 AS ANA_NAME3","ANA_ID4 AS ANA_NAME4","ANA_ID5 AS ANA_NAME5","ANA_ID6 AS ANA_NAME6","ANA_ID7 AS ANA_NAME7"
                            ,"ANA_ID8 AS ANA_NAME8","ANA_ID9 AS ANA_NAME9","ANA_ID10 AS ANA_NAME10"
                             , "PB_CODE", "PB_PRICE", "PACK_QTY", "MRP_QTY", "LINE_TOTAL_WITH_TAX"
                    },
                    new String[]{"MAS_REC_KEY","\bREF_REC_KEY IS NULL"},
                    new String[]{"=",null},
                    new Object[]{masRecKey,null},
                    null, null,
                    new String[]{"LINE_NO","REC_KEY"}, new boolean[]{true,true});
            if (SQL == null) {
                return;

            }

            epbTableModel.query(SQL);
        } catch (Throwable t) {
            // Any failure, including a runtime error from the table model, is logged and shown to
            // the user instead of being thrown back to the caller.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForPrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masRecKey = referenceColumnToValueMapping == null
                    ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal
                    ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                    : null);
            if (masRecKey == null) {
                return;

            }

            // The assortment grid is refreshed together with the reference grid, before it, and
            // with the same header mapping; it returns on its own when its setting is "N".
            doFactualQueryForAssortment(referenceColumnToValueMapping);

            EpbTableModel epbTableModel = (EpbTableModel) prrefTable.getModel();
            epbTableModel.cleanUp();
            String SQL = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PRREF", new String[]{
                        "LINE_NO","LINE_REF","REF1","REF2","REF3","REF4","REMARK","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","TIME_STAMP"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null,
                    new String[]{"LINE_NO","REC_KEY"}, new boolean[]{true,true});
            if (SQL == null) {
                return;

            }

            epbTableModel.query(SQL);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Skips the assortment grid entirely when the assortment setting is "N"; the grid is
            // then neither cleared nor reloaded.
            if(assortmentSetId.equals("N")) return;

            BigDecimal masRecKey = referenceColumnToValueMapping == null
                    ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal
                    ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                    : null);
            if (masRecKey == null) {
                return;

            }

            EpbTableModel epbTableModel = (EpbTableModel) assortmentTable.getModel();
            epbTableModel.cleanUp();
            // lines grouped per assortment, with the pack quantity derived from the assortment total
            StringBuilder SQLBuilder = new StringBuilder();
            // The DECODE turns a null or zero assortment total into 1, so PACK_QTY never divides
            // by zero; e.g. 24 units of stock against a total of 12 give 2 packs, and 24 against a
            // total of 0 give 24.
            SQLBuilder.append("SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, A.MODEL AS MODEL, A.ASSORTMENT_ID AS ASSORTMENT_ID, A.ASSORTMENT_ID AS ASSORTMENT_NAME, A.STKATTR1 AS STKATTR1,A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5,").
                    append("SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, SUM(A.STK_QTY) AS TOTAL_STK_QTY, ").
                    append("DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,").
                    append("SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, A.UOM_ID AS UOM_ID, A.LIST_PRICE AS LIST_PRICE, A.DISC_CHR AS DISC_CHR, A.DISC_NUM AS DISC_NUM, A.NET_PRICE AS NET_PRICE, A.STORE_ID AS STORE_ID, A.STORE_ID AS STORE_NAME, ").
                    append("A.MAIN_REC_KEY AS MAIN_REC_KEY ").
                    append("FROM PRLINE A, ASSORTMENT B WHERE A.MAIN_REC_KEY = ").
                    append(masRecKey).append(" AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) ").
                    append("AND A.ASSORTMENT_ID = B.ASSORTMENT_ID ").
                    append("GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, ").
                    append("A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, ").
                    append("A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.STORE_ID ");                    
                        
            String SQL = SQLBuilder.toString();
            if (SQL == null) {
                return;

            }

            epbTableModel.query(SQL);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    private void doFactualQueryForPrlineDist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Same switch for the distribution grid: with "N" the grid keeps whatever it held
            // before.
            if(distributionSetId.equals("N")) return;

            BigDecimal masRecKey = referenceColumnToValueMapping == null
                    ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal
                    ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                    : null);
            if (masRecKey == null) {
                return;

            }

            EpbTableModel epbTableModel = (EpbTableModel) prlineDistTable.getModel();
            epbTableModel.cleanUp();

            String SQL = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PRLINE_DIST", new String[]{
                        "LINE_NO","STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "DIST_QTY","REMARK","ORI_REC_KEY","SRC_CODE","SRC_LOC_ID","SRC_REC_KEY","SRC_LINE_REC_KEY","SRC_DIST_REC_KEY"
                        ,"SRC_DOC_ID", "MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","PROJ_ID","PROJ_ID AS PROJ_NAME","SRC_DUE_DATE"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null,
                    new String[]{"REC_KEY"}, new boolean[]{true});
            if (SQL == null) {
                return;

            }

            epbTableModel.query(SQL);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private String[] doGetFactualEditableColumnsForPrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String editableColumns[] = new String[]{"ANA_ID1","ANA_ID2","ANA_ID3","ANA_ID4","ANA_ID5","ANA_ID6","ANA_ID7","ANA_ID8","ANA_ID9","ANA_ID10","BATCH_ID1"
                    ,"BATCH_ID2","BATCH_ID3","BATCH_ID4","CURR_ID","CURR_RATE","DEPT_ID","DISC_CHR","EXP_DLY_DATE","LINE_NO","LINE_REF"
                    ,"LINE_TYPE","LIST_PRICE","STK_ID","MODEL","NAME","NET_PRICE","PLU_ID","PROJ_ID"
                    ,"REF_STK_ID","REF1","REF2","REF3","REF4","REMARK","SRN_ID","STKATTR1","STKATTR2"
                    ,"STKATTR3","STKATTR4","STKATTR5","STORE_ID","SUPP_ID","SUPP_NAME","UNIT_WEIGHT","UNIT_WEIGHT_UOM"
                    ,"UOM","UOM_QTY","ASSORTMENT_ID", "SUM_TYPE", "LAST_PRICE", "TAX_FLG", "TAX_ID","TAX_RATE",
                "VOLUMN"};
            // With DISABLEUOMRATIO set to "Y" the ratio and stock quantity stay read-only; any
            // other value, including a missing setting, makes them editable.
            String configSetting = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if("Y".equals(configSetting)){
                return editableColumns;
            }else{
                // The array is grown by two so that UOM_RATIO and STK_QTY are added after the base
                // columns; e.g. 55 base entries become 57.
                editableColumns = Arrays.copyOf(editableColumns, editableColumns.length+2);
                editableColumns [editableColumns.length-2]="UOM_RATIO";
                editableColumns [editableColumns.length-1]="STK_QTY";
                return editableColumns;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure an empty array is returned, so no column becomes editable.
            return new String[]{};
        }
    }

    private String[] doGetFactualEditableColumnsForPrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String editableColumns[] = new String[]{"LINE_NO","LINE_REF","REF1","REF2","REF3","REF4","REMARK"};
            return editableColumns;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[]{};
        }
    }

    private String[] doGetFactualEditableColumnsForPrlinedist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String editableColumns[] = new String[]{"LINE_NO","STORE_ID", "STK_QTY", "DIST_QTY","PROJ_ID","SRC_DUE_DATE","REMARK"};
            return editableColumns;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[]{};
        }
    }

    /**
     * Builds the default values for a new PRLINE row under the header given in the mapping; the
     * mapping must not be null and must hold a BigDecimal REC_KEY, otherwise the resulting error
     * is caught and an empty map is returned.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY, since the line hangs
            // directly off the header.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A negated current time in milliseconds is used as a temporary key, so new rows get
            // negative keys; two rows made in the same millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            String sumType = "Y";
            // The next line number is taken from the rows already in the line grid.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(prlineTable, "LINE_NO");
            // Quantity, ratio and stock quantity all start at 1, which keeps STK_QTY equal to
            // UOM_QTY times UOM_RATIO (1 × 1 = 1).
            BigDecimal uomQty = BigDecimal.ONE;
            BigDecimal uomRatio = BigDecimal.ONE;
            BigDecimal stkQty = BigDecimal.ONE;
            BigDecimal unitWeight = BigDecimal.ZERO;
            String unitWeightUom = "Kg";
            BigDecimal volumn = BigDecimal.ZERO;
            BigDecimal listPrice = BigDecimal.ZERO;
            BigDecimal netPrice = BigDecimal.ZERO;
            String discChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            // DOC_DATE must be a Date or null; any other type throws a ClassCastException, which
            // is caught and yields an empty map.
            Date docDate = (Date) referenceColumnToValueMapping.get("DOC_DATE");
            // The purchase rate is looked up for the home currency at the document date.
            BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, docDate);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            // The store name column is filled in at once so that the new row shows the name before
            // it is saved.
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("SUM_TYPE", sumType);
            columnToValueMapping.put("INIT_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("LAST_PRICE", BigDecimal.ZERO);
            // TAX_FLG is stored as a Character, not a String.
            columnToValueMapping.put("TAX_FLG", new Character('N'));
            columnToValueMapping.put("TAX_RATE", BigDecimal.ZERO);
            columnToValueMapping.put("CONFIRM_UOM_QTY", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

}
