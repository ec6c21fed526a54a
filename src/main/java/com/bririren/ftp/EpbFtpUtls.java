/*
 * Two static helpers for the attachment folders. One moves an FTPClient that is already connected
 * into a subfolder, making missing folders on the way. The other opens a separate EpbFtpClient
 * from the FTP settings to check whether a file exists; it always disconnects in finally, so each
 * call costs a full login. The folder helper keeps the caller's connection and leaves it in the
 * new folder.
 */
package com.bririren.ftp;

import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

/**
 * Helpers for the attachment folders on the FTP server of the settings FTP_SERVER,
 * FTP_SERVER_USER, FTP_SERVER_PWD and SYNFTP_MODE.
 */
public class EpbFtpUtls {

    private static final Log LOG = LogFactory.getLog(EpbFtpUtls.class);

    private static final String SEPARATOR = "/";

    /**
     * Moves the connected client into folderName (below its working folder), making the folders
     * that are missing. Returns true when that FAILED (the callers stop then), false when the
     * client now stands in the folder or no folder is given.
     */
    public static boolean ftpFileFolderExists(FTPClient ftpClient, String folderName) {
        if (folderName == null || folderName.trim().length() == 0) {
            return false;
        }
        try {
            // A path the server enters in one step ends the work without making folders.
            if (ftpClient.changeWorkingDirectory(folderName)) {
                return false;
            }
            // Otherwise the parts are walked from the current folder, so a failure midway leaves
            // the client in the last folder reached. For "a/b" with b missing, the steps are cd a,
            // cd b fails, mkd b, cd b.
            for (String folder : folderName.split(SEPARATOR)) {
                if (folder.length() == 0) {
                    continue;
                }
                if (!ftpClient.changeWorkingDirectory(folder)
                        && !(ftpClient.makeDirectory(folder) && ftpClient.changeWorkingDirectory(folder))) {
                    LOG.info("cannot enter FTP folder " + folderName + ": " + ftpClient.getReplyString());
                    return true;
                }
            }
            return false;
        } catch (Throwable thrl) {
            LOG.error("error entering FTP folder " + folderName, thrl);
            return true;
        }
    }

    /**
     * Whether remoteFileName exists in the folder of the FTP_SERVER setting.
     */
    public static boolean fileExists(String remoteFileName) {
        return fileExists(null, remoteFileName);
    }

    /**
     * Whether remoteFileName exists in folderName (below the folder of the FTP_SERVER setting;
     * none: that folder itself). Checked over a connection of its own.
     */
    public static boolean fileExists(String folderName, String remoteFileName) {
        if (remoteFileName == null || remoteFileName.length() == 0) {
            return false;
        }
        // Only the first character of SYNFTP_MODE counts; an unset or empty setting gives null,
        // which EpbFtpClient treats as passive.
        final String ftpMode = BusinessUtility.getSetting("SYNFTP_MODE");
        final EpbFtpClient epbFtpClient = new EpbFtpClient(BusinessUtility.getSetting("FTP_SERVER_USER"),
                BusinessUtility.getSetting("FTP_SERVER_PWD"), BusinessUtility.getSetting("FTP_SERVER"),
                ftpMode == null || ftpMode.length() == 0 ? null : Character.valueOf(ftpMode.charAt(0)));
        try {
            if (!epbFtpClient.connect()) {
                return false;
            }
            final FTPClient ftpClient = epbFtpClient.getFTPClient();
            // This step never makes the folder; a missing folder means the file is reported
            // absent.
            if (folderName != null && folderName.trim().length() != 0 && !ftpClient.changeWorkingDirectory(folderName)) {
                return false;
            }
            // An empty array and null both count as absent.
            final FTPFile[] files = ftpClient.listFiles(remoteFileName);
            return files != null && files.length > 0;
        } catch (Throwable thrl) {
            LOG.error("error checking FTP file " + remoteFileName, thrl);
            return false;
        } finally {
            epbFtpClient.disconnect();
        }
    }

    private EpbFtpUtls() {
    }
}
