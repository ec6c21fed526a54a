/*
 * Holds the working state of one transaction: a header record, lists of line, payment, voucher and
 * line-distribution records, and a "current" record of each kind. Callers create a fresh current
 * record with an add method, fill it, then store it with the matching ...ToList method, while the
 * get methods copy a list entry back into the current field. InitXposLogic replaces the header and
 * clears the lists and helper beans so a new transaction can start. Several methods read settings
 * and the used-voucher set through the static XposGlobal.xposlogic, so that field must be assigned
 * before they run.
 */
package com.bririren.app.xpos.utl;

import com.bririren.epbupower.beans.SvCoupon;
import com.bririren.pst.entity.PosPayMethod;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposLogic {

    private static final Log LOG = LogFactory.getLog(XposLogic.class);

    /**
     * system setting defined in table Xpossetting
     */
    public XposSetting xposSetting;
    /*
    * current Xposmas Record
    */
    public Xposmas xposmas;
    /*
    * current Xposline Record
    */
    public Xposline xposline;
    /**
     * current PosPay Record
     */
    public Xpospay xpospay;
    /**
     * current PosVoucher Record
     */
    public Xposvoucher xposvoucher;
    /**
     * current Xposlinedist Record
     */
    public Xposlinedist xposlinedist;

    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";

    /**
     * Xposline record list<Xposline>
     */
    public List<Xposline> xposlineList;

    /**
     * Xpospay record list<Xpospay>
     */
    public List<Xpospay> xpospayList;

    /**
     * Xposvoucher record list<Xposvoucher>
     */
    public List<Xposvoucher> xposvoucherList;

    /**
     * Xposlinedist record list<Xposlinedist>
     */
    public List<Xposlinedist> xposlinedistList;

    public List<SvCoupon> xposSvCouponList;

    public Set<String> usedSvCoupons;

    /**
     * XposPlu bean
     */
    public XposPlu xposPlu;

    /**
     * XposVip bean
     */
    public XposVip xposVip;

    public boolean readCardNumber = false;

    /**
     * 记录是否使用扫描枪的字符串条码列表
     */
    public Set<String> scanPluList;

    /**
     * 支付方式列表(Menu上)
     */
    public List<PosPayMethod> posPayMethods;
    
    public XPosStructPrint xposStructPrint;

    // mc

    public List<Xposline> xposlineListMcTemp;

    public Xposline xposlineMcTemp;

    public Set<String> usedVouchers;
    
    /**
     * Plain holder of print-layout values; each XposLogic gets one from its constructor, with the
     * int starting at 0 and the Strings at null until assigned.
     */
    public class XPosStructPrint{
        public int printTimes;
        public String breakCmd;
        public String headHeadFlg;
        public String headMiddleFlg;
        public String headEndFlg;
    }

    /**
     * Builds every list, set and helper bean up front so the add, get and clear methods can use
     * them without null checks; xposlinedist is the only current record left null until
     * addXposlinedist runs.
     */
    public XposLogic(String orgId, String locId, String appCode) {
        xposSetting = new XposSetting(orgId, locId, appCode);
        xposmas = new Xposmas();
        xposline = new Xposline();
        xpospay = new Xpospay();
        xposvoucher = new Xposvoucher();
        xposlineList = new ArrayList<Xposline>();
        xpospayList = new ArrayList<Xpospay>();
        xposvoucherList = new ArrayList<Xposvoucher>();
        xposSvCouponList = new ArrayList<SvCoupon>();
        usedSvCoupons = new HashSet<String>();
        xposlinedistList = new ArrayList<Xposlinedist>();
        xposPlu = new XposPlu();
        xposVip = new XposVip();
        scanPluList = new HashSet<String>();
        posPayMethods = new ArrayList<PosPayMethod>();
        xposStructPrint = new XPosStructPrint();

        xposlineMcTemp = new Xposline();
        xposlineListMcTemp = new ArrayList<Xposline>();
        usedVouchers = new HashSet<String>();
    }

    /**
     * Empties every collection except scanPluList and posPayMethods, and resets the helper beans;
     * the current line, payment and voucher records are left as they are.
     */
    public void InitXposLogic(String orgId, String locId, String appCode) {
        xposmas = new Xposmas();
        xposlineList.clear();
        xpospayList.clear();
        xposvoucherList.clear();
        xposSvCouponList.clear();
        usedSvCoupons.clear();
        xposlinedistList.clear();
        xposPlu.initXposPlu();
        xposVip.initXposVip();

        if (xposlineListMcTemp != null) {
            xposlineListMcTemp.clear();
        }
        if (xposlineMcTemp != null) {
            xposlineMcTemp.initXposline();
        }
        // Goes through the global instance, so if XposGlobal.xposlogic is still null this line
        // throws NullPointerException.
        XposGlobal.xposlogic.usedVouchers.clear();
        System.gc();
    }

    /**
     * Any failure, such as an index outside 0..size-1, is logged and swallowed, leaving xposline
     * pointing at its previous record.
     */
    public void getXposline(int index) {
        try {
            xposline = xposlineList.get(index);
        } catch (Throwable ex) {
            LOG.error("Get pos line failed!", ex);
        }
    }

    /**
     * Inserts the current line at index and shifts later entries; index must lie in 0..size or
     * List.add throws, and lineNo values are not renumbered.
     */
    public void insertPoslineToList(int index) {
        xposlineList.add(index, xposline);
    }

    public void addPosline() {
        addPosline(false);
    }

    /**
     * Starts a new current line that is not yet in the list, so addXposlineToList must follow to
     * store it; when isCopy is true the line numbers are left alone and only recKey is set.
     */
    public void addPosline(boolean isCopy) {
        xposline = new Xposline();
        if (!isCopy) {
            // 有一个字段可以控制新增的明细在第一行插入
            if (XposGlobal.xposlogic.xposSetting.appSettingFirstLine != null
                    && YES.equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine)) {
                xposline.structEpbPosLine.lineNo = 1;
                // 插入到第一行
                for (Iterator<Xposline> it = xposlineList.iterator(); it.hasNext();) {
                    Xposline tempPosline = it.next();
                    // 其它行的行号加1
                    tempPosline.structEpbPosLine.lineNo = tempPosline.structEpbPosLine.lineNo + 1;
                }
            } else {
                // Append mode: with 3 lines already listed the new line gets number 4.
                xposline.structEpbPosLine.lineNo = xposlineList.size() + 1;
            }
        }
        // Temporary key is the negated current time in milliseconds minus the list size, so it is
        // always negative; at time 1000000 with 3 lines it is -1000003.
        xposline.structEpbPosLine.recKey =
                new BigDecimal(-1L * System.currentTimeMillis() - xposlineList.size());
    }

    /**
     * Reads the same setting as addPosline, so the setting must not change between the two calls
     * or list order and lineNo values disagree.
     */
    public void addXposlineToList() {
        // 有一个字段可以控制新增的明细在第一行插入
        if (XposGlobal.xposlogic.xposSetting.appSettingFirstLine != null
                && YES.equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine)) {
            xposlineList.add(0, xposline);
        } else {
            xposlineList.add(xposline);
        }
    }

    /**
     * Unlike getXposline, an out-of-range index throws IndexOutOfBoundsException here.
     */
    public void getXpospay(int index) {
        xpospay = xpospayList.get(index);
    }

    public void addXpospayToList() {
        xpospayList.add(xpospay);
    }

    public void addXpospay() {
        xpospay = new Xpospay();
        xpospay.structXpospay.lineNo = xpospayList.size() + 1;
    }

    public void getXposvoucher(int index) {
        xposvoucher = xposvoucherList.get(index);
    }

    public void addXposvoucherToList() {
        xposvoucherList.add(xposvoucher);
    }

    public void addXposvoucher() {
        xposvoucher = new Xposvoucher();
    }

    public void getXposlinedist(int index) {
        xposlinedist = xposlinedistList.get(index);
    }

    public void addXposlinedistToList() {
        xposlinedistList.add(xposlinedist);
    }

    public void addXposlinedist() {
        xposlinedist = new Xposlinedist();
    }
}
