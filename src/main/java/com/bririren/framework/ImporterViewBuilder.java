/*
 * Opens the modal importer dialog, either for a block or for an Importer the caller has already
 * set up, and reports whether the import was committed. The block route builds an Importer from
 * the block's template class, defaults applier, import overwriter and committing thread class. It
 * then copies the block's security control, value contexts, transform supports, automators,
 * validators, read-only field names, LOV beans and renderer and editor delegates into it before
 * showing the dialog. The simplified route first loads the importing block behind a modal progress
 * dialog and opens the importer only when loading runs to its end. The importer dialog itself is
 * always shown through the private showImporterDialog, which blocks until the dialog closes and
 * then cleans up the view.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class ImporterViewBuilder
    {
        /**
         * The committing thread class is named by the system property
         * importerCommittingThreadClassName and loaded by name. If that class is not found, the
         * error is logged and false is returned without any dialog, the same result as an
         * uncommitted import.
         */
        public static synchronized boolean showImporterDialog(Block block, Properties config)
            {
                Class committingThreadClass;
                try
                    {
                        committingThreadClass = Class.forName(System.getProperty("importerCommittingThreadClassName"));
                    }
                catch (ClassNotFoundException ex)
                    {
                        LOG.error("error getting committing thread class", ex);
                        return false;
                    }
                return showImporterDialog(block, committingThreadClass, config);
            }

        public static synchronized boolean showImporterDialog(Block block, Class committingThreadClass, Properties config)
            {
                // 1. create importer
                Importer importer = new Importer(block.getTemplateClass(), block.getDefaultsApplier(), block.getImportOverwriter(), committingThreadClass, true);
                // 1a. set security control
                importer.setSecurityControl(block.getSecurityControl());
                // 1b. cache value contexts of background block
                ValueContext[] valueContexts = block.getValueContexts();
                // Steps 1b to 1e each register every element of the array the block returned, in
                // array order, and then set that array's slots to null. An empty array registers
                // nothing.
                for (ValueContext valueContext : valueContexts)
                    {
                        importer.addValueContext(valueContext);
                    }
                Arrays.fill(valueContexts, null);
                // 1c. cache transform supports of background block
                TransformSupport[] transformSupports = block.getTransformSupports();
                for (TransformSupport transformSupport : transformSupports)
                    {
                        importer.addTransformSupport(transformSupport);
                    }
                Arrays.fill(transformSupports, null);
                // 1d. cache automators of background block
                Automator[] automators = block.getAutomators();
                for (Automator automator : automators)
                    {
                        importer.addAutomator(automator);
                    }
                Arrays.fill(automators, null);
                // 1e. cache validators of background block
                Validator[] validators = block.getValidators();
                for (Validator validator : validators)
                    {
                        importer.addValidator(validator);
                    }
                Arrays.fill(validators, null);
                // 1f. cache read only field names of background block
                Set<String> readOnlyFieldNamesCopy = block.getReadOnlyFieldNamesCopy();
                // The read-only names go to the importer as one array; the set is cleared only
                // after the array has been built from it.
                importer.registerReadOnlyFieldNames(readOnlyFieldNamesCopy.toArray(new String[]
                            {}));
                readOnlyFieldNamesCopy.clear();
                // 1g. cache lov beans registered in background block
                Map<String, LOVBean> beansCopy = block.getLovBeansCopy();
                // Each LOV bean is registered under its field name, looking the value up by key on
                // each pass.
                for (String fieldName : beansCopy.keySet())
                    {
                        importer.registerLOV(fieldName, beansCopy.get(fieldName));
                    }
                beansCopy.clear();
                // 1h. cache renderer delegates registered in background block
                Map<String, RendererDelegate> rendererDelegatesCopy = block.getRendererDelegatesCopy();
                for (String fieldName : rendererDelegatesCopy.keySet())
                    {
                        importer.registerRendererDelegate(fieldName, rendererDelegatesCopy.get(fieldName));
                    }
                readOnlyFieldNamesCopy.clear();
                // 1i. cache editor delegates registered in background block
                Map<String, EditorDelegate> editorDelegatesCopy = block.getEditorDelegatesCopy();
                for (String fieldName : editorDelegatesCopy.keySet())
                    {
                        importer.registerEditorDelegate(fieldName, editorDelegatesCopy.get(fieldName));
                    }
                editorDelegatesCopy.clear();
                // 2. create and show importer view
                return showImporterDialog(new ImporterView(new ImporterPM(importer, config, false)));
            }

        /**
         *
         * Note: importer.setImportingBlock(...), block.addValueContext(...), etc. need to be set up before calling this method
         */
        public static synchronized boolean showImporterDialog(Importer importer, Properties config)
            {
                // The presentation model is created with false as its third argument, as in the
                // block route; only the simplified route passes true.
                return showImporterDialog(new ImporterView(new ImporterPM(importer, config, false)));
            }

        /**
         *
         * Note: importer.setImportingBlock(...), block.addValueContext(...), etc. not necessary to be set up before calling this method
         */
        public static synchronized void showSimplifiedImporterDialog(final Importer importer, final Block importingBlock, final Properties config)
            {
                // setup progress dialog
                final JProgressBar progressBar = new JProgressBar();
                // The constants WIDTH (200) and HEIGHT (25) give the bar its preferred size in
                // pixels, which pack then uses for the dialog.
                progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
                progressBar.setIndeterminate(true);
                // A null owner with modal set to true means setVisible(true) will not return until
                // the dialog is disposed.
                final JDialog progressDialog = new JDialog((Frame)null, BundleGetter.getBundle().getString("STRING_PLEASE_WAIT"), true);
                progressDialog.getContentPane().add(progressBar);
                progressDialog.pack();
                progressDialog.setLocationRelativeTo(null); // center on screen
                // The user cannot close the progress dialog; only the data-exhausted and
                // data-truncated handlers dispose it.
                progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                // The dialog is shown later through invokeLater. If loading has already ended by
                // the time that runnable runs, this flag makes it skip showing a dialog that was
                // already disposed.
                final AtomicBoolean progressFinished = new AtomicBoolean(false);
                // prepare importer
                importer.setImportingBlock(importingBlock);
                // setup importing block listener
                importingBlock.addBlockListener(
                    new BlockAdapter()
                    {
                        @Override
                        public void blockInitiated(Block source)
                            {
                                SwingUtilities.invokeLater(
                                    new Runnable()
                                {
                                    @Override
                                    public void run()
                                        {
                                            if (!progressFinished.get())
                                                {
                                                    // Because the progress dialog is modal, this call
                                                    // returns only after one of the handlers below
                                                    // disposes it.
                                                    progressDialog.setVisible(true);
                                                }
                                        }
                                });
                            }

                        @Override
                        public void blockDataExhausted(Block source)
                            {
                                // The flag is set before dispose so that a show request still
                                // queued will not open the dialog again.
                                progressFinished.set(true);
                                progressDialog.dispose();
                                // Only a complete load opens the importer, and the committed
                                // result is dropped because this method returns nothing.
                                showImporterDialog(new ImporterView(new ImporterPM(importer, config, true)));
                            }

                        @Override
                        public void blockDataTruncated(Block source)
                            {
                                progressFinished.set(true);
                                progressDialog.dispose();
                                // A truncated load opens no importer; the importing block is
                                // cleaned up instead.
                                importingBlock.cleanup();
                            }
                    });  // end of importingBlock.addBlockListener(...
                importingBlock.loadData(); // start loading importing block
            }

        private static synchronized boolean showImporterDialog(final ImporterView importerView)
            {
                // prepare dialog
                final JDialog dialog = new JDialog((Frame)null, true);
                // Closing the window does not close the dialog directly; windowClosing routes it
                // to the view's exit action, passing a null event.
                dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                dialog.addWindowListener(
                    new WindowAdapter()
                    {
                        @Override
                        public void windowClosing(WindowEvent e)
                            {
                                importerView.getExitAction().actionPerformed(null);
                            }
                    });
                dialog.getContentPane().add(importerView);
                dialog.pack();
                dialog.setLocationRelativeTo(null);
                dialog.setTitle(Importer.class.getSimpleName());
                // set dialog bounds
                Rectangle rectangle = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                // Example: maximum window bounds of (0, 0, 1920, 1040) give (80, 30, 1760, 980).
                // These bounds replace both the packed size and the centred location set above.
                dialog.setBounds(new Rectangle(rectangle.x + 80, rectangle.y + 30, rectangle.width - 160, rectangle.height - 60));
                try
                    {
                        // The modal call blocks until the dialog is closed. The finally block runs
                        // cleanup even if showing throws, and always before isCommitted is read.
                        dialog.setVisible(true); // show dialog
                    }
                finally
                    {
                        importerView.cleanup();
                    }
                return importerView.isCommitted();
            }

        private static final Log LOG = LogFactory.getLog(ImporterViewBuilder.class);
        private static final int WIDTH = 200;
        private static final int HEIGHT = 25;
    }
