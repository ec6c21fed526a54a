/*
 * Carries one record's columns as a serializable bean: key, ORG_ID, LOC_ID, document id and
 * timestamp, status, currency, customer, department, employee, line type, MALLEXP_ID, MALLGRP_ID,
 * project, SHOP_ID, tax flag and id, term, user, zone and name. Each field maps to its column
 * through @Column. Values move in through setters and out through getters unchanged. No method
 * checks a value or ties one field to another.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqmallset implements Serializable {

    /**
     * Fixed at 1, so adding a field keeps older streams readable, with the new field deserialized
     * as null.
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
     * The length 8 describes the column; setCurrId stores longer strings without complaint, so a
     * 9-character id stays whole in the bean.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * Character, null until set; any char is accepted.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * MALLEXP_ID and MALLGRP_ID are separate 64-length columns. Setting one leaves the other
     * unchanged, and no link between them is checked.
     */
    @Column(name = "MALLEXP_ID", length = 64)
    private String mallexpId;
    @Column(name = "MALLGRP_ID", length = 64)
    private String mallgrpId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * TAX_FLG and TAX_ID are kept independently: setting taxFlg does not clear or require taxId,
     * so a flag may be set while taxId is null.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    /**
     * Up to 512 characters in the column; the setter neither trims nor truncates.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * Leaves every field null, so each getter may return null until its setter is called.
     */
    public Enqmallset() {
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
     * Returns the stored Date, not a copy, so mutating it changes this bean's docDate.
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

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getMallexpId() {
        return mallexpId;
    }

    public void setMallexpId(String mallexpId) {
        this.mallexpId = mallexpId;
    }

    public String getMallgrpId() {
        return mallgrpId;
    }

    public void setMallgrpId(String mallgrpId) {
        this.mallgrpId = mallgrpId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns the wrapper; comparing it with a char literal unboxes it and throws
     * NullPointerException while taxFlg is unset.
     */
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

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
