/*
 * Callback contract through which a changed status is delivered as a string.
 */
package com.bririren.app.xpos.utl;

public interface StatusListener {
    void statusChanged(String newStatus);
}
