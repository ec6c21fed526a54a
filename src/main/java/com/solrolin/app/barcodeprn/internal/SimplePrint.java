/*
 * Collects ZPL field blocks in one buffer, one block per call and in call order. getCommand wraps
 * the buffer in the label start, UTF-8 code page and label end commands, and print sends whatever
 * string it is given to the default print service. The buffer is never cleared, so each instance
 * builds one label, and a later getCommand returns the earlier fields plus any added since. All
 * positions and sizes are in printer dots.
 */
package com.solrolin.app.barcodeprn.internal;

import java.nio.charset.StandardCharsets;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds one Zebra (ZPL) label: each call places a field at a dot position, getCommand gives the
 * whole label from ^XA to ^XZ, and print sends a command to the default printer as raw bytes.
 * Text is sent as UTF-8 (^CI28), so Chinese text drawn with printCN needs a CJK font on the
 * printer.
 */
public class SimplePrint {

    private static final Log LOG = LogFactory.getLog(SimplePrint.class);
    /**
     * Field blocks added so far, each ending in a newline; only the three print methods append to
     * it.
     */
    private final StringBuilder fields = new StringBuilder();

    public SimplePrint() {
    }

    /**
     * A Code 128 barcode of the given data with its text line below, at (x, y).
     */
    public void printBarcode(final String data, final int x, final int y) {
        // ^BY2 makes the narrow bar 2 dots wide, and ^BCN,60,Y,N,N draws an unrotated Code 128
        // symbol 60 dots tall, with its interpretation line below and no UCC check digit.
        fields.append("^FO").append(x).append(',').append(y)
                .append("^BY2^BCN,60,Y,N,N^FD").append(escape(data)).append("^FS\n");
    }

    /**
     * Text in the printer's scalable font, at (x, y) with the given character height and width in
     * dots.
     */
    public void printChar(final String text, final int x, final int y, final int height, final int width) {
        // ^A0N selects the scalable font unrotated, and the next two values are its height and
        // then its width.
        fields.append("^FO").append(x).append(',').append(y)
                .append("^A0N,").append(height).append(',').append(width)
                .append("^FD").append(escape(text)).append("^FS\n");
    }

    /**
     * Chinese text in the printer's CJK font (SIMSUN.FNT on drive E:), at (x, y) with the given
     * height and width in dots; a bold value above zero prints it a second time one dot to the
     * right.
     */
    public void printCN(final String text, final int x, final int y, final int height, final int width, final int bold) {
        // Runs once when bold is zero or negative and twice when it is positive; the second pass
        // shifts x by one dot, so x=100 prints at 100 and at 101, which thickens the strokes.
        for (int i = 0; i <= (bold > 0 ? 1 : 0); i++) {
            fields.append("^FO").append(x + i).append(',').append(y)
                    .append("^A@N,").append(height).append(',').append(width).append(",E:SIMSUN.FNT")
                    .append("^FD").append(escape(text)).append("^FS\n");
        }
    }

    /**
     * The whole label built so far.
     */
    public String getCommand() {
        // ^CI28 comes before the fields so the printer reads their text as UTF-8, which matches
        // the bytes that print sends.
        return "^XA\n^CI28\n" + fields + "^XZ\n";
    }

    /**
     * Sends the command to the default printer as raw bytes; without a printer nothing is sent and
     * the failure is logged.
     */
    public void print(final String command) {
        try {
            final PrintService printService = PrintServiceLookup.lookupDefaultPrintService();
            // A null command is logged with the same message as a missing printer, and nothing is
            // sent.
            if (printService == null || command == null) {
                LOG.error("no default printer for the label");
                return;
            }
            final DocPrintJob job = printService.createPrintJob();
            // A raw byte array with AUTOSENSE hands the ZPL to the printer without rendering it;
            // the UTF-8 encoding matches ^CI28.
            final Doc doc = new SimpleDoc(command.getBytes(StandardCharsets.UTF_8), DocFlavor.BYTE_ARRAY.AUTOSENSE, null);
            job.print(doc, null);
        } catch (Exception ex) {
            // Every failure is logged and swallowed, so the caller gets no sign that the label did
            // not print.
            LOG.error("error printing label", ex);
        }
    }

    /**
     * ^ and ~ start ZPL commands, so they are sent as hex (^FH) escapes.
     */
    private static String escape(final String text) {
        if (text == null) {
            return "";
        }
        // Text without ^ or ~ is returned unchanged, including any underscores.
        if (text.indexOf('^') < 0 && text.indexOf('~') < 0) {
            return text;
        }
        // The underscore is replaced first so that the underscores added for ^ and ~ are not
        // rewritten: "a_^" becomes "a_5F_5E", whereas replacing it last would turn "_5E" into
        // "_5F5E".
        return text.replace("_", "_5F").replace("^", "_5E").replace("~", "_7E");
    }
}
