package com.bririren.app.zpos.utl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.zpos.utl.pay.EftPay;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.trans.EPB_Trans_Trigger;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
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

    /**
     * Instance field; the static methods create a throwaway instance only to read messages from
     * this bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private final static Log LOG = LogFactory.getLog(ZposBussinessUtility.class);
    private final static BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Static synchronized, so it never runs at the same time as the other synchronized static
     * methods of this class that work on the shared ZposGlobal state.
     */
    public static synchronized Map<String, String> execQuickReturnDocument() {
        Map<String, String> returnMapping = new HashMap<String, String>();
        List<PosPayApiLog> logList = new ArrayList<PosPayApiLog>();
        try {
            // compareTo ignores scale, so a mustPay of 0.00 counts as zero. Any other amount,
            // positive or negative, stops the quick return before a document is created.
            if (ZERO.compareTo(ZposGlobal.zposlogic.zposmas.mustPay) != 0) {
                String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_INVALID_PAY_METHOD");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            } else {

                LOG.debug("adding document......");
                // On failure the unpaid key is cleared, so the finally block and later calls don't
                // work on a half-created document.
                if (!ZposDocumentUtility.createDocument()) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_ADDING_DOCUMENT");
                    LOG.debug("error adding document:" + msg);
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_ADDING_DOCUMENT");
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }
                LOG.debug("created OK");

                setStatus("B");

                LOG.debug("in the payment......");
                Map<String, Object> returnRefundMapping = new HashMap<String, Object>();
                String responseCode = "";
                String responseMsg = "";
                String payRemark = "";
                String oriPayRef = "";

                int paySize = ZposGlobal.zposlogic.zpospayList.size();

                // Only Alipay and WeChat lines are refunded online here. Other payment methods
                // pass through the loop untouched. The first failed refund returns at once, and
                // refunds already done for earlier lines stay done.
                for (int i = 0; i < paySize; i++) {
                    ZposGlobal.zposlogic.getZpospay(i);
                    LOG.debug("return-" + i + ":" + ZposGlobal.zposlogic.zpospay.structZpospay.pmId);
                    if (ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId) || ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId)) {
                        // if pmId = alipay or wechat start
                        payRemark = "";
                        oriPayRef = "";
                        // The first original payment with the same pmId supplies the reference and
                        // remark. If none matches, both stay empty and the refund is still sent
                        // with empty values.
                        for (Pospay pospay : ZposGlobal.zposlogic.returnOriPayList) {
                            if (ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(pospay.getPmId())) {
                                oriPayRef = pospay.getPayRef();
                                payRemark = pospay.getRemark();
                                break;
                            }
                        }
                        // Only online vendor "C" can refund. Any other vendor fails the whole
                        // return at the first Alipay or WeChat line.
                        if ("C".equals(ZposGlobal.zposlogic.zposSetting.appSettingOnlinePayVendor)) {
                            try {
                                // The type flag is 'A' for the Alipay method and 'B' for anything
                                // else that reached here, which is WeChat. The merchant and
                                // terminal IDs follow the same choice.
                                returnRefundMapping = EftPay.eftReturn(
                                        ZposGlobal.zposlogic.zposSetting.orgId,
                                        ZposGlobal.zposlogic.zposSetting.locId,
                                        ZposGlobal.zposlogic.zposSetting.shopId,
                                        (ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? 'A' : 'B'),
                                        ZposGlobal.zposlogic.zposSetting.posNo,
                                        ZposGlobal.zposlogic.zposmas.docId,
                                        ZposGlobal.zposlogic.zposmas.docDate,
                                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.appSettingEftpayAliMit : ZposGlobal.zposlogic.zposSetting.appSettingEftpayWeMit,
                                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.terminalAliID : ZposGlobal.zposlogic.zposSetting.terminalWechatID,
                                        oriPayRef,
                                        payRemark,
                                        ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                );
                                // The refund counts as successful only when returnCode is exactly
                                // "00". A missing code stays null and fails the check below.
                                responseCode = (String) returnRefundMapping.get("returnCode");
                                responseMsg = (String) returnRefundMapping.get("returnMsg");
                                // The remark sent with the refund is replaced by returnData. When
                                // the vendor returns none, it becomes empty, and that empty value
                                // is what gets saved.
                                payRemark = returnRefundMapping.containsKey("returnData") ? (String) returnRefundMapping.get("returnData") : "";
                            } catch (Throwable ex) {
                                // Any throwable is turned into a failed response code, so the "00"
                                // check below rejects it and the return stops.
                                responseCode = "Failed";
                                responseMsg = "Failed to refund";
                                LOG.error("Error getting log", ex);
                            }
                            try {
                                // API logs are collected even when the refund failed. They are
                                // uploaded in the finally block on every exit path, including the
                                // early returns.
                                if (returnRefundMapping.containsKey("payLog")) {
                                    logList.addAll((List<PosPayApiLog>) returnRefundMapping.get("payLog"));
                                }
                            } catch (Throwable ex) {
                                LOG.error("Error getting log", ex);
                            }

                            // On success the remark is written both to the stored POSPAY row and
                            // to the in-memory pay line, so later printing sees the same value.
                            if ("00".equals(responseCode)) {
                                // return ok
                                try {
                                    // save Remark
                                    EpbApplicationUtility.execute("UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ? WHERE DOC_ID = ? AND PM_ID = ?",
                                            Arrays.asList(new Object[]{payRemark, ZposGlobal.zposlogic.zposmas.docId, ZposGlobal.zposlogic.zpospay.structZpospay.pmId}));
                                    ZposGlobal.zposlogic.zpospay.structZpospay.remark = payRemark;
                                } catch (Throwable ex) {
                                    // a failed remark update does not stop the refund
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
                        // if pmId = alipay or wechat end
                    }
                }
                // end of return all alipay and wepay

                setStatus("C");
                LOG.debug("partial payment......");

                // The key and document ID are captured here because InitZposLogic below resets
                // zposmas. The upload and the log lines after the reset must use these copies.
                BigDecimal paidRecKey = ZposGlobal.zposlogic.zposmas.unpaidRecKey;
                String paidDocId = ZposGlobal.zposlogic.zposmas.docId;

                // completed payment
                setStatus("D");

                LOG.debug("full payment......");

                // The document is locked as paid before the drawer, printing and reset steps. A
                // failure in those steps no longer leaves it unpaid.
                new ZposBussinessUtility().updatePaidStatus(paidRecKey, ZposConstants.STATUS_LOCK_PAID);

                try {
                    // open the draw
                    boolean openDrawer = false;
                    paySize = ZposGlobal.zposlogic.zpospayList.size();

                    // A single cash-box line anywhere in the list is enough to open the drawer.
                    // The scan stops at the first hit, so the drawer opens at most once.
                    for (int i = (paySize - 1); i >= 0; i--) {
                        ZposGlobal.zposlogic.getZpospay(i);
                        if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg)) {
                            openDrawer = true;
                            break;
                        }
                    }

                    if (openDrawer) {
                        // open the draw only when payment by cash
                        openDrawser();
                    }
                    // print the invoice

                    if ("A".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        // Sales Invoice Printing
                        ZposIoUtility.printReceiptType("SALE", false);
                    } else if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        // Return Invoice Printing
                        ZposIoUtility.printReceiptType("RETURN", false);
                    } else if ("G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        // DepositCollect Invoice Printing
                        ZposIoUtility.printReceiptType("DEPOSIT", false);
                    } else if ("H".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        // CollectionCollect Invoice Printing
                        ZposIoUtility.printReceiptType("COLLECTION", false);
                    } else if ("J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        // Refund Invoice Printing
                        ZposIoUtility.printReceiptType("REFUND", false);
                    }

                    ZposCommonUtility.printInvoiceReport(paidDocId,
                            ZposGlobal.zposlogic.zposmas.docDate, false);

                    // The voucher is printed only when the setting is "Y" and the type is sale (A)
                    // or collection (H). A null voucher means the total earned none.
                    if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPosDiscVoucher)
                            && ("A".equals(ZposGlobal.zposlogic.zposmas.transType)
                            || "H".equals(ZposGlobal.zposlogic.zposmas.transType))) {
                        // print the discount voucher
                        PosDiscVoucher posDiscVoucher = ZposCommonUtility.getPosDiscVoucher(ZposGlobal.zposlogic.zposmas.grandTotal);
                        if (posDiscVoucher != null) {
                            ZposIoUtility.printReceiptDiscVoucher(ZposGlobal.zposlogic.zposSetting.printPort, posDiscVoucher);
                        }
                    }

                    // close the payment
                    setStatus("F"); // set the target status is 'F'

                    LOG.debug("pay completed......");

                    // The document number advances only after status F is set. If an earlier step
                    // throws, the number is not consumed.
                    ZposGlobal.zposlogic.zposSetting.masNo++; // increase the document number

                    // refresh zposSetting
                    ZposGlobal.zposlogic.zposSetting.lastTransactionDate = ZposGlobal.zposlogic.zposmas.docDate;

                    // reset zposmas/zposline/zpospay
                    ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId,
                            ZposGlobal.zposlogic.zposSetting.locId,
                            "ZPOS");
                    ZposCommonUtility.defValueToPosmas();

                } catch (Throwable ex) {
                    LOG.error("Failed to create document", ex);
                }

                // upload the document
                String returnMsg = new ZposBussinessUtility().uploadFullPosNormalDocument(paidDocId, paidRecKey);
                if (returnMsg != null && !returnMsg.isEmpty()) {
                    LOG.debug("Error uploading POS transaction:" + paidRecKey + "," + paidDocId + "\b\n" + returnMsg);
                }

                EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());

                LOG.debug("Full pay OK:" + paidRecKey + "," + paidDocId);

                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "F");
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
            // upload logList
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }
            // upload the failed to pay document
            if ("E".equals(ZposGlobal.zposlogic.zposmas.payStatus)) {
                if (ZposGlobal.zposlogic.zposmas.unpaidDocId != null && ZposGlobal.zposlogic.zposmas.unpaidDocId.length() != 0) {
                    PosUploadDataToServer.uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey, false);
                    ZposGlobal.zposlogic.zposmas.unpaidDocId = "";
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    try {
                        EpbApplicationUtility.playSound("failedToPay.wav");
                    } catch (Throwable ex) {
                        LOG.error("failed to play sound...", ex);
                    }
                }
            }
        }
    }

    /**
     * cancel payment
     *
     * @return error message, empty when nothing is left to report
     */
    public static String cancelPay() {
        List<PosPayApiLog> logList = new ArrayList<PosPayApiLog>();
        String payOrgId = "";
        String payLocId = "";
        String payShopId = "";
        String payPosNo = "";
        try {
            // An already failed payment has nothing left to cancel, so it reports no error.
            if ("E".equals(ZposGlobal.zposlogic.zposmas.payStatus)) {
                return "";
            }
            // Completed documents (D or F) cannot be cancelled.
            if ("D".equals(ZposGlobal.zposlogic.zposmas.payStatus)
                    || "F".equals(ZposGlobal.zposlogic.zposmas.payStatus)) {
                LOG.debug("This document has completed");
                return "This document has completed";
            }

            List<Posline> poslineList = new ArrayList<Posline>();
            for (int i = 0; i < ZposGlobal.zposlogic.zposlineList.size(); i++) {
                ZposGlobal.zposlogic.getZposline(i);
                Posline posline = new Posline();
                posline.setPluId(ZposGlobal.zposlogic.zposline.structZposline.pluId);
                posline.setName(ZposGlobal.zposlogic.zposline.structZposline.name);
                posline.setStkQty(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                posline.setLineTotalAftdisc(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                poslineList.add(posline);
            }

            List<Object> entities = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{ZposGlobal.zposlogic.zposmas.unpaidRecKey});
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    Pospay pospay = (Pospay) entity;
                    String pmId;
                    if (ZposGlobal.zposlogic.zposSetting.appSettingEnablePaymentQrCombinePay) {
                        // With combined QR pay on, Alipay and WeChat lines are matched against the
                        // combined pay method instead of their own IDs.
                        pmId = pospay.getPmId().equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) || pospay.getPmId().equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat) ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay : pospay.getPmId();
                    } else {
                        pmId = pospay.getPmId();
                    }
                    pospay.getPayMoney();
                    pospay.getRemark();
                    PosPayMethod selectedPosPayMethod = null;
                    for (PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
                        if (pmId.equals(posPayMethod.getPmId())) {
                            selectedPosPayMethod = posPayMethod;
                            break;
                        }
                    }
                    if (selectedPosPayMethod != null) {
                        LOG.debug("rollback paied");
                    }
                }

            }
            // rollback the status
            new ZposBussinessUtility().updatePaidStatus(ZposGlobal.zposlogic.zposmas.unpaidRecKey, ZposConstants.STATUS_UNPAID);

            LOG.debug("cancelling......");

            //upload the  cancelled data
            new ZposBussinessUtility().uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey);

            // reset the unpaidDocId and unpaidRecKey
            ZposGlobal.zposlogic.zposmas.unpaidDocId = null;
            ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
            // The pay lines are cleared before recalculating, so the payment total starts again
            // from nothing.
            ZposGlobal.zposlogic.zpospayList.clear();
            // calculate the total of payment
            ZposDocumentUtility.calDocumentPay();

            EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());

            return "";
        } finally {
            // upload logList
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }
        }
    }

    /**
     * Uploads using the current docId together with the unpaid key, and returns the upload message
     * unchanged.
     */
    public static synchronized String forcePayDocument() {
        String returnMsg = new ZposBussinessUtility().uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.docId, ZposGlobal.zposlogic.zposmas.unpaidRecKey);
        return returnMsg;
    }

    /**
     * check the posday end
     *
     * @return error message
     */
    public static String checkPosdayend() {
        if (ZposGlobal.zposlogic.zposSetting.appSettingUnpostCont != null && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingUnpostCont)) {
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeCheckUnpostItem(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), ZposGlobal.zposlogic.zposSetting.shopId);
            // No reply from the web service is reported as a failure, not as a pass.
            if (returnValueManager == null) {
                return "failed to check";
            }
            // Any message ID other than "OK" blocks day end, and the formatted details are
            // returned to the caller.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                return ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager);
            }
        }
        // An empty string means day end may go ahead, including when the unposted-items check is
        // turned off.
        return "";
    }

    /**
     * prepare for posday end
     *
     * @return BigDecimal doc key
     */
    public static synchronized BigDecimal preparePosdayendDocument() {
        return ZposDocumentUtility.preparePosdayendDocument();
    }

    /**
     * create POSDAYEND document
     *
     * @param posdayendRecKey
     * @return true when the document was created
     */
    public static synchronized boolean createPosdayendDocument(BigDecimal posdayendRecKey) {
        return ZposDocumentUtility.addPosdayendDocument(posdayendRecKey);
    }

    /**
     * hold the document
     *
     * @return true when the document was held
     */
    public static synchronized boolean hold() {

        // Holding needs at least one line, a sales transaction (A), and no objection from
        // allowEditPosDocument. Any non-empty message there refuses the hold.
        if (ZposGlobal.zposlogic.zposlineList.isEmpty()) {
            // nothing to hold
            return false;
        } else {

            // check the transaction type
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }
            // check whether allow to edit the POS transaction or not
            String retMsg = ZposCommonUtility.allowEditPosDocument();
            if (retMsg != null && retMsg.length() != 0) {
                return false;
            }

            return ZposDocumentUtility.addHoldDocument();
        }
    }

    /**
     * undo the hold
     *
     * @param selectedHoldDocId
     * @return true when the hold document was restored
     */
    public static synchronized boolean undoHold(String selectedHoldDocId) {
        // A held document can be restored only into an empty current document, so no lines are
        // overwritten.
        if (ZposGlobal.zposlogic.zposlineList.isEmpty()) {

            // check Document ID
            if (selectedHoldDocId == null || "".equals(selectedHoldDocId)) {
                // A null or empty ID is refused without a lookup.
                return false;
            } else {
                // get the hold data
                if (ZposDocumentUtility.getHoldDocument(selectedHoldDocId)) {

                    // record the audit track
                    ZposAuditTrack.recordAuditTrackForOperation(ZposAuditTrack.UNDO_HOLD, "");

                    return true;
                } else {
                    return false;
                }
            }

        } else {
            // the current document is not empty
            return false;
        }
    }

    /**
     * return document
     *
     * @param posmas
     * @param selectedItemList
     * @return
     */
    public static boolean returnDocument(Posmas posmas, List<Posline> selectedItemList) {
        return ZposDocumentUtility.getReturnDocument(posmas, selectedItemList);
    }


}
