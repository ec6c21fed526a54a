/*
 * Holds one document header row with a TAKE_ID: record key, organisation, location, document
 * number and date, status flag, the users, department, employee, store and warehouse it belongs
 * to, posting keys, copy count, remark, total actual quantity and audit dates. It is a plain
 * Serializable bean whose getter/setter pairs each touch one field with no checks or side effects.
 * Without @Entity or @Id, the @Column annotations only name the matching result column and its
 * allowed length.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class InvtakeslipmasView implements Serializable {

    /**
     * Keeping serialVersionUID at 1L lets instances serialized before a field change still
     * deserialize, with any added field left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is BigDecimal, WH_POST_KEY is BigInteger and INV_POST_KEY is a string of up to 256
     * characters, so these keys are not interchangeable without conversion.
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
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * statusFlg is a boxed Character that starts null; unboxing it, for example by switching on it
     * or assigning to a char, throws NullPointerException until it is set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TAKE_ID", length = 32)
    private String takeId;
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WH_ID", length = 32)
    private String whId;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "INV_POST_KEY", length = 256)
    private String invPostKey;
    @Column(name = "WH_POST_KEY")
    private BigInteger whPostKey;
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    /**
     * TIME_STAMP is held as a string of up to 64 characters, not a Date, so this class neither
     * parses it nor orders it chronologically.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * REMARK allows up to 2000 characters; as with every length here, the setter does not enforce
     * it.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "TOTAL_ACT_STK_QTY")
    private BigDecimal totalActStkQty;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public InvtakeslipmasView() {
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
     * The Date setters and getters pass the same object through, so mutating it after setDocDate,
     * or mutating what getDocDate returns, changes this bean too.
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTakeId() {
        return takeId;
    }

    public void setTakeId(String takeId) {
        this.takeId = takeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getInvPostKey() {
        return invPostKey;
    }

    public void setInvPostKey(String invPostKey) {
        this.invPostKey = invPostKey;
    }

    public BigInteger getWhPostKey() {
        return whPostKey;
    }

    public void setWhPostKey(BigInteger whPostKey) {
        this.whPostKey = whPostKey;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getTotalActStkQty() {
        return totalActStkQty;
    }

    /**
     * totalActStkQty is stored as given and is never summed from line data by this class.
     */
    public void setTotalActStkQty(BigDecimal totalActStkQty) {
        this.totalActStkQty = totalActStkQty;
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

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
