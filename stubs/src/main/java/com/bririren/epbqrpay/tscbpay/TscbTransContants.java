// Stand-in for the TSCB QR payment service settings (no service here).
package com.bririren.epbqrpay.tscbpay;

public class TscbTransContants {

    private static String payUrl;

    /**
     * Keeps the service address and merchant; nothing is called here.
     */
    public static void setTscbpayProperty(String url, String merchantId, String tokenKey) {
        payUrl = url;
    }
}
