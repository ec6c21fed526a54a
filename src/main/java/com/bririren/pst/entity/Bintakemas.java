/*
 * Holds one header row with organisation, location, warehouse, bin, document, status and audit
 * columns plus four total quantities, as a plain serializable bean. Each field is reached only
 * through its own getter and setter, and no method ties fields together. The @Column annotations
 * give column names and string lengths; the class has no @Entity or @Id annotation itself.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Bintakemas implements Serializable {

    /**
     * Kept at 1 so Java serialization still accepts older streams after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * To compare this key with a BigInteger field such as Bintakeline's masRecKey, convert it
     * first; recKey.toBigInteger() drops any fractional part.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * The four totals are stored, not summed. Nothing here adds up line quantities, so a total of
     * 25 stays 25 after lines change, until a caller sets it again.
     */
    @Column(name = "TOTAL_ACT_BIN_QTY")
    private BigDecimal totalActBinQty;

    @Column(name = "TOTAL_BIN_QTY")
    private BigDecimal totalBinQty;

    @Column(name = "TOTAL_DIFF_QTY")
    private BigDecimal totalDiffQty;

    @Column(name = "TOTAL_PICK_QTY")
    private BigDecimal totalPickQty;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "WH_ID", length = 32)
    private String whId;

    /**
     * WH_POST_KEY is a string of up to 256 characters rather than a number, so it is only ever
     * compared as text.
     */
    @Column(name = "WH_POST_KEY", length = 256)
    private String whPostKey;

    @Column(name = "WHBIN_ID", length = 32)
    private String whbinId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * Boxed Character, so the field is either null or a single char; unboxing null into a char
     * throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * Stored as given; no setter in this class refreshes lastupdate or lastupdateUserId when
     * another field changes.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Leaves every field null.
     */
    public Bintakemas() {
    }

    /**
     * Sets only recKey, leaving the totals and the audit fields null.
     */
    public Bintakemas(BigDecimal recKey) {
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

    /**
     * Returns the stored Date itself, so mutating the result with setTime also changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getTotalActBinQty() {
        return totalActBinQty;
    }

    public void setTotalActBinQty(BigDecimal totalActBinQty) {
        this.totalActBinQty = totalActBinQty;
    }

    public BigDecimal getTotalBinQty() {
        return totalBinQty;
    }

    public void setTotalBinQty(BigDecimal totalBinQty) {
        this.totalBinQty = totalBinQty;
    }

    public BigDecimal getTotalDiffQty() {
        return totalDiffQty;
    }

    public void setTotalDiffQty(BigDecimal totalDiffQty) {
        this.totalDiffQty = totalDiffQty;
    }

    public BigDecimal getTotalPickQty() {
        return totalPickQty;
    }

    public void setTotalPickQty(BigDecimal totalPickQty) {
        this.totalPickQty = totalPickQty;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhPostKey() {
        return whPostKey;
    }

    public void setWhPostKey(String whPostKey) {
        this.whPostKey = whPostKey;
    }

    public String getWhbinId() {
        return whbinId;
    }

    public void setWhbinId(String whbinId) {
        this.whbinId = whbinId;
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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }
}
