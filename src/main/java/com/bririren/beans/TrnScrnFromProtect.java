/*
 * Holds one row of values under the column names declared on its fields, as a serializable
 * JavaBean with a public no-argument constructor and one getter and setter per field. Each getter
 * returns its field as stored and each setter overwrites it without checks, so any field may be
 * null, including the keys, the flags and the quantities. The @Column names and lengths are
 * metadata only: nothing in the class reads them, and the class has no @Entity or @Id annotation
 * of its own. Unlike the other row types in this package, it has a balance quantity and no
 * document date.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Serializable holds only while every field type is serializable; String, Character, BigDecimal
 * and BigInteger all are, so any new field must keep that true.
 */
public class TrnScrnFromProtect implements Serializable {

    /**
     * Fixed at 1, so Java serialization does not reject data written before fields were added or
     * removed; such data loads with the new fields left null instead of failing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Held as BigDecimal while LINE_REC_KEY is a BigInteger, so code that compares the two keys
     * must convert one of them; BigDecimal.equals also counts scale, so 1 and 1.0 are not equal.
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
     * A Character wrapper rather than char, so an unset flag stays null instead of becoming the
     * zero char; unboxing it into a char while it is null throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Quantities are BigDecimal, so fractional amounts keep their exact scale. Arithmetic on them
     * must use BigDecimal methods and must handle null, because no setter supplies a default.
     */
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * Like every length here, 2000 is not checked by the setter, so a longer string is kept in the
     * bean unchanged; any limit applies only where a persistence provider reads this metadata.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Attributes 1 and 2 have one column each, while 3, 4 and 5 each pair a value column with an
     * _ID column. TrnScrnFromRns has _ID columns for all five, so code that copies attributes
     * between the two types must skip the missing ones here.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * Leaves every field null; reflective creators such as JPA providers and JavaBeans tools need
     * this public no-argument form, so it must stay even if other constructors are added.
     */
    public TrnScrnFromProtect() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Stores the reference as given; BigDecimal is immutable, so the caller keeping the same
     * instance cannot change this bean's value later.
     */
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Returns the stored BigInteger or null; to compare it with getRecKey, wrap it first, for
     * example new BigDecimal(getLineRecKey()).
     */
    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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

    /**
     * Returns the same instance that setTrnQty stored, or null if it was never called; callers
     * that add it to getBalQty must check both for null.
     */
    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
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
}
