/*
 * Contract applied by ValidationBufferingThread to each converted row: validators are sorted by
 * getPriority, initialized once, asked to validate each row and cleaned up at the end. The
 * associated field names, together with suspendOthersWhenFail, decide which later validators are
 * skipped.
 */
package com.bririren.framework;

/**
 * Checks a row; returns null when the row passes, else a Validation with level 0 (info), 1
 * (warning) or 2 (error).
 */
public interface Validator {

    public String[] getAssociatedFieldNames();

    public String getDescription();

    public int getPriority();

    /**
     * True when the validators after this one must not run once this one failed.
     */
    public boolean suspendOthersWhenFail();

    public void initialize(ValueContext[] valueContexts);

    public Validation validate(Object bean, ValueContext[] valueContexts);

    public void cleanup();
}
