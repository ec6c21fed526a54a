/*
 * Holds one procurement settings row as a mutable bean. Each private field carries a JPA @Column
 * name and sometimes a length, and a matching getter and setter read or replace it with no checks.
 * The class has no entity annotation, identifier field, equals or hashCode. Instances therefore
 * compare by identity, and two beans holding the same values are still different keys in a
 * HashSet. Quantities are BigDecimal and flags are Character, so every field can be null until it
 * is set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Procurement implements Serializable {

    /**
     * Kept at 1 so the serialized form stays readable after fields change. On deserialization an
     * added field is left null and a removed one is skipped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The length of 8 is column metadata only; setOrgId stores a longer string unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Character rather than char, so an absent flag stays null, but unboxing a null flag into a
     * char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ABC_TYPE", length = 32)
    private String abcType;
    /**
     * Compare quantities with compareTo, not equals. BigDecimal equals is scale-sensitive, so 5.0
     * and 5.00 are unequal while compareTo returns 0.
     */
    @Column(name = "CONFIRM_REP_QTY")
    private BigDecimal confirmRepQty;
    /**
     * No length is given, so the JPA default of 255 applies wherever schema is generated from this
     * mapping.
     */
    @Column(name = "DAYSEG_ID")
    private String daysegId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "MIN_STK_FLG")
    private Character minStkFlg;
    @Column(name = "PUOM_ID", length = 32)
    private String puomId;
    @Column(name = "REORDER_FLG")
    private Character reorderFlg;
    @Column(name = "REP_QTY")
    private BigDecimal repQty;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * The five STKATTR columns share the 16-character length and are set independently; nothing
     * links one to another.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * A public no-argument constructor is what JPA and bean tools need to create an instance
     * before calling the setters; it leaves every field null.
     */
    public Procurement() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAbcType() {
        return abcType;
    }

    public void setAbcType(String abcType) {
        this.abcType = abcType;
    }

    public BigDecimal getConfirmRepQty() {
        return confirmRepQty;
    }

    public void setConfirmRepQty(BigDecimal confirmRepQty) {
        this.confirmRepQty = confirmRepQty;
    }

    public String getDaysegId() {
        return daysegId;
    }

    public void setDaysegId(String daysegId) {
        this.daysegId = daysegId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getMinStkFlg() {
        return minStkFlg;
    }

    public void setMinStkFlg(Character minStkFlg) {
        this.minStkFlg = minStkFlg;
    }

    public String getPuomId() {
        return puomId;
    }

    public void setPuomId(String puomId) {
        this.puomId = puomId;
    }

    public Character getReorderFlg() {
        return reorderFlg;
    }

    public void setReorderFlg(Character reorderFlg) {
        this.reorderFlg = reorderFlg;
    }

    public BigDecimal getRepQty() {
        return repQty;
    }

    /**
     * Stores the reference it is given. BigDecimal is immutable, so the caller cannot change the
     * stored amount afterwards.
     */
    public void setRepQty(BigDecimal repQty) {
        this.repQty = repQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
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
}
