/*
 * Asks the server, through the common web service interface, to issue the coupons a sale earns,
 * then turns the server's JSON reply into PosCoupon objects. callEpbCoupon builds a
 * caret-delimited parameter string, makes the call, and passes the reply message to parseCoupons
 * only when the message id is "OK". It never throws: a null reply or any Throwable becomes a
 * "Fail" result, and the coupon list is always present, empty when nothing was issued.
 */
package com.bririren.posutl.coupon;

import com.bririren.ap.ReturnValueManager;
import com.bririren.posutl.beans.PosCoupon;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coupons issued by the server for a POS sale.
 */
public final class PosCouponUtility {

    private static final Log LOG = LogFactory.getLog(PosCouponUtility.class);
    /** The server action that issues coupons for a sale (common web service interface). */
    public static final String ACTION_ISSUE_COUPON = "ISSUEEPBCOUPON";

    private PosCouponUtility() {
    }

    /**
     * Asks the server to issue the coupons a sale earns: the sale docId of shop shopId, for the
     * customer vipId of class vipClassId, on the amount baseOnAmount; issueType "A" issues on the
     * receipt. The answer is a map with "msgId" ("OK" or "Fail"), "msg" (the reason) and
     * "couponList" (a List of {@link PosCoupon}, empty when nothing is issued). The server gives
     * the coupons as JSON in its message: [{"couponId":..,"discount":..,"startDate":"yyyy-MM-dd",
     * "endDate":"yyyy-MM-dd"}, ...] or {"couponList":[...]}.
     */
    public static Map<String, Object> callEpbCoupon(String orgId, String locId, String shopId, String docId, String issueType,
            String vipId, String vipClassId, BigDecimal baseOnAmount, String userId) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<PosCoupon> couponList = new ArrayList<PosCoupon>();
        // The list goes into the map before the call, so every return path, failures included,
        // carries a list the caller can iterate.
        result.put("couponList", couponList);
        try {
            // Each pair has the form ^NAME^=^value. Null strings become empty and a null amount
            // becomes "0", so an amount of 12.50 is sent as "^AMOUNT^=^12.50".
            String params = "^SHOP_ID^=^" + nvl(shopId)
                    + "^DOC_ID^=^" + nvl(docId)
                    + "^ISSUE_TYPE^=^" + nvl(issueType)
                    + "^VIP_ID^=^" + nvl(vipId)
                    + "^CLASS_ID^=^" + nvl(vipClassId)
                    + "^AMOUNT^=^" + (baseOnAmount == null ? "0" : baseOnAmount.toPlainString());
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(),
                    "commonWsAction", ACTION_ISSUE_COUPON, "POSN", EpbSharedObjects.getSiteNum(), orgId, locId, userId, params,
                    null, null, null, null, null, null, null, null, null);
            // A null reply from the consumer is reported the same way as a failed call.
            if (returnValueManager == null) {
                result.put("msgId", "Fail");
                result.put("msg", "Failed to call webservice");
                return result;
            }
            result.put("msgId", returnValueManager.getMsgID());
            result.put("msg", returnValueManager.getMsg());
            // Only an "OK" reply is parsed, so the text of a "Fail" reply stays in "msg" only.
            if ("OK".equals(returnValueManager.getMsgID())) {
                couponList.addAll(parseCoupons(returnValueManager.getMsg()));
            }
            return result;
        } catch (Throwable t) {
            LOG.error("error issuing coupons for " + docId, t);
            result.put("msgId", "Fail");
            result.put("msg", t.getMessage());
            return result;
        }
    }

    /** The coupons in a server message (see callEpbCoupon); none when the message holds none. */
    public static List<PosCoupon> parseCoupons(String msg) {
        List<PosCoupon> coupons = new ArrayList<PosCoupon>();
        if (msg == null) {
            return coupons;
        }
        String text = msg.trim();
        JSONArray array = null;
        // A JSON array is read as the coupon list itself, and an object must hold the list under
        // "couponList". Any other text leaves array null, so the loop never runs and no coupons
        // are returned.
        if (text.startsWith("[")) {
            array = new JSONArray(text);
        } else if (text.startsWith("{")) {
            array = new JSONObject(text).optJSONArray("couponList");
        }
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped, not reported.
            if (json == null) {
                continue;
            }
            PosCoupon coupon = new PosCoupon();
            coupon.setCouponId(json.optString("couponId", null));
            coupon.setSvtypeId(json.optString("svtypeId", null));
            String discount = json.optString("discount", null);
            // A missing or empty discount becomes zero, while non-numeric text throws
            // NumberFormatException to the caller.
            coupon.setDiscount(discount == null || discount.length() == 0 ? BigDecimal.ZERO : new BigDecimal(discount));
            coupon.setStartDate(date(json.optString("startDate", null)));
            coupon.setEndDate(date(json.optString("endDate", null)));
            coupons.add(coupon);
        }
        return coupons;
    }

    private static Date date(String text) {
        // Only the first ten characters are parsed, so "yyyy-MM-dd" followed by a time still reads
        // as that day. Shorter or unparseable text gives null.
        if (text == null || text.length() < 10) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text.substring(0, 10));
        } catch (ParseException ex) {
            return null;
        }
    }

    private static String nvl(String value) {
        // Keeps a null value from being written as "null" in the parameter string.
        return value == null ? "" : value;
    }
}
