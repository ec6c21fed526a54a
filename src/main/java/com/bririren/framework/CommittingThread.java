/*
 * run fixes the order of a job. Listeners first hear committingStarted, then initialize runs, and
 * doCommittingJob runs only if it returned true. committingFinished fires whatever happened. Block
 * values are read once in the constructor, so later changes to the block never reach the thread.
 * isSuccessful stays false unless the subclass calls markSuccessful.
 */
package com.bririren.framework;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Saves the rows of a block in the background (used by the importer, named by the system property
 * importerCommittingThreadClassName). The rows are read from the block's temp file, which holds
 * getObjectCount serialized rows. A subclass prepares in initialize, saves in doCommittingJob and
 * calls markSuccessful when everything was saved; it releases its resources (cleanup) itself
 * when the job ends or fails.
 * Listeners hear of the start, of status messages and of the end.
 */
public abstract class CommittingThread extends Thread {

    private static final Log LOG = LogFactory.getLog(CommittingThread.class);

    public static final String IMPORTER_COMMITTING_THREAD_CLASS_NAME = "importerCommittingThreadClassName";

    /**
     * A copy-on-write list, so listeners can be added or removed from other threads while an event
     * is being fired.
     */
    private final List<CommittingThreadListener> committingThreadListeners = new CopyOnWriteArrayList<CommittingThreadListener>();
    private final Class templateClass;
    private final File sourceFile;
    private final int objectCount;
    private final ValueContext[] valueContexts;
    /**
     * Volatile so that a thread polling isSuccessful sees the flag the committing thread set.
     */
    private volatile boolean successful = false;

    public CommittingThread(Block committingBlock) {
        this.templateClass = committingBlock.getEffectiveTemplateClass();
        this.sourceFile = committingBlock.getLastTempFile();
        this.objectCount = committingBlock.getBlockSize();
        this.valueContexts = committingBlock.getValueContexts();
    }

    /**
     * Prepares the job; the job runs only when this gives true.
     */
    public abstract boolean initialize();

    public abstract void doCommittingJob();

    public abstract void cleanup();

    @Override
    public final void run() {
        fireCommittingStarted();
        try {
            if (initialize()) {
                doCommittingJob();
            }
        } catch (Throwable throwable) {
            LOG.error("error committing", throwable);
        } finally {
            fireCommittingFinished();
            // Listeners are dropped after the finished event, so the ended thread keeps no
            // references to them.
            committingThreadListeners.clear();
        }
    }

    public final void addCommittingThreadListener(CommittingThreadListener committingThreadListener) {
        // A null listener is ignored. A listener added after the thread started misses
        // committingStarted.
        if (committingThreadListener != null) {
            committingThreadListeners.add(committingThreadListener);
        }
    }

    public final void removeCommittingThreadListener(CommittingThreadListener committingThreadListener) {
        committingThreadListeners.remove(committingThreadListener);
    }

    public final boolean isSuccessful() {
        return successful;
    }

    protected final void markSuccessful() {
        successful = true;
    }

    public final Class getTemplateClass() {
        return templateClass;
    }

    public final File getSourceFile() {
        return sourceFile;
    }

    public final int getObjectCount() {
        return objectCount;
    }

    public final ValueContext[] getValueContexts() {
        return valueContexts;
    }

    protected final void fireCommittingStatusUpdated(String stageMessage) {
        // Calls the listeners in the order they were added.
        for (CommittingThreadListener committingThreadListener : committingThreadListeners) {
            committingThreadListener.committingStatusUpdated(this, stageMessage);
        }
    }

    private void fireCommittingStarted() {
        for (CommittingThreadListener committingThreadListener : committingThreadListeners) {
            committingThreadListener.committingStarted(this);
        }
    }

    private void fireCommittingFinished() {
        for (CommittingThreadListener committingThreadListener : committingThreadListeners) {
            committingThreadListener.committingFinished(this);
        }
    }
}
