/*
 * Prints each selected record as a report, with its attachments added after it, then requeries the
 * view for the records that were printed. For each bean, act finds its attachments in EP_ATTACH
 * and downloads each one over FTP into the report folder under the launch path. It then fills the
 * report named by the BATCHPRNFILENAME app setting through a remote call and exports it to a PDF
 * in the temporary directory. When there are attachments, that PDF is merged with them. The result
 * goes to the default printer, or is opened on the desktop. Printed beans are removed from the
 * passed list, and their keys drive the final IN query on the enquiry view.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ErrorView;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.MessageView;
import com.bririren.framework.MultiSelectAction;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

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
 * Batch-print all selected document records and their attached pdf files.
 *
 */
public class PrintMultiplyInvoiceAndRelativePdfAction extends MultiSelectAction {

    private static final Log LOG = LogFactory.getLog(PrintMultiplyInvoiceAndRelativePdfAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Uses the app bundle control and supplies the action name and the report-failure message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    private static final String POINT = ".";
    /**
     * Buffer size for the stream that wraps the FTP download.
     */
    private static final int BUFFER_SIZE = 128;
    private static final String REPORT_TYPE_PDF = "PDF";
    private static final String FILE_TYPE_JPEG = "JPEG";
    private static final String FILE_TYPE_PNG = "PNG";
    private static final String FILE_TYPE_GIF = "GIF";
    private static final String REPORT_SUFFIX_PDF = ".pdf";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    /**
     * Milliseconds added to the current time for each suggested file name; getSuggestedReportName
     * increments it on every call, so each name is built from a later instant than the one before.
     */
    private int timeDelta = 0;

    /**
     * Passes null as the third framework argument; postInit then sets the name, descriptions and
     * icon.
     */
    public PrintMultiplyInvoiceAndRelativePdfAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }

    @Override
    public void act(List<Object> beans) {
        try {
            if (beans == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // The setting key is the app code with "N" appended, looked up per location and org,
            // and its value is the report code searched for in EP_RPT; without it nothing is
            // printed.
            String prnFileNameSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode() + "N", applicationHome.getLocId(), applicationHome.getOrgId(), "BATCHPRNFILENAME");
            if (prnFileNameSetting == null || prnFileNameSetting.trim().length() == 0) {
                return;
            }
            // Keys of beans that were actually printed, used for the requery after the loop.
            Set<BigDecimal> recKeys = new HashSet<>();
            // print document records
            Iterator iterator = beans.iterator();
            // An explicit iterator is used so each printed bean can be removed from the caller's
            // list in place through iterator.remove.
            while (iterator.hasNext()) {
                Object bean = iterator.next();
                List<Object> clientDocumentBeans = new ArrayList<>();
                clientDocumentBeans.add(bean);
                if (clientDocumentBeans.isEmpty()) {
                    continue;
                }
                // Read again for each bean; when it is "Y", attachments of records that share an
                // original record key through EP_TRACE are included as well.
                String attachgrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");
                // pull relative pdf file and merge with the report
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                // In the cross-document case, the key is bound to the placeholder and also written
                // straight into the subquery text.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("Y".equals(attachgrossdocSetting) ? "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = " + recKey + "))" : "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ?", new Object[]{recKey}, EpAttach.class);
                List<File> files = new ArrayList<>();
                if (!entities.isEmpty()) {
                    for (Object entity : entities) {
                        EpAttach epAttach = (EpAttach) entity;
                        File file = downloadFile(epAttach);
                        // One failed download returns from act at once, so later beans are not
                        // printed and the requery below does not run.
                        if (file == null) {
                            return;
                        }
                        files.add(file);
                    }
                }
                List<Object> documentBeans = new ArrayList<>();
                documentBeans.add(bean);
                // If the report row is missing, the bean is skipped: it stays in the list and its
                // key is not requeried.
                EpRpt epRpt = (EpRpt) EpbApplicationUtility.getSingleEntityBeanResult(EpRpt.class, "SELECT * FROM EP_RPT WHERE APP_CODE = ? AND RPT_CODE = ?", Arrays.asList(new Object[]{applicationHome.getAppCode(), prnFileNameSetting}));
                if (epRpt == null) {
                    continue;
                }
                // documentBeans holds only the current bean, so each filled report covers a single
                // record.
                File printedPdfFile = fillReportAndGetPrintedPdfFile(applicationHome, epRpt, documentBeans);
                if (printedPdfFile == null) {
                    return;
                }
                if (files != null && !files.isEmpty()) {
                    PDFMergerUtility mergePdf = new PDFMergerUtility();
                    // For report name "Invoice" and key 1001, this gives "Invoice (t1)1001-merge",
                    // and getTempReportFile adds a second timestamp, giving roughly "Invoice
                    // (t1)1001-merge (t2).pdf" after smoothing.
                    String tmpFileName = new StringBuilder().append(getSuggestedReportName(epRpt.getName())).append(recKey).append("-").append("merge").toString();
                    File tmpFile = getTempReportFile(tmpFileName, REPORT_SUFFIX_PDF);
                    // The filled report comes first, then the attachments in the order the query
                    // returned them.
                    mergePdf.addSource(printedPdfFile);
                    for (File file : files) {
                        mergePdf.addSource(file);
                    }
                    mergePdf.setDestinationFileName(tmpFile.getAbsolutePath());
                    mergePdf.mergeDocuments();
                    printFile(tmpFile);
                    // Downloaded copies live in the report folder, not the temp folder, so they
                    // are only marked for deletion when the JVM exits.
                    for (File file : files) {
                        file.deleteOnExit();
                    }
                } else {
                    printFile(printedPdfFile);
                }
                // Only keys of beans that reached a print call are recorded and removed from the
                // list.
                recKeys.add(recKey);
                iterator.remove();
            }
            // Rebuilds the enquiry with recKey IN the printed keys; the set and the criteria are
            // cleared after the query.
            Set<CriteriaItem> criteriaItems = new HashSet<>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
            criteriaItem.setKeyWord(" IN ");
            for (BigDecimal recKey : recKeys) {
                criteriaItem.addValue(recKey);
            }
            criteriaItems.add(criteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(super.compoundView, criteriaItems);
            criteriaItems.clear();
            recKeys.clear();
        } catch (Throwable throwable) {
            LOG.error("error printing", throwable);
        }
    }

    /**
     * Does nothing for a null or missing file, and silently ignores files whose extension does not
     * end in PDF, JPEG, GIF or PNG.
     */
    private void printFile(File pdfFile) throws Exception {
        if (pdfFile == null) {
            // cannot ascertain file
            return;
        }
        if (!pdfFile.exists()) {
            // file already deleted
            return;
        }
        // The extension is everything after the first dot, so "a.b.pdf" gives "b.pdf", which still
        // ends in PDF; with no dot, indexOf returns -1 and the whole name is used.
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
            // try lookup for default printer
            PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService();
            if (defaultService.isDocFlavorSupported(flavor)) {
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
     * Returns the local copy, or null on any failure; act treats null as a reason to stop the
     * batch. The finally block closes both streams and disconnects, even on early returns.
     */
    private File downloadFile(EpAttach epAttach) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();
        try {
            if (!setupFTPClient(ftpClient)) {
                return null;
            }
            String remoteFileName = epAttach.getFtpFileName();
            String fileId = epAttach.getFileId();
            // fileId names the local copy, while the FTP file name is used on the server.
            if (fileId == null || fileId.length() == 0) {
                return null;
            }
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return null;
            }
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            // The remote name must list exactly one entry; a missing file or a name that matches
            // several is refused.
            if (files == null || files.length != 1) {
                return null;
            }
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            // Local target is <launch path>/report/<fileId>.
            String sourcePath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
            File localFile = new File(sourcePath + fileId);
            String reportDirPath = new File(sourcePath).getCanonicalPath();
            // The canonical path must stay inside the report folder; for example, a fileId of
            // "../x" resolves outside it and yields null.
            if (!localFile.getCanonicalPath().startsWith(reportDirPath + File.separator)) {
                return null;
            }
            LOG.debug("retrieving remote file");
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            // false opens the file for overwriting, so an earlier copy with the same fileId is
            // replaced.
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
            long t = 0;
            int b;
            // Copies byte by byte; both streams are buffered, so this does not mean one system
            // call per byte.
            while ((b = bis.read()) != -1) {
                bos.write(b);
            }
            bos.flush();
            // Streams are closed before the length check so that all bytes are on disk;
            // closeResource in finally closes them again and only logs any error.
            bos.close();
            bis.close();
            // An empty download counts as a failure, and the empty local file is left in place.
            if (localFile.length() == 0) {
                return null;
            }
            ftpClient.logout();
            return localFile;
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            // Only I/O errors are shown to the user; other errors are only logged.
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
            // The reply to the connect must be a positive completion (2xx).
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return false;
            }
            // Short-circuits in order: login, then the directory change (only for a non-empty
            // path), then binary mode; the first failure shows the server's last reply.
            if (!ftpClient.login(username, password) || (path != null && !path.isEmpty() && !ftpClient.changeWorkingDirectory(path)) || !ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) {
                promptFTPResponse(ftpClient);
                return false;
            }
            // Passive mode is set after login, before any listing or retrieval.
            ftpClient.enterLocalPassiveMode();
            return true;
        } catch (Throwable throwable) {
            LOG.error("error setting up FTP client", throwable);
            return false;
        }
    }

