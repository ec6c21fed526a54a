/*
 * Exports a block to a file while a modal progress dialog is on screen. Opening the dialog starts
 * a worker thread that runs the Exporter with the shared progress bar. That thread's finally block
 * closes the dialog and releases any temporary export block, even if the export throws.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

class ExportUtility {

    private static final int WIDTH = 200;

    private static final int HEIGHT = 25;

    private static final int MIN = 0;

    private static final int MAX = 100;

    public static void export(final Block block, final BlockTablePM blockTablePM, final Properties blockConfig, final File exportFile) {
        final ResourceBundle bundle = BundleGetter.getBundle();
        final Block exportBlock;
        // A paginatable block gets a separate block built by createAndLoadExportBlock; any other
        // block is exported as it is.
        if (block.isPaginatable()) {
            exportBlock = block.createAndLoadExportBlock();
        } else {
            exportBlock = block;
        }
        final JProgressBar progressBar = createProgressBar();
        final JDialog progressDialog = createProgressDialog(progressBar, bundle.getString("STRING_EXPORTING"));
        progressDialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowOpened(WindowEvent we) {
                // The export runs off the event thread and starts only once the dialog is open, so
                // the dispose in finally cannot come before the dialog is shown.
                Thread thread = new Thread() {

                    @Override
                    public void run() {
                        try {
                            new Exporter(exportBlock, blockTablePM, blockConfig, exportFile, progressBar).export();
                        } finally {
                            progressDialog.dispose();
                            // Only a block created here for the export is cleaned up; the caller's
                            // own block is left alone.
                            if (exportBlock != block) {
                                exportBlock.cleanup();
                            }
                        }
                    }
                };
                thread.start();
            }
        });
        // Showing a modal dialog blocks until it is disposed, so it is queued on the event thread
        // and export returns without waiting.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                progressDialog.setVisible(true);
            }
        });
    }

    private static JProgressBar createProgressBar() {
        final JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(false);
        progressBar.setStringPainted(false);
        progressBar.setMinimum(MIN);
        progressBar.setMaximum(MAX);
        return progressBar;
    }

    private static JDialog createProgressDialog(JProgressBar progressBar, String title) {
        // Modal with no owner frame and centred on screen; closing is disabled, so only the
        // worker's dispose removes it.
        final JDialog progressDialog = new JDialog((Frame)null, title, true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);     
        progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        return progressDialog;
    }
}
