/*
 * Holds one row's values for the columns named in the @Column annotations, as a plain serializable
 * bean. Every field is private, and each is reached only through its own getter and setter. No
 * method reads, checks or derives any other field. The no-argument constructor leaves every field
 * null, and the other constructor fills recKey alone. All fields are object types, so any column
 * can be null, and callers must test a value before unboxing it or doing arithmetic with it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Appaybank implements Serializable {

    /**
     * The identifier is fixed, so Java serialization does not compute one from the class shape.
     * Adding or dropping a field therefore does not, by itself, make older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal while vouPostKey below is a BigInteger, so comparing the two needs a
     * conversion. BigDecimal.equals also compares scale, so 5 and 5.0 are unequal, although
     * compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * The value is kept as text rather than a Date. Nothing here parses or orders it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The length values are metadata only. No setter in this class trims or rejects text, so a
     * 9-character orgId is held unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    /**
     * BANK_ACC declares 32 characters, while Appaydtl.chkBankAcc declares 256. A value copied
     * across can therefore exceed this column's declared size.
     */
    @Column(name = "BANK_ACC", length = 32)
    private String bankAcc;

    @Column(name = "BANK_CURR_ID", length = 8)
    private String bankCurrId;

    @Column(name = "BANK_ID", length = 16)
    private String bankId;

    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * No precision or scale is given for this or any other BigDecimal column, so the annotation
     * fixes neither. The scale held is whatever the caller passed in.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * java.util.Date is mutable. The setter keeps the caller's reference and the getter returns
     * that same reference, so changing the Date afterwards changes this object's value too. The
     * same holds for paymentDate and the audit dates.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "FILE_TYPE", length = 256)
    private String fileType;

    @Column(name = "GRAND_TOTAL")
    private BigDecimal grandTotal;

    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;

    @Column(name = "PAY_ID", length = 32)
    private String payId;

    @Column(name = "PAYMENT_DATE")
    private Date paymentDate;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * The flag is a boxed Character, so an unset flag is null. Assigning getStatusFlg() to a char
     * unboxes it and throws NullPointerException when it is null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * The value is a BigInteger, so it has no scale, and any fraction must be dropped before it is
     * set.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Every field starts null, so a caller must use the setters to fill the columns it needs.
     */
    public Appaybank() {
    }

    public Appaybank(BigDecimal recKey) {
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

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public String getBankCurrId() {
        return bankCurrId;
    }

    public void setBankCurrId(String bankCurrId) {
        this.bankCurrId = bankCurrId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public BigDecimal getHomeGrandTotal() {
        return homeGrandTotal;
    }

    public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
        this.homeGrandTotal = homeGrandTotal;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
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
}
