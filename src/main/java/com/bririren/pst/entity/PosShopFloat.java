package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SHOP_FLOAT.
 */
@Table(name = "POS_SHOP_FLOAT")
public class PosShopFloat implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NOTE_AMT")
    private BigDecimal noteAmt;
    @Column(name = "NOTE_QTY")
    private Integer noteQty;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;

    public PosShopFloat() {
    }

    public PosShopFloat(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getNoteAmt() {
        return noteAmt;
    }

    public void setNoteAmt(BigDecimal noteAmt) {
        this.noteAmt = noteAmt;
    }

    public Integer getNoteQty() {
        return noteQty;
    }

    public void setNoteQty(Integer noteQty) {
        this.noteQty = noteQty;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
