// Stand-in for the JKO Pay QR payment service settings (no service here).
package com.bririren.epbqrpay.jkopay;

public class JkoTransContants {

    private static String payUrl;

    /**
     * Keeps the service address and merchant of the terminal; nothing is called here.
     */
    public static void setJkopayProperty(String url, String merId, String merKey, String shopId, String shopName, String posNo) {
        payUrl = url;
    }
}
