/*
 * Swing action on an SMS template record that adds, opens or removes the record's attachment on an
 * FTP or SFTP server. The constructor fixes one of three action types. It also chooses the
 * transport from the scheme of the FTP_SERVER setting. update routes to the add, view or delete
 * routine, then reloads the record by REC_KEY and copies its stored file name and type back into
 * the caller's bean. Uploads name the remote file after the record key plus the local extension,
 * and adds and deletes are also reported to a common web service. Every transfer routine opens its
 * own connection and releases it in a finally block.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ErrorView;
import com.bririren.framework.FileUtility;
import com.bririren.framework.MessageView;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.ftp.EpbFtpUtls;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SmsTemplate;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.sftp.SFTPUtil;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Desktop;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class CustomizeAttachmentAction extends SingleSelectUpdateAction {

    /**
     * Action type codes passed to the constructor; each instance handles exactly one. postInit
     * uses the code to choose the label, and update uses it to choose the routine. Any other value
     * leaves the action unnamed, and update only performs the reload.
     */
    public static final int ACTION_ADD_ATTACHMENT = 0;
    public static final int ACTION_VIEW_ATTACHMENT = 1;
    public static final int ACTION_DELETE_ATTACHMENT = 2;
    private static final Log LOG = LogFactory.getLog(CustomizeAttachmentAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Buffer size in bytes for the FTP upload streams and the download input stream. The copy
     * loops move one byte per read, so the buffer keeps calls to the underlying socket or file
     * few.
     */
    private static final int BUFFER_SIZE = 128;
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    private static final String EMPTY = "";
    /**
     * Compared with the first character of SYNFTP_MODE. Only an uppercase 'A' selects active mode,
     * so 'a', 'P', any other letter or an empty setting all select passive mode.
     */
    private static final Character PASSIVE = new Character('P');
    private static final Character ACTIVE = new Character('A');
    /**
     * Upload size limit in kilobytes, where 0 means no limit. doAddAttachment overwrites it only
     * when SYNFTP_FILESIZE is non-empty, so an earlier value stays in force for this instance
     * otherwise.
     */
    private long ftpFileSizeSetting = 0;
    private boolean boolSftp = false;
    private final String ftpServer = BusinessUtility.getSetting("FTP_SERVER").replace("FTP_FILE", "HOME_FILE/chat");
    private final String ftpServerUser = BusinessUtility.getSetting("FTP_SERVER_USER");
    private final String ftpServerPwd = BusinessUtility.getSetting("FTP_SERVER_PWD");
    private final String synftpMode = BusinessUtility.getSetting("SYNFTP_MODE");
    /**
     * Remote folder for SFTP calls. setupSFTPClient rewrites it on every connection, so it is only
     * meaningful after that method has run.
     */
    private String sftpFolderPath = "/";
    private final int actionType;
    private final ResourceBundle bundle = ResourceBundle.getBundle("wabatemplate", BundleControl.getAppBundleControl());

    public CustomizeAttachmentAction(View compoundView, Block block, int actionType) {
        super(compoundView, block);
        this.actionType = actionType;
        postInit();
        if (ftpServer.toLowerCase().startsWith("sftp:")) {
            boolSftp = true;
        }
    }

    /**
     * Runs the chosen routine and then always reloads the record, even if the user cancelled or
     * the transfer failed. The bean therefore ends up with whatever file columns the database now
     * holds. Any exception, including one from the routines, is logged and not rethrown.
     */
    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome home = getApplicationHome();
            // Without an application home nothing is done, not even the reload.
            if (null == home) {
                return;
            }
            if (actionType == ACTION_ADD_ATTACHMENT) {
                doAddAttachment((SmsTemplate) beanCopyToUpdate);
            } else if (actionType == ACTION_VIEW_ATTACHMENT) {
                doDownloadAttachment((SmsTemplate) beanCopyToUpdate);
            } else if (actionType == ACTION_DELETE_ATTACHMENT) {
                doRemoveAttachment((SmsTemplate) beanCopyToUpdate);
            }
            // The record is re-read by key because the web service, not this client, writes the
            // FTP_FILE_NAME and FTP_FILE_TYPE columns.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SMS_TEMPLATE WHERE REC_KEY = ?", new Object[]{((SmsTemplate) beanCopyToUpdate).getRecKey()}, SmsTemplate.class);
            System.out.println("size:" + entities.size());
            if (!entities.isEmpty()) {
                SmsTemplate updateEntity = (SmsTemplate) entities.get(0);
                // The values are copied into the caller's bean so the view shows the new
                // attachment state without a separate refresh.
                BeanUtils.setProperty(beanCopyToUpdate, "ftpFileName", updateEntity.getFtpFileName());
                BeanUtils.setProperty(beanCopyToUpdate, "ftpFileType", updateEntity.getFtpFileType());
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities);

                System.out.println("ftpFileName:" + updateEntity.getFtpFileName());
            }
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * The action is enabled only for a bean whose recKey is a non-null BigDecimal of zero or more.
     * A missing property or a value of another type throws, and the catch then disables the
     * action.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (null == recKey || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Uploads over plain FTP, verifies the upload on a second connection, and only then asks the
     * web service to record the file name and type. If connection or verification fails, the
     * method returns without calling the service, so the record is left unchanged.
     */
    private void storeFile(File file, BigDecimal recKey) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();

        try {
            BigDecimal nextRecKey = recKey;
            if (!setupFTPClient(ftpClient)) {
                return;
            }

            LOG.debug("storing remote file");

            String fileType = "";
            // The extension is the text after the last dot. For example, with recKey 123,
            // "a.b.pdf" gives "pdf" and remote name "123.pdf". A name without a dot gives an empty
            // extension and the remote name "123.".
            String[] split = file.getName().split("\\.");
            if (split.length > 1) {
                fileType = split[split.length - 1];
            }

            String remoteFileNameNoType = nextRecKey + "";
            String remoteFileName = remoteFileNameNoType + "." + fileType;

            bis = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
            // The stream writes into the working directory that setupFTPClient changed to. Because
            // the name depends only on key and extension, repeat uploads of the same type use the
            // same remote name.
            bos = new BufferedOutputStream(ftpClient.storeFileStream(remoteFileName), BUFFER_SIZE);

            long t = 0;
            for (int b; (b = bis.read()) != -1; t++) {
                bos.write(b);
            }
            // The output stream is closed to end the data transfer before the session logs out.
            // The finally block closes both streams again, which closeResource tolerates.
            bos.flush();
            bos.close();
            bis.close();
            ftpClient.logout();

            // Verification requires exactly one listing match for the name, using a fresh
            // connection. Otherwise the method returns without any message.
            boolean success = checkRemoteFileExist(remoteFileName);
            if (!success) {
                return;
            }

            // The parameters are KEY^=^VALUE pairs joined by ^. For key 123 and pdf this gives
            // REC_KEY^=^123^FTP_FILE_NAME^=^123^FTP_FILE_TYPE^=^pdf.
            String parameter = "REC_KEY^=^" + recKey + "^" + "FTP_FILE_NAME^=^" + remoteFileNameNoType + "^" + "FTP_FILE_TYPE^=^" + fileType;
            LOG.info("parameter:" + parameter);
            EpbWebServiceConsumer wsConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = wsConsumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "ADDATTACHMENT", "WABATEMPLATE", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            // A null reply means the service could not be reached. A reply whose message id is not
            // "OK" is shown to the user in formatted form.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
            }
        } catch (Throwable throwable) {
            // Every failure is logged, but only an IOException is shown in an error dialog, so
            // other failures are silent to the user.
            LOG.error("error storing file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }

    /**
     * SFTP counterpart of storeFile, with the same remote naming, parameters and web service call.
     * The upload goes into sftpFolderPath, which setupSFTPClient has just set. The existence check
     * reuses the same session.
     */
    private void storeFileSFTP(File file, BigDecimal recKey) {
        SFTPUtil sftpUtil = setupSFTPClient();

        try {
            BigDecimal nextRecKey = recKey;
            if (sftpUtil == null) {
                return;
            }

            LOG.debug("storing remote file");

            InputStream is = new FileInputStream(file);

            String fileType = EMPTY;
            String[] split = file.getName().split("\\.");
            if (split.length > 1) {
                fileType = split[split.length - 1];
            }

            String remoteFileNameNoType = nextRecKey + "";
            String remoteFileName = remoteFileNameNoType + "." + fileType;

            try {
                sftpUtil.upload(sftpFolderPath, remoteFileName, is);
            } finally {
                // The local stream is closed even if the upload throws. The outer catch then logs
                // the error.
                is.close();
            }
            boolean success = sftpUtil.fileExist(remoteFileName);
            if (!success) {
                return;
            }
            sftpUtil.logout();

            String parameter = "REC_KEY^=^" + recKey + "^" + "FTP_FILE_NAME^=^" + remoteFileNameNoType + "^" + "FTP_FILE_TYPE^=^" + fileType;
            LOG.info("parameter:" + parameter);
            EpbWebServiceConsumer wsConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = wsConsumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "ADDATTACHMENT", "WABATEMPLATE", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error storing file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            // sftpUtil is null only when setup failed, and the try block has already returned in
            // that case.
            if (sftpUtil != null) {
                sftpUtil.logout();
            }
        }
    }

    /**
     * Asks the web service to clear the attachment first and deletes the remote file only after an
     * "OK" reply. A service failure therefore leaves both the record and the file in place. The
     * file deleted is the name held in ftpFileName, and a blank name ends the method before any
     * service call.
     */
    private boolean deleteFile(SmsTemplate smsTemplate) {
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient)) {
                return false;
            }
            String remoteFileName = smsTemplate.getFtpFileName();
            if (null == remoteFileName || remoteFileName.trim().isEmpty()) {
                return false;
            }

            String parameter = "REC_KEY^=^" + smsTemplate.getRecKey();
            LOG.info("parameter:" + parameter);
            EpbWebServiceConsumer wsConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = wsConsumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "DELETEATTACHMENT", "WABATEMPLATE", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            } else {
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
            }

            LOG.debug("deleting remote file");
            // A failed delete is reported only if a second existence check finds the file. Either
            // way, the method returns true once the service has accepted the removal.
            if (!ftpClient.deleteFile(remoteFileName)) {
                if (EpbFtpUtls.fileExists(remoteFileName)) {//just to guarantee again if the files really exists
                    promptFTPResponse(ftpClient);
                }
            }
            ftpClient.logout();
            return true;
        } catch (Throwable throwable) {
            LOG.error("error deleting file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) getValue(Action.NAME), throwable.getMessage(), throwable);
            }
            return false;
        } finally {
            disconnect(ftpClient);
        }
    }

    /**
     * SFTP counterpart of deleteFile. The remote name is built from the record key, and the order
     * is the same: web service first, then the remote delete in sftpFolderPath. The existence
     * check afterwards only writes a debug log and does not change the result.
     */
    private boolean deleteFileSFTP(SmsTemplate smsTemplate) {
        SFTPUtil sftpUtil = setupSFTPClient();
        try {
            if (sftpUtil == null) {
                return false;
            }
            String remoteFileName = smsTemplate.getRecKey() + "";
            if (null == remoteFileName || remoteFileName.trim().isEmpty()) {
                return false;
            }

            String parameter = "REC_KEY^=^" + smsTemplate.getRecKey();
            LOG.info("parameter:" + parameter);
            EpbWebServiceConsumer wsConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = wsConsumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "DELETEATTACHMENT", "WABATEMPLATE", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            } else {
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
            }

            LOG.debug("deleting remote file");
            sftpUtil.delete(sftpFolderPath, remoteFileName);
            boolean fileExists = sftpUtil.fileExist(remoteFileName);
            if (fileExists) {
                LOG.debug("fileExists");
            }
            sftpUtil.logout();
            return true;
        } catch (Throwable throwable) {
            LOG.error("error deleting file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) getValue(Action.NAME), throwable.getMessage(), throwable);
            }
            return false;
        } finally {
            if (sftpUtil != null) {
                sftpUtil.logout();
            }
        }
    }

    /**
     * Downloads ftpFileName + "." + ftpFileType, e.g. "123" and "pdf" give "123.pdf", into
     * localFile and overwrites its contents. The file is then opened with the desktop's default
     * application when that is supported. If the listing does not hold exactly one match, the
     * method returns silently.
     */
    private void retrieveFile(SmsTemplate smsTemplate, File localFile) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient)) {
                return;
            }
            String remoteFileName = smsTemplate.getFtpFileName() + "." + smsTemplate.getFtpFileType();
            if (null == remoteFileName || remoteFileName.trim().isEmpty()) {
                return;
            }
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            if (null == files || files.length != 1) {
                return;
            }

            LOG.debug("retrieving remote file");
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            // The output stream uses the default buffer size, and the false flag truncates any
            // existing local file.
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
            long t = 0;
            for (int b; (b = bis.read()) != -1; t++) {
                bos.write(b);
            }
            bos.flush();
            bos.close();
            bis.close();
            ftpClient.logout();
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(localFile);
            }
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }

    /**
     * Downloads the file named by the record key from sftpFolderPath to the local path. The file
     * is opened only if it now exists locally, so a download that produced nothing ends quietly.
     */
    private void retrieveFileSFTP(SmsTemplate smsTemplate, File localFile) {
        SFTPUtil sftpUtil = setupSFTPClient();
        try {
            if (sftpUtil == null) {
                return;
            }
            String remoteFileName = smsTemplate.getRecKey() + "";
            if (null == remoteFileName || remoteFileName.trim().isEmpty()) {
                return;
            }
            sftpUtil.download(sftpFolderPath, remoteFileName, localFile.getPath());
            if (!localFile.exists()) {
                return;
            }
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(localFile);
            }
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            if (sftpUtil != null) {
                sftpUtil.logout();
            }
        }
    }

    private boolean setupFTPClient(FTPClient ftpClient) {
        try {
            Character ftpMode = (synftpMode == null || synftpMode.length() == 0) ? CustomizeAttachmentAction.PASSIVE : synftpMode.charAt(0);
            URL url = new URL(ftpServer);
            String host = url.getHost();
            int port = url.getPort();
            String path = url.getPath();
            LOG.debug("connecting to FTP: " + host + " (" + port + ")");
            if (port < 0) {
                ftpClient.connect(host);
            } else {
                ftpClient.connect(host, port);
            }
            // The greeting reply must be a 2xx code before login is attempted.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return false;
            }
            // The three steps short-circuit in order: login, change to the URL path if there is
            // one, then switch to binary. The prompt shows the reply of whichever step failed.
            if (!ftpClient.login(ftpServerUser, ftpServerPwd) || ((null != path && !path.isEmpty()) && !ftpClient.changeWorkingDirectory(path)) || !ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) {
                promptFTPResponse(ftpClient);
                return false;
            }

            // The data connection mode is set locally after login and applies to the transfers
            // that follow.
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

    private SFTPUtil setupSFTPClient() {
        try {
            int position = ftpServer.indexOf("/", ftpServer.indexOf("://") + 3);
            String sftpUrl = ftpServer.substring(0, position);
            sftpFolderPath = ftpServer.substring(position);
            URL url = new URL(sftpUrl.toLowerCase().replace("sftp:", "ftp:"));
            String ftpHost = url.getHost();
            int ftpPort = url.getPort();
            LOG.debug("connecting to SFTP: " + ftpHost + " (" + ftpPort + ")");
            LOG.debug("default folder:" + sftpFolderPath);
            SFTPUtil sftp = new SFTPUtil(ftpServerUser, ftpServerPwd, ftpHost, ftpPort);
            sftp.login();
            return sftp;
        } catch (Throwable throwable) {
            LOG.error("error setting up SFTP client", throwable);
            return null;
        }
    }

    /**
     * Opens its own connection, so it can run after the uploading session has logged out. It
     * returns true only for exactly one listing match.
     */
    private boolean checkRemoteFileExist(String remoteFileName) {
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient)) {
                return false;
            }
            FTPFile[] ftpFiles = ftpClient.listFiles(remoteFileName);
            if (null == ftpFiles || ftpFiles.length != 1) {
                return false;
            }
            ftpClient.logout();
            return true;
        } catch (Throwable throwable) {
            LOG.error("error to checkRemoteFileExist", throwable);
            return false;
        } finally {
            disconnect(ftpClient);
        }
    }

    /**
     * Shows the client's last reply code as the dialog title and the reply text as the message.
     */
    private void promptFTPResponse(FTPClient ftpClient) {
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Errors are logged and swallowed so that cleanup in finally blocks cannot hide the original
     * exception.
     */
    private void closeResource(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (Throwable throwable) {
            LOG.error("error closing resource", throwable);
        }
    }

    /**
     * The client is disconnected only if it is still connected, so clients that never connected or
     * failed to connect are skipped.
     */
    private void disconnect(FTPClient ftpClient) {
        try {
            if (null != ftpClient && ftpClient.isConnected()) {
                ftpClient.disconnect();
            }
        } catch (Throwable throwable) {
            LOG.error("error disconnecting", throwable);
        }
    }

    /**
     * Cancelling the chooser, or choosing a path that does not exist, does nothing. The limit
     * compares kilobytes with bytes: a setting of 500 allows 512000 bytes, so a 600000-byte file
     * is refused with a message. A non-numeric setting makes parseLong throw, which update's catch
     * logs.
     */
    private void doAddAttachment(SmsTemplate smsTemplate) {
        File file = FileUtility.chooseFileForOpening(null, null, null);
        if (file != null && file.exists()) {
            String fileSize = BusinessUtility.getSetting("SYNFTP_FILESIZE");
            if (fileSize != null && fileSize.length() != 0) {
                ftpFileSizeSetting = Long.parseLong(fileSize);
            }
            if (0 != ftpFileSizeSetting && ftpFileSizeSetting * 1024 < file.length()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAN_NOT_ADD_ATTACHMENT"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (boolSftp) {
                storeFileSFTP(file, smsTemplate.getRecKey());
            } else {
                storeFile(file, smsTemplate.getRecKey());
            }
        }
    }

    /**
     * Any answer other than Yes, including closing the dialog, cancels the removal. The boolean
     * results of the delete routines are not used here.
     */
    private void doRemoveAttachment(SmsTemplate smsTemplate) {
        int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_REMOVE_ATTACHMENT"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        if (boolSftp) {
            deleteFileSFTP(smsTemplate);
        } else {
            deleteFile(smsTemplate);
        }
    }

    /**
     * The local file is named after ftpFileName. When the ATTACHFOLDER setting is "Y", the user
     * always picks the location. Otherwise a temp-directory file is used when the desktop can open
     * files, and it is deleted when the JVM exits. A chooser is the fallback, and cancelling it
     * ends the download.
     */
    private void doDownloadAttachment(SmsTemplate smsTemplate) {
        //Get Attachment
        String localFileName;
        localFileName = smsTemplate.getFtpFileName();
        File localTmpFile;
        if ("Y".equals(BusinessUtility.getSetting("ATTACHFOLDER"))) {
            localTmpFile = FileUtility.chooseFileForCreation(null, localFileName, EMPTY);
            if (localTmpFile == null) {
                return;
            }
        } else if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
            File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
            localTmpFile = new File(tmpdir, localFileName);
            localTmpFile.deleteOnExit();
        } else {
            localTmpFile = FileUtility.chooseFileForCreation(null, localFileName, EMPTY);
            if (null == localTmpFile) {
                return;
            }
        }
        LOG.debug("localTmpFile:" + localTmpFile.getPath());
        if (boolSftp) {
            retrieveFileSFTP(smsTemplate, localTmpFile);
        } else {
            retrieveFile(smsTemplate, localTmpFile);
        }
    }

    /**
     * Sets the inherited byPassRecordControl flag. It also takes the action's display name from
     * the wabatemplate bundle key that matches the action type.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        if (actionType == ACTION_ADD_ATTACHMENT) {
            putValue(Action.NAME, bundle.getString("ACTION_ADD_ATTACHMENT"));
        } else if (actionType == ACTION_VIEW_ATTACHMENT) {
            putValue(Action.NAME, bundle.getString("ACTION_VIEW_ATTACHMENT"));
        } else if (actionType == ACTION_DELETE_ATTACHMENT) {
            putValue(Action.NAME, bundle.getString("ACTION_DELETE_ATTACHMENT"));
        }
    }
}
