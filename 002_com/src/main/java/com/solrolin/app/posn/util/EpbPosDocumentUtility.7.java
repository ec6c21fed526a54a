package com.solrolin.app.posn.util;

import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Stkmas;
import com.bririren.zjian.beans.Coupon;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers that work directly on the shared state in EpbPosGlobal.epbPoslogic. The methods
 * move its epbPosLine and epbPosPay cursors and change its line and pay lists in place.
 */
public class EpbPosDocumentUtility {

    private static final Log LOG = LogFactory.getLog(EpbPosDocumentUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Used both to flip amounts into negative line totals and as the quantity of a coupon line.
     */
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);

    /**
     * Prepares a document before it is added, and returns false to stop the add. It runs in three
     * steps. First it adds a change line for A and H. Then it turns voucher payments into negative
     * coupon lines for A, G and H. Finally it checks redeemed points against the VIP balance for
     * H. Changes made before a false return are not undone here.
     */
    public static boolean beforeAddDocument() {
        try {
            //如果有找零，增加一行特别的记录为舍零或自动
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                BigDecimal excessPayAmt = EpbPosLogicEx.excessPayAmt();
                // A change line is added only for a positive excess. Zero or a negative excess
                // leaves the document untouched.
                if (excessPayAmt.compareTo(BigDecimal.ZERO) > 0) {

                    //需要先看该金额需要多大的未税价
                    //如果是已税价，而且税率不为0
                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg)
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.compareTo(BigDecimal.ZERO) != 0) {
                        // This turns a tax-inclusive amount into its pre-tax value. Example:
                        // taxRate 13 gives divisor 1.13, and an excess of 10.00 gives
                        // 8.8495575221, which is then rounded to detailPoint places.
                        BigDecimal divisor
                                = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                        excessPayAmt = EpbPosArith.round(excessPayAmt.divide(divisor, 10, BigDecimal.ROUND_HALF_UP),
                                EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint
                        );
                    }

                    String stkId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId;
                    // The change item must exist with line type N or C. If it does not, no change
                    // line is added and the save still goes on.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')", Arrays.asList(new Object[]{stkId}));
                    if (stkmas != null) {

                        //再添加
                        EpbPosGlobal.epbPoslogic.addPosLine();
                        //PLU
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = stkId;
                        // The change line has no SKU, and its PLU and stock id are both the
                        // configured item.
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.skuId = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = stkId;
                        //描述
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = stkmas.getName();
                        //产品类型
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = stkmas.getLineType().toString();
                        //折扣后总金额
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = excessPayAmt;
                        //总折扣金额
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = excessPayAmt;
                        //数量
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                        //真正成交价重置
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = excessPayAmt;
                        //原单据状态
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                        //积分倍率
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ZERO;
                        //会员折扣
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        //折扣字符
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                        //折扣数字
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "N";
                        //G、J 以外的单据打带走标记
                        if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            // Only G and J documents leave the take-away flag off. The same rule
                            // is repeated for each coupon line below.
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
                        } else {
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
                        }

                        //正常添加
                        EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                        // The tendered receive, payMoney and change are saved here because the
                        // header recalculation below rewrites the master figures. Only the totals
                        // should move when the change line is added.
                        BigDecimal oriReceive = EpbPosGlobal.epbPoslogic.epbPosMas.receive;
                        BigDecimal oriPayMoney = EpbPosGlobal.epbPoslogic.epbPosMas.payMoney;
                        BigDecimal oriChange = EpbPosGlobal.epbPoslogic.epbPosMas.change;
                        // Sales recalculate the document header, and collections (H) use the
                        // deposit-related totals instead.
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            //重新计算表头
                            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                        } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
                        }

                        //计算之后恢复原来的收款、付款及找零
                        EpbPosGlobal.epbPoslogic.epbPosMas.receive = oriReceive;
                        EpbPosGlobal.epbPoslogic.epbPosMas.payMoney = oriPayMoney;
                        EpbPosGlobal.epbPoslogic.epbPosMas.change = oriChange;
                    }
                }
            }

            //如果使用的是确定的付款方式，就生成金额抵扣券的行
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                // With no payments there is nothing to convert, and this whole first pass is
                // skipped.
                if (!EpbPosGlobal.epbPoslogic.epbPosPayList.isEmpty()) {

                    BigDecimal totalPayMoneyWithoutConpon = BigDecimal.ZERO;
                    BigDecimal totalDiscAmt = BigDecimal.ZERO;
                    // Matched voucher records are removed through this iterator while walking. The
                    // walk goes on past them, and later steps see only the remaining payments.
                    Iterator iteratorByPriority = EpbPosGlobal.epbPoslogic.epbPosPayList.iterator();
                    List<Coupon> coupons = new ArrayList<Coupon>();
                    Map<String, String> couponToPmMapping = new HashMap<String, String>();
                    while (iteratorByPriority.hasNext()) {
                        // This moves the shared epbPosPay cursor. After the loop it points at the
                        // last pay record visited, not at a voucher.
                        EpbPosGlobal.epbPoslogic.epbPosPay = (EpbPosPay) iteratorByPriority.next();

                        //自定义电子券且金额大于0
                        if ((EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER + "").equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg)
                                && EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) > 0) {

                            // The H check comes before any removal in this loop. A collection is
                            // rejected on its first positive voucher, while its pay list is still
                            // intact.
                            if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                LOG.info("Disallow voucher payment while do collection");
                                EpbPosLogicEx.popupMsg(
                                        "POSN",
                                        EpbPosLogicEx.class.getSimpleName(),
                                        "MSG_ID_78",
                                        "Disallow voucher payment while do collection",
                                        null
                                );
                                return false;
                            }

                            //将分配到的电子券的重抵扣金额合计
                            totalDiscAmt = totalDiscAmt.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
                            Coupon coupon = new Coupon();
                            //抵扣券ID
                            coupon.setCouponId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                            //虚拟券号
                            coupon.setCouponNo(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.remark);
                            // The amount is kept as text and parsed back with new
                            // BigDecimal(String) during allocation, so scale and value come back
                            // unchanged.
                            coupon.setDisAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney + "");
                            //电子券的付款方式开票机代码
                            coupon.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                            coupon.setCouponFlg(EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER + "");

                            // The key is the coupon number taken from remark, and it is stored
                            // only when payRef is not blank. If two coupons share a number, the
                            // later pm id wins.
                            if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef != null && EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef.trim().length() != 0) {
                                couponToPmMapping.put(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.remark, EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                            }

                            coupons.add(coupon);

                            //将这个付款记录删除
                            iteratorByPriority.remove();
                        } else {
                            //为了预估电子券最多扣多少金额
                            totalPayMoneyWithoutConpon = totalPayMoneyWithoutConpon.add(
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.subtract(
                                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange
                                    )
                            );
                        }
                    }

                    //如果电子券折扣之和大于0
                    if (totalDiscAmt.compareTo(BigDecimal.ZERO) > 0) {

                        LOG.info("receivable:" + EpbPosGlobal.epbPoslogic.epbPosMas.receivable + ",totalPayMoneyWithoutConpon:" + totalPayMoneyWithoutConpon);
                        //如果折扣后的数额比单据上的应收数额还要大，就要计算
                        if (totalDiscAmt.compareTo(
                                EpbPosGlobal.epbPoslogic.epbPosMas.receivable.subtract(totalPayMoneyWithoutConpon)) > 0) {
                            //折扣设为单据上的应收数额
                            totalDiscAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable.subtract(totalPayMoneyWithoutConpon);
                        }

                        //已分配的折扣金额
                        BigDecimal totalDistDisAmt = BigDecimal.ZERO;
                        // Coupons are used in pay-list order, and each takes at most what is left
                        // of the cap. Example: cap 30 and coupons of 20, 20 and 20 give lines of
                        // 20 and 10. The third coupon gets no line, although its pay record was
                        // already removed.
                        for (Coupon xCoupon : coupons) {

                            LOG.debug("coupon:" + xCoupon.getCouponNo() + "," + xCoupon.getDisAmt());
                            LOG.debug("totalDistDisAmt:" + totalDistDisAmt + ",totalDiscAmt:" + totalDiscAmt);
                            //如果已分配的折扣金额小于需要分配的金额
                            if (totalDistDisAmt.compareTo(totalDiscAmt) < 0) {
                                //获取该张券的折扣金额
                                BigDecimal tmpDistAmt = new BigDecimal(xCoupon.getDisAmt());
                                BigDecimal distAmt;
                                //如果总共需要分配的减去已分配的，比该张券的折扣金额要少，则以剩余的为准
                                if (tmpDistAmt.compareTo(totalDiscAmt.subtract(totalDistDisAmt)) > 0) {
                                    distAmt = totalDiscAmt.subtract(totalDistDisAmt);
                                } else {
                                    distAmt = tmpDistAmt;
                                }

                                //对处理电子券进行操作
                                String stkId = xCoupon.getCouponId();

                                LOG.debug("stkId:" + stkId);
                                Stkmas svChargeStkmas = EpbPosCommonUtility.getSvChargeId(
                                        stkId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                );
                                // A coupon whose charge item is not found gets no line, and its
                                // amount is not added to totalDistDisAmt. The unused part of the
                                // cap passes on to the next coupon.
                                if (svChargeStkmas == null) {
                                    continue;
                                }

                                // The coupon line is a negative sale: quantity -1 and totals of
                                // minus distAmt, while listPrice and netPrice stay positive.
                                EpbPosGlobal.epbPoslogic.addPosLine();
                                //PLU
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = svChargeStkmas.getStkId();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = svChargeStkmas.getStkId();
                                //描述
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = svChargeStkmas.getName();
                                //产品类型
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = svChargeStkmas.getLineType() + "";
                                //计量单位
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = svChargeStkmas.getUomId();
                                //成交金额
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = distAmt.multiply(NEGATIVE_ONE);
                                //折扣后总金额
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = distAmt.multiply(NEGATIVE_ONE);
                                //总折扣金额
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = BigDecimal.ZERO;
                                //数量
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
                                //零售价
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = distAmt;
                                //成交价
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = distAmt;
                                //原单据状态
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                                //积分倍率
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = EpbPosLogicEx.getVipPointCoef(
                                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                        svChargeStkmas.getStkId(),
                                        "",
                                        "",
                                        "",
                                        "",
                                        ""
                                );
                                //会员折扣
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                                //折扣字符
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                                //折扣数字
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                                //折扣类型
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "C";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                                //添加的行不是表头
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                                // Coupon lines are flagged so VIP or header calculation still runs
                                // on them. They are also marked as not header lines and without
                                // VIP discount.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                //G、J 以外的单据打带走标记
                                if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                        && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
                                } else {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
                                }

                                //券号
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = xCoupon.getCouponNo();
                                //付款方式
                                String pm = couponToPmMapping.get(xCoupon.getCouponNo());
                                // The pm id is copied only when the map has a non-empty value for
                                // this coupon number. Otherwise ref2 keeps whatever addPosLine
                                // left there.
                                if (pm != null && pm.length() != 0) {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = pm;
                                }
                                // The "-donotclear" suffix is always appended, and a null ref2 is
                                // treated as empty. A coupon with no mapping ends up with just
                                // "-donotclear".
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2
                                        = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine
                                        .ref2 == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2) + "-donotclear";

                                //电子券的对应货品ID
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svChargeId = xCoupon.getCouponId();
                                EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                                //扣多少金额
                                totalDistDisAmt = totalDistDisAmt.add(distAmt);
                            }
                        }

                        //添加完所有电子券之后，需要重新计算付款记录
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                // Deposit documents reduce totalDeposit by the capped total, not
                                // by the sum actually allocated to lines. The two differ when a
                                // coupon was skipped for lack of a charge item.
                                EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit = EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit.subtract(totalDiscAmt);
                            }
                            //重新计算表头
                            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                        } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
                        }
                        // Payments are recalculated only after the coupon lines exist, so mustPay
                        // reflects the discount lines.
                        EpbPosGlobal.epbPoslogic.calDocumentPay();

                        // A sale must be fully settled after the recalculation. Any non-zero
                        // mustPay, positive or negative, rejects the save.
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {
                                LOG.info("error to call beforeAddDocument, must pay is " + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                                return false;
                            }
                        }
                    }
                }

                // This second pass runs for A, G and H whatever the first pass did. Pay records
                // the first pass removed are not seen again, so every SVFLG_CUSTOMIZE_VOUCHER
                // record with a positive amount is already gone. Any that remain here have an
                // amount of zero or less and fall into the non-voucher branch below.
                if ("Y".equals("Y")) {
                    BigDecimal totalPayMoneyWithoutConpon = BigDecimal.ZERO;
                    BigDecimal totalDiscAmt = BigDecimal.ZERO;
                    String payRef = "";
                    Iterator iteratorByPriority = EpbPosGlobal.epbPoslogic.epbPosPayList.iterator();
                    List<Coupon> coupons = new ArrayList<Coupon>();
                    List<String> voucherZjianList = new ArrayList<String>();
                    List<String> voucherEdenredList = new ArrayList<String>();
                    Map<String, String> couponToPmMapping = new HashMap<String, String>();
                    while (iteratorByPriority.hasNext()) {
                        EpbPosGlobal.epbPoslogic.epbPosPay = (EpbPosPay) iteratorByPriority.next();
                        System.out.println("****voucherFlg:" + EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg
                                + ",svChargeId:" + EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.svChargeId);

                        //不是电子券付款的，计入非券付款金额
                        if (!(EpbPosConstants.SVFLG_API_VOUCHER + "").equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg)
                                && !(EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET + "").equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg)
                                && !(EpbPosConstants.SVFLG_EPB_VOUCHER_PROMPT + "").equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg)
                                && !(EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER + "").equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg)
                                || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) <= 0
                                || EpbPosCommonUtility.stringIsEmpty(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.svChargeId)) {
                            //为了预估电子券最多扣多少金额
                            totalPayMoneyWithoutConpon = totalPayMoneyWithoutConpon.add(
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.subtract(
                                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange
                                    )
                            );
                            continue;
                        }

                        if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            LOG.info("Disallow voucher payment while do collection");
                            EpbPosLogicEx.popupMsg(
                                    "POSN",
                                    EpbPosLogicEx.class.getSimpleName(),
                                    "MSG_ID_78",
                                    "Disallow voucher payment while do collection",
                                    null
                            );
                            return false;
                        }

                        //将分配到的电子券的重抵扣金额合计
                        totalDiscAmt = totalDiscAmt.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
                        payRef = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef;
                        Coupon coupon = new Coupon();
                        //虚拟券号
                        coupon.setCouponNo(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                        coupon.setDisAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney + "");
                        //电子券的付款方式开票机代码
                        coupon.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);

                        // Zjian vouchers are counted per document, and a second one blocks the
                        // save with MSG_ID_3. These and Edenred vouchers never enter
                        // couponToPmMapping.
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                                && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)
                                && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                                && "Daijq".equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                            voucherZjianList.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);

                            if (voucherZjianList.size() > 1) {
                                LOG.info("More than one Zjian voucher");
                                EpbPosLogicEx.popupMsg(
                                        "POSN",
                                        EpbPosDocumentUtility.class.getSimpleName(),
                                        "MSG_ID_3",
                                        "More than one Zjian voucher",
                                        null
                                );
                                return false;
                            }
                        } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                                && EdenredTicketApi.PM_ID_EDENRED.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                            voucherEdenredList.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                        } else {
                            if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef != null
                                    && EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef.trim().length() != 0) {
                                couponToPmMapping.put(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef, EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                            }
                        }

                        coupons.add(coupon);
                        //将这个付款记录删除
                        iteratorByPriority.remove();
                    }

                    //如果电子券折扣之和大于0
                    if (totalDiscAmt.compareTo(BigDecimal.ZERO) > 0) {

                        //如果折扣后的数额比单据上的应收数额还要大，就要计算
                        if (totalDiscAmt.compareTo(
                                EpbPosGlobal.epbPoslogic.epbPosMas.receivable.subtract(totalPayMoneyWithoutConpon)) > 0) {
                            //折扣设为单据上的应收数额
                            totalDiscAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable.subtract(totalPayMoneyWithoutConpon);
                        }

                        //已分配的折扣金额
                        BigDecimal totalDistDisAmt = BigDecimal.ZERO;
                        for (Coupon xCoupon : coupons) {

                            LOG.debug("coupon:" + xCoupon.getCouponNo());
                            //如果已分配的折扣金额小于需要分配的金额
                            if (totalDistDisAmt.compareTo(totalDiscAmt) < 0) {
                                //获取该张券的折扣金额
                                BigDecimal tmpDistAmt = new BigDecimal(xCoupon.getDisAmt());
                                BigDecimal distAmt;
                                //如果总共需要分配的减去已分配的，比该张券的折扣金额要少，则以剩余的为准
                                if (tmpDistAmt.compareTo(totalDiscAmt.subtract(totalDistDisAmt)) > 0) {
                                    distAmt = totalDiscAmt.subtract(totalDistDisAmt);
                                } else {
                                    distAmt = tmpDistAmt;
                                }

                                //对处理电子券进行操作
                                String pmId = xCoupon.getPmId();

                                //获取付款方式及对应的货品
                                PosPayMethod posPayMethod = EpbPosCommonUtility.getPosPayMethod(
                                        pmId,
                                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                );
                                Stkmas svChargeStkmas = EpbPosCommonUtility.getSvDiscPayment(
                                        pmId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                );
                                // The line is added only when both the pay method and its charge
                                // item exist. Otherwise the unused amount carries over to the next
                                // coupon, as in the first pass.
                                if (posPayMethod != null && svChargeStkmas != null) {
                                    EpbPosGlobal.epbPoslogic.addPosLine();
                                    //PLU
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = svChargeStkmas.getStkId();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = svChargeStkmas.getStkId();
                                    //描述
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = svChargeStkmas.getName();
                                    //产品类型
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = svChargeStkmas.getLineType() + "";
                                    //计量单位
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = svChargeStkmas.getUomId();
                                    //成交金额
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = distAmt.multiply(NEGATIVE_ONE);
                                    //折扣后总金额
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = distAmt.multiply(NEGATIVE_ONE);
                                    //总折扣金额
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = BigDecimal.ZERO;
                                    //数量
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
                                    //零售价
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = distAmt;
                                    //成交价
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = distAmt;
                                    //原单据状态
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                                    //积分倍率
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = EpbPosLogicEx.getVipPointCoef(
                                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                            svChargeStkmas.getStkId(),
                                            "",
                                            "",
                                            "",
                                            "",
                                            ""
                                    );
                                    //会员折扣
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                                    //折扣字符
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                                    //折扣数字
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                                    //折扣类型
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "C";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                                    //添加的行不是表头
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    //G、J 以外的单据打带走标记
                                    if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
                                    } else {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
                                    }

                                    //API券或抵销券需要额外记录冲销信息
                                    if (EpbPosConstants.SVFLG_API_VOUCHER.equals(posPayMethod.getSvFlg())
                                            || EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET.equals(posPayMethod.getSvFlg())) {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = xCoupon.getCouponNo();
                                        //该行需要用于冲销，因此需要在抵扣付款方式表上找到
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svChargeId = svChargeStkmas.getStkId();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svOffset = "Y";
                                        // Each vendor branch fires only when the pay method id
                                        // equals the same literal it writes. So ref2 always ends
                                        // up equal to xCoupon.getPmId() whichever branch is taken.
                                        // The setting checks only decide which branch is entered.
                                        if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                                                //特殊处理YHQ
                                                && !EpbPosCommonUtility.stringIsEmpty(xCoupon.getPmId())
                                                && "YHQ".equals(xCoupon.getPmId())) {
                                            //记录vendor
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = "YHQ";
                                        } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                                                && !EpbPosCommonUtility.stringIsEmpty(xCoupon.getPmId())
                                                && "YZQ".equals(xCoupon.getPmId())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = "YZQ";
                                        } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                                                && !EpbPosCommonUtility.stringIsEmpty(xCoupon.getPmId())
                                                && "Daijq".equals(xCoupon.getPmId())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = "Daijq";
                                        } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                                                && !EpbPosCommonUtility.stringIsEmpty(xCoupon.getPmId())
                                                && EdenredTicketApi.PM_ID_EDENRED.equals(xCoupon.getPmId())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = EdenredTicketApi.PM_ID_EDENRED;
                                        } else {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = xCoupon.getPmId();
                                        }
                                    } else {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = xCoupon.getCouponNo();
                                    }
                                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                                    //扣多少金额
                                    totalDistDisAmt = totalDistDisAmt.add(distAmt);
                                }
                            }
                        }

                        //添加完所有电子券之后，需要重新计算付款记录
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit = EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit.subtract(totalDiscAmt);
                            }

                            //重新计算表头
                            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                        } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
                        }
                        EpbPosGlobal.epbPoslogic.calDocumentPay();

                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {
                                LOG.info("error to call beforeAddDocument, must pay is " + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                                return false;
                            }
                        }
                    }
                }
            }

            //判断积分是否够用
            if (!"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() == 0) {
                return true;
            }
            String redeemId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
            BigDecimal redeemPts = ZERO;
            // With no redeem item configured, no line can be a redemption, so nothing needs
            // checking.
            if (redeemId == null || redeemId.trim().isEmpty()) {
                return true;
            }
            // The size is read once. getPosLine(i) moves the shared epbPosLine cursor to each line
            // in turn.
            for (int i = 0, listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                // Only X-type lines whose item is the configured redeem item count toward redeemed
                // points.
                if (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        || !redeemId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)
                ) {
                    continue;
                }
                //整数的话，必须为整数所以用半舍
                redeemPts = redeemPts
                        .add(
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty
                                        .multiply(NEGATIVE_ONE)
                                        .setScale(0, RoundingMode.HALF_DOWN)
                        );
            }

            //获取会员当前积分余额
            BigDecimal balancePts = EpbPosLogicEx.getVipTotalPtsOL(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
            // The check passes when nothing is redeemed or when redeemed points do not exceed the
            // online balance. Example: balance 100 and redeemed 120 shows MSG_ID_2 and blocks the
            // save.
            if (ZERO.compareTo(redeemPts) == 0 || redeemPts.compareTo(balancePts) <= 0) {
                return true;
            }
            LOG.info("Points is not enough!");
            EpbPosLogicEx.popupMsg(
                    "POSN",
                    EpbPosDocumentUtility.class.getSimpleName(),
                    "MSG_ID_2",
                    "Points is not enough!",
                    null
            );
            return false;
        } catch (Throwable ex) {
            LOG.error("error to call beforeAddDocument", ex);
            return false;
        }
    }

}
