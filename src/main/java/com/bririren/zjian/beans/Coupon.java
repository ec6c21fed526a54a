/*
 * Serializable data holder with a no-argument constructor and a getter and setter for each field;
 * none of them checks or converts its value.
 */
package com.bririren.zjian.beans;

import java.io.Serializable;

/**
 * A coupon (voucher) of the member service: its number, discount amount (as text), payment method
 * and the serial number of the payment line it settles.
 */
public class Coupon implements Serializable {

    /**
     * Declared explicitly, so adding a method does not change the id that serialized coupons are
     * checked against.
     */
    private static final long serialVersionUID = 1L;

    private String couponId;
    private String couponNo;
    private String couponFlg;
    /**
     * The amount is kept as text; any parsing or arithmetic is up to whoever reads it.
     */
    private String disAmt;
    private String pmId;
    /**
     * A primitive int, so an unset serial number reads as 0, never null.
     */
    private int paySerialno;
    private String remark;

    public Coupon() {
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getCouponFlg() {
        return couponFlg;
    }

    public void setCouponFlg(String couponFlg) {
        this.couponFlg = couponFlg;
    }

    public String getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(String disAmt) {
        this.disAmt = disAmt;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public int getPaySerialno() {
        return paySerialno;
    }

    public void setPaySerialno(int paySerialno) {
        this.paySerialno = paySerialno;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
