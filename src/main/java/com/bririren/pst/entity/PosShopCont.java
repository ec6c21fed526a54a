/*
 * Maps one POS_SHOP_CONT row, holding a shop id with an org id, a date and a status flag, as a
 * mutable bean whose methods only store and return those values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SHOP_CONT.
 */
@Table(name = "POS_SHOP_CONT")
public class PosShopCont implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * A java.util.Date also carries a time of day, and nothing here strips it, so two values for
     * the same calendar day can compare unequal.
     */
    @Column(name = "SHOP_DATE")
    private Date shopDate;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;

    public PosShopCont() {
    }

    public PosShopCont(BigDecimal recKey) {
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

    /**
     * Returns null when the flag was never set or loaded.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Date getShopDate() {
        return shopDate;
    }

    public void setShopDate(Date shopDate) {
        this.shopDate = shopDate;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
