package com.solrolin.app.sbookingn.ui;
import com.bririren.pst.entity.Sbookingline;
import com.bririren.pst.entity.Sbookingmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class SBOOKINGN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String assortmentSetting = "Y";
    private String qtyOnlySetting = "N";
    public JTable assortmentTable;
    private Sbookingmas componentBindingSource;
    public JTable salesHistoryDtlTable;
    public JTable sbookinglineTable;
    
    
    private void doFactualQueryForSbookingline(Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            // This runs before the REC_KEY check, so it happens even when the method returns
            // without querying.
            getLast12Period();
            // A REC_KEY that is missing or not a BigDecimal is treated the same as a null mapping,
            // and nothing is queried.
            final BigDecimal recKey = (referenceColumnToValueMapping == null) ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            // The assortment table is refreshed first. That method catches its own errors, so a
            // failure there still lets the line query below run.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel epbTableModel = (EpbTableModel) sbookinglineTable.getModel();
            // Old rows are cleared before the SQL is built. If the SQL comes back null, the table
            // stays empty instead of showing the previous header's lines.
            epbTableModel.cleanUp();
            // Each derived ratio counts as 0 when AVG_SELL_QTY_PER_MTH is null or 0, so the
            // division never runs on a zero divisor. Null stock figures count as 0. For example,
            // ONHAND_QTY 30, ONORDER_QTY 10 and AVG_SELL_QTY_PER_MTH 20 give MONTH_TO_CLEAR 2.00.
            // Adding STK_QTY 20 gives PROJ_MONTH_TO_CLEAR 3.00. Rows are ordered by LINE_NO, then
            // REC_KEY, both ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SBOOKINGLINE", new String[]{"LINE_NO", "PLU_ID", "LINE_REF", "LINE_TYPE", "NAME", "LIST_PRICE", "MODEL", "REMARK", "STK_ID", "UOM_QTY", "UOM_RATIO", "UOM", "UOM_ID", "STK_QTY", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "COM_UOM_QTY", "COM_STK_QTY", "REF1", "REF2", "REF3", "REF4", "MAIN_REC_KEY", "MAS_REC_KEY", "ORI_REC_KEY", "REC_KEY", "SRC_CODE", "SRC_DOC_ID", "SRC_LINE_REC_KEY", "SRC_LOC_ID", "SRC_REC_KEY", "TIME_STAMP", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "DISC_CHR", "DISC_NUM", "NET_PRICE", "SUG_STK_QTY", "STATUS_FLG", "BRAND_ID", "BRAND_ID AS BRAND_NAME", "CAT1_ID", "CAT1_ID AS CAT1_NAME", "CAT2_ID", "CAT2_ID AS CAT2_NAME", "CAT3_ID", "CAT3_ID AS CAT3_NAME", "CAT4_ID", "CAT4_ID AS CAT4_NAME", "CAT5_ID", "CAT5_ID AS CAT5_NAME", "CAT6_ID", "CAT6_ID AS CAT6_NAME", "CAT7_ID", "CAT7_ID AS CAT7_NAME", "CAT8_ID", "CAT8_ID AS CAT8_NAME", "ONHAND_QTY", "ONORDER_QTY", "AVG_SELL_QTY_PER_MTH", "MTH_L01_SELL_QTY", "MTH_L02_SELL_QTY", "MTH_L03_SELL_QTY", "MTH_L04_SELL_QTY", "MTH_L05_SELL_QTY", "MTH_L06_SELL_QTY", "MTH_L07_SELL_QTY", "MTH_L08_SELL_QTY", "MTH_L09_SELL_QTY", "MTH_L10_SELL_QTY", "MTH_L11_SELL_QTY", "MTH_L12_SELL_QTY", "CASE WHEN AVG_SELL_QTY_PER_MTH IS NULL OR AVG_SELL_QTY_PER_MTH = 0 THEN 0 ELSE ROUND((CASE WHEN ONHAND_QTY IS NULL THEN 0 ELSE ONHAND_QTY END + CASE WHEN ONORDER_QTY IS NULL THEN 0 ELSE ONORDER_QTY END)/AVG_SELL_QTY_PER_MTH, 2) END AS MONTH_TO_CLEAR", "CASE WHEN AVG_SELL_QTY_PER_MTH IS NULL OR AVG_SELL_QTY_PER_MTH = 0 THEN 0 ELSE ROUND(((CASE WHEN STK_QTY IS NULL THEN 0 ELSE STK_QTY END) + (CASE WHEN ONHAND_QTY IS NULL THEN 0 ELSE ONHAND_QTY END) + (CASE WHEN ONORDER_QTY IS NULL THEN 0 ELSE ONORDER_QTY END))/AVG_SELL_QTY_PER_MTH, 2) END AS PROJ_MONTH_TO_CLEAR", "GR_ALLOCATE_QTY", "PO_ALLOCATE_QTY", "SS_ALLOCATE_QTY", "SO_QTY", "DP_QTY", "DO_QTY", "INV_QTY", "RNC_QTY", "CRN_QTY", "INVTRNR_QTY", "INVTRNI_QTY", "INVTRNP_QTY", "INVTRNT_QTY", "RNCR_QTY", "MOQ", "SELL_MTH", "FIRST_IN_DATE"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
       
            if (sql == null) {
               return;
            }
          
            epbTableModel.query(sql);
        } catch(Throwable throwable) {
            // Errors are logged first and then shown to the user. The method returns normally, so
            // callers see no exception.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
 
    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            // Only the exact value "N" skips the summary. Any other value, "Y" included, runs the
            // query.
            if(assortmentSetting.equals("N")){
                return;
            }
            
            final BigDecimal recKey = (referenceColumnToValueMapping == null) ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) assortmentTable.getModel();
            // Clearing here means a failed query leaves no rows from the earlier header.
            epbTableModel.cleanUp();
            
            // DECODE turns a null or zero ASSORTMENT.TOTAL_QTY into 1, so PACK_QTY never divides
            // by zero. For example, summed STK_QTY 24 with TOTAL_QTY 12 gives PACK_QTY 2. With
            // TOTAL_QTY 0 the divisor becomes 1, so PACK_QTY is 24. The inner join drops any line
            // whose ASSORTMENT_ID has no ASSORTMENT row.
            String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, A.MODEL AS MODEL, A.ASSORTMENT_ID AS ASSORTMENT_ID, A.ASSORTMENT_ID AS ASSORTMENT_NAME, A.STKATTR1 AS STKATTR1,A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5,SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, SUM(A.STK_QTY) AS TOTAL_STK_QTY, DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, A.UOM_ID AS UOM_ID, A.LIST_PRICE AS LIST_PRICE, A.MAIN_REC_KEY AS MAIN_REC_KEY FROM SBOOKINGLINE A, ASSORTMENT B WHERE A.MAIN_REC_KEY = " + recKey + " "
            + "AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "
            + "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "
            + "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "
            + "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "
            + "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE ";
            
            if (sql == null) {
               return;
            }
          
            epbTableModel.query(sql);
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    private int getModelIndex() {
        
        // No selection and multi-row selection both return -1, so detail lookups happen only for
        // one selected row.
        if (sbookinglineTable.getSelectedRowCount() != 1) {
            return -1;
        }
        
        int rowIndex = sbookinglineTable.getSelectedRow();
        // The view index is converted because sorting or filtering can make view rows differ from
        // model rows.
        int modelIndex = sbookinglineTable.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }
    
    
    private void refreshDetails() {
        try {
            
            final EpbTableModel sbookinglineEpbTableModel = (EpbTableModel) sbookinglineTable.getModel();
            final EpbTableModel salesHistoryDtlEpbTableModel = (EpbTableModel) salesHistoryDtlTable.getModel();
            
            // History is cleared before any early return, so an invalid selection never leaves
            // detail from another line on screen.
            salesHistoryDtlEpbTableModel.cleanUp();
            
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                
                return;
            }
            
            final Map<String, Object> columnToValueMapping = sbookinglineEpbTableModel.getColumnToValueMapping(modelIndex);
            final String storeId = componentBindingSource.getStoreId();
            final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
            final BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            
            
            // The history query needs both the store and the stock id. An empty value of either
            // leaves the detail table empty.
            if (storeId == null || storeId.equals("") || stkId == null || stkId.equals("")) {
                return;
            }
            
            // the store id is written into a raw condition, so quotes are doubled
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SALES_HISTORY_DTL", new String[]{"STORECAT1_ID", "STORE_ID", "ONHAND_QTY", "ONORDER_QTY", "AVG_SELL_QTY_PER_MTH", "MTH_L01_SELL_QTY", "MTH_L02_SELL_QTY", "MTH_L03_SELL_QTY", "MTH_L04_SELL_QTY", "MTH_L05_SELL_QTY", "MTH_L06_SELL_QTY", "MTH_L07_SELL_QTY", "MTH_L08_SELL_QTY", "MTH_L09_SELL_QTY", "MTH_L10_SELL_QTY", "MTH_L11_SELL_QTY", "MTH_L12_SELL_QTY", "STK_ID", "GR_ALLOCATE_QTY", "PO_ALLOCATE_QTY", "SS_ALLOCATE_QTY", "MOQ","SELL_MTH", "FIRST_IN_DATE"}, new String[]{"STK_ID", "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORECAT1_ID = '" + storeId.replace("'", "''") + "')"}, new String[]{"=", null}, new Object[]{stkId, null}, null, null, new String[]{"STORE_ID"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            
            salesHistoryDtlEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * The editable column set depends on the qtyOnly setting. UOM_RATIO and STK_QTY become
     * editable unless DISABLEUOMRATIO is "Y".
     */
    private String[] doGetFactualEditableColumnsForSbookingline(Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            if("Y".equals(qtyOnlySetting)){
                String[] editableColumns = new String[]{"UOM_QTY"};
                
                final String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
                // When the setting is "Y", only UOM_QTY stays editable.
                if("Y".equals(disableUomRatio)){
                }else{
                    // The array grows by two slots, and UOM_RATIO and STK_QTY fill the last two.
                    editableColumns = Arrays.copyOf(editableColumns, editableColumns.length + 2);
                    editableColumns[editableColumns.length - 2] = "UOM_RATIO";
                    editableColumns[editableColumns.length - 1] = "STK_QTY";
                }
                return editableColumns;
            }else{
                String[] editableColumns = new String[]{"LINE_NO", "PLU_ID", "LINE_REF", "LINE_TYPE", "STK_ID", "NAME", "MODEL", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "REMARK", "UOM_QTY", "UOM", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "REF1", "REF2", "REF3", "REF4","ASSORTMENT_ID","SUG_STK_QTY", "STATUS_FLG", "BRAND_ID", "CAT1_ID", "CAT2_ID", "CAT3_ID", "CAT4_ID", "CAT5_ID", "CAT6_ID", "CAT7_ID", "CAT8_ID","COM_UOM_QTY"};
                
                
                final String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
                if("Y".equals(disableUomRatio)){
                
                }else{
                    // The array grows by three slots, and the ratio and both stock quantities are
                    // appended at the end.
                    editableColumns = Arrays.copyOf(editableColumns, editableColumns.length + 3);
                    editableColumns[editableColumns.length - 3] = "UOM_RATIO";
                    editableColumns[editableColumns.length - 2] = "STK_QTY";
                    editableColumns[editableColumns.length - 1] = "COM_STK_QTY";
                }
                return editableColumns;
            }
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure no column is editable.
            return new String[0];
        }
    }
    
    
    /**
     * These are the default values for a new booking line. The new line is linked to the header
     * through both MAIN_REC_KEY and MAS_REC_KEY. Quantities and prices start at 0 and the ratio
     * starts at 1, so stock quantity equals the UOM quantity until the ratio is edited.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSbookingline(Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY. The cast throws if that
            // value is not a BigDecimal, and the catch below then returns an empty map.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The key is the negated current millisecond count, so it is always negative. For
            // example, a clock value of 1500000000000 gives -1500000000000.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            final String lineType = "S";
            final String statufFlg = "A";
            // The line number comes from the rows already in sbookinglineTable.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(sbookinglineTable, "LINE_NO");
            
            final BigDecimal uomQty = new BigDecimal("0");
            final BigDecimal uomRatio = new BigDecimal("1");
            final BigDecimal stkQty = new BigDecimal("0");
            final BigDecimal listPrice = new BigDecimal("0");
            final BigDecimal netPrice = new BigDecimal("0");
            // The discount defaults come from system settings, not from constants.
            final String discChr = EpbCommonSysUtility.getDefDiscChr();
            final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            
            final BigDecimal comUomQty = new BigDecimal("0");
            final BigDecimal comStkQty = new BigDecimal("0");
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            
            columnToValueMapping.put("COM_UOM_QTY", comUomQty);
            columnToValueMapping.put("COM_STK_QTY", comStkQty);
            columnToValueMapping.put("SUG_STK_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("STATUS_FLG", "A");
            columnToValueMapping.put("SO_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("DP_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("DO_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("INV_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("RNC_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("CRN_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("INVTRNR_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("INVTRNI_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("INVTRNP_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("INVTRNT_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("RNCR_QTY", BigDecimal.ZERO);
            
            return columnToValueMapping;
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure the new row starts with no defaults at all.
            return new HashMap<String, Object>();
        }
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        
        // Lookups are skipped while the model is in back-end mode.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        
       // A missing key defaults to -1, so the entity is always given a non-null key.
       final BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
       final BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
       final BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
       final String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
       final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
       final String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
       final String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
       final String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
       final String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
       final String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
       final String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
       final String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
       final String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
       // A missing ratio defaults to 1, which leaves quantities unscaled.
       final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
        // Without a PLU there is nothing to look up, so no entity is built.
        if (pluId.equals("")) {
            return;
        }
        
        
        
        final Sbookingline sbookingline = new Sbookingline();
        sbookingline.setRecKey(recKey);
        // toBigInteger drops any fractional part of the key.
        sbookingline.setMasRecKey(masRecKey.toBigInteger());
        sbookingline.setMainRecKey(mainRecKey.toBigInteger());
        sbookingline.setStkId(stkId);
        sbookingline.setName(name);
        sbookingline.setStkattr1(stkattr1);
        sbookingline.setStkattr2(stkattr2);
        sbookingline.setStkattr3(stkattr3);
        sbookingline.setStkattr4(stkattr4);
        sbookingline.setStkattr5(stkattr5);
        sbookingline.setUomId(uomId);
        sbookingline.setUom(uom);
        sbookingline.setUomRatio(uomRatio);
        // The header binding source and this frame are passed along with the line, so the lookup
        // sees header context as well as line values.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, sbookingline, this);
    }
}
