// Stand-in for the EFT card and QR payment terminal client of ZPOS (no terminal here: nothing is paid).
package com.bririren.app.zpos.utl.pay;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EftPay {

    /**
     * Formats of the payment log file names and entries.
     */
    public static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyyMMdd");
    public static final SimpleDateFormat DATETIMEFORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static Map<String, Object> pay(String orgId, String locId, String shopId, char payType, String posNo, String docId, Date docDate,
            String merchantId, String terminalId, BigDecimal amount, String payRef, String stkId, String name, BigDecimal stkQty, BigDecimal netPrice) {
        return PaymentStandIn.answer("EFT terminal", amount);
    }

    public static Map<String, Object> eftReturn(String orgId, String locId, String shopId, char payType, String posNo, String docId, Date docDate,
            String merchantId, String terminalId, String oriPayRef, String payRemark, BigDecimal amount) {
        return PaymentStandIn.answer("EFT terminal refund", amount);
    }

    /**
     * The payment details to print, read from the payment remark ("key=value" pairs separated by
     * ';' or new lines); empty for an empty remark.
     */
    public static Map<String, String> getPrintPayInfoMapping(String payRemark) {
        Map<String, String> mapping = new HashMap<String, String>();
        if (payRemark == null) {
            return mapping;
        }
        for (String pair : payRemark.split("[;\\n]")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                mapping.put(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
            }
        }
        return mapping;
    }
}
