/*
 * Holds one line row of monetary and account data: amounts, cost, stock and stkgl account id and
 * name pairs, department, project and source document fields, and two BigInteger keys. All members
 * are plain fields with getters and setters, so totals and names are never derived from ids here.
 * Callers that change one value must update any related one themselves.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * equals is not overridden, so two line objects with equal recKey and lineNo are still unequal,
 * and a HashSet keeps both.
 */
public class Invcloseline implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The two parent keys are BigInteger while recKey and lineNo are BigDecimal; matching across
     * them needs a conversion such as new BigDecimal(mainRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * amt and totalAmt are separate fields; setting amt does not recompute totalAmt, so a line
     * with amt 10 keeps whatever totalAmt was last set, or null.
     */
    @Column(name = "AMT")
    private BigDecimal amt;

    /**
     * Each account id is stored apart from its name; changing costAccId leaves costAccName as it
     * was, so the pair can disagree until both setters run.
     */
    @Column(name = "COST_ACC_ID", length = 32)
    private String costAccId;

    @Column(name = "COST_ACC_NAME", length = 256)
    private String costAccName;

    /**
     * The id columns here are declared with lengths of 16, 32 or 64, but the setters store any
     * length and accept null.
     */
    @Column(name = "CS_ID", length = 16)
    private String csId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "INVMOVE_ID", length = 32)
    private String invmoveId;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "PR_TYPE", length = 256)
    private String prType;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    /**
     * srcDocId and srcCode are plain strings; nothing checks that they name an existing document.
     */
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "STK_ACC_ID", length = 32)
    private String stkAccId;

    @Column(name = "STK_ACC_NAME", length = 256)
    private String stkAccName;

    @Column(name = "STKGL_ID", length = 32)
    private String stkglId;

    @Column(name = "STKGL_NAME", length = 256)
    private String stkglName;

    @Column(name = "TOTAL_AMT")
    private BigDecimal totalAmt;
    /**
     * lineNo is numeric, so sorting lines by compareTo puts 2 before 10, which a string ordering
     * of "10" and "2" would not.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Invcloseline() {
    }

    /**
     * Only the key is filled in; amounts and account fields stay null, so summing lines must guard
     * against null.
     */
    public Invcloseline(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * May be null on a line whose amount was never set, so adding it into a running total throws
     * NullPointerException without a check.
     */
    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public String getCostAccId() {
        return costAccId;
    }

    public void setCostAccId(String costAccId) {
        this.costAccId = costAccId;
    }

    public String getCostAccName() {
        return costAccName;
    }

    public void setCostAccName(String costAccName) {
        this.costAccName = costAccName;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrType() {
        return prType;
    }

    public void setPrType(String prType) {
        this.prType = prType;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public String getStkAccId() {
        return stkAccId;
    }

    public void setStkAccId(String stkAccId) {
        this.stkAccId = stkAccId;
    }

    public String getStkAccName() {
        return stkAccName;
    }

    public void setStkAccName(String stkAccName) {
        this.stkAccName = stkAccName;
    }

    public String getStkglId() {
        return stkglId;
    }

    public void setStkglId(String stkglId) {
        this.stkglId = stkglId;
    }

    public String getStkglName() {
        return stkglName;
    }

    public void setStkglName(String stkglName) {
        this.stkglName = stkglName;
    }

    /**
     * Returns only the value last set through setTotalAmt; it is not a sum of amt.
     */
    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
