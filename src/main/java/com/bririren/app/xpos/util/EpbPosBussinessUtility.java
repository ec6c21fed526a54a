/*
 * Runs the payment side of the current POS document held in EpbPosGlobal.epbPoslogic: taking a
 * tender, collecting and executing refunds, voiding or cancelling a partly paid document, and
 * deleting a stored pay line. execPayMoney checks a tender against the rounded amount due and adds
 * the pay line in memory. It then stores the line, either by creating the document or by updating
 * POSMAS and POSPAY in one transaction, and calls the QR or card gateway chosen by the method's
 * reference type. Once nothing is left to pay, it locks the document, prints, resets for the next
 * sale and uploads. execRefundMoney only collects refund lines until must-pay reaches zero, then
 * creates the document and refunds each line through its gateway. Status letters pass through
 * setStatus, which stores payStatus for the finally blocks and tells the listener, and the five
 * public operations other than setStatusListener are synchronized on the class.
 */
package com.bririren.app.xpos.util;

import com.bririren.app.posn.bean.PosPayMethodExtend;
import com.bririren.epbqrpay.jlpay.Epbqrpay;
import com.bririren.epbunionpay.jialian.Epbjlpay;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.bririren.app.xpos.utl.StatusListener;

/**
 * Has no instance state; every method is static and works on the document, pay lines, settings and
 * method list reached through EpbPosGlobal.epbPoslogic. The result of a call therefore depends on
 * what earlier calls and the screen left there, and the only field set from outside is the status
 * listener.
 */
public class EpbPosBussinessUtility {
    //params - return map: errCode, errMsg, payStatus
    public static synchronized Map<String, String> execPayMoney(String uiPmId, BigDecimal receive, String payRef) {
        Map<String, String> returnMapping = new HashMap<>();
        // Gateway API log records gathered by either gateway branch; the finally block uploads
        // them with log type A whatever the outcome.
        List<PosPayApiLog> logList = new ArrayList<>();
        try {
            LOG.debug("doExecPayMoney(pmId:" + uiPmId + ",receive:" + receive + ",payRef:" + payRef + ")");

            //pay method
            PosPayMethod selectedPosPayMethod = null;
            // Linear search of the configured methods by id, where the first match wins. Each
            // element is cast to PosPayMethodExtend, and uiPmId must not be null, because a null
            // id throws a NullPointerException here that no catch clause of this method handles.
            Iterator posPayMethodIterator = EpbPosGlobal.epbPoslogic.posPayMethodExtends.iterator();
            while (posPayMethodIterator.hasNext()) {
                com.bririren.pst.entity.PosPayMethod posPayMethod = (PosPayMethodExtend) posPayMethodIterator.next();
                if (uiPmId.equals(posPayMethod.getPmId())) {
                    selectedPosPayMethod = posPayMethod;
                    break;
                }
            }

            // An unknown id fails before any state is touched, so nothing needs undoing.
            if (selectedPosPayMethod == null) {//invalid
                EpMsg epMsg = getMsg("MSG_ID_1", "Invalid pay method");
                String msg = epMsg.getMsg();

                // Every failure result carries the same two keys: errCode Fail and errMsg holding
                // the localized text.
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }

            //do some calculation            
            BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt("" + selectedPosPayMethod.getRoundingFlg(),
                    selectedPosPayMethod.getRoundType().shortValue(), EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
            // From here mustPay means the rounded amount for this method, not the document's
            // epbPosMas.mustPay.
            BigDecimal mustPay = mustPayAfterRounding;
            // Pay money is capped at the rounded amount due; any excess becomes change, e.g.
            // receive 50, mustPay 42.50 gives payMoney 42.50 and change 7.50.
            BigDecimal payMoney = receive.compareTo(mustPay) > 0 ? mustPay : receive;
            // An exact or short tender gives zero change, e.g. receive 42.50 against 42.50.
            BigDecimal change = (receive.compareTo(mustPay) > 0) ? receive.subtract(mustPay) : ZERO;
            // Rounding difference is taken only when the tender covers the rounded amount; it is
            // the unrounded must-pay minus the rounded one, e.g. 10.03 rounded to 10.00 gives
            // 0.03, while a short tender of 5.00 gives zero.
            BigDecimal roundAmount = receive.compareTo(mustPay) >= 0 ? EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding) : ZERO;
            // The three method flags are read once and drive the over-pay and reference checks
            // below.
            Character changeFlg = selectedPosPayMethod.getChangeFlg();
            Character excessFlg = selectedPosPayMethod.getExcessFlg();
            Character refFlg = selectedPosPayMethod.getRefFlg();

            //add paymethod
            String pmId;
            // For the combined QR method with a reference, the stored method id is derived from
            // the reference, so the rest of the method uses pmId, which can differ from uiPmId.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnablePaymentQrCombinePay
                    && uiPmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentQrCombinePay)
                    && payRef != null && payRef.length() > 0) {
                // Only the stored id changes. selectedPosPayMethod stays the combined method, so
                // its rounding, flags and reference type still govern this line, and the gateway
                // channel below is picked from the remapped id.
                pmId = EpbPosCommonUtility.transferPaymentId(uiPmId, payRef);
            } else {
                pmId = uiPmId;
            }

            //check amount for overpaid
            if (receive.compareTo(mustPay.add(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingOverPay)) >= 0) {
                EpMsg epMsg = getMsg("MSG_ID_2", "Over paid amount is greater than setting amount");
                String msg = epMsg.getMsg();

                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }

