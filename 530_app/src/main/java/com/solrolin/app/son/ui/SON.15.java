package com.solrolin.app.son.ui;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

/**
 * Internal frame whose private helpers take one table row as a map from upper-case column name to
 * value. They derive ratios, prices and discounts from it. Every helper catches any Throwable, so
 * a lookup failure never propagates to the caller.
 */
public class SON extends javax.swing.JInternalFrame implements com.solrolin.epbfrw.EpbApplication, ActionListener {
    
    /**
     * Supplies the home org and location ids passed to every UOM, price and currency lookup below.
     */
    private final com.solrolin.epbbns.bean.ApplicationHomeVariable applicationHomeVariable = new com.solrolin.epbbns.bean.ApplicationHomeVariable();
    /**
     * Only "Y" selects the selling price lookup that also passes the five stock attributes. Any
     * other value, including this default, uses the lookup without them.
     */
    private String plupriceSetId = "N";
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JTextField custIdTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JTable solineSuppTable;
    public javax.swing.JTable solineTable;
    public javax.swing.JTextField saletypeIdTextField;
    public javax.swing.JTextField empIdTextField;
    private com.bririren.pst.entity.Somas componentBindingSource;


    /**
     * Ratio for converting from the row's PUR_UOM_ID to its PUR_UOM unit of the same stock item.
     * Null is returned when the lookup throws, after the error has been logged and shown.
     */
    private java.math.BigDecimal getDefaultPurUomRatio(java.util.Map<String, Object> columnToValueMapping, com.solrolin.epbdtm.controller.EpbTableModel epbTableModel){
        try {
            java.math.BigDecimal purUomRatio;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String purUomId = columnToValueMapping.get("PUR_UOM_ID") instanceof String ? (String) columnToValueMapping.get("PUR_UOM_ID") : null;
            String toPurUomId = columnToValueMapping.get("PUR_UOM") instanceof String ? (String) columnToValueMapping.get("PUR_UOM") : null;
            // The stock id is resolved from the table model rather than read from a fixed column.
            String stkId = getTableStkId(columnToValueMapping, epbTableModel);

            //table guard
            if(epbTableModel.getTable().equals(solineTable) || epbTableModel.getTable().equals(solineSuppTable)){
                purUomRatio = com.solrolin.epbett.util.EpbCommonQueryUtility.getUomRatio(orgId, stkId, purUomId, toPurUomId);
            } else {
                purUomRatio = com.solrolin.epbett.util.EpbCommonQueryUtility.getUomRatio(orgId, stkId, purUomId, toPurUomId);
            }
                
            return purUomRatio;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Ratio between the entered UOM quantity and the stock quantity of the row. Null when either
     * quantity is missing or is not a BigDecimal.
     */
    private java.math.BigDecimal getUomRatio(java.util.Map<String, Object> columnToValueMapping){
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Only a BigDecimal cell is accepted, and it is rebuilt from its string form as a new
            // instance. An Integer or String cell gives null here rather than a conversion.
            java.math.BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            
            // UOM quantity goes first and stock quantity second. Swapping them would invert the
            // ratio.
            java.math.BigDecimal uomRatio = stkQty!=null&&uomQty!=null?com.solrolin.epbtls.maths.Calculator.getUomRatio(uomQty, stkQty, stkId):null;
           
            return uomRatio;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Same as getUomRatio but for the purchase-side PUR_UOM_QTY and PUR_STK_QTY columns, with the
     * stock id taken from the table model.
     */
    private java.math.BigDecimal getPurUomRatio(java.util.Map<String, Object> columnToValueMapping, com.solrolin.epbdtm.controller.EpbTableModel epbTableModel){
        try {
            java.math.BigDecimal purStkQty = columnToValueMapping.get("PUR_STK_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_STK_QTY").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal purUomQty = columnToValueMapping.get("PUR_UOM_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_UOM_QTY").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal purUomRatio;
            String stkId = getTableStkId(columnToValueMapping, epbTableModel);
            
            //table guard
            if(epbTableModel.getTable().equals(solineTable) || epbTableModel.getTable().equals(solineSuppTable)){
                purUomRatio = purStkQty!=null&&purUomQty!=null?com.solrolin.epbtls.maths.Calculator.getUomRatio(purUomQty, purStkQty, stkId):null;
            } else {
                purUomRatio = purStkQty!=null&&purUomQty!=null?com.solrolin.epbtls.maths.Calculator.getUomRatio(purUomQty, purStkQty, stkId):null;
            }
  
            return purUomRatio;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Net selling price from LIST_PRICE and the numeric discount DISC_NUM. Null unless both are
     * BigDecimal cells.
     */
    private java.math.BigDecimal getNetPrice(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            
            java.math.BigDecimal netPrice = listPrice!=null&&discNum!=null?com.solrolin.epbtls.maths.Calculator.getNetPrice(listPrice, discNum):null;

            return netPrice;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private java.math.BigDecimal getPurNetPrice(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal purPrice = columnToValueMapping.get("PUR_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal purDiscNum = columnToValueMapping.get("PUR_DISC_NUM") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_DISC_NUM").toString().replaceAll(",", "")) : null;

            java.math.BigDecimal purNetPrice = purPrice!=null&&purDiscNum!=null?com.solrolin.epbtls.maths.Calculator.getNetPrice(purPrice, purDiscNum):null;

            return purNetPrice;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Purchase line total with no rounding. For example, PUR_PRICE 2.50 and TOTAL_QTY 4 give
     * 10.00, keeping the scale of 2 from the price.
     */
    private java.math.BigDecimal getLinePurTotal(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal purPrice = columnToValueMapping.get("PUR_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal totalQty = columnToValueMapping.get("TOTAL_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("TOTAL_QTY").toString().replaceAll(",", "")) : null;
            
            java.math.BigDecimal purTotal = purPrice!=null&&totalQty!=null?purPrice.multiply(totalQty):null;

            return purTotal;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Parses the discount text in DISC_CHR into a number. A missing or non-String cell gives null
     * without calling the calculator.
     */
    private java.math.BigDecimal getDiscNum(java.util.Map<String, Object> columnToValueMapping){
        try {
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;
            
            java.math.BigDecimal discNum = discChr==null?null:com.solrolin.epbtls.maths.Calculator.getNetDiscount(discChr);

            return discNum;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private java.math.BigDecimal getPurDiscNum(java.util.Map<String, Object> columnToValueMapping){
        try {
            String purDiscChr = columnToValueMapping.get("PUR_DISC_CHR") instanceof String ? (String) columnToValueMapping.get("PUR_DISC_CHR") : null;
            
            java.math.BigDecimal purDiscNum = purDiscChr==null?null:com.solrolin.epbtls.maths.Calculator.getNetDiscount(purDiscChr);
  
            return purDiscNum;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Rebuilds the discount text from the parsed number, so a discount of 10 becomes "10%". A
     * parse failure is already reported inside getDiscNum and arrives here as null.
     */
    private String getDiscChr(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal discNum = getDiscNum(columnToValueMapping);
            
            String discChr = discNum==null?null:discNum.toString()+"%";

            return discChr;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Selling price lookup for a normal line. A null result or any failure gives an empty bean, so
     * callers never receive null.
     */
    private SellingPriceBean getPrices(java.util.Map<String, Object> columnToValueMapping){
        try {
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
            // Falls back to STK_ID_MAT when STK_ID is absent or not a String. A non-String
            // STK_ID_MAT makes the cast throw, which ends in an empty bean.
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : (String) columnToValueMapping.get("STK_ID_MAT");
            String stkAttr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkAttr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkAttr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkAttr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkAttr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            java.math.BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // Header values here are read from the on-screen fields, while docDate and currRate
            // come from the bound entity.
            String empId = empIdTextField.getText();
            String custId = custIdTextField.getText();
            java.util.Date docDate = componentBindingSource.getDocDate();
            // A combo box with no selection throws here, and the method then returns an empty
            // bean.
            String currId = currIdComboBox.getSelectedItem().toString();
            java.math.BigDecimal currRate = componentBindingSource.getCurrRate();
            String saletypeId = saletypeIdTextField.getText();
            
            SellingPriceBean sellingPriceBean;
            if("Y".equals(plupriceSetId)){
                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomQty, uomRatio, stkQty, true);
            } else {
                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            
            sellingPriceBean = sellingPriceBean==null?new SellingPriceBean():sellingPriceBean;
                
            return sellingPriceBean;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SellingPriceBean();
        }
    }
    
    /**
     * Selling price for a material line. The whole quantity is treated as stock units, so QTY is
     * passed as both the UOM and stock quantity with a ratio of one. All header values come from
     * the bound entity, not from the on-screen fields.
     */
    private SellingPriceBean getSbomPrices(java.util.Map<String, Object> columnToValueMapping){
        try {
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = columnToValueMapping.get("STK_ID_MAT") instanceof String ? columnToValueMapping.get("STK_ID_MAT").toString() : null;
            java.math.BigDecimal qty = columnToValueMapping.get("QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("QTY").toString().replaceAll(",", "")) : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String empId = componentBindingSource.getEmpId();
            String custId = componentBindingSource.getCustId();
            java.util.Date docDate = componentBindingSource.getDocDate();
            String currId = componentBindingSource.getCurrId();
            java.math.BigDecimal currRate = componentBindingSource.getCurrRate();
            String saletypeId = componentBindingSource.getSaletypeId();

            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, qty, java.math.BigDecimal.ONE, qty, true);

            sellingPriceBean = sellingPriceBean==null?new SellingPriceBean():sellingPriceBean;
                
            return sellingPriceBean;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SellingPriceBean();
        }
    }
    
    /**
     * Purchase price lookup for the row's supplier and purchase currency. The line type is always
     * "S". A null result or any failure gives an empty bean.
     */
    private com.solrolin.epbett.bean.PurchasePriceBean getPurPrices(java.util.Map<String, Object> columnToValueMapping, com.solrolin.epbdtm.controller.EpbTableModel epbTableModel){
        try {
            String lineType = "S";
            String stkId = getTableStkId(columnToValueMapping, epbTableModel);
            // Missing or non-BigDecimal quantity and ratio cells default to one, so the lookup
            // always receives a non-null value.
            java.math.BigDecimal uomQty = columnToValueMapping.get("PUR_UOM_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_UOM_QTY").toString().replaceAll(",", "")) : java.math.BigDecimal.ONE;
            java.math.BigDecimal uomRatio = columnToValueMapping.get("PUR_UOM_RATIO") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", "")) : java.math.BigDecimal.ONE;
            java.math.BigDecimal stkQty = columnToValueMapping.get("PUR_STK_QTY") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_STK_QTY").toString().replaceAll(",", "")) : java.math.BigDecimal.ONE;
            String suppId = columnToValueMapping.get("PUR_ACC_ID") instanceof String ? (String) columnToValueMapping.get("PUR_ACC_ID") : null;
            String currId = columnToValueMapping.get("PUR_CURR_ID") instanceof String ? (String) columnToValueMapping.get("PUR_CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            java.util.Date docDate = componentBindingSource.getDocDate();
            
            // A zero UOM or stock quantity is replaced by one before the lookup; a zero ratio is
            // passed unchanged. For example, PUR_UOM_QTY 0 with PUR_STK_QTY absent sends 1 and 1.
            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty.compareTo(java.math.BigDecimal.ZERO)==0?BigDecimal.ONE:uomQty, uomRatio, stkQty.compareTo(java.math.BigDecimal.ZERO)==0?BigDecimal.ONE:stkQty, true);

            purchasePriceBean = purchasePriceBean==null?new PurchasePriceBean():purchasePriceBean;
                
            return purchasePriceBean;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }
    
    /**
     * Purchase exchange rate for PUR_CURR_ID. It uses the date currently in the date picker, not
     * the bound entity's doc date, so it follows unsaved edits.
     */
    private java.math.BigDecimal getPurCurrRate(java.util.Map<String, Object> columnToValueMapping){
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String purCurrId = columnToValueMapping.get("PUR_CURR_ID") instanceof String ? (String) columnToValueMapping.get("PUR_CURR_ID") : null;

            java.math.BigDecimal PurCurrRate = com.solrolin.epbett.util.EpbCommonQueryUtility.getPurchaseCurrRate(orgId, purCurrId, docDateDatePicker.getDate());
            
            return PurCurrRate;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Discount implied by LIST_PRICE and NET_PRICE. Null prices are handed to the calculator
     * without checking. Anything it throws is logged, shown and turned into null.
     */
    private java.math.BigDecimal getDiscFromNetPrice(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            
            java.math.BigDecimal discNum = com.solrolin.epbtls.maths.Calculator.getDiscNum(listPrice, netPrice);
            
            return discNum;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Purchase-side counterpart of getDiscFromNetPrice, using PUR_PRICE and PUR_NET_PRICE.
     */
    private java.math.BigDecimal getDiscFromPurNetPrice(java.util.Map<String, Object> columnToValueMapping){
        try {
            java.math.BigDecimal purPrice = columnToValueMapping.get("PUR_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", "")) : null;
            java.math.BigDecimal purNetPrice = columnToValueMapping.get("PUR_NET_PRICE") instanceof java.math.BigDecimal ? new java.math.BigDecimal(columnToValueMapping.get("PUR_NET_PRICE").toString().replaceAll(",", "")) : null;
            
            java.math.BigDecimal purDiscNum = com.solrolin.epbtls.maths.Calculator.getDiscNum(purPrice, purNetPrice);
            
            return purDiscNum;
        } catch (Throwable throwable){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Display name of a UOM id. It returns "" for a null or empty id, for an unknown id, and for
     * any failure. Unlike the other helpers it neither logs nor shows the error.
     */
    private String getUomName(String uom){
        try {
            if(uom == null|| "".equals(uom)){
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ", java.util.Arrays.asList(new Object[]{uom}));
            if(stkuom==null){
                return "";
            } else {
                return stkuom.getName();
            }
        } catch (Throwable throwable){
            return "";
        }
    }
}
