// Stand-in for the JL Pay QR payment service client (no service here: nothing is paid).
package com.bririren.epbqrpay.jlpay;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Map;

public class Epbqrpay {

    public static Map<String, Object> pay(String mchId, String orgCode, String terminalId, String shopId, String posNo, String docId, String payType, BigDecimal amount, String authCode, String userId, String remark) {
        return PaymentStandIn.answer("JL Pay QR payment", amount);
    }

    public static Map<String, Object> refund(String mchId, String orgCode, String terminalId, String shopId, String docId, String payType, BigDecimal amount, String remark) {
        return PaymentStandIn.answer("JL Pay QR refund", amount);
    }
}
