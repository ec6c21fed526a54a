package com.solrolin.app.rfqn.ui;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class RFQN extends JInternalFrame implements EpbApplication {
    
       private String assortmentSetId = "Y";
       private String kititemSetId = "Y";
       
       /**
        * Reloads the line grid for the document whose REC_KEY is in the map; a null map or a
        * missing or non-BigDecimal key leaves the grid untouched.
        */
       private void doFactualQueryForRfqline(Map<String, Object> referenceColumnToValueMapping) {
          

           try {
               java.math.BigDecimal value = null;
               if (referenceColumnToValueMapping == null) {
                   value = null;
               } else if (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) {
                   value = (java.math.BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
               } else {
                   value = null;
               }
               if (value == null) {
                   return ;
               }
               
               EpbTableModel epbTableModel = null;
                
               epbTableModel = ((EpbTableModel)rfqlineTable.getModel());
                // The old rows are cleared before the SQL is built, so a failure after this point
                // leaves the grid empty rather than stale.
                epbTableModel.cleanUp();

               String sqlQuery = null;
               sqlQuery =
                     EpbApplicationUtility.getAssembledSqlForOracle("RFQLINE",     new String[]{"LINE_NO",  "LINE_REF",  "LINE_TYPE",  "PLU_ID",  "STK_ID",  "NAME",  "MODEL",  "UOM_QTY",  "UOM",  "UOM_RATIO",  "STK_QTY",  "UOM_ID",  "LIST_PRICE",  "DISC_CHR",  "NET_PRICE",  "UNIT_WEIGHT",  "UNIT_WEIGHT_UOM",  "VOLUMN",  "EXP_DLY_DATE",  "REF_STK_ID",  "STORE_ID",  "STORE_ID AS STORE_NAME",  "STKATTR1_ID",  "STKATTR1",  "STKATTR2_ID",  "STKATTR2",  "STKATTR3_ID",  "STKATTR3",  "STKATTR4_ID",  "STKATTR4",  "STKATTR5_ID",  "STKATTR5",  "BATCH_ID1",  "BATCH_ID2",  "BATCH_ID3",  "BATCH_ID4",  "SRN_ID",  "COMPLETE_FLG",  "PO_QTY",  "TAX_ID",  "TAX_RATE",  "ACC_ID",  "ACC_ID AS ACC_NAME",  "KIT_QTY_FLG",  "KIT_PRICE_FLG",  "HS_ID",  "HS_ID AS HS_NAME",  "DLYTYPE_ID",  "DLYTYPE_ID AS DLYTYPE_NAME",  "DLYCODE_ID",  "DLYCODE_ID AS DLYCODE_NAME",  "DLY_DESC",  "DLYZONE_ID",  "DLYZONE_ID AS DLYZONE_NAME",  "PROJ_ID",  "PROJ_ID AS PROJ_NAME",  "DEPT_ID",  "DEPT_ID AS DEPT_NAME",  "ANA_ID1",  "ANA_ID2",  "ANA_ID3",  "ANA_ID4",  "ANA_ID5",  "ANA_ID6",  "ANA_ID7",  "ANA_ID8",  "ANA_ID9",  "ANA_ID10",  "REF1",  "REF2",  "REF3",  "REF4",  "REMARK",  "SRC_CODE",  "SRC_LOC_ID",  "SRC_REC_KEY",  "SRC_LINE_REC_KEY",  "SRC_DOC_ID",  "MAIN_REC_KEY",  "MAS_REC_KEY",  "REF_REC_KEY",  "REC_KEY",  "TIME_STAMP",  "DISC_NUM",  "LINE_TAX",  "LINE_TOTAL",  "LINE_TOTAL_AFTDISC",  "LINE_TOTAL_NET",  "ORI_REC_KEY",  "STKATTR1 AS STKATTR1_NAME",  "STKATTR2 AS STKATTR2_NAME",  "STKATTR3 AS STKATTR3_NAME",  "STKATTR4 AS STKATTR4_NAME",  "STKATTR5 AS STKATTR5_NAME",  "UOM AS UOM_NAME",  "UOM_ID AS UOM_ID_NAME",  "ASSORTMENT_ID",  "ASSORTMENT_ID AS ASSORTMENT_NAME",  "STK_ID AS BRAND_ID",  "STK_ID AS CAT1_ID",  "STK_ID AS CAT2_ID",  "STK_ID AS CAT3_ID",  "STK_ID AS CAT4_ID",  "STK_ID AS CAT5_ID",  "STK_ID AS CAT6_ID",  "STK_ID AS CAT7_ID",  "STK_ID AS CAT8_ID", "LEAD_TIME", "LAST_PRICE", "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE", "LINE_TOTAL_WITH_TAX"},     new String[]{"MAS_REC_KEY",  "\bREF_REC_KEY IS NULL"},     new String[]{"=",  null},     new Object[]{value,  null},     null,     null,     new String[]{"LINE_NO",  "REC_KEY"},     new boolean[]{true,  true});


               if (sqlQuery== null){
                   return ;
               }

               epbTableModel.query(sqlQuery);
  

           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        
    }


    /**
     * Loads the kit components of the selected line into the kit grid, with each component's
     * quantity scaled by the parent's quantity.
     */
    private void doFactualQueryForRfqlineKit(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               
               // Setting "N" returns before cleanUp, so the kit grid keeps whatever it last
               // showed.
               if(kititemSetId.equals("N")){
                   return;
               }
               
               java.math.BigDecimal value1 = null, value2 = null;
               if (referenceColumnToValueMapping == null) {
                   value1 = null;
               } else if (referenceColumnToValueMapping.get("MAIN_REC_KEY") instanceof java.math.BigDecimal) {
                   value1 = (java.math.BigDecimal)referenceColumnToValueMapping.get("MAIN_REC_KEY");
               } else {
                   value1 = null;
               }
               if (referenceColumnToValueMapping == null) {
                   value2 = null;
               } else if (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) {
                   value2 = (java.math.BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
               } else {
                   value2 = null;
               }
               final String colName = "STK_QTY";
               // A null map makes the multiplier 1, but a map lacking STK_QTY throws here and is
               // caught below; commas are stripped so a formatted value like "1,200" parses as
               // 1200.
               BigDecimal mainStkQty = referenceColumnToValueMapping == null ? BigDecimal.ONE : new BigDecimal(referenceColumnToValueMapping.get(colName).toString().replaceAll(",", ""));
               // Both keys are needed: MAIN_REC_KEY limits rows to the same document and REC_KEY
               // identifies the parent line.
               if (value1 == null || value2 == null) {
                   return ;
               }
               
               EpbTableModel epbTableModel = null;
                
               epbTableModel = ((EpbTableModel)rfqlineKitTable.getModel());
                epbTableModel.cleanUp();

               String sqlQuery = null;

               // The parent line's quantity is written straight into the SQL text, so a kit
               // component with STK_QTY 3 under a parent of 4 shows TOTAL_QTY 12.
               String expressionForSettingValue = "(STK_QTY * "+mainStkQty+") AS TOTAL_QTY";

                // Kit rows are those under the same MAIN_REC_KEY whose REF_REC_KEY equals the
                // selected line's REC_KEY; the extra TOTAL_QTY column sits after the CAT8_ID
                // alias, so column order differs from the plain line query.
                sqlQuery =
                     EpbApplicationUtility.getAssembledSqlForOracle("RFQLINE",     new String[]{"LINE_NO",  "LINE_REF",  "LINE_TYPE",  "PLU_ID",  "STK_ID",  "NAME",  "MODEL",  "UOM_QTY",  "UOM",  "UOM_RATIO",  "STK_QTY",  "UOM_ID",  "LIST_PRICE",  "DISC_CHR",  "NET_PRICE",  "UNIT_WEIGHT",  "UNIT_WEIGHT_UOM",  "VOLUMN",  "EXP_DLY_DATE",  "REF_STK_ID",  "STORE_ID",  "STORE_ID AS STORE_NAME",  "STKATTR1_ID",  "STKATTR1",  "STKATTR2_ID",  "STKATTR2",  "STKATTR3_ID",  "STKATTR3",  "STKATTR4_ID",  "STKATTR4",  "STKATTR5_ID",  "STKATTR5",  "BATCH_ID1",  "BATCH_ID2",  "BATCH_ID3",  "BATCH_ID4",  "SRN_ID",  "COMPLETE_FLG",  "PO_QTY",  "TAX_ID",  "TAX_RATE",  "ACC_ID",  "ACC_ID AS ACC_NAME",  "KIT_QTY_FLG",  "KIT_PRICE_FLG",  "HS_ID",  "HS_ID AS HS_NAME",  "DLYTYPE_ID",  "DLYTYPE_ID AS DLYTYPE_NAME",  "DLYCODE_ID",  "DLYCODE_ID AS DLYCODE_NAME",  "DLY_DESC",  "DLYZONE_ID",  "DLYZONE_ID AS DLYZONE_NAME",  "PROJ_ID",  "PROJ_ID AS PROJ_NAME",  "DEPT_ID",  "DEPT_ID AS DEPT_NAME",  "ANA_ID1",  "ANA_ID2",  "ANA_ID3",  "ANA_ID4",  "ANA_ID5",  "ANA_ID6",  "ANA_ID7",  "ANA_ID8",  "ANA_ID9",  "ANA_ID10",  "REF1",  "REF2",  "REF3",  "REF4",  "REMARK",  "SRC_CODE",  "SRC_LOC_ID",  "SRC_REC_KEY",  "SRC_LINE_REC_KEY",  "SRC_DOC_ID",  "MAIN_REC_KEY",  "MAS_REC_KEY",  "REF_REC_KEY",  "REC_KEY",  "TIME_STAMP",  "DISC_NUM",  "LINE_TAX",  "LINE_TOTAL",  "LINE_TOTAL_AFTDISC",  "LINE_TOTAL_NET",  "ORI_REC_KEY",  "STKATTR1 AS STKATTR1_NAME",  "STKATTR2 AS STKATTR2_NAME",  "STKATTR3 AS STKATTR3_NAME",  "STKATTR4 AS STKATTR4_NAME",  "STKATTR5 AS STKATTR5_NAME",  "UOM AS UOM_NAME",  "UOM_ID AS UOM_ID_NAME",  "ASSORTMENT_ID",  "ASSORTMENT_ID AS ASSORTMENT_NAME",  "STK_ID AS BRAND_ID",  "STK_ID AS CAT1_ID",  "STK_ID AS CAT2_ID",  "STK_ID AS CAT3_ID",  "STK_ID AS CAT4_ID",  "STK_ID AS CAT5_ID",  "STK_ID AS CAT6_ID",  "STK_ID AS CAT7_ID",  "STK_ID AS CAT8_ID", expressionForSettingValue, "LEAD_TIME", "LAST_PRICE", "PB_CODE", "PB_PRICE", "RETAIL_NET_PRICE", "LINE_TOTAL_WITH_TAX"},     new String[]{"MAIN_REC_KEY",  "REF_REC_KEY",  "\bREF_REC_KEY IS NOT NULL"},     new String[]{"=",  "=",  null},     new Object[]{value1, value2,  null},     null,     null,     new String[]{"LINE_NO",  "REC_KEY"},     new boolean[]{true,  true});


               if (sqlQuery== null){
                   return ;
               }

               epbTableModel.query(sqlQuery);
  

           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        
    }


    /**
     * Reloads the reference rows for the selected document and, first, the assortment summary.
     */
    private void doFactualQueryForRfqref(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               java.math.BigDecimal value = null;
               if (referenceColumnToValueMapping == null) {
                   value = null;
               } else if (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) {
                   value = (java.math.BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
               } else {
                   value = null;
               }
               if (value == null) {
                   return ;
               }
               
               EpbTableModel epbTableModel = null;
               // The assortment summary is refreshed with the same map each time the reference
               // rows are reloaded, so both grids always follow the same selection.
               doFactualQueryForAssortment(referenceColumnToValueMapping);
               epbTableModel = ((EpbTableModel)rfqrefTable.getModel());
                epbTableModel.cleanUp();

               String sqlQuery = null;

                sqlQuery =
                     EpbApplicationUtility.getAssembledSqlForOracle("RFQREF",     new String[]{"LINE_NO",  "LINE_REF",  "REF1",  "REF2",  "REF3",  "REF4",  "REMARK",  "CREATE_DATE",  "CREATE_USER_ID",  "LASTUPDATE",  "LASTUPDATE_USER_ID",  "MAIN_REC_KEY",  "MAS_REC_KEY",  "REC_KEY",  "TIME_STAMP"},     new String[]{"MAS_REC_KEY"},     new String[]{"="},     new Object[]{value},     null,     null,     new String[]{"LINE_NO",  "REC_KEY"},     new boolean[]{true,  true});


               if (sqlQuery== null){
                   return ;
               }

               epbTableModel.query(sqlQuery);
  

           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        
    }

        /**
         * Sums the document's lines per item and assortment into one row each for the assortment
         * grid.
         */
        private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               // Setting "N" skips the query and leaves the grid with its previous contents, since
               // cleanUp is not reached.
               if(assortmentSetId.equals("N")){
                   return;
               }
               
               java.math.BigDecimal value = null;
               if (referenceColumnToValueMapping == null) {
                   value = null;
               } else if (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) {
                   value = (java.math.BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
               } else {
                   value = null;
               }
               if (value == null) {
                   return ;
               }
               
               EpbTableModel epbTableModel = null;
                
               epbTableModel = ((EpbTableModel)assortmentTable.getModel());
                epbTableModel.cleanUp();

               String sqlQuery = null;

                sqlQuery =
                		"SELECT A.STK_ID AS STK_ID, "+
                        		"A.NAME AS NAME, "+
                        		"A.LINE_TYPE AS LINE_TYPE, "+
                        		"A.MODEL AS MODEL, "+
                        		"A.ASSORTMENT_ID AS ASSORTMENT_ID, "+
                        		"A.ASSORTMENT_ID AS ASSORTMENT_NAME, "+
                        		"A.STKATTR1 AS STKATTR1,"+
                                        "A.STKATTR3 AS STKATTR3,"+
                                        "A.STKATTR4 AS STKATTR4,"+
                                        "A.STKATTR5 AS STKATTR5,"+
                        		"SUM(A.UOM_QTY) TOTAL_UOM_QTY, "+
                        		"A.UOM AS UOM, "+
                        		"A.UOM_RATIO AS UOM_RATIO, "+
                        		"SUM(A.STK_QTY) AS TOTAL_STK_QTY, "+
                        		"DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY," +
            "SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, "+
                        		"A.UOM_ID AS UOM_ID, "+
                        		"A.LIST_PRICE AS LIST_PRICE, "+
                        		"A.DISC_CHR AS DISC_CHR, "+
                        		"A.DISC_NUM AS DISC_NUM, "+
                        		"A.NET_PRICE AS NET_PRICE, "+
                        		"A.STORE_ID AS STORE_ID, "+
                        		"A.STORE_ID AS STORE_NAME, "+
                        		"A.MAIN_REC_KEY AS MAIN_REC_KEY "+
                        "FROM RFQLINE A, ASSORTMENT B "+
                        "WHERE A.MAIN_REC_KEY = "+value+
                        " AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "+
                        "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "+
                        "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "+
                        "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "+
                        "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.STORE_ID ";


               if (sqlQuery== null){
                   return ;
               }

               epbTableModel.query(sqlQuery);
  

           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        
    }


    /**
     * Reloads the distribution rows whose MAS_REC_KEY equals the given REC_KEY, ordered by REC_KEY
     * only.
     */
    private void doFactualQueryForRfqlineDist(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               java.math.BigDecimal value = null;
               if (referenceColumnToValueMapping == null) {
                   value = null;
               } else if (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) {
                   value = (java.math.BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
               } else {
                   value = null;
               }
               if (value == null) {
                   return ;
               }
               
               EpbTableModel epbTableModel = null;
                
               epbTableModel = ((EpbTableModel)rfqlineDistTable.getModel());
                epbTableModel.cleanUp();

               String sqlQuery = null;

                sqlQuery =
                     EpbApplicationUtility.getAssembledSqlForOracle("RFQLINE_DIST",     new String[]{"LINE_NO",  "STORE_ID",  "STORE_ID AS STORE_NAME",  "STK_QTY",  "DIST_QTY",  "REMARK",  "ORI_REC_KEY",  "SRC_CODE",  "SRC_LOC_ID",  "SRC_REC_KEY",  "SRC_LINE_REC_KEY",  "SRC_DIST_REC_KEY",  "SRC_DOC_ID",  "MAIN_REC_KEY",  "MAS_REC_KEY",  "REC_KEY"},     new String[]{"MAS_REC_KEY"},     new String[]{"="},     new Object[]{value},     null,     null,     new String[]{"REC_KEY"},     new boolean[]{true});


               if (sqlQuery== null){
                   return ;
               }

               epbTableModel.query(sqlQuery);
  

           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        
    }

    

    /**
     * Returns the line columns the user may edit; the map argument is not read.
     */
    private String[] doGetFactualEditableColumnsForRfqline(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               String[] colNames = {"ACC_ID",  "ANA_ID1",  "ANA_ID2",  "ANA_ID3",  "ANA_ID4",  "ANA_ID5",  "ANA_ID6",  "ANA_ID7",  "ANA_ID8",  "ANA_ID9",  "ANA_ID10",  "BATCH_ID1",  "BATCH_ID2",  "BATCH_ID3",  "BATCH_ID4",  "DEPT_ID",  "DISC_CHR",  "DLY_DESC",  "DLYCODE_ID",  "DLYTYPE_ID",  "DLYZONE_ID",  "EXP_DLY_DATE",  "HS_ID",  "KIT_PRICE_FLG",  "KIT_QTY_FLG",  "LINE_NO",  "LINE_REF",  "LINE_TYPE",  "LIST_PRICE",  "MODEL",  "NAME",  "NET_PRICE",  "PLU_ID",  "PROJ_ID",  "REF_STK_ID",  "REF1",  "REF2",  "REF3",  "REF4",  "REMARK",  "SRN_ID",  "STK_ID",  "STKATTR1",  "STKATTR2",  "STKATTR3",  "STKATTR4",  "STKATTR5",  "STORE_ID",  "TAX_ID",  "UNIT_WEIGHT",  "UNIT_WEIGHT_UOM",  "UOM",  "UOM_QTY",  "ASSORTMENT_ID", "LAST_PRICE", "VOLUMN"};
               // When DISABLEUOMRATIO is "Y", UOM_RATIO and STK_QTY stay read-only; any other
               // value, including null, makes them editable.
               String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
               if("Y".equals(disableUomRatio)){
                   return colNames;
               }
               // The two columns are appended at the end, after VOLUMN.
               colNames = Arrays.copyOf(colNames, colNames.length + 2);
               colNames[colNames.length-2] = "UOM_RATIO";
               colNames[colNames.length-1] = "STK_QTY";
               return colNames;
           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // An empty array on failure means no column is editable.
                return new String[0];
            }
        
    }

    /**
     * Kit lines share exactly the editable columns of ordinary lines, including the
     * DISABLEUOMRATIO rule.
     */
    private String[] doGetFactualEditableColumnsForRfqlineKit(Map<String, Object> referenceColumnToValueMapping) {
          
              return   doGetFactualEditableColumnsForRfqline(referenceColumnToValueMapping);
    }


    /**
     * Only the line number, reference and remark fields of reference rows are editable.
     */
    private String[] doGetFactualEditableColumnsForRfqref(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               String[] colNames = {"LINE_NO",  "LINE_REF",  "REF1",  "REF2",  "REF3",  "REF4",  "REMARK"};
               return colNames;
           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return new String[0];
            }
        
    }

    

    /**
     * In distribution rows only line number, store, distributed quantity and remark are editable.
     */
    private String[] doGetFactualEditableColumnsForRfqlinedist(Map<String, Object> referenceColumnToValueMapping) {
          
           

           try {
               String[] colNames = {"LINE_NO",  "STORE_ID",  "DIST_QTY",  "REMARK"};
               return colNames;
           } catch(Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return new String[0];
            }
        
    }

    



    public JTable rfqlineTable;
    public JTable assortmentTable;
    public JTable rfqlineKitTable;
    public JTable rfqrefTable;
    public JTable rfqlineDistTable;
}
