/*
 * Holds one wide row as a serializable bean of fifty-eight fields, ranging from docId, docDate,
 * custId and currRate to lineNo, stkId, quantities, prices, discounts, tax values, five stock
 * attributes with their ids, and several flags. Every getter returns its field and every setter
 * stores its argument, with no validation and no field computed from another, so listPrice,
 * netPrice, discNum and lineDiscNum stay exactly as loaded or set. All fields start null after the
 * no-argument constructor. None of the Date fields carries @Temporal, unlike the docDate of the
 * other beans in this package, and all identifier-like fields keep their mixed numeric types.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * A delivery plan line with its header (view ENQDP, read by the delivery and ageing enquiries).
 */
public class Enqdp implements Serializable {

    /**
     * Kept at 1, so Java serialization reads older streams with any newly added fields left null,
     * but fails with InvalidClassException when an existing field's type is changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The only key here held as a BigDecimal; lineRecKey and oriRecKey are BigInteger, so joining
     * on them needs a conversion.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * Held beside custId as an independent value; changing custId does not refresh it.
     */
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * Stored as given. A zero or null value reaches any caller that divides by it unchecked,
     * because nothing here validates it.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    /**
     * A BigInteger, so equals against the BigDecimal recKey is always false even when both hold
     * 15, because the classes differ. Use new BigDecimal(lineRecKey).compareTo(recKey) == 0 to
     * compare the values.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * A BigDecimal, so sorting should use compareTo. A value of 2.0 and one of 2 compare as equal
     * but differ under equals and usually in hashCode, so they would sit as separate keys in a
     * HashMap.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Allows up to 512 characters in the column, the widest string here, but the setter itself
     * accepts any length.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * uomQty, uomRatio and stkQty are three independent fields; setting any one of them leaves the
     * other two as they were.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * listPrice and netPrice are both stored as given; no method here derives either one from the
     * other or from the discount fields.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * Text of up to 32 characters kept beside the numeric discNum. Nothing parses one into the
     * other, so they can disagree if only one is set.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * Same pairing as discChr and discNum, but with a wider 256-character text column for
     * lineDiscChr.
     */
    @Column(name = "LINE_DISC_CHR", length = 256)
    private String lineDiscChr;
    @Column(name = "LINE_DISC_NUM")
    private BigDecimal lineDiscNum;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    /**
     * Unlike Enqconsignment and Enqconsignmentdtl, this bean has an id field for all five stock
     * attributes, each independent of its text counterpart.
     */
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    /**
     * Not checked against stkQty or uomQty; any of them may exceed the others.
     */
    @Column(name = "DO_QTY")
    private BigDecimal doQty;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    /**
     * Stored as given. No method applies it to a price, and no check keeps it within a range.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    /**
     * A boxed Character that is null until set; compare it with equals, not by unboxing.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    /**
     * kitQtyFlg and kitPriceFlg are set independently; nothing here makes one depend on the other.
     */
    @Column(name = "KIT_QTY_FLG")
    private Character kitQtyFlg;
    @Column(name = "KIT_PRICE_FLG")
    private Character kitPriceFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    /**
     * Another BigInteger key, with no link to recKey or lineRecKey enforced here.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    /**
     * Independent of dlyDate; no ordering between the two dates is checked.
     */
    @Column(name = "EXP_DLY_DATE")
    private Date expDlyDate;
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;

    /**
     * Required for reflective instantiation; leaves all fifty-eight fields null.
     */
    public Enqdp() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date itself, so mutating the result mutates this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    /**
     * Same shared-reference behaviour as getDocDate; copy the Date before changing it if the bean
     * must stay as loaded.
     */
    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    /**
     * May be null; sorting by it with a Comparator built on compareTo throws NullPointerException
     * unless nulls are handled first.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public String getLineDiscChr() {
        return lineDiscChr;
    }

    public void setLineDiscChr(String lineDiscChr) {
        this.lineDiscChr = lineDiscChr;
    }

    public BigDecimal getLineDiscNum() {
        return lineDiscNum;
    }

    public void setLineDiscNum(BigDecimal lineDiscNum) {
        this.lineDiscNum = lineDiscNum;
    }

    /**
     * Returns the value with its stored scale, so 10.00 and 10 from two rows are unequal under
     * equals but equal under compareTo.
     */
    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public BigDecimal getDoQty() {
        return doQty;
    }

    public void setDoQty(BigDecimal doQty) {
        this.doQty = doQty;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * Returns null when the column was never loaded, so multiplying by it needs a null check.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public Character getKitQtyFlg() {
        return kitQtyFlg;
    }

    public void setKitQtyFlg(Character kitQtyFlg) {
        this.kitQtyFlg = kitQtyFlg;
    }

    public Character getKitPriceFlg() {
        return kitPriceFlg;
    }

    public void setKitPriceFlg(Character kitPriceFlg) {
        this.kitPriceFlg = kitPriceFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    /**
     * Returns the caller-visible instance, not a copy.
     */
    public Date getExpDlyDate() {
        return expDlyDate;
    }

    public void setExpDlyDate(Date expDlyDate) {
        this.expDlyDate = expDlyDate;
    }

    /**
     * Returns null for a row where the flag was never set. Testing the result with == against a
     * char literal unboxes it and throws NullPointerException in that case.
     */
    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }
}
