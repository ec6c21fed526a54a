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
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Invtax;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.Rncmas;
import com.bririren.pst.entity.Rnctax;
import com.bririren.pst.entity.Taxdtl;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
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
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosReturnMas;
import java.io.Closeable;
import org.apache.commons.beanutils.PropertyUtils;

public class TaxdtlExportAction extends ReadBlockDataAction {

    /**
     * The logger.
     */
    private static final Log LOG = LogFactory.getLog(TaxdtlExportAction.class);
    /**
     * ResourceBundle for taxdtl
     * <code>ResourceBundle</code> object.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    /**
     * Compared with "A" in act. In that mode every POSN record with a tax invoice number is routed
     * by tax id and sign alone, without the per-location EINVTW setting the other mode demands.
     * Other source codes are then ignored.
     */
    private final String exportType;

    /**
     * Filled at the start of every act run from EP_ORG and read for seller details in most groups.
     * It stays null when no org row matches the application's org id.
     */
    private EpOrg epOrg;

    /**
     * Compared against cancelFlg to pick cancellation files, and against mixFlg to pick the fixed
     * tax type and rate.
     */
    private static final Character YES = 'Y';
    /**
     * POS transaction types checked with equals, so a null type matches neither. For both, item
     * quantity is written as 1 and the price comes from the deposit or from net plus tax.
     * COLLECTION also marks which referenced documents join the return chain.
     */
    private static final Character DEPOSIT = 'G';
    private static final Character COLLECTION = 'H';
    /**
     * Only tax records with this sign, whose tax id is also in TAX35_SET, give issuance or
     * cancellation files in the POS, INVN, DNN and DRNN groups.
     */
    private static final Character SIGN_ADD = '+';
    /**
     * Multiplies return lines so that quantity, amount and tax appear positive in the allowance
     * file.
     */
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);

    /**
     * Routing depends only on membership of these static sets, which all instances share. POS
     * records with a TAX33 or TAX34 id go to the return list whatever their sign.
     */
    private static final Set<String> TAX35_SET = new HashSet<>();
    private static final Set<String> TAX33_SET = new HashSet<>();
    private static final Set<String> TAX34_SET = new HashSet<>();

    /**
     * A DNN record is exported only when this is "Y" as well as the EINVTW setting. Left at "N",
     * every delivery-note record is dropped during routing.
     */
    private String dnBypassinv = STRING_NO;
    /**
     * Same gate for RNCN records. While this is "N", none of them reach rncTaxdtls.
     */
    private String rncBypassinv = STRING_NO;

    /**
     * Emptied in the finally block of act, so any entries last for a single export run only.
     */
    private Map<String, Character> taxIdToTaxCatMapping = new HashMap<String, Character>();

    /**
     * Used as the cancel reason id when a POSN, INVN or DNN tax record has a blank return id. The
     * DRNN, CRNN and RNCN groups read the record's return id without this fallback.
     */
    private String defReasonId = EMPTY;

    /**
     * Reads up to blockSize Taxdtl objects from the block's last temp file and sorts them into
     * seven groups. A folder is asked for only when some group is non-empty, then one XML file is
     * written per usable record. A failure while building or writing one file is logged and skips
     * only that file. Failures outside the per-file try blocks end the run without the success
     * message.
     */
    @Override
    public void act(Block block, int blockSize) {
        ObjectInputStream ois = null;
        FileWriter fileWriter = null;
        try {

            ApplicationHome applicationHome = super.getApplicationHome();

            String orgId = applicationHome.getOrgId();

            // The org row is read once and serves both for seller details and for the home
            // currency.
            List<Object> epOrgs = LocalPersistence.getResultList(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", new Object[]{orgId});

            this.epOrg = (epOrgs == null || epOrgs.isEmpty()) ? null : (EpOrg) epOrgs.get(0);

            // With no org row the home currency is "", so every document currency compares
            // unequal. Such documents then take the converted-amount branches, which multiply by
            // the document's rate.
            String homeCurrId = (epOrgs == null || epOrgs.isEmpty()) ? "" : ((EpOrg) epOrgs.get(0)).getCurrId();

            int index = 0;

            // A failure to open is only logged. ois stays null, the first readObject throws, and
            // the catch there ends the loop. All groups are then empty and no folder dialog
            // appears.
            try {
                ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(block.getLastTempFile())));
            } catch (Throwable throwable) {
                LOG.error("error exporting", throwable);
            }

            List<Taxdtl> posTaxdtls = new ArrayList<Taxdtl>();
            List<Taxdtl> returnPosTaxdtls = new ArrayList<Taxdtl>();
            List<Taxdtl> invTaxdtls = new ArrayList<Taxdtl>();
            List<Taxdtl> dnTaxdtls = new ArrayList<Taxdtl>();
            List<Taxdtl> drnTaxdtls = new ArrayList<Taxdtl>();
            List<Taxdtl> crnTaxdtls = new ArrayList<Taxdtl>();
            List<Taxdtl> rncTaxdtls = new ArrayList<Taxdtl>();

            // index counts only successful reads. The loop stops at blockSize, at the first null
            // object, or at the first read error, including the end of the stream, whichever comes
            // first.
            while (index < blockSize) {

                Object object = null;

                try {
                    object = ois.readObject();
                    index++;
                } catch (Throwable ex) {
                    LOG.error("error reading", ex);
                    object = null;
                }

                if (object == null) {
                    break;
                }

                // The cast assumes the temp file holds only Taxdtl objects. Any other type throws
                // out of the loop to the outer catch, and nothing is exported.
                Taxdtl taxdtl = (Taxdtl) object;
                // In mode "A" only POSN records are considered, and the EINVTW setting is never
                // read.
                if("A".equals(exportType)){
                    if (taxdtl.getSrcCode() != null && "POSN".equals(taxdtl.getSrcCode()) && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0) {
                        // A TAX33 or TAX34 id sends the record to the allowance list without a
                        // sign test. Any other id needs the '+' sign and a TAX35 id to be issued;
                        // everything else is dropped.
                        if (!TAX33_SET.contains(taxdtl.getTaxId()) && !TAX34_SET.contains(taxdtl.getTaxId())) {
                            Character taxSign = taxdtl.getTaxSign();
                            String taxId = taxdtl.getTaxId();
                            if (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {
                                posTaxdtls.add(taxdtl);
                            }
                        } else {
                            returnPosTaxdtls.add(taxdtl);
                        }
                    }
                } else {
                    String srcLocId = taxdtl.getSrcLocId();
                    // Each EINVTW setting is fetched only when the record has that source code,
                    // and the rest default to "N". Each record therefore costs at most one lookup,
                    // keyed by source code, the record's location and the org.
                    String einvtwPosn = "POSN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("POSN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                    String einvtwInvn = "INVN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("INVN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                    String einvtwDnn = "DNN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("DNN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                    String einvtwCrnn = "CRNN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("CRNN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                    String einvtwRncn = "RNCN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("RNCN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                    String einvtwDrnn = "DRNN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("DRNN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";

                    // The chain is else-if on source code, so a record lands in at most one list.
                    // An unknown source code, a blank tax invoice number or a setting other than
                    // "Y" drops it silently.
                    if ("POSN".equals(taxdtl.getSrcCode()) && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0 && "Y".equals(einvtwPosn)) {
                        if (!TAX33_SET.contains(taxdtl.getTaxId()) && !TAX34_SET.contains(taxdtl.getTaxId())) {
                            Character taxSign = taxdtl.getTaxSign();
                            String taxId = taxdtl.getTaxId();
                            if (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {
                                posTaxdtls.add(taxdtl);
                            }
                        } else {
                            returnPosTaxdtls.add(taxdtl);
                        }
                    } else if ("INVN".equals(taxdtl.getSrcCode()) && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0 && "Y".equals(einvtwInvn)) {
                        Character taxSign = taxdtl.getTaxSign();
                        String taxId = taxdtl.getTaxId();
                        // Non-POS groups also accept TAX33 and TAX34 rows. In the INVN, DNN and
                        // DRNN groups, though, the later passes act only on '+' TAX35 rows, so
                        // rows kept for TAX33 or TAX34 alone produce no file there.
                        if (TAX33_SET.contains(taxId) || TAX34_SET.contains(taxId) || (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                            invTaxdtls.add(taxdtl);
                        }
                    } else if ("DNN".equals(taxdtl.getSrcCode()) && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0 && "Y".equals(einvtwDnn) && "Y".equals(dnBypassinv)) {
                        Character taxSign = taxdtl.getTaxSign();
                        String taxId = taxdtl.getTaxId();
                        if (TAX33_SET.contains(taxId) || TAX34_SET.contains(taxId) || (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                            dnTaxdtls.add(taxdtl);
                        }
                    } else if ("DRNN".equals(taxdtl.getSrcCode()) && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0 && "Y".equals(einvtwDrnn)) {
                        Character taxSign = taxdtl.getTaxSign();
                        String taxId = taxdtl.getTaxId();
                        if (TAX33_SET.contains(taxId) || TAX34_SET.contains(taxId) || (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                            drnTaxdtls.add(taxdtl);
                        }
                    } else if ("CRNN".equals(taxdtl.getSrcCode()) && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0 && "Y".equals(einvtwCrnn)) {
                        Character taxSign = taxdtl.getTaxSign();
                        String taxId = taxdtl.getTaxId();
                        if (TAX33_SET.contains(taxId) || TAX34_SET.contains(taxId) || (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                            crnTaxdtls.add(taxdtl);
                        }
                    } else if ("RNCN".equals(taxdtl.getSrcCode()) && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0 && "Y".equals(einvtwRncn) && "Y".equals(rncBypassinv)) {
                        Character taxSign = taxdtl.getTaxSign();
                        String taxId = taxdtl.getTaxId();
                        if (TAX33_SET.contains(taxId) || TAX34_SET.contains(taxId) || (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                            rncTaxdtls.add(taxdtl);
                        }
                    }
                }
            }

            // With every group empty, act ends here with no dialog and no message.
            if (!posTaxdtls.isEmpty() || !returnPosTaxdtls.isEmpty() || !invTaxdtls.isEmpty() || !dnTaxdtls.isEmpty() || !drnTaxdtls.isEmpty() || !crnTaxdtls.isEmpty() || !rncTaxdtls.isEmpty()) {
                JFileChooser chooser = new JFileChooser();
                // The chooser opens at the process working directory and accepts directories only.
                chooser.setCurrentDirectory(new File("."));
                chooser.setDialogTitle("Select folder");
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                chooser.setAcceptAllFileFilterUsed(false);

                // Cancelling or closing the chooser writes nothing and shows no success message.
                if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {

                    System.out.println("getCurrentDirectory(): " + chooser.getCurrentDirectory());
                    System.out.println("getSelectedFile() : " + chooser.getSelectedFile());

                    // POS issuance and cancellation run in two passes. The first gathers document
                    // ids into batched IN lists and fetches masters, lines and payments in bulk.
                    // The second builds one file per record from those in-memory lists.
                    if (!posTaxdtls.isEmpty()) {

                        String srcDocIdMasClause = "";
                        String srcDocIdLineClause = "";

                        // Master batches hold both the sale and the cancelling document ids. Line
                        // batches hold issuance ids only, since only C0401 files need lines and
                        // payments.
                        List<String> docMasClauseList = new ArrayList<String>();
                        List<String> docLineClauseList = new ArrayList<String>();

                        int docMasClauseCount = 0;
                        int docLineClauseCount = 0;

                        List<Posmas> posmasAll = new ArrayList<Posmas>();
                        List<Posline> poslineAll = new ArrayList<Posline>();
                        List<Pospay> pospayAll = new ArrayList<Pospay>();

                        for (Taxdtl taxdtl : posTaxdtls) {
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;

                            Character taxSign;
                            String taxId;

                            // A getter that throws skips the record here and again in the second
                            // pass, so it is neither fetched nor exported.
                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                taxSign = taxdtl.getTaxSign();
                                taxId = taxdtl.getTaxId();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            // Full batches are flushed before the current record is looked at, so
                            // a batch is handed over only when another record arrives, and this
                            // check runs even for records that will add nothing. A cancelled
                            // record adds two ids at once, so the check fires at 998. The largest
                            // list possible is 997 + 2 = 999 ids.
                            if (docMasClauseCount >= 998) {
                                docMasClauseList.add(srcDocIdMasClause);
                                docMasClauseCount = 0;
                                srcDocIdMasClause = "";
                            }

                            // The line list grows by at most one id per record, so checking at 999
                            // caps it at 998 + 1 = 999 ids. Both lists therefore stay below 1000
                            // entries in a single IN clause.
                            if (docLineClauseCount >= 999) {
                                docLineClauseList.add(srcDocIdLineClause);
                                docLineClauseCount = 0;
                                srcDocIdLineClause = "";
                            }

                            // This repeats the test of the second pass. A record that fails it
                            // adds nothing to either list and later gets no file.
                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "POSN".equals(srcCode) && SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {
                                // document ids go into the IN list as quoted SQL literals
                                String srcDocIdLiteral = "'" + String.valueOf(srcDocId).replace("'", "''") + "'";
                                // A cancelled record adds its sale id and its cancelling document
                                // id, counted as two, and adds nothing to the line list.
                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    String cancelSrcDocIdLiteral = "'" + String.valueOf(cancelSrcDocId).replace("'", "''") + "'";
                                    srcDocIdMasClause = (srcDocIdMasClause == null || srcDocIdMasClause.length() == 0 ? srcDocIdLiteral : srcDocIdMasClause + "," + srcDocIdLiteral) + "," + cancelSrcDocIdLiteral;
                                    docMasClauseCount += 2;
                                } else {
                                    srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? srcDocIdLiteral : srcDocIdMasClause + "," + srcDocIdLiteral);
                                    docMasClauseCount += 1;

                                    srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? srcDocIdLiteral : srcDocIdLineClause + "," + srcDocIdLiteral);
                                    docLineClauseCount += 1;
                                }
                            }
                        }

                        // Sends the partly filled last batch; without it, up to 999 trailing ids
                        // would never be queried.
                        if (docMasClauseCount > 0) {
                            docMasClauseList.add(srcDocIdMasClause);
                            docMasClauseCount = 0;
                            srcDocIdMasClause = "";
                        }

                        // Sends the partly filled last line batch.
                        if (docLineClauseCount > 0) {
                            docLineClauseList.add(srcDocIdLineClause);
                            docLineClauseCount = 0;
                            srcDocIdLineClause = "";
                        }

                        // One query per batch, with results appended in batch order, so posmasAll
                        // is sorted by REC_KEY only within each batch.
                        if (!docMasClauseList.isEmpty()) {
                            for (String docClause : docMasClauseList) {
                                List<Posmas> posmases = new ArrayList<Posmas>();
                                // The ids are already quoted literals inside the SQL text, so the
                                // parameter array is empty.
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Posmas.class);
                                if (entities != null && !entities.isEmpty()) {
                                    for (Object entity : entities) {
                                        posmases.add((Posmas) entity);
                                    }
                                }
                                entities.clear();

                                if (posmases != null && !posmases.isEmpty()) {
                                    posmasAll.addAll(posmases);
                                }
                            }
                        }

                        // Lines and payments are fetched with the same id batch, so every issuance
                        // document's lines and payments come from the same round of queries.
                        if (!docLineClauseList.isEmpty()) {
                            for (String docClause : docLineClauseList) {
                                List<Posline> poslines = new ArrayList<Posline>();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID IN (" + docClause + ") ORDER BY DOC_ID, LINE_NO ASC", new Object[]{}, Posline.class);
                                if (entities != null && !entities.isEmpty()) {
                                    for (Object entity : entities) {
                                        poslines.add((Posline) entity);
                                    }
                                }
                                entities.clear();

                                List<Pospay> pospays = new ArrayList<Pospay>();
                                // Payment rows feed MainRemark. An issuance document without any
                                // payment row is skipped in the second pass.
                                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE DOC_ID IN (" + docClause + ") ORDER BY DOC_ID, LINE_NO ASC", new Object[]{}, Pospay.class);
                                if (entities != null && !entities.isEmpty()) {
                                    for (Object entity : entities) {
                                        pospays.add((Pospay) entity);
                                    }
                                }
                                entities.clear();

                                if (poslines != null && !poslines.isEmpty()) {
                                    poslineAll.addAll(poslines);
                                }

                                if (pospays != null && !pospays.isEmpty()) {
                                    pospayAll.addAll(pospays);
                                }
                            }
                        }

                        // Second pass. The date formatters are created per record and are never
                        // shared.
                        for (Taxdtl taxdtl : posTaxdtls) {

                            // Writes the date as eight digits, year, month and day, with no
                            // separators; times use 24-hour hours, minutes and seconds.
                            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            Date refDate;
                            Date cancelDocDate;
                            String returnId;

                            Character taxSign;
                            String taxId;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                refDate = taxdtl.getRefDate();
                                cancelDocDate = taxdtl.getCancelSrcDocDate();
                                // A blank return id falls back to defReasonId here, before any
                                // master is looked at.
                                returnId = (taxdtl.getReturnId() != null && !taxdtl.getReturnId().isEmpty()) ? taxdtl.getReturnId() : defReasonId;
                                taxSign = taxdtl.getTaxSign();
                                taxId = taxdtl.getTaxId();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && "POSN".equals(srcCode) && SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {

                                // The path is the chosen folder, the separator, "C0501-3.1-XML"
                                // for a cancelled record or "C0401-3.1-XML" otherwise, then "-",
                                // the tax invoice number and ".XML". Invoice AB123 gives
                                // C0401-3.1-XML-AB123.XML. Two records with the same number and
                                // kind write the same path, so the later one replaces the earlier.
                                String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (cancelFlg != null && cancelFlg.equals(YES) ? "C0501-3.1-XML" : "C0401-3.1-XML") + "-" + taxInvNo + ".XML";

                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    Posmas posmasSale = null;
                                    Posmas posmasReturn = null;

                                    // The scan stops once both the sale and the cancelling
                                    // document are found. A document id equal to both is taken as
                                    // the sale only.
                                    for (Posmas posmas : posmasAll) {
                                        if (posmas.getDocId().equals(srcDocId)) {
                                            posmasSale = posmas;
                                        } else if (posmas.getDocId().equals(cancelSrcDocId)) {
                                            posmasReturn = posmas;
                                        }
                                        if (posmasSale != null && posmasReturn != null) {
                                            break;
                                        }
                                    }

                                    String taxRegNo = "";

                                    // The shop is looked up by the sale's shop id when the sale
                                    // was fetched. Otherwise it is looked up by the tax record's
                                    // location.
                                    PosShopMas posShopMas = posmasSale != null ? (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{posmasSale.getShopId()})) : (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ?", Arrays.asList(new Object[]{taxdtl.getLocId()}));

                                    taxRegNo = posShopMas == null ? "" : posShopMas.getTaxRegNo();

                                    // A blank shop registration falls back to the org's, read
                                    // fresh here rather than from the epOrg field.
                                    if (taxRegNo == null || taxRegNo.length() == 0) {
                                        EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", Arrays.asList(new Object[]{applicationHome.getOrgId()}));
                                        taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                                    }

                                    try {

                                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                        DocumentBuilder builder = factory.newDocumentBuilder();
                                        Document document = builder.newDocument();

                                        //Creating the XML tree
                                        //create the root element and add it to the document
                                        Element rootElement = document.createElement("CancelInvoice");

                                        // The namespace declarations are set as plain attributes,
                                        // so they appear word for word on the serialised root
                                        // element.
                                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0501:3.1 C0501.xsd");
                                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0501:3.1");
                                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                        document.appendChild(rootElement);

                                        Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                        cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                        rootElement.appendChild(cancelInvoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("InvoiceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                        rootElement.appendChild(invoiceDateElement);

                                        Element buyerIdElement = document.createElement("BuyerId");
                                        // Buyer id precedence: the record's tax reference when
                                        // non-blank after trimming, then the sale's non-empty tax
                                        // reference number, then ten zeros.
                                        buyerIdElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : (posmasSale != null && posmasSale.getTaxRefNo() != null && posmasSale.getTaxRefNo().length() != 0 ? posmasSale.getTaxRefNo() : "0000000000")));
                                        rootElement.appendChild(buyerIdElement);

                                        Element sellerIdElement = document.createElement("SellerId");
                                        sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                        rootElement.appendChild(sellerIdElement);

                                        Element cancelDateElement = document.createElement("CancelDate");
                                        // Cancel date precedence: the record's cancel document
                                        // date, then the cancelling document's date, then the
                                        // sale's. If all three are missing, the call throws and
                                        // the catch below skips this file.
                                        cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null ? (posmasReturn == null ? yyyyMMddSimpleDateFormat.format(posmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(posmasReturn.getDocDate())) : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                        rootElement.appendChild(cancelDateElement);

                                        Element cancelTimeElement = document.createElement("CancelTime");
                                        // Cancel time precedence: the cancelling document's
                                        // creation time, then the sale's, then the current time.
                                        cancelTimeElement.appendChild(document.createTextNode(posmasReturn == null ? hhmmssSimpleDateFormat.format(posmasSale == null ? new Date() : posmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(posmasReturn.getCreateDate())));
                                        rootElement.appendChild(cancelTimeElement);

                                        Element cancelReasonElement = document.createElement("CancelReason");
                                        // The reason id is the record's or defReasonId. Only when
                                        // both are blank is it read from the cancelling document,
                                        // or from the sale when that document was not fetched.
                                        cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, (returnId != null && returnId.length() != 0) ? returnId : (posmasReturn == null ? posmasSale.getReturnId() : posmasReturn.getReturnId()))));
                                        rootElement.appendChild(cancelReasonElement);

                                        // write to a xml file
                                        final DOMSource domSource = new DOMSource(document);
                                        // The file is opened only after the tree is complete, so a
                                        // failure while building leaves no file behind. Text is
                                        // written as UTF-8 with the transformer's default output
                                        // settings.
                                        final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                        final StreamResult result = new StreamResult(outputStreamWriter);
                                        final TransformerFactory tFactory = TransformerFactory.newInstance();
                                        final Transformer transformer = tFactory.newTransformer();
                                        transformer.transform(domSource, result);

                                        outputStreamWriter.close();
                                        fileOutputStream.close();

                                    } catch (Exception ex) {
                                        LOG.error("error exporting", ex);
                                    }

                                } else {
                                    if (posmasAll.isEmpty()) {
                                        // This ends act entirely, not just this record. The INVN,
                                        // DNN, DRNN, CRNN, RNCN and return groups that follow get
                                        // no files, and no success message appears. Only the
                                        // finally block still runs.
                                        return;
                                    }

                                    Posmas posmas = null;
                                    List<Posline> poslines = new ArrayList<Posline>();
                                    List<Pospay> pospays = new ArrayList<Pospay>();

                                    for (Posmas currposmas : posmasAll) {
                                        if (currposmas.getDocId().equals(srcDocId)) {
                                            posmas = currposmas;
                                            break;
                                        }
                                    }

                                    for (Posline currposline : poslineAll) {
                                        if (currposline.getDocId().equals(srcDocId)) {
                                            poslines.add(currposline);
                                        }
                                    }

                                    for (Pospay currpospay : pospayAll) {
                                        if (currpospay.getDocId().equals(srcDocId)) {
                                            pospays.add(currpospay);
                                        }
                                    }

                                    // Issuance needs the master, at least one line and at least
                                    // one payment row. Without them the record is skipped with no
                                    // file and no log entry.
                                    if (posmas == null || poslines.isEmpty() || pospays.isEmpty()) {
                                        continue;
                                    }

                                    PosVipMas posVipMas = null;
                                    // The seller registration comes from the sale's shop, or from
                                    // the org row loaded at the start when the shop has none.
                                    PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{posmas.getShopId()}));
                                    String taxRegNo = posShopMas == null ? "" : posShopMas.getTaxRegNo();
                                    if (taxRegNo == null || taxRegNo.length() == 0) {
                                        taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                                    }
                                    // The VIP master is read only when the sale names a VIP.
                                    // Otherwise every buyer contact field stays empty.
                                    if (posmas.getVipId() != null && posmas.getVipId().length() != 0) {
                                        posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(new Object[]{posmas.getVipId()}));
                                    }

                                    try {

                                        // The transaction type decides how each line's quantity,
                                        // unit price and amount are written below.
                                        Character transType = posmas.getTransType();

                                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                        DocumentBuilder builder = factory.newDocumentBuilder();
                                        Document document = builder.newDocument();

                                        //Creating the XML tree
                                        //create the root element and add it to the document
                                        Element rootElement = document.createElement("Invoice");

                                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0401:3.1 C0401.xsd");
                                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0401:3.1");
                                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                        document.appendChild(rootElement);

                                        Element mainElement = document.createElement("Main");
                                        rootElement.appendChild(mainElement);

                                        Element invoiceNumberElement = document.createElement("InvoiceNumber");
                                        invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                        mainElement.appendChild(invoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("InvoiceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                        mainElement.appendChild(invoiceDateElement);

                                        Element invoiceTimeElement = document.createElement("InvoiceTime");
                                        invoiceTimeElement.appendChild(document.createTextNode(posmas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(posmas.getCreateDate())));
                                        mainElement.appendChild(invoiceTimeElement);

                                        Element sellerElement = document.createElement("Seller");
                                        mainElement.appendChild(sellerElement);

                                        Element identifierElement = document.createElement("Identifier");
                                        identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                        sellerElement.appendChild(identifierElement);

                                        Element nameElement = document.createElement("Name");
                                        nameElement.appendChild(document.createTextNode(getShopNameLang(posmas.getShopId())));
                                        sellerElement.appendChild(nameElement);

                                        Element addressElement = document.createElement("Address");
                                        // The shop fields are read without a null check. A missing
                                        // shop row throws here and the catch skips this file.
                                        addressElement.appendChild(document.createTextNode(posShopMas.getAddress1() == null ? "" : posShopMas.getAddress1()));
                                        sellerElement.appendChild(addressElement);

                                        Element personInChargeElement = document.createElement("PersonInCharge");
                                        personInChargeElement.appendChild(document.createTextNode(posShopMas.getPic() == null ? "" : posShopMas.getPic()));
                                        sellerElement.appendChild(personInChargeElement);

                                        Element telephoneNumberElement = document.createElement("TelephoneNumber");
                                        // Phone numbers longer than 15 characters are cut to their
                                        // first 15.
                                        telephoneNumberElement.appendChild(document.createTextNode(posShopMas.getPhone() == null ? "" : (posShopMas.getPhone().length() > 15 ? posShopMas.getPhone().substring(0, 15) : posShopMas.getPhone())));
                                        sellerElement.appendChild(telephoneNumberElement);

                                        Element facsimileNumberElement = document.createElement("FacsimileNumber");
                                        facsimileNumberElement.appendChild(document.createTextNode(posShopMas.getFax() == null ? "" : posShopMas.getFax()));
                                        sellerElement.appendChild(facsimileNumberElement);

                                        Element emailAddressElement = document.createElement("EmailAddress");
                                        emailAddressElement.appendChild(document.createTextNode(posShopMas.getEmailAddr() == null ? "" : posShopMas.getEmailAddr()));
                                        sellerElement.appendChild(emailAddressElement);

                                        Element customerNumberElement = document.createElement("CustomerNumber");
                                        customerNumberElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(customerNumberElement);

                                        Element roleRemarkElement = document.createElement("RoleRemark");
                                        roleRemarkElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(roleRemarkElement);

                                        Element buyerElement = document.createElement("Buyer");
                                        mainElement.appendChild(buyerElement);

                                        Element bIdentifierElement = document.createElement("Identifier");
                                        // Buyer id precedence: the record's non-blank tax
                                        // reference, then the sale's tax reference number, then
                                        // ten zeros. Unlike the cancellation file, an empty but
                                        // non-null number is written empty here.
                                        bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : (posmas.getTaxRefNo() == null ? "0000000000" : posmas.getTaxRefNo())));
                                        buyerElement.appendChild(bIdentifierElement);

                                        Element bNameElement = document.createElement("Name");
                                        // The buyer name follows the same precedence, with the
                                        // fixed text in place of ten zeros.
                                        bNameElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : (posmas.getTaxRefNo() == null ? "客户" : posmas.getTaxRefNo())));
                                        buyerElement.appendChild(bNameElement);

                                        Element bAddressElement = document.createElement("Address");
                                        bAddressElement.appendChild(document.createTextNode(posVipMas != null && posVipMas.getAddress1() != null ? posVipMas.getAddress1() : ""));
                                        buyerElement.appendChild(bAddressElement);

                                        Element bPersonInChargeElement = document.createElement("PersonInCharge");
                                        bPersonInChargeElement.appendChild(document.createTextNode(posVipMas != null && posVipMas.getVipId() != null ? posVipMas.getVipId() : ""));
                                        buyerElement.appendChild(bPersonInChargeElement);

                                        Element bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                        bTelephoneNumberElement.appendChild(document.createTextNode(posVipMas != null && posVipMas.getPhone() != null ? posVipMas.getPhone() : ""));
                                        buyerElement.appendChild(bTelephoneNumberElement);

                                        Element bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                        bFacsimileNumberElement.appendChild(document.createTextNode(posVipMas != null && posVipMas.getFax() != null ? posVipMas.getFax() : ""));
                                        buyerElement.appendChild(bFacsimileNumberElement);

                                        Element bEmailAddressElement = document.createElement("EmailAddress");
                                        bEmailAddressElement.appendChild(document.createTextNode(posVipMas != null && posVipMas.getEmailAddr() != null ? posVipMas.getEmailAddr() : ""));
                                        buyerElement.appendChild(bEmailAddressElement);

                                        Element bCustomerNumberElement = document.createElement("CustomerNumber");
                                        bCustomerNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bCustomerNumberElement);

                                        Element bRoleRemarkElement = document.createElement("RoleRemark");
                                        bRoleRemarkElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bRoleRemarkElement);

                                        Element buyerRemarkElement = document.createElement("BuyerRemark");
                                        buyerRemarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(buyerRemarkElement);

                                        Element mainRemarkElement = document.createElement("MainRemark");
                                        // Built from this document's payment rows only, which is
                                        // why a sale with no payment row was skipped earlier.
                                        mainRemarkElement.appendChild(document.createTextNode(getPayRefLast4Digit(pospays)));
                                        mainElement.appendChild(mainRemarkElement);

                                        Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                        customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(customsClearanceMarkElement);

                                        Element categoryElement = document.createElement("Category");
                                        categoryElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(categoryElement);

                                        Element relateNumberElement = document.createElement("RelateNumber");
                                        relateNumberElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(relateNumberElement);

                                        Element invoiceTypeElement = document.createElement("InvoiceType");
                                        invoiceTypeElement.appendChild(document.createTextNode("07"));
                                        mainElement.appendChild(invoiceTypeElement);

                                        Element groupMarkElement = document.createElement("GroupMark");
                                        groupMarkElement.appendChild(document.createTextNode("*"));
                                        mainElement.appendChild(groupMarkElement);

                                        Element donateMarkElement = document.createElement("DonateMark");
                                        // DonateMark is "1" exactly when EinvCode3 is non-empty,
                                        // and NPOBAN below is written under the same test. Change
                                        // the two together.
                                        donateMarkElement.appendChild((posmas.getEinvCode3() == null || posmas.getEinvCode3().length() == 0) ? document.createTextNode("0") : document.createTextNode("1"));
                                        mainElement.appendChild(donateMarkElement);

                                        // The carrier elements appear only when EinvCode1 is
                                        // non-empty, and both CarrierId1 and CarrierId2 carry that
                                        // same code. CarrierType is the document's einv type, or
                                        // empty when it has none.
                                        if (posmas.getEinvCode1() != null && posmas.getEinvCode1().length() != 0) {
                                            Element carrierTypeElement = document.createElement("CarrierType");
                                            carrierTypeElement.appendChild((posmas.getEinvCode1() != null && posmas.getEinvCode1().length() != 0) ? (posmas.getEinvType() == null ? document.createTextNode("") : document.createTextNode(posmas.getEinvType())) : document.createTextNode(""));
                                            mainElement.appendChild(carrierTypeElement);

                                            Element carrierId1Element = document.createElement("CarrierId1");
                                            carrierId1Element.appendChild(document.createTextNode(posmas.getEinvCode1() == null ? "" : posmas.getEinvCode1()));
                                            mainElement.appendChild(carrierId1Element);

                                            Element carrierId2Element = document.createElement("CarrierId2");
                                            carrierId2Element.appendChild(document.createTextNode(posmas.getEinvCode1() == null ? "" : posmas.getEinvCode1()));
                                            mainElement.appendChild(carrierId2Element);
                                        }

                                        Element printMarkElement = document.createElement("PrintMark");

                                        // The flag is written as its text form, so a null flag is
                                        // written as "null".
                                        printMarkElement.appendChild(document.createTextNode(posmas.getPrintmarkFlg() + ""));

                                        mainElement.appendChild(printMarkElement);

                                        if (posmas.getEinvCode3() != null && posmas.getEinvCode3().length() != 0) {
                                            Element NPOBANElement = document.createElement("NPOBAN");
                                            NPOBANElement.appendChild(document.createTextNode(posmas.getEinvCode3() != null && posmas.getEinvCode3().length() != 0 ? (posmas.getEinvCode3() == null ? "" : posmas.getEinvCode3()) : ""));
                                            mainElement.appendChild(NPOBANElement);
                                        }

                                        Element randomNumberElement = document.createElement("RandomNumber");
                                        randomNumberElement.appendChild(document.createTextNode(posmas.getQrRandom() == null ? "" : posmas.getQrRandom()));
                                        mainElement.appendChild(randomNumberElement);

                                        Element detailElement = document.createElement("Details");
                                        rootElement.appendChild(detailElement);

                                        // One ProductItem per line, in the LINE_NO order in which
                                        // the lines were fetched.
                                        for (Posline posline : poslines) {
                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element descriptionElement = document.createElement("Description");
                                            descriptionElement.appendChild(document.createTextNode((posline.getStkId() == null ? "" : posline.getStkId()) + (posline.getName() == null ? "" : posline.getName())));
                                            productItemElement.appendChild(descriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            // Deposit and collection sales always state quantity
                                            // 1, whatever the line's stock quantity.
                                            quantityElement.appendChild(DEPOSIT.equals(transType) || COLLECTION.equals(transType) ? document.createTextNode("1") : document.createTextNode(EpbSharedObjects.getQuantityFormat().format(posline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitElement = document.createElement("Unit");
                                            unitElement.appendChild(document.createTextNode(posline.getUomId() == null ? "" : posline.getUomId()));
                                            productItemElement.appendChild(unitElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");

                                            // Unit price is the deposit for deposit sales, and net
                                            // plus tax for collection sales, e.g. 95.50 + 4.78 =
                                            // 100.28 written as "100". Other sales use the net
                                            // price. All are rounded half up to whole numbers, so
                                            // 12.5 becomes 13.
                                            if (DEPOSIT.equals(transType)) {
                                                unitPriceElement.appendChild(document.createTextNode(posline.getDeposit() == null ? null : posline.getDeposit().setScale(0, RoundingMode.HALF_UP) + ""));
                                            } else if (COLLECTION.equals(transType)) {
                                                unitPriceElement.appendChild(document.createTextNode(((posline.getLineTotalNet() == null ? BigDecimal.ZERO : posline.getLineTotalNet()).add(posline.getLineTax() == null ? BigDecimal.ZERO : posline.getLineTax())).setScale(0, RoundingMode.HALF_UP) + ""));
                                            } else {
                                                unitPriceElement.appendChild(document.createTextNode(posline.getNetPrice() == null ? null : posline.getNetPrice().setScale(0, RoundingMode.HALF_UP) + ""));
                                            }

                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");

                                            // Amount follows the same split, except that ordinary
                                            // sales use the line total after discount.
                                            if (DEPOSIT.equals(transType)) {
                                                amountElement.appendChild(document.createTextNode(posline.getDeposit() == null ? null : posline.getDeposit().setScale(0, RoundingMode.HALF_UP) + ""));
                                            } else if (COLLECTION.equals(transType)) {
                                                amountElement.appendChild(document.createTextNode(((posline.getLineTotalNet() == null ? BigDecimal.ZERO : posline.getLineTotalNet()).add(posline.getLineTax() == null ? BigDecimal.ZERO : posline.getLineTax())).setScale(0, RoundingMode.HALF_UP) + ""));
                                            } else {
                                                amountElement.appendChild(document.createTextNode(posline.getLineTotalAftdisc() == null ? null : posline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + ""));
                                            }

                                            productItemElement.appendChild(amountElement);

                                            Element sequenceNumberElement = document.createElement("SequenceNumber");
                                            // SequenceNumber is the plain line number, without the
                                            // zero padding used in allowance files.
                                            sequenceNumberElement.appendChild(document.createTextNode(posline.getLineNo() == null ? null : posline.getLineNo().intValue() + ""));
                                            productItemElement.appendChild(sequenceNumberElement);

                                            Element RNElement = document.createElement("RelateNumber");
                                            RNElement.appendChild(document.createTextNode(""));
                                            productItemElement.appendChild(RNElement);
                                        }

                                        Element amountElement = document.createElement("Amount");
                                        rootElement.appendChild(amountElement);

                                        Element salesAmountElement = document.createElement("SalesAmount");

                                        // The total helpers take List<Object>, so the typed lines
                                        // are copied into an untyped list first.
                                        List<Object> lines = new ArrayList<Object>();
                                        for(Posline line: poslines){
                                            lines.add(line);
                                        }

                                        // POS passes an empty tax id where the other groups pass
                                        // the master's tax id. Each total is rounded half up to a
                                        // whole number.
                                        salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("POSN", orgId, taxdtl.getTaxRef(), "", lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(salesAmountElement);

                                        Element FreeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                        FreeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, "", lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(FreeTaxSalesAmountElement);

                                        Element ZeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                        ZeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, "", lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(ZeroTaxSalesAmountElement);

                                        Element taxTypeElement = document.createElement("TaxType");
                                        // A mixed-tax record gets the fixed TaxType "9" and
                                        // TaxRate "0.05". Any other record takes its type from
                                        // getTaxCat on its own tax id and its rate from the
                                        // master.
                                        if (YES.equals(taxdtl.getMixFlg())) {
                                            taxTypeElement.appendChild(document.createTextNode("9"));
                                        } else {
                                            taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", taxdtl.getTaxId()) + ""));
                                        }
                                        amountElement.appendChild(taxTypeElement);

                                        Element taxRateElement = document.createElement("TaxRate");
                                        if (YES.equals(taxdtl.getMixFlg())) {
                                            taxRateElement.appendChild(document.createTextNode("0.05"));
                                        } else {
                                            // Turns a percentage into a fraction with two places:
                                            // 5 gives 0.05, and 5.5 gives 0.055, rounded half up
                                            // to 0.06.
                                            taxRateElement.appendChild(document.createTextNode(posmas.getTaxRate() == null ? "" : posmas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP) + ""));
                                        }
                                        amountElement.appendChild(taxRateElement);

                                        Element TaxAmountElement = document.createElement("TaxAmount");

                                        // With a buyer tax reference, TaxAmount is getTotalTax
                                        // rounded to a whole number. Without one it is written as
                                        // "0".
                                        if(cancelFlg != null && cancelFlg.equals(YES)){
                                            BigDecimal totalTax = getTotalTax(orgId, "", lines);
                                            TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + ""));
                                        } else if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                            BigDecimal totalTax = getTotalTax(orgId, "", lines);
                                            TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + ""));
                                        }else {
                                            TaxAmountElement.appendChild(document.createTextNode("0"));
                                        }

                                        amountElement.appendChild(TaxAmountElement);

                                        Element TotalAmountElement = document.createElement("TotalAmount");
                                        // TotalAmount is net plus tax, rounded half up: 952.38 +
                                        // 47.62 = 1000.00 gives "1000". Only the net total is
                                        // tested for null; a missing tax total throws and the file
                                        // is skipped.
                                        TotalAmountElement.appendChild(document.createTextNode((posmas.getTotalNet() == null ? "" : (posmas.getTotalNet().add(posmas.getTotalTax())).setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(TotalAmountElement);

                                        // write to a xml file
                                        final DOMSource domSource = new DOMSource(document);
                                        final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                        final StreamResult result = new StreamResult(outputStreamWriter);
                                        final TransformerFactory tFactory = TransformerFactory.newInstance();
                                        final Transformer transformer = tFactory.newTransformer();
                                        transformer.transform(domSource, result);

                                        if (outputStreamWriter != null) {
                                            outputStreamWriter.close();
                                        }
                                        if (fileOutputStream != null) {
                                            fileOutputStream.close();
                                        }
                                    } catch (Exception ex) {
                                        LOG.error("error exporting", ex);
                                    }
                                }
                            }
                        }
                    }

                    // The INVN group follows the same two-pass scheme, but it batches unquoted
                    // numeric REC_KEY values instead of quoted document ids.
                    if (!invTaxdtls.isEmpty()) {

                        String srcDocIdMasClause = "";
                        String srcDocIdLineClause = "";

                        List<String> docMasClauseList = new ArrayList<String>();
                        List<String> docLineClauseList = new ArrayList<String>();

                        int docMasClauseCount = 0;
                        int docLineClauseCount = 0;

                        List<Invmas> invmasAll = new ArrayList<Invmas>();
                        List<Invline> invlineAll = new ArrayList<Invline>();
                        List<Invtax> invtaxAll = new ArrayList<Invtax>();

                        for (Taxdtl taxdtl : invTaxdtls) {
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            Character taxSign;
                            String taxId;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                // String concatenation turns a null source key into the text
                                // "null".
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                                taxSign = taxdtl.getTaxSign();
                                taxId = taxdtl.getTaxId();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (docMasClauseCount >= 998) {
                                docMasClauseList.add(srcDocIdMasClause);
                                docMasClauseCount = 0;
                                srcDocIdMasClause = "";
                            }

                            if (docLineClauseCount >= 999) {
                                docLineClauseList.add(srcDocIdLineClause);
                                docLineClauseCount = 0;
                                srcDocIdLineClause = "";
                            }

                            // Only '+' TAX35 records add keys. Records kept for a TAX33 or TAX34
                            // id alone stop here.
                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "INVN".equals(taxdtl.getSrcCode()) && SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {
                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    // The cancelling key is appended as stored, without a null
                                    // test.
                                    srcDocIdMasClause = (srcDocIdMasClause == null || srcDocIdMasClause.length() == 0 ? srcRecKey : srcDocIdMasClause + "," + srcRecKey) + "," + cancelSrcRecKey;
                                    docMasClauseCount += 2;
                                } else {
                                    srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? srcRecKey : srcDocIdMasClause + "," + srcRecKey);
                                    docMasClauseCount += 1;

                                    srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? srcRecKey : srcDocIdLineClause + "," + srcRecKey);
                                    docLineClauseCount += 1;
                                }
                            }
                        }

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

                        if (!docMasClauseList.isEmpty()) {
                            for (String docClause : docMasClauseList) {
                                List<Invmas> invmases = new ArrayList<Invmas>();
                                // The keys are numeric and go into the SQL unquoted.
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Invmas.class);
                                if (entities != null && !entities.isEmpty()) {
                                    for (Object entity : entities) {
                                        invmases.add((Invmas) entity);
                                    }
                                }
                                entities.clear();

                                if (invmases != null && !invmases.isEmpty()) {
                                    invmasAll.addAll(invmases);
                                }

                                List<Invtax> invtaxs = new ArrayList<Invtax>();
                                // Tax rows are fetched with the master batch, so the keys of
                                // cancelling documents are queried too.
                                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Invtax.class);
                                if (entities != null && !entities.isEmpty()) {
                                    for (Object entity : entities) {
                                        invtaxs.add((Invtax) entity);
                                    }
                                }
                                entities.clear();

                                if (invtaxs != null && !invtaxs.isEmpty()) {
                                    invtaxAll.addAll(invtaxs);
                                }
                            }
                        }

                        if (!docLineClauseList.isEmpty()) {
                            for (String docClause : docLineClauseList) {
                                List<Invline> invlines = new ArrayList<Invline>();
                                // Lines come back grouped by master key and in line order within
                                // each master.
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[]{}, Invline.class);
                                if (entities != null && !entities.isEmpty()) {
                                    for (Object entity : entities) {
                                        invlines.add((Invline) entity);
                                    }
                                }
                                entities.clear();

                                entities.clear();
                                if (invlines != null && !invlines.isEmpty()) {
                                    invlineAll.addAll(invlines);
                                }
                            }
                        }

                        for (Taxdtl taxdtl : invTaxdtls) {

                            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            Date refDate;
                            Date cancelDocDate;
                            String returnId;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            Character taxSign;
                            String taxId;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                refDate = taxdtl.getRefDate();
                                cancelDocDate = taxdtl.getCancelSrcDocDate();
                                returnId = (taxdtl.getReturnId() != null && !taxdtl.getReturnId().isEmpty()) ? taxdtl.getReturnId() : defReasonId;
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                                taxSign = taxdtl.getTaxSign();
                                taxId = taxdtl.getTaxId();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "INVN".equals(srcCode) && SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {

                                // The path is built as in the POS group: C0501 for a cancelled
                                // record, C0401 otherwise, followed by the tax invoice number.
                                String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (cancelFlg != null && cancelFlg.equals(YES) ? "C0501-3.1-XML" : "C0401-3.1-XML") + "-" + taxInvNo + ".XML";

                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    Invmas invmasSale = null;
                                    Invmas invmasReturn = null;

                                    for (Invmas invmas : invmasAll) {
                                        // Keys are compared as BigDecimal strings, so both sides
                                        // must print the same text, scale included.
                                        if (srcRecKey.equals(invmas.getRecKey() + "")) {
                                            invmasSale = invmas;
                                        } else if (cancelSrcRecKey != null && cancelSrcRecKey.equals(invmas.getRecKey() + "")) {
                                            invmasReturn = invmas;
                                        }
                                        if (invmasSale != null && invmasReturn != null) {
                                            break;
                                        }
                                    }

                                    // For invoices the seller registration always comes from the
                                    // org row, never from a shop.
                                    String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                                    try {
                                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                        DocumentBuilder builder = factory.newDocumentBuilder();
                                        Document document = builder.newDocument();

                                        //Creating the XML tree
                                        //create the root element and add it to the document
                                        Element rootElement = document.createElement("CancelInvoice");

                                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0501:3.1 C0501.xsd");
                                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0501:3.1");
                                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                        document.appendChild(rootElement);

                                        Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                        cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                        rootElement.appendChild(cancelInvoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("InvoiceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                        rootElement.appendChild(invoiceDateElement);

                                        Element buyerIdElement = document.createElement("BuyerId");
                                        // Buyer id is the record's non-blank tax reference,
                                        // otherwise ten zeros; there is no master fallback here.
                                        buyerIdElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : "0000000000"));
                                        rootElement.appendChild(buyerIdElement);

                                        Element sellerIdElement = document.createElement("SellerId");
                                        sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                        rootElement.appendChild(sellerIdElement);

                                        Element cancelDateElement = document.createElement("CancelDate");
                                        // Same precedence as the POS cancel date. With no cancel
                                        // date and no fetched invoice, this throws and the file is
                                        // skipped.
                                        cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null ? (invmasReturn == null ? yyyyMMddSimpleDateFormat.format(invmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(invmasReturn.getDocDate())) : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                        rootElement.appendChild(cancelDateElement);

                                        Element cancelTimeElement = document.createElement("CancelTime");
                                        cancelTimeElement.appendChild(document.createTextNode(invmasReturn == null ? hhmmssSimpleDateFormat.format(invmasSale == null ? new Date() : invmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(invmasReturn.getCreateDate())));
                                        rootElement.appendChild(cancelTimeElement);

                                        Element cancelReasonElement = document.createElement("CancelReason");
                                        cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                        rootElement.appendChild(cancelReasonElement);

                                        // write to a xml file
                                        final DOMSource domSource = new DOMSource(document);
                                        final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                        final StreamResult result = new StreamResult(outputStreamWriter);
                                        final TransformerFactory tFactory = TransformerFactory.newInstance();
                                        final Transformer transformer = tFactory.newTransformer();
                                        transformer.transform(domSource, result);

                                        outputStreamWriter.close();
                                        fileOutputStream.close();

                                    } catch (Exception ex) {
                                        LOG.error("error exporting", ex);
                                    }
                                } else {
                                    // As in the POS group, this leaves act altogether, skipping
                                    // every later group and the success message.
                                    if (invmasAll.isEmpty()) {
                                        return;
                                    }

                                    Invmas invmas = null;
                                    List<Invline> invlines = new ArrayList<Invline>();
                                    Invtax invtax = null;

                                    for (Invmas currInvmas : invmasAll) {
                                        if (srcRecKey.equals(currInvmas.getRecKey() + "")) {
                                            invmas = currInvmas;
                                            break;
                                        }
                                    }

                                    for (Invline currInvline : invlineAll) {
                                        if (srcRecKey.equals(currInvline.getMasRecKey() + "")) {
                                            invlines.add(currInvline);
                                        }
                                    }

                                    // Only the first tax row found for the master is used.
                                    for (Invtax currInvtax : invtaxAll) {
                                        if (srcRecKey.equals(currInvtax.getMasRecKey() + "")) {
                                            invtax = currInvtax;
                                            break;
                                        }
                                    }

                                    String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                                    // The master and at least one line are required. A missing tax
                                    // row only leaves the buyer name and random number blank.
                                    if (invmas == null || invlines.isEmpty()) {
                                        continue;
                                    }

                                    try {
                                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                        DocumentBuilder builder = factory.newDocumentBuilder();
                                        Document document = builder.newDocument();

                                        //Creating the XML tree
                                        //create the root element and add it to the document
                                        Element rootElement = document.createElement("Invoice");

                                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0401:3.1 C0401.xsd");
                                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0401:3.1");
                                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                        document.appendChild(rootElement);

                                        Element mainElement = document.createElement("Main");
                                        rootElement.appendChild(mainElement);

                                        Element invoiceNumberElement = document.createElement("InvoiceNumber");
                                        invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                        mainElement.appendChild(invoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("InvoiceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                        mainElement.appendChild(invoiceDateElement);

                                        Element invoiceTimeElement = document.createElement("InvoiceTime");
                                        invoiceTimeElement.appendChild(document.createTextNode(invmas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(invmas.getCreateDate())));
                                        mainElement.appendChild(invoiceTimeElement);

                                        Element sellerElement = document.createElement("Seller");
                                        mainElement.appendChild(sellerElement);

                                        Element identifierElement = document.createElement("Identifier");
                                        identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                        sellerElement.appendChild(identifierElement);

                                        Element nameElement = document.createElement("Name");
                                        // The org row is read without a null check. When there is
                                        // none, this throws and the catch skips the file.
                                        nameElement.appendChild(document.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                        sellerElement.appendChild(nameElement);

                                        Element addressElement = document.createElement("Address");
                                        addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                        sellerElement.appendChild(addressElement);

                                        Element personInChargeElement = document.createElement("PersonInCharge");
                                        personInChargeElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(personInChargeElement);

                                        Element telephoneNumberElement = document.createElement("TelephoneNumber");
                                        telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" : (epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                        sellerElement.appendChild(telephoneNumberElement);

                                        Element facsimileNumberElement = document.createElement("FacsimileNumber");
                                        facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                        sellerElement.appendChild(facsimileNumberElement);

                                        Element emailAddressElement = document.createElement("EmailAddress");
                                        emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                        sellerElement.appendChild(emailAddressElement);

                                        Element customerNumberElement = document.createElement("CustomerNumber");
                                        customerNumberElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(customerNumberElement);

                                        Element roleRemarkElement = document.createElement("RoleRemark");
                                        roleRemarkElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(roleRemarkElement);

                                        Element buyerElement = document.createElement("Buyer");
                                        mainElement.appendChild(buyerElement);

                                        Element bIdentifierElement = document.createElement("Identifier");
                                        bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : "0000000000"));
                                        buyerElement.appendChild(bIdentifierElement);

                                        Element bNameElement = document.createElement("Name");
                                        // With a buyer tax reference, the name is the tax row's
                                        // account name, or blank. Without one, it is the fixed
                                        // text.
                                        if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                            bNameElement.appendChild(document.createTextNode((invtax != null && invtax.getAccName() != null) ? invtax.getAccName() : ""));
                                        } else {
                                            bNameElement.appendChild(document.createTextNode("客户"));
                                        }
                                        buyerElement.appendChild(bNameElement);

                                        Element bAddressElement = document.createElement("Address");
                                        bAddressElement.appendChild(document.createTextNode(invmas.getAddress1() == null ? "" : invmas.getAddress1()));
                                        buyerElement.appendChild(bAddressElement);

                                        Element bPersonInChargeElement = document.createElement("PersonInCharge");
                                        bPersonInChargeElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bPersonInChargeElement);

                                        Element bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                        bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bTelephoneNumberElement);

                                        Element bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                        bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bFacsimileNumberElement);

                                        Element bEmailAddressElement = document.createElement("EmailAddress");
                                        bEmailAddressElement.appendChild(document.createTextNode(invmas.getEmailAddr() == null ? "" : invmas.getEmailAddr()));
                                        buyerElement.appendChild(bEmailAddressElement);

                                        Element bCustomerNumberElement = document.createElement("CustomerNumber");
                                        bCustomerNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bCustomerNumberElement);

                                        Element bRoleRemarkElement = document.createElement("RoleRemark");
                                        bRoleRemarkElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bRoleRemarkElement);

                                        Element buyerRemarkElement = document.createElement("BuyerRemark");
                                        buyerRemarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(buyerRemarkElement);

                                        Element mainRemarkElement = document.createElement("MainRemark");
                                        mainRemarkElement.appendChild(document.createTextNode(invmas.getCustRef() == null ? "" : invmas.getCustRef()));
                                        mainElement.appendChild(mainRemarkElement);

                                        Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                        customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(customsClearanceMarkElement);

                                        Element categoryElement = document.createElement("Category");
                                        categoryElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(categoryElement);

                                        Element relateNumberElement = document.createElement("RelateNumber");
                                        relateNumberElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(relateNumberElement);

                                        Element invoiceTypeElement = document.createElement("InvoiceType");
                                        invoiceTypeElement.appendChild(document.createTextNode("07"));
                                        mainElement.appendChild(invoiceTypeElement);

                                        Element groupMarkElement = document.createElement("GroupMark");
                                        groupMarkElement.appendChild(document.createTextNode("*"));
                                        mainElement.appendChild(groupMarkElement);

                                        Element donateMarkElement = document.createElement("DonateMark");
                                        donateMarkElement.appendChild(document.createTextNode("0"));

                                        mainElement.appendChild(donateMarkElement);

                                        if (invmas.getEinvCode1() != null && invmas.getEinvCode1().length() != 0) {
                                            Element carrierTypeElement = document.createElement("CarrierType");
                                            carrierTypeElement.appendChild((invmas.getEinvCode1() != null && invmas.getEinvCode1().length() != 0) ? (invmas.getEinvType() == null ? document.createTextNode("") : document.createTextNode(invmas.getEinvType())) : document.createTextNode(""));
                                            mainElement.appendChild(carrierTypeElement);

                                            Element carrierId1Element = document.createElement("CarrierId1");
                                            carrierId1Element.appendChild(document.createTextNode(invmas.getEinvCode1() == null ? "" : invmas.getEinvCode1()));
                                            mainElement.appendChild(carrierId1Element);

                                            Element carrierId2Element = document.createElement("CarrierId2");
                                            carrierId2Element.appendChild(document.createTextNode(invmas.getEinvCode1() == null ? "" : invmas.getEinvCode1()));
                                            mainElement.appendChild(carrierId2Element);
                                        }

                                        Element printMarkElement = document.createElement("PrintMark");
                                        // PrintMark is "N" when the invoice has a carrier type or
                                        // a donation code, and "Y" otherwise.
                                        printMarkElement.appendChild((invmas.getEinvType() != null && invmas.getEinvType().length() != 0 || invmas.getEinvCode3() != null && invmas.getEinvCode3().length() != 0) ? document.createTextNode("N") : document.createTextNode("Y"));
                                        mainElement.appendChild(printMarkElement);

                                        if (invmas.getEinvCode3() != null && invmas.getEinvCode3().length() != 0) {
                                            Element NPOBANElement = document.createElement("NPOBAN");
                                            NPOBANElement.appendChild(document.createTextNode(invmas.getEinvCode3() != null && invmas.getEinvCode3().length() != 0 ? (invmas.getEinvCode3() == null ? "" : invmas.getEinvCode3()) : ""));
                                            mainElement.appendChild(NPOBANElement);
                                        }

                                        Element randomNumberElement = document.createElement("RandomNumber");
                                        randomNumberElement.appendChild(document.createTextNode(invtax == null || invtax.getQrRandom() == null ? "" : invtax.getQrRandom()));
                                        mainElement.appendChild(randomNumberElement);

                                        Element detailElement = document.createElement("Details");
                                        rootElement.appendChild(detailElement);

                                        for (Invline invline : invlines) {
                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element descriptionElement = document.createElement("Description");
                                            descriptionElement.appendChild(document.createTextNode((invline.getStkId() == null ? "" : invline.getStkId()) + (invline.getName() == null ? "" : invline.getName())));
                                            productItemElement.appendChild(descriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(invline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitElement = document.createElement("Unit");
                                            unitElement.appendChild(document.createTextNode(invline.getUomId() == null ? "" : invline.getUomId()));
                                            productItemElement.appendChild(unitElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            // The unit price keeps three places, so 12.3456
                                            // becomes 12.346; the amount below is rounded to a
                                            // whole number.
                                            unitPriceElement.appendChild(document.createTextNode(invline.getNetPrice() == null ? null : invline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            amountElement.appendChild(document.createTextNode(invline.getLineTotalAftdisc() == null ? null : invline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element sequenceNumberElement = document.createElement("SequenceNumber");
                                            sequenceNumberElement.appendChild(document.createTextNode(invline.getLineNo() == null ? null : invline.getLineNo().intValue() + ""));
                                            productItemElement.appendChild(sequenceNumberElement);

                                            Element RNElement = document.createElement("RelateNumber");
                                            RNElement.appendChild(document.createTextNode(""));
                                            productItemElement.appendChild(RNElement);
                                        }

                                        Element amountElement = document.createElement("Amount");
                                        rootElement.appendChild(amountElement);

                                        List<Object> lines = new ArrayList<Object>();
                                        for(Invline line: invlines){
                                            lines.add(line);
                                        }

                                        // The home-currency branch writes totals as they are. The
                                        // other branch multiplies each total by the invoice's rate
                                        // before rounding.
                                        if (homeCurrId.equals(invmas.getCurrId())) {
                                            Element salesAmountElement = document.createElement("SalesAmount");
                                            salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("INVN", orgId, taxdtl.getTaxRef(), invmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(salesAmountElement);

                                            Element FreeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                            FreeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, invmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(FreeTaxSalesAmountElement);

                                            Element ZeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                            ZeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, invmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(ZeroTaxSalesAmountElement);
                                        } else {
                                            Element salesAmountElement = document.createElement("SalesAmount");
                                            // Multiply first, then round, e.g. 100.00 × 30.5 =
                                            // 3050.000 gives "3050". A null rate throws and the
                                            // file is skipped.
                                            salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("INVN", orgId, taxdtl.getTaxRef(), invmas.getTaxId(), lines).multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(salesAmountElement);

                                            Element FreeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                            FreeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, invmas.getTaxId(), lines).multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(FreeTaxSalesAmountElement);

                                            Element ZeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                            ZeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, invmas.getTaxId(), lines).multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(ZeroTaxSalesAmountElement);
                                        }

                                        Element taxTypeElement = document.createElement("TaxType");
                                        if (YES.equals(taxdtl.getMixFlg())) {
                                            taxTypeElement.appendChild(document.createTextNode("9"));
                                        } else {
                                            taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", taxdtl.getTaxId()) + ""));
                                        }
                                        amountElement.appendChild(taxTypeElement);

                                        Element taxRateElement = document.createElement("TaxRate");
                                        if (YES.equals(taxdtl.getMixFlg())) {
                                            taxRateElement.appendChild(document.createTextNode("0.05"));
                                        } else {
                                            taxRateElement.appendChild(document.createTextNode(invmas.getTaxRate() == null ? "" : invmas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP) + ""));
                                        }
                                        amountElement.appendChild(taxRateElement);

                                        Element TaxAmountElement = document.createElement("TaxAmount");
                                        // TaxAmount is zero without a buyer tax reference, and
                                        // converted by the rate in the foreign branch.
                                        if (homeCurrId.equals(invmas.getCurrId())) {
                                            if(cancelFlg != null && cancelFlg.equals(YES)){
                                                BigDecimal totalTax = getTotalTax(orgId, invmas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + ""));
                                            }else if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                                BigDecimal totalTax = getTotalTax(orgId, invmas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + ""));
                                            } else {
                                                TaxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                            amountElement.appendChild(TaxAmountElement);

                                            Element TotalAmountElement = document.createElement("TotalAmount");
                                            TotalAmountElement.appendChild(document.createTextNode((invmas.getTotalNet() == null ? "" : (invmas.getTotalNet().add(invmas.getTotalTax())).setScale(0, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(TotalAmountElement);
                                        } else {
                                            if(cancelFlg != null && cancelFlg.equals(YES)){
                                                BigDecimal totalTax = getTotalTax(orgId, invmas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            }else if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                                BigDecimal totalTax = getTotalTax(orgId, invmas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            } else {
                                                TaxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                            amountElement.appendChild(TaxAmountElement);

                                            Element TotalAmountElement = document.createElement("TotalAmount");
                                            // TotalAmount is net plus tax times the rate, rounded
                                            // half up to a whole number.
                                            TotalAmountElement.appendChild(document.createTextNode((invmas.getTotalNet() == null ? "" : (invmas.getTotalNet().add(invmas.getTotalTax())).multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(TotalAmountElement);
                                        }

                                        // For a foreign-currency invoice, these add the
                                        // unconverted total to two places, the rate to six places
                                        // and the currency code.
                                        if (!homeCurrId.equals(invmas.getCurrId())) {
                                            Element originalCurrencyAmountElement = document.createElement("OriginalCurrencyAmount");
                                            // Two places, half up: 100.005 becomes 100.01.
                                            originalCurrencyAmountElement.appendChild(document.createTextNode((invmas.getTotalNet() == null ? "" : (invmas.getTotalNet().add(invmas.getTotalTax())).setScale(2, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(originalCurrencyAmountElement);

                                            Element exchangeRateElement = document.createElement("ExchangeRate");
                                            exchangeRateElement.appendChild(document.createTextNode((invmas.getCurrRate() == null ? "" : invmas.getCurrRate().setScale(6, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(exchangeRateElement);

                                            Element currencyElement = document.createElement("Currency");
                                            currencyElement.appendChild(document.createTextNode(invmas.getCurrId()));
                                            amountElement.appendChild(currencyElement);
                                        }

                                        // write to a xml file
                                        final DOMSource domSource = new DOMSource(document);
                                        final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                        final StreamResult result = new StreamResult(outputStreamWriter);
                                        final TransformerFactory tFactory = TransformerFactory.newInstance();
                                        final Transformer transformer = tFactory.newTransformer();
                                        transformer.transform(domSource, result);

                                        if (outputStreamWriter != null) {
                                            outputStreamWriter.close();
                                        }
                                        if (fileOutputStream != null) {
                                            fileOutputStream.close();
                                        }
                                    } catch (Exception ex) {
                                        LOG.error("error exporting", ex);
                                    }
                                }
                            }
                        }
                    }

                    // The DNN group repeats the INVN scheme over DOMAS, DOLINE and DOTAX.
                    if (!dnTaxdtls.isEmpty()) {

                        String srcDocIdMasClause = "";
                        String srcDocIdLineClause = "";

                        List<String> docMasClauseList = new ArrayList<String>();
                        List<String> docLineClauseList = new ArrayList<String>();

                        int docMasClauseCount = 0;
                        int docLineClauseCount = 0;

                        List<Domas> domasAll = new ArrayList<Domas>();
                        List<Doline> dolineAll = new ArrayList<Doline>();
                        List<Dotax> dotaxAll = new ArrayList<Dotax>();

                        for (Taxdtl taxdtl : dnTaxdtls) {
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            Character taxSign;
                            String taxId;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                                taxSign = taxdtl.getTaxSign();
                                taxId = taxdtl.getTaxId();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (docMasClauseCount >= 998) {
                                docMasClauseList.add(srcDocIdMasClause);
                                docMasClauseCount = 0;
                                srcDocIdMasClause = "";
                            }

                            if (docLineClauseCount >= 999) {
                                docLineClauseList.add(srcDocIdLineClause);
                                docLineClauseCount = 0;
                                srcDocIdLineClause = "";
                            }

                            // Only '+' TAX35 records add keys.
                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DNN".equals(taxdtl.getSrcCode()) && SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {
                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    srcDocIdMasClause = (srcDocIdMasClause == null || srcDocIdMasClause.length() == 0 ? srcRecKey : srcDocIdMasClause + "," + srcRecKey) + "," + cancelSrcRecKey;
                                    docMasClauseCount += 2;
                                } else {
                                    srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? srcRecKey : srcDocIdMasClause + "," + srcRecKey);
                                    docMasClauseCount += 1;

                                    srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? srcRecKey : srcDocIdLineClause + "," + srcRecKey);
                                    docLineClauseCount += 1;
                                }
                            }
                        }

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

                        if (!docMasClauseList.isEmpty()) {
                            for (String docClause : docMasClauseList) {
                                List<Domas> domases = new ArrayList<Domas>();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Domas.class);
                                if (entities != null && !entities.isEmpty()) {
                                    for (Object entity : entities) {
                                        domases.add((Domas) entity);
                                    }
                                }
                                entities.clear();

                                if (domases != null && !domases.isEmpty()) {
                                    domasAll.addAll(domases);
                                }

                                List<Dotax> dotaxs = new ArrayList<Dotax>();
                                // Tax rows share the master batch, including the keys of
                                // cancelling documents.
                                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Dotax.class);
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

                        if (!docLineClauseList.isEmpty()) {
                            for (String docClause : docLineClauseList) {
                                List<Doline> dolines = new ArrayList<Doline>();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[]{}, Doline.class);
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

                        for (Taxdtl taxdtl : dnTaxdtls) {

                            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            Date refDate;
                            Date cancelDocDate;
                            String returnId;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            Character taxSign;
                            String taxId;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                refDate = taxdtl.getRefDate();
                                cancelDocDate = taxdtl.getCancelSrcDocDate();
                                returnId = (taxdtl.getReturnId() != null && !taxdtl.getReturnId().isEmpty()) ? taxdtl.getReturnId() : defReasonId;
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                                taxSign = taxdtl.getTaxSign();
                                taxId = taxdtl.getTaxId();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DNN".equals(srcCode) && SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {

                                // C0501 for a cancelled record, C0401 otherwise, named after the
                                // tax invoice number.
                                String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (cancelFlg != null && cancelFlg.equals(YES) ? "C0501-3.1-XML" : "C0401-3.1-XML") + "-" + taxInvNo + ".XML";

                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    Domas domasSale = null;
                                    Domas domasReturn = null;

                                    for (Domas domas : domasAll) {
                                        if (srcRecKey.equals(domas.getRecKey() + "")) {
                                            domasSale = domas;
                                        } else if (cancelSrcRecKey != null && cancelSrcRecKey.equals(domas.getRecKey() + "")) {
                                            domasReturn = domas;
                                        }
                                        if (domasSale != null && domasReturn != null) {
                                            break;
                                        }
                                    }

                                    // The seller registration is always the org's.
                                    String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                                    try {
                                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                        DocumentBuilder builder = factory.newDocumentBuilder();
                                        Document document = builder.newDocument();

                                        //Creating the XML tree
                                        //create the root element and add it to the document
                                        Element rootElement = document.createElement("CancelInvoice");

                                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0501:3.1 C0501.xsd");
                                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0501:3.1");
                                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                        document.appendChild(rootElement);

                                        Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                        cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                        rootElement.appendChild(cancelInvoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("InvoiceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                        rootElement.appendChild(invoiceDateElement);

                                        Element buyerIdElement = document.createElement("BuyerId");
                                        buyerIdElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : "0000000000"));
                                        rootElement.appendChild(buyerIdElement);

                                        Element sellerIdElement = document.createElement("SellerId");
                                        sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                        rootElement.appendChild(sellerIdElement);

                                        Element cancelDateElement = document.createElement("CancelDate");
                                        // With no cancel date and no fetched master, this throws
                                        // and the catch skips the file.
                                        cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null ? (domasReturn == null ? yyyyMMddSimpleDateFormat.format(domasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(domasReturn.getDocDate())) : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                        rootElement.appendChild(cancelDateElement);

                                        Element cancelTimeElement = document.createElement("CancelTime");
                                        cancelTimeElement.appendChild(document.createTextNode(domasReturn == null ? hhmmssSimpleDateFormat.format(domasSale == null ? new Date() : domasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(domasReturn.getCreateDate())));
                                        rootElement.appendChild(cancelTimeElement);

                                        Element cancelReasonElement = document.createElement("CancelReason");
                                        cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                        rootElement.appendChild(cancelReasonElement);

                                        // write to a xml file
                                        final DOMSource domSource = new DOMSource(document);
                                        final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                        final StreamResult result = new StreamResult(outputStreamWriter);
                                        final TransformerFactory tFactory = TransformerFactory.newInstance();
                                        final Transformer transformer = tFactory.newTransformer();
                                        transformer.transform(domSource, result);

                                        outputStreamWriter.close();
                                        fileOutputStream.close();
                                    } catch (Exception ex) {
                                        LOG.error("error exporting", ex);
                                    }
                                } else {
                                    // Leaves act altogether, like the other groups' empty-master
                                    // check.
                                    if (domasAll.isEmpty()) {
                                        return;
                                    }

                                    Domas domas = null;
                                    List<Doline> dolines = new ArrayList<Doline>();
                                    Dotax dotax = null;

                                    for (Domas currDomas : domasAll) {
                                        if (srcRecKey.equals(currDomas.getRecKey() + "")) {
                                            domas = currDomas;
                                            break;
                                        }
                                    }

                                    for (Doline currDoline : dolineAll) {
                                        if (srcRecKey.equals(currDoline.getMasRecKey() + "")) {
                                            dolines.add(currDoline);
                                        }
                                    }

                                    for (Dotax currDotax : dotaxAll) {
                                        if (srcRecKey.equals(currDotax.getMasRecKey() + "")) {
                                            dotax = currDotax;
                                            break;
                                        }
                                    }

                                    String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                                    // A missing master or missing lines skip the record; a missing
                                    // tax row does not.
                                    if (domas == null || dolines.isEmpty()) {
                                        continue;
                                    }

                                    try {
                                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                        DocumentBuilder builder = factory.newDocumentBuilder();
                                        Document document = builder.newDocument();

                                        //Creating the XML tree
                                        //create the root element and add it to the document
                                        Element rootElement = document.createElement("Invoice");

                                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0401:3.1 C0401.xsd");
                                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0401:3.1");
                                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                        document.appendChild(rootElement);

                                        Element mainElement = document.createElement("Main");
                                        rootElement.appendChild(mainElement);

                                        Element invoiceNumberElement = document.createElement("InvoiceNumber");
                                        invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                        mainElement.appendChild(invoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("InvoiceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                        mainElement.appendChild(invoiceDateElement);

                                        Element invoiceTimeElement = document.createElement("InvoiceTime");
                                        invoiceTimeElement.appendChild(document.createTextNode(domas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(domas.getCreateDate())));
                                        mainElement.appendChild(invoiceTimeElement);

                                        Element sellerElement = document.createElement("Seller");
                                        mainElement.appendChild(sellerElement);

                                        Element identifierElement = document.createElement("Identifier");
                                        identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                        sellerElement.appendChild(identifierElement);

                                        Element nameElement = document.createElement("Name");
                                        // The org row is read without a null check, so a missing
                                        // org skips the file through the catch.
                                        nameElement.appendChild(document.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                        sellerElement.appendChild(nameElement);

                                        Element addressElement = document.createElement("Address");
                                        addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                        sellerElement.appendChild(addressElement);

                                        Element personInChargeElement = document.createElement("PersonInCharge");
                                        personInChargeElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(personInChargeElement);

                                        Element telephoneNumberElement = document.createElement("TelephoneNumber");
                                        telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" : (epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                        sellerElement.appendChild(telephoneNumberElement);

                                        Element facsimileNumberElement = document.createElement("FacsimileNumber");
                                        facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                        sellerElement.appendChild(facsimileNumberElement);

                                        Element emailAddressElement = document.createElement("EmailAddress");
                                        emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                        sellerElement.appendChild(emailAddressElement);

                                        Element customerNumberElement = document.createElement("CustomerNumber");
                                        customerNumberElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(customerNumberElement);

                                        Element roleRemarkElement = document.createElement("RoleRemark");
                                        roleRemarkElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(roleRemarkElement);

                                        Element buyerElement = document.createElement("Buyer");
                                        mainElement.appendChild(buyerElement);

                                        Element bIdentifierElement = document.createElement("Identifier");
                                        bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : "0000000000"));
                                        buyerElement.appendChild(bIdentifierElement);

                                        Element bNameElement = document.createElement("Name");
                                        if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                            bNameElement.appendChild(document.createTextNode((dotax != null && dotax.getAccName() != null) ? dotax.getAccName() : ""));
                                        } else {
                                            bNameElement.appendChild(document.createTextNode("客户"));
                                        }
                                        buyerElement.appendChild(bNameElement);

                                        Element bAddressElement = document.createElement("Address");
                                        bAddressElement.appendChild(document.createTextNode(domas.getAddress1() == null ? "" : domas.getAddress1()));
                                        buyerElement.appendChild(bAddressElement);

                                        Element bPersonInChargeElement = document.createElement("PersonInCharge");
                                        bPersonInChargeElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bPersonInChargeElement);

                                        Element bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                        bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bTelephoneNumberElement);

                                        Element bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                        bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bFacsimileNumberElement);

                                        Element bEmailAddressElement = document.createElement("EmailAddress");
                                        bEmailAddressElement.appendChild(document.createTextNode(domas.getEmailAddr() == null ? "" : domas.getEmailAddr()));
                                        buyerElement.appendChild(bEmailAddressElement);

                                        Element bCustomerNumberElement = document.createElement("CustomerNumber");
                                        bCustomerNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bCustomerNumberElement);

                                        Element bRoleRemarkElement = document.createElement("RoleRemark");
                                        bRoleRemarkElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bRoleRemarkElement);

                                        Element buyerRemarkElement = document.createElement("BuyerRemark");
                                        buyerRemarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(buyerRemarkElement);

                                        Element mainRemarkElement = document.createElement("MainRemark");
                                        mainRemarkElement.appendChild(document.createTextNode(domas.getCustRef() == null ? "" : domas.getCustRef()));
                                        mainElement.appendChild(mainRemarkElement);

                                        Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                        customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(customsClearanceMarkElement);

                                        Element categoryElement = document.createElement("Category");
                                        categoryElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(categoryElement);

                                        Element relateNumberElement = document.createElement("RelateNumber");
                                        relateNumberElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(relateNumberElement);

                                        Element invoiceTypeElement = document.createElement("InvoiceType");
                                        invoiceTypeElement.appendChild(document.createTextNode("07"));
                                        mainElement.appendChild(invoiceTypeElement);

                                        Element groupMarkElement = document.createElement("GroupMark");
                                        groupMarkElement.appendChild(document.createTextNode("*"));
                                        mainElement.appendChild(groupMarkElement);

                                        Element donateMarkElement = document.createElement("DonateMark");
                                        donateMarkElement.appendChild(document.createTextNode("0"));

                                        mainElement.appendChild(donateMarkElement);

                                        if (domas.getEinvCode1() != null && domas.getEinvCode1().length() != 0) {
                                            Element carrierTypeElement = document.createElement("CarrierType");
                                            carrierTypeElement.appendChild((domas.getEinvCode1() != null && domas.getEinvCode1().length() != 0) ? (domas.getEinvType() == null ? document.createTextNode("") : document.createTextNode(domas.getEinvType())) : document.createTextNode(""));
                                            mainElement.appendChild(carrierTypeElement);

                                            Element carrierId1Element = document.createElement("CarrierId1");
                                            carrierId1Element.appendChild(document.createTextNode(domas.getEinvCode1() == null ? "" : domas.getEinvCode1()));
                                            mainElement.appendChild(carrierId1Element);

                                            Element carrierId2Element = document.createElement("CarrierId2");
                                            carrierId2Element.appendChild(document.createTextNode(domas.getEinvCode1() == null ? "" : domas.getEinvCode1()));
                                            mainElement.appendChild(carrierId2Element);
                                        }

                                        Element printMarkElement = document.createElement("PrintMark");
                                        // "N" when the document has a carrier type or a donation
                                        // code, otherwise "Y".
                                        printMarkElement.appendChild((domas.getEinvType() != null && domas.getEinvType().length() != 0 || domas.getEinvCode3() != null && domas.getEinvCode3().length() != 0) ? document.createTextNode("N") : document.createTextNode("Y"));
                                        mainElement.appendChild(printMarkElement);

                                        if (domas.getEinvCode3() != null && domas.getEinvCode3().length() != 0) {
                                            Element NPOBANElement = document.createElement("NPOBAN");
                                            NPOBANElement.appendChild(document.createTextNode(domas.getEinvCode3() != null && domas.getEinvCode3().length() != 0 ? (domas.getEinvCode3() == null ? "" : domas.getEinvCode3()) : ""));
                                            mainElement.appendChild(NPOBANElement);
                                        }

                                        Element randomNumberElement = document.createElement("RandomNumber");
                                        randomNumberElement.appendChild(document.createTextNode(dotax == null || dotax.getQrRandom() == null ? "" : dotax.getQrRandom()));
                                        mainElement.appendChild(randomNumberElement);

                                        Element detailElement = document.createElement("Details");
                                        rootElement.appendChild(detailElement);

                                        for (Doline doline : dolines) {
                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element descriptionElement = document.createElement("Description");
                                            descriptionElement.appendChild(document.createTextNode((doline.getStkId() == null ? "" : doline.getStkId()) + (doline.getName() == null ? "" : doline.getName())));
                                            productItemElement.appendChild(descriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(doline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitElement = document.createElement("Unit");
                                            unitElement.appendChild(document.createTextNode(doline.getUomId() == null ? "" : doline.getUomId()));
                                            productItemElement.appendChild(unitElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            // Three places for the unit price and a whole number
                                            // for the amount.
                                            unitPriceElement.appendChild(document.createTextNode(doline.getNetPrice() == null ? null : doline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            amountElement.appendChild(document.createTextNode(doline.getLineTotalAftdisc() == null ? null : doline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element sequenceNumberElement = document.createElement("SequenceNumber");
                                            sequenceNumberElement.appendChild(document.createTextNode(doline.getLineNo() == null ? null : doline.getLineNo().intValue() + ""));
                                            productItemElement.appendChild(sequenceNumberElement);

                                            Element RNElement = document.createElement("RelateNumber");
                                            RNElement.appendChild(document.createTextNode(""));
                                            productItemElement.appendChild(RNElement);
                                        }

                                        Element amountElement = document.createElement("Amount");
                                        rootElement.appendChild(amountElement);

                                        List<Object> lines = new ArrayList<Object>();
                                        for(Doline line: dolines){
                                            lines.add(line);
                                        }

                                        // Foreign-currency documents have their totals multiplied
                                        // by the document's rate before rounding.
                                        if (homeCurrId.equals(domas.getCurrId())) {
                                            Element salesAmountElement = document.createElement("SalesAmount");
                                            salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("DNN", orgId, taxdtl.getTaxRef(), domas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(salesAmountElement);

                                            Element FreeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                            FreeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, domas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(FreeTaxSalesAmountElement);

                                            Element ZeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                            ZeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, domas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(ZeroTaxSalesAmountElement);
                                        } else {
                                            Element salesAmountElement = document.createElement("SalesAmount");
                                            salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("DNN", orgId, taxdtl.getTaxRef(), domas.getTaxId(), lines).multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(salesAmountElement);

                                            Element FreeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                            FreeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, domas.getTaxId(), lines).multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(FreeTaxSalesAmountElement);

                                            Element ZeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                            ZeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, domas.getTaxId(), lines).multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(ZeroTaxSalesAmountElement);
                                        }

                                        Element taxTypeElement = document.createElement("TaxType");
                                        if (YES.equals(taxdtl.getMixFlg())) {
                                            taxTypeElement.appendChild(document.createTextNode("9"));
                                        } else {
                                            taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", taxdtl.getTaxId()) + ""));
                                        }
                                        amountElement.appendChild(taxTypeElement);

                                        Element taxRateElement = document.createElement("TaxRate");
                                        if (YES.equals(taxdtl.getMixFlg())) {
                                            taxRateElement.appendChild(document.createTextNode("0.05"));
                                        } else {
                                            taxRateElement.appendChild(document.createTextNode(domas.getTaxRate() == null ? "" : domas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP) + ""));
                                        }
                                        amountElement.appendChild(taxRateElement);

                                        Element TaxAmountElement = document.createElement("TaxAmount");
                                        if (homeCurrId.equals(domas.getCurrId())) {
                                            if(cancelFlg != null && cancelFlg.equals(YES)){
                                                BigDecimal totalTax = getTotalTax(orgId, domas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + ""));
                                            }else if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                                BigDecimal totalTax = getTotalTax(orgId, domas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + ""));
                                            } else {
                                                TaxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                            amountElement.appendChild(TaxAmountElement);

                                            Element TotalAmountElement = document.createElement("TotalAmount");
                                            TotalAmountElement.appendChild(document.createTextNode((domas.getTotalNet() == null ? "" : (domas.getTotalNet().add(domas.getTotalTax())).setScale(0, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(TotalAmountElement);
                                        } else {
                                            if(cancelFlg != null && cancelFlg.equals(YES)){
                                                BigDecimal totalTax = getTotalTax(orgId, domas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            }else if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                                BigDecimal totalTax = getTotalTax(orgId, domas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            } else {
                                                TaxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                            amountElement.appendChild(TaxAmountElement);

                                            Element TotalAmountElement = document.createElement("TotalAmount");
                                            TotalAmountElement.appendChild(document.createTextNode((domas.getTotalNet() == null ? "" : (domas.getTotalNet().add(domas.getTotalTax())).multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(TotalAmountElement);
                                        }

                                        // Only foreign-currency documents get the original total,
                                        // the rate and the currency code.
                                        if (!homeCurrId.equals(domas.getCurrId())) {
                                            Element originalCurrencyAmountElement = document.createElement("OriginalCurrencyAmount");
                                            originalCurrencyAmountElement.appendChild(document.createTextNode((domas.getTotalNet() == null ? "" : (domas.getTotalNet().add(domas.getTotalTax())).setScale(2, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(originalCurrencyAmountElement);

                                            Element exchangeRateElement = document.createElement("ExchangeRate");
                                            exchangeRateElement.appendChild(document.createTextNode((domas.getCurrRate() == null ? "" : domas.getCurrRate().setScale(6, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(exchangeRateElement);

                                            Element currencyElement = document.createElement("Currency");
                                            currencyElement.appendChild(document.createTextNode(domas.getCurrId()));
                                            amountElement.appendChild(currencyElement);
                                        }

                                        // write to a xml file
                                        final DOMSource domSource = new DOMSource(document);
                                        final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                        final StreamResult result = new StreamResult(outputStreamWriter);
                                        final TransformerFactory tFactory = TransformerFactory.newInstance();
                                        final Transformer transformer = tFactory.newTransformer();
                                        transformer.transform(domSource, result);

                                        if (outputStreamWriter != null) {
                                            outputStreamWriter.close();
                                        }
                                        if (fileOutputStream != null) {
                                            fileOutputStream.close();
                                        }
                                    } catch (Exception ex) {
                                        LOG.error("error exporting", ex);
                                    }
                                }
                            }
                        }
                    }

                    // The DRNN group repeats the INVN scheme over DRNMAS, DRNLINE and DRNTAX.
                    if (!drnTaxdtls.isEmpty()) {

                        String srcDocIdMasClause = "";
                        String srcDocIdLineClause = "";

                        List<String> docMasClauseList = new ArrayList<String>();
                        List<String> docLineClauseList = new ArrayList<String>();

                        int docMasClauseCount = 0;
                        int docLineClauseCount = 0;

                        List<Drnmas> drnmasAll = new ArrayList<Drnmas>();
                        List<Drnline> drnlineAll = new ArrayList<Drnline>();
                        List<Drntax> drntaxAll = new ArrayList<Drntax>();

                        for (Taxdtl taxdtl : drnTaxdtls) {
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            Character taxSign;
                            String taxId;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                                taxSign = taxdtl.getTaxSign();
                                taxId = taxdtl.getTaxId();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (docMasClauseCount >= 998) {
                                docMasClauseList.add(srcDocIdMasClause);
                                docMasClauseCount = 0;
                                srcDocIdMasClause = "";
                            }

                            if (docLineClauseCount >= 999) {
                                docLineClauseList.add(srcDocIdLineClause);
                                docLineClauseCount = 0;
                                srcDocIdLineClause = "";
                            }

                            // Only '+' TAX35 records add keys.
                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DRNN".equals(taxdtl.getSrcCode()) && SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {
                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    srcDocIdMasClause = (srcDocIdMasClause == null || srcDocIdMasClause.length() == 0 ? srcRecKey : srcDocIdMasClause + "," + srcRecKey) + "," + cancelSrcRecKey;
                                    docMasClauseCount += 2;
                                } else {
                                    srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? srcRecKey : srcDocIdMasClause + "," + srcRecKey);
                                    docMasClauseCount += 1;

                                    srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? srcRecKey : srcDocIdLineClause + "," + srcRecKey);
                                    docLineClauseCount += 1;
                                }
                            }
                        }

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

                        if (!docMasClauseList.isEmpty()) {
                            for (String docClause : docMasClauseList) {
                                List<Drnmas> drnmases = new ArrayList<Drnmas>();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Drnmas.class);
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
                                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Drntax.class);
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

                        if (!docLineClauseList.isEmpty()) {
                            for (String docClause : docLineClauseList) {
                                List<Drnline> drnlines = new ArrayList<Drnline>();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[]{}, Drnline.class);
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

                        for (Taxdtl taxdtl : drnTaxdtls) {

                            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            Date refDate;
                            Date cancelDocDate;
                            String returnId;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            Character taxSign;
                            String taxId;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                refDate = taxdtl.getRefDate();
                                cancelDocDate = taxdtl.getCancelSrcDocDate();
                                // Unlike the POSN, INVN and DNN groups, a blank return id is
                                // passed on as is, with no defReasonId fallback.
                                returnId = taxdtl.getReturnId();
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                                taxSign = taxdtl.getTaxSign();
                                taxId = taxdtl.getTaxId();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DRNN".equals(srcCode) && SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {

                                // C0501 for a cancelled record, C0401 otherwise.
                                String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (cancelFlg != null && cancelFlg.equals(YES) ? "C0501-3.1-XML" : "C0401-3.1-XML") + "-" + taxInvNo + ".XML";

                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    Drnmas drnmasSale = null;
                                    Drnmas drnmasReturn = null;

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
                                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                        DocumentBuilder builder = factory.newDocumentBuilder();
                                        Document document = builder.newDocument();

                                        //Creating the XML tree
                                        //create the root element and add it to the document
                                        Element rootElement = document.createElement("CancelInvoice");

                                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0501:3.1 C0501.xsd");
                                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0501:3.1");
                                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                        document.appendChild(rootElement);

                                        Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                        cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                        rootElement.appendChild(cancelInvoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("InvoiceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                        rootElement.appendChild(invoiceDateElement);

                                        Element buyerIdElement = document.createElement("BuyerId");
                                        buyerIdElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : "0000000000"));
                                        rootElement.appendChild(buyerIdElement);

                                        Element sellerIdElement = document.createElement("SellerId");
                                        sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                        rootElement.appendChild(sellerIdElement);

                                        Element cancelDateElement = document.createElement("CancelDate");
                                        // With no cancel date and no fetched master, this throws
                                        // and the file is skipped.
                                        cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null ? (drnmasReturn == null ? yyyyMMddSimpleDateFormat.format(drnmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(drnmasReturn.getDocDate())) : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                        rootElement.appendChild(cancelDateElement);

                                        Element cancelTimeElement = document.createElement("CancelTime");
                                        cancelTimeElement.appendChild(document.createTextNode(drnmasReturn == null ? hhmmssSimpleDateFormat.format(drnmasSale == null ? new Date() : drnmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(drnmasReturn.getCreateDate())));
                                        rootElement.appendChild(cancelTimeElement);

                                        Element cancelReasonElement = document.createElement("CancelReason");
                                        cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                        rootElement.appendChild(cancelReasonElement);

                                        // write to a xml file
                                        final DOMSource domSource = new DOMSource(document);
                                        final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                        final StreamResult result = new StreamResult(outputStreamWriter);
                                        final TransformerFactory tFactory = TransformerFactory.newInstance();
                                        final Transformer transformer = tFactory.newTransformer();
                                        transformer.transform(domSource, result);

                                        outputStreamWriter.close();
                                        fileOutputStream.close();
                                    } catch (Exception ex) {
                                        LOG.error("error exporting", ex);
                                    }
                                } else {
                                    // Leaves act altogether when no debit-note master was fetched.
                                    if (drnmasAll.isEmpty()) {
                                        return;
                                    }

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

                                    for (Drntax currDrntax : drntaxAll) {
                                        if (srcRecKey.equals(currDrntax.getMasRecKey() + "")) {
                                            drntax = currDrntax;
                                            break;
                                        }
                                    }

                                    String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                                    // A missing master or missing lines skip the record.
                                    if (drnmas == null || drnlines.isEmpty()) {
                                        continue;
                                    }

                                    try {
                                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                        DocumentBuilder builder = factory.newDocumentBuilder();
                                        Document document = builder.newDocument();

                                        //Creating the XML tree
                                        //create the root element and add it to the document
                                        Element rootElement = document.createElement("Invoice");

                                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0401:3.1 C0401.xsd");
                                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0401:3.1");
                                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                        document.appendChild(rootElement);

                                        Element mainElement = document.createElement("Main");
                                        rootElement.appendChild(mainElement);

                                        Element invoiceNumberElement = document.createElement("InvoiceNumber");
                                        invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                        mainElement.appendChild(invoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("InvoiceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                        mainElement.appendChild(invoiceDateElement);

                                        Element invoiceTimeElement = document.createElement("InvoiceTime");
                                        invoiceTimeElement.appendChild(document.createTextNode(drnmas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(drnmas.getCreateDate())));
                                        mainElement.appendChild(invoiceTimeElement);

                                        Element sellerElement = document.createElement("Seller");
                                        mainElement.appendChild(sellerElement);

                                        Element identifierElement = document.createElement("Identifier");
                                        identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                        sellerElement.appendChild(identifierElement);

                                        Element nameElement = document.createElement("Name");
                                        nameElement.appendChild(document.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                        sellerElement.appendChild(nameElement);

                                        Element addressElement = document.createElement("Address");
                                        addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                        sellerElement.appendChild(addressElement);

                                        Element personInChargeElement = document.createElement("PersonInCharge");
                                        personInChargeElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(personInChargeElement);

                                        Element telephoneNumberElement = document.createElement("TelephoneNumber");
                                        telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" : (epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                        sellerElement.appendChild(telephoneNumberElement);

                                        Element facsimileNumberElement = document.createElement("FacsimileNumber");
                                        facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                        sellerElement.appendChild(facsimileNumberElement);

                                        Element emailAddressElement = document.createElement("EmailAddress");
                                        emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                        sellerElement.appendChild(emailAddressElement);

                                        Element customerNumberElement = document.createElement("CustomerNumber");
                                        customerNumberElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(customerNumberElement);

                                        Element roleRemarkElement = document.createElement("RoleRemark");
                                        roleRemarkElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(roleRemarkElement);

                                        Element buyerElement = document.createElement("Buyer");
                                        mainElement.appendChild(buyerElement);

                                        Element bIdentifierElement = document.createElement("Identifier");
                                        bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : "0000000000"));
                                        buyerElement.appendChild(bIdentifierElement);

                                        Element bNameElement = document.createElement("Name");
                                        if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                            bNameElement.appendChild(document.createTextNode((drntax != null && drntax.getAccName() != null) ? drntax.getAccName() : ""));
                                        } else {
                                            bNameElement.appendChild(document.createTextNode("客户"));
                                        }
                                        buyerElement.appendChild(bNameElement);

                                        Element bAddressElement = document.createElement("Address");
                                        bAddressElement.appendChild(document.createTextNode(drnmas.getAddress1() == null ? "" : drnmas.getAddress1()));
                                        buyerElement.appendChild(bAddressElement);

                                        Element bPersonInChargeElement = document.createElement("PersonInCharge");
                                        bPersonInChargeElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bPersonInChargeElement);

                                        Element bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                        bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bTelephoneNumberElement);

                                        Element bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                        bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bFacsimileNumberElement);

                                        Element bEmailAddressElement = document.createElement("EmailAddress");
                                        bEmailAddressElement.appendChild(document.createTextNode(drnmas.getEmailAddr() == null ? "" : drnmas.getEmailAddr()));
                                        buyerElement.appendChild(bEmailAddressElement);

                                        Element bCustomerNumberElement = document.createElement("CustomerNumber");
                                        bCustomerNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bCustomerNumberElement);

                                        Element bRoleRemarkElement = document.createElement("RoleRemark");
                                        bRoleRemarkElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bRoleRemarkElement);

                                        Element buyerRemarkElement = document.createElement("BuyerRemark");
                                        buyerRemarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(buyerRemarkElement);

                                        Element mainRemarkElement = document.createElement("MainRemark");
                                        mainRemarkElement.appendChild(document.createTextNode(drnmas.getCustRef() == null ? "" : drnmas.getCustRef()));
                                        mainElement.appendChild(mainRemarkElement);

                                        Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                        customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(customsClearanceMarkElement);

                                        Element categoryElement = document.createElement("Category");
                                        categoryElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(categoryElement);

                                        Element relateNumberElement = document.createElement("RelateNumber");
                                        relateNumberElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(relateNumberElement);

                                        Element invoiceTypeElement = document.createElement("InvoiceType");
                                        invoiceTypeElement.appendChild(document.createTextNode("07"));
                                        mainElement.appendChild(invoiceTypeElement);

                                        Element groupMarkElement = document.createElement("GroupMark");
                                        groupMarkElement.appendChild(document.createTextNode("*"));
                                        mainElement.appendChild(groupMarkElement);

                                        Element donateMarkElement = document.createElement("DonateMark");
                                        donateMarkElement.appendChild(document.createTextNode("0"));

                                        mainElement.appendChild(donateMarkElement);

                                        if (drnmas.getEinvCode1() != null && drnmas.getEinvCode1().length() != 0) {
                                            Element carrierTypeElement = document.createElement("CarrierType");
                                            carrierTypeElement.appendChild((drnmas.getEinvCode1() != null && drnmas.getEinvCode1().length() != 0) ? (drnmas.getEinvType() == null ? document.createTextNode("") : document.createTextNode(drnmas.getEinvType())) : document.createTextNode(""));
                                            mainElement.appendChild(carrierTypeElement);

                                            Element carrierId1Element = document.createElement("CarrierId1");
                                            carrierId1Element.appendChild(document.createTextNode(drnmas.getEinvCode1() == null ? "" : drnmas.getEinvCode1()));
                                            mainElement.appendChild(carrierId1Element);

                                            Element carrierId2Element = document.createElement("CarrierId2");
                                            carrierId2Element.appendChild(document.createTextNode(drnmas.getEinvCode1() == null ? "" : drnmas.getEinvCode1()));
                                            mainElement.appendChild(carrierId2Element);
                                        }

                                        Element printMarkElement = document.createElement("PrintMark");
                                        printMarkElement.appendChild((drnmas.getEinvType() != null && drnmas.getEinvType().length() != 0 || drnmas.getEinvCode3() != null && drnmas.getEinvCode3().length() != 0) ? document.createTextNode("N") : document.createTextNode("Y"));
                                        mainElement.appendChild(printMarkElement);

                                        if (drnmas.getEinvCode3() != null && drnmas.getEinvCode3().length() != 0) {
                                            Element NPOBANElement = document.createElement("NPOBAN");
                                            NPOBANElement.appendChild(document.createTextNode(drnmas.getEinvCode3() != null && drnmas.getEinvCode3().length() != 0 ? (drnmas.getEinvCode3() == null ? "" : drnmas.getEinvCode3()) : ""));
                                            mainElement.appendChild(NPOBANElement);
                                        }

                                        Element randomNumberElement = document.createElement("RandomNumber");
                                        randomNumberElement.appendChild(document.createTextNode(drntax == null || drntax.getQrRandom() == null ? "" : drntax.getQrRandom()));
                                        mainElement.appendChild(randomNumberElement);

                                        Element detailElement = document.createElement("Details");
                                        rootElement.appendChild(detailElement);

                                        for (Drnline drnline : drnlines) {
                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element descriptionElement = document.createElement("Description");
                                            descriptionElement.appendChild(document.createTextNode((drnline.getStkId() == null ? "" : drnline.getStkId()) + (drnline.getName() == null ? "" : drnline.getName())));
                                            productItemElement.appendChild(descriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(drnline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitElement = document.createElement("Unit");
                                            unitElement.appendChild(document.createTextNode(drnline.getUomId() == null ? "" : drnline.getUomId()));
                                            productItemElement.appendChild(unitElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            unitPriceElement.appendChild(document.createTextNode(drnline.getNetPrice() == null ? null : drnline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            amountElement.appendChild(document.createTextNode(drnline.getLineTotalAftdisc() == null ? null : drnline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element sequenceNumberElement = document.createElement("SequenceNumber");
                                            sequenceNumberElement.appendChild(document.createTextNode(drnline.getLineNo() == null ? null : drnline.getLineNo().intValue() + ""));
                                            productItemElement.appendChild(sequenceNumberElement);

                                            Element RNElement = document.createElement("RelateNumber");
                                            RNElement.appendChild(document.createTextNode(""));
                                            productItemElement.appendChild(RNElement);
                                        }

                                        Element amountElement = document.createElement("Amount");
                                        rootElement.appendChild(amountElement);

                                        List<Object> lines = new ArrayList<Object>();
                                        for(Drnline line: drnlines){
                                            lines.add(line);
                                        }

                                        // The foreign branch multiplies totals by the document's
                                        // rate before rounding.
                                        if (homeCurrId.equals(drnmas.getCurrId())) {
                                            Element salesAmountElement = document.createElement("SalesAmount");
                                            salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("DRNN", orgId, taxdtl.getTaxRef(), drnmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(salesAmountElement);

                                            Element FreeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                            FreeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, drnmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(FreeTaxSalesAmountElement);

                                            Element ZeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                            ZeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, drnmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(ZeroTaxSalesAmountElement);
                                        } else {
                                            Element salesAmountElement = document.createElement("SalesAmount");
                                            salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("DRNN", orgId, taxdtl.getTaxRef(), drnmas.getTaxId(), lines).multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(salesAmountElement);

                                            Element FreeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                            FreeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, drnmas.getTaxId(), lines).multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(FreeTaxSalesAmountElement);

                                            Element ZeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                            ZeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, drnmas.getTaxId(), lines).multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            amountElement.appendChild(ZeroTaxSalesAmountElement);
                                        }

                                        Element taxTypeElement = document.createElement("TaxType");
                                        if (YES.equals(taxdtl.getMixFlg())) {
                                            taxTypeElement.appendChild(document.createTextNode("9"));
                                        } else {
                                            taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", taxdtl.getTaxId()) + ""));
                                        }
                                        amountElement.appendChild(taxTypeElement);

                                        Element taxRateElement = document.createElement("TaxRate");
                                        if (YES.equals(taxdtl.getMixFlg())) {
                                            taxRateElement.appendChild(document.createTextNode("0.05"));
                                        } else {
                                            taxRateElement.appendChild(document.createTextNode(drnmas.getTaxRate() == null ? "" : drnmas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP) + ""));
                                        }
                                        amountElement.appendChild(taxRateElement);

                                        Element TaxAmountElement = document.createElement("TaxAmount");
                                        if (homeCurrId.equals(drnmas.getCurrId())) {
                                            if(cancelFlg != null && cancelFlg.equals(YES)){
                                                BigDecimal totalTax = getTotalTax(orgId, drnmas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + ""));
                                            }else if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                                BigDecimal totalTax = getTotalTax(orgId, drnmas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + ""));
                                            } else {
                                                TaxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                            amountElement.appendChild(TaxAmountElement);

                                            Element TotalAmountElement = document.createElement("TotalAmount");
                                            TotalAmountElement.appendChild(document.createTextNode((drnmas.getTotalNet() == null ? "" : (drnmas.getTotalNet().add(drnmas.getTotalTax())).setScale(0, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(TotalAmountElement);
                                        } else {
                                            if(cancelFlg != null && cancelFlg.equals(YES)){
                                                BigDecimal totalTax = getTotalTax(orgId, drnmas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            }else if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                                BigDecimal totalTax = getTotalTax(orgId, drnmas.getTaxId(), lines);
                                                TaxAmountElement.appendChild(document.createTextNode(totalTax == null ? "" : totalTax.multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                            } else {
                                                TaxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                            amountElement.appendChild(TaxAmountElement);

                                            Element TotalAmountElement = document.createElement("TotalAmount");
                                            TotalAmountElement.appendChild(document.createTextNode((drnmas.getTotalNet() == null ? "" : (drnmas.getTotalNet().add(drnmas.getTotalTax())).multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(TotalAmountElement);
                                        }

                                        // These extra amount elements appear only for
                                        // foreign-currency documents.
                                        if (!homeCurrId.equals(drnmas.getCurrId())) {
                                            Element originalCurrencyAmountElement = document.createElement("OriginalCurrencyAmount");
                                            originalCurrencyAmountElement.appendChild(document.createTextNode((drnmas.getTotalNet() == null ? "" : (drnmas.getTotalNet().add(drnmas.getTotalTax())).setScale(2, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(originalCurrencyAmountElement);

                                            Element exchangeRateElement = document.createElement("ExchangeRate");
                                            exchangeRateElement.appendChild(document.createTextNode((drnmas.getCurrRate() == null ? "" : drnmas.getCurrRate().setScale(6, RoundingMode.HALF_UP)) + ""));
                                            amountElement.appendChild(exchangeRateElement);

                                            Element currencyElement = document.createElement("Currency");
                                            currencyElement.appendChild(document.createTextNode(drnmas.getCurrId()));
                                            amountElement.appendChild(currencyElement);
                                        }

                                        // write to a xml file
                                        final DOMSource domSource = new DOMSource(document);
                                        final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                        final StreamResult result = new StreamResult(outputStreamWriter);
                                        final TransformerFactory tFactory = TransformerFactory.newInstance();
                                        final Transformer transformer = tFactory.newTransformer();
                                        transformer.transform(domSource, result);

                                        if (outputStreamWriter != null) {
                                            outputStreamWriter.close();
                                        }
                                        if (fileOutputStream != null) {
                                            fileOutputStream.close();
                                        }
                                    } catch (Exception ex) {
                                        LOG.error("error exporting", ex);
                                    }
                                }
                            }
                        }
                    }

                    // The CRNN group writes D0401 allowances. Routing checked the tax id and sign,
                    // but batching here checks neither.
                    if (!crnTaxdtls.isEmpty()) {

                        String srcDocIdMasClause = "";
                        String srcDocIdLineClause = "";

                        List<String> docMasClauseList = new ArrayList<String>();
                        List<String> docLineClauseList = new ArrayList<String>();

                        int docMasClauseCount = 0;
                        int docLineClauseCount = 0;

                        List<Crnmas> crnmasAll = new ArrayList<Crnmas>();
                        List<Crnline> crnlineAll = new ArrayList<Crnline>();
                        List<Crntax> crntaxAll = new ArrayList<Crntax>();

                        for (Taxdtl taxdtl : crnTaxdtls) {
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();

                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (docMasClauseCount >= 998) {
                                docMasClauseList.add(srcDocIdMasClause);
                                docMasClauseCount = 0;
                                srcDocIdMasClause = "";
                            }

                            if (docLineClauseCount >= 999) {
                                docLineClauseList.add(srcDocIdLineClause);
                                docLineClauseCount = 0;
                                srcDocIdLineClause = "";
                            }

                            // A cancelled credit note adds its keys to the master list only. With
                            // no lines fetched, it is skipped in the second pass and gives no
                            // file.
                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "CRNN".equals(taxdtl.getSrcCode())) {
                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    srcDocIdMasClause = (srcDocIdMasClause == null || srcDocIdMasClause.length() == 0 ? srcRecKey : srcDocIdMasClause + "," + srcRecKey) + "," + cancelSrcRecKey;
                                    docMasClauseCount += 2;
                                } else {
                                    srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? srcRecKey : srcDocIdMasClause + "," + srcRecKey);
                                    docMasClauseCount += 1;

                                    srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? srcRecKey : srcDocIdLineClause + "," + srcRecKey);
                                    docLineClauseCount += 1;
                                }
                            }
                        }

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

                        if (!docMasClauseList.isEmpty()) {
                            for (String docClause : docMasClauseList) {
                                List<Crnmas> crnmases = new ArrayList<Crnmas>();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Crnmas.class);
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
                                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Crntax.class);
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

                        if (!docLineClauseList.isEmpty()) {
                            for (String docClause : docLineClauseList) {
                                List<Crnline> crnlines = new ArrayList<Crnline>();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[]{}, Crnline.class);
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

                        for (Taxdtl taxdtl : crnTaxdtls) {

                            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            Date refDate;
                            Date cancelDocDate;
                            String returnId;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                refDate = taxdtl.getRefDate();
                                cancelDocDate = taxdtl.getCancelSrcDocDate();
                                returnId = taxdtl.getReturnId();
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "CRNN".equals(srcCode)) {

                                // Every credit-note file is named D0401, whatever the cancel flag
                                // says.
                                String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "D0401-3.1-XML" + "-" + taxInvNo + ".XML";

                                // Leaves act altogether, skipping the RNCN and return groups and
                                // the success message.
                                if (crnmasAll.isEmpty()) {
                                    return;
                                }

                                Crnmas crnmas = null;
                                List<Crnline> crnlines = new ArrayList<Crnline>();
                                Crntax crntax = null;

                                for (Crnmas currCrnmas : crnmasAll) {
                                    if (srcRecKey.equals(currCrnmas.getRecKey() + "")) {
                                        crnmas = currCrnmas;
                                        break;
                                    }
                                }

                                for (Crnline currCrnline : crnlineAll) {
                                    if (srcRecKey.equals(currCrnline.getMasRecKey() + "")) {
                                        crnlines.add(currCrnline);
                                    }
                                }

                                for (Crntax currCrntax : crntaxAll) {
                                    if (srcRecKey.equals(currCrntax.getMasRecKey() + "")) {
                                        crntax = currCrntax;
                                        break;
                                    }
                                }

                                String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                                // A missing master or missing lines skip the record, which also
                                // covers every cancelled credit note.
                                if (crnmas == null || crnlines.isEmpty()) {
                                    continue;
                                }

                                try {
                                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder = factory.newDocumentBuilder();
                                    Document document = builder.newDocument();

                                    //Creating the XML tree
                                    //create the root element and add it to the document
                                    Element rootElement = document.createElement("Allowance");

                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:D0401: 3.1 D0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:D0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                    document.appendChild(rootElement);

                                    Element mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);

                                    Element invoiceNumberElement = document.createElement("AllowanceNumber");
                                    // The allowance number is the credit note's own document id,
                                    // and its date is the master's document date. A null date
                                    // throws and the file is skipped.
                                    invoiceNumberElement.appendChild(document.createTextNode(crnmas.getDocId()));
                                    mainElement.appendChild(invoiceNumberElement);

                                    Element invoiceDateElement = document.createElement("AllowanceDate");
                                    invoiceDateElement.appendChild(document.createTextNode(yyyyMMddSimpleDateFormat.format(crnmas.getDocDate())));
                                    mainElement.appendChild(invoiceDateElement);

                                    Element sellerElement = document.createElement("Seller");
                                    mainElement.appendChild(sellerElement);

                                    Element identifierElement = document.createElement("Identifier");
                                    identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                    sellerElement.appendChild(identifierElement);

                                    Element nameElement = document.createElement("Name");
                                    nameElement.appendChild(document.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                    sellerElement.appendChild(nameElement);

                                    Element addressElement = document.createElement("Address");
                                    addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                    sellerElement.appendChild(addressElement);

                                    Element personInChargeElement = document.createElement("PersonInCharge");
                                    personInChargeElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(personInChargeElement);

                                    Element telephoneNumberElement = document.createElement("TelephoneNumber");
                                    telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" : (epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                    sellerElement.appendChild(telephoneNumberElement);

                                    Element facsimileNumberElement = document.createElement("FacsimileNumber");
                                    facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                    sellerElement.appendChild(facsimileNumberElement);

                                    Element emailAddressElement = document.createElement("EmailAddress");
                                    emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                    sellerElement.appendChild(emailAddressElement);

                                    Element customerNumberElement = document.createElement("CustomerNumber");
                                    customerNumberElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(customerNumberElement);

                                    Element roleRemarkElement = document.createElement("RoleRemark");
                                    roleRemarkElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(roleRemarkElement);

                                    Element buyerElement = document.createElement("Buyer");
                                    mainElement.appendChild(buyerElement);

                                    Element bIdentifierElement = document.createElement("Identifier");
                                    bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : "0000000000"));
                                    buyerElement.appendChild(bIdentifierElement);

                                    Element bNameElement = document.createElement("Name");
                                    if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                        // With a buyer tax reference, the name is the tax row's
                                        // account name or blank; otherwise it is the fixed text.
                                        bNameElement.appendChild(document.createTextNode((crntax != null && crntax.getAccName() != null) ? crntax.getAccName() : ""));
                                    } else {
                                        bNameElement.appendChild(document.createTextNode("客户"));
                                    }
                                    buyerElement.appendChild(bNameElement);

                                    Element bAddressElement = document.createElement("Address");
                                    bAddressElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bAddressElement);

                                    Element bPersonInChargeElement = document.createElement("PersonInCharge");
                                    bPersonInChargeElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bPersonInChargeElement);

                                    Element bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                    bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bTelephoneNumberElement);

                                    Element bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                    bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bFacsimileNumberElement);

                                    Element bEmailAddressElement = document.createElement("EmailAddress");
                                    bEmailAddressElement.appendChild(document.createTextNode(crnmas.getEmailAddr() == null ? "" : crnmas.getEmailAddr()));
                                    buyerElement.appendChild(bEmailAddressElement);

                                    Element bCustomerNumberElement = document.createElement("CustomerNumber");
                                    bCustomerNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bCustomerNumberElement);

                                    Element bRoleRemarkElement = document.createElement("RoleRemark");
                                    bRoleRemarkElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bRoleRemarkElement);

                                    // AllowanceType is always "2" in these files.
                                    Element allowanceTypeElement = document.createElement("AllowanceType");
                                    allowanceTypeElement.appendChild(document.createTextNode("2"));
                                    mainElement.appendChild(allowanceTypeElement);

                                    Element detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);

                                    for (Crnline crnline : crnlines) {
                                        Date srcDocDate = null;
                                        BigDecimal srcLineNo = null;
                                        String invTaxInvNo = null;
                                        // The original invoice data is fetched per line with one
                                        // query, keyed by the line's source line key. A source
                                        // code other than INVN, DRNN or blank leaves the date
                                        // blank, the number blank and the sequence "00".
                                        if ("INVN".equals(crnline.getSrcCode())) {
                                            // The join renames columns so they land in fields the
                                            // Invline entity already has. The master's DOC_DATE
                                            // arrives in srcDocDate and its TAX_INV_NO in stkId.
                                            // The next lines read them back as the original
                                            // invoice date and number, not as a stock id.
                                            List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS SRC_DOC_DATE, A.TAX_INV_NO AS STK_ID FROM INVMAS A, INVLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?", new Object[]{crnline.getSrcLineRecKey()}, Invline.class);
                                            srcDocDate = (srcEntites == null || srcEntites.isEmpty()) ? null : (Date) ((Invline) srcEntites.get(0)).getSrcDocDate();
                                            srcLineNo = (srcEntites == null || srcEntites.isEmpty()) ? null : (BigDecimal) ((Invline) srcEntites.get(0)).getLineNo();
                                            invTaxInvNo = (srcEntites == null || srcEntites.isEmpty()) ? "" : (String) ((Invline) srcEntites.get(0)).getStkId();
                                        } else if ("DRNN".equals(crnline.getSrcCode())) {
                                            // Same renaming for debit notes. The master's DOC_DATE
                                            // lands in expDlyDate and its TAX_INV_NO in stkId of
                                            // the Drnline entity.
                                            List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.TAX_INV_NO AS STK_ID FROM DRNMAS A, DRNLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?", new Object[]{crnline.getSrcLineRecKey()}, Drnline.class);
                                            srcDocDate = (srcEntites == null || srcEntites.isEmpty()) ? null : (Date) ((Drnline) srcEntites.get(0)).getExpDlyDate();
                                            srcLineNo = (srcEntites == null || srcEntites.isEmpty()) ? null : (BigDecimal) ((Drnline) srcEntites.get(0)).getLineNo();
                                            invTaxInvNo = (srcEntites == null || srcEntites.isEmpty()) ? "" : (String) ((Drnline) srcEntites.get(0)).getStkId();
                                        } else if (crnline.getSrcCode() == null || crnline.getSrcCode().trim().length() == 0) {
                                            // A line with no source code is tied to the '+' tax
                                            // row of this same invoice number. NVL takes the
                                            // reference date when present, otherwise the document
                                            // date, and the result is mapped into docDate. The
                                            // original line number is then fixed at 1.
                                            List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT NVL(REF_DATE, DOC_DATE) AS DOC_DATE FROM TAXDTL WHERE ORG_ID = ? AND TAX_INV_NO = ? AND TAX_SIGN = '+'", new Object[]{applicationHome.getOrgId(), taxInvNo}, Taxdtl.class);
                                            srcDocDate = (srcEntites == null || srcEntites.isEmpty()) ? null : (Date) ((Taxdtl) srcEntites.get(0)).getDocDate();
                                            srcLineNo = BigDecimal.ONE;
                                            invTaxInvNo = taxInvNo;
                                        }

                                        Element productItemElement = document.createElement("ProductItem");
                                        detailElement.appendChild(productItemElement);

                                        Element originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                        originalInvoiceDateElement.appendChild(document.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                        productItemElement.appendChild(originalInvoiceDateElement);

                                        Element originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                        originalInvoiceNumberElement.appendChild(document.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                        productItemElement.appendChild(originalInvoiceNumberElement);

                                        Element originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                        // Pads the source line number to three digits: 7 becomes
                                        // "007", 42 becomes "042" and 123 stays "123". With no
                                        // line number the text is the two-character "00".
                                        originalSequenceNumberElement.appendChild(document.createTextNode(srcLineNo == null ? "00" : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue() : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() : srcLineNo.intValue() + ""));
                                        productItemElement.appendChild(originalSequenceNumberElement);

                                        Element originalDescriptionElement = document.createElement("OriginalDescription");
                                        originalDescriptionElement.appendChild(document.createTextNode((crnline.getStkId() == null ? "" : crnline.getStkId()) + (crnline.getName() == null ? "" : crnline.getName())));
                                        productItemElement.appendChild(originalDescriptionElement);

                                        Element quantityElement = document.createElement("Quantity");
                                        quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(crnline.getStkQty())));
                                        productItemElement.appendChild(quantityElement);

                                        Element unitPriceElement = document.createElement("UnitPrice");
                                        // Line net divided by the UOM quantity to three places:
                                        // 100 / 3 gives 33.333. With a null or zero quantity, the
                                        // text node gets null.
                                        unitPriceElement.appendChild(document.createTextNode(crnline.getUomQty() != null && BigDecimal.ZERO.compareTo(crnline.getUomQty()) != 0 ? crnline.getLineTotalNet().divide(crnline.getUomQty(), 3, RoundingMode.HALF_UP) + "" : null));
                                        productItemElement.appendChild(unitPriceElement);

                                        Element amountElement = document.createElement("Amount");
                                        amountElement.appendChild(document.createTextNode(crnline.getLineTotalAftdisc() == null ? null : crnline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + ""));
                                        productItemElement.appendChild(amountElement);

                                        Element taxElement = document.createElement("Tax");
                                        // The line tax is rounded half up to a whole number.
                                        taxElement.appendChild(document.createTextNode(crnline.getLineTax() == null ? null : crnline.getLineTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                        productItemElement.appendChild(taxElement);

                                        Element allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                        // Pads the line number like the original sequence: 9
                                        // becomes "009".
                                        allowanceSequenceNumberElement.appendChild(document.createTextNode((crnline.getLineNo() == null ? "00" : (crnline.getLineNo().intValue() + "").length() == 1 ? "00" + crnline.getLineNo().intValue() : (crnline.getLineNo().intValue() + "").length() == 2 ? "0" + crnline.getLineNo().intValue() : crnline.getLineNo().intValue() + "")));
                                        productItemElement.appendChild(allowanceSequenceNumberElement);

                                        Element taxTypeElement = document.createElement("TaxType");
                                        // The tax category is looked up from both the master's and
                                        // the line's tax id.
                                        taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, crnmas.getTaxId(), crnline.getTaxId()) + ""));
                                        productItemElement.appendChild(taxTypeElement);
                                    }

                                    Element amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);

                                    // Home-currency notes use the master's totals. Others use the
                                    // master's stored home-currency totals, with no rate applied
                                    // here. Unlike C0401, TotalAmount here is the net total only.
                                    if (homeCurrId.equals(crnmas.getCurrId())) {
                                        Element taxAmountElement = document.createElement("TaxAmount");
                                        taxAmountElement.appendChild(document.createTextNode((crnmas.getTotalTax() == null ? "" : crnmas.getTotalTax().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(taxAmountElement);

                                        Element totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((crnmas.getTotalNet() == null ? "" : crnmas.getTotalNet().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(totalAmountElement);
                                    } else {
                                        Element taxAmountElement = document.createElement("TaxAmount");
                                        taxAmountElement.appendChild(document.createTextNode((crnmas.getHomeTotalTax() == null ? "" : crnmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(taxAmountElement);

                                        Element totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((crnmas.getHomeTotalNet() == null ? "" : crnmas.getHomeTotalNet().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(totalAmountElement);
                                    }

                                    // write to a xml file
                                    final DOMSource domSource = new DOMSource(document);
                                    final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    final StreamResult result = new StreamResult(outputStreamWriter);
                                    final TransformerFactory tFactory = TransformerFactory.newInstance();
                                    final Transformer transformer = tFactory.newTransformer();
                                    transformer.transform(domSource, result);

                                    if (outputStreamWriter != null) {
                                        outputStreamWriter.close();
                                    }
                                    if (fileOutputStream != null) {
                                        fileOutputStream.close();
                                    }
                                } catch (Exception ex) {
                                    LOG.error("error exporting", ex);
                                }
                            }
                        }
                    }

                    // The RNCN group mirrors the CRNN allowance export over RNCMAS, RNCLINE and
                    // RNCTAX.
                    if (!rncTaxdtls.isEmpty()) {

                        String srcDocIdMasClause = "";
                        String srcDocIdLineClause = "";

                        List<String> docMasClauseList = new ArrayList<String>();
                        List<String> docLineClauseList = new ArrayList<String>();

                        int docMasClauseCount = 0;
                        int docLineClauseCount = 0;

                        List<Rncmas> rncmasAll = new ArrayList<Rncmas>();
                        List<Rncline> rnclineAll = new ArrayList<Rncline>();
                        List<Rnctax> rnctaxAll = new ArrayList<Rnctax>();

                        for (Taxdtl taxdtl : rncTaxdtls) {
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();

                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (docMasClauseCount >= 998) {
                                docMasClauseList.add(srcDocIdMasClause);
                                docMasClauseCount = 0;
                                srcDocIdMasClause = "";
                            }

                            if (docLineClauseCount >= 999) {
                                docLineClauseList.add(srcDocIdLineClause);
                                docLineClauseCount = 0;
                                srcDocIdLineClause = "";
                            }

                            // Like CRNN, there is no tax id or sign test. Cancelled records add
                            // master keys only, so they are skipped later for lack of lines.
                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "RNCN".equals(taxdtl.getSrcCode())) {
                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    srcDocIdMasClause = (srcDocIdMasClause == null || srcDocIdMasClause.length() == 0 ? srcRecKey : srcDocIdMasClause + "," + srcRecKey) + "," + cancelSrcRecKey;
                                    docMasClauseCount += 2;
                                } else {
                                    srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? srcRecKey : srcDocIdMasClause + "," + srcRecKey);
                                    docMasClauseCount += 1;
                                    srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? srcRecKey : srcDocIdLineClause + "," + srcRecKey);
                                    docLineClauseCount += 1;
                                }
                            }
                        }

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

                        if (!docMasClauseList.isEmpty()) {
                            for (String docClause : docMasClauseList) {
                                List<Rncmas> rncmases = new ArrayList<Rncmas>();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Rncmas.class);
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
                                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Rnctax.class);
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

                        if (!docLineClauseList.isEmpty()) {
                            for (String docClause : docLineClauseList) {
                                List<Rncline> rnclines = new ArrayList<Rncline>();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[]{}, Rncline.class);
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

                        for (Taxdtl taxdtl : rncTaxdtls) {

                            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcCode;
                            String srcDocId;
                            String cancelSrcDocId;
                            Date refDate;
                            Date cancelDocDate;
                            String returnId;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcCode = taxdtl.getSrcCode();
                                srcDocId = taxdtl.getSrcDocId();
                                cancelSrcDocId = taxdtl.getCancelSrcDocId();
                                refDate = taxdtl.getRefDate();
                                cancelDocDate = taxdtl.getCancelSrcDocDate();
                                returnId = taxdtl.getReturnId();
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "RNCN".equals(srcCode)) {

                                // Every RNCN file is named D0401.
                                String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "D0401-3.1-XML" + "-" + taxInvNo + ".XML";

                                // Leaves act altogether, skipping the return group and the success
                                // message.
                                if (rncmasAll.isEmpty()) {
                                    return;
                                }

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

                                for (Rnctax currRnctax : rnctaxAll) {
                                    if (srcRecKey.equals(currRnctax.getMasRecKey() + "")) {
                                        rnctax = currRnctax;
                                        break;
                                    }
                                }

                                String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();

                                // A missing master or missing lines skip the record.
                                if (rncmas == null || rnclines.isEmpty()) {
                                    continue;
                                }

                                try {
                                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder = factory.newDocumentBuilder();
                                    Document document = builder.newDocument();

                                    //Creating the XML tree
                                    //create the root element and add it to the document
                                    Element rootElement = document.createElement("Allowance");

                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:D0401: 3.1 D0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:D0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                    document.appendChild(rootElement);

                                    Element mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);

                                    Element invoiceNumberElement = document.createElement("AllowanceNumber");
                                    // The allowance number is the RNC document id, and the date is
                                    // its document date.
                                    invoiceNumberElement.appendChild(document.createTextNode(rncmas.getDocId()));
                                    mainElement.appendChild(invoiceNumberElement);

                                    Element invoiceDateElement = document.createElement("AllowanceDate");
                                    invoiceDateElement.appendChild(document.createTextNode(yyyyMMddSimpleDateFormat.format(rncmas.getDocDate())));
                                    mainElement.appendChild(invoiceDateElement);

                                    Element sellerElement = document.createElement("Seller");
                                    mainElement.appendChild(sellerElement);

                                    Element identifierElement = document.createElement("Identifier");
                                    identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                    sellerElement.appendChild(identifierElement);

                                    Element nameElement = document.createElement("Name");
                                    nameElement.appendChild(document.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                    sellerElement.appendChild(nameElement);

                                    Element addressElement = document.createElement("Address");
                                    addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                    sellerElement.appendChild(addressElement);

                                    Element personInChargeElement = document.createElement("PersonInCharge");
                                    personInChargeElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(personInChargeElement);

                                    Element telephoneNumberElement = document.createElement("TelephoneNumber");
                                    telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" : (epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                    sellerElement.appendChild(telephoneNumberElement);

                                    Element facsimileNumberElement = document.createElement("FacsimileNumber");
                                    facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                    sellerElement.appendChild(facsimileNumberElement);

                                    Element emailAddressElement = document.createElement("EmailAddress");
                                    emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                    sellerElement.appendChild(emailAddressElement);

                                    Element customerNumberElement = document.createElement("CustomerNumber");
                                    customerNumberElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(customerNumberElement);

                                    Element roleRemarkElement = document.createElement("RoleRemark");
                                    roleRemarkElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(roleRemarkElement);

                                    Element buyerElement = document.createElement("Buyer");
                                    mainElement.appendChild(buyerElement);

                                    Element bIdentifierElement = document.createElement("Identifier");
                                    bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : "0000000000"));
                                    buyerElement.appendChild(bIdentifierElement);

                                    Element bNameElement = document.createElement("Name");
                                    if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                        bNameElement.appendChild(document.createTextNode((rnctax != null && rnctax.getAccName() != null) ? rnctax.getAccName() : ""));
                                    } else {
                                        bNameElement.appendChild(document.createTextNode("客户"));
                                    }
                                    buyerElement.appendChild(bNameElement);

                                    Element bAddressElement = document.createElement("Address");
                                    bAddressElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bAddressElement);

                                    Element bPersonInChargeElement = document.createElement("PersonInCharge");
                                    bPersonInChargeElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bPersonInChargeElement);

                                    Element bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                    bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bTelephoneNumberElement);

                                    Element bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                    bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bFacsimileNumberElement);

                                    Element bEmailAddressElement = document.createElement("EmailAddress");
                                    bEmailAddressElement.appendChild(document.createTextNode(rncmas.getEmailAddr() == null ? "" : rncmas.getEmailAddr()));
                                    buyerElement.appendChild(bEmailAddressElement);

                                    Element bCustomerNumberElement = document.createElement("CustomerNumber");
                                    bCustomerNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bCustomerNumberElement);

                                    Element bRoleRemarkElement = document.createElement("RoleRemark");
                                    bRoleRemarkElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bRoleRemarkElement);

                                    Element allowanceTypeElement = document.createElement("AllowanceType");
                                    allowanceTypeElement.appendChild(document.createTextNode("2"));
                                    mainElement.appendChild(allowanceTypeElement);

                                    Element detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);

                                    for (Rncline rncline : rnclines) {
                                        Date srcDocDate = null;
                                        BigDecimal srcLineNo = null;
                                        String invTaxInvNo = null;
                                        // As in the credit-note group, this query renames the
                                        // invoice master's date and tax number into fields of the
                                        // Invline entity.
                                        if ("INVN".equals(rncline.getSrcCode())) {
                                            List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS SRC_DOC_DATE, A.TAX_INV_NO AS STK_ID FROM INVMAS A, INVLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?", new Object[]{rncline.getSrcLineRecKey()}, Invline.class);
                                            srcDocDate = (srcEntites == null || srcEntites.isEmpty()) ? null : (Date) ((Invline) srcEntites.get(0)).getSrcDocDate();
                                            srcLineNo = (srcEntites == null || srcEntites.isEmpty()) ? null : (BigDecimal) ((Invline) srcEntites.get(0)).getLineNo();
                                            invTaxInvNo = (srcEntites == null || srcEntites.isEmpty()) ? "" : (String) ((Invline) srcEntites.get(0)).getStkId();
                                        } else if ("DNN".equals(rncline.getSrcCode())) {
                                            List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.CUST_ID AS STK_ID FROM DOMAS A, DOLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?", new Object[]{rncline.getSrcLineRecKey()}, Doline.class);
                                            srcDocDate = (srcEntites == null || srcEntites.isEmpty()) ? null : (Date) ((Doline) srcEntites.get(0)).getExpDlyDate();
                                            srcLineNo = (srcEntites == null || srcEntites.isEmpty()) ? null : (BigDecimal) ((Doline) srcEntites.get(0)).getLineNo();
                                            invTaxInvNo = (srcEntites == null || srcEntites.isEmpty()) ? "" : (String) ((Doline) srcEntites.get(0)).getStkId();
                                        } else if ("DRNN".equals(rncline.getSrcCode())) {
                                            // The debit-note lookup renames DOC_DATE into
                                            // expDlyDate and TAX_INV_NO into stkId.
                                            List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.TAX_INV_NO AS STK_ID FROM DRNMAS A, DRNLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?", new Object[]{rncline.getSrcLineRecKey()}, Drnline.class);
                                            srcDocDate = (srcEntites == null || srcEntites.isEmpty()) ? null : (Date) ((Drnline) srcEntites.get(0)).getExpDlyDate();
                                            srcLineNo = (srcEntites == null || srcEntites.isEmpty()) ? null : (BigDecimal) ((Drnline) srcEntites.get(0)).getLineNo();
                                            invTaxInvNo = (srcEntites == null || srcEntites.isEmpty()) ? "" : (String) ((Drnline) srcEntites.get(0)).getStkId();
                                        } else if (rncline.getSrcCode() == null || rncline.getSrcCode().trim().length() == 0) {
                                            // A line with no source code uses the '+' tax row of
                                            // the same invoice number, with line number 1.
                                            List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT NVL(REF_DATE, DOC_DATE) AS DOC_DATE FROM TAXDTL WHERE ORG_ID = ? AND TAX_INV_NO = ? AND TAX_SIGN = '+'", new Object[]{applicationHome.getOrgId(), taxInvNo}, Taxdtl.class);
                                            srcDocDate = (srcEntites == null || srcEntites.isEmpty()) ? null : (Date) ((Taxdtl) srcEntites.get(0)).getDocDate();
                                            srcLineNo = BigDecimal.ONE;
                                            invTaxInvNo = taxInvNo;
                                        }

                                        Element productItemElement = document.createElement("ProductItem");
                                        detailElement.appendChild(productItemElement);

                                        Element originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                        originalInvoiceDateElement.appendChild(document.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                        productItemElement.appendChild(originalInvoiceDateElement);

                                        Element originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                        originalInvoiceNumberElement.appendChild(document.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                        productItemElement.appendChild(originalInvoiceNumberElement);

                                        Element originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                        originalSequenceNumberElement.appendChild(document.createTextNode(srcLineNo == null ? "00" : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue() : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() : srcLineNo.intValue() + ""));
                                        productItemElement.appendChild(originalSequenceNumberElement);

                                        Element originalDescriptionElement = document.createElement("OriginalDescription");
                                        originalDescriptionElement.appendChild(document.createTextNode((rncline.getStkId() == null ? "" : rncline.getStkId()) + (rncline.getName() == null ? "" : rncline.getName())));
                                        productItemElement.appendChild(originalDescriptionElement);

                                        Element quantityElement = document.createElement("Quantity");
                                        quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(rncline.getStkQty())));
                                        productItemElement.appendChild(quantityElement);

                                        Element unitPriceElement = document.createElement("UnitPrice");
                                        // Net divided by the UOM quantity to three places; a null
                                        // or zero quantity gives a null text.
                                        unitPriceElement.appendChild(document.createTextNode(rncline.getUomQty() != null && BigDecimal.ZERO.compareTo(rncline.getUomQty()) != 0 ? rncline.getLineTotalNet().divide(rncline.getUomQty(), 3, RoundingMode.HALF_UP) + "" : null));
                                        productItemElement.appendChild(unitPriceElement);

                                        Element amountElement = document.createElement("Amount");
                                        amountElement.appendChild(document.createTextNode(rncline.getLineTotalAftdisc() == null ? null : rncline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + ""));
                                        productItemElement.appendChild(amountElement);

                                        Element taxElement = document.createElement("Tax");
                                        taxElement.appendChild(document.createTextNode(rncline.getLineTax() == null ? null : rncline.getLineTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                        productItemElement.appendChild(taxElement);

                                        Element allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                        allowanceSequenceNumberElement.appendChild(document.createTextNode((rncline.getLineNo() == null ? "00" : (rncline.getLineNo().intValue() + "").length() == 1 ? "00" + rncline.getLineNo().intValue() : (rncline.getLineNo().intValue() + "").length() == 2 ? "0" + rncline.getLineNo().intValue() : rncline.getLineNo().intValue() + "")));
                                        productItemElement.appendChild(allowanceSequenceNumberElement);

                                        Element taxTypeElement = document.createElement("TaxType");
                                        taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, rncmas.getTaxId(), rncline.getTaxId()) + ""));
                                        productItemElement.appendChild(taxTypeElement);
                                    }

                                    Element amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);

                                    // Home-currency documents use the master totals. Others use
                                    // the stored home-currency totals, net only.
                                    if (homeCurrId.equals(rncmas.getCurrId())) {
                                        Element taxAmountElement = document.createElement("TaxAmount");
                                        taxAmountElement.appendChild(document.createTextNode((rncmas.getTotalTax() == null ? "" : rncmas.getTotalTax().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(taxAmountElement);

                                        Element totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((rncmas.getTotalNet() == null ? "" : rncmas.getTotalNet().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(totalAmountElement);
                                    } else {
                                        Element taxAmountElement = document.createElement("TaxAmount");
                                        taxAmountElement.appendChild(document.createTextNode((rncmas.getHomeTotalTax() == null ? "" : rncmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(taxAmountElement);

                                        Element totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((rncmas.getHomeTotalNet() == null ? "" : rncmas.getHomeTotalNet().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(totalAmountElement);
                                    }

                                    // write to a xml file
                                    final DOMSource domSource = new DOMSource(document);
                                    final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    final StreamResult result = new StreamResult(outputStreamWriter);
                                    final TransformerFactory tFactory = TransformerFactory.newInstance();
                                    final Transformer transformer = tFactory.newTransformer();
                                    transformer.transform(domSource, result);

                                    if (outputStreamWriter != null) {
                                        outputStreamWriter.close();
                                    }
                                    if (fileOutputStream != null) {
                                        fileOutputStream.close();
                                    }
                                } catch (Exception ex) {
                                    LOG.error("error exporting", ex);
                                }
                            }
                        }
                    }

                    // POS returns become D0401 allowances. Besides the return's own master and
                    // lines, this group follows each return's reference to a collection sale and
                    // from there to a deposit sale.
                    if (!returnPosTaxdtls.isEmpty()) {

                        String srcDocIdMasClause = "";
                        String srcDocIdLineClause = "";

                        List<String> docMasClauseList = new ArrayList<String>();
                        List<String> docLineClauseList = new ArrayList<String>();

                        int docMasClauseCount = 0;
                        int docLineClauseCount = 0;

                        // posmasAll and poslineAll hold the returns themselves. The Collection and
                        // Deposit lists hold the referenced documents, and these grow across all
                        // batches.
                        List<Posmas> posmasAll = new ArrayList<Posmas>();
                        List<Posline> poslineAll = new ArrayList<Posline>();

                        List<Posmas> posmasCollectionAll = new ArrayList<Posmas>();
                        List<Posline> poslineCollectionAll = new ArrayList<Posline>();

                        List<Posmas> posmasDepositAll = new ArrayList<Posmas>();
                        List<Posline> poslineDepositAll = new ArrayList<Posline>();

                        // Both maps are keyed by the return's document id. One points to its
                        // collection document id, the other to that collection's reference, read
                        // as the deposit id.
                        Map<String, String> docIdToCollectionDocIdMapping = new HashMap<String, String>();
                        Map<String, String> docIdToDepositDocIdMapping = new HashMap<String, String>();

                        for (Taxdtl taxdtl : returnPosTaxdtls) {
                            BigDecimal recKey;
                            String taxInvNo;
                            Character cancelFlg;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                cancelFlg = taxdtl.getCancelFlg();
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (docMasClauseCount >= 998) {
                                docMasClauseList.add(srcDocIdMasClause);
                                docMasClauseCount = 0;
                                srcDocIdMasClause = "";
                            }

                            if (docLineClauseCount >= 999) {
                                docLineClauseList.add(srcDocIdLineClause);
                                docLineClauseCount = 0;
                                srcDocIdLineClause = "";
                            }

                            // The tax id and sign were already settled during routing, so only the
                            // invoice number, key and source code are checked here.
                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "POSN".equals(taxdtl.getSrcCode())) {
                                if (cancelFlg != null && cancelFlg.equals(YES)) {
                                    srcDocIdMasClause = (srcDocIdMasClause == null || srcDocIdMasClause.length() == 0 ? srcRecKey : srcDocIdMasClause + "," + srcRecKey) + "," + cancelSrcRecKey;
                                    docMasClauseCount += 2;
                                } else {
                                    srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? srcRecKey : srcDocIdMasClause + "," + srcRecKey);
                                    docMasClauseCount += 1;

                                    srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? srcRecKey : srcDocIdLineClause + "," + srcRecKey);
                                    docLineClauseCount += 1;
                                }
                            }
                        }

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

                        if (!docMasClauseList.isEmpty()) {
                            for (String docClause : docMasClauseList) {
                                List<Posmas> posmases = new ArrayList<Posmas>();
                                // An empty parameter array, because the keys are written into the
                                // SQL text.
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC", Collections.EMPTY_LIST.toArray(), Posmas.class);

                                String refDocClause = "";
                                Map<String, String> docIdToSrcDocIdMapping = new HashMap<String, String>();
                                if (entities != null && !entities.isEmpty()) {
                                    for (Object entity : entities) {
                                        posmases.add((Posmas) entity);

                                        String refDocId = ((Posmas) entity).getRefDocId();
                                        if (refDocId != null && !refDocId.isEmpty()) {
                                            // Quotes are doubled as for the POS issuance ids, so
                                            // O'NE becomes 'O''NE'.
                                            String refDocIdLiteral = "'" + refDocId.replace("'", "''") + "'";
                                            refDocClause = "".equals(refDocClause) ? refDocIdLiteral : refDocClause + "," + refDocIdLiteral;

                                            // Remembers which return refers to which document, so
                                            // the collection found below can be tied back to the
                                            // return.
                                            docIdToSrcDocIdMapping.put(((Posmas) entity).getDocId(), refDocId);
                                        }
                                    }
                                }
                                entities.clear();

                                if (posmases != null && !posmases.isEmpty()) {
                                    posmasAll.addAll(posmases);
                                }

                                if (refDocClause != null && !refDocClause.isEmpty()) {

                                    // Referenced documents are fetched by document id. Only those
                                    // with the COLLECTION transaction type are kept.
                                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID IN (" + refDocClause + ") ORDER BY REC_KEY ASC", Collections.EMPTY_LIST.toArray(), Posmas.class);

                                    if (entities != null && !entities.isEmpty()) {
                                        for (Object entity : entities) {
                                            Posmas posmas = ((Posmas) entity);

                                            if (COLLECTION.equals(posmas.getTransType())) {
                                                posmasCollectionAll.add(posmas);

                                                String docId = ((Posmas) entity).getDocId();
                                                String refDocId = ((Posmas) entity).getRefDocId();

                                                // Several returns may point at the same collection,
                                                // so every return whose reference equals this
                                                // collection's id gets both mappings. Each is mapped
                                                // to the collection id, and also to the collection's
                                                // own reference, which is later read as the deposit
                                                // document id.
                                                for (String key : docIdToSrcDocIdMapping.keySet()) {
                                                    if (docId.equals(docIdToSrcDocIdMapping.get(key))) {
                                                        docIdToCollectionDocIdMapping.put(key, docId);
                                                        docIdToDepositDocIdMapping.put(key, refDocId);
                                                    }
                                                }
                                            }
                                        }
                                        entities.clear();
                                    }
                                }

                                String depositDocClause = "";
                                String collectionDocClause = "";

                                // Both clauses are rebuilt from every collection gathered so far,
                                // including collections from earlier batches.
                                if (posmasCollectionAll != null && !posmasCollectionAll.isEmpty()) {
                                    for (Posmas posmas : posmasCollectionAll) {
                                        String refDocId = posmas.getRefDocId();
                                        String docId = posmas.getDocId();
                                        if (refDocId != null && !refDocId.isEmpty()) {
                                            String refDocIdLiteral = "'" + refDocId.replace("'", "''") + "'";
                                            depositDocClause = "".equals(depositDocClause) ? refDocIdLiteral : depositDocClause + "," + refDocIdLiteral;
                                        }
                                        // A collection's own id is always added; its reference is
                                        // added only when present, as the deposit id.
                                        String docIdLiteral = "'" + String.valueOf(docId).replace("'", "''") + "'";
                                        collectionDocClause = "".equals(collectionDocClause) ? docIdLiteral : collectionDocClause + "," + docIdLiteral;
                                    }
                                }

                                if (collectionDocClause != null && !collectionDocClause.isEmpty()) {
                                    // Collection lines are selected by document id, not by master
                                    // key.
                                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID IN (" + collectionDocClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", Collections.EMPTY_LIST.toArray(), Posline.class);

                                    if (entities != null && !entities.isEmpty()) {
                                        for (Object entity : entities) {
                                            poslineCollectionAll.add(((Posline) entity));
                                        }
                                    }
                                    entities.clear();
                                }

                                if (depositDocClause != null && !depositDocClause.isEmpty()) {
                                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID IN (" + depositDocClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", Collections.EMPTY_LIST.toArray(), Posline.class);

                                    if (entities != null && !entities.isEmpty()) {
                                        for (Object entity : entities) {
                                            poslineDepositAll.add(((Posline) entity));
                                        }
                                    }
                                    entities.clear();
                                }

                                // Deposit masters are needed for the totals of deposit allowances.
                                if (depositDocClause != null && !depositDocClause.isEmpty()) {
                                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID IN (" + depositDocClause + ") ORDER BY REC_KEY ASC", Collections.EMPTY_LIST.toArray(), Posmas.class);

                                    if (entities != null && !entities.isEmpty()) {
                                        for (Object entity : entities) {
                                            Posmas posmas = ((Posmas) entity);

                                            posmasDepositAll.add(((Posmas) entity));
                                        }
                                        entities.clear();
                                    }
                                }
                            }
                        }

                        if (!docLineClauseList.isEmpty()) {
                            for (String docClause : docLineClauseList) {
                                List<Posline> poslines = new ArrayList<Posline>();
                                // Return lines are selected by the return's master key.
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", Collections.EMPTY_LIST.toArray(), Posline.class);
                                if (entities != null && !entities.isEmpty()) {
                                    for (Object entity : entities) {
                                        poslines.add((Posline) entity);
                                    }
                                }
                                entities.clear();

                                entities.clear();
                                if (poslines != null && !poslines.isEmpty()) {
                                    poslineAll.addAll(poslines);
                                }
                            }
                        }

                        for (Taxdtl taxdtl : returnPosTaxdtls) {

                            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            BigDecimal recKey;
                            String taxInvNo;
                            String srcCode;
                            String srcRecKey;
                            String cancelSrcRecKey;

                            try {
                                recKey = taxdtl.getRecKey();
                                taxInvNo = taxdtl.getTaxInvNo();
                                srcCode = taxdtl.getSrcCode();
                                // These results are discarded; a getter that throws still sends
                                // the row to the skip below.
                                taxdtl.getSrcDocId();
                                taxdtl.getCancelSrcDocId();
                                taxdtl.getRefDate();
                                taxdtl.getCancelSrcDocDate();
                                taxdtl.getReturnId();
                                srcRecKey = taxdtl.getSrcRecKey() + "";
                                cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                            } catch (Exception ex) {
                                LOG.error("error getting properties", ex);
                                continue;
                            }

                            if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "POSN".equals(srcCode)) {

                                String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "D0401-3.1-XML" + "-" + taxInvNo + ".XML";

                                // Leaves act altogether when no return master was fetched, so the
                                // success message is not shown.
                                if (posmasAll.isEmpty()) {
                                    return;
                                }

                                Posmas posmas = null;
                                List<Posline> poslines = new ArrayList<Posline>();

                                for (Posmas currPosmas : posmasAll) {
                                    if (srcRecKey.equals(currPosmas.getRecKey() + "")) {
                                        posmas = currPosmas;
                                        break;
                                    }
                                }

                                for (Posline currPosline : poslineAll) {
                                    if (srcRecKey.equals(currPosline.getMasRecKey() + "")) {
                                        poslines.add(currPosline);
                                    }
                                }

                                // A return without its master or its lines gets no file.
                                if (posmas == null || poslines.isEmpty()) {
                                    continue;
                                }

                                String shopId = posmas.getShopId();
                                // The seller registration comes from the return's shop.
                                String taxRegNo = getShopTaxRegNo(shopId);

                                // 0: collection document, 1: deposit document, 2: the return document itself
                                int actionType = 2;

                                try {
                                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder = factory.newDocumentBuilder();
                                    Document document = builder.newDocument();

                                    //Creating the XML tree
                                    //create the root element and add it to the document
                                    Element rootElement = document.createElement("Allowance");

                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:D0401: 3.1 D0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:D0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

                                    document.appendChild(rootElement);

                                    Element mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);

                                    Element invoiceNumberElement = document.createElement("AllowanceNumber");

                                    // A collection or deposit allowance is chosen only when this
                                    // return was mapped to a collection document. The record's
                                    // description is then checked against every mapped collection
                                    // id, and then every mapped deposit id, across all returns in
                                    // the run, not only this return's own pair. A description
                                    // matching neither leaves the return's own lines in use.
                                    if (docIdToCollectionDocIdMapping.containsKey(taxdtl.getSrcDocId())) {
                                        if (docIdToCollectionDocIdMapping.containsValue(taxdtl.getDescription())) {
                                            actionType = 0;
                                        } else if (docIdToDepositDocIdMapping.containsValue(taxdtl.getDescription())) {
                                            actionType = 1;
                                        } else {
                                            actionType = 2;
                                        }

                                        if (0 == actionType) {
                                            String collectionDocId = posmas.getRefDocId();
                                            Posmas collectionPosmas = null;
                                            for (Posmas xPosmas : posmasCollectionAll) {
                                                if (collectionDocId.equals(xPosmas.getDocId())) {
                                                    collectionPosmas = xPosmas;
                                                    break;
                                                }
                                            }

                                            if (collectionPosmas == null) {
                                                // Without a fetched collection master, the allowance
                                                // number falls back to the return's own record key.
                                                invoiceNumberElement.appendChild(document.createTextNode(posmas.getRecKey() + ""));
                                            } else {
                                                invoiceNumberElement.appendChild(document.createTextNode(collectionPosmas.getRecKey() + ""));
                                            }
                                        } else if (1 == actionType) {
                                            // The deposit id is read from the map by the return's
                                            // document id. A return with no deposit entry makes
                                            // the lookup below throw, and the file is skipped.
                                            String depositDocId = docIdToDepositDocIdMapping.get(posmas.getDocId());
                                            Posmas depositPosmas = null;
                                            for (Posmas xPosmas : posmasDepositAll) {
                                                if (depositDocId.equals(xPosmas.getDocId())) {
                                                    depositPosmas = xPosmas;
                                                    break;
                                                }
                                            }

                                            if (depositPosmas == null) {
                                                invoiceNumberElement.appendChild(document.createTextNode(posmas.getRecKey() + ""));
                                            } else {
                                                invoiceNumberElement.appendChild(document.createTextNode(depositPosmas.getRecKey() + ""));
                                            }
                                        } else {
                                            invoiceNumberElement.appendChild(document.createTextNode(posmas.getRecKey() + ""));
                                        }
                                    } else {
                                        // Returns not tied to any collection always use their own
                                        // record key and their own lines.
                                        invoiceNumberElement.appendChild(document.createTextNode(posmas.getRecKey() + ""));
                                        actionType = 2;
                                    }
                                    mainElement.appendChild(invoiceNumberElement);

                                    Element invoiceDateElement = document.createElement("AllowanceDate");
                                    // The allowance date is the tax record's document date, or
                                    // blank.
                                    invoiceDateElement.appendChild(document.createTextNode(taxdtl.getDocDate() == null ? "" : yyyyMMddSimpleDateFormat.format(taxdtl.getDocDate())));
                                    mainElement.appendChild(invoiceDateElement);

                                    Element sellerElement = document.createElement("Seller");
                                    mainElement.appendChild(sellerElement);

                                    Element identifierElement = document.createElement("Identifier");
                                    identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                    sellerElement.appendChild(identifierElement);

                                    Element nameElement = document.createElement("Name");
                                    // The seller name comes from the shop, while the address,
                                    // phone, fax and e-mail come from the org row.
                                    nameElement.appendChild(document.createTextNode(getShopNameLang(posmas.getShopId())));
                                    sellerElement.appendChild(nameElement);

                                    Element addressElement = document.createElement("Address");
                                    addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                    sellerElement.appendChild(addressElement);

                                    Element personInChargeElement = document.createElement("PersonInCharge");
                                    personInChargeElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(personInChargeElement);

                                    Element telephoneNumberElement = document.createElement("TelephoneNumber");
                                    telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" : (epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                    sellerElement.appendChild(telephoneNumberElement);

                                    Element facsimileNumberElement = document.createElement("FacsimileNumber");
                                    facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                    sellerElement.appendChild(facsimileNumberElement);

                                    Element emailAddressElement = document.createElement("EmailAddress");
                                    emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                    sellerElement.appendChild(emailAddressElement);

                                    Element customerNumberElement = document.createElement("CustomerNumber");
                                    customerNumberElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(customerNumberElement);

                                    Element roleRemarkElement = document.createElement("RoleRemark");
                                    roleRemarkElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(roleRemarkElement);

                                    Element buyerElement = document.createElement("Buyer");
                                    mainElement.appendChild(buyerElement);

                                    Element bIdentifierElement = document.createElement("Identifier");
                                    bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) ? taxdtl.getTaxRef() : "0000000000"));
                                    buyerElement.appendChild(bIdentifierElement);

                                    Element bNameElement = document.createElement("Name");
                                    if(taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0){
                                        // The buyer name repeats the tax reference itself; there
                                        // is no account-name lookup for POS returns.
                                        bNameElement.appendChild(document.createTextNode(taxdtl.getTaxRef() == null ? "" : taxdtl.getTaxRef()));
                                    } else {
                                        bNameElement.appendChild(document.createTextNode("客户"));
                                    }
                                    buyerElement.appendChild(bNameElement);

                                    Element bAddressElement = document.createElement("Address");
                                    bAddressElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bAddressElement);

                                    Element bPersonInChargeElement = document.createElement("PersonInCharge");
                                    bPersonInChargeElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bPersonInChargeElement);

                                    Element bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                    bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bTelephoneNumberElement);

                                    Element bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                    bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bFacsimileNumberElement);

                                    Element bEmailAddressElement = document.createElement("EmailAddress");
                                    bEmailAddressElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bEmailAddressElement);

                                    Element bCustomerNumberElement = document.createElement("CustomerNumber");
                                    bCustomerNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bCustomerNumberElement);

                                    Element bRoleRemarkElement = document.createElement("RoleRemark");
                                    bRoleRemarkElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bRoleRemarkElement);

                                    Element allowanceTypeElement = document.createElement("AllowanceType");
                                    allowanceTypeElement.appendChild(document.createTextNode("2"));
                                    mainElement.appendChild(allowanceTypeElement);

                                    Element detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);

                                    // 0 takes the collection document's lines and totals, 1 the
                                    // deposit document's, and 2 the return's own lines with their
                                    // signs flipped.
                                    if (0 == actionType) {
                                        String collectionDocId = posmas.getRefDocId();
                                        List<Posline> collectionPoslineList = new ArrayList<Posline>();
                                        for (Posline posline : poslineCollectionAll) {
                                            if (collectionDocId.equals(posline.getDocId())) {
                                                collectionPoslineList.add(posline);
                                            }
                                        }

                                        Posmas collectionPosmas = null;
                                        for (Posmas xPosmas : posmasCollectionAll) {
                                            if (collectionDocId.equals(xPosmas.getDocId())) {
                                                collectionPosmas = xPosmas;
                                                break;
                                            }
                                        }

                                        for (Posline posline : collectionPoslineList) {
                                            // The date and invoice number come straight from the
                                            // referenced lines, with no extra query.
                                            Date srcDocDate = posline.getDocDate();
                                            BigDecimal srcLineNo = posline.getLineNo();
                                            String invTaxInvNo = posline.getTaxInvNo();

                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                            originalInvoiceDateElement.appendChild(document.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                            productItemElement.appendChild(originalInvoiceDateElement);

                                            Element originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                            originalInvoiceNumberElement.appendChild(document.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                            productItemElement.appendChild(originalInvoiceNumberElement);

                                            Element originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                            originalSequenceNumberElement.appendChild(document.createTextNode(srcLineNo == null ? "00" : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue() : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() : srcLineNo.intValue() + ""));
                                            productItemElement.appendChild(originalSequenceNumberElement);

                                            Element originalDescriptionElement = document.createElement("OriginalDescription");
                                            originalDescriptionElement.appendChild(document.createTextNode(posline.getName() == null ? "" : posline.getName()));
                                            productItemElement.appendChild(originalDescriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(posline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            // Net divided by stock quantity, rounded to a whole
                                            // number: 300 / 3 gives 100. A null or zero quantity
                                            // gives a null text.
                                            unitPriceElement.appendChild(document.createTextNode(posline.getStkQty() != null && BigDecimal.ZERO.compareTo(posline.getStkQty()) != 0 ? posline.getLineTotalNet().divide(posline.getStkQty(), 0, RoundingMode.HALF_UP) + "" : null));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            amountElement.appendChild(document.createTextNode(posline.getLineTotalNet() == null ? null : posline.getLineTotalNet().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element taxElement = document.createElement("Tax");
                                            taxElement.appendChild(document.createTextNode(posline.getLineTax() == null ? null : posline.getLineTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(taxElement);

                                            Element allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                            // srcLineNo holds this same line number here, so the
                                            // padding matches, e.g. 5 becomes "005".
                                            allowanceSequenceNumberElement.appendChild(document.createTextNode((posline.getLineNo() == null ? "00" : (posline.getLineNo().intValue() + "").length() == 1 ? "00" + posline.getLineNo().intValue() : (posline.getLineNo().intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() : srcLineNo.intValue() + "")));
                                            productItemElement.appendChild(allowanceSequenceNumberElement);

                                            Element taxTypeElement = document.createElement("TaxType");
                                            taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", posline.getTaxId()) + ""));
                                            productItemElement.appendChild(taxTypeElement);
                                        }

                                        Element amountElement = document.createElement("Amount");
                                        rootElement.appendChild(amountElement);

                                        Element taxAmountElement = document.createElement("TaxAmount");
                                        // Totals come from the collection master. If it was not
                                        // fetched, this throws and the file is skipped.
                                        taxAmountElement.appendChild(document.createTextNode((collectionPosmas.getTotalTax() == null ? "" : collectionPosmas.getTotalTax().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(taxAmountElement);

                                        Element totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((collectionPosmas.getTotalNet() == null ? "" : collectionPosmas.getTotalNet().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(totalAmountElement);
                                    } else if (1 == actionType) {
                                        String depositDocId = docIdToDepositDocIdMapping.get(posmas.getDocId());
                                        List<Posline> depositPoslineList = new ArrayList<Posline>();
                                        for (Posline posline : poslineDepositAll) {
                                            if (depositDocId.equals(posline.getDocId())) {
                                                depositPoslineList.add(posline);
                                            }
                                        }

                                        Posmas depositPosmas = null;
                                        for (Posmas xPosmas : posmasDepositAll) {
                                            if (depositDocId.equals(xPosmas.getDocId())) {
                                                depositPosmas = xPosmas;
                                                break;
                                            }
                                        }

                                        for (Posline posline : depositPoslineList) {
                                            Date srcDocDate = posline.getDocDate();
                                            BigDecimal srcLineNo = posline.getLineNo();
                                            String invTaxInvNo = posline.getTaxInvNo();

                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                            originalInvoiceDateElement.appendChild(document.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                            productItemElement.appendChild(originalInvoiceDateElement);

                                            Element originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                            originalInvoiceNumberElement.appendChild(document.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                            productItemElement.appendChild(originalInvoiceNumberElement);

                                            Element originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                            originalSequenceNumberElement.appendChild(document.createTextNode(srcLineNo == null ? "00" : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue() : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() : srcLineNo.intValue() + ""));
                                            productItemElement.appendChild(originalSequenceNumberElement);

                                            Element originalDescriptionElement = document.createElement("OriginalDescription");
                                            originalDescriptionElement.appendChild(document.createTextNode((posline.getStkId() == null ? "" : posline.getStkId()) + (posline.getName() == null ? "" : posline.getName())));
                                            productItemElement.appendChild(originalDescriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(posline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            unitPriceElement.appendChild(document.createTextNode(posline.getStkQty() != null && BigDecimal.ZERO.compareTo(posline.getStkQty()) != 0 ? posline.getLineTotalNet().divide(posline.getStkQty(), 0, RoundingMode.HALF_UP) + "" : null));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            amountElement.appendChild(document.createTextNode(posline.getLineTotalNet() == null ? null : posline.getLineTotalNet().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element taxElement = document.createElement("Tax");
                                            taxElement.appendChild(document.createTextNode(posline.getLineTax() == null ? null : posline.getLineTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(taxElement);

                                            Element allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                            allowanceSequenceNumberElement.appendChild(document.createTextNode((posline.getLineNo() == null ? "00" : (posline.getLineNo().intValue() + "").length() == 1 ? "00" + posline.getLineNo().intValue() : (posline.getLineNo().intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() : srcLineNo.intValue() + "")));
                                            productItemElement.appendChild(allowanceSequenceNumberElement);

                                            Element taxTypeElement = document.createElement("TaxType");
                                            taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", posline.getTaxId()) + ""));
                                            productItemElement.appendChild(taxTypeElement);
                                        }

                                        Element amountElement = document.createElement("Amount");
                                        rootElement.appendChild(amountElement);

                                        Element taxAmountElement = document.createElement("TaxAmount");
                                        // Totals come from the deposit master. If it was not
                                        // fetched, this throws and the file is skipped.
                                        taxAmountElement.appendChild(document.createTextNode((depositPosmas.getTotalTax() == null ? "" : depositPosmas.getTotalTax().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(taxAmountElement);

                                        Element totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((depositPosmas.getTotalNet() == null ? "" : depositPosmas.getTotalNet().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(totalAmountElement);
                                    } else {
                                        for (Posline posline : poslines) {
                                            Date srcDocDate = null;
                                            BigDecimal srcLineNo = null;
                                            String invTaxInvNo = null;
                                            if ("POSN".equals(posline.getSrcCode())) {
                                                // Finds the original sale line through the return's
                                                // reference and the line's trace key. Lines with
                                                // other source codes keep a blank date and number
                                                // and the sequence "00".
                                                List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS DOC_DATE, A.TAX_INV_NO AS TAX_INV_NO FROM POSMAS A, POSLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.DOC_ID = ? AND B.TRACE_REC_KEY = ?", new Object[]{posmas.getRefDocId(), posline.getTraceRecKey()}, Posline.class);
                                                srcDocDate = (srcEntites == null || srcEntites.isEmpty()) ? null : (Date) ((Posline) srcEntites.get(0)).getDocDate();
                                                srcLineNo = (srcEntites == null || srcEntites.isEmpty()) ? null : ((Posline) srcEntites.get(0)).getLineNo();
                                                invTaxInvNo = (srcEntites == null || srcEntites.isEmpty()) ? "" : (String) ((Posline) srcEntites.get(0)).getTaxInvNo();
                                            }

                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                            originalInvoiceDateElement.appendChild(document.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                            productItemElement.appendChild(originalInvoiceDateElement);

                                            Element originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                            originalInvoiceNumberElement.appendChild(document.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                            productItemElement.appendChild(originalInvoiceNumberElement);

                                            Element originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                            originalSequenceNumberElement.appendChild(document.createTextNode(srcLineNo == null ? "00" : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue() : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() : srcLineNo.intValue() + ""));
                                            productItemElement.appendChild(originalSequenceNumberElement);

                                            Element originalDescriptionElement = document.createElement("OriginalDescription");
                                            originalDescriptionElement.appendChild(document.createTextNode(posline.getName() == null ? "" : posline.getName()));
                                            productItemElement.appendChild(originalDescriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            // Return quantities are flipped, so -2 becomes 2. A
                                            // null quantity throws and the file is skipped.
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(posline.getStkQty().multiply(MINUS_ONE))));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            // Dividing a negative net by a negative quantity
                                            // already gives a positive price: -300 / -3 = 100, so
                                            // no flip is applied.
                                            unitPriceElement.appendChild(document.createTextNode(posline.getStkQty() != null && BigDecimal.ZERO.compareTo(posline.getStkQty()) != 0 ? posline.getLineTotalNet().divide(posline.getStkQty(), 0, RoundingMode.HALF_UP) + "" : null));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            // Amount and tax are flipped before rounding: -300.40
                                            // becomes "300".
                                            amountElement.appendChild(document.createTextNode(posline.getLineTotalNet() == null ? null : posline.getLineTotalNet().multiply(MINUS_ONE).setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element taxElement = document.createElement("Tax");
                                            taxElement.appendChild(document.createTextNode(posline.getLineTax() == null ? null : posline.getLineTax().multiply(MINUS_ONE).setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(taxElement);

                                            Element allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                            allowanceSequenceNumberElement.appendChild(document.createTextNode((posline.getLineNo() == null ? "00" : (posline.getLineNo().intValue() + "").length() == 1 ? "00" + posline.getLineNo().intValue() : (posline.getLineNo().intValue() + "").length() == 2 ? "0" + posline.getLineNo().intValue() : posline.getLineNo().intValue() + "")));
                                            productItemElement.appendChild(allowanceSequenceNumberElement);

                                            Element taxTypeElement = document.createElement("TaxType");
                                            taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", posline.getTaxId()) + ""));
                                            productItemElement.appendChild(taxTypeElement);
                                        }

                                        Element amountElement = document.createElement("Amount");
                                        rootElement.appendChild(amountElement);

                                        Element taxAmountElement = document.createElement("TaxAmount");
                                        // The totals use absolute values, so the master's signs
                                        // never reach the file.
                                        taxAmountElement.appendChild(document.createTextNode((posmas.getTotalTax() == null ? "" : posmas.getTotalTax().abs().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(taxAmountElement);

                                        Element totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((posmas.getTotalNet() == null ? "" : posmas.getTotalNet().abs().setScale(0, RoundingMode.HALF_UP)) + ""));
                                        amountElement.appendChild(totalAmountElement);
                                    }

                                    // write to a xml file
                                    final DOMSource domSource = new DOMSource(document);
                                    final FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    final StreamResult result = new StreamResult(outputStreamWriter);
                                    final TransformerFactory tFactory = TransformerFactory.newInstance();
                                    final Transformer transformer = tFactory.newTransformer();
                                    transformer.transform(domSource, result);

                                    if (outputStreamWriter != null) {
                                        outputStreamWriter.close();
                                    }
                                    if (fileOutputStream != null) {
                                        fileOutputStream.close();
                                    }
                                } catch (Exception ex) {
                                    LOG.error("error exporting", ex);
                                }
                            }
                        }
                    }

                    // The lists are emptied before the message, which only shows when every group
                    // finished without an early return.
                    posTaxdtls.clear();
                    returnPosTaxdtls.clear();
                    invTaxdtls.clear();
                    dnTaxdtls.clear();
                    crnTaxdtls.clear();
                    rncTaxdtls.clear();
                    drnTaxdtls.clear();

                    JOptionPane.showMessageDialog(
                            null,
                            bundle.getString("MESSAGE_EXPORT_SUCCEEDED"),
                            (String) getValue(Action.NAME),
                            JOptionPane.INFORMATION_MESSAGE);

                } else {
                    // Reached only when the user cancels the folder chooser; nothing has been
                    // written.
                    System.out.println("No Selection ");
                }
            }
        } catch (Exception ex) {
            LOG.error("error exporting", ex);
        } finally {
            // Runs on every exit, including the early returns inside the groups.
            closeIO(ois);

            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable ex) {
                    LOG.error("error exporting", ex);
                }
            }

            // Drops the tax-category cache, so the next run starts empty.
            taxIdToTaxCatMapping.clear();
        }
    }
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_LINE_TAX = "lineTax";
    private static final String PROPERTY_LINE_TOTAL_AFTDISC = "lineTotalAftdisc";
    private static final String PROPERTY_LINE_TOTAL_WITH_TAX = "lineTotalWithTax";
    private static final String PROPERTY_LINE_TOTAL_NET = "lineTotalNet";
    private static final String EXPORT_NV = "A";
    private static final String POSN = "POSN";
    private static final String INVN = "INVN";
    private static final String DNN = "DNN";
    private static final String CRNN = "CRNN";
    private static final String RNCN = "RNCN";
    private static final String DRNN = "DRNN";
    private static final String EMPTY = "";
    private static final String EMPTY_TAX_REF = "0000000000";
    private static final String COMMA = ",";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final Character TAX = '1';
    private static final Character ZERO_TAX = '2';
    private static final Character TAX_EXEMPTION = '3';
    private static final String TAX_33 = "33";
    private static final String TAX_34 = "34";
    private static final String TAX_35 = "35";
    private static final int RETURN_POSN_COLLECTION = 0;
    private static final int RETURN_POSN_DEPOSIT = 1;
    private static final int RETURN_POSN_NORMAL = 2;
    private final Map<String, String> shopIdToTaxRegNoMapping = new HashMap<>();
    private String defReasonName = EMPTY;

    /**
     * Close failures are logged and swallowed so that cleanup never hides the main result or
     * error.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }

    private String getShopTaxRegNo(String shopId) {
        if (shopId != null && shopId.length() != 0) {
            if (shopIdToTaxRegNoMapping.containsKey(shopId)) {
                return shopIdToTaxRegNoMapping.get(shopId);
            }
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            // A shop that is not found is cached as the empty string, so it is not queried again.
            String taxRegNo = posShopMas == null ? EMPTY : posShopMas.getTaxRegNo();
            shopIdToTaxRegNoMapping.put(shopId, taxRegNo);
            return taxRegNo;
        } else {
            return EMPTY;
        }
    }

    private String getReturnName(boolean noIdDefaultFirst, String returnId) {
        if (returnId != null && returnId.length() != 0) {
            PosReturnMas posReturnMas = (PosReturnMas) EpbApplicationUtility.getSingleEntityBeanResult(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS WHERE RETURN_ID = ?", Arrays.asList(new Object[]{returnId}));
            return posReturnMas == null ? EMPTY : posReturnMas.getName();
        } else if (noIdDefaultFirst) {
            // Runs a full query on every call, because nothing here is cached.
            List<Object> entities = LocalPersistence.getResultList(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS ORDER BY CREATE_DATE ASC", Collections.EMPTY_LIST.toArray());
            return entities == null || entities.isEmpty() ? EMPTY : ((PosReturnMas) entities.get(0)).getName();
        }
        return EMPTY;
    }

    private String getShopNameLang(String shopId) {
        if (shopId != null && shopId.length() != 0) {
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            return posShopMas == null ? EMPTY : posShopMas.getShopNameLang();
        }
        return EMPTY;
    }

    /**
     * The line's own tax id wins and the header tax id is used only when the line id is null or
     * empty. Returns null only when both are empty. Results are cached by tax id for the life of
     * this action, so each id hits EP_TAX once.
     */
    private Character getTaxCat(String orgId, String headTaxId, String lineTaxId) {
        String taxId = lineTaxId != null && !lineTaxId.isEmpty() ? lineTaxId : headTaxId;
        if (taxId != null && taxId.length() != 0) {
            if (taxIdToTaxCatMapping.containsKey(taxId)) {
                return taxIdToTaxCatMapping.get(taxId);
            }
            EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{taxId, orgId}));
            Character taxCat = epTax.getTaxCat();
            // unknown categories are treated as zero tax
            if (!TAX.equals(taxCat) && !ZERO_TAX.equals(taxCat) && !TAX_EXEMPTION.equals(taxCat)) {
                taxCat = ZERO_TAX;
            }
            taxIdToTaxCatMapping.put(taxId, taxCat);
            return taxCat;
        } else {
            return null;
        }
    }

    /**
     * The three sets are static and this class never clears them, so tax ids from every
     * constructed instance collect in them. A tax id is placed by its tax index "33", "34" or "35"
     * only, and other indexes are ignored.
     */
    private void getTax35Set() {
        List<Object> entities = LocalPersistence.getResultList(EpTax.class, "SELECT * FROM EP_TAX WHERE ORG_ID = ?", new Object[]{getApplicationHome().getOrgId()});
        if (entities == null || entities.isEmpty()) {
            return;
        }
        for (Object entity : entities) {
            if (TAX_33.equals(((EpTax) entity).getTaxIndex())) {
                TAX33_SET.add(((EpTax) entity).getTaxId());
            } else if (TAX_34.equals(((EpTax) entity).getTaxIndex())) {
                TAX34_SET.add(((EpTax) entity).getTaxId());
            } else if (TAX_35.equals(((EpTax) entity).getTaxIndex())) {
                TAX35_SET.add(((EpTax) entity).getTaxId());
            }
        }
    }

    private BigDecimal getTotalTax(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            // lines must not be null. A null list throws inside the try and is reported as a zero
            // total.
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                BigDecimal lineTax = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TAX);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                // A null category (no tax id on line or header) counts as taxable, so such lines
                // go into the tax total and never into the zero-tax or exempt totals.
                if (TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTax);
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getTotalSalesAmount(String appCode, String orgId, String taxRef, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? "" : headTaxId;
                }
                BigDecimal lineTotalAftdisc;
                // INVN, DRNN and DNN lines are summed from lineTotalWithTax and all other codes
                // from lineTotalAftdisc. A non-empty taxRef overrides both and uses lineTotalNet.
                if (INVN.equals(appCode) || DRNN.equals(appCode) || DNN.equals(appCode)) {
                    lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_WITH_TAX);
                } else {
                    lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                }

                BigDecimal lineTotalNet = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_NET);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    if (taxRef == null || taxRef.isEmpty()) {
                        totalAmt = totalAmt.add(lineTotalAftdisc);
                    } else {
                        totalAmt = totalAmt.add(lineTotalNet);
                    }
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getTotalZeroTaxSalesAmount(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? "" : headTaxId;
                }
                BigDecimal lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (ZERO_TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTotalAftdisc);
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getTotalTaxFreeSalesAmount(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? "" : headTaxId;
                }
                BigDecimal lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (TAX_EXEMPTION.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTotalAftdisc);
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Leaves the defaults as empty strings when POS_RETURN_MAS has no rows.
     */
    private void getDefaultReturnReason() {
        List<Object> entities = LocalPersistence.getResultList(
                PosReturnMas.class,
                "SELECT * FROM POS_RETURN_MAS ORDER BY RETURN_ID ASC",
                Collections.EMPTY_LIST.toArray()
        );
        if (entities != null && !entities.isEmpty()) {
            defReasonId = ((PosReturnMas) entities.get(0)).getReturnId();
            defReasonName = ((PosReturnMas) entities.get(0)).getName();
        }
    }

    /**
     * Returns the last four characters of the first payment whose ref has at least four characters
     * and whose pay method has ref type 'B' or 'C'. For example, ref "12345678" gives "5678". Refs
     * shorter than four characters are skipped without a query.
     */
    private String getPayRefLast4Digit(List<Pospay> pospays) {
        if (pospays == null || pospays.isEmpty()) {
            return EMPTY;
        } else {
            for (Pospay pospay : pospays) {
                int length = pospay.getPayRef() == null ? 0 : pospay.getPayRef().length();
                if (pospay.getPayRef() != null && length >= 4) {
                    // only bank / card payment methods carry a card number reference
                    List<Object> posPayMethods = LocalPersistence.getResultList(
                            PosPayMethod.class,
                            "SELECT REC_KEY FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND REF_TYPE IN ('B', 'C')",
                            new Object[]{pospay.getPmId(), pospay.getOrgId()}
                    );
                    if (posPayMethods != null && !posPayMethods.isEmpty()) {
                        return pospay.getPayRef().substring(length - 4, length);
                    }
                }
            }
        }
        return EMPTY;
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_EXPORT"));
        String locId = super.getApplicationHome().getLocId();
        String orgId = super.getApplicationHome().getOrgId();
        // Bypass flags are read from the DNN and RNCN app settings, under the keys "BYPASSINV" and
        // "BYPASSCRN" respectively. Their values replace the "N" defaults.
        dnBypassinv = BusinessUtility.getAppSetting(DNN, locId, orgId, "BYPASSINV");
        rncBypassinv = BusinessUtility.getAppSetting(RNCN, locId, orgId, "BYPASSCRN");
    }

    public TaxdtlExportAction(View compoundView, Block block, String exportType) {
        super(compoundView, block);
        this.exportType = exportType;
        // Runs after super so that getApplicationHome is available for the location and org ids.
        postInit();
        getDefaultReturnReason();
        // Loads the tax index sets for the current org once per construction.
        getTax35Set();
    }
}
