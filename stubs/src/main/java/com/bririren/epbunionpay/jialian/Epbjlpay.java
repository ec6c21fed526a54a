// Stand-in for the JiaLian card payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbunionpay.jialian;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Map;

public class Epbjlpay {

    /**
     * Signs the terminal in on the port; there is no terminal here.
     */
    public static boolean signIn(String port) {
        return false;
    }

    public static Map<String, Object> payMoney(String orgId, String locId, String shopId, String posNo, String docId, BigDecimal amount, String payRef, String userId) {
        return PaymentStandIn.answer("JiaLian terminal", amount);
    }

    public static Map<String, Object> returnMoney(String orgId, String locId, String shopId, String posNo, String docId, String oriRef, BigDecimal amount, String remark, String userId) {
        return PaymentStandIn.answer("JiaLian terminal refund", amount);
    }
}
