/*
 * Swing action that exports electronic invoice track data as XML files, one file per group, into a
 * folder the user picks. When triggered it shows a parameter dialog, reads the organisation's head
 * tax registration number and branches on exportType. "A" groups OINVMAS rows into BranchTrack
 * (E0401) files. Any other value builds BranchTrackBlank (E0402) files from OINVMAS heads plus
 * TAXDTL number ranges. Local lookups turn location ids into shop tax registration numbers, and a
 * padding helper zero-fills invoice numbers to eight digits.
 */
package com.solrolin.app.oinvmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Oinvmas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Taxdtl;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stateless between runs: each actionPerformed call re-queries everything and builds fresh
 * documents, so one instance can be triggered repeatedly.
 */
public class OinvmasExportAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(OinvmasExportAction.class);
    /**
     * Loaded per instance through the application's bundle control; supplies the action names used
     * in postInit and the completion message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("oinvmas", BundleControl.getAppBundleControl());
    /**
     * Export type code that selects the E0401 branch; only this exact value does, because the else
     * branch handles everything else as E0402.
     */
    private static final String EXPORT_E0401 = "A";
    /**
     * Only consulted by postInit to pick a name; actionPerformed treats this and any other non-"A"
     * value alike.
     */
    private static final String EXPORT_E0402 = "B";
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    /**
     * Fixed at construction and read both by postInit (naming) and actionPerformed (which export
     * branch runs).
     */
    private final String exportType;
    private final ApplicationHome applicationHome;

    public OinvmasExportAction(ApplicationHome applicationHome, String exportType) {
        super();
        this.applicationHome = applicationHome;
        this.exportType = exportType;
        // Must run after exportType is assigned, since postInit reads it to choose the action
        // name.
        this.postInit();
    }

    
    /**
     * Flow is dialog, period parse, head tax number lookup, then the branch query, folder choice
     * and one XML file per result. Early returns on cancel, empty results or no folder skip the
     * completion message. Errors inside a per-file try are logged and the loop moves on. Errors
     * elsewhere reach the outer catch, which logs and ends the run without the message.
     */
    public void actionPerformed(ActionEvent evt) {
        try {
            final OinvmasExportView view = new OinvmasExportView(this.applicationHome);
            // "Name" is the key behind Action.NAME, so the dialog title is whatever postInit
            // stored.
            View.showDialog(view, (String) this.getValue("Name"));
            if (view.isCancelled()) {
                return;
            }

            final String orgId = this.applicationHome.getOrgId();
            // Both formatters are reused for every file's YearMonth; they are local to this call,
            // so they are not shared across threads.
            final SimpleDateFormat yyyySimpleDateFormat = new SimpleDateFormat("yyyy");
            final SimpleDateFormat mmSimpleDateFormat = new SimpleDateFormat("MM");
            final String selectedLocId = view.getLocId();
            // Non-numeric period text throws NumberFormatException here, which the outer catch
            // logs before any query runs.
            final int ypFrom = Integer.parseInt(view.getYpFrom());
            final int ypTo = Integer.parseInt(view.getYpTo());
            // Stays empty when EP_ORG has no row for the org, and is then written as-is into every
            // HeadBan element.
            String headTaxRegNo = EMPTY;
            List<Object> beans = LocalPersistence.getResultList(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", new Object[]{orgId});
            if (beans != null && !beans.isEmpty()) {
                headTaxRegNo = ((EpOrg) beans.get(0)).getTaxRegNo();
            }

            if (EXPORT_E0401.equals(this.exportType)) { // E0401
                // Each row is keyed by the shop tax number, or the LOC_ID when that is blank, plus
                // the prefix. Columns are 0 key, 1 prefix, 2 lowest START_NO, 3 highest STOP_NO, 4
                // latest DATE_TO, 5 record count. The parameter array adds selectedLocId only when
                // the optional LOC_ID clause is appended, keeping placeholders and values aligned.
                List<Vector> results = EpbApplicationUtility.getResultList(
                        "SELECT (CASE WHEN B.TAX_REG_NO IS NULL OR B.TAX_REG_NO = '' THEN A.LOC_ID ELSE B.TAX_REG_NO  END) LOC_ID, A.OINV_PREFIX, MIN(A.START_NO), MAX(A.STOP_NO), MAX(A.DATE_TO), COUNT(A.REC_KEY) FROM OINVMAS A LEFT JOIN POS_SHOP_MAS B ON A.LOC_ID = B.LOC_ID "
                        + "WHERE A.ORG_ID = ? AND A.YP_FROM = ? AND A.YP_TO =  ? "
                        + (selectedLocId != null && selectedLocId.length() != 0 ? "AND A.LOC_ID = ? " : EMPTY)
                        + "AND A.LOC_ID IS NOT NULL AND LENGTH(A.LOC_ID) != 0 "
                        + "AND A.STATUS_FLG IN ('A', 'B') "
                        + "AND A.TAX_ID IN (SELECT TAX_ID FROM EP_TAX WHERE TAX_INDEX = '35') "
                        + "GROUP BY (CASE WHEN B.TAX_REG_NO IS NULL OR B.TAX_REG_NO = '' THEN A.LOC_ID ELSE B.TAX_REG_NO  END), A.OINV_PREFIX",
                        Arrays.asList(selectedLocId != null && selectedLocId.length() != 0
                                ? new Object[]{orgId, ypFrom, ypTo, selectedLocId}
                                : new Object[]{orgId, ypFrom, ypTo}));

                if (results == null || results.isEmpty()) {
                    return; // nothing to export
                }

                // Directory-only chooser; the selected directory, not the current one, becomes the
                // output folder below.
                final JFileChooser chooser = new JFileChooser();
                chooser.setCurrentDirectory(new File("."));
                chooser.setDialogTitle("Select folder");
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                chooser.setAcceptAllFileFilterUsed(false);
                if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                    System.out.println("getCurrentDirectory(): " + chooser.getCurrentDirectory());
                    System.out.println("getSelectedFile() : " + chooser.getSelectedFile());
                } else {
                    System.out.println("No Selection ");
                    return;
                }

                // One E0401 file is produced per grouped row.
                for (Iterator iteratorByPriority = results.iterator(); iteratorByPriority.hasNext();) {
                    Vector row = (Vector) iteratorByPriority.next();
                    // top
                    final String locId1 = (String) row.get(0);
                    // Column 0 may already be a tax number from the CASE expression. Only values
                    // found as EP_LOC ids are resolved again through POS_SHOP_MAS; other values
                    // are used unchanged.
                    String taxRegNo1 = isLoc(locId1) ? this.getShopTaxRegNo(locId1) : locId1;
                    String exportFilePatch;
                    // file name
                    exportFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "E0401" + "_" + (taxRegNo1 != null && taxRegNo1.trim().length() != 0 ? taxRegNo1 : (locId1)) + "_" + row.get(1) + ".XML";
                    // item
                    final String oinvPrefix = (String) row.get(1);
                    // Concatenating with "" lets any numeric type from the driver be parsed. A
                    // null aggregate becomes "null" and throws before the per-file try, so the
                    // outer catch stops all remaining rows.
                    final Integer startNo = Integer.parseInt(row.get(2) + "");
                    final Integer stopNo = Integer.parseInt(row.get(3) + "");
                    final Date dateTo = (Date) row.get(4);
                    final Integer count = Integer.parseInt(row.get(5) + "");

                    try {
                        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                        Document doc = dBuilder.newDocument();
                        // create XML Document
                        Element rootElement = doc.createElement("BranchTrack");
                        // Namespace declarations are set as ordinary attributes on a DOM built
                        // without namespace awareness, so they are serialised literally.
                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:E0401:3.1 E0401.xsd");
                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:E0401:3.1");
                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                        doc.appendChild(rootElement);
                        Element mainTag = doc.createElement("Main");
                        rootElement.appendChild(mainTag);
                        Element headBanTag = doc.createElement("HeadBan");
                        headBanTag.appendChild(doc.createTextNode(headTaxRegNo));
                        mainTag.appendChild(headBanTag);
                        Element branchBanTag = doc.createElement("BranchBan");
                        // Uses the branch's own tax number when present, otherwise the head tax
                        // number, otherwise an empty string.
                        branchBanTag.appendChild(doc.createTextNode((taxRegNo1 != null && taxRegNo1.trim().length() != 0 ? taxRegNo1 : (headTaxRegNo == null ? "" : headTaxRegNo))));
                        mainTag.appendChild(branchBanTag);
                        Element invoiceTypeTag = doc.createElement("InvoiceType");
                        invoiceTypeTag.appendChild(doc.createTextNode("07"));
                        mainTag.appendChild(invoiceTypeTag);
                        // year in the Minguo calendar (Gregorian year minus 1911)
                        String year = Integer.toString(new BigDecimal(yyyySimpleDateFormat.format(dateTo)).subtract(new BigDecimal("1911")).intValue());
                        // "MM" always yields two digits, so January contributes 01.
                        String month = mmSimpleDateFormat.format(dateTo);
                        Element yearMonthTag = doc.createElement("YearMonth");
                        yearMonthTag.appendChild(doc.createTextNode(year + month));
                        mainTag.appendChild(yearMonthTag);
                        Element invoiceTrack = doc.createElement("InvoiceTrack");
                        invoiceTrack.appendChild(doc.createTextNode(oinvPrefix));
                        mainTag.appendChild(invoiceTrack);
                        Element invoiceBeginNo = doc.createElement("InvoiceBeginNo");
                        // Lpad turns 1234 into 00001234; numbers already eight or more digits long
                        // pass through unchanged.
                        invoiceBeginNo.appendChild(doc.createTextNode(Lpad((startNo + ""), 8, "0")));
                        mainTag.appendChild(invoiceBeginNo);
                        Element invoiceEndNo = doc.createElement("InvoiceEndNo");
                        invoiceEndNo.appendChild(doc.createTextNode(Lpad((stopNo + ""), 8, "0")));
                        mainTag.appendChild(invoiceEndNo);
                        Element details = doc.createElement("Details");
                        rootElement.appendChild(details);
                        Element branchTrackItem = doc.createElement("BranchTrackItem");
                        details.appendChild(branchTrackItem);
                        // The Details item repeats the same begin and end numbers as Main,
                        // describing the whole group as a single range.
                        Element invoiceBeginNo1 = doc.createElement("InvoiceBeginNo");
                        invoiceBeginNo1.appendChild(doc.createTextNode(Lpad((startNo + ""), 8, "0")));
                        branchTrackItem.appendChild(invoiceBeginNo1);
                        Element invoiceEndNo1 = doc.createElement("InvoiceEndNo");
                        invoiceEndNo1.appendChild(doc.createTextNode(Lpad((stopNo + ""), 8, "0")));
                        branchTrackItem.appendChild(invoiceEndNo1);
                        Element invoiceBooklet = doc.createElement("InvoiceBooklet");
                        // Booklet count is the number of OINVMAS records merged into this group by
                        // the query's COUNT.
                        invoiceBooklet.appendChild(doc.createTextNode(count + ""));
                        branchTrackItem.appendChild(invoiceBooklet);

                        // write the content into xml file
                        DOMSource source = new DOMSource(doc);
                        // The stream is opened only after the document is fully built, so a
                        // failure while building leaves no file behind.
                        FileOutputStream out = new FileOutputStream(exportFilePatch);
                        OutputStreamWriter writer;
                        writer = new OutputStreamWriter(out, "UTF-8");
                        StreamResult result = new StreamResult(writer);
                        TransformerFactory tFactory = TransformerFactory.newInstance();
                        // A transformer with no stylesheet copies the DOM unchanged to the UTF-8
                        // writer, without indentation.
                        Transformer transformer = tFactory.newTransformer();
                        transformer.transform(source, result);
                        out.close();

                    } catch (Exception e) {
                        // Only this file is lost; the loop continues with the next row.
                        LOG.error("error exporting", e);
                    }
                }

            } else { //E0402

                // Selects heads with status I, the '35' tax index and at least one TAXDTL line
                // signed 'z'. The LOC_ID column is replaced by the shop tax number, or the
                // location id when absent, so getLocId on these entities may hold a tax number.
                // DISTINCT merges heads sharing that key, period, prefix and date range into one
                // file.
                List<Object> headEntities = EPBRemoteFunctionCall.pullEntities("SELECT DISTINCT (SELECT NVL(B.TAX_REG_NO, A.LOC_ID) FROM EP_LOC A, POS_SHOP_MAS B WHERE A.LOC_ID = B.LOC_ID (+) AND A.LOC_ID = OINVMAS.LOC_ID AND ROWNUM = 1) LOC_ID, YP_FROM, YP_TO, OINV_PREFIX, DATE_FROM, DATE_TO FROM OINVMAS WHERE ORG_ID = ? AND STATUS_FLG = 'I' AND YP_FROM = ? AND YP_TO = "
                        + "? " + (selectedLocId != null && selectedLocId.length() != 0 ? "AND LOC_ID = ? " : EMPTY) + "AND LOC_ID IS NOT NULL AND LENGTH(LOC_ID) != 0 "
                        + "AND TAX_ID IN (SELECT TAX_ID FROM EP_TAX WHERE TAX_INDEX = '35') "
                        + "AND EXISTS (SELECT 1 FROM TAXDTL WHERE OINV_REC_KEY = OINVMAS.REC_KEY AND TAX_SIGN = 'z')",
                        selectedLocId != null && selectedLocId.length() != 0
                                ? new Object[]{orgId, ypFrom, ypTo, selectedLocId}
                                : new Object[]{orgId, ypFrom, ypTo}, Oinvmas.class);
                if (headEntities == null || headEntities.isEmpty()) {
                    return;
                }

                final JFileChooser chooser = new JFileChooser();
                chooser.setCurrentDirectory(new File("."));
                chooser.setDialogTitle("Select folder");
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                chooser.setAcceptAllFileFilterUsed(false);
                if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                    System.out.println("getCurrentDirectory(): " + chooser.getCurrentDirectory());
                    System.out.println("getSelectedFile() : " + chooser.getSelectedFile());
                } else {
                    System.out.println("No Selection ");
                    return;
                }
                //head
                for (Object obj : headEntities) {
                    Oinvmas oinvmas = (Oinvmas) obj;
                    final String locId1 = oinvmas.getLocId();
                    // Same resolution as in the E0401 branch; a value that is already a tax number
                    // is not an EP_LOC id and stays unchanged.
                    String taxRegNo1 = isLoc(locId1) ? this.getShopTaxRegNo(locId1) : locId1;
                    String exportFilePatch;
                    // file name
                    exportFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "E0402" + "_" + (taxRegNo1 != null && taxRegNo1.trim().length() != 0 ? taxRegNo1 : (locId1)) + "_" + oinvmas.getOinvPrefix()
                            + "_" + (oinvmas.getDateFrom() == null ? EMPTY : new SimpleDateFormat("yyyyMMdd").format(oinvmas.getDateFrom()))
                            + "_" + (oinvmas.getDateTo() == null ? EMPTY : new SimpleDateFormat("yyyyMMdd").format(oinvmas.getDateTo())) + ".XML";
                    final String oinvPrefix = oinvmas.getOinvPrefix();
                    // A null DATE_TO makes the YearMonth formatting inside the try throw, so that
                    // file is logged and skipped.
                    final Date dateTo = oinvmas.getDateTo();

                    try {
                        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
                        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
                        Document doc = docBuilder.newDocument();
                        // header
                        Element rootElement = doc.createElement("BranchTrackBlank");
                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:E0402:3.1 E0402.xsd");
                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:E0402:3.1");
                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                        doc.appendChild(rootElement);
                        Element mainTag = doc.createElement("Main");
                        rootElement.appendChild(mainTag);
                        Element headBanTag = doc.createElement("HeadBan");
                        headBanTag.appendChild(doc.createTextNode(headTaxRegNo));
                        mainTag.appendChild(headBanTag);
                        Element branchBanTag = doc.createElement("BranchBan");
                        branchBanTag.appendChild(doc.createTextNode((taxRegNo1 != null && taxRegNo1.trim().length() != 0 ? taxRegNo1 : (headTaxRegNo == null ? "" : headTaxRegNo))));
                        mainTag.appendChild(branchBanTag);
                        Element invoiceTypeTag = doc.createElement("InvoiceType");
                        invoiceTypeTag.appendChild(doc.createTextNode("07"));
                        mainTag.appendChild(invoiceTypeTag);
                        // year in the Minguo calendar (Gregorian year minus 1911)
                        String year = Integer.toString(new BigDecimal(yyyySimpleDateFormat.format(dateTo)).subtract(new BigDecimal("1911")).intValue());
                        String month = mmSimpleDateFormat.format(dateTo);
                        Element yearMonthTag = doc.createElement("YearMonth");
                        yearMonthTag.appendChild(doc.createTextNode(year + month));
                        mainTag.appendChild(yearMonthTag);
                        Element invoiceTrack = doc.createElement("InvoiceTrack");
                        invoiceTrack.appendChild(doc.createTextNode(oinvPrefix));
                        mainTag.appendChild(invoiceTrack);
                        Element details = doc.createElement("Details");
                        rootElement.appendChild(details);

                        // detail
                        List<Object> detailEntities = EPBRemoteFunctionCall.pullEntities("SELECT A.LOC_ID, A.REC_KEY, REPLACE(MIN(B.TAX_INV_NO), ?, '') TAX_REF1, REPLACE(MAX(B.TAX_INV_NO), ?, '') TAX_REF2 "
                                + "FROM OINVMAS A, TAXDTL B "
                                + "WHERE B.OINV_REC_KEY = A.REC_KEY AND A.ORG_ID = ? AND A.YP_FROM = ? AND A.YP_TO = ? "
                                + "AND A.OINV_PREFIX = ? AND A.DATE_FROM = ? AND A.DATE_TO = ? "
                                + "AND B.TAX_SIGN = 'z' "
                                + "GROUP BY A.LOC_ID, A.REC_KEY "
                                + "ORDER BY A.LOC_ID, A.REC_KEY ASC", new Object[]{oinvPrefix, oinvPrefix, orgId, oinvmas.getYpFrom(), oinvmas.getYpTo(), oinvmas.getOinvPrefix(), oinvmas.getDateFrom(), oinvmas.getDateTo()}, Taxdtl.class);

                        for (Object obj2 : detailEntities) {
                            Taxdtl taxdtl = (Taxdtl) obj2;
                            final String locId2 = taxdtl.getLocId();
                            // Resolved unconditionally here, unlike the head, because detail
                            // LOC_ID values are plain location ids.
                            String taxRegNo2 = this.getShopTaxRegNo(locId2);
                            // Keeps only records whose resolved key (tax number, else location id)
                            // matches the head's key. Each file therefore lists the ranges of that
                            // branch only, one item per record.
                            if ((taxRegNo1 != null && taxRegNo1.trim().length() != 0 ? taxRegNo1 : locId1).equals((taxRegNo2 != null && taxRegNo2.trim().length() != 0 ? taxRegNo2 : locId2))) {
                                Element branchTrackItem = doc.createElement("BranchTrackBlankItem");
                                details.appendChild(branchTrackItem);
                                Element invoiceBeginNo1 = doc.createElement("InvoiceBeginNo");
                                // Ranges are padded the same way as E0401 numbers, so a stripped
                                // 1234 becomes 00001234.
                                invoiceBeginNo1.appendChild(doc.createTextNode(Lpad((taxdtl.getTaxRef1() + ""), 8, "0")));
                                branchTrackItem.appendChild(invoiceBeginNo1);
                                Element invoiceEndNo1 = doc.createElement("InvoiceEndNo");
                                invoiceEndNo1.appendChild(doc.createTextNode(Lpad((taxdtl.getTaxRef2() + ""), 8, "0")));
                                branchTrackItem.appendChild(invoiceEndNo1);
                            }
                        }

                        // write the content into xml file
                        DOMSource source = new DOMSource(doc);
                        FileOutputStream out = new FileOutputStream(exportFilePatch);
                        OutputStreamWriter writer;
                        writer = new OutputStreamWriter(out, "UTF-8");
                        StreamResult result = new StreamResult(writer);
                        TransformerFactory tFactory = TransformerFactory.newInstance();
                        Transformer transformer = tFactory.newTransformer();
                        transformer.transform(source, result);
                        out.close();

                    } catch (Exception e) {
                        LOG.error("error exporting", e);
                    }
                }
            }

            // Reached after the loop even if some files failed, since per-file errors are only
            // logged.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) this.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Catches failures outside the per-file blocks, including the queries, dialogs and row
            // parsing, so the message is not shown.
            LOG.error("error exporting", ex);
        }
    }

    // get TAX_REG_NO = POS_SHOP_MAS.TAX_REG_NO
    private String getShopTaxRegNo(String locId) {
        // Returns the first matching shop's tax number, or an empty string when no shop row
        // exists; callers treat blank as missing and fall back.
        List<Object> results = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ?", new Object[]{locId});
        return (results != null && !results.isEmpty() ? ((PosShopMas) results.get(0)).getTaxRegNo() : EMPTY);
    }

    // check if there is LOC_ID exist in EP_LOC
    private boolean isLoc(String locId) {
        // True when at least one EP_LOC row has this id; used to decide whether a key still needs
        // resolving to a tax number.
        List<Object> results = LocalPersistence.getResultList(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", new Object[]{locId});
        return (results != null && !results.isEmpty() ? true : false);
    }

    /**
     * Prepends ch (len - length) times, e.g. ("42", 8, "0") gives 00000042; values already len
     * long or longer are returned as they are.
     */
    private String Lpad(String value, int len, String ch) {
        int oriLength;
        if (value != null && value.length() != 0) {
            oriLength = value.length();
        } else {
            oriLength = 0;
        }
        if (len <= oriLength) {
            return value;
        }

        String returnStr = value;
        for (int i = 1; i <= ((len) - oriLength); ++i) {
            returnStr = ch + returnStr;
        }

        return returnStr;
    }

    /**
     * Performs initialization after the constructor.
     */
    private void postInit() {
        // Stores the localised label under Action.NAME, which actionPerformed later reads as the
        // dialog and message title. Codes other than "A" and "B" leave the name unset.
        if (EXPORT_E0401.equals(this.exportType)) {
            this.putValue(Action.NAME, bundle.getString("ACTION_EXPORT_E0401"));
        } else if (EXPORT_E0402.equals(this.exportType)) {
            this.putValue(Action.NAME, bundle.getString("ACTION_EXPORT_E0402"));
        }
    }
}
