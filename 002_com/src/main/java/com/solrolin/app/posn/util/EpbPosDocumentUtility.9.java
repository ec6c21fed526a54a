package com.solrolin.app.posn.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbposcustom.sa.Sapos;
import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.internal.PosUploadDataToServer;
import com.solrolin.app.posn.ui.PosGeneralDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

public class EpbPosDocumentUtility {

    private static final Log LOG = LogFactory.getLog(EpbPosDocumentUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Only "P" (partial collect) and "E" (return) are handled, and any other value returns false.
     * Flow: the server creates the document, the local copy is saved with status 'B', POSDOCACTION
     * runs, and on success the rows are re-synced, printed and the counter advanced.
     */
    public static boolean doPosDocPartialAction(String partialAction) {
        Connection adHocConnection = null;

        boolean done = false;

        try {
            adHocConnection = Engine.getAdHocConnection();
            if (adHocConnection == null) {
                LOG.info("Failed to collect local database");
                return false;
            }
            // Auto-commit is off so the POSMAS, POSLINE and POSPAY rows pulled below are saved
            // together or not at all.
            adHocConnection.setAutoCommit(false);
            Map<String, String> returnMap = new HashMap<String, String>();
            String newDocId = "";
            Date newDocDate = EpbPosLogicEx.getDocDate();

            if ("P".equals(partialAction) || "E".equals(partialAction)) {
                // The outer check guarantees the argument is "P" or "E", never null.
                returnMap = posDocAction(("P".equals(partialAction)) ? "P" : ("E".equals(partialAction)) ? "E" : null);
                if (!("OK".equals(returnMap.get("msgId")))) {
                    LOG.info("msg:" + returnMap.get("msg"));
                    return false;
                }
                // On "OK", posDocAction returns the REC_KEY of the document the server created in
                // "msg".
                String newPosRecKey = returnMap.get("msg");

                List<Object> entitiesToMerge = new ArrayList<Object>();
                List<Object> synPosmasList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE REC_KEY = ?", new Object[]{newPosRecKey}, Posmas.class);
                List<Object> synPoslineList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE MAS_REC_KEY = ?", new Object[]{newPosRecKey}, Posline.class);
                List<Object> synPospayList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE MAS_REC_KEY = ?", new Object[]{newPosRecKey}, Pospay.class);
                for (Object entity : synPosmasList) {
                    if (entity instanceof Posmas) {
                        ((Posmas) entity).setStatusFlg('B');
                        // newDocId comes from the last POSMAS row in the list and is used as
                        // DOC_ID for the web service call and all printing below.
                        newDocId = ((Posmas) entity).getDocId();
                    }
                }
                if (!synPosmasList.isEmpty()) {
                    entitiesToMerge.addAll(synPosmasList);
                }
                if (!synPoslineList.isEmpty()) {
                    entitiesToMerge.addAll(synPoslineList);
                }
                if (!synPospayList.isEmpty()) {
                    entitiesToMerge.addAll(synPospayList);
                }
                if (EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    adHocConnection.commit();
                    done = true;
                } else {
                    adHocConnection.rollback();
                    done = false;
                }
                entitiesToMerge.clear();
                if (!done) {
                    return done;
                }
                String params;
                if ("P".equals(partialAction)) {
                    // The params use the "KEY^=^VALUE" form joined by "^". A doc id D gives
                    // "DOC_ID^=^D^ACTION_TYPE^=^PARTIAL_COLLECT".
                    params = "DOC_ID^=^" + newDocId + "^ACTION_TYPE^=^" + "PARTIAL_COLLECT";
                } else if ("E".equals(partialAction)) {
                    params = "DOC_ID^=^" + newDocId + "^ACTION_TYPE^=^" + "RETURN";
                } else {
                    LOG.info("No implement");
                    return false;
                }

                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "POSDOCACTION", "POSN", EpbSharedObjects.getSiteNum(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, params, null, null, null, null, null, null, null, null, null);

                if (returnValueManager == null) {
                    // The local rows were already committed with status 'B' on the ad hoc
                    // connection, so this separate update resets them to 'A' by DOC_ID. The non-OK
                    // branch below does the same.
                    EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = 'A' WHERE DOC_ID = ?", Arrays.asList(new Object[]{newDocId}));
                    EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
                    return false;
                }

                if ("OK".equals(returnValueManager.getMsgID())) {
                    // The rows are pulled again after the server action so the local copy matches
                    // the server. This merge does not use the ad hoc connection or its
                    // transaction.
                    synPosmasList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE REC_KEY = ?", new Object[]{newPosRecKey}, Posmas.class);
                    synPoslineList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE MAS_REC_KEY = ?", new Object[]{newPosRecKey}, Posline.class);
                    synPospayList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE MAS_REC_KEY = ?", new Object[]{newPosRecKey}, Pospay.class);
                    List<Posline> lines = new ArrayList();
                    List<Pospay> pays = new ArrayList();

                    for (Object line : synPoslineList) {
                        lines.add((Posline) line);
                    }
                    entitiesToMerge.addAll(synPosmasList);
                    entitiesToMerge.addAll(synPoslineList);
                    if (!synPospayList.isEmpty()) {
                        entitiesToMerge.addAll(synPospayList);
                    }
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge);
                    for (Object pay : synPospayList) {
                        pays.add((Pospay) pay);
                    }

                    // The logic state is reset before the document is loaded for reprint. The
                    // transType, grandTotal and refDocId checks below read epbPosMas after this
                    // call, so they must stay after it.
                    EpbPosGlobal.epbPoslogic.EpbPosLogicInit();
                    // get(0) needs the re-pull to return a POSMAS row. An empty list throws, and
                    // the catch below rolls back, logs the error and shows the message.
                    EpbPosLogicEx.getReprintDocument(true, (Posmas) synPosmasList.get(0), lines, pays);

                    boolean printEmail = false;
                    // ask how the receipt is issued; print type B skips the printed receipt
                    if ("SA_HK".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                        modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                        modifiedApplicationHomeVariable.setHomeUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        modifiedApplicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                        modifiedApplicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                        modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                        final PosGeneralDialog dialog = new PosGeneralDialog(modifiedApplicationHomeVariable, newDocId,EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                        dialog.setLocationRelativeTo(null);
                        dialog.setVisible(true);
                        // A cancelled dialog leaves printEmail false, so the printed receipt path
                        // still runs.
                        if (!dialog.isCancelled()) {
                            if ("B".equals(dialog.getPrintType())) {
                                printEmail = true;
                            }
                        }
                    }
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrintReceipt) && !printEmail) {
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaePrintsale)) {
                                ApplicationHome applicationHome = new ApplicationHome("POSN", EpbSharedObjects.getCharset(), EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                                Sapos.printTwInvoice(applicationHome, newDocId, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingComtype, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding, EpbPosGlobal.epbPoslogic.printType, false);
                            } else {
                                EpbPosGlobal.epbPoslogic.printReceiptType("SALE", false);
                            }

                        } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.printReceiptType("RETURN", false);
                        } else if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.printReceiptType("DEPOSIT", false);
                        } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.printReceiptType("COLLECTION", false);
                        } else if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.printReceiptType("REFUND", false);
                        }
                    }

                    // Discount vouchers are printed only for transType A or H.
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosDiscVoucher)
                            && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
                        PosDiscVoucher posDiscVoucher = EpbPosLogicEx.getPosDiscVoucher(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal);
                        if (posDiscVoucher != null) {
                            EpbPosGlobal.epbPoslogic.printReceiptDiscVoucher(EpbPosGlobal.epbPoslogic.epbPosSetting.printPort, posDiscVoucher);
                        }
                    }

                    //print original transaction document
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetOriRpt)
                            && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            && EpbPosGlobal.epbPoslogic.epbPosMas.refDocId != null
                            && !EpbPosGlobal.epbPoslogic.epbPosMas.refDocId.isEmpty()) {
                        EpbPosCommonUtility.getReturnTempDocument(EpbPosGlobal.epbPoslogic.epbPosMas.refDocId, newDocId);
                    }

                    // The doc number counter advances only after the server accepted the action.
                    // newDocDate was read at the start, and the next posDocAction compares it by
                    // day with the document date.
                    EpbPosGlobal.epbPoslogic.epbPosSetting.masNo++;
                    EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate = newDocDate;
                    // printType is reset after printTwInvoice has used it, so the next transaction
                    // starts from 0.
                    EpbPosGlobal.epbPoslogic.printType = 0;

                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrintReceipt) && !printEmail) {
                        EpbPosLogicEx.printInvoiceReport();
                    }

                    if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        issueCouponWithSalesReceipt(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, newDocId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, EpbPosGlobal.epbPoslogic.epbPosVip.vipPhone1, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosSetting.userName, EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal);
                    }

                    // A second reset clears the document loaded for reprint before the next
                    // transaction.
                    EpbPosGlobal.epbPoslogic.EpbPosLogicInit();
                    defValueToPosmas();
                    return done;
                } else {
                    EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = 'A' WHERE DOC_ID = ?", Arrays.asList(new Object[]{newDocId}));
                    EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
                    return false;
                }
            } else {
                LOG.info("No implement");
                return false;
            }

        } catch (Throwable ex) {
            LOG.error("Failed to doPosDocPartialAction!", ex);
            try {
                adHocConnection.rollback();
            } catch (Throwable ex2) {
                LOG.error("Failed to rollback", ex2);
            }
            EpbSimpleMessenger.showSimpleMessage("Failed to doPosDocPartialAction!" + "\b\n" + ex);
            return false;
        } finally {
            // This runs on every return path, including the early returns inside the try.
            PosUploadDataToServer.release(adHocConnection);
        }
    }

    /**
     * The result map always carries "msgId" ("OK" or "error") and "msg". Failures inside the inner
     * try are reported through the map rather than thrown.
     */
    public static Map<String, String> posDocAction(String actionType) {
        Map<String, String> returnMap = new HashMap<String, String>();
        try {

            try {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                Date docDate = EpbPosLogicEx.getDocDate();
                // Dates are compared by calendar day only. A different day than the last
                // transaction takes getCurrentMasNo, and the same day takes getMaxMasNo.
                if (!sf.format(EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate).equals(sf.format(EpbPosGlobal.epbPoslogic.epbPosMas.docDate))) {
                    EpbPosGlobal.epbPoslogic.epbPosSetting.getCurrentMasNo(docDate);
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosSetting.getMaxMasNo(docDate);
                }

                String newDocId = EpbPosLogicEx.getDocIdForNewDocument(docDate, EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);
                LOG.info("docDate:" + docDate + ",masNo:" + EpbPosGlobal.epbPoslogic.epbPosSetting.masNo + ",newDocId:" + newDocId);
                // The uniqueness check runs before any server call, so a duplicate sends nothing.
                if (!EpbPosCheckUtility.checkNewDocIdUnique(newDocId)) {
                    LOG.info("duplicate doc ID.-->" + newDocId);
                    returnMap.put("msgId", "error");
                    returnMap.put("msg", "duplicate doc ID.-->" + newDocId);
                    return returnMap;
                }

                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                JSONObject requestDataObject = new JSONObject();
                requestDataObject.put("appCode", "POSN");
                requestDataObject.put("orgId", EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                requestDataObject.put("locId", EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                requestDataObject.put("shopId", EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                requestDataObject.put("posNo", EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                requestDataObject.put("refDocId", EpbPosGlobal.epbPoslogic.epbPosMas.refDocId);
                // Any other actionType leaves "actionType" out of the request.
                if ("P".equals(actionType)) {
                    requestDataObject.put("actionType", "P");
                } else if ("E".equals(actionType)) {
                    requestDataObject.put("actionType", "E");
                }
                requestDataObject.put("masNo", EpbPosGlobal.epbPoslogic.epbPosSetting.masNo + "");
                requestDataObject.put("docId", newDocId);
                requestDataObject.put("docDate", yyyyMMddSimpleDateFormat.format(docDate));
                requestDataObject.put("createUserId", EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                requestDataObject.put("remark", EpbPosGlobal.epbPoslogic.epbPosMas.remark);

                JSONArray dataArray = new JSONArray();

                int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                if (size == 0) {
                    returnMap.put("msgId", "error");
                    returnMap.put("msg", "No items found");
                    return returnMap;
                }

                boolean bStkmasExist = false;

                for (int i = 0; i < size; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    // Lines with zero quantity are not sent.
                    if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) == 0) {
                        continue;
                    }
                    if (!(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.length() == 0)) {
                        bStkmasExist = true;
                    }

                    JSONObject couponObj = new JSONObject();
                    couponObj.put("lineNo", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo + "");
                    couponObj.put("stkId", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    couponObj.put("name", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
                    couponObj.put("lineType", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType);
                    couponObj.put("stkQty", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty + "");
                    // actionQty is always the full line quantity.
                    couponObj.put("actionQty", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty + "");
                    couponObj.put("traceRecKey", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey);
                    couponObj.put("remark", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark);

                    // put(i, ...) uses the loop index, so a skipped zero-quantity line leaves a
                    // gap that org.json pads with null. With lines 0..2 and line 1 at zero
                    // quantity, "lines" becomes [obj, null, obj] with length 3.
                    dataArray.put(i, couponObj);
                }
                requestDataObject.put("lines", dataArray);

                // The length is 0 only when every line has zero quantity. The request is also
                // refused when no counted line has a non-empty stkId.
                if (dataArray.length() == 0 || !bStkmasExist) {
                    returnMap.put("msgId", "error");
                    returnMap.put("msg", "No items found");
                    return returnMap;
                }

                String requestData = requestDataObject.toString();
                LOG.info("requestData:" + requestData);
                // Null and non-OK results show a message here, so the caller only logs them.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumePosDocAction(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), requestData);

                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
                    returnMap.put("msgId", "error");
                    returnMap.put("msg", "Failed to call webservice");
                    return returnMap;
                }

                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
                    returnMap.put("msgId", "error");
                    returnMap.put("msg", returnValueManager.getMsg());
                    return returnMap;
                }
                returnMap.put("msgId", "OK");
                returnMap.put("msg", returnValueManager.getMsg());
                return returnMap;
            } catch (Throwable ex) {
                returnMap.put("msgId", "error");
                returnMap.put("msg", ex.toString());
                return returnMap;
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns true only when enableSaBaozunCampaign is "Y", transType is A, B or G, and both
     * baozunMcId and baozunStudentId are non-empty.
     */
    public static boolean boolFillInDocIdBeforePay() {
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.enableSaBaozunCampaign)
                && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId.length() == 0) {
                return false;
            }
            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId.length() == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true when no doc id is needed. Returns false only when the generated id is not
     * unique, and epbPosMas.docId is then left unchanged.
     */
    public static boolean fillInDocIdBeforePay() {
        if (boolFillInDocIdBeforePay()) {
            LOG.debug("fillInDocIdBeforePay");
            Date docDate = EpbPosLogicEx.getDocDate();
            // docDate is assigned first, so the day comparison below uses the same date the id is
            // built from.
            EpbPosGlobal.epbPoslogic.epbPosMas.docDate = docDate;
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            if (!sf.format(EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate).equals(sf.format(EpbPosGlobal.epbPoslogic.epbPosMas.docDate))) {
                EpbPosGlobal.epbPoslogic.epbPosSetting.getCurrentMasNo(docDate);
            } else {
                EpbPosGlobal.epbPoslogic.epbPosSetting.getMaxMasNo(docDate);
            }

            String newDocId = EpbPosLogicEx.getDocIdForNewDocument(docDate, EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);
            if (!EpbPosCheckUtility.checkNewDocIdUnique(newDocId)) {
                LOG.info("duplicate doc ID.-->" + newDocId);
                return false;
            }
            EpbPosGlobal.epbPoslogic.epbPosMas.docId = newDocId;
        }
        return true;
    }
}
