/*
 * One callback that receives each card string as read, without parsing.
 */
package com.solrolin.app.posn.util;

/**
 * Receives what the magnetic card reader read (the card track text).
 */
public interface MagneticCardScannerListener {

    void handleMagneticCardString(String magneticCardString);
}
