/*
 * Shows a small modal progress window that cannot be closed by the user, and starts background
 * work when it opens. A registered Callable goes to a one-thread executor whose Future backs
 * getReturnValue, while a registered Thread is simply started. Registration has to happen before
 * setVisible(true), because the work starts only in windowOpened, and the worker has to dispose of
 * the dialog to end the modal wait. The label and progress bar are exposed so the worker can post
 * status.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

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
 * Modal dialog that runs one registered Callable (or one registered Thread) as soon as it is
 * shown, so the caller's setVisible(true) blocks until the worker's code disposes of it.
 */
public class ProgressDialog<V> extends JDialog {

    /**
     * Set by registerCallable and submitted from windowOpened; while it is null no Callable runs.
     */
    private Callable<V> registeredCallable;
    private Thread registeredThread;
    /**
     * Assigned only in submitRegisteredCallable; if no Callable was submitted it stays null, and
     * getReturnValue then catches the resulting NullPointerException, reports it and returns null.
     */
    private Future<V> future;
    /**
     * Takes a raw Callable, so its result type is not checked against V here; a mismatch surfaces
     * only where the caller assigns getReturnValue's result.
     */
    public void registerCallable(Callable callable) {
        this.registeredCallable = callable;
    }
    
    /**
     * Must be called before the dialog is shown; the thread is started from windowOpened and is
     * expected to dispose of the dialog when it ends.
     */
    public void registerThread(Thread thread) {
        this.registeredThread = thread;
    }
    
    /**
     * Blocks until the Callable finishes and returns its result. An exception thrown by the
     * Callable, an interrupt or a missing future is logged, shown to the user and turned into
     * null.
     */
    public V getReturnValue() {
        V value = null;
        try {
            value = future.get();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return value;
    }        
    
    /**
     * Each call creates a new single-thread pool and replaces future. Calling shutdown right after
     * submit still lets the submitted task run to completion, and the pool's thread then ends.
     */
    public void submitRegisteredCallable() {
        ExecutorService executor = null;
        try {
            executor = Executors.newFixedThreadPool(1);
            future = executor.submit(registeredCallable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        finally {
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }
    }
    /**
     * Creates new form ProgressDialog
     */
    public ProgressDialog(String title) {
        // Modal and owned by the shell frame, so setVisible(true) blocks the caller until dispose.
        // windowOpened fires when the dialog is first shown; if both a Callable and a Thread are
        // registered, both start.
        super(EpbSharedObjects.getShellFrame(), title, true);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                if (registeredCallable != null) {
                    submitRegisteredCallable();
                }
                if (registeredThread != null) {
                    registeredThread.start();
                }
            }
        });
        initComponents();
        setLocationRelativeTo(null);
    }

    public JProgressBar getProgressBar() {
        return progressBar;
    }

    public JLabel getLabel() {
        return label;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
        dualLabel1 = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        label = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();

        // The close button does nothing, so only code that calls dispose ends the modal wait.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setResizable(false);

        label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(label, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(progressBar, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addContainerGap())
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(label, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );
        pack();
    }//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel label;
    public javax.swing.JProgressBar progressBar;
    // End of variables declaration//GEN-END:variables
}
