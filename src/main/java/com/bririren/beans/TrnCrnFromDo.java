/*
 * Carries one document line with the same field set, types and column names as TrnCrnFromCrnr:
 * identifiers, flags, customer and staff references, prices and discount, quantities, stock
 * attributes, and tax, trade, transport and store ids. Each field is tagged by @Column, and string
 * fields also carry a length. Instances start empty from the no-argument constructor, are filled
 * through setters, and are read back through getters that return the stored references. Nothing
 * here recalculates or cross-checks values, so related fields such as balance and quantity, or
 * list and net price, change only when a caller sets each one.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class TrnCrnFromDo implements Serializable {

    /**
     * A constant version id lets older serialized instances still load after fields change;
     * editing the number breaks that.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is held as BigDecimal and LINE_REC_KEY as BigInteger; equals between those types is
     * always false, so convert one before comparing keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * STATUS_FLG, COMPLETE_FLG, CONSIGNMENT_FLG and TAX_FLG are nullable Character wrappers;
     * unboxing an unset flag to char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Balance and transaction quantity are separate BigDecimal fields with no rule tying them
     * together; for example, trnQty 5 with balQty 3 is stored as is.
     */
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;
    @Column(name = "BOOK_ID", length = 32)
    private String bookId;
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * EMP_ID2 is 64 characters wide against 32 for EMP_ID, so the two are not interchangeable
     * without a length check.
     */
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    /**
     * No length is declared, so the JPA default of 255 governs schema generation; the String and
     * the numeric LINE_DISC_NUM are stored independently.
     */
    @Column(name = "LINE_DISC_CHR")
    private String lineDiscChr;
    @Column(name = "LINE_DISC_NUM")
    private BigDecimal lineDiscNum;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * List price, net price and numeric discount are three unrelated BigDecimal fields; listPrice
     * 50 with lineDiscNum 5 leaves netPrice as whatever was last set, or null.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    /**
     * REMARK allows 2000 characters; setRemark passes longer text through untouched.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * The five attributes each come as a pair, STKATTRn and STKATTRn_ID, both 16 wide; setting one
     * half of a pair leaves the other unchanged.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    /**
     * UOM and UOM_ID are two separate strings; no conversion between the unit id and the unit text
     * happens here.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    /**
     * The Date kept here is mutable and is shared, not copied, by getDocDate and setDocDate.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * LINE_NO is BigDecimal, where equals is scale-sensitive (4 and 4.0 differ); match line
     * numbers with compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * Leaves every field null; reflection-based mappers use a no-argument constructor like this
     * before calling setters.
     */
    public TrnCrnFromDo() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * Returns null when never set, so callers doing arithmetic such as balQty.add(trnQty) must
     * check both operands first.
     */
    public BigDecimal getBalQty() {
        return balQty;
    }

    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    /**
     * Any character, or null, is stored; no check restricts completion flags to a fixed set.
     */
    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public Character getConsignmentFlg() {
        return consignmentFlg;
    }

    public void setConsignmentFlg(Character consignmentFlg) {
        this.consignmentFlg = consignmentFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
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

    /**
     * No bounds are checked, so negative values, or discounts above the list price, are kept as
     * given.
     */
    public void setLineDiscNum(BigDecimal lineDiscNum) {
        this.lineDiscNum = lineDiscNum;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    /**
     * Net price is stored as given and never derived from list price and discount; changing either
     * of those does not refresh it.
     */
    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    /**
     * Stores the flag without looking at taxId, so the two can disagree.
     */
    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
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

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    /**
     * Any quantity is accepted, including zero and negatives, and its scale is kept.
     */
    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    /**
     * Hands back the same Date instance that is stored, so a caller that modifies it changes this
     * bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date object itself; mutating it afterwards also changes this bean's
     * document date.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    /**
     * The stored BigDecimal keeps its scale, so a line number set as 1.0 is unequal under equals
     * to one set as 1.
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
