/*
 * Checks that an address is set, opens a transfer port there and calls homeFileSetting with the
 * shared database id and home.
 */
package com.bririren.trans;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Asks the file service (the transfer service, or the EPCLOUD_FILEWS_URL setting) to rebuild the
 * home file settings after files were uploaded.
 */
public class EPB_Home_File {

    /**
     * True when the service rebuilt the settings; false when no address is set or it failed.
     */
    public boolean fHomeFile_Setting(String url) {
        // A null or blank address returns false with no network call.
        if (!TransferServicePort.isConfigured(url)) {
            LOG.info("no file service set");
            return false;
        }
        // Exceptions from opening the port or from the call itself are logged and reported as
        // false.
        try {
            return TransferServicePort.open(url).homeFileSetting(CGlobal.m_DB_ID, CGlobal.m_HOME);
        } catch (Throwable throwable) {
            LOG.error("error setting home files", throwable);
            return false;
        }
    }

    private static final Log LOG = LogFactory.getLog(EPB_Home_File.class);
}
