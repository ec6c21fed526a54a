/*
 * Holds one line-level record as a Serializable bean whose fields map through @Column annotations
 * to named columns. Besides its own recKey, the record carries mainRecKey and masRecKey as plain
 * numbers, plus a lineNo and four separate amounts. Any link to another record therefore exists
 * only as a matching value, not as an object reference. All access goes through getter and setter
 * pairs that store and return values unchanged, with no validation and no derived fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Bankrevline implements Serializable {

    /**
     * A fixed value, so adding a field still lets older serialized instances load; the new field
     * comes back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal while mainRecKey, masRecKey and srcRecKey are BigInteger. Matching
     * one against another needs a conversion, for example new
     * BigDecimal(masRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Both keys are optional here: either may be null, and nothing checks that they match each
     * other or any existing record.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    /**
     * accName is stored independently of accId, so changing accId through its setter leaves the
     * old accName in place.
     */
    @Column(name = "ACC_NAME", length = 256)
    private String accName;

    /**
     * amt, currAmt, glAmt and revAmt are four independent BigDecimal values. Nothing derives one
     * from another: setting amt to 100 leaves glAmt, currAmt and revAmt unchanged, so the caller
     * must keep them consistent.
     */
    @Column(name = "AMT")
    private BigDecimal amt;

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

    /**
     * contAcc has the same 16-character length as accId, and neither value is checked against the
     * other.
     */
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;

    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "GL_AMT")
    private BigDecimal glAmt;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "REF_ID", length = 32)
    private String refId;

    @Column(name = "REV_AMT")
    private BigDecimal revAmt;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    /**
     * srcRecKey holds the source key together with srcCode, srcDocId and srcLocId. All four are
     * set separately and may be partly null.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * Creates a line with every field null, lineNo and all amounts included.
     */
    public Bankrevline() {
    }

    /**
     * Sets only recKey; amounts and keys stay null until set.
     */
    public Bankrevline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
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

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getGlAmt() {
        return glAmt;
    }

    public void setGlAmt(BigDecimal glAmt) {
        this.glAmt = glAmt;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public BigDecimal getRevAmt() {
        return revAmt;
    }

    public void setRevAmt(BigDecimal revAmt) {
        this.revAmt = revAmt;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

}
