// Stand-in for the Glory cash recycler management window (no machine here).
package com.bririren.epbpayapi.fccglory;

import com.bririren.framework.ApplicationHome;
import com.bririren.paystandin.PaymentStandIn;
import com.bririren.pst.entity.PosShopFloat;

import java.util.List;
import java.util.Map;

public class FccgloryManagementView {

    public static Map<String, Object> showDialog(ApplicationHome applicationHome, String userId, String docId, List<PosShopFloat> posShopFloats) {
        return PaymentStandIn.answer("cash recycler", null);
    }
}
