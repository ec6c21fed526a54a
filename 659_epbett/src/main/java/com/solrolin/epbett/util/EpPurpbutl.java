package com.solrolin.epbett.util;

import com.solrolin.epbett.bean.PurchasePriceBean;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Static entry points for purchase price lookup. Every overload builds a new instance and hands
 * its arguments to doGetPurchasePrice, filling any argument it does not take with a fixed default.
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
        // The purchase type code goes through as an empty string, the five stock attributes and
        // the unit of measure as null, and the customer id as an empty string. The two trailing
        // flags are false: one picks the single-result path, the other is fetchPbCode.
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
        // Same as the overload above, except that the caller's fetchPbCode is passed through
        // instead of false.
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
        // Here the unit of measure is passed through, not null. Only the first element of the
        // result is returned, so an empty list from doGetPurchasePrice would throw
        // IndexOutOfBoundsException rather than return null.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, "", false, fetchPbCode).get(0);
    }

    /**
     * This is the non-deprecated form of the overload above. It forwards purtypeId and leaves the
     * customer id empty.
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
        // List methods pass true as the first trailing flag and return the whole list. fetchPbCode
        // is always false on this path.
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
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, "", true, false);
    }

    /**
     * This is the non-deprecated list form. It forwards purtypeId with no stock attributes and no
     * customer id.
     */
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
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
        // This call has no uomRatio argument, so it reaches a different doGetPurchasePrice
        // overload from the calls above.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, stkQty, "", false, fetchPbCode).get(0);
    }

    /**
     * This is the non-deprecated form of the overload above, without a uom ratio.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal stkQty, 
            boolean fetchPbCode) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, null, null, null, null, null, uomQty, uom, stkQty, "", false, fetchPbCode).get(0);
    }

    /**
     * This is the only overload without stock attributes that forwards a customer id. Callers that
     * omit it get an empty string, not null.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal stkQty, String custId, 
            boolean fetchPbCode) {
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
        // The stock attributes are forwarded in order, 1 to 5. Swapping two of them at the call
        // site still compiles, because all five are Strings.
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
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, "", 
                false, fetchPbCode).get(0);
    }

    /**
     * This is deprecated even though it takes purtypeId. It matches the overload below, except
     * that the customer id is fixed to an empty string.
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
     * This is the single-result overload with the most arguments. Every other single-result form
     * with stock attributes and a uom ratio reduces to this call, with some arguments defaulted.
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
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, "", true, false);
    }

    /**
     * This is deprecated even though it takes purtypeId. It matches the list overload below,
     * except that the customer id is fixed to an empty string.
     */
    @Deprecated
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, "", true, false);
    }

    /**
     * This is the list overload with the most arguments. fetchPbCode is not exposed here and is
     * always passed as false.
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
        // The stock attributes are given but there is no uom ratio, so this reaches the
        // doGetPurchasePrice overload without a ratio.
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, "", docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, stkQty, "", 
                false, fetchPbCode).get(0);
    }

    /**
     * This is the non-deprecated form of the overload above, with purtypeId forwarded and no
     * customer id.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal stkQty, boolean fetchPbCode) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, stkQty, "", 
                false, fetchPbCode).get(0);
    }

    /**
     * This adds a customer id to the overload above. It is the fullest single-result form that
     * takes no uom ratio.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date docDate, String currId, 
            String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, 
            BigDecimal uomQty, String uom, BigDecimal stkQty, String custId, boolean fetchPbCode) {
        return new EpPurpbutl().doGetPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, 
                lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, stkQty, custId, 
                false, fetchPbCode).get(0);
    }

}
