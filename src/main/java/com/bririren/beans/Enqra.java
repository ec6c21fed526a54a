/*
 * Holds one record as plain fields mapped by @Column to named database columns. It shares the
 * REC_KEY to STATUS_FLG header with the other beans and adds a money amount, bill and source
 * references, tax fields and free-text columns. There is no logic: getters return what setters
 * last stored, every field starts null, and no method validates, rounds or cross-checks values.
 * Any rule tying amount to currency or tax, or checking the references, lives outside this class.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqra implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable across recompiles that keep the fields
     * compatible.
     */
    private static final long serialVersionUID = 1L;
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
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * A BigDecimal with no scale or rounding applied here, so 10 and 10.00 are stored exactly as
     * given. They compare equal with compareTo but not with equals.
     */
    @Column(name = "AMOUNT")
    private BigDecimal amount;
    /**
     * A BigInteger, whereas recKey is a BigDecimal, so matching this against another record's key
     * needs a type conversion first.
     */
    @Column(name = "BILL_REC_KEY")
    private BigInteger billRecKey;
    /**
     * This flag is separate from statusFlg, and both are nullable Characters with no allowed-value
     * check.
     */
    @Column(name = "BILL_STATUS_FLG")
    private Character billStatusFlg;
    @Column(name = "CHG_ID", length = 64)
    private String chgId;
    @Column(name = "CHG_TYPE")
    private Character chgType;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "FOODTYPE_ID", length = 64)
    private String foodtypeId;
    /**
     * The line number is a BigDecimal, so it can hold fractions such as 1.5. Nothing here requires
     * it to be whole or positive.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "PROPERTY_ID", length = 64)
    private String propertyId;
    @Column(name = "RA_TYPE")
    private Character raType;
    @Column(name = "REF_PROPERTY_ID", length = 64)
    private String refPropertyId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * Stored alongside srcLocId and srcCode, but this class never checks that the three are set
     * together or agree with each other.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * A nullable Character whose value is stored unchecked. Nothing here ties it to whether taxId
     * is set.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "BILL_TO", length = 256)
    private String billTo;
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    /**
     * The widest text column, declared with a length of 512. As with the other strings, the setter
     * stores longer text unchanged and only the database write can reject it.
     */
    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    /**
     * Leaves every field, including amount, null rather than zero. Code that sums amounts must
     * treat null explicitly.
     */
    public Enqra() {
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

    /**
     * Returns the stored Date itself, so changing the returned object changes this bean's docDate.
     */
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

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Stores the reference as given. Since BigDecimal is immutable, the caller cannot alter the
     * stored value afterwards.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigInteger getBillRecKey() {
        return billRecKey;
    }

    public void setBillRecKey(BigInteger billRecKey) {
        this.billRecKey = billRecKey;
    }

    public Character getBillStatusFlg() {
        return billStatusFlg;
    }

    public void setBillStatusFlg(Character billStatusFlg) {
        this.billStatusFlg = billStatusFlg;
    }

    public String getChgId() {
        return chgId;
    }

    public void setChgId(String chgId) {
        this.chgId = chgId;
    }

    public Character getChgType() {
        return chgType;
    }

    public void setChgType(Character chgType) {
        this.chgType = chgType;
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

    public String getFoodtypeId() {
        return foodtypeId;
    }

    public void setFoodtypeId(String foodtypeId) {
        this.foodtypeId = foodtypeId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public Character getRaType() {
        return raType;
    }

    public void setRaType(Character raType) {
        this.raType = raType;
    }

    public String getRefPropertyId() {
        return refPropertyId;
    }

    public void setRefPropertyId(String refPropertyId) {
        this.refPropertyId = refPropertyId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    /**
     * Accepts any value, including null, which is also the state when no source record has been
     * set.
     */
    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBillTo() {
        return billTo;
    }

    public void setBillTo(String billTo) {
        this.billTo = billTo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
