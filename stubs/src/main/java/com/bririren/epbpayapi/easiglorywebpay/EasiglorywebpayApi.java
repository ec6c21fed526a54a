// Stand-in for the Easiglory cash machine web service client (no machine here: nothing is paid).
package com.bririren.epbpayapi.easiglorywebpay;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every call answers in JSON (msgId, msg, machineStatus): not available, the machine idle.
 */
public class EasiglorywebpayApi {

    public static String createConnection(String url, Date date) {
        return PaymentStandIn.answerJson("cash machine");
    }

    public static String startDeposit(String url, BigDecimal amount, Date date) {
        return PaymentStandIn.answerJson("cash machine");
    }

    public static String confirmDeposit(String url, Date date) {
        return PaymentStandIn.answerJson("cash machine");
    }

    public static String cancelDeposit(String url, Date date) {
        return PaymentStandIn.answerJson("cash machine");
    }

    public static String checkStatus(String url, Date date) {
        return PaymentStandIn.answerJson("cash machine");
    }
}
