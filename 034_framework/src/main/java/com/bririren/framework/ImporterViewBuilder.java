package com.bririren.framework;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides static methods that open the {@link Importer} View in a modal dialog.
 * <p>
 * All public methods are {@code synchronized} on this class. The importing resources are cleaned up
 * when the dialog is closed.
 */
public final class ImporterViewBuilder {
    
    /**
     * WIDTH and HEIGHT set the preferred size of the progress bar in pixels.
     */
    private static final Log LOG = LogFactory.getLog(ImporterViewBuilder.class);
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;

    /**
     * Shows the Importer View dialog, using the committing thread class named by the system property
     * {@literal importerCommittingThreadClassName}.
     *
     * @param block the block that supplies the importing parameters.
     * @param config which contains preferences key-values.
     */
    public synchronized static void showImporterDialog(Block block, Properties config) {
        // If the system property is unset, Class.forName(null) throws NullPointerException, which
        // the catch below does not handle. Only ClassNotFoundException is logged, and then no
        // dialog opens.
        Class committingThreadClass;
        try {
            committingThreadClass = Class.forName(System.getProperty("importerCommittingThreadClassName"));
        } catch (ClassNotFoundException ex) {
            LOG.error("error getting committing thread class", ex);
            return;
        }
        showImporterDialog(block, committingThreadClass, config);
    }
    
    /**
     * Copies every value context, transform support, automator and validator from the block into a
     * new importer, then opens the full view. The trailing true passed to the Importer constructor
     * is handed on as is.
     */
    public static synchronized void showImporterDialog(Block block, Class committingThreadClass, Properties config) {
        Importer importer = new Importer(block.getTemplateClass(), block.getDefaultsApplier(), block.getOverwriter(), committingThreadClass, true);
        ValueContext[] valueContexts = block.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            importer.addValueContext(valueContext);
        }
        // Nulls out the slots of the array returned by the block once the importer holds the
        // elements. The shared array is changed too if the block returns its own array.
        Arrays.fill(valueContexts, null);
        TransformSupport[] transformSupports = block.getTransformSupports();
        for (TransformSupport transformSupport : transformSupports) {
            importer.addTransformSupport(transformSupport);
        }
        Arrays.fill(transformSupports, null);
        Automator[] automators = block.getAutomators();
        for (Automator automator : automators) {
            importer.addAutomator(automator);
        }
        Arrays.fill(automators, null);
        Validator[] validators = block.getValidators();
        for (Validator validator : validators) {
            importer.addValidator(validator);
        }
        Arrays.fill(validators, null);
        showImporterDialog(new ImporterView(new ImporterPM(importer, config, false)));
    }

    /**
     * Shows the Importer View dialog for the given importer.
     *
     * @param importer the importer module responsible for importing process.
     * @param config the configuration which provides user's preferences.
     */
    public static synchronized void showImporterDialog(Importer importer, Properties config) {
        showImporterDialog(new ImporterView(new ImporterPM(importer, config, false)));
    }

    /**
     * Opens a simplified version of the {@code ImporterView}. A progress dialog is shown while the
     * {@code importingBlock} loads its data; once the data is exhausted the simplified view is opened.
     * If the block data is truncated, the block is cleaned up.
     *
     * @param importer the importer that the importingBlock is attached to.
     * @param importingBlock use to fetch import data into.
     * @param config use to save view's preference.
     */
    public static synchronized void showSimplifiedImporterDialog(final Importer importer, final Block importingBlock, final Properties config) {
        // The progress dialog is modal and cannot be closed by the user; only blockDataExhausted
        // and blockDataTruncated dispose of it.
        final JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(true);
        final JDialog progressDialog = new JDialog((Frame) null, BundleGetter.getBundle().getString("STRING_PLEASE_WAIT"), true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final AtomicBoolean progressFinished = new AtomicBoolean(false);
        // The listener must be attached before loadData, so the events raised while loading are
        // not missed.
        importer.setImportingBlock(importingBlock);
        importingBlock.addBlockListener(new BlockAdapter() {

            @Override
            public void blockInitiated(Block source) {
                // Showing is deferred because the modal setVisible blocks; calling it inline would
                // stall the thread that fires the block events.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        if (!progressFinished.get()) {
                            progressDialog.setVisible(true);
                        }
                    }
                });
            }

            @Override
            public void blockDataExhausted(Block source) {
                // Runs on whichever thread fires the event and opens the modal importer dialog
                // there. The progress dialog closes first so the two modal dialogs never stack.
                progressFinished.set(true);
                progressDialog.dispose();
                showImporterDialog(new ImporterView(new ImporterPM(importer, config, true)));
            }

            @Override
            public void blockDataTruncated(Block source) {
                // On truncation the progress dialog is disposed here, and no importer view is
                // opened.
                progressFinished.set(true);
                progressDialog.dispose();
                importingBlock.cleanup();
            }
        });
        importingBlock.loadData();
    }

    /**
     * Blocks until the modal dialog closes, then always cleans up the view, even if showing the
     * dialog throws.
     */
    private synchronized static void showImporterDialog(final ImporterView importerView) {
        JDialog importerDialog = new JDialog((Frame) null, true);
        // Closing the window goes through the exit action, so the close button asks the same
        // confirmation as Exit and Escape. The event passed on is null.
        importerDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        importerDialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                importerView.getExitAction().actionPerformed(null);
            }
        });
        importerDialog.getContentPane().add(importerView);
        importerDialog.pack();
        importerDialog.setLocationRelativeTo(null);
        importerDialog.setTitle(Importer.class.getSimpleName());
        try {
            importerDialog.setVisible(true);
        } finally {
           importerView.cleanup();
        }
    }
}
