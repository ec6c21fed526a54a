package com.solrolin.app.son.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Internal frame whose detail tables (supplier kit, batch, reference, assortment) are loaded by
 * the master row's REC_KEY, with per-table lists of editable columns.
 */
public class SON extends JInternalFrame implements EpbApplication,ActionListener {
    
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Any value other than "N" lets the assortment table load.
     */
    private String assortmentSetId = "Y";
    /**
     * Only "Y" makes price editability depend on changePricePri.
     */
    private String changePriceSetting = "N";
    /**
     * Checked only when changePriceSetting is "Y".
     */
    private boolean changePricePri = true;
    
    public JTable assortmentTable;
    public JTable solineBatchTable;
    public JTable solineSuppKitTable;
    public JTable sorefTable;
        
        private void doFactualQueryForSolineSuppKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // REC_KEY counts only as a BigDecimal. A null map, a missing key or any other type
            // ends the method before cleanUp, so the table keeps its previous rows.
            BigDecimal masterRecKey = ((referenceColumnToValueMapping == null) ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null));
            if (masterRecKey == null) {
                return;
            }
            EpbTableModel tableModel = (EpbTableModel) solineSuppKitTable.getModel();
            // Clear existing table
            tableModel.cleanUp();
            // Supplier rows belonging to the master key, sorted by REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE_SUPP",
                    new String[]{
                        "PUR_ACC_ID",
                        "PUR_ACC_ID AS PUR_ACC_NAME",
                        "PUR_CURR_ID",
                        "PUR_CURR_RATE",
                        "PUR_DISC_CHR",
                        "PUR_DISC_NUM",
                        "PUR_NET_PRICE",
                        "PUR_PRICE",
                        "PUR_STK_QTY",
                        "PUR_UOM",
                        "PUR_UOM_ID",
                        "PUR_UOM_QTY",
                        "PUR_UOM_RATIO",
                        "REC_KEY",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "SRC_CODE",
                        "SRC_DOC_ID",
                        "SRC_LINE_REC_KEY",
                        "SRC_LOC_ID",
                        "SRC_REC_KEY",
                        "TIME_STAMP",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "PUR_UOM AS PUR_UOM_NAME",
                        "PUR_DISC_NUM",
                        "SRC_CODE AS SRC_CODE_NAME",
                        "SELECT_FLG"
                    },
                    new String[]{
                        "MAS_REC_KEY",
                    },
                    new String[]{
                        "=",}, new Object[]{
                        masterRecKey,}, null, null, new String[]{
                        "REC_KEY",}, new boolean[]{
                        true,});
            if (sql == null) {
                return;
            }
            tableModel.query(sql);
        } catch (Throwable throwable) {
            // Errors are logged and shown to the user, never rethrown, so a failed load leaves the
            // table as cleanup left it.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        
        private void doFactualQueryForSolineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masterRecKey = ((referenceColumnToValueMapping == null) ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null));
            if (masterRecKey == null) {
                return;
            }
            EpbTableModel tableModel = (EpbTableModel) solineBatchTable.getModel();
            // Clear existing table
            tableModel.cleanUp();
            // Batch rows belonging to the master key, sorted by LINE_NO.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE_BATCH",
                    new String[]{
                        "LINE_NO", "UOM_QTY", "UOM", "UOM AS UOM_NAME", "UOM_RATIO", "STK_QTY", "UOM_ID", "UOM_ID AS UOM_ID_NAME",
                        "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK",
                        "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"
                    },
                    new String[]{
                        "MAS_REC_KEY",
                    },
                    new String[]{
                        "=",}, new Object[]{
                        masterRecKey,}, null, null, new String[]{
                        "LINE_NO",}, new boolean[]{
                        true,});
            if (sql == null) {
                return;
            }
            tableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        
        private void doFactualQueryForSoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masterRecKey = ((referenceColumnToValueMapping == null) ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null));
            if (masterRecKey == null) {
                return;
            }
            // The assortment table is refreshed alongside the reference table. Its errors are
            // caught inside that call, so the reference query still runs.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel tableModel = (EpbTableModel) sorefTable.getModel();
            // Clear existing table
            tableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOREF",
                    new String[]{
                        "LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP",
                        "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID"
                    },
                    new String[]{
                        "MAS_REC_KEY",
                    },
                    new String[]{
                        "=",}, new Object[]{
                        masterRecKey,}, null, null, new String[]{
                        "LINE_NO", "REC_KEY",}, new boolean[]{
                        true, true,});
            if (sql == null) {
                return;
            }
            tableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        
        private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
           // With assortment display set to "N" the table is not cleared, so it keeps whatever
           // rows it already had.
           if(this.assortmentSetId.equals("N")){
               return;
           }    
            BigDecimal masterRecKey = ((referenceColumnToValueMapping == null) ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null));
            if (masterRecKey == null) {
                return;
            }
            EpbTableModel tableModel = (EpbTableModel) assortmentTable.getModel();
            // Clear existing table
            tableModel.cleanUp();
            // Unlike the other detail queries, this one filters on MAIN_REC_KEY rather than
            // MAS_REC_KEY.
            String sql = "SELECT A.STK_ID AS STK_ID, "
                    + "A.NAME AS NAME, "
                    + "A.LINE_TYPE AS LINE_TYPE, "
                    + "A.MODEL AS MODEL, "
                    + "A.ASSORTMENT_ID AS ASSORTMENT_ID, "
                    + "A.ASSORTMENT_ID AS ASSORTMENT_NAME, "
                    + "A.STKATTR1 AS STKATTR1,"
                    + "A.STKATTR3 AS STKATTR3,"
                    + "A.STKATTR4 AS STKATTR4,"
                    + "A.STKATTR4 AS STKATTR5,"
                    + "SUM(A.UOM_QTY) TOTAL_UOM_QTY, "
                    + "A.UOM AS UOM, "
                    + "A.UOM_RATIO AS UOM_RATIO, "
                    + "SUM(A.STK_QTY) AS TOTAL_STK_QTY, "
                    + "DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,"
                    + "SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, "
                    + "A.UOM_ID AS UOM_ID, "
                    + "A.LIST_PRICE AS LIST_PRICE, "
                    + "A.DISC_CHR AS DISC_CHR, "
                    + "A.DISC_NUM AS DISC_NUM, "
                    + "A.NET_PRICE AS NET_PRICE, "
                    + "A.COST_PRICE AS COST_PRICE, "
                    + "A.MIN_PRICE AS MIN_PRICE, "
                    + "A.STORE_ID AS STORE_ID, "
                    + "A.STORE_ID AS STORE_NAME, "
                    + "A.MAIN_REC_KEY AS MAIN_REC_KEY "
                    + "FROM SOLINE A, ASSORTMENT B "
                    + "WHERE A.MAIN_REC_KEY = " + masterRecKey + " "
                    + "AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "
                    + "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "
                    + "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "
                    + "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "
                    + "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.COST_PRICE, A.MIN_PRICE, A.STORE_ID ";

            if (sql == null) {
                return;
            }
            tableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        
        private String[] doGetFactualEditableColumnsForSoline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] editableColumnArr = new String[]{
                "ACC_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5",
                "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10",
                "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4",
                "DEPT_ID", "DLY_DESC", "DLYCODE_ID", "DLYTYPE_ID", "DLYZONE_ID", "EXP_DLY_DATE", "HS_ID",
                "KIT_PRICE_FLG", "KIT_QTY_FLG", "LINE_NO", "LINE_REF", "LINE_TYPE",
                "MODEL", "NAME", "PLU_ID", "PROJ_ID", "REF_STK_ID", "REF1", "REF2", "REF3", "REF4", "REMARK",
                "SRN_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
                "STORE_ID", "TAX_ID",
                "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "UOM", "UOM_QTY",
                "VOLUMN",
                "PUR_ACC_ID", "PUR_CURR_ID", "PUR_PRICE", "PUR_DISC_CHR", "PUR_NET_PRICE", "PUR_UOM_QTY", "PUR_UOM",
                "ASSORTMENT_ID", "DO_DATE", "LAST_PRICE", "SALES_COST", "OTHER_COST1", "OTHER_COST2", "OTHER_COST3",
                "OTHER_COST4", "OTHER_COST5", "OTHER_COST6", "OTHER_COST7", "OTHER_COST8", "MARKUP",
                "EMP_ID", "PICK_FLG", "PUR_UOM_RATIO"};
            // This copy is returned unchanged when no branch below appends a column.
            String[] newEditableColumnArr = Arrays.copyOf(editableColumnArr, editableColumnArr.length);
            // List price editability is a STKMAS application setting
            ApplicationHomeVariable modifyStkmasApplicationHomeVariable = new ApplicationHomeVariable();
            // The home variable is copied so that switching the app code to STKMAS does not change
            // this frame's own applicationHomeVariable.
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifyStkmasApplicationHomeVariable);
            modifyStkmasApplicationHomeVariable.setHomeAppCode(
                    "STKMAS");
            String listpricechg = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "SLISTPRICE");
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // When DISABLEUOMRATIO is "Y", the change-price setting is "Y" and the user lacks the
            // price privilege, only the 74 base columns are editable: no UOM ratio and no price
            // columns.
            if ("Y".equals(disableUomRatio) && "Y".equals(this.changePriceSetting) && !this.changePricePri) {
                newEditableColumnArr = editableColumnArr;
            } else {
                // Add uom_ratio, stk_qty
                if ("N".equals(disableUomRatio)) {
                    newEditableColumnArr = Arrays.copyOf(editableColumnArr, editableColumnArr.length + 2);
                    newEditableColumnArr[newEditableColumnArr.length - 2] = "UOM_RATIO";
                    newEditableColumnArr[newEditableColumnArr.length - 1] = "STK_QTY";
                }

                // With the change-price setting on, price columns depend on the privilege. With it
                // off, they are added for every user.
                if ("Y".equals(this.changePriceSetting)) {
                    // Check authority
                    if (changePricePri) {
                        // LIST_PRICE is editable only when the STKMAS setting SLISTPRICE is "Y".
                        // DISC_CHR and NET_PRICE are added in either case. For example, with
                        // DISABLEUOMRATIO "N", change-price "N" and SLISTPRICE "Y", 74 + 2 + 3 =
                        // 79 columns are returned.
                        if ("Y".equals(listpricechg)) {
                            newEditableColumnArr = Arrays.copyOf(newEditableColumnArr, newEditableColumnArr.length + 3);
                            newEditableColumnArr[newEditableColumnArr.length - 3] = "LIST_PRICE";
                            newEditableColumnArr[newEditableColumnArr.length - 2] = "DISC_CHR";
                            newEditableColumnArr[newEditableColumnArr.length - 1] = "NET_PRICE";
                        } else {
                            newEditableColumnArr = Arrays.copyOf(newEditableColumnArr, newEditableColumnArr.length + 2);
                            newEditableColumnArr[newEditableColumnArr.length - 2] = "DISC_CHR";
                            newEditableColumnArr[newEditableColumnArr.length - 1] = "NET_PRICE";
                        }
                    }
                } else
                {
                    if ("Y".equals(listpricechg)) {
                        newEditableColumnArr = Arrays.copyOf(newEditableColumnArr, newEditableColumnArr.length + 3);
                        newEditableColumnArr[newEditableColumnArr.length - 3] = "LIST_PRICE";
                        newEditableColumnArr[newEditableColumnArr.length - 2] = "DISC_CHR";
                        newEditableColumnArr[newEditableColumnArr.length - 1] = "NET_PRICE";
                    } else {
                        newEditableColumnArr = Arrays.copyOf(newEditableColumnArr, newEditableColumnArr.length + 2);
                        newEditableColumnArr[newEditableColumnArr.length - 2] = "DISC_CHR";
                        newEditableColumnArr[newEditableColumnArr.length - 1] = "NET_PRICE";
                    }
                }
            }
            return newEditableColumnArr;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure no SOLINE column is editable.
            return new String[0];
        }
    }
        
        private String[] doGetFactualEditableColumnsForSolineKit(Map<String, Object> referenceColumnToValueMapping) {
        // Kit lines share the same editability rules, including the setting and privilege checks,
        // as ordinary lines.
        return doGetFactualEditableColumnsForSoline(referenceColumnToValueMapping);
    }
        
        private String[] doGetFactualEditableColumnsForSolineSupp(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                "PUR_ACC_ID", "PUR_CURR_ID", "PUR_PRICE", "PUR_DISC_CHR", "PUR_NET_PRICE", "PUR_UOM_QTY", "PUR_UOM", "PUR_UOM_RATIO", "REF1", "REF2", "REF3", "REF4", "SELECT_FLG", "REMARK"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
        
        private String[] doGetFactualEditableColumnsForSolineSuppKit(Map<String, Object> referenceColumnToValueMapping) {
        // Supplier-kit rows share the supplier column list.
        return doGetFactualEditableColumnsForSolineSupp(referenceColumnToValueMapping);
    }
        
        private String[] doGetFactualEditableColumnsForSolineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Batch rows allow the UOM ratio and stock quantity to be edited regardless of
            // DISABLEUOMRATIO.
            return new String[]{
                "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "LINE_NO", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRN_ID", "STK_QTY", "UOM", "UOM_QTY", "UOM_RATIO"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
        
        private String[] doGetFactualEditableColumnsForSoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                "LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
               
}
