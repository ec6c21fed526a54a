/*
 * Runs record locking, unlocking, committing and refreshing on a background thread while a modal
 * progress dialog blocks the calling thread. Each entry point builds a dialog with
 * createProgressDialog and creates a worker thread that calls one abstract do-method. The thread
 * is started from the dialog's windowOpened callback, and the caller then calls setVisible(true),
 * which for a modal dialog does not return until the worker's finally block disposes it. The
 * worker's result comes back through a one-element array that is read after setVisible returns.
 * Subclasses supply the storage behaviour through the abstract methods.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class RecordControl {
    
    // Abstract
    protected abstract boolean doLockRecords (Class templateClass, ValueContext[] valueContexts, Set<Object> records);
    /**
     * Both lock hooks run on the worker thread started by lock, not on the caller's thread, and
     * their boolean becomes the result of lockRecords or unlockRecords.
     */
    protected abstract boolean doUnlockRecords (Class templateClass, ValueContext[] valueContexts, Set<Object> records);
    /**
     * Called on the worker thread with a copy of the context array and copies of the four sets;
     * returning true makes commitRecords empty the caller's four sets.
     */
    protected abstract boolean doCommitRecords (Class templateClass, ValueContext[] valueContexts,
            Set<Object> insertingRecordReferences, Set<Object> updatingRecordReferences,
            Set<Object> removingRecordReferences, Set<Object> lockingRecordReferences);
    /**
     * Receives LinkedHashSet copies, so the copies keep the iteration order of the caller's line
     * sets.
     */
    protected abstract boolean doCommitDocument (ValueContext[] valueContexts, Object documentHeadReference,
            LinkedHashSet<Object> combindedInsertingLines, LinkedHashSet<Object> combindedUpdatingLines,
            LinkedHashSet<Object> combindedRemovingLines);
    /**
     * Its return value becomes the result of refreshRecord; it receives the caller's context array
     * itself, not a copy.
     */
    protected abstract Object doRefreshRecord (ValueContext[] valueContexts, Object refreshingRecordBean);
    protected abstract Object rectifyRecord (ValueContext[] valueContexts, Object recordBean, String propertyName,
            TransformSupport transformSupport, LOVBean lovBean);
    
    // Final
    final boolean lockRecords (Class templateClass, ValueContext[] valueContexts, Set<Object> records) {
        // Both lock entry points share lock, where true selects doLockRecords and false selects
        // doUnlockRecords.
        return lock(true, templateClass, valueContexts, records);
    }
    final boolean unlockRecords (Class templateClass, ValueContext[] valueContexts, Set<Object> records) {
        return lock(false, templateClass, valueContexts, records);
    }
    final boolean commitRecords (
        final Class templateClass, final ValueContext[] valueContexts,
        final Set<Object> insertingRecordReferences, final Set<Object> updatingRecordReferences,
        final Set<Object> removingRecordReferences, final Set<Object> lockingRecordReferences
    ) {
        // The dialog is created before the thread so the worker's finally block can dispose it.
        final JDialog progressDialog = createProgressDialog();

        // The do-method works only on these copies; the caller's array and sets change only
        // through the finally block below.
        final ValueContext[] contexts = Arrays.copyOf(valueContexts, valueContexts.length);
        final Set<Object> copiedInsertingRecordReferences = new HashSet(insertingRecordReferences);
        final Set<Object> copiedUpdatingRecordReferences = new HashSet(updatingRecordReferences);
        final Set<Object> copiedRemovingRecordReferences = new HashSet(removingRecordReferences);
        final Set<Object> copiedLockingRecordReferences = new HashSet(lockingRecordReferences);
        // A one-element array lets the anonymous Runnable hand a result back; it stays false if
        // doCommitRecords throws, because the assignment never happens.
        final boolean[] result = new boolean[] {false};
        
        final Thread thread = new Thread(new Runnable() {
        
            @Override
            public void run () {
                try {
                    result[0] = doCommitRecords(templateClass, contexts, 
                        copiedInsertingRecordReferences, copiedUpdatingRecordReferences,
                        copiedRemovingRecordReferences, copiedLockingRecordReferences);
                }
                finally {                    
                    // This runs even when the commit fails. The caller's array receives the
                    // worker's contexts, and the four caller sets are emptied only on success.
                    System.arraycopy(contexts, 0, valueContexts, 0, contexts.length);
                    
                    if (result[0]) {
                        insertingRecordReferences.clear();
                        updatingRecordReferences.clear();
                        removingRecordReferences.clear();
                        lockingRecordReferences.clear();
                    }

                    progressDialog.dispose();
                    
                    // Empties only the worker's copies, after their contents have been written
                    // back, so the caller's array and sets keep what finally gave them.
                    Arrays.fill(contexts, null);
                    copiedInsertingRecordReferences.clear();
                    copiedUpdatingRecordReferences.clear();
                    copiedRemovingRecordReferences.clear();
                    copiedLockingRecordReferences.clear();
                }
            }
        });
        
        // Starting the thread only once the modal dialog has opened ensures the worker's dispose
        // comes after the dialog is shown, so setVisible below is always released.
        progressDialog.addWindowListener(new WindowAdapter() {
        
            @Override
            public void windowOpened (WindowEvent e) {
                thread.start();
            }
        });
        
        // Blocks until the worker disposes the dialog; an exception from doCommitRecords stays on
        // the worker thread and is not rethrown here, so false is returned.
        progressDialog.setVisible(true);
        
        return result[0];
    }
    final boolean commitDocument (
        final ValueContext[] valueContexts, final Object documentHeadReference,
        final LinkedHashSet<Object> combindedInsertingLines, final LinkedHashSet<Object> combindedUpdatingLines,
            final LinkedHashSet<Object> combindedRemovingLines
    ) {
        final JDialog progressDialog = createProgressDialog();

        final ValueContext[] contexts = Arrays.copyOf(valueContexts, valueContexts.length);
        final LinkedHashSet<Object> copiedCombindedInsertingLines = new LinkedHashSet(combindedInsertingLines);
        final LinkedHashSet<Object> copiedCombindedUpdatingLines = new LinkedHashSet(combindedUpdatingLines);
        final LinkedHashSet<Object> copiedCombindedRemovingLines = new LinkedHashSet(combindedRemovingLines);
        final boolean[] result = new boolean[] {false};
        
        final Thread thread = new Thread(new Runnable() {
        
            @Override
            public void run () {
                try {
                    result[0] = doCommitDocument(contexts, documentHeadReference, 
                            copiedCombindedInsertingLines, copiedCombindedUpdatingLines, copiedCombindedRemovingLines);
                }
                finally {                    
                    // Same copy-back as commitRecords, but the caller's line sets are never
                    // cleared here, whatever the result.
                    System.arraycopy(contexts, 0, valueContexts, 0, contexts.length);
                    
                    progressDialog.dispose();
                    
                    Arrays.fill(contexts, null);
                    copiedCombindedInsertingLines.clear();
                    copiedCombindedUpdatingLines.clear();
                    copiedCombindedRemovingLines.clear();
                }
            }
        });
        
        progressDialog.addWindowListener(new WindowAdapter() {
        
            @Override
            public void windowOpened (WindowEvent e) {
                thread.start();
            }
        });
        
        progressDialog.setVisible(true);
        
        return result[0];
    }
    
    final Object refreshRecord (final ValueContext[] valueContexts, final Object refreshingRecordBean) {
        final JDialog progressDialog = createProgressDialog();
        // Holds the refreshed bean; stays null if doRefreshRecord throws.
        final Object[] refreshedRecord = new Object[] {null};
        
        final Thread thread = new Thread(new Runnable() {
        
            @Override
            public void run () {
                try {
                    refreshedRecord[0] = doRefreshRecord(valueContexts, refreshingRecordBean);
                }
                finally {
                    progressDialog.dispose();
                }
            }
        });
        
        progressDialog.addWindowListener(new WindowAdapter() {
        
            @Override
            public void windowOpened (WindowEvent e) {
                thread.start();
            }
        });
        
        progressDialog.setVisible(true);
        
        return refreshedRecord[0];
    }
    
    // Private
    private boolean lock (
        final boolean lock, final Class templateClass, final ValueContext[] valueContexts, final Set<Object> records
    ) {
        // Unlike commitRecords, the hook gets the caller's array and set directly, with no copies.
        final JDialog progressDialog = createProgressDialog();
        final boolean[] result = new boolean[] {false};
        
        final Thread thread = new Thread(new Runnable() {
        
            @Override
            public void run () {
                try {
                    if (lock) {
                        result[0] = doLockRecords(templateClass, valueContexts, records);
                    }
                    else {
                        result[0] = doUnlockRecords(templateClass, valueContexts, records);
                    }
                }
                finally {
                    progressDialog.dispose();
                }
            }
        });
        
        progressDialog.addWindowListener(new WindowAdapter() {
        
            @Override
            public void windowOpened (WindowEvent e) {
                thread.start();
            }
        });
        
        progressDialog.setVisible(true);
        
        return result[0];
    }
    
    /**
     * Builds an ownerless modal dialog holding a 200 by 25 indeterminate bar, centred on screen;
     * DO_NOTHING_ON_CLOSE keeps the close button from closing it, so only the worker's dispose
     * ends the wait.
     */
    private JDialog createProgressDialog () {
        final JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(true);
        final JDialog progressDialog = new JDialog((Frame) null, bundle.getString("STRING_PLEASE_WAIT"), true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        return progressDialog;
    }
    
    // Private static final
    private static final Log LOG = LogFactory.getLog(ImporterViewBuilder.class);
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    
    // Private final
    private final ResourceBundle bundle = BundleGetter.getBundle();
}
