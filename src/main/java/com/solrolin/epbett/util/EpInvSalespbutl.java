package com.solrolin.epbett.util;

import com.bririren.framework.Formatting;
import com.bririren.framework.SystemSetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.SalepbCatItem;
import com.bririren.pst.entity.SalepbCatdiscItem;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.TrnpbDisc;
import com.bririren.pst.entity.TrnpbMas;
import com.bririren.pst.entity.TrnpbPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds no per-call state: every public entry point is static and builds a throwaway instance only
 * to reach doGetSellingPrice, and the private constructor keeps that the single way an instance is
 * made. All working data lives in local variables of that one method, so concurrent calls share
 * nothing here beyond the static constants.
 */
public class EpInvSalespbutl {

    private static final String STRING_YES = "Y";

    private static final String STRING_NO = "N";

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @return SellingPriceBean Default Selling Price
     */
    @Deprecated
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // Passes null for all five stock attributes, the unit, both store ids, and false for deep
        // mode and code fetching. With a null unit, the ratio-or-unit book queries bind null to
        // A.UOM = ?, which SQL never treats as true, so book lines match on ratio alone. The
        // get(0) call relies on the returned list holding at least one bean, which single mode
        // supplies through the stock-master fallback or one of the early returns.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, null, null, false, false).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param fetchPbCode whether to fetch the price book code
     * @return SellingPriceBean Default Selling Price
     */
    @Deprecated
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        // Same as the plain form but forwards fetchPbCode. When it is true, each bean built from a
        // book also receives the book's record key, document id, application code, code and
        // validity dates. If a discount book is then merged into the first bean, those identifiers
        // are replaced by the discount book's own, so callers see the book that produced the final
        // net price.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, null, null, false, fetchPbCode).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param uomQty quantity of UOM
     * @param uom uom
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param fetchPbCode whether to fetch the price book code
     * @return SellingPriceBean Default Selling Price
     */
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        // The non-deprecated form of the single lookup without attributes or stores: the unit is
        // passed through, so book lines for items without unit control can match either by
        // conversion ratio or by unit name. For example, with uomRatio 12 and a given unit, a book
        // line carrying that unit but a ratio of 10 is still accepted because the query joins the
        // two tests with OR.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, null, null, false, fetchPbCode).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param storeId from store id
     * @param storeId2 to store id
     * @return SellingPriceBean Default Selling Price
     */
    @Deprecated
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, String storeId, String storeId2) {
        // Supplies both store ids, which is what turns on the transfer price book search: that
        // search only runs when storeId and storeId2 are both non-null and non-empty. When only
        // storeId2 is given, the transfer books are skipped but the destination store can still
        // redirect the reference location in the DEFPRICE branch for transfer applications.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, storeId, storeId2, false, false).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param storeId from store id
     * @param storeId2 to store id
     * @param fetchPbCode whether to fetch the price book code
     * @return SellingPriceBean Default Selling Price
     */
    @Deprecated
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, String storeId, String storeId2, boolean fetchPbCode) {
        // Store-aware single lookup with code fetching. For transfer books found here, fetchPbCode
        // fills the master's document id as both code and document id and sets the application
        // code to the fixed value TRNPRICEN, whether the hit came from a price line or a discount
        // line.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, storeId, storeId2, false, fetchPbCode).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param uomQty quantity of UOM
     * @param uom unit of measurement
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param storeId from store id
     * @param storeId2 to store id
     * @param fetchPbCode whether to fetch the price book code
     * @return SellingPriceBean Default Selling Price
     */
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, String storeId, String storeId2, boolean fetchPbCode) {
        // Full store-aware single lookup with unit. Because transfer books are looked up before
        // anything else, a match there ends the search: the bean comes back exactly as read from
        // the transfer book, with no discount-book merge and no number formatting.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, storeId, storeId2, false, fetchPbCode).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @return List<SellingPriceBean> Default Selling Price
     */
    @Deprecated
    public static List<com.solrolin.epbett.bean.SellingPriceBean> getSellingPrices(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // List form: deep mode is on, so the book queries drop the QTY1/QTY2 quantity bounds,
        // every book tier is searched even after an earlier tier matched, each matching row is
        // kept instead of only the first, the stock-master bean is always appended, and all
        // discount-book beans follow the price beans. The uomQty and stkQty arguments are
        // therefore not bound into any query in this mode.
        return (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, null, null, true, false);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param uomQty quantity of UOM
     * @param uom unit of measurement
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @return List<SellingPriceBean> Default Selling Price
     */
    public static List<com.solrolin.epbett.bean.SellingPriceBean> getSellingPrices(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
        // Deep list lookup with unit and no stores. Callers receive price beans first, in tier
        // order (reference-location items, home-location items, reference-location categories,
        // home-location categories, stock master), then discount beans; within each tier the order
        // follows the books' PB_PRIORITY.
        return (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, null, null, true, false);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param storeId from store id
     * @param storeId2 to store id
     * @return List<SellingPriceBean> Default Selling Price
     */
    @Deprecated
    public static List<com.solrolin.epbett.bean.SellingPriceBean> getSellingPrices(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, String storeId, String storeId2) {
        // Deep list lookup with both store ids. If transfer books match, the returned list holds
        // only those transfer beans, since every later stage sits inside a block that runs only
        // when nothing has been found so far.
        return (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, storeId, storeId2, true, false);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param uomQty quantity of UOM
     * @param uom unit of measurement
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param storeId from store id
     * @param storeId2 to store id
     * @return List<SellingPriceBean> Default Selling Price
     */
    public static List<com.solrolin.epbett.bean.SellingPriceBean> getSellingPrices(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, String storeId, String storeId2) {
        // Non-deprecated deep lookup with unit and stores. In deep mode every bean built from a
        // book carries its book identifiers even though fetchPbCode is passed as false, because
        // those fields are filled when either flag is set.
        return (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, storeId, storeId2, true, false);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param stkattr1 STKATTR1
     * @param stkattr2 STKATTR2
     * @param stkattr3 STKATTR3
     * @param stkattr4 STKATTR4
     * @param stkattr5 STKATTR5
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @return SellingPriceBean Default Selling Price
     */
    @Deprecated
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String
                                                                       stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal
                                                                       uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // Adds the five stock attributes. Each attribute narrows the SKUMAS and SALEPB_ITEM
        // matches: a null, blank or "*" argument accepts only rows whose attribute is null, empty
        // or "*", while a real value accepts rows with that value or with one of those wildcards.
        // Attribute values are quoted into the SQL text after escapeSql doubles their single
        // quotes.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, null, null, false, false).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param stkattr1 STKATTR1
     * @param stkattr2 STKATTR2
     * @param stkattr3 STKATTR3
     * @param stkattr4 STKATTR4
     * @param stkattr5 STKATTR5
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param fetchPbCode whether to fetch the price book code
     * @return SellingPriceBean Default Selling Price
     */
    @Deprecated
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String
                                                                       stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal
                                                                       uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        // Attribute-aware single lookup with code fetching. The attributes also feed
        // EpPluUtility.getSkuId, whose result is handed to the stock-master price lookup, so the
        // fallback price can differ per attribute combination.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, null, null, false, fetchPbCode).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param stkattr1 STKATTR1
     * @param stkattr2 STKATTR2
     * @param stkattr3 STKATTR3
     * @param stkattr4 STKATTR4
     * @param stkattr5 STKATTR5
     * @param uomQty quantity of UOM
     * @param uom unit of measurement
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param fetchPbCode whether to fetch the price book code
     * @return SellingPriceBean Default Selling Price
     */
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String
                                                                       stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal
                                                                       uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        // Non-deprecated attribute-aware single lookup with unit. A null unit here behaves like
        // the deprecated forms, leaving ratio as the only way a book line can match.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, null, null, false, fetchPbCode).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param stkattr1 STKATTR1
     * @param stkattr2 STKATTR2
     * @param stkattr3 STKATTR3
     * @param stkattr4 STKATTR4
     * @param stkattr5 STKATTR5
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param storeId from store id
     * @param storeId2 to store id
     * @return SellingPriceBean Default Selling Price
     */
    @Deprecated
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String
                                                                       stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal
                                                                       uomQty, BigDecimal uomRatio, BigDecimal stkQty, String storeId, String storeId2) {
        // Attribute-aware single lookup with stores. Transfer price and discount books do not
        // filter on the attributes; only the item id, categories and brand take part in those
        // queries.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, storeId, storeId2, false, false).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param stkattr1 STKATTR1
     * @param stkattr2 STKATTR2
     * @param stkattr3 STKATTR3
     * @param stkattr4 STKATTR4
     * @param stkattr5 STKATTR5
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param storeId from store id
     * @param storeId2 to store id
     * @param fetchPbCode whether to fetch the price book code
     * @return SellingPriceBean Default Selling Price
     */
    @Deprecated
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String
                                                                       stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal
                                                                       uomQty, BigDecimal uomRatio, BigDecimal stkQty, String storeId, String storeId2, boolean fetchPbCode) {
        // Attribute-aware single lookup with stores and code fetching; combines the transfer-book
        // search with attribute-level sale book matching when no transfer book applies.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, storeId, storeId2, false, fetchPbCode).get(0);
    }

    /**
     * get default selling price
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param stkattr1 STKATTR1
     * @param stkattr2 STKATTR2
     * @param stkattr3 STKATTR3
     * @param stkattr4 STKATTR4
     * @param stkattr5 STKATTR5
     * @param uomQty quantity of UOM
     * @param uom unit of measurement
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param storeId from store id
     * @param storeId2 to store id
     * @param fetchPbCode whether to fetch the price book code
     * @return SellingPriceBean Default Selling Price
     */
    public static com.solrolin.epbett.bean.SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String
                                                                       stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal
                                                                       uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, String storeId, String storeId2, boolean fetchPbCode) {
        // The most complete single-price entry point: every optional input is forwarded, deep mode
        // is off, and the first bean of the result is returned. In single mode each book tier
        // stops at its first accepted row and later tiers run only while nothing has been found,
        // so the result holds one priced bean.
        return (SellingPriceBean) (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, storeId, storeId2, false, fetchPbCode).get(0);
    }

    /**
     * get various default selling price options
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param stkattr1 STKATTR1
     * @param stkattr2 STKATTR2
     * @param stkattr3 STKATTR3
     * @param stkattr4 STKATTR4
     * @param stkattr5 STKATTR5
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @return List<SellingPriceBean> Default Selling Price
     */
    @Deprecated
    public static List<com.solrolin.epbett.bean.SellingPriceBean> getSellingPrices(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String
                                                                              stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal
                                                                              uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // Attribute-aware deep lookup. Attributes still narrow item-level book lines, but category
        // and discount tiers match only on category and brand ids, so they return the same rows
        // for every attribute combination of an item unless a SKUMAS row supplies different
        // categories.
        return (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, null, null, true, false);
    }

    /**
     * get various default selling price options
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param stkattr1 STKATTR1
     * @param stkattr2 STKATTR2
     * @param stkattr3 STKATTR3
     * @param stkattr4 STKATTR4
     * @param stkattr5 STKATTR5
     * @param uomQty quantity of UOM
     * @param uom unit of measurement
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @return List<SellingPriceBean> Default Selling Price
     */
    public static List<com.solrolin.epbett.bean.SellingPriceBean> getSellingPrices(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String
                                                                              stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal
                                                                              uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
        // Attribute-aware deep lookup with unit, without stores.
        return (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, null, null, true, false);
    }

    /**
     * get various default selling price options
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param stkattr1 STKATTR1
     * @param stkattr2 STKATTR2
     * @param stkattr3 STKATTR3
     * @param stkattr4 STKATTR4
     * @param stkattr5 STKATTR5
     * @param uomQty quantity of UOM
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param storeId from store id
     * @param storeId2 to store id
     * @return List<SellingPriceBean> Default Selling Price
     */
    @Deprecated
    public static List<com.solrolin.epbett.bean.SellingPriceBean> getSellingPrices(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String
                                                                              stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal
                                                                              uomQty, BigDecimal uomRatio, BigDecimal stkQty, String storeId, String storeId2) {
        // Attribute-aware deep lookup with stores; in deep mode the transfer query is run with the
        // deep flag as well, so every transfer row returned is turned into a bean.
        return (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, storeId, storeId2, true, false);
    }

    /**
     * get various default selling price options
     *
     * @param applicationHomeVariable application variable of a user
     * @param docDate Document date
     * @param refLocId Reference location id
     * @param lineType Line type
     * @param stkId Stock id
     * @param stkattr1 STKATTR1
     * @param stkattr2 STKATTR2
     * @param stkattr3 STKATTR3
     * @param stkattr4 STKATTR4
     * @param stkattr5 STKATTR5
     * @param uomQty quantity of UOM
     * @param uom unit of measurement
     * @param uomRatio CONV_RATIO
     * @param stkQty STKQTY
     * @param storeId from store id
     * @param storeId2 to store id
     * @return List<SellingPriceBean> Default Selling Price
     */
    public static List<com.solrolin.epbett.bean.SellingPriceBean> getSellingPrices(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String
                                                                              stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal
                                                                              uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, String storeId, String storeId2) {
        // Deep lookup with every optional input; the list-returning counterpart of the fullest
        // getSellingPrice form.
        return (new EpInvSalespbutl()).doGetSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, storeId, storeId2, true, false);
    }

    /**
     * Looks up selling prices in order: transfer price books, default price and standard cost settings,
     * item and category price books for the reference and home locations, the stock master price,
     * then applies category discount books.
     */
    private List<com.solrolin.epbett.bean.SellingPriceBean> doGetSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date currDocDate, String refLocId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, String storeId1, String storeId2, boolean isdeep, boolean fetchPbCode) {
        // Collects the price beans. In single mode its first element is the chosen price and later
        // steps change that element in place; in deep mode it gathers every candidate and is the
        // list returned to the caller.
        List<com.solrolin.epbett.bean.SellingPriceBean> retList = new ArrayList<>();
        // Kept apart from the price beans because discount books carry discounts rather than
        // prices: in single mode the first one is folded into the first price bean, in deep mode
        // all are appended after the price beans.
        List<com.solrolin.epbett.bean.SellingPriceBean> discPriBookRetList = new ArrayList<>();

        // Everything runs inside one try so that any failure, including a missing setting or a
        // null argument, ends in the logging catch and the finally block, which hands back
        // whatever beans were collected up to that moment.
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String homeAppCode = applicationHomeVariable.getHomeAppCode();
            // Formatting and reparsing with a day-only pattern drops the time of day, so a
            // document dated in the afternoon is compared as midnight of that day. Book START_DATE
            // and END_DATE comparisons below therefore work on whole days. A null document date
            // makes format throw, which ends in the catch with an empty list.
            SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
            String finalDate4Compute = myFmt.format(currDocDate);
            Date formattedDate = myFmt.parse(finalDate4Compute);
            currDocDate = formattedDate;
            // The system default discount text and number are used for beans that come from no
            // book, and the default number is compared against a price book's discount when
            // deciding how to build the merged discount text.
            String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            // Boxed Character used to test SalepbMas.getNoDiscFlg with equals, since that flag is
            // compared as an object rather than a primitive.
            Character charYES = new Character('Y');
            // PriceFormat defaults to "A" when unset. Only the value "B" changes behaviour: the
            // stock-master fallback price is then used as is, while any other value multiplies it
            // by uomRatio.
            String priceFormatSetting = EpbCommonQueryUtility.getSetting("PriceFormat");
            String isASellbook;
            priceFormatSetting = priceFormatSetting == null ? "A" : priceFormatSetting;
            // ACTIVEPB defaults to "Y". With "Y" the book queries exclude only masters with
            // STATUS_FLG 'B'; with any other value they exclude both 'A' and 'B'.
            String isActivePb = EpbCommonQueryUtility.getSetting("ACTIVEPB");
            isActivePb = isActivePb == null ? "Y" : isActivePb;
            // A separate ApplicationHomeVariable with the caller's org and location but the
            // application code ORG, so ASELLBOOK is read as an organisation-level setting
            // regardless of which application is asking. The same object is reused later for the
            // standard-cost setting, after ASELLBOOK has already been read.
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            ahv.setHomeOrgId(orgId);
            ahv.setHomeLocId(locId);
            ahv.setHomeAppCode("ORG");
            // Only the exact value "Y" enables the sale price book and discount book tiers; null
            // or any other value skips them and leaves the stock-master price as the result for
            // non-transfer applications.
            isASellbook = EpbCommonQueryUtility.getAppSetting(ahv, "ASELLBOOK");
            // RATIOCONT defaults to "N" when null or empty. When it is "Y", every book query uses
            // the ratio-only, unit-quantity form, exactly as for items whose stock master has unit
            // control set.
            String ratioOpenPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RATIOCONT");
            ratioOpenPrice = ratioOpenPrice != null && ratioOpenPrice.length() != 0 ? ratioOpenPrice : "N";
            // Every sale and discount book query requires B.CURR_ID to equal this home currency,
            // so books kept in another currency never match.
            String currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            // Fixed at one, so the stock-master branch below always takes its non-zero path;
            // dividing by one leaves the value but sets its scale to
            // SystemSetting.getMaxUnitPriceRound digits, for example 12.5 becoming 12.5000 if that
            // setting is four.
            BigDecimal currRate = BigDecimal.ONE;
            // Appended to the sale and discount book queries to accept masters with no
            // organisation or with the caller's own; the org id is embedded in the SQL text, so
            // its quotes are doubled first.
            String orgClause = "AND (B.ORG_ID IS NULL OR B.ORG_ID = ''" + " OR B.ORG_ID = '" + escapeSql(orgId) + "')" + " ";

            // A missing or empty stock id returns at once with one bean that carries only the
            // default discount text and number and no prices, so single-price callers still get an
            // element at index 0.
            if (stkId == null || stkId.equals(EMPTY)) {
                System.out.println("Stk Id \"" + stkId + "\" is invalid");
                com.solrolin.epbett.bean.SellingPriceBean defaultSellingPriceBean = new SellingPriceBean();
                defaultSellingPriceBean.setDiscChr(defDiscChr);
                defaultSellingPriceBean.setDiscNum(defDiscNum);
                retList.add(defaultSellingPriceBean);
                return retList;
            }

            // Loads the stock master for this id and line type, accepting rows with no org, the
            // caller's org, or the caller's master org from EP_ORG. Only the first character of
            // lineType is bound, so lineType must be non-null and non-empty; "N" and "NX" select
            // the same rows.
            Stkmas baseStkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = ?" + " AND (ORG_ID IS NULL OR ORG_ID = ''" + " OR ORG_ID = ? OR ORG_ID IN " + " (SELECT MAS_ORG_ID" + " FROM EP_ORG" + " WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkId, lineType.charAt(0), orgId, orgId}));
            // These brand and category ids drive the category and discount queries; getters may
            // return null, which is why each is turned into an empty string when bound, so a
            // missing category matches only book rows that leave that column blank.
            String brandId;
            String cat1Id;
            String cat2Id;
            String cat3Id;
            String cat4Id;
            String cat5Id;
            String cat6Id;
            String cat7Id;
            String cat8Id;
            // An unknown item also yields a single default-discount bean; in deep mode its
            // application code is set to UNVAILDSTOCK so list callers can tell this case apart
            // from a bean that simply has no book.
            if (baseStkmas == null) {
                System.out.println("No item found");
                com.solrolin.epbett.bean.SellingPriceBean defaultSellingPriceBean = new SellingPriceBean();
                defaultSellingPriceBean.setDiscChr(defDiscChr);
                defaultSellingPriceBean.setDiscNum(defDiscNum);

                if (isdeep) {
                    defaultSellingPriceBean.setPriceBookAppCode("UNVAILDSTOCK");
                }

                retList.add(defaultSellingPriceBean);
                return retList;
            }

            // When POSSKUSTK is "B", brand and categories are taken from the SKU master row for
            // the given attribute combination, falling back to the stock master when no SKU row
            // matches; any other value uses the stock master directly.
            String posskuSetting = BusinessUtility.getSetting("POSSKUSTK");
            // Starting values only; every branch below overwrites all nine ids.
            brandId = "";
            cat1Id = "";
            cat2Id = "";
            cat3Id = "";
            cat4Id = "";
            cat5Id = "";
            cat6Id = "";
            cat7Id = "";
            cat8Id = "";

            if ("B".equals(posskuSetting)) {
                // Only the stock id and the org id twice are bound; attribute filters are spliced
                // into the SQL text using the same wildcard rules as the item book queries. The
                // query has no ORDER BY, so when several SKU rows qualify the one used is
                // whichever the database returns first.
                List<Object> skumasList = LocalPersistence.getResultList(Skumas.class, "SELECT BRAND_ID, CAT1_ID, CAT2_ID, CAT3_ID," + " CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID," + " CAT8_ID FROM SKUMAS WHERE STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') " : "AND (STKATTR1 = '" + escapeSql(stkattr1) + "' OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') " : "AND (STKATTR2 = '" + escapeSql(stkattr2) + "' OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') " : "AND (STKATTR3 = '" + escapeSql(stkattr3) + "' OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') " : "AND (STKATTR4 = '" + escapeSql(stkattr4) + "' OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') " : "AND (STKATTR5 = '" + escapeSql(stkattr5) + "' OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ") + "AND (ORG_ID IS NULL OR ORG_ID = ''" + " OR ORG_ID = ?" + " OR ORG_ID IN " + " (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", new Object[]{stkId, orgId, orgId});

                // Only the first SKU row is read, and all nine ids are taken from it together, so
                // brand and categories are never mixed between the SKU and stock masters.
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
                    brandId = baseStkmas.getBrandId();
                    cat1Id = baseStkmas.getCat1Id();
                    cat2Id = baseStkmas.getCat2Id();
                    cat3Id = baseStkmas.getCat3Id();
                    cat4Id = baseStkmas.getCat4Id();
                    cat5Id = baseStkmas.getCat5Id();
                    cat6Id = baseStkmas.getCat6Id();
                    cat7Id = baseStkmas.getCat7Id();
                    cat8Id = baseStkmas.getCat8Id();
                }
            } else {
                brandId = baseStkmas.getBrandId();
                cat1Id = baseStkmas.getCat1Id();
                cat2Id = baseStkmas.getCat2Id();
                cat3Id = baseStkmas.getCat3Id();
                cat4Id = baseStkmas.getCat4Id();
                cat5Id = baseStkmas.getCat5Id();
                cat6Id = baseStkmas.getCat6Id();
                cat7Id = baseStkmas.getCat7Id();
                cat8Id = baseStkmas.getCat8Id();
            }

            // The SKU id for this attribute combination, passed to the stock-master price lookup
            // so a variant with its own master price is priced separately from its base item.
            String epluGetSkuID = EpPluUtility.getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);

            // For any application outside the listed stock-out and transfer codes the setting is
            // forced to "A"; only those applications read LISTPRICE, and only the value "B"
            // switches to the plain selling-price lookup instead of the retail one.
            String listPriceAppSetting;
            if (!homeAppCode.equals("INVOUTR") && !homeAppCode.equals("INVOUTRN") && !homeAppCode.equals("INVOUTP") && !homeAppCode.equals("INVOUTPN") && !homeAppCode.equals("INVOUT") && !homeAppCode.equals("INVOUTN") && !homeAppCode.equals("INVTRNR") && !homeAppCode.equals("INVTRNRN") && !homeAppCode.equals("INVTRN") && !homeAppCode.equals("INVTRNN") && !homeAppCode.equals("INVTRNI") && !homeAppCode.equals("INVTRNIN")) {
                listPriceAppSetting = "A";
            } else {
                listPriceAppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "LISTPRICE");
            }

            // This stock-master price is computed before any book is searched because several
            // later steps borrow from it: transfer price beans take its minimum price, transfer
            // discount beans take its list price, and the default-price, transfer default and
            // final fallback beans are built from it.
            SellingPriceBean skumasRetailSellingPriceBean = "B".equals(listPriceAppSetting) ? EpbCommonQueryUtility.getStkSelliingPrice(applicationHomeVariable, null, currId, epluGetSkuID, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomRatio, currDocDate) : EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, currId, epluGetSkuID, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomRatio, currDocDate);

            String sqlCommand;
            List<TrnpbPrice> trnPriceList;
            // Transfer books apply only between two named stores; if either id is null or empty
            // the whole transfer search is skipped.
            if (storeId1 != null && !("").equals(storeId1) && storeId2 != null && !("").equals(storeId2)) {
                // Transfer price lines (TRN_TYPE 'A') must be for this exact stock id, not
                // cancelled ('B'), valid on the document day and registered for this from-store
                // and to-store pair. Ordering by priority, then lowest net price, then newest
                // document puts the cheapest price of the highest-priority book first.
                sqlCommand = "SELECT * FROM TRNPB_PRICE A, TRNPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? AND B.TRN_TYPE = 'A' AND B.STATUS_FLG <> 'B' AND B.START_DATE <= ? AND B.END_DATE >= ? AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM TRNPB_STORE C WHERE C.FROM_STORE_ID = ? AND C.TO_STORE_ID = ? )" + " ORDER BY B.PB_PRIORITY ASC, A.NET_PRICE ASC, B.DOC_DATE DESC";
                trnPriceList = EpbApplicationUtility.getEntityBeanResultList(TrnpbPrice.class, sqlCommand, Arrays.asList(new Object[]{stkId, currDocDate, currDocDate, storeId1, storeId2}), isdeep ? -1 : 1);

                //** transfer price books
                if (trnPriceList != null && trnPriceList.size() >= 1) {
                    System.out.println("item, trn price book");
                    // Each transfer price row becomes one bean with the book's list, net and
                    // discount values; the minimum price comes from the stock master because
                    // transfer price rows supply none.
                    for (TrnpbPrice tempTrnpbPrice : trnPriceList) {
                        com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                        pbSellingPriceBean.setDiscChr(tempTrnpbPrice.getDiscChr());
                        pbSellingPriceBean.setDiscNum(tempTrnpbPrice.getDiscNum());
                        pbSellingPriceBean.setListPrice(tempTrnpbPrice.getListPrice());
                        pbSellingPriceBean.setNetPrice(tempTrnpbPrice.getNetPrice());
                        pbSellingPriceBean.setMinPrice(skumasRetailSellingPriceBean.getMinPrice());

                        // The transfer master is loaded only when identifiers are wanted. Its
                        // document id fills both the code and the document id, and the application
                        // code is always TRNPRICEN, so callers cannot tell transfer price lines
                        // from transfer discount lines by that field.
                        if (isdeep || fetchPbCode) {
                            TrnpbMas pbMaster = (TrnpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(TrnpbMas.class, new BigDecimal(tempTrnpbPrice.getMasRecKey()));
                            pbSellingPriceBean.setPriceBookAppCode("TRNPRICEN");
                            pbSellingPriceBean.setPbCode(pbMaster.getDocId());
                            pbSellingPriceBean.setPriceBookRecKey(pbMaster.getRecKey());
                            pbSellingPriceBean.setPriceBookDocId(pbMaster.getDocId());
                            pbSellingPriceBean.setPriceBookStartDate(pbMaster.getStartDate());
                            pbSellingPriceBean.setPriceBookEndDate(pbMaster.getEndDate());
                        }

                        retList.add(pbSellingPriceBean);
                    }
                } else {
                    // Runs only when no transfer price line matched. Discount lines (TRN_TYPE 'B')
                    // treat a null or empty stock, category or brand column as a wildcard, and are
                    // ordered by priority, then smallest discount number, then newest document.
                    sqlCommand = "SELECT * FROM TRNPB_DISC A, TRNPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND ((A.STK_ID IS NULL OR A.STK_ID = '') OR (A.STK_ID = ? ))" + " AND " + "((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? ))" + " AND " + "((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? ))" + " AND " + "((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? ))" + " AND " + "((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? ))" + " AND " + "((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? ))" + " AND " + "((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? ))" + " AND " + "((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? ))" + " AND " + "((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? ))" + " AND " + "((A.BRAND_ID IS NULL OR A.BRAND_ID = '') OR (A.BRAND_ID = ? ))" + " AND " + "B.TRN_TYPE = 'B' AND B.STATUS_FLG <> 'B' AND B.START_DATE <= ? AND B.END_DATE >= ? AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM TRNPB_STORE C WHERE C.FROM_STORE_ID = ? AND C.TO_STORE_ID = ? ) ORDER BY B.PB_PRIORITY ASC, A.DISC_NUM ASC, B.DOC_DATE DESC";
                    // Null category and brand ids are bound as empty strings, so for example an
                    // item without a third category matches only discount lines whose CAT3_ID is
                    // null or empty. The fourteen values must stay in the same order as the
                    // fourteen placeholders.
                    List<TrnpbDisc> trnDiscList = EpbApplicationUtility.getEntityBeanResultList(TrnpbDisc.class, sqlCommand, Arrays.asList(new Object[]{stkId, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, currDocDate, currDocDate, storeId1, storeId2}), isdeep ? -1 : 1);
                    if (trnDiscList != null && trnDiscList.size() >= 1) {
                        System.out.println("item, trn discount price book");
                        for (TrnpbDisc tempTrnpbDisc : trnDiscList) {
                            com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                            pbSellingPriceBean.setDiscChr(tempTrnpbDisc.getDiscChr());
                            pbSellingPriceBean.setDiscNum(tempTrnpbDisc.getDiscNum());
                            // A transfer discount line carries no price, so the list price is the
                            // stock-master one and the net price comes from Calculator.getNetPrice
                            // applied to that list price and the line's discount number.
                            pbSellingPriceBean.setListPrice(skumasRetailSellingPriceBean.getListPrice());
                            pbSellingPriceBean.setNetPrice(Calculator.getNetPrice(skumasRetailSellingPriceBean.getListPrice(), pbSellingPriceBean.getDiscNum()));
                            pbSellingPriceBean.setMinPrice(skumasRetailSellingPriceBean.getMinPrice());
                            if (isdeep || fetchPbCode) {
                                TrnpbMas pbMaster = (TrnpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(TrnpbMas.class, new BigDecimal(tempTrnpbDisc.getMasRecKey()));
                                pbSellingPriceBean.setPriceBookAppCode("TRNPRICEN");
                                pbSellingPriceBean.setPbCode(pbMaster.getDocId());
                                pbSellingPriceBean.setPriceBookRecKey(pbMaster.getRecKey());
                                pbSellingPriceBean.setPriceBookDocId(pbMaster.getDocId());
                                pbSellingPriceBean.setPriceBookStartDate(pbMaster.getStartDate());
                                pbSellingPriceBean.setPriceBookEndDate(pbMaster.getEndDate());
                            }
                            retList.add(pbSellingPriceBean);
                        }
                    }
                }
            }

            // Everything from here to the number formatting runs only when no transfer book
            // matched. A transfer hit therefore skips the default-price shortcuts, all sale and
            // discount books, the stock-master fallback and the rounding of prices, and the
            // transfer beans are returned exactly as built above.
            if (retList == null || retList.isEmpty()) {
                //** Find default price book for transfers
                if (homeAppCode.equals("INVTRNR") || homeAppCode.equals("INVTRNRN") || homeAppCode.equals("INVTRNP") || homeAppCode.equals("INVTRNPN") || homeAppCode.equals("INVTRNI") || homeAppCode.equals("INVTRNIN") || homeAppCode.equals("INVTRNT")
                        || homeAppCode.equals("INVTRNTN")) {
                    // DEFPRICE defaults to "N", which turns this branch off. Any other value makes
                    // transfer applications price either straight from the stock master or from
                    // the sale books of the destination store's location.
                    String defPriceBook = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFPRICE");
                    defPriceBook = defPriceBook != null && !"".equals(defPriceBook) ? defPriceBook : "N";
                    if (!defPriceBook.equals("N")) {
                        // Without a destination store the stock-master price is returned at once,
                        // tagged DEFPRICE as both application code and code when identifiers are
                        // wanted; no book, discount merge or formatting is applied.
                        if (storeId2 == null || "".equals(storeId2)) {
                            //** Assign to stock master retail price
                            System.out.println("DEFPRICE");
                            com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                            pbSellingPriceBean.setListPrice(skumasRetailSellingPriceBean.getListPrice());
                            pbSellingPriceBean.setNetPrice(skumasRetailSellingPriceBean.getNetPrice());
                            pbSellingPriceBean.setDiscChr(skumasRetailSellingPriceBean.getDiscChr());
                            pbSellingPriceBean.setDiscNum(skumasRetailSellingPriceBean.getDiscNum());
                            if (isdeep || fetchPbCode) {
                                pbSellingPriceBean.setPriceBookAppCode("DEFPRICE");
                                pbSellingPriceBean.setPbCode("DEFPRICE");
                            }
                            retList.add(pbSellingPriceBean);
                            return retList;
                        } else {
                            // With a destination store, its locations are listed in LOC_ID order.
                            // If it has none, the stock-master price is returned at once with the
                            // stock-master bean's own codes.
                            List<EpLoc> epl = EpbApplicationUtility.getEntityBeanResultList(EpLoc.class, "SELECT * FROM EP_LOC WHERE STORE_ID = ? ORDER BY LOC_ID ASC", Arrays.asList(new Object[]{storeId2}));
                            if (epl == null || epl.isEmpty()) {
                                //** Assign to stock master retail price
                                System.out.println("DEFPRICE2");
                                com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                                pbSellingPriceBean.setListPrice(skumasRetailSellingPriceBean.getListPrice());
                                pbSellingPriceBean.setNetPrice(skumasRetailSellingPriceBean.getNetPrice());
                                pbSellingPriceBean.setDiscChr(skumasRetailSellingPriceBean.getDiscChr());
                                pbSellingPriceBean.setDiscNum(skumasRetailSellingPriceBean.getDiscNum());
                                if (isdeep || fetchPbCode) {
                                    pbSellingPriceBean.setPriceBookAppCode(skumasRetailSellingPriceBean.getPriceBookAppCode());
                                    pbSellingPriceBean.setPbCode(skumasRetailSellingPriceBean.getPbCode());
                                }
                                retList.add(pbSellingPriceBean);
                                return retList;
                            } else {
                                // The caller's reference location is overwritten with the
                                // destination store's lowest LOC_ID, so the reference-location
                                // book tiers below search the receiving store's books rather than
                                // the one passed in.
                                refLocId = epl.get(0).getLocId();
                            }
                        }
                    }
                }

                //** Stock-in applications take the standard cost when STDCOST is set
                if (homeAppCode.equals("INVINR") || homeAppCode.equals("INVINRN") || homeAppCode.equals("INVIN") || homeAppCode.equals("INVINN")) {
                    // Switches the shared settings object from ORG to the caller's application
                    // code so STDCOST is read for this stock-in application; this must happen
                    // after ASELLBOOK was read, since that read needed the ORG code.
                    ahv.setHomeAppCode(homeAppCode);
                    String defPriceBook = EpbCommonQueryUtility.getAppSetting(ahv, "STDCOST");
                    // With STDCOST "Y", the standard cost for the home org, home location and
                    // stock id becomes both list and net price, with default discount and zero
                    // minimum price, and the result is returned at once.
                    if (defPriceBook != null && "Y".equals(defPriceBook)) {
                        System.out.println("STKMASSTDCOST");
                        com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                        BigDecimal stdCost = EpbCommonQueryUtility.getStdCost(orgId, locId, stkId);
                        pbSellingPriceBean.setListPrice(stdCost);
                        pbSellingPriceBean.setNetPrice(stdCost);
                        pbSellingPriceBean.setDiscChr(defDiscChr);
                        pbSellingPriceBean.setDiscNum(defDiscNum);
                        pbSellingPriceBean.setMinPrice(BigDecimal.ZERO);
                        if (isdeep || fetchPbCode) {
                            pbSellingPriceBean.setPriceBookAppCode("STKMASSTDCOST");
                            pbSellingPriceBean.setPbCode("STKMASSTDCOST");
                        }
                        retList.add(pbSellingPriceBean);
                        return retList;
                    } else {
                        // For these stock-in applications without STDCOST "Y", an empty bean is
                        // returned at once, so none of the book tiers or the stock-master price
                        // are consulted for them.
                        com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                        retList.add(pbSellingPriceBean);
                        return retList;
                    }
                }

                // The four price book tiers below run only when ASELLBOOK is "Y". They are
                // searched from most to least specific: item at reference location, item at home
                // location, category at reference location, category at home location; in single
                // mode each tier runs only while nothing has been found.
                if ("Y".equals(isASellbook)) {
                    // Reference-location item tier. Requires a non-empty reference location; in
                    // single mode it is skipped once a bean exists, in deep mode it always runs.
                    if ((retList.isEmpty() || isdeep) && refLocId != null && !refLocId.equals(EMPTY)) {
                        // Items without unit control (and with RATIOCONT not "Y") match book lines
                        // by ratio or unit and test quantity bounds against stkQty; otherwise only
                        // the ratio matches and the bounds use uomQty. For example, with uomQty 2
                        // and stkQty 24 and a line with QTY1 10, the first form accepts it and the
                        // second rejects it.
                        if (!YES.equals(baseStkmas.getUomContFlg()) && !"Y".equals(ratioOpenPrice)) {
                            // Item book lines must belong to a SPBSTKN master in the home
                            // currency, with an allowed status, valid on the document day, scoped
                            // to the location in SALEPB_LOC_SCOPE and allowed for the org. A null
                            // QTY1 or QTY2 leaves that side of the quantity range open; in deep
                            // mode neither bound is tested.
                            sqlCommand = "SELECT * FROM SALEPB_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + escapeSql(stkattr1) + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + escapeSql(stkattr2) + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + escapeSql(stkattr3) + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + escapeSql(stkattr4) + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + escapeSql(stkattr5) + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND (A.RATIO = ? OR A.UOM = ?) " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + orgClause + "ORDER BY B.PB_PRIORITY ASC";
                            // The deep array has two fewer values because the quantity bounds are
                            // left out of the SQL in deep mode; any change to the placeholders
                            // must be mirrored in both arrays in the same order.
                            List<SalepbItem> salepbItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, sqlCommand, Arrays.asList(isdeep ? new Object[]{stkId, uomRatio, uom, "SPBSTKN", currId, currDocDate, currDocDate, refLocId} : new Object[]{stkId, uomRatio, uom, stkQty, stkQty, "SPBSTKN", currId, currDocDate, currDocDate, refLocId}));
                            if (salepbItemList != null && salepbItemList.size() >= 1) {
                                System.out.println("item, ref location, price book, uom not controlled");
                                for (SalepbItem tempSalepbItem : salepbItemList) {
                                    // The master is reloaded for every row to check its location
                                    // limit and to copy its identifiers into the bean.
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbItem.getMasRecKey()));
                                    // A master limited to one location is skipped unless its
                                    // LOC_ID equals the home location, even when the search used
                                    // the reference location; an unlimited master is skipped when
                                    // it names an org other than the caller's.
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pbSellingPriceBean.setDiscChr(tempSalepbItem.getDiscChr());
                                    pbSellingPriceBean.setDiscNum(tempSalepbItem.getDiscNum());
                                    pbSellingPriceBean.setListPrice(tempSalepbItem.getListPrice());
                                    pbSellingPriceBean.setNetPrice(tempSalepbItem.getNetPrice());
                                    pbSellingPriceBean.setMinPrice(tempSalepbItem.getMinPrice());
                                    if (isdeep || fetchPbCode) {
                                        pbSellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        pbSellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        pbSellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        pbSellingPriceBean.setPbCode(salepbMas.getDocId());
                                        // The no-category-discount flag is set only under the
                                        // identifier flags; in single mode without fetchPbCode the
                                        // bean keeps its initial value, which is what the discount
                                        // book step then reads.
                                        pbSellingPriceBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(charYES));
                                        pbSellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        pbSellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        pbSellingPriceBean.setQty1(tempSalepbItem.getQty1());
                                        pbSellingPriceBean.setQty2(tempSalepbItem.getQty2());
                                    }
                                    retList.add(pbSellingPriceBean);
                                    // Rows arrive in PB_PRIORITY order, so in single mode the
                                    // first row that passes the location and org check wins and
                                    // the rest are ignored.
                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        } else {

                            // Unit-controlled form of the reference-location item query: only
                            // A.RATIO must match, so a line with the right unit but a different
                            // ratio is not accepted.
                            sqlCommand = "SELECT * FROM SALEPB_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + escapeSql(stkattr1) + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + escapeSql(stkattr2) + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + escapeSql(stkattr3) + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + escapeSql(stkattr4) + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + escapeSql(stkattr5) + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.RATIO = ? " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + orgClause + "ORDER BY B.PB_PRIORITY ASC";
                            // Binds uomQty for both quantity bounds, so the book's QTY1 and QTY2
                            // are read in document units here rather than in stock units.
                            List<SalepbItem> salepbItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, sqlCommand, Arrays.asList(isdeep ? new Object[]{stkId, uomRatio, "SPBSTKN", currId, currDocDate, currDocDate, refLocId} : new Object[]{stkId, uomRatio, uomQty, uomQty, "SPBSTKN", currId, currDocDate, currDocDate, refLocId}));
                            if (salepbItemList != null && salepbItemList.size() >= 1) {
                                System.out.println("item, ref location, price book, uom controlled");
                                for (SalepbItem tempSalepbItem : salepbItemList) {
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pbSellingPriceBean.setDiscChr(tempSalepbItem.getDiscChr());
                                    pbSellingPriceBean.setDiscNum(tempSalepbItem.getDiscNum());
                                    pbSellingPriceBean.setListPrice(tempSalepbItem.getListPrice());
                                    pbSellingPriceBean.setNetPrice(tempSalepbItem.getNetPrice());
                                    pbSellingPriceBean.setMinPrice(tempSalepbItem.getMinPrice());
                                    if (isdeep || fetchPbCode) {
                                        pbSellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        pbSellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        pbSellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        pbSellingPriceBean.setPbCode(salepbMas.getDocId());
                                        pbSellingPriceBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(charYES));
                                        pbSellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        pbSellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        pbSellingPriceBean.setQty1(tempSalepbItem.getQty1());
                                        pbSellingPriceBean.setQty2(tempSalepbItem.getQty2());
                                    }
                                    retList.add(pbSellingPriceBean);

                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Home-location item tier, reached in single mode only when the reference
                    // location was empty or produced no accepted row.
                    if ((retList.isEmpty() || isdeep) && locId != null && !locId.equals(EMPTY)) {
                        if (!YES.equals(baseStkmas.getUomContFlg()) && !"Y".equals(ratioOpenPrice)) {
                            sqlCommand = "SELECT * FROM SALEPB_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + escapeSql(stkattr1) + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + escapeSql(stkattr2) + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + escapeSql(stkattr3) + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + escapeSql(stkattr4) + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + escapeSql(stkattr5) + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND (A.RATIO = ? OR A.UOM = ?) " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + orgClause + "ORDER BY B.PB_PRIORITY ASC";
                            // Same shape as the reference-location query, with the home location
                            // bound for the scope check.
                            List<SalepbItem> salepbItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, sqlCommand, Arrays.asList(isdeep ? new Object[]{stkId, uomRatio, uom, "SPBSTKN", currId, currDocDate, currDocDate, locId} : new Object[]{stkId, uomRatio, uom, stkQty, stkQty, "SPBSTKN", currId, currDocDate, currDocDate, locId}));
                            if (salepbItemList != null && salepbItemList.size() >= 1) {
                                System.out.println("item, location, price book, uom not controlled");
                                for (SalepbItem tempSalepbItem : salepbItemList) {
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pbSellingPriceBean.setDiscChr(tempSalepbItem.getDiscChr());
                                    pbSellingPriceBean.setDiscNum(tempSalepbItem.getDiscNum());
                                    pbSellingPriceBean.setListPrice(tempSalepbItem.getListPrice());
                                    pbSellingPriceBean.setNetPrice(tempSalepbItem.getNetPrice());
                                    pbSellingPriceBean.setMinPrice(tempSalepbItem.getMinPrice());
                                    if (isdeep || fetchPbCode) {
                                        pbSellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        pbSellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        pbSellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        pbSellingPriceBean.setPbCode(salepbMas.getDocId());
                                        pbSellingPriceBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(charYES));
                                        pbSellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        pbSellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        pbSellingPriceBean.setQty1(tempSalepbItem.getQty1());
                                        pbSellingPriceBean.setQty2(tempSalepbItem.getQty2());
                                    }
                                    retList.add(pbSellingPriceBean);
                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        } else {

                            sqlCommand = "SELECT * FROM SALEPB_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + escapeSql(stkattr1) + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + escapeSql(stkattr2) + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + escapeSql(stkattr3) + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + escapeSql(stkattr4) + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + escapeSql(stkattr5) + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.RATIO = ? " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + orgClause + "ORDER BY B.PB_PRIORITY ASC";
                            // Unit-controlled home-location item query; uomQty again fills both
                            // quantity bounds.
                            List<SalepbItem> salepbItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, sqlCommand, Arrays.asList(isdeep ? new Object[]{stkId, uomRatio, "SPBSTKN", currId, currDocDate, currDocDate, locId} : new Object[]{stkId, uomRatio, uomQty, uomQty, "SPBSTKN", currId, currDocDate, currDocDate, locId}));
                            if (salepbItemList != null && salepbItemList.size() >= 1) {
                                System.out.println("item, location, price book, uom controlled");
                                for (SalepbItem tempSalepbItem : salepbItemList) {
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pbSellingPriceBean.setDiscChr(tempSalepbItem.getDiscChr());
                                    pbSellingPriceBean.setDiscNum(tempSalepbItem.getDiscNum());
                                    pbSellingPriceBean.setListPrice(tempSalepbItem.getListPrice());
                                    pbSellingPriceBean.setNetPrice(tempSalepbItem.getNetPrice());
                                    pbSellingPriceBean.setMinPrice(tempSalepbItem.getMinPrice());
                                    if (isdeep || fetchPbCode) {
                                        pbSellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        pbSellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        pbSellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        pbSellingPriceBean.setPbCode(salepbMas.getDocId());
                                        pbSellingPriceBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(charYES));
                                        pbSellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        pbSellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        pbSellingPriceBean.setQty1(tempSalepbItem.getQty1());
                                        pbSellingPriceBean.setQty2(tempSalepbItem.getQty2());
                                    }
                                    retList.add(pbSellingPriceBean);
                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Reference-location category tier: SALEPB_CAT_ITEM lines priced by category
                    // and brand instead of stock id. A null or empty category or brand column on
                    // the line acts as a wildcard, so a line with only CAT1_ID set prices every
                    // item in that first category.
                    if ((retList.isEmpty() || isdeep) && refLocId != null && refLocId.length() != 0) {
                        if (!YES.equals(baseStkmas.getUomContFlg()) && !"Y".equals(ratioOpenPrice)) {
                            // Stock attributes play no part here; the date test is written as
                            // parameter-against-column but has the same meaning as in the item
                            // queries.
                            String tempQuery = "SELECT * FROM SALEPB_CAT_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (A.RATIO = ? OR A.UOM = ?) AND " + "(((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND " + "(((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND " + "(((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND " + "(((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND " + "(((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND " + "(((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND " + "(((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND " + "(((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND " + "(((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND ? >= B.START_DATE " + "AND ? <= B.END_DATE " + "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + orgClause + "ORDER BY B.PB_PRIORITY ASC";

                            // Seventeen values bound in the order of the placeholders in single
                            // mode, fifteen in deep mode where the two stkQty bounds are absent.
                            List<SalepbCatItem> salepbCatItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, tempQuery, Arrays.asList(isdeep ? new Object[]{uomRatio, uom, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, "SPBSTKN", currId, currDocDate, currDocDate, refLocId} : new Object[]{uomRatio, uom, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, stkQty, stkQty, "SPBSTKN", currId, currDocDate, currDocDate, refLocId}));
                            if (salepbCatItemList != null && salepbCatItemList.size() >= 1) {
                                System.out.println("item category, ref location, price book, uom not controlled");
                                for (SalepbCatItem tempSalepbCatItem : salepbCatItemList) {
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbCatItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pbSellingPriceBean.setDiscChr(tempSalepbCatItem.getDiscChr());
                                    pbSellingPriceBean.setDiscNum(tempSalepbCatItem.getDiscNum());
                                    pbSellingPriceBean.setListPrice(tempSalepbCatItem.getListPrice());
                                    pbSellingPriceBean.setNetPrice(tempSalepbCatItem.getNetPrice());
                                    pbSellingPriceBean.setMinPrice(tempSalepbCatItem.getMinPrice());
                                    if (isdeep || fetchPbCode) {
                                        pbSellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        pbSellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        pbSellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        pbSellingPriceBean.setPbCode(salepbMas.getDocId());
                                        pbSellingPriceBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(charYES));
                                        pbSellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        pbSellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        pbSellingPriceBean.setQty1(tempSalepbCatItem.getQty1());
                                        pbSellingPriceBean.setQty2(tempSalepbCatItem.getQty2());
                                    }
                                    retList.add(pbSellingPriceBean);

                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Unit-controlled category query at the reference location; only the
                            // ratio must match.
                            String tempQuery = "SELECT * FROM SALEPB_CAT_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? AND " + "(((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND " + "(((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND " + "(((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND " + "(((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND " + "(((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND " + "(((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND " + "(((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND " + "(((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND " + "(((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND ? >= B.START_DATE " + "AND ? <= B.END_DATE " + "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + orgClause + "ORDER BY B.PB_PRIORITY ASC";

                            // The two quantity values here are uomQty, matching the
                            // unit-controlled rule used by the item tiers.
                            List<SalepbCatItem> salepbCatItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, tempQuery, Arrays.asList(isdeep ? new Object[]{uomRatio, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, "SPBSTKN", currId, currDocDate, currDocDate, refLocId} : new Object[]{uomRatio, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, uomQty, uomQty, "SPBSTKN", currId, currDocDate, currDocDate, refLocId}));
                            if (salepbCatItemList != null && salepbCatItemList.size() >= 1) {
                                System.out.println("item category, ref location, price book, uom controlled");
                                for (SalepbCatItem tempSalepbCatItem : salepbCatItemList) {

                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbCatItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pbSellingPriceBean.setDiscChr(tempSalepbCatItem.getDiscChr());
                                    pbSellingPriceBean.setDiscNum(tempSalepbCatItem.getDiscNum());
                                    pbSellingPriceBean.setListPrice(tempSalepbCatItem.getListPrice());
                                    pbSellingPriceBean.setNetPrice(tempSalepbCatItem.getNetPrice());
                                    pbSellingPriceBean.setMinPrice(tempSalepbCatItem.getMinPrice());
                                    if (isdeep || fetchPbCode) {
                                        pbSellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        pbSellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        pbSellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        pbSellingPriceBean.setPbCode(salepbMas.getDocId());
                                        pbSellingPriceBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(charYES));
                                        pbSellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        pbSellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        pbSellingPriceBean.setQty1(tempSalepbCatItem.getQty1());
                                        pbSellingPriceBean.setQty2(tempSalepbCatItem.getQty2());
                                    }
                                    retList.add(pbSellingPriceBean);

                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Home-location category tier, the last book tier before the stock-master
                    // fallback.
                    if ((retList.isEmpty() || isdeep) && locId != null && locId.length() != 0) {
                        if (!YES.equals(baseStkmas.getUomContFlg()) && !"Y".equals(ratioOpenPrice)) {
                            // The location scope check appears twice in this query, so the
                            // parameter arrays carry locId twice in a row; both copies must stay
                            // if either the SQL or the arrays are edited.
                            String tempQuery = "SELECT * FROM SALEPB_CAT_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (A.RATIO = ? OR A.UOM = ?) AND " + "(((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND " + "(((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND " + "(((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND " + "(((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND " + "(((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND " + "(((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND " + "(((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND " + "(((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND " + "(((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND ? >= B.START_DATE " + "AND ? <= B.END_DATE " + "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + orgClause + "ORDER BY B.PB_PRIORITY ASC";

                            // The two trailing locId values fill the two scope placeholders.
                            List<SalepbCatItem> salepbCatItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, tempQuery, Arrays.asList(isdeep ? new Object[]{uomRatio, uom, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, "SPBSTKN", currId, currDocDate, currDocDate, locId, locId} : new Object[]{uomRatio, uom, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, stkQty, stkQty, "SPBSTKN", currId, currDocDate, currDocDate, locId, locId}));
                            if (salepbCatItemList != null && salepbCatItemList.size() >= 1) {
                                System.out.println("item category, location, price book, uom not controlled");
                                for (SalepbCatItem tempSalepbCatItem : salepbCatItemList) {
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbCatItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pbSellingPriceBean.setDiscChr(tempSalepbCatItem.getDiscChr());
                                    pbSellingPriceBean.setDiscNum(tempSalepbCatItem.getDiscNum());
                                    pbSellingPriceBean.setListPrice(tempSalepbCatItem.getListPrice());
                                    pbSellingPriceBean.setNetPrice(tempSalepbCatItem.getNetPrice());
                                    pbSellingPriceBean.setMinPrice(tempSalepbCatItem.getMinPrice());
                                    if (isdeep || fetchPbCode) {
                                        pbSellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        pbSellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        pbSellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        pbSellingPriceBean.setPbCode(salepbMas.getDocId());
                                        pbSellingPriceBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(charYES));
                                        pbSellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        pbSellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        pbSellingPriceBean.setQty1(tempSalepbCatItem.getQty1());
                                        pbSellingPriceBean.setQty2(tempSalepbCatItem.getQty2());
                                    }
                                    retList.add(pbSellingPriceBean);
                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Unit-controlled home-location category query, with the same repeated
                            // scope check and doubled locId.
                            String tempQuery = "SELECT * FROM SALEPB_CAT_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? AND " + "(((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND " + "(((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND " + "(((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND " + "(((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND " + "(((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND " + "(((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND " + "(((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND " + "(((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND " + "(((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND ? >= B.START_DATE " + "AND ? <= B.END_DATE " + "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + orgClause + "ORDER BY B.PB_PRIORITY ASC";
                            List<SalepbCatItem> salepbCatItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, tempQuery, Arrays.asList(isdeep ? new Object[]{uomRatio, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, "SPBSTKN", currId, currDocDate, currDocDate, locId, locId} : new Object[]{uomRatio, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, uomQty, uomQty, "SPBSTKN", currId, currDocDate, currDocDate, locId, locId}));
                            if (salepbCatItemList != null && salepbCatItemList.size() >= 1) {
                                System.out.println("item category, location, price book, uom controlled");
                                for (SalepbCatItem tempSalepbCatItem : salepbCatItemList) {
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbCatItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pbSellingPriceBean.setDiscChr(tempSalepbCatItem.getDiscChr());
                                    pbSellingPriceBean.setDiscNum(tempSalepbCatItem.getDiscNum());
                                    pbSellingPriceBean.setListPrice(tempSalepbCatItem.getListPrice());
                                    pbSellingPriceBean.setNetPrice(tempSalepbCatItem.getNetPrice());
                                    pbSellingPriceBean.setMinPrice(tempSalepbCatItem.getMinPrice());
                                    if (isdeep || fetchPbCode) {
                                        pbSellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        pbSellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        pbSellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        pbSellingPriceBean.setPbCode(salepbMas.getDocId());
                                        pbSellingPriceBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(charYES));
                                        pbSellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        pbSellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        pbSellingPriceBean.setQty1(tempSalepbCatItem.getQty1());
                                        pbSellingPriceBean.setQty2(tempSalepbCatItem.getQty2());
                                    }
                                    retList.add(pbSellingPriceBean);

                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // In single mode the stock-master price is used only when no book matched; in deep
                // mode it is always appended as the last price candidate, so the list never lacks
                // a stock-master option.
                if (retList.isEmpty() || isdeep) {
                    com.solrolin.epbett.bean.SellingPriceBean pbSellingPriceBean = new com.solrolin.epbett.bean.SellingPriceBean();

                    // With currRate fixed at one this branch is the one taken, and each price is
                    // divided by one with SystemSetting.getMaxUnitPriceRound digits and half-down
                    // rounding.
                    if (currRate != null && !currRate.equals(new BigDecimal("0"))) {
                        System.out.println("stock master, currency involved");
                        // PriceFormat "B" keeps the stock-master price per stock unit; otherwise
                        // it is multiplied by uomRatio, so a stock unit price of 5 with a ratio of
                        // 12 becomes 60 for the document unit.
                        if ("B".equals(priceFormatSetting)) {
                            pbSellingPriceBean.setNetPrice(skumasRetailSellingPriceBean.getNetPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_DOWN));
                            pbSellingPriceBean.setListPrice(skumasRetailSellingPriceBean.getListPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_DOWN));
                            pbSellingPriceBean.setMinPrice(skumasRetailSellingPriceBean.getMinPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_DOWN));
                        } else {
                            // Multiplying before dividing keeps the rounding to a single step at
                            // the end.
                            pbSellingPriceBean.setNetPrice(skumasRetailSellingPriceBean.getNetPrice().multiply(uomRatio).divide(currRate, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_DOWN));
                            pbSellingPriceBean.setListPrice(skumasRetailSellingPriceBean.getListPrice().multiply(uomRatio).divide(currRate, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_DOWN));
                            pbSellingPriceBean.setMinPrice(skumasRetailSellingPriceBean.getMinPrice().multiply(uomRatio).divide(currRate, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_DOWN));
                        }
                    } else {
                        System.out.println("stock master, currency not involved");
                        if ("B".equals(priceFormatSetting)) {
                            pbSellingPriceBean.setNetPrice(skumasRetailSellingPriceBean.getNetPrice());
                            pbSellingPriceBean.setListPrice(skumasRetailSellingPriceBean.getListPrice());
                            pbSellingPriceBean.setMinPrice(skumasRetailSellingPriceBean.getMinPrice());
                        } else {
                            pbSellingPriceBean.setNetPrice(skumasRetailSellingPriceBean.getNetPrice().multiply(uomRatio));
                            pbSellingPriceBean.setListPrice(skumasRetailSellingPriceBean.getListPrice().multiply(uomRatio));
                            pbSellingPriceBean.setMinPrice(skumasRetailSellingPriceBean.getMinPrice().multiply(uomRatio));
                        }
                    }
                    // Discount values and effective date are copied unchanged; they do not depend
                    // on the unit ratio.
                    pbSellingPriceBean.setDiscChr(skumasRetailSellingPriceBean.getDiscChr());
                    pbSellingPriceBean.setDiscNum(skumasRetailSellingPriceBean.getDiscNum());
                    pbSellingPriceBean.setEffectiveDate(skumasRetailSellingPriceBean.getEffectiveDate());
                    // In deep mode the bean is tagged with the stock-master bean's application
                    // code, which also becomes its code, so a caller can see which master price
                    // was used.
                    if (isdeep) {
                        pbSellingPriceBean.setPriceBookAppCode(skumasRetailSellingPriceBean.getPriceBookAppCode());
                        pbSellingPriceBean.setPbCode(skumasRetailSellingPriceBean.getPriceBookAppCode());
                    }
                    retList.add(pbSellingPriceBean);
                }

                System.out.println("----get from discount book");
                // Category discount books apply only when ASELLBOOK is "Y", and are searched at
                // the reference location first, then at the home location.
                if ("Y".equals(isASellbook)) {
                    // The price list is never empty at this point, since the fallback step added a
                    // bean when no book matched, so reading its first element is safe. In single
                    // mode the search is skipped when that first price bean is marked as excluding
                    // category discounts.
                    if ((discPriBookRetList.isEmpty() || isdeep) && refLocId != null && refLocId.length() != 0 && (isdeep || !retList.get(0).getNoCatDisc())) {
                        if (!YES.equals(baseStkmas.getUomContFlg()) && !"Y".equals(ratioOpenPrice)) {
                            // Discount lines come from SALEPB_CATDISC_ITEM under SPBCATDISCN
                            // masters and use the same currency, status, date, scope, org,
                            // quantity and wildcard rules as the category price tier; the location
                            // scope is followed directly by orgClause, which begins with AND.
                            String tempQuery = "SELECT * FROM SALEPB_CATDISC_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (A.RATIO = ? OR A.UOM = ?) AND " + "((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) AND " + "((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) AND " + "((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) AND " + "((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) AND " + "((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) AND " + "((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) AND " + "((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) AND " + "((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) AND " + "(((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND ? >= B.START_DATE " + "AND ? <= B.END_DATE " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + orgClause + "ORDER BY B.PB_PRIORITY ASC";

                            List<SalepbCatdiscItem> salepbCatdiscItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, tempQuery, Arrays.asList(isdeep ? new Object[]{uomRatio, uom, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, "SPBCATDISCN", currId, currDocDate, currDocDate, refLocId} : new Object[]{uomRatio, uom, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, stkQty, stkQty, "SPBCATDISCN", currId, currDocDate, currDocDate, refLocId}));
                            if (salepbCatdiscItemList != null && salepbCatdiscItemList.size() >= 1) {
                                System.out.println("item category, ref location, discount book, uom not controlled");
                                for (SalepbCatdiscItem tempSalepbCatdiscItem : salepbCatdiscItemList) {
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbCatdiscItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    // A discount bean carries only the discount and minimum
                                    // discount; when identifiers are wanted its list and net price
                                    // are explicitly cleared so it cannot be mistaken for a priced
                                    // option.
                                    com.solrolin.epbett.bean.SellingPriceBean pricePackage = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pricePackage.setDiscChr(tempSalepbCatdiscItem.getDiscChr());
                                    pricePackage.setDiscNum(tempSalepbCatdiscItem.getDiscNum());
                                    pricePackage.setMinDiscChr(tempSalepbCatdiscItem.getMinDiscChr());
                                    pricePackage.setMinDiscNum(tempSalepbCatdiscItem.getMinDiscNum());
                                    if (isdeep || fetchPbCode) {
                                        pricePackage.setPriceBookRecKey(salepbMas.getRecKey());
                                        pricePackage.setPriceBookDocId(salepbMas.getDocId());
                                        pricePackage.setPriceBookAppCode(salepbMas.getAppCode());
                                        pricePackage.setPbCode(salepbMas.getDocId());
                                        pricePackage.setPriceBookStartDate(salepbMas.getStartDate());
                                        pricePackage.setPriceBookEndDate(salepbMas.getEndDate());
                                        pricePackage.setListPrice(null);
                                        pricePackage.setNetPrice(null);
                                        pricePackage.setQty1(tempSalepbCatdiscItem.getQty1());
                                        pricePackage.setQty2(tempSalepbCatdiscItem.getQty2());
                                    }
                                    discPriBookRetList.add(pricePackage);

                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            String tempQuery = "SELECT * FROM SALEPB_CATDISC_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? AND " + "((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) AND " + "((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) AND " + "((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) AND " + "((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) AND " + "((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) AND " + "((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) AND " + "((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) AND " + "((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) AND " + "(((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND ? >= B.START_DATE " + "AND ? <= B.END_DATE " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + orgClause + "ORDER BY B.PB_PRIORITY ASC";

                            // Unit-controlled discount query at the reference location, binding
                            // uomQty for the quantity bounds.
                            List<SalepbCatdiscItem> salepbCatdiscItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, tempQuery, Arrays.asList(isdeep ? new Object[]{uomRatio, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, "SPBCATDISCN", currId, currDocDate, currDocDate, refLocId} : new Object[]{uomRatio, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, uomQty, uomQty, "SPBCATDISCN", currId, currDocDate, currDocDate, refLocId}));
                            if (salepbCatdiscItemList != null && salepbCatdiscItemList.size() >= 1) {
                                System.out.println("item category, ref location, discount book, uom controlled");
                                for (SalepbCatdiscItem tempSalepbCatdiscItem : salepbCatdiscItemList) {
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbCatdiscItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pricePackage = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pricePackage.setDiscChr(tempSalepbCatdiscItem.getDiscChr());
                                    pricePackage.setDiscNum(tempSalepbCatdiscItem.getDiscNum());
                                    pricePackage.setMinDiscChr(tempSalepbCatdiscItem.getMinDiscChr());
                                    pricePackage.setMinDiscNum(tempSalepbCatdiscItem.getMinDiscNum());
                                    if (isdeep || fetchPbCode) {
                                        pricePackage.setPriceBookRecKey(salepbMas.getRecKey());
                                        pricePackage.setPriceBookDocId(salepbMas.getDocId());
                                        pricePackage.setPriceBookAppCode(salepbMas.getAppCode());
                                        pricePackage.setPbCode(salepbMas.getDocId());
                                        pricePackage.setPriceBookStartDate(salepbMas.getStartDate());
                                        pricePackage.setPriceBookEndDate(salepbMas.getEndDate());
                                        pricePackage.setListPrice(null);
                                        pricePackage.setNetPrice(null);
                                        pricePackage.setQty1(tempSalepbCatdiscItem.getQty1());
                                        pricePackage.setQty2(tempSalepbCatdiscItem.getQty2());
                                    }
                                    discPriBookRetList.add(pricePackage);

                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Home-location discount tier; in single mode it runs only when the reference
                    // location found no discount line.
                    if ((discPriBookRetList.isEmpty() || isdeep) && locId != null && locId.length() != 0 && (isdeep || !retList.get(0).getNoCatDisc())) {
                        if (!YES.equals(baseStkmas.getUomContFlg()) && !"Y".equals(ratioOpenPrice)) {
                            String tempQuery = "SELECT * FROM SALEPB_CATDISC_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (A.RATIO = ? OR A.UOM = ?) AND " + "((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) AND " + "((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) AND " + "((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) AND " + "((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) AND " + "((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) AND " + "((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) AND " + "((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) AND " + "((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) AND " + "(((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND ? >= B.START_DATE " + "AND ? <= B.END_DATE " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + orgClause + "ORDER BY B.PB_PRIORITY ASC";

                            // The home location is bound for the scope check; otherwise identical
                            // to the reference-location discount query.
                            List<SalepbCatdiscItem> salepbCatdiscItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, tempQuery, Arrays.asList(isdeep ? new Object[]{uomRatio, uom, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, "SPBCATDISCN", currId, currDocDate, currDocDate, locId} : new Object[]{uomRatio, uom, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, stkQty, stkQty, "SPBCATDISCN", currId, currDocDate, currDocDate, locId}));
                            if (salepbCatdiscItemList != null && salepbCatdiscItemList.size() >= 1) {
                                System.out.println("item category, location, discount book, uom not controlled");
                                for (SalepbCatdiscItem tempSalepbCatdiscItem : salepbCatdiscItemList) {
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbCatdiscItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pricePackage = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pricePackage.setDiscChr(tempSalepbCatdiscItem.getDiscChr());
                                    pricePackage.setDiscNum(tempSalepbCatdiscItem.getDiscNum());
                                    pricePackage.setMinDiscChr(tempSalepbCatdiscItem.getMinDiscChr());
                                    pricePackage.setMinDiscNum(tempSalepbCatdiscItem.getMinDiscNum());
                                    if (isdeep || fetchPbCode) {
                                        pricePackage.setPriceBookRecKey(salepbMas.getRecKey());
                                        pricePackage.setPriceBookDocId(salepbMas.getDocId());
                                        pricePackage.setPriceBookAppCode(salepbMas.getAppCode());
                                        pricePackage.setPbCode(salepbMas.getDocId());
                                        pricePackage.setPriceBookStartDate(salepbMas.getStartDate());
                                        pricePackage.setPriceBookEndDate(salepbMas.getEndDate());
                                        pricePackage.setListPrice(null);
                                        pricePackage.setNetPrice(null);
                                        pricePackage.setQty1(tempSalepbCatdiscItem.getQty1());
                                        pricePackage.setQty2(tempSalepbCatdiscItem.getQty2());
                                    }
                                    discPriBookRetList.add(pricePackage);

                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            String tempQuery = "SELECT * FROM SALEPB_CATDISC_ITEM A, SALEPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? AND " + "((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) AND " + "((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) AND " + "((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) AND " + "((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) AND " + "((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) AND " + "((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) AND " + "((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) AND " + "((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) AND " + "(((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (isdeep ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (isdeep ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (isActivePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND ? >= B.START_DATE " + "AND ? <= B.END_DATE " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + orgClause + "ORDER BY B.PB_PRIORITY ASC";

                            // Unit-controlled home-location discount query.
                            List<SalepbCatdiscItem> salepbCatdiscItemList = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, tempQuery, Arrays.asList(isdeep ? new Object[]{uomRatio, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, "SPBCATDISCN", currId, currDocDate, currDocDate, locId} : new Object[]{uomRatio, cat1Id == null ? "" : cat1Id, cat2Id == null ? "" : cat2Id, cat3Id == null ? "" : cat3Id, cat4Id == null ? "" : cat4Id, cat5Id == null ? "" : cat5Id, cat6Id == null ? "" : cat6Id, cat7Id == null ? "" : cat7Id, cat8Id == null ? "" : cat8Id, brandId == null ? "" : brandId, uomQty, uomQty, "SPBCATDISCN", currId, currDocDate, currDocDate, locId}));
                            if (salepbCatdiscItemList != null && salepbCatdiscItemList.size() >= 1) {
                                System.out.println("item category, location, discount book, uom controlled");
                                for (SalepbCatdiscItem tempSalepbCatdiscItem : salepbCatdiscItemList) {
                                    SalepbMas salepbMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(tempSalepbCatdiscItem.getMasRecKey()));
                                    if ((salepbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(salepbMas.getLocId())))
                                            || (!salepbMas.getLocLimit().equals('Y') && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                                        continue;
                                    }

                                    com.solrolin.epbett.bean.SellingPriceBean pricePackage = new com.solrolin.epbett.bean.SellingPriceBean();
                                    pricePackage.setDiscChr(tempSalepbCatdiscItem.getDiscChr());
                                    pricePackage.setDiscNum(tempSalepbCatdiscItem.getDiscNum());
                                    pricePackage.setMinDiscChr(tempSalepbCatdiscItem.getMinDiscChr());
                                    pricePackage.setMinDiscNum(tempSalepbCatdiscItem.getMinDiscNum());
                                    if (isdeep || fetchPbCode) {
                                        pricePackage.setPriceBookRecKey(salepbMas.getRecKey());
                                        pricePackage.setPriceBookDocId(salepbMas.getDocId());
                                        pricePackage.setPriceBookAppCode(salepbMas.getAppCode());
                                        pricePackage.setPbCode(salepbMas.getDocId());
                                        pricePackage.setPriceBookStartDate(salepbMas.getStartDate());
                                        pricePackage.setPriceBookEndDate(salepbMas.getEndDate());
                                        pricePackage.setListPrice(null);
                                        pricePackage.setNetPrice(null);
                                        pricePackage.setQty1(tempSalepbCatdiscItem.getQty1());
                                        pricePackage.setQty2(tempSalepbCatdiscItem.getQty2());
                                    }
                                    discPriBookRetList.add(pricePackage);

                                    if (!isdeep) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // In deep mode discount beans are appended after all price beans without being
                // combined with them, and the first bean's book price is set to its own net price.
                if (isdeep) {
                    retList.addAll(discPriBookRetList);
                    retList.get(0).setPbPrice(retList.get(0).getNetPrice());
                } else {
                    // In single mode the first discount line found is folded into the single price
                    // bean; with no discount line the price bean is left as the book or stock
                    // master gave it.
                    if (discPriBookRetList.size() >= 1) {
                        // Read before any change, because the merged values are derived from the
                        // price bean's original list, net and discount.
                        BigDecimal listPrice = retList.get(0).getListPrice();
                        BigDecimal pbNetPrice = retList.get(0).getNetPrice();
                        BigDecimal pbDiscNum = retList.get(0).getDiscNum();
                        // Keeps the price bean's discount text when it ends in "%", otherwise
                        // builds one from its number; for example a discount number of 10 with
                        // empty text gives "10%".
                        String pbDiscChr = retList.get(0).getDiscChr() != null && retList.get(0).getDiscChr().trim().length() != 0 && retList.get(0).getDiscChr().endsWith("%") ? retList.get(0).getDiscChr() : pbDiscNum + "%";
                        // The discount line is applied on top of the book's net price, not the
                        // list price; the result stays null when either input is null.
                        BigDecimal finalNetPrice = pbNetPrice != null && discPriBookRetList.get(0).getDiscNum() != null ? Calculator.getNetPrice(pbNetPrice, discPriBookRetList.get(0).getDiscNum()) : null;
                        // The discount number is recomputed from list price and final net price so
                        // it reflects both discounts combined rather than the discount line alone.
                        BigDecimal finalDiscnum = Calculator.getDiscNum(listPrice, finalNetPrice);
                        retList.get(0).setListPrice(listPrice);
                        retList.get(0).setNetPrice(finalNetPrice);
                        // When the price bean's discount equals the system default, only the
                        // discount line's text is shown; otherwise the two texts are joined, so
                        // "10%" followed by "5%" becomes "10%5%".
                        if (defDiscNum.compareTo(pbDiscNum) == 0) {
                            retList.get(0).setDiscChr(discPriBookRetList.get(0).getDiscChr());
                        } else {
                            retList.get(0).setDiscChr(pbDiscChr + discPriBookRetList.get(0).getDiscChr());
                        }
                        retList.get(0).setDiscNum(finalDiscnum);
                        // A minimum discount of null, zero or 100 leaves the minimum price as it
                        // was; any other value sets the minimum price to the book net price after
                        // applying that minimum discount.
                        if (discPriBookRetList.get(0).getMinDiscNum() != null && discPriBookRetList.get(0).getMinDiscNum().compareTo(BigDecimal.ZERO) != 0 && discPriBookRetList.get(0).getMinDiscNum().compareTo(new BigDecimal("100")) != 0) {
                            retList.get(0).setMinPrice(pbNetPrice == null ? null : Calculator.getNetPrice(pbNetPrice, discPriBookRetList.get(0).getMinDiscNum()));
                        }

                        // With fetchPbCode the identifying fields are overwritten with the
                        // discount book's, so the bean points at the discount book rather than the
                        // price book.
                        if (fetchPbCode) {
                            retList.get(0).setPriceBookAppCode(discPriBookRetList.get(0).getPriceBookAppCode());
                            retList.get(0).setPbCode(discPriBookRetList.get(0).getPbCode());
                            retList.get(0).setPriceBookDocId(discPriBookRetList.get(0).getPriceBookDocId());
                            retList.get(0).setPriceBookStartDate(discPriBookRetList.get(0).getPriceBookStartDate());
                            retList.get(0).setPriceBookEndDate(discPriBookRetList.get(0).getPriceBookEndDate());
                            retList.get(0).setPriceBookLocId(discPriBookRetList.get(0).getPriceBookLocId());
                            retList.get(0).setPriceBookRecKey(discPriBookRetList.get(0).getPriceBookRecKey());
                        }
                        // The book price records the net price after the discount merge.
                        retList.get(0).setPbPrice(finalNetPrice);
                    }
                }

                // Formats are looked up by registered name; the net price uses the same registered
                // format as the list price.
                NumberFormat nfListPrice = Formatting.getRegisteredNumberFormat("listPrice");
                NumberFormat nfNetPrice = Formatting.getRegisteredNumberFormat("listPrice");
                NumberFormat nfMinPrice = Formatting.getRegisteredNumberFormat("minPrice");
                // Each price is formatted to text and parsed back so it takes the registered
                // format's number of decimals. Passing through a double drops trailing zeros, so a
                // formatted "12.50" comes back as 12.5.
                for (com.solrolin.epbett.bean.SellingPriceBean sellingPriceBean : retList) {
                    BigDecimal discNum = sellingPriceBean.getDiscNum();
                    BigDecimal listPrice = sellingPriceBean.getListPrice();
                    BigDecimal netPrice = sellingPriceBean.getNetPrice();
                    BigDecimal minPrice = sellingPriceBean.getMinPrice();
                    // Each field has its own try, so a failure on one value is printed and leaves
                    // that value as it was while the others are still formatted.
                    try {
                        if (discNum != null) {
                            // Discount numbers go through
                            // EpbCommonQueryUtility.getFormattedDiscNum instead of a registered
                            // number format.
                            BigDecimal discNumFormatted = EpbCommonQueryUtility.getFormattedDiscNum(discNum);
                            sellingPriceBean.setDiscNum(discNumFormatted);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        if (listPrice != null) {
                            String listPriceFormattedString = nfListPrice.format(listPrice);
                            BigDecimal listPriceFormatted = BigDecimal.valueOf(nfListPrice.parse(listPriceFormattedString).doubleValue());
                            sellingPriceBean.setListPrice(listPriceFormatted);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        if (netPrice != null) {
                            String netPriceFormattedString = nfNetPrice.format(netPrice);
                            BigDecimal netPriceFormatted = BigDecimal.valueOf(nfNetPrice.parse(netPriceFormattedString).doubleValue());
                            sellingPriceBean.setNetPrice(netPriceFormatted);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        if (minPrice != null) {
                            String minPriceFormattedString = nfMinPrice.format(minPrice);
                            BigDecimal minPriceFormatted = BigDecimal.valueOf(nfMinPrice.parse(minPriceFormattedString).doubleValue());
                            sellingPriceBean.setMinPrice(minPriceFormatted);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Throwable ex) {
            // Logs at the configured level and shows the exception to the user; the method still
            // returns normally through the finally block instead of throwing.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // whatever happens, the prices collected so far are returned
            return retList;
        }
    }

    /**
     * Compared with Stkmas.getUomContFlg through equals; only a flag equal to 'Y' switches the
     * book queries to the ratio-only, unit-quantity form.
     */
    private static final Character YES = 'Y';
    /**
     * Used for the empty checks on stock id, location ids and master org ids.
     */
    private static final String EMPTY = "";

    /**
     * Doubles single quotes so that a value can be embedded in a SQL string literal.
     */
    private static String escapeSql(String value) {
        // A null value is returned as null; every single quote is doubled, so it's becomes it''s
        // inside the quoted SQL literal.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Keeps construction inside the class, where each static entry point creates one instance for
     * a single call.
     */
    private EpInvSalespbutl() {
    }

    public static void main(String[] args) {
    }
}
