/*
 * Holds the state of the sale being entered: a header, plus a current object and a list for each
 * of lines, payments, vouchers and line distributions. Callers use it like a cursor: addX creates
 * a fresh current object, the caller fills it in, addXToList stores it, and getX(index) loads a
 * stored entry back into the current slot. Scanned coupons and the coupon codes marked as used are
 * kept in separate collections. InitXposLogic empties them between sales.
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
    
    public Xposmas xposmas;
    //xposline list
    public  Xposline xposline;
    public  List<Xposline> xposlineList;
    //xpospay list
    public  Xpospay xpospay;
    public  List<Xpospay> xpospayList;
    public  Xposvoucher xposvoucher;
    public  List<Xposvoucher> xposvoucherList;
    public List<SvCoupon> xposSvCouponList;
    /**
     * Holds the MD5 codes of coupons that have been used. getNotUsdeSvmd5Id skips any coupon whose
     * code is in this set.
     */
    public Set<String> usedSvCoupons;
    public  Xposlinedist xposlinedist;
    public  List<Xposlinedist> xposlinedistList;
    public  XposSetting xposSetting;
    public  XposPlu xposPlu;
    public  XposVip xposVip;
    
    public  Set<String> scanPluList;//條碼掃描暫存POS LINE #
    public  List<PosPayMethod> posPayMethods;
    
    public  XPosStructPrint xposStructPrint;
    public final UdpClient udpClient;

    public boolean readCardNumber=false;
    
    public class XPosStructPrint{
      
        public int printTimes;
        public String breakCmd;
        public String  headHeadFlg;
        public String headMiddleFlg;
        public String headEndFlg;
    }
    
    /** Creates a new instance of XposLogic */
    public XposLogic(String orgId, String locId, String appCode) {
        //初始化數據對象
        xposSetting = new XposSetting(orgId, locId, appCode);
        xposmas = new Xposmas();
        xposline = new Xposline();
        xpospay = new Xpospay();
        xposvoucher = new Xposvoucher();
        xposlineList = new ArrayList<>();
        xpospayList = new ArrayList<>();
        xposvoucherList = new ArrayList<>();

        //存放所有得到的購物券列表信息
        xposSvCouponList = new ArrayList<>();
        //使用的購物券(點擊了購物券才算使用)
        usedSvCoupons = new HashSet<>();
        
        xposlinedistList = new ArrayList<>();
        xposPlu = new XposPlu();
        xposVip = new XposVip();
        
        scanPluList = new HashSet<>();
        posPayMethods = new ArrayList<>();
        
        xposStructPrint = new XPosStructPrint();
        
        xposlineMcTemp = new Xposline();
        xposlineListMcTemp = new ArrayList<>();
        
        usedVouchers = new HashSet<>();
        
        udpClient = UdpClient.inst();
    }
    
    /**
     * Resets the sale to an empty state: the header object is replaced, while the line, payment,
     * voucher, coupon and dist lists are cleared in place so references held elsewhere stay valid.
     * scanPluList is not cleared here.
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
        
        if (this.xposlineListMcTemp != null) {
            this.xposlineListMcTemp.clear();
        }
        if (this.xposlineMcTemp != null) {
            this.xposlineMcTemp.initXposline();
        }
        
        XposGlobal.xposlogic.usedVouchers.clear();
        
        System.gc();
    }
    
    /**
     * An out-of-range index is logged and the previous current line stays in place. The other
     * getters let the exception propagate instead.
     */
    public void getXposline(int index) {
        try {
            xposline = xposlineList.get(index);
        } catch (Throwable ex) {
            LOG.error("Get pos line failed!", ex);
        }
    }
    public void insertPoslineToList(int index) {
        xposlineList.add(index, xposline);
    }
    
    public void addPosline() {
        addPosline(false);
    }
    
    /**
     * With isCopy true the line number is left at the new object's default value, and only recKey
     * is set.
     */
    public void addPosline(boolean isCopy) {
        xposline = new Xposline();
        
        if (!isCopy) {
            if (XposGlobal.xposlogic.xposSetting.appSettingFirstLine != null
                    && YES.equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine)) {
                //將清單中目前所有line序號加1
                xposline.structEpbPosLine.lineNo = 1;
                for (Iterator it = xposlineList.iterator(); it.hasNext();) {
                    Xposline tempPosline = (Xposline) it.next();
                    tempPosline.structEpbPosLine.lineNo++;
                }
            } else {
                xposline.structEpbPosLine.lineNo = xposlineList.size() + 1;
            }
        }
        
        // The key is negative: minus the current milliseconds, minus the list size. So two lines
        // created in the same millisecond still differ, as long as the list size changed in
        // between.
        xposline.structEpbPosLine.recKey = new BigDecimal(-1 * System.currentTimeMillis() - xposlineList.size());
    }
    
    public void addXposlineToList() {
        // This must follow the same mode as addPosline. First-line mode inserts at index 0, so the
        // newest line is at the top and matches its number 1.
        if (XposGlobal.xposlogic.xposSetting.appSettingFirstLine != null
                && YES.equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine)) {
            xposlineList.add(0, xposline);
        } else {
            xposlineList.add(xposline);
        }
    }
    
    public void getXpospay(int index) {
            xpospay = xpospayList.get(index);
    }
    
    public void addXpospayToList() {
        xpospayList.add(xpospay);
    }
    
    public void addXpospay() {
        xpospay = new Xpospay();
        // The number is taken from the list size before the payment is added. Calling addXpospay
        // twice without addXpospayToList gives the same number twice.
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
    private static final Log LOG = LogFactory.getLog(XposLogic.class);
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    
    public  Xposline xposlineMcTemp;
    public  List<Xposline> xposlineListMcTemp;//使用XPos行
    public  Set<String> usedVouchers;
}
