/*
 * Declares a three-step contract: initialize with a context path, reset each duplicate object,
 * then clean up.
 */
package com.bririren.framework;

/**
 * Clears the fields of a duplicated row that must not be copied from the original.
 */
public interface DuplicateResetter {

    public void initialize(ValueContext[] contextPath);

    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts);

    public void cleanup();
}
