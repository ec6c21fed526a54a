/*
 * Holds process-wide static state, plus the transaction, item, payment, vendor, CRM, tax, print
 * and layout codes used across the module. Both mutable fields are shared by every caller.
 * epbPoslogic must be assigned before code such as EpbPosCustDispUtl reads its settings, and
 * connection is fetched once, when the class is initialised.
 */
package com.solrolin.app.posn.util;

import com.solrolin.epbdtm.engine.Engine;

import java.sql.Connection;

public class EpbPosGlobal {
    public static final int DEF_DIV_SCALE = 10;

    /**
     * Single-letter codes are reused between groups: B is MIXED_SALES, CREDIT_CARD,
     * ONLINEPAYVENDOR_UNION, PAYVENDOR_UNION and CRM_MEMBERSON. Compare a value only with
     * constants of the group it came from.
     */
    public static final String SALES = "A";
    public static final String MIXED_SALES = "B";
    public static final String DEPOSIT = "G";
    public static final String TOPUP = "T";
    public static final String RETURN = "E";
    public static final String COLLECTION = "H";
    public static final String REFUND = "J";
    public static final String FORFEIT = "L";

    public static final String STOCK_ITEM = "S";
    public static final String CHARGE_ITEM = "C";
    public static final String NONSTOCK_ITEM = "N";
    public static final String POINTS_ITEM = "X";
    public static final String HEADDISC_ITEM = "M";
    public static final String DISCAMOUNT_ITEM = "Z";
    public static final String VIPDISC_ITEM = "Y";

    public static final String ALIPAY = "H";
    public static final String WXPAY = "I";
    public static final String MIXED_ONLIEY_PAY = "N";
    public static final String LINEPAY = "L";
    public static final String CREDIT_CARD = "B";
    public static final String CREDIT_CARD_AE = "C";
    public static final String POINTS_PAY = "P";
    public static final String ALIPAY_TW = "U";

    public static final String REF_TYPE_REMARK = "A";
    public static final String REF_TYPE_COUPON = "O";
    public static final String REF_TYPE_TLINX = "S";
    public static final String REF_TYPE_TLINX_INSTALLMENT = "T";
    public static final String REF_TYPE_NETS_UOB = "X";    //NETS UOB reference type
    public static final String REF_TYPE_CREDIT_CARD_UOB = "Y";    //CREDIT_CARD UOB confirm reference type

    public static final String ONLINEPAYVENDOR_UPOWER = "A";
    public static final String ONLINEPAYVENDOR_UNION = "B";
    public static final String ONLINEPAYVENDOR_JIALIAN = "D";
    public static final String ONLINEPAYVENDOR_JKO = "F";
    /**
     * This is a Character, unlike the String codes around it, so it never equals the String "0".
     */
    public static final Character CUSTOMIZEPAY_OTHER = '0';


    public static final String PAYVENDOR_UNION = "B";
    public static final String PAYVENDOR_SAND = "C";
    public static final String PAYVENDOR_JIALIAN = "E";

    public static final String CRM_ZJIAN = "A";
    public static final String CRM_MEMBERSON = "B";
    public static final String CRM_EZR = "C";
    public static final String CRM_YOUZAN = "E";

    public static final String CUSTOMER_LOV = "B";

    public static final String TAX_BY_LINE = "B";
    public static final String TAX_BY_MASORLINE_AUTO = "C";

    public static final String PRINT_SERIALPORT = "A";
    public static final String PRINT_IREPORT = "B";

    public static final String LAYOUT_NORMAL = "A";
    public static final String LAYOUT_FNB = "B";

    /**
     * Public and unsynchronised, so it holds whatever was last assigned. While it is null, reading
     * its settings in EpbPosCustDispUtl.sendCommand throws a NullPointerException, which that
     * method only logs.
     */
    public static EpbPosLogic epbPoslogic;
    /**
     * Runs during class initialisation. Reading a String constant alone does not trigger that,
     * since Java treats those as compile-time constants; the first access to epbPoslogic or
     * connection does.
     */
    public static Connection connection = Engine.getSharedConnection();
}
