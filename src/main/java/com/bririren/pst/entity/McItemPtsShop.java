package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MC_ITEM_PTS_SHOP.
 */
@Table(name = "MC_ITEM_PTS_SHOP")
public class McItemPtsShop implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public McItemPtsShop() {
    }

    public McItemPtsShop(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}
