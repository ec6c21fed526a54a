/*
 * Carries one row of column values as a serializable bean: each private field is matched to a
 * column through a JPA @Column annotation and exposed only by a getter and setter pair. With no
 * @Entity or @Id annotation and no logic, values pass in and out unchanged, every field starts
 * null, and any length or date rule belongs to whatever code reads the annotations.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Only Object's identity-based equals and hashCode apply, so instances are never deduplicated by
 * recKey in sets or maps.
 */
public class Enqospb implements Serializable {

    /**
     * A fixed UID lets data serialized before a field change still deserialize, with fields absent
     * from the stream left null.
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
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * LOC_LIMIT is a boxed Character, so unboxing it to a char when it was never set throws
     * NullPointerException.
     */
    @Column(name = "LOC_LIMIT")
    private Character locLimit;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "PB_PRIORITY", length = 256)
    private String pbPriority;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    /**
     * UOM and UOM_ID are stored separately, both 16 characters; setting one leaves the other as it
     * was.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * DESCRIPTION allows 512 characters, the longest column here; the setter still stores longer
     * text without complaint.
     */
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "END_DATE")
    private Date endDate;
    /**
     * Nothing checks that startDate comes before endDate; either may be set alone or left null.
     */
    @Column(name = "START_DATE")
    private Date startDate;

    /**
     * Sole constructor; it leaves every field null.
     */
    public Enqospb() {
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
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

    public Character getLocLimit() {
        return locLimit;
    }

    public void setLocLimit(Character locLimit) {
        this.locLimit = locLimit;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getPbPriority() {
        return pbPriority;
    }

    public void setPbPriority(String pbPriority) {
        this.pbPriority = pbPriority;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Hands back the stored Date itself, so changing it through setTime also changes this bean's
     * endDate.
     */
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Stores the caller's Date reference, so the caller's later changes to it show in
     * getStartDate.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
