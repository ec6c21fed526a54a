package com.bririren.posutl.coupon;

public class PosCouponUtility {
}
