package com.bririren.app.xpos.utl;

import java.math.BigDecimal;
import java.util.Date;

public class XposDocumentUtility {
    private static final BigDecimal ZERO = BigDecimal.ZERO;
            
    /**
     * Rebuilds every header total of the current document from its lines and stores them back on
     * the shared header. Returns false, with the totals left at zero, when the document has no
     * lines; otherwise true. The method is synchronized on the class because it walks and rewrites
     * the shared line cursor.
     */
    public synchronized static boolean calDocumentMasTotal(boolean calPoint) {
        XposGlobal.xposlogic.xposmas.totalStkQty = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.beforeDisc = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalDisc = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalNet = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalTax = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalHeadDisc = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalHeadAmt = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.receivable = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.grandTotal = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.receive = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.mustPay = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.payMoney = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.payVoucher = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.change = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalConsumePts = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalPts = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalPtsAmt = BigDecimal.ZERO;
        BigDecimal totalFixedCamPts = BigDecimal.ZERO;
        int listSize = XposGlobal.xposlogic.xposlineList.size();
        if (listSize > 0) {
            for (int i = 0; i < listSize; i++) {
                // Each call moves the shared cursor, so every later reference to the line object
                // in this loop means line i. Any reordering that reads the line object before this
                // call reads the previous line.
                XposGlobal.xposlogic.getXposline(i);
                // Line figures are refreshed before they are summed, so the header never adds
                // stale line amounts.
                XposGlobal.xposlogic.xposline.calDocumentLine();
                // Only S and N lines that carry a stock id count toward the quantity total; lines
                // of other types, or without an id, still add to the amounts below.
                if (("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                        || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))
                        && XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null
                        && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                    XposGlobal.xposlogic.xposmas.totalStkQty = XposGlobal.xposlogic.xposmas.totalStkQty.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                }
                XposGlobal.xposlogic.xposmas.beforeDisc = XposGlobal.xposlogic.xposmas.beforeDisc.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                XposGlobal.xposlogic.xposmas.totalHeadAmt = XposGlobal.xposlogic.xposmas.totalHeadAmt.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                // X lines add their quantity to consumed points, unless the e-voucher redeem
                // setting is Y.
                if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && !"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                    XposGlobal.xposlogic.xposmas.totalConsumePts = XposGlobal.xposlogic.xposmas.totalConsumePts.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                }
                // Only positive fixed campaign points count, weighted by quantity: 5 points on a
                // line of quantity 3 add 15.
                if (BigDecimal.ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts) < 0) {
                    totalFixedCamPts = totalFixedCamPts.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty));
                }
            }
            // Birthday points settings
            Character calVipBirthdayPtsType = 
                    XposCommonUtility.getCalVipBirthdayPtsType(XposGlobal.xposlogic.xposmas.vipID);
            BigDecimal birthdayMultiplyRatio = BigDecimal.ONE;
            BigDecimal birthdayPlusRatio = BigDecimal.ONE;
            BigDecimal birthdayRatio = BigDecimal.ONE;
            boolean isBirthdayPlusRatio = false;
            
