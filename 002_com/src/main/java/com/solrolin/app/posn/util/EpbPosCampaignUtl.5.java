package com.solrolin.app.posn.util;

import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.math.BigDecimal;

public class EpbPosCampaignUtl {
    
    /**
     * Sets line total after discount for bundle sales, spreading the bundle amount
     * over the lines of the given sub MC that still need distribution.
     * @param submcid sub MC id of the bundle lines
     * @param bundleamt bundle amount to distribute
     * @param totalamtproportion total line amount used as proportion base
     * @param totalqtyproportion total quantity used as proportion base when there is no amount base
     * @return true on success, false on failure
     */
    public boolean setLineTotalAftDiscForBundleSales(String submcid, BigDecimal bundleamt, BigDecimal totalamtproportion, BigDecimal totalqtyproportion) {
        try {
            //distribute bundle amount across the matching lines
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int saveRow = 0;
            BigDecimal distributeAmt = BigDecimal.ZERO;
            for(int intA = 0 ; intA < listSize; intA++){
                // This loads row intA into epbPosLine, so every field read below refers to that
                // row.
                EpbPosGlobal.epbPoslogic.getPosLine(intA);
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId).equals(submcid) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute) {

                    // A zero or negative amount base switches to the quantity proportion. If that
                    // base is also null or zero, the line total becomes zero.
                    if (!(totalamtproportion.compareTo(BigDecimal.ZERO) == 1)) {
                        // Example: stkQty 2, total quantity 5, bundle 100 gives 2/5 = 0.4, times
                        // 100 = 40 before rounding.
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalqtyproportion != null && totalqtyproportion.compareTo(BigDecimal.ZERO) != 0 ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalqtyproportion, 10, BigDecimal.ROUND_HALF_UP).multiply(bundleamt == null ? BigDecimal.ZERO : bundleamt) : BigDecimal.ZERO);
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalamtproportion != null && totalamtproportion.compareTo(BigDecimal.ZERO) != 0 ? (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal).divide(totalamtproportion, 10, BigDecimal.ROUND_HALF_UP).multiply(bundleamt == null ? BigDecimal.ZERO : bundleamt) : BigDecimal.ZERO);
                    }

                    // Net price is derived from the new total first, and the discount is then set
                    // from it. Repeat both whenever lineTotalAftDisc changes.
                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                    EpbPosLogicEx.setDisc();
                   
                    // Summing the rounded line values lets the remainder step place the exact
                    // rounding gap. For example, 100 spread over three equal lines gives 33.33
                    // each, a sum of 99.99, so the last line gets 0.01 more.
                    distributeAmt = distributeAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    
                    // Clearing the flag stops a later call from distributing to this line again.
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = false;
                    
                    saveRow = intA;
                    
                }
            }

             // put any rounding difference on the last distributed line
             if((distributeAmt == null ? BigDecimal.ZERO : distributeAmt).compareTo(bundleamt == null ? BigDecimal.ZERO : bundleamt) !=0){
                 // saveRow is the last line that was distributed. Reloading that row makes the
                 // adjustment below apply to it.
                 EpbPosGlobal.epbPoslogic.getPosLine(saveRow);
                 
                 EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.add(
                         (bundleamt == null ? BigDecimal.ZERO : bundleamt).subtract(distributeAmt == null ? BigDecimal.ZERO : distributeAmt)
                 );
                 
                 EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                 EpbPosLogicEx.setDisc();
                 
             }

            return true;

        } catch (Throwable ex) {
            // Any failure, including runtime errors, is reported to the user and returns false.
            java.util.logging.Logger.getLogger(EpbPosLogic.class.getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(),
                    null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set line total for bundles sales failed");
            return false;
        }
    }
}
