package com.solrolin.app.posn.util;

import com.bririren.epbcrm.beans.CrmCoupon;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Svtype;
import com.bririren.pst.entity.SvtypeStk;
import java.math.BigDecimal;
import java.util.List;

public class EpbPosCheckUtility {

    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

    /*
     * Decides whether a CRM coupon may be applied to the current POS transaction,
     * and returns the discount it gives (ZERO when it may not be applied).
     */
    public static BigDecimal checkCrmCoupon(CrmCoupon bean) {
        // Only transaction types "A" and "G" can take CRM coupons; every other type falls through
        // to the final ZERO.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // The vendor branches "C" and "E" below run the same rules step for step, so a change
            // to one must be copied into the other.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                //#1這是否已經選了
                if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        // bean.getCouponId() is called without a null check, so a coupon with a
                        // null id throws an exception here once any coupon is already chosen.
                        if (bean.getCouponId().equals(crmCoupon.getCouponId())) {
                            return ZERO;
                        }
                    }
                }
                //#2不可疊加的券不能與其他券一起使用
                if (!"Y".equals(bean.getIsMore()) && !EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    return ZERO;
                }
                //#3可疊加的券只能與可疊加的券一起使用
                if ("Y".equals(bean.getIsMore())) {
                    // This loop does nothing when the list is empty, so the first coupon always
                    // passes steps 2 and 3.
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (!"Y".equals(crmCoupon.getIsMore())) {
                            return ZERO;
                        }
                    }
                }
                //#4沒有mcId的折扣券不能與其他券一起使用
                if ((bean.getMcId() == null || bean.getMcId().length() == 0) && "ZK".equals(bean.getCouponType())) {
                    if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                        return ZERO;
                    }
                }
                //#5同一mcId的折扣券不能重複使用
                if ((bean.getMcId() != null && bean.getMcId().length() != 0) && "ZK".equals(bean.getCouponType())) {
                    if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                        for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                            if (bean.getMcId().equals(crmCoupon.getMcId())) {
                                return ZERO;
                            }
                        }
                    }
                }
                //#6已選了沒有mcId的折扣券便不能再加券
                if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (crmCoupon.getMcId() == null || crmCoupon.getMcId().length() == 0) {
                            if ("ZK".equals(crmCoupon.getCouponType())) {
                                return ZERO;
                            }
                        }
                    }
                }
                // #7优惠券受总消费限制
                if (bean != null && bean.getPriceLimit() != null) {
                    // The coupon is refused when the bill's receivable is below the price limit; a
                    // receivable equal to the limit passes. A null limit means no limit.
                    if (bean.getPriceLimit().compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) > 0) {
                        return ZERO;
                    }
                }
                //#8优惠券受优惠产品限制
                BigDecimal totalAmt = ZERO;
                if (bean.getMcId() != null && bean.getMcId().length() != 0) {
                    // The coupon's mcId must name an SVTYPE row for this org, or for a row with no
                    // org, and for this shop, or for a row with no shop restriction. If no such
                    // row exists, the coupon gives ZERO.
                    List<Object> svtypeList = LocalPersistence.getResultList(Svtype.class,
                            "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (EXISTS (SELECT 1 FROM SVTYPE_SHOP WHERE SVTYPE_ID = SVTYPE.SVTYPE_ID AND SHOP_ID = ?) OR NOT EXISTS (SELECT 1 FROM SVTYPE_SHOP WHERE SVTYPE_ID = SVTYPE.SVTYPE_ID))",
                            new Object[]{bean.getMcId(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId});
                    if (svtypeList.isEmpty()) {
                        return ZERO;
                    } else {
                        List<Object> svtypeStkList = LocalPersistence.getResultList(SvtypeStk.class,
                                "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[]{bean.getMcId()});
                        // With no product rules, the coupon applies to the whole receivable, the
                        // same as a coupon without an mcId.
                        if (svtypeStkList.isEmpty()) {
                            totalAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
                        } else {
                            // With product rules present, totalAmt starts at ZERO and only
                            // matching lines add to it, so when no line matches totalAmt stays
                            // ZERO and the coupon gives nothing at the step below.
                            for (int intA = 0; intA < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); intA++) {
                                // getPosLine(intA) loads line intA into epbPosLine as a side
                                // effect; the condition below reads epbPosLine.structEpbPosLine,
                                // so this call must come before the inner loop.
                                EpbPosGlobal.epbPoslogic.getPosLine(intA);
                                for (Object object : svtypeStkList) {
                                    SvtypeStk svtypeStk = (SvtypeStk) object;
                                    // A rule skips the line when any of its non-empty fields
                                    // (stock, brand, cat1 to cat8) differs from the line's value;
                                    // null or empty fields act as wildcards. A rule with every
                                    // field empty matches every line.
                                    if ((svtypeStk.getStkId() != null && svtypeStk.getStkId().length() != 0 &&
                                            !svtypeStk.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) ||
                                            (svtypeStk.getBrandId() != null && svtypeStk.getBrandId().length() != 0 &&
                                                    !svtypeStk.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId)) ||
                                            (svtypeStk.getCat1Id() != null && svtypeStk.getCat1Id().length() != 0 &&
                                                    !svtypeStk.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id)) ||
                                            (svtypeStk.getCat2Id() != null && svtypeStk.getCat2Id().length() != 0 &&
                                                    !svtypeStk.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id)) ||
                                            (svtypeStk.getCat3Id() != null && svtypeStk.getCat3Id().length() != 0 &&
                                                    !svtypeStk.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id)) ||
                                            (svtypeStk.getCat4Id() != null && svtypeStk.getCat4Id().length() != 0 &&
                                                    !svtypeStk.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id)) ||
                                            (svtypeStk.getCat5Id() != null && svtypeStk.getCat5Id().length() != 0 &&
                                                    !svtypeStk.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id)) ||
                                            (svtypeStk.getCat6Id() != null && svtypeStk.getCat6Id().length() != 0 &&
                                                    !svtypeStk.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id)) ||
                                            (svtypeStk.getCat7Id() != null && svtypeStk.getCat7Id().length() != 0 &&
                                                    !svtypeStk.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id)) ||
                                            (svtypeStk.getCat8Id() != null && svtypeStk.getCat8Id().length() != 0 &&
                                                    !svtypeStk.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                        continue;
                                    } else {
                                        // The line total is added once for each rule it matches,
                                        // so a line matched by two SVTYPE_STK rows counts twice
                                        // toward totalAmt.
                                        totalAmt = totalAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    totalAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
                }
                // A zero or negative base, for example from lines with negative totals, always
                // yields ZERO, so "ZK" coupons never produce a negative discount.
                if (totalAmt.compareTo(ZERO) <= 0) {
                    return ZERO;
                } else {
                    if ("ZK".equals(bean.getCouponType()) && totalAmt.compareTo(ZERO) > 0) {
                        // For "ZK" coupons getDiscAmount is a rate, and the discount is totalAmt
                        // times (1 - rate). With totalAmt 200 and rate 0.85 the result is 200 *
                        // 0.15 = 30.000000, which getRoundMasAmount then rounds.
                        return EpbPosLogicEx.getRoundMasAmount(totalAmt.multiply(ONE.subtract(bean.getDiscAmount())).setScale(6, BigDecimal.ROUND_HALF_DOWN));
                    } else {
                        if (!"ZK".equals(bean.getCouponType())) {
                            // For coupons other than "ZK", getDiscAmount is a fixed amount capped
                            // at totalAmt. A 50 coupon on a 30 total gives 30, and the same coupon
                            // on an 80 total gives 50.
                            return (totalAmt.compareTo(bean.getDiscAmount()) > 0) ? bean.getDiscAmount() : totalAmt;
                        }
                    }
                }
            } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                //#1這是否已經選了
                if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (bean.getCouponId().equals(crmCoupon.getCouponId())) {
                            return ZERO;
                        }
                    }
                }
                //#2不可疊加的券不能與其他券一起使用
                if (!"Y".equals(bean.getIsMore()) && !EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    return ZERO;
                }
                //#3可疊加的券只能與可疊加的券一起使用
                if ("Y".equals(bean.getIsMore())) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (!"Y".equals(crmCoupon.getIsMore())) {
                            return ZERO;
                        }
                    }
                }
                //#4沒有mcId的折扣券不能與其他券一起使用
                if ((bean.getMcId() == null || bean.getMcId().length() == 0) && "ZK".equals(bean.getCouponType())) {
                    if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                        return ZERO;
                    }
                }
                //#5同一mcId的折扣券不能重複使用
                if ((bean.getMcId() != null && bean.getMcId().length() != 0) && "ZK".equals(bean.getCouponType())) {
                    if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                        for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                            if (bean.getMcId().equals(crmCoupon.getMcId())) {
                                return ZERO;
                            }
                        }
                    }
                }
                //#6已選了沒有mcId的折扣券便不能再加券
                if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (crmCoupon.getMcId() == null || crmCoupon.getMcId().length() == 0) {
                            if ("ZK".equals(crmCoupon.getCouponType())) {
                                return ZERO;
                            }
                        }
                    }
                }
                // #7优惠券受总消费限制
                if (bean != null && bean.getPriceLimit() != null) {
                    if (bean.getPriceLimit().compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) > 0) {
                        return ZERO;
                    }
                }
                //#8优惠券受优惠产品限制
                BigDecimal totalAmt = ZERO;
                if (bean.getMcId() != null && bean.getMcId().length() != 0) {
                    List<Object> svtypeList = LocalPersistence.getResultList(Svtype.class,
                            "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (EXISTS (SELECT 1 FROM SVTYPE_SHOP WHERE SVTYPE_ID = SVTYPE.SVTYPE_ID AND SHOP_ID = ?) OR NOT EXISTS (SELECT 1 FROM SVTYPE_SHOP WHERE SVTYPE_ID = SVTYPE.SVTYPE_ID))",
                            new Object[]{bean.getMcId(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId});
                    if (svtypeList.isEmpty()) {
                        return ZERO;
                    } else {
                        List<Object> svtypeStkList = LocalPersistence.getResultList(SvtypeStk.class,
                                "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[]{bean.getMcId()});
                        if (svtypeStkList.isEmpty()) {
                            totalAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
                        } else {
                            for (int intA = 0; intA < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); intA++) {
                                EpbPosGlobal.epbPoslogic.getPosLine(intA);
                                for (Object object : svtypeStkList) {
                                    SvtypeStk svtypeStk = (SvtypeStk) object;
                                    if ((svtypeStk.getStkId() != null && svtypeStk.getStkId().length() != 0 &&
                                            !svtypeStk.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) ||
                                            (svtypeStk.getBrandId() != null && svtypeStk.getBrandId().length() != 0 &&
                                                    !svtypeStk.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId)) ||
                                            (svtypeStk.getCat1Id() != null && svtypeStk.getCat1Id().length() != 0 &&
                                                    !svtypeStk.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id)) ||
                                            (svtypeStk.getCat2Id() != null && svtypeStk.getCat2Id().length() != 0 &&
                                                    !svtypeStk.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id)) ||
                                            (svtypeStk.getCat3Id() != null && svtypeStk.getCat3Id().length() != 0 &&
                                                    !svtypeStk.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id)) ||
                                            (svtypeStk.getCat4Id() != null && svtypeStk.getCat4Id().length() != 0 &&
                                                    !svtypeStk.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id)) ||
                                            (svtypeStk.getCat5Id() != null && svtypeStk.getCat5Id().length() != 0 &&
                                                    !svtypeStk.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id)) ||
                                            (svtypeStk.getCat6Id() != null && svtypeStk.getCat6Id().length() != 0 &&
                                                    !svtypeStk.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id)) ||
                                            (svtypeStk.getCat7Id() != null && svtypeStk.getCat7Id().length() != 0 &&
                                                    !svtypeStk.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id)) ||
                                            (svtypeStk.getCat8Id() != null && svtypeStk.getCat8Id().length() != 0 &&
                                                    !svtypeStk.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                        continue;
                                    } else {
                                        totalAmt = totalAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    totalAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
                }
                if (totalAmt.compareTo(ZERO) <= 0) {
                    return ZERO;
                } else {
                    if ("ZK".equals(bean.getCouponType()) && totalAmt.compareTo(ZERO) > 0) {
                        return EpbPosLogicEx.getRoundMasAmount(totalAmt.multiply(ONE.subtract(bean.getDiscAmount())).setScale(6, BigDecimal.ROUND_HALF_DOWN));
                    } else {
                        if (!"ZK".equals(bean.getCouponType())) {
                            return (totalAmt.compareTo(bean.getDiscAmount()) > 0) ? bean.getDiscAmount() : totalAmt;
                        }
                    }
                }
            }
        }


        // Reached for unsupported transaction types, for a setting with O2O off or another vendor,
        // and for any coupon type case not returned above.
        return ZERO;
    }
}
