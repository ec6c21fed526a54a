/*
 * Uploads a local file to the server named by the FTP_SERVER setting and then registers it as an
 * EpAttach record. The static entry point builds a fresh instance, which reads the connection
 * settings, picks plain FTP or SFTP from the URL prefix and checks the size limit. It then
 * reserves a record key from a database sequence and hands off to one of two store paths. Both
 * paths upload the file under that key, confirm it exists remotely, push the record and notify a
 * web service. Failures of connection, upload or record push come back as false rather than as
 * exceptions.
 */
package com.solrolin.app.custstat;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MessageView;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.sftp.SFTPUtil;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

class FtpUtils {
    private static final Log LOG = LogFactory.getLog(FtpUtils.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final int BUFFER_SIZE = 1024 / 8;
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    private static final String EMPTY = "";
    /**
     * The first character of SYNFTP_MODE is compared with these; only 'A' selects active mode, and
     * any other value selects passive.
     */
    private static final Character PASSIVE = 'P';
    private static final Character ACTIVE = 'A';
    /**
     * Zero means no limit; a positive value is multiplied by 1024 before it is compared with the
     * file length in bytes.
     */
    private long ftpFileSizeSetting;// in KBytes
    /**
     * Set by doUploadAttachment from the server URL prefix and read right after to choose the
     * store path.
     */
    private boolean boolSftp = false;
    private final String ftpServer;
    private final String ftpServerUser;
    private final String ftpServerPwd;
    private final String synftpMode;
    /**
     * Replaced by setupSFTPClient with the path part of the server URL, so the SFTP upload must
     * run after setup for the right folder to be used.
     */
    private String sftpFolderPath = "/";
    private final ResourceBundle bundle;

    /**
     * A new instance per call means settings are read again each time and the per-upload fields
     * are never shared between calls.
     */
    public static boolean uploadAttachment(File file, ApplicationHome clientApplicationHome, String srcCode, BigDecimal srcRecKey, String srcDocId, BigDecimal recKey, String wfId) {
        return new FtpUtils().doUploadAttachment(file, clientApplicationHome, srcCode, srcRecKey, srcDocId, recKey, wfId);
    }

    /**
     * Settings are read once here and kept for the life of the instance; the file size setting is
     * read later, in doUploadAttachment.
     */
    FtpUtils() {
        ftpFileSizeSetting = 0;
        boolSftp = false;
        ftpServer = BusinessUtility.getSetting("FTP_SERVER");
        ftpServerUser = BusinessUtility.getSetting("SYNFTP_SERVER_USER");
        ftpServerPwd = BusinessUtility.getSetting("SYNFTP_SERVER_PWD");
        synftpMode = BusinessUtility.getSetting("SYNFTP_MODE");
        bundle = ResourceBundle.getBundle("custstat", BundleControl.getAppBundleControl());

    }

    /**
     * Checks run from cheapest to costliest: missing file, size limit, then a database round trip
     * for the key, and only then a network upload.
     */
    private boolean doUploadAttachment(File file, ApplicationHome clientApplicationHome, String srcCode, BigDecimal srcRecKey, String srcDocId, BigDecimal recKey, String wfId) {
        if (this.ftpServer.toLowerCase().startsWith("sftp:")) {
            this.boolSftp = true;
        }

        if (file == null || !file.exists())
            return false;

        final String fileSize = BusinessUtility.getSetting("SYNFTP_FILESIZE");
        if (fileSize != null && fileSize.length() != 0) {
            // A non-numeric setting throws NumberFormatException out of this method, since nothing
            // here catches it.
            this.ftpFileSizeSetting = Long.parseLong(fileSize);
        }

        // For example, a setting of 500 allows 512000 bytes, so a file of 600000 bytes is rejected
        // before any connection is made.
        if (this.ftpFileSizeSetting != 0 && (this.ftpFileSizeSetting * 1024) < file.length()) {
            return false;
        }

        // The next sequence value is mapped onto an EpAttach so its record key can serve as both
        // the remote file name and the new record's key.
        final List<Object> objects = EPBRemoteFunctionCall.pullEntities("SELECT SEQ_REC_KEY.NEXTVAL AS REC_KEY FROM DUAL", new Object[]{}, EpAttach.class);

        if (objects == null || objects.isEmpty())
            return false;

        // Only the first row is used; an empty or null result has already returned false.
        final BigDecimal nextRecKey = ((EpAttach) objects.remove(0)).getRecKey();
        if (this.boolSftp) {
            return this.storeFileSFTP(file, clientApplicationHome, srcCode, srcRecKey, srcDocId, recKey, nextRecKey, wfId);
        } else {
            return this.storeFile(file, clientApplicationHome, srcCode, srcRecKey, srcDocId, recKey, nextRecKey, wfId);
        }
    }

    /**
     * Uploads over FTP, verifies the upload on a second connection, then writes the attachment
     * record. Once the record push succeeds it returns true, whatever the follow-up web service
     * call answers.
     */
    private boolean storeFile(File file, ApplicationHome clientApplicationHome, String srcCode, BigDecimal srcRecKey, String srcDocId, BigDecimal recKey, BigDecimal nextRecKey, String wfId) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient)) {
                return false;
            }

            LOG.debug("storing remote file");
            String fileType = EMPTY;
            String[] split = file.getName().split("\\.");
            String remoteFileNameNoType = "";
            // The remote name is only the record key, with no extension, so it matches the
            // ftpFileName set on the record below.
            remoteFileNameNoType = nextRecKey + "";
            final String remoteFileName = remoteFileNameNoType;

            bis = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
            // BUFFER_SIZE is 1024 / 8, which is 128 bytes for both streams.
            bos = new BufferedOutputStream(ftpClient.storeFileStream(remoteFileName), BUFFER_SIZE);

            // Copies one byte at a time through the buffered streams; the counter t is advanced
            // but never read.
            for (long t = 0, b; (b = bis.read()) != -1; ++t) {
                bos.write((int) b);
            }

            // Closing the data stream ends the transfer before logout, so the listing done next
            // can see the finished file.
            bos.flush();
            bos.close();
            bis.close();
            ftpClient.logout();

            // The check opens its own connection through setupFTPClient, because this client has
            // already logged out.
            final boolean success = checkRemoteFileExist(remoteFileName);
            if (!success)
                return false;

            final EpAttach attachment = new EpAttach(nextRecKey);
            attachment.setFileName(file.getAbsolutePath());
            attachment.setFtpFileName(nextRecKey.toString());
            attachment.setFileId(file.getName());
            attachment.setName(file.getName());
            attachment.setSrcAppCode(clientApplicationHome.getAppCode());
            attachment.setSrcLocId(clientApplicationHome.getLocId());
            attachment.setSrcOrgId(clientApplicationHome.getOrgId());
            attachment.setSrcRecKey(srcRecKey.toBigInteger());
            attachment.setCreateUserId(clientApplicationHome.getUserId());
            attachment.setCreateDate(new Date(System.currentTimeMillis()));
            attachment.setStkId(srcCode);
            attachment.setRptName(srcDocId);
            attachment.setWfId(wfId);
            final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                    clientApplicationHome.getCharset(),
                    clientApplicationHome.getAppCode(),
                    clientApplicationHome.getOrgId(),
                    clientApplicationHome.getLocId(),
                    clientApplicationHome.getUserId(),
                    Arrays.asList(new Object[]{attachment}));

            // The record counts as written only when the response is present and positive;
            // otherwise the method returns false even though the file is already on the server.
            if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                // This call's outcome is only logged, so a null or non-OK reply still lets the
                // method return true.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer()
                        .consumeAttachSuccess(clientApplicationHome.getCharset(),
                                EpbSharedObjects.getSiteNum(), nextRecKey.toString(), clientApplicationHome.getUserId());
                if (returnValueManager == null) {
                    LOG.info("Return null, Failed to attach(nextRecKey:" + nextRecKey + ",appCode:" + attachment.getSrcAppCode() + ",recKey:" + attachment.getSrcRecKey() + ",userId:" + clientApplicationHome.getUserId() + ")");
                } else if ("OK".equals(returnValueManager.getMsgID())) {
                    LOG.info("Return OK, attach(nextRecKey:" + nextRecKey + ",appCode:" + attachment.getSrcAppCode() + ",recKey:" + attachment.getSrcRecKey() + ",userId:" + clientApplicationHome.getUserId() + ")");
                } else {
                    LOG.info(returnValueManager.getMsgID() + "-" + returnValueManager.getMsg() + ", Failed to attach(nextRecKey:" + nextRecKey + ",appCode:" + attachment.getSrcAppCode() + ",recKey:" + attachment.getSrcRecKey() + ",userId:" + clientApplicationHome.getUserId() + ")");
                }
            } else {
                LOG.info("error creating record for attachment");
                return false;
            }

            return success;
        } catch (Throwable throwable) {
            LOG.error("error storing file", throwable);
            return false;
        } finally {
            // Both helpers catch and log their own errors, so cleanup in this block cannot replace
            // the value already being returned.
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }

    /**
     * As on plain FTP, the SFTP path uploads under the bare record key into sftpFolderPath, the
     * same name the record's ftpFileName uses.
     */
    private boolean storeFileSFTP(File file, ApplicationHome clientApplicationHome, String srcCode, BigDecimal srcRecKey, String srcDocId, BigDecimal recKey, BigDecimal nextRecKey, String wfId) {
        // setupSFTPClient also sets sftpFolderPath, which the upload below depends on.
        SFTPUtil sftpUtil = this.setupSFTPClient();
        boolean success = false;

        try {
            if (sftpUtil == null)
                return false;

            LOG.debug("storing remote file");
            InputStream is = null;
            is = new FileInputStream(file);
            String fileType = EMPTY;
            String remoteFileNameNoType = file.getName();
            String[] split = file.getName().split("\\.");
            if (split.length > 1) {
                fileType = split[split.length - 1];
                // replace removes every occurrence of ".ext", not just the trailing one. For
                // example, "a.txt.txt" becomes "a".
                remoteFileNameNoType = file.getName().replace("." + fileType, "");
            }

            // the remote file is named with the bare record key, matching the attachment record
            final String remoteFileName = nextRecKey.toString();

            try {
                sftpUtil.upload(sftpFolderPath, remoteFileName, is);
            } finally {
                // The local stream is closed whether or not the upload throws.
                is.close();
            }

            // If the file is not found remotely, the method returns false before any record is
            // created.
            success = sftpUtil.fileExist(remoteFileName);

            if (!success)
                return false;

            sftpUtil.logout();

            final EpAttach attachment = new EpAttach(nextRecKey);
            attachment.setFileName(file.getAbsolutePath());
            attachment.setFtpFileName(nextRecKey.toString());
            attachment.setFileId(file.getName());
            attachment.setName(file.getName());
            attachment.setSrcAppCode(clientApplicationHome.getAppCode());
            attachment.setSrcLocId(clientApplicationHome.getLocId());
            attachment.setSrcOrgId(clientApplicationHome.getOrgId());
            attachment.setSrcRecKey(srcRecKey.toBigInteger());
            attachment.setCreateUserId(clientApplicationHome.getUserId());
            attachment.setCreateDate(new Date(System.currentTimeMillis()));
            attachment.setStkId(srcCode);
            attachment.setRptName(srcDocId);
            attachment.setWfId(wfId);

            final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                    clientApplicationHome.getCharset(),
                    clientApplicationHome.getAppCode(),
                    clientApplicationHome.getOrgId(),
                    clientApplicationHome.getLocId(),
                    clientApplicationHome.getUserId(),
                    Arrays.asList(new Object[]{attachment}));

            if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer()
                        .consumeAttachSuccess(clientApplicationHome.getCharset(),
                                EpbSharedObjects.getSiteNum(), nextRecKey.toString(), clientApplicationHome.getUserId());
                if (returnValueManager == null) {
                    LOG.info("Return null, Failed to attach(nextRecKey:" + nextRecKey + ",appCode:" + attachment.getSrcAppCode() + ",recKey:" + attachment.getSrcRecKey() + ",userId:" + clientApplicationHome.getUserId() + ")");
                } else if ("OK".equals(returnValueManager.getMsgID())) {
                    LOG.info("Return OK, attach(nextRecKey:" + nextRecKey + ",appCode:" + attachment.getSrcAppCode() + ",recKey:" + attachment.getSrcRecKey() + ",userId:" + clientApplicationHome.getUserId() + ")");
                } else {
                    LOG.info(returnValueManager.getMsgID() + "-" + returnValueManager.getMsg() + ", Failed to attach(nextRecKey:" + nextRecKey + ",appCode:" + attachment.getSrcAppCode() + ",recKey:" + attachment.getSrcRecKey() + ",userId:" + clientApplicationHome.getUserId() + ")");
                }
            } else {
                LOG.info("error creating record for attachment");
                return false;
            }

            // As on the FTP path, reaching here means the record push succeeded; the web service
            // reply above is only logged.
            return true;
        } catch (Throwable throwable) {
            LOG.error("error storing file", throwable);
            return false;
        } finally {
            // Runs on every exit from the try block, including the early returns.
            if (sftpUtil != null)
                sftpUtil.logout();
        }
    }

    /**
     * Connects, logs in, changes to the URL path and switches to binary mode on the given client.
     * It returns false on any failure instead of throwing, so callers only need to check the
     * result.
     */
    private boolean setupFTPClient(FTPClient ftpClient) {
        try {
            // A null or empty setting falls back to passive mode.
            final Character ftpMode = this.synftpMode == null || this.synftpMode.length() == 0 ? PASSIVE : this.synftpMode.charAt(0);
            final URL url = new URL(this.ftpServer);
            final String host = url.getHost();
            final int port = url.getPort();
            final String path = url.getPath();

            LOG.debug("connecting to FTP: " + host + " (" + port + ")");

            // java.net.URL reports -1 when no port is written in the URL, so the client's default
            // port is used then.
            if (port < 0) {
                ftpClient.connect(host);
            } else {
                ftpClient.connect(host, port);
            }

            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode()))
                return false;

            // Short-circuiting keeps the steps in order: login first, then the directory change
            // only when a path is present, then binary mode. The first failure shows the server's
            // reply and stops.
            if (!ftpClient.login(this.ftpServerUser, this.ftpServerPwd) || path != null && !path.isEmpty() && !ftpClient.changeWorkingDirectory(path) || !ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) {
                promptFTPResponse(ftpClient);
                return false;
            }

            // The data connection mode is set after login, just before any transfer starts.
            if (ACTIVE.equals(ftpMode)) {
                ftpClient.enterLocalActiveMode();
            } else {
                ftpClient.enterLocalPassiveMode();
            }

            return true;
        } catch (Throwable throwable) {
            LOG.error("error setting up FTP client", throwable);
            return false;
        }
    }

    /**
     * Splits the server URL into host part and folder, then logs in. It returns null on any error,
     * which the caller treats as failure.
     */
    private SFTPUtil setupSFTPClient() {
        try {

            //suppose the Sftp url will be  "sftp://host:port/folder/sub-folder"
            //put off "sftp://host:port" to another variable sftpUrl
            int position = this.ftpServer.indexOf("/", this.ftpServer.indexOf("://") + 3);
            // If no '/' follows the host, position is -1 and substring throws. That is caught
            // below and returns null.
            String sftpUrl = this.ftpServer.substring(0, position);
            sftpFolderPath = this.ftpServer.substring(position);

            // java.net.URL has no sftp handler by default, so the scheme is swapped to ftp only so
            // that host and port can be parsed. Lowercasing changes only the host here.
            final URL url = new URL(sftpUrl.toLowerCase().replace("sftp:", "ftp:"));
            final String ftpHost = url.getHost();
            final int ftpPort = url.getPort();
            LOG.debug("connecting to SFTP: " + ftpHost + " (" + ftpPort + ")");
            LOG.debug("default folder:" + sftpFolderPath);

            SFTPUtil sftp = new SFTPUtil(this.ftpServerUser, this.ftpServerPwd, ftpHost, ftpPort);
            sftp.login();
            return sftp;
        } catch (Throwable throwable) {
            LOG.error("error setting up SFTP client", throwable);
            return null;
        }
    }

    /**
     * Uses a fresh connection made with the same settings, so the name is looked up in the same
     * working directory the upload used.
     */
    private boolean checkRemoteFileExist(String remoteFileName) {
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient)) {
                return false;
            }
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            // Exactly one listed entry counts as present; zero entries, or more than one, returns
            // false.
            if (files != null && files.length == 1) {
                ftpClient.logout();
                return true;
            }
            return false;
        } catch (Throwable thrl) {
            LOG.error("error to checkRemoteFileExist", thrl);
            return false;
        } finally {
            disconnect(ftpClient);
        }
    }

    /**
     * Shows the last FTP reply code and text to the user in a dialog box.
     */
    private void promptFTPResponse(FTPClient ftpClient) {
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * A null argument is skipped, and close errors are only logged.
     */
    private void closeResource(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (Throwable throwable) {
            LOG.error("error closing resource", throwable);
        }
    }

    /**
     * Disconnects only while still connected; errors are logged and not thrown.
     */
    private void disconnect(FTPClient ftpClient) {
        try {
            if (ftpClient != null && ftpClient.isConnected()) {
                ftpClient.disconnect();
            }
        } catch (Throwable throwable) {
            LOG.error("error disconnecting", throwable);
        }
    }
}
