/*
 * Static facade that exposes ScanView as a plain View. Every method after createScanView casts its
 * argument back to ScanView, so a view of any other type fails with a ClassCastException.
 */
package com.bririren.framework;

import java.util.List;
import java.util.Properties;

/**
 * Entry point for clients to build and show a scan view without an action.
 *
 * @see ScanView
 */
public class ScanViewBuilder {

    public static View createScanView(final Properties config, final Block recoveringSampleBlock, final Block scanBlock, final List<Block> infoBlocks, final Scanner scanner) {
        return ScanView.createScanView(config, recoveringSampleBlock, scanBlock, infoBlocks, scanner);
    }

    public static void showScanDialog(final String title, final View scanView) {
        ScanView.showScanDialog(title, (ScanView) scanView);
    }

    public static List<Object> getPositiveObjects(final View scanView) {
        return ((ScanView) scanView).getPositiveObjects();
    }

    public static List<Object> getNegativeObjects(final View scanView) {
        return ((ScanView) scanView).getNegativeObjects();
    }

    /**
     * No instances; every member is static.
     */
    private ScanViewBuilder() {
    }
}
