package com.solrolin.app.dayclosen.ui;

import com.bririren.pst.entity.Dayclosemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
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

public class DAYCLOSEN extends JInternalFrame implements EpbApplication {
    
    private Dayclosemas componentBindingSource;
    public javax.swing.JTable daycloseotherTable;
    public javax.swing.JTable daycloselineTable;
    
    public javax.swing.JTable receiptTable;
    public javax.swing.JTable paymentTable;
    public javax.swing.JTable poslineTable;
    public javax.swing.JTable poslineAllTable;
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    // Keeps the dependent name, rate and amount columns of a daycloseother row in step with the edited column.
    private void doColumnUpdatedForDaycloseother(final int selectedRowIndexInView, final String updatedColumn, final Object updatedValue, final Map<String, Object> currentColumnToValueMapping){
        try {
            final EpbTableModel epbTableModel = ((EpbTableModel) daycloseotherTable.getModel());
            // Work on a copy so the caller's map is left unchanged; the table row is only replaced
            // through setRow.
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("PROJ_ID".equals(updatedColumn)) {
                // The name column is given the new ID value itself; the name shown for it is
                // assumed to be resolved from that value when the row is set.
                columnToValueMapping.put("PROJ_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("DEPT_ID".equals(updatedColumn)) {
                columnToValueMapping.put("DEPT_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("ACC_ID".equals(updatedColumn)) {
                columnToValueMapping.put("ACC_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("PAY_ID".equals(updatedColumn)) {
                columnToValueMapping.put("PAY_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("EMP_ID".equals(updatedColumn)) {
                columnToValueMapping.put("EMP_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            }else if ("TERM_ID".equals(updatedColumn)) {
                columnToValueMapping.put("TERM_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            }else if ("CONT_ACC".equals(updatedColumn)) {
                columnToValueMapping.put("CONT_ACC_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            }else if ("ACC_TYPE".equals(updatedColumn)) {
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("ACC_NAME", null);
                this.setupEditorsForNrinother(columnToValueMapping);
            } else if ("TAX_ID".equals(updatedColumn)) {
                // Picking a tax code pulls its rate into the row; the amounts are not recomputed
                // here.
                final BigDecimal taxRate = getTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("CURR_ID".equals(updatedColumn)) {
                final BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                // Changing the currency refreshes the rate first, so both sides are recomputed
                // with the new rate before the row is written back and the totals are summed
                // again.
                calculateCr(columnToValueMapping);  
                calculateDr(columnToValueMapping); 
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
                // Totals are summed after setRow so that they include this row's new amounts.
                calculateOtherTotals();
            } else if ("CURR_RATE".equals(updatedColumn)) {
                  // A blank rate counts as zero; a zero rate clears both the foreign and home
                  // amounts on both sides instead of recomputing them.
                  final BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") == null) ? new BigDecimal("0") : (BigDecimal) columnToValueMapping.get("CURR_RATE");
                  if(currRate.compareTo(new BigDecimal("0")) == 0 ){
                    columnToValueMapping.put("CURR_DR", null);
                    columnToValueMapping.put("CURR_CR", null);
                    
                    columnToValueMapping.put("DR", null);
                    columnToValueMapping.put("CR", null);
                  }else{
                    calculateCr(columnToValueMapping);  
                    calculateDr(columnToValueMapping); 
                  }
                  epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
                  calculateOtherTotals();
            } else if ("CURR_CR".equals(updatedColumn)) {
                columnToValueMapping.put("CURR_DR", null);
                columnToValueMapping.put("DR", null);
                calculateCr(columnToValueMapping);  
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
                calculateOtherTotals();
            } else if ("CURR_DR".equals(updatedColumn)) {
                columnToValueMapping.put("CURR_CR", null);
                columnToValueMapping.put("CR", null);
                calculateDr(columnToValueMapping);  
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
                calculateOtherTotals();
            }
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Loads the day-close lines of the selected master, ordered by line number and then by record
     * key.
     */
    private void doFactualQueryForDaycloseline(final Map<String, Object> referenceColumnToValueMapping) {
        try{
            // Only a BigDecimal REC_KEY is accepted; a missing or differently typed key leaves the
            // table as it was.
            final BigDecimal mainReckey = (referenceColumnToValueMapping == null) ? null : (((referenceColumnToValueMapping.get("REC_KEY")) instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if(mainReckey == null){
                return;
            }
            final EpbTableModel epbTableModel = ((EpbTableModel) daycloselineTable.getModel());
            // The old rows are cleared only after the key is known to be valid, so an invalid key
            // keeps what is already shown.
            epbTableModel.cleanUp();
            
            // The two name aliases repeat the account IDs, giving columns that can carry names
            // resolved from those IDs.
            final String assembledSql = EpbApplicationUtility.getAssembledSqlForOracle("DAYCLOSELINE", new String[]{"SHOP_ID", "POS_NO", "LINE_NO", "TRANS_TYPE", "PM_ID", "PM_NAME", "PAY_CURR_ID", "PAY_CURR_RATE", "PAY_CURR_MONEY", "PAY_MONEY", "POS_DOC_ID", "PAY_ACC_ID", "SALE_ACC_ID", "DOC_ID", "DOC_DATE", "LOC_ID", "ORG_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "PAY_ACC_ID AS PAY_ACC_NAME", "SALE_ACC_ID AS SALE_ACC_NAME", "ROUND_AMT"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainReckey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            
            if(assembledSql == null){
                return;
            }
            epbTableModel.query(assembledSql);
            System.out.println("daycloseline sql:" + assembledSql);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Loads the receipts whose document IDs appear in the day-close lines of this master, limited
     * to the home organisation and ordered by document ID.
     */
    private void doFactualQueryForReceipt(final Map<String, Object> referenceColumnToValueMapping) {
        try{
            final BigDecimal mainReckey = (referenceColumnToValueMapping == null) ? null : (((referenceColumnToValueMapping.get("REC_KEY")) instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if(mainReckey == null){
                return;
            }
            final EpbTableModel epbTableModel = ((EpbTableModel) receiptTable.getModel());
            epbTableModel.cleanUp();
            
            // The condition string starting with a backspace, with a null operator and value, is
            // passed as a whole clause rather than as a column to compare; the master key is
            // joined into its text directly.
            final String assembledSql = EpbApplicationUtility.getAssembledSqlForOracle("POSMAS", new String[]{"SHOP_ID", "POS_NO", "DOC_DATE", "DOC_ID", "MAS_NO", "TRANS_TYPE", "REF_NO", "TAX_REF_NO", "EMP_ID1", "EMP_ID2", "VIP_ID", "NAME", "CLASS_ID", "CARD_NO", "TAX_FLG", "TAX_ID", "TAX_RATE", "CURR_ID", "CURR_RATE", "BEFORE_DISC", "TOTAL_DISC", "TOTAL_NET", "TOTAL_TAX", "GRANT_TOTAL", "GRANT_TOTAL_DEPOSIT", "LUMPSUM_DISC", "TOTAL_DEPOSIT", "RECEIVABLE", "RECEIVE", "CHANGE", "PAY_MONEY", "PAY_VOUCHER", "LINE_COUNT", "PAY_COUNT", "STATUS_FLG", "CLOSE_DATE", "COLLECTION_SHOP_ID", "TRACE_REC_KEY", "CLOSE_DOC_ID", "TOTAL_PTS", "TAX_INV_NO", "CUM_PTS", "VIP_POINT_COEF", "VIP_DISC", "RETURN_ID", "PM_ID", "REMARK", "ORG_ID", "LOC_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY", "COMM_AMOUNT","EMP_ID1 AS EMP_NAME1", "EMP_ID2 AS EMP_NAME2" }, new String[]{"ORG_ID", "\bEXISTS (SELECT 1 FROM DAYCLOSELINE WHERE DAYCLOSELINE.MAS_REC_KEY = " + mainReckey + " AND DAYCLOSELINE.POS_DOC_ID = POSMAS.DOC_ID)"}, new String[]{"=", null}, new Object[]{applicationHomeVariable.getHomeOrgId(), null}, null, null, new String[]{"DOC_ID"}, new boolean[]{true});   
            
            if(assembledSql == null){
                return;
            }
            epbTableModel.query(assembledSql);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Groups the day-close lines of this master by payment method and currency, summing the paid
     * amounts for each group.
     */
    private void doFactualQueryForPospay(final Map<String, Object> referenceColumnToValueMapping) {
        try{
            final BigDecimal mainReckey = (referenceColumnToValueMapping == null) ? null : (((referenceColumnToValueMapping.get("REC_KEY")) instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if(mainReckey == null){
                return;
            }
            final EpbTableModel epbTableModel = ((EpbTableModel) paymentTable.getModel());
            epbTableModel.cleanUp();
            
            final String assembledSql = "SELECT PM_ID, PM_NAME, PAY_CURR_ID, PAY_CURR_RATE, SUM(PAY_CURR_MONEY) AS PAY_CURR_MONEY, SUM(PAY_MONEY) AS PAY_MONEY FROM DAYCLOSELINE WHERE MAS_REC_KEY = "+mainReckey +
                    " GROUP BY PM_ID, PM_NAME, PAY_CURR_ID, PAY_CURR_RATE";
            epbTableModel.query(assembledSql);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Shows the lines of the one receipt selected; with no row or several rows selected nothing is
     * done.
     */
    private void doQueryForPosline() {
        try{
            if (
                receiptTable.getSelectedRows() == null ||
                receiptTable.getSelectedRows().length != 1
            ) {
                return;
            }
            final int selectedRowIndexInView = receiptTable.getSelectedRows()[0];
            // The selected index belongs to the view and is mapped to the model row, so sorting or
            // filtering the view still picks the right receipt.
            final int modelRowIndex = receiptTable.convertRowIndexToModel(selectedRowIndexInView);

            final Map<String, Object> columnToValueMapping = ((EpbTableModel) receiptTable.getModel()).getColumnToValueMapping(modelRowIndex);
            // The key may arrive as text with grouping commas, such as "1,234" becoming 1234, so
            // commas are removed before it is parsed.
            final BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null) ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
            
            // This table is not cleared first, so its rows stay as they were if the query is not
            // built.
            final EpbTableModel epbTableModel = ((EpbTableModel) poslineTable.getModel());
            
            final String assembledSql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE", new String[]{"LINE_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "DISC_TYPE", "DISC_ID", "DISC_NAME", "NET_PRICE", "CAM_PRICE", "COST_PRICE", "MIN_PRICE", "STORE_ID", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "MC_ID", "SUB_MC_ID", "SUB_MC_REMARK", "VIP_ID", "VIP_DISC", "CASH_CARRY_FLG", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TAX", "LINE_TOTAL_NET", "DEPOSIT", "HEAD_FLG", "PTS", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "ORI_REC_KEY", "ACC_REC_KEY", "STK_REC_KEY", "TRACE_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "TAX_REF_NO", "TAX_INV_NO", "RTN_QTY", "RETURN_ID", "INV_DATE", "INVMOVE_ID", "VIP_DISC_FLG", "HEADDISC_MC_ID", "PM_ID", "TRN_COST_PRICE", "DOC_ID", "DOC_DATE", "SHOP_ID", "POS_NO", "TAX_FLG", "TAX_ID", "TAX_RATE", "CURR_ID", "CURR_RATE", "TRANS_TYPE", "REF_NO", "DEPOSIT_TYPE", "DEPOSIT_REF", "EMP_ID1", "EMP_ID2", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "ORG_ID", "LOC_ID", "COMM_RATE", "COMM_PRICE"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"DOC_ID"}, new boolean[]{true});
            if(assembledSql == null){
                return;
            }
            epbTableModel.query(assembledSql);
            
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Loads the sales lines of every receipt in this day close, latest document date first and
     * then by record key.
     */
    private void doQueryForPoslineAll() {
        try{   
            final EpbTableModel epbTableModel = ((EpbTableModel) poslineAllTable.getModel());
            // The table is cleared before the key check, so a master without a key leaves this
            // table empty instead of showing rows from earlier.
            epbTableModel.cleanUp(); 
            final BigDecimal mainReckey = componentBindingSource.getRecKey();
            if(mainReckey == null){
                return;
            }
            // The many aliases of STK_ID and of other IDs give columns for brand, category,
            // reference and name values that can be filled from those IDs.
            final String assembledSql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE", new String[]{"DOC_ID", "DOC_DATE", "SHOP_ID", "POS_NO", "TAX_FLG", "TAX_ID", "TAX_RATE", "CURR_ID", "CURR_RATE", "LINE_NO", "TRANS_TYPE", "REF_NO", "DEPOSIT_TYPE", "DEPOSIT_REF", "EMP_ID1", "EMP_ID2", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "DISC_TYPE", "DISC_ID", "DISC_NAME", "NET_PRICE", "CAM_PRICE", "COST_PRICE", "MIN_PRICE", "STORE_ID", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "MC_ID", "SUB_MC_ID", "SUB_MC_REMARK", "VIP_DISC", "VIP_ID", "CASH_CARRY_FLG", "LINE_TAX", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "DEPOSIT", "HEAD_FLG", "PTS", "REMARK", "SRC_CODE", "SRC_DOC_ID", "SRC_LINE_REC_KEY", "SRC_LOC_ID", "SRC_REC_KEY", "STK_REC_KEY", "ACC_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "TRACE_REC_KEY", "REC_KEY", "ORI_REC_KEY", "LOC_ID", "ORG_ID", "TAX_INV_NO", "TAX_REF_NO", "STK_ID AS BRAND_ID", "STK_ID AS BRAND_NAME", "STK_ID AS CAT1_ID", "STK_ID AS CAT1_NAME", "STK_ID AS CAT2_ID", "STK_ID AS CAT2_NAME", "STK_ID AS CAT3_ID", "STK_ID AS CAT3_NAME", "STK_ID AS CAT4_ID", "STK_ID AS CAT4_NAME", "STK_ID AS CAT5_ID", "STK_ID AS CAT5_NAME", "STK_ID AS CAT6_ID", "STK_ID AS CAT6_NAME", "STK_ID AS CAT7_ID", "STK_ID AS CAT7_NAME", "STK_ID AS CAT8_ID", "STK_ID AS CAT8_NAME", "SHOP_ID AS SHOP_NAME", "STORE_ID AS STORE_NAME", "UOM_ID AS UOM_ID_NAME", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "INV_DATE", "INVMOVE_ID", "INVMOVE_ID AS INVMOVE_NAME", "STK_ID AS REF1", "STK_ID AS REF2", "STK_ID AS REF3", "STK_ID AS REF4", "STK_ID AS REF5", "STK_ID AS REF6", "STK_ID AS REF7", "STK_ID AS REF8", "STK_ID AS REF9", "STK_ID AS REF10", "STK_ID AS REF11", "STK_ID AS REF12", "STK_ID AS REF13", "STK_ID AS REF14", "STK_ID AS REF15", "STK_ID AS REF16", "PM_ID", "TRANS_FLG", "HEADDISC_MC_ID", "COLLECTION_QTY", "COMM_RATE", "COMM_PRICE"}, 
                    new String[]{"\bDOC_ID IN (SELECT POS_DOC_ID FROM DAYCLOSELINE WHERE MAS_REC_KEY = "+mainReckey+")"}, new String[]{null}, new Object[]{null}, null, null, new String[]{"DOC_DATE", "REC_KEY"}, new boolean[]{false, true});
            epbTableModel.query(assembledSql);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
}
