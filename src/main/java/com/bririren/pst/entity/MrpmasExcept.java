/*
 * Holds one MRPMAS_EXCEPT row as a mutable bean; its @Table and @Column annotations bind each
 * field to a column, and the class only stores and returns values. It shares recKey, mainRecKey,
 * masRecKey, custId, deptId, projId, stkId, userId and remark with MrpmasPool, declared with the
 * same Java types and column lengths, and adds source-document columns, a due date and a quantity.
 * Both java.util.Date fields are mutable objects kept by reference, so a caller that changes a
 * Date it got from a getter changes this instance too.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MRPMAS_EXCEPT.
 */
@Table(name = "MRPMAS_EXCEPT")
public class MrpmasExcept implements Serializable {

    /**
     * Left null by the no-argument constructor; the one-argument constructor sets only this field.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * setDueDate keeps the caller's Date object itself, so a later call such as setTime on that
     * object shows up in getDueDate.
     */
    @Column(name = "DUE_DATE")
    private Date dueDate;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * Text rather than a number, with room for 256 characters, so it is never parsed or
     * range-checked here; srcLineRecKey beside it is numeric.
     */
    @Column(name = "SRC_LINE_NO", length = 256)
    private String srcLineNo;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * A BigDecimal, so quantities keep their exact scale as given: 1.50 and 1.5 differ under
     * BigDecimal.equals, though compareTo returns 0 for them.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * Leaves every field null, recKey included.
     */
    public MrpmasExcept() {
    }

    public MrpmasExcept(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public String getSrcLineNo() {
        return srcLineNo;
    }

    public void setSrcLineNo(String srcLineNo) {
        this.srcLineNo = srcLineNo;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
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

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
