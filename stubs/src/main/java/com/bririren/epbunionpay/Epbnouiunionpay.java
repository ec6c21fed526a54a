// Stand-in for the UnionPay QR payment client without a window of its own (no service here: nothing is paid).
package com.bririren.epbunionpay;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Map;

public class Epbnouiunionpay {

    public static final String ALIPAY = "ALIPAY";
    public static final String WEPAY = "WEPAY";

    public static Map<String, Object> payMoney(String orgId, String locId, String shopId, String payType, String posNo, String docId, BigDecimal amount, String payRef, String userId) {
        return PaymentStandIn.answer("UnionPay QR payment", amount);
    }

    public static Map<String, Object> refund(String orgId, String locId, String shopId, String payType, String posNo, String docId, BigDecimal amount, String remark, String userId) {
        return PaymentStandIn.answer("UnionPay QR refund", amount);
    }
}
