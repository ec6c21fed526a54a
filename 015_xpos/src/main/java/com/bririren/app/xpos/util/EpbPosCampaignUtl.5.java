package com.bririren.app.xpos.util;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosCampaignUtl
{
    /**
     * Builds the wizard hint for a head discount campaign. It does nothing when the wizard setting
     * is N or the type is not H. Errors are logged and shown, not thrown.
     */
    private void setInfoOfHeadDiscCampaignForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt){
        String msg = "", term = "";
        
        try{
            String eachFlg = "";
            String discChr = "";
            BigDecimal discNum = BigDecimal.ZERO;
            BigDecimal discAmt = BigDecimal.ZERO;
            BigDecimal totalAmt = BigDecimal.ZERO;
            
            //IF WIZARD IS SWITCHED OFF
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard.equals("N")) return;
            //IF POS IS NOT HEAD DISCOUNT CAMPAIGN
            if (!type.equals("H")) return;
            
            //GET EPMSG
            EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_3", "Buy every", null);
            EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_4", "When Amount exceed", null);
            EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_5", "You will get the discount", null);
            EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
            EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_7", "Discount(Max)", null);
            EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_9", "to go", null);
            EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_8", "Now only", null);
            
            //GET INFO
            String strSql = "SELECT DISTINCT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.REC_KEY = ? AND B.REC_KEY = ? ORDER BY B.TOTAL_AMT";
            // Order must match the placeholders: master key first, then head key.
            List lstParameter = Arrays.asList(new Object[]{masreckey, headreckey});
            List<Vector> lstResult = EpbApplicationUtility.getResultList(strSql, lstParameter);
            Iterator it = lstResult.iterator();
            if(it != null) {
                //ONLY THE FIRST ROW IS USED
                while(it.hasNext()) {
                    Vector row = (Vector)it.next();
                    totalAmt = (BigDecimal)row.get(0);
                    // Null columns become empty text or zero so the message building below does
                    // not fail on them.
                    eachFlg = (row.get(1) == null) ? "" : row.get(1).toString();
                    discChr = (row.get(2) == null) ? "" : row.get(2).toString();
                    discNum = (row.get(3) == null) ? BigDecimal.ZERO : (BigDecimal)row.get(3);
                    discAmt = (row.get(4) == null) ? BigDecimal.ZERO : (BigDecimal)row.get(4);
                    
                    //INFO
                    if (eachFlg.equals("Y"))
                        term = epMsg3.getMsg();
                    else
                        term = epMsg4.getMsg();
                    msg += term + " " + totalAmt + ",\n";
                    msg += epMsg5.getMsg() + ":\n";
                    // A percent discount is shown only when a discount character is set and
                    // discNum differs from the system default discount. Otherwise the amount
                    // discount is shown, with the max label for each flag X.
                    if (discChr != null && !discChr.equals("") && discNum != null && discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum) != 0)
                        term = "% " + epMsg6.getMsg() + " = " + discNum + "\n";
                    else {
                        if (eachFlg.equals("X"))
                            term = "$ " + epMsg7.getMsg() + " = " + discAmt + "\n";
                        else
                            term = "$ " + epMsg6.getMsg() + " = " + discAmt + "\n";
                    }
                    msg += term;
                    
                    //NOTE
                    if (eachFlg.equals("X")) {
                        // For each flag X, the remaining amount is shown only while the head total
                        // is still below the threshold. The other flags always show it, even when
                        // it is negative. headTotalAmt is compared before its null check, so it
                        // must not be null here.
                        if (totalAmt.compareTo(headTotalAmt)>0)
                            term = epMsg8.getMsg() + " " + totalAmt.subtract(headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt) + " ";
                        else
                            term = "";
                    }
                    else
                        term = epMsg8.getMsg() + " " + totalAmt.subtract(headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt) + " ";
                    term += epMsg9.getMsg();
                    msg += term;
                    
                    //SET WIZARD
                    EpbPosGlobal.epbPoslogic.setWizard(msg);
                    // The query holds both rec keys fixed, so the first row, the lowest TOTAL_AMT,
                    // is enough.
                    break;
                }
            }
        }
        catch(Throwable t){
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
            EpbExceptionMessenger.showExceptionMessage(t);
            EpbSimpleMessenger.showSimpleMessage("Get info of head disc campaign for wizard failed");
        }
    }
    
    /**
     * Spreads a bundle amount over the lines of one sub campaign that still need distributing.
     * Returns false on any error, after it has been logged and shown.
     */
    public boolean setLineTotalAftDiscForBundleSales(String submcid, BigDecimal bundleamt, BigDecimal totalamtproportion, BigDecimal totalqtyproportion){
        try{
            int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int lstPosLinesIdx = 0;
            BigDecimal newAmt = BigDecimal.ZERO;
            
            for (int i = 0; i < size; i++){
                // getPosLine loads line i into epbPoslogic.epbPosLine, and every read and write
                // below goes through that current line.
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId).equals(submcid)
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute){
                    // A positive amount proportion splits the bundle by lineTotal share; zero or
                    // negative falls back to the stkQty share. totalamtproportion is dereferenced
                    // here before its own null check, so it must not be null. Example: lineTotal
                    // 30 of 120 with bundle 100 gives 25.
                    if (totalamtproportion.compareTo(BigDecimal.ZERO)==1)
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalamtproportion != null && totalamtproportion.compareTo(BigDecimal.ZERO)!=0 ? (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal).divide(totalamtproportion, 10, RoundingMode.HALF_UP).multiply(bundleamt == null ? BigDecimal.ZERO : bundleamt) : BigDecimal.ZERO);
                    else
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalqtyproportion != null && totalqtyproportion.compareTo(BigDecimal.ZERO)!=0 ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.divide(totalqtyproportion, 10, RoundingMode.HALF_UP).multiply(bundleamt == null ? BigDecimal.ZERO : bundleamt) : BigDecimal.ZERO);
                    // Net price and discount display are derived from lineTotalAftDisc, so they
                    // must be set after it.
                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc(); //set net price
                    EpbPosLogicEx.setDisc(); //set disc display
                    
                    // Running sum of the rounded line amounts, compared with bundleamt after the
                    // loop.
                    newAmt = newAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    
                    // Clearing the flag keeps a later call for the same sub campaign from
                    // distributing this line twice.
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.needDistribute = false;
                    
                    // Remembers the last matching line so the rounding difference lands on it.
                    lstPosLinesIdx = i;
                }
            }
            
            //PUT THE ROUNDING DIFFERENCE ON THE LAST DISTRIBUTED LINE
            if ((newAmt == null ? BigDecimal.ZERO : newAmt).compareTo(bundleamt == null ? BigDecimal.ZERO : bundleamt) != 0){
                // Only reached when the sums differ. If no line matched the sub campaign, index 0
                // is reloaded and the whole bundle amount is added to that line.
                EpbPosGlobal.epbPoslogic.getPosLine(lstPosLinesIdx);
                // Absorbs the rounding remainder so the distributed lines always add up to
                // bundleamt. Example: bundle 10.00 split three ways at 3.33 each sums to 9.99, so
                // the last line becomes 3.34.
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.add((bundleamt == null ? BigDecimal.ZERO : bundleamt).subtract((newAmt == null ? BigDecimal.ZERO : newAmt)));

                EpbPosLogicEx.setNetPriceByLineTotalAftDisc(); //set net price
                EpbPosLogicEx.setDisc(); //set disc display
            }
            
            return true;
        }
        catch(Throwable t){
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
            EpbExceptionMessenger.showExceptionMessage(t);
	    EpbSimpleMessenger.showSimpleMessage("Set line total for bundles sales failed");
            return false;
        }
    }
}
