/*
 * Looks up purchase prices of a stock item for a supplier, organisation, location and currency.
 * Each public overload builds a throwaway instance, delegates to one of two private
 * doGetPurchasePrice methods and returns either the whole list or its first bean. Both methods
 * read settings and the item, then try sources in a fixed order, each step running only while the
 * list is empty or under deepScan: item and category price books, supplier price tables,
 * stock-master prices, then a zero bean. Category discount books come last. They are appended
 * under deep scan or applied to the first bean, and then every bean's numbers are rounded through
 * registered formats.
 */
package com.solrolin.epbett.util;

import com.solrolin.epbett.bean.PurchasePriceBean;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.bririren.framework.Formatting;
import com.bririren.framework.SystemSetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.PurpbCatItem;
import com.bririren.pst.entity.PurpbCatdiscItem;
import com.bririren.pst.entity.PurpbItem;
import com.bririren.pst.entity.PurpbMas;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasSuppPrice;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.io.File;

/**
 * Has no instance fields. The private constructor near the end means objects come only from the
 * static overloads, which create one per call and drop it after the lookup, so every call starts
 * from fresh local lists and settings read at call time.
 */
public class EpPurpbutl {

    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    
    
    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // Fills in every argument this form lacks: an empty purtype, null stock attributes, a null
        // unit code, an empty customer id and deepScan false. With uom null, the book test
        // (A.RATIO = ? OR UOM = ?) can only succeed on the ratio, because an SQL comparison with
        // null is never true. Null attributes restrict book lines to those whose attributes are
        // null, blank or '*'. When no exception interrupts the lookup, the list holds at least one
        // bean, so get(0) has an element.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, "", false, false).get(0);
    }

    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        // Uses the same defaults as the form above, but forwards fetchPbCode. The returned bean
        // then also carries the winning book's record key, document id, app code, dates, remarks
        // and quantity range, or a fixed source code such as STKMAS_SUPP or STKMAS when a table
        // other than a price book supplied the price.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, "", false, fetchPbCode).get(0);
    }

    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, 
            boolean fetchPbCode) {
        // Forwards the caller's unit code, so book lines can match on either the unit ratio or
        // this code. In the not-unit-controlled branches, lines whose ratio equals uomRatio still
        // sort ahead of lines matched only by code, so an exact-ratio line of equal book priority
        // wins.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, "", false, fetchPbCode).get(0);
    }

    /**
     * The non-deprecated counterpart of the form above. The purtype id is written into every book
     * query, so books tagged with that purtype or with no purtype qualify, while books tagged with
     * any other purtype are excluded before priority ordering is applied.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, 
            boolean fetchPbCode) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, "", false, fetchPbCode).get(0);
    }

    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // Asks for every candidate by passing deepScan true. The quantity-tier clauses are dropped
        // from the book queries, and every source step runs even after earlier steps found prices.
        // Each step keeps all accepted rows instead of breaking on the first. Discount book beans
        // are appended after the price beans instead of being folded into the first one.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, "", true, false);
    }

    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
        // List form with a unit code. fetchPbCode is passed as false, but deep scan still fills
        // the book details on every bean, because each block tests deepScan || fetchPbCode before
        // copying them.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, "", true, false);
    }

    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
        // List form with the purchase type. Like the other list forms, it returns beans in the
        // order the sources were tried, so index 0 comes from the earliest source in the search
        // order that produced a row, and discount beans sit at the end.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, "", true, false);
    }

    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal stkQty, boolean fetchPbCode) {
        // Has no uomRatio, so it reaches the second private method. That method matches book lines
        // by unit code alone (A.UOM = ?) and tests quantity tiers against uomQty. It never looks
        // at the item's unit-control flag or the RATIOCONT setting.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, stkQty, "", false, fetchPbCode).get(0);
    }

    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal stkQty, 
            boolean fetchPbCode) {
        // Unit-code form with the purchase type. For a purtype P1, only books whose PURTYPE_ID is
        // P1, null or blank are searched, and a line qualifies only when its UOM equals the given
        // code exactly.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, stkQty, "", false, fetchPbCode).get(0);
    }

    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal stkQty, String custId, 
            boolean fetchPbCode) {
        // Adds a customer id, which only the supplier-price step reads. STKMAS_SUPP rows tied to
        // this customer are tried first, for the home location and then for rows with no location,
        // before the general rows with a blank customer.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, stkQty, custId, false, fetchPbCode).get(0);
    }

    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        // Passes the five stock attributes. An attribute that is non-blank and not '*' lets book
        // lines with that exact value, or with a null, blank or '*' attribute, match. An attribute
        // of null, blank or '*' admits only the wildcard lines. The unit code stays null, so only
        // the ratio can select lines.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, "", 
                false, fetchPbCode).get(0);
    }

    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        // Ratio-based form with attributes and a unit code. main at the end of the class calls
        // this overload with every attribute set to '*' and fetchPbCode true.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, "", 
                false, fetchPbCode).get(0);
    }

    /**
     * Deprecated although it carries the purchase type. It differs from the form below only in
     * lacking the customer id, which goes through as an empty string, so the customer-specific
     * supplier price step is skipped.
     */
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, "", 
                false, fetchPbCode).get(0);
    }

    /**
     * The fullest single-result form of the ratio-based lookup. Every argument reaches the first
     * private method unchanged, deepScan is false, and only the first bean is returned.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, String custId, boolean fetchPbCode) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, 
                false, fetchPbCode).get(0);
    }

    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // List form with attributes and no unit code. Under deep scan the tier clauses are absent,
        // so lines for every quantity band come back, and each bean carries its Qty1 and Qty2 so
        // the caller can tell the bands apart.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, "", true, false);
    }

    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
        // Same as the form above, with a unit code added to the line match, so lines recorded for
        // that code also qualify when their ratio differs.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, "", true, false);
    }

    /**
     * Deprecated list form that already carries the purchase type. It leaves the customer id
     * empty, so customer-specific supplier rows never appear in its result.
     */
    @Deprecated
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, "", true, false);
    }

    /**
     * Fullest list form: ratio and unit code, attributes, purchase type and customer, with
     * deepScan true and fetchPbCode false. The deep-scan flag alone fills in the book details.
     */
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, String custId) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, true, false);
    }

    /**
     * It is recommended
     * to pass the purchase transaction type's code into this method. 
     */
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal stkQty, boolean fetchPbCode) {
        // Unit-code form with attributes and no purchase type. With an empty purtype, the equality
        // arm of each book query tests the fixed literal 'zxc', so in effect only books whose
        // PURTYPE_ID is null or blank remain.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, stkQty, "", 
                false, fetchPbCode).get(0);
    }

    /**
     * Unit-code form with attributes and the purchase type. The customer id goes through as an
     * empty string, so supplier prices come only from the rows with a blank customer.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal stkQty, boolean fetchPbCode) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, stkQty, "", 
                false, fetchPbCode).get(0);
    }

    /**
     * Fullest single-result unit-code form. Callers that price by unit code and customer reach the
     * second private method through here, with deepScan false.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal stkQty, String custId, boolean fetchPbCode) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, stkQty, custId, 
                false, fetchPbCode).get(0);
    }


    /**
     * Compared with entity flags through YES.equals(flag), so a null LocLimit or unit-control flag
     * counts as not 'Y' instead of throwing, and such books take the organisation test.
     */
    private static final Character YES = 'Y';


    /**
     * Works out the purchase price beans for an item, supplier, location and
     * customer, trying price books, item categories, supplier prices and stock
     * master prices in turn, then applies category discount books.
     */
    private List<PurchasePriceBean> doGetPurchasePrice(String homeOrgId, String homeLocId, final String suppId, final String suppPurtypeId, final Date currDocDate, final String currId, final String lineType, String stkId, String stkAttr1, String stkAttr2, String stkAttr3, String stkAttr4, String stkAttr5, BigDecimal uomQty, String uomId, BigDecimal uomRatio, final BigDecimal stkQty, String custId, final boolean deepScan, final boolean fetchPbCode) {
        // Collects price beans in search order. Every step checks pp.isEmpty(), so the first step
        // that adds a bean blocks all later steps unless deepScan is set.
        List<PurchasePriceBean> pp = new ArrayList<PurchasePriceBean>();
        // Holds category discount book matches apart from prices, so that they can be folded into
        // the first price bean or appended at the end without being taken for a price.
        List<PurchasePriceBean> discountBookPriceBeanList = new ArrayList<PurchasePriceBean>();
        // a failure while reporting an error still returns what was found
        try {
        // Inner try: its catch logs and shows the error and returns what was collected. The outer
        // try catches anything those two reporting calls throw, so the method returns pp in both
        // cases instead of passing the error on.
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the book tests
            // START_DATE <= ? and END_DATE >= ? compare whole days. A document stamped late in the
            // afternoon becomes midnight of the same day and still matches a book that ends on
            // that day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String docDateStr = sdf.format(currDocDate);
            final Date docDate = sdf.parse(docDateStr);
            // The default discount text and number are used for beans from stock-master prices and
            // for the early returns, where no source supplies a discount of its own.
            String DEFAULT_DISC_CHR = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal DEFAULT_DISC_NUM = EpbCommonSysUtility.getDefDiscNum();
            Character activeFlgTrue = new Character('Y');
            // PriceFormat defaults to "A". Only "B" changes anything: it leaves STKMAS_SUPP prices
            // as stored instead of rescaling them to the requested unit.
            String priceFormat = EpbCommonQueryUtility.getSetting("PriceFormat");
            priceFormat = (priceFormat == null) ? "A" : priceFormat;
            // ACTIVEPB is treated as "Y" only when null or equal to "Y". With "Y", the book
            // queries exclude only masters with STATUS_FLG 'B'. Any other value, an empty string
            // included, also excludes STATUS_FLG 'A'.
            String activePbSetting = EpbCommonQueryUtility.getSetting("ACTIVEPB");
            activePbSetting = (activePbSetting == null) ? "Y" : activePbSetting;
            
            // The application settings below are read through this variable, with app code ORG and
            // the caller's home organisation and location. A different variable with app code
            // STKMAS is built later for PURPRICE.
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            ahv.setHomeAppCode("ORG");
            ahv.setHomeOrgId(homeOrgId);
            ahv.setHomeLocId(homeLocId);

            //check application setting for purbook
            String purbook = EpbCommonQueryUtility.getAppSetting(ahv, "APURBOOK");
            // A missing or empty APURBOOK counts as "Y", so every price book and discount book
            // step runs unless the setting holds some other non-empty value.
            purbook = (purbook == null || purbook.length() == 0) ? "Y" : purbook;

            //check application setting for skumas supplier price
            String aSkumassupp = EpbCommonQueryUtility.getAppSetting(ahv, "ASKUMASSUPP");
            // Unlike the other switches, ASKUMASSUPP defaults to "N". The SKU supplier price step
            // runs only when it is explicitly "Y".
            aSkumassupp = (aSkumassupp == null || aSkumassupp.length() == 0) ? "N" : aSkumassupp;

            //check application setting for stkmas supplier price list
            String bastkmassupp = EpbCommonQueryUtility.getAppSetting(ahv, "BASTKMASSUPP");
            // BASTKMASSUPP defaults to "Y" and gates the STKMAS_SUPP_PRICE step, which comes after
            // the SKU step.
            bastkmassupp = (bastkmassupp == null || bastkmassupp.length() == 0) ? "Y" : bastkmassupp;

            //check application setting for b stkmas supplier price
            String stkmassupp = EpbCommonQueryUtility.getAppSetting(ahv, "BSTKMASSUPP");
            // BSTKMASSUPP defaults to "Y" and gates both STKMAS_SUPP steps, the customer-specific
            // one and the general one.
            stkmassupp = (stkmassupp == null || stkmassupp.length() == 0) ? "Y" : stkmassupp;

            //check application setting for stkmaspur location
            String fstkmaspur = EpbCommonQueryUtility.getAppSetting(ahv, "FSTKMASPUR");
            // FSTKMASPUR defaults to "Y" and gates the step that reads the item's purchase price
            // for the home location.
            fstkmaspur = (fstkmaspur == null || fstkmaspur.length() == 0) ? "Y" : fstkmaspur;

            //check application setting for stkmaspur org
            String gstkmaspur = EpbCommonQueryUtility.getAppSetting(ahv, "GSTKMASPUR");
            // GSTKMASPUR defaults to "Y" and gates the step that reads the item's purchase price
            // for the home organisation.
            gstkmaspur = (gstkmaspur == null || gstkmaspur.length() == 0) ? "Y" : gstkmaspur;

            //check application setting for stkmaspur 
            String estkmaspur = EpbCommonQueryUtility.getAppSetting(ahv, "ESTKMASPUR");
            // ESTKMASPUR defaults to "Y" and gates the step that takes the item master's own
            // PurPrice, which adds a bean without checking the value.
            estkmaspur = (estkmaspur == null || estkmaspur.length() == 0) ? "Y" : estkmaspur;

            //check application setting for uom_cont: RATIOCONT
            String ratiocont = EpbCommonQueryUtility.getAppSetting(ahv, "RATIOCONT");
            // RATIOCONT defaults to "N". When it is "Y", every book and discount query takes the
            // unit-controlled form, even for items whose UomContFlg is not 'Y'.
            ratiocont = (ratiocont == null || ratiocont.length() == 0) ? "N" : ratiocont;

            // A null or empty stock id ends the lookup with one bean that has only the default
            // discount and no list or net price. It returns before the rounding loop, after all
            // settings have been read.
            if(stkId == null || stkId.equals("")){
                System.out.println("Stk Id \""+ stkId + "\" is invalid");
                PurchasePriceBean ppBean = new PurchasePriceBean();
                ppBean.setDiscChr(DEFAULT_DISC_CHR);
                ppBean.setDiscNum(DEFAULT_DISC_NUM);
                pp.add(ppBean);
                return pp;                
            }
            
            //get itemmas
            Stkmas stk = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(stkId, homeOrgId, homeOrgId));
            // An unknown item returns the same default-discount bean as an invalid id, before any
            // price source or supplier is read.
            if(stk == null){
                System.out.println("No item found");
                PurchasePriceBean ppBean = new PurchasePriceBean();
                ppBean.setDiscChr(DEFAULT_DISC_CHR);
                ppBean.setDiscNum(DEFAULT_DISC_NUM);
                pp.add(ppBean);
                return pp;
            }

            // POSSKUSTK "B" switches the source of categories and brand from the item master to
            // the matching SKUMAS row. Any other value, null included, keeps the item master's
            // values.
            String posskustk = BusinessUtility.getSetting("POSSKUSTK");
            
            String brandId = "";
            String cat1Id = "";
            String cat2Id = "";
            String cat3Id = "";
            String cat4Id = "";
            String cat5Id = "";
            String cat6Id = "";
            String cat7Id = "";
            String cat8Id = "";

            if("B".equals(posskustk)){
                // Every attribute clause follows one rule. A non-null, non-blank value other than
                // '*' matches rows with that value or with a null, blank or '*' attribute.
                // Otherwise only the null, blank or '*' rows match. Single quotes are doubled
                // before the value is inlined, so ab'c becomes 'ab''c'. Example: stkAttr1 RED with
                // the others null admits a row with STKATTR1 RED or '*' and blank other
                // attributes.
                List<Object> skumasList = LocalPersistence.getResultList(Skumas.class, "SELECT BRAND_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID FROM SKUMAS WHERE STK_ID = ? " +
                        ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') " : "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') ") + 
                        ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') " : "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ") + 
                        ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') " : "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ") + 
                        ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') " : "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ") +
                        ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') " : "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ") +
                        "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", new Object[]{stkId, homeOrgId, homeOrgId});
                
                        // Only the first row is used. The query has no ORDER BY, so when both a
                        // specific and a wildcard SKU row match, which one supplies the categories
                        // depends on the row order the database returns.
                        if (!skumasList.isEmpty()) {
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
                            // No SKU row matched, so the item master supplies brand and
                            // categories, exactly as in the non-"B" case.
                            brandId = stk.getBrandId();
                            cat1Id = stk.getCat1Id();
                            cat2Id = stk.getCat2Id();
                            cat3Id = stk.getCat3Id();
                            cat4Id = stk.getCat4Id();
                            cat5Id = stk.getCat5Id();
                            cat6Id = stk.getCat6Id();
                            cat7Id = stk.getCat7Id();
                            cat8Id = stk.getCat8Id();
                        }
            }else{            
                //get category id
                brandId = stk.getBrandId();
                // These nine values feed every category price book and discount book query. Null
                // values are bound there as empty strings, which lets only lines with a blank
                // column match that category.
                cat1Id = stk.getCat1Id();
                cat2Id = stk.getCat2Id();
                cat3Id = stk.getCat3Id();
                cat4Id = stk.getCat4Id();
                cat5Id = stk.getCat5Id();
                cat6Id = stk.getCat6Id();
                cat7Id = stk.getCat7Id();
                cat8Id = stk.getCat8Id();
            }

            //get supplier group id
            String supplierGroupId = null;
            // The group id is resolved only for a non-empty supplier. With no supplier, or a
            // supplier not found for the home organisation, it stays null and every supplier-group
            // step is skipped.
            if (suppId != null && suppId.length() != 0) {
                Supplier supp = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", Arrays.asList(suppId, homeOrgId));
                supplierGroupId = (supp == null) ? null : supp.getSuppliergroupId();
            }

            //*****************************************//
            //    case purbook = Y                     //
            //*****************************************//
            if ("Y".equals(purbook)) {

                // Declared once and reused by the three item-level book steps. Each assignment
                // replaces the previous list, so nothing carries over between steps except the
                // beans already in pp.
                List<PurpbItem> purbkItemList;

                // The item-by-supplier step runs first and without a pp.isEmpty() guard inside the
                // price book block, so it takes precedence. The guards on the later steps let its
                // first hit stand.
                if (suppId != null && suppId.length() != 0) {
                    // get purbook according to item, supplier
                    
                    if (!YES.equals(stk.getUomContFlg()) && !"Y".equals(ratiocont)) {
                        // Not-unit-controlled form: lines match on ratio or on unit code. Ordering
                        // is book priority, then lines whose ratio equals uomRatio before
                        // code-only matches, then attributes, then the newest document date and
                        // id. uomRatio is concatenated into the CASE, and a null ratio there makes
                        // every line sort as 2. The supplier scope subquery requires the book to
                        // list this organisation and supplier.
                        String pbItemSelectStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND (A.RATIO = ? OR UOM = ?) "
                                + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                + "AND B.APP_CODE = ? "
                                + "AND B.CURR_ID = ? "
                                + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? "
                                + "AND B.END_DATE >= ? "
                                + "AND B.REC_KEY IN ("
                                + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? ) "
                                + "ORDER BY B.PB_PRIORITY ASC, "
                                + "(CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC, "
                                + "A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC";
                        // Binds must follow placeholder order: stock id, ratio, unit code, stkQty
                        // twice for the tiers, app code PPBSTKN, currency, the day twice,
                        // organisation and supplier, eleven in all. Deep scan drops both quantity
                        // clauses and so both stkQty binds, leaving nine. Tier test: a line with
                        // QTY1 10 and QTY2 49 matches stkQty 20 but not 50, and a null bound is
                        // open.
                        purbkItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, pbItemSelectStr, (deepScan)?Arrays.asList(stkId, uomRatio, uomId, "PPBSTKN", currId, docDate, docDate, homeOrgId, suppId):Arrays.asList(stkId, uomRatio, uomId, stkQty, stkQty, "PPBSTKN", currId, docDate, docDate, homeOrgId, suppId));
                        // A null or empty result leaves pp unchanged, so the guard of the next
                        // step lets it run.
                        if (purbkItemList != null && purbkItemList.size() >= 1) {
                            System.out.println("item, supplier, price book, uom not controlled");
                            for (PurpbItem eachPbItem : purbkItemList) {
                                // Each line's master is loaded on its own to check scope and read
                                // header fields. MasRecKey is wrapped in a BigDecimal for the
                                // record-key lookup.
                                PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbItem.getMasRecKey()));

                                // A second scope filter on top of the SQL. A book with LocLimit
                                // 'Y' must name the home location; any other book must have a
                                // blank organisation or the home one. Example: a book limited to
                                // location 02 is skipped when homeLocId is 01, and the loop tries
                                // the next line.
                                if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                    PurchasePriceBean ppBean = new PurchasePriceBean();
                                    ppBean.setDiscChr(eachPbItem.getDiscChr());
                                    ppBean.setDiscNum(eachPbItem.getDiscNum());
                                    ppBean.setListPrice(eachPbItem.getListPrice());
                                    ppBean.setNetPrice(eachPbItem.getNetPrice());
                                    // NoCatDisc is true only when the master's NoDiscFlg is 'Y'.
                                    // If the first bean carries it, the discount book steps are
                                    // skipped outside deep scan.
                                    ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                    // Book identity, dates, remarks and quantity range are filled
                                    // only when the caller asked for codes or for the full list. A
                                    // plain lookup gets prices and discount only.
                                    if (deepScan || fetchPbCode) {
                                        ppBean.setPriceBookRecKey(pm.getRecKey());
                                        ppBean.setPriceBookDocId(pm.getDocId());                                
                                        ppBean.setPriceBookAppCode(pm.getAppCode());
                                        ppBean.setPbCode(pm.getDocId());
                                        ppBean.setPbPrice(eachPbItem.getNetPrice());
                                        ppBean.setPriceBookStartDate(pm.getStartDate());
                                        ppBean.setPriceBookEndDate(pm.getEndDate());
                                        ppBean.setPbHeaderRemark(pm.getRemark());
                                        ppBean.setPbItemRemark(eachPbItem.getRemark());     
                                        ppBean.setQty1(eachPbItem.getQty1());
                                        ppBean.setQty2(eachPbItem.getQty2());
                                    }
                                    pp.add(ppBean);
                                    // Outside deep scan, the first accepted line wins. Because of
                                    // the ORDER BY, that is the qualifying line from the
                                    // highest-priority, newest book.
                                    if (!deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // Unit-controlled form, used when the item's UomContFlg is 'Y' or
                        // RATIOCONT is "Y". Lines must have exactly uomRatio, the unit code plays
                        // no part, and the exact-ratio preference is left out of the ordering
                        // because every line already has that ratio.
                        String pbItemSelectStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                + "AND B.APP_CODE = ? "
                                + "AND B.CURR_ID = ? "
                                + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? "
                                + "AND B.END_DATE >= ? "
                                + "AND B.REC_KEY IN ("
                                + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? ) "
                                + "ORDER BY B.PB_PRIORITY ASC, "
                                + "STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC";
                        // Here the tier binds are uomQty rather than stkQty. With uomQty 2 and
                        // stkQty 24, this branch tests 2 against QTY1 and QTY2, while the
                        // not-controlled branch tests 24. The deep-scan list has eight binds and
                        // the other has ten.
                        purbkItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, pbItemSelectStr, (deepScan)?Arrays.asList(stkId, uomRatio, "PPBSTKN", currId, docDate, docDate, homeOrgId, suppId):Arrays.asList(stkId, uomRatio, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, homeOrgId, suppId));
                    
                        if (purbkItemList != null && purbkItemList.size() >= 1) {
                            System.out.println("item, supplier, price book, uom controlled");
                            for (PurpbItem eachPbItem : purbkItemList) {
                                PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbItem.getMasRecKey()));

                                // Same location-or-organisation scope test as in the
                                // not-controlled branch. A rejected line is skipped and the loop
                                // moves on to the next one in priority order.
                                if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                    PurchasePriceBean ppBean = new PurchasePriceBean();
                                    ppBean.setDiscChr(eachPbItem.getDiscChr());
                                    ppBean.setDiscNum(eachPbItem.getDiscNum());
                                    ppBean.setListPrice(eachPbItem.getListPrice());
                                    ppBean.setNetPrice(eachPbItem.getNetPrice());
                                    ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                    if (deepScan || fetchPbCode) {
                                        ppBean.setPriceBookRecKey(pm.getRecKey());
                                        ppBean.setPriceBookDocId(pm.getDocId());                                
                                        ppBean.setPriceBookAppCode(pm.getAppCode());
                                        ppBean.setPbCode(pm.getDocId());
                                        ppBean.setPbPrice(eachPbItem.getNetPrice());
                                        ppBean.setPriceBookStartDate(pm.getStartDate());
                                        ppBean.setPriceBookEndDate(pm.getEndDate());
                                        ppBean.setPbHeaderRemark(pm.getRemark());
                                        ppBean.setPbItemRemark(eachPbItem.getRemark());    
                                        ppBean.setQty1(eachPbItem.getQty1());
                                        ppBean.setQty2(eachPbItem.getQty2());
                                    }
                                    pp.add(ppBean);
                                    if (!deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                          
                    }
                }

                    // Falls back to books scoped to the supplier's group when the supplier itself
                    // found nothing, or always under deep scan. A null or blank group id skips the
                    // step.
                    if ((pp.isEmpty() || deepScan) && supplierGroupId != null && supplierGroupId.length() != 0) {
                        // get purbook according to item, supplier group
                        if (!YES.equals(stk.getUomContFlg()) && !"Y".equals(ratiocont)) {
                            // Group books are matched through PURPB_SUPPGROUP_SCOPE on the group
                            // id alone, with no organisation term. The master's own organisation
                            // and LocLimit are still checked per line below.
                            String purbkItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                                    + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                    + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                    + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                    + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                    + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                    + "AND (A.RATIO = ? OR UOM = ?) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc")+ "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) "
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "(CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC, "
                                    + "A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Ten binds outside deep scan: stock id, ratio, unit code, stkQty
                            // twice, PPBSTKN, currency, the day twice and the group id. Eight
                            // under deep scan.
                            purbkItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, purbkItemSqlStr, (deepScan)?Arrays.asList(stkId, uomRatio, uomId, "PPBSTKN", currId, docDate, docDate, supplierGroupId):Arrays.asList(stkId, uomRatio, uomId, stkQty, stkQty, "PPBSTKN", currId, docDate, docDate, supplierGroupId));

                            if (purbkItemList != null && purbkItemList.size() >= 1) {
                                System.out.println("item, supplier group, price book, uom not controlled");
                                for (PurpbItem eachPbItem : purbkItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbItem.getMasRecKey()));

                                    // A group-scoped book tied to another organisation is dropped
                                    // here, even though the group subquery accepted it.
                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbItem.getDiscNum());
                                        ppBean.setListPrice(eachPbItem.getListPrice());
                                        ppBean.setNetPrice(eachPbItem.getNetPrice());
                                        ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPbPrice(eachPbItem.getNetPrice());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbItem.getRemark());     
                                            ppBean.setQty1(eachPbItem.getQty1());
                                            ppBean.setQty2(eachPbItem.getQty2());
                                        }
                                        pp.add(ppBean);
                                        // Stops at the first accepted group line unless deepScan
                                        // is set. Under deep scan, lines from supplier books and
                                        // from group books both stay in pp, supplier ones first.
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Unit-controlled group query: exact ratio only, uomQty tiers, and no
                            // ratio-preference term in the ORDER BY.
                            String purbkItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                                    + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                    + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                    + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                    + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                    + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                    + "AND A.RATIO = ? "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) "
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Nine binds outside deep scan, seven under it. The tier values are
                            // uomQty, as in the other unit-controlled queries.
                            purbkItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, purbkItemSqlStr, (deepScan)?Arrays.asList(stkId, uomRatio, "PPBSTKN", currId, docDate, docDate, supplierGroupId):Arrays.asList(stkId, uomRatio, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, supplierGroupId));
                            
                            if (purbkItemList != null && purbkItemList.size() >= 1) {
                                System.out.println("item, supplier group, price book, uom controlled");
                                for (PurpbItem eachPbItem : purbkItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbItem.getDiscNum());
                                        ppBean.setListPrice(eachPbItem.getListPrice());
                                        ppBean.setNetPrice(eachPbItem.getNetPrice());
                                        ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPbPrice(eachPbItem.getNetPrice());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbItem.getRemark());
                                            ppBean.setQty1(eachPbItem.getQty1());
                                            ppBean.setQty2(eachPbItem.getQty2());
                                        }
                                        pp.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Location step: runs after the supplier and group steps found nothing, or
                    // under deep scan, and only when a home location is given.
                    if ((pp.isEmpty() || deepScan) && homeLocId != null && homeLocId.length() != 0) {
                        // get purbook according to item, location
                        if (!YES.equals(stk.getUomContFlg()) && !"Y".equals(ratiocont)) {
                            // Location books are taken from the scope table SALEPB_LOC_SCOPE,
                            // keyed by location id. The line, status, date, currency and purtype
                            // tests match the supplier form.
                            String purbkItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                                    + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                    + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                    + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                    + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                    + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                    + "AND (A.RATIO = ? OR UOM = ?) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) "
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "(CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC, "
                                    + "A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Ten binds outside deep scan, ending with the home location id
                            // instead of organisation and supplier. Eight under deep scan.
                            purbkItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, purbkItemSqlStr, (deepScan)?Arrays.asList(stkId, uomRatio, uomId, "PPBSTKN", currId, docDate, docDate, homeLocId):Arrays.asList(stkId, uomRatio, uomId, stkQty, stkQty, "PPBSTKN", currId, docDate, docDate, homeLocId));

                            if (purbkItemList != null && purbkItemList.size() >= 1) {
                                System.out.println("item, location, price book, uom not controlled");
                                for (PurpbItem eachPbItem : purbkItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbItem.getMasRecKey()));

                                    // A book listed for this location but owned by another
                                    // organisation without LocLimit 'Y' is still rejected here.
                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbItem.getDiscNum());
                                        ppBean.setListPrice(eachPbItem.getListPrice());
                                        ppBean.setNetPrice(eachPbItem.getNetPrice());
                                        ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPbPrice(eachPbItem.getNetPrice());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbItem.getRemark());     
                                            ppBean.setQty1(eachPbItem.getQty1());
                                            ppBean.setQty2(eachPbItem.getQty2());
                                        }
                                        pp.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Unit-controlled location query, with the exact-ratio match and
                            // uomQty tiers.
                            String purbkItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                                    + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                    + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                    + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                    + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                    + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                    + "AND A.RATIO = ? "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) "
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Nine binds outside deep scan and seven under it. The order mirrors
                            // the placeholders from left to right, ending with the home location.
                            purbkItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, purbkItemSqlStr, (deepScan)?Arrays.asList(stkId, uomRatio, "PPBSTKN", currId, docDate, docDate, homeLocId):Arrays.asList(stkId, uomRatio, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, homeLocId));
                            if (purbkItemList != null && purbkItemList.size() >= 1) {
                                System.out.println("item, location, price book, uom controlled");
                                for (PurpbItem eachPbItem : purbkItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbItem.getDiscNum());
                                        ppBean.setListPrice(eachPbItem.getListPrice());
                                        ppBean.setNetPrice(eachPbItem.getNetPrice());
                                        ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                               
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPbPrice(eachPbItem.getNetPrice());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbItem.getRemark());
                                            ppBean.setQty1(eachPbItem.getQty1());
                                            ppBean.setQty2(eachPbItem.getQty2());
                                        }
                                        pp.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // First category-level step: books priced per brand and category instead of
                    // per stock id. It is tried only after every item-level step came up empty, or
                    // under deep scan, and only with a supplier.
                    if ((pp.isEmpty() || deepScan) && suppId != null && suppId.length() != 0) {
                        if (!YES.equals(stk.getUomContFlg()) && !"Y".equals(ratiocont)) {
                            // Each of the eight category columns and the brand on a line is either
                            // blank, matching any item, or must equal the item's value. Example:
                            // an item in cat1 X with no cat2 matches a line for cat1 X with a
                            // blank cat2, but not a line that also names a cat2. Category lines
                            // carry no stock attributes, so no attribute clauses are built. The
                            // app code is PPBCATN.
                            String purbkCatItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (A.RATIO = ? OR UOM = ?) "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )"
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "(CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC, "
                                    + "B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Null category or brand values are bound as empty strings, so the
                            // equality arm can only meet blank columns. Nineteen binds: ratio,
                            // unit code, nine category and brand values, stkQty twice, app code,
                            // currency, the day twice, organisation and supplier. Deep scan drops
                            // the two quantities, leaving seventeen.
                            List<PurpbCatItem> purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purbkCatItemSqlStr, (deepScan)?Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATN", currId, docDate, docDate, homeOrgId, suppId):Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), stkQty, stkQty, "PPBCATN", currId, docDate, docDate, homeOrgId, suppId));
                            if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                                System.out.println("item category, supplier, price book, uom not controlled");
                                for (PurpbCatItem eachPbCatItem : purbkCatItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbCatItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbCatItem.getDiscNum());
                                        ppBean.setListPrice(eachPbCatItem.getListPrice());
                                        ppBean.setNetPrice(eachPbCatItem.getNetPrice());
                                        // A category book's NoDiscFlg governs the later category
                                        // discounts just as an item book's does, once its bean is
                                        // first in pp.
                                        ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPbPrice(eachPbCatItem.getNetPrice());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbCatItem.getRemark());
                                            ppBean.setQty1(eachPbCatItem.getQty1());
                                            ppBean.setQty2(eachPbCatItem.getQty2()); 
                                        }
                                        pp.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Unit-controlled category query for a supplier: exact ratio, uomQty
                            // tiers, and no ratio preference in the ordering.
                            String purbkCatItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )"
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Eighteen binds outside deep scan, sixteen under it. There is no unit
                            // code bind, and the tier values are uomQty.
                            List<PurpbCatItem> purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purbkCatItemSqlStr, (deepScan)?Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATN", currId, docDate, docDate, homeOrgId, suppId):Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), uomQty, uomQty, "PPBCATN", currId, docDate, docDate, homeOrgId, suppId));

                            if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                                System.out.println("item category, supplier, price book, uom controlled");
                                for (PurpbCatItem eachPbCatItem : purbkCatItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbCatItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbCatItem.getDiscNum());
                                        ppBean.setListPrice(eachPbCatItem.getListPrice());
                                        ppBean.setNetPrice(eachPbCatItem.getNetPrice());
                                        ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPbPrice(eachPbCatItem.getNetPrice());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbCatItem.getRemark());
                                            ppBean.setQty1(eachPbCatItem.getQty1());
                                            ppBean.setQty2(eachPbCatItem.getQty2());
                                        }
                                        pp.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }                           
                        }
                    }

                    // Category books for the supplier's group, reached when the supplier's own
                    // category books found nothing, or under deep scan.
                    if ((pp.isEmpty() || deepScan) && supplierGroupId != null && supplierGroupId.length() != 0) {

                        if (!YES.equals(stk.getUomContFlg()) && !"Y".equals(ratiocont)) {
                            // Same category and brand matching as the supplier form, with the book
                            // scoped through PURPB_SUPPGROUP_SCOPE instead of PURPB_SUPP_SCOPE.
                            String purbkCatItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (A.RATIO = ? OR UOM = ?) "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? )"
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "(CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC, "
                                    + "B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Eighteen binds outside deep scan, ending with the group id. Sixteen
                            // under deep scan.
                            List<PurpbCatItem> purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purbkCatItemSqlStr, (deepScan)?Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATN", currId, docDate, docDate, supplierGroupId):Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), stkQty, stkQty, "PPBCATN", currId, docDate, docDate, supplierGroupId));
                            if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                                System.out.println("item category, supplier group, price book, uom not controlled");
                                for (PurpbCatItem eachPbCatItem : purbkCatItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbCatItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbCatItem.getDiscNum());
                                        ppBean.setListPrice(eachPbCatItem.getListPrice());
                                        ppBean.setNetPrice(eachPbCatItem.getNetPrice());
                                        ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPbPrice(eachPbCatItem.getNetPrice());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbCatItem.getRemark());
                                            ppBean.setQty1(eachPbCatItem.getQty1());
                                            ppBean.setQty2(eachPbCatItem.getQty2());
                                        }
                                        pp.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Unit-controlled group category query: exact ratio only, uomQty
                            // tiers.
                            String purbkCatItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? )"
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Seventeen binds outside deep scan and fifteen under it. Compared
                            // with the not-controlled list, the unit code is absent and uomQty
                            // takes the place of stkQty.
                            List<PurpbCatItem> purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purbkCatItemSqlStr, (deepScan)?Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATN", currId, docDate, docDate, supplierGroupId):Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), uomQty, uomQty, "PPBCATN", currId, docDate, docDate, supplierGroupId));
                            if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                                System.out.println("item category, supplier group, price book, uom controlled");
                                for (PurpbCatItem eachPbCatItem : purbkCatItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbCatItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbCatItem.getDiscNum());
                                        ppBean.setListPrice(eachPbCatItem.getListPrice());
                                        ppBean.setNetPrice(eachPbCatItem.getNetPrice());
                                        ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPbPrice(eachPbCatItem.getNetPrice());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbCatItem.getRemark());
                                            ppBean.setQty1(eachPbCatItem.getQty1());
                                            ppBean.setQty2(eachPbCatItem.getQty2());
                                        }
                                        pp.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }    
                        }
                    }
            }

                // The last price book step, category books by location, sits outside the block
                // above, so it repeats the APURBOOK test. Without that test, a disabled setting
                // would still reach these books.
                if ("Y".equals(purbook) && (pp.isEmpty() || deepScan) && homeLocId != null && homeLocId.length() != 0) {

                    if (!YES.equals(stk.getUomContFlg()) && !"Y".equals(ratiocont)) {
                        // Not-unit-controlled category query scoped by location through
                        // SALEPB_LOC_SCOPE, with exact-ratio lines sorted first.
                        String purbkCatItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (A.RATIO = ? OR UOM = ?) "
                                + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                + "AND B.APP_CODE = ? "
                                + "AND B.CURR_ID = ? "
                                + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? "
                                + "AND B.END_DATE >= ? "
                                + "AND B.REC_KEY IN ("
                                + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )"
                                + "ORDER BY B.PB_PRIORITY ASC, "
                                + "(CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC, "
                                + "B.DOC_DATE DESC, B.DOC_ID DESC";
                        // Eighteen binds outside deep scan, ending with the home location. Null
                        // categories again become empty strings.
                        List<PurpbCatItem> purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purbkCatItemSqlStr, (deepScan)?Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATN", currId, docDate, docDate, homeLocId):Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), stkQty, stkQty, "PPBCATN", currId, docDate, docDate, homeLocId));

                        if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                            System.out.println("item category, location, price book, uom not controlled");
                            for (PurpbCatItem eachPbCatItem : purbkCatItemList) {
                                PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatItem.getMasRecKey()));

                                // Location-scoped category books still pass the organisation test,
                                // so a book owned by another organisation is skipped.
                                if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                    PurchasePriceBean ppBean = new PurchasePriceBean();
                                    ppBean.setDiscChr(eachPbCatItem.getDiscChr());
                                    ppBean.setDiscNum(eachPbCatItem.getDiscNum());
                                    ppBean.setListPrice(eachPbCatItem.getListPrice());
                                    ppBean.setNetPrice(eachPbCatItem.getNetPrice());
                                    ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                     if (deepScan || fetchPbCode) {
                                        ppBean.setPriceBookRecKey(pm.getRecKey());
                                        ppBean.setPriceBookDocId(pm.getDocId());                                
                                        ppBean.setPriceBookAppCode(pm.getAppCode());
                                        ppBean.setPbCode(pm.getDocId());
                                        ppBean.setPbPrice(eachPbCatItem.getNetPrice());
                                        ppBean.setPriceBookStartDate(pm.getStartDate());
                                        ppBean.setPriceBookEndDate(pm.getEndDate());
                                        ppBean.setPbHeaderRemark(pm.getRemark());
                                        ppBean.setPbItemRemark(eachPbCatItem.getRemark());
                                        ppBean.setQty1(eachPbCatItem.getQty1());
                                        ppBean.setQty2(eachPbCatItem.getQty2());
                                    }
                                    pp.add(ppBean);
                                    if (!deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // Unit-controlled variant of the location category query: exact ratio,
                        // uomQty tiers.
                        String purbkCatItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? "
                                + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                + "AND B.APP_CODE = ? "
                                + "AND B.CURR_ID = ? "
                                + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? "
                                + "AND B.END_DATE >= ? "
                                + "AND B.REC_KEY IN ("
                                + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )"
                                + "ORDER BY B.PB_PRIORITY ASC, "
                                + "B.DOC_DATE DESC, B.DOC_ID DESC";
                        // Seventeen binds outside deep scan and fifteen under it, ending with the
                        // home location id.
                        List<PurpbCatItem> purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purbkCatItemSqlStr, (deepScan)?Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATN", currId, docDate, docDate, homeLocId):Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), uomQty, uomQty, "PPBCATN", currId, docDate, docDate, homeLocId));

                        if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                            System.out.println("item category, location, price book, uom controlled");
                            for (PurpbCatItem eachPbCatItem : purbkCatItemList) {
                                PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatItem.getMasRecKey()));

                                if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                    PurchasePriceBean ppBean = new PurchasePriceBean();
                                    ppBean.setDiscChr(eachPbCatItem.getDiscChr());
                                    ppBean.setDiscNum(eachPbCatItem.getDiscNum());
                                    ppBean.setListPrice(eachPbCatItem.getListPrice());
                                    ppBean.setNetPrice(eachPbCatItem.getNetPrice());
                                    ppBean.setNoCatDisc(pm.getNoDiscFlg() == null ? false : pm.getNoDiscFlg().equals(activeFlgTrue));
                                    if (deepScan || fetchPbCode) {
                                        ppBean.setPriceBookRecKey(pm.getRecKey());
                                        ppBean.setPriceBookDocId(pm.getDocId());                                
                                        ppBean.setPriceBookAppCode(pm.getAppCode());
                                        ppBean.setPbCode(pm.getDocId());
                                        ppBean.setPbPrice(eachPbCatItem.getNetPrice());
                                        ppBean.setPriceBookStartDate(pm.getStartDate());
                                        ppBean.setPriceBookEndDate(pm.getEndDate());
                                        ppBean.setPbHeaderRemark(pm.getRemark());
                                        ppBean.setPbItemRemark(eachPbCatItem.getRemark());
                                        ppBean.setQty1(eachPbCatItem.getQty1());
                                        ppBean.setQty2(eachPbCatItem.getQty2());
                                    }
                                    pp.add(ppBean);
                                    if (!deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // SKU supplier prices: tried only when ASKUMASSUPP is "Y" and no book supplied a
                // price, or under deep scan.
                if ("Y".equals(aSkumassupp) && (pp.isEmpty() || deepScan)){
                    // Resolves the SKU from the item and its five attributes. The step does
                    // nothing when no SKU id comes back, and the next source is tried.
                    String skuId = EpPluUtility.getSkuId(homeOrgId, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5);    
                    if(skuId == null || skuId.length() == 0){
                        //do nothing
                    }else{
                        //get new supp price
                        List<SkumasSuppPrice> skumasSuppPriceList  = EpbApplicationUtility.getEntityBeanResultList(SkumasSuppPrice.class, "SELECT * FROM SKUMAS_SUPP_PRICE WHERE SKU_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", Arrays.asList(skuId, suppId, homeOrgId, currId, docDate), (deepScan)?-1:1);

                        // Rows have an effective date on or before the document day and come
                        // newest first. The call asks for 1 row normally and passes -1 under deep
                        // scan. Unlike the book steps there is no break, so every returned row
                        // becomes a bean.
                        if(!skumasSuppPriceList.isEmpty()){
                            
                            for(SkumasSuppPrice eachSsp :  skumasSuppPriceList){
                                PurchasePriceBean ppBean = new PurchasePriceBean();
                                BigDecimal listPrice = eachSsp.getListPrice();
                                BigDecimal netPrice = eachSsp.getNetPrice();
                                ppBean.setListPrice(listPrice);
                                ppBean.setNetPrice(netPrice);
                                // Blank discount text is rebuilt from the integer part of DiscNum
                                // plus a percent sign. DiscNum 12.5 gives "12%", while DiscNum
                                // itself stays 12.5.
                                ppBean.setDiscChr((eachSsp.getDiscChr() != null && !"".equals(eachSsp.getDiscChr()))?eachSsp.getDiscChr():(eachSsp.getDiscNum().intValue() + "%"));
                                ppBean.setDiscNum(eachSsp.getDiscNum());
                                // Supplier price tables have no book document, so the table name
                                // is used as app code and pb code, and the net price as pb price.
                                if (deepScan || fetchPbCode) {
                                    ppBean.setPriceBookAppCode("SKUMAS_SUPP_PRICE"); 
                                    ppBean.setPbCode("SKUMAS_SUPP_PRICE");
                                    ppBean.setPbPrice(netPrice);
                                }
                                pp.add(ppBean);
                            }
                        }
                    }                   
                } 

                // Item-level supplier prices from STKMAS_SUPP_PRICE, on by default. Same date
                // filter, row count and bean building as the SKU step, but keyed by stock id.
                if ("Y".equals(bastkmassupp) && (pp.isEmpty() || deepScan)){
                    //get new supp price
                    List<StkmasSuppPrice> stkmasSuppPriceList  = EpbApplicationUtility.getEntityBeanResultList(StkmasSuppPrice.class, "SELECT * FROM STKMAS_SUPP_PRICE WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", Arrays.asList(stkId, suppId, homeOrgId, currId, docDate), (deepScan)?-1:1);

                    if(!stkmasSuppPriceList.isEmpty()){

                        for(StkmasSuppPrice eachSsp :  stkmasSuppPriceList){
                            PurchasePriceBean ppBean = new PurchasePriceBean();
                            BigDecimal listPrice = eachSsp.getListPrice();
                            BigDecimal netPrice = eachSsp.getNetPrice();
                            ppBean.setListPrice(listPrice);
                            ppBean.setNetPrice(netPrice);
                            // Same discount-text rule as the SKU rows: a blank DiscChr becomes the
                            // integer part of DiscNum followed by '%'.
                            ppBean.setDiscChr((eachSsp.getDiscChr() != null && !"".equals(eachSsp.getDiscChr()))?eachSsp.getDiscChr():(eachSsp.getDiscNum().intValue() + "%"));
                            ppBean.setDiscNum(eachSsp.getDiscNum());
                            if (deepScan || fetchPbCode) {
                                ppBean.setPriceBookAppCode("STKMAS_SUPP_PRICE");   
                                ppBean.setPbCode("STKMAS_SUPP_PRICE");
                                ppBean.setPbPrice(netPrice);
                            }
                            pp.add(ppBean);
                        }
                    }
                }        
                    
                //get supplier price
                if("Y".equals(stkmassupp)){
                    // Customer-specific supplier prices need a non-empty custId. Overloads that
                    // take no customer pass an empty string, so they go straight to the general
                    // rows below.
                    if((pp.isEmpty() || deepScan) && (custId != null) && !custId.isEmpty()){
                        List<StkmasSupp> stkmasSuppList = new ArrayList<StkmasSupp>();
                        // Tries this customer's rows at the home location first. Only if none
                        // exist does the next query take this customer's rows with no location.
                        // Both require status 'A' and a non-null, non-zero net price, and sort by
                        // SORT_NUM, then the latest update.
                        List<StkmasSupp> customerLocationList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND LOC_ID = ? AND CUST_ID = ?AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, homeOrgId, currId, homeLocId, custId), (deepScan)?-1:1);
                        if(customerLocationList.isEmpty()) {
                            List<StkmasSupp> customerLocationIsNullList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND (LOC_ID IS NULL OR LOC_ID = '') AND CUST_ID = ? AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, homeOrgId, currId, custId), (deepScan)?-1:1);
                            if(!customerLocationIsNullList.isEmpty()){
                                stkmasSuppList.addAll(customerLocationIsNullList);
                            }
                        } else {
                            stkmasSuppList.addAll(customerLocationList);
                        }
                    
                        if (stkmasSuppList != null) {
                            for (StkmasSupp eachSsp : stkmasSuppList) {
                                PurchasePriceBean ppBean = new PurchasePriceBean();
                                BigDecimal purListPrice = eachSsp.getListPrice();
                                BigDecimal purNetPrice = eachSsp.getNetPrice();
                                BigDecimal listPrice;
                                BigDecimal netPrice;
                                // When the item has a purchase unit, stored prices are rescaled to
                                // the requested unit: price times uomRatio divided by the purchase
                                // unit's ratio, truncated to the maximum unit price decimals.
                                // Example: 120 stored, purchase ratio 12, requested ratio 6 gives
                                // 120 × 6 / 12 = 60. PriceFormat "B" skips the rescale.
                                if (stk.getPuomId() != null && !"".equals(stk.getPuomId())) {
                                    // The ratio between the item's base unit and its purchase
                                    // unit, looked up for the home organisation and this item.
                                    BigDecimal puomRatio = EpbCommonQueryUtility.getUomRatio(homeOrgId, stkId, stk.getUomId(), stk.getPuomId());
                                    if ("B".equals(priceFormat)) {
                                        listPrice = purListPrice;
                                        netPrice = purNetPrice;
                                    } else {
                                        listPrice = purListPrice.multiply(uomRatio).divide(puomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                        netPrice = purNetPrice.multiply(uomRatio).divide(puomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                    }
                                } else {
                                    if ("B".equals(priceFormat)) {
                                        listPrice = purListPrice;
                                        netPrice = purNetPrice;
                                    } else {
                                        // Without a purchase unit, the stored price is multiplied
                                        // by uomRatio and truncated to nine decimals: 2.5 with
                                        // ratio 6 gives 15.000000000.
                                        listPrice = purListPrice.multiply(uomRatio).setScale(9, BigDecimal.ROUND_DOWN);
                                        netPrice = purNetPrice.multiply(uomRatio).setScale(9, BigDecimal.ROUND_DOWN);
                                    }
                                }
                                ppBean.setListPrice(listPrice);
                                ppBean.setNetPrice(netPrice);
                                // Discount text falls back to the integer part of DiscNum plus
                                // '%'. The discount is recorded, but the net price above is the
                                // stored net, not recomputed from it.
                                ppBean.setDiscChr((eachSsp.getDiscChr() != null && !"".equals(eachSsp.getDiscChr())) ? eachSsp.getDiscChr() : (eachSsp.getDiscNum().intValue() + "%"));
                                ppBean.setDiscNum(eachSsp.getDiscNum());
                                if (deepScan || fetchPbCode) {
                                    ppBean.setPriceBookAppCode("STKMAS_SUPP");   
                                    ppBean.setPbCode("STKMAS_SUPP");
                                    ppBean.setPbPrice(netPrice);
                                }
                                pp.add(ppBean);
                            }
                        }
                    }
                    
                    // General supplier prices with a blank customer. Reached when the customer
                    // step found nothing, when no customer was given, or under deep scan.
                    if (pp.isEmpty() || deepScan) {
                        List<StkmasSupp> stkmasSuppList = new ArrayList<StkmasSupp>();
                        // Rows for the home location come first. Only when none exist does the
                        // next query read rows with no location, and the two sets are never
                        // combined, even under deep scan.
                        List<StkmasSupp> customerLocationList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND LOC_ID = ? AND (CUST_ID IS NULL OR CUST_ID = '')AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, homeOrgId, currId, homeLocId), (deepScan)?-1:1);
                        if(customerLocationList.isEmpty()) {
                            List<StkmasSupp> customerLocationIsNullList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND (LOC_ID IS NULL OR LOC_ID = '') AND (CUST_ID IS NULL OR CUST_ID = '') AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, homeOrgId, currId), (deepScan)?-1:1);
                            if(!customerLocationIsNullList.isEmpty()) {
                                stkmasSuppList.addAll(customerLocationIsNullList);
                            }
                        } else {
                            stkmasSuppList.addAll(customerLocationList);
                        }
                    
                        if (stkmasSuppList != null) {
                            for (StkmasSupp eachSsp : stkmasSuppList) {
                                PurchasePriceBean ppBean = new PurchasePriceBean();
                                BigDecimal purListPrice = eachSsp.getListPrice();
                                BigDecimal purNetPrice = eachSsp.getNetPrice();
                                BigDecimal listPrice;
                                BigDecimal netPrice;
                                // Same rescaling as for the customer rows. With a purchase unit,
                                // the price becomes price × uomRatio ÷ purchase ratio at the max
                                // unit price scale; without one, price × uomRatio at nine
                                // decimals. PriceFormat "B" keeps the price as stored.
                                if (stk.getPuomId() != null && !"".equals(stk.getPuomId())) {
                                    BigDecimal puomRatio = EpbCommonQueryUtility.getUomRatio(homeOrgId, stkId, stk.getUomId(), stk.getPuomId());
                                    if ("B".equals(priceFormat)) {
                                        listPrice = purListPrice;
                                        netPrice = purNetPrice;
                                    } else {
                                        listPrice = purListPrice.multiply(uomRatio).divide(puomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                        netPrice = purNetPrice.multiply(uomRatio).divide(puomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                    }
                                } else {
                                    if ("B".equals(priceFormat)) {
                                        listPrice = purListPrice;
                                        netPrice = purNetPrice;
                                    } else {
                                        listPrice = purListPrice.multiply(uomRatio).setScale(9, BigDecimal.ROUND_DOWN);
                                        netPrice = purNetPrice.multiply(uomRatio).setScale(9, BigDecimal.ROUND_DOWN);
                                    }
                                }
                                ppBean.setListPrice(listPrice);
                                ppBean.setNetPrice(netPrice);
                                ppBean.setDiscChr((eachSsp.getDiscChr() != null && !"".equals(eachSsp.getDiscChr())) ? eachSsp.getDiscChr() : (eachSsp.getDiscNum().intValue() + "%"));
                                ppBean.setDiscNum(eachSsp.getDiscNum());
                                if (deepScan || fetchPbCode) {
                                    ppBean.setPriceBookAppCode("STKMAS_SUPP");   
                                    ppBean.setPbCode("STKMAS_SUPP");
                                    ppBean.setPbPrice(netPrice);
                                }
                                pp.add(ppBean);
                            }
                        }
                    }
                }
                
                // Item master step, not gated by any setting. It is tried whenever nothing earlier
                // produced a bean, or under deep scan.
                if (pp.isEmpty() || deepScan) {
                    // get itemmas
                    PurchasePriceBean ppBean = new PurchasePriceBean();
                    BigDecimal listPrice = null;
                    String discChr = null;
                    BigDecimal discNum = null;
                    BigDecimal pbPrice=null;
                    // Line type 'P' takes the list price, discount and net price straight from the
                    // item master. Other line types derive a price from the PURPRICE setting.
                    if (stk.getLineType().equals('P')) {
                        listPrice = stk.getListPrice();
                        discChr = stk.getDiscChr();
                        discNum = stk.getDiscNum();
                        // The item's net price goes only into pbPrice. The bean's net price is set
                        // to the list price further down.
                        pbPrice=stk.getNetPrice();
                    } else {
                        // PURPRICE is read under app code STKMAS rather than ORG, for the same
                        // organisation and location. A null value counts as "A".
                        ApplicationHomeVariable ahvStk = new ApplicationHomeVariable();
                        ahvStk.setHomeOrgId(homeOrgId);
                        ahvStk.setHomeLocId(homeLocId);
                        ahvStk.setHomeAppCode("STKMAS");
                        String purprice = EpbCommonQueryUtility.getAppSetting(ahvStk, "PURPRICE");
                        purprice = (purprice == null) ? "A" : purprice;
                        // With PURPRICE "B", the item's selling price for its PLU, currency, ratio
                        // and day is passed through costPriceConvertToCurrPrice with uomRatio and
                        // the 'P' flag, and the default discount applies.
                        if ("B".equals(purprice)) {
                            String pluId = EpPluUtility.getPluId(ahv.getHomeOrgId(), stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, "");
                            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkSelliingPrice(ahvStk, null, currId, pluId, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomRatio, docDate);
                            // listPrice is the converted selling net price, while pbPrice keeps
                            // the unconverted one, so with fetchPbCode the two can differ.
                            listPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(homeOrgId,docDate, sellingPriceBean.getNetPrice(),currId, null, uomRatio, new Character('P'));
                            discChr = DEFAULT_DISC_CHR;
                            discNum = DEFAULT_DISC_NUM;
                            pbPrice=sellingPriceBean.getNetPrice();
                            
                        } else {
                            // Otherwise the standard cost for the organisation and location is
                            // converted the same way, and pbPrice keeps the cost before
                            // conversion.
                            BigDecimal stdCost = EpbCommonQueryUtility.getStdCostAsPurPrice(homeOrgId, homeLocId, stkId);
                            listPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(homeOrgId, docDate,stdCost,currId, null, uomRatio, new Character('P'));
                            discChr = DEFAULT_DISC_CHR;
                            discNum = DEFAULT_DISC_NUM;
                            pbPrice=stdCost;
                        }

                    }
                    // A bean is added only for a non-null list price. With none, pp stays empty
                    // and the location, organisation and item purchase price steps get their turn.
                    // List and net are both the list price, so the item's discount is recorded but
                    // not applied.
                    if (listPrice != null) {
                        ppBean.setListPrice((listPrice == null) ? BigDecimal.ZERO : listPrice);
                        ppBean.setNetPrice((listPrice == null) ? BigDecimal.ZERO : listPrice);
                        ppBean.setDiscChr((null == discChr) ? DEFAULT_DISC_CHR : discChr);
                        ppBean.setDiscNum((null == discNum) ? DEFAULT_DISC_NUM : discNum);
                        if (deepScan || fetchPbCode) {
                            ppBean.setPriceBookAppCode("STKMAS");   
                            ppBean.setPbCode("STKMAS");
                            ppBean.setPbPrice((null == pbPrice) ? BigDecimal.ZERO : pbPrice);
                        }
                        
                        pp.add(ppBean);
                    }
                }

                // STKMAS_LOC purchase price for the home location. Only a positive price produces
                // a bean, so a zero or null price lets the next step run.
                if((pp.isEmpty() || deepScan) && "Y".equals(fstkmaspur)){
                    List<StkmasLoc> stkmasLocList = EpbApplicationUtility.getEntityBeanResultList(StkmasLoc.class, "SELECT PUR_PRICE FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ? ", Arrays.asList(stkId, homeLocId), (deepScan)?-1:1);
                    if (stkmasLocList != null && !stkmasLocList.isEmpty()) {
                        // Only the first row is read, even under deep scan, so this step adds at
                        // most one bean.
                        StkmasLoc eachStkmasLoc = stkmasLocList.get(0);
                        BigDecimal locPurPrice = eachStkmasLoc.getPurPrice();
                        if(locPurPrice != null && locPurPrice.compareTo(BigDecimal.ZERO) > 0) {
                            PurchasePriceBean ppBean = new PurchasePriceBean();
                            BigDecimal listPrice = locPurPrice;
                            // Passed through costPriceConvertToCurrPrice with the organisation,
                            // day, currency and uomRatio. List and net price are equal and carry
                            // the default discount.
                            listPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(homeOrgId,docDate, listPrice,currId, null, uomRatio);
                            ppBean.setListPrice(listPrice);
                            ppBean.setNetPrice(listPrice);
                            ppBean.setDiscChr(DEFAULT_DISC_CHR);
                            ppBean.setDiscNum(DEFAULT_DISC_NUM);
                            if (deepScan || fetchPbCode) {
                                ppBean.setPriceBookAppCode("STKMASLOCPUR");   
                                ppBean.setPbCode("STKMASLOCPUR");
                                ppBean.setPbPrice(listPrice);
                            }
                            pp.add(ppBean);
                        }
                        stkmasLocList.clear();
                    }
                }

                // STKMAS_ORG purchase price for the home organisation, with the same rules: first
                // row only, positive prices only, default discount.
                if ((pp.isEmpty() || deepScan) && "Y".equals(gstkmaspur)) {
                    List<StkmasOrg> stkmasOrgList = EpbApplicationUtility.getEntityBeanResultList(StkmasOrg.class, "SELECT PUR_PRICE FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? ", Arrays.asList(stkId, homeOrgId), (deepScan)?-1:1);
                    if (stkmasOrgList != null && !stkmasOrgList.isEmpty()) {
                        StkmasOrg eachStkmasOrg = stkmasOrgList.get(0);
                        BigDecimal orgPurPrice = eachStkmasOrg.getPurPrice();
                        if(orgPurPrice != null && orgPurPrice.compareTo(BigDecimal.ZERO) > 0) {
                            PurchasePriceBean ppBean = new PurchasePriceBean();
                            BigDecimal listPrice = orgPurPrice;
                            listPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(homeOrgId,docDate, listPrice,currId, null, uomRatio, new Character('P'));
                            ppBean.setListPrice(listPrice);
                            ppBean.setNetPrice(listPrice);
                            ppBean.setDiscChr(DEFAULT_DISC_CHR);
                            ppBean.setDiscNum(DEFAULT_DISC_NUM);
                            if (deepScan || fetchPbCode) {
                                ppBean.setPriceBookAppCode("STKMASORGPUR");   
                                ppBean.setPbCode("STKMASORGPUR");
                                ppBean.setPbPrice(listPrice);
                            }
                            pp.add(ppBean);
                        }
                        stkmasOrgList.clear();
                    }            
                }  

                // Item master PurPrice, with no check on its value. Whenever ESTKMASPUR is "Y" and
                // this step is reached, it adds a bean, so the zero-price fallback below only
                // fires when ESTKMASPUR is off.
                if ((pp.isEmpty() || deepScan) && "Y".equals(estkmaspur)) {
                    PurchasePriceBean ppBean = new PurchasePriceBean();
                    BigDecimal listPrice = stk.getPurPrice();
                    listPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(homeOrgId,docDate, listPrice,currId, null, uomRatio);
                    ppBean.setListPrice(listPrice);
                    ppBean.setNetPrice(listPrice);
                    ppBean.setDiscChr(DEFAULT_DISC_CHR);
                    ppBean.setDiscNum(DEFAULT_DISC_NUM);
                    if (deepScan || fetchPbCode) {
                        ppBean.setPriceBookAppCode("STKMASPUR");   
                        ppBean.setPbCode("STKMASPUR");
                        ppBean.setPbPrice(listPrice);
                    }
                    pp.add(ppBean);
                }

                // Last resort: a zero list and net price with the default discount, tagged STKMAS
                // when codes are wanted. pp therefore holds an element when the discount steps
                // read pp.get(0).
                if (pp.isEmpty()) {
                    PurchasePriceBean ppBean = new PurchasePriceBean();
                    ppBean.setListPrice(BigDecimal.ZERO);
                    ppBean.setNetPrice(BigDecimal.ZERO);
                    ppBean.setDiscChr(DEFAULT_DISC_CHR);
                    ppBean.setDiscNum(DEFAULT_DISC_NUM);
                    if (deepScan || fetchPbCode) {
                        ppBean.setPriceBookAppCode("STKMAS");   
                        ppBean.setPbCode("STKMAS");
                        ppBean.setPbPrice(BigDecimal.ZERO);
                    }
                    pp.add(ppBean);
                }

                // Category discount books apply on top of whichever source produced the price, but
                // only when APURBOOK is "Y".
                if ("Y".equals(purbook)) {

                    // Runs for a supplier unless the first price bean forbids category discounts;
                    // deep scan ignores that flag and collects discounts anyway. The discount list
                    // is always empty at this point, so its isEmpty() test matters only in the
                    // later discount steps.
                    if ((discountBookPriceBeanList.isEmpty() || deepScan) && suppId != null && suppId.length() != 0 && (deepScan || !pp.get(0).getNoCatDisc())) {
                        // get discount book according to item, supplier

                        if(!YES.equals(stk.getUomContFlg()) && !"Y".equals(ratiocont)){
                            // Discount lines select only discount columns and the quantity range.
                            // They match on categories and brand like category price lines, with
                            // app code PPBCATDISCN and the supplier scope, exact-ratio lines
                            // first.
                            String pbItemSelectStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (A.RATIO = ? OR UOM = ?) "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )"
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "(CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC, "
                                    + "B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Nineteen binds outside deep scan, with stkQty as the tier value in
                            // this not-unit-controlled form. Seventeen under deep scan.
                            List<PurpbCatdiscItem> purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, pbItemSelectStr, (deepScan)?Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATDISCN", currId, docDate, docDate, homeOrgId, suppId):Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), stkQty, stkQty, "PPBCATDISCN", currId, docDate, docDate, homeOrgId, suppId));

                            if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                                System.out.println("item category, supplier, discount book, uom not controlled");
                                for (PurpbCatdiscItem eachPbCatdiscItem : purbkCatItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatdiscItem.getMasRecKey()));

                                    // Discount books pass the same location-or-organisation scope
                                    // test as price books before a discount bean is built.
                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        // A discount bean carries DiscChr and DiscNum, plus book
                                        // identity when wanted. When those details are filled, its
                                        // list and net price are explicitly set to null.
                                        ppBean.setDiscChr(eachPbCatdiscItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbCatdiscItem.getDiscNum()); 
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbCatdiscItem.getRemark());                                     
                                            ppBean.setListPrice(null);
                                            ppBean.setNetPrice(null);
                                            ppBean.setQty1(eachPbCatdiscItem.getQty1());
                                            ppBean.setQty2(eachPbCatdiscItem.getQty2());
                                        }
                                        // Added to the discount list, not to pp, so it never
                                        // becomes the chosen price. Outside deep scan, the first
                                        // accepted book ends the loop.
                                        discountBookPriceBeanList.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }                   
                        }else{
                            // Unit-controlled discount query by supplier: exact ratio, uomQty
                            // tiers, no ratio preference.
                            String pbItemSelectStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )"
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Eighteen binds outside deep scan, sixteen under it, ending with
                            // organisation and supplier.
                            List<PurpbCatdiscItem> purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, pbItemSelectStr, (deepScan)?Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATDISCN", currId, docDate, docDate, homeOrgId, suppId):Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, homeOrgId, suppId));
                            if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                                System.out.println("item category, supplier, discount book, uom controlled");
                                for (PurpbCatdiscItem eachPbCatdiscItem : purbkCatItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatdiscItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbCatdiscItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbCatdiscItem.getDiscNum()); 
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbCatdiscItem.getRemark());                                     
                                            ppBean.setListPrice(null);
                                            ppBean.setNetPrice(null);
                                            ppBean.setQty1(eachPbCatdiscItem.getQty1());
                                            ppBean.setQty2(eachPbCatdiscItem.getQty2());
                                        }
                                        discountBookPriceBeanList.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }                            
                        }
                    }

                    // Supplier-group discount books, tried when the supplier's own discount books
                    // found nothing, under the same NoCatDisc rule.
                    if ((discountBookPriceBeanList.isEmpty() || deepScan) && supplierGroupId != null && supplierGroupId.length() != 0 && (deepScan || !pp.get(0).getNoCatDisc())) {
                        if(!YES.equals(stk.getUomContFlg()) && !"Y".equals(ratiocont)){
                            // get discount book according to item, supplier group
                            String purbkItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (A.RATIO = ? OR UOM = ?) "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) "
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "(CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC, "
                                    + "B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Eighteen binds outside deep scan, ending with the group id. Sixteen
                            // under deep scan.
                            List<PurpbCatdiscItem> purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, purbkItemSqlStr, (deepScan)?Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATDISCN", currId, docDate, docDate, supplierGroupId):Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), stkQty, stkQty, "PPBCATDISCN", currId, docDate, docDate, supplierGroupId));

                            if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                                System.out.println("item category, supplier group, discount book, uom not controlled");
                                for (PurpbCatdiscItem eachPbCatdiscItem : purbkCatItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatdiscItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbCatdiscItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbCatdiscItem.getDiscNum());
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbCatdiscItem.getRemark());                                     
                                            ppBean.setListPrice(null);
                                            ppBean.setNetPrice(null);
                                            ppBean.setQty1(eachPbCatdiscItem.getQty1());
                                            ppBean.setQty2(eachPbCatdiscItem.getQty2());
                                        }
                                        discountBookPriceBeanList.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }else{
                            // get discount book according to item, supplier group
                            String purbkItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) "
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Seventeen binds in the unit-controlled group form: ratio, nine
                            // category values, uomQty twice, app code, currency, the day twice and
                            // the group id.
                            List<PurpbCatdiscItem> purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, purbkItemSqlStr, (deepScan)?Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATDISCN", currId, docDate, docDate, supplierGroupId):Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, supplierGroupId));

                            if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                                System.out.println("item category, supplier group, discount book, uom controlled");
                                for (PurpbCatdiscItem eachPbCatdiscItem : purbkCatItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatdiscItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbCatdiscItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbCatdiscItem.getDiscNum());
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbCatdiscItem.getRemark());                                     
                                            ppBean.setListPrice(null);
                                            ppBean.setNetPrice(null);
                                            ppBean.setQty1(eachPbCatdiscItem.getQty1());
                                            ppBean.setQty2(eachPbCatdiscItem.getQty2());
                                        }
                                        discountBookPriceBeanList.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }                        
                        }          
                    }

                    // Location discount books, the last discount source. They use the home
                    // location and the SALEPB_LOC_SCOPE table, like the location price books.
                    if ((discountBookPriceBeanList.isEmpty() || deepScan) && homeLocId != null && homeLocId.length() != 0 && (deepScan || !pp.get(0).getNoCatDisc())) {

                        // get discount book according to item, location
                        String purbkItemSqlStr;
                        // Declared before the branch because both the controlled and the
                        // not-controlled forms assign it.
                        List<PurpbCatdiscItem> purbkCatItemList;
                        if(!YES.equals(stk.getUomContFlg()) && !"Y".equals(ratiocont)){
                            purbkItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (A.RATIO = ? OR UOM = ?) "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )"
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "(CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC, "
                                    + "B.DOC_DATE DESC, B.DOC_ID DESC";
                            // Eighteen binds ending with the home location. Outside deep scan the
                            // tier value is stkQty.
                            purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, purbkItemSqlStr, (deepScan)?Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATDISCN", currId, docDate, docDate, homeLocId):Arrays.asList(uomRatio, uomId, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), stkQty, stkQty, "PPBCATDISCN", currId, docDate, docDate, homeLocId));
                            
                            if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                                System.out.println("item category, location, discount book, uom not controlled");
                                for (PurpbCatdiscItem eachPbCatdiscItem : purbkCatItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatdiscItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbCatdiscItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbCatdiscItem.getDiscNum());
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbCatdiscItem.getRemark());                                     
                                            ppBean.setListPrice(null);
                                            ppBean.setNetPrice(null);
                                            ppBean.setQty1(eachPbCatdiscItem.getQty1());
                                            ppBean.setQty2(eachPbCatdiscItem.getQty2());
                                        }
                                        discountBookPriceBeanList.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            } 
                        }else{
                            purbkItemSqlStr = "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + ((deepScan) ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + ((deepScan) ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND (B.PURTYPE_ID = '" + (null != suppPurtypeId && !"".equals(suppPurtypeId)?suppPurtypeId.replace("'", "''"):"zxc") + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + ((activePbSetting.equals("Y")) ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )"
                                    + "ORDER BY B.PB_PRIORITY ASC, "
                                    + "B.DOC_DATE DESC, B.DOC_ID DESC";
                            // The unit-controlled form binds uomQty for the tiers and has no unit
                            // code, seventeen binds in all.
                            purbkCatItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, purbkItemSqlStr, (deepScan)?Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), "PPBCATDISCN", currId, docDate, docDate, homeLocId):Arrays.asList(uomRatio, ((cat1Id == null) ? "" : cat1Id), ((cat2Id == null) ? "" : cat2Id), ((cat3Id == null) ? "" : cat3Id), ((cat4Id == null) ? "" : cat4Id), ((cat5Id == null) ? "" : cat5Id), ((cat6Id == null) ? "" : cat6Id), ((cat7Id == null) ? "" : cat7Id), ((cat8Id == null) ? "" : cat8Id), ((brandId == null) ? "" : brandId), uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, homeLocId));

                            if (purbkCatItemList != null && purbkCatItemList.size() >= 1) {
                                System.out.println("item category, location, discount book, uom controlled");
                                for (PurpbCatdiscItem eachPbCatdiscItem : purbkCatItemList) {
                                    PurpbMas pm = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(eachPbCatdiscItem.getMasRecKey()));

                                    if ((YES.equals(pm.getLocLimit()) && (homeLocId != null && homeLocId.equals(pm.getLocId()))) || (!YES.equals(pm.getLocLimit()) && (pm.getOrgId() == null || pm.getOrgId().length() == 0 || homeOrgId.equals(pm.getOrgId())))) {
                                        PurchasePriceBean ppBean = new PurchasePriceBean();
                                        ppBean.setDiscChr(eachPbCatdiscItem.getDiscChr());
                                        ppBean.setDiscNum(eachPbCatdiscItem.getDiscNum());
                                        if (deepScan || fetchPbCode) {
                                            ppBean.setPriceBookRecKey(pm.getRecKey());
                                            ppBean.setPriceBookDocId(pm.getDocId());                                
                                            ppBean.setPriceBookAppCode(pm.getAppCode());
                                            ppBean.setPbCode(pm.getDocId());
                                            ppBean.setPriceBookStartDate(pm.getStartDate());
                                            ppBean.setPriceBookEndDate(pm.getEndDate());
                                            ppBean.setPbHeaderRemark(pm.getRemark());
                                            ppBean.setPbItemRemark(eachPbCatdiscItem.getRemark());                                     
                                            ppBean.setListPrice(null);
                                            ppBean.setNetPrice(null);
                                            ppBean.setQty1(eachPbCatdiscItem.getQty1());
                                            ppBean.setQty2(eachPbCatdiscItem.getQty2());
                                        }
                                        discountBookPriceBeanList.add(ppBean);
                                        if (!deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }                
                        }
                    }
                }

                // Deep scan returns the price beans first and the discount beans after them,
                // untouched, so the caller does any combining.
                if(deepScan){
                    pp.addAll(discountBookPriceBeanList);
                }else{
                    // Outside deep scan, only the first discount bean matters. The first price
                    // bean's net price becomes its list price, the book's discount replaces its
                    // own, and the net is recomputed by Calculator.getNetPrice. Example: list 120,
                    // net 100 becomes list 100 with the book's DiscNum, so the book discount works
                    // on 100, not on 120.
                    if(discountBookPriceBeanList.size() >= 1){
                        pp.get(0).setListPrice(pp.get(0).getNetPrice());
                        pp.get(0).setDiscChr(discountBookPriceBeanList.get(0).getDiscChr());
                        pp.get(0).setDiscNum(discountBookPriceBeanList.get(0).getDiscNum());
                        // A null list price or a null DiscNum leaves the net price null instead of
                        // calling the calculator.
                        pp.get(0).setNetPrice(((pp.get(0).getListPrice() != null) && (discountBookPriceBeanList.get(0).getDiscNum() != null)) ? Calculator.getNetPrice(pp.get(0).getListPrice(), discountBookPriceBeanList.get(0).getDiscNum()) : null);
                        // Book identity is copied from the discount book only for fetchPbCode.
                        // pbPrice is discounted the same way as the net price when it is set.
                        if (fetchPbCode) {
                            pp.get(0).setPriceBookAppCode(discountBookPriceBeanList.get(0).getPriceBookAppCode()); 
                            pp.get(0).setPbCode(discountBookPriceBeanList.get(0).getPbCode()); 
                            if(pp.get(0).getPbPrice() != null){
                                pp.get(0).setPbPrice(Calculator.getNetPrice(pp.get(0).getPbPrice(), discountBookPriceBeanList.get(0).getDiscNum())); 
                            }
                            pp.get(0).setPriceBookDocId(discountBookPriceBeanList.get(0).getPriceBookDocId());
                            pp.get(0).setPriceBookStartDate(discountBookPriceBeanList.get(0).getPriceBookStartDate());
                            pp.get(0).setPriceBookEndDate(discountBookPriceBeanList.get(0).getPriceBookEndDate());
                            pp.get(0).setPriceBookLocId(discountBookPriceBeanList.get(0).getPriceBookLocId());
                            pp.get(0).setPriceBookRecKey(discountBookPriceBeanList.get(0).getPriceBookRecKey());
                            // The header remark is replaced only by a non-blank discount book
                            // remark. The item remark stays as it was.
                            if(discountBookPriceBeanList.get(0).getPbHeaderRemark() != null && discountBookPriceBeanList.get(0).getPbHeaderRemark().length() != 0){
                                pp.get(0).setPbHeaderRemark(discountBookPriceBeanList.get(0).getPbHeaderRemark());
                            }                            
                        }
                    }
                }

                //format listPrice, netPrice, and discNum
                NumberFormat listPriceNf = Formatting.getRegisteredNumberFormat("listPrice");
                NumberFormat netPriceNf = Formatting.getRegisteredNumberFormat("listPrice");
                // The "discNum" format rounds discount numbers; list and net prices use the
                // formats fetched just above.
                NumberFormat discNumNf = Formatting.getRegisteredNumberFormat("discNum");

                // Rounds each bean by formatting a value with its registered format and parsing
                // the text back through a double. If the format keeps two decimals, 12.3456 prints
                // as 12.35 and comes back as 12.35.
                for(PurchasePriceBean ppBean : pp){
                    BigDecimal discNum = ppBean.getDiscNum();
                    BigDecimal listPrice = ppBean.getListPrice();
                    BigDecimal netPrice = ppBean.getNetPrice();

                    // Each value is rounded in its own try block, so a format or parse failure
                    // prints the trace and leaves only that value unrounded.
                    try{
                        if(discNum != null){
                            String discNumStr = discNumNf.format(discNum);
                            BigDecimal formattedDiscNum = BigDecimal.valueOf(discNumNf.parse(discNumStr).doubleValue());
                            ppBean.setDiscNum(formattedDiscNum);
                        }                           
                    } catch(Throwable err){
                        err.printStackTrace();
                    }  

                    try{
                        if(listPrice != null){
                            String listPriceStr = listPriceNf.format(listPrice);
                            BigDecimal formattedListPrice = BigDecimal.valueOf(listPriceNf.parse(listPriceStr).doubleValue());
                            ppBean.setListPrice(formattedListPrice);
                        } 
                    } catch(Throwable err){
                        err.printStackTrace();
                    }    

                    try{
                        if(netPrice != null){
                            String netPriceStr = netPriceNf.format(netPrice);
                            BigDecimal formattedNetPrice = BigDecimal.valueOf(netPriceNf.parse(netPriceStr).doubleValue());
                            ppBean.setNetPrice(formattedNetPrice);
                        } 
                    } catch(Throwable err){
                        err.printStackTrace();
                    }                                        
                }

        } catch (Throwable w) { 
                // Logs at the globally configured level, shows the error through
                // EpbExceptionMessenger, and returns the beans gathered before the failure, which
                // may be none.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
                EpbExceptionMessenger.showExceptionMessage(w);
                return pp;
        }
        } catch (Throwable e) {
            // Reached only if logging or showing the error itself throws. The partial list is
            // still returned.
            return pp;
        }
        
        return pp;
    }


    /**
     * Private: instances exist only inside the static overloads.
     */
    private EpPurpbutl() {
    }

    /**
     * Shared empty string used by the second lookup method for blank checks and for empty bind
     * values.
     */
    private static final String EMPTY = "";

    


    /**
     * Unit-code variant of the lookup. Book lines match on A.UOM alone, with no ratio and no
     * branch on the item's unit-control flag or RATIOCONT, and quantity tiers always test uomQty.
     * It also copies MinPrice from book lines, leaves supplier prices unscaled, and converts
     * stock-master prices with a ratio of one. Source order, deep-scan handling and the discount
     * merge follow the ratio-based method.
     */
    private List<PurchasePriceBean> doGetPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date currDocDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal stkQty, String custId, boolean deepScan, boolean fetchPbCode) {

        // Raw ArrayLists fill the two typed lists. Prices go in the first; category discount beans
        // go in the second.
        List<PurchasePriceBean> purchasePriceBeans = new ArrayList();
        List<PurchasePriceBean> discountPurchasePriceBeans = new ArrayList();
        //<editor-fold defaultstate="collapsed" desc="log error">
        try {
            //<editor-fold defaultstate="collapsed" desc="- zero out time">
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Same day truncation as in the ratio-based method, so book start and end dates
            // compare whole days.
            String dateString = yyyyMMddSimpleDateFormat.format(currDocDate);
            Date docDate = yyyyMMddSimpleDateFormat.parse(dateString);//</editor-fold>
            // This method reads neither PriceFormat nor RATIOCONT. The other settings have the
            // same defaults as in the ratio-based method.
            String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            Character characterY = 'Y';
            String activePbSetId = EpbCommonQueryUtility.getSetting("ACTIVEPB");
            // A null ACTIVEPB counts as "Y". An empty string does not, and then the queries also
            // exclude STATUS_FLG 'A'.
            activePbSetId = activePbSetId == null ? "Y" : activePbSetId;
            // Settings here are read with app code ORG. The PURPRICE read later builds a second
            // variable with app code STKMAS.
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode("ORG");//<editor-fold defaultstate="collapsed" desc="- get purbook setting">
            applicationHomeVariable.setHomeOrgId(orgId);
            applicationHomeVariable.setHomeLocId(locId);
            // A null or empty APURBOOK counts as "Y".
            String purbookSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "APURBOOK");
            purbookSetting = (purbookSetting == null || purbookSetting.length() == 0) ? "Y" : purbookSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get skumasSupp setting">
            String aSkumassuppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ASKUMASSUPP");
            // ASKUMASSUPP is opt-in: null or empty counts as "N".
            aSkumassuppSetting = (aSkumassuppSetting == null || aSkumassuppSetting.length() == 0) ? "N" : aSkumassuppSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get stkmasSuppPrice setting">
            String baStkmassuppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BASTKMASSUPP");
            // BASTKMASSUPP, BSTKMASSUPP, FSTKMASPUR, GSTKMASPUR and ESTKMASPUR all default to "Y"
            // when null or empty, so each of their steps runs unless it is switched off.
            baStkmassuppSetting = (baStkmassuppSetting == null || baStkmassuppSetting.length() == 0) ? "Y" : baStkmassuppSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get stkmasSupp setting">
            String stkmassuppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BSTKMASSUPP");
            stkmassuppSetting = (stkmassuppSetting == null || stkmassuppSetting.length() == 0) ? "Y" : stkmassuppSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get stkmasLoc setting">
            String stkmaslocpurSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FSTKMASPUR");
            stkmaslocpurSetting = (stkmaslocpurSetting == null || stkmaslocpurSetting.length() == 0) ? "Y" : stkmaslocpurSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get stkmasOrg setting">
            String stkmasorgpurSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "GSTKMASPUR");
            stkmasorgpurSetting = (stkmasorgpurSetting == null || stkmasorgpurSetting.length() == 0) ? "Y" : stkmasorgpurSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get stkmas setting">
            String stkmaspurSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ESTKMASPUR");
            stkmaspurSetting = (stkmaspurSetting == null || stkmaspurSetting.length() == 0) ? "Y" : stkmaspurSetting;
            //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="if invalid stk id">
            if (stkId == null || stkId.equals(EMPTY)) {
                // Invalid id: one bean with the default discount only, returned before the item is
                // read.
                System.out.println("Stk Id " + "\"" + stkId + "\"" + " is invalid");
                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                purchasePriceBean.setDiscChr(defDiscChr);
                purchasePriceBean.setDiscNum(defDiscNum);
                purchasePriceBeans.add(purchasePriceBean);
                return purchasePriceBeans;
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="get item and move out if no item data exist">
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(stkId, orgId, orgId));
            if (stkmas == null) {
                System.out.println("No item found");
                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                purchasePriceBean.setDiscChr(defDiscChr);
                purchasePriceBean.setDiscNum(defDiscNum);
                purchasePriceBeans.add(purchasePriceBean);
                return purchasePriceBeans;
            }

            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="get category variables">
            String categoryCode = BusinessUtility.getSetting("POSSKUSTK");
            String brandId = EMPTY;
            String cat1Id = EMPTY;
            String cat2Id = EMPTY;
            String cat3Id = EMPTY;
            String cat4Id = EMPTY;
            String cat5Id = EMPTY;
            String cat6Id = EMPTY;
            String cat7Id = EMPTY;
            String cat8Id = EMPTY;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="assign values for category variables">
            if ("B".equals(categoryCode)) {

                // The attribute clauses are written with the test inverted but give the same
                // result. A null, blank or '*' attribute admits only wildcard rows; any other
                // value also admits rows equal to it, with quotes doubled.
                List<Skumas> entities = LocalPersistence.getResultList(Skumas.class, "SELECT BRAND_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID FROM SKUMAS WHERE STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') " : "AND (STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') " : "AND (STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') " : "AND (STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') " : "AND (STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') " : "AND (STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ") + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", new Object[]{stkId, orgId, orgId});
                // Falls back to the item master when no SKU row matches.
                if (!entities.isEmpty()) {
                    brandId = entities.get(0).getBrandId();
                    cat1Id = entities.get(0).getCat1Id();
                    cat2Id = entities.get(0).getCat2Id();
                    cat3Id = entities.get(0).getCat3Id();
                    cat4Id = entities.get(0).getCat4Id();
                    cat5Id = entities.get(0).getCat5Id();
                    cat6Id = entities.get(0).getCat6Id();
                    cat7Id = entities.get(0).getCat7Id();
                    cat8Id = entities.get(0).getCat8Id();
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
            }//</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="get supplier variables">
            String suppliergroupId = null;
            // The placeholders here are ORG_ID, then SUPP_ID, so the bind list puts the
            // organisation first.
            if (suppId != null && suppId.length() != 0) {
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ", Arrays.asList(orgId, suppId));
                suppliergroupId = supplier == null ? null : supplier.getSuppliergroupId();
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using purbook">
            if ("Y".equals(purbookSetting)) {//<editor-fold defaultstate="collapsed" desc="using purbook">
                //<editor-fold defaultstate="collapsed" desc="by supplier">
                if (suppId != null && !suppId.equals(EMPTY)) {
                    //<editor-fold defaultstate="collapsed" desc="by supplier on item level">
                    List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? ) " + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{stkId, uom, "PPBSTKN", currId, docDate, docDate, orgId, suppId} : new Object[]{stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, orgId, suppId}));
                    // The query above matches lines on the exact unit code and the stock
                    // attributes, tests tiers against uomQty, and orders by book priority,
                    // attributes, then newest document. It has ten binds, eight under deep scan,
                    // and its select list adds MIN_PRICE.
                    if (purpbItems != null && purpbItems.size() >= 1) {
                        System.out.println("item, supplier, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbItem purpbItem : purpbItems) {

                            // Loads the line's master to check scope and read header fields.
                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                // Location-limited books apply only to their own location. A null
                                // locId rejects every such book.
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                // Other books must have no organisation or the caller's. A
                                // mismatch skips to the next line instead of ending the loop.
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            // Qty1 and Qty2 are copied on every bean here, not only when book
                            // codes are requested as in the ratio-based method.
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                // Book identity and remarks, filled for deep scan or when the
                                // caller asked for the price book code.
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            // Outside deep scan, only the first line that survives both scope
                            // checks is kept.
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                // Supplier-group item books, reached when the supplier's own books produced
                // nothing, or under deep scan.
                if ((purchasePriceBeans.isEmpty() || deepScan) && suppliergroupId != null && suppliergroupId.length() != 0) {
                    //<editor-fold defaultstate="collapsed" desc="by supplier group on item level">
                    List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) " + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{stkId, uom, "PPBSTKN", currId, docDate, docDate, suppliergroupId} : new Object[]{stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, suppliergroupId}));
                    // The query above reaches group books through PURPB_SUPPGROUP_SCOPE, with the
                    // group id as the last bind.
                    if (purpbItems != null && purpbItems.size() >= 1) {
                        System.out.println("item, supplier group, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbItem purpbItem : purpbItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                //</editor-fold>
                //<editor-fold defaultstate="collapsed" desc="by location">
                if ((purchasePriceBeans.isEmpty() || deepScan) && locId != null && !locId.equals(EMPTY)) {
                    //<editor-fold defaultstate="collapsed" desc="by location on item level">
                    List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{stkId, uom, "PPBSTKN", currId, docDate, docDate, locId} : new Object[]{stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, locId}));
                    // The location query above scopes books by location id in SALEPB_LOC_SCOPE,
                    // with locId as the last of ten binds.
                    if (purpbItems != null && purpbItems.size() >= 1) {
                        System.out.println("item, location, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbItem purpbItem : purpbItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                //</editor-fold>
                //<editor-fold defaultstate="collapsed" desc="by supplier">
                if ((purchasePriceBeans.isEmpty() || deepScan) && suppId != null && !suppId.equals(EMPTY)) {
                    //<editor-fold defaultstate="collapsed" desc="by supplier on item category level">
                    List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )" + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATN", currId, docDate, docDate, orgId, suppId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATN", currId, docDate, docDate, orgId, suppId}));
                    // Category-level books for the supplier. Every category and brand column must
                    // be blank or equal the item's, and the unit code must match. The eighteen
                    // binds, sixteen under deep scan, start with the unit code.
                    if (purpbCatItems != null && purpbCatItems.size() >= 1) {
                        System.out.println("item category, supplier, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatItem purpbCatItem : purpbCatItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                // Group-scoped category books. The binds end with the group id, seventeen outside
                // deep scan and fifteen under it.
                if ((purchasePriceBeans.isEmpty() || deepScan) && suppliergroupId != null && suppliergroupId.length() != 0) {
                    //<editor-fold defaultstate="collapsed" desc="by supplier group on item category level">
                    List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? )" + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATN", currId, docDate, docDate, suppliergroupId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATN", currId, docDate, docDate, suppliergroupId}));
                    if (purpbCatItems != null && purpbCatItems.size() >= 1) {
                        System.out.println("item category, supplier group, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatItem purpbCatItem : purpbCatItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                //</editor-fold>
                //<editor-fold defaultstate="collapsed" desc="by location">
                if ((purchasePriceBeans.isEmpty() || deepScan) && locId != null && !locId.equals(EMPTY)) {
                    //<editor-fold defaultstate="collapsed" desc="by location on item category level">
                    List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATN", currId, docDate, docDate, locId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATN", currId, docDate, docDate, locId}));

                    // Location-scoped category books, the last price book step of this method.
                    // Unlike in the ratio-based method, this step stays inside the APURBOOK block.
                    if (purpbCatItems != null && purpbCatItems.size() >= 1) {
                        System.out.println("item category, location, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatItem purpbCatItem : purpbCatItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                //</editor-fold>
            }//</editor-fold>
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using skumas_supp">
            if ("Y".equals(aSkumassuppSetting)) {
                // SKU supplier price step, with the same rule as in the ratio-based method:
                // opt-in, newest effective row first, every returned row kept.
                if (purchasePriceBeans.isEmpty() || deepScan) {//<editor-fold defaultstate="collapsed" desc="skumas_supp_price">
                    String skuId = EpPluUtility.getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    if (skuId != null && skuId.length() != 0) {
                        List<SkumasSuppPrice> skumasSuppPrices = EpbApplicationUtility.getEntityBeanResultList(SkumasSuppPrice.class, "SELECT * FROM SKUMAS_SUPP_PRICE WHERE SKU_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", Arrays.asList(skuId, suppId, orgId, currId, docDate), deepScan ? -1 : 1);
                        if (!skumasSuppPrices.isEmpty()) {
                            for (SkumasSuppPrice skumasSuppPrice : skumasSuppPrices) {
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                BigDecimal listPrice = skumasSuppPrice.getListPrice();
                                BigDecimal netPrice = skumasSuppPrice.getNetPrice();
                                purchasePriceBean.setListPrice(listPrice);
                                purchasePriceBean.setNetPrice(netPrice);
                                // Blank discount text becomes the integer part of DiscNum followed
                                // by '%': 7.9 gives "7%".
                                purchasePriceBean.setDiscChr((skumasSuppPrice.getDiscChr() != null && !"".equals(skumasSuppPrice.getDiscChr())) ? skumasSuppPrice.getDiscChr() : skumasSuppPrice.getDiscNum().intValue() + "%");
                                purchasePriceBean.setDiscNum(skumasSuppPrice.getDiscNum());
                                if (deepScan || fetchPbCode) {
                                    purchasePriceBean.setPriceBookAppCode("SKUMAS_SUPP_PRICE");
                                    purchasePriceBean.setPbCode("SKUMAS_SUPP_PRICE");
                                    purchasePriceBean.setPbPrice(netPrice);
                                }
                                purchasePriceBeans.add(purchasePriceBean);
                            }
                        }
                    }
                    //</editor-fold>
                }
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using stkmas_supp_price">
            if ("Y".equals(baStkmassuppSetting)) {
                // Item supplier price table, on unless BASTKMASSUPP is switched off.
                if (purchasePriceBeans.isEmpty() || deepScan) {//<editor-fold defaultstate="collapsed" desc="stkmas_supp_price">
                    List<StkmasSuppPrice> stkmasSuppPrices = EpbApplicationUtility.getEntityBeanResultList(StkmasSuppPrice.class, "SELECT * FROM STKMAS_SUPP_PRICE WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", Arrays.asList(stkId, suppId, orgId, currId, docDate), deepScan ? -1 : 1);
                    if (!stkmasSuppPrices.isEmpty()) {
                        for (StkmasSuppPrice stkmasSuppPrice : stkmasSuppPrices) {
                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            BigDecimal listPrice = stkmasSuppPrice.getListPrice();
                            BigDecimal netPrice = stkmasSuppPrice.getNetPrice();
                            purchasePriceBean.setListPrice(listPrice);
                            purchasePriceBean.setNetPrice(netPrice);
                            purchasePriceBean.setDiscChr((stkmasSuppPrice.getDiscChr() != null && !"".equals(stkmasSuppPrice.getDiscChr())) ? stkmasSuppPrice.getDiscChr() : stkmasSuppPrice.getDiscNum().intValue() + "%");
                            purchasePriceBean.setDiscNum(stkmasSuppPrice.getDiscNum());
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookAppCode("STKMAS_SUPP_PRICE");
                                purchasePriceBean.setPbCode("STKMAS_SUPP_PRICE");
                                purchasePriceBean.setPbPrice(netPrice);
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                    //</editor-fold>
                }
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using stkmas_supp">
            if ("Y".equals(stkmassuppSetting)) {
                // Customer rows come first and need a non-empty custId. The home location's rows
                // win; otherwise rows with no location are used.
                if ((purchasePriceBeans.isEmpty() || deepScan) && (custId != null && !custId.isEmpty())) {
                    //<editor-fold defaultstate="collapsed" desc="stkmas_supp on location and customer specific level">
                    List<StkmasSupp> stkmasSupps = new ArrayList();
                    // Status 'A' and a non-zero net price are required. Rows sort by SORT_NUM,
                    // then by latest update first.
                    List<StkmasSupp> stkmasSuppLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND LOC_ID = ? AND CUST_ID = ? AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, orgId, currId, locId, custId), deepScan ? -1 : 1);
                    if (stkmasSuppLocs.isEmpty()) {
                        List<StkmasSupp> stkmasSuppLocIsNulls = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND (LOC_ID IS NULL OR LOC_ID = '') AND CUST_ID = ? AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, orgId, currId, custId), deepScan ? -1 : 1);
                        if (!stkmasSuppLocIsNulls.isEmpty()) {
                            stkmasSupps.addAll(stkmasSuppLocIsNulls);
                        }
                    } else {
                        stkmasSupps.addAll(stkmasSuppLocs);
                    }
                    if (stkmasSupps != null) {
                        for (StkmasSupp stkmasSupp : stkmasSupps) {
                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            // Prices are taken as stored, without the purchase-unit rescaling the
                            // ratio-based method applies.
                            BigDecimal listPrice = stkmasSupp.getListPrice();
                            BigDecimal netPrice = stkmasSupp.getNetPrice();
                            purchasePriceBean.setListPrice(listPrice);
                            purchasePriceBean.setNetPrice(netPrice);
                            purchasePriceBean.setDiscChr((stkmasSupp.getDiscChr() != null && !"".equals(stkmasSupp.getDiscChr())) ? stkmasSupp.getDiscChr() : stkmasSupp.getDiscNum().intValue() + "%");
                            purchasePriceBean.setDiscNum(stkmasSupp.getDiscNum());
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookAppCode("STKMAS_SUPP");
                                purchasePriceBean.setPbCode("STKMAS_SUPP");
                                purchasePriceBean.setPbPrice(netPrice);
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                    //</editor-fold>
                }
                // General rows with a blank customer, tried when nothing has been found yet or
                // under deep scan.
                if (purchasePriceBeans.isEmpty() || deepScan) {
                    //<editor-fold defaultstate="collapsed" desc="stkmas_supp on location level">
                    List<StkmasSupp> stkmasSupps = new ArrayList();
                    List<StkmasSupp> stkmasSuppLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND LOC_ID = ? AND (CUST_ID IS NULL OR CUST_ID = '') AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, orgId, currId, locId), deepScan ? -1 : 1);
                    if (stkmasSuppLocs.isEmpty()) {
                        List<StkmasSupp> stkmasSuppLocIsNulls = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND (LOC_ID IS NULL OR LOC_ID = '') AND (CUST_ID IS NULL OR CUST_ID = '') AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, orgId, currId), deepScan ? -1 : 1);
                        if (!stkmasSuppLocIsNulls.isEmpty()) {
                            stkmasSupps.addAll(stkmasSuppLocIsNulls);
                        }
                    } else {
                        stkmasSupps.addAll(stkmasSuppLocs);
                    }
                    if (stkmasSupps != null) {
                        for (StkmasSupp stkmasSupp : stkmasSupps) {
                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            BigDecimal listPrice = stkmasSupp.getListPrice();
                            BigDecimal netPrice = stkmasSupp.getNetPrice();
                            purchasePriceBean.setListPrice(listPrice);
                            purchasePriceBean.setNetPrice(netPrice);
                            purchasePriceBean.setDiscChr((stkmasSupp.getDiscChr() != null && !"".equals(stkmasSupp.getDiscChr())) ? stkmasSupp.getDiscChr() : stkmasSupp.getDiscNum().intValue() + "%");
                            purchasePriceBean.setDiscNum(stkmasSupp.getDiscNum());
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookAppCode("STKMAS_SUPP");
                                purchasePriceBean.setPbCode("STKMAS_SUPP");
                                purchasePriceBean.setPbPrice(netPrice);
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                    //</editor-fold>
                }
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using nothing">
            if (purchasePriceBeans.isEmpty() || deepScan) {//<editor-fold defaultstate="collapsed" desc="stkmas">
                // Item master step, not gated by a setting.
                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                BigDecimal netPrice = null;
                String discChr = null;
                BigDecimal discNum = null;
                BigDecimal pbPrice = null;
                //<editor-fold defaultstate="collapsed" desc="case purchase price">
                if (stkmas.getLineType().equals(new Character('P'))) {
                    // For line type 'P', the item's list price becomes both list and net price.
                    // The item's own net price is kept only as pbPrice.
                    netPrice = stkmas.getListPrice();
                    discChr = stkmas.getDiscChr();
                    discNum = stkmas.getDiscNum();
                    pbPrice = stkmas.getNetPrice();
                } else {
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    modifiedApplicationHomeVariable.setHomeOrgId(orgId);
                    modifiedApplicationHomeVariable.setHomeLocId(locId);
                    modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
                    // PURPRICE is read under app code STKMAS. A null value counts as "A".
                    String purpriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PURPRICE");
                    purpriceSetId = purpriceSetId == null ? "A" : purpriceSetId;
                    if ("B".equals(purpriceSetId)) {
                        String pluId = EpPluUtility.getPluId(applicationHomeVariable.getHomeOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, "");
                        // The selling price is fetched for ratio one, and the conversion below
                        // also uses ratio one, so no unit ratio enters the figure.
                        SellingPriceBean stkSelliingPriceBean = EpbCommonQueryUtility.getStkSelliingPrice(modifiedApplicationHomeVariable, null, currId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                        BigDecimal purNetPrice = stkSelliingPriceBean.getNetPrice();
                        purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, purNetPrice, currId, null, BigDecimal.ONE, new Character('P'));
                        netPrice = purNetPrice;
                        discChr = defDiscChr;
                        discNum = defDiscNum;
                        pbPrice = stkSelliingPriceBean.getNetPrice();
                    } else {
                        // Standard cost path. pbPrice keeps the cost before conversion.
                        BigDecimal stdCost = EpbCommonQueryUtility.getStdCostAsPurPrice(orgId, locId, stkId);
                        BigDecimal purNetPrice = stdCost;
                        purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, purNetPrice, currId, null, BigDecimal.ONE, new Character('P'));
                        netPrice = purNetPrice;
                        discChr = defDiscChr;
                        discNum = defDiscNum;
                        pbPrice = stdCost;
                    }
                }
                //</editor-fold>
                if (netPrice != null) {
                    // Runs only for a non-null price. MinPrice is set to zero for this source.
                    purchasePriceBean.setListPrice(netPrice == null ? BigDecimal.ZERO : netPrice);
                    purchasePriceBean.setNetPrice(netPrice == null ? BigDecimal.ZERO : netPrice);
                    purchasePriceBean.setDiscChr(discChr == null ? defDiscChr : discChr);
                    purchasePriceBean.setDiscNum(discNum == null ? defDiscNum : discNum);
                    purchasePriceBean.setMinPrice(BigDecimal.ZERO);
                    if (deepScan || fetchPbCode) {
                        purchasePriceBean.setPriceBookAppCode("STKMAS");
                        purchasePriceBean.setPbCode("STKMAS");
                        purchasePriceBean.setPbPrice(pbPrice == null ? BigDecimal.ZERO : pbPrice);
                    }
                    purchasePriceBeans.add(purchasePriceBean);
                }

                //</editor-fold>
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using nothing">
            if ((purchasePriceBeans.isEmpty() || deepScan) && "Y".equals(stkmaslocpurSetting)) {
                //<editor-fold defaultstate="collapsed" desc="stkmas_loc">
                List<StkmasLoc> entities = EpbApplicationUtility.getEntityBeanResultList(StkmasLoc.class, "SELECT PUR_PRICE FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ? ", Arrays.asList(stkId, locId), deepScan ? -1 : 1);
                // First STKMAS_LOC row for the item at locId. Only a positive purchase price
                // yields a bean, converted with ratio one.
                if (entities != null && !entities.isEmpty()) {
                    StkmasLoc stkmasLoc = entities.get(0);
                    BigDecimal purPrice = stkmasLoc.getPurPrice();
                    if (purPrice != null && purPrice.compareTo(BigDecimal.ZERO) > 0) {
                        PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                        BigDecimal purNetPrice = purPrice;
                        purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, purNetPrice, currId, null, BigDecimal.ONE, new Character('P'));
                        purchasePriceBean.setListPrice(purNetPrice);
                        purchasePriceBean.setNetPrice(purNetPrice);
                        purchasePriceBean.setDiscChr(defDiscChr);
                        purchasePriceBean.setDiscNum(defDiscNum);
                        if (deepScan || fetchPbCode) {
                            purchasePriceBean.setPriceBookAppCode("STKMASLOCPUR");
                            purchasePriceBean.setPbCode("STKMASLOCPUR");
                            purchasePriceBean.setPbPrice(purNetPrice);
                        }
                        purchasePriceBeans.add(purchasePriceBean);
                    }
                    entities.clear();
                }
                //</editor-fold>
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using nothing">
            if ((purchasePriceBeans.isEmpty() || deepScan) && "Y".equals(stkmasorgpurSetting)) {
                //<editor-fold defaultstate="collapsed" desc="stkmas_org">
                List<StkmasOrg> entities = EpbApplicationUtility.getEntityBeanResultList(StkmasOrg.class, "SELECT PUR_PRICE FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? ", Arrays.asList(stkId, orgId), deepScan ? -1 : 1);
                if (entities != null && !entities.isEmpty()) {
                    StkmasOrg stkmasOrg = entities.get(0);
                    BigDecimal purPrice = stkmasOrg.getPurPrice();
                    // Same rule for the organisation's STKMAS_ORG row.
                    if (purPrice != null && purPrice.compareTo(BigDecimal.ZERO) > 0) {
                        PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                        BigDecimal purNetPrice = purPrice;
                        purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, purNetPrice, currId, null, BigDecimal.ONE, new Character('P'));
                        purchasePriceBean.setListPrice(purNetPrice);
                        purchasePriceBean.setNetPrice(purNetPrice);
                        purchasePriceBean.setDiscChr(defDiscChr);
                        purchasePriceBean.setDiscNum(defDiscNum);
                        if (deepScan || fetchPbCode) {
                            purchasePriceBean.setPriceBookAppCode("STKMASORGPUR");
                            purchasePriceBean.setPbCode("STKMASORGPUR");
                            purchasePriceBean.setPbPrice(purNetPrice);
                        }
                        purchasePriceBeans.add(purchasePriceBean);
                    }
                    entities.clear();
                }
                //</editor-fold>
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using nothing">
            if ((purchasePriceBeans.isEmpty() || deepScan) && "Y".equals(stkmaspurSetting)) {
                //<editor-fold defaultstate="collapsed" desc="stkmas">
                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                // Item master PurPrice goes in as is, with no conversion and no value check, so
                // when ESTKMASPUR is "Y" this step always adds a bean once reached.
                purchasePriceBean.setListPrice(stkmas.getPurPrice());
                purchasePriceBean.setNetPrice(stkmas.getPurPrice());
                purchasePriceBean.setDiscChr(defDiscChr);
                purchasePriceBean.setDiscNum(defDiscNum);
                if (deepScan || fetchPbCode) {
                    purchasePriceBean.setPriceBookAppCode("STKMASPUR");
                    purchasePriceBean.setPbCode("STKMASPUR");
                    purchasePriceBean.setPbPrice(stkmas.getPurPrice());
                }
                purchasePriceBeans.add(purchasePriceBean);
                //</editor-fold>
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if can't found in any sheme">
            if (purchasePriceBeans.isEmpty()) {
                // Zero-price fallback. pp holds at least one bean afterwards, which the discount
                // guards rely on when they read get(0).
                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                purchasePriceBean.setListPrice(BigDecimal.ZERO);
                purchasePriceBean.setNetPrice(BigDecimal.ZERO);
                purchasePriceBean.setDiscChr(defDiscChr);
                purchasePriceBean.setDiscNum(defDiscNum);
                if (deepScan || fetchPbCode) {
                    purchasePriceBean.setPriceBookAppCode("STKMAS");
                    purchasePriceBean.setPbCode("STKMAS");
                    purchasePriceBean.setPbPrice(BigDecimal.ZERO);
                }
                purchasePriceBeans.add(purchasePriceBean);
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using purbook">
            if ("Y".equals(purbookSetting)) {//<editor-fold defaultstate="collapsed" desc="using purbook">
                //<editor-fold defaultstate="collapsed" desc="by supplier on category discount level">
                if ((discountPurchasePriceBeans.isEmpty() || deepScan) && suppId != null && !suppId.equals(EMPTY) && (deepScan || !purchasePriceBeans.get(0).getNoCatDisc())) {
                    // Supplier category discount books: unit code match, category and brand
                    // wildcards, uomQty tiers, app code PPBCATDISCN. Eighteen binds, or sixteen
                    // under deep scan.
                    List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )" + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATDISCN", currId, docDate, docDate, orgId, suppId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, orgId, suppId}));
                    if (purpbCatdiscItems != null && purpbCatdiscItems.size() >= 1) {
                        System.out.println("item category, supplier, discount book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>


                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatdiscItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatdiscItem.getRemark());
                                // List and net price are nulled on discount beans when book
                                // details are filled.
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }//</editor-fold>
                            // Goes to the discount list. Outside deep scan, the loop stops at the
                            // first accepted book.
                            discountPurchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                }
                //</editor-fold>
                //<editor-fold defaultstate="collapsed" desc="by supplier group on category discount level">
                if ((discountPurchasePriceBeans.isEmpty() || deepScan) && suppliergroupId != null && suppliergroupId.length() != 0 && (deepScan || !purchasePriceBeans.get(0).getNoCatDisc())) {
                    // Supplier-group discount books, with the group id as the last of seventeen
                    // binds.
                    List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) " + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATDISCN", currId, docDate, docDate, suppliergroupId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, suppliergroupId}));
                    if (purpbCatdiscItems != null && purpbCatdiscItems.size() >= 1) {
                        System.out.println("item category, supplier group, discount book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatdiscItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatdiscItem.getRemark());
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }//</editor-fold>
                            discountPurchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                }
                //</editor-fold>
                //<editor-fold defaultstate="collapsed" desc="by location on category discount level">
                if ((discountPurchasePriceBeans.isEmpty() || deepScan) && locId != null && !locId.equals(EMPTY) && (deepScan || !purchasePriceBeans.get(0).getNoCatDisc())) {
                    // Location discount books, scoped through SALEPB_LOC_SCOPE, with locId as the
                    // last bind.
                    List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATDISCN", currId, docDate, docDate, locId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, locId}));
                    if (purpbCatdiscItems != null && purpbCatdiscItems.size() >= 1) {
                        System.out.println("item category, location, discount book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>


                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatdiscItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatdiscItem.getRemark());
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }//</editor-fold>
                            discountPurchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                }
                //</editor-fold>
            }//</editor-fold>
            //</editor-fold>
            if (deepScan) {
                // Deep scan: discount beans follow the price beans unchanged.
                purchasePriceBeans.addAll(discountPurchasePriceBeans);
            } else if (discountPurchasePriceBeans.size() >= 1) {
                // Outside deep scan, the first discount folds into the first price bean: the old
                // net becomes the list price, the book discount replaces the bean's, and the net
                // is recomputed.
                purchasePriceBeans.get(0).setListPrice(purchasePriceBeans.get(0).getNetPrice());
                purchasePriceBeans.get(0).setDiscChr(discountPurchasePriceBeans.get(0).getDiscChr());
                purchasePriceBeans.get(0).setDiscNum(discountPurchasePriceBeans.get(0).getDiscNum());
                // Example: a bean with list 120 and net 100 becomes list 100 with the book's
                // DiscNum, and Calculator.getNetPrice applies that DiscNum to 100. A null list
                // price or DiscNum leaves the net null.
                purchasePriceBeans.get(0).setNetPrice((purchasePriceBeans.get(0).getListPrice() == null || discountPurchasePriceBeans.get(0).getDiscNum() == null) ? null : Calculator.getNetPrice(purchasePriceBeans.get(0).getListPrice(), discountPurchasePriceBeans.get(0).getDiscNum()));
                // Book identity and remarks move over only when fetchPbCode is set. pbPrice gets
                // the same discount.
                if (fetchPbCode) {
                    purchasePriceBeans.get(0).setPriceBookAppCode(discountPurchasePriceBeans.get(0).getPriceBookAppCode());
                    purchasePriceBeans.get(0).setPbCode(discountPurchasePriceBeans.get(0).getPbCode());
                    if (purchasePriceBeans.get(0).getPbPrice() != null) {
                        purchasePriceBeans.get(0).setPbPrice(Calculator.getNetPrice(purchasePriceBeans.get(0).getPbPrice(), discountPurchasePriceBeans.get(0).getDiscNum()));
                    }
                    purchasePriceBeans.get(0).setPriceBookDocId(discountPurchasePriceBeans.get(0).getPriceBookDocId());
                    purchasePriceBeans.get(0).setPriceBookStartDate(discountPurchasePriceBeans.get(0).getPriceBookStartDate());
                    purchasePriceBeans.get(0).setPriceBookEndDate(discountPurchasePriceBeans.get(0).getPriceBookEndDate());
                    purchasePriceBeans.get(0).setPriceBookLocId(discountPurchasePriceBeans.get(0).getPriceBookLocId());
                    purchasePriceBeans.get(0).setPriceBookRecKey(discountPurchasePriceBeans.get(0).getPriceBookRecKey());
                    // The header remark is replaced only by a non-blank discount book remark.
                    if (discountPurchasePriceBeans.get(0).getPbHeaderRemark() != null && discountPurchasePriceBeans.get(0).getPbHeaderRemark().length() != 0) {
                        purchasePriceBeans.get(0).setPbHeaderRemark(discountPurchasePriceBeans.get(0).getPbHeaderRemark());
                    }
                }

            }

            // Rounding pass over every bean: format with the registered format, parse back through
            // a double, store the result.
            NumberFormat listPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            NumberFormat netPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            NumberFormat discNumNumberFormat = Formatting.getRegisteredNumberFormat("discNum");
            for (PurchasePriceBean purchasePriceBean : purchasePriceBeans) {
                BigDecimal discNum = purchasePriceBean.getDiscNum();
                BigDecimal listPrice = purchasePriceBean.getListPrice();
                BigDecimal netPrice = purchasePriceBean.getNetPrice();
                // Separate try blocks, so a failure on one value prints its trace and leaves that
                // value as it was, while the other values are still rounded.
                try {
                    if (discNum != null) {
                        String formattedDiscNumString = discNumNumberFormat.format(discNum);
                        discNum = BigDecimal.valueOf(discNumNumberFormat.parse(formattedDiscNumString).doubleValue());
                        purchasePriceBean.setDiscNum(discNum);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                try {
                    if (listPrice != null) {
                        String formattedListPriceString = listPriceNumberFormat.format(listPrice);
                        listPrice = BigDecimal.valueOf(listPriceNumberFormat.parse(formattedListPriceString).doubleValue());
                        purchasePriceBean.setListPrice(listPrice);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                try {
                    if (netPrice != null) {
                        String formattedNetPriceString = netPriceNumberFormat.format(netPrice);
                        netPrice = BigDecimal.valueOf(netPriceNumberFormat.parse(formattedNetPriceString).doubleValue());
                        netPriceNumberFormat.parse(formattedNetPriceString);
                        purchasePriceBean.setNetPrice(netPrice);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }
        } catch (Throwable throwable) {
            // Reporting is wrapped in its own try, so a failure while logging or showing the error
            // cannot stop the partial list from being returned.
            try {
                Logger.getLogger(EpPurpbutl.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } catch (Throwable ignored) {
                // the collected prices are returned even if reporting fails
            }
        }
        //</editor-fold>
        return purchasePriceBeans;
    }
    
    /**
     * Manual check: sets process-wide shared values, runs one ratio-based lookup with book codes
     * requested, and prints the fields of the resulting bean.
     */
    public static void main(String args[]) {
        EpbSharedObjects.setDbType(1);
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPBROWSER");        
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPBSH\\Shell"));
        // Every attribute is '*', which the queries treat like blank, so only wildcard book lines
        // match. uomQty 1, ratio 5 and stkQty 5 are passed with unit code PKT-5.
        PurchasePriceBean purchasePriceBean = getPurchasePrice("01", "01", "S001", new Date(System.currentTimeMillis()), "RMB", "S", "SSTK2014-001", "*", "*", "*", "*", "*", new BigDecimal("1"), "PKT-5", new BigDecimal("5"), new BigDecimal("5"), true);
        System.out.println(purchasePriceBean);
        System.out.println("disc char: " + purchasePriceBean.getDiscChr());
        System.out.println("disc num: " + purchasePriceBean.getDiscNum());
        System.out.println("list price: " + purchasePriceBean.getListPrice());
        System.out.println("net price: " + purchasePriceBean.getNetPrice());
        System.out.println("app code: " + purchasePriceBean.getPriceBookAppCode());
        System.out.println("doc id: " + purchasePriceBean.getPriceBookDocId());
        System.out.println("rec key: " + purchasePriceBean.getPriceBookRecKey());
        System.out.println("start date: " + purchasePriceBean.getPriceBookStartDate());
        System.out.println("end date: " + purchasePriceBean.getPriceBookEndDate());
        System.out.println("qty1: " + purchasePriceBean.getQty1());
        System.out.println("qty2: " + purchasePriceBean.getQty2());
    }
}
