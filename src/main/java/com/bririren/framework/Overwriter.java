/*
 * Three-step hook: initialize with the value contexts, overwrite each picked row with them, then
 * cleanup.
 */
package com.bririren.framework;

/**
 * Overwrites fields of a row picked for input before it is taken over.
 */
public interface Overwriter {

    public void initialize(ValueContext[] valueContexts);

    public void overwrite(Object applicant, ValueContext[] valueContexts);

    public void cleanup();
}
