/*
 * A caller assigns the public pdfFile field and then calls printPdf, which checks the file and the
 * default print service before it loads the document. The loaded document is closed when printing
 * ends or fails, and exceptions from loading or printing reach the caller.
 */
package com.solrolin.epbtls.framework.action;

import java.awt.print.PrinterJob;
import java.io.File;

import javax.print.PrintService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.printing.PDFPageable;

/**
 * Prints a PDF file on the default printer, without a print dialog. Set pdfFile, then call
 * printPdf.
 */
public class EpbPDFPrint {

    private static final Log LOG = LogFactory.getLog(EpbPDFPrint.class);

    /**
     * The file to print.
     */
    public File pdfFile;

    /**
     * Sends every page of pdfFile to the default printer. A missing file, or no printer, prints
     * nothing; a file that cannot be read or printed throws.
     */
    public void printPdf() throws Exception {
        if (pdfFile == null || !pdfFile.exists()) {
            LOG.info("no PDF file to print");
            return;
        }
        final PrinterJob printerJob = PrinterJob.getPrinterJob();
        final PrintService printService = printerJob.getPrintService();
        if (printService == null) {
            LOG.info("no printer to print " + pdfFile + " on");
            return;
        }
        // try-with-resources releases the loaded document even if print throws.
        try (PDDocument document = PDDocument.load(pdfFile)) {
            printerJob.setJobName(pdfFile.getName());
            // PDFPageable supplies every page of the document, so the whole file is printed.
            printerJob.setPageable(new PDFPageable(document));
            printerJob.print();
        }
    }
}
