// Stand-in for the QR code part of the ESC/POS receipt printer helper library: prints text as a
// QR code with the printer's own QR command (see Epbescpos), left aligned, size in modules.
package com.bririren.epbescpos;

import java.io.FileOutputStream;
import java.io.IOException;

public final class QrCode2 {

    public static void printQrCode(FileOutputStream out, String text, int size) throws QRCodeException, IOException {
        Epbescpos.writeQr(out, 0, text, Math.max(1, Math.min(16, size)));
    }

    private QrCode2() {
    }
}
