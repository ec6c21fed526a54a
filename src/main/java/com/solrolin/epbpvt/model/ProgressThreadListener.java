/*
 * One callback, invoked by ProgressThread for each progress report, on the reporting thread.
 */
package com.solrolin.epbpvt.model;

import java.util.EventListener;

/**
 * Told of the progress of a progress thread.
 */
public interface ProgressThreadListener extends EventListener {

    void progressThreadEventReceived(ProgressThreadEvent progressThreadEvent);
}
