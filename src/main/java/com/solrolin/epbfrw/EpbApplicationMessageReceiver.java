package com.solrolin.epbfrw;

import java.util.Map;

/**
 * An application that takes messages from other applications while it stays open (for example
 * the wizard that shows information on the document or line being edited).
 */
public interface EpbApplicationMessageReceiver {

    /**
     * Receives a message; returns the receiver's reply, or null.
     */
    Map<String, Object> applicationMessageReceived(Map<String, Object> messageMap, EpbApplication senderApplication);
}
