package com.solrolin.app.worptn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class WORPTN extends JInternalFrame implements EpbApplication {

    //Start: Variable Declaration ------------------------------
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Only the value "N" turns off the material query; any other value leaves it on.
     */
    private String matSetId = "Y";
    /**
     * The material grid must hold an EpbTableModel, since both the query and the line numbering
     * cast or read its model.
     */
    public JTable worptMatTable;
    //End: Variable Declaration ------------------------------

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWorptline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            //Getting all master reference details-----------
            //Start
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Both MAIN_REC_KEY and MAS_REC_KEY come from the same REC_KEY, so a new line under
            // this reference has its main and master keys equal.
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            //End:

            //Initialize all the values
            //Start:
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            Date actionDate = new Date(System.currentTimeMillis());
            // New operation lines always start with type "I" and zero quantities and hours.
            String optType = "I";
            BigDecimal goodQty = new BigDecimal("0");
            BigDecimal badQty = new BigDecimal("0");
            BigDecimal repairQty = new BigDecimal("0");
            BigDecimal hrsUsed = new BigDecimal("0");
            
            //Put key-value pair into the mapping
            //Start:
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            
            columnToValueMapping.put("ACTION_DATE", actionDate);
            columnToValueMapping.put("HRS_USED", hrsUsed);
            
            columnToValueMapping.put("GOOD_QTY", goodQty);
            columnToValueMapping.put("BAD_QTY", badQty);
            columnToValueMapping.put("REPAIR_QTY", repairQty);
            
            columnToValueMapping.put("OPT_TYPE", optType);
            // A report unit ratio of one means reported quantities equal stock quantities until
            // changed.
            columnToValueMapping.put("RPT_UOM_RATIO", BigDecimal.ONE);
            //End:
            return columnToValueMapping;
        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user; the caller then receives an empty map
            // instead of an exception, so no defaults are applied.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }

 
    private void doFactualQueryForWorptlineMat(Map<String, Object> referenceColumnToValueMapping) {
        try {

            // Material lines are skipped entirely when matSetId is "N"; it starts as "Y", so the
            // query runs unless something sets it otherwise.
            if(this.matSetId.equals("N"))
            {
                return;
            }
            
            //Start: Retrieve the reference REC_KEY-------------------------
            BigDecimal recKey = referenceColumnToValueMapping==null?null:referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            //End: Retrieve the reference REC_KEY-------------------------
 
            EpbTableModel epbTableModel = ((EpbTableModel) this.worptMatTable.getModel());
            // The table is emptied before the SQL is built, so if assembly returns null below, the
            // grid stays empty rather than showing the previous master's lines.
            epbTableModel.cleanUp(); //Clear the table for the actual query
            //Start: Construct the package query sql----------------------------
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WORPTLINE_MAT",
                    new String[]{"LINE_NO",
                                 "LINE_REF",
                                 "LINE_TYPE",
                                 "PLU_ID",
                                 "STK_ID",
                                 "NAME",
                                 "MODEL",
                                 "REQ_QTY",
                                 "UOM_QTY",
                                 "UOM",
                                 "UOM AS UOM_NAME",
                                 "UOM_RATIO",
                                 "STK_QTY",
                                 "UOM_ID",
                                 "UOM_ID AS UOM_ID_NAME",
                                 "STKATTR1_ID",
                                 "STKATTR1",
                                 "STKATTR1 AS STKATTR1_NAME",
                                 "STKATTR2_ID",
                                 "STKATTR2",
                                 "STKATTR2 AS STKATTR2_NAME",
                                 "STKATTR3_ID",
                                 "STKATTR3",
                                 "STKATTR3 AS STKATTR3_NAME",
                                 "STKATTR4_ID",
                                 "STKATTR4",
                                 "STKATTR4 AS STKATTR4_NAME",
                                 "STKATTR5_ID",
                                 "STKATTR5",
                                 "STKATTR5 AS STKATTR5_NAME",
                                 "BATCH_ID1",
                                 "BATCH_ID2",
                                 "BATCH_ID3",
                                 "BATCH_ID4",
                                 "SRN_ID",
                                 "COST_PRICE",
                                 "TRN_COST_PRICE",
                                 "STORE_ID",
                                 "STORE_ID AS STORE_NAME",
                                 "OPT_ID",
                                 "OPT_ID AS OPT_NAME",
                                 "WOMAT_REC_KEY",
                                 "WOMAT_REC_KEY",
                                 "WO_REC_KEY",
                                 "WO_DOC_ID",
                                 "ORI_REC_KEY",
                                 "REF1",
                                 "REF2",
                                 "REF3",
                                 "REF4",
                                 "MAIN_REC_KEY",
                                 "MAS_REC_KEY",
                                 "REC_KEY",
                                 "REMARK"}, //SELECT columns
                    new String[]{"MAS_REC_KEY"}, //COLUMN_NAMEs
                    new String[]{"="}, // OPERATORs
                    new Object[]{recKey}, //VALUEs
                    null, null,
                    new String[]{"LINE_NO", "REC_KEY"}, //Order By Column Names
                    new boolean[]{true, true} //Order By Column Names Ascending Flags
            );
            //End: Construct the package query sql----------------------------

            if (sql == null) {
                return;
            }
 
            // Rows are ordered by LINE_NO and then REC_KEY, both ascending, so equal line numbers
            // still come back in a stable order.
            epbTableModel.query(sql);

        } catch (Throwable throwable) {
            // Errors from the query are logged and shown but not rethrown, leaving the table
            // already cleared.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWorptlineMat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            //Getting all master reference details-----------
            //Start
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            // The new material line's master is the reference row itself, while its main key is
            // inherited from that row's MAIN_REC_KEY, so the reference map must be the parent
            // line, not the header.
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            //End:

            //Initialize all the values
            //Start:
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
             String lineType = "S";
            // The line number is derived from the LINE_NO values already in the material table, so
            // it depends on that table being loaded for the current master first.
            BigDecimal lineNo =  EpbCommonSysUtility.getAppLineNo(this.worptMatTable, "LINE_NO");
            
            // Quantity defaults to one unit at ratio one, so stock quantity equals unit quantity:
            // 1 x 1 = 1.
            BigDecimal uomQty = new BigDecimal("1");
            
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            // Required quantity and transaction cost start at zero and are not in the editable
            // list, so the user cannot change them in the grid.
            BigDecimal reqQty = new BigDecimal("0");
            BigDecimal trnCostPrice = new BigDecimal("0");
            
            // The default store follows the home location, and its name is looked up from it so
            // the display column matches the stored id.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());
            //End:
            //Put key-value pair into the mapping
            //Start: 
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);

            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("REQ_QTY", reqQty);
            columnToValueMapping.put("TRN_COST_PRICE", trnCostPrice);
           
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            

            //End:
            return columnToValueMapping;
        } catch (Throwable throwable) {
            // On failure the caller gets an empty map after the error is shown, so the new row
            // carries no defaults or keys.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new HashMap<String, Object>();
    }
    
    /**
     * The reference mapping is not consulted; every row exposes the same editable set regardless
     * of its values.
     */
    private String[] doGetFactualEditableColumnsForWorptlineMat(Map<String, Object> referenceColumnToValueMapping) {
        // Key columns, cost prices, REQ_QTY and the work-order links are left out, so only
        // descriptive, quantity, attribute, batch, store and reference fields can be typed into.
        try {
            //List of columns which are editable to the user
            String[] editableColumns = new String[]{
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
                                                    "STKATTR1",
                                                    "STKATTR2",
                                                    "STKATTR3",
                                                    "STKATTR4",
                                                    "STKATTR5",
                                                    "BATCH_ID1",
                                                    "BATCH_ID2",
                                                    "BATCH_ID3",
                                                    "BATCH_ID4",
                                                    "SRN_ID",
                                                    "STORE_ID",
                                                    "OPT_ID",
                                                    "REF1",
                                                    "REF2",
                                                    "REF3",
                                                    "REF4",
                                                    "REMARK"
            };
                          
            // A new array is returned on every call, so callers may change it without affecting
            // later calls.
            return editableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        //Return empty array of String on failure
        return new String[]{};
    }

}
