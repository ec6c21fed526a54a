/*
 * Carries one header record as a serializable bean: organisation, location, currency and party
 * codes, four free-text references, four reference dates, eight reference prices, audit users and
 * dates, a document number and date, and a status flag. Each field's @Column tag gives its column
 * name and, for text, its declared width. No method computes or checks anything. Each setter
 * stores its argument as given, null included, and each getter returns the stored object itself,
 * so callers may fill and read fields in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Cinvmas implements Serializable {

    /**
     * The version id is fixed at 1, so serialized instances stay readable after fields are added
     * or removed: added fields come back null and dropped ones are skipped instead of raising
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal, so equals treats 5 and 5.0 as different keys even though compareTo
     * returns 0 for them; compare keys with compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Widths bound a column only when a schema is generated from these annotations. setOrgId
     * accepts a string of any length, so a ten-character code passes here and fails only at the
     * database if the column is eight wide.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    /**
     * The four reference texts share one width of 512 and have no behaviour in this class; what
     * each holds is decided by the code that fills them.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;

    @Column(name = "REF2", length = 512)
    private String ref2;

    @Column(name = "REF3", length = 512)
    private String ref3;

    @Column(name = "REF4", length = 512)
    private String ref4;

    /**
     * These are mutable java.util.Date objects and the getters hand back the stored instance, so
     * calling setTime on a returned date also changes this record; copy it first if the record
     * must stay as it was.
     */
    @Column(name = "REF_DATE1")
    private Date refDate1;

    @Column(name = "REF_DATE2")
    private Date refDate2;

    @Column(name = "REF_DATE3")
    private Date refDate3;

    @Column(name = "REF_DATE4")
    private Date refDate4;

    /**
     * The eight reference prices are independent here: nothing sums, rounds or range-checks them,
     * and each stays null until set.
     */
    @Column(name = "REF_PRICE1")
    private BigDecimal refPrice1;

    @Column(name = "REF_PRICE2")
    private BigDecimal refPrice2;

    @Column(name = "REF_PRICE3")
    private BigDecimal refPrice3;

    @Column(name = "REF_PRICE4")
    private BigDecimal refPrice4;

    @Column(name = "REF_PRICE5")
    private BigDecimal refPrice5;

    @Column(name = "REF_PRICE6")
    private BigDecimal refPrice6;

    @Column(name = "REF_PRICE7")
    private BigDecimal refPrice7;

    @Column(name = "REF_PRICE8")
    private BigDecimal refPrice8;

    /**
     * REMARK allows 2000 characters, the widest text column in this record.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "TERM_ID", length = 32)
    private String termId;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * No setter touches lastupdate or lastupdateUserId as a side effect, so they change only when
     * a caller sets them explicitly.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * statusFlg is a boxed Character that starts as null, so unboxing it into a char, for example
     * in a switch, throws NullPointerException until a value has been set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_DATE")
    private Date createDate;

    /**
     * A public no-argument constructor that leaves every field null, as JavaBeans and JPA tooling
     * require in order to create the bean and then fill it through setters.
     */
    public Cinvmas() {
    }

    /**
     * Sets only recKey; every other field stays null.
     */
    public Cinvmas(BigDecimal recKey) {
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

    public Date getRefDate1() {
        return refDate1;
    }

    public void setRefDate1(Date refDate1) {
        this.refDate1 = refDate1;
    }

    public Date getRefDate2() {
        return refDate2;
    }

    public void setRefDate2(Date refDate2) {
        this.refDate2 = refDate2;
    }

    public Date getRefDate3() {
        return refDate3;
    }

    public void setRefDate3(Date refDate3) {
        this.refDate3 = refDate3;
    }

    public Date getRefDate4() {
        return refDate4;
    }

    public void setRefDate4(Date refDate4) {
        this.refDate4 = refDate4;
    }

    public BigDecimal getRefPrice1() {
        return refPrice1;
    }

    public void setRefPrice1(BigDecimal refPrice1) {
        this.refPrice1 = refPrice1;
    }

    public BigDecimal getRefPrice2() {
        return refPrice2;
    }

    public void setRefPrice2(BigDecimal refPrice2) {
        this.refPrice2 = refPrice2;
    }

    public BigDecimal getRefPrice3() {
        return refPrice3;
    }

    public void setRefPrice3(BigDecimal refPrice3) {
        this.refPrice3 = refPrice3;
    }

    public BigDecimal getRefPrice4() {
        return refPrice4;
    }

    public void setRefPrice4(BigDecimal refPrice4) {
        this.refPrice4 = refPrice4;
    }

    public BigDecimal getRefPrice5() {
        return refPrice5;
    }

    public void setRefPrice5(BigDecimal refPrice5) {
        this.refPrice5 = refPrice5;
    }

    public BigDecimal getRefPrice6() {
        return refPrice6;
    }

    public void setRefPrice6(BigDecimal refPrice6) {
        this.refPrice6 = refPrice6;
    }

    public BigDecimal getRefPrice7() {
        return refPrice7;
    }

    public void setRefPrice7(BigDecimal refPrice7) {
        this.refPrice7 = refPrice7;
    }

    public BigDecimal getRefPrice8() {
        return refPrice8;
    }

    public void setRefPrice8(BigDecimal refPrice8) {
        this.refPrice8 = refPrice8;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the stored Date object itself, not a copy.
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    /**
     * Accepts null, which clears the flag.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
