// Stand-in for the Sand card and QR payment client (no terminal or service here: nothing is paid).
package com.bririren.epbunionpay.sand;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Map;

public class Epbsandpay {

    public static final String ALIPAY = "ALIPAY";
    public static final String WEPAY = "WEPAY";
    public static final String SANDPAY = "SANDPAY";

    public static Map<String, Object> payMoney(String orgId, String locId, String shopId, String payType, String posNo, String docId, BigDecimal amount, String payRef, String userId) {
        return PaymentStandIn.answer("Sand payment", amount);
    }

    public static Map<String, Object> refund(String orgId, String locId, String shopId, String payType, String posNo, String docId, String oriDocId, BigDecimal amount, String remark, String userId) {
        return PaymentStandIn.answer("Sand refund", amount);
    }
}
