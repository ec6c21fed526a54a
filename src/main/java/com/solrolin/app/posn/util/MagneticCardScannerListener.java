package com.solrolin.app.posn.util;

public interface MagneticCardScannerListener {
}
