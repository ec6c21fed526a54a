package com.bririren.posutl.beans;

public class PosCoupon {
}
