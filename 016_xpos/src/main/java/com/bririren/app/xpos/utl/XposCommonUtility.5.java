package com.bririren.app.xpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosRedemptionRate;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposCommonUtility {

    /**
     * Reprices every line of the current document after a VIP change, or only restamps the
     * transaction type on each line otherwise. Only documents with transaction type "A" or "G" are
     * touched; any other type returns false and leaves lines and totals unchanged. The result is
     * true once at least one line has been processed, and any Throwable is logged and swallowed,
     * returning whatever isRefresh had reached by then.
     */
    public static boolean refreshPosDoc(boolean isVipChange) {
        boolean isRefresh = false;
        try {
            String transType = XposGlobal.xposlogic.xposmas.transType;
            if ("A".equals(transType) || "G".equals(transType)) {
                int listSize = XposGlobal.xposlogic.xposlineList.size();
                if (isVipChange) {
                    String currId = XposGlobal.xposlogic.xposSetting.currId;
                    BigDecimal currRate = XposGlobal.xposlogic.xposSetting.currRate;
                    for (int i = 0; i < listSize; i++) {
                        // getXposline(i) loads line i into the shared xposline field, so every
                        // later read and write in this iteration goes through that field rather
                        // than a local reference.
                        XposGlobal.xposlogic.getXposline(i);
                        // Set on every line, including lines whose discount type is not "N" and so
                        // are not repriced below.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                        // Only lines with discount type "N" are repriced and have their totals
                        // recalculated; other lines keep their prices and are not counted toward
                        // isRefresh.
                        if ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)) {
                            boolean isPointsItem = false;
                            // A line counts as a redemption item only when redemption is enabled
                            // and its stock id equals the configured non-empty redemption stock
                            // id.
                            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableFlg)
                                    && XposGlobal.xposlogic.xposSetting.appSettingRedeemId != null
                                    && !"".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemId)
                                    && XposGlobal.xposlogic.xposSetting.appSettingRedeemId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                                // With a VIP on the document, a redemption line of type "X" that
                                // has neither refFlg3 nor the e-voucher setting set takes the VIP
                                // class redemption ratio for the absolute quantity as its price,
                                // so a returned quantity of -50 looks up the same rate band as 50.
                                if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3)) {
                                        isPointsItem = true;
                                    } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                                        isPointsItem = true;
                                    } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice =
                                                getVipRedeemRatio(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposmas.vipClassId, XposGlobal.xposlogic.xposSetting.appSettingRedeemRatio, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.abs());
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice;
                                        isPointsItem = true;
                                    }
                            } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3)) {
                                isPointsItem = true;
                            }  else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                                    isPointsItem = true;
                            } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = ZERO;
                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = ZERO;
                                isPointsItem = true;
                            }
                        }
                            // Redemption lines keep the price set above; all other lines get stock
                            // flags and a fresh selling price.
                            if (!isPointsItem) {
                                Map<String, Object> keyToValue = getStkInfo(
                                        XposGlobal.xposlogic.xposSetting.orgId,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5);
                                // A missing VIP_DISC_FLG or HEAD_DISC_FLG defaults to "Y", while a
                                // missing VIP_POINT_COEF stays null.
                                if (keyToValue != null) {
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = keyToValue.get("VIP_DISC_FLG") == null ? "Y" : keyToValue.get("VIP_DISC_FLG").toString();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = keyToValue.get("HEAD_DISC_FLG") == null ? "Y" : keyToValue.get("HEAD_DISC_FLG").toString();
                                }
                                // Location pricing uses the cigarette location whenever the
                                // document carries a non-empty cigaretteOrgId.
                                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {
                                    Map<String, BigDecimal> sellingMapping = XposCampaignUtility.getLocSellingPrice(
                                            XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0 ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId,
                                            XposGlobal.xposlogic.xposmas.vipID,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pluId,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                                    BigDecimal sellingPrice = sellingMapping.get("retailNetPrice");
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = sellingPrice;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = sellingPrice;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = sellingMapping.get("retailMinPrice");
                                    // The default discount written here is overwritten two lines
                                    // below by the line's stored pb discount, so the final values
                                    // come from pbDiscChr and pbDiscNum.
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = "";
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = sellingPrice;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = sellingPrice;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum;
                                } else {
                                    SellingPriceBean sellingPriceBean;
                                    // Only the PLU pricing path passes the five stock attributes
                                    // to the price lookup.
                                    if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPluprice)) {
                                        sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(XposGlobal.xposlogic.xposSetting.orgId,
                                                XposGlobal.xposlogic.xposSetting.locId,
                                                XposGlobal.xposlogic.xposmas.vipID,
                                                getDocDate(),
                                                XposGlobal.xposlogic.xposmas.vipClassId,
                                                currId,
                                                currRate,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineType,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                                BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
                                    } else {
                                        sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(XposGlobal.xposlogic.xposSetting.orgId,
                                                XposGlobal.xposlogic.xposSetting.locId,
                                                XposGlobal.xposlogic.xposmas.vipID,
                                                getDocDate(),
                                                XposGlobal.xposlogic.xposmas.vipClassId,
                                                currId,
                                                currRate,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineType,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                                BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
                                    }
                                    BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice();
                                    // A null or zero list price falls back to the net price, so a
                                    // line with no list price shows no discount rather than a 100
                                    // percent discount.
                                    BigDecimal listPrice = sellingPriceBean.getListPrice() == null || ZERO.compareTo(sellingPriceBean.getListPrice()) == 0 ? netPrice : sellingPriceBean.getListPrice();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposArith.getRoundPrice(listPrice);
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposArith.getRoundPrice(netPrice);
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposArith.getRoundPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());
                                    // The bean's discount is kept only when its number agrees with
                                    // the net discount parsed from its text; otherwise the
                                    // percentage is recomputed from the rounded prices and written
                                    // as text, for example "10%".
                                    if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = sellingPriceBean.getDiscNum();
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = sellingPriceBean.getDiscChr();
                                    } else {
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = Calculator.getDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice, XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum + "%";
                                    }
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
                                    // The pb fields keep the raw, unrounded bean values, including
                                    // nulls, unlike listPrice and netPrice above.
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = sellingPriceBean.getListPrice();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = sellingPriceBean.getNetPrice();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr = sellingPriceBean.getDiscChar();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum = sellingPriceBean.getDiscNum();
                                }
                            }
                            // Line totals must be recalculated before the after-discount total and
                            // before the master total further down.
                            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                            isRefresh = true;
                        }
                    }
                } else {
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = transType;
                        isRefresh = true;
                    }
                }
                // With the campaign-at-payment setting on, campaigns are only flagged by setting
                // calCamStatus to "A" instead of being run here.
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                    XposGlobal.xposlogic.xposmas.calCamStatus = "A";
                } else {
                    XposCampaignUtility.callCampaign(false);
                }
                XposDocumentUtility.calDocumentMasTotal();
            }
            return isRefresh;
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage());
            return isRefresh;
        }
    }

    private static final Log LOG = LogFactory.getLog(XposCommonUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Returns true when the group has at least one item row matching the stock, brand and
     * categories. An empty or null column in the row acts as a wildcard, so a row with no STK_ID
     * matches any stock. A query failure is logged and treated as no match.
     */
    public static boolean checkMcGroup(String orgId, String mcgrpId, String stkId, String stkattr1,
                                       String stkattr2, String stkattr3, String stkattr4, String stkattr5,
                                       String brandId, String cat1Id, String cat2Id , String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id) {
        try {
            List<Object> beans = LocalPersistence.getResultList(PosMcGrpItem.class,
                                           "SELECT STK_ID FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? AND ((STK_ID IS NULL OR STK_ID = '' OR (STK_ID = ? AND (STKATTR1 ='' OR STKATTR1 IS NULL OR STKATTR1 = ?) AND (STKATTR2 ='' OR STKATTR2 IS NULL OR STKATTR2 = ?) AND (STKATTR3 ='' OR STKATTR3 IS NULL OR STKATTR3 = ?) AND (STKATTR4 ='' OR STKATTR4 IS NULL OR STKATTR4 = ?) AND (STKATTR5 ='' OR STKATTR5 IS NULL OR STKATTR5 = ?)))"
                                                          + " AND (BRAND_ID IS NULL OR BRAND_ID = '' OR BRAND_ID = ?) AND (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = ?) AND (CAT2_ID IS NULL OR CAT2_ID = '' OR CAT2_ID = ?) AND (CAT3_ID IS NULL OR CAT3_ID = '' OR CAT3_ID = ?) AND (CAT4_ID IS NULL OR CAT4_ID = '' OR CAT4_ID = ?) AND (CAT5_ID IS NULL OR CAT5_ID = '' OR CAT5_ID = ?) AND (CAT6_ID IS NULL OR CAT6_ID = '' OR CAT6_ID = ?) AND (CAT7_ID IS NULL OR CAT7_ID = '' OR CAT7_ID = ?) AND (CAT8_ID IS NULL OR CAT8_ID = '' OR CAT8_ID = ?))"
                    , new Object[]{mcgrpId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id});
            if (beans == null || beans.isEmpty()) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable ex) {
            LOG.error("Check mc group failed!", ex);
            return false;
        }
    }

    /**
     * With all set, every line must pass and the first failure stops the check; otherwise only the
     * line at index is checked. An empty document always returns false.
     */
    public static synchronized boolean checkChangeQty(Boolean all, BigDecimal qty, int index) {
        int listSize = XposGlobal.xposlogic.xposlineList.size();
        if (listSize <= 0) return false;
        if (all) {
            for (int i = 0; i < listSize; i++) {
                if (!checkChangeQty(qty, i)) return false;
            }
            return true;
        }
        return checkChangeQty(qty, index);
    }

    public static synchronized void setDisc() {
        try {
            // With this setting on, a list price below the net price is raised to the net price
            // before the discount is derived.
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingDiscPriceSetId)
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice) < 0) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;
            }
            // Both calculation types derive the discount the same way: a zero list price takes the
            // default discount, which also avoids dividing by zero.
            if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.compareTo(ZERO) == 0) {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                } else {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = Calculator.getDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice, XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum + "%";
                }
            } else {
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.compareTo(ZERO) == 0) {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                } else {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = Calculator.getDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice, XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum + "%";
                }

            }
        } catch (Throwable ex) {
            LOG.error("Set discount failed", ex);
        }
    }

    public static synchronized void setNetPriceByDiscPercentage() {
        try {
            if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                // Type "A" treats discNum as percent off, so a list price of 200 with 10 gives 200
                // × 0.90 = 180. Other types treat it as percent paid, so the same inputs give 20.
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.multiply(BigDecimal.ONE.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            } else {
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP)));
            }
        } catch (Throwable ex) {
            LOG.error("Set net price by discount percentage Failed", ex);
        }
    }

    /**
     * Applies the same rule as setNetPriceByDiscPercentage to the given values without touching
     * the current line. Any failure, including a null argument, returns zero.
     */
    public static synchronized BigDecimal getNetPriceByDiscPercentage(BigDecimal listPrice, BigDecimal discNum) {
        try {
            if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                return XposArith.getRoundPrice(listPrice.multiply(BigDecimal.ONE.subtract(discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            } else {
                return XposArith.getRoundPrice(listPrice.multiply(discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP)));
            }
        } catch (Throwable ex) {
            return ZERO;
        }
    }


    public static synchronized void setNetPriceByLineTotalAftDisc() {
        try {
            // A null total counts as zero and a null quantity as one. A zero quantity throws,
            // which is logged and leaves the net price unchanged. For example, 100 over a quantity
            // of 3 gives 33.3333333333 before price rounding.
            XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposArith.getRoundPrice((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc == null ? ZERO : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc).divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty == null ? BigDecimal.ONE : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 10, BigDecimal.ROUND_HALF_UP));
        } catch (Throwable ex) {
            LOG.error("Set total price by line failed", ex);
        }
    }


    public static synchronized String getXposBussinessControlApproveEmpId() {
        String approveEmpId = "";
        return approveEmpId;
    }

    /**
     * Without a VIP class or points, the configured default ratio is returned. Otherwise the first
     * rate row whose points band contains the point value is used. Rows with both band ends null
     * are excluded, and an open end is unbounded on that side. If no row matches, the default
     * ratio is returned.
     */
    public static synchronized BigDecimal getVipRedeemRatio(String orgId, String classId, BigDecimal appSettingRedeemRatio, BigDecimal point) {
        if (classId == null || classId.isEmpty() || point == null) {
            return appSettingRedeemRatio;
        } else {
            List<Object> entities = LocalPersistence.getResultList(PosRedemptionRate.class,
                                           "SELECT * FROM POS_REDEMPTION_RATE WHERE CLASS_ID = ? AND ORG_ID = ? AND REDEMPTION_RATE IS NOT NULL AND (PTS_FROM IS NULL OR PTS_FROM <= ?) AND (PTS_TO IS NULL OR PTS_TO >= ?) AND (PTS_FROM IS NOT NULL OR PTS_TO IS NOT NULL)",
                    new Object[]{classId, orgId, point, point});
            if (entities == null || entities.isEmpty()) {
                return appSettingRedeemRatio;
            } else {
                return ((PosRedemptionRate) entities.get(0)).getRedemptionRate();
            }
        }
    }
}
