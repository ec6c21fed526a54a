// Stand-in for the RFID label printer library (label printers that encode the tag while
// printing). No such printer is attached here: printing a label fails with an exception, so the
// caller counts no label as printed. Tag ids are made from the PLU and the serial number.
package com.bririren.epbrfid.satorfidprinter;

public final class SatoRfidPrinter {

    public static String getTagId(String pluId, int seqNo) {
        return (pluId == null ? "" : pluId) + String.format("%08d", seqNo);
    }

    public static void printLabel(String logPath, String printPort, String pluId, String stkattr1, String stkattr2,
            int seqNo, String stkName, String stkModel, String ref1, String ref2, String ref4) {
        throw new IllegalStateException("No RFID label printer is available (port " + printPort + ")");
    }

    private SatoRfidPrinter() {
    }
}
