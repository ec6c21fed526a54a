// Stand-in for the UnionPay payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbunionpay;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Map;

public class Epbunionpay {

    public static Map<String, Object> payMoney(String orgId, String locId, String shopId, String posNo, String docId, BigDecimal amount, String userId) {
        return PaymentStandIn.answer("UnionPay terminal", amount);
    }
}
