package com.solrolin.app.won.ui;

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
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * This is a work-order internal frame. Each detail table is loaded by the header's REC_KEY, which
 * is matched against MAS_REC_KEY, and each table has its own rules for editable columns and
 * defaults for new rows.
 */
public class WON extends JInternalFrame implements EpbApplication, ActionListener {

    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    public JTable wofgAttrTable;
    
    public JTable wofgrTable;
    
    public JTable womatTable;
    
    public JTable wooptTable;
    
    public JTable worefTable;
    
    private void doFactualQueryForWoopt(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A null map, a missing REC_KEY, or a REC_KEY that is not a BigDecimal all give null
            // here.
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            // Returning before cleanUp leaves the rows of the previous header in the table.
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) wooptTable.getModel();
            // The table is emptied before the SQL is built, so a null SQL below leaves the table
            // empty rather than stale.
            epbTableModel.cleanUp();
            // UOM_ID is selected a second time as UOM_NAME to fill a name column. Rows are ordered
            // by OPT_NO and then REC_KEY, and each flag goes with the order column in the same
            // place.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOOPT", new String[] {"OPT_NO","PRE_OPT_NO","OPT_ID","OPT_TYPE","DESCRIPTION","START_DATE","END_DATE","DURATION","OPEN_QTY","COMP_QTY","HOLD_QTY","BAD_QTY","REWORK_QTY","TRN_QTY","REF1","REF2","REF3","REF4","REMARK","MAIN_REC_KEY","MAS_REC_KEY","MPS_REC_KEY","REC_KEY","SUPP_ID","SUPP_NAME","CONVERT_RATE","CURR_ID","PRICE","UOM_ID","UOM_ID AS UOM_NAME","WPO_LOC_ID","WPO_REC_KEY","WPO_DOC_ID","WPO_DOC_DATE","STD_LB_RATE","STD_FOH_RATE","STD_VOH_RATE","STD_OPT_RATE","STD_OS_RATE","SETUP_TIME","OPT_TIME"}, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {"OPT_NO", "REC_KEY"}, new boolean[] {true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForWofgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) wofgrTable.getModel();
            epbTableModel.cleanUp();
            // FGRTYPE_ID and STORE_ID are selected again under name aliases to fill the display
            // columns. Rows are ordered by LINE_NO and then REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOFGR", new String[] {"LINE_NO","STK_ID","NAME","MODEL","STKATTR1_ID","STKATTR1","STKATTR2_ID","STKATTR2","STKATTR3_ID","STKATTR3","STKATTR4_ID","STKATTR4","STKATTR5_ID","STKATTR5","FGRTYPE_ID","UOM_QTY","UOM","UOM_RATIO","STK_QTY","UOM_ID","FINISH_QTY","BAD_QTY","COST_DIST","STORE_ID","REMARK","SRC_APP_CODE","SRC_ITEM_REC_KEY","SRC_LOC_ID","SRC_REC_KEY","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","CREATE_DATE","CREATE_USER_ID","FGRTYPE_ID AS FGRTYPE_NAME","STORE_ID AS STORE_NAME","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID"}, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {"LINE_NO", "REC_KEY"}, new boolean[] {true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForWoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) worefTable.getModel();
            epbTableModel.cleanUp();
            // Rows are ordered by LINE_NO and then REC_KEY, and filtered to this header by
            // MAS_REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOREF", new String[] {"LINE_NO","LINE_REF","REF1","REF2","REF3","REF4","REMARK","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY"}, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {"LINE_NO", "REC_KEY"}, new boolean[] {true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForWofgAttr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) wofgAttrTable.getModel();
            epbTableModel.cleanUp();
            // Each attribute is selected twice, once as itself and once under its _NAME alias for
            // display.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WOFG_ATTR", new String[] {"LINE_NO","STKATTR1","STKATTR1 AS STKATTR1_NAME","STKATTR2","STKATTR2 AS STKATTR2_NAME","STKATTR3","STKATTR3 AS STKATTR3_NAME","STKATTR4","STKATTR4 AS STKATTR4_NAME","STKATTR5","STKATTR5 AS STKATTR5_NAME","PLAN_QTY","REF1","REF2","REF3","REF4","REMARK","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY"}, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {"LINE_NO", "REC_KEY"}, new boolean[] {true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private String[] doGetFactualEditableColumnsForWomat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = new String[] {"STK_ID_MAT","MAT_QTY","SHRINK_QTY","DUE_DATE","STORE_ID","CHK_FLG","OVER_ISSUE_RATE","REF1","REF2","REF3","REF4","REMARK","OPT_ID","LAST_GR_COST","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5"};
            String stknameSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "STKNAME");
            // This is a copy, so the shared basic list is not used as the result when the setting
            // is off.
            String[] extended = Arrays.copyOf(basic, basic.length);
            System.err.print("stknamesetting = " + stknameSetting);
            // Only the exact value "Y" makes the name, model, line type, bulk flag and unit
            // columns editable. Null or any other value leaves them read-only.
            if ("Y".equals(stknameSetting)) {
                // The array grows by five so that the five extra columns fill the last slots.
                extended = Arrays.copyOf(basic, basic.length+5);
                extended[extended.length - 5] = "NAME"; 
                extended[extended.length - 4] = "MODEL"; 
                extended[extended.length - 3] = "LINE_TYPE"; 
                extended[extended.length - 2] = "BULK_FLG"; 
                extended[extended.length - 1] = "UOM_ID"; 
            }
            return extended;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // When an error occurs, an empty array is returned, which leaves no column editable.
            return new String[] {};
        }
    }
    
    private String[] doGetFactualEditableColumnsForWoopt(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {"OPT_NO","PRE_OPT_NO","OPT_ID","DESCRIPTION","START_DATE","END_DATE","DURATION","OPEN_QTY","COMP_QTY","HOLD_QTY","BAD_QTY","REWORK_QTY","TRN_QTY","REF1","REF2","REF3","REF4","REMARK","SUPP_ID","SUPP_NAME","CONVERT_RATE","CURR_ID","PRICE","STD_LB_RATE","STD_FOH_RATE","STD_VOH_RATE","STD_OPT_RATE","STD_OS_RATE","SETUP_TIME","OPT_TIME","UOM_ID"};
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[] {};
        }
    }
    
    private String[] doGetFactualEditableColumnsForWofgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = new String[] {"LINE_NO","STK_ID","NAME","MODEL","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","FGRTYPE_ID","UOM_QTY","UOM","COST_DIST","STORE_ID","REMARK","BATCH_ID1","BATCH_ID2","BATCH_ID3","BATCH_ID4","SRN_ID"};
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // With the setting at "Y", UOM_RATIO and STK_QTY are not added and stay read-only. Any
            // other value, null included, makes them editable.
            if ("Y".equals(disableUomRatio)) {
                return basic;
            }
            // The two slots at the end of the copy hold the ratio and stock quantity columns.
            String[] extended = Arrays.copyOf(basic, basic.length + 2);
            extended[extended.length - 2] = "UOM_RATIO"; 
            extended[extended.length - 1] = "STK_QTY"; 
            return extended;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[] {};
        }
    }
    
    private String[] doGetFactualEditableColumnsForWoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {"LINE_NO","LINE_REF","REF1","REF2","REF3","REF4","REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[] {};
        }
    }
    
    private String[] doGetFactualEditableColumnsForWofgAttr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {"LINE_NO","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","PLAN_QTY","REF1","REF2","REF3","REF4","REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[] {};
        }
    }
    
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWomat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both keys come from the header's REC_KEY. A null map or a key that is not a
            // BigDecimal throws, and the catch then returns an empty map, so no defaults are
            // applied.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The master key is the same header REC_KEY as the main key.
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A negative key built from the current time marks the row as new and not yet saved.
            // Two rows created in the same millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            String lineType = "S";
            
            // the material number step is the BOMMAS setting DEFINTERVAL, ten when unset or zero
            ApplicationHomeVariable modifiedApplicationHomeVariable = new  ApplicationHomeVariable();
            // The copy is changed to the BOMMAS app code so that the setting is read for that app,
            // while the frame's own variable keeps its app code.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("BOMMAS");
            String internalStr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFINTERVAL");
            BigDecimal internal = getNumber(internalStr);
            // getNumber also returns zero for text that is not a number, so such a setting falls
            // back to ten as well.
            if (internal.compareTo(BigDecimal.ZERO)==0) internal=BigDecimal.TEN;
            // The base is always ten per existing row, whatever the interval is. With 3 rows and
            // an interval of 5 the new line is 35; with 3 rows and no setting it is 40.
            BigDecimal matNoTmp= BigDecimal.TEN.multiply(new BigDecimal(womatTable.getRowCount()));
            BigDecimal matNo = matNoTmp.add(internal);
            BigDecimal matQty = new BigDecimal("0");
            BigDecimal shrinkQty = new BigDecimal("0");
            BigDecimal adjQty = new BigDecimal("0");
            BigDecimal issueQty = new BigDecimal("0");
            BigDecimal returnQty = new BigDecimal("0");
            BigDecimal overIssueRate = new BigDecimal("0");
            BigDecimal matirQty = new BigDecimal("0");
          
            
            // The default store is looked up with no extra context. Its name is then resolved so
            // that the display column matches the store.
            String storeId = getDefaultStoreId(applicationHomeVariable, null);
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            // New material lines always start as type S, whatever the lineType local holds.
            columnToValueMapping.put("LINE_TYPE", "S");
            columnToValueMapping.put("MAT_NO", matNo);
            columnToValueMapping.put("MAT_QTY", matQty);
            columnToValueMapping.put("SHRINK_QTY", shrinkQty);
            columnToValueMapping.put("ADJ_QTY", adjQty);
            columnToValueMapping.put("ISSUE_QTY", issueQty);
            columnToValueMapping.put("RETURN_QTY", returnQty);
            columnToValueMapping.put("OVER_ISSUE_RATE", overIssueRate);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("MATIR_QTY", matirQty);
            // The bulk flag is stored as a Character, not a String.
            columnToValueMapping.put("BULK_FLG", new Character('N'));
            columnToValueMapping.put("LAST_GR_COST", BigDecimal.ZERO);
            
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // When an error occurs, an empty map is returned, so the new row gets no preset
            // values.
            return new HashMap<String, Object>();
        }
    }
    /**
     * Null, empty or unparsable text all give zero, so a caller cannot tell them apart from a real
     * zero.
     */
    private BigDecimal getNumber(String str){
        try{
            if (str==null||"".equals(str)) return BigDecimal.ZERO;
            return new BigDecimal(str);
        }catch(Throwable throwable)
        {
            return BigDecimal.ZERO;
        }
    }
    
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWoopt(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both keys come from the header's REC_KEY. A null map or a key that is not a
            // BigDecimal throws, and the catch then returns an empty map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A negative key built from the current time marks the operation as new. Two rows
            // created in the same millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            String optType = "I";
            BigDecimal openQty = new BigDecimal("0");
            BigDecimal compQty = new BigDecimal("0");
            BigDecimal holdQty = new BigDecimal("0");
            BigDecimal badQty = new BigDecimal("0");
            BigDecimal trnQty = new BigDecimal("0");
            BigDecimal reworkQty = new BigDecimal("0");
            // The conversion rate starts at one, so the price is taken as already in the home
            // currency's terms.
            BigDecimal convertRate = new BigDecimal("1");
            BigDecimal price = new BigDecimal("0");
            // The currency comes from the home organisation of this frame's variable.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            // New operations always start as type I.
            columnToValueMapping.put("OPT_TYPE", "I");
            columnToValueMapping.put("OPEN_QTY", openQty);
            columnToValueMapping.put("COMP_QTY", compQty);
            columnToValueMapping.put("HOLD_QTY", holdQty);
            columnToValueMapping.put("BAD_QTY", badQty);    
            columnToValueMapping.put("TRN_QTY", trnQty);
            columnToValueMapping.put("REWORK_QTY", reworkQty);
            columnToValueMapping.put("CONVERT_RATE", convertRate);
            columnToValueMapping.put("PRICE", price);
            columnToValueMapping.put("CURR_ID", currId);
            // All standard rates start at one and both times start at zero.
            columnToValueMapping.put("STD_LB_RATE", BigDecimal.ONE);
            columnToValueMapping.put("STD_FOH_RATE", BigDecimal.ONE);
            columnToValueMapping.put("STD_VOH_RATE", BigDecimal.ONE);
            columnToValueMapping.put("STD_OPT_RATE", BigDecimal.ONE);
            columnToValueMapping.put("STD_OS_RATE", BigDecimal.ONE);
            columnToValueMapping.put("SETUP_TIME", BigDecimal.ZERO);
            columnToValueMapping.put("OPT_TIME", BigDecimal.ZERO);
            
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }
    
}
