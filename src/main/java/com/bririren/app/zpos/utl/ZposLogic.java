/*
 * Holds the working state of one point-of-sale transaction: a header, ordered lists of sale lines,
 * payments, vouchers and line distributions, plus one "current" record of each kind. Callers build
 * a record with an add method, fill in the current field, then append it with the matching
 * ...ToList method. The get methods point the current field at a stored entry so it can be edited
 * in place. InitZposLogic clears per-transaction state between sales but keeps settings, pay
 * groups and pay methods. Line numbering and insert position follow the first-line setting, read
 * through ZposGlobal.zposlogic rather than this object's own zposSetting.
 */
package com.bririren.app.zpos.utl;

import com.bririren.pst.entity.PosPayGroup;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pospay;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposLogic{  
    /**
     * Non-static inner class, so each instance belongs to a ZposLogic; it is created once in the
     * constructor and InitZposLogic does not reset it.
     */
    public class ZposStructPrint {
        public int printTimes;
        public String breakCmd;
        public String headHeadFlg;
        public String headMiddleFlg;
        public String headEndFlg;
    }   
        public ZposSetting zposSetting;  
        public Zposmas zposmas;  
        public Zposline zposline;  
        public Zpospay zpospay;  
        public Zposvoucher zposvoucher; 
        public Zposlinedist zposlinedist; 
        public List<Zposline> zposlineList;
        public List<Zpospay> zpospayList;
        public List<Zposvoucher> zposvoucherList; 
        public List<Zposlinedist> zposlinedistList;  
        public ZposPlu zposPlu;
        public ZposVip zposVip;
        
        /**
         * A Set, so scanning the same code twice records it only once.
         */
        public Set<String> scanPluList;
        
        public List<PosPayGroup> posPayGroups;
        public List<PosPayMethod> posPayMethods;
        
        public ZposStructPrint zposStructPrint;  
        public List<Zposline> zposlineListMcTemp;  
        public Zposline zposlineMcTemp;
        
        /**
         * Each voucher string is held at most once; InitZposLogic clears it for each transaction.
         */
        public Set<String> usedVouchers;
        
        public List<Pospay> returnOriPayList;
        
        /**
         * Builds every holder except zposlinedist, which stays null until addZposlinedist is
         * called.
         */
        public ZposLogic(String orgId , String locId, String appCode){
            zposSetting = new ZposSetting(orgId, locId, appCode); 
            zposmas = new Zposmas();
            zposline = new Zposline();
            zpospay = new Zpospay();
            zposvoucher = new Zposvoucher();
            zposlineList = new ArrayList<Zposline>();
            zpospayList = new ArrayList<Zpospay>();
            zposvoucherList = new ArrayList<Zposvoucher>(); 
            zposlinedistList = new ArrayList<Zposlinedist>();           
            zposPlu = new ZposPlu();
            zposVip = new ZposVip();
            scanPluList = new HashSet<String>();
            posPayGroups = new ArrayList<PosPayGroup>();
            posPayMethods = new ArrayList<PosPayMethod>();
            
            zposStructPrint = new ZposStructPrint();
            zposlineMcTemp = new Zposline();
            zposlineListMcTemp = new ArrayList<Zposline>();
            usedVouchers = new HashSet<String>();
            returnOriPayList = new ArrayList<Pospay>();
        }
        
        /**
         * Resets for a new transaction while keeping settings and the loaded pay groups and
         * methods. The line-distribution list and scanPluList are cleared as well, so their
         * contents do not carry over into the next transaction.
         */
        public void InitZposLogic(String orgId , String locId, String appCode){
            zposmas = new Zposmas();
            zposlineList.clear();
            zpospayList.clear();
            zposvoucherList.clear();
            zposlinedistList.clear();
            scanPluList.clear();
            zposPlu.initZposPlu();
            zposVip.initZposVip();
            
            // These public fields can be replaced from outside, so they are null-checked before
            // being cleared.
            if (zposlineListMcTemp != null) {
                zposlineListMcTemp.clear();
            }
            if (zposlineMcTemp != null) {
                zposlineMcTemp.initZposline();
            }
            usedVouchers.clear();
            returnOriPayList.clear();
        }
    
        /**
         * Unlike the other get methods, a bad index is logged and swallowed, and zposline keeps
         * its previous value.
         */
        public void getZposline(int inx) { 
            try {
                zposline = zposlineList.get(inx);
            } catch(Throwable e) {
                LOG.error("Get pos line failed!", e);
            }
        }
        
        /**
         * Shifts later entries right but does not renumber lineNo, so callers must fix numbering
         * themselves.
         */
        public void insertPoslineToList(int index) {
            zposlineList.add(index, zposline);
        }
        
        public void insertPoslineToList(int index, Zposline newZposline) {
            zposlineList.add(index, newZposline);
        }
        
        public void addPosline() {
            addPosline(false);
        }
        /**
         * With isCopy true, lineNo is not assigned here, so a copied line keeps whatever lineNo
         * its caller sets.
         */
        public void addPosline(boolean isCopy) {
            zposline = new Zposline();
            if (!isCopy) {
                if (ZposGlobal.zposlogic.zposSetting.appSettingFirstLine != null
                        && YES.equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine)) {
                    zposline.structZposline.lineNo = 1;
                    for (Iterator it = zposlineList.iterator(); it.hasNext();) {
                        Zposline tempPosline = (Zposline) it.next();
                        tempPosline.structZposline.lineNo++;
                    }
                } else {
                    // Otherwise the line is numbered after the stored ones, e.g. 3 stored lines
                    // give lineNo 4.
                    zposline.structZposline.lineNo = zposlineList.size() + 1;
                }
            }
            // Negative key from the clock and list size, e.g. millis 1000 with 3 lines gives
            // -1003; two calls in the same millisecond with the same list size give equal keys.
            zposline.structZposline.recKey = new BigDecimal(-1 * System.currentTimeMillis() - zposlineList.size());
        }
        
        /**
         * Always numbers after the stored lines and ignores the first-line setting.
         */
        public void addOriPosLine() {
            zposline = new Zposline();
            zposline.structZposline.lineNo = zposlineList.size() + 1;
            zposline.structZposline.recKey = new BigDecimal(-1 * System.currentTimeMillis() - zposlineList.size());
        }
        
        public void addZposlineToList() {
            addZposlineToList(false);
        }
        /**
         * In first-line mode with resort, the line goes to the head, matching the lineNo 1 given
         * by addPosline; otherwise it is appended.
         */
        public void addZposlineToList(boolean resort) {
            if (resort && ZposGlobal.zposlogic.zposSetting.appSettingFirstLine != null
                    && YES.equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine)) {
                zposlineList.add(0, zposline);
            } else {
                zposlineList.add(zposline);
            }
        }

        /**
         * An out-of-range index throws IndexOutOfBoundsException to the caller.
         */
        public void getZpospay(int inx) {   
            zpospay = zpospayList.get(inx);
        }
        
        public void addZpospayToList() {
            zpospayList.add(zpospay);
        }
        
        /**
         * Numbers the payment after those already stored, e.g. 2 stored payments give lineNo 3.
         */
        public void addZpospay() {
            zpospay = new Zpospay();
            zpospay.structZpospay.lineNo = zpospayList.size() + 1;
        }
        
        public void getZposvoucher(int inx) {   
            zposvoucher = zposvoucherList.get(inx);
        }
        
        public void addZposvoucherToList() {
            zposvoucherList.add(zposvoucher);
        }
        
        public void addZposvoucher() {
            zposvoucher = new Zposvoucher();
        }
        
        public void getZposlinedist(int inx) {   
            zposlinedist = zposlinedistList.get(inx);
        }
        
        public void addZposlinedistToList() {
            zposlinedistList.add(zposlinedist);
        }
        
        public void addZposlinedist() {
            zposlinedist = new Zposlinedist();
        }        
    
    private static final Log LOG = LogFactory.getLog(ZposLogic.class);
    /**
     * The first-line setting is enabled only when it equals this exact value.
     */
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
}
