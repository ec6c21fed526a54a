package com.bririren.app.zpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcGrpItem;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCommonUtility {
    private static final Log LOG = LogFactory.getLog(ZposCommonUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    public static boolean refreshPosDoc(boolean isVipChange) {
        boolean isRefresh = false;
        try {
            String transType = ZposGlobal.zposlogic.zposmas.transType;
            // Only transaction types A and G are repriced or relabelled. Any other type returns
            // false without touching lines, campaigns or totals.
            if ("A".equals(transType) || "G".equals(transType)) {
                int listSize = ZposGlobal.zposlogic.zposlineList.size();

                if (isVipChange) {
                    String currId = ZposGlobal.zposlogic.zposSetting.currId;
                    BigDecimal currRate = ZposGlobal.zposlogic.zposSetting.currRate;
                    //refresh vip price
                    for (int i = 0; i < listSize; i++) {
                        // getZposline(i) makes line i the current zposline. Every write below goes
                        // to that line, so it must run before any field is read or set.
                        ZposGlobal.zposlogic.getZposline(i);
                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                        //if is points product, set list price 0
                        if ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                            boolean isPointsItem = false;
                            // A line counts as a redeem item only when redemption is enabled, a
                            // redeem id is configured, and it equals this line's stock id.
                            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableFlg) && ZposGlobal.zposlogic.zposSetting.appSettingRedeemId != null && !"".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemId) && ZposGlobal.zposlogic.zposSetting.appSettingRedeemId.equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)) {
                                // With a VIP on the document, an X line marked by refFlg3 or by
                                // e-voucher redemption keeps its price. Any other X line is priced
                                // from the VIP class redeem ratio for the absolute quantity, so
                                // returns are priced like sales.
                                if (ZposGlobal.zposlogic.zposmas.vipID != null && !"".equals(ZposGlobal.zposlogic.zposmas.vipID)) {
                                    if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)) {
                                        isPointsItem = true;
                                    } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher.equals("Y")) {
                                        isPointsItem = true;
                                    } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                                        ZposGlobal.zposlogic.zposline.structZposline.listPrice = getVipRedeemRatio(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.appSettingRedeemRatio, ZposGlobal.zposlogic.zposline.structZposline.stkQty.abs());
                                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;
                                        isPointsItem = true;
                                    }
                                } else {
                                    // With no VIP, an X redeem line that is not flagged by refFlg3
                                    // or e-voucher is given a zero list and net price.
                                    if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)) {
                                        isPointsItem = true;
                                    } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {
                                        isPointsItem = true;
                                    } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                                        ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZERO;
                                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZERO;
                                        isPointsItem = true;
                                    }
                                }
                            }
                            // Ordinary items are repriced. Redeem items keep the price set above
                            // or their existing price.
                            if (isPointsItem == false) {
                                Map<String, Object> keyToValue = getStkInfo(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5);
                                if (keyToValue != null) {
                                    // Missing VIP or head discount flags default to Y, which makes
                                    // the item eligible. A null map leaves the line's flags as
                                    // they were.
                                    ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                                    ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = (keyToValue.get("VIP_DISC_FLG") == null ? "Y" : keyToValue.get("VIP_DISC_FLG").toString());
                                    ZposGlobal.zposlogic.zposline.structZposline.headFlg = (keyToValue.get("HEAD_DISC_FLG") == null ? "Y" : keyToValue.get("HEAD_DISC_FLG").toString());

                                }

                                // Location pricing sets list, net and price-book prices from the
                                // location retail net price. No campaign id is recorded.
                                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPriceLoc)) {
                                    Map<String, BigDecimal> sellingMapping = ZposCampaignUtility.getLocSellingPrice(ZposGlobal.zposlogic.zposSetting.locId,
                                            ZposGlobal.zposlogic.zposmas.vipID,
                                            ZposGlobal.zposlogic.zposline.structZposline.pluId,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkId);

                                    BigDecimal sellingPrice = sellingMapping.get("retailNetPrice");
                                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = sellingPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = sellingPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.minPrice = sellingMapping.get("retailMinPrice");
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                                    ZposGlobal.zposlogic.zposline.structZposline.pbMcId = "";
                                    ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = sellingPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = sellingPrice;
                                    // These overwrite the default discount just set with the
                                    // line's existing price-book discount. This branch never
                                    // updates pbDiscChr or pbDiscNum, so the values carried over
                                    // from earlier pricing win.
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr;
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum;
                                } else {
                                    SellingPriceBean sellingPriceBean;
                                    // The PLU price setting selects the overload that also takes
                                    // the five stock attributes. Both calls price a quantity of
                                    // one.
                                    if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPluprice)) {
                                        sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                                ZposGlobal.zposlogic.zposSetting.orgId,
                                                ZposGlobal.zposlogic.zposSetting.locId,
                                                "A",
                                                false,
                                                "",
                                                ZposGlobal.zposlogic.zposmas.vipID,
                                                getDocDate(),
                                                ZposGlobal.zposlogic.zposmas.vipClassId,
                                                currId,
                                                currRate,
                                                ZposGlobal.zposlogic.zposline.structZposline.lineType,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                BigDecimal.ONE,
                                                BigDecimal.ONE,
                                                BigDecimal.ONE);
                                    } else {
                                        sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                                ZposGlobal.zposlogic.zposSetting.orgId,
                                                ZposGlobal.zposlogic.zposSetting.locId,
                                                false,
                                                ZposGlobal.zposlogic.zposmas.vipID,
                                                getDocDate(),
                                                ZposGlobal.zposlogic.zposmas.vipClassId,
                                                currId,
                                                currRate,
                                                ZposGlobal.zposlogic.zposline.structZposline.lineType,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                BigDecimal.ONE,
                                                BigDecimal.ONE,
                                                BigDecimal.ONE);
                                    }
                                    // A null net price becomes zero.
                                    BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice();

                                    // A null or zero list price falls back to the net price. For
                                    // example, list 0 and net 80 gives list 80, so the derived
                                    // discount is 0%.
                                    BigDecimal listPrice = (sellingPriceBean.getListPrice()) != null && BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) != 0 ? sellingPriceBean.getListPrice() : netPrice;

                                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposArith.getRoundPrice(listPrice);
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposArith.getRoundPrice(netPrice);
                                    ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposArith.getRoundPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());
                                    // The bean's discount is kept only when its number agrees with
                                    // the net discount its text gives. Otherwise the percentage is
                                    // rebuilt from the rounded list and net prices, and the text
                                    // becomes that number followed by %.
                                    if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                                        ZposGlobal.zposlogic.zposline.structZposline.discNum = sellingPriceBean.getDiscNum();
                                        ZposGlobal.zposlogic.zposline.structZposline.discChr = sellingPriceBean.getDiscChr();
                                    } else {
                                        ZposGlobal.zposlogic.zposline.structZposline.discNum = Calculator.getDiscNum(ZposGlobal.zposlogic.zposline.structZposline.listPrice, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
                                        ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.discNum + "%";
                                    }
                                    ZposGlobal.zposlogic.zposline.structZposline.pbMcId = sellingPriceBean.getCampaignId();
                                    // The price-book fields keep the bean's raw values, unrounded
                                    // and possibly null, unlike the rounded line prices.
                                    ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = sellingPriceBean.getListPrice();
                                    ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = sellingPriceBean.getNetPrice();
                                    ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr = sellingPriceBean.getDiscChr();
                                    ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum = sellingPriceBean.getDiscNum();
                                }
                            }
                            // Line totals are recalculated after each repriced line, so document
                            // totals below add up current figures.
                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                            isRefresh = true;
                        }
                    }

                } else {//trans type change
                    //refresh trans type
                    for (int i = 0; i < listSize; i++) {
                        ZposGlobal.zposlogic.getZposline(i);
                        ZposGlobal.zposlogic.zposline.structZposline.transType = transType;
                        isRefresh = true;
                    }
                }

                //Calculate Campaign
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "A";
                } else {
                    ZposCampaignUtility.callCampaign(false);
                }
                //calculate total
                ZposDocumentUtility.calDocumentMasTotal();

            }
        } catch (Throwable ex) {
            LOG.error(ex.getMessage());
        }
        return isRefresh;
    }

    public static boolean checkMcGroup(String orgId,
            String mcgrpId,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String brandId,
            String cat1Id,
            String cat2Id,
            String cat3Id,
            String cat4Id,
            String cat5Id,
            String cat6Id,
            String cat7Id,
            String cat8Id) {
        boolean result = false;
        try {            
            // A blank or null column in a group row acts as a wildcard. The row matches when every
            // filled-in column equals the given value, so a row holding only MCGRP_ID covers every
            // item.
            String sqlString = "SELECT STK_ID FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ?"
                    + " AND (("
                    + "STK_ID IS NULL OR STK_ID = ''"
                    + " OR (STK_ID = ? AND (STKATTR1 ='' OR STKATTR1 IS NULL OR STKATTR1 = ?) AND (STKATTR2 ='' OR STKATTR2 IS NULL OR STKATTR2 = ?) AND (STKATTR3 ='' OR STKATTR3 IS NULL OR STKATTR3 = ?) AND (STKATTR4 ='' OR STKATTR4 IS NULL OR STKATTR4 = ?) AND (STKATTR5 ='' OR STKATTR5 IS NULL OR STKATTR5 = ?))"
                    + ")"
                    + " AND (BRAND_ID IS NULL OR BRAND_ID = '' OR BRAND_ID = ?)"
                    + " AND (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = ?)"
                    + " AND (CAT2_ID IS NULL OR CAT2_ID = '' OR CAT2_ID = ?)"
                    + " AND (CAT3_ID IS NULL OR CAT3_ID = '' OR CAT3_ID = ?)"
                    + " AND (CAT4_ID IS NULL OR CAT4_ID = '' OR CAT4_ID = ?)"
                    + " AND (CAT5_ID IS NULL OR CAT5_ID = '' OR CAT5_ID = ?)"
                    + " AND (CAT6_ID IS NULL OR CAT6_ID = '' OR CAT6_ID = ?)"
                    + " AND (CAT7_ID IS NULL OR CAT7_ID = '' OR CAT7_ID = ?)"
                    + " AND (CAT8_ID IS NULL OR CAT8_ID = '' OR CAT8_ID = ?)"
                    + ")";

            // The bind values must stay in the same order as the placeholders: group, stock id,
            // the five attributes, brand, then categories 1 to 8.
            List<Object> beans = LocalPersistence.getResultList(PosMcGrpItem.class, sqlString,
                    mcgrpId,
                    stkId,
                    stkattr1,
                    stkattr2,
                    stkattr3,
                    stkattr4,
                    stkattr5,
                    brandId,
                    cat1Id,
                    cat2Id,
                    cat3Id,
                    cat4Id,
                    cat5Id,
                    cat6Id,
                    cat7Id,
                    cat8Id);

            // Any matching row counts as membership. A failed query leaves the result false.
            if (beans == null || beans.isEmpty()) {
                result = false;
            } else {
                result = true;
            }
        } catch (Throwable ex) {
            LOG.error("Check mc group failed!", ex);
        }
        return result;
    }


    /**
     * An empty line list always fails. With all set, the first line that fails stops the loop and
     * returns false. A null all throws on unboxing.
     */
    public static synchronized boolean checkChangeQty(Boolean all, BigDecimal qty, int index) {
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        if (listSize <= 0) {
            return false;
        }
        if (all) {
            for (int i = 0; i < listSize; i++) {
                if (checkChangeQty(qty, i) == false) {
                    return false;
                }
            }
            return true;
        } else {
            return checkChangeQty(qty, index);
        }
    }

    /**
     * Works on the current zposline. When list price is zero, the default discount is used, so the
     * percentage never divides by zero.
     */
    public static synchronized void setDisc() {
        try {
            //when the setting is on, raise the list price to the net price if it is lower
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingDiscPriceSetId)) {
                if (ZposGlobal.zposlogic.zposline.structZposline.listPrice.compareTo(ZposGlobal.zposlogic.zposline.structZposline.netPrice) < 0) {
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice;
                }
            }
            // Both calculation types derive the discount the same way here. The difference between
            // them shows up only when a net price is built from a percentage.
            if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                if (ZposGlobal.zposlogic.zposline.structZposline.listPrice.compareTo(ZERO) == 0) {
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                } else {
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = Calculator.getDiscNum(ZposGlobal.zposlogic.zposline.structZposline.listPrice, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.discNum + "%";
                }
            } else {
                if (ZposGlobal.zposlogic.zposline.structZposline.listPrice.compareTo(ZERO) == 0) {

                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                } else {
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = Calculator.getDiscNum(ZposGlobal.zposlogic.zposline.structZposline.listPrice, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.discNum + "%";
                }
            }

        } catch (Throwable ex) {
            LOG.error("Set discount failed", ex);
        }
    }

    /**
     * Type A treats discNum as a percentage off: list 100 with 15 gives 100 × 0.85 = 85. Other
     * types treat it as the percentage payable: list 100 with 85 gives 85.
     */
    public static synchronized void setNetPriceByDiscPercentage() {
        try {
            if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposArith.getRoundPrice(
                        ZposGlobal.zposlogic.zposline.structZposline.listPrice.multiply(
                        BigDecimal.ONE.subtract(ZposGlobal.zposlogic.zposline.structZposline.discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            } else {
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposArith.getRoundPrice(
                        ZposGlobal.zposlogic.zposline.structZposline.listPrice.multiply(
                        (ZposGlobal.zposlogic.zposline.structZposline.discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            }
        } catch (Throwable ex) {
            LOG.error("Set net price by discount percentage Failed", ex);
        }
    }

    /**
     * Same rule as setNetPriceByDiscPercentage, applied to the given values instead of the current
     * line. Any failure, such as a null argument, returns zero.
     */
    public static synchronized BigDecimal getNetPriceByDiscPercentage(BigDecimal listPrice, BigDecimal discNum) {
        try {
            if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                return ZposArith.getRoundPrice(
                        listPrice.multiply(
                        BigDecimal.ONE.subtract(discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            } else {
                return ZposArith.getRoundPrice(
                        listPrice.multiply(
                        (discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            }
        } catch (Throwable ex) {
            return ZERO;
        }
    }

    /**
     * Net price is the discounted line total over the quantity. For example, 250 over 2 gives 125.
     * A null total counts as zero and a null quantity as one. A zero quantity throws, which is
     * logged, and the net price stays unchanged.
     */
    public static synchronized void setNetPriceByLineTotalAftDisc() {
        try {            
            ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposArith.getRoundPrice(
                    (ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc == null ? ZERO : ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc).divide(
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? BigDecimal.ONE : ZposGlobal.zposlogic.zposline.structZposline.stkQty, 10, BigDecimal.ROUND_HALF_UP));
        } catch (Throwable ex) {
            LOG.error("Set total price by line failed", ex);
        }
    }

    /**
     * This always returns an empty string.
     */
    public static synchronized String getXposBussinessControlApproveEmpId() {
        return "";
    }

}
