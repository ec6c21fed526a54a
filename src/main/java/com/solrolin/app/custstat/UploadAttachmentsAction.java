/*
 * Builds report attachments for a selected customer statement and uploads each one through
 * FtpUtils. update first handles the statement itself: when its ref2 names a report, that report
 * is printed to PDF and uploaded. It then pulls the statement's Statline rows. For each line, it
 * splits the line's ref2 into keys and makes an XML file, a CSV file or a PDF for each key,
 * uploading each in turn. PDFs come from fillReportAndGetPrintedPdfFile, which fetches a remote
 * JasperPrint through pullJasperPrint and exports it to a temporary file named by
 * getTempReportFile. The action is enabled only for locked or posted statements.
 */
package com.solrolin.app.custstat;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.Statline;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.internal.customize.CustomizeSinwaXmlRpt;
import com.solrolin.epbtls.internal.customize.SinwaInvSpecialExport;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UploadAttachmentsAction extends SingleSelectUpdateAction {
    
    /**
     * Stops at the first missing report, failed XML or CSV build, or failed upload, with no
     * message shown. A failed line PDF skips only that key. The completion dialog and reselect run
     * only when no early return happened, and any exception is logged and swallowed.
     */
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            List<Object> documentBeans = new ArrayList<>();
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String docId = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_ID);

            File printedPdfFile;
            String ref2;
            String appCode;
            String wfId;
            boolean success;

            if (recKey == null) {
                return;
            }

            // 先上传 statmas 上面定义的附件
            ref2 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF2);
            // The statement report is looked up under app code CUSTSTAT, but the file name prefix
            // and the upload app code are CUSTSTATN, with the fixed workflow id 0000-00.
            if (ref2 != null && ref2.length() != 0) {
                appCode = "CUSTSTAT";
                String smoothAppCode = "CUSTSTATN";
                wfId = "0000-00";


                EpRpt epRpt = getEpRpt(appCode, ref2);
                if (epRpt == null) {
                    LOG.info("Report does not exist.-->" + ref2);
                    return;
                }
                documentBeans.add(beanCopyToUpdate);
                // The file is named from the bean's docId with a timestamp, e.g. docId S001 gives
                // roughly "CUSTSTATNS001 (timestamp).pdf" after smoothing.
                printedPdfFile = fillReportAndGetPrintedPdfFile(applicationHome, epRpt, documentBeans, smoothAppCode, true, false);

                if (printedPdfFile == null) {
                    LOG.info("Failed to generate main PDF, early return");
                    return;
                }
                // The statement is its own source document, so recKey is passed both as the master
                // key and as the source key.
                success = FtpUtils.uploadAttachment(printedPdfFile, applicationHome, smoothAppCode, recKey, docId, recKey, wfId);
                if (!success) {
                    LOG.info("Failed to upload main attachment, early return");
                    return;
                }
            }

            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM STATLINE WHERE MAS_REC_KEY = ?", new Object[] {recKey}, Statline.class);
            if (!entities.isEmpty()) {
                for (Object entity : entities) {
                    ref2 = (String)PropertyUtils.getProperty(entity, PROPERTY_REF2);
                    String ref4 = (String)PropertyUtils.getProperty(entity, PROPERTY_REF4);
                    String srcAppCode = (String)PropertyUtils.getProperty(entity, PROPERTY_SRC_CODE);
                    String srcDocId = (String)PropertyUtils.getProperty(entity, PROPERTY_SRC_DOC_ID);
                    // The key is rebuilt from the property's string form. A null property becomes
                    // the text "null", and the resulting NumberFormatException is caught by the
                    // outer catch, which ends the whole action.
                    BigDecimal srcRecKey = new BigDecimal(PropertyUtils.getProperty(entity, PROPERTY_SRC_REC_KEY) + "");
                    LOG.info("appCode:" + srcAppCode + ", " + "srcRecKey:" + srcRecKey);
                    if (ref2 != null && ref2.length() != 0) {
                        String smoothAppCode;
                        // Only used for the report lookup. A trailing N is removed, e.g. INVN
                        // becomes INV, except that PRNN maps to PR; codes without a trailing N
                        // stay as they are.
                        if (srcAppCode.endsWith("N")) {
                            if ("PRNN".equals(srcAppCode)) {
                                smoothAppCode = "PR";
                            } else {
                                smoothAppCode = srcAppCode.substring(0, srcAppCode.length() - 1);
                            }
                        } else {
                            smoothAppCode = srcAppCode;
                        }
                        // Reset once per line, not once per key, so a later key can see the value
                        // left by an earlier one.
                        success = false;

                        // The limit -1 keeps trailing empty entries, so "A,B," gives three keys,
                        // and an empty key falls through to the report lookup branch.
                        String[] fileArray = ref2.split(COMMA, -1);
                        for (int i = 0; i < fileArray.length; i++) {
                            String fileKey = fileArray[i];
                            LOG.info("fileKey:" + fileKey);
                            // Example: ref4 1234 gives 1234-01 for the first key; the tenth key
                            // gives 1234-010, because "-0" is always prepended to the index.
                            wfId = ref4 + "-0" + (i + 1);
                            if (XML.equals(fileKey)) {
                                List<Object> invmasEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVMAS WHERE REC_KEY = ?", new Object[] {srcRecKey}, Invmas.class);
                                // A missing invoice is only logged. The success check below then
                                // decides whether the action stops.
                                if (invmasEntities.isEmpty()) {
                                    LOG.info("Invaild invoice(srcRecKey=" + srcRecKey + ")");
                                } else {
                                    // The XML builder runs under app code INVN while keeping the
                                    // caller's charset, location, organisation and user.
                                    ApplicationHome modifyApplicationHome = new ApplicationHome("INVN",
                                        applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
                                    File xmlFile = CustomizeSinwaXmlRpt.getEmailXml(modifyApplicationHome, invmasEntities.get(0));
                                    if (xmlFile == null) {
                                        LOG.info("Failed to generate xmlFile(srcRecKey=" + srcRecKey + ")");
                                        return;
                                    }
                                    success = FtpUtils.uploadAttachment(xmlFile, applicationHome, srcAppCode, recKey, srcDocId, srcRecKey, wfId);
                                }
                            } else if (CSV.equals(fileKey)) {
                                // The CSV temp file is named by srcDocId without a timestamp. The
                                // exporter's return value replaces it and may be a different file.
                                File csvFile = getTempReportFile(srcDocId, CSV, true);
                                csvFile = SinwaInvSpecialExport.exportCsv(applicationHome, srcRecKey, srcDocId, csvFile);
                                if (csvFile == null) {
                                    LOG.info("Failed to generate csvFile(srcRecKey=" + srcRecKey + ")");
                                    return;
                                }
                                success = FtpUtils.uploadAttachment(csvFile, applicationHome, srcAppCode, recKey, srcDocId, srcRecKey, wfId);
                            } else {
                                // Reports for lines are looked up with the smoothed code, but the
                                // PDF name prefix and the upload use the raw srcAppCode.
                                EpRpt epRpt = getEpRpt(smoothAppCode, fileKey);
                                if (epRpt == null) {
                                    LOG.info("Report does not exist.-->" + fileKey);
                                    return;
                                }

                                // pullJasperPrint reads the app code from this home, so the remote
                                // print runs as CUSTSTATN.
                                ApplicationHome modifyApplicationHome = new ApplicationHome("CUSTSTATN",
                                    applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
                                // The list is reused, so it is cleared to hold only this line's
                                // Somas. Its recKey feeds the remote print, and its docId gives
                                // the file name.
                                documentBeans.clear();
                                Somas somas = new Somas();
                                somas.setOrgId(applicationHome.getOrgId());
                                somas.setLocId(((Statline)entity).getSrcLocId());
                                somas.setDocId(((Statline)entity).getSrcDocId());
                                somas.setRecKey(srcRecKey);
                                documentBeans.add(somas);
                                printedPdfFile = fillReportAndGetPrintedPdfFile(modifyApplicationHome, epRpt, documentBeans, srcAppCode, true, false);


                                if (printedPdfFile == null) {
                                    LOG.info("Failed to generate PDF, continue");
                                    // Skips the success check, so success keeps whatever value it
                                    // had before.
                                    continue;
                                }
                                success = FtpUtils.uploadAttachment(printedPdfFile, applicationHome, srcAppCode, recKey, srcDocId, srcRecKey, wfId);
                            }
                            if (!success) {
                                LOG.info("Failed to upload attachment, continue");
                                // Any failed upload ends the whole action, not only this line.
                                return;
                            }
                        }
                    } else {
                        LOG.info("Ref2 is empty, continue.");
                    }
                }
            }

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            reselect();
        } catch (Exception ex) {
            LOG.error("error transferring", ex);
        }
    }
    
    /**
     * True only for status L or E. Any failure reading the property, such as a missing statusFlg
     * or a non-Character value, disables the action.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            Character statusFlg = (Character)PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return LOCKED.equals(statusFlg) || POSTED.equals(statusFlg);
        } catch (Throwable ex) {
            LOG.error("Failed to furtherCheckEnabled", ex);
            return false;
        }
    }

    /**
     * Reads the local EP_RPT table and returns the first row matching both codes, or null when
     * none match.
     */
    private EpRpt getEpRpt(String appCode, String rptCode) {
        List<Object> entities = LocalPersistence.getResultList(EpRpt.class, "SELECT * FROM EP_RPT WHERE APP_CODE = ? AND RPT_CODE = ?" , new Object[] {appCode, rptCode});
        if (entities.isEmpty()) {
            return null;
        } else {
            return (EpRpt)entities.get(0);
        }
    }

    /**
     * Returns null on any failure. The file name is the prefix plus either the first bean's docId
     * or the report's name.
     */
    private File fillReportAndGetPrintedPdfFile(ApplicationHome applicationHome, EpRpt epRpt
        , List<Object> documentBeans, String prefix, boolean docIdAsReportName, boolean reportNameWithoutTime) {
        try {
            String reportCode = epRpt.getRptCode();
            String reportName;
            if (docIdAsReportName) {
                reportName = prefix + (String)PropertyUtils.getProperty(documentBeans.get(0), PROPERTY_DOC_ID);
            } else {
                reportName = prefix + epRpt.getName();
            }
            File exportFile = getTempReportFile(reportName, REPORT_SUFFIX_PDF, reportNameWithoutTime);
            JRExporter exporter = new JRPdfExporter();
            JasperPrint jasperPrint = pullJasperPrint(applicationHome, reportCode, documentBeans);
            // A missing print also shows a dialog, so the caller's early return follows a visible
            // message.
            if (jasperPrint == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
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
     * Sends the recKey of each bean, read as a string, in list order to the remote print call. It
     * returns null on any error.
     */
    private JasperPrint pullJasperPrint(ApplicationHome applicationHome, String reportCode, List<Object> documentBeans) {
        try {
            String charset = applicationHome.getCharset();
            String appCode = applicationHome.getAppCode();
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            JasperPrint jasperPrint;
            if (documentBeans == null) {
                return null;
            } else {
                String[] documentRecKeys = new String[documentBeans.size()];
                for (int i = 0; i < documentBeans.size(); i++) {
                    documentRecKeys[i] = BeanUtils.getProperty(documentBeans.get(i), PROPERTY_REC_KEY);
                }
                jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys);
            }
            return jasperPrint;
        } catch (Throwable throwable) {
            LOG.error("error pulling jasper print", throwable);
            return null;
        }
    }
    
    private String getSuggestedReportName(String reportName, boolean reportNameWithoutTime) {
        Date now = new Date();
        // timeDelta grows by one on every call, so two names made in the same millisecond by this
        // instance still get different timestamps: the first gets +0 ms, the next +1 ms.
        Date date = new Date(now.getTime() + timeDelta++);
        String timestamp = Formatting.getTimestampFormatInstance().format(date);
        String suggestedReportName = reportName + LEFT_P + timestamp + RIGHT_P;
        final String smoothedName;
        if (reportNameWithoutTime) {
            // With reportNameWithoutTime set, the timestamped name is built but not used.
            smoothedName = FileUtility.smoothFileNameWithEmpty(reportName);
        } else {
            smoothedName = FileUtility.smoothFileNameWithEmpty(suggestedReportName);
        }
        return smoothedName;
    }
    private File getTempReportFile(String reportName, String suffix, boolean reportNameWithoutTime) {
        String suggestedReportName = getSuggestedReportName(reportName, reportNameWithoutTime);
        String tempReportFileName = suggestedReportName + suffix;
        // The file is not created here; it is only marked for deletion when the JVM exits.
        File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
        File tempReportFile = new File(tmpdir, tempReportFileName);
        tempReportFile.deleteOnExit();
        return tempReportFile;
    }
    
 
    
    private void postInit() {
        // Sets the label the action shows and the title used by its dialogs.
        putValue(Action.NAME, bundle.getString("ACTION_ATTACH"));
    }
    private static final Log LOG = LogFactory.getLog(UploadAttachmentsAction.class);
    private final java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("custstat", com.bririren.framework.BundleControl.getLibBundleControl());
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_REF2 = "ref2";
    private static final String PROPERTY_REF4 = "ref4";
    private static final String PROPERTY_SRC_CODE = "srcCode";
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    private static final String PROPERTY_SRC_DOC_ID = "srcDocId";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final Character LOCKED = 'L';
    private static final Character POSTED = 'E';
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    private static final String REPORT_SUFFIX_PDF = ".pdf";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String XML = "XML";
    private static final String CSV = "CSV";
    private static final String COMMA = ",";
    /**
     * Per-instance millisecond offset added to each generated timestamp.
     */
    private int timeDelta = 0;
    /** Creates a new instance of UploadAttachmentsAction */
    public UploadAttachmentsAction(View compoundView, Block block) {
        // postInit runs after the superclass is set up, so the action's name is in place before it
        // is used.
        super(compoundView, block);
        postInit();
    }
}
