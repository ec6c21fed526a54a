package com.solrolin.app.mposan.ui;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.swingx.JXDatePicker;

public class MPOSAN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JCheckBox taxFlgCheckBox;
    public JTextField taxRateTextField;
    public JTextField totalAmtTextField;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public CurrencyComboBox currIdComboBox;
    public JTable mposlineTable;
    public JXDatePicker validDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public JTextField totalListPriceTextField;
    public JTextField totalStkQtyTextField;
    public JTextField totalDiscTextField;
    

    
    /**
     * Warns, but does not clear or block, when the valid date is later than now. A null date is
     * ignored.
     */
    private void checkValidDate(){
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            Date validDate = this.validDateDatePicker.getDate();
            Date currDate = new Date();
            if(validDate == null){
                return ;
            }
            if(validDate.after(currDate)){
                System.out.println(" valid date  is = " + validDate);
                String epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Valid date can not be later than today.");
                EpbSimpleMessenger.showSimpleMessage(epMsg);                
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }finally{
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }        
    }
    
    /**
     * Same rule as checkValidDate, applied to the document date.
     */
    private void checkDocDate(){
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            Date docDate = this.docDateDatePicker.getDate();
            Date currDate = new Date();
            if(docDate == null){
                return;
            }
            if(docDate.after(currDate)){
                System.out.println(" Document date  is = " + docDate);
                String epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_13", "Document date can not be later than today.");
                EpbSimpleMessenger.showSimpleMessage(epMsg);                                
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }finally{
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }        
    }
    
    /**
     * Parses a month setting. Null, empty or unparsable text gives null, and a fractional value is
     * truncated by shortValue.
     */
    private Short getValidMth(String validMthSetId) {
        try {
            if (validMthSetId == null || "".equals(validMthSetId)) {
                return null;
            }            
            Short validMth = new BigDecimal(validMthSetId).shortValue();
            return validMth;
        } catch (Throwable throwable) {
            return null;
        }
    }

    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            // Only BigDecimal values are accepted. A missing or non-numeric list price or discount
            // returns null instead of a price.
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = null;
            if (listPrice == null || discNum == null) {
                return null;
            }
            netPrice = Calculator.getNetPrice(listPrice, discNum);
            return netPrice;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping){
        try {
            // Only a String discount text is converted. Any other type yields null.
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String)columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = null;
            if(discChr == null) {
                return null;
            }
            discNum =  Calculator.getNetDiscount(discChr); 
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }        
    }
    
    private BigDecimal getDiscFromNetPrice(Map<String,Object> columnToValueMapping){
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            // Both inputs may be null here. Whatever Calculator.getDiscNum does with nulls is
            // passed straight back.
            BigDecimal discNum = Calculator.getDiscNum(listPrice,netPrice);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }  
    }
    
    private void getLineTotals(Map<String,Object> columnToValueMapping){
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.mposlineTable.getModel();
            // An empty table leaves the row map unchanged.
            if (epbTableModel.getRowCount() == 0) {
                return;
            }            
            Character taxFlg = this.taxFlgCheckBox.isSelected() ? new Character('Y') : new Character('N');
            String taxRateStr = this.taxRateTextField.getText() == null || "".equals(this.taxRateTextField.getText()) ? "0" : this.taxRateTextField.getText();
            BigDecimal taxRate = BigDecimal.ZERO;
            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            String lineTaxRoundStr = EpbCommonQueryUtility.getSetting("LINETAXROUND");
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");            
            Integer unitPriceRound = 2;
            Integer lineTotalRound = 2;
            Integer lineTaxRound = 2;   
            // If any setting fails to parse, the values after it keep their defaults of 2 places
            // and tax 0. A non-numeric tax rate therefore leaves tax at zero without showing a
            // message.
            try{
                unitPriceRound = Integer.valueOf(unitPriceRoundStr);
                lineTotalRound = Integer.valueOf(lineTotalRoundStr);
                lineTaxRound = Integer.valueOf(lineTaxRoundStr);
                taxRate = new BigDecimal(taxRateStr.replaceAll(",", ""));
            }catch(Throwable throwable){
            }
            // Numeric text may carry thousands separators, so commas are stripped before parsing.
            // A null quantity or price counts as zero.
            BigDecimal uomQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
            // Unit price is rounded to UNITPRICEROUND places before multiplying, and the product
            // is then rounded to LINETOTALROUND places. Example: qty 3 at net price 1.005 with
            // both settings 2 gives 3 × 1.01 = 3.03, not 3.015 rounded. calculateAmtTotals repeats
            // this formula, so a change here has to be made there as well.
            BigDecimal lineTotal = uomQty.multiply(netPrice.setScale(unitPriceRound, RoundingMode.HALF_UP)).setScale(lineTotalRound, RoundingMode.HALF_UP);
            BigDecimal lineTax = null;
            BigDecimal lineTotalNet = null;
            // tax-inclusive prices: tax is taken out of the line total; otherwise it is added on top
            if(taxFlg.equals(new Character('Y'))){
                // Tax-inclusive case: the tax share of the total is total × rate / (100 + rate).
                // Example: total 107.00 at rate 7 gives 749 / 107 = 7.00 tax and 100.00 net.
                lineTax = lineTotal.multiply(taxRate).divide(taxRate.add(new BigDecimal("100")), lineTaxRound, RoundingMode.HALF_UP);
                lineTotalNet = lineTotal.subtract(lineTax);
            }else{
                // Tax-exclusive case: tax is total × rate / 100 on top, and the net total stays
                // equal to the line total. Example: 100.00 at rate 7 gives 7.00 tax.
                lineTax = lineTotal.multiply(taxRate).divide(new BigDecimal("100"), lineTaxRound, RoundingMode.HALF_UP);
                lineTotalNet = lineTotal;
            }
            columnToValueMapping.put("LINE_TOTAL", lineTotal);
            columnToValueMapping.put("LINE_TAX", lineTax);
            columnToValueMapping.put("LINE_TOTAL_NET", lineTotalNet);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void calculateAmtTotals() {
        try {
            // Totals are cleared first, so an empty table or a thrown error leaves the fields
            // blank instead of showing old figures.
            this.totalAmtTextField.setText(null);
            this.totalListPriceTextField.setText(null);
            this.totalStkQtyTextField.setText(null);
            this.totalDiscTextField.setText(null);
            EpbTableModel epbTableModel = (EpbTableModel) this.mposlineTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }            
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            // With no currency selected, the home currency of the home organisation is used for
            // the rounding lookup.
            String currId = this.currIdComboBox.getSelectedItem() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : this.currIdComboBox.getSelectedItem().toString();
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{currId, orgId}));
            Integer grantTotalRound = epCurr == null ? 2 : epCurr.getRoundPoint().intValue();
            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal totalListPrice = BigDecimal.ZERO;
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalDisc = BigDecimal.ZERO;
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            Integer unitPriceRound = 2;
            Integer lineTotalRound = 2;
            try{
                unitPriceRound = Integer.valueOf(unitPriceRoundStr);
                lineTotalRound = Integer.valueOf(lineTotalRoundStr);                
            }catch(Throwable throwable){
            }
            // A modified document may hold stale LINE_TOTAL values, so each line is recomputed
            // from quantity and net price. An unmodified one sums the stored LINE_TOTAL values as
            // they are.
            if(this.onlineDocumentHeaderModule.isDocumentModified()){
                for(int i = 0; i < epbTableModel.getRowCount(); i++){
                    Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal uomQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
                    totalAmt = totalAmt.add(uomQty.multiply(netPrice.setScale(unitPriceRound, RoundingMode.HALF_UP)).setScale(lineTotalRound, RoundingMode.HALF_UP));
                }
            }else{
                for(int i = 0; i < epbTableModel.getRowCount(); i++){
                    Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal lineTotal = columnToValueMapping.get("LINE_TOTAL") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LINE_TOTAL").toString().replaceAll(",", ""));
                    totalAmt = totalAmt.add(lineTotal);
                }
            }
            // The grand total is rounded to the currency's round point, or 2 places when the
            // currency row is missing, and then to the home rounding rule before formatting.
            String totalAmtString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(this.applicationHomeVariable.getHomeOrgId(), totalAmt.setScale(grantTotalRound, RoundingMode.HALF_UP)));
            this.totalAmtTextField.setText(totalAmtString);
            for(int i = 0; i < epbTableModel.getRowCount(); i++){
                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                totalListPrice = totalListPrice.add(stkQty.multiply(listPrice.setScale(unitPriceRound, RoundingMode.HALF_UP)).setScale(lineTotalRound, RoundingMode.HALF_UP));
                totalStkQty = totalStkQty.add(stkQty);
            }
            // Discount is derived as list value minus net total, so it includes any rounding gap
            // between the two. Example: list 110.00 and total 99.00 gives a discount of 11.00.
            totalDisc = totalListPrice.subtract(totalAmt);
            String totalListPriceString = EpbSharedObjects.getUnitPriceFormat().format(totalListPrice);
            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String totalDiscString = EpbSharedObjects.getUnitPriceFormat().format(totalDisc);
            this.totalListPriceTextField.setText(totalListPriceString);
            this.totalStkQtyTextField.setText(totalStkQtyString);
            this.totalDiscTextField.setText(totalDiscString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * An empty string covers a blank id, a missing row and any lookup failure alike.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }            
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?",
                    Arrays.asList(new Object[]{uom}));
            if (stkuom == null) {
                return "";
            } else {
                return stkuom.getName();
            }
        } catch (Throwable throwable) {
            return "";
        }
    }

    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }            
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?",
                    Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return "";
            } else {
                return storemas.getName();
            }
        } catch (Throwable throwable) {
            return "";
        }
    }
    
    /**
     * Always returns a Stkmas and never null. An empty instance stands for no stock id, no row
     * found, or a failed query.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }            
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, 
                    "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }
    
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String stattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
            if (pluId != null && !"".equals(pluId)) {
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");
                // The PLU row counts as matching only when its stock id is empty, equals the row's
                // stock id, and every attribute matches. A "*" attribute on the row is compared as
                // an empty string.
                if (pluBean != null
                        && (pluBean.getStkId() == null || "".equals(pluBean.getStkId()))
                        && stkId.equals(pluBean.getStkId())
                        && (stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1())
                        && (stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2())
                        && (stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3())
                        && (stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4())
                        && (stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                    // A replacement PLU id is written only when it differs from the current one. A
                    // matched PLU ends the method without a stock-based lookup.
                    String currPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();
                    if (!currPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }
            // With no match, the PLU id is looked up from the stock id and attributes and is
            // written only when it is non-empty and changed. A row without a stock id has its PLU
            // id cleared.
            if (stkId != null && !"".equals(stkId)) {
                String newPluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, stattr1, stattr2, stattr3, stattr4, stattr5, pluId);
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            } else {
                columnToValueMapping.put("PLU_ID", null);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }    
}
