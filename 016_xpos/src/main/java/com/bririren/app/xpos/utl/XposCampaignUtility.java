package com.bririren.app.xpos.utl;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposCampaignUtility {
    
    private static final Log LOG = LogFactory.getLog(XposCampaignUtility.class);

    private static final BigDecimal ZERO
            = BigDecimal.ZERO;

    public static final String RETAIL_MIN_PRICE = "retailMinPrice";

    public static final String RETAIL_NET_PRICE = "retailNetPrice";

    /**
     * Does nothing for transaction types other than A, G, B and T, and still returns true in that
     * case. Any failure is logged and reported as false, so callers must check the result.
     */
    public static synchronized boolean removeCampaign() {
        try {
            if ("A".equals(XposGlobal.xposlogic.xposmas.transType)
                    || "G".equals(XposGlobal.xposlogic.xposmas.transType)
                    || "B".equals(XposGlobal.xposlogic.xposmas.transType)
                    || "T".equals(XposGlobal.xposlogic.xposmas.transType)) {

                // drop non-stock M/Y/Z lines, reset campaign data on the others
                int size = XposGlobal.xposlogic.xposlineList.size();
                // Walks backwards so that removing index i does not shift the lines still to be
                // visited.
                for (int i = size - 1; i >= 0; i--) {
                    // Loads line i into xposlogic.xposline; every field read and write below goes
                    // through that shared reference.
                    XposGlobal.xposlogic.getXposline(i);
                    // Only lines with no stock id and line type M, Y or Z are dropped; lines with
                    // a stock id are kept even if they have one of those types.
                    if ((XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null
                            || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId))
                            && ("M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                            || "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                            || "Z".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
                        XposGlobal.xposlogic.xposlineList.remove(i);
                        continue;
                    }
                    XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice
                            = ZERO;
                    // Campaign fields are cleared only on lines with a non-empty mcId or headMcId;
                    // other lines keep them and get just the camPrice reset above.
                    if ((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null
                            && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                            || (XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId != null
                            && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId))) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId
                                = "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey
                                = null;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType
                                = null;
                        // Set before the reset so that the two recalculations below redo the VIP
                        // and head discount instead of keeping the old result.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead
                                = true;

                        // Reset all general flg
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbPtsFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbVipDiscFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbHeadFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum;
                        // mcId is first cleared and then set from pbMcId, so it ends up with the
                        // pb value rather than an empty string.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId
                                = XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId;

                        // force recalculate vip/head discount
                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                    }
                }
                // Lines are merged only after the loop, when removal and reset are finished for
                // every line.
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.cmbpluFlg)) {
                    XposCommonUtility.combineXposline();
                }
            }
            return true;
        } catch (Throwable e) {
            LOG.error("Remove campaign failed", e);
            return false;
        }
    }

    /**
     * Returns false when isCalCamPayemnt is false and the calcampay setting is Y, so that case
     * runs only from the payment path.
     */
    public static synchronized boolean callCampaign(boolean isCalCamPayemnt) {
        boolean result = true;
        if (!isCalCamPayemnt && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
            return false;
        }

        // For type E, return lines are merged and false is returned; no campaign is calculated.
        if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
            XposCommonUtility.combineReturnPosLine();
            return false;
        } else if ("A".equals(XposGlobal.xposlogic.xposmas.transType)
                || "G".equals(XposGlobal.xposlogic.xposmas.transType)) {
            // prepare data
            if (XposGlobal.xposlogic.xposlineList.size() <= 0) {
                // An empty line list returns false before removeCampaign, so no state is changed.
                return false;
            }
            // Existing campaign results, used coupons and the status are reset before
            // recalculating, so results do not pile up across calls.
            removeCampaign();
            XposGlobal.xposlogic.usedSvCoupons.clear();
            XposGlobal.xposlogic.xposmas.calCamStatus = "B";

            // calculate with sv coupons first, then without
            boolean isCalSvCoupon = !XposGlobal.xposlogic.xposSvCouponList.isEmpty();
            if (isCalSvCoupon) {
                // start with sv coupon
                result = callCampaignExceptionAdditionalDiscount(
                        isCalCamPayemnt, true);
                // If the sv coupon pass fails, the method returns before the pass without coupons
                // and before finalizing.
                if (!result) {
                    return false;
                }
            }

            // without sv coupon
            result = callCampaignExceptionAdditionalDiscount(isCalCamPayemnt,
                    false);

            // finalize
            if (isCalSvCoupon) {
                calCampaign2ExceptionAdditionalDiscount(true);
            }
            calCampaign2ExceptionAdditionalDiscount(false);

            // calculate VIP discount or total receipt discount
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnableVipDisc)) {
                callCampaignForAdditionalDiscount();
            } else {
                callCampaignForTotalReceiptDisc();
            }

            return result;
        }

        // Any transaction type other than A, G and E ends here with no calculation.
        return false;
    }

}
