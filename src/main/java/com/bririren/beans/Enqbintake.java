/*
 * Holds one row of quantity, stock-attribute and location identifiers as a serializable JavaBean.
 * Each field carries a javax.persistence @Column naming its column and, for most strings, a
 * length. Values move only through getter and setter pairs that store exactly what they are given,
 * without checks or calculations. There is no @Entity or @Id annotation, so table and key are
 * decided outside the class, and every field is null until set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqbintake implements Serializable {

    /**
     * Left at 1L, so serialized copies from different builds stay readable while field types are
     * unchanged. A changed type makes reading fail with InvalidClassException.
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
    /**
     * A nullable Character, so an unset status is null. Unboxing it into a char then throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * ACT_BIN_QTY, BIN_QTY, DIFF_QTY and PICK_QTY are four independent values, and nothing here
     * derives DIFF_QTY from the others. Setting BIN_QTY to 10 and ACT_BIN_QTY to 8 leaves DIFF_QTY
     * at whatever was last stored. Compare quantities with compareTo, since 8.0 and 8 are not
     * equal().
     */
    @Column(name = "ACT_BIN_QTY")
    private BigDecimal actBinQty;
    @Column(name = "BIN_QTY")
    private BigDecimal binQty;
    @Column(name = "DIFF_QTY")
    private BigDecimal diffQty;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "PICK_QTY")
    private BigDecimal pickQty;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    /**
     * The 2000 limit matters only to schema generation. setRemark stores a string of any length,
     * null or empty included.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STKATTR3 to STKATTR5 each have a paired _ID column, while STKATTR1 and STKATTR2 have none.
     * Setting one member of a pair never updates the other.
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
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WH_ID", length = 32)
    private String whId;
    @Column(name = "WHBIN_ID", length = 32)
    private String whbinId;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * A no-argument constructor is needed for reflective creation. equals and hashCode come from
     * Object, so two beans holding the same recKey are different objects to any collection.
     */
    public Enqbintake() {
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
     * Hands out the field's own mutable Date, so changing the result alters this bean's DOC_DATE.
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

    public BigDecimal getActBinQty() {
        return actBinQty;
    }

    public void setActBinQty(BigDecimal actBinQty) {
        this.actBinQty = actBinQty;
    }

    public BigDecimal getBinQty() {
        return binQty;
    }

    public void setBinQty(BigDecimal binQty) {
        this.binQty = binQty;
    }

    public BigDecimal getDiffQty() {
        return diffQty;
    }

    public void setDiffQty(BigDecimal diffQty) {
        this.diffQty = diffQty;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getPickQty() {
        return pickQty;
    }

    public void setPickQty(BigDecimal pickQty) {
        this.pickQty = pickQty;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhbinId() {
        return whbinId;
    }

    public void setWhbinId(String whbinId) {
        this.whbinId = whbinId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    /**
     * NAME is declared with length 512, but the value is stored unchecked, as with every other
     * setter here.
     */
    public void setName(String name) {
        this.name = name;
    }
}
