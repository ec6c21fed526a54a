/*
 * The setters fill per-instance settings that fFind_Task sends to the service's findTask together
 * with the shared database id, so they must be set before the call. Every outcome is mapped onto 1
 * or 0, and nothing is thrown to the caller.
 */
package com.bririren.trans;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Transfer service channel 2: fetches the tasks queued on the server for this site (the records
 * the server changed) so the site's database catches up.
 */
public class EPB_Trans_Client {

    private String HOME = "";
    private String SITE_NUM = "";
    private String TRANS_URL = "";
    private String USER_ID = "";
    /**
     * When true, progress messages go to the shared transfer log at debug level.
     */
    private boolean DEBUG = false;

    public void setHOME(String home) {
        this.HOME = home;
    }

    public void setSITE_NUM(String siteNum) {
        this.SITE_NUM = siteNum;
    }

    public void setTRANS_URL(String transUrl) {
        this.TRANS_URL = transUrl;
    }

    public void setUSER_ID(String userId) {
        this.USER_ID = userId;
    }

    public void setDEBUG(boolean debug) {
        this.DEBUG = debug;
    }

    /**
     * Returns 1 when the site is up to date, 0 when the service failed. Without a transfer
     * service address the site works on the server database itself, so there is nothing to fetch.
     */
    public int fFind_Task() {
        // A null or blank address skips the service and reports success.
        if (!TransferServicePort.isConfigured(TRANS_URL)) {
            debug("no transfer service set, site " + SITE_NUM + " uses the server database");
            return 1;
        }
        try {
            int taskCount = TransferServicePort.open(TRANS_URL).findTask(CGlobal.m_DB_ID, HOME, SITE_NUM, USER_ID);
            debug("tasks fetched for site " + SITE_NUM + ": " + taskCount);
            // Any count of zero or more means success: 0 or 12 tasks both give 1, while the
            // service's -1 gives 0.
            return taskCount < 0 ? 0 : 1;
        } catch (Throwable throwable) {
            LOG.error("error finding transfer tasks", throwable);
            return 0;
        }
    }

    private void debug(String message) {
        if (DEBUG) {
            CLog.fLogDebug(message);
        }
    }

    private static final Log LOG = LogFactory.getLog(EPB_Trans_Client.class);
}
