/*
 * Exports a table model to a file while a modal progress dialog is shown, then offers to open the
 * result. export builds the bar and the dialog, schedules the dialog to show on the event thread,
 * and starts the worker only once the dialog reports that it is open. The worker hands the same
 * progress bar to EpbCTblExporter, so the exporter drives the bar the user sees. When the export
 * ends, the worker fills the bar and disposes the dialog, and only on success asks whether to open
 * the file.
 */
package com.bririren.epbtable.utl;

import com.bririren.framework.BundleControl;
import com.bririren.framework.UISetting;
import com.bririren.framework.View;

import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbCTblExportUtility {
    
    private static final Log LOG = LogFactory.getLog(EpbCTblExportUtility.class);
    private static final ResourceBundle bundle = ResourceBundle.getBundle("epbtable", BundleControl.getLibBundleControl());
    
    private static final int WIDTH = 200;    
    private static final int HEIGHT = 25;    
    private static final int MIN = 0;    
    private static final int MAX = 100;

    /**
     * Row count above which the open prompt adds a note that the export produced more than one
     * file.
     */
    private static final int ROWS_LIMIT = UISetting.getExportExcelRowsLimit();
    private static final int MAX_ROWS_XLS2003 = 65536;
    private static final String messageOpenExportedFile = bundle.getString("MESSAGE_OPEN_EXPORTED_FILE");
    private static final String messageExportedMoreThanOneFiles = bundle.getString("MESSAGE_EXPORTED_MORE_THAN_ONE_FILES");
 
    private static final String stringExport = bundle.getString("STRING_EXPORT");
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    
    /**
     * Returns at once; the export itself and the later prompt run on a separate thread.
     */
    public static void export(final View parentView, final EpbCTblModel epbCTblModel, final File exportFile) {
        final JProgressBar progressBar = createProgressBar();
        final JDialog progressDialog = createProgressDialog(parentView, progressBar, bundle.getString("STRING_EXPORTING"));
        // Starting the worker from windowOpened means it cannot dispose the dialog before the
        // dialog has been shown, which would leave a modal dialog open with nothing to close it.
        progressDialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowOpened(WindowEvent we) {
                Thread thread = new Thread() {

                    @Override
                    public void run() {
                        // Stays false if the exporter throws, so the finally block still closes
                        // the dialog but skips the prompt, and the exception then leaves run.
                        boolean succeeded = false;
                        try {
                            succeeded = new EpbCTblExporter(epbCTblModel, exportFile, progressBar).export();
                        } finally {
                            progressBar.setValue(progressBar.getMaximum());
                            progressDialog.dispose();

                            if (succeeded) {
                                promptOpening(parentView, epbCTblModel, exportFile);
                            }
                        }
                    }
                };
                thread.start();
            }
        });
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                progressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
                progressDialog.setVisible(true);
            }
        });
    }

    private static JProgressBar createProgressBar() {
        JProgressBar progress = new JProgressBar();
        progress.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progress.setIndeterminate(false);
        progress.setStringPainted(false);
        progress.setMinimum(MIN);
        progress.setMaximum(MAX);
        return progress;
    }

    private static JDialog createProgressDialog(final View view, final JProgressBar progressBar, final String title) {
        JDialog parentDialog = null;
        Container container = view;
        // Walks up from the view's parent, not the view itself, to the nearest enclosing JDialog;
        // a null view ends the loop at once and yields an ownerless dialog.
        while ((container = (container == null ? null : container.getParent())) != null) {
            if (container instanceof JDialog) {
                parentDialog = (JDialog) container;
                break;
            }
        }

        JDialog progressDialog;
        if (parentDialog == null) {
            progressDialog = new JDialog((Frame) null, title, true);
        } else {
            progressDialog = new JDialog(parentDialog, title, true);
        }

        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        // The user cannot close the dialog, so only the worker's dispose ends it.
        progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        return progressDialog;
    }        
    
    private static void promptOpening(View view, EpbCTblModel epbCTblModel, File exportFile) {
        if (!(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN))) {
            return;
        }
        
        // With, say, a limit of 1000 and 2500 model rows, the question gets the multi-file note in
        // parentheses; only the one chosen file is opened.
        int blockSize = epbCTblModel.getRowCount();
        int decision = JOptionPane.showConfirmDialog(view, (blockSize > ROWS_LIMIT ? messageOpenExportedFile + LEFT_P + messageExportedMoreThanOneFiles + RIGHT_P : messageOpenExportedFile), stringExport, JOptionPane.YES_NO_OPTION);

        if (JOptionPane.YES_OPTION != decision) {
            return;
        }

        try {
            Desktop.getDesktop().open(exportFile);
        } catch (IOException ex) {
            // A failure to open is only logged; the export itself has already succeeded.
            LOG.error("error opening file", ex);
        }
    }
}
