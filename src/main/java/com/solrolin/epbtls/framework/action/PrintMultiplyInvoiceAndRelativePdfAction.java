/*
 * A multi-select action that prints a report for each chosen document bean together with that
 * document's PDF attachments, then marks the documents as printed. The act method picks the report
 * code, either from an app setting or from a dialog listing reports allowed for the beans'
 * customers, locations and the user. It then runs a remote pre-print check and, per document,
 * pulls a filled Jasper report, exports it to PDF and merges it with downloaded attachments.
 * Depending on the combine flag it prints one PDF per document or a single merged PDF. The rec
 * keys collected in keySet while printing drive the batched print-flag update and the final
 * re-query of the view.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpRpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.FtpUtility;
import com.solrolin.epbtls.internal.customize.SelectPrintReportTableView;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

/**
 * The combine flag is set once in the constructor and picks between the two print modes in act.
 * timeDelta is per-instance state that every file-name call advances.
 */
public class PrintMultiplyInvoiceAndRelativePdfAction extends MultiSelectAction {

    /**
     * Runs in fixed stages: resolve the report code, filter beans by posting status, run the
     * remote pre-print check, load the report row, print, update print flags, then re-query the
     * view. Any stage that fails or is cancelled returns early, and only keys of documents
     * actually printed reach the later stages. Every exception is logged and swallowed.
     */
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
            String rptCode = "";
            // The settings key is the app code plus "N", except that "PR" maps to "PRNN"; for
            // example an app code "AR" reads settings under "ARN".
            String appCodeSus = "PR".equals(applicationHome.getAppCode()) ? PRNN : applicationHome.getAppCode() + APP_CODE_SUFFIX;
            String appCode = applicationHome.getAppCode();
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();

