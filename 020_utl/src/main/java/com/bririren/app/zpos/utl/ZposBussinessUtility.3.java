package com.bririren.app.zpos.utl;

import com.bririren.app.zpos.utl.pay.EftPay;
import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pospay;
import com.bririren.trans.EPB_Trans_Trigger;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
     * Records one return (refund) pay line against the current global transaction and settles the
     * document once nothing is left to pay. The method is static synchronized because every step
     * reads and changes the shared ZposGlobal.zposlogic state, so two calls must not interleave.
     * The result map always has errCode ("OK" or "Fail") and errMsg. On OK it also has payStatus:
     * "F" when the document is fully paid, "C" when it is only partly paid.
     */
    public static synchronized Map<String, String> execReturnPayMoney(String uiPmId, String uiCurrId, BigDecimal uiCurrRate, BigDecimal uiCurrReceive, BigDecimal receive, String payRef) {
        Map<String,String> returnMapping = new HashMap<>();
        List<PosPayApiLog> logList = new ArrayList<>();
        String payOrgId = ""; 
        String payLocId = ""; 
        String payShopId = ""; 
        String payPosNo = "";
        try {
            LOG.debug("execReturnPayMoney(pmId:" + uiPmId + ",uiCurrId:" + uiCurrId + ",uiCurrRate:" + uiCurrRate + ",uiCurrReceive:" + uiCurrReceive + ",receive:" + receive + ")");
            
            Pospay xPospay=null;
            for(Pospay pospay : ZposGlobal.zposlogic.returnOriPayList) {
                if (uiPmId.equals(pospay.getPmId())) {
                    xPospay = pospay;
                    break;
                }
            }           
            
            //find payRef
            String oriPayRef = payRef == null || payRef.trim().length() == 0 ? ( xPospay == null ? "" : xPospay.getPayRef()) : payRef;
            
            //find payMethod
            PosPayMethod selectedPosPayMethod = null;
            for (PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
                if (uiPmId.equals(posPayMethod.getPmId())) {
                    selectedPosPayMethod = posPayMethod;
                    break;
                }
            }
            if (selectedPosPayMethod == null) {
                String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_INVALID_PAY_METHOD");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            //calculate amt
            BigDecimal mustPayAfterRounding = ZposCommonUtility.getPayRoundingTypeAmt("" + selectedPosPayMethod.getRoundingFlg(), selectedPosPayMethod.getRoundType().shortValue(), ZposGlobal.zposlogic.zposmas.mustPay);
            BigDecimal mustPay = mustPayAfterRounding;
            // The amount entered is positive, and a return line is stored as a negative amount.
            // For example, receive 120 becomes -120.000000. The scale of 6 keeps the comparisons
            // against mustPay below consistent.
            BigDecimal smoothReceive = receive.multiply(MINUS_ONE).setScale(6, RoundingMode.HALF_UP);
            // In the base currency, both values are negative, and the larger one is the one closer
            // to zero. So the line never records more than is owed. For example, mustPay -100 and
            // smoothReceive -120 give payMoney -100. For a foreign currency, the negated receive
            // is used as it is.
            BigDecimal payMoney = ZposGlobal.zposlogic.zposSetting.currId.equals(uiCurrId) ? (smoothReceive.compareTo(mustPay) > 0 ? smoothReceive : mustPay) : smoothReceive;
            // A foreign-currency line keeps the amount in its own currency, negated from
            // uiCurrReceive. A base-currency line uses the same value as payMoney.
            BigDecimal payCurrMoney = ZposGlobal.zposlogic.zposSetting.currId.equals(uiCurrId) ? payMoney : uiCurrReceive.multiply(MINUS_ONE);
            // Change is negative only when the method allows change and the refund goes beyond
            // what is owed. For example, smoothReceive -120 and mustPay -100 give change -20.
            // Otherwise change is zero.
            BigDecimal change = "Y".equals("" + selectedPosPayMethod.getChangeFlg()) && smoothReceive.compareTo(mustPay) < 0 ? smoothReceive.subtract(mustPay) : BigDecimal.ZERO;
            // The rounding difference is only recorded when the refund does not go beyond the
            // amount owed. It is the unrounded mustPay minus the rounded one.
            BigDecimal roundAmount = smoothReceive.compareTo(mustPay) <= 0 ? ZposGlobal.zposlogic.zposmas.mustPay.subtract(mustPayAfterRounding) : ZERO;
        
            //when returning in a foreign currency with change due, the change goes to an extra line with the default cash pay method
            boolean isNewChangePm = false;
            PosPayMethod newChangeCashPaymethod = null;
            BigDecimal newChangeAfterRounding = ZERO;
            BigDecimal newChangeRounding = ZERO;
            int oriPaySize = ZposGlobal.zposlogic.zpospayList.size();

            // The change is only moved to a second line when the currency is foreign and change is
            // due. newChangeRounding keeps the part lost when the default cash method rounds the
            // change.
            if (!uiCurrId.equals(ZposGlobal.zposlogic.zposSetting.currId) && change.compareTo(ZERO) < 0) {
                isNewChangePm = true;
                newChangeCashPaymethod = ZposCommonUtility.getDefaultCashPaymethod();
                newChangeAfterRounding = ZposCommonUtility.getPayRoundingTypeAmt("" + newChangeCashPaymethod.getRoundingFlg(), newChangeCashPaymethod.getRoundType().shortValue(), change);
                newChangeRounding = change.subtract(newChangeAfterRounding);
            }
            
            // The loop runs twice at most. The second pass happens only for the extra cash change
            // line, and i == 0 always means the line for the chosen method.
            for (int i=0; i<2; i++) {
                if (!isNewChangePm && i == 1) {
                    break;
                }
                
                //add to pay list
                ZposGlobal.zposlogic.addZpospay();
                // addZpospay makes a new current zpospay, and these fields fill it in before
                // addZpospayToList stores it.
                ZposGlobal.zposlogic.zpospay.structZpospay.pmId = i == 0 ? uiPmId : newChangeCashPaymethod.getPmId();
                ZposGlobal.zposlogic.zpospay.structZpospay.name = i == 0 ? selectedPosPayMethod.getName() : newChangeCashPaymethod.getName();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId = i == 0 ? uiCurrId : ZposGlobal.zposlogic.zposSetting.currId;
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate = i == 0 ? uiCurrRate : ONE;
                ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg = i == 0 ? "" + selectedPosPayMethod.getChangeFlg() : "Y";
                ZposGlobal.zposlogic.zpospay.structZpospay.defaultFlg = "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.voucherFlg = i == 0 ? "" + selectedPosPayMethod.getSvFlg() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = i == 0 ? "" + selectedPosPayMethod.getRefFlg() : "N";
                if (isNewChangePm) {
                    // When change goes to its own line, the first line carries no change. The
                    // second line holds the rounded change, negated back to positive, plus its own
                    // rounding.
                    ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = i == 0 ? smoothReceive : newChangeAfterRounding.multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = i == 0 ? payCurrMoney : newChangeAfterRounding.multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = i == 0 ? payMoney : newChangeAfterRounding.multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = ZERO;
                    ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = i == 0 ? ZERO : newChangeRounding.multiply(MINUS_ONE);                    
                } else {
                    ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = smoothReceive;
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = payCurrMoney;
                    ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = payMoney;
                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = change;
                    ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = roundAmount;
                }
                ZposGlobal.zposlogic.zpospay.structZpospay.payRef = oriPayRef;
                ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg = i == 0 ? "" + selectedPosPayMethod.getRoundingFlg() : "" + newChangeCashPaymethod.getRoundingFlg();
                ZposGlobal.zposlogic.zpospay.structZpospay.refType = i == 0 ? "" + selectedPosPayMethod.getRefType() : "" + newChangeCashPaymethod.getRefType();
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg = i == 0 ? "" + selectedPosPayMethod.getCardnoShowFlg1() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg = i == 0 ? "" + selectedPosPayMethod.getCardnoShowFlg2() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg = i == 0 ? "" + selectedPosPayMethod.getCardnoShowFlg3() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg = i == 0 ? "" + selectedPosPayMethod.getCardnoShowFlg4() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg = i == 0 ? "" + selectedPosPayMethod.getCashboxFlg() : "" + newChangeCashPaymethod.getCashboxFlg();
                ZposGlobal.zposlogic.zpospay.structZpospay.roundingType = i == 0 ? selectedPosPayMethod.getRoundType().shortValue() : newChangeCashPaymethod.getRoundType().shortValue();
                ZposGlobal.zposlogic.zpospay.structZpospay.excessFlg = i == 0 ? "" + selectedPosPayMethod.getExcessFlg() : "" + newChangeCashPaymethod.getExcessFlg();
                ZposGlobal.zposlogic.zpospay.structZpospay.ppcardFlg = i == 0 ? "" + selectedPosPayMethod.getPpcardFlg() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.createDate = new Date();
                ZposGlobal.zposlogic.addZpospayToList();
            }
            
            // Totals, including mustPay, are worked out again here, so the full-payment check
            // further down sees this new line.
            ZposDocumentUtility.calDocumentPay();

            BigDecimal payLindRecKey = null;
            
            //add or update document
            if (ZposGlobal.zposlogic.zposmas.unpaidRecKey != null) {
                List<Object> list = new ArrayList<>();
                payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1);
                for (int i=0 ; i<2 ; i++) {
                    if (!isNewChangePm && i == 1) {
                        break;
                    }
                    
                    Pospay pospay = new Pospay();
                    payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1);
                    // Keys are negative millisecond values. Subtracting i keeps the change line's
                    // key apart from the first line's key when both are made in the same
                    // millisecond.
                    pospay.setRecKey(payLindRecKey.subtract(new BigDecimal(i)));
                    pospay.setDeptId(ZposGlobal.zposlogic.zposSetting.deptId);
                    pospay.setDocDate(ZposCommonUtility.getTruncDate(ZposGlobal.zposlogic.zposmas.docDate));
                    pospay.setDocId(ZposGlobal.zposlogic.zposmas.docId);
                    pospay.setLastupdate(new Date());
                    pospay.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
                    // Line numbers continue from the pay list size taken before this call added
                    // its lines. For example, with 2 lines already there, the new lines get 3 and
                    // 4.
                    pospay.setLineNo(new BigDecimal(oriPaySize + i + 1));
                    pospay.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                    pospay.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
                    pospay.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
                    pospay.setShopName(ZposGlobal.zposlogic.zposSetting.shopName);
                    pospay.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);                    
                    pospay.setMainRecKey(ZposGlobal.zposlogic.zposmas.unpaidRecKey.toBigInteger());
                    pospay.setMasNo(new BigDecimal(ZposGlobal.zposlogic.zposmas.masNo + ""));
                    pospay.setMasRecKey(ZposGlobal.zposlogic.zposmas.unpaidRecKey.toBigInteger()); 
                    pospay.setPmId(i == 0 ? uiPmId : newChangeCashPaymethod.getPmId());
                    pospay.setName(i == 0 ? selectedPosPayMethod.getName() : newChangeCashPaymethod.getName());
                    pospay.setPayCurrId(i == 0 ? uiCurrId : ZposGlobal.zposlogic.zposSetting.currId);
                    pospay.setPayCurrRate(i == 0 ? uiCurrRate : ONE);
                    if (isNewChangePm) {
                        pospay.setPayReceive(i == 0 ? smoothReceive : newChangeAfterRounding.multiply(MINUS_ONE));
                        pospay.setPayCurrMoney(i == 0 ? payCurrMoney : newChangeAfterRounding.multiply(MINUS_ONE));
                        pospay.setPayMoney(i == 0 ? payMoney : newChangeAfterRounding.multiply(MINUS_ONE));
                        pospay.setPayChange(ZERO);
                        pospay.setRoundAmt(i == 0 ? ZERO : newChangeRounding.multiply(MINUS_ONE));
                    } else {
                        pospay.setPayReceive(smoothReceive);
                        pospay.setPayCurrMoney(payCurrMoney);
                        pospay.setPayMoney(payMoney);
                        pospay.setPayChange(change);
                        pospay.setRoundAmt(roundAmount);
                    }
                    pospay.setPayRef(oriPayRef);
                    pospay.setSubPmId("");
                    pospay.setRemark(ZposGlobal.zposlogic.zposmas.remark);                
                    pospay.setPtsFlg(i == 0 ? selectedPosPayMethod.getPtsFlg() : newChangeCashPaymethod.getPtsFlg());
                    pospay.setRefFlg(i == 0 ? selectedPosPayMethod.getRefFlg() : newChangeCashPaymethod.getRefFlg());
                    pospay.setCreateDate(new Date());
                    pospay.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);                 
                    pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":"
                            + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));                    
                    
                    list.add(pospay);
                }
                
                //update add document pay in local db
                boolean done = false;
                Connection adHocConnection = null;
                PreparedStatement preparedStatement = null;
                try {
                    adHocConnection = Engine.getAdHocConnection();
                    // Auto-commit is turned off so the pay lines and the POSMAS totals update are
                    // committed together, or rolled back together.
                    adHocConnection.setAutoCommit(false);
                    done = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(list, adHocConnection);
                    if (!done) {
                        adHocConnection.rollback();
                        LOG.debug("error updating local db");
                        String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                        // Each failure path clears unpaidRecKey, so the next attempt does not
                        // build on a document whose update did not go through.
                        ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", msg);
                        return returnMapping;                        
                    }
                    // The header totals are worked out again from the sum of all its POSPAY rows,
                    // not by adding only the new lines.
                    String updatePosmasSQL = "UPDATE POSMAS SET (RECEIVE, PAY_MONEY, CHANGE, ROUND_AMT) = (SELECT SUM(PAY_RECEIVE), SUM(PAY_MONEY), SUM(PAY_CHANGE), SUM(ROUND_AMT) FROM POSPAY WHERE MAS_REC_KEY = POSMAS.REC_KEY) WHERE REC_KEY = ?";
                    done = EpbApplicationUtility.execute(updatePosmasSQL, Arrays.asList(new Object[]{ZposGlobal.zposlogic.zposmas.unpaidRecKey}), adHocConnection);
                    if (!done) {
                        adHocConnection.rollback();
                        LOG.debug("error updating local db");
                        String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                        ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", msg);
                        return returnMapping;                        
                    }
                    adHocConnection.commit();
                } catch (Throwable ex) {
                    LOG.error("error updating local db", ex);
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } finally {
                    new ZposBussinessUtility().release(preparedStatement);
                    new ZposBussinessUtility().release(adHocConnection);
                }
                // This removes the added line from memory: it finds the latest line with the same
                // method whose payCurrMoney equals payMoney, removes it, and then works out the
                // totals again.
                if (!done) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_FAILED_PAY_WITH") + " " + selectedPosPayMethod.getPmId() + ":" + payMoney;
                    LOG.debug(msg);
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                        
                    //remove added
                    int paySize = ZposGlobal.zposlogic.zpospayList.size();
                    // The search runs from the end, so the most recently added matching line is
                    // the one removed.
                    for (int i = paySize - 1; i >= 0 ; i--) {
                        ZposGlobal.zposlogic.getZpospay(i);
                        if (selectedPosPayMethod.getPmId().equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId) && payMoney.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney) == 0) {
                            ZposGlobal.zposlogic.zpospayList.remove(i);
                            break;
                        }
                    }
                    ZposDocumentUtility.calDocumentPay();
                    
                    return returnMapping;
                }
            } else {
                //add document pay to local db
                LOG.debug("adding document......");
                if (!ZposDocumentUtility.createDocument()) {
                    LOG.debug("error adding document");
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_ADDING_DOCUMENT");
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }
                LOG.debug("created OK");
                // When a new document is created, its pay line key comes from zposmas, so the
                // remark update below can find that row.
                payLindRecKey = ZposGlobal.zposlogic.zposmas.payLindRecKey;
            }
            
            ZposBussinessUtility.setStatus("B");
            
            //paying
            LOG.debug("in the payment......");

            String payRemark = "";
            String payErrMsg = new ZposBussinessUtility().bundle.getString("MESSAGE_FAILED_TO_PAY");

            //partial paid
            ZposBussinessUtility.setStatus("C"); 
            LOG.debug("partial payment......");
            BigDecimal paidRecKey = ZposGlobal.zposlogic.zposmas.unpaidRecKey;
            String paidDocId = ZposGlobal.zposlogic.zposmas.docId;
            
            String updateZpospayRemarkSQL = "UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ? WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?";
            // The remark is written with the key of the line just added. When two lines were
            // added, the key from the last loop pass is used.
            EpbApplicationUtility.execute(updateZpospayRemarkSQL, Arrays.asList(new Object[]{payRemark, paidRecKey, selectedPosPayMethod.getPmId(), payLindRecKey}));

            try {
                ZposGlobal.zposlogic.zpospay.structZpospay.remark = payRemark;
            } catch (Throwable ex) {
            }

            Map<String,Object> returnRefundMapping = new HashMap<String, Object>();
            String responseCode = "";
            String responseMsg = "";
            
            // A mustPay of zero means the return is fully settled, so the online refunds, printing
            // and upload run now. Otherwise the method returns with partial status "C".
            if (ZERO.compareTo(ZposGlobal.zposlogic.zposmas.mustPay) == 0) {
                //refund the online (Alipay / WeChat) pay lines through the vendor
                int paySize = ZposGlobal.zposlogic.zpospayList.size();
                // Only Alipay or WeChat lines with a non-zero amount are refunded through the
                // vendor. Their original reference and remark come from the first original pay
                // line with the same method.
                for (int i=0 ; i<paySize ; i++) {
                    ZposGlobal.zposlogic.getZpospay(i);
                    if ((ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId) ||
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId)) && 
                            ZERO.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney) != 0) {
                        oriPayRef = "";
                        payRemark = "";
                        for(Pospay pospay : ZposGlobal.zposlogic.returnOriPayList) {
                            if (ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(pospay.getPmId())) {
                                oriPayRef = pospay.getPayRef();
                                payRemark = pospay.getRemark();
                                break;
                            }
                        }

                        // Only vendor "C" is handled. Any other vendor stops the method with a
                        // failure before the document is marked paid.
                        if ("C".equals(ZposGlobal.zposlogic.zposSetting.appSettingOnlinePayVendor)) {
                            try {
                                returnRefundMapping = EftPay.eftReturn(ZposGlobal.zposlogic.zposSetting.orgId, 
                                                        ZposGlobal.zposlogic.zposSetting.locId, 
                                                        ZposGlobal.zposlogic.zposSetting.shopId, 
                                                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? 'A' : 'B', 
                                                        ZposGlobal.zposlogic.zposSetting.posNo, 
                                                        ZposGlobal.zposlogic.zposmas.docId, 
                                                        ZposGlobal.zposlogic.zposmas.docDate, 
                                                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.appSettingEftpayAliMit : ZposGlobal.zposlogic.zposSetting.appSettingEftpayWeMit, 
                                                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.terminalAliID : ZposGlobal.zposlogic.zposSetting.terminalWechatID,
                                                        oriPayRef, payRemark, ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney);
                                responseCode = (String)returnRefundMapping.get("returnCode");
                                responseMsg = (String)returnRefundMapping.get("returnMsg");
                                payRemark = returnRefundMapping.containsKey("returnData") ? (String)returnRefundMapping.get("returnData") : ""; 
                            } catch (Throwable ex) {
                                responseCode = "Failed";
                                responseMsg = payErrMsg;
                                LOG.error("Error getting log", ex);
                            }
                            // API logs are collected even when the refund fails. The outer finally
                            // uploads them on every exit path.
                            try {
                                if (returnRefundMapping.containsKey("payLog")) {
                                    logList.addAll((List<PosPayApiLog>)returnRefundMapping.get("payLog"));
                                }
                            } catch (Throwable ex) {
                                LOG.error("Error getting log", ex);
                            }
                            // Only "00" counts as a successful refund. The vendor's returnData
                            // then becomes the remark on every row of that document with this
                            // method.
                            if ("00".equals(responseCode)) {
                                try {
                                    String updateZpospayForAlipayRemarkSQL = "UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ? WHERE DOC_ID = ? AND PM_ID = ?";
                                    EpbApplicationUtility.execute(updateZpospayForAlipayRemarkSQL, Arrays.asList(new Object[]{payRemark, ZposGlobal.zposlogic.zposmas.docId, ZposGlobal.zposlogic.zpospay.structZpospay.pmId}));
                                    ZposGlobal.zposlogic.zpospay.structZpospay.remark = payRemark;
                                } catch (Throwable ex) {                                    
                                }
                            } else {
                                LOG.debug("Error refund doc ID:" + ZposGlobal.zposlogic.zposmas.refDocId);
                                returnMapping.put("errCode", "Fail");
                                returnMapping.put("errMsg", responseMsg);
                                return returnMapping;
                            }
                        } else {
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", "unsupport wepay or alipay");
                            return returnMapping;
                        }                        
                    }
                }
                
                ZposBussinessUtility.setStatus("D");
                LOG.debug("full payment......");
                     
                //update local db to fully paid
                new ZposBussinessUtility().updatePaidStatus(paidRecKey, ZposConstants.STATUS_LOCK_PAID);

                try {
                    boolean openDrawer = false;
                    paySize = ZposGlobal.zposlogic.zpospayList.size();
                    // The drawer opens once if any pay line, including the cash change line, has
                    // cashBoxFlg "Y".
                    for (int i=paySize - 1; i>=0 ; i--) {
                        ZposGlobal.zposlogic.getZpospay(i);
                        if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg)) {
                            openDrawer = true;
                            break;
                        }
                    }
                    if (openDrawer) {
                        ZposBussinessUtility.openDrawser();
                    }
                    
                    // The receipt type follows transType. Any other type prints no receipt, but
                    // the invoice report below is still printed.
                    if ("A".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposIoUtility.printReceiptType("SALE", false);
                    } else if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposIoUtility.printReceiptType("RETURN", false);
                    } else if ("G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposIoUtility.printReceiptType("DEPOSIT", false);
                    } else if ("H".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposIoUtility.printReceiptType("COLLECTION", false);
                    } else if ("J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposIoUtility.printReceiptType("REFUND", false);
                    }
                    
                    ZposCommonUtility.printInvoiceReport(paidDocId, ZposGlobal.zposlogic.zposmas.docDate, false);
                    
                    // A discount voucher is printed only for types A and H, and only when the
                    // setting is on and a voucher matches the grand total.
                    if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPosDiscVoucher) && 
                            ("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "H".equals(ZposGlobal.zposlogic.zposmas.transType))) {
                        PosDiscVoucher posDiscVoucher = ZposCommonUtility.getPosDiscVoucher(ZposGlobal.zposlogic.zposmas.grandTotal);
                        if (posDiscVoucher != null) {
                            ZposIoUtility.printReceiptDiscVoucher(ZposGlobal.zposlogic.zposSetting.printPort, posDiscVoucher);
                        }
                    }
                    
                    ZposBussinessUtility.setStatus("F");
                    LOG.debug("pay completed......");
                    // masNo moves on and the logic is reset only after the steps above succeed. A
                    // throw here leaves masNo as it was, and the error is only logged.
                    ZposGlobal.zposlogic.zposSetting.masNo++;
                    ZposGlobal.zposlogic.zposSetting.lastTransactionDate = ZposGlobal.zposlogic.zposmas.docDate;
                    ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, "ZPOS");
                    ZposCommonUtility.defValueToPosmas();
                } catch (Throwable ex) {
                    LOG.error("Failed to create document", ex);
                }
                
                //upload paid document
                String returnMsg = new ZposBussinessUtility().uploadFullPosNormalDocument(paidDocId, paidRecKey);
                if (returnMsg != null && !returnMsg.isEmpty()) {
                    LOG.debug("Error uploading POS transaction:" + paidRecKey + "," + paidDocId + "\b\n" + returnMsg);
                }
                
                //invoke after update
                EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());
                LOG.debug("Full pay OK:" + paidRecKey + "," + paidDocId);                                                 
                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "F");
                return returnMapping;
            } else {
                ZposBussinessUtility.setStatus("C");
                LOG.debug("Partial pay OK:" + paidRecKey + "," + paidDocId);
                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");                
                returnMapping.put("payStatus", "C");
                return returnMapping;
            }
        } catch (InterruptedException ex) {
            LOG.debug("error executing pay", ex);
            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } catch (SQLException ex) {
            LOG.debug("error executing pay", ex);
            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } finally {
            // The refund API logs are uploaded on every exit, under today's date. A failure there
            // is only logged.
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);                    
                }
            }
            
            // A zposmas with payStatus "E" and an unpaid document still set makes that document
            // upload, then its references are cleared and a failure sound plays.
            if ("E".equals(ZposGlobal.zposlogic.zposmas.payStatus)) {
                if (ZposGlobal.zposlogic.zposmas.unpaidDocId != null && ZposGlobal.zposlogic.zposmas.unpaidDocId.length() != 0) {
                    PosUploadDataToServer.uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey, false);
                    //reset to null
                    ZposGlobal.zposlogic.zposmas.unpaidDocId = "";
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    //play a sound
                    try {
                        EpbApplicationUtility.playSound("failedToPay.wav");
                    } catch (Throwable ex) {
                        LOG.error("failed to play sound...", ex);
                    }
                }
            }
        }
    }

}
