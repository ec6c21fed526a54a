/*
 * One callback whose single argument is the status text passed on each change.
 */
package com.solrolin.app.posn.util;

/**
 * Told when the lines of the running document change (the text is the time of the change), so a
 * screen can refresh them.
 */
public interface ItemStatusListener {

    void statusChanged(String newStatus);
}