            //validate document status
            if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) < 0
                    && ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) == 0) {
                EpMsg epMsg = getMsg("MSG_ID_3", "Invalid POS transaction");
                String msg = epMsg.getMsg();

                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }

            int size = EpbPosGlobal.epbPoslogic.posPayMethodExtends.size();
            if (size == 0) {//pay method empty
                EpMsg epMsg = getMsg("MSG_ID_4", "Pay method list is empty");
                String msg = epMsg.getMsg();

                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }

            //validate pmId            
            if (pmId == null || "".equals(pmId)) {//invalid method
                EpMsg epMsg = getMsg("MSG_ID_5", "Please select a pay method");
                String msg = epMsg.getMsg();

                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }

            //validate pay money
            if (payMoney == null || ZERO.compareTo(payMoney) == 0) {//pay money zero
                int paySize = EpbPosGlobal.epbPoslogic.epbPosPayList.size();
                PosPayMethod defaultCashPaymethod = EpbPosCommonUtility.getDefaultCashPaymethod();
                String defaultPmId = defaultCashPaymethod == null ? "" : defaultCashPaymethod.getPmId();

                //if the last paid method is default pay method,let it goes.
                if (!pmId.equals(defaultPmId) || paySize == 0) {
                    EpMsg epMsg = getMsg("MSG_ID_6", "Pay money is equal to zero");
                    String msg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }
            }
            // A negative tender gives a negative payMoney and fails here, e.g. receive -5 against
            // 42.50 gives payMoney -5.
            if (ZERO.compareTo(payMoney) > 0) {//pay money  below zero
                EpMsg epMsg = getMsg("MSG_ID_7", "Pay money is less than zero");
                String msg = epMsg.getMsg();

                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            // Over-payment is allowed when the method gives change or accepts excess; otherwise
            // any tender above the rounded amount due fails.
            boolean allowOverPay = Character.valueOf('Y').equals(changeFlg) || Character.valueOf('Y').equals(excessFlg);
            if (!allowOverPay && receive.compareTo(mustPay) > 0) {//over pay
                EpMsg epMsg = getMsg("MSG_ID_8", "Over paid");
                String msg = epMsg.getMsg();

                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            // Methods flagged to need a reference must carry a pay reference before any line is
            // added.
            if (Character.valueOf('Y').equals(refFlg) && (payRef == null || payRef.length() == 0)) {//must input payment qrcode when pay by alipay or wechat
                EpMsg epMsg = getMsg("MSG_ID_17", "Payment QR code is empty");
                String msg = epMsg.getMsg();

                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }

            //pay ref type
            String payRefType = selectedPosPayMethod.getRefType() + "";
            if (!"D".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlinepayVendor)
                    && ("H".equals(payRefType) || "I".equals(payRefType) || "N".equals(payRefType))) {
                LOG.debug("please setup pay method......" + pmId);
                EpMsg epMsg = getMsg("MSG_ID_15", "Invalid payment method, please contact administrator");
                String msg = epMsg.getMsg();

                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }

            //add pospay line
            EpbPosGlobal.epbPoslogic.addPosPay();
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = pmId;
            // When pmId was remapped, the line name follows the Alipay or WeChat description from
            // settings, falling back to the method's own name.
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = pmId.equals(uiPmId) ? selectedPosPayMethod.getName() : pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipay) ? EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipayDesc : pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat) ? EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChatDesc : selectedPosPayMethod.getName();
            // Payments are taken in the POS base currency at rate one, so payCurrMoney and
            // payMoney carry the same value.
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate = ONE;
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.changeFlg = selectedPosPayMethod.getChangeFlg() + "";
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.defaultFlg = STRING_NO;
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg = selectedPosPayMethod.getSvFlg() + "";
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg = selectedPosPayMethod.getRefFlg() + "";
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive = receive;
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = payMoney;
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney = payMoney;
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange = change;
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = roundAmount;
            // The in-memory line holds an empty string for a null reference, while the Pospay row
            // built below keeps payRef as passed.
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = payRef == null ? EMPTY : payRef;
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingFlg = selectedPosPayMethod.getRoundingFlg() + "";
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType = selectedPosPayMethod.getRefType() + "";
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = selectedPosPayMethod.getCardnoShowFlg1() + "";
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = selectedPosPayMethod.getCardnoShowFlg2() + "";
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = selectedPosPayMethod.getCardnoShowFlg3() + "";
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = selectedPosPayMethod.getCardnoShowFlg4() + "";
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = selectedPosPayMethod.getCashboxFlg() + "";
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingType = selectedPosPayMethod.getRoundType().shortValue();
            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.excessFlg = selectedPosPayMethod.getExcessFlg() + "";
            EpbPosGlobal.epbPoslogic.addPosPayToList();

            //calculate            
            EpbPosGlobal.epbPoslogic.calDocumentPay();

            //DB
            BigDecimal payLindRecKey = ZERO;
            // Tells the QR failure branch whether POSMAS totals were raised here and must be
            // lowered again; it stays false when the document was created in this call.
            boolean posmasUpdated = false;
            // With no unpaid document yet, creating the document persists the payment as part of
            // it; otherwise only the new pay line and the running totals are written.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey == null) {
                LOG.debug("adding document......");
                if (!EpbPosDocumentUtility.createDocument()) {
                    LOG.debug("error adding document");
                    EpMsg epMsg = getMsg("MSG_ID_9", "error adding document");
                    String msg = epMsg.getMsg();
                    // Clearing the unpaid key means the next attempt starts a new document.
                    EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = null;

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } else {
                    LOG.debug("created OK");
                    payLindRecKey = EpbPosGlobal.epbPoslogic.epbPosMas.payLindRecKey;
                }
            } else {
                // Counted after addPosPayToList, so it includes the new line; the second pay line
                // of a document gets LINE_NO 2.
                int paySize = EpbPosGlobal.epbPoslogic.epbPosPayList.size();

                List<Object> list = new ArrayList<>();
                Pospay pospay = new Pospay();
                // A negative, time-based REC_KEY marks this line as new on the ad hoc connection;
                // the value is negated milliseconds, so two lines added within the same
                // millisecond would share a key.
                payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1);//set RECKEY<0 and will be merged with ADHOC
                pospay.setRecKey(payLindRecKey);
                pospay.setDeptId(EpbPosGlobal.epbPoslogic.epbPosSetting.deptId);
                // The document date is passed through EpbPosLogicEx.getTruncDate before being
                // stored.
                pospay.setDocDate(EpbPosLogicEx.getTruncDate(EpbPosGlobal.epbPoslogic.epbPosMas.docDate));
                pospay.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                pospay.setLastupdate(new Date());
                pospay.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                pospay.setLineNo(new BigDecimal(paySize));
                pospay.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                pospay.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                pospay.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                pospay.setShopName(EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
                pospay.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                // The main key and the master key both point at the unpaid document, converted to
                // BigInteger for these fields.
                pospay.setMainRecKey(EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey.toBigInteger());
                pospay.setMasNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosMas.masNo + ""));
                pospay.setMasRecKey(EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey.toBigInteger());
                // The stored name is always the method's own name, while the in-memory line may
                // carry the Alipay or WeChat description chosen above.
                pospay.setName(selectedPosPayMethod.getName());
                pospay.setPayChange(change);
                pospay.setPayCurrMoney(payMoney);
                pospay.setPayCurrId(EpbPosGlobal.epbPoslogic.epbPosSetting.currId);
                pospay.setPayCurrRate(ONE);
                pospay.setPayMoney(payMoney);
                pospay.setPayReceive(receive);
                pospay.setRoundAmt(roundAmount);
                pospay.setPmId(pmId);
                pospay.setPayRef(payRef);
                pospay.setSubPmId(EMPTY);
                pospay.setRemark(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                pospay.setPtsFlg(selectedPosPayMethod.getPtsFlg());
                pospay.setRefFlg(selectedPosPayMethod.getRefFlg());
                pospay.setCreateDate(new Date());
                pospay.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                // TIME_STAMP combines the site number from EpbSharedObjects with the current local
                // time formatted as yyyy-MM-dd HH:mm:ss.
                pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                list.add(pospay);

                boolean done = false;
                Connection adHocConnection = null;
                PreparedStatement preparedStatement = null;
                // The POSMAS totals update and the POSPAY insert share one transaction, so either
                // both are committed or both are rolled back.
                try {
                    // Auto-commit is switched off so the two statements below take effect only on
                    // the explicit commit.
                    adHocConnection = Engine.getAdHocConnection();
                    adHocConnection.setAutoCommit(false);
                    // Totals are raised by this tender relative to their stored values, e.g.
                    // RECEIVE 30 becomes 80 after a tender of 50. The same four values are
                    // subtracted again if the QR gateway later refuses.
                    done = EpbApplicationUtility.execute("UPDATE POSMAS SET RECEIVE = RECEIVE + ?, PAY_MONEY = PAY_MONEY + ?, CHANGE = CHANGE + ?, ROUND_AMT = ROUND_AMT + ? WHERE REC_KEY = ?",
                            Arrays.asList(new Object[]{receive, payMoney, change, roundAmount, EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey}),
                            adHocConnection);
                    // The insert is attempted only when the totals update succeeded; a failure of
                    // either reaches the rollback below.
                    if (!done) {
                        adHocConnection.rollback();
                    } else {
                        // Persists the one Pospay in the list through the same connection,
                        // reporting success as a boolean rather than by throwing.
                        done = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(list, adHocConnection);
                    }
                    if (!done) {
                        adHocConnection.rollback();
                        LOG.debug(MSG_ID_10);
                        EpMsg epMsg = getMsg("MSG_ID_10", "error updating local db");
                        String msg = epMsg.getMsg();
                        // Clearing the unpaid key on failure sends the next payment down the
                        // create-document path.
                        EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = null;
                        // removePospayFromList undoes addPosPayToList and calDocumentPay brings
                        // the totals back, so memory matches the rolled back database.
                        EpbPosCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                        EpbPosGlobal.epbPoslogic.calDocumentPay();

                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", msg);
                        return returnMapping;
                    }
                    // The commit happens only after both statements reported success.
                    adHocConnection.commit();
                    posmasUpdated = true;
                } catch (Throwable ex) {
                    if (adHocConnection != null) {
                        adHocConnection.rollback();
                    }
                    LOG.error(MSG_ID_10, ex);
                    EpMsg epMsg = getMsg("MSG_ID_10", "error updating local db");
                    String msg = epMsg.getMsg();
                    EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = null;
                    EpbPosCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    EpbPosGlobal.epbPoslogic.calDocumentPay();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } finally {
                    // Runs on every path out of the try, including its returns, releasing the
                    // connection through PosUploadDataToServer.release.
                    PosUploadDataToServer.release(preparedStatement);
                    PosUploadDataToServer.release(adHocConnection);
                }
                // Only reachable if done is false without an earlier return; removes the in-memory
                // line and recalculates so the screen matches the database.
                if (!done) {//failed to pay by               
                    EpMsg epMsg = getMsg("MSG_ID_11", "Failed pay by");
                    String msg = epMsg.getMsg();
                    msg = msg + " " + pmId + ":" + payMoney;
                    LOG.debug(msg);

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    EpbPosCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    EpbPosGlobal.epbPoslogic.calDocumentPay();
                    return returnMapping;
                }
            }

            // Status B is set once the line is stored and before any gateway call, so listeners
            // see the payment as in progress.
            setStatus("B");
            LOG.debug("in the payment......");

            //payment
            String payRemark = EMPTY;
            // The card number and remark written to POSPAY below start as the caller's reference
            // and an empty remark; only the card gateway branch replaces them.
            String payCardNo = payRef;
            // REF1 is written as an empty string by the POSPAY update below.
            String ref1 = EMPTY;
            // Fallback text for when a gateway returns no message of its own.
            EpMsg epMsg = getMsg("MSG_ID_12", "Failed to pay");
            String msg = epMsg.getMsg();
            String payErrMsg = msg;

            if ("D".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlinepayVendor)
                    && ("N".equals(payRefType) || "I".equals(payRefType) || "H".equals(payRefType))) {
                String lineDesc = "";
                // Item names are joined with "|" to form the order description sent to the
                // gateway.
                for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                    // getPosLine(i) loads line i into epbPosLine, which is read right after; items
                    // Tea and Cake give Tea|Cake.
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    lineDesc = lineDesc != null && !"".equals(lineDesc) ? lineDesc + "|" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name;
                }
                // The channel is wxpay only when the stored id equals the WeChat setting,
                // otherwise alipay, so for a combined QR method it follows the id remapped from
                // the reference. The amount sent is payMoney, capped at the rounded amount due,
                // and the document id serves as order id.
                Map<String, Object> returnMsg = Epbqrpay.pay(EpbPosGlobal.epbPoslogic.epbPosSetting.jialianMchId, EpbPosGlobal.epbPoslogic.epbPosSetting.jialianOrgCode, EpbPosGlobal.epbPoslogic.epbPosSetting.terminalID,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, "", EpbPosGlobal.epbPoslogic.epbPosMas.docId, pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat) ? "wxpay" : "alipay", payMoney, payRef, lineDesc, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                // On gateway failure the line is removed from memory and from POSPAY by its own
                // REC_KEY, and status E makes the finally block upload the unpaid document.
                if (!"OK".equals(returnMsg.get("msgId"))) {
                    //rollback
                    EpbPosCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    EpbPosGlobal.epbPoslogic.calDocumentPay();
                    // This DELETE runs outside the ad hoc transaction, which has already been
                    // committed, and removes only the row with this line's key.
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?",
                            Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey, pmId, payLindRecKey}));
                    // Reverses exactly the increment made before the gateway call, e.g. RECEIVE 80
                    // goes back to 30.
                    if (posmasUpdated) {
                        EpbApplicationUtility.execute("UPDATE POSMAS SET RECEIVE = RECEIVE - ?, PAY_MONEY = PAY_MONEY - ?, CHANGE = CHANGE - ?, ROUND_AMT = ROUND_AMT - ? WHERE REC_KEY = ?",
                                Arrays.asList(new Object[]{receive, payMoney, change, roundAmount, EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey}));
                    }
                    setStatus("E");
                    LOG.debug("pay failed......");
                    msg = (String) returnMsg.get("msg");
                    // The gateway message is used when present; otherwise the generic
                    // failed-to-pay text is shown.
                    msg = msg != null && msg.length() != 0 ? msg : payErrMsg;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    // Logs are collected on both outcomes so that the finally block uploads them.
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                    return returnMapping;
                } else {
                    // Status C records gateway success; whether the document is fully paid is
                    // decided after the POSPAY update.
                    setStatus("C");
                    LOG.debug("partial payment......");
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                }
            } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.unionpayVendor)
                    && ("B".equals(payRefType) || "C".equals(payRefType))) {
                // Epbjlpay.payMoney receives the method's remark and payMoney. A ret_code of 00
                // counts as success; any other value, including a missing one, counts as failure.
                Map<String, Object> returnMsg = Epbjlpay.payMoney(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, EpbPosGlobal.epbPoslogic.epbPosMas.docId, payMoney, selectedPosPayMethod.getRemark(), EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                if (!"00".equals(returnMsg.get("ret_code"))) {
                    //rollback
                    EpbPosCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    EpbPosGlobal.epbPoslogic.calDocumentPay();
                    // Unlike the QR branch, only the POSPAY row is deleted here and no POSMAS
                    // reversal is issued.
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?",
                            Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey, pmId, payLindRecKey}));
                    setStatus("E");
                    LOG.debug("pay failed......");
                    msg = (String) returnMsg.get("ret_msg");
                    msg = msg != null && msg.length() != 0 ? msg : payErrMsg;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                    return returnMapping;
                } else {
                    setStatus("C");
                    LOG.debug("partial payment......");

                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                }
                // The card number and remark returned by the gateway replace payRef on the
                // in-memory line and are written to POSPAY below. A stored remark of this kind is
                // what execRefundMoney later passes as the old trace number for a card return.
                payCardNo = (String) returnMsg.get("card_no");
                payRemark = (String) returnMsg.get("remark");
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = payCardNo;
            } else if ("H".equals(payRefType) || "I".equals(payRefType) || "N".equals(payRefType)) {
                LOG.debug("please setup pay method......" + pmId);
                epMsg = getMsg("MSG_ID_15", "Invalid payment method, please contact administrator");
                String errMsg = epMsg.getMsg();

                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", errMsg);
                return returnMapping;
            } else {
                // Methods handled by neither gateway end up in this branch.
                LOG.debug(changeFlg + "," + mustPay + "," + excessFlg + "," + receive + "," + mustPay);
                // Repeats the earlier over-pay check for methods with no gateway; the earlier
                // check already returned on the same condition.
                allowOverPay = Character.valueOf('Y').equals(changeFlg) || Character.valueOf('Y').equals(excessFlg);
                if (!allowOverPay && receive.compareTo(mustPay) > 0) {//over pay
                    LOG.debug("over pay");
                    epMsg = getMsg("MSG_ID_14", "Over paid");
                    String errMsg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", errMsg);
                    return returnMapping;
                } else {//partial pay
                    setStatus("C");
                    LOG.debug("partial payment......");
                }
            }

            //save data by result
            BigDecimal paidRecKey = EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey;
            String paidDocId = EpbPosGlobal.epbPoslogic.epbPosMas.docId;
            // Writes the gateway remark and card number back onto this pay line only, matched by
            // document, method and line key.
            EpbApplicationUtility.execute("UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ?, PAY_REF = ?, REF1 = ? WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?",
                    Arrays.asList(new Object[]{payRemark, payCardNo, ref1, paidRecKey, pmId, payLindRecKey}));
            // mustPay of zero after recalculation means the document is fully paid.
            if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) == 0) {
                setStatus("D");
                LOG.debug("full payment......");
                // Locking the document as paid happens before printing, so a printer failure does
                // not leave it unpaid.
                updatePaidStatus(paidRecKey, EpbPosConstants.STATUS_LOCK_PAID);

                //print receipt                
                try {
                    // The drawer opens before printing. Transaction types A, E, G, H and J print
                    // SALE, RETURN, DEPOSIT, COLLECTION or REFUND, and any other type prints
                    // nothing but still reaches status F.
                    EpbPosGlobal.epbPoslogic.openDrawer(true);
                    if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        EpbPosGlobal.epbPoslogic.printReceiptType("SALE", false);
                    } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        EpbPosGlobal.epbPoslogic.printReceiptType("RETURN", false);
                    } else if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        EpbPosGlobal.epbPoslogic.printReceiptType("DEPOSIT", false);
                    } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        EpbPosGlobal.epbPoslogic.printReceiptType("COLLECTION", false);
                    } else if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        EpbPosGlobal.epbPoslogic.printReceiptType("REFUND", false);
                    }
                    setStatus("F");
                    LOG.debug("pay completed......");

                    //reset
                    EpbPosGlobal.epbPoslogic.epbPosSetting.masNo++;
                    EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate = EpbPosGlobal.epbPoslogic.epbPosMas.docDate;
                    EpbPosGlobal.epbPoslogic.EpbPosLogicInit();
                    EpbPosLogicEx.defValueToPosmas();
                } catch (Throwable ex) {
                    LOG.error("Failed to create document", ex);
                }

                //upload POS transaction
                String returnMsg = uploadFullPosNormalDocument(paidDocId, paidRecKey);
                if (returnMsg != null && !returnMsg.isEmpty()) {
                    LOG.debug("Error uploading POS transaction:" + paidRecKey + "," + paidDocId + "\b\n" + returnMsg);
                }
                LOG.debug("Full pay OK:" + paidRecKey + "," + paidDocId);

                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "F");
            } else {
                setStatus("C");
                LOG.debug("Partial pay OK:" + paidRecKey + "," + paidDocId);

                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "C");
            }
            return returnMapping;
        } catch (InterruptedException ex) {
            LOG.debug("error executing pay", ex);
            EpMsg epMsg = getMsg("MSG_ID_13", "Unhandle exception");
            String msg = epMsg.getMsg();

            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } catch (SQLException ex) {
            LOG.debug("error executing pay", ex);
            EpMsg epMsg = getMsg("MSG_ID_13", "Unhandle exception");
            String msg = epMsg.getMsg();

            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } finally {
            // Gateway API logs are uploaded whether the call succeeded, failed or threw; upload
            // errors here are swallowed so they cannot mask the result.
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "A");
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }
            // After a failed gateway payment the partial document is uploaded once more and the
            // unpaid key is cleared, so the next payment starts a new document.
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.payStatus)
                    && EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId != null && EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId.length() != 0) {
                // Called with three arguments, unlike the private helper, and only once, without
                // retry.
                PosUploadDataToServer.uploadFullPosNormalDocument(EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId, EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey, false);
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId = "";
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = null;
            }
        }
    }

    /**
     * Adds a refund line for a method used on the original sale, then, once nothing is left to
     * pay, creates the document and refunds every pay line through its gateway. Returns errCode,
     * errMsg and payStatus like execPayMoney.
     */
    public static synchronized Map<String, String> execRefundMoney(String uiPmId, BigDecimal receive) {
        Map<String, String> returnMapping = new HashMap<>();
        // Gateway logs gathered during the refund loop, uploaded in the finally block with log
        // type E.
        List<PosPayApiLog> logList = new ArrayList<>();
        try {
            LOG.debug("execRefund");
            // Both are filled from the matching historical pay line below.
            String payRemark = EMPTY;
            String payRef = EMPTY;
            // A missing method or zero amount adds no line and goes straight to recalculation, so
            // a document with nothing to refund can still be completed.
            if (uiPmId == null || uiPmId.length() == 0 || receive == null || EpbPosConstants.ZERO.compareTo(receive) == 0) {
                // refund with empty paymethod
            } else {
                //pay method
                PosPayMethod selectedPosPayMethod = null;
                // The same first-match search as in execPayMoney, with the same cast and the same
                // rule that the id must not be null.
                Iterator posPayMethodIterator = EpbPosGlobal.epbPoslogic.posPayMethodExtends.iterator();
                while (posPayMethodIterator.hasNext()) {
                    com.bririren.pst.entity.PosPayMethod posPayMethod = (PosPayMethodExtend) posPayMethodIterator.next();
                    if (uiPmId.equals(posPayMethod.getPmId())) {
                        selectedPosPayMethod = posPayMethod;
                        break;
                    }
                }

                if (selectedPosPayMethod == null) {//invalid
                    EpMsg epMsg = getMsg("MSG_ID_1", "Invalid pay method");
                    String msg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }

                //do some calculation                
                BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt("" + selectedPosPayMethod.getRoundingFlg(),
                        selectedPosPayMethod.getRoundType().shortValue(), EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                BigDecimal mustPay = mustPayAfterRounding;
                BigDecimal payMoney = receive.compareTo(mustPay) > 0 ? mustPay : receive;
                BigDecimal change = (receive.compareTo(mustPay) > 0) ? receive.subtract(mustPay) : ZERO;
                BigDecimal roundAmount = receive.compareTo(mustPay) >= 0 ? EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding) : ZERO;
                Character changeFlg = selectedPosPayMethod.getChangeFlg();
                Character excessFlg = selectedPosPayMethod.getExcessFlg();
                Character refFlg = selectedPosPayMethod.getRefFlg();

                //add paymethod
                String pmId = uiPmId;

                System.out.println("pmId:" + pmId);

                //find the original payment line
                boolean isFind = false;
                // The first historical pay line with the same method supplies the reference and
                // the remark; the remark is passed on as the old trace number for card returns.
                for (Pospay p : EpbPosGlobal.epbPoslogic.hisPospayList) {
                    System.out.println("p pmId:" + p.getPmId() + "," + p.getRemark());
                    if (pmId.equals(p.getPmId())) {
                        payRef = p.getPayRef();
                        payRemark = p.getRemark(); //first remark
                        isFind = true;
                        break;
                    }
                }
                // A method absent from the original sale is refused with the same message as an
                // unknown method.
                if (!isFind) {
                    EpMsg epMsg = getMsg("MSG_ID_1", "Invalid pay method");
                    String msg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }

                //check amount for overpaid
                if (receive.compareTo(mustPay.add(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingOverPay)) >= 0) {
                    EpMsg epMsg = getMsg("MSG_ID_2", "Over paid amount is greater than setting amount");
                    String msg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }

                //validate document status
                if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) < 0
                        && ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) == 0) {
                    EpMsg epMsg = getMsg("MSG_ID_3", "Invalid POS transaction");
                    String msg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }

                int size = EpbPosGlobal.epbPoslogic.posPayMethodExtends.size();
                if (size == 0) {//pay method empty
                    EpMsg epMsg = getMsg("MSG_ID_4", "Pay method list is empty");
                    String msg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }

                //validate pmId                
                if (pmId == null || "".equals(pmId)) {//invalid method
                    EpMsg epMsg = getMsg("MSG_ID_5", "Please select a pay method");
                    String msg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }

                //validate pay money
                if (payMoney == null || ZERO.compareTo(payMoney) == 0) {//pay money zero
                    int paySize = EpbPosGlobal.epbPoslogic.epbPosPayList.size();
                    PosPayMethod defaultCashPaymethod = EpbPosCommonUtility.getDefaultCashPaymethod();
                    String defaultPmId = defaultCashPaymethod == null ? "" : defaultCashPaymethod.getPmId();

                    //if the last paid method is default pay method,let it goes.
                    if (!pmId.equals(defaultPmId) || paySize == 0) {
                        EpMsg epMsg = getMsg("MSG_ID_6", "Pay money is equal to zero");
                        String msg = epMsg.getMsg();

                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", msg);
                        return returnMapping;
                    }
                }
                if (ZERO.compareTo(payMoney) > 0) {//pay money  below zero
                    EpMsg epMsg = getMsg("MSG_ID_7", "Pay money is less than zero");
                    String msg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }
                boolean allowOverPay = Character.valueOf('Y').equals(changeFlg) || Character.valueOf('Y').equals(excessFlg);
                if (!allowOverPay && receive.compareTo(mustPay) > 0) {//over pay
                    EpMsg epMsg = getMsg("MSG_ID_8", "Over paid");
                    String msg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }
                // Here the reference comes from the historical line, so a method flagged Y fails
                // when the original line had no reference.
                if (Character.valueOf('Y').equals(refFlg) && (payRef == null || payRef.length() == 0)) {//must input payment qrcode when pay by alipay or wechat
                    EpMsg epMsg = getMsg("MSG_ID_17", "Payment QR code is empty");
                    String msg = epMsg.getMsg();

                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }

                //add pospay line
                EpbPosGlobal.epbPoslogic.addPosPay();
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = pmId;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = pmId.equals(uiPmId) ? selectedPosPayMethod.getName() : pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipay) ? EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipayDesc : pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat) ? EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChatDesc : selectedPosPayMethod.getName();
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate = ONE;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.changeFlg = selectedPosPayMethod.getChangeFlg() + "";
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.defaultFlg = STRING_NO;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg = selectedPosPayMethod.getSvFlg() + "";
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg = selectedPosPayMethod.getRefFlg() + "";
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive = receive;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = payMoney;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney = payMoney;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange = change;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = roundAmount;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = payRef == null ? EMPTY : payRef;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingFlg = selectedPosPayMethod.getRoundingFlg() + "";
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType = selectedPosPayMethod.getRefType() + "";
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = selectedPosPayMethod.getCardnoShowFlg1() + "";
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = selectedPosPayMethod.getCardnoShowFlg2() + "";
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = selectedPosPayMethod.getCardnoShowFlg3() + "";
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = selectedPosPayMethod.getCardnoShowFlg4() + "";
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = selectedPosPayMethod.getCashboxFlg() + "";
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingType = selectedPosPayMethod.getRoundType().shortValue();
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.excessFlg = selectedPosPayMethod.getExcessFlg() + "";
                // Overwrites the defaulted reference set above; payRef here can be null if the
                // historical line had none.
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = payRef;
                // The historical remark is kept on the line and read back as payRemark in the
                // refund loop.
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oldTraceNumber = payRemark;
                EpbPosGlobal.epbPoslogic.addPosPayToList();
            }
            //calculate
            EpbPosGlobal.epbPoslogic.calDocumentPay();

            //partial refund
            if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) != 0) {
                setStatus("C");
                LOG.debug("Partial refund OK");

                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "C");
                return returnMapping;
            }

            //DB
            LOG.debug("adding document......");
            // createDocument stores the document with all collected refund lines in one step,
            // before any gateway is contacted.
            if (!EpbPosDocumentUtility.createDocument()) {
                LOG.debug("error adding document");
                EpMsg epMsg = getMsg("MSG_ID_9", "error adding document");
                String msg = epMsg.getMsg();
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = null;

                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            } else {
                LOG.debug("created OK");
            }

            //payment
            EpMsg epMsg = getMsg("MSG_ID_12", "Failed to pay");
            String msg = epMsg.getMsg();
            String payErrMsg = msg;

            // Each collected line is refunded in list order using its absolute amount; the first
            // gateway failure returns and leaves later lines unrefunded.
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                // Each entry becomes the current epbPosPay in turn, so after the loop the current
                // line is the last one. Lines whose reference type matches neither gateway are
                // passed over without a call.
                EpbPosGlobal.epbPoslogic.epbPosPay = EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
                payRemark = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oldTraceNumber;
                if ("D".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlinepayVendor)
                        && ("N".equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType) || "I".equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType))) {
                    // The new document id is the refund order and refDocId names the original
                    // order being refunded.
                    Map<String, Object> returnMsg = Epbqrpay.refund(EpbPosGlobal.epbPoslogic.epbPosSetting.jialianMchId, EpbPosGlobal.epbPoslogic.epbPosSetting.jialianOrgCode, "",
                            EpbPosGlobal.epbPoslogic.epbPosMas.docId, EpbPosGlobal.epbPoslogic.epbPosMas.refDocId, EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat) ? "wxpay" : "alipay", EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney.abs(), EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                    // The document is already stored, so a failure after earlier successful
                    // refunds leaves those refunds in place. Status E makes the finally block
                    // upload the unpaid document and clear its keys.
                    if (!"OK".equals(returnMsg.get("msgId"))) {
                        setStatus("E");
                        LOG.debug("refund failed......");
                        msg = (String) returnMsg.get("msg");
                        msg = msg != null && msg.length() != 0 ? msg : payErrMsg;
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", msg);
                        if (returnMsg.containsKey("log")) {
                            logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                        }
                        return returnMapping;
                    } else {
                        setStatus("C");
                        LOG.debug("partial refund......");
                        if (returnMsg.containsKey("log")) {
                            logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                        }
                    }
                } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.unionpayVendor)
                        && ("B".equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType) || "C".equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType))) {
                    // For card lines, the stored old trace number is passed to
                    // Epbjlpay.returnMoney together with the new and original document ids.
                    Map<String, Object> returnMsg = Epbjlpay.returnMoney(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, EpbPosGlobal.epbPoslogic.epbPosMas.docId, EpbPosGlobal.epbPoslogic.epbPosMas.refDocId, EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney.abs(), payRemark, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                    if (!"00".equals(returnMsg.get("ret_code"))) {
                        setStatus("E");
                        LOG.debug("refund failed......");
                        msg = (String) returnMsg.get("ret_msg");
                        msg = msg != null && msg.length() != 0 ? msg : payErrMsg;
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", msg);
                        if (returnMsg.containsKey("log")) {
                            logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                        }
                        return returnMapping;
                    } else {
                        setStatus("C");
                        LOG.debug("partial refund......");
                        if (returnMsg.containsKey("log")) {
                            logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                        }
                    }
                }
            }

            //save data by result
            BigDecimal paidRecKey = EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey;
            String paidDocId = EpbPosGlobal.epbPoslogic.epbPosMas.docId;

            // Reached only after every gateway refund succeeded; the document is locked as paid
            // and printed like a sale.
            setStatus("D");
            LOG.debug("full payment......");
            // updatePaidStatus retries and only logs a final failure, so the method goes on to
            // print and upload either way.
            updatePaidStatus(paidRecKey, EpbPosConstants.STATUS_LOCK_PAID);

            //print receipt                
            try {
                EpbPosGlobal.epbPoslogic.openDrawer(true);
                // Only return and refund types print; other types skip printing but still reach
                // status F and the reset.
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    EpbPosGlobal.epbPoslogic.printReceiptType("RETURN", false);
                } else if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    EpbPosGlobal.epbPoslogic.printReceiptType("REFUND", false);
                }
                setStatus("F");
                LOG.debug("pay completed......");

                //reset
                EpbPosGlobal.epbPoslogic.epbPosSetting.masNo++;
                EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate = EpbPosGlobal.epbPoslogic.epbPosMas.docDate;
                EpbPosGlobal.epbPoslogic.EpbPosLogicInit();
                EpbPosLogicEx.defValueToPosmas();
            } catch (Throwable ex) {
                LOG.error("Failed to create document", ex);
            }

            //upload POS transaction
            String returnMsg = uploadFullPosNormalDocument(paidDocId, paidRecKey);
            if (returnMsg != null && !returnMsg.isEmpty()) {
                LOG.debug("Error uploading POS transaction:" + paidRecKey + "," + paidDocId + "\b\n" + returnMsg);
            }
            LOG.debug("Full pay OK:" + paidRecKey + "," + paidDocId);

            returnMapping.put("errCode", "OK");
            returnMapping.put("errMsg", "");
            returnMapping.put("payStatus", "F");
            return returnMapping;
        } catch (InterruptedException ex) {
            LOG.debug("error executing pay", ex);
            EpMsg epMsg = getMsg("MSG_ID_13", "Unhandle exception");
            String msg = epMsg.getMsg();

            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } catch (SQLException ex) {
            LOG.debug("error executing pay", ex);
            EpMsg epMsg = getMsg("MSG_ID_13", "Unhandle exception");
            String msg = epMsg.getMsg();

            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } finally {
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "E");
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.payStatus)
                    && EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId != null && EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId.length() != 0) {
                PosUploadDataToServer.uploadFullPosNormalDocument(EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId, EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey, false);
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId = "";
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = null;
            }
        }
    }

    /**
     * Reverses a partly paid sale, deposit or collection: refunds QR payments, marks the document
     * unpaid, uploads it and clears the pay list. Returns an empty string on success or when
     * nothing applies, otherwise a message.
     */
    public static synchronized String voidTransaction() {
        List<PosPayApiLog> logList = new ArrayList<>();
        // Captured once so the finally block uses the type that applied when the call began.
        String transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        try {
            // A document without item lines has nothing to void, so the call returns an empty
            // string.
            int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            if (size == 0) {//no lines
                return "";
            }
            // Only types A, G and H can be voided; any other type returns an empty string with no
            // change.
            if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    && !"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                return "";
            }

            LOG.debug("cancel pay");
            // A forceCompletePay of N blocks cancelling once any payment exists.
            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosMas.forceCompletePay)) {//partial payment cannot be cancelled
                LOG.debug("Partial payment, disallow cancel pay");
                EpMsg epMsg = getMsg("MSG_ID_16", "Partial payment, disallow cancel pay");
                String msg = epMsg.getMsg();
                return msg;
            } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.payStatus)) {//failed to pay
                return "";
            } else if ("D".equals(EpbPosGlobal.epbPoslogic.epbPosMas.payStatus)
                    || "F".equals(EpbPosGlobal.epbPoslogic.epbPosMas.payStatus)) {
                LOG.debug("This document has completed");
                return "This document has completed";
            } else {//partial pay
                // Stored pay lines are read in line order so refunds follow the order of payment.
                List<Object> entities = LocalPersistence.getResultList(Pospay.class,
                        "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                        new Object[]{EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey});
                // With no stored lines the loop is skipped, and the document is still marked
                // unpaid, uploaded and cleared.
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        Pospay pospay = (Pospay) entity;
                        LOG.debug(pospay.getPmId() + "," + pospay.getPayRef() + "," + pospay.getPayMoney());

                        String pmId = pospay.getPmId();
                        BigDecimal refundMoney = pospay.getPayMoney();
                        PosPayMethod selectedPosPayMethod = null;
                        Iterator posPayMethodIterator = EpbPosGlobal.epbPoslogic.posPayMethodExtends.iterator();
                        while (posPayMethodIterator.hasNext()) {
                            com.bririren.pst.entity.PosPayMethod posPayMethod = (PosPayMethodExtend) posPayMethodIterator.next();
                            if (pmId.equals(posPayMethod.getPmId())) {
                                selectedPosPayMethod = posPayMethod;
                                break;
                            }
                        }
                        // Lines whose method is no longer configured are passed over without a
                        // refund.
                        if (selectedPosPayMethod != null) {
                            LOG.debug("reftype:" + selectedPosPayMethod.getRefType());
                            if ("D".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlinepayVendor)
                                    && ("N".equals(selectedPosPayMethod.getRefType() + "") || "I".equals(selectedPosPayMethod.getRefType() + "") || "H".equals(selectedPosPayMethod.getRefType() + ""))) {
                                // The refund order id is the document id plus "r"; the channel is
                                // wxpay for reference type I, otherwise alipay.
                                Map<String, Object> returnMsg = Epbqrpay.refund(EpbPosGlobal.epbPoslogic.epbPosSetting.jialianMchId, EpbPosGlobal.epbPoslogic.epbPosSetting.jialianOrgCode, "",
                                        EpbPosGlobal.epbPoslogic.epbPosMas.docId + "r", EpbPosGlobal.epbPoslogic.epbPosMas.docId, "I".equals(selectedPosPayMethod.getRefType() + "") ? "wxpay" : "alipay", refundMoney.abs(), EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                                if ("OK".equals(returnMsg.get("msgId"))) {
                                    LOG.debug(EpbPosGlobal.epbPoslogic.epbPosMas.docId + " return OK");
                                } else {
                                    LOG.debug("Failed to cancel pay " + EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                                    String failMsg = (String) returnMsg.get("msg");
                                    // A refused refund returns at once, before the status update
                                    // and the clearing of keys. The document therefore stays
                                    // partly paid, and lines already refunded in this loop stay
                                    // refunded.
                                    return failMsg != null && failMsg.length() != 0 ? failMsg : "Failed to cancel pay " + EpbPosGlobal.epbPoslogic.epbPosMas.docId;
                                }
                            }
                            LOG.debug("rollback paied");
                        }
                    }
                }
                //update POS
                updatePaidStatus(EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey, EpbPosConstants.STATUS_UNPAID);

                //upload POS transaction
                LOG.debug("cancelling......");
                uploadFullPosNormalDocument(EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId, EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey);

                //clear pay list
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId = null;
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = null;
                // Emptying the pay list before recalculating means the totals count no payments at
                // all.
                EpbPosGlobal.epbPoslogic.epbPosPayList.clear();

                //recalculate
                EpbPosGlobal.epbPoslogic.calDocumentPay();
            }
            return "";
        } finally {
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), transType);
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }
        }
    }

    /**
     * Same logic as voidTransaction: refunds QR payments of a partly paid sale, deposit or
     * collection and resets the pay list.
     */
    public static synchronized String cancelPay() {
        List<PosPayApiLog> logList = new ArrayList<>();
        String transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        try {
            int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            if (size == 0) {//no lines
                return "";
            }
            if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    && !"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                return "";
            }

            LOG.debug("cancel pay");
            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosMas.forceCompletePay)) {//partial payment cannot be cancelled
                LOG.debug("Partial payment, disallow cancel pay");
                EpMsg epMsg = getMsg("MSG_ID_16", "Partial payment, disallow cancel pay");
                String msg = epMsg.getMsg();
                return msg;
            } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.payStatus)) {//failed to pay
                return "";
            } else if ("D".equals(EpbPosGlobal.epbPoslogic.epbPosMas.payStatus)
                    || "F".equals(EpbPosGlobal.epbPoslogic.epbPosMas.payStatus)) {
                LOG.debug("This document has completed");
                return "This document has completed";
            } else {//partial pay
                List<Object> entities = LocalPersistence.getResultList(Pospay.class,
                        "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                        new Object[]{EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey});
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        Pospay pospay = (Pospay) entity;
                        LOG.debug(pospay.getPmId() + "," + pospay.getPayRef() + "," + pospay.getPayMoney());

                        String pmId = pospay.getPmId();
                        BigDecimal refundMoney = pospay.getPayMoney();
                        PosPayMethod selectedPosPayMethod = null;
                        Iterator posPayMethodIterator = EpbPosGlobal.epbPoslogic.posPayMethodExtends.iterator();
                        while (posPayMethodIterator.hasNext()) {
                            com.bririren.pst.entity.PosPayMethod posPayMethod = (PosPayMethodExtend) posPayMethodIterator.next();
                            if (pmId.equals(posPayMethod.getPmId())) {
                                selectedPosPayMethod = posPayMethod;
                                break;
                            }
                        }
                        if (selectedPosPayMethod != null) {
                            LOG.debug("reftype:" + selectedPosPayMethod.getRefType());
                            if ("D".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlinepayVendor)
                                    && ("N".equals(selectedPosPayMethod.getRefType() + "") || "I".equals(selectedPosPayMethod.getRefType() + "") || "H".equals(selectedPosPayMethod.getRefType() + ""))) {
                                Map<String, Object> returnMsg = Epbqrpay.refund(EpbPosGlobal.epbPoslogic.epbPosSetting.jialianMchId, EpbPosGlobal.epbPoslogic.epbPosSetting.jialianOrgCode, "",
                                        EpbPosGlobal.epbPoslogic.epbPosMas.docId + "r", EpbPosGlobal.epbPoslogic.epbPosMas.docId, "I".equals(selectedPosPayMethod.getRefType() + "") ? "wxpay" : "alipay", refundMoney.abs(), EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                                if ("OK".equals(returnMsg.get("msgId"))) {
                                    LOG.debug(EpbPosGlobal.epbPoslogic.epbPosMas.docId + " return OK");
                                } else {
                                    // Unlike voidTransaction, a refused refund is only logged and
                                    // the loop goes on. The document is then marked unpaid and its
                                    // pay list cleared even if a gateway refund failed.
                                    LOG.debug("Failed to cancel pay " + EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                                }
                            }
                            LOG.debug("rollback paied");
                        }
                    }
                }
                //update POS
                updatePaidStatus(EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey, EpbPosConstants.STATUS_UNPAID);

                //upload POS transaction
                LOG.debug("cancelling......");
                uploadFullPosNormalDocument(EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId, EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey);

                //clear pay list
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId = null;
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = null;
                EpbPosGlobal.epbPoslogic.epbPosPayList.clear();

                //recalculate
                EpbPosGlobal.epbPoslogic.calDocumentPay();
            }
            return "";
        } finally {
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), transType);
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }
        }
    }

    /**
     * Deletes the first stored line of the given method; QR-gateway lines are never deleted here,
     * only refused for other transaction types. Returns an empty string on success or nothing to
     * do, otherwise a message.
     */
    public static synchronized String deletePay(String pmId, String payRef, BigDecimal payMoney) {
        try {
            // No item lines means there is nothing to delete.
            int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            if (size == 0) {//no lines
                return "";
            }
            LOG.debug("delete pay:" + pmId + "," + payRef + "," + payMoney);

            // Only lines already stored for the unpaid document are searched, so a line held only
            // in memory is never found here.
            List<Object> entities = LocalPersistence.getResultList(Pospay.class,
                    "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                    new Object[]{EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey});
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    Pospay pospay = (Pospay) entity;
                    if (!pmId.equals(pospay.getPmId())) {//only lines of the pay method being deleted
                        continue;
                    }

                    PosPayMethod selectedPosPayMethod = null;
                    Iterator posPayMethodIterator = EpbPosGlobal.epbPoslogic.posPayMethodExtends.iterator();
                    while (posPayMethodIterator.hasNext()) {
                        com.bririren.pst.entity.PosPayMethod posPayMethod = (PosPayMethodExtend) posPayMethodIterator.next();
                        if (pmId.equals(posPayMethod.getPmId())) {
                            selectedPosPayMethod = posPayMethod;
                            break;
                        }
                    }
                    if (selectedPosPayMethod != null) {
                        LOG.debug("reftype:" + selectedPosPayMethod.getRefType());
                        // For QR methods on a sale, deposit or collection the loop continues
                        // without deleting, so such a payment stays in place.
                        if ("D".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlinepayVendor)
                                && ("N".equals(selectedPosPayMethod.getRefType() + "") || "I".equals(selectedPosPayMethod.getRefType() + "") || "H".equals(selectedPosPayMethod.getRefType() + ""))) {
                            // For transaction types other than A, G and H, a QR line is refused
                            // with this text.
                            if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                    && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                    && !"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                return "Disallow delete";
                            }
                        } else {
                            // Deletion uses the stored row's own key and stops after the first
                            // non-QR row of the method, so a method paid twice loses one line per
                            // call.
                            EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?",
                                    Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey, pmId, pospay.getRecKey()}));
                            // The in-memory line is matched by method, amount and reference from
                            // the arguments, not by the stored row just deleted.
                            EpbPosCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                            // Recalculates the totals without the removed line so must-pay
                            // reflects the deletion.
                            EpbPosGlobal.epbPoslogic.calDocumentPay();
                            return "";
                        }
                    }
                }
            }
            // Also reached when no stored row matched the method, or when the only matches were QR
            // lines on a sale, deposit or collection.
            return "";
        } catch (Throwable thrl) {
            // Any error becomes the returned message; it can be null when the exception has none.
            return thrl.getMessage();
        }
    }

    /**
     * Replaces the single listener used by every call, and passing null stops notifications.
     * Unlike the pay operations, this setter is not synchronized.
     */
    public static void setStatusListener(StatusListener statusListener) {
        _statusListener = statusListener;
    }

    /**
     * Stores the status on the document and notifies the listener; the finally blocks read this
     * value to decide on uploading.
     */
    private static void setStatus(String status) {
        // Written before the listener is told, so a listener reading payStatus sees the new value.
        EpbPosGlobal.epbPoslogic.epbPosMas.payStatus = status;
        if (_statusListener != null) {
            _statusListener.statusChanged(status);
        }
    }

    /**
     * Tries the status update up to five times, 100 ms apart; a final failure or exception is only
     * logged.
     */
    private static void updatePaidStatus(BigDecimal paidRecKey, Character statusFlg) {
        try {
            boolean done = false;
            // Each attempt is one UPDATE. Success on the third attempt means two pauses, 200 ms in
            // total, and five failures log a message with no error raised to the caller.
            for (int i = 0; i < 5; i++) {
                done = EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = ?, LASTUPDATE = CURRENT_TIMESTAMP WHERE REC_KEY = ?",
                        Arrays.asList(new Object[]{statusFlg, paidRecKey}));
                if (done) {
                    LOG.debug("update paid status successful");
                    break;
                }
                // An interrupt during the pause ends the retries and is caught below as a
                // Throwable.
                Thread.sleep(100L);
            }
            if (!done) {
                LOG.debug("Failed to update paid status");
            }
        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }

    /**
     * Tries the upload up to five times, 100 ms apart; returns an empty string even if every
     * attempt failed, and the exception message only when one is thrown.
     */
    private static String uploadFullPosNormalDocument(String paidDocId, BigDecimal paidRecKey) {
        try {
            LOG.debug("uploading full pos normal document(" + paidDocId + "," + paidRecKey + ")......");
            for (int i = 0; i < 5; i++) {
                // The two-argument overload is retried here; a false result just waits and tries
                // again.
                boolean done = PosUploadDataToServer.uploadFullPosNormalDocument(paidDocId, paidRecKey);
                if (done) {
                    LOG.debug("upload successful");
                    break;
                }
                Thread.sleep(100L);
            }
            return "";
        } catch (Throwable ex) {
            LOG.error(ex);
            // Any Throwable, including an interrupt during the pause, ends the retries, and its
            // message is returned, which may be null.
            return ex.getMessage();
        }
    }

    /**
     * Looks up the localized message by id for this class, with the given text as default.
     */
    private static EpMsg getMsg(String msgId, String msg) {
        // The lookup key is the module XPOS, this class's simple name and the message id, in the
        // shared charset; callers read the text with getMsg() on the result.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                "XPOS", EpbPosBussinessUtility.class.getSimpleName(), msgId, msg, null);
        return epMsg;
    }

    private static final Log LOG = LogFactory.getLog(EpbPosBussinessUtility.class);

    /**
     * Blank value written where there is no reference, remark or sub method.
     */
    private static final String EMPTY = "";
    /**
     * Value stored as the in-memory line's defaultFlg.
     */
    private static final String STRING_NO = "N";
    private static final String STRING_YES = "Y";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

    /**
     * One listener for the whole process, set through setStatusListener and read by setStatus.
     */
    private static StatusListener _statusListener;

    /**
     * Each constant's name matches an id passed to getMsg, and its value matches the default text
     * passed there; MSG_ID_10 is also written to the log.
     */
    private static final String MSG_ID_1 = "Invalid pay method";
    private static final String MSG_ID_2 = "Over paid amount is greater than setting amount";
    private static final String MSG_ID_3 = "Invalid POS transaction";
    private static final String MSG_ID_4 = "Pay method list is empty";
    private static final String MSG_ID_5 = "Please select a pay method";
    private static final String MSG_ID_6 = "Pay money is equal to zero";
    private static final String MSG_ID_7 = "Pay money is less than zero";
    private static final String MSG_ID_8 = "Over paid";
    private static final String MSG_ID_9 = "error adding document";
    private static final String MSG_ID_10 = "error updating local db";
    private static final String MSG_ID_11 = "Failed pay by";
    private static final String MSG_ID_12 = "Failed to pay";
    private static final String MSG_ID_13 = "Unhandle exception";
    private static final String MSG_ID_14 = "Over paid";
    private static final String MSG_ID_15 = "Invalid payment method, please contact administrator";
    private static final String MSG_ID_16 = "Partial payment, disallow cancel pay";
    private static final String MSG_ID_17 = "Payment QR code is empty";
}