            rptCode = BusinessUtility.getAppSetting(appCodeSus, applicationHome.getLocId(), applicationHome.getOrgId(), "BATCHPRNFILENAME");
            // A setting of "Y" or "N" is not taken as a report code, so the user is asked to
            // choose one.
            if (rptCode != null && (YES.equals(rptCode) || "N".equals(rptCode))) {
                rptCode = null;
            }
            if (rptCode == null || rptCode.trim().length() == 0) {
                // select report
                Set<String> currentSet = new HashSet();
                StringBuilder sb = new StringBuilder();

                // Collects each distinct non-empty customer id once, so beans with custId A, B, A
                // yield "'A','B'".
                for (Object bean : beans) {
                    String currdCode = BeanUtils.getProperty(bean, PROPERTY_CUST_ID);
                    if (currdCode != null && !currdCode.isEmpty() && !currentSet.contains(currdCode)) {
                        if (sb.length() != 0) {
                            sb.append(",");
                        }
                        // Values go into the SQL text as literals, so quoteSql doubles any
                        // embedded quote first.
                        sb.append("'").append(quoteSql(currdCode)).append("'");
                        currentSet.add(currdCode);
                    }
                }

                currentSet.clear();
                String custIdsClause = sb.length() == 0 ? "" : "CUST_ID IN (" + sb.toString() + ")";

                // A report qualifies when its CUST_FLG is null, empty or 'N', or when EP_RPT_CUST
                // has a row for it in this org. If any bean had a customer id, that row must also
                // match one of those ids. With no ids the EXISTS needs only some row for the org.
                custIdsClause = " AND (" + "CUST_FLG" + " IS NULL OR " + "CUST_FLG" + " = '' OR " + "CUST_FLG" + " = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_CUST WHERE APP_CODE = " + "EP_RPT" + "." + "APP_CODE" + " AND RPT_CODE = " + "EP_RPT" + "." + "RPT_CODE" + " AND " + "ORG_ID" + " = '"
                        + quoteSql(orgId) + "' "
                        + (custIdsClause == null || custIdsClause.length() == 0 ? "" : "AND "
                                + custIdsClause) + "))";

                // The set and builder are rebuilt here so the location pass starts empty.
                currentSet = new HashSet<>();
                sb = new StringBuilder();

                for (Object bean : beans) {
                    String locId = BeanUtils.getProperty(bean, PROPERTY_LOC_ID);
                    if (locId != null && !locId.isEmpty() && !currentSet.contains(locId)) {
                        if (sb.length() != 0) {
                            sb.append(",");
                        }
                        sb.append("'").append(quoteSql(locId)).append("'");
                        currentSet.add(locId);
                    }
                }

                currentSet.clear();
                String locIdsClause = sb.length() == 0 ? "" : "LOC_ID IN (" + sb.toString() + ")";
                // Same rule as for customers, applied through LOC_FLG and EP_RPT_LOC with the
                // beans' distinct location ids.
                locIdsClause = " AND (" + "LOC_FLG" + " IS NULL OR " + "LOC_FLG" + " = '' OR " + "LOC_FLG" + " = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_LOC WHERE APP_CODE = " + "EP_RPT" + "." + "APP_CODE" + " AND RPT_CODE = " + "EP_RPT" + "." + "RPT_CODE" + " AND " + "ORG_ID" + " = '"
                        + quoteSql(orgId) + "' "
                        + (locIdsClause == null || locIdsClause.length() == 0 ? "" : "AND "
                                + locIdsClause) + "))";

                List<Object> entities;
                // Admin users see every active report that passes the customer and location
                // filters, with no per-user restriction.
                if (BusinessUtility.isAdmin(userId)) {
                    // Reports whose STATUS_FLG is 'N' are excluded, and the list is ordered by
                    // SORT_NUM, then RPT_CODE.
                    entities = LocalPersistence.getResultList(EpRpt.class, "SELECT * FROM EP_RPT WHERE APP_CODE = ? AND STATUS_FLG != ?" + custIdsClause + locIdsClause + " ORDER BY SORT_NUM, RPT_CODE ASC", new Object[]{appCode, "N"});
                } else {
                    // Non-admins get a report only if its USER_FLG is 'N', or if EP_RPT_USER lists
                    // it for this user or for a group the user belongs to.
                    String sqlSubUser = " AND (" + "USER_FLG" + " = 'N' OR (" + "RPT_CODE" + " IN (SELECT " + "RPT_CODE" + " FROM EP_RPT_USER WHERE APP_CODE = '" + quoteSql(appCode) + "'" + " AND (USER_ID = '" + quoteSql(userId) + "' OR USER_ID IN (SELECT USER_GROUP_ID FROM EP_USER_GROUP_DTL WHERE USER_ID = '" + quoteSql(userId) + "')))))";
                    entities = LocalPersistence.getResultList(EpRpt.class, "SELECT * FROM EP_RPT WHERE APP_CODE = ? AND STATUS_FLG != ?" + custIdsClause + locIdsClause + sqlSubUser + " ORDER BY SORT_NUM, RPT_CODE ASC", new Object[]{appCode, "N"});
                }
                LOG.info("4");

                // A null or empty result means the dialog gave no choice, so nothing is printed.
                rptCode = SelectPrintReportTableView.showDialog(applicationHome, entities);
                if (rptCode == null || rptCode.isEmpty()) {
                    return;
                }
            }

            if (rptCode == null || rptCode.trim().length() == 0) {
                return;
            }

            // The POSTREPORT setting limits which beans may print. With "Y", only status E or F
            // passes. With "A", status E, F or L passes. Any other value lets every bean through.
            String postReport = BusinessUtility.getAppSetting(appCodeSus, applicationHome.getLocId(), applicationHome.getOrgId(), "POSTREPORT");
            String afterStr = "";
            for (Object bean : beans) {
                if (YES.equals(postReport) || "A".equals(postReport)) {
                    Character statusFlagObject = (Character) PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                    // This test is repeated in both print loops, so a bean skipped here is never
                    // printed or flagged.
                    if (("A".equals(postReport) && !POSTED.equals(statusFlagObject) && !INACTIVED.equals(statusFlagObject) && !LOCKED.equals(statusFlagObject)) || (YES.equals(postReport) && !POSTED.equals(statusFlagObject) && !INACTIVED.equals(statusFlagObject))) {
                        continue;
                    }
                }
                BigDecimal recKeyObject = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                // Builds a comma-joined list of the passing beans' rec keys, for example
                // "101,102".
                afterStr = afterStr == null || afterStr.isEmpty() ? (recKeyObject) + "" : afterStr + "," + recKeyObject;
            }

