/*
 * Works out the selling price of one stock line, or in deep scan every price and discount
 * candidate for it. The public overloads fill in defaults such as null stock attributes, null uom
 * and a uomRatio of ONE, then call doGetSellingPrice on a new instance. Its core form reads the
 * item's brand and categories and the customer's group and categories, and searches item and
 * category sales price books from customer scope down to location. It then falls back to a
 * customer stock row and the stock master, gathers discounts in the same scope order, merges the
 * first discount into the price and rounds prices. The ratio form then scales prices that carry no
 * ratio of their own.
 */
package com.solrolin.epbett.util;
import com.solrolin.epbett.bean.SellingPriceBean;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.bririren.framework.Formatting;
import com.bririren.framework.SystemSetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.SalepbCatItem;
import com.bririren.pst.entity.SalepbCatdiscItem;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Every public entry point builds a fresh instance and hands its arguments to doGetSellingPrice.
 * Single-price overloads pass false as the second-last argument and return the first element of
 * the list. List overloads pass true there and always pass false for fetchPbCode.
 */
public class EpSalespbutl {

    /**
     * STRING_YES and STRING_NO are not read by any method in this class.
     */
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";

    // A null uomRatio is passed on as 1 by every overload that takes one.

    /**
     * The price of the item for the customer, with no employee and no sale type (and no price
     * book code fetched).
     */
    public static SellingPriceBean getSellingPrice(String orgId,
            String locId,
            String custId,
            Date docDate,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            BigDecimal uomQty,
            BigDecimal uomRatio,
            BigDecimal stkQty) {
        // Passing null for empId and saletypeId means the employee scopes are never searched, and
        // the sale type clause admits only books whose sale type is blank or equals the fixed
        // literal used for a missing sale type. Stock attributes and refStkId are null as well, so
        // only wildcard attribute rows can match, and any customer stock rows are taken in
        // record-key order.
        List<SellingPriceBean> retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, null, custId, docDate, null, currId, currRate, lineType, stkId, null, null, null, null, null, null, uomQty, null,
                uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, false, false);
        // The search puts at least one bean in the list on every path that finishes: the early
        // default bean for a blank or unknown stock id, or else the stock-master fallback. The
        // list is empty only when an exception was caught before any bean was added, and then this
        // get(0) throws.
        return retList.get(0);
    }

    /**
     * As the next one, without the price book code.
     */
    public static SellingPriceBean getSellingPrice(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            BigDecimal uomQty,
            BigDecimal uomRatio,
            BigDecimal stkQty) {
        // This delegates to the deprecated fourteen-argument form with fetchPbCode false. The bean
        // then holds prices, discount, UOM ratio, the no-discount flag and, for item book rows,
        // purchase fields. It holds none of the book's identity, dates, quantity range or remarks.
        return getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty, false);
    }

    /**
     * This is the deprecated single-price form without a uom. With fetchPbCode true, the bean
     * names its source book. If a discount is merged, the discount source's app code and pbCode
     * replace the price book's, and its doc id, dates, location id and record key replace them
     * even when null.
     */
    @Deprecated
    public static SellingPriceBean getSellingPrice(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            BigDecimal uomQty,
            BigDecimal uomRatio,
            BigDecimal stkQty,
            boolean fetchPbCode) {
        // get(0) below throws IndexOutOfBoundsException if doGetSellingPrice returns an empty
        // list. Callers of every single-price overload share this behaviour.
        List<SellingPriceBean> retList;

        // This overload has no uom parameter, so null goes in the uom slot. The five stock
        // attributes and refStkId are also passed as null. A null uomRatio is replaced by
        // BigDecimal.ONE before the call, so a missing ratio is priced as if one uom unit equals
        // one stock unit.
        retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, null, null, null, null, null, null, uomQty, null,
                uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, false, fetchPbCode);
        // Outside deep scan, a search that finishes holds exactly one bean. Each book scope adds
        // at most one row and runs only while the list is empty, and the customer stock and
        // stock-master steps also run only while it is empty. Taking element 0 therefore drops
        // nothing.
        return retList.get(0);
    }

    /**
     * This is the single-price form with a uom. Outside deep scan, every book query compares uom
     * with the row's UOM column and tests uomQty against the row's QTY1 to QTY2 range, where a
     * null bound is open. For example, uomQty 5 matches a row with QTY1 1 and QTY2 10, but not one
     * with QTY1 6.
     */
    public static SellingPriceBean getSellingPrice(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            BigDecimal uomQty,
            String uom,
            BigDecimal uomRatio,
            BigDecimal stkQty,
            boolean fetchPbCode) {
        List<SellingPriceBean> retList;

        // The ratio is defaulted to ONE here, the same as in the deprecated form. The caller's uom
        // is passed through unchanged.
        retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, null, null, null, null, null, null, uomQty, uom,
                uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, false, fetchPbCode);
        // With fetchPbCode true, pbCode names the price source. It is the book's doc id for a book
        // row, STKMAS_CUST for a customer stock row, and the app code reported by the stock-master
        // lookup for the fallback. A merged discount can then replace it with its own code.
        return retList.get(0);
    }

    /**
     * Under deep scan, no book query binds uom or uomQty, and neither the customer stock query nor
     * the stock-master lookup uses uom. This list form therefore finds the same rows as the
     * uom-taking list overload below.
     */
    @Deprecated
    public static List<SellingPriceBean> getSellingPrices(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            BigDecimal uomQty,
            BigDecimal uomRatio,
            BigDecimal stkQty) {

        // The true flag selects the list variant. fetchPbCode is fixed to false because no list
        // overload takes that parameter.
        return new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, null, null, null, null, null, null, uomQty, null,
                uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, true, false);
    }

    /**
     * The deep-scan list holds every usable book row from every scope in search order, then at
     * most one customer stock row, then a stock-master bean, then every discount candidate. Each
     * bean without a ratio of its own is scaled by uomRatio and given it.
     */
    public static List<SellingPriceBean> getSellingPrices(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            BigDecimal uomQty,
            String uom,
            BigDecimal uomRatio,
            BigDecimal stkQty) {
        // This is the same as the deprecated list overload above except that the caller's uom is
        // forwarded instead of null.
        return new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, null, null, null, null, null, null, uomQty, uom,
                uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, true, false);
    }

    public static SellingPriceBean getSellingPrice(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            BigDecimal uomQty,
            String uom,
            BigDecimal stkQty,
            boolean fetchPbCode) {
        // This overload calls the shorter doGetSellingPrice form that has no uomRatio argument, so
        // no ONE default is applied here. Any ratio handling for this path happens inside that
        // form.
        List<SellingPriceBean> retList;

        // The no-ratio form scales nothing. A book row's ratio is copied onto the bean, and prices
        // from customer stock rows and the stock master stay as the lookup returned them.
        retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, null, null, null, null, null, null, uomQty, uom, stkQty,
                false, fetchPbCode);
        // Unlike the ratio-taking overloads, a bean from a customer stock row or the stock master
        // comes back here with no uomRatio at all, because only book rows and the ratio wrapper
        // ever set one.
        return retList.get(0);
    }

    /**
     * Attribute values narrow the item-level book rows: a non-blank value other than "*" matches
     * rows with that value or a wildcard. The same values choose the SKU row under POSSKUSTK B and
     * are passed to the PLU lookup and the stock-master price lookup in the fallback.
     */
    @Deprecated
    public static List<SellingPriceBean> getSellingPrices(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            BigDecimal uomQty,
            BigDecimal uomRatio,
            BigDecimal stkQty) {
        // Stock attributes are forwarded in order stkattr1 to stkattr5. refStkId and uom are
        // passed as null.
        return new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, uomQty,
                null, uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, true, false);
    }

    /**
     * With refStkId null, customer stock rows, when that step is reached, are ordered by record
     * key alone, so the lowest record key supplies the customer stock price.
     */
    public static List<SellingPriceBean> getSellingPrices(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            BigDecimal uomQty,
            String uom,
            BigDecimal uomRatio,
            BigDecimal stkQty) {
        // Unlike the overload below, refStkId is null here, so callers that need a reference stock
        // must use the overload that takes refStkId.
        return new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, uomQty,
                uom, uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, true, false);
    }

    /**
     * refStkId only changes the ORDER BY of the customer stock query. Because only the first
     * customer stock row is ever used, even in deep scan, it decides which single customer stock
     * price appears in the list.
     */
    public static List<SellingPriceBean> getSellingPrices(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String refStkId,
            BigDecimal uomQty,
            String uom,
            BigDecimal uomRatio,
            BigDecimal stkQty) {
        // This is the fullest list overload. Every lookup key is forwarded, and only uomRatio is
        // altered, with null becoming ONE.
        return new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, uomQty,
                uom, uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, true, false);
    }

    /**
     * The attribute values also reach EpPluUtility.getPluId and the stock-master price lookup in
     * the fallback. A changed attribute can therefore change the fallback price as well as which
     * book rows match.
     */
    @Deprecated
    public static SellingPriceBean getSellingPrice(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            BigDecimal uomQty,
            BigDecimal uomRatio,
            BigDecimal stkQty,
            boolean fetchPbCode) {
        List<SellingPriceBean> retList;

        // This is the deprecated single-price form with attributes. Both uom and refStkId are
        // null, and a null ratio becomes ONE.
        retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, uomQty,
                null, uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, false, fetchPbCode);
        return retList.get(0);
    }

    /**
     * This is the attribute-aware single price with a uom. The first book row that survives the
     * location and org filter wins. Within one scope, rows are tried by PB_PRIORITY, then the five
     * attribute columns, then newest DOC_DATE, then line number, so an attribute-specific row
     * beats a wildcard row only through that ordering.
     */
    public static SellingPriceBean getSellingPrice(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            BigDecimal uomQty,
            String uom,
            BigDecimal uomRatio,
            BigDecimal stkQty,
            boolean fetchPbCode) {
        List<SellingPriceBean> retList;

        // This matches the overload below except that refStkId is fixed to null.
        retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, uomQty,
                uom, uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, false, fetchPbCode);
        return retList.get(0);
    }

    /**
     * This is the fullest single-price form. refStkId decides which customer stock row is
     * preferred when the search reaches STKMAS_CUST, that is, when no book row was usable and
     * BASTKMASCUST is Y.
     */
    public static SellingPriceBean getSellingPrice(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String refStkId,
            BigDecimal uomQty,
            String uom,
            BigDecimal uomRatio,
            BigDecimal stkQty,
            boolean fetchPbCode) {
        List<SellingPriceBean> retList;

        // This is the fullest single-price overload. Its result is the first element of the list
        // built with the single-result flag set to false.
        retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, uomQty,
                uom, uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, false, fetchPbCode);
        return retList.get(0);
    }

    /**
     * Without a uomRatio, prices come back as the source rows hold them. uomQty still matters
     * outside deep scan, because it picks book rows by their QTY1 to QTY2 range, and uom picks
     * them by their UOM column.
     */
    public static SellingPriceBean getSellingPrice(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            BigDecimal uomQty,
            String uom,
            BigDecimal stkQty,
            boolean fetchPbCode) {
        List<SellingPriceBean> retList;

        // This uses the no-ratio doGetSellingPrice form, as the overload without attributes does.
        // refStkId is null and uomRatio is not supplied or defaulted here.
        retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, uomQty,
                uom, stkQty, false, fetchPbCode);
        return retList.get(0);
    }

    /**
     * This form forwards refStkId and skips the ratio wrapper. With fetchPbCode, a bean from a
     * customer stock row reports STKMAS_CUST as both its app code and its pbCode, and its pbPrice
     * is that row's net price.
     */
    public static SellingPriceBean getSellingPrice(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String refStkId,
            BigDecimal uomQty,
            String uom,
            BigDecimal stkQty,
            boolean fetchPbCode) {
        List<SellingPriceBean> retList;

        // This is the no-ratio form with refStkId forwarded. Keep the argument order in step with
        // the ratio-taking overload above, because both pass uomQty, uom and stkQty in that
        // sequence.
        retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, uomQty,
                uom, stkQty, false, fetchPbCode);
        return retList.get(0);
    }

    
    /**
     * YES is compared with the book master's location-limit flag. Character.equals compares the
     * char value, so any 'Y' matches, whatever instance holds it.
     */
    private static final Character YES = new Character('Y');

    /**
     * EMPTY is the text that marks an absent id in the checks below. It is also the starting value
     * of the item's brand and categories before the stock or SKU row replaces them, possibly with
     * null.
     */
    private static final String EMPTY = "";


    /**
     * The class holds only static-style helpers and is not meant to be instantiated.
     */
    private EpSalespbutl() {
    }

    
    /**
     * This returns one or more price candidates for one stock line. In normal mode, element 0 is
     * the chosen price with the chosen discount merged in. In deep scan, every matching price and
     * discount entry is returned.
     */
    /**
     * The price for a document of the application and delivery type given; the price book lookup
     * itself does not depend on them.
     */
    public static SellingPriceBean getSellingPrice(String appCode,
            String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String refStkId,
            String dlytypeId,
            BigDecimal uomQty,
            String uom,
            BigDecimal uomRatio,
            BigDecimal stkQty,
            boolean fetchPbCode) {
        // A null uomRatio becomes ONE, and the wrapper then scales each bean that has no ratio of
        // its own. For example, a stock-master net price of 10 with uomRatio 12 comes back as 120,
        // with uomRatio 12 on the bean.
        List<SellingPriceBean> retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId,
                stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, uomQty, uom, uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, false, fetchPbCode);
        // Element 0 is the merged price. A book row that carried its own ratio keeps its price
        // unscaled, and its ratio shows on the bean.
        return retList.get(0);
    }

    /**
     * Every price found (deep scan) for a document of the delivery type given; the price book
     * lookup itself does not depend on it.
     */
    public static List<SellingPriceBean> getSellingPrices(String orgId,
            String locId,
            String empId,
            String custId,
            Date docDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String dlytypeId,
            BigDecimal uomQty,
            String uom,
            BigDecimal uomRatio,
            BigDecimal stkQty) {
        // Stock attributes and refStkId go in as null, so only wildcard attribute rows qualify,
        // and any customer stock row is picked by lowest record key. Under deep scan, uom and
        // uomQty are not bound anywhere in the search.
        return new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId,
                null, null, null, null, null, null, uomQty, uom, uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, true, false);
    }

    /**
     * The form with a UOM ratio. It runs the UOM form, then a price that came from a book or
     * record without its own UOM (no ratio on the bean) is taken as per stock unit and multiplied
     * by uomRatio, and the bean carries that ratio.
     */
    private List<SellingPriceBean> doGetSellingPrice(
            String orgId,
            String locId,
            String empId,
            String custId,
            Date currDocDate,
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String refStkId,
            BigDecimal uomQty,
            String uom,
            BigDecimal uomRatio,
            BigDecimal stkQty,
            boolean deepScan,
            boolean fetchPbCode) {
        // The full search runs first, including its rounding through registered number formats.
        // The scaling below therefore works on prices that are already rounded and does not round
        // them again. For example, a net price rounded to 0.33 and multiplied by a ratio of 3
        // gives 0.99.
        List<SellingPriceBean> resultList = doGetSellingPrice(orgId, locId, empId, custId, currDocDate, saletypeId, currId, currRate, lineType, stkId,
                stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, uomQty, uom, stkQty, deepScan, fetchPbCode);
        // Every public caller has already replaced a null ratio with ONE. This repeats the default
        // for a direct caller.
        BigDecimal ratio = uomRatio == null ? BigDecimal.ONE : uomRatio;
        // Every bean is visited, including deep-scan discount beans. A discount bean without its
        // own ratio has null prices, so it only gains the ratio.
        for (SellingPriceBean sellingPriceBean : resultList) {
            // Only book rows set a ratio before this loop. A bean that already has one keeps its
            // prices as the row stored them.
            if (sellingPriceBean.getUomRatio() != null) {
                continue;
            }
            // compareTo ignores scale, so a ratio written as 1.00 counts as one and skips the
            // multiplication. When multiplying, the result's scale is the sum of both scales. For
            // example, 2.50 times 12 gives 30.00.
            if (ratio.compareTo(BigDecimal.ONE) != 0) {
                // Each price field is scaled on its own, so a null list price stays null while a
                // present net price is still scaled.
                sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? null : sellingPriceBean.getListPrice().multiply(ratio));
                sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? null : sellingPriceBean.getNetPrice().multiply(ratio));
                sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? null : sellingPriceBean.getMinPrice().multiply(ratio));
            }
            // The ratio is recorded even when it is one. After this loop, every bean in the list
            // has a non-null uomRatio.
            sellingPriceBean.setUomRatio(ratio);
        }
        // This is the same list the core form built, changed in place.
        return resultList;
    }

    /**
     * This is the core search. A finished non-deep search returns exactly one bean: the first
     * usable price in scope order, with the first usable discount merged in. Deep scan returns
     * every usable price candidate in search order, then every discount candidate, unmerged. Any
     * Throwable is logged and shown, and the beans gathered so far are returned as they stood.
     */
    private List<SellingPriceBean> doGetSellingPrice(
            String orgId,
            String locId,
            String empId,
            String custId, 
            Date currDocDate, 
            String saletypeId,
            String currId,
            BigDecimal currRate,
            String lineType,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String refStkId,
            BigDecimal uomQty,
            String uom,
            BigDecimal stkQty,
            boolean deepScan,
            boolean fetchPbCode
            ){
        // resultList gathers price candidates and discPriceBookList gathers discount candidates.
        // Because they are kept apart, the resultList.isEmpty() checks that stop later price
        // scopes are not tripped by a discount.
        List<SellingPriceBean> resultList = new ArrayList<SellingPriceBean>();
        List<SellingPriceBean> discPriceBookList = new ArrayList<SellingPriceBean>();
        // All lookups run inside this one try. A failure anywhere ends the search with whatever
        // has been collected, and steps such as the discount merge and the rounding are then
        // skipped.
        try {
            // Getting one-time constants
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting the date with yyyy-MM-dd and parsing it back drops the time of day, so a
            // document timed late on a book's last day still passes END_DATE >= ? against a
            // date-only end. A null currDocDate makes format throw, which ends the search with an
            // empty list.
            String dateString = yyyyMMddSimpleDateFormat.format(currDocDate);
            // currentDate is bound to both START_DATE <= ? and END_DATE >= ?, so a book counts on
            // its first and its last day. The same date is also handed to the stock-master price
            // lookup.
            Date currentDate = yyyyMMddSimpleDateFormat.parse(dateString);
            // The default discount text and number fill the early-return beans. The number is
            // compared with the price-side discount during the merge to decide whether the
            // price-side text is kept.
            String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            // characterY is compared with the book master's no-discount flag. It holds the same
            // value as YES.
            Character characterY = new Character('Y');
            String activePbSetId = EpbCommonQueryUtility.getSetting("ACTIVEPB");
            // A missing ACTIVEPB setting is treated as "Y". In that case status 'A' books still
            // qualify, and only 'B' is excluded.
            activePbSetId = activePbSetId == null ? "Y" : activePbSetId;
            // The settings package carries this org and location under the ORG home app code.
            // ASELLBOOK and BASTKMASCUST are therefore read for the org and location of the
            // document.
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            ahv.setHomeAppCode("ORG");
            ahv.setHomeOrgId(orgId);
            ahv.setHomeLocId(locId);
            // When ASELLBOOK is Y, every sales price book and discount book search runs. Any other
            // value, including null, skips them all. The customer stock row, the stock-master
            // price and the stock master's default discount columns are still consulted.
            String aSellbookSetting = EpbCommonQueryUtility.getAppSetting(ahv, "ASELLBOOK");
            // When BASTKMASCUST is Y, the customer stock price lookup is enabled. That lookup also
            // needs a customer id.
            String baStkmasCustSetting = EpbCommonQueryUtility.getAppSetting(ahv, "BASTKMASCUST");
            
            // values placed inside SQL literals have their quotes doubled
            String pbShareClause = "AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = '" + String.valueOf(orgId).replace("'", "''") + "') ";
            
            // Search through stockmas
            if(stkId == null || stkId.equals(EMPTY)) {
                // The stock id is checked before any query. A blank id returns one bean with only
                // the default discount and no prices, and skips the customer, location and book
                // lookups entirely.
                System.out.println("Stk Id \"" + stkId + "\" is invalid");
                SellingPriceBean resultBean = new SellingPriceBean();
                resultBean.setDiscChr(defDiscChr);
                resultBean.setDiscNum(defDiscNum);
                resultList.add(resultBean);
                return resultList;
            }
            // The stock row must match the first character of lineType and belong to this org, to
            // no org, or to this org's master org in EP_ORG. A null or empty lineType throws here,
            // which ends the search with an empty list.
            Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                    Arrays.asList(
                            stkId,
                            lineType.charAt(0),
                            orgId,
                            orgId));
            String posskustkSetting = BusinessUtility.getSetting("POSSKUSTK");
            // The brand and the eight item categories feed every category price query and every
            // discount book query. They start as EMPTY and are then replaced by the SKU row or
            // stock row values, which may be null.
            String brandId = EMPTY;
            String cat1Id = EMPTY;
            String cat2Id = EMPTY;
            String cat3Id = EMPTY;
            String cat4Id = EMPTY;
            String cat5Id = EMPTY;
            String cat6Id = EMPTY;
            String cat7Id = EMPTY;
            String cat8Id = EMPTY;
            // An unknown stock item returns the same default-discount-only bean, so callers always
            // get at least one element.
            if(stkmas == null) {
                System.out.println("No item found");
                SellingPriceBean resultBean = new SellingPriceBean();
                resultBean.setDiscChr(defDiscChr);
                resultBean.setDiscNum(defDiscNum);
                resultList.add(resultBean);
                // The stock row is needed later for its brand and categories, its minimum price in
                // the customer stock step, and its ten discount columns. The search therefore
                // stops here when the row is missing.
                return resultList;
            } else {
                // Under POSSKUSTK "B", brand and category come from the first matching SKU row.
                // They fall back to the stock master when no SKU matches.
                if("B".equals(posskustkSetting)) {
                    // The SKU query uses the same attribute wildcard rules as the item book
                    // queries and the same org rule as the stock query. Only its first row is
                    // used, and the query has no ORDER BY, so which matching SKU row comes first
                    // is up to the database.
                    List<Object> skumasList = LocalPersistence.getResultList(Skumas.class,
                            "SELECT BRAND_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID FROM SKUMAS WHERE STK_ID = ? "
                            + (stkattr1 == null || EMPTY.equals(stkattr1.trim()) || "*".equals(stkattr1) ? "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') " : "AND (STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') ")
                            + (stkattr2 == null || EMPTY.equals(stkattr2.trim()) || "*".equals(stkattr2) ? "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') " : "AND (STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ")
                            + (stkattr3 == null || EMPTY.equals(stkattr3.trim()) || "*".equals(stkattr3) ? "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') " : "AND (STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ")
                            + (stkattr4 == null || EMPTY.equals(stkattr4.trim()) || "*".equals(stkattr4) ? "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') " : "AND (STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ")
                            + (stkattr5 == null || EMPTY.equals(stkattr5.trim()) || "*".equals(stkattr5) ? "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') " : "AND (STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ")
                            + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                            stkId,
                            orgId,
                            orgId
                            );
                    
                    if (skumasList.isEmpty()) { // if sku is not found, fallback to legacy
                        brandId = stkmas.getBrandId();
                        cat1Id = stkmas.getCat1Id();
                        cat2Id = stkmas.getCat2Id();
                        cat3Id = stkmas.getCat3Id();
                        cat4Id = stkmas.getCat4Id();
                        cat5Id = stkmas.getCat5Id();
                        cat6Id = stkmas.getCat6Id();
                        cat7Id = stkmas.getCat7Id();
                        cat8Id = stkmas.getCat8Id();
                    } else {
                        // The brand and all eight categories come from the first SKU row even
                        // where that row holds null. They are not filled in from the stock row
                        // field by field.
                        brandId = ((Skumas) skumasList.get(0)).getBrandId();
                        cat1Id = ((Skumas) skumasList.get(0)).getCat1Id();
                        cat2Id = ((Skumas) skumasList.get(0)).getCat2Id();
                        cat3Id = ((Skumas) skumasList.get(0)).getCat3Id();
                        cat4Id = ((Skumas) skumasList.get(0)).getCat4Id();
                        cat5Id = ((Skumas) skumasList.get(0)).getCat5Id();
                        cat6Id = ((Skumas) skumasList.get(0)).getCat6Id();
                        cat7Id = ((Skumas) skumasList.get(0)).getCat7Id();
                        cat8Id = ((Skumas) skumasList.get(0)).getCat8Id();
                    }
                } else {
                    // Under any POSSKUSTK value other than B, including null, the stock row alone
                    // supplies the brand and categories.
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
                
            // Customer scope values

            String customergroupId = EMPTY;
            // The customer group, the customer category and customer categories 1 to 8 each gate
            // their own scope, both in the price book search and in the discount book search.
            String customercatId = EMPTY;
            String custCat1Id = EMPTY;
            String custCat2Id = EMPTY;
            String custCat3Id = EMPTY;
            String custCat4Id = EMPTY;
            String custCat5Id = EMPTY;
            String custCat6Id = EMPTY;
            String custCat7Id = EMPTY;
            String custCat8Id = EMPTY;
            // custDefPb holds the customer's default price-book letter. The stock-master discount
            // step maps the letters A to J onto discount columns 1 to 10.
            Character custDefPb = null;
            // Without a customer, all customer scope values stay empty, so the group, category and
            // category1~8 searches are skipped. custDefPb stays null.
            if(custId == null || custId.length() == 0){
                // With no customer id there is nothing to look up, so every customer scope value
                // stays EMPTY.
                ;
            } else {
                // The customer is looked up within this org only, so the same customer id held
                // under another org is not found.
                Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(
                        Customer.class, 
                        "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ? ", 
                        Arrays.asList(orgId, custId));
                // An unknown customer leaves these values null rather than empty. The later checks
                // treat null and empty alike.
                customergroupId = customer == null ? null : customer.getCustomergroupId();
                customercatId = customer == null ? null : customer.getCustomercatId();
                custCat1Id = customer == null ? null : customer.getCat1Id();
                custCat2Id = customer == null ? null : customer.getCat2Id();
                custCat3Id = customer == null ? null : customer.getCat3Id();
                custCat4Id = customer == null ? null : customer.getCat4Id();
                custCat5Id = customer == null ? null : customer.getCat5Id();
                custCat6Id = customer == null ? null : customer.getCat6Id();
                custCat7Id = customer == null ? null : customer.getCat7Id();
                custCat8Id = customer == null ? null : customer.getCat8Id();
                
                // The default letter is read along with the categories but used only in the
                // stock-master default discount step, after every book search.
                custDefPb = customer == null ? null : customer.getDefPb();
            }   
                
            // locDefPb is the location's default price-book letter. It is consulted for the
            // stock-master default discount only when the customer's letter added nothing, or
            // always under deep scan.
            Character locDefPb = null;
            if(locId == null || locId.length() == 0){
                ;
            } else {
                // The location is looked up by location id alone, without the org.
                EpLoc epLoc = (EpLoc)EpbApplicationUtility.getSingleEntityBeanResult(
                        EpLoc.class,
                        "SELECT * FROM EP_LOC WHERE LOC_ID = ? ",
                        Arrays.asList(locId));
                // An unknown location leaves locDefPb null, so the location side of the default
                // discount adds nothing.
                locDefPb = epLoc == null ? null : epLoc.getDefPb();
            }
            // Price books are searched from the most specific scope to the least: customer,
            // customer group, customer category, customer category1~8, employee, location.
            // Item-level books come first, then item-category books. Without deep scan, the first
            // scope that yields a usable row stops all later ones.
            if("Y".equals(aSellbookSetting)){
                // salepbItems is reused by the six item-level scopes and set back to null before
                // each. A scope whose query is skipped therefore never reprocesses the previous
                // scope's rows.
                List<SalepbItem> salepbItems = null;
                // Each attribute filter accepts an exact match or a wildcard row. A row with a
                // null, empty or "*" attribute applies to any value, and an empty or "*" input
                // matches only wildcard rows.
                if (custId != null && !custId.equals(EMPTY)) {
                    // In the customer scope, the book must list this org and customer in
                    // SALEPB_CUST_SCOPE. The bind values must follow the order of the ?
                    // placeholders: stock id, uom, quantity twice, app code, currency, date twice,
                    // org, customer. The deep-scan array leaves out uom and both quantities,
                    // because those placeholders are not added in deep scan.
                    salepbItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                            + (stkattr1 == null || EMPTY.equals(stkattr1.trim()) || "*".equals(stkattr1) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ")
                            + (stkattr2 == null || EMPTY.equals(stkattr2.trim()) || "*".equals(stkattr2) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                            + (stkattr3 == null || EMPTY.equals(stkattr3.trim()) || "*".equals(stkattr3) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                            + (stkattr4 == null || EMPTY.equals(stkattr4.trim()) || "*".equals(stkattr4) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                            + (stkattr5 == null || EMPTY.equals(stkattr5.trim()) || "*".equals(stkattr5) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.ORG_ID = ? AND C.CUST_ID = ? ) "
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ? new Object[]{
                                stkId,
                                "SPBSTKN",
                                currId,
                                currentDate,
                                currentDate,
                                orgId,
                                custId
                            } : new Object[]{
                                stkId,
                                uom,
                                uomQty,
                                uomQty,
                                "SPBSTKN",
                                currId,
                                currentDate,
                                currentDate,
                                orgId,
                                custId
                                }));
                }
                // No customer id or no matching rows leaves resultList empty, so the customer
                // group scope can run next.
                if(salepbItems == null || salepbItems.size() < 1){
                    ;
                } else {
                    // The printed line shows which scope returned rows. It appears even if every
                    // row is then rejected by the location and org filter.
                    System.out.println("item, customer, price book, uom controlled");
                    for(SalepbItem salepbItem : salepbItems){
                        // The master is fetched again by record key for each row, because the
                        // filter and bean fields below read master columns. Under deep scan that
                        // means one fetch for every row returned.
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                        // A location-limited book applies only at its own location. Otherwise, a
                        // book tied to a different non-empty org is skipped. This filter is
                        // applied in Java after the query, so rows can be discarded even when the
                        // query returned some.
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            // The no-discount flag of the chosen book later decides, outside deep
                            // scan, whether any discount book or default discount is looked up at
                            // all. A null flag counts as false.
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            // The row's ratio is set on the bean even without fetchPbCode, so the
                            // ratio wrapper leaves this price unscaled whenever the row carries a
                            // ratio.
                            resultBean.setUomRatio(salepbItem.getRatio());
                            resultBean.setDiscChr(salepbItem.getDiscChr());
                            resultBean.setDiscNum(salepbItem.getDiscNum());
                            resultBean.setListPrice(salepbItem.getListPrice());
                            resultBean.setNetPrice(salepbItem.getNetPrice());
                            resultBean.setMinPrice(salepbItem.getMinPrice());
                            // The purchase account, currency and price are copied here and in the
                            // other item-level scopes. No category scope copies them.
                            resultBean.setPurAccId(salepbItem.getPurAccId());
                            resultBean.setPurCurrId(salepbItem.getPurCurrId());
                            resultBean.setPurPrice(salepbItem.getPurPrice());
                            
                            // Book identity and detail fields are filled only when the caller
                            // asked for the price-book code, or under deep scan.
                            if(deepScan || fetchPbCode) {
                                // The book's record key, doc id and app code identify the source.
                                // pbCode repeats the doc id, and the customer stock and
                                // stock-master steps fill pbCode with codes of their own.
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                // pbPrice starts as the book row's own net price. Under
                                // fetchPbCode, a merged discount later overwrites it.
                                resultBean.setPbPrice(salepbItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                // Deep scan does not filter on quantity or UOM, so these fields
                                // are where a deep-scan caller sees each row's range and unit.
                                resultBean.setQty1(salepbItem.getQty1());
                                resultBean.setQty2(salepbItem.getQty2());
                                resultBean.setPbItemRemark(salepbItem.getRemark());
                                
                                resultBean.setUom(salepbItem.getUom());
                                resultBean.setUomRatio(salepbItem.getRatio());
                            }
                            
                            // The bean is appended only after the row passes the filter, so a
                            // scope whose rows are all rejected adds nothing and the next scope
                            // still runs.
                            resultList.add(resultBean);
                            // Without deep scan, only the first usable row is kept. That preserves
                            // the query ordering as the precedence.
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbItems = null;
                // Later scopes run only if nothing has matched yet, or always under deep scan.
                if((resultList.isEmpty() || deepScan) && customergroupId != null && customergroupId.length() != 0){
                    // The customer group scope matches SALEPB_CUSTGROUP_SCOPE on the group id
                    // alone. The book's org is limited only by pbShareClause and the Java filter.
                    // The group id takes the place of org and customer at the end of both bind
                    // arrays.
                    salepbItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                            + (stkattr1 == null || EMPTY.equals(stkattr1.trim()) || "*".equals(stkattr1) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ")
                            + (stkattr2 == null || EMPTY.equals(stkattr2.trim()) || "*".equals(stkattr2) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                            + (stkattr3 == null || EMPTY.equals(stkattr3.trim()) || "*".equals(stkattr3) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                            + (stkattr4 == null || EMPTY.equals(stkattr4.trim()) || "*".equals(stkattr4) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                            + (stkattr5 == null || EMPTY.equals(stkattr5.trim()) || "*".equals(stkattr5) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.CUSTOMERGROUP_ID = ? ) "
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ? new Object[]{
                                stkId,
                                "SPBSTKN",
                                currId,
                                currentDate,
                                currentDate,
                                customergroupId
                            } : new Object[]{
                                stkId,
                                uom,
                                uomQty,
                                uomQty,
                                "SPBSTKN",
                                currId,
                                currentDate,
                                currentDate,
                                customergroupId
                                }));
                }
                // Get latest nonBlocked price book from customergroup
                if(salepbItems == null|| salepbItems.size() < 1){
                    ;
                }else {
                    // This scope also runs when the customer query returned rows but the filter
                    // rejected all of them, because only resultList.isEmpty() is tested, not
                    // whether rows came back.
                    System.out.println("item, customer group, price book, uom controlled");
                    for(SalepbItem salepbItem : salepbItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                        // A location-limited book passes in Java only when locId equals the book's
                        // location id. A null locId rejects every such book. Its org has already
                        // been limited in the query by pbShareClause.
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            resultBean.setUomRatio(salepbItem.getRatio());
                            resultBean.setDiscChr(salepbItem.getDiscChr());
                            resultBean.setDiscNum(salepbItem.getDiscNum());
                            resultBean.setListPrice(salepbItem.getListPrice());
                            resultBean.setNetPrice(salepbItem.getNetPrice());
                            resultBean.setMinPrice(salepbItem.getMinPrice());
                            resultBean.setPurAccId(salepbItem.getPurAccId());
                            resultBean.setPurCurrId(salepbItem.getPurCurrId());
                            resultBean.setPurPrice(salepbItem.getPurPrice());

                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                resultBean.setQty1(salepbItem.getQty1());
                                resultBean.setQty2(salepbItem.getQty2());
                                resultBean.setPbItemRemark(salepbItem.getRemark());
                                
                                resultBean.setUom(salepbItem.getUom());
                                resultBean.setUomRatio(salepbItem.getRatio());
                            }
                            
                            // Appending, rather than replacing, keeps the customer rows ahead of
                            // the group rows in a deep-scan list, so list order follows scope
                            // order.
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbItems = null;    
                // The customer category scope is keyed by the single customer category id. An
                // unknown or category-less customer skips it, because the id is then null or
                // EMPTY.
                if((resultList.isEmpty() || deepScan) && customercatId != null && ! customercatId.equals(EMPTY)){
                    // The bind arrays match the group scope, with the customer category id as the
                    // last value in place of the group id.
                    salepbItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                            + (stkattr1 == null || EMPTY.equals(stkattr1.trim()) || "*".equals(stkattr1) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ")
                            + (stkattr2 == null || EMPTY.equals(stkattr2.trim()) || "*".equals(stkattr2) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                            + (stkattr3 == null || EMPTY.equals(stkattr3.trim()) || "*".equals(stkattr3) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                            + (stkattr4 == null || EMPTY.equals(stkattr4.trim()) || "*".equals(stkattr4) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                            + (stkattr5 == null || EMPTY.equals(stkattr5.trim()) || "*".equals(stkattr5) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.CUSTOMERCAT_ID = ? ) "
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ? new Object[]{
                                stkId,
                                "SPBSTKN",
                                currId,
                                currentDate,
                                currentDate,
                                customercatId
                            } : new Object[]{
                                stkId,
                                uom,
                                uomQty,
                                uomQty,
                                "SPBSTKN",
                                currId,
                                currentDate,
                                currentDate,
                                customercatId
                                }));
                }
                // Get latest nonBlocked price book from customercat
                if(salepbItems == null || salepbItems.size() < 1){
                    ;
                }else {
                    System.out.println("item, customer category, price book, uom controlled");
                    for(SalepbItem salepbItem : salepbItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                        // As in every scope, a book limited to a location must name this exact
                        // locId. A book that is not location-limited must have a blank org or this
                        // org.
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            resultBean.setUomRatio(salepbItem.getRatio());
                            resultBean.setDiscChr(salepbItem.getDiscChr());
                            resultBean.setDiscNum(salepbItem.getDiscNum());
                            resultBean.setListPrice(salepbItem.getListPrice());
                            resultBean.setNetPrice(salepbItem.getNetPrice());
                            resultBean.setMinPrice(salepbItem.getMinPrice());
                            resultBean.setPurAccId(salepbItem.getPurAccId());
                            resultBean.setPurCurrId(salepbItem.getPurCurrId());
                            resultBean.setPurPrice(salepbItem.getPurPrice());

                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());
                                
                                resultBean.setQty1(salepbItem.getQty1());
                                resultBean.setQty2(salepbItem.getQty2());
                                resultBean.setPbItemRemark(salepbItem.getRemark());
                                
                                resultBean.setUom(salepbItem.getUom());
                                resultBean.setUomRatio(salepbItem.getRatio());
                            }
                            
                            // A row added here stops the category1~8, employee and location item
                            // scopes outside deep scan, and every category scope after them.
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbItems = null;
                // The category1~8 scope runs if any one of the customer's eight categories is set.
                // A scope row matches when each of its categories is blank or equals the
                // customer's value.
                if((resultList.isEmpty() || deepScan) && (
                            (custCat1Id != null && !"".equals(custCat1Id))
                        ||  (custCat2Id != null && !"".equals(custCat2Id))
                        ||  (custCat3Id != null && !"".equals(custCat3Id))
                        ||  (custCat4Id != null && !"".equals(custCat4Id))
                        ||  (custCat5Id != null && !"".equals(custCat5Id))
                        ||  (custCat6Id != null && !"".equals(custCat6Id))
                        ||  (custCat7Id != null && !"".equals(custCat7Id))
                        ||  (custCat8Id != null && !"".equals(custCat8Id))
                        )){
                    // The customer's eight categories are written into the scope subquery as
                    // quoted literals with their quotes doubled, not bound as parameters. The bind
                    // arrays here therefore end at the two dates. A placeholder added to that
                    // subquery would need a value added to both arrays.
                    salepbItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                            + (stkattr1 == null || EMPTY.equals(stkattr1.trim()) || "*".equals(stkattr1) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ")
                            + (stkattr2 == null || EMPTY.equals(stkattr2.trim()) || "*".equals(stkattr2) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                            + (stkattr3 == null || EMPTY.equals(stkattr3.trim()) || "*".equals(stkattr3) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                            + (stkattr4 == null || EMPTY.equals(stkattr4.trim()) || "*".equals(stkattr4) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                            + (stkattr5 == null || EMPTY.equals(stkattr5.trim()) || "*".equals(stkattr5) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCATX_SCOPE C "
                            + "WHERE (C.CAT1_ID IS NULL OR C.CAT1_ID = '' OR C.CAT1_ID = '" + String.valueOf(custCat1Id).replace("'", "''") + "') AND (C.CAT2_ID IS NULL OR C.CAT2_ID = '' OR C.CAT2_ID = '" + String.valueOf(custCat2Id).replace("'", "''") + "')"
                            + " AND (C.CAT3_ID IS NULL OR C.CAT3_ID = '' OR C.CAT3_ID = '" + String.valueOf(custCat3Id).replace("'", "''") + "') AND (C.CAT4_ID IS NULL OR C.CAT4_ID = '' OR C.CAT4_ID = '" + String.valueOf(custCat4Id).replace("'", "''") + "')"
                            + " AND (C.CAT5_ID IS NULL OR C.CAT5_ID = '' OR C.CAT5_ID = '" + String.valueOf(custCat5Id).replace("'", "''") + "') AND (C.CAT6_ID IS NULL OR C.CAT6_ID = '' OR C.CAT6_ID = '" + String.valueOf(custCat6Id).replace("'", "''") + "')"
                            + " AND (C.CAT7_ID IS NULL OR C.CAT7_ID = '' OR C.CAT7_ID = '" + String.valueOf(custCat7Id).replace("'", "''") + "') AND (C.CAT8_ID IS NULL OR C.CAT8_ID = '' OR C.CAT8_ID = '" + String.valueOf(custCat8Id).replace("'", "''") + "')) "
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                deepScan ? 
                                new Object[]{
                                    stkId,
                                    "SPBSTKN",
                                    currId,
                                    currentDate,
                                    currentDate
                                } :
                                new Object[]{
                                    stkId,
                                    uom,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN",
                                    currId,
                                    currentDate,
                                    currentDate
                                }));
                }
                // Get latest nonBlocked price book from customercatx
                if(salepbItems == null || salepbItems.size() < 1){
                    ;
                }else {
                    // A scope row with all eight category columns blank matches every customer who
                    // has at least one category set, because each column test passes on blank.
                    System.out.println("item, customer category1~8, price book, uom controlled");
                    for(SalepbItem salepbItem : salepbItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                        // The IN subquery only tests membership, so an item row appears at most
                        // once, however many scope rows of its book match.
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            resultBean.setUomRatio(salepbItem.getRatio());
                            resultBean.setDiscChr(salepbItem.getDiscChr());
                            resultBean.setDiscNum(salepbItem.getDiscNum());
                            resultBean.setListPrice(salepbItem.getListPrice());
                            resultBean.setNetPrice(salepbItem.getNetPrice());
                            resultBean.setMinPrice(salepbItem.getMinPrice());
                            resultBean.setPurAccId(salepbItem.getPurAccId());
                            resultBean.setPurCurrId(salepbItem.getPurCurrId());
                            resultBean.setPurPrice(salepbItem.getPurPrice());

                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                resultBean.setQty1(salepbItem.getQty1());
                                resultBean.setQty2(salepbItem.getQty2());
                                resultBean.setPbItemRemark(salepbItem.getRemark());
                                
                                resultBean.setUom(salepbItem.getUom());
                                resultBean.setUomRatio(salepbItem.getRatio());
                            }
                            
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbItems = null;
                // The employee scope needs an employee id. The overloads that pass no empId go
                // straight from the customer scopes to the location scope.
                if((resultList.isEmpty() || deepScan) && empId != null && !empId.equals(EMPTY)) {
                    // SALEPB_EMP_SCOPE is matched on the employee id alone, which is the last
                    // bound value.
                    salepbItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                            + (stkattr1 == null || EMPTY.equals(stkattr1.trim()) || "*".equals(stkattr1) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ")
                            + (stkattr2 == null || EMPTY.equals(stkattr2.trim()) || "*".equals(stkattr2) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                            + (stkattr3 == null || EMPTY.equals(stkattr3.trim()) || "*".equals(stkattr3) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                            + (stkattr4 == null || EMPTY.equals(stkattr4.trim()) || "*".equals(stkattr4) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                            + (stkattr5 == null || EMPTY.equals(stkattr5.trim()) || "*".equals(stkattr5) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_EMP_SCOPE C WHERE C.EMP_ID = ? ) "
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                deepScan ? new Object[]{
                                    stkId,
                                    "SPBSTKN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    empId
                                } : new Object[]{
                                    stkId,
                                    uom,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    empId
                            }));
                }
                // Get latest nonBlocked price book from emp
                if(salepbItems == null || salepbItems.size() < 1){
                    ;
                }else {
                    System.out.println("item, emp, price book, uom controlled");
                    // Outside deep scan, rows are tried in ORDER BY order and the first that
                    // passes the filter wins. For example, rows from books with priority 1 and 2
                    // give the priority 1 row, whatever their document dates.
                    for(SalepbItem salepbItem : salepbItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            resultBean.setUomRatio(salepbItem.getRatio());
                            resultBean.setDiscChr(salepbItem.getDiscChr());
                            resultBean.setDiscNum(salepbItem.getDiscNum());
                            resultBean.setListPrice(salepbItem.getListPrice());
                            resultBean.setNetPrice(salepbItem.getNetPrice());
                            resultBean.setMinPrice(salepbItem.getMinPrice());
                            resultBean.setPurAccId(salepbItem.getPurAccId());
                            resultBean.setPurCurrId(salepbItem.getPurCurrId());
                            resultBean.setPurPrice(salepbItem.getPurPrice());

                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                resultBean.setQty1(salepbItem.getQty1());
                                resultBean.setQty2(salepbItem.getQty2());
                                resultBean.setPbItemRemark(salepbItem.getRemark());
                                
                                resultBean.setUom(salepbItem.getUom());
                                resultBean.setUomRatio(salepbItem.getRatio());
                            }
                            
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbItems = null;
                // The location scope is the last item-level scope. It matches on the same locId
                // that location-limited books are checked against.
                if((resultList.isEmpty() || deepScan) && locId != null && !locId.equals(EMPTY)) {
                    salepbItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? "
                            + (stkattr1 == null || EMPTY.equals(stkattr1.trim()) || "*".equals(stkattr1) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ")
                            + (stkattr2 == null || EMPTY.equals(stkattr2.trim()) || "*".equals(stkattr2) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                            + (stkattr3 == null || EMPTY.equals(stkattr3.trim()) || "*".equals(stkattr3) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                            + (stkattr4 == null || EMPTY.equals(stkattr4.trim()) || "*".equals(stkattr4) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                            + (stkattr5 == null || EMPTY.equals(stkattr5.trim()) || "*".equals(stkattr5) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) "
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                deepScan ? new Object[]{
                                    stkId,
                                    "SPBSTKN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    locId
                                } : new Object[]{
                                    stkId,
                                    uom,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    locId
                                }));
                }
                // Get latest nonBlocked price book from loc
                if(salepbItems == null || salepbItems.size() < 1){
                    ;
                }else {
                    System.out.println("item, location, price book, uom controlled");
                    for(SalepbItem salepbItem : salepbItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                        // A book in the location scope that is not itself location-limited can
                        // still be dropped here when its org is set to a different org.
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            resultBean.setUomRatio(salepbItem.getRatio());
                            resultBean.setDiscChr(salepbItem.getDiscChr());
                            resultBean.setDiscNum(salepbItem.getDiscNum());
                            resultBean.setListPrice(salepbItem.getListPrice());
                            resultBean.setNetPrice(salepbItem.getNetPrice());
                            resultBean.setMinPrice(salepbItem.getMinPrice());
                            resultBean.setPurAccId(salepbItem.getPurAccId());
                            resultBean.setPurCurrId(salepbItem.getPurCurrId());
                            resultBean.setPurPrice(salepbItem.getPurPrice());

                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                resultBean.setQty1(salepbItem.getQty1());
                                resultBean.setQty2(salepbItem.getQty2());
                                resultBean.setPbItemRemark(salepbItem.getRemark());
                                
                                resultBean.setUom(salepbItem.getUom());
                                resultBean.setUomRatio(salepbItem.getRatio());
                            }
                            
                            // Outside deep scan, a non-empty resultList after this point skips
                            // every category scope below, so any item-level row outranks every
                            // category row. For example, a location item book beats a customer
                            // category book.
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }

                // Search item category for netPrice
                List<SalepbCatItem> salepbCatItems = null;
                // Category books match when every category and brand column on the row is blank or
                // equals the item's value. Null item values are sent as "", so such columns match
                // only blank rows.
                if((resultList.isEmpty() || deepScan) && custId != null && !custId.equals(EMPTY)) {
                    // Get latest nonBlocked price book from cust for item category
                    salepbCatItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.ORG_ID = ? AND C.CUST_ID = ? )"
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                deepScan ? new Object[]{
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    orgId,
                                    custId
                                } : new Object[]{
                                    uom,
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    uomQty,
                                    uomQty,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    orgId,
                                    custId
                                }));
                }
                // Category rows carry no purchase fields, so only sales price fields are copied
                // into the bean.
                if(salepbCatItems == null || salepbCatItems.size() < 1){
                        ;
                } else {
                    // These category rows were bound with uom first, because A.UOM = ? comes
                    // before the category tests, then the eight categories and brand, then uomQty
                    // twice. The deep-scan array leaves out uom and both quantities. The app code
                    // is the fixed category-price code, not the item-price one.
                    System.out.println("item category, customer, price book, uom controlled");
                    for(SalepbCatItem salepbCatItem : salepbCatItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            // A category row's ratio is copied in the same way as an item row's,
                            // so the ratio wrapper treats both alike.
                            resultBean.setUomRatio(salepbCatItem.getRatio());
                            resultBean.setDiscChr(salepbCatItem.getDiscChr());
                            resultBean.setDiscNum(salepbCatItem.getDiscNum());
                            resultBean.setListPrice(salepbCatItem.getListPrice());
                            resultBean.setNetPrice(salepbCatItem.getNetPrice());
                            resultBean.setMinPrice(salepbCatItem.getMinPrice());

                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbCatItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                resultBean.setQty1(salepbCatItem.getQty1());
                                resultBean.setQty2(salepbCatItem.getQty2());
                                resultBean.setPbItemRemark(salepbCatItem.getRemark());
                                
                                resultBean.setUom(salepbCatItem.getUom());
                                resultBean.setUomRatio(salepbCatItem.getRatio());
                            }
                            
                            // Category rows are added under the same one-row rule as item rows:
                            // outside deep scan the loop stops at the first row that passes the
                            // filter.
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbCatItems = null;
                // Group-scope category books use the same bind order as the customer category
                // scope, with the group id in place of org and customer at the end.
                if((resultList.isEmpty() || deepScan) && customergroupId != null && customergroupId.length() != 0) {
                    // Get latest nonBlocked price book from customergroup for item category
                    salepbCatItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.CUSTOMERGROUP_ID = ? )"
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ?  new Object[]{
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    customergroupId
                                } : new Object[]{
                                    uom,
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    uomQty,
                                    uomQty,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    customergroupId
                                }));
                }
                if(salepbCatItems == null || salepbCatItems.size() < 1){
                    ;
                }else {
                    // Category rows carry no stock attributes, so attribute values never narrow
                    // this search. Only the brand and the eight categories do.
                    System.out.println("item category, customer group, price book, uom controlled");
                    for(SalepbCatItem salepbCatItem : salepbCatItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            resultBean.setUomRatio(salepbCatItem.getRatio());
                            resultBean.setDiscChr(salepbCatItem.getDiscChr());
                            resultBean.setDiscNum(salepbCatItem.getDiscNum());
                            resultBean.setListPrice(salepbCatItem.getListPrice());
                            resultBean.setNetPrice(salepbCatItem.getNetPrice());
                            resultBean.setMinPrice(salepbCatItem.getMinPrice());
                            
                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbCatItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                resultBean.setQty1(salepbCatItem.getQty1());
                                resultBean.setQty2(salepbCatItem.getQty2());
                                resultBean.setPbItemRemark(salepbCatItem.getRemark());
                                
                                resultBean.setUom(salepbCatItem.getUom());
                                resultBean.setUomRatio(salepbCatItem.getRatio());
                            }
                            
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbCatItems = null;
                // This scope is reached for a customer with a category when no item row and no
                // customer or group category row was usable.
                if((resultList.isEmpty() || deepScan) && customercatId != null && customercatId.length() != 0) {
                    // Get latest nonBlocked price book from customercat for item category
                    salepbCatItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.CUSTOMERCAT_ID = ? )"
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ? new Object[]{
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    customercatId
                                } : new Object[]{
                                    uom,
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    uomQty,
                                    uomQty,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    customercatId
                                }));
                }
                if(salepbCatItems == null || salepbCatItems.size() < 1){
                    ;
                }else {
                    // Null item values are bound as empty text. For example, an item with cat1
                    // FOOD and no cat2 matches a row with CAT1_ID FOOD and a blank CAT2_ID, and a
                    // row with both blank, but not a row whose CAT2_ID is set.
                    System.out.println("item category, customer category, price book, uom controlled");
                    for(SalepbCatItem salepbCatItem : salepbCatItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            resultBean.setUomRatio(salepbCatItem.getRatio());
                            resultBean.setDiscChr(salepbCatItem.getDiscChr());
                            resultBean.setDiscNum(salepbCatItem.getDiscNum());
                            resultBean.setListPrice(salepbCatItem.getListPrice());
                            resultBean.setNetPrice(salepbCatItem.getNetPrice());
                            resultBean.setMinPrice(salepbCatItem.getMinPrice());
                            
                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbCatItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                resultBean.setQty1(salepbCatItem.getQty1());
                                resultBean.setQty2(salepbCatItem.getQty2());
                                resultBean.setPbItemRemark(salepbCatItem.getRemark());
                                
                                resultBean.setUom(salepbCatItem.getUom());
                                resultBean.setUomRatio(salepbCatItem.getRatio());
                            }
                            
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbCatItems = null;
                // Category books for customer categories 1 to 8 use the same inlined scope
                // subquery as the item-level search, so their bind arrays also end at the dates.
                if((resultList.isEmpty() || deepScan) && (
                            (custCat1Id != null && !"".equals(custCat1Id))
                        ||  (custCat2Id != null && !"".equals(custCat2Id))
                        ||  (custCat3Id != null && !"".equals(custCat3Id))
                        ||  (custCat4Id != null && !"".equals(custCat4Id))
                        ||  (custCat5Id != null && !"".equals(custCat5Id))
                        ||  (custCat6Id != null && !"".equals(custCat6Id))
                        ||  (custCat7Id != null && !"".equals(custCat7Id))
                        ||  (custCat8Id != null && !"".equals(custCat8Id))
                        )) {
                    // Get latest nonBlocked price book from customercatX for item category
                    salepbCatItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCATX_SCOPE C "
                            + "WHERE (C.CAT1_ID IS NULL OR C.CAT1_ID = '' OR C.CAT1_ID = '" + String.valueOf(custCat1Id).replace("'", "''") + "') AND (C.CAT2_ID IS NULL OR C.CAT2_ID = '' OR C.CAT2_ID = '" + String.valueOf(custCat2Id).replace("'", "''") + "')"
                            + " AND (C.CAT3_ID IS NULL OR C.CAT3_ID = '' OR C.CAT3_ID = '" + String.valueOf(custCat3Id).replace("'", "''") + "') AND (C.CAT4_ID IS NULL OR C.CAT4_ID = '' OR C.CAT4_ID = '" + String.valueOf(custCat4Id).replace("'", "''") + "')"
                            + " AND (C.CAT5_ID IS NULL OR C.CAT5_ID = '' OR C.CAT5_ID = '" + String.valueOf(custCat5Id).replace("'", "''") + "') AND (C.CAT6_ID IS NULL OR C.CAT6_ID = '' OR C.CAT6_ID = '" + String.valueOf(custCat6Id).replace("'", "''") + "')"
                            + " AND (C.CAT7_ID IS NULL OR C.CAT7_ID = '' OR C.CAT7_ID = '" + String.valueOf(custCat7Id).replace("'", "''") + "') AND (C.CAT8_ID IS NULL OR C.CAT8_ID = '' OR C.CAT8_ID = '" + String.valueOf(custCat8Id).replace("'", "''") + "')) "
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ?
                                new Object[]{
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate
                                } :
                                new Object[]{
                                    uom,
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    uomQty,
                                    uomQty,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate
                                }));
                }
                if(salepbCatItems == null || salepbCatItems.size() < 1){
                    ;
                }else {
                    System.out.println("item category, customer category1~8, price book, uom controlled");
                    // Category rows are tried by priority, then newest document date, then line
                    // number. The attribute columns play no part in this ordering.
                    for(SalepbCatItem salepbCatItem : salepbCatItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            resultBean.setUomRatio(salepbCatItem.getRatio());
                            resultBean.setDiscChr(salepbCatItem.getDiscChr());
                            resultBean.setDiscNum(salepbCatItem.getDiscNum());
                            resultBean.setListPrice(salepbCatItem.getListPrice());
                            resultBean.setNetPrice(salepbCatItem.getNetPrice());
                            resultBean.setMinPrice(salepbCatItem.getMinPrice());

                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbCatItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                resultBean.setQty1(salepbCatItem.getQty1());
                                resultBean.setQty2(salepbCatItem.getQty2());
                                resultBean.setPbItemRemark(salepbCatItem.getRemark());
                                
                                resultBean.setUom(salepbCatItem.getUom());
                                resultBean.setUomRatio(salepbCatItem.getRatio());
                            }
                            
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbCatItems = null;
                // The employee scope here checks length rather than equality with EMPTY. It has
                // the same effect.
                if((resultList.isEmpty() || deepScan) && empId != null && empId.length() != 0) {
                    // Get latest nonBlocked price book from emp for item category
                    salepbCatItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_EMP_SCOPE C WHERE C.EMP_ID = ? )"
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ? new Object[]{
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    empId
                                } : new Object[]{
                                    uom,
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    uomQty,
                                    uomQty,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    empId
                                }));
                }
                if(salepbCatItems == null || salepbCatItems.size() < 1){
                    ;
                }else {
                    System.out.println("item category, emp, price book, uom controlled");
                    // The employee id is the last bound value for employee-scope category books,
                    // in both arrays.
                    for(SalepbCatItem salepbCatItem : salepbCatItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            resultBean.setUomRatio(salepbCatItem.getRatio());
                            resultBean.setDiscChr(salepbCatItem.getDiscChr());
                            resultBean.setDiscNum(salepbCatItem.getDiscNum());
                            resultBean.setListPrice(salepbCatItem.getListPrice());
                            resultBean.setNetPrice(salepbCatItem.getNetPrice());
                            resultBean.setMinPrice(salepbCatItem.getMinPrice());

                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbCatItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                resultBean.setQty1(salepbCatItem.getQty1());
                                resultBean.setQty2(salepbCatItem.getQty2());
                                resultBean.setPbItemRemark(salepbCatItem.getRemark());
                                
                                resultBean.setUom(salepbCatItem.getUom());
                                resultBean.setUomRatio(salepbCatItem.getRatio());
                            }
                            
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbCatItems = null;
                // The location scope for category books is the last book search. If it adds
                // nothing, the customer stock row and then the stock master come next.
                if((resultList.isEmpty() || deepScan) && locId != null && locId.length() != 0) {
                    // Get latest nonBlocked price book from loc for item category
                    salepbCatItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )"
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ?  new Object[]{
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    locId
                                } : new Object[]{
                                    uom,
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    uomQty,
                                    uomQty,
                                    "SPBCATN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    locId
                                }));
                }
                if(salepbCatItems == null || salepbCatItems.size() < 1){
                    ;
                 }else {
                    System.out.println("item category, location, price book, uom controlled");
                    for(SalepbCatItem salepbCatItem : salepbCatItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                        // A location-limited category book must match locId exactly, just as in
                        // the item-level location scope.
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean resultBean = new SellingPriceBean();
                            resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                            resultBean.setUomRatio(salepbCatItem.getRatio());
                            resultBean.setDiscChr(salepbCatItem.getDiscChr());
                            resultBean.setDiscNum(salepbCatItem.getDiscNum());
                            resultBean.setListPrice(salepbCatItem.getListPrice());
                            resultBean.setNetPrice(salepbCatItem.getNetPrice());
                            resultBean.setMinPrice(salepbCatItem.getMinPrice());
                            
                            if(deepScan || fetchPbCode) {
                                resultBean.setPriceBookRecKey(salepbMas.getRecKey());
                                resultBean.setPriceBookDocId(salepbMas.getDocId());
                                resultBean.setPriceBookAppCode(salepbMas.getAppCode());
                                resultBean.setPbCode(salepbMas.getDocId());
                                resultBean.setPbPrice(salepbCatItem.getNetPrice());
                                resultBean.setNoCatDisc(salepbMas.getNoDiscFlg() == null ? false : salepbMas.getNoDiscFlg().equals(characterY));
                                resultBean.setPriceBookStartDate(salepbMas.getStartDate());
                                resultBean.setPriceBookEndDate(salepbMas.getEndDate());
                                resultBean.setPbHeaderRemark(salepbMas.getRemark());

                                resultBean.setQty1(salepbCatItem.getQty1());
                                resultBean.setQty2(salepbCatItem.getQty2());
                                resultBean.setPbItemRemark(salepbCatItem.getRemark());
                                
                                resultBean.setUom(salepbCatItem.getUom());
                                resultBean.setUomRatio(salepbCatItem.getRatio());
                            }
                            
                            // No later step replaces the price chosen by now, so element 0's
                            // no-discount flag is fixed from here on for the discount stage.
                            resultList.add(resultBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
            }

            // Search from stkmas_cust
            if("Y".equals(baStkmasCustSetting)
            && custId != null && custId.length() != 0
            && (resultList.isEmpty() || deepScan)) {
                // Without deep scan, rows with a zero net price are ignored. When refStkId is
                // given, a row whose customer stock id matches it sorts first, because 1 is placed
                // ahead of the record keys. Otherwise the lowest record key wins.
                List<StkmasCust> stkmasCustList = EpbApplicationUtility.getEntityBeanResultList(
                        StkmasCust.class,
                        "SELECT * FROM STKMAS_CUST WHERE STK_ID = ? AND CUST_ID = ? AND CURR_ID = ? AND ORG_ID = ? " + (deepScan ? EMPTY : "AND NET_PRICE != 0 ") + (refStkId != null && refStkId.length() != 0 ? "ORDER BY (CASE WHEN STK_ID_CUST = '" + refStkId.replace("'", "''") + "' THEN 1 ELSE REC_KEY END) ASC" : "ORDER BY REC_KEY ASC"), 
                        Arrays.asList(stkId, custId, currId, orgId));
                // No rows leaves resultList as it was. Outside deep scan the stock-master fallback
                // then supplies the price.
                if(stkmasCustList == null || stkmasCustList.isEmpty()) {
                    ;
                } else {
                    // Only the first row is used, even under deep scan, so the list never holds
                    // more than one customer stock price.
                    StkmasCust stkmasCust = stkmasCustList.get(0);
                    SellingPriceBean resultBean = new SellingPriceBean();
                    System.out.println("stock master cust");
                    // The query already filters on the requested currency, so these prices are
                    // used as stored, with no rate conversion.
                    resultBean.setNetPrice(stkmasCust.getNetPrice());
                    resultBean.setListPrice(stkmasCust.getListPrice());
                    // The minimum price always comes from the stock master, not from the customer
                    // row.
                    resultBean.setMinPrice(stkmas.getMinPrice());
                    // A blank discount text is rebuilt from the number, truncated to a whole
                    // percent. For example, 12.5 becomes "12%".
                    resultBean.setDiscChr(stkmasCust.getDiscChr() != null && stkmasCust.getDiscChr().trim().length() != 0 ? stkmasCust.getDiscChr() : stkmasCust.getDiscNum().intValue() + "%");
                    // The numeric discount is copied unchanged, even when the text was rebuilt
                    // from it.
                    resultBean.setDiscNum(stkmasCust.getDiscNum());
                    
                    if(deepScan || fetchPbCode) {
                        // STKMAS_CUST as both app code and pbCode marks this source. No book
                        // record key, doc id or dates are set.
                        resultBean.setPriceBookAppCode("STKMAS_CUST");
                        resultBean.setPbCode("STKMAS_CUST");
                        resultBean.setPbPrice(stkmasCust.getNetPrice());
                    }
                    
                    resultList.add(resultBean);
                }
            }

            // Fall back to the stock master price
            if(resultList.isEmpty() || deepScan){
                // This runs when nothing has been found so far, or always under deep scan. A
                // deep-scan list therefore always holds a stock-master bean after any book and
                // customer stock rows.
                SellingPriceBean resultBean = new SellingPriceBean();
                ApplicationHomeVariable loginPackage = new ApplicationHomeVariable();
                loginPackage.setHomeOrgId(orgId);
                loginPackage.setHomeLocId(locId);
                // The PLU id is resolved from the org, stock id and five attributes, then handed
                // with them to the stock-master price lookup.
                String pluId = EpPluUtility.getPluId(loginPackage.getHomeOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, EMPTY);
                // Only one unit is priced here, whatever quantity is given.
                SellingPriceBean stkSellingPrice = EpbCommonQueryUtility.getStkSelliingPrice(loginPackage, custId, currId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, currentDate);
                // A null or zero currency rate leaves the stock-master price unconverted. This
                // also avoids a divide by zero.
                if(currRate == null || currRate.compareTo(BigDecimal.ZERO) == 0) {
                    System.out.println("stock master, currency not involved");
                    resultBean.setNetPrice(stkSellingPrice.getNetPrice());
                    resultBean.setListPrice(stkSellingPrice.getListPrice());
                    resultBean.setMinPrice(stkSellingPrice.getMinPrice());
                } else {
                    System.out.println("stock master, currency involved");
                    // Dividing converts from the stock-master currency by the given rate, rounding
                    // half-down to the configured unit-price scale. For example, 100 at a rate of
                    // 3 with scale 4 gives 33.3333.
                    resultBean.setNetPrice(stkSellingPrice.getNetPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_DOWN));
                    // The list and minimum prices use the same rate, scale and rounding as the net
                    // price. A null price from the lookup makes divide throw, which ends the
                    // search with this bean unadded.
                    resultBean.setListPrice(stkSellingPrice.getListPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_DOWN));
                    resultBean.setMinPrice(stkSellingPrice.getMinPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_DOWN));
                }
                // The discount text and number come from the stock-master lookup unchanged by the
                // rate.
                resultBean.setDiscChr(stkSellingPrice.getDiscChr());
                resultBean.setDiscNum(stkSellingPrice.getDiscNum());
                
                if(deepScan || fetchPbCode) {
                    // For the fallback, pbCode is the app code the lookup reported, not a book doc
                    // id, and pbPrice is the unconverted net price from the lookup.
                    resultBean.setPriceBookAppCode(stkSellingPrice.getPriceBookAppCode());
                    resultBean.setPbCode(stkSellingPrice.getPriceBookAppCode());
                    resultBean.setPbPrice(stkSellingPrice.getNetPrice());
                }
                
                resultList.add(resultBean);
            }
            
            // Discount books are searched in the same scope order as price books, into a separate
            // list. That list is merged into the price result only later.
            if("Y".equals(aSellbookSetting)) {
                // Search for discountBook
                List<SalepbCatdiscItem> salepbCatdiscItems = null;
                // resultList is never empty here, because the stock-master fallback above always
                // adds a bean when nothing else matched. That makes get(0) defined. Without deep
                // scan, a price book flagged to block category discounts skips every discount-book
                // search.
                if((discPriceBookList.isEmpty() || deepScan) && custId != null && !custId.equals(EMPTY) && (deepScan || !resultList.get(0).getNoCatDisc())) {
                    // Customer-scope discount books use the fixed discount app code and the same
                    // category and brand matching as category price books. The bind order is the
                    // same: uom, categories, brand, quantity twice, app code, currency, dates,
                    // org, customer.
                    salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.ORG_ID = ? AND C.CUST_ID = ? )"
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ?  new Object[]{
                                        cat1Id == null ? "" : cat1Id,
                                        cat2Id == null ? "" : cat2Id,
                                        cat3Id == null ? "" : cat3Id,
                                        cat4Id == null ? "" : cat4Id,
                                        cat5Id == null ? "" : cat5Id,
                                        cat6Id == null ? "" : cat6Id,
                                        cat7Id == null ? "" : cat7Id,
                                        cat8Id == null ? "" : cat8Id,
                                        brandId == null ? "" : brandId,
                                        "SPBCATDISCN",
                                        currId,
                                        currentDate,
                                        currentDate,
                                        orgId,
                                        custId
                                    } : new Object[]{
                                        uom,
                                        cat1Id == null ? "" : cat1Id,
                                        cat2Id == null ? "" : cat2Id,
                                        cat3Id == null ? "" : cat3Id,
                                        cat4Id == null ? "" : cat4Id,
                                        cat5Id == null ? "" : cat5Id,
                                        cat6Id == null ? "" : cat6Id,
                                        cat7Id == null ? "" : cat7Id,
                                        cat8Id == null ? "" : cat8Id,
                                        brandId == null ? "" : brandId,
                                        uomQty,
                                        uomQty,
                                        "SPBCATDISCN",
                                        currId,
                                        currentDate,
                                        currentDate,
                                        orgId,
                                        custId
                                    }));
                }
                if(salepbCatdiscItems == null || salepbCatdiscItems.size() < 1){
                    ;
                } else {
                    System.out.println("item category, customer, discount book, uom controlled");
                    // Outside deep scan, only the first discount row that passes the filter is
                    // kept. Its discount and minimum discount are what the merge below applies.
                    for(SalepbCatdiscItem salepbCatdiscItem : salepbCatdiscItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            // A discount bean gets discount and minimum discount values but no
                            // prices. Outside fetchPbCode and deep scan, it carries nothing else.
                            SellingPriceBean discountBean = new SellingPriceBean();
                            discountBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                            discountBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                            // The minimum discount later decides whether the merged bean's minimum
                            // price is recomputed.
                            discountBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                            discountBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                            
                            if(deepScan || fetchPbCode) {
                                discountBean.setPriceBookRecKey(salepbMas.getRecKey());
                                discountBean.setPriceBookDocId(salepbMas.getDocId());
                                discountBean.setPriceBookAppCode(salepbMas.getAppCode());
                                discountBean.setPbCode(salepbMas.getDocId());
                                discountBean.setPriceBookStartDate(salepbMas.getStartDate());
                                discountBean.setPriceBookEndDate(salepbMas.getEndDate());
                                discountBean.setPbHeaderRemark(salepbMas.getRemark());
                                // The price fields are nulled so that a discount entry cannot be
                                // mistaken for a price.
                                discountBean.setListPrice(null);
                                discountBean.setNetPrice(null);

                                discountBean.setQty1(salepbCatdiscItem.getQty1());
                                discountBean.setQty2(salepbCatdiscItem.getQty2());
                                discountBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                
                                discountBean.setUom(salepbCatdiscItem.getUom());
                                discountBean.setUomRatio(salepbCatdiscItem.getRatio());
                            }
                            
                            discPriceBookList.add(discountBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbCatdiscItems = null;
                // The customer-group discount search runs only if the customer search found
                // nothing, or always under deep scan.
                if((discPriceBookList.isEmpty() || deepScan) && customergroupId != null && customergroupId.length() != 0 && (deepScan || !resultList.get(0).getNoCatDisc())) {
                    // The group id is the last bound value, as in the group price scopes.
                    salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.CUSTOMERGROUP_ID = ? )"
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ?  new Object[]{
                                        cat1Id == null ? "" : cat1Id,
                                        cat2Id == null ? "" : cat2Id,
                                        cat3Id == null ? "" : cat3Id,
                                        cat4Id == null ? "" : cat4Id,
                                        cat5Id == null ? "" : cat5Id,
                                        cat6Id == null ? "" : cat6Id,
                                        cat7Id == null ? "" : cat7Id,
                                        cat8Id == null ? "" : cat8Id,
                                        brandId == null ? "" : brandId,
                                        "SPBCATDISCN",
                                        currId,
                                        currentDate,
                                        currentDate,
                                        customergroupId
                                    } : new Object[]{
                                        uom,
                                        cat1Id == null ? "" : cat1Id,
                                        cat2Id == null ? "" : cat2Id,
                                        cat3Id == null ? "" : cat3Id,
                                        cat4Id == null ? "" : cat4Id,
                                        cat5Id == null ? "" : cat5Id,
                                        cat6Id == null ? "" : cat6Id,
                                        cat7Id == null ? "" : cat7Id,
                                        cat8Id == null ? "" : cat8Id,
                                        brandId == null ? "" : brandId,
                                        uomQty,
                                        uomQty,
                                        "SPBCATDISCN",
                                        currId,
                                        currentDate,
                                        currentDate,
                                        customergroupId
                            }));
                }
                if(salepbCatdiscItems == null || salepbCatdiscItems.size() < 1){
                    ;
                } else {
                    System.out.println("item category, customer group, discount book, uom controlled");
                    // Group discount rows face the same location and org filter as price rows. A
                    // rejected row leaves the list empty, so the customer category discount scope
                    // still runs.
                    for(SalepbCatdiscItem salepbCatdiscItem : salepbCatdiscItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean discountBean = new SellingPriceBean();
                            discountBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                            discountBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                            discountBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                            discountBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                            
                            if(deepScan || fetchPbCode) {
                                discountBean.setPriceBookRecKey(salepbMas.getRecKey());
                                discountBean.setPriceBookDocId(salepbMas.getDocId());
                                discountBean.setPriceBookAppCode(salepbMas.getAppCode());
                                discountBean.setPbCode(salepbMas.getDocId());
                                discountBean.setPriceBookStartDate(salepbMas.getStartDate());
                                discountBean.setPriceBookEndDate(salepbMas.getEndDate());
                                discountBean.setPbHeaderRemark(salepbMas.getRemark());
                                discountBean.setListPrice(null);
                                discountBean.setNetPrice(null);

                                discountBean.setQty1(salepbCatdiscItem.getQty1());
                                discountBean.setQty2(salepbCatdiscItem.getQty2());
                                discountBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                
                                discountBean.setUom(salepbCatdiscItem.getUom());
                                discountBean.setUomRatio(salepbCatdiscItem.getRatio());
                            }
                            
                            discPriceBookList.add(discountBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbCatdiscItems = null;
                // Under deep scan the no-discount test is bypassed, so discount candidates are
                // listed even where the chosen price's book would block them.
                if((discPriceBookList.isEmpty() || deepScan) && customercatId != null && customercatId.length() != 0 && (deepScan || !resultList.get(0).getNoCatDisc())) {
                    salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.CUSTOMERCAT_ID = ? )"
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ?  new Object[]{
                                        cat1Id == null ? "" : cat1Id,
                                        cat2Id == null ? "" : cat2Id,
                                        cat3Id == null ? "" : cat3Id,
                                        cat4Id == null ? "" : cat4Id,
                                        cat5Id == null ? "" : cat5Id,
                                        cat6Id == null ? "" : cat6Id,
                                        cat7Id == null ? "" : cat7Id,
                                        cat8Id == null ? "" : cat8Id,
                                        brandId == null ? "" : brandId,
                                        "SPBCATDISCN",
                                        currId,
                                        currentDate,
                                        currentDate,
                                        customercatId
                                    } : new Object[]{
                                        uom,
                                        cat1Id == null ? "" : cat1Id,
                                        cat2Id == null ? "" : cat2Id,
                                        cat3Id == null ? "" : cat3Id,
                                        cat4Id == null ? "" : cat4Id,
                                        cat5Id == null ? "" : cat5Id,
                                        cat6Id == null ? "" : cat6Id,
                                        cat7Id == null ? "" : cat7Id,
                                        cat8Id == null ? "" : cat8Id,
                                        brandId == null ? "" : brandId,
                                        uomQty,
                                        uomQty,
                                        "SPBCATDISCN",
                                        currId,
                                        currentDate,
                                        currentDate,
                                        customercatId
                            }));
                }
                if(salepbCatdiscItems == null || salepbCatdiscItems.size() < 1){
                    ;
                } else {
                    System.out.println("item category, customer category, discount book, uom controlled");
                    // Only SALEPB_CATDISC_ITEM rows are read in the discount stage. Category price
                    // rows never supply a discount here.
                    for(SalepbCatdiscItem salepbCatdiscItem : salepbCatdiscItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean discountBean = new SellingPriceBean();
                            discountBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                            discountBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                            discountBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                            discountBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                            
                            if(deepScan || fetchPbCode) {
                                discountBean.setPriceBookRecKey(salepbMas.getRecKey());
                                discountBean.setPriceBookDocId(salepbMas.getDocId());
                                discountBean.setPriceBookAppCode(salepbMas.getAppCode());
                                discountBean.setPbCode(salepbMas.getDocId());
                                discountBean.setPriceBookStartDate(salepbMas.getStartDate());
                                discountBean.setPriceBookEndDate(salepbMas.getEndDate());
                                discountBean.setPbHeaderRemark(salepbMas.getRemark());
                                discountBean.setListPrice(null);
                                discountBean.setNetPrice(null);

                                discountBean.setQty1(salepbCatdiscItem.getQty1());
                                discountBean.setQty2(salepbCatdiscItem.getQty2());
                                discountBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                
                                discountBean.setUom(salepbCatdiscItem.getUom());
                                discountBean.setUomRatio(salepbCatdiscItem.getRatio());
                            }
                            
                            discPriceBookList.add(discountBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbCatdiscItems = null;
                if((discPriceBookList.isEmpty() || deepScan) && (
                            (custCat1Id != null && !"".equals(custCat1Id))
                        ||  (custCat2Id != null && !"".equals(custCat2Id))
                        ||  (custCat3Id != null && !"".equals(custCat3Id))
                        ||  (custCat4Id != null && !"".equals(custCat4Id))
                        ||  (custCat5Id != null && !"".equals(custCat5Id))
                        ||  (custCat6Id != null && !"".equals(custCat6Id))
                        ||  (custCat7Id != null && !"".equals(custCat7Id))
                        ||  (custCat8Id != null && !"".equals(custCat8Id))
                        )
                        && (deepScan || !resultList.get(0).getNoCatDisc())) {
                    // The customer categories are again inlined into the scope subquery, so both
                    // arrays stop at the two dates.
                    salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCATX_SCOPE C "
                            + "WHERE (C.CAT1_ID IS NULL OR C.CAT1_ID = '' OR C.CAT1_ID = '" + String.valueOf(custCat1Id).replace("'", "''") + "') AND (C.CAT2_ID IS NULL OR C.CAT2_ID = '' OR C.CAT2_ID = '" + String.valueOf(custCat2Id).replace("'", "''") + "')"
                            + " AND (C.CAT3_ID IS NULL OR C.CAT3_ID = '' OR C.CAT3_ID = '" + String.valueOf(custCat3Id).replace("'", "''") + "') AND (C.CAT4_ID IS NULL OR C.CAT4_ID = '' OR C.CAT4_ID = '" + String.valueOf(custCat4Id).replace("'", "''") + "')"
                            + " AND (C.CAT5_ID IS NULL OR C.CAT5_ID = '' OR C.CAT5_ID = '" + String.valueOf(custCat5Id).replace("'", "''") + "') AND (C.CAT6_ID IS NULL OR C.CAT6_ID = '' OR C.CAT6_ID = '" + String.valueOf(custCat6Id).replace("'", "''") + "')"
                            + " AND (C.CAT7_ID IS NULL OR C.CAT7_ID = '' OR C.CAT7_ID = '" + String.valueOf(custCat7Id).replace("'", "''") + "') AND (C.CAT8_ID IS NULL OR C.CAT8_ID = '' OR C.CAT8_ID = '" + String.valueOf(custCat8Id).replace("'", "''") + "')) "
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                deepScan ? new Object[]{
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    "SPBCATDISCN",
                                    currId,
                                    currentDate,
                                    currentDate
                                } : new Object[]{
                                    uom,
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN",
                                    currId,
                                    currentDate,
                                    currentDate
                                }));
                }
                if(salepbCatdiscItems == null || salepbCatdiscItems.size() < 1){
                    ;
                } else {
                    System.out.println("item category, customer category1~8, discount book, uom controlled");
                    for(SalepbCatdiscItem salepbCatdiscItem : salepbCatdiscItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean discountBean = new SellingPriceBean();
                            discountBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                            discountBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                            discountBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                            discountBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                            
                            if(deepScan || fetchPbCode) {
                                discountBean.setPriceBookRecKey(salepbMas.getRecKey());
                                discountBean.setPriceBookDocId(salepbMas.getDocId());
                                discountBean.setPriceBookAppCode(salepbMas.getAppCode());
                                discountBean.setPbCode(salepbMas.getDocId());
                                discountBean.setPriceBookStartDate(salepbMas.getStartDate());
                                discountBean.setPriceBookEndDate(salepbMas.getEndDate());
                                discountBean.setPbHeaderRemark(salepbMas.getRemark());
                                discountBean.setListPrice(null);
                                discountBean.setNetPrice(null);

                                discountBean.setQty1(salepbCatdiscItem.getQty1());
                                discountBean.setQty2(salepbCatdiscItem.getQty2());
                                discountBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                
                                discountBean.setUom(salepbCatdiscItem.getUom());
                                discountBean.setUomRatio(salepbCatdiscItem.getRatio());
                            }
                            
                            discPriceBookList.add(discountBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
                    
                salepbCatdiscItems = null;
                // The employee discount scope needs an employee id, just as the employee price
                // scopes do.
                if((discPriceBookList.isEmpty() || deepScan) && empId != null && empId.length() != 0 && (deepScan || !resultList.get(0).getNoCatDisc())) {
                    salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_EMP_SCOPE C WHERE C.EMP_ID = ? )"
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                deepScan ? new Object[]{
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    "SPBCATDISCN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    empId
                                } : new Object[]{
                                    uom,
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    empId
                            }));
                }
                if(salepbCatdiscItems == null || salepbCatdiscItems.size() < 1){
                    ;
                } else {
                    System.out.println("item category, emp, discount book, uom controlled");
                    // The first surviving employee discount row ends the discount search outside
                    // deep scan, so the location scope below is skipped.
                    for(SalepbCatdiscItem salepbCatdiscItem : salepbCatdiscItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean discountBean = new SellingPriceBean();
                            discountBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                            discountBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                            discountBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                            discountBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                            
                            if(deepScan || fetchPbCode) {
                                discountBean.setPriceBookRecKey(salepbMas.getRecKey());
                                discountBean.setPriceBookDocId(salepbMas.getDocId());
                                discountBean.setPriceBookAppCode(salepbMas.getAppCode());
                                discountBean.setPbCode(salepbMas.getDocId());
                                discountBean.setPriceBookStartDate(salepbMas.getStartDate());
                                discountBean.setPriceBookEndDate(salepbMas.getEndDate());
                                discountBean.setPbHeaderRemark(salepbMas.getRemark());
                                discountBean.setListPrice(null);
                                discountBean.setNetPrice(null);

                                discountBean.setQty1(salepbCatdiscItem.getQty1());
                                discountBean.setQty2(salepbCatdiscItem.getQty2());
                                discountBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                
                                discountBean.setUom(salepbCatdiscItem.getUom());
                                discountBean.setUomRatio(salepbCatdiscItem.getRatio());
                            }
                            
                            discPriceBookList.add(discountBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }

                salepbCatdiscItems = null;
                if((discPriceBookList.isEmpty() || deepScan) && locId != null && locId.length() != 0 && (deepScan || !resultList.get(0).getNoCatDisc())) {
                    // Get latest nonBlocked discount book from loc
                    salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + (deepScan ? "" : ("AND A.UOM = ? "))
                            + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                            + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                            + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                            + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                            + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                            + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                            + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                            + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (deepScan ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (deepScan ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND (B.SALETYPE_ID = '" + (saletypeId == null || EMPTY.equals(saletypeId) ? "zxc" : saletypeId.replace("'", "''")) + "' OR B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '') "
                            + "AND B.APP_CODE = ? "
                            + "AND B.CURR_ID = ? "
                            + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? "
                            + "AND B.END_DATE >= ? "
                            + "AND B.REC_KEY IN ("
                            + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )"
                            + pbShareClause
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                    deepScan ?  new Object[]{
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    "SPBCATDISCN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    locId
                                } : new Object[]{
                                    uom,
                                    cat1Id == null ? "" : cat1Id,
                                    cat2Id == null ? "" : cat2Id,
                                    cat3Id == null ? "" : cat3Id,
                                    cat4Id == null ? "" : cat4Id,
                                    cat5Id == null ? "" : cat5Id,
                                    cat6Id == null ? "" : cat6Id,
                                    cat7Id == null ? "" : cat7Id,
                                    cat8Id == null ? "" : cat8Id,
                                    brandId == null ? "" : brandId,
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN",
                                    currId,
                                    currentDate,
                                    currentDate,
                                    locId
                                }));
                }
                if(salepbCatdiscItems == null || salepbCatdiscItems.size() < 1){
                    ;
                 }else {
                    System.out.println("item category, location, discount book, uom controlled");
                    // After the location discount scope, the stock master's default discount
                    // columns are the last discount source.
                    for(SalepbCatdiscItem salepbCatdiscItem : salepbCatdiscItems){
                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                        if((YES.equals(salepbMas.getLocLimit()) && (locId == null || !locId.equals(salepbMas.getLocId())))
                        || (!YES.equals(salepbMas.getLocLimit()) && salepbMas.getOrgId() != null && !salepbMas.getOrgId().equals(EMPTY) && !orgId.equals(salepbMas.getOrgId()))) {
                            ;
                        } else {
                            SellingPriceBean discountBean = new SellingPriceBean();
                            discountBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                            discountBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                            discountBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                            discountBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                            
                            if(deepScan || fetchPbCode) {
                                discountBean.setPriceBookRecKey(salepbMas.getRecKey());
                                discountBean.setPriceBookDocId(salepbMas.getDocId());
                                discountBean.setPriceBookAppCode(salepbMas.getAppCode());
                                discountBean.setPbCode(salepbMas.getDocId());
                                discountBean.setPriceBookStartDate(salepbMas.getStartDate());
                                discountBean.setPriceBookEndDate(salepbMas.getEndDate());
                                discountBean.setPbHeaderRemark(salepbMas.getRemark());
                                discountBean.setListPrice(null);
                                discountBean.setNetPrice(null);

                                discountBean.setQty1(salepbCatdiscItem.getQty1());
                                discountBean.setQty2(salepbCatdiscItem.getQty2());
                                discountBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                
                                discountBean.setUom(salepbCatdiscItem.getUom());
                                discountBean.setUomRatio(salepbCatdiscItem.getRatio());
                            }
                            
                            discPriceBookList.add(discountBean);
                            if(!deepScan) {
                                break;
                            }
                        }
                    }
                }
            }
            // Discount from the stock master default price book of the customer or location
            if((discPriceBookList.isEmpty() || deepScan) && (deepScan || !resultList.get(0).getNoCatDisc())) {
                // At least one of the ten stock discount columns must be set before either default
                // price-book letter is tried.
                if(stkmas.getDiscNum1() != null
                || stkmas.getDiscNum2() != null
                || stkmas.getDiscNum3() != null
                || stkmas.getDiscNum4() != null
                || stkmas.getDiscNum5() != null
                || stkmas.getDiscNum6() != null
                || stkmas.getDiscNum7() != null
                || stkmas.getDiscNum8() != null
                || stkmas.getDiscNum9() != null
                || stkmas.getDiscNum10() != null) {
                    // If there is discount in stockItem
                    SellingPriceBean discountBean = new SellingPriceBean();
                    String discChr = null;
                    BigDecimal discNum = null;
                    // The customer's default price-book letter 'A' to 'J' selects discount column
                    // 1 to 10. If the selected column is null, nothing is taken from the customer
                    // side.
                    if(custDefPb != null 
                            && new Character('A').equals(custDefPb)
                            && stkmas.getDiscNum1() != null) {
                        // The discount text for a stock discount column is built by
                        // EpbCommonSysUtility.getDiscChr from the column's number.
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum1());
                        discNum = stkmas.getDiscNum1();
                    } else if(custDefPb != null 
                            && new Character('B').equals(custDefPb)
                            && stkmas.getDiscNum2() != null) {
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum2());
                        discNum = stkmas.getDiscNum2();
                    } else if(custDefPb != null 
                            && new Character('C').equals(custDefPb)
                            && stkmas.getDiscNum3() != null) {
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum3());
                        discNum = stkmas.getDiscNum3();
                    } else if(custDefPb != null
                            && new Character('D').equals(custDefPb)
                            && stkmas.getDiscNum4() != null) {
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum4());
                        discNum = stkmas.getDiscNum4();
                    } else if(custDefPb != null
                            && new Character('E').equals(custDefPb)
                            && stkmas.getDiscNum5() != null) {
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum5());
                        discNum = stkmas.getDiscNum5();
                    } else if(custDefPb != null 
                            && new Character('F').equals(custDefPb)
                            && stkmas.getDiscNum6() != null) {
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum6());
                        discNum = stkmas.getDiscNum6();
                    } else if(custDefPb != null
                            && new Character('G').equals(custDefPb)
                            && stkmas.getDiscNum7() != null) {
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum7());
                        discNum = stkmas.getDiscNum7();
                    } else if(custDefPb != null
                            && new Character('H').equals(custDefPb)
                            && stkmas.getDiscNum8() != null) {
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum8());
                        discNum = stkmas.getDiscNum8();
                    } else if(custDefPb != null
                            && new Character('I').equals(custDefPb)
                            && stkmas.getDiscNum9() != null) {
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum9());
                        discNum = stkmas.getDiscNum9();
                    } else if(custDefPb != null 
                            && new Character('J').equals(custDefPb)
                            && stkmas.getDiscNum10() != null) {
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum10());
                        discNum = stkmas.getDiscNum10();
                    }
                    // A bean is added only when a column was selected. A customer letter outside A
                    // to J, or a letter whose column is null, adds nothing.
                    if(discNum != null) {
                        discountBean.setListPrice(null);
                        discountBean.setNetPrice(null);
                        discountBean.setDiscChr(discChr);
                        discountBean.setDiscNum(discNum);
                        
                        if(deepScan || fetchPbCode) {
                            // PRICEMASCUST marks a discount taken by the customer's default
                            // letter, and pbCode holds that letter.
                            discountBean.setPriceBookAppCode("PRICEMASCUST");
                            discountBean.setPbCode(custDefPb == null ? null : custDefPb.toString());
                        }
                        
                        discPriceBookList.add(discountBean);
                    }
                    // The location's default price-book letter is consulted only when the customer
                    // side gave nothing, or always under deep scan.
                    if(discPriceBookList.isEmpty() || deepScan) {
                        // If there is no discountBook with cust setting
                        SellingPriceBean discountBeanForLoc = new SellingPriceBean();
                        String discChrForLoc = null;
                        BigDecimal discNumForLoc = null;
                        // For example, when the customer side gave nothing and locDefPb is 'B', a
                        // DiscNum2 of 5 gives discNum 5 with its text from getDiscChr.
                        if(locDefPb != null 
                                && new Character('A').equals(locDefPb)
                                && stkmas.getDiscNum1() != null) {
                            discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum1());
                            discNumForLoc = stkmas.getDiscNum1();
                        } else if(locDefPb != null 
                                && new Character('B').equals(locDefPb)
                                && stkmas.getDiscNum2() != null) {
                            discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum2());
                            discNumForLoc = stkmas.getDiscNum2();
                        } else if(locDefPb != null 
                                && new Character('C').equals(locDefPb)
                                && stkmas.getDiscNum3() != null) {
                            discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum3());
                            discNumForLoc = stkmas.getDiscNum3();
                        } else if(locDefPb != null
                                && new Character('D').equals(locDefPb)
                                && stkmas.getDiscNum4() != null) {
                            discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum4());
                            discNumForLoc = stkmas.getDiscNum4();
                        } else if(locDefPb != null
                                && new Character('E').equals(locDefPb)
                                && stkmas.getDiscNum5() != null) {
                            discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum5());
                            discNumForLoc = stkmas.getDiscNum5();
                        } else if(locDefPb != null 
                                && new Character('F').equals(locDefPb)
                                && stkmas.getDiscNum6() != null) {
                            discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum6());
                            discNumForLoc = stkmas.getDiscNum6();
                        } else if(locDefPb != null
                                && new Character('G').equals(locDefPb)
                                && stkmas.getDiscNum7() != null) {
                            discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum7());
                            discNumForLoc = stkmas.getDiscNum7();
                        } else if(locDefPb != null
                                && new Character('H').equals(locDefPb)
                                && stkmas.getDiscNum8() != null) {
                            discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum8());
                            discNumForLoc = stkmas.getDiscNum8();
                        } else if(locDefPb != null
                                && new Character('I').equals(locDefPb)
                                && stkmas.getDiscNum9() != null) {
                            discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum9());
                            discNumForLoc = stkmas.getDiscNum9();
                        } else if(locDefPb != null 
                                && new Character('J').equals(locDefPb)
                                && stkmas.getDiscNum10() != null) {
                            discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum10());
                            discNumForLoc = stkmas.getDiscNum10();
                        }
                        // Under deep scan, both the customer and the location default discounts
                        // can be listed, customer first.
                        if(discNumForLoc != null) {
                            discountBeanForLoc.setListPrice(null);
                            discountBeanForLoc.setNetPrice(null);
                            discountBeanForLoc.setDiscChr(discChrForLoc);
                            discountBeanForLoc.setDiscNum(discNumForLoc);
                            
                            if(deepScan || fetchPbCode) {
                                // PRICEMASLOC marks a discount taken by the location's default
                                // letter, and pbCode holds that letter.
                                discountBeanForLoc.setPriceBookAppCode("PRICEMASLOC");
                                discountBeanForLoc.setPbCode(locDefPb == null ? null : locDefPb.toString());
                            }
                            
                            discPriceBookList.add(discountBeanForLoc);
                        }
                    }
                }
            }
            // In deep scan the result list holds every price candidate, in search order, followed
            // by every discount candidate. A caller that needs the two groups apart must tell them
            // by fields such as the price-book app code. Without deep scan, only element 0 of each
            // list is used below.
            if(deepScan) {
                resultList.addAll(discPriceBookList);
            } else if(discPriceBookList.size() >= 1) {
                // Apply the discount book on top of the price found
                BigDecimal pbListPrice = (BigDecimal)resultList.get(0).getListPrice();
                BigDecimal pbNetPrice = (BigDecimal)resultList.get(0).getNetPrice();
                // pbDiscNum is the price-side discount before merging. The default-discount test
                // below compares against it.
                BigDecimal pbDiscNum = resultList.get(0).getDiscNum();
                // The price-side discount text is kept only when it already ends with "%".
                // Otherwise it is rebuilt from the number. For example, a discNum of 10 with a
                // blank or non-percent discChr becomes "10%".
                String pbDiscChr = (resultList.get(0).getDiscChr() == null || resultList.get(0).getDiscChr().trim().length() == 0 || ! resultList.get(0).getDiscChr().endsWith("%")) ? pbDiscNum + "%" : (String)resultList.get(0).getDiscChr();
                // The discount book's rate is applied to the net price already found, not to the
                // list price, so the two discounts compound. If either value is null, the final
                // net price is null.
                BigDecimal finalNetPrice = (pbNetPrice == null || discPriceBookList.get(0).getDiscNum() == null) ? null : Calculator.getNetPrice(pbNetPrice, discPriceBookList.get(0).getDiscNum());
                // The combined discount is worked out again from list price against the compounded
                // net price, so it reflects both discounts rather than either one alone.
                BigDecimal finalDiscNum = Calculator.getDiscNum(pbListPrice, finalNetPrice);
                // The list price is written back unchanged. Only the net price, the discount and
                // possibly the minimum price change in the merge.
                resultList.get(0).setListPrice(pbListPrice);
                resultList.get(0).setNetPrice(finalNetPrice);
                // When the price side only carries the default discount, its text is dropped and
                // the discount book's text stands alone. Otherwise the two texts are joined, for
                // example "10%" + "5%" becomes "10%5%".
                if(defDiscNum.compareTo(pbDiscNum) == 0) {
                    resultList.get(0).setDiscChr(discPriceBookList.get(0).getDiscChr());
                } else {
                    resultList.get(0).setDiscChr(pbDiscChr + discPriceBookList.get(0).getDiscChr());
                }
                // finalDiscNum replaces the price-side discount number, even when the discount
                // text keeps both parts.
                resultList.get(0).setDiscNum(finalDiscNum);
                // A minimum discount of 0 or 100 leaves the minimum price from the price side
                // untouched. Any other value derives a new minimum price from the pre-discount net
                // price.
                if(discPriceBookList.get(0).getMinDiscNum() != null
                && discPriceBookList.get(0).getMinDiscNum().compareTo(BigDecimal.ZERO) != 0
                && discPriceBookList.get(0).getMinDiscNum().compareTo(new BigDecimal("100")) != 0) {
                    resultList.get(0).setMinPrice(pbNetPrice == null ? null : Calculator.getNetPrice(pbNetPrice, discPriceBookList.get(0).getMinDiscNum()));
                }
                // This block runs only under fetchPbCode, because deepScan never reaches this
                // branch. The discount book's identity replaces the price book's, but blank app
                // codes, codes and remarks do not overwrite existing values.
                if(fetchPbCode) {
                    if(discPriceBookList.get(0).getPriceBookAppCode() != null && discPriceBookList.get(0).getPriceBookAppCode().length() != 0) {
                        resultList.get(0).setPriceBookAppCode(discPriceBookList.get(0).getPriceBookAppCode());
                    }
                    if(discPriceBookList.get(0).getPbCode() != null && discPriceBookList.get(0).getPbCode().length() != 0) {
                        resultList.get(0).setPbCode(discPriceBookList.get(0).getPbCode());
                    }
                    // With a discount applied, the reported book price is the compounded net
                    // price, not the price book's own net price.
                    resultList.get(0).setPbPrice(finalNetPrice);
                    
                    // The doc id, dates, location id and record key are copied even when null. A
                    // stock-master default discount, which has none of them, therefore clears the
                    // price book's values here.
                    resultList.get(0).setPriceBookDocId(discPriceBookList.get(0).getPriceBookDocId());
                    resultList.get(0).setPriceBookStartDate(discPriceBookList.get(0).getPriceBookStartDate());
                    resultList.get(0).setPriceBookEndDate(discPriceBookList.get(0).getPriceBookEndDate());
                    resultList.get(0).setPriceBookLocId(discPriceBookList.get(0).getPriceBookLocId());
                    // The record key now names the discount source, so the bean's identity fields
                    // all refer to the discount book rather than the price book.
                    resultList.get(0).setPriceBookRecKey(discPriceBookList.get(0).getPriceBookRecKey());

                    if(discPriceBookList.get(0).getPbItemRemark() != null && discPriceBookList.get(0).getPbItemRemark().length() != 0) {
                        resultList.get(0).setPbItemRemark(discPriceBookList.get(0).getPbItemRemark());
                    }
                    if(discPriceBookList.get(0).getPbHeaderRemark() != null && discPriceBookList.get(0).getPbHeaderRemark().length() != 0) {
                        resultList.get(0).setPbHeaderRemark(discPriceBookList.get(0).getPbHeaderRemark());
                    }
                }
            }

            // Formatting
            NumberFormat listPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            // The net price is formatted with the format registered as listPrice, and the minimum
            // price with its own.
            NumberFormat netPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            NumberFormat minPriceNumberFormat = Formatting.getRegisteredNumberFormat("minPrice");
            for(SellingPriceBean resultBean : resultList){
                // The discount number is formatted by a shared helper rather than by a registered
                // format.
                BigDecimal discNum = resultBean.getDiscNum();
                BigDecimal listPrice = resultBean.getListPrice();
                BigDecimal netPrice = resultBean.getNetPrice();
                BigDecimal minPrice = resultBean.getMinPrice();
                String discNumString = null;
                try{
                    if(discNum != null) {
                        // getFormattedDiscNum replaces the discount number. If it fails, the stack
                        // trace is printed and the number is kept as it was.
                        discNum = EpbCommonQueryUtility.getFormattedDiscNum(discNum);
                        resultBean.setDiscNum(discNum);
                    }
                } catch (Throwable ex){
                    ex.printStackTrace();
                }
                // Each price is printed with its format and read back, which rounds it to the
                // digits the format shows. For example, a two-decimal format turns 12.3456 into
                // 12.35. Each field has its own try, so a failure leaves that field as it was
                // while the others are still formatted.
                try{
                    if(listPrice != null) {
                        discNumString = listPriceNumberFormat.format(listPrice);
                        // Going through double can introduce binary rounding in the BigDecimal.
                        // For example, 0.1 becomes 0.1 after valueOf's shortest-string conversion.
                        listPrice = BigDecimal.valueOf(listPriceNumberFormat.parse(discNumString).doubleValue());
                        resultBean.setListPrice(listPrice);
                    }
                } catch (Throwable ex){
                    ex.printStackTrace();
                }
                try{
                    if(netPrice != null) {
                        discNumString = netPriceNumberFormat.format(netPrice);
                        netPrice = BigDecimal.valueOf(netPriceNumberFormat.parse(discNumString).doubleValue());
                        resultBean.setNetPrice(netPrice);
                    }
                } catch (Throwable ex){
                    ex.printStackTrace();
                }
                try{
                    // The minimum price goes through the same print-and-parse round trip with its
                    // own registered format.
                    if(minPrice != null) {
                        discNumString = minPriceNumberFormat.format(minPrice);
                        minPrice = BigDecimal.valueOf(minPriceNumberFormat.parse(discNumString).doubleValue());
                        resultBean.setMinPrice(minPrice);
                    }
                } catch (Throwable ex){
                    ex.printStackTrace();
                }
            }
        } catch(Throwable ex) {
            // The failure is logged at the global logging level and then shown through
            // EpbExceptionMessenger. The beans added before it are returned as they stood,
            // unmerged and unformatted.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return resultList;
    }

    
    /**
     * This is a manual check that points the shared session at a demo service and prints every
     * field of the resulting price beans.
     */
    public static void main(String[] args) {
        EpbWebServiceConsumer.redirect(System.getProperty("epb.ap.wsdl", "http://localhost:8080/EPB_AP_DEMO/EPB_AP?wsdl"));
        EpbSharedObjects.setDbType(1);
        EpbSharedObjects.setSiteNum("565");
        EpbSharedObjects.setOrgId("Z99");
        EpbSharedObjects.setLocId("ZZ99");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("LSTUDIO");
        EpbSharedObjects.setTransferWsdl(System.getProperty("epb.trans.wsdl", "http://localhost:8080/EPB_TRANS_DEMO/EPB_TRANS?wsdl"));
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPBSH\\Shell"));
        // This calls a list overload, which runs a deep scan, so the output shows every candidate
        // rather than one merged price.
        List<SellingPriceBean> spbList = 
                EpSalespbutl.getSellingPrices(
                    "Z99", 
                    "ZZ99", 
                    null, 
                    "C0011", 
                    new Date(System.currentTimeMillis()), 
                    null, 
                    "NTD", 
                    new BigDecimal("1"), 
                    "S", 
                    "Z9909800002", 
                    new BigDecimal("1"), 
                    "PCS", 
                    new BigDecimal("1"), 
                    new BigDecimal("1"));
        System.out.println(spbList);
        // Each bean is printed whole and then field by field, including the book identity, dates
        // and quantity range.
        for(SellingPriceBean spb : spbList) {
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
}
