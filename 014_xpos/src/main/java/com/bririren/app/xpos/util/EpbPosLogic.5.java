package com.bririren.app.xpos.util;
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
    private static final BigDecimal ZERO = new BigDecimal("0");

    public boolean calDepositRelatedMasTotal() {
        try {
            epbPosMas.totalStkQty = ZERO;
            epbPosMas.beforeDisc = ZERO;
            epbPosMas.totalDisc = ZERO;
            epbPosMas.totalNet = ZERO;
            epbPosMas.totalTax = ZERO;
            epbPosMas.totalNetDeposit = ZERO;
            epbPosMas.receive = ZERO;
            epbPosMas.mustPay = ZERO;
            epbPosMas.payMoney = ZERO;
            epbPosMas.payVoucher = ZERO;
            epbPosMas.change = ZERO;

            int listSize = epbPosLineList.size();
            if (listSize == 0) {
                return false;
            }
            for (int i = 0; i < listSize; i++) {
                getPosLine(i);
                epbPosLine.calDocumentLine();
                if ((!"X".equals(epbPosLine.structEpbPosLine.lineType))
                        && (epbPosLine.structEpbPosLine.stkId != null)
                        && (!"".equals(epbPosLine.structEpbPosLine.stkId))) {
                    // count stock qty, skipping the continuous charge item
                    if (!("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null
                            && !(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() == 0)
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals((epbPosLine.structEpbPosLine.stkId == null ? "" : epbPosLine.structEpbPosLine.stkId)))) {
                      epbPosMas.totalStkQty = epbPosMas.totalStkQty.add(epbPosLine.structEpbPosLine.stkQty);
                    }
                }
                epbPosMas.beforeDisc = epbPosMas.beforeDisc.add(epbPosLine.structEpbPosLine.lineTotal);
                epbPosMas.totalDisc = epbPosMas.totalDisc.add(epbPosLine.structEpbPosLine.lineTotalDisc);
                epbPosMas.totalNetDeposit = epbPosMas.totalNetDeposit.add(
                        epbPosLine.structEpbPosLine.lineTotalDisc
                        .subtract(epbPosLine.structEpbPosLine.lineTotalTax));
            }
            epbPosMas.receivable = EpbPosArith.roundDown(
                    epbPosMas.receivable, 
                    EpbPosGlobal.epbPoslogic.epbPosSetting.headPoint
            );
            epbPosMas.totalDeposit = EpbPosLogicEx.getRoundMasAmount(epbPosMas.totalDeposit);
            if("H".equals(epbPosMas.transType)){
                epbPosMas.mustPay = epbPosMas.receivable;
            }
            if("J".equals(epbPosMas.transType)){
                epbPosMas.mustPay = epbPosMas.totalDeposit;
            }
            epbPosMas.receivable = epbPosMas.mustPay;
            
            // split the receivable into net and tax parts
            BigDecimal depositTotalNet = ZERO;
            BigDecimal depositTotalTax = ZERO;

            final BigDecimal taxDivisor;

            if ((EpbPosGlobal.epbPoslogic.epbPosMas.taxId != null) && (EpbPosGlobal.epbPoslogic.epbPosMas.taxId.length() != 0)) {
                taxDivisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosMas.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
            } else {
                taxDivisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
            }
            if(("H".equals(epbPosMas.transType)) 
                    && ("Y".equals(epbPosSetting.appSettingDepositTax))){
                depositTotalTax = ZERO;
                // tax by line: sum the line taxes
                if("B".equals(epbPosSetting.appSettingTaxByLine)){
                    for (int i = 0; i < listSize; i++) {
                        getPosLine(i);
                        depositTotalTax = depositTotalTax.add(epbPosLine.structEpbPosLine.lineTotalTax);
                    }       
                }else{
                    depositTotalTax = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.grandTotal
                        .subtract(epbPosMas.grandTotal.divide(taxDivisor, 10, BigDecimal.ROUND_HALF_UP))); 
                }
                depositTotalNet = epbPosMas.receivable.subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);
            }else{
                if (epbPosMas.receivable.signum() != 0) {
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDepositTax)
                            && ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
                        depositTotalTax = BigDecimal.ZERO;
                        depositTotalNet = epbPosMas.receivable;
                    } else if (("H".equals(epbPosMas.transType))
                        && ("Y".equals(epbPosSetting.appSettingDepositTax))) {
                        depositTotalTax = (epbPosMas.totalTaxCollection);
                        depositTotalNet = epbPosMas.receivable.subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);
                    } else {
                        depositTotalTax = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.receivable
                                .subtract(epbPosMas.receivable.divide(taxDivisor, 10, BigDecimal.ROUND_HALF_UP)));
                        depositTotalNet = epbPosMas.receivable.subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);
                    }

                }
            }
            boolean recordFlg = false;
            for (int i = listSize - 1; i >= 0; i--) {
                getPosLine(i);
                if (((!recordFlg)
                        && ((!"X".equals(epbPosLine.structEpbPosLine.lineType))
                        && (!"Y".equals(epbPosLine.structEpbPosLine.lineType))
                        && (!"Z".equals(epbPosLine.structEpbPosLine.lineType))
                        && (!"M".equals(epbPosLine.structEpbPosLine.lineType))
                        && (!("N".equals(epbPosLine.structEpbPosLine.lineType))
                        || BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty) < 0)))) {
                    recordFlg = true;
                    epbPosLine.structEpbPosLine.deposit = epbPosMas.totalDeposit;
                    epbPosLine.structEpbPosLine.lineTotalNet = depositTotalNet;
                    epbPosLine.structEpbPosLine.lineTotalTax = depositTotalTax;
                } else {
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                    epbPosLine.structEpbPosLine.lineTotalNet = BigDecimal.ZERO;
                    epbPosLine.structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                }
            }

            epbPosMas.totalNet = depositTotalNet;
            epbPosMas.totalTax = depositTotalTax;
            
            switch (EpbPosGlobal.epbPoslogic.epbPosSetting.headRoundType) { // 1-roundUp 2-roundFive 3-roundDown 4-roundNearestFive, others-round
                case 1:
                    epbPosMas.totalStkQty = EpbPosArith.roundUp(epbPosMas.totalStkQty,
                            epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundUp(epbPosMas.beforeDisc,
                            epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundUp(epbPosMas.totalHeadAmt,
                            epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundUp(epbPosMas.grandTotal,
                            epbPosSetting.headPoint);
                    
                    epbPosMas.depositGrandTotal = EpbPosArith.roundUp(epbPosMas.depositGrandTotal,
                            epbPosSetting.headPoint);
                    break;
                case 2:
                    epbPosMas.totalStkQty = EpbPosArith.roundFive(epbPosMas.totalStkQty,
                            epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundFive(epbPosMas.beforeDisc,
                            epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundFive(epbPosMas.totalHeadAmt,
                            epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundFive(epbPosMas.grandTotal,
                            epbPosSetting.headPoint);
                    
                    epbPosMas.depositGrandTotal = EpbPosArith.roundFive(epbPosMas.depositGrandTotal,
                            epbPosSetting.headPoint);
                    break;
                case 3:
                    epbPosMas.totalStkQty = EpbPosArith.roundDown(epbPosMas.totalStkQty,
                            epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundDown(epbPosMas.beforeDisc,
                            epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundDown(epbPosMas.totalHeadAmt,
                            epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundDown(epbPosMas.grandTotal,
                            epbPosSetting.headPoint);
                    
                    epbPosMas.depositGrandTotal = EpbPosArith.roundDown(epbPosMas.depositGrandTotal,
                            epbPosSetting.headPoint);
                    break;
                case 4:
                    epbPosMas.totalStkQty = EpbPosArith.roundNearestFive(epbPosMas.totalStkQty,
                            epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundNearestFive(epbPosMas.beforeDisc,
                            epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundNearestFive(epbPosMas.totalHeadAmt,
                            epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundNearestFive(epbPosMas.grandTotal,
                            epbPosSetting.headPoint);
                    
                    epbPosMas.depositGrandTotal = EpbPosArith.roundNearestFive(epbPosMas.depositGrandTotal,
                            epbPosSetting.headPoint);
                    break;
                default:
                    epbPosMas.totalStkQty = EpbPosArith.round(epbPosMas.totalStkQty,
                            epbPosSetting.headPoint);
                    epbPosMas.beforeDisc = EpbPosArith.round(epbPosMas.beforeDisc,
                            epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.round(epbPosMas.totalHeadAmt,
                            epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.round(epbPosMas.grandTotal,
                            epbPosSetting.headPoint);
                    
                    epbPosMas.depositGrandTotal = EpbPosArith.round(epbPosMas.depositGrandTotal,
                            epbPosSetting.headPoint);
                    break;
            }
            
            if (epbPosSetting.taxFlg.equals("Y")) {
                epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.grandTotal == null ? BigDecimal.ZERO : epbPosMas.grandTotal);
            } else {
                epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.totalNet == null ? BigDecimal.ZERO : epbPosMas.totalNet);
            }
            
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Caculate deposit related failed!");
            return false;
        }
    }

}
