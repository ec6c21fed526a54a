package com.bririren.app.zpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCampaignUtility {

    private static final Log LOG = LogFactory.getLog(ZposCampaignUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;    

    /**
     * Returns a two-entry map keyed "retailNetPrice" and "retailMinPrice" for one stock item at
     * one location. pluId is not read here. When no STKMAS_LOC row exists, both entries are zero
     * rather than absent, so callers can read either key without a null check.
     */
    public static Map<String, BigDecimal> getLocSellingPrice (String locId, String vipId, String pluId, String stkId) {
        Map<String, BigDecimal> mapping = new HashMap<String, BigDecimal>();

        // If nothing is loaded yet, then read from database
        List<Object> entities = new ArrayList<Object>();
        String querystr;

        // The list is created empty just above, so this block always runs and the STKMAS_LOC
        // lookup happens on every call.
        if (entities == null || entities.isEmpty()) {
            if (vipId != null && vipId.isEmpty() == false) {
                querystr = "SELECT RETAIL_VIP_PRICE, RETAIL_NET_PRICE FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ?";
                entities = LocalPersistence.getResultList(StkmasLoc.class, querystr, new Object[]{stkId, locId});
            } else {
                querystr = "SELECT RETAIL_VIP_PRICE, RETAIL_NET_PRICE FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ?";
                entities = LocalPersistence.getResultList(StkmasLoc.class, querystr, new Object[]{stkId, locId});
            }

        }

        // If database return result
        if (entities != null && entities.isEmpty() == false) {
            // Only the first row is used; STK_ID plus LOC_ID is expected to pick out one location
            // price row.
            Object entity = entities.get(0);

            // If vip id is set
            if (vipId != null && vipId.isEmpty() == false) {
                mapping.put("retailNetPrice", ((StkmasLoc) entity).getRetailVipPrice());
                mapping.put("retailMinPrice", ((StkmasLoc) entity).getRetailNetPrice());
            } else {
                mapping.put("retailNetPrice", ((StkmasLoc) entity).getRetailNetPrice());
                mapping.put("retailMinPrice", ((StkmasLoc) entity).getRetailNetPrice());
            }
        } // If database no result
        else {
            mapping.put("retailNetPrice", ZERO);
            mapping.put("retailMinPrice", ZERO);

        }

        return mapping;
    }



    /**
     * Spreads a bundle discount across every line that still has needDistribute set and matches
     * mcId, subMcId and subMcRemark. Each line gets a share in proportion to its lineTotalAftDisc.
     * Its net price, discNum and discChr are then rewritten so that the group total drops by
     * exactly |discAmt|. Returns true once the lines are rewritten. Returns false when nothing is
     * done or when any exception is caught and logged. Lines already changed before an exception
     * stay changed.
     */
    private boolean distributeDiscAmtToBundleItems(String mcId, String subMcId, String subMcRemark, BigDecimal discAmt) {
        try {
            // The discount arrives as a negative amount. Zero or a positive value means there is
            // nothing to take off, so no line is touched.
            if (discAmt.compareTo(BigDecimal.ZERO) >= 0) {
                return false;
            }
            // Distribution is only done for transaction types "A" and "G".
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            BigDecimal grandTotal = BigDecimal.ZERO;
            BigDecimal grandLineTtlAftDisc = BigDecimal.ZERO;
            BigDecimal netPrice = BigDecimal.ZERO;
            BigDecimal stkQty = BigDecimal.ZERO;

            //find max net price and store its line no    
            BigDecimal maxNetPrice = BigDecimal.ZERO;
            Integer maxNetPriceLineNo = null;

            List<Integer> lineNos = new ArrayList<Integer>();

            //stage 1: find grand total
            for (int i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                // A null subMcRemark on either side counts as "", so a null remark and an empty
                // remark match each other.
                if (ZposGlobal.zposlogic.zposline.structZposline.needDistribute
                        && mcId.equals(ZposGlobal.zposlogic.zposline.structZposline.mcId)
                        && subMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId)
                        && (subMcRemark == null ? "" : subMcRemark).equals(ZposGlobal.zposlogic.zposline.structZposline.subMcRemark == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcRemark)) {
                    grandTotal = grandTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                    netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice;;                    
                    lineNos.add(i);
                    // Tracks the matching line with the largest absolute net price. Because the
                    // test is <=, a tie goes to the later line. That line absorbs the rounding
                    // remainder later.
                    if (maxNetPrice.abs().compareTo(netPrice.abs()) <= 0) {
                        maxNetPrice = netPrice;
                        maxNetPriceLineNo = i;                        
                    }
                }
            }
            // A zero or negative group total would make the ratio below meaningless or divide by
            // zero, so the method stops before any line is changed.
            if (grandTotal.compareTo(BigDecimal.ZERO) <= 0) {
                return false;
            }

            //stage 2: distribute discount amount by ratio
            for (int i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                if (ZposGlobal.zposlogic.zposline.structZposline.needDistribute
                        && mcId.equals(ZposGlobal.zposlogic.zposline.structZposline.mcId)
                        && subMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId)
                        && (subMcRemark == null ? "" : subMcRemark).equals(ZposGlobal.zposlogic.zposline.structZposline.subMcRemark == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcRemark)) {
                    stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty;
                    BigDecimal listPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;                    
                    // This line's share of the discount is |discAmt| times lineTotalAftDisc
                    // divided by grandTotal. For example, a discount of -10 over lines of 60 and
                    // 40 (grandTotal 100) gives shares of 6 and 4, before price rounding.
                    BigDecimal discOffAmt = ZposArith.getRoundPrice(discAmt.abs().multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc).divide(grandTotal,10,BigDecimal.ROUND_HALF_UP));                    
                    // The new unit price is the reduced line total divided by quantity. Using the
                    // example above with a quantity of 3 on the 60 line, (60 - 6) / 3 = 18. A zero
                    // stkQty throws here and ends in the catch block.
                    BigDecimal newNetPrice = ZposArith.getRoundPrice(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.subtract(discOffAmt).divide(stkQty,10,BigDecimal.ROUND_HALF_UP));
                    BigDecimal discNum = Calculator.getDiscNum(listPrice, newNetPrice);
                    String discChr = discNum.toString()+"%";                    
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = discChr;
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = discNum;
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = newNetPrice;
                    // Clearing the flag keeps the same line from taking part in a later
                    // distribution for the same campaign.
                    ZposGlobal.zposlogic.zposline.structZposline.needDistribute = false;
                    // The line total is recomputed from the rounded unit price, so the line may
                    // land a little off its exact share. grandLineTtlAftDisc collects the actual
                    // totals so the shortfall can be measured.
                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                    grandLineTtlAftDisc = grandLineTtlAftDisc.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                }
            }

            // Rounding each unit price and multiplying by quantity can leave the group total a few
            // cents away from grandTotal - |discAmt|. The block below pushes that difference back
            // onto the lines.
            if (grandTotal.subtract(discAmt.abs()).compareTo(grandLineTtlAftDisc) != 0) {
                //if the distribute amount is not exactly equals to grandTotal, then do modification on the item with maximum net price                
                BigDecimal diffAmt = grandTotal.subtract(discAmt.abs()).subtract(grandLineTtlAftDisc);
                BigDecimal leftDiffAmt = BigDecimal.ZERO;
                if (maxNetPriceLineNo != null) {
                    ZposGlobal.zposlogic.getZposline(maxNetPriceLineNo);
                    stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty;
                    BigDecimal listPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;
                    BigDecimal lineAfterDisc = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                    // The whole remaining difference is first added to the line with the largest
                    // net price and then spread over its quantity. Because the new price is
                    // rounded again, only part of the difference may be absorbed.
                    BigDecimal tempNetPrice = ZposArith.getRoundPrice(lineAfterDisc.add(diffAmt).divide(stkQty,10,BigDecimal.ROUND_HALF_UP));
                    BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                    String discChr = discNum.toString() + "%";
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = tempNetPrice;
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = discChr;
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = discNum;
                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                    // leftDiffAmt is whatever the recomputed line total did not absorb. For
                    // example, a difference of 0.05 on a line of quantity 3 can only move that
                    // line in steps of 3 times the smallest price step, so some amount may be left
                    // over.
                    leftDiffAmt = diffAmt.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.subtract(lineAfterDisc));                    
                }
                if (leftDiffAmt.compareTo(BigDecimal.ZERO) != 0) {
                    //if modification on the item with maximum net price do not have enough amount
                    //then do modification on other items as well
                    for (Integer k : lineNos) {
                        if(k.equals(maxNetPriceLineNo)){
                            continue;
                        }
                        if (leftDiffAmt.compareTo(BigDecimal.ZERO) != 0) {
                            ZposGlobal.zposlogic.getZposline(k);
                            stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty;
                            BigDecimal listPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;
                            BigDecimal lineAfterDisc = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                            BigDecimal tempNetPrice = ZposArith.getRoundPrice(lineAfterDisc.add(leftDiffAmt).divide(stkQty,10,BigDecimal.ROUND_HALF_UP));
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                            String discChr = discNum.toString() + "%";
                            ZposGlobal.zposlogic.zposline.structZposline.netPrice = tempNetPrice;
                            ZposGlobal.zposlogic.zposline.structZposline.discChr = discChr;
                            ZposGlobal.zposlogic.zposline.structZposline.discNum = discNum;
                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                            leftDiffAmt = leftDiffAmt.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.subtract(lineAfterDisc));
                        }
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            LOG.error(ex);
            return false;
        }
    }	

    /**
     * check replace the item in campaign to buy item
     */
    private boolean chkReplaceCamWithBuy(String orgId, PosMcItemCam posMcItemCam, Stkmas camStkmas, Stkmas buyStkmas) {
        try {
            if (posMcItemCam == null) {
                return false;
            }
            BigDecimal recKey = new BigDecimal(posMcItemCam.getMasRecKey());
            //find buy item under this campaign line
            List<Object> entities = LocalPersistence.getResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND (STK_ID IS NULL OR LENGTH(STK_ID) = 0) ORDER BY REC_KEY ASC", new Object[]{recKey});
            // With no qualifying buy rows, replacement is never allowed.
            if (entities != null && !entities.isEmpty()) {
                PosMcItemBuy posMcItemBuy;
                boolean canExchange = false;
                for (Object e : entities) {
                    posMcItemBuy = (PosMcItemBuy) e;

                    //check buy item setting
                    if ((((posMcItemBuy.getCat1Id() == null || posMcItemBuy.getCat1Id().equals("") || posMcItemBuy.getCat1Id().equals(buyStkmas.getCat1Id() == null ? "" : buyStkmas.getCat1Id()))
                            && (posMcItemBuy.getCat2Id() == null || posMcItemBuy.getCat2Id().equals("") || posMcItemBuy.getCat2Id().equals(buyStkmas.getCat2Id() == null ? "" : buyStkmas.getCat2Id()))
                            && (posMcItemBuy.getCat3Id() == null || posMcItemBuy.getCat3Id().equals("") || posMcItemBuy.getCat3Id().equals(buyStkmas.getCat3Id() == null ? "" : buyStkmas.getCat3Id()))
                            && (posMcItemBuy.getCat4Id() == null || posMcItemBuy.getCat4Id().equals("") || posMcItemBuy.getCat4Id().equals(buyStkmas.getCat4Id() == null ? "" : buyStkmas.getCat4Id()))
                            && (posMcItemBuy.getCat5Id() == null || posMcItemBuy.getCat5Id().equals("") || posMcItemBuy.getCat5Id().equals(buyStkmas.getCat5Id() == null ? "" : buyStkmas.getCat5Id()))
                            && (posMcItemBuy.getCat6Id() == null || posMcItemBuy.getCat6Id().equals("") || posMcItemBuy.getCat6Id().equals(buyStkmas.getCat6Id() == null ? "" : buyStkmas.getCat6Id()))
                            && (posMcItemBuy.getCat7Id() == null || posMcItemBuy.getCat7Id().equals("") || posMcItemBuy.getCat7Id().equals(buyStkmas.getCat7Id() == null ? "" : buyStkmas.getCat7Id()))
                            && (posMcItemBuy.getCat8Id() == null || posMcItemBuy.getCat8Id().equals("") || posMcItemBuy.getCat8Id().equals(buyStkmas.getCat8Id() == null ? "" : buyStkmas.getCat8Id()))
                            && (posMcItemBuy.getBrandId() == null || posMcItemBuy.getBrandId().equals("") || posMcItemBuy.getBrandId().equals(buyStkmas.getBrandId() == null ? "" : buyStkmas.getBrandId())))
                            && (posMcItemBuy.getMcgrpId() == null || posMcItemBuy.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(orgId, posMcItemBuy.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id()))) == false) {
                        continue;
                    }

                    //check campaign item setting                    
                    canExchange = false;
                    // The campaign line's own settings must also accept the buy item.
                    if ((((posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("") || posMcItemCam.getCat1Id().equals(buyStkmas.getCat1Id() == null ? "" : buyStkmas.getCat1Id()))
                            && (posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("") || posMcItemCam.getCat2Id().equals(buyStkmas.getCat2Id() == null ? "" : buyStkmas.getCat2Id()))
                            && (posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("") || posMcItemCam.getCat3Id().equals(buyStkmas.getCat3Id() == null ? "" : buyStkmas.getCat3Id()))
                            && (posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("") || posMcItemCam.getCat4Id().equals(buyStkmas.getCat4Id() == null ? "" : buyStkmas.getCat4Id()))
                            && (posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("") || posMcItemCam.getCat5Id().equals(buyStkmas.getCat5Id() == null ? "" : buyStkmas.getCat5Id()))
                            && (posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("") || posMcItemCam.getCat6Id().equals(buyStkmas.getCat6Id() == null ? "" : buyStkmas.getCat6Id()))
                            && (posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("") || posMcItemCam.getCat7Id().equals(buyStkmas.getCat7Id() == null ? "" : buyStkmas.getCat7Id()))
                            && (posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("") || posMcItemCam.getCat8Id().equals(buyStkmas.getCat8Id() == null ? "" : buyStkmas.getCat8Id()))
                            && (posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("") || posMcItemCam.getBrandId().equals(buyStkmas.getBrandId() == null ? "" : buyStkmas.getBrandId())))
                            && (posMcItemCam.getMcgrpId() == null || posMcItemCam.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(orgId, posMcItemCam.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id()))) == false) {
                        return canExchange;
                    }

                    //check buy item under this campaign line to campaign item                    
                    if (posMcItemBuy.getCat1Id() != null && posMcItemBuy.getCat1Id().equals("") == false && posMcItemBuy.getCat1Id().equals(camStkmas.getCat1Id() == null ? "" : camStkmas.getCat1Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat2Id() != null && posMcItemBuy.getCat2Id().equals("") == false && posMcItemBuy.getCat2Id().equals(camStkmas.getCat2Id() == null ? "" : camStkmas.getCat2Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat3Id() != null && posMcItemBuy.getCat3Id().equals("") == false && posMcItemBuy.getCat3Id().equals(camStkmas.getCat3Id() == null ? "" : camStkmas.getCat3Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat4Id() != null && posMcItemBuy.getCat4Id().equals("") == false && posMcItemBuy.getCat4Id().equals(camStkmas.getCat4Id() == null ? "" : camStkmas.getCat4Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat5Id() != null && posMcItemBuy.getCat5Id().equals("") == false && posMcItemBuy.getCat5Id().equals(camStkmas.getCat5Id() == null ? "" : camStkmas.getCat5Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat6Id() != null && posMcItemBuy.getCat6Id().equals("") == false && posMcItemBuy.getCat6Id().equals(camStkmas.getCat6Id() == null ? "" : camStkmas.getCat6Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat7Id() != null && posMcItemBuy.getCat7Id().equals("") == false && posMcItemBuy.getCat7Id().equals(camStkmas.getCat7Id() == null ? "" : camStkmas.getCat7Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getCat8Id() != null && posMcItemBuy.getCat8Id().equals("") == false && posMcItemBuy.getCat8Id().equals(camStkmas.getCat8Id() == null ? "" : camStkmas.getCat8Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getBrandId() != null && posMcItemBuy.getBrandId().equals("") == false && posMcItemBuy.getBrandId().equals(camStkmas.getBrandId() == null ? "" : camStkmas.getBrandId()) == false) {
                        return canExchange;
                    }
                    if (posMcItemBuy.getMcgrpId() != null && posMcItemBuy.getMcgrpId().equals("") == false && ZposCommonUtility.checkMcGroup(orgId, posMcItemBuy.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id()) == false) {
                        return canExchange;
                    }

                    //check campaign item setting to campaign item
                    if (posMcItemCam.getCat1Id() != null && posMcItemCam.getCat1Id().equals("") == false && posMcItemCam.getCat1Id().equals(camStkmas.getCat1Id() == null ? "" : camStkmas.getCat1Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat2Id() != null && posMcItemCam.getCat2Id().equals("") == false && posMcItemCam.getCat2Id().equals(camStkmas.getCat2Id() == null ? "" : camStkmas.getCat2Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat3Id() != null && posMcItemCam.getCat3Id().equals("") == false && posMcItemCam.getCat3Id().equals(camStkmas.getCat3Id() == null ? "" : camStkmas.getCat3Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat4Id() != null && posMcItemCam.getCat4Id().equals("") == false && posMcItemCam.getCat4Id().equals(camStkmas.getCat4Id() == null ? "" : camStkmas.getCat4Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat5Id() != null && posMcItemCam.getCat5Id().equals("") == false && posMcItemCam.getCat5Id().equals(camStkmas.getCat5Id() == null ? "" : camStkmas.getCat5Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat6Id() != null && posMcItemCam.getCat6Id().equals("") == false && posMcItemCam.getCat6Id().equals(camStkmas.getCat6Id() == null ? "" : camStkmas.getCat6Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat7Id() != null && posMcItemCam.getCat7Id().equals("") == false && posMcItemCam.getCat7Id().equals(camStkmas.getCat7Id() == null ? "" : camStkmas.getCat7Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getCat8Id() != null && posMcItemCam.getCat8Id().equals("") == false && posMcItemCam.getCat8Id().equals(camStkmas.getCat8Id() == null ? "" : camStkmas.getCat8Id()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getBrandId() != null && posMcItemCam.getBrandId().equals("") == false && posMcItemCam.getBrandId().equals(camStkmas.getBrandId() == null ? "" : camStkmas.getBrandId()) == false) {
                        return canExchange;
                    }
                    if (posMcItemCam.getMcgrpId() != null && posMcItemCam.getMcgrpId().equals("") == false && ZposCommonUtility.checkMcGroup(orgId, posMcItemCam.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id()) == false) {
                        return canExchange;
                    }
                    canExchange = true;
                    break;
                }
                return canExchange;
            } else {
                return false;
            }
        } catch (Throwable ex) {
            return false;
        }
    }

}
