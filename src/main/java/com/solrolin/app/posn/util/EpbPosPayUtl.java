/*
 * Settles the external payments recorded for one saved POS document and returns a JSON status
 * string. callPayApi reads the POSMAS header and its POSPAY rows through the caller's connection,
 * then handles each row by its pay method. Prepaid-card rows are adjusted through a web service,
 * scanning rows open a dialog and write the result back, and point rows are converted and checked.
 * Gateway rows are gathered and then charged or refunded, and cash-register rows are summed for a
 * final dialog. Every failure calls con.rollback() and nothing here commits. Global POS state in
 * EpbPosGlobal.epbPoslogic drives most choices, and the four smaller methods wrap UOB ECR and
 * Tlinx pay and refund calls, returning booleans.
 */
package com.solrolin.app.posn.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epblinepay.utl.Epblinepay;
import com.bririren.epbqrpay.jkopay.Jkopay;
import com.bririren.epbqrpay.twtlinx.TwtlinxpayApi;
import com.bririren.epbqrpay.uobecr.UobecrApi;
import com.bririren.epbunionpay.sand.Epbsandpay;
import com.bririren.persistence.LocalPersistence;
import com.bririren.posutl.utility.PosMsgUtility;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.internal.PosUploadDataToServer;
import com.solrolin.app.posn.ui.PosAlipayScanningDialog;
import com.solrolin.app.posn.ui.PosPayWithCgcrDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

/**
 * Holds only static methods and constants, with no instance state; all context comes from the
 * arguments, EpbSharedObjects and EpbPosGlobal.epbPoslogic.
 */
public class EpbPosPayUtl {

    /**
     * Returns PosMsgUtility.genJsonMsgErrMsg output: OK with an empty message only when every row
     * passed, otherwise FAIL with a reason. docDate is used only to date the API log upload in the
     * finally block.
     */
    public static String callPayApi(Connection con, String docID, Date docDate){
        // Collects PosPayApiLog entries from every gateway reply under a "log" key. The finally
        // block uploads them even when the method returns an error.
        List<PosPayApiLog> logList = new ArrayList<>();
        try{

            // Any count other than exactly one header row, null included, rolls back and fails.
            List resultList = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docID},con);
            if(resultList==null || resultList.isEmpty() || resultList.size()!=1){
                con.rollback();
                LOG.debug("Doc ID does not exists." + "doc ID-->" + docID);
                return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Doc ID does not exists." + "doc ID-->" + docID);
            }
            Posmas posmas = (Posmas)resultList.get(0);
            // resultList is reused here for the payment rows, and again later for POSLINE rows in
            // the LINE Pay branch.
            resultList = LocalPersistence.getResultList(Pospay.class,"SELECT * FROM POSPAY WHERE DOC_ID = ?",new Object[]{docID},con);

            // Gateway rows are copied here during the loop. At most one may remain after it, or
            // the whole document is refused as mixed pay.
            List<Pospay> allinpayPospayList = new ArrayList<Pospay>();

            // Sum of rows paid through the configured cash-register pay method. A non-zero total
            // opens PosPayWithCgcrDialog after all gateway calls.
            BigDecimal cashRegisterApiMoney = ZERO;

