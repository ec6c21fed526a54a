package com.solrolin.app.posn.util;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Static helpers that read and write the current POS transaction through EpbPosGlobal.epbPoslogic;
 * calls are not isolated from any other use of that shared state.
 */
public class EpbPosDocumentUtility {


    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);

    /**
     * Spreads the coupon stock charge lines of each svtype stock over the matching sale lines
     * of the current POS transaction, then rounds the distributed amounts and puts the
     * remaining difference on the line chosen as the largest.
     */
    public static void distributeCouponStk(Map<String, BigDecimal> svtypeStkToMoneyMapping) {
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        // An empty line list returns before any line is reset, so existing distribution values are
        // left as they are.
        if (size == 0) return;

        // Only transaction types A, E, H, G and J are distributed; any other type leaves all lines
        // untouched.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {

            for (String svtypeStk : svtypeStkToMoneyMapping.keySet()) {

                BigDecimal couponStkDist = ZERO;
                BigDecimal couponStkTaxDist = ZERO;
                BigDecimal couponStkTotalNet = ZERO;
                BigDecimal couponStkTotalTax = ZERO;
                BigDecimal couponStkDistributeTotalNet = ZERO;
                BigDecimal couponStkDistributeTotalTax = ZERO;
                int maxCouponStkIndex = -1;
                BigDecimal maxCouponStkAmt = ZERO;


                for (int i = 0; i < size; i++) {
                    // The field accesses below act on the line selected here, so each read or
                    // write must follow its own getPosLine call.
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    // Every line is zeroed on each key pass, so lines that do not qualify end up
                    // with no share.
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = ZERO;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax = ZERO;
                    if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        if (svtypeStk.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk)) {
                            // A setting of "Y" spreads every matching charge line. Any other
                            // non-null value except "N" is compared with stkId, and a charge line
                            // with that stock id is not spread. Null or "N" spreads none.
                            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist) ||
                                    (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist != null && !"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist))) {
                                couponStkDist = couponStkDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                                couponStkTaxDist = couponStkTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                                // Charge lines are marked whether or not any sale line later takes
                                // a share.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
                            }
                        }
                    }  else if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) ||
                            "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        if (svtypeStk.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk)) {
                            if (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0) {
                                    couponStkTotalNet = couponStkTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                                    couponStkTotalTax = couponStkTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);

                                    // The line picked here takes the remainders later. If no sale
                                    // line qualifies it stays -1, and the charge is then spread
                                    // nowhere.
                                    if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxCouponStkAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                                        maxCouponStkIndex = i;
                                        maxCouponStkAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                                    }
                                }
                            } else {
                                // For E and J, a line with an empty or null srcDocId counts only
                                // when lineTotalAftDisc is negative. A line with a srcDocId counts
                                // only when it is positive.
                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0) &&
                                        ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) < 0)) {
                                    couponStkTotalNet = couponStkTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                                    couponStkTotalTax = couponStkTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);

                                    if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxCouponStkAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                                        maxCouponStkIndex = i;
                                        maxCouponStkAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                                    }
                                }
                            }
                        }

                    }
                }
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    // For E and J the charge totals are negated before they are spread.
                    couponStkDist = couponStkDist.multiply(NEGATIVE_ONE);
                    couponStkTaxDist = couponStkTaxDist.multiply(NEGATIVE_ONE);
                }

                // With no charge amount the spread pass is skipped, so all shares stay zero.
                if (couponStkDist.compareTo(ZERO) != 0 || couponStkTaxDist.compareTo(ZERO) != 0) {
                    for (int i = 0; i < size; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                        if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) ||
                                "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            if (svtypeStk.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk)) {
                                // Only sale lines of this key take a share: positive
                                // lineTotalAftDisc for other types, negative for E and J.
                                if (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 : (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) < 0)) {

                                    // A zero couponStkTotalNet would make the divide throw
                                    // ArithmeticException, and a zero lineTotalNet would only give
                                    // a zero share.
                                    if (couponStkDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && couponStkTotalNet.compareTo(ZERO) != 0) {
                                        // The share is proportional to the line net, e.g. charge
                                        // 10 over nets 1, 1 and 1 (total 3) gives 3.333333 each
                                        // before getSHWRLineTaxAmount.
                                        BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(couponStkDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet).divide(couponStkTotalNet, 6, RoundingMode.HALF_UP));
                                        couponStkDistributeTotalNet = couponStkDistributeTotalNet.add(distributeAmt);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = distributeAmt;
                                    }

                                    if (couponStkTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && couponStkTotalTax.compareTo(ZERO) != 0) {
                                        BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(couponStkTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax).divide(couponStkTotalTax, 6, RoundingMode.HALF_UP));
                                        couponStkDistributeTotalTax = couponStkDistributeTotalTax.add(distributeAmt);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax = distributeAmt;
                                    }
                                }
                            }
                        }
                    }
                }



                // Whatever the rounded shares miss is added to one line, so the shares sum exactly
                // to couponStkDist and couponStkTaxDist.
                if ((couponStkDist.compareTo(couponStkDistributeTotalNet) != 0 || couponStkTaxDist.compareTo(couponStkDistributeTotalTax) != 0) && (maxCouponStkIndex >= 0)) {
                    EpbPosGlobal.epbPoslogic.getPosLine(maxCouponStkIndex);
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk.add(couponStkDist.subtract(couponStkDistributeTotalNet));
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax.add(couponStkTaxDist.subtract(couponStkDistributeTotalTax));
                }

                if (maxCouponStkIndex >= 0 && (couponStkDist.compareTo(ZERO) != 0 || couponStkTaxDist.compareTo(ZERO) != 0)) {

                    BigDecimal totalDiffDistBoudledisc = ZERO;
                    for (int i = 0; i < size; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) ||
                                "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            if (svtypeStk.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk)) {
                                // The E and J test here matches the one used when the totals were
                                // collected.
                                if (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 : (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0) && ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) < 0)) {

                                    BigDecimal oriDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax);
                                    BigDecimal newDist = EpbPosLogicEx.getRoundLineTotalAftDisc(oriDist);
                                    if (newDist.compareTo(oriDist) != 0) {
                                        totalDiffDistBoudledisc = totalDiffDistBoudledisc.add(newDist.subtract(oriDist));
                                        // The rounding offset is taken from the net share only and
                                        // is collected so the total can be restored below.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk.subtract(newDist.subtract(oriDist));
                                    }
                                }
                            }
                        }
                    }

                    if (totalDiffDistBoudledisc.compareTo(ZERO) != 0) {
                        EpbPosGlobal.epbPoslogic.getPosLine(maxCouponStkIndex);
                        // Adding the collected offsets back onto one line keeps the sum of net
                        // shares equal to couponStkDist.
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk.add(totalDiffDistBoudledisc);
                    }
                }
            }
        }
    }
}
