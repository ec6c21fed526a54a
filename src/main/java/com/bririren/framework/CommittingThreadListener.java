/*
 * Callbacks from CommittingThread.run: started first, any status updates, then finished, which
 * fires even when the job fails.
 */
package com.bririren.framework;

/**
 * Hears how a committing thread gets on. The calls come on the committing thread.
 */
public interface CommittingThreadListener {

    public void committingStarted(CommittingThread source);

    public void committingStatusUpdated(CommittingThread source, String stageMessage);

    public void committingFinished(CommittingThread source);
}
