package com.solrolin.app.sinvn.ui;

import com.bririren.pst.entity.Sinvmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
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

// Private helpers that derive values such as ratios, prices, discounts, names and taxes
// from a row's column map.
public class SINVN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Only the exact value "Y" switches getPrices to the lookup that uses attributes.
     */
    private String plupriceSetId = "N";
    /**
     * This is the document header. getPrices and the tax and currency helpers read the supplier,
     * date, currency and tax id from it.
     */
    private Sinvmas componentBindingSource;

    /**
     * Derives the unit-of-measure ratio for a row from its STK_QTY and UOM_QTY columns. Returns
     * null when either quantity is missing or when anything fails; a failure is also logged and
     * shown to the user.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            final String stkId;
            final BigDecimal stkQty, uomQty;
            stkId = (columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null);
            // A value stored under this key as anything other than a BigDecimal (a String, say)
            // counts as absent. Rebuilding the number from its string form gives an equal value,
            // so the ratio sees the same quantity.
            stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : null);
            uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null);
            final BigDecimal uomRatio;
            // A ratio is computed only when both quantities are present; otherwise the result is
            // null. The stock id goes along to Calculator with the two quantities.
            uomRatio = (stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal grossPrice, discNum;
            grossPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("LIST_PRICE")).toString().replaceAll(",", "")) : null);
            discNum = (columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("DISC_NUM")).toString().replaceAll(",", "")) : null);
            final BigDecimal netPrice;
            // The net price is computed only when both the list price and the discount number are
            // present.
            netPrice = (grossPrice != null && discNum != null ? Calculator.getNetPrice(grossPrice, discNum) : null);
            return netPrice;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            final String discChr;
            discChr = (columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null);
            final BigDecimal discNum;
            // A missing or non-String DISC_CHR gives null, and Calculator is not called.
            discNum = (discChr == null ? null : Calculator.getNetDiscount(discChr));
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal discNum;
            discNum = getDiscNum(columnToValueMapping);
            final String discChr;
            // The discount number becomes text with a percent sign, for example 10 gives "10%".
            // The number comes from the row's existing DISC_CHR through getNetDiscount, so this
            // turns that text into a normalized form.
            discChr = (discNum == null ? null : discNum.toString() + "%");
            return discChr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Builds the purchase price for a row. It combines the row's line type, stock id, attributes
     * and quantities with the home org and location and the header's supplier, document date and
     * currency. componentBindingSource must be set before this runs, or the header reads fail and
     * an empty bean comes back.
     */
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            final String lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5;
            final BigDecimal uomQty, uomRatio, stkQty;
            lineType = (columnToValueMapping.get("LINE_TYPE") instanceof String ? (String) columnToValueMapping.get("LINE_TYPE") : null);
            stkId = (columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null);
            stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null);
            stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null);
            stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null);
            stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null);
            stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null);
            uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null);
            uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null);
            stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : null);
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String locId = applicationHomeVariable.getHomeLocId();
            final String suppId = componentBindingSource.getSuppId();
            final java.util.Date docDate = componentBindingSource.getDocDate();
            final String currId = componentBindingSource.getCurrId();
            final PurchasePriceBean purchasePriceBean;
            // When plupriceSetId is "Y", the five stock attribute values take part in the price
            // lookup. With any other value, including the default "N", the shorter lookup without
            // attributes is used.
            if ("Y".equals(plupriceSetId)) {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            } else {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            // Callers always get a bean, never null, so they can read prices without a null check.
            // A failure also returns an empty bean, after the error is logged and shown.
            return purchasePriceBean == null ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }

    /**
     * Works back from LIST_PRICE and NET_PRICE to the discount that links them. This is the
     * reverse of getNetPrice.
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal grossPrice, netPrice;
            grossPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("LIST_PRICE")).toString().replaceAll(",", "")) : null);
            netPrice = (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("NET_PRICE")).toString().replaceAll(",", "")) : null);
            final BigDecimal discNum;
            // Both prices are passed on as they are, even when one of them is null or missing from
            // the map.
            discNum = Calculator.getDiscNum(grossPrice, netPrice);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns the unit's name, or "" for a blank id, no match or any failure. Failures here are
     * swallowed silently and are neither logged nor shown.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            final Stkuom uomBean;
            uomBean = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ",
                    Arrays.asList(new Object[]{uom}));
            if (uomBean == null) {
                return "";
            } else {
                return uomBean.getName();
            }
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Returns the store's name, or "" for a blank id, no match or any failure. Like getUomName, it
     * reports nothing on error.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            final Storemas storemas;
            storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                    "SELECT * FROM STOREMAS WHERE STORE_ID = ? ",
                    Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return "";
            } else {
                return storemas.getName();
            }
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Looks up the stock master for an id. A blank id, no match or a failure all give a new empty
     * Stkmas rather than null, so callers can call getters directly.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            final Stkmas stkmas;
            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND  STK_ID = ? AND LINE_TYPE != 'X'",
                    Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new Stkmas();
        }
    }

    /**
     * Puts STKATTR1_NAME into the row map and always sets it: to the name found, or to "" when the
     * stock id or attribute is blank or nothing matches. A failure leaves the key unchanged, and
     * the error is logged and shown.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = (columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null);
            final String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null);
            if (stkId != null && !"".equals(stkId) && stkattr1 != null && !"".equals(stkattr1)) {
                final StkmasAttr1 stkmasAttr1;
                stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                        "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                        Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same rule as attribute 1, keyed by stock id, and writes STKATTR2_NAME.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = (columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null);
            final String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null);
            if (stkId != null && !"".equals(stkId) && stkattr2 != null && !"".equals(stkattr2)) {
                final StkmasAttr2 stkmasAttr2;
                stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                        "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ",
                        Arrays.asList(new Object[]{stkattr2, stkId}));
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

    /**
     * Unlike attributes 1 and 2, attributes 3 to 5 are keyed by their own STKATTRn_ID column
     * rather than the stock id. This one writes STKATTR3_NAME, or "" when either value is blank or
     * nothing matches.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            final String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null);
            final String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null);
            if (stkattr3Id != null && !"".equals(stkattr3Id) && stkattr3 != null && !"".equals(stkattr3)) {
                final Stkattr3Dtl stkattr3Dtl;
                stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                        "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ",
                        Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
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

    /**
     * Writes STKATTR4_NAME by STKATTR4_ID and STKATTR4, with the same empty-string rule.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            final String stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null);
            final String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null);
            if (stkattr4Id != null && !"".equals(stkattr4Id) && stkattr4 != null && !"".equals(stkattr4)) {
                final Stkattr4Dtl stkattr4Dtl;
                stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                        "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ",
                        Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes STKATTR5_NAME by STKATTR5_ID and STKATTR5, with the same empty-string rule.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            final String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null);
            final String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null);
            if (stkattr5Id != null && !"".equals(stkattr5Id) && stkattr5 != null && !"".equals(stkattr5)) {
                final Stkattr5Dtl stkattr5Dtl;
                stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                        "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ",
                        Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the tax rate for the home org. It returns null when the org or tax id is null, or
     * when the lookup fails.
     */
    private BigDecimal getSinvtaxTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // A String TAX_ID in the row wins. Otherwise the header's tax id is used.
            final String taxId = (columnToValueMapping.get("TAX_ID") instanceof String ? (String) columnToValueMapping.get("TAX_ID") : componentBindingSource.getTaxId());
            // When the header has no document date, today's date is used, so the date is never
            // null here.
            final java.util.Date date = (componentBindingSource.getDocDate() == null ? new java.util.Date() : componentBindingSource.getDocDate());
            final BigDecimal taxRate = (orgId != null && taxId != null && date != null ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, date) : null);
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns the purchase exchange rate for the currency, or null when the org or currency is
     * missing or the lookup fails.
     */
    private BigDecimal getSinvtaxCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // A String CURR_ID in the row wins. Otherwise the header's currency is used, and the
            // date falls back to today as for the tax rate.
            final String currId = (columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : componentBindingSource.getCurrId());
            final java.util.Date date = (componentBindingSource.getDocDate() == null ? new java.util.Date() : componentBindingSource.getDocDate());
            final BigDecimal currRate = (orgId != null && currId != null && date != null ? EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date) : null);
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getSinvtaxAmt(Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal currRate, currAmt;
            currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("CURR_RATE")).toString().replaceAll(",", "")) : null);
            currAmt = (columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("CURR_AMT")).toString().replaceAll(",", "")) : null);
            final BigDecimal amt;
            // The home amount is the currency amount times the rate, rounded by the home org's
            // rule. For example, 100 at rate 7.8 gives 780 before rounding. The result is null
            // when either value is missing.
            amt = (currRate != null && currAmt != null ? Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), currAmt.multiply(currRate)) : null);
            return amt;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getSinvtaxSrcAmt(Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal currRate, srcCurrAmt;
            currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("CURR_RATE")).toString().replaceAll(",", "")) : null);
            srcCurrAmt = (columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("SRC_CURR_AMT")).toString().replaceAll(",", "")) : null);
            final BigDecimal srcAmt;
            // Same conversion as getSinvtaxAmt, applied to SRC_CURR_AMT instead of CURR_AMT.
            srcAmt = (currRate != null && srcCurrAmt != null ? Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcCurrAmt.multiply(currRate)) : null);
            return srcAmt;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
}
