package com.bririren.app.xpos.utl;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposDocumentUtility {
    private static final Log LOG = LogFactory.getLog(XposDocumentUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Used to flip the sign of the source amounts for transaction type E.
     */
    private static final BigDecimal MINUSONE = new BigDecimal(-1);

    /**
     * Spreads VIP, mix and match and charge amounts from their source lines onto the item lines of
     * the current transaction held in XposGlobal.xposlogic, for transaction types A, E and H only.
     * It rebuilds xposlinedistList, removes qualifying charge lines whose net and tax are both
     * zero, and changes the state of the lines in place.
     */
    public static void distributeDocument() {
        try {
            if ("A".equals(XposGlobal.xposlogic.xposmas.transType)
                    || "E".equals(XposGlobal.xposlogic.xposmas.transType)
                    || "H".equals(XposGlobal.xposlogic.xposmas.transType)) {

                // The distribution list is cleared before the empty-list check, so an empty
                // transaction also ends with no distribution records.
                XposGlobal.xposlogic.xposlinedistList.clear();

                int i, j;

                //1. delete Charge Item if charge amount = 0
                int lineCount = XposGlobal.xposlogic.xposlineList.size();
                // With no lines there is nothing to remove or spread.
                if (lineCount == 0) {
                    return;
                }

                // Walks backwards so that removing line i does not shift the indexes of lines
                // still to be visited.
                for (i = (lineCount - 1); i >= 0; i--) {

                    // getXposline loads the line at the index into XposGlobal.xposlogic.xposline;
                    // every read below goes through that shared slot, so any call with another
                    // index replaces what the following statements see.
                    XposGlobal.xposlogic.getXposline(i);

                    if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && (
                            "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist) ||
                            (XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist != null &&
                            !"N".equals(XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist) &&
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null &&
                            !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist)))) {

                        boolean zeroFlag = false;

                        if (ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet) == 0
                                && ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax) == 0) {
                            zeroFlag = true;
                        }

                        if (zeroFlag) {
                            // A charge line is dropped only when both its net and its tax are
                            // zero; a line with zero net and non-zero tax is kept.
                            XposGlobal.xposlogic.xposlineList.remove(i);
                        }
                    }

                }


                //velidate charge item, discount item;
                BigDecimal vipDiscDist = ZERO;
                BigDecimal vipDiscTaxDist = ZERO;
                BigDecimal headDiscDist = ZERO;
                BigDecimal headDiscTaxDist = ZERO;
                BigDecimal boudleDiscDist = ZERO;
                BigDecimal boudleDiscTaxDist = ZERO;
                BigDecimal vipTotalNet = ZERO;
                BigDecimal vipTotalTax = ZERO;
                BigDecimal vipDistributeTotalNet = ZERO;
                BigDecimal vipDistributeTotalTax = ZERO;
                int maxVipIndex = -1;
                BigDecimal maxVipAmt = ZERO;
                BigDecimal headTotalNet = ZERO;
                BigDecimal headTotalTax = ZERO;
                BigDecimal headDistributeTotalNet = ZERO;
                BigDecimal headDistributeTotalTax = ZERO;
                int maxHeadIndex = -1;
                BigDecimal maxHeadAmt = ZERO;
                BigDecimal boudleTotalNet = ZERO;
                BigDecimal boudleTotalTax = ZERO;
                BigDecimal boudleDistributeTotalNet = ZERO;
                BigDecimal boudleDistributeTotalTax = ZERO;
                int maxBoudleIndex = -1;
                BigDecimal maxBoudleAmt = ZERO;
                // Recounted because the loop above may have removed lines; the old count would run
                // past the end of the list.
                lineCount = XposGlobal.xposlogic.xposlineList.size();

                // Each pass treats line i as a possible source of a discount or charge and spreads
                // its amount over the item lines it refers to. Every accumulator is reset at the
                // top, so nothing carries from one source line to the next.
                for (i = 0; i < lineCount; i++) {
                    //1. get ref Item(discount, charge item)
                    String type = "";
                    String headdiscMcId = "";
                    String svId = "";
                    String mcId = "";
                    String subMcId = "";
                    String subMcRemark = "";
                    String svtype = "";
                    int refLineNo = -1;
                    String refLtkId = "";
                    String refStkName = "";
                    String pbcamCode = "";
                    String pbcamLocId = "";
                    String pbcamDocId = "";
                    BigDecimal pbcamRecKey = null;
                    //clear values
                    vipDiscDist = ZERO;
                    vipDiscTaxDist = ZERO;
                    headDiscDist = ZERO;
                    headDiscTaxDist = ZERO;
                    boudleDiscDist = ZERO;
                    boudleDiscTaxDist = ZERO;
                    vipTotalNet = ZERO;
                    vipTotalTax = ZERO;
                    vipDistributeTotalNet = ZERO;
                    vipDistributeTotalTax = ZERO;
                    maxVipIndex = -1;
                    maxVipAmt = ZERO;
                    headTotalNet = ZERO;
                    headTotalTax = ZERO;
                    headDistributeTotalNet = ZERO;
                    headDistributeTotalTax = ZERO;
                    maxHeadIndex = -1;
                    maxHeadAmt = ZERO;
                    boudleTotalNet = ZERO;
                    boudleTotalTax = ZERO;
                    boudleDistributeTotalNet = ZERO;
                    boudleDistributeTotalTax = ZERO;
                    maxBoudleIndex = -1;
                    maxBoudleAmt = ZERO;

                    // Line i must be reloaded here because the inner loops of the previous pass
                    // left another line in the shared slot.
                    XposGlobal.xposlogic.getXposline(i);
                    //clear data
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdisc = ZERO;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdiscTax = ZERO;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddisc = ZERO;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddiscTax = ZERO;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudledisc = ZERO;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudlediscTax = ZERO;


                    // Line type Y is a VIP discount source (type A), M is a mix and match source
                    // keyed by headMcId (type B), and a qualifying C charge line is keyed by svId
                    // (type C). Any other line leaves type empty and the whole pass does nothing.
                    if ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        // VIP(-)
                        vipDiscDist = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet;
                        vipDiscTaxDist = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax;
                        type = "A";
                    } else if ("M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        // Mix and Match(-)

                        headDiscDist = headDiscDist.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                        headDiscTaxDist = headDiscTaxDist.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                        type = "B";
                        headdiscMcId = XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId;
                    } else if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && (
                            "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist) ||
                            (XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist != null &&
                            !"N".equals(XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist) &&
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null &&
                            XposCommonUtility.isSaleVoucherDistributeStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)))) {
                        // Boudle(+)
                        boudleDiscDist = boudleDiscDist.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                        boudleDiscTaxDist = boudleDiscTaxDist.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                        type = "C";
                        svId = XposGlobal.xposlogic.xposline.structEpbPosLine.svId;
                    }

                    // For transaction type E the source amounts are negated, so the shares and
                    // remainders below carry the opposite sign. For example, a VIP line net of -10
                    // becomes 10 before it is spread.
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        vipDiscDist = vipDiscDist.multiply(MINUSONE);
                        vipDiscTaxDist = vipDiscTaxDist.multiply(MINUSONE);
                        headDiscDist = headDiscDist.multiply(MINUSONE);
                        headDiscTaxDist = headDiscTaxDist.multiply(MINUSONE);
                        boudleDiscDist = boudleDiscDist.multiply(MINUSONE);
                        boudleDiscTaxDist = boudleDiscTaxDist.multiply(MINUSONE);
                    }

                    // The reference fields are copied from the source line now, because the loops
                    // below load other lines into the shared slot and the source line can no
                    // longer be read.
                    if ("A".equals(type) ||
                            "B".equals(type) ||
                            "C".equals(type)) {
                        mcId = XposGlobal.xposlogic.xposline.structEpbPosLine.mcId;
                        subMcId = XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId;
                        subMcRemark = XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark;
                        svtype = "";

                        refLineNo = XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo;
                        refLtkId = XposGlobal.xposlogic.xposline.structEpbPosLine.stkId;
                        refStkName = XposGlobal.xposlogic.xposline.structEpbPosLine.name;
                        pbcamCode = XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode;
                        pbcamLocId = XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId;
                        pbcamDocId = XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId;
                        pbcamRecKey = XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey;
                        //1. select item
                        for (j = 0; j < lineCount; j++) {
                            XposGlobal.xposlogic.getXposline(j);
                            if ("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) ||
                                    "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                                //VIP
                                if ("A".equals(type) &&
                                        "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg)) {
                                    vipTotalNet = vipTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                                    vipTotalTax = vipTotalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                                    if (ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0 ||
                                            maxVipAmt.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0) {
                                        maxVipIndex = j;
                                        maxVipAmt = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                                    }
                                } else if ("B".equals(type) &&
                                        headdiscMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId)) {
                                    headTotalNet = headTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                                    headTotalTax = headTotalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                                    if (ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0 ||
                                            maxHeadAmt.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0) {
                                        maxHeadIndex = j;
                                        maxHeadAmt = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                                    }
                                } else if ("C".equals(type) &&
                                        svId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.svId)) {
                                    boudleTotalNet = boudleTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                                    boudleTotalTax = boudleTotalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                                    if (ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0 ||
                                            maxBoudleAmt.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0) {
                                        maxBoudleIndex = j;
                                        maxBoudleAmt = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                                    }
                                }
                            }
                        }
                        LOG.debug("boudleTotalNet:" + boudleTotalNet + ",boudleTotalTax:" + boudleTotalTax +
                                ",maxBoudleIndex:" + maxBoudleIndex + ",maxBoudleAmt:" + maxBoudleAmt);
                        // Nothing is spread when the source net and tax are both zero.
                        if (!(vipDiscDist.compareTo(ZERO) == 0 && vipDiscTaxDist.compareTo(ZERO) == 0 &&
                                headDiscDist.compareTo(ZERO) == 0 && headDiscTaxDist.compareTo(ZERO) == 0 &&
                                boudleDiscDist.compareTo(ZERO) == 0 && boudleDiscTaxDist.compareTo(ZERO) == 0)) {

                            //2. second select , get line amount
                            for (j = 0; j < lineCount; j++) {
                                XposGlobal.xposlogic.getXposline(j);
                                if (!("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) ||
                                        "M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) ||
                                        "C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) ||
                                        "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
                                    BigDecimal distributeAmt = ZERO;
                                    BigDecimal distributeTax = ZERO;
                                    //VIP
                                    if ("A".equals(type) &&
                                            "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg)) {
                                        // Each share is skipped when the source amount, the line
                                        // amount or the group total is zero. This avoids a divide
                                        // by zero and leaves such lines out of the running total.
                                        if (vipDiscDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 &&
                                                vipTotalNet.compareTo(ZERO) != 0) {
                                            // Share = source amount * line net / group net,
                                            // divided to 6 decimals HALF_UP and then passed
                                            // through getSHWRLineAmount. For example, a discount
                                            // of -10 over lines of 30 and 70 gives -3 and -7. With
                                            // three equal lines, -10/3 = -3.333333 each, and the
                                            // shares can sum to something other than -10.
                                            distributeAmt = Xposline.getSHWRLineAmount(vipDiscDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet).divide(vipTotalNet, 6, RoundingMode.HALF_UP));
                                            // The running total of the shares actually assigned is
                                            // what the remainder step compares against the source
                                            // amount.
                                            vipDistributeTotalNet = vipDistributeTotalNet.add(distributeAmt);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdisc = distributeAmt;
                                        }
                                        if (vipDiscTaxDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 &&
                                                vipTotalTax.compareTo(ZERO) != 0) {
                                            distributeTax = Xposline.getSHWRLineAmount(vipDiscTaxDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax).divide(vipTotalTax, 6, RoundingMode.HALF_UP));
                                            vipDistributeTotalTax = vipDistributeTotalTax.add(distributeTax);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdiscTax = distributeTax;
                                        }
                                        //Mix and Match
                                    } else if ("B".equals(type) &&
                                            headdiscMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId)) {
                                        if (headDiscDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 &&
                                                headTotalNet.compareTo(ZERO) != 0) {
                                            distributeAmt = Xposline.getSHWRLineAmount(headDiscDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet).divide(headTotalNet, 6, RoundingMode.HALF_UP));
                                            headDistributeTotalNet = headDistributeTotalNet.add(distributeAmt);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddisc = distributeAmt;
                                        }
                                        if (headDiscTaxDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 &&
                                                headTotalTax.compareTo(ZERO) != 0) {
                                            distributeTax = Xposline.getSHWRLineAmount(headDiscTaxDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax).divide(headTotalTax, 6, RoundingMode.HALF_UP));
                                            headDistributeTotalTax = headDistributeTotalTax.add(distributeTax);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddiscTax = distributeTax;
                                        }
                                        //Boudle
                                    } else if ("C".equals(type) &&
                                            svId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.svId)) {
                                        if (boudleDiscDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 &&
                                                boudleTotalNet.compareTo(ZERO) != 0) {
                                            distributeAmt = Xposline.getSHWRLineAmount(boudleDiscDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet).divide(boudleTotalNet, 6, RoundingMode.HALF_UP));
                                            boudleDistributeTotalNet = boudleDistributeTotalNet.add(distributeAmt);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudledisc = distributeAmt;
                                        }
                                        if (boudleDiscTaxDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 &&
                                                boudleTotalTax.compareTo(ZERO) != 0) {
                                            distributeTax = Xposline.getSHWRLineAmount(boudleDiscTaxDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax).divide(boudleTotalTax, 6, RoundingMode.HALF_UP));
                                            boudleDistributeTotalTax = boudleDistributeTotalTax.add(distributeTax);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudlediscTax = distributeTax;
                                        }
                                    }
                                    // A distribution record is written only when this line got a
                                    // non-zero net or tax share.
                                    if (ZERO.compareTo(distributeAmt) != 0 || ZERO.compareTo(distributeTax) != 0) {
                                        //addXposlinedist
                                        Xposlinedist.distributeDocUpdatePosinedisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo, XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.name,
                                                refLineNo, refLtkId, refStkName, mcId, subMcId, subMcRemark, headdiscMcId,
                                                svtype, svId, pbcamCode, pbcamLocId, pbcamDocId, pbcamRecKey, type,
                                                distributeAmt, distributeTax);

                                    }
                                }
                            }
                            //3. last update
                            BigDecimal distributeAmt = ZERO;
                            BigDecimal distributeTax = ZERO;
                            // vip
                            if (!(vipDiscDist.compareTo(vipDistributeTotalNet) == 0 && vipDiscTaxDist.compareTo(vipDistributeTotalTax) == 0)) {
                                // The remainder is added to the value already on the line, not set
                                // in its place, so that line ends with its own share plus the
                                // difference.
                                XposGlobal.xposlogic.getXposline(maxVipIndex);
                                distributeAmt = vipDiscDist.subtract(vipDistributeTotalNet);
                                distributeTax = vipDiscTaxDist.subtract(vipDistributeTotalTax);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdisc.add(distributeAmt);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdiscTax = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdiscTax.add(distributeTax);
                            }
                            //headDisc
                            if (!(headDiscDist.compareTo(headDistributeTotalNet) == 0 && headDiscTaxDist.compareTo(headDistributeTotalTax) == 0)) {
                                XposGlobal.xposlogic.getXposline(maxHeadIndex);
                                distributeAmt = headDiscDist.subtract(headDistributeTotalNet);
                                distributeTax = headDiscTaxDist.subtract(headDistributeTotalTax);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddisc.add(distributeAmt);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddiscTax = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddiscTax.add(distributeTax);
                            }
                            // boudleDisc
                            if (!(boudleDiscDist.compareTo(boudleDistributeTotalNet) == 0 && boudleDiscTaxDist.compareTo(boudleDistributeTotalTax) == 0)) {
                                XposGlobal.xposlogic.getXposline(maxBoudleIndex);
                                distributeAmt = boudleDiscDist.subtract(boudleDistributeTotalNet);
                                distributeTax = boudleDiscTaxDist.subtract(boudleDistributeTotalTax);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudledisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudledisc.add(distributeAmt);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudlediscTax = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudlediscTax.add(distributeTax);
                            }
                            // distributeAmt and distributeTax hold the values from the last
                            // remainder block that ran, and the line in the shared slot is the one
                            // loaded by that block, so the record written here belongs to that
                            // line.
                            if (ZERO.compareTo(distributeAmt) != 0 || ZERO.compareTo(distributeTax) != 0) {
                                //addXposlinedist
                                Xposlinedist.distributeDocUpdatePosinedisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo, XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.name,
                                        refLineNo, refLtkId, refStkName, mcId, subMcId, subMcRemark, headdiscMcId,
                                        svtype, svId, pbcamCode, pbcamLocId, pbcamDocId, pbcamRecKey, type,
                                        distributeAmt, distributeTax);
                            }
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            LOG.error("error distributing document", ex);
        }

    }

    /**
     * Synchronized wrapper that passes true to the overload taking a flag.
     */
    public static synchronized boolean calDocumentMasTotal() {
        return calDocumentMasTotal(true);
    }
}
