/*
 * An object tree that JAXB turns into the payment XML. The root holds namespace attributes and one
 * CstmrCdtTrfInitn, which holds a GrpHdr and a list of PmtInf blocks, each carrying Dbtr, DbtrAcct
 * and DbtrAgt blocks and a list of CdtTrfTxInf entries. Every class binds its fields directly, so
 * the annotations name the elements, and the getters and setters serve only the code that fills
 * the tree. A null field or null list writes no element, and every value is a String written
 * exactly as given. Id, Cdtr, FinInstnId and PstlAdr are reused at several places.
 */
package com.solrolin.app.appaybankn.customize;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * The credit transfer initiation file (ISO 20022 pain.001 layout) that XMLUtil fills and marshals
 * for the bank: the root "Document" element and one nested class per element group. Each setter
 * XMLUtil calls maps to the element of the same name; currency amounts carry their currency as the
 * Ccy attribute.
 */
@XmlRootElement(name = "Document")
@XmlAccessorType(XmlAccessType.FIELD)
public class MizuhoDocument {

    /**
     * These namespace declarations are ordinary attributes whose names contain a colon, and each
     * is written only when the caller sets its string. If all are left null, the root carries none
     * of them.
     */
    @XmlAttribute(name = "xmlns:xsd")
    private String xxsd;

    @XmlAttribute(name = "xmlns:xsi")
    private String xxsi;

    @XmlAttribute(name = "xmlns")
    private String xxmlns;

    /**
     * The root's only child. If it is left null, Document is written with no content.
     */
    @XmlElement(name = "CstmrCdtTrfInitn")
    private CstmrCdtTrfInitn cstmrCdtTrfInitn;

    public String getXxsd() {
        return xxsd;
    }

    public void setXxsd(String xxsd) {
        this.xxsd = xxsd;
    }

    public String getXxsi() {
        return xxsi;
    }

    public void setXxsi(String xxsi) {
        this.xxsi = xxsi;
    }

    public String getXxmlns() {
        return xxmlns;
    }

    public void setXxmlns(String xxmlns) {
        this.xxmlns = xxmlns;
    }

    public CstmrCdtTrfInitn getCstmrCdtTrfInitn() {
        return cstmrCdtTrfInitn;
    }

    public void setCstmrCdtTrfInitn(CstmrCdtTrfInitn cstmrCdtTrfInitn) {
        this.cstmrCdtTrfInitn = cstmrCdtTrfInitn;
    }

    /**
     * Static, with only the implicit no-arg constructor, which JAXB needs to create nested
     * classes; every class below is the same. No propOrder is given, so the usual JAXB
     * implementation writes children in field declaration order, and reordering fields reorders
     * the XML.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class GrpHdr {

        @XmlElement(name = "MsgId")
        private String msgId;

        /**
         * Written exactly as set, with no date conversion by JAXB.
         */
        @XmlElement(name = "CreDtTm")
        private String creDtTm;

        /**
         * A String, so the caller turns the count into text, for example 3 entries as "3". Nothing
         * here checks it against the CdtTrfTxInf entries actually added.
         */
        @XmlElement(name = "NbOfTxs")
        private String nbOfTxs;

        /**
         * Null here drops the whole InitgPty element.
         */
        @XmlElement(name = "InitgPty")
        private InitgPty initgPty;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getCreDtTm() {
            return creDtTm;
        }

        public void setCreDtTm(String creDtTm) {
            this.creDtTm = creDtTm;
        }

        public String getNbOfTxs() {
            return nbOfTxs;
        }

        public void setNbOfTxs(String nbOfTxs) {
            this.nbOfTxs = nbOfTxs;
        }

        public InitgPty getInitgPty() {
            return initgPty;
        }

