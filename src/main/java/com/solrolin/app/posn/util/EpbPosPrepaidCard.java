/*
 * Adds and removes the service-charge lines tied to a prepaid-card payment method on the current
 * POS document, all of which live in the shared EpbPosGlobal.epbPoslogic state. The create method
 * first clears the earlier charge lines for the same payment method through the single-method
 * remover, then appends one or two type "C" lines and recalculates document totals and payments.
 * The removers walk the line list from the end, drop matching "C" lines and recalculate totals
 * only when something was removed. Every public method catches Throwable and reports failure
 * through its return value instead of throwing.
 */
package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pptype;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosPrepaidCard {
    /**
     * Commons-logging logger for the progress and rejection messages of the create method;
     * failures caught in the catch blocks go to java.util.logging instead.
     */
    private static final Log LOG = LogFactory.getLog(EpbPosPrepaidCard.class);

    /**
     * Removes charge lines for one payment method, or for every payment method when pmId is null
     * or empty, and returns true when nothing failed, including when no line matched or the
     * document's transType is not "A", "G" or "E".
     */
    public static Boolean removePrepaidCardDiscChargeItem(String pmId, String ppId) {
        try {
            // Only these three transaction types are touched; any other type skips straight to
            // returning true with the list unchanged.
            if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    || ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    || ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

                if (listSize <= 0) {
                    return true;
                }

                boolean isFind = false;

                // Walks from the last index down so that remove(i) only shifts entries that were
                // already visited. Walking upward would skip the line after each removal.
                for (int i = listSize - 1; i >= 0; i--) {
                    // The checks below read epbPosGlobal.epbPoslogic.epbPosLine, so they rely on
                    // this call having loaded line i into that shared slot.
                    EpbPosGlobal.epbPoslogic.getPosLine(i);

                    // Only type "C" lines with a non-empty pmId qualify, which matches the lines
                    // this class creates.
                    if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pmId != null)
                            && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pmId.length() != 0)) {
                        // An empty pmId argument removes every qualifying line, whatever its ref4.
                        if((pmId == null || pmId.length() == 0)){
                            EpbPosGlobal.epbPoslogic.epbPosLineList.remove(i);
                            isFind = true;
                        }else if(pmId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pmId) && 
                                (ppId == null || ppId.trim().length() == 0) && 
                                (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4.trim().length() == 0)){
                            // Same pmId, no ppId given, and the line has no card reference in
                            // ref4. With pmId "P1" and ppId null, a "P1" line whose ref4 is "123"
                            // is kept.
                            EpbPosGlobal.epbPoslogic.epbPosLineList.remove(i);
                            isFind = true;
                        }else if(pmId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pmId) && 
                                (ppId != null && ppId.trim().length() != 0) && 
                                ppId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4)){
                            // Same pmId and the ppId equals the line's ref4, the field where the
                            // create method stores the card id.
                            EpbPosGlobal.epbPoslogic.epbPosLineList.remove(i);
                            isFind = true;
                        }
                    }
                }
                // Totals are recalculated only after at least one removal, so a pass that matches
                // nothing leaves the master totals as they were.
                if(isFind){
                    EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                }
            }

            return true;
        } catch (Throwable ex) {
            // Logged under EpbPosLogic's logger name at the globally configured level, then shown
            // to the user in two messages before returning false.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Clear Prepaid Card Discount charge item failed!");

            return false;
        }
    }
    /**
     * Removes every type "C" line whose pmId belongs to a payment method of the current
     * organisation with PPCARD_FLG 'Z', under the same transaction-type rule and backward walk as
     * the single-method remover.
     */
    public static Boolean removeAllPrepaidCardDiscChargeItem() {
        try {
            if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    || ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    || ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

                if (listSize <= 0) {
                    return true;
                }

                boolean isFind = false;

                // Backward iteration keeps the remaining indices valid after remove(i), as in the
                // method above.
                for (int i = listSize - 1; i >= 0; i--) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);

                    if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pmId != null)
                            && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pmId.length() != 0)) {
                            // The lookup runs again for each qualifying line, so a document with
                            // many "C" lines makes one query per line.
                            String sql = "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PPCARD_FLG = 'Z'";
                            List<Object> posPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosPayMethod.class, sql, Arrays.asList(new Object[] {
                                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                    })
                            );
                            // Entries come back as Object and are cast to PosPayMethod to compare
                            // their pmId with the line's pmId.
                            for (Object posPayMethod : posPayMethods) {
                                if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pmId.equals(((PosPayMethod) posPayMethod).getPmId())){
                                    EpbPosGlobal.epbPoslogic.epbPosLineList.remove(i);
                                    isFind = true;
                                    // Stops after the first match because line i is already gone;
                                    // comparing further methods against it could remove a second,
                                    // unrelated line at the same index.
                                    break;
                                }
                        }
                    }
                }
                // Recalculates totals only when a line was removed, so a document with no matching
                // lines keeps its totals.
                if(isFind){
                    EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                }
            }

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Clear Prepaid Card Discount charge item failed!");

            return false;
        }
    }

    /**
     * Adds charge lines for a prepaid-card payment. A null inputMoney adds one line for the amount
     * still owed, zero changes nothing, and a positive amount adds a discount line and a
     * difference line taken from the card type. Returns false on any rejected input or caught
     * error.
     */
    public static boolean createPrepaidCardDiscChargeItem(BigDecimal oriGrandTotal, BigDecimal oriReceivable, BigDecimal leftMustPay, BigDecimal inputMoney, String pmId, String ppId,
            String pptypeId) {
        try {
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

            // An empty document has nothing to charge against, so nothing is created.
            if (listSize <= 0) {
                LOG.info("listSize is 0");
                return false;
            }
            // Because of how the negations group, this rejects everything except "A", "G" and "E",
            // the same set the removers accept.
            if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    && !("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
                LOG.info("transType is not SALES or DEPOSIT or RETURN");
                return false;
            }
            // Both originals must be strictly positive. They are divisors below, so zero is
            // rejected as well as negative values.
            if (BigDecimal.ZERO.compareTo(oriReceivable) >= 0 || BigDecimal.ZERO.compareTo(oriGrandTotal) >= 0) {
                LOG.info("oriReceivable or oriGrandTotal less than 0");
                return false;
            }
            // A blank pmId is rejected here because passing it to the remover would clear the
            // charge lines of every payment method.
            if (pmId == null || pmId.trim().length() == 0) {
                LOG.info("pmId is empty");
                return false;
            }

            // no input amount: add a single service charge line for the amount still to be paid
            if (inputMoney == null) {
                // Clears the previous lines for this pmId that have no card reference, so that
                // calling again replaces the single charge line instead of stacking another one.
                if (!removePrepaidCardDiscChargeItem(pmId, null)) {
                    LOG.info("Failed to removePrepaidCardDiscChargeItem");
                    return false;
                }

                // A null, zero or negative remaining amount creates nothing and returns false,
                // after the earlier lines have already been removed.
                if (leftMustPay == null || BigDecimal.ZERO.compareTo(leftMustPay) >= 0) {
                    LOG.info("leftMustPay less than 0");
                    return false;
                }
                BigDecimal additionalAmt;
                // Scales the remaining amount by grand total over receivable and keeps only the
                // increase. With leftMustPay 40, oriGrandTotal 100 and oriReceivable 80: 40 × 100
                // / 80 = 50.000000, minus 40 gives 10 before line rounding.
                additionalAmt = EpbPosLogicEx.getRoundLineTotalAftDisc(leftMustPay.multiply(oriGrandTotal).divide(oriReceivable, 6, RoundingMode.HALF_UP).subtract(leftMustPay));
                // This branch takes its discount defaults from the POS settings, while the
                // input-money branch uses EpbCommonSysUtility.
                String defDiscChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                EpbPosGlobal.epbPoslogic.addPosLine();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = "";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.skuId = "";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = "";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = "Additional Service Charge Item";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = "";
                // Type "C" plus the pmId set below is exactly what the removers look for, so this
                // line can be cleared again later.
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "C";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = additionalAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = additionalAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = BigDecimal.ZERO;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = additionalAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = additionalAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = defDiscChr;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = defDiscNum;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                // No ref4 is set, so this line matches the remover only when it is called with
                // this pmId and a blank ppId.
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pmId = pmId;
                // The document's transType alone decides the cash-carry flag: "G" or "J" gives
                // 'N', and every other type gives 'Y'.
                if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
                }
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deleteFlgExitPay = "Y";
                // Commits the line built in the shared slot to the list; the totals and payments
                // are then recalculated so that they include it.
                EpbPosGlobal.epbPoslogic.addPosLineToList();

                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                EpbPosGlobal.epbPoslogic.calDocumentPay();
                LOG.info("succeeded in createPrepaidCardDiscChargeItem");
                return true;
            } else if (BigDecimal.ZERO.compareTo(inputMoney) == 0) {
                return true;                
            } else {
                // Clears only the earlier lines for this pmId that have no ref4. Lines created
                // before with a card id in ref4 stay unless the remover is called with that id.
                if (!removePrepaidCardDiscChargeItem(pmId, null)) {
                    LOG.info("Failed to removePrepaidCardDiscChargeItem");
                    return false;
                }
                if (inputMoney == null || BigDecimal.ZERO.compareTo(inputMoney) >= 0) {
                    LOG.info("inputMoney less than 0");
                    return false;
                }
                if (pptypeId == null || pptypeId.trim().length() == 0) {
                    LOG.info("pptypeId is empty");
                    return false;
                }
                // The card type supplies the two stock ids for the charge lines and the
                // amount/value pair that sets the difference rate.
                String sql = "SELECT * FROM PPTYPE WHERE PPTYPE_ID = ?";
                Pptype pptype = (Pptype) EpbApplicationUtility.getSingleEntityBeanResult(Pptype.class, sql, Arrays.asList(new Object[]{
                        pptypeId
                    })
                );
                if (pptype == null) {
                    LOG.info("pptypeId is invalid:" + pptypeId);
                    return false;
                }
                String discId = pptype.getPpcardDiscId();
                String diffId = pptype.getPpcardDiffId();
                BigDecimal defPpAmt = pptype.getDefPpAmt();
                BigDecimal defPpVal = pptype.getDefPpVal();
                // Both stock ids must be non-blank, and both defPpAmt and defPpVal must be
                // strictly positive, because defPpAmt is a divisor below.
                if (discId == null || discId.trim().length() == 0 || diffId == null || diffId.trim().length() == 0
                        || defPpAmt == null || BigDecimal.ZERO.compareTo(defPpAmt) >= 0 || defPpVal == null || BigDecimal.ZERO.compareTo(defPpVal) >= 0) {
                    LOG.info("discId is empty or diffId is empty or defPpAmt less than 0 or defPpVal less than 0" + ",discId=" + discId + ",diffId=" + diffId + ",defPpAmt=" + defPpAmt + ",defPpVal=" + defPpVal);
                    return false;
                }
                // The same query and the line type "C" are used for both stock lookups, so each id
                // must name a charge-type stock record.
                sql = "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = ?";
                Stkmas discStkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{
                        discId, "C"
                    })
                );
                if (discStkmas == null) {
                    LOG.info("discId is invalid:" + discId);
                    return false;
                }
                Stkmas diffStkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{
                        diffId,"C"
                    })
                );
                if (diffStkmas == null) {
                    LOG.info("diffId is invalid:" + diffId);
                    return false;
                }
                BigDecimal additionalAmt, diffAmt, discAmt;
                // The part of the input not covered by receivable over grand total. With
                // inputMoney 50, oriReceivable 80 and oriGrandTotal 100: 50 × 80 / 100 = 40, and
                // 50 − 40 = 10.
                additionalAmt = EpbPosLogicEx.getRoundLineTotalAftDisc(inputMoney.subtract(inputMoney.multiply(oriReceivable).divide(oriGrandTotal, 6, RoundingMode.HALF_UP)));
                // The input times (1 − defPpVal / defPpAmt). With defPpAmt 100 and defPpVal 120
                // the rate is 1 − 1.2 = −0.2, so an input of 50 gives −10.
                diffAmt = EpbPosLogicEx.getRoundLineTotalAftDisc(inputMoney.multiply(BigDecimal.ONE.subtract(defPpVal.divide(defPpAmt, 6, RoundingMode.HALF_UP))));
                // Taken from the two rounded values, so the discount and difference lines always
                // add up to additionalAmt exactly. In the example, 10 − (−10) = 20.
                discAmt = additionalAmt.subtract(diffAmt);
                String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                // Two lines are built in turn in the shared epbPosLine slot. Each must be finished
                // and committed with addPosLineToList before the next addPosLine call starts the
                // second.
                EpbPosGlobal.epbPoslogic.addPosLine();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = discStkmas.getStkId();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.skuId = "";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = discStkmas.getStkId();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = discStkmas.getName();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = discStkmas.getUomId();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "C";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = discAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = discAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = BigDecimal.ZERO;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = discAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = defDiscChr;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = defDiscNum;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pmId = pmId;
                // Storing the card id in ref4 lets the remover, called with the same pmId and
                // ppId, clear both lines of this pair together.
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 = ppId;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deleteFlgExitPay = "Y";
                EpbPosGlobal.epbPoslogic.addPosLineToList();
                // Starts the difference line, which carries diffAmt and the diffId stock record
                // but otherwise the same fields as the discount line.
                EpbPosGlobal.epbPoslogic.addPosLine();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = diffStkmas.getStkId();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.skuId = "";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = diffStkmas.getStkId();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = diffStkmas.getName();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = diffStkmas.getUomId();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = "C";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = diffAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = diffAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = BigDecimal.ZERO;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = diffAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = diffAmt;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = defDiscChr;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = defDiscNum;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pmId = pmId;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 = ppId;
                if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
                }
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deleteFlgExitPay = "Y";
                // Commits the second line. Only after both lines are in the list are the totals
                // and payments recalculated, once.
                EpbPosGlobal.epbPoslogic.addPosLineToList();

                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                EpbPosGlobal.epbPoslogic.calDocumentPay();
                LOG.info("succeeded in createPrepaidCardDiscChargeItem");
                return true;
            }
        } catch (Throwable ex) {
            // A failure here is logged and shown to the user, but without the extra message the
            // removers add, and returns false. Lines already added before the error stay in the
            // list.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

            return false;
        }
    }
}
