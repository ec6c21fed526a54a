/*
 * Holds the values of one MATIRBMAS row as a mutable bean. Each field is bound to a column by
 * @Column and has a getter and a setter that read or replace it with no checks and no derived
 * updates. Besides text, key and flag fields, it carries three java.util.Date fields. The
 * accessors neither copy a Date on the way in nor on the way out, so these objects are shared with
 * callers. Instances start with all fields null, except recKey when the one-argument constructor
 * is used. No serialVersionUID is declared, so Java derives it from the class shape.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MATIRBMAS.
 */
@Table(name = "MATIRBMAS")
public class Matirbmas implements Serializable {

    /**
     * recKey is a BigDecimal, while the line and reference classes hold their rec keys as
     * BigInteger. Matching them needs a conversion: new
     * BigDecimal(BigInteger.valueOf(7)).compareTo(new BigDecimal("7.0")) is 0, while equals on the
     * same pair is false because the scales differ.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * orgId and locId declare only 8 characters, the narrowest text columns here. The setters do
     * not enforce this.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * docDate, createDate and lastupdate are independent Date references. Nothing in this class
     * stamps createDate or lastupdate, so the caller must fill them.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * statusFlg and woType are Character wrappers, so null means no value. No default or list of
     * allowed codes is defined here.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WO_TYPE")
    private Character woType;
    /**
     * docId is a plain string. Nothing here generates it or checks that it is unique.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * timeStamp is a 64-character String, not a Date, and no method refreshes it when other fields
     * change.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * The D-prefixed fields from DADDRESS1 through DZONE_ID are separate strings. Setting one
     * never fills or clears the others.
     */
    @Column(name = "DADDRESS1", length = 512)
    private String daddress1;
    @Column(name = "DADDRESS2", length = 512)
    private String daddress2;
    @Column(name = "DADDRESS3", length = 512)
    private String daddress3;
    @Column(name = "DADDRESS4", length = 512)
    private String daddress4;
    @Column(name = "DADDR_NAME", length = 512)
    private String daddrName;
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "DFAX", length = 64)
    private String dfax;
    @Column(name = "DPHONE", length = 64)
    private String dphone;
    @Column(name = "DPOSTALCODE", length = 64)
    private String dpostalcode;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    /**
     * MATOUTTYPE_ID declares no length, so the JPA default of 255 applies wherever the annotation
     * is read.
     */
    @Column(name = "MATOUTTYPE_ID")
    private String matouttypeId;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * suppId and suppName are stored separately. Changing suppId does not look up or refresh
     * suppName.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    @Column(name = "WOTYPE_ID", length = 32)
    private String wotypeId;

    /**
     * The no-argument constructor leaves every field, including all three Dates, null.
     */
    public Matirbmas() {
    }

    /**
     * Sets only recKey. All other fields stay null until their setters are called.
     */
    public Matirbmas(BigDecimal recKey) {
        this.recKey = recKey;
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

    /**
     * Returns the stored Date itself. Calling setTime on the result changes this object's docDate
     * without going through the setter.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object rather than a copy. Later changes the caller makes to that
     * object show up here.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Same sharing as docDate: the given Date is kept by reference, and null is accepted.
     */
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
     * Returns the stored lastupdate reference. Nothing updates it automatically when other setters
     * run.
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDaddress1() {
        return daddress1;
    }

    public void setDaddress1(String daddress1) {
        this.daddress1 = daddress1;
    }

    public String getDaddress2() {
        return daddress2;
    }

    public void setDaddress2(String daddress2) {
        this.daddress2 = daddress2;
    }

    public String getDaddress3() {
        return daddress3;
    }

    public void setDaddress3(String daddress3) {
        this.daddress3 = daddress3;
    }

    public String getDaddress4() {
        return daddress4;
    }

    public void setDaddress4(String daddress4) {
        this.daddress4 = daddress4;
    }

    public String getDaddrName() {
        return daddrName;
    }

    public void setDaddrName(String daddrName) {
        this.daddrName = daddrName;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDfax() {
        return dfax;
    }

    public void setDfax(String dfax) {
        this.dfax = dfax;
    }

    public String getDphone() {
        return dphone;
    }

    public void setDphone(String dphone) {
        this.dphone = dphone;
    }

    public String getDpostalcode() {
        return dpostalcode;
    }

    public void setDpostalcode(String dpostalcode) {
        this.dpostalcode = dpostalcode;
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

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getWotypeId() {
        return wotypeId;
    }

    /**
     * wotypeId is a String, while woType is a Character. The two are set independently, so
     * changing one leaves the other as it was.
     */
    public void setWotypeId(String wotypeId) {
        this.wotypeId = wotypeId;
    }
}
