package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogicEx {

    /**
     * Builds <launch path>/report/<rptCode>.jasper using the platform separator. Returns null
     * after showing the error if the launch path cannot be read.
     */
    private String doGetReportSourceFileName(String rptCode) {
        try {
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourceFileName = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + rptCode + ".jasper";
            System.out.println("reportPath: " + sourceFileName);
            return sourceFileName;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Looks the name up in EP_EMP_ALL for the current organisation, with no status filter. A blank
     * id or no matching row gives "".
     */
    private String doGetEmpName(String empId) {
        if (empId == null || "".equals(empId)) {
            return "";
        }
        EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP_ALL " + "WHERE ORG_ID = ? AND EMP_ID = ?", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, empId}));
        if (epEmp == null) {
            return "";
        }
        return epEmp.getName();
    }

    /**
     * Uses EP_EMP and only active rows (STATUS_FLG 'A'), so an inactive employee gives "", unlike
     * doGetEmpName.
     */
    private String doGetEmpNameLang(String empId) {
        if (empId == null || "".equals(empId)) {
            return "";
        }
        EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP " + "WHERE ORG_ID = ? AND STATUS_FLG = 'A' AND EMP_ID = ?", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, empId}));
        if (epEmp == null) {
            return "";
        }
        return epEmp.getNameLang();
    }

    /**
     * Any failure, including a lookup error, is swallowed and gives "".
     */
    private String doGetReturnName(String returnId) {
        try {
            if (returnId == null || "".equals(returnId)) {
                return "";
            }
            PosReturnMas posReturnMas = (PosReturnMas) EpbApplicationUtility.getSingleEntityBeanResult(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS " + "WHERE RETURN_ID = ? ", Arrays.asList(new Object[]{returnId}));
            if (posReturnMas == null) {
                return "";
            }
            return posReturnMas.getName();
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * A null result gives "". A null first column also gives "".
     */
    private String doGetSubMcId(BigInteger masRecKey) {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUB_MC_ID FROM POS_MC_ITEM " + "WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
            if (vector == null) {
                return "";
            }
            return vector.get(0) == null ? "" : (String) vector.get(0);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get mc id failed!");
            return "";
        }
    }

    private String doGetSubMcRemark(BigInteger masRecKey) {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT REMARK FROM POS_MC_ITEM " + "WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
            if (vector == null) {
                return "";
            }
            return vector.get(0) == null ? "" : (String) vector.get(0);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get mc id failed!");
            return "";
        }
    }

    /**
     * Builds the payment reference to print. It returns "" when refFlg is not "Y", and the whole
     * payRef when refType is "A". Otherwise it shows each of four 4-character groups only when its
     * cardNoNFlg is "Y", and masks the rest with "****".
     */
    private String doGetPayRef() {
        String output = "";
        try {
            if (!EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.refFlg.equals("Y")) {
                return output;
            }
            if (!EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.refType.equals("A")) {
                if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg.equals("Y")) {
                    // The offsets 0, 5, 10 and 15 assume payRef is four groups of four characters,
                    // each separated by one character. For "1234-5678-9012-3456" with flags Y, N,
                    // N, Y, the output is "1234********3456", with no separators. A shorter payRef
                    // throws, which ends in the failure message and "".
                    output = output + EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef.substring(0, 4);
                } else {
                    output = output + "****";
                }
                if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg.equals("Y")) {
                    output = output + EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef.substring(5, 9);
                } else {
                    output = output + "****";
                }
                if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg.equals("Y")) {
                    output = output + EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef.substring(10, 14);
                } else {
                    output = output + "****";
                }
                if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg.equals("Y")) {
                    output = output + EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef.substring(15, 19);
                } else {
                    output = output + "****";
                }
            } else {
                return EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef;
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get pay ref failed!");
            return "";
        }
        return output;
    }

    /**
     * Returns true only when the current VIP has a class, that class has a next class code, and
     * points is at or above the class's upgrade points. Missing VIP data, a missing class or any
     * error gives false.
     */
    private boolean doCheckPosVipChangeNewCardNo(String orgId, BigDecimal points) {
        try {
            if (EpbPosGloabl.epbPoslogic.epbPosVip.vipId == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosVip.vipId)
                    || EpbPosGloabl.epbPoslogic.epbPosVip.classId == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosVip.classId)) {
                return false;
            }
            // The class is accepted when it has no organisation, the given organisation, a
            // matching reference organisation, or the master organisation of the given one.
            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                    "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosVip.classId, orgId, orgId, orgId}));

            if (posVipClass == null) {
                return false;
            }
            if (posVipClass.getNextClassCode() == null || "".equals(posVipClass.getNextClassCode())) {
                return false;
            }
            if (points.compareTo(posVipClass.getUpgradePoints()) >= 0) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Sums discount (lineTotal minus lineTotalAftDisc) over every line that is not a head-discount
     * line. A head-discount line is one with line type "M", no stock id and quantity exactly -1.
     * This condition must stay the exact negation of the one in doGetTotalHeadDisc, so that the
     * two totals split all line discount between them. If anything fails, the master totalDisc is
     * returned instead.
     */
    private BigDecimal doGetTotalLineDiscExHeadDisc() {
        try {
            BigDecimal totalLineDiscExHeadDisc = BigDecimal.ZERO;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                // getPosLine(i) loads line i into epbPoslogic.epbPosLine, which the checks below
                // then read.
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if (!"M".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                        || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) != 0) {
                    BigDecimal lineTotalDisc = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    totalLineDiscExHeadDisc = totalLineDiscExHeadDisc.add(lineTotalDisc);
                }
            }
            return totalLineDiscExHeadDisc;
        } catch (Throwable t) {
            return EpbPosGloabl.epbPoslogic.epbPosMas.totalDisc;
        }
    }

    /**
     * Sums discount only over head-discount lines (type "M", no stock id, quantity -1). Returns
     * zero on any failure.
     */
    private BigDecimal doGetTotalHeadDisc() {
        try {
            BigDecimal totalHeadDisc = BigDecimal.ZERO;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ("M".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                        && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    BigDecimal lineTotalDisc = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    totalHeadDisc = totalHeadDisc.add(lineTotalDisc);
                }
            }
            return totalHeadDisc;
        } catch (Throwable t) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Master beforeDisc minus the head-discount total. For example, beforeDisc 200 with one
     * head-discount line of lineTotal 0 and lineTotalAftDisc -15 gives a head discount of 15, so
     * 185 is returned. On failure the unadjusted beforeDisc is returned.
     */
    private BigDecimal doGetBeforeDiscExHeadDisc() {
        try {
            BigDecimal totalHeadDisc = BigDecimal.ZERO;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ("M".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                        && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    BigDecimal lineTotalDisc = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    totalHeadDisc = totalHeadDisc.add(lineTotalDisc);
                }
            }
            return EpbPosGloabl.epbPoslogic.epbPosMas.beforeDisc.subtract(totalHeadDisc);
        } catch (Throwable t) {
            return EpbPosGloabl.epbPoslogic.epbPosMas.beforeDisc;
        }
    }

    /**
     * Master grandTotal plus the head-discount total, which gives the grand total as if no head
     * discount were applied. With grandTotal 185 and a head discount of 15, the result is 200. On
     * failure the unadjusted grandTotal is returned.
     */
    private BigDecimal doGetGrantTotalExHeadDisc() {
        try {
            BigDecimal totalHeadDisc = BigDecimal.ZERO;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ("M".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                        && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    BigDecimal lineTotalDisc = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    totalHeadDisc = totalHeadDisc.add(lineTotalDisc);
                }
            }
            return EpbPosGloabl.epbPoslogic.epbPosMas.grandTotal.add(totalHeadDisc);
        } catch (Throwable t) {
            return EpbPosGloabl.epbPoslogic.epbPosMas.grandTotal;
        }
    }

    /**
     * Only runs for transaction type "E". It folds each later line that matches an earlier one
     * into that earlier line, then drops every line left with zero quantity. Lines that already
     * had zero or null quantity are dropped too.
     */
    private void doCombineReturnPosLine() {
        if (!EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
            return;
        }
        int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
        EpbPosLine epbPosLineTemp = new EpbPosLine();

        try {
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                // This holds a reference to line i. Later getPosLine(j) calls replace epbPosLine,
                // but the merged sums still land on line i's own struct.
                epbPosLineTemp = EpbPosGloabl.epbPoslogic.epbPosLine;
                for (int j = i + 1; j < listSize; j++) {
                    EpbPosGloabl.epbPoslogic.getPosLine(j);
                    // Lines merge only when pluId is non-null on both, srcDocId matches (null
                    // counts as empty), and every listed field and netPrice are equal.
                    if (epbPosLineTemp.structEpbPosLine.pluId != null
                            && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null
                            && (epbPosLineTemp.structEpbPosLine.srcDocId == null ? "" : epbPosLineTemp.structEpbPosLine.srcDocId).equals((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null ? "" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId))
                            && epbPosLineTemp.structEpbPosLine.pluId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId)
                            && epbPosLineTemp.structEpbPosLine.refNo.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.refNo)
                            && epbPosLineTemp.structEpbPosLine.lineType.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                            && epbPosLineTemp.structEpbPosLine.depositRef.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.depositRef)
                            && epbPosLineTemp.structEpbPosLine.mcId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId)
                            && epbPosLineTemp.structEpbPosLine.subMcId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId)
                            && epbPosLineTemp.structEpbPosLine.headFlg.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg)
                            && epbPosLineTemp.structEpbPosLine.ptsFlg.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg)
                            && epbPosLineTemp.structEpbPosLine.srnId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srnId)
                            && epbPosLineTemp.structEpbPosLine.ref4.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4)
                            && epbPosLineTemp.structEpbPosLine.netPrice.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) == 0) {
                        epbPosLineTemp.structEpbPosLine.stkQty = epbPosLineTemp.structEpbPosLine.stkQty.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                        epbPosLineTemp.structEpbPosLine.lineTotal = epbPosLineTemp.structEpbPosLine.lineTotal.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                        epbPosLineTemp.structEpbPosLine.lineTotalAftDisc = epbPosLineTemp.structEpbPosLine.lineTotalAftDisc.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        // A line that has been merged is emptied here, not removed. Removing it
                        // inside these nested loops would shift the indexes that listSize and j
                        // depend on. It is removed in the pass below.
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ZERO;
                    }
                }
            }

            // Removing line i shifts the next line into slot i. Decrementing both i and listSize
            // makes that slot be checked again, so no line is skipped.
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty).compareTo(BigDecimal.ZERO) == 0) {
                    EpbPosGloabl.epbPoslogic.epbPosLineList.remove(i);
                    listSize--;
                    i--;
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Combine line failed");
        }
    }

    /**
     * Excess payment is allowed only when the no-change setting is "Y" and its stock id names a
     * STKMAS item of line type N or C. Any error gives false.
     */
    private boolean doCanExcessPayAmt() {
        try {
            if (!"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNoChangeCont)
                    || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNoChangeId == null
                    || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNoChangeId)) {
                return false;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNoChangeId}));
            if (stkmas != null) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * The excess is counted only when some payment line has excessFlg "Y", the rounding amount is
     * zero, and receivable is below receive minus change.
     */
    private BigDecimal doExcessPayAmt() {
        if (!doCanExcessPayAmt()) {
            return BigDecimal.ZERO;
        }

        boolean isFindEecessFlg = false;
        for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosPayList.size(); i++) {
            EpbPosGloabl.epbPoslogic.getPosPay(i);
            if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.excessFlg.equals("Y")) {
                isFindEecessFlg = true;
                break;
            }
        }

        // The excess is receive minus receivable. For example, receive 100, receivable 95 and
        // change 0 give 5.
        BigDecimal excessAmt = isFindEecessFlg
                && EpbPosGloabl.epbPoslogic.epbPosMas.RoundAmt.compareTo(BigDecimal.ZERO) == 0
                && EpbPosGloabl.epbPoslogic.epbPosMas.receivable.compareTo(EpbPosGloabl.epbPoslogic.epbPosMas.receive.subtract(EpbPosGloabl.epbPoslogic.epbPosMas.change)) < 0
                ? EpbPosGloabl.epbPoslogic.epbPosMas.receive.subtract(EpbPosGloabl.epbPoslogic.epbPosMas.receivable)
                : BigDecimal.ZERO;

        // The result is never negative; anything at or below zero becomes zero.
        return excessAmt.compareTo(BigDecimal.ZERO) > 0 ? excessAmt : BigDecimal.ZERO;
    }

}
