/*
 * Holds one row of thirty-one columns, a numeric key among them, as a serializable JavaBean, with
 * each column kept in its own private field. Every accessor pair only reads or writes its own
 * field, so the class has no derived values, no state shared between fields and no required order
 * of calls. A freshly built instance has every field null. Column names and lengths come from the
 * @Column annotations, which no code in this class reads or enforces.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class MatibmasView implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY maps to BigDecimal, so compare keys with compareTo. equals treats 10 and 10.0 as
     * different because their scales differ.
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
     * TIMESTAMP keeps the time of day, so two rows with the same calendar date but different hours
     * keep distinct docDate values.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Character is a wrapper, so a null STATUS_FLG stays null here. Unboxing it into a char, in a
     * switch or in an == test against a char literal, throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * No length is given, so the JPA default of 255 applies to MATOUTTYPE_ID, while the
     * neighbouring id columns state 32.
     */
    @Column(name = "MATOUTTYPE_ID")
    private String matouttypeId;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;
    @Column(name = "SRC_CUST_ID", length = 32)
    private String srcCustId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STK_ID_PROD is declared with length 256, eight times the 32 of STK_ID, and neither setter
     * trims or checks its value.
     */
    @Column(name = "STK_ID_PROD", length = 256)
    private String stkIdProd;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WO_TYPE")
    private Character woType;
    @Column(name = "WOTYPE_ID", length = 32)
    private String wotypeId;
    @Column(name = "INV_POST_KEY", length = 256)
    private String invPostKey;
    /**
     * COPY_COUNTS is a BigDecimal, so arithmetic on it must go through add and similar methods.
     * The field starts null, so it needs a null check before that.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    /**
     * TIME_STAMP is text of up to 64 characters, not a Date, so this class neither parses it nor
     * orders it by time.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public MatibmasView() {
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * The setter keeps the caller's Date object itself, so mutating that object afterwards, or the
     * one getDocDate returns, changes this bean.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Any Character is accepted, null included, and no set of allowed flag values is checked here.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getMatouttypeId() {
        return matouttypeId;
    }

    public void setMatouttypeId(String matouttypeId) {
        this.matouttypeId = matouttypeId;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public String getSrcCustId() {
        return srcCustId;
    }

    public void setSrcCustId(String srcCustId) {
        this.srcCustId = srcCustId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkIdProd() {
        return stkIdProd;
    }

    public void setStkIdProd(String stkIdProd) {
        this.stkIdProd = stkIdProd;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getWoType() {
        return woType;
    }

    public void setWoType(Character woType) {
        this.woType = woType;
    }

    public String getWotypeId() {
        return wotypeId;
    }

    public void setWotypeId(String wotypeId) {
        this.wotypeId = wotypeId;
    }

    public String getInvPostKey() {
        return invPostKey;
    }

    public void setInvPostKey(String invPostKey) {
        this.invPostKey = invPostKey;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    /**
     * Stores the given BigDecimal as it is, so a negative or fractional count is not rejected by
     * this class.
     */
    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Like the other setters, this changes no other field, so createDate and lastupdate are never
     * set automatically when other values change.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
