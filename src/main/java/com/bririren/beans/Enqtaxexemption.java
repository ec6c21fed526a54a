/*
 * Holds one row of values under the columns named by @Column. It has the same key, document, date
 * and status columns as its sibling beans, plus customer, supplier, tax and unit identifiers, an
 * import flag and a name. It has an empty constructor and a plain getter/setter per field. No
 * method validates input or relates one field to another.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Serializable, with every instance field of a Serializable type.
 */
public class Enqtaxexemption implements Serializable {

    /**
     * Kept at 1L so that older serialized instances still load after fields change. Absent fields
     * load as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal keys compared with equals must share scale: 5 and 5.0 are unequal under equals
     * but equal under compareTo.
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
     * TIMESTAMP keeps both the date and the time of day.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * No method ties custId, customercatId, suppId and suppliercatId together. Any combination,
     * including all null, can be set.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "EXEMPTION_NO", length = 128)
    private String exemptionNo;
    @Column(name = "HS_ID", length = 32)
    private String hsId;
    /**
     * Nullable Character, so unboxing to char without a null check throws NullPointerException.
     */
    @Column(name = "IMPORT_FLG")
    private Character importFlg;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * Declared length 512. setName does not enforce it, so a longer string is stored unchanged.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    public Enqtaxexemption() {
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
     * Stores the caller's Date object itself and returns it from getDocDate, so mutating it
     * afterwards mutates this bean.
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getExemptionNo() {
        return exemptionNo;
    }

    public void setExemptionNo(String exemptionNo) {
        this.exemptionNo = exemptionNo;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public Character getImportFlg() {
        return importFlg;
    }

    public void setImportFlg(Character importFlg) {
        this.importFlg = importFlg;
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

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the argument as given. Null and empty strings are accepted.
     */
    public void setName(String name) {
        this.name = name;
    }
}
