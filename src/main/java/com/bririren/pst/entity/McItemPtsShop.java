/*
 * Holds one MC_ITEM_PTS_SHOP row as a bean whose setters store values unchecked: an ORG_ID, MC_ID
 * and SHOP_ID under a REC_KEY. MC_ID and SHOP_ID are declared with length 64, the same as in
 * MC_ITEM_PTS.
 */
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
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "MC_ID", length = 64)
    private String mcId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;

    public McItemPtsShop() {
    }

    /**
     * Sets only REC_KEY, leaving ORG_ID, MC_ID and SHOP_ID null for the setters to fill.
     */
    public McItemPtsShop(BigDecimal recKey) {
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

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