    private void promptFTPResponse(FTPClient ftpClient) {
        // Shows the server's last reply code and reply text.
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), 1);
    }

    /**
     * Tolerates null and logs errors instead of throwing, so the finally block in downloadFile can
     * always call it.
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
     * Tolerates null and logs errors, so it can be called on streams that were never opened or are
     * already closed.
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
     * Returns the exported PDF in the temp folder; returns null after an information dialog when
     * the report cannot be pulled, and after logging when export fails.
     */
    private File fillReportAndGetPrintedPdfFile(ApplicationHome applicationHome, EpRpt epRpt, List<Object> documentBeans) {
        try {
            String reportCode = epRpt.getRptCode();
            String reportName = epRpt.getName();
            // The temp file is only named here; the exporter creates it when it writes the report.
            File exportFile = getTempReportFile(reportName, REPORT_SUFFIX_PDF);
            JRPdfExporter exporter = new JRPdfExporter();
            JasperPrint jasperPrint = pullJasperPrint(applicationHome, reportCode, documentBeans);
            if (jasperPrint == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            if (exportFile != null && exporter != null) {
                exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                exporter.setParameter(JRExporterParameter.OUTPUT_FILE, exportFile);
                exporter.exportReport();
                return exportFile;
            }
            return null;
        } catch (Throwable throwable) {
            LOG.error("error filling report", throwable);
            return null;
        }
    }

    /**
     * Reads each bean's recKey as a string, one per bean in list order, and has the remote side
     * fill the report for those keys using the session's charset, org, location and user.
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
     * For "Invoice", this gives "Invoice (<timestamp>)" before FileUtility.smoothFileName adjusts
     * it for use as a file name.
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
     * Builds the path under java.io.tmpdir without creating the file, and marks it for deletion
     * when the JVM exits.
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
     * The name also serves as both descriptions; the icon is loaded from the classpath.
     */
    private void postInit() {
        String name = bundle.getString("ACTION_PRINT_RELATIVE_FILE");
        Icon icon = new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);
    }
}
