package com.solrolin.epbett.util;

import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.SellingPriceBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.bririren.framework.Formatting;
import com.bririren.framework.SystemSetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.SalepbCatItem;
import com.bririren.pst.entity.SalepbCatdiscItem;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;
import com.bririren.pst.entity.PosMcHeadException;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.Vector;

/*
 * Static entry points that look up selling prices and VIP point coefficients;
 * each one delegates to an instance method.
 */
public class EpPosSalespbutl {

    @Deprecated
    /**
     * The price at the reference location (the location itself when none is given).
     */
    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, String vipId, Date docDate, String classId, String refLocId, String currId, BigDecimal currRate, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        String pricingLocId = refLocId == null || refLocId.trim().length() == 0 ? locId : refLocId;
        return getMcSellingPrice(orgId, pricingLocId, vipId, docDate, classId, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty);
    }

    /**
     * As above, for the item with these attributes.
     */
    public static SellingPriceBean getMcSellingPrice(String orgId, String locId, String vipId, Date docDate, String classId, String refLocId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        String pricingLocId = refLocId == null || refLocId.trim().length() == 0 ? locId : refLocId;
        return getMcSellingPrice(orgId, pricingLocId, vipId, docDate, classId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty);
    }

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
    /**
     * Every price of the item (no attributes, no member class) for the member.
     */
    public static List<SellingPriceBean> getSellingPrices(String orgId, String locId, String vipId, Date docDate, String currId, BigDecimal currRate, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        return getMcSellingPrices(orgId, locId, vipId, docDate, null, currId, currRate, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty);
    }

    /**
     * Every price of the item (no attributes) for the member of the member class, optionally of
     * one campaign only (specifyMcId; null or empty for all).
     */
    public static List<SellingPriceBean> getSellingPrices(String orgId, String locId, String vipId, Date docDate, String classId, String specifyMcId, String currId, BigDecimal currRate, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        return getMcSellingPrices(orgId, locId, "", false, specifyMcId == null ? "" : specifyMcId, vipId, docDate, classId, currId, currRate, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty);
    }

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


    private static final Character YES = new Character('Y');

    
    /**
     * Looks up the selling prices of a stock item. Price books are searched first by the item and then
     * by the item category, scoped by customer, customer group, customer category, VIP class and location;
     * the stock master retail price is the fallback. Discount books and the stock master default discounts
     * are then applied and all prices are formatted.
     * 
     * @param lineType stock (stock master) / fee (non stock item)
     * @param stkId stock id
     * @param currRate currency rate
     * @param currId document currency ID
     * @param currDocDate date to determine whether a price book is valid
     * @param transType hint to determine whether it is a deposit transaction
     * @param vipId the member, may be empty
     * @param locId filter by location of store
     * @param appCode filter by app code to localise price information retrieval
     * @param deepScan return every matching entry instead of the first one
     * @param fetchMcId also fill in price book details such as the campaign id
     * @return the selling price beans
     */
    private List<SellingPriceBean> doGetSellingPrice(String orgId, String locId, String transType, boolean isCustomerPb, String specifyMcId, String vipId, Date currDocDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean deepScan, boolean fetchMcId, String appCode) {
        
        List<SellingPriceBean> sellingPriceBeans = new ArrayList();
        List<SellingPriceBean> discountSellingPriceBeans = new ArrayList();
        try {
            try {
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = yyyyMMddSimpleDateFormat.format(currDocDate);
                java.util.Date currDocDateTemp = yyyyMMddSimpleDateFormat.parse(dateString);
                
                String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                
                Character characterY = new Character('Y');
                
                String priceFormatSetting = EpbCommonQueryUtility.getSetting("PriceFormat");
                priceFormatSetting = (priceFormatSetting == null? "A": priceFormatSetting);
                String activePbSetId = EpbCommonQueryUtility.getSetting("ACTIVEPB");
                activePbSetId = (activePbSetId == null? "Y": activePbSetId);
                
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                modifiedApplicationHomeVariable.setHomeOrgId(orgId);
                modifiedApplicationHomeVariable.setHomeLocId(locId);
                
                String appSettingVipcust = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "VIPCUST");
                String aSellbookSetting;
                if("BARCODEPRN".equals(appCode)){
                
                    modifiedApplicationHomeVariable.setHomeAppCode("BARCODEPRN");
                    
                        aSellbookSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "ASELLBOOK");
                }
                
                else{
                    modifiedApplicationHomeVariable.setHomeAppCode("ORG");
                    aSellbookSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "1SELLBOOK");
                }
                
                Customer customer;
                String customergroupId;
                String customercatId;
                String custCat1Id;
                String custCat2Id;
                String custCat3Id;
                String custCat4Id;
                String custCat5Id;
                String custCat6Id;
                String custCat7Id;
                String custCat8Id;
                Character custDefPb;
                if (("B".equals(appSettingVipcust))&&(vipId != null) && (vipId.length() != 0)) {
                    //1. Try to find tally with this customer
                    customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ? ", Arrays.asList(new Object[] {orgId, vipId}));
                    customergroupId = (customer == null? null :customer.getCustomergroupId());
                    customercatId = (customer == null? null :customer.getCustomercatId());
                    custCat1Id = (customer == null? null :customer.getCat1Id());
                    custCat2Id = (customer == null? null :customer.getCat2Id());
                    custCat3Id = (customer == null? null :customer.getCat3Id());
                    custCat4Id = (customer == null? null :customer.getCat4Id());
                    custCat5Id = (customer == null? null :customer.getCat5Id());
                    custCat6Id = (customer == null? null :customer.getCat6Id());
                    custCat7Id = (customer == null? null :customer.getCat7Id());
                    custCat8Id = (customer == null? null :customer.getCat8Id());
                    custDefPb = (customer == null? null :customer.getDefPb());
                } else {
                    customergroupId = null;
                    customercatId = null;
                    custCat1Id = null;
                    custCat2Id = null;
                    custCat3Id = null;
                    custCat4Id = null;
                    custCat5Id = null;
                    custCat6Id = null;
                    custCat7Id = null;
                    custCat8Id = null;
                    custDefPb = null;
                }
                //pbShareClause: price book share by all org clause
                String pbShareClause = "AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = '" + String.valueOf(orgId).replace("'", "''") + "') ";
                if((stkId == null) || (stkId.equals(""))) {
                    //return default price
                    System.out.println("Stk Id \"" + stkId + "\" is invalid");
                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                    sellingPriceBean.setDiscChr(defDiscChr);
                    sellingPriceBean.setDiscNum(defDiscNum);
                    sellingPriceBeans.add(sellingPriceBean);
                    return sellingPriceBeans;    
                }
                Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[] {stkId, lineType.charAt(0), orgId, orgId}));
                String posskustkSetting = BusinessUtility.getSetting("POSSKUSTK");
                String brandId = "";
                String cat1Id = "";
                String cat2Id = "";
                String cat3Id = "";
                String cat4Id = "";
                String cat5Id = "";
                String cat6Id = "";
                String cat7Id = "";
                String cat8Id = "";
                if(stkmas == null){
                    System.out.println("No item found");
                    
                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                    sellingPriceBean.setDiscChr(defDiscChr);
                    sellingPriceBean.setDiscNum(defDiscNum);
                    sellingPriceBeans.add(sellingPriceBean);
                    return sellingPriceBeans; 
                    
                } else if("B".equals(posskustkSetting)){
                    List<Object> skumases = LocalPersistence.getResultList(Skumas.class, "SELECT BRAND_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID FROM SKUMAS WHERE STK_ID = ? "+ 
                     (((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1)))?"AND (STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') ":"AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') ") +  
                     (((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2)))?"AND (STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ":"AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ")+
                     (((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3)))?"AND (STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ":"AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ") +
                     (((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4)))?"AND (STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ":"AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ") +
                     (((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5)))?"AND (STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ":"AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ")+
                     "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", new Object[] {stkId, orgId, orgId});
                    if(!skumases.isEmpty()){
                    brandId = ((Skumas) skumases.get(0)).getBrandId();
                    cat1Id = ((Skumas) skumases.get(0)).getCat1Id();
                    cat2Id = ((Skumas) skumases.get(0)).getCat2Id();
                    cat3Id = ((Skumas) skumases.get(0)).getCat3Id();
                    cat4Id = ((Skumas) skumases.get(0)).getCat4Id();
                    cat5Id = ((Skumas) skumases.get(0)).getCat5Id();
                    cat6Id = ((Skumas) skumases.get(0)).getCat6Id();
                    cat7Id = ((Skumas) skumases.get(0)).getCat7Id();
                    cat8Id = ((Skumas) skumases.get(0)).getCat8Id();
                    }else{
                        brandId = stkmas.getBrandId();
                        cat1Id = stkmas.getCat1Id();
                        cat2Id = stkmas.getCat2Id();
                        cat3Id = stkmas.getCat3Id();
                        cat4Id = stkmas.getCat4Id();
                        cat5Id = stkmas.getCat5Id();
                        cat6Id = stkmas.getCat6Id();
                        cat7Id = stkmas.getCat7Id();
                        cat8Id = stkmas.getCat8Id();
                    }
                }else{
                        brandId = stkmas.getBrandId();
                        cat1Id = stkmas.getCat1Id();
                        cat2Id = stkmas.getCat2Id();
                        cat3Id = stkmas.getCat3Id();
                        cat4Id = stkmas.getCat4Id();
                        cat5Id = stkmas.getCat5Id();
                        cat6Id = stkmas.getCat6Id();
                        cat7Id = stkmas.getCat7Id();
                        cat8Id = stkmas.getCat8Id();
                }
               
                
                EpLoc epLoc;
                Character locDefPb;
                if((locId != null) && (locId.length() != 0)) {
                    //1. Try to find tally with this Location
                    epLoc = (EpLoc)EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[] {locId}));
                    locDefPb = (epLoc == null? null: epLoc.getDefPb());
                }else{
                    locDefPb = null;
                }
                
                if("Y".equals( aSellbookSetting)){
                List<SalepbItem> salepbItems;
                if("B".equals( appSettingVipcust)){
                
                if ((vipId != null) && (! "".equals(vipId))) {
                    //1. Try to find tally with this customer

                      salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                           
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                        "AND B.START_DATE <= ? " +
                        "AND B.END_DATE >= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.REC_KEY IN (" +
                        "SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.ORG_ID = ? AND C.CUST_ID = ? ) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        , 
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, orgId, vipId}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, orgId, vipId})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, customer, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                               ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                
                                if(deepScan || fetchMcId){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                    sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                    
                                }
                                
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                            
                        }
                    }
                }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && (customergroupId != null) && (customergroupId.length() != 0)) {
                    //2. Try to find tally with this customer group

                        salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                        "AND B.START_DATE <= ? " +
                        "AND B.END_DATE >= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.REC_KEY IN (" +
                        "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.CUSTOMERGROUP_ID = ? ) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        ,
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, customergroupId}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, customergroupId})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, customer group, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                
                                if(deepScan || fetchMcId){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                    sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                }
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && ((customercatId != null) && (! "".equals(customercatId)))) {
                    //3. Try to find tally with this customer category

                        salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+                        
                        "AND B.START_DATE <= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.END_DATE >= ? "+
                        "AND B.REC_KEY IN (" +
                        "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.CUSTOMERCAT_ID = ? ) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        ,
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, customercatId}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, customercatId})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, customer category, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                
                                if(deepScan || fetchMcId){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                    sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                }
                                
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && ((custCat1Id != null) && (! "".equals(custCat1Id)) || (custCat2Id != null) && (! "".equals(custCat2Id)) || (custCat3Id != null) && (! "".equals(custCat3Id)) || (custCat4Id != null) && (! "".equals(custCat4Id)) || (custCat5Id != null) && (! "".equals(custCat5Id)) || (custCat6Id != null) && (! "".equals(custCat6Id)) || (custCat7Id != null) && (! "".equals(custCat7Id)) || (custCat8Id != null) && (! "".equals(custCat8Id)))) {
                    //4. Try to find tally with any customer category

                        salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                        "AND B.START_DATE <= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.END_DATE >= ? "+
                        "AND B.REC_KEY IN (" +
                        "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCATX_SCOPE C " +
                        "WHERE (C.CAT1_ID IS NULL OR C.CAT1_ID = '' OR C.CAT1_ID = '" + String.valueOf(custCat1Id).replace("'", "''") + "')" + 
                        " AND (C.CAT2_ID IS NULL OR C.CAT2_ID = '' OR C.CAT2_ID = '" + String.valueOf(custCat2Id).replace("'", "''") + "')" + 
                        " AND (C.CAT3_ID IS NULL OR C.CAT3_ID = '' OR C.CAT3_ID = '" + String.valueOf(custCat3Id).replace("'", "''") + "')" + 
                        " AND (C.CAT4_ID IS NULL OR C.CAT4_ID = '' OR C.CAT4_ID = '" + String.valueOf(custCat4Id).replace("'", "''") + "')" + 
                        " AND (C.CAT5_ID IS NULL OR C.CAT5_ID = '' OR C.CAT5_ID = '" + String.valueOf(custCat5Id).replace("'", "''") + "')" + 
                        " AND (C.CAT6_ID IS NULL OR C.CAT6_ID = '' OR C.CAT6_ID = '" + String.valueOf(custCat6Id).replace("'", "''") + "')" + 
                        " AND (C.CAT7_ID IS NULL OR C.CAT7_ID = '' OR C.CAT7_ID = '" + String.valueOf(custCat7Id).replace("'", "''") + "')" + 
                        " AND (C.CAT8_ID IS NULL OR C.CAT8_ID = '' OR C.CAT8_ID = '" + String.valueOf(custCat8Id).replace("'", "''") + "')) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        ,
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, customer category1~8, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                
                                if(deepScan || fetchMcId){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                    sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                }
                                
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            else if (classId != null && ! "".equals(classId)) {
                //5. Try to find tally with this VIP class

                salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                        "AND B.START_DATE <= ? "+
                        "AND B.END_DATE >= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.CLASS_ID = ? ) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        ,
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, classId}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, classId})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, vip class, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                if(deepScan){

                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                }else if(fetchMcId){
                                    
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                }
                                
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
                if ((sellingPriceBeans.isEmpty() || deepScan) && ((locId != null) && (! "".equals(locId)))) {
                    //6. Try to find tally with this Location
                    salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                        "AND B.START_DATE <= ? "+
                        "AND B.END_DATE >= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.REC_KEY IN (" +
                        "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        ,
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, locId}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, locId})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, location, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                sellingPriceBean.setPbCode(salepbMas.getDocId());
                                sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                if(deepScan){
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                }
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }

                //price books by item category
                List<SalepbCatItem> salepbCatItems;
                if("B".equals( appSettingVipcust)){
                    if ((sellingPriceBeans.isEmpty() || deepScan) && (vipId != null) && (! "".equals(vipId))) {
                        //1. Try to find tally with this customer
                        salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                                "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "+
                                "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "+
                                "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "+
                                "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "+
                                "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "+
                                "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "+
                                "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "+
                                "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND B.START_DATE <= ? " +
                                "AND B.END_DATE >= ? "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (" +
                                "SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.ORG_ID = ? AND C.CUST_ID = ? )"+
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,
                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, orgId, vipId}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, orgId, vipId})));

                        if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                            System.out.println("item category, customer, price book, uom controlled");
                            for(SalepbCatItem salepbCatItem: salepbCatItems) {
                                SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                                if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                        ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                    //Discard this
                                } else {
                                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                    sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                    sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                    sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                    sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                    if(deepScan || fetchMcId){
                                        sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        sellingPriceBean.setPbCode(salepbMas.getDocId());
                                        sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                        sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                        sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                        sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                        sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                    }
                                    sellingPriceBeans.add(sellingPriceBean);
                                    if (! deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && (customergroupId != null) && (customergroupId.length() != 0)) {
                        //2. Try to find tally with this customer group
                        salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                                "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "+
                                "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "+
                                "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "+
                                "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "+
                                "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "+
                                "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "+
                                "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "+
                                "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND B.START_DATE <= ? " +
                                "AND B.END_DATE >= ? "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (" +
                                "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.CUSTOMERGROUP_ID = ? )"+
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,
                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, customergroupId}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, customergroupId})));

                        if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                            System.out.println("item category, customer group, price book, uom controlled");
                            for(SalepbCatItem salepbCatItem: salepbCatItems) {
                                SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                                if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                        ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                    //Discard this
                                } else {
                                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                    sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                    sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                    sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                    sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                    if(deepScan || fetchMcId){
                                        sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        sellingPriceBean.setPbCode(salepbMas.getDocId());
                                        sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                        sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                        sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                        sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                        sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                    }
                                    sellingPriceBeans.add(sellingPriceBean);
                                    if (! deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && (customercatId != null) && (customercatId.length() != 0)) {
                        //3. Try to find tally with this customer category
                        salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                                "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "+
                                "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "+
                                "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "+
                                "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "+
                                "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "+
                                "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "+
                                "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "+
                                "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND B.START_DATE <= ? " +
                                "AND B.END_DATE >= ? "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (" +
                                "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.CUSTOMERCAT_ID = ? )"+
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,
                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, customercatId}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, customercatId})));

                        if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                            System.out.println("item category, customer category, price book, uom controlled");
                            for(SalepbCatItem salepbCatItem: salepbCatItems) {
                                SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                                if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                        ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                    //Discard this
                                } else {
                                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                    sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                    sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                    sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                    sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                    if(deepScan || fetchMcId){
                                        sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        sellingPriceBean.setPbCode(salepbMas.getDocId());
                                        sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                        sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                        sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                        sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                        sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                    }
                                    sellingPriceBeans.add(sellingPriceBean);
                                    if (! deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && ((custCat1Id != null) && (! "".equals(custCat1Id)) || (custCat2Id != null) && (! "".equals(custCat2Id)) || (custCat3Id != null) && (! "".equals(custCat3Id)) || (custCat4Id != null) && (! "".equals(custCat4Id)) || (custCat5Id != null) && (! "".equals(custCat5Id)) || (custCat6Id != null) && (! "".equals(custCat6Id)) || (custCat7Id != null) && (! "".equals(custCat7Id)) || (custCat8Id != null) && (! "".equals(custCat8Id)))) {
                        //4. Try to find tally with any customer category
                        salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                                "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "+
                                "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "+
                                "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "+
                                "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "+
                                "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "+
                                "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "+
                                "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "+
                                "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND B.START_DATE <= ? " +
                                "AND B.END_DATE >= ? "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (" +
                                "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCATX_SCOPE C " +
                                "WHERE (C.CAT1_ID IS NULL OR C.CAT1_ID = '' OR C.CAT1_ID = '" + String.valueOf(custCat1Id).replace("'", "''") + "')" + 
                                " AND (C.CAT2_ID IS NULL OR C.CAT2_ID = '' OR C.CAT2_ID = '" + String.valueOf(custCat2Id).replace("'", "''") + "')" + 
                                " AND (C.CAT3_ID IS NULL OR C.CAT3_ID = '' OR C.CAT3_ID = '" + String.valueOf(custCat3Id).replace("'", "''") + "')" + 
                                " AND (C.CAT4_ID IS NULL OR C.CAT4_ID = '' OR C.CAT4_ID = '" + String.valueOf(custCat4Id).replace("'", "''") + "')" + 
                                " AND (C.CAT5_ID IS NULL OR C.CAT5_ID = '' OR C.CAT5_ID = '" + String.valueOf(custCat5Id).replace("'", "''") + "')" + 
                                " AND (C.CAT6_ID IS NULL OR C.CAT6_ID = '' OR C.CAT6_ID = '" + String.valueOf(custCat6Id).replace("'", "''") + "')" + 
                                " AND (C.CAT7_ID IS NULL OR C.CAT7_ID = '' OR C.CAT7_ID = '" + String.valueOf(custCat7Id).replace("'", "''") + "')" + 
                                " AND (C.CAT8_ID IS NULL OR C.CAT8_ID = '' OR C.CAT8_ID = '" + String.valueOf(custCat8Id).replace("'", "''") + "')) "+ 
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,
                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp})));

                        if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                            System.out.println("item category, customer category1~8, price book, uom controlled");
                            for(SalepbCatItem salepbCatItem: salepbCatItems) {
                                SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                                if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                        ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                    //Discard this
                                } else {
                                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                    sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                    sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                    sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                    sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                    if(deepScan || fetchMcId){
                                        sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        sellingPriceBean.setPbCode(salepbMas.getDocId());
                                        sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                        sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                        sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                        sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                        sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                    }
                                    sellingPriceBeans.add(sellingPriceBean);
                                    if (! deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                else if ((sellingPriceBeans.isEmpty() || deepScan) && (classId != null) && (! "".equals(classId))) {
                    //5. Try to find tally with this VIP class
                    salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                            "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                            "AND A.RATIO = ? " +
                            "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                            "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                            "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                            "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                            "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                            "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                            "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                            "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                            "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                            ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                            ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                            "AND B.APP_CODE = ? " +
                            "AND B.CURR_ID = ? " +
                            ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                            (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                            "AND ? >= B.START_DATE " +
                            "AND ? <= B.END_DATE "+
                            ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                            "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.CLASS_ID = ? )"+
                            pbShareClause + 
                            "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                            ,
                            Arrays.asList(((deepScan)?
                            new Object [] {uomRatio, 
                                    cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                    cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                    brandId == null? "": brandId,
                                    "SPBCATN", currId, currDocDateTemp, currDocDateTemp, classId}: 
                            new Object [] {uomRatio, 
                                    cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                    cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                    brandId == null? "": brandId,
                                    uomQty, uomQty, 
                                    "SPBCATN", currId, currDocDateTemp, currDocDateTemp, classId})));

                    if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                        System.out.println("item category, vip class, price book, uom controlled");
                        for(SalepbCatItem salepbCatItem: salepbCatItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                            if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                if(deepScan){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                    sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                }else if(fetchMcId){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                }
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
                if ((sellingPriceBeans.isEmpty() || deepScan) && (locId != null) && (locId.length() != 0)) {
                    //6. Try to find tally with this Location
                    salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                            "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                            "AND A.RATIO = ? " +
                            "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "+
                            "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "+
                            "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "+
                            "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "+
                            "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "+
                            "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "+
                            "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "+
                            "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "+
                            "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                            ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                            ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                            "AND B.APP_CODE = ? " +
                            "AND B.CURR_ID = ? " +
                            ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                            (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                            "AND ? >= B.START_DATE " +
                            "AND ? <= B.END_DATE "+
                            ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                            "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) "+
                            "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) "+
                            pbShareClause + 
                            "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                            ,
                            Arrays.asList(((deepScan)?
                            new Object [] {uomRatio, 
                                    cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                    cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                    brandId == null? "": brandId,
                                    "SPBCATN", currId, currDocDateTemp, currDocDateTemp, locId, locId}: 
                            new Object [] {uomRatio, 
                                    cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                    cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                    brandId == null? "": brandId,
                                    uomQty, uomQty, 
                                    "SPBCATN", currId, currDocDateTemp, currDocDateTemp, locId, locId})));

                    if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                        System.out.println("item category, location, price book, uom controlled");
                        for(SalepbCatItem salepbCatItem: salepbCatItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                            if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                sellingPriceBean.setPbCode(salepbMas.getDocId());
                                sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                if(deepScan){
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                    sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                }
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            
            if(sellingPriceBeans.isEmpty() || deepScan){
                //Fall back to the stock master retail price

                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeOrgId(orgId);
                applicationHomeVariable.setHomeLocId(locId);
                applicationHomeVariable.setHomeAppCode(appCode);
                String pluId = EpPluUtility.getPluId(applicationHomeVariable.getHomeOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, "");
                SellingPriceBean stkRetailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, vipId, currId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomRatio, currDocDateTemp);
                if((currRate != null) && (! currRate.equals(BigDecimal.ZERO))) {
                    System.out.println("stock master, currency involved");
                    if("B".equals(priceFormatSetting)){
                        sellingPriceBean.setNetPrice(stkRetailSellingPriceBean.getNetPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sellingPriceBean.setListPrice(stkRetailSellingPriceBean.getListPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sellingPriceBean.setMinPrice(stkRetailSellingPriceBean.getMinPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                    }else{
                        sellingPriceBean.setNetPrice(stkRetailSellingPriceBean.getNetPrice().multiply(uomRatio).divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sellingPriceBean.setListPrice(stkRetailSellingPriceBean.getListPrice().multiply(uomRatio).divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sellingPriceBean.setMinPrice(stkRetailSellingPriceBean.getMinPrice().multiply(uomRatio).divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                    }
                } else {
                    System.out.println("stock master, currency not involved");
                    if("B".equals(priceFormatSetting)){
                        sellingPriceBean.setNetPrice(stkRetailSellingPriceBean.getNetPrice());
                        sellingPriceBean.setListPrice(stkRetailSellingPriceBean.getListPrice());
                        sellingPriceBean.setMinPrice(stkRetailSellingPriceBean.getMinPrice());
                    }else{
                        sellingPriceBean.setNetPrice(stkRetailSellingPriceBean.getNetPrice().multiply(uomRatio));
                        sellingPriceBean.setListPrice(stkRetailSellingPriceBean.getListPrice().multiply(uomRatio));
                        sellingPriceBean.setMinPrice(stkRetailSellingPriceBean.getMinPrice().multiply(uomRatio));
                    }
                }
                sellingPriceBean.setDiscChr(stkRetailSellingPriceBean.getDiscChr());
                sellingPriceBean.setDiscNum(stkRetailSellingPriceBean.getDiscNum());
                sellingPriceBean.setEffectiveDate(stkRetailSellingPriceBean.getEffectiveDate());
                if(deepScan || fetchMcId){
                    sellingPriceBean.setPriceBookAppCode(stkRetailSellingPriceBean.getPriceBookAppCode());
                    sellingPriceBean.setPbCode(stkRetailSellingPriceBean.getPriceBookAppCode());
                    if("B".equals(priceFormatSetting)){
                        sellingPriceBean.setPbPrice(stkRetailSellingPriceBean.getNetPrice());
                    }else{
                        sellingPriceBean.setPbPrice(stkRetailSellingPriceBean.getNetPrice().multiply(uomRatio));
                    }
                }
                sellingPriceBeans.add(sellingPriceBean);
             }

            //Discount books by item category
            if("Y".equals( aSellbookSetting)){
             if("B".equals( appSettingVipcust)){
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && (vipId != null) && (! "".equals(vipId))&& (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                    //1. Try to find tally with this customer
                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 

                                               "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                                "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                                "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                                "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                                "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                                "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                                "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                                "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND ? >= B.START_DATE " +
                                "AND ? <= B.END_DATE "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.CUST_ID = ? )"+
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,

                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                        cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                        brandId == null? "": brandId ,
                                        "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, vipId}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, vipId})));


                            if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                System.out.println("item category, customer, discount book, uom controlled");
                                for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                    SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                    if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                            ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                        //Discard this
                                    } else {
                                        SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                        sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                        sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                        sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                        sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                        sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());

                                         if(deepScan){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setPbCode(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                            sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                            sellingPriceBean.setListPrice(null);
                                            sellingPriceBean.setNetPrice(null);
                                            sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                            sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                        }else if(fetchMcId){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                        }
                                        discountSellingPriceBeans.add(sellingPriceBean);
                                       
                                        if (! deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                    }
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && ((customergroupId != null) && (! customergroupId.equals(""))) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                    //2. Try to find tally with this customer group
                         

                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 
                               "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                                "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                                "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                                "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                                "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                                "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                                "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                                "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND ? >= B.START_DATE " +
                                "AND ? <= B.END_DATE "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.CUSTOMERGROUP_ID = ? )"+
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,

                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                        cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                        brandId == null? "": brandId ,
                                        "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, customergroupId}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, customergroupId})));

                            if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                System.out.println("item category, customer group, discount book, uom controlled");
                                for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                    SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                    if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                            ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                        //Discard this
                                    } else {
                                        SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                        sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                        sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                        sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                        sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                        sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                        if(deepScan){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setPbCode(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                            sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                            sellingPriceBean.setListPrice(null);
                                            sellingPriceBean.setNetPrice(null);
                                            sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                            sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                        
                                            
                                        }else if(fetchMcId){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                        }
                                        discountSellingPriceBeans.add(sellingPriceBean);
                                      
                                        if (! deepScan) {
                                            break;
                                        }
                                
                                    }
                                }
                            }
                     }
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && ((customercatId != null) && (! "".equals(customercatId))) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                 //3. Try to find tally with this customer category
                 

                           
                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 
                                 "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A " +
                                 "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                 "AND A.RATIO = ? " +
                                 "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                                 "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                                 "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                                 "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                                 "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                                 "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                                 "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                                 "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                                 "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                 ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                 ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                 "AND B.APP_CODE = ? " +
                                 "AND B.CURR_ID = ? " +
                                 ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                 (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                 "AND ? >= B.START_DATE " +
                                 "AND ? <= B.END_DATE "+
                                 ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                 "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.CUSTOMERCAT_ID = ? )"+
                                 pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                 ,

                                 Arrays.asList(((deepScan)?
                                 new Object [] {uomRatio, 
                                         cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                         cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                         brandId == null? "": brandId ,
                                         "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, customercatId}: 
                                 new Object [] {uomRatio, 
                                         cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                         cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                         brandId == null? "": brandId,
                                         uomQty, uomQty, 
                                         "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, customercatId})));

                            if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                System.out.println("item category, customer cat, discount book, uom controlled");
                                for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                    SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                    if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                            ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                        //Discard this
                                    } else {
                                        SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                        sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                        sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                        sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                        sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                        sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                        if(deepScan){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setPbCode(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                            sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                            sellingPriceBean.setListPrice(null);
                                            sellingPriceBean.setNetPrice(null);
                                            sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                            sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                        
                                        }else if(fetchMcId){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                        }
                                        discountSellingPriceBeans.add(sellingPriceBean);
                                       
                                        if (! deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                    }
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && ((custCat1Id != null) && (! "".equals(custCat1Id)) || (custCat2Id != null) && (! "".equals(custCat2Id)) || (custCat3Id != null) && (! "".equals(custCat3Id)) || (custCat4Id != null) && (! "".equals(custCat4Id)) || (custCat5Id != null) && (! "".equals(custCat5Id)) || (custCat6Id != null) && (! "".equals(custCat6Id)) || (custCat7Id != null) && (! "".equals(custCat7Id)) || (custCat8Id != null) && (! "".equals(custCat8Id))) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                 //4. Try to find tally with any customer category
                        

                           
                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 
                                    "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                                "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                                "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                                "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                                "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                                "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                                "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                                "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND ? >= B.START_DATE " +
                                "AND ? <= B.END_DATE "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (" +
                                "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCATX_SCOPE C " +
                                "WHERE (C.CAT1_ID IS NULL OR C.CAT1_ID = '' OR C.CAT1_ID = '" + String.valueOf(custCat1Id).replace("'", "''") + "')" + 
                                " AND (C.CAT2_ID IS NULL OR C.CAT2_ID = '' OR C.CAT2_ID = '" + String.valueOf(custCat2Id).replace("'", "''") + "')" + 
                                " AND (C.CAT3_ID IS NULL OR C.CAT3_ID = '' OR C.CAT3_ID = '" + String.valueOf(custCat3Id).replace("'", "''") + "')" + 
                                " AND (C.CAT4_ID IS NULL OR C.CAT4_ID = '' OR C.CAT4_ID = '" + String.valueOf(custCat4Id).replace("'", "''") + "')" + 
                                " AND (C.CAT5_ID IS NULL OR C.CAT5_ID = '' OR C.CAT5_ID = '" + String.valueOf(custCat5Id).replace("'", "''") + "')" + 
                                " AND (C.CAT6_ID IS NULL OR C.CAT6_ID = '' OR C.CAT6_ID = '" + String.valueOf(custCat6Id).replace("'", "''") + "')" + 
                                " AND (C.CAT7_ID IS NULL OR C.CAT7_ID = '' OR C.CAT7_ID = '" + String.valueOf(custCat7Id).replace("'", "''") + "')" + 
                                " AND (C.CAT8_ID IS NULL OR C.CAT8_ID = '' OR C.CAT8_ID = '" + String.valueOf(custCat8Id).replace("'", "''") + "')) "+ 
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                 ,

                                 Arrays.asList(((deepScan)?
                                 new Object [] {uomRatio, 
                                         cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                         cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                         brandId == null? "": brandId ,
                                         "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp}: 
                                 new Object [] {uomRatio, 
                                         cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                         cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                         brandId == null? "": brandId,
                                         uomQty, uomQty, 
                                         "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp})));

                            if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                System.out.println("item category, customer cat1~8, discount book, uom controlled");
                                for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                    SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                    if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                            ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                        //Discard this
                                    } else {
                                        SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                        sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                        sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                        sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                        sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                        sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                        if(deepScan){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setPbCode(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                            sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                            sellingPriceBean.setListPrice(null);
                                            sellingPriceBean.setNetPrice(null);
                                            sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                            sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                        
                                        }else if(fetchMcId){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                        }
                                        discountSellingPriceBeans.add(sellingPriceBean);
                                       
                                        if (! deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                    }
                }
             //Not in VIP customer mode: discount books by VIP class
             else{
              if ((discountSellingPriceBeans.isEmpty() || deepScan) && ((classId != null) && (! "".equals(classId))) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                

                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 
                                   
                                    "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A "+
                                        "WHERE A.MAS_REC_KEY = B.REC_KEY "+
                                        "AND A.RATIO = ? "+
                                        "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) " +
                                        "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) " +
                                        "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) " +
                                        "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) " +
                                        "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) " +
                                        "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) " +
                                        "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) " +
                                        "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) " +
                                        "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " +
                                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                        "AND B.APP_CODE = ? " +
                                        "AND B.CURR_ID = ? " +
                                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                        "AND ? >= B.START_DATE " +
                                        "AND ? <= B.END_DATE "+
                                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                        "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.CLASS_ID = ? )"+
                                        pbShareClause + 
                                        "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                    ,

                                    Arrays.asList(((deepScan)?
                                    new Object [] {uomRatio, 
                                            cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                            cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                            brandId == null? "": brandId ,
                                            "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, classId}: 
                                    new Object [] {uomRatio, 
                                            cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                            cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                            brandId == null? "": brandId,
                                            uomQty, uomQty, 
                                            "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, classId})));

                                if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                    System.out.println("item category, vip class, discount book, uom controlled");
                                    for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                        if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                                ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                            //Discard this
                                        } else {
                                            SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                            sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                            sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                            sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                            sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                           sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                            if(deepScan){
                                                sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                                sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                                sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                                sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                                sellingPriceBean.setPbCode(salepbMas.getDocId());
                                                sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                                sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                                sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                                sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                                sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                                sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                                sellingPriceBean.setListPrice(null);
                                                sellingPriceBean.setNetPrice(null);
                                                sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                                sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                            
                                            }else if(fetchMcId){
                                                sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                                sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                                sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                                sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                                sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                                sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                                sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                                sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                            }
                                            discountSellingPriceBeans.add(sellingPriceBean);
                                           
                                            if (! deepScan) {
                                                break;
                                            }
                                        }
                                    }
                                }
                    }
             
             }
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && ((locId != null) && (! "".equals(locId))) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                 //6. Try to find tally with this Location
                       
                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 
                                        "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                                "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                                "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                                "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                                "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                                "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                                "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                                "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND ? >= B.START_DATE " +
                                "AND ? <= B.END_DATE "+
                                    ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                    "AND B.REC_KEY IN ("+
                                    "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )"+
                                    pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                    ,

                                    Arrays.asList(((deepScan)?
                                    new Object [] {uomRatio, 
                                            cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                            cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                            brandId == null? "": brandId ,
                                            "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, locId}: 
                                    new Object [] {uomRatio, 
                                            cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                            cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                            brandId == null? "": brandId,
                                            uomQty, uomQty, 
                                            "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, locId})));

                                if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                    System.out.println("item category, location, discount book, uom controlled");
                                    for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                        if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                                ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                            //Discard this
                                        } else {
                                            SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                            sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                            sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                            sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                            sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setPbCode(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                            sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                            sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                            if(deepScan){
                                                sellingPriceBean.setListPrice(null);
                                                sellingPriceBean.setNetPrice(null);
                                                sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                                sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                            }
                                            discountSellingPriceBeans.add(sellingPriceBean);
                                           
                                            if (! deepScan) {
                                                break;
                                            }
                                        }
                                    }
                                }
                     }
            }
             
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc()) && (stkmas.getDiscNum1() != null|| stkmas.getDiscNum2()!= null||
                        stkmas.getDiscNum3()!= null|| stkmas.getDiscNum4()!= null|| 
                        stkmas.getDiscNum5()!= null|| stkmas.getDiscNum6()!= null||
                        stkmas.getDiscNum7()!= null|| stkmas.getDiscNum8()!= null||
                        stkmas.getDiscNum9()!= null|| stkmas.getDiscNum10()!= null )) {
                 //Default discounts of the stock master, chosen by the customer's and then the location's default price book
                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                    
                    String discChr ;
                    BigDecimal discNum ;
                    if((custDefPb != null) && (new Character('A').equals(custDefPb)) && (stkmas.getDiscNum1() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum1());
                        discNum = stkmas.getDiscNum1();
                    }else 
                    if((custDefPb != null) && (new Character('B').equals(custDefPb)) && (stkmas.getDiscNum2() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum2());
                        discNum = stkmas.getDiscNum2();
                    }else
                    if((custDefPb != null) && (new Character('C').equals(custDefPb)) && (stkmas.getDiscNum3() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum3());
                        discNum = stkmas.getDiscNum3();
                    }else 
                    if((custDefPb != null) && (new Character('D').equals(custDefPb)) &&(stkmas.getDiscNum4() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum4());
                        discNum = stkmas.getDiscNum4();
                    }else
                    if((custDefPb != null) && (new Character('E').equals(custDefPb)) &&(stkmas.getDiscNum5() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum5());
                        discNum = stkmas.getDiscNum5();
                    }else
                    if((custDefPb != null) && (new Character('F').equals(custDefPb)) &&(stkmas.getDiscNum6() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum6());
                        discNum = stkmas.getDiscNum6();
                    }else
                    if((custDefPb != null) && (new Character('G').equals(custDefPb)) &&(stkmas.getDiscNum7() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum7());
                        discNum = stkmas.getDiscNum7();
                    }else
                    if((custDefPb != null) && (new Character('H').equals(custDefPb)) &&(stkmas.getDiscNum8() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum8());
                        discNum = stkmas.getDiscNum8();
                    }else
                    if((custDefPb != null) && (new Character('I').equals(custDefPb)) &&(stkmas.getDiscNum9() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum9());
                        discNum = stkmas.getDiscNum9();
                    }else
                    if((custDefPb != null) && (new Character('J').equals(custDefPb)) &&(stkmas.getDiscNum10() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum10());
                        discNum = stkmas.getDiscNum10();
                    }else {
                            discChr = null;
                            discNum = null;

                    }
                    
                    if(discNum != null){
                        sellingPriceBean.setListPrice(null);
                        sellingPriceBean.setNetPrice(null);
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setDiscNum(discNum);

                        if(deepScan || fetchMcId){
                            sellingPriceBean.setPriceBookAppCode("PRICEMASCUST");
                            sellingPriceBean.setPbCode((custDefPb==null?null:custDefPb.toString()));
                        }
                        discountSellingPriceBeans.add(sellingPriceBean);
                    }
                    if (discountSellingPriceBeans.isEmpty() || deepScan) {
                       SellingPriceBean sellingPriceBeanForLoc = new SellingPriceBean();
                       String discChrForLoc ;
                       BigDecimal discNumForLoc ;
                       if((locDefPb != null) && (new Character('A').equals(locDefPb)) && (stkmas.getDiscNum1() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum1());
                           discNumForLoc = stkmas.getDiscNum1();
                       }else 
                       if((locDefPb != null) && (new Character('B').equals(locDefPb)) && (stkmas.getDiscNum2() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum2());
                           discNumForLoc = stkmas.getDiscNum2();
                       }else
                       if((locDefPb != null) && (new Character('C').equals(locDefPb)) && (stkmas.getDiscNum3() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum3());
                           discNumForLoc = stkmas.getDiscNum3();
                       }else 
                       if((locDefPb != null) && (new Character('D').equals(locDefPb)) &&(stkmas.getDiscNum4() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum4());
                           discNumForLoc = stkmas.getDiscNum4();
                       }else
                       if((locDefPb != null) && (new Character('E').equals(locDefPb)) &&(stkmas.getDiscNum5() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum5());
                           discNumForLoc = stkmas.getDiscNum5();
                       }else
                       if((locDefPb != null) && (new Character('F').equals(locDefPb)) &&(stkmas.getDiscNum6() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum6());
                           discNumForLoc = stkmas.getDiscNum6();
                       }else
                       if((locDefPb != null) && (new Character('G').equals(locDefPb)) &&(stkmas.getDiscNum7() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum7());
                           discNumForLoc = stkmas.getDiscNum7();
                       }else
                       if((locDefPb != null) && (new Character('H').equals(locDefPb)) &&(stkmas.getDiscNum8() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum8());
                           discNumForLoc = stkmas.getDiscNum8();
                       }else
                       if((locDefPb != null) && (new Character('I').equals(locDefPb)) &&(stkmas.getDiscNum9() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum9());
                           discNumForLoc = stkmas.getDiscNum9();
                       }else
                       if((locDefPb != null) && (new Character('J').equals(locDefPb)) &&(stkmas.getDiscNum10() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum10());
                           discNumForLoc = stkmas.getDiscNum10();
                       }else {
                               discChrForLoc = null;
                               discNumForLoc = null;

                       }
                       if(discNumForLoc != null){
                            sellingPriceBeanForLoc.setListPrice(null);
                            sellingPriceBeanForLoc.setNetPrice(null);
                            sellingPriceBeanForLoc.setDiscChr(discChrForLoc);
                            sellingPriceBeanForLoc.setDiscNum(discNumForLoc);

                            if(deepScan || fetchMcId){
                                sellingPriceBeanForLoc.setPriceBookAppCode("PRICEMASLOC");
                                sellingPriceBeanForLoc.setPbCode((locDefPb==null?null:locDefPb.toString()));
                            }
                            discountSellingPriceBeans.add(sellingPriceBeanForLoc);
                        }
                    }
                }

                if(deepScan){
                    sellingPriceBeans.addAll(discountSellingPriceBeans);
                }
                else if(discountSellingPriceBeans.size()>= 1){
                    //merge the first discount into the first price
                    BigDecimal pbListPrice = sellingPriceBeans.get(0).getListPrice();
                    BigDecimal pbNetPrice = sellingPriceBeans.get(0).getNetPrice();
                    BigDecimal pbDiscNum = sellingPriceBeans.get(0).getDiscNum();
                    String pbDiscChr = sellingPriceBeans.get(0).getDiscChr();
                    pbDiscChr = ((pbDiscChr == null) || (pbDiscChr.trim().length() == 0) || ! pbDiscChr.endsWith("%"))? (pbDiscNum + "%"): pbDiscChr;

                    BigDecimal finalNetPrice;
                    BigDecimal finalDiscNum;
                    finalNetPrice = ((pbNetPrice == null) || (discountSellingPriceBeans.get(0).getDiscNum() == null))? null: Calculator.getNetPrice(pbNetPrice, discountSellingPriceBeans.get(0).getDiscNum());
                    finalDiscNum = ((pbNetPrice == null) || (discountSellingPriceBeans.get(0).getDiscNum() == null))? Calculator.getDiscNum(pbListPrice, finalNetPrice): discountSellingPriceBeans.get(0).getDiscNum();
                    
                    sellingPriceBeans.get(0).setListPrice(pbListPrice);
                    sellingPriceBeans.get(0).setNetPrice(finalNetPrice);
                    if(defDiscNum.compareTo(pbDiscNum) == 0 ) {
                        sellingPriceBeans.get(0).setDiscChr(discountSellingPriceBeans.get(0).getDiscChr());
                    } else {
                        sellingPriceBeans.get(0).setDiscChr(pbDiscChr + discountSellingPriceBeans.get(0).getDiscChr());
                    }
                    sellingPriceBeans.get(0).setDiscNum(finalDiscNum);

                    if(discountSellingPriceBeans.get(0).getMinDiscNum()!= null && discountSellingPriceBeans.get(0).getMinDiscNum().compareTo(BigDecimal.ZERO) != 0&& discountSellingPriceBeans.get(0).getMinDiscNum().compareTo(new BigDecimal("100")) != 0 ){
                    sellingPriceBeans.get(0).setMinPrice((pbNetPrice == null)? null: Calculator.getNetPrice(pbNetPrice, discountSellingPriceBeans.get(0).getMinDiscNum()));
                    }
                    
                    if((discountSellingPriceBeans.get(0).getCampaignId() != null) && (! "".equals(discountSellingPriceBeans.get(0).getCampaignId()))) {
                        sellingPriceBeans.get(0).setCampaignId(discountSellingPriceBeans.get(0).getCampaignId());
                    }
                    sellingPriceBeans.get(0).setPriceBookAppCode(discountSellingPriceBeans.get(0).getPriceBookAppCode());
                    sellingPriceBeans.get(0).setPriceBookLocId(discountSellingPriceBeans.get(0).getPriceBookLocId());
                    sellingPriceBeans.get(0).setPriceBookDocId(discountSellingPriceBeans.get(0).getPriceBookDocId());
                    sellingPriceBeans.get(0).setPriceBookRecKey(discountSellingPriceBeans.get(0).getPriceBookRecKey());
                    sellingPriceBeans.get(0).setPriceBookHeadFlg( ((discountSellingPriceBeans.get(0).getPriceBookHeadFlg()== null?"Y":discountSellingPriceBeans.get(0).getPriceBookHeadFlg()).equals("Y") && (sellingPriceBeans.get(0).getPriceBookHeadFlg()== null?"Y":sellingPriceBeans.get(0).getPriceBookHeadFlg()).equals("Y")) ? "Y" : "N" );
                    sellingPriceBeans.get(0).setPriceBookPtsFlg( ((discountSellingPriceBeans.get(0).getPriceBookPtsFlg()== null?"Y":discountSellingPriceBeans.get(0).getPriceBookPtsFlg()).equals("Y") && (sellingPriceBeans.get(0).getPriceBookPtsFlg()== null?"Y":sellingPriceBeans.get(0).getPriceBookPtsFlg()).equals("Y")) ? "Y" : "N" );
                    sellingPriceBeans.get(0).setPriceBookVipDiscFlg((discountSellingPriceBeans.get(0).getPriceBookVipDiscFlg()== null?"Y":discountSellingPriceBeans.get(0).getPriceBookVipDiscFlg()).equals("Y") && (sellingPriceBeans.get(0).getPriceBookVipDiscFlg()== null?"Y":sellingPriceBeans.get(0).getPriceBookVipDiscFlg()).equals("Y") ? "Y" : "N");
                    sellingPriceBeans.get(0).setPbCode(discountSellingPriceBeans.get(0).getPbCode());
                    sellingPriceBeans.get(0).setPbPrice(finalNetPrice);
                    sellingPriceBeans.get(0).setPbItemRemark(discountSellingPriceBeans.get(0).getPbItemRemark());
                }

            //round all the prices with the registered number formats
        NumberFormat listPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
        NumberFormat netPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
        NumberFormat minPriceNumberFormat = Formatting.getRegisteredNumberFormat("minPrice");
        for(SellingPriceBean bean: sellingPriceBeans) {
            BigDecimal discNum = bean.getDiscNum();
            BigDecimal listPrice = bean.getListPrice();
            BigDecimal netPrice = bean.getNetPrice();
            BigDecimal minPrice = bean.getMinPrice();
            
            try{
                if (discNum != null) {
                    discNum = EpbCommonQueryUtility.getFormattedDiscNum(discNum);
                    bean.setDiscNum(discNum);
                }
            }catch(Throwable t){
                    t.printStackTrace();
            }
            try{
                if (listPrice != null) {
                    String pattern = listPriceNumberFormat.format(listPrice);  
                    listPrice = BigDecimal.valueOf(listPriceNumberFormat.parse(pattern).doubleValue());
                    bean.setListPrice(listPrice);
                }
            }catch(Throwable t){
                    t.printStackTrace();
            }
            try{
                if(netPrice != null) {
                    String pattern = netPriceNumberFormat.format(netPrice);  
                    netPrice = BigDecimal.valueOf(netPriceNumberFormat.parse(pattern).doubleValue());
                    bean.setNetPrice(netPrice);
                }
            }catch(Throwable t){
                    t.printStackTrace();
            }
            try{
                if (minPrice != null) {
                    String pattern = minPriceNumberFormat.format(minPrice);  
                    minPrice = BigDecimal.valueOf(minPriceNumberFormat.parse(pattern).doubleValue());
                    bean.setMinPrice(minPrice);
                }
            }catch(Throwable t){
                    t.printStackTrace();
            }
            }
        } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return sellingPriceBeans;
            } 
        }catch(Throwable t){
            return sellingPriceBeans;
        }
        return sellingPriceBeans;
    }


    /**
     * Works out the selling prices and discounts for a stock item from the
     * price books, the category and discount books and the stock master, then
     * formats them.
     */
    private List<SellingPriceBean> doGetSellingPriceAnd(
        String currentOrgId,
        String currentLocId,
        String transType,
        boolean restrcitedPb,
        String campaignId,
        String ctId,
        Date pricingDate,
        String currentClassId,
        String currId,
        BigDecimal prevCurrencyRate,
        String lineType,
        String stkId,
        String stkAttr1,
        String stkAttr2,
        String stkAttr3,
        String stkAttr4,
        String stkAttr5,
        BigDecimal uomQty,
        BigDecimal ratio,
        BigDecimal stkQty,
        boolean adjMode,
        boolean retainCmpgId,
        String screenId) {
        // Price candidates in search order. Once the stock fallback has run, index 0 is the bean
        // every later step reads and updates.
        final List< SellingPriceBean> result = new ArrayList< SellingPriceBean>();
        //include pb discount price as one of the selling price..
        final List< SellingPriceBean> discPbList = new ArrayList< SellingPriceBean>();
        // Every failure inside this block is caught at the end. The caller then gets whatever the
        // result list holds at that moment.
        try {
            final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            /**
             * convert pricing date, in date format, into string
             * format(yyyy-MM-dd), and then revert it back to date format
             * to avoid time is mistaken as date in date and time scenario
             */
            final String pricingDateString = yyyyMMddSimpleDateFormat.format(pricingDate);
            // The date is formatted and then parsed back so it becomes midnight of the same day.
            // This lets the START_DATE and END_DATE bounds match a book on its first and last day,
            // whatever the time of day passed in.
            final Date pricingDateWithoutTime = yyyyMMddSimpleDateFormat.parse(pricingDateString);
            //default disc data
            String orgDiscChr = EpbCommonSysUtility.getDefDiscChr();
            // The fallback discount used when no stock item can be priced. Later it is also
            // compared with the chosen price's discount to decide how the discount text is built.
            BigDecimal orgDiscNum = EpbCommonSysUtility.getDefDiscNum();
            //pb setting
            final Character yn = new Character('Y');
            String priceFormat = EpbCommonQueryUtility.getSetting("PriceFormat");
            // With no PriceFormat setting, "A" is used. Any value other than "B" makes stock
            // master prices get multiplied by the UOM ratio.
            priceFormat = priceFormat == null ? "A" : priceFormat;
            String activePb = EpbCommonQueryUtility.getSetting("ACTIVEPB");
            // With no ACTIVEPB setting, "Y" is used. Books with status A are then included; any
            // other value leaves them out.
            activePb = activePb == null ? "Y" : activePb;
            //app setting
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            // The VIPCUST setting is always read under the POSN app code, whatever screen is
            // calling.
            applicationHomeVariable.setHomeAppCode("POSN");     //always using pos setting
            applicationHomeVariable.setHomeOrgId(currentOrgId);
            applicationHomeVariable.setHomeLocId(currentLocId);
            // "B" selects the customer, customer group and customer cat scopes. Any other value
            // selects the VIP class scope.
            String vipCust = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPCUST");
            //retrieve org param setting
            String aSellBook;
            // The same ApplicationHomeVariable is reused here, so its app code changes after
            // VIPCUST has been read. The barcode print screen takes its sell book flag from its
            // own setting; every other screen uses the org setting.
            if ("BARCODEPRN".equals(screenId)) {
                applicationHomeVariable.setHomeAppCode("BARCODEPRN");
                aSellBook = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ASELLBOOK");
            } else {
                applicationHomeVariable.setHomeAppCode("ORG");
                aSellBook = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "1SELLBOOK");
            }
            //customer data
            String customerGroupId = null;
            String customerCatId = null;
            Character defPb = null;
            // Customer data is loaded only for the customer scope mode with a customer id.
            // Otherwise the group, cat and default price book stay null, and the searches that
            // need them are skipped.
            if ("B".equals(vipCust) && ctId != null && ctId.length() != 0) {
                //get current customer for its group, category and default price book
                final Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                    Customer.class,
                    "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ? ",
                    Arrays.asList(
                        new Object[]{
                            currentOrgId,
                            ctId
                        }));
                //cache customer data for further use
                customerGroupId = customer == null ? null : customer.getCustomergroupId();
                // A missing customer is not an error; it only leaves these values null.
                customerCatId = customer == null ? null : customer.getCustomercatId();
                defPb = customer == null ? null : customer.getDefPb();
            }
            //values written into the sql text, with single quotes doubled
            final String sqlOrgId = currentOrgId == null ? null : currentOrgId.replace("'", "''");
            final String sqlLocId = currentLocId == null ? null : currentLocId.replace("'", "''");
            final String sqlCtId = ctId == null ? null : ctId.replace("'", "''");
            final String sqlCampaignId = campaignId == null ? null : campaignId.replace("'", "''");
            final String sqlClassId = currentClassId == null ? null : currentClassId.replace("'", "''");
            final String sqlCustomerGroupId = customerGroupId == null ? null : customerGroupId.replace("'", "''");
            final String sqlCustomerCatId = customerCatId == null ? null : customerCatId.replace("'", "''");
            final String sqlStkAttr1 = stkAttr1 == null ? null : stkAttr1.replace("'", "''");
            final String sqlStkAttr2 = stkAttr2 == null ? null : stkAttr2.replace("'", "''");
            final String sqlStkAttr3 = stkAttr3 == null ? null : stkAttr3.replace("'", "''");
            final String sqlStkAttr4 = stkAttr4 == null ? null : stkAttr4.replace("'", "''");
            final String sqlStkAttr5 = stkAttr5 == null ? null : stkAttr5.replace("'", "''");
            //using dynamic org setting
            final String classifyByOrgQueryString = "AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = '" + sqlOrgId + "') ";
            //create a list to avoid null pointer
            if (stkId == null || "".equals(stkId)) {
                // With no stock id nothing can be priced, so one bean holding only the default
                // discount is returned. This keeps callers from getting an empty list.
                System.out.println("Stk Id \"" + stkId + "\" is invalid");
                SellingPriceBean sb = new SellingPriceBean();
                sb.setDiscChr(orgDiscChr);
                sb.setDiscNum(orgDiscNum);
                result.add(sb);
                return result;
            }
            //stock item of no org, of this org or of its master org
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                Stkmas.class,
                "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                Arrays.asList(
                    new Object[]{
                        stkId,
                        lineType.charAt(0),
                        currentOrgId, currentOrgId
                    })
            );
            //determine if the system setting is default or the brand cat cat1 etc can be variable
            String posSkuStk = BusinessUtility.getSetting("POSSKUSTK");
            //need to assign default as a matter of getting the paramater for other sql query
            String brandId = "";
            // Empty rather than null, so the category queries can bind them even when no source
            // sets them. The queries turn null into "" again later.
            String cat1Id = "";
            String cat2Id = "";
            String cat3Id = "";
            String cat4Id = "";
            String cat5Id = "";
            String cat6Id = "";
            String cat7Id = "";
            String cat8Id = "";
            // An unknown item gets the same single default discount bean as an empty stock id.
            if (stkmas == null) {
                System.out.println("No item found");
                SellingPriceBean sb = new SellingPriceBean();
                sb.setDiscChr(orgDiscChr);
                sb.setDiscNum(orgDiscNum);
                result.add(sb);
                return result;
            } else {
                // With POSSKUSTK "B", the brand and category ids come from the first SKU row whose
                // attributes match. If no SKU row matches, the stock master values are used.
                if ("B".equals(posSkuStk)) {
                    List< Object> skumasList = LocalPersistence.getResultList(
                        Skumas.class,
                        "SELECT BRAND_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID FROM SKUMAS WHERE STK_ID = ? " //need 1 param
                            + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (STKATTR1 = '" + sqlStkAttr1 + "' OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') "
                                : "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') ")
                            + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (STKATTR2 = '" + sqlStkAttr2 + "' OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') "
                                : "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ")
                            + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (STKATTR3 = '" + sqlStkAttr3 + "' OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') "
                                : "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ")
                            + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (STKATTR4 = '" + sqlStkAttr4 + "' OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') "
                                : "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ")
                            + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (STKATTR5 = '" + sqlStkAttr5 + "' OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') "
                                : "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ")
                            + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                        new Object[]{
                            stkId,
                            currentOrgId,
                            currentOrgId
                        }
                    );
                    //take the first skumas, if any
                    if (!skumasList.isEmpty()) {
                        // Only the first row is read; any further matching rows are ignored.
                        brandId = ((Skumas) skumasList.get(0)).getBrandId();
                        cat1Id = ((Skumas) skumasList.get(0)).getCat1Id();
                        cat2Id = ((Skumas) skumasList.get(0)).getCat2Id();
                        cat3Id = ((Skumas) skumasList.get(0)).getCat3Id();
                        cat4Id = ((Skumas) skumasList.get(0)).getCat4Id();
                        cat5Id = ((Skumas) skumasList.get(0)).getCat5Id();
                        cat6Id = ((Skumas) skumasList.get(0)).getCat6Id();
                        cat7Id = ((Skumas) skumasList.get(0)).getCat7Id();
                        cat8Id = ((Skumas) skumasList.get(0)).getCat8Id();
                    } else {
                        brandId = stkmas.getBrandId();
                        cat1Id = stkmas.getCat1Id();
                        cat2Id = stkmas.getCat2Id();
                        cat3Id = stkmas.getCat3Id();
                        cat4Id = stkmas.getCat4Id();
                        cat5Id = stkmas.getCat5Id();
                        cat6Id = stkmas.getCat6Id();
                        cat7Id = stkmas.getCat7Id();
                        cat8Id = stkmas.getCat8Id();
                    }
                } else {    //otherwise brand and cat1 to cat8 come from the stock master
                    brandId = stkmas.getBrandId();
                    cat1Id = stkmas.getCat1Id();
                    cat2Id = stkmas.getCat2Id();
                    cat3Id = stkmas.getCat3Id();
                    cat4Id = stkmas.getCat4Id();
                    cat5Id = stkmas.getCat5Id();
                    cat6Id = stkmas.getCat6Id();
                    cat7Id = stkmas.getCat7Id();
                    cat8Id = stkmas.getCat8Id();
                }
            }
            //cache loc for further use
            Character locDefPb = null;
            // Used only for the location-level stock master discount near the end. It stays null
            // when there is no location or the location is not found.
            if (currentLocId != null && currentLocId.length() != 0) {
                EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpLoc.class,
                    "SELECT * FROM EP_LOC WHERE LOC_ID = ? ",
                    Arrays.asList(
                        new Object[]{
                            currentLocId
                        }));
                // A missing location leaves locDefPb null, and the location-level stock master
                // discount is then skipped.
                locDefPb = epLoc == null ? null : epLoc.getDefPb();
            }
            //price books are searched only when the sell book setting is Y
            if ("Y".equals(aSellBook)) {
                //vip cust B: customer, customer group, customer cat, then location price books; otherwise vip class, then location price books
                if ("B".equals(vipCust)) {
                    // Price book search order for this mode: customer, customer group, customer
                    // cat, then location. Each later step runs only while no price has been found,
                    // or in adjMode, where every step adds its rows.
                    if (ctId != null && !"".equals(ctId)) {
                        List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                    : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                    : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                    : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                    : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                    : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? " //need 1 param
                                + "AND B.END_DATE >= ? " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((ctId != null && ctId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                //sub query params
                                adjMode ? new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }
                            ));
                        // Rows arrive in priority order, then by attribute, then newest document,
                        // then line number. Outside adjMode the first row that passes the scope
                        // check is the price.
                        if (items != null && items.size() >= 1) {
                            System.out.println("item, customer, price book, uom controlled");
                            for (SalepbItem item : items) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(item.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    // A skipped row adds nothing, so the next row in priority
                                    // order is tried.
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(item.getDiscChr());
                                sb.setDiscNum(item.getDiscNum());
                                sb.setListPrice(item.getListPrice());
                                sb.setNetPrice(item.getNetPrice());
                                sb.setMinPrice(item.getMinPrice());
                                sb.setPbItemRemark(item.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(item.getQty1());
                                    sb.setQty2(item.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                // Outside adjMode, only one price is kept from each query.
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // In adjMode this step also runs when the customer step already found rows, so
                    // the result may hold rows from several scopes.
                    if ((result.isEmpty() || adjMode) && (customerGroupId != null && !"".equals(customerGroupId))) {
                        List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                    : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                    : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                    : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                    : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                    : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? " //need 1 param
                                + "AND B.END_DATE >= ? " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerGroupId != null && customerGroupId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        // Same first-row rule as the customer query.
                        if (items != null && items.size() >= 1) {
                            System.out.println("item, customer group, price book, uom controlled");
                            for (SalepbItem item : items) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(item.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(item.getDiscChr());
                                sb.setDiscNum(item.getDiscNum());
                                sb.setListPrice(item.getListPrice());
                                sb.setNetPrice(item.getNetPrice());
                                sb.setMinPrice(item.getMinPrice());
                                sb.setPbItemRemark(item.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(item.getQty1());
                                    sb.setQty2(item.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // The customer cat step runs under the same rule as the group step.
                    if ((result.isEmpty() || adjMode) && (customerCatId != null && !"".equals(customerCatId))) {
                        List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                    : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                    : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                    : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                    : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                    : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? " //need 1 param
                                + "AND B.END_DATE >= ? " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerCatId != null && customerCatId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (items != null && items.size() >= 1) {
                            System.out.println("item, customer cat, price book, uom controlled");
                            for (SalepbItem item : items) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(item.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(item.getDiscChr());
                                sb.setDiscNum(item.getDiscNum());
                                sb.setListPrice(item.getListPrice());
                                sb.setNetPrice(item.getNetPrice());
                                sb.setMinPrice(item.getMinPrice());
                                sb.setPbItemRemark(item.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(item.getQty1());
                                    sb.setQty2(item.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // In VIP class mode, only a current class id allows the class price book
                    // search.
                    if (currentClassId != null && !"".equals(currentClassId)) {
                        List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                    : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                    : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                    : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                    : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                    : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? " //need 1 param
                                + "AND B.END_DATE >= ? " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((currentClassId != null && currentClassId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (items != null && items.size() >= 1) {
                            System.out.println("item, vip class, price book, uom controlled");
                            for (SalepbItem item : items) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(item.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(item.getDiscChr());
                                sb.setDiscNum(item.getDiscNum());
                                sb.setListPrice(item.getListPrice());
                                sb.setNetPrice(item.getNetPrice());
                                sb.setMinPrice(item.getMinPrice());
                                sb.setPbItemRemark(item.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(item.getQty1());
                                    sb.setQty2(item.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                }
                //location price book
                if ("B".equals(vipCust)) {
                    //location scope only, without customer, customer group or customer cat scope
                    if ((result.isEmpty() || adjMode) && (currentLocId != null && !"".equals(currentLocId))) {
                        List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                    : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                    : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                    : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                    : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                    : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? " //need 1 param
                                + "AND B.END_DATE >= ? " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) " //need 1 param
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                } : new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                }));
                        // Same first-row rule as the other price book queries.
                        if (items != null && items.size() >= 1) {
                            System.out.println("location price book, uom controlled");
                            for (SalepbItem item : items) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(item.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(item.getDiscChr());
                                sb.setDiscNum(item.getDiscNum());
                                sb.setListPrice(item.getListPrice());
                                sb.setNetPrice(item.getNetPrice());
                                sb.setMinPrice(item.getMinPrice());
                                sb.setPbItemRemark(item.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(item.getQty1());
                                    sb.setQty2(item.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else if ((result.isEmpty() || adjMode) && (currentLocId != null && !"".equals(currentLocId))) {
                    List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                        SalepbItem.class,
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                            + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                            + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                            + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                            + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                            + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                            + "AND A.RATIO = ? "
                            + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND B.APP_CODE = ? " //need 1 param
                            + "AND B.CURR_ID = ? " //need 1 param
                            + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                            + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? " //need 1 param
                            + "AND B.END_DATE >= ? " //need 1 param
                            + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                            + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) " //need 1 param
                            + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                            + classifyByOrgQueryString
                            + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                        Arrays.asList(
                            adjMode ? new Object[]{
                                stkId, //stk item id
                                ratio,
                                "SPBSTKN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime,
                                currentLocId
                            } : new Object[]{
                                stkId, //stk item id
                                ratio,
                                uomQty,
                                uomQty,
                                "SPBSTKN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime,
                                currentLocId
                            }));
                    if (items != null && items.size() >= 1) {
                        System.out.println("location price book, uom controlled");
                        for (SalepbItem item : items) {
                            final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                SalepbMas.class,
                                new BigDecimal(item.getMasRecKey()));
                            //filter out location that lies outside location sales only permission
                            if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                //filter out org that lies outside the org scope
                                || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                continue;
                            }
                            SellingPriceBean sb = new SellingPriceBean();
                            sb.setDiscChr(item.getDiscChr());
                            sb.setDiscNum(item.getDiscNum());
                            sb.setListPrice(item.getListPrice());
                            sb.setNetPrice(item.getNetPrice());
                            sb.setMinPrice(item.getMinPrice());
                            sb.setPbItemRemark(item.getRemark());
                            //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                            if (adjMode) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(item.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setPriceBookStartDate(sm.getStartDate());
                                sb.setPriceBookEndDate(sm.getEndDate());
                                sb.setQty1(item.getQty1());
                                sb.setQty2(item.getQty2());
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            } else if (retainCmpgId) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(item.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            }
                            result.add(sb);
                            if (!adjMode) {
                                break;
                            }
                        }
                    }
                }
                //category price books
                if ("B".equals(vipCust)) {
                    // Category price books are searched after the item books, under the same
                    // empty-or-adjMode rule. They match on ratio, brand and cat1 to cat8, and an
                    // empty id on a book row matches any value.
                    if ((ctId != null && ctId.length() != 0) && (result.isEmpty() || adjMode)) {
                        List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((ctId != null && ctId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        // Category rows are ordered by priority, then newest document, then line
                        // number, without the attribute ordering.
                        if (catItems != null && catItems.size() >= 1) {
                            System.out.println("item category, customer, price book, uom controlled");
                            for (SalepbCatItem catItem : catItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catItem.getDiscChr());
                                sb.setDiscNum(catItem.getDiscNum());
                                sb.setListPrice(catItem.getListPrice());
                                sb.setNetPrice(catItem.getNetPrice());
                                sb.setMinPrice(catItem.getMinPrice());
                                sb.setPbItemRemark(catItem.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(catItem.getQty1());
                                    sb.setQty2(catItem.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // The group step of the category search.
                    if ((customerGroupId != null && customerGroupId.length() != 0) && (result.isEmpty() || adjMode)) {
                        List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerGroupId != null && customerGroupId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (catItems != null && catItems.size() >= 1) {
                            System.out.println("item category, customer group, price book, uom controlled");
                            for (SalepbCatItem catItem : catItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catItem.getDiscChr());
                                sb.setDiscNum(catItem.getDiscNum());
                                sb.setListPrice(catItem.getListPrice());
                                sb.setNetPrice(catItem.getNetPrice());
                                sb.setMinPrice(catItem.getMinPrice());
                                sb.setPbItemRemark(catItem.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(catItem.getQty1());
                                    sb.setQty2(catItem.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // The cat step of the category search.
                    if ((customerCatId != null && customerCatId.length() != 0) && (result.isEmpty() || adjMode)) {
                        List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerCatId != null && customerCatId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (catItems != null && catItems.size() >= 1) {
                            System.out.println("item category, customer cat, price book, uom controlled");
                            for (SalepbCatItem catItem : catItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catItem.getDiscChr());
                                sb.setDiscNum(catItem.getDiscNum());
                                sb.setListPrice(catItem.getListPrice());
                                sb.setNetPrice(catItem.getNetPrice());
                                sb.setMinPrice(catItem.getMinPrice());
                                sb.setPbItemRemark(catItem.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(catItem.getQty1());
                                    sb.setQty2(catItem.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else if (result.isEmpty() || adjMode) {
                    List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                        SalepbCatItem.class,
                        "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + "AND A.RATIO = ? "
                            + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                            + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                            + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                            + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                            + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                            + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                            + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                            + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND B.APP_CODE = ? " //need 1 param
                            + "AND B.CURR_ID = ? " //need 1 param
                            + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                            + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND ? >= B.START_DATE " //need 1 param
                            + "AND ? <= B.END_DATE " //need 1 param
                            + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                            + "AND (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "') "
                            + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                            + "AND ("
                            + "("
                            + ((currentClassId != null && currentClassId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "')))"
                                : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                            + ") AND "
                            + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                            + ") "
                            + classifyByOrgQueryString
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                        Arrays.asList(
                            adjMode ? new Object[]{
                                //sub query params
                                ratio,
                                cat1Id == null ? "" : cat1Id, //cat1 id
                                cat2Id == null ? "" : cat2Id, //cat2 id
                                cat3Id == null ? "" : cat3Id, //cat3 id
                                cat4Id == null ? "" : cat4Id, //cat4 id
                                cat5Id == null ? "" : cat5Id, //cat5 id
                                cat6Id == null ? "" : cat6Id, //cat6 id
                                cat7Id == null ? "" : cat7Id, //cat7 id
                                cat8Id == null ? "" : cat8Id, //cat8 id
                                brandId == null ? "" : brandId, //brand id
                                "SPBCATN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime
                            } : new Object[]{
                                //sub query params
                                ratio,
                                cat1Id == null ? "" : cat1Id, //cat1 id
                                cat2Id == null ? "" : cat2Id, //cat2 id
                                cat3Id == null ? "" : cat3Id, //cat3 id
                                cat4Id == null ? "" : cat4Id, //cat4 id
                                cat5Id == null ? "" : cat5Id, //cat5 id
                                cat6Id == null ? "" : cat6Id, //cat6 id
                                cat7Id == null ? "" : cat7Id, //cat7 id
                                cat8Id == null ? "" : cat8Id, //cat8 id
                                brandId == null ? "" : brandId, //brand id
                                uomQty,
                                uomQty,
                                "SPBCATN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime
                            }));
                    if (catItems != null && catItems.size() >= 1) {
                        System.out.println("item category, vip class, price book, uom controlled");
                        for (SalepbCatItem catItem : catItems) {
                            final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                SalepbMas.class,
                                new BigDecimal(catItem.getMasRecKey()));
                            //filter out location that lies outside location sales only permission
                            if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                //filter out org that lies outside the org scope
                                || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                continue;
                            }
                            SellingPriceBean sb = new SellingPriceBean();
                            sb.setDiscChr(catItem.getDiscChr());
                            sb.setDiscNum(catItem.getDiscNum());
                            sb.setListPrice(catItem.getListPrice());
                            sb.setNetPrice(catItem.getNetPrice());
                            sb.setMinPrice(catItem.getMinPrice());
                            sb.setPbItemRemark(catItem.getRemark());
                            //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                            if (adjMode) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(catItem.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setPriceBookStartDate(sm.getStartDate());
                                sb.setPriceBookEndDate(sm.getEndDate());
                                sb.setQty1(catItem.getQty1());
                                sb.setQty2(catItem.getQty2());
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            } else if (retainCmpgId) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(catItem.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            }
                            result.add(sb);
                            if (!adjMode) {
                                break;
                            }
                        }
                    }
                }
                //location category price book
                if ("B".equals(vipCust)) {
                    // Location category books, with no customer, group or cat scope.
                    if ((result.isEmpty() || adjMode) && (currentLocId != null && !"".equals(currentLocId))) {
                        List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                }));
                        if (catItems != null && catItems.size() >= 1) {
                            System.out.println("location price book, uom controlled");
                            for (SalepbCatItem catItem : catItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catItem.getDiscChr());
                                sb.setDiscNum(catItem.getDiscNum());
                                sb.setListPrice(catItem.getListPrice());
                                sb.setNetPrice(catItem.getNetPrice());
                                sb.setMinPrice(catItem.getMinPrice());
                                sb.setPbItemRemark(catItem.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(catItem.getQty1());
                                    sb.setQty2(catItem.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else if ((result.isEmpty() || adjMode) && (currentLocId != null && !"".equals(currentLocId))) {
                    List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                        SalepbCatItem.class,
                        "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + "AND A.RATIO = ? "
                            + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                            + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                            + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                            + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                            + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                            + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                            + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                            + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND B.APP_CODE = ? " //need 1 param
                            + "AND B.CURR_ID = ? " //need 1 param
                            + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                            + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND ? >= B.START_DATE " //need 1 param
                            + "AND ? <= B.END_DATE " //need 1 param
                            + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                            + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) "
                            + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                            + classifyByOrgQueryString
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                        Arrays.asList(
                            adjMode ? new Object[]{
                                //sub query params
                                ratio,
                                cat1Id == null ? "" : cat1Id, //cat1 id
                                cat2Id == null ? "" : cat2Id, //cat2 id
                                cat3Id == null ? "" : cat3Id, //cat3 id
                                cat4Id == null ? "" : cat4Id, //cat4 id
                                cat5Id == null ? "" : cat5Id, //cat5 id
                                cat6Id == null ? "" : cat6Id, //cat6 id
                                cat7Id == null ? "" : cat7Id, //cat7 id
                                cat8Id == null ? "" : cat8Id, //cat8 id
                                brandId == null ? "" : brandId, //brand id
                                "SPBCATN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime,
                                currentLocId
                            } : new Object[]{
                                //sub query params
                                ratio,
                                cat1Id == null ? "" : cat1Id, //cat1 id
                                cat2Id == null ? "" : cat2Id, //cat2 id
                                cat3Id == null ? "" : cat3Id, //cat3 id
                                cat4Id == null ? "" : cat4Id, //cat4 id
                                cat5Id == null ? "" : cat5Id, //cat5 id
                                cat6Id == null ? "" : cat6Id, //cat6 id
                                cat7Id == null ? "" : cat7Id, //cat7 id
                                cat8Id == null ? "" : cat8Id, //cat8 id
                                brandId == null ? "" : brandId, //brand id
                                uomQty,
                                uomQty,
                                "SPBCATN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime,
                                currentLocId
                            }));
                    if (catItems != null && catItems.size() >= 1) {
                        System.out.println("location price book, uom controlled");
                        for (SalepbCatItem catItem : catItems) {
                            final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                SalepbMas.class,
                                new BigDecimal(catItem.getMasRecKey()));
                            //filter out location that lies outside location sales only permission
                            if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                //filter out org that lies outside the org scope
                                || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                continue;
                            }
                            SellingPriceBean sb = new SellingPriceBean();
                            sb.setDiscChr(catItem.getDiscChr());
                            sb.setDiscNum(catItem.getDiscNum());
                            sb.setListPrice(catItem.getListPrice());
                            sb.setNetPrice(catItem.getNetPrice());
                            sb.setMinPrice(catItem.getMinPrice());
                            sb.setPbItemRemark(catItem.getRemark());
                            //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                            if (adjMode) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(catItem.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setPriceBookStartDate(sm.getStartDate());
                                sb.setPriceBookEndDate(sm.getEndDate());
                                sb.setQty1(catItem.getQty1());
                                sb.setQty2(catItem.getQty2());
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            } else if (retainCmpgId) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(catItem.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            }
                            result.add(sb);
                            if (!adjMode) {
                                break;
                            }
                        }
                    }
                }
            }
            //end of price books
            //stock retail price when no price book price is found
            if (result.isEmpty() || adjMode) {
                SellingPriceBean sb = new SellingPriceBean();
                ApplicationHomeVariable ahv = new ApplicationHomeVariable();
                ahv.setHomeOrgId(currentOrgId);
                ahv.setHomeLocId(currentLocId);
                ahv.setHomeAppCode(screenId);
                final String pluId = EpPluUtility.getPluId(
                    ahv.getHomeOrgId(),
                    stkId,
                    stkAttr1,
                    stkAttr2,
                    stkAttr3,
                    stkAttr4,
                    stkAttr5,
                    "");
                // The returned bean and its net, list and min prices must not be null, because
                // they are multiplied or divided without checks.
                SellingPriceBean spb = EpbCommonQueryUtility.getStkRetailSelliingPrice(
                    ahv,
                    ctId,
                    currId,
                    pluId,
                    stkId,
                    stkAttr1,
                    stkAttr2,
                    stkAttr3,
                    stkAttr4,
                    stkAttr5,
                    ratio,
                    pricingDateWithoutTime);
                // A null or zero previous rate means no currency conversion; the zero check also
                // avoids dividing by zero. equals here also compares scale, so 0.00 is not treated
                // as zero and is divided by.
                if (prevCurrencyRate == null || prevCurrencyRate.equals(BigDecimal.ZERO)) {
                    System.out.println("stock master, currency not involved");
                    if ("B".equals(priceFormat)) {
                        sb.setNetPrice(spb.getNetPrice());
                        sb.setListPrice(spb.getListPrice());
                        sb.setMinPrice(spb.getMinPrice());
                    } else {
                        // Unless PriceFormat is "B", the stock price is multiplied by the UOM
                        // ratio, for example 2.50 times a ratio of 12 gives 30.00.
                        sb.setNetPrice(spb.getNetPrice().multiply(ratio));
                        sb.setListPrice(spb.getListPrice().multiply(ratio));
                        sb.setMinPrice(spb.getMinPrice().multiply(ratio));
                    }
                } else {//currency involved
                    System.out.println("stock master, currency involved");
                    if ("B".equals(priceFormat)) {
                        // The result is rounded to the configured max unit price scale using
                        // rounding mode 5, which is half-down. For example, 30.00 divided by a
                        // rate of 0.8 at scale 2 gives 37.50.
                        sb.setNetPrice(spb.getNetPrice().divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sb.setListPrice(spb.getListPrice().divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sb.setMinPrice(spb.getMinPrice().divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                    } else {
                        sb.setNetPrice(spb.getNetPrice().multiply(ratio).divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sb.setListPrice(spb.getListPrice().multiply(ratio).divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sb.setMinPrice(spb.getMinPrice().multiply(ratio).divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                    }
                }
                sb.setDiscChr(spb.getDiscChr());
                sb.setDiscNum(spb.getDiscNum());
                sb.setEffectiveDate(spb.getEffectiveDate());
                // The stock pricing app code is used as both the app code and the pb code.
                if (adjMode || retainCmpgId) {
                    //set stk pricing book code as pb code
                    sb.setPriceBookAppCode(spb.getPriceBookAppCode());
                    sb.setPbCode(spb.getPriceBookAppCode());
                    if ("B".equals(priceFormat)) {
                        sb.setPbPrice(spb.getNetPrice());
                    } else {
                        sb.setPbPrice(spb.getNetPrice().multiply(ratio));
                    }
                }
                result.add(sb);
            }
            //discount books, searched only when the sell book setting is Y
            if ("Y".equals(aSellBook)) {
                //vip cust B: customer, customer group, customer cat, then location discount books; otherwise vip class, then location discount books
                if ("B".equals(vipCust)) {
                    // Category discount books for the customer scope. They are skipped when the
                    // chosen price's book forbids category discount, except in adjMode. Found
                    // discounts go to a separate list and are never written into result directly.
                    if ((discPbList.isEmpty() || adjMode)
                        && (adjMode || !result.get(0).getNoCatDisc()) //no cat disc
                        && (ctId != null && ctId.length() != 0)) {
                        List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((ctId != null && ctId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        // The first discount row that passes the scope check wins outside adjMode.
                        if (catDiscItems != null && catDiscItems.size() >= 1) {
                            System.out.println("item category, customer, discount book, uom controlled");
                            for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catDiscItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catDiscItem.getDiscChr());
                                sb.setDiscNum(catDiscItem.getDiscNum());
                                // The min discount is kept so the merge step can derive a min
                                // price from it.
                                sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                sb.setPbItemRemark(catDiscItem.getRemark());
                                //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    //no price from a discount book, but keep the disc qty
                                    sb.setListPrice(null);
                                    sb.setNetPrice(null);
                                    sb.setQty1(catDiscItem.getQty1());
                                    sb.setQty2(catDiscItem.getQty2());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                discPbList.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // The customer group step of the discount search.
                    if ((discPbList.isEmpty() || adjMode)
                        && (adjMode || !result.get(0).getNoCatDisc()) //no cat disc
                        && (customerGroupId != null && customerGroupId.length() != 0)) {
                        List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerGroupId != null && customerGroupId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (catDiscItems != null && catDiscItems.size() >= 1) {
                            System.out.println("item category, customer group, discount book, uom controlled");
                            for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catDiscItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catDiscItem.getDiscChr());
                                sb.setDiscNum(catDiscItem.getDiscNum());
                                sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                sb.setPbItemRemark(catDiscItem.getRemark());
                                //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    //no price from a discount book, but keep the disc qty
                                    sb.setListPrice(null);
                                    sb.setNetPrice(null);
                                    sb.setQty1(catDiscItem.getQty1());
                                    sb.setQty2(catDiscItem.getQty2());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                discPbList.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // The customer cat step of the discount search.
                    if ((discPbList.isEmpty() || adjMode)
                        && (adjMode || !result.get(0).getNoCatDisc()) //no cat disc
                        && (customerCatId != null && customerCatId.length() != 0)) {
                        List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerCatId != null && customerCatId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (catDiscItems != null && catDiscItems.size() >= 1) {
                            System.out.println("item category, customer cat, discount book, uom controlled");
                            for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catDiscItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catDiscItem.getDiscChr());
                                sb.setDiscNum(catDiscItem.getDiscNum());
                                sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                sb.setPbItemRemark(catDiscItem.getRemark());
                                //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    //no price from a discount book, but keep the disc qty
                                    sb.setListPrice(null);
                                    sb.setNetPrice(null);
                                    sb.setQty1(catDiscItem.getQty1());
                                    sb.setQty2(catDiscItem.getQty2());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                discPbList.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // VIP class mode: the discount search needs a class id, and the price must
                    // allow category discount, except in adjMode.
                    if ((discPbList.isEmpty() || adjMode) && (adjMode || !result.get(0).getNoCatDisc())) {
                        if (currentClassId != null && !"".equals(currentClassId)) {
                            List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                                SalepbCatdiscItem.class,
                                "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                    + "AND A.RATIO = ? "
                                    + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                    + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                    + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                    + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                    + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                    + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                    + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                    + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND B.APP_CODE = ? " //need 1 param
                                    + "AND B.CURR_ID = ? " //need 1 param
                                    + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                    + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND ? >= B.START_DATE " //need 1 param
                                    + "AND ? <= B.END_DATE " //need 1 param
                                    + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                    + "AND (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "') "
                                    + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                    + "AND ("
                                    + "("
                                    + ((currentClassId != null && currentClassId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "')))"
                                        : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                    + ") AND "
                                    + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                        : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                    + ") "
                                    + classifyByOrgQueryString
                                    + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                                Arrays.asList(
                                    adjMode ? new Object[]{
                                        //sub query params
                                        ratio,
                                        cat1Id == null ? "" : cat1Id, //cat1 id
                                        cat2Id == null ? "" : cat2Id, //cat2 id
                                        cat3Id == null ? "" : cat3Id, //cat3 id
                                        cat4Id == null ? "" : cat4Id, //cat4 id
                                        cat5Id == null ? "" : cat5Id, //cat5 id
                                        cat6Id == null ? "" : cat6Id, //cat6 id
                                        cat7Id == null ? "" : cat7Id, //cat7 id
                                        cat8Id == null ? "" : cat8Id, //cat8 id
                                        brandId == null ? "" : brandId, //brand id
                                        "SPBCATDISCN", //default app code for pricing book transaction
                                        currId,
                                        pricingDateWithoutTime, //sql date
                                        pricingDateWithoutTime
                                    } : new Object[]{
                                        //sub query params
                                        ratio,
                                        cat1Id == null ? "" : cat1Id, //cat1 id
                                        cat2Id == null ? "" : cat2Id, //cat2 id
                                        cat3Id == null ? "" : cat3Id, //cat3 id
                                        cat4Id == null ? "" : cat4Id, //cat4 id
                                        cat5Id == null ? "" : cat5Id, //cat5 id
                                        cat6Id == null ? "" : cat6Id, //cat6 id
                                        cat7Id == null ? "" : cat7Id, //cat7 id
                                        cat8Id == null ? "" : cat8Id, //cat8 id
                                        brandId == null ? "" : brandId, //brand id
                                        uomQty,
                                        uomQty,
                                        "SPBCATDISCN", //default app code for pricing book transaction
                                        currId,
                                        pricingDateWithoutTime, //sql date
                                        pricingDateWithoutTime
                                    }));
                            if (catDiscItems != null && catDiscItems.size() >= 1) {
                                System.out.println("item category, vip class, discount book, uom controlled");
                                for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                    final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                        SalepbMas.class,
                                        new BigDecimal(catDiscItem.getMasRecKey()));
                                    //filter out location that lies outside location sales only permission
                                    if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                        //filter out org that lies outside the org scope
                                        || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                        continue;
                                    }
                                    SellingPriceBean sb = new SellingPriceBean();
                                    sb.setDiscChr(catDiscItem.getDiscChr());
                                    sb.setDiscNum(catDiscItem.getDiscNum());
                                    sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                    sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                    sb.setPbItemRemark(catDiscItem.getRemark());
                                    //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                    if (adjMode) {
                                        sb.setPriceBookRecKey(sm.getRecKey());
                                        sb.setPriceBookLocId(sm.getLocId());
                                        sb.setPriceBookDocId(sm.getDocId());
                                        sb.setPriceBookAppCode(sm.getAppCode());
                                        sb.setPbCode(sm.getDocId());
                                        sb.setPriceBookStartDate(sm.getStartDate());
                                        sb.setPriceBookEndDate(sm.getEndDate());
                                        sb.setCampaignId(sm.getCampaignId());
                                        sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                        sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                        sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                        //no price from a discount book, but keep the disc qty
                                        sb.setListPrice(null);
                                        sb.setNetPrice(null);
                                        sb.setQty1(catDiscItem.getQty1());
                                        sb.setQty2(catDiscItem.getQty2());
                                    } else if (retainCmpgId) {
                                        sb.setPriceBookRecKey(sm.getRecKey());
                                        sb.setPriceBookLocId(sm.getLocId());
                                        sb.setPriceBookDocId(sm.getDocId());
                                        sb.setPriceBookAppCode(sm.getAppCode());
                                        sb.setCampaignId(sm.getCampaignId());
                                        sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                        sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                        sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    }
                                    discPbList.add(sb);
                                    if (!adjMode) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                //location discount book
                if ("B".equals(vipCust)) {
                    //location scope only, without customer, customer group or customer cat scope
                    if ((discPbList.isEmpty() || adjMode)
                        && (currentLocId != null && !"".equals(currentLocId))) {
                        List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                }));
                        if (catDiscItems != null && catDiscItems.size() >= 1) {
                            System.out.println("location discount book, uom controlled");
                            for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catDiscItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catDiscItem.getDiscChr());
                                sb.setDiscNum(catDiscItem.getDiscNum());
                                sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                sb.setPbItemRemark(catDiscItem.getRemark());
                                //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    //no price from a discount book, but keep the disc qty
                                    sb.setListPrice(null);
                                    sb.setNetPrice(null);
                                    sb.setQty1(catDiscItem.getQty1());
                                    sb.setQty2(catDiscItem.getQty2());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                discPbList.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    //location scope only, without vip class scope
                    if ((discPbList.isEmpty() || adjMode)
                        && (currentLocId != null && !"".equals(currentLocId))) {
                        List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                }));
                        if (catDiscItems != null && catDiscItems.size() >= 1) {
                            System.out.println("location discount book, uom controlled");
                            for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catDiscItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catDiscItem.getDiscChr());
                                sb.setDiscNum(catDiscItem.getDiscNum());
                                sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                sb.setPbItemRemark(catDiscItem.getRemark());
                                //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    //no price from a discount book, but keep the disc qty
                                    sb.setListPrice(null);
                                    sb.setNetPrice(null);
                                    sb.setQty1(catDiscItem.getQty1());
                                    sb.setQty2(catDiscItem.getQty2());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                discPbList.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            //end of discount books
            //stock master discount: by the customer default price book, then by the location default price book
            if ((discPbList.isEmpty() || adjMode) && (adjMode || !result.get(0).getNoCatDisc())) {
                // The lookup runs only when at least one of the ten discount columns is set.
                if ((stkmas.getDiscNum1() != null
                    || stkmas.getDiscNum2() != null
                    || stkmas.getDiscNum3() != null
                    || stkmas.getDiscNum4() != null
                    || stkmas.getDiscNum5() != null
                    || stkmas.getDiscNum6() != null
                    || stkmas.getDiscNum7() != null
                    || stkmas.getDiscNum8() != null
                    || stkmas.getDiscNum9() != null
                    || stkmas.getDiscNum10() != null)) {
                    SellingPriceBean sb = new SellingPriceBean();
                    String sbDiscChr = null;
                    BigDecimal sbDiscNum = null;
                    // Default price book letters A to J pick discount columns 1 to 10. If a letter
                    // points to an empty column, no customer discount is produced.
                    if (defPb != null && new Character('A').equals(defPb) && stkmas.getDiscNum1() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum1());
                        sbDiscNum = stkmas.getDiscNum1();
                    } else if (defPb != null && new Character('B').equals(defPb) && stkmas.getDiscNum2() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum2());
                        sbDiscNum = stkmas.getDiscNum2();
                    } else if (defPb != null && new Character('C').equals(defPb) && stkmas.getDiscNum3() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum3());
                        sbDiscNum = stkmas.getDiscNum3();
                    } else if (defPb != null && new Character('D').equals(defPb) && stkmas.getDiscNum4() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum4());
                        sbDiscNum = stkmas.getDiscNum4();
                    } else if (defPb != null && new Character('E').equals(defPb) && stkmas.getDiscNum5() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum5());
                        sbDiscNum = stkmas.getDiscNum5();
                    } else if (defPb != null && new Character('F').equals(defPb) && stkmas.getDiscNum6() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum6());
                        sbDiscNum = stkmas.getDiscNum6();
                    } else if (defPb != null && new Character('G').equals(defPb) && stkmas.getDiscNum7() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum7());
                        sbDiscNum = stkmas.getDiscNum7();
                    } else if (defPb != null && new Character('H').equals(defPb) && stkmas.getDiscNum8() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum8());
                        sbDiscNum = stkmas.getDiscNum8();
                    } else if (defPb != null && new Character('I').equals(defPb) && stkmas.getDiscNum9() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum9());
                        sbDiscNum = stkmas.getDiscNum9();
                    } else if (defPb != null && new Character('J').equals(defPb) && stkmas.getDiscNum10() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum10());
                        sbDiscNum = stkmas.getDiscNum10();
                    }
                    if (sbDiscNum != null) {
                        sb.setListPrice(null);
                        sb.setNetPrice(null);
                        sb.setDiscChr(sbDiscChr);
                        sb.setDiscNum(sbDiscNum);
                        //customer default price book
                        if (adjMode || retainCmpgId) {
                            // The pb code is the default price book letter itself, not a document
                            // id.
                            sb.setPriceBookAppCode("PRICEMASCUST");
                            sb.setPbCode(defPb == null ? null : defPb.toString());
                        }
                        discPbList.add(sb);
                    }
                    //location lvl disc - if not exist
                    if ((discPbList.isEmpty() || adjMode)) {
                        sb = new SellingPriceBean();
                        sbDiscChr = null;
                        sbDiscNum = null;
                        if (locDefPb != null && new Character('A').equals(locDefPb) && stkmas.getDiscNum1() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum1());
                            sbDiscNum = stkmas.getDiscNum1();
                        } else if (locDefPb != null && new Character('B').equals(locDefPb) && stkmas.getDiscNum2() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum2());
                            sbDiscNum = stkmas.getDiscNum2();
                        } else if (locDefPb != null && new Character('C').equals(locDefPb) && stkmas.getDiscNum3() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum3());
                            sbDiscNum = stkmas.getDiscNum3();
                        } else if (locDefPb != null && new Character('D').equals(locDefPb) && stkmas.getDiscNum4() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum4());
                            sbDiscNum = stkmas.getDiscNum4();
                        } else if (locDefPb != null && new Character('E').equals(locDefPb) && stkmas.getDiscNum5() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum5());
                            sbDiscNum = stkmas.getDiscNum5();
                        } else if (locDefPb != null && new Character('F').equals(locDefPb) && stkmas.getDiscNum6() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum6());
                            sbDiscNum = stkmas.getDiscNum6();
                        } else if (locDefPb != null && new Character('G').equals(locDefPb) && stkmas.getDiscNum7() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum7());
                            sbDiscNum = stkmas.getDiscNum7();
                        } else if (locDefPb != null && new Character('H').equals(locDefPb) && stkmas.getDiscNum8() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum8());
                            sbDiscNum = stkmas.getDiscNum8();
                        } else if (locDefPb != null && new Character('I').equals(locDefPb) && stkmas.getDiscNum9() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum9());
                            sbDiscNum = stkmas.getDiscNum9();
                        } else if (locDefPb != null && new Character('J').equals(locDefPb) && stkmas.getDiscNum10() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum10());
                            sbDiscNum = stkmas.getDiscNum10();
                        }
                        if (sbDiscNum != null) {
                            sb.setListPrice(null);
                            sb.setNetPrice(null);
                            sb.setDiscChr(sbDiscChr);
                            sb.setDiscNum(sbDiscNum);
                            if (adjMode || retainCmpgId) {
                                sb.setPriceBookAppCode("PRICEMASLOC");
                                sb.setPbCode(locDefPb == null ? null : locDefPb.toString());
                            }
                            discPbList.add(sb);
                        }
                    }
                }
            }
            //combine the first price with the first discount
            if (adjMode) {
                result.addAll(discPbList);
            } else if (discPbList.size() >= 1) {
                // The book price and its discount are merged with the first discount found.
                BigDecimal sbListPrice = result.get(0).getListPrice();
                BigDecimal sbNetPrice = result.get(0).getNetPrice();
                BigDecimal sbDiscNum = result.get(0).getDiscNum();
                // If the price's discount text is blank or does not end with "%", it is rebuilt
                // from the number, so 10 becomes "10%".
                String sbDiscChr = result.get(0).getDiscChr() == null || result.get(0).getDiscChr().trim().length() == 0
                        || !result.get(0).getDiscChr().endsWith("%") ?
                        sbDiscNum + "%" : result.get(0).getDiscChr();
                // The net price is recomputed by applying the discount book's discount to the
                // price's net price. It becomes null when either value is missing.
                BigDecimal pricePbNetPrice = sbNetPrice == null || discPbList.get(0).getDiscNum() == null ? null : Calculator.getNetPrice(sbNetPrice, discPbList.get(0).getDiscNum());
                // When the net price or the discount number is missing, the discount is derived
                // from the list price and the new net price instead.
                BigDecimal priceDiscNum = sbNetPrice != null && discPbList.get(0).getDiscNum() != null ? discPbList.get(0).getDiscNum()
                        : Calculator.getDiscNum(
                            sbListPrice,
                            pricePbNetPrice);
                result.get(0).setListPrice(sbListPrice); //keep
                result.get(0).setNetPrice(pricePbNetPrice);
                //when the price disc equals the default disc, show only the discount book disc chr
                if (orgDiscNum.compareTo(sbDiscNum) == 0) {
                    result.get(0).setDiscChr(discPbList.get(0).getDiscChr());
                } else {
                    result.get(0).setDiscChr(sbDiscChr + discPbList.get(0).getDiscChr());
                }
                result.get(0).setDiscNum(priceDiscNum);
                //min price from the min disc of the discount book
                if (discPbList.get(0).getMinDiscNum() != null && discPbList.get(0).getMinDiscNum().compareTo(BigDecimal.ZERO) != 0 && discPbList.get(0).getMinDiscNum().compareTo(new BigDecimal("100")) != 0) {
                    result.get(0).setMinPrice(sbNetPrice == null ? null : Calculator.getNetPrice(sbNetPrice, discPbList.get(0).getMinDiscNum()));
                }
                // An empty campaign on the discount book keeps the price's campaign.
                if (discPbList.get(0).getCampaignId() != null && !"".equals(discPbList.get(0).getCampaignId())) {
                    result.get(0).setCampaignId(discPbList.get(0).getCampaignId());
                }
                // From here on, the book identity is the discount book's, not the price book's.
                result.get(0).setPriceBookAppCode(discPbList.get(0).getPriceBookAppCode());
                result.get(0).setPriceBookLocId(discPbList.get(0).getPriceBookLocId());
                result.get(0).setPriceBookDocId(discPbList.get(0).getPriceBookDocId());
                result.get(0).setPriceBookRecKey(discPbList.get(0).getPriceBookRecKey());
                // Each flag stays "Y" only when both books allow it; a null counts as "Y".
                result.get(0).setPriceBookHeadFlg(
                    (discPbList.get(0).getPriceBookHeadFlg() == null ? "Y" : discPbList.get(0).getPriceBookHeadFlg()).equals("Y")
                        && (result.get(0).getPriceBookHeadFlg() == null ? "Y" : result.get(0).getPriceBookHeadFlg()).equals("Y") ?
                        "Y" : "N");
                result.get(0).setPriceBookPtsFlg(
                    (discPbList.get(0).getPriceBookPtsFlg() == null ? "Y" : discPbList.get(0).getPriceBookPtsFlg()).equals("Y")
                        && (result.get(0).getPriceBookPtsFlg() == null ? "Y" : result.get(0).getPriceBookPtsFlg()).equals("Y") ?
                        "Y" : "N");
                result.get(0).setPriceBookVipDiscFlg(
                    (discPbList.get(0).getPriceBookVipDiscFlg() == null ? "Y" : discPbList.get(0).getPriceBookVipDiscFlg()).equals("Y")
                        && (result.get(0).getPriceBookVipDiscFlg() == null ? "Y" : result.get(0).getPriceBookVipDiscFlg()).equals("Y") ?
                        "Y" : "N");
                result.get(0).setPbCode(discPbList.get(0).getPbCode());
                result.get(0).setPbPrice(pricePbNetPrice);
                result.get(0).setPbItemRemark(discPbList.get(0).getPbItemRemark());
            }
            //format the list, net, min price based on formatting setting
            final NumberFormat listPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            // Formats are looked up by registered name; a format that is null is caught by the
            // per-field handlers below.
            final NumberFormat netPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            final NumberFormat minPriceNumberFormat = Formatting.getRegisteredNumberFormat("minPrice");
            // Every bean is formatted, including all the candidates returned in adjMode.
            for (SellingPriceBean sb : result) {
                BigDecimal discNum = sb.getDiscNum();
                BigDecimal listPrice = sb.getListPrice();
                BigDecimal netPrice = sb.getNetPrice();
                BigDecimal minPrice = sb.getMinPrice();
                //
                try {
                    // A formatting failure on one field is only printed, and the unformatted value
                    // is kept.
                    if (discNum != null) {
                        BigDecimal formattedDiscNum = EpbCommonQueryUtility.getFormattedDiscNum(discNum);
                        sb.setDiscNum(formattedDiscNum);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                //
                try {
                    if (listPrice != null) {
                        String formattedListPriceString = listPriceNumberFormat.format(listPrice);
                        // Formatting and then parsing rounds the price to the display pattern. The
                        // value passes through a double along the way.
                        BigDecimal formattedListPrice = BigDecimal.valueOf(listPriceNumberFormat.parse(formattedListPriceString).doubleValue());
                        sb.setListPrice(formattedListPrice);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                //
                try {
                    if (netPrice != null) {
                        String formattedNetPriceString = netPriceNumberFormat.format(netPrice);
                        BigDecimal formattedNetPrice = BigDecimal.valueOf(netPriceNumberFormat.parse(formattedNetPriceString).doubleValue());
                        sb.setNetPrice(formattedNetPrice);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                //
                try {
                    if (minPrice != null) {
                        String formattedMinPriceString = minPriceNumberFormat.format(minPrice);
                        BigDecimal formattedMinPrice = BigDecimal.valueOf(minPriceNumberFormat.parse(formattedMinPriceString).doubleValue());
                        sb.setMinPrice(formattedMinPrice);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Throwable t) {
            //a failure while reporting still returns the list
            try {
                // Reporting is attempted, but any error while reporting is swallowed so the method
                // still returns.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } catch (Throwable ignored) {
            }
            // The caller gets the beans built so far, which may be none and may be unformatted.
            return result;
        }
        return result;
    }


    /**
     * Looks up the selling price from item category price books. With VIP customer linking it tries
     * customer, customer group and customer category price books; otherwise the VIP class price books.
     * Location price books are tried last. Returns the first match, or null.
     */
    private SellingPriceBean doGetSellingPrice(String orgId, String locId, String vipId, Date currDocDate, String classId,
            String currId, String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id,
            String cat7Id, String cat8Id, String brandId, BigDecimal uomQty, BigDecimal uomRatio, boolean fetchMcId,
            String specifyMcId, String appCode) {
        List<SellingPriceBean> resultArr = new ArrayList<>();
        try {
            // remove time from current docuemtn date
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting and parsing back through "yyyy-MM-dd" gives midnight of the same day. For
            // example, a document at 14:30 becomes 00:00 that day, so the START_DATE and END_DATE
            // bounds compare whole days only.
            String dateString = yyyyMMddSimpleDateFormat.format(currDocDate);
            Date docDate = yyyyMMddSimpleDateFormat.parse(dateString);
            Character characterY = new Character('Y');
            // This setting is read with an "A" default, but nothing below uses it.
            String priceFormatSetting = EpbCommonQueryUtility.getSetting("PriceFormat");
            priceFormatSetting = priceFormatSetting == null ? "A" : priceFormatSetting;
            String activePbSetId = EpbCommonQueryUtility.getSetting("ACTIVEPB");
            // Defaults to "Y" when the setting is absent. With "Y" only books with STATUS_FLG 'B'
            // are excluded; any other value also excludes 'A'.
            activePbSetId = activePbSetId == null ? "Y" : activePbSetId;
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeAppCode("POSN");
            modifiedApplicationHomeVariable.setHomeOrgId(orgId);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            // VIPCUST is read while the home app code is still "POSN". It must be looked up before
            // the app code is changed below. A value of "B" selects the customer, group and
            // category tiers instead of the VIP class tier.
            String cfgLink = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "VIPCUST");
            String vipCustGroupId = null;
            String vipCustCatId = null;
            if ("BARCODEPRN".equals(appCode)) {
                modifiedApplicationHomeVariable.setHomeAppCode("BARCODEPRN");
            } else {
                modifiedApplicationHomeVariable.setHomeAppCode("ORG");
            }

            // The customer row is fetched only for link mode "B" with a non-empty vipId. If no row
            // is found, both group and category stay null and those two tiers are skipped.
            if ("B".equals(cfgLink) && vipId != null && vipId.length() != 0) {
                Customer objCust = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                        "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ? ",
                        Arrays.asList(orgId, vipId));
                vipCustGroupId = objCust == null ? null : objCust.getCustomergroupId();
                vipCustCatId = objCust == null ? null : objCust.getCustomercatId();
            }

            // when given, the campaign id is bound right after the document dates
            String globalAddCond = "AND " + "(B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = ?) ";
            // The tiers run in a fixed order: customer, then customer group, then customer
            // category. Each later tier runs only while resultArr is still empty, so the first
            // tier that yields an in-scope line wins.
            if ("B".equals(cfgLink)) {
                if (resultArr.isEmpty() && vipId != null && !vipId.equals("")) {
                    // A null category or brand id binds as "= NULL", which never matches, so only
                    // lines with that column blank qualify. The quantity must lie within
                    // QTY1..QTY2 inclusive; for example, QTY1 10 and QTY2 50 accept a uomQty of 20
                    // but not 60. RATIO must equal uomRatio exactly.
                    List<SalepbCatItem> saleCatItLst = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * "
                                    + "FROM SALEPB_MAS B, SALEPB_CAT_ITEM A "
                                    + "WHERE A.MAS_REC_KEY = B.REC_KEY "
                                    + "AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) "
                                    + "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + (specifyMcId != null && specifyMcId.length() != 0 ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = ?)" : "")
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY "
                                    + "FROM SALEPB_CUST_SCOPE C "
                                    + "WHERE C.ORG_ID = ? "
                                    + "AND C.CUST_ID = ? )"
                                    + globalAddCond + "ORDER BY B.PB_PRIORITY ASC",
                            bindCampaignId(Arrays.asList(uomRatio, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, uomQty, uomQty, "SPBCATN", currId, docDate,
                                    docDate, orgId, vipId, orgId), 16, specifyMcId));
                    // Rows arrive in ascending PB_PRIORITY, so the loop keeps the
                    // lowest-priority-number book that passes the scope check and stops there.
                    if (saleCatItLst != null && saleCatItLst.size() >= 1) {
                        System.out.println("item category, customer, price book, uom controlled");
                        for (SalepbCatItem catIt : saleCatItLst) {
                            // Scope rule, applied identically in every tier: a book limited to a
                            // location (LOC_LIMIT 'Y') needs a non-null locId equal to its own. An
                            // unlimited book with a blank ORG_ID fits any org; otherwise its
                            // ORG_ID must equal orgId.
                            SalepbMas catMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catIt.getMasRecKey()));
                            //check organization or location scope
                            if (YES.equals(catMas.getLocLimit())
                                    && (locId == null || !locId.equals(catMas.getLocId()))
                                    || !YES.equals(catMas.getLocLimit())
                                    && catMas.getOrgId() != null
                                    && !catMas.getOrgId().equals("")
                                    && !orgId.equals(catMas.getOrgId())) {
                                //out of scope
                                continue;
                            }

                            SellingPriceBean spu = new SellingPriceBean();
                            spu.setDiscChr(catIt.getDiscChr());
                            spu.setDiscNum(catIt.getDiscNum());
                            spu.setListPrice(catIt.getListPrice());
                            spu.setNetPrice(catIt.getNetPrice());
                            spu.setMinPrice(catIt.getMinPrice());

                            // The price book details are filled only when fetchMcId is true. The
                            // price fields above are always copied.
                            if (fetchMcId) {
                                spu.setPriceBookRecKey(catMas.getRecKey());
                                spu.setPriceBookDocId(catMas.getDocId());
                                spu.setPriceBookAppCode(catMas.getAppCode());
                                spu.setPbCode(catMas.getDocId());
                                spu.setPbPrice(catIt.getNetPrice());
                                // A null NO_DISC_FLG counts as "no restriction", so NoCatDisc is
                                // false unless the flag is exactly 'Y'.
                                spu.setNoCatDisc(catMas.getNoDiscFlg() == null ? false : catMas.getNoDiscFlg().equals(characterY));
                                spu.setPriceBookStartDate(catMas.getStartDate());
                                spu.setPriceBookEndDate(catMas.getEndDate());

                                spu.setQty1(catIt.getQty1());
                                spu.setQty2(catIt.getQty2());
                                spu.setPbItemRemark(catIt.getRemark());
                            }
                            resultArr.add(spu);
                            // Only one bean is ever added, so resultArr holds at most one element.
                            break;
                        }
                    }
                }
                // The customer group tier, reached only when the customer tier found nothing in
                // scope.
                if (resultArr.isEmpty() && vipCustGroupId != null && vipCustGroupId.length() != 0) {
                    List<SalepbCatItem> saleCatItLst = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * "
                                    + "FROM SALEPB_MAS B, SALEPB_CAT_ITEM A "
                                    + "WHERE A.MAS_REC_KEY = B.REC_KEY "
                                    + "AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) "
                                    + "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + (specifyMcId != null && specifyMcId.length() != 0 ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = ?)" : "")
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY "
                                    + "FROM SALEPB_CUSTGROUP_SCOPE C "
                                    + "WHERE C.CUSTOMERGROUP_ID = ? )"
                                    + globalAddCond + "ORDER BY B.PB_PRIORITY ASC",
                            bindCampaignId(Arrays.asList(uomRatio, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, uomQty, uomQty, "SPBCATN", currId, docDate,
                                    docDate, vipCustGroupId, orgId), 16, specifyMcId));
                    if (saleCatItLst != null && saleCatItLst.size() >= 1) {
                        System.out.println("item category, customer group, price book, uom controlled");
                        for (SalepbCatItem catIt : saleCatItLst) {
                            SalepbMas catMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catIt.getMasRecKey()));

                            //check organization or location scope
                            if (YES.equals(catMas.getLocLimit())
                                    && (locId == null || !locId.equals(catMas.getLocId()))
                                    || !YES.equals(catMas.getLocLimit())
                                    && catMas.getOrgId() != null
                                    && !catMas.getOrgId().equals("")
                                    && !orgId.equals(catMas.getOrgId())) {
                                //out of scope
                                continue;
                            }
                            SellingPriceBean spu = new SellingPriceBean();
                            spu.setDiscChr(catIt.getDiscChr());
                            spu.setDiscNum(catIt.getDiscNum());
                            spu.setListPrice(catIt.getListPrice());
                            spu.setNetPrice(catIt.getNetPrice());
                            spu.setMinPrice(catIt.getMinPrice());

                            if (fetchMcId) {
                                spu.setPriceBookRecKey(catMas.getRecKey());
                                spu.setPriceBookDocId(catMas.getDocId());
                                spu.setPriceBookAppCode(catMas.getAppCode());
                                spu.setPbCode(catMas.getDocId());
                                spu.setPbPrice(catIt.getNetPrice());
                                spu.setNoCatDisc(catMas.getNoDiscFlg() == null ? false : catMas.getNoDiscFlg().equals(characterY));
                                spu.setPriceBookStartDate(catMas.getStartDate());
                                spu.setPriceBookEndDate(catMas.getEndDate());

                                spu.setQty1(catIt.getQty1());
                                spu.setQty2(catIt.getQty2());
                                spu.setPbItemRemark(catIt.getRemark());
                            }
                            resultArr.add(spu);
                            break;
                        }
                    }
                }
                // The customer category tier, the last fallback of link mode "B".
                if (resultArr.isEmpty() && vipCustCatId != null && vipCustCatId.length() != 0) {
                    List<SalepbCatItem> saleCatItLst = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * "
                                    + "FROM SALEPB_MAS B, SALEPB_CAT_ITEM A "
                                    + "WHERE A.MAS_REC_KEY = B.REC_KEY "
                                    + "AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) "
                                    + "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + (specifyMcId != null && specifyMcId.length() != 0 ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = ?)" : "")
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY "
                                    + "FROM SALEPB_CUSTCAT_SCOPE C "
                                    + "WHERE C.CUSTOMERCAT_ID = ? )"
                                    + globalAddCond + "ORDER BY B.PB_PRIORITY ASC",
                            bindCampaignId(Arrays.asList(uomRatio, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, uomQty, uomQty, "SPBCATN", currId, docDate,
                                    docDate, vipCustCatId, orgId), 16, specifyMcId));
                    if (saleCatItLst != null && saleCatItLst.size() >= 1) {
                        System.out.println("item category, customer category, price book, uom controlled");
                        for (SalepbCatItem catIt : saleCatItLst) {
                            SalepbMas catMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catIt.getMasRecKey()));
                            //check organization or location scope
                            if (YES.equals(catMas.getLocLimit())
                                    && (locId == null || !locId.equals(catMas.getLocId()))
                                    || !YES.equals(catMas.getLocLimit())
                                    && catMas.getOrgId() != null
                                    && !catMas.getOrgId().equals("")
                                    && !orgId.equals(catMas.getOrgId())) {
                                //out of scope
                                continue;
                            }
                            SellingPriceBean spu = new SellingPriceBean();
                            spu.setDiscChr(catIt.getDiscChr());
                            spu.setDiscNum(catIt.getDiscNum());
                            spu.setListPrice(catIt.getListPrice());
                            spu.setNetPrice(catIt.getNetPrice());
                            spu.setMinPrice(catIt.getMinPrice());

                            if (fetchMcId) {
                                spu.setPriceBookRecKey(catMas.getRecKey());
                                spu.setPriceBookDocId(catMas.getDocId());
                                spu.setPriceBookAppCode(catMas.getAppCode());
                                spu.setPbCode(catMas.getDocId());
                                spu.setPbPrice(catIt.getNetPrice());
                                spu.setNoCatDisc(catMas.getNoDiscFlg() == null ? false : catMas.getNoDiscFlg().equals(characterY));
                                spu.setPriceBookStartDate(catMas.getStartDate());
                                spu.setPriceBookEndDate(catMas.getEndDate());

                                spu.setQty1(catIt.getQty1());
                                spu.setQty2(catIt.getQty2());
                                spu.setPbItemRemark(catIt.getRemark());
                            }
                            resultArr.add(spu);
                            break;
                        }
                    }
                }
            } else if (resultArr.isEmpty() && classId != null && !classId.equals("")) {
                List<SalepbCatItem> saleCatItLst = EpbApplicationUtility.getEntityBeanResultList(
                        SalepbCatItem.class,
                        "SELECT * "
                                + "FROM SALEPB_MAS B, SALEPB_CAT_ITEM A "
                                + "WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) "
                                + "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) "
                                + "AND B.APP_CODE = ? "
                                + "AND B.CURR_ID = ? "
                                + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE "
                                + "AND ? <= B.END_DATE "
                                + (specifyMcId != null && specifyMcId.length() != 0 ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = ?)" : "")
                                + "AND B.REC_KEY IN "
                                + "(SELECT C.MAS_REC_KEY "
                                + "FROM SALEPB_VIPCLASS_SCOPE C "
                                + "WHERE C.CLASS_ID = ? )"
                                + globalAddCond + "ORDER BY B.PB_PRIORITY ASC",
                        bindCampaignId(Arrays.asList(uomRatio, cat1Id, cat2Id, cat3Id,
                                cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, uomQty, uomQty, "SPBCATN", currId, docDate, docDate, classId, orgId), 16, specifyMcId));
                if (saleCatItLst != null && saleCatItLst.size() >= 1) {
                    System.out.println("item category, vip class, price book, uom controlled");
                    for (SalepbCatItem catIt : saleCatItLst) {
                        SalepbMas catMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                SalepbMas.class,
                                new BigDecimal(catIt.getMasRecKey()));

//                        check organization or location scope
                        if ((YES.equals(catMas.getLocLimit()) && (locId == null || !locId.equals(catMas.getLocId())))
                                || (!YES.equals(catMas.getLocLimit()) && catMas.getOrgId() != null && !catMas.getOrgId().equals("") && !orgId.equals(catMas.getOrgId()))) {
//                            out of scope
                            continue;
                        }
                        // Unlike the customer tiers, the remark is copied even when fetchMcId is
                        // false.
                        SellingPriceBean spu = new SellingPriceBean();
                        spu.setDiscChr(catIt.getDiscChr());
                        spu.setDiscNum(catIt.getDiscNum());
                        spu.setListPrice(catIt.getListPrice());
                        spu.setNetPrice(catIt.getNetPrice());
                        spu.setMinPrice(catIt.getMinPrice());
                        spu.setPbItemRemark(catIt.getRemark());
                        if (fetchMcId) {
                            spu.setPriceBookRecKey(catMas.getRecKey());
                            spu.setPriceBookLocId(catMas.getLocId());
                            spu.setPriceBookDocId(catMas.getDocId());
                            spu.setPriceBookAppCode(catMas.getAppCode());
                            spu.setPbCode(catMas.getDocId());
                            spu.setPbPrice(catIt.getNetPrice());
                            spu.setNoCatDisc(catMas.getNoDiscFlg() == null ? false : catMas.getNoDiscFlg().equals(characterY));
                            spu.setCampaignId(catMas.getCampaignId());
                            // A null HEAD_FLG, PTS_FLG or VIP_DISC_FLG is passed on as "Y". An
                            // unset flag therefore behaves as if it were enabled.
                            spu.setPriceBookHeadFlg(catMas.getHeadFlg() == null ? "Y" : catMas.getHeadFlg().toString());
                            spu.setPriceBookPtsFlg(catMas.getPtsFlg() == null ? "Y" : catMas.getPtsFlg().toString());
                            spu.setPriceBookVipDiscFlg(catMas.getVipDiscFlg() == null ? "Y" : catMas.getVipDiscFlg().toString());
                        }
                        resultArr.add(spu);
                        break;
                    }
                }
            }
            // The location tier runs after either branch above whenever nothing was found yet,
            // provided locId is non-empty.
            if (resultArr.isEmpty() && locId != null && locId.length() != 0) {
                List<SalepbCatItem> saleCatItLst = EpbApplicationUtility.getEntityBeanResultList(
                        SalepbCatItem.class,
                        "SELECT * "
                                + "FROM SALEPB_MAS B, SALEPB_CAT_ITEM A "
                                + "WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) "
                                + "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) "
                                + "AND B.APP_CODE = ? "
                                + "AND B.CURR_ID = ? "
                                + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE "
                                + "AND ? <= B.END_DATE "
                                + (specifyMcId != null && specifyMcId.length() != 0 ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = ?)" : "")
                                + "AND B.REC_KEY IN "
                                + "(SELECT C.MAS_REC_KEY "
                                + "FROM SALEPB_LOC_SCOPE C "
                                + "WHERE C.LOC_ID = ? ) "
                                + "AND B.REC_KEY IN "
                                + "(SELECT C.MAS_REC_KEY "
                                + "FROM SALEPB_LOC_SCOPE C "
                                + "WHERE C.LOC_ID = ? ) "
                                + globalAddCond + "ORDER BY B.PB_PRIORITY ASC",
                        bindCampaignId(Arrays.asList(uomRatio, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, uomQty, uomQty, "SPBCATN", currId, docDate, docDate, locId, locId, orgId), 16, specifyMcId));
                if (saleCatItLst != null && saleCatItLst.size() >= 1) {
                    System.out.println("item category, location, price book, uom controlled");
                    for (SalepbCatItem catIt : saleCatItLst) {
                        SalepbMas catMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                SalepbMas.class,
                                new BigDecimal(catIt.getMasRecKey()));

//                        check organization or location scope
                        if ((YES.equals(catMas.getLocLimit()) && (locId == null || !locId.equals(catMas.getLocId())))
                                || (!YES.equals(catMas.getLocLimit()) && catMas.getOrgId() != null && !catMas.getOrgId().equals("") && !orgId.equals(catMas.getOrgId()))) {
//                            out of scope
                            continue;
                        }
                        SellingPriceBean spu = new SellingPriceBean();
                        spu.setDiscChr(catIt.getDiscChr());
                        spu.setDiscNum(catIt.getDiscNum());
                        spu.setListPrice(catIt.getListPrice());
                        spu.setNetPrice(catIt.getNetPrice());
                        spu.setMinPrice(catIt.getMinPrice());

                        // This tier fills the price book details regardless of fetchMcId,
                        // including the location, campaign and flag fields.
                        spu.setPriceBookRecKey(catMas.getRecKey());
                        spu.setPriceBookLocId(catMas.getLocId());
                        spu.setPriceBookDocId(catMas.getDocId());
                        spu.setPriceBookAppCode(catMas.getAppCode());
                        spu.setPbCode(catMas.getDocId());
                        spu.setPbPrice(catIt.getNetPrice());
                        spu.setNoCatDisc(catMas.getNoDiscFlg() == null ? false : catMas.getNoDiscFlg().equals(characterY));
                        spu.setCampaignId(catMas.getCampaignId());
                        spu.setPriceBookHeadFlg(catMas.getHeadFlg() == null ? "Y" : catMas.getHeadFlg().toString());
                        spu.setPriceBookPtsFlg(catMas.getPtsFlg() == null ? "Y" : catMas.getPtsFlg().toString());
                        spu.setPriceBookVipDiscFlg(catMas.getVipDiscFlg() == null ? "Y" : catMas.getVipDiscFlg().toString());
                        spu.setPbItemRemark(catIt.getRemark());
                        resultArr.add(spu);
                        break;
                    }
                }
            }
            // Returns the single matched bean, or null when no tier produced an in-scope line.
            return (resultArr == null || resultArr.isEmpty()) ? null : (SellingPriceBean) resultArr.get(0);
         } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }


    /**
     * Returns params untouched when no campaign id is given, because the campaign clause is then
     * left out of the SQL and would have no placeholder to bind. Otherwise it returns a copy with
     * the id inserted at campaignIndex, shifting every later parameter one place right.
     */
    private static List<Object> bindCampaignId(List<Object> params, int campaignIndex, String campaignId) {
        if (campaignId == null || campaignId.length() == 0) {
            return params;
        }
        List<Object> bound = new ArrayList<>(params);
        // The index counts from zero. Every caller passes 16 because 16 values come first:
        // uomRatio, eight category ids, brandId, uomQty twice, "SPBCATN", currId and docDate
        // twice. So index 16 is exactly where the campaign placeholder sits in the SQL.
        bound.add(campaignIndex, campaignId);
        return bound;
    }


    private boolean doCheckMcGroup(String orgId, String stkId, String stkattr1,String stkattr2,String stkattr3,String stkattr4,String stkattr5,                            
                            String brandId, String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id,
                            String mcgrpId) {
        try {
            List<Vector> stkIdList = (List<Vector>) EpbApplicationUtility.getResultList("SELECT STK_ID FROM POS_MC_GRP_ITEM WHERE ((STK_ID IS NULL OR STK_ID = '' OR (STK_ID = ? AND (STKATTR1 ='' OR STKATTR1 IS NULL OR STKATTR1 = ?) AND (STKATTR2 ='' OR STKATTR2 IS NULL OR STKATTR2 = ?) AND (STKATTR3 ='' OR STKATTR3 IS NULL OR STKATTR3 = ?) AND (STKATTR4 ='' OR STKATTR4 IS NULL OR STKATTR4 = ?) AND (STKATTR5 ='' OR STKATTR5 IS NULL OR STKATTR5 = ?))) AND (BRAND_ID IS NULL OR BRAND_ID = '' OR BRAND_ID = ?) AND (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = ?) AND (CAT2_ID IS NULL OR CAT2_ID = '' OR CAT2_ID = ?) AND (CAT3_ID IS NULL OR CAT3_ID = '' OR CAT3_ID = ?) AND (CAT4_ID IS NULL OR CAT4_ID = '' OR CAT4_ID = ?) AND (CAT5_ID IS NULL OR CAT5_ID = '' OR CAT5_ID = ?) AND (CAT6_ID IS NULL OR CAT6_ID = '' OR CAT6_ID = ?) AND (CAT7_ID IS NULL OR CAT7_ID = '' OR CAT7_ID = ?) AND (CAT8_ID IS NULL OR CAT8_ID = '' OR CAT8_ID = ?)) AND MCGRP_ID = ? AND ORG_ID = ?",
                    Arrays.asList(stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, mcgrpId, orgId));
            // The item is in the group when at least one POS_MC_GRP_ITEM row of that group and org
            // accepts it. A blank STK_ID, brand or category on a row matches any value. Stock
            // attributes are checked only on rows that name the stock id.
            if (stkIdList == null || stkIdList.isEmpty()) return false;
            return true;
        } catch(Throwable ex) {
            return false;
        }
    }
    
    /**
     * Returns the PTS_RATIO of the first qualifying POSDISCPTSN campaign for this shop, VIP class,
     * time and combined discount, or ONE when none applies. The shop and VIP class are matched by
     * TYPE: AA needs both, BB only the shop, CC only the class.
     */
    private BigDecimal doGetPbVipPointCoef(String orgId, String locId, String shopId, String vipClassId, String pmId, Date currDate, String currTime, String stkId,String stkattr1,String stkattr2,String stkattr3,String stkattr4,String stkattr5,  BigDecimal lineDiscNum, BigDecimal vipDisc) {
        try {
            if (stkId == null || "".equals(stkId)) return BigDecimal.ONE;
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
            if (stkmas == null) return BigDecimal.ONE;
            
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(currDate);
            // The date is formatted and then parsed back to drop the time of day. DATE_FROM and
            // DATE_TO are then compared against midnight of currDate.
            Date docDate = yyyyMMddSimpleDateFormat.parse(dateString);
            String brandId = stkmas.getBrandId() == null ? "" : stkmas.getBrandId();
            String cat1Id = stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id();
            String cat2Id = stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id();
            String cat3Id = stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id();
            String cat4Id = stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id();
            String cat5Id = stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id();
            String cat6Id = stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id();
            String cat7Id = stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id();
            String cat8Id = stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id();
            
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            BigDecimal newDisc = BigDecimal.ZERO;
            final BigDecimal b100 = new BigDecimal("100");
            if (defDiscNum.compareTo(BigDecimal.ZERO) == 0) {
                // When defDiscNum is zero the two percentages compound rather than multiply.
                // Example: line 10 and VIP 20 give 100 - (90 * 80 / 100) = 28, not 0.2.
                newDisc = (b100.subtract((b100.subtract(lineDiscNum).multiply(b100.subtract(vipDisc)).divide(b100, 9,RoundingMode.HALF_UP))));
            } else {
                // This branch multiplies the two values and divides by 100. Example: 10 and 20
                // give 2.
                newDisc = lineDiscNum.multiply(vipDisc).divide(b100, 9,RoundingMode.HALF_UP);
            }
            String mcId;
            // The parameter order must follow the placeholders in the query: dates, times, disc
            // range, then shop and class for types AA, BB and CC. pmId is added last because its
            // clause is appended after these.
            List<Object> params = new ArrayList<Object>(Arrays.asList(docDate, docDate, currTime, currTime, newDisc, newDisc, shopId, vipClassId, shopId, vipClassId));
            StringBuilder query = new StringBuilder("SELECT A.MC_ID, A.REC_KEY, B.REC_KEY, B.EACH_FLG, B.PTS_RATIO, A.MCGRP_ID, A.PM_ID FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE = 'POSDISCPTSN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.DISC_FROM <= ? AND B.DISC_TO >= ? AND B.EACH_FLG !='A' AND A.STATUS_FLG ='E' AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE ='BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) ");
            // With a pmId, a campaign matches when its PM_ID is blank or equals pmId. Without one,
            // only campaigns with a blank PM_ID match.
            if (pmId != null && !pmId.equals("")) {
                query.append(" AND (A.PM_ID IS NULL OR A.PM_ID = '' OR A.PM_ID = ?) ");
                params.add(pmId);
            } else {
                query.append(" AND (A.PM_ID IS NULL OR A.PM_ID = '') ");
            }
            query.append("ORDER BY A.DOC_DATE DESC");
            // Rows come newest DOC_DATE first, and the first row that qualifies decides the ratio.
            // Where several campaigns overlap, the most recent document wins.
            List<Vector> result = (List<Vector>) EpbApplicationUtility.getResultList(query.toString(), params);
            Iterator iterator = result.iterator();
            while (iterator.hasNext()) {
                Vector row = (Vector) iterator.next();
                mcId = row.get(0) == null ? "" : row.get(0).toString();
                BigDecimal recKey = row.get(1) == null ? BigDecimal.ZERO : (BigDecimal) row.get(1);
                // A null PTS_RATIO becomes zero, so a matched campaign with no ratio returns 0 and
                // not the default of 1.
                BigDecimal ptsRatio = row.get(4) == null ? BigDecimal.ZERO : (BigDecimal) row.get(4);
                String mcgrpId = row.get(5) == null ? "" : row.get(5).toString();
                List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAIN_REC_KEY = ?", Arrays.asList(recKey));      
                if (posMcHeadExceptions == null || posMcHeadExceptions.isEmpty()) {
                    // If the head has no exception rows and no member group, the campaign applies
                    // to every item.
                    if (mcgrpId == null || "".equals(mcgrpId)) return ptsRatio;
                    // Raw stkmas values are passed here, not the blank-defaulted copies. The SQL
                    // treats a NULL parameter as unequal, so a null category on the item can only
                    // match group rows where that category is blank.
                    boolean groupContains = doCheckMcGroup(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,stkmas.getBrandId(), stkmas.getCat1Id(), stkmas.getCat2Id(), stkmas.getCat3Id(), stkmas.getCat4Id(), stkmas.getCat5Id(), stkmas.getCat6Id(), stkmas.getCat7Id(), stkmas.getCat8Id(), mcgrpId);
                    if (groupContains) return ptsRatio;
                } else {
                    for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                        // An exception row matches only when every non-blank field on it equals
                        // the item's value. A blank or null field acts as a wildcard, and one
                        // mismatch skips to the next exception row.
                        if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !stkId.equals(posMcHeadException.getStkId())) ||
                             (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !brandId.equals(posMcHeadException.getBrandId())) ||
                             (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !cat1Id.equals(posMcHeadException.getCat1Id())) ||
                             (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !cat2Id.equals(posMcHeadException.getCat2Id())) ||
                             (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !cat3Id.equals(posMcHeadException.getCat3Id())) ||
                             (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !cat4Id.equals(posMcHeadException.getCat4Id())) ||
                             (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !cat5Id.equals(posMcHeadException.getCat5Id())) ||
                             (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !cat6Id.equals(posMcHeadException.getCat6Id())) ||
                             (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !cat7Id.equals(posMcHeadException.getCat7Id())) ||
                             (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !cat8Id.equals(posMcHeadException.getCat8Id())) ||
                             (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") && !doCheckMcGroup(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, stkmas.getBrandId(), stkmas.getCat1Id(), stkmas.getCat2Id(), stkmas.getCat3Id(), stkmas.getCat4Id(), stkmas.getCat5Id(), stkmas.getCat6Id(), stkmas.getCat7Id(), stkmas.getCat8Id(), posMcHeadException.getMcgrpId()))) {
                            continue;
                        }
                        return ptsRatio;
                    }
                }
            }
            // The result is ONE when no campaign qualifies, when the stock id is blank or unknown,
            // and when any error occurs. Callers cannot tell these cases apart from a real ratio
            // of 1.
            return BigDecimal.ONE;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return BigDecimal.ONE;
        }
    }

    private static final String CUSTOMER = "B";

    private static final String EMPTY = "";

    private static final String APPCODE_ORG = "ORG";

    private static final String APPCODE_BARCODEPRN = "BARCODEPRN";

    private static final String TRANS_TYPE_DEPOSIT = "G";

            
    private EpPosSalespbutl() {
        
    }

    
    public static void main(final String[] args) {
        // This runs a sample lookup and prints each field of the resulting SellingPriceBean.
        SellingPriceBean spb = getMcSellingPrice("01", "01", false, null, new Date(System.currentTimeMillis()), "", "SGD", new BigDecimal("1"), "S", "54999", new BigDecimal("1"), new BigDecimal("1"), new BigDecimal("1"));
        System.out.println(spb);
        System.out.println("disc char: " + spb.getDiscChr());
        System.out.println("disc num: " + spb.getDiscNum());
        System.out.println("list price: " + spb.getListPrice());
        System.out.println("net price: " + spb.getNetPrice());
        System.out.println("min price: " + spb.getMinPrice());
        System.out.println("app code: " + spb.getPriceBookAppCode());
        System.out.println("doc id: " + spb.getPriceBookDocId());
        System.out.println("rec key: " + spb.getPriceBookRecKey());
        System.out.println("start date: " + spb.getPriceBookStartDate());
        System.out.println("end date: " + spb.getPriceBookEndDate());
        System.out.println("qty1: " + spb.getQty1());
        System.out.println("qty2: " + spb.getQty2());
    }
}
