/*
 * Runs one registered Callable on a worker thread while a modal dialog with an indeterminate bar
 * and a status label is shown. The order is registerCallable, then setVisible(true). windowOpened
 * submits the call, the call must dispose the dialog when it ends, and only then does setVisible
 * return, after which getReturnValue waits on the future. The close button does nothing, so only
 * the call ends the dialog.
 */
package com.solrolin.epbwsc.internal;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Modal dialog shown while one web service call runs. The performer registers the call as a
 * Callable, then shows the dialog: the call is submitted to a worker thread when the dialog opens,
 * the call disposes the dialog when it ends, and setVisible(true) returns then. getReturnValue
 * gives the call's result.
 */
public class WebServiceProgressDialog<T> extends JDialog {

    /**
     * Set by registerCallable and submitted once the window opens.
     */
    private Callable<T> registeredCallable;
    /**
     * Null until the submit succeeds; getReturnValue returns null while it is null.
     */
    private Future<T> future;

    /**
     * Creates the dialog, modal over the shell frame.
     */
    public WebServiceProgressDialog(String title) {
        super(EpbSharedObjects.getShellFrame(), title, true);
        // Submitting only once the window is open means a quick call cannot dispose the dialog
        // before it is shown.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                if (registeredCallable != null) {
                    submitRegisteredCallable();
                }
            }
        });
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * The call to run; register it before the dialog is shown.
     */
    public void registerCallable(Callable callable) {
        // A raw Callable, stored unchecked as Callable<T>.
        this.registeredCallable = callable;
    }

    /**
     * Waits for the registered call and returns its result; null when it failed or never ran.
     */
    public T getReturnValue() {
        if (future == null) {
            return null;
        }
        try {
            // Blocks until the call ends. An exception thrown by the call, or an interruption, is
            // logged and turned into null.
            return future.get();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            return null;
        }
    }

    public JLabel getLabel() {
        return label;
    }

    public JProgressBar getProgressBar() {
        return progressBar;
    }

    private void submitRegisteredCallable() {
        ExecutorService executor = null;
        try {
            // A new single-thread executor for each call. The shutdown in finally lets its thread
            // end after the call, without cancelling it.
            executor = Executors.newSingleThreadExecutor();
            future = executor.submit(registeredCallable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // If the submit fails, the dialog is disposed here, since no call will dispose it.
            dispose();
        } finally {
            if (executor != null) {
                executor.shutdown();
            }
        }
    }

    private void initComponents() {
        progressBar = new JProgressBar();
        label = new JLabel();

        // only the running call closes the dialog
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setResizable(false);

        // Indeterminate, since the call reports only text through the label and no amount of
        // progress.
        progressBar.setIndeterminate(true);
        label.setFont(new java.awt.Font("SansSerif", 1, 12));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(label, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                    .addComponent(progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(label, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        pack();
    }

    private JLabel label;
    private JProgressBar progressBar;
}
