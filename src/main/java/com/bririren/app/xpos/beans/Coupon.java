/*
 * Adds nothing to its superclass; it only gives the member coupon a type in this package, with its
 * own serial version.
 */
package com.bririren.app.xpos.beans;

/**
 * A coupon used as payment on the POS (number, discount amount, payment line): the coupon of the
 * member service ({@link com.bririren.zjian.beans.Coupon}) under the POS name.
 */
public class Coupon extends com.bririren.zjian.beans.Coupon {

    private static final long serialVersionUID = 1L;
}
