// Stand-in for the ESC/POS receipt printer helper library (QR codes, images and bar codes on
// receipt printers). It writes standard ESC/POS commands to the printer stream: QR codes with the
// printer's own QR command (GS ( k), images as raster bit images (GS v 0). It has no bar code
// image renderer: generateBarcode128 answers null, which the callers take as "no bar code".
package com.bririren.epbescpos;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public final class Epbescpos {

    private static final Logger LOG = Logger.getLogger(Epbescpos.class.getName());

    private static final int MAX_QR_BYTES = 7089;
    private static final int MAX_IMAGE_WIDTH = 576;
    private static final int BAND_HEIGHT = 24;

    /** QR code of text; position 0 left, 1 centre, 2 right; size in dots (about 25 modules). */
    public static void printQRCode(FileOutputStream out, int position, String text, int size) throws QRCodeException, IOException {
        writeQr(out, position, text, Math.max(1, Math.min(16, size / 25)));
    }

    /** As printQRCode, written in short pieces for printers on a 115200 baud line. */
    public static void printQRCodeBaudrate115200(FileOutputStream out, int position, String text, int size) throws QRCodeException, IOException {
        printQRCode(out, position, text, size);
    }

    /** The picture of the image file as a raster bit image; nothing when there is no such file. */
    public static void printImage(FileOutputStream out, int position, String imagePath) throws IOException {
        writeImage(out, position, imagePath, false);
    }

    /** As printImage, band by band for printers on a 115200 baud line. */
    public static void printImageBaudrate115200(FileOutputStream out, int position, String imagePath) throws IOException {
        writeImage(out, position, imagePath, true);
    }

    /** No bar code renderer here: null (the callers print no bar code). */
    public static String generateBarcode128(String text) {
        return generateBarcode128(text, 0);
    }

    public static String generateBarcode128(String text, int height) {
        LOG.info("ESC/POS stand-in: no bar code image for " + text);
        return null;
    }

    static void writeQr(OutputStream out, int position, String text, int moduleSize) throws QRCodeException, IOException {
        if (text == null || text.length() == 0) {
            throw new QRCodeException("No text for the QR code");
        }
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        if (data.length > MAX_QR_BYTES) {
            throw new QRCodeException("Text too long for a QR code: " + data.length + " bytes");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        align(bytes, position);
        // model 2
        bytes.write(new byte[]{0x1d, 0x28, 0x6b, 4, 0, 0x31, 0x41, 0x32, 0});
        // module size
        bytes.write(new byte[]{0x1d, 0x28, 0x6b, 3, 0, 0x31, 0x43, (byte) moduleSize});
        // error correction M
        bytes.write(new byte[]{0x1d, 0x28, 0x6b, 3, 0, 0x31, 0x45, 0x31});
        int length = data.length + 3;
        bytes.write(new byte[]{0x1d, 0x28, 0x6b, (byte) (length & 0xff), (byte) ((length >> 8) & 0xff), 0x31, 0x50, 0x30});
        bytes.write(data);
        // print
        bytes.write(new byte[]{0x1d, 0x28, 0x6b, 3, 0, 0x31, 0x51, 0x30});
        bytes.write(0x0a);
        align(bytes, 0);
        out.write(bytes.toByteArray());
        out.flush();
    }

    private static void writeImage(OutputStream out, int position, String imagePath, boolean byBand) throws IOException {
        if (imagePath == null || imagePath.length() == 0 || !new File(imagePath).isFile()) {
            LOG.info("ESC/POS stand-in: no image file " + imagePath);
            return;
        }
        BufferedImage image = ImageIO.read(new File(imagePath));
        if (image == null) {
            LOG.info("ESC/POS stand-in: not an image " + imagePath);
            return;
        }
        int width = Math.min(image.getWidth(), MAX_IMAGE_WIDTH);
        int height = image.getHeight();
        int widthBytes = (width + 7) / 8;
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        align(head, position);
        out.write(head.toByteArray());
        for (int top = 0; top < height; top += BAND_HEIGHT) {
            int bandHeight = Math.min(BAND_HEIGHT, height - top);
            ByteArrayOutputStream band = new ByteArrayOutputStream();
            band.write(new byte[]{0x1d, 0x76, 0x30, 0, (byte) (widthBytes & 0xff), (byte) ((widthBytes >> 8) & 0xff),
                (byte) (bandHeight & 0xff), (byte) ((bandHeight >> 8) & 0xff)});
            for (int y = top; y < top + bandHeight; y++) {
                for (int xByte = 0; xByte < widthBytes; xByte++) {
                    int value = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int x = xByte * 8 + bit;
                        if (x < width && isDark(image.getRGB(x, y))) {
                            value |= 0x80 >> bit;
                        }
                    }
                    band.write(value);
                }
            }
            out.write(band.toByteArray());
            if (byBand) {
                out.flush();
            }
        }
        ByteArrayOutputStream tail = new ByteArrayOutputStream();
        tail.write(0x0a);
        align(tail, 0);
        out.write(tail.toByteArray());
        out.flush();
    }

    private static boolean isDark(int argb) {
        int alpha = (argb >>> 24) & 0xff;
        if (alpha < 128) {
            return false;
        }
        int red = (argb >> 16) & 0xff;
        int green = (argb >> 8) & 0xff;
        int blue = argb & 0xff;
        return (red * 299 + green * 587 + blue * 114) / 1000 < 128;
    }

    private static void align(ByteArrayOutputStream bytes, int position) {
        bytes.write(0x1b);
        bytes.write(0x61);
        bytes.write(position < 0 || position > 2 ? 0 : position);
    }

    private Epbescpos() {
    }
}
