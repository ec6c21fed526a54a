/*
 * Merges the selected record's PDF attachments into one new PDF in the Java temp directory and
 * opens it with the desktop's default viewer. update follows the same path as
 * CombineAchievePdfAction's update, with two differences. A ref3 flag decides whether "0000-00"
 * workflow attachments take part, and the merged file is named after the first downloaded
 * attachment rather than after the action. furtherCheckEnabled limits the action to records whose
 * statusFlg is 'L' or 'E'. getTempReportFile and getSuggestedReportName build the timestamped
 * output name from the per-instance timeDelta counter.
 */
package com.solrolin.app.custstat;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpAttach;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.FtpUtility;
import com.solrolin.epbtls.framework.action.EpbPDFPrint;

import java.awt.Desktop;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

public class CombineAttPdfAction extends SingleSelectUpdateAction {
    
    private static final Log LOG = LogFactory.getLog(CombineAttPdfAction.class);
    /**
     * Loaded once per instance; the getString call in postInit throws MissingResourceException
     * from the constructor if the key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("custstat", BundleControl.getLibBundleControl());
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_REF3 = "ref3";
    private static final Character LOCKED = 'L';
    private static final Character POSTED = 'E';
    private static final String REPORT_SUFFIX_PDF = ".pdf";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
        
    public CombineAttPdfAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    
            
    /**
     * The null bean, missing application home and null recKey guards end silently. Any exception
     * is caught and logged at the end, so no dialog appears on failure.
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
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // ref3 is read before the recKey check. A null ref3 counts as not "Y", and a value
            // that is not a String raises a ClassCastException that the outer catch logs.
            String ref3 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF3);
            if (recKey == null) {
                return;
            }
            
            File tmpFile = null;
            File file = null;
            List <File> files = new ArrayList<File>();
            String name = null;
            PDFMergerUtility mergePdf = new PDFMergerUtility();
            // The ORDER BY by WF_ID then REC_KEY is also the order in which the PDFs are merged.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ? ORDER BY WF_ID, REC_KEY ASC", new Object[]{recKey}, EpAttach.class);
            files.clear();
            if (!entities.isEmpty()) {
                for (Object entity : entities) {
                    EpAttach epAttach = (EpAttach) entity;
                    if (epAttach.getName() != null && epAttach.getName().length() != 0) {
                        name = epAttach.getName();
                        // Accepts names ending in PDF in any case; other attachments are never
                        // downloaded.
                        if (!name.toUpperCase().endsWith("PDF")) {
                            continue;
                        }
                        // "0000-00" attachments are only included when ref3 is "Y"
                        if (!("Y".equals(ref3)) && "0000-00".equals(epAttach.getWfId())) {
                            continue;
                        }
                        file = FtpUtility.downloadFileToReportFolder(epAttach);
                        // Null downloads are skipped. A zero-length first file gives way to the
                        // next download, so tmpFile is null only when no download succeeded.
                        if (file != null) {
                            // the first downloaded file names the merge destination
                            if (tmpFile == null || tmpFile.length() == 0L) {
                                tmpFile = file;
                            }
                            files.add(file);
                        }
                    }
                }
            }
            // Reached with tmpFile null only when nothing was downloaded; no merge, open or dialog
            // follows.
            if (tmpFile == null) {
                LOG.info("Early return, Tmp File does not exists.");
                return;
            } else {
                LOG.debug("tmp File:" + tmpFile.getPath());
            }
            // All downloaded files are merged in query order; the list holds at least one entry
            // here.
            for (File xFile : files) {
                mergePdf.addSource(xFile);
            }
            // The merged result is written to a new temp file named after the first downloaded
            // attachment, so no source is overwritten.
            File mergedFile = getTempReportFile(tmpFile.getName(), REPORT_SUFFIX_PDF, false, false);
            mergePdf.setDestinationFileName(mergedFile.getAbsolutePath());
            mergePdf.mergeDocuments();
            // Pointing tmpFile at the merged file makes the open call and its log line use the
            // result rather than the first attachment.
            tmpFile = mergedFile;
            try {
                // An open failure is only logged, so the done message and reselect still follow.
                Desktop.getDesktop().open(tmpFile);
            } catch (Throwable ex) {
                LOG.info("open file(" + tmpFile.getPath() + ")");
                LOG.error("Failed to open file", ex);
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            reselect();
        } catch (Exception ex) {
            LOG.error("error transferring", ex);
        }
    }
    

    /**
     * Returns false for null or any statusFlg other than 'L' or 'E'. It also returns false when
     * reading the property fails or the value is not a Character.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            Character statusFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return LOCKED.equals(statusFlg) || POSTED.equals(statusFlg);
        } catch (Throwable ex) {
            LOG.error("Failed to furtherCheckEnabled", ex);
            return false;
        }
    }
    
    
    /**
     * Prints an existing file through EpbPDFPrint; a null or missing file returns without
     * printing.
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
     * Formats now plus timeDelta milliseconds and appends it in parentheses, unless
     * reportNameWithoutTime is true. The result is then passed through
     * FileUtility.smoothFileNameWithEmpty. timeDelta grows by one per call, so successive calls on
     * this instance use later instants.
     */
    private String getSuggestedReportName(String reportName, boolean reportNameWithoutTime) {
        Date now = new Date();
        Date date = new Date(now.getTime() + (timeDelta++));
        String timestamp = Formatting.getTimestampFormatInstance().format(date);
        String suggestedReportName = reportName + LEFT_P + timestamp + RIGHT_P;
        String smoothedName;
        if (reportNameWithoutTime) {
            smoothedName = FileUtility.smoothFileNameWithEmpty(reportName);
        } else {
            smoothedName = FileUtility.smoothFileNameWithEmpty(suggestedReportName);
        }
        return smoothedName;
    }
    
    
    /**
     * Builds a File under java.io.tmpdir without creating it; deleteOnExit, when requested, asks
     * the JVM to remove it at normal exit.
     */
    private File getTempReportFile(String reportName, String suffix, boolean reportNameWithoutTime, boolean deleteOnExit) {
        String suggestedReportName = getSuggestedReportName(reportName, reportNameWithoutTime);
        String tempReportFileName = suggestedReportName + suffix;
        File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
        File tempReportFile = new File(tmpdir, tempReportFileName);
        if (deleteOnExit) {
            tempReportFile.deleteOnExit();
        }
        return tempReportFile;
    }
    
    
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_COMBINE_ATT_PDF"));
    }
    
    
    /**
     * Per-instance millisecond offset for getSuggestedReportName, starting at zero.
     */
    private int timeDelta = 0;
}
