/*
 * Shared constants for the POS utilities: payment status codes and result-map keys, date patterns,
 * common BigDecimal values, discount type codes, voucher states and customisation codes. The
 * voucher states match the literal ref2 values tested in the modify check. The SUGIBEE code
 * switches on report printing after a document is generated.
 */
package com.bririren.app.xpos.util;

import java.math.BigDecimal;

public class EpbPosConstants {

    // errCode/errMsg/errType/payStatus
    public static final java.lang.Character STATUS_UNPAID = 'A';
    /**
     * The status letters are boxed Characters for comparison with Character fields. The PAYSTATUS
     * letters below are Strings, and the two sets reuse the same letters with different meanings.
     */
    public static final java.lang.Character STATUS_LOCK_PAID = 'B';
    public static final java.lang.Character STATUS_INACTIVE_DYAENDCLOSE = 'D';
    /**
     * Key names for entries in a result map, not the values stored under them.
     */
    public static final String ERR_CODE = "errCode";
    public static final String ERR_MSG = "errMsg";
    public static final String ERR_TYPE = "errType";
    public static final String PAYSTATUS = "payStatus";
    public static final String RETURN_OK = "OK";
    public static final String RETURN_FAIL = "Fail";
    /**
     * Payment progresses through the codes "A" to "F". "B" and "C" are intermediate states, and
     * "E" marks failure.
     */
    public static final String PAYSTATUS_UNPAID = "A";
    public static final String PAYSTATUS_INTHEPAYMENT = "B";
    public static final String PAYSTATUS_PARTIAL = "C";
    public static final String PAYSTATUS_FULLPAY = "D";
    public static final String PAYSTATUS_FAILED = "E";
    public static final String PAYSTATUS_COMPLETED = "F";
    
    public static final String SVVENDOR_EDENRED = "A";
    
    // DateFormat
    public static final String DATEFORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    /**
     * SimpleDateFormat-style patterns. The "HHMM" pattern includes a colon, but the "HHMMSS"
     * pattern does not.
     */
    public static final String DATEFORMAT_YYMMDDHHMMSS = "yyMMddHHmmss";
    public static final String DATEFORMAT_YYYYMMDD = "yyyyMMdd";
    public static final String DATEFORMAT_YYMMDD = "yyMMdd";
    public static final String DATEFORMAT_HHMM = "HH:mm";
    public static final String DATEFORMAT_HHMMSS = "HHmmss";

    // Number - Zero/One/Hundred/Minus One
    public static final BigDecimal ZERO = BigDecimal.ZERO;
    public static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * new BigDecimal(100) has scale 0, so equals() matches only 100 at that scale, while
     * compareTo() also matches 100.00.
     */
    public static final BigDecimal HUNDRED = new BigDecimal(100);
    public static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    
    // POSLINE - Discount Type
    public static final String DISC_OFF = "A";
    /**
     * DISC_OFF and DISCTYPE_NONE are distinct codes: "A" versus "N".
     */
    public static final String DISCTYPE_NONE = "N";
    public static final String DISCTYPE_PRICE = "P";
    public static final String DISCTYPE_WEIGHSCALEBARCODE = "W";
    
    /**
     * These three strings equal the ref2 values that the modify check compares against.
     */
    public static final String VOUCHER_ISSUE = "issue";
    public static final String VOUCHER_ACTIVE = "active";
    public static final String VOUCHER_INACTIVE = "inactive";
    
    /**
     * Plain int, so it can serve directly as a loop bound of 5.
     */
    public static final int MAX_TRY_TIMES = 5;
    
    public static final String DISTRIBUTED = "DISTRIBUTED";
    /**
     * Compared with the customize-code setting to enable printing after generation.
     */
    public static final String  CUSTOMIZE_CODE_SUGIBEE = "SUGIBEE";
    
    
}
