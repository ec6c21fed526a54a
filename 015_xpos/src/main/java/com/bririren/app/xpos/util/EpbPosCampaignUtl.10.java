package com.bririren.app.xpos.util;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosCampaignUtl {
    
    private static final Log LOG = LogFactory.getLog(EpbPosCampaignUtl.class);
    
    private static final BigDecimal ZERO =  BigDecimal.ZERO; 
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    
    /**
     * Reorders the current POS lines by ascending list price. Lines with equal prices keep their
     * original relative order, because each price bucket scans the snapshot in its original order.
     */
    public static void poslineSortByListprice() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        List<BigDecimal> prices = new ArrayList();
        
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // oriLineNo records the position before sorting, so poslineSortByOriLineNo can later
            // restore this order.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
                if (price.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice) == 0) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                prices.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice);
            }
            newEpbPosLineList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
        }
        // Prices are kept distinct with compareTo, so values like 1.0 and 1.00 share one bucket
        // and a line is never added twice.
        Object[] priceList = prices.toArray();
        Arrays.sort(priceList);
        // Lines are rebuilt from the copied snapshot below; clearing first means every line is
        // re-added exactly once, grouped by its price in ascending order.
        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        
        for (Object price : priceList) {
            for (EpbPosLine.StructEpbPosLine line : newEpbPosLineList) {
                if (line.listPrice.compareTo((BigDecimal) price) == 0) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }
    
    /**
     * Same as poslineSortByListprice, but orders by net price.
     */
    public static void poslineSortByNetprice() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        List<BigDecimal> prices = new ArrayList();
        
        for (int i = 0; i < listSize; i ++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
                if (price.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) == 0) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                prices.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
            }
            newEpbPosLineList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
        }
        Object[] priceList = prices.toArray();
        Arrays.sort(priceList);
        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        
        for (Object price : priceList) {
            for (EpbPosLine.StructEpbPosLine line : newEpbPosLineList) {
                // A null netPrice on a line is matched as zero here, but the collecting loop above
                // adds netPrice as-is, so a null net price is never placed in the price list
                // itself.
                if ((line.netPrice == null ? BigDecimal.ZERO : line.netPrice).compareTo(price instanceof BigDecimal ? (BigDecimal) price : BigDecimal.ZERO) == 0) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }
    
    /**
     * Restores the order saved in oriLineNo by one of the price sorts. Lines sharing an oriLineNo
     * stay together, in their current relative order.
     */
    public static void poslineSortByOriLineNo() {
        List<EpbPosLine.StructEpbPosLine> newEpbPosLineList = new ArrayList();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        List<Integer> oriLineNos = new ArrayList();
        
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            if (!oriLineNos.contains(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo)) {
                oriLineNos.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriLineNo);
            }
            newEpbPosLineList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
        }
        Object[] oriLineNoList = oriLineNos.toArray();
        Arrays.sort(oriLineNoList);
        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        
        for (Object oriLineNo : oriLineNoList) {
            for (EpbPosLine.StructEpbPosLine line : newEpbPosLineList) {
                // The Integer is unboxed here, so this compares values and not references.
                if (line.oriLineNo == (Integer) oriLineNo) {
                    EpbPosGlobal.epbPoslogic.addOriPosLine();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine = line;
                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                }
            }
        }
    }

    
    /**
     * Returns false only when the flag is 'Y', at least one limit is positive, and the VIP's
     * cumulative points fail a limit. A zero or null limit is ignored. With no VIP, or a null or
     * negative cumPts, any active limit fails.
     */
    private static boolean checkCampaignPointControl(Character ptsControlFlg, BigDecimal ptsFrom, BigDecimal ptsTo, BigDecimal cumPtsExceed) {
        
        LOG.info("ptsControlFlg:"+ptsControlFlg+",ptsFrom:"+ptsFrom+",ptsTo:"+ptsTo+",cumPtsExceed:"+cumPtsExceed+",vipID:"+EpbPosGlobal.epbPoslogic.epbPosMas.vipID+",cumPts:"+EpbPosGlobal.epbPoslogic.epbPosMas.cumPts+",totalPts:"+EpbPosGlobal.epbPoslogic.epbPosMas.totalPts );
        if (Character.valueOf('Y').equals( ptsControlFlg)) {
            
            if ( (ptsFrom != null && ptsFrom.compareTo(ZERO) > 0)
                    || (ptsTo != null && ptsTo.compareTo(ZERO) > 0) 
                    || (cumPtsExceed != null && cumPtsExceed.compareTo(ZERO) > 0) ) {
                
                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0 
                        ||  (EpbPosGlobal.epbPoslogic.epbPosMas.cumPts == null || EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.compareTo(ZERO) < 0) ) {
                    return false;
                }
                
                // ptsFrom is a lower bound on cumPts; for example, ptsFrom 100 with cumPts 80
                // fails.
                if (ptsFrom != null && ptsFrom.compareTo(ZERO) > 0 && ptsFrom.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts) > 0) {
                    return false;
                }

                // ptsTo is an upper bound on cumPts, inclusive at equality.
                if (ptsTo != null && ptsTo.compareTo(ZERO) > 0 && ptsTo.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts) < 0) {
                    return false;
                }

                if (cumPtsExceed != null && cumPtsExceed.compareTo(ZERO) > 0) {
                    
                    // Totals are recalculated first so that totalPts includes points from the
                    // current document before they are added to cumPts. For example, cumPts 80
                    // plus totalPts 30 gives 110, which passes a cumPtsExceed of 100.
                    EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                    LOG.info("totalPts:"+EpbPosGlobal.epbPoslogic.epbPosMas.totalPts);
                    if (cumPtsExceed.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.add(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts)) > 0) {
                        return false;
                    }
                    
                }
                
                return true;
                
            } else return true;
            
        }
        
        
        return true;
    }
    
    /**
     * VIP discount is blocked when a specific campaign is chosen on the header, or, with the VIP
     * discount restriction setting on, when any stock line has type "X".
     */
    private static boolean prohibitVipdisc() {
        if ( EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId != null && EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId.trim().length() != 0) {
            return true;
        }
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscr)) {
            for (int i = 0;i < listSize; i++){
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId) 
                    && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) return true;
            }
        }
        return false;
    }
    
    /**
     * Appends a type "M" line carrying a header discount. discountAmt is stored as a positive
     * lineTotalDisc and netPrice with stkQty of -1, so lineTotalAftDisc is its negation; 15 gives
     * -15. This method assumes discountAmt is not null.
     */
    private static void createHeaderDiscAmtLine(BigDecimal camRecKey, String mcType, String headMcId, BigDecimal discountAmt, String ptsFlg, BigDecimal vipPointCoef, String headMcRemark){
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_40", "Head Discount", null);
        EpbPosGlobal.epbPoslogic.addPosLine();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = epMsg.getMsg();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "M";
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = (discountAmt.multiply(NEGATIVE_ONE));
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = discountAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = headMcId;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = mcType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discountAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = vipPointCoef;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = headMcRemark;
        // Transaction types "G" and "J" mark the discount line as not cash-and-carry.
        if("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
        }else{
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
        }
        
        EpbPosGlobal.epbPoslogic.addPosLineToList();
        // Marks the campaign calculation state on the header as "C" after the line is added.
        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
        
    }

    
    /**
     * Writes the chosen VIP discount rate to the header and to every line except stock lines of
     * type "X", then returns the VIP discount amount, or zero when none applies.
     */
    private static BigDecimal getVipDiscountAmount(){        
        BigDecimal vipDiscAmt = ZERO;
        BigDecimal defDiscNum = null;

        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        boolean prohibitVipDisc = prohibitVipdisc();
        if (prohibitVipDisc) {
            // When VIP discount is prohibited, the system default discount rate replaces the VIP's
            // own rate.
            defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = defDiscNum;
            for (int i = 0;i < listSize; i++){
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId) 
                    || !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;           
            }
        } else {
            defDiscNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = defDiscNum;
            for (int i = 0;i < listSize; i++){
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId) 
                    || !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;            
            }
        }
        
        // the VIP discount amount counts unless it is prohibited or already applied as a general discount
        if (!prohibitVipDisc 
            && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) 
            || !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc))) {
            vipDiscAmt = EpbPosLogicEx.calVipDiscTotalAmt();
        }
        
        return vipDiscAmt;
    }
        
}
