// Stand-in for the TW Tlinx QR payment service client (no service here: nothing is paid).
package com.bririren.epbqrpay.twtlinx;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class TwtlinxpayApi {

    public static Map<String, Object> pay(boolean installment, String shopId, String posNo, String docId, Date docDate, int masNo, String pmId, String authCode, String remark, BigDecimal amount) {
        return PaymentStandIn.answer("Tlinx payment", amount);
    }

    public static Map<String, Object> refund(String shopId, String posNo, String docId, Date docDate, int masNo, BigDecimal amount, String responseData) {
        return PaymentStandIn.answer("Tlinx refund", amount);
    }
}
