package com.bririren.app.xpos.util;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class EpbPosLogic {
    public EpbPosSetting epbPosSetting;                              // 系统设置信息
    public EpbPosMas epbPosMas;						 // 当前的POS
    public EpbPosLine epbPosLine;					 // POS的行
    public EpbPosVip epbPosVip;                                                      // POS会员信息
    public List<EpbPosLine> epbPosLineList;                                // POSLine的暂存list
    private static final BigDecimal ZERO =new BigDecimal("0");
    private static final BigDecimal HUNDRED =new BigDecimal("100");   
    
    public boolean calDocumentMasTotal(boolean calPoint) {
        try {
            epbPosMas.totalStkQty = ZERO;                //总数量
            epbPosMas.beforeDisc = ZERO;                 //折扣前合计金额
            epbPosMas.totalDisc = ZERO;                 //总折扣金额
            epbPosMas.totalNet = ZERO;                  //净交易金额
            epbPosMas.totalNetDeposit = ZERO;       //净交易金额预支定金
            epbPosMas.totalTax = ZERO;                  //税额
            epbPosMas.totalHeadDisc = ZERO;         //单头折扣金额
            epbPosMas.totalHeadAmt = ZERO;                         //单头金额
            epbPosMas.receivable = ZERO;                //应收
            epbPosMas.grandTotal = ZERO;                //总合计
            epbPosMas.depositGrandTotal = ZERO;  //总合计预支定金
            epbPosMas.receive = ZERO;                   //实收
            epbPosMas.mustPay = ZERO;                   //应付
            epbPosMas.payMoney = ZERO;                  //现金付账
            epbPosMas.payVoucher = ZERO;                //代金券付账
            epbPosMas.change = ZERO;                    //找赎
            epbPosMas.totalConsumePts = ZERO;           //总消费积分
            epbPosMas.totalPts = ZERO;                  //总会员积分
            epbPosMas.totalPtsAmt = ZERO;               //总积分消费金额
            epbPosMas.totalDepositPts = ZERO;           //总定金会员积分
            epbPosMas.totalDepositPtsAmt = ZERO;        //总定金积分消费金额
            epbPosMas.totalNetDeposit = ZERO;           //净交易金额预支定金
            epbPosMas.totalTaxCollection = ZERO;   //预付税额
            BigDecimal totalFixedCamPts = ZERO; // 固定积分
            if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                return false;
            }
            int listSize = epbPosLineList.size();   //	记录POS LINE的数量
            if (listSize <= 0) {
                return false;
            }
            for (int i = 0; i < listSize; i++) {
                this.getPosLine(i);                  //获取POS LINE
                epbPosLine.calDocumentLine();       //计算每个商品的金额
                if (!"X".equals(epbPosLine.structEpbPosLine.lineType)                      //当商品行不为交易付款
                        && epbPosLine.structEpbPosLine.stkId != null         //商品ID不能为空
                        && !"".equals(epbPosLine.structEpbPosLine.stkId)
                        && ((!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                        || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId == null
                        || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() == 0
                        || !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals(
                        epbPosLine.structEpbPosLine.stkId == null ? "" : epbPosLine.structEpbPosLine.stkId)))
                        && (!epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId)
                        || (!"C".equals(epbPosLine.structEpbPosLine.lineType)
                        && !"N".equals(epbPosLine.structEpbPosLine.lineType)))
                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont)
                        || !epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId))
                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                        || !epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId))
                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont)
                        || !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId))) {
                    epbPosMas.totalStkQty = epbPosMas.totalStkQty.add(epbPosLine.structEpbPosLine.stkQty);//总商品数量
                }

                epbPosMas.beforeDisc = epbPosMas.beforeDisc.add(epbPosLine.structEpbPosLine.lineTotal);//折扣前合计金额
                epbPosMas.totalHeadAmt = epbPosMas.totalHeadAmt.add(epbPosLine.structEpbPosLine.lineHeadAmt);		//单头金额
                if ("X".equals(epbPosLine.structEpbPosLine.lineType)                       //如果当前行为交易付款
                        && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher)) {
                    if (!"J".equals(epbPosMas.transType)
                            && !"E".equals(epbPosMas.transType)) {                             //交易类型J退货E换货
                        //累加
                        epbPosMas.totalConsumePts = epbPosMas.totalConsumePts.add(epbPosLine.structEpbPosLine.stkQty);
                    } else {
                        //累减
                        epbPosMas.totalConsumePts = epbPosMas.totalConsumePts.subtract(epbPosLine.structEpbPosLine.stkQty);
                    }
                }

                if (BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.lineFixedCamPts) < 0) {
                    // 累加固定积分
                    totalFixedCamPts = totalFixedCamPts.add(epbPosLine.structEpbPosLine.lineFixedCamPts);
                }
            }      	//for循环结束

            Character calVipBirthdayPtsType = EpbPosLogicEx.getCalVipBirthdayPtsType(epbPosMas.vipID);  //计算VIP生日积分类型
            BigDecimal birthdayMultiplyRatio = BigDecimal.ONE;                             //生日加倍率
            BigDecimal birthdayPlusRatio = BigDecimal.ONE;                                 //生日多加
            BigDecimal birthdayRatio = BigDecimal.ONE;                                     //生日加倍后的积分率
            boolean isBirthdayPlusRatio = false;                                                                   //TRUE:积分最后计算做加     FALSE:积分最后计算作乘
            if (calPoint) {                                                                                        //加倍积分
                birthdayMultiplyRatio = EpbPosLogicEx.getDateMultiplyRatio(); //日期加倍率
                birthdayPlusRatio = EpbPosLogicEx.getBirthdayPlusRatio(epbPosMas.vipID);                   //生日多加分倍
                if (birthdayMultiplyRatio != null && birthdayMultiplyRatio.compareTo(BigDecimal.ONE) != 0) {
                    birthdayRatio = birthdayMultiplyRatio;                     //满足加倍条件
                    isBirthdayPlusRatio = false;
                } else {
                    birthdayRatio = birthdayPlusRatio;                            //加倍多加
                    isBirthdayPlusRatio = true;
                }
                //加倍值,积分活动
                EpbPosLogicEx.getBundleSalesPoint();
                EpbPosLogicEx.refreshTotalPtsAmtByDoublepoints(calVipBirthdayPtsType, isBirthdayPlusRatio ? epbPosVip.vipPointCoef.add(birthdayPlusRatio) : epbPosVip.vipPointCoef.multiply(birthdayRatio));
            }
            BigDecimal divisor;
            if (EpbPosGlobal.epbPoslogic.epbPosMas.taxId == null || EpbPosGlobal.epbPoslogic.epbPosMas.taxId.length() == 0) {
                divisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(HUNDRED, 10, 4));
            } else {
                divisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosMas.taxRate.divide(HUNDRED, 10, 4));
            }

            //按行计税
            if ("B".equals(epbPosSetting.appSettingTaxByLine)) {
                for (int i = 0; i < listSize; i++) {
                    this.getPosLine(i);
                    //每条记录累加
                    if (!"A".equals(epbPosLine.structEpbPosLine.transType)
                            && !"E".equals(epbPosLine.structEpbPosLine.transType)) {
                        epbPosMas.depositGrandTotal = epbPosMas.depositGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                        //净交易金额预支定金
                        epbPosMas.totalNetDeposit = epbPosMas.totalNetDeposit.add(epbPosLine.structEpbPosLine.lineTotalNet);
                        //预付税额
                        epbPosMas.totalTaxCollection = "G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType)
                                ? ("Y".equals(epbPosSetting.appSettingDepositTax)
                                        ? epbPosMas.totalTaxCollection.add(epbPosLine.structEpbPosLine.lineTotalTax) : BigDecimal.ZERO)
                                : BigDecimal.ZERO;
                    } else {
                        //净交易金额
                        epbPosMas.totalNet = epbPosMas.totalNet.add(epbPosLine.structEpbPosLine.lineTotalNet);
                        //净税额
                        epbPosMas.totalTax = epbPosMas.totalTax.add(epbPosLine.structEpbPosLine.lineTotalTax);

                    }
                    //总金额
                    epbPosMas.grandTotal = epbPosMas.grandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                }
                //四舍五入
                epbPosMas.totalNetDeposit = EpbPosLogicEx.getRoundMasAmount(epbPosMas.totalNetDeposit);
                //预付税额
                epbPosMas.totalTaxCollection = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.totalTaxCollection);
                //总金额
                epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal);
                //手动录入定金为否
                if ("N".equals(epbPosMas.inputDeposit)) {
                    epbPosMas.totalDeposit = epbPosMas.depositGrandTotal;
                }
                BigDecimal depositTotalNet = BigDecimal.ZERO;
                BigDecimal depositTotalTax = BigDecimal.ZERO;
                //定金>0
                if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 1) {
                    // 税率: 如果是预付类型且预付税为是,不计算税
                    depositTotalTax = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType))
                            && "Y".equals(epbPosSetting.appSettingDepositTax)
                            ? BigDecimal.ZERO
                            : EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.totalDeposit.subtract(epbPosMas.totalDeposit.divide(divisor, 10, 4)));
                    depositTotalNet = epbPosMas.totalDeposit.subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);

                    boolean recordFlg = false;
                    for (int i = 0; i < listSize; i++) {
                        this.getPosLine(i);
                        if ("G".equals(epbPosLine.structEpbPosLine.transType) || "T".equals(epbPosLine.structEpbPosLine.transType)) {
                            if (!recordFlg && !"X".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"Y".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"Z".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"M".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"C".equals(epbPosLine.structEpbPosLine.lineType)
                                    && ((!"N".equals(epbPosLine.structEpbPosLine.lineType)
                                    || BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty) < 0))) {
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
                } else if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 0 &&
                        ("G".equals(epbPosLine.structEpbPosLine.transType)
                                || "T".equals(epbPosLine.structEpbPosLine.transType))) {
                    for (int i = 0; i < listSize; i++) {
                        this.getPosLine(i);
                        if ("G".equals(epbPosLine.structEpbPosLine.transType)
                                || "T".equals(epbPosLine.structEpbPosLine.transType)) {
                            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                        }
                    }
                }

                epbPosMas.totalTax = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.totalTax.add(depositTotalTax));
                epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal);

                epbPosMas.totalNet = epbPosMas.grandTotal.subtract(epbPosMas.depositGrandTotal == null ? BigDecimal.ZERO : epbPosMas.depositGrandTotal)
                        .add(epbPosMas.totalDeposit).subtract(epbPosMas.totalTax == null ? BigDecimal.ZERO : epbPosMas.totalTax);
                BigDecimal lineNetTotal = BigDecimal.ZERO;
                BigDecimal lineTaxTotal = BigDecimal.ZERO;

                int maxLineNetTotalIndex = 0;
                int maxLineNetTotalTaxRategtZeroIndex = -1;
                BigDecimal maxLineNetTotal = BigDecimal.ZERO;
                BigDecimal maxLineNetTotalTaxRatgtZero = BigDecimal.ZERO;

                //累计行合计,并找出净额最大的行
                for (int i = 0; i < listSize; i++) {
                    this.getPosLine(i);
                    lineNetTotal = lineNetTotal.add(epbPosLine.structEpbPosLine.lineTotalNet);
                    lineTaxTotal = lineTaxTotal.add(epbPosLine.structEpbPosLine.lineTotalTax);
                    if (epbPosLine.structEpbPosLine.lineTotalNet.abs().compareTo(maxLineNetTotal.abs()) > 0) {
                        maxLineNetTotalIndex = i;
                        maxLineNetTotal = epbPosLine.structEpbPosLine.lineTotalNet;
                    }
                    if (epbPosLine.structEpbPosLine.lineTotalNet.abs().compareTo(maxLineNetTotalTaxRatgtZero.abs()) > 0
                            && epbPosLine.structEpbPosLine.taxRate.compareTo(ZERO) > 0) {
                        maxLineNetTotalTaxRategtZeroIndex = i;
                        maxLineNetTotalTaxRatgtZero = epbPosLine.structEpbPosLine.lineTotalNet;
                    }
                }
                //优先取税率>0的最大行,否则取净额最大的行,补足差额
                this.getPosLine(maxLineNetTotalTaxRategtZeroIndex > -1 ? maxLineNetTotalTaxRategtZeroIndex : maxLineNetTotalIndex);
                epbPosLine.structEpbPosLine.lineTotalNet = epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosMas.totalNet.subtract(lineNetTotal == null ? BigDecimal.ZERO : lineNetTotal));

                if (epbPosLine.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) == 0) {
                    for (int i = 0; i < listSize; i++) {
                        this.getPosLine(i);
                        if (epbPosLine.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) != 0) {
                            epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(lineTaxTotal == null ? BigDecimal.ZERO : lineTaxTotal));
                            break;
                        }
                    }
                } else {
                    epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(lineTaxTotal == null ? BigDecimal.ZERO : lineTaxTotal));
                }
            }
            //按单头计税
            else {
                BigDecimal tempGrandTotalNoTax = BigDecimal.ZERO;
                for (int i = 0; i < listSize; i++) {
                    this.getPosLine(i);         //获取POS LINE
                    if (!"A".equals(epbPosLine.structEpbPosLine.transType)
                            && !"E".equals(epbPosLine.structEpbPosLine.transType)) {
                        epbPosMas.depositGrandTotal = epbPosMas.depositGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalAftDisc);//预付定金合计
                    }
                    epbPosMas.grandTotal = epbPosMas.grandTotal.add(epbPosLine.structEpbPosLine.lineTotalAftDisc);        //总合计
                    //是C,ref4不为空,且税率为0
                    if ("C".equals(epbPosLine.structEpbPosLine.lineType) && epbPosLine.structEpbPosLine.ref4 != null
                            && epbPosLine.structEpbPosLine.ref4.trim().length() != 0 &&
                            BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.taxRate) == 0) {
                        tempGrandTotalNoTax = tempGrandTotalNoTax.add(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    }
                }
                //四舍五入
                epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal);
                epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal);
                //手动录入为否
                if ("N".equals(epbPosMas.inputDeposit)) {
                    epbPosMas.totalDeposit = epbPosMas.depositGrandTotal;
                }
                BigDecimal tempGrandTotal = epbPosMas.grandTotal.subtract(epbPosMas.depositGrandTotal == null ? BigDecimal.ZERO : epbPosMas.depositGrandTotal);
                //含税价
                if ("Y".equals(epbPosSetting.taxFlg)) {
                    if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosMas.totalTax = tempGrandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax)
                                .subtract((tempGrandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax)
                                        .divide(divisor, 10, 4)));
                    } else {
                        epbPosMas.totalTax = tempGrandTotal.subtract(tempGrandTotal.divide(divisor, 10, 4));
                    }
                    epbPosMas.totalNetDeposit = "G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType) ? EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal.add(epbPosMas.grandTotal.subtract(epbPosMas.grandTotal.divide(divisor, 10, 4)))) : BigDecimal.ZERO;
                    if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosMas.totalTaxCollection = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType))
                                ? ("Y".equals(epbPosSetting.appSettingDepositTax)
                                        ? epbPosMas.grandTotal.subtract(epbPosMas.grandTotal.divide(divisor, 10, 4)) : BigDecimal.ZERO) : BigDecimal.ZERO;
                    } else {
                        epbPosMas.totalTaxCollection = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType))
                                ? ("Y".equals(epbPosSetting.appSettingDepositTax)
                                        ? epbPosMas.grandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax)
                                        .subtract((epbPosMas.grandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax).divide(divisor, 10, 4)))
                                        : BigDecimal.ZERO) : BigDecimal.ZERO;
                    }

                }
                //不含税价
                else {
                    if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosMas.totalTax = (tempGrandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax))
                                .multiply(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate).divide(new BigDecimal("100"), 10, 4);
                    } else {
                        epbPosMas.totalTax = (tempGrandTotal).multiply(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate).divide(HUNDRED, 10, 4);
                    }
                    epbPosMas.totalNetDeposit = "G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType) ? epbPosMas.grandTotal : BigDecimal.ZERO;
                    if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosMas.totalTaxCollection = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType))
                                ? ("Y".equals(epbPosSetting.appSettingDepositTax)
                                        ? epbPosMas.grandTotal.multiply(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate).divide(HUNDRED, 10, 4) : BigDecimal.ZERO) : BigDecimal.ZERO;
                    } else {
                        epbPosMas.totalTaxCollection = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType))
                                ? ("Y".equals(epbPosSetting.appSettingDepositTax)
                                        ? epbPosMas.grandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax)
                                        .multiply(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate).divide(HUNDRED, 10, 4) : BigDecimal.ZERO) : BigDecimal.ZERO;
                    }
                }
                BigDecimal depositTotalTax = BigDecimal.ZERO;
                if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 1) {
                    //交易类型为预付定金,且预付税为是
                    if ("G".equals(epbPosMas.transType) && "Y".equals(epbPosSetting.appSettingDepositTax)) {
                        depositTotalTax = BigDecimal.ZERO;
                    } else {
                        depositTotalTax = epbPosMas.totalDeposit.subtract(epbPosMas.totalDeposit.divide(divisor, 10, 4));
                    }
                }
                //四舍五入
                epbPosMas.totalTax = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.totalTax.add(depositTotalTax));
                epbPosMas.totalTaxCollection = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.totalTaxCollection.add(depositTotalTax));
                //设置含税与普通不含税的差别
                if ("Y".equals(epbPosSetting.taxFlg)) {
                    epbPosMas.totalNet = tempGrandTotal.add(epbPosMas.totalDeposit).subtract(epbPosMas.totalTax);
                } else {
                    if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(tempGrandTotalNoTax.add((epbPosMas.grandTotal.subtract(
                                tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax)).multiply(
                                EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(HUNDRED, 10, 4).add(BigDecimal.ONE))));
                    } else {
                        epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal.multiply(
                                EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(HUNDRED, 10, 4).add(BigDecimal.ONE)));
                    }
                    if (!("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType)) || !"Y".equals(epbPosSetting.appSettingDepositTax)) {
                        epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal.add(depositTotalTax));
                    } else {
                        epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal.add(epbPosMas.totalTaxCollection));
                    }
                    if ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType)) {
                        epbPosMas.totalNet = tempGrandTotal.add(epbPosMas.totalDeposit).subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);
                    } else {
                        epbPosMas.totalNet = epbPosMas.grandTotal.subtract(epbPosMas.totalTax);
                    }
                }
                depositTotalTax = EpbPosLogicEx.getSHWRMasTaxAmount(depositTotalTax);
                boolean recordFlg = false;
                if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 1) {
                    for (int i = 0; i < listSize; i++) {
                        this.getPosLine(i);
                        if ("G".equals(epbPosLine.structEpbPosLine.transType) || "T".equals(epbPosLine.structEpbPosLine.transType)) {
                            if (!recordFlg && !"X".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"Y".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"Z".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"M".equals(epbPosLine.structEpbPosLine.lineType)
                                    && ((!"N".equals(epbPosLine.structEpbPosLine.lineType)
                                    || BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty) < 0))
                                    && !"C".equals(epbPosLine.structEpbPosLine.lineType)) {
                                epbPosLine.structEpbPosLine.deposit = epbPosMas.totalDeposit;
                                epbPosLine.structEpbPosLine.lineTotalNet = epbPosMas.depositGrandTotal.subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);
                                epbPosLine.structEpbPosLine.lineTotalTax = depositTotalTax;
                                recordFlg = true;
                            } else {
                                epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                epbPosLine.structEpbPosLine.lineTotalNet = BigDecimal.ZERO;
                                epbPosLine.structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                            }
                        }
                    }
                } else if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 0 &&
                        ("G".equals(epbPosLine.structEpbPosLine.transType)
                                || "T".equals(epbPosLine.structEpbPosLine.transType))) {
                    for (int i = 0; i < listSize; i++) {
                        this.getPosLine(i);
                        if ("G".equals(epbPosLine.structEpbPosLine.transType) || "T".equals(epbPosLine.structEpbPosLine.transType)) {
                            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                        }
                    }
                }

                BigDecimal lineNetTotal = BigDecimal.ZERO;
                BigDecimal lineTaxTotal = BigDecimal.ZERO;

                int maxLineNetTotalIndex = 0;
                int maxLineNetTotalTaxRatgtZeroIndex = -1;
                BigDecimal maxLineNetTotal = BigDecimal.ZERO;
                BigDecimal maxLineNetTotalTaxRatgtZero = BigDecimal.ZERO;

                for (int i = 0; i < listSize; i++) {
                    this.getPosLine(i);         //获取POS LINE
                    lineNetTotal = lineNetTotal.add(epbPosLine.structEpbPosLine.lineTotalNet);
                    lineTaxTotal = lineTaxTotal.add(epbPosLine.structEpbPosLine.lineTotalTax);
                    if (epbPosLine.structEpbPosLine.lineTotalNet.abs().compareTo(maxLineNetTotal.abs()) > 0) {
                        maxLineNetTotalIndex = i;
                        maxLineNetTotal = epbPosLine.structEpbPosLine.lineTotalNet;
                    }

                    if (epbPosLine.structEpbPosLine.lineTotalNet.abs().compareTo(maxLineNetTotalTaxRatgtZero.abs()) > 0
                            && epbPosLine.structEpbPosLine.taxRate.compareTo(ZERO) > 0) {
                        maxLineNetTotalTaxRatgtZeroIndex = i;
                        maxLineNetTotalTaxRatgtZero = epbPosLine.structEpbPosLine.lineTotalNet;
                    }
                }

                this.getPosLine(maxLineNetTotalTaxRatgtZeroIndex > -1 ? maxLineNetTotalTaxRatgtZeroIndex : maxLineNetTotalIndex);
                epbPosLine.structEpbPosLine.lineTotalNet = epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosMas.totalNet.subtract(lineNetTotal));
                BigDecimal taxGap = epbPosMas.totalTax.subtract(lineTaxTotal);
                if (ZERO.compareTo(taxGap) != 0) {
                    //有发生补税
                    boolean isFind = false;
                    if (epbPosLine.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) == 0) {
                        for (int i = 0; i < listSize; i++) {
                            this.getPosLine(i);
                            if (epbPosLine.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) != 0) {
                                epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(lineTaxTotal == null ? BigDecimal.ZERO : lineTaxTotal));
                                isFind = true;
                                break;
                            }
                        }
                    } else {
                        epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(lineTaxTotal == null ? BigDecimal.ZERO : lineTaxTotal));
                        isFind = true;
                    }
                    if (!isFind) {
                        //没有适合的行
                        epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(taxGap);
                    }
                }
            }
            //单头金额 四舍五入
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
                    break;
            }

            switch (EpbPosGlobal.epbPoslogic.epbPosSetting.qtyRoundType) {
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

            if ("Y".equals(epbPosSetting.taxFlg)) {
                //含税时 折扣=交易前总金额-总合计
                epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.grandTotal == null ? BigDecimal.ZERO : epbPosMas.grandTotal);
            } else {
                epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.totalNet == null ? BigDecimal.ZERO : epbPosMas.totalNet);
            }
            //应收金额
            epbPosMas.receivable = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType)) && "Y".equals(epbPosSetting.appSettingDepositTax) ?
                    epbPosMas.totalNet : epbPosMas.grandTotal.subtract(epbPosMas.depositGrandTotal == null ? BigDecimal.ZERO : epbPosMas.depositGrandTotal).add(epbPosMas.totalDeposit);
            //尾数舍去
            epbPosMas.receivable = EpbPosArith.roundDown(epbPosMas.receivable, EpbPosGlobal.epbPoslogic.epbPosSetting.headPoint);

            if (epbPosMas.vipID == null || "".equals(epbPosMas.vipID)
                    || ("E".equals(epbPosMas.transType)
                    && BigDecimal.ZERO.compareTo(epbPosMas.oriTotalPts == null ? BigDecimal.ZERO : epbPosMas.oriTotalPts) == 0
                    && epbPosMas.refDocId != null && epbPosMas.refDocId.length() != 0)) {//没有会员或不计积分
                epbPosMas.totalPts = BigDecimal.ZERO;
                epbPosMas.totalDepositPts = BigDecimal.ZERO;
            } else {//有会员
                if ("E".equals(epbPosMas.transType)//换货则积分等于原小票积分
                        && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)
                        && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete)//退货会员积分收回=否
                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)//退货后赠送新单号=是
                        && epbPosMas.refDocId != null && epbPosMas.refDocId.length() != 0) {
                    epbPosMas.totalPts = (epbPosMas.oriTotalPts == null ? BigDecimal.ZERO : epbPosMas.oriTotalPts);
                    epbPosMas.totalDepositPts = BigDecimal.ZERO;//定金积分为0
                } else if ("E".equals(epbPosMas.transType)
                        && epbPosMas.totalNet.compareTo(epbPosMas.oriTotalNet == null ? BigDecimal.ZERO : epbPosMas.oriTotalNet) == 0) {
                    epbPosMas.totalPts = (epbPosMas.oriTotalPts == null ? BigDecimal.ZERO : epbPosMas.oriTotalPts);
                    epbPosMas.totalDepositPts = BigDecimal.ZERO;//定金积分为0
                } else {
                    //积分
                    if (calPoint) {
                        Date currDate = EpbPosLogicEx.getDocDate();
                        BigDecimal pointCoef = BigDecimal.ONE;//系数
                        BigDecimal special_point_coef = BigDecimal.ONE;//商品加倍系数
                        if ("Y".equals(epbPosSetting.appSettingEnablePtsFlg)) {
                            pointCoef = EpbPosLogicEx.getPointCoef(currDate, epbPosMas.totalPtsAmt, calVipBirthdayPtsType, isBirthdayPlusRatio ? epbPosVip.vipPointCoef.add(birthdayPlusRatio) : epbPosVip.vipPointCoef.multiply(birthdayRatio));
                            birthdayMultiplyRatio = (new Character('C')).equals(calVipBirthdayPtsType) ? (isBirthdayPlusRatio ? epbPosVip.vipPointCoef.add(birthdayPlusRatio) : epbPosVip.vipPointCoef.multiply(birthdayRatio)) : BigDecimal.ONE;
                            epbPosMas.totalPts = "N".equals(epbPosSetting.vipPtsFlg) ?
                                    BigDecimal.ZERO :
                                    EpbPosArith.roundDown(EpbPosArith.roundDown(epbPosMas.totalPtsAmt.divide(epbPosSetting.appSettingPointsCoefficient, 10, 4), 0).multiply(birthdayMultiplyRatio).multiply(epbPosMas.vipPointCoef).multiply(special_point_coef).multiply(pointCoef), 0);
                            // 如果存在固定积分,加入到总积分中
                            epbPosMas.totalPts = epbPosMas.totalPts.add(totalFixedCamPts);

                            //定金积分,从总积分中扣除
                            epbPosMas.totalDepositPts = "N".equals(epbPosSetting.vipPtsFlg) ?
                                    BigDecimal.ZERO :
                                    EpbPosArith.roundDown(EpbPosArith.roundDown(epbPosMas.totalDepositPtsAmt.divide(epbPosSetting.appSettingPointsCoefficient, 10, 4), 0).multiply(birthdayMultiplyRatio).multiply(epbPosMas.vipPointCoef).multiply(special_point_coef).multiply(pointCoef), 0);
                            epbPosMas.totalPts = "N".equals(epbPosSetting.vipPtsFlg) ?
                                    BigDecimal.ZERO :
                                    epbPosMas.totalPts.subtract(epbPosMas.totalDepositPts == null ? BigDecimal.ZERO : epbPosMas.totalDepositPts);
                            if (epbPosMas.totalPts.compareTo(BigDecimal.ZERO) == -1) {
                                epbPosMas.totalPts = BigDecimal.ZERO;
                            }
                        }
                    }
                }

            }
            epbPosMas.mustPay = epbPosMas.receivable;
            if (epbPosMas.grandTotal.compareTo(epbPosSetting.appSettingQualifyPrompt) >= 0
                    && "Y".equals(epbPosSetting.appSettingEnablePtsFlg)
                    && !"E".equals(epbPosMas.transType)
                    && "N".equals(epbPosMas.membershipWizard)
                    && (epbPosMas.vipID == null ? "" : epbPosMas.vipID).equals("")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_2", "Meet the membership requirements!",null);
                setWizard(epMsg.getMsg());
                epbPosMas.membershipWizard = "Y";
            }
            return true;
        } finally {
            EpbPosDocumentUtility.setItemStatus();
        }
    }

}
