package com.solrolin.app.posn.util;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds the line, detail and payment lists plus one current record of each; the get and add
 * methods set that current record and others then act on it.
 */
public class EpbPosLogic {

    public EpbPosLine epbPosLine;
    public EpbPoslinedtl epbPoslinedtl;
    public EpbPosPay epbPosPay;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPoslinedtl> epbPoslinedtlList;
    public List<EpbPosPay> epbPosPayList;

    private boolean setLineTotalAftDiscForBundleSales(String submcid, BigDecimal bundleamt, BigDecimal totalamtproportion, BigDecimal totalqtyproportion) {
        try {
            BigDecimal distributeAmt = BigDecimal.ZERO;
            int listSize = epbPosLineList.size();
            int lastIndex = 0;
            for (int i = 0; i < listSize; i++) {
                getPosLine(i);
                String tempSubMcId = (epbPosLine.structEpbPosLine.subMcId == null ? "" : epbPosLine.structEpbPosLine.subMcId);
                if (tempSubMcId.equals(submcid) && epbPosLine.structEpbPosLine.needDistribute) {
                    if (totalamtproportion.compareTo(BigDecimal.ZERO) == 1) {
                        // Each line gets a share of bundleamt by its lineTotal. For example,
                        // lineTotal 30 of 90 with bundleamt 60 gives 30/90 = 0.3333333333 × 60 =
                        // 19.999999998 before rounding, so the rounded shares may not add up to
                        // bundleamt.
                        epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalamtproportion != null && totalamtproportion.compareTo(BigDecimal.ZERO) != 0
                                ? (epbPosLine.structEpbPosLine.lineTotal == null ? BigDecimal.ZERO : epbPosLine.structEpbPosLine.lineTotal).divide(totalamtproportion, 10, RoundingMode.HALF_UP).multiply(bundleamt == null ? BigDecimal.ZERO : bundleamt) : BigDecimal.ZERO);
                    } else {
                        // When the amount proportion is not positive, the share is split by stkQty
                        // instead.
                        epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalqtyproportion != null && totalqtyproportion.compareTo(BigDecimal.ZERO) != 0
                                ? epbPosLine.structEpbPosLine.stkQty.divide(totalqtyproportion, 10, RoundingMode.HALF_UP).multiply(bundleamt == null ? BigDecimal.ZERO : bundleamt) : BigDecimal.ZERO);
                    }
                    // Net price and discount are derived from lineTotalAftDisc, so they must be
                    // recomputed after it is set.
                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                    EpbPosLogicEx.setDisc();
                    distributeAmt = distributeAmt.add(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    // Clearing the flag stops a later call from distributing this line again.
                    epbPosLine.structEpbPosLine.needDistribute = false;
                    lastIndex = i;
                }
            }
            // put any rounding remainder on the last distributed line
            if ((distributeAmt == null ? BigDecimal.ZERO : distributeAmt).compareTo(bundleamt == null ? BigDecimal.ZERO : bundleamt) != 0) {
                // The remainder is added to the last matched line, so net price and discount are
                // recomputed for that line.
                getPosLine(lastIndex);
                epbPosLine.structEpbPosLine.lineTotalAftDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc.add((bundleamt == null ? BigDecimal.ZERO : bundleamt).subtract(distributeAmt == null ? BigDecimal.ZERO : distributeAmt));
                EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                EpbPosLogicEx.setDisc();
            }
            return true;
        } catch (Throwable ex) {
            // Any failure returns false, but lines handled before the failure keep their new
            // values.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set line total for bundles sales failed");
            return false;
        }
    }

    /**
     * On a bad index, the error is reported and epbPosLine keeps its previous value.
     */
    public void getPosLine(int index) {
        try {
            epbPosLine = epbPosLineList.get(index);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get pos line failed!");
        }
    }

    public void addPosLine() {
        epbPosLine = new EpbPosLine();
        // With the first-line setting ("Y" after trim, any case), the new line becomes number 1
        // and existing lines shift down by one. This must pair with addPosLineToList, which
        // inserts at index 0.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingFirstLine != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingFirstLine.trim().toUpperCase().equals("Y")) {
            epbPosLine.structEpbPosLine.lineNo = 1;
            Iterator it = epbPosLineList.iterator();
            while (it.hasNext()) {
                EpbPosLine tempPosLine = (EpbPosLine) it.next();
                tempPosLine.structEpbPosLine.lineNo = tempPosLine.structEpbPosLine.lineNo + 1;
            }
        } else {
            // Otherwise, numbering assumes the line will be appended at the end.
            epbPosLine.structEpbPosLine.lineNo = epbPosLineList.size() + 1;
        }
        // temporary negative key, unique per added line
        epbPosLine.structEpbPosLine.recKey = new BigDecimal(-1l * System.currentTimeMillis() - epbPosLineList.size());

    }

    public void insertPosLineToList(int index) {
        // Inserts at the given position without renumbering any lines.
        epbPosLineList.add(index, epbPosLine);
    }

    public void addPosLineToList() {
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingFirstLine != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingFirstLine.trim().toUpperCase().equals("Y")) {
            // Must match the numbering chosen in addPosLine.
            epbPosLineList.add(0, epbPosLine);
        } else {
            epbPosLineList.add(epbPosLine);
        }
    }

    public void getPosPay(int index) {
        epbPosPay = epbPosPayList.get(index);
    }

    public void addPosPayToList() {
        epbPosPayList.add(epbPosPay);
    }

    public void addPosPay() {
        epbPosPay = new EpbPosPay();
        epbPosPay.structPosPay.lineNo = epbPosLineList.size() + 1;
    }

    /**
     * On a bad index, the error is reported and epbPoslinedtl is left unchanged.
     */
    public void getPoslinedtl(int index) {
        try {
            epbPoslinedtl = epbPoslinedtlList.get(index);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get pos line dtl failed!");
        }

    }

    public void addPoslinedtlList() {
        epbPoslinedtlList.add(epbPoslinedtl);
    }

    public void addPoslinedtl() {
        epbPoslinedtl = new EpbPoslinedtl();
    }
}
