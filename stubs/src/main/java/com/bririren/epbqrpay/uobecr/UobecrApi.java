// Stand-in for the UOB ECR card payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbqrpay.uobecr;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class UobecrApi {

    public static Map<String, Object> uobecrPay(boolean netsPay, String docId, Date docDate, BigDecimal amount) {
        return PaymentStandIn.answer("UOB terminal", amount);
    }

    public static Map<String, Object> uobecrRefund(boolean netsPay, String docId, Date docDate, BigDecimal amount, String responseData) {
        return PaymentStandIn.answer("UOB terminal refund", amount);
    }
}
