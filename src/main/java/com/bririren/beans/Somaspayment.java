/*
 * Holds one record's column values as a mutable JavaBean with no behaviour of its own. Each
 * private field carries a JPA @Column annotation naming its database column and, for text fields,
 * a declared length. A matching getter and setter pair reads or replaces each field with no checks
 * and no conversion. After the public no-argument constructor every field is null until a setter
 * fills it, and REC_KEY is the only numeric value.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * Implementing Serializable lets an instance be written whole to a stream, covering every
 * non-transient field below, and rebuilt later with the same values.
 */
public class Somaspayment implements Serializable {

    /**
     * The version id is fixed, so adding or removing fields does not by itself make older
     * serialized instances unreadable. On read, a field absent from the stream stays null, and a
     * value in the stream with no matching field is dropped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The length attribute is mapping metadata, used for instance when a schema is generated. The
     * setter never enforces it: a 10-character orgId is held in the bean unchanged, and any
     * rejection would come from the database on write.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * The flag is a boxed Character, so null is a legal "no value". Code that assigns the getter's
     * result to a primitive char unboxes it and throws NullPointerException when the flag was
     * never set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * Stored independently of statusFlg: setting one flag never changes the other.
     */
    @Column(name = "LINE_STATUS_FLG")
    private Character lineStatusFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "SO_LOC_ID", length = 8)
    private String soLocId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    /**
     * REC_KEY is held as BigDecimal, whose equals also compares scale. A key read back as 1.00 is
     * therefore not equals to one built as 1 or 1.0, so matching keys should use compareTo (0 when
     * equal).
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Required for reflective creation by JPA or JavaBeans tooling; it sets nothing, so all
     * fields, including recKey, start null.
     */
    public Somaspayment() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Accepts null, which clears the flag back to "no value".
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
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

    public Character getLineStatusFlg() {
        return lineStatusFlg;
    }

    public void setLineStatusFlg(Character lineStatusFlg) {
        this.lineStatusFlg = lineStatusFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public String getSoLocId() {
        return soLocId;
    }

    public void setSoLocId(String soLocId) {
        this.soLocId = soLocId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's instance means the key cannot change
     * afterwards without another call to this setter.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}
