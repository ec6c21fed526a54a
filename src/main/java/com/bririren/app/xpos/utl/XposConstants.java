/*
 * Shared code values for transaction types, statuses, item kinds, date patterns, actions, payment
 * methods, payment states, vendors and layouts. All of them are public static final fields with no
 * behaviour. A caller compares a record field against the matching constant, so a code's type and
 * letter must match exactly what is stored.
 */
package com.bririren.app.xpos.utl;

import java.math.BigDecimal;

/**
 * define all constants in <code>XposConstants</code>
 */
public class XposConstants {
    /**
     * Transaction type codes are one-letter Strings, while the status and payment method codes
     * below are Character; compare each with a value of the same type, because a Character never
     * equals a String.
     */
    public static final String TRANSTYPE_SALES = "A";
    public static final String TRANSTYPE_MIXED_SALES = "B";
    public static final String TRANSTYPE_DEPOSIT = "G";
    public static final String TRANSTYPE_TOPUP = "T";
    public static final String TRANSTYPE_RETURN = "E";
    public static final String TRANSTYPE_COLLECTION = "H";
    public static final String TRANSTYPE_REFUND = "J";
    public static final String TRANSTYPE_FORFEIT = "L";
    
    public static final Character STATUS_UNPAID = 'A';
    public static final Character STATUS_LOCK_PAID = 'B';
    public static final Character STATUS_INACTIVE_DYAENDCLOSE = 'D';

    public static final String STOCK_ITEM = "S";
    public static final String CHARGE_ITEM = "C";
    public static final String NONSTOCK_ITEM = "N";
    public static final String POINTS_ITEM = "X";
    public static final String HEADDISC_ITEM = "M";
    public static final String DISCAMOUNT_ITEM = "Z";
    public static final String VIPDISC_ITEM = "Y";
    
    /**
     * Written in the usual Java date-pattern letters: yyyy or yy for the year, MM month, dd day,
     * HH 24-hour hour, mm minutes, ss seconds; only DATEFORMAT_HHMM has a separator.
     */
    public static final String DATEFORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    public static final String DATEFORMAT_YYMMDDHHMMSS = "yyMMddHHmmss";
    public static final String DATEFORMAT_YYYYMMDD = "yyyyMMdd";
    public static final String DATEFORMAT_YYMMDD = "yyMMdd";
    public static final String DATEFORMAT_HHMM = "HH:mm";
    public static final String DATEFORMAT_HHMMSS = "HHmmss";

    public static final String TYPE_STK = "STK";
    public static final String TYPE_VIP = "VIP";
    
    public static final String ACTION_REPRINT = "REPRINT";
    public static final String ACTION_RETURN = "RETURN";
    public static final String ACTION_REFUND = "REFUND";
    public static final String ACTION_COLLECTION = "COLLECTION";
    public static final String ACTION_UNHOLD = "UNHOLD";

    /**
     * Aliases of BigDecimal's own constants; multiplying by MINUS_ONE flips a value's sign.
     */
    public static final BigDecimal ZERO = BigDecimal.ZERO;
    public static final BigDecimal ONE = BigDecimal.ONE;
    public static final BigDecimal HUNDRED = new BigDecimal(100);
    public static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    /**
     * Letters repeat across groups, e.g. "A" is also TRANSTYPE_SALES, CALCAMPAIGN_NOCALL and
     * PAYSTATUS_UNPAID, so a code has meaning only together with the field it is compared against.
     */
    public static final String DISC_OFF = "A";
    
    public static final String CALCAMPAIGN_NOCALL = "A";
    public static final String CALCAMPAIGN_NO_ENJOY = "B";
    public static final String CALCAMPAIGN_ENJOY = "C";
    
    public static final String COM = "COM";
    public static final String WINDOWS = "windows";

    public static final String ESC = "ESC";

    public static final Character ALIPAY = 'H';
    public static final Character WECHAT_PAY = 'I';
    public static final Character UPOWER_CLOUD_PAY = 'M';
    public static final Character MIXED_ONLIEY_PAY = 'N';
    public static final Character CREDIT_CARD = 'B';
    public static final Character CREDIT_CARD_AE = 'C';
    
    public static final String ERR_CODE = "errCode";
    public static final String ERR_MSG = "errMsg";
    public static final String ERR_TYPE = "errType";
    
    public static final String PAYSTATUS = "payStatus";
    public static final String RETURN_OK = "OK";
    public static final String RETURN_FAIL = "Fail";
    
    public static final String PAYSTATUS_UNPAID = "A";
    public static final String PAYSTATUS_INTHEPAYMENT = "B";
    public static final String PAYSTATUS_PARTIAL = "C";
    public static final String PAYSTATUS_FULLPAY = "D";
    public static final String PAYSTATUS_FAILED = "E";
    public static final String PAYSTATUS_COMPLETED = "F";
    
    public static final String ONLINEPAYVENDOR_UPOWER = "A";
    public static final String ONLINEPAYVENDOR_UNION = "B";
    
    public static final String UNIONPAY_PAYVENDOR_LANDI = "A";
    public static final String UNIONPAY_PAYVENDOR_UNION = "B";
    public static final String UNIONPAY_PAYVENDOR_ZJUNION = "D";
    
    public static final int MAX_TRY_TIMES = 5;
    
    /**
     * Layout codes are digit Strings, not ints.
     */
    public static final String LAYOUT_ANXIAN = "1";
    public static final String LAYOUT_SANJIANG = "2";
}
