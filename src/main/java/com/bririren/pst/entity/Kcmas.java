/*
 * Holds one record of the KCMAS table as a mutable bean. It covers document identity and status,
 * customer and employee ids, D-prefixed city, country, state, zone and postal-code columns, timing
 * strings, source-document references and audit columns. Each is mapped by a JPA @Column and
 * reached through a getter and setter that only read or assign the field, so no value is parsed,
 * trimmed, validated or derived. COOK_TIME, READY_TIME and DLY_TIME are free strings of up to 256
 * characters. DOC_DATE and SRC_DOC_DATE are java.util.Date objects shared by reference with
 * callers.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table KCMAS.
 */
@Table(name = "KCMAS")
public class Kcmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * A nullable Character; unboxing it to char throws NullPointerException when the column was
     * null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * A String, not a date or time type, so no format is checked and ordering by this field is
     * text ordering; for example, "9:00" sorts after "10:00".
     */
    @Column(name = "COOK_TIME", length = 256)
    private String cookTime;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * The D-prefixed fields from DATTN_TO to DZONE_ID have declared lengths of 64 or 256. None is
     * checked against its length here.
     */
    @Column(name = "DATTN_TO", length = 256)
    private String dattnTo;
    @Column(name = "DCITY_ID", length = 64)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 64)
    private String dcountryId;
    @Column(name = "DLYTYPE_ID", length = 64)
    private String dlytypeId;
    @Column(name = "DPOSTALCODE", length = 256)
    private String dpostalcode;
    @Column(name = "DSTATE_ID", length = 64)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 64)
    private String dzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * Plain string of up to 256 characters; nothing here generates or checks its content.
     */
    @Column(name = "QR_CODE", length = 256)
    private String qrCode;
    @Column(name = "READY_TIME", length = 256)
    private String readyTime;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The SRC_* fields give code, date, id, location and key separately. They are independent, so
     * changing srcRecKey does not update srcDocId or any other of them.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * BigInteger, unlike the BigDecimal recKey of this class, so comparing the two needs a
     * conversion first.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "TIMESLOT_ID", length = 64)
    private String timeslotId;
    /**
     * A stored value, not counted from any list in this class. BigDecimal allows fractions, and
     * equals distinguishes 3 from 3.00.
     */
    @Column(name = "TOTAL_ITEM")
    private BigDecimal totalItem;
    @Column(name = "USER_ID", length = 32)
    private String userId;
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
     * A text field of up to 64 characters, separate from the Date audit fields above; nothing here
     * updates it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * CURR_ID and DLY_TIME are declared after the audit columns but behave like the other plain
     * fields.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DLY_TIME", length = 256)
    private String dlyTime;

    /**
     * Leaves every field null until setters fill it.
     */
    public Kcmas() {
    }

    /**
     * Sets only recKey; every other field stays null.
     */
    public Kcmas(BigDecimal recKey) {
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

    public String getCookTime() {
        return cookTime;
    }

    public void setCookTime(String cookTime) {
        this.cookTime = cookTime;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDattnTo() {
        return dattnTo;
    }

    public void setDattnTo(String dattnTo) {
        this.dattnTo = dattnTo;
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

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this record's srcDocDate.
     */
    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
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

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public BigDecimal getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(BigDecimal totalItem) {
        this.totalItem = totalItem;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDlyTime() {
        return dlyTime;
    }

    /**
     * Like the other setters, stores the string without checking the 256-character limit.
     */
    public void setDlyTime(String dlyTime) {
        this.dlyTime = dlyTime;
    }
}
