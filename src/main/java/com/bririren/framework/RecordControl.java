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

/**
 * Defines contract for record controls. This class is responsible in handing the process of locking / 
 * unlocking / saving / refreshing a record.
 */
public abstract class RecordControl {
    
    /**
     * Locks the specified records.
     * 
     * @param recordClass the record class of locking records.
     * @param valueContexts the value contexts of the lock operation.
     * @param lockingRecords the records to be locked.
     * @return <CODE>true</CODE> if records are locked; <CODE>false</CODE> otherwise.
     */
    abstract protected boolean doLockRecords(final Class recordClass, final ValueContext[] valueContexts, final Set<Object> lockingRecords);

    /**
     * Unlocks the specified records.
     * 
     * @param recordClass the record class of unlocking records.
     * @param valueContexts the value contexts of the unlock operation.
     * @param unlockingRecords the records to be unlocked.
     * @return <CODE>true</CODE> if records are unlocked; <CODE>false</CODE> otherwise.
     */
    abstract protected boolean doUnlockRecords(final Class recordClass, final ValueContext[] valueContexts, final Set<Object> unlockingRecords);

    /**
     * Saves the specified records.
     * 
     * @param recordClass the record class of saving records.
     * @param valueContexts the value contexts of the saving operation.
     * @param insertingRecordReferences the references of the inserting records. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @param updatingRecordReferences the references of the updating records. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @param removingRecordReferences the references of the removing records. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @param lockingRecordReferences the references of the locking records. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @return <CODE>true</CODE> if records saved; <CODE>false</CODE> otherwise.
     */
    abstract protected boolean doCommitRecords(final Class recordClass, final ValueContext[] valueContexts, final Set<Object> insertingRecordReferences, final Set<Object> updatingRecordReferences, final Set<Object> removingRecordReferences, final Set<Object> lockingRecordReferences);
    
    /**
     * Saves the specified document. 
     * 
     * @param valueContexts the value contexts of the saving operation.
     * @param documentHeadReference the reference of the document head.
     * @param combindedInsertingLines the references of the inserting document lines. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>. Does not contain <CODE>documentHeadReference</CODE>.
     * @param combindedUpdatingLines the references of the updating document lines. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>. Does not contain <CODE>documentHeadReference</CODE>.
     * @param combindedRemovingLines the references of the removing document lines. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>. Does not contain <CODE>documentHeadReference</CODE>.
     * @return <CODE>true</CODE> if the document saved; <CODE>false</CODE> otherwise.
     */
    abstract protected boolean doCommitDocument(final ValueContext[] valueContexts, final Object documentHeadReference, final LinkedHashSet<Object> combindedInsertingLines, final LinkedHashSet<Object> combindedUpdatingLines, final LinkedHashSet<Object> combindedRemovingLines);

    /**
     * Refreshes the specified record.
     * 
     * @param valueContexts the value contexts of the refresh operation.
     * @param refreshingRecordReference the record to be refreshed. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @return the refreshed record.
     */
    abstract protected Object doRefreshRecord(final ValueContext[] valueContexts, final Object refreshingRecordReference);

    /**
     * Rectifies the specified record.
     * 
     * @param valueContexts the value contexts of the rectify operation.
     * @param recordReference the record to be rectified. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @param fieldName the field to be rectified.
     * @param transformSupport the <CODE>TransformSupport</CODE>.
     * @param lovBean the <CODE>LOVBean</CODE>, if possible.
     * @return the rectified record. returns null if cannot rectify.
     */
    abstract protected Object rectifyRecord(final ValueContext[] valueContexts, final Object recordReference, final String fieldName, final TransformSupport transformSupport, final LOVBean lovBean);

    /**
     * Exports the reports.
     * 
     * @param valueContexts the value contexts of the export operation.
     * @param reportBlock the report block, if possible.
     * @return <CODE>true</CODE> if report exported; <CODE>false</CODE> otherwise.
     */
    abstract protected boolean doExportRecord(final ValueContext[] valueContexts, final Block reportBlock);
    
    /**
     * Locks the specified records.
     * 
     * @param recordClass the record class of locking records.
     * @param valueContexts the value contexts of the lock operation.
     * @param lockingRecords the records to be locked.
     * @return <CODE>true</CODE> if records are locked; <CODE>false</CODE> otherwise.
     */
    final boolean lockRecords(final Class recordClass, final ValueContext[] valueContexts, final Set<Object> lockingRecords) {
        // Locking and unlocking share one path and differ only in the flag passed here.
        return lock(true, recordClass, valueContexts, lockingRecords);
    }

