package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosPtsRedemptionLimit;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.PosVipClass;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Validation checks for POS transactions, such as return control, total
 * amounts per tax rate, VIP points and e-voucher redemption, quantity changes,
 * line modification, and payment method lookups.
 */
public class EpbPosCheckUtility {

    private static final Log LOG = LogFactory.getLog(EpbPosCheckUtility.class);

    private static final BigDecimal ZERO = BigDecimal.ZERO;


    /**
     * Check return control.
     *
     * @return true, if successful
     */
    public static boolean checkReturnControl() {
        try {
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                for (int i = 0; i < listSize; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    // On a return ("E"), every line except "X" lines must come from a "POSN"
                    // source document with a non-empty id. Otherwise the stock id is reported and
                    // the check fails.
                    if (!EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode == null || !"POSN".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode))) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_54", "POS Return must transfer from POS Sales Receipt:", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, epMsg.getMsgTitle());
                        return false;
                    }
                    // A transferred line may not return more than the quantity left to return.
                    // Magnitudes are compared, so negative quantities work too.
                    if ("POSN".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.length() != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.leftRtnQty.abs()) > 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_54", "POS Return must transfer from POS Sales Receipt:", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, epMsg.getMsgTitle());
                        return false;
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("failed to checkReturnControl", ex);
            return false;
        }
    }

    /**
     * For transaction types "A" and "G", this fails when the grand total is negative or when lines
     * grouped by formatted tax rate sum to a negative amount at any rate. Other types always pass.
     */
    public static boolean checkPosTotalAmount() {
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if (EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.signum() == -1) {
                return false;
            } else {
                Map<String, BigDecimal> taxRateToAmtMapping = new HashMap<String, BigDecimal>();
                taxRateToAmtMapping.keySet();
                for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    // Rates are grouped by their formatted text, so rates that format the same
                    // merge into one group.
                    String taxRate = EpbSharedObjects.getTaxRateFormat().format(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate);
                    if (taxRateToAmtMapping.containsKey(taxRate)) {
                        taxRateToAmtMapping.put(taxRate, taxRateToAmtMapping.get(taxRate).add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc));
                    } else {
                        taxRateToAmtMapping.put(taxRate, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    }
                }
                for (String rate : taxRateToAmtMapping.keySet()) {
                    if (taxRateToAmtMapping.get(rate).compareTo(BigDecimal.ZERO) < 0) {
                        LOG.info("Early Return, Negative amount." + "tax Rate is " + rate + ", Amount is " + taxRateToAmtMapping.get(rate));
                        return false;
                    }
                }


            }

        }
        return true;
    }


    /**
     * Check pos vip change new card no.
     *
     * @param orgId  the org id
     * @param points the points
     * @return true, if successful
     */
    public static boolean checkPosVipChangeNewCardNo(final String orgId, final BigDecimal points) {
        try {
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
                return false;
            }
            // The check needs both a VIP id and a class id. It also returns false when the VIP
            // setting is "B".
            if (EpbPosGlobal.epbPoslogic.epbPosVip.vipId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosVip.vipId) || EpbPosGlobal.epbPoslogic.epbPosVip.classId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosVip.classId)) {
                return false;
            }
            // The class lookup matches an org-less class, the org itself, its ref org or its
            // master org.
            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosVip.classId, orgId, orgId, orgId}));
            if (posVipClass == null) {
                return false;
            } else if (posVipClass.getNextClassCode() == null || "".equals(posVipClass.getNextClassCode())) {
                return false;
            } else if (points.compareTo(posVipClass.getUpgradePoints()) >= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("failed to checkPosVipChangeNewCardNo", throwable);
        }
        return false;
    }


    /**
     * Check change qty.
     *
     * @param all   the all
     * @param qty   the qty
     * @param index the index
     * @return true, if successful
     */
    public static boolean checkChangeQty(final Boolean all, final BigDecimal qty, final int index) {
        // With no lines, every quantity change is refused.
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        if (listSize <= 0) {
            return false;
        }
        // When all is set, every line must pass, and the first failing line stops the loop and its
        // message. Note that all is unboxed, so a null value throws.
        if (all) {
            for (int i = 0; i < listSize; i++) {
                if (!checkChangeQty(qty, i)) {
                    return false;
                }
            }
            return true;
        } else {
            return checkChangeQty(qty, index);
        }
    }


    /**
     * Check change qty.
     *
     * @param qty   the qty
     * @param index the index
     * @return true, if successful
     */
    public static boolean checkChangeQty(final BigDecimal qty, final int index) {
        EpbPosGlobal.epbPoslogic.getPosLine(index);
        // Points redemption applies to "X" lines flagged refFlg3 "Y", or to any "X" line when
        // e-voucher redemption is off. The && clauses bind tighter than the ||.
        if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3) || "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher)) {
            BigDecimal cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts;
            // Absolute quantity is compared, so negative input is checked by magnitude against the
            // VIP's cumulative points.
            if (qty.abs().compareTo(cumPts) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_41", "Cum pts can not less than input qty!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            // With posO2oVendor "B", the setting's O2O ratio is used, or zero when the VIP may not
            // redeem points. Otherwise the ratio comes from the VIP class. A zero or null ratio
            // skips the limit check.
            BigDecimal redeemRatio = "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor) ? "N".equals(EpbPosGlobal.epbPoslogic.epbPosVip.allowPointsRedeem) ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oRedeemRatio : EpbPosLogicEx.getVipRedeemRatio(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio, qty);
            List<PosPtsRedemptionLimit> posPtsRedemptionLimits = EpbPosLogicEx.getPosPtsRedemptionLimit(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
            if (posPtsRedemptionLimits != null && !posPtsRedemptionLimits.isEmpty() && redeemRatio != null && redeemRatio.compareTo(BigDecimal.ZERO) != 0) {
                BigDecimal maxPosPtsRedemptionAmt = BigDecimal.ZERO;
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                for (int i = 0; i < listSize; i++) {
                    // The line being changed is left out, because the redemption amount is checked
                    // against the other lines only. getPosLine(i) changes the current line, so
                    // after this loop epbPosLine no longer points at index.
                    if (i != index) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.length() != 0 && ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                            BigDecimal RedemptionPercent = new BigDecimal(100);

                            for (PosPtsRedemptionLimit posPtsRedemptionLimit : posPtsRedemptionLimits) {
                                // Limits are tried in list order and the first match wins, so a
                                // row with fewer filled ids placed earlier shadows more specific
                                // rows. An empty or null id in the limit matches any value on the
                                // line.
                                if ((posPtsRedemptionLimit.getBrandId() == null || posPtsRedemptionLimit.getBrandId().length() == 0 || posPtsRedemptionLimit.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId)) && (posPtsRedemptionLimit.getCat1Id() == null || posPtsRedemptionLimit.getCat1Id().length() == 0 || posPtsRedemptionLimit.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id)) && (posPtsRedemptionLimit.getCat2Id() == null || posPtsRedemptionLimit.getCat2Id().length() == 0 || posPtsRedemptionLimit.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id)) && (posPtsRedemptionLimit.getCat3Id() == null || posPtsRedemptionLimit.getCat3Id().length() == 0 || posPtsRedemptionLimit.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id)) && (posPtsRedemptionLimit.getCat4Id() == null || posPtsRedemptionLimit.getCat4Id().length() == 0 || posPtsRedemptionLimit.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id)) && (posPtsRedemptionLimit.getCat5Id() == null || posPtsRedemptionLimit.getCat5Id().length() == 0 || posPtsRedemptionLimit.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id)) && (posPtsRedemptionLimit.getCat6Id() == null || posPtsRedemptionLimit.getCat6Id().length() == 0 || posPtsRedemptionLimit.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id)) && (posPtsRedemptionLimit.getCat7Id() == null || posPtsRedemptionLimit.getCat7Id().length() == 0 || posPtsRedemptionLimit.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id)) && (posPtsRedemptionLimit.getCat8Id() == null || posPtsRedemptionLimit.getCat8Id().length() == 0 || posPtsRedemptionLimit.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                    RedemptionPercent = posPtsRedemptionLimit.getRedemptionPercent();
                                    break;
                                }
                            }
                            // Each other stock line ("S" or "N" type with a stock id) adds its
                            // discounted total times the first matching limit's percent, rounded.
                            // A line matching no limit counts in full at 100 percent. For example,
                            // a 200.00 line with a 30 percent limit adds 60.00.
                            maxPosPtsRedemptionAmt = maxPosPtsRedemptionAmt.add(EpbPosLogicEx.getRoundPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(RedemptionPercent).divide(new BigDecimal(100))));
                        }
                    }
                }
                if (redeemRatio.multiply(qty).compareTo(maxPosPtsRedemptionAmt) > 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_73", "You can not redeem more than $", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + maxPosPtsRedemptionAmt, epMsg.getMsgTitle());
                    return false;
                }
            }
            // posPtsRedemptionLimits is cleared here even when the limit check above was skipped.
            // A null list would throw at this point, and this method has no catch.
            posPtsRedemptionLimits.clear();
            // The redeemed amount is ratio times points. If rounding it to currRoundPoint decimals
            // changes it, the points cannot map to an exact currency amount and are refused. For
            // example, with a ratio of 0.3, 5 points and 2 decimals, the amount is 1.5, which
            // passes.
            BigDecimal redeemAmt = EpbPosLine.getSHWRLineAmount(redeemRatio.multiply(qty));
            if (BigDecimal.ZERO.compareTo(redeemAmt) != 0) {
                BigDecimal redeemAmtAftRound = redeemAmt.setScale(EpbPosGlobal.epbPoslogic.epbPosSetting.currRoundPoint, RoundingMode.HALF_UP);
                if (redeemAmtAftRound.compareTo(redeemAmt) != 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_98", "Please key in a right points", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + redeemRatio + "*" + qty + " != " + redeemAmtAftRound, epMsg.getMsgTitle());
                    return false;
                }
            }
        }

        // After the loop above, epbPosLine may be the last line visited and not the line at index,
        // because this check reads the current line and is not re-fetched here.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont) && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.passCode != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.passCode.length() != 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_62", "You can not change evoucher.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher)) {
            BigDecimal evoucher = EpbPosGlobal.epbPoslogic.epbPosVip.totalEvoucher;
            if (qty.abs().compareTo(evoucher) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_61", "Total evoucher can not less than input qty!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        } else if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.length() != 0 && ((BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) > 0 && qty.compareTo(BigDecimal.ZERO) > 0) || (BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) > 0 && qty.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) < 0))) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_79", "Stop! this is return item", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }

        // Lines with raeFlg "A" or "B" are never changeable, and no message is shown.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
            return false;
        }
        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
            return false;
        }
        return true;
    }


    /**
     * Check modify posline.
     *
     * @param modifiedType the modified type
     * @param index        the index (posLine Index)
     * @return true, if successful
     */
    public static boolean checkModifyPosline(final String modifiedType, final int index) {
        try {
            EpbPosGlobal.epbPoslogic.getPosLine(index);
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
                return false;
            }
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
                return false;
            }
            // A line with an mcId is modifiable only for type "A" or when the setting allows
            // campaign items. Type "A" also bars unicode-flagged lines, and types "A"/"C" bar
            // e-voucher lines that carry a refNo.
            if ("A".equals(modifiedType) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId) || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingModifyCamItem)) {
                //unicode item is not allowed
                if ("A".equals(modifiedType) && Character.valueOf('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.unicodeFlg)) {
                    return false;
                }
                //e-voucher is not allowed
                if ("A".equals(modifiedType) || "C".equals(modifiedType)) {
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont) && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo.length() != 0) {
                        return false;
                    }
                }
            } else {
                //cam item
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("Failed to checkModifyPosline", throwable);
            return false;
        }
        return true;
    }

    /**
     * Checks if is pp card.
     *
     * @param pmId the pm id
     * @return true, if is pp card
     */
    public static boolean isPpCard(final String pmId) {
        PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
        // Both 'Y' and 'Z' flags count as a PP card. An unknown pmId returns false.
        if (null != pospaymetod && (Character.valueOf('Y').equals(pospaymetod.getPpcardFlg()) || Character.valueOf('Z').equals(pospaymetod.getPpcardFlg()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if is sub payment.
     *
     * @param pmId the pm id
     * @return true, if is sub payment
     */
    public static boolean isSubPayment(final String pmId) {
        if (pmId == null || pmId.length() == 0) {
            return false;
        }
        PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
        // A method is a sub payment only if it is flagged 'Y' and at least one sub method exists
        // for the org. That sub method must be tied to this pmId or have no pmId.
        if (posPayMethod == null || posPayMethod.getSubPmIdFlg() == null || !"Y".equals(posPayMethod.getSubPmIdFlg().toString())) {
            return false;
        } else {
            List<PosSubPayMethod> posSubPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosSubPayMethod.class, "SELECT * FROM POS_SUB_PAY_METHOD WHERE ORG_ID = ? AND (PM_ID IS NULL OR PM_ID = '' OR PM_ID = ?)", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
            return !posSubPayMethods.isEmpty();
        }
    }
}
