package com.solrolin.epbett.util;

import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.SellingPriceBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/*
 * Static entry points that look up selling prices and VIP point coefficients;
 * each one delegates to an instance method.
 */
public class EpPosSalespbutl {

    @Deprecated
    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // This forwards with isCustomerPb set to false and appCode set to "". The result is the
        // same as calling the deprecated form that takes appCode directly.
        return getMcSellingPrice(orgId, locId, false, vipId, docDate, classId, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty, "");
    }

    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, boolean isCustomerPb, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // This forwards with an empty appCode. Note that it lands on the deprecated appCode
        // overload, which then fills in an empty transType and specifyMcId.
        return getMcSellingPrice(orgId, locId, isCustomerPb, vipId, docDate, classId, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty, "");
    }

    @Deprecated
    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, String appCode) {
        // Every single-price lookup here checks the "PBLOGIC" application setting under "POSN" for
        // this location and organisation. Only the exact value "A" sends the call to
        // doGetSellingPrice; any other value, including null, goes to doGetSellingPriceAnd. Both
        // paths get the same arguments, so a change to one call list usually has to be made in the
        // other too.
        if ("A".equals(BusinessUtility.getAppSetting("POSN", locId, orgId, "PBLOGIC"))) {
            // The two booleans after stkQty are always passed as false and then true by every
            // entry point in this class. The five attribute slots are passed as null in this
            // overload, while transType and specifyMcId are passed as empty strings.
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPrice(orgId, locId, "", false, "", vipId, docDate, classId, currId, currRate, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty, false, true, appCode);
            // Only a null list is mapped to null here. An empty list would fail on get(0), so any
            // extra candidates after the first are dropped on purpose, and the caller sees only
            // the head of the list.
            return sellingPriceBeans == null ? null : sellingPriceBeans.get(0);
        } else {
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPriceAnd(orgId, locId, "", false, "", vipId, docDate, classId, currId, currRate, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty, false, true, appCode);
            return sellingPriceBeans == null ? null : sellingPriceBeans.get(0);
        }
    }

    @Deprecated
    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, boolean isCustomerPb, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, String appCode) {
        // This fills in an empty transType and specifyMcId, then uses the non-deprecated
        // sixteen-argument form, so the PBLOGIC check happens there.
        return getMcSellingPrice(orgId, locId, "", isCustomerPb, "", vipId, docDate, classId, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty, appCode);
    }

    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, String transType, boolean isCustomerPb, String specifyMcId, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, String appCode) {
        if ("A".equals(BusinessUtility.getAppSetting("POSN", locId, orgId, "PBLOGIC"))) {
            // This overload still passes null for the five stock attributes. The full overload
            // that takes stkattr1 to stkattr5 is the one to use when attribute-level prices
            // matter.
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPrice(orgId, locId, transType, isCustomerPb, specifyMcId, vipId, docDate, classId, currId, currRate, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty, false, true, appCode);
            return sellingPriceBeans == null ? null : sellingPriceBeans.get(0);
        } else {
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPriceAnd(orgId, locId, transType, isCustomerPb, specifyMcId, vipId, docDate, classId, currId, currRate, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty, false, true, appCode);
            return sellingPriceBeans == null ? null : sellingPriceBeans.get(0);
        }
    }

    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, String transType, boolean isCustomerPb, String specifyMcId, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, String appCode) {
        if ("A".equals(BusinessUtility.getAppSetting("POSN", locId, orgId, "PBLOGIC"))) {
            // This is the fullest single-price form. Every other getMcSellingPrice overload either
            // forwards to a form like this one or repeats its branch with defaults filled in.
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPrice(orgId, locId, transType, isCustomerPb, specifyMcId, vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, true, appCode);
            return sellingPriceBeans == null ? null : sellingPriceBeans.get(0);
        } else {
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPriceAnd(orgId, locId, transType, isCustomerPb, specifyMcId, vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, true, appCode);
            return sellingPriceBeans == null ? null : sellingPriceBeans.get(0);
        }
    }

    @Deprecated
    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        if ("A".equals(BusinessUtility.getAppSetting("POSN", locId, orgId, "PBLOGIC"))) {
            // Unlike the appCode overloads, this form passes appCode as "". It also hard-codes
            // isCustomerPb to false.
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPrice(orgId, locId, "", false, "", vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, true, "");
            return sellingPriceBeans == null ? null : sellingPriceBeans.get(0);
        } else {
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPriceAnd(orgId, locId, "", false, "", vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, true, "");
            return sellingPriceBeans == null ? null : sellingPriceBeans.get(0);
        }
    }

    @Deprecated
    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, boolean isCustomerPb, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // This adds an empty transType and specifyMcId and forwards to the attribute-aware form
        // that has no appCode.
        return getMcSellingPrice(orgId, locId, "", isCustomerPb, "", vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty);
    }

    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, String transType, boolean isCustomerPb, String specifyMcId, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        if ("A".equals(BusinessUtility.getAppSetting("POSN", locId, orgId, "PBLOGIC"))) {
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPrice(orgId, locId, transType, isCustomerPb, specifyMcId, vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, true, "");
            return sellingPriceBeans == null ? null : sellingPriceBeans.get(0);
        } else {
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPriceAnd(orgId, locId, transType, isCustomerPb, specifyMcId, vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, true, "");
            return sellingPriceBeans == null ? null : sellingPriceBeans.get(0);
        }
    }

    /**
     * This returns the whole candidate list as produced, null included, without picking the first
     * entry. Callers must handle both null and empty results themselves.
     */
    @Deprecated
    public static List<SellingPriceBean> getMcSellingPrices(String orgId, String locId, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        if ("A".equals(BusinessUtility.getAppSetting("POSN", locId, orgId, "PBLOGIC"))) {
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPrice(orgId, locId, "", false, "", vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, true, "");
            return sellingPriceBeans;
        } else {
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPriceAnd(orgId, locId, "", false, "", vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, true, "");
            return sellingPriceBeans;
        }
    }

    @Deprecated
    public static List<SellingPriceBean> getMcSellingPrices(String orgId, String locId, boolean isCustomerPb, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // This fills in an empty transType and specifyMcId and forwards to the full list form.
        return getMcSellingPrices(orgId, locId, "", isCustomerPb, "", vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty);
    }

    public static List<SellingPriceBean> getMcSellingPrices(String orgId, String locId, String transType, boolean isCustomerPb, String specifyMcId, String vipId, Date docDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        if ("A".equals(BusinessUtility.getAppSetting("POSN", locId, orgId, "PBLOGIC"))) {
            // This returns the list untouched, so the caller decides which candidate applies.
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPrice(orgId, locId, transType, isCustomerPb, specifyMcId, vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, true, "");
            return sellingPriceBeans;
        } else {
            List<SellingPriceBean> sellingPriceBeans = new EpPosSalespbutl().doGetSellingPriceAnd(orgId, locId, transType, isCustomerPb, specifyMcId, vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, true, "");
            return sellingPriceBeans;
        }
    }

    /**
     * This forwards with an empty specifyMcId.
     */
    @Deprecated
    public static SellingPriceBean getSellingPrice(String orgId, String locId, String vipId, Date currDocDate, String classId, String currId,
            String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id,
            String brandId, BigDecimal uomQty, BigDecimal uomRatio, boolean fetchMcId, String appCode) {
        return getSellingPrice(orgId, locId, vipId, currDocDate, classId, currId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id,
                cat7Id, cat8Id, brandId, uomQty, uomRatio, fetchMcId, "", appCode);
    }

    public static SellingPriceBean getSellingPrice(String orgId, String locId, String vipId, Date currDocDate, String classId, String currId,
            String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id,
            String brandId, BigDecimal uomQty, BigDecimal uomRatio, boolean fetchMcId, String specifyMcId, String appCode) {
        // This category and brand lookup is an overload of doGetSellingPrice with a different
        // parameter list. It skips the PBLOGIC switch entirely, so it never takes the
        // doGetSellingPriceAnd path.
        return new EpPosSalespbutl().doGetSellingPrice(orgId, locId, vipId, currDocDate, classId, currId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id,
                cat7Id, cat8Id, brandId, uomQty, uomRatio, fetchMcId, specifyMcId, appCode);

    }

    /**
     * This returns the VIP point coefficient for a price-book match. It is computed from shop, VIP
     * class, pmId, date and time, the stock item and its attributes, and the line and VIP
     * discounts. Whatever the instance method returns, null included, is passed through unchanged.
     */
    public static BigDecimal getPbVipPointCoef(String orgId, String locId, String shopId, String vipClassId, String pmId, Date currDate,
            String currTime, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal lineDiscNum, BigDecimal vipDisc) {
        return new EpPosSalespbutl().doGetPbVipPointCoef(orgId, locId, shopId, vipClassId, pmId, currDate, currTime, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, lineDiscNum, vipDisc);
    }
}
