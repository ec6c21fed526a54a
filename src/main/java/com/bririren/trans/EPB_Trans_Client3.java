/*
 * Each public method opens a fresh port at TRANS_URL and calls beginTask, getNextTask or endTask
 * with the same database id, home, site, user and batch key, so the setters must run first and the
 * key must not change during a batch. A caller loops on fGet_Next_Task until it returns 0, between
 * fBegin and fEnd. Without an address, begin and end succeed and there is never a next task, so
 * such a loop ends at once.
 */
package com.bririren.trans;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Transfer service channel 3: works through one large batch of tasks (BIG_TASK_KEY) - begin, then
 * one fGet_Next_Task per task, then end.
 */
public class EPB_Trans_Client3 {

    private String HOME = "";
    private String SITE_NUM = "";
    private String TRANS_URL = "";
    private String USER_ID = "";
    /**
     * Names the batch on the server; every call of one batch must pass the same value.
     */
    private String BIG_TASK_KEY = "";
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

    public void setBIG_TASK_KEY(String bigTaskKey) {
        this.BIG_TASK_KEY = bigTaskKey;
    }

    public void setDEBUG(boolean debug) {
        this.DEBUG = debug;
    }

    /**
     * Returns 1 when the batch is open, 0 when the service failed.
     */
    public int fBegin() {
        if (!TransferServicePort.isConfigured(TRANS_URL)) {
            debug("no transfer service set, batch " + BIG_TASK_KEY + " is already in the server database");
            return 1;
        }
        try {
            // The service's reply is returned unchanged; only exceptions are turned into 0.
            return TransferServicePort.open(TRANS_URL).beginTask(CGlobal.m_DB_ID, HOME, SITE_NUM, USER_ID, BIG_TASK_KEY);
        } catch (Throwable throwable) {
            LOG.error("error beginning transfer batch", throwable);
            return 0;
        }
    }

    /**
     * Returns 1 when a task was fetched, 0 when none is left or the service failed.
     */
    public int fGet_Next_Task() {
        if (!TransferServicePort.isConfigured(TRANS_URL)) {
            return 0;
        }
        try {
            // Both an exhausted batch and a failure return 0; only the log entry tells them apart.
            return TransferServicePort.open(TRANS_URL).getNextTask(CGlobal.m_DB_ID, HOME, SITE_NUM, USER_ID, BIG_TASK_KEY);
        } catch (Throwable throwable) {
            LOG.error("error getting next transfer task", throwable);
            return 0;
        }
    }

    /**
     * Returns 1 when the batch is closed, 0 when the service failed.
     */
    public int fEnd() {
        // With no address no batch was opened on a service, so closing reports success.
        if (!TransferServicePort.isConfigured(TRANS_URL)) {
            return 1;
        }
        try {
            return TransferServicePort.open(TRANS_URL).endTask(CGlobal.m_DB_ID, HOME, SITE_NUM, USER_ID, BIG_TASK_KEY);
        } catch (Throwable throwable) {
            LOG.error("error ending transfer batch", throwable);
            return 0;
        }
    }

    private void debug(String message) {
        if (DEBUG) {
            CLog.fLogDebug(message);
        }
    }

    private static final Log LOG = LogFactory.getLog(EPB_Trans_Client3.class);
}
