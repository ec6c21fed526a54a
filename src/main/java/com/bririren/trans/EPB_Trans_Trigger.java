/*
 * trigger creates or overwrites the file in the given folder with the current time in milliseconds
 * since the epoch. The content differs on every call, so each request changes the file.
 */
package com.bririren.trans;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wakes the site's transfer agent after a document was saved: writes the trigger file
 * EPB_TRANS.TRG (holding the time of the request) into the home folder the agent watches.
 */
public class EPB_Trans_Trigger {

    public static final String TRIGGER_FILE_NAME = "EPB_TRANS.TRG";

    public static void trigger(String homeFolderPath) {
        // A null folder does nothing; a folder that does not exist makes FileWriter fail, which is
        // logged, not thrown.
        if (homeFolderPath == null) {
            return;
        }
        File triggerFile = new File(homeFolderPath, TRIGGER_FILE_NAME);
        Writer writer = null;
        try {
            // false means overwrite, so the file holds only the latest time.
            writer = new FileWriter(triggerFile, false);
            writer.write(Long.toString(System.currentTimeMillis()));
        } catch (IOException ex) {
            LOG.error("error writing transfer trigger " + triggerFile, ex);
        } finally {
            // Closed in finally so the file handle is released even when the write fails; a close
            // error is logged only at debug level.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ex) {
                    LOG.debug("error closing transfer trigger", ex);
                }
            }
        }
    }

    private EPB_Trans_Trigger() {
    }

    private static final Log LOG = LogFactory.getLog(EPB_Trans_Trigger.class);
}
