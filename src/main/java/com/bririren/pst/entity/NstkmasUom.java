/*
 * Represents one NSTKMAS_UOM row as a mutable bean mapped column by column with @Column. The
 * quantity and ratio fields are stored side by side but never computed from each other, so setting
 * uomQty or uomRatio leaves stkQty as it was. Every field may be null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSTKMAS_UOM.
 */
@Table(name = "NSTKMAS_UOM")
public class NstkmasUom implements Serializable {

    /**
     * BigDecimal key, while the three other key fields are BigInteger. Compare across them with
     * compareTo after new BigDecimal(...), since BigDecimal.equals also compares scale and treats
     * 2.0 and 2 as unequal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * Held as BigDecimal with whatever scale the caller supplies; no rounding is applied here.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    /**
     * stkId is mapped at 32 characters and uomId at 16, but the setters store longer text
     * unchanged.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * Leaves all fields null; the next constructor sets only recKey.
     */
    public NstkmasUom() {
    }

    public NstkmasUom(BigDecimal recKey) {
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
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
}
