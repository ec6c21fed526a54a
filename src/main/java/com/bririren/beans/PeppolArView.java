/*
 * Mirrors every PeppolAr column and adds CONSOLIDATE_FLG, DEBTOR_STATUS_FLG and the monetary
 * GRANT_TOTAL, TOTAL_NET and TOTAL_TAX, so one bean carries a header together with figures a plain
 * PeppolAr lacks. All fields are independent: setting the net or tax total never changes
 * GRANT_TOTAL, so a caller who needs them to agree must set each one. After the no-argument
 * constructor every field is null, and fields change only through the setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class PeppolArView implements Serializable {

    /**
     * The pinned serialVersionUID keeps serialized copies readable when fields change; fields
     * missing from the stream deserialize as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal but SRC_REC_KEY is a BigInteger, so comparing them needs a
     * conversion such as new BigDecimal(getSrcRecKey()) followed by compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * CONSOLIDATE_FLG, like STATUS_FLG and DEBTOR_STATUS_FLG, is a boxed Character, so null stands
     * for unset, and unboxing a null flag throws NullPointerException.
     */
    @Column(name = "CONSOLIDATE_FLG")
    private Character consolidateFlg;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DEBTOR_STATUS_FLG")
    private Character debtorStatusFlg;
    /**
     * GRANT_TOTAL starts null like every amount here; arithmetic such as
     * getTotalNet().add(getTotalTax()) throws NullPointerException unless both values were set,
     * and with both set, 100.00 plus 7.00 gives 107.00 with scale 2 kept.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * BigDecimal amounts keep their scale, so 10.0 and 10.00 differ under equals; totals should be
     * compared with compareTo.
     */
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    /**
     * UUID is stored as free text of up to 64 characters, and no format or uniqueness is checked
     * here.
     */
    @Column(name = "UUID", length = 64)
    private String uuid;
    @Column(name = "LOC_ID", length = 8)
    private String locId;

    public PeppolArView() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getConsolidateFlg() {
        return consolidateFlg;
    }

    public void setConsolidateFlg(Character consolidateFlg) {
        this.consolidateFlg = consolidateFlg;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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

    public Character getDebtorStatusFlg() {
        return debtorStatusFlg;
    }

    public void setDebtorStatusFlg(Character debtorStatusFlg) {
        this.debtorStatusFlg = debtorStatusFlg;
    }

    /**
     * The getter returns the stored BigDecimal; BigDecimal is immutable, so sharing it cannot
     * change this bean.
     */
    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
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

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }
}
