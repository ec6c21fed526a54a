/*
 * Sends messages to a commons-logging log named after this class, fLog at info level and fLogDebug
 * at debug level, so the logging setup decides what appears.
 */
package com.bririren.trans;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The log of the transfer-service clients and the HTTP helpers that share it.
 */
public class CLog {

    public static void fLog(String message) {
        LOG.info(message);
    }

    public static void fLogDebug(String message) {
        LOG.debug(message);
    }

    private CLog() {
    }

    private static final Log LOG = LogFactory.getLog(CLog.class);
}
