// Stand-in for the JL Pay QR payment service settings (no service here).
package com.bririren.epbqrpay.jlpay.contants;

public class TransContants {

    private static String payUrl;

    /**
     * Keeps the service address and keys; nothing is called here.
     */
    public static void setJlpayProperty(String url, String privateKey, String publicKey) {
        payUrl = url;
    }
}
