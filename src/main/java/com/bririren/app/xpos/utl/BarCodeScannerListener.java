package com.bririren.app.xpos.utl;

/**
 *
 * To receive barcodes read by the BarCodeScanner.
 */
public interface BarCodeScannerListener {
    /**
     * To handle data from Barcode Scanner
     */
    public void handleBarCode(final String barCode);
}
