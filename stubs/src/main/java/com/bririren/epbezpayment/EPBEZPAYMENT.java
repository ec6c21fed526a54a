// Stand-in for the EZ payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbezpayment;

import com.bririren.paystandin.PaymentStandIn;
import com.yankey.ezpayment.core.EZPayment;

import java.math.BigDecimal;
import java.util.Map;

public class EPBEZPAYMENT {

    /**
     * Connects the terminal; there is none here, so the POS goes on without it.
     */
    public boolean init(EZPayment ezPayment, String terminalId) {
        return false;
    }

    /**
     * An Alipay payment (or, with refund, a refund) of the buyer's code through the terminal. The
     * answer is that of {@link PaymentStandIn} (msgId "OK" only when a test has set it paid), with
     * the buyer's code as "buyerId" and an empty "buyerWallet".
     */
    public Map<String, Object> alipay(EZPayment ezPayment, boolean refund, String buyerCode, String currId, BigDecimal amount, String docId) {
        Map<String, Object> answer = PaymentStandIn.answer("EZ payment terminal (Alipay)", amount);
        answer.put("buyerId", buyerCode);
        answer.put("buyerWallet", "");
        return answer;
    }
}
