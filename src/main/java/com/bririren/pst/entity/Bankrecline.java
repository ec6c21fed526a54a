/*
 * Holds one row of column values as a mutable, serializable bean whose fields each map to a column
 * through JPA @Column. Each field has a getter and setter that pass the value straight through,
 * with no checks and no derived values. The key fields tie the row to others only by value. The
 * src-prefixed fields are likewise plain values that whoever calls the setters must fill.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Without a declared serialVersionUID, Java serialization computes one from the fields. Any change
 * to the field list therefore breaks reading streams written before that change.
 */
@SuppressWarnings("serial")
public class Bankrecline implements Serializable {

    /**
     * mainRecKey, masRecKey, dtlRecKey and srcRecKey are BigInteger but recKey is BigDecimal.
     * Moving a value between them needs new BigDecimal(BigInteger), or BigDecimal.toBigInteger(),
     * which drops any fraction.
     */
    @Column(name = "main_rec_key")
    private BigInteger mainRecKey;

    @Column(name = "mas_rec_key")
    private BigInteger masRecKey;

    @Column(name = "rec_key")
    private BigDecimal recKey;

    @Column(name = "dtl_rec_key")
    private BigInteger dtlRecKey;

    /**
     * precision 10 and scale 2 shape generated column definitions as up to ten digits with two
     * after the point, for example 12345678.90. The Java field itself is not limited, so a value
     * such as 1.234 is held here in full, and what the database does with the third decimal is
     * outside this class.
     */
    @Column(name = "line_no", precision = 10, scale = 2)
    private BigDecimal lineNo;

    @Column(name = "item_date")
    private Date itemDate;

    @Column(name = "sub_bank_acc_id", length = 16)
    private String subBankAccId;

    /**
     * The declared length of 512 is not enforced in Java; a longer description is held in the
     * field unchanged, and any limit is applied only by the database column.
     */
    @Column(name = "description", length = 512)
    private String description;

    @Column(name = "item_ref", length = 128)
    private String itemRef;

    @Column(name = "curr_id", length = 8)
    private String currId;

    /**
     * The rate, the curr-prefixed amounts and the plain amounts are separate fields. Setting one
     * never updates another, so callers must keep them consistent themselves.
     */
    @Column(name = "curr_rate")
    private BigDecimal currRate;

    @Column(name = "curr_dr")
    private BigDecimal currDr;

    @Column(name = "curr_cr")
    private BigDecimal currCr;

    @Column(name = "dr")
    private BigDecimal dr;

    @Column(name = "cr")
    private BigDecimal cr;

    @Column(name = "remark", length = 2000)
    private String remark;

    @Column(name = "ref_id", length = 32)
    private String refId;

    @Column(name = "emp_id", length = 32)
    private String empId;

    @Column(name = "proj_id", length = 16)
    private String projId;

    @Column(name = "dept_id", length = 16)
    private String deptId;

    @Column(name = "ana_id1", length = 32)
    private String anaId1;

    @Column(name = "ana_id2", length = 32)
    private String anaId2;

    @Column(name = "ana_id3", length = 32)
    private String anaId3;

    @Column(name = "ana_id4", length = 32)
    private String anaId4;

    @Column(name = "ana_id5", length = 32)
    private String anaId5;

    @Column(name = "ana_id6", length = 32)
    private String anaId6;

    @Column(name = "ana_id7", length = 32)
    private String anaId7;

    @Column(name = "ana_id8", length = 32)
    private String anaId8;

    @Column(name = "ana_id9", length = 32)
    private String anaId9;

    @Column(name = "ana_id10", length = 32)
    private String anaId10;

    @Column(name = "ref1", length = 512)
    private String ref1;

    @Column(name = "ref2", length = 512)
    private String ref2;

    @Column(name = "ref3", length = 512)
    private String ref3;

    @Column(name = "ref4", length = 512)
    private String ref4;

    @Column(name = "src_code", length = 32)
    private String srcCode;

    @Column(name = "src_loc_id", length = 8)
    private String srcLocId;

    @Column(name = "src_rec_key")
    private BigInteger srcRecKey;

    @Column(name = "src_doc_id", length = 64)
    private String srcDocId;

    /**
     * A Character wrapper, so null is a state distinct from any flag value. Unboxing it to char in
     * calling code throws NullPointerException when it is unset.
     */
    @Column(name = "REVERSE_FLG")
    private Character reverseFlg;

    /**
     * Default constructor.
     */
    public Bankrecline() {
    }

    /**
     * Parameter constructor.
     */
    public Bankrecline(BigDecimal recKey) {
        // Only recKey is assigned; every other field, including the keys and flags, stays null
        // until its setter runs.
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getDtlRecKey() {
        return dtlRecKey;
    }

    public void setDtlRecKey(BigInteger dtlRecKey) {
        this.dtlRecKey = dtlRecKey;
    }

    /**
     * Compare line numbers with compareTo rather than equals, since BigDecimal.equals counts
     * scale: 3.0 and 3.00 are unequal.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * The stored Date object itself is returned, so changing it in calling code changes this row's
     * itemDate as well.
     */
    public Date getItemDate() {
        return itemDate;
    }

    public void setItemDate(Date itemDate) {
        this.itemDate = itemDate;
    }

    public String getSubBankAccId() {
        return subBankAccId;
    }

    public void setSubBankAccId(String subBankAccId) {
        this.subBankAccId = subBankAccId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getCurrDr() {
        return currDr;
    }

    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    public BigDecimal getCurrCr() {
        return currCr;
    }

    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public Character getReverseFlg() {
        return reverseFlg;
    }

    /**
     * Accepts any Character, including null; no set of allowed flag values is enforced here.
     */
    public void setReverseFlg(Character reverseFlg) {
        this.reverseFlg = reverseFlg;
    }

}
