package com.solrolin.app.stkqtyy.ui;

import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

import oracle.jdbc.rowset.OracleCachedRowSet;

public class STKQTYY extends JInternalFrame implements EpbApplication {  
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String queryStkId;
    private String queryStkattr1;
    private String queryStkattr2;
    private String queryStkattr3;
    private String queryStkattr4;
    private String queryStkattr5;
    /**
     * Each flag becomes true only after its table has loaded successfully. It means the data is
     * current for the last query and does not need to be fetched again.
     */
    boolean isReFreshStkqty = false;//检查是否已经查询过数据，且没再次触发查询
    boolean isReFreshInvqty = false;//检查是否已经查询过数据，且没再次触发查询
    boolean isReFreshStkqty2 = false;//检查是否已经查询过数据，且没再次触发查询
    boolean isReFreshWhbin = false;//检查是否已经查询过数据，且没再次触发查询
    
    /**
     * Opening on-hand total for the selected store. It is refreshed by refreshStkqty2 and keeps
     * its last value when that method exits early.
     */
    BigDecimal onhandQtyInit = BigDecimal.ZERO;//入参初始仓库库存，查看stkqty2用到
    /**
     * Store flags are compared as YES.equals(value), so a null flag counts as not enabled.
     */
    private static final Character YES = 'Y'; // flag for true
    public JTable invStoreAttrSumTable;
    public JTable invqtyTable;
    public JTable stkqty2Table;
    public JTable stkqtyTable;
    public JTable whbinTable;
    
