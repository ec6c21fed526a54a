/*
 * Holds one issued coupon. The coupon parser fills it field by field through its setters; the
 * four-argument constructor sets everything except svtypeId, which it leaves null.
 */
package com.bririren.posutl.beans;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A coupon issued to a customer for a sale (see PosCouponUtility.callEpbCoupon): its number, its
 * value and the days it may be used.
 */
public class PosCoupon {

    private String couponId;
    private String svtypeId;
    /**
     * The coupon's value as the server sends it; the parser stores zero when the server gives no
     * value or an empty one.
     */
    private BigDecimal discount;
    private Date startDate;
    private Date endDate;

    public PosCoupon() {
    }

    public PosCoupon(String couponId, BigDecimal discount, Date startDate, Date endDate) {
        this.couponId = couponId;
        this.discount = discount;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getSvtypeId() {
        return svtypeId;
    }

    public void setSvtypeId(String svtypeId) {
        this.svtypeId = svtypeId;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public String toString() {
        // Meant for log output. svtypeId is left out, and null fields print as "null".
        return "PosCoupon[" + couponId + ", " + discount + ", " + startDate + " - " + endDate + "]";
    }
}
