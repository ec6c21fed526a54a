/*
 * Gathers shared code values for the point-of-sale module: single-letter status, type, flag and
 * vendor codes, error and result key strings, date-time patterns, BigDecimal constants and option
 * names. The same letter is reused across groups, so a code only has meaning inside the group it
 * is compared with. The Character constants never equal a String holding the same letter.
 */
package com.solrolin.app.posn.util;

import java.math.BigDecimal;

public class EpbPosConstants {
    /**
     * These status codes are Character, unlike the String PAYSTATUS codes below, and
     * Character.equals("A") is false, so compare each only with values of its own type.
     */
    public static final Character STATUS_UNPAID = 'A';
    public static final Character STATUS_LOCK_PAID = 'B';
    public static final Character STATUS_INACTIVE_DYAENDCLOSE = 'D';

    public static final String ERR_CODE = "errCode";
    public static final String ERR_MSG = "errMsg";
    public static final String ERR_TYPE = "errType";
    public static final String PAYSTATUS = "payStatus";
    public static final String RETURN_OK = "OK";
    public static final String RETURN_FAIL = "Fail";

    public static final String PAYSTATUS_UNPAID = "A";// 未支付
    public static final String PAYSTATUS_INTHEPAYMENT = "B";// 支付中
    public static final String PAYSTATUS_PARTIAL = "C";// 部分支付
    public static final String PAYSTATUS_FULLPAY = "D";// 全额支付
    public static final String PAYSTATUS_FAILED = "E";// 支付失敗
    public static final String PAYSTATUS_COMPLETED = "F";// 交易完成

    /**
     * Patterns in the java.text.SimpleDateFormat style: HH is the 24-hour clock and yy keeps only
     * two year digits, so 2:05:09 pm formats as 140509 with HHmmss and as 14:05 with HH:mm.
     */
    public static final String DATEFORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";// yyyyMMddHHmmss
    public static final String DATEFORMAT_YYMMDDHHMMSS = "yyMMddHHmmss";// yyMMddHHmmss
    public static final String DATEFORMAT_YYYYMMDD = "yyyyMMdd";// yyyyMMdd
    public static final String DATEFORMAT_YYMMDD = "yyMMdd";// yyMMdd
    public static final String DATEFORMAT_HHMM = "HH:mm"; // HH:mm
    public static final String DATEFORMAT_HHMMSS = "HHmmss";// HHmmss

    public static final BigDecimal ZERO = BigDecimal.ZERO;
    public static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Built from an int, so its scale is 0. BigDecimal.equals also compares scale, so 100.00 does
     * not equal it, and compareTo is needed for numeric checks.
     */
    public static final BigDecimal HUNDRED = new BigDecimal(100);
    public static final BigDecimal MINUS_ONE = new BigDecimal(-1);

    public static final String CUSTDISP_SENDCMD = "A";// 发送指令
    public static final String CUSTDISP_OTHERS = "B";// 其它情况

    public static final String DISC_OFF = "A";
    public static final String DISCTYPE_NONE = "N";// NONE
    public static final String DISCTYPE_PRICE = "P";// 优惠券 普通的优惠券 打折后面不能再有打折
    public static final String DISCTYPE_WEIGHSCALEBARCODE = "W";// 电子称条码
    public static final String DISCTYPE_VOUCHER = "C";// C Coupon

    public static final String RAEFLG_RAEITEM = "Y";// 用于标记当前的商品是rae 的商品
    public static final String RAEFLG_CASHCOUPON = "A";// CashCoupon
    public static final String RAEFLG_STOCKCOUPON = "B";// StockCoupon
    public static final String RAEFLG_EVOUCHER = "C";// E-Voucher
    public static final String RAEFLG_STANDARD = "N";// Standard

    public static final String CASHREGAPI_CASHGUARD = "A"; // CashGuard extension
    public static final String CASHREGAPI_EASIPOS = "B"; // easiPOS extension

    public static final String WOOZJIANCRM = "WOOZJIANCRM";

    //customize features by different customer
    public static final String CUSTOMIZE_DRWANG = "DRWANG";
    /**
     * Option names are compared as exact strings, and SA and SA_HK are distinct values, so a
     * prefix test on SA would also match SA_HK.
     */
    public static final String CUSTOMIZE_SAHK = "SA_HK";
    public static final String CUSTOMIZE_WOO = "WOO";
    public static final String CUSTOMIZE_EPITEX = "EPITEX";
    public static final String CUSTOMIZE_SA = "SA";


    public static final Character SVFLG_API_VOUCHER = 'Y';
    public static final Character SVFLG_EPB_VOUCHER_PROMPT = 'E'; // EPB 存起来的 voucher ,prompt 掉
    public static final Character SVFLG_EPB_VOUCHER_OFFSET = 'F'; // epb 存起来的，offset掉
    public static final Character SVFLG_CUSTOMIZE_VOUCHER = 'Z'; //客制化处理 一般是返回
    public static final Character SVFLG_NO = 'N';    //A normal item without SVFLG

    public static final String SVVENDOR_EDENRED_XML = "A"; // Edenred
    public static final String SVVENDOR_EDENRED_JSON = "B"; // Edenred_json

    public static final int MAX_TRY_TIMES = 5;

    public static final String DISTRIBUTED = "DISTRIBUTED";
    public static final String COM = "COM";

}
