package com.solrolin.app.prnn.ui;
import com.bririren.pst.entity.Prmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Helpers that look up discounts, prices, supplier and stock attribute data for a row map.
 */
public class PRNN extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String plupriceSetId = "N";
    private Prmas componentBindingSource;
    public JXDatePicker docDateDatePicker;

    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = (columnToValueMapping.get("DISC_CHR") instanceof String) ? (String) columnToValueMapping.get("DISC_CHR") : null;
            // A missing or non-String DISC_CHR gives null rather than a zero discount.
            BigDecimal discNum = (discChr == null) ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (columnToValueMapping.get("PLU_ID") instanceof String) ? (String) columnToValueMapping.get("PLU_ID") : null;
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            // The price is fetched for a quantity of one at the date in docDateDatePicker. This
            // throws if the picker is not set, and the catch block then writes zero.
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDateDatePicker.getDate());
            // RETAIL_NET_PRICE is always written, with zero standing in for a missing net price or
            // a failed lookup, so later arithmetic on it never sees null.
            columnToValueMapping.put("RETAIL_NET_PRICE", (sellingPriceBean.getNetPrice() == null) ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            // LINE_TYPE is taken as the text of any object type, while the other keys are read
            // only when they are already Strings.
            String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            // Only a BigDecimal value is read; any other type, including a formatted String,
            // yields null. The value is rebuilt from its text with commas removed, so a grouped
            // form such as "1,234.50" parses as 1234.50.
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String suppId = (columnToValueMapping.get("SUPP_ID") instanceof String) ? (String) columnToValueMapping.get("SUPP_ID") : null;
            String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The document date comes from the bound Prmas, not from docDateDatePicker, which
            // getRetailNetPrice uses instead.
            Date docDate = componentBindingSource.getDocDate();
            PurchasePriceBean purchasePriceBean;
            // The plupriceSetId flag picks the lookup: only the exact value "Y" passes the five
            // stock attributes to the price lookup, and any other value, including null, uses the
            // overload without them. The field starts as "N", so the attribute-free lookup is the
            // default.
            if ("Y".equals(plupriceSetId)) {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            } else {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            // Callers never get null from this method. A missing result or any failure yields an
            // empty PurchasePriceBean, so callers must treat its unset fields as "no price found".
            return (purchasePriceBean == null) ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }

    private SuppInfoBean getSuppInfo(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            Date docDate = componentBindingSource.getDocDate();
            SuppInfoBean   suppInfoBean;
            // This uses the same "Y" switch as getPrices, so supplier info and purchase price are
            // resolved at the same attribute level.
            if ("Y".equals(plupriceSetId)) {
                suppInfoBean = GetSuppInfo.getSuppInfo(orgId, locId, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            } else {
                suppInfoBean = GetSuppInfo.getSuppInfo(orgId, locId, docDate, stkId, uomQty, uomRatio, stkQty, true);
            }
            // Unlike getPrices, this method can return null, both when the lookup finds nothing
            // and when it fails, so callers must check for null before use.
            return (suppInfoBean == null) ? null : suppInfoBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            // LIST_PRICE and NET_PRICE are read the same way as the quantities in getPrices: a
            // non-BigDecimal value becomes null before it is passed to Calculator.getDiscNum.
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    private String getUomName(String uom) {
        try {
            // Blank input returns "" without a query. A missing row or any failure also returns
            // "", and failures here are neither logged nor shown.
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uom}));
            return (stkuom == null) ? "" : stkuom.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    private String getStoreName(String storeId) {
        try {
            // Same contract as getUomName: "" for blank input, for no row, or for an error, and
            // errors are not reported.
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            return (storemas == null) ? "" : storemas.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    private Stkmas getStkmas(String stkId) {

        try {

            if (stkId == null || "".equals(stkId)) {
                // A blank id, no match, or a failure all return an empty Stkmas rather than null,
                // so callers can call getters without a null check.
                return new Stkmas();
            }
            // A stock item matches when its ORG_ID is empty, equals the home org, or is the master
            // org of the home org. Lines of type 'X' are excluded, and only status 'A' or 'N'
            // counts. The home org id is bound twice because it fills two placeholders.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND  STK_ID = ? AND LINE_TYPE != 'X' AND STATUS_FLG IN ('A','N')", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
            if (stkmas != null) {
                return stkmas;
            }
            return new Stkmas();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }

    private void getSuppName(Map<String, Object> columnToValueMapping) {
        try {
            String suppId = (columnToValueMapping.get("SUPP_ID") instanceof String) ? (String) columnToValueMapping.get("SUPP_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();

            // Both the supplier id and the home org id must be non-blank, since the supplier
            // lookup is keyed on both.
            if (suppId != null && !"".equals(suppId) && orgId != null && !"".equals(orgId)) {
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ", Arrays.asList(new Object[]{orgId, suppId}));
                if (supplier != null) {
                    columnToValueMapping.put("SUPP_NAME", supplier.getName());

                    // The tax fields and the rate are refreshed only when the supplier row is
                    // found. On a blank id or no match only SUPP_NAME is cleared, and TAX_FLG,
                    // TAX_ID and TAX_RATE keep their earlier values.
                    columnToValueMapping.put("TAX_FLG", supplier.getTaxFlg());
                    columnToValueMapping.put("TAX_ID", supplier.getTaxId());
                    // TAX_FLG and TAX_ID must be put into the map before this call, because
                    // getTaxRate reads the row map.
                    BigDecimal taxRate = getTaxRate(columnToValueMapping);
                    columnToValueMapping.put("TAX_RATE", taxRate);

                } else {
                    columnToValueMapping.put("SUPP_NAME", "");
                }
            } else {
                columnToValueMapping.put("SUPP_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;

            // The attribute name exists per stock item, so both the stock id and the attribute
            // code are needed. If either is blank the name is cleared.
            if (stkId != null && !"".equals(stkId) && stkattr1 != null && !"".equals(stkattr1)) {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            // On failure the name key is left untouched, so it may keep a value from an earlier
            // row state.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;

            if (stkId != null && !"".equals(stkId) && stkattr2 != null && !"".equals(stkattr2)) {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr2, stkId}));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;

            // Attribute 3 is keyed by STKATTR3_ID, not by the stock id, unlike attributes 1 and 2.
            if (stkattr3Id != null && !"".equals(stkattr3Id) && stkattr3 != null && !"".equals(stkattr3)) {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
 
    
}
