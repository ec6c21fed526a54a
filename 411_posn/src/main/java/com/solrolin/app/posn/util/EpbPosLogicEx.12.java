package com.solrolin.app.posn.util;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EpbPosLogicEx {

    /**
     * Always returns a map with both VIPDISC and PBDISC keys. Both stay zero for transaction types
     * other than "A" and "G", and when an exception occurs.
     */
    private Map<String,BigDecimal> doGetTotalDiscOfListPrice()
    {
        Map<String,BigDecimal> discCatToDiscTotal=new HashMap<String,BigDecimal>();
        discCatToDiscTotal.put("VIPDISC", BigDecimal.ZERO);
        discCatToDiscTotal.put("PBDISC", BigDecimal.ZERO);

        try
        {
            BigDecimal defDiscNum=EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc;
            BigDecimal vipDiscTotalAmt=BigDecimal.ZERO;
            BigDecimal pbDiscTotalAmt=BigDecimal.ZERO;
            if(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G"))
            {
                int listSize=EpbPosGloabl.epbPoslogic.epbPosLineList.size();
                for(int i=0;i<listSize;++i)
                {
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    // Counts only non-"X" lines with a stock id, a missing mcId or subMcId,
                    // vipDiscFlg "Y" and a positive list price.
                    if(!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")
                            && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId!=null
                            && !"".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId)
                            && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId==null || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId)
                                || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId==null || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId))
                            && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") &&
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO)>0)

                    {
                        // Side effect: each qualifying line's vipDisc is overwritten with the
                        // member's default discount, even though this method only reports totals.
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc=defDiscNum;
                        BigDecimal lineVipDisc;
                        // A vipDisc equal to the system default discount number means no VIP
                        // discount, so nothing is computed for the line.
                        if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc.compareTo(EpbCommonSysUtility.getDefDiscNum())==0)
                        {
                            lineVipDisc=BigDecimal.ZERO;
                        }
                        else
                        {
                            lineVipDisc=EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(
                                    Calculator.getNetPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc));
                        }

                        // Both amounts are per-unit price differences; stkQty is not applied. For
                        // example, list 100, net 80 and VIP discount giving net 90 add 10 to
                        // VIPDISC and 20 to PBDISC.
                        BigDecimal linePbDisc=
                                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
                        vipDiscTotalAmt=vipDiscTotalAmt.add(lineVipDisc);
                        pbDiscTotalAmt=pbDiscTotalAmt.add(linePbDisc);
                    }
                }

            }
            discCatToDiscTotal.put("VIPDISC", vipDiscTotalAmt);
            discCatToDiscTotal.put("PBDISC", pbDiscTotalAmt);

            return discCatToDiscTotal;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return discCatToDiscTotal;
        }
    }

    /**
     * Returns true when the VIP discount setting is off or there are no lines; returns false only
     * when an exception was caught.
     */
    private boolean doCreateVipDiscItem()
    {
        try
        {
            if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipDisc==null || !"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipDisc))
            {
                return true;
            }

            int listSize=EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            if(listSize<=0)
            {
                return true;
            }
            // Walks backwards so that removing a line does not shift the lines not yet visited. A
            // forward loop would skip the line after each removed one.
            for(int i=listSize-1;i>=0;--i)
            {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                // A "Y" line with no stock id is the generated VIP discount line. Removing old
                // ones first lets this method run again without stacking duplicate discount lines.
                if((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId==null || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(""))
                && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("Y"))
                {
                    EpbPosGloabl.epbPoslogic.epbPosLineList.remove(i);
                }
            }

            // Recomputed only after the old VIP lines are gone, so the total is not built on top
            // of a previous run's discount line.
            BigDecimal vipDiscAmt=calVipDiscTotalAmt();
            if(vipDiscAmt.compareTo(BigDecimal.ZERO)>0)
            {
                EpMsg epMsg=EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_63", "Vip Discount", null);
                EpbPosGloabl.epbPoslogic.addPosLine();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name= epMsg.getMsg();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType="Y";
                // Sign convention for the VIP line: quantity -1, positive net price and
                // lineTotalDisc, negative line total. For example, vipDiscAmt 12.50 gives netPrice
                // 12.50, stkQty -1 and lineTotalAftDisc -12.50.
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc=vipDiscAmt.multiply(new BigDecimal("-1"));
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc=vipDiscAmt;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty=new BigDecimal("-1");
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice=vipDiscAmt;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType=EpbPosGloabl.epbPoslogic.epbPosMas.transType;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef=BigDecimal.ONE;
                // The generated line carries default discount values, so it is not discounted
                // again.
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc=EpbCommonSysUtility.getDefDiscNum();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr=EpbCommonSysUtility.getDefDiscChr();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum=EpbCommonSysUtility.getDefDiscNum();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg="Y";
                EpbPosGloabl.epbPoslogic.addPosLineToList();
            }
            return true;
        }
        catch (Throwable ex) 
        {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    private boolean doCreateDiscAmtItem(String mcId,String subMcId,String subMcRemark,BigDecimal discAmt,String pstFlg,String headFlg,String vipDiscFlg)
    {
        try {

            EpMsg epMsg=EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_64", "Discount Amout", null);
            EpbPosGloabl.epbPoslogic.addPosLine();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name= epMsg.getMsg();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId=mcId;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId=subMcId;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark=subMcRemark;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType="Z";
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc=
                    discAmt;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc=discAmt;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty=new BigDecimal("-1");
            // Opposite sign layout from the VIP line: netPrice is the negated amount, and
            // lineTotalAftDisc and lineTotalDisc keep discAmt as passed. For example, discAmt 5
            // gives netPrice -5, stkQty -1 and lineTotalAftDisc 5.
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice=
                    discAmt.multiply(new BigDecimal("-1"));
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType=EpbPosGloabl.epbPoslogic.epbPosMas.transType;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef=BigDecimal.ONE;
            // Takes the header's VIP discount, not the default, unlike the VIP discount line.
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc=EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr=EpbCommonSysUtility.getDefDiscChr();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum=EpbCommonSysUtility.getDefDiscNum();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg=pstFlg;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg=headFlg;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg=vipDiscFlg;
            EpbPosGloabl.epbPoslogic.addPosLineToList();
            return true;
        }
        catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
        
    }

    /**
     * True only when the setting is "Y" and at least one "X" line has a stock id; otherwise false.
     */
    private boolean doProhibitVipdisc() {

        int listSize=EpbPosGloabl.epbPoslogic.epbPosLineList.size();
        if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipdiscr.equals("Y"))
        {
            for(int i=0;i<listSize;++i)
            {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId!=null && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals("") &&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X"))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With all true, every line is checked and the first failure stops the check. Otherwise only
     * the line at index is checked. An empty list always fails.
     */
    private boolean doCheckChangeQty(Boolean all,BigDecimal qty,int index)
    {
        int listSize=EpbPosGloabl.epbPoslogic.epbPosLineList.size();

        if(listSize<=0)
        {
            return false;
        }

        if(all)
        {
            for(int i=0;i<listSize;++i)
            {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                // An "X" line with refFlg3 "Y", or any "X" line while e-voucher redemption is off,
                // is limited by cumulative points. Any other "X" line is limited by total
                // e-vouchers.
                if((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3.equals("Y")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && !EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y")))
                {
                    BigDecimal cumPts =EpbPosGloabl.epbPoslogic.epbPosVip.cumPts;
                    // Only the size of qty is compared, so a negative entry is checked too. For
                    // example, qty -120 against 100 points is rejected.
                    if(qty.abs().compareTo(cumPts)>0)
                    {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_41", "Cum pts can not less than input qty!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }

                else if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y"))
                {
                    BigDecimal evoucher=EpbPosGloabl.epbPoslogic.epbPosVip.totalEvoucher;
                    if(qty.abs().compareTo(evoucher)>0)
                    {
                        EpMsg epMsg=EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_61", "Total evoucher can not less than input qty!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;

                    }
                }
            }
        }

        else
        {
            EpbPosGloabl.epbPoslogic.getPosLine(index);
            if((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3.equals("Y")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && !EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y")))
            {
                BigDecimal cumPts =EpbPosGloabl.epbPoslogic.epbPosVip.cumPts;
                if(qty.abs().compareTo(cumPts)>0)
                {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_41", "Cum pts can not less than input qty!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
            }
                
            else if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y"))
            {
                BigDecimal evoucher=EpbPosGloabl.epbPoslogic.epbPosVip.totalEvoucher;
                if(qty.abs().compareTo(evoucher)>0)
                {
                    EpMsg epMsg=EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_61", "Total evoucher can not less than input qty!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;

                }
            }
        }

        return true;
    }

    private void doSetDisc()
    {
        try
        {
            // With this setting on, a net price above the list price raises the list price to
            // match, so the derived discount is not negative.
            if("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDiscPriceSetId)&&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice)<0)
            {
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice=EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;

            }

            if (EpbPosGloabl.epbPoslogic.epbPosSetting.discCalType.equals("A")){
                // A zero list price gets the default discount values rather than a discount
                // computed against zero.
                if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO)==0)
                {
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum= EpbCommonSysUtility.getDefDiscNum();
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr=EpbCommonSysUtility.getDefDiscChr();
                }

                else
                {
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum =
                        Calculator.getDiscNum(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum + "%";
                }

            } else {
                if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO)==0){
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum= EpbCommonSysUtility.getDefDiscNum();
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr=EpbCommonSysUtility.getDefDiscChr();
                }

                else{
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum =
                        Calculator.getDiscNum(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum + "%";
                }

            }
        }
        catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set discount failed");
        }
    }

    private void doSetNetPriceByDiscPercentage()
    {
        try
        {
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.discCalType.equals("A")) {
                 // Type "A" treats discNum as percent off, and the other type as percent payable.
                 // For example, list 200 with discNum 15 under "A" gives 200 * 0.85 = 170; discNum
                 // 85 under the other type also gives 170. The division keeps 10 places, rounded
                 // half up, before getRoundPrice.
                 EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = getRoundPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(BigDecimal.ONE.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP))));
            } else {
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = getRoundPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP)));
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set net price by discount percentage Failed");
        }
    }

    private void doSetNetPriceByLineTotalAftDisc()
    {
        try
        {
            // A null total counts as 0 and a null quantity as 1. For example, total 30 and qty 3
            // give 10. A zero quantity throws ArithmeticException, which is caught and reported
            // below.
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                    getRoundPrice((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? BigDecimal.ZERO : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc).divide(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ONE : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty, 10, BigDecimal.ROUND_HALF_UP));
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set total price by line failed");
        }
    }


}
