package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosMcVipLog;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.internal.PosUploadDataToServer;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The raw ArrayList and HashMap constructions below rely on this suppression.
 */
@SuppressWarnings({"rawtypes"})
public class EpbPosDocumentUtility {

    private static final Log LOG = LogFactory.getLog(EpbPosDocumentUtility.class);

    /**
     * Builds the POS document (master, lines and payments) from the current sale state and saves it.
     */
    public static synchronized boolean createDocument() throws InterruptedException, SQLException {
        try {
            List<Object> insertList = new ArrayList();
            List<Object> pbcamLogUploadList = new ArrayList();
            List<BigDecimal> pbcamLogLocalUpdateList = new ArrayList();

            EpbPosGlobal.epbPoslogic.epbPosSetting.addingDocument = true;
            // A sale with no lines is not saved.
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()) {
                return false;
            }

            int i;
            BigDecimal pospayMoney = null;
            String defPmId = "";
            String kktContent = "";
            // Picks the payment with the largest payMoney, and its pmId becomes the document's
            // default method. Ties keep the earlier payment, and a null payMoney after the first
            // counts as zero. Example: payments of 30, 70 and 70 choose the second. A leading
            // payment with null payMoney leaves pospayMoney null, so the next payment is taken as
            // a fresh start. With no payments, defPmId stays the empty string.
            for (i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                // This loop moves the shared epbPosPay cursor; after it, epbPosPay holds the last
                // payment.
                EpbPosGlobal.epbPoslogic.epbPosPay = EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
                if (pospayMoney == null) {
                    pospayMoney = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney;
                    defPmId = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId;
                } else {
                    BigDecimal compareObj = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney == null ? BigDecimal.ZERO
                            : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney;
                    if (pospayMoney.compareTo(compareObj) < 0) {
                        pospayMoney = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney;
                        defPmId = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId;
                    }
                }
            }
            distributeDocument();
            Connection con = null;
            PreparedStatement posFocPs = null;
            try {
                con = Engine.getAdHocConnection();
                if (con == null) {
                    return false;
                }
                // Auto-commit is off so the master, lines, payments and updated rows land in one
                // transaction.
                con.setAutoCommit(false);
                // Record keys are negative millisecond values kept as a string. The master takes
                // recKey itself, and every later row takes recKey minus a running step, so keys
                // within one document never repeat. Example: a clock of 1000000 gives master key
                // -1000000, first line -1000001, second line -1000002, and the payments continue
                // below that.
                String recKey = "" + (-1l * System.currentTimeMillis());
                String masRecKey = recKey;
                BigDecimal recKeyStep = BigDecimal.ZERO;
                // The master object's docDate keeps the full time, while every row stores the
                // day-truncated dbDate.
                Date dbVersion = EpbPosLogicEx.getDocDate();
                Date dbDate = EpbPosLogicEx.getTruncDate(dbVersion);

                Date createDate = new Date();
                EpbPosGlobal.epbPoslogic.epbPosMas.docDate = dbVersion;
                // An existing createDate is kept, so a document retried after a failure keeps its
                // first creation time.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.createDate == null) {
                    EpbPosGlobal.epbPoslogic.epbPosMas.createDate = createDate;
                }

                SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
                // Comparing yyyyMMdd strings ignores the time of day. The first document whose day
                // differs from lastTransactionDate takes the getCurrentMasNo path, and the rest
                // take getMaxMasNo. lastTransactionDate must be non-null, or formatting throws and
                // the document fails.
                if (!sf.format(EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate).equals(sf.format(EpbPosGlobal.epbPoslogic.epbPosMas.docDate))) {
                    EpbPosGlobal.epbPoslogic.epbPosSetting.getCurrentMasNo(dbVersion);
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosSetting.getMaxMasNo(dbVersion);
                }
                // masNo must already be set by the call above, because the document id is built
                // from it.
                EpbPosGlobal.epbPoslogic.epbPosMas.docId = EpbPosLogicEx.getDocIdForNewDocument(dbVersion, EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);
                // A blank document id aborts before anything is written.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.docId == null || EpbPosGlobal.epbPoslogic.epbPosMas.docId.trim().length() == 0) {
                    con.rollback();
                    return false;
                } else {
                    // Kept aside and published only once the commit succeeds.
                    String unpaidDocId = EpbPosGlobal.epbPoslogic.epbPosMas.docId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.currId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.currRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                    EpbPosGlobal.epbPoslogic.epbPosMas.masNo = EpbPosGlobal.epbPoslogic.epbPosSetting.masNo;
                    EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg = EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg;
                    EpbPosGlobal.epbPoslogic.epbPosMas.taxId = EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.taxRate = EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate;
                    EpbPosGlobal.epbPoslogic.epbPosMas.userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        EpbPosGlobal.epbPoslogic.epbPosMas.cumPts
                                = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.subtract(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts);
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.add(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts);
                    }
                    EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.add(EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts);
                    Posmas posmas = new Posmas();
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        // For E and J masters every money total is stored negated. All totals are
                        // truncated toward zero at nine decimals. Example: beforeDisc
                        // 12.3456789019 becomes -12.345678901 under E or J. A null value stays
                        // null.
                        posmas.setBeforeDisc(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setBeforeDisc(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));

                    }
                    posmas.setCardNo(EpbPosGlobal.epbPoslogic.epbPosMas.vipCardNo);
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        posmas.setChange(EpbPosGlobal.epbPoslogic.epbPosMas.change == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.change.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setChange(EpbPosGlobal.epbPoslogic.epbPosMas.change == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.change.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setChristianName(EpbPosGlobal.epbPoslogic.epbPosMas.vipChristianName);
                    posmas.setClassId(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
                    posmas.setCreateDate(EpbPosGlobal.epbPoslogic.epbPosMas.createDate == null ? createDate : EpbPosGlobal.epbPoslogic.epbPosMas.createDate);
                    posmas.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                    posmas.setCumPts(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setCurrId(EpbPosGlobal.epbPoslogic.epbPosMas.currId);
                    posmas.setCurrRate(EpbPosGlobal.epbPoslogic.epbPosMas.currRate == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                    posmas.setDocDate(dbDate);
                    posmas.setDepositType("");
                    posmas.setEmpId1(EpbPosGlobal.epbPoslogic.epbPosMas.empId1);
                    posmas.setEmpId2(EpbPosGlobal.epbPoslogic.epbPosMas.empId2);
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        posmas.setGrantTotal(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setGrantTotal(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setLastupdate(EpbPosGlobal.epbPoslogic.epbPosMas.lastupdate == null ? new Date() : EpbPosGlobal.epbPoslogic.epbPosMas.lastupdate);
                    posmas.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                    // lineCount and payCount count every entry of their lists, whatever the
                    // entry's type.
                    posmas.setLineCount(EpbPosGlobal.epbPoslogic.epbPosLineList.size());
                    // lumpsuDisc, taxFlg, taxRate and transType are read without null checks and
                    // must be set. A null, or an empty flag string, ends in the catch, a rollback
                    // and false.
                    posmas.setLumpsumDisc(EpbPosGlobal.epbPoslogic.epbPosMas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setMasNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosMas.masNo + ""));
                    posmas.setName(EpbPosGlobal.epbPoslogic.epbPosMas.vipName);
                    posmas.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                    posmas.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                    posmas.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                    posmas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                    posmas.setShopName(EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        posmas.setPayMoney(EpbPosGlobal.epbPoslogic.epbPosMas.payMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payMoney.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setPayVoucher(EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setPayMoney(EpbPosGlobal.epbPoslogic.epbPosMas.payMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setPayVoucher(EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setPayCount(EpbPosGlobal.epbPoslogic.epbPosPayList.size());
                    posmas.setRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
                    posmas.setRefDocId(EpbPosGlobal.epbPoslogic.epbPosMas.refDocId);
                    posmas.setRefDocDate(EpbPosGlobal.epbPoslogic.epbPosMas.refDocDate);
                    posmas.setRecKey(new BigDecimal(recKey));
                    // The step becomes 1 here, so the first line key is one below the master key.
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        posmas.setReceivable(EpbPosGlobal.epbPoslogic.epbPosMas.receivable == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receivable.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setReceive(EpbPosGlobal.epbPoslogic.epbPosMas.receive == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receive.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        // RoundAmt is negated but keeps its own scale, unlike the other totals.
                        posmas.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosMas.RoundAmt == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.RoundAmt.multiply(EpbPosConstants.MINUS_ONE));
                    } else {
                        posmas.setReceivable(EpbPosGlobal.epbPoslogic.epbPosMas.receivable == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setReceive(EpbPosGlobal.epbPoslogic.epbPosMas.receive == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receive.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosMas.RoundAmt);
                    }
                    posmas.setRemark(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                    posmas.setTimeslotId(EpbPosGlobal.epbPoslogic.epbPosMas.timeslotId);
                    posmas.setDlyDate(EpbPosGlobal.epbPoslogic.epbPosMas.dlyDate);
                    posmas.setReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
                    posmas.setSourceId(EpbPosGlobal.epbPoslogic.epbPosMas.sourceId);
                    posmas.setRefShopId(EpbPosGlobal.epbPoslogic.epbPosMas.refShopId);
                    posmas.setStatusFlg(EpbPosConstants.STATUS_UNPAID);
                    posmas.setTaxFlg(EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg.charAt(0));
                    posmas.setTaxId(EpbPosGlobal.epbPoslogic.epbPosMas.taxId);
                    posmas.setTaxRate(EpbPosGlobal.epbPoslogic.epbPosMas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setTaxRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
                    posmas.setTransType(EpbPosGlobal.epbPoslogic.epbPosMas.transType.charAt(0));
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        posmas.setTotalDisc(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalNet(EpbPosGlobal.epbPoslogic.epbPosMas.totalNet == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalNet.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalPts(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalTax(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalTax.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setTotalDisc(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalNet(EpbPosGlobal.epbPoslogic.epbPosMas.totalNet == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalPts(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalTax(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    // A traceRecKey already carried by the sale is kept. Otherwise it is posNo
                    // followed by the master key. Example: posNo "01" and key -1000000 give
                    // "01-1000000".
                    String traceRecKey = EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey != null ? !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey) ? EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey : EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + recKey
                            : EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + recKey;
                    posmas.setTraceRecKey(traceRecKey);
                    posmas.setTransType(EpbPosGlobal.epbPoslogic.epbPosMas.transType.charAt(0));
                    // The timestamp is the site number, a colon, and the current time as
                    // yyyyMMddHHmmss.
                    posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                    // Blank VIP ids are stored as null.
                    posmas.setVipId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 ? EpbPosGlobal.epbPoslogic.epbPosMas.vipID : null);
                    posmas.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ? EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc : EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum);
                    posmas.setVipPointCoef(EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef.setScale(9, BigDecimal.ROUND_DOWN));
                    // Falls back to the master pmId only when the chosen payment had a null pmId.
                    // A blank subPmId is stored as null.
                    posmas.setPmId(defPmId == null ? EpbPosGlobal.epbPoslogic.epbPosMas.pmId : defPmId);
                    String subPmId = EpbPosLogicEx.getSubPmId(defPmId == null ? EpbPosGlobal.epbPoslogic.epbPosMas.pmId : defPmId);
                    posmas.setSubPmId(subPmId != null && subPmId.trim().length() != 0 ? subPmId : null);
                    posmas.setHeadCount(EpbPosGlobal.epbPoslogic.epbPosMas.headCount);
                    posmas.setZoneId(EpbPosGlobal.epbPoslogic.epbPosMas.tableId);
                    posmas.setCheckin(EpbPosGlobal.epbPoslogic.epbPosMas.checkIn);
                    posmas.setCheckout(new Date());
                    posmas.setDaddrName(EpbPosGlobal.epbPoslogic.epbPosMas.daddrName);
                    posmas.setDaddress1(EpbPosGlobal.epbPoslogic.epbPosMas.daddress1);
                    posmas.setDaddress2(EpbPosGlobal.epbPoslogic.epbPosMas.daddress2);
                    posmas.setDaddress3(EpbPosGlobal.epbPoslogic.epbPosMas.daddress3);
                    posmas.setDaddress4(EpbPosGlobal.epbPoslogic.epbPosMas.daddress4);
                    posmas.setDcityId(EpbPosGlobal.epbPoslogic.epbPosMas.dcityId);
                    posmas.setDstateId(EpbPosGlobal.epbPoslogic.epbPosMas.dstateId);
                    posmas.setDcountryId(EpbPosGlobal.epbPoslogic.epbPosMas.dcountryId);
                    posmas.setDpostalcode(EpbPosGlobal.epbPoslogic.epbPosMas.dpostalcode);
                    posmas.setDphone(EpbPosGlobal.epbPoslogic.epbPosMas.dphone);
                    posmas.setDfax(EpbPosGlobal.epbPoslogic.epbPosMas.dfax);
                    posmas.setDzoneId(EpbPosGlobal.epbPoslogic.epbPosMas.dzoneId);
                    posmas.setDattnTo(EpbPosGlobal.epbPoslogic.epbPosMas.dattnTo);

                    boolean isExchange = false;
                    boolean isAdd = false;
                    for (i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null && "S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            // Inside this branch lineType is "S", so the "X" tests are always
                            // false and the whole test reduces to "master type is neither E nor
                            // J". Such masters add stkQty, while E and J masters subtract it.
                            // Example: an E master with S lines of quantity 2 and 3 gives
                            // totalStkQty -5. Lines of other types leave the total alone, and a
                            // master with no S line keeps totalStkQty null. An S line with a null
                            // stkQty throws.
                            if (((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                    && ((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || !"X"
                                    .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null
                                    || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))) {
                                posmas.setTotalStkQty(
                                        (posmas.getTotalStkQty() == null ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)
                                );
                            } else {
                                posmas.setTotalStkQty(
                                        (posmas.getTotalStkQty() == null ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosConstants.MINUS_ONE)
                                        )
                                );
                            }
                        }
                        // A line counts as an exchange when it is an E line of type S or N, taken
                        // from a POSN document with a non-blank srcDocId. Otherwise, an A line of
                        // type S or N counts as an add. One line sets at most one of the two
                        // flags.
                        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType)
                                && ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && "POSN".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode)
                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null
                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.trim().length() != 0) {
                            isExchange = true;
                        } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType)
                                && ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                            isAdd = true;
                        }
                    }
                    insertList.add(posmas);
                    // An A master containing an exchange line must also contain an add line and
                    // must not have a negative receivable. Otherwise the transaction is rolled
                    // back before any line is built. A null receivable here throws and ends in the
                    // catch below.
                    if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && isExchange) {
                        if (!isAdd) {
                            con.rollback();
                            return false;
                        } else if (BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) > 0) {
                            con.rollback();
                            return false;
                        }
                    }

                    Map<BigDecimal, BigDecimal> poslineOriRecKeyToNewMapping = new HashMap();
                    for (i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                        Posline posline = new Posline();
                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                        kktContent = "".equals(kktContent) ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name + " " + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax) : kktContent + "," + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name + " " + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);

                        // Both keys of every line point to the master record.
                        posline.setMainRecKey(new BigInteger(masRecKey));
                        posline.setMasRecKey(new BigInteger(masRecKey));
                        // Lines and then payments draw from the one counter, so the order of the
                        // two loops decides which keys each row gets.
                        BigDecimal lineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);
                        posline.setRecKey(lineRecKey);
                        poslineOriRecKeyToNewMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.recKey == null ? BigDecimal.ZERO
                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.recKey, lineRecKey);
                        posline.setBatchId1("");
                        posline.setBatchId2("");
                        posline.setBatchId3("");
                        posline.setBatchId4("");

                        // For E lines a zero camPrice is replaced by netPrice. camPrice must be
                        // non-null on E lines, or compareTo throws.
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType != null && "E".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType)) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice.compareTo(BigDecimal.ZERO) == 0) {
                                posline
                                        .setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                posline
                                        .setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                            }
                        } else {
                            posline
                                    .setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice == null ? null
                                            : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        }

                        posline.setCashCarryFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg);
                        posline.setTakeawayFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg);
                        posline.setCurrId(EpbPosGlobal.epbPoslogic.epbPosMas.currId);
                        posline.setCurrRate(EpbPosGlobal.epbPoslogic.epbPosMas.currRate == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));

                        posline.setDiscChr(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr);
                        posline.setDiscId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discId);
                        posline.setDiscName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discName);
                        posline.setDiscNum(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setDiscType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType.charAt(0));
                        posline.setDocDate(dbDate);
                        posline.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                        // A null or empty line employee falls back to the master's employee.
                        posline.setEmpId1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1 == null
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1) ? EpbPosGlobal.epbPoslogic.epbPosMas.empId1
                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1);
                        posline.setEmpId2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2 == null
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2) ? EpbPosGlobal.epbPoslogic.epbPosMas.empId2
                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2);

                        posline.setHeadFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg == null ? null
                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.charAt(0));

                        // Line numbers are 1-based positions in the list; payments are numbered
                        // the same way.
                        posline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));

                        // This test keeps a line's amounts positive when the master type is
                        // neither E nor J. Under an E or J master it keeps them positive only for
                        // lines of type "X" whose stkId is null or empty; every other line is
                        // stored negated. Example: under a J master, a line with lineTotal 10 is
                        // stored as -10.000000000 unless it is an "X" line without stock.
                        if (((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && ((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || !"X"
                                .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))) {
                            posline
                                    .setLineTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                            posline
                                    .setLineTotal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                            posline
                                    .setLineTotalAftdisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                            posline
                                    .setLineTotalNet(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));

                        } else {
                            posline
                                    .setLineTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax == null ? null
                                            : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal == null ? null
                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotalAftdisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null
                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotalNet(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet == null ? null
                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        }

                        posline.setLineType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.charAt(0));
                        posline.setListPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                        posline.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                        posline.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                        posline.setStoreId(EpbPosGlobal.epbPoslogic.epbPosSetting.storeId);
                        posline.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);

                        posline.setMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
                        posline.setPbcamCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode);
                        posline.setPbcamLocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId);
                        posline.setPbcamDocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId);
                        posline.setPbcamRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                        posline.setMinPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setModel(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.model);
                        posline.setName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
                        posline.setNetPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setOriRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriRecKey);
                        posline.setPluId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
                        posline.setSkuId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.skuId);
                        posline.setPts(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pts == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pts.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setRef1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1);
                        posline.setRef2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2);
                        posline.setRef3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref3);
                        posline.setRef4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
                        posline.setRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
                        posline.setPassCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.passCode);
                        // A blank line remark falls back to the master remark.
                        posline.setRemark(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark == null
                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark.trim().length() == 0 ? EpbPosGlobal.epbPoslogic.epbPosMas.remark
                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark);
                        posline.setReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
                        // New lines start with nothing returned.
                        posline.setRtnQty(BigDecimal.ZERO);
                        posline.setSrcCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode);
                        posline.setSrcDocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId);
                        posline.setSrcLineRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLineRecKey);
                        posline.setSrcLocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId);
                        posline.setSrcRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcRecKey);
                        posline.setSrnId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);
                        posline.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);

                        // Same sign rule as the line amounts above, so a line's stkQty and its
                        // money fields always carry the same sign.
                        if (((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && ((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || !"X"
                                .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))) {
                            posline.setStkQty(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            posline.setStkQty(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? null
                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        }

                        posline.setStkattr1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1);
                        posline.setStkattr1Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id);
                        posline.setStkattr2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2);
                        posline.setStkattr2Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id);
                        posline.setStkattr3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3);
                        posline.setStkattr3Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id);
                        posline.setStkattr4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4);
                        posline.setStkattr4Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id);
                        posline.setStkattr5(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
                        posline.setStkattr5Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id);
                        posline.setSubMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
                        posline.setSubMcRemark(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark);
                        posline.setTaxId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxId);
                        posline.setTaxFlg(EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg.charAt(0));
                        posline.setTaxRate(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setTaxRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
                        posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                        posline.setTransType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType.charAt(0));
                        // Same rule per line, using the line's own key.
                        traceRecKey = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey.equals("") ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey : EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + lineRecKey;
                        posline.setTraceRecKey(traceRecKey);
                        posline.setUomId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId);
                        posline.setApproveEmpId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.approveEmpId);

                        // A null flag is stored as 'N'; an empty flag string throws.
                        posline.setVipDiscFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg == null ? 'N' : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.charAt(0));
                        // Points are lineFixedCamPts times stkQty, unscaled, and this replaces the
                        // value set from pts earlier. Example: 5 points per unit at quantity 3
                        // store 15. Both values must be non-null.
                        posline.setPts(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty));
                        BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;

                        // Under redeem calculation "B", X lines always take the default discount.
                        // Otherwise the master VIP discount applies only when vipDiscFlg is the
                        // string "Y". A null flag becomes 'N' and takes the default.
                        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null && "X"
                                .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                        } else {

                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg == null ? 'N' : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg).equals("Y")) {
                                posline
                                        .setVipDisc(EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                            }
                        }

                        posline.setVipId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 ? EpbPosGlobal.epbPoslogic.epbPosMas.vipID : null);
                        posline.setPmId(defPmId == null ? EpbPosGlobal.epbPoslogic.epbPosMas.pmId : defPmId);
                        posline.setLineDistVipdisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc);
                        posline.setLineDistVipdiscTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax);
                        posline.setLineDistHeaddisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc);
                        posline.setLineDistHeaddiscTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax);
                        posline.setLineDistBoundledisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc);
                        posline.setLineDistBoundlediscTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax);
                        posline.setCreateDate(new Date());
                        posline.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        posline.setLastupdate(new Date());
                        posline.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        insertList.add(posline);

                        if (("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey.equals("")) {
                            Posline poslineUpdate = (Posline) EpbApplicationUtility.getSingleEntityBeanResult(Posline.class, "SELECT * FROM POSLINE WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G'", Arrays.asList(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey));
                            if (poslineUpdate != null) {
                                if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                    poslineUpdate.setTransType('G');
                                    poslineUpdate.setTransFlg('I');
                                }
                                if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                    poslineUpdate.setTransType('G');
                                    poslineUpdate.setTransFlg('K');
                                }
                                poslineUpdate.setLastupdate(new Date());
                                poslineUpdate.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                                insertList.add(poslineUpdate);
                            }
                        }

                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 && "V"
                                    .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType)
                                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey != null) {
                                boolean isFind = false;
                                int j = 0;
                                for (j = 0; j < pbcamLogUploadList.size(); j++) {
                                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger().compareTo(((PosMcVipLog) pbcamLogUploadList.get(j)).getCamRecKey()) == 0) {
                                        isFind = true;
                                        break;
                                    }
                                }
                                if (!isFind) {
                                    BigDecimal logKey = new BigDecimal(-1l * System.currentTimeMillis());
                                    PosMcVipLog posMcVipLog = new PosMcVipLog();
                                    posMcVipLog.setRecKey(logKey);
                                    posMcVipLog.setCamRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                                    posMcVipLog.setVipId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 ? EpbPosGlobal.epbPoslogic.epbPosMas.vipID : null);
                                    posMcVipLog.setSrcCode("POSN");
                                    posMcVipLog.setSrcDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                                    posMcVipLog.setSrcDocDate(EpbPosGlobal.epbPoslogic.epbPosMas.docDate);
                                    posMcVipLog.setSrcLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                                    posMcVipLog.setSrcRecKey(logKey.toBigInteger());
                                    posMcVipLog.setCreateDate(new Date());
                                    posMcVipLog.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                                    pbcamLogUploadList.add(posMcVipLog);
                                }
                            } else if ("P".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey != null
                                    && !pbcamLogLocalUpdateList.contains(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey)) {
                                pbcamLogLocalUpdateList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey);
                            }
                        }
                    }

                    for (i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                        Pospay pospay = new Pospay();
                        EpbPosGlobal.epbPoslogic.epbPosPay = EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
                        BigDecimal payRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);
                        // After the loop, payLindRecKey holds the key of the last payment.
                        EpbPosGlobal.epbPoslogic.epbPosMas.payLindRecKey = payRecKey;
                        pospay.setRecKey(payRecKey);
                        pospay.setDeptId(EpbPosGlobal.epbPoslogic.epbPosSetting.deptId);
                        pospay.setDocDate(dbDate);
                        pospay.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                        pospay.setLastupdate(new Date());
                        pospay.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                        pospay.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                        pospay.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                        pospay.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                        pospay.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                        pospay.setShopName(EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
                        pospay.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                        pospay.setMainRecKey(new BigInteger(masRecKey));
                        pospay.setMasNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosMas.masNo + ""));
                        pospay.setMasRecKey(new BigInteger(masRecKey));
                        pospay.setName(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
                        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange.setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.setScale(9, BigDecimal.ROUND_DOWN));
                        }

                        pospay.setPayCurrId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId);
                        // payCurrRate must be non-null; a null throws and fails the whole
                        // document.
                        pospay.setPayCurrRate(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate.setScale(9, BigDecimal.ROUND_DOWN));
                        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            // Stored payMoney is received minus change, with null treated as zero,
                            // and it is negated for E and J masters. Example: receive 100 and
                            // change 12.5 give 87.500000000, or -87.500000000 under E or J.
                            pospay.setPayMoney((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive == null ?
                                    BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive)
                                    .subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange == null ? EpbPosConstants.ZERO : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange)
                                    .multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt.multiply(EpbPosConstants.MINUS_ONE));
                        } else {
                            pospay.setPayMoney((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive == null ?
                                    EpbPosConstants.ZERO : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive)
                                    .subtract(
                                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange)
                                    .setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive.setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt);
                        }
                        pospay.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                        pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                        pospay.setSubPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId == null || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId.trim().length() == 0 ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId);
                        pospay.setRemark(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                        pospay.setPtsFlg(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ptsFlg == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ptsFlg.charAt(0));
                        pospay.setRefFlg(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg.charAt(0));
                        pospay.setCreateDate(new Date());
                        pospay.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                        // Payment timestamps use the yyyy-MM-dd HH:mm:ss pattern after the site
                        // number.
                        pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        insertList.add(pospay);
                    }
                    // A master, line or payment holding a value longer than its column stops the
                    // save before the merge, so no row reaches the database.
                    for (Object obj : insertList) {
                        if ((obj instanceof Posmas || obj instanceof Posline || obj instanceof Pospay) && EpbPosCheckUtility.checkBeanOverColumnLength(obj)) {
                            return false;
                        }
                    }

                    // Only an A master holding both an exchange line and an add line is stored as
                    // type B. The change is made on the object already in insertList, so it is
                    // what gets merged, while epbPosMas.transType stays "A". It comes after the
                    // lines and payments are built, so their sign rules still see "A".
                    if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && isExchange && isAdd) {
                        posmas.setTransType("B".charAt(0));
                    }
                    List<Object> entitiesToMerge = new ArrayList();
                    entitiesToMerge.clear();
                    entitiesToMerge.addAll(insertList);
                    // All queued rows go through one merge on this connection, so they commit or
                    // roll back together.
                    if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, con)) {
                        con.rollback();
                        return false;
                    }
                    con.commit();
                    // The unpaid key and id change only after a successful commit, so they only
                    // ever point at rows that were written.
                    EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = new BigDecimal(masRecKey);
                    EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId = unpaidDocId;
                    return true;
                }
            } catch (Throwable ex) {
                LOG.error("Add document failed!", ex);
                con.rollback();
                return false;
            } finally {
                // Runs on every exit from the inner block, success or failure, clearing the flag
                // and releasing the connection.
                EpbPosGlobal.epbPoslogic.epbPosSetting.addingDocument = false;
                PosUploadDataToServer.release(posFocPs);
                PosUploadDataToServer.release(con);
            }
        } catch (Throwable ex) {
            LOG.error("Add document failed!", ex);
            return false;
        }
    }

}
