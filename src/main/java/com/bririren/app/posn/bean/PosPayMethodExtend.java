/*
 * Extends the payment method entity with two flags that are plain fields, with no change events.
 */
package com.bririren.app.posn.bean;

import com.bririren.pst.entity.PosPayMethod;

/**
 * A payment method of the terminal (POS_PAY_METHOD) with where the POS screens show it: on the
 * payment screen (displayPay 'Y') and in the day-end count (displayDayend 'Y').
 */
public class PosPayMethodExtend extends PosPayMethod {

    private static final long serialVersionUID = 1L;

    /**
     * Character rather than char, so a flag is null when it was never set; callers must not unbox
     * it without a null check.
     */
    private Character displayPay;
    private Character displayDayend;

    public Character getDisplayPay() {
        return displayPay;
    }

    public void setDisplayPay(Character displayPay) {
        this.displayPay = displayPay;
    }

    public Character getDisplayDayend() {
        return displayDayend;
    }

    public void setDisplayDayend(Character displayDayend) {
        this.displayDayend = displayDayend;
    }
}
