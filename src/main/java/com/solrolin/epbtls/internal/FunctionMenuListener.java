/*
 * Contract for document status actions, most in do and undo pairs such as post and undoPost or
 * lock and undoLock; each takes no arguments and returns nothing.
 */
package com.solrolin.epbtls.internal;

/**
 * Receives the document status actions forwarded by FunctionMenu.
 */
public interface FunctionMenuListener {

    public void post();

    public void undoPost();

    public void cancel();

    public void undoCancel();

    public void purge();

    public void resequence();

    public void complete();

    public void undoComplete();

    public void withdrawApproval();

    public void check();

    public void undoCheck();

    public void withdrawPosting();

    public void lock();

    public void undoLock();

    public void sendExpectEmail();

}
