// Stand-in for the client of the third-party membership / loyalty (CRM) web service: member
// search, member summary, points conversion rate, points redemption and transaction void. No such
// service is reachable here: every call answers "Fail" (no token, no member, nothing redeemed), so
// the callers carry on as when the service is down. Only the basic authorization text is built.
package com.bririren.epbcrm.memberson;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class Epbmemberson {

    private static final Logger LOG = Logger.getLogger(Epbmemberson.class.getName());

    private static final String MSG_ID = "msgId";
    private static final String MSG = "msg";
    private static final String FAIL = "Fail";
    private static final String NO_SERVICE = "No membership service is available";

    public static String getAuth(String appKey, String appSecret) {
        String pair = (appKey == null ? "" : appKey) + ":" + (appSecret == null ? "" : appSecret);
        return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
    }

    public static Map<String, String> getToken(String url, String appKey, String appSecret, String auth) {
        return fail("getToken");
    }

    public static Map<String, Object> getRedeemPointsConversionRate(String url, String auth, String accessToken, String currId) {
        return failObject("getRedeemPointsConversionRate");
    }

    public static Map<String, Object> searchVip(String url, String auth, String accessToken, String orgId, String locId,
            String vipId, String name, String phone, String email, String cardNo, String birthDate, String extra) {
        return failObject("searchVip");
    }

    public static Map<String, Object> getVipSummary(String url, String auth, String accessToken, String orgId, String locId,
            String customerNumber) {
        return failObject("getVipSummary");
    }

    public static Map<String, String> redeemPoints(String url, String auth, String accessToken, String vipId, long points,
            String pointsType, Timestamp timestamp, String redeemCode, String redeemName, String orgId, String storeName,
            String docId) {
        return fail("redeemPoints");
    }

    public static Map<String, String> voidTransaction(String url, String auth, String accessToken, String orgId,
            String storeName, String vipId, String receiptNo) {
        return fail("voidTransaction");
    }

    private static Map<String, String> fail(String operation) {
        LOG.info("membership stand-in: " + operation + " not done (no membership service)");
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put(MSG_ID, FAIL);
        mapping.put(MSG, NO_SERVICE);
        return mapping;
    }

    private static Map<String, Object> failObject(String operation) {
        return new HashMap<String, Object>(fail(operation));
    }

    private Epbmemberson() {
    }
}
