/*
 * Holds one record's column values as a plain mutable bean, with no logic of its own. Each private
 * field carries a javax.persistence @Column naming the column it maps to. Each field has a getter
 * that returns the stored reference and a setter that overwrites it without any check. Nothing is
 * computed, cached or validated, so the object's state is exactly what the last setter calls put
 * there. Any field never set stays null, and implementing Serializable lets the whole object be
 * written and read back as one unit.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Dpmas implements Serializable {

    /**
     * Kept fixed at 1L so the serialized form stays matched across recompiles. Java serialization
     * still reads older data after fields are added or removed, but not after a field's type
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal, so keys must be compared with compareTo rather than equals: 5 and
     * 5.0 give compareTo 0, but equals returns false because it also compares scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * The timestamp is kept as text of up to 64 characters, not as a Date; nothing in this class
     * parses, sets or refreshes it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Column lengths such as 8 for LOC_ID describe the column width only; the setters don't check
     * them, so a 9-character locId is stored here unchanged and can fail only later, when the row
     * is written.
     */
    @Column(name = "LOC_ID", length = 8)
    private String locId;

    /**
     * java.util.Date is mutable, and the getters and setters pass the same instance through, so
     * calling setTime on a Date returned by getDlyDate changes this object too; copy it first if
     * the caller needs to edit it.
     */
    @Column(name = "DLY_DATE")
    private Date dlyDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * The Character wrapper lets an unset flag stay null; unboxing that null into a char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * The home amounts are stored independently; no code here derives homeGrandTotal, homeTotalNet
     * or homeTotalTax from totalNet, totalTax or currRate, so callers must set each one and keep
     * them consistent.
     */
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;

    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;

    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;

    /**
     * totalNet, totalQty and totalTax are separate stored values, not sums built from any lines;
     * changing one never updates another.
     */
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;

    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;

    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;

    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * NAME allows up to 512 characters, the widest string column in this class.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    /**
     * Like statusFlg, taxFlg is a nullable Character, so check for null before comparing it with a
     * char literal.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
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
     * Leaves every field null; reflection-based mappers such as JPA providers need a no-argument
     * constructor so they can create the object before filling its fields.
     */
    public Dpmas() {
    }

    /**
     * Sets only recKey, so until the setters run the object carries just its key and null
     * everywhere else.
     */
    public Dpmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    /**
     * Returns the stored Date itself, not a copy, so edits made by the caller are shared with this
     * object.
     */
    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * Returns null when no flag was ever set; check for null before unboxing.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public BigDecimal getHomeGrandTotal() {
        return homeGrandTotal;
    }

    public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
        this.homeGrandTotal = homeGrandTotal;
    }

    public BigDecimal getHomeTotalNet() {
        return homeTotalNet;
    }

    public void setHomeTotalNet(BigDecimal homeTotalNet) {
        this.homeTotalNet = homeTotalNet;
    }

    public BigDecimal getHomeTotalTax() {
        return homeTotalTax;
    }

    public void setHomeTotalTax(BigDecimal homeTotalTax) {
        this.homeTotalTax = homeTotalTax;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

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
}
