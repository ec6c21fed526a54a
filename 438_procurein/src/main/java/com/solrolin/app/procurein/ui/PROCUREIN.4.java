package com.solrolin.app.procurein.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.InvPool;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

public class PROCUREIN extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public javax.swing.JTextField comUomQtyTextField;
    private InvPool componentBindingSourceInvPool;
    public CurrencyComboBox currIdComboBox;
    public javax.swing.JTextField currRateTextField;
    public javax.swing.JTable invPoolTable;
    public javax.swing.JTable invPoolViewTable;
    public javax.swing.JTextField listPriceTextField;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextField;
    public javax.swing.JTextField uomIdTextField;

    /**
     * Fills invPoolTable with the INV_POOL detail rows behind the row selected in
     * invPoolViewTable. Any failure is logged and shown to the user, and is not rethrown.
     */
    private void showDetail() {
        try {
            EpbTableModel epbTableModelPrPool = (EpbTableModel) invPoolTable.getModel();
            // The detail table is cleared before the selection check. With no selected row it
            // stays empty rather than showing the rows of an earlier selection.
            epbTableModelPrPool.cleanUp();
            int modelIndex = getModelIndex(invPoolViewTable);
            if (modelIndex == -1) {
                return;
            }
            EpbTableModel epbTableModelPrPoolView = (EpbTableModel) invPoolViewTable.getModel();
            Map<String, Object> columnToValueMapping = epbTableModelPrPoolView.getColumnToValueMapping(modelIndex);
            String orgId = columnToValueMapping.get("ORG_ID") == null ? null : (String) columnToValueMapping.get("ORG_ID");
            // Only the first character of the stored value is kept, so LINE_TYPE and HANDLE_TYPE
            // take part in the query as single Character values.
            Character lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : Character.valueOf(columnToValueMapping.get("LINE_TYPE").toString().charAt(0));
            String pluId = columnToValueMapping.get("PLU_ID") == null ? null : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
            String name = columnToValueMapping.get("NAME") == null ? null : (String) columnToValueMapping.get("NAME");
            String model = columnToValueMapping.get("MODEL") == null ? null : (String) columnToValueMapping.get("MODEL");
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? null : (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? null : (String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? null : (String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? null : (String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? null : (String) columnToValueMapping.get("STKATTR5");
            Character handleType = columnToValueMapping.get("HANDLE_TYPE") == null ? null : Character.valueOf(columnToValueMapping.get("HANDLE_TYPE").toString().charAt(0));
            String uom = columnToValueMapping.get("UOM") == null ? null : (String) columnToValueMapping.get("UOM");
            String uomId = columnToValueMapping.get("UOM_ID") == null ? null : (String) columnToValueMapping.get("UOM_ID");
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? null : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
            String storeId = columnToValueMapping.get("STORE_ID") == null ? null : (String) columnToValueMapping.get("STORE_ID");
            // Finds the INV_POOL rows that share the selected summary row's grouping columns,
            // sorted by PLU_ID ascending. The three criteria arrays are positional and must stay
            // the same length and in the same order: column, operator "=", value.
            String sql = EpbApplicationUtility 
                .getAssembledSqlForOracle 
                    ( "INV_POOL" 
                    , new String []{                                 
                                     "PLU_ID"
                                    , "STK_ID"
                                    , "NAME"
                                    , "MODEL"
                                    , "UOM_QTY"
                                    , "UOM"
                                    , "UOM_RATIO"
                                    , "SUPP_ID"
                                    , "SUPP_NAME"
                                    , "COM_UOM_QTY"
                                    , "CURR_ID"
                                    , "CURR_RATE"
                                    , "DISC_CHR"
                                    , "DISC_NUM"
                                    , "EXP_DLY_DATE"
                                    , "HANDLE_TYPE"
                                    , "LINE_TYPE"
                                    , "LIST_PRICE"
                                    , "LOC_ID"
                                    , "MAX_STK_LEVEL"
                                    , "MIN_ORDER_QTY"
                                    , "MIN_STK_LEVEL"
                                    , "MIN_TRIGER_QTY"
                                    , "NET_PRICE"
                                    , "ORG_ID"
                                    , "REC_KEY"
                                    , "REF_STK_ID"
                                    , "REORDER_LEVEL"
                                    , "SITE_NUM"
                                    , "STK_QTY"
                                    , "STKATTR1"
                                    , "STKATTR1_ID"
                                    , "STKATTR2"
                                    , "STKATTR2_ID"
                                    , "STKATTR3"
                                    , "STKATTR3_ID"
                                    , "STKATTR4"
                                    , "STKATTR4_ID"
                                    , "STKATTR5"
                                    , "STKATTR5_ID"
                                    , "STORE_ID"
                                    , "UOM_ID"
                                    , "USER_ID"                   
                    }                
                    , new String[]{
                              "ORG_ID"
                            , "LINE_TYPE"
                            , "PLU_ID"
                            , "STK_ID"
                            , "NAME"
                            , "MODEL"                                              
                            , "STKATTR1"
                            , "STKATTR2"
                            , "STKATTR3"
                            , "STKATTR4"
                            , "STKATTR5"
                            , "HANDLE_TYPE"
                            , "UOM"
                            , "UOM_RATIO"
                            , "UOM_ID"
                            , "STORE_ID"

                    }
                    , new String[]{
                           "="
                         , "="
                         , "="
                         , "="
                         , "="
                         , "="                                                    
                         , "="
                         , "="
                         , "="
                         , "="
                         , "="
                         , "="
                         , "="
                         , "="
                         , "="
                         , "="    

                    }                
                    , new Object[]{
                             orgId
                            , lineType
                            , pluId
                            , stkId
                            , name
                            , model                                    
                            , stkattr1
                            , stkattr2
                            , stkattr3
                            , stkattr4
                            , stkattr5
                            , handleType
                            , uom
                            , uomRatio
                            , uomId
                            , storeId

                    }                
                    , null 
                    , null 
                    , new String[]{"PLU_ID"}
                    , new boolean[]{true}
                    );
            
            ((EpbTableModel) invPoolTable.getModel()).query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Checks the bound InvPool one field at a time, in screen order, and stops at the first
     * failure. It shows a message from EpbCommonQueryUtility.getMessage, using the given default
     * text, and where a field exists it moves focus there. For the text fields both null and ""
     * fail. For the numeric fields only null fails, so zero is accepted. Any exception counts as
     * invalid.
     */
    private boolean validateInput() {
        try {
            if ((componentBindingSourceInvPool.getSuppId() == null) || "".equals(componentBindingSourceInvPool.getSuppId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_1", "Please specify supplier id", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                suppIdTextField.requestFocusInWindow();
                return false;
            }
            if ((componentBindingSourceInvPool.getSuppName() == null) || "".equals(componentBindingSourceInvPool.getSuppName())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_2", "Please specify supplier name", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                suppNameTextField.requestFocusInWindow();
                return false;
            }
            if ((componentBindingSourceInvPool.getCurrId() == null) || "".equals(componentBindingSourceInvPool.getCurrId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_3", "Please specify currency id", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                currIdComboBox.requestFocusInWindow();
                return false;
            }
            if (componentBindingSourceInvPool.getCurrRate() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_4", "Please specify currency rate", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                currRateTextField.requestFocusInWindow();
                return false;
            }
            if (componentBindingSourceInvPool.getComUomQty() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_5", "Please specify confirm qty", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                comUomQtyTextField.requestFocusInWindow();
                return false;
            }
            // This check has no field to focus, so the user only sees the message.
            if (componentBindingSourceInvPool.getUomQty() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_6", "No uom qty found", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // This runs only after both quantities have been checked for null above, so compareTo
            // cannot get a null. Equal quantities pass. Only a confirm quantity strictly greater
            // than the uom quantity is rejected.
            if (componentBindingSourceInvPool.getComUomQty().compareTo(componentBindingSourceInvPool.getUomQty()) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_7", "Confirm qty can not be greater than uom qty", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                comUomQtyTextField.requestFocusInWindow();
                return false;
            }
            if ((componentBindingSourceInvPool.getUomId() == null) || "".equals(componentBindingSourceInvPool.getUomId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_8", "No uom id found", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                uomIdTextField.requestFocusInWindow();
                return false;
            }
            if (componentBindingSourceInvPool.getListPrice() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_9", "Please specify list price", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                listPriceTextField.requestFocusInWindow();
                return false;
            }
            if ((componentBindingSourceInvPool.getDiscChr() == null) || "".equals(componentBindingSourceInvPool.getDiscChr())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_10", "Please specify discount", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }            
            if (componentBindingSourceInvPool.getDiscNum() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_11", "No disc num found", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            if (componentBindingSourceInvPool.getNetPrice() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_12", "Please specify net price", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Asks EpPurpbutl for the purchase price of the selected pool row, using the supplier and
     * currency currently on screen and today's date. It never returns null: with no row selected,
     * with an empty supplier or currency, on a null result or on any error, it returns an empty
     * PurchasePriceBean.
     */
    private PurchasePriceBean getPrices() {
        try {
            int modelIndex = getModelIndex(invPoolViewTable);
            if (modelIndex == -1) {
                return new PurchasePriceBean();
            }
            EpbTableModel epbTableModelPrPoolView = (EpbTableModel) invPoolViewTable.getModel();
            Map<String, Object> columnToValueMapping = epbTableModelPrPoolView.getColumnToValueMapping(modelIndex);

            // LINE_TYPE and STK_ID are passed on only when the row holds them as String. Any other
            // type is sent to the price lookup as null.
            String lineType = columnToValueMapping.get("LINE_TYPE") instanceof String ? (String) columnToValueMapping.get("LINE_TYPE") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // The value is converted to text, commas are removed, and it is parsed again into a
            // new BigDecimal. Any value that is not a BigDecimal, including null, becomes null.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ?  new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",","")) : null;                     
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ?  new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_RATIO")).toString().replaceAll(",","")) : null;           
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ?  new BigDecimal(((BigDecimal)columnToValueMapping.get("STK_QTY")).toString().replaceAll(",","")) : null;           

            String suppId = suppIdTextField.getText();
            String currId = currIdComboBox.getSelectedItem() == null ? null : currIdComboBox.getSelectedItem().toString();
            // Supplier and currency are read from the widgets rather than from the bound InvPool,
            // so the lookup uses whatever is currently typed or selected.
            if (suppId == null || currId == null
                    || "".equals(suppId) || "".equals(currId)) {
                return new PurchasePriceBean();
            }
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            Date docDate = new Date();
            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty,uomRatio,stkQty);
            return purchasePriceBean == null ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new PurchasePriceBean();
        }
    }   

    /**
     * Returns "" for an empty suppId, for an unknown supplier, or on any error. Errors are not
     * logged or shown here, so the caller cannot tell a failure from a missing supplier.
     */
    private String getSuppName(String orgId, String suppId) {
        try {
            if (suppId == null || suppId.length() == 0) {
                return "";
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{
                        suppId
                        , orgId}));
            return supplier == null ? "" : supplier.getName();
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Falls back to a rate of one for an empty currency or on any error, again without logging.
     * The rate is read for today's date.
     */
    private BigDecimal getCurrRate(String orgId, String currId) {
        try {
            if (currId == null || currId.length() == 0) {
                return BigDecimal.ONE;
            }
            return EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, new Date());
        } catch (Throwable t) {
            return BigDecimal.ONE;
        }
    }
  
    /**
     * Returns Oracle SQL text for the recent stock movement of one item in one store. Only the
     * shown code uses the values given. Null stkId or storeId is appended as the text null, which
     * then matches no row.
     */
    private String getCalculateStkMovementInfoSql(String storeId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        // Quotes in the values are doubled so they stay inside the SQL literals
        stkId = stkId == null ? null : stkId.replace("'", "''");
        // Every value is escaped before any append below. Moving an append above these lines would
        // put raw quotes into the SQL text.
        storeId = storeId == null ? null : storeId.replace("'", "''");
        stkattr1 = stkattr1 == null ? null : stkattr1.replace("'", "''");
        stkattr2 = stkattr2 == null ? null : stkattr2.replace("'", "''");
        stkattr3 = stkattr3 == null ? null : stkattr3.replace("'", "''");
        stkattr4 = stkattr4 == null ? null : stkattr4.replace("'", "''");
        stkattr5 = stkattr5 == null ? null : stkattr5.replace("'", "''");

        // Builds six 30-day buckets of movement quantity, each with an in total ('I') and an out
        // total ('O'). The age of a row is whole days between today and doc_date, so a row dated
        // 45 days ago falls in bucket 2, where 30 <= 45 < 60. Every SUM is wrapped in NVL, so a
        // stock item with no matching rows gives zeros rather than nulls.
        String sql = new StringBuilder()
                .append("SELECT ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) < 30 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) < 30 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 30 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 60 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY2, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 30 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 60 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY2, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 60 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 90 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY3, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 60 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 90 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY3, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 90 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 120 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY4, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 90 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 120 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY4, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 120 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 150 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY5, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 120 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 150 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY5, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 150 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 180 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY6, ")
                .append("NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 150 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 180 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY6 ")
                .append("FROM INVPOSTLINE ")  
                .append("WHERE stk_id = '").append(stkId).append("' ")
                .append("AND store_id = '").append(storeId).append("' ")
                .append("AND status_flg = 'E' ")
                .append("AND NVL(stkattr1,'*') LIKE '").append(stkattr1 != null && !"".equals(stkattr1) ? stkattr1 : "%").append("' ")
                .append("AND NVL(stkattr2,'*') LIKE '").append(stkattr2 != null && !"".equals(stkattr2) ? stkattr2 : "%").append("' ")
                .append("AND NVL(stkattr3,'*') LIKE '").append(stkattr3 != null && !"".equals(stkattr3) ? stkattr3 : "%").append("' ")
                .append("AND NVL(stkattr4,'*') LIKE '").append(stkattr4 != null && !"".equals(stkattr4) ? stkattr4 : "%").append("' ")
                .append("AND NVL(stkattr5,'*') LIKE '").append(stkattr5 != null && !"".equals(stkattr5) ? stkattr5 : "%").append("' ")
                .append("AND invmove_id in ('DNN','RNCN','POSIN','POSOUT') ")                
                .append("AND (TRUNC(doc_date) > (TRUNC(SYSDATE) - 180) ")
                .append("AND TRUNC(doc_date) <= TRUNC(SYSDATE))").toString();

        return sql;

    }     

}