            // The check runs only when at least one bean passed the filter; if none did, it is
            // skipped and the print loops print nothing.
            if (afterStr != null && !afterStr.isEmpty()) {
                EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
                // Sends the key list with action BEFOREBATCHPRNCHK. A null reply shows an error
                // dialog and any message id other than OK shows the returned message; both end act
                // before anything prints.
                ReturnValueManager rvm = wsc.consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), new BigDecimal(0) + "", "", applicationHome.getUserId(), applicationHome.getAppCode(), ACTION, "BEFOREBATCHPRNCHK", afterStr, null, null);
                if (rvm == null) {
                    javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                } else if (!OK.equals(rvm.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    return;
                }
            }
            // rec keys of the printed documents
            Set<BigDecimal> keySet = new HashSet<BigDecimal>();

            // The chosen code must still match an EP_RPT row for this app, or act stops here.
            EpRpt rpt = (EpRpt) EpbApplicationUtility.getSingleEntityBeanResult(EpRpt.class, "SELECT * FROM EP_RPT WHERE APP_CODE = ? AND RPT_CODE = ?", Arrays.asList(new Object[]{applicationHome.getAppCode(), rptCode}));

            if (rpt == null) {
                return;
            }
            // Separate mode: each document is printed as its own PDF job.
            if (!combine) {

                File printedPdfFile;
                for (Iterator<Object> beanIt = beans.iterator(); beanIt.hasNext();) {
                    Object bean = beanIt.next();
                    if (YES.equals(postReport) || "A".equals(postReport)) {
                        Character statusFlagObject = (Character) PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                        if (("A".equals(postReport) && !POSTED.equals(statusFlagObject) && !INACTIVED.equals(statusFlagObject) && !LOCKED.equals(statusFlagObject)) || (YES.equals(postReport) && !POSTED.equals(statusFlagObject) && !INACTIVED.equals(statusFlagObject))) {
                            continue;
                        }
                    }
                    List<Object> fullBeans = new ArrayList<Object>();
                    fullBeans.add(bean);
                    if (fullBeans.isEmpty()) {
                        continue;
                    }

                    // When ATTACHCROSSDOC is "Y", attachments are also pulled from documents
                    // linked to this one through EP_TRACE_VIEW. That query has three placeholders,
                    // so the rec key is bound three times.
                    String attachGetDoc = BusinessUtility.getSetting("ATTACHCROSSDOC");
                    String sql = "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ?";
                    BigDecimal recKeyObject = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                    if (YES.equals(attachGetDoc)) {
                        // The two hierarchical queries start at this document. The first follows
                        // rows whose SRC_MAS_REC_KEY points back to the prior key, meaning
                        // documents made from it. The second follows SRC_MAS_REC_KEY upward to its
                        // sources. The union covers both directions.
                        sql = sql + " OR SRC_REC_KEY IN (select mas_rec_key from EP_TRACE_VIEW start with MAS_REC_KEY = ? connect by prior MAS_REC_KEY=SRC_MAS_REC_KEY union select mas_rec_key from EP_TRACE_VIEW start with MAS_REC_KEY = ? connect by prior SRC_MAS_REC_KEY=MAS_REC_KEY)";
                    }
                    List<Object> attaches = EPBRemoteFunctionCall.pullEntities(sql, YES.equals(attachGetDoc) ? new Object[]{recKeyObject, recKeyObject, recKeyObject} : new Object[]{recKeyObject}, EpAttach.class);
                    List<File> pdfList = new ArrayList<File>();
                    if (!attaches.isEmpty()) {
                        for (Object a : attaches) {
                            EpAttach at = (EpAttach) a;
                            // Only attachments whose file id or file name ends in .PDF, in any
                            // letter case, are downloaded. A null download ends act at once, so
                            // print flags are not updated even for documents already printed in
                            // this loop.
                            if ((at.getFileId() != null && at.getFileId().toUpperCase().endsWith(".PDF")) || (at.getFileName() != null && at.getFileName().toUpperCase().endsWith(".PDF"))) {
                                File pd = FtpUtility.downloadFileToReportFolder(at);
                                if (pd == null) {
                                    return;
                                }
                                pdfList.add(pd);
                            }
                        }
                    }

                    List<Object> beanList = new ArrayList<Object>();
                    beanList.add(bean);
                    if (pdfList != null && !pdfList.isEmpty()) {
                        // The report file is named after the document's docId without a timestamp;
                        // docId INV001 gives INV001.pdf in the temp folder.
                        printedPdfFile = this.fillReportAndGetPrintedPdfFile(applicationHome, rpt, beanList, true, true);
                    } else {
                        printedPdfFile = this.fillReportAndGetPrintedPdfFile(applicationHome, rpt, beanList, true, true);
                    }
                    // If the report could not be filled or exported, act stops, and documents
                    // already printed are left without a print-flag update.
                    if (printedPdfFile == null) {
                        return;
                    }
                    File pdfFile1;
                    if (pdfList != null && !pdfList.isEmpty()) {
                        PDFMergerUtility mergePdf = new PDFMergerUtility();
                        String reportName = (String) PropertyUtils.getProperty(beanList.get(0), PROPERTY_DOC_ID);
                        // Builds a second name from the docId so the merged file differs from the
                        // report file. INV001 becomes INV001 here, then getTempReportFile adds "
                        // (timestamp)", giving a name like "INV001 (stamp).pdf".
                        String suggestedName = getSuggestedReportName(reportName, true);
                        pdfFile1 = getTempReportFile(suggestedName, REPORT_SUFFIX_PDF, false);
                        LOG.debug("merge tmp File AbsolutePath:" + pdfFile1.getAbsolutePath());
                        LOG.debug("merge tmp File:" + pdfFile1.getPath());
                        // Merge order puts the report first, then the attachments in the order the
                        // query returned them.
                        mergePdf.addSource(printedPdfFile);
                        for (File f : pdfList) {
                            mergePdf.addSource(f);
                        }
                        mergePdf.setDestinationFileName(pdfFile1.getAbsolutePath());
                        mergePdf.mergeDocuments();
                        this.printPdfFile(pdfFile1);
                        // Downloaded attachments are marked for deletion when the JVM exits.
                        for (File f : pdfList) {
                            f.deleteOnExit();
                        }
                    } else {
                        LOG.info("path:" + printedPdfFile.getPath());
                        this.printPdfFile(printedPdfFile);
                    }
                    // The key is recorded only after printing, and the bean is removed from the
                    // caller's list. Afterwards the list holds only beans that were not printed.
                    BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                    keySet.add(recKey);
                    beanIt.remove();

                }
            } else {

                // Combine mode: every document's report and attachments go into one merged PDF,
                // printed once at the end.
                File printedPdfFile;
                String reportName = rpt.getName();
                // The combined file is named after the report's name with no timestamp, so a
                // second combined run with the same report reuses that path.
                File temp = getTempReportFile(reportName, REPORT_SUFFIX_PDF, true);
                LOG.debug("merge tmp File AbsolutePath:" + temp.getAbsolutePath());
                LOG.debug("merge tmp File:" + temp.getPath());
                List<Object> reportBeans = new ArrayList<>();
                List<File> xFiles = new ArrayList<>();
                List<Object> fullBeans = new ArrayList<>();
                // One merger collects sources across all beans; documents appear in bean order,
                // each followed by its attachments.
                PDFMergerUtility mergePdf = new PDFMergerUtility();
                for (Iterator<Object> beanIt = beans.iterator(); beanIt.hasNext();) {
                    Object bean = beanIt.next();
                    if (YES.equals(postReport) || "A".equals(postReport)) {
                        Character statusFlagObject = (Character) PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                        if (("A".equals(postReport) && !POSTED.equals(statusFlagObject) && !INACTIVED.equals(statusFlagObject) && !LOCKED.equals(statusFlagObject)) || (YES.equals(postReport) && !POSTED.equals(statusFlagObject) && !INACTIVED.equals(statusFlagObject))) {
                            continue;
                        }
                    }
                    reportBeans.clear();
                    reportBeans.add(bean);
                    if (reportBeans.isEmpty()) {
                        continue;
                    }

                    String attachGetDoc = BusinessUtility.getSetting("ATTACHCROSSDOC");
                    String sql = "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ?";
                    BigDecimal recKeyObject = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                    if (YES.equals(attachGetDoc)) {
                        sql = sql + " OR SRC_REC_KEY IN (select mas_rec_key from EP_TRACE_VIEW start with MAS_REC_KEY = ? connect by prior MAS_REC_KEY=SRC_MAS_REC_KEY union select mas_rec_key from EP_TRACE_VIEW start with MAS_REC_KEY = ? connect by prior SRC_MAS_REC_KEY=MAS_REC_KEY)";
                    }
                    List<Object> attaches = EPBRemoteFunctionCall.pullEntities(sql, YES.equals(attachGetDoc) ? new Object[]{recKeyObject, recKeyObject, recKeyObject} : new Object[]{recKeyObject}, EpAttach.class);
                    // xFiles is reused for each bean; files already added to the merger stay there
                    // after the clear.
                    xFiles.clear();
                    if (!attaches.isEmpty()) {
                        for (Object a : attaches) {
                            EpAttach at = (EpAttach) a;
                            // Combine mode downloads only attachments whose file id or file name
                            // ends in .PDF, in any letter case. A failed download is skipped, not
                            // treated as fatal.
                            if (!((at.getFileId() != null && at.getFileId().toUpperCase().endsWith(".PDF")) || (at.getFileName() != null && at.getFileName().toUpperCase().endsWith(".PDF")))) {
                                continue;
                            }
                            // Unlike separate mode, a failed download here only drops that
                            // attachment.
                            File xf = FtpUtility.downloadFileToReportFolder(at);
                            if (xf == null) {
                                continue;
                            }
                            xFiles.add(xf);
                        }
                    }

                    fullBeans.clear();
                    fullBeans.add(bean);
                    // Here the report file is named docId plus " (timestamp)". This keeps each
                    // document's temp file apart from the combined file and from the others, as
                    // far as the timestamp differs.
                    printedPdfFile = this.fillReportAndGetPrintedPdfFile(applicationHome, rpt, fullBeans, true, false);
                    // A document whose report fails is left out of the merge and its key is not
                    // recorded, so its print flag stays unchanged.
                    if (printedPdfFile == null) {
                        continue;
                    }
                    mergePdf.addSource(printedPdfFile);
                    for (File f : xFiles) {
                        mergePdf.addSource(f);
                    }

                    BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                    keySet.add(recKey);
                }
                // The merge and print happen once after the loop. This mode does not remove beans
                // from the caller's list.
                mergePdf.setDestinationFileName(temp.getAbsolutePath());
                mergePdf.mergeDocuments();
                this.printPdfFile(temp);
            }

            // Keys are sent to updatePrintFlg in batches, limited by the total character length of
            // the keys.
            List<Object> callKeyList = new ArrayList<>();
            boolean noError = false;
            int checkNumber = 0;
            int keyCount = 0;
            if (keySet != null && !keySet.isEmpty()) {
                for (BigDecimal recKey : keySet) {
                    callKeyList.add(recKey + "");
                    checkNumber += (recKey + "").length();
                    keyCount++;
                    // A batch is flushed once the summed key lengths exceed 3000, or at the last
                    // key. With ten-digit keys, the 301st key brings the sum to 3010 and flushes
                    // 301 keys. Because the last key always flushes, every key is sent.
                    if (checkNumber > 3000) {
                        noError = true;
                        checkNumber = 0;
                    } else if (keyCount == keySet.size()) {
                        noError = true;
                    }
                    if (noError) {
                        noError = false;
                        int errorCount = 0;
                        // Each batch is tried up to four times, until the reply is both responsive
                        // and positive. After the fourth failure the loop gives up without telling
                        // the user and moves on.
                        do {
                            Properties remoteProperties = EPBRemoteFunctionCall.updatePrintFlg(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getUserId(), rptCode, callKeyList);

                            if (EPBRemoteFunctionCall.isResponsive(remoteProperties) && EPBRemoteFunctionCall.isPositiveResponse(remoteProperties)) {
                                break;
                            }
                            errorCount += 1;
                            if (errorCount > 3) {
                                break;
                            }

                        } while (true);
                        callKeyList.clear();
                    }
                }
            }

            // set query criteria
            Set<CriteriaItem> criteriaItemSet = new HashSet<CriteriaItem>();
            // Builds a rec-key IN criterion from every printed key.
            CriteriaItem ci = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
            ci.setKeyWord(" IN ");
            for (BigDecimal bi : keySet) {
                ci.addValue(bi);
            }
            criteriaItemSet.add(ci);
            // Re-runs the enquiry view with that criterion so it shows just the documents printed
            // in this run.
            EnquiryViewBuilder.queryWithPreloaded(super.compoundView, criteriaItemSet);
            criteriaItemSet.clear();

            keySet.clear();
        } catch (Throwable ex) {
            LOG.error("error printing", ex);
        }
    }

    // Doubles single quotes so the value can sit inside an SQL string literal
    private static String quoteSql(String value) {
        // A null value stays null; for example O'Brien becomes O''Brien.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Hands a PDF to EpbPDFPrint. A null path or a file that does not exist is skipped without any
     * message.
     */
    private void printPdfFile(File pdfFile) throws Exception {
        if (pdfFile == null) {
            return;
        }
        if (!pdfFile.exists()) {
            return;
        }

        EpbPDFPrint epb_PDFPrint = new EpbPDFPrint();
        epb_PDFPrint.pdfFile = pdfFile;
        epb_PDFPrint.printPdf();
    }

    /**
     * Pulls the filled report for the given beans and exports it as a PDF into the temp folder.
     * With dicIdAsReportName the first bean's docId names the file, so the list must not be empty.
     * Otherwise the report name is used. Returns null after a failure, which callers treat as "no
     * file".
     */
    private File fillReportAndGetPrintedPdfFile(ApplicationHome applicationHome, EpRpt rpt, List<Object> beans, boolean dicIdAsReportName, boolean creatDate) {
        try {
            String rptCode = rpt.getRptCode();

            String reportName;
            if (dicIdAsReportName) {
                reportName = (String) PropertyUtils.getProperty(beans.get(0), PROPERTY_DOC_ID);
            } else {
                reportName = rpt.getName();
            }
            File exportFile = getTempReportFile(reportName, REPORT_SUFFIX_PDF, creatDate);
            JRPdfExporter exporter = new JRPdfExporter();
            JasperPrint jasperPrint = pullJasperPrint(applicationHome, rptCode, beans);

            // A missing Jasper print is the one failure reported to the user by a dialog; other
            // errors are only logged.
            if (jasperPrint == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), (String) this.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }

            if (exportFile == null || exporter == null) {
                return null;
            }

            // The JRPdfExporter writes the filled report straight to the temp file chosen above.
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE, exportFile);
            exporter.exportReport();

            return exportFile;
        } catch (Throwable t) {
            LOG.error("error filling report", t);
            return null;
        }
    }

    /**
     * Reads each bean's rec key as a string, in list order, and asks the remote service to fill
     * report rptCode for those keys. Returns null on a null list or on any error.
     */
    private JasperPrint pullJasperPrint(ApplicationHome applicationHome, String rptCode, List<Object> beans) {
        try {
            String charset = applicationHome.getCharset();
            String appCode = applicationHome.getAppCode();
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            if (beans == null) {
                return null;
            }
            String[] docRecKeys = new String[beans.size()];
            for (int i = 0; i < beans.size(); i++) {
                docRecKeys[i] = BeanUtils.getProperty(beans.get(i), PROPERTY_REC_KEY);
            }
            JasperPrint jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, rptCode, docRecKeys);
            return jasperPrint;
        } catch (Throwable ex) {
            LOG.error("error pulling jasper print", ex);
            return null;
        }
    }

    private String getSuggestedReportName(String reportName, boolean creatDate) {
        Date curDate = new Date();
        // Each call moves the time forward by one more millisecond than the last call on this
        // action, so names made in quick succession tend to differ. Whether that shows depends on
        // the timestamp format's resolution.
        Date newDate = new Date(curDate.getTime() + (timeDelta++));
        String dateAsString = Formatting.getTimestampFormatInstance().format(newDate);
        String suggestedFileNameWithoutTimeStamp = (reportName) + LEFT_P + dateAsString + RIGHT_P;
        String suggestedFileName;

        // When creatDate is true the name has no timestamp. When it is false, " (timestamp)" is
        // appended. Either way the result goes through FileUtility.smoothFileNameWithEmpty.
        if (creatDate) {
            suggestedFileName = FileUtility.smoothFileNameWithEmpty((reportName));
        } else {
            suggestedFileName = FileUtility.smoothFileNameWithEmpty(suggestedFileNameWithoutTimeStamp);
        }

        return suggestedFileName;
    }

    /**
     * Builds a path in java.io.tmpdir from the suggested name plus the suffix; the file itself is
     * not created here.
     */
    private File getTempReportFile(String reportName, String suffix, boolean creatDate) {
        String suggestedReportName = getSuggestedReportName(reportName, creatDate);
        String tmpFileName = suggestedReportName + suffix;
        File dir = new File(System.getProperty(TEPDIR_PROPERTY));
        File tmpFile = new File(dir, tmpFileName);
        // Every temp report path is marked for deletion when the JVM exits.
        tmpFile.deleteOnExit();
        return tmpFile;
    }
    private static final Log LOG = LogFactory.getLog(PrintMultiplyInvoiceAndRelativePdfAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private final java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    private static final int BUFFER_SIZE = 128;
    private static final String REPORT_SUFFIX_PDF = ".pdf";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    private static final String YES = "Y";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String OK = "OK";
    private static final String ACTION = "ACTION";
    /**
     * The status characters E, F and L are compared with each bean's statusFlg in the POSTREPORT
     * filter.
     */
    private static final Character POSTED = new Character('E');
    private static final Character INACTIVED = new Character('F');
    private static final Character LOCKED = 'L';
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String APP_CODE_SUFFIX = "N";
    private static final String PRNN = "PRNN";
    private static final String PR = "PR";
    private final static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Grows by one on each name built and is never reset, so it keeps rising for the life of the
     * action.
     */
    private int timeDelta = 0;
    /**
     * False by default; only the three-argument constructor can turn on combine mode.
     */
    private boolean combine = false;

    /**
     * Creates the separate-mode action, printing one PDF per document.
     */
    public PrintMultiplyInvoiceAndRelativePdfAction(View compoundView, Block block) {
        super(compoundView, block, null);
        this.postInit();
    }

    /**
     * Passing true makes the action merge every document and its attachments into one printed PDF.
     */
    public PrintMultiplyInvoiceAndRelativePdfAction(View compoundView, Block block, boolean combine) {
        super(compoundView, block, null);
        this.combine = combine;
        this.postInit();
    }

    /**
     * Must run after combine is set, since the button label depends on the mode. Both descriptions
     * reuse the label, and the icon comes from the classpath.
     */
    private void postInit() {
        String name = bundle.getString(combine ? "ACTION_PRINT_RELATIVE_FILE_COMBINE" : "ACTION_PRINT_RELATIVE_FILE");
        Icon smallIcon = new javax.swing.ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        this.putValue(AbstractAction.NAME, name);
        this.putValue(AbstractAction.SHORT_DESCRIPTION, this.getValue(AbstractAction.NAME));
        this.putValue(AbstractAction.LONG_DESCRIPTION, this.getValue(AbstractAction.NAME));
        this.putValue(AbstractAction.SMALL_ICON, smallIcon);
    }
}
