/*
 * Holds one row of column values as a mutable, serializable bean: each private field carries a
 * @Column annotation naming its column, and each getter and setter pair reads or replaces that
 * field with no checks, conversion or derived values. The class has no @Entity, @Table or @Id
 * annotation of its own, so what fills it from these column names is decided by whatever reads the
 * annotations. A new instance starts with every field null and can be filled through the setters
 * in any order, since no setter depends on another. Equality and hashCode are inherited from
 * Object, so two beans holding the same recKey are still distinct in a Set or as Map keys.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqconsignment implements Serializable {

    /**
     * Fixed at 1, so Java serialization still reads streams written before a field was added (the
     * new field comes back null), while changing a field's type makes those older streams fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal, while srcRecKey is a BigInteger, so matching the two needs a conversion such
     * as new BigDecimal(srcRecKey). Compare with compareTo rather than equals: new
     * BigDecimal("12.0").equals(new BigDecimal("12")) is false, but compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length values here and on the fields below describe the column only. The setters accept
     * strings of any length, so a value longer than 8 characters is passed on unchanged, and any
     * rejection or truncation happens where the row is written.
     */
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
     * A boxed Character that stays null until set. Unboxing a null into a char throws
     * NullPointerException, and comparisons should use equals, because == between Character
     * objects matches reliably only for cached values.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * A BigInteger, so it cannot hold a fractional part, whereas recKey can.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    /**
     * Only attributes 3 to 5 have a matching id field in this bean; stkattr1 and stkattr2 are kept
     * as text alone.
     */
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
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;

    /**
     * Leaves every field null. Reflective instantiation, as used by JPA and bean-mapping
     * libraries, needs a public no-argument constructor, so this one must stay if other
     * constructors are added.
     */
    public Enqconsignment() {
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
     * Returns the stored Date object itself, not a copy, so a caller that calls setTime on the
     * result also changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date instance, so later changes the caller makes to it show up here.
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

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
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

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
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

    /**
     * Returned exactly as stored, with its scale. Nothing here rounds it, so 12.5 and 12.50 remain
     * unequal under equals even though compareTo treats them as the same amount.
     */
    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }
}
