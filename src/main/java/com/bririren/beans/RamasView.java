/*
 * Holds one row's values for nineteen named columns as a plain serializable bean: a narrower set
 * of the document, party, type, tax and count fields seen in the other views. Every getter returns
 * its field and every setter stores its argument unchanged, so a new instance starts with all
 * fields null and nothing checks values or lengths. The @Column annotations carry only names and
 * lengths, and the class declares no @Entity or @Id.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class RamasView implements Serializable {

    /**
     * Fixed version id, so an added field reads back as null from older serialized data instead of
     * making the read fail.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal, so compare keys with compareTo: 12 and 12.0 differ under equals().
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
     * TIMESTAMP keeps the time of day as well as the date when this field is mapped.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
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
    @Column(name = "PROPERTY_ID", length = 64)
    private String propertyId;
    /**
     * raType and taxFlg are wrapper Characters, so unboxing an unset one into a char throws
     * NullPointerException.
     */
    @Column(name = "RA_TYPE")
    private Character raType;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * A count kept as BigDecimal, which accepts fractions and negatives, since no setter limits
     * it.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;

    /**
     * Leaves every field null until its setter runs.
     */
    public RamasView() {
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
     * Hands back the stored Date itself, so edits made through the returned object change this
     * bean too.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date without copying it.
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    /**
     * Accepts null, which getCopyCounts then returns as is.
     */
    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }
}
