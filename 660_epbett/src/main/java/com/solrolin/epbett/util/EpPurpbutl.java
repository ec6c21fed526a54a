package com.solrolin.epbett.util;
import com.solrolin.epbett.bean.PurchasePriceBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

// Static purchase-price lookups; each builds an EpPurpbutl and delegates to doGetPurchasePrice.
public class EpPurpbutl {


    /**
     * Same lookup as the overload below with fetchPbCode false.
     */
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // A new instance per call, so lookups share no state. Only element 0 of the result is
        // used, so an empty list would throw IndexOutOfBoundsException.
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty, false, false).get(0);
    }

    /**
     * The overloads without stock attributes pass all five attributes as null, so they reach the
     * same call as the attribute versions.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty, false, fetchPbCode).get(0);
    }

    /**
     * Differs from the single-price lookups only in passing true as the second-to-last flag and
     * returning the whole list; fetchPbCode is always false here.
     */
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty, true, false);
    }
    //Uom String type
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal stkQty) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uom, stkQty, false, false).get(0);
    }

    /**
     * These overloads take the uom as a String in place of a uomRatio. A bare null in that
     * position matches both the String and BigDecimal overloads, so the call is ambiguous and
     * needs a cast to compile.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal stkQty, boolean fetchPbCode) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uom, stkQty, false, fetchPbCode).get(0);
    }
    //stock attributes related methods
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, false).get(0);
    }

    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, fetchPbCode).get(0);
    }

    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // Like the list lookup without attributes, this passes true and never fetches the pb code.
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true, false);
    }
    //Uom String type Stock Attributes
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal stkQty) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, stkQty, false, false).get(0);
    }

    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal stkQty, boolean fetchPbCode) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, stkQty, false, fetchPbCode).get(0);
    }


}
