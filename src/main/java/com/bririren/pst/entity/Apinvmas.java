/*
 * Serializable bean for one header record keyed by REC_KEY. It holds organisation, location,
 * currency and CURR_RATE, a document id and date, FYEAR and FPERIOD as Shorts, and a status flag.
 * It also holds voucher fields (VOU_POST_KEY, VOU_TYPE) and creation and update audit columns.
 * Each field maps to its annotated column, and the class fills in none of the audit or date values
 * itself, so they stay null until a caller sets them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Apinvmas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * CURR_RATE is stored as given: nothing here applies it to amounts or checks that it is
     * non-zero.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * The Date fields are mutable and shared by reference with whoever passed them in or fetched
     * them, so changing a returned Date changes this record.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    /**
     * FPERIOD and FYEAR are boxed Shorts, ranging from -32768 to 32767, and are null when unset.
     * Unboxing a null one into a short throws NullPointerException, and nothing checks that they
     * agree with docDate.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;

    @Column(name = "FYEAR")
    private Short fyear;

    @Column(name = "MARKING", length = 32)
    private String marking;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * VOU_POST_KEY is a BigInteger, unlike the BigDecimal recKey, so equals between the two always
     * returns false.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;

    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;

    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    /**
     * DOC_ID declares 64 characters, but setDocId stores longer text unchanged.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * The update fields are plain values: changing other fields through their setters does not
     * touch lastupdate or lastupdateUserId.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    public Apinvmas() {
    }

    /**
     * Sets only recKey, so docId, statusFlg and the audit fields stay null.
     */
    public Apinvmas(BigDecimal recKey) {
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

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

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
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

    /**
     * Returns null for a record whose update time was never set.
     */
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
