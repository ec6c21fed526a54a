/*
 * Holds one row of twenty-one mapped columns: a BigDecimal recKey, an Integer siteNum, two
 * single-Character type fields (stkType and woType), and seventeen strings such as orgId, costId,
 * deptId, stkId, storeId, suppId, uomId and the wo-prefixed fields. Each accessor stores or
 * returns its field as it is, so the bean does no lookup, validation or conversion. Every field
 * starts null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class G1r6 implements Serializable {

    /**
     * Fixed at 1L, so adding a field still lets earlier serialized instances be read back.
     * Changing an existing field's type makes reading them fail.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "COST_ID", length = 16)
    private String costId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * A boxed Integer, so it can be null for a NULL column, and its range is that of int. Unboxing
     * it into an int without a null check throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_ID_PROD", length = 256)
    private String stkIdProd;
    /**
     * A single boxed Character, like woType. Its permitted values are not defined or checked
     * anywhere in this class.
     */
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * Declared at 64 characters here, while FgrmasView declares its WO_DOC_ID at 32. A value
     * copied from this bean into that one is not shortened by either setter.
     */
    @Column(name = "WO_DOC_ID", length = 64)
    private String woDocId;
    /**
     * WO_STATUS, WO_SUB_STATUS and WO_USER_ID set no length, so their annotations carry the
     * default of 255. woStatus is a full String, not a one-character flag like woType.
     */
    @Column(name = "WO_STATUS")
    private String woStatus;
    @Column(name = "WO_SUB_STATUS")
    private String woSubStatus;
    @Column(name = "WO_TYPE")
    private Character woType;
    @Column(name = "WO_USER_ID")
    private String woUserId;
    @Column(name = "WOTYPE_ID", length = 32)
    private String wotypeId;

    public G1r6() {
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

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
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

    /**
     * Returns the boxed value, which may be null. Compare it with equals or after a null check
     * rather than with ==.
     */
    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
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

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    public String getWoStatus() {
        return woStatus;
    }

    public void setWoStatus(String woStatus) {
        this.woStatus = woStatus;
    }

    public String getWoSubStatus() {
        return woSubStatus;
    }

    public void setWoSubStatus(String woSubStatus) {
        this.woSubStatus = woSubStatus;
    }

    public Character getWoType() {
        return woType;
    }

    public void setWoType(Character woType) {
        this.woType = woType;
    }

    public String getWoUserId() {
        return woUserId;
    }

    public void setWoUserId(String woUserId) {
        this.woUserId = woUserId;
    }

    /**
     * wotypeId is separate from woType: one is a 32-character string identifier, the other a
     * single Character. Setting one never changes the other.
     */
    public String getWotypeId() {
        return wotypeId;
    }

    public void setWotypeId(String wotypeId) {
        this.wotypeId = wotypeId;
    }
}
