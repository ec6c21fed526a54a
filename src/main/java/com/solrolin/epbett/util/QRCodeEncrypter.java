/*
 * Has one static method that throws UnsupportedOperationException whatever its arguments, so a
 * caller never receives a result from it.
 */
package com.solrolin.epbett.util;

/**
 * Stand-in for the encryption of the verification part of an e-invoice QR code. The project
 * writes no encoder of this kind: the stand-in refuses, so a caller's print of the QR code fails
 * with this error instead of printing a made-up code.
 */
public final class QRCodeEncrypter {

    /**
     * Only a static method; no instances.
     */
    private QRCodeEncrypter() {
    }

    /**
     * Always refuses.
     *
     * @throws UnsupportedOperationException always
     */
    public static String Encrypt(String plainText, String key) {
        throw new UnsupportedOperationException("QR code encryption is not available in this installation");
    }
}
