// Stand-in for the JKO Pay QR payment service client (no service here: nothing is paid).
package com.bririren.epbqrpay.jkopay;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class Jkopay {

    /**
     * True when the scanned code is a JKO Pay card token; none is known here.
     */
    public static boolean boolJkopayCardToke(String authCode) {
        return false;
    }

    public static Map<String, Object> jkoPay(String docId, String refNo, int amount, String userId, Date date) {
        return PaymentStandIn.answer("JKO Pay", BigDecimal.valueOf(amount));
    }

    public static Map<String, Object> jkoRefund(String docId, String remark, String refNo, int amount, String userId, Date date) {
        return PaymentStandIn.answer("JKO Pay refund", BigDecimal.valueOf(amount));
    }
}
