/*
 * For each change Block calls initialize, then action with the row, then cleanup, and it marks the
 * target fields the action changed as updated.
 */
package com.bririren.framework;

/**
 * Fills target fields of a row whenever its source field is changed by the user.
 */
public interface Automator {

    public String getSourceFieldName();

    public String[] getTargetFieldNames();

    public void initialize(ValueContext[] valueContexts);

    public void action(Object applicant, ValueContext[] valueContexts);

    public void cleanup();
}
