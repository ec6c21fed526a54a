/*
 * The contract the shell works with: read access to home, view and blocks, a request hook, a close
 * that returns a status code, and a check for unsaved work. AbstractApplication supplies default
 * action, close and change checks on top of the first three.
 */
package com.bririren.framework;

/**
 * An application the shell can open, activate and close through the application pool.
 */
public interface Application {

    public ApplicationHome getApplicationHome();

    public View getApplicationView();

    public Block[] getBlocks();

    /**
     * Hands a request (for example a goto-enquiry or open-document context) to the application
     * and returns its response, or null.
     */
    public ValueContext action(ValueContext valueContext);

    /**
     * Releases the application; 0 means fine, 1 means an error.
     */
    public int close(int closeCondition);

    public boolean hasUncommittedChanges();
}
