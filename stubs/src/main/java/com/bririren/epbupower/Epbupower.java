// Stand-in for the client of the third-party cloud payment web service (pay and refund of card,
// WeChat and Alipay references). No payment service is reachable here: every payment and refund
// answers msgId "Fail" (unpaid, nothing refunded). The date formats are those of the package's
// log files.
package com.bririren.epbupower;

import com.bririren.pst.entity.Posline;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class Epbupower {

    private static final Logger LOG = Logger.getLogger(Epbupower.class.getName());

    public static final SimpleDateFormat DATETIMEFORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static Map<String, Object> pay(String url, String tenantId, String storeId, String auth, String posNo,
            String siteNum, String uuid, String docId, String payRef, BigDecimal payMoney, List<Posline> poslines,
            String vipId, String traceId, String remark) {
        LOG.info("payment stand-in: payment of " + payMoney + " for " + docId + " refused (no payment service)");
        return fail("No payment service is available: not paid");
    }

    public static Map<String, Object> refund(String url, String tenantId, String storeId, String auth, String posNo,
            String siteNum, String uuid, String refundNo, String reason, String docId, String payRef,
            BigDecimal refundMoney, List<Posline> poslines) {
        LOG.info("payment stand-in: refund of " + refundMoney + " for " + docId + " refused (no payment service)");
        return fail("No payment service is available: not refunded");
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> mapping = new HashMap<String, Object>();
        mapping.put("msgId", "Fail");
        mapping.put("msg", message);
        return mapping;
    }

    private Epbupower() {
    }
}