    /**
     * Unlocks the specified records.
     * 
     * @param recordClass the record class of unlocking records.
     * @param valueContexts the value contexts of the unlock operation.
     * @param unlockingRecords the records to be unlocked.
     * @return <CODE>true</CODE> if records are unlocked; <CODE>false</CODE> otherwise.
     */
    final boolean unlockRecords(final Class recordClass, final ValueContext[] valueContexts, final Set<Object> unlockingRecords) {
        return lock(false, recordClass, valueContexts, unlockingRecords);
    }
    
    /**
     * Saves the specified records.
     * 
     * @param recordClass the record class of saving records.
     * @param valueContexts the value contexts of the saving operation.
     * @param insertingRecordReferences the references of the inserting records. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @param updatingRecordReferences the references of the updating records. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @param removingRecordReferences the references of the removing records. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @param lockingRecordReferences the references of the locking records. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @return <CODE>true</CODE> if records saved; <CODE>false</CODE> otherwise.
     */
    final boolean commitRecords(final Class recordClass, final ValueContext[] valueContexts, final Set<Object> insertingRecordReferences, final Set<Object> updatingRecordReferences, final Set<Object> removingRecordReferences, final Set<Object> lockingRecordReferences) {
        // Every public operation here follows the same pattern: a modal progress dialog blocks the
        // calling thread while a worker thread does the work, and the worker disposes the dialog
        // when it finishes.
        final JDialog progressDialog = createProgressDialog();
        
        // The worker gets its own copies of the array and the sets, so the subclass works on these
        // copies rather than on the caller's collections during the commit.
        final ValueContext[] contexts = Arrays.copyOf(valueContexts, valueContexts.length);
        final Set<Object> copiedInsertingRecordReferences = new HashSet<Object>(insertingRecordReferences);
        final Set<Object> copiedUpdatingRecordReferences = new HashSet<Object>(updatingRecordReferences);
        final Set<Object> copiedRemovingRecordReferences = new HashSet<Object>(removingRecordReferences);
        final Set<Object> copiedLockingRecordReferences = new HashSet<Object>(lockingRecordReferences);
        // A one-element array lets the anonymous worker hand its result back to this method. It
        // stays false if doCommitRecords throws.
        final boolean[] result = {false};
        
        final Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    result[0] = doCommitRecords(
                            recordClass, 
                            contexts, 
                            copiedInsertingRecordReferences, 
                            copiedUpdatingRecordReferences, 
                            copiedRemovingRecordReferences, 
                            copiedLockingRecordReferences);
                } finally {
                    // The finally block runs whether the commit succeeds or throws. It copies any
                    // context entries the subclass replaced back into the caller's array and
                    // clears the caller's four sets only when the save succeeded.
                    System.arraycopy(contexts, 0, valueContexts, 0, contexts.length);
                    if (result[0]) {
                        insertingRecordReferences.clear();
                        updatingRecordReferences.clear();
                        removingRecordReferences.clear();
                        lockingRecordReferences.clear();
                    }
                    // Disposing the modal dialog lets setVisible return on the waiting thread, so
                    // this must run on every path or the caller would stay blocked.
                    progressDialog.dispose();

                    // Clearing the working copies after use drops the worker's references to the
                    // contexts and records.
                    Arrays.fill(contexts, null);
                    copiedInsertingRecordReferences.clear();
                    copiedUpdatingRecordReferences.clear();
                    copiedRemovingRecordReferences.clear();
                    copiedLockingRecordReferences.clear();
                }
            }
        });
        
        // The worker starts only once the dialog has opened, so dispose cannot run before the
        // dialog is shown; starting it earlier could leave a dialog that never closes.
        progressDialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                thread.start();
            }
        });
        
        // Blocks until the worker disposes the dialog, because the dialog is modal.
        progressDialog.setVisible(true);
        
        // The worker's write to result happens before dispose, and the caller reads it only after
        // the modal dialog returns.
        return result[0];
    }

    /**
     * Saves the specified document. 
     * 
     * @param valueContexts the value contexts of the saving operation.
     * @param documentHeadReference the reference of the document head.
     * @param combindedInsertingLines the references of the inserting document lines. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>. Does not contain <CODE>documentHeadReference</CODE>.
     * @param combindedUpdatingLines the references of the updating document lines. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>. Does not contain <CODE>documentHeadReference</CODE>.
     * @param combindedRemovingLines the references of the removing document lines. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>. Does not contain <CODE>documentHeadReference</CODE>.
     * @return <CODE>true</CODE> if the document saved; <CODE>false</CODE> otherwise.
     */
    final boolean commitDocument(final ValueContext[] valueContexts, final Object documentHeadReference, final LinkedHashSet<Object> combindedInsertingLines, final LinkedHashSet<Object> combindedUpdatingLines, final LinkedHashSet<Object> combindedRemovingLines) {
        // Same pattern as commitRecords, but the caller's line sets are not cleared afterwards;
        // only the context array is written back.
        final JDialog progressDialog = createProgressDialog();

        final ValueContext[] contexts = Arrays.copyOf(valueContexts, valueContexts.length);
        // LinkedHashSet copies keep the caller's line order for the subclass.
        final LinkedHashSet<Object> copiedCombindedInsertingLines = new LinkedHashSet<Object>(combindedInsertingLines);
        final LinkedHashSet<Object> copiedCombindedUpdatingLines = new LinkedHashSet<Object>(combindedUpdatingLines);
        final LinkedHashSet<Object> copiedCombindedRemovingLines = new LinkedHashSet<Object>(combindedRemovingLines);
        final boolean[] result = {false};
        
        final Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    result[0] = doCommitDocument(
                            contexts, 
                            documentHeadReference, 
                            copiedCombindedInsertingLines, 
                            copiedCombindedUpdatingLines, 
                            copiedCombindedRemovingLines);
                } finally {
                    // Context entries the subclass replaced are copied back to the caller even
                    // when the commit throws.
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
            public void windowOpened(WindowEvent e) {
                thread.start();
            }
        });
        
        progressDialog.setVisible(true);
        
        return result[0];
    }

    /**
     * Refreshes the specified record.
     * 
     * @param valueContexts the value contexts of the refresh operation.
     * @param refreshingRecordReference the record to be refreshed. Satisfies <CODE>recordReference</CODE> of <CODE>Field</CODE>.
     * @return the refreshed record.
     */
    final Object refreshRecord(final ValueContext[] valueContexts, final Object refreshingRecordReference) {
        final JDialog progressDialog = createProgressDialog();
        // Stays null if doRefreshRecord throws or returns null.
        final Object[] refreshedRecord = {null};
        
        final Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    // Unlike the commit methods, the caller's context array is passed directly
                    // with no copy.
                    refreshedRecord[0] = doRefreshRecord(valueContexts, refreshingRecordReference);
                } finally {
                    progressDialog.dispose();
                }
            }
        });
        
        progressDialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                thread.start();
            }
        });
        
        progressDialog.setVisible(true);
        
        return refreshedRecord[0];
    }
    
    /**
     * Locks the specified records.
     * 
     * @param lock <CODE>true</CODE> if the purpose is to lock current record; <CODE>false</CODE> otherwise.
     * @param recordClass the record class of locking records.
     * @param valueContexts the value contexts of the lock operation.
     * @param lockingRecords the records to be locked.
     * @return <CODE>true</CODE> if records are locked; <CODE>false</CODE> otherwise.
     */
    private boolean lock(final boolean lock, final Class recordClass, final ValueContext[] valueContexts, final Set<Object> lockingRecords) {
        // The caller's array and set are passed to the subclass directly, without copies.
        final JDialog progressDialog = createProgressDialog();
        final boolean[] result = {false};
        
        final Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    if (lock) {
                        result[0] = doLockRecords(recordClass, valueContexts, lockingRecords);
                    } else {
                        result[0] = doUnlockRecords(recordClass, valueContexts, lockingRecords);
                    }
                } finally {
                    progressDialog.dispose();
                }
            }
        });
        
        progressDialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                thread.start();
            }
        });

        // Blocks the caller until the worker thread disposes the dialog.
        progressDialog.setVisible(true);
        
        // False when the subclass reports failure or throws; the exception still reaches the
        // worker thread's uncaught handler.
        return result[0];
    }
    
    /**
     * Creates progress dialog to be used in locking, unlocking, saving, and refreshing a record.
     * 
     * @return the progress dialog.
     */
    private JDialog createProgressDialog() {
        final JProgressBar progressBar = new JProgressBar();
        // A 200 by 25 pixel indeterminate bar, since the length of the operation is not known.
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(true);
        
        // Modal and without an owner, so setVisible(true) blocks the caller until the worker
        // disposes it.
        final JDialog progressDialog = new JDialog((Frame) null, bundle.getString("STRING_PLEASE_WAIT"), true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        // The user cannot close the dialog while work is running; only the worker's dispose call
        // closes it.
        progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        
        return progressDialog;
    }
    
    //<editor-fold defaultstate="collapsed" desc="Static Constants & Variables">
    private static final Log LOG = LogFactory.getLog(RecordControl.class);

    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Instance Constants & Variables">
    private final ResourceBundle bundle = BundleGetter.getBundle();
    //</editor-fold>
}
