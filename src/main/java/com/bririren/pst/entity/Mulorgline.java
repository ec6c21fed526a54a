/*
 * Holds one MULORGLINE row as a mutable bean whose private fields map to columns through @Column,
 * with getters and setters that store values as given, without checks or defaults. Text columns
 * mostly come twice: an ori-prefixed copy 64 characters wide beside a narrower plain one. Amounts
 * come as dr/cr pairs in several forms, and nothing in the class derives one member of a pair from
 * another, so any consistency between them rests with the caller. The four getTotal getters do not
 * read their own fields: they return currDr, currCr, dr and cr, while the four setTotal setters
 * write the separate TOTAL_ fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MULORGLINE.
 */
@Table(name = "MULORGLINE")
public class Mulorgline implements Serializable {

    /**
     * REC_KEY is a BigDecimal while MAIN_REC_KEY and MAS_REC_KEY are BigInteger, so moving a key
     * between them needs a conversion; BigDecimal.toBigInteger drops any fraction, turning 12.7
     * into 12.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * ACC_ID allows 16 characters but ORI_ACC_ID allows 64, so a value copied from oriAccId into
     * accId can be longer than its column declares; the setter stores it uncut.
     */
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    /**
     * ANA_ID1 to ANA_ID10 allow 32 characters each; the fields follow the text order of the column
     * names, so anaId10 sits right after anaId1 and anaId9 comes last.
     */
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;
    @Column(name = "ANA_ID10", length = 32)
    private String anaId10;
    @Column(name = "ANA_ID2", length = 32)
    private String anaId2;
    @Column(name = "ANA_ID3", length = 32)
    private String anaId3;
    @Column(name = "ANA_ID4", length = 32)
    private String anaId4;
    @Column(name = "ANA_ID5", length = 32)
    private String anaId5;
    @Column(name = "ANA_ID6", length = 32)
    private String anaId6;
    @Column(name = "ANA_ID7", length = 32)
    private String anaId7;
    @Column(name = "ANA_ID8", length = 32)
    private String anaId8;
    @Column(name = "ANA_ID9", length = 32)
    private String anaId9;
    @Column(name = "CR")
    private BigDecimal cr;
    /**
     * CURR_ID allows 8 characters, against 64 for ORI_CURR_ID.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * CURR_RATE is stored as given; no method here computes currDr or currCr from dr, cr and this
     * rate, so a rate of 2 with dr 10 leaves currDr at whatever was last set.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "DR")
    private BigDecimal dr;
    /**
     * Each ori-prefixed text column is 64 characters wide, against 8 to 32 for the plain one with
     * the same suffix; the two fields are set separately, and neither setter touches the other.
     */
    @Column(name = "ORI_ACC_ID", length = 64)
    private String oriAccId;
    @Column(name = "ORI_ANA_ID1", length = 64)
    private String oriAnaId1;
    @Column(name = "ORI_ANA_ID10", length = 64)
    private String oriAnaId10;
    @Column(name = "ORI_ANA_ID2", length = 64)
    private String oriAnaId2;
    @Column(name = "ORI_ANA_ID3", length = 64)
    private String oriAnaId3;
    @Column(name = "ORI_ANA_ID4", length = 64)
    private String oriAnaId4;
    @Column(name = "ORI_ANA_ID5", length = 64)
    private String oriAnaId5;
    @Column(name = "ORI_ANA_ID6", length = 64)
    private String oriAnaId6;
    @Column(name = "ORI_ANA_ID7", length = 64)
    private String oriAnaId7;
    @Column(name = "ORI_ANA_ID8", length = 64)
    private String oriAnaId8;
    @Column(name = "ORI_ANA_ID9", length = 64)
    private String oriAnaId9;
    /**
     * ORI_CR, ORI_DR, ORI_CURR_CR and ORI_CURR_DR form a second set of amounts beside cr, dr,
     * currCr and currDr, each with its own setter.
     */
    @Column(name = "ORI_CR")
    private BigDecimal oriCr;
    @Column(name = "ORI_CURR_CR")
    private BigDecimal oriCurrCr;
    @Column(name = "ORI_CURR_DR")
    private BigDecimal oriCurrDr;
    @Column(name = "ORI_CURR_ID", length = 64)
    private String oriCurrId;
    /**
     * ORI_CURR_RATE is independent of CURR_RATE; changing one leaves the other as it was.
     */
    @Column(name = "ORI_CURR_RATE")
    private BigDecimal oriCurrRate;
    @Column(name = "ORI_DEPT_ID", length = 64)
    private String oriDeptId;
    @Column(name = "ORI_DR")
    private BigDecimal oriDr;
    @Column(name = "ORI_PROJ_ID", length = 64)
    private String oriProjId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * LINE_NO is a BigDecimal, so lines numbered 3 and 3.0 compare equal under compareTo but not
     * under equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    /**
     * ITEM_REF allows 128 characters, REF1 to REF4 512 each, and REMARK 2000, the widest text
     * column in the row.
     */
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The TOTAL_ fields change only through their own setters, and the matching getters further
     * down return currDr, currCr, dr and cr rather than these fields.
     */
    @Column(name = "TOTAL_CURR_DR")
    private BigDecimal totalCurrDr;
    @Column(name = "TOTAL_CURR_CR")
    private BigDecimal totalCurrCr;
    @Column(name = "TOTAL_DR")
    private BigDecimal totalDr;
    @Column(name = "TOTAL_CR")
    private BigDecimal totalCr;

