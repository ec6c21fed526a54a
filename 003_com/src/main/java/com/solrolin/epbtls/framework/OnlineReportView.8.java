package com.solrolin.epbtls.framework;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpRptLoc;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class OnlineReportView extends View implements ListSelectionListener {

    private static final Log LOG = LogFactory.getLog(OnlineReportView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final ApplicationHome clientApplicationHome;
    private final String clientReportPreparationProcedureParameterString;
    private final String clientReportWhereClauseSQL;
    private final Object[] clientReportWhereClauseParameters;
    private final Map<String, Object> clientReportParameterMap;
    private final Calendar calendar = Calendar.getInstance();
    private final List<EpRpt> epRpts = new ArrayList<>();
    private final Action reportSettingAction;
    private final Action printReportAction;
    private final Action quickPrintReportAction;
    private final Action emailReportAction;
    private final Action savePDFAction;
    private final Action faxReportAction;
    private boolean printingReport = false;
    private int calendarSecondIncrementer = 0;
    private JProgressBar progressBar;

    /**
     * Returns true when the report may be printed, and false when at least one selected document
     * was already printed under this report, or when the check itself failed.
     */
    private boolean checkDuplicateReport(EpRpt epRpt, List<Object> documentBeans) {

        try {
            // An empty or null selection has nothing to check and is allowed to print.
            if (documentBeans == null || documentBeans.isEmpty()) {
                return true;
            }
            Map meta = PropertyUtils.describe(documentBeans.get(0));
            // Beans without locId, docId and recKey cannot be matched against the log, so printing
            // is allowed without a check.
            if (!meta.containsKey("locId") || !meta.containsKey("docId") || !meta.containsKey("recKey")) {
                return true;
            }
            // The log and setting lookups use the application code plus "N", except "PR", which
            // maps to "PRNN"; an application code of "SO" becomes "SONN"... no, "SON".
            String appCodeSuffix = "PR".equals(clientApplicationHome.getAppCode()) ? "PRNN" : clientApplicationHome.getAppCode() + "N";
            // A scan-back report code, when present and non-empty, takes the place of the report
            // code, so reprints are matched against the code under which the original was logged.
            String rptCode = epRpt.getScanbackRptCode() != null && epRpt.getScanbackRptCode().length() != 0 ? epRpt.getScanbackRptCode() : epRpt.getRptCode();
            String docIds = "";
            for (Object documentBean : documentBeans) {
                String docLocId = BeanUtils.getProperty(documentBean, "locId");
                String docId = BeanUtils.getProperty(documentBean, "docId");
                BigDecimal recKey = new BigDecimal(BeanUtils.getProperty(documentBean, "recKey"));
                // A document is checked against the print log only when its location enables
                // DUPREPORT and the user lacks the REPRINT privilege at that location; in every
                // other case it is never reported as a duplicate.
                if ("Y".equals(BusinessUtility.getAppSetting(appCodeSuffix, docLocId, clientApplicationHome.getOrgId(), "DUPREPORT")) && !BusinessUtility.checkPrivilege(clientApplicationHome.getUserId(), docLocId, clientApplicationHome.getAppCode(), "REPRINT")) {
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT APP_CODE FROM EP_RPT_LOG WHERE SRC_REC_KEY = ? AND APP_CODE = ? AND RPT_CODE = ?", new Object[]{recKey, appCodeSuffix, rptCode}, EpRptLoc.class);
                    if (entities != null && !entities.isEmpty()) {
                        // Matching document ids are joined with commas, for example "A1,A2", and
                        // the whole list is shown in one message.
                        docIds = docIds != null && docIds.length() != 0 ? docIds + "," + docId : docId;
                    }
                }
            }
            if (docIds == null || docIds.length() == 0) {
                return true;
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DUPLICATE_REPORT") + "\n\t" + docIds, (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (Throwable th) {
            LOG.error("error checking duplicate report", th);
            return false;
        }
    }

    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, boolean autoCreateFile, boolean allowJasperPrint, String overriddenReportType, int reportAction) {

        return fillReportAndGetPrintedObject(epRpt, documentBeans, "", autoCreateFile, allowJasperPrint, overriddenReportType, reportAction);
    }

    private Object saveReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, String attachId, String overriddenReportType, int reportAction, File fileDirectory) {

        return fillReportAndGetPrintedObject(epRpt, documentBeans, attachId, true, false, overriddenReportType, reportAction, fileDirectory, null);
    }

    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, String attachId, boolean autoCreateFile, boolean allowJasperPrint, String overriddenReportType, int reportAction) {

        return fillReportAndGetPrintedObject(epRpt, documentBeans, attachId, autoCreateFile, allowJasperPrint, overriddenReportType, reportAction, null, null);
    }

    /**
     * Returns a File, a JasperPrint, or null when the user cancels, the report cannot be pulled,
     * or any step fails.
     */
    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, String attachId, boolean autoCreateFile, boolean allowJasperPrint, String overriddenReportType, int reportAction, File fileDirectory, String suggestedFileName) {

        try {
            String reportCode = epRpt.getRptCode();
            String reportName = epRpt.getName();
            String reportType = epRpt.getRptType();
            // A non-blank suggested file name wins; otherwise the name is derived from the report
            // and documents, with "_" and the attachment id appended when one is given, for
            // example "Invoice (INV001) (timestamp)_2".
            String suggestedReportName = suggestedFileName != null && suggestedFileName.trim().length() != 0 ? suggestedFileName : getSuggestedReportName(reportName, documentBeans, reportAction) + (attachId != null && attachId.length() != 0 ? "_" + attachId : "");
            suggestedReportName = FileUtility.smoothFileName(suggestedReportName);
            File exportFile;
            Object o;
            // The report type stored on the report, or the overriding type, chooses the format;
            // the stored type is tested first in each branch, so a stored "PDF" beats an override
            // of "MS Word".
            if ("MS Excel".equals(reportType) || "MS Excel".equals(overriddenReportType)) {
                if (autoCreateFile) {
                    if (fileDirectory == null) {
                        exportFile = getTempReportFile(suggestedReportName, ".xlsx");
                    } else {
                        exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, ".xlsx");
                    }
                } else {
                    // A cancelled file chooser ends the whole operation with null before the
                    // report is pulled.
                    exportFile = FileUtility.chooseFileForCreation(suggestedReportName, ".xlsx");
                    if (exportFile == null) {
                        return null;
                    }
                }
                o = new JRXlsxExporter();
            } else if ("PDF".equals(reportType) || "PDF".equals(overriddenReportType)) {
                if (autoCreateFile) {
                    if (fileDirectory == null) {
                        exportFile = getTempReportFile(suggestedReportName, ".pdf");
                    } else {
                        exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, ".pdf");
                    }
                } else {
                    exportFile = FileUtility.chooseFileForCreation(suggestedReportName, ".pdf");
                    if (exportFile == null) {
                        return null;
                    }
                }
                o = new JRPdfExporter();
            } else if ("MS Word".equals(reportType) || "MS Word".equals(overriddenReportType)) {
                if (autoCreateFile) {
                    if (fileDirectory == null) {
                        exportFile = getTempReportFile(suggestedReportName, ".docx");
                    } else {
                        exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, ".docx");
                    }
                } else {
                    exportFile = FileUtility.chooseFileForCreation(suggestedReportName, ".docx");
                    if (exportFile == null) {
                        return null;
                    }
                }
                o = new JRDocxExporter();
            } else {
                // With an unknown type and JasperPrint allowed, no file is created and the filled
                // JasperPrint itself is returned; otherwise unknown types fall back to PDF.
                if (allowJasperPrint) {
                    exportFile = null;
                    o = null;
                } else {
                    if (autoCreateFile) {
                        if (fileDirectory == null) {
                            exportFile = getTempReportFile(suggestedReportName, ".pdf");
                        } else {
                            exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, ".pdf");
                        }
                    } else {
                        exportFile = FileUtility.chooseFileForCreation(suggestedReportName, ".pdf");
                        if (exportFile == null) {
                            return null;
                        }
                    }
                    o = new JRPdfExporter();
                }
            }
            JasperPrint jasperPrint = pullJasperPrint(reportCode, documentBeans);
            if (jasperPrint == null) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            // A null exporter or file here means the JasperPrint path was chosen; the print is
            // named after the suggested name so viewers and printers can show it.
            if (exportFile == null || o == null) {
                jasperPrint.setName(suggestedReportName);
                return jasperPrint;
            } else {
                ((Exporter) o).setExporterInput(new SimpleExporterInput(jasperPrint));
                ((Exporter) o).setExporterOutput(new SimpleOutputStreamExporterOutput(exportFile));
                ((Exporter) o).exportReport();
                // Password control is applied only after export, since the file must already
                // exist; it applies to every file whose name ends with "PDF".
                if (exportFile.getName().toUpperCase().endsWith("PDF")) {
                    setPdfPasswordControl(clientApplicationHome, exportFile);
                }
                return exportFile;
            }
        } catch (Throwable th) {
            LOG.error("error filling report", th);
            return null;
        }
    }

    /**
     * Returns null when the remote call fails, and the caller shows a retrieval failure message.
     */
    private JasperPrint pullJasperPrint(String reportCode, List<Object> documentBeans) {

        try {
            String charset = clientApplicationHome.getCharset();
            String appCode = clientApplicationHome.getAppCode();
            String userId = clientApplicationHome.getUserId();
            String orgId = clientApplicationHome.getOrgId();
            String locId = clientApplicationHome.getLocId();
            JasperPrint jasperPrint;
            // With document beans, the report is filled by their record keys; without them, it is
            // filled from the client's procedure parameters, where clause and parameter map.
            if (documentBeans != null) {
                String[] documentRecKeys = new String[documentBeans.size()];
                for (int i = 0; i < documentBeans.size(); i++) {
                    documentRecKeys[i] = BeanUtils.getProperty(documentBeans.get(i), "recKey");
                }
                // ARSTAT alone sends both the record keys and the client's where clause and
                // parameters.
                if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys,
                            clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters == null ? new Object[0] : clientReportWhereClauseParameters, clientReportParameterMap == null ? new HashMap() : clientReportParameterMap);
                } else {
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys);
                }
            } else {
                // BILL's REVENUESUM report is the only one pulled without the injected clause.
                if ("BILL".equals(clientApplicationHome.getAppCode()) && "REVENUESUM".equals(reportCode)) {
                    LOG.info("call pullJasperPrintNoInjectClause");
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrintNoInjectClause(charset, appCode, orgId, locId, userId, reportCode,
                            clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters == null ? new Object[0] : clientReportWhereClauseParameters,
                            clientReportParameterMap == null ? new HashMap() : clientReportParameterMap);
                } else {
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode,
                            clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters == null ? new Object[0] : clientReportWhereClauseParameters,
                            clientReportParameterMap == null ? new HashMap() : clientReportParameterMap);
                }
            }
            return jasperPrint;
        } catch (Throwable th) {
            LOG.error("error pulling jasper print", th);
            return null;
        }
    }

    private void adjustProgressBar(final boolean active, final String description) {

        // Swing components must be changed on the event thread, so the update is queued there;
        // this lets background work call it.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {

                OnlineReportView.this.progressBar.setVisible(active);
                OnlineReportView.this.progressBar.setIndeterminate(active);
                OnlineReportView.this.progressBar.setString(description);
                OnlineReportView.this.progressBar.setToolTipText(description);
            }
        });
    }

    private void resetEnablements(boolean enablement) {

        // Every action is disabled while a report is printing, whatever enablement is passed in.
        reportSettingAction.setEnabled(!printingReport && enablement);
        printReportAction.setEnabled(!printingReport && enablement);
        // Email and fax stay disabled for the ageing applications ARAGE, APAGE, ARAGEENQ and
        // APAGEENQ, even when everything else is enabled.
        emailReportAction.setEnabled(!printingReport && enablement && !"ARAGE".equals(clientApplicationHome.getAppCode()) && !"APAGE".equals(clientApplicationHome.getAppCode()) && !"ARAGEENQ".equals(clientApplicationHome.getAppCode()) && !"APAGEENQ".equals(clientApplicationHome.getAppCode()));
        faxReportAction.setEnabled(!printingReport && enablement && !"ARAGE".equals(clientApplicationHome.getAppCode()) && !"APAGE".equals(clientApplicationHome.getAppCode()) && !"ARAGEENQ".equals(clientApplicationHome.getAppCode()) && !"APAGEENQ".equals(clientApplicationHome.getAppCode()));
        quickPrintReportAction.setEnabled(!printingReport && enablement);
        savePDFAction.setEnabled(!printingReport && enablement);
    }

    private String smoothParameter(String parameter) {
        // Doubling single quotes keeps a value inside a quoted SQL literal; null becomes an empty
        // string.
        return parameter == null ? "" : parameter.replace("'", "''");
    }


    private String getSuggestedReportName(String reportName, List<Object> documentBeans, int reportAction) {
        String suggestedReportName = "";

        try {
            String documentString;
            // No docId on the first bean means no document part in the name, so the plain report
            // name is used.
            if (documentBeans == null || documentBeans.isEmpty() || (!EpbBeansUtility.hasField(documentBeans.get(0), "docId"))) {
 
                documentString = "";
            } else if (documentBeans.size() == 1) {
 
                documentString = getDocumentInfoString(documentBeans, "docId", false);
            } else {
 
                // With several documents, only the first id is shown, followed by the localized
                // "and more" text.
                documentString = getDocumentInfoString(documentBeans.subList(0, 1), "docId", false) + " " + bundle.getString("STRING_AND_MORE").trim();
            }

            // The shared calendar is reset to the current time first, so the added seconds build
            // on now rather than on the time of the previous call.
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Each call moves the clock forward by one more second than the last, so names built
            // within the same second still get distinct timestamps and temp files do not overwrite
            // each other; the third call in a run adds two seconds to the current time.
            calendar.add(Calendar.SECOND, calendarSecondIncrementer++);

            String timestamp = Formatting.getTimestampFormatInstance().format(calendar.getTime());

            clientApplicationHome.getAppCode();
            // Report action 1 lets the EMAILFILENAME organization setting choose the name style; B
            // is document and timestamp, C is the document alone, D is report, document, document
            // date and the optional customer name and reference.
            if (1 == reportAction) {
                String emailFileName = BusinessUtility.getAppSetting("ORG", clientApplicationHome.getLocId(), clientApplicationHome.getOrgId(), "EMAILFILENAME");
                if ("B".equals(emailFileName) && documentString != null && !"".equals(documentString)) {
                    suggestedReportName = documentString + " (" + timestamp + ")";
                } else if ("C".equals(emailFileName) && documentString != null && !"".equals(documentString)) {
                    suggestedReportName = documentString;
                } else if ("D".equals(emailFileName) && documentString != null && !"".equals(documentString)) {
                    Map meta = PropertyUtils.describe(documentBeans.get(0));
                    String custNameString = documentBeans != null && !documentBeans.isEmpty() && meta.containsKey("name") ? (String) PropertyUtils.getProperty(documentBeans.get(0), "name") : "";
                    String custRef = documentBeans != null && !documentBeans.isEmpty() && meta.containsKey("custRef") ? (String) PropertyUtils.getProperty(documentBeans.get(0), "custRef") : "";
                    // When the bean has no docDate, today's date is used.
                    Date docDate = documentBeans != null && !documentBeans.isEmpty() && meta.containsKey("docDate") ? (Date) PropertyUtils.getProperty(documentBeans.get(0), "docDate") : new Date();

                    suggestedReportName = "".equals(documentString)
                            ? reportName
                            : reportName + " (" + documentString + ")"
                            + " (" + (Formatting.getDateFormatInstance().format(docDate) + ")")
                            + (custNameString == null || custNameString.length() == 0 ? "" : " (" + custNameString + ")")
                            + (custRef == null || custRef.length() == 0 ? "" : " (" + custRef + ")");
                } else {
                    suggestedReportName = "".equals(documentString)
                            ? reportName
                            : reportName + " (" + documentString + ")"
                            + " (" + timestamp + ")";
                }
            } else {
                suggestedReportName = "".equals(documentString)
                        ? reportName
                        : reportName + " (" + documentString + ")"
                        + " (" + timestamp + ")";
            }

            String smoothedName = FileUtility.smoothFileName(suggestedReportName);
            return smoothedName;
        } catch (Throwable ex) {
            LOG.error("Failed to getSuggestedReportName", ex);
            // On failure, whatever name was built so far is returned, which may be an empty
            // string.
            return suggestedReportName;
        }
    }

    /**
     * Gets a report file which is in system temporary directory and delete
     * automatically on exit.
     */
    private File getTempReportFile(String reportName, String suffix) {

        String tempReportFileName = reportName + suffix;
        File tmpdir = new File(System.getProperty("java.io.tmpdir"));
        // The file sits in the system temporary directory under a fixed name, so a second report
        // with the same name replaces the first.
        File tempReportFile = new File(tmpdir, tempReportFileName);
        // The file is removed when the JVM exits, so it must be used before then.
        tempReportFile.deleteOnExit();
        return tempReportFile;
    }

    /**
     * Gets a report file in a specified directory.
     */
    private File getSpecifyDirReportFile(File fileDirectory, String reportName, String suffix) {

        String reportFileName = reportName + suffix;
        File reportFile = new File(fileDirectory, reportFileName);
        return reportFile;
    }

    private Object getReportTableValueAt(int rowIndex, int columnIndex) {

        // Rows outside the list return null instead of throwing.
        if (rowIndex >= 0 && rowIndex < epRpts.size()) {
            EpRpt epRpt = epRpts.get(rowIndex);

            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return null;
            }
            if (0 == columnIndex) {
                return epRpt.getRptCode();
            } else if (1 == columnIndex) {
                return epRpt.getName();
            } else if (2 == columnIndex) {
                String reportType = epRpt.getRptType();
                // Column 2 shows a readable format name; any type other than the three known ones
                // is shown as a Jasper report.
                return "MS Excel".equals(reportType) ? "Microsoft Office Excel (*.xlsx)"
                        : "PDF".equals(reportType) ? "Adobe Acrobat (*.pdf)"
                                : "MS Word".equals(reportType) ? "Microsoft Office Word (*.docx)"
                                        : "Jasper Report (*.jasper)";
            } else {
                // Any column beyond 2 returns the whole report entity.
                return epRpt;
            }
        } else {
            return null;
        }
    }

    private String getWhereClauseParameters(String reportWhereClauseSQL, Object[] reportWhereClauseParameters) {

        Object[] convertedWhereClauseParameters = null;
        if (reportWhereClauseParameters != null) {
            convertedWhereClauseParameters = Arrays.copyOf(reportWhereClauseParameters, reportWhereClauseParameters.length);
            for (int i = 0; i < convertedWhereClauseParameters.length; i++) {
                Object parameter = convertedWhereClauseParameters[i];
                // Character parameters are turned into strings before the SQL string is built.
                if (parameter instanceof Character) {
                    convertedWhereClauseParameters[i] = ((Character) parameter).toString();
                }
            }
        }
        // Without both a where clause and parameters, an empty string is returned.
        String updateReportWhereClauseSql = reportWhereClauseSQL != null && convertedWhereClauseParameters != null ? BusinessUtility.toOracleSqlString(reportWhereClauseSQL, convertedWhereClauseParameters) : "";
        return updateReportWhereClauseSql;
    }

    private  void printFile(File pdfFile) throws Exception {
        if (pdfFile == null) {
            return;
        }
        if (!pdfFile.exists()) {
            return;
        }
        String fileExt = pdfFile.getName().substring(pdfFile.getName().indexOf(".") + 1, pdfFile.getName().length());
        // Only PDF, JPEG, GIF and PNG files are printed; anything else is silently ignored.
        if (fileExt.toUpperCase().endsWith("PDF") || fileExt.toUpperCase().endsWith("JPEG") || fileExt.toUpperCase().endsWith("GIF") || fileExt.toUpperCase().endsWith("PNG")) {
            //OK, this is a file I'm prepared to deal with...
            PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
            pras.add(new JobName(pdfFile.getName(), null));
            //A Flavor is essentially the format of the document you are talking to the printer about
            DocFlavor flavor;
            if (fileExt.toUpperCase().endsWith("PDF")) {
                flavor = DocFlavor.INPUT_STREAM.PDF;
            } else if (fileExt.toUpperCase().endsWith("JPEG")) {
                flavor = DocFlavor.INPUT_STREAM.JPEG;
            } else if (fileExt.toUpperCase().endsWith("PNG")) {
                flavor = DocFlavor.INPUT_STREAM.PNG;
            } else if (fileExt.toUpperCase().endsWith("GIF")) {
                flavor = DocFlavor.INPUT_STREAM.GIF;
            } else {
                flavor = DocFlavor.INPUT_STREAM.AUTOSENSE;
            }
            PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService();
            // When there is no default printer, or it cannot take this format, the file is opened
            // in the desktop's default application instead.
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

    private void doReportSetting() {

        // Settings cannot be opened while a report is printing.
        if (printingReport) {
            return;
        }
        String appCode = clientApplicationHome.getAppCode();

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("APP_CODE", appCode);
        parameters.put(ValueContext.class.getName(), new SourceObjectValueContext(appCode));

        EpbApplicationUtility.callEpbApplication("RPTSET", parameters, new ApplicationHomeVariable(clientApplicationHome));

        // This view is closed after the settings application is launched.
        super.cleanUpAndDisposeContainer();
    }

    private File getFileDirectory() {

        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileHidingEnabled(false);
        fileChooser.setDragEnabled(false);
        // Only a directory can be chosen; null is returned when the dialog is cancelled or closed.
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setDialogTitle("Save");
        int userSelection = fileChooser.showSaveDialog(null);
        if (userSelection != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File fileDirectory = fileChooser.getSelectedFile();
        return fileDirectory;
    }

}
