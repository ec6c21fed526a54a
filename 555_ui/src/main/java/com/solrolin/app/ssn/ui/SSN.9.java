package com.solrolin.app.ssn.ui;

import com.bririren.pst.entity.Haulier;
import com.bririren.pst.entity.Ssmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Swing internal frame holding per-line price, quantity, tax and name lookups for the SSN
 * document. The helpers read and write a column-name to value map that stands for one detail row.
 */
public class SSN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Ssmas componentBindingSource;
    /**
     * Holds "N" unless set elsewhere; only the exact value "Y" makes getPrices pass the five stock
     * attributes to the purchase price lookup.
     */
    private String plupriceSetId = "N";
    public JXDatePicker docDateDatePicker;
    public JTextField haulierNameTextField;

    /**
     * Writes RETAIL_NET_PRICE into the map rather than returning it. The key always ends up
     * holding a BigDecimal: the looked-up net price, or zero when none is found or any step
     * throws.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (columnToValueMapping.get("PLU_ID") instanceof String) ? (String) columnToValueMapping.get("PLU_ID") : null;
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;

            // The quantity is fixed at one, so the value is a unit price. The date comes from the
            // date picker, not from the bound header, so it follows what is on screen.
            SellingPriceBean sellingPriceBean =
                    EpbCommonQueryUtility.getStkRetailSelliingPrice(
                            applicationHomeVariable, null, null,
                            pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                            BigDecimal.ONE, docDateDatePicker.getDate());

            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            // Zero is written after the message so later maths on this column never sees a missing
            // value.
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Fills the haulier name box from the id. DEFSUPP decides the table: when it is exactly "Y"
     * the id is looked up as a supplier code, otherwise in HAULIER, and both are limited to the
     * home org.
     */
    private void setHaulierName(String haulierId) {
        String hqlString = "";
        try {
            String defSuppId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFSUPP");
            // A null or empty id leaves the name box untouched, so a stale name stays shown. An id
            // with no matching row clears the box.
            if (haulierId != null && !"".equals(haulierId)) {
                if (defSuppId != null && "Y".equals(defSuppId)) {

                    hqlString = "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?";

                    Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                            hqlString, Arrays.asList(new Object[]{
                        haulierId, applicationHomeVariable.getHomeOrgId()
                    }));
                    if (supplier != null) {
                        haulierNameTextField.setText(supplier.getName());
                    } else {
                        haulierNameTextField.setText(null);
                    }
                } else {
                    hqlString = "SELECT * FROM HAULIER WHERE HAULIER_ID = ? AND ORG_ID = ?";

                    Haulier haulier = (Haulier) EpbApplicationUtility.getSingleEntityBeanResult(Haulier.class,
                            hqlString, Arrays.asList(new Object[]{
                        haulierId, applicationHomeVariable.getHomeOrgId()
                    }));
                    if (haulier != null) {
                        haulierNameTextField.setText(haulier.getName());
                    } else {
                        haulierNameTextField.setText(null);
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Returns null when the tax id is missing or empty, or when the lookup throws. A header with
     * no document date falls back to today, so the rate can still be found.
     */
    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping) {

        try {

            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? columnToValueMapping.get("TAX_ID").toString() : null;
            Date docDate = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            BigDecimal taxRate = null;
            if (orgId != null && taxId != null && !"".equals(taxId) && docDate != null) {
                taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
            }
            return taxRate;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }

    /**
     * Converts the entered UOM quantity to a stock quantity through the UOM ratio. Both values
     * must already be BigDecimal in the map; any other type, including a String, counts as missing
     * and the result is null.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            // Going through toString and dropping commas gives a fresh BigDecimal equal to the
            // mapped value.
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal ratio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (uomQty != null && ratio != null) ? Calculator.getStkQty(uomQty, ratio, stkId) : null;
            return stkQty;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }

    /**
     * Returns the stock-specific ratio from UOM_ID to UOM for the home org. No null checks are
     * made here, so missing ids go straight to the lookup.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String skuId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String fromUomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = (columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null;

            BigDecimal ratio = EpbCommonQueryUtility.getUomRatio(orgId, skuId, fromUomId, toUomId);

            return ratio;

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * The reverse of getStkQty: the ratio comes from the stock and UOM quantities that are already
     * set. It returns null unless both are BigDecimal.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal ratio = (stkQty != null && uomQty != null) ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;

            return ratio;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }

    /**
     * Applies the DISC_NUM discount to LIST_PRICE. If either is missing or is not a BigDecimal,
     * the result is null rather than the list price.
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = (columnToValueMapping.get("DISC_NUM") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;

            BigDecimal netPrice = (listPrice != null && discNum != null) ? Calculator.getNetPrice(listPrice, discNum) : null;

            return netPrice;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Turns the typed discount text in DISC_CHR into a number through Calculator. A missing or
     * non-String value gives null.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChar = (columnToValueMapping.get("DISC_CHR") instanceof String) ? (String) columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = discChar == null ? null : Calculator.getNetDiscount(discChar);
            return discNum;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Rebuilds the discount text from its number, so the shown text always uses one form: the
     * number followed by "%".
     */
    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal discNum = getDiscNum(columnToValueMapping);
            String discChr = discNum == null ? null : discNum.toString() + "%";
            return discChr;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Looks up the purchase price for one line. The header supplies the supplier and date, and the
     * home org and location fill the rest. The result is never null, so on a failed lookup callers
     * read the fields of an empty bean.
     */
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            // LINE_TYPE is read with toString rather than an instanceof check, so a Character
            // value is accepted too.
            String lineType = columnToValueMapping.get("LINE_TYPE") == null
                    ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;

            String orgId = applicationHomeVariable.getHomeOrgId(),
                    locId = applicationHomeVariable.getHomeLocId(),
                    suppId = componentBindingSource.getSuppId();

            // Unlike getLineTaxRate, a missing document date is passed on as null.
            Date docDate = componentBindingSource.getDocDate();

            String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null;
            
            PurchasePriceBean purchasePriceBean = null;

            // Only the "Y" setting sends the stock attributes; any other value prices by stock id
            // alone.
            if("Y".equals(plupriceSetId)){
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType,
                    stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            }else{
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType,
                    stkId, uomQty, uomRatio, stkQty, true);
            }                        

            return purchasePriceBean == null ? new PurchasePriceBean() : purchasePriceBean;

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new PurchasePriceBean();
        }
    }

    /**
     * Works out the discount back from list and net price. No null check is made here, so missing
     * prices go straight to Calculator and any exception there ends in a message and null.
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;

            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Returns the UOM name, or "" for an empty id, no match, or any error. Errors are swallowed
     * with no log or message, unlike the price helpers. The lookup is not limited by org.
     */
    private String getUomName(String uomId) {
        String hqlString = "";
        try {
            if (uomId == null || "".equals(uomId)) {
                return "";
            }
            hqlString = "SELECT * FROM STKUOM WHERE UOM_ID = ? ";
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    hqlString, Arrays.asList(new Object[]{
                uomId
            }));
            if (stkuom == null) {
                return "";
            } else {
                return stkuom.getName();
            }
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Behaves the same as getUomName but for store names: errors give "" silently and the lookup
     * is not limited by org.
     */
    private String getStoreName(String storeId) {
        String hqlString = "";
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            hqlString = "SELECT * FROM STOREMAS WHERE STORE_ID = ? ";
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                    hqlString, Arrays.asList(new Object[]{
                storeId
            }));
            if (storemas == null) {
                return "";
            } else {
                return storemas.getName();
            }
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Never returns null: an empty id, no match, or an error all give a blank Stkmas. The query
     * accepts items with no org, the home org, or the home org's master org, and leaves out line
     * type 'X' and any status other than A or N.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            String hqlString = "SELECT * FROM STKMAS "
                    + "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND  STK_ID = ? AND LINE_TYPE != 'X' AND STATUS_FLG IN ('A','N')";
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    hqlString, Arrays.asList(new Object[]{
                applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId
            }));
            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return new Stkmas();
    }

    /**
     * Fills SUPP_NAME, and when the supplier is found also TAX_ID, TAX_FLG and CURR_ID. TAX_FLG is
     * always stored as a Character, 'Y' or 'N'. An unknown supplier only blanks the name and
     * leaves the other columns as they were.
     */
    private void getSuppName(Map<String, Object> columnToValueMapping) {
        String hqlString = "";
        try {
            String suppId = (columnToValueMapping.get("SUPP_ID") instanceof String) ? (String) columnToValueMapping.get("SUPP_ID") : null,
                    orgId = applicationHomeVariable.getHomeOrgId();
            if (suppId == null || "".equals(suppId)) {
                columnToValueMapping.put("SUPP_NAME", "");
            } else {
                hqlString = "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ";
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                        hqlString, Arrays.asList(new Object[]{
                    orgId, suppId
                }));
                if (supplier != null) {
                    columnToValueMapping.put("SUPP_NAME", supplier.getName());
                    columnToValueMapping.put("TAX_ID", supplier.getTaxId());
                    if (new Character('Y').equals(supplier.getTaxFlg())) {
                        columnToValueMapping.put("TAX_FLG", new Character('Y'));
                    } else {
                        columnToValueMapping.put("TAX_FLG", new Character('N'));
                    }
                    columnToValueMapping.put("CURR_ID", supplier.getCurrId());
                } else {
                    columnToValueMapping.put("SUPP_NAME", "");
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Unlike getLineTaxRate, there is no try/catch, no date fallback and no empty-id check here,
     * so exceptions from the lookup reach the caller.
     */
    private BigDecimal getTaxRate(Map<String, Object> columnToValueMapping) {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? columnToValueMapping.get("TAX_ID").toString() : null;
        Date docDate = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
    }

    /**
     * The rate date comes from the date picker, matching getRetailNetPrice. A null currency id is
     * passed on to the lookup unchecked.
     */
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date currDate = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, currDate);
            return currRate;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
}
