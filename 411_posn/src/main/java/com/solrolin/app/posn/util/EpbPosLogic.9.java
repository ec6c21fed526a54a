package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;

    /**
     * Recomputes every header total from the line list and returns false only when the list is
     * empty. In that case all header totals stay at zero and none of the rounding, points or
     * receivable steps run.
     */
    public boolean calDocumentMasTotal() {
        epbPosMas.totalStkQty = BigDecimal.ZERO;
        epbPosMas.beforeDisc = BigDecimal.ZERO;
        epbPosMas.totalDisc = BigDecimal.ZERO;
        epbPosMas.totalNet = BigDecimal.ZERO;
        epbPosMas.totalNetDeposit = BigDecimal.ZERO;
        epbPosMas.totalTax = BigDecimal.ZERO;
        epbPosMas.totalHeadDisc = BigDecimal.ZERO;
        epbPosMas.totalHeadAmt = BigDecimal.ZERO;
        epbPosMas.receivable = BigDecimal.ZERO;
        epbPosMas.grandTotal = BigDecimal.ZERO;
        epbPosMas.depositGrandTotal = BigDecimal.ZERO;
        epbPosMas.receive = BigDecimal.ZERO;
        epbPosMas.mustPay = BigDecimal.ZERO;
        epbPosMas.payMoney = BigDecimal.ZERO;
        epbPosMas.payVoucher = BigDecimal.ZERO;
        epbPosMas.change = BigDecimal.ZERO;
        epbPosMas.totalConsumePts = BigDecimal.ZERO;
        epbPosMas.totalPts = BigDecimal.ZERO;
        epbPosMas.totalPtsAmt = BigDecimal.ZERO;
        epbPosMas.totalDepositPts = BigDecimal.ZERO;
        epbPosMas.totalDepositPtsAmt = BigDecimal.ZERO;
        epbPosMas.totalNetDeposit = BigDecimal.ZERO;
        epbPosMas.totalTaxCollection = BigDecimal.ZERO;
        // Every total is zeroed before this check, so an empty list still leaves the header in a
        // consistent all-zero state. A null list would throw here.
        int listSize = this.epbPosLineList.size();
        if (listSize <= 0) {
            return false;
        }
        for (int i = 0; i < listSize; i++) {
            getPosLine(i);
            // Each line is recalculated before its values are summed. The later passes rely on
            // lineTotalNet, lineTotalTax and lineTotalAftDisc being current from this call.
            epbPosLine.calDocumentLine();
            // Lines of type "X" and lines without a stock id do not count toward the stock
            // quantity. For "X" lines, stkQty is added to totalConsumePts instead.
            if (!epbPosLine.structEpbPosLine.lineType.equals("X") && (epbPosLine.structEpbPosLine.stkId != null) && (!epbPosLine.structEpbPosLine.stkId.equals(""))) {
                epbPosMas.totalStkQty = epbPosMas.totalStkQty.add(epbPosLine.structEpbPosLine.stkQty);
            }

            epbPosMas.beforeDisc = epbPosMas.beforeDisc.add(epbPosLine.structEpbPosLine.lineTotal);
            epbPosMas.totalHeadAmt = epbPosMas.totalHeadAmt.add(epbPosLine.structEpbPosLine.lineHeadAmt);
            if (epbPosLine.structEpbPosLine.lineType.equals("X")) {
                epbPosMas.totalConsumePts = epbPosMas.totalConsumePts.add(epbPosLine.structEpbPosLine.stkQty);
            }
        }
        // Must run after beforeDisc and the per-line values are in place, because totalPtsAmt
        // feeds the points step and the head rounding below.
        EpbPosLogicEx.refreshTotalPtsAmtByDoublepoints();
        // For a taxRate of 5 the divisor is 1.05. An amount that includes tax divided by it gives
        // the net, so 105 / 1.05 = 100, and the difference of 5 is the tax.
        BigDecimal divisor = BigDecimal.ONE.add(EpbPosGloabl.epbPoslogic.epbPosSetting.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
        // Branch "B" sums the tax and net already computed per line. The other branch derives tax
        // from the rounded grand total.
        if (epbPosSetting.appSettingTaxByLine != null && epbPosSetting.appSettingTaxByLine.equals("B")) {

            for (int i = 0; i < listSize; i++) {
                getPosLine(i);

                // Only "A" and "E" lines count as sales. Every other trans type is treated as a
                // deposit line and goes to depositGrandTotal.
                if (epbPosLine.structEpbPosLine.transType.toString().equals("A") || epbPosLine.structEpbPosLine.transType.toString().equals("E")) {
                    epbPosMas.totalNet = epbPosMas.totalNet.add(epbPosLine.structEpbPosLine.lineTotalNet);
                    epbPosMas.totalTax = epbPosMas.totalTax.add(epbPosLine.structEpbPosLine.lineTotalTax);
                } else {
                    epbPosMas.depositGrandTotal = epbPosMas.depositGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                    epbPosMas.totalNetDeposit = epbPosMas.totalNetDeposit.add(epbPosLine.structEpbPosLine.lineTotalNet);
                    // Unless both conditions hold, this resets the running value to zero on every
                    // deposit line rather than keeping the sum.
                    epbPosMas.totalTaxCollection = "G".equals(epbPosMas.transType) && "Y".equals(epbPosSetting.appSettingDepositTax) ? epbPosMas.totalTaxCollection.add(epbPosLine.structEpbPosLine.lineTotalTax) : BigDecimal.ZERO;
                }

                epbPosMas.grandTotal = epbPosMas.grandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
            }
            epbPosMas.totalNetDeposit = EpbPosLogicEx.getRoundMasAmount(epbPosMas.totalNetDeposit);
            epbPosMas.totalTaxCollection = EpbPosLogicEx.getSHWRMasAmount(epbPosMas.totalTaxCollection);
            epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal);
            // When the deposit was not entered by hand, it defaults to the full rounded deposit
            // total.
            if (epbPosMas.inputDeposit.equals("N")) {
                epbPosMas.totalDeposit = epbPosMas.depositGrandTotal;
            }
            BigDecimal depositTotalNet = BigDecimal.ZERO;
            BigDecimal depositTotalTax = BigDecimal.ZERO;
            // compareTo == 1 means strictly positive, so a zero or negative deposit leaves the
            // line values untouched.
            if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 1) {
                if ("G".equals(epbPosMas.transType) && "Y".equals(epbPosSetting.appSettingDepositTax)) {
                    depositTotalTax = BigDecimal.ZERO;
                } else {
                    // Tax is taken out of the deposit itself, which is treated as tax-inclusive. A
                    // deposit of 105 at 5% gives 5 of tax and 100 net.
                    depositTotalTax = EpbPosLogicEx.getSHWRMasAmount(epbPosMas.totalDeposit.subtract(epbPosMas.totalDeposit.divide(divisor, 10, BigDecimal.ROUND_HALF_UP)));
                }
                depositTotalNet = epbPosMas.totalDeposit.subtract(depositTotalTax);
                boolean recordFlg = false;
                // The whole deposit goes to the first "G" line, and any further "G" lines are
                // zeroed so the deposit is counted only once.
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    if (epbPosLine.structEpbPosLine.transType.equals("G")) {
                        if (!recordFlg) {
                            epbPosLine.structEpbPosLine.deposit = epbPosMas.totalDeposit;
                            epbPosLine.structEpbPosLine.lineTotalNet = depositTotalNet;
                            epbPosLine.structEpbPosLine.lineTotalTax = depositTotalTax;
                            recordFlg = true;
                        } else {
                            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                            epbPosLine.structEpbPosLine.lineTotalNet = BigDecimal.ZERO;
                            epbPosLine.structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                        }
                    }
                }
            }

            epbPosMas.totalTax = EpbPosLogicEx.getSHWRMasAmount(epbPosMas.totalTax.add(depositTotalTax));

            epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal);
            // The net is the grand total minus the deposit lines' value, plus the deposit actually
            // taken, minus tax. With grandTotal 210, depositGrandTotal 105, totalDeposit 50 and
            // totalTax 10, totalNet is 145.
            epbPosMas.totalNet = epbPosMas.grandTotal.subtract(epbPosMas.depositGrandTotal).add(epbPosMas.totalDeposit).subtract(epbPosMas.totalTax);
            BigDecimal totalNet = BigDecimal.ZERO;
            BigDecimal totalTax = BigDecimal.ZERO;
            // The rounding remainder is pushed into the line with the largest absolute net, so
            // that the line nets sum exactly to totalNet. Index 0 is used when all nets are zero.
            int maxNetIndex = 0;
            BigDecimal maxNet = BigDecimal.ZERO;
            for (int i = 0; i < listSize; i++) {
                getPosLine(i);
                totalNet = totalNet.add(epbPosLine.structEpbPosLine.lineTotalNet);
                totalTax = totalTax.add(epbPosLine.structEpbPosLine.lineTotalTax);
                if (epbPosLine.structEpbPosLine.lineTotalNet.abs().compareTo(maxNet.abs()) > 0) {
                    maxNetIndex = i;
                    maxNet = epbPosLine.structEpbPosLine.lineTotalNet;
                }
            }
            getPosLine(maxNetIndex);
            epbPosLine.structEpbPosLine.lineTotalNet = epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosMas.totalNet.subtract(totalNet));
            // If the chosen line carries no tax, the tax remainder goes to the first line that has
            // nonzero tax. If no line has tax, the remainder is dropped. equals on BigDecimal is
            // scale-sensitive, so a zero written as 0.00 is not matched by this test.
            if (epbPosLine.structEpbPosLine.lineTotalTax.equals(BigDecimal.ZERO)) {
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    if (!epbPosLine.structEpbPosLine.lineTotalTax.equals(BigDecimal.ZERO)) {
                        epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(totalTax));
                        break;
                    }
                }
            } else {
                epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(totalTax));
            }

        } else {
            for (int i = 0; i < listSize; i++) {
                getPosLine(i);

                if (epbPosLine.structEpbPosLine.transType.toString().equals("A") || epbPosLine.structEpbPosLine.transType.toString().equals("E")) {
                } else {
                    // Outside mode "B", sums are taken from the after-discount line totals, and
                    // tax is derived from the header totals below.
                    epbPosMas.depositGrandTotal = epbPosMas.depositGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                }
                epbPosMas.grandTotal = epbPosMas.grandTotal.add(epbPosLine.structEpbPosLine.lineTotalAftDisc);
            }
            epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal);

            epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal);
            if (epbPosMas.inputDeposit.equals("N")) {
                epbPosMas.totalDeposit = epbPosMas.depositGrandTotal;
            }
            // This is the sales part of the grand total only. Deposit-line amounts are excluded
            // from the tax base here.
            BigDecimal tempGrandTotal = epbPosMas.grandTotal.subtract(epbPosMas.depositGrandTotal);
            // When tax is included in the price, tax = total - total / divisor. Otherwise tax =
            // total * rate / 100, and grandTotal is then grossed up by (1 + rate/100) further
            // down.
            if (epbPosSetting.taxFlg.equals("Y")) {//Tax include in Price
                epbPosMas.totalTax = tempGrandTotal.subtract(tempGrandTotal.divide(divisor, 10, BigDecimal.ROUND_HALF_UP));
                // Here totalNetDeposit is the grand total plus its inclusive tax portion, and it
                // is set only for trans type "G".
                epbPosMas.totalNetDeposit = epbPosMas.transType.equals("G") ? EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal.add(epbPosMas.grandTotal.subtract(epbPosMas.grandTotal.divide(divisor, 10, BigDecimal.ROUND_HALF_UP)))) : BigDecimal.ZERO;
                epbPosMas.totalTaxCollection = "G".equals(epbPosMas.transType) && "Y".equals(epbPosSetting.appSettingDepositTax) ? epbPosMas.grandTotal.subtract(epbPosMas.grandTotal.divide(divisor, 10, BigDecimal.ROUND_HALF_UP)) : BigDecimal.ZERO;
            } else {
                epbPosMas.totalTax = tempGrandTotal.multiply(EpbPosGloabl.epbPoslogic.epbPosSetting.taxRate).divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP);
                epbPosMas.totalNetDeposit = epbPosMas.transType.equals("G") ? epbPosMas.grandTotal : BigDecimal.ZERO;
                epbPosMas.totalTaxCollection = "G".equals(epbPosMas.transType) && "Y".equals(epbPosSetting.appSettingDepositTax) ? epbPosMas.grandTotal.multiply(EpbPosGloabl.epbPoslogic.epbPosSetting.taxRate).divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            }
            BigDecimal depositTotalTax = BigDecimal.ZERO;
            if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 1) {
                if ("G".equals(epbPosMas.transType) && "Y".equals(epbPosSetting.appSettingDepositTax)) {
                    depositTotalTax = BigDecimal.ZERO;
                } else {
                    depositTotalTax = epbPosMas.totalDeposit.subtract(epbPosMas.totalDeposit.divide(divisor, 10, BigDecimal.ROUND_HALF_UP));
                }
            }
            epbPosMas.totalTax = EpbPosLogicEx.getSHWRMasAmount(epbPosMas.totalTax.add(depositTotalTax));
            epbPosMas.totalTaxCollection = EpbPosLogicEx.getSHWRMasAmount(epbPosMas.totalTaxCollection.add(depositTotalTax));
            if (epbPosSetting.taxFlg.equals("Y")) {
                epbPosMas.totalNet = tempGrandTotal.add(epbPosMas.totalDeposit).subtract(epbPosMas.totalTax);
            } else {
                // Tax is added on top only when prices exclude tax. At 5%, a grandTotal of 200
                // becomes 210 before the rounding is applied.
                epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal.multiply(EpbPosGloabl.epbPoslogic.epbPosSetting.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE)));
                if ("G".equals(epbPosMas.transType) && "Y".equals(epbPosSetting.appSettingDepositTax)) {
                    epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal.add(epbPosMas.totalTaxCollection));
                } else {
                    epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal.add(depositTotalTax));
                }
                if (epbPosMas.transType.equals("G")) {
                    epbPosMas.totalNet = EpbPosLogicEx.getSHWRMasAmount(tempGrandTotal.add(epbPosMas.totalDeposit).subtract(depositTotalTax));
                } else {
                    epbPosMas.totalNet = epbPosMas.grandTotal.subtract(epbPosMas.totalTax);
                }

            }

            // The deposit tax is rounded only after it has been added into totalTax and
            // totalTaxCollection, so those sums used the unrounded value.
            depositTotalTax = EpbPosLogicEx.getSHWRMasAmount(depositTotalTax);
            boolean recordFlg = false;
            if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 1) {
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    if (epbPosLine.structEpbPosLine.transType.equals("G")) {
                        if (!recordFlg) {
                            epbPosLine.structEpbPosLine.deposit = epbPosMas.totalDeposit;
                            // The deposit line net is the rounded deposit total less its tax, not
                            // totalDeposit less tax as in branch "B".
                            epbPosLine.structEpbPosLine.lineTotalNet = epbPosMas.depositGrandTotal.subtract(depositTotalTax);
                            epbPosLine.structEpbPosLine.lineTotalTax = depositTotalTax;
                            recordFlg = true;
                        } else {
                            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                            epbPosLine.structEpbPosLine.lineTotalNet = BigDecimal.ZERO;
                            epbPosLine.structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                        }
                    }
                }
            }
            BigDecimal totalNet = BigDecimal.ZERO;
            BigDecimal totalTax = BigDecimal.ZERO;
            int maxNetIndex = 0;
            BigDecimal maxNet = BigDecimal.ZERO;
            for (int i = 0; i < listSize; i++) {
                getPosLine(i);
                totalNet = totalNet.add(epbPosLine.structEpbPosLine.lineTotalNet);
                totalTax = totalTax.add(epbPosLine.structEpbPosLine.lineTotalTax);
                if (epbPosLine.structEpbPosLine.lineTotalNet.abs().compareTo(maxNet.abs()) > 0) {
                    maxNetIndex = i;
                    maxNet = epbPosLine.structEpbPosLine.lineTotalNet;
                }
            }
            getPosLine(maxNetIndex);
            epbPosLine.structEpbPosLine.lineTotalNet = epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosMas.totalNet.subtract(totalNet));
            if (epbPosLine.structEpbPosLine.lineTotalTax.equals(BigDecimal.ZERO)) {
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    if (!epbPosLine.structEpbPosLine.lineTotalTax.equals(BigDecimal.ZERO)) {
                        epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(totalTax));
                        break;
                    }
                }
            } else {
                epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(totalTax));
            }

        }
        // Header rounding applies to headPoint decimals. Types 1, 2 and 3 call roundUp, roundFive
        // and roundDown, and any other value calls round.
        switch (epbPosSetting.headRoundType) {
            case 1:
                epbPosMas.beforeDisc = EpbPosArith.roundUp(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                epbPosMas.totalHeadAmt = EpbPosArith.roundUp(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                epbPosMas.totalPtsAmt = EpbPosArith.roundUp(epbPosMas.totalPtsAmt, epbPosSetting.headPoint);
                epbPosMas.grandTotal = EpbPosArith.roundUp(epbPosMas.grandTotal, epbPosSetting.headPoint);
                epbPosMas.totalDeposit = EpbPosArith.roundUp(epbPosMas.totalDeposit, epbPosSetting.headPoint);
                epbPosMas.depositGrandTotal = EpbPosArith.roundUp(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                break;
            case 2:
                epbPosMas.beforeDisc = EpbPosArith.roundFive(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                epbPosMas.totalHeadAmt = EpbPosArith.roundFive(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                epbPosMas.totalPtsAmt = EpbPosArith.roundFive(epbPosMas.totalPtsAmt, epbPosSetting.headPoint);
                epbPosMas.grandTotal = EpbPosArith.roundFive(epbPosMas.grandTotal, epbPosSetting.headPoint);
                epbPosMas.totalDeposit = EpbPosArith.roundFive(epbPosMas.totalDeposit, epbPosSetting.headPoint);
                epbPosMas.depositGrandTotal = EpbPosArith.roundFive(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                break;
            case 3:
                epbPosMas.beforeDisc = EpbPosArith.roundDown(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                epbPosMas.totalHeadAmt = EpbPosArith.roundDown(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                epbPosMas.totalPtsAmt = EpbPosArith.roundDown(epbPosMas.totalPtsAmt, epbPosSetting.headPoint);
                epbPosMas.grandTotal = EpbPosArith.roundDown(epbPosMas.grandTotal, epbPosSetting.headPoint);
                epbPosMas.totalDeposit = EpbPosArith.roundDown(epbPosMas.totalDeposit, epbPosSetting.headPoint);
                epbPosMas.depositGrandTotal = EpbPosArith.roundDown(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                break;
            default:
                epbPosMas.beforeDisc = EpbPosArith.round(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                epbPosMas.totalHeadAmt = EpbPosArith.round(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                epbPosMas.totalPtsAmt = EpbPosArith.round(epbPosMas.totalPtsAmt, epbPosSetting.headPoint);
                epbPosMas.grandTotal = EpbPosArith.round(epbPosMas.grandTotal, epbPosSetting.headPoint);
                epbPosMas.totalDeposit = EpbPosArith.round(epbPosMas.totalDeposit, epbPosSetting.headPoint);
                epbPosMas.depositGrandTotal = EpbPosArith.round(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
        }
        // Quantity rounding uses the shared setting's qtyRoundType but this object's qtyPoint.
        switch (EpbPosGloabl.epbPoslogic.epbPosSetting.qtyRoundType) {
            case 1:
                epbPosMas.totalStkQty = EpbPosArith.roundUp(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                break;
            case 2:
                epbPosMas.totalStkQty = EpbPosArith.roundFive(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                break;
            case 3:
                epbPosMas.totalStkQty = EpbPosArith.roundDown(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                break;
            default:
                epbPosMas.totalStkQty = EpbPosArith.round(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                break;
        }
        // The discount is measured against the gross total when prices include tax, and against
        // the net total otherwise.
        if (epbPosSetting.taxFlg.equals("Y")) {
            epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.grandTotal);
        } else {
            epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.totalNet);
        }
        // For "G" with deposit tax on, the receivable is the net total. Otherwise it is the sales
        // part of the total plus the deposit actually taken.
        epbPosMas.receivable = "G".equals(epbPosMas.transType) && "Y".equals(epbPosSetting.appSettingDepositTax) ? epbPosMas.totalNet : epbPosMas.grandTotal.subtract(epbPosMas.depositGrandTotal).add(epbPosMas.totalDeposit);

        // The receivable is always rounded down to headPoint decimals, whatever headRoundType is
        // set to.
        epbPosMas.receivable = EpbPosArith.roundDown(epbPosMas.receivable, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
        if (epbPosMas.vipID != null && !"".equals(epbPosMas.vipID)) {

            // For an "E" transaction whose net is unchanged from the original, the original points
            // are kept and no new points are computed.
            if (epbPosMas.transType.equals("E") && epbPosMas.totalNet.compareTo(epbPosMas.oriTotalNet == null ? BigDecimal.ZERO : epbPosMas.oriTotalNet) == 0) {
                epbPosMas.totalPts = epbPosMas.oriTotalPts == null ? BigDecimal.ZERO : epbPosMas.oriTotalPts;
                epbPosMas.totalDepositPts = BigDecimal.ZERO;
            } else {
                // Add birthday ratio
                BigDecimal birthdayRatio = EpbPosLogicEx.getDateRatio();
                Date currDate = EpbPosLogicEx.getDocDate();
                // Special ratio
                BigDecimal specialPtsCoef = BigDecimal.ONE;
                if (epbPosSetting.appSettingEnablePtsFlg.equals("Y")) {
                    BigDecimal pointCoef = EpbPosLogicEx.getPointCoef(currDate, epbPosMas.totalPtsAmt);
                    // A point coefficient of -1 means no coefficient applies, so it is left out of
                    // the product.
                    if (pointCoef.compareTo(new BigDecimal(-1)) == 0) {
                        // Points are floor(amount / coefficient), then multiplied by the birthday,
                        // VIP and special ratios and floored again. With 250 / 100 this gives 2,
                        // and 2 * 1.5 = 3.
                        epbPosMas.totalPts = epbPosSetting.vipPtsFlg.equals("N") ? BigDecimal.ZERO : EpbPosArith.roundDown(EpbPosArith.roundDown(epbPosMas.totalPtsAmt.divide(epbPosSetting.appSettingPointsCoefficient, 10, BigDecimal.ROUND_HALF_UP), 0).multiply(birthdayRatio).multiply(epbPosMas.vipPointCoef).multiply(specialPtsCoef), 0);
                        epbPosMas.totalDepositPts = epbPosSetting.vipPtsFlg.equals("N") ? BigDecimal.ZERO : EpbPosArith.roundDown(EpbPosArith.roundDown(epbPosMas.totalDepositPtsAmt.divide(epbPosSetting.appSettingPointsCoefficient, 10, BigDecimal.ROUND_HALF_UP), 0).multiply(birthdayRatio).multiply(epbPosMas.vipPointCoef).multiply(specialPtsCoef), 0);
                    } else {
                        epbPosMas.totalPts = epbPosSetting.vipPtsFlg.equals("N") ? BigDecimal.ZERO : EpbPosArith.roundDown(EpbPosArith.roundDown(epbPosMas.totalPtsAmt.divide(epbPosSetting.appSettingPointsCoefficient, 10, BigDecimal.ROUND_HALF_UP), 0).multiply(birthdayRatio).multiply(epbPosMas.vipPointCoef).multiply(specialPtsCoef).multiply(pointCoef), 0);
                        epbPosMas.totalDepositPts = epbPosSetting.vipPtsFlg.equals("N") ? BigDecimal.ZERO : EpbPosArith.roundDown(EpbPosArith.roundDown(epbPosMas.totalDepositPtsAmt.divide(epbPosSetting.appSettingPointsCoefficient, 10, BigDecimal.ROUND_HALF_UP), 0).multiply(birthdayRatio).multiply(epbPosMas.vipPointCoef).multiply(specialPtsCoef).multiply(pointCoef), 0);
                    }
                    // Deposit points are subtracted from the total, and the result is clamped at
                    // zero below.
                    epbPosMas.totalPts = epbPosSetting.vipPtsFlg.equals("N") ? BigDecimal.ZERO : epbPosMas.totalPts.subtract(epbPosMas.totalDepositPts);
                    if (epbPosMas.totalPts.compareTo(BigDecimal.ZERO) == -1) {
                        epbPosMas.totalPts = BigDecimal.ZERO;
                    }
                }
            }
        } else {
            epbPosMas.totalPts = BigDecimal.ZERO;
            epbPosMas.totalDepositPts = BigDecimal.ZERO;
        }

        // mustPay starts equal to the receivable. It is set after the points step, which does not
        // change the receivable.
        epbPosMas.mustPay = epbPosMas.receivable;
        //Record the value for the screen
        recordValueForScreen();
        //Prompt for membership when a non-member's grand total reaches the qualifying amount
        if (epbPosMas.grandTotal.compareTo(epbPosSetting.appSettingQualifyPrompt) >= 0) {
            if (!(epbPosSetting.appSettingEnablePtsFlg.equals("Y"))) {
            } else {
                if (!epbPosMas.transType.equals("E")) {
                    if (epbPosMas.membershipWizard.equals("N")) {
                        if ((epbPosMas.vipID == null ? "" : epbPosMas.vipID).equals("")) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_2", "Meet the membership requirements!", null);
                            setWizard(epMsg.getMsg());
                            epbPosMas.membershipWizard = "Y";
                        }
                    }
                }
            }
        }
        return true;
    }

}
