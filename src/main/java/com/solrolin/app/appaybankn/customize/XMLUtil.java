/*
 * Turns one stored bank payment batch into an ISO 20022 pain.001 credit transfer XML file and
 * passes that file to PGPFileProcessor to produce a .pgp file; it also offers JAXB helpers that
 * marshal objects to strings or files and unmarshal strings or files back. The generator reads the
 * batch header and its positive lines, grouped per payee account. It then reads the organisation,
 * pay type, bank master and supplier rows through the private lookup methods and fills the nested
 * document model. It runs that model through convertToXml before writing the result to disk. A
 * dictionary flag makes the same builder emit labels naming each field's source or default instead
 * of data, while static date formats and string constants are shared by the generator and main.
 */
package com.solrolin.app.appaybankn.customize;

import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpbStringParser;
import com.bririren.pst.entity.Appaybank;
import com.bririren.pst.entity.Appaybankline;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Supplier;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.appaybankn.APPAYBANKN;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds only static members; an instance carries no state, so every helper is called through the
 * class.
 */
public class XMLUtil {

    public XMLUtil() {
    }

    /**
     * Marshals the java object to a formatted XML string.
     * @param obj
     * @return the xml string, or an empty string on failure
     */
    public static String convertToXml(Object obj) {
        // Stays null until marshalling succeeds; the method itself returns either the written
        // string or an empty string, never null.
        String result = null;
        try {
            // A new context is built from the runtime class on each call; a null obj throws here,
            // and the Throwable catch turns that into an empty result.
            JAXBContext context = JAXBContext.newInstance(obj.getClass());
            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // Output goes to a StringWriter, so this setting only names the encoding in the XML
            // declaration; the returned String holds characters, and the bytes are chosen later by
            // whoever writes them out.
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");
            StringWriter writer = new StringWriter();
            marshaller.marshal(obj, writer);
            result = writer.toString();
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Transformer getXMLSerializer(OutputStream os) throws TransformerConfigurationException {
        // Java 17: the internal Xerces serializer is no longer accessible; a JAXP transformer with
        // the same output settings takes its place (the caller transforms into os).
        Transformer serializer = TransformerFactory.newInstance().newTransformer();
        serializer.setOutputProperty(OutputKeys.INDENT, "yes");
        serializer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        serializer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        return serializer;
    }

    /**
     * Writes the marshalled object straight to the file at path, replacing any existing content;
     * JAXB failures are printed and swallowed so the caller sees a normal return, while IO
     * failures from opening or closing the file propagate.
     */
    public static void convertToXml(Object obj, String path) throws IOException{
        try {
            JAXBContext context = JAXBContext.newInstance(obj.getClass());
            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
            // The writer's charset matches the UTF-8 named in the declaration, and the finally
            // block closes it even when marshalling throws.
            FileWriter fw = new FileWriter(path, StandardCharsets.UTF_8);
            try {
                marshaller.marshal(obj, fw);
            } finally {
                fw.close();
            }
        } catch (JAXBException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a stream reader that refuses DTDs and external entities.
     */
    private static XMLStreamReader createSafeReader(java.io.Reader reader) throws XMLStreamException {
        // A new factory is made per call, so the two property settings apply only to readers
        // created here; both unmarshal helpers route their input through this method.
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        return xif.createXMLStreamReader(reader);
    }

    /**
     * This function transfer the xml string to the java object
     * @param clazz
     * @param xmlStr
     * @return xml object
     */
    public static Object convertXmlStrToObject(Class clazz, String xmlStr) {
        // Remains null when creating the context, the reader or the unmarshalling fails, so
        // callers must check the result for null.
        Object xmlObject = null;
        try {
            JAXBContext context = JAXBContext.newInstance(clazz);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            StringReader sr = new StringReader(xmlStr);
            // Unmarshalling from the stream reader rather than the raw Reader makes the factory
            // settings above govern the parse.
            xmlObject = unmarshaller.unmarshal(createSafeReader(sr));
        } catch (JAXBException | XMLStreamException e) {
            e.printStackTrace();
        }
        return xmlObject;
    }

    /**
     * This function transfer the xml file to the java object
     * @param clazz
     * @param xmlPath
     * @return xml object
     */
    public static Object convertXmlFileToObject(Class clazz, String xmlPath) throws FileNotFoundException{
        // Returns null when the file cannot be unmarshalled. A missing file is thrown to the
        // caller.
        Object xmlObject = null;
        try {
            JAXBContext context = JAXBContext.newInstance(clazz);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // FileReader decodes with the platform default charset, whereas the file-writing
            // convertToXml names UTF-8 explicitly; a missing file throws FileNotFoundException
            // here, which is not among the caught exceptions.
            FileReader fr = new FileReader(xmlPath);
            try {
                xmlObject = unmarshaller.unmarshal(createSafeReader(fr));
            } finally {
                // A close failure is only printed, so an object that was already unmarshalled is
                // still returned.
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (JAXBException | XMLStreamException e) {
            e.printStackTrace();
        }

        return xmlObject;
    }


    /**
     * Builds and writes the payment file for the batch whose key is mainRecKey. Returns false when
     * the header or every qualifying line is missing, when marshalling yields nothing, or when the
     * output folder cannot be created; otherwise it returns true, even if writing or encrypting
     * fails later.
     */
    public static boolean genMizuhoXml(ApplicationHome applicationHome, boolean dictionary, BigDecimal mainRecKey) throws IOException {

        //pull the main record
        List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYBANK WHERE REC_KEY = ?", new Object[] { mainRecKey }, Appaybank.class);
        // The header and lines are read through the remote call, while the org, pay type, bank and
        // supplier lookups further down read local persistence.
        if(entities == null || entities.isEmpty()) {
            return false;
        }
        Appaybank appaybank = (Appaybank) entities.get(0);
        if(appaybank == null){
            return false;
        }

        //home currency of the document's organisation decides domestic or overseas file name
        EpOrg epOrg = getEpOrg(appaybank.getOrgId());
        // The batch's org must exist, since its currency is read straight from the lookup result.
        String homeCurrId = epOrg.getCurrId();
        // Domestic when the batch currency equals the organisation's home currency; for example
        // home THB with batch THB gives the DOM file name, while batch USD gives OVS.
        boolean boolDom= homeCurrId.equals(appaybank.getCurrId()) ? true : false;

        //pull line records
        String sql = "SELECT BANK_ID,BANK_NAME,ACC_ID,BANK_ACC,BANK_ACC_NAME,SWIFT,MIN(SRC_DOC_ID) SRC_DOC_ID,SUM(CURR_AMT) CURR_AMT, MIN(LINE_NO) LINE_NO FROM APPAYBANKLINE WHERE MAS_REC_KEY = ? AND CURR_AMT > 0 GROUP BY BANK_ID,BANK_NAME,ACC_ID,BANK_ACC,BANK_ACC_NAME,SWIFT ORDER BY LINE_NO ASC";
        // The query keeps only positive amounts and collapses lines per payee bank and account,
        // summing CURR_AMT and taking the smallest source document id and line number, which then
        // orders the rows. For example two lines of 100 and 50 to the same account become one
        // transaction of 150 carrying the lower source document id.
        entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[] { mainRecKey },Appaybankline.class);
        List<Appaybankline> appaybanklineList = new ArrayList<Appaybankline>();
        // No positive line means nothing to pay, so no file is produced.
        if(entities.isEmpty()){
            return false;
        }
        for (Object entity : entities) {
            appaybanklineList.add((Appaybankline) entity);
        }

        //prepare data
        MizuhoDocument mzhp = new MizuhoDocument();
        // Schema and namespace attributes for the root element; the namespace names
        // pain.001.001.04.
        mzhp.setXxsd(DOCUMENT_XSD);
        mzhp.setXxsi(DOCUMENT_XSI);
        mzhp.setXxmlns(DOCUMENT_XMLNS);

        // body collects the group header and the list of payment blocks, and is attached to the
        // root only after the transaction loop.
        MizuhoDocument.CstmrCdtTrfInitn body = new MizuhoDocument.CstmrCdtTrfInitn();
        //GrpHdr
        MizuhoDocument.GrpHdr grpHdr = new MizuhoDocument.GrpHdr();
        // The message id is the batch document id; the creation time is the batch's last update
        // formatted with DATETIMEFORMAT.
        grpHdr.setMsgId(dictionary ? "(200BBDa.APPAYBANKN) APPAYBANK.DOC_ID": appaybank.getDocId());
        grpHdr.setCreDtTm(dictionary ? "(200BBDa.APPAYBANKN) APPAYBANK.LASTUPDATE": DATETIMEFORMAT.format(appaybank.getLastupdate()));
        // The transaction count is the grouped row count, not the raw line count, so it matches
        // the number of CdtTrfTxInf entries the loop adds.
        grpHdr.setNbOfTxs(dictionary ? "(200BBDa.APPAYBANKN) APPAYBANKLINE size": appaybanklineList.size() + EMPTY);

        MizuhoDocument.InitgPty initgPty = new MizuhoDocument.InitgPty();
        initgPty.setNm(dictionary ? "(010AA.ORG) EP_ORG.ORG_NAME": epOrg.getOrgName());

        MizuhoDocument.Id id = new MizuhoDocument.Id();
        MizuhoDocument.OrgId orgId = new MizuhoDocument.OrgId();
        List<MizuhoDocument.Othr> othr = new ArrayList<MizuhoDocument.Othr>();
        MizuhoDocument.Othr o = new MizuhoDocument.Othr();
        // The initiating party carries three fixed Othr identifiers, each with a proprietary
        // scheme name; these literals are written as they stand.
        o.setId(dictionary ? "default 31100000": ID);
        MizuhoDocument.SchmeNm s = new MizuhoDocument.SchmeNm();
        s.setPrtry(dictionary ? "default Mizuho": "Mizuho Globel e - Banking");
        o.setSchmeNm(s);
        othr.add(o);
        o = new MizuhoDocument.Othr();
        o.setId(dictionary ? "default 1.0": "1.0");
        s = new MizuhoDocument.SchmeNm();
        s.setPrtry(dictionary ? "default Customer System": "Customer System");
        o.setSchmeNm(s);
        othr.add(o);
        o = new MizuhoDocument.Othr();
        o.setId(dictionary ? "default 4.2.7": "4.2.7");
        s = new MizuhoDocument.SchmeNm();
        s.setPrtry(dictionary ? "default Mizuho XML Mapping": "Mizuho XML Mapping");
        o.setSchmeNm(s);
        othr.add(o);
        orgId.setOthr(othr);
        id.setOrgId(orgId);
        initgPty.setId(id);

        grpHdr.setInitgPty(initgPty);

        body.setGrpHdr(grpHdr);
        //PmtInf
        List<MizuhoDocument.PmtInf> pmtInf = new ArrayList<MizuhoDocument.PmtInf>();

        int index = 0;
        // The pay type is looked up by the batch's pay id, defaulting to TRA when the id is null
        // or in dictionary mode; the lookup returns null when no row matches, and the code below
        // treats that like TRA.
        Paytype paytype = getPaytype(dictionary ? "TRA" : appaybank.getPayId() == null ? "TRA": appaybank.getPayId());
        // index is always 1 here because the whole batch goes into a single PmtInf block; it is
        // passed with width 3 and fill '0' to form the block id.
        index++;
        MizuhoDocument.PmtInf pf = new MizuhoDocument.PmtInf();
        pf.setPmtInfId(dictionary ? "sequenue NO": EpbStringParser.lpad(index+ EMPTY, 3, '0'));
        // Payment method: pay ids TAXS and SSBE use PMTMTD_1, any other pay type that was found
        // uses its remark, and a missing pay type gives TRA. For example pay id SSBE yields TRF,
        // and a null pay type yields TRA.
        if("TAXS".equals(paytype == null ? "TRA": paytype.getPayId()) ||"SSBE".equals(paytype == null ? "TRA": paytype.getPayId()) ){
            pf.setPmtMtd(PMTMTD_1);
        }else {
            pf.setPmtMtd(paytype == null ? "TRA": paytype.getRemark());
        }

        // The execution date is the payment date, or the document date when the payment date is
        // null, formatted as yyyy-MM-dd.
        pf.setReqdExctnDt(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANK.PAYMENT_DATE": DATEFORMAT.format(appaybank.getPaymentDate() == null ? appaybank.getDocDate() : appaybank.getPaymentDate()));
        MizuhoDocument.Dbtr dbtr = new MizuhoDocument.Dbtr();
        dbtr.setNm(dictionary ? "(010AA.ORG) EP_ORG.ORG_NAME": epOrg.getOrgName());
        pf.setDbtr(dbtr);

        // The debtor account id is the batch's bank account, empty when null.
        MizuhoDocument.DbtrAcct dbtrAcct = new MizuhoDocument.DbtrAcct();
        id = new MizuhoDocument.Id();
        o = new MizuhoDocument.Othr();
        o.setId(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANK.BANK_ACC": appaybank.getBankAcc() == null ? EMPTY: appaybank.getBankAcc() );
        othr = new ArrayList<MizuhoDocument.Othr>();
        othr.add(o);
        id.setOthr(othr);
        dbtrAcct.setId(id);
        pf.setDbtrAcct(dbtrAcct);
        MizuhoDocument.DbtrAgt dbtrAgt = new MizuhoDocument.DbtrAgt();
        MizuhoDocument.FinInstnId finInstnId = new MizuhoDocument.FinInstnId();
        // The debtor agent code is the bank master remark for the batch's org and bank, or the
        // bank id itself when the bank master has no row.
        finInstnId.setBicfi(dictionary ? "(020EAB.BANKMAS) BANKMAS.REMARK": getBankSwiftCode(appaybank.getOrgId(),appaybank.getBankId() == null ? EMPTY: appaybank.getBankId()) );
        dbtrAgt.setFinInstnId(finInstnId);
        pf.setDbtrAgt(dbtrAgt);

        //CdtTrfTxInf Loop
        for(Appaybankline line : appaybanklineList){
            MizuhoDocument.CdtTrfTxInf cdtTrfTxInf = new MizuhoDocument.CdtTrfTxInf();
            MizuhoDocument.PmtId pmtId = new MizuhoDocument.PmtId();
            pmtId.setInstrId(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.SRC_DOC_ID": line.getSrcDocId());
            pmtId.setEndToEndId(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.SRC_DOC_ID": line.getSrcDocId());
            cdtTrfTxInf.setPmtId(pmtId);

            MizuhoDocument.PmtTpInf pmtTpInf = new MizuhoDocument.PmtTpInf();
            MizuhoDocument.CtgyPurp ctgyPurp = new MizuhoDocument.CtgyPurp();
            // For TAXS and SSBE the category purpose is the pay id itself; this test already
            // ensures paytype is non-null before getPayId is called on the next line. Every other
            // case gets CD.
            if("TAXS".equals(paytype == null ? "TRA": paytype.getPayId()) ||"SSBE".equals(paytype == null ? "TRA": paytype.getPayId()) ){
                ctgyPurp.setCd(paytype.getPayId());
            }else {
                ctgyPurp.setCd(dictionary ? "default SUPP": CD);
            }
            pmtTpInf.setCtgyPurp(ctgyPurp);
            MizuhoDocument.LclInstrm lclInstrm = new MizuhoDocument.LclInstrm();
            // The local instrument ignores the dictionary flag: it is the pay type's name, or
            // PRTRY_1 when no pay type was found.
            lclInstrm.setPrtry(paytype == null ? PRTRY_1: paytype.getName());
            pmtTpInf.setLclInstrm(lclInstrm);
            cdtTrfTxInf.setPmtTpInf(pmtTpInf);

            MizuhoDocument.Amt amt = new MizuhoDocument.Amt();
            MizuhoDocument.InstdAmt instdAmt = new MizuhoDocument.InstdAmt();
            instdAmt.setCcy(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANK.CURR_ID": appaybank.getCurrId() == null ? EMPTY: appaybank.getCurrId());
            instdAmt.setAmount(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.CURR_AMT": line.getCurrAmt()+ EMPTY);
            amt.setInstdAmt(instdAmt);
            cdtTrfTxInf.setAmt(amt);
            // The charge bearer, and further down the instruction for the debtor agent, are fixed
            // literals.
            cdtTrfTxInf.setChrgBr(dictionary ? "default CRED": "CRED");
            MizuhoDocument.CdtrAgt cdtrAgt = new MizuhoDocument.CdtrAgt();
            finInstnId = new MizuhoDocument.FinInstnId();
            // The creditor agent code comes from the line's SWIFT column, and is empty when that
            // column is null or empty.
            finInstnId.setBicfi(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.SWIFT": line.getSwift() == null || EMPTY.equals(line.getSwift()) ? EMPTY: line.getSwift());
            MizuhoDocument.ClrSysMmbId clrSysMmbId = new MizuhoDocument.ClrSysMmbId();
            MizuhoDocument.ClrSysId clrSysId = new MizuhoDocument.ClrSysId();
            // The clearing system code and member id are filled the same way in both modes; the
            // member id is the line's bank id.
            clrSysId.setCd("THCBC");
            clrSysMmbId.setClrSysId(clrSysId);
            clrSysMmbId.setMmbId(line.getBankId() == null ? EMPTY: line.getBankId());
            finInstnId.setClrSysMmbId(clrSysMmbId);
            finInstnId.setNm(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.BANK_NAME": line.getBankName() == null || EMPTY.equals(line.getBankId()) ? EMPTY: line.getBankName());
            cdtrAgt.setFinInstnId(finInstnId);
            cdtTrfTxInf.setCdtrAgt(cdtrAgt);

            MizuhoDocument.Cdtr cdtr = new MizuhoDocument.Cdtr();
            cdtr.setNm(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.BANK_ACC_NAME": line.getBankAccName() == null ? EMPTY: line.getBankAccName());
            // The line's ACC_ID serves as the supplier id within the batch org; a missing supplier
            // leaves postal code, country, tax id and email empty.
            Supplier supplier = getSupplier(appaybank.getOrgId(), line.getAccId());
            MizuhoDocument.PstlAdr pstlAdr = new MizuhoDocument.PstlAdr();
            pstlAdr.setPstCd(dictionary ? "(020BI.SUPPLIER) SUPPLIER.POSTALCODE": (supplier == null || supplier.getPostalcode() == null ) ? EMPTY: supplier.getPostalcode());
            pstlAdr.setCtry(dictionary ? "(020BI.SUPPLIER) SUPPLIER.REF8": (supplier == null  || supplier.getRef8() == null ) ? EMPTY: supplier.getRef8());
            List<MizuhoDocument.AdrLine> adrLines = new ArrayList<MizuhoDocument.AdrLine>();
            // Only address3 and address4 become address lines, each one only when non-empty, so a
            // supplier with neither gets an empty list.
            if(supplier != null && supplier.getAddress3() != null && supplier.getAddress3().length() != 0){
                MizuhoDocument.AdrLine adrLine = new MizuhoDocument.AdrLine();
                adrLine.setValue(supplier.getAddress3());
                adrLines.add(adrLine);
            }
            if(supplier != null && supplier.getAddress4() != null && supplier.getAddress4().length() != 0){
                MizuhoDocument.AdrLine adrLine = new MizuhoDocument.AdrLine();
                adrLine.setValue(supplier.getAddress4());
                adrLines.add(adrLine);
            }
            pstlAdr.setAdrLines(adrLines);
            cdtr.setPstlAdr(pstlAdr);
            cdtTrfTxInf.setCdtr(cdtr);

            MizuhoDocument.CdtrAcct cdtrAcct = new MizuhoDocument.CdtrAcct();
            id = new MizuhoDocument.Id();
            othr = new ArrayList<MizuhoDocument.Othr>();
            o = new MizuhoDocument.Othr();
            o.setId(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.BANK_ACC": line.getBankAcc() == null ? EMPTY: line.getBankAcc() );
            othr.add(o);
            id.setOthr(othr);
            cdtrAcct.setId(id);
            cdtTrfTxInf.setCdtrAcct(cdtrAcct);
            MizuhoDocument.UltmtCdtr ultmtCdtr = new MizuhoDocument.UltmtCdtr();
            ultmtCdtr.setNm(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.BANK_ACC_NAME": line.getBankAccName() == null ? EMPTY: line.getBankAccName());
            pstlAdr = new MizuhoDocument.PstlAdr();
            pstlAdr.setCtry(dictionary ? "(020BI.SUPPLIER) SUPPLIER.REF8": (supplier == null  || supplier.getRef8() == null ) ? EMPTY: supplier.getRef8());
            // The same address line list object is shared by the creditor and ultimate creditor
            // addresses, so a later change to one shows in both.
            pstlAdr.setAdrLines(adrLines);
            ultmtCdtr.setPstlAdr(pstlAdr);

            id = new MizuhoDocument.Id();
            orgId = new MizuhoDocument.OrgId();
            othr = new ArrayList<MizuhoDocument.Othr>();
            o = new MizuhoDocument.Othr();
            // The supplier's company registration number serves as the TXID-scheme organisation id
            // here and as the tax id below.
            o.setId(dictionary ? "(020BI.SUPPLIER) SUPPLIER.CO_REG_NO": (supplier == null || supplier.getCoRegNo() == null ? EMPTY: supplier.getCoRegNo()) );
            MizuhoDocument.SchmeNm schmeNm = new MizuhoDocument.SchmeNm();
            schmeNm.setCd(dictionary ? "default TXID": "TXID");
            o.setSchmeNm(schmeNm);
            othr.add(o);
            orgId.setOthr(othr);
            id.setOrgId(orgId);
            ultmtCdtr.setId(id);
            cdtTrfTxInf.setUltmtCdtr(ultmtCdtr);

            cdtTrfTxInf.setInstrForDbtrAgt(dictionary ? "default O/0/O": "O/0/O");
            MizuhoDocument.Tax tax = new MizuhoDocument.Tax();
            // The tax section has a fixed method and tax type. A fresh Cdtr object holds the tax
            // id, so the creditor name and address set above stay separate.
            tax.setMtd(dictionary ? "default B": "B");
            cdtr = new MizuhoDocument.Cdtr();
            cdtr.setTaxId(dictionary ? "(020BI.SUPPLIER) SUPPLIER.CO_REG_NO": (supplier == null || supplier.getCoRegNo() == null ? EMPTY: supplier.getCoRegNo()) );
            cdtr.setTaxTp(dictionary ? "default 002": "002");
            tax.setCdtr(cdtr);
            cdtTrfTxInf.setTax(tax);
            MizuhoDocument.RltdRmtInf rltdRmtInf = new MizuhoDocument.RltdRmtInf();
            rltdRmtInf.setRmtLctnMtd(dictionary ? "default EMAL": "EMAL");
            // The remittance email prefers the supplier's account email when non-empty, then the
            // general email, and is otherwise empty.
            rltdRmtInf.setRmtLctnElctrncAdr(dictionary ? "(020BI.SUPPLIER) SUPPLIER.EMAIL_ADDR_ACC or SUPPLIER.EMAIL_ADDR": supplier == null ? EMPTY: (supplier.getEmailAddrAcc() != null && supplier.getEmailAddrAcc().length() != 0) ? supplier.getEmailAddrAcc(): supplier.getEmailAddr() == null ? EMPTY: supplier.getEmailAddr());
            cdtTrfTxInf.setRltdRmtInf(rltdRmtInf);
            MizuhoDocument.RmtInf rmtInf = new MizuhoDocument.RmtInf();
            List<MizuhoDocument.Ustrd> ustrd = new ArrayList<MizuhoDocument.Ustrd>();
            MizuhoDocument.Ustrd u = new MizuhoDocument.Ustrd();
            // Unstructured remittance lines are fixed '||' placeholders in both modes.
            u.setValue(dictionary ? "default ||": "||");
            ustrd.add(u);
            u = new MizuhoDocument.Ustrd();
            u.setValue(dictionary ? "default ||": "||");
            ustrd.add(u);
            u = new MizuhoDocument.Ustrd();
            u.setValue(dictionary ? "default ||": "||");
            ustrd.add(u);
            u = new MizuhoDocument.Ustrd();
            u.setValue(dictionary ? "default ||": "||");
            ustrd.add(u);
            u.setValue(dictionary ? "default ||": "||");
            ustrd.add(u);
            u = new MizuhoDocument.Ustrd();
            u.setValue(dictionary ? "default ||": "||");
            ustrd.add(u);
            u = new MizuhoDocument.Ustrd();
            u.setValue(dictionary ? "default ||": "||");
            ustrd.add(u);
            u = new MizuhoDocument.Ustrd();
            u.setValue(dictionary ? "default ||": "||");
            ustrd.add(u);
            u = new MizuhoDocument.Ustrd();
            u.setValue(dictionary ? "default ||": "||");
            ustrd.add(u);
            u = new MizuhoDocument.Ustrd();
            u.setValue(dictionary ? "default ||": "||");
            ustrd.add(u);
            rmtInf.setUstrd(ustrd);
            List<MizuhoDocument.Strd> strd = new ArrayList<MizuhoDocument.Strd>();
            MizuhoDocument.Strd st = new MizuhoDocument.Strd();
            MizuhoDocument.RfrdDocInf rfrdDocInf = new MizuhoDocument.RfrdDocInf();
            MizuhoDocument.Tp tp = new MizuhoDocument.Tp();
            MizuhoDocument.CdOrPrtry cdOrPrtry = new MizuhoDocument.CdOrPrtry();
            // In structured remittance, the referenced document type and number are fixed
            // literals, while the due and remitted amounts repeat the line's summed amount in the
            // batch currency.
            cdOrPrtry.setCd(dictionary ? "default CINV": CDORPRTRY_CD);
            tp.setCdOrPrtry(cdOrPrtry);
            rfrdDocInf.setTp(tp);
            rfrdDocInf.setNb(dictionary ? "default inv001": "inv001");
            st.setRfrdDocInf(rfrdDocInf);

            MizuhoDocument.RfrdDocAmt rfrdDocAmt = new MizuhoDocument.RfrdDocAmt();
            MizuhoDocument.DuePyblAmt duePyblAmt = new MizuhoDocument.DuePyblAmt();
            duePyblAmt.setAmount(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.CURR_AMT": line.getCurrAmt()+ EMPTY);
            duePyblAmt.setCcy(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANK.CURR_ID": appaybank.getCurrId() == null ? EMPTY: appaybank.getCurrId());
            rfrdDocAmt.setDuePyblAmt(duePyblAmt);
            List<MizuhoDocument.AdjstmntAmtAndRsn> adjstmntAmtAndRsn = new ArrayList<MizuhoDocument.AdjstmntAmtAndRsn>();
            // Two fixed zero adjustments follow: a credit tagged VAT and a debit tagged WHT.
            MizuhoDocument.AdjstmntAmtAndRsn adj = new MizuhoDocument.AdjstmntAmtAndRsn();
            MizuhoDocument.AdjAmt adjAmt = new MizuhoDocument.AdjAmt();
            adjAmt.setCcy(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANK.CURR_ID": appaybank.getCurrId() == null ? EMPTY: appaybank.getCurrId());
            adjAmt.setAmount(dictionary ? "default 0.00": "0.00");
            adj.setAdjAmt(adjAmt);
            adj.setCdtDbtInd(dictionary ? "default CRDT": "CRDT");
            adj.setRsn(dictionary ? "default VAT": "VAT");
            adj.setAddtlInf(dictionary ? "default 0.00": "0.00" );
            adjstmntAmtAndRsn.add(adj);
            adj = new MizuhoDocument.AdjstmntAmtAndRsn();
            adjAmt = new MizuhoDocument.AdjAmt();
            adjAmt.setCcy(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANK.CURR_ID": appaybank.getCurrId() == null ? EMPTY: appaybank.getCurrId());
            adjAmt.setAmount(dictionary ? "default 0.00": "0.00");
            adj.setAdjAmt(adjAmt);
            adj.setCdtDbtInd(dictionary ? "default DBIT": "DBIT");
            adj.setRsn(dictionary ? "default WHT": "WHT");
            adj.setAddtlInf(dictionary ? "default 0.00": "0.00" );
            adjstmntAmtAndRsn.add(adj);
            rfrdDocAmt.setAdjstmntAmtAndRsn(adjstmntAmtAndRsn);
            MizuhoDocument.RmtdAmt rmtdAmt = new MizuhoDocument.RmtdAmt();
            rmtdAmt.setAmount(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.CURR_AMT": (line.getCurrAmt() == null ? EMPTY: line.getCurrAmt()+ EMPTY));
            rmtdAmt.setCcy(dictionary ? "(200DDBa.APPAYBANKN) APPAYBANKLINE.CURR_ID": appaybank.getCurrId() == null ? EMPTY: appaybank.getCurrId());
            rfrdDocAmt.setRmtdAmt(rmtdAmt);
            st.setRfrdDocAmt(rfrdDocAmt);

            MizuhoDocument.CdtrRefInf cdtrRefInf = new MizuhoDocument.CdtrRefInf();
            cdtrRefInf.setRef(dictionary ? "default 1 B": "1 B");
            st.setCdtrRefInf(cdtrRefInf);
            st.setAddtlRmtInf(dictionary ? "default 015": "015");
            strd.add(st);
            rmtInf.setStrd(strd);
            cdtTrfTxInf.setRmtInf(rmtInf);
            pf.addCdtTrfTxInf(cdtTrfTxInf);
        }
        // The single PmtInf block, now holding every transaction, is the only entry in the list.
        pmtInf.add(pf);
        body.setPmtInf(pmtInf);
        mzhp.setCstmrCdtTrfInitn(body);
        //write to file
        String xmlResult = convertToXml(mzhp);
        // The whole XML is printed to standard output before any file is written.
        System.out.println("xml:"+xmlResult);
        if(xmlResult == null || xmlResult.length() ==0){
            return false;
        }
        // Removes the standalone attribute that the JAXB marshaller puts in the XML declaration;
        // the rest of the declaration stays.
        xmlResult = xmlResult.replace("standalone=\"yes\"", "");

        // The output folder and public key file come from application settings; a blank folder
        // setting falls back to a report subfolder of the launch path.
        String mizuhoFile = BusinessUtility.getAppSetting(applicationHome, "MIZUHOFOLDER");
        String mizuhoPubKeyFile = BusinessUtility.getAppSetting(applicationHome, "MIZUHOPUBKEYFILE");
        String sourcePath;
        if(mizuhoFile != null &&!mizuhoFile.isEmpty()){
            File applicationLaunchPath = new File(mizuhoFile);
            // mkdir creates only the last directory level, so the folder's parent must already
            // exist, or the method logs, shows a dialog and returns false.
            if(!applicationLaunchPath.exists() && !applicationLaunchPath.isDirectory()){
                boolean b = applicationLaunchPath.mkdir();
                if(!b){
                    LOG.info("Failed to create folder:" + mizuhoFile);
                    JOptionPane.showMessageDialog(null, "Failed to create folder:" + mizuhoFile,"error",JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }
            // The configured folder gets a trailing separator so the file name can be appended
            // directly.
            sourcePath = applicationLaunchPath.getPath()+System.getProperty("file.separator");
        }else{
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            sourcePath = applicationLaunchPath.getPath()+System.getProperty("file.separator")+"report"+System.getProperty("file.separator");
        }
        // The file name is the DOM or OVS prefix, an underscore and the batch document id, for
        // example BKK_XML_DOM_ followed by the id and .xml.
        File xmlFile = new File(sourcePath + (boolDom ? "BKK_XML_DOM" : "BKK_XML_OVS") + "_"+ appaybank.getDocId() + ".xml");
        LOG.info("xml file:" + xmlFile.getPath());
        // createNewFile is skipped for an existing file; the writer below opens with append false,
        // so an earlier file for the same document is overwritten.
        if(!xmlFile.exists()){
            xmlFile.createNewFile();
        }
        try{
            // The text is written as UTF-8 bytes, matching the encoding named in the declaration.
            FileWriter fileWriter = new FileWriter(xmlFile, StandardCharsets.UTF_8, false);
            fileWriter.write(xmlResult);
            fileWriter.flush();
            fileWriter.close();
            // The success dialog appears before encryption, so it reports the XML file even if the
            // .pgp step fails afterwards.
            JOptionPane.showMessageDialog(null, "xml file generated:" + xmlFile.getPath(),"Done",JOptionPane.INFORMATION_MESSAGE);

            //create pgp file
            PGPFileProcessor p = new PGPFileProcessor();
            p.setInputFileName(xmlFile.getPath());
            // The encrypted output is named after the XML path with .xml or .XML replaced by .pgp.
            p.setOutputFileName(xmlFile.getPath().replace(".xml","").replace(".XML","")+".pgp");
            p.setPassphrase(EMPTY);
            LOG.info("pub key file:"+mizuhoPubKeyFile);
            p.setPublicKeyFileName(mizuhoPubKeyFile);
            System.out.println(p.encrypt());
        }catch (Throwable ex){
            LOG.error("error to generating xml file", ex);
        }
        return true;
    }

    /**
     * Each lookup below returns the first matching row, or null when none matches;
     * getBankSwiftCode falls back to the bank id instead.
     */
    private static EpOrg getEpOrg(String orgId) {
        List<Object> entities = LocalPersistence.getResultList(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", new Object[] { orgId });
        return entities.isEmpty() ? null : (EpOrg) entities.get(0);
    }

    private static Paytype getPaytype(String payId){
        List<Object> entities = LocalPersistence.getResultList(Paytype.class, "SELECT * FROM PAYTYPE WHERE PAY_ID = ?", new Object[] { payId });
        return entities.isEmpty() ? null : (Paytype) entities.get(0);
    }

    private static String getBankSwiftCode(String orgId, String bankId){
        List<Object> entities = LocalPersistence.getResultList(Bankmas.class, "SELECT * FROM BANKMAS WHERE ORG_ID = ? AND BANK_ID = ?", new Object[] { orgId, bankId });
        // Falling back to the bank id keeps the agent field filled even when the bank master has
        // no row.
        return entities.isEmpty() ? bankId : ((Bankmas) entities.get(0)).getRemark();
    }

    /**
     * The suppId passed in by the generator is a payment line's ACC_ID.
     */
    private static Supplier getSupplier(String orgId, String suppId){
        List<Object> entities = LocalPersistence.getResultList(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ?", new Object[] { orgId, suppId });
        return entities.isEmpty() ? null : (Supplier) entities.get(0);
    }

    /**
     * Logs under the APPAYBANKN class's category rather than this class's.
     */
    private final static Log LOG = LogFactory.getLog(APPAYBANKN.class);
    /**
     * Milliseconds are zero-padded to seven digits and the offset is written as +hh:mm; for
     * example 18:00:10.648 at UTC+7 formats as 18:00:10.0000648+07:00.
     */
    private final static SimpleDateFormat DATETIMEFORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSXXX");
    /**
     * Date-only format used for the requested execution date.
     */
    private final static SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Used for missing text values and to turn numbers into strings by concatenation, as in index
     * + EMPTY.
     */
    private static final String EMPTY = "";
    private static final String DOCUMENT_XSD = "http://www.w3.org/2001/XMLSchema";
    private static final String DOCUMENT_XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String DOCUMENT_XMLNS = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04";

    /**
     * PMTINFID, PMTMTD, PRTRY, ID_1 and ID_2 are read only by main; the generator writes its own
     * literals for those fields.
     */
    private static final String PMTINFID = "001";
    private static final String PMTMTD = "TRA";
    private static final String ID = "31100000";
    private static final String PRTRY = "Mizuho";
    private static final String ID_1 = "5.7";
    private static final String PRTRY_1 = "DB*BN";
    private static final String ID_2 = "excel";
    /**
     * CD, CDORPRTRY_CD, PMTMTD_1 and PRTRY_1 feed the generator as described above, and main also
     * uses them for its sample.
     */
    private static final String CD = "SUPP";
    private static final String CDORPRTRY_CD= "CINV";
    private static final String PMTMTD_1= "TRF";

    /**
     * Builds a fixed sample document without touching the database, files or settings, and prints
     * its XML; the sample has one transaction in block 001 and a second block 002 that has only an
     * id, a method and a date.
     */
    public static void main(String[] args) {
        MizuhoDocument mzhp = new MizuhoDocument();
        mzhp.setXxsd(DOCUMENT_XSD);
        mzhp.setXxsi(DOCUMENT_XSI);
        mzhp.setXxmlns(DOCUMENT_XMLNS);

        MizuhoDocument.CstmrCdtTrfInitn body = new MizuhoDocument.CstmrCdtTrfInitn();
        //GrpHdr
        MizuhoDocument.GrpHdr grpHdr = new MizuhoDocument.GrpHdr();
        grpHdr.setMsgId("msg ID");
        grpHdr.setCreDtTm("2020-12-04T18:00:10.6481066+07:00");
        grpHdr.setNbOfTxs("3");

        MizuhoDocument.InitgPty initgPty = new MizuhoDocument.InitgPty();
        initgPty.setNm("Test Company");

        MizuhoDocument.Id id = new MizuhoDocument.Id();
        MizuhoDocument.OrgId orgId = new MizuhoDocument.OrgId();
        List<MizuhoDocument.Othr> othr = new ArrayList<MizuhoDocument.Othr>();
        MizuhoDocument.Othr o = new MizuhoDocument.Othr();
        o.setId(ID);
        MizuhoDocument.SchmeNm s = new MizuhoDocument.SchmeNm();
        s.setPrtry(PRTRY);
        o.setSchmeNm(s);
        othr.add(o);
        o = new MizuhoDocument.Othr();
        o.setId(ID_1);
        s = new MizuhoDocument.SchmeNm();
        s.setPrtry(ID_2);
        o.setSchmeNm(s);
        othr.add(o);
        orgId.setOthr(othr);
        id.setOrgId(orgId);
        initgPty.setId(id);

        grpHdr.setInitgPty(initgPty);

        body.setGrpHdr(grpHdr);
        //PmtInf
        List<MizuhoDocument.PmtInf> pmtInf = new ArrayList<MizuhoDocument.PmtInf>();

        MizuhoDocument.PmtInf pf = new MizuhoDocument.PmtInf();
        pf.setPmtInfId(PMTINFID);
        pf.setPmtMtd(PMTMTD);
        pf.setReqdExctnDt("2021-01-29");
        MizuhoDocument.Dbtr dbtr = new MizuhoDocument.Dbtr();
        dbtr.setNm("Test Company");
        pf.setDbtr(dbtr);

        MizuhoDocument.DbtrAcct dbtrAcct = new MizuhoDocument.DbtrAcct();
        id = new MizuhoDocument.Id();
        o = new MizuhoDocument.Othr();
        o.setId("H15764000000");
        othr = new ArrayList<MizuhoDocument.Othr>();
        othr.add(o);
        id.setOthr(othr);
        dbtrAcct.setId(id);
        pf.setDbtrAcct(dbtrAcct);
        MizuhoDocument.DbtrAgt dbtrAgt = new MizuhoDocument.DbtrAgt();
        MizuhoDocument.FinInstnId finInstnId = new MizuhoDocument.FinInstnId();
        finInstnId.setBicfi("MHCBTHBK");
        dbtrAgt.setFinInstnId(finInstnId);
        pf.setDbtrAgt(dbtrAgt);
        //CdtTrfTxInf
        MizuhoDocument.CdtTrfTxInf cdtTrfTxInf = new MizuhoDocument.CdtTrfTxInf();
        MizuhoDocument.PmtId pmtId = new MizuhoDocument.PmtId();
        pmtId.setInstrId("Reference1");
        pmtId.setEndToEndId("0000000001");
        cdtTrfTxInf.setPmtId(pmtId);

        MizuhoDocument.PmtTpInf pmtTpInf = new MizuhoDocument.PmtTpInf();
        MizuhoDocument.CtgyPurp ctgyPurp = new MizuhoDocument.CtgyPurp();
        ctgyPurp.setCd(CD);
        pmtTpInf.setCtgyPurp(ctgyPurp);
        MizuhoDocument.LclInstrm lclInstrm = new MizuhoDocument.LclInstrm();
        lclInstrm.setPrtry(PRTRY_1);
        pmtTpInf.setLclInstrm(lclInstrm);
        cdtTrfTxInf.setPmtTpInf(pmtTpInf);

        MizuhoDocument.Amt amt = new MizuhoDocument.Amt();
        MizuhoDocument.InstdAmt instdAmt = new MizuhoDocument.InstdAmt();
        instdAmt.setCcy("THB");
        instdAmt.setAmount("95000.00");
        amt.setInstdAmt(instdAmt);
        cdtTrfTxInf.setAmt(amt);
        MizuhoDocument.CdtrAgt cdtrAgt = new MizuhoDocument.CdtrAgt();
        finInstnId = new MizuhoDocument.FinInstnId();
        finInstnId.setBicfi("AYUDTHBK");
        finInstnId.setNm("BANK OF AYUDHYA PUBLIC COMPANY LTD.");
        cdtrAgt.setFinInstnId(finInstnId);
        cdtTrfTxInf.setCdtrAgt(cdtrAgt);

        MizuhoDocument.Cdtr cdtr = new MizuhoDocument.Cdtr();
        cdtr.setNm("MC Case1");
        MizuhoDocument.PstlAdr pstlAdr = new MizuhoDocument.PstlAdr();
        pstlAdr.setPstCd("13160");
        pstlAdr.setCtry("TH");
        cdtr.setPstlAdr(pstlAdr);
        cdtTrfTxInf.setCdtr(cdtr);

        MizuhoDocument.CdtrAcct cdtrAcct = new MizuhoDocument.CdtrAcct();
        id = new MizuhoDocument.Id();
        othr = new ArrayList<MizuhoDocument.Othr>();
        o = new MizuhoDocument.Othr();
        o.setId("5181669820");
        othr.add(o);
        id.setOthr(othr);
        cdtrAcct.setId(id);
        cdtTrfTxInf.setCdtrAcct(cdtrAcct);
        MizuhoDocument.UltmtCdtr ultmtCdtr = new MizuhoDocument.UltmtCdtr();
        ultmtCdtr.setNm("MC Case1");
        pstlAdr = new MizuhoDocument.PstlAdr();
        pstlAdr.setCtry("TH");
        ultmtCdtr.setPstlAdr(pstlAdr);

        id = new MizuhoDocument.Id();
        orgId = new MizuhoDocument.OrgId();
        othr = new ArrayList<MizuhoDocument.Othr>();
        o = new MizuhoDocument.Othr();
        o.setId("0145554000982");
        MizuhoDocument.SchmeNm schmeNm = new MizuhoDocument.SchmeNm();
        schmeNm.setCd("TXID");
        o.setSchmeNm(schmeNm);
        othr.add(o);
        orgId.setOthr(othr);
        id.setOrgId(orgId);
        ultmtCdtr.setId(id);
        cdtTrfTxInf.setUltmtCdtr(ultmtCdtr);

        cdtTrfTxInf.setInstrForDbtrAgt("O/0/O");
        MizuhoDocument.Tax tax = new MizuhoDocument.Tax();
        tax.setMtd("B");
        cdtr = new MizuhoDocument.Cdtr();
        cdtr.setTaxId("0145554000982");
        cdtr.setTaxTp("002");
        tax.setCdtr(cdtr);
        cdtTrfTxInf.setTax(tax);
        MizuhoDocument.RmtInf rmtInf = new MizuhoDocument.RmtInf();
        List<MizuhoDocument.Ustrd> ustrd = new ArrayList<MizuhoDocument.Ustrd>();
        MizuhoDocument.Ustrd u = new MizuhoDocument.Ustrd();
        u.setValue("||");
        ustrd.add(u);
        u = new MizuhoDocument.Ustrd();
        u.setValue("||");
        ustrd.add(u);
        u = new MizuhoDocument.Ustrd();
        u.setValue("||");
        ustrd.add(u);
        u = new MizuhoDocument.Ustrd();
        u.setValue("||");
        ustrd.add(u);
        u.setValue("||");
        ustrd.add(u);
        u = new MizuhoDocument.Ustrd();
        u.setValue("||");
        ustrd.add(u);
        u = new MizuhoDocument.Ustrd();
        u.setValue("||");
        ustrd.add(u);
        u = new MizuhoDocument.Ustrd();
        u.setValue("||");
        ustrd.add(u);
        u = new MizuhoDocument.Ustrd();
        // In the sample, one unstructured line holds 00000, whereas the generator writes only
        // '||'.
        u.setValue("00000");
        ustrd.add(u);
        u = new MizuhoDocument.Ustrd();
        u.setValue("||");
        ustrd.add(u);
        rmtInf.setUstrd(ustrd);
        List<MizuhoDocument.Strd> strd = new ArrayList<MizuhoDocument.Strd>();
        MizuhoDocument.Strd st = new MizuhoDocument.Strd();
        MizuhoDocument.RfrdDocInf rfrdDocInf = new MizuhoDocument.RfrdDocInf();
        MizuhoDocument.Tp tp = new MizuhoDocument.Tp();
        MizuhoDocument.CdOrPrtry cdOrPrtry = new MizuhoDocument.CdOrPrtry();
        cdOrPrtry.setCd(CDORPRTRY_CD);
        tp.setCdOrPrtry(cdOrPrtry);
        rfrdDocInf.setTp(tp);
        // The sample's referenced document has a type but no number, and no creditor reference or
        // additional remittance info is set.
        st.setRfrdDocInf(rfrdDocInf);
        MizuhoDocument.RfrdDocAmt rfrdDocAmt = new MizuhoDocument.RfrdDocAmt();
        MizuhoDocument.DuePyblAmt duePyblAmt = new MizuhoDocument.DuePyblAmt();
        duePyblAmt.setAmount("0.00");
        duePyblAmt.setCcy("THB");
        rfrdDocAmt.setDuePyblAmt(duePyblAmt);
        List<MizuhoDocument.AdjstmntAmtAndRsn> adjstmntAmtAndRsn = new ArrayList<MizuhoDocument.AdjstmntAmtAndRsn>();
        MizuhoDocument.AdjstmntAmtAndRsn adj = new MizuhoDocument.AdjstmntAmtAndRsn();
        MizuhoDocument.AdjAmt adjAmt = new MizuhoDocument.AdjAmt();
        adjAmt.setCcy("THB");
        adjAmt.setAmount("0.00");
        adj.setAdjAmt(adjAmt);
        adj.setCdtDbtInd("CRDT");
        adj.setRsn("VAT");
        adj.setAddtlInf("0.00");
        adjstmntAmtAndRsn.add(adj);
        adj = new MizuhoDocument.AdjstmntAmtAndRsn();
        adjAmt = new MizuhoDocument.AdjAmt();
        adjAmt.setCcy("THB");
        adjAmt.setAmount("0.00");
        adj.setAdjAmt(adjAmt);
        adj.setCdtDbtInd("DBIT");
        adj.setRsn("WHT");
        adj.setAddtlInf("0.00");
        adjstmntAmtAndRsn.add(adj);
        rfrdDocAmt.setAdjstmntAmtAndRsn(adjstmntAmtAndRsn);
        MizuhoDocument.RmtdAmt rmtdAmt = new MizuhoDocument.RmtdAmt();
        rmtdAmt.setAmount("100000.00");
        rmtdAmt.setCcy("THB");
        rfrdDocAmt.setRmtdAmt(rmtdAmt);
        st.setRfrdDocAmt(rfrdDocAmt);
        strd.add(st);
        rmtInf.setStrd(strd);
        cdtTrfTxInf.setRmtInf(rmtInf);
        pf.addCdtTrfTxInf(cdtTrfTxInf);
        pmtInf.add(pf);

        // The second block is added with no debtor, accounts or transactions.
        pf = new MizuhoDocument.PmtInf();
        pf.setPmtInfId("002");
        pf.setPmtMtd(PMTMTD_1);
        pf.setReqdExctnDt("2021-01-29");
        pmtInf.add(pf);
        body.setPmtInf(pmtInf);
        mzhp.setCstmrCdtTrfInitn(body);
        // The XML is only printed; no file is written and no encryption step runs here.
        String xml = convertToXml(mzhp);
        System.out.println("xml:"+xml);
    }

}
