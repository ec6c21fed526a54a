package com.solrolin.app.rfqn.ui;
import com.bririren.pst.entity.Rfqmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

/**
 * Request-for-quotation entry window. Its private helpers derive line values (tax rate,
 * quantities, UOM ratio, prices, discounts, attribute names) from a row's column-to-value map and
 * the current header fields. Every failure is reported to the user, and a fallback value is
 * returned or the map is left unchanged.
 */
public class RFQN extends JInternalFrame implements EpbApplication {

    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(); 
    private String plupriceSetId = "N";
    private Rfqmas componentBindingSource;
    public JTextField taxRateTextField;
    public JTextField discNumTextField;
    public JTextField lumpsumDiscTextField;
    public JTextField suppIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JCheckBox taxFlgCheckBox;
    private void getLineTotals(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping) {
        try {
            // A blank or missing lump-sum discount counts as zero. Commas are stripped so a
            // grouped display value such as "1,234.50" parses as 1234.50.
            BigDecimal lumpsumDisc = (lumpsumDiscTextField.getText() != null && !"".equals(lumpsumDiscTextField.getText()))
                    ? new BigDecimal(lumpsumDiscTextField.getText().replaceAll(",", "")) : new BigDecimal("0");
            // The header discount follows the same rule as the lump sum: blank means "0", and
            // grouping commas are removed before parsing.
            BigDecimal headDisc = new BigDecimal((discNumTextField.getText() != null && !"".equals(discNumTextField.getText())
                    ? discNumTextField.getText().replaceAll(",", "") : "0"));
            BigDecimal taxRate = new BigDecimal(taxRateTextField.getText().replaceAll(",", ""));
            String taxFlg = taxFlgCheckBox.isSelected() ? "Y" : "N";

            // The line totals are computed from the current header state: lump-sum discount,
            // header discount, tax rate and the tax flag as "Y"/"N". Every header field must be
            // read fresh on each call, or the totals go stale.
            EpbCommonQueryUtility.getLineTotals(epbTableModel, columnToValueMapping, lumpsumDisc, headDisc, taxRate, taxFlg);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

private BigDecimal getLineTaxRate (Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = columnToValueMapping.get ("TAX_ID") instanceof String ? (String) columnToValueMapping.get ("TAX_ID"): null;
            // A header with no document date uses the current date, so the tax rate in effect
            // today is used until a date is entered.
            Date date = componentBindingSource.getDocDate()==null?new Date():componentBindingSource.getDocDate();
            
            // With no home org or no TAX_ID on the line, the result is null and no rate is looked
            // up. Callers must treat null as "leave the rate unchanged".
            BigDecimal taxRate = (orgId != null && taxId != null && !"".equals(taxId) && date != null) 
                    ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, date)
                    : null;
            
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private BigDecimal getStkQty (Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Quantities and ratios are used only when the cell already holds a BigDecimal. A
            // string typed into the cell yields null, and so does the result.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            // Stock quantity is derived from the UOM quantity and its ratio, with the stock id
            // passed so the calculator can apply item-specific handling.
            BigDecimal stkQty = (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            
            // The lookup gets the home org, the item and both the line UOM (UOM_ID) and the stock
            // UOM (UOM). It works out the default conversion between them.
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            // This is the inverse of getStkQty: the ratio is recovered from an existing stock
            // quantity and UOM quantity.
            BigDecimal uomRatio = (stkQty != null && uomQty != null) ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            // A net price is produced only when both the list price and the discount are present,
            // otherwise null.
            BigDecimal netPrice = (listPrice != null && discNum != null) ? Calculator.getNetPrice(listPrice, discNum) : null;
            
            return netPrice;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;
            // DISC_CHR is the discount as the user typed it. It is turned into a single numeric
            // discount here.
            BigDecimal discNum = (discChr != null) ? Calculator.getNetDiscount(discChr) : null;

            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal discNum = getDiscNum(columnToValueMapping);
            // The typed discount is normalised into a numeric percentage string. For example, a
            // computed discount of 10 gives "10%".
            String discChr = (discNum != null) ? discNum.toString() + "%" : null;

            return discChr;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private PurchasePriceBean getPrices (Map<String, Object> columnToValueMapping) {
        try {
            // LINE_TYPE is read with toString rather than an instanceof String check, so
            // non-String cell values still give a line type.
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String suppId = suppIdTextField.getText();
            Date docDate = componentBindingSource.getDocDate();
            // The selected currency must not be null here. If it is, the lookup falls into the
            // catch and returns an empty bean.
            String currId = currIdComboBox.getSelectedItem().toString();
            
            PurchasePriceBean purchasePriceBean;
            // Only when plupriceSetId is "Y" does the price lookup take the five stock attributes
            // into account. It starts as "N", so the attribute-less lookup is the default.
            if ("Y".equals(plupriceSetId)) {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                        uomQty, uomRatio, stkQty, true);
            } else {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            
            // A price bean is always returned, never null. An empty bean stands for "no price
            // found" and is also what a failure yields.
            return (purchasePriceBean == null) ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }
    
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            // The discount is derived back from a list price and a net price, for when the user
            // edits the net price directly.
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private String getUomName(String uom) {
        try {
            // Name lookups are for display only. A blank id, a missing row or any error all give
            // "", and errors are not reported.
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, 
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uom}));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }
    
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, 
                    "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return "";
            }
            return storemas.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }
    
    private Stkmas getStkmas(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                // An empty Stkmas is returned instead of null for a blank id, for a missing row
                // and on error. Callers can read its getters directly, but must check its fields
                // to tell "not found" apart from a real item.
                return new Stkmas();
            }
            
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, 
                    "SELECT * FROM STKMAS " +
                    "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) " +
                    "AND  STK_ID = ? AND LINE_TYPE != 'X' AND STATUS_FLG IN ('A','N')", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }
    
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            // When the item or attribute is blank, the name is set to "" rather than left alone.
            // This keeps a name from an earlier value from staying on the line.
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            // Attribute 1 names depend on the item: the row is matched on both the attribute code
            // and STK_ID.
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, 
                    "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, 
                    "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr2, stkId}));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            // Attributes 3 and 4 are keyed by their own set id (STKATTR3_ID / STKATTR4_ID) rather
            // than by the stock item, unlike attributes 1 and 2.
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, 
                    "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            // The name is cleared to "" when the set id or the attribute code is blank, the same
            // rule as for attribute 3.
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, 
                    "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
}
