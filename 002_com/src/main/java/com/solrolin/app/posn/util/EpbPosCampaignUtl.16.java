package com.solrolin.app.posn.util;

import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class EpbPosCampaignUtl {

    /**
     * Collects every svtypeId met during removeCampaign. It is static and never cleared here, so
     * ids from earlier calls stay in it.
     */
    private static final Set<String> svtypeList = new HashSet<>();

    /**
     * Strips campaign pricing from the POS lines and reapplies prices, discounts and flags where needed.
     */
    public static void removeCampaign(){

        try{

            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // Walk backwards so removing line i leaves the indices of lines not yet visited
            // unchanged; a forward loop would skip the line after each removal.
            for (int i = listSize-1; i>=0; i--){
                // getPosLine(i) loads line i into epbPosLine, so every structEpbPosLine access
                // below refers to this line until the next call.
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                // lines without stock of type M, Y or Z are removed
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(""))
                        || (!"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))){
                    // Lines of type X, and E lines that carry a source document, keep all their
                    // pricing and campaign fields untouched.
                    if (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                            && (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.length() == 0)){
                        if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId.length() != 0) {
                            System.out.println("svtypeId:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId);
                            svtypeList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId);
                        }

                        // Saved before the reset below clears it, so a line that had only a second
                        // stage campaign still gets its price rebuilt.
                        String oriSecondStageCamId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId;

                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtMcId = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcId = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg = "Y";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "Y";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = BigDecimal.ZERO;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts = BigDecimal.ZERO;

                        // Full repricing happens only if the line had a campaign (mcId) or a
                        // second stage campaign; otherwise the else branch only refreshes the
                        // discount flags.
                        if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
                                || (oriSecondStageCamId != null && !"".equals(oriSecondStageCamId))){
                            // clear campaign info
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = null;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = null;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                            // Marks the line so VIP or head discount is worked out again even when
                            // the stored price book prices still match.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

                            // bring up vip flag & head disc flag
                            Map<String,Object> skuInfo = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);

                            // With no stock record the line gets no VIP discount, no head discount
                            // and no additional campaign.
                            if(skuInfo != null) {
                                // set default profile flg
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = skuInfo.get("VIP_DISC_FLG") == null?"N":skuInfo.get("VIP_DISC_FLG").toString();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = skuInfo.get("HEAD_DISC_FLG") == null?"N":skuInfo.get("HEAD_DISC_FLG").toString();
                                // additionalCamFlg follows the head discount flag of the stock,
                                // replacing the "Y" set above.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                            }
                            else {
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "N";
                            }

                            String currId;
                            BigDecimal currRate;
                            // A fixed price currency is used only if price control is on and a
                            // currency is set; otherwise the document currency and its rate apply.
                            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr != null){
                                currId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                                currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, currId, EpbPosLogicEx.getDocDate());
                            }else{
                                currId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                                currRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                            }

                            // Ask for a new price only if the line has no price book code, or its
                            // list or net price differs from the price book price; a null price
                            // counts as zero on both sides of the compare.
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode == null
                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode.length() <= 0
                                     || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice).compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbListPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbListPrice) != 0
                                     || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbNetPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbNetPrice) != 0){
                                SellingPriceBean sellingPriceBean;
                                // Two ways to look up the price: PLU pricing passes the specific
                                // campaign and the five stock attributes, the other passes only
                                // the stock id.
                                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPluprice)){
                                    // stkQty.abs() is used, so return lines with a negative
                                    // quantity get the same price as sales.
                                    sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, "A", "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust), EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID, getEffectivePriceDate(), EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, currId, currRate, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs(), BigDecimal.ONE, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs());
                                }else{
                                    sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust), EpbPosGlobal.epbPoslogic.epbPosMas.vipID, getEffectivePriceDate(), EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, currId, currRate, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs(), BigDecimal.ONE, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs());
                                }

                                BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice();
                                // A missing or zero list price falls back to the net price, so the
                                // discount worked out from them comes to zero instead of a bogus
                                // 100%.
                                BigDecimal listPrice = ((sellingPriceBean.getListPrice() == null || BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) == 0 ) ?  netPrice : sellingPriceBean.getListPrice());

                                // Prices from the price book are in currId; if that is not the
                                // document currency, multiply by currRate and round to home
                                // currency before the price rounding.
                                if (currId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)){
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(listPrice);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(netPrice);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                                }else{

                                    // Example: a list price of 10.00 at a rate of 7.8 gives 78.00,
                                    // then rounded by the home and price rules.
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, listPrice.multiply(currRate)));
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, netPrice.multiply(currRate)));
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice()==null?BigDecimal.ZERO:sellingPriceBean.getMinPrice()).multiply(currRate)));
                                }

                                // Keep the price book discount only if its number agrees with its
                                // text form; otherwise work the percentage out again from the
                                // rounded list and net prices, so the text always matches the
                                // number.
                                if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0){
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = sellingPriceBean.getDiscNum();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = sellingPriceBean.getDiscChr();
                                }else{
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum + "%";
                                }

                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
                                // The unrounded prices are stored, so the next compare above is
                                // made against the price book values and not the rounded ones.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbListPrice = sellingPriceBean.getListPrice();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbNetPrice = sellingPriceBean.getNetPrice();
                                // Records the quantity the price was looked up for.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs();
                            }
                            // determine available VIP discount or HEAD discount here
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg))?"Y":"N";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg))?"Y":"N";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg))?"Y":"N";
                            // VIP discount is applied as a general discount only for a VIP sale
                            // with a stock line whose discount is neither 0 nor 100, and, when
                            // price book campaigns are on, for a line with no price book campaign.
                            if ( "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)
                                && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)
                                && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                                && !(EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID).equals("")
                                && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("100")) != 0 && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("0")) != 0
                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null
                                && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals("")
                                && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                && !"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                && !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                            {
                                BigDecimal vipNetPrice = EpbPosLogicEx.getNetPriceByDiscPercentage(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc);
                                // The VIP price replaces the price only when it is strictly lower,
                                // so a better price book price is kept.
                                if (vipNetPrice.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) < 0)
                                {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc + "%";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = vipNetPrice;
                                }
                            }
                            // Runs after the VIP step so the svtype flags are set on the final
                            // price.
                            EpbPosCouponUtl.bringUpSvtypeVipOrHeadDiscFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                            // The ori fields hold the price after campaign removal, as the base
                            // for any later campaign.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriListPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriDiscNum = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum;
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
                            // Line totals must be worked out again once the prices have changed;
                            // the total before discount comes first.
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                        }else{
                            // Without a campaign the stock flags are only reloaded when VIP or
                            // head discount must be worked out again or the price differs from the
                            // price book; the price itself is left as is.
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead
                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode == null
                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode.length() <= 0
                                     || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice).compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbListPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbListPrice) != 0
                                     || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbNetPrice == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbNetPrice) != 0)
                                    && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                            {
                                // bring up vip flag & head disc flag
                                Map<String,Object> skuInfo = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);

                                if(skuInfo != null) {
                                    // set default profile flg
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = skuInfo.get("VIP_DISC_FLG") == null?"N":skuInfo.get("VIP_DISC_FLG").toString();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = skuInfo.get("HEAD_DISC_FLG") == null?"N":skuInfo.get("HEAD_DISC_FLG").toString();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
                                }
                                else {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.additionalCamFlg = "N";
                                }
                            }
                            // Same rule as above: a flag stays Y only when both the stock and the
                            // price book allow it.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg))?"Y":"N";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg))?"Y":"N";
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg))?"Y":"N";
                            EpbPosCouponUtl.bringUpSvtypeVipOrHeadDiscFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
                        }
                    }
                }else{
                    // remove the line
                    EpbPosGlobal.epbPoslogic.epbPosLineList.remove(i);
                }
            }

            // service charge
            EpbPosLogicEx.removeServiceChargeItem();

            // combine POS lines
            if(("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.cmbPluFlg)  ) {
                // Lines are merged only for transaction types A or G with PLU combining on, and
                // only after repricing, so lines that now have the same price can merge.
                EpbPosLogicEx.combinePosLine();
            }

            // Combined category prices depend on the final lines, so this comes after removal and
            // combining.
            EpbPosLogicEx.refreshCombineCatPrice();
        }
        catch (Throwable e){
            // Any failure, errors too, is logged and shown to the user; lines changed before the
            // failure keep their changes.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, e);
            EpbExceptionMessenger.showExceptionMessage(e);
            EpbSimpleMessenger.showSimpleMessage("Remove campaign failed");
        }
    }
}
