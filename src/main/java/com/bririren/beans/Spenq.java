/*
 * Holds one record's column values as a plain JavaBean. Private fields are each tagged with a JPA
 * @Column name, and a getter and setter pair reads or replaces each field. Nothing is validated,
 * derived or linked between fields: every value, including the START_DATE and END_DATE pair, is
 * kept exactly as the last setter call left it. The public no-argument constructor yields an
 * all-null instance for callers or a mapping layer to populate.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * Serializable, so an instance travels or persists as a whole. Its two Date fields are written as
 * the Date objects' own state.
 */
public class Spenq implements Serializable {

    /**
     * A constant id keeps streams readable across field changes. Fields not present in an older
     * stream come back null rather than failing the read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Numeric key kept as BigDecimal. Compare keys with compareTo, because equals treats 5 and 5.0
     * as different values.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * CAT1_ID through CAT8_ID are eight unrelated slots with the same 16-character declared
     * length. The bean does not require them to be filled in order, so cat3Id may hold a value
     * while cat1Id is null.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * No length is given for this and the other PB_ string columns except PB_PRIORITY. The JPA
     * default of 255 applies wherever the mapping is used to describe the column.
     */
    @Column(name = "PB_CLASS_ID")
    private String pbClassId;
    @Column(name = "PB_CUST_ID")
    private String pbCustId;
    @Column(name = "PB_CUSTOMERCAT_ID")
    private String pbCustomercatId;
    @Column(name = "PB_CUSTOMERGROUP_ID")
    private String pbCustomergroupId;
    @Column(name = "PB_EMP_ID")
    private String pbEmpId;
    @Column(name = "PB_LOC_ID")
    private String pbLocId;
    /**
     * Declared at 256 characters, one more than the 255 default taken by the neighbouring PB_
     * columns. Like every length here, it is not checked when the setter runs.
     */
    @Column(name = "PB_PRIORITY", length = 256)
    private String pbPriority;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STKATTR1_ID to STKATTR5_ID behave like the CATn_ID group: independent 16-character slots
     * with no ordering rule between them.
     */
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    /**
     * UOM and UOM_ID are two distinct columns with two distinct fields. Writing one through its
     * setter leaves the other untouched.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * java.util.Date is mutable and the accessors pass the same object in and out. If a caller
     * calls setTime on the Date after handing it to setEndDate, the value returned by getEndDate
     * changes too, with no further setter call.
     */
    @Column(name = "END_DATE")
    private Date endDate;
    /**
     * Nothing ties startDate to endDate. The bean will hold a start after its end, for example a
     * start in March with an end in January, or either value alone with the other null.
     */
    @Column(name = "START_DATE")
    private Date startDate;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * No-argument constructor for reflective instantiation; every field, including both dates,
     * starts null.
     */
    public Spenq() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getPbClassId() {
        return pbClassId;
    }

    public void setPbClassId(String pbClassId) {
        this.pbClassId = pbClassId;
    }

    public String getPbCustId() {
        return pbCustId;
    }

    public void setPbCustId(String pbCustId) {
        this.pbCustId = pbCustId;
    }

    public String getPbCustomercatId() {
        return pbCustomercatId;
    }

    public void setPbCustomercatId(String pbCustomercatId) {
        this.pbCustomercatId = pbCustomercatId;
    }

    public String getPbCustomergroupId() {
        return pbCustomergroupId;
    }

    public void setPbCustomergroupId(String pbCustomergroupId) {
        this.pbCustomergroupId = pbCustomergroupId;
    }

    public String getPbEmpId() {
        return pbEmpId;
    }

    public void setPbEmpId(String pbEmpId) {
        this.pbEmpId = pbEmpId;
    }

    public String getPbLocId() {
        return pbLocId;
    }

    public void setPbLocId(String pbLocId) {
        this.pbLocId = pbLocId;
    }

    public String getPbPriority() {
        return pbPriority;
    }

    public void setPbPriority(String pbPriority) {
        this.pbPriority = pbPriority;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date itself rather than a copy, so modifying the returned object modifies
     * this bean's end date.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Keeps a reference to the caller's Date rather than copying it; see the note on the endDate
     * field.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Same sharing as getEndDate: the returned object is the bean's own startDate.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
