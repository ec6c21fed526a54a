package com.bririren.app.xpos.beans;

public class Coupon {
}
