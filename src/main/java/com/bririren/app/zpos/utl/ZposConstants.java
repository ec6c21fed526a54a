package com.bririren.app.zpos.utl;

import com.bririren.app.xpos.utl.XposConstants;

/**
 * Codes of the ZPOS screens: the POS codes of {@link XposConstants} (inherited), and the
 * reference type of coupon payments.
 */
public class ZposConstants extends XposConstants {

    /**
     * Reference type of a payment method paid by coupon (PosPayMethod.refType).
     */
    public static final Character COUPON = 'O';
}
