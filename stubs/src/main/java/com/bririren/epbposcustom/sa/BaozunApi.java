// Stand-in for the client of the third-party campaign (education offer) web service: identity
// check, quota check, order placing and cancelling, invoice QR link. No such service is reachable
// here: every call answers msgId "Fail" with a message, so the campaign is refused (no identity
// confirmed, no quota, no order placed).
package com.bririren.epbposcustom.sa;

import com.bririren.epbposcustom.beans.BaozunOrderItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class BaozunApi {

    private static final Logger LOG = Logger.getLogger(BaozunApi.class.getName());

    public static Map<String, String> identityCheck(String url, String appKey, String secret, String studentId, String appleId) {
        return fail("identityCheck");
    }

    public static Map<String, String> quotaCheck(String url, String appKey, String secret, String studentId, String appleId,
            String mcId, String mpn, String upc) {
        return fail("quotaCheck");
    }

    public static Map<String, String> placeOrder(String url, String appKey, String secret, String studentId, String appleId,
            String mcId, String orderNo, String thirdPartyOrderNo, String mainThirdPartyOrderNo,
            List<BaozunOrderItem> mainItems, List<BaozunOrderItem> items) {
        return fail("placeOrder");
    }

    public static Map<String, String> cancelOrder(String url, String appKey, String secret, String appleId, String orderNo) {
        return fail("cancelOrder");
    }

    public static Map<String, String> orderInvoiceQRcodeUrl(String url, String appKey, String secret, String appleId,
            String orderNo, String thirdPartyOrderNo) {
        return fail("orderInvoiceQRcodeUrl");
    }

    private static Map<String, String> fail(String operation) {
        LOG.info("campaign service stand-in: " + operation + " refused (no campaign service)");
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("msgId", "Fail");
        mapping.put("msg", "No campaign service is available");
        return mapping;
    }

    private BaozunApi() {
    }
}
