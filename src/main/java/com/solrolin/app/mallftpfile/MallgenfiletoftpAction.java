/*
 * Turns mall FTP records, read back as serialized objects from the block's last temp file, into
 * CRLF-terminated text files, then either leaves them in a local directory or uploads them to the
 * shop's FTP or SFTP server. actionPerformed reads every record, looks up the shop's server
 * settings in POS_SHOP_MAS through getPosShopMas and asks the user to confirm. It then picks a
 * path by the number of distinct file names and by whether the address starts with sftp:. When the
 * FTPCONT app setting is exactly "N" the files go to the TMPFILE directory and no server is
 * contacted. Otherwise each upload method writes the file under the launch path's report folder,
 * sends it, shows a success dialog and pushes MallFtpLog rows whose record keys come from the web
 * service.
 */
package com.solrolin.app.mallftpfile;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Mallftpfile;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.ftp.EpbFtpClient;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.MallFtpLog;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.sftp.SFTPUtil;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Swing action whose only inputs are the constructor's collaborators. Each run reads its records
 * afresh from mallftpfileBlock and opens and closes its own streams and server sessions.
 */
public class MallgenfiletoftpAction extends AbstractAction {

    /**
     * Runs the whole export on the calling thread, which is the event thread when fired from a
     * Swing component, so dialogs, disk writes and network transfer hold the UI until they finish.
     * Failures that escape the inner handlers end the run with only a log entry.
     */
    public void actionPerformed(ActionEvent ae) {
        ObjectInputStream ois = null;
        try {
            // The temp file holds Mallftpfile objects written one after another by an object
            // output stream, with no count in front, so the loop below reads until a read fails.
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(this.mallftpfileBlock.getLastTempFile())));
            List<Mallftpfile> mallftpfiles = new ArrayList<Mallftpfile>();
            // The number of distinct file names picks the path later: one name means one combined
            // file, more means one write per record. Records with a null name add a single null
            // entry here.
            Set<String> fileNameSet = new HashSet<String>();
            while (true) {
                Object object = null;
                try {
                    // The end of the stream arrives as an EOFException, caught here like any other
                    // failure, an unknown class included, and it ends the loop; records read
                    // before the failure are still exported.
                    object = ois.readObject();
                } catch (Throwable ex) {
                    object = null;
                }
                // A serialized null also stops reading, so any records stored after it are not
                // exported.
                if (object == null) {
                    break;
                }
                // An object of another class throws ClassCastException here, outside the inner
                // try, so the whole run ends in the outer catch with nothing exported.
                Mallftpfile mallftpfile = (Mallftpfile) object;
                mallftpfiles.add(mallftpfile);
                fileNameSet.add(mallftpfile.getFileName());
            }
            // Nothing read means nothing to export, and no dialog is shown.
            if (mallftpfiles.isEmpty()) {
                return;
            }
            // The other records' org and shop values are not read, so every line is sent with the
            // first record's shop settings.
            final String orgId = mallftpfiles.get(0).getOrgId();
            final String shopId = mallftpfiles.get(0).getShopId();
            // FTPCONT equal to "N" selects local output; null or any other value means upload.
            // TMPFILE is the local target directory and is read only on the local branches.
            final String ftpcontSetting = BusinessUtility.getAppSetting(applicationHome, "FTPCONT");
            final String tmpFileSetting = BusinessUtility.getAppSetting(applicationHome, "TMPFILE");
            final PosShopMas posShopMas = this.getPosShopMas(shopId);
            // Server settings are required only in upload mode: a missing shop row, or an empty
            // address or user, stops the run with an error dialog before the user is asked
            // anything. The password is not checked.
            if ((ftpcontSetting == null || !"N".equals(ftpcontSetting)) && (posShopMas == null || posShopMas.getMallFtpAddr() == null || posShopMas.getMallFtpAddr().length() == 0 || posShopMas.getMallFtpUser() == null || posShopMas.getMallFtpUser().length() == 0)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_GET_FTP_SETTING"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // In local mode posShopMas may be null, so each setting falls back to null. These
            // values are only used on the upload branches, where the check above has made the
            // address and user non-empty.
            final String ftpServer = posShopMas == null ? null : posShopMas.getMallFtpAddr();
            final String ftpServerUser = posShopMas == null ? null : posShopMas.getMallFtpUser();
            final String ftpServerPassword = posShopMas == null ? null : posShopMas.getMallFtpPwd();
            final String ftpId = posShopMas == null ? null : posShopMas.getMallFtpId();
            final Character ftpMode = posShopMas == null ? null : posShopMas.getMallFtpMode();
            // With one distinct name all records are joined into one text: lines "A" and "B"
            // become "A\r\nB\r\n", sent as a single file.
            if (fileNameSet.size() == 1) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Mallftpfile mallftpfile: mallftpfiles) {
                    stringBuilder.append(mallftpfile.getFileLine());
                    stringBuilder.append("\r\n");
                }
                final String text = stringBuilder.toString();
                final String fileName = mallftpfiles.get(0).getFileName();
                // An empty org, shop or file name stops the run silently, before the confirm
                // dialog. text is never empty here because each record adds at least CRLF.
                if (orgId == null || orgId.length() == 0 || shopId == null || shopId.length() == 0 || fileName == null || fileName.length() == 0 || text == null || text.length() == 0) {
                    return;
                }
                final int decision;
                decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_GEN_FILE_TO_FTP"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // showConfirmDialog returns 0 (YES_OPTION) only for Yes; No, or closing the
                // dialog, which returns -1, cancels the run.
                if (0 != decision) {
                    return;
                }
                if (ftpcontSetting != null && "N".equals(ftpcontSetting)) {
                    // The path is TMPFILE, then the platform separator, then the name, e.g. a
                    // TMPFILE of C:\tmp and name SALES.TXT give C:\tmp\SALES.TXT.
                    final String reportDirectory = tmpFileSetting + System.getProperty("file.separator");
                    final String filePath = reportDirectory + fileName;
                    final File delFile = new File(filePath);
                    // An older file of the same name is removed first; if it cannot be deleted the
                    // user sees its full path and nothing is written.
                    if (delFile.exists()) {
                        if (!delFile.delete()) {
                            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_DELETE_FILE") + "->" + filePath, (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                            return;
                        }
                    }
                    File file = new File(filePath);
                    FileWriter fileWriter = null;
                    // On this single-file local branch a write failure is only logged, and the run
                    // ends without any dialog either way.
                    try {
                        fileWriter = new FileWriter(file, false);
                        fileWriter.write(text);
                        fileWriter.flush();
                    } catch (Throwable ex) {
                        LOG.error("error exporting", ex);
                    } finally {
                        if (fileWriter != null) {
                            try {
                                fileWriter.close();
                            } catch (Throwable ex) {
                                LOG.error("error exporting", ex);
                            }
                        }
                    }
                } else {
                    if (ftpServer.toLowerCase().startsWith("sftp:")) {
                        this.uploadToSFtpServer(ftpServer, ftpServerUser, ftpServerPassword, ftpId, ftpMode, mallftpfiles, text);
                    } else {
                        this.uploadToFtpServer(ftpServer, ftpServerUser, ftpServerPassword, ftpId, ftpMode, mallftpfiles, text);
                    }
                }
            } else {
                // Several file names. Each record's line plus CRLF goes to the file of its name:
                // the first record of a name starts the file and later ones sharing it append.
                if (orgId == null || orgId.length() == 0 || shopId == null || shopId.length() == 0) {
                    return;
                }
                final int decision;
                decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_GEN_FILE_TO_FTP"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (0 != decision) {
                    return;
                }
                if (ftpcontSetting != null && "N".equals(ftpcontSetting)) {
                    // writtenFiles tracks paths already started in this run. Set.add returns false
                    // for a repeat, which turns on append: for names X, Y, X the writes are new X,
                    // new Y, then append to X.
                    final Set<String> writtenFiles = new HashSet<String>();
                    for (Mallftpfile mallftpfile : mallftpfiles) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(mallftpfile.getFileLine());
                        stringBuilder.append("\r\n");
                        final String text = stringBuilder.toString();
                        final String reportDirectory = tmpFileSetting + System.getProperty("file.separator");
                        final String filePath = reportDirectory + mallftpfile.getFileName();
                        final File delFile = new File(filePath);
                        final boolean append = !writtenFiles.add(filePath);
                        // Only the first write of a path deletes an old copy; later writes for
                        // that path must keep the lines this run already wrote.
                        if (!append && delFile.exists()) {
                            if (!delFile.delete()) {
                                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_DELETE_FILE") + "->" + filePath, (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                                return;
                            }
                        }
                        File file = new File(filePath);
                        FileWriter fileWriter = null;
                        try {
                            fileWriter = new FileWriter(file, append);
                            fileWriter.write(text);
                            fileWriter.flush();
                        } catch (Throwable ex) {
                            LOG.error("error exporting", ex);
                            // Unlike the single-file branch, a write failure here shows its
                            // message and stops, leaving the files written so far in place and no
                            // success dialog.
                            JOptionPane.showMessageDialog(null, ex.getMessage(), (String) this.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
                            return;
                        } finally {
                            if (fileWriter != null) {
                                try {
                                    fileWriter.close();
                                } catch (Throwable ex) {
                                    LOG.error("error exporting", ex);
                                }
                            }
                        }
                    }
                    //生成完成
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GEN_SUCCEEDED"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                } else {//非本地
                    // Same address rule as the single-file branch: an sftp: prefix in any case
                    // selects SFTP, anything else plain FTP.
                    if (ftpServer.toLowerCase().startsWith("sftp:")) {
                        this.batchUploadToSFtpServer(ftpServer, ftpServerUser, ftpServerPassword, ftpId, ftpMode, mallftpfiles);
                    } else {
                        this.batchUploadToFtpServer(ftpServer, ftpServerUser, ftpServerPassword, ftpId, ftpMode, mallftpfiles);
                    }
                }
            }
        } catch (Throwable ex) {
            // Catches anything thrown while reading, looking up settings or choosing a path; the
            // user sees no dialog for these.
            LOG.error("error exporting", ex);
        } finally {
            // Every early return above passes through this finally, so the object stream is closed
            // on all exits.
            this.closeIO(ois);
        }
    }

    /**
     * Writes text to launchPath/report/fileName, sends it with EpbFtpClient under the bare name,
     * then records one MallFtpLog row. The connection is made before the local file is written,
     * and disconnect runs in the inner finally whatever happens after connecting.
     */
    private void uploadToFtpServer(final String ftpServer, final String ftpUser, final String ftpPassword, final String ftpId, final Character ftpMode, final List<Mallftpfile> mallftpfiles, final String text) {
        FileWriter fileWriter = null;
        try {
            final String orgId = mallftpfiles.get(0).getOrgId();
            final String shopId = mallftpfiles.get(0).getShopId();
            final String fileName = mallftpfiles.get(0).getFileName();
            final Date docDate = mallftpfiles.get(0).getDocDate();
            // Same guard as the caller, so the method also stops quietly on its own if called with
            // missing data.
            if (orgId == null || orgId.length() == 0 || shopId == null || shopId.length() == 0 || fileName == null || fileName.length() == 0 || text == null || text.length() == 0) {
                return;
            }
            // Settings are fetched again with a fresh database lookup and checked, but the
            // connection below uses the values passed in, not this lookup.
            final String ftpcontSetting = BusinessUtility.getAppSetting(applicationHome, "FTPCONT");
            final PosShopMas posShopMas = this.getPosShopMas(shopId);
            if ((ftpcontSetting == null || !"N".equals(ftpcontSetting)) && (posShopMas == null || posShopMas.getMallFtpAddr() == null || posShopMas.getMallFtpAddr().length() == 0 || posShopMas.getMallFtpUser() == null || posShopMas.getMallFtpUser().length() == 0)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_GET_FTP_SETTING"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            EpbFtpClient epbFtpClient = null;
            try {
                // ftpMode comes from MALL_FTP_MODE, defaulting to 'P' in getPosShopMas; how it is
                // applied is up to EpbFtpClient.
                epbFtpClient = new EpbFtpClient(ftpUser, ftpPassword, ftpServer, ftpMode);
                // A failed connect shows the MESSAGE_ERR_TALK_WS text and ends without writing any
                // local file.
                if (!epbFtpClient.connect()) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                //write file
                final File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
                // The local copy sits in a report folder under the launch path, e.g.
                // /opt/app/report/SALES.TXT, not in the TMPFILE directory used by local mode.
                final String reportDirectory = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
                final String filePath = reportDirectory + fileName;
                final File delFile = new File(filePath);
                if (delFile.exists()) {
                    if (!delFile.delete()) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_DELETE_FILE") + "->" + filePath, (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                File file = new File(filePath);
                try {
                    // Append is false, so the file holds only this run's text. A write failure is
                    // only logged; the steps below still run.
                    fileWriter = new FileWriter(file, false);
                    fileWriter.write(text);
                    fileWriter.flush();
                } catch (Throwable ex) {
                    LOG.error("error exporting", ex);
                } finally {
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (Throwable ex) {
                            LOG.error("error exporting", ex);
                        }
                    }
                }
                String localFileName = file.getAbsolutePath();
                String remoteFileName = fileName;
                // uploadFile takes no arguments and uses the two names set just before it: the
                // absolute local path and the bare remote name.
                epbFtpClient.setFileName(localFileName);
                epbFtpClient.setRemoteFileName(remoteFileName);
                // A failed upload returns with no dialog and no log row.
                if (!epbFtpClient.uploadFile()) {
                    return;
                }
                //上传成功
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GEN_SUCCEEDED"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                //写日志和维护recKey
                // create log
                final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(this.applicationHome.getCharset(), "1");
                // The record key comes from the web service, requested as a count of one. A failed
                // or negative reply ends here after the success dialog has already shown, so the
                // upload stands but no log row is written.
                if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    return;
                }
                List<String> recKeyStrings = returnValueManager.getManyRecKey();
                // The key arrives as a decimal string and becomes the log row's BigDecimal key.
                BigDecimal recKey = new BigDecimal(recKeyStrings.get(0));
                final List objectToPushList = new ArrayList();
                final MallFtpLog mallFtpLog = new MallFtpLog();
                mallFtpLog.setRecKey(recKey);
                mallFtpLog.setOrgId(orgId);
                mallFtpLog.setShopId(shopId);
                mallFtpLog.setMallFtpId(ftpId);
                // The log date is the first record's document date, while createDate is the moment
                // the row is built.
                mallFtpLog.setMallFtpDate(docDate);
                mallFtpLog.setMallFtpFileName(fileName);
                mallFtpLog.setCreateDate(new Date());
                mallFtpLog.setCreateUserId(this.applicationHome.getUserId());
                objectToPushList.add(mallFtpLog);
                String[] skippingArrays = new String[]{"MALL_FTP_LOG.XXX"};
                final List<Object> entitiesToPesist = new ArrayList<Object>();
                entitiesToPesist.addAll(objectToPushList);
                // The push carries the app's charset, app code, org, location and user along with
                // the entity list and the skipping array.
                Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToPesist, skippingArrays);
                // The push counts as done only when the server answers and answers positively;
                // otherwise the only trace is a console line, and the upload is not undone.
                boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
                if (!isPushSuccess) {
                    System.out.println("create log failed.");
                }
            } catch (Throwable ex) {
                // Catches failures from writing, uploading and logging after the client is
                // created; the finally below still disconnects.
                LOG.error("error reading", ex);
            } finally {
                if (epbFtpClient != null) {
                    epbFtpClient.disconnect();
                }
            }
        } catch (Throwable ex) {
            LOG.error("error exporting", ex);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable ex) {
                    LOG.error("error exporting", ex);
                }
            }
        }
    }

    private String getRemoteDirectory(String ftpServer, String ftpPort) {
        // When the address has no port, URL.getPort gives -1, so ":-1" is searched. Not finding it
        // gives the root "/".
        if (ftpServer.contains(":" + ftpPort)) {
            int index = ftpServer.indexOf(":" + ftpPort) + 1;
            // Needs at least two characters after the port, so a lone trailing "/" maps to the
            // root without the substring step.
            if (ftpServer.length() > index + 1 + ftpPort.length()) {
                String remoteDirectory = ftpServer.substring(index + ftpPort.length(), ftpServer.length());
                if (remoteDirectory.endsWith("/")) {
                    return remoteDirectory;
                } else {
                    return remoteDirectory + "/";
                }
            } else {
                return "/";
            }
        } else {
            return "/";
        }
    }

    /**
     * Same steps as uploadToFtpServer, but over SFTPUtil: host and port come from parsing the
     * address as an ftp: URL, and the remote directory from the address's path part.
     */
    private void uploadToSFtpServer(final String ftpServer, final String ftpUser, final String ftpPassword, final String ftpId, final Character ftpMode, final List<Mallftpfile> mallftpfiles, final String text) {
        FileWriter fileWriter = null;
        try {
            final String orgId = mallftpfiles.get(0).getOrgId();
            final String shopId = mallftpfiles.get(0).getShopId();
            final String fileName = mallftpfiles.get(0).getFileName();
            final Date docDate = mallftpfiles.get(0).getDocDate();
            if (orgId == null || orgId.length() == 0 || shopId == null || shopId.length() == 0 || fileName == null || fileName.length() == 0 || text == null || text.length() == 0) {
                return;
            }
            final String ftpcontSetting = BusinessUtility.getAppSetting(applicationHome, "FTPCONT");
            final PosShopMas posShopMas = this.getPosShopMas(shopId);
            if ((ftpcontSetting == null || !"N".equals(ftpcontSetting)) && (posShopMas == null || posShopMas.getMallFtpAddr() == null || posShopMas.getMallFtpAddr().length() == 0 || posShopMas.getMallFtpUser() == null || posShopMas.getMallFtpUser().length() == 0)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_GET_FTP_SETTING"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // java.net.URL has no built-in sftp handler and rejects that scheme, so the prefix is
            // swapped to ftp: just for parsing. Lowercasing affects only the host here; the
            // directory is later taken from the original address, so its case is kept.
            URL url = new URL(ftpServer.toLowerCase().replace("sftp:", "ftp:"));
            String ftpHost = url.getHost();
            // getPort is -1 when the address names no port; that -1 is passed as it is to SFTPUtil
            // and to getRemoteDirectory.
            int ftpPort = url.getPort();
            SFTPUtil sftp = new SFTPUtil(ftpUser, ftpPassword, ftpHost, ftpPort);
            try {
                // login runs before the local file is written; logout in the finally runs whether
                // or not login succeeded.
                sftp.login();
                //write file
                final File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
                final String reportDirectory = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
                final String filePath = reportDirectory + fileName;
                final File delFile = new File(filePath);
                if (delFile.exists()) {
                    if (!delFile.delete()) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_DELETE_FILE") + "->" + filePath, (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                File file = new File(filePath);
                try {
                    fileWriter = new FileWriter(file, false);
                    fileWriter.write(text);
                    fileWriter.flush();
                } catch (Throwable ex) {
                    LOG.error("error exporting", ex);
                } finally {
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (Throwable ex) {
                            LOG.error("error exporting", ex);
                        }
                    }
                }

                String remoteFileName = fileName;
                String remoteDirectory = this.getRemoteDirectory(ftpServer, ftpPort + "");
                System.out.println("remoteDirectory:" + remoteDirectory);
                // The stream opens only after the writer above has been flushed and closed, so it
                // reads the complete text.
                InputStream is = new FileInputStream(file);
                // No return value is checked; only an exception from upload skips the success
                // dialog and the log row, landing in the catch below.
                sftp.upload(remoteDirectory, remoteFileName, is);
                //上传成功
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GEN_SUCCEEDED"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                //写日志和维护recKey
                // create log
                final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(this.applicationHome.getCharset(), "1");
                if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    return;
                }
                List<String> recKeyStrings = returnValueManager.getManyRecKey();
                BigDecimal recKey = new BigDecimal(recKeyStrings.get(0));
                final List objectToPushList = new ArrayList();
                final MallFtpLog mallFtpLog = new MallFtpLog();
                mallFtpLog.setRecKey(recKey);
                mallFtpLog.setOrgId(orgId);
                mallFtpLog.setShopId(shopId);
                mallFtpLog.setMallFtpId(ftpId);
                mallFtpLog.setMallFtpDate(docDate);
                mallFtpLog.setMallFtpFileName(fileName);
                mallFtpLog.setCreateDate(new Date());
                mallFtpLog.setCreateUserId(this.applicationHome.getUserId());
                objectToPushList.add(mallFtpLog);
                String[] skippingArrays = new String[]{"MALL_FTP_LOG.XXX"};
                final List<Object> entitiesToPesist = new ArrayList<Object>();
                entitiesToPesist.addAll(objectToPushList);
                Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToPesist, skippingArrays);
                boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
                if (!isPushSuccess) {
                    System.out.println("create log failed.");
                }
            } catch (Throwable ex) {
                LOG.error("error reading", ex);
            } finally {
                // Runs after success, early return or failure alike.
                sftp.logout();
            }
        } catch (Throwable ex) {
            LOG.error("error exporting", ex);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable ex) {
                    LOG.error("error exporting", ex);
                }
            }
        }
    }
    
     /**
      * Writes each record's line to launchPath/report/<its file name>, uploads that file after
      * every write, and queues one MallFtpLog row per record; all rows are pushed in one call
      * after the loop. Record keys are fetched before any file is written, so a key failure stops
      * the batch with nothing sent.
      */
     private void batchUploadToFtpServer(final String ftpServer, final String ftpUser, final String ftpPassword, final String ftpId, final Character ftpMode, final List<Mallftpfile> mallftpfiles) {
        FileWriter fileWriter = null;
        try {
            final String orgId = mallftpfiles.get(0).getOrgId();
            final String shopId = mallftpfiles.get(0).getShopId();
            if (orgId == null || orgId.length() == 0 || shopId == null || shopId.length() == 0) {
                return;
            }
            final String ftpcontSetting = BusinessUtility.getAppSetting(applicationHome, "FTPCONT");
            final PosShopMas posShopMas = this.getPosShopMas(shopId);
            if ((ftpcontSetting == null || !"N".equals(ftpcontSetting)) && (posShopMas == null || posShopMas.getMallFtpAddr() == null || posShopMas.getMallFtpAddr().length() == 0 || posShopMas.getMallFtpUser() == null || posShopMas.getMallFtpUser().length() == 0)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_GET_FTP_SETTING"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            EpbFtpClient epbFtpClient = null;
            try {
                epbFtpClient = new EpbFtpClient(ftpUser, ftpPassword, ftpServer, ftpMode);
                if (!epbFtpClient.connect()) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                //write file
                final File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
                final String reportDirectory = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
                final List objectToPushList = new ArrayList();
                //批量生成
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(this.applicationHome.getCharset(), mallftpfiles.size() + "");
                // Asks for mallftpfiles.size() keys, e.g. "3" for three records. recKeyIndex then
                // hands them out in record order, one per successful upload, so it never passes
                // the requested count.
                if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    return;
                }
                List<String> recKeyStrings = returnValueManager.getManyRecKey();
                int recKeyIndex = 0;
                final Set<String> writtenFiles = new HashSet<String>();
                //批量上传
                for(Mallftpfile mallftpfile : mallftpfiles){
                    StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mallftpfile.getFileLine());
                stringBuilder.append("\r\n");
                final String text = stringBuilder.toString();
                 final String fileName = mallftpfile.getFileName();
                 final String filePath = reportDirectory + fileName;
                 final File delFile = new File(filePath);
                 // Same rule as the local multi-file branch: the first write of a path deletes any
                 // old copy, later writes append, here inside the report folder.
                 final boolean append = !writtenFiles.add(filePath);
                if (!append && delFile.exists()) {
                    if (!delFile.delete()) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_DELETE_FILE") + "->" + filePath, (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                File file = new File(filePath);
                try {
                    fileWriter = new FileWriter(file, append);
                    fileWriter.write(text);
                    fileWriter.flush();
                } catch (Throwable ex) {
                    LOG.error("error exporting", ex);
                    JOptionPane.showMessageDialog(null, ex.getMessage(), (String) this.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
                    return;
                } finally {
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (Throwable ex) {
                            LOG.error("error exporting", ex);
                        }
                    }
                }
                // Each record uploads the whole file as it stands after its own line is added: for
                // names X, X the first upload sends one line, the second sends X again with both
                // lines under the same remote name.
                String localFileName = file.getAbsolutePath();
                String remoteFileName = fileName;
                epbFtpClient.setFileName(localFileName);
                epbFtpClient.setRemoteFileName(remoteFileName);
                // A failed upload ends the batch: no success dialog, and log rows queued for
                // earlier records are not pushed.
                if (!epbFtpClient.uploadFile()) {
                    return;
                }
                BigDecimal recKey = new BigDecimal(recKeyStrings.get(recKeyIndex++));
                final MallFtpLog mallFtpLog = new MallFtpLog();
                mallFtpLog.setRecKey(recKey);
                mallFtpLog.setOrgId(orgId);
                mallFtpLog.setShopId(shopId);
                mallFtpLog.setMallFtpId(ftpId);
                // Unlike the single-file path, mallFtpDate here is the upload time, not the
                // record's document date.
                mallFtpLog.setMallFtpDate(new Date());
                mallFtpLog.setMallFtpFileName(fileName);
                mallFtpLog.setCreateDate(new Date());
                mallFtpLog.setCreateUserId(this.applicationHome.getUserId());
                objectToPushList.add(mallFtpLog);
                }
                // Reached only when every record was written and uploaded.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GEN_SUCCEEDED"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            
                //上传成功,写日志
                String[] skippingArrays = new String[]{"MALL_FTP_LOG.XXX"};
                final List<Object> entitiesToPesist = new ArrayList<Object>();
                entitiesToPesist.addAll(objectToPushList);
                // All queued rows go in one push; a failure is only printed to the console, and
                // files already uploaded stay on the server.
                Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToPesist, skippingArrays);
                boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
                if (!isPushSuccess) {
                    System.out.println("create log failed.");
                }
            } catch (Throwable ex) {
                LOG.error("error reading", ex);
            } finally {
                if (epbFtpClient != null) {
                    epbFtpClient.disconnect();
                }
            }
        } catch (Throwable ex) {
            LOG.error("error exporting", ex);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable ex) {
                    LOG.error("error exporting", ex);
                }
            }
        }
    }
     
    /**
     * SFTP form of batchUploadToFtpServer with the same order: keys fetched first, one local write
     * and one upload per record, one log row per record, one push at the end.
     */
    private void batchUploadToSFtpServer(final String ftpServer, final String ftpUser, final String ftpPassword, final String ftpId, final Character ftpMode, final List<Mallftpfile> mallftpfiles) {
        FileWriter fileWriter = null;
        try {
            final String orgId = mallftpfiles.get(0).getOrgId();
            final String shopId = mallftpfiles.get(0).getShopId();
            if (orgId == null || orgId.length() == 0 || shopId == null || shopId.length() == 0) {
                return;
            }
            final String ftpcontSetting = BusinessUtility.getAppSetting(applicationHome, "FTPCONT");
            final PosShopMas posShopMas = this.getPosShopMas(shopId);
            if ((ftpcontSetting == null || !"N".equals(ftpcontSetting)) && (posShopMas == null || posShopMas.getMallFtpAddr() == null || posShopMas.getMallFtpAddr().length() == 0 || posShopMas.getMallFtpUser() == null || posShopMas.getMallFtpUser().length() == 0)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_GET_FTP_SETTING"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            // Parsed once before the loop, so host and port are the same for every file in the
            // batch; the ftp: swap is only for java.net.URL parsing.
            URL url = new URL(ftpServer.toLowerCase().replace("sftp:", "ftp:"));
            String ftpHost = url.getHost();
            int ftpPort = url.getPort();
            SFTPUtil sftp = new SFTPUtil(ftpUser, ftpPassword, ftpHost, ftpPort);
           try {
                // Login happens before keys are requested, so a key failure returns after a
                // session was opened; the finally still logs out.
                sftp.login();
                //write file
                final File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
                final String reportDirectory = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
                final List objectToPushList = new ArrayList();
                //批量生成
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(this.applicationHome.getCharset(), mallftpfiles.size() + "");
                if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    return;
                }
                List<String> recKeyStrings = returnValueManager.getManyRecKey();
                int recKeyIndex = 0;
                final Set<String> writtenFiles = new HashSet<String>();
                //批量上传
                for(Mallftpfile mallftpfile : mallftpfiles){
                    StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mallftpfile.getFileLine());
                stringBuilder.append("\r\n");
                final String text = stringBuilder.toString();
                 final String fileName = mallftpfile.getFileName();
                 final String filePath = reportDirectory + fileName;
                 final File delFile = new File(filePath);
                 final boolean append = !writtenFiles.add(filePath);
                if (!append && delFile.exists()) {
                    if (!delFile.delete()) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_DELETE_FILE") + "->" + filePath, (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                File file = new File(filePath);
                try {
                    fileWriter = new FileWriter(file, append);
                    fileWriter.write(text);
                    fileWriter.flush();
                } catch (Throwable ex) {
                    LOG.error("error exporting", ex);
                    JOptionPane.showMessageDialog(null, ex.getMessage(), (String) this.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
                    return;
                } finally {
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (Throwable ex) {
                            LOG.error("error exporting", ex);
                        }
                    }
                }
                String remoteFileName = fileName;
                // Computed for each record from the same address, so every file in the batch lands
                // in one remote directory.
                String remoteDirectory = this.getRemoteDirectory(ftpServer, ftpPort + "");
                System.out.println("remoteDirectory:" + remoteDirectory);
                InputStream is = new FileInputStream(file);
                // No return value is checked; only an exception from upload stops the loop, and it
                // is caught below without the success dialog or the push.
                sftp.upload(remoteDirectory, remoteFileName, is);
                //上传成功
                BigDecimal recKey = new BigDecimal(recKeyStrings.get(recKeyIndex++));
                final MallFtpLog mallFtpLog = new MallFtpLog();
                mallFtpLog.setRecKey(recKey);
                mallFtpLog.setOrgId(orgId);
                mallFtpLog.setShopId(shopId);
                mallFtpLog.setMallFtpId(ftpId);
                mallFtpLog.setMallFtpDate(new Date());
                mallFtpLog.setMallFtpFileName(fileName);
                mallFtpLog.setCreateDate(new Date());
                mallFtpLog.setCreateUserId(this.applicationHome.getUserId());
                objectToPushList.add(mallFtpLog);
                }
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GEN_SUCCEEDED"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            
                //上传成功,写日志
                String[] skippingArrays = new String[]{"MALL_FTP_LOG.XXX"};
                final List<Object> entitiesToPesist = new ArrayList<Object>();
                entitiesToPesist.addAll(objectToPushList);
                Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToPesist, skippingArrays);
                boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
                if (!isPushSuccess) {
                    System.out.println("create log failed.");
                }
            } catch (Throwable ex) {
                LOG.error("error reading", ex);
            } finally {
                // Runs after success, early return or failure alike.
                sftp.logout();
            }
        } catch (Throwable ex) {
            LOG.error("error exporting", ex);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable ex) {
                    LOG.error("error exporting", ex);
                }
            }
        }
    }

    /**
     * Close helper for the object stream that accepts null; a close failure is logged and not
     * rethrown, so it cannot replace the export's own outcome.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }

    /**
     * Sets only the NAME value, which every dialog in this class shows as its title.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_FILE_TO_FTP"));
    }

    /**
     * Reads the mall FTP columns of the POS_SHOP_MAS row for shopId over the local shared
     * connection and copies them into a new PosShopMas. Returns null when no row matches or on any
     * exception, and callers treat null as missing settings. Only the first matching row is read.
     */
    public PosShopMas getPosShopMas(String shopId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            PosShopMas posShopMas = new PosShopMas();
            posShopMas.getMallFtpAddr();
            posShopMas.getMallFtpUser();
            posShopMas.getMallFtpPwd();
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT MALL_FTP_ADDR, MALL_FTP_USER, MALL_FTP_PWD, MALL_FTP_ID, MALL_FTP_MODE FROM POS_SHOP_MAS WHERE SHOP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, shopId);
            resultSet = preparedStatement.executeQuery();
            if (!resultSet.next()) {
                return null;
            }

            posShopMas.setMallFtpAddr(resultSet.getString(1));
            posShopMas.setMallFtpUser(resultSet.getString(2));
            posShopMas.setMallFtpPwd(resultSet.getString(3));
            posShopMas.setMallFtpId(resultSet.getString(4));
            // Only the first character of MALL_FTP_MODE is kept: "XY" gives 'X', while null or an
            // empty string gives 'P'.
            posShopMas.setMallFtpMode(resultSet.getString(5) == null || resultSet.getString(5).length() == 0 ? 'P' : resultSet.getString(5).charAt(0));
            return posShopMas;

        } catch (Throwable throwable) {
            LOG.error("error checking isAdmin", throwable);
            return null;
        } finally {
            // Closes in reverse order of opening on every exit, the early null return included.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    /**
     * Loaded from the "mallftpfile" bundle with the app's BundleControl; holds every dialog text
     * and the action label.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mallftpfile", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(MallgenfiletoftpAction.class);
    private static File lastSavingDirectory = null;
    /**
     * Source of app settings, charset, app code, org, location and user for the lookups and the
     * log push.
     */
    private final ApplicationHome applicationHome;
    /**
     * Supplies getLastTempFile, the serialized record file read on each run.
     */
    private final Block mallftpfileBlock;

    /**
     * Field initializers such as bundle run before this body, so postInit can already read its
     * label from the bundle.
     */
    public MallgenfiletoftpAction(Block block, ApplicationHome applicationHome, Block mallftpfileBlock) {
        this.applicationHome = applicationHome;
        this.mallftpfileBlock = mallftpfileBlock;
        postInit();
    }
}
