package com.bririren.app.xpos.utl;
import com.bririren.epbunionpay.Epbnouiunionpay;
import com.bririren.epbupower.Epbupower;
import com.bririren.epbupower.Epbupowervip;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Pospay;
import com.bririren.trans.EPB_Trans_Trigger;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposBussinessUtility {

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposBussinessUtility.class);

    public static String cancelPay() {
        List<PosPayApiLog> logList = new ArrayList<>();
        String payOrgId = "";
        String payLocId = "";
        String payShopId = "";
        String payPosNo = "";
        try {
            int size = XposGlobal.xposlogic.xposlineList.size();
            if (size == 0) {
                return "";
            }
            LOG.debug("----cancel pay----");

            // A document paid only in part cannot be cancelled; the message comes from the "xpos"
            // resource bundle.
            if ("N".equals(XposGlobal.xposlogic.xposmas.forceCompletePay)) {
                LOG.debug("Partial payment, disallow cancel pay");
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_DISALLOW_CANCEL_PAY");
                return msg;
            }

            // Status "E" exits with no change and no message, the same as an empty document; "D"
            // and "F" mean the document is already complete.
            if ("E".equals(XposGlobal.xposlogic.xposmas.payStatus)) {
                return "";
            }

            if ("D".equals(XposGlobal.xposlogic.xposmas.payStatus)
                    || "F".equals(XposGlobal.xposlogic.xposmas.payStatus)) {
                LOG.debug("This document has completed");
                return "This document has completed";
            }
            // The cigarette org id on the document decides which set of payment endpoints and
            // store ids is used for every refund below.
            boolean isCigarette = XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0;
            List<Posline> poslineList = new ArrayList<>();
            Posline posline;
            // getXposline(i) loads line i into xposlogic.xposline, so the line must be read right
            // after that call; the copies are sent with upower refunds.
            for (int i = 0; i < size; i++) {
                XposGlobal.xposlogic.getXposline(i);
                posline = new Posline();
                posline.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                posline.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                posline.setStkQty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                posline.setLineTotalAftdisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                poslineList.add(posline);
            }
            List<Object> entities = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{XposGlobal.xposlogic.xposmas.unpaidRecKey});
            if (entities != null && !entities.isEmpty()) {
                Pospay pospay;
                String pmId;
                BigDecimal refundMoney;
                String payRemark;
                PosPayMethod selectedPosPayMethod;
                for (Object entity : entities) {
                    pospay = (Pospay) entity;
                    LOG.debug(pospay.getPmId() + "," + pospay.getPayRef() + "," + pospay.getPayMoney());
                    if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay) {
                        // With combined QR pay on, Alipay and WeChat lines are looked up under the
                        // combined QR method id, so their reference type decides which vendor
                        // branch runs.
                        pmId = !pospay.getPmId().equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay) && !pospay.getPmId().equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat)
                                ? pospay.getPmId() : XposGlobal.xposlogic.xposSetting.appSettingPaymentQrCombinePay;
                    } else {
                        pmId = pospay.getPmId();
                    }
                    refundMoney = pospay.getPayMoney();
                    payRemark = pospay.getRemark();
                    Map<String, Object> returnMsg;
                    selectedPosPayMethod = null;
                    for (PosPayMethod posPayMethod : XposGlobal.xposlogic.posPayMethods) {
                        if (pmId.equals(posPayMethod.getPmId())) {
                            selectedPosPayMethod = posPayMethod;
                            break;
                        }
                    }
                    // A payment line whose method is not in posPayMethods is skipped with no
                    // refund and no message.
                    if (selectedPosPayMethod != null) {
                        LOG.debug("reftype:" + selectedPosPayMethod.getRefType());
                        if ("A".equals(XposGlobal.xposlogic.xposSetting.onlinepayVendor) && (XposConstants.WECHAT_PAY.equals(selectedPosPayMethod.getRefType()) || XposConstants.ALIPAY.equals(selectedPosPayMethod.getRefType()) || XposConstants.UPOWER_CLOUD_PAY.equals(selectedPosPayMethod.getRefType()))) {
                            // A millisecond timestamp serves as the request id, so two refunds
                            // sent in the same millisecond get the same id.
                            String payUuId = System.currentTimeMillis() + "";
                            returnMsg = Epbupower.refund(isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerUrl : XposGlobal.xposlogic.xposSetting.upowerUrl, isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerTenantId : XposGlobal.xposlogic.xposSetting.upowerTenantId,
                                    isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerStoreId : XposGlobal.xposlogic.xposSetting.upowerStoreId, isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerAuth : XposGlobal.xposlogic.xposSetting.upowerAuth,
                                    XposGlobal.xposlogic.xposSetting.posNo, EpbSharedObjects.getSiteNum(),
                                    payUuId, XposGlobal.xposlogic.xposmas.docId + "01", "Cancel pay",
                                    XposGlobal.xposlogic.xposmas.docId, "", refundMoney.abs(), poslineList);
                            // The refund result is only logged; an upower refund that fails does
                            // not stop the cancel, and the document is still set back to unpaid.
                            if ("OK".equals(returnMsg.get("msgId"))) {
                                LOG.debug(XposGlobal.xposlogic.xposmas.docId + " return OK");
                            } else {
                                LOG.debug("Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId);
                            }

                        } else if ("B".equals(XposGlobal.xposlogic.xposSetting.onlinepayVendor) && (XposConstants.WECHAT_PAY.equals(selectedPosPayMethod.getRefType()) || XposConstants.ALIPAY.equals(selectedPosPayMethod.getRefType()) || XposConstants.MIXED_ONLIEY_PAY.equals(selectedPosPayMethod.getRefType()))) {
                            try {
                                payOrgId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId;
                                payLocId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId;
                                payShopId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId;
                                payPosNo = isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo;
                                returnMsg = Epbnouiunionpay.refund(payOrgId, payLocId,
                                        payShopId, pmId.equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat) ? Epbnouiunionpay.WEPAY : Epbnouiunionpay.ALIPAY,
                                        payPosNo != null && payPosNo.length() != 0 ? payPosNo : XposGlobal.xposlogic.xposmas.posNo,
                                        XposGlobal.xposlogic.xposmas.docId,
                                        refundMoney.abs(), pospay.getRemark(),
                                        XposGlobal.xposlogic.xposSetting.userId
                                );
                                String responseCode = (String) returnMsg.get("resCode");
                                String responseMsg = (String) returnMsg.get("resMsg");
                                payRemark = (String) returnMsg.get("resData");
                                if ("OK".equals(returnMsg.get("msgId"))) {
                                    LOG.debug(XposGlobal.xposlogic.xposmas.docId + " return OK");
                                } else {
                                    LOG.debug("Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId);
                                }
                                try {
                                    if (returnMsg.containsKey("log")) {
                                        logList.addAll((List) returnMsg.get("log"));
                                    }
                                } catch (Throwable ex) {
                                    LOG.error("Error getting log", ex);
                                }
                            } catch (Throwable ex) {
                                LOG.error("Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId, ex);
                            }
                        } else if ((XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId.equals(selectedPosPayMethod.getPmId()) || XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId.equals(selectedPosPayMethod.getPmId()))
                                && pospay.getPayRef() != null && pospay.getPayRef().length() != 0) {
                            LOG.debug("----prepaid pay----");
                            // A failed prepaid-card cancel returns early, before the document is
                            // set back to unpaid, so the remaining payment lines stay charged and
                            // the pay list is kept; earlier lines in this loop may already have
                            // been refunded.
                            Map<String, Object> payMapping = Epbupowervip.payCancel(XposGlobal.xposlogic.xposSetting.appSettingVipUrl, "axsh", XposGlobal.xposlogic.xposSetting.shopId,
                                    XposGlobal.xposlogic.xposSetting.posNo,
                                    XposGlobal.xposlogic.xposmas.docId + "-" + pospay.getLineNo().byteValueExact() + "-1",
                                    XposGlobal.xposlogic.xposmas.docId + "-" + pospay.getLineNo().byteValueExact(),
                                    pospay.getPayRef(), pospay.getPayMoney(), XposGlobal.xposlogic.xposSetting.userId);
                            try {
                                if (payMapping.containsKey("log")) {
                                    logList.addAll((List) payMapping.get("log"));
                                }
                            } catch (Throwable ex) {
                                LOG.error("Error getting log", ex);
                            }
                            if (!"OK".equals(payMapping.get("msgId"))) {
                                LOG.debug("Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId);
                                return "Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId;
                            }
                            LOG.debug(XposGlobal.xposlogic.xposmas.docId + " return OK");
                        }
                        LOG.debug("rollback paied");

                    }
                }
            }
            // The unpaid status must be stored before the full document is uploaded, and the
            // unpaid keys are cleared only after that upload, because the upload uses them.
            new XposBussinessUtility().updatePaidStatus(XposGlobal.xposlogic.xposmas.unpaidRecKey, XposConstants.STATUS_UNPAID);

            LOG.debug("cancelling......");
            new XposBussinessUtility().uploadFullPosNormalDocument(XposGlobal.xposlogic.xposmas.unpaidDocId, XposGlobal.xposlogic.xposmas.unpaidRecKey);

            XposGlobal.xposlogic.xposmas.unpaidDocId = null;
            XposGlobal.xposlogic.xposmas.unpaidRecKey = null;
            XposGlobal.xposlogic.xpospayList.clear();

            // Pay totals are worked out again after the pay list is emptied, so the screen shows
            // nothing paid.
            XposDocumentUtility.calDocumentPay();

            EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());

            // Empty string is returned when the cancel completed (or there was nothing to cancel);
            // any non-empty string is a message for the caller to show.
            return "";
        } finally {
            // Runs on every exit, including early returns and exceptions, so API logs gathered
            // from refunds already sent are still uploaded; only the vendor "B" refunds set the
            // org, location, shop and POS values, so with logs from prepaid cancels alone they are
            // still empty strings.
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(payOrgId, payLocId, payShopId, payPosNo, logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "A");
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }
        }
    }

    /**
     * Uploads the current document under the unpaid rec key, whatever its pay status is.
     */
    public static synchronized String forcePayDocument() {
        return new XposBussinessUtility().uploadFullPosNormalDocument(XposGlobal.xposlogic.xposmas.docId, XposGlobal.xposlogic.xposmas.unpaidRecKey);
    }

    public static synchronized BigDecimal preparePosdayendDocument() {
        return XposDocumentUtility.preparePosdayendDocument();
    }

    public static synchronized boolean createPosdayendDocument(BigDecimal posdayendRecKey) {
        return XposDocumentUtility.addPosdayendDocument(posdayendRecKey);
    }

    /**
     * Only a sales document (trans type "A") with at least one line can be held.
     */
    public static synchronized boolean hold() {

        if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
            return false;
        }

        if (!"A".equals(XposGlobal.xposlogic.xposmas.transType)) {
            return false;
        }

        return XposDocumentUtility.addHoldDocument();
    }

    /**
     * A held document can only be brought back when the current document has no lines; otherwise
     * it would overwrite unsaved lines.
     */
    public static synchronized boolean undoHold(String selectedHoldDocId) {
        if (!XposGlobal.xposlogic.xposlineList.isEmpty()) {
            return false;
        }
        if (selectedHoldDocId == null || "".equals(selectedHoldDocId)) {
            return false;
        }
        if (XposDocumentUtility.getHoldDocument(selectedHoldDocId)) {
            PosDatagramSocket.undoHold(selectedHoldDocId);
            XposAuditTrack.recordAuditTrackForOperation(XposAuditTrack.UNDO_HOLD, "");
            return true;
        }
        return false;
    }

    public static synchronized boolean reprint(String reprintLocId, String selectedReprintDocId) {
        try {
            // The logic is reset before the old document is loaded for reprint, and reset again
            // afterwards, so the sale in progress is dropped; reprinting in the middle of a sale
            // loses it.
            XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, "XPOS");
            XposCommonUtility.defValueToPosmas();
            if (!XposDocumentUtility.getDocument("REPRINT", selectedReprintDocId, true)) {
                return false;
            }
            // Trans types "A" and "B" print as a sale and "E" as a return; any other type skips
            // the receipt but still reaches the invoice and the audit step.
            if ("A".equals(XposGlobal.xposlogic.xposmas.transType) || "B".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposIoUtility.printReceiptType("SALE", true);
            } else if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposIoUtility.printReceiptType("RETURN", true);
            }
            boolean isCigarette = XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0;
            // The invoice report prints only when no sale print model is set for the document's
            // side (cigarette or normal).
            if ((isCigarette && (XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdSale == null || "".equals(XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdSale)))
                    || (!isCigarette && (XposGlobal.xposlogic.xposSetting.printmodelIdSale == null || "".equals(XposGlobal.xposlogic.xposSetting.printmodelIdSale)))) {
                XposCommonUtility.printInvoiceReport(reprintLocId, selectedReprintDocId, XposGlobal.xposlogic.xposmas.docDate, false);
            }
            XposAuditTrack.recordAuditTrackForOperation(XposAuditTrack.REPRINT_RECEIPT, "");
            XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, "XPOS");
            XposCommonUtility.defValueToPosmas();
            return true;
        } finally {
            System.gc();
        }
    }

    public static synchronized void openDrawser() {
        XposIoUtility.openDrawer(false);
    }

    /**
     *
     * @param index must be -1 when change all
     */
    public static synchronized boolean changeQty(BigDecimal newQty, int index) {
        boolean calculate = false;
        try {
            if (XposGlobal.xposlogic.xposmas.transType == null || XposGlobal.xposlogic.xposmas.transType.isEmpty()) {
                return false;
            } else if (!"A".equals(XposGlobal.xposlogic.xposmas.transType) && !"E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                return false;
            }
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            // Quantities are locked once any payment exists, so totals cannot drift away from what
            // has already been paid.
            if (XposCommonUtility.existsPayList()) {
                return false;
            }
            // index -1 applies newQty to every line; any other index changes only that line.
            boolean all = index == -1;
            BigDecimal oriQty = null;
            if (!XposCommonUtility.checkChangeQty(all, newQty, index)) {
                return false;
            }
            for (int i = 0; i < listSize; i++) {
                if (all || i == index) {
                    XposGlobal.xposlogic.getXposline(i);
                    oriQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = newQty;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                    // Redeem lines ("X") keep the sign rules for a deduction: the stock qty is
                    // forced negative, e.g. newQty 3 or -3 gives -3, and prices are zeroed; with
                    // e-voucher redeem the quantity is put into the price instead, so the price
                    // becomes -3 and the qty 1.
                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = BigDecimal.ZERO;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = BigDecimal.ZERO;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = newQty.abs().multiply(XposConstants.MINUS_ONE);
                    } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = newQty.abs().multiply(XposConstants.MINUS_ONE);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = newQty.abs().multiply(XposConstants.MINUS_ONE);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = BigDecimal.ONE;
                    } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposCommonUtility.getVipRedeemRatio(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposmas.vipClassId, XposGlobal.xposlogic.xposSetting.appSettingRedeemRatio, newQty);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = newQty.abs().multiply(XposConstants.MINUS_ONE);
                    } else if ("A".equals(XposGlobal.xposlogic.xposmas.transType) && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = "E";
                    } else if ("A".equals(XposGlobal.xposlogic.xposmas.transType) && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) >= 0 && "E".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.transType)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = "A";
                    }
                    XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                    calculate = true;
                    // The original qty is recorded per line; with index -1 the audit gets -1 as
                    // the index.
                    XposAuditTrack.recordAuditTrackForChangeQty(index, oriQty);
                    PosDatagramSocket.modifyQty(XposGlobal.xposlogic.xposmas.docId, XposGlobal.xposlogic.xposline.structEpbPosLine.name, XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo, XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                }
            }
            // Return documents drop any pay lines, since the amount due has changed.
            if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposGlobal.xposlogic.xpospayList.clear();
            }
            return true;
        } finally {
            // Campaign and header totals run again only when a line really changed, and they also
            // run when an exception breaks out of the loop after some lines were already updated;
            // with camp-at-pay set, the campaign is only flagged for later.
            if (calculate) {
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                    XposGlobal.xposlogic.xposmas.calCamStatus = "A";
                } else {
                    XposCampaignUtility.callCampaign(false);
                }

                XposDocumentUtility.calDocumentMasTotal();
            }
        }
    }

}
