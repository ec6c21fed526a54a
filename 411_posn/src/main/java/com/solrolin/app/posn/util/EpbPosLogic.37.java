package com.solrolin.app.posn.util;

import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.persistence.internal.helper.NonSynchronizedVector;

/**
 * Holds the state of one POS document: its settings, header, the current line, the VIP and the
 * list of lines. Many methods reach this state through EpbPosGloabl.epbPoslogic rather than this,
 * so they agree only when that static field refers to this instance.
 */
public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public EpbPosVip epbPosVip;

    public List<EpbPosLine> epbPosLineList;

    // Turns vector rows of a native query result into single values or object arrays
    public List sanitizeNativeQueryResult(List l) {
        // A null or empty input goes back unchanged, so a caller may still get null.
        if (l == null || l.isEmpty()) {
            return l;
        }

        List lResult = l;

        // Only the first element is checked; once it is a NonSynchronizedVector, every element is
        // cast to one, and a mixed list throws ClassCastException.
        if (l.get(0) instanceof NonSynchronizedVector) {
            lResult = new ArrayList();

            NonSynchronizedVector lNonSynchronizedVector;
            for (Object lObject : l) {
                lNonSynchronizedVector = (NonSynchronizedVector) lObject;

                // A one-column row becomes its bare value and a wider row becomes an Object[], so
                // a caller sees different element types for different column counts.
                if (lNonSynchronizedVector.size() == 1) {
                    lResult.add(lNonSynchronizedVector.get(0));
                } else {
                    lResult.add(lNonSynchronizedVector.toArray());
                }
            }
        }

        return lResult;
    }

    /**
     * Sets VIP discounts on lines, or falls back to calCampaignForHeadDisc when the VIP discount
     * setting is not "Y". Any failure, including a null setting or price, is logged and shown to
     * the user instead of being thrown.
     */
    public void calCampaignForHeadDiscOrNo() {
        try {
            // transType must be non-null here or the call ends in the catch block.
            if (epbPosMas.transType.equals("E")) {
                if(!EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetCont.equals("Y")){
                    BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                    int listSize = epbPosLineList.size();
                    BigDecimal vipDisc = EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc;
                    // Without a VIP ID, this return skips the VIP discount pass below and also
                    // skips calCampaignForHeadDisc.
                    if (EpbPosGloabl.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosMas.vipID)) {
                        return;
                    } else {
                        for (int i = 0; i < listSize; i++) {
                            // getPosLine(i) sets the current epbPosLine, so the fields after it
                            // refer to line i.
                            getPosLine(i);
                            // Only lines with no srcLocId have their VIP discount rewritten.
                            if (epbPosLine.structEpbPosLine.srcLocId == null || "".equals(epbPosLine.structEpbPosLine.srcLocId)) {
                                    // With redeem calculation "B", lines of type "X" get the
                                    // default discount instead of the VIP rate.
                                    if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("B") && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {
                                    epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                                } else {
                                    epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                                }
                            }
                        }
                    }

                }
            }
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipDisc != null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipDisc)) {
                if ((EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G"))
                        && !(EpbPosGloabl.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.vipID).equals("")) {
                    // Only a header VIP discount strictly between 0 and 100 triggers the per-line
                    // pass; createVipDiscItem still runs when it does not.
                    if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipDisc != null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipDisc)
                            && EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc.compareTo(BigDecimal.ZERO) > 0
                            && EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc.compareTo(new BigDecimal("100")) < 0) {
                        String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                        BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                        Map<String, BigDecimal> discCatToDiscTotal = EpbPosLogicEx.getTotalDiscOfListPrice();
                        BigDecimal vipDiscToDiscTotalAmt = discCatToDiscTotal.get("VIPDISC");
                        BigDecimal pbDiscToDiscTotalAmt = discCatToDiscTotal.get("PBDISC");
                        for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosLineList.size(); i++) {
                            EpbPosGloabl.epbPoslogic.getPosLine(i);

                            // When the VIP total is larger, eligible lines go back to list price
                            // with default discount values. Otherwise every line gets the default
                            // VIP discount.
                            if (vipDiscToDiscTotalAmt.compareTo(pbDiscToDiscTotalAmt) > 0) {
                                if ((!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X"))
                                        && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null
                                        && !"".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                        && ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null
                                        || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId)))
                                        && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")
                                        && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO) > 0
                                        ) {
                                    // This repeats the test at the top of the loop and is always
                                    // true here, so the else branch never runs.
                                    if (vipDiscToDiscTotalAmt.compareTo(pbDiscToDiscTotalAmt) > 0) {
                                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
                                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = defDiscChr;
                                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum = defDiscNum;
                                    } else {
                                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                                    }
                                } else {
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                                }
                                // Totals are recalculated on every line so they match the discount
                                // fields set above.
                                EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            } else {
                                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                                EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            }
                        }
                    }
                    EpbPosLogicEx.createVipDiscItem();
                }
            } else {
                calCampaignForHeadDisc();
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

}
