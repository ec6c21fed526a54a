// Stand-in for the LINE Pay payment service client (no service here: nothing is paid).
package com.bririren.epblinepay.utl;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Map;

public class Epblinepay {

    public static Map<String, Object> linePayPay(String channelId, String channelSecret, String deviceProfileId, String posNo, String oneTimeKey) {
        return PaymentStandIn.answer("LINE Pay", null);
    }

    public static Map<String, Object> linePayRefund(String channelId, String channelSecret, String deviceProfileId, String posNo, String transactionId, BigDecimal amount) {
        return PaymentStandIn.answer("LINE Pay refund", amount);
    }
}