    /**
     * Loads the document lines behind the quantity cell selected in the store/attribute summary
     * table. The row gives the store, and the column gives the document type. Stock id and
     * attributes come from the last query, not from the row.
     */
    private void refreshStkqty() {
        try{
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
            int indexRow = this.getModelIndex(invStoreAttrSumTable);
            // If no row is selected, return before anything is cleared, so the detail table keeps
            // its old rows and the refresh flag stays unchanged.
            if(indexRow == -1)
                return;
            Map<String, Object> columns = invStoreAttrEpbTableModel.getColumnToValueMapping(indexRow);
            String storeId = columns.get("STORE_ID") == null ? "" : columns.get("STORE_ID").toString();
            String stkId = queryStkId;
            String attrs1 = queryStkattr1;
            String attrs2 = queryStkattr2;
            String attrs3 = queryStkattr3;
            String attrs4 = queryStkattr4;
            String attrs5 = queryStkattr5;
            // An attribute that is null, empty or "*" becomes '%' and matches anything. NVL maps a
            // null column to '*', so those rows match too. Single quotes are doubled, so "A'B"
            // becomes LIKE 'A''B'. Any other text, including % or _, is used as a LIKE pattern.
            String attrsSql = "\bNVL(STKATTR1,'*') LIKE '" + ((attrs1 == null || "".equals(attrs1) || "*".equals(attrs1)) ? "%" : attrs1.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR2,'*') LIKE '" + ((attrs2 == null || "".equals(attrs2) || "*".equals(attrs2)) ? "%" : attrs2.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR3,'*') LIKE '" + ((attrs3 == null || "".equals(attrs3) || "*".equals(attrs3)) ? "%" : attrs3.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR4,'*') LIKE '" + ((attrs4 == null || "".equals(attrs4) || "*".equals(attrs4)) ? "%" : attrs4.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR5,'*') LIKE '" + ((attrs5 == null || "".equals(attrs5) || "*".equals(attrs5)) ? "%" : attrs5.replace("'", "''")) + "' ";
            int selectedColumn = invStoreAttrSumTable.getSelectedColumn();
            
            int indexColumn = invStoreAttrSumTable.convertColumnIndexToModel(selectedColumn);
            // The selected column's model name decides which TYPE code is listed. Converting to
            // the model index keeps this correct after the user reorders columns.
            String columnName = getColumnName(invStoreAttrEpbTableModel, indexColumn);
            
            EpbTableModel epbTableModel = (EpbTableModel) stkqtyTable.getModel();
            // The table is emptied before the column is checked. Selecting STK_QTY, a blank column
            // or an unmapped column therefore leaves it empty rather than stale.
            epbTableModel.cleanUp();
            String[] columnNames = {"SRC_CODE"
                                    , "SRC_DOC_ID"
                                    , "SRC_DOC_DATE"
                                    , "STK_QTY"
                                    , "UOM_ID"
                                    , "STK_ID"
                                    , "STORE_ID"
                                    , "UOM_QTY"
                                    , "UOM"
                                    , "UOM_RATIO"
                                    , "TYPE"
                                    , "STKATTR1"
                                    , "STKATTR2"
                                    , "STKATTR3"
                                    , "STKATTR4"
                                    , "STKATTR5"
                                    , "BATCH_ID1"
                                    , "BATCH_ID2"
                                    , "BATCH_ID3"
                                    , "BATCH_ID4"
                                    , "SRN_ID"
                                    , "DUE_DATE"
                                    , "CS_ID"
                                    , "USER_ID"
                                    , "SRC_REC_KEY"
                                    , "SRC_LINE_REC_KEY"
                                    , "STATUS_FLG"
                                    , "PROJ_ID"
                                    , "ORG_ID"
                                    , "SRC_LOC_ID"
                                    , "QTYAREA_ID"
                                    , "REC_KEY"
                                    , "REF_REC_KEY"
                                    , "ETD"
                                    , "ETA"
                                    , "SRC_LINE_NO"
                                    , "VSL_ID"
                                    , "VSL_ID AS VSL_NAME"
                                    , "MARKING"
                                    , "MARKING AS MARKING_NAME"
                                    , "OUR_REF"
            };
            // Each summary column maps to exactly one TYPE letter, for example PO_QTY to 'O' and
            // BO_QTY to 'B'. A new summary column shows nothing until it gets a branch here.
            String typeArr = null;
            // On-hand STK_QTY has no document type, so no detail query is run for it.
            if (null == columnName || "".equals(columnName) || "STK_QTY".equals(columnName)) {
                return;
            } else if ("PO_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('O')";
            } else if ("PR_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('H')";
            } else if ("WO_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('P')";
            } else if ("TRN_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('T')";
            } else if ("RES_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('R')";
            } else if ("RESDO_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('D')";
            } else if ("LOCATE_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('L')";
            } else if ("BO_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('B')";
            } else if ("IQC_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('I')";
            } else if ("SS_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('S')";
            } else if ("PICK_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('K')";
            } else if ("GR_ALLOCATE_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('G')";
            } else if ("PO_ALLOCATE_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('X')";
            } else if ("SS_ALLOCATE_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('Y')";
            } else {
                return;
            }
            // Conditions that begin with "\b" are always paired with a null operator and a null
            // value. Only ORG_ID, STORE_ID and STK_ID are passed as values.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKQTY"
                    , columnNames
                    , new String[]{"ORG_ID", "STORE_ID", "STK_ID", attrsSql, typeArr}
                    , new String[]{"=", "=", "=", null, null}
                    , new Object[]{applicationHomeVariable.getHomeOrgId(), storeId, stkId, null, null}
                    , null
                    , null
                    , new String[]{"SRC_DOC_DATE"}
                    , new boolean[] {false});
            System.out.println("-----------sql:" + sql);
            epbTableModel.query(sql);
            // Set only after the query returns. A thrown error skips it, so the next activation
            // queries again.
            isReFreshStkqty = true;
        } catch (Throwable throwable) {
            // Every failure is logged and shown to the user, not rethrown. A table cleared before
            // the failure stays empty.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Loads the open inventory lots for the selected store, stock and attributes into the
     * inventory quantity table.
     */
    private void refreshOnhandqty() {
        try{
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
            int indexRow = this.getModelIndex(invStoreAttrSumTable);
            // With no selected row, the lot table is not cleared and no query is run.
            if(indexRow == -1)
                return;
            Map<String, Object> columns = invStoreAttrEpbTableModel.getColumnToValueMapping(indexRow);
            String storeId = columns.get("STORE_ID") == null ? "" : columns.get("STORE_ID").toString();
            String stkId = queryStkId;
            String attrs1 = queryStkattr1;
            String attrs2 = queryStkattr2;
            String attrs3 = queryStkattr3;
            String attrs4 = queryStkattr4;
            String attrs5 = queryStkattr5;
            String attrsSql = "\bNVL(STKATTR1,'*') LIKE '" + ((attrs1 == null || "".equals(attrs1) || "*".equals(attrs1)) ? "%" : attrs1.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR2,'*') LIKE '" + ((attrs2 == null || "".equals(attrs2) || "*".equals(attrs2)) ? "%" : attrs2.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR3,'*') LIKE '" + ((attrs3 == null || "".equals(attrs3) || "*".equals(attrs3)) ? "%" : attrs3.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR4,'*') LIKE '" + ((attrs4 == null || "".equals(attrs4) || "*".equals(attrs4)) ? "%" : attrs4.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR5,'*') LIKE '" + ((attrs5 == null || "".equals(attrs5) || "*".equals(attrs5)) ? "%" : attrs5.replace("'", "''")) + "' ";
            EpbTableModel epbTableModel = (EpbTableModel) invqtyTable.getModel();
            epbTableModel.cleanUp();
            
            String[] columnNames = {  "OPEN_UOM_QTY"
                                    , "OPEN_QTY"
                                    , "STKATTR1"
                                    , "STKATTR2"
                                    , "STKATTR3"
                                    , "STKATTR4"
                                    , "STKATTR5"
                                    , "BATCH_ID1"
                                    , "BATCH_ID2"
                                    , "BATCH_ID3"
                                    , "BATCH_ID4"
                                    , "SRN_ID"
                                    , "IN_DATE"
                                    , "UOM_QTY"
                                    , "UOM"
                                    , "UOM_RATIO"
                                    , "STK_QTY"
                                    , "UOM_ID"
                                    , "STATUS_FLG"
                                    , "QTYAREA_ID" 
                                    , "REF1"
                                    , "REF2" 
                                    , "REF3"
                                    , "REF4"
                                    , "REMARK"
                                    , "ORI_IN_DATE"
                                    , "ORG_ID"
                                    , "STORE_ID"
                                    , "STK_ID"
                                    , "INV_POST_KEY"
                                    , "REC_KEY"
                                    , "REF_REC_KEY"
                                    , "REF_INVQTY_REC_KEY"
                                    , "WO_REC_KEY"
                                    , "SRC_CODE"
                                    , "SRC_REC_KEY"
                                    , "SRC_DOC_ID"
                                    , "SRC_LINE_REC_KEY"
                                    , "INV_LINE_KEY"
                                    , "SUPP_ID"
                                    , "TO_STORE_ID"
                                    , "PROJ_ID"
                                    , "SRC_LINE_BATCH_REC_KEY"
                                    , "WO_DOC_ID"
            };
            // Lots whose OPEN_QTY is zero are left out, so fully consumed lots do not appear. Rows
            // are ordered by IN_DATE.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVQTY", columnNames
                    , new String[]{"ORG_ID", "STORE_ID", "STK_ID", attrsSql, "\bOPEN_QTY != 0"}
                    , new String[]{"=", "=", "=", null, null}
                    , new Object[]{applicationHomeVariable.getHomeOrgId(), storeId, stkId, null, null}
                    , null
                    , null
                    , new String[]{"IN_DATE"}
                    , new boolean[] {false});
            
            System.out.println("-----------sql:" + sql);
            epbTableModel.query(sql);
            isReFreshInvqty = true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Builds the signed movement list for the selected store and stores its on-hand total in
     * onhandQtyInit. Both are used by the stkqty2 view.
     */
    private void refreshStkqty2() {
        try{
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
            int indexRow = this.getModelIndex(invStoreAttrSumTable);
            if(indexRow == -1)
                return;
            Map<String, Object> columns = invStoreAttrEpbTableModel.getColumnToValueMapping(indexRow);
            String storeId = columns.get("STORE_ID") == null ? "" : columns.get("STORE_ID").toString();
            String stkId = queryStkId;
            String attrs1 = queryStkattr1;
            String attrs2 = queryStkattr2;
            String attrs3 = queryStkattr3;
            String attrs4 = queryStkattr4;
            String attrs5 = queryStkattr5;
            // Unlike the other methods, this string has no "\b" prefix, because it is also pasted
            // directly into onhandSql below. The prefix is added only where the string goes to the
            // assembler.
            String attrsSql = "NVL(STKATTR1,'*') LIKE '" + ((attrs1 == null || "".equals(attrs1) || "*".equals(attrs1)) ? "%" : attrs1.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR2,'*') LIKE '" + ((attrs2 == null || "".equals(attrs2) || "*".equals(attrs2)) ? "%" : attrs2.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR3,'*') LIKE '" + ((attrs3 == null || "".equals(attrs3) || "*".equals(attrs3)) ? "%" : attrs3.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR4,'*') LIKE '" + ((attrs4 == null || "".equals(attrs4) || "*".equals(attrs4)) ? "%" : attrs4.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR5,'*') LIKE '" + ((attrs5 == null || "".equals(attrs5) || "*".equals(attrs5)) ? "%" : attrs5.replace("'", "''")) + "' ";
            Storemas storemas = getStoremas(storeId);
            // An unknown store runs no query. The stkqty2 table keeps its previous rows, and
            // onhandQtyInit keeps its previous value.
            if(storemas != null) {
                // SUM with no matching rows returns a single null. Below, that null becomes zero,
                // so onhandQtyInit is never null.
                String onhandSql = "SELECT SUM(STK_QTY) FROM INV_STORE_ATTR WHERE STORE_ID = '" + storeId.replace("'", "''") + "' AND STK_ID = '" + String.valueOf(stkId).replace("'", "''") + "' AND " + attrsSql;
                BigDecimal onhandQty = BigDecimal.ZERO;
                int maxRows = 1000;
                int startRow = 0;
                OracleCachedRowSet oracleCachedRowSet;
                // 分页读取，直到没有数据
                while( (oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(onhandSql, 1000, 1000*startRow++)) != null && oracleCachedRowSet.size() != 0 ) {
                    while(oracleCachedRowSet.next()) {
                        // Each row overwrites onhandQty. Only the last value read survives, which
                        // is the single SUM row.
                        onhandQty = oracleCachedRowSet.getObject(1) == null ? BigDecimal.ZERO : (BigDecimal) oracleCachedRowSet.getObject(1);
                    }
                }
                // This is the opening balance for stkqty2. It is written before the detail query,
                // so a query failure still leaves the new total here.
                onhandQtyInit = onhandQty;
                
                EpbTableModel epbTableModel = (EpbTableModel) stkqty2Table.getModel();
                epbTableModel.cleanUp();
                String[] columnNames = {    
                                          "DUE_DATE"
                                        , "DECODE(TYPE, 'O', STK_QTY, 'R', -1*STK_QTY, 'L', -1*STK_QTY, 'B', -1*STK_QTY, 'P', STK_QTY, 'D', -1*STK_QTY, 'H', STK_QTY, 'T', -1*STK_QTY, 'S', STK_QTY, 'I', STK_QTY, STK_QTY) AS STK_QTY"
                                        , "0.0 AS BAL_QTY"
                                        , "TYPE"
                                        , "SRC_CODE" 
                                        , "SRC_DOC_ID" 
                                        , "SRC_DOC_DATE" 
                                        , "UOM_ID" 
                                        , "STK_ID" 
                                        , "STORE_ID" 
                                        , "UOM_QTY" 
                                        , "UOM" 
                                        , "UOM_RATIO" 
                                        , "STKATTR1" 
                                        , "STKATTR2" 
                                        , "STKATTR3" 
                                        , "STKATTR4" 
                                        , "STKATTR5" 
                                        , "BATCH_ID1" 
                                        , "BATCH_ID2" 
                                        , "BATCH_ID3" 
                                        , "BATCH_ID4" 
                                        , "SRN_ID" 
                                        , "CS_ID" 
                                        , "USER_ID" 
                                        , "SRC_REC_KEY" 
                                        , "SRC_LINE_REC_KEY" 
                                        , "STATUS_FLG" 
                                        , "PROJ_ID" 
                                        , "ORG_ID" 
                                        , "SRC_LOC_ID" 
                                        , "QTYAREA_ID" 
                                        , "REC_KEY" 
                                        , "REF_REC_KEY"
                                        , "SRC_CODE AS SRC_NAME"
                                        , "ETD"
                                        , "ETA"
                                        , "SRC_LINE_NO"
                                        , "VSL_ID"
                                        , "VSL_ID AS VSL_NAME"
                                        , "MARKING"
                                        , "MARKING AS MARKING_NAME"
                                        , "OUR_REF"
                };
                String typeArr = "\bTYPE NOT IN ('D','K', 'G', 'X', 'Y')"
                        + (YES.equals(storemas.getResPo()) ? "" : " AND TYPE != 'O'")
                        + (YES.equals(storemas.getResPr()) ? "" : " AND TYPE != 'H'")
                        + (YES.equals(storemas.getResIntransit()) ? "" : " AND TYPE != 'T'")
                        + (YES.equals(storemas.getResIp()) ? "" : " AND TYPE != 'P'")
                        + (YES.equals(storemas.getResSp()) ? "" : " AND TYPE != 'S'")
                        + (YES.equals(storemas.getResSqc()) ? "" : " AND TYPE != 'I'");
                
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKQTY"
                        , columnNames
                        , new String[]{"ORG_ID", "STORE_ID", "STK_ID", "\b" + attrsSql, typeArr}
                        , new String[]{"=", "=", "=", null, null}
                        , new Object[]{applicationHomeVariable.getHomeOrgId(), storeId, stkId, null, null}
                        , null
                        , null
                        , new String[]{"NVL(DUE_DATE, SRC_DOC_DATE)", 
                                       "DECODE(TYPE,'O',1,'H',2,'P',3,'T',4,'S',5,'R',6,'D',7,'L',8,'B',9,'I',10,11)"}, //按日期+单据类别排序
                        new boolean[] {true, true});
                
                System.out.println("-----------sql:" + sql);
                epbTableModel.query(sql);
                // Set only when a store was found and the query completed.
                isReFreshStkqty2 = true;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Loads bin stock for the queried stock and attributes. It does not depend on the summary
     * selection, so there is no row check and no store filter. Every warehouse and bin in the home
     * org is listed.
     */
    private void refreshWhbin() {
        try{
            String stkId = queryStkId;
            String attrs1 = queryStkattr1;
            String attrs2 = queryStkattr2;
            String attrs3 = queryStkattr3;
            String attrs4 = queryStkattr4;
            String attrs5 = queryStkattr5;
            String attrsSql = "\bNVL(STKATTR1,'*') LIKE '" + ((attrs1 == null || "".equals(attrs1) || "*".equals(attrs1)) ? "%" : attrs1.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR2,'*') LIKE '" + ((attrs2 == null || "".equals(attrs2) || "*".equals(attrs2)) ? "%" : attrs2.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR3,'*') LIKE '" + ((attrs3 == null || "".equals(attrs3) || "*".equals(attrs3)) ? "%" : attrs3.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR4,'*') LIKE '" + ((attrs4 == null || "".equals(attrs4) || "*".equals(attrs4)) ? "%" : attrs4.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR5,'*') LIKE '" + ((attrs5 == null || "".equals(attrs5) || "*".equals(attrs5)) ? "%" : attrs5.replace("'", "''")) + "' ";
            EpbTableModel whbinEpbTableModel = (EpbTableModel) whbinTable.getModel();
            // The table is cleared first. If the query throws, the table stays empty and
            // isReFreshWhbin remains false.
            whbinEpbTableModel.cleanUp();
            String[] columnNames = {"WH_ID"
                    , "WH_ID AS WH_NAME"
                    , "WHBIN_ID"
                    , "STK_ID"
                    , "NAME"
                    , "MODEL"
                    , "UOM_ID"
                    , "STK_QTY"
                    , "STK_VALUE"
                    , "STKATTR1"
                    , "STKATTR2"
                    , "STKATTR3"
                    , "STKATTR4"
                    , "STKATTR5"
                    , "BATCH_ID1"
                    , "BATCH_ID2"
                    , "BATCH_ID3"
                    , "BATCH_ID4"
                    , "SRN_ID"
                    , "STATUS_FLG"
                    , "TYPE"
                    , "SOURCE"
                    , "COST_TYPE"
                    , "BRAND_ID"
                    , "CAT1_ID"
                    , "CAT2_ID"
                    , "CAT3_ID"
                    , "CAT4_ID"
                    , "CAT5_ID"
                    , "CAT6_ID"
                    , "CAT7_ID"
                    , "CAT8_ID"};
            // Bins with zero STK_QTY are excluded. Rows are sorted by warehouse and then by bin.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WHSUMDTL"
                    , columnNames
                    , new String[]{"ORG_ID", "STK_ID", attrsSql, "\bSTK_QTY != 0"}
                    , new String[]{"=", "=", null, null}
                    , new Object[]{applicationHomeVariable.getHomeOrgId(), stkId, null, null}
                    , null
                    , null
                    , new String[]{"WH_ID", "WHBIN_ID"}
                    , new boolean[] {true, true});
            
            System.out.println("----sql:" + sql);
            whbinEpbTableModel.query(sql);
            isReFreshWhbin = true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
}
