/*
 * Holds one row linking a shop and its creating user to a task through TASK_REC_KEY, together with
 * stock, store and unit ids and the row's own BigDecimal REC_KEY. The getters and setters pass
 * values straight through. Nothing here checks that taskRecKey matches an existing task or that
 * shopId fits its 64-character column.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class ShopStockTake implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal but TASK_REC_KEY a BigInteger. To match a decimal key against a
     * BigInteger one, convert it with toBigIntegerExact, which throws ArithmeticException for a
     * value with a nonzero fraction such as 12.5.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * Length 32 is metadata only; the setter keeps a longer string unchanged.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TASK_REC_KEY")
    private BigInteger taskRecKey;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    public ShopStockTake() {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigInteger getTaskRecKey() {
        return taskRecKey;
    }

    public void setTaskRecKey(BigInteger taskRecKey) {
        this.taskRecKey = taskRecKey;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }
}
