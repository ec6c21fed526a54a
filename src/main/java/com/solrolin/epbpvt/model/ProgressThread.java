/*
 * A Thread base whose subclasses publish progress through four volatile fields and then call
 * fireProgressThreadEvent; the event carries only the thread, so listeners read the state back
 * through the getters.
 */
package com.solrolin.epbpvt.model;

import com.solrolin.epbglb.EpbGlobalSetting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/**
 * A thread that reports its progress: the stage it is in (text), how far (0 to 100, or
 * indeterminate) and when it is done. Subclasses set the fields and call fireProgressThreadEvent.
 */
public abstract class ProgressThread extends Thread {

    /**
     * Iteration works on a snapshot, so adding or removing a listener during a fire does not
     * disturb the loop.
     */
    private final List<ProgressThreadListener> listeners = new CopyOnWriteArrayList<ProgressThreadListener>();

    /**
     * Volatile so that a listener on another thread sees the values the worker sets.
     */
    protected volatile boolean indeterminate = true;
    protected volatile String stageText = "";
    protected volatile int stageValue = 0;
    protected volatile boolean done = false;

    public void addProgressThreadEventListener(ProgressThreadListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeProgressThreadEventListener(ProgressThreadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners run on the thread that calls this; one that throws is logged and skipped, so the
     * rest are still told.
     */
    protected void fireProgressThreadEvent() {
        ProgressThreadEvent event = new ProgressThreadEvent(this);
        for (ProgressThreadListener listener : listeners) {
            try {
                listener.progressThreadEventReceived(event);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            }
        }
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public String getStageText() {
        return stageText;
    }

    public int getStageValue() {
        return stageValue;
    }

    public boolean isDone() {
        return done;
    }
}
