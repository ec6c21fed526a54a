/*
 * Lets the user upload or delete a picture for the selected STKMAS, FOLDERMAS or RESTMENU record,
 * keeping the file on an FTP or SFTP server and reporting each change to the commonWsAction web
 * service. update sends control to doAddAttachment or doRemoveAttachment, chosen by the action
 * type fixed at construction; each of these picks the FTP or SFTP path from the server URL's
 * scheme. Afterwards update reloads the record by REC_KEY and copies its urlAddr back onto the
 * bean. Server address, credentials, transfer mode and size limit come from business settings, and
 * sftpFolderPath is state written by setupSFTPClient and read by the SFTP upload and delete.
 */
package com.solrolin.epbtls.internal.customize;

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
import com.bririren.pst.entity.Foldermas;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.sftp.SFTPUtil;
import com.bririren.trans.EPB_Home_File;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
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

/**
 * Each instance does one job, add or delete, chosen by actionType, and it only acts when the
 * application code is one of the three constants below.
 */
public class CustomizeUploadPictureAction extends SingleSelectUpdateAction {
    
    private static final Log LOG = LogFactory.getLog(CustomizeUploadPictureAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Buffer size in bytes for both buffered streams in storeFile.
     */
    private static final int BUFFER_SIZE = 128;
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    private static final String EMPTY = "";
    /**
     * PASSIVE and ACTIVE are compared with the first character of the SYNFTP_MODE setting in
     * setupFTPClient.
     */
    private static final Character PASSIVE = 'P';
    private static final Character ACTIVE = 'A';
    private static final String STKMAS="STKMAS";
    private static final String FOLDERMAS="FOLDERMAS";
    private static final String RESTMENU="RESTMENU";
    
    /**
     * Size limit in KB, read from SYNFTP_FILESIZE in doAddAttachment; 0 means no limit, and a
     * blank setting leaves the value from an earlier call in place.
     */
    private long ftpFileSizeSetting=0L;
    /**
     * Set once in the constructor when the picture URL starts with "sftp:" in any letter case, and
     * it routes both add and delete to the SFTP methods.
     */
    private boolean boolSftp=false;
    
    private final String ftpServer;
    private final String ftpServerUser;
    private final String ftpServerPwd;

    private final String synftpMode;
    
    /**
     * Starts as the root folder; setupSFTPClient replaces it with the path part of the URL before
     * any SFTP upload or delete uses it.
     */
    private String sftpFolderPath="/";
    
    private final ResourceBundle bundle;

    private final int actionType;
    /**
     * Only these two values do anything: any other action type gets no name in postInit and makes
     * update skip straight to the reload.
     */
    public static final int ACTION_ADD_PICTURE = 0;
    public static final int ACTION_DELETE_PICTURE = 2;
    /**
     * ftpServer must be set before the final scheme check, and bundle and actionType must be set
     * before postInit reads them to name the action.
     */
    public CustomizeUploadPictureAction(View compoundView, Block targetBlock, int actionType) {
        super(compoundView, targetBlock);
        this.ftpServer =
        getPictureFtpAddr();
        this.ftpServerUser=BusinessUtility.getSetting("SYNFTP_SERVER_USER");
        this.ftpServerPwd=BusinessUtility.getSetting("SYNFTP_SERVER_PWD");
        this.synftpMode=BusinessUtility.getSetting("SYNFTP_MODE");
        this.bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
        this.actionType = actionType;
        postInit();
        if (ftpServer.toLowerCase().startsWith("sftp:"))
            boolSftp=true;
    }

    /**
     * The reload below runs whether the add or delete succeeded or was cancelled. A bean whose
     * class doesn't match the app code throws ClassCastException, which the outer catch only logs.
     */
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            if (actionType == ACTION_ADD_PICTURE) {
                doAddAttachment(beanCopyToUpdate);
            } else if (actionType == ACTION_DELETE_PICTURE) {
                doRemoveAttachment(beanCopyToUpdate);
            }
           // The row is read back from the server so the bean gets the urlAddr the web service may
           // have changed.
           List<Object> oriList;
           if (STKMAS.equals(applicationHome.getAppCode())){
                     oriList=EPBRemoteFunctionCall.pullEntities("SELECT * FROM STKMAS WHERE REC_KEY = ?",new Object[] {((Stkmas)beanCopyToUpdate).getRecKey()},Stkmas.class);
           } else if (FOLDERMAS.equals(applicationHome.getAppCode())){
                    oriList=EPBRemoteFunctionCall.pullEntities("SELECT * FROM FOLDERMAS WHERE REC_KEY = ?",new Object[] {((Foldermas)beanCopyToUpdate).getRecKey()},Foldermas.class);
           }  else if (RESTMENU.equals(applicationHome.getAppCode())){
                   oriList=EPBRemoteFunctionCall.pullEntities("SELECT * FROM RESTMENU WHERE REC_KEY = ?",new Object[] {((Restmenu)beanCopyToUpdate).getRecKey()},Restmenu.class);   
           } else{
               // For any other app code the add or delete branch has already returned without
               // acting, so there is nothing to reload.
               return;
           }
            System.out.println("size:" + oriList.size());
            // If the record is gone, the bean is left unchanged.
            if (!oriList.isEmpty()) {
                if (STKMAS.equals(applicationHome.getAppCode())){
                   Stkmas oriStkmas = (Stkmas) oriList.get(0);
                   // BeanUtils copies urlAddr onto the bean being edited, and the reloaded list is
                   // then passed to mergeOrPersistEntityBeanWithRecKey.
                   BeanUtils.setProperty(beanCopyToUpdate, "urlAddr", oriStkmas.getUrlAddr());
                   EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(oriList);
                } else if (FOLDERMAS.equals(applicationHome.getAppCode())){
                    Foldermas oriFoldermask =(Foldermas) oriList.get(0);
                    BeanUtils.setProperty(beanCopyToUpdate, "urlAddr", oriFoldermask.getUrlAddr());
                    EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(oriList);
                }else if (RESTMENU.equals(applicationHome.getAppCode())){
                   Restmenu oriRestmenu=(Restmenu) oriList.get(0);
                    BeanUtils.setProperty(beanCopyToUpdate, "urlAddr", oriRestmenu.getUrlAddr());
                    EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(oriList);
               }
            }
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * The action is enabled only when recKey is non-null and not negative: -1 disables it, while 0
     * enables it. A recKey that is not a BigDecimal throws ClassCastException and returns false.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }

