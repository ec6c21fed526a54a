/*
 * Downloads single files from FTP servers to local folders and hands back the local File, or null
 * on failure, for attachments, chat files and Excel report templates. Each public static entry
 * point builds a fresh instance and calls one private download routine; that routine asks
 * setupFTPClient to connect, log in, change directory and pick a transfer mode from the settings
 * for its download type. It then copies the remote stream byte by byte into a local file whose
 * canonical path must lie inside the target folder. Streams and the connection are released in
 * finally blocks through closeResource and disconnect.
 */
package com.solrolin.epbtls;

import com.bririren.framework.ErrorView;
import com.bririren.framework.MessageView;
import com.bririren.ftp.EpbFtpUtls;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUtility {

    private static final Log LOG = LogFactory.getLog(FtpUtility.class);
    /**
     * Buffer size only for the input stream wrapped around the FTP data stream; the output side
     * uses BufferedOutputStream's own default.
     */
    private static final int BUFFER_SIZE = 128;
    
    /**
     * Selects which group of settings setupFTPClient reads; any value other than the chat or Excel
     * type falls through to the FTP_* attachment settings.
     */
    private static final int FTP_DOWNLOAD_TYPE_ATTACHMENT = 0;
    private static final int FTP_DOWNLOAD_TYPE_CHAT = 1;
    private static final int FTP_DOWNLOAD_TYPE_EXCELREPORT = 2;
    /**
     * Compared against the first character of the *_MODE setting; only an exact 'A' gives active
     * mode, so 'a' or any other character means passive.
     */
    public static final Character PASSIVE = 'P';
    public static final Character ACTIVE = 'A';
    /**
     * System property naming the JVM temporary directory, where Excel templates are written.
     */
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";

    /**
     * Each call uses a new instance, but no instance fields exist, so the only shared state is the
     * static constants.
     */
    public static File downloadFileToReportFolder(EpAttach epAttach) {
        return new FtpUtility().doDownloadFileToReportFolder(epAttach);
    }
    
    /**
     * Defaults rename to true, so the local name is the FTP name followed by the attachment's
     * name.
     */
    public static File downloadFileToFolder(String folderPath, EpAttach epAttach) {
        return new FtpUtility().doDownloadFileToFolder(folderPath, epAttach, true);
    }
    
    public static File downloadFileToFolder(String folderPath, EpAttach epAttach, boolean rename) {
        return new FtpUtility().doDownloadFileToFolder(folderPath, epAttach, rename);
    }    
    
    public static boolean downloadChatFileToFolder(String folderPath, List<String> chatFileList) {
        return new FtpUtility().doDownloadChatFileToFolder(folderPath, chatFileList);
    }
    

    /**
     * Defaults rename to false, so the template keeps its remote name in the temp directory and a
     * later download overwrites it.
     */
    public static File downloadExcelReportTemplate(String excelTemplateFileName) {
        return new FtpUtility().doDownloadExcelReportTemplate(excelTemplateFileName, false);
    }
    
    public static File downloadExcelReportTemplate(String excelTemplateFileName, boolean rename) {
        return new FtpUtility().doDownloadExcelReportTemplate(excelTemplateFileName, rename);
    }

    /**
     * Writes into a "report" folder under the application launch path; the local name joins the
     * FTP file name and the file id.
     */
    private File doDownloadFileToReportFolder(EpAttach epAttach) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient, FTP_DOWNLOAD_TYPE_ATTACHMENT)) {
                LOG.info("Failed to setupFTPClient");
                return null;
            }
            if(EpbFtpUtls.ftpFileFolderExists(ftpClient, epAttach.getFolderName()) ){
                LOG.info("Failed to get ftpFileFolderExists");
                return null;
            }
            String remoteFileName = epAttach.getFtpFileName();
            String fileId = epAttach.getFileId();
            // The file id is part of the local name, so an empty id is refused before any
            // transfer.
            if (fileId == null || fileId.length() == 0) {
                LOG.info("fileId is empty");
                return null;
            }
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                LOG.info("remoteFileName is empty");
                return null;
            }
            // Exactly one listing entry must match; zero entries or more than one entry returns
            // null without downloading.
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            if (files == null || files.length != 1) {
                LOG.info("files is empty or files.length not equal to 1");
                return null;
            }
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String path = applicationLaunchPath.getPath() + System.getProperty("file.separator")+"report";
            File file = new File(path);
            // mkdir creates only the last path level, so a missing launch path parent makes this
            // return null.
            if (!file.exists() && !file.isDirectory()) {
                if (!file.mkdir()) {
                    LOG.info("Failed to mkdir");
                    return null;
                }
            }
            
            path = path + System.getProperty("file.separator");
            // Name example: remote "inv.pdf" with id "7" gives report/inv.pdf7.
            File localFile = new File(path + remoteFileName + fileId);
            // Canonical check stops names such as "../x" from writing outside the report folder.
            if (!isInsideFolder(file, localFile)) {
                LOG.info("localFile is outside of report folder");
                return null;
            }
            LOG.debug("retrieving remote file");
            // Copies one byte per call; the buffers keep this from turning into one system call
            // per byte.
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
            int t = 0;
            while ((t = bis.read()) != -1) {
                bos.write(t);
            }
            // Streams are closed here, before the length check, so the written bytes reach the
            // file; finally closes them again.
            bos.flush();
            bos.close();
            bis.close();
            // An empty result counts as failure and returns null, but the empty file is left on
            // disk and logout is skipped.
            if(localFile.length() == 0){
                LOG.info("localFile is empty");
                return null;
            }
            // Logout happens only on success; the finally block disconnects in every case.
            ftpClient.logout();
            
            return localFile;
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog(null, throwable.getMessage(), throwable);
            }
            return null;
        } finally {
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }
    
    /**
     * Like the report-folder download but into a caller-given folder, with the attachment's name
     * instead of its id; failures return null without logging, except thrown errors.
     */
    private File doDownloadFileToFolder(String folderPath, EpAttach epAttach, boolean rename) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient, FTP_DOWNLOAD_TYPE_ATTACHMENT)) {
                return null;
            }
            if(EpbFtpUtls.ftpFileFolderExists(ftpClient, epAttach.getFolderName()) ){
                LOG.info("Failed to get ftpFileFolderExists");
                return null;
            }
            String remoteFileName = epAttach.getFtpFileName();
            String localFileName = epAttach.getName();
            if (localFileName == null || localFileName.length() == 0) {
                return null;
            }
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return null;
            }
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            if (files == null || files.length != 1) {
                return null;
            }
            
            File file = new File(folderPath);
            if (!file.exists() && !file.isDirectory()) {
                if (!file.mkdir()) {
                    return null;
                }
            }
            
            folderPath = folderPath + System.getProperty("file.separator");
            
            File localFile;
            // Example: remote "a1.bin" and name "invoice.pdf" give folder/a1.bininvoice.pdf with
            // rename, folder/invoice.pdf without.
            if(rename){
                localFile = new File(folderPath + remoteFileName + localFileName);
            }else{
                localFile = new File(folderPath + localFileName);
            }
            if (!isInsideFolder(file, localFile)) {
                return null;
            }
            LOG.debug("retrieving remote file");
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
            int t = 0;
            while ((t = bis.read()) != -1) {
                bos.write(t);
            }
            bos.flush();
            bos.close();
            bis.close();
            if(localFile.length() == 0){
                return null;
            }
            ftpClient.logout();
            
            return localFile;
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog(null, throwable.getMessage(), throwable);
            }
            return null;
        } finally {
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }        
    }
    
    /**
     * Opens a separate FTP connection for each listed name and stops at the first failure, leaving
     * earlier downloads in place; an empty or null list returns false.
     */
    private boolean doDownloadChatFileToFolder(String folderPath, List<String> chatFileList) {
        // check parameters first
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        try {
            if (chatFileList == null || chatFileList.isEmpty()) {
                return false;
            }
            
            File file = new File(folderPath);
            if (!file.exists() && !file.isDirectory()) {
                if (!file.mkdir()) {
                    return false;
                }
            }
            
            folderPath = folderPath + System.getProperty("file.separator");
            
            // Each list entry is both the remote name in the chat directory and the local file
            // name.
            for(String fileId: chatFileList){
                File localFile = new File(folderPath + fileId);
                if (!isInsideFolder(file, localFile)) {
                    return false;
                }
                LOG.debug("localFile:" + localFile.getPath());
                FTPClient ftpClient = new FTPClient();
                try {
                    if (!setupFTPClient(ftpClient, FTP_DOWNLOAD_TYPE_CHAT)) {
                        return false;
                    }
                    LOG.debug("retrieving remote file :"+ fileId);
                    bis = new BufferedInputStream(ftpClient.retrieveFileStream(fileId), BUFFER_SIZE);
                    bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
                    int t = 0;
                    while ((t = bis.read()) != -1) {
                        bos.write(t);
                    }
                    bos.flush();
                    bos.close();
                    bis.close();
                    ftpClient.logout();
                } catch (Throwable throwable) {
                    // Rethrown so the outer catch logs it and returns false, while the inner
                    // finally still closes this file's streams and connection first.
                    throw throwable;
                } finally {
                    closeResource(bos);
                    closeResource(bis);
                    disconnect(ftpClient);
                }                
                // Checked after finally has closed the streams, so the length reflects all written
                // bytes.
                if(localFile.length() == 0){
                    return false;
                }
              
            }
            // True only when every listed file was downloaded and is non-empty.
            return true;
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog(null, throwable.getMessage(), throwable);
            }
            return false;
        }
    }
    
    /**
     * Fetches a template from the Excel FTP location into the JVM temp directory, optionally with
     * a timestamp in the name so repeated downloads do not collide.
     */
    private File doDownloadExcelReportTemplate(String remoteExcelTemplateFileName, boolean rename) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient,FTP_DOWNLOAD_TYPE_EXCELREPORT)) {
                return null;
            }
            
            if (remoteExcelTemplateFileName == null || remoteExcelTemplateFileName.trim().isEmpty()) {
                return null;
            }
            FTPFile[] files = ftpClient.listFiles(remoteExcelTemplateFileName);
            if (files == null || files.length  != 1) {
                return null;
            }
            
            File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
            File localTempReportFile;
            // Splits at the first dot: "sales.xlsx" becomes "sales" + currentTimeMillis + ".xlsx",
            // and "a.b.xlsx" gives prefix "a" and suffix ".b.xlsx"; a name without a dot makes
            // substring throw, which the catch turns into null.
            if(rename){
                int i = remoteExcelTemplateFileName.indexOf(".");
                int j = remoteExcelTemplateFileName.length();
                String prefix = remoteExcelTemplateFileName.substring(0,i);
                String suffix = remoteExcelTemplateFileName.substring(i,j);
                String newname = prefix + System.currentTimeMillis() + suffix;
                localTempReportFile = new File(tmpdir,newname);
            }else{
                localTempReportFile = new File(tmpdir,remoteExcelTemplateFileName);
            }
            // Rejects names whose canonical path leaves the temp directory.
            if (!isInsideFolder(tmpdir, localTempReportFile)) {
                return null;
            }
            LOG.debug("retrieving remote file");
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteExcelTemplateFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localTempReportFile, false));
            int t = 0;
            while ((t = bis.read()) != -1) {
                bos.write(t);
            }
            bos.flush();
            bos.close();
            bis.close();
            if(localTempReportFile.length() == 0){
                return null;
            }
            ftpClient.logout();
            return localTempReportFile;
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog(null, throwable.getMessage(), throwable);
            }
            return null;
        } finally {
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }

    /**
     * Returns true only after connect, a positive reply, login, the optional directory change and
     * binary mode all succeed; any thrown error, including a missing setting, is logged and gives
     * false.
     */
    private boolean setupFTPClient(FTPClient ftpClient, int ftpDownloadType) {
        try {
            String ftpServer = null;
            String userId = null;
            String pwd = null;
            Character ftpMode = null;
            String ftpModeSetting;
            if(ftpDownloadType == FTP_DOWNLOAD_TYPE_CHAT){
                ftpServer =BusinessUtility.getSetting("SYNFTP_SERVER");
                if(ftpServer.endsWith("/")){
                    ftpServer = ftpServer + "chat";
                }else{
                    ftpServer = ftpServer + "/chat";
                }
                LOG.info("ftpServer:" + ftpServer);
                userId = BusinessUtility.getSetting("SYNFTP_SERVER_USER");
                pwd = BusinessUtility.getSetting("SYNFTP_SERVER_PWD");
                ftpModeSetting = BusinessUtility.getSetting("SYNFTP_MODE");
                // The first character of the setting decides the mode; a null or empty setting
                // defaults to passive.
                ftpMode = ftpModeSetting != null && ftpModeSetting.length() != 0
                        ? ftpModeSetting.charAt(0) : PASSIVE;
            } else if(ftpDownloadType == FTP_DOWNLOAD_TYPE_EXCELREPORT){
                // Excel templates use their own server URL but reuse the SYNFTP credentials and
                // mode.
                ftpServer = BusinessUtility.getSetting("EPBEXCELFTP");
                LOG.info("ftpServer:" + ftpServer);
                userId = BusinessUtility.getSetting("SYNFTP_SERVER_USER");
                pwd = BusinessUtility.getSetting("SYNFTP_SERVER_PWD");
                ftpModeSetting = BusinessUtility.getSetting("SYNFTP_MODE");
                ftpMode = ftpModeSetting != null && ftpModeSetting.length() != 0
                        ? ftpModeSetting.charAt(0) : PASSIVE;
            }else{
                // Attachments use the FTP_* setting group.
                ftpServer =BusinessUtility.getSetting("FTP_SERVER");

                LOG.info("ftpServer:" + ftpServer);

                userId = BusinessUtility.getSetting("FTP_SERVER_USER");
                pwd = BusinessUtility.getSetting("FTP_SERVER_PWD");
                ftpModeSetting = BusinessUtility.getSetting("FTP_MODE");
                ftpMode = ftpModeSetting != null && ftpModeSetting.length() != 0
                        ? ftpModeSetting.charAt(0) : PASSIVE;
            }

            URL url = new URL(ftpServer);
            String host = url.getHost();
            int port = url.getPort();
            String dir = url.getPath();
            LOG.debug("connecting to FTP: " + host + " (" + port + ")");
            // URL.getPort returns -1 when the URL has no port, so the client's default port is
            // used.
            if (port < 0) {
                ftpClient.connect(host);
            } else {
                ftpClient.connect(host, port);
            }
            // A non-positive greeting reply fails quietly, with no dialog, leaving the socket for
            // the caller's disconnect.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return false;
            }
            // Short-circuit order: the directory change runs only after login succeeds and only
            // for a non-empty path, and binary type is set last so files are not altered by ASCII
            // conversion.
            if ((!ftpClient.login(userId, pwd)) ||
                    ((dir != null && !dir.isEmpty()) && (!ftpClient.changeWorkingDirectory(dir))) ||
                    (!ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE))) {
                promptFTPResponse(ftpClient);
                return false;
            } else {
                // Local mode is set after login and takes effect on the following data transfers.
                if (ACTIVE.equals(ftpMode)) {
                    ftpClient.enterLocalActiveMode();
                } else {
                    ftpClient.enterLocalPassiveMode();
                }

                return true;
            }



        } catch (Throwable throwable) {
            // Covers malformed URLs, connection errors and null settings alike.
            LOG.error("error setting up FTP client", throwable);
            return false;
        }
    }

    /**
     * Shows the server's last reply code and text in a message dialog.
     */
    private void promptFTPResponse(final FTPClient ftpClient) {
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()),
                ftpClient.getReplyString(), 1);
    }

    /**
     * Safe to call on a client that never connected; errors while disconnecting are only logged.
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

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
     * test.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        // The trailing separator keeps "/app/report2/x" from passing as inside "/app/report".
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Closing errors are only logged, so the cleanup in finally never throws and never replaces
     * the method's return value.
     */
    private void closeResource(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable throwable) {
            LOG.error("error closing resource", throwable);
        }
    }
}
