package com.bririren.app.zpos.utl;
import com.bririren.app.zpos.utl.pay.EftPay;
import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Pospay;
import com.bririren.trans.EPB_Trans_Trigger;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposBussinessUtility {
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(ZposBussinessUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);    

    /**
     * This method is synchronized because it mutates the shared ZposGlobal.zposlogic state and its
     * zpospay cursor. The returned map always has errCode set to "OK" or "Fail" and an errMsg. On
     * success it also has payStatus, "F" for a full payment or "C" for a partial one.
     */
    public static synchronized Map<String,String> execPayMoney(String uiPmId, String uiCurrId, BigDecimal uiCurrRate, BigDecimal uiCurrReceive, BigDecimal receive, String payRef) {
        Map<String,String> returnMapping = new HashMap<>();
        List<PosPayApiLog> logList = new ArrayList<>();

        try{
        // returns are handled separately
        if("E".equals(ZposGlobal.zposlogic.zposmas.transType))
            return execReturnPayMoney(uiPmId, uiCurrId, uiCurrRate, uiCurrReceive, receive, payRef);
        
        
            LOG.debug("doExecPayMoney(pmId:" + uiPmId + ",receive:" + receive + ",payRef:" + payRef + ")");
            PosPayMethod selectedPosPayMethod = null;
            //get payment method
            for (PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
                if (uiPmId.equals(posPayMethod.getPmId())) {
                    selectedPosPayMethod = posPayMethod;
                    break;
                }
            }
            // An unknown method id is refused before any state changes.
            if (selectedPosPayMethod == null) {
                String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_INVALID_PAY_METHOD");
                returnMapping.put("errCode","Fail");
                returnMapping.put("errMsg",msg);                
                return returnMapping;
            }
            
            
            // mustPay is rounded by the selected method's rounding rules before every comparison
            // below.
            BigDecimal mustPayAfterRounding = ZposCommonUtility.getPayRoundingTypeAmt(selectedPosPayMethod.getRoundingFlg() + "", selectedPosPayMethod.getRoundType(), ZposGlobal.zposlogic.zposmas.mustPay);
            BigDecimal mustPay = mustPayAfterRounding;
            // In the local currency the amount applied is capped at mustPay. For example, receive
            // 120 against mustPay 100 gives payMoney 100. For a foreign currency the whole receive
            // is applied, and payCurrMoney holds the amount in that currency.
            BigDecimal payMoney = ZposGlobal.zposlogic.zposSetting.currId.equals(uiCurrId) ? (receive.compareTo(mustPay)>0?mustPay:receive) : receive;
            BigDecimal payCurrMoney = ZposGlobal.zposlogic.zposSetting.currId.equals(uiCurrId)?payMoney:uiCurrReceive;
            // Change is only given when the method allows change and the customer handed over more
            // than the rounded amount due. For example, receive 120 against mustPay 100 gives
            // change 20. Otherwise change is zero.
            BigDecimal change = "Y".equals(selectedPosPayMethod.getChangeFlg() + "") && receive.compareTo(mustPay) > 0 ? (receive.subtract(mustPay)) : BigDecimal.ZERO;
            // This records the gap between the unrounded and rounded amount due. It applies only
            // when the payment covers the rounded total. A partial payment carries no rounding.
            BigDecimal roundAmount = receive.compareTo(mustPay) >= 0 ? ZposGlobal.zposlogic.zposmas.mustPay.subtract(mustPayAfterRounding) : ZERO;
            Character changeFlg = selectedPosPayMethod.getChangeFlg();
            Character excessFlg = selectedPosPayMethod.getExcessFlg();
            String pmId = null;
            //combine pay payment method id
            if(ZposGlobal.zposlogic.zposSetting.appSettingEnablePaymentQrCombinePay && 
                    uiPmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay)
                    && payRef != null
                    && payRef.length() > 0){       
                pmId = ZposCommonUtility.transferPaymentId(uiPmId, payRef);
            }else{
                pmId = uiPmId;
            }
            int oriPaySize = ZposGlobal.zposlogic.zpospayList.size();
            // online payments cannot be mixed with another online payment
            if (((ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay != null && pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay))
                || (ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat != null && pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat))
                || (ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay != null && pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay)))) {
                for(int i = 0 ; i < oriPaySize ; i++){
                    // getZpospay sets the shared zpospay cursor, so the pmId read below belongs to
                    // line i.
                    ZposGlobal.zposlogic.getZpospay(i);
                    if ((ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay != null && ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay))
                    || (ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat != null && ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat))
                    || (ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay != null && ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay))) {
                        String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_MIXED_PAY");
                        returnMapping.put("errCode","Fail");
                        returnMapping.put("errMsg",msg);                
                        return returnMapping;
                    }
                }
            }
            // This rejects a document that has a positive receivable but nothing left to pay.
            if (ZERO.compareTo(ZposGlobal.zposlogic.zposmas.receivable) < 0 && ZERO.compareTo(ZposGlobal.zposlogic.zposmas.mustPay) == 0) {
                String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_INVALID_POS_TRANSACTION");
                returnMapping.put("errCode","Fail");
                returnMapping.put("errMsg",msg);
                return returnMapping;
            } else {
                int size = ZposGlobal.zposlogic.posPayMethods.size();
                if (size == 0) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_NO_PAY_METHOD");
                    returnMapping.put("errCode","Fail");
                    returnMapping.put("errMsg",msg);
                    return returnMapping;
                } else if (pmId == null || "".equals(pmId)) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_PAY_METHOD_IS_EMPTY");
                    returnMapping.put("errCode","Fail");
                    returnMapping.put("errMsg",msg);
                    return returnMapping;
                } else if (payMoney == null || ZERO.compareTo(payMoney) == 0) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ZERO_PAY");
                    returnMapping.put("errCode","Fail");
                    returnMapping.put("errMsg",msg);
                    return returnMapping;
                } else if (ZERO.compareTo(payMoney) > 0) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_PAY_LESSTHAN_ZERO");
                    returnMapping.put("errCode","Fail");
                    returnMapping.put("errMsg",msg);
                    return returnMapping;
                } else if (!Character.valueOf('Y').equals(changeFlg) && !Character.valueOf('Y').equals(excessFlg) && receive.compareTo(mustPay) > 0) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_OVER_PAID");
                    returnMapping.put("errCode","Fail");
                    returnMapping.put("errMsg",msg);
                    return returnMapping;
                } else {
                    String payRefType = selectedPosPayMethod.getRefType()+"";
                    boolean isNewChangePm = false;
                    PosPayMethod newChangeCashPaymethod = null;
                    BigDecimal newChangeAfterRounding = ZERO, newChangeRounding = ZERO;
                    // change for a foreign currency payment is given back as a separate local cash line
                    if(!uiCurrId.equals(ZposGlobal.zposlogic.zposSetting.currId) && change.compareTo(ZERO)>0){                        
                        isNewChangePm=true;
                        newChangeCashPaymethod=ZposCommonUtility.getDefaultCashPaymethod();
                        //rounding
                        newChangeAfterRounding = ZposCommonUtility.getPayRoundingTypeAmt(newChangeCashPaymethod.getRoundingFlg() + "", newChangeCashPaymethod.getRoundType(), change);
                        // The change itself is rounded by the cash method's rules, and the residue
                        // is kept as that line's rounding. For example, change 20.03 rounded to
                        // 20.00 leaves a rounding of 0.03. Both values are stored negated on the
                        // change line.
                        newChangeRounding = change.subtract(newChangeAfterRounding);
                    }
                    // This loop runs once, or twice when a separate local cash change line is
                    // needed. With isNewChangePm false, the condition stops the loop at i == 1.
                    // Index 1 always describes the change line built from newChangeCashPaymethod,
                    // which is non-null only in that case.
                    for(int i=0; i<2 && (isNewChangePm||i!=1) ; i++){                            
                        ZposGlobal.zposlogic.addZpospay(); 
                        //payment method                        
                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId = i==0?pmId:newChangeCashPaymethod.getPmId();
                        //name
                        ZposGlobal.zposlogic.zpospay.structZpospay.name = i==0?(pmId.equals(uiPmId) ? selectedPosPayMethod.getName() : (pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipayDesc : (pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat) ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChatDesc : selectedPosPayMethod.getName()))):newChangeCashPaymethod.getName();
                        //curr id
                        ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId = i==0?uiCurrId:ZposGlobal.zposlogic.zposSetting.currId;
                        //curr rate
                        ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate = i==0?uiCurrRate:ONE;
                        //change flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg = i==0?selectedPosPayMethod.getChangeFlg() + "":"Y";
                        //default flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.defaultFlg = "N";
                        //voucher flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.voucherFlg = i==0?selectedPosPayMethod.getSvFlg() + "":"N";
                        //ref Flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = i==0?selectedPosPayMethod.getRefFlg() + "":"N";
                        //pay receive                            
                        if(isNewChangePm){
                            ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = i==0?receive:newChangeAfterRounding.multiply(MINUS_ONE);
                            //pay curr money
                            ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = i==0?payCurrMoney:newChangeAfterRounding.multiply(MINUS_ONE);
                            //pay money                            
                            ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = i==0?payMoney:newChangeAfterRounding.multiply(MINUS_ONE);
                            //pay change
                            ZposGlobal.zposlogic.zpospay.structZpospay.payChange = ZERO;
                            ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = i==0?ZERO:newChangeRounding.multiply(MINUS_ONE);
                        }else{
                            //pay receive                            
                            ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = receive;
                            //pay curr money
                            ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = payCurrMoney;
                            //pay money                            
                            ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = payMoney;
                            //pay change
                            ZposGlobal.zposlogic.zpospay.structZpospay.payChange = change;
                            ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = roundAmount;
                        }
                        //pay ref
                        ZposGlobal.zposlogic.zpospay.structZpospay.payRef = payRef == null?"":payRef;
                        //rounding flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg = i==0?selectedPosPayMethod.getRoundingFlg() + "":newChangeCashPaymethod.getRoundingFlg() + "";
                        //ref type
                        ZposGlobal.zposlogic.zpospay.structZpospay.refType = i==0?selectedPosPayMethod.getRefType() + "":newChangeCashPaymethod.getRefType() + "";
                        //cardno1 ref flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg = i==0?selectedPosPayMethod.getCardnoShowFlg1() + "":"N";
                        //cardno2 ref flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg = i==0?selectedPosPayMethod.getCardnoShowFlg2() + "":"N";
                        //cardno3 ref flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg = i==0?selectedPosPayMethod.getCardnoShowFlg3() + "":"N";
                        //cardno4 ref flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg = i==0?selectedPosPayMethod.getCardnoShowFlg4() + "":"N";
                        //cashbox flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg = i==0?selectedPosPayMethod.getCashboxFlg() + "":newChangeCashPaymethod.getCashboxFlg() + "";
                        //rounding type
                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingType = i==0?selectedPosPayMethod.getRoundType():newChangeCashPaymethod.getRoundType();
                        //excess flg
                        ZposGlobal.zposlogic.zpospay.structZpospay.excessFlg = i==0?selectedPosPayMethod.getExcessFlg() + "":newChangeCashPaymethod.getExcessFlg() + "";
                        //ppcard flg
                        ZposGlobal.zposlogic.zpospay.structZpospay.ppcardFlg = i==0?selectedPosPayMethod.getPpcardFlg() + "":"N";
                        ZposGlobal.zposlogic.zpospay.structZpospay.createDate = new Date();
                        //add to pospay list
                        ZposGlobal.zposlogic.addZpospayToList();
                    }
                    // This recomputes the document totals, including mustPay, from the lines just
                    // added. The full or partial decision further down depends on the new mustPay.
                    ZposDocumentUtility.calDocumentPay();
                            
                    BigDecimal payLindRecKey = null;
                    // With no unpaid document yet, the whole document is created, and its own pay
                    // line key is used. Otherwise the new lines are written into the existing
                    // document in a single transaction.
                    if (ZposGlobal.zposlogic.zposmas.unpaidRecKey == null) {
                        LOG.debug("adding document......");
                        boolean done = ZposDocumentUtility.createDocument();
                        if (!done) {
                            LOG.debug("error adding document");
                            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_ADDING_DOCUMENT");
                            ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                            returnMapping.put("errCode","Fail");
                            returnMapping.put("errMsg",msg);
                            return returnMapping;
                        } else {
                            LOG.debug("created OK");                            
                            payLindRecKey = ZposGlobal.zposlogic.zposmas.payLindRecKey;
                        }
                    } else {
                        // A rec key is taken from the current time and negated. Line 0 gets this
                        // key and a second line gets the key minus 1, so each entity carries its
                        // own key. The same value is later used to find line 0 in the DELETE and
                        // UPDATE statements.
                        payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1);
                        List<Object> list = new ArrayList<Object>();
                        // This uses the same loop bounds as the in-memory loop above. Both must
                        // produce the same number of lines in the same order so that the database
                        // rows match zpospayList.
                        for(int i=0; i<2 && (isNewChangePm||i!=1) ; i++){    
                            Pospay pospay = new Pospay();
                            pospay.setRecKey(payLindRecKey.subtract(new BigDecimal(i)));
                            pospay.setDeptId(ZposGlobal.zposlogic.zposSetting.deptId);
                            pospay.setDocDate(ZposCommonUtility.getTruncDate(ZposGlobal.zposlogic.zposmas.docDate));
                            pospay.setDocId(ZposGlobal.zposlogic.zposmas.docId);
                            pospay.setLastupdate(new Date());
                            pospay.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
                            // Line numbers continue after the payments that existed before this
                            // call. For example, with 2 earlier payments the new lines get numbers
                            // 3 and, for change, 4.
                            pospay.setLineNo(new BigDecimal(oriPaySize+i+1));
                            pospay.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                            pospay.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
                            pospay.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
                            pospay.setShopName(ZposGlobal.zposlogic.zposSetting.shopName);
                            pospay.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
                            pospay.setMainRecKey(ZposGlobal.zposlogic.zposmas.unpaidRecKey.toBigInteger());
                            pospay.setMasNo(new BigDecimal(ZposGlobal.zposlogic.zposmas.masNo+""));
                            pospay.setMasRecKey(ZposGlobal.zposlogic.zposmas.unpaidRecKey.toBigInteger());
                            pospay.setPmId(i==0?pmId:newChangeCashPaymethod.getPmId());
                            pospay.setName(i==0?(pmId.equals(uiPmId) ? selectedPosPayMethod.getName() : (pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipayDesc : (pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat) ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChatDesc : selectedPosPayMethod.getName()))):newChangeCashPaymethod.getName());
                            pospay.setPayCurrId(i==0?uiCurrId:ZposGlobal.zposlogic.zposSetting.currId);
                            pospay.setPayCurrRate(i==0?uiCurrRate:ONE);

                            if (isNewChangePm) {
                                pospay.setPayReceive(i==0?receive:newChangeAfterRounding.multiply(MINUS_ONE));
                                pospay.setPayCurrMoney(i==0?payCurrMoney:newChangeAfterRounding.multiply(MINUS_ONE));
                                pospay.setPayMoney(i==0?payMoney:newChangeAfterRounding.multiply(MINUS_ONE));
                                pospay.setPayChange(ZERO);
                                pospay.setRoundAmt(i==0?ZERO:newChangeRounding.multiply(MINUS_ONE));
                            } else {
                                pospay.setPayReceive(receive);
                                pospay.setPayCurrMoney(payCurrMoney);
                                pospay.setPayMoney(payMoney);
                                pospay.setPayChange(change);//payChange
                                pospay.setRoundAmt(roundAmount);//roundAmt
                            }
                            // These setters run after the branch above and overwrite what it set.
                            // The values that get stored are the ones chosen here: the change line
                            // is negative, and payChange and roundAmt are kept only on line 0 when
                            // there is no separate change line.
                            pospay.setPayReceive(i==0?receive:newChangeAfterRounding.multiply(MINUS_ONE));
                            pospay.setPayCurrMoney(i==0?payCurrMoney:newChangeAfterRounding.multiply(MINUS_ONE));
                            pospay.setPayMoney(i==0?payMoney:newChangeAfterRounding.multiply(MINUS_ONE));
                            pospay.setPayChange(i==0&&!isNewChangePm?change:ZERO);
                            pospay.setRoundAmt(i==0&&!isNewChangePm?roundAmount:(i==0&&isNewChangePm?ZERO:newChangeRounding.multiply(MINUS_ONE)));
                            pospay.setPayRef(payRef);//payRef
                            pospay.setSubPmId("");
                            pospay.setRemark("");
                            pospay.setPtsFlg(i==0?selectedPosPayMethod.getPtsFlg():newChangeCashPaymethod.getPtsFlg());
                            pospay.setRefFlg(i==0?selectedPosPayMethod.getRefFlg():newChangeCashPaymethod.getRefFlg());
                            pospay.setCreateDate(new Date());
                            pospay.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);
                            pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            list.add(pospay);
                        }
                        boolean done = false;
                        Connection adHocConnection = null;
                        PreparedStatement preparedStatement = null;
                        try {
                            adHocConnection = Engine.getAdHocConnection();
                            // The lines and the POSMAS totals commit or roll back together. The
                            // header sums are recomputed from every POSPAY row of the document.
                            adHocConnection.setAutoCommit(false);
                            done = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(list,adHocConnection);
                            if (!done) {
                                adHocConnection.rollback();
                                LOG.debug("error updating local db");
                                String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                                // On failure the unpaid key is cleared, so the next attempt starts
                                // with a new document.
                                ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                                returnMapping.put("errCode","Fail");
                                returnMapping.put("errMsg",msg);
                                return returnMapping;
                            } else {
                                done = EpbApplicationUtility.execute("UPDATE POSMAS SET (RECEIVE, PAY_MONEY, CHANGE, ROUND_AMT) = (SELECT SUM(PAY_RECEIVE), SUM(PAY_MONEY), SUM(PAY_CHANGE), SUM(ROUND_AMT) FROM POSPAY WHERE MAS_REC_KEY = POSMAS.REC_KEY) WHERE REC_KEY = ?", Arrays.asList(new Object[]{ZposGlobal.zposlogic.zposmas.unpaidRecKey}),adHocConnection);
                                if(!done){
                                    adHocConnection.rollback();
                                    LOG.debug("error updating local db");
                                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                                    returnMapping.put("errCode","Fail");
                                    returnMapping.put("errMsg",msg);
                                    return returnMapping;
                                }else{
                                    adHocConnection.commit();
                                }
                            }
                        } catch (Throwable ex) {
                            LOG.error("error updating local db", ex);                                
                            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                            ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                            returnMapping.put("errCode","Fail");
                            returnMapping.put("errMsg",msg);
                            return returnMapping;
                        } finally {
                            // Both release calls always run. preparedStatement is never assigned
                            // here and stays null.
                            new ZposBussinessUtility().release(preparedStatement);
                            new ZposBussinessUtility().release(adHocConnection);
                        }
                        if(!done){
                            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_FAILED_PAY_WITH") + " " + pmId + ":" + payMoney;
                            LOG.debug(msg);
                            returnMapping.put("errCode","Fail");
                            returnMapping.put("errMsg",msg);
                            //remove zpospay just added
                            int paySize = ZposGlobal.zposlogic.zpospayList.size() ;
                            // The search runs from the end, so the most recently added matching
                            // line is removed. A match needs the same pmId and payMoney, and
                            // either both references empty or both equal.
                            for (int i = paySize-1; i >= 0; i--) {
                                ZposGlobal.zposlogic.getZpospay(i);
                                if (pmId.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId) 
                                        && payMoney.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payMoney) == 0 
                                        && ((payRef == null || payRef.length() == 0) 
                                        && (ZposGlobal.zposlogic.zpospay.structZpospay.payRef == null || ZposGlobal.zposlogic.zpospay.structZpospay.payRef.length() == 0) 
                                        || (payRef != null && payRef.length() != 0 && payRef.equals(ZposGlobal.zposlogic.zpospay.structZpospay.payRef)))) {
                                    ZposGlobal.zposlogic.zpospayList.remove(i);
                                    break;
                                }
                            }
                            ZposDocumentUtility.calDocumentPay();
                            return returnMapping;
                        }
                    }
                    //set pay status
                    setStatus("B");
                    LOG.debug("in the payment......");
                    //start call API
                    String payErrMsg = new ZposBussinessUtility().bundle.getString("MESSAGE_FAILED_TO_PAY");
                    String payRemark = "";
                    System.out.println( payRefType+","+ZposConstants.WECHAT_PAY+","+ZposConstants.ALIPAY);
                    // Online payment types call the external EFT API after the lines are saved. A
                    // non-"00" response reverses those lines in memory and in the database.
                    if((ZposConstants.MIXED_ONLIEY_PAY+"").equals(payRefType)
                            ||(ZposConstants.WECHAT_PAY+"").equals(payRefType)
                            ||(ZposConstants.ALIPAY+"").equals(payRefType)){
                        // only vendor "C" is supported for online payments
                        if(!"C".equals(ZposGlobal.zposlogic.zposSetting.appSettingOnlinePayVendor)) {
                            returnMapping.put("errCode","Fail");
                            returnMapping.put("errMsg","unsupport wepay or alipay");
                            return returnMapping;
                        }
                        String responseCode = null;
                        String responseMsg = null;
                        Posline posline =new Posline();
                        Map<String, Object> returnMsg = new HashMap<>();
                        try{
                            // only the first line's item details are sent
                            if (ZposGlobal.zposlogic.zposlineList.size() > 0) {
                                ZposGlobal.zposlogic.getZposline(0);
                                posline.setStkId(ZposGlobal.zposlogic.zposline.structZposline.stkId);//itemId
                                posline.setName(ZposGlobal.zposlogic.zposline.structZposline.name);//description
                                posline.setStkQty(ZposGlobal.zposlogic.zposline.structZposline.stkQty);//qty
                                posline.setNetPrice(ZposGlobal.zposlogic.zposline.structZposline.netPrice);//price
                            }
                            returnMsg = EftPay.pay(ZposGlobal.zposlogic.zposSetting.orgId,ZposGlobal.zposlogic.zposSetting.locId,
                                    ZposGlobal.zposlogic.zposSetting.shopId,
                                    pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay)?'A':'B',
                                    ZposGlobal.zposlogic.zposSetting.posNo, 
                                    ZposGlobal.zposlogic.zposmas.docId,
                                    ZposGlobal.zposlogic.zposmas.docDate,
                                    pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay)?ZposGlobal.zposlogic.zposSetting.appSettingEftpayAliMit:ZposGlobal.zposlogic.zposSetting.appSettingEftpayWeMit,
                                    pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay)?ZposGlobal.zposlogic.zposSetting.terminalAliID:ZposGlobal.zposlogic.zposSetting.terminalWechatID,
                                    payMoney, payRef, 
                                    posline.getStkId(), posline.getName(),posline.getStkQty(),posline.getNetPrice());                            
                                responseCode =(String)returnMsg.get("returnCode");
                                responseMsg = (String)returnMsg.get("returnMsg");
                                payRemark = (String)returnMsg.get("returnData");
                        }catch(Throwable ex){
                            // Any exception from the API is treated as a failure, with the generic
                            // failure message.
                            responseCode="Failed";
                            responseMsg=payErrMsg;
                            LOG.error("Error getting log", ex);
                        }

                        //collect the payment API log
                        try{
                            // API logs are gathered whether or not the payment succeeded. They are
                            // uploaded in the finally block.
                            if(returnMsg.containsKey("payLog")){
                                logList.addAll((List<PosPayApiLog>)returnMsg.get("payLog"));
                            }
                        }catch(Throwable ex){
                            LOG.error("Error getting log", ex);
                        }  
                        if (!"00".equals(responseCode)){
                            ZposCommonUtility.removePospayFromList(pmId,payMoney,payRef);
                            ZposDocumentUtility.calDocumentPay();
                            //remove pospay from database
                            EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?",
                                    Arrays.asList(new Object[]{ZposGlobal.zposlogic.zposmas.unpaidRecKey,pmId,payLindRecKey}));
                            // Status "E" makes the finally block upload the incomplete document
                            // and clear the unpaid keys.
                            setStatus("E");
                            LOG.debug("pay failed......");
                            String msg = (responseMsg!=null&&responseMsg.length()!=0)?responseMsg:payErrMsg;
                            returnMapping.put("errCode","Fail");
                            returnMapping.put("errMsg",msg);
                            return returnMapping;
                        }else{
                            //set pay status
                            setStatus("C");
                            LOG.debug("partial payment......");
                        }
                    }
                    LOG.debug(""+changeFlg+","+mustPay+","+excessFlg+","+receive+","+mustPay);                    
                    // This repeats the over-pay check from before the lines were added, using the
                    // same values.
                    if(!Character.valueOf('Y').equals(changeFlg) && !Character.valueOf('Y').equals(excessFlg) && receive.compareTo(mustPay) > 0) {
                        LOG.debug("over pay");
                        String errMsg = new ZposBussinessUtility().bundle.getString("MESSAGE_OVER_PAID");
                        returnMapping.put("errCode","Fail");
                        returnMapping.put("errMsg",errMsg);
                        return returnMapping;
                    } 
                    if((ZposConstants.COUPON+"").equals(payRefType)){
                        
                    }
                    //update status
                    setStatus("C");
                    LOG.debug("partial payment......");
                    BigDecimal paidRecKey = ZposGlobal.zposlogic.zposmas.unpaidRecKey;
                    String paidDocId = ZposGlobal.zposlogic.zposmas.docId; 
                    // The text returned by the API is stored as the remark of line 0.
                    EpbApplicationUtility.execute("UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ? WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?"
                            ,Arrays.asList(new Object[]{payRemark,paidRecKey,pmId,payLindRecKey}));
                    try{
                        // zpospay points at whichever line was last selected. Any failure here is
                        // ignored.
                        ZposGlobal.zposlogic.zpospay.structZpospay.remark = payRemark;
                    }catch(Throwable ex){

                    }
                    
                    // A mustPay of zero after recalculation means the document is fully paid. It
                    // is then locked, printed, the batch number is advanced and the logic state is
                    // reset.
                    if (ZERO.compareTo(ZposGlobal.zposlogic.zposmas.mustPay)==0){
                        //update status
                        setStatus("D");
                        //lock this paid posmas doc
                        LOG.debug("full payment......");
                        new ZposBussinessUtility().updatePaidStatus(paidRecKey, ZposConstants.STATUS_LOCK_PAID);

                        try{
                            //open drawer
                            boolean openDrawer = false;
                            // The drawer opens if any payment line has its cash box flag set.
                            int paySize = ZposGlobal.zposlogic.zpospayList.size() ;
                            for (int i = paySize-1; i >= 0; i--) {                                
                                ZposGlobal.zposlogic.getZpospay(i);
                                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg)){
                                    openDrawer = true;
                                    break;
                                }
                            }
                            if (openDrawer)
                                openDrawser();
                            if("A".equals(ZposGlobal.zposlogic.zposmas.transType)){
                                ZposIoUtility.printReceiptType("SALE",false);
                            }else if("E".equals(ZposGlobal.zposlogic.zposmas.transType)){
                                ZposIoUtility.printReceiptType("RETURN",false);
                            }else if("G".equals(ZposGlobal.zposlogic.zposmas.transType)){
                                ZposIoUtility.printReceiptType("DEPOSIT",false);
                            }else if("H".equals(ZposGlobal.zposlogic.zposmas.transType)){
                                ZposIoUtility.printReceiptType("COLLECTION",false);                            
                            }else if("J".equals(ZposGlobal.zposlogic.zposmas.transType)){
                                ZposIoUtility.printReceiptType("REFUND",false);
                            }
                            ZposCommonUtility.printInvoiceReport(paidDocId,ZposGlobal.zposlogic.zposmas.docDate, false);

                            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPosDiscVoucher) && ("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "H".equals(ZposGlobal.zposlogic.zposmas.transType))) {
                                PosDiscVoucher posDiscVoucher = ZposCommonUtility.getPosDiscVoucher(ZposGlobal.zposlogic.zposmas.grandTotal);
                                if (posDiscVoucher != null) {
                                    ZposIoUtility.printReceiptDiscVoucher(ZposGlobal.zposlogic.zposSetting.printPort, posDiscVoucher);
                                }
                            }
                            setStatus("F");                                                    
                            LOG.debug("pay completed......");   
                            //update next batch no.
                            ZposGlobal.zposlogic.zposSetting.masNo++;
                            ZposGlobal.zposlogic.zposSetting.lastTransactionDate = ZposGlobal.zposlogic.zposmas.docDate;                           

                            ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId,"ZPOS");
                            //clear zposmas and zposline and zpospay
                            ZposCommonUtility.defValueToPosmas();
                        }catch(Throwable ex){
                            LOG.error("Failed to create document", ex);
                        }
                        //upload 
                        String returnMsg = new ZposBussinessUtility().uploadFullPosNormalDocument(paidDocId,paidRecKey);
                        if(returnMsg!=null&&!returnMsg.isEmpty()){
                            LOG.debug("Error uploading POS transaction:" + paidRecKey + "," + paidDocId  + "\b\n" + returnMsg);
                        }   
                        EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());
                        LOG.debug("Full pay OK:" + paidRecKey + "," + paidDocId);
                        returnMapping.put("errCode","OK");
                        returnMapping.put("errMsg","");
                        returnMapping.put("payStatus","F");
                        return returnMapping;
                    } else {
                        //partial pay
                        setStatus("C");
                        LOG.debug("Partial pay OK:" + paidRecKey + "," + paidDocId);
                        returnMapping.put("errCode","OK");
                        returnMapping.put("errMsg","");
                        returnMapping.put("payStatus","C");
                        return returnMapping;
                    }
                }
            }
        }catch(InterruptedException ex){
            LOG.debug("error executing pay",ex);      
            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode","Fail");
            returnMapping.put("errMsg",msg);
            return returnMapping;
        }catch(SQLException ex){    
            LOG.debug("error executing pay",ex);      
            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode","Fail");
            returnMapping.put("errMsg",msg);
            return returnMapping;            
        }finally{
            //upload the payment API log
            if(!logList.isEmpty()){
                try{
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList,new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                }catch(Throwable ex){
                    LOG.error("error exec createAndUploadPosDayApiLog",ex);
                }
            }
            
            //start upload incompleted document
            if("E".equals(ZposGlobal.zposlogic.zposmas.payStatus) && ZposGlobal.zposlogic.zposmas.unpaidDocId!=null&&ZposGlobal.zposlogic.zposmas.unpaidDocId.length()!=0 ){
                //upload incompleted document
                PosUploadDataToServer.uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey,false);
                //clear docid and rec key
                ZposGlobal.zposlogic.zposmas.unpaidDocId = "";
                ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                //play sound
                try{
                    EpbApplicationUtility.playSound("failedToPay.wav");
                }catch(Throwable ex){
                    LOG.error("failed to play sound...",ex);
                }
            }
            //End upload incompleted document
        }
    }
    
}