            if (calPoint) {
                birthdayMultiplyRatio = XposCommonUtility.getDateMultiplyRatio();
                birthdayPlusRatio = 
                        XposCommonUtility.getBirthdayPlusRatio(XposGlobal.xposlogic.xposmas.vipID);
                // A multiply ratio of null or exactly 1 means no date multiplier applies, so the
                // birthday plus ratio is used and is added to the member coefficient. Any other
                // value is multiplied with it. For example, a coefficient of 1 with a plus ratio
                // of 0.5 gives 1.5, and with a multiply ratio of 2 it gives 2.
                if (birthdayMultiplyRatio == null || birthdayMultiplyRatio.compareTo(BigDecimal.ONE) == 0) {
                    birthdayRatio = birthdayPlusRatio;
                    isBirthdayPlusRatio = true;
                } else {
                    birthdayRatio = birthdayMultiplyRatio;
                    isBirthdayPlusRatio = false;
                }
                // Bundle points are fetched before the points amount is refreshed with the
                // coefficient built here.
                XposCommonUtility.getBundleSalesPoint();
                XposCommonUtility.refreshTotalPtsAmtByDoublepoints(calVipBirthdayPtsType, 
                        (isBirthdayPlusRatio) ? XposGlobal.xposlogic.xposVip.vipPointCoef.add(birthdayPlusRatio) : 
                            XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(birthdayRatio));
            }
            /*
             *
             * Calculate document totals from the lines
             *
             */
            BigDecimal divisor;
            // Documents with a cigarette org id use the cigarette tax rate. The divisor is 1 +
            // rate/100 at scale 10, so a rate of 6 gives 1.06.
            if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && 
                XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                divisor = XposConstants.ONE.add(XposGlobal.xposlogic.xposSetting.cigaretteTaxRate.divide(XposConstants.HUNDRED, 10, 4));
            } else {
                divisor = XposConstants.ONE.add(XposGlobal.xposlogic.xposSetting.taxRate.divide(XposConstants.HUNDRED, 10, 4));
            }
            // With setting B, header totals are taken from line net and tax, and the rounding gap
            // is then pushed back onto one line.
            if (XposGlobal.xposlogic.xposSetting.appSettingTaxByLine != null && "B".equals(XposGlobal.xposlogic.xposSetting.appSettingTaxByLine)) {
                BigDecimal totalNet;
                BigDecimal totalTax;
                int maxNetIndex;
                int maxNetIndexWithTax;
                BigDecimal maxNet;
                BigDecimal maxNetWithTax;
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    // Only A and E lines feed net and tax, but every line feeds the grand total.
                    if ("A".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.transType)
                            || "E".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.transType)) {
                        XposGlobal.xposlogic.xposmas.totalNet = XposGlobal.xposlogic.xposmas.totalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                        XposGlobal.xposlogic.xposmas.totalTax = XposGlobal.xposlogic.xposmas.totalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                    }
                    XposGlobal.xposlogic.xposmas.grandTotal = XposGlobal.xposlogic.xposmas.grandTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax));
                }
                XposGlobal.xposlogic.xposmas.totalTax = XposArith.getSHWRMasAmount(XposGlobal.xposlogic.xposmas.totalTax);
                XposGlobal.xposlogic.xposmas.grandTotal = XposArith.getRoundMasAmount(XposGlobal.xposlogic.xposmas.grandTotal);
                // Net is derived as rounded grand total minus rounded tax, so net plus tax always
                // equals the grand total.
                XposGlobal.xposlogic.xposmas.totalNet = XposGlobal.xposlogic.xposmas.grandTotal.subtract(XposGlobal.xposlogic.xposmas.totalTax);
                totalNet = BigDecimal.ZERO;
                totalTax = BigDecimal.ZERO;
                maxNetIndex = 0;
                // -1 marks that no taxed line has been found yet.
                maxNetIndexWithTax = -1;
                maxNet = BigDecimal.ZERO;
                maxNetWithTax = BigDecimal.ZERO;
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    totalNet = totalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                    totalTax = totalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                    
                    // The largest line is chosen by absolute net, so return lines with negative
                    // amounts can receive the gap. On equal values the first line wins.
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.abs()
                        .compareTo(maxNet.abs()) > 0) {

                        maxNetIndex = i;
                        maxNet = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet;

                    }
                
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.abs()
                                    .compareTo(maxNetWithTax.abs()) > 0 &&
                        XposGlobal.xposlogic.xposline.structEpbPosLine
                                    .taxRate.compareTo(ZERO) > 0) {
                        maxNetIndexWithTax = i;
                        maxNetWithTax = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet;
                    }
                }
                
                // The gap goes to the largest taxed line, or to the largest line of any kind when
                // no line has a positive tax rate.
                XposGlobal.xposlogic.getXposline(
                                    (maxNetIndexWithTax > -1) ? 
                                      maxNetIndexWithTax : 
                                      maxNetIndex);
                
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet = 
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.
                                            add(XposGlobal.xposlogic.xposmas.totalNet.
                                                 subtract(totalNet));
                
                // A tax gap is not placed on a line that has zero tax. It moves to the first line
                // that has tax. If there is none, the tax gap is dropped, while the net gap stays
                // on the chosen line.
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) == 0) {
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) != 0) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = 
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.add(XposGlobal.xposlogic.xposmas.totalTax.subtract(totalTax));
                            break;
                        }
                    }
                } else {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = 
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.add(XposGlobal.xposlogic.xposmas.totalTax.subtract(totalTax));
                
                }

            } else {
                
                
                
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    // Here the grand total is the sum of the line amounts after discount, rounded
                    // before tax is derived from it.
                    XposGlobal.xposlogic.xposmas.grandTotal = XposGlobal.xposlogic.xposmas.grandTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                }
                XposGlobal.xposlogic.xposmas.grandTotal = XposArith.getRoundMasAmount(XposGlobal.xposlogic.xposmas.grandTotal);
                BigDecimal tempGrandTotal = XposGlobal.xposlogic.xposmas.grandTotal;

                // With tax included, tax is taken out of the total: 106 at 6% gives 106 - 106/1.06
                // = 6.
                if ("Y".equals((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && 
                                XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) ? 
                               XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg : 
                               XposGlobal.xposlogic.xposSetting.taxFlg)) {
                    /*
                     * Reverse calculation must consider the included tax
                     */
                    XposGlobal.xposlogic.xposmas.totalTax = tempGrandTotal.subtract(tempGrandTotal.divide(divisor, 10, 4));
                } else {
                    // This branch always uses the general tax rate, even for cigarette documents.
                    // It gives 100 at 6% = 6 tax.
                    XposGlobal.xposlogic.xposmas.totalTax = tempGrandTotal.multiply(XposGlobal.xposlogic.xposSetting.taxRate).
                                                               divide(XposConstants.HUNDRED, 10, 4);
                }

                XposGlobal.xposlogic.xposmas.totalTax = XposArith.getSHWRMasTaxAmount(XposGlobal.xposlogic.xposmas.totalTax);
                if ("Y".equals((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && 
                                XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) ? 
                               XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg : 
                               XposGlobal.xposlogic.xposSetting.taxFlg)) {
                    XposGlobal.xposlogic.xposmas.totalNet = tempGrandTotal.subtract(XposGlobal.xposlogic.xposmas.totalTax);   
                } else {
                    // With tax excluded, the grand total grows by the tax rate and is rounded
                    // again, so 100 at 6% becomes 106 and net becomes 100.
                    XposGlobal.xposlogic.xposmas.grandTotal = XposArith.getRoundMasAmount(XposGlobal.xposlogic.xposmas.grandTotal.multiply((XposGlobal.xposlogic.xposSetting.taxRate.divide(XposConstants.HUNDRED, 10, 4)).add(BigDecimal.ONE)));
                    XposGlobal.xposlogic.xposmas.totalNet = XposGlobal.xposlogic.xposmas.grandTotal.subtract(XposGlobal.xposlogic.xposmas.totalTax);
                }
                
                // Spread the rounding difference onto the largest line
                BigDecimal totalNet = BigDecimal.ZERO;
                BigDecimal totalTax = BigDecimal.ZERO;
                int maxNetIndex = 0;
                // -1 marks that no taxed line has been found yet.
                int maxNetIndexWithTax = -1;
                BigDecimal maxNet = BigDecimal.ZERO;
                BigDecimal maxNetWithTax = BigDecimal.ZERO;
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    totalNet = totalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                    totalTax = totalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                    
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.abs()
                        .compareTo(maxNet.abs()) > 0) {

                        maxNetIndex = i;
                        maxNet = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet;

                    }
                
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.abs()
                                    .compareTo(maxNetWithTax.abs()) > 0 &&
                        XposGlobal.xposlogic.xposline.structEpbPosLine
                                    .taxRate.compareTo(ZERO) > 0) {
                        maxNetIndexWithTax = i;
                        maxNetWithTax = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet;
                    }
                }
                
                // The cursor now points at the line that absorbs the net rounding gap, so line
                // sums match the header net.
                XposGlobal.xposlogic.getXposline(
                                    (maxNetIndexWithTax > -1) ? 
                                      maxNetIndexWithTax : 
                                      maxNetIndex);
                
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet = 
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.
                                            add(XposGlobal.xposlogic.xposmas.totalNet.
                                                 subtract(totalNet));
                
                BigDecimal taxGap = 
                        XposGlobal.xposlogic.xposmas.totalTax.subtract(totalTax);
                
                // A zero gap leaves all lines untouched.
                if (ZERO.compareTo(taxGap) != 0) {
                    boolean isFind = false;
                    // A tax gap is not placed on a line with zero tax while another line has tax.
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) == 0) {
                        for (int i = 0; i < listSize; i++) {
                            XposGlobal.xposlogic.getXposline(i);
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) != 0) {
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = 
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.add(taxGap);
                                isFind = true;
                                break;
                            }
                        }
                    } else {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = 
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.add(taxGap);
                        isFind = true;
                    }
                    
                    // If no line has tax, the gap falls back on the line the cursor was left on.
                    // After a search that found nothing, that is the last line, not the largest
                    // one.
                    if (!isFind) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = 
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.add(taxGap);
                    }
                }
            }
            
            /*
             *
             * Round head amounts and quantity according to the settings
             *
             */
            switch(XposGlobal.xposlogic.xposSetting.headRoundType) {
                // headRoundType values 1, 2 and 3 pick round up, round to five and round down. Any
                // other value uses plain rounding, all to headPoint decimals.
                case 1:
                    XposGlobal.xposlogic.xposmas.beforeDisc = XposArith.roundUp(XposGlobal.xposlogic.xposmas.beforeDisc, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalHeadAmt = XposArith.roundUp(XposGlobal.xposlogic.xposmas.totalHeadAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalPtsAmt = XposArith.roundUp(XposGlobal.xposlogic.xposmas.totalPtsAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.grandTotal = XposArith.roundUp(XposGlobal.xposlogic.xposmas.grandTotal, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 2:
                    XposGlobal.xposlogic.xposmas.beforeDisc = XposArith.roundFive(XposGlobal.xposlogic.xposmas.beforeDisc, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalHeadAmt = XposArith.roundFive(XposGlobal.xposlogic.xposmas.totalHeadAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalPtsAmt = XposArith.roundFive(XposGlobal.xposlogic.xposmas.totalPtsAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.grandTotal = XposArith.roundFive(XposGlobal.xposlogic.xposmas.grandTotal, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 3:
                    XposGlobal.xposlogic.xposmas.beforeDisc = XposArith.roundDown(XposGlobal.xposlogic.xposmas.beforeDisc, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalHeadAmt = XposArith.roundDown(XposGlobal.xposlogic.xposmas.totalHeadAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalPtsAmt = XposArith.roundDown(XposGlobal.xposlogic.xposmas.totalPtsAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.grandTotal = XposArith.roundDown(XposGlobal.xposlogic.xposmas.grandTotal, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                default:
                    XposGlobal.xposlogic.xposmas.beforeDisc = XposArith.round(XposGlobal.xposlogic.xposmas.beforeDisc, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalHeadAmt = XposArith.round(XposGlobal.xposlogic.xposmas.totalHeadAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalPtsAmt = XposArith.round(XposGlobal.xposlogic.xposmas.totalPtsAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.grandTotal = XposArith.round(XposGlobal.xposlogic.xposmas.grandTotal, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                    
            }
            // qtyRoundType follows the same value scheme as the head rounding, to qtyPoint
            // decimals.
            switch(XposGlobal.xposlogic.xposSetting.qtyRoundType) {
                case 1:
                    XposGlobal.xposlogic.xposmas.totalStkQty = XposArith.roundUp(XposGlobal.xposlogic.xposmas.totalStkQty, XposGlobal.xposlogic.xposSetting.qtyPoint);
                    break;
                case 2:
                    XposGlobal.xposlogic.xposmas.totalStkQty = XposArith.roundFive(XposGlobal.xposlogic.xposmas.totalStkQty, XposGlobal.xposlogic.xposSetting.qtyPoint);
                    break;
                case 3:
                    XposGlobal.xposlogic.xposmas.totalStkQty = XposArith.roundDown(XposGlobal.xposlogic.xposmas.totalStkQty, XposGlobal.xposlogic.xposSetting.qtyPoint);
                    break;
                default:
                    XposGlobal.xposlogic.xposmas.totalStkQty = XposArith.round(XposGlobal.xposlogic.xposmas.totalStkQty, XposGlobal.xposlogic.xposSetting.qtyPoint);
                    break;
            }
            
            // With tax included, the discount is measured against the grand total; otherwise it is
            // measured against the net.
            if ("Y".equals((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && 
                            XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) ? 
                           XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg : 
                           XposGlobal.xposlogic.xposSetting.taxFlg)) {
                XposGlobal.xposlogic.xposmas.totalDisc = XposGlobal.xposlogic.xposmas.beforeDisc.subtract(XposGlobal.xposlogic.xposmas.grandTotal);
            } else {
                XposGlobal.xposlogic.xposmas.totalDisc = XposGlobal.xposlogic.xposmas.beforeDisc.subtract(XposGlobal.xposlogic.xposmas.totalNet);
            }
            
            XposGlobal.xposlogic.xposmas.receivable = XposGlobal.xposlogic.xposmas.grandTotal;
            
            // The receivable is always truncated to headPoint decimals, whatever head rounding
            // type is set.
            XposGlobal.xposlogic.xposmas.receivable = XposArith.roundDown(XposGlobal.xposlogic.xposmas.receivable, XposGlobal.xposlogic.xposSetting.headPoint);
            
            // Points are worked out only for a member document. For an E document, they are also
            // skipped when the original points are zero and a reference document is set; the
            // totals then stay at zero.
            if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID) && 
                    (!"E".equals(XposGlobal.xposlogic.xposmas.transType) || 
                    BigDecimal.ZERO.compareTo(
                            (XposGlobal.xposlogic.xposmas.oriTotalPts == null) ? 
                                BigDecimal.ZERO : XposGlobal.xposlogic.xposmas.oriTotalPts) != 0 || 
                    XposGlobal.xposlogic.xposmas.refDocId == null || XposGlobal.xposlogic.xposmas.refDocId.length() == 0)) {

                
               
                    // For a referenced return under this combination of return settings, the
                    // original points are carried over unchanged.
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) && "N".equals(XposGlobal.xposlogic.xposSetting.appSettingRetPayChangeMoney) &&
                        "N".equals(XposGlobal.xposlogic.xposSetting.appSettingRetdelete) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRetCont) &&
                        XposGlobal.xposlogic.xposmas.refDocId != null && XposGlobal.xposlogic.xposmas.refDocId.length() != 0) {
                        XposGlobal.xposlogic.xposmas.totalPts = (XposGlobal.xposlogic.xposmas.oriTotalPts == null) ? 
                                BigDecimal.ZERO : XposGlobal.xposlogic.xposmas.oriTotalPts;
         
                    } else if ("E".equals(XposGlobal.xposlogic.xposmas.transType) && XposGlobal.xposlogic.xposmas.totalNet.compareTo(
                            (XposGlobal.xposlogic.xposmas.oriTotalNet == null) ? 
                                BigDecimal.ZERO : XposGlobal.xposlogic.xposmas.oriTotalNet) == 0) {

                        XposGlobal.xposlogic.xposmas.totalPts = (XposGlobal.xposlogic.xposmas.oriTotalPts == null) ? 
                                BigDecimal.ZERO : XposGlobal.xposlogic.xposmas.oriTotalPts;

                    } else if (calPoint) {
                        Date currDate = XposCommonUtility.getDocDate();
                        BigDecimal pointCoef;
                        BigDecimal specialPtsCoef = BigDecimal.ONE; //Special points coefficient
                        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnablePtsFlg)) {
                            /* 
                             * The points coefficient depends on:
                             *     - Current date of the document (DocDate)
                             *     - Transaction amount (totalPtsAmt)
                             *     - Birthday points type
                             *     - Customer's points earned per amount spent
                             */
                            pointCoef = XposCommonUtility.getPointCoef(currDate, XposGlobal.xposlogic.xposmas.totalPtsAmt, calVipBirthdayPtsType, 
                                        (isBirthdayPlusRatio) ? XposGlobal.xposlogic.xposVip.vipPointCoef.add(birthdayPlusRatio) : 
                                                    XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(birthdayRatio));
                            

                            // The birthday coefficient is applied here only for birthday type C;
                            // other types multiply by 1.
                            birthdayMultiplyRatio = (new Character('C').equals(calVipBirthdayPtsType)) ? 
                                        (isBirthdayPlusRatio) ? XposGlobal.xposlogic.xposVip.vipPointCoef.add(birthdayPlusRatio) : 
                                                    XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(birthdayRatio) : 
                                        BigDecimal.ONE;
                            // Points = whole units of points amount per coefficient, rounded down,
                            // times the coefficients, then rounded down again. For example, 257 /
                            // 10 gives 25, and 25 × 1.5 gives 37.
                            XposGlobal.xposlogic.xposmas.totalPts = "N".equals(XposGlobal.xposlogic.xposSetting.vipPtsFlg) ? 
                                    BigDecimal.ZERO : XposArith.roundDown(XposArith.roundDown(
                                                    XposGlobal.xposlogic.xposmas.totalPtsAmt.
                                                         divide(XposGlobal.xposlogic.xposSetting.appSettingPointsCoefficient, 10, 
                                                                4), 0).
                                                    multiply(birthdayMultiplyRatio).
                                                    multiply(XposGlobal.xposlogic.xposmas.vipPointCoef).
                                                    multiply(specialPtsCoef).
                                                    multiply(pointCoef), 0);
                            
                            // Fixed campaign points are added after rounding, so they are never
                            // scaled by the coefficients.
                            XposGlobal.xposlogic.xposmas.totalPts = XposGlobal.xposlogic.xposmas.totalPts.add(totalFixedCamPts);
                            
                            XposGlobal.xposlogic.xposmas.totalPts = 
                                    "N".equals(XposGlobal.xposlogic.xposSetting.vipPtsFlg) ? 
                                            BigDecimal.ZERO : 
                                            XposGlobal.xposlogic.xposmas.totalPts;
                            
                            // Negative point totals, as from returns, are clamped to zero.
                            if (XposGlobal.xposlogic.xposmas.totalPts.compareTo(BigDecimal.ZERO) == -1) {
                                XposGlobal.xposlogic.xposmas.totalPts = BigDecimal.ZERO;
                            }
                            
                        }
                    }
                
            } else {
                XposGlobal.xposlogic.xposmas.totalPts = BigDecimal.ZERO;
            }
            // mustPay starts equal to the truncated receivable.
            XposGlobal.xposlogic.xposmas.mustPay = XposGlobal.xposlogic.xposmas.receivable;
            
            if (XposGlobal.xposlogic.xposmas.grandTotal.compareTo(XposGlobal.xposlogic.xposSetting.appSettingQualifyPrompt) >= 0 && 
                "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnablePtsFlg) && 
                    !"E".equals(XposGlobal.xposlogic.xposmas.transType) && "N".equals(XposGlobal.xposlogic.xposmas.membershipWizard)) {
                if ((XposGlobal.xposlogic.xposmas.vipID == null ? "" : XposGlobal.xposlogic.xposmas.vipID).equals("")) {

                }
            }
      
            return true;
        } else {
            return false;
        }
    }
    
}
