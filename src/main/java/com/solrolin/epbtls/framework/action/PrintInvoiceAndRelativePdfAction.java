/*
 * Prints the selected document's report and its PDF attachments as one print job, then marks the
 * document as printed. update checks the BATCHPRNFILENAME and POSTREPORT settings, unsaved edits
 * and the PRINT privilege. It then reads the EP_ATTACH rows and downloads each PDF attachment
 * through downloadFile, which depends on setupFTPClient and the close and disconnect helpers. The
 * report is filled remotely by pullJasperPrint and exported to a temp PDF by
 * fillReportAndGetPrintedPdfFile. That PDF is printed alone, or merged with the attachments ahead
 * of them and then printed. Temp file names come from getSuggestedReportName, whose timeDelta
 * counter is the only mutable state kept between calls.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ErrorView;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.MessageView;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.ftp.EpbFtpUtls;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpRpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

public class PrintInvoiceAndRelativePdfAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(PrintInvoiceAndRelativePdfAction.class);

    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Messages and the action name come from the epbtls bundle, loaded through the library bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Buffer size for the FTP input stream; the copy loop still reads one byte per call, so this
     * only sets how much is fetched from the socket at a time.
     */
    private static final int BUFFER_SIZE = 128;
    private static final String PRIVILEGE_PRINT = "PRINT";
    private static final String REPORT_SUFFIX_PDF = ".pdf";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";

    private static final String YES = "Y";
    private static final String EMPTY = "";

    private static final Character ACTIVE = new Character('A');
    /**
     * Status flags checked by the POSTREPORT gate: E and F pass under setting Y, and L also passes
     * under setting A.
     */
    private static final Character POSTED = new Character('E');
    private static final Character INACTIVED = new Character('F');
    private static final Character LOCKED = new Character('L');
    private static final String PROPERTY_STATUS_FLG = "statusFlg";

    /**
     * Milliseconds added to the current time in getSuggestedReportName. It grows by one on every
     * call, so names built by this instance in quick succession get later timestamps.
     */
    private int timeDelta = 0;

    public PrintInvoiceAndRelativePdfAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return ;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return ;
            }

            String potentialAppCode = BusinessUtility.getPotentialAppCode(applicationHome.getAppCode());

            // Without a BATCHPRNFILENAME setting there is no report code to look up, so the action
            // silently does nothing.
            String prnFileNameSetting = BusinessUtility.getAppSetting(applicationHome, "BATCHPRNFILENAME");
            if (prnFileNameSetting == null || prnFileNameSetting.trim().length() == 0) {
                return ;
            }

            String postReportSetting = BusinessUtility.getAppSetting(applicationHome, "POSTREPORT");
            // POSTREPORT Y or A requires a posted-like status before printing, and any other value
            // skips the check. Example: a document with statusFlg L prints under A but is refused
            // under Y with a message.
            if (YES.equals(postReportSetting) || "A".equals(postReportSetting)) {
                Character statusFlg = (Character) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG);
                if ("A".equals(postReportSetting) && (!POSTED.equals(statusFlg) && !INACTIVED.equals(statusFlg) && !LOCKED.equals(statusFlg))) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_NONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return ;
                } else if (YES.equals(postReportSetting) && (!POSTED.equals(statusFlg) && !INACTIVED.equals(statusFlg))) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_NONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return ;
                }
            }

            // When the potential app code differs from the running app code and the view is being
            // edited with uncommitted changes, the user is told to save first.
            if (!potentialAppCode.equals(applicationHome.getAppCode())
                    && DocumentViewBuilder.isEditing(compoundView)
                    && DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_DOCUMENT"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return ;
            }

            // The PRINT privilege is checked against the potential app code, not the running one.
            boolean checkPrivilege = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), potentialAppCode, PRIVILEGE_PRINT);
            if (!checkPrivilege) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return ;
            }
            List<Object> clientDocumentBeans = new ArrayList<Object>();
            clientDocumentBeans.add(beanCopyToUpdate);
            if (clientDocumentBeans.isEmpty()) {
                return ;
            }

            String attachgrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);

            // With ATTACHCROSSDOC set to Y, the query also reads attachments of records linked
            // through EP_TRACE_VIEW, walking both directions from this record, so recKey is bound
            // three times. Otherwise only this record's own attachments are read.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                    YES.equals(attachgrossdocSetting) ? "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ? OR SRC_REC_KEY IN (select mas_rec_key from EP_TRACE_VIEW start with MAS_REC_KEY = ? connect by prior MAS_REC_KEY = SRC_MAS_REC_KEY union select mas_rec_key from EP_TRACE_VIEW start with MAS_REC_KEY = ? connect by prior SRC_MAS_REC_KEY = MAS_REC_KEY)"
                            : "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ?",
                    YES.equals(attachgrossdocSetting) ? new Object[]{recKey, recKey, recKey} : new Object[]{recKey},
                    EpAttach.class);

            List<File> files = new ArrayList<>();
            if (!entities.isEmpty()) {
                for (Object entity : entities) {
                    EpAttach epAttach = (EpAttach) entity;
                    // An attachment counts as a PDF when either its file id or its file name ends
                    // in .pdf, in any letter case; all other attachments are ignored.
                    if (epAttach.getFileId() != null && epAttach.getFileId().toUpperCase().endsWith(".PDF")
                            || epAttach.getFileName() != null && epAttach.getFileName().toUpperCase().endsWith(".PDF")) {
                        File file = downloadFile(epAttach);
                        // A single failed PDF download stops the whole action, so nothing is
                        // printed and the print flag is not updated.
                        if (file == null) {
                            return;
                        } else {
                            files.add(file);
                        }
                    }
                }
            }

            List<Object> documentBeans = new ArrayList<Object>();
            documentBeans.add(beanCopyToUpdate);

            // The report definition is looked up by the potential app code, using the
            // BATCHPRNFILENAME value as the report code; with no match the action stops.
            EpRpt epRpt = (EpRpt) EpbApplicationUtility.getSingleEntityBeanResult(EpRpt.class, "SELECT * FROM EP_RPT WHERE APP_CODE = ? AND RPT_CODE = ?", Arrays.asList(new Object[]{potentialAppCode, prnFileNameSetting}));
            if (epRpt == null) {
                return ;
            }

            File printedPdfFile = fillReportAndGetPrintedPdfFile(applicationHome, epRpt, documentBeans);
            if (printedPdfFile == null) {
                return ;
            }

            // Without PDF attachments, the report PDF is printed directly.
            if (files == null || files.isEmpty()) {

                printPdfFile(printedPdfFile);

            } else {

                // Sources are merged in order, the report first and then the attachments in query
                // result order, into a separate temp file whose name ends in -merge.
                PDFMergerUtility mergePdf = new PDFMergerUtility();
                String tmpFileName = getSuggestedReportName(epRpt.getName() ) + "-merge";
                File tmpFile = getTempReportFile(tmpFileName, REPORT_SUFFIX_PDF);
                LOG.debug("merge tmp File AbsolutePath:" + tmpFile.getAbsolutePath());
                LOG.debug("merge tmp File:" + tmpFile.getPath());
                mergePdf.addSource(printedPdfFile);//Invoice first
                for (File file : files) { //Attachment relative
                    mergePdf.addSource(file);
                }
                mergePdf.setDestinationFileName(tmpFile.getAbsolutePath());
                mergePdf.mergeDocuments();

                printPdfFile(tmpFile);

                // Downloaded attachments are only scheduled for deletion at JVM exit, after
                // printing.
                for (File file : files) {
                    file.deleteOnExit();
                }
            }

            // The print flag is updated only after printing finished without an exception. The
            // record key is sent as text under the BATCHPRNFILENAME report code.
            List<Object> keyList = new ArrayList<>();
            keyList.add(recKey + EMPTY);
            if (keyList != null && !keyList.isEmpty()) {
                EPBRemoteFunctionCall.updatePrintFlg(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getUserId(), prnFileNameSetting, keyList);
            }
        } catch (Throwable throwable) {
            LOG.error("error printing", throwable);
        }
    }

    /**
     * Does nothing for a null or missing file. Otherwise it hands the file to EpbPDFPrint by
     * setting its pdfFile field before calling printPdf.
     */
    private void printPdfFile(File pdfFile) throws Exception {
        if (pdfFile == null) {
            return ;
        }

        if (!pdfFile.exists()) {
            return;
        }

        EpbPDFPrint epb_PDFPrint = new EpbPDFPrint();
        epb_PDFPrint.pdfFile = pdfFile;
        epb_PDFPrint.printPdf();
    }

    /**
     * Downloads one attachment over FTP into the report folder under the application launch path
     * and returns the local file, or null if any step fails. IOExceptions are also shown in an
     * error dialog, while other errors are only logged. The finally block closes both streams and
     * disconnects whatever the outcome.
     */
    private File downloadFile(EpAttach epAttach) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient)) {
                return null;
            }

            if (EpbFtpUtls.ftpFileFolderExists(ftpClient, epAttach.getFolderName())) {
                LOG.info("Failed to get ftpFileFolderExists");
                return null;
            }

            String remoteFileName = epAttach.getFtpFileName();
            String fileId = epAttach.getFileId();

            if (fileId == null || fileId.length() == 0) {
                return null;
            }
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return null;
            }

            // The remote name must match exactly one FTP entry; no match or several matches means
            // no download.
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            if (files == null || files.length != 1) {
                return null;
            }

            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String reportFolderPath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report";
            File reportFile = new File(reportFolderPath);
            // Creates the report folder when it does not exist, and only a failed mkdir stops the
            // download. mkdir creates a single level, so the launch path itself must already
            // exist.
            if (!reportFile.exists() && !reportFile.isDirectory() && !reportFile.mkdir()) {
                return null;
            }

            String sourcePath = reportFolderPath + System.getProperty("file.separator");
            // The local name joins the FTP file name and the file id with no separator. For
            // example, remote name abc and file id x.pdf give abcx.pdf in the report folder.
            File localFile = new File(sourcePath + remoteFileName + fileId);
            LOG.debug("retrieving remote file");
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
            long t = 0;

            int b;
            // Copies the stream byte by byte; the buffered streams keep this from making one
            // socket or disk call per byte.
            while ((b = (bis).read()) != -1) {
                bos.write(b);
            }

            // The streams are closed here so the length check below sees every written byte;
            // closing them again in finally has no effect.
            bos.flush();
            bos.close();
            bis.close();
            // An empty download counts as a failure.
            if (localFile.length() == 0) {
                return null;
            }

            ftpClient.logout();
            return localFile;

        } catch (Throwable e) {
            LOG.error("error retrieving file", e);
            if (e instanceof IOException) {
                ErrorView.showErrorDialog(null, e.getMessage(), e);
            }
            return null;
        } finally {
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }

    /**
     * Connects and logs in using the FTP_SERVER, FTP_SERVER_USER and FTP_SERVER_PWD settings, and
     * returns whether the client is ready. Errors are logged and give false.
     */
    private boolean setupFTPClient(FTPClient ftpClient) {
        try {
            String ftpServer = BusinessUtility.getSetting("FTP_SERVER");
            String username = BusinessUtility.getSetting("FTP_SERVER_USER");
            String password = BusinessUtility.getSetting("FTP_SERVER_PWD");
            URL url = new URL(ftpServer);
            String host = url.getHost();
            int port = url.getPort();
            String path = url.getPath();

            LOG.debug("connecting to FTP: " + host + " (" + port + ")");
            // URL.getPort returns -1 when no port is given, so the client's default port is used.
            if (port < 0) {
                ftpClient.connect(host);
            } else {
                ftpClient.connect(host, port);
            }

            // A negative reply to connect fails without a dialog.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return false;
            }
            // The steps run in order and stop at the first failure: login, then a change of
            // directory only when the URL has a path, then binary mode so PDF bytes arrive
            // unchanged. On failure the server's reply is shown to the user.
            if (!ftpClient.login(username, password)
                    || path != null && !path.isEmpty() && !ftpClient.changeWorkingDirectory(path)
                    || !ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) {
                promptFTPResponse(ftpClient);
                return false;
            }


            // Passive mode is set after login, so the client opens the data connections.
            ftpClient.enterLocalPassiveMode();
        } catch (Throwable p) {
            LOG.error("error setting up FTP client", p);
            return false;
        }
        return true;
    }

    /**
     * Shows the last FTP reply code and reply text in a message dialog.
     */
    private void promptFTPResponse(FTPClient ftpClient) {
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Disconnects only a connected client, and logs errors instead of throwing them, so it can run
     * inside finally.
     */
    private void disconnect(FTPClient ftpClient) {
        try {
            if (ftpClient != null && ftpClient.isConnected()) {
                ftpClient.disconnect();
            }

        } catch (Throwable p) {
            LOG.error("error disconnecting", p);
        }
    }

    /**
     * Closes a resource that may be null and logs any error, so cleanup never throws.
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
     * Fills the report remotely and exports it to a temp PDF named after the report. Returns null
     * after a failed retrieval, with a dialog, or after any exception, which is only logged.
     */
    private File fillReportAndGetPrintedPdfFile(ApplicationHome applicationHome, EpRpt epRpt, List<Object> documentBeans) {
        try {
            String reportCode = epRpt.getRptCode();
            String reportName = epRpt.getName();
            File exportFile = getTempReportFile(reportName, REPORT_SUFFIX_PDF);
            JRPdfExporter exporter = new JRPdfExporter();
            JasperPrint jasperPrint = pullJasperPrint(applicationHome, reportCode, documentBeans);
            if (jasperPrint == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            if (exportFile == null || exporter == null) {
                return null;
            }
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE, exportFile);
            exporter.exportReport();
            return exportFile;
        } catch (Throwable throwable) {
            LOG.error("error filling report", throwable);
            return null;
        }
    }

    /**
     * Reads each bean's recKey as a string and asks the remote service to fill the report for
     * those keys. It passes the session's charset, running app code, org, location and user, and
     * returns null on any error.
     */
    private JasperPrint pullJasperPrint(ApplicationHome applicationHome, String reportCode, List<Object> documentBeans) {
        try {
            String charset = applicationHome.getCharset();
            String appCode = applicationHome.getAppCode();
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            if (documentBeans == null) {
                return null;
            }
            String[] documentRecKeys = new String[documentBeans.size()];
            for (int i = 0; i < documentBeans.size(); i++) {
                documentRecKeys[i] = BeanUtils.getProperty(documentBeans.get(i), PROPERTY_REC_KEY);
            }
            JasperPrint jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys);
            return jasperPrint;

        } catch (Throwable throwable) {
            LOG.error("error pulling jasper print", throwable);
            return null;
        }
    }

    /**
     * Builds a file-safe name such as "Invoice (timestamp)" from the current time plus timeDelta
     * milliseconds, then passes it through FileUtility.smoothFileName.
     */
    private String getSuggestedReportName(String reportName) {
        Date now = new Date();
        Date date = new Date(now.getTime() + timeDelta++);
        String timestamp = Formatting.getTimestampFormatInstance().format(date);//use current system date
        String suggestedReportName = reportName + LEFT_P + timestamp + RIGHT_P;
        // Report name should not contain slash.
        String smoothedName = FileUtility.smoothFileName(suggestedReportName);
        return smoothedName;
    }

    /**
     * Names the file in the JVM temp directory from the timestamped report name plus the suffix,
     * and schedules it for deletion at JVM exit; the file itself is not created here.
     */
    private File getTempReportFile(final String reportName, final String suffix) {
        String suggestedReportName = getSuggestedReportName(reportName);
        String tempReportFileName = suggestedReportName + suffix;
        File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
        File tempReportFile = new File(tmpdir, tempReportFileName);
        tempReportFile.deleteOnExit();
        return tempReportFile;
    }

    /**
     * Sets the inherited byPassRecordControl flag, then sets the action's name and both
     * descriptions from the bundle and its icon from a classpath image.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        String name = bundle.getString("ACTION_PRINT_RELATIVE_FILE");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        this.putValue(Action.NAME, name);
        this.putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        this.putValue(Action.SMALL_ICON, icon);
    }
}
