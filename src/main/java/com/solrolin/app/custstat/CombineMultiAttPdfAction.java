/*
 * Groups the selected record's PDF attachments by the first five characters of WF_ID and writes
 * one merged PDF per group into a folder the user picks. update makes two passes over the same
 * EP_ATTACH rows. The first pass builds idToNameMapping from each prefix to an output name. The
 * second pass downloads attachments into the Java temp directory, merges one prefix's files with
 * PDFBox, places the result through resolveOutputFile, and deletes that group's downloads. A ref3
 * flag decides whether "0000-00" workflow attachments take part. furtherCheckEnabled limits the
 * action to records whose statusFlg is 'L' or 'E'.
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

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

public class CombineMultiAttPdfAction extends SingleSelectUpdateAction {
    
    private static final Log LOG = LogFactory.getLog(CombineMultiAttPdfAction.class);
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
        
    public CombineMultiAttPdfAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    
            
    /**
     * The null bean, missing application home and null recKey guards end silently. Any exception,
     * including an IOException from resolveOutputFile, is caught and logged at the end without a
     * dialog.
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
            // Read before the recKey check. A null ref3 counts as not "Y", and a non-String value
            // raises a ClassCastException that the outer catch logs.
            String ref3 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF3);
            if (recKey == null) {
                return;
            }
            
            // Maps each five-character WF_ID prefix to its output file name. Insertion order is
            // kept, so groups are written in the order their prefixes first appear in the query
            // results.
            LinkedHashMap<String, String> idToNameMapping = new LinkedHashMap<String, String>();
            // Loaded once and reused by both passes; the WF_ID then REC_KEY order also fixes the
            // merge order within each group.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ? ORDER BY WF_ID, REC_KEY ASC", new Object[]{recKey}, EpAttach.class);
            String name;
            String fid;
            String rname;
            String stkId;
            if (!entities.isEmpty()) {
                for (Object entity : entities) {
                    EpAttach epAttach = (EpAttach) entity;
                    if (epAttach.getName() != null && epAttach.getName().length() != 0) {
                        name = epAttach.getName();
                        if (!name.toUpperCase().endsWith("PDF")) {
                            continue;
                        }
                        // A WF_ID shorter than five characters cannot form a prefix and is left
                        // out of the grouping; the null test comes first so length() is never
                        // called on null.
                        if (epAttach.getWfId() == null || epAttach.getWfId().length() < 5) {
                            continue;
                        }
                        // "0000-00" attachments are only included when ref3 is "Y"
                        if (!("Y".equals(ref3)) && "0000-00".equals(epAttach.getWfId())) {
                            continue;
                        }
                        // one output file per 5-character workflow id prefix
                        fid = epAttach.getWfId().substring(0, 5);
                        // The name prefers rptName and falls back to ftpFileName when rptName is
                        // null or empty. If both are null, the later string concatenation produces
                        // the file name null.PDF.
                        rname = epAttach.getRptName();
                        if (rname == null || rname.length() == 0) {
                            rname = epAttach.getFtpFileName();
                        }
                        stkId = epAttach.getStkId();
                        if (!idToNameMapping.containsKey(fid)) {
                            idToNameMapping.put(fid, rname);
                        } else {
                            // invoice attachments override the output file name
                            if (("INV".equals(stkId) || "INVN".equals(stkId))) {
                                // Each later INV or INVN attachment of the prefix replaces the
                                // name again, so the last one in query order wins; other stock ids
                                // never replace the first name.
                                idToNameMapping.put(fid, rname);
                            }
                        }
                    }
                }
            }
            
            // With no qualifying attachment, the folder dialog is not shown and no message
            // appears.
            if (idToNameMapping.isEmpty()) {
                return;
            }
            
            // Downloads go to java.io.tmpdir, not to the chosen folder; only the merged outputs
            // are written there.
            File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
            // Only a directory can be picked. Cancelling ends the action.
            JFileChooser jf = new JFileChooser(); 
            jf.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY); 
            // A null approve text leaves the chooser's default button label. An error or a
            // dismissed dialog also counts as not approved.
            if (jf.showDialog(null, null) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            File fi = jf.getSelectedFile(); 
            if (fi == null) {
                return;
            }
            
            File tmpFile = null;
            File file = null;
            List <File> files = new ArrayList<File>();
            name = null;
            PDFMergerUtility mergePdf = new PDFMergerUtility();
            fid = null;
            if (!entities.isEmpty()) {
                files.clear();
                // One iteration per prefix. tmpFile, the merger and the file list are reset each
                // time so files of different groups are never merged together.
                for (Iterator<String> iterator = idToNameMapping.keySet().iterator(); iterator.hasNext();) {
                    tmpFile = null;
                    file = null;
                    mergePdf = new PDFMergerUtility();
                    fid = iterator.next();
                    files.clear();
                    for (Object entity : entities) {
                        EpAttach epAttach = (EpAttach) entity;
                        if (epAttach.getName() != null && epAttach.getName().length() != 0) {
                            name = epAttach.getName();
                            if (!name.toUpperCase().endsWith("PDF")) {
                                continue;
                            }                        
                            // Only null is rejected here. A WF_ID shorter than five characters
                            // cannot start with a five-character prefix, so it is never kept for
                            // merging.
                            if (epAttach.getWfId() == null) {
                                continue;
                            }
                            if (!("Y".equals(ref3)) && "0000-00".equals(epAttach.getWfId())) {
                                continue;
                            }
                            // Every attachment passing the filters above is downloaded on each
                            // prefix pass; only those whose WF_ID starts with the current prefix
                            // are kept for this group.
                            file = FtpUtility.downloadFileToFolder(tmpdir.getPath(), epAttach);
                            // A zero-length first kept file is replaced by the next kept one, so
                            // tmpFile is null only when nothing was kept for this prefix.
                            if (file != null && epAttach.getWfId().startsWith(fid)) {
                                if (tmpFile == null || tmpFile.length() == 0L) {
                                    tmpFile = file;
                                }
                                files.add(file);
                            }
                        }
                    }
                    // With nothing kept for this prefix, the whole method returns. Files written
                    // for earlier prefixes stay, later prefixes are not processed, and no done
                    // message appears.
                    if (tmpFile == null) {
                        LOG.info("Early return, Tmp File does not exists.");
                        return;
                    } else {
                        LOG.debug("tmp File:" + tmpFile.getPath());
                    }
                    for (File xFile : files) {
                        mergePdf.addSource(xFile);
                    }
                    LOG.info("fid:" + fid + ",name:" + idToNameMapping.get(fid));
                    // The mapped name gets a .PDF suffix. resolveOutputFile returns null when that
                    // name would resolve outside the chosen folder.
                    File destFile = resolveOutputFile(fi, idToNameMapping.get(fid) + ".PDF");
                    if (destFile == null) {
                        LOG.info("Skipped output outside selected folder, fid:" + fid);
                        // This group's downloads are removed even though its output is skipped.
                        for (File xFile : files) {
                            xFile.delete();
                        }
                        continue;
                    }
                    // The destination is in the chosen folder, so no downloaded attachment is
                    // overwritten.
                    mergePdf.setDestinationFileName(destFile.getPath());
                    mergePdf.mergeDocuments();
                    // Removes only this group's kept downloads, after the merge has read them.
                    for (File xFile : files) {
                        xFile.delete();
                    }
                }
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
     * Canonicalizes both the folder and the target, then accepts the target only if its path lies
     * strictly below the folder. Example: ../x.PDF resolves to the folder's parent and is
     * rejected; report.PDF or sub/report.PDF resolves inside and is returned. A target equal to
     * the folder is also rejected, and a canonicalization failure propagates as IOException.
     */
    private File resolveOutputFile(File folder, String fileName) throws IOException {
        File base = folder.getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            return null;
        }
        return target;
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
     * reportNameWithoutTime is true, then smooths the name through FileUtility. timeDelta grows by
     * one per call on this instance.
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
     * Builds a File under java.io.tmpdir without creating it; deleteOnExit, when set, asks the JVM
     * to remove it at normal exit.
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
        putValue(Action.NAME, bundle.getString("ACTION_COMBINE_MULTI_ATT_PDF"));
    }
    
    
    /**
     * Per-instance millisecond offset for getSuggestedReportName, starting at zero.
     */
    private int timeDelta = 0;
}
