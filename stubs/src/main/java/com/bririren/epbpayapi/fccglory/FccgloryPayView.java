// Stand-in for the Glory cash recycler payment window (no machine here: nothing is paid).
package com.bririren.epbpayapi.fccglory;

import com.bririren.paystandin.PaymentStandIn;

import java.math.BigDecimal;
import java.util.Map;

public class FccgloryPayView {

    public static Map<String, Object> showDialog(boolean refund, String userId, String docId, BigDecimal amount, boolean autoClose) {
        return PaymentStandIn.answer("cash recycler", amount);
    }
}
