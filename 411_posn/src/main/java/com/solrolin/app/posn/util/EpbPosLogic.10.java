package com.solrolin.app.posn.util;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;

    //计算定金相关的合计
    public boolean calDepositRelatedMasTotal() {
        try {

            int listSize = 0;
            // Header totals are reset before every pass, so calling this again does not add the
            // lines twice.
            epbPosMas.totalStkQty = BigDecimal.ZERO;
            epbPosMas.beforeDisc = BigDecimal.ZERO;
            epbPosMas.totalDisc = BigDecimal.ZERO;
            epbPosMas.totalNet = BigDecimal.ZERO;
            epbPosMas.totalTax = BigDecimal.ZERO;
            epbPosMas.totalNetDeposit = BigDecimal.ZERO;
            epbPosMas.receive = BigDecimal.ZERO;
            epbPosMas.mustPay = BigDecimal.ZERO;
            epbPosMas.payMoney = BigDecimal.ZERO;
            epbPosMas.payVoucher = BigDecimal.ZERO;
            epbPosMas.change = BigDecimal.ZERO;
            listSize = epbPosLineList.size();
            // An empty list returns false, but the header totals above have already been reset to
            // zero.
            if (listSize == 0) {
                return false;
            }
            //行上的数据相加
            for (int i = 0; i < listSize; i++) {
                getPosLine(i);
                // Each line is recalculated before it is read, so the sums below use fresh
                // lineTotal, lineTotalDisc and lineTotalTax values.
                epbPosLine.calDocumentLine();
                // Lines of type "X" and lines with no stkId are left out of the quantity total.
                // Their amounts are still added below.
                if (!epbPosLine.structEpbPosLine.lineType.equals("X")) {
                    if (epbPosLine.structEpbPosLine.stkId != null && !epbPosLine.structEpbPosLine.stkId.equals("")) {
                        epbPosMas.totalStkQty = epbPosMas.totalStkQty.add(epbPosLine.structEpbPosLine.stkQty);
                    }
                }
                epbPosMas.beforeDisc = epbPosMas.beforeDisc.add(epbPosLine.structEpbPosLine.lineTotal);
                epbPosMas.totalDisc = epbPosMas.totalDisc.add(epbPosLine.structEpbPosLine.lineTotalDisc);
                // Each line adds its discounted total minus its tax, which is its net deposit
                // amount.
                epbPosMas.totalNetDeposit = epbPosMas.totalNetDeposit.add(
                        epbPosLine.structEpbPosLine.lineTotalDisc.subtract(epbPosLine.structEpbPosLine.lineTotalTax)
                );
            }
            //应收款取整
            epbPosMas.receivable = EpbPosArith.roundDown(epbPosMas.receivable, EpbPosGloabl.
                    epbPoslogic.epbPosSetting.headPoint);//需要取整
            //定金合计取整
            epbPosMas.totalDeposit = EpbPosLogicEx.getRoundMasAmount(epbPosMas.totalDeposit);
            //应付金额
            if (epbPosMas.transType.equals("H")) {
                // If transType is neither "H" nor "J", mustPay stays at the zero set above, so
                // receivable becomes zero and the tax split is skipped.
                epbPosMas.mustPay = epbPosMas.receivable;
            } if (epbPosMas.transType.equals("J")) {
                epbPosMas.mustPay = epbPosMas.totalDeposit;
            }
            // From here on, receivable holds the amount that is actually due, not the rounded sum.
            epbPosMas.receivable = epbPosMas.mustPay;
            //合计（表头）

            BigDecimal depositTotalNet = BigDecimal.ZERO;
            BigDecimal depositTotalTax = BigDecimal.ZERO;
            //TAX比例,当销售总金额不含税时作为拆税控制
            BigDecimal depositTax = BigDecimal.ONE.add(EpbPosGloabl.epbPoslogic.epbPosSetting.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));

            //总金额不为0
            if (epbPosMas.receivable.signum() != 0) {
                // When transType is "H" and appSettingDepositTax is "Y", the tax is taken as
                // totalTaxCollection. Otherwise the tax is split out of the gross figure, e.g. at
                // taxRate 6 the divisor is 1.06, so 106 gives 106 - 100 = 6.
                depositTotalTax = (epbPosMas.transType.equals("H") && "Y".equals(epbPosSetting.appSettingDepositTax)) ? epbPosMas.totalTaxCollection:  EpbPosLogicEx.getSHWRMasAmount(epbPosMas.receivable.subtract(epbPosMas.receivable.divide(depositTax, 10, BigDecimal.ROUND_HALF_UP)));

                depositTotalNet = epbPosMas.receivable.subtract(depositTotalTax);
            }else if (epbPosMas.transType.equals("H") && "Y".equals(epbPosSetting.appSettingDepositTax)){
                depositTotalTax = epbPosMas.totalTaxCollection;
                depositTotalNet = epbPosMas.receivable.subtract(depositTotalTax);
            }

            //重新赋予行上定金
            for (int i = 0; i < listSize; i++) {
                getPosLine(i);
                //第一行放整订金
                if (i == 0) {
                    epbPosLine.structEpbPosLine.deposit = epbPosMas.totalDeposit;
                    epbPosLine.structEpbPosLine.lineTotalNet = depositTotalNet;
                    epbPosLine.structEpbPosLine.lineTotalTax = depositTotalTax;
                } else {
                    //其他值写为0
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                    epbPosLine.structEpbPosLine.lineTotalNet = BigDecimal.ZERO;
                    epbPosLine.structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                }
            }

            //合计（表头）
            epbPosMas.totalNet = depositTotalNet;
            epbPosMas.totalTax = depositTotalTax;

            //表头合计取整
            switch (EpbPosGloabl.epbPoslogic.epbPosSetting.headRoundType) {
                case 1: {
                    //上升取整
                    epbPosMas.totalStkQty = EpbPosArith.roundUp(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundUp(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundUp(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundUp(epbPosMas.grandTotal, epbPosSetting.headPoint);
                    epbPosMas.depositGrandTotal = EpbPosArith.roundUp(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                    break;
                }
                case 2: {
                    //四舍五入
                    epbPosMas.totalStkQty = EpbPosArith.roundFive(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundFive(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundFive(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundFive(epbPosMas.grandTotal, epbPosSetting.headPoint);
                    epbPosMas.depositGrandTotal = EpbPosArith.roundFive(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                    break;
                }
                case 3: {
                    //下舍取整
                    epbPosMas.totalStkQty = EpbPosArith.roundDown(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundDown(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundDown(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundDown(epbPosMas.grandTotal, epbPosSetting.headPoint);
                    epbPosMas.depositGrandTotal = EpbPosArith.roundDown(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                    break;
                }
                case 4: {
                    //5入整
                    epbPosMas.totalStkQty = EpbPosArith.roundNearestFive(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundNearestFive(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundNearestFive(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundNearestFive(epbPosMas.grandTotal, epbPosSetting.headPoint);
                    epbPosMas.depositGrandTotal = EpbPosArith.roundNearestFive(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                    break;
                }
                default: {
                    //对金额进行取整
                    epbPosMas.totalStkQty = EpbPosArith.round(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.round(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.round(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.round(epbPosMas.grandTotal, epbPosSetting.headPoint);
                    epbPosMas.depositGrandTotal = EpbPosArith.round(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                    break;
                }
            }

            // When taxFlg is "Y", the discount is measured against grandTotal, which includes tax.
            // Otherwise it is measured against totalNet, which excludes tax.
            if (epbPosSetting.taxFlg.equals("Y")) {
                epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.grandTotal);
            } else {
                epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.totalNet);
            }
            // This is called only after every total has been rounded, so the screen shows the
            // final values.
            recordValueForScreen();
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Caculate deposit related failed!");
            return false;
        }
    }

}
