// Stand-in for the ZJ UnionPay payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbunionpay;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Map;

public class Epbzjunionpay {

    public static final String ZJUNIONPAY = "ZJUNIONPAY";

    public static Map<String, Object> payMoney(String orgId, String locId, String shopId, String payType, String posNo, String docId, BigDecimal amount, String payRef, String userId) {
        return PaymentStandIn.answer("ZJ UnionPay terminal", amount);
    }
}