        public void setInitgPty(InitgPty initgPty) {
            this.initgPty = initgPty;
        }

    }

    /**
     * Nm, then an Id block of the shared Id class.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class InitgPty {

        @XmlElement(name = "Nm")
        private String nm;

        @XmlElement(name = "Id")
        private Id id;

        public String getNm() {
            return nm;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

        public Id getId() {
            return id;
        }

        public void setId(Id id) {
            this.id = id;
        }

    }

    /**
     * One Othr entry: an Id text and an optional SchmeNm. It is used in the lists held by OrgId
     * and by Id.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Othr {

        @XmlElement(name = "Id")
        private String id;

        @XmlElement(name = "SchmeNm")
        private SchmeNm schmeNm;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public SchmeNm getSchmeNm() {
            return schmeNm;
        }

        public void setSchmeNm(SchmeNm schmeNm) {
            this.schmeNm = schmeNm;
        }

    }

    /**
     * Both Prtry and Cd are written when both are set, with Prtry first, so a caller sets only the
     * one it needs.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class SchmeNm {

        @XmlElement(name = "Prtry")
        private String prtry;

        @XmlElement(name = "Cd")
        private String cd;

        public String getPrtry() {
            return prtry;
        }

        public void setPrtry(String prtry) {
            this.prtry = prtry;
        }

        public String getCd() {
            return cd;
        }

        public void setCd(String cd) {
            this.cd = cd;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class OrgId {

        /**
         * Starts null and has no adder. Each entry of a set list becomes its own Othr element with
         * no wrapping element, and an empty list writes nothing.
         */
        @XmlElement(name = "Othr")
        private List<Othr> othr;

        /**
         * Returns the stored list itself, so entries added to it later are marshalled too.
         */
        public List<Othr> getOthr() {
            return othr;
        }

        public void setOthr(List<Othr> othr) {
            this.othr = othr;
        }

    }

    /**
     * Shared by InitgPty, DbtrAcct, CdtrAcct and UltmtCdtr. OrgId and the Othr list are
     * independent, so both appear when both are set.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Id {

        @XmlElement(name = "OrgId")
        private OrgId orgId;

        /**
         * Othr entries placed here sit directly under Id, while those in orgId sit one level
         * deeper, under OrgId.
         */
        @XmlElement(name = "Othr")
        private List<Othr> othr;

        public OrgId getOrgId() {
            return orgId;
        }

        public void setOrgId(OrgId orgId) {
            this.orgId = orgId;
        }

        public List<Othr> getOthr() {
            return othr;
        }

        public void setOthr(List<Othr> othr) {
            this.othr = othr;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class CstmrCdtTrfInitn {

        @XmlElement(name = "GrpHdr")
        private GrpHdr grpHdr;

        /**
         * Null until set. Each PmtInf becomes one PmtInf element after GrpHdr.
         */
        @XmlElement(name = "PmtInf")
        private List<PmtInf> pmtInf;

        public GrpHdr getGrpHdr() {
            return grpHdr;
        }

        public void setGrpHdr(GrpHdr grpHdr) {
            this.grpHdr = grpHdr;
        }

        public List<PmtInf> getPmtInf() {
            return pmtInf;
        }

        public void setPmtInf(List<PmtInf> pmtInf) {
            this.pmtInf = pmtInf;
        }

    }

    /**
     * One PmtInf block: its identifiers and date, the Dbtr, DbtrAcct and DbtrAgt blocks, then its
     * CdtTrfTxInf entries.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class PmtInf {

        /**
         * PmtInfId, PmtMtd and ReqdExctnDt are plain strings, and none is checked or defaulted
         * here.
         */
        @XmlElement(name = "PmtInfId")
        private String pmtInfId;

        @XmlElement(name = "PmtMtd")
        private String pmtMtd;

        /**
         * Text written as given, so the caller chooses the date format.
         */
        @XmlElement(name = "ReqdExctnDt")
        private String reqdExctnDt;

        /**
         * Dbtr, DbtrAcct and DbtrAgt each write nothing when null.
         */
        @XmlElement(name = "Dbtr")
        private Dbtr dbtr;

        @XmlElement(name = "DbtrAcct")
        private DbtrAcct dbtrAcct;

        @XmlElement(name = "DbtrAgt")
        private DbtrAgt dbtrAgt;

        public String getPmtInfId() {
            return pmtInfId;
        }

        public void setPmtInfId(String pmtInfId) {
            this.pmtInfId = pmtInfId;
        }

        public String getPmtMtd() {
            return pmtMtd;
        }

        public void setPmtMtd(String pmtMtd) {
            this.pmtMtd = pmtMtd;
        }

        public String getReqdExctnDt() {
            return reqdExctnDt;
        }

        public void setReqdExctnDt(String reqdExctnDt) {
            this.reqdExctnDt = reqdExctnDt;
        }

        public Dbtr getDbtr() {
            return dbtr;
        }

        public void setDbtr(Dbtr dbtr) {
            this.dbtr = dbtr;
        }

        public DbtrAcct getDbtrAcct() {
            return dbtrAcct;
        }

        public void setDbtrAcct(DbtrAcct dbtrAcct) {
            this.dbtrAcct = dbtrAcct;
        }

        public DbtrAgt getDbtrAgt() {
            return dbtrAgt;
        }

        public void setDbtrAgt(DbtrAgt dbtrAgt) {
            this.dbtrAgt = dbtrAgt;
        }

        /**
         * Declared after the accessors but still the last field, so CdtTrfTxInf elements follow
         * DbtrAgt. Unlike the other lists it starts as an empty ArrayList, so entries can be added
         * without calling the setter.
         */
        @XmlElement(name = "CdtTrfTxInf")
        private List<CdtTrfTxInf> cdtTrfTxInf = new ArrayList<CdtTrfTxInf>();

        /**
         * Returns the live list, so callers may also add entries through it.
         */
        public List<CdtTrfTxInf> getCdtTrfTxInf() {
            return cdtTrfTxInf;
        }

        public void setCdtTrfTxInf(List<CdtTrfTxInf> cdtTrfTxInf) {
            this.cdtTrfTxInf = cdtTrfTxInf;
        }

        /**
         * Appends to whichever list is current. After setCdtTrfTxInf(null) this throws
         * NullPointerException, and after a fixed-size list such as one from Arrays.asList it
         * throws UnsupportedOperationException.
         */
        public void addCdtTrfTxInf(CdtTrfTxInf cdtTrfTxInf) {
            this.cdtTrfTxInf.add(cdtTrfTxInf);
        }

    }

    /**
     * Holds only the Nm text.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Dbtr {

        @XmlElement(name = "Nm")
        private String nm;

        public String getNm() {
            return nm;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

    }

    /**
     * Wraps one shared Id block, whose content depends on which of OrgId and Othr the caller
     * fills.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class DbtrAcct {

        @XmlElement(name = "Id")
        private Id id;

        public Id getId() {
            return id;
        }

        public void setId(Id id) {
            this.id = id;
        }

    }

    /**
     * Shared by DbtrAgt and CdtrAgt. BICFI, ClrSysMmbId and Nm are each optional and are written
     * in that order.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class FinInstnId {

        @XmlElement(name = "BICFI")
        private String bicfi;

        @XmlElement(name = "ClrSysMmbId")
        private ClrSysMmbId clrSysMmbId;

        @XmlElement(name = "Nm")
        private String nm;

        public String getBicfi() {
            return bicfi;
        }

        public void setBicfi(String bicfi) {
            this.bicfi = bicfi;
        }

        public ClrSysMmbId getClrSysMmbId() {
            return clrSysMmbId;
        }

        public void setClrSysMmbId(ClrSysMmbId clrSysMmbId) {
            this.clrSysMmbId = clrSysMmbId;
        }

        public String getNm() {
            return nm;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

    }

    /**
     * Wraps one FinInstnId block.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class DbtrAgt {

        @XmlElement(name = "FinInstnId")
        private FinInstnId finInstnId;

        public FinInstnId getFinInstnId() {
            return finInstnId;
        }

        public void setFinInstnId(FinInstnId finInstnId) {
            this.finInstnId = finInstnId;
        }

    }

    /**
     * InstrId and EndToEndId are separate strings, and nothing here links or checks them.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class PmtId {

        @XmlElement(name = "InstrId")
        private String instrId;

        @XmlElement(name = "EndToEndId")
        private String endToEndId;

        public String getInstrId() {
            return instrId;
        }

        public void setInstrId(String instrId) {
            this.instrId = instrId;
        }

        public String getEndToEndId() {
            return endToEndId;
        }

        public void setEndToEndId(String endToEndId) {
            this.endToEndId = endToEndId;
        }

    }

    /**
     * One CdtTrfTxInf entry. Its children are written in field order from PmtId through RmtInf,
     * and any left null are skipped.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class CdtTrfTxInf {

        @XmlElement(name = "PmtId")
        private PmtId pmtId;

        @XmlElement(name = "PmtTpInf")
        private PmtTpInf pmtTpInf;

        @XmlElement(name = "Amt")
        private Amt amt;

        /**
         * A bare code string, unlike the structured blocks around it.
         */
        @XmlElement(name = "ChrgBr")
        private String chrgBr;

        @XmlElement(name = "CdtrAgt")
        private CdtrAgt cdtrAgt;

        @XmlElement(name = "Cdtr")
        private Cdtr cdtr;

        @XmlElement(name = "CdtrAcct")
        private CdtrAcct cdtrAcct;

        @XmlElement(name = "UltmtCdtr")
        private UltmtCdtr ultmtCdtr;

        @XmlElement(name = "InstrForDbtrAgt")
        private String instrForDbtrAgt;

        /**
         * Tax holds its own Cdtr block, separate from the cdtr field above.
         */
        @XmlElement(name = "Tax")
        private Tax tax;

        @XmlElement(name = "RltdRmtInf")
        private RltdRmtInf rltdRmtInf;

        /**
         * RmtInf follows RltdRmtInf as the last child of the entry.
         */
        @XmlElement(name = "RmtInf")
        private RmtInf rmtInf;

        public PmtId getPmtId() {
            return pmtId;
        }

        public void setPmtId(PmtId pmtId) {
            this.pmtId = pmtId;
        }

        public PmtTpInf getPmtTpInf() {
            return pmtTpInf;
        }

        public void setPmtTpInf(PmtTpInf pmtTpInf) {
            this.pmtTpInf = pmtTpInf;
        }

        public Amt getAmt() {
            return amt;
        }

        public void setAmt(Amt amt) {
            this.amt = amt;
        }

        public String getChrgBr() {
            return chrgBr;
        }

        public void setChrgBr(String chrgBr) {
            this.chrgBr = chrgBr;
        }

        public CdtrAgt getCdtrAgt() {
            return cdtrAgt;
        }

        public void setCdtrAgt(CdtrAgt cdtrAgt) {
            this.cdtrAgt = cdtrAgt;
        }

        public Cdtr getCdtr() {
            return cdtr;
        }

        public void setCdtr(Cdtr cdtr) {
            this.cdtr = cdtr;
        }

        public CdtrAcct getCdtrAcct() {
            return cdtrAcct;
        }

        public void setCdtrAcct(CdtrAcct cdtrAcct) {
            this.cdtrAcct = cdtrAcct;
        }

        public UltmtCdtr getUltmtCdtr() {
            return ultmtCdtr;
        }

        public void setUltmtCdtr(UltmtCdtr ultmtCdtr) {
            this.ultmtCdtr = ultmtCdtr;
        }

        public String getInstrForDbtrAgt() {
            return instrForDbtrAgt;
        }

        public void setInstrForDbtrAgt(String instrForDbtrAgt) {
            this.instrForDbtrAgt = instrForDbtrAgt;
        }

        public Tax getTax() {
            return tax;
        }

        public void setTax(Tax tax) {
            this.tax = tax;
        }

        public RltdRmtInf getRltdRmtInf() {
            return rltdRmtInf;
        }

        public void setRltdRmtInf(RltdRmtInf rltdRmtInf) {
            this.rltdRmtInf = rltdRmtInf;
        }

        public RmtInf getRmtInf() {
            return rmtInf;
        }

        public void setRmtInf(RmtInf rmtInf) {
            this.rmtInf = rmtInf;
        }

    }

    /**
     * Holds only the Cd text.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class CtgyPurp {

        @XmlElement(name = "Cd")
        private String cd;

        public String getCd() {
            return cd;
        }

        public void setCd(String cd) {
            this.cd = cd;
        }

    }

    /**
     * Both CtgyPurp and LclInstrm are optional and are written in that order.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class PmtTpInf {

        @XmlElement(name = "CtgyPurp")
        private CtgyPurp ctgyPurp;

        @XmlElement(name = "LclInstrm")
        private LclInstrm lclInstrm;

        public CtgyPurp getCtgyPurp() {
            return ctgyPurp;
        }

        public void setCtgyPurp(CtgyPurp ctgyPurp) {
            this.ctgyPurp = ctgyPurp;
        }

        public LclInstrm getLclInstrm() {
            return lclInstrm;
        }

        public void setLclInstrm(LclInstrm lclInstrm) {
            this.lclInstrm = lclInstrm;
        }

    }

    /**
     * Holds only the Prtry text.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class LclInstrm {

        @XmlElement(name = "Prtry")
        private String prtry;

        public String getPrtry() {
            return prtry;
        }

        public void setPrtry(String prtry) {
            this.prtry = prtry;
        }

    }

    /**
     * Amount text with its currency as an attribute: ccy "JPY" and amount "1500" marshal to
     * <InstdAmt Ccy="JPY">1500</InstdAmt>. The amount is never parsed, so decimals and separators
     * stay as the caller wrote them.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class InstdAmt {

        @XmlAttribute(name = "Ccy")
        private String ccy;

        @XmlValue
        private String amount;

        public String getCcy() {
            return ccy;
        }

        public void setCcy(String ccy) {
            this.ccy = ccy;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

    }

    /**
     * A wrapper whose only child is InstdAmt. A null instdAmt leaves Amt empty.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Amt {

        @XmlElement(name = "InstdAmt")
        private InstdAmt instdAmt;

        public InstdAmt getInstdAmt() {
            return instdAmt;
        }

        public void setInstdAmt(InstdAmt instdAmt) {
            this.instdAmt = instdAmt;
        }

    }

    /**
     * Holds only the Cd text, nested inside ClrSysMmbId.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class ClrSysId {

        @XmlElement(name = "Cd")
        private String cd;

        public String getCd() {
            return cd;
        }

        public void setCd(String cd) {
            this.cd = cd;
        }

    }

    /**
     * A ClrSysId block, then the MmbId text.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class ClrSysMmbId {

        @XmlElement(name = "ClrSysId")
        private ClrSysId clrSysId;

        @XmlElement(name = "MmbId")
        private String mmbId;

        public ClrSysId getClrSysId() {
            return clrSysId;
        }

        public void setClrSysId(ClrSysId clrSysId) {
            this.clrSysId = clrSysId;
        }

        public String getMmbId() {
            return mmbId;
        }

        public void setMmbId(String mmbId) {
            this.mmbId = mmbId;
        }

    }

    /**
     * Uses the same FinInstnId class as DbtrAgt.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class CdtrAgt {

        @XmlElement(name = "FinInstnId")
        private FinInstnId finInstnId;

        public FinInstnId getFinInstnId() {
            return finInstnId;
        }

        public void setFinInstnId(FinInstnId finInstnId) {
            this.finInstnId = finInstnId;
        }

    }

    /**
     * Reused for the entry's Cdtr and for the one inside Tax, so TaxId and TaxTp are written in
     * either place whenever they are set.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Cdtr {

        @XmlElement(name = "Nm")
        private String nm;

        @XmlElement(name = "PstlAdr")
        private PstlAdr pstlAdr;

        /**
         * Both tax fields come after PstlAdr in the output.
         */
        @XmlElement(name = "TaxId")
        private String taxId;

        @XmlElement(name = "TaxTp")
        private String taxTp;

        public String getNm() {
            return nm;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

        public PstlAdr getPstlAdr() {
            return pstlAdr;
        }

        public void setPstlAdr(PstlAdr pstlAdr) {
            this.pstlAdr = pstlAdr;
        }

        public String getTaxId() {
            return taxId;
        }

        public void setTaxId(String taxId) {
            this.taxId = taxId;
        }

        public String getTaxTp() {
            return taxTp;
        }

        public void setTaxTp(String taxTp) {
            this.taxTp = taxTp;
        }

    }

    /**
     * Shared by Cdtr and UltmtCdtr. PstCd and Ctry come before the AdrLine entries.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class PstlAdr {

        @XmlElement(name = "PstCd")
        private String pstCd;

        @XmlElement(name = "Ctry")
        private String ctry;

        /**
         * Each entry becomes its own AdrLine element, so two entries give two AdrLine elements in
         * list order. Null writes none.
         */
        @XmlElement(name = "AdrLine")
        private List<AdrLine> adrLines;

        public String getPstCd() {
            return pstCd;
        }

        public void setPstCd(String pstCd) {
            this.pstCd = pstCd;
        }

        public String getCtry() {
            return ctry;
        }

        public void setCtry(String ctry) {
            this.ctry = ctry;
        }

        public List<AdrLine> getAdrLines() {
            return adrLines;
        }

        public void setAdrLines(List<AdrLine> adrLines) {
            this.adrLines = adrLines;
        }

    }

    /**
     * A class rather than a bare String, so each list item marshals as an element named by the
     * field's annotation.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class AdrLine {

        @XmlValue
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class CdtrAcct {

        @XmlElement(name = "Id")
        private Id id;

        public Id getId() {
            return id;
        }

        public void setId(Id id) {
            this.id = id;
        }

    }

    /**
     * Nm, PstlAdr and Id, reusing the classes of Cdtr and the account blocks.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class UltmtCdtr {

        @XmlElement(name = "Nm")
        private String nm;

        @XmlElement(name = "PstlAdr")
        private PstlAdr pstlAdr;

        /**
         * Uses the same Id class as the account blocks, so both OrgId and Othr can be filled here
         * too.
         */
        @XmlElement(name = "Id")
        private Id id;

        public String getNm() {
            return nm;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

        public PstlAdr getPstlAdr() {
            return pstlAdr;
        }

        public void setPstlAdr(PstlAdr pstlAdr) {
            this.pstlAdr = pstlAdr;
        }

        public Id getId() {
            return id;
        }

        public void setId(Id id) {
            this.id = id;
        }

    }

    /**
     * Mtd text, followed by a nested Cdtr block.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Tax {

        @XmlElement(name = "Mtd")
        private String mtd;

        /**
         * Reuses Cdtr, so PstlAdr, TaxId and TaxTp are available inside Tax as well.
         */
        @XmlElement(name = "Cdtr")
        private Cdtr cdtr;

        public String getMtd() {
            return mtd;
        }

        public void setMtd(String mtd) {
            this.mtd = mtd;
        }

        public Cdtr getCdtr() {
            return cdtr;
        }

        public void setCdtr(Cdtr cdtr) {
            this.cdtr = cdtr;
        }

    }

    /**
     * Two plain strings, with RmtLctnMtd before RmtLctnElctrncAdr.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class RltdRmtInf {

        @XmlElement(name = "RmtLctnMtd")
        private String rmtLctnMtd;

        @XmlElement(name = "RmtLctnElctrncAdr")
        private String rmtLctnElctrncAdr;

        public String getRmtLctnMtd() {
            return rmtLctnMtd;
        }

        public void setRmtLctnMtd(String rmtLctnMtd) {
            this.rmtLctnMtd = rmtLctnMtd;
        }

        public String getRmtLctnElctrncAdr() {
            return rmtLctnElctrncAdr;
        }

        public void setRmtLctnElctrncAdr(String rmtLctnElctrncAdr) {
            this.rmtLctnElctrncAdr = rmtLctnElctrncAdr;
        }

    }

    /**
     * One text-only Ustrd element, bound the same way as AdrLine.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Ustrd {

        @XmlValue
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * Both lists start null. All Ustrd elements are written before all Strd elements, whatever
     * order the caller built them in.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class RmtInf {

        @XmlElement(name = "Ustrd")
        private List<Ustrd> ustrd;

        @XmlElement(name = "Strd")
        private List<Strd> strd;

        public List<Ustrd> getUstrd() {
            return ustrd;
        }

        public void setUstrd(List<Ustrd> ustrd) {
            this.ustrd = ustrd;
        }

        public List<Strd> getStrd() {
            return strd;
        }

        public void setStrd(List<Strd> strd) {
            this.strd = strd;
        }

    }

    /**
     * Only Cd is bound here; there is no Prtry field.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class CdOrPrtry {

        @XmlElement(name = "Cd")
        private String cd;

        public String getCd() {
            return cd;
        }

        public void setCd(String cd) {
            this.cd = cd;
        }

    }

    /**
     * Wraps one CdOrPrtry block.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Tp {

        @XmlElement(name = "CdOrPrtry")
        private CdOrPrtry cdOrPrtry;

        public CdOrPrtry getCdOrPrtry() {
            return cdOrPrtry;
        }

        public void setCdOrPrtry(CdOrPrtry cdOrPrtry) {
            this.cdOrPrtry = cdOrPrtry;
        }

    }

    /**
     * A Tp block, then the Nb text.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class RfrdDocInf {

        @XmlElement(name = "Tp")
        private Tp tp;

        @XmlElement(name = "Nb")
        private String nb;

        public Tp getTp() {
            return tp;
        }

        public void setTp(Tp tp) {
            this.tp = tp;
        }

        public String getNb() {
            return nb;
        }

        public void setNb(String nb) {
            this.nb = nb;
        }

    }

    /**
     * RfrdDocInf, RfrdDocAmt, CdtrRefInf and AddtlRmtInf, each optional, in that order.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Strd {

        @XmlElement(name = "RfrdDocInf")
        private RfrdDocInf rfrdDocInf;

        /**
         * Groups the due, adjustment and remitted amounts, each with its own Ccy attribute, so
         * nothing forces one currency across a Strd block.
         */
        @XmlElement(name = "RfrdDocAmt")
        private RfrdDocAmt rfrdDocAmt;

        @XmlElement(name = "CdtrRefInf")
        private CdtrRefInf cdtrRefInf;

        /**
         * Plain text, written last in the Strd block.
         */
        @XmlElement(name = "AddtlRmtInf")
        private String addtlRmtInf;

        public RfrdDocInf getRfrdDocInf() {
            return rfrdDocInf;
        }

        public void setRfrdDocInf(RfrdDocInf rfrdDocInf) {
            this.rfrdDocInf = rfrdDocInf;
        }

        public RfrdDocAmt getRfrdDocAmt() {
            return rfrdDocAmt;
        }

        public void setRfrdDocAmt(RfrdDocAmt rfrdDocAmt) {
            this.rfrdDocAmt = rfrdDocAmt;
        }

        public CdtrRefInf getCdtrRefInf() {
            return cdtrRefInf;
        }

        public void setCdtrRefInf(CdtrRefInf cdtrRefInf) {
            this.cdtrRefInf = cdtrRefInf;
        }

        public String getAddtlRmtInf() {
            return addtlRmtInf;
        }

        public void setAddtlRmtInf(String addtlRmtInf) {
            this.addtlRmtInf = addtlRmtInf;
        }

    }

    /**
     * Same output shape as InstdAmt. Declaring the value before the attribute changes nothing,
     * because attributes always sit in the start tag.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class DuePyblAmt {

        @XmlValue
        private String amount;

        @XmlAttribute(name = "Ccy")
        private String ccy;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCcy() {
            return ccy;
        }

        public void setCcy(String ccy) {
            this.ccy = ccy;
        }

    }

    /**
     * DuePyblAmt, then any number of AdjstmntAmtAndRsn entries, then RmtdAmt.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class RfrdDocAmt {

        @XmlElement(name = "DuePyblAmt")
        private DuePyblAmt duePyblAmt;

        /**
         * Null by default. Each entry becomes one AdjstmntAmtAndRsn element.
         */
        @XmlElement(name = "AdjstmntAmtAndRsn")
        private List<AdjstmntAmtAndRsn> adjstmntAmtAndRsn;

        @XmlElement(name = "RmtdAmt")
        private RmtdAmt rmtdAmt;

        public DuePyblAmt getDuePyblAmt() {
            return duePyblAmt;
        }

        public void setDuePyblAmt(DuePyblAmt duePyblAmt) {
            this.duePyblAmt = duePyblAmt;
        }

        public List<AdjstmntAmtAndRsn> getAdjstmntAmtAndRsn() {
            return adjstmntAmtAndRsn;
        }

        public void setAdjstmntAmtAndRsn(List<AdjstmntAmtAndRsn> adjstmntAmtAndRsn) {
            this.adjstmntAmtAndRsn = adjstmntAmtAndRsn;
        }

        public RmtdAmt getRmtdAmt() {
            return rmtdAmt;
        }

        public void setRmtdAmt(RmtdAmt rmtdAmt) {
            this.rmtdAmt = rmtdAmt;
        }

    }

    /**
     * A Ccy attribute with the amount as text, like InstdAmt.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class AdjAmt {

        @XmlAttribute(name = "Ccy")
        private String ccy;

        @XmlValue
        private String amount;

        public String getCcy() {
            return ccy;
        }

        public void setCcy(String ccy) {
            this.ccy = ccy;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

    }

    /**
     * AdjAmt, CdtDbtInd, Rsn and AddtlInf are written in that order, each exactly as set.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class AdjstmntAmtAndRsn {

        @XmlElement(name = "AdjAmt")
        private AdjAmt adjAmt;

        /**
         * A code string, and nothing here restricts its value.
         */
        @XmlElement(name = "CdtDbtInd")
        private String cdtDbtInd;

        @XmlElement(name = "Rsn")
        private String rsn;

        @XmlElement(name = "AddtlInf")
        private String addtlInf;

        public AdjAmt getAdjAmt() {
            return adjAmt;
        }

        public void setAdjAmt(AdjAmt adjAmt) {
            this.adjAmt = adjAmt;
        }

        public String getCdtDbtInd() {
            return cdtDbtInd;
        }

        public void setCdtDbtInd(String cdtDbtInd) {
            this.cdtDbtInd = cdtDbtInd;
        }

        public String getRsn() {
            return rsn;
        }

        public void setRsn(String rsn) {
            this.rsn = rsn;
        }

        public String getAddtlInf() {
            return addtlInf;
        }

        public void setAddtlInf(String addtlInf) {
            this.addtlInf = addtlInf;
        }

    }

    /**
     * A Ccy attribute with the amount as text, like DuePyblAmt.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class RmtdAmt {

        @XmlValue
        private String amount;

        @XmlAttribute(name = "Ccy")
        private String ccy;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCcy() {
            return ccy;
        }

        public void setCcy(String ccy) {
            this.ccy = ccy;
        }

    }

    /**
     * Holds the single Ref string.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class CdtrRefInf {

        @XmlElement(name = "Ref")
        private String ref;

        public String getRef() {
            return ref;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

    }

}
