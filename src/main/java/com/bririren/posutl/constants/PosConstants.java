/*
 * Shared code letters and message ids: stored-value status letters, the "OK"/"Fail" message ids
 * and the POSMAS transaction-type letters.
 */
package com.bririren.posutl.constants;

/**
 * Codes shared by the POS utilities. Stored value (SVMAS.STATUS_FLG): 'A' activated, not yet
 * sold (sold on a line with quantity 1); 'B' issued, usable as payment or on a line with
 * quantity -1; 'C' used; 'D' cancelled.
 */
public final class PosConstants {

    public static final Character COUPON_STATIS_ACTIVE = 'A';
    public static final Character COUPON_STATIS_ISSUE = 'B';
    public static final Character COUPON_STATIS_USED = 'C';
    public static final Character COUPON_STATIS_CANCEL = 'D';

    public static final String MSG_ID_OK = "OK";
    public static final String MSG_ID_FAIL = "Fail";

    /**
     * These match the letters the collection utility queries ('G') and writes ('J', 'H') as
     * literals in its SQL and row maps.
     */
    public static final String TRANS_TYPE_SALE = "A";
    public static final String TRANS_TYPE_RETURN = "E";
    public static final String TRANS_TYPE_DEPOSIT = "G";
    public static final String TRANS_TYPE_COLLECTION = "H";
    public static final String TRANS_TYPE_DEPOSIT_REFUND = "J";

    /**
     * Private; the class holds only constants.
     */
    private PosConstants() {
    }
}