            for(Object o : resultList){
                Pospay pospay = (Pospay)o;

                // Rows whose time stamp equals the header's REF_DOC_ID are skipped entirely and
                // reach none of the branches below.
                if (pospay.getTimeStamp() != null && pospay.getTimeStamp().length() != 0 && pospay.getTimeStamp().equals(posmas.getRefDocId())) {
                    continue;
                }

                // A single unknown pay-method ID fails the whole document, not just this row.
                PosPayMethod posPayMethod = EpbPosLogicEx.getPayMethod(pospay.getPmId());
                if(posPayMethod==null){
                    con.rollback();
                    LOG.debug("Pm ID does not exists." + "pm ID-->" + pospay.getPmId());
                    return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Pm ID does not exists." + "pm ID-->" + pospay.getPmId());
                }

                // Prepaid-card branch for flags 'Y' or 'Z'. Character.valueOf(...).equals
                // tolerates a null flag, which simply falls through to the ref-type checks.
                if(Character.valueOf('Y').equals(posPayMethod.getPpcardFlg())||Character.valueOf('Z').equals(posPayMethod.getPpcardFlg())){
                    final String currentWorkingLocale = EpbSharedObjects.getCharset();
                    final String currentOrgId = EpbSharedObjects.getSiteNum();
                    final String currentUserId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
                    final String currentShopID = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
                    final String locID = EpbPosGlobal.epbPoslogic.epbPosSetting.locId;
                    final String shopID = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;

                    //empID
                    EpEmp epEmp = (EpEmp)EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ? ", Arrays.asList(currentShopID, currentUserId));
                    // empID stays null when the current org and user have no EP_EMP row, and is
                    // passed on as null.
                    final String empID = (epEmp == null?null:epEmp.getEmpId());

                    final BigDecimal ppCardRedeemAmt = pospay.getPayCurrMoney();
                    // A row with no amount or a blank card number is skipped silently, with no web
                    // service call and no error.
                    if (ppCardRedeemAmt == null || pospay.getPayRef() == null || "".equals(pospay.getPayRef())) {
                        continue;
                    }
                    EpbPosLogicEx.getPpcardCrossOrg();
                    String targetPpcardOrgID = null;
                    // Picks the card's org. With cross-org set to "Y" and a non-blank
                    // sysSettingPpcardOrg, that org is used. Otherwise, including cross-org "Y"
                    // with a blank org setting, the current orgId is used.
                    if(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardCrossOrg)){
                        if((EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg!=null)&&(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg.trim().length()!=0)){
                            targetPpcardOrgID = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg;
                        }else{
                            targetPpcardOrgID = currentShopID;
                        }
                    }else{
                        targetPpcardOrgID = currentShopID;
                    }
                    final String cardNo = pospay.getPayRef();
                    // The amount travels as BigDecimal.toString(), so 150.00 is sent as "150.00".
                    // The call is made row by row, before later rows are checked.
                    ReturnValueManager retMgr = new EpbWebServiceConsumer().consumeePpAction(currentWorkingLocale, currentOrgId, currentUserId, targetPpcardOrgID, cardNo, "Adjust", locID, shopID, empID, docID, EpbPosGlobal.epbPoslogic.epbPosMas.vipID, null, ppCardRedeemAmt + "");
                    // A null manager means no reply, msgID "OK" lets the loop continue, and any
                    // other msgID fails with the formatted manager details.
                    if (retMgr == null) {
                        con.rollback();
                        return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Error talking to web service");
                    } else if (OK.equals(retMgr.getMsgID())){

                    } else {
                        con.rollback();
                        return PosMsgUtility.genJsonMsgErrMsg(FAIL, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(retMgr));
                    }
                }else if("U".equals(posPayMethod.getRefType()+"")){
                    // Trans types E and J are the ones that call the gateway refund APIs further
                    // down. Here they switch the dialog to mode "C" and prefill it with the
                    // original document.
                    boolean isPay = !("E".equals(posmas.getTransType()+"")||"J".equals(posmas.getTransType()+""));
                    // Without a terminal ID this row is skipped and keeps its stored values.
                    if(EpbPosGlobal.epbPoslogic.epbPosSetting.terminalID==null || EpbPosGlobal.epbPoslogic.epbPosSetting.terminalID.trim().length()==0){
                        continue;
                    }
                    ApplicationHomeVariable homeVariable = new ApplicationHomeVariable();
                    homeVariable.setHomeAppCode("POSN");
                    homeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                    homeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                    homeVariable.setHomeUserId(EpbSharedObjects.getUserId());
                    homeVariable.setHomeCharset(EpbSharedObjects.getCharset());

                    // Results are read right after setVisible(true) returns, so the cancel check
                    // and getters below see what the user did in the dialog.
                    PosAlipayScanningDialog alipayScanningDialog = new PosAlipayScanningDialog(homeVariable, isPay ? "B" : "C");
                    alipayScanningDialog.payCurrId = pospay.getPayCurrId();
                    alipayScanningDialog.payCurrMoney = pospay.getPayCurrMoney();
                    // For E and J the original document is the header's REF_DOC_ID, and the buyer
                    // ID comes from the row's PAY_REF.
                    if (!isPay) {
                        alipayScanningDialog.docIdTextField.setText(posmas.getRefDocId());
                        alipayScanningDialog.buyerIdTextField.setText(pospay.getPayRef());
                    }
                    alipayScanningDialog.setLocationRelativeTo(null);
                    alipayScanningDialog.setVisible(true);
                    if (alipayScanningDialog.isCancelled()) {
                        con.rollback();
                        LOG.debug("Failed to call TW Alipay." + "pm ID-->" + pospay.getPmId());
                        return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Failed to call TW Alipay." + "pm ID-->" + pospay.getPmId());
                    }

                    LOG.debug("Call TW Alipay successful.");

                    String buyerID = alipayScanningDialog.getBuyerID();
                    String buyerWallet = alipayScanningDialog.getBuyerWallet();
                    String message = alipayScanningDialog.getMessage();

                    // Both updates are keyed by DOC_ID and REC_KEY, so only this row changes. Only
                    // the pay case also stores the wallet in SUB_PM_ID.
                    boolean successPayMessage;
                    if (isPay) {
                        successPayMessage = EpbApplicationUtility.execute("UPDATE POSPAY SET PAY_REF = ?, REMARK = ?, SUB_PM_ID = ? WHERE DOC_ID = ? AND REC_KEY = ?", Arrays.asList(buyerID, message, buyerWallet, docID, pospay.getRecKey()), con);
                    } else {
                        successPayMessage = EpbApplicationUtility.execute("UPDATE POSPAY SET PAY_REF = ?, REMARK = ? WHERE DOC_ID = ? AND REC_KEY = ?", Arrays.asList(buyerID, message, docID, pospay.getRecKey()), con);
                    }
                    if (!successPayMessage) {
                        con.rollback();
                        LOG.debug("Failed to udpate pospay(TW Alipay)");
                        return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Failed to udpate pospay(TW Alipay)");
                    }

                }else{
                    // Ref types L, S and T are matched here first, so an L row never reaches the L
                    // test in the next branch. Trans type H must also pass allowCollectDocument
                    // for the original document, or the mixed-pay message is returned.
                    if("L".equals(posPayMethod.getRefType()+"") || "S".equals(posPayMethod.getRefType()+"")|| "T".equals(posPayMethod.getRefType()+"")) {
                        if ("H".equals(posmas.getTransType()+"")){
                            if(!EpbPosDocumentUtility.allowCollectDocument(posmas.getRefDocId(),posPayMethod.getPmId(),posPayMethod.getRefType()+"")){
                                con.rollback();
                                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN",EpbPosLogic.class.getSimpleName(),"MSG_ID_89","Disallow mixed pay",null);
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL, msg.getMsg());
                            }
                        }
                        // The copy carries the header's REF_DOC_ID as its doc ID, which the refund
                        // calls below use as the original document.
                        Pospay allinpayPospay = new Pospay();
                        allinpayPospay.setPmId(pospay.getPmId());
                        allinpayPospay.setPayCurrMoney(pospay.getPayCurrMoney());
                        allinpayPospay.setPayRef(pospay.getPayRef());
                        allinpayPospay.setRemark(pospay.getRemark());
                        allinpayPospay.setDocId(posmas.getRefDocId());
                        allinpayPospay.setRefFlg(posPayMethod.getRefType());
                        allinpayPospayList.add(allinpayPospay);
                    }else if(posPayMethod!=null && posPayMethod.getRefType()!=null &&("H".equals(posPayMethod.getRefType()+"") || "I".equals(posPayMethod.getRefType()+"") || "L".equals(posPayMethod.getRefType()+"")
                    || (("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.unionpayVendor) || "C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.unionpayVendor))
                    && ("B".equals(posPayMethod.getRefType()+"") || "C".equals(posPayMethod.getRefType()+""))))){
                        Pospay allinpayPospay = new Pospay();
                        allinpayPospay.setPmId(pospay.getPmId());
                        allinpayPospay.setPayCurrMoney(pospay.getPayCurrMoney());
                        allinpayPospay.setPayRef(pospay.getPayRef());
                        allinpayPospay.setRemark(pospay.getRemark());
                        allinpayPospay.setDocId(posmas.getRefDocId());
                        allinpayPospay.setRefFlg(posPayMethod.getRefType());
                        allinpayPospayList.add(allinpayPospay);
                    }else if(posPayMethod!=null && posPayMethod.getRefType()!=null && "N".equals(posPayMethod.getRefType()+"") && "F".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlinepayVendor)){
                        Pospay allinpayPospay = new Pospay();
                        allinpayPospay.setPmId(pospay.getPmId());
                        allinpayPospay.setPayCurrMoney(pospay.getPayCurrMoney());
                        allinpayPospay.setPayRef(pospay.getPayRef());
                        allinpayPospay.setRefFlg(posPayMethod.getRefType());
                        if ("E".equals(posmas.getTransType() + "") || "J".equals(posmas.getTransType() + "")) {
                            allinpayPospay.setRemark(pospay.getRemark());
                            allinpayPospay.setDocId(posmas.getRefDocId());
                        }
                        allinpayPospayList.add(allinpayPospay);
                    }else if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.terminalID)
                    && !EpbPosCommonUtility.stringIsEmpty(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiPmId) && !EpbPosCommonUtility.stringIsEmpty(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiComPort)
                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiPmId.equals(pospay.getPmId())){
                        LOG.debug(EpbPosGlobal.epbPoslogic.epbPosSetting.terminalID + "," + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiPmId + "," + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiComPort + "," + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiPmId + "," + pospay.getPmId() + "," + pospay.getPayCurrMoney());

                        // The trans type here is read from the in-memory epbPosMas rather than the
                        // loaded header. Amounts are summed as stored, and the sign is fixed when
                        // the dialog is opened.
                        if("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                            cashRegisterApiMoney =cashRegisterApiMoney.add(pospay.getPayCurrMoney());
                        }
                    }else if(posPayMethod!=null && posPayMethod.getRefType()!=null && "P".equals(posPayMethod.getRefType()+"")){
                        // Vendor B uses the O2O ratio, or zero when the VIP may not redeem points;
                        // other vendors use the app ratio. A zero or negative ratio fails below,
                        // so a VIP with allowPointsRedeem "N" under vendor B always gets "Please
                        // check redeem ratio".
                        final BigDecimal redeemRatio	= (("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) ? (("N".equals(EpbPosGlobal.epbPoslogic.epbPosVip.allowPointsRedeem)) ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oRedeemRatio) : EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio);
                        if (ZERO.compareTo(redeemRatio) >= 0) {
                            con.rollback();
                            return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Please check redeem ratio");
                        }
                        if (posmas.getVipId() == null || posmas.getVipId().trim().length() == 0) {
                            con.rollback();
                            return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Disallow vip redeem, please enter vip ID first");
                        }
                        // Points are the amount divided by the ratio to a whole number, with
                        // HALF_DOWN rounding. With ratio 10, 25 gives 2.5 and becomes 2, while 26
                        // gives 2.6 and becomes 3.
                        final BigDecimal vipPtsUesd = pospay.getPayCurrMoney().divide(redeemRatio, 0, RoundingMode.HALF_DOWN);
                        // The balance check applies only to trans types A, G and H, and compares
                        // against the in-memory cumPts rather than a database value.
                        if (("A".equals(posmas.getTransType() + "") || "G".equals(posmas.getTransType() + "") || "H".equals(posmas.getTransType() + "")) && vipPtsUesd.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts) > 0) {
                            con.rollback();
                            return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Not enough points to redeem");
                        }
                        // VIP_PTS_USED is written only on this row, keyed by REC_KEY. A false
                        // result rolls back the document.
                        boolean success = EpbApplicationUtility.execute("UPDATE POSPAY SET VIP_PTS_USED = ? WHERE DOC_ID = ? AND REC_KEY = ?", Arrays.asList(vipPtsUesd, docID, pospay.getRecKey()), con);
                        if (!success) {
                            con.rollback();
                            LOG.debug("Failed to udpate pospay(CRM_MEMBERSON)");
                            return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Failed to udpate pospay(CRM_MEMBERSON)");
                        }
                    }
                }
            }
            // Mixed gateways are refused before any gateway call, so the loop below runs for at
            // most one row.
            if(!allinpayPospayList.isEmpty()){
                if(allinpayPospayList.size()>1){
                    con.rollback();
                    EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN",EpbPosLogic.class.getSimpleName(),"MSG_ID_89","Disallow mixed pay",null);
                    return PosMsgUtility.genJsonMsgErrMsg(FAIL, msg.getMsg());
                }
                for(Pospay allinpay : allinpayPospayList){
                    BigDecimal payMoney = allinpay.getPayCurrMoney();
                    LOG.debug("----ref:"+allinpay.getRefFlg()+","+payMoney);
                    // A zero amount needs no gateway call. A null amount throws here and ends in
                    // the outer catch.
                    if(payMoney.compareTo(BigDecimal.ZERO)==0){
                        continue;
                    }
                    if("C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.unionpayVendor) && ("B".equals(allinpay.getRefFlg()+"") || "C".equals(allinpay.getRefFlg()+"") || "H".equals(allinpay.getRefFlg()+"") || "I".equals(allinpay.getRefFlg()+""))){
                        if (!"E".equals(posmas.getTransType() + "") && !"J".equals(posmas.getTransType() + "")){
                            // The pay side sends the absolute amount and an empty remark. The
                            // current docID is used as the order reference.
                            Map<String, Object> returnMsg = Epbsandpay.payMoney(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                                    ("H".equals(allinpay.getRefFlg() + "") ? Epbsandpay.ALIPAY : ("I".equals(allinpay.getRefFlg() + "") ? Epbsandpay.WEPAY : Epbsandpay.SANDPAY)), EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, docID, payMoney.abs(), "", EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                            String msgId = (String)returnMsg.get("resCode");
                            String errMsg = (String)returnMsg.get("resMsg");
                            // A log value of the wrong type is only logged, so the payment result
                            // below still decides the outcome.
                            try {
                            	if (returnMsg.containsKey("log")) {
                            		logList.addAll((List<PosPayApiLog>)returnMsg.get("log"));
                            	}
                            } catch (Throwable thr) {
                            	LOG.error("error add PosPayApiLog......", thr);
                            }
                            // "00" is the only success code. resData is written to REMARK on every
                            // row of this document with the same pay-method ID, and the update
                            // result is not checked.
                            if(!"00".equals(msgId)){
                                con.rollback();
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL, errMsg);
                            }else{
                                String remark = (String)returnMsg.get("resData");
                                EpbApplicationUtility.execute("UPDATE POSPAY SET REMARK = ? WHERE DOC_ID = ? AND PM_ID = ?",Arrays.asList(remark, docID, allinpay.getPmId()), con);
                                LOG.debug(docID + " pay OK");
                            }
                        }else{
                            // The refund side needs the original document ID taken from the
                            // header's REF_DOC_ID. A blank one fails before the gateway is called.
                            String remark = allinpay.getRemark();
                            String oriDocID = allinpay.getDocId();
                            if(oriDocID==null || oriDocID.length()==0){
                                con.rollback();
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Deposit doc ID does not exists");
                            }
                            // Sends both the current docID and the original document, the absolute
                            // amount and the row's stored remark.
                            Map<String, Object> returnMsg = Epbsandpay.refund(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                                    ("H".equals(allinpay.getRefFlg() + "") ? Epbsandpay.ALIPAY : ("I".equals(allinpay.getRefFlg() + "") ? Epbsandpay.WEPAY : Epbsandpay.SANDPAY)), EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, docID, oriDocID, payMoney.abs(), remark, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                            String msgId = (String)returnMsg.get("resCode");
                            String errMsg = (String)returnMsg.get("resMsg");
                            try {
                            	if (returnMsg.containsKey("log")) {
                            		logList.addAll((List<PosPayApiLog>)returnMsg.get("log"));
                            	}
                            } catch (Throwable thr) {
                            	LOG.error("error add PosPayApiLog......", thr);
                            }
                            if(!"00".equals(msgId)){
                                con.rollback();
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL, errMsg);
                            }else{
                                LOG.debug(oriDocID + " return OK");
                            }
                        }
                    }else if("L".equals(allinpay.getRefFlg() + "")){
                        // For E and J, LINE Pay refunds by original document and passes payMoney
                        // without abs(), unlike the Sand pay and JKO calls.
                        if("E".equals(posmas.getTransType()+"") || "J".equals(posmas.getTransType()+"")){
                            String oriDocID = allinpay.getDocId();
                            if(oriDocID==null || oriDocID.length()==0){
                                con.rollback();
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Deposit doc ID does not exists");
                            }
                            Map<String,Object> returnMapping = Epblinepay.linePayRefund(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChannelId,EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChannelSecret, "POS", EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, oriDocID, payMoney);
                            if(returnMapping!=null && !returnMapping.isEmpty()){
                            	try {
                                	if (returnMapping.containsKey("log")) {
                                		logList.addAll((List<PosPayApiLog>)returnMapping.get("log"));
                                	}
                                } catch (Throwable thr) {
                                	LOG.error("error add PosPayApiLog......", thr);
                                }
                            }
                            // A non-empty reply with msgId "OK" moves to the next gateway row. Any
                            // other non-empty reply fails with its "msg" value, and a null or
                            // empty reply fails with a fixed text.
                            if(returnMapping!=null && !returnMapping.isEmpty() && "OK".equals(returnMapping.get("msgId"))){
                                continue;
                            }else if(returnMapping!=null && !returnMapping.isEmpty()){
                                con.rollback();
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL,returnMapping.get("msg")+"");
                            }else{
                                con.rollback();
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Failed to call line pay");
                            }
                        }else{
                            // Builds the product name from POSLINE rows of line type N or S in
                            // LINE_NO order, as name*qty joined by commas, for example
                            // "Tea*2,Cake*1". The inner if/else is the unbraced body of the type
                            // test.
                            String productDesc ="";
                            resultList = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docID},con);
                            for(Object posline : resultList){
                                if("N".equals(((Posline)posline).getLineType()+"") || "S".equals(((Posline)posline).getLineType()+""))
                                    if(productDesc!=null && productDesc.length()!=0){
                                        productDesc = productDesc + COMMA + ((Posline)posline).getName()+"*"+  ((Posline)posline).getStkQty() + "";
                                    }else{
                                        productDesc = ((Posline)posline).getName() + "*" + ((Posline)posline).getStkQty() + "";
                                    }
                            }
                            String scanningAuthCode = allinpay.getPayRef();
                            JSONObject couponJsonBody = new JSONObject();
                            couponJsonBody.put("productName", productDesc);
                            couponJsonBody.put("amount", payMoney);
                            // A currency ID containing NTD is sent with TWD in its place. A null
                            // currId throws and ends in the outer catch.
                            couponJsonBody.put("currency", EpbPosGlobal.epbPoslogic.epbPosSetting.currId.replaceAll("NTD","TWD"));
                            couponJsonBody.put("orderId", docID);
                            couponJsonBody.put("oneTimeKey", scanningAuthCode);
                            // Every backslash is removed from the serialized body before sending,
                            // including any escapes org.json wrote.
                            Map<String,Object> returnMapping = Epblinepay.linePayPay(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChannelId,EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChannelSecret, "POS", EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, couponJsonBody.toString().replace("\\",""));
                            if(returnMapping!=null && !returnMapping.isEmpty()){
                            	try {
                                	if (returnMapping.containsKey("log")) {
                                		logList.addAll((List<PosPayApiLog>)returnMapping.get("log"));
                                	}
                                } catch (Throwable thr) {
                                	LOG.error("error add PosPayApiLog......", thr);
                                }
                            }
                            // This reply is read without a null check, so a null mapping surfaces
                            // as an exception in the outer catch.
                            if(!"OK".equals(returnMapping.get("msgId"))){
                                con.rollback();
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL,returnMapping.get("msg")+"");
                            }
                        }
                    }else if("N".equals(allinpay.getRefFlg() + "") && "F".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlinepayVendor)){
                        // JKO amounts are cut to an int by intValue() after abs(), so 99.60 is
                        // sent as 99 and -120.00 as 120.
                        if ("E".equals(posmas.getTransType() + "") || "J".equals(posmas.getTransType() + "")) {
                            String remark = allinpay.getRemark();
                            String oriDocId = allinpay.getDocId();
                            String refNo = allinpay.getPayRef();
                            if (oriDocId == null || oriDocId.length() == 0) {
                                con.rollback();
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Deposit doc ID does not exists");
                            }

                            // The refund passes the current docID, the stored remark and the
                            // original payment reference from PAY_REF.
                            Map<String, Object> returnMsg = Jkopay.jkoRefund(docID, remark, refNo, payMoney.abs().intValue(), EpbPosGlobal.epbPoslogic.epbPosSetting.userId, new Date());
                            String msgId = (String)returnMsg.get("msgId");
                            String errMsg = (String)returnMsg.get("msg");
                            try {
                            	if (returnMsg.containsKey("log")) {
                            		logList.addAll((List<PosPayApiLog>)returnMsg.get("log"));
                            	}
                            } catch (Throwable thr) {
                            	LOG.error("error add PosPayApiLog......", thr);
                            }
                            if(!"OK".equals(msgId)){
                                con.rollback();
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL, errMsg);
                            }else{
                                LOG.debug(oriDocId + " return OK");
                            }
                        } else {
                            String refNo = allinpay.getPayRef();
                            Map<String, Object> returnMsg = Jkopay.jkoPay(docID, refNo, payMoney.abs().intValue(), EpbPosGlobal.epbPoslogic.epbPosSetting.userId, new Date());
                            String msgId = (String)returnMsg.get("msgId");
                            String errMsg = (String)returnMsg.get("msg");
                            try {
                            	if (returnMsg.containsKey("log")) {
                            		logList.addAll((List<PosPayApiLog>)returnMsg.get("log"));
                            	}
                            } catch (Throwable thr) {
                            	LOG.error("error add PosPayApiLog......", thr);
                            }
                            if(!"OK".equals(msgId)){
                                con.rollback();
                                return PosMsgUtility.genJsonMsgErrMsg(FAIL, errMsg);
                            }else{
                                // On success tradeNo, redeemName and redeemAmount are stored in
                                // REMARK, REF3 and REF4 for this document and pay method.
                                String mchtTrnId = (String)returnMsg.get("tradeNo");
                                String merTrnId = (String)returnMsg.get("redeemName");
                                String cmdID = (String)returnMsg.get("redeemAmount");
                                EpbApplicationUtility.execute("UPDATE POSPAY SET REMARK = ?, REF3 = ?, REF4 = ? WHERE DOC_ID = ? AND PM_ID = ?",Arrays.asList(mchtTrnId,merTrnId,cmdID, docID, allinpay.getPmId()), con);
                                LOG.debug(docID + " pay OK");
                            }
                        }
                    }
                }
            }
            // Repeats the cash-register setting checks from the loop and opens the dialog only for
            // a non-zero sum, after every gateway call has succeeded.
            if(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.terminalID) && !EpbPosCommonUtility.stringIsEmpty(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiPmId)
                    && !EpbPosCommonUtility.stringIsEmpty(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiComPort) && ZERO.compareTo(cashRegisterApiMoney)!=0){
                final PosPayWithCgcrDialog payWithCgcrDialog = new PosPayWithCgcrDialog();
                // E and J always get a negative amount to settle; for example, a sum of 120
                // becomes -120. Other trans types keep the sum with its stored sign.
                payWithCgcrDialog.setMustPay(("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))?cashRegisterApiMoney.abs().multiply(new BigDecimal(-1)):cashRegisterApiMoney);
                payWithCgcrDialog.setLocationRelativeTo(null);
                payWithCgcrDialog.pack();
                payWithCgcrDialog.setVisible(true);
                // Cancelling rolls back the document even though gateway calls above may already
                // have completed.
                if(payWithCgcrDialog.isCancelled()){
                    con.rollback();
                    LOG.debug("PosPayWithCgcrDialog--cancelled");
                    return PosMsgUtility.genJsonMsgErrMsg(FAIL, "Cash Payment Aborted!!!");
                }else{
                    LOG.debug("PosPayWithCgcrDialog--OK");
                }
            }
            return PosMsgUtility.genJsonMsgErrMsg(OK, EMPTY);
        }catch(Throwable thr){
            try {
                con.rollback();
            } catch (Throwable thrl) {
                LOG.error("rollback failed", thrl);
            }
            LOG.error("callPayApi failed", thr);
            return PosMsgUtility.genJsonMsgErrMsg(FAIL, thr.getMessage());

        } finally {
        	// Runs after every return, so logs from gateway calls that failed are uploaded too.
        	// The date is docDate as yyyy-MM-dd with type "H", and upload errors are only logged.
        	if (!logList.isEmpty()) {
        		try {
        			//upload log
        			PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(docDate), "H");
        		} catch (Throwable thr) {
        			LOG.error("error exec createAndUploadPosDayApiLog", thr);
        		}
        	}
        }
    }

    /**
     * Calls UOB ECR for the given amount and returns true only for msgId "OK". On failure it shows
     * the reply's "msg" to the user and returns false.
     */
    public static boolean payWithUobecr(Connection con, boolean netsPay, String transType, String docId, Date docDate, String pmId, BigDecimal amt) {


        Map<String, Object> returnMap = UobecrApi.uobecrPay(netsPay, docId, docDate, amt);
        if (OK.equals(returnMap.get("msgId"))) {
            LOG.error("Pay with uobecr successfully");
            try {
                if (returnMap.containsKey("responseData")) {
                    // The REMARK update is keyed by epbPosMas.docId rather than the docId
                    // argument. A failure here is logged and the method still returns true, since
                    // the payment already went through.
                    EpbApplicationUtility.execute("UPDATE POSPAY SET REMARK = ? WHERE DOC_ID = ? AND PM_ID = ?",Arrays.asList((String) returnMap.get("responseData"), EpbPosGlobal.epbPoslogic.epbPosMas.docId, pmId), con);
                }
            } catch (Throwable thr) {
                LOG.error("Pay successfully, Failed to exec payWithUobecr", thr);
            }
            return true;
        } else {
            LOG.error("Failed to pay with uobecr");
            EpbSimpleMessenger.showSimpleMessage((String)returnMap.get("msg"));
            return false;
        }
    }

    /**
     * Refunds through UOB ECR with the supplied response data and writes nothing to the database.
     * On failure the reply's "msg" is shown and false is returned.
     */
    public static boolean refundWithUobecr(boolean netsPay, String transType, String docId, Date docDate, BigDecimal amt, String reponseData) {
        Map<String, Object> returnMap = UobecrApi.uobecrRefund(netsPay, docId, docDate, amt, reponseData);
        if (OK.equals(returnMap.get("msgId"))) {
            LOG.error("Uobecr refund successfully");
            return true;
        } else {
            LOG.error("Failed to exec uobecr refund");
            EpbSimpleMessenger.showSimpleMessage((String)returnMap.get("msg"));
            return false;
        }
    }

    /**
     * Pays through Tlinx using the shop, POS number and masNo from global state plus the auth
     * code. Success returns true even if the REMARK update below fails.
     */
    public static boolean payWithTlinx(Connection con, boolean boolInstallment, String transType, String docId, Date docDate, String pmId, String authCode, BigDecimal amt) {


        Map<String, Object> returnMap = TwtlinxpayApi.pay(boolInstallment, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, docId, docDate, EpbPosGlobal.epbPoslogic.epbPosMas.masNo, pmId, authCode, null, amt);
        if (OK.equals(returnMap.get("msgId"))) {
            LOG.error("Pay with tlinx successfully");
            try {
                if (returnMap.containsKey("responseData")) {
                    // As in payWithUobecr, rows are selected by epbPosMas.docId and the given
                    // pmId.
                    EpbApplicationUtility.execute("UPDATE POSPAY SET REMARK = ? WHERE DOC_ID = ? AND PM_ID = ?",Arrays.asList((String) returnMap.get("responseData"), EpbPosGlobal.epbPoslogic.epbPosMas.docId, pmId), con);
                }
            } catch (Throwable thr) {
                LOG.error("Pay successfully, Failed to exec payWithTlinx", thr);
            }
            return true;
        } else {
            LOG.error("Failed to pay with tlinx");
            EpbSimpleMessenger.showSimpleMessage((String)returnMap.get("msg"));
            return false;
        }
    }

    /**
     * Refunds through Tlinx with the stored response data. It needs no connection and shows the
     * reply's "msg" on failure.
     */
    public static boolean refundWithTlinx(String transType, String docId, Date docDate, BigDecimal amt, String reponseData) {
        Map<String, Object> returnMap = TwtlinxpayApi.refund(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, docId, docDate, EpbPosGlobal.epbPoslogic.epbPosMas.masNo, amt, reponseData);
        if (OK.equals(returnMap.get("msgId"))) {
            LOG.error("Tlinx refund successfully");
            return true;
        } else {
            LOG.error("Failed to exec tlinx refund");
            EpbSimpleMessenger.showSimpleMessage((String)returnMap.get("msg"));
            return false;
        }
    }

    /**
     * OK and FAIL are the status values given to genJsonMsgErrMsg. OK is also the success msgId
     * expected from the web service and from most gateways.
     */
    private static final Log LOG = LogFactory.getLog(EpbPosPayUtl.class);
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String OK = "OK";
    private static final String FAIL = "Fail";
    private static final String COMMA = ",";
    private static final BigDecimal ZERO = BigDecimal.ZERO;

}//~EpbPosPayUtl;
