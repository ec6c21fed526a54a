/*
 * Carries no data of its own; listeners cast the source back to ProgressThread to read its stage
 * and progress.
 */
package com.solrolin.epbpvt.model;

import java.util.EventObject;

/**
 * Progress of a progress thread; the source is the thread.
 */
public class ProgressThreadEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public ProgressThreadEvent(ProgressThread source) {
        super(source);
    }
}
