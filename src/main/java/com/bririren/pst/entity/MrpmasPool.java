/*
 * Holds one MRPMAS_POOL row as a mutable bean whose @Table and @Column annotations map each field
 * to a column; it stores and returns values and computes nothing. Its fields are the ones
 * MrpmasExcept declares for the same columns, with matching types and lengths, minus the
 * source-document, date and quantity columns.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MRPMAS_POOL.
 */
@Table(name = "MRPMAS_POOL")
public class MrpmasPool implements Serializable {

    /**
     * Declared BigDecimal while mainRecKey and masRecKey are BigInteger, so moving a value between
     * them needs a conversion such as new BigDecimal(masRecKey).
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
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The column length of 32 is only metadata; setStkId accepts any string, including null or one
     * longer than 32.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public MrpmasPool() {
    }

    /**
     * Sets recKey alone; the remaining eight fields stay null.
     */
    public MrpmasPool(BigDecimal recKey) {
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
