/*
 * Declares a three-step contract: initialize with value contexts, apply defaults to each object,
 * then clean up.
 */
package com.bririren.framework;

/**
 * Puts default values into a newly inserted row.
 */
public interface DefaultsApplier {

    public void initialize(ValueContext[] valueContexts);

    public void applyDefaults(Object applicant, ValueContext[] appliedValueContexts);

    public void cleanup();
}
