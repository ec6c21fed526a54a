/*
 * Downloads files from configured FTP servers to local folders and returns the local file, or null
 * or false on failure. Each public static method creates a fresh instance and delegates to a
 * private worker, so calls share no state. Every worker follows the same path: setupFTPClient
 * connects and logs in with settings chosen by a download type, isInsideFolder checks that the
 * computed local path stays in its target folder, and then the remote stream is copied byte by
 * byte. The streams and the connection are released in finally blocks through closeResource and
 * disconnect.
 */
package com.solrolin.epbtls;

import com.bririren.framework.ErrorView;
import com.bririren.framework.MessageView;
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

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUtility {
    
    /**
     * Saves to the "report" folder under the application launch path, naming the local file by the
     * remote FTP name followed by the attachment's file id.
     */
    public static File downloadFileToReportFolder(EpAttach epAttach) {
        return new FtpUtility().doDownloadFileToReportFolder(epAttach);
    }
    
    /**
     * Two-argument form that always passes rename as true, so the local name is the remote name
     * followed by the attachment name.
     */
    public static File downloadFileToFolder(String folderPath, EpAttach epAttach) {
        return new FtpUtility().doDownloadFileToFolder(folderPath, epAttach, true);
    }
    
    public static File downloadFileToFolder(String folderPath, EpAttach epAttach, boolean rename) {
        return new FtpUtility().doDownloadFileToFolder(folderPath, epAttach, rename);
    }
    
    /**
     * Returns true only if every listed chat file is downloaded and non-empty; entries before a
     * failing one stay on disk.
     */
    public static boolean downloadChatFileToFolder(String folderPath, List<String> chatFileList) {
        return new FtpUtility().doDownloadChatFileToFolder(folderPath, chatFileList);
    }

    /**
     * Returns the template saved in the system temp directory under its remote name, or null.
     */
    public static File downloadExcelReportTemplate(String excelTemplateFileName) {
        return new FtpUtility().doDownloadExcelReportTemplate(excelTemplateFileName);
    }

    // <editor-fold defaultstate="collapsed" desc="private">
    private File doDownloadFileToReportFolder(EpAttach epAttach) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();

        try {
            // proceed only if setup is successful
            if (!setupFTPClient(ftpClient, FTP_DOWNLOAD_TYPE_ATTACHMENT)) {
                return null;
            }
            String remoteFileName = epAttach.getFtpFileName();

            String fileId = epAttach.getFileId();

            // A missing file id would make the local name equal the bare remote name, so the
            // download is refused.
            if (fileId == null || fileId.length() == 0) {
                return null;
            }

            // check if remote file exists
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return null;
            }
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            // Requires exactly one listing entry for the name; zero (not found) or several matches
            // both end the download.
            if (files == null || files.length != 1) {
                return null;
            }

            // create folder if not exist
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String reportFolderPath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report";
            File reportFile = new File(reportFolderPath);
            // Only the last path level is created by mkdir; an existing path of any kind is used
            // as it is.
            if (!reportFile.exists() && !reportFile.isDirectory()) {
                if (!reportFile.mkdir()) {
                    return null;
                }
            }

            String sourcePath = reportFolderPath + System.getProperty("file.separator");

            // Name is plain concatenation with no separator, e.g. remote "a.pdf" and id "123" give
            // "report/a.pdf123".
            File localFile = new File(sourcePath + remoteFileName + fileId); 
            // The remote name is part of the local path, so a name holding ".." could resolve
            // outside the report folder; such paths are refused.
            if (!isInsideFolder(reportFile, localFile)) {
                return null;
            }
            LOG.debug("retrieving remote file");
            // open stream to retrieve file data
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
            // Copies one byte per read call; the 128-byte BufferedInputStream keeps these from
            // each reaching the network stream.
            for (long t = 0L, b; (b = bis.read()) != -1; t++)
                bos.write((int) b);
            bos.flush();
            bos.close();
            bis.close();

            // return null if the downloaded file is empty
            if (localFile.length() == 0L) {
                return null;
            }
            
            ftpClient.logout();

            return localFile;
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            // Every Throwable is logged, but only I/O failures are shown to the user in a dialog.
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog(null, throwable.getMessage(), throwable);
            }
            return null;
        } finally {
            // close streams
            closeResource(bos);
            closeResource(bis);
            // disconnect ftp client
            disconnect(ftpClient);
        }
    }
    
    /**
     * Same flow as the report-folder download, but the caller picks the folder and the local name
     * comes from the attachment name, not its file id.
     */
    private File doDownloadFileToFolder(String folderPath, EpAttach epAttach, boolean rename) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();

        try {
            // proceed only if setup is successful
            if (!setupFTPClient(ftpClient, FTP_DOWNLOAD_TYPE_ATTACHMENT)) {
                return null;
            }
            String remoteFileName = epAttach.getFtpFileName();

            String fileId = epAttach.getName();

            if (fileId == null || fileId.length() == 0) {
                return null;
            }

            // check if remote file exists
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return null;
            }
            FTPFile[] files = ftpClient.listFiles(remoteFileName);

            if (files == null || files.length != 1) {
                return null;
            }

            // create folder if not exist
            
            File reportFile = new File(folderPath);
            if (!reportFile.exists() && !reportFile.isDirectory()) {
                if (!reportFile.mkdir()) {
                    return null;
                }
            }

            String sourcePath = folderPath + System.getProperty("file.separator");

            File localFile;
            
            // With rename, "a.pdf" and name "x" give "a.pdfx"; without it the local file is just
            // "x", so earlier downloads with that name are overwritten.
            if (rename){
                localFile = new File(sourcePath + remoteFileName + fileId); 
            }else{
                localFile = new File(sourcePath + fileId); 
            }
            if (!isInsideFolder(reportFile, localFile)) {
                return null;
            }
            
            
            LOG.debug("retrieving remote file");
            // open stream to retrieve file data
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
            for (long t = 0L, b; (b = bis.read()) != -1; t++)
                bos.write((int) b);
            bos.flush();
            bos.close();
            bis.close();

            // return null if the downloaded file is empty
            if (localFile.length() == 0L) {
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
            // close streams
            closeResource(bos);
            closeResource(bis);
            // disconnect ftp client
            disconnect(ftpClient);
        }
    }
    
    /**
     * Unlike the other workers this does no listFiles check, and it uses each list entry as both
     * the remote and the local file name.
     */
    private boolean doDownloadChatFileToFolder(String folderPath, List<String> chatFileList) {
        try{
        try {
            if (chatFileList == null || chatFileList.isEmpty()){
                return false;
            }
            
            // create folder if not exist
            File reportFile = new File(folderPath);
            if (!reportFile.exists() && !reportFile.isDirectory()) {
                if (!reportFile.mkdir()) {
                    return false;
                }
            }
            
            String sourcePath = folderPath + System.getProperty("file.separator");
            
            for (String fileId:chatFileList){
                File localFile = new File(sourcePath + fileId);
                // One bad entry aborts the whole batch before any connection for it is opened.
                if (!isInsideFolder(reportFile, localFile)) {
                    return false;
                }
                
                LOG.debug("localFile:" + localFile.getPath());
                
                // A new connection and login are made for each file, so a list of n files means n
                // separate FTP sessions.
                FTPClient ftpClient = new FTPClient();
                BufferedOutputStream bos = null;
                BufferedInputStream bis = null;
                
                // The inner finally releases this file's streams and connection before the
                // empty-file check and before the next iteration.
                try{
                    // proceed only if setup is successful
                    if (!setupFTPClient(ftpClient, FTP_DOWNLOAD_TYPE_CHAT)) {
                        return false;
                    }
                    
                    LOG.debug("retrieving remote file :" + fileId);
                    // open stream to retrieve file data
                    bis = new BufferedInputStream(ftpClient.retrieveFileStream(fileId), BUFFER_SIZE);
                    bos = new BufferedOutputStream(new FileOutputStream(localFile, false));

                    for (long t = 0L, b; (b = bis.read()) != -1; t++)
                        bos.write((int) b);

                    bos.flush();
                    bos.close();
                    bis.close();
                    
                    ftpClient.logout();
                }finally{
                    // close streams
                    closeResource(bos);
                    closeResource(bis);
                    // disconnect ftp client
                    disconnect(ftpClient);
                }

                // fail if the downloaded file is empty
                if (localFile.length() == 0L) {
                    return false;
                }
            }
            
            return true;
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog(null, throwable.getMessage(), throwable);
            }
            return false;
        } 
        }catch(Throwable ex){
            throw ex;
        }
    }
    
    private File doDownloadExcelReportTemplate(String remoteExcelTemplateFileName) {

        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient, FTP_DOWNLOAD_TYPE_EXCELREPORT)) {
                return null;
            }

            if (remoteExcelTemplateFileName == null || remoteExcelTemplateFileName.trim().isEmpty()) {
                return null;
            }
            FTPFile[] files = ftpClient.listFiles(remoteExcelTemplateFileName);

            if (files == null || files.length != 1) {
                return null;
            }

            // The temp directory is read from the java.io.tmpdir system property, and the file
            // keeps the remote template name.
            File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
            File localTempReportFile = new File(tmpdir, remoteExcelTemplateFileName);            
            if (!isInsideFolder(tmpdir, localTempReportFile)) {
                return null;
            }

            LOG.debug("retrieving remote file");

            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteExcelTemplateFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localTempReportFile, false));
            // Copies int bytes directly; -1 marks end of stream, as in the other workers.
            for (int b; (b = bis.read()) != -1;)
                bos.write(b);
            bos.flush();
            bos.close();
            bis.close();

            // return null if the downloaded file is empty
            if (localTempReportFile.length() == 0L) {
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
            // close streams
            closeResource(bos);
            closeResource(bis);
            // disconnect ftp client
            disconnect(ftpClient);
        }
    }
    
    /**
     * Settings used per type: chat reads the SYNFTP_* keys and appends a "chat" segment, Excel
     * report edits the FTP_SERVER URL, and any other type uses FTP_SERVER unchanged.
     */
    private boolean setupFTPClient(FTPClient ftpClient, int ftpDownloadType) {
        try {
            String ftpServer = null;
            String username = null;
            String password = null;
            if (FTP_DOWNLOAD_TYPE_CHAT == ftpDownloadType){
                ftpServer = BusinessUtility.getSetting("SYNFTP_SERVER");
                if (ftpServer.endsWith("/")){
                    ftpServer = ftpServer + "chat";
                }else{
                    ftpServer = ftpServer + "/" + "chat";
                }
                LOG.info("ftpServer:" + ftpServer);
                username = BusinessUtility.getSetting("SYNFTP_SERVER_USER");
                password = BusinessUtility.getSetting("SYNFTP_SERVER_PWD");
            }else if (FTP_DOWNLOAD_TYPE_EXCELREPORT == ftpDownloadType){
                ftpServer = BusinessUtility.getSetting("FTP_SERVER");
                ftpServer = ftpServer.replaceAll("FTP_FILE", "EXCEL_REPORT");
                LOG.info("ftpServer:" + ftpServer);
                username = BusinessUtility.getSetting("FTP_SERVER_USER");
                password = BusinessUtility.getSetting("FTP_SERVER_PWD");
            }else{
                ftpServer = BusinessUtility.getSetting("FTP_SERVER");
                username = BusinessUtility.getSetting("FTP_SERVER_USER");
                password = BusinessUtility.getSetting("FTP_SERVER_PWD");
            }
            // parse url to obtain server, port, and file name (if any)
            URL url = new URL(ftpServer);
            String host = url.getHost();
            int port = url.getPort();
            String path = url.getPath();
            // define connection parameters
            LOG.debug("connecting to FTP: " + host + " (" + port + ")");
            // URL.getPort returns -1 when no port is written, in which case the client's default
            // FTP port is used.
            if (port < 0) {
                ftpClient.connect(host);
            } else {
                ftpClient.connect(host, port);
            }
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return false;
            }
            // commit login
            if (!ftpClient.login(username, password) || path != null && !path.isEmpty() && !ftpClient.changeWorkingDirectory(path) || !ftpClient.setFileType(org.apache.commons.net.ftp.FTP.BINARY_FILE_TYPE)) {
                promptFTPResponse(ftpClient);
                return false;
            }
            // Set after login so the following listFiles and retrieveFileStream calls open passive
            // data connections.
            ftpClient.enterLocalPassiveMode();
            return true;
        } catch (Throwable throwable) {
            LOG.error("error setting up FTP client", throwable);
            return false;
        }
    }
    
    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. "/app/report/../x"
     * becomes "/app/x" and fails the prefix check.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator stops a sibling such as "/app/reportX/a" from matching
        // "/app/report"; the folder itself also fails, because its path lacks that separator.
        String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
        return filePath.startsWith(prefix);
    }
    
    private void promptFTPResponse(FTPClient ftpClient) {
        // The numeric reply code becomes the dialog title and the server's reply text its message.
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), JOptionPane.INFORMATION_MESSAGE);
    }
    
    private void disconnect(FTPClient ftpClient) {
        try {
            // Skips clients that never connected, e.g. when setup failed before connect; errors
            // are only logged so cleanup never throws.
            if (ftpClient != null && ftpClient.isConnected()) {
                ftpClient.disconnect();
            }
        } catch (Throwable throwable) {
            LOG.error("error disconnecting", throwable);
        }
    }
    
    private void closeResource(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable throwable) {
            LOG.error("error closing resource", throwable);
        }
    }
    // </editor-fold>

    private static final Log LOG = LogFactory.getLog(FtpUtility.class);
    /**
     * Buffer size in bytes for wrapping each remote input stream.
     */
    private static final int BUFFER_SIZE = 128;
    /**
     * Download type codes passed to setupFTPClient to choose server settings; any value other than
     * 1 or 2 uses the attachment settings.
     */
    private static final int FTP_DOWNLOAD_TYPE_ATTACHMENT = 0;
    private static final int FTP_DOWNLOAD_TYPE_CHAT = 1;
    private static final int FTP_DOWNLOAD_TYPE_EXCELREPORT = 2;
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    

}
