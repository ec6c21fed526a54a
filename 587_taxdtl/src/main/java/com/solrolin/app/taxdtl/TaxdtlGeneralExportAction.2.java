package com.solrolin.app.taxdtl;

import com.bririren.framework.ReadBlockDataAction;
import com.bririren.persistence.LocalPersistence;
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
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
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
 * Export action that turns Taxdtl rows into the XML files written by exportB2b. It uses the
 * organisation record and home currency held in its fields.
 */
public class TaxdtlGeneralExportAction extends ReadBlockDataAction {

    private final static Log LOG = LogFactory.getLog(TaxdtlGeneralExportAction.class);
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
     * Cancel flags are compared with equals against this boxed value. A null flag always counts as
     * not cancelled.
     */
    private final static Character YES = 'Y';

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
                                // This loop stops as soon as the sale master is found.
                                // invmasReturn is therefore set only when the return master
                                // appears earlier in invmasAll. The DN, DRN, CRN and RNC sections
                                // instead stop only once both are found.
                                if (invmasSale != null) {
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
                                    if (taxdtl.getTaxId() != null && taxdtl.getTaxId().trim().length() != 0) {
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
                                        if (taxdtl.getTaxId() != null && taxdtl.getTaxId().trim().length() != 0) {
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
                                        if (taxdtl.getTaxId() != null && taxdtl.getTaxId().trim().length() != 0) {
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
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:B0401_3.1");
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
                                    rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:B0401_3.1");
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
}
