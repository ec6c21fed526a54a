/*
 * Exports qualifying tax detail rows as XML files into a folder the user picks. The action reads
 * serialized Taxdtl rows from the block's last temp file and sorts them into five buckets by
 * source code (INVN, DNN, DRNN, CRNN, RNCN), after checking each row's location EINVTW setting
 * and, for DNN and RNCN, a bypass flag. Each bucket then runs the same three phases: join source
 * keys into comma lists, pull masters, tax rows and lines through remote calls, and build and save
 * one DOM document per row whose data was found. Cancelled rows become CancelInvoice files; other
 * rows become Invoice files (INVN, DNN, DRNN) or Allowance files (CRNN, RNCN). The org row loaded
 * at the start feeds every seller block, postInit fixes the bypass flags, and getTaxCat fills a
 * per-call category cache that the finally block clears.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ReadBlockDataAction;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crnline;
import com.bririren.pst.entity.Crnmas;
import com.bririren.pst.entity.Crntax;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Dotax;
import com.bririren.pst.entity.Drnline;
import com.bririren.pst.entity.Drnmas;
import com.bririren.pst.entity.Drntax;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Invtax;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.Rncmas;
import com.bririren.pst.entity.Rnctax;
import com.bririren.pst.entity.Taxdtl;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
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
import com.bririren.framework.View;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.PosReturnMas;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;

/**
 * A block action whose act method does all of its work on the calling thread. It reads rows,
 * queries remote tables, shows a modal folder chooser and then a message dialog, so the caller is
 * blocked until all of that finishes. The bypass fields are fixed when the action is built, while
 * epOrg, homeCurrId and the tax category cache are reloaded or cleared on each act call.
 */
@SuppressWarnings("deprecation")
public class TaxdtlExport3Action extends ReadBlockDataAction {

    /**
     * One logger for the class. Failures while opening, reading, building or writing files are all
     * logged here, and none of them is shown to the user in a dialog.
     */
    private static final Log LOG = LogFactory.getLog(TaxdtlExport3Action.class);
    /**
     * Built once when the action is created, using the application's bundle control. The action
     * name and the success message are read from it by key, and ResourceBundle.getString throws
     * MissingResourceException when a key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl()); //NOI18N
    /**
     * An instance field rather than a local, so it keeps the org row of the most recent act call.
     * It is reassigned at the start of every call before any document reads it.
     */
    private EpOrg epOrg;
    /**
     * Flags are tested as YES.equals(flag), which is false for a null flag, so a missing cancel or
     * custom flag is treated the same as any value other than 'Y'.
     */
    private final static Character YES = new Character('Y');
    /**
     * Set from the org row in act and compared with each master's currency id; when they match,
     * the Currency element of an invoice file is left empty.
     */
    private String homeCurrId;
    /**
     * The "N" default is replaced in postInit by the DNN BYPASSINV setting. DNN rows are exported
     * only when this holds exactly "Y", and the value does not change between act calls of the
     * same action.
     */
    private String dnBypassinv = "N";
    /**
     * The "N" default is replaced in postInit by the RNCN BYPASSCRN setting; RNCN rows are
     * exported only when this holds exactly "Y".
     */
    private String rncBypassinv = "N";
    /**
     * Holds tax categories keyed by tax id for the length of one act call. It is cleared in the
     * finally block, so no category carries over to the next export.
     */
    private Map<String, Character> taxIdToTaxCatMapping = new HashMap<String, Character>();

    /**
     * The rows in the temp file must deserialize as Taxdtl. The loop reads at most blockSize
     * objects and stops early at the first null or unreadable object.
     */
    @Override
    public void act(Block block, int blockSize) {
        FileWriter fw = null;
        // Declared before the try so the finally block can pass it to closeIO on every exit path,
        // including the early returns taken when nothing qualifies or the folder chooser is
        // cancelled.
        ObjectInputStream ois = null;
        try {
            // Supplies the org id used for the org row, the per-location EINVTW settings, the
            // EP_TAX customs lookups and the TAXDTL date fallback for allowance lines.
            ApplicationHome applicationHome = super.getApplicationHome();
            // Kept final and handed to getTaxCat for every TaxType element, so category lookups
            // are scoped to the org of the current session.
            final String orgId = applicationHome.getOrgId();

            // The org id is bound through the parameter array; only the first matching EP_ORG row
            // is used.
            String sql = "SELECT * FROM EP_ORG WHERE ORG_ID = ?";

            Object[] parameter = new Object[]{orgId};
            // The rows come back as untyped objects; the first one, if any, is cast to EpOrg on
            // the next statement.
            List<Object> epOrgs = LocalPersistence.getResultList(EpOrg.class, sql, parameter);
            // epOrg may stay null when the org row is missing. The seller tax number then falls
            // back to "" and homeCurrId to "". The seller name, address and phone lookups further
            // down still read epOrg directly.
            epOrg = epOrgs == null || epOrgs.isEmpty() ? null : (EpOrg) epOrgs.get(0);
            homeCurrId = epOrg == null ? "" : epOrg.getCurrId();

            try {
                // A failure to open the temp file is only logged, so ois can stay null. The first
                // readObject then throws, and the outer catch ends the export.
                ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(block.getLastTempFile())));
            } catch (Throwable th) {
                // Logged with the same text as an export failure, so a reader of the log cannot
                // tell an open failure from other errors by the message alone.
                LOG.error("error exporting", th);
            }

            // Five buckets, one per source code. A row lands in at most one of them, and each
            // bucket keeps the order in which rows appear in the temp file, which is also the
            // order in which that bucket's files are written.
            List<Taxdtl> b2bIinvTaxdtls = new ArrayList<Taxdtl>();
            List<Taxdtl> b2bDnTaxdtls = new ArrayList<Taxdtl>();
            List<Taxdtl> b2bDrnTaxdtls = new ArrayList<Taxdtl>();
            List<Taxdtl> b2bRncTaxdtls = new ArrayList<Taxdtl>();
            List<Taxdtl> b2bCrnTaxdtls = new ArrayList<Taxdtl>();

            // blockSize caps how many objects are read. With a blockSize of 0 nothing is read,
            // every bucket stays empty and act returns before any dialog appears.
            for (int blockRowIndex = 0; blockRowIndex < blockSize; blockRowIndex++) {
                Object object = null;

                try {
                    // Any read failure, including end of stream, is treated like a null object and
                    // ends the loop. Rows after a bad object are never looked at.
                    object = ois.readObject();
                } catch (Throwable e) {
                    // ObjectInputStream reports the end of the stream as an EOFException, so a
                    // temp file holding fewer than blockSize objects also writes an error entry
                    // here before the loop ends.
                    LOG.error("error reading", e);
                    // Reset to null so the check below ends the loop exactly as it does for a null
                    // read.
                    object = null;
                }
                if (object == null) {
                    break;
                } else {
                    // The cast sits outside the read try. An object of any other type throws
                    // ClassCastException, which the outer catch logs, ending the whole export with
                    // no files written and no message shown.
                    Taxdtl taxdtl = (Taxdtl) object;

                    // only documents whose location has the EINVTW setting switched on are exported
                    final String srcLocationId = taxdtl.getSrcLocId();
                    // The EINVTW setting is only fetched for the row's own source code. Every
                    // other variable stays "N", so at most one of the five checks below can pass.
                    String B2BINVN = "INVN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("INVN", srcLocationId, applicationHome.getOrgId(), "EINVTW") : "N";
                    // Every lookup pairs the row's own source location with the session org, so
                    // two rows with the same source code but different locations can get different
                    // answers.
                    String B2BDNN = "DNN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("DNN", srcLocationId, applicationHome.getOrgId(), "EINVTW") : "N";
                    String B2BCRNN = "CRNN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("CRNN", srcLocationId, applicationHome.getOrgId(), "EINVTW") : "N";
                    String B2BRNCN = "RNCN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("RNCN", srcLocationId, applicationHome.getOrgId(), "EINVTW") : "N";
                    String B2BDRNN = "DRNN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("DRNN", srcLocationId, applicationHome.getOrgId(), "EINVTW") : "N";
                    // A row is exported only when it has a non-empty tax invoice number and its
                    // location setting is "Y". Rows failing this are dropped silently.
                    if ("INVN".equals(taxdtl.getSrcCode()) && (taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0) && ("Y".equals(B2BINVN))) {
                        // Invoice rows need only a tax invoice number and a "Y" EINVTW setting; no
                        // bypass flag applies to this source code.
                        b2bIinvTaxdtls.add(taxdtl);
                    } else if ("DNN".equals(taxdtl.getSrcCode()) && (taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0) && ("Y".equals(B2BDNN) && "Y".equals(dnBypassinv))) {
                        // DNN rows need the location's EINVTW setting and also the action-wide
                        // dnBypassinv flag, so a bypass value other than "Y" drops every DNN row
                        // no matter what the location allows.
                        b2bDnTaxdtls.add(taxdtl);
                    } else if ("DRNN".equals(taxdtl.getSrcCode()) && (taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0) && ("Y".equals(B2BDRNN))) {
                        // DRNN rows need only a tax invoice number and a "Y" EINVTW setting.
                        b2bDrnTaxdtls.add(taxdtl);
                    } else if ("CRNN".equals(taxdtl.getSrcCode()) && (taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0) && ("Y".equals(B2BCRNN))) {
                        // CRNN rows likewise need only a tax invoice number and a "Y" EINVTW
                        // setting, with no bypass flag.
                        b2bCrnTaxdtls.add(taxdtl);
                    } else if ("RNCN".equals(taxdtl.getSrcCode()) && (taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0) && ("Y".equals(B2BRNCN) && "Y".equals(rncBypassinv))) {
                        // RNCN rows also need rncBypassinv. A row whose source code is none of the
                        // five falls through every branch and is never looked at again.
                        b2bRncTaxdtls.add(taxdtl);
                    }
                }
            }

            // When no row qualifies, the method returns before the folder dialog appears and
            // without any success message.
            if (b2bIinvTaxdtls.isEmpty() && b2bDnTaxdtls.isEmpty() && b2bDrnTaxdtls.isEmpty() && b2bCrnTaxdtls.isEmpty() && b2bRncTaxdtls.isEmpty()) {
                return;
            }

            // The chooser is only built once at least one bucket has rows, so the user is not
            // asked for a folder when there is nothing to write.
            JFileChooser chooser = new JFileChooser();
            // The dialog opens in the process working directory; the user may move elsewhere
            // before choosing.
            chooser.setCurrentDirectory(new File("."));
            chooser.setDialogTitle("Select folder");
            // Directory mode makes getSelectedFile the chosen folder, and every output path below
            // is that folder, the platform file separator and a generated file name joined
            // together.
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            chooser.setAcceptAllFileFilterUsed(false);