    /**
     * Leaves every field null, so every amount starts as null rather than zero.
     */
    public Mulorgline() {
    }

    /**
     * Fills only recKey; a caller summing getDr() values with BigDecimal.add gets a
     * NullPointerException on any line whose dr was never set.
     */
    public Mulorgline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns the stored BigInteger, which, unlike the BigDecimal from getRecKey, never has a
     * fractional part.
     */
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

    public String getOrgId() {
        return orgId;
    }

    /**
     * Stores the value as given; ORG_ID declares 8 characters, but a longer string is kept whole
     * here.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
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

    public BigDecimal getCr() {
        return cr;
    }

    /**
     * Replaces cr only; getTotalCr returns cr, so this call also changes what getTotalCr gives.
     */
    public void setCr(BigDecimal cr) {
        this.cr = cr;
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

    public BigDecimal getDr() {
        return dr;
    }

    /**
     * Replaces dr and with it the result of getTotalDr; the totalDr field itself is left as it
     * was.
     */
    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public String getOriAccId() {
        return oriAccId;
    }

    public void setOriAccId(String oriAccId) {
        this.oriAccId = oriAccId;
    }

    public String getOriAnaId1() {
        return oriAnaId1;
    }

    public void setOriAnaId1(String oriAnaId1) {
        this.oriAnaId1 = oriAnaId1;
    }

    public String getOriAnaId10() {
        return oriAnaId10;
    }

    public void setOriAnaId10(String oriAnaId10) {
        this.oriAnaId10 = oriAnaId10;
    }

    public String getOriAnaId2() {
        return oriAnaId2;
    }

    public void setOriAnaId2(String oriAnaId2) {
        this.oriAnaId2 = oriAnaId2;
    }

    public String getOriAnaId3() {
        return oriAnaId3;
    }

    public void setOriAnaId3(String oriAnaId3) {
        this.oriAnaId3 = oriAnaId3;
    }

    public String getOriAnaId4() {
        return oriAnaId4;
    }

    public void setOriAnaId4(String oriAnaId4) {
        this.oriAnaId4 = oriAnaId4;
    }

    public String getOriAnaId5() {
        return oriAnaId5;
    }

    public void setOriAnaId5(String oriAnaId5) {
        this.oriAnaId5 = oriAnaId5;
    }

    public String getOriAnaId6() {
        return oriAnaId6;
    }

    public void setOriAnaId6(String oriAnaId6) {
        this.oriAnaId6 = oriAnaId6;
    }

    public String getOriAnaId7() {
        return oriAnaId7;
    }

    public void setOriAnaId7(String oriAnaId7) {
        this.oriAnaId7 = oriAnaId7;
    }

    public String getOriAnaId8() {
        return oriAnaId8;
    }

    public void setOriAnaId8(String oriAnaId8) {
        this.oriAnaId8 = oriAnaId8;
    }

    public String getOriAnaId9() {
        return oriAnaId9;
    }

    public void setOriAnaId9(String oriAnaId9) {
        this.oriAnaId9 = oriAnaId9;
    }

    public BigDecimal getOriCr() {
        return oriCr;
    }

    public void setOriCr(BigDecimal oriCr) {
        this.oriCr = oriCr;
    }

    public BigDecimal getOriCurrCr() {
        return oriCurrCr;
    }

    public void setOriCurrCr(BigDecimal oriCurrCr) {
        this.oriCurrCr = oriCurrCr;
    }

    public BigDecimal getOriCurrDr() {
        return oriCurrDr;
    }

    public void setOriCurrDr(BigDecimal oriCurrDr) {
        this.oriCurrDr = oriCurrDr;
    }

    public String getOriCurrId() {
        return oriCurrId;
    }

    public void setOriCurrId(String oriCurrId) {
        this.oriCurrId = oriCurrId;
    }

    public BigDecimal getOriCurrRate() {
        return oriCurrRate;
    }

    public void setOriCurrRate(BigDecimal oriCurrRate) {
        this.oriCurrRate = oriCurrRate;
    }

    public String getOriDeptId() {
        return oriDeptId;
    }

    public void setOriDeptId(String oriDeptId) {
        this.oriDeptId = oriDeptId;
    }

    public BigDecimal getOriDr() {
        return oriDr;
    }

    public void setOriDr(BigDecimal oriDr) {
        this.oriDr = oriDr;
    }

    public String getOriProjId() {
        return oriProjId;
    }

    public void setOriProjId(String oriProjId) {
        this.oriProjId = oriProjId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getCurrCr() {
        return currCr;
    }

    /**
     * Also changes what getTotalCurrCr returns, since that getter reads currCr.
     */
    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

    public BigDecimal getCurrDr() {
        return currDr;
    }

    /**
     * Also changes what getTotalCurrDr returns; totalCurrDr itself is untouched.
     */
    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The line's part of the document's totals, which MULORGN's footer sums over the lines: its
     * currDr, currCr, dr and cr, which a line's insert stores in the TOTAL_ columns (a line read
     * back still gives its own amounts).
     */
    public BigDecimal getTotalCurrDr() {
        // Reads currDr, not totalCurrDr: after setCurrDr(40) and setTotalCurrDr(90), this returns
        // 40.
        return currDr;
    }

    /**
     * Writes totalCurrDr only; getTotalCurrDr keeps returning currDr, so in the example above it
     * still gives 40 after this call.
     */
    public void setTotalCurrDr(BigDecimal totalCurrDr) {
        this.totalCurrDr = totalCurrDr;
    }

    /**
     * Returns currCr: with currCr at 15 and totalCurrCr at 60, the result is 15.
     */
    public BigDecimal getTotalCurrCr() {
        return currCr;
    }

    /**
     * Sets totalCurrCr alone; setCurrCr is what changes the result of getTotalCurrCr.
     */
    public void setTotalCurrCr(BigDecimal totalCurrCr) {
        this.totalCurrCr = totalCurrCr;
    }

    /**
     * Returns dr, so a null dr gives null here even when totalDr holds a value.
     */
    public BigDecimal getTotalDr() {
        return dr;
    }

    /**
     * Writes totalDr; getTotalDr is unaffected and still returns dr.
     */
    public void setTotalDr(BigDecimal totalDr) {
        this.totalDr = totalDr;
    }

    /**
     * Returns cr: after setCr(7) and setTotalCr(30), the result is 7.
     */
    public BigDecimal getTotalCr() {
        return cr;
    }

    /**
     * Writes totalCr only, leaving cr, and so the result of getTotalCr, unchanged.
     */
    public void setTotalCr(BigDecimal totalCr) {
        this.totalCr = totalCr;
    }
}
