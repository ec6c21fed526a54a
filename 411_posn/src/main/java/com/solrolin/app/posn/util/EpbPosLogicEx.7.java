package com.solrolin.app.posn.util;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogicEx {

    private void doBeforeAddDocument() {
        // Only document types "A" and "H" turn an overpayment into an extra line. Other types
        // leave the document unchanged.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("H")) {
            BigDecimal excessPayAmt = doExcessPayAmt();
            if (excessPayAmt.compareTo(BigDecimal.ZERO) > 0) {
                // When tax is not included and the rate is non-zero, the excess is taken back to
                // its pre-tax amount. Example: 10.70 at rate 7 becomes 10.70 / 1.07 = 10.00 before
                // SHWR line rounding.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.taxFlg.equals("N") && EpbPosGloabl.epbPoslogic.epbPosSetting.taxRate.compareTo(BigDecimal.ZERO) != 0) {
                    BigDecimal divisor = BigDecimal.ONE.add(EpbPosGloabl.epbPoslogic.epbPosSetting.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                    excessPayAmt = EpbPosGloabl.epbPoslogic.epbPosLine.getSHWRLineAmount(excessPayAmt.divide(divisor, 10, BigDecimal.ROUND_HALF_UP));
                }
                String stkId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNoChangeId;
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')",
                        Arrays.asList(new Object[]{stkId}));
                // If the configured stock id is missing or is not line type N or C, no line is
                // added and the totals are left as they were.
                if (stkmas == null) {
                    return;
                }
                EpbPosGloabl.epbPoslogic.addPosLine();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId = stkId;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId = stkId;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name = stkmas.getName();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType = stkmas.getLineType().toString();
                // The line's after-discount total, discount and net price all equal the excess,
                // with quantity 1.
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = excessPayAmt;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = excessPayAmt;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = excessPayAmt;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGloabl.epbPoslogic.epbPosMas.transType;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ZERO;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbCommonSysUtility.getDefDiscNum();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbCommonSysUtility.getDefDiscChr();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbCommonSysUtility.getDefDiscNum();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "N";
                // The line must be in the list before the totals are recalculated so they include
                // it.
                EpbPosGloabl.epbPoslogic.addPosLineToList();
                // Recalculating totals must not change what was received and paid
                BigDecimal oriReceive = EpbPosGloabl.epbPoslogic.epbPosMas.receive;
                BigDecimal oriPayMoney = EpbPosGloabl.epbPoslogic.epbPosMas.payMoney;
                BigDecimal oriChange = EpbPosGloabl.epbPoslogic.epbPosMas.change;
                if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A")) {
                    EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
                } else if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("H")) {
                    EpbPosGloabl.epbPoslogic.calDepositRelatedMasTotal();
                }
                // Received, paid and change values are put back, so the recalculation only changes
                // the document totals.
                EpbPosGloabl.epbPoslogic.epbPosMas.receive = oriReceive;
                EpbPosGloabl.epbPoslogic.epbPosMas.payMoney = oriPayMoney;
                EpbPosGloabl.epbPoslogic.epbPosMas.change = oriChange;
            }
        }
    }

    private BigDecimal doGetPayRoundingTypeAmt(String payRoundFlg, int payRoundType, BigDecimal mustPay) {
        // Rounding applies only when payRoundFlg is "Y". Otherwise mustPay is returned as it is.
        // Unknown types fall back to plain rounding to headPoint.
        if (payRoundFlg != null && "Y".equals(payRoundFlg)) {
            BigDecimal mustPayAfterRound;
            switch (payRoundType) {
                case 1:
                    mustPayAfterRound = EpbPosArith.roundUp(mustPay, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
                    break;
                case 2:
                    mustPayAfterRound = EpbPosArith.roundFive(mustPay, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
                    break;
                case 3:
                    mustPayAfterRound = EpbPosArith.roundDown(mustPay, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
                    break;
                default:
                    mustPayAfterRound = EpbPosArith.round(mustPay, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
                    break;
            }
            return mustPayAfterRound;
        }
        return mustPay;
    }

    /**
     * Falls back to 2 decimal places when the currency row or its round point is missing or the
     * query fails.
     */
    private int doGetCurrRoundPoint(String orgId, String currId) {
        try {
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{currId, orgId}));
            if (epCurr == null || epCurr.getRoundPoint() == null) {
                return 2;
            } else {
                return epCurr.getRoundPoint().intValue();
            }
        } catch (Throwable ex) {
            return 2;
        }
    }

    /**
     * Sums quantity on POSLINE rows of line type X for the document. No rows, a null sum or any
     * query error gives zero.
     */
    private BigDecimal doGetConsumePts(String docId) {
        try {
            try {
                Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(STK_QTY) FROM POSLINE WHERE DOC_ID = ? AND LINE_TYPE = 'X'", Arrays.asList(new Object[]{docId}));
                if (vector == null) {
                    return BigDecimal.ZERO;
                } else {
                    return (vector.get(0) == null) ? BigDecimal.ZERO : (BigDecimal) vector.get(0);
                }
            } catch (Exception ex2) {
                return BigDecimal.ZERO;
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get mc id failed!");
            return BigDecimal.ZERO;
        }
    }

    /**
     * type "A" reads POSLINE and any other value reads POSDEPOSITLINE, skipping line type X rows.
     * Errors give zero.
     */
    private BigDecimal doGetTotalStkQty(String docId, String type) {
        String sql;
        try {
            int dbType = EpbSharedObjects.getDbType();
            if (type.equals("A")) {
                try {
                    // For dbType 0 an empty NAME is excluded too, not only null.
                    if (dbType == 0) {
                        sql = "SELECT SUM(STK_QTY) FROM POSLINE WHERE DOC_ID = ? AND LINE_TYPE != 'X' AND NOT (NAME = '' OR NAME IS NULL)";
                    } else {
                        sql = "SELECT SUM(STK_QTY) FROM POSLINE WHERE DOC_ID = ? AND LINE_TYPE != 'X' AND NAME IS NOT NULL";
                    }
                    Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{docId}));
                    if (vector == null) {
                        return BigDecimal.ZERO;
                    } else {
                        return (vector.get(0) == null) ? BigDecimal.ZERO : (BigDecimal) vector.get(0);
                    }
                } catch (Exception ex2) {
                    return BigDecimal.ZERO;
                }
            } else {
                try {
                    if (dbType == 0) {
                        sql = "SELECT SUM(STK_QTY) FROM POSDEPOSITLINE WHERE DOC_ID = ? AND LINE_TYPE != 'X' AND NOT (NAME = '' OR NAME IS NULL)";
                    } else {
                        sql = "SELECT SUM(STK_QTY) FROM POSDEPOSITLINE WHERE DOC_ID = ? AND LINE_TYPE != 'X' AND NAME IS NOT NULL";
                    }
                    Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{docId}));
                    if (vector == null) {
                        return BigDecimal.ZERO;
                    } else {
                        return (vector.get(0) == null) ? BigDecimal.ZERO : (BigDecimal) vector.get(0);
                    }
                } catch (Exception ex2) {
                    return BigDecimal.ZERO;
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get mc id failed!");
            return BigDecimal.ZERO;
        }
    }

    /**
     * Takes the largest of the birthday ratio (1 when today is not a valid birthday) and the two
     * reference-day ratios. Example: with birthday 2 and ref days 1.5 and 3, the result is 3.
     */
    private BigDecimal doGetDateRatio() {
        Date docDate = getDocDate();
        BigDecimal birthdayRatio = BigDecimal.ONE;
        boolean todayIsValidBirthday = todayIsVipValidBirthday(docDate);
        birthdayRatio = todayIsValidBirthday ? EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRuleBirthday : BigDecimal.ONE;
        BigDecimal ratio = birthdayRatio;
        BigDecimal refday1Ratio = getVipRefdayRatio("1");
        if (refday1Ratio.compareTo(ratio) > 0) {
            ratio = refday1Ratio;
        }
        BigDecimal refday2Ratio = getVipRefdayRatio("2");
        if (refday2Ratio.compareTo(ratio) > 0) {
            ratio = refday2Ratio;
        }
        return ratio;
    }

    /**
     * Drops the time part by formatting to yyyy/MM/dd and parsing back in the default time zone.
     * On any error the input date is returned unchanged.
     */
    private Date doGetTruncDate(Date date) {
        try {
            if (date == null) {
                return null;
            }
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            return yyyyMMddSimpleDateFormat.parse(yyyyMMddSimpleDateFormat.format(date));
        } catch (Throwable ex) {
            return date;
        }
    }

    /**
     * Adds lineHeadAmt only for lines with headFlg "Y" and headExcessAmtHeadFlg "Y". Any
     * exception, such as a null flag, makes the whole result zero.
     */
    private BigDecimal doGetTotalHeadAmt() {
        try {
            BigDecimal totalHeadAmtTmp = BigDecimal.ZERO;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                // getPosLine loads the line into epbPosLine, which the following reads depend on.
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg != null && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y")) {
                    if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg.equals("Y")) {
                        totalHeadAmtTmp = totalHeadAmtTmp.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt);
                    }
                }
            }
            return totalHeadAmtTmp;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 攤讓免去 header disc 令 total 等於input值
     *
     * @param totalheaddisc
     * @param headMcId
     * @return true = success
     */
    private boolean doDistributeHeadDiscToLine(BigDecimal totalheaddisc, String headMcId) {
        // Splits totalheaddisc over lines whose headFlg and headExcessAmtHeadFlg are "Y" and whose
        // headdiscMcId matches headMcId. A null headdiscMcId counts as "". Each share is
        // lineHeadAmt / totalHeadAmt * totalheaddisc. Example: with 30 on lines of 20 and 40 out
        // of 60, the shares are 10 and 20. Returns false after logging and showing a message if
        // anything throws.
        try {
            BigDecimal proportionAmt = BigDecimal.ZERO;
            BigDecimal totalDistributedAmt = BigDecimal.ZERO;
            int lastIndex = 0;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            // With no discount every line just copies its after-discount total and net price into
            // the campaign fields.
            if (totalheaddisc.compareTo(BigDecimal.ZERO) == 0) {
                for (int i = 0; i < listSize; i++) {
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
                }
            } else {
                for (int i = 0; i < listSize; i++) {
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y")
                            && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg.equals("Y")
                            && headMcId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null ? "" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId)) {
                        lastIndex = i;
                        // Uses epbPosMas.totalHeadAmt as the divisor, so it must be set and
                        // non-zero before any line qualifies, or divide throws and the method
                        // returns false.
                        proportionAmt = getRoundLineTotalAftDisc(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt.divide(EpbPosGloabl.epbPoslogic.epbPosMas.totalHeadAmt, 10, BigDecimal.ROUND_HALF_UP).multiply(totalheaddisc));
                        totalDistributedAmt = totalDistributedAmt.add(proportionAmt);
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(proportionAmt);
                        // Divides by stkQty, so a qualifying line with zero quantity throws and
                        // aborts the whole distribution.
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = getRoundPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal.divide(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty, 10, BigDecimal.ROUND_HALF_UP));
                    } else {
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
                    }

                }
                // Put the rounding remainder on the last distributed line
                if (totalheaddisc.compareTo(totalDistributedAmt) != 0) {
                    EpbPosGloabl.epbPoslogic.getPosLine(lastIndex);
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal.add(totalheaddisc.subtract(totalDistributedAmt));
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = getRoundPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal.divide(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty, 10, BigDecimal.ROUND_HALF_UP));
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Distribute head discount failed!");
            return false;
        }
    }

    /**
     * Header amounts use headRoundType at headPoint decimals. Type 4 is the nearest-five mode, and
     * other values round normally.
     */
    private BigDecimal doGetRoundMasAmount(BigDecimal bd) {
        switch (EpbPosGloabl.epbPoslogic.epbPosSetting.headRoundType) {
            case 1:
                return EpbPosArith.roundUp(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
            case 2:
                return EpbPosArith.roundFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
            case 3:
                return EpbPosArith.roundDown(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
            case 4:
                return EpbPosArith.roundNearestFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
            default:
                return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
        }
    }

    /**
     * SHWR header amounts always round normally, ignoring headRoundType.
     */
    private BigDecimal doGetSHWRMasAmount(BigDecimal bd) {
        return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
    }

    private BigDecimal doGetRoundLineTotalAftDisc(BigDecimal bd) {
        switch (EpbPosGloabl.epbPoslogic.epbPosSetting.detailRoundType) {
            case 1:
                return EpbPosArith.roundUp(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
            case 2:
                return EpbPosArith.roundFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
            case 3:
                return EpbPosArith.roundDown(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
            case 4:
                return EpbPosArith.roundNearestFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
            default:
                return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
        }
    }

    /**
     * Quantity rounding has no type 4, so 4 falls to plain rounding.
     */
    private BigDecimal doGetRoundQty(BigDecimal bd) {
        switch (EpbPosGloabl.epbPoslogic.epbPosSetting.qtyRoundType) {
            case 1:
                return EpbPosArith.roundUp(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
            case 2:
                return EpbPosArith.roundFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
            case 3:
                return EpbPosArith.roundDown(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
            default:
                return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
        }
    }

    private BigDecimal doGetRoundPrice(BigDecimal bd) {
        // When not "Y", prices always round up at detailPoint, whatever detailRoundType is.
        if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceRefToDetailType)) {
            switch (EpbPosGloabl.epbPoslogic.epbPosSetting.detailRoundType) {
                case 1:
                    return EpbPosArith.roundUp(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
                case 2:
                    return EpbPosArith.roundFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
                case 3:
                    return EpbPosArith.roundDown(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
                case 4:
                    return EpbPosArith.roundNearestFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
                default:
                    return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
            }
        } else {
            return EpbPosArith.roundUp(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
        }
    }

    /**
     * Each line is copied into a new EpbPosLine, so later edits to the live lines do not reach the
     * backup.
     */
    private void doBackup() {
        int listRow = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
        EpbPosGloabl.epbPoslogic.epbPosLineListMcTemp = new ArrayList<EpbPosLine>();
        for (int i = 0; i < listRow; i++) {
            EpbPosGloabl.epbPoslogic.getPosLine(i);
            EpbPosGloabl.epbPoslogic.epbPosLineMcTemp = new EpbPosLine();
            copyPosLineStruct(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine, EpbPosGloabl.epbPoslogic.epbPosLineMcTemp.structEpbPosLine);
            EpbPosGloabl.epbPoslogic.epbPosLineListMcTemp.add(EpbPosGloabl.epbPoslogic.epbPosLineMcTemp);
        }
    }

    /**
     * Puts the backup objects themselves back into the live list, then empties the backup. A
     * second recovery without a new backup leaves the list empty.
     */
    private void doRecovery() {
        EpbPosGloabl.epbPoslogic.epbPosLineList.clear();
        int listSize = EpbPosGloabl.epbPoslogic.epbPosLineListMcTemp.size();
        for (int i = 0; i < listSize; i++) {
            EpbPosGloabl.epbPoslogic.epbPosLineList.add(EpbPosGloabl.epbPoslogic.epbPosLineListMcTemp.get(i));
        }
        EpbPosGloabl.epbPoslogic.epbPosLineListMcTemp.clear();
    }

}
