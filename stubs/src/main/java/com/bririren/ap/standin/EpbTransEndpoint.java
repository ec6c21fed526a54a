/*
 * Stand-in for the transfer service of the application server EPB_AP_WS, which is not in this
 * source: its SOAP endpoint.
 */
package com.bririren.ap.standin;

import com.bririren.ftp.EpbFtpClient;
import com.bririren.trans.EPBTRANS;

import java.io.File;
import java.sql.Connection;

import javax.jws.WebService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The transfer service. The sites this stand-in serves all work on its own database, so no task
 * is ever queued for them: finding tasks hands out none and a task batch is empty. Queries run on
 * the database; the home file setting brings the uploaded pictures into the shell's picture folder;
 * posting interface documents is not available.
 */
@WebService(serviceName = "EPB_TRANSService", portName = "EPB_TRANSPort", targetNamespace = "http://trans.bririren.com/", endpointInterface = "com.bririren.trans.EPBTRANS")
public class EpbTransEndpoint implements EPBTRANS {

    private final StandInDatabase database;
    private final File launchFolder;

    EpbTransEndpoint(StandInDatabase database, File launchFolder) {
        this.database = database;
        this.launchFolder = launchFolder;
    }

    @Override
    public String transData(String password, String dbId, String charSet, byte[] data) {
        String message = StandInException.notAvailable("Posting interface data").getMessage();
        LOG.info(message);
        return "<IF><RESULT><STATUS>E</STATUS><MESSAGE>" + message + "</MESSAGE></RESULT></IF>";
    }

    @Override
    public int findTask(String dbId, String home, String siteNum, String userId) {
        return 0;
    }

    @Override
    public int beginTask(String dbId, String home, String siteNum, String userId, String bigTaskKey) {
        return 1;
    }

    @Override
    public int getNextTask(String dbId, String home, String siteNum, String userId, String bigTaskKey) {
        return 0;
    }

    @Override
    public int endTask(String dbId, String home, String siteNum, String userId, String bigTaskKey) {
        return 1;
    }

    @Override
    public byte[] getRecordset(String dbId, String sql) {
        try {
            Connection connection = database.open();
            try {
                return RowSetFactory.toCompressedObject(RowSetFactory.query(connection, sql, null, -1, -1, 0));
            } finally {
                connection.rollback();
                connection.close();
            }
        } catch (Throwable throwable) {
            LOG.error("getRecordset failed: " + sql, throwable);
            return null;
        }
    }

    /**
     * Copies the pictures of the FTP server of the setting SYNFTP_SERVER, in the folder
     * ASP/<dbId>/NORMAL/Shell/picture below its HOME_FILE where the picture upload
     * (CustomizeUploadPictureAction) puts them, into the folder picture of the shell's launch
     * folder, where the client looks for them.
     */
    @Override
    public boolean homeFileSetting(String dbId, String home) {
        try {
            EpbFtpClient ftpClient;
            Connection connection = database.open();
            try {
                String url = DocumentTotals.getSetting(connection, "SYNFTP_SERVER");
                String mode = DocumentTotals.getSetting(connection, "SYNFTP_MODE");
                int index = url.indexOf("/HOME_FILE/");
                ftpClient = new EpbFtpClient(DocumentTotals.getSetting(connection, "SYNFTP_SERVER_USER"), DocumentTotals.getSetting(connection, "SYNFTP_SERVER_PWD"),
                        (index > 0 ? url.substring(0, index + 11) : url.endsWith("/") ? url : url + "/") + "ASP/" + dbId + "/NORMAL/Shell/picture",
                        mode == null || mode.isEmpty() ? null : mode.charAt(0));
            } finally {
                connection.rollback();
                connection.close();
            }
            File pictureFolder = new File(launchFolder, "picture");
            pictureFolder.mkdirs();
            if (!ftpClient.connect()) {
                return false;
            }
            try {
                for (String name : ftpClient.getFTPClient().listNames()) {
                    ftpClient.setRemoteFileName(name);
                    ftpClient.setFileName(new File(pictureFolder, name).getPath());
                    if (!ftpClient.downloadFile()) {
                        return false;
                    }
                }
                return true;
            } finally {
                ftpClient.disconnect();
            }
        } catch (Throwable throwable) {
            LOG.error("homeFileSetting failed", throwable);
            return false;
        }
    }

    private static final Log LOG = LogFactory.getLog(EpbTransEndpoint.class);
}
