// Stand-in for the client of the third-party message service that texts issued vouchers to
// members. No such service is reachable here: every call answers an error text, so the callers
// log the voucher as not sent.
package com.bririren.zjian.utl;

import java.math.BigDecimal;
import java.util.logging.Logger;

public final class ZjianMsgApi {

    private static final Logger LOG = Logger.getLogger(ZjianMsgApi.class.getName());

    public static String sendVoucherMessage(String batchNo, String vipPhone1, String couponId, BigDecimal discount,
            String startDate, String endDate, String deptId, String empId, String empName) {
        LOG.info("message service stand-in: voucher " + couponId + " not sent (no message service)");
        return "No message service is available";
    }

    private ZjianMsgApi() {
    }
}