            return true;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Uploads over FTP and then checks for the file on a second connection. Only if the file is
     * found does it call ADDPICTURE with the key, base name and extension, followed by execAction.
     */
    private void storeFile(File localFile, BigDecimal recKey) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {

            BigDecimal nextRecKey = recKey;
            if (!setupFTPClient(ftpClient)) {
                return;
            }

            LOG.debug("storing remote file");
            String remoteFileNameNoType ="";
            String fileType = "";
            // For "shoe.front.jpg" the last piece gives fileType "jpg" and remoteFileNameNoType
            // "shoe.front"; a name with no dot leaves both as empty strings.
            String[] fileSplit = localFile.getName().split("\\.");
            if (fileSplit.length > 1) {
                fileType = fileSplit[fileSplit.length - 1];
                remoteFileNameNoType = localFile.getName().replace("."+fileType, "");
            }
            // re-encode the GBK file name bytes as ISO-8859-1 for the FTP control channel
            String remoteFileName = new String(localFile.getName().getBytes("GBK"), "iso-8859-1");
            LOG.info("remoteFileName:"+remoteFileName);
            bis = new BufferedInputStream(new FileInputStream(localFile), BUFFER_SIZE);
            // storeFileStream writes into the working directory that setupFTPClient changed to,
            // under the re-encoded name.
            bos = new BufferedOutputStream(ftpClient.storeFileStream(remoteFileName), BUFFER_SIZE);
            int v = 0;
            while((v = bis.read())!=-1){
                bos.write(v);
            }
            // The streams are closed before logout so every byte is sent first; the finally block
            // covers paths that fail before reaching here.
            bos.flush();
            bos.close();
            bis.close();
            ftpClient.logout();
            
            // The check opens a fresh connection; if the file is not listed, this method returns
            // silently with no message and no service call.
            boolean rt = checkRemoteFileExist(remoteFileName);
            if (!rt){
                return;
            }
            // For key 101 and "logo.png" this gives
            // REC_KEY^=^101^FTP_FILE_NAME^=^logo^FTP_FILE_TYPE^=^png.
            String strParameter="REC_KEY^=^"+recKey+"^FTP_FILE_NAME^=^"
                    +remoteFileNameNoType+"^FTP_FILE_TYPE^=^"
                    +fileType;
            LOG.info("parameter:"+strParameter);
            ReturnValueManager retval = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(),
                    "commonWsAction", "ADDPICTURE", super.getApplicationHome().getAppCode(),
                    EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(),
                    strParameter, null, null,null,
                    null, null, null,null, null,null);
            // A null reply means the service could not be reached, so the user is told and
            // execAction is skipped.
            if (retval == null){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }else if (!"OK".equals(retval.getMsgID())){
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(retval));
            }
               // execAction also runs after a non-OK reply, once that reply has been shown.
               execAction();
        } catch (Throwable ex) {
            LOG.error("error storing file", ex);

            if (ex instanceof IOException) {
                ErrorView.showErrorDialog((String) getValue(Action.NAME), ex.getMessage(), ex);
            }
        } finally {
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }
    
    /**
     * Follows the same steps as storeFile, but over a single SFTP session: it uploads into
     * sftpFolderPath, checks the file on that session, logs out, then calls ADDPICTURE. The
     * session is created before the try, so a failed setup shows up as null here.
     */
    private void storeFileSFTP(File localFile, BigDecimal recKey){
        SFTPUtil sftp=setupSFTPClient();
        try {

            BigDecimal nextRecKey = recKey;
            if (sftp == null) {
                return;
            }

            LOG.debug("storing remote file");
            // The inner finally closes the local stream even when the upload throws.
            InputStream is = new FileInputStream(localFile);
            String remoteFileNameNoType ="";
            String fileType = "";
            String[] fileSplit = localFile.getName().split("\\.");
            if (fileSplit.length > 1) {
                fileType = fileSplit[fileSplit.length - 1];
                remoteFileNameNoType = localFile.getName().replace("."+fileType, "");
            }
            // re-encode the GBK file name bytes as ISO-8859-1 for the remote server
            String remoteFileName = new String(localFile.getName().getBytes("GBK"), "iso-8859-1");
            LOG.info("remoteFileName:"+remoteFileName);
            try{
                sftp.upload(sftpFolderPath, remoteFileName, is);
            }finally{
                is.close();
            }
            boolean rt = sftp.fileExist(remoteFileName);
            if (!rt){
                return;
            }

            // The session ends before the web service call, and the finally block calls logout
            // again on every path.
            sftp.logout();
            String strParameter="REC_KEY^=^"+recKey+"^FTP_FILE_NAME^=^"
                    +remoteFileNameNoType+"^FTP_FILE_TYPE^=^"
                    +fileType;
            LOG.info("parameter:"+strParameter);
            ReturnValueManager retval = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(),
                    "commonWsAction", "ADDPICTURE", super.getApplicationHome().getAppCode(),
                    EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(),
                    strParameter, null, null,null,
                    null, null, null,null, null,null);
            if (retval == null){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }else if (!"OK".equals(retval.getMsgID())){
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(retval));
            }
               execAction();
        } catch (Throwable ex) {
            LOG.error("error storing file", ex);

            if (ex instanceof IOException) {
                ErrorView.showErrorDialog((String) getValue(Action.NAME), ex.getMessage(), ex);
            }
        } finally {
            if (sftp!=null)
                sftp.logout();
        }
    }

    /**
     * The remote name is the record's urlAddr. A blank urlAddr returns false before any service
     * call. DELETEPICTURE must answer OK before the FTP delete is tried, and once that happens the
     * method returns true even if the FTP delete fails.
     */
    private boolean deleteFile(Object bean) {
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient)) {
                return false;
            }

            String remoteFileName;
            BigDecimal key;
            if (STKMAS.equals(super.getApplicationHome().getAppCode())){
                remoteFileName=((Stkmas) bean).getUrlAddr();
                key=((Stkmas) bean).getRecKey();
            }else if (FOLDERMAS.equals(super.getApplicationHome().getAppCode())){
                remoteFileName=((Foldermas) bean).getUrlAddr();
                key=((Foldermas) bean).getRecKey();
            }else if (RESTMENU.equals(super.getApplicationHome().getAppCode())){
                remoteFileName=((Restmenu) bean).getUrlAddr();
                key=((Restmenu) bean).getRecKey();
            }else{
                return false;
            }
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return false;
            }
             String strParameter="REC_KEY^=^"+key;
            LOG.info("parameter:"+strParameter);
            ReturnValueManager retval = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(),
                    "commonWsAction", "DELETEPICTURE", super.getApplicationHome().getAppCode(),
                    EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(),
                    strParameter, null, null,null,
                    null, null, null,null, null,null);
            if (retval == null){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }else if (!"OK".equals(retval.getMsgID())){
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(retval));
                return false;
            }

            LOG.debug("deleting remote file");
            // A failed delete only brings up the FTP reply when the file still exists, so a file
            // that is already gone is not treated as an error.
            if (!ftpClient.deleteFile(remoteFileName)) {
                if(EpbFtpUtls.fileExists(remoteFileName))
                    promptFTPResponse(ftpClient);
            }
            ftpClient.logout();
            
            return true;
        } catch (Throwable ex) {
            LOG.error("error deleting file", ex);

            if (ex instanceof IOException) {
                ErrorView.showErrorDialog((String) getValue(Action.NAME), ex.getMessage(), ex);
            }
        } finally {
            disconnect(ftpClient);
        }
        return false;
    }

	/**
	 * Unlike the FTP path, the remote name is the record key as text (key 101 gives "101"), and
	 * the key is also the only service parameter.
	 */
	private boolean deleteFileSFTP(Object bean){
		SFTPUtil sftp=null;
        try {
            sftp=setupSFTPClient();
            if (sftp==null)
                return false;

            String remoteFileName;
             if (STKMAS.equals(super.getApplicationHome().getAppCode())){
                remoteFileName=((Stkmas) bean).getRecKey()+"";
            }else if (FOLDERMAS.equals(super.getApplicationHome().getAppCode())){
                remoteFileName=((Foldermas) bean).getRecKey()+"";
            }else if (RESTMENU.equals(super.getApplicationHome().getAppCode())){
                remoteFileName=((Restmenu) bean).getRecKey()+"";
            }else{
                return false;
            }
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return false;
            }
            String strParameter;
            if (STKMAS.equals(super.getApplicationHome().getAppCode())){
               strParameter="REC_KEY^=^"+((Stkmas) bean).getRecKey();
            }else if (FOLDERMAS.equals(super.getApplicationHome().getAppCode())){
                strParameter="REC_KEY^=^"+((Foldermas) bean).getRecKey();
            }else if (RESTMENU.equals(super.getApplicationHome().getAppCode())){
                strParameter="REC_KEY^=^"+((Restmenu) bean).getRecKey();
            }else{
               return false;
            }
             LOG.info("parameter:"+strParameter);
            ReturnValueManager retval = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(),
                    "commonWsAction", "DELETEPICTURE", super.getApplicationHome().getAppCode(),
                    EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(),
                    strParameter, null, null,null,
                    null, null, null,null, null,null);
            if (retval == null){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }else if (!"OK".equals(retval.getMsgID())){
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(retval));
                return false;
            }

            LOG.debug("deleting remote file");
            // The existence check after the delete is only logged; it never changes the true
            // result.
            sftp.delete(sftpFolderPath, remoteFileName);
            boolean rt=sftp.fileExist(remoteFileName);
            if (rt){
                LOG.debug("fileExists");
            }
            sftp.logout();
            
            return true;
        } catch (Throwable ex) {
            LOG.error("error deleting file", ex);

            if (ex instanceof IOException) {
                ErrorView.showErrorDialog((String) getValue(Action.NAME), ex.getMessage(), ex);
            }
        } finally {
          if (sftp!=null)
              sftp.logout();
        }
        return false;
    }

    /**
     * Connects, checks the greeting reply, logs in, changes to the URL's path if there is one,
     * sets binary type and then picks the data mode. The conditions short-circuit, so a failed
     * login skips the directory change. Any failure returns false; failures after connecting show
     * the FTP reply first.
     */
    private boolean setupFTPClient(FTPClient ftpClient) {
        try {
            // A blank or missing SYNFTP_MODE defaults to passive, and only an upper-case 'A' gives
            // active: "Active" is active, while "active" is passive.
            Character mode=(synftpMode!=null&&synftpMode.length()!=0)?synftpMode.charAt(0):PASSIVE;
            
            URL url = new URL(ftpServer);
            String ftpHost = url.getHost();
            int ftpPort = url.getPort();
            String ftpDefaultFolder = url.getPath();
            LOG.debug("connecting to FTP: " + ftpHost + " (" + ftpPort + ")");

            if (ftpPort < 0) {
                ftpClient.connect(ftpHost);
            } else {
                ftpClient.connect(ftpHost, ftpPort);
            }

            int reply = ftpClient.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
                return false;
            }

            if (!ftpClient.login(ftpServerUser, ftpServerPwd) ||
                    (ftpDefaultFolder != null && !ftpDefaultFolder.isEmpty() &&
                    !ftpClient.changeWorkingDirectory(ftpDefaultFolder)) ||
                (!ftpClient.setFileType(FTP.BINARY_FILE_TYPE))){
                promptFTPResponse(ftpClient);
                return false;
            }
            
            if(ACTIVE.equals(mode)){
                ftpClient.enterLocalActiveMode();
            }else{
                ftpClient.enterLocalPassiveMode();
            }

            return true;
        } catch (Throwable ex) {
            LOG.error("error setting up FTP client", ex);

        }
        return false;
    }
    
    private SFTPUtil setupSFTPClient() {
        try {
            // split "sftp://host:port/folder" into the server part and the folder path
            int iPos=ftpServer.indexOf("/", ftpServer.indexOf("://") + 3);
            String sServer=ftpServer.substring(0,iPos);
            sftpFolderPath=ftpServer.substring(iPos);
            // java.net.URL has no handler for sftp, so the scheme is swapped to ftp only to parse
            // host and port; only the server part is lower-cased, so the folder keeps its case.
            URL url = new URL(sServer.toLowerCase().replace("sftp:", "ftp:"));
            String sftpHost = url.getHost();
            int sftpPort=url.getPort();
            LOG.debug("connecting to SFTP: " + sftpHost + " (" + sftpPort + ")");
            LOG.debug("default folder:"+sftpFolderPath);
            SFTPUtil sftp=new SFTPUtil(ftpServerUser, ftpServerPwd, sftpHost,sftpPort);
            sftp.login();
            return sftp;
        } catch (Throwable ex) {
            LOG.error("error setting up SFTP client", ex);
        }
        return null;
    }
    
    /**
     * Uses its own connection and counts a match only when the listing holds exactly one entry, so
     * zero or several entries give false.
     */
    private boolean checkRemoteFileExist(String sFileFullPath){
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient)) {
                return false;
            }
            FTPFile[] files=ftpClient.listFiles(sFileFullPath);
            if ((files==null)|| (files.length!=1)){
                return false;
            }
            ftpClient.logout();
            return true;
        } catch (Throwable e) {
            LOG.error("error to checkRemoteFileExist", e);
            return false;
         } finally {
            disconnect(ftpClient);
        }
    }
    /**
     * Shows the last reply code as the title and the server's reply text as the message.
     */
    private void promptFTPResponse(FTPClient ftpClient) {
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), 1);
    }

    /**
     * Accepts null and logs any failure, so cleanup in finally blocks never throws.
     */
    private void closeResource(Closeable resource) {
        try {
            if (resource != null) {
                resource.close();
            }
        } catch (Throwable ex) {
            LOG.error("error closing resource", ex);
        }
    }

    /**
     * Only disconnects a client that is still connected, and logs any error instead of rethrowing
     * it.
     */
    private void disconnect(FTPClient ftpClient) {
        try {
            if (ftpClient != null && ftpClient.isConnected()) {
                ftpClient.disconnect();
            }
        } catch (Throwable ex) {
            LOG.error("error disconnecting", ex);
        }
    }

    /**
     * Returns quietly if the chooser is cancelled or the file does not exist. A non-numeric size
     * setting throws NumberFormatException, which update's catch logs.
     */
    private void doAddAttachment(Object bean) {
        File localFile = FileUtility.chooseFileForOpening(null, null, null);
        if (!(localFile != null && localFile.exists())) {
            return;
        }
        // size limit setting is in KB; 0 means no limit
        String sPara = BusinessUtility.getSetting("SYNFTP_FILESIZE");
        if ((sPara != null) && (sPara.length() != 0)) {
            ftpFileSizeSetting = Long.parseLong(sPara);
        }
        // With a setting of 500 the limit is 512000 bytes, so a 600000-byte file is refused.
        if (ftpFileSizeSetting != 0 && ftpFileSizeSetting * 1024 < localFile.length()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAN_NOT_ADD_PICTURE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        BigDecimal recKey;
         if (STKMAS.equals(super.getApplicationHome().getAppCode())){
            recKey = ((Stkmas) bean).getRecKey();
        }else if (FOLDERMAS.equals(super.getApplicationHome().getAppCode())){
            recKey = ((Foldermas) bean).getRecKey();
        }else if (RESTMENU.equals(super.getApplicationHome().getAppCode())){
            recKey = ((Restmenu) bean).getRecKey();
        }else{
            return;
         }
         
        // Without SFTP, the plain FTP path is used.
        if (boolSftp)
            storeFileSFTP(localFile, recKey);
        else
            storeFile(localFile, recKey);


    }

    /**
     * Runs only after the user confirms, and the delete result is ignored because update reloads
     * the record either way.
     */
    private void doRemoveAttachment(Object bean) {
        int answer = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_REMOVE_PICTURE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != answer) {
            return;
        }
        if (boolSftp)
            deleteFileSFTP(bean);
        else
            deleteFile(bean);

    }

    private void postInit() {
        // byPassRecordControl is a superclass flag that is set before the name is assigned.
        super.byPassRecordControl = true;

        if (actionType == ACTION_ADD_PICTURE){
            putValue(Action.NAME, bundle.getString("ACTION_UPLOAD_PICTURE"));
        }else if (actionType == ACTION_DELETE_PICTURE){
            putValue(Action.NAME, bundle.getString("ACTION_DELETE_PICTURE"));
        }
    }
    
    private String getPictureFtpAddr(){
        String ori_FTP_URL = BusinessUtility.getSetting("SYNFTP_SERVER");
        String m_DB_ID = EpbSharedObjects.getDbId();
        String m_FTP_URL = ori_FTP_URL;
        // keep everything up to and including "/HOME_FILE/"
        int index = m_FTP_URL.indexOf("/HOME_FILE/"); 
        m_FTP_URL = (index > 0) ? m_FTP_URL.substring(0, index + 11) : m_FTP_URL;
        System.out.println("SYNFTP_SERVER:" + m_FTP_URL);

        // The empty check guards substring(length - 1), which would throw on an empty string.
        if (!m_FTP_URL.equals ("")) {
            if ( !m_FTP_URL.substring(m_FTP_URL.length()-1) .equals ("/")) {
                m_FTP_URL = m_FTP_URL + "/";
            }
        }

        System.out.println ("m_FTP_URL=" + m_FTP_URL);

        String sPath =  m_FTP_URL + "ASP/" + m_DB_ID + "/NORMAL/Shell/picture";
        String m_Picture_Ftp = sPath;
        return m_Picture_Ftp;
    }
     /**
      * Uses the EPCLOUD_FILEWS_URL setting, or the shared transfer WSDL when that is blank, and
      * passes it to fHomeFile_Setting. A true result shows the done dialog, a false one is only
      * logged, and exceptions are logged, never rethrown.
      */
     private void execAction() {
        try {        
            String sEPCLOUD_FILEWS_URL = BusinessUtility.getSetting("EPCLOUD_FILEWS_URL"); 
            if (sEPCLOUD_FILEWS_URL == null || sEPCLOUD_FILEWS_URL.equals("")) {
                sEPCLOUD_FILEWS_URL =EpbSharedObjects.getTransferWsdl();
            }
            System.out.println("sEPCLOUD_FILEWS_URL=" + sEPCLOUD_FILEWS_URL);
            
            EPB_Home_File homeFile = new EPB_Home_File(); 
            boolean result= homeFile.fHomeFile_Setting(sEPCLOUD_FILEWS_URL);
            if (!result){
                LOG.info("Failed to execAction");
            }else{
                LOG.info("Done");
                JOptionPane.showMessageDialog(null,bundle.getString("MESSAGE_DONE"), "OK", JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Throwable ex) {
            LOG.error("Failed to execAction", ex);
        }
    }
}