            // Cancelling the folder chooser ends the export with no files written and no message
            // shown.
            if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                // The chosen folder is echoed to standard output, not to the log.
                System.out.println("getCurrentDirectory(): "
                        + chooser.getCurrentDirectory());
                System.out.println("getSelectedFile() : "
                        + chooser.getSelectedFile());
            } else {
                System.out.println("No Selection ");
                return;
            }

            // Invoice group. Like the four groups after it, it runs three phases: gather source
            // keys into batches, query masters, tax rows and lines per batch, then build and save
            // one file per row.
            if (!b2bIinvTaxdtls.isEmpty()) {
                // Comma-joined master keys of the batch being filled; reset to empty each time the
                // batch is pushed to docMasClauseList.
                String srcDocIdMasClause = "";
                // Comma-joined line keys of the batch being filled; only rows that are not
                // cancelled add to it.
                String srcDocIdLineClause = "";

                // Finished batches. Each string becomes the body of the IN clause of one master
                // query and one tax query.
                List<String> docMasClauseList = new ArrayList<String>();
                List<String> docLineClauseList = new ArrayList<String>();

                // Number of keys in the master batch being filled: a cancelled row adds two, any
                // other row adds one.
                int docMasClauseCount = 0;
                int docLineClauseCount = 0;

                // Results of all batches are merged into these three lists, which the second phase
                // scans linearly for each row's master, lines and tax row.
                List<Invmas> invmasAll = new ArrayList<Invmas>();
                List<Invline> invlineAll = new ArrayList<Invline>();
                List<Invtax> invtaxAll = new ArrayList<Invtax>();

                // Holds each remote call's result in turn and is emptied after its rows are copied
                // out.
                List<Object> entities;

                // First phase: no XML is built here, only key batches.
                for (Taxdtl taxdtl : b2bIinvTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        // The reads are wrapped so a row whose getter throws is logged and
                        // skipped, while the rest of the group still contributes keys.
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        cancelFlg = taxdtl.getCancelFlg();
                        // The results of these three calls are discarded; only the calls
                        // themselves run.
                        taxdtl.getSrcCode();
                        taxdtl.getSrcDocId();
                        taxdtl.getCancelSrcDocId();
                        // Appending an empty string gives the key's text form; a null source key
                        // becomes the four letters "null".
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                        // Already a String; it may be null or empty and is joined into the batch
                        // as it is.
                        cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                    } catch (Exception ex) {
                        // The log entry carries no row details, and the skipped row adds no keys
                        // to any batch.
                        LOG.error("error getting properties", ex);
                        continue;
                    }

                    // keep each IN list below 1000 entries
                    if (docMasClauseCount >= 998) {
                        // The size check comes before the add, so a batch holding 997 keys can
                        // still take a cancelled row's two keys and reach 999, which stays under
                        // 1000.
                        docMasClauseList.add(srcDocIdMasClause);
                        docMasClauseCount = 0;
                        srcDocIdMasClause = "";
                    }

                    // Line keys grow by one per row, so flushing at 999 caps each line IN list at
                    // 999 entries.
                    if (docLineClauseCount >= 999) {
                        // A full line batch is pushed before the next key is added, so no line
                        // batch ever exceeds 999 keys.
                        docLineClauseList.add(srcDocIdLineClause);
                        docLineClauseCount = 0;
                        srcDocIdLineClause = "";
                    }

                    // The tax invoice number and source code tests repeat the sorting rules; the
                    // added condition is a non-null rec key, and a row without one contributes no
                    // keys at all.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "INVN".equals(taxdtl.getSrcCode())) {
                        // A cancelled row puts both the sale key and the cancel key into the mas
                        // clause but nothing into the line clause. Lines are fetched only for rows
                        // that are not cancelled, because only those files list line details.
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            // Keys are joined straight into the SQL text as a comma list. For
                            // example, keys 11 and 12 following 10 give "10,11,12".
                            srcDocIdMasClause = srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ? srcDocIdMasClause + "," + srcRecKey + "," + cancelSrcRecKey : srcRecKey + "," + cancelSrcRecKey;
                            // Two keys were appended, so the count rises by two.
                            docMasClauseCount += 2;
                        } else {

                            // The first key of a batch is written alone, for example "10"; each
                            // later key is appended after a comma.
                            srcDocIdMasClause = srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ? srcDocIdMasClause + "," + srcRecKey : srcRecKey;
                            docMasClauseCount += 1;

                            // The same key goes into the line batch, so this row's lines are
                            // fetched for its Details section.
                            srcDocIdLineClause = srcDocIdLineClause != null && srcDocIdLineClause.length() != 0 ? srcDocIdLineClause + "," + srcRecKey : srcRecKey;
                            docLineClauseCount += 1;
                        }
                    }
                }

                // Flushes the last partial batch. Without this, keys after the final 998/999
                // boundary would never be queried.
                if (docMasClauseCount > 0) {
                    // For example, 1500 single keys give one batch of 998 keys pushed during the
                    // loop and a last batch of 502 keys pushed here.
                    docMasClauseList.add(srcDocIdMasClause);
                    docMasClauseCount = 0;
                    srcDocIdMasClause = "";
                }

                if (docLineClauseCount > 0) {
                    // Line batches split at 999, so the same 1500 keys give batches of 999 and
                    // 501.
                    docLineClauseList.add(srcDocIdLineClause);
                    docLineClauseCount = 0;
                    srcDocIdLineClause = "";
                }

                // When every row was skipped no batch exists, and this group makes no remote query
                // at all.
                if (!docMasClauseList.isEmpty()) {

                    for (String docClause : docMasClauseList) {

                        // A new list per batch, copied into invmasAll once the batch is read.
                        List<Invmas> invmases = new ArrayList<Invmas>();
                        // The same key batch drives both the master query and the tax query, so
                        // each tax row's MAS_REC_KEY is matched against the same keys as the
                        // masters.
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[0], Invmas.class);

                        // A null or empty result adds nothing; each returned object is cast to
                        // Invmas.
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                invmases.add((Invmas) entity);

                            }
                        }

                        // The result list is emptied after its rows were copied, because the same
                        // variable takes the tax query's result next.
                        entities.clear();

                        if (invmases != null && !invmases.isEmpty()) {
                            invmasAll.addAll(invmases);
                        }

                        List<Invtax> invtaxs = new ArrayList<Invtax>();

                        // Tax rows are selected by master key within the same batch, so for
                        // cancelled rows the tax rows of both the sale key and the cancel key are
                        // loaded as well.
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[0], Invtax.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                invtaxs.add((Invtax) entity);

                            }
                        }

                        entities.clear();

                        // Tax rows from every batch end up in one list; the second phase takes the
                        // first one per master.
                        if (invtaxs != null && !invtaxs.isEmpty()) {
                            invtaxAll.addAll(invtaxs);
                        }

                    }
                }

                // Line batches hold only keys of rows that are not cancelled, so cancel files
                // never cause a line query.
                if (!docLineClauseList.isEmpty()) {
                    for (String docClause : docLineClauseList) {

                        // A fresh list per line batch, merged into invlineAll after the query.
                        List<Invline> invlines = new ArrayList<Invline>();

                        // Lines are ordered by master key and then line number, so each document's
                        // ProductItem elements come out in line order.
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[0], Invline.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                invlines.add((Invline) entity);

                            }
                        }

                        // The line result list is emptied once its rows are in invlines.
                        entities.clear();
                        entities.clear();

                        if (invlines != null && !invlines.isEmpty()) {
                            // Lines from every batch are merged; matching them to a row happens
                            // later by master key.
                            invlineAll.addAll(invlines);
                        }
                    }
                }

                // Second phase: one file per row whose keys and data were found, written in bucket
                // order.
                for (Taxdtl taxdtl : b2bIinvTaxdtls) {
                    // New formatters are created for each row, so no formatter is shared between
                    // files.
                    final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    // SimpleDateFormat uses the JVM default time zone, so the clock time written
                    // depends on the zone of the machine running the export; HH gives a 24-hour
                    // value such as 14:05:09.
                    final SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");

                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcCode;
                    Date taxDocDate;
                    Date cancelDocDate;
                    String returnId;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        // The same guarded reads as the first phase, plus the dates and the return
                        // id the file content needs; a throwing getter skips the row.
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        cancelFlg = taxdtl.getCancelFlg();
                        srcCode = taxdtl.getSrcCode();
                        taxdtl.getSrcDocId();
                        taxdtl.getCancelSrcDocId();
                        // The tax row's reference date is the InvoiceDate in both the invoice file
                        // and the cancel file.
                        taxDocDate = taxdtl.getRefDate();
                        // First choice for CancelDate in cancel files.
                        cancelDocDate = taxdtl.getCancelSrcDocDate();
                        // Resolved through getReturnName into the cancel reason text.
                        returnId = taxdtl.getReturnId();
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }

                    // The same test as in the first phase, so only rows whose keys were put into a
                    // batch reach the file builders.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "INVN".equals(srcCode)) {
                        // The file name depends on the cancel flag and the tax invoice number. For
                        // example, tax invoice "AB123" gives "A0401-3.1-XML-AB123.XML", or
                        // "A0501_3.1-XML-AB123.XML" when cancelled. Two rows with the same number
                        // and flag write to the same path, and the later one replaces the earlier
                        // file.
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (YES.equals(cancelFlg) ? "A0501_3.1-XML" : "A0401-3.1-XML") + "-" + taxInvNo + ".XML";

                        // An empty master list returns from the whole act method. The remaining
                        // document groups are skipped and the success message is not shown.
                        if (invmasAll.isEmpty()) {
                            return; //无数据退出
                        }

                        // Cancelled rows get a CancelInvoice file with no lines; all other rows
                        // get a full Invoice file.
                        if (YES.equals(cancelFlg)) {
                            // The sale master is the one keyed by the row's own source key, the
                            // return master the one keyed by its cancel key.
                            Invmas invmasSale = null;
                            Invmas invmasReturn = null;

                            // The loop stops only once both the sale and the return master are
                            // found, whatever their order in the list.
                            for (Invmas invmas : invmasAll) {
                                // Keys are compared as strings, so a match depends on both sides
                                // giving the same string form of the number.
                                if (srcRecKey.equals(invmas.getRecKey() + "")) {
                                    invmasSale = invmas;
                                } else if (cancelSrcRecKey == null || cancelSrcRecKey.isEmpty()) {
                                    // A null or empty cancel key keeps the return master null on
                                    // every pass, so the loop runs to the end of the list and only
                                    // the sale master can be set.
                                    invmasReturn = null;
                                } else if (cancelSrcRecKey != null && cancelSrcRecKey.equals(invmas.getRecKey() + "")) {
                                    invmasReturn = invmas;
                                }
                                // Finding both ends the scan early; when either one is missing the
                                // whole list is read.
                                if (invmasSale != null && invmasReturn != null) {
                                    break;
                                }
                            }

                            // The seller tax number is "" when no org row was loaded, and the null
                            // check further down turns a null number into "" as well.
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                            try {

                                // A new factory, builder and document per file, so nothing in the
                                // DOM is shared between rows.
                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                // An empty document; every element below is created from it and
                                // appended in the order the file lists them.
                                Document doc = dBuilder.newDocument();

                                //root element
                                Element rootElement = doc.createElement("CancelInvoice");
                                // The root is created without a namespace, so the schema location
                                // and the namespace declarations are written onto it as ordinary
                                // attributes.
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0501:3.1 A0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                doc.appendChild(rootElement);

                                // CancelInvoiceNumber element
                                Element cancelinvoiceNumberElement = doc.createElement("CancelInvoiceNumber");
                                // The tax invoice number being cancelled; the same number is the
                                // last part of the file name.
                                cancelinvoiceNumberElement.appendChild(doc.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelinvoiceNumberElement);

                                // In the cancel file the InvoiceDate is again the tax row's
                                // reference date, formatted as yyyyMMdd.
                                Element invoiceDateElement = doc.createElement("InvoiceDate");
                                // A null reference date gives an empty InvoiceDate instead of a
                                // formatting failure.
                                invoiceDateElement.appendChild(doc.createTextNode(taxDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(taxDocDate)));
                                rootElement.appendChild(invoiceDateElement);

                                Element buyerIdElement = doc.createElement("BuyerId");
                                // Blankness is tested on the trimmed value, but a non-blank
                                // reference is written untrimmed, so any surrounding spaces stay
                                // in the output.
                                buyerIdElement.appendChild(doc.createTextNode(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000"));
                                rootElement.appendChild(buyerIdElement);

                                Element sellerIdElement = doc.createElement("SellerId");
                                // Empty text when the org row has no tax number.
                                sellerIdElement.appendChild(doc.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);

                                Element cancelDateElement = doc.createElement("CancelDate");
                                // CancelDate uses the row's cancel date first, then the return
                                // master's document date, then the sale master's document date.
                                cancelDateElement.appendChild(doc.createTextNode(cancelDocDate == null ? invmasReturn == null ? yyyyMMddSimpleDateFormat.format(invmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(invmasReturn.getDocDate()) : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);

                                Element cancelTimeElement = doc.createElement("CancelTime");
                                // CancelTime uses the return master's creation time, then the sale
                                // master's, and the current time only when neither master was
                                // found.
                                cancelTimeElement.appendChild(doc.createTextNode(invmasReturn == null ? hhmmssSimpleDateFormat.format(invmasSale == null ? new Date() : invmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(invmasReturn.getCreateDate())));
                                rootElement.appendChild(cancelTimeElement);

                                Element cancelReasonElement = doc.createElement("CancelReason");
                                // Passes true together with returnId. The text returned becomes
                                // the cancel reason.
                                cancelReasonElement.appendChild(doc.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);

                                // ReturnTaxDocumentNumber is appended with no text content.
                                Element returnTaxDocumentNumberElement = doc.createElement("ReturnTaxDocumentNumber");
                                rootElement.appendChild(returnTaxDocumentNumberElement);

                                Element remarkElement = doc.createElement("Remark");
                                // Remark is written with empty text.
                                remarkElement.appendChild(doc.createTextNode(""));
                                rootElement.appendChild(remarkElement);


                                // Save XML document to file
                                DOMSource source = new DOMSource(doc);
                                // Opening the stream creates the file or truncates an existing
                                // one; if the folder cannot be written, the exception is caught
                                // below and only this row is lost.
                                FileOutputStream fos = new FileOutputStream(cancelFilePatch);
                                // The writer encodes text as UTF-8, so non-ASCII names such as the
                                // buyer name literal reach the file in that encoding.
                                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                                StreamResult result = new StreamResult(osw);

                                TransformerFactory tf = TransformerFactory.newInstance();

                                // With no stylesheet the transformer copies the DOM as it is, and
                                // its default encoding property is UTF-8, matching the writer; no
                                // indentation is added.
                                Transformer transformer = tf.newTransformer();

                                // The Transformer is created without output properties, so the
                                // document is written as produced by default settings, through a
                                // UTF-8 writer.
                                transformer.transform(source, result);

                                // The writer is closed before the stream so its buffered bytes are
                                // flushed first.
                                if (osw != null) {
                                    osw.close();
                                }

                                if (fos != null) {
                                    // OutputStreamWriter.close already closes the stream beneath
                                    // it, so this second close has no further effect.
                                    fos.close();
                                }

                            } catch (Exception ex) {
                                // A failure while building or writing is logged and the loop goes
                                // on to the next row; files already written stay in place.
                                LOG.error("error exporting", ex);
                            }

                        } else {
                            // Non-cancelled rows: find the row's master, all of its lines and its
                            // first tax row in the merged query results.
                            Invmas invmas = null;
                            List<Invline> invlines = new ArrayList<Invline>();
                            Invtax invtax = null;

                            // Picks the first master whose key equals the row's source key.
                            for (Invmas currInvmas : invmasAll) {
                                if (srcRecKey.equals(currInvmas.getRecKey() + "")) {
                                    invmas = currInvmas;
                                    break;
                                }
                            }

                            // Collects every line of the matching master. The list keeps the query
                            // order of master key and then line number.
                            for (Invline currInvline : invlineAll) {
                                if (srcRecKey.equals(currInvline.getMasRecKey() + "")) {

                                    invlines.add(currInvline);

                                }
                            }

                            // Only the first tax row for the master is used, and only to supply
                            // the buyer name.
                            for (Invtax currInvtax : invtaxAll) {
                                if (srcRecKey.equals(currInvtax.getMasRecKey() + "")) {
                                    invtax = currInvtax;
                                    break;
                                }
                            }

                            // Read before the check below, so it is fetched even for rows that are
                            // then skipped.
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                            // When the master or its lines are missing, no file is written for
                            // this row and the loop moves to the next one.
                            if (invmas == null || invlines.isEmpty()) {
                                continue;
                            }

                            // From here on the file is built; any exception is caught at the end
                            // of this block and only this row's file is lost.
                            try {

                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                Document doc = dBuilder.newDocument();

                                //root element
                                Element rootElement = doc.createElement("Invoice");
                                // Invoice root for the A0401 message, with A0401.xsd named in the
                                // schema location.
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0401:3.1 A0401.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0401:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                doc.appendChild(rootElement);

                                // Main holds the header, seller and buyer data; Details and Amount
                                // follow it as siblings under the root.
                                Element mainElement = doc.createElement("Main");
                                rootElement.appendChild(mainElement);

                                Element invoiceNumberElement = doc.createElement("InvoiceNumber");
                                // The same number used in the file name.
                                invoiceNumberElement.appendChild(doc.createTextNode(taxInvNo));
                                mainElement.appendChild(invoiceNumberElement);

                                Element invoiceDateElement = doc.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(doc.createTextNode(taxDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(taxDocDate)));
                                mainElement.appendChild(invoiceDateElement);

                                Element invoiceTimeElement = doc.createElement("InvoiceTime");
                                // InvoiceTime comes from the master's creation timestamp, while
                                // InvoiceDate comes from the tax row's reference date.
                                invoiceTimeElement.appendChild(doc.createTextNode(invmas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(invmas.getCreateDate())));
                                mainElement.appendChild(invoiceTimeElement);

                                // Seller data comes from the org row and the seller tax number,
                                // not from the invoice master.
                                Element sellerElement = doc.createElement("Seller");
                                mainElement.appendChild(sellerElement);

                                Element identifierElement = doc.createElement("Identifier");
                                identifierElement.appendChild(doc.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                sellerElement.appendChild(identifierElement);

                                Element nameElement = doc.createElement("Name");
                                nameElement.appendChild(doc.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                sellerElement.appendChild(nameElement);

                                Element addressElement = doc.createElement("Address");
                                // Only the org's first address line is written.
                                addressElement.appendChild(doc.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                sellerElement.appendChild(addressElement);

                                Element personInChargeElement = doc.createElement("PersonInCharge");
                                // PersonInCharge, CustomerNumber and RoleRemark are written with
                                // empty text for the seller.
                                personInChargeElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(personInChargeElement);

                                Element telephoneNumberElement = doc.createElement("TelephoneNumber");
                                // The seller phone is cut to its first 15 characters. For example,
                                // a 17-character number keeps only its first 15.
                                telephoneNumberElement.appendChild(doc.createTextNode(epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone()));
                                sellerElement.appendChild(telephoneNumberElement);

                                Element facsimileNumberElement = doc.createElement("FacsimileNumber");
                                // Fax and email are written whole, without the 15-character cut
                                // applied to the phone.
                                facsimileNumberElement.appendChild(doc.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                sellerElement.appendChild(facsimileNumberElement);

                                Element emailAddressElement = doc.createElement("EmailAddress");
                                emailAddressElement.appendChild(doc.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                sellerElement.appendChild(emailAddressElement);

                                Element customerNumberElement = doc.createElement("CustomerNumber");
                                customerNumberElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(customerNumberElement);

                                Element roleRemarkElement = doc.createElement("RoleRemark");
                                roleRemarkElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(roleRemarkElement);

                                // The buyer's identifier and name come from the tax row and the
                                // tax table; the address and email come from the invoice master.
                                Element buyerElement = doc.createElement("Buyer");
                                mainElement.appendChild(buyerElement);

                                Element identifierBElement = doc.createElement("Identifier");
                                // A blank tax reference makes the buyer identifier "0000000000"
                                // and the buyer name a fixed literal. A non-blank tax reference
                                // uses the tax row's account name.
                                identifierBElement.appendChild(doc.createTextNode(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000"));
                                buyerElement.appendChild(identifierBElement);

                                Element nameBElement = doc.createElement("Name");
                                if (taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) {
                                    // With a tax reference, a missing tax row or a null account
                                    // name gives an empty Name.
                                    nameBElement.appendChild(doc.createTextNode(invtax != null && invtax.getAccName() != null ? invtax.getAccName() : ""));
                                } else {
                                    nameBElement.appendChild(doc.createTextNode("客户"));
                                }
                                buyerElement.appendChild(nameBElement);

                                Element addressBElement = doc.createElement("Address");
                                // The buyer address is the invoice master's first address line.
                                addressBElement.appendChild(doc.createTextNode(invmas.getAddress1() == null ? "" : invmas.getAddress1()));
                                buyerElement.appendChild(addressBElement);

                                Element personInChargeBElement = doc.createElement("PersonInCharge");
                                personInChargeBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(personInChargeBElement);

                                Element telephoneNumberBElement = doc.createElement("TelephoneNumber");
                                telephoneNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(telephoneNumberBElement);

                                Element facsimileNumberBElement = doc.createElement("FacsimileNumber");
                                facsimileNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(facsimileNumberBElement);

                                Element emailAddressBElement = doc.createElement("EmailAddress");
                                // Buyer email comes from the invoice master; phone and fax are
                                // written empty.
                                emailAddressBElement.appendChild(doc.createTextNode(invmas.getEmailAddr() == null ? "" : invmas.getEmailAddr()));
                                buyerElement.appendChild(emailAddressBElement);

                                Element customerNumberBElement = doc.createElement("CustomerNumber");
                                customerNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(customerNumberBElement);

                                Element roleRemarkBElement = doc.createElement("RoleRemark");
                                roleRemarkBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(roleRemarkBElement);

                                Element checkNumberElement = doc.createElement("CheckNumber");
                                // CheckNumber is present but empty.
                                checkNumberElement.appendChild(doc.createTextNode(""));
                                mainElement.appendChild(checkNumberElement);

                                Element buyerRemarkElement = doc.createElement("BuyerRemark");
                                // BuyerRemark is always "1" here.
                                buyerRemarkElement.appendChild(doc.createTextNode("1"));
                                mainElement.appendChild(buyerRemarkElement);

                                Element mainRemarkElement = doc.createElement("MainRemark");
                                // The master's customer reference is written as MainRemark.
                                mainRemarkElement.appendChild(doc.createTextNode(invmas.getCustRef() == null ? "" : invmas.getCustRef()));
                                mainElement.appendChild(mainRemarkElement);

                                // A blank tax id writes "1" straight away. The EP_TAX lookup
                                // runs only when the tax id is non-blank.
                                if (taxdtl.getTaxId() == null || taxdtl.getTaxId().trim().length() == 0) {
                                    Element customsClearanceMarkElement = doc.createElement("CustomsClearanceMark");
                                    customsClearanceMarkElement.appendChild(doc.createTextNode("1"));
                                    mainElement.appendChild(customsClearanceMarkElement);
                                } else {
                                    // This EP_TAX query is separate from the cached lookup in
                                    // getTaxCat and runs again for every invoice file whose row
                                    // has a tax id.
                                    String sql10 = "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?";

                                    // Both the tax id and the session org id are bound as
                                    // parameters.
                                    Object[] parameter10 = new Object[]{taxdtl.getTaxId(), applicationHome.getOrgId()};
                                    List<Object> epTaxes = LocalPersistence.getResultList(EpTax.class, sql10, parameter10);
                                    // A tax id with no EP_TAX row also gives "1".
                                    if (epTaxes == null || epTaxes.isEmpty()) {
                                        Element customsClearanceMarkElement = doc.createElement("CustomsClearanceMark");
                                        customsClearanceMarkElement.appendChild(doc.createTextNode("1"));
                                        mainElement.appendChild(customsClearanceMarkElement);
                                    } else {
                                        Element customsClearanceMarkElement = doc.createElement("CustomsClearanceMark");
                                        // CustomFlg 'Y' on the first EP_TAX row gives "2". Any
                                        // other value gives "1".
                                        customsClearanceMarkElement.appendChild(doc.createTextNode(YES.equals(((EpTax) epTaxes.get(0)).getCustomFlg()) ? "2" : "1"));
                                        mainElement.appendChild(customsClearanceMarkElement);
                                    }
                                }

                                Element categoryElement = doc.createElement("Category");
                                // Category and RelateNumber are written with empty text.
                                categoryElement.appendChild(doc.createTextNode(""));
                                mainElement.appendChild(categoryElement);

                                Element relateNumberElement = doc.createElement("RelateNumber");
                                relateNumberElement.appendChild(doc.createTextNode(""));
                                mainElement.appendChild(relateNumberElement);

                                Element invoiceTypeElement = doc.createElement("InvoiceType");
                                // InvoiceType, GroupMark and DonateMark are fixed values for every
                                // invoice.
                                invoiceTypeElement.appendChild(doc.createTextNode("07"));
                                mainElement.appendChild(invoiceTypeElement);

                                Element groupMarkElement = doc.createElement("GroupMark");
                                groupMarkElement.appendChild(doc.createTextNode("*"));
                                mainElement.appendChild(groupMarkElement);

                                Element donateMarkElement = doc.createElement("DonateMark");
                                donateMarkElement.appendChild(doc.createTextNode("0"));
                                mainElement.appendChild(donateMarkElement);

                                // Details is appended after Main and holds one ProductItem per
                                // line, in the order the lines were queried.
                                Element detailElement = doc.createElement("Details");
                                rootElement.appendChild(detailElement);

                                for (Invline invline : invlines) {

                                    Element productItemElement = doc.createElement("ProductItem");
                                    detailElement.appendChild(productItemElement);

                                    Element descriptionElement = doc.createElement("Description");
                                    // Description joins the stock id and the name with no
                                    // separator. For example, "S01" and "Pen" give "S01Pen".
                                    descriptionElement.appendChild(doc.createTextNode((invline.getStkId() == null ? "" : invline.getStkId()) + (invline.getName() == null ? "" : invline.getName())));
                                    productItemElement.appendChild(descriptionElement);

                                    Element quantityElement = doc.createElement("Quantity");
                                    // Quantity is formatted with the shared quantity format from
                                    // EpbSharedObjects, so its digits and separators are decided
                                    // there rather than here.
                                    quantityElement.appendChild(doc.createTextNode(EpbSharedObjects.getQuantityFormat().format(invline.getStkQty())));
                                    productItemElement.appendChild(quantityElement);

                                    Element unitElement = doc.createElement("Unit");
                                    // The unit of measure id is written as Unit.
                                    unitElement.appendChild(doc.createTextNode(invline.getUomId() == null ? "" : invline.getUomId()));
                                    productItemElement.appendChild(unitElement);

                                    Element unitPriceElement = doc.createElement("UnitPrice");
                                    // The unit price is rounded to 3 decimals, half up (12.3456
                                    // gives 12.346). The line amount is rounded to a whole number
                                    // (1234.5 gives 1235).
                                    unitPriceElement.appendChild(doc.createTextNode(invline.getNetPrice() == null ? null : invline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(unitPriceElement);

                                    Element amountElement = doc.createElement("Amount");
                                    // Amount is the line total rounded to a whole number, for
                                    // example 99.5 gives 100 and 99.49 gives 99.
                                    amountElement.appendChild(doc.createTextNode(invline.getLineTotal() == null ? null : invline.getLineTotal().setScale(0, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(amountElement);

                                    Element sequenceNumberElement = doc.createElement("SequenceNumber");
                                    // SequenceNumber is the plain line number without padding. For
                                    // example, line 7 gives "7".
                                    sequenceNumberElement.appendChild(doc.createTextNode(invline.getLineNo() == null ? null : invline.getLineNo().intValue() + ""));
                                    productItemElement.appendChild(sequenceNumberElement);

                                    Element rnElement = doc.createElement("RelateNumber");
                                    // Each line's RelateNumber is empty.
                                    rnElement.appendChild(doc.createTextNode(""));
                                    productItemElement.appendChild(rnElement);
                                }

                                // The Amount summary is appended after Details, so the root's
                                // children are Main, Details and Amount in that order.
                                Element amountElement = doc.createElement("Amount");
                                rootElement.appendChild(amountElement);

                                Element salesAmountElement = doc.createElement("SalesAmount");
                                // SalesAmount uses the home-currency net total rounded to a whole
                                // number.
                                salesAmountElement.appendChild(doc.createTextNode(invmas.getHomeTotalNet() == null ? "" : invmas.getHomeTotalNet().setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(salesAmountElement);

                                Element taxTypeElement = doc.createElement("TaxType");
                                // TaxType is whatever getTaxCat returns for the org and the row's
                                // tax id, turned into text.
                                taxTypeElement.appendChild(doc.createTextNode((getTaxCat(orgId, taxdtl.getTaxId())) + ""));
                                amountElement.appendChild(taxTypeElement);

                                Element taxRateElement = doc.createElement("TaxRate");
                                // The rate is stored as a percent and written as a fraction with 2
                                // decimals. For example, 5 gives 0.05.
                                taxRateElement.appendChild(doc.createTextNode(invmas.getTaxRate() == null ? "" : invmas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(taxRateElement);

                                Element taxAmountElement = doc.createElement("TaxAmount");
                                // The home-currency tax total rounded half up to a whole number,
                                // for example 52.5 gives 53.
                                taxAmountElement.appendChild(doc.createTextNode(invmas.getHomeTotalTax() == null ? "" : invmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(taxAmountElement);

                                Element totalAmountElement = doc.createElement("TotalAmount");
                                // The total adds net and tax first and rounds once. For example,
                                // 100.4 + 4.4 = 104.8 gives 105, while rounding each part first
                                // would give 104. A null net gives "". A null tax with a non-null
                                // net is not guarded.
                                totalAmountElement.appendChild(doc.createTextNode(invmas.getHomeTotalNet() == null ? "" : (invmas.getHomeTotalNet().add(invmas.getHomeTotalTax())).setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(totalAmountElement);

                                Element discountAmountElement = doc.createElement("DiscountAmount");
                                // The discount, original-currency total and exchange rate are
                                // written unrounded, using BigDecimal's default string form.
                                discountAmountElement.appendChild(doc.createTextNode(invmas.getTotalDisc() == null ? "" : invmas.getTotalDisc() + ""));
                                amountElement.appendChild(discountAmountElement);

                                Element originalCurrencyAmountElement = doc.createElement("OriginalCurrencyAmount");
                                // Written as stored, without rounding.
                                originalCurrencyAmountElement.appendChild(doc.createTextNode(invmas.getGrantTotal() == null ? "" : invmas.getGrantTotal() + ""));
                                amountElement.appendChild(originalCurrencyAmountElement);

                                Element exchangeRateElement = doc.createElement("ExchangeRate");
                                exchangeRateElement.appendChild(doc.createTextNode(invmas.getCurrRate() == null ? "" : invmas.getCurrRate() + ""));
                                amountElement.appendChild(exchangeRateElement);

                                // When no org row was loaded homeCurrId is "", so any non-empty
                                // currency id differs from it and is written out.
                                Element currencyElement = doc.createElement("Currency");
                                // Currency is left empty when the document is in the home
                                // currency, and otherwise holds the document's currency id.
                                currencyElement.appendChild(doc.createTextNode(homeCurrId.equals(invmas.getCurrId()) ? "" : invmas.getCurrId()));
                                amountElement.appendChild(currencyElement);

                                // Save XML document to file
                                DOMSource source = new DOMSource(doc);
                                // Writing follows the same steps as in the cancel branch: open,
                                // wrap in a UTF-8 writer, transform, then close the writer and the
                                // stream.
                                FileOutputStream fos = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                                StreamResult result = new StreamResult(osw);

                                TransformerFactory tf = TransformerFactory.newInstance();

                                Transformer transformer = tf.newTransformer();

                                transformer.transform(source, result);

                                if (osw != null) {
                                    osw.close();
                                }

                                if (fos != null) {
                                    fos.close();
                                }

                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }
                        }

                    }

                }
            }

            // DNN group: the same three phases as the invoice group, using DOMAS, DOLINE and
            // DOTAX; it only runs if the invoice group did not return early.
            if (!b2bDnTaxdtls.isEmpty()) {
                // Batches for this group start empty; nothing carries over from the invoice group.
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";

                List<String> docMasClauseList = new ArrayList<String>();
                List<String> docLineClauseList = new ArrayList<String>();

                int docMasClauseCount = 0;
                int docLineClauseCount = 0;

                // Merged DOMAS, DOLINE and DOTAX results of all DNN batches.
                List<Domas> domasAll = new ArrayList<Domas>();
                List<Doline> dolineAll = new ArrayList<Doline>();
                List<Dotax> dotaxAll = new ArrayList<Dotax>();

                List<Object> entities;

                for (Taxdtl taxdtl : b2bDnTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        // A getter that throws skips only this DNN row.
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        cancelFlg = taxdtl.getCancelFlg();
                        taxdtl.getSrcCode();
                        taxdtl.getSrcDocId();
                        taxdtl.getCancelSrcDocId();
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }

                    // keep each IN list below 1000 entries
                    if (docMasClauseCount >= 998) {
                        docMasClauseList.add(srcDocIdMasClause);
                        docMasClauseCount = 0;
                        srcDocIdMasClause = "";
                    }

                    // Line batches flush at 999 while master batches flush at 998, because a row
                    // adds at most one line key but up to two master keys.
                    if (docLineClauseCount >= 999) {
                        docLineClauseList.add(srcDocIdLineClause);
                        docLineClauseCount = 0;
                        srcDocIdLineClause = "";
                    }

                    // Only DNN rows with a tax invoice number and a rec key add keys.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DNN".equals(taxdtl.getSrcCode())) {
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            // A cancelled DNN row adds its key and its cancel key, for example
                            // "5,6" when the batch was empty.
                            srcDocIdMasClause = srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ? srcDocIdMasClause + "," + srcRecKey + "," + cancelSrcRecKey : srcRecKey + "," + cancelSrcRecKey;
                            docMasClauseCount += 2;
                        } else {

                            srcDocIdMasClause = srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ? srcDocIdMasClause + "," + srcRecKey : srcRecKey;
                            docMasClauseCount += 1;

                            // Rows that are not cancelled also feed the line batch for their
                            // Details section.
                            srcDocIdLineClause = srcDocIdLineClause != null && srcDocIdLineClause.length() != 0 ? srcDocIdLineClause + "," + srcRecKey : srcRecKey;
                            docLineClauseCount += 1;
                        }
                    }
                }

                // The final partial master batch is pushed only when it holds at least one key.
                if (docMasClauseCount > 0) {
                    docMasClauseList.add(srcDocIdMasClause);
                    docMasClauseCount = 0;
                    srcDocIdMasClause = "";
                }

                if (docLineClauseCount > 0) {
                    docLineClauseList.add(srcDocIdLineClause);
                    docLineClauseCount = 0;
                    srcDocIdLineClause = "";
                }

                // Each batch drives one DOMAS query and one DOTAX query.
                if (!docMasClauseList.isEmpty()) {

                    for (String docClause : docMasClauseList) {

                        List<Domas> domases = new ArrayList<Domas>();

                        // The batch text goes straight into the IN clause, so it has to be a comma
                        // list of key values.
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[0], Domas.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                domases.add((Domas) entity);

                            }
                        }

                        // Emptied before the variable takes the DOTAX result.
                        entities.clear();

                        if (domases != null && !domases.isEmpty()) {
                            domasAll.addAll(domases);
                        }

                        List<Dotax> dotaxs = new ArrayList<Dotax>();

                        // DOTAX rows are matched on MAS_REC_KEY against the same batch.
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[0], Dotax.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                dotaxs.add((Dotax) entity);

                            }
                        }

                        entities.clear();

                        if (dotaxs != null && !dotaxs.isEmpty()) {
                            dotaxAll.addAll(dotaxs);
                        }

                    }
                }

                // DOLINE rows are fetched only for the keys of rows that are not cancelled.
                if (!docLineClauseList.isEmpty()) {
                    for (String docClause : docLineClauseList) {

                        List<Doline> dolines = new ArrayList<Doline>();

                        // Ordered by master key and line number, so each file lists its lines in
                        // line order.
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[0], Doline.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                dolines.add((Doline) entity);

                            }
                        }

                        entities.clear();
                        entities.clear();

                        if (dolines != null && !dolines.isEmpty()) {
                            dolineAll.addAll(dolines);
                        }
                    }
                }

                // Second phase for DNN rows: one file per row whose data was found.
                for (Taxdtl taxdtl : b2bDnTaxdtls) {
                    // Formatters are local to each row, as in the invoice group.
                    final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    final SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");

                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcCode;
                    Date taxDocDate;
                    Date cancelDocDate;
                    String returnId;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        cancelFlg = taxdtl.getCancelFlg();
                        srcCode = taxdtl.getSrcCode();
                        taxdtl.getSrcDocId();
                        taxdtl.getCancelSrcDocId();
                        taxDocDate = taxdtl.getRefDate();
                        cancelDocDate = taxdtl.getCancelSrcDocDate();
                        returnId = taxdtl.getReturnId();
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }

                    // The same test as in the DNN first phase.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DNN".equals(srcCode)) {
                        // DNN rows use the invoice naming, for example "A0401-3.1-XML-XY9.XML", or
                        // "A0501_3.1-XML-XY9.XML" when cancelled; a DNN row and an invoice row
                        // with the same tax invoice number and flag map to the same path.
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (YES.equals(cancelFlg) ? "A0501_3.1-XML" : "A0401-3.1-XML") + "-" + taxInvNo + ".XML";

                        // An empty DOMAS result returns from act, skipping the DRNN, CRNN and RNCN
                        // groups and the success message.
                        if (domasAll.isEmpty()) {
                            return; //无数据退出
                        }

                        // Cancelled DNN rows produce a CancelInvoice with the same elements as the
                        // invoice group's cancel file.
                        if (YES.equals(cancelFlg)) {
                            Domas domasSale = null;
                            Domas domasReturn = null;

                            // Unlike the invoice group, this loop stops only once both the sale
                            // and the return master are found, whatever their order.
                            for (Domas domas : domasAll) {
                                // Keys are compared as the text of their values, so both sides
                                // have to print the same way.
                                if (srcRecKey.equals(domas.getRecKey() + "")) {
                                    domasSale = domas;
                                } else if (cancelSrcRecKey != null && cancelSrcRecKey.equals(domas.getRecKey() + "")) {
                                    domasReturn = domas;
                                }
                                if (domasSale != null && domasReturn != null) {
                                    break;
                                }
                            }

                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                            try {

                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                Document doc = dBuilder.newDocument();

                                //root element
                                Element rootElement = doc.createElement("CancelInvoice");
                                // The same A0501 root attributes as every other cancel file.
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0501:3.1 A0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                doc.appendChild(rootElement);

                                // CancelInvoiceNumber element
                                Element cancelinvoiceNumberElement = doc.createElement("CancelInvoiceNumber");
                                cancelinvoiceNumberElement.appendChild(doc.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelinvoiceNumberElement);

                                Element invoiceDateElement = doc.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(doc.createTextNode(taxDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(taxDocDate)));
                                rootElement.appendChild(invoiceDateElement);

                                Element buyerIdElement = doc.createElement("BuyerId");
                                // A blank tax reference writes "0000000000" as BuyerId.
                                buyerIdElement.appendChild(doc.createTextNode(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000"));
                                rootElement.appendChild(buyerIdElement);

                                Element sellerIdElement = doc.createElement("SellerId");
                                sellerIdElement.appendChild(doc.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);

                                Element cancelDateElement = doc.createElement("CancelDate");
                                // For example, with a null cancel date and a return master found,
                                // CancelDate is the return master's doc date in yyyyMMdd form.
                                cancelDateElement.appendChild(doc.createTextNode(cancelDocDate == null ? domasReturn == null ? yyyyMMddSimpleDateFormat.format(domasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(domasReturn.getDocDate()) : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);

                                Element cancelTimeElement = doc.createElement("CancelTime");
                                // For example, when only the sale master was found, CancelTime is
                                // its creation time; when neither was found, it is the current
                                // clock time.
                                cancelTimeElement.appendChild(doc.createTextNode(domasReturn == null ? hhmmssSimpleDateFormat.format(domasSale == null ? new Date() : domasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(domasReturn.getCreateDate())));
                                rootElement.appendChild(cancelTimeElement);

                                Element cancelReasonElement = doc.createElement("CancelReason");
                                // With an empty return id, getReturnName uses the name of the
                                // earliest-created return master; with an id, the name of that
                                // return master, or "" when none matches.
                                cancelReasonElement.appendChild(doc.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);

                                Element returnTaxDocumentNumberElement = doc.createElement("ReturnTaxDocumentNumber");
                                rootElement.appendChild(returnTaxDocumentNumberElement);

                                Element remarkElement = doc.createElement("Remark");
                                remarkElement.appendChild(doc.createTextNode(""));
                                rootElement.appendChild(remarkElement);


                                // Save XML document to file
                                DOMSource source = new DOMSource(doc);
                                // An existing file with the same name is truncated and replaced.
                                FileOutputStream fos = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                                StreamResult result = new StreamResult(osw);

                                TransformerFactory tf = TransformerFactory.newInstance();

                                Transformer transformer = tf.newTransformer();

                                transformer.transform(source, result);

                                if (osw != null) {
                                    osw.close();
                                }

                                if (fos != null) {
                                    fos.close();
                                }

                            } catch (Exception ex) {
                                // Logged, and the loop moves on to the next DNN row.
                                LOG.error("error exporting", ex);
                            }

                        } else {
                            // Non-cancelled DNN rows need their DOMAS master and at least one
                            // DOLINE line to get a file.
                            Domas domas = null;
                            List<Doline> dolines = new ArrayList<Doline>();
                            Dotax dotax = null;

                            // The first DOMAS with the row's key is used.
                            for (Domas currDomas : domasAll) {
                                if (srcRecKey.equals(currDomas.getRecKey() + "")) {
                                    domas = currDomas;
                                    break;
                                }
                            }

                            // Every DOLINE of that master, kept in query order.
                            for (Doline currDoline : dolineAll) {
                                if (srcRecKey.equals(currDoline.getMasRecKey() + "")) {

                                    dolines.add(currDoline);

                                }
                            }

                            // Only the first DOTAX row is used, and only for the buyer name.
                            for (Dotax currDotax : dotaxAll) {
                                if (srcRecKey.equals(currDotax.getMasRecKey() + "")) {
                                    dotax = currDotax;
                                    break;
                                }
                            }

                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                            // No master or no lines: no file and no log entry for this row.
                            if (domas == null || dolines.isEmpty()) {
                                continue;
                            }

                            try {

                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                Document doc = dBuilder.newDocument();

                                //root element
                                Element rootElement = doc.createElement("Invoice");
                                // DNN rows are written as A0401 Invoice files, like sales
                                // invoices.
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0401:3.1 A0401.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0401:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                doc.appendChild(rootElement);

                                Element mainElement = doc.createElement("Main");
                                rootElement.appendChild(mainElement);

                                Element invoiceNumberElement = doc.createElement("InvoiceNumber");
                                invoiceNumberElement.appendChild(doc.createTextNode(taxInvNo));
                                mainElement.appendChild(invoiceNumberElement);

                                Element invoiceDateElement = doc.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(doc.createTextNode(taxDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(taxDocDate)));
                                mainElement.appendChild(invoiceDateElement);

                                Element invoiceTimeElement = doc.createElement("InvoiceTime");
                                // InvoiceTime is the DOMAS creation time in HH:mm:ss, for example
                                // 09:30:00.
                                invoiceTimeElement.appendChild(doc.createTextNode(domas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(domas.getCreateDate())));
                                mainElement.appendChild(invoiceTimeElement);

                                Element sellerElement = doc.createElement("Seller");
                                mainElement.appendChild(sellerElement);

                                Element identifierElement = doc.createElement("Identifier");
                                identifierElement.appendChild(doc.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                sellerElement.appendChild(identifierElement);

                                Element nameElement = doc.createElement("Name");
                                nameElement.appendChild(doc.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                sellerElement.appendChild(nameElement);

                                Element addressElement = doc.createElement("Address");
                                addressElement.appendChild(doc.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                sellerElement.appendChild(addressElement);

                                Element personInChargeElement = doc.createElement("PersonInCharge");
                                personInChargeElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(personInChargeElement);

                                Element telephoneNumberElement = doc.createElement("TelephoneNumber");
                                // Cut to 15 characters, for example an 18-character number loses
                                // its last 3.
                                telephoneNumberElement.appendChild(doc.createTextNode(epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone()));
                                sellerElement.appendChild(telephoneNumberElement);

                                Element facsimileNumberElement = doc.createElement("FacsimileNumber");
                                facsimileNumberElement.appendChild(doc.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                sellerElement.appendChild(facsimileNumberElement);

                                Element emailAddressElement = doc.createElement("EmailAddress");
                                emailAddressElement.appendChild(doc.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                sellerElement.appendChild(emailAddressElement);

                                Element customerNumberElement = doc.createElement("CustomerNumber");
                                customerNumberElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(customerNumberElement);

                                Element roleRemarkElement = doc.createElement("RoleRemark");
                                roleRemarkElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(roleRemarkElement);

                                Element buyerElement = doc.createElement("Buyer");
                                mainElement.appendChild(buyerElement);

                                Element identifierBElement = doc.createElement("Identifier");
                                identifierBElement.appendChild(doc.createTextNode(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000"));
                                buyerElement.appendChild(identifierBElement);

                                Element nameBElement = doc.createElement("Name");
                                if (taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) {
                                    // For DN the buyer name comes from the DO tax row when a tax
                                    // reference is present.
                                    nameBElement.appendChild(doc.createTextNode(dotax != null && dotax.getAccName() != null ? dotax.getAccName() : ""));
                                } else {
                                    nameBElement.appendChild(doc.createTextNode("客户"));
                                }
                                buyerElement.appendChild(nameBElement);

                                Element addressBElement = doc.createElement("Address");
                                // The buyer address is the DOMAS first address line.
                                addressBElement.appendChild(doc.createTextNode(domas.getAddress1() == null ? "" : domas.getAddress1()));
                                buyerElement.appendChild(addressBElement);

                                Element personInChargeBElement = doc.createElement("PersonInCharge");
                                personInChargeBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(personInChargeBElement);

                                Element telephoneNumberBElement = doc.createElement("TelephoneNumber");
                                telephoneNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(telephoneNumberBElement);

                                Element facsimileNumberBElement = doc.createElement("FacsimileNumber");
                                facsimileNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(facsimileNumberBElement);

                                Element emailAddressBElement = doc.createElement("EmailAddress");
                                // Buyer email is taken from DOMAS.
                                emailAddressBElement.appendChild(doc.createTextNode(domas.getEmailAddr() == null ? "" : domas.getEmailAddr()));
                                buyerElement.appendChild(emailAddressBElement);

                                Element customerNumberBElement = doc.createElement("CustomerNumber");
                                customerNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(customerNumberBElement);

                                Element roleRemarkBElement = doc.createElement("RoleRemark");
                                roleRemarkBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(roleRemarkBElement);

                                Element checkNumberElement = doc.createElement("CheckNumber");
                                // CheckNumber is empty in DNN files as well.
                                checkNumberElement.appendChild(doc.createTextNode(""));
                                mainElement.appendChild(checkNumberElement);

                                Element buyerRemarkElement = doc.createElement("BuyerRemark");
                                buyerRemarkElement.appendChild(doc.createTextNode("1"));
                                mainElement.appendChild(buyerRemarkElement);

                                Element mainRemarkElement = doc.createElement("MainRemark");
                                // MainRemark holds the DOMAS customer reference.
                                mainRemarkElement.appendChild(doc.createTextNode(domas.getCustRef() == null ? "" : domas.getCustRef()));
                                mainElement.appendChild(mainRemarkElement);

                                // For example, a tax id missing from EP_TAX gives "1", and one
                                // whose first EP_TAX row has CustomFlg 'Y' gives "2".
                                if (taxdtl.getTaxId() == null || taxdtl.getTaxId().trim().length() == 0) {
                                    Element customsClearanceMarkElement = doc.createElement("CustomsClearanceMark");
                                    customsClearanceMarkElement.appendChild(doc.createTextNode("1"));
                                    mainElement.appendChild(customsClearanceMarkElement);
                                } else {
                                    String sql10 = "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?";

                                    Object[] parameter10 = new Object[]{taxdtl.getTaxId(), applicationHome.getOrgId()};
                                    List<Object> epTaxes = LocalPersistence.getResultList(EpTax.class, sql10, parameter10);
                                    if (epTaxes == null || epTaxes.isEmpty()) {
                                        Element customsClearanceMarkElement = doc.createElement("CustomsClearanceMark");
                                        customsClearanceMarkElement.appendChild(doc.createTextNode("1"));
                                        mainElement.appendChild(customsClearanceMarkElement);
                                    } else {
                                        Element customsClearanceMarkElement = doc.createElement("CustomsClearanceMark");
                                        customsClearanceMarkElement.appendChild(doc.createTextNode(YES.equals(((EpTax) epTaxes.get(0)).getCustomFlg()) ? "2" : "1"));
                                        mainElement.appendChild(customsClearanceMarkElement);
                                    }
                                }

                                Element categoryElement = doc.createElement("Category");
                                categoryElement.appendChild(doc.createTextNode(""));
                                mainElement.appendChild(categoryElement);

                                Element relateNumberElement = doc.createElement("RelateNumber");
                                relateNumberElement.appendChild(doc.createTextNode(""));
                                mainElement.appendChild(relateNumberElement);

                                Element invoiceTypeElement = doc.createElement("InvoiceType");
                                // InvoiceType "07", GroupMark "*" and DonateMark "0" are the same
                                // as in invoice files.
                                invoiceTypeElement.appendChild(doc.createTextNode("07"));
                                mainElement.appendChild(invoiceTypeElement);

                                Element groupMarkElement = doc.createElement("GroupMark");
                                groupMarkElement.appendChild(doc.createTextNode("*"));
                                mainElement.appendChild(groupMarkElement);

                                Element donateMarkElement = doc.createElement("DonateMark");
                                donateMarkElement.appendChild(doc.createTextNode("0"));
                                mainElement.appendChild(donateMarkElement);

                                Element detailElement = doc.createElement("Details");
                                rootElement.appendChild(detailElement);

                                // One ProductItem per DOLINE, in line order.
                                for (Doline doline : dolines) {

                                    Element productItemElement = doc.createElement("ProductItem");
                                    detailElement.appendChild(productItemElement);

                                    Element descriptionElement = doc.createElement("Description");
                                    // Stock id and name are joined with no separator, a null part
                                    // counting as empty.
                                    descriptionElement.appendChild(doc.createTextNode((doline.getStkId() == null ? "" : doline.getStkId()) + (doline.getName() == null ? "" : doline.getName())));
                                    productItemElement.appendChild(descriptionElement);

                                    Element quantityElement = doc.createElement("Quantity");
                                    quantityElement.appendChild(doc.createTextNode(EpbSharedObjects.getQuantityFormat().format(doline.getStkQty())));
                                    productItemElement.appendChild(quantityElement);

                                    Element unitElement = doc.createElement("Unit");
                                    unitElement.appendChild(doc.createTextNode(doline.getUomId() == null ? "" : doline.getUomId()));
                                    productItemElement.appendChild(unitElement);

                                    Element unitPriceElement = doc.createElement("UnitPrice");
                                    // Net price to 3 decimals half up, for example 2.0005 gives
                                    // 2.001.
                                    unitPriceElement.appendChild(doc.createTextNode(doline.getNetPrice() == null ? null : doline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(unitPriceElement);

                                    Element amountElement = doc.createElement("Amount");
                                    // Line total to a whole number half up, for example 12.5 gives
                                    // 13.
                                    amountElement.appendChild(doc.createTextNode(doline.getLineTotal() == null ? null : doline.getLineTotal().setScale(0, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(amountElement);

                                    Element sequenceNumberElement = doc.createElement("SequenceNumber");
                                    // Line number as plain text, for example 3 gives "3".
                                    sequenceNumberElement.appendChild(doc.createTextNode(doline.getLineNo() == null ? null : doline.getLineNo().intValue() + ""));
                                    productItemElement.appendChild(sequenceNumberElement);

                                    Element rnElement = doc.createElement("RelateNumber");
                                    rnElement.appendChild(doc.createTextNode(""));
                                    productItemElement.appendChild(rnElement);
                                }

                                Element amountElement = doc.createElement("Amount");
                                rootElement.appendChild(amountElement);

                                Element salesAmountElement = doc.createElement("SalesAmount");
                                // SalesAmount is the DOMAS home net total rounded to a whole
                                // number.
                                salesAmountElement.appendChild(doc.createTextNode(domas.getHomeTotalNet() == null ? "" : domas.getHomeTotalNet().setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(salesAmountElement);

                                Element taxTypeElement = doc.createElement("TaxType");
                                // getTaxCat answers a repeated tax id from its cache, so only the
                                // first file with that id queries EP_TAX for the category.
                                taxTypeElement.appendChild(doc.createTextNode((getTaxCat(orgId, taxdtl.getTaxId())) + ""));
                                amountElement.appendChild(taxTypeElement);

                                Element taxRateElement = doc.createElement("TaxRate");
                                // Percent to fraction with 2 decimals, for example 12.5 gives 0.13
                                // after half-up rounding.
                                taxRateElement.appendChild(doc.createTextNode(domas.getTaxRate() == null ? "" : domas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(taxRateElement);

                                Element taxAmountElement = doc.createElement("TaxAmount");
                                taxAmountElement.appendChild(doc.createTextNode(domas.getHomeTotalTax() == null ? "" : domas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(taxAmountElement);

                                Element totalAmountElement = doc.createElement("TotalAmount");
                                // Net and tax are added before rounding, for example 200.3 + 10.3
                                // = 210.6 gives 211.
                                totalAmountElement.appendChild(doc.createTextNode(domas.getHomeTotalNet() == null ? "" : (domas.getHomeTotalNet().add(domas.getHomeTotalTax())).setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(totalAmountElement);

                                Element discountAmountElement = doc.createElement("DiscountAmount");
                                // The DOMAS discount total, written as stored.
                                discountAmountElement.appendChild(doc.createTextNode(domas.getTotalDisc() == null ? "" : domas.getTotalDisc() + ""));
                                amountElement.appendChild(discountAmountElement);

                                Element originalCurrencyAmountElement = doc.createElement("OriginalCurrencyAmount");
                                originalCurrencyAmountElement.appendChild(doc.createTextNode(domas.getGrantTotal() == null ? "" : domas.getGrantTotal() + ""));
                                amountElement.appendChild(originalCurrencyAmountElement);

                                Element exchangeRateElement = doc.createElement("ExchangeRate");
                                exchangeRateElement.appendChild(doc.createTextNode(domas.getCurrRate() == null ? "" : domas.getCurrRate() + ""));
                                amountElement.appendChild(exchangeRateElement);

                                Element currencyElement = doc.createElement("Currency");
                                // Empty when DOMAS is in the home currency, otherwise its currency
                                // id.
                                currencyElement.appendChild(doc.createTextNode(homeCurrId.equals(domas.getCurrId()) ? "" : domas.getCurrId()));
                                amountElement.appendChild(currencyElement);

                                // Save XML document to file
                                DOMSource source = new DOMSource(doc);
                                FileOutputStream fos = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                                StreamResult result = new StreamResult(osw);

                                TransformerFactory tf = TransformerFactory.newInstance();

                                Transformer transformer = tf.newTransformer();

                                transformer.transform(source, result);

                                if (osw != null) {
                                    osw.close();
                                }

                                if (fos != null) {
                                    fos.close();
                                }

                            } catch (Exception ex) {
                                // Logged, and the loop continues with the next DNN row.
                                LOG.error("error exporting", ex);
                            }
                        }

                    }

                }
            }

            // DRNN group: DRNMAS, DRNLINE and DRNTAX go through the same three phases; this group
            // runs only when neither earlier group returned.
            if (!b2bDrnTaxdtls.isEmpty()) {
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";

                List<String> docMasClauseList = new ArrayList<String>();
                List<String> docLineClauseList = new ArrayList<String>();

                int docMasClauseCount = 0;
                int docLineClauseCount = 0;

                // Merged DRNMAS, DRNLINE and DRNTAX results.
                List<Drnmas> drnmasAll = new ArrayList<Drnmas>();
                List<Drnline> drnlineAll = new ArrayList<Drnline>();
                List<Drntax> drntaxAll = new ArrayList<Drntax>();

                List<Object> entities;

                for (Taxdtl taxdtl : b2bDrnTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        // A getter that throws skips only this DRNN row.
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        cancelFlg = taxdtl.getCancelFlg();
                        taxdtl.getSrcCode();
                        taxdtl.getSrcDocId();
                        taxdtl.getCancelSrcDocId();
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }

                    // keep each IN list below 1000 entries
                    if (docMasClauseCount >= 998) {
                        docMasClauseList.add(srcDocIdMasClause);
                        docMasClauseCount = 0;
                        srcDocIdMasClause = "";
                    }

                    // A full line batch of 999 keys is pushed before the next key is added.
                    if (docLineClauseCount >= 999) {
                        docLineClauseList.add(srcDocIdLineClause);
                        docLineClauseCount = 0;
                        srcDocIdLineClause = "";
                    }

                    // Only DRNN rows with a tax invoice number and a rec key add keys.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DRNN".equals(taxdtl.getSrcCode())) {
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            // A cancelled DRNN row adds two master keys and no line key.
                            srcDocIdMasClause = srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ? srcDocIdMasClause + "," + srcRecKey + "," + cancelSrcRecKey : srcRecKey + "," + cancelSrcRecKey;
                            docMasClauseCount += 2;
                        } else {
                            srcDocIdMasClause = srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ? srcDocIdMasClause + "," + srcRecKey : srcRecKey;
                            docMasClauseCount += 1;

                            srcDocIdLineClause = srcDocIdLineClause != null && srcDocIdLineClause.length() != 0 ? srcDocIdLineClause + "," + srcRecKey : srcRecKey;
                            docLineClauseCount += 1;
                        }
                    }
                }

                // The last partial master batch is pushed if it holds any key.
                if (docMasClauseCount > 0) {
                    docMasClauseList.add(srcDocIdMasClause);
                    docMasClauseCount = 0;
                    srcDocIdMasClause = "";
                }

                if (docLineClauseCount > 0) {
                    docLineClauseList.add(srcDocIdLineClause);
                    docLineClauseCount = 0;
                    srcDocIdLineClause = "";
                }

                // One DRNMAS query and one DRNTAX query per batch.
                if (!docMasClauseList.isEmpty()) {

                    for (String docClause : docMasClauseList) {

                        List<Drnmas> drnmases = new ArrayList<Drnmas>();
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[0], Drnmas.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                drnmases.add((Drnmas) entity);

                            }
                        }

                        entities.clear();

                        if (drnmases != null && !drnmases.isEmpty()) {
                            drnmasAll.addAll(drnmases);
                        }

                        List<Drntax> drntaxs = new ArrayList<Drntax>();

                        // DRNTAX rows are matched on their master key.
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[0], Drntax.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                drntaxs.add((Drntax) entity);

                            }
                        }

                        entities.clear();

                        if (drntaxs != null && !drntaxs.isEmpty()) {
                            drntaxAll.addAll(drntaxs);
                        }

                    }
                }

                // DRNLINE is queried only over the line batches.
                if (!docLineClauseList.isEmpty()) {
                    for (String docClause : docLineClauseList) {

                        List<Drnline> drnlines = new ArrayList<Drnline>();

                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[0], Drnline.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                drnlines.add((Drnline) entity);

                            }
                        }

                        entities.clear();
                        entities.clear();

                        if (drnlines != null && !drnlines.isEmpty()) {
                            drnlineAll.addAll(drnlines);
                        }
                    }
                }

                // Second phase for DRNN rows.
                for (Taxdtl taxdtl : b2bDrnTaxdtls) {
                    final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    final SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");

                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcCode;
                    Date taxDocDate;
                    Date cancelDocDate;
                    String returnId;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        cancelFlg = taxdtl.getCancelFlg();
                        srcCode = taxdtl.getSrcCode();
                        taxdtl.getSrcDocId();
                        taxdtl.getCancelSrcDocId();
                        taxDocDate = taxdtl.getRefDate();
                        cancelDocDate = taxdtl.getCancelSrcDocDate();
                        returnId = taxdtl.getReturnId();
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }

                    // The same test as in the DRNN first phase.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DRNN".equals(srcCode)) {
                        // DRNN files use the A0401 or A0501 invoice naming followed by the tax
                        // invoice number.
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (YES.equals(cancelFlg) ? "A0501_3.1-XML" : "A0401-3.1-XML") + "-" + taxInvNo + ".XML";

                        // An empty DRNMAS result returns from act, skipping the CRNN and RNCN
                        // groups and the success message.
                        if (drnmasAll.isEmpty()) {
                            return; //无数据退出
                        }

                        // Cancelled DRNN rows produce a CancelInvoice file.
                        if (YES.equals(cancelFlg)) {
                            Drnmas drnmasSale = null;
                            Drnmas drnmasReturn = null;

                            // DRN uses the same matching as DN: stop once both the sale and the
                            // return master are found.
                            for (Drnmas drnmas : drnmasAll) {
                                if (srcRecKey.equals(drnmas.getRecKey() + "")) {
                                    drnmasSale = drnmas;
                                } else if (cancelSrcRecKey != null && cancelSrcRecKey.equals(drnmas.getRecKey() + "")) {
                                    drnmasReturn = drnmas;
                                }
                                if (drnmasSale != null && drnmasReturn != null) {
                                    break;
                                }
                            }

                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                            try {

                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                Document doc = dBuilder.newDocument();

                                //root element
                                Element rootElement = doc.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0501:3.1 A0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                doc.appendChild(rootElement);

                                // CancelInvoiceNumber element
                                Element cancelinvoiceNumberElement = doc.createElement("CancelInvoiceNumber");
                                cancelinvoiceNumberElement.appendChild(doc.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelinvoiceNumberElement);

                                Element invoiceDateElement = doc.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(doc.createTextNode(taxDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(taxDocDate)));
                                rootElement.appendChild(invoiceDateElement);

                                Element buyerIdElement = doc.createElement("BuyerId");
                                buyerIdElement.appendChild(doc.createTextNode(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000"));
                                rootElement.appendChild(buyerIdElement);

                                Element sellerIdElement = doc.createElement("SellerId");
                                sellerIdElement.appendChild(doc.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);

                                Element cancelDateElement = doc.createElement("CancelDate");
                                // For example, with a null cancel date and only the sale master
                                // found, CancelDate is the sale master's doc date.
                                cancelDateElement.appendChild(doc.createTextNode(cancelDocDate == null ? drnmasReturn == null ? yyyyMMddSimpleDateFormat.format(drnmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(drnmasReturn.getDocDate()) : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);

                                Element cancelTimeElement = doc.createElement("CancelTime");
                                // For example, with neither DRNMAS found, CancelTime is the
                                // current clock time.
                                cancelTimeElement.appendChild(doc.createTextNode(drnmasReturn == null ? hhmmssSimpleDateFormat.format(drnmasSale == null ? new Date() : drnmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(drnmasReturn.getCreateDate())));
                                rootElement.appendChild(cancelTimeElement);

                                Element cancelReasonElement = doc.createElement("CancelReason");
                                cancelReasonElement.appendChild(doc.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);

                                Element returnTaxDocumentNumberElement = doc.createElement("ReturnTaxDocumentNumber");
                                rootElement.appendChild(returnTaxDocumentNumberElement);

                                Element remarkElement = doc.createElement("Remark");
                                remarkElement.appendChild(doc.createTextNode(""));
                                rootElement.appendChild(remarkElement);


                                // Save XML document to file
                                DOMSource source = new DOMSource(doc);
                                FileOutputStream fos = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                                StreamResult result = new StreamResult(osw);

                                TransformerFactory tf = TransformerFactory.newInstance();

                                Transformer transformer = tf.newTransformer();

                                transformer.transform(source, result);

                                if (osw != null) {
                                    osw.close();
                                }

                                if (fos != null) {
                                    fos.close();
                                }

                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }

                        } else {
                            // Non-cancelled DRNN rows need their DRNMAS and at least one DRNLINE.
                            Drnmas drnmas = null;
                            List<Drnline> drnlines = new ArrayList<Drnline>();
                            Drntax drntax = null;

                            for (Drnmas currDrnmas : drnmasAll) {
                                if (srcRecKey.equals(currDrnmas.getRecKey() + "")) {
                                    drnmas = currDrnmas;
                                    break;
                                }
                            }

                            for (Drnline currDrnline : drnlineAll) {
                                if (srcRecKey.equals(currDrnline.getMasRecKey() + "")) {

                                    drnlines.add(currDrnline);

                                }
                            }

                            // The first DRNTAX row supplies the buyer name.
                            for (Drntax currDrntax : drntaxAll) {
                                if (srcRecKey.equals(currDrntax.getMasRecKey() + "")) {
                                    drntax = currDrntax;
                                    break;
                                }
                            }

                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                            // Rows with no master or no lines are skipped without a log entry.
                            if (drnmas == null || drnlines.isEmpty()) {
                                continue;
                            }

                            try {

                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                Document doc = dBuilder.newDocument();

                                //root element
                                Element rootElement = doc.createElement("Invoice");
                                // DRNN rows are written as A0401 Invoice files.
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0401:3.1 A0401.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0401:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                doc.appendChild(rootElement);

                                Element mainElement = doc.createElement("Main");
                                rootElement.appendChild(mainElement);

                                Element invoiceNumberElement = doc.createElement("InvoiceNumber");
                                invoiceNumberElement.appendChild(doc.createTextNode(taxInvNo));
                                mainElement.appendChild(invoiceNumberElement);

                                Element invoiceDateElement = doc.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(doc.createTextNode(taxDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(taxDocDate)));
                                mainElement.appendChild(invoiceDateElement);

                                Element invoiceTimeElement = doc.createElement("InvoiceTime");
                                // InvoiceTime is the DRNMAS creation time.
                                invoiceTimeElement.appendChild(doc.createTextNode(drnmas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(drnmas.getCreateDate())));
                                mainElement.appendChild(invoiceTimeElement);

                                Element sellerElement = doc.createElement("Seller");
                                mainElement.appendChild(sellerElement);

                                Element identifierElement = doc.createElement("Identifier");
                                identifierElement.appendChild(doc.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                sellerElement.appendChild(identifierElement);

                                Element nameElement = doc.createElement("Name");
                                nameElement.appendChild(doc.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                sellerElement.appendChild(nameElement);

                                Element addressElement = doc.createElement("Address");
                                addressElement.appendChild(doc.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                sellerElement.appendChild(addressElement);

                                Element personInChargeElement = doc.createElement("PersonInCharge");
                                personInChargeElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(personInChargeElement);

                                Element telephoneNumberElement = doc.createElement("TelephoneNumber");
                                // The seller phone is cut to 15 characters here as well.
                                telephoneNumberElement.appendChild(doc.createTextNode(epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone()));
                                sellerElement.appendChild(telephoneNumberElement);

                                Element facsimileNumberElement = doc.createElement("FacsimileNumber");
                                facsimileNumberElement.appendChild(doc.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                sellerElement.appendChild(facsimileNumberElement);

                                Element emailAddressElement = doc.createElement("EmailAddress");
                                emailAddressElement.appendChild(doc.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                sellerElement.appendChild(emailAddressElement);

                                Element customerNumberElement = doc.createElement("CustomerNumber");
                                customerNumberElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(customerNumberElement);

                                Element roleRemarkElement = doc.createElement("RoleRemark");
                                roleRemarkElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(roleRemarkElement);

                                Element buyerElement = doc.createElement("Buyer");
                                mainElement.appendChild(buyerElement);

                                Element identifierBElement = doc.createElement("Identifier");
                                identifierBElement.appendChild(doc.createTextNode(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000"));
                                buyerElement.appendChild(identifierBElement);

                                Element nameBElement = doc.createElement("Name");
                                if (taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) {
                                    // With a tax reference the buyer name is the DRNTAX account
                                    // name, or "" when there is none.
                                    nameBElement.appendChild(doc.createTextNode(drntax != null && drntax.getAccName() != null ? drntax.getAccName() : ""));
                                } else {
                                    nameBElement.appendChild(doc.createTextNode("客户"));
                                }
                                buyerElement.appendChild(nameBElement);

                                Element addressBElement = doc.createElement("Address");
                                // The buyer address is the DRNMAS first address line.
                                addressBElement.appendChild(doc.createTextNode(drnmas.getAddress1() == null ? "" : drnmas.getAddress1()));
                                buyerElement.appendChild(addressBElement);

                                Element personInChargeBElement = doc.createElement("PersonInCharge");
                                personInChargeBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(personInChargeBElement);

                                Element telephoneNumberBElement = doc.createElement("TelephoneNumber");
                                telephoneNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(telephoneNumberBElement);

                                Element facsimileNumberBElement = doc.createElement("FacsimileNumber");
                                facsimileNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(facsimileNumberBElement);

                                Element emailAddressBElement = doc.createElement("EmailAddress");
                                // Buyer email comes from DRNMAS.
                                emailAddressBElement.appendChild(doc.createTextNode(drnmas.getEmailAddr() == null ? "" : drnmas.getEmailAddr()));
                                buyerElement.appendChild(emailAddressBElement);

                                Element customerNumberBElement = doc.createElement("CustomerNumber");
                                customerNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(customerNumberBElement);

                                Element roleRemarkBElement = doc.createElement("RoleRemark");
                                roleRemarkBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(roleRemarkBElement);

                                // The DRN invoice has no CheckNumber element, so BuyerRemark
                                // follows RoleRemark directly.
                                Element buyerRemarkElement = doc.createElement("BuyerRemark");
                                buyerRemarkElement.appendChild(doc.createTextNode("1"));
                                mainElement.appendChild(buyerRemarkElement);

                                Element mainRemarkElement = doc.createElement("MainRemark");
                                // MainRemark holds the DRNMAS customer reference.
                                mainRemarkElement.appendChild(doc.createTextNode(drnmas.getCustRef() == null ? "" : drnmas.getCustRef()));
                                mainElement.appendChild(mainRemarkElement);

                                // The customs mark is looked up once per file, as in the other
                                // invoice groups.
                                if (taxdtl.getTaxId() == null || taxdtl.getTaxId().trim().length() == 0) {
                                    Element customsClearanceMarkElement = doc.createElement("CustomsClearanceMark");
                                    customsClearanceMarkElement.appendChild(doc.createTextNode("1"));
                                    mainElement.appendChild(customsClearanceMarkElement);
                                } else {
                                    String sql10 = "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?";

                                    Object[] parameter10 = new Object[]{taxdtl.getTaxId(), applicationHome.getOrgId()};
                                    List<Object> epTaxes = LocalPersistence.getResultList(EpTax.class, sql10, parameter10);
                                    if (epTaxes == null || epTaxes.isEmpty()) {
                                        Element customsClearanceMarkElement = doc.createElement("CustomsClearanceMark");
                                        customsClearanceMarkElement.appendChild(doc.createTextNode("1"));
                                        mainElement.appendChild(customsClearanceMarkElement);
                                    } else {
                                        Element customsClearanceMarkElement = doc.createElement("CustomsClearanceMark");
                                        customsClearanceMarkElement.appendChild(doc.createTextNode(YES.equals(((EpTax) epTaxes.get(0)).getCustomFlg()) ? "2" : "1"));
                                        mainElement.appendChild(customsClearanceMarkElement);
                                    }
                                }

                                Element categoryElement = doc.createElement("Category");
                                categoryElement.appendChild(doc.createTextNode(""));
                                mainElement.appendChild(categoryElement);

                                Element relateNumberElement = doc.createElement("RelateNumber");
                                relateNumberElement.appendChild(doc.createTextNode(""));
                                mainElement.appendChild(relateNumberElement);

                                Element invoiceTypeElement = doc.createElement("InvoiceType");
                                // The fixed header values match those of the other invoice files.
                                invoiceTypeElement.appendChild(doc.createTextNode("07"));
                                mainElement.appendChild(invoiceTypeElement);

                                Element groupMarkElement = doc.createElement("GroupMark");
                                groupMarkElement.appendChild(doc.createTextNode("*"));
                                mainElement.appendChild(groupMarkElement);

                                Element donateMarkElement = doc.createElement("DonateMark");
                                donateMarkElement.appendChild(doc.createTextNode("0"));
                                mainElement.appendChild(donateMarkElement);

                                Element detailElement = doc.createElement("Details");
                                rootElement.appendChild(detailElement);

                                // One ProductItem per DRNLINE.
                                for (Drnline drnline : drnlines) {

                                    Element productItemElement = doc.createElement("ProductItem");
                                    detailElement.appendChild(productItemElement);

                                    Element descriptionElement = doc.createElement("Description");
                                    descriptionElement.appendChild(doc.createTextNode((drnline.getStkId() == null ? "" : drnline.getStkId()) + (drnline.getName() == null ? "" : drnline.getName())));
                                    productItemElement.appendChild(descriptionElement);

                                    Element quantityElement = doc.createElement("Quantity");
                                    quantityElement.appendChild(doc.createTextNode(EpbSharedObjects.getQuantityFormat().format(drnline.getStkQty())));
                                    productItemElement.appendChild(quantityElement);

                                    Element unitElement = doc.createElement("Unit");
                                    unitElement.appendChild(doc.createTextNode(drnline.getUomId() == null ? "" : drnline.getUomId()));
                                    productItemElement.appendChild(unitElement);

                                    Element unitPriceElement = doc.createElement("UnitPrice");
                                    // Net price to 3 decimals half up, for example 1.2345 gives
                                    // 1.235.
                                    unitPriceElement.appendChild(doc.createTextNode(drnline.getNetPrice() == null ? null : drnline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(unitPriceElement);

                                    Element amountElement = doc.createElement("Amount");
                                    // Line total to a whole number, for example 10.49 gives 10.
                                    amountElement.appendChild(doc.createTextNode(drnline.getLineTotal() == null ? null : drnline.getLineTotal().setScale(0, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(amountElement);

                                    Element sequenceNumberElement = doc.createElement("SequenceNumber");
                                    sequenceNumberElement.appendChild(doc.createTextNode(drnline.getLineNo() == null ? null : drnline.getLineNo().intValue() + ""));
                                    productItemElement.appendChild(sequenceNumberElement);

                                    Element rnElement = doc.createElement("RelateNumber");
                                    rnElement.appendChild(doc.createTextNode(""));
                                    productItemElement.appendChild(rnElement);
                                }

                                Element amountElement = doc.createElement("Amount");
                                rootElement.appendChild(amountElement);

                                Element salesAmountElement = doc.createElement("SalesAmount");
                                // SalesAmount is the DRNMAS home net total as a whole number.
                                salesAmountElement.appendChild(doc.createTextNode(drnmas.getHomeTotalNet() == null ? "" : drnmas.getHomeTotalNet().setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(salesAmountElement);

                                Element taxTypeElement = doc.createElement("TaxType");
                                // TaxType comes from getTaxCat, the same cached lookup the other
                                // groups use.
                                taxTypeElement.appendChild(doc.createTextNode((getTaxCat(orgId, taxdtl.getTaxId())) + ""));
                                amountElement.appendChild(taxTypeElement);

                                Element taxRateElement = doc.createElement("TaxRate");
                                // For example, a stored rate of 5 becomes 0.05.
                                taxRateElement.appendChild(doc.createTextNode(drnmas.getTaxRate() == null ? "" : drnmas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(taxRateElement);

                                Element taxAmountElement = doc.createElement("TaxAmount");
                                taxAmountElement.appendChild(doc.createTextNode(drnmas.getHomeTotalTax() == null ? "" : drnmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(taxAmountElement);

                                Element totalAmountElement = doc.createElement("TotalAmount");
                                // Net and tax are added and then rounded, for example 0.4 + 0.1 =
                                // 0.5 gives 1.
                                totalAmountElement.appendChild(doc.createTextNode(drnmas.getHomeTotalNet() == null ? "" : (drnmas.getHomeTotalNet().add(drnmas.getHomeTotalTax())).setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(totalAmountElement);

                                Element discountAmountElement = doc.createElement("DiscountAmount");
                                discountAmountElement.appendChild(doc.createTextNode(drnmas.getTotalDisc() == null ? "" : drnmas.getTotalDisc() + ""));
                                amountElement.appendChild(discountAmountElement);

                                Element originalCurrencyAmountElement = doc.createElement("OriginalCurrencyAmount");
                                originalCurrencyAmountElement.appendChild(doc.createTextNode(drnmas.getGrantTotal() == null ? "" : drnmas.getGrantTotal() + ""));
                                amountElement.appendChild(originalCurrencyAmountElement);

                                Element exchangeRateElement = doc.createElement("ExchangeRate");
                                exchangeRateElement.appendChild(doc.createTextNode(drnmas.getCurrRate() == null ? "" : drnmas.getCurrRate() + ""));
                                amountElement.appendChild(exchangeRateElement);

                                Element currencyElement = doc.createElement("Currency");
                                // Empty for a home-currency DRNMAS, otherwise its currency id.
                                currencyElement.appendChild(doc.createTextNode(homeCurrId.equals(drnmas.getCurrId()) ? "" : drnmas.getCurrId()));
                                amountElement.appendChild(currencyElement);

                                // Save XML document to file
                                DOMSource source = new DOMSource(doc);
                                FileOutputStream fos = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                                StreamResult result = new StreamResult(osw);

                                TransformerFactory tf = TransformerFactory.newInstance();

                                Transformer transformer = tf.newTransformer();

                                transformer.transform(source, result);

                                if (osw != null) {
                                    osw.close();
                                }

                                if (fos != null) {
                                    fos.close();
                                }

                            } catch (Exception ex) {
                                // Logged; the next DRNN row follows.
                                LOG.error("error exporting", ex);
                            }
                        }

                    }

                }
            }

            // CRNN group: CRNMAS, CRNLINE and CRNTAX. Cancelled rows still get a CancelInvoice,
            // but other rows become B0401 Allowance files whose lines point back to their source
            // documents.
            if (!b2bCrnTaxdtls.isEmpty()) {
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";

                List<String> docMasClauseList = new ArrayList<String>();
                List<String> docLineClauseList = new ArrayList<String>();

                int docMasClauseCount = 0;
                int docLineClauseCount = 0;

                // Merged CRNMAS, CRNLINE and CRNTAX results.
                List<Crnmas> crnmasAll = new ArrayList<Crnmas>();
                List<Crnline> crnlineAll = new ArrayList<Crnline>();
                List<Crntax> crntaxAll = new ArrayList<Crntax>();

                List<Object> entities;

                for (Taxdtl taxdtl : b2bCrnTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        // A getter that throws skips only this CRNN row.
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        cancelFlg = taxdtl.getCancelFlg();
                        taxdtl.getSrcCode();
                        taxdtl.getSrcDocId();
                        taxdtl.getCancelSrcDocId();
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }

                    // keep each IN list below 1000 entries
                    if (docMasClauseCount >= 998) {
                        docMasClauseList.add(srcDocIdMasClause);
                        docMasClauseCount = 0;
                        srcDocIdMasClause = "";
                    }

                    // Line batches flush at 999 keys.
                    if (docLineClauseCount >= 999) {
                        docLineClauseList.add(srcDocIdLineClause);
                        docLineClauseCount = 0;
                        srcDocIdLineClause = "";
                    }

                    // Only CRNN rows with a tax invoice number and a rec key add keys.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "CRNN".equals(taxdtl.getSrcCode())) {
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            // A cancelled CRNN row adds both keys, counted as two.
                            srcDocIdMasClause = srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ? srcDocIdMasClause + "," + srcRecKey + "," + cancelSrcRecKey : srcRecKey + "," + cancelSrcRecKey;
                            docMasClauseCount += 2;
                        } else {

                            srcDocIdMasClause = srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ? srcDocIdMasClause + "," + srcRecKey : srcRecKey;
                            docMasClauseCount += 1;

                            // A non-cancelled CRNN row adds its key to the line batch so its
                            // allowance lines can be read.
                            srcDocIdLineClause = srcDocIdLineClause != null && srcDocIdLineClause.length() != 0 ? srcDocIdLineClause + "," + srcRecKey : srcRecKey;
                            docLineClauseCount += 1;
                        }
                    }
                }

                // The last partial batch is pushed if it holds any key.
                if (docMasClauseCount > 0) {
                    docMasClauseList.add(srcDocIdMasClause);
                    docMasClauseCount = 0;
                    srcDocIdMasClause = "";
                }

                if (docLineClauseCount > 0) {
                    docLineClauseList.add(srcDocIdLineClause);
                    docLineClauseCount = 0;
                    srcDocIdLineClause = "";
                }

                // One CRNMAS query and one CRNTAX query per batch.
                if (!docMasClauseList.isEmpty()) {

                    for (String docClause : docMasClauseList) {

                        List<Crnmas> crnmases = new ArrayList<Crnmas>();
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[0], Crnmas.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                crnmases.add((Crnmas) entity);

                            }
                        }

                        entities.clear();

                        if (crnmases != null && !crnmases.isEmpty()) {
                            crnmasAll.addAll(crnmases);
                        }

                        List<Crntax> crntaxs = new ArrayList<Crntax>();
                        // CRNTAX rows are matched on their master key.
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[0], Crntax.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                crntaxs.add((Crntax) entity);

                            }
                        }

                        entities.clear();

                        if (crntaxs != null && !crntaxs.isEmpty()) {
                            crntaxAll.addAll(crntaxs);
                        }
                    }
                }

                // CRNLINE is queried over the line batches.
                if (!docLineClauseList.isEmpty()) {
                    for (String docClause : docLineClauseList) {

                        List<Crnline> crnlines = new ArrayList<Crnline>();

                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[0], Crnline.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                crnlines.add((Crnline) entity);

                            }
                        }

                        entities.clear();
                        entities.clear();

                        if (crnlines != null && !crnlines.isEmpty()) {
                            crnlineAll.addAll(crnlines);
                        }
                    }
                }

                // Second phase for CRNN rows.
                for (Taxdtl taxdtl : b2bCrnTaxdtls) {
                    final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    final SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");

                    BigDecimal recKey;
                    String taxInvNo;
                    String srcCode;
                    Date taxDocDate;
                    Date cancelDocDate;
                    String returnId;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    // Here the cancel flag is read last, but it is used the same way as in the
                    // other groups.
                    Character cancelFlg;
                    try {
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        srcCode = taxdtl.getSrcCode();
                        taxdtl.getSrcDocId();
                        taxdtl.getCancelSrcDocId();
                        taxDocDate = taxdtl.getRefDate();
                        cancelDocDate = taxdtl.getCancelSrcDocDate();
                        returnId = taxdtl.getReturnId();
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                        cancelFlg = taxdtl.getCancelFlg();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }

                    // The same test as in the CRNN first phase.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "CRNN".equals(srcCode)) {
                        // A CRN that is not cancelled is written as an allowance file. For
                        // example, "AB123" gives "B0401_3.1-XML-AB123.XML".
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (YES.equals(cancelFlg) ? "A0501_3.1-XML" : "B0401_3.1-XML") + "-" + taxInvNo + ".XML";

                        // An empty CRNMAS result returns from act, skipping the RNCN group and the
                        // success message.
                        if (crnmasAll.isEmpty()) {
                            return; //无数据退出
                        }

                        // A cancelled CRNN row gets the same A0501 CancelInvoice as the invoice
                        // groups, not an allowance.
                        if (YES.equals(cancelFlg)) {
                            Crnmas crnmasSale = null;
                            Crnmas crnmasReturn = null;

                            // The loop ends once both CRN masters are found; without a cancel key
                            // it scans the whole list.
                            for (Crnmas crnmas : crnmasAll) {
                                if (srcRecKey.equals(crnmas.getRecKey() + "")) {
                                    crnmasSale = crnmas;
                                } else if (cancelSrcRecKey != null && cancelSrcRecKey.equals(crnmas.getRecKey() + "")) {
                                    crnmasReturn = crnmas;
                                }
                                if (crnmasSale != null && crnmasReturn != null) {
                                    break;
                                }
                            }

                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                            try {

                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                Document doc = dBuilder.newDocument();

                                //root element
                                Element rootElement = doc.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0501:3.1 A0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                doc.appendChild(rootElement);

                                // CancelInvoiceNumber element
                                Element cancelinvoiceNumberElement = doc.createElement("CancelInvoiceNumber");
                                cancelinvoiceNumberElement.appendChild(doc.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelinvoiceNumberElement);

                                Element invoiceDateElement = doc.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(doc.createTextNode(taxDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(taxDocDate)));
                                rootElement.appendChild(invoiceDateElement);

                                Element buyerIdElement = doc.createElement("BuyerId");
                                // A blank tax reference writes ten zeros as BuyerId.
                                buyerIdElement.appendChild(doc.createTextNode(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000"));
                                rootElement.appendChild(buyerIdElement);

                                Element sellerIdElement = doc.createElement("SellerId");
                                sellerIdElement.appendChild(doc.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);

                                Element cancelDateElement = doc.createElement("CancelDate");
                                // When the row carries a cancel date, CancelDate is that date and
                                // the masters are not used for it.
                                cancelDateElement.appendChild(doc.createTextNode(cancelDocDate == null ? crnmasReturn == null ? yyyyMMddSimpleDateFormat.format(crnmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(crnmasReturn.getDocDate()) : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);

                                Element cancelTimeElement = doc.createElement("CancelTime");
                                // CancelTime prefers the return master's creation time.
                                cancelTimeElement.appendChild(doc.createTextNode(crnmasReturn == null ? hhmmssSimpleDateFormat.format(crnmasSale == null ? new Date() : crnmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(crnmasReturn.getCreateDate())));
                                rootElement.appendChild(cancelTimeElement);

                                Element cancelReasonElement = doc.createElement("CancelReason");
                                // The cancel reason comes from the return master table through
                                // getReturnName.
                                cancelReasonElement.appendChild(doc.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);

                                Element returnTaxDocumentNumberElement = doc.createElement("ReturnTaxDocumentNumber");
                                rootElement.appendChild(returnTaxDocumentNumberElement);

                                Element remarkElement = doc.createElement("Remark");
                                remarkElement.appendChild(doc.createTextNode(""));
                                rootElement.appendChild(remarkElement);


                                // Save XML document to file
                                DOMSource source = new DOMSource(doc);
                                FileOutputStream fos = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                                StreamResult result = new StreamResult(osw);

                                TransformerFactory tf = TransformerFactory.newInstance();

                                Transformer transformer = tf.newTransformer();

                                transformer.transform(source, result);

                                if (osw != null) {
                                    osw.close();
                                }

                                if (fos != null) {
                                    fos.close();
                                }

                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }

                        } else {
                            // Non-cancelled CRNN rows need their CRNMAS and at least one CRNLINE.
                            Crnmas crnmas = null;
                            List<Crnline> crnlines = new ArrayList<Crnline>();
                            Crntax crntax = null;

                            // The first CRNMAS with the row's key is used.
                            for (Crnmas currCrnmas : crnmasAll) {
                                if (srcRecKey.equals(currCrnmas.getRecKey() + "")) {
                                    crnmas = currCrnmas;
                                    break;
                                }
                            }

                            // All CRNLINE rows of that master, in line order.
                            for (Crnline currCrnline : crnlineAll) {
                                if (srcRecKey.equals(currCrnline.getMasRecKey() + "")) {

                                    crnlines.add(currCrnline);

                                }
                            }

                            // The first CRNTAX row supplies the buyer name.
                            for (Crntax currCrntax : crntaxAll) {
                                if (srcRecKey.equals(currCrntax.getMasRecKey() + "")) {
                                    crntax = currCrntax;
                                    break;
                                }
                            }

                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                            // No master or no lines: no file for this row.
                            if (crnmas == null || crnlines.isEmpty()) {
                                continue;
                            }

                            try {

                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                Document doc = dBuilder.newDocument();

                                //root element
                                Element rootElement = doc.createElement("Allowance");
                                // Allowance root for the B0401 message.
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:B0401:3.1 B0401.xsd");
                                // The namespace here matches the schemaLocation value on the line
                                // above.
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:B0401:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                doc.appendChild(rootElement);

                                Element mainElement = doc.createElement("Main");
                                rootElement.appendChild(mainElement);

                                Element invoiceNumberElement = doc.createElement("AllowanceNumber");
                                // The allowance number and date come from the credit note master
                                // (its doc id and doc date), not from the tax row.
                                invoiceNumberElement.appendChild(doc.createTextNode(crnmas.getDocId()));
                                mainElement.appendChild(invoiceNumberElement);

                                Element invoiceDateElement = doc.createElement("AllowanceDate");
                                // Formatting runs without a null check, so the master's doc date
                                // must be set.
                                invoiceDateElement.appendChild(doc.createTextNode(yyyyMMddSimpleDateFormat.format(crnmas.getDocDate())));
                                mainElement.appendChild(invoiceDateElement);

                                Element sellerElement = doc.createElement("Seller");
                                mainElement.appendChild(sellerElement);

                                Element identifierElement = doc.createElement("Identifier");
                                // Seller fields come from the org row, as in the invoice files.
                                identifierElement.appendChild(doc.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                sellerElement.appendChild(identifierElement);

                                Element nameElement = doc.createElement("Name");
                                nameElement.appendChild(doc.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                sellerElement.appendChild(nameElement);

                                Element addressElement = doc.createElement("Address");
                                addressElement.appendChild(doc.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                sellerElement.appendChild(addressElement);

                                Element personInChargeElement = doc.createElement("PersonInCharge");
                                personInChargeElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(personInChargeElement);

                                Element telephoneNumberElement = doc.createElement("TelephoneNumber");
                                // The seller phone is cut to 15 characters.
                                telephoneNumberElement.appendChild(doc.createTextNode(epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone()));
                                sellerElement.appendChild(telephoneNumberElement);

                                Element facsimileNumberElement = doc.createElement("FacsimileNumber");
                                facsimileNumberElement.appendChild(doc.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                sellerElement.appendChild(facsimileNumberElement);

                                Element emailAddressElement = doc.createElement("EmailAddress");
                                emailAddressElement.appendChild(doc.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                sellerElement.appendChild(emailAddressElement);

                                Element customerNumberElement = doc.createElement("CustomerNumber");
                                customerNumberElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(customerNumberElement);

                                Element roleRemarkElement = doc.createElement("RoleRemark");
                                roleRemarkElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(roleRemarkElement);

                                Element buyerElement = doc.createElement("Buyer");
                                mainElement.appendChild(buyerElement);

                                Element identifierBElement = doc.createElement("Identifier");
                                // A blank tax reference writes ten zeros as the buyer identifier.
                                identifierBElement.appendChild(doc.createTextNode(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000"));
                                buyerElement.appendChild(identifierBElement);

                                Element nameBElement = doc.createElement("Name");
                                if (taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) {
                                    // With a tax reference the buyer name is the CRNTAX account
                                    // name, or "" when there is none.
                                    nameBElement.appendChild(doc.createTextNode(crntax != null && crntax.getAccName() != null ? crntax.getAccName() : ""));
                                } else {
                                    nameBElement.appendChild(doc.createTextNode("客户"));
                                }
                                buyerElement.appendChild(nameBElement);

                                Element addressBElement = doc.createElement("Address");
                                // Buyer Address is always empty for allowances.
                                addressBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(addressBElement);

                                Element personInChargeBElement = doc.createElement("PersonInCharge");
                                personInChargeBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(personInChargeBElement);

                                Element telephoneNumberBElement = doc.createElement("TelephoneNumber");
                                telephoneNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(telephoneNumberBElement);

                                Element facsimileNumberBElement = doc.createElement("FacsimileNumber");
                                facsimileNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(facsimileNumberBElement);

                                Element emailAddressBElement = doc.createElement("EmailAddress");
                                // Buyer email is the only buyer contact taken from CRNMAS.
                                emailAddressBElement.appendChild(doc.createTextNode(crnmas.getEmailAddr() == null ? "" : crnmas.getEmailAddr()));
                                buyerElement.appendChild(emailAddressBElement);

                                Element customerNumberBElement = doc.createElement("CustomerNumber");
                                customerNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(customerNumberBElement);

                                Element roleRemarkBElement = doc.createElement("RoleRemark");
                                roleRemarkBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(roleRemarkBElement);

                                Element allowanceTypeElement = doc.createElement("AllowanceType");
                                // AllowanceType is always "2".
                                allowanceTypeElement.appendChild(doc.createTextNode("2"));
                                mainElement.appendChild(allowanceTypeElement);

                                // Details holds one ProductItem per credit line, each pointing to
                                // its original source line.
                                Element detailElement = doc.createElement("Details");
                                rootElement.appendChild(detailElement);

                                for (Crnline crnline : crnlines) {
                                    // These defaults stay when the line's source code is none of
                                    // INVN, DRNN or blank, giving an empty date, an empty number
                                    // and "00" as the sequence.
                                    Date srcDocDate = null;
                                    BigDecimal srcLineNo = null;
                                    String invTaxInvNo = null;

                                    // look up the original invoice date, line number and invoice number of the source document
                                    if ("INVN".equals(crnline.getSrcCode())) {
                                        // The query aliases the master's doc date and tax invoice
                                        // number onto Invline fields. They are then read back
                                        // through getSrcDocDate and getStkId, with one remote call
                                        // per credit line.
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS SRC_DOC_DATE, A.TAX_INV_NO AS STK_ID FROM INVMAS A, INVLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?", new Object[]{crnline.getSrcLineRecKey()}, Invline.class);
                                        // An empty result leaves the date and line number null and
                                        // sets the number to "".
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getSrcDocDate() : null;
                                        srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getLineNo() : null;
                                        invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getStkId() : "";

                                    } else if ("DRNN".equals(crnline.getSrcCode())) {
                                        // For DRN sources, the master's doc date is aliased onto
                                        // EXP_DLY_DATE and read back through getExpDlyDate.
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.TAX_INV_NO AS STK_ID FROM DRNMAS A, DRNLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?", new Object[]{crnline.getSrcLineRecKey()}, Drnline.class);
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getExpDlyDate() : null;
                                        srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getLineNo() : null;
                                        invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getStkId() : "";

                                    } else if (crnline.getSrcCode() == null || crnline.getSrcCode().trim().length() == 0) {
                                        // A line with no source code is taken to belong to the
                                        // row's own tax invoice. The date comes from the first '+'
                                        // tax row with that number, and the line number is fixed
                                        // at 1.
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT NVL(REF_DATE, DOC_DATE) AS DOC_DATE FROM TAXDTL WHERE ORG_ID = ? AND TAX_INV_NO = ? AND TAX_SIGN = '+'", new Object[]{applicationHome.getOrgId(), taxInvNo}, Taxdtl.class);
                                        // With no '+' row the date stays null and
                                        // OriginalInvoiceDate is empty.
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Taxdtl) srcEntites.get(0)).getDocDate() : null;
                                        srcLineNo = BigDecimal.ONE;
                                        // The original invoice number is the credit row's own tax
                                        // invoice number.
                                        invTaxInvNo = taxInvNo;
                                    }

                                    Element productItemElement = doc.createElement("ProductItem");
                                    detailElement.appendChild(productItemElement);

                                    Element originalInvoiceDateElement = doc.createElement("OriginalInvoiceDate");
                                    // The original date in yyyyMMdd form, or empty.
                                    originalInvoiceDateElement.appendChild(doc.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                    productItemElement.appendChild(originalInvoiceDateElement);

                                    Element originalInvoiceNumberElement = doc.createElement("OriginalInvoiceNumber");
                                    // A null original number is written as empty text.
                                    originalInvoiceNumberElement.appendChild(doc.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                    productItemElement.appendChild(originalInvoiceNumberElement);

                                    Element originalSequenceNumberElement = doc.createElement("OriginalSequenceNumber");
                                    // Pads the original line number to three digits. For example,
                                    // 7 gives "007", 12 gives "012" and 123 gives "123". A null
                                    // line number gives "00", and anything longer than three
                                    // digits is left as is.
                                    originalSequenceNumberElement.appendChild(doc.createTextNode(srcLineNo == null ? "00" : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue() : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() : srcLineNo.intValue() + ""));
                                    productItemElement.appendChild(originalSequenceNumberElement);

                                    Element originalDescriptionElement = doc.createElement("OriginalDescription");
                                    // Stock id and name joined without a separator.
                                    originalDescriptionElement.appendChild(doc.createTextNode((crnline.getStkId() == null ? "" : crnline.getStkId()) + (crnline.getName() == null ? "" : crnline.getName())));
                                    productItemElement.appendChild(originalDescriptionElement);

                                    Element quantityElement = doc.createElement("Quantity");
                                    // Quantity uses the shared quantity format.
                                    quantityElement.appendChild(doc.createTextNode(EpbSharedObjects.getQuantityFormat().format(crnline.getStkQty())));
                                    productItemElement.appendChild(quantityElement);

                                    Element unitPriceElement = doc.createElement("UnitPrice");
                                    // Unit price to 3 decimals half up, for example 1.2345 gives
                                    // 1.235.
                                    unitPriceElement.appendChild(doc.createTextNode(crnline.getNetPrice() == null ? null : crnline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(unitPriceElement);

                                    Element amountElement = doc.createElement("Amount");
                                    // Line amount to a whole number half up, for example 10.5
                                    // gives 11.
                                    amountElement.appendChild(doc.createTextNode(crnline.getLineTotal() == null ? null : crnline.getLineTotal().setScale(0, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(amountElement);

                                    Element taxElement = doc.createElement("Tax");
                                    // Line tax is rounded to a whole number, half up, like the
                                    // line amount.
                                    taxElement.appendChild(doc.createTextNode(crnline.getLineTax() == null ? null : crnline.getLineTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(taxElement);

                                    Element allowanceSequenceNumberElement = doc.createElement("AllowanceSequenceNumber");
                                    // The allowance line number is padded with the same rule as
                                    // the original sequence number.
                                    allowanceSequenceNumberElement.appendChild(doc.createTextNode(crnline.getLineNo() == null ? "00" : (crnline.getLineNo().intValue() + "").length() == 1 ? "00" + crnline.getLineNo().intValue() : (crnline.getLineNo().intValue() + "").length() == 2 ? "0" + crnline.getLineNo().intValue() : crnline.getLineNo().intValue() + ""));
                                    productItemElement.appendChild(allowanceSequenceNumberElement);

                                    Element taxTypeElement = doc.createElement("TaxType");
                                    // Every allowance line takes its TaxType from the row's tax
                                    // id, so all lines in one file share the same value.
                                    taxTypeElement.appendChild(doc.createTextNode((getTaxCat(orgId, taxdtl.getTaxId())) + ""));
                                    productItemElement.appendChild(taxTypeElement);
                                }

                                // The allowance Amount holds only TaxAmount and TotalAmount.
                                Element amountElement = doc.createElement("Amount");
                                rootElement.appendChild(amountElement);

                                Element taxAmountElement = doc.createElement("TaxAmount");
                                // Home tax total rounded half up, for example 7.5 gives 8.
                                taxAmountElement.appendChild(doc.createTextNode(crnmas.getHomeTotalTax() == null ? "" : crnmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(taxAmountElement);

                                Element totalAmountElement = doc.createElement("TotalAmount");
                                // The allowance totals add net and tax and then round once, as in
                                // the invoice totals.
                                totalAmountElement.appendChild(doc.createTextNode(crnmas.getHomeTotalNet() == null ? "" : (crnmas.getHomeTotalNet().add(crnmas.getHomeTotalTax())).setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(totalAmountElement);

                                // Save XML document to file
                                DOMSource source = new DOMSource(doc);
                                // The allowance file is written the same way as the invoice files.
                                FileOutputStream fos = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                                StreamResult result = new StreamResult(osw);

                                TransformerFactory tf = TransformerFactory.newInstance();

                                Transformer transformer = tf.newTransformer();

                                transformer.transform(source, result);

                                if (osw != null) {
                                    osw.close();
                                }

                                if (fos != null) {
                                    fos.close();
                                }

                            } catch (Exception ex) {
                                // Logged; the next CRNN row follows.
                                LOG.error("error exporting", ex);
                            }
                        }

                    }

                }
            }

            // RNCN group: RNCMAS, RNCLINE and RNCTAX, written like the CRNN group except that each
            // line's TaxType is derived from the master's rate and DNN sources are also looked up.
            if (!b2bRncTaxdtls.isEmpty()) {
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";

                List<String> docMasClauseList = new ArrayList<String>();
                List<String> docLineClauseList = new ArrayList<String>();

                int docMasClauseCount = 0;
                int docLineClauseCount = 0;

                // Merged RNCMAS, RNCLINE and RNCTAX results.
                List<Rncmas> rncmasAll = new ArrayList<Rncmas>();
                List<Rncline> rnclineAll = new ArrayList<Rncline>();
                List<Rnctax> rnctaxAll = new ArrayList<Rnctax>();

                List<Object> entities;

                for (Taxdtl taxdtl : b2bRncTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        // A getter that throws skips only this RNCN row.
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        cancelFlg = taxdtl.getCancelFlg();
                        taxdtl.getSrcCode();
                        taxdtl.getSrcDocId();
                        taxdtl.getCancelSrcDocId();
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }

                    // keep each IN list below 1000 entries
                    if (docMasClauseCount >= 998) {
                        docMasClauseList.add(srcDocIdMasClause);
                        docMasClauseCount = 0;
                        srcDocIdMasClause = "";
                    }

                    // Line batches flush at 999 keys.
                    if (docLineClauseCount >= 999) {
                        docLineClauseList.add(srcDocIdLineClause);
                        docLineClauseCount = 0;
                        srcDocIdLineClause = "";
                    }

                    // Only RNCN rows with a tax invoice number and a rec key add keys.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "RNCN".equals(taxdtl.getSrcCode())) {
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            // A cancelled RNCN row adds both of its keys.
                            srcDocIdMasClause = srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ? srcDocIdMasClause + "," + srcRecKey + "," + cancelSrcRecKey : srcRecKey + "," + cancelSrcRecKey;
                            docMasClauseCount += 2;
                        } else {

                            srcDocIdMasClause = srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ? srcDocIdMasClause + "," + srcRecKey : srcRecKey;
                            docMasClauseCount += 1;

                            // A non-cancelled RNCN row adds its key to the line batch.
                            srcDocIdLineClause = srcDocIdLineClause != null && srcDocIdLineClause.length() != 0 ? srcDocIdLineClause + "," + srcRecKey : srcRecKey;
                            docLineClauseCount += 1;
                        }
                    }
                }

                // The last partial batch is pushed if it holds any key.
                if (docMasClauseCount > 0) {
                    docMasClauseList.add(srcDocIdMasClause);
                    docMasClauseCount = 0;
                    srcDocIdMasClause = "";
                }

                if (docLineClauseCount > 0) {
                    docLineClauseList.add(srcDocIdLineClause);
                    docLineClauseCount = 0;
                    srcDocIdLineClause = "";
                }

                // One RNCMAS query and one RNCTAX query per batch.
                if (!docMasClauseList.isEmpty()) {

                    for (String docClause : docMasClauseList) {

                        List<Rncmas> rncmases = new ArrayList<Rncmas>();
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[0], Rncmas.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                rncmases.add((Rncmas) entity);

                            }
                        }

                        entities.clear();

                        if (rncmases != null && !rncmases.isEmpty()) {
                            rncmasAll.addAll(rncmases);
                        }

                        List<Rnctax> rnctaxs = new ArrayList<Rnctax>();
                        // RNCTAX rows are matched on their master key.
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[0], Rnctax.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                rnctaxs.add((Rnctax) entity);

                            }
                        }

                        entities.clear();

                        if (rnctaxs != null && !rnctaxs.isEmpty()) {
                            rnctaxAll.addAll(rnctaxs);
                        }

                    }
                }

                // RNCLINE is queried over the line batches.
                if (!docLineClauseList.isEmpty()) {
                    for (String docClause : docLineClauseList) {

                        List<Rncline> rnclines = new ArrayList<Rncline>();

                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[0], Rncline.class);

                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {

                                rnclines.add((Rncline) entity);

                            }
                        }

                        entities.clear();
                        entities.clear();

                        if (rnclines != null && !rnclines.isEmpty()) {
                            rnclineAll.addAll(rnclines);
                        }
                    }
                }

                // Second phase for RNCN rows; this is the last group before the success message.
                for (Taxdtl taxdtl : b2bRncTaxdtls) {
                    final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    final SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");

                    BigDecimal recKey;
                    String taxInvNo;
                    String srcCode;
                    Date taxDocDate;
                    Date cancelDocDate;
                    String returnId;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    Character cancelFlg;
                    try {
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        srcCode = taxdtl.getSrcCode();
                        taxdtl.getSrcDocId();
                        taxdtl.getCancelSrcDocId();
                        taxDocDate = taxdtl.getRefDate();
                        cancelDocDate = taxdtl.getCancelSrcDocDate();
                        returnId = taxdtl.getReturnId();
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                        cancelFlg = taxdtl.getCancelFlg();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }

                    // The same test as in the RNCN first phase.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "RNCN".equals(srcCode)) {
                        // RNC files use the same naming as CRN: "A0501_3.1-XML" when cancelled,
                        // otherwise "B0401_3.1-XML".
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (YES.equals(cancelFlg) ? "A0501_3.1-XML" : "B0401_3.1-XML") + "-" + taxInvNo + ".XML";

                        // An empty RNCMAS result returns from act before the success message.
                        if (rncmasAll.isEmpty()) {
                            return; //无数据退出
                        }

                        // A cancelled RNCN row gets an A0501 CancelInvoice.
                        if (YES.equals(cancelFlg)) {
                            Rncmas rncmasSale = null;
                            Rncmas rncmasReturn = null;

                            // The return master is matched only when the cancel key is present.
                            // The loop stops once both masters are found.
                            for (Rncmas rncmas : rncmasAll) {
                                if (srcRecKey.equals(rncmas.getRecKey() + "")) {
                                    rncmasSale = rncmas;
                                } else if (cancelSrcRecKey != null && cancelSrcRecKey.equals(rncmas.getRecKey() + "")) {
                                    rncmasReturn = rncmas;
                                }
                                if (rncmasSale != null && rncmasReturn != null) {
                                    break;
                                }
                            }

                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                            try {

                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                Document doc = dBuilder.newDocument();

                                //root element
                                Element rootElement = doc.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0501:3.1 A0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                doc.appendChild(rootElement);

                                // CancelInvoiceNumber element
                                Element cancelinvoiceNumberElement = doc.createElement("CancelInvoiceNumber");
                                cancelinvoiceNumberElement.appendChild(doc.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelinvoiceNumberElement);

                                Element invoiceDateElement = doc.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(doc.createTextNode(taxDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(taxDocDate)));
                                rootElement.appendChild(invoiceDateElement);

                                Element buyerIdElement = doc.createElement("BuyerId");
                                buyerIdElement.appendChild(doc.createTextNode(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000"));
                                rootElement.appendChild(buyerIdElement);

                                Element sellerIdElement = doc.createElement("SellerId");
                                sellerIdElement.appendChild(doc.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);

                                Element cancelDateElement = doc.createElement("CancelDate");
                                cancelDateElement.appendChild(doc.createTextNode(cancelDocDate == null ? rncmasReturn == null ? yyyyMMddSimpleDateFormat.format(rncmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(rncmasReturn.getDocDate()) : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);

                                Element cancelTimeElement = doc.createElement("CancelTime");
                                // CancelTime prefers the RNCMAS return master's creation time.
                                cancelTimeElement.appendChild(doc.createTextNode(rncmasReturn == null ? hhmmssSimpleDateFormat.format(rncmasSale == null ? new Date() : rncmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(rncmasReturn.getCreateDate())));
                                rootElement.appendChild(cancelTimeElement);

                                Element cancelReasonElement = doc.createElement("CancelReason");
                                // The cancel reason text comes from getReturnName.
                                cancelReasonElement.appendChild(doc.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);

                                Element returnTaxDocumentNumberElement = doc.createElement("ReturnTaxDocumentNumber");
                                rootElement.appendChild(returnTaxDocumentNumberElement);

                                Element remarkElement = doc.createElement("Remark");
                                remarkElement.appendChild(doc.createTextNode(""));
                                rootElement.appendChild(remarkElement);


                                // Save XML document to file
                                DOMSource source = new DOMSource(doc);
                                FileOutputStream fos = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                                StreamResult result = new StreamResult(osw);

                                TransformerFactory tf = TransformerFactory.newInstance();

                                Transformer transformer = tf.newTransformer();

                                transformer.transform(source, result);

                                if (osw != null) {
                                    osw.close();
                                }

                                if (fos != null) {
                                    fos.close();
                                }

                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }

                        } else {
                            // Non-cancelled RNCN rows need their RNCMAS and at least one RNCLINE.
                            Rncmas rncmas = null;
                            List<Rncline> rnclines = new ArrayList<Rncline>();
                            Rnctax rnctax = null;

                            for (Rncmas currRncmas : rncmasAll) {
                                if (srcRecKey.equals(currRncmas.getRecKey() + "")) {
                                    rncmas = currRncmas;
                                    break;
                                }
                            }

                            for (Rncline currRncline : rnclineAll) {
                                if (srcRecKey.equals(currRncline.getMasRecKey() + "")) {

                                    rnclines.add(currRncline);

                                }
                            }

                            // The first RNCTAX row supplies the buyer name.
                            for (Rnctax currRnctax : rnctaxAll) {
                                if (srcRecKey.equals(currRnctax.getMasRecKey() + "")) {
                                    rnctax = currRnctax;
                                    break;
                                }
                            }

                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                            // No master or no lines: no file for this row.
                            if (rncmas == null || rnclines.isEmpty()) {
                                continue;
                            }

                            try {

                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                Document doc = dBuilder.newDocument();

                                //root element
                                Element rootElement = doc.createElement("Allowance");
                                // B0401 Allowance root, as for CRNN.
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:B0401:3.1 B0401.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:B0401:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                doc.appendChild(rootElement);

                                Element mainElement = doc.createElement("Main");
                                rootElement.appendChild(mainElement);

                                Element invoiceNumberElement = doc.createElement("AllowanceNumber");
                                // AllowanceNumber is the RNCMAS doc id, not the tax invoice number
                                // used in the file name.
                                invoiceNumberElement.appendChild(doc.createTextNode(rncmas.getDocId()));
                                mainElement.appendChild(invoiceNumberElement);

                                Element invoiceDateElement = doc.createElement("AllowanceDate");
                                // AllowanceDate is the RNCMAS doc date, formatted without a null
                                // check.
                                invoiceDateElement.appendChild(doc.createTextNode(yyyyMMddSimpleDateFormat.format(rncmas.getDocDate())));
                                mainElement.appendChild(invoiceDateElement);

                                Element sellerElement = doc.createElement("Seller");
                                mainElement.appendChild(sellerElement);

                                Element identifierElement = doc.createElement("Identifier");
                                identifierElement.appendChild(doc.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                sellerElement.appendChild(identifierElement);

                                Element nameElement = doc.createElement("Name");
                                nameElement.appendChild(doc.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                sellerElement.appendChild(nameElement);

                                Element addressElement = doc.createElement("Address");
                                addressElement.appendChild(doc.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                sellerElement.appendChild(addressElement);

                                Element personInChargeElement = doc.createElement("PersonInCharge");
                                personInChargeElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(personInChargeElement);

                                Element telephoneNumberElement = doc.createElement("TelephoneNumber");
                                telephoneNumberElement.appendChild(doc.createTextNode(epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone()));
                                sellerElement.appendChild(telephoneNumberElement);

                                Element facsimileNumberElement = doc.createElement("FacsimileNumber");
                                facsimileNumberElement.appendChild(doc.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                sellerElement.appendChild(facsimileNumberElement);

                                Element emailAddressElement = doc.createElement("EmailAddress");
                                emailAddressElement.appendChild(doc.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                sellerElement.appendChild(emailAddressElement);

                                Element customerNumberElement = doc.createElement("CustomerNumber");
                                customerNumberElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(customerNumberElement);

                                Element roleRemarkElement = doc.createElement("RoleRemark");
                                roleRemarkElement.appendChild(doc.createTextNode(""));
                                sellerElement.appendChild(roleRemarkElement);

                                Element buyerElement = doc.createElement("Buyer");
                                mainElement.appendChild(buyerElement);

                                Element identifierBElement = doc.createElement("Identifier");
                                identifierBElement.appendChild(doc.createTextNode(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000"));
                                buyerElement.appendChild(identifierBElement);

                                Element nameBElement = doc.createElement("Name");
                                if (taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) {
                                    // With a tax reference the buyer name is the RNCTAX account
                                    // name, or "" when there is none.
                                    nameBElement.appendChild(doc.createTextNode(rnctax != null && rnctax.getAccName() != null ? rnctax.getAccName() : ""));
                                } else {
                                    nameBElement.appendChild(doc.createTextNode("客户"));
                                }
                                buyerElement.appendChild(nameBElement);

                                Element addressBElement = doc.createElement("Address");
                                // The buyer address is empty, as in CRNN allowances.
                                addressBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(addressBElement);

                                Element personInChargeBElement = doc.createElement("PersonInCharge");
                                personInChargeBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(personInChargeBElement);

                                Element telephoneNumberBElement = doc.createElement("TelephoneNumber");
                                telephoneNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(telephoneNumberBElement);

                                Element facsimileNumberBElement = doc.createElement("FacsimileNumber");
                                facsimileNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(facsimileNumberBElement);

                                Element emailAddressBElement = doc.createElement("EmailAddress");
                                // Buyer email comes from RNCMAS.
                                emailAddressBElement.appendChild(doc.createTextNode(rncmas.getEmailAddr() == null ? "" : rncmas.getEmailAddr()));
                                buyerElement.appendChild(emailAddressBElement);

                                Element customerNumberBElement = doc.createElement("CustomerNumber");
                                customerNumberBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(customerNumberBElement);

                                Element roleRemarkBElement = doc.createElement("RoleRemark");
                                roleRemarkBElement.appendChild(doc.createTextNode(""));
                                buyerElement.appendChild(roleRemarkBElement);

                                Element allowanceTypeElement = doc.createElement("AllowanceType");
                                // AllowanceType is "2" here too.
                                allowanceTypeElement.appendChild(doc.createTextNode("2"));
                                mainElement.appendChild(allowanceTypeElement);

                                Element detailElement = doc.createElement("Details");
                                rootElement.appendChild(detailElement);

                                for (Rncline rncline : rnclines) {
                                    // These defaults stay when the source code is none of INVN,
                                    // DNN, DRNN or blank.
                                    Date srcDocDate = null;
                                    BigDecimal srcLineNo = null;
                                    String invTaxInvNo = null;

                                    // look up the original invoice date, line number and invoice number of the source document
                                    if ("INVN".equals(rncline.getSrcCode())) {
                                        // For INVN sources, the invoice master's doc date and tax
                                        // invoice number come back through the SRC_DOC_DATE and
                                        // STK_ID aliases on Invline.
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS SRC_DOC_DATE, A.TAX_INV_NO AS STK_ID FROM INVMAS A, INVLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?", new Object[]{rncline.getSrcLineRecKey()}, Invline.class);
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getSrcDocDate() : null;
                                        srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getLineNo() : null;
                                        invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getStkId() : "";

                                    } else if ("DNN".equals(rncline.getSrcCode())) {
                                        // For DN sources the CUST_ID column is aliased onto
                                        // STK_ID, so OriginalInvoiceNumber receives that column's
                                        // value.
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.CUST_ID AS STK_ID FROM DOMAS A, DOLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?", new Object[]{rncline.getSrcLineRecKey()}, Doline.class);
                                        // The DOMAS doc date arrives through the EXP_DLY_DATE
                                        // alias.
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Doline) srcEntites.get(0)).getExpDlyDate() : null;
                                        srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Doline) srcEntites.get(0)).getLineNo() : null;
                                        invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Doline) srcEntites.get(0)).getStkId() : "";

                                    } else if ("DRNN".equals(rncline.getSrcCode())) {
                                        // For DRNN sources, the DRN master's doc date and tax
                                        // invoice number come back through aliases on Drnline.
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.TAX_INV_NO AS STK_ID FROM DRNMAS A, DRNLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?", new Object[]{rncline.getSrcLineRecKey()}, Drnline.class);
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getExpDlyDate() : null;
                                        srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getLineNo() : null;
                                        invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getStkId() : "";

                                    } else if (rncline.getSrcCode() == null || rncline.getSrcCode().trim().length() == 0) {
                                        // A blank source code uses the same fallback as the credit
                                        // note group: the first '+' tax row's date and line number
                                        // 1.
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT NVL(REF_DATE, DOC_DATE) AS DOC_DATE FROM TAXDTL WHERE ORG_ID = ? AND TAX_INV_NO = ? AND TAX_SIGN = '+'", new Object[]{applicationHome.getOrgId(), taxInvNo}, Taxdtl.class);
                                        // With no '+' row the date stays null.
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Taxdtl) srcEntites.get(0)).getDocDate() : null;
                                        srcLineNo = BigDecimal.ONE;
                                        invTaxInvNo = taxInvNo;
                                    }

                                    Element productItemElement = doc.createElement("ProductItem");
                                    detailElement.appendChild(productItemElement);

                                    Element originalInvoiceDateElement = doc.createElement("OriginalInvoiceDate");
                                    // The original date in yyyyMMdd form, or empty.
                                    originalInvoiceDateElement.appendChild(doc.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                    productItemElement.appendChild(originalInvoiceDateElement);

                                    Element originalInvoiceNumberElement = doc.createElement("OriginalInvoiceNumber");
                                    originalInvoiceNumberElement.appendChild(doc.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                    productItemElement.appendChild(originalInvoiceNumberElement);

                                    Element originalSequenceNumberElement = doc.createElement("OriginalSequenceNumber");
                                    // Three-digit padding, for example 45 gives "045".
                                    originalSequenceNumberElement.appendChild(doc.createTextNode(srcLineNo == null ? "00" : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue() : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() : srcLineNo.intValue() + ""));
                                    productItemElement.appendChild(originalSequenceNumberElement);

                                    Element originalDescriptionElement = doc.createElement("OriginalDescription");
                                    // Stock id and name joined without a separator.
                                    originalDescriptionElement.appendChild(doc.createTextNode((rncline.getStkId() == null ? "" : rncline.getStkId()) + (rncline.getName() == null ? "" : rncline.getName())));
                                    productItemElement.appendChild(originalDescriptionElement);

                                    Element quantityElement = doc.createElement("Quantity");
                                    quantityElement.appendChild(doc.createTextNode(EpbSharedObjects.getQuantityFormat().format(rncline.getStkQty())));
                                    productItemElement.appendChild(quantityElement);

                                    Element unitPriceElement = doc.createElement("UnitPrice");
                                    // Unit price to 3 decimals half up.
                                    unitPriceElement.appendChild(doc.createTextNode(rncline.getNetPrice() == null ? null : rncline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(unitPriceElement);

                                    Element amountElement = doc.createElement("Amount");
                                    // Line amount to a whole number half up.
                                    amountElement.appendChild(doc.createTextNode(rncline.getLineTotal() == null ? null : rncline.getLineTotal().setScale(0, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(amountElement);

                                    Element taxElement = doc.createElement("Tax");
                                    // Line tax to a whole number half up, for example 4.5 gives 5.
                                    taxElement.appendChild(doc.createTextNode(rncline.getLineTax() == null ? null : rncline.getLineTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                    productItemElement.appendChild(taxElement);

                                    Element allowanceSequenceNumberElement = doc.createElement("AllowanceSequenceNumber");
                                    allowanceSequenceNumberElement.appendChild(doc.createTextNode(rncline.getLineNo() == null ? "00" : (rncline.getLineNo().intValue() + "").length() == 1 ? "00" + rncline.getLineNo().intValue() : (rncline.getLineNo().intValue() + "").length() == 2 ? "0" + rncline.getLineNo().intValue() : rncline.getLineNo().intValue() + ""));
                                    productItemElement.appendChild(allowanceSequenceNumberElement);

                                    Element taxTypeElement = doc.createElement("TaxType");
                                    // The RNC line TaxType comes from the master's rate: "1" for a
                                    // non-zero rate, "2" for a null or zero rate. It does not come
                                    // from getTaxCat.
                                    taxTypeElement.appendChild(doc.createTextNode(rncmas.getTaxRate() != null && rncmas.getTaxRate().compareTo(BigDecimal.ZERO) != 0 ? "1" : "2"));
                                    productItemElement.appendChild(taxTypeElement);
                                }

                                // Allowance Amount with TaxAmount and TotalAmount only.
                                Element amountElement = doc.createElement("Amount");
                                rootElement.appendChild(amountElement);

                                Element taxAmountElement = doc.createElement("TaxAmount");
                                taxAmountElement.appendChild(doc.createTextNode(rncmas.getHomeTotalTax() == null ? "" : rncmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(taxAmountElement);

                                Element totalAmountElement = doc.createElement("TotalAmount");
                                // Net and tax are added and then rounded, for example 100.4 + 4.6
                                // = 105.0 gives 105.
                                totalAmountElement.appendChild(doc.createTextNode(rncmas.getHomeTotalNet() == null ? "" : (rncmas.getHomeTotalNet().add(rncmas.getHomeTotalTax())).setScale(0, RoundingMode.HALF_UP) + ""));
                                amountElement.appendChild(totalAmountElement);

                                // Save XML document to file
                                DOMSource source = new DOMSource(doc);
                                // Written the same way as the other files.
                                FileOutputStream fos = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                                StreamResult result = new StreamResult(osw);

                                TransformerFactory tf = TransformerFactory.newInstance();

                                Transformer transformer = tf.newTransformer();

                                transformer.transform(source, result);

                                if (osw != null) {
                                    osw.close();
                                }

                                if (fos != null) {
                                    fos.close();
                                }

                            } catch (Exception ex) {
                                // Logged; the next RNCN row follows.
                                LOG.error("error exporting", ex);
                            }
                        }

                    }

                }
            }

            // The lists are cleared only after every group has finished. Early returns skip this
            // step.
            b2bIinvTaxdtls.clear();

            b2bDnTaxdtls.clear();

            b2bCrnTaxdtls.clear();

            b2bRncTaxdtls.clear();

            b2bDrnTaxdtls.clear();

            // The success message appears only when the code gets here without returning early or
            // throwing. Failures on single files are logged, not reported.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_SUCCEEDED"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);

        } catch (Exception ex) {
            // Failures not caught inside a group end the export here, for example an object of the
            // wrong type in the temp file; the user sees no dialog and the finally block still
            // runs.
            LOG.error("error exporting", ex);
        } finally {
            // The input stream is closed in every case, including after early returns.
            closeIO(ois);

            // fw is closed only if it was set, and a close failure is logged.
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (Throwable th) {
                LOG.error("error exporting", th);
            }

            // Clearing the mapping here means tax categories are looked up fresh on the next run.
            taxIdToTaxCatMapping.clear();
        }
    }
    /**
     * Source code values for the five document groups.
     */
    private static final String INVN = "INVN";
    private static final String DNN = "DNN";
    private static final String CRNN = "CRNN";
    private static final String RNCN = "RNCN";
    private static final String DRNN = "DRNN";
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    /**
     * The three tax categories getTaxCat passes through unchanged; any other stored value is
     * turned into ZERO_TAX.
     */
    private static final Character TAX = new Character('1');
    private static final Character ZERO_TAX = new Character('2');
    private static final Character TAX_EXEMPTION = new Character('3');

    /**
     * Passes the view and block to the base action, then runs postInit, so the action name and
     * both bypass flags are fixed when the action is created.
     */
    public TaxdtlExport3Action(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    /**
     * Closes a non-null Closeable and logs any exception, so a close exception does not escape the
     * finally block in act.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                LOG.error("error closing IO", e);
            }
        }
    }

    /**
     * Overload that passes false, so an empty return id gives "" with no query.
     */
    private String getReturnName(String returnId) {
        return getReturnName(false, returnId);
    }

    /**
     * Resolves a return id to its return master's name; noIdDefaultFirst decides what an empty id
     * gives.
     */
    private String getReturnName(boolean noIdDefaultFirst, String returnId) {
        // Null and empty ids are treated alike; an id made of spaces is not blank here and goes to
        // the query as it is.
        if (returnId == null || returnId.length() == 0) {
            if (noIdDefaultFirst) {
                // With no return id and the default-first option set, the name of the
                // earliest-created return master is used; an empty table gives "".
                List<Object> returns = LocalPersistence.getResultList(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS ORDER BY CREATE_DATE ASC", Collections.EMPTY_LIST.toArray());
                return returns == null || returns.isEmpty() ? "" : ((PosReturnMas) returns.get(0)).getName();
            } else {
                // Without the default option an empty id gives "" and no query runs.
                return "";
            }
        } else {
            // Looked up by RETURN_ID alone, with no org filter; a null result gives "".
            PosReturnMas pRturn = (PosReturnMas) EpbApplicationUtility.getSingleEntityBeanResult(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS WHERE RETURN_ID = ?", Arrays.asList(returnId));
            return pRturn == null ? "" : pRturn.getName();
        }
    }

    // caches the category per tax id; unknown categories count as zero tax
    private Character getTaxCat(String orgId, String taxId) {
        // A null or empty tax id returns null before the cache is touched, so no category is
        // stored for it.
        if (taxId == null || taxId.length() == 0) {
            return null;
        } else {
            // Once cached, a tax id is never queried again, even if its category changes in the
            // database.
            if (taxIdToTaxCatMapping.containsKey(taxId)) {
                return taxIdToTaxCatMapping.get(taxId);
            } else {
                // The lookup is scoped to both tax id and org id, but the cache key is the tax id
                // alone, so the first org queried for a tax id decides its category for the life
                // of this action.
                EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", Arrays.asList(taxId, orgId));
                // The category is read straight from the row, so the tax id has to exist in EP_TAX
                // for this org.
                Character taxCat = epTax.getTaxCat();
                // Any category other than '1', '2' or '3', including null, is stored as zero tax
                // ('2'), so callers only ever see one of those three values or null for a blank
                // tax id.
                if (!TAX.equals(taxCat) && !ZERO_TAX.equals(taxCat) && !TAX_EXEMPTION.equals(taxCat)) {
                    taxCat = ZERO_TAX;
                }
                // The normalized value is cached, for example a stored 'X' is cached and returned
                // as '2'.
                taxIdToTaxCatMapping.put(taxId, taxCat);
                return taxCat;
            }
        }
    }

    /**
     * Looks up an email for a billing address key or, when there is no key, for a customer id.
     */
    private String getEmailAddress(Long bill_addr_key, String cust_id) {
        // A billing address key takes priority: its address email is returned, and the customer
        // record is not checked even when the address row is missing.
        if (bill_addr_key != null) {
            List<Object> custEmails = LocalPersistence.getResultList(com.bririren.pst.entity.CustomerAddr.class, "SELECT * FROM CUSTOMER_ADDR WHERE REC_KEY = ?", new Object[]{bill_addr_key});
            if (custEmails != null && !custEmails.isEmpty()) {
                com.bririren.pst.entity.CustomerAddr custEmail = (com.bririren.pst.entity.CustomerAddr) custEmails.get(0);
                // The address row's email is returned as stored and may be null.
                return custEmail.getEmailAddr();
            }
        } else {
            // Without an address key the customer is looked up in the current shared org; if
            // nothing matches, "" is returned.
            List<Object> Customers = LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{cust_id, EpbSharedObjects.getOrgId()});
            // The first matching customer's email is returned as stored.
            if (Customers != null && !Customers.isEmpty()) {
                Customer Customer = (Customer) Customers.get(0);
                return Customer.getEmailAddr();
            }
        }
        // Reached when the chosen lookup found no row.
        return "";
    }

    /**
     * Called once from the constructor; the values it sets stay for the life of the action.
     */
    private void postInit() {
        // The visible name of the action comes from the bundle key.
        putValue(Action.NAME, bundle.getString("ACTION_EXPORT_B2B_C"));
        // The session's location and org, not any row's source location, decide both bypass flags.
        String LOC_ID = super.getApplicationHome().getLocId();
        String ORG_ID = super.getApplicationHome().getOrgId();
        // These settings replace the "N" defaults, so the fields hold whatever the app setting
        // returns for this location and org.
        this.dnBypassinv = BusinessUtility.getAppSetting("DNN", LOC_ID, ORG_ID, "BYPASSINV");
        this.rncBypassinv = BusinessUtility.getAppSetting("RNCN", LOC_ID, ORG_ID, "BYPASSCRN");
    }
}
