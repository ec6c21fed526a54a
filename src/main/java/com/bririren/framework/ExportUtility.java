/*
 * Exports a block's table to a spreadsheet file on a background thread while a modal progress
 * dialog is shown, then offers to open the result. export chooses the block to write, builds the
 * progress bar and dialog, and starts the worker only when the dialog window opens. The worker
 * picks the .xlsx or .xls exporter, disposes the dialog in a finally block, prompts to open the
 * file after a successful export, and cleans up any separate export block. The row limit and
 * messages are read once, when the class loads.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class for exporting function.
 */
class ExportUtility {

    // *******************************
    // private final static fields
    // *******************************
    private final static ResourceBundle bundle = BundleGetter.getBundle();
    private final static int WIDTH = 200;
    private final static int HEIGHT = 25;
    private final static int MIN = 0;
    private final static int MAX = 100;

    /**
     * Read once at class initialization. It decides which exporter is used and whether the open
     * prompt mentions several files.
     */
    private static final int ROWS_LIMIT = UISetting.getExportExcelRowsLimit();
    //constants for .xls format...
    private static final int MAX_ROWS_XLS2003 = 65536;

    /**
     * Localized prompt texts, loaded from the shared bundle when the class initializes.
     */
    private static final String messageOpenExportedFile = bundle.getString("MESSAGE_OPEN_EXPORTED_FILE");
    private static final String messageExportedMoreThanOneFiles = bundle.getString("MESSAGE_EXPORTED_MORE_THAN_ONE_FILES");
    private static final String stringExport = bundle.getString("STRING_EXPORT");
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";

    // ********************************************************************
    // PRIVATE STATIC FIELD SECTION
    // ********************************************************************
    private static final Log LOG = LogFactory.getLog(ExportUtility.class);
    // ********************************************************************
    // END OF PRIVATE STATIC FIELD SECTION
    // ********************************************************************

    public static void export(final Block block,
            final BlockTablePM blockTablePM,
            final Properties blockConfig,
            final File exportFile) {
        // A null parent view leaves the progress dialog ownerless and gives the open prompt no
        // parent component.
        com.bririren.framework.ExportUtility.export(null, block, blockTablePM, blockConfig, exportFile);
    }

    public static void export(final View parentView,
            final Block block,
            final BlockTablePM blockTablePM,
            final Properties blockConfig,
            final File exportFile) {
        // This local bundle shadows the static one; here it supplies only the dialog title.
        final ResourceBundle bundle = BundleGetter.getBundle();

        final Block exportBlock;

        // A paginatable block is exported through a separate block from createAndLoadExportBlock,
        // which takes over the original's content-maintained setting; otherwise the caller's block
        // is written directly, and only a separate block is cleaned up afterwards.
        if (block.isPaginatable()) {
            exportBlock = block.createAndLoadExportBlock();
            exportBlock.getCriteria().setContentMaintained(block.getCriteria().isContentMaintained());
        } else {
            exportBlock = block;
        }

        final JProgressBar progressBar = createProgressBar();
        final JDialog progressDialog = createProgressDialog(parentView, progressBar, bundle.getString("STRING_EXPORTING"));

        // The worker is started from windowOpened, so it begins only once the modal dialog is on
        // screen; the modal loop keeps dispatching events, so this listener runs even though
        // setVisible has not returned.
        progressDialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowOpened(final WindowEvent we) {
                final Thread thread = new Thread() {

                    @Override
                    public void run() {
                        boolean succeeded = false;
                        try {
                            //use the .xlsx exporter when the rows limit reaches the .xls capacity,
                            //only when the platform is Windows
                            if (ROWS_LIMIT >= MAX_ROWS_XLS2003
                                    && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                                // For example, a limit of 100000 on an os.name starting with
                                // "windows" selects ExporterXlsx; a limit of 50000, or any other
                                // platform, selects Exporter.
                                succeeded = new ExporterXlsx(exportBlock, blockTablePM, blockConfig, exportFile, progressBar).export();
                            } else {
                                succeeded = new Exporter(exportBlock, blockTablePM, blockConfig, exportFile, progressBar).export();
                            }
                        } finally {
                            // The finally block runs even when an exporter throws: it fills the
                            // bar and disposes the dialog, which ends its modal wait. In that case
                            // succeeded stays false, so no open prompt appears.
                            progressBar.setValue(progressBar.getMaximum());
                            progressDialog.dispose();
                            if (succeeded) {
                                promptOpening(parentView, block, exportFile);
                            }

                            // Compares references, so the caller's block is never cleaned up here;
                            // only a separately created export block is.
                            if (exportBlock != block) {
                                exportBlock.cleanup();
                            }
                        }
                    }
                };
                thread.start();
            }
        });

        // Shows the dialog on the event dispatch thread; because the dialog is modal, this call
        // returns only after the worker disposes it.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            /** {@inheritDoc} */
            @Override
            public void run() {
                progressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
                progressDialog.setVisible(true);
            }
        });
    }

    /**
     * A determinate bar with a preferred size of 200 by 25, a range of 0 to 100 and no painted
     * text; the exporters receive it to report progress.
     */
    private static JProgressBar createProgressBar() {
        final JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(false);
        progressBar.setStringPainted(false);
        progressBar.setMinimum(MIN);
        progressBar.setMaximum(MAX);
        return progressBar;
    }

    /**
     * Walks up from parentView's parent and stops at the first enclosing JDialog, which becomes
     * the owner; a null parentView or no enclosing dialog yields an ownerless modal dialog.
     * DO_NOTHING_ON_CLOSE keeps the user from closing it during the export, so only the worker's
     * dispose closes it.
     */
    private static javax.swing.JDialog createProgressDialog(View parentView,
            javax.swing.JProgressBar progressBar,
            String title) {
        javax.swing.JDialog dialog;
        javax.swing.JDialog parentDialog = null;
        java.awt.Container container = parentView;
        while ((container = (container == null ? null : container.getParent())) != null) {
            if (container instanceof javax.swing.JDialog) {
                parentDialog = (javax.swing.JDialog) container;
                break;
            }
        }

        if (parentDialog == null) {
            dialog = new javax.swing.JDialog((java.awt.Frame) null, title, true);
        } else {
            dialog = new javax.swing.JDialog(parentDialog, title, true);
        }
        dialog.getContentPane().add(progressBar);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);

        return dialog;
    }

    private static void promptOpening(final View view,
            final Block block,
            final File exportFile) {
        // No prompt is shown when the platform cannot open files through the desktop API.
        if (!(java.awt.Desktop.isDesktopSupported()
                && java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.OPEN))) {
            return;
        }

        // Uses the original block's size; for example, 120000 rows against a limit of 65536 adds
        // the note about several files, in parentheses.
        final int blockSize = block.getBlockSize();

        final int decision = javax.swing.JOptionPane.showConfirmDialog(view,
                blockSize > ROWS_LIMIT
                ? messageOpenExportedFile + LEFT_P + messageExportedMoreThanOneFiles + RIGHT_P
                : messageOpenExportedFile,
                stringExport,
                javax.swing.JOptionPane.YES_NO_OPTION);
        // Any answer other than Yes, including closing the prompt, skips opening the file.
        if (javax.swing.JOptionPane.YES_OPTION != decision) {
            return;
        }

        try {
            java.awt.Desktop.getDesktop().open(exportFile);
        } catch (final java.io.IOException ex) {
            // A failure to open the file is only logged.
            LOG.error("error opening file", ex);
        }
    }
}
