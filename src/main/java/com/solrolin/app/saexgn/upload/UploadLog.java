/*
 * Holds process-wide posting settings: a mutable static password shared by every caller, and a
 * debug-logging wrapper, in a class that cannot be instantiated.
 */
package com.solrolin.app.saexgn.upload;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Settings of the interface posting of sales export lines to the transfer service.
 */
public final class UploadLog {

    /**
     * The password the transfer service expects with each posted interface document; empty unless
     * the site sets one.
     */
    public static String m_Password = "";

    private static final Log LOG = LogFactory.getLog(UploadLog.class);

    private UploadLog() {
    }

    /**
     * Writes a debug line of the posting run to the application log.
     */
    public static void fLogDebug(String message) {
        // This goes through Commons Logging, so the line appears only where debug level is enabled
        // for this class.
        LOG.debug(message);
    }
}
