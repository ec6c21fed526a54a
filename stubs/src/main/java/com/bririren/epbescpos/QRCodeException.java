// Stand-in for the exception of the ESC/POS receipt printer helper library: a QR code that cannot
// be made (no text, or text too long for a QR code).
package com.bririren.epbescpos;

public class QRCodeException extends Exception {

    private static final long serialVersionUID = 1L;

    public QRCodeException(String message) {
        super(message);
    }
}
