package com.solrolin.app.invtrnpn.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Invtrnpmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class INVTRNPN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String plupriceSetId = "N";
    private Invtrnpmas componentBindingSource;
    public JXDatePicker docDateDatePicker;
    public JTable invtrnplineTable;
    public JTextField totalAmtTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;
    public JTextField totalVolumnTextField;
    public JTextField totalWeightTextField;

    /**
     * Recomputes the footer totals from every table row and shows amount totals only when the user
     * holds the matching privilege. With no rows all total fields are cleared. Any failure is
     * logged and shown to the user, and the fields keep their previous text.
     */
    private void calculateTotals(Boolean showTotalDialog){
        try{
            EpbTableModel epbTableModel = (EpbTableModel)invtrnplineTable.getModel();
            
            if (epbTableModel.getRowCount()==0){
                totalAmtTextField.setText(null);
                totalStkQtyTextField.setText(null);
                totalWeightTextField.setText(null);
                totalVolumnTextField.setText(null);
                totalRetailNetTextField.setText(null);
   
                return;
            }
            
            String priceFormatSetting = EpbCommonQueryUtility.getSetting("PriceFormat");
            priceFormatSetting = priceFormatSetting==null?"B":priceFormatSetting;
            BigDecimal totalWeight = new BigDecimal("0");
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalVolumn = new BigDecimal("0");
            BigDecimal totalNet = new BigDecimal("0");
            BigDecimal totalRetaiNetPrice=BigDecimal.ZERO;
            for (int i=0;i<epbTableModel.getRowCount();i++){
                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Under price format "B" the amount total multiplies net price by STK_QTY,
                // otherwise by UOM_QTY. A value that is not a BigDecimal, including null, counts
                // as zero. Commas are stripped before reparsing.
                BigDecimal uomQty = columnToValueMapping.get("B".equals(priceFormatSetting)?"STK_QTY":"UOM_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("B".equals(priceFormatSetting)?"STK_QTY":"UOM_QTY").toString().replaceAll(",","")):BigDecimal.ZERO;

                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",","")):new BigDecimal("0");
                BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",","")):new BigDecimal("0");
                // This is cast directly rather than reparsed like the other columns, so a
                // non-BigDecimal value here throws. The throw is caught below, which leaves the
                // totals unchanged.
                BigDecimal retailNetPrice=columnToValueMapping.get("RETAIL_NET_PRICE")==null?BigDecimal.ZERO:(BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE");
                // Retail value is always based on stock quantity, whatever the price format
                // setting.
                BigDecimal lineRetialNetPrice=stkQty.multiply(retailNetPrice);
                BigDecimal volumn = columnToValueMapping.get("VOLUMN") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("VOLUMN").toString().replaceAll(",","")):new BigDecimal("0");
                String unitWeightUom = columnToValueMapping.get("UNIT_WEIGHT_UOM")==null?"":(String)columnToValueMapping.get("UNIT_WEIGHT_UOM");
                BigDecimal unitWeight = columnToValueMapping.get("UNIT_WEIGHT")==null?new BigDecimal("0"):new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString().replaceAll(",",""));
                if ("g".equals(unitWeightUom)){
                    // Grams are converted to the base weight unit by dividing by 1000, truncated
                    // to 6 decimals before multiplying by quantity. For example, 250 g at quantity
                    // 4 adds 0.25 × 4 = 1.000000 to the total.
                    totalWeight = totalWeight.add(unitWeight.divide(new BigDecimal("1000"),6,BigDecimal.ROUND_DOWN).multiply(stkQty));
                }else if ("Ton".equals(unitWeightUom)){
                    // Tons are scaled up by 1000, so 0.5 Ton at quantity 2 adds 1000 to the total.
                    // Any other or blank unit is taken as already in the base unit.
                    totalWeight = totalWeight.add(unitWeight.multiply(new BigDecimal("1000")).multiply(stkQty));
                }else{
                    totalWeight = totalWeight.add(unitWeight.multiply(stkQty));
                }
                
                totalStkQty = totalStkQty.add(stkQty);
                totalVolumn = totalVolumn.add(stkQty.multiply(volumn));
                totalNet = totalNet.add(uomQty.multiply(netPrice));
                totalRetaiNetPrice=totalRetaiNetPrice.add(lineRetialNetPrice);
            }
            // The list price privilege is checked against the fixed code "INVTRNP", while the
            // retail price privilege uses the current app code.
            boolean listPri=CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), "INVTRNP", "LISTPRICE");
            boolean retailPricePri=CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "RETAILPRICE");
            final String concealedText="******";
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            int groundRound;
            // Falls back to 2 decimal places when the home currency row or its round point is
            // missing. The rounding is applied only to the two money totals.
            if (epCurr==null){
                groundRound = 2;
            }else{
                groundRound = epCurr.getRoundPoint()==null?2:epCurr.getRoundPoint().intValue();
            }
            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String volumnString = EpbSharedObjects.getLineNumberFormat().format(totalVolumn);
            String weightString = EpbSharedObjects.getLineNumberFormat().format(totalWeight);
            // Without the privilege the field shows a mask instead of the figure, so the amount is
            // never formatted.
            String totalNetString = listPri?EpbSharedObjects.getLineTotalFormat().format(totalNet.setScale(groundRound, BigDecimal.ROUND_HALF_UP)):concealedText;//Priviledge control
            String totalRetailNetString=retailPricePri?EpbSharedObjects.getLineTotalFormat().format(totalRetaiNetPrice.setScale(groundRound, BigDecimal.ROUND_HALF_UP)):concealedText;//Priviledge control
            totalAmtTextField.setText(totalNetString);
            totalStkQtyTextField.setText(totalStkQtyString);
            totalWeightTextField.setText(weightString);
            totalVolumnTextField.setText(volumnString);
            totalRetailNetTextField.setText(totalRetailNetString);
        }catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Looks up the retail selling price for the line at quantity 1 on the header's document date.
     * The result is written back into the row as RETAIL_NET_PRICE. On a null price, or on any
     * failure, zero is stored so that the totals can still multiply it.
     */
    private void getRetailNetPrice(Map<String,Object> columnToValueMapping){
        try{
            String pluId = columnToValueMapping.get("PLU_ID") instanceof String?(String)columnToValueMapping.get("PLU_ID"):null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String)columnToValueMapping.get("STK_ID"):null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String?(String) columnToValueMapping.get("STKATTR1"):null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String?(String) columnToValueMapping.get("STKATTR2"):null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String?(String) columnToValueMapping.get("STKATTR3"):null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String?(String) columnToValueMapping.get("STKATTR4"):null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String?(String) columnToValueMapping.get("STKATTR5"):null;
            // The date comes from the date picker, unlike getPrices, which reads it from the bound
            // header.
            SellingPriceBean sellingPriceBean=EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable,null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDateDatePicker.getDate());
            
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice()==null?BigDecimal.ZERO:sellingPriceBean.getNetPrice());
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }
    /**
     * Converts UOM quantity to stock quantity using the row's ratio. Null is returned when the
     * stock id, quantity or ratio is missing, or when the calculation fails.
     */
    private BigDecimal getStkQty(Map<String,Object> columnToValueMapping){
        try{
            String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String) columnToValueMapping.get("STK_ID"):null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",","")):null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",","")):null;
            BigDecimal stkQty = stkId == null || uomQty == null || uomRatio == null?null:Calculator.getStkQty(uomQty, uomRatio, stkId);
            return stkQty;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Looks up the ratio between the row's UOM_ID and UOM for this stock item in the home org.
     * Null is returned if any key is missing.
     */
    private BigDecimal getDefaultUomRatio(Map<String,Object> columnToValueMapping){
        try{
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String) columnToValueMapping.get("STK_ID"):null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String?(String) columnToValueMapping.get("UOM_ID"):null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String?(String) columnToValueMapping.get("UOM"):null;
            BigDecimal uomRatio = orgId==null || stkId == null || uomId == null || toUomId == null?null:EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Derives the ratio back from the entered stock and UOM quantities. Null is returned when any
     * input is absent.
     */
    private BigDecimal getUomRatio(Map<String,Object> columnToValueMapping){
        try{
            String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String) columnToValueMapping.get("STK_ID"):null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",","")):null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",","")):null;
            BigDecimal uomRatio = stkId == null || stkQty == null || uomQty == null?null:Calculator.getUomRatio(uomQty, stkQty, stkId);
            return uomRatio;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Applies the numeric discount to the list price. Both values are required, otherwise the
     * result is null.
     */
    private BigDecimal getNetPrice(Map<String,Object> columnToValueMapping){
        try{
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",","")):null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",","")):null;
            BigDecimal netPrice = listPrice == null || discNum == null?null:Calculator.getNetPrice(listPrice, discNum);
            return netPrice;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Turns the discount text in DISC_CHR into its numeric form. A null string gives null.
     */
    private BigDecimal getDiscNum(Map<String,Object> columnToValueMapping){
        try{
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String?(String) columnToValueMapping.get("DISC_CHR"):null;
            BigDecimal discNum = discChr==null?null:Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * Fetches selling prices for the row from the header's date, location and stores. The result
     * is never null: an empty bean is returned when any required field is missing, when the lookup
     * returns null, or on failure.
     */
    private SellingPriceBean getPrices(Map<String,Object> columnToValueMapping){
        try{
            String lineType = columnToValueMapping.get("LINE_TYPE") instanceof String?(String) columnToValueMapping.get("LINE_TYPE"):null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String) columnToValueMapping.get("STK_ID"):null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String?(String) columnToValueMapping.get("STKATTR1"):null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String?(String) columnToValueMapping.get("STKATTR2"):null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String?(String) columnToValueMapping.get("STKATTR3"):null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String?(String) columnToValueMapping.get("STKATTR4"):null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String?(String) columnToValueMapping.get("STKATTR5"):null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",","")):null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",","")):null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",","")):null;
            Date docDate = componentBindingSource.getDocDate();
            String refLocId = componentBindingSource.getRefLocId();
            String storeId = componentBindingSource.getStoreId1();
            String storeId2 = componentBindingSource.getStoreId2();
            SellingPriceBean sellingPriceBean;
            
            // With the "Y" flag the lookup also receives the five stock attributes, so the price
            // can vary by attribute. Otherwise it is matched on the stock id alone.
            if("Y".equals(plupriceSetId)){
                sellingPriceBean = lineType==null || stkId == null || uomQty == null || uomRatio == null || stkQty == null?new SellingPriceBean():EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, storeId,storeId2,true);
            }else{
                sellingPriceBean = lineType==null || stkId == null || uomQty == null || uomRatio == null || stkQty == null?new SellingPriceBean():EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, uomQty, uomRatio, stkQty, storeId,storeId2,true);
            }
            return sellingPriceBean==null?new SellingPriceBean():sellingPriceBean;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SellingPriceBean();
        }
    }
    /**
     * Both inputs are passed on even when null, so null handling is left to the calculator. Any
     * throw yields null.
     */
    private BigDecimal getDiscFromNetPrice(Map<String,Object> columnToValueMapping){
        try{
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",","")):null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal?new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",","")):null;
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * A blank id, an unknown id or any error gives an empty name and never null. Errors here are
     * silently swallowed and not reported.
     */
    private String getUomName(String uom){
        try{
            if(uom == null || "".equals(uom)){
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?", Arrays.asList(new Object[]{uom}));
            if(stkuom == null){
                return "";
            }
            return stkuom.getName();
        } catch (Throwable throwable){
            return "";
        }
    }
    /**
     * Returns null for a blank stock id, for a missing record or on a reported error.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            
            if (stkmas == null) {
                return null;
            }
            return stkmas;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
        
    }
    /**
     * Always writes STKATTR1_NAME, as empty when the stock id or attribute is blank or no match
     * exists. The lookup matches both the attribute and the stock id. On an exception the key is
     * left untouched.
     */
    private void getStkattr1Name(Map<String,Object> columnToValueMapping){
        try{
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String?(String) columnToValueMapping.get("STK_ID"):null;
            final String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String?(String) columnToValueMapping.get("STKATTR1"):null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)){
                columnToValueMapping.put("STKATTR1_NAME", "");
            }else{
                final StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 != null){
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                }else{
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
}
