package com.solrolin.epbett.util;
import com.solrolin.epbett.bean.SellingPriceBean;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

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
        return retList.get(0);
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
            BigDecimal uomRatio,
            BigDecimal stkQty,
            boolean fetchPbCode) {
        List<SellingPriceBean> retList;

        // The ratio is defaulted to ONE here, the same as in the deprecated form. The caller's uom
        // is passed through unchanged.
        retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, null, null, null, null, null, null, uomQty, uom,
                uomRatio == null ? BigDecimal.ONE : uomRatio, stkQty, false, fetchPbCode);
        return retList.get(0);
    }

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

        retList = new EpSalespbutl().doGetSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, null, null, null, null, null, null, uomQty, uom, stkQty,
                false, fetchPbCode);
        return retList.get(0);
    }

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
}
