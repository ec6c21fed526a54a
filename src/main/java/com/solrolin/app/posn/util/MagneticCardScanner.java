/*
 * Reuses the serial line reading of the bar-code scanner and adapts its listener interface, so
 * each line read is delivered as card text instead of a bar code.
 */
package com.solrolin.app.posn.util;

import com.bririren.app.xpos.utl.BarCodeScanner;
import com.bririren.app.xpos.utl.BarCodeScannerListener;

/**
 * The magnetic card reader on a serial port: a reader of text lines on a serial port (as the
 * bar-code scanner, {@link BarCodeScanner}), whose lines go to the last registered card listener.
 */
public class MagneticCardScanner extends BarCodeScanner {

    public MagneticCardScanner() {
        super();
    }

    /**
     * The listener gets each card read (the most recently registered one only, as with the
     * scanner).
     */
    public void registerMagneticCardScannerListener(final MagneticCardScannerListener listener) {
        // Each call wraps the listener in a new adapter before handing it to the scanner's own
        // registration.
        registerBarCodeScannerListener(new CardListener(listener));
    }

    /**
     * Passes the text read to the card listener.
     */
    private static final class CardListener implements BarCodeScannerListener {

        private final MagneticCardScannerListener listener;

        CardListener(MagneticCardScannerListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleBarCode(String text) {
            // The text is forwarded unchanged; no track parsing happens here.
            listener.handleMagneticCardString(text);
        }
    }
}
