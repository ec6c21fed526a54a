package com.bririren.app.xpos.util;

import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

// Campaign routines that apply head-level and line-level discounts for POS transactions
// and look up campaign detail totals.
public class EpbPosCampaignUtl {

    private static final BigDecimal ZERO = BigDecimal.ZERO;





    public static Boolean calCampaignForHeadDisc() {

        try {

            // Only trans types "A" and "G" take a head campaign. Other types return false without
            // changing anything.
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {

                BigDecimal vipDiscAmt = getVipDiscountAmount();

                calAdditionalCampaign(vipDiscAmt);

                return true;



            } else {
                return false;

            }

        } catch (Throwable ex) {
            // Any failure is logged and shown to the user, and false is returned, the same as an
            // unsupported type.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign for head discount failed");
        }
        return false;

    }





    /**
     * Errors here are logged and shown but not reported back to the caller.
     */
    public static void calCampaignForHeadDiscOrNo() {

        try {

            // For trans type "E", unless return continuation is "Y", each line without a source
            // location takes the VIP's discount. Redeem lines ("X") under redeem-calc "B" take the
            // default discount instead. Lines with a source location keep their discount.
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("Y")) {
                BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;

                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();


                BigDecimal vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;

                // Nothing is done, including the head-discount steps below, when the transaction
                // has no VIP.
                if(EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)){
                    return;
                }

                for (int i = 0; i < listSize; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);

                    if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId == null
                       || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId)) {
                            
                        if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("B") && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType!=null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")){
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                        } else {
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                        }
                            
                    }
                }


            }

            // Without VIP discount, or with the VIP discount treated as a general discount, the
            // head campaign handles it. Only the remaining case applies the VIP discount per line.
            if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)) {

                calCampaignForHeadDisc();

            } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)) {

                calCampaignForHeadDisc();

            } else if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && !((EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID)).equals("")) {



                // The VIP discount must be strictly between 0 and 100. Outside that range no lines
                // change, but the VIP discount item is still created below.
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) && EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.compareTo(BigDecimal.ZERO) > 0 && EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.compareTo(new BigDecimal("100")) < 0) {



                    String defDiscChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                    BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;


                    Map<String, BigDecimal> discCatToDiscTotal = EpbPosLogicEx.getTotalDiscOfListPrice();

                    // Both keys are assumed present, since compareTo on a missing value throws.
                    BigDecimal vipDiscToDiscTotalAmt = discCatToDiscTotal.get("VIPDISC");
                    BigDecimal pbDiscToDiscTotalAmt = discCatToDiscTotal.get("PBDISC");


                    for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {


                        EpbPosGlobal.epbPoslogic.getPosLine(i);


                        // Line discounts are reset to the default only when the total VIP discount
                        // exceeds the price-book discount. Otherwise only the VIP discount is
                        // reset, so the better of the two wins.
                        if (vipDiscToDiscTotalAmt.compareTo(pbDiscToDiscTotalAmt) > 0) {

                            // Eligible lines are non-"X", stocked, not already in a campaign (mcId
                            // empty), flagged for VIP discount, and priced above zero. All other
                            // lines get the default VIP discount instead.
                            if (!EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId)) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(ZERO) > 0)) {


                                // This repeats the outer test and is always true here, so the else
                                // branch below never runs.
                                if (vipDiscToDiscTotalAmt.compareTo(pbDiscToDiscTotalAmt) > 0) {



                                    // The line price goes back to list price with the default
                                    // discount, so the VIP discount applies to list price without
                                    // stacking on an earlier line discount.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = defDiscChr;

                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = defDiscNum;



                                } else {




                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;





                                }


                            } else {




                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;





                            }


                            // Totals are recomputed after each change, in this order, so the
                            // after-discount total uses the fresh line total.
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();






                        } else {

                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;

                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                        }


                    }



                }

                // This runs for A/G transactions with a VIP, whether or not the lines were changed
                // above.
                EpbPosLogicEx.createVipDiscItem();


            }

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }


    }





    /**
     * Returns [totalPrice, totalStkQty] for one campaign detail, counted over the current POS
     * lines. Returns null if anything fails, for example when no POS_MC_ITEM matches masreckey.
     */
    public List getInfoOfCampaignDetail(BigDecimal masreckey, PosMcItemCam posmcitemcam) {



        try {


            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masreckey}));


            BigDecimal totalStkQty = ZERO;

            BigDecimal totalPrice = ZERO;


            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            BigDecimal stkQtyTemp = BigDecimal.ZERO;
            for (int j = 0; j < listSize; j++) {


                EpbPosGlobal.epbPoslogic.getPosLine(j);


                // Sum the stock quantity of non-campaign lines that match the campaign detail filters
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType.equals("N") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {



                    // An empty or null filter on the campaign detail matches any line. Each set
                    // filter must equal the line's value exactly, and the line's field is
                    // dereferenced, so a set filter needs a non-null value on the line.
                    if ((posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitemcam.getStkId()))
                            && (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1.equals(posmcitemcam.getStkattr1()))
                            && (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2.equals(posmcitemcam.getStkattr2()))
                            && (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3.equals(posmcitemcam.getStkattr3()))
                            && (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4.equals(posmcitemcam.getStkattr4()))
                            && (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5.equals(posmcitemcam.getStkattr5()))
                            && (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitemcam.getCat1Id()))
                            && (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitemcam.getCat2Id()))
                            && (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitemcam.getCat3Id()))
                            && (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitemcam.getCat4Id()))
                            && (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitemcam.getCat5Id()))
                            && (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitemcam.getCat6Id()))
                            && (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitemcam.getCat7Id()))
                            && (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitemcam.getCat8Id()))
                            && (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitemcam.getBrandId()))
                            && (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") || EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            posmcitemcam.getMcgrpId(),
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
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {

                        stkQtyTemp = stkQtyTemp.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);


                    }


                }


            }







            // A required qty of zero means no threshold: every matched unit counts, and the detail
            // net price is used as is. Checking zero first also keeps the subtype B branch from
            // dividing by zero.
            if (ZERO.compareTo(posmcitemcam.getQty()) == 0) {

                totalStkQty = stkQtyTemp;
                totalPrice = posmcitemcam.getNetPrice();

            } else if (posMcItem.getSubType().toString().equals("A")) {


                // Subtype "A" caps the quantity at the required qty, whatever the excess. Example:
                // required 3, matched 7, total qty 3.
                if (stkQtyTemp.compareTo(posmcitemcam.getQty()) >= 0) { // Required quantity reached.


                    totalStkQty = posmcitemcam.getQty();


                    // The price is set only when pdtFlg is "A"; otherwise it stays zero.
                    if (posmcitemcam.getPdtFlg().toString().equals("A")) {

                        totalPrice = posmcitemcam.getNetPrice();
                    }
                } else { // Required quantity not reached.

                    // Below the threshold the detail contributes no quantity.
                    totalStkQty = BigDecimal.ZERO;
                }

            } else if (posMcItem.getSubType().toString().equals("B")) {


                if (stkQtyTemp.compareTo(posmcitemcam.getQty()) >= 0) { // Required quantity reached.

                    totalStkQty = stkQtyTemp;
                } else { // Required quantity not reached.


                    totalStkQty = BigDecimal.ZERO;

                }


                if (posmcitemcam.getPdtFlg().toString().equals("A")) {

                    // Subtype "B" prices whole or partial multiples of the required qty. The ratio
                    // is computed to 10 decimals, then rounded down to qtyPoint places. Example: 7
                    // matched, required 3, qtyPoint 0 gives 2 x netPrice. This runs even when the
                    // required qty is not reached, so the price can be non-zero while the qty is
                    // zero.
                    totalPrice = EpbPosArith.roundDown(stkQtyTemp.divide(posmcitemcam.getQty(), 10, BigDecimal.ROUND_HALF_UP), EpbPosGlobal.epbPoslogic.epbPosSetting.qtyPoint).multiply(posmcitemcam.getNetPrice());
                }


            }


            // The order is price then quantity; callers index by position.
            return Arrays.asList(new Object[]{totalPrice, totalStkQty});


        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of campaign detail failed");

            return null;
        }



    }


}
