/*
 * Serializable holder for one coupon's identifiers, type and amounts, filled through plain setters
 * with no validation. The strings start as empty text, isMore starts as "Y", and both amounts stay
 * null until they are set.
 */
package com.bririren.epbcrm.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class CrmCoupon  implements Serializable {
    private String couponId = "";
    private String description = "";
    private String couponType = "";
    /**
     * Meant to hold "Y" or "N", the same form EzrApi.queryCoupon builds from the service's boolean
     * IsMore. The setter stores any string unchecked.
     */
    private String isMore = "Y";
    private String mcId = "";
    /**
     * Null means no amount was set, so callers must check discAmount and priceLimit before doing
     * arithmetic on them.
     */
    private BigDecimal discAmount = null;
    private BigDecimal priceLimit = null;
    
    private static final String EMPTY = "";

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getIsMore() {
        return isMore;
    }

    public void setIsMore(String isMore) {
        this.isMore = isMore;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public BigDecimal getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(BigDecimal discAmount) {
        this.discAmount = discAmount;
    }

    public BigDecimal getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(BigDecimal priceLimit) {
        this.priceLimit = priceLimit;
    }
    
    
}
