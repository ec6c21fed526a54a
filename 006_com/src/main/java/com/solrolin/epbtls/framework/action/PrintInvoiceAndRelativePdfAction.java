/*
 * Prints the selected document together with the files attached to it. update first checks the
 * report setting, the unsaved-edit state and the PRINT privilege. It then downloads every
 * EP_ATTACH row for the record over FTP into the launch directory's report folder and has the
 * configured report filled remotely into a temporary PDF. If there are attachments, it merges them
 * behind that PDF before printing; otherwise it prints the PDF alone. printFile sends a file to
 * the default print service when that service accepts the file's flavor, and otherwise hands it to
 * the desktop's default application. Each attachment download opens, uses and disconnects its own
 * FTP client, while temp file names share the instance's timeDelta counter.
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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpRpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.DocAttributeSet;
import javax.print.attribute.HashDocAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRExporter;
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
import org.apache.pdfbox.util.PDFMergerUtility;

/**
 * Single-selection action whose update receives a copy of the chosen bean; the constructor
 * finishes setup through postInit, which sets the label and icon and bypasses record control.
 */
public class PrintInvoiceAndRelativePdfAction extends SingleSelectUpdateAction {

    private final static Log LOG = LogFactory.getLog(PrintInvoiceAndRelativePdfAction.class);
    private final static String PROPERTY_REC_KEY = "recKey";
    /**
     * Resolved per instance; supplies the action label and every dialog message text used below.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final static String POINT = ".";
    /**
     * Size of the buffer wrapped around the FTP data stream; the copy loop still moves the data
     * one byte at a time.
     */
    private final static int BUFFER_SIZE = 128;
    private final static String PRIVILEGE_PRINT = "PRINT";
    private final static String REPORT_TYPE_PDF = "PDF";
    private final static String REPORT_SUFFIX_PDF = ".pdf";
    private final static String FILE_TYPE_JPEG = "JPEG";
    private final static String FILE_TYPE_PNG = "PNG";
    private final static String FILE_TYPE_GIF = "GIF";
    private final static String LEFT_P = " (";
    private final static String RIGHT_P = ")";
    private final static String TEPDIR_PROPERTY = "java.io.tmpdir";
    /**
     * Millisecond offset added to the current time in getSuggestedReportName and incremented on
     * each call. Two names built by this instance in the same millisecond therefore get timestamps
     * now+0 and now+1.
     */
    private int timeDelta = 0;

    public PrintInvoiceAndRelativePdfAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        // Every Throwable from the whole flow is logged and swallowed, so a failure shows a dialog
        // only if a helper showed one first.
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // The potential app code, not the raw app code, is used for both the privilege check
            // and the report lookup.
            String potentialAppCode = BusinessUtility.getPotentialAppCode(applicationHome.getAppCode());
            // determine the report to print
            String prnFileNameSetting = BusinessUtility.getAppSetting(applicationHome, "BATCHPRNFILENAME");
            // Without a BATCHPRNFILENAME value there is no report code, so the action silently
            // does nothing.
            if (prnFileNameSetting == null || prnFileNameSetting.trim().length() == 0) {
                return;
            }
            // check if compound view has uncommitted changes
            if (!potentialAppCode.equals(applicationHome.getAppCode()) && DocumentViewBuilder.isEditing(compoundView) && DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_DOCUMENT"), (String) getValue(Action.NAME), javax.swing.JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // check privilege
            boolean privilegeOP_ROLLBACK = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), potentialAppCode, PRIVILEGE_PRINT);
            if (!privilegeOP_ROLLBACK) {
                javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(Action.NAME), javax.swing.JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // get document bean to print
            List<Object> clientDocumentBeans = new ArrayList<Object>();
            clientDocumentBeans.add(beanCopyToUpdate);
            if (clientDocumentBeans.isEmpty()) {
                return;
            }
            // When ATTACHCROSSDOC is "Y", the query also takes attachments of every record whose
            // MAS_REC_KEY shares an ORI_REC_KEY, in EP_TRACE, with this record as master.
            String attachgrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");
            // recKey must be a BigDecimal; any other type fails the cast and ends in the outer
            // catch.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, "recKey");
            
            // pull the attachments of the document and download each of them
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("Y".equals(attachgrossdocSetting) ? "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = " + recKey + "))" : "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ?", new Object[]{recKey},
                    EpAttach.class);
            List<File> files = new ArrayList<File>();
            if (!entities.isEmpty()) {
                // A single failed download aborts the whole print and nothing is printed; files
                // already downloaded stay in the report folder.
                for (Object entity : entities) {
                    EpAttach epAttach = (EpAttach) entity;
                    File file = downloadFile(epAttach);
                    if (file == null) {
                        return;
                    }
                    files.add(file);
                }
            }
            // get report
            List<Object> documentBeans = new ArrayList<Object>();
            documentBeans.add(beanCopyToUpdate);
            // The report is found by potential app code, using the BATCHPRNFILENAME value as
            // RPT_CODE; no match means a silent return.
            EpRpt epRpt = (EpRpt) EpbApplicationUtility.getSingleEntityBeanResult(EpRpt.class, "SELECT * FROM EP_RPT WHERE APP_CODE = ? AND RPT_CODE = ?", Arrays.asList(potentialAppCode, prnFileNameSetting));
            if (epRpt == null) {
                return;
            }
            File printedPdfFile = fillReportAndGetPrintedPdfFile(applicationHome, epRpt, documentBeans);
            if (printedPdfFile == null) {
                return;
            }
            if (files == null || files.isEmpty()) {
                printFile(printedPdfFile); //no need to merge
            } else {
                //create new one and merge
                PDFMergerUtility mergePdf = new PDFMergerUtility();
                // The merge name is the report name, a timestamp and "-merge", and
                // getTempReportFile adds a second timestamp. Before smoothing this gives, for
                // example, "Invoice (t1)-merge (t2).pdf".
                String tmpFileName = new StringBuilder().append(getSuggestedReportName(epRpt.getName())).append("-").append("merge").toString();
                File tmpFile = getTempReportFile(tmpFileName, REPORT_SUFFIX_PDF);
                // Source order sets page order: the filled report comes first, then the
                // attachments in query order.
                mergePdf.addSource(printedPdfFile);
                for (File file : files) {
                    mergePdf.addSource(file);
                }
                mergePdf.setDestinationFileName(tmpFile.getAbsolutePath());
                mergePdf.mergeDocuments();
                printFile(tmpFile);
                //remove merged tmp files
                for (File file : files) {
                    file.deleteOnExit();
                }
            }

        } catch (Throwable throwable) {
            LOG.error("error printing", throwable);
        }
    }

    /**
     * Silently ignores missing files and any extension other than PDF, JPEG, PNG or GIF.
     */
    private void printFile(File pdfFile) throws Exception {
        if (pdfFile == null) {
            return;
        }
        if (!pdfFile.exists()) {
            return;
        }
        //only exists and is pdf or image needs print.
        String fileExt = pdfFile.getName().substring(pdfFile.getName().indexOf(POINT) + 1, pdfFile.getName().length());
        if (fileExt.toUpperCase().endsWith(REPORT_TYPE_PDF) || fileExt.toUpperCase().endsWith(FILE_TYPE_JPEG) || fileExt.toUpperCase().endsWith(FILE_TYPE_GIF) || fileExt.toUpperCase().endsWith(FILE_TYPE_PNG)) {
            PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
            pras.add(new JobName(pdfFile.getName(), null));
            DocFlavor flavor;
            if (fileExt.toUpperCase().endsWith(REPORT_TYPE_PDF)) {
                flavor = DocFlavor.INPUT_STREAM.PDF;
            } else if (fileExt.toUpperCase().endsWith(FILE_TYPE_JPEG)) {
                flavor = DocFlavor.INPUT_STREAM.JPEG;
            } else if (fileExt.toUpperCase().endsWith(FILE_TYPE_PNG)) {
                flavor = DocFlavor.INPUT_STREAM.PNG;
            } else if (fileExt.toUpperCase().endsWith(FILE_TYPE_GIF)) {
                flavor = DocFlavor.INPUT_STREAM.GIF;
            } else {
                flavor = DocFlavor.INPUT_STREAM.AUTOSENSE;
            }
            // With no default printer, or one that does not accept this flavor, the file is opened
            // with the operating system's associated application instead of being printed.
            PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService();
            if (defaultService != null && defaultService.isDocFlavorSupported(flavor)) {
                DocPrintJob job = defaultService.createPrintJob();
                DocAttributeSet das = new HashDocAttributeSet();
                InputStream fis = new FileInputStream(pdfFile);

                Doc doc = new SimpleDoc(fis, flavor, das);
                job.print(doc, pras);
            } else {
                Desktop.getDesktop().open(pdfFile);
            }
        }

    }

    /**
     * Returns the local copy of one attachment, or null on any failure; update treats null as a
     * reason to abort.
     */
    private File downloadFile(EpAttach epAttach) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {
            // A fresh client is connected, logged in and set up for each attachment, and the
            // finally block always disconnects it.
            if (!setupFTPClient(ftpClient)) {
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
            // The remote name must match exactly one entry; zero or several matches give null.
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            if (files == null || files.length != 1) {
                return null;
            }
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            // The local target is <launch path>/report/<fileId>.
            String sourcePath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
            File localFile = new File(sourcePath + fileId);
            File reportDir = new File(sourcePath).getCanonicalFile();
            File canonicalLocalFile = localFile.getCanonicalFile();
            // Canonical paths are compared so that a fileId resolving outside the report folder
            // (for example "../x") or onto the folder itself (for example ".") returns null before
            // anything is written.
            if (!canonicalLocalFile.toPath().startsWith(reportDir.toPath()) || canonicalLocalFile.equals(reportDir)) {
                return null;
            }

            LOG.debug("retrieving remote file");
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));

            long t = 0;
            // Copies byte by byte until end of stream; the count in t is kept alongside.
            for (int b; (b = bis.read()) != -1; ++t) {
                bos.write(b);
            }
            bos.flush(); // Otherwise not all things are written properly
            // The streams are closed here, before the length test, so the file length reflects
            // every byte written; the later closeResource calls then act on streams that are
            // already closed.
            bos.close();
            bis.close();

            // An empty download counts as failure, though the zero-length file is left on disk.
            if (localFile.length() == 0) {
                return null;
            }
            // Logout happens only on success; disconnect in finally covers every path.
            ftpClient.logout();
            return localFile;
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);

            // Only I/O errors reach the user as an error dialog; other errors are only logged.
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

            if (port < 0) {
                ftpClient.connect(host);
            } else {
                ftpClient.connect(host, port);
            }
            // The server's reply to the connection must be a 2xx code, or setup stops without
            // prompting.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return false;
            }
            if (!ftpClient.login(username, password)) {
                promptFTPResponse(ftpClient);
                return false;
            }

            if (path != null && !path.isEmpty()) {
                if (!ftpClient.changeWorkingDirectory(path)) {
                    promptFTPResponse(ftpClient);
                    return false;
                }
            }

            // Binary mode keeps attachment bytes from being altered by ASCII line-ending
            // translation.
            if (!ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) {
                promptFTPResponse(ftpClient);
                return false;
            }

            // Passive mode makes the client open the data connections.
            ftpClient.enterLocalPassiveMode();
            return true;
        } catch (Throwable throwable) {
            LOG.error("error setting up FTP client", throwable);
            return false;
        }
    }

    /**
     * Shows the FTP reply code as the dialog title and the server's reply text as the message.
     */
    private void promptFTPResponse(FTPClient ftpClient) {
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Errors are logged, not thrown, so calls from finally blocks cannot replace the original
     * outcome.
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
     * Same rule as disconnect: closing errors are only logged.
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
     * Pulls the filled report from the remote service and exports it to a timestamped temp PDF
     * named after the report; returns null if the pull or the export fails.
     */
    private File fillReportAndGetPrintedPdfFile(ApplicationHome applicationHome, EpRpt epRpt, List<Object> documentBeans) {
        try {
            String reportCode = epRpt.getRptCode();
            String reportName = epRpt.getName();
            File exportFile = getTempReportFile(reportName, REPORT_SUFFIX_PDF);
            JRExporter exporter = null;

            exporter = new JRPdfExporter();

            JasperPrint jasperPrint = pullJasperPrint(applicationHome, reportCode, documentBeans);

            // Only a failed pull shows the retrieval-failed dialog; export errors are only logged.
            if (jasperPrint == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), (String) getValue(Action.NAME), javax.swing.JOptionPane.INFORMATION_MESSAGE);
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
     * Turns each bean's recKey into a string through BeanUtils and sends the keys, together with
     * the user's charset, app, organisation and location, to the remote report call. update passes
     * exactly one bean.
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
     * For example, "Invoice" becomes "Invoice (<timestamp>)" and is then passed through
     * smoothFileName; each call advances timeDelta by one millisecond.
     */
    private String getSuggestedReportName(String reportName) {
        Date now = new Date();
        Date date = new Date(now.getTime() + timeDelta++);
        String timestamp = Formatting.getTimestampFormatInstance().format(date);
        String suggestedReportName = reportName + LEFT_P + timestamp + RIGHT_P;
        String smoothedName = FileUtility.smoothFileName(suggestedReportName);
        return smoothedName;
    }

    /**
     * Only builds the path in java.io.tmpdir and registers it for deletion at JVM exit; the
     * exporter or merger creates the file itself.
     */
    private File getTempReportFile(String reportName, String suffix) {
        String suggestedReportName = getSuggestedReportName(reportName);
        String tempReportFileName = suggestedReportName + suffix;
        File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
        File tempReportFile = new File(tmpdir, tempReportFileName);
        tempReportFile.deleteOnExit();
        return tempReportFile;
    }

    /**
     * Sets byPassRecordControl, takes the label from the bundle and reuses it as both
     * descriptions, and loads the icon from the classpath.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        final String name = bundle.getString("ACTION_PRINT_RELATIVE_FILE");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);
    }
}
