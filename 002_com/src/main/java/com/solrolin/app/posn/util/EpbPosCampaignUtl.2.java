package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Campaign and VIP discount calculation for POS transactions.
 */
public class EpbPosCampaignUtl {
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);

    public static Boolean calCampaignForHeadDisc() {
        try {
            // Only trans types A and G take campaign head discounts. Any other type returns false
            // without being reported.
            if (   !"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                return Boolean.FALSE;
            }

            BigDecimal vipDiscountAmount = ZERO;

            // The VIP amount stays zero unless the header allows VIP discount.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount) {
                vipDiscountAmount = getVipDiscountAmount();
            }

            calAdditionalCampaign(vipDiscountAmount);
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign for head discount failed");
            return false;
        }
    }

    public static void calVipDiscount() {

        if (   !"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
            && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            return;
        }

        BigDecimal vipDiscAmt = EpbPosLogicEx.calVipDiscTotalAmt();
        // A zero or negative total adds no line and leaves calCamStatus unchanged.
        if (vipDiscAmt.compareTo(ZERO) <= 0) {
            return;
        }

        // The message text becomes the line name. A null result here would throw with no catch in
        // this method.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            EpbSharedObjects.getCharset(), 
            "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_63", "Vip Discount", null);

        // addPosLine must come before the field writes, because they fill the new current line.
        // addPosLineToList then commits it.
        EpbPosGlobal.epbPoslogic.addPosLine();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = epMsg.getMsg();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "Y";

        // The discount goes on as its own line, with qty -1 and a negative total. lineTotalDisc
        // and netPrice hold the positive amount, so for 25 the total after discount is -25.
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = vipDiscAmt.multiply(NEGATIVE_ONE);
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = vipDiscAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = vipDiscAmt;

        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = ONE;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";

        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = EpbPosGlobal.epbPoslogic.epbPosVip.vipClassRemark;

        // J can never match here, because the guard at the top only lets A and G through.
        if (   "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) 
            || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
        } else {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
        }

        EpbPosGlobal.epbPoslogic.addPosLineToList();
        // Marks the campaign as calculated. This only happens when a discount line was actually
        // added.
        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
    }

    public static void calCampaignForHeadDiscOrNo() {
        try {
            // For trans type E, unless the return-continue setting is Y, each line's vipDisc is
            // reset from the current VIP. Lines with a source location keep their vipDisc.
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                if (!EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("Y")) {
                    //get default vip discount
                    BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                    BigDecimal vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                    
                    // Without a VIP nothing further runs, including the head-discount calculation,
                    // because this returns from the whole method.
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)) {
                        return;
                    }

                    for (int i = 0; i < listSize; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                        // lines that come from a source location are not recalculated
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId)) {
                            // When redeem calculation is B, lines of type X get the default
                            // discount and not the VIP rate.
                            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal) && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                            } else {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                            }
                        }
                    }
                }
            }

            // If VIP discount is off, or is treated as a general discount, only the head-discount
            // campaign runs and no VIP discount item is created.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) == false) {
                calCampaignForHeadDisc();                
            } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)) {
                calCampaignForHeadDisc();
            } else if (EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount) {

                // Only trans types A and G get a VIP discount item. Type E lines may already have
                // had vipDisc set above.
                if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    return;
                }

                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
                    return;
                }

                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)) {
                    // The VIP discount is applied only when it lies strictly between 0 and 100, so
                    // 0 and 100 both skip the per-line adjustment.
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.compareTo(BigDecimal.ZERO) > 0
                            && EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.compareTo(new BigDecimal("100")) < 0) {
                        String defDiscChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                        BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;

                        Map<String, BigDecimal> discCatToDiscTotal = EpbPosLogicEx.getTotalDiscOfListPrice();
                        
                        // Both keys must be present in the map, or the compareTo at 153 throws.
                        // That error is caught and only reported.
                        BigDecimal vipDiscToDiscTotalAmt = discCatToDiscTotal.get("VIPDISC");
                        BigDecimal pbDiscToDiscTotalAmt = discCatToDiscTotal.get("PBDISC");

                        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                            // This compares the VIP discount total with the PB discount total once
                            // for each line. The inner test at 160 repeats it, so its else branch
                            // cannot run while this branch is taken.
                            if (vipDiscToDiscTotalAmt.compareTo(pbDiscToDiscTotalAmt) > 0) {

                                // Only stock lines with no mcId, vipDiscFlg Y and a positive list
                                // price are reset to list price with the default discount. Every
                                // other line simply drops back to the default VIP discount.
                                if (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                        && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO) > 0) {
                                    if (vipDiscToDiscTotalAmt.compareTo(pbDiscToDiscTotalAmt) > 0) {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = defDiscChr;
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = defDiscNum;
                                    } else {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                                    }
                                } else {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                                }

                                // Line totals must be recalculated after the discount fields
                                // change, or the stale totals would flow into createVipDiscItem.
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();

                            } else {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            }
                        }
                    }
                }
                EpbPosLogicEx.createVipDiscItem();
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);          
        }

    }

   

    
    public  List getInfoOfCampaignDetail(BigDecimal masreckey,PosMcItemCam posmcitemcam) {
        try {            
            // The header record is read only for its subType. If no row is found and qty is
            // nonzero, the getSubType call throws and the method returns null.
            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(
                PosMcItem.class, 
                "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", 
                Arrays.asList(new Object[]{masreckey}));
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalPrice = BigDecimal.ZERO;
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            BigDecimal stkQtyTemp = BigDecimal.ZERO;
            for (int j = 0; j < listSize; j++) {
                EpbPosGlobal.epbPoslogic.getPosLine(j);
                // A line counts only when it has no mcId, is not of line type X, has disc type N
                // (or W when weight PB is on), and every filled-in campaign criterion matches. A
                // null or empty criterion matches any line. A line field that is null throws here
                // when its criterion is set, and the catch then returns null.
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) &&                    
                    ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType) ||
                    "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))&&
                    (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) ) &&
                    (posmcitemcam.getStkId() == null ||
                        posmcitemcam.getStkId().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitemcam.getStkId()) )&&
                    (posmcitemcam.getStkattr1() == null ||
                        posmcitemcam.getStkattr1().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1.equals(posmcitemcam.getStkattr1()) )&&
                    (posmcitemcam.getStkattr2() == null ||
                        posmcitemcam.getStkattr2().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2.equals(posmcitemcam.getStkattr2()) )&&
                    (posmcitemcam.getStkattr3() == null ||
                        posmcitemcam.getStkattr3().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3.equals(posmcitemcam.getStkattr3()) )&&
                    (posmcitemcam.getStkattr4() == null ||
                        posmcitemcam.getStkattr4().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4.equals(posmcitemcam.getStkattr4()) )&&
                    (posmcitemcam.getStkattr5() == null ||
                        posmcitemcam.getStkattr5().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5.equals(posmcitemcam.getStkattr5()) )&&
                    (posmcitemcam.getCat1Id() == null ||
                        posmcitemcam.getCat1Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitemcam.getCat1Id()) )&&
                    (posmcitemcam.getCat2Id() == null ||
                        posmcitemcam.getCat2Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitemcam.getCat2Id()) )&&
                    (posmcitemcam.getCat3Id() == null ||
                        posmcitemcam.getCat3Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitemcam.getCat3Id()) )&&
                    (posmcitemcam.getCat4Id() == null ||
                        posmcitemcam.getCat4Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitemcam.getCat4Id()) )&&
                    (posmcitemcam.getCat5Id() == null ||
                        posmcitemcam.getCat5Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitemcam.getCat5Id()) )&&
                    (posmcitemcam.getCat6Id() == null ||
                        posmcitemcam.getCat6Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitemcam.getCat6Id()) )&&
                    (posmcitemcam.getCat7Id() == null ||
                        posmcitemcam.getCat7Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitemcam.getCat7Id()) )&&
                    (posmcitemcam.getCat8Id() == null ||
                        posmcitemcam.getCat8Id().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitemcam.getCat8Id()) )&&
                    (posmcitemcam.getBrandId() == null ||
                        posmcitemcam.getBrandId().equals("") ||
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitemcam.getBrandId()) )&&
                    (posmcitemcam.getMcgrpId() == null ||
                        posmcitemcam.getMcgrpId().equals("") ||
                        EpbPosCheckUtility.checkMcGroup(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,posmcitemcam.getMcgrpId(),
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))){
                            // Quantities are summed over all matching lines, so stkQtyTemp can
                            // exceed the campaign qty.
                            stkQtyTemp = stkQtyTemp.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                }
            }
            // A zero campaign qty means no minimum: every matched unit counts and the net price is
            // used as it stands. This check must stay ahead of the sub-type branches, since the B
            // branch divides by qty.
            if(ZERO.compareTo(posmcitemcam.getQty()) == 0 ){                    
                totalStkQty = stkQtyTemp;
                totalPrice = posmcitemcam.getNetPrice();
            } else if (Character.valueOf('A').equals(posMcItem.getSubType())){
                if (stkQtyTemp.compareTo(posmcitemcam.getQty()) >= 0){
                    totalStkQty = posmcitemcam.getQty();
                    if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())){
                        totalPrice = posmcitemcam.getNetPrice();
                    }
                }else{
                    totalStkQty = BigDecimal.ZERO;
                }
            } else if (Character.valueOf('B').equals(posMcItem.getSubType())){
                // Sub-type B counts every matched unit once the threshold is met, not just the
                // campaign qty.
                if (stkQtyTemp.compareTo(posmcitemcam.getQty()) >= 0){
                    totalStkQty = stkQtyTemp;
                }else{
                    // The price below is still worked out from stkQtyTemp, even when the threshold
                    // is not met.
                    totalStkQty = BigDecimal.ZERO;
                } 
                if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())){
                    // Sub-type B scales the price by complete bundles: qty is divided to 10
                    // places, rounded down to qtyPoint and multiplied by the net price. With 7
                    // matched, qty 3, qtyPoint 0 and net price 10, that is 2 x 10 = 20. A zero qty
                    // never gets here, because the first branch takes it.
                    totalPrice = EpbPosArith.roundDown(stkQtyTemp.divide(posmcitemcam.getQty(),10,BigDecimal.ROUND_HALF_UP),EpbPosGlobal.epbPoslogic.epbPosSetting.qtyPoint).multiply(posmcitemcam.getNetPrice());
                }
            }
            // The result is always a two-element list: price first, then qty. Callers index by
            // position.
            return Arrays.asList(new Object[]{totalPrice,totalStkQty});
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of campaign detail failed");
            return null;
        }
    }
}
