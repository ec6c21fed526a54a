package com.solrolin.app.posn.util;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers that work on the document held in EpbPosGlobal.epbPoslogic. Nothing is passed in
 * or returned; results are written into the lines of that shared document.
 */
public class EpbPosDocumentUtility {
    
    
    private static final Log LOG = LogFactory.getLog(EpbPosDocumentUtility.class);
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    
    private final static BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    
    
    /**
     * Spreads the document's discount and charge lines (Y, M, C and X) over its S and N lines, in
     * proportion to each line's net and tax. The remainder of each kind goes to one chosen line,
     * and each line's share is then rounded. Results land in the lineDist fields of each line.
     * Charge lines with an svtypeStk are collected instead and passed to distributeCouponStk.
     */
    public static void distributeDocument (){  
        
        LOG.info("--distributeDocument--");
        
        // The size is read once. With no lines nothing is reset or written.
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            if(size == 0){
                return;
            }
       
        // Only A, E, H, G and J documents are distributed. Any other type returns with its lines
        // untouched, distributed fields included.
        if(!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) 
                || ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)))){
            return;
        }
        
        BigDecimal vipDiscDist = ZERO;
        BigDecimal vipDiscTaxDist = ZERO;
        BigDecimal headDiscDist = ZERO;
        BigDecimal headDiscTaxDist = ZERO;
        

        BigDecimal boudleDiscDist = ZERO;
        
        
        BigDecimal boudleDiscTaxDist = ZERO;
        
        BigDecimal shopHeadDiscDist = ZERO;
        BigDecimal shopHeadDiscTaxDist = ZERO;
        
        BigDecimal vipTotalNet = ZERO;
        BigDecimal vipTotalTax = ZERO;
        BigDecimal vipDistributeTotalNet = ZERO;
        BigDecimal vipDistributeTotalTax = ZERO;
        // -1 means no line has been chosen yet. The remainder and rounding steps for this kind are
        // skipped while it stays -1.
        int maxVipIndex = -1;
        BigDecimal maxVipAmt = ZERO;
        
        BigDecimal headTotalNet = ZERO;
        BigDecimal headTotalTax = ZERO;
         
        BigDecimal headDistributeTotalNet = ZERO;
        BigDecimal headDistributeTotalTax = ZERO;
        // "" means no plain M line was found. The totals pass then counts every head line whatever
        // its headdiscMcId.
        String headDistributeMcId = "";
        int maxHeadIndex = -1;
        BigDecimal maxHeadAmt = ZERO;
          
        BigDecimal boudleTotalNet = ZERO;
        BigDecimal boudleTotalTax = ZERO;
        
        BigDecimal boudleDistributeTotalNet = ZERO;
        BigDecimal boudleDistributeTotalTax = ZERO;
        
        BigDecimal shopHeadTotalNet = ZERO;
        BigDecimal shopHeadTotalTax = ZERO;
        
        BigDecimal shopHeadDistributeTotalNet = ZERO;
        BigDecimal shopHeadDistributeTotalTax = ZERO;
        String shopHeadDistributeMcId = "";
        int maxShopHeadIndex = -1;
        BigDecimal maxShopHeadAmt = ZERO;
        
        
        int maxBoudleIndex = -1;
        BigDecimal maxBoudleAmt = ZERO;
        Map<String,BigDecimal> svtypeStkToMoneyMapping = new HashMap<>();
        // find the campaign ids of the header discount lines (plain and second stage)
        for (int i = 0 ; i < size; i++){
            // getPosLine(i) points the shared epbPosLine at line i. Every read and write after it
            // goes to that line until the next call, so it must come before any field access in
            // the loop.
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // If several M lines exist, the last one's ids are kept. This pass runs before the
            // totals pass because that pass filters head lines by headDistributeMcId.
            if("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() == 0) ){
                // A null mcId is stored as "", so headDistributeMcId is never null and the equals
                // in the sharing pass cannot throw.
                headDistributeMcId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null?"":EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId;
            }else if("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() != 0){
                 shopHeadDistributeMcId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId ;
                
            }
        }
        
        
        for (int i = 0; i < size; i++){
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            System.out.println("lineTotalNet:"+EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet+",lineTotalTax:"+EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax
            +",lineTotalAftDisc:"+EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
            // Every line's distributed fields are reset on each call, including discount lines.
            // This stops repeated runs from piling up, and lets the shop-head step add onto
            // lineDistHeaddisc.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax = ZERO;
            
            if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
                vipDiscDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet;
                vipDiscTaxDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax;
                // Each line whose amount is spread gets invmoveId set to DISTRIBUTED. Discount and
                // charge lines keep their own totals; only the receiving lines get shares.
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
            }else if("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() == 0) ){
                
                headDiscDist = headDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                headDiscTaxDist = headDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
                
            }else if("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() != 0  ){
                shopHeadDiscDist = shopHeadDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                shopHeadDiscTaxDist = shopHeadDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax); 
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
            }
            else if("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)  && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk.length() == 0)){    
               // With "Y", every such charge line is distributed. Any other non-null value except
               // "N" is compared with stkId. Lines whose stkId differs are distributed; lines with
               // that stkId, or with no stkId, are left as they are. With null or "N" nothing is
               // distributed and invmoveId is not set.
               if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist) || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist != null && !"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist)  && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist))){
                   boudleDiscDist = boudleDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                   boudleDiscTaxDist = boudleDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax); 
                   EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
               }   
               
            }             
               
               else if("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)  && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk.length() != 0)){                 
                   if(("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist) || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist != null && !"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist)  && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist)))){
                        // coupon charges are summed per stored-value type and distributed separately
                        if(svtypeStkToMoneyMapping.containsKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk)){
                           // Charge lines with an svtypeStk are not spread here. Their
                           // lineTotalAftDisc, not net and tax, is summed per svtypeStk and handed
                           // over at the end. Example: two lines of 5.00 on one type give one
                           // entry of 10.00.
                           BigDecimal oriMoney = svtypeStkToMoneyMapping.get(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk);
                           svtypeStkToMoneyMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk , oriMoney.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc));
                        }else{
                            svtypeStkToMoneyMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        }
                        
                       EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
                   }
               
            }else if("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) ){
                boudleDiscDist = boudleDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                boudleDiscTaxDist = boudleDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax); 
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
            }else if(("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) && 
                    // for returns and exchanges, lines with a source document must be negative and lines without one positive
                    ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)|| "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 )) && ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) < 0 )) :(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 ))) {
                  
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) 
                            && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg)) {
                        vipTotalNet = vipTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                        vipTotalTax = vipTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                        
                        // For sales every qualifying line is positive, so each one replaces the
                        // index, and the last qualifying line receives the remainder. maxVipAmt
                        // only ever holds zero or a positive amount, so a negative line never
                        // becomes the chosen one. With only negative lines the index stays -1 and
                        // no remainder is placed. The same holds for the head, shop-head and
                        // bundle choices below.
                        if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxVipAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                            maxVipIndex = i;
                            maxVipAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        }
                    }
                    
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) 
                            && (headDistributeMcId == null || headDistributeMcId.length() == 0 || headDistributeMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null?"":EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId )) 
                            && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg)) {
                        headTotalNet = headTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                        headTotalTax = headTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                        
                        if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxHeadAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                            maxHeadIndex = i;
                            maxHeadAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        }
                    }
                    
                    if(shopHeadDistributeMcId != null && shopHeadDistributeMcId.length() != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() != 0 ){
                        shopHeadTotalNet = shopHeadTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                        shopHeadTotalTax = shopHeadTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                        
                        if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxShopHeadAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                            maxShopHeadIndex = i;
                            maxShopHeadAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        }
                    }
                    
                    
                    
                    boudleTotalNet = boudleTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                    boudleTotalTax = boudleTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                    
                    if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxBoudleAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                        maxBoudleIndex = i;
                        maxBoudleAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                    }
                }    
        }
        
        LOG.info("vipTotalNet:" + vipTotalNet + ",vipTotalTax:" + vipTotalTax + ",headTotalNet:" + headTotalNet 
                +",headTotalTax:"+headTotalTax+",shopHeadTotalNet:"+shopHeadTotalNet+",shopHeadTotalTax:"+ shopHeadTotalTax
                +",boudleTotalNet:"+boudleTotalNet+",boudleTotalTax:"+boudleTotalTax
               + ",vipDiscDist:" + vipDiscDist + ",vipDiscTaxDist:" + vipDiscTaxDist 
               + ",headDiscDist:" + headDiscDist + ",headDiscTaxDist:" + headDiscTaxDist 
               + ",boudleDiscDist:" + boudleDiscDist + ",boudleDiscTaxDist:" + boudleDiscTaxDist);
        
        // returns and exchanges distribute the discounts with reversed sign
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // For E and J the discount amounts are negated before sharing, while the line totals
            // they are divided by keep their own sign. The remainder checks below compare against
            // these negated amounts.
            vipDiscDist = vipDiscDist.multiply(NEGATIVE_ONE);
            vipDiscTaxDist = vipDiscTaxDist.multiply(NEGATIVE_ONE);
            headDiscDist = headDiscDist.multiply(NEGATIVE_ONE);
            headDiscTaxDist = headDiscTaxDist.multiply(NEGATIVE_ONE);            
            boudleDiscDist = boudleDiscDist.multiply(NEGATIVE_ONE);
            boudleDiscTaxDist = boudleDiscTaxDist.multiply(NEGATIVE_ONE);
            shopHeadDiscDist = shopHeadDiscDist.multiply(NEGATIVE_ONE);
            shopHeadDiscTaxDist = shopHeadDiscTaxDist.multiply(NEGATIVE_ONE);
        }
        // The sharing pass runs only if some discount amount is non-zero after the sign change.
        // Otherwise every line keeps the zeros set in the totals pass.
        if (vipDiscDist.compareTo(ZERO) != 0 || vipDiscTaxDist.compareTo(ZERO) != 0 
                ||headDiscDist.compareTo(ZERO) != 0 ||headDiscTaxDist.compareTo(ZERO) != 0 ||  shopHeadDiscDist.compareTo(ZERO) != 0 || shopHeadDiscTaxDist.compareTo(ZERO) != 0 || boudleDiscDist.compareTo(ZERO) != 0||boudleDiscTaxDist.compareTo(ZERO) != 0 ) {
            for (int i = 0 ; i < size ; i++){
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                // Keep this test the same as the one in the totals pass. The shares divide by
                // totals built from those lines, so a line accepted here but not there would take
                // part of a total it never added to.
                if (!("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))  && !("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))  && (!("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) && !("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                        && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? (((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 )) && ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) < 0 )) ) :(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 ))) {
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg)) {
                            if (vipDiscDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && vipTotalNet.compareTo(ZERO) != 0) {
                                // The share is discount times line net divided by total net, taken
                                // at scale 6 with HALF_UP before getSHWRLineTaxAmount. Example: 10
                                // × 30 ÷ 90 = 3.333333. The guards keep a zero total out of the
                                // divisor, where divide would throw ArithmeticException. The
                                // running total records what was actually placed, so the remainder
                                // step can compare it with the full amount.
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(vipDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet)
                                        .divide(vipTotalNet, 6, RoundingMode.HALF_UP));
                                vipDistributeTotalNet = vipDistributeTotalNet.add(distributeAmt);
                                
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = distributeAmt;
                            } 
    
                            if (vipDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && vipTotalTax.compareTo(ZERO) != 0) {
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(vipDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax)
                                        .divide(vipTotalTax, 6, RoundingMode.HALF_UP));
                                vipDistributeTotalTax = vipDistributeTotalTax.add(distributeAmt);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax = distributeAmt;
                            }
                        }
                        
                      
    
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) && 
                                headDistributeMcId .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null?"":EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId )
                                && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg)) {
                            
                            if (headDiscDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && headTotalNet.compareTo(ZERO) != 0) {
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(headDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet)
                                        .divide(headTotalNet, 6, RoundingMode.HALF_UP));
                                headDistributeTotalNet = headDistributeTotalNet.add(distributeAmt);
                                
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = distributeAmt;
                            }
                            
                            if (headDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && headTotalTax.compareTo(ZERO) != 0) {
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(headDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax)
                                        .divide(headTotalTax, 6, RoundingMode.HALF_UP));
                                headDistributeTotalTax = headDistributeTotalTax.add(distributeAmt);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = distributeAmt;
                            }
                        }
                        
                        if(shopHeadDistributeMcId != null && shopHeadDistributeMcId.length() != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() != 0 ){
                            if (shopHeadDiscDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && shopHeadTotalNet.compareTo(ZERO) != 0) {
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(shopHeadDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet)
                                        .divide(shopHeadTotalNet, 6, RoundingMode.HALF_UP));
                                shopHeadDistributeTotalNet = shopHeadDistributeTotalNet.add(distributeAmt);
                                
                                // The shop-head share is added onto the lineDistHeaddisc written
                                // by the head block just above. So the head block must run first
                                // for each line, or its plain assignment would overwrite this
                                // share. Lines outside the head block still hold the zero set at
                                // the start. The head remainder and rounding steps below act on
                                // the combined value.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(distributeAmt);
                            }
                            
                            if (shopHeadDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && shopHeadTotalTax.compareTo(ZERO) != 0) {
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(shopHeadDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax)
                                        .divide(shopHeadTotalTax, 6, RoundingMode.HALF_UP));
                                shopHeadDistributeTotalTax = shopHeadDistributeTotalTax.add(distributeAmt);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax.add(distributeAmt);
                            }
                        }
                        
                        
                        if (boudleDiscDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && boudleTotalNet.compareTo(ZERO) != 0) {
                            BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(boudleDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet)
                                    .divide(boudleTotalNet, 6, RoundingMode.HALF_UP));
                            
                            boudleDistributeTotalNet = boudleDistributeTotalNet.add(distributeAmt);
                            
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = distributeAmt;
                        }
                        if (boudleDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && boudleTotalTax.compareTo(ZERO) != 0) {
                            BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(boudleDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax)
                                    .divide(boudleTotalTax, 6, RoundingMode.HALF_UP));
                            boudleDistributeTotalTax = boudleDistributeTotalTax.add(distributeAmt);
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax = distributeAmt;
                        }
                }
            }
        }
        
        LOG.info("vipDistributeTotalNet:" + vipDistributeTotalNet  + "vipDistributeTotalTax:" + vipDistributeTotalTax 
        + "headDistributeTotalNet:" + headDistributeTotalNet + "headDistributeTotalTax:" + headDistributeTotalTax 
               + "shopHeadDistributeTotalNet:" + shopHeadDistributeTotalNet + "shopHeadDistributeTotalTax:" + shopHeadDistributeTotalTax 
        + "boudleDistributeTotalNet:" + boudleDistributeTotalNet+"boudleDistributeTotalTax:" + boudleDistributeTotalTax);
        
        // the remainder left by rounding goes to the chosen line of each discount kind
        if ((vipDiscDist.compareTo(vipDistributeTotalNet) != 0 || vipDiscTaxDist.compareTo(vipDistributeTotalTax) != 0) && maxVipIndex >= 0) {
            EpbPosGlobal.epbPoslogic.getPosLine(maxVipIndex);
            
            // Example: three equal lines sharing 10 each get 3.333333 before getSHWRLineTaxAmount.
            // Whatever their sum falls short of 10 is added here. When either the net or the tax
            // differs, both differences are added, and one of them may be zero.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc.add(vipDiscDist.subtract(vipDistributeTotalNet)));
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax.add(vipDiscTaxDist.subtract(vipDistributeTotalTax)));
        }
        
        if ((headDiscDist.compareTo(headDistributeTotalNet) != 0 || headDiscTaxDist.compareTo(headDistributeTotalTax) != 0) && maxHeadIndex >= 0) {
            EpbPosGlobal.epbPoslogic.getPosLine(maxHeadIndex);
            
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(headDiscDist.subtract(headDistributeTotalNet)));
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax.add(headDiscTaxDist.subtract(headDistributeTotalTax)));
        }
        
        if ((shopHeadDiscDist.compareTo(shopHeadDistributeTotalNet) != 0 || shopHeadDiscTaxDist.compareTo(shopHeadDistributeTotalTax) != 0) && maxShopHeadIndex >= 0) {
            EpbPosGlobal.epbPoslogic.getPosLine(maxShopHeadIndex);
            
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(shopHeadDiscDist.subtract(shopHeadDistributeTotalNet)));
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax.add(shopHeadDiscTaxDist.subtract(shopHeadDistributeTotalTax)));
        }
        
        if ((boudleDiscDist.compareTo(boudleDistributeTotalNet) != 0 ||boudleDiscTaxDist.compareTo( boudleDistributeTotalTax) != 0) && maxBoudleIndex >= 0) {
            EpbPosGlobal.epbPoslogic.getPosLine(maxBoudleIndex);
            
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc.add(boudleDiscDist.subtract(boudleDistributeTotalNet)));
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax.add(boudleDiscTaxDist.subtract(boudleDistributeTotalTax)));
        }
        
        // Each line's net plus tax share is rounded with getRoundLineTotalAftDisc. The difference
        // is taken off that line's net share, and the summed difference is added to the chosen
        // line, so the VIP total across all lines does not change. Example: if two lines each
        // differ by 0.01, each net share loses 0.01 and the chosen line gains 0.02 back. This runs
        // after the remainder step, so the chosen line's share already includes the remainder.
        if (maxVipIndex >= 0 && (vipDiscDist.compareTo(ZERO) != 0 || vipDiscTaxDist.compareTo(ZERO) != 0)) {
            BigDecimal totalDiffDistVipdisc = ZERO;
            for (int i = 0; i < size; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                BigDecimal oriDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax);
                BigDecimal newDist =  EpbPosLogicEx.getRoundLineTotalAftDisc(oriDist);
                if (newDist.compareTo(oriDist) != 0) {
                    totalDiffDistVipdisc = totalDiffDistVipdisc.add(newDist.subtract(oriDist));
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc.subtract(newDist.subtract(oriDist)));
                }
            }
            if (totalDiffDistVipdisc.compareTo(ZERO) != 0) {
                EpbPosGlobal.epbPoslogic.getPosLine(maxVipIndex);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc.add(totalDiffDistVipdisc));
            }
        }
        
        if (maxHeadIndex >= 0 && (headDiscDist.compareTo(ZERO) != 0 || headDiscTaxDist.compareTo(ZERO) != 0)) {
            BigDecimal totalDiffDistHeaddisc = ZERO;
            for (int i = 0; i < size; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                BigDecimal oriDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax);
                BigDecimal newDist =  EpbPosLogicEx.getRoundLineTotalAftDisc(oriDist);
                if (newDist.compareTo(oriDist) != 0) {
                    totalDiffDistHeaddisc = totalDiffDistHeaddisc.add(newDist.subtract(oriDist));
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.subtract(newDist.subtract(oriDist)));
                }
            }
            if (totalDiffDistHeaddisc.compareTo(ZERO) != 0) {
                EpbPosGlobal.epbPoslogic.getPosLine(maxHeadIndex);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(totalDiffDistHeaddisc));
            }
        }
        
        if (maxBoudleIndex >= 0 && (boudleDiscDist.compareTo(ZERO) != 0 || boudleDiscTaxDist.compareTo(ZERO) != 0)) {
            BigDecimal totalDiffDistBoudledisc = ZERO;
            for (int i = 0; i < size; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                BigDecimal oriDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax);
                BigDecimal newDist =  EpbPosLogicEx.getRoundLineTotalAftDisc(oriDist);
                if (newDist.compareTo(oriDist) != 0) {
                    totalDiffDistBoudledisc = totalDiffDistBoudledisc.add(newDist.subtract(oriDist));
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc.subtract(newDist.subtract(oriDist)));
                }
            }
            if (totalDiffDistBoudledisc.compareTo(ZERO) != 0) {
                EpbPosGlobal.epbPoslogic.getPosLine(maxBoudleIndex);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc.add(totalDiffDistBoudledisc));
            }
        }
        // Called only when at least one coupon charge line was collected, and only after all other
        // shares and roundings are final.
        if(!svtypeStkToMoneyMapping.isEmpty()){
            distributeCouponStk(svtypeStkToMoneyMapping);
        }
    }
    
    
}
