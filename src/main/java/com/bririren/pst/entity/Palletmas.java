package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PALLETMAS.
 */
@Table(name = "PALLETMAS")
public class Palletmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Palletmas() {
    }

    public Palletmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }
}
