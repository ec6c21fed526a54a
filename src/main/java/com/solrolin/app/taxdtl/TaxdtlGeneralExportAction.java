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
import com.bririren.pst.entity.EpTax;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosReturnMas;
import java.io.Closeable;
import org.apache.commons.beanutils.PropertyUtils;

public class TaxdtlGeneralExportAction extends ReadBlockDataAction {

    private static final Log LOG = LogFactory.getLog(TaxdtlGeneralExportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    /**
     * Must be set before exportB2b runs. Only the tax registration number tolerates a null epOrg.
     * The Seller name, address, phone, fax and e-mail reads dereference it directly.
     */
    private EpOrg epOrg;
    /**
     * Compared with each document's currency. A value equal to it writes an empty Currency
     * element, and it must be non-null when a full document is built.
     */
    private String homeCurrId;
    /**
     * Held as a Character so that YES.equals(flag) can be called on a flag that may be null,
     * without a separate null check.
     */
    private final static Character YES = 'Y';
    /**
     * Transaction-type codes read from POS masters. 'G' (DEPOSIT) and 'H' (COLLECTION) change how
     * sale lines are priced and counted. They also decide which referenced documents a POS return
     * is matched to.
     */
    private final static Character DEPOSIT = 'G';
    private final static Character COLLECTION = 'H';
    /**
     * Tax sign required of TAX35_SET records in every group that filters by sign. A TAX35_SET
     * record with any other sign is dropped.
     */
    private final static Character SIGN_ADD = '+';
    /**
     * Flips the sign of POS return quantity, amount and tax, so a stored quantity of -2 is written
     * as 2.
     */
    private final static BigDecimal MINUS_ONE = new BigDecimal(-1);
    /**
     * Tax-id sets checked while sorting. Ids in TAX33_SET or TAX34_SET are taken whatever their
     * sign, and for POSN they send the record to the return group. Ids in TAX35_SET are taken only
     * when the sign is SIGN_ADD.
     */
    private static final Set<String> TAX35_SET = new HashSet<>();
    private static final Set<String> TAX33_SET = new HashSet<>();
    private static final Set<String> TAX34_SET = new HashSet<>();
    /**
     * Both flags must be "Y" for DNN and RNCN records to be picked up at all. With "N", every such
     * record is skipped in both the B2C and the B2B groups.
     */
    private String dnBypassinv = STRING_NO;
    private String rncBypassinv = STRING_NO;
    /**
     * Cleared only at the very end of act. Runs that end early through one of its returns keep
     * their entries.
     */
    private Map<String, Character> taxIdToTaxCatMapping = new HashMap<String, Character>();
    /**
     * Substituted for a null or empty return id on POSN, INVN and DNN records. DRNN records pass
     * their stored return id as it is.
     */
    private String defReasonId = "";

    /**
     * Reads up to blockSize Taxdtl records from the block's last temp file. Each record is sorted
     * into one B2C group per source code (POS sales, POS returns, INVN, DNN, DRNN, CRNN, RNCN) or
     * into the matching B2B group. The user then picks a folder, and one XML file is written per
     * qualifying record. The B2B groups go to exportB2b, and a success message follows. When no
     * record qualifies, act ends with no dialog at all. When the folder dialog is cancelled,
     * nothing is written.
     */
    public void act(Block block, int blockSize) {
        ApplicationHome applicationHome = super.getApplicationHome();
        String orgId = applicationHome.getOrgId();
        // The org row supplies seller fallback data and the home currency. If no row is found,
        // epOrg stays null and homeCurrId becomes empty.
        List epOrgs = LocalPersistence.getResultList(EpOrg.class,
                "SELECT * FROM EP_ORG WHERE ORG_ID = ?", new Object[]{orgId});
        epOrg = epOrgs != null && !epOrgs.isEmpty()
                ? ((EpOrg) epOrgs.get(0)) : null;
        homeCurrId = epOrg == null ? "" : epOrg.getCurrId();
        // Counts objects actually read, so reading stops after blockSize objects even when the
        // file holds more.
        int index = 0;
        //sale for posn
        List<Taxdtl> posTaxdtls = new ArrayList();
        //sale return for posn
        List<Taxdtl> returnPosTaxdtls = new ArrayList();
        List<Taxdtl> invTaxdtls = new ArrayList();
        List<Taxdtl> dnTaxdtls = new ArrayList();
        List<Taxdtl> drnTaxdtls = new ArrayList();
        List<Taxdtl> crnTaxdtls = new ArrayList();
        List<Taxdtl> rncTaxdtls = new ArrayList();
        //b2b
        List<Taxdtl> b2bIinvTaxdtls = new ArrayList();
        List<Taxdtl> b2bDnTaxdtls = new ArrayList();
        List<Taxdtl> b2bDrnTaxdtls = new ArrayList();
        List<Taxdtl> b2bRncTaxdtls = new ArrayList();
        List<Taxdtl> b2bCrnTaxdtls = new ArrayList();
        ObjectInputStream ois = null;
        try {
            // The records come from the block's last temp file as serialized objects, not from a
            // query.
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(block.getLastTempFile())));
            while (index < blockSize) {
                Object object;
                // End of stream or any read failure is logged and treated like a null object,
                // which ends the loop. Records already sorted are still exported.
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
                // Assumes the file holds only Taxdtl objects. Any other object throws
                // ClassCastException, which the outer catch logs, and that also ends reading.
                Taxdtl taxdtl = (Taxdtl) object;
                String srcLocId = taxdtl.getSrcLocId();
                // The EINVTW setting is looked up only for the record's own source code, scoped to
                // its source location and the org. The five other flags stay "N", so each record
                // costs at most one lookup.
                String einvtwPosn = "POSN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("POSN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                String einvtwInvn = "INVN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("INVN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                String einvtwDnn = "DNN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("DNN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                String einvtwCrnn = "CRNN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("CRNN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                String einvtwRncn = "RNCN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("RNCN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                String einvtwDrnn = "DRNN".equals(taxdtl.getSrcCode()) ? BusinessUtility.getAppSetting("DRNN", srcLocId, applicationHome.getOrgId(), "EINVTW") : "N";
                // Branch order matters. For INVN, DNN, DRNN, CRNN and RNCN, the B2C branch (empty
                // tax ref) is tested before the B2B branch (non-empty tax ref), so a record lands
                // in exactly one group. POSN has no B2B branch, so POSN records with a tax ref
                // still go to the POS groups. A record with no tax invoice number, or with EINVTW
                // not "Y", goes nowhere.
                if ("POSN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwPosn)) {
                    // A POSN record whose tax id is in TAX33_SET or TAX34_SET becomes a return
                    // whatever its sign. The other POSN records need SIGN_ADD and a TAX35_SET id
                    // to count as sales.
                    if (TAX33_SET.contains(taxdtl.getTaxId()) || TAX34_SET.contains(taxdtl.getTaxId())) {//33,34 for return
                        //b2c return
                        returnPosTaxdtls.add(taxdtl);
                    } else {
                        //sale with invoice no.
                        Character taxSign = taxdtl.getTaxSign();
                        String taxId = taxdtl.getTaxId();
                        if (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId)) {
                            posTaxdtls.add(taxdtl);
                        }
                    }
                } else if ("INVN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwInvn) && isEmpty(taxdtl.getTaxRef())) {//b2c
                    // B2C filter shared by INVN, DNN, DRNN, CRNN and RNCN. TAX33_SET and TAX34_SET
                    // ids pass with any sign, TAX35_SET ids only with SIGN_ADD, and all other tax
                    // ids are dropped.
                    Character taxSign = taxdtl.getTaxSign();
                    String taxId = taxdtl.getTaxId();
                    if (TAX33_SET.contains(taxId) || TAX34_SET.contains(taxId)
                            || (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        invTaxdtls.add(taxdtl);
                    }
                } else if ("DNN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwDnn) && "Y".equals(dnBypassinv) && isEmpty(taxdtl.getTaxRef())) {
                    Character taxSign = taxdtl.getTaxSign();
                    String taxId = taxdtl.getTaxId();
                    if (TAX33_SET.contains(taxId) || TAX34_SET.contains(taxId)
                            || (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        dnTaxdtls.add(taxdtl);
                    }
                } else if ("DRNN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwDrnn) && isEmpty(taxdtl.getTaxRef())) {
                    Character taxSign = taxdtl.getTaxSign();
                    String taxId = taxdtl.getTaxId();
                    if (TAX33_SET.contains(taxId) || TAX34_SET.contains(taxId)
                            || (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        drnTaxdtls.add(taxdtl);
                    }
                } else if ("CRNN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwCrnn) && isEmpty(taxdtl.getTaxRef())) {
                    Character taxSign = taxdtl.getTaxSign();
                    String taxId = taxdtl.getTaxId();
                    if (TAX33_SET.contains(taxId) || TAX34_SET.contains(taxId)
                            || (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        //for credit note
                        crnTaxdtls.add(taxdtl);
                    }
                } else if ("RNCN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwRncn) && "Y".equals(rncBypassinv) && isEmpty(taxdtl.getTaxRef())) {//b2c
                    Character taxSign = taxdtl.getTaxSign();
                    String taxId = taxdtl.getTaxId();
                    if (TAX33_SET.contains(taxId) || TAX34_SET.contains(taxId)
                            || (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        rncTaxdtls.add(taxdtl);
                    }
                } else if ("INVN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwInvn) && !isEmpty(taxdtl.getTaxRef())) {//b2b
                    // The B2B groups keep every record of the source code with no tax-id or sign
                    // check at this point.
                    b2bIinvTaxdtls.add(taxdtl);
                } else if ("DNN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwDnn) && "Y".equals(dnBypassinv) && !isEmpty(taxdtl.getTaxRef())) {
                    b2bDnTaxdtls.add(taxdtl);
                } else if ("DRNN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwDrnn) && !isEmpty(taxdtl.getTaxRef())) {
                    b2bDrnTaxdtls.add(taxdtl);
                } else if ("CRNN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwCrnn) && !isEmpty(taxdtl.getTaxRef())) {
                    //for credit note
                    b2bCrnTaxdtls.add(taxdtl);
                } else if ("RNCN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0
                        && "Y".equals(einvtwRncn) && "Y".equals(rncBypassinv) && !isEmpty(taxdtl.getTaxRef())) {//b2b
                    b2bRncTaxdtls.add(taxdtl);
                }
            }
        } catch (Throwable ex) {
            // Any failure while sorting is only logged. Export then goes on with whatever was
            // sorted before it.
            LOG.error("error exporting", ex);
        } finally {
            // Closed on every path, including read failures.
            closeIO(ois);
        }
        JFileChooser chooser;
        // The folder dialog appears only when at least one group has records. Otherwise act falls
        // through to the final else and returns without any message.
        if (!posTaxdtls.isEmpty() || !returnPosTaxdtls.isEmpty()
                || !invTaxdtls.isEmpty() || !dnTaxdtls.isEmpty() || !drnTaxdtls.isEmpty() || !crnTaxdtls.isEmpty()
                || !rncTaxdtls.isEmpty()
                || !b2bIinvTaxdtls.isEmpty() || !b2bDnTaxdtls.isEmpty()
                || !b2bDrnTaxdtls.isEmpty() || !b2bCrnTaxdtls.isEmpty() || !b2bRncTaxdtls.isEmpty()) {
            chooser = new JFileChooser();
            // Opens in the working directory. Only directories can be chosen, and no "all files"
            // filter is offered.
            chooser.setCurrentDirectory(new File("."));
            chooser.setDialogTitle("Select folder");
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            chooser.setAcceptAllFileFilterUsed(false);
            // Cancelling the dialog ends act before any file is written, before the B2B export and
            // before the success message.
            if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            //for sale
            if (!posTaxdtls.isEmpty()) {
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";
                List<String> docMasClauseList = new ArrayList();
                List<String> docLineClauseList = new ArrayList();
                int docMasClauseCount = 0;
                int docLineClauseCount = 0;
                List<Posmas> posmasAll = new ArrayList();
                List<Posline> poslineAll = new ArrayList();
                List<Pospay> pospayAll = new ArrayList();
                for (Taxdtl taxdtl1 : posTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcCode;
                    String srcDocId;
                    String cancelSrcDocId;
                    Character taxSign;
                    String taxId;
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        srcCode = taxdtl1.getSrcCode();
                        srcDocId = taxdtl1.getSrcDocId();
                        cancelSrcDocId = taxdtl1.getCancelSrcDocId();
                        taxSign = taxdtl1.getTaxSign();
                        taxId = taxdtl1.getTaxId();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    // The master id list is closed once it holds 998 ids. A cancel record adds two
                    // ids, so a list never holds more than 999 (997 + 2). The line list takes one
                    // id per record and closes at 999. For example, 2,500 non-cancel records split
                    // into master lists of 998, 998 and 504 ids and line lists of 999, 999 and
                    // 502. The check runs before the record is filtered, so a rejected record adds
                    // nothing but can still trigger the flush.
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
                    if ((taxInvNo != null && taxInvNo.length() != 0) && recKey != null && "POSN".equals(srcCode)
                            && (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        // A cancel record needs both the sale header and the cancelling header but
                        // no lines, because only a cancel file is written for it. It therefore
                        // adds two ids to the master list and none to the line list.
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            //for cancel line
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlStringLiteral(srcDocId) + "," + sqlStringLiteral(cancelSrcDocId))
                                    : srcDocIdMasClause + "," + sqlStringLiteral(srcDocId) + "," + sqlStringLiteral(cancelSrcDocId));
                            docMasClauseCount += 2;
                        } else {
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlStringLiteral(srcDocId))
                                    : srcDocIdMasClause + "," + sqlStringLiteral(srcDocId));
                            docMasClauseCount++;
                            srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? (sqlStringLiteral(srcDocId))
                                    : srcDocIdLineClause + "," + sqlStringLiteral(srcDocId));
                            docLineClauseCount++;
                        }
                    }
                }
                // Flushes the last, partly filled lists. Without this, a group of fewer than 998
                // records would never be queried.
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
                // Each list is queried separately and the results are appended. Rows are in
                // REC_KEY order only within one query.
                if (!docMasClauseList.isEmpty()) {
                    for (String docClause : docMasClauseList) {
                        List<Posmas> posmases = new ArrayList();
                        // The ids were already quoted by sqlStringLiteral, so the IN list is plain
                        // text and the query has no bind parameters.
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Posmas.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (int i = 0; i < entities.size(); i++) {
                                posmases.add(((Posmas) entities.get(i)));
                            }
                        }
                        entities.clear();
                        if (posmases != null && !posmases.isEmpty()) {
                            posmasAll.addAll(posmases);
                        }
                    }
                }
                if (!docLineClauseList.isEmpty()) {
                    for (String docClause : docLineClauseList) {
                        List<Posline> poslines = new ArrayList();
                        // Lines and payments share the same DOC_ID list, so a cancel record has
                        // neither loaded.
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID IN (" + docClause + ") ORDER BY DOC_ID, LINE_NO ASC",
                                new Object[]{}, Posline.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (int i = 0; i < entities.size(); i++) {
                                poslines.add(((Posline) entities.get(i)));
                            }
                        }
                        entities.clear();
                        List<Pospay> pospays = new ArrayList();
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE DOC_ID IN (" + docClause + ") ORDER BY DOC_ID, LINE_NO ASC",
                                new Object[]{}, Pospay.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (int i = 0; i < entities.size(); i++) {
                                pospays.add(((Pospay) entities.get(i)));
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
                // Declared once per group and reassigned for every record. Each record still gets
                // its own new document.
                DocumentBuilderFactory factory;
                DocumentBuilder builder;
                Document document;
                Element rootElement;
                DOMSource source;
                FileOutputStream fileOutputStream;
                OutputStreamWriter outputStreamWriter;
                StreamResult result;
                TransformerFactory tFactory;
                Transformer transformer;
                Element mainElement;
                Element invoiceNumberElement;
                Element invoiceDateElement;
                Element invoiceTimeElement;
                Element customerNumberElement;
                Element roleRemarkElement;
                Element sellerElement;
                Element identifierElement;
                Element nameElement;
                Element addressElement;
                Element personInChargeElement;
                Element telephoneNumberElement;
                Element facsimileNumberElement;
                Element emailAddressElement;
                Element buyerElement;
                Element bIdentifierElement;
                Element bNameElement;
                Element bAddressElement;
                Element bPersonInChargeElement;
                Element bTelephoneNumberElement;
                Element bFacsimileNumberElement;
                Element bEmailAddressElement;
                Element bCustomerNumberElement;
                Element bRoleRemarkElement;
                Element buyerRemarkElement;
                Element mainRemarkElement;
                Element customsClearanceMarkElement;
                Element categoryElement;
                Element relateNumberElement;
                Element invoiceTypeElement;
                Element groupMarkElement;
                Element donateMarkElement;
                Element printMarkElement;
                Element NPOBANElement;
                Element randomNumberElement;
                Element detailElement;
                Element productItemElement;
                Element descriptionElement;
                Element quantityElement;
                Element unitElement;
                Element unitPriceElement;
                Element amountElement;
                Element sequenceNumberElement;
                Element rnElement;
                Element carrierTypeElement;
                Element carrierId1Element;
                Element carrierId2Element;
                Element salesAmountElement;
                Element freeTaxSalesAmountElement;
                Element zeroTaxSalesAmountElement;
                Element taxTypeElement;
                Element taxRateElement;
                Element taxAmountElement;
                Element totalAmountElement;
                for (Taxdtl taxdtl1 : posTaxdtls) {
                    SimpleDateFormat yyyyMMddSimpleDateFormat;
                    SimpleDateFormat hhmmssSimpleDateFormat;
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
                    yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    // The return id falls back to defReasonId when the record's own id is null or
                    // empty.
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        srcCode = taxdtl1.getSrcCode();
                        srcDocId = taxdtl1.getSrcDocId();
                        cancelSrcDocId = taxdtl1.getCancelSrcDocId();
                        refDate = taxdtl1.getRefDate();
                        cancelDocDate = taxdtl1.getCancelSrcDocDate();
                        //Get return reason id.
                        returnId = taxdtl1.getReturnId() == null || taxdtl1.getReturnId().isEmpty() ? defReasonId : taxdtl1.getReturnId();
                        taxSign = taxdtl1.getTaxSign();
                        taxId = taxdtl1.getTaxId();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    // Repeats the sort filter, and also requires a non-empty source code.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0
                            && "POSN".equals(srcCode) && (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        // File path is the chosen folder, the platform separator, "C0501-3.1-XML"
                        // for a cancel or "C0401-3.1-XML" otherwise, "-", the tax invoice number
                        // and ".XML". For example, an issued invoice AB123 gives
                        // C0401-3.1-XML-AB123.XML. Two records of the same kind with the same tax
                        // invoice number write the same file, and the later one replaces the
                        // earlier.
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (cancelFlg != null && cancelFlg.equals(YES) ? "C0501-3.1-XML" : "C0401-3.1-XML") + "-" + taxInvNo + ".XML";
                        //cancel line
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            Posmas posmasSale = null;
                            Posmas posmasReturn = null;
                            // A single pass picks out the sale header (srcDocId) and the
                            // cancelling header (cancelSrcDocId). It stops once both are found,
                            // and either one may remain null.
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
                            // The shop is looked up by the sale header's shop id when that header
                            // was found, otherwise by the record's location id. The seller
                            // registration number falls back to the org's when the shop is missing
                            // or its number is empty.
                            PosShopMas posShopMas = posmasSale != null ? (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{posmasSale.getShopId()}))
                                    : (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ?", Arrays.asList(new Object[]{taxdtl1.getLocId()}));
                            taxRegNo = posShopMas == null ? "" : posShopMas.getTaxRegNo();
                            if (taxRegNo == null || taxRegNo.length() == 0) {
                                taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            }
                            try {
                                factory = DocumentBuilderFactory.newInstance();
                                builder = factory.newDocumentBuilder();
                                document = builder.newDocument();
                                rootElement = document.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0501:3.1 C0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);
                                //Add id
                                Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelInvoiceNumberElement);
                                //SourceDate
                                invoiceDateElement = document.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                rootElement.appendChild(invoiceDateElement);
                                //BuyerId
                                Element buyerIdElement = document.createElement("BuyerId");
                                // BuyerId is taken from the record's tax ref when it is not blank.
                                // Otherwise it is the sale header's tax ref number when non-empty,
                                // and otherwise "0000000000".
                                buyerIdElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                        ? (posmasSale == null || posmasSale.getTaxRefNo() == null || posmasSale.getTaxRefNo().length() == 0) ? "0000000000" : posmasSale.getTaxRefNo()
                                        : taxdtl1.getTaxRef()));
                                rootElement.appendChild(buyerIdElement);
                                Element sellerIdElement = document.createElement("SellerId");
                                sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);
                                //CancelDate
                                Element cancelDateElement = document.createElement("CancelDate");
                                // CancelDate is the record's cancel source date if set. Otherwise
                                // it is the cancelling header's doc date, and otherwise the sale
                                // header's doc date.
                                cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null
                                        ? (posmasReturn == null ? yyyyMMddSimpleDateFormat.format(posmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(posmasReturn.getDocDate()))
                                        : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);
                                //CancelTime
                                Element cancelTimeElement = document.createElement("CancelTime");
                                // CancelTime is the cancelling header's create time if that header
                                // was found. Otherwise it is the sale header's create time, and
                                // the current time when neither header was found.
                                cancelTimeElement.appendChild(document.createTextNode(posmasReturn == null
                                        ? (hhmmssSimpleDateFormat.format(posmasSale == null ? new Date() : posmasSale.getCreateDate()))
                                        : hhmmssSimpleDateFormat.format(posmasReturn.getCreateDate())));
                                rootElement.appendChild(cancelTimeElement);
                                //Reason
                                Element cancelReasonElement = document.createElement("CancelReason");
                                // The reason id is the record's own (already defaulted to
                                // defReasonId). If that is still empty, it is the cancelling
                                // header's return id, and otherwise the sale header's.
                                // getReturnName(true, ...) turns the id into the text written out.
                                cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId == null || returnId.length() == 0 ? posmasReturn == null ? posmasSale.getReturnId() : posmasReturn.getReturnId() : returnId)));
                                rootElement.appendChild(cancelReasonElement);
                                source = new DOMSource(document);
                                // Output goes through a UTF-8 writer. The transformer keeps its
                                // default output settings.
                                fileOutputStream = new FileOutputStream(cancelFilePatch);
                                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                result = new StreamResult(outputStreamWriter);
                                tFactory = TransformerFactory.newInstance();
                                transformer = tFactory.newTransformer();
                                transformer.transform(source, result);
                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }
                        } else {
                            // An empty header list ends act right here. The remaining records, all
                            // later groups, the B2B export and the success message are skipped.
                            if (posmasAll.isEmpty()) {
                                return;
                            }
                            Posmas posmas = null;
                            List<Posline> poslines = new ArrayList();
                            List<Pospay> pospays = new ArrayList();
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
                            // The issue file is written only when the header, at least one line
                            // and at least one payment were all found. Otherwise the record
                            // produces no file and no log entry.
                            if (posmas != null && !poslines.isEmpty() && !pospays.isEmpty()) {
                                PosVipMas posVipMas = null;
                                // The shop is looked up by the header's shop id. Its registration
                                // number falls back to the org's when missing or empty.
                                PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{posmas.getShopId()}));
                                String taxRegNo = posShopMas == null ? "" : posShopMas.getTaxRegNo();
                                if (taxRegNo == null || taxRegNo.length() == 0) {
                                    taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                                }
                                // The VIP master is loaded only when the sale carries a VIP id.
                                // Without it, the buyer address, phone, fax and e-mail are written
                                // empty.
                                if (posmas.getVipId() != null && posmas.getVipId().length() != 0) {
                                    posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(new Object[]{posmas.getVipId()}));
                                }
                                try {
                                    Character transType = posmas.getTransType();
                                    factory = DocumentBuilderFactory.newInstance();
                                    builder = factory.newDocumentBuilder();
                                    document = builder.newDocument();
                                    rootElement = document.createElement("Invoice");
                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0401:3.1 C0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                    document.appendChild(rootElement);
                                    mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);
                                    //Add id
                                    invoiceNumberElement = document.createElement("InvoiceNumber");
                                    invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                    mainElement.appendChild(invoiceNumberElement);
                                    //SourceDate
                                    invoiceDateElement = document.createElement("InvoiceDate");
                                    invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                    mainElement.appendChild(invoiceDateElement);
                                    //SourceTime
                                    invoiceTimeElement = document.createElement("InvoiceTime");
                                    invoiceTimeElement.appendChild(document.createTextNode((posmas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(posmas.getCreateDate()))));
                                    mainElement.appendChild(invoiceTimeElement);
                                    //seller
                                    sellerElement = document.createElement("Seller");
                                    mainElement.appendChild(sellerElement);
                                    identifierElement = document.createElement("Identifier");
                                    identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                    sellerElement.appendChild(identifierElement);
                                    nameElement = document.createElement("Name");
                                    nameElement.appendChild(document.createTextNode(getShopNameLang(posmas.getShopId())));
                                    sellerElement.appendChild(nameElement);
                                    addressElement = document.createElement("Address");
                                    addressElement.appendChild(document.createTextNode(posShopMas.getAddress1() == null ? "" : posShopMas.getAddress1()));
                                    sellerElement.appendChild(addressElement);
                                    personInChargeElement = document.createElement("PersonInCharge");
                                    personInChargeElement.appendChild(document.createTextNode(posShopMas.getPic() == null ? "" : posShopMas.getPic()));
                                    sellerElement.appendChild(personInChargeElement);
                                    telephoneNumberElement = document.createElement("TelephoneNumber");
                                    // The phone number is cut to its first 15 characters, so a
                                    // 20-character number keeps 15.
                                    telephoneNumberElement.appendChild(document.createTextNode(posShopMas.getPhone() == null ? "" : posShopMas.getPhone().length() > 15 ? posShopMas.getPhone().substring(0, 15) : posShopMas.getPhone()));
                                    sellerElement.appendChild(telephoneNumberElement);
                                    facsimileNumberElement = document.createElement("FacsimileNumber");
                                    facsimileNumberElement.appendChild(document.createTextNode(posShopMas.getFax() == null ? "" : posShopMas.getFax()));
                                    sellerElement.appendChild(facsimileNumberElement);
                                    emailAddressElement = document.createElement("EmailAddress");
                                    emailAddressElement.appendChild(document.createTextNode(posShopMas.getEmailAddr() == null ? "" : posShopMas.getEmailAddr()));
                                    sellerElement.appendChild(emailAddressElement);
                                    customerNumberElement = document.createElement("CustomerNumber");
                                    customerNumberElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(customerNumberElement);
                                    roleRemarkElement = document.createElement("RoleRemark");
                                    roleRemarkElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(roleRemarkElement);
                                    //buyer
                                    buyerElement = document.createElement("Buyer");
                                    mainElement.appendChild(buyerElement);
                                    // The identifier is the record's tax ref when not blank.
                                    // Otherwise it is the header's tax ref number whenever that is
                                    // non-null, and "0000000000" only when it is null.
                                    bIdentifierElement = document.createElement("Identifier");
                                    //IF Blank==0000000000
                                    bIdentifierElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                            ? (posmas.getTaxRefNo() == null ? "0000000000" : posmas.getTaxRefNo())
                                            : taxdtl1.getTaxRef()));
                                    buyerElement.appendChild(bIdentifierElement);
                                    bNameElement = document.createElement("Name");
                                    // The name follows the same choice as the identifier, but with
                                    // a fixed placeholder name in place of the zeros.
                                    bNameElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                            ? (posmas.getTaxRefNo() == null ? "客户" : posmas.getTaxRefNo())
                                            : taxdtl1.getTaxRef()));
                                    buyerElement.appendChild(bNameElement);
                                    bAddressElement = document.createElement("Address");
                                    bAddressElement.appendChild(document.createTextNode((posVipMas == null || posVipMas.getAddress1() == null ? "" : posVipMas.getAddress1())));
                                    buyerElement.appendChild(bAddressElement);
                                    bPersonInChargeElement = document.createElement("PersonInCharge");
                                    bPersonInChargeElement.appendChild(document.createTextNode((posVipMas == null || posVipMas.getVipId() == null ? "" : posVipMas.getVipId())));
                                    buyerElement.appendChild(bPersonInChargeElement);
                                    bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                    bTelephoneNumberElement.appendChild(document.createTextNode((posVipMas == null || posVipMas.getPhone() == null ? "" : posVipMas.getPhone())));
                                    buyerElement.appendChild(bTelephoneNumberElement);
                                    bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                    bFacsimileNumberElement.appendChild(document.createTextNode((posVipMas == null || posVipMas.getFax() == null ? "" : posVipMas.getFax())));
                                    buyerElement.appendChild(bFacsimileNumberElement);
                                    bEmailAddressElement = document.createElement("EmailAddress");
                                    bEmailAddressElement.appendChild(document.createTextNode((posVipMas == null || posVipMas.getEmailAddr() == null ? "" : posVipMas.getEmailAddr())));
                                    buyerElement.appendChild(bEmailAddressElement);
                                    bCustomerNumberElement = document.createElement("CustomerNumber");
                                    bCustomerNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bCustomerNumberElement);
                                    bRoleRemarkElement = document.createElement("RoleRemark");
                                    bRoleRemarkElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bRoleRemarkElement);
                                    buyerRemarkElement = document.createElement("BuyerRemark");
                                    // BuyerRemark, CustomsClearanceMark, Category, RelateNumber,
                                    // InvoiceType and GroupMark are fixed values written the same
                                    // way for every POS sale.
                                    buyerRemarkElement.appendChild(document.createTextNode("1"));
                                    mainElement.appendChild(buyerRemarkElement);
                                    mainRemarkElement = document.createElement("MainRemark");
                                    mainRemarkElement.appendChild(document.createTextNode(getPayRefLast4Digit(pospays)));
                                    mainElement.appendChild(mainRemarkElement);
                                    customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                    customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                    mainElement.appendChild(customsClearanceMarkElement);
                                    categoryElement = document.createElement("Category");
                                    categoryElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(categoryElement);
                                    relateNumberElement = document.createElement("RelateNumber");
                                    relateNumberElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(relateNumberElement);
                                    invoiceTypeElement = document.createElement("InvoiceType");
                                    invoiceTypeElement.appendChild(document.createTextNode("07"));
                                    mainElement.appendChild(invoiceTypeElement);
                                    groupMarkElement = document.createElement("GroupMark");
                                    groupMarkElement.appendChild(document.createTextNode("*"));
                                    mainElement.appendChild(groupMarkElement);
                                    donateMarkElement = document.createElement("DonateMark");
                                    // DonateMark is "1" exactly when EinvCode3 is set. NPOBAN
                                    // below is added only in that same case, so the two always
                                    // agree.
                                    donateMarkElement.appendChild((posmas.getEinvCode3() != null && posmas.getEinvCode3().length() != 0)
                                            ? document.createTextNode("1") : document.createTextNode("0"));
                                    mainElement.appendChild(donateMarkElement);
                                    //carrier tags only when a carrier code is set
                                    if (posmas.getEinvCode1() != null && posmas.getEinvCode1().length() != 0) {
                                        // The carrier elements are written only when EinvCode1 is
                                        // non-empty. CarrierId1 and CarrierId2 both carry
                                        // EinvCode1.
                                        carrierTypeElement = document.createElement("CarrierType");
                                        carrierTypeElement.appendChild(document.createTextNode((posmas.getEinvCode1() != null && posmas.getEinvCode1().length() != 0) ? ((posmas.getEinvType() == null ? "" : posmas.getEinvType())) : ""));
                                        mainElement.appendChild(carrierTypeElement);
                                        carrierId1Element = document.createElement("CarrierId1");
                                        carrierId1Element.appendChild(document.createTextNode((posmas.getEinvCode1() == null ? "" : posmas.getEinvCode1())));
                                        mainElement.appendChild(carrierId1Element);
                                        carrierId2Element = document.createElement("CarrierId2");
                                        carrierId2Element.appendChild(document.createTextNode((posmas.getEinvCode1() == null ? "" : posmas.getEinvCode1())));
                                        mainElement.appendChild(carrierId2Element);
                                    }
                                    printMarkElement = document.createElement("PrintMark");
                                    printMarkElement.appendChild(document.createTextNode(posmas.getPrintmarkFlg() + ""));
                                    mainElement.appendChild(printMarkElement);
                                    if (posmas.getEinvCode3() != null && posmas.getEinvCode3().length() != 0) {
                                        NPOBANElement = document.createElement("NPOBAN");
                                        NPOBANElement.appendChild(document.createTextNode((posmas.getEinvCode3() != null && posmas.getEinvCode3().length() != 0) ? (posmas.getEinvCode3() == null ? "" : posmas.getEinvCode3()) : ""));
                                        mainElement.appendChild(NPOBANElement);
                                    }
                                    randomNumberElement = document.createElement("RandomNumber");
                                    randomNumberElement.appendChild(document.createTextNode(posmas.getQrRandom() == null ? "" : posmas.getQrRandom()));
                                    mainElement.appendChild(randomNumberElement);
                                    //details
                                    detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);
                                    // One ProductItem per line, in the order fetched (DOC_ID, then
                                    // LINE_NO).
                                    for (Posline posline : poslines) {
                                        productItemElement = document.createElement("ProductItem");
                                        detailElement.appendChild(productItemElement);
                                        descriptionElement = document.createElement("Description");
                                        // Stock id and name are joined with no separator, so
                                        // "A100" and "Shirt" give "A100Shirt".
                                        descriptionElement.appendChild(document.createTextNode((posline.getStkId() == null ? "" : posline.getStkId()) + (posline.getName() == null ? "" : posline.getName())));
                                        productItemElement.appendChild(descriptionElement);
                                        quantityElement = document.createElement("Quantity");
                                        // Deposit and collection sales report a quantity of 1
                                        // whatever the stock quantity.
                                        quantityElement.appendChild(DEPOSIT.equals(transType) || COLLECTION.equals(transType)
                                                ? document.createTextNode("1") : document.createTextNode(EpbSharedObjects.getQuantityFormat().format(posline.getStkQty())));
                                        productItemElement.appendChild(quantityElement);
                                        unitElement = document.createElement("Unit");
                                        unitElement.appendChild(document.createTextNode((posline.getUomId() == null ? "" : posline.getUomId())));
                                        productItemElement.appendChild(unitElement);
                                        unitPriceElement = document.createElement("UnitPrice");
                                        // Unit price and amount are rounded HALF_UP to whole
                                        // units. A deposit sale uses the line deposit. A
                                        // collection sale uses line net plus line tax, with null
                                        // read as 0: 95.40 + 4.77 = 100.17 gives 100. Any other
                                        // sale uses net price for the unit price and the
                                        // after-discount line total for the amount.
                                        unitPriceElement.appendChild(DEPOSIT.equals(transType)
                                                ? document.createTextNode((posline.getDeposit() == null ? null : posline.getDeposit().setScale(0, RoundingMode.HALF_UP) + ""))
                                                : (COLLECTION.equals(transType)) ? document.createTextNode((((posline.getLineTotalNet() == null ? BigDecimal.ZERO : posline.getLineTotalNet())
                                                .add((posline.getLineTax() == null ? BigDecimal.ZERO : posline.getLineTax()))).setScale(0, RoundingMode.HALF_UP) + ""))
                                                : document.createTextNode((posline.getNetPrice() == null ? null : posline.getNetPrice().setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(unitPriceElement);
                                        amountElement = document.createElement("Amount");
                                        amountElement.appendChild(DEPOSIT.equals(transType)
                                                ? document.createTextNode((posline.getDeposit() == null ? null : posline.getDeposit().setScale(0, RoundingMode.HALF_UP) + ""))
                                                : (COLLECTION.equals(transType)) ? document.createTextNode((((posline.getLineTotalNet() == null ? BigDecimal.ZERO : posline.getLineTotalNet())
                                                        .add((posline.getLineTax() == null ? BigDecimal.ZERO : posline.getLineTax()))).setScale(0, RoundingMode.HALF_UP) + ""))
                                                        : document.createTextNode((posline.getLineTotalAftdisc() == null ? null : posline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(amountElement);
                                        sequenceNumberElement = document.createElement("SequenceNumber");
                                        sequenceNumberElement.appendChild(document.createTextNode((posline.getLineNo() == null ? null : posline.getLineNo().intValue() + "")));
                                        productItemElement.appendChild(sequenceNumberElement);
                                        rnElement = document.createElement("RelateNumber");
                                        rnElement.appendChild(document.createTextNode(""));
                                        productItemElement.appendChild(rnElement);
                                    }
                                    //Amount
                                    amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);
                                    salesAmountElement = document.createElement("SalesAmount");
                                    // Lines are copied into a List<Object> because the total
                                    // helpers take an untyped line list.
                                    List<Object> lines = new ArrayList();
                                    for (Posline line : poslines) {
                                        lines.add(line);
                                    }
                                    // The sales total passes the record's tax ref and an empty
                                    // master tax id. All three totals are rounded HALF_UP to whole
                                    // units.
                                    salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("POSN", orgId, taxdtl1.getTaxRef(), "", lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(salesAmountElement);
                                    freeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                    freeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, "", lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(freeTaxSalesAmountElement);
                                    zeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                    zeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, "", lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(zeroTaxSalesAmountElement);
                                    taxTypeElement = document.createElement("TaxType");
                                    // Mixed-tax records get fixed TaxType and TaxRate values.
                                    // Other records take the category of the record's own tax id,
                                    // and the header rate as a fraction to two places, so 5
                                    // becomes 0.05.
                                    if (YES.equals(taxdtl1.getMixFlg())) {
                                        taxTypeElement.appendChild(document.createTextNode("9"));
                                    } else {
                                        taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", taxdtl1.getTaxId()) + ""));
                                    }
                                    amountElement.appendChild(taxTypeElement);
                                    taxRateElement = document.createElement("TaxRate");
                                    if (YES.equals(taxdtl1.getMixFlg())) {
                                        taxRateElement.appendChild(document.createTextNode("0.05"));
                                    } else {
                                        taxRateElement.appendChild(document.createTextNode((posmas.getTaxRate() == null ? "" : posmas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP)) + ""));
                                    }
                                    amountElement.appendChild(taxRateElement);
                                    taxAmountElement = document.createElement("TaxAmount");
                                    // The summed line tax is written only when the record has a
                                    // tax ref. A record without one gets "0".
                                    if (cancelFlg != null && cancelFlg.equals(YES)) {
                                        BigDecimal totalTax = getTotalTax(orgId, "", lines);
                                        taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + "")));
                                    } else {
                                        //for normal
                                        if (taxdtl1.getTaxRef() != null && taxdtl1.getTaxRef().trim().length() != 0) {
                                            BigDecimal totalTax = getTotalTax(orgId, "", lines);
                                            taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + "")));
                                        } else {
                                            //for b2c
                                            taxAmountElement.appendChild(document.createTextNode("0"));
                                        }
                                    }
                                    amountElement.appendChild(taxAmountElement);
                                    totalAmountElement = document.createElement("TotalAmount");
                                    // TotalAmount is header net plus header tax, rounded HALF_UP:
                                    // 1000.40 + 50.02 = 1050.42 gives 1050.
                                    totalAmountElement.appendChild(document.createTextNode((posmas.getTotalNet() == null ? "" : posmas.getTotalNet().add(posmas.getTotalTax()).setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(totalAmountElement);
                                    source = new DOMSource(document);
                                    fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    result = new StreamResult(outputStreamWriter);
                                    tFactory = TransformerFactory.newInstance();
                                    transformer = tFactory.newTransformer();
                                    transformer.transform(source, result);
                                    // The writer is closed first, which also closes the stream.
                                    // The second close has no further effect.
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
            }
            //invoices
            if (!invTaxdtls.isEmpty()) {
                // Invoices. Headers and tax rows are fetched by numeric REC_KEY and lines by
                // MAS_REC_KEY. Files follow the POS sale layout, but seller data comes from the
                // org and amounts may be in a foreign currency.
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";
                List<String> docMasClauseList = new ArrayList();
                List<String> docLineClauseList = new ArrayList();
                int docMasClauseCount = 0;
                int docLineClauseCount = 0;
                List<Invmas> invmasAll = new ArrayList();
                List<Invline> invlineAll = new ArrayList();
                List<Invtax> invtaxAll = new ArrayList();
                for (Taxdtl taxdtl1 : invTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    Character taxSign;
                    String taxId;
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        // The key is kept in string form, so a null key becomes "null".
                        // sqlNumberLiteral turns that into NULL, which matches no row.
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl1.getCancelSrcRecKey();
                        taxSign = taxdtl1.getTaxSign();
                        taxId = taxdtl1.getTaxId();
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
                    if ((taxInvNo != null && taxInvNo.length() != 0) && recKey != null && "INVN".equals(taxdtl1.getSrcCode())
                            && (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        // A cancel record adds its own key and the cancelling document's key to
                        // the header list but adds nothing to the line list. It costs two places
                        // in the header list.
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            //for cancel line
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey));
                            docMasClauseCount += 2;
                        } else {
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey));
                            docMasClauseCount++;
                            srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdLineClause + "," + sqlNumberLiteral(srcRecKey));
                            docLineClauseCount++;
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
                        List<Invmas> invmases = new ArrayList();
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Invmas.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                invmases.add(((Invmas) entity));
                            }
                        }
                        entities.clear();
                        if (invmases != null && !invmases.isEmpty()) {
                            invmasAll.addAll(invmases);
                        }
                        // Tax rows are fetched with the header list, so they are loaded for cancel
                        // records too.
                        List<Invtax> invtaxs = new ArrayList();
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Invtax.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                invtaxs.add(((Invtax) entity));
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
                        List<Invline> invlines = new ArrayList();
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC",
                                new Object[]{}, Invline.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                invlines.add(((Invline) entity));
                            }
                        }
                        entities.clear();
                        entities.clear();
                        if (invlines != null && !invlines.isEmpty()) {
                            invlineAll.addAll(invlines);
                        }
                    }
                }
                DocumentBuilderFactory factory;
                DocumentBuilder builder;
                Document document;
                Element rootElement;
                DOMSource source;
                FileOutputStream fileOutputStream;
                OutputStreamWriter outputStreamWriter;
                StreamResult result;
                TransformerFactory tFactory;
                Transformer transformer;
                Element mainElement;
                Element invoiceNumberElement;
                Element invoiceDateElement;
                Element invoiceTimeElement;
                Element customerNumberElement;
                Element roleRemarkElement;
                Element sellerElement;
                Element identifierElement;
                Element nameElement;
                Element addressElement;
                Element personInChargeElement;
                Element telephoneNumberElement;
                Element facsimileNumberElement;
                Element emailAddressElement;
                Element buyerElement;
                Element bIdentifierElement;
                Element bNameElement;
                Element bAddressElement;
                Element bPersonInChargeElement;
                Element bTelephoneNumberElement;
                Element bFacsimileNumberElement;
                Element bEmailAddressElement;
                Element bCustomerNumberElement;
                Element bRoleRemarkElement;
                Element buyerRemarkElement;
                Element mainRemarkElement;
                Element customsClearanceMarkElement;
                Element categoryElement;
                Element relateNumberElement;
                Element invoiceTypeElement;
                Element groupMarkElement;
                Element donateMarkElement;
                Element printMarkElement;
                Element NPOBANElement;
                Element randomNumberElement;
                Element detailElement;
                Element productItemElement;
                Element descriptionElement;
                Element quantityElement;
                Element unitElement;
                Element unitPriceElement;
                Element amountElement;
                Element sequenceNumberElement;
                Element rnElement;
                Element carrierTypeElement;
                Element carrierId1Element;
                Element carrierId2Element;
                Element salesAmountElement;
                Element freeTaxSalesAmountElement;
                Element zeroTaxSalesAmountElement;
                Element taxTypeElement;
                Element taxRateElement;
                Element taxAmountElement;
                Element totalAmountElement;
                Element originalCurrencyAmountElement;
                Element exchangeRateElement;
                Element currencyElement;
                // Writes one C0501 file per cancel record and one C0401 file per other record, in
                // list order.
                for (Taxdtl taxdtl1 : invTaxdtls) {
                    SimpleDateFormat yyyyMMddSimpleDateFormat;
                    SimpleDateFormat hhmmssSimpleDateFormat;
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcCode;
                    Date refDate;
                    Date cancelDocDate;
                    String returnId;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    Character taxSign;
                    String taxId;
                    yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        srcCode = taxdtl1.getSrcCode();
                        refDate = taxdtl1.getRefDate();
                        cancelDocDate = taxdtl1.getCancelSrcDocDate();
                        // The return id falls back to defReasonId when null or empty.
                        returnId = taxdtl1.getReturnId() == null || taxdtl1.getReturnId().isEmpty() ? defReasonId : taxdtl1.getReturnId();
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl1.getCancelSrcRecKey();
                        taxSign = taxdtl1.getTaxSign();
                        taxId = taxdtl1.getTaxId();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "INVN".equals(srcCode)
                            && (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (cancelFlg != null && cancelFlg.equals(YES) ? "C0501-3.1-XML" : "C0401-3.1-XML") + "-" + taxInvNo + ".XML";
                        // cancel line
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            Invmas invmasSale = null;
                            Invmas invmasReturn = null;
                            for (Invmas invmas : invmasAll) {
                                // Headers are matched by comparing the string form of rec keys, so
                                // both sides must print the same way.
                                if (srcRecKey.equals(invmas.getRecKey() + "")) {
                                    invmasSale = invmas;
                                } else if (cancelSrcRecKey != null && cancelSrcRecKey.equals(invmas.getRecKey() + "")) {
                                    invmasReturn = invmas;
                                }
                                if (invmasSale != null && invmasReturn != null) {
                                    break;
                                }
                            }
                            // Invoice files always use the org's tax registration number. No shop
                            // is consulted.
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            try {
                                factory = DocumentBuilderFactory.newInstance();
                                builder = factory.newDocumentBuilder();
                                document = builder.newDocument();
                                rootElement = document.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0501:3.1 C0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);
                                //Add id
                                Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelInvoiceNumberElement);
                                //SourceDate
                                invoiceDateElement = document.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                rootElement.appendChild(invoiceDateElement);
                                Element buyerIdElement = document.createElement("BuyerId");
                                // BuyerId is the record's tax ref, or "0000000000" when it is
                                // blank. The header is not consulted.
                                buyerIdElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                        ? "0000000000" : taxdtl1.getTaxRef()));
                                rootElement.appendChild(buyerIdElement);
                                Element sellerIdElement = document.createElement("SellerId");
                                sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);
                                //CancelDate
                                Element cancelDateElement = document.createElement("CancelDate");
                                // CancelDate is the record's cancel source date, else the
                                // cancelling header's doc date, else the sale header's doc date.
                                cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null
                                        ? (invmasReturn == null ? yyyyMMddSimpleDateFormat.format(invmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(invmasReturn.getDocDate()))
                                        : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);
                                //CancelTime
                                Element cancelTimeElement = document.createElement("CancelTime");
                                // CancelTime is the cancelling header's create time, else the sale
                                // header's, else the current time.
                                cancelTimeElement.appendChild(document.createTextNode(invmasReturn == null
                                        ? (hhmmssSimpleDateFormat.format(invmasSale == null ? new Date() : invmasSale.getCreateDate()))
                                        : hhmmssSimpleDateFormat.format(invmasReturn.getCreateDate())));
                                rootElement.appendChild(cancelTimeElement);
                                //Reason
                                Element cancelReasonElement = document.createElement("CancelReason");
                                // Only the record's own return id, already defaulted, is used.
                                // Header return ids are not consulted.
                                cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);
                                source = new DOMSource(document);
                                fileOutputStream = new FileOutputStream(cancelFilePatch);
                                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                result = new StreamResult(outputStreamWriter);
                                tFactory = TransformerFactory.newInstance();
                                transformer = tFactory.newTransformer();
                                transformer.transform(source, result);
                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }
                        } else {
                            // As in the POS group, an empty header list ends act here and skips
                            // every later group and the B2B export.
                            if (invmasAll.isEmpty()) {
                                return;
                            }
                            Invmas invmas = null;
                            List<Invline> invlines = new ArrayList();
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
                            // Only the first tax row of the master (lowest REC_KEY) is used, for
                            // the buyer name and the random number.
                            for (Invtax currInvtax : invtaxAll) {
                                if (srcRecKey.equals(currInvtax.getMasRecKey() + "")) {
                                    invtax = currInvtax;
                                    break;
                                }
                            }
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            // Needs the header and at least one line. A missing tax row only
                            // empties the buyer name and the random number.
                            if (invmas != null && !invlines.isEmpty()) {
                                try {
                                    factory = DocumentBuilderFactory.newInstance();
                                    builder = factory.newDocumentBuilder();
                                    document = builder.newDocument();
                                    rootElement = document.createElement("Invoice");
                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0401:3.1 C0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                    document.appendChild(rootElement);
                                    mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);
                                    //Add id
                                    invoiceNumberElement = document.createElement("InvoiceNumber");
                                    invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                    mainElement.appendChild(invoiceNumberElement);
                                    //SourceDate
                                    invoiceDateElement = document.createElement("InvoiceDate");
                                    invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                    mainElement.appendChild(invoiceDateElement);
                                    //SourceTime
                                    invoiceTimeElement = document.createElement("InvoiceTime");
                                    invoiceTimeElement.appendChild(document.createTextNode((invmas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(invmas.getCreateDate()))));
                                    mainElement.appendChild(invoiceTimeElement);
                                    //seller
                                    sellerElement = document.createElement("Seller");
                                    mainElement.appendChild(sellerElement);
                                    identifierElement = document.createElement("Identifier");
                                    identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                    sellerElement.appendChild(identifierElement);
                                    nameElement = document.createElement("Name");
                                    // Seller name, address, phone, fax and e-mail all come from
                                    // the org row.
                                    nameElement.appendChild(document.createTextNode((epOrg.getName() == null ? "" : epOrg.getName())));
                                    sellerElement.appendChild(nameElement);
                                    addressElement = document.createElement("Address");
                                    addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                    sellerElement.appendChild(addressElement);
                                    personInChargeElement = document.createElement("PersonInCharge");
                                    personInChargeElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(personInChargeElement);
                                    telephoneNumberElement = document.createElement("TelephoneNumber");
                                    telephoneNumberElement.appendChild(document.createTextNode((epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                    sellerElement.appendChild(telephoneNumberElement);
                                    facsimileNumberElement = document.createElement("FacsimileNumber");
                                    facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                    sellerElement.appendChild(facsimileNumberElement);
                                    emailAddressElement = document.createElement("EmailAddress");
                                    emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                    sellerElement.appendChild(emailAddressElement);
                                    customerNumberElement = document.createElement("CustomerNumber");
                                    customerNumberElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(customerNumberElement);
                                    roleRemarkElement = document.createElement("RoleRemark");
                                    roleRemarkElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(roleRemarkElement);
                                    //buyer
                                    buyerElement = document.createElement("Buyer");
                                    mainElement.appendChild(buyerElement);
                                    bIdentifierElement = document.createElement("Identifier");
                                    bIdentifierElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                            ? "0000000000" : taxdtl1.getTaxRef()));
                                    buyerElement.appendChild(bIdentifierElement);
                                    bNameElement = document.createElement("Name");
                                    // A blank tax ref gives a fixed placeholder name. Otherwise
                                    // the name is the tax row's account name, and empty when there
                                    // is no tax row.
                                    if (taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0) {
                                        bNameElement.appendChild(document.createTextNode("客户"));
                                    } else {
                                        bNameElement.appendChild(document.createTextNode((invtax == null || invtax.getAccName() == null ? "" : invtax.getAccName())));
                                    }
                                    buyerElement.appendChild(bNameElement);
                                    bAddressElement = document.createElement("Address");
                                    bAddressElement.appendChild(document.createTextNode(invmas.getAddress1() == null ? "" : invmas.getAddress1()));
                                    buyerElement.appendChild(bAddressElement);
                                    bPersonInChargeElement = document.createElement("PersonInCharge");
                                    bPersonInChargeElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bPersonInChargeElement);
                                    bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                    bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bTelephoneNumberElement);
                                    bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                    bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bFacsimileNumberElement);
                                    bEmailAddressElement = document.createElement("EmailAddress");
                                    bEmailAddressElement.appendChild(document.createTextNode(invmas.getEmailAddr() == null ? "" : invmas.getEmailAddr()));
                                    buyerElement.appendChild(bEmailAddressElement);
                                    bCustomerNumberElement = document.createElement("CustomerNumber");
                                    bCustomerNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bCustomerNumberElement);
                                    bRoleRemarkElement = document.createElement("RoleRemark");
                                    bRoleRemarkElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bRoleRemarkElement);
                                    buyerRemarkElement = document.createElement("BuyerRemark");
                                    buyerRemarkElement.appendChild(document.createTextNode("1"));
                                    mainElement.appendChild(buyerRemarkElement);
                                    mainRemarkElement = document.createElement("MainRemark");
                                    mainRemarkElement.appendChild(document.createTextNode((invmas.getCustRef() == null ? "" : invmas.getCustRef())));
                                    mainElement.appendChild(mainRemarkElement);
                                    customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                    customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                    mainElement.appendChild(customsClearanceMarkElement);
                                    categoryElement = document.createElement("Category");
                                    categoryElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(categoryElement);
                                    relateNumberElement = document.createElement("RelateNumber");
                                    relateNumberElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(relateNumberElement);
                                    invoiceTypeElement = document.createElement("InvoiceType");
                                    invoiceTypeElement.appendChild(document.createTextNode("07"));
                                    mainElement.appendChild(invoiceTypeElement);
                                    groupMarkElement = document.createElement("GroupMark");
                                    groupMarkElement.appendChild(document.createTextNode("*"));
                                    mainElement.appendChild(groupMarkElement);
                                    donateMarkElement = document.createElement("DonateMark");
                                    donateMarkElement.appendChild(document.createTextNode("0"));
                                    mainElement.appendChild(donateMarkElement);
                                    //carrier tags only when a carrier code is set
                                    if (invmas.getEinvCode1() != null && invmas.getEinvCode1().length() != 0) {
                                        carrierTypeElement = document.createElement("CarrierType");
                                        carrierTypeElement.appendChild(document.createTextNode((invmas.getEinvCode1() != null && invmas.getEinvCode1().length() != 0) ? ((invmas.getEinvType() == null ? "" : invmas.getEinvType())) : ""));
                                        mainElement.appendChild(carrierTypeElement);
                                        carrierId1Element = document.createElement("CarrierId1");
                                        carrierId1Element.appendChild(document.createTextNode((invmas.getEinvCode1() == null ? "" : invmas.getEinvCode1())));
                                        mainElement.appendChild(carrierId1Element);
                                        carrierId2Element = document.createElement("CarrierId2");
                                        carrierId2Element.appendChild(document.createTextNode((invmas.getEinvCode1() == null ? "" : invmas.getEinvCode1())));
                                        mainElement.appendChild(carrierId2Element);
                                    }
                                    printMarkElement = document.createElement("PrintMark");
                                    // PrintMark is "N" when EinvType or EinvCode3 is set, and "Y"
                                    // otherwise.
                                    if ((invmas.getEinvType() != null && invmas.getEinvType().length() != 0) || (invmas.getEinvCode3() != null && invmas.getEinvCode3().length() != 0)) {
                                        printMarkElement.appendChild(document.createTextNode("N"));
                                    } else {
                                        printMarkElement.appendChild(document.createTextNode("Y"));
                                    }
                                    mainElement.appendChild(printMarkElement);
                                    if (invmas.getEinvCode3() != null && invmas.getEinvCode3().length() != 0) {
                                        NPOBANElement = document.createElement("NPOBAN");
                                        NPOBANElement.appendChild(document.createTextNode((invmas.getEinvCode3() != null && invmas.getEinvCode3().length() != 0) ? (invmas.getEinvCode3() == null ? "" : invmas.getEinvCode3()) : ""));
                                        mainElement.appendChild(NPOBANElement);
                                    }
                                    randomNumberElement = document.createElement("RandomNumber");
                                    randomNumberElement.appendChild(document.createTextNode((invtax == null || invtax.getQrRandom() == null ? "" : invtax.getQrRandom())));
                                    mainElement.appendChild(randomNumberElement);
                                    //details
                                    detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);
                                    for (Invline invline : invlines) {
                                        productItemElement = document.createElement("ProductItem");
                                        detailElement.appendChild(productItemElement);
                                        descriptionElement = document.createElement("Description");
                                        descriptionElement.appendChild(document.createTextNode((invline.getStkId() == null ? "" : invline.getStkId()) + (invline.getName() == null ? "" : invline.getName())));
                                        productItemElement.appendChild(descriptionElement);
                                        quantityElement = document.createElement("Quantity");
                                        quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(invline.getStkQty())));
                                        productItemElement.appendChild(quantityElement);
                                        unitElement = document.createElement("Unit");
                                        unitElement.appendChild(document.createTextNode((invline.getUomId() == null ? "" : invline.getUomId())));
                                        productItemElement.appendChild(unitElement);
                                        unitPriceElement = document.createElement("UnitPrice");
                                        // Unit price is written to three decimals and the amount
                                        // to whole units, so 12.34567 becomes 12.346.
                                        unitPriceElement.appendChild(document.createTextNode((invline.getNetPrice() == null ? null : invline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(unitPriceElement);
                                        amountElement = document.createElement("Amount");
                                        amountElement.appendChild(document.createTextNode((invline.getLineTotalAftdisc() == null ? null : invline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(amountElement);
                                        sequenceNumberElement = document.createElement("SequenceNumber");
                                        sequenceNumberElement.appendChild(document.createTextNode((invline.getLineNo() == null ? null : invline.getLineNo().intValue() + "")));
                                        productItemElement.appendChild(sequenceNumberElement);
                                        rnElement = document.createElement("RelateNumber");
                                        rnElement.appendChild(document.createTextNode(""));
                                        productItemElement.appendChild(rnElement);
                                    }
                                    //Amount
                                    amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);
                                    List<Object> lines = new ArrayList();
                                    for (Invline line : invlines) {
                                        lines.add(line);
                                    }
                                    // A header whose currency equals the home currency is written
                                    // as stored. Otherwise each total is multiplied by the header
                                    // rate before rounding: 100.00 × 30.5 = 3050.
                                    if (homeCurrId.equals(invmas.getCurrId())) {//Home currency
                                        salesAmountElement = document.createElement("SalesAmount");
                                        salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("INVN", orgId, taxdtl1.getTaxRef(), invmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(salesAmountElement);
                                        freeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                        freeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, invmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(freeTaxSalesAmountElement);
                                        zeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                        zeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, invmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(zeroTaxSalesAmountElement);
                                    } else {
                                        //Foreign currency
                                        salesAmountElement = document.createElement("SalesAmount");
                                        salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("INVN", orgId, taxdtl1.getTaxRef(), invmas.getTaxId(), lines).multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(salesAmountElement);
                                        freeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                        freeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, invmas.getTaxId(), lines).multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(freeTaxSalesAmountElement);
                                        zeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                        zeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, invmas.getTaxId(), lines).multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(zeroTaxSalesAmountElement);
                                    }
                                    taxTypeElement = document.createElement("TaxType");
                                    if (YES.equals(taxdtl1.getMixFlg())) {
                                        taxTypeElement.appendChild(document.createTextNode("9"));
                                    } else {
                                        // TaxType uses the record's tax id with an empty master
                                        // tax id, while the totals above pass the header's tax id.
                                        taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", taxdtl1.getTaxId()) + ""));
                                    }
                                    amountElement.appendChild(taxTypeElement);
                                    taxRateElement = document.createElement("TaxRate");
                                    if (YES.equals(taxdtl1.getMixFlg())) {
                                        taxRateElement.appendChild(document.createTextNode("0.05"));
                                    } else {
                                        taxRateElement.appendChild(document.createTextNode((invmas.getTaxRate() == null ? "" : invmas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP)) + ""));
                                    }
                                    amountElement.appendChild(taxRateElement);
                                    // Tax and total amounts use the same home or foreign split as
                                    // the sales totals. TotalAmount is net plus tax, converted
                                    // with the rate when foreign.
                                    if (homeCurrId.equals(invmas.getCurrId())) {                        //Home currency
                                        taxAmountElement = document.createElement("TaxAmount");
                                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                                            BigDecimal totalTax = getTotalTax(orgId, invmas.getTaxId(), lines);
                                            taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + "")));
                                        } else {
                                            //for normal
                                            if (taxdtl1.getTaxRef() != null && taxdtl1.getTaxRef().trim().length() != 0) {
                                                BigDecimal totalTax = getTotalTax(orgId, invmas.getTaxId(), lines);
                                                taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + "")));
                                            } else {
                                                taxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                        }
                                        amountElement.appendChild(taxAmountElement);
                                        totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((invmas.getTotalNet() == null ? "" : invmas.getTotalNet().add(invmas.getTotalTax()).setScale(0, RoundingMode.HALF_UP) + "")));
                                        amountElement.appendChild(totalAmountElement);
                                    } else {               //Foreign currency
                                        taxAmountElement = document.createElement("TaxAmount");
                                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                                            BigDecimal totalTax = getTotalTax(orgId, invmas.getTaxId(), lines);
                                            taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + "")));
                                        } else {
                                            //for normal
                                            if (taxdtl1.getTaxRef() != null && taxdtl1.getTaxRef().trim().length() != 0) {
                                                BigDecimal totalTax = getTotalTax(orgId, invmas.getTaxId(), lines);
                                                taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + "")));
                                            } else {
                                                taxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                        }
                                        amountElement.appendChild(taxAmountElement);
                                        totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((invmas.getTotalNet() == null ? "" : invmas.getTotalNet().add(invmas.getTotalTax()).multiply(invmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + "")));
                                        amountElement.appendChild(totalAmountElement);
                                    }
                                    //not home currency
                                    if (!homeCurrId.equals(invmas.getCurrId())) {
                                        // Foreign invoices also carry the original-currency total
                                        // to two places, the rate to six places (30.5 becomes
                                        // 30.500000) and the currency id.
                                        originalCurrencyAmountElement = document.createElement("OriginalCurrencyAmount");
                                        originalCurrencyAmountElement.appendChild(document.createTextNode((invmas.getTotalNet() == null ? "" : invmas.getTotalNet().add(invmas.getTotalTax()).setScale(2, RoundingMode.HALF_UP) + "")));
                                        amountElement.appendChild(originalCurrencyAmountElement);
                                        exchangeRateElement = document.createElement("ExchangeRate");
                                        exchangeRateElement.appendChild(document.createTextNode((invmas.getCurrRate() == null ? "" : invmas.getCurrRate().setScale(6, RoundingMode.HALF_UP) + "")));//Exchange rate
                                        amountElement.appendChild(exchangeRateElement);
                                        currencyElement = document.createElement("Currency");
                                        currencyElement.appendChild(document.createTextNode(invmas.getCurrId()));
                                        amountElement.appendChild(currencyElement);
                                    }
                                    source = new DOMSource(document);
                                    fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    result = new StreamResult(outputStreamWriter);
                                    tFactory = TransformerFactory.newInstance();
                                    transformer = tFactory.newTransformer();
                                    transformer.transform(source, result);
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
            }
            //DNN
            if (!dnTaxdtls.isEmpty()) {
                // DNN records follow the invoice layout, using DOMAS, DOLINE and DOTAX rows.
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";
                List<String> docMasClauseList = new ArrayList();
                List<String> docLineClauseList = new ArrayList();
                int docMasClauseCount = 0;
                int docLineClauseCount = 0;
                List<Domas> domasAll = new ArrayList();
                List<Doline> dolineAll = new ArrayList();
                List<Dotax> dotaxAll = new ArrayList();
                for (Taxdtl taxdtl1 : dnTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    Character taxSign;
                    String taxId;
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl1.getCancelSrcRecKey();
                        taxSign = taxdtl1.getTaxSign();
                        taxId = taxdtl1.getTaxId();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    // Same batching as the other groups: at most 999 header keys and 999 line keys
                    // per query.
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
                    if ((taxInvNo != null && taxInvNo.length() != 0) && recKey != null && "DNN".equals(taxdtl1.getSrcCode())
                            && (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            //for cancel line
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey));
                            docMasClauseCount += 2;
                        } else {
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey));
                            docMasClauseCount++;
                            srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdLineClause + "," + sqlNumberLiteral(srcRecKey));
                            docLineClauseCount++;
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
                        List<Domas> domases = new ArrayList();
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Domas.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                domases.add(((Domas) entity));
                            }
                        }
                        entities.clear();
                        if (domases != null && !domases.isEmpty()) {
                            domasAll.addAll(domases);
                        }
                        //for tax
                        List<Dotax> dotaxs = new ArrayList();
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Dotax.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                dotaxs.add(((Dotax) entity));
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
                        List<Doline> dolines = new ArrayList();
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC",
                                new Object[]{}, Doline.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                dolines.add(((Doline) entity));
                            }
                        }
                        entities.clear();
                        entities.clear();
                        if (dolines != null && !dolines.isEmpty()) {
                            dolineAll.addAll(dolines);
                        }
                    }
                }
                DocumentBuilderFactory factory;
                DocumentBuilder builder;
                Document document;
                Element rootElement;
                DOMSource source;
                FileOutputStream fileOutputStream;
                OutputStreamWriter outputStreamWriter;
                StreamResult result;
                TransformerFactory tFactory;
                Transformer transformer;
                Element mainElement;
                Element invoiceNumberElement;
                Element invoiceDateElement;
                Element invoiceTimeElement;
                Element customerNumberElement;
                Element roleRemarkElement;
                Element sellerElement;
                Element identifierElement;
                Element nameElement;
                Element addressElement;
                Element personInChargeElement;
                Element telephoneNumberElement;
                Element facsimileNumberElement;
                Element emailAddressElement;
                Element buyerElement;
                Element bIdentifierElement;
                Element bNameElement;
                Element bAddressElement;
                Element bPersonInChargeElement;
                Element bTelephoneNumberElement;
                Element bFacsimileNumberElement;
                Element bEmailAddressElement;
                Element bCustomerNumberElement;
                Element bRoleRemarkElement;
                Element buyerRemarkElement;
                Element mainRemarkElement;
                Element customsClearanceMarkElement;
                Element categoryElement;
                Element relateNumberElement;
                Element invoiceTypeElement;
                Element groupMarkElement;
                Element donateMarkElement;
                Element printMarkElement;
                Element NPOBANElement;
                Element randomNumberElement;
                Element detailElement;
                Element productItemElement;
                Element descriptionElement;
                Element quantityElement;
                Element unitElement;
                Element unitPriceElement;
                Element amountElement;
                Element sequenceNumberElement;
                Element rnElement;
                Element carrierTypeElement;
                Element carrierId1Element;
                Element carrierId2Element;
                Element salesAmountElement;
                Element freeTaxSalesAmountElement;
                Element zeroTaxSalesAmountElement;
                Element taxTypeElement;
                Element taxRateElement;
                Element taxAmountElement;
                Element totalAmountElement;
                Element originalCurrencyAmountElement;
                Element exchangeRateElement;
                Element currencyElement;
                for (Taxdtl taxdtl1 : dnTaxdtls) {
                    SimpleDateFormat yyyyMMddSimpleDateFormat;
                    SimpleDateFormat hhmmssSimpleDateFormat;
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcCode;
                    Date refDate;
                    Date cancelDocDate;
                    String returnId;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    Character taxSign;
                    String taxId;
                    yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        srcCode = taxdtl1.getSrcCode();
                        refDate = taxdtl1.getRefDate();
                        cancelDocDate = taxdtl1.getCancelSrcDocDate();
                        // The return id falls back to defReasonId when null or empty.
                        returnId = taxdtl1.getReturnId() == null || taxdtl1.getReturnId().isEmpty() ? defReasonId : taxdtl1.getReturnId();
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl1.getCancelSrcRecKey();
                        taxSign = taxdtl1.getTaxSign();
                        taxId = taxdtl1.getTaxId();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DNN".equals(srcCode)
                            && (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (cancelFlg != null && cancelFlg.equals(YES) ? "C0501-3.1-XML" : "C0401-3.1-XML") + "-" + taxInvNo + ".XML";
                        // cancel line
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
                            // Cancel files for DNN use the org's tax registration number.
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            try {
                                factory = DocumentBuilderFactory.newInstance();
                                builder = factory.newDocumentBuilder();
                                document = builder.newDocument();
                                rootElement = document.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0501:3.1 C0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);
                                //Add id
                                Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelInvoiceNumberElement);
                                //SourceDate
                                invoiceDateElement = document.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                rootElement.appendChild(invoiceDateElement);
                                Element buyerIdElement = document.createElement("BuyerId");
                                buyerIdElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                        ? "0000000000" : taxdtl1.getTaxRef()));
                                rootElement.appendChild(buyerIdElement);
                                Element sellerIdElement = document.createElement("SellerId");
                                sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);
                                //CancelDate
                                Element cancelDateElement = document.createElement("CancelDate");
                                cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null
                                        ? (domasReturn == null ? yyyyMMddSimpleDateFormat.format(domasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(domasReturn.getDocDate()))
                                        : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);
                                //CancelTime
                                Element cancelTimeElement = document.createElement("CancelTime");
                                cancelTimeElement.appendChild(document.createTextNode(domasReturn == null
                                        ? (hhmmssSimpleDateFormat.format(domasSale == null ? new Date() : domasSale.getCreateDate()))
                                        : hhmmssSimpleDateFormat.format(domasReturn.getCreateDate())));
                                rootElement.appendChild(cancelTimeElement);
                                //Reason
                                Element cancelReasonElement = document.createElement("CancelReason");
                                cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);
                                source = new DOMSource(document);
                                fileOutputStream = new FileOutputStream(cancelFilePatch);
                                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                result = new StreamResult(outputStreamWriter);
                                tFactory = TransformerFactory.newInstance();
                                transformer = tFactory.newTransformer();
                                transformer.transform(source, result);
                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }
                        } else {
                            // An empty header list ends act here, the same as in the groups above.
                            if (domasAll.isEmpty()) {
                                return;
                            }
                            Domas domas = null;
                            List<Doline> dolines = new ArrayList();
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
                            // Only the first DOTAX row of the master is used.
                            for (Dotax currDotax : dotaxAll) {
                                if (srcRecKey.equals(currDotax.getMasRecKey() + "")) {
                                    dotax = currDotax;
                                    break;
                                }
                            }
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            if (domas != null && !dolines.isEmpty()) {
                                try {
                                    factory = DocumentBuilderFactory.newInstance();
                                    builder = factory.newDocumentBuilder();
                                    document = builder.newDocument();
                                    rootElement = document.createElement("Invoice");
                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0401:3.1 C0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                    document.appendChild(rootElement);
                                    mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);
                                    //Add id
                                    invoiceNumberElement = document.createElement("InvoiceNumber");
                                    invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                    mainElement.appendChild(invoiceNumberElement);
                                    //SourceDate
                                    invoiceDateElement = document.createElement("InvoiceDate");
                                    invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                    mainElement.appendChild(invoiceDateElement);
                                    //SourceTime
                                    invoiceTimeElement = document.createElement("InvoiceTime");
                                    invoiceTimeElement.appendChild(document.createTextNode((domas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(domas.getCreateDate()))));
                                    mainElement.appendChild(invoiceTimeElement);
                                    //seller
                                    sellerElement = document.createElement("Seller");
                                    mainElement.appendChild(sellerElement);
                                    identifierElement = document.createElement("Identifier");
                                    identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                    sellerElement.appendChild(identifierElement);
                                    nameElement = document.createElement("Name");
                                    nameElement.appendChild(document.createTextNode((epOrg.getName() == null ? "" : epOrg.getName())));
                                    sellerElement.appendChild(nameElement);
                                    addressElement = document.createElement("Address");
                                    addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                    sellerElement.appendChild(addressElement);
                                    personInChargeElement = document.createElement("PersonInCharge");
                                    personInChargeElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(personInChargeElement);
                                    telephoneNumberElement = document.createElement("TelephoneNumber");
                                    telephoneNumberElement.appendChild(document.createTextNode((epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                    sellerElement.appendChild(telephoneNumberElement);
                                    facsimileNumberElement = document.createElement("FacsimileNumber");
                                    facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                    sellerElement.appendChild(facsimileNumberElement);
                                    emailAddressElement = document.createElement("EmailAddress");
                                    emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                    sellerElement.appendChild(emailAddressElement);
                                    customerNumberElement = document.createElement("CustomerNumber");
                                    customerNumberElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(customerNumberElement);
                                    roleRemarkElement = document.createElement("RoleRemark");
                                    roleRemarkElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(roleRemarkElement);
                                    //buyer
                                    buyerElement = document.createElement("Buyer");
                                    mainElement.appendChild(buyerElement);
                                    bIdentifierElement = document.createElement("Identifier");
                                    bIdentifierElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                            ? "0000000000" : taxdtl1.getTaxRef()));
                                    buyerElement.appendChild(bIdentifierElement);
                                    bNameElement = document.createElement("Name");
                                    if (taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0) {
                                        bNameElement.appendChild(document.createTextNode("客户"));
                                    } else {
                                        bNameElement.appendChild(document.createTextNode((dotax == null || dotax.getAccName() == null ? "" : dotax.getAccName())));
                                    }
                                    buyerElement.appendChild(bNameElement);
                                    bAddressElement = document.createElement("Address");
                                    bAddressElement.appendChild(document.createTextNode(domas.getAddress1() == null ? "" : domas.getAddress1()));
                                    buyerElement.appendChild(bAddressElement);
                                    bPersonInChargeElement = document.createElement("PersonInCharge");
                                    bPersonInChargeElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bPersonInChargeElement);
                                    bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                    bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bTelephoneNumberElement);
                                    bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                    bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bFacsimileNumberElement);
                                    bEmailAddressElement = document.createElement("EmailAddress");
                                    bEmailAddressElement.appendChild(document.createTextNode(domas.getEmailAddr() == null ? "" : domas.getEmailAddr()));
                                    buyerElement.appendChild(bEmailAddressElement);
                                    bCustomerNumberElement = document.createElement("CustomerNumber");
                                    bCustomerNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bCustomerNumberElement);
                                    bRoleRemarkElement = document.createElement("RoleRemark");
                                    bRoleRemarkElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bRoleRemarkElement);
                                    buyerRemarkElement = document.createElement("BuyerRemark");
                                    buyerRemarkElement.appendChild(document.createTextNode("1"));
                                    mainElement.appendChild(buyerRemarkElement);
                                    mainRemarkElement = document.createElement("MainRemark");
                                    mainRemarkElement.appendChild(document.createTextNode((domas.getCustRef() == null ? "" : domas.getCustRef())));
                                    mainElement.appendChild(mainRemarkElement);
                                    customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                    customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                    mainElement.appendChild(customsClearanceMarkElement);
                                    categoryElement = document.createElement("Category");
                                    categoryElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(categoryElement);
                                    relateNumberElement = document.createElement("RelateNumber");
                                    relateNumberElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(relateNumberElement);
                                    invoiceTypeElement = document.createElement("InvoiceType");
                                    invoiceTypeElement.appendChild(document.createTextNode("07"));
                                    mainElement.appendChild(invoiceTypeElement);
                                    groupMarkElement = document.createElement("GroupMark");
                                    groupMarkElement.appendChild(document.createTextNode("*"));
                                    mainElement.appendChild(groupMarkElement);
                                    donateMarkElement = document.createElement("DonateMark");
                                    donateMarkElement.appendChild(document.createTextNode("0"));
                                    mainElement.appendChild(donateMarkElement);
                                    //carrier tags only when a carrier code is set
                                    if (domas.getEinvCode1() != null && domas.getEinvCode1().length() != 0) {
                                        carrierTypeElement = document.createElement("CarrierType");
                                        carrierTypeElement.appendChild(document.createTextNode((domas.getEinvCode1() != null && domas.getEinvCode1().length() != 0) ? ((domas.getEinvType() == null ? "" : domas.getEinvType())) : ""));
                                        mainElement.appendChild(carrierTypeElement);
                                        carrierId1Element = document.createElement("CarrierId1");
                                        carrierId1Element.appendChild(document.createTextNode((domas.getEinvCode1() == null ? "" : domas.getEinvCode1())));
                                        mainElement.appendChild(carrierId1Element);
                                        carrierId2Element = document.createElement("CarrierId2");
                                        carrierId2Element.appendChild(document.createTextNode((domas.getEinvCode1() == null ? "" : domas.getEinvCode1())));
                                        mainElement.appendChild(carrierId2Element);
                                    }
                                    printMarkElement = document.createElement("PrintMark");
                                    if ((domas.getEinvType() != null && domas.getEinvType().length() != 0) || (domas.getEinvCode3() != null && domas.getEinvCode3().length() != 0)) {
                                        printMarkElement.appendChild(document.createTextNode("N"));
                                    } else {
                                        printMarkElement.appendChild(document.createTextNode("Y"));
                                    }
                                    mainElement.appendChild(printMarkElement);
                                    if (domas.getEinvCode3() != null && domas.getEinvCode3().length() != 0) {
                                        NPOBANElement = document.createElement("NPOBAN");
                                        NPOBANElement.appendChild(document.createTextNode((domas.getEinvCode3() != null && domas.getEinvCode3().length() != 0) ? (domas.getEinvCode3() == null ? "" : domas.getEinvCode3()) : ""));
                                        mainElement.appendChild(NPOBANElement);
                                    }
                                    randomNumberElement = document.createElement("RandomNumber");
                                    randomNumberElement.appendChild(document.createTextNode((dotax == null || dotax.getQrRandom() == null ? "" : dotax.getQrRandom())));
                                    mainElement.appendChild(randomNumberElement);
                                    //details
                                    detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);
                                    for (Doline doline : dolines) {
                                        productItemElement = document.createElement("ProductItem");
                                        detailElement.appendChild(productItemElement);
                                        descriptionElement = document.createElement("Description");
                                        descriptionElement.appendChild(document.createTextNode((doline.getStkId() == null ? "" : doline.getStkId()) + (doline.getName() == null ? "" : doline.getName())));
                                        productItemElement.appendChild(descriptionElement);
                                        quantityElement = document.createElement("Quantity");
                                        quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(doline.getStkQty())));
                                        productItemElement.appendChild(quantityElement);
                                        unitElement = document.createElement("Unit");
                                        unitElement.appendChild(document.createTextNode((doline.getUomId() == null ? "" : doline.getUomId())));
                                        productItemElement.appendChild(unitElement);
                                        unitPriceElement = document.createElement("UnitPrice");
                                        unitPriceElement.appendChild(document.createTextNode((doline.getNetPrice() == null ? null : doline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(unitPriceElement);
                                        amountElement = document.createElement("Amount");
                                        amountElement.appendChild(document.createTextNode((doline.getLineTotalAftdisc() == null ? null : doline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(amountElement);
                                        sequenceNumberElement = document.createElement("SequenceNumber");
                                        sequenceNumberElement.appendChild(document.createTextNode((doline.getLineNo() == null ? null : doline.getLineNo().intValue() + "")));
                                        productItemElement.appendChild(sequenceNumberElement);
                                        rnElement = document.createElement("RelateNumber");
                                        rnElement.appendChild(document.createTextNode(""));
                                        productItemElement.appendChild(rnElement);
                                    }
                                    //Amount
                                    amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);
                                    List<Object> lines = new ArrayList();
                                    for (Doline line : dolines) {
                                        lines.add(line);
                                    }
                                    if (homeCurrId.equals(domas.getCurrId())) {//Home currency
                                        salesAmountElement = document.createElement("SalesAmount");
                                        salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("DNN", orgId, taxdtl1.getTaxRef(), domas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(salesAmountElement);
                                        freeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                        freeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, domas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(freeTaxSalesAmountElement);
                                        zeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                        zeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, domas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(zeroTaxSalesAmountElement);
                                    } else {
                                        //Foreign currency
                                        salesAmountElement = document.createElement("SalesAmount");
                                        salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("DNN", orgId, taxdtl1.getTaxRef(), domas.getTaxId(), lines).multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(salesAmountElement);
                                        freeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                        freeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, domas.getTaxId(), lines).multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(freeTaxSalesAmountElement);
                                        zeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                        zeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, domas.getTaxId(), lines).multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(zeroTaxSalesAmountElement);
                                    }
                                    taxTypeElement = document.createElement("TaxType");
                                    if (YES.equals(taxdtl1.getMixFlg())) {
                                        taxTypeElement.appendChild(document.createTextNode("9"));
                                    } else {
                                        taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", taxdtl1.getTaxId()) + ""));
                                    }
                                    amountElement.appendChild(taxTypeElement);
                                    taxRateElement = document.createElement("TaxRate");
                                    if (YES.equals(taxdtl1.getMixFlg())) {
                                        taxRateElement.appendChild(document.createTextNode("0.05"));
                                    } else {
                                        taxRateElement.appendChild(document.createTextNode((domas.getTaxRate() == null ? "" : domas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP)) + ""));
                                    }
                                    amountElement.appendChild(taxRateElement);
                                    if (homeCurrId.equals(domas.getCurrId())) {                        //Home currency
                                        taxAmountElement = document.createElement("TaxAmount");
                                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                                            BigDecimal totalTax = getTotalTax(orgId, domas.getTaxId(), lines);
                                            taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + "")));
                                        } else {
                                            //for normal
                                            if (taxdtl1.getTaxRef() != null && taxdtl1.getTaxRef().trim().length() != 0) {
                                                BigDecimal totalTax = getTotalTax(orgId, domas.getTaxId(), lines);
                                                taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + "")));
                                            } else {
                                                taxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                        }
                                        amountElement.appendChild(taxAmountElement);
                                        totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((domas.getTotalNet() == null ? "" : domas.getTotalNet().add(domas.getTotalTax()).setScale(0, RoundingMode.HALF_UP) + "")));
                                        amountElement.appendChild(totalAmountElement);
                                    } else {               //Foreign currency
                                        taxAmountElement = document.createElement("TaxAmount");
                                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                                            BigDecimal totalTax = getTotalTax(orgId, domas.getTaxId(), lines);
                                            taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + "")));
                                        } else {
                                            //for normal
                                            if (taxdtl1.getTaxRef() != null && taxdtl1.getTaxRef().trim().length() != 0) {
                                                BigDecimal totalTax = getTotalTax(orgId, domas.getTaxId(), lines);
                                                taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + "")));
                                            } else {
                                                taxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                        }
                                        amountElement.appendChild(taxAmountElement);
                                        totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((domas.getTotalNet() == null ? "" : domas.getTotalNet().add(domas.getTotalTax()).multiply(domas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + "")));
                                        amountElement.appendChild(totalAmountElement);
                                    }
                                    //not home currency
                                    if (!homeCurrId.equals(domas.getCurrId())) {
                                        originalCurrencyAmountElement = document.createElement("OriginalCurrencyAmount");
                                        originalCurrencyAmountElement.appendChild(document.createTextNode((domas.getTotalNet() == null ? "" : domas.getTotalNet().add(domas.getTotalTax()).setScale(2, RoundingMode.HALF_UP) + "")));
                                        amountElement.appendChild(originalCurrencyAmountElement);
                                        exchangeRateElement = document.createElement("ExchangeRate");
                                        exchangeRateElement.appendChild(document.createTextNode((domas.getCurrRate() == null ? "" : domas.getCurrRate().setScale(6, RoundingMode.HALF_UP) + "")));//Exchange rate
                                        amountElement.appendChild(exchangeRateElement);
                                        currencyElement = document.createElement("Currency");
                                        currencyElement.appendChild(document.createTextNode(domas.getCurrId()));
                                        amountElement.appendChild(currencyElement);
                                    }
                                    source = new DOMSource(document);
                                    fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    result = new StreamResult(outputStreamWriter);
                                    tFactory = TransformerFactory.newInstance();
                                    transformer = tFactory.newTransformer();
                                    transformer.transform(source, result);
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
            }
            //DRNN
            if (!drnTaxdtls.isEmpty()) {
                // DRNN records follow the invoice layout, using DRNMAS, DRNLINE and DRNTAX rows.
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";
                List<String> docMasClauseList = new ArrayList();
                List<String> docLineClauseList = new ArrayList();
                int docMasClauseCount = 0;
                int docLineClauseCount = 0;
                List<Drnmas> drnmasAll = new ArrayList();
                List<Drnline> drnlineAll = new ArrayList();
                List<Drntax> drntaxAll = new ArrayList();
                for (Taxdtl taxdtl1 : drnTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    Character taxSign;
                    String taxId;
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl1.getCancelSrcRecKey();
                        taxSign = taxdtl1.getTaxSign();
                        taxId = taxdtl1.getTaxId();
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
                    if ((taxInvNo != null && taxInvNo.length() != 0) && recKey != null && "DRNN".equals(taxdtl1.getSrcCode())
                            && (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            //for cancel line
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey));
                            docMasClauseCount += 2;
                        } else {
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey));
                            docMasClauseCount++;
                            srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdLineClause + "," + sqlNumberLiteral(srcRecKey));
                            docLineClauseCount++;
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
                        List<Drnmas> drnmases = new ArrayList();
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Drnmas.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                drnmases.add(((Drnmas) entity));
                            }
                        }
                        entities.clear();
                        if (drnmases != null && !drnmases.isEmpty()) {
                            drnmasAll.addAll(drnmases);
                        }
                        List<Drntax> drntaxs = new ArrayList();
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Drntax.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                drntaxs.add(((Drntax) entity));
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
                        List<Drnline> drnlines = new ArrayList();
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC",
                                new Object[]{}, Drnline.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                drnlines.add(((Drnline) entity));
                            }
                        }
                        entities.clear();
                        entities.clear();
                        if (drnlines != null && !drnlines.isEmpty()) {
                            drnlineAll.addAll(drnlines);
                        }
                    }
                }
                DocumentBuilderFactory factory;
                DocumentBuilder builder;
                Document document;
                Element rootElement;
                DOMSource source;
                FileOutputStream fileOutputStream;
                OutputStreamWriter outputStreamWriter;
                StreamResult result;
                TransformerFactory tFactory;
                Transformer transformer;
                Element mainElement;
                Element invoiceNumberElement;
                Element invoiceDateElement;
                Element invoiceTimeElement;
                Element customerNumberElement;
                Element roleRemarkElement;
                Element sellerElement;
                Element identifierElement;
                Element nameElement;
                Element addressElement;
                Element personInChargeElement;
                Element telephoneNumberElement;
                Element facsimileNumberElement;
                Element emailAddressElement;
                Element buyerElement;
                Element bIdentifierElement;
                Element bNameElement;
                Element bAddressElement;
                Element bPersonInChargeElement;
                Element bTelephoneNumberElement;
                Element bFacsimileNumberElement;
                Element bEmailAddressElement;
                Element bCustomerNumberElement;
                Element bRoleRemarkElement;
                Element buyerRemarkElement;
                Element mainRemarkElement;
                Element customsClearanceMarkElement;
                Element categoryElement;
                Element relateNumberElement;
                Element invoiceTypeElement;
                Element groupMarkElement;
                Element donateMarkElement;
                Element printMarkElement;
                Element NPOBANElement;
                Element randomNumberElement;
                Element detailElement;
                Element productItemElement;
                Element descriptionElement;
                Element quantityElement;
                Element unitElement;
                Element unitPriceElement;
                Element amountElement;
                Element sequenceNumberElement;
                Element rnElement;
                Element carrierTypeElement;
                Element carrierId1Element;
                Element carrierId2Element;
                Element salesAmountElement;
                Element freeTaxSalesAmountElement;
                Element zeroTaxSalesAmountElement;
                Element taxTypeElement;
                Element taxRateElement;
                Element taxAmountElement;
                Element totalAmountElement;
                Element originalCurrencyAmountElement;
                Element exchangeRateElement;
                Element currencyElement;
                for (Taxdtl taxdtl1 : drnTaxdtls) {
                    SimpleDateFormat yyyyMMddSimpleDateFormat;
                    SimpleDateFormat hhmmssSimpleDateFormat;
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcCode;
                    Date refDate;
                    Date cancelDocDate;
                    String returnId;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    Character taxSign;
                    String taxId;
                    yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        srcCode = taxdtl1.getSrcCode();
                        refDate = taxdtl1.getRefDate();
                        cancelDocDate = taxdtl1.getCancelSrcDocDate();
                        // The stored return id is passed on as it is. No defReasonId substitution
                        // happens for DRNN.
                        returnId = taxdtl1.getReturnId();
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl1.getCancelSrcRecKey();
                        taxSign = taxdtl1.getTaxSign();
                        taxId = taxdtl1.getTaxId();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DRNN".equals(srcCode)
                            && (SIGN_ADD.equals(taxSign) && TAX35_SET.contains(taxId))) {
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + (cancelFlg != null && cancelFlg.equals(YES) ? "C0501-3.1-XML" : "C0401-3.1-XML") + "-" + taxInvNo + ".XML";
                        // cancel line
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
                                factory = DocumentBuilderFactory.newInstance();
                                builder = factory.newDocumentBuilder();
                                document = builder.newDocument();
                                rootElement = document.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0501:3.1 C0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);
                                //Add id
                                Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelInvoiceNumberElement);
                                //SourceDate
                                invoiceDateElement = document.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                rootElement.appendChild(invoiceDateElement);
                                Element buyerIdElement = document.createElement("BuyerId");
                                buyerIdElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                        ? "0000000000" : taxdtl1.getTaxRef()));
                                rootElement.appendChild(buyerIdElement);
                                Element sellerIdElement = document.createElement("SellerId");
                                sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);
                                //CancelDate
                                Element cancelDateElement = document.createElement("CancelDate");
                                cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null
                                        ? (drnmasReturn == null ? yyyyMMddSimpleDateFormat.format(drnmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(drnmasReturn.getDocDate()))
                                        : yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);
                                //CancelTime
                                Element cancelTimeElement = document.createElement("CancelTime");
                                cancelTimeElement.appendChild(document.createTextNode(drnmasReturn == null
                                        ? (hhmmssSimpleDateFormat.format(drnmasSale == null ? new Date() : drnmasSale.getCreateDate()))
                                        : hhmmssSimpleDateFormat.format(drnmasReturn.getCreateDate())));
                                rootElement.appendChild(cancelTimeElement);
                                //Reason
                                Element cancelReasonElement = document.createElement("CancelReason");
                                cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);
                                source = new DOMSource(document);
                                fileOutputStream = new FileOutputStream(cancelFilePatch);
                                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                result = new StreamResult(outputStreamWriter);
                                tFactory = TransformerFactory.newInstance();
                                transformer = tFactory.newTransformer();
                                transformer.transform(source, result);
                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }
                        } else {
                            // An empty header list ends act here, the same as in the groups above.
                            if (drnmasAll.isEmpty()) {
                                return;
                            }
                            Drnmas drnmas = null;
                            List<Drnline> drnlines = new ArrayList();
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
                            if (drnmas != null && !drnlines.isEmpty()) {
                                try {
                                    factory = DocumentBuilderFactory.newInstance();
                                    builder = factory.newDocumentBuilder();
                                    document = builder.newDocument();
                                    rootElement = document.createElement("Invoice");
                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0401:3.1 C0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                    document.appendChild(rootElement);
                                    mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);
                                    //Add id
                                    invoiceNumberElement = document.createElement("InvoiceNumber");
                                    invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                    mainElement.appendChild(invoiceNumberElement);
                                    //SourceDate
                                    invoiceDateElement = document.createElement("InvoiceDate");
                                    invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                    mainElement.appendChild(invoiceDateElement);
                                    //SourceTime
                                    invoiceTimeElement = document.createElement("InvoiceTime");
                                    invoiceTimeElement.appendChild(document.createTextNode((drnmas.getCreateDate() == null ? "" : hhmmssSimpleDateFormat.format(drnmas.getCreateDate()))));
                                    mainElement.appendChild(invoiceTimeElement);
                                    //seller
                                    sellerElement = document.createElement("Seller");
                                    mainElement.appendChild(sellerElement);
                                    identifierElement = document.createElement("Identifier");
                                    identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                    sellerElement.appendChild(identifierElement);
                                    nameElement = document.createElement("Name");
                                    nameElement.appendChild(document.createTextNode((epOrg.getName() == null ? "" : epOrg.getName())));
                                    sellerElement.appendChild(nameElement);
                                    addressElement = document.createElement("Address");
                                    addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                    sellerElement.appendChild(addressElement);
                                    personInChargeElement = document.createElement("PersonInCharge");
                                    personInChargeElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(personInChargeElement);
                                    telephoneNumberElement = document.createElement("TelephoneNumber");
                                    telephoneNumberElement.appendChild(document.createTextNode((epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                    sellerElement.appendChild(telephoneNumberElement);
                                    facsimileNumberElement = document.createElement("FacsimileNumber");
                                    facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                    sellerElement.appendChild(facsimileNumberElement);
                                    emailAddressElement = document.createElement("EmailAddress");
                                    emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                    sellerElement.appendChild(emailAddressElement);
                                    customerNumberElement = document.createElement("CustomerNumber");
                                    customerNumberElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(customerNumberElement);
                                    roleRemarkElement = document.createElement("RoleRemark");
                                    roleRemarkElement.appendChild(document.createTextNode(""));
                                    sellerElement.appendChild(roleRemarkElement);
                                    //buyer
                                    buyerElement = document.createElement("Buyer");
                                    mainElement.appendChild(buyerElement);
                                    bIdentifierElement = document.createElement("Identifier");
                                    bIdentifierElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                            ? "0000000000" : taxdtl1.getTaxRef()));
                                    buyerElement.appendChild(bIdentifierElement);
                                    bNameElement = document.createElement("Name");
                                    if (taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0) {
                                        bNameElement.appendChild(document.createTextNode("客户"));
                                    } else {
                                        bNameElement.appendChild(document.createTextNode((drntax == null || drntax.getAccName() == null ? "" : drntax.getAccName())));
                                    }
                                    buyerElement.appendChild(bNameElement);
                                    bAddressElement = document.createElement("Address");
                                    bAddressElement.appendChild(document.createTextNode(drnmas.getAddress1() == null ? "" : drnmas.getAddress1()));
                                    buyerElement.appendChild(bAddressElement);
                                    bPersonInChargeElement = document.createElement("PersonInCharge");
                                    bPersonInChargeElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bPersonInChargeElement);
                                    bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                    bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bTelephoneNumberElement);
                                    bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                    bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bFacsimileNumberElement);
                                    bEmailAddressElement = document.createElement("EmailAddress");
                                    bEmailAddressElement.appendChild(document.createTextNode(drnmas.getEmailAddr() == null ? "" : drnmas.getEmailAddr()));
                                    buyerElement.appendChild(bEmailAddressElement);
                                    bCustomerNumberElement = document.createElement("CustomerNumber");
                                    bCustomerNumberElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bCustomerNumberElement);
                                    bRoleRemarkElement = document.createElement("RoleRemark");
                                    bRoleRemarkElement.appendChild(document.createTextNode(""));
                                    buyerElement.appendChild(bRoleRemarkElement);
                                    buyerRemarkElement = document.createElement("BuyerRemark");
                                    buyerRemarkElement.appendChild(document.createTextNode("1"));
                                    mainElement.appendChild(buyerRemarkElement);
                                    mainRemarkElement = document.createElement("MainRemark");
                                    mainRemarkElement.appendChild(document.createTextNode((drnmas.getCustRef() == null ? "" : drnmas.getCustRef())));
                                    mainElement.appendChild(mainRemarkElement);
                                    customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                    customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                    mainElement.appendChild(customsClearanceMarkElement);
                                    categoryElement = document.createElement("Category");
                                    categoryElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(categoryElement);
                                    relateNumberElement = document.createElement("RelateNumber");
                                    relateNumberElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(relateNumberElement);
                                    invoiceTypeElement = document.createElement("InvoiceType");
                                    invoiceTypeElement.appendChild(document.createTextNode("07"));
                                    mainElement.appendChild(invoiceTypeElement);
                                    groupMarkElement = document.createElement("GroupMark");
                                    groupMarkElement.appendChild(document.createTextNode("*"));
                                    mainElement.appendChild(groupMarkElement);
                                    donateMarkElement = document.createElement("DonateMark");
                                    donateMarkElement.appendChild(document.createTextNode("0"));
                                    mainElement.appendChild(donateMarkElement);
                                    //carrier tags only when a carrier code is set
                                    if (drnmas.getEinvCode1() != null && drnmas.getEinvCode1().length() != 0) {
                                        carrierTypeElement = document.createElement("CarrierType");
                                        carrierTypeElement.appendChild(document.createTextNode((drnmas.getEinvCode1() != null && drnmas.getEinvCode1().length() != 0) ? ((drnmas.getEinvType() == null ? "" : drnmas.getEinvType())) : ""));
                                        mainElement.appendChild(carrierTypeElement);
                                        carrierId1Element = document.createElement("CarrierId1");
                                        carrierId1Element.appendChild(document.createTextNode((drnmas.getEinvCode1() == null ? "" : drnmas.getEinvCode1())));
                                        mainElement.appendChild(carrierId1Element);
                                        carrierId2Element = document.createElement("CarrierId2");
                                        carrierId2Element.appendChild(document.createTextNode((drnmas.getEinvCode1() == null ? "" : drnmas.getEinvCode1())));
                                        mainElement.appendChild(carrierId2Element);
                                    }
                                    printMarkElement = document.createElement("PrintMark");
                                    if ((drnmas.getEinvType() != null && drnmas.getEinvType().length() != 0) || (drnmas.getEinvCode3() != null && drnmas.getEinvCode3().length() != 0)) {
                                        printMarkElement.appendChild(document.createTextNode("N"));
                                    } else {
                                        printMarkElement.appendChild(document.createTextNode("Y"));
                                    }
                                    mainElement.appendChild(printMarkElement);
                                    if (drnmas.getEinvCode3() != null && drnmas.getEinvCode3().length() != 0) {
                                        NPOBANElement = document.createElement("NPOBAN");
                                        NPOBANElement.appendChild(document.createTextNode((drnmas.getEinvCode3() != null && drnmas.getEinvCode3().length() != 0) ? (drnmas.getEinvCode3() == null ? "" : drnmas.getEinvCode3()) : ""));
                                        mainElement.appendChild(NPOBANElement);
                                    }
                                    randomNumberElement = document.createElement("RandomNumber");
                                    randomNumberElement.appendChild(document.createTextNode((drntax == null || drntax.getQrRandom() == null ? "" : drntax.getQrRandom())));
                                    mainElement.appendChild(randomNumberElement);
                                    //details
                                    detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);
                                    for (Drnline drnline : drnlines) {
                                        productItemElement = document.createElement("ProductItem");
                                        detailElement.appendChild(productItemElement);
                                        descriptionElement = document.createElement("Description");
                                        descriptionElement.appendChild(document.createTextNode((drnline.getStkId() == null ? "" : drnline.getStkId()) + (drnline.getName() == null ? "" : drnline.getName())));
                                        productItemElement.appendChild(descriptionElement);
                                        quantityElement = document.createElement("Quantity");
                                        quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(drnline.getStkQty())));
                                        productItemElement.appendChild(quantityElement);
                                        unitElement = document.createElement("Unit");
                                        unitElement.appendChild(document.createTextNode((drnline.getUomId() == null ? "" : drnline.getUomId())));
                                        productItemElement.appendChild(unitElement);
                                        unitPriceElement = document.createElement("UnitPrice");
                                        unitPriceElement.appendChild(document.createTextNode((drnline.getNetPrice() == null ? null : drnline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(unitPriceElement);
                                        amountElement = document.createElement("Amount");
                                        amountElement.appendChild(document.createTextNode((drnline.getLineTotalAftdisc() == null ? null : drnline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(amountElement);
                                        sequenceNumberElement = document.createElement("SequenceNumber");
                                        sequenceNumberElement.appendChild(document.createTextNode((drnline.getLineNo() == null ? null : drnline.getLineNo().intValue() + "")));
                                        productItemElement.appendChild(sequenceNumberElement);
                                        rnElement = document.createElement("RelateNumber");
                                        rnElement.appendChild(document.createTextNode(""));
                                        productItemElement.appendChild(rnElement);
                                    }
                                    //Amount
                                    amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);
                                    List<Object> lines = new ArrayList();
                                    for (Drnline line : drnlines) {
                                        lines.add(line);
                                    }
                                    if (homeCurrId.equals(drnmas.getCurrId())) {//Home currency
                                        salesAmountElement = document.createElement("SalesAmount");
                                        salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("DRNN", orgId, taxdtl1.getTaxRef(), drnmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(salesAmountElement);
                                        freeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                        freeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, drnmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(freeTaxSalesAmountElement);
                                        zeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                        zeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, drnmas.getTaxId(), lines).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(zeroTaxSalesAmountElement);
                                    } else {
                                        //Foreign currency
                                        salesAmountElement = document.createElement("SalesAmount");
                                        salesAmountElement.appendChild(document.createTextNode(getTotalSalesAmount("DRNN", orgId, taxdtl1.getTaxRef(), drnmas.getTaxId(), lines).multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(salesAmountElement);
                                        freeTaxSalesAmountElement = document.createElement("FreeTaxSalesAmount");
                                        freeTaxSalesAmountElement.appendChild(document.createTextNode(getTotalTaxFreeSalesAmount(orgId, drnmas.getTaxId(), lines).multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(freeTaxSalesAmountElement);
                                        zeroTaxSalesAmountElement = document.createElement("ZeroTaxSalesAmount");
                                        zeroTaxSalesAmountElement.appendChild(document.createTextNode(getTotalZeroTaxSalesAmount(orgId, drnmas.getTaxId(), lines).multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + ""));
                                        amountElement.appendChild(zeroTaxSalesAmountElement);
                                    }
                                    taxTypeElement = document.createElement("TaxType");
                                    if (YES.equals(taxdtl1.getMixFlg())) {
                                        taxTypeElement.appendChild(document.createTextNode("9"));
                                    } else {
                                        taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", taxdtl1.getTaxId()) + ""));
                                    }
                                    amountElement.appendChild(taxTypeElement);
                                    taxRateElement = document.createElement("TaxRate");
                                    if (YES.equals(taxdtl1.getMixFlg())) {
                                        taxRateElement.appendChild(document.createTextNode("0.05"));
                                    } else {
                                        taxRateElement.appendChild(document.createTextNode((drnmas.getTaxRate() == null ? "" : drnmas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP)) + ""));
                                    }
                                    amountElement.appendChild(taxRateElement);
                                    if (homeCurrId.equals(drnmas.getCurrId())) {                        //Home currency
                                        taxAmountElement = document.createElement("TaxAmount");
                                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                                            BigDecimal totalTax = getTotalTax(orgId, drnmas.getTaxId(), lines);
                                            taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + "")));
                                        } else {
                                            //for normal
                                            if (taxdtl1.getTaxRef() != null && taxdtl1.getTaxRef().trim().length() != 0) {
                                                BigDecimal totalTax = getTotalTax(orgId, drnmas.getTaxId(), lines);
                                                taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.setScale(0, RoundingMode.HALF_UP) + "")));
                                            } else {
                                                taxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                        }
                                        amountElement.appendChild(taxAmountElement);
                                        totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((drnmas.getTotalNet() == null ? "" : drnmas.getTotalNet().add(drnmas.getTotalTax()).setScale(0, RoundingMode.HALF_UP) + "")));
                                        amountElement.appendChild(totalAmountElement);
                                    } else {               //Foreign currency
                                        taxAmountElement = document.createElement("TaxAmount");
                                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                                            BigDecimal totalTax = getTotalTax(orgId, drnmas.getTaxId(), lines);
                                            taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + "")));
                                        } else {
                                            //for normal
                                            if (taxdtl1.getTaxRef() != null && taxdtl1.getTaxRef().trim().length() != 0) {
                                                BigDecimal totalTax = getTotalTax(orgId, drnmas.getTaxId(), lines);
                                                taxAmountElement.appendChild(document.createTextNode((totalTax == null ? "" : totalTax.multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + "")));
                                            } else {
                                                taxAmountElement.appendChild(document.createTextNode("0"));
                                            }
                                        }
                                        amountElement.appendChild(taxAmountElement);
                                        totalAmountElement = document.createElement("TotalAmount");
                                        totalAmountElement.appendChild(document.createTextNode((drnmas.getTotalNet() == null ? "" : drnmas.getTotalNet().add(drnmas.getTotalTax()).multiply(drnmas.getCurrRate()).setScale(0, RoundingMode.HALF_UP) + "")));
                                        amountElement.appendChild(totalAmountElement);
                                    }
                                    //not home currency
                                    if (!homeCurrId.equals(drnmas.getCurrId())) {
                                        originalCurrencyAmountElement = document.createElement("OriginalCurrencyAmount");
                                        originalCurrencyAmountElement.appendChild(document.createTextNode((drnmas.getTotalNet() == null ? "" : drnmas.getTotalNet().add(drnmas.getTotalTax()).setScale(2, RoundingMode.HALF_UP) + "")));
                                        amountElement.appendChild(originalCurrencyAmountElement);
                                        exchangeRateElement = document.createElement("ExchangeRate");
                                        exchangeRateElement.appendChild(document.createTextNode((drnmas.getCurrRate() == null ? "" : drnmas.getCurrRate().setScale(6, RoundingMode.HALF_UP) + "")));//Exchange rate
                                        amountElement.appendChild(exchangeRateElement);
                                        currencyElement = document.createElement("Currency");
                                        currencyElement.appendChild(document.createTextNode(drnmas.getCurrId()));
                                        amountElement.appendChild(currencyElement);
                                    }
                                    source = new DOMSource(document);
                                    fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    result = new StreamResult(outputStreamWriter);
                                    tFactory = TransformerFactory.newInstance();
                                    transformer = tFactory.newTransformer();
                                    transformer.transform(source, result);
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
            }
            //for credit note
            if (!crnTaxdtls.isEmpty()) {
                // Credit notes. Headers, lines and tax rows are fetched by key, and each
                // qualifying record gets one D0401 allowance file.
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";
                List<String> docMasClauseList = new ArrayList();
                List<String> docLineClauseList = new ArrayList();
                int docMasClauseCount = 0;
                int docLineClauseCount = 0;
                List<Crnmas> crnmasAll = new ArrayList();
                List<Crnline> crnlineAll = new ArrayList();
                List<Crntax> crntaxAll = new ArrayList();
                for (Taxdtl taxdtl1 : crnTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl1.getCancelSrcRecKey();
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
                    // This group applies no tax-id or sign check beyond the sort step. Cancel
                    // records still add two header keys, but the export loop below never reads the
                    // cancel flag, so every record is written as an allowance.
                    if ((taxInvNo != null && taxInvNo.length() != 0) && recKey != null && "CRNN".equals(taxdtl1.getSrcCode())) {
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            //for cancel line
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey));
                            docMasClauseCount += 2;
                        } else {
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey));
                            docMasClauseCount++;
                            srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdLineClause + "," + sqlNumberLiteral(srcRecKey));
                            docLineClauseCount++;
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
                        List<Crnmas> crnmases = new ArrayList();
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Crnmas.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                crnmases.add(((Crnmas) entity));
                            }
                        }
                        entities.clear();
                        if (crnmases != null && !crnmases.isEmpty()) {
                            crnmasAll.addAll(crnmases);
                        }
                        List<Crntax> crntaxs = new ArrayList();
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Crntax.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                crntaxs.add(((Crntax) entity));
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
                        List<Crnline> crnlines = new ArrayList();
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC",
                                new Object[]{}, Crnline.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                crnlines.add(((Crnline) entity));
                            }
                        }
                        entities.clear();
                        entities.clear();
                        if (crnlines != null && !crnlines.isEmpty()) {
                            crnlineAll.addAll(crnlines);
                        }
                    }
                }
                DocumentBuilderFactory factory;
                DocumentBuilder builder;
                Document document;
                Element rootElement;
                DOMSource source;
                FileOutputStream fileOutputStream;
                OutputStreamWriter outputStreamWriter;
                StreamResult result;
                TransformerFactory tFactory;
                Transformer transformer;
                Element mainElement;
                Element invoiceNumberElement;
                Element invoiceDateElement;
                Element customerNumberElement;
                Element roleRemarkElement;
                Element sellerElement;
                Element identifierElement;
                Element nameElement;
                Element addressElement;
                Element personInChargeElement;
                Element telephoneNumberElement;
                Element facsimileNumberElement;
                Element emailAddressElement;
                Element buyerElement;
                Element bIdentifierElement;
                Element bNameElement;
                Element bAddressElement;
                Element bPersonInChargeElement;
                Element bTelephoneNumberElement;
                Element bFacsimileNumberElement;
                Element bEmailAddressElement;
                Element bCustomerNumberElement;
                Element bRoleRemarkElement;
                Element allowanceTypeElement;
                Element detailElement;
                Element productItemElement;
                Element originalInvoiceDateElement;
                Element originalInvoiceNumberElement;
                Element originalSequenceNumberElement;
                Element originalDescriptionElement;
                Element quantityElement;
                Element unitPriceElement;
                Element amountElement;
                Element taxElement;
                Element allowanceSequenceNumberElement;
                Element taxTypeElement;
                Element taxAmountElement;
                Element totalAmountElement;
                for (Taxdtl taxdtl1 : crnTaxdtls) {
                    SimpleDateFormat yyyyMMddSimpleDateFormat;
                    BigDecimal recKey;
                    String taxInvNo;
                    String srcCode;
                    String srcRecKey;
                    yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        srcCode = taxdtl1.getSrcCode();
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "CRNN".equals(srcCode)) {
                        // File name is "D0401-3.1-XML-" followed by the tax invoice number and
                        // ".XML".
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "D0401-3.1-XML" + "-" + taxInvNo + ".XML";
                        // An empty header list ends act here and skips every later group and the
                        // B2B export.
                        if (crnmasAll.isEmpty()) {
                            return;
                        }
                        Crnmas crnmas = null;
                        List<Crnline> crnlines = new ArrayList();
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
                        if (crnmas != null && !crnlines.isEmpty()) {
                            try {
                                factory = DocumentBuilderFactory.newInstance();
                                builder = factory.newDocumentBuilder();
                                document = builder.newDocument();
                                rootElement = document.createElement("Allowance");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:D0401: 3.1 D0401.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:D0401:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);
                                mainElement = document.createElement("Main");
                                rootElement.appendChild(mainElement);
                                //Add id
                                invoiceNumberElement = document.createElement("AllowanceNumber");
                                // The allowance number and date are the credit note's own doc id
                                // and doc date. A null doc date makes format throw, and the catch
                                // logs it so no file is written.
                                invoiceNumberElement.appendChild(document.createTextNode(crnmas.getDocId()));
                                mainElement.appendChild(invoiceNumberElement);
                                //SourceDate
                                invoiceDateElement = document.createElement("AllowanceDate");
                                invoiceDateElement.appendChild(document.createTextNode(yyyyMMddSimpleDateFormat.format(crnmas.getDocDate())));
                                mainElement.appendChild(invoiceDateElement);
                                //seller
                                sellerElement = document.createElement("Seller");
                                mainElement.appendChild(sellerElement);
                                identifierElement = document.createElement("Identifier");
                                identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                sellerElement.appendChild(identifierElement);
                                nameElement = document.createElement("Name");
                                nameElement.appendChild(document.createTextNode((epOrg.getName() == null ? "" : epOrg.getName())));
                                sellerElement.appendChild(nameElement);
                                addressElement = document.createElement("Address");
                                addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                sellerElement.appendChild(addressElement);
                                personInChargeElement = document.createElement("PersonInCharge");
                                personInChargeElement.appendChild(document.createTextNode(""));
                                sellerElement.appendChild(personInChargeElement);
                                telephoneNumberElement = document.createElement("TelephoneNumber");
                                telephoneNumberElement.appendChild(document.createTextNode((epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                sellerElement.appendChild(telephoneNumberElement);
                                facsimileNumberElement = document.createElement("FacsimileNumber");
                                facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                sellerElement.appendChild(facsimileNumberElement);
                                emailAddressElement = document.createElement("EmailAddress");
                                emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                sellerElement.appendChild(emailAddressElement);
                                customerNumberElement = document.createElement("CustomerNumber");
                                customerNumberElement.appendChild(document.createTextNode(""));
                                sellerElement.appendChild(customerNumberElement);
                                roleRemarkElement = document.createElement("RoleRemark");
                                roleRemarkElement.appendChild(document.createTextNode(""));
                                sellerElement.appendChild(roleRemarkElement);
                                //buyer
                                buyerElement = document.createElement("Buyer");
                                mainElement.appendChild(buyerElement);
                                bIdentifierElement = document.createElement("Identifier");
                                bIdentifierElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                        ? "0000000000" : taxdtl1.getTaxRef()));
                                buyerElement.appendChild(bIdentifierElement);
                                bNameElement = document.createElement("Name");
                                if (taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0) {
                                    bNameElement.appendChild(document.createTextNode("客户"));
                                } else {
                                    // The buyer name is the first CRNTAX row's account name, and
                                    // empty when there is none.
                                    bNameElement.appendChild(document.createTextNode((crntax == null || crntax.getAccName() == null ? "" : crntax.getAccName())));
                                }
                                buyerElement.appendChild(bNameElement);
                                bAddressElement = document.createElement("Address");
                                // Buyer address is always empty for allowances. Only the e-mail is
                                // taken from the header.
                                bAddressElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bAddressElement);
                                bPersonInChargeElement = document.createElement("PersonInCharge");
                                bPersonInChargeElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bPersonInChargeElement);
                                bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bTelephoneNumberElement);
                                bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bFacsimileNumberElement);
                                bEmailAddressElement = document.createElement("EmailAddress");
                                bEmailAddressElement.appendChild(document.createTextNode(crnmas.getEmailAddr() == null ? "" : crnmas.getEmailAddr()));
                                buyerElement.appendChild(bEmailAddressElement);
                                bCustomerNumberElement = document.createElement("CustomerNumber");
                                bCustomerNumberElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bCustomerNumberElement);
                                bRoleRemarkElement = document.createElement("RoleRemark");
                                bRoleRemarkElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bRoleRemarkElement);
                                allowanceTypeElement = document.createElement("AllowanceType");
                                allowanceTypeElement.appendChild(document.createTextNode("2"));
                                mainElement.appendChild(allowanceTypeElement);
                                //details
                                detailElement = document.createElement("Details");
                                rootElement.appendChild(detailElement);
                                for (Crnline crnline : crnlines) {
                                    //from lineRecKey to get lineNo,docDate,invoiceNo
                                    Date srcDocDate = null;
                                    BigDecimal srcLineNo = null;
                                    String invTaxInvNo = null;
                                    // Each line's original invoice is looked up with one remote
                                    // query per line. The SQL aliases columns into unrelated
                                    // fields of the line entity. For INVN, DOC_DATE lands in
                                    // srcDocDate and TAX_INV_NO in stkId. For DRNN, DOC_DATE lands
                                    // in expDlyDate.
                                    if ("INVN".equals(crnline.getSrcCode())) {
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS SRC_DOC_DATE, A.TAX_INV_NO AS STK_ID FROM INVMAS A, INVLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?",
                                                new Object[]{crnline.getSrcLineRecKey()}, Invline.class);
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getSrcDocDate() : null;
                                        srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getLineNo() : null;
                                        invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getStkId() : "";
                                    } else if ("DRNN".equals(crnline.getSrcCode())) {
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.TAX_INV_NO AS STK_ID FROM DRNMAS A, DRNLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?",
                                                new Object[]{crnline.getSrcLineRecKey()}, Drnline.class);
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getExpDlyDate() : null;
                                        srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getLineNo() : null;
                                        invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getStkId() : "";
                                    } else if (crnline.getSrcCode() == null || crnline.getSrcCode().trim().length() == 0) {
                                        // A line with no source code takes its date from the '+'
                                        // TAXDTL row for the same tax invoice number, using
                                        // REF_DATE or DOC_DATE when REF_DATE is null. Its sequence
                                        // is 1 and its invoice number is the record's own. Any
                                        // other source code leaves date and number empty and the
                                        // sequence "00".
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT NVL(REF_DATE, DOC_DATE) AS DOC_DATE FROM TAXDTL WHERE ORG_ID = ? AND TAX_INV_NO = ? AND TAX_SIGN = '+'",
                                                new Object[]{applicationHome.getOrgId(), taxInvNo}, Taxdtl.class);
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Taxdtl) srcEntites.get(0)).getDocDate() : null;
                                        srcLineNo = BigDecimal.ONE;
                                        invTaxInvNo = taxInvNo;
                                    }
                                    productItemElement = document.createElement("ProductItem");
                                    detailElement.appendChild(productItemElement);
                                    //invoice date
                                    originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                    originalInvoiceDateElement.appendChild(document.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                    productItemElement.appendChild(originalInvoiceDateElement);
                                    //invoiceNo
                                    originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                    originalInvoiceNumberElement.appendChild(document.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                    productItemElement.appendChild(originalInvoiceNumberElement);
                                    //lineNo
                                    originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                    // Pads the sequence to three digits: 7 gives "007", 42 gives
                                    // "042", and 123 or longer is left unchanged. A missing number
                                    // gives "00".
                                    originalSequenceNumberElement.appendChild(document.createTextNode(srcLineNo == null ? "00"
                                            : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue()
                                                    : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue()
                                                    : srcLineNo.intValue() + ""));
                                    productItemElement.appendChild(originalSequenceNumberElement);
                                    //description
                                    originalDescriptionElement = document.createElement("OriginalDescription");
                                    originalDescriptionElement.appendChild(document.createTextNode((crnline.getStkId() == null ? "" : crnline.getStkId()) + (crnline.getName() == null ? "" : crnline.getName())));
                                    productItemElement.appendChild(originalDescriptionElement);
                                    //qty
                                    quantityElement = document.createElement("Quantity");
                                    quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(crnline.getStkQty())));
                                    productItemElement.appendChild(quantityElement);
                                    //unitPrice=net/uomQty
                                    unitPriceElement = document.createElement("UnitPrice");
                                    // Unit price is line net divided by UOM quantity, to three
                                    // places HALF_UP, so 100 / 3 gives 33.333. A null or zero UOM
                                    // quantity gives an empty value.
                                    unitPriceElement.appendChild(document.createTextNode((crnline.getUomQty() != null && BigDecimal.ZERO.compareTo(crnline.getUomQty()) != 0
                                            ? crnline.getLineTotalNet().divide(crnline.getUomQty(), 3, RoundingMode.HALF_UP) + "" : null)));
                                    productItemElement.appendChild(unitPriceElement);
                                    amountElement = document.createElement("Amount");
                                    amountElement.appendChild(document.createTextNode((crnline.getLineTotalAftdisc() == null ? null : crnline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + "")));
                                    productItemElement.appendChild(amountElement);
                                    //taxAmount
                                    taxElement = document.createElement("Tax");
                                    taxElement.appendChild(document.createTextNode((crnline.getLineTax() == null ? null : crnline.getLineTax().setScale(0, RoundingMode.HALF_UP) + "")));
                                    productItemElement.appendChild(taxElement);
                                    //allowanceLineNo
                                    allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                    allowanceSequenceNumberElement.appendChild(document.createTextNode(crnline.getLineNo() == null ? "00"
                                            : (crnline.getLineNo().intValue() + "").length() == 1 ? "00" + crnline.getLineNo().intValue()
                                                : (crnline.getLineNo().intValue() + "").length() == 2 ? "0" + crnline.getLineNo().intValue()
                                                : crnline.getLineNo().intValue() + ""));
                                    productItemElement.appendChild(allowanceSequenceNumberElement);
                                    //taxTypeCat
                                    taxTypeElement = document.createElement("TaxType");
                                    // The category takes both the header tax id and the line tax
                                    // id.
                                    taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, crnmas.getTaxId(), crnline.getTaxId()) + ""));
                                    productItemElement.appendChild(taxTypeElement);
                                }
                                //Amount
                                amountElement = document.createElement("Amount");
                                rootElement.appendChild(amountElement);
                                //convert all to home currency
                                if (homeCurrId.equals(crnmas.getCurrId())) {                        //Home currency
                                    // Home-currency notes write header tax and header net. Foreign
                                    // ones write the stored home-currency totals, with no rate
                                    // applied here. TotalAmount is net alone, without tax added.
                                    taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode((crnmas.getTotalTax() == null ? "" : crnmas.getTotalTax().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(taxAmountElement);
                                    totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode((crnmas.getTotalNet() == null ? "" : crnmas.getTotalNet().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(totalAmountElement);
                                } else {               //Foreign currency
                                    taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode((crnmas.getHomeTotalTax() == null ? "" : crnmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(taxAmountElement);
                                    totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode((crnmas.getHomeTotalNet() == null ? "" : crnmas.getHomeTotalNet().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(totalAmountElement);
                                }
                                source = new DOMSource(document);
                                fileOutputStream = new FileOutputStream(cancelFilePatch);
                                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                result = new StreamResult(outputStreamWriter);
                                tFactory = TransformerFactory.newInstance();
                                transformer = tFactory.newTransformer();
                                transformer.transform(source, result);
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
            //RNCN
            if (!rncTaxdtls.isEmpty()) {
                // RNCN records follow the credit-note layout, using RNCMAS, RNCLINE and RNCTAX
                // rows.
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";
                List<String> docMasClauseList = new ArrayList();
                List<String> docLineClauseList = new ArrayList();
                int docMasClauseCount = 0;
                int docLineClauseCount = 0;
                List<Rncmas> rncmasAll = new ArrayList();
                List<Rncline> rnclineAll = new ArrayList();
                List<Rnctax> rnctaxAll = new ArrayList();
                for (Taxdtl taxdtl1 : rncTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl1.getCancelSrcRecKey();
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
                    if ((taxInvNo != null && taxInvNo.length() != 0) && recKey != null && "RNCN".equals(taxdtl1.getSrcCode())) {
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            //for cancel line
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey));
                            docMasClauseCount += 2;
                        } else {
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey));
                            docMasClauseCount++;
                            srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdLineClause + "," + sqlNumberLiteral(srcRecKey));
                            docLineClauseCount++;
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
                        List<Rncmas> rncmases = new ArrayList();
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Rncmas.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                rncmases.add(((Rncmas) entity));
                            }
                        }
                        entities.clear();
                        if (rncmases != null && !rncmases.isEmpty()) {
                            rncmasAll.addAll(rncmases);
                        }
                        List<Rnctax> rnctaxs = new ArrayList();
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCTAX WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                new Object[]{}, Rnctax.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                rnctaxs.add(((Rnctax) entity));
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
                        List<Rncline> rnclines = new ArrayList();
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC",
                                new Object[]{}, Rncline.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                rnclines.add(((Rncline) entity));
                            }
                        }
                        entities.clear();
                        entities.clear();
                        if (rnclines != null && !rnclines.isEmpty()) {
                            rnclineAll.addAll(rnclines);
                        }
                    }
                }
                DocumentBuilderFactory factory;
                DocumentBuilder builder;
                Document document;
                Element rootElement;
                DOMSource source;
                FileOutputStream fileOutputStream;
                OutputStreamWriter outputStreamWriter;
                StreamResult result;
                TransformerFactory tFactory;
                Transformer transformer;
                Element mainElement;
                Element invoiceNumberElement;
                Element invoiceDateElement;
                Element customerNumberElement;
                Element roleRemarkElement;
                Element sellerElement;
                Element identifierElement;
                Element nameElement;
                Element addressElement;
                Element personInChargeElement;
                Element telephoneNumberElement;
                Element facsimileNumberElement;
                Element emailAddressElement;
                Element buyerElement;
                Element bIdentifierElement;
                Element bNameElement;
                Element bAddressElement;
                Element bPersonInChargeElement;
                Element bTelephoneNumberElement;
                Element bFacsimileNumberElement;
                Element bEmailAddressElement;
                Element bCustomerNumberElement;
                Element bRoleRemarkElement;
                Element allowanceTypeElement;
                Element detailElement;
                Element productItemElement;
                Element originalInvoiceDateElement;
                Element originalInvoiceNumberElement;
                Element originalSequenceNumberElement;
                Element originalDescriptionElement;
                Element quantityElement;
                Element unitPriceElement;
                Element amountElement;
                Element taxElement;
                Element allowanceSequenceNumberElement;
                Element taxTypeElement;
                Element taxAmountElement;
                Element totalAmountElement;
                for (Taxdtl taxdtl1 : rncTaxdtls) {
                    SimpleDateFormat yyyyMMddSimpleDateFormat;
                    BigDecimal recKey;
                    String taxInvNo;
                    String srcCode;
                    String srcRecKey;
                    yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        srcCode = taxdtl1.getSrcCode();
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "RNCN".equals(srcCode)) {
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "D0401-3.1-XML" + "-" + taxInvNo + ".XML";
                        // An empty header list ends act here and skips every later group and the
                        // B2B export.
                        if (rncmasAll.isEmpty()) {
                            return;
                        }
                        Rncmas rncmas = null;
                        List<Rncline> rnclines = new ArrayList();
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
                        if (rncmas != null && !rnclines.isEmpty()) {
                            try {
                                factory = DocumentBuilderFactory.newInstance();
                                builder = factory.newDocumentBuilder();
                                document = builder.newDocument();
                                rootElement = document.createElement("Allowance");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:D0401: 3.1 D0401.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:D0401:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);
                                mainElement = document.createElement("Main");
                                rootElement.appendChild(mainElement);
                                //Add id
                                invoiceNumberElement = document.createElement("AllowanceNumber");
                                invoiceNumberElement.appendChild(document.createTextNode(rncmas.getDocId()));
                                mainElement.appendChild(invoiceNumberElement);
                                //SourceDate
                                invoiceDateElement = document.createElement("AllowanceDate");
                                invoiceDateElement.appendChild(document.createTextNode(yyyyMMddSimpleDateFormat.format(rncmas.getDocDate())));
                                mainElement.appendChild(invoiceDateElement);
                                //seller
                                sellerElement = document.createElement("Seller");
                                mainElement.appendChild(sellerElement);
                                identifierElement = document.createElement("Identifier");
                                identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                sellerElement.appendChild(identifierElement);
                                nameElement = document.createElement("Name");
                                nameElement.appendChild(document.createTextNode((epOrg.getName() == null ? "" : epOrg.getName())));
                                sellerElement.appendChild(nameElement);
                                addressElement = document.createElement("Address");
                                addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                sellerElement.appendChild(addressElement);
                                personInChargeElement = document.createElement("PersonInCharge");
                                personInChargeElement.appendChild(document.createTextNode(""));
                                sellerElement.appendChild(personInChargeElement);
                                telephoneNumberElement = document.createElement("TelephoneNumber");
                                telephoneNumberElement.appendChild(document.createTextNode((epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                sellerElement.appendChild(telephoneNumberElement);
                                facsimileNumberElement = document.createElement("FacsimileNumber");
                                facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                sellerElement.appendChild(facsimileNumberElement);
                                emailAddressElement = document.createElement("EmailAddress");
                                emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                sellerElement.appendChild(emailAddressElement);
                                customerNumberElement = document.createElement("CustomerNumber");
                                customerNumberElement.appendChild(document.createTextNode(""));
                                sellerElement.appendChild(customerNumberElement);
                                roleRemarkElement = document.createElement("RoleRemark");
                                roleRemarkElement.appendChild(document.createTextNode(""));
                                sellerElement.appendChild(roleRemarkElement);
                                //buyer
                                buyerElement = document.createElement("Buyer");
                                mainElement.appendChild(buyerElement);
                                bIdentifierElement = document.createElement("Identifier");
                                bIdentifierElement.appendChild(document.createTextNode(taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0
                                        ? "0000000000" : taxdtl1.getTaxRef()));
                                buyerElement.appendChild(bIdentifierElement);
                                bNameElement = document.createElement("Name");
                                if (taxdtl1.getTaxRef() == null || taxdtl1.getTaxRef().trim().length() == 0) {
                                    bNameElement.appendChild(document.createTextNode("客户"));
                                } else {
                                    bNameElement.appendChild(document.createTextNode((rnctax == null || rnctax.getAccName() == null ? "" : rnctax.getAccName())));
                                }
                                buyerElement.appendChild(bNameElement);
                                bAddressElement = document.createElement("Address");
                                bAddressElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bAddressElement);
                                bPersonInChargeElement = document.createElement("PersonInCharge");
                                bPersonInChargeElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bPersonInChargeElement);
                                bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bTelephoneNumberElement);
                                bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bFacsimileNumberElement);
                                bEmailAddressElement = document.createElement("EmailAddress");
                                bEmailAddressElement.appendChild(document.createTextNode(rncmas.getEmailAddr() == null ? "" : rncmas.getEmailAddr()));
                                buyerElement.appendChild(bEmailAddressElement);
                                bCustomerNumberElement = document.createElement("CustomerNumber");
                                bCustomerNumberElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bCustomerNumberElement);
                                bRoleRemarkElement = document.createElement("RoleRemark");
                                bRoleRemarkElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bRoleRemarkElement);
                                allowanceTypeElement = document.createElement("AllowanceType");
                                allowanceTypeElement.appendChild(document.createTextNode("2"));
                                mainElement.appendChild(allowanceTypeElement);
                                //details
                                detailElement = document.createElement("Details");
                                rootElement.appendChild(detailElement);
                                for (Rncline rncline : rnclines) {
                                    //from lineRecKey to get lineNo,docDate,invoiceNo
                                    Date srcDocDate = null;
                                    BigDecimal srcLineNo = null;
                                    String invTaxInvNo = null;
                                    // Same per-line origin lookup as for credit notes, with an
                                    // extra DNN case.
                                    if ("INVN".equals(rncline.getSrcCode())) {
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS SRC_DOC_DATE, A.TAX_INV_NO AS STK_ID FROM INVMAS A, INVLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?",
                                                new Object[]{rncline.getSrcLineRecKey()}, Invline.class);
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getSrcDocDate() : null;
                                        srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getLineNo() : null;
                                        invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Invline) srcEntites.get(0)).getStkId() : "";
                                    } else if ("DNN".equals(rncline.getSrcCode())) {
                                        // For DNN sources, the doc date lands in expDlyDate and
                                        // CUST_ID in stkId. OriginalInvoiceNumber therefore
                                        // carries the delivery header's CUST_ID.
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.CUST_ID AS STK_ID FROM DOMAS A, DOLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?",
                                                new Object[]{rncline.getSrcLineRecKey()}, Doline.class);
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Doline) srcEntites.get(0)).getExpDlyDate() : null;
                                        srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Doline) srcEntites.get(0)).getLineNo() : null;
                                        invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Doline) srcEntites.get(0)).getStkId() : "";
                                    } else if ("DRNN".equals(rncline.getSrcCode())) {
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.TAX_INV_NO AS STK_ID FROM DRNMAS A, DRNLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?",
                                                new Object[]{rncline.getSrcLineRecKey()}, Drnline.class);
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getExpDlyDate() : null;
                                        srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getLineNo() : null;
                                        invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Drnline) srcEntites.get(0)).getStkId() : "";
                                    } else if (rncline.getSrcCode() == null || rncline.getSrcCode().trim().length() == 0) {
                                        // A line with no source code takes its date from the '+'
                                        // TAXDTL row of the same tax invoice number, sequence 1
                                        // and the record's own invoice number.
                                        List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT NVL(REF_DATE, DOC_DATE) AS DOC_DATE FROM TAXDTL WHERE ORG_ID = ? AND TAX_INV_NO = ? AND TAX_SIGN = '+'",
                                                new Object[]{applicationHome.getOrgId(), taxInvNo}, Taxdtl.class);
                                        srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Taxdtl) srcEntites.get(0)).getDocDate() : null;
                                        srcLineNo = BigDecimal.ONE;
                                        invTaxInvNo = taxInvNo;
                                    }
                                    productItemElement = document.createElement("ProductItem");
                                    detailElement.appendChild(productItemElement);
                                    //invoice date
                                    originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                    originalInvoiceDateElement.appendChild(document.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                    productItemElement.appendChild(originalInvoiceDateElement);
                                    //invoiceNo
                                    originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                    originalInvoiceNumberElement.appendChild(document.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                    productItemElement.appendChild(originalInvoiceNumberElement);
                                    //lineNo
                                    originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                    originalSequenceNumberElement.appendChild(document.createTextNode(srcLineNo == null ? "00"
                                            : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue()
                                                    : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue()
                                                    : srcLineNo.intValue() + ""));
                                    productItemElement.appendChild(originalSequenceNumberElement);
                                    //description
                                    originalDescriptionElement = document.createElement("OriginalDescription");
                                    originalDescriptionElement.appendChild(document.createTextNode((rncline.getStkId() == null ? "" : rncline.getStkId()) + (rncline.getName() == null ? "" : rncline.getName())));
                                    productItemElement.appendChild(originalDescriptionElement);
                                    //qty
                                    quantityElement = document.createElement("Quantity");
                                    quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(rncline.getStkQty())));
                                    productItemElement.appendChild(quantityElement);
                                    //unitPrice=net/uomQty
                                    unitPriceElement = document.createElement("UnitPrice");
                                    unitPriceElement.appendChild(document.createTextNode((rncline.getUomQty() != null && BigDecimal.ZERO.compareTo(rncline.getUomQty()) != 0
                                            ? rncline.getLineTotalNet().divide(rncline.getUomQty(), 3, RoundingMode.HALF_UP) + "" : null)));
                                    productItemElement.appendChild(unitPriceElement);
                                    amountElement = document.createElement("Amount");
                                    amountElement.appendChild(document.createTextNode((rncline.getLineTotalAftdisc() == null ? null : rncline.getLineTotalAftdisc().setScale(0, RoundingMode.HALF_UP) + "")));
                                    productItemElement.appendChild(amountElement);
                                    //taxAmount
                                    taxElement = document.createElement("Tax");
                                    taxElement.appendChild(document.createTextNode((rncline.getLineTax() == null ? null : rncline.getLineTax().setScale(0, RoundingMode.HALF_UP) + "")));
                                    productItemElement.appendChild(taxElement);
                                    //allowanceLineNo
                                    allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                    allowanceSequenceNumberElement.appendChild(document.createTextNode(rncline.getLineNo() == null ? "00"
                                            : (rncline.getLineNo().intValue() + "").length() == 1 ? "00" + rncline.getLineNo().intValue()
                                                    : (rncline.getLineNo().intValue() + "").length() == 2 ? "0" + rncline.getLineNo().intValue()
                                                    : rncline.getLineNo().intValue() + ""));
                                    productItemElement.appendChild(allowanceSequenceNumberElement);
                                    //taxTypeCat
                                    taxTypeElement = document.createElement("TaxType");
                                    taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, rncmas.getTaxId(), rncline.getTaxId()) + ""));
                                    productItemElement.appendChild(taxTypeElement);
                                }
                                //Amount
                                amountElement = document.createElement("Amount");
                                rootElement.appendChild(amountElement);
                                //convert all to home currency
                                if (homeCurrId.equals(rncmas.getCurrId())) {                        //Home currency
                                    // Home-currency notes write header tax and header net. Foreign
                                    // ones write the stored home-currency totals.
                                    taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode((rncmas.getTotalTax() == null ? "" : rncmas.getTotalTax().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(taxAmountElement);
                                    totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode((rncmas.getTotalNet() == null ? "" : rncmas.getTotalNet().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(totalAmountElement);
                                } else {               //Foreign currency
                                    taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode((rncmas.getHomeTotalTax() == null ? "" : rncmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(taxAmountElement);
                                    totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode((rncmas.getHomeTotalNet() == null ? "" : rncmas.getHomeTotalNet().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(totalAmountElement);
                                }
                                source = new DOMSource(document);
                                fileOutputStream = new FileOutputStream(cancelFilePatch);
                                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                result = new StreamResult(outputStreamWriter);
                                tFactory = TransformerFactory.newInstance();
                                transformer = tFactory.newTransformer();
                                transformer.transform(source, result);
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
            //pos return
            if (!returnPosTaxdtls.isEmpty()) {
                // POS returns. Headers are fetched by REC_KEY. Each header's REF_DOC_ID is then
                // followed to find collection sales and, through those, their deposit sales.
                String srcDocIdMasClause = "";
                String srcDocIdLineClause = "";
                List<String> docMasClauseList = new ArrayList();
                List<String> docLineClauseList = new ArrayList();
                int docMasClauseCount = 0;
                int docLineClauseCount = 0;
                List<Posmas> posmasAll = new ArrayList();
                List<Posline> poslineAll = new ArrayList();
                //for collection and deposit sale data
                List<Posmas> posmasCollectionAll = new ArrayList();
                List<Posline> poslineCollectionAll = new ArrayList();
                List<Posmas> posmasDepositAll = new ArrayList();
                List<Posline> poslineDepositAll = new ArrayList();
                //docId to collection docId, docId to deposit docId
                Map<String, String> docIdToCollectionDocIdMapping = new HashMap();
                Map<String, String> docIdToDepositDocIdMapping = new HashMap();
                for (Taxdtl taxdtl1 : returnPosTaxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    Character cancelFlg;
                    String srcRecKey;
                    String cancelSrcRecKey;
                    try {
                        recKey = taxdtl1.getRecKey();
                        taxInvNo = taxdtl1.getTaxInvNo();
                        cancelFlg = taxdtl1.getCancelFlg();
                        srcRecKey = taxdtl1.getSrcRecKey() + "";
                        cancelSrcRecKey = taxdtl1.getCancelSrcRecKey();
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
                    if ((taxInvNo != null && taxInvNo.length() != 0) && recKey != null && "POSN".equals(taxdtl1.getSrcCode())) {
                        if (cancelFlg != null && cancelFlg.equals(YES)) {
                            //for cancel line
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey) + "," + sqlNumberLiteral(cancelSrcRecKey));
                            docMasClauseCount += 2;
                        } else {
                            srcDocIdMasClause = ((srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdMasClause + "," + sqlNumberLiteral(srcRecKey));
                            docMasClauseCount++;
                            srcDocIdLineClause = ((srcDocIdLineClause == null || srcDocIdLineClause.length() == 0) ? (sqlNumberLiteral(srcRecKey))
                                    : srcDocIdLineClause + "," + sqlNumberLiteral(srcRecKey));
                            docLineClauseCount++;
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
                        List<Posmas> posmases = new ArrayList();
                        // Collections.EMPTY_LIST.toArray() supplies an empty parameter array, like
                        // new Object[]{} elsewhere.
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE REC_KEY IN (" + docClause + ") ORDER BY REC_KEY ASC",
                                Collections.EMPTY_LIST.toArray(), Posmas.class);
                        //for collection and deposit
                        String refDocClause = "";
                        //docId to refDocId
                        Map<String, String> docIdToSrcDocIdMapping = new HashMap();
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                posmases.add((Posmas) entity);
                                // Every returned header with a ref doc id adds that id to a DOC_ID
                                // list and maps its own doc id to the ref. The map covers only
                                // this batch.
                                String refDocId = ((Posmas) entity).getRefDocId();
                                //for collection and deposit
                                if (refDocId != null && !refDocId.isEmpty()) {
                                    refDocClause = "".equals(refDocClause) ? sqlStringLiteral(refDocId) : refDocClause + "," + sqlStringLiteral(refDocId);
                                    docIdToSrcDocIdMapping.put(((Posmas) entity).getDocId(), refDocId);
                                }
                            }
                        }
                        entities.clear();
                        if (posmases != null && !posmases.isEmpty()) {
                            posmasAll.addAll(posmases);
                        }
                        //for collection and deposit
                        if (refDocClause != null && !refDocClause.isEmpty()) {
                            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID IN (" + refDocClause + ") ORDER BY REC_KEY ASC",
                                    Collections.EMPTY_LIST.toArray(), Posmas.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    Posmas posmas = (Posmas) entity;
                                    //for collection
                                    if (COLLECTION.equals(posmas.getTransType())) {
                                        // Only referenced headers of type COLLECTION are kept.
                                        // Every return pointing at one is mapped to the
                                        // collection's doc id and to the collection's own ref doc
                                        // id, which is treated as the deposit. Referenced headers
                                        // of other types are dropped.
                                        posmasCollectionAll.add(posmas);
                                        String docId = posmas.getDocId();
                                        String refDocId = posmas.getRefDocId();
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
                        // The deposit and collection DOC_ID lists are rebuilt from every
                        // collection gathered so far, including earlier batches. Collection lines,
                        // deposit lines and deposit headers are then fetched.
                        String depositDocClause = "";
                        String collectionDocClause = "";
                        if (posmasCollectionAll != null && !posmasCollectionAll.isEmpty()) {
                            for (Posmas posmas : posmasCollectionAll) {
                                String refDocId = posmas.getRefDocId();
                                String docId = posmas.getDocId();
                                if (refDocId != null && !refDocId.isEmpty()) {
                                    depositDocClause = "".equals(depositDocClause) ? sqlStringLiteral(refDocId) : depositDocClause + "," + sqlStringLiteral(refDocId);
                                }
                                collectionDocClause = "".equals(collectionDocClause) ? sqlStringLiteral(docId) : collectionDocClause + "," + sqlStringLiteral(docId);
                            }
                        }
                        //get line
                        if (collectionDocClause != null && !collectionDocClause.isEmpty()) {
                            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID IN (" + collectionDocClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC",
                                    Collections.EMPTY_LIST.toArray(), Posline.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    poslineCollectionAll.add((Posline) entity);
                                }
                            }
                            entities.clear();
                        }
                        if (depositDocClause != null && !depositDocClause.isEmpty()) {
                            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID IN (" + depositDocClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC",
                                    Collections.EMPTY_LIST.toArray(), Posline.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    poslineDepositAll.add((Posline) entity);
                                }
                            }
                            entities.clear();
                        }
                        if (depositDocClause != null && !depositDocClause.isEmpty()) {
                            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID IN (" + depositDocClause + ") ORDER BY REC_KEY ASC",
                                    Collections.EMPTY_LIST.toArray(), Posmas.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    Posmas posmas = (Posmas) entity;
                                    posmasDepositAll.add(posmas);
                                }
                                entities.clear();
                            }
                        }
                    }
                }
                if (!docLineClauseList.isEmpty()) {
                    for (String docClause : docLineClauseList) {
                        List<Posline> poslines = new ArrayList();
                        // Return lines are fetched by MAS_REC_KEY, so lines belonging to cancel
                        // records are not loaded.
                        List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE MAS_REC_KEY IN (" + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC",
                                Collections.EMPTY_LIST.toArray(), Posline.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                poslines.add(((Posline) entity));
                            }
                        }
                        entities.clear();
                        entities.clear();
                        if (poslines != null && !poslines.isEmpty()) {
                            poslineAll.addAll(poslines);
                        }
                    }
                }
                DocumentBuilderFactory factory;
                DocumentBuilder builder;
                Document document;
                Element rootElement;
                DOMSource source;
                FileOutputStream fileOutputStream;
                OutputStreamWriter outputStreamWriter;
                StreamResult result;
                TransformerFactory tFactory;
                Transformer transformer;
                Element mainElement;
                Element invoiceNumberElement;
                Element invoiceDateElement;
                Element customerNumberElement;
                Element roleRemarkElement;
                Element sellerElement;
                Element identifierElement;
                Element nameElement;
                Element addressElement;
                Element personInChargeElement;
                Element telephoneNumberElement;
                Element facsimileNumberElement;
                Element emailAddressElement;
                Element buyerElement;
                Element bIdentifierElement;
                Element bNameElement;
                Element bAddressElement;
                Element bPersonInChargeElement;
                Element bTelephoneNumberElement;
                Element bFacsimileNumberElement;
                Element bEmailAddressElement;
                Element bCustomerNumberElement;
                Element bRoleRemarkElement;
                Element allowanceTypeElement;
                Element detailElement;
                Element productItemElement;
                Element originalInvoiceDateElement;
                Element originalInvoiceNumberElement;
                Element originalSequenceNumberElement;
                Element originalDescriptionElement;
                Element quantityElement;
                Element unitPriceElement;
                Element amountElement;
                Element taxElement;
                Element allowanceSequenceNumberElement;
                Element taxTypeElement;
                Element taxAmountElement;
                Element totalAmountElement;
                for (Taxdtl taxdtl : returnPosTaxdtls) {
                    SimpleDateFormat yyyyMMddSimpleDateFormat;
                    BigDecimal recKey;
                    String taxInvNo;
                    String srcCode;
                    String srcRecKey;
                    yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    try {
                        recKey = taxdtl.getRecKey();
                        taxInvNo = taxdtl.getTaxInvNo();
                        srcCode = taxdtl.getSrcCode();
                        srcRecKey = taxdtl.getSrcRecKey() + "";
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "POSN".equals(srcCode)) {
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "D0401-3.1-XML" + "-" + taxInvNo + ".XML";
                        // An empty header list ends act here and skips the B2B export.
                        if (posmasAll.isEmpty()) {
                            return;
                        }
                        Posmas posmas = null;
                        List<Posline> poslines = new ArrayList();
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
                        // Needs the return header and at least one of its own lines, even when the
                        // file ends up listing collection or deposit lines.
                        if (posmas != null && !poslines.isEmpty()) {
                            //Get tax registered no.
                            String shopId = posmas.getShopId();
                            String taxRegNo = getShopTaxRegNo(shopId);
                            // 0- collection return, 1-deposit return, 2-normal return
                            int actionType = 2;
                            try {
                                factory = DocumentBuilderFactory.newInstance();
                                builder = factory.newDocumentBuilder();
                                document = builder.newDocument();
                                rootElement = document.createElement("Allowance");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:D0401: 3.1 D0401.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:D0401:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);
                                mainElement = document.createElement("Main");
                                rootElement.appendChild(mainElement);
                                //Add id
                                invoiceNumberElement = document.createElement("AllowanceNumber");
                                //for normal, collection, deposit return
                                if (docIdToCollectionDocIdMapping.containsKey(taxdtl.getSrcDocId())) {//deposit or collection
                                    // For a return mapped to a collection, the kind is chosen from
                                    // the record's description. A match with any mapped collection
                                    // doc id gives 0, a match with any mapped deposit doc id gives
                                    // 1, and anything else gives 2. containsValue checks against
                                    // every mapped return, not only this one.
                                    if (docIdToCollectionDocIdMapping.containsValue(taxdtl.getDescription())) {
                                        actionType = 0;
                                    } else if (docIdToDepositDocIdMapping.containsValue(taxdtl.getDescription())) {
                                        actionType = 1;
                                    } else {
                                        actionType = 2;
                                    }
                                    // The allowance number is a rec key in string form. It is the
                                    // collection header's when that header is found, and the
                                    // return's own otherwise.
                                    if (0 == actionType) {//collection
                                        String collectionDocId = posmas.getRefDocId();
                                        Posmas collectionPosmas = null;
                                        for (Posmas xPosmas : posmasCollectionAll) {
                                            if (collectionDocId.equals(xPosmas.getDocId())) {
                                                collectionPosmas = xPosmas;
                                                break;
                                            }
                                        }
                                        if (collectionPosmas == null) {
                                            invoiceNumberElement.appendChild(document.createTextNode(posmas.getRecKey() + ""));
                                        } else {
                                            invoiceNumberElement.appendChild(document.createTextNode(collectionPosmas.getRecKey() + ""));
                                        }
                                    } else if (1 == actionType) {//deposit
                                        // The deposit doc id is found through the return's own doc
                                        // id. The allowance number is the deposit header's rec
                                        // key, or the return's own when no header was found.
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
                                    } else {//normal
                                        invoiceNumberElement.appendChild(document.createTextNode(posmas.getRecKey() + ""));
                                    }
                                } else {//normal return
                                    invoiceNumberElement.appendChild(document.createTextNode(posmas.getRecKey() + ""));
                                    actionType = 2;
                                }
                                mainElement.appendChild(invoiceNumberElement);
                                //return date
                                invoiceDateElement = document.createElement("AllowanceDate");
                                // The allowance date is the record's doc date, and empty when
                                // null.
                                invoiceDateElement.appendChild(document.createTextNode((taxdtl.getDocDate() == null ? "" : yyyyMMddSimpleDateFormat.format(taxdtl.getDocDate()))));
                                mainElement.appendChild(invoiceDateElement);
                                //seller
                                sellerElement = document.createElement("Seller");
                                mainElement.appendChild(sellerElement);
                                identifierElement = document.createElement("Identifier");
                                identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                sellerElement.appendChild(identifierElement);
                                nameElement = document.createElement("Name");
                                nameElement.appendChild(document.createTextNode(getShopNameLang(posmas.getShopId())));
                                sellerElement.appendChild(nameElement);
                                addressElement = document.createElement("Address");
                                // Seller name comes from the shop, while address, phone, fax and
                                // e-mail come from the org row.
                                addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                sellerElement.appendChild(addressElement);
                                personInChargeElement = document.createElement("PersonInCharge");
                                personInChargeElement.appendChild(document.createTextNode(""));
                                sellerElement.appendChild(personInChargeElement);
                                telephoneNumberElement = document.createElement("TelephoneNumber");
                                telephoneNumberElement.appendChild(document.createTextNode((epOrg.getPhone() == null ? "" : epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone())));
                                sellerElement.appendChild(telephoneNumberElement);
                                facsimileNumberElement = document.createElement("FacsimileNumber");
                                facsimileNumberElement.appendChild(document.createTextNode(epOrg.getFax() == null ? "" : epOrg.getFax()));
                                sellerElement.appendChild(facsimileNumberElement);
                                emailAddressElement = document.createElement("EmailAddress");
                                emailAddressElement.appendChild(document.createTextNode(epOrg.getEmailAddr() == null ? "" : epOrg.getEmailAddr()));
                                sellerElement.appendChild(emailAddressElement);
                                customerNumberElement = document.createElement("CustomerNumber");
                                customerNumberElement.appendChild(document.createTextNode(""));
                                sellerElement.appendChild(customerNumberElement);
                                roleRemarkElement = document.createElement("RoleRemark");
                                roleRemarkElement.appendChild(document.createTextNode(""));
                                sellerElement.appendChild(roleRemarkElement);
                                //buyer
                                buyerElement = document.createElement("Buyer");
                                mainElement.appendChild(buyerElement);
                                bIdentifierElement = document.createElement("Identifier");
                                bIdentifierElement.appendChild(document.createTextNode(taxdtl.getTaxRef() == null || taxdtl.getTaxRef().trim().length() == 0
                                        ? "0000000000" : taxdtl.getTaxRef()));
                                buyerElement.appendChild(bIdentifierElement);
                                bNameElement = document.createElement("Name");
                                if (taxdtl.getTaxRef() == null || taxdtl.getTaxRef().trim().length() == 0) {
                                    bNameElement.appendChild(document.createTextNode("客户"));
                                } else {
                                    // The buyer name is the tax ref itself when one is present.
                                    bNameElement.appendChild(document.createTextNode((taxdtl.getTaxRef() == null ? "" : taxdtl.getTaxRef())));
                                }
                                buyerElement.appendChild(bNameElement);
                                bAddressElement = document.createElement("Address");
                                bAddressElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bAddressElement);
                                bPersonInChargeElement = document.createElement("PersonInCharge");
                                bPersonInChargeElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bPersonInChargeElement);
                                bTelephoneNumberElement = document.createElement("TelephoneNumber");
                                bTelephoneNumberElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bTelephoneNumberElement);
                                bFacsimileNumberElement = document.createElement("FacsimileNumber");
                                bFacsimileNumberElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bFacsimileNumberElement);
                                bEmailAddressElement = document.createElement("EmailAddress");
                                bEmailAddressElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bEmailAddressElement);
                                bCustomerNumberElement = document.createElement("CustomerNumber");
                                bCustomerNumberElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bCustomerNumberElement);
                                bRoleRemarkElement = document.createElement("RoleRemark");
                                bRoleRemarkElement.appendChild(document.createTextNode(""));
                                buyerElement.appendChild(bRoleRemarkElement);
                                allowanceTypeElement = document.createElement("AllowanceType");
                                allowanceTypeElement.appendChild(document.createTextNode("2"));
                                mainElement.appendChild(allowanceTypeElement);
                                //details
                                detailElement = document.createElement("Details");
                                rootElement.appendChild(detailElement);
                                // A collection return lists the collection sale's lines, not the
                                // return's own. Amount is line net, and unit price is net divided
                                // by stock quantity to three places. The totals come from the
                                // collection header.
                                if (0 == actionType) {//collection
                                    String collectionDocId = posmas.getRefDocId();
                                    List<Posline> collectionPoslineList = new ArrayList();
                                    for (Posline posline : poslineCollectionAll) {
                                        if (collectionDocId.equals(posline.getDocId())) {
                                            collectionPoslineList.add(posline);
                                        }
                                    }
                                    for (Posline posline : collectionPoslineList) {
                                        Date srcDocDate = posline.getDocDate();
                                        BigDecimal srcLineNo = posline.getLineNo();
                                        String invTaxInvNo = posline.getTaxInvNo();
                                        productItemElement = document.createElement("ProductItem");
                                        detailElement.appendChild(productItemElement);
                                        //invoice date
                                        originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                        originalInvoiceDateElement.appendChild(document.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                        productItemElement.appendChild(originalInvoiceDateElement);
                                        //invoiceNo
                                        originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                        originalInvoiceNumberElement.appendChild(document.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                        productItemElement.appendChild(originalInvoiceNumberElement);
                                        //lineNo
                                        originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                        originalSequenceNumberElement.appendChild(document.createTextNode(srcLineNo == null ? "00"
                                                : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue()
                                                        : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue()
                                                        : srcLineNo.intValue() + ""));
                                        productItemElement.appendChild(originalSequenceNumberElement);
                                        //description
                                        originalDescriptionElement = document.createElement("OriginalDescription");
                                        originalDescriptionElement.appendChild(document.createTextNode((posline.getStkId() == null ? "" : posline.getStkId()) + (posline.getName() == null ? "" : posline.getName())));
                                        productItemElement.appendChild(originalDescriptionElement);
                                        //qty
                                        quantityElement = document.createElement("Quantity");
                                        quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(posline.getStkQty())));
                                        productItemElement.appendChild(quantityElement);
                                        //unitPrice=net/stkQty
                                        unitPriceElement = document.createElement("UnitPrice");
                                        unitPriceElement.appendChild(document.createTextNode((posline.getStkQty() != null && BigDecimal.ZERO.compareTo(posline.getStkQty()) != 0
                                                ? posline.getLineTotalNet().divide(posline.getStkQty(), 3, RoundingMode.HALF_UP) + "" : null)));
                                        productItemElement.appendChild(unitPriceElement);
                                        //amount=net
                                        amountElement = document.createElement("Amount");
                                        amountElement.appendChild(document.createTextNode((posline.getLineTotalNet() == null ? null : posline.getLineTotalNet().setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(amountElement);
                                        //taxAmount
                                        taxElement = document.createElement("Tax");
                                        taxElement.appendChild(document.createTextNode((posline.getLineTax() == null ? null : posline.getLineTax().setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(taxElement);
                                        //allowanceLineNo
                                        allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                        allowanceSequenceNumberElement.appendChild(document.createTextNode(posline.getLineNo() == null ? "00"
                                                : (posline.getLineNo().intValue() + "").length() == 1 ? "00" + posline.getLineNo().intValue()
                                                        : (posline.getLineNo().intValue() + "").length() == 2 ? "0" + srcLineNo.intValue()
                                                        : srcLineNo.intValue() + ""));
                                        productItemElement.appendChild(allowanceSequenceNumberElement);
                                        //taxTypeCat
                                        taxTypeElement = document.createElement("TaxType");
                                        taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", posline.getTaxId()) + ""));
                                        productItemElement.appendChild(taxTypeElement);
                                    }
                                    //Amount
                                    amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);
                                    Posmas collectionPosmas = null;
                                    for (Posmas xPosmas : posmasCollectionAll) {
                                        if (collectionDocId.equals(xPosmas.getDocId())) {
                                            collectionPosmas = xPosmas;
                                            break;
                                        }
                                    }
                                    taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode((collectionPosmas.getTotalTax() == null ? "" : collectionPosmas.getTotalTax().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(taxAmountElement);
                                    totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode((collectionPosmas.getTotalNet() == null ? "" : collectionPosmas.getTotalNet().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(totalAmountElement);
                                } else if (1 == actionType) {//deposit
                                    // A deposit return lists the deposit sale's lines with the
                                    // name only as description. The totals come from the deposit
                                    // header.
                                    String depositDocId = docIdToDepositDocIdMapping.get(posmas.getDocId());
                                    List<Posline> depositPoslineList = new ArrayList();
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
                                        productItemElement = document.createElement("ProductItem");
                                        detailElement.appendChild(productItemElement);
                                        //invoice date
                                        originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                        originalInvoiceDateElement.appendChild(document.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                        productItemElement.appendChild(originalInvoiceDateElement);
                                        //invoiceNo
                                        originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                        originalInvoiceNumberElement.appendChild(document.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                        productItemElement.appendChild(originalInvoiceNumberElement);
                                        //lineNo
                                        originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                        originalSequenceNumberElement.appendChild(document.createTextNode(srcLineNo == null ? "00"
                                                : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue()
                                                        : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue()
                                                        : srcLineNo.intValue() + ""));
                                        productItemElement.appendChild(originalSequenceNumberElement);
                                        //description
                                        originalDescriptionElement = document.createElement("OriginalDescription");
                                        originalDescriptionElement.appendChild(document.createTextNode((posline.getName() == null ? "" : posline.getName())));
                                        productItemElement.appendChild(originalDescriptionElement);
                                        //qty
                                        quantityElement = document.createElement("Quantity");
                                        quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(posline.getStkQty())));
                                        productItemElement.appendChild(quantityElement);
                                        //unitPrice=net/stkQty
                                        unitPriceElement = document.createElement("UnitPrice");
                                        unitPriceElement.appendChild(document.createTextNode((posline.getStkQty() != null && BigDecimal.ZERO.compareTo(posline.getStkQty()) != 0
                                                ? posline.getLineTotalNet().divide(posline.getStkQty(), 3, RoundingMode.HALF_UP) + "" : null)));
                                        productItemElement.appendChild(unitPriceElement);
                                        //amount=net
                                        amountElement = document.createElement("Amount");
                                        amountElement.appendChild(document.createTextNode((posline.getLineTotalNet() == null ? null : posline.getLineTotalNet().setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(amountElement);
                                        //taxAmount
                                        taxElement = document.createElement("Tax");
                                        taxElement.appendChild(document.createTextNode((posline.getLineTax() == null ? null : posline.getLineTax().setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(taxElement);
                                        //allowanceLineNo
                                        allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                        allowanceSequenceNumberElement.appendChild(document.createTextNode(posline.getLineNo() == null ? "00"
                                                : (posline.getLineNo().intValue() + "").length() == 1 ? "00" + posline.getLineNo().intValue()
                                                        : (posline.getLineNo().intValue() + "").length() == 2 ? "0" + srcLineNo.intValue()
                                                        : srcLineNo.intValue() + ""));
                                        productItemElement.appendChild(allowanceSequenceNumberElement);
                                        //taxTypeCat
                                        taxTypeElement = document.createElement("TaxType");
                                        taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", posline.getTaxId()) + ""));
                                        productItemElement.appendChild(taxTypeElement);
                                    }
                                    //Amount
                                    amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);
                                    taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode((depositPosmas.getTotalTax() == null ? "" : depositPosmas.getTotalTax().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(taxAmountElement);
                                    totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode((depositPosmas.getTotalNet() == null ? "" : depositPosmas.getTotalNet().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(totalAmountElement);
                                } else {
                                    // A normal return finds each line's original sale line through
                                    // the header's ref doc id and the line's trace rec key, with
                                    // one remote query per line. Lines with another source code
                                    // get an empty origin and sequence "00".
                                    for (Posline posline : poslines) {
                                        //for return, get refDocNo
                                        Date srcDocDate = null;
                                        BigDecimal srcLineNo = null;
                                        String invTaxInvNo = null;
                                        if ("POSN".equals(posline.getSrcCode())) {
                                            List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities("SELECT B.LINE_NO, A.DOC_DATE AS DOC_DATE, A.TAX_INV_NO AS TAX_INV_NO FROM POSMAS A, POSLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.DOC_ID = ? AND B.TRACE_REC_KEY = ?",
                                                    new Object[]{posmas.getRefDocId(), posline.getTraceRecKey()}, Posline.class);
                                            srcDocDate = srcEntites != null && !srcEntites.isEmpty() ? ((Posline) srcEntites.get(0)).getDocDate() : null;
                                            srcLineNo = srcEntites != null && !srcEntites.isEmpty() ? ((Posline) srcEntites.get(0)).getLineNo() : null;
                                            invTaxInvNo = srcEntites != null && !srcEntites.isEmpty() ? ((Posline) srcEntites.get(0)).getTaxInvNo() : "";
                                        }
                                        productItemElement = document.createElement("ProductItem");
                                        detailElement.appendChild(productItemElement);
                                        //invoice date
                                        originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                        originalInvoiceDateElement.appendChild(document.createTextNode(srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate)));
                                        productItemElement.appendChild(originalInvoiceDateElement);
                                        //invoiceNo
                                        originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                        originalInvoiceNumberElement.appendChild(document.createTextNode(invTaxInvNo == null ? "" : invTaxInvNo));
                                        productItemElement.appendChild(originalInvoiceNumberElement);
                                        //lineNo
                                        originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                        originalSequenceNumberElement.appendChild(document.createTextNode(srcLineNo == null ? "00"
                                                : (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue()
                                                        : (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue()
                                                        : srcLineNo.intValue() + ""));
                                        productItemElement.appendChild(originalSequenceNumberElement);
                                        //description
                                        originalDescriptionElement = document.createElement("OriginalDescription");
                                        originalDescriptionElement.appendChild(document.createTextNode((posline.getName() == null ? "" : posline.getName())));
                                        productItemElement.appendChild(originalDescriptionElement);
                                        //qty =-qty
                                        quantityElement = document.createElement("Quantity");
                                        // Quantity, amount and tax are sign-flipped: -2 gives 2,
                                        // -200 gives 200 and -10 gives 10. The unit price needs no
                                        // flip because both operands are negative, and it is
                                        // rounded to whole units: -200 / -2 = 100.
                                        quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(posline.getStkQty().multiply(MINUS_ONE))));
                                        productItemElement.appendChild(quantityElement);
                                        //unitPrice=net/stkQty
                                        unitPriceElement = document.createElement("UnitPrice");
                                        unitPriceElement.appendChild(document.createTextNode((posline.getStkQty() != null && BigDecimal.ZERO.compareTo(posline.getStkQty()) != 0
                                                ? posline.getLineTotalNet().divide(posline.getStkQty(), 0, RoundingMode.HALF_UP) + "" : null)));
                                        productItemElement.appendChild(unitPriceElement);
                                        //amount=-net
                                        amountElement = document.createElement("Amount");
                                        amountElement.appendChild(document.createTextNode((posline.getLineTotalNet() == null ? null : posline.getLineTotalNet().multiply(MINUS_ONE).setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(amountElement);
                                        //taxAmount
                                        taxElement = document.createElement("Tax");
                                        taxElement.appendChild(document.createTextNode((posline.getLineTax() == null ? null : posline.getLineTax().multiply(MINUS_ONE).setScale(0, RoundingMode.HALF_UP) + "")));
                                        productItemElement.appendChild(taxElement);
                                        //allowanceLineNo
                                        allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                        allowanceSequenceNumberElement.appendChild(document.createTextNode(posline.getLineNo() == null ? "00"
                                                : (posline.getLineNo().intValue() + "").length() == 1 ? "00" + posline.getLineNo().intValue()
                                                        : (posline.getLineNo().intValue() + "").length() == 2 ? "0" + posline.getLineNo().intValue()
                                                        : posline.getLineNo().intValue() + ""));
                                        productItemElement.appendChild(allowanceSequenceNumberElement);
                                        //taxTypeCat
                                        taxTypeElement = document.createElement("TaxType");
                                        taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, "", posline.getTaxId()) + ""));
                                        productItemElement.appendChild(taxTypeElement);
                                    }
                                    //Amount
                                    amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);
                                    taxAmountElement = document.createElement("TaxAmount");
                                    // The header totals are written as absolute values, so -210.40
                                    // gives 210.
                                    taxAmountElement.appendChild(document.createTextNode((posmas.getTotalTax() == null ? "" : posmas.getTotalTax().abs().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(taxAmountElement);
                                    totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode((posmas.getTotalNet() == null ? "" : posmas.getTotalNet().abs().setScale(0, RoundingMode.HALF_UP) + "")));
                                    amountElement.appendChild(totalAmountElement);
                                }
                                source = new DOMSource(document);
                                fileOutputStream = new FileOutputStream(cancelFilePatch);
                                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                result = new StreamResult(outputStreamWriter);
                                tFactory = TransformerFactory.newInstance();
                                transformer = tFactory.newTransformer();
                                transformer.transform(source, result);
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
        } else {
            // Reached when no group had records. No files are written, the B2B lists are not
            // exported and no message is shown.
            return;
        }
        // The B2C lists are emptied before the B2B export. The B2B lists go out with the same
        // chooser, so they land in the same folder.
        posTaxdtls.clear();
        returnPosTaxdtls.clear();
        invTaxdtls.clear();
        dnTaxdtls.clear();
        crnTaxdtls.clear();
        rncTaxdtls.clear();
        drnTaxdtls.clear();
        //for b2b
        exportB2b(orgId, chooser, b2bIinvTaxdtls, b2bDnTaxdtls, b2bDrnTaxdtls, b2bCrnTaxdtls, b2bRncTaxdtls);
        // Shown once every group has finished, even if individual files failed. Such failures are
        // only logged.
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_SUCCEEDED"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        taxIdToTaxCatMapping.clear();
    }

    /**
     * Quotes a value for an SQL IN list and doubles any single quote, so A'B becomes 'A''B'. A
     * null value becomes the literal 'null'.
     */
    private static String sqlStringLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Turns a key into a plain numeric literal for an IN list, so " 00123 " gives 123 and "1E3"
     * gives 1000. Non-numeric text, the text "null" and a null value all give NULL, which matches
     * no row.
     */
    private static String sqlNumberLiteral(String value) {
        try {
            return new BigDecimal(value.trim()).toPlainString();
        } catch (RuntimeException ex) {
            return "NULL";
        }
    }

    /**
     * Writes one XML file per qualifying Taxdtl row into the directory chosen in chooser. There is
     * one section per list: invoices (INVN), DN (DNN), DRN (DRNN), credit notes (CRNN) and RNC
     * (RNCN).
     */
    private void exportB2b(String orgId, JFileChooser chooser, List<Taxdtl> b2bIinvTaxdtls, List<Taxdtl> b2bDnTaxdtls, List<Taxdtl> b2bDrnTaxdtls,
            List<Taxdtl> b2bCrnTaxdtls, List<Taxdtl> b2bRncTaxdtls) {
        // B2B-Invoice
        if (!b2bIinvTaxdtls.isEmpty()) {
            String srcDocIdMasClause = "", srcDocIdLineClause = "";
            List<String> docMasClauseList = new ArrayList(), docLineClauseList = new ArrayList();
            int docMasClauseCount = 0, docLineClauseCount = 0;
            List<Invmas> invmasAll = new ArrayList();
            List<Invline> invlineAll = new ArrayList();
            List<Invtax> invtaxAll = new ArrayList();
            BigDecimal recKey;
            String taxInvNo;
            Character cancelFlg;
            String srcRecKey, cancelSrcRecKey, srcCode;
            for (Taxdtl taxdtl : b2bIinvTaxdtls) {
                // Any exception from the getters skips only this row, and that row contributes no
                // keys to the fetches.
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
                // Flushes the key list before it can pass 999 keys, the Oracle limit on IN-list
                // size being 1000. A cancelled row adds two keys, so the threshold is 998 rather
                // than 999. For example, a count of 997 plus a cancelled row gives 999, and the
                // next row flushes at 998 or more.
                if (docMasClauseCount >= 998) {
                    docMasClauseList.add(srcDocIdMasClause);
                    docMasClauseCount = 0;
                    srcDocIdMasClause = "";
                }
                // Line keys grow by one per row, so flushing at 999 before adding keeps every
                // INVLINE IN list at 999 keys or fewer.
                if (docLineClauseCount >= 999) {
                    docLineClauseList.add(srcDocIdLineClause);
                    docLineClauseCount = 0;
                    srcDocIdLineClause = "";
                }
                if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "INVN".equals(taxdtl.getSrcCode())) {
                    if (cancelFlg != null && cancelFlg.equals(YES)) {
                        // A cancelled row puts both its own source key and the cancel source key
                        // into the master list, so both master rows are fetched. It adds nothing
                        // to the line list because the cancel XML carries no detail lines.
                        srcDocIdMasClause = (srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ?
                                srcDocIdMasClause + "," + srcRecKey + "," + cancelSrcRecKey : srcRecKey + "," + cancelSrcRecKey);
                        docMasClauseCount = docMasClauseCount + 2;
                    } else {
                        srcDocIdMasClause = (srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ?
                                srcDocIdMasClause + "," + srcRecKey : srcRecKey);
                        docMasClauseCount = docMasClauseCount + 1;
                        srcDocIdLineClause = (srcDocIdLineClause != null && srcDocIdLineClause.length() != 0 ?
                                srcDocIdLineClause + "," + srcRecKey : srcRecKey);
                        docLineClauseCount = docLineClauseCount + 1;
                    }
                }
            }
            // Flushes the last partial chunk. Without this step, the keys collected since the last
            // threshold flush would never be queried.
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
                    List<Invmas> invmases = new ArrayList();
                    // docClause is a comma-joined list of source keys placed straight into the IN
                    // list. The same master chunk also drives the tax query below, so tax rows are
                    // fetched for cancelled documents too.
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVMAS WHERE REC_KEY IN ("
                            + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Invmas.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            invmases.add((Invmas) entity);
                        }
                    }
                    entities.clear();
                    if (invmases != null && !invmases.isEmpty()) {
                        invmasAll.addAll(invmases);
                    }
                    List<Invtax> invtaxs = new ArrayList();
                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVTAX WHERE MAS_REC_KEY IN ("
                            + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Invtax.class);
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
                    List<Invline> invlines = new ArrayList();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVLINE WHERE MAS_REC_KEY IN ("
                            + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[]{}, Invline.class);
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
            // Second pass: the rows are re-read and matched against the rows fetched above. The
            // date formats are created fresh for each row.
            for (Taxdtl taxdtl : b2bIinvTaxdtls) {
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                Date refDate, cancelDocDate;
                String returnId;
                try {
                    recKey = taxdtl.getRecKey();
                    taxInvNo = taxdtl.getTaxInvNo();
                    cancelFlg = taxdtl.getCancelFlg();
                    srcCode = taxdtl.getSrcCode();
                    refDate = taxdtl.getRefDate();
                    cancelDocDate = taxdtl.getCancelSrcDocDate();
                    returnId = taxdtl.getReturnId();
                    srcRecKey = taxdtl.getSrcRecKey() + "";
                    cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                } catch (Exception ex) {
                    LOG.error("error getting properties", ex);
                    continue;
                }
                if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "INVN".equals(srcCode)) {
                    // Builds the output file inside the chosen directory. For tax invoice no. X1
                    // this gives "<dir>/A0401-3.1-XML-X1.XML", or "<dir>/A0501_3.1-XML-X1.XML"
                    // when cancelled. The variable name is used for both kinds of file.
                    String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") +
                            (YES.equals(cancelFlg) ? "A0501_3.1-XML" : "A0401-3.1-XML") + "-" + taxInvNo + ".XML";
                    // This return leaves exportB2b entirely, not just this section. The remaining
                    // rows and sections are skipped, and the clear calls at the end do not run.
                    if (invmasAll.isEmpty()) {
                        return;
                    } else {
                        if (YES.equals(cancelFlg)) {
                            Invmas invmasSale = null, invmasReturn = null;
                            for (Invmas invmas : invmasAll) {
                                // Source keys are matched by string form, so "123" and "123.0" do
                                // not match. The fetched REC_KEY must render exactly as the Taxdtl
                                // source key.
                                if (srcRecKey.equals(invmas.getRecKey() + "")) {
                                    invmasSale = invmas;
                                } else {
                                    if (cancelSrcRecKey != null && !cancelSrcRecKey.isEmpty()) {
                                        if (cancelSrcRecKey != null && cancelSrcRecKey.equals(invmas.getRecKey() + "")) {
                                            invmasReturn = invmas;
                                        }
                                    } else {
                                        invmasReturn = null;
                                    }
                                }
                                // Like the DN, DRN, CRN and RNC sections, this loop stops only
                                // once both the sale and the return master are found.
                                if (invmasSale != null && invmasReturn != null) {
                                    break;
                                }
                            }
                            // An empty string stands in for the tax registration number when epOrg
                            // is null.
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            try {
                                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder builder = factory.newDocumentBuilder();
                                Document document = builder.newDocument();

                                Element rootElement = document.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0501:3.1 A0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);

                                Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelInvoiceNumberElement);

                                Element invoiceDateElement = document.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                rootElement.appendChild(invoiceDateElement);

                                Element buyerIdElement = document.createElement("BuyerId");
                                // A blank tax reference falls back to a buyer id of ten zeros. The
                                // same rule feeds the Buyer Identifier in full documents.
                                buyerIdElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ?
                                        taxdtl.getTaxRef() : "0000000000")));
                                rootElement.appendChild(buyerIdElement);

                                Element sellerIdElement = document.createElement("SellerId");
                                sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);

                                Element cancelDateElement = document.createElement("CancelDate");
                                // CancelDate prefers the cancel source date on the taxdtl row,
                                // then the return master's doc date, then the sale master's. If
                                // all three are missing, the format call throws and the catch
                                // below drops this file.
                                cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null ? (invmasReturn == null ?
                                        yyyyMMddSimpleDateFormat.format(invmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(invmasReturn.getDocDate())) :
                                        yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);

                                Element cancelTimeElement = document.createElement("CancelTime");
                                // CancelTime uses the return master's create time, else the sale
                                // master's, else the current clock time.
                                cancelTimeElement.appendChild(document.createTextNode((invmasReturn == null ? hhmmssSimpleDateFormat.format(invmasSale == null ?
                                        new Date() : invmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(invmasReturn.getCreateDate()))));
                                rootElement.appendChild(cancelTimeElement);

                                Element cancelReasonElement = document.createElement("CancelReason");
                                cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);

                                Element returnTaxDocumentNumberElement = document.createElement("ReturnTaxDocumentNumber");
                                // Left without a text node, so it serialises as an empty element.
                                rootElement.appendChild(returnTaxDocumentNumberElement);

                                Element remarkElement = document.createElement("Remark");
                                remarkElement.appendChild(document.createTextNode(""));
                                rootElement.appendChild(remarkElement);

                                DOMSource source = new DOMSource(document);
                                // FileOutputStream truncates any existing file. Two rows with the
                                // same taxInvNo and cancel flag therefore leave only the last one
                                // written.
                                FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                StreamResult result = new StreamResult(outputStreamWriter);

                                TransformerFactory tFactory = TransformerFactory.newInstance();
                                Transformer transformer = tFactory.newTransformer();
                                transformer.transform(source, result);

                                // The writer is closed before the stream so its buffered UTF-8
                                // output is flushed into the file. Both are closed only when the
                                // transform succeeds.
                                if (outputStreamWriter != null) {
                                    outputStreamWriter.close();
                                }
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }
                        } else {

                            Invmas invmas = null;
                            List<Invline> invlines = new ArrayList();
                            Invtax invtax = null;
                            // Invmas
                            for (Invmas currInvmas : invmasAll) {
                                if (srcRecKey.equals(currInvmas.getRecKey() + "")) {
                                    invmas = currInvmas;
                                    break;
                                }
                            }
                            // Invline
                            for (Invline currInvline : invlineAll) {
                                // Collects every line of this master, keeping the MAS_REC_KEY,
                                // LINE_NO order of each fetched chunk.
                                if (srcRecKey.equals(currInvline.getMasRecKey() + "")) {
                                    invlines.add(currInvline);
                                }
                            }
                            // Invtax
                            for (Invtax currInvtax : invtaxAll) {
                                // Takes the first tax row for this master, which is the lowest
                                // REC_KEY in its fetch. Later tax rows are ignored.
                                if (srcRecKey.equals(currInvtax.getMasRecKey() + "")) {
                                    invtax = currInvtax;
                                    break;
                                }
                            }
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            // No file is written unless the master was fetched and has at least
                            // one line. A missing master or an empty line set skips the row
                            // without logging.
                            if (invmas != null && !invlines.isEmpty()) {
                                try {
                                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder = factory.newDocumentBuilder();
                                    Document document = builder.newDocument();

                                    Element rootElement = document.createElement("Invoice");
                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0401:3.1 A0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                    document.appendChild(rootElement);

                                    /* Main */
                                    Element mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);

                                    Element invoiceNumberElement = document.createElement("InvoiceNumber");
                                    invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                    mainElement.appendChild(invoiceNumberElement);

                                    Element invoiceDateElement = document.createElement("InvoiceDate");
                                    invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                    mainElement.appendChild(invoiceDateElement);

                                    Element invoiceTimeElement = document.createElement("InvoiceTime");
                                    invoiceTimeElement.appendChild(document.createTextNode(invmas.getCreateDate() == null ? "" :
                                            hhmmssSimpleDateFormat.format(invmas.getCreateDate())));
                                    mainElement.appendChild(invoiceTimeElement);

                                    //Seller
                                    Element sellerElement = document.createElement("Seller");
                                    mainElement.appendChild(sellerElement);
                                    {
                                        Element identifierElement = document.createElement("Identifier");
                                        identifierElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                        sellerElement.appendChild(identifierElement);

                                        Element nameElement = document.createElement("Name");
                                        // Dereferences epOrg without a null guard, unlike taxRegNo
                                        // above.
                                        nameElement.appendChild(document.createTextNode(epOrg.getName() == null ? "" : epOrg.getName()));
                                        sellerElement.appendChild(nameElement);

                                        Element addressElement = document.createElement("Address");
                                        addressElement.appendChild(document.createTextNode(epOrg.getAddress1() == null ? "" : epOrg.getAddress1()));
                                        sellerElement.appendChild(addressElement);

                                        Element personInChargeElement = document.createElement("PersonInCharge");
                                        personInChargeElement.appendChild(document.createTextNode(""));
                                        sellerElement.appendChild(personInChargeElement);

                                        Element telephoneNumberElement = document.createElement("TelephoneNumber");
                                        // The phone number is cut to its first 15 characters. For
                                        // example, a 17-character number keeps only characters 1
                                        // to 15.
                                        telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" :
                                                epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone()));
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
                                    }

                                    //Buyer
                                    Element buyerElement = document.createElement("Buyer");
                                    mainElement.appendChild(buyerElement);
                                    {
                                        Element bIdentifierElement = document.createElement("Identifier");
                                        bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null
                                                && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000")));
                                        buyerElement.appendChild(bIdentifierElement);

                                        Element bNameElement = document.createElement("Name");
                                        // With a tax reference, the name comes from the first tax
                                        // row's account name, or is empty when there is no tax
                                        // row. Without one, a fixed placeholder name is written.
                                        if (taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) {
                                            bNameElement.appendChild(document.createTextNode(invtax == null || invtax.getAccName() == null
                                                    ? "" : invtax.getAccName()));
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
                                        bEmailAddressElement.appendChild(document.createTextNode(invmas.getEmailAddr() == null ? "" :
                                                invmas.getEmailAddr()));
                                        buyerElement.appendChild(bEmailAddressElement);

                                        Element bCustomerNumberElement = document.createElement("CustomerNumber");
                                        bCustomerNumberElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bCustomerNumberElement);

                                        Element bRoleRemarkElement = document.createElement("RoleRemark");
                                        bRoleRemarkElement.appendChild(document.createTextNode(""));
                                        buyerElement.appendChild(bRoleRemarkElement);
                                    }

                                    // *******
                                    // CheckNumber *Hard Code
                                    // *******
                                    Element checkNumberElement = document.createElement("CheckNumber");
                                    checkNumberElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(checkNumberElement);

                                    // *******
                                    // BuyerRemark *Hard Code
                                    // *******
                                    Element buyerRemarkElement = document.createElement("BuyerRemark");
                                    buyerRemarkElement.appendChild(document.createTextNode("1"));
                                    mainElement.appendChild(buyerRemarkElement);

                                    Element mainRemarkElement = document.createElement("MainRemark");
                                    mainRemarkElement.appendChild(document.createTextNode(invmas.getCustRef() == null ? "" : invmas.getCustRef()));
                                    mainElement.appendChild(mainRemarkElement);

                                    // *******
                                    // CustomsClearanceMark
                                    // *******
                                    if (taxdtl.getTaxId() == null || taxdtl.getTaxId().trim().length() == 0) {
                                        Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                        customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(customsClearanceMarkElement);
                                    } else {
                                        List<Object> epTaxes = LocalPersistence.getResultList(EpTax.class,
                                                "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", new Object[]{taxdtl.getTaxId(), orgId});
                                        if (epTaxes != null && !epTaxes.isEmpty()) {
                                            Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                            customsClearanceMarkElement.appendChild(document.createTextNode(YES.equals(((EpTax) epTaxes.get(0))
                                                    .getCustomFlg()) ? "2" : "1"));
                                            mainElement.appendChild(customsClearanceMarkElement);
                                        } else {
                                            Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                            customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                            mainElement.appendChild(customsClearanceMarkElement);
                                        }
                                    }

                                    // *******
                                    // Category *Hard Code
                                    // *******
                                    Element categoryElement = document.createElement("Category");
                                    categoryElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(categoryElement);

                                    // *******
                                    // RelateNumber *Hard Code
                                    // *******
                                    Element relateNumberElement = document.createElement("RelateNumber");
                                    relateNumberElement.appendChild(document.createTextNode(""));
                                    mainElement.appendChild(relateNumberElement);

                                    // *******
                                    // InvoiceType *Hard Code
                                    // *******
                                    Element invoiceTypeElement = document.createElement("InvoiceType");
                                    // Fixed value written for every document from this section.
                                    invoiceTypeElement.appendChild(document.createTextNode("07"));
                                    mainElement.appendChild(invoiceTypeElement);

                                    // *******
                                    // GroupMark *Hard Code
                                    // *******
                                    Element groupMarkElement = document.createElement("GroupMark");
                                    groupMarkElement.appendChild(document.createTextNode("*"));
                                    mainElement.appendChild(groupMarkElement);

                                    // *******
                                    // DonateMark *Hard Code
                                    // *******
                                    Element donateMarkElement = document.createElement("DonateMark");
                                    donateMarkElement.appendChild(document.createTextNode("0"));
                                    mainElement.appendChild(donateMarkElement);

                                    /* Main */
                                    /* Details */
                                    Element detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);
                                    {
                                        for (Invline invline : invlines) {
                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element descriptionElement = document.createElement("Description");
                                            // Stock id and name are joined with no separator. For
                                            // example, "A100" and "Bolt" give "A100Bolt".
                                            descriptionElement.appendChild(document.createTextNode(
                                                    (invline.getStkId() == null ? "" : invline.getStkId()) +
                                                            (invline.getName() == null ? "" : invline.getName())));
                                            productItemElement.appendChild(descriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            // Quantity uses the shared quantity format, so its
                                            // decimals follow that format rather than a fixed
                                            // scale.
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(invline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitElement = document.createElement("Unit");
                                            unitElement.appendChild(document.createTextNode(invline.getUomId() == null ? "" : invline.getUomId()));
                                            productItemElement.appendChild(unitElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            // Unit price is rounded half-up to three decimals. For
                                            // example, 12.3456 gives 12.346 and 2.5 gives 2.500.
                                            unitPriceElement.appendChild(document.createTextNode(invline.getNetPrice() == null ? null :
                                                    invline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            // The line amount is rounded half-up to a whole
                                            // number. For example, 1234.5 gives 1235 and 99.49
                                            // gives 99.
                                            amountElement.appendChild(document.createTextNode(invline.getLineTotal() == null ? null :
                                                    invline.getLineTotal().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element sequenceNumberElement = document.createElement("SequenceNumber");
                                            sequenceNumberElement.appendChild(document.createTextNode(invline.getLineNo() == null ? null :
                                                    invline.getLineNo().intValue() + ""));
                                            productItemElement.appendChild(sequenceNumberElement);

                                            // *******
                                            // RelateNumber *Hard Code
                                            // *******
                                            Element rnElement = document.createElement("RelateNumber");
                                            rnElement.appendChild(document.createTextNode(""));
                                            productItemElement.appendChild(rnElement);
                                        } // @for
                                    } // invlines
                                    /* Details */
                                    // *******
                                    // Amount
                                    // *******
                                    Element amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);

                                    // *******
                                    // SalesAmount
                                    // *******
                                    Element salesAmountElement = document.createElement("SalesAmount");
                                    // Home-currency net total, rounded half-up to a whole number.
                                    salesAmountElement.appendChild(document.createTextNode(invmas.getHomeTotalNet() == null ? "" :
                                            invmas.getHomeTotalNet().setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(salesAmountElement);

                                    // *******
                                    // TaxType
                                    // *******
                                    Element taxTypeElement = document.createElement("TaxType");
                                    // TaxType comes from getTaxCat for the row's tax id, converted
                                    // with + "", so a null result prints as "null".
                                    taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, taxdtl.getTaxId()) + ""));
                                    amountElement.appendChild(taxTypeElement);

                                    // *******
                                    // TaxRate
                                    // *******
                                    Element taxRateElement = document.createElement("TaxRate");
                                    // The stored percentage is turned into a fraction with two
                                    // decimals. For example, 5 gives 0.05 and 7.5 gives 0.08 after
                                    // half-up rounding.
                                    taxRateElement.appendChild(document.createTextNode(invmas.getTaxRate() == null ? "" :
                                            invmas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(taxRateElement);

                                    // *******
                                    // TaxAmount
                                    // *******
                                    Element taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode(invmas.getHomeTotalTax() == null ? "" :
                                            invmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(taxAmountElement);

                                    // *******
                                    // TotalAmount
                                    // *******
                                    Element totalAmountElement = document.createElement("TotalAmount");
                                    // Net and tax are added before rounding. For example, 100.4 +
                                    // 5.4 = 105.8 gives 106, while rounding each first gives 100 +
                                    // 5 = 105. If HomeTotalTax is null while net is not, add
                                    // throws, and the catch below skips this file.
                                    totalAmountElement.appendChild(document.createTextNode(invmas.getHomeTotalNet() == null ? "" :
                                            invmas.getHomeTotalNet().add(invmas.getHomeTotalTax()).setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(totalAmountElement);

                                    // *******
                                    // DiscountAmount
                                    // *******
                                    Element discountAmountElement = document.createElement("DiscountAmount");
                                    // Written unrounded through BigDecimal.toString, so the stored
                                    // scale shows, for example 12.5000.
                                    discountAmountElement.appendChild(document.createTextNode(invmas.getTotalDisc() == null ? "" :
                                            invmas.getTotalDisc() + ""));
                                    amountElement.appendChild(discountAmountElement);

                                    // *******
                                    // OriginalCurrencyAmount
                                    // *******
                                    Element originalCurrencyAmountElement = document.createElement("OriginalCurrencyAmount");
                                    // Original-currency total, unrounded.
                                    originalCurrencyAmountElement.appendChild(document.createTextNode(invmas.getGrantTotal() == null
                                            ? "" : invmas.getGrantTotal() + ""));
                                    amountElement.appendChild(originalCurrencyAmountElement);

                                    // *******
                                    // ExchangeRate
                                    // *******
                                    Element exchangeRateElement = document.createElement("ExchangeRate");
                                    exchangeRateElement.appendChild(document.createTextNode(invmas.getCurrRate() == null ? ""
                                            : invmas.getCurrRate() + ""));
                                    amountElement.appendChild(exchangeRateElement);

                                    // *******
                                    // Currency
                                    // *******
                                    Element currencyElement = document.createElement("Currency");
                                    // The currency is left empty when it equals the home currency.
                                    // Otherwise the document's own currency id is written.
                                    currencyElement.appendChild(document.createTextNode(homeCurrId.equals(invmas.getCurrId()) ? "" : invmas.getCurrId()));
                                    amountElement.appendChild(currencyElement);
                                    // *******
                                    // Amount
                                    // *******

                                    DOMSource source = new DOMSource(document);
                                    FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    StreamResult result = new StreamResult(outputStreamWriter);

                                    TransformerFactory tFactory = TransformerFactory.newInstance();
                                    Transformer transformer = tFactory.newTransformer();
                                    transformer.transform(source, result);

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
                        } // else
                    } // else
                } // if
            } // for
        }
// B2B-Invoice ends
// B2B-DN
        if (!b2bDnTaxdtls.isEmpty()) {
            String srcDocIdMasClause = "", srcDocIdLineClause = "";
            List<String> docMasClauseList = new ArrayList(), docLineClauseList = new ArrayList();
            int docMasClauseCount = 0, docLineClauseCount = 0;
            List<Domas> domasAll = new ArrayList();
            List<Doline> dolineAll = new ArrayList();
            List<Dotax> dotaxAll = new ArrayList();
            BigDecimal recKey;
            String taxInvNo;
            Character cancelFlg;
            String srcRecKey, cancelSrcRecKey, srcCode;
            for (Taxdtl taxdtl : b2bDnTaxdtls) {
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
                // Same chunking rule as the invoice section, limiting DOMAS IN lists to 999 keys.
                if (docMasClauseCount >= 998) {
                    docMasClauseList.add(srcDocIdMasClause);
                    docMasClauseCount = 0;
                    srcDocIdMasClause = "";
                }
                // DOLINE keys are limited to 999 per IN list in the same way.
                if (docLineClauseCount >= 999) {
                    docLineClauseList.add(srcDocIdLineClause);
                    docLineClauseCount = 0;
                    srcDocIdLineClause = "";
                }
                if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DNN".equals(taxdtl.getSrcCode())) {
                    if (cancelFlg != null && cancelFlg.equals(YES)) {
                        srcDocIdMasClause = (srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ?
                                srcDocIdMasClause + "," + srcRecKey + "," + cancelSrcRecKey : srcRecKey + "," + cancelSrcRecKey);
                        docMasClauseCount = docMasClauseCount + 2;
                    } else {
                        srcDocIdMasClause = (srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ?
                                srcDocIdMasClause + "," + srcRecKey : srcRecKey);
                        docMasClauseCount = docMasClauseCount + 1;
                        srcDocIdLineClause = (srcDocIdLineClause != null && srcDocIdLineClause.length() != 0 ?
                                srcDocIdLineClause + "," + srcRecKey : srcRecKey);
                        docLineClauseCount = docLineClauseCount + 1;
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
                    List<Domas> domases = new ArrayList();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOMAS WHERE REC_KEY IN ("
                            + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Domas.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            domases.add((Domas) entity);
                        }
                    }
                    entities.clear();
                    if (domases != null && !domases.isEmpty()) {
                        domasAll.addAll(domases);
                    }
                    List<Dotax> dotaxs = new ArrayList();
                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOTAX WHERE MAS_REC_KEY IN ("
                            + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Dotax.class);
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
                    List<Doline> dolines = new ArrayList();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOLINE WHERE MAS_REC_KEY IN ("
                            + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[]{}, Doline.class);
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
            for (Taxdtl taxdtl : b2bDnTaxdtls) {
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                Date refDate, cancelDocDate;
                String returnId;
                try {
                    recKey = taxdtl.getRecKey();
                    taxInvNo = taxdtl.getTaxInvNo();
                    cancelFlg = taxdtl.getCancelFlg();
                    srcCode = taxdtl.getSrcCode();
                    refDate = taxdtl.getRefDate();
                    cancelDocDate = taxdtl.getCancelSrcDocDate();
                    returnId = taxdtl.getReturnId();
                    srcRecKey = taxdtl.getSrcRecKey() + "";
                    cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                } catch (Exception ex) {
                    LOG.error("error getting properties", ex);
                    continue;
                }
                if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DNN".equals(srcCode)) {
                    String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") +
                            (YES.equals(cancelFlg) ? "A0501_3.1-XML" : "A0401-3.1-XML") + "-" + taxInvNo + ".XML";
                    // As in the invoice section, this return ends the whole method.
                    if (domasAll.isEmpty()) {
                        return;
                    } else {
                        if (YES.equals(cancelFlg)) {
                            Domas domasSale = null, domasReturn = null;
                            for (Domas domas : domasAll) {
                                if (srcRecKey.equals(domas.getRecKey() + "")) {
                                    domasSale = domas;
                                } else {
                                    if (cancelSrcRecKey != null && cancelSrcRecKey.equals(domas.getRecKey() + "")) {
                                        domasReturn = domas;
                                    }
                                }
                                // Unlike the invoice section, the loop runs until both the sale
                                // and the return master are found, so the return is picked up
                                // wherever it sits.
                                if (domasSale != null && domasReturn != null) {
                                    break;
                                }
                            }
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            try {
                                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder builder = factory.newDocumentBuilder();
                                Document document = builder.newDocument();

                                Element rootElement = document.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0501:3.1 A0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);

                                Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelInvoiceNumberElement);

                                Element invoiceDateElement = document.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                rootElement.appendChild(invoiceDateElement);

                                Element buyerIdElement = document.createElement("BuyerId");
                                buyerIdElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ?
                                        taxdtl.getTaxRef() : "0000000000")));
                                rootElement.appendChild(buyerIdElement);

                                Element sellerIdElement = document.createElement("SellerId");
                                sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);

                                Element cancelDateElement = document.createElement("CancelDate");
                                cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null ? (domasReturn == null ?
                                        yyyyMMddSimpleDateFormat.format(domasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(domasReturn.getDocDate())) :
                                        yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);

                                Element cancelTimeElement = document.createElement("CancelTime");
                                cancelTimeElement.appendChild(document.createTextNode((domasReturn == null ? hhmmssSimpleDateFormat.format(domasSale == null ?
                                        new Date() : domasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(domasReturn.getCreateDate()))));
                                rootElement.appendChild(cancelTimeElement);

                                Element cancelReasonElement = document.createElement("CancelReason");
                                cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);

                                Element returnTaxDocumentNumberElement = document.createElement("ReturnTaxDocumentNumber");
                                rootElement.appendChild(returnTaxDocumentNumberElement);

                                Element remarkElement = document.createElement("Remark");
                                remarkElement.appendChild(document.createTextNode(""));
                                rootElement.appendChild(remarkElement);

                                DOMSource source = new DOMSource(document);
                                FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                StreamResult result = new StreamResult(outputStreamWriter);

                                TransformerFactory tFactory = TransformerFactory.newInstance();
                                Transformer transformer = tFactory.newTransformer();
                                transformer.transform(source, result);

                                if (outputStreamWriter != null) {
                                    outputStreamWriter.close();
                                }
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }
                        } else {
                            Domas domas = null;
                            List<Doline> dolines = new ArrayList();
                            Dotax dotax = null;
                            // Domas
                            for (Domas currDomas : domasAll) {
                                if (srcRecKey.equals(currDomas.getRecKey() + "")) {
                                    domas = currDomas;
                                    break;
                                }
                            }
                            // Doline
                            for (Doline currDoline : dolineAll) {
                                if (srcRecKey.equals(currDoline.getMasRecKey() + "")) {
                                    dolines.add(currDoline);
                                }
                            }
                            // Dotax
                            for (Dotax currDotax : dotaxAll) {
                                if (srcRecKey.equals(currDotax.getMasRecKey() + "")) {
                                    dotax = currDotax;
                                    break;
                                }
                            }
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            if (domas != null && !dolines.isEmpty()) {
                                try {
                                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder = factory.newDocumentBuilder();
                                    Document document = builder.newDocument();

                                    Element rootElement = document.createElement("Invoice");
                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0401:3.1 A0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                    document.appendChild(rootElement);

                                    /* Main */
                                    Element mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);
                                    {
                                        Element invoiceNumberElement = document.createElement("InvoiceNumber");
                                        invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                        mainElement.appendChild(invoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("InvoiceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                        mainElement.appendChild(invoiceDateElement);

                                        Element invoiceTimeElement = document.createElement("InvoiceTime");
                                        invoiceTimeElement.appendChild(document.createTextNode(domas.getCreateDate() == null ? "" :
                                                hhmmssSimpleDateFormat.format(domas.getCreateDate())));
                                        mainElement.appendChild(invoiceTimeElement);

                                        //Seller
                                        Element sellerElement = document.createElement("Seller");
                                        mainElement.appendChild(sellerElement);
                                        {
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
                                            telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" :
                                                    epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone()));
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
                                        }

                                        //Buyer
                                        Element buyerElement = document.createElement("Buyer");
                                        mainElement.appendChild(buyerElement);
                                        {
                                            Element bIdentifierElement = document.createElement("Identifier");
                                            bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null
                                                    && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000")));
                                            buyerElement.appendChild(bIdentifierElement);

                                            Element bNameElement = document.createElement("Name");
                                            if (taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) {
                                                bNameElement.appendChild(document.createTextNode(dotax == null || dotax.getAccName() == null
                                                        ? "" : dotax.getAccName()));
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
                                        }

                                        // *******
                                        // CheckNumber *Hard Code
                                        // *******
                                        Element checkNumberElement = document.createElement("CheckNumber");
                                        checkNumberElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(checkNumberElement);

                                        // *******
                                        // BuyerRemark *Hard Code
                                        // *******
                                        Element buyerRemarkElement = document.createElement("BuyerRemark");
                                        buyerRemarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(buyerRemarkElement);

                                        Element mainRemarkElement = document.createElement("MainRemark");
                                        mainRemarkElement.appendChild(document.createTextNode(domas.getCustRef() == null ? "" : domas.getCustRef()));
                                        mainElement.appendChild(mainRemarkElement);

                                        // *******
                                        // CustomsClearanceMark
                                        // *******
                                        if (taxdtl.getTaxId() == null || taxdtl.getTaxId().trim().length() == 0) {
                                            Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                            customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                            mainElement.appendChild(customsClearanceMarkElement);
                                        } else {
                                            List<Object> epTaxes = LocalPersistence.getResultList(EpTax.class,
                                                    "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", new Object[]{taxdtl.getTaxId(), orgId});
                                            if (epTaxes != null && !epTaxes.isEmpty()) {
                                                Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                                customsClearanceMarkElement.appendChild(document.createTextNode(YES.equals(((EpTax) epTaxes.get(0)).getCustomFlg()) ?
                                                        "2" : "1"));
                                                mainElement.appendChild(customsClearanceMarkElement);
                                            } else {
                                                Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                                customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                                mainElement.appendChild(customsClearanceMarkElement);
                                            }
                                        }

                                        // *******
                                        // Category *Hard Code
                                        // *******
                                        Element categoryElement = document.createElement("Category");
                                        categoryElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(categoryElement);

                                        // *******
                                        // RelateNumber *Hard Code
                                        // *******
                                        Element relateNumberElement = document.createElement("RelateNumber");
                                        relateNumberElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(relateNumberElement);

                                        // *******
                                        // InvoiceType *Hard Code
                                        // *******
                                        Element invoiceTypeElement = document.createElement("InvoiceType");
                                        invoiceTypeElement.appendChild(document.createTextNode("07"));
                                        mainElement.appendChild(invoiceTypeElement);

                                        // *******
                                        // GroupMark *Hard Code
                                        // *******
                                        Element groupMarkElement = document.createElement("GroupMark");
                                        groupMarkElement.appendChild(document.createTextNode("*"));
                                        mainElement.appendChild(groupMarkElement);

                                        // *******
                                        // DonateMark *Hard Code
                                        // *******
                                        Element donateMarkElement = document.createElement("DonateMark");
                                        donateMarkElement.appendChild(document.createTextNode("0"));
                                        mainElement.appendChild(donateMarkElement);
                                    }
                                    /* Main */

                                    /* Details */
                                    Element detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);
                                    {
                                        for (Doline doline : dolines) {
                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element descriptionElement = document.createElement("Description");
                                            descriptionElement.appendChild(document.createTextNode(
                                                    (doline.getStkId() == null ? "" : doline.getStkId()) +
                                                            (doline.getName() == null ? "" : doline.getName())));
                                            productItemElement.appendChild(descriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(doline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitElement = document.createElement("Unit");
                                            unitElement.appendChild(document.createTextNode(doline.getUomId() == null ? "" : doline.getUomId()));
                                            productItemElement.appendChild(unitElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            unitPriceElement.appendChild(document.createTextNode(doline.getNetPrice() == null ? null :
                                                    doline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            amountElement.appendChild(document.createTextNode(doline.getLineTotal() == null ? null :
                                                    doline.getLineTotal().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element sequenceNumberElement = document.createElement("SequenceNumber");
                                            sequenceNumberElement.appendChild(document.createTextNode(doline.getLineNo() == null ?
                                                    null : doline.getLineNo().intValue() + ""));
                                            productItemElement.appendChild(sequenceNumberElement);

                                            // *******
                                            // RelateNumber *Hard Code
                                            // *******
                                            Element rnElement = document.createElement("RelateNumber");
                                            rnElement.appendChild(document.createTextNode(""));
                                            productItemElement.appendChild(rnElement);
                                        }
                                    }
                                    /* Details */

                                    // *******
                                    // Amount
                                    // *******
                                    Element amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);

                                    // *******
                                    // SalesAmount
                                    // *******
                                    Element salesAmountElement = document.createElement("SalesAmount");
                                    salesAmountElement.appendChild(document.createTextNode(domas.getHomeTotalNet() == null ? "" :
                                            domas.getHomeTotalNet().setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(salesAmountElement);

                                    // *******
                                    // TaxType
                                    // *******
                                    Element taxTypeElement = document.createElement("TaxType");
                                    taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, taxdtl.getTaxId()) + ""));
                                    amountElement.appendChild(taxTypeElement);

                                    // *******
                                    // TaxRate
                                    // *******
                                    Element taxRateElement = document.createElement("TaxRate");
                                    taxRateElement.appendChild(document.createTextNode(domas.getTaxRate() == null ? "" :
                                            domas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(taxRateElement);

                                    // *******
                                    // TaxAmount
                                    // *******
                                    Element taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode(domas.getHomeTotalTax() == null ? "" :
                                            domas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(taxAmountElement);

                                    // *******
                                    // TotalAmount
                                    // *******
                                    Element totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode(domas.getHomeTotalNet() == null ? "" :
                                            domas.getHomeTotalNet().add(domas.getHomeTotalTax()).setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(totalAmountElement);

                                    // *******
                                    // DiscountAmount
                                    // *******
                                    Element discountAmountElement = document.createElement("DiscountAmount");
                                    discountAmountElement.appendChild(document.createTextNode(domas.getTotalDisc() == null ? "" :
                                            domas.getTotalDisc() + ""));
                                    amountElement.appendChild(discountAmountElement);

                                    // *******
                                    // OriginalCurrencyAmount
                                    // *******
                                    Element originalCurrencyAmountElement = document.createElement("OriginalCurrencyAmount");
                                    originalCurrencyAmountElement.appendChild(document.createTextNode(domas.getGrantTotal() == null ? ""
                                            : domas.getGrantTotal() + ""));
                                    amountElement.appendChild(originalCurrencyAmountElement);

                                    // *******
                                    // ExchangeRate
                                    // *******
                                    Element exchangeRateElement = document.createElement("ExchangeRate");
                                    exchangeRateElement.appendChild(document.createTextNode(domas.getCurrRate() == null ? "" :
                                            domas.getCurrRate() + ""));
                                    amountElement.appendChild(exchangeRateElement);

                                    // *******
                                    // Currency
                                    // *******
                                    Element currencyElement = document.createElement("Currency");
                                    currencyElement.appendChild(document.createTextNode(homeCurrId.equals(domas.getCurrId()) ? "" : domas.getCurrId()));
                                    amountElement.appendChild(currencyElement);
                                    // *******
                                    // Amount
                                    // *******

                                    DOMSource source = new DOMSource(document);
                                    FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    StreamResult result = new StreamResult(outputStreamWriter);

                                    TransformerFactory tFactory = TransformerFactory.newInstance();
                                    Transformer transformer = tFactory.newTransformer();
                                    transformer.transform(source, result);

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
                        } // else
                    } // else
                }
            }
        }
// B2B-DN
// B2B-DRN
        if (!b2bDrnTaxdtls.isEmpty()) {
            String srcDocIdMasClause = "", srcDocIdLineClause = "";
            List<String> docMasClauseList = new ArrayList(), docLineClauseList = new ArrayList();
            int docMasClauseCount = 0, docLineClauseCount = 0;
            List<Drnmas> drnmasAll = new ArrayList();
            List<Drnline> drnlineAll = new ArrayList();
            List<Drntax> drntaxAll = new ArrayList();
            BigDecimal recKey;
            String taxInvNo;
            Character cancelFlg;
            String srcRecKey, cancelSrcRecKey, srcCode;
            for (Taxdtl taxdtl : b2bDrnTaxdtls) {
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
                // Same chunking rule, for DRNMAS keys.
                if (docMasClauseCount >= 998) {
                    docMasClauseList.add(srcDocIdMasClause);
                    docMasClauseCount = 0;
                    srcDocIdMasClause = "";
                }
                // Same rule, for DRNLINE keys.
                if (docLineClauseCount >= 999) {
                    docLineClauseList.add(srcDocIdLineClause);
                    docLineClauseCount = 0;
                    srcDocIdLineClause = "";
                }
                if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DRNN".equals(taxdtl.getSrcCode())) {
                    if (cancelFlg != null && cancelFlg.equals(YES)) {
                        srcDocIdMasClause = (srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ?
                                srcDocIdMasClause + "," + srcRecKey + "," + cancelSrcRecKey : srcRecKey + "," + cancelSrcRecKey);
                        docMasClauseCount = docMasClauseCount + 2;
                    } else {
                        srcDocIdMasClause = (srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ?
                                srcDocIdMasClause + "," + srcRecKey : srcRecKey);
                        docMasClauseCount = docMasClauseCount + 1;
                        srcDocIdLineClause = (srcDocIdLineClause != null && srcDocIdLineClause.length() != 0 ?
                                srcDocIdLineClause + "," + srcRecKey : srcRecKey);
                        docLineClauseCount = docLineClauseCount + 1;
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
                    List<Drnmas> drnmases = new ArrayList();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNMAS WHERE REC_KEY IN ("
                            + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Drnmas.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            drnmases.add((Drnmas) entity);
                        }
                    }
                    entities.clear();
                    if (drnmases != null && !drnmases.isEmpty()) {
                        drnmasAll.addAll(drnmases);
                    }
                    List<Drntax> drntaxs = new ArrayList();
                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNTAX WHERE MAS_REC_KEY IN ("
                            + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Drntax.class);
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
                    List<Drnline> drnlines = new ArrayList();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNLINE WHERE MAS_REC_KEY IN ("
                            + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[]{}, Drnline.class);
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
            for (Taxdtl taxdtl : b2bDrnTaxdtls) {
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                Date refDate, cancelDocDate;
                String returnId;
                try {
                    recKey = taxdtl.getRecKey();
                    taxInvNo = taxdtl.getTaxInvNo();
                    cancelFlg = taxdtl.getCancelFlg();
                    srcCode = taxdtl.getSrcCode();
                    refDate = taxdtl.getRefDate();
                    cancelDocDate = taxdtl.getCancelSrcDocDate();
                    returnId = taxdtl.getReturnId();
                    srcRecKey = taxdtl.getSrcRecKey() + "";
                    cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                } catch (Exception ex) {
                    LOG.error("error getting properties", ex);
                    continue;
                }
                if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "DRNN".equals(srcCode)) {
                    String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") +
                            (YES.equals(cancelFlg) ? "A0501_3.1-XML" : "A0401-3.1-XML") + "-" + taxInvNo + ".XML";
                    // Ends the whole method, skipping the CRN and RNC sections and the final
                    // clears.
                    if (drnmasAll.isEmpty()) {
                        return;
                    } else {
                        if (YES.equals(cancelFlg)) {
                            Drnmas drnmasSale = null, drnmasReturn = null;
                            for (Drnmas drnmas : drnmasAll) {
                                if (srcRecKey.equals(drnmas.getRecKey() + "")) {
                                    drnmasSale = drnmas;
                                } else {
                                    if (cancelSrcRecKey != null && cancelSrcRecKey.equals(drnmas.getRecKey() + "")) {
                                        drnmasReturn = drnmas;
                                    }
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

                                Element rootElement = document.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0501:3.1 A0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);

                                Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelInvoiceNumberElement);

                                Element invoiceDateElement = document.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                rootElement.appendChild(invoiceDateElement);

                                Element buyerIdElement = document.createElement("BuyerId");
                                buyerIdElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ?
                                        taxdtl.getTaxRef() : "0000000000")));
                                rootElement.appendChild(buyerIdElement);

                                Element sellerIdElement = document.createElement("SellerId");
                                sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);

                                Element cancelDateElement = document.createElement("CancelDate");
                                cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null ? (drnmasReturn == null ? yyyyMMddSimpleDateFormat.format(drnmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(drnmasReturn.getDocDate())) :
                                        yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);

                                Element cancelTimeElement = document.createElement("CancelTime");
                                cancelTimeElement.appendChild(document.createTextNode((drnmasReturn == null ? hhmmssSimpleDateFormat.format(drnmasSale == null ? new Date() : drnmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(drnmasReturn.getCreateDate()))));
                                rootElement.appendChild(cancelTimeElement);

                                Element cancelReasonElement = document.createElement("CancelReason");
                                cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);

                                Element returnTaxDocumentNumberElement = document.createElement("ReturnTaxDocumentNumber");
                                rootElement.appendChild(returnTaxDocumentNumberElement);

                                Element remarkElement = document.createElement("Remark");
                                remarkElement.appendChild(document.createTextNode(""));
                                rootElement.appendChild(remarkElement);

                                DOMSource source = new DOMSource(document);
                                FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                StreamResult result = new StreamResult(outputStreamWriter);

                                TransformerFactory tFactory = TransformerFactory.newInstance();
                                Transformer transformer = tFactory.newTransformer();
                                transformer.transform(source, result);

                                if (outputStreamWriter != null) {
                                    outputStreamWriter.close();
                                }
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }
                        } else {
                            Drnmas drnmas = null;
                            List<Drnline> drnlines = new ArrayList();
                            Drntax drntax = null;
                            // Drnmas
                            for (Drnmas currDrnmas : drnmasAll) {
                                if (srcRecKey.equals(currDrnmas.getRecKey() + "")) {
                                    drnmas = currDrnmas;
                                    break;
                                }
                            }
                            // Drnline
                            for (Drnline currDrnline : drnlineAll) {
                                if (srcRecKey.equals(currDrnline.getMasRecKey() + "")) {
                                    drnlines.add(currDrnline);
                                }
                            }
                            // Drntax
                            for (Drntax currDrntax : drntaxAll) {
                                if (srcRecKey.equals(currDrntax.getMasRecKey() + "")) {
                                    drntax = currDrntax;
                                    break;
                                }
                            }
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            if (drnmas != null && !drnlines.isEmpty()) {
                                try {
                                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder = factory.newDocumentBuilder();
                                    Document document = builder.newDocument();

                                    Element rootElement = document.createElement("Invoice");
                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0401:3.1 A0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                    document.appendChild(rootElement);

                                    /* Main */
                                    Element mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);
                                    {
                                        Element invoiceNumberElement = document.createElement("InvoiceNumber");
                                        invoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                        mainElement.appendChild(invoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("InvoiceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                        mainElement.appendChild(invoiceDateElement);

                                        Element invoiceTimeElement = document.createElement("InvoiceTime");
                                        invoiceTimeElement.appendChild(document.createTextNode(drnmas.getCreateDate() == null ? "" :
                                                hhmmssSimpleDateFormat.format(drnmas.getCreateDate())));
                                        mainElement.appendChild(invoiceTimeElement);

                                        //Seller
                                        Element sellerElement = document.createElement("Seller");
                                        mainElement.appendChild(sellerElement);
                                        {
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
                                            telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" :
                                                    epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone()));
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
                                        }

                                        //Buyer
                                        Element buyerElement = document.createElement("Buyer");
                                        mainElement.appendChild(buyerElement);
                                        {
                                            Element bIdentifierElement = document.createElement("Identifier");
                                            bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null
                                                    && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000")));
                                            buyerElement.appendChild(bIdentifierElement);

                                            Element bNameElement = document.createElement("Name");
                                            if (taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) {
                                                bNameElement.appendChild(document.createTextNode(drntax == null || drntax.getAccName() == null
                                                        ? "" : drntax.getAccName()));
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
                                        }

                                        // *******
                                        // BuyerRemark *Hard Code
                                        // *******
                                        Element buyerRemarkElement = document.createElement("BuyerRemark");
                                        buyerRemarkElement.appendChild(document.createTextNode("1"));
                                        mainElement.appendChild(buyerRemarkElement);

                                        Element mainRemarkElement = document.createElement("MainRemark");
                                        mainRemarkElement.appendChild(document.createTextNode(drnmas.getCustRef() == null ? "" : drnmas.getCustRef()));
                                        mainElement.appendChild(mainRemarkElement);

                                        // *******
                                        // CustomsClearanceMark
                                        // *******
                                        if (taxdtl.getTaxId() == null || taxdtl.getTaxId().trim().length() == 0) {
                                            Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                            customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                            mainElement.appendChild(customsClearanceMarkElement);
                                        } else {
                                            List<Object> epTaxes = LocalPersistence.getResultList(EpTax.class,
                                                    "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", new Object[]{taxdtl.getTaxId(), orgId});
                                            if (epTaxes != null && !epTaxes.isEmpty()) {
                                                Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                                customsClearanceMarkElement.appendChild(document.createTextNode(YES.equals(((EpTax) epTaxes.get(0)).getCustomFlg()) ?
                                                        "2" : "1"));
                                                mainElement.appendChild(customsClearanceMarkElement);
                                            } else {
                                                Element customsClearanceMarkElement = document.createElement("CustomsClearanceMark");
                                                customsClearanceMarkElement.appendChild(document.createTextNode("1"));
                                                mainElement.appendChild(customsClearanceMarkElement);
                                            }
                                        }

                                        // *******
                                        // Category *Hard Code
                                        // *******
                                        Element categoryElement = document.createElement("Category");
                                        categoryElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(categoryElement);

                                        // *******
                                        // RelateNumber *Hard Code
                                        // *******
                                        Element relateNumberElement = document.createElement("RelateNumber");
                                        relateNumberElement.appendChild(document.createTextNode(""));
                                        mainElement.appendChild(relateNumberElement);

                                        // *******
                                        // InvoiceType *Hard Code
                                        // *******
                                        Element invoiceTypeElement = document.createElement("InvoiceType");
                                        invoiceTypeElement.appendChild(document.createTextNode("07"));
                                        mainElement.appendChild(invoiceTypeElement);

                                        // *******
                                        // GroupMark *Hard Code
                                        // *******
                                        Element groupMarkElement = document.createElement("GroupMark");
                                        groupMarkElement.appendChild(document.createTextNode("*"));
                                        mainElement.appendChild(groupMarkElement);

                                        // *******
                                        // DonateMark *Hard Code
                                        // *******
                                        Element donateMarkElement = document.createElement("DonateMark");
                                        donateMarkElement.appendChild(document.createTextNode("0"));
                                        mainElement.appendChild(donateMarkElement);
                                    }
                                    /* Main */

                                    /* Details */
                                    Element detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);
                                    {
                                        for (Drnline drnline : drnlines) {
                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element descriptionElement = document.createElement("Description");
                                            descriptionElement.appendChild(document.createTextNode(
                                                    (drnline.getStkId() == null ? "" : drnline.getStkId()) +
                                                            (drnline.getName() == null ? "" : drnline.getName())));
                                            productItemElement.appendChild(descriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(drnline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitElement = document.createElement("Unit");
                                            unitElement.appendChild(document.createTextNode(drnline.getUomId() == null ? "" : drnline.getUomId()));
                                            productItemElement.appendChild(unitElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            unitPriceElement.appendChild(document.createTextNode(drnline.getNetPrice() == null ? null :
                                                    drnline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            amountElement.appendChild(document.createTextNode(drnline.getLineTotal() == null ? null :
                                                    drnline.getLineTotal().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element sequenceNumberElement = document.createElement("SequenceNumber");
                                            sequenceNumberElement.appendChild(document.createTextNode(drnline.getLineNo() == null ?
                                                    null : drnline.getLineNo().intValue() + ""));
                                            productItemElement.appendChild(sequenceNumberElement);

                                            // *******
                                            // RelateNumber *Hard Code
                                            // *******
                                            Element rnElement = document.createElement("RelateNumber");
                                            rnElement.appendChild(document.createTextNode(""));
                                            productItemElement.appendChild(rnElement);
                                        }
                                    }
                                    /* Details */

                                    // *******
                                    // Amount
                                    // *******
                                    Element amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);

                                    // *******
                                    // SalesAmount
                                    // *******
                                    Element salesAmountElement = document.createElement("SalesAmount");
                                    salesAmountElement.appendChild(document.createTextNode(drnmas.getHomeTotalNet() == null ? "" :
                                            drnmas.getHomeTotalNet().setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(salesAmountElement);

                                    // *******
                                    // TaxType
                                    // *******
                                    Element taxTypeElement = document.createElement("TaxType");
                                    taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, taxdtl.getTaxId()) + ""));
                                    amountElement.appendChild(taxTypeElement);

                                    // *******
                                    // TaxRate
                                    // *******
                                    Element taxRateElement = document.createElement("TaxRate");
                                    taxRateElement.appendChild(document.createTextNode(drnmas.getTaxRate() == null ? "" :
                                            drnmas.getTaxRate().divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(taxRateElement);

                                    // *******
                                    // TaxAmount
                                    // *******
                                    Element taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode(drnmas.getHomeTotalTax() == null ? "" :
                                            drnmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(taxAmountElement);

                                    // *******
                                    // TotalAmount
                                    // *******
                                    Element totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode(drnmas.getHomeTotalNet() == null ? "" :
                                            drnmas.getHomeTotalNet().add(drnmas.getHomeTotalTax()).setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(totalAmountElement);

                                    // *******
                                    // DiscountAmount
                                    // *******
                                    Element discountAmountElement = document.createElement("DiscountAmount");
                                    discountAmountElement.appendChild(document.createTextNode(drnmas.getTotalDisc() == null ? "" :
                                            drnmas.getTotalDisc() + ""));
                                    amountElement.appendChild(discountAmountElement);

                                    // *******
                                    // OriginalCurrencyAmount
                                    // *******
                                    Element originalCurrencyAmountElement = document.createElement("OriginalCurrencyAmount");
                                    originalCurrencyAmountElement.appendChild(document.createTextNode(drnmas.getGrantTotal() == null ? ""
                                            : drnmas.getGrantTotal() + ""));
                                    amountElement.appendChild(originalCurrencyAmountElement);

                                    // *******
                                    // ExchangeRate
                                    // *******
                                    Element exchangeRateElement = document.createElement("ExchangeRate");
                                    exchangeRateElement.appendChild(document.createTextNode(drnmas.getCurrRate() == null ? "" :
                                            drnmas.getCurrRate() + ""));
                                    amountElement.appendChild(exchangeRateElement);

                                    // *******
                                    // Currency
                                    // *******
                                    Element currencyElement = document.createElement("Currency");
                                    currencyElement.appendChild(document.createTextNode(homeCurrId.equals(drnmas.getCurrId()) ? "" : drnmas.getCurrId()));
                                    amountElement.appendChild(currencyElement);
                                    // *******
                                    // Amount
                                    // *******

                                    DOMSource source = new DOMSource(document);
                                    FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    StreamResult result = new StreamResult(outputStreamWriter);

                                    TransformerFactory tFactory = TransformerFactory.newInstance();
                                    Transformer transformer = tFactory.newTransformer();
                                    transformer.transform(source, result);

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
                        } // else
                    } // else
                }
            }
        }
// B2B-DRN
// B2B-CN
        if (!b2bCrnTaxdtls.isEmpty()) {
            String srcDocIdMasClause = "", srcDocIdLineClause = "";
            List<String> docMasClauseList = new ArrayList(), docLineClauseList = new ArrayList();
            int docMasClauseCount = 0, docLineClauseCount = 0;
            List<Crnmas> crnmasAll = new ArrayList();
            List<Crnline> crnlineAll = new ArrayList();
            List<Crntax> crntaxAll = new ArrayList();
            BigDecimal recKey;
            String taxInvNo;
            Character cancelFlg;
            String srcRecKey, cancelSrcRecKey, srcCode;
            for (Taxdtl taxdtl : b2bCrnTaxdtls) {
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
                // Same chunking rule, for CRNMAS keys.
                if (docMasClauseCount >= 998) {
                    docMasClauseList.add(srcDocIdMasClause);
                    docMasClauseCount = 0;
                    srcDocIdMasClause = "";
                }
                // Same rule, for CRNLINE keys.
                if (docLineClauseCount >= 999) {
                    docLineClauseList.add(srcDocIdLineClause);
                    docLineClauseCount = 0;
                    srcDocIdLineClause = "";
                }
                if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "CRNN".equals(taxdtl.getSrcCode())) {
                    if (cancelFlg != null && cancelFlg.equals(YES)) {
                        srcDocIdMasClause = (srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ?
                                srcDocIdMasClause + "," + srcRecKey + "," + cancelSrcRecKey : srcRecKey + "," + cancelSrcRecKey);
                        docMasClauseCount = docMasClauseCount + 2;
                    } else {
                        srcDocIdMasClause = (srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ?
                                srcDocIdMasClause + "," + srcRecKey : srcRecKey);
                        docMasClauseCount = docMasClauseCount + 1;
                        srcDocIdLineClause = (srcDocIdLineClause != null && srcDocIdLineClause.length() != 0 ?
                                srcDocIdLineClause + "," + srcRecKey : srcRecKey);
                        docLineClauseCount = docLineClauseCount + 1;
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
                    List<Crnmas> crnmases = new ArrayList();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNMAS WHERE REC_KEY IN ("
                            + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Crnmas.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            crnmases.add((Crnmas) entity);
                        }
                    }
                    entities.clear();
                    if (crnmases != null && !crnmases.isEmpty()) {
                        crnmasAll.addAll(crnmases);
                    }
                    List<Crntax> crntaxs = new ArrayList();
                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNTAX WHERE MAS_REC_KEY IN ("
                            + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Crntax.class);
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
                    List<Crnline> crnlines = new ArrayList();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNLINE WHERE MAS_REC_KEY IN ("
                            + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[]{}, Crnline.class);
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
            for (Taxdtl taxdtl : b2bCrnTaxdtls) {
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                Date refDate, cancelDocDate;
                String returnId;
                try {
                    recKey = taxdtl.getRecKey();
                    taxInvNo = taxdtl.getTaxInvNo();
                    srcCode = taxdtl.getSrcCode();
                    refDate = taxdtl.getRefDate();
                    cancelDocDate = taxdtl.getCancelSrcDocDate();
                    returnId = taxdtl.getReturnId();
                    srcRecKey = taxdtl.getSrcRecKey() + "";
                    cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                    cancelFlg = taxdtl.getCancelFlg();
                } catch (Exception ex) {
                    LOG.error("error getting properties", ex);
                    continue;
                }
                if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "CRNN".equals(srcCode)) {
                    // Non-cancelled credit notes are written as "B0401_3.1-XML-<taxInvNo>.XML".
                    // The name still uses the taxdtl tax invoice number, not the credit note's doc
                    // id.
                    String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") +
                            (YES.equals(cancelFlg) ? "A0501_3.1-XML" : "B0401_3.1-XML") + "-" + taxInvNo + ".XML";
                    // Ends the whole method when no CRN masters were fetched.
                    if (crnmasAll.isEmpty()) {
                        return;
                    } else {
                        if (YES.equals(cancelFlg)) {
                            Crnmas crnmasSale = null, crnmasReturn = null;
                            for (Crnmas crnmas : crnmasAll) {
                                if (srcRecKey.equals(crnmas.getRecKey() + "")) {
                                    crnmasSale = crnmas;
                                } else {
                                    if (cancelSrcRecKey != null && cancelSrcRecKey.equals(crnmas.getRecKey() + "")) {
                                        crnmasReturn = crnmas;
                                    }
                                }
                                if (crnmasSale != null && crnmasReturn != null) {
                                    break;
                                }
                            }
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            try {
                                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder builder = factory.newDocumentBuilder();
                                Document document = builder.newDocument();

                                Element rootElement = document.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0501:3.1 A0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);

                                Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelInvoiceNumberElement);

                                Element invoiceDateElement = document.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                rootElement.appendChild(invoiceDateElement);

                                Element buyerIdElement = document.createElement("BuyerId");
                                buyerIdElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ?
                                        taxdtl.getTaxRef() : "0000000000")));
                                rootElement.appendChild(buyerIdElement);

                                Element sellerIdElement = document.createElement("SellerId");
                                sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);

                                Element cancelDateElement = document.createElement("CancelDate");
                                cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null ? (crnmasReturn == null ?
                                        yyyyMMddSimpleDateFormat.format(crnmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(crnmasReturn.getDocDate())) :
                                        yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);

                                Element cancelTimeElement = document.createElement("CancelTime");
                                cancelTimeElement.appendChild(document.createTextNode((crnmasReturn == null ? hhmmssSimpleDateFormat.format(crnmasSale == null ?
                                        new Date() : crnmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(crnmasReturn.getCreateDate()))));
                                rootElement.appendChild(cancelTimeElement);

                                Element cancelReasonElement = document.createElement("CancelReason");
                                cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);

                                Element returnTaxDocumentNumberElement = document.createElement("ReturnTaxDocumentNumber");
                                rootElement.appendChild(returnTaxDocumentNumberElement);

                                Element remarkElement = document.createElement("Remark");
                                remarkElement.appendChild(document.createTextNode(""));
                                rootElement.appendChild(remarkElement);

                                DOMSource source = new DOMSource(document);
                                FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                StreamResult result = new StreamResult(outputStreamWriter);

                                TransformerFactory tFactory = TransformerFactory.newInstance();
                                Transformer transformer = tFactory.newTransformer();
                                transformer.transform(source, result);

                                if (outputStreamWriter != null) {
                                    outputStreamWriter.close();
                                }
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }
                        } else {
                            Crnmas crnmas = null;
                            List<Crnline> crnlines = new ArrayList();
                            Crntax crntax = null;
                            // Crnmas
                            for (Crnmas currCrnmas : crnmasAll) {
                                if (srcRecKey.equals(currCrnmas.getRecKey() + "")) {
                                    crnmas = currCrnmas;
                                    break;
                                }
                            }
                            // Crnline
                            for (Crnline currCrnline : crnlineAll) {
                                if (srcRecKey.equals(currCrnline.getMasRecKey() + "")) {
                                    crnlines.add(currCrnline);
                                }
                            }
                            // Crntax
                            for (Crntax currCrntax : crntaxAll) {
                                if (srcRecKey.equals(currCrntax.getMasRecKey() + "")) {
                                    crntax = currCrntax;
                                    break;
                                }
                            }
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            if (crnmas != null && !crnlines.isEmpty()) {
                                try {
                                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder = factory.newDocumentBuilder();
                                    Document document = builder.newDocument();

                                    Element rootElement = document.createElement("Allowance");
                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:B0401:3.1 B0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:B0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                    document.appendChild(rootElement);

                                    /* Main */
                                    Element mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);
                                    {
                                        // AllowanceNumber is the credit note's own doc id, not
                                        // taxInvNo.
                                        Element invoiceNumberElement = document.createElement("AllowanceNumber");
                                        invoiceNumberElement.appendChild(document.createTextNode(crnmas.getDocId()));
                                        mainElement.appendChild(invoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("AllowanceDate");
                                        // The doc date is formatted without a null check. A null
                                        // date throws and the catch below drops the file.
                                        invoiceDateElement.appendChild(document.createTextNode(yyyyMMddSimpleDateFormat.format(crnmas.getDocDate())));
                                        mainElement.appendChild(invoiceDateElement);

                                        //Seller
                                        Element sellerElement = document.createElement("Seller");
                                        mainElement.appendChild(sellerElement);
                                        {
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
                                            telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" :
                                                    epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone()));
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
                                        }

                                        //Buyer
                                        Element buyerElement = document.createElement("Buyer");
                                        mainElement.appendChild(buyerElement);
                                        {
                                            Element bIdentifierElement = document.createElement("Identifier");
                                            bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null
                                                    && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000")));
                                            buyerElement.appendChild(bIdentifierElement);

                                            Element bNameElement = document.createElement("Name");
                                            if (taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) {
                                                bNameElement.appendChild(document.createTextNode(crntax == null || crntax.getAccName() == null
                                                        ? "" : crntax.getAccName()));
                                            } else {
                                                bNameElement.appendChild(document.createTextNode("客户"));
                                            }
                                            buyerElement.appendChild(bNameElement);

                                            Element bAddressElement = document.createElement("Address");
                                            // For allowances the buyer address is always written
                                            // empty.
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
                                        }

                                        // *******
                                        // AllowanceType *Hard Code
                                        // *******
                                        Element allowanceTypeElement = document.createElement("AllowanceType");
                                        allowanceTypeElement.appendChild(document.createTextNode("2"));
                                        mainElement.appendChild(allowanceTypeElement);
                                    }
                                    /* Main */

                                    /* Details */
                                    Element detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);
                                    {
                                        for (Crnline crnline : crnlines) {
                                            Date srcDocDate = null;
                                            BigDecimal srcLineNo = null;
                                            String invTaxInvNo = null;
                                            // A source code other than INVN, DRNN or blank leaves
                                            // the date empty, the original number empty and the
                                            // sequence at "00".
                                            if ("INVN".equals(crnline.getSrcCode())) {
                                                // The aliases carry values into unrelated Invline
                                                // fields. DOC_DATE arrives through getSrcDocDate and
                                                // TAX_INV_NO through getStkId, so renaming an alias
                                                // or its field silently empties these values.
                                                List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities(
                                                        "SELECT B.LINE_NO, A.DOC_DATE AS SRC_DOC_DATE, A.TAX_INV_NO AS STK_ID FROM INVMAS A, INVLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?",
                                                        new Object[]{crnline.getSrcLineRecKey()}, Invline.class);
                                                srcDocDate = srcEntites == null || srcEntites.isEmpty() ? null : ((Invline) srcEntites.get(0)).getSrcDocDate();
                                                srcLineNo = srcEntites == null || srcEntites.isEmpty() ? null : ((Invline) srcEntites.get(0)).getLineNo();
                                                invTaxInvNo = srcEntites == null || srcEntites.isEmpty() ? "" : ((Invline) srcEntites.get(0)).getStkId();
                                            } else if ("DRNN".equals(crnline.getSrcCode())) {
                                                // DOC_DATE travels in the ExpDlyDate field and
                                                // TAX_INV_NO in StkId of the Drnline result.
                                                List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities(
                                                        "SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.TAX_INV_NO AS STK_ID FROM DRNMAS A, DRNLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?",
                                                        new Object[]{crnline.getSrcLineRecKey()}, Drnline.class);
                                                srcDocDate = srcEntites == null || srcEntites.isEmpty() ? null : ((Drnline) srcEntites.get(0)).getExpDlyDate();
                                                srcLineNo = srcEntites == null || srcEntites.isEmpty() ? null : ((Drnline) srcEntites.get(0)).getLineNo();
                                                invTaxInvNo = srcEntites == null || srcEntites.isEmpty() ? "" : ((Drnline) srcEntites.get(0)).getStkId();
                                            } else if (crnline.getSrcCode() == null || crnline.getSrcCode().trim().length() == 0) {
                                                List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities(
                                                        "SELECT NVL(REF_DATE, DOC_DATE) AS DOC_DATE FROM TAXDTL WHERE ORG_ID = ? AND TAX_INV_NO = ? AND TAX_SIGN = '+'",
                                                        new Object[]{orgId, taxInvNo}, Taxdtl.class);
                                                srcDocDate = srcEntites == null || srcEntites.isEmpty() ? null : ((Taxdtl) srcEntites.get(0)).getDocDate();
                                                srcLineNo = BigDecimal.ONE;
                                                invTaxInvNo = taxInvNo;
                                            }
                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                            originalInvoiceDateElement.appendChild(document.createTextNode((srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate))));
                                            productItemElement.appendChild(originalInvoiceDateElement);

                                            Element originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                            originalInvoiceNumberElement.appendChild(document.createTextNode((invTaxInvNo == null ? "" : invTaxInvNo)));
                                            productItemElement.appendChild(originalInvoiceNumberElement);

                                            Element originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                            // Pads the line number to at least three digits: 7
                                            // gives "007", 12 gives "012" and 123 gives "123". A
                                            // null line number gives "00", only two digits. A
                                            // value with four or more digits passes through
                                            // unchanged.
                                            originalSequenceNumberElement.appendChild(document.createTextNode((srcLineNo == null ? "00" :
                                                    (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue() :
                                                            (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() :
                                                                    srcLineNo.intValue() + "")));
                                            productItemElement.appendChild(originalSequenceNumberElement);

                                            Element originalDescriptionElement = document.createElement("OriginalDescription");
                                            originalDescriptionElement.appendChild(document.createTextNode(
                                                    (crnline.getStkId() == null ? "" : crnline.getStkId()) +
                                                            (crnline.getName() == null ? "" : crnline.getName())));
                                            productItemElement.appendChild(originalDescriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(crnline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            unitPriceElement.appendChild(document.createTextNode(crnline.getNetPrice() == null ? null :
                                                    crnline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            amountElement.appendChild(document.createTextNode(crnline.getLineTotal() == null ? null :
                                                    crnline.getLineTotal().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element taxElement = document.createElement("Tax");
                                            taxElement.appendChild(document.createTextNode(crnline.getLineTax() == null ? null :
                                                    crnline.getLineTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(taxElement);

                                            Element allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                            // Same padding as OriginalSequenceNumber: 5 gives
                                            // "005", 40 gives "040", and null gives "00".
                                            allowanceSequenceNumberElement.appendChild(document.createTextNode((crnline.getLineNo() == null ? "00" :
                                                    (crnline.getLineNo().intValue() + "").length() == 1 ? "00" + crnline.getLineNo().intValue() :
                                                            (crnline.getLineNo().intValue() + "").length() == 2 ? "0" + crnline.getLineNo().intValue() :
                                                                    crnline.getLineNo().intValue() + "")));
                                            productItemElement.appendChild(allowanceSequenceNumberElement);

                                            // *******
                                            // TaxType
                                            // *******
                                            Element taxTypeElement = document.createElement("TaxType");
                                            // Every line gets the same TaxType, taken from the
                                            // header row's tax id.
                                            taxTypeElement.appendChild(document.createTextNode(getTaxCat(orgId, taxdtl.getTaxId()) + ""));
                                            productItemElement.appendChild(taxTypeElement);
                                        }
                                    }
                                    /* Details */

                                    // *******
                                    // Amount
                                    // *******
                                    Element amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);

                                    // *******
                                    // TaxAmount
                                    // *******
                                    Element taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode(crnmas.getHomeTotalTax() == null ? "" :
                                            crnmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(taxAmountElement);

                                    // *******
                                    // TotalAmount
                                    // *******
                                    Element totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode(crnmas.getHomeTotalNet() == null ? "" :
                                            crnmas.getHomeTotalNet().add(crnmas.getHomeTotalTax()).setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(totalAmountElement);

                                    DOMSource source = new DOMSource(document);
                                    FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    StreamResult result = new StreamResult(outputStreamWriter);

                                    TransformerFactory tFactory = TransformerFactory.newInstance();
                                    Transformer transformer = tFactory.newTransformer();
                                    transformer.transform(source, result);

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
                        } // else
                    } // else
                }
            }
        }
// B2B-CRN
// B2B-RNC
        if (!b2bRncTaxdtls.isEmpty()) {
            String srcDocIdMasClause = "", srcDocIdLineClause = "";
            List<String> docMasClauseList = new ArrayList(), docLineClauseList = new ArrayList();
            int docMasClauseCount = 0, docLineClauseCount = 0;
            List<Rncmas> rncmasAll = new ArrayList();
            List<Rncline> rnclineAll = new ArrayList();
            List<Rnctax> rnctaxAll = new ArrayList();
            BigDecimal recKey;
            String taxInvNo;
            Character cancelFlg;
            String srcRecKey, cancelSrcRecKey, srcCode;
            for (Taxdtl taxdtl : b2bRncTaxdtls) {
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
                // Same chunking rule, for RNCMAS keys.
                if (docMasClauseCount >= 998) {
                    docMasClauseList.add(srcDocIdMasClause);
                    docMasClauseCount = 0;
                    srcDocIdMasClause = "";
                }
                // Same rule, for RNCLINE keys.
                if (docLineClauseCount >= 999) {
                    docLineClauseList.add(srcDocIdLineClause);
                    docLineClauseCount = 0;
                    srcDocIdLineClause = "";
                }
                if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "RNCN".equals(taxdtl.getSrcCode())) {
                    if (cancelFlg != null && cancelFlg.equals(YES)) {
                        srcDocIdMasClause = (srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ?
                                srcDocIdMasClause + "," + srcRecKey + "," + cancelSrcRecKey : srcRecKey + "," + cancelSrcRecKey);
                        docMasClauseCount = docMasClauseCount + 2;
                    } else {
                        srcDocIdMasClause = (srcDocIdMasClause != null && srcDocIdMasClause.length() != 0 ?
                                srcDocIdMasClause + "," + srcRecKey : srcRecKey);
                        docMasClauseCount = docMasClauseCount + 1;
                        srcDocIdLineClause = (srcDocIdLineClause != null && srcDocIdLineClause.length() != 0 ?
                                srcDocIdLineClause + "," + srcRecKey : srcRecKey);
                        docLineClauseCount = docLineClauseCount + 1;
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
                    List<Rncmas> rncmases = new ArrayList();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCMAS WHERE REC_KEY IN ("
                            + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Rncmas.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            rncmases.add((Rncmas) entity);
                        }
                    }
                    entities.clear();
                    if (rncmases != null && !rncmases.isEmpty()) {
                        rncmasAll.addAll(rncmases);
                    }
                    List<Rnctax> rnctaxs = new ArrayList();
                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCTAX WHERE MAS_REC_KEY IN ("
                            + docClause + ") ORDER BY REC_KEY ASC", new Object[]{}, Rnctax.class);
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
                    List<Rncline> rnclines = new ArrayList();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCLINE WHERE MAS_REC_KEY IN ("
                            + docClause + ") ORDER BY MAS_REC_KEY, LINE_NO ASC", new Object[]{}, Rncline.class);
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
            for (Taxdtl taxdtl : b2bRncTaxdtls) {
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                Date refDate, cancelDocDate;
                String returnId;
                try {
                    recKey = taxdtl.getRecKey();
                    taxInvNo = taxdtl.getTaxInvNo();
                    srcCode = taxdtl.getSrcCode();
                    refDate = taxdtl.getRefDate();
                    cancelDocDate = taxdtl.getCancelSrcDocDate();
                    returnId = taxdtl.getReturnId();
                    srcRecKey = taxdtl.getSrcRecKey() + "";
                    cancelSrcRecKey = taxdtl.getCancelSrcRecKey();
                    cancelFlg = taxdtl.getCancelFlg();
                } catch (Exception ex) {
                    LOG.error("error getting properties", ex);
                    continue;
                }
                if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && "RNCN".equals(srcCode)) {
                    // Non-cancelled RNC documents use the same allowance file name pattern as
                    // credit notes.
                    String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") +
                            (YES.equals(cancelFlg) ? "A0501_3.1-XML" : "B0401_3.1-XML") + "-" + taxInvNo + ".XML";
                    // Ends the whole method, so the final clears do not run.
                    if (rncmasAll.isEmpty()) {
                        return;
                    } else {
                        if (YES.equals(cancelFlg)) {
                            Rncmas rncmasSale = null, rncmasReturn = null;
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
                                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                DocumentBuilder builder = factory.newDocumentBuilder();
                                Document document = builder.newDocument();

                                Element rootElement = document.createElement("CancelInvoice");
                                rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:A0501:3.1 A0501.xsd");
                                rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:A0501:3.1");
                                rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                document.appendChild(rootElement);

                                Element cancelInvoiceNumberElement = document.createElement("CancelInvoiceNumber");
                                cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                                rootElement.appendChild(cancelInvoiceNumberElement);

                                Element invoiceDateElement = document.createElement("InvoiceDate");
                                invoiceDateElement.appendChild(document.createTextNode(refDate == null ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                                rootElement.appendChild(invoiceDateElement);

                                Element buyerIdElement = document.createElement("BuyerId");
                                buyerIdElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0 ?
                                        taxdtl.getTaxRef() : "0000000000")));
                                rootElement.appendChild(buyerIdElement);

                                Element sellerIdElement = document.createElement("SellerId");
                                sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                                rootElement.appendChild(sellerIdElement);

                                Element cancelDateElement = document.createElement("CancelDate");
                                cancelDateElement.appendChild(document.createTextNode(cancelDocDate == null ? (rncmasReturn == null ?
                                        yyyyMMddSimpleDateFormat.format(rncmasSale.getDocDate()) : yyyyMMddSimpleDateFormat.format(rncmasReturn.getDocDate())) :
                                        yyyyMMddSimpleDateFormat.format(cancelDocDate)));
                                rootElement.appendChild(cancelDateElement);

                                Element cancelTimeElement = document.createElement("CancelTime");
                                cancelTimeElement.appendChild(document.createTextNode((rncmasReturn == null ? hhmmssSimpleDateFormat.format(rncmasSale == null ?
                                        new Date() : rncmasSale.getCreateDate()) : hhmmssSimpleDateFormat.format(rncmasReturn.getCreateDate()))));
                                rootElement.appendChild(cancelTimeElement);

                                Element cancelReasonElement = document.createElement("CancelReason");
                                cancelReasonElement.appendChild(document.createTextNode(getReturnName(true, returnId)));
                                rootElement.appendChild(cancelReasonElement);

                                Element returnTaxDocumentNumberElement = document.createElement("ReturnTaxDocumentNumber");
                                rootElement.appendChild(returnTaxDocumentNumberElement);

                                Element remarkElement = document.createElement("Remark");
                                remarkElement.appendChild(document.createTextNode(""));
                                rootElement.appendChild(remarkElement);

                                DOMSource source = new DOMSource(document);
                                FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                StreamResult result = new StreamResult(outputStreamWriter);

                                TransformerFactory tFactory = TransformerFactory.newInstance();
                                Transformer transformer = tFactory.newTransformer();
                                transformer.transform(source, result);

                                if (outputStreamWriter != null) {
                                    outputStreamWriter.close();
                                }
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            } catch (Exception ex) {
                                LOG.error("error exporting", ex);
                            }
                        } else {
                            Rncmas rncmas = null;
                            List<Rncline> rnclines = new ArrayList();
                            Rnctax rnctax = null;
                            // Rncmas
                            for (Rncmas currRncmas : rncmasAll) {
                                if (srcRecKey.equals(currRncmas.getRecKey() + "")) {
                                    rncmas = currRncmas;
                                    break;
                                }
                            }
                            // Rncline
                            for (Rncline currRncline : rnclineAll) {
                                if (srcRecKey.equals(currRncline.getMasRecKey() + "")) {
                                    rnclines.add(currRncline);
                                }
                            }
                            // Rnctax
                            for (Rnctax currRnctax : rnctaxAll) {
                                if (srcRecKey.equals(currRnctax.getMasRecKey() + "")) {
                                    rnctax = currRnctax;
                                    break;
                                }
                            }
                            String taxRegNo = epOrg == null ? "" : epOrg.getTaxRegNo();
                            if (rncmas != null && !rnclines.isEmpty()) {
                                try {
                                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder = factory.newDocumentBuilder();
                                    Document document = builder.newDocument();

                                    Element rootElement = document.createElement("Allowance");
                                    rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:B0401:3.1 B0401.xsd");
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:B0401:3.1");
                                    rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                                    document.appendChild(rootElement);

                                    /* Main */
                                    Element mainElement = document.createElement("Main");
                                    rootElement.appendChild(mainElement);
                                    {
                                        Element invoiceNumberElement = document.createElement("AllowanceNumber");
                                        // AllowanceNumber is the RNC document's own doc id.
                                        invoiceNumberElement.appendChild(document.createTextNode(rncmas.getDocId()));
                                        mainElement.appendChild(invoiceNumberElement);

                                        Element invoiceDateElement = document.createElement("AllowanceDate");
                                        invoiceDateElement.appendChild(document.createTextNode(yyyyMMddSimpleDateFormat.format(rncmas.getDocDate())));
                                        mainElement.appendChild(invoiceDateElement);

                                        //Seller
                                        Element sellerElement = document.createElement("Seller");
                                        mainElement.appendChild(sellerElement);
                                        {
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
                                            telephoneNumberElement.appendChild(document.createTextNode(epOrg.getPhone() == null ? "" :
                                                    epOrg.getPhone().length() > 15 ? epOrg.getPhone().substring(0, 15) : epOrg.getPhone()));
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
                                        }

                                        //Buyer
                                        Element buyerElement = document.createElement("Buyer");
                                        mainElement.appendChild(buyerElement);
                                        {
                                            Element bIdentifierElement = document.createElement("Identifier");
                                            bIdentifierElement.appendChild(document.createTextNode((taxdtl.getTaxRef() != null
                                                    && taxdtl.getTaxRef().trim().length() != 0 ? taxdtl.getTaxRef() : "0000000000")));
                                            buyerElement.appendChild(bIdentifierElement);

                                            Element bNameElement = document.createElement("Name");
                                            if (taxdtl.getTaxRef() != null && taxdtl.getTaxRef().trim().length() != 0) {
                                                bNameElement.appendChild(document.createTextNode(rnctax == null || rnctax.getAccName() == null
                                                        ? "" : rnctax.getAccName()));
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
                                        }

                                        // *******
                                        // AllowanceType *Hard Code
                                        // *******
                                        Element allowanceTypeElement = document.createElement("AllowanceType");
                                        allowanceTypeElement.appendChild(document.createTextNode("2"));
                                        mainElement.appendChild(allowanceTypeElement);
                                    }
                                    /* Main */

                                    /* Details */
                                    Element detailElement = document.createElement("Details");
                                    rootElement.appendChild(detailElement);
                                    {
                                        for (Rncline rncline : rnclines) {
                                            Date srcDocDate = null;
                                            BigDecimal srcLineNo = null;
                                            String invTaxInvNo = null;
                                            // RNC accepts INVN, DNN, DRNN and blank source codes.
                                            // Any other code leaves the original date, number and
                                            // sequence at their empty defaults.
                                            if ("INVN".equals(rncline.getSrcCode())) {
                                                List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities(
                                                        "SELECT B.LINE_NO, A.DOC_DATE AS SRC_DOC_DATE, A.TAX_INV_NO AS STK_ID FROM INVMAS A, INVLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?",
                                                        new Object[]{rncline.getSrcLineRecKey()}, Invline.class);
                                                srcDocDate = srcEntites == null || srcEntites.isEmpty() ? null : ((Invline) srcEntites.get(0)).getSrcDocDate();
                                                srcLineNo = srcEntites == null || srcEntites.isEmpty() ? null : ((Invline) srcEntites.get(0)).getLineNo();
                                                invTaxInvNo = srcEntites == null || srcEntites.isEmpty() ? "" : ((Invline) srcEntites.get(0)).getStkId();
                                            } else if ("DNN".equals(rncline.getSrcCode())) {
                                                // For DN sources the value carried in StkId is
                                                // CUST_ID from DOMAS, not a tax invoice number. It
                                                // is written as OriginalInvoiceNumber below.
                                                List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities(
                                                        "SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.CUST_ID AS STK_ID FROM DOMAS A, DOLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?",
                                                        new Object[]{rncline.getSrcLineRecKey()}, Doline.class);
                                                srcDocDate = srcEntites == null || srcEntites.isEmpty() ? null : ((Doline) srcEntites.get(0)).getExpDlyDate();
                                                srcLineNo = srcEntites == null || srcEntites.isEmpty() ? null : ((Doline) srcEntites.get(0)).getLineNo();
                                                invTaxInvNo = srcEntites == null || srcEntites.isEmpty() ? "" : ((Doline) srcEntites.get(0)).getStkId();
                                            } else if ("DRNN".equals(rncline.getSrcCode())) {
                                                List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities(
                                                        "SELECT B.LINE_NO, A.DOC_DATE AS EXP_DLY_DATE, A.TAX_INV_NO AS STK_ID FROM DRNMAS A, DRNLINE B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.REC_KEY = ?",
                                                        new Object[]{rncline.getSrcLineRecKey()}, Drnline.class);
                                                srcDocDate = srcEntites == null || srcEntites.isEmpty() ? null : ((Drnline) srcEntites.get(0)).getExpDlyDate();
                                                srcLineNo = srcEntites == null || srcEntites.isEmpty() ? null : ((Drnline) srcEntites.get(0)).getLineNo();
                                                invTaxInvNo = srcEntites == null || srcEntites.isEmpty() ? "" : ((Drnline) srcEntites.get(0)).getStkId();
                                            } else if (rncline.getSrcCode() == null || rncline.getSrcCode().trim().length() == 0) {
                                                List<Object> srcEntites = EPBRemoteFunctionCall.pullEntities(
                                                        "SELECT NVL(REF_DATE, DOC_DATE) AS DOC_DATE FROM TAXDTL WHERE ORG_ID = ? AND TAX_INV_NO = ? AND TAX_SIGN = '+'",
                                                        new Object[]{orgId, taxInvNo}, Taxdtl.class);
                                                srcDocDate = srcEntites == null || srcEntites.isEmpty() ? null : ((Taxdtl) srcEntites.get(0)).getDocDate();
                                                srcLineNo = BigDecimal.ONE;
                                                invTaxInvNo = taxInvNo;
                                            }
                                            Element productItemElement = document.createElement("ProductItem");
                                            detailElement.appendChild(productItemElement);

                                            Element originalInvoiceDateElement = document.createElement("OriginalInvoiceDate");
                                            originalInvoiceDateElement.appendChild(document.createTextNode((srcDocDate == null ? "" : yyyyMMddSimpleDateFormat.format(srcDocDate))));
                                            productItemElement.appendChild(originalInvoiceDateElement);

                                            Element originalInvoiceNumberElement = document.createElement("OriginalInvoiceNumber");
                                            originalInvoiceNumberElement.appendChild(document.createTextNode((invTaxInvNo == null ? "" : invTaxInvNo)));
                                            productItemElement.appendChild(originalInvoiceNumberElement);

                                            Element originalSequenceNumberElement = document.createElement("OriginalSequenceNumber");
                                            originalSequenceNumberElement.appendChild(document.createTextNode((srcLineNo == null ? "00" :
                                                    (srcLineNo.intValue() + "").length() == 1 ? "00" + srcLineNo.intValue() :
                                                            (srcLineNo.intValue() + "").length() == 2 ? "0" + srcLineNo.intValue() :
                                                                    srcLineNo.intValue() + "")));
                                            productItemElement.appendChild(originalSequenceNumberElement);

                                            Element originalDescriptionElement = document.createElement("OriginalDescription");
                                            originalDescriptionElement.appendChild(document.createTextNode(
                                                    (rncline.getStkId() == null ? "" : rncline.getStkId()) +
                                                            (rncline.getName() == null ? "" : rncline.getName())));
                                            productItemElement.appendChild(originalDescriptionElement);

                                            Element quantityElement = document.createElement("Quantity");
                                            quantityElement.appendChild(document.createTextNode(EpbSharedObjects.getQuantityFormat().format(rncline.getStkQty())));
                                            productItemElement.appendChild(quantityElement);

                                            Element unitPriceElement = document.createElement("UnitPrice");
                                            unitPriceElement.appendChild(document.createTextNode(rncline.getNetPrice() == null ? null :
                                                    rncline.getNetPrice().setScale(3, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(unitPriceElement);

                                            Element amountElement = document.createElement("Amount");
                                            amountElement.appendChild(document.createTextNode(rncline.getLineTotal() == null ? null :
                                                    rncline.getLineTotal().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(amountElement);

                                            Element taxElement = document.createElement("Tax");
                                            taxElement.appendChild(document.createTextNode(rncline.getLineTax() == null ? null :
                                                    rncline.getLineTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                            productItemElement.appendChild(taxElement);

                                            Element allowanceSequenceNumberElement = document.createElement("AllowanceSequenceNumber");
                                            allowanceSequenceNumberElement.appendChild(document.createTextNode((rncline.getLineNo() == null ? "00" :
                                                    (rncline.getLineNo().intValue() + "").length() == 1 ? "00" + rncline.getLineNo().intValue() :
                                                            (rncline.getLineNo().intValue() + "").length() == 2 ? "0" + rncline.getLineNo().intValue() :
                                                                    rncline.getLineNo().intValue() + "")));
                                            productItemElement.appendChild(allowanceSequenceNumberElement);

                                            // *******
                                            // TaxType
                                            // *******
                                            Element taxTypeElement = document.createElement("TaxType");
                                            // RNC derives TaxType from the header rate rather than
                                            // getTaxCat. A non-zero rate gives "1", while zero or
                                            // null gives "2". Every line of the document gets the
                                            // same value.
                                            taxTypeElement.appendChild(document.createTextNode((rncmas.getTaxRate() != null &&
                                                    rncmas.getTaxRate().compareTo(BigDecimal.ZERO) != 0 ? "1" : "2")));
                                            productItemElement.appendChild(taxTypeElement);
                                        }
                                    }
                                    /* Details */

                                    // *******
                                    // Amount
                                    // *******
                                    Element amountElement = document.createElement("Amount");
                                    rootElement.appendChild(amountElement);

                                    // *******
                                    // TaxAmount
                                    // *******
                                    Element taxAmountElement = document.createElement("TaxAmount");
                                    taxAmountElement.appendChild(document.createTextNode(rncmas.getHomeTotalTax() == null ? "" :
                                            rncmas.getHomeTotalTax().setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(taxAmountElement);

                                    // *******
                                    // TotalAmount
                                    // *******
                                    Element totalAmountElement = document.createElement("TotalAmount");
                                    totalAmountElement.appendChild(document.createTextNode(rncmas.getHomeTotalNet() == null ? "" :
                                            rncmas.getHomeTotalNet().add(rncmas.getHomeTotalTax()).setScale(0, RoundingMode.HALF_UP) + ""));
                                    amountElement.appendChild(totalAmountElement);

                                    DOMSource source = new DOMSource(document);
                                    FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                                    StreamResult result = new StreamResult(outputStreamWriter);

                                    TransformerFactory tFactory = TransformerFactory.newInstance();
                                    Transformer transformer = tFactory.newTransformer();
                                    transformer.transform(source, result);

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
                        } // else
                    } // else
                }
            }
        }
// B2B-RNC
        b2bIinvTaxdtls.clear();
        // Together with the line above, empties every list the caller passed in. This runs only
        // when no section returned early.
        b2bDnTaxdtls.clear();
        b2bCrnTaxdtls.clear();
        b2bRncTaxdtls.clear();
        b2bDrnTaxdtls.clear();
    }

    /**
     * Ignores null. A failure while closing is logged and not rethrown.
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
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_LINE_TAX = "lineTax";
    private static final String PROPERTY_LINE_TOTAL_AFTDISC = "lineTotalAftdisc";
    private static final String PROPERTY_LINE_TOTAL_WITH_TAX = "lineTotalWithTax";
    private static final String PROPERTY_LINE_TOTAL_NET = "lineTotalNet";
    private static final String PROPERTY_TAX_REF = "taxRef";
    private static final String POSN = "POSN";
    private static final String INVN = "INVN";
    private static final String DNN = "DNN";
    private static final String CRNN = "CRNN";
    private static final String RNCN = "RNCN";
    private static final String DRNN = "DRNN";
    private static final String EMPTY = "";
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
    /**
     * Shop tax registration numbers, filled lazily by getShopTaxRegNo.
     */
    private final Map<String, String> shopIdToTaxRegNoMapping = new HashMap<>();
    private String defReasonName = "";

    /**
     * A missing shop caches "", so it is not queried again. A null or empty id gives "" without a
     * query.
     */
    private String getShopTaxRegNo(String shopId) {
        if (shopId != null && shopId.length() != 0) {
            if (shopIdToTaxRegNoMapping.containsKey(shopId)) {
                return shopIdToTaxRegNoMapping.get(shopId);
            }
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            String taxRegNo = posShopMas == null ? "" : posShopMas.getTaxRegNo();
            shopIdToTaxRegNoMapping.put(shopId, taxRegNo);
            return taxRegNo;
        } else {
            return "";
        }
    }

    /**
     * With an id, returns that reason's name. Without one, it returns the earliest created
     * reason's name when noIdDefaultFirst is set, otherwise "". A missing record gives "".
     */
    private String getReturnName(boolean noIdDefaultFirst, String returnId) {
        if (returnId != null && returnId.length() != 0) {
            PosReturnMas posReturnMas = (PosReturnMas) EpbApplicationUtility.getSingleEntityBeanResult(PosReturnMas.class,
                    "SELECT * FROM POS_RETURN_MAS WHERE RETURN_ID = ?", Arrays.asList(new Object[]{returnId}));
            return posReturnMas == null ? "" : posReturnMas.getName();
        } else if (noIdDefaultFirst) {
            List<Object> entities = LocalPersistence.getResultList(PosReturnMas.class,
                    "SELECT * FROM POS_RETURN_MAS ORDER BY CREATE_DATE ASC", Collections.EMPTY_LIST.toArray());
            return entities == null || entities.isEmpty() ? "" : ((PosReturnMas) entities.get(0)).getName();
        } else {
            return "";
        }
    }

    private String getShopNameLang(String shopId) {
        if (shopId != null && shopId.length() != 0) {
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            return posShopMas == null ? "" : posShopMas.getShopNameLang();
        } else {
            return "";
        }
    }

    /**
     * The line tax id wins over the header tax id. Any category other than '1', '2' or '3',
     * including null, is stored and returned as ZERO_TAX. Returns null only when both ids are null
     * or empty.
     */
    private Character getTaxCat(String orgId, String headTaxId, String lineTaxId) {
        // For example, a line id of "" with a header id of "T5" looks up "T5".
        String taxId = lineTaxId != null && !lineTaxId.isEmpty() ? lineTaxId : headTaxId;
        if (taxId != null && taxId.length() != 0) {
            // The cache is keyed by tax id alone, so the org of the first lookup decides the
            // category for later calls.
            if (taxIdToTaxCatMapping.containsKey(taxId)) {
                return taxIdToTaxCatMapping.get(taxId);
            }
            EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{taxId, orgId}));
            Character taxCat = epTax.getTaxCat();
            if (!TAX.equals(taxCat) && !ZERO_TAX.equals(taxCat) && !TAX_EXEMPTION.equals(taxCat)) {
                taxCat = ZERO_TAX;
            }
            taxIdToTaxCatMapping.put(taxId, taxCat);
            return taxCat;
        } else {
            return null;
        }
    }

    private Character getTaxCat(String orgId, String taxId) {
        if (taxId != null && taxId.length() != 0) {
            if (taxIdToTaxCatMapping.containsKey(taxId)) {
                return taxIdToTaxCatMapping.get(taxId);
            }
            EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{taxId, orgId}));
            Character taxCat = epTax.getTaxCat();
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
     * Sorts the org's tax ids by tax index 33, 34 or 35, and ignores other indexes. The sets are
     * static, so ids added here are seen by every instance and are never removed.
     */
    private void getTax35Set() {
        List<Object> entities = LocalPersistence.getResultList(EpTax.class, "SELECT * FROM EP_TAX WHERE ORG_ID = ?",
                new Object[]{getApplicationHome().getOrgId()});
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

    /**
     * Sums lineTax over taxable lines. Any exception while reading a line makes the whole result
     * zero, not a partial sum.
     */
    private BigDecimal getTotalTax(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                BigDecimal lineTax = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TAX);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                // A null category, meaning no tax id on the line or the header, is counted as
                // taxable.
                if (TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTax);
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * For INVN, DRNN and DNN the gross amount is lineTotalWithTax, and for other app codes it is
     * lineTotalAftdisc. When taxRef is non-empty, lineTotalNet is used instead. Only taxable
     * lines, including those with a null category, are summed, and any exception gives zero.
     */
    private BigDecimal getTotalSalesAmount(String appCode, String orgId, String taxRef, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? EMPTY : headTaxId;
                }//end if
                BigDecimal lineTotalAftdisc;
                if (INVN.equals(appCode) || DRNN.equals(appCode) || DNN.equals(appCode)) {
                    lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_WITH_TAX);
                } else {
                    lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                }//end if
                BigDecimal lineTotalNet = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_NET);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    // For example, a taxable line with an after-discount total of 105 and a net
                    // total of 100 adds 105 with no taxRef and 100 with one.
                    if (taxRef == null || taxRef.isEmpty()) {
                        totalAmt = totalAmt.add(lineTotalAftdisc);
                    } else {
                        totalAmt = totalAmt.add(lineTotalNet);
                    }//end if
                }//end if
            }//end for
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Sums lineTotalAftdisc over zero-tax lines. A null category counts as taxable, so those lines
     * are excluded here. Any exception gives zero.
     */
    private BigDecimal getTotalZeroTaxSalesAmount(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? EMPTY : headTaxId;
                }//end if
                BigDecimal lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (ZERO_TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTotalAftdisc);
                }//end if
            }//end for
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Sums lineTotalAftdisc over tax-exempt lines, with the same null and exception handling as
     * the zero-tax total.
     */
    private BigDecimal getTotalTaxFreeSalesAmount(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? EMPTY : headTaxId;
                }//end if
                BigDecimal lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (TAX_EXEMPTION.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTotalAftdisc);
                }//end if
            }//end for
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Uses the reason with the lowest RETURN_ID. If the table is empty, both fields keep their ""
     * defaults.
     */
    private void getDefaultReturnReason() {
        List<Object> entities = LocalPersistence.getResultList(PosReturnMas.class,
                "SELECT * FROM POS_RETURN_MAS ORDER BY RETURN_ID ASC",
                Collections.EMPTY_LIST.toArray());
        if (entities != null && !entities.isEmpty()) {
            defReasonId = ((PosReturnMas) entities.get(0)).getReturnId();
            defReasonName = ((PosReturnMas) entities.get(0)).getName();
        }
    }

    /**
     * Returns the last four characters of the first qualifying payment reference. For example,
     * "12345678" gives "5678". References shorter than four characters are skipped, and EMPTY is
     * returned when nothing qualifies or the list is null or empty.
     */
    private String getPayRefLast4Digit(List<Pospay> pospays) {
        if (pospays == null || pospays.isEmpty()) {
            return EMPTY;
        }
        for (Pospay pospay : pospays) {
            int length = pospay.getPayRef() == null ? 0 : pospay.getPayRef().length();
            if (pospay.getPayRef() != null && length >= 4) {
                List<Object> posPayMethods = LocalPersistence.getResultList(PosPayMethod.class,
                        "SELECT REC_KEY FROM POS_PAY_METHOD "
                        + "WHERE PM_ID = ? AND ORG_ID = ? AND REF_TYPE IN ('B', 'C')",
                        new Object[]{pospay.getPmId(), pospay.getOrgId()});
                if (posPayMethods == null || posPayMethods.isEmpty()) {
                    continue;
                }//end if
                return pospay.getPayRef().substring(length - 4, length);
            }
        }
        return EMPTY;
    }

    /**
     * A string of only whitespace counts as empty.
     */
    private static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Reads the bypass settings and replaces the "N" defaults with whatever BusinessUtility
     * returns. It needs the application home, so it can only run after the super constructor.
     */
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_GENERAL_EXPORT"));
        String locId = super.getApplicationHome().getLocId();
        String orgId = super.getApplicationHome().getOrgId();
        // The DN setting is keyed BYPASSINV, while the RNC setting below is keyed BYPASSCRN.
        dnBypassinv = BusinessUtility.getAppSetting("DNN", locId, orgId, "BYPASSINV");
        rncBypassinv = BusinessUtility.getAppSetting("RNCN", locId, orgId, "BYPASSCRN");
    }

    public TaxdtlGeneralExportAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
        getDefaultReturnReason();
        getTax35Set();
    }
}
