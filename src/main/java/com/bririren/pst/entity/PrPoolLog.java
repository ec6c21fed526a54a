package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PR_POOL_LOG.
 */
@Table(name = "PR_POOL_LOG")
public class PrPoolLog implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CONFIRM_UOM_QTY")
    private BigDecimal confirmUomQty;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public PrPoolLog() {
    }

    public PrPoolLog(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigDecimal getConfirmUomQty() {
        return confirmUomQty;
    }

    public void setConfirmUomQty(BigDecimal confirmUomQty) {
        this.confirmUomQty = confirmUomQty;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
