package com.solrolin.app.posn.util;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;

/**
 * Builds campaign discount lines and derives the VIP discount amount, working through the shared
 * current line held in EpbPosGlobal.epbPoslogic.
 */
public class EpbPosCampaignUtl {

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);

    /**
     * Appends one "M" line that carries a shop discount of discAmt, tagged with the campaign keys,
     * and marks the campaign calculation as done.
     */
    private static void createShopDiscAmtLine(String pbcamCode, String pbcamLocId, String pbcamDocId,
            BigDecimal pbcamRecKey, String pbcamType, String mcId, BigDecimal discAmt,
            String headFlg, String vipDiscFlg, String ptsFlg, BigDecimal coef, String mcName) {
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_43", "Shop Discount", null);
        // addPosLine makes a new current line, and every assignment below writes into it, so this
        // call has to come first.
        EpbPosGlobal.epbPoslogic.addPosLine();
        // fill in line info
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = epMsg.getMsg();
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "M";
        // The line total is stored negative while the discount stays positive, with stkQty -1 and
        // netPrice discAmt; a discAmt of 10 gives a total of -10.
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = discAmt.multiply(NEGATIVE_ONE);
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = discAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId = mcId;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = pbcamCode;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = pbcamLocId;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = pbcamDocId;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = pbcamRecKey;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = pbcamType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discAmt;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = coef;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipId = EpbPosGlobal.epbPoslogic.epbPosMas.vipID;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = mcName;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = headFlg;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = vipDiscFlg;
        // Only trans types "G" and "J" get cashCarryFlg 'N'; every other type, null included, gets
        // 'Y'.
        if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
        } else {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
        }
        // The line is added to the list before calDocumentLine runs on it.
        EpbPosGlobal.epbPoslogic.addPosLineToList();
        EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLine();
        // "C" is set only after the line is added and calculated.
        EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
    }
    /**
     * Writes a vipDisc onto every line in the list and returns the VIP discount total, which is
     * zero when VIP discount is prohibited.
     */
    private static BigDecimal getVipDiscountAmount() {
        BigDecimal vipDiscAmt = ZERO;
        int count = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        BigDecimal vipDisc = ZERO;
        // check if vip discount is prohibited
        boolean blnVipDiscFlg = prohibitVipdisc();
        // When prohibited, the lines get the default discount number, but the master vipDisc keeps
        // whatever value it held before.
        if (blnVipDiscFlg) {
            // use the default discount instead of the vip discount.
            vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount = false;
            for (int i = 0; i < count; i++) {
                // getPosLine(i) loads line i as the current line, so each assignment below changes
                // line i.
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) {
                    // stock lines of type "X" keep their own discount.
                    if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                    }
                } else {
                    // Lines with a null or empty stkId always get the discount, whatever their
                    // lineType.
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                }
            }
        } else {
            vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = vipDisc;
            EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount = true;
            for (int i = 0; i < count; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) {
                    // stock lines of type "X" keep their own discount.
                    if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                    }
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                }
            }
        }
        // calculate the vip discount amount only when vip discount is not prohibited.
        if (!blnVipDiscFlg) {
            // the settings may treat vip discount as general discount.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)) {
            } else {
                // Set to true a few lines above in this branch, so this check always passes here.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.allowVipDiscount) {
                    vipDiscAmt = EpbPosLogicEx.calVipDiscTotalAmt();
                }
            }
        }
        return vipDiscAmt;
    }
}
