/*
 * Downloads the file behind a selected EpAttach and opens it with the desktop's default program.
 * act checks the bean and application home, then checkPrivilege, then doDownloadAttachment. That
 * method normalizes the attachment's source app code and applies sale or purchase price privilege
 * checks to users other than the creator. It then picks a local file and starts a background
 * thread that fetches over FTP or SFTP. Connection settings are read once, when the action is
 * built, and the two transfer paths share them through instance fields.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ErrorView;
import com.bririren.framework.FileUtility;
import com.bririren.framework.MessageView;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.ftp.EpbFtpUtls;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpMailAttach;
import com.bririren.sftp.SFTPUtil;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Desktop;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class ViewAttachmentAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(ViewAttachmentAction.class);
    private static final String EMPTY = "";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    public static final Character PASSIVE = 'P';
    public static final Character ACTIVE = 'A';
    private static final int BUFFER_SIZE = 128;
    /**
     * SFTP is used only when SFTP_METHOD is exactly "A"; every connection field below is chosen
     * from this flag at construction, so a later settings change is seen only by a new instance.
     */
    private boolean boolSftp = "A".equals(BusinessUtility.getSetting("SFTP_METHOD"));
    private final String ftpServer = boolSftp ? BusinessUtility.getSetting("SFTP_SERVER") : BusinessUtility.getSetting("FTP_SERVER");
    private final String ftpServerUser = boolSftp ? BusinessUtility.getSetting("SFTP_SERVER_USER") : BusinessUtility.getSetting("FTP_SERVER_USER");
    private final String ftpServerPwd = boolSftp ? BusinessUtility.getSetting("SFTP_SERVER_PWD") : BusinessUtility.getSetting("FTP_SERVER_PWD");
    /**
     * In SFTP mode this is fixed to "P"; in FTP mode setupFTPClient uses only the first character
     * of SYNFTP_MODE.
     */
    private final String synftpMode = boolSftp ? "P" : BusinessUtility.getSetting("SYNFTP_MODE");
    /**
     * Only retrieveFileSFTP reads this as the remote directory; the FTP path instead takes its
     * directory from the path part of ftpServer.
     */
    private String sftpFolderPath = boolSftp ? BusinessUtility.getSetting("SFTP_FOLDER_PATH") : BusinessUtility.getSetting("FTP_FOLDER_PATH");

    /**
     * These codes are matched against the attachment's source app code; which group a code falls
     * in decides the price privilege doDownloadAttachment requires.
     */
    private static final String SA = "SA";
    private static final String SACHG = "SACHG";
    private static final String QUOT = "QUOT";
    private static final String QUOTCHG = "QUOTCHG";
    private static final String SO = "SO";
    private static final String SOCHG = "SOCHG";
    private static final String DP = "DP";
    private static final String DN = "DN";
    private static final String INV = "INV";
    private static final String CRNR = "CRNR";
    private static final String CRN = "CRN";
    private static final String DRNR = "DRNR";
    private static final String DRN = "DRN";
    private static final String RNCR = "RNCR";
    private static final String RNC = "RNC";
    private static final String CINV = "CINV";
    private static final String SAMPLER = "SAMPLER";
    private static final String SAMPLEI = "SAMPLEI";
    private static final String SAMPLET = "SAMPLET";
    private static final String SAMPLETR = "SAMPLETR";
    private static final String SAMPLEW = "SAMPLEW";
    private static final String REPLACER = "REPLACER";
    private static final String REPLACEI = "REPLACEI";
    private static final String REPLACETR = "REPLACETR";
    private static final String REPLACET = "REPLACET";
    private static final String PRNN = "PRNN";
    private static final String PR = "PR";
    private static final String RFQ = "RFQ";
    private static final String PO = "PO";
    private static final String POCHG = "POCHG";
    private static final String SP = "SP";
    private static final String SS = "SS";
    private static final String GR = "GR";
    private static final String SINV = "SINV";
    private static final String SCRNR = "SCRNR";
    private static final String SCRN = "SCRN";
    private static final String SDRNR = "SDRNR";
    private static final String SDRN = "SDRN";
    private static final String RNSR = "RNSR";
    private static final String RNS = "RNS";
    /**
     * Privilege names passed to BusinessUtility.checkPrivilege: the sales group needs SALEPRICE,
     * the purchase group PURPRICE.
     */
    private static final String PRI_SALEPRICE = "SALEPRICE";
    private static final String PRI_PURPRICE = "PURPRICE";

    
    public ViewAttachmentAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // Beans that are not EpAttach are ignored without any message.
        if (bean instanceof EpAttach) {
            if (!this.checkPrivilege(applicationHome, (EpAttach) bean)) {
                return;
            }

            this.doDownloadAttachment(applicationHome, bean);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        return true;
    }

    private void postInit() {
        String name = this.bundle.getString("ACTION_VIEW_ATTACHMENT");
        Icon icon = new ImageIcon(ViewSourceAction.class.getResource("/com/solrolin/epbtls/internal/resources/attachment16.png"));
        this.putValue(Action.NAME, name);
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.SMALL_ICON, icon);

    }

    /**
     * Returns true on every path: admins through isAdmin, and other users whether or not the
     * attachment has a creator id.
     */
    private boolean checkPrivilege(ApplicationHome applicationHome, EpAttach epAttach) {
        String currentUserId = applicationHome.getUserId();
        if (BusinessUtility.isAdmin(currentUserId)) {
            return true;
        } else {
            String sourceUserId = epAttach.getCreateUserId();
            if (sourceUserId == null || sourceUserId.isEmpty()) {
                return true;
            } else {
                return true;
            }
        }
    }

    private void doDownloadAttachment(ApplicationHome clientApplicationHome, Object attachment) {
        if (!(attachment instanceof EpAttach)) {
            return;
        }

        // The cleaned-up attachment name serves both as the temp file name and as the default name
        // in the save chooser.
        final String localFileName = FileUtility.smoothFileNameWithEmpty(((EpAttach) attachment).getName());
        String srcCode = ((EpAttach) attachment).getSrcAppCode();
        String createUserId = ((EpAttach) attachment).getCreateUserId();
        // The user id comes from EpbSharedObjects, not from clientApplicationHome; it must not be
        // null, because equals is called on it below on the caller's thread.
        String homeUserId = EpbSharedObjects.getUserId();
        
        // This set is used only to decide whether a trailing "N" belongs to the code itself or
        // should be stripped.
        Set<String> appList = new HashSet();
        appList.add(SA);
        appList.add(SACHG);
        appList.add(QUOT);
        appList.add(QUOTCHG);
        appList.add(SO);
        appList.add(SOCHG);
        appList.add(DP);
        appList.add(DN);
        appList.add(INV);
        appList.add(CINV);
        appList.add(DRN);
        appList.add(CRN);
        appList.add(DRNR);
        appList.add(CRNR);
        appList.add(RNC);
        appList.add(RNCR);
        appList.add(SAMPLER);
        appList.add(SAMPLEI);
        appList.add(SAMPLET);
        appList.add(SAMPLETR);
        appList.add(SAMPLEW);
        appList.add(REPLACER);
        appList.add(REPLACEI);
        appList.add(REPLACETR);
        appList.add(REPLACET);
        appList.add(PR);
        appList.add(RFQ);
        appList.add(PO);
        appList.add(POCHG);
        appList.add(SP);
        appList.add(SS);
        appList.add(GR);
        appList.add(SINV);
        appList.add(RNSR);
        appList.add(RNS);
        appList.add(SDRN);
        appList.add(SCRN);
        appList.add(SDRNR);
        appList.add(SCRNR);        
        
        // srcCode must not be null. Examples: "DN" is in the set and is kept. "PRNN" becomes "PR".
        // "SON" loses its last character and becomes "SO". "XN", which gives "X", which is not in
        // the set, leaves smoothSrcCode null. Codes not ending in N, such as "QUOT", are kept
        // unchanged.
        String smoothSrcCode = null;
        if (srcCode.endsWith("N")) {
                if (appList.contains(srcCode)){
                    smoothSrcCode = srcCode;
                }else{
                    if (PRNN.equals(srcCode)){
                        smoothSrcCode = PR;
                    }else{
                        String code = srcCode.substring(0, srcCode.length()-1);
                        if (appList.contains(code)){
                            smoothSrcCode = code;
                        }
                    }
                }
        }else{
            smoothSrcCode = srcCode;
        }
        // This maps back to the setting key: "SO" gives "SON", "DN" gives "DNN" and "PR" gives
        // "PRNN". A null code gives "nullN", but neither group below matches null, so that key is
        // never looked up.
        String settingAppCode = PR.equals(smoothSrcCode)? PRNN:smoothSrcCode + "N";

        // The attachment's creator skips both privilege checks and goes straight to the download.
        if (!homeUserId.equals(createUserId)){
        // Sales-side codes need the SALEPRICE privilege at the attachment's source location.
        if (SA.equals(smoothSrcCode) || SACHG.equals(smoothSrcCode) || QUOT.equals(smoothSrcCode) || QUOTCHG.equals(smoothSrcCode) 
                || SO.equals(smoothSrcCode) || SOCHG.equals(smoothSrcCode) || DP.equals(smoothSrcCode) || DN.equals(smoothSrcCode) || INV.equals(smoothSrcCode) || CINV.equals(smoothSrcCode)
                || DRN.equals(smoothSrcCode) || CRN.equals(smoothSrcCode) || DRNR.equals(smoothSrcCode) || CRNR.equals(smoothSrcCode) ||RNCR.equals(smoothSrcCode) ||RNC.equals(smoothSrcCode)
                || SAMPLER.equals(smoothSrcCode) || SAMPLEI.equals(smoothSrcCode) || SAMPLET.equals(smoothSrcCode) || SAMPLETR.equals(smoothSrcCode) || SAMPLEW.equals(smoothSrcCode)
                    || REPLACER.equals(smoothSrcCode) || REPLACEI.equals(smoothSrcCode) || REPLACETR.equals(smoothSrcCode) || REPLACET.equals(smoothSrcCode)) {
            String srcLocId = attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcLocId() : EMPTY;
            //the ATTACHPRI app setting skips the sale price privilege check
            if (!"Y".equals(BusinessUtility.getAppSetting(settingAppCode, srcLocId, clientApplicationHome.getOrgId(), "ATTACHPRI")) && !BusinessUtility.checkPrivilege(homeUserId, srcLocId, smoothSrcCode, PRI_SALEPRICE)) {
                // The dialog has no parent, and the method returns before any local file is chosen
                // or created.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_VIEW_ATTACHMENT"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }            
        } else if (PR.equals(smoothSrcCode) || RFQ.equals(smoothSrcCode) || PO.equals(smoothSrcCode) || POCHG.equals(smoothSrcCode) || SP.equals(smoothSrcCode) || SS.equals(smoothSrcCode) || GR.equals(smoothSrcCode) || SINV.equals(smoothSrcCode) 
                || RNSR.equals(smoothSrcCode) || RNS.equals(smoothSrcCode) || SDRN.equals(smoothSrcCode) || SCRN.equals(smoothSrcCode) || SDRNR.equals(smoothSrcCode) || SCRNR.equals(smoothSrcCode) ) {
            String srcLocId = attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcLocId() : EMPTY;
            //the ATTACHPRI app setting skips the purchase price privilege check
            if (!"Y".equals(BusinessUtility.getAppSetting(settingAppCode, srcLocId, clientApplicationHome.getOrgId(), "ATTACHPRI")) && !BusinessUtility.checkPrivilege(homeUserId, srcLocId, smoothSrcCode, PRI_PURPRICE)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_VIEW_ATTACHMENT"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        }
        
        final File localTmpFile;
        // With ATTACHFOLDER set to "Y", the user always picks the target file, and a null return
        // means the user cancelled. Otherwise, when the desktop can open files, the file goes to
        // java.io.tmpdir under the attachment's name and is removed when the JVM exits. Without
        // that support, the user is asked instead.
        if ("Y".equals(BusinessUtility.getSetting("ATTACHFOLDER"))) {
            localTmpFile = FileUtility.chooseFileForCreation(null, localFileName, "");
            if (localTmpFile == null) {
                return;
            }
        } else if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
            File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
            localTmpFile = new File(tmpdir, localFileName);
            localTmpFile.deleteOnExit();
        } else {
            localTmpFile = FileUtility.chooseFileForCreation(null, localFileName, "");
            if (localTmpFile == null) {
                return;
            }
        }

        LOG.debug("localTmpFile:" + localTmpFile.getPath());

        // The transfer runs off the calling thread, so a slow server does not block the UI. Errors
        // are logged, or shown through ErrorView, from this new thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (boolSftp) {
                    retrieveFileSFTP(attachment, localTmpFile);
                } else {
                    retrieveFile(attachment, localTmpFile);
                }
            }
        }).start();

    }

    private void retrieveFile(Object attachment, File localFile) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient)) {
                return;
            }

            // check if file exists
            String remoteFileName = attachment instanceof EpMailAttach ? ((EpMailAttach) attachment).getAttachRecKey().toString() : attachment instanceof EpAttach ? ((EpAttach) attachment).getFtpFileName() : null;
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return;
            }
            if (attachment instanceof EpAttach && EpbFtpUtls.ftpFileFolderExists(ftpClient, ((EpAttach) attachment).getFolderName())) {
                LOG.info("Failed to get ftpFileFolderExists");
                return;
            }
            // The listing must hold exactly one entry; a missing or ambiguous name ends the
            // download silently.
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            if (files == null || files.length != 1) {
                return;
            }
            LOG.debug("retrieving remote file");

            // The stream is read through a 128-byte buffer and written to localFile, replacing any
            // earlier contents because append is false.
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
            long t = 0;
            for (int b; (b = bis.read()) != -1; t++) {
                bos.write(b);
            }
            bos.flush();
            // The output is flushed and closed before the file is handed to the desktop, so the
            // opened file is complete.
            bos.close();
            bis.close();
            ftpClient.logout();
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(localFile);
            }
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            // Only IOExceptions, which include FTP connection errors, reach the user as a dialog;
            // other failures are just logged.
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) this.getValue(NAME), throwable.getMessage(), throwable);
            }
        } finally {
            // This also runs after early returns, so the control connection is always dropped;
            // both helpers accept null and swallow their own errors.
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }

    private void retrieveFileSFTP(Object attachment, File localFile) {
        SFTPUtil sftpUtil = setupSFTPClient();
        try {
            if (sftpUtil == null) {
                return;
            }

            String remoteFileName = attachment instanceof EpMailAttach ? ((EpMailAttach) attachment).getAttachRecKey().toString() : attachment instanceof EpAttach ? ((EpAttach) attachment).getFtpFileName() : null;
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return;
            }

            // The file is fetched from the folder configured at construction straight into
            // localFile's path.
            sftpUtil.download(sftpFolderPath, remoteFileName, localFile.getPath());
            // If the download left no file at that path, nothing is opened and no message is
            // shown.
            if(localFile.exists()==false){
                return;
            }
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(localFile);
            }
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) this.getValue(NAME), throwable.getMessage(), throwable);
            }
        } finally {
            // A null sftpUtil means login never succeeded, so there is no session to log out of.
            if (sftpUtil != null) {
                sftpUtil.logout();
            }
        }
    }

    private boolean setupFTPClient(FTPClient ftpClient) {
        try {
            // A null or empty SYNFTP_MODE means passive. Otherwise only a first character of 'A'
            // selects active mode, and any other character selects passive.
            Character ftpMode = synftpMode == null || synftpMode.length() == 0 ? PASSIVE : synftpMode.charAt(0);
            URL url = new URL(this.ftpServer);
            String host = url.getHost();
            int port = url.getPort();
            String path = url.getPath();
            LOG.debug("connecting to FTP: " + host + " (" + port + ")");
            if (port < 0) {
                ftpClient.connect(host);
            } else {
                ftpClient.connect(host, port);
            }
            // A reply outside the 2xx range after connecting returns false without a dialog; the
            // caller's finally block disconnects.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return false;
            } else if (!ftpClient.login(this.ftpServerUser, this.ftpServerPwd) || (path != null && !path.isEmpty() && !ftpClient.changeWorkingDirectory(path)) || !ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) {
                promptFTPResponse(ftpClient);
                return false;
            }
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
            if(position<=0){
                position=ftpServer.length();
            }
            String sftpUrl = ftpServer.substring(0, position);
            URL url = new URL(sftpUrl.toLowerCase().replace("sftp:", "ftp:"));            
            String ftpHost = url.getHost();
            int ftpPort=url.getPort();
            LOG.debug("connecting to SFTP: " + ftpHost + " (" + ftpPort + ")");     
            LOG.debug("default folder:" + sftpFolderPath);
            SFTPUtil sftp=new SFTPUtil(ftpServerUser,ftpServerPwd,ftpHost,ftpPort);
            // A failed login throws into the catch below, so the caller gets null and stops after
            // the error is logged.
            sftp.login();
            return sftp;
        } catch (Throwable throwable) {
            LOG.error("error setting up SFTP client", throwable);
            return null;
        }
    }

    private void promptFTPResponse(FTPClient ftpClient) {
        // The reply code becomes the dialog title and the server's reply text its message.
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), 1);
    }

    /**
     * Errors from close are logged and swallowed, so the remaining cleanup in a finally block
     * still runs.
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

    /**
     * The client is disconnected only if it is still connected, so this works after a failed
     * connect or after logout.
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
