/*
 * Holds one row of the MLUOM table: a BigDecimal row key, an identifier of up to 64 characters and
 * a remark of up to 2000. The accessors store and return values unchanged with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLUOM.
 */
@Table(name = "MLUOM")
public class Mluom implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MLUOM_ID", length = 64)
    private String mluomId;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    public Mluom() {
    }

    /**
     * Sets only the key; mluomId and remark stay null until set.
     */
    public Mluom(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMluomId() {
        return mluomId;
    }

    public void setMluomId(String mluomId) {
        this.mluomId = mluomId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
