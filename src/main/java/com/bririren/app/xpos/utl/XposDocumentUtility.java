/*
 * Saves, reloads and totals point-of-sale documents held in the shared XposGlobal.xposlogic state
 * (header xposmas, the line list, the line-distribution list and the payment list). createDocument
 * turns that state into Posmas, Posline, Poslinedist and Pospay rows in one transaction.
 * addHoldDocument parks an unfinished sale in the hold tables, and getDocument and getHoldDocument
 * load rows back into the state. distributeDocument, calDocumentMasTotal and calDocumentPay
 * recompute header-level discount shares, header totals and points, and payment change, moving
 * through the lists with the getXposline/getXpospay cursors. Day close takes two steps:
 * preparePosdayendDocument writes temporary day-close rows with negative record keys and returns
 * the key of a combined record, and addPosdayendDocument(BigDecimal) then finalizes and uploads
 * each per-shop record and deletes the temporary rows.
 */
package com.bririren.app.xpos.utl;

import com.bririren.pst.entity.PosMcVipLog;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Poslinedist;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosPayMethod;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.rfc.EPBRemoteFunctionCall;
import java.math.RoundingMode;
import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosSeqNo;

/**
 * The class has no instance state. Static entry points create throwaway instances only to reach
 * the private helpers release and addPosdayendDocument(List, int). No method takes the document as
 * a parameter; all of them read and write the shared xposlogic fields, so call order matters.
 * createDocument runs distributeDocument itself but does not recompute header totals: it saves
 * whatever xposmas holds when it is called.
 */
public class XposDocumentUtility {

    /*
     * Builds the pending (unpaid) sales document from the current transaction
     * and saves it to the database.
     */
    public static synchronized boolean createDocument() throws InterruptedException, SQLException {
        // Every failure path inside returns false rather than throwing. This outer catch logs and
        // swallows anything raised before the connection block, such as in the payment scan, and
        // anything thrown from the inner finally. Callers therefore see only true or false, apart
        // from the checked exceptions the signature declares.
        try {
            // Collects the entities for the single merge call in creation order: the Posmas header
            // first, then each Posline followed by its Poslinedist rows and any earlier Posline
            // re-marked for this sale, then every Pospay row.
            List<Object> list = new ArrayList<>();
            // Holds one PosMcVipLog per distinct VIP campaign record key met on the lines. It is
            // scanned before each insert so that two lines from the same campaign produce only one
            // log entry.
            List<Object> uploadList = new ArrayList<>();
            // Collects the distinct pbcamRecKey values of lines whose campaign type is P. The
            // contains check keeps each key only once.
            List<BigDecimal> localUpdateList = new ArrayList<>();

            // Raised while the document is being built. The inner finally clears it again once the
            // connection block ends, whatever the outcome.
            XposGlobal.xposlogic.xposSetting.addingDocument = true;

            // With no lines there is nothing to save, so the method reports failure before any key
            // or document number is taken.
            if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
                return false;
            }

            //find out key paymode
            String defPmId = "";
            // Tracks the largest payMoney seen so far. The pmId of the payment that holds it
            // becomes the header payment method and the pmId of every saved line.
            BigDecimal maxPayMoney = null;
            String kktContent = "";
            boolean exchangeItems = false;
            boolean normalItems = false;

            // Picks the payment with the largest payMoney. A later payment replaces the current
            // pick only if it is strictly larger, so ties keep the earlier one. Example: payments
            // of 30, 70 and 70 pick the second. A null payMoney on a later payment counts as zero.
            // The loop leaves xposlogic.xpospay pointing at the last payment in the list.
            for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
                XposGlobal.xposlogic.xpospay = XposGlobal.xposlogic.xpospayList.get(i);
                if (maxPayMoney == null) {
                    maxPayMoney = XposGlobal.xposlogic.xpospay.structXpospay.payMoney;
                    defPmId = XposGlobal.xposlogic.xpospay.structXpospay.pmId;
                } else {
                    if (maxPayMoney.compareTo((XposGlobal.xposlogic.xpospay.structXpospay.payMoney == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xpospay.structXpospay.payMoney)) < 0) {
                        maxPayMoney = XposGlobal.xposlogic.xpospay.structXpospay.payMoney;
                        defPmId = XposGlobal.xposlogic.xpospay.structXpospay.pmId;
                    }
                }
            }

            // Refreshes each line's lineDist* amounts and rebuilds xposlinedistList before any row
            // is built. The Poslinedist rows created below are taken from that list, and
            // distributeDocument can also remove zero-value charge lines, which changes the line
            // count saved on the header.
            XposDocumentUtility.distributeDocument();

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // All rows are written over this one connection. With auto-commit off, the merge,
                // the early exchange checks and any failure can be rolled back together. A null
                // connection gives up before anything is built.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }

                adHocConnection.setAutoCommit(false);

                String recKey = (-1 * System.currentTimeMillis()) + "";
                // The header key, reused as MainRecKey and MasRecKey on every line, distribution
                // and payment so they all point back at the header.
                String masRecKey = recKey;
                BigDecimal recKeyStep = BigDecimal.ZERO;
                //insert posmas here
                String traceRecKey = null;
                // The raw document date is kept on xposmas, while every saved row gets the
                // truncated form from getTruncDate.
                Date docDate = XposCommonUtility.getDocDate();
                Date docDateAftTrunc = XposCommonUtility.getTruncDate(docDate);
                Date createDate = new Date();
                XposGlobal.xposlogic.xposmas.docDate = docDate;
                // An existing creation time on the header is kept, so only the first save of this
                // header stamps it.
                if (XposGlobal.xposlogic.xposmas.createDate == null) {
                    XposGlobal.xposlogic.xposmas.createDate = createDate;
                }
                // A non-empty cigaretteOrgId on the header switches the org, location, shop and
                // POS ids of every saved row to the cigarette settings. It also selects which
                // document-number sequence is used.
                boolean isCigarette = (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0);
                SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
                // Compares the last transaction date with the document date as yyyyMMdd text. A
                // different day calls getCurrentMasNo and the same day calls getMaxMasNo. Either
                // call fills xposSetting.masNo, which the document id on the next line is built
                // from.
                if (!sf.format(XposGlobal.xposlogic.xposSetting.lastTransactionDate).equals(sf.format(XposGlobal.xposlogic.xposmas.docDate))) {
                    XposGlobal.xposlogic.xposSetting.getCurrentMasNo(isCigarette, docDate);
                } else {
                    XposGlobal.xposlogic.xposSetting.getMaxMasNo(isCigarette, docDate);
                }

                // A null or blank id sends control to the else branch near the end, which rolls
                // back and returns false.
                XposGlobal.xposlogic.xposmas.docId = XposCommonUtility.getDocIdForNewDocument(isCigarette, docDate, XposGlobal.xposlogic.xposSetting.masNo);

                if (XposGlobal.xposlogic.xposmas.docId != null && XposGlobal.xposlogic.xposmas.docId.trim().length() != 0) {
                    // Captured now but published to xposmas.unpaidDocId only after the commit
                    // succeeds.
                    String unpaidDocId = XposGlobal.xposlogic.xposmas.docId;
                    // Copies currency, tax and user settings onto the header so that the saved row
                    // and anything reading xposmas afterwards agree.
                    XposGlobal.xposlogic.xposmas.currId = XposGlobal.xposlogic.xposSetting.currId;
                    XposGlobal.xposlogic.xposmas.currRate = XposGlobal.xposlogic.xposSetting.currRate;
                    XposGlobal.xposlogic.xposmas.masNo = XposGlobal.xposlogic.xposSetting.masNo;
                    XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.taxFlg;
                    XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.taxId;
                    XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.taxRate;
                    XposGlobal.xposlogic.xposmas.userId = XposGlobal.xposlogic.xposSetting.userId;
                    // For E and J headers the document's points are subtracted from the VIP's
                    // cumulative points; for other types they are added. Consumed points are then
                    // added in both cases. Example: VIP total 100, totalPts 10, totalConsumePts 5
                    // gives 115 for type A and 95 for type E.
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposGlobal.xposlogic.xposmas.cumPts = XposGlobal.xposlogic.xposVip.cumPts.subtract(XposGlobal.xposlogic.xposmas.totalPts);
                    } else {
                        XposGlobal.xposlogic.xposmas.cumPts = XposGlobal.xposlogic.xposVip.cumPts.add(XposGlobal.xposlogic.xposmas.totalPts);
                    }
                    XposGlobal.xposlogic.xposmas.cumPts = XposGlobal.xposlogic.xposmas.cumPts.add(XposGlobal.xposlogic.xposmas.totalConsumePts);

                    Posmas posmas = new Posmas();
                    // Sign rule used throughout: E and J headers store every money amount negated.
                    // All amounts are cut to 9 decimals with ROUND_DOWN, which truncates toward
                    // zero. Example: beforeDisc 12.3456789012 on an E header is saved as
                    // -12.345678901.
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        posmas.setBeforeDisc(XposGlobal.xposlogic.xposmas.beforeDisc == null ? null : XposGlobal.xposlogic.xposmas.beforeDisc.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setBeforeDisc(XposGlobal.xposlogic.xposmas.beforeDisc == null ? null : XposGlobal.xposlogic.xposmas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setCardNo(XposGlobal.xposlogic.xposmas.vipCardNo);
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        posmas.setChange(XposGlobal.xposlogic.xposmas.change == null ? null : XposGlobal.xposlogic.xposmas.change.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setChange(XposGlobal.xposlogic.xposmas.change == null ? null : XposGlobal.xposlogic.xposmas.change.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setChristianName(XposGlobal.xposlogic.xposmas.vipChristianName);
                    posmas.setClassId(XposGlobal.xposlogic.xposmas.vipClassId);
                    // Falls back to the creation time taken at the start of this call. Because of
                    // the assignment above, this only matters when that assignment also left the
                    // header value null.
                    posmas.setCreateDate((XposGlobal.xposlogic.xposmas.createDate == null ? createDate : XposGlobal.xposlogic.xposmas.createDate));
                    posmas.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                    posmas.setCumPts(XposGlobal.xposlogic.xposmas.cumPts == null ? null : XposGlobal.xposlogic.xposmas.cumPts.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setCurrId(XposGlobal.xposlogic.xposmas.currId);
                    posmas.setCurrRate(XposGlobal.xposlogic.xposmas.currRate == null ? null : XposGlobal.xposlogic.xposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setDocId(XposGlobal.xposlogic.xposmas.docId);
                    // Rows carry the truncated date; the untruncated docDate remains only on the
                    // in-memory header.
                    posmas.setDocDate(docDateAftTrunc);
                    posmas.setDepositType("");
                    posmas.setEmpId1(XposGlobal.xposlogic.xposmas.empId1);
                    posmas.setEmpId2(XposGlobal.xposlogic.xposmas.empId2);
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        posmas.setGrantTotal(XposGlobal.xposlogic.xposmas.grandTotal == null ? null : XposGlobal.xposlogic.xposmas.grandTotal.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setGrantTotal(XposGlobal.xposlogic.xposmas.grandTotal == null ? null : XposGlobal.xposlogic.xposmas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setLastupdate((XposGlobal.xposlogic.xposmas.lastupdate == null ? new Date() : XposGlobal.xposlogic.xposmas.lastupdate));
                    posmas.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
                    // Counts the list as it stands after distributeDocument, so zero-value charge
                    // lines removed there are not counted.
                    posmas.setLineCount(XposGlobal.xposlogic.xposlineList.size());
                    posmas.setLumpsumDisc(XposGlobal.xposlogic.xposmas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    // masNo is an int on the header; going through its decimal string gives an
                    // integral BigDecimal.
                    posmas.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
                    posmas.setName(XposGlobal.xposlogic.xposmas.vipName);
                    // Chooses between the cigarette and the regular org, location, POS and shop.
                    // The same test is repeated for lines, payments and the VIP campaign log.
                    if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                        posmas.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                        posmas.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                        posmas.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                        posmas.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                        posmas.setShopName(XposGlobal.xposlogic.xposSetting.cigaretteShopName);
                    } else {
                        posmas.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                        posmas.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                        posmas.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                        posmas.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                        posmas.setShopName(XposGlobal.xposlogic.xposSetting.shopName);
                    }

                    // payMoney and payVoucher follow the same E/J sign rule as the other header
                    // amounts.
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        posmas.setPayMoney(XposGlobal.xposlogic.xposmas.payMoney == null ? null : XposGlobal.xposlogic.xposmas.payMoney.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setPayVoucher(XposGlobal.xposlogic.xposmas.payVoucher == null ? null : XposGlobal.xposlogic.xposmas.payVoucher.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setPayMoney(XposGlobal.xposlogic.xposmas.payMoney == null ? null : XposGlobal.xposlogic.xposmas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setPayVoucher(XposGlobal.xposlogic.xposmas.payVoucher == null ? null : XposGlobal.xposlogic.xposmas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
                    }

                    // Counts payment entries, not distinct payment methods.
                    posmas.setPayCount(XposGlobal.xposlogic.xpospayList.size());
                    posmas.setRefNo(XposGlobal.xposlogic.xposmas.refNo);
                    posmas.setRefDocId(XposGlobal.xposlogic.xposmas.refDocId);
                    posmas.setRefDocDate(XposGlobal.xposlogic.xposmas.refDocDate);
                    // The header takes recKey itself. Moving the step to 1 makes the first line
                    // key recKey - 1.
                    posmas.setRecKey(new BigDecimal(recKey));
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        posmas.setReceivable(XposGlobal.xposlogic.xposmas.receivable == null ? null : XposGlobal.xposlogic.xposmas.receivable.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setReceive(XposGlobal.xposlogic.xposmas.receive == null ? null : XposGlobal.xposlogic.xposmas.receive.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        // The rounding amount is negated for E and J like the other amounts, but
                        // it is not truncated to 9 decimals.
                        posmas.setRoundAmt(XposGlobal.xposlogic.xposmas.RoundAmt == null ? null : XposGlobal.xposlogic.xposmas.RoundAmt.multiply(XposConstants.MINUS_ONE));
                    } else {
                        posmas.setReceivable(XposGlobal.xposlogic.xposmas.receivable == null ? null : XposGlobal.xposlogic.xposmas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setReceive(XposGlobal.xposlogic.xposmas.receive == null ? null : XposGlobal.xposlogic.xposmas.receive.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setRoundAmt(XposGlobal.xposlogic.xposmas.RoundAmt);
                    }
                    posmas.setRemark(XposGlobal.xposlogic.xposmas.remark);
                    posmas.setTimeslotId(XposGlobal.xposlogic.xposmas.timeslotId);
                    posmas.setDlyDate(XposGlobal.xposlogic.xposmas.dlyDate);
                    posmas.setReturnId(XposGlobal.xposlogic.xposmas.returnId);
                    posmas.setSourceId(XposGlobal.xposlogic.xposmas.sourceId);
                    posmas.setRefShopId(XposGlobal.xposlogic.xposmas.refShopId);
                    // Every document saved here gets the unpaid status. unpaidRecKey and
                    // unpaidDocId are set only after the commit.
                    posmas.setStatusFlg(XposConstants.STATUS_UNPAID);
                    // Only the first character of the tax flag and of the transaction type is
                    // stored, since these columns take a single character.
                    posmas.setTaxFlg(XposGlobal.xposlogic.xposmas.taxFlg.charAt(0));
                    posmas.setTaxId(XposGlobal.xposlogic.xposmas.taxId);
                    posmas.setTaxRate(XposGlobal.xposlogic.xposmas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setTaxRefNo(XposGlobal.xposlogic.xposmas.taxRefNo);
                    posmas.setTransType(XposGlobal.xposlogic.xposmas.transType.charAt(0));
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        posmas.setTotalDisc(XposGlobal.xposlogic.xposmas.totalDisc == null ? null : XposGlobal.xposlogic.xposmas.totalDisc.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalNet(XposGlobal.xposlogic.xposmas.totalNet == null ? null : XposGlobal.xposlogic.xposmas.totalNet.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalPts(XposGlobal.xposlogic.xposmas.totalPts == null ? null : XposGlobal.xposlogic.xposmas.totalPts.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalTax(XposGlobal.xposlogic.xposmas.totalTax == null ? null : XposGlobal.xposlogic.xposmas.totalTax.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setTotalDisc(XposGlobal.xposlogic.xposmas.totalDisc == null ? null : XposGlobal.xposlogic.xposmas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalNet(XposGlobal.xposlogic.xposmas.totalNet == null ? null : XposGlobal.xposlogic.xposmas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalPts(XposGlobal.xposlogic.xposmas.totalPts == null ? null : XposGlobal.xposlogic.xposmas.totalPts.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalTax(XposGlobal.xposlogic.xposmas.totalTax == null ? null : XposGlobal.xposlogic.xposmas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    // An existing trace key from the header, for example one loaded by getDocument
                    // or getHoldDocument, is kept. Otherwise the key is posNo followed by recKey:
                    // POS "P01" with recKey "-1700000000000" gives "P01-1700000000000".
                    if (XposGlobal.xposlogic.xposmas.traceRecKey != null && !"".equals(XposGlobal.xposlogic.xposmas.traceRecKey)) {
                        traceRecKey = XposGlobal.xposlogic.xposmas.traceRecKey;
                    } else {
                        traceRecKey = XposGlobal.xposlogic.xposSetting.posNo + recKey;
                    }
                    posmas.setTraceRecKey(traceRecKey);
                    posmas.setTransType(XposGlobal.xposlogic.xposmas.transType.charAt(0));
                    // Site number, a colon and yyyyMMddHHmmss. Lines use the same pattern, but
                    // payments use yyyy-MM-dd HH:mm:ss.
                    posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format((new Date())));
                    // A blank VIP id is stored as null rather than as whitespace.
                    posmas.setVipId((XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0) ? XposGlobal.xposlogic.xposmas.vipID : null);
                    // With a VIP present the header VIP discount is saved; without one, the
                    // default discount setting is saved.
                    posmas.setVipDisc(((XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) ? XposGlobal.xposlogic.xposmas.vipDisc : XposGlobal.xposlogic.xposSetting.defDiscNum));
                    posmas.setVipPointCoef(XposGlobal.xposlogic.xposmas.vipPointCoef == null ? null : XposGlobal.xposlogic.xposmas.vipPointCoef.setScale(9, BigDecimal.ROUND_DOWN));
                    // The payment method chosen by the largest-payment scan. Its sub method comes
                    // from XposCommonUtility.getSubPmId, and a blank result is stored as null.
                    posmas.setPmId(defPmId == null ? XposGlobal.xposlogic.xposmas.pmId : defPmId);
                    String subPmId = XposCommonUtility.getSubPmId(defPmId == null ? XposGlobal.xposlogic.xposmas.pmId : defPmId);
                    posmas.setSubPmId((subPmId == null || subPmId.trim().length() == 0) ? null : subPmId);
                    posmas.setHeadCount(XposGlobal.xposlogic.xposmas.headCount);
                    posmas.setZoneId(XposGlobal.xposlogic.xposmas.tableId);
                    posmas.setCheckin(XposGlobal.xposlogic.xposmas.checkIn);
                    // The checkout time is stamped at save time, not taken from the header.
                    posmas.setCheckout(new Date());
                    posmas.setDaddrName(XposGlobal.xposlogic.xposmas.daddrName);
                    posmas.setDaddress1(XposGlobal.xposlogic.xposmas.daddress1);
                    posmas.setDaddress2(XposGlobal.xposlogic.xposmas.daddress2);
                    posmas.setDaddress3(XposGlobal.xposlogic.xposmas.daddress3);
                    posmas.setDaddress4(XposGlobal.xposlogic.xposmas.daddress4);
                    posmas.setDcityId(XposGlobal.xposlogic.xposmas.dcityId);
                    posmas.setDstateId(XposGlobal.xposlogic.xposmas.dstateId);
                    posmas.setDcountryId(XposGlobal.xposlogic.xposmas.dcountryId);
                    posmas.setDpostalcode(XposGlobal.xposlogic.xposmas.dpostalcode);
                    posmas.setDphone(XposGlobal.xposlogic.xposmas.dphone);
                    posmas.setDfax(XposGlobal.xposlogic.xposmas.dfax);
                    posmas.setDzoneId(XposGlobal.xposlogic.xposmas.dzoneId);
                    posmas.setDattnTo(XposGlobal.xposlogic.xposmas.dattnTo);

                    // First pass over the lines. It totals stock quantity onto the header and
                    // detects whether the sale mixes lines brought over from an earlier document
                    // with new sale lines.
                    for (int i = 0; i < XposGlobal.xposlogic.xposlineList.size(); i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        // Only S lines add to totalStkQty. Because the enclosing test admits only
                        // S lines, the inner E/J test depends on the header type alone: E or J
                        // headers add the negated quantity, other headers add it unchanged.
                        // Example: an E header with S lines of quantity 2 and 3 gives -5.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineType != null && "S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            if (("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                    || (("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                    && XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId))) {
                                posmas.setTotalStkQty(((posmas.getTotalStkQty() == null) ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.multiply(XposConstants.MINUS_ONE)));
                            } else {
                                posmas.setTotalStkQty(((posmas.getTotalStkQty() == null) ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty));
                            }
                        }

                        // A line of transaction type E, line type S or N, source code XPOS and a
                        // non-blank source document id marks the sale as containing exchange
                        // items. getDocument's RETURN path produces lines of exactly this shape.
                        if ("E".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.transType)
                                && ("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))
                                && "XPOS".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode)
                                && (XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId != null
                                && XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId.trim().length() != 0)) {
                            exchangeItems = true;
                        } else if ("A".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.transType)
                                && ("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
                            // A line of type A with line type S or N marks the presence of new
                            // sale items.
                            normalItems = true;
                        }
                    }

                    // The header goes into the list first, before any line or payment.
                    list.add(posmas);

                    // For an A header that carries exchange items the save is refused when no new
                    // items are present, or when the receivable is negative (for instance -20).
                    // The transaction is rolled back before returning false.
                    if ("A".equals(XposGlobal.xposlogic.xposmas.transType) && exchangeItems) {
                        if (!normalItems) {
                            adHocConnection.rollback();
                            return false;
                        } else {
                            if (BigDecimal.ZERO.compareTo(XposGlobal.xposlogic.xposmas.receivable) > 0) {
                                adHocConnection.rollback();
                                return false;
                            }
                        }
                    }

                    // Maps each in-memory line recKey to the key saved for it. A null in-memory
                    // key is entered as zero, so several such lines share that entry and the last
                    // one wins.
                    Map<BigDecimal, BigDecimal> poslineOriRecKeyToNewMapping = new HashMap<>();
                    BigDecimal lineRecKey = BigDecimal.ZERO;
                    // Second pass: builds one Posline per line, followed by its distribution rows,
                    // an optional earlier-line update and the campaign bookkeeping.
                    for (int i = 0; i < XposGlobal.xposlogic.xposlineList.size(); i++) {
                        Posline posline = new Posline();
                        XposGlobal.xposlogic.getXposline(i);

                        // Builds comma-separated "name amount" pairs, where amount is lineTotalNet
                        // plus lineTotalTax. Example: lines Tea 10.00 + 2.00 and Cake 8.00 + 0.50
                        // give "Tea 12.00,Cake 8.50".
                        kktContent = "".equals(kktContent)
                                ? (XposGlobal.xposlogic.xposline.structEpbPosLine.name
                                + " "
                                + XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet
                                .add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax))
                                : kktContent + ","
                                + (XposGlobal.xposlogic.xposline.structEpbPosLine.name
                                + " "
                                + XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet
                                .add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax));

                        // Both keys point at the header row, keeping the saved line tied to its
                        // document.
                        posline.setMainRecKey(new BigInteger(masRecKey));
                        posline.setMasRecKey(new BigInteger(masRecKey));

                        // Takes the next key below the header; the step then advances for the next
                        // row of any kind.
                        lineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);

                        posline.setRecKey(lineRecKey);
                        poslineOriRecKeyToNewMapping.put((XposGlobal.xposlogic.xposline.structEpbPosLine.recKey == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xposline.structEpbPosLine.recKey), lineRecKey);
                        posline.setBatchId1("");
                        posline.setBatchId2("");
                        posline.setBatchId3("");
                        posline.setBatchId4("");
                        // Lines of type E with a zero campaign price store the net price in its
                        // place. Other lines store their campaign price as it is.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.transType != null && "E".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.transType)) {
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice.compareTo(BigDecimal.ZERO) == 0) {
                                posline.setCamPrice((XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN)));
                            } else {
                                posline.setCamPrice((XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN)));
                            }
                        } else {
                            posline.setCamPrice((XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN)));
                        }
                        posline.setCashCarryFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg);
                        posline.setTakeawayFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg);
                        // The currency comes from the header, so every line shares the document's
                        // currency.
                        posline.setCurrId(XposGlobal.xposlogic.xposmas.currId);
                        posline.setCurrRate(XposGlobal.xposlogic.xposmas.currRate == null ? null : XposGlobal.xposlogic.xposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setDiscChr(XposGlobal.xposlogic.xposline.structEpbPosLine.discChr);
                        posline.setDiscId(XposGlobal.xposlogic.xposline.structEpbPosLine.discId);
                        posline.setDiscName(XposGlobal.xposlogic.xposline.structEpbPosLine.discName);
                        posline.setDiscNum((XposGlobal.xposlogic.xposline.structEpbPosLine.discNum == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN)));
                        posline.setDiscType((XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discType.charAt(0)));
                        posline.setDocDate(docDateAftTrunc);
                        posline.setDocId(XposGlobal.xposlogic.xposmas.docId);
                        // Each employee id uses the line's own value when it is non-empty and
                        // falls back to the header's employee otherwise.
                        posline.setEmpId1((XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId1)) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 : XposGlobal.xposlogic.xposmas.empId1);
                        posline.setEmpId2((XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId2)) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 : XposGlobal.xposlogic.xposmas.empId2);
                        posline.setHeadFlg((XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.charAt(0)));
                        // The line number is the 1-based position in the current list, not the
                        // stored lineNo, so numbering stays consecutive after distributeDocument
                        // removes lines. The third line saved gets 3.
                        posline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                        // Sign rule for line amounts: on E and J headers, lines other than X are
                        // negated, and so are X lines that carry a stock id. X lines without a
                        // stock id, and every line on other headers, keep their sign.
                        if (("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                || (("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                && XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId))) {
                            posline.setLineTax((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN)));
                            posline.setLineTotal((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN)));
                            posline.setLineTotalAftdisc((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN)));
                            posline.setLineTotalNet((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN)));
                        } else {
                            posline.setLineTax((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN)));
                            posline.setLineTotal((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN)));
                            posline.setLineTotalAftdisc((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN)));
                            posline.setLineTotalNet((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN)));
                        }
                        posline.setLineType((XposGlobal.xposlogic.xposline.structEpbPosLine.lineType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineType.charAt(0)));
                        posline.setListPrice((XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.setScale(9, BigDecimal.ROUND_DOWN)));
                        // The cigarette switch also picks the store id for the line, which the
                        // header does not carry.
                        if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                            posline.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                            posline.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                            posline.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                            posline.setStoreId(XposGlobal.xposlogic.xposSetting.cigaretteStoreId);
                            posline.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                        } else {
                            posline.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                            posline.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                            posline.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                            posline.setStoreId(XposGlobal.xposlogic.xposSetting.storeId);
                            posline.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                        }

                        posline.setMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId);
                        posline.setPbcamCode(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode);
                        posline.setPbcamLocId(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId);
                        posline.setPbcamDocId(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId);
                        // The campaign record key is kept as a BigDecimal in memory but stored as
                        // a BigInteger.
                        posline.setPbcamRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey.toBigInteger());
                        posline.setMinPrice((XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN)));
                        posline.setModel(XposGlobal.xposlogic.xposline.structEpbPosLine.model);
                        posline.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                        posline.setNetPrice((XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN)));
                        posline.setOriRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey);
                        posline.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                        // This value is overwritten a few statements below with lineFixedCamPts
                        // times stkQty, so the saved pts is the line's fixed campaign points.
                        // Example: 5 points per unit times quantity 3 gives 15.
                        posline.setPts((XposGlobal.xposlogic.xposline.structEpbPosLine.pts == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.pts.setScale(9, BigDecimal.ROUND_DOWN)));
                        // A charge line with a voucher id stores that id in ref1. getDocument and
                        // getHoldDocument reverse this by reading svId back from ref1 and putting
                        // the name into ref1.
                        if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && XposGlobal.xposlogic.xposline.structEpbPosLine.svId != null && XposGlobal.xposlogic.xposline.structEpbPosLine.svId.trim().length() != 0) {
                            posline.setRef1(XposGlobal.xposlogic.xposline.structEpbPosLine.svId);
                        } else {
                            posline.setRef1(XposGlobal.xposlogic.xposline.structEpbPosLine.ref1);
                        }
                        posline.setRef2(XposGlobal.xposlogic.xposline.structEpbPosLine.ref2);
                        posline.setRef3(XposGlobal.xposlogic.xposline.structEpbPosLine.ref3);
                        posline.setRef4(XposGlobal.xposlogic.xposline.structEpbPosLine.ref4);
                        // The reference number comes from the header, not from the line.
                        posline.setRefNo(XposGlobal.xposlogic.xposmas.refNo);
                        posline.setPassCode(XposGlobal.xposlogic.xposline.structEpbPosLine.passCode);
                        // A blank line remark falls back to the header remark.
                        posline.setRemark((XposGlobal.xposlogic.xposline.structEpbPosLine.remark != null && XposGlobal.xposlogic.xposline.structEpbPosLine.remark.trim().length() != 0) ? XposGlobal.xposlogic.xposline.structEpbPosLine.remark : XposGlobal.xposlogic.xposmas.remark);
                        posline.setReturnId(XposGlobal.xposlogic.xposmas.returnId);
                        // A new line has nothing returned yet. The return lists later select lines
                        // where STK_QTY exceeds RTN_QTY.
                        posline.setRtnQty(BigDecimal.ZERO);
                        posline.setSrcCode(XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode);
                        posline.setSrcDocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId);
                        posline.setSrcLineRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey);
                        posline.setSrcLocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId);
                        posline.setSrcRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey);
                        posline.setSrnId(XposGlobal.xposlogic.xposline.structEpbPosLine.srnId);
                        posline.setStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                        // The same E/J sign rule is applied to the stored quantity, so quantity
                        // and amounts stay consistent in sign.
                        if (("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && !XposGlobal.xposlogic.xposline.structEpbPosLine.lineType.equals("X")
                                || (("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && XposGlobal.xposlogic.xposline.structEpbPosLine.lineType.equals("X")
                                && XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(""))) {
                            posline.setStkQty((XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN)));
                        } else {
                            posline.setStkQty((XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN)));
                        }
                        posline.setStkattr1(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1);
                        posline.setStkattr1Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id);
                        posline.setStkattr2(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2);
                        posline.setStkattr2Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id);
                        posline.setStkattr3(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3);
                        posline.setStkattr3Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id);
                        posline.setStkattr4(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4);
                        posline.setStkattr4Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id);
                        posline.setStkattr5(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5);
                        posline.setStkattr5Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id);

                        posline.setSubMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId);
                        posline.setSubMcRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark);

                        posline.setTaxId(XposGlobal.xposlogic.xposline.structEpbPosLine.taxId);
                        // The tax flag comes from the header, while the tax id and rate come from
                        // the line.
                        posline.setTaxFlg((XposGlobal.xposlogic.xposmas.taxFlg == null ? null : XposGlobal.xposlogic.xposmas.taxFlg.charAt(0)));
                        posline.setTaxRate((XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN)));
                        posline.setTaxRefNo(XposGlobal.xposlogic.xposmas.taxRefNo);
                        posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format((new Date())));
                        posline.setTransType((XposGlobal.xposlogic.xposline.structEpbPosLine.transType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.transType.charAt(0)));

                        // A trace key already on the line, for example one copied from a returned
                        // source line, is kept. Otherwise the key is posNo followed by the new
                        // line key.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey != null && !XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey.equals("")) {
                            traceRecKey = XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey;
                        } else {
                            traceRecKey = XposGlobal.xposlogic.xposSetting.posNo + lineRecKey;
                        }
                        posline.setTraceRecKey(traceRecKey);
                        posline.setUomId(XposGlobal.xposlogic.xposline.structEpbPosLine.uomId);

                        posline.setApproveEmpId(XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId);

                        // A missing VIP discount flag is stored as 'N'.
                        posline.setVipDiscFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg == null ? CHARACTER_NO.charValue() : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg.charAt(0));

                        //calculate posline.pts here
                        posline.setPts(XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty));

                        // The VIP discount saved per line: the default discount for X lines when
                        // redemption calculation mode is B, the header VIP discount for lines
                        // flagged Y, and the default discount for all other lines.
                        BigDecimal defDiscNum = XposGlobal.xposlogic.xposSetting.defDiscNum;

                        if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemCal) && XposGlobal.xposlogic.xposline.structEpbPosLine.lineType != null &&
                                "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            posline.setVipDisc((defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN)));
                        } else if ((XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg == null ? "N" : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg).equals("Y")) {
                            posline.setVipDisc((XposGlobal.xposlogic.xposmas.vipDisc == null ? null : XposGlobal.xposlogic.xposmas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN)));
                        } else {
                            posline.setVipDisc((defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN)));
                        }
                        posline.setVipId((XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0) ? XposGlobal.xposlogic.xposmas.vipID : null);
                        // Every line takes the same payment method as the header, the one with the
                        // largest payment.
                        posline.setPmId((defPmId == null ? XposGlobal.xposlogic.xposmas.pmId : defPmId));

                        // These are the per-line shares written by distributeDocument at the start
                        // of this call.
                        posline.setLineDistVipdisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdisc);
                        posline.setLineDistVipdiscTax(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdiscTax);
                        posline.setLineDistHeaddisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddisc);
                        posline.setLineDistHeaddiscTax(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddiscTax);
                        posline.setLineDistBoundledisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudledisc);
                        posline.setLineDistBoundlediscTax(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudlediscTax);

                        // A line keeps its own creation and update times when set; otherwise the
                        // current time is used.
                        posline.setCreateDate((XposGlobal.xposlogic.xposline.structEpbPosLine.createDate == null ? new Date() : XposGlobal.xposlogic.xposline.structEpbPosLine.createDate));
                        posline.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                        posline.setLastupdate((XposGlobal.xposlogic.xposline.structEpbPosLine.lastupdate == null ? new Date() : XposGlobal.xposlogic.xposline.structEpbPosLine.lastupdate));
                        posline.setLastupdateUserId(XposGlobal.xposlogic.xposSetting.userId);

                        list.add(posline);

                        // Scans the whole distribution list for each line. Rows are matched on the
                        // stored lineNo field, not on the position i. Each match becomes a
                        // Poslinedist under the new line key and uses the next key in the shared
                        // sequence.
                        int dtlSize = XposGlobal.xposlogic.xposlinedistList.size();
                        for (int k = 0; k < dtlSize; k++) {
                            XposGlobal.xposlogic.getXposlinedist(k);
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo == XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineNo) {
                                Poslinedist poslinedist = new Poslinedist();
                                poslinedist.setMainRecKey(new BigInteger(masRecKey));
                                poslinedist.setMasRecKey(lineRecKey.toBigInteger());
                                BigDecimal distRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                                recKeyStep = recKeyStep.add(BigDecimal.ONE);

                                poslinedist.setRecKey(distRecKey);
                                // The line number of the discount or charge line whose amount was
                                // shared out onto this line.
                                poslinedist.setRefLineNo(new BigDecimal(XposGlobal.xposlogic.xposlinedist.structXposlinedist.refLineNo));
                                poslinedist.setRefStkId(XposGlobal.xposlogic.xposlinedist.structXposlinedist.refStkId);
                                poslinedist.setRefName(XposGlobal.xposlogic.xposlinedist.structXposlinedist.refName);
                                poslinedist.setMcId(XposGlobal.xposlogic.xposlinedist.structXposlinedist.mcId);
                                poslinedist.setSubMcId(XposGlobal.xposlogic.xposlinedist.structXposlinedist.subMcId);
                                poslinedist.setSubMcRemark(XposGlobal.xposlogic.xposlinedist.structXposlinedist.subMcRemark);

                                poslinedist.setHeaddiscMcId(XposGlobal.xposlogic.xposlinedist.structXposlinedist.headdiscMcId);
                                poslinedist.setPbcamCode(XposGlobal.xposlogic.xposlinedist.structXposlinedist.pbcamCode);
                                poslinedist.setPbcamLocId(XposGlobal.xposlogic.xposlinedist.structXposlinedist.pbcamLocId);
                                poslinedist.setPbcamDocId(XposGlobal.xposlogic.xposlinedist.structXposlinedist.pbcamDocId);
                                // The campaign key is converted to BigInteger here as well,
                                // matching the column type used on the line.
                                poslinedist.setPbcamRecKey(XposGlobal.xposlogic.xposlinedist.structXposlinedist.pbcamRecKey == null ? null : XposGlobal.xposlogic.xposlinedist.structXposlinedist.pbcamRecKey.toBigInteger());
                                poslinedist.setSvId(XposGlobal.xposlogic.xposlinedist.structXposlinedist.svId);
                                poslinedist.setSvtypeId(XposGlobal.xposlogic.xposlinedist.structXposlinedist.svtype);

                                poslinedist.setLineDistVipdisc(XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistVipdisc);
                                poslinedist.setLineDistVipdiscTax(XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistVipdiscTax);
                                poslinedist.setLineDistHeaddisc(XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistHeaddisc);
                                poslinedist.setLineDistHeaddiscTax(XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistHeaddiscTax);
                                poslinedist.setLineDistBoundledisc(XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistBoudledisc);
                                poslinedist.setLineDistBoundlediscTax(XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistBoudlediscTax);

                                list.add(poslinedist);
                            }
                        }

                        if (("H".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType))
                                && XposGlobal.xposlogic.xposline.structEpbPosLine != null
                                && XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey != null
                                && !XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey.equals("")) {
                            Posline poslineUpdate = (Posline) EpbApplicationUtility.getSingleEntityBeanResult(Posline.class,
                                    "SELECT * FROM POSLINE WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G'",
                                    Arrays.asList(XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey));
                            if (poslineUpdate != null) {
                                if ("H".equals(XposGlobal.xposlogic.xposmas.transType)) {
                                    poslineUpdate.setTransType('G');
                                    poslineUpdate.setTransFlg('I');
                                }
                                if ("J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                                    poslineUpdate.setTransType('G');
                                    poslineUpdate.setTransFlg('K');
                                }
                                poslineUpdate.setLastupdate(new Date());
                                poslineUpdate.setLastupdateUserId(XposGlobal.xposlogic.xposSetting.userId);
                                list.add(poslineUpdate);
                            }
                        }

                        // Only A and G headers touch campaign bookkeeping. VIP-campaign lines
                        // (type V) on a document with a VIP produce log entries; P-type lines only
                        // have their keys collected in localUpdateList.
                        if ("A".equals(XposGlobal.xposlogic.xposmas.transType) || "G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                            if (XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0
                                    && "V".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType) && XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey != null) {
                                boolean isFind = false;
                                // Linear scan that stops at the first log already carrying this
                                // campaign key.
                                for (Iterator iterator = uploadList.iterator(); iterator.hasNext();) {
                                    PosMcVipLog posMcVipKey = (PosMcVipLog) iterator.next();
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey.toBigInteger().compareTo(posMcVipKey.getCamRecKey()) == 0) {
                                        isFind = true;
                                        break;
                                    }
                                }
                                if (!isFind) {
                                    // The log key is the negated current time in milliseconds and
                                    // also serves as the log's own source record key.
                                    BigDecimal logKey = new BigDecimal(-1 * System.currentTimeMillis());
                                    PosMcVipLog posMcVipLog = new PosMcVipLog();
                                    posMcVipLog.setRecKey(logKey);
                                    posMcVipLog.setCamRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey.toBigInteger());
                                    posMcVipLog.setVipId((XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0) ? XposGlobal.xposlogic.xposmas.vipID : null);
                                    posMcVipLog.setSrcCode("XPOS");
                                    posMcVipLog.setSrcDocId(XposGlobal.xposlogic.xposmas.docId);
                                    posMcVipLog.setSrcDocDate(XposGlobal.xposlogic.xposmas.docDate);
                                    if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                                        posMcVipLog.setSrcLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                                    } else {
                                        posMcVipLog.setSrcLocId(XposGlobal.xposlogic.xposSetting.locId);
                                    }
                                    posMcVipLog.setSrcRecKey(logKey.toBigInteger());
                                    posMcVipLog.setCreateDate(new Date());
                                    posMcVipLog.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);

                                    uploadList.add(posMcVipLog);
                                }
                            } else if ("P".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType)
                                    && XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey != null
                                    && !localUpdateList.contains(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey)) {
                                localUpdateList.add(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey);
                            }
                        }
                    }

                    //insert pospay here

                    for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
                        // Payment rows continue the same key sequence after all lines and
                        // distributions.
                        Pospay pospay = new Pospay();
                        XposGlobal.xposlogic.xpospay = XposGlobal.xposlogic.xpospayList.get(i);

                        BigDecimal payRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);

                        // Overwritten on every pass, so it ends up holding the key of the last
                        // payment saved.
                        XposGlobal.xposlogic.xposmas.payLindRecKey = payRecKey;
                        pospay.setRecKey(payRecKey);
                        pospay.setDeptId(XposGlobal.xposlogic.xposSetting.deptId);
                        pospay.setDocDate(docDateAftTrunc);
                        pospay.setDocId(XposGlobal.xposlogic.xposmas.docId);
                        pospay.setLastupdate(new Date());
                        pospay.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
                        // Payment line numbers are 1-based positions in the payment list.
                        pospay.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                        if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                            pospay.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                            pospay.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                            pospay.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                            pospay.setShopName(XposGlobal.xposlogic.xposSetting.cigaretteShopName);
                            pospay.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                        } else {
                            pospay.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                            pospay.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                            pospay.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                            pospay.setShopName(XposGlobal.xposlogic.xposSetting.shopName);
                            pospay.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                        }

                        pospay.setMainRecKey(new BigInteger(masRecKey));
                        pospay.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
                        pospay.setMasRecKey(new BigInteger(masRecKey));
                        pospay.setName(XposGlobal.xposlogic.xpospay.structXpospay.name);
                        // Change and foreign-currency amount follow the E/J sign rule.
                        if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                            pospay.setPayChange(XposGlobal.xposlogic.xpospay.structXpospay.payChange == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payChange.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayCurrMoney(XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            pospay.setPayChange(XposGlobal.xposlogic.xpospay.structXpospay.payChange == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payChange.setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayCurrMoney(XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney.setScale(9, BigDecimal.ROUND_DOWN));
                        }
                        pospay.setPayCurrId(XposGlobal.xposlogic.xpospay.structXpospay.payCurrId);
                        pospay.setPayCurrRate(XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate.setScale(9, BigDecimal.ROUND_DOWN));
                        if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                            // The saved payMoney is payReceive minus payChange, with nulls
                            // counting as zero, and negated for E and J. Example: received 100,
                            // change 15.5 gives 84.5, or -84.5 on an E header.
                            pospay.setPayMoney((XposGlobal.xposlogic.xpospay.structXpospay.payReceive == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xpospay.structXpospay.payReceive).subtract((XposGlobal.xposlogic.xpospay.structXpospay.payChange == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xpospay.structXpospay.payChange)).multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayReceive(XposGlobal.xposlogic.xpospay.structXpospay.payReceive == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payReceive.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            // As on the header, the payment rounding amount is negated for E and J
                            // but not truncated.
                            pospay.setRoundAmt(XposGlobal.xposlogic.xpospay.structXpospay.roundAmt == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.roundAmt.multiply(XposConstants.MINUS_ONE));
                        } else {
                            pospay.setPayMoney((XposGlobal.xposlogic.xpospay.structXpospay.payReceive == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xpospay.structXpospay.payReceive).subtract((XposGlobal.xposlogic.xpospay.structXpospay.payChange == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xpospay.structXpospay.payChange)).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayReceive(XposGlobal.xposlogic.xpospay.structXpospay.payReceive == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payReceive.setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setRoundAmt(XposGlobal.xposlogic.xpospay.structXpospay.roundAmt);
                        }

                        pospay.setPmId(XposGlobal.xposlogic.xpospay.structXpospay.pmId);
                        pospay.setPayRef(XposGlobal.xposlogic.xpospay.structXpospay.payRef);
                        // A blank sub payment method is stored as null.
                        pospay.setSubPmId((XposGlobal.xposlogic.xpospay.structXpospay.subPmId != null && XposGlobal.xposlogic.xpospay.structXpospay.subPmId.trim().length() != 0) ? XposGlobal.xposlogic.xpospay.structXpospay.subPmId : null);
                        pospay.setRemark(XposGlobal.xposlogic.xposmas.remark);
                        pospay.setPtsFlg((XposGlobal.xposlogic.xpospay.structXpospay.ptsFlg == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.ptsFlg.charAt(0)));
                        pospay.setRefFlg((XposGlobal.xposlogic.xpospay.structXpospay.refFlg == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.refFlg.charAt(0)));
                        pospay.setCreateDate((XposGlobal.xposlogic.xpospay.structXpospay.createDate == null ? new Date() : XposGlobal.xposlogic.xpospay.structXpospay.createDate));
                        pospay.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                        // Payments use a dashed timestamp pattern, unlike the compact pattern on
                        // the header and lines.
                        pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((new Date())));

                        list.add(pospay);
                    }

                    //check column size
                    for (Object object : list) {
                        // Only header, line and payment rows go through the column-length check.
                        // No statement has run on the connection yet, so returning here leaves
                        // nothing to undo; the finally block still clears the flag and closes the
                        // connection.
                        if (object instanceof Posmas || object instanceof Posline || object instanceof Pospay) {
                            if (XposCommonUtility.checkBeanOverColumnLength(object) == true) {
                                return false;
                            }
                        }
                    }

                    // An A header that mixes exchange and new items is saved with transaction type
                    // 'B'. The change is made after the size check and before the merge, and
                    // because the same Posmas object is in the list it takes effect. The lines
                    // keep their own transaction types.
                    if ("A".equals(XposGlobal.xposlogic.xposmas.transType) && exchangeItems && normalItems) {
                        posmas.setTransType("B".charAt(0));
                    }

                    //save document
                    List<Object> entitiesToMerge = new ArrayList<>();
                    entitiesToMerge.clear();
                    entitiesToMerge.addAll(list);
                    // One merge call writes every collected entity over the shared connection. Any
                    // failure rolls back the whole document.
                    if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                        adHocConnection.rollback();
                        return false;
                    }

                    adHocConnection.commit();

                    // Published only after the commit, so callers see a saved key and document id
                    // only when the save succeeded.
                    XposGlobal.xposlogic.xposmas.unpaidRecKey = new BigDecimal(masRecKey);
                    XposGlobal.xposlogic.xposmas.unpaidDocId = unpaidDocId;

                    return true;
                } else {
                    // Reached when no document id could be produced; nothing has been written, and
                    // the rollback ends the transaction.
                    adHocConnection.rollback();
                    return false;
                }
            } catch (Throwable ex) {
                // Any error while building or saving is logged and rolled back, and the method
                // reports false.
                LOG.error("Add document failed!", ex);
                adHocConnection.rollback();
                return false;
            } finally {
                // Runs on every exit from the connection block: clears the flag raised at the
                // start and closes the connection. release does nothing when given null.
                XposGlobal.xposlogic.xposSetting.addingDocument = false;
                new XposDocumentUtility().release(preparedStatement);
                new XposDocumentUtility().release(adHocConnection);
            }
        } catch (Throwable ex) {
            LOG.error("Add document failed!", ex);
            return false;
        }
    }

    /**
     * Shared logger for every method in the class, including the calculation methods.
     */
    private static final Log LOG = LogFactory.getLog(XposDocumentUtility.class);
    /**
     * Shorter alias for BigDecimal.ZERO, used in the day-close and distribution comparisons.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Default for missing single-character flags such as vipDiscFlg and discType. getHoldDocument
     * also compares it against a line's line type.
     */
    private static final Character CHARACTER_NO = new Character('N');

    
    /**
     * Resource bundle "xpos", read through the library bundle control; it supplies the label of
     * the opening-float line in day close.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    
    /**
     * First step of day close. Purges stale temporary rows, then writes a master per shop with
     * status B sales (the main shop always, plus the online shop and cigarette POS when they have
     * such sales), each with amount lines per payment method and a link row per document. It also
     * writes one combined master whose amounts fold the online and cigarette payments into the
     * main ones. Every master's vouRecKey is the combined key, which is returned on success; any
     * failure returns null.
     */
    public static synchronized BigDecimal preparePosdayendDocument() {
        try {
            
            Connection con = null;
            PreparedStatement ps = null;
	    try {
                con = Engine.getAdHocConnection();
                if (con == null) {
                    return null;
                }
                // Deletes and inserts run as one transaction, committed only at the end.
                con.setAutoCommit(false);
                
                // remove temporary day close records (negative rec keys) older than 10 days
                Calendar cal = Calendar.getInstance();
                // Temporary masters (negative keys, status A) dated more than ten days back are
                // removed. Run on the 20th of a month, this removes those dated before the 10th.
                cal.setTime(new Date());
                cal.add(Calendar.DAY_OF_MONTH, -10);
                List<Object> currResultList = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND STATUS_FLG = 'A' AND REC_KEY < 0 AND DOC_DATE < ?", Arrays.asList(new Object[] {XposGlobal.xposlogic.xposSetting.posNo, cal.getTime()}));
                // The cigarette POS is purged too, but only when a cigarette POS number is
                // configured.
                List<Object> tempResultList = XposGlobal.xposlogic.xposSetting.cigarettePosNo != null && XposGlobal.xposlogic.xposSetting.cigarettePosNo.length() != 0 ? EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND STATUS_FLG = 'A' AND REC_KEY < 0 AND DOC_DATE < ?", Arrays.asList(new Object[] {XposGlobal.xposlogic.xposSetting.cigarettePosNo, cal.getTime()})) : new ArrayList<Object>();
                if (tempResultList != null && !tempResultList.isEmpty()) {
                    currResultList.addAll(tempResultList);
                }
                // Each stale master is removed child-first: document links, then amounts, then the
                // master. Any failed delete returns null without a commit.
                if (currResultList != null && !currResultList.isEmpty()) {
                    for (Object currBean : currResultList) {
                        BigDecimal delRecKey = ((PosDayCloseMas) currBean).getRecKey();

                        boolean exec = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[] {delRecKey}), con);
                        if (!exec) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_DOC, delRecKey:" + delRecKey);
                            return null;
                        }
                        exec = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[] {delRecKey}), con);
                        if (!exec) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_AMT, delRecKey:" + delRecKey);
                            return null;
                        }
                        exec = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(new Object[] {delRecKey}), con);
                        if (!exec) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_MAS, delRecKey:" + delRecKey);
                            return null;
                        }
                    }
                }
                
                // Every master, amount and document row built below goes into this list for a
                // single merge.
                List<Object> posDayCloseAmtTmpList = new ArrayList<Object>();
                // Status B documents of the main shop and POS; these become the main master's
                // document links.
                List<Object> posMasList = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = 'B'",
                        Arrays.asList(new Object[] {XposGlobal.xposlogic.xposSetting.shopId,
                                                    XposGlobal.xposlogic.xposSetting.posNo}));
                List<Object> posMasList2 = XposGlobal.xposlogic.xposSetting.onlineShopId != null && XposGlobal.xposlogic.xposSetting.onlineShopId.length() != 0 ? EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = 'B'",
                        Arrays.asList(new Object[] {XposGlobal.xposlogic.xposSetting.onlineShopId,
                                                    XposGlobal.xposlogic.xposSetting.posNo})) : new ArrayList<Object>();
                // The cigarette query filters on the POS number only, without a shop condition.
                List<Object> posMasList3 = XposGlobal.xposlogic.xposSetting.cigarettePosNo != null && XposGlobal.xposlogic.xposSetting.cigarettePosNo.length() != 0 ? EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE POS_NO = ? AND STATUS_FLG = 'B'",
                        Arrays.asList(new Object[] {XposGlobal.xposlogic.xposSetting.cigarettePosNo})) : new ArrayList<Object>();
                // Sums PAY_MONEY per payment method over the main shop's status B documents. Only
                // PM_ID and PAY_MONEY are selected into the beans, which is all the lookups below
                // read.
                List<Object> payList = LocalPersistence.getResultList(Pospay.class, "SELECT PM_ID, SUM(PAY_MONEY) PAY_MONEY FROM POSPAY WHERE DOC_ID IN (SELECT DOC_ID FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = ?) GROUP BY PM_ID",
                        new Object[]{XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.posNo, "B"});
                // The online and cigarette totals also select NAME and group by it, so one method
                // stored under two names yields two rows. They are queried only when the matching
                // document list is non-empty.
                List<Object> payList2 = posMasList2 != null && !posMasList2.isEmpty()? LocalPersistence.getResultList(Pospay.class, "SELECT PM_ID, NAME, SUM(PAY_MONEY) PAY_MONEY FROM POSPAY WHERE DOC_ID IN (SELECT DOC_ID FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = ?) GROUP BY PM_ID, NAME",
                        new Object[]{XposGlobal.xposlogic.xposSetting.onlineShopId, XposGlobal.xposlogic.xposSetting.posNo, "B"}) : new ArrayList<Object>();
                List<Object> payList3 = posMasList3 != null && !posMasList3.isEmpty()? LocalPersistence.getResultList(Pospay.class, "SELECT PM_ID, NAME, SUM(PAY_MONEY) PAY_MONEY FROM POSPAY WHERE DOC_ID IN (SELECT DOC_ID FROM POSMAS WHERE POS_NO = ? AND STATUS_FLG = ?) GROUP BY PM_ID, NAME",
                        new Object[]{XposGlobal.xposlogic.xposSetting.cigarettePosNo, "B"}) : new ArrayList<Object>();
                
                PosDayCloseMas posDayCloseMas = new PosDayCloseMas();

                // Keys count down from the negated current time. The combined master takes
                // initKey, the three shop masters initKey - 1, - 2 and - 3, and every later row
                // takes the next lower value. With initKey -1700000000000 the first amount row
                // gets -1700000000004.
                long initKey = -1L * System.currentTimeMillis();
                int seq = 0;
                
                BigDecimal tmpMasRecKey = new BigDecimal(initKey);
                BigDecimal masRecKey = new BigDecimal(initKey - ++seq);
                BigDecimal masRecKey2 = new BigDecimal(initKey - ++seq);
                BigDecimal masRecKey3 = new BigDecimal(initKey - ++seq);
                
                SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
                // The day-close number is the time of day as HHmmss, so 09:05:07 becomes 90507.
                String masNo = sdf.format(new Date());
                
                posDayCloseMas.setRecKey(masRecKey);
                posDayCloseMas.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                posDayCloseMas.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                posDayCloseMas.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                posDayCloseMas.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                posDayCloseMas.setDocDate(XposCommonUtility.getTruncDate(new Date()));
                posDayCloseMas.setMasNo(new BigDecimal(masNo));
                posDayCloseMas.setStatusFlg('A');
                posDayCloseMas.setCloseDate(new Date());
                posDayCloseMas.setCreateDate(new Date());
                posDayCloseMas.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                // A non-numeric siteNum throws here, which the catch below turns into a rollback
                // and a null result.
                posDayCloseMas.setSiteNum(Integer.parseInt(XposGlobal.xposlogic.xposSetting.siteNum));
                // Links this master to the combined record; addPosdayendDocument later finds the
                // per-shop masters through this key.
                posDayCloseMas.setVouRecKey(tmpMasRecKey.toBigInteger());
                posDayCloseAmtTmpList.add(posDayCloseMas);
                
                Integer currLineNo = 0;
                
                // An opening-float line is written only when the float is positive. Its system and
                // verified amounts are both the float, with no difference.
                if (XposGlobal.xposlogic.xposSetting.floatAmount != null && ZERO.compareTo(XposGlobal.xposlogic.xposSetting.floatAmount)<0) {
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                    currLineNo++;
                    posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                    posDayCloseAmt.setPmId("*FLOAT*");
                    posDayCloseAmt.setName(bundle.getString("STRING_OPEN_FLOAT"));
                    posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    posDayCloseAmt.setSystemAmt(XposGlobal.xposlogic.xposSetting.floatAmount);
                    posDayCloseAmt.setVerifyAmt(XposGlobal.xposlogic.xposSetting.floatAmount);
                    posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);
                    posDayCloseAmtTmpList.add(posDayCloseAmt);
                }
                
                // One amount line per configured payment method, including methods with no sales,
                // which get zero. When combined QR payment is enabled, the combined method itself
                // is skipped and its parts are listed below instead.
                for (PosPayMethod posPayMethod : XposGlobal.xposlogic.posPayMethods) {
                    if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay && posPayMethod.getPmId().equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentQrCombinePay)) {
                        continue;
                    }
                    currLineNo++;
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                
                    posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                    posDayCloseAmt.setPmId(posPayMethod.getPmId());
                    posDayCloseAmt.setName(posPayMethod.getName());
                    posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    BigDecimal payAmt = BigDecimal.ZERO;
                    
                    // payList has one row per method, so the first match is the only one; a method
                    // with no sales keeps zero.
                    for (Object bean : payList) {
                        if (posPayMethod.getPmId().equals(((Pospay)bean).getPmId())) {
                            payAmt = ((Pospay)bean).getPayMoney();
                            break;
                        }
                    }
                    
                    posDayCloseAmt.setSystemAmt(payAmt);
                    posDayCloseAmt.setVerifyAmt(payAmt);
                    posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);

                    posDayCloseAmtTmpList.add(posDayCloseAmt);
                }
                
                // With combined QR payment enabled, up to two more lines are added for the two
                // payment methods configured as its parts, each only when its id is non-empty.
                // Amounts come from the same sales totals.
                if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay) {
                    for (int tempInt = 0; tempInt < 2; tempInt++) {
                        String currPmId = tempInt == 0 ? XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat : XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay;
                        String currPmName = tempInt == 0 ? XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChatDesc : XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipayDesc;
                        if (currPmId != null && currPmId.length() != 0) {
                            currLineNo++;
                            PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();

                            posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                            posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                            posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                            posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                            posDayCloseAmt.setPmId(currPmId);
                            posDayCloseAmt.setName(currPmName);
                            posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                            BigDecimal payAmt = BigDecimal.ZERO;

                            for (Object bean : payList) {
                                if (currPmId.equals(((Pospay)bean).getPmId())) {
                                    payAmt = ((Pospay)bean).getPayMoney();
                                    break;
                                }
                            }

                            posDayCloseAmt.setSystemAmt(payAmt);
                            posDayCloseAmt.setVerifyAmt(payAmt);
                            posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);

                            posDayCloseAmtTmpList.add(posDayCloseAmt);

                        }
                    }
                }

                // A configured prepaid-card payment method gets its own amount line, looked up the
                // same way.
                if (XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId != null && XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId.length() != 0) {
                    currLineNo++;
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();

                    posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                    posDayCloseAmt.setPmId(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId);
                    posDayCloseAmt.setName(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmName);
                    posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    BigDecimal payAmt = BigDecimal.ZERO;

                    for (Object bean : payList) {
                        if (XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId.equals(((Pospay)bean).getPmId())) {
                            payAmt = ((Pospay)bean).getPayMoney();
                            break;
                        }
                    }

                    posDayCloseAmt.setSystemAmt(payAmt);
                    posDayCloseAmt.setVerifyAmt(payAmt);
                    posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);

                    posDayCloseAmtTmpList.add(posDayCloseAmt);
                }

                // One link row per status B document ties the sale to this master. Its key uses
                // seq++ followed by initKey - seq, which steps the same way as ++seq.
                if (posMasList != null && posMasList.size() > 0) {
                    for (int i = 0; i < posMasList.size(); i++) {
                        seq++;
                        Posmas posmas = (Posmas) posMasList.get(i);
                        PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();

                        posDayCloseDoc.setMainRecKey(masRecKey.toBigInteger());
                        posDayCloseDoc.setMasRecKey(masRecKey.toBigInteger());
                        posDayCloseDoc.setPosDocDate(posmas.getDocDate());
                        posDayCloseDoc.setPosDocId(posmas.getDocId());
                        posDayCloseDoc.setPosDocMasNo(posmas.getMasNo());
                        posDayCloseDoc.setRecKey(new BigDecimal(initKey - seq));
                        posDayCloseDoc.setTraceRecKey(posmas.getTraceRecKey());
                        
                        posDayCloseAmtTmpList.add(posDayCloseDoc);
                    }
                }
                
                // The online shop gets its own master only when it has status B sales. Its amount
                // lines come straight from the grouped totals, not from the configured methods,
                // and its line numbers restart at 1.
                if (posMasList2 != null && !posMasList2.isEmpty()) {
                    posDayCloseMas = new PosDayCloseMas();

                    posDayCloseMas.setRecKey(masRecKey2);
                    posDayCloseMas.setOrgId(XposGlobal.xposlogic.xposSetting.onlineOrgId);
                    posDayCloseMas.setLocId(XposGlobal.xposlogic.xposSetting.onlineLocId);
                    posDayCloseMas.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                    posDayCloseMas.setShopId(XposGlobal.xposlogic.xposSetting.onlineShopId);
                    posDayCloseMas.setDocDate(XposCommonUtility.getTruncDate(new Date()));
                    posDayCloseMas.setMasNo(new BigDecimal(masNo));
                    posDayCloseMas.setStatusFlg('A');
                    posDayCloseMas.setCloseDate(new Date());
                    posDayCloseMas.setCreateDate(new Date());
                    posDayCloseMas.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                    posDayCloseMas.setSiteNum(Integer.parseInt(XposGlobal.xposlogic.xposSetting.siteNum));
                    posDayCloseMas.setVouRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmpList.add(posDayCloseMas);
                    currLineNo = 0;
                    for (Object object : payList2) {
                        Pospay pospay = (Pospay) object;
                        currLineNo++;

                        PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();

                        posDayCloseAmt.setMainRecKey(masRecKey2.toBigInteger());
                        posDayCloseAmt.setMasRecKey(masRecKey2.toBigInteger());
                        posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                        posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                        posDayCloseAmt.setPmId(pospay.getPmId());
                        posDayCloseAmt.setName(pospay.getName());
                        posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);

                        BigDecimal payAmt = pospay.getPayMoney();

                        posDayCloseAmt.setSystemAmt(payAmt);
                        posDayCloseAmt.setVerifyAmt(payAmt);
                        posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);

                        posDayCloseAmtTmpList.add(posDayCloseAmt);
                    }
                    if (posMasList2.size() > 0) {
                        for (int i = 0; i < posMasList2.size(); i++) {
                            seq++;
                            Posmas posmas = (Posmas) posMasList2.get(i);
                            PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();

                            posDayCloseDoc.setMainRecKey(masRecKey2.toBigInteger());
                            posDayCloseDoc.setMasRecKey(masRecKey2.toBigInteger());
                            posDayCloseDoc.setPosDocDate(posmas.getDocDate());
                            posDayCloseDoc.setPosDocId(posmas.getDocId());
                            posDayCloseDoc.setPosDocMasNo(posmas.getMasNo());
                            posDayCloseDoc.setRecKey(new BigDecimal(initKey - seq));
                            posDayCloseDoc.setTraceRecKey(posmas.getTraceRecKey());

                            posDayCloseAmtTmpList.add(posDayCloseDoc);
                        }
                    }
                }
                // The cigarette POS master works like the online one, with the cigarette org,
                // location, POS and shop ids.
                if (posMasList3 != null && !posMasList3.isEmpty()) {
                    posDayCloseMas = new PosDayCloseMas();

                    posDayCloseMas.setRecKey(masRecKey3);
                    posDayCloseMas.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                    posDayCloseMas.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                    posDayCloseMas.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                    posDayCloseMas.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                    posDayCloseMas.setDocDate(XposCommonUtility.getTruncDate(new Date()));
                    posDayCloseMas.setMasNo(new BigDecimal(masNo));
                    posDayCloseMas.setStatusFlg('A');
                    posDayCloseMas.setCloseDate(new Date());
                    posDayCloseMas.setCreateDate(new Date());
                    posDayCloseMas.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                    posDayCloseMas.setSiteNum(Integer.parseInt(XposGlobal.xposlogic.xposSetting.siteNum));
                    posDayCloseMas.setVouRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmpList.add(posDayCloseMas);
                    currLineNo = 0;
                    for (Object object : payList3) {
                        Pospay pospay = (Pospay) object;
                        currLineNo++;

                        PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();

                        posDayCloseAmt.setMainRecKey(masRecKey3.toBigInteger());
                        posDayCloseAmt.setMasRecKey(masRecKey3.toBigInteger());
                        posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                        posDayCloseAmt.setLineNo(new BigDecimal(currLineNo));
                        posDayCloseAmt.setPmId(pospay.getPmId());
                        posDayCloseAmt.setName(pospay.getName());
                        posDayCloseAmt.setCurrId(XposGlobal.xposlogic.xposSetting.currId);

                        BigDecimal payAmt = pospay.getPayMoney();

                        posDayCloseAmt.setSystemAmt(payAmt);
                        posDayCloseAmt.setVerifyAmt(payAmt);
                        posDayCloseAmt.setDiffAmt(BigDecimal.ZERO);

                        posDayCloseAmtTmpList.add(posDayCloseAmt);
                    }
                    if (posMasList3.size() > 0) {
                        for (int i = 0; i < posMasList3.size(); i++) {
                            seq++;
                            Posmas posmas = (Posmas) posMasList3.get(i);
                            PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();

                            posDayCloseDoc.setMainRecKey(masRecKey3.toBigInteger());
                            posDayCloseDoc.setMasRecKey(masRecKey3.toBigInteger());
                            posDayCloseDoc.setPosDocDate(posmas.getDocDate());
                            posDayCloseDoc.setPosDocId(posmas.getDocId());
                            posDayCloseDoc.setPosDocMasNo(posmas.getMasNo());
                            posDayCloseDoc.setRecKey(new BigDecimal(initKey - seq));
                            posDayCloseDoc.setTraceRecKey(posmas.getTraceRecKey());

                            posDayCloseAmtTmpList.add(posDayCloseDoc);
                        }
                    }
                }
                
                // The combined master uses the returned key as both its record key and its
                // vouRecKey. It has amount lines but no document links.
                PosDayCloseMas posDayCloseMasTmp = new PosDayCloseMas();
                posDayCloseMasTmp.setRecKey(tmpMasRecKey);
                posDayCloseMasTmp.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                posDayCloseMasTmp.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                posDayCloseMasTmp.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                posDayCloseMasTmp.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                posDayCloseMasTmp.setDocDate(XposCommonUtility.getTruncDate(new Date()));
                posDayCloseMasTmp.setMasNo(new BigDecimal(masNo));
                posDayCloseMasTmp.setStatusFlg('A');
                posDayCloseMasTmp.setCloseDate(new Date());
                posDayCloseMasTmp.setCreateDate(new Date());
                posDayCloseMasTmp.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                posDayCloseMasTmp.setSiteNum(Integer.parseInt(XposGlobal.xposlogic.xposSetting.siteNum));
                posDayCloseMasTmp.setVouRecKey(tmpMasRecKey.toBigInteger());
                posDayCloseAmtTmpList.add(posDayCloseMasTmp);
                
                // Kept apart from the main list so that the merge step below searches only the
                // combined master's amounts.
                List<PosDayCloseAmt> posDayCloseAmtTmpList2 = new ArrayList<PosDayCloseAmt>();
                
                currLineNo = 0;
                // The next blocks rebuild the main shop's float, payment-method, QR and prepaid
                // lines under the combined master, in the same order and with the same amounts as
                // for the main master.
                if (XposGlobal.xposlogic.xposSetting.floatAmount != null && ZERO.compareTo(XposGlobal.xposlogic.xposSetting.floatAmount)<0) {
                    PosDayCloseAmt posDayCloseAmtTmp = new PosDayCloseAmt();
                    currLineNo++;
                    
                    posDayCloseAmtTmp.setMainRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmp.setMasRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmp.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmtTmp.setLineNo(new BigDecimal(currLineNo));
                    posDayCloseAmtTmp.setPmId("*FLOAT*");
                    posDayCloseAmtTmp.setName(bundle.getString("STRING_OPEN_FLOAT"));
                    posDayCloseAmtTmp.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    posDayCloseAmtTmp.setSystemAmt(XposGlobal.xposlogic.xposSetting.floatAmount);
                    posDayCloseAmtTmp.setVerifyAmt(XposGlobal.xposlogic.xposSetting.floatAmount);
                    posDayCloseAmtTmp.setDiffAmt(BigDecimal.ZERO);
                    posDayCloseAmtTmpList2.add(posDayCloseAmtTmp);
                }
                
                for (PosPayMethod posPayMethod : XposGlobal.xposlogic.posPayMethods) {
                    if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay && posPayMethod.getPmId().equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentQrCombinePay)) {
                        continue;
                    }
                    currLineNo++;
                    PosDayCloseAmt posDayCloseAmtTmp = new PosDayCloseAmt();

                    posDayCloseAmtTmp.setMainRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmp.setMasRecKey(tmpMasRecKey.toBigInteger());
                    posDayCloseAmtTmp.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmtTmp.setLineNo(new BigDecimal(currLineNo));
                    posDayCloseAmtTmp.setPmId(posPayMethod.getPmId());
                    posDayCloseAmtTmp.setName(posPayMethod.getName());
                    posDayCloseAmtTmp.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    BigDecimal payAmt = BigDecimal.ZERO;
                    
                    for (Object bean : payList) {
                        if (posPayMethod.getPmId().equals(((Pospay)bean).getPmId())) {
                            payAmt = ((Pospay)bean).getPayMoney();
                            break;
                        }
                    }
                    
                    posDayCloseAmtTmp.setSystemAmt(payAmt);
                    posDayCloseAmtTmp.setVerifyAmt(payAmt);
                    posDayCloseAmtTmp.setDiffAmt(BigDecimal.ZERO);

                    posDayCloseAmtTmpList2.add(posDayCloseAmtTmp);
                }
                
                if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay) {
                    for (int tempInt = 0; tempInt < 2; tempInt++) {
                        String currPmId = tempInt == 0 ? XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat : XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay;
                        String currPmName = tempInt == 0 ? XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChatDesc : XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipayDesc;
                        if (currPmId != null && currPmId.length() != 0) {
                            currLineNo++;
                            PosDayCloseAmt posDayCloseAmtTmp = new PosDayCloseAmt();

                            posDayCloseAmtTmp.setMainRecKey(tmpMasRecKey.toBigInteger());
                            posDayCloseAmtTmp.setMasRecKey(tmpMasRecKey.toBigInteger());
                            posDayCloseAmtTmp.setRecKey(new BigDecimal(initKey - ++seq));
                            posDayCloseAmtTmp.setLineNo(new BigDecimal(currLineNo));
                            posDayCloseAmtTmp.setPmId(currPmId);
                            posDayCloseAmtTmp.setName(currPmName);
                            posDayCloseAmtTmp.setCurrId(XposGlobal.xposlogic.xposSetting.currId);
                            BigDecimal payAmt = BigDecimal.ZERO;

                            for (Object bean : payList) {
                                if (currPmId.equals(((Pospay)bean).getPmId())) {
                                    payAmt = ((Pospay)bean).getPayMoney();
                                    break;
                                }
                            }

                            posDayCloseAmtTmp.setSystemAmt(payAmt);
                            posDayCloseAmtTmp.setVerifyAmt(payAmt);
                            posDayCloseAmtTmp.setDiffAmt(BigDecimal.ZERO);

                            posDayCloseAmtTmpList2.add(posDayCloseAmtTmp);

                        }
                    }
                }
                
                // merge the online and cigarette payments into the combined temporary record
                for (int tempInt = 0; tempInt < 2; tempInt++) {
                    // Online payments are merged in first, then cigarette payments.
                    List<Object> payListTemp = tempInt == 0 ? payList2 : payList3;
                    if (payListTemp != null && !payListTemp.isEmpty()) {
                        
                        for (Object object : payListTemp) {
                            Pospay pospay = (Pospay) object;
                            boolean isFind = false;
                            // A method already present has the payment added to its system amount
                            // only. The verified amount and the zero difference stay as they were.
                            // Example: main cash 100 and online cash 40 give system 140 and
                            // verified 100.
                            for (PosDayCloseAmt currPosDayCloseAmt : posDayCloseAmtTmpList2) {
                                if (pospay.getPmId().equals(currPosDayCloseAmt.getPmId())) {
                                    currPosDayCloseAmt.setSystemAmt(currPosDayCloseAmt.getSystemAmt().add(pospay.getPayMoney()));
                                    isFind = true;
                                    break;
                                }
                            }

                            // A method not yet present is appended with the next consecutive line
                            // number, one past the current list size.
                            if (!isFind) {
                                PosDayCloseAmt posDayCloseAmtTmp = new PosDayCloseAmt();

                                posDayCloseAmtTmp.setMainRecKey(tmpMasRecKey.toBigInteger());
                                posDayCloseAmtTmp.setMasRecKey(tmpMasRecKey.toBigInteger());
                                posDayCloseAmtTmp.setRecKey(new BigDecimal(initKey - ++seq));
                                posDayCloseAmtTmp.setLineNo(new BigDecimal(posDayCloseAmtTmpList2.size() + 1));
                                posDayCloseAmtTmp.setPmId(pospay.getPmId());
                                posDayCloseAmtTmp.setName(pospay.getName());
                                posDayCloseAmtTmp.setCurrId(XposGlobal.xposlogic.xposSetting.currId);

                                BigDecimal payAmt = pospay.getPayMoney();

                                posDayCloseAmtTmp.setSystemAmt(payAmt);
                                posDayCloseAmtTmp.setVerifyAmt(payAmt);
                                posDayCloseAmtTmp.setDiffAmt(BigDecimal.ZERO);

                                posDayCloseAmtTmpList2.add(posDayCloseAmtTmp);
                            }

                        }
                    }
                }
                
                // The combined master's amounts follow all per-shop rows in the merge list.
                posDayCloseAmtTmpList.addAll(posDayCloseAmtTmpList2);
                
                boolean exec = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(posDayCloseAmtTmpList, con);
                if (!exec) {
                    return null;
                }

                // Hold rows dated before today are cleared in the same transaction.
                exec = EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_DATE < ?", Arrays.asList(new Object[] {BusinessUtility.today()}), con);
                exec = EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_DATE < ?", Arrays.asList(new Object[] {BusinessUtility.today()}), con);
                
                con.commit();
                // The caller passes this key to addPosdayendDocument(BigDecimal) to finish the day
                // close.
                return tmpMasRecKey;
                
            } catch (Throwable t) {
                    // Rolls back the purge and inserts, so a failed preparation leaves no new
                    // temporary rows.
                    LOG.error(t);
                    if (con != null) {
                        con.rollback();
                    }
                    return null;
            } finally {
                    new XposDocumentUtility().release(ps);
                    new XposDocumentUtility().release(con);
            }
            
        } catch (Throwable t) {
            LOG.error(t);
            return null;
        }
    }

	/**
	 * Second step of day close. Each per-shop master linked to the combined record is gathered
	 * with its amount and document rows and handed to the private overload, together with a
	 * running index of 1, 2 or 3. The method returns true once the loop finishes, whatever each
	 * finalization returned. The finally block always deletes the combined record's rows and
	 * empties both hold tables, even when an exception escapes.
	 */
	public static synchronized boolean addPosdayendDocument(BigDecimal masRecKeyTmp) {
        try {
        	List<Object> list = new ArrayList();
            // Selects masters linked to the combined key while excluding the combined master
            // itself.
            List<Object> entities = LocalPersistence.getResultList(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE VOU_REC_KEY = ? AND REC_KEY != ?", new Object[]{masRecKeyTmp, masRecKeyTmp});
            PosDayCloseMas posDayCloseMas = null;
            BigDecimal masRecKey;
            int i = 0;
            // The loop variable entities is reassigned inside the loop. The for-each keeps the
            // iterator of the original master list, so iteration is not affected.
            for (Object entity : entities) {
            	// The list is cleared for each master, so each call gets exactly one master with
            	// its own amounts and links.
            	list.clear();
            	list.add(entity);
                masRecKey = ((PosDayCloseMas) entity).getRecKey();
                
                entities = LocalPersistence.getResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", new Object[]{masRecKey});
                list.addAll(entities);
                
                entities = LocalPersistence.getResultList(PosDayCloseDoc.class, "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", new Object[]{masRecKey});
                list.addAll(entities);
                
                // The index is appended to the day-close number in the overload, keeping numbers
                // distinct when several masters are finished within the same second.
                i++;
                new XposDocumentUtility().addPosdayendDocument(list, i);
            }
			return true;
		} finally {
			// the temporary day-close rows and the hold tables are always cleared
			EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{masRecKeyTmp}));
			// These deletes run without an explicit connection and so are not part of any
			// finalization transaction.
			EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{masRecKeyTmp}));
			EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(new Object[]{masRecKeyTmp}));
			EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD", Collections.EMPTY_LIST);
			EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD", Collections.EMPTY_LIST);
		}
    }
	
    /**
     * Closes a Statement, ResultSet or Connection. Anything else, including null, is ignored.
     * Errors from close are logged and not rethrown, so cleanup in finally blocks cannot mask the
     * original result.
     */
    private void release(Object resource) {
        try {
    		if (resource instanceof Statement) {
    			((Statement) resource).close();
    		} else if (resource instanceof ResultSet) {
    			((ResultSet) resource).close();
    		} else if (resource instanceof Connection) {
    			((Connection) resource).close();
    		}
        } catch (Throwable t) {
            LOG.error(t);
        }
    }

    /**
     * Parks the current sale in the hold tables as one header and its lines, with no payments. On
     * success it broadcasts the hold id, records an audit entry, resets xposlogic and reloads
     * default header values. On failure it returns false and leaves the sale in memory.
     */
    public static synchronized boolean addHoldDocument() {
        List<Object> entityBeanList = new ArrayList<>();
        try {
            // The header key is the negated current time in milliseconds.
            String masRecKey = -1l * System.currentTimeMillis() + "";
            Date now = new Date();
            // is Cigarette
            boolean boolIsCigaretteSales = (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0);
            // Reset Tax, Currency value in xpos to default value
            XposGlobal.xposlogic.xposmas.currId = XposGlobal.xposlogic.xposSetting.currId;
            XposGlobal.xposlogic.xposmas.currRate = XposGlobal.xposlogic.xposSetting.currRate;
            // The tax flag, id and rate on the header come from the cigarette or regular settings,
            // matching the kind of sale.
            XposGlobal.xposlogic.xposmas.taxFlg = boolIsCigaretteSales ? XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg : XposGlobal.xposlogic.xposSetting.taxFlg;
            XposGlobal.xposlogic.xposmas.taxId = boolIsCigaretteSales ? XposGlobal.xposlogic.xposSetting.cigaretteTaxId : XposGlobal.xposlogic.xposSetting.taxId;
            XposGlobal.xposlogic.xposmas.taxRate = boolIsCigaretteSales ? XposGlobal.xposlogic.xposSetting.cigaretteTaxRate : XposGlobal.xposlogic.xposSetting.taxRate;
            // User id
            XposGlobal.xposlogic.xposmas.userId = XposGlobal.xposlogic.xposSetting.userId;
            // get mas no
            try {
                // The next hold number is the largest MAS_NO held for the POS plus one, so a
                // maximum of 7 gives 8. An empty result gives 1, and any exception while reading
                // also falls back to 1.
                List<Object> posmasList = LocalPersistence.getResultList(
                        PosmasHold.class,
                        "SELECT MAX(MAS_NO) AS MAS_NO FROM POSMAS_HOLD WHERE POS_NO = ? ",
                        new Object[]{boolIsCigaretteSales ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo});
                XposGlobal.xposlogic.xposmas.masNo = (posmasList == null || posmasList.isEmpty()) ? 1 : ((PosmasHold) posmasList.get(0)).getMasNo().intValue() + 1;
            } catch (Exception ex) {
                XposGlobal.xposlogic.xposmas.masNo = 1;
            }
            // The hold document id is built from the hold number and the current time, separately
            // from the sale numbering.
            XposGlobal.xposlogic.xposmas.docId = XposCommonUtility.getHoldDocIdForNewDocument(boolIsCigaretteSales, now, XposGlobal.xposlogic.xposmas.masNo);
            //******* Fill Data into POSMAS .Start *******
            PosmasHold posmas = new PosmasHold();
            if (boolIsCigaretteSales) {
                posmas.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                posmas.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                posmas.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                posmas.setShopName(XposGlobal.xposlogic.xposSetting.cigaretteShopName);
                posmas.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
            } else {
                posmas.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                posmas.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                posmas.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                posmas.setShopName(XposGlobal.xposlogic.xposSetting.shopName);
                posmas.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
            }

            // Hold rows keep amounts as they are in memory, whatever the transaction type; only
            // createDocument applies the E/J sign rule.
            posmas.setBeforeDisc(XposGlobal.xposlogic.xposmas.beforeDisc == null ? null : XposGlobal.xposlogic.xposmas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setCardNo(XposGlobal.xposlogic.xposmas.vipCardNo);
            posmas.setChange(XposGlobal.xposlogic.xposmas.change == null ? null : XposGlobal.xposlogic.xposmas.change.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setChristianName(XposGlobal.xposlogic.xposmas.vipChristianName);
            posmas.setClassId(XposGlobal.xposlogic.xposmas.vipClassId);
            // Points and deposit are stored as zero, since a held sale has not been settled.
            posmas.setCumPts(BigDecimal.ZERO);
            posmas.setCurrId(XposGlobal.xposlogic.xposmas.currId);
            posmas.setCurrRate(XposGlobal.xposlogic.xposmas.currRate == null ? null : XposGlobal.xposlogic.xposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setDepositType("");
            posmas.setDocId(XposGlobal.xposlogic.xposmas.docId);
            posmas.setDocDate(XposCommonUtility.getTruncDate(now));
            posmas.setEmpId1(XposGlobal.xposlogic.xposmas.empId1);
            posmas.setEmpId2(XposGlobal.xposlogic.xposmas.empId2);
            posmas.setGrantTotal(XposGlobal.xposlogic.xposmas.grandTotal == null ? null : XposGlobal.xposlogic.xposmas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setGrantTotalDeposit(BigDecimal.ZERO);
            posmas.setLineCount(XposGlobal.xposlogic.xposlineList.size());
            posmas.setLumpsumDisc(XposGlobal.xposlogic.xposmas.lumpsuDisc == null ? null : XposGlobal.xposlogic.xposmas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
            posmas.setName(XposGlobal.xposlogic.xposmas.vipName);
            posmas.setPayMoney(XposGlobal.xposlogic.xposmas.payMoney == null ? null : XposGlobal.xposlogic.xposmas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setPayVoucher(XposGlobal.xposlogic.xposmas.payVoucher == null ? null : XposGlobal.xposlogic.xposmas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setPayCount(XposGlobal.xposlogic.xpospayList.size());
            posmas.setReceivable(XposGlobal.xposlogic.xposmas.receivable == null ? null : XposGlobal.xposlogic.xposmas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setReceive(XposGlobal.xposlogic.xposmas.receive == null ? null : XposGlobal.xposlogic.xposmas.receive.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setRecKey(new BigDecimal(masRecKey));
            posmas.setRefDocId(XposGlobal.xposlogic.xposmas.refDocId);
            posmas.setRefNo(XposGlobal.xposlogic.xposmas.refNo);
            posmas.setRemark(XposGlobal.xposlogic.xposmas.remark);
            posmas.setRefShopId(XposGlobal.xposlogic.xposmas.refShopId);
            // Every hold header is saved with status 'A'.
            posmas.setStatusFlg('A');
            posmas.setTaxFlg(XposGlobal.xposlogic.xposmas.taxFlg == null ? null : XposGlobal.xposlogic.xposmas.taxFlg.charAt(0));
            posmas.setTaxId(XposGlobal.xposlogic.xposmas.taxId);
            posmas.setTaxRate(XposGlobal.xposlogic.xposmas.taxRate == null ? null : XposGlobal.xposlogic.xposmas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
            // Tax reference and invoice numbers are kept only for E and J sales.
            if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                posmas.setTaxRefNo(XposGlobal.xposlogic.xposmas.taxRefNo);
                posmas.setTaxInvNo(XposGlobal.xposlogic.xposmas.taxInvNo);
            }
            posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            posmas.setTotalDisc(XposGlobal.xposlogic.xposmas.totalDisc == null ? null : XposGlobal.xposlogic.xposmas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setTotalNet(XposGlobal.xposlogic.xposmas.totalNet == null ? null : XposGlobal.xposlogic.xposmas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setTotalTax(XposGlobal.xposlogic.xposmas.totalTax == null ? null : XposGlobal.xposlogic.xposmas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
            // Stored as an empty string; getHoldDocument replaces only a null trace key with the
            // record key.
            posmas.setTraceRecKey("");
            posmas.setTransType(XposGlobal.xposlogic.xposmas.transType == null ? null : XposGlobal.xposlogic.xposmas.transType.charAt(0));
            posmas.setVipId(XposGlobal.xposlogic.xposmas.vipID == null || XposGlobal.xposlogic.xposmas.vipID.trim().length() == 0 ? null : XposGlobal.xposlogic.xposmas.vipID);
            posmas.setPmId(XposGlobal.xposlogic.xposmas.pmId);
            posmas.setHeadCount(XposGlobal.xposlogic.xposmas.headCount);
            posmas.setZoneId(XposGlobal.xposlogic.xposmas.tableId);
            posmas.setCheckin(XposGlobal.xposlogic.xposmas.checkIn);
            posmas.setCheckout(XposGlobal.xposlogic.xposmas.checkOut);
            posmas.setSourceId(XposGlobal.xposlogic.xposmas.sourceId);
            posmas.setDaddrName(XposGlobal.xposlogic.xposmas.daddrName);
            posmas.setDaddress1(XposGlobal.xposlogic.xposmas.daddress1);
            posmas.setDaddress2(XposGlobal.xposlogic.xposmas.daddress2);
            posmas.setDaddress3(XposGlobal.xposlogic.xposmas.daddress3);
            posmas.setDaddress4(XposGlobal.xposlogic.xposmas.daddress4);
            posmas.setDcityId(XposGlobal.xposlogic.xposmas.dcityId);
            posmas.setDstateId(XposGlobal.xposlogic.xposmas.dstateId);
            posmas.setDcountryId(XposGlobal.xposlogic.xposmas.dcountryId);
            posmas.setDpostalcode(XposGlobal.xposlogic.xposmas.dpostalcode);
            posmas.setDphone(XposGlobal.xposlogic.xposmas.dphone);
            posmas.setDfax(XposGlobal.xposlogic.xposmas.dfax);
            posmas.setDzoneId(XposGlobal.xposlogic.xposmas.dzoneId);
            posmas.setDattnTo(XposGlobal.xposlogic.xposmas.dattnTo);
            posmas.setCreateDate(now);
            posmas.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
            posmas.setLastupdate(now);
            posmas.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
            //******* Fill Data into POSMAS .End *******
            entityBeanList.add(posmas);
            // POSLINE
            BigDecimal lineRecKey = BigDecimal.ZERO;
            for (int i = 0; i < XposGlobal.xposlogic.xposlineList.size(); i++) {
                PoslineHold posline = new PoslineHold();
                // Sets the current line directly from the list rather than through getXposline.
                XposGlobal.xposlogic.xposline = XposGlobal.xposlogic.xposlineList.get(i);
                posline.setMainRecKey(new BigInteger(masRecKey));
                posline.setMasRecKey(new BigInteger(masRecKey));
                // The line key is the negated sum of the current time and the 1-based position. At
                // time 1700000000000 the first line gets -1700000000001. The header key was taken
                // earlier, so line keys fall below it.
                lineRecKey = new BigDecimal(System.currentTimeMillis()).add(new BigDecimal(i + 1)).multiply(XposConstants.MINUS_ONE);
                posline.setRecKey(lineRecKey);
                posline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                if (boolIsCigaretteSales) {
                    posline.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                    posline.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                    posline.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                    posline.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                } else {
                    posline.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                    posline.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                    posline.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                    posline.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                }
                posline.setBatchId1("");
                posline.setBatchId2("");
                posline.setBatchId3("");
                posline.setBatchId4("");
                posline.setCamPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setCashCarryFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg);
                posline.setTakeawayFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg);
                posline.setCurrId(XposGlobal.xposlogic.xposmas.currId);
                posline.setCurrRate(XposGlobal.xposlogic.xposmas.currRate == null ? null : XposGlobal.xposlogic.xposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setDiscChr(XposGlobal.xposlogic.xposline.structEpbPosLine.discChr);
                posline.setDiscId(XposGlobal.xposlogic.xposline.structEpbPosLine.discId);
                posline.setDiscName(XposGlobal.xposlogic.xposline.structEpbPosLine.discName);
                posline.setDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                // A missing or empty discount type is stored as 'N'.
                posline.setDiscType(XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) ? CHARACTER_NO.charValue() : XposGlobal.xposlogic.xposline.structEpbPosLine.discType.charAt(0));
                // Hold lines store the untruncated current time as their date, unlike the header,
                // which is truncated.
                posline.setDocDate(now);
                posline.setDocId(XposGlobal.xposlogic.xposmas.docId);
                posline.setEmpId1(XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId1) ? XposGlobal.xposlogic.xposmas.empId1 : XposGlobal.xposlogic.xposline.structEpbPosLine.empId1);
                posline.setEmpId2(XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId2) ? XposGlobal.xposlogic.xposmas.empId2 : XposGlobal.xposlogic.xposline.structEpbPosLine.empId2);
                posline.setHeadFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.charAt(0));
                posline.setLineTax(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineTotal(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineTotalAftdisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineTotalNet(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineType(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineType.charAt(0));
                posline.setListPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId);
                posline.setSubMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId);
                posline.setSubMcRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark);
                posline.setPbcamCode(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode);
                posline.setPbcamLocId(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId);
                posline.setPbcamDocId(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId);
                posline.setPbcamRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey.toBigInteger());
                posline.setMinPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setModel(XposGlobal.xposlogic.xposline.structEpbPosLine.model);
                posline.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                posline.setNetPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setOriRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey);
                posline.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                // Stores lineFixedCamPts truncated to 9 decimals.
                posline.setPts(XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts.setScale(9, BigDecimal.ROUND_DOWN));
                if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && XposGlobal.xposlogic.xposline.structEpbPosLine.svId != null && XposGlobal.xposlogic.xposline.structEpbPosLine.svId.trim().length() != 0) {
                    posline.setRef1(XposGlobal.xposlogic.xposline.structEpbPosLine.svId);
                } else {
                    posline.setRef1(XposGlobal.xposlogic.xposline.structEpbPosLine.ref1);
                }
                posline.setRef2(XposGlobal.xposlogic.xposline.structEpbPosLine.ref2);
                posline.setRef3(XposGlobal.xposlogic.xposline.structEpbPosLine.ref3);
                posline.setRef4(XposGlobal.xposlogic.xposline.structEpbPosLine.ref4);
                posline.setRefNo(XposGlobal.xposlogic.xposline.structEpbPosLine.refNo);
                posline.setPassCode(XposGlobal.xposlogic.xposline.structEpbPosLine.passCode);
                posline.setRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.remark);
                posline.setSrcCode(XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode);
                posline.setSrcDocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId);
                posline.setSrcLineRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey);
                posline.setSrcLocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId);
                posline.setSrcRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey);
                posline.setSrnId(XposGlobal.xposlogic.xposline.structEpbPosLine.srnId);
                posline.setStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                posline.setStkQty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setStkattr1(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1);
                posline.setStkattr1Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id);
                posline.setStkattr2(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2);
                posline.setStkattr2Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id);
                posline.setStkattr3(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3);
                posline.setStkattr3Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id);
                posline.setStkattr4(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4);
                posline.setStkattr4Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id);
                posline.setStkattr5(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5);
                posline.setStkattr5Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id);
                posline.setStoreId(XposGlobal.xposlogic.xposSetting.storeId);
                posline.setTaxFlg(XposGlobal.xposlogic.xposmas.taxFlg == null ? null : XposGlobal.xposlogic.xposmas.taxFlg.charAt(0));
                posline.setTaxId(XposGlobal.xposlogic.xposline.structEpbPosLine.taxId);
                posline.setTaxRate(XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setTraceRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey);
                posline.setTransType(XposGlobal.xposlogic.xposline.structEpbPosLine.transType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.transType.charAt(0));
                posline.setUomId(XposGlobal.xposlogic.xposline.structEpbPosLine.uomId);
                posline.setApproveEmpId(XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId);
                posline.setVipDiscFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg == null ? CHARACTER_NO.charValue() : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg.charAt(0));
                if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                    posline.setTaxRefNo(XposGlobal.xposlogic.xposmas.taxRefNo);
                    posline.setTaxInvNo(XposGlobal.xposlogic.xposmas.taxInvNo);
                }
                // Same VIP discount rule as createDocument, except that the default discount is
                // stored here without truncation.
                if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemCal) && XposGlobal.xposlogic.xposline.structEpbPosLine.lineType != null && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                    posline.setVipDisc(XposGlobal.xposlogic.xposSetting.defDiscNum);
                } else {
                    if ((XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg == null ? "N" : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg).equals("Y")) {
                        posline.setVipDisc(XposGlobal.xposlogic.xposmas.vipDisc == null ? null : XposGlobal.xposlogic.xposmas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posline.setVipDisc(XposGlobal.xposlogic.xposSetting.defDiscNum);
                    }
                }
                posline.setVipId(XposGlobal.xposlogic.xposmas.vipID == null || XposGlobal.xposlogic.xposmas.vipID.trim().length() == 0 ? null : XposGlobal.xposlogic.xposmas.vipID);
                posline.setCreateDate(now);
                posline.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                posline.setLastupdate(now);
                posline.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
                posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
                entityBeanList.add(posline);
            }
            // Persists the header and all lines in one call. The follow-up steps run only after it
            // reports success.
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(entityBeanList)) {
                PosDatagramSocket.hold(XposGlobal.xposlogic.xposmas.docId);
                XposAuditTrack.recordAuditTrackForOperation(XposAuditTrack.HOLD, XposGlobal.xposlogic.xposmas.empId1);
                // Resets the shared logic for the configured org, location and app code, clearing
                // the held sale from memory before defaults are reloaded.
                XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.appCode);
                XposCommonUtility.defValueToPosmas();
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("Add hold document failed!", throwable);
            return false;
        }
    }

    /*
     * Loads the POS document with the given id (header, lines and, if asked for, payments)
     * into the shared XPOS state, either for a reprint or for a return.
     */
    public static boolean getDocument(String basicAction, String docId, boolean showPayDetails) {
        // Used to compare the calendar days of the stored document date and creation time.
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");

        // REPRINT reads from the local database only. The header and the lines must exist, and so
        // must the payments when pay details are asked for; otherwise false is returned before any
        // shared state is changed.
        if ("REPRINT".equals(basicAction)) {
            List<Object> posmasList = LocalPersistence.getResultList(
                    Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            if (posmasList == null || posmasList.isEmpty()) {
                return false;
            }
            List<Object> poslineList = LocalPersistence.getResultList(
                    Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
            if (poslineList == null || poslineList.isEmpty()) {
                return false;
            }
            
            List<Object> pospayList = null;
            if(showPayDetails) {
                pospayList = LocalPersistence.getResultList(
                        Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
                if (pospayList == null || pospayList.isEmpty()) {
                    return false;
                }
            }           
            
            Posmas posmas = (Posmas) posmasList.get(0);

            // Amounts are loaded as absolute values, so documents saved with negated amounts
            // display as positive.
            XposGlobal.xposlogic.xposmas.beforeDisc = posmas.getBeforeDisc().abs();
            XposGlobal.xposlogic.xposmas.change = posmas.getChange().abs();
            XposGlobal.xposlogic.xposmas.cumPts = posmas.getCumPts();
            XposGlobal.xposlogic.xposmas.currId = posmas.getCurrId();
            XposGlobal.xposlogic.xposmas.currRate = posmas.getCurrRate();
            // When the document date and the creation time fall on the same day, the creation time
            // is shown, since it carries the time of day; otherwise the stored document date is
            // kept.
            XposGlobal.xposlogic.xposmas.docDate = (sf.format(posmas.getDocDate()).equals(sf.format(posmas.getCreateDate())))?
                    posmas.getCreateDate() : posmas.getDocDate();
            XposGlobal.xposlogic.xposmas.docId = posmas.getDocId();
            XposGlobal.xposlogic.xposmas.empId1 = posmas.getEmpId1();
            // Employee names are resolved again from the ids rather than read from the document.
            XposGlobal.xposlogic.xposmas.empName1 = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId1);
            XposGlobal.xposlogic.xposmas.empId2 = posmas.getEmpId2();
            XposGlobal.xposlogic.xposmas.empName2 = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId2);

            XposGlobal.xposlogic.xposmas.grandTotal = posmas.getGrantTotal().abs();
            XposGlobal.xposlogic.xposmas.lumpsuDisc = posmas.getLumpsumDisc().abs();
            XposGlobal.xposlogic.xposmas.masNo = posmas.getMasNo().intValue();
            // For a reprint, the amount due is set to the full receivable.
            XposGlobal.xposlogic.xposmas.mustPay = posmas.getReceivable().abs();
            XposGlobal.xposlogic.xposmas.payMoney = posmas.getPayMoney().abs();
            XposGlobal.xposlogic.xposmas.payVoucher = posmas.getPayVoucher().abs();
            XposGlobal.xposlogic.xposmas.posNo = posmas.getPosNo();
            XposGlobal.xposlogic.xposmas.receivable = posmas.getReceivable().abs();
            XposGlobal.xposlogic.xposmas.receive = posmas.getReceive().abs();
            XposGlobal.xposlogic.xposmas.refNo = posmas.getRefNo();
            XposGlobal.xposlogic.xposmas.remark = posmas.getRemark();
            XposGlobal.xposlogic.xposmas.taxFlg = posmas.getTaxFlg().toString();
            XposGlobal.xposlogic.xposmas.taxId = posmas.getTaxId();
            XposGlobal.xposlogic.xposmas.taxRate = posmas.getTaxRate();
            XposGlobal.xposlogic.xposmas.taxRefNo = posmas.getTaxRefNo();
            XposGlobal.xposlogic.xposmas.totalDisc = posmas.getTotalDisc().abs();
            XposGlobal.xposlogic.xposmas.totalNet = posmas.getTotalNet().abs();
            XposGlobal.xposlogic.xposmas.totalTax = posmas.getTotalTax().abs();
            // With points disabled by vipPtsFlg N the points are shown as zero; a null stored
            // value also becomes zero.
            XposGlobal.xposlogic.xposmas.totalPts = ("N".equals(XposGlobal.xposlogic.xposSetting.vipPtsFlg)) ? BigDecimal.ZERO
                    : (posmas.getTotalPts() == null ? BigDecimal.ZERO : posmas.getTotalPts().abs());
            XposGlobal.xposlogic.xposmas.totalStkQty = posmas.getTotalStkQty();
            XposGlobal.xposlogic.xposmas.transType = posmas.getTransType().toString();

            XposGlobal.xposlogic.xposmas.vipCardNo = posmas.getCardNo();
            XposGlobal.xposlogic.xposmas.vipChristianName = posmas.getChristianName();
            XposGlobal.xposlogic.xposmas.vipClassId = posmas.getClassId();
            // A missing VIP discount falls back to the default discount.
            XposGlobal.xposlogic.xposmas.vipDisc = (posmas.getVipDisc() == null) ? XposGlobal.xposlogic.xposSetting.defDiscNum : posmas.getVipDisc();
            XposGlobal.xposlogic.xposmas.vipID = posmas.getVipId();
            // A missing or zero point coefficient becomes 1.
            XposGlobal.xposlogic.xposmas.vipPointCoef = (posmas.getVipPointCoef() != null && posmas.getVipPointCoef().compareTo(BigDecimal.ZERO) != 0) ? posmas.getVipPointCoef() : BigDecimal.ONE;
            XposGlobal.xposlogic.xposmas.vipName = posmas.getName();
            // With interface setting "2" and a VIP URL configured, the VIP is fetched by card
            // number; otherwise by VIP id. This path passes true as the third argument, while the
            // return and hold paths pass false.
            if ("2".equals(XposGlobal.xposlogic.xposSetting.appSettingPosInterface)
                    && XposGlobal.xposlogic.xposSetting.appSettingVipUrl != null
                    && XposGlobal.xposlogic.xposSetting.appSettingVipUrl.length() > 0) {
                XposGlobal.xposlogic.xposVip.getVip("cardNum",
                        XposGlobal.xposlogic.xposmas.vipCardNo, true);
            } else {
                XposGlobal.xposlogic.xposVip.getVip("vipId",
                        XposGlobal.xposlogic.xposmas.vipID, true);
            }
            
            XposGlobal.xposlogic.xposmas.userId = posmas.getCreateUserId();
            XposGlobal.xposlogic.xposmas.pmId = posmas.getPmId();
            XposGlobal.xposlogic.xposmas.timeslotId = posmas.getTimeslotId();
            XposGlobal.xposlogic.xposmas.dlyDate = posmas.getDlyDate();
            XposGlobal.xposlogic.xposmas.RoundAmt = posmas.getRoundAmt();
            XposGlobal.xposlogic.xposmas.tableId = posmas.getZoneId();
            XposGlobal.xposlogic.xposmas.sourceId = posmas.getSourceId();
            XposGlobal.xposlogic.xposmas.createDate = posmas.getCreateDate();
            XposGlobal.xposlogic.xposmas.masNoChr = posmas.getMasNoChr();
            XposGlobal.xposlogic.xposmas.taxInvNo = posmas.getTaxInvNo();
            
            XposGlobal.xposlogic.xposmas.daddrName = posmas.getDaddrName();
            XposGlobal.xposlogic.xposmas.daddress1 = posmas.getDaddress1();
            XposGlobal.xposlogic.xposmas.daddress2 = posmas.getDaddress2();
            XposGlobal.xposlogic.xposmas.daddress3 = posmas.getDaddress3();
            XposGlobal.xposlogic.xposmas.daddress4 = posmas.getDaddress4();
            XposGlobal.xposlogic.xposmas.dcityId = posmas.getDcityId();
            XposGlobal.xposlogic.xposmas.dstateId = posmas.getDstateId();
            XposGlobal.xposlogic.xposmas.dcountryId = posmas.getDcountryId();
            XposGlobal.xposlogic.xposmas.dpostalcode = posmas.getDpostalcode();
            XposGlobal.xposlogic.xposmas.dphone = posmas.getDphone();
            XposGlobal.xposlogic.xposmas.dfax = posmas.getDfax();
            XposGlobal.xposlogic.xposmas.dzoneId = posmas.getDzoneId();
            XposGlobal.xposlogic.xposmas.dattnTo = posmas.getDattnTo();
            
            // A document saved under the cigarette org restores the cigarette marker on the
            // header, so later steps take the cigarette branches.
            if(posmas.getOrgId() != null && posmas.getOrgId().equals(XposGlobal.xposlogic.xposSetting.cigaretteOrgId)) {
                XposGlobal.xposlogic.xposmas.cigaretteOrgId = XposGlobal.xposlogic.xposSetting.cigaretteOrgId;
            }
            
            posmasList.clear();

            for (Object posline : poslineList) {
                Posline xPosLine = (Posline) posline;

                // Creates a new current line; its fields are filled below and it is appended by
                // addXposlineToList at the end of each pass.
                XposGlobal.xposlogic.addPosline(true);

                XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = xPosLine.getLineNo().intValue();
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = (xPosLine.getLineType() == null) ? null : xPosLine.getLineType().toString();
                XposGlobal.xposlogic.xposline.structEpbPosLine.batchId1 = xPosLine.getBatchId1();
                XposGlobal.xposlogic.xposline.structEpbPosLine.batchId2 = xPosLine.getBatchId2();
                XposGlobal.xposlogic.xposline.structEpbPosLine.batchId3 = xPosLine.getBatchId3();
                XposGlobal.xposlogic.xposline.structEpbPosLine.batchId4 = xPosLine.getBatchId4();
                // A missing campaign price falls back to the net price.
                XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = (xPosLine.getCamPrice() == null) ? xPosLine.getNetPrice() : xPosLine.getCamPrice();
                XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg = xPosLine.getCashCarryFlg();
                XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg = xPosLine.getTakeawayFlg();
                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = xPosLine.getDiscChr();
                XposGlobal.xposlogic.xposline.structEpbPosLine.discId = xPosLine.getDiscId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.discName = xPosLine.getDiscName();
                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = xPosLine.getDiscNum();
                XposGlobal.xposlogic.xposline.structEpbPosLine.discType = (xPosLine.getDiscType() == null) ? null : xPosLine.getDiscType().toString();

                // Line employees are restored only when pay details are requested.
                if(showPayDetails){
                    XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 = xPosLine.getEmpId1();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 = xPosLine.getEmpId2();
                }

                // A missing head flag defaults to "Y".
                XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = (xPosLine.getHeadFlg() == null) ? "Y" : xPosLine.getHeadFlg().toString();

                // A and G documents keep line amounts as stored; other types load absolute values
                // so they display positive.
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = ("A".equals(posmas.getTransType() + "") ||
                        "G".equals(posmas.getTransType() + ""))
                        ? xPosLine.getLineTax() : (xPosLine.getLineTax() == null
                        ? null : xPosLine.getLineTax().abs()); 
                
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal = ("A".equals(posmas.getTransType() + "") ||
                        "G".equals(posmas.getTransType() + ""))
                        ? xPosLine.getLineTotal() : (xPosLine.getLineTotal()
                        == null ? null : xPosLine.getLineTotal().abs());               
                
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = ("A".equals(posmas.getTransType() + "") ||
                        "G".equals(posmas.getTransType() + ""))
                        ? xPosLine.getLineTotalAftdisc() : (xPosLine.getLineTotalAftdisc()
                        == null ? null : xPosLine.getLineTotalAftdisc().abs());
                
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet = ("A".equals(posmas.getTransType() + "") ||
                        "G".equals(posmas.getTransType() + ""))
                        ? xPosLine.getLineTotalNet() : (xPosLine.getLineTotalNet()
                        == null ? null : xPosLine.getLineTotalNet().abs());
                // The line discount is rebuilt as total minus total after discount, so 100 and 85
                // give 15.
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal.subtract(
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = xPosLine.getListPrice();
                XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = (xPosLine.getMcId() == null) ? "" : xPosLine.getMcId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = xPosLine.getMinPrice();
                XposGlobal.xposlogic.xposline.structEpbPosLine.model = xPosLine.getModel();
                XposGlobal.xposlogic.xposline.structEpbPosLine.name = xPosLine.getName();
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = xPosLine.getNetPrice();
                XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = xPosLine.getPluId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.pts = xPosLine.getPts();

                // Reverses createDocument's storage of a voucher id in ref1: ref1 goes back to
                // svId and the name takes its place in ref1.
                if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {                //Voucher
                    XposGlobal.xposlogic.xposline.structEpbPosLine.svId = xPosLine.getRef1();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = xPosLine.getName();
                } else {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = xPosLine.getRef1();
                }

                XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 = xPosLine.getRef2();
                XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 = xPosLine.getRef3();
                XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 = xPosLine.getRef4();
                XposGlobal.xposlogic.xposline.structEpbPosLine.remark = xPosLine.getRemark();
                XposGlobal.xposlogic.xposline.structEpbPosLine.refNo = xPosLine.getRefNo();
                XposGlobal.xposlogic.xposline.structEpbPosLine.passCode = xPosLine.getPassCode();
                XposGlobal.xposlogic.xposline.structEpbPosLine.srnId = xPosLine.getSrnId();
                // Missing stock and attribute ids become empty strings.
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = (xPosLine.getStkId() == null) ? "" : xPosLine.getStkId();

                XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = ("A".equals(posmas.getTransType() + "") ||
                        "G".equals(posmas.getTransType() + ""))
                        ? xPosLine.getStkQty() : (xPosLine.getStkQty()
                        == null ? null : xPosLine.getStkQty().abs());
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 = (xPosLine.getStkattr1() == null) ? "" : xPosLine.getStkattr1();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id = (xPosLine.getStkattr1Id() == null) ? "" : xPosLine.getStkattr1Id();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 = (xPosLine.getStkattr2() == null) ? "" : xPosLine.getStkattr2();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id = (xPosLine.getStkattr2Id() == null) ? "" : xPosLine.getStkattr2Id();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3 = (xPosLine.getStkattr3() == null) ? "" : xPosLine.getStkattr3();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id = (xPosLine.getStkattr3Id() == null) ? "" : xPosLine.getStkattr3Id();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4 = (xPosLine.getStkattr4() == null) ? "" : xPosLine.getStkattr4();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id = (xPosLine.getStkattr4Id() == null) ? "" : xPosLine.getStkattr4Id();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5 = (xPosLine.getStkattr5() == null) ? "" : xPosLine.getStkattr5();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id = (xPosLine.getStkattr5Id() == null) ? "" : xPosLine.getStkattr5Id();
                XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = (xPosLine.getSubMcId() == null) ? "" : xPosLine.getSubMcId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = xPosLine.getSubMcRemark();

                XposGlobal.xposlogic.xposline.structEpbPosLine.transType = ("I".equals(xPosLine.getTransType() + "") || "K".equals(xPosLine.getTransType() + "")) ? "G" : (xPosLine.getTransType() == null) ? null : xPosLine.getTransType().toString();

                XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = xPosLine.getTaxId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = xPosLine.getTaxRate();
                XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = xPosLine.getUomId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = xPosLine.getVipDisc();
                XposGlobal.xposlogic.xposline.structEpbPosLine.vipId = xPosLine.getVipId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = (xPosLine.getVipDiscFlg() == null) ? "N" : xPosLine.getVipDiscFlg().toString();

                // A known PLU fills brand, categories and minimum price. For N lines with any
                // stock id other than the empty string, null included, the point coefficient
                // becomes 1; for other lines with such a stock id it is taken from the PLU.
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.pluId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)) {
                    // retrieve plu data by getPlu
                    if (XposGlobal.xposlogic.xposPlu.getPlu(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.brandId = XposGlobal.xposlogic.xposPlu.brandId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id = XposGlobal.xposlogic.xposPlu.cat1Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id = XposGlobal.xposlogic.xposPlu.cat2Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id = XposGlobal.xposlogic.xposPlu.cat3Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id = XposGlobal.xposlogic.xposPlu.cat4Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id = XposGlobal.xposlogic.xposPlu.cat5Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id = XposGlobal.xposlogic.xposPlu.cat6Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id = XposGlobal.xposlogic.xposPlu.cat7Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id = XposGlobal.xposlogic.xposPlu.cat8Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposGlobal.xposlogic.xposPlu.minPrice;
                        if (!"".equals(xPosLine.getStkId()) && xPosLine.getLineType() != null && "N".equals(xPosLine.getLineType() + "")) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                        } else if (!"".equals(xPosLine.getStkId())) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = XposGlobal.xposlogic.xposPlu.vipPointCoef;
                        }
                    } else // no plu data found
                    {
                        // Without PLU data, only N lines with a non-empty stock id get coefficient
                        // 1.
                        if (xPosLine.getStkId() != null && !"".equals(xPosLine.getStkId()) && xPosLine.getLineType() != null && "N".equals(xPosLine.getLineType() + "")) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                        }
                    }
                }

                XposGlobal.xposlogic.addXposlineToList();
            }

            poslineList.clear();

            // Without pay details, the payment list is never read.
            if (!showPayDetails)
                return true;

            // Payments are loaded as absolute values. Display flags come from the payment method
            // table for this org, defaulting to "N", or "B" for the reference type.
            for (Object pospay : pospayList) {
                Pospay xPayLine = (Pospay) pospay;

                XposGlobal.xposlogic.addXpospay();

                XposGlobal.xposlogic.xpospay.structXpospay.lineNo = (xPayLine.getLineNo() == null) ? null : xPayLine.getLineNo().intValue();
                XposGlobal.xposlogic.xpospay.structXpospay.name = xPayLine.getName();
                XposGlobal.xposlogic.xpospay.structXpospay.pmId = xPayLine.getPmId();
                XposGlobal.xposlogic.xpospay.structXpospay.payChange = (xPayLine.getPayChange() == null) ? null : xPayLine.getPayChange().abs();
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney = (xPayLine.getPayCurrMoney() == null) ? null : xPayLine.getPayCurrMoney().abs();
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrId = xPayLine.getPayCurrId();
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate = xPayLine.getPayCurrRate();
                XposGlobal.xposlogic.xpospay.structXpospay.payMoney = (xPayLine.getPayMoney() == null) ? null : xPayLine.getPayMoney().abs();
                XposGlobal.xposlogic.xpospay.structXpospay.payReceive = (xPayLine.getPayReceive() == null) ? null : xPayLine.getPayReceive().abs();
                XposGlobal.xposlogic.xpospay.structXpospay.payRef = xPayLine.getPayRef();
                XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = xPayLine.getRoundAmt();
                XposGlobal.xposlogic.xpospay.structXpospay.subPmId = xPayLine.getSubPmId();
                // Retrieve the payment method
                List<Object> beans = LocalPersistence.getResultList(
                        PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                        new Object[]{XposGlobal.xposlogic.xposSetting.orgId, xPayLine.getPmId()});
                if (beans != null && !beans.isEmpty()) {
                    PosPayMethod pospaymetod = (PosPayMethod) beans.get(0);
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg = (pospaymetod.getCardnoShowFlg1() == null) ? "N" : pospaymetod.getCardnoShowFlg1().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg = (pospaymetod.getCardnoShowFlg2() == null) ? "N" : pospaymetod.getCardnoShowFlg2().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg = (pospaymetod.getCardnoShowFlg3() == null) ? "N" : pospaymetod.getCardnoShowFlg3().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg = (pospaymetod.getCardnoShowFlg4() == null) ? "N" : pospaymetod.getCardnoShowFlg4().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.refType = (pospaymetod.getRefType() == null) ? "B" : pospaymetod.getRefType().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg = (pospaymetod.getCashboxFlg() == null) ? "N" : pospaymetod.getCashboxFlg().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.refFlg = (pospaymetod.getRefFlg() == null) ? "N" : pospaymetod.getRefFlg().toString();
                }

                XposGlobal.xposlogic.addXpospayToList();

            }
            pospayList.clear();

            return true;
        } else if ("RETURN".equals(basicAction)) {
            List<Object> posmasList;
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingReturnOnline)) {
                posmasList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, Posmas.class);
            } else {
                posmasList = LocalPersistence.getResultList(
                        Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            }

            if (posmasList == null || posmasList.isEmpty()) {
                return false;
            }
            
            List<Object> poslineList;
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingReturnOnline)) {
                poslineList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}, Posline.class);
            } else {
                poslineList = LocalPersistence.getResultList(
                        Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
            }

            if (poslineList == null || poslineList.isEmpty()) {
                return false;
            }
            

            List<Object> pospayList = null;
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingReturnOnline)) {
                pospayList = (showPayDetails) ? EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}, Pospay.class) : null;
            } else {
                pospayList = (showPayDetails) ? LocalPersistence.getResultList(
                        Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}) : null;
            }
            
            if (showPayDetails && (pospayList == null || pospayList.isEmpty())) {
                return false;
            }
            

            Posmas posmas = (Posmas) posmasList.get(0);

            // The return path keeps stored signs as they are, without abs.
            XposGlobal.xposlogic.xposmas.beforeDisc = posmas.getBeforeDisc();
            XposGlobal.xposlogic.xposmas.change = posmas.getChange();
            XposGlobal.xposlogic.xposmas.currId = posmas.getCurrId();
            XposGlobal.xposlogic.xposmas.currRate = posmas.getCurrRate();
            XposGlobal.xposlogic.xposmas.docId = posmas.getDocId();
            XposGlobal.xposlogic.xposmas.empId1 = posmas.getEmpId1();
            XposGlobal.xposlogic.xposmas.empName1 = XposCommonUtility.getEmpName(posmas.getEmpId1());
            XposGlobal.xposlogic.xposmas.empId2 = posmas.getEmpId2();
            XposGlobal.xposlogic.xposmas.empName2 = XposCommonUtility.getEmpName(posmas.getEmpId2());
            XposGlobal.xposlogic.xposmas.grandTotal = posmas.getGrantTotal();
            XposGlobal.xposlogic.xposmas.lumpsuDisc = posmas.getLumpsumDisc();
            XposGlobal.xposlogic.xposmas.mustPay = posmas.getReceivable();
            XposGlobal.xposlogic.xposmas.payMoney = posmas.getPayMoney();
            XposGlobal.xposlogic.xposmas.payVoucher = posmas.getPayVoucher();
            XposGlobal.xposlogic.xposmas.posNo = posmas.getPosNo();
            XposGlobal.xposlogic.xposmas.receivable = posmas.getReceivable();
            XposGlobal.xposlogic.xposmas.receive = posmas.getReceive();
            XposGlobal.xposlogic.xposmas.refNo = posmas.getRefNo();
            // The loaded document becomes the reference: its id, shop and date are kept so that
            // the sale built from this state points back at the source.
            XposGlobal.xposlogic.xposmas.refDocId = posmas.getDocId();
            XposGlobal.xposlogic.xposmas.refShopId = posmas.getRefShopId();
            XposGlobal.xposlogic.xposmas.refDocDate = posmas.getDocDate();
            XposGlobal.xposlogic.xposmas.pmId = posmas.getPmId();
            XposGlobal.xposlogic.xposmas.refPmId = posmas.getPmId();
            XposGlobal.xposlogic.xposmas.taxFlg = posmas.getTaxFlg() + "";
            XposGlobal.xposlogic.xposmas.taxId = posmas.getTaxId();
            XposGlobal.xposlogic.xposmas.taxRate = posmas.getTaxRate();
            XposGlobal.xposlogic.xposmas.taxRefNo = posmas.getTaxRefNo();
            XposGlobal.xposlogic.xposmas.totalNet = posmas.getTotalNet();
            XposGlobal.xposlogic.xposmas.totalTax = posmas.getTotalTax();
            XposGlobal.xposlogic.xposmas.totalDisc = posmas.getTotalDisc();
            XposGlobal.xposlogic.xposmas.totalPts = ("N".equals(XposGlobal.xposlogic.xposSetting.vipPtsFlg)) ? BigDecimal.ZERO : posmas.getTotalPts();
            // Snapshots of the source totals. calDocumentMasTotal uses them to keep the original
            // points, and calDocumentPay uses them to detect whether the return changed the net
            // total.
            XposGlobal.xposlogic.xposmas.oriTotalNet = posmas.getTotalNet();
            XposGlobal.xposlogic.xposmas.oriTotalPts = posmas.getTotalPts();
            XposGlobal.xposlogic.xposmas.traceRecKey = posmas.getTraceRecKey();
            XposGlobal.xposlogic.xposmas.vipCardNo = posmas.getCardNo();
            XposGlobal.xposlogic.xposmas.vipChristianName = posmas.getChristianName();
            XposGlobal.xposlogic.xposmas.vipClassId = posmas.getClassId();
            XposGlobal.xposlogic.xposmas.vipDisc = posmas.getVipDisc();
            XposGlobal.xposlogic.xposmas.vipID = posmas.getVipId();
            XposGlobal.xposlogic.xposmas.vipPointCoef = posmas.getVipPointCoef();
            XposGlobal.xposlogic.xposmas.vipName = posmas.getName();

            XposGlobal.xposlogic.xposmas.RoundAmt = posmas.getRoundAmt();
            XposGlobal.xposlogic.xposmas.tableId = posmas.getZoneId();
    
        
            XposGlobal.xposlogic.xposmas.daddrName = posmas.getDaddrName();
            XposGlobal.xposlogic.xposmas.daddress1 = posmas.getDaddress1();
            XposGlobal.xposlogic.xposmas.daddress2 = posmas.getDaddress2();
            XposGlobal.xposlogic.xposmas.daddress3 = posmas.getDaddress3();
            XposGlobal.xposlogic.xposmas.daddress4 = posmas.getDaddress4();
            XposGlobal.xposlogic.xposmas.dcityId = posmas.getDcityId();
            XposGlobal.xposlogic.xposmas.dstateId = posmas.getDstateId();
            XposGlobal.xposlogic.xposmas.dcountryId = posmas.getDcountryId();
            XposGlobal.xposlogic.xposmas.dpostalcode = posmas.getDpostalcode();
            XposGlobal.xposlogic.xposmas.dphone = posmas.getDphone();
            XposGlobal.xposlogic.xposmas.dfax = posmas.getDfax();
            XposGlobal.xposlogic.xposmas.dzoneId = posmas.getDzoneId();
            XposGlobal.xposlogic.xposmas.dattnTo = posmas.getDattnTo();
            
            if ("2".equals(XposGlobal.xposlogic.xposSetting.appSettingPosInterface)
                    && XposGlobal.xposlogic.xposSetting.appSettingVipUrl != null
                    && XposGlobal.xposlogic.xposSetting.appSettingVipUrl.length() > 0) {
                XposGlobal.xposlogic.xposVip.getVip("cardNum",
                        XposGlobal.xposlogic.xposmas.vipCardNo, false);
            } else {
                XposGlobal.xposlogic.xposVip.getVip("vipId",
                        XposGlobal.xposlogic.xposmas.vipID, false);
            }      
            
            // Only lines with quantity still unreturned are loaded: quantity 3 with 1 returned is
            // loaded, quantity 2 with 2 returned is skipped. The stored quantity is loaded in
            // full.
            if (poslineList.size() > 0) {
                for (Object posline : poslineList) {
                    if (((Posline) posline).getStkQty().compareTo(((Posline) posline).getRtnQty()) > 0) {
                        XposGlobal.xposlogic.addPosline();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.batchId1 = ((Posline) posline).getBatchId1();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.batchId2 = ((Posline) posline).getBatchId2();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.batchId3 = ((Posline) posline).getBatchId3();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.batchId4 = ((Posline) posline).getBatchId4();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = ((Posline) posline).getCamPrice();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg = ((Posline) posline).getCashCarryFlg();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg = ((Posline) posline).getTakeawayFlg();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = ((Posline) posline).getDiscChr();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discId = ((Posline) posline).getDiscId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discName = ((Posline) posline).getDiscName();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = ((Posline) posline).getDiscNum();
                        // String concatenation turns a null Character into the text "null" for
                        // these flags.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discType = ((Posline) posline).getDiscType() + "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 = ((Posline) posline).getEmpId1();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 = ((Posline) posline).getEmpId2();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = ((Posline) posline).getHeadFlg() + "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = ((Posline) posline).getLineNo().intValue();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = ((Posline) posline).getLineTax();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal = ((Posline) posline).getLineTotal();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = ((Posline) posline).getLineTotalAftdisc();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet = ((Posline) posline).getLineTotalNet();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = ((Posline) posline).getLineType() + "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = ((Posline) posline).getListPrice();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = ((Posline) posline).getMcId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = ((Posline) posline).getMinPrice();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.model = ((Posline) posline).getModel();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.name = ((Posline) posline).getName();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = ((Posline) posline).getNetPrice();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = ((Posline) posline).getPluId();
                        // Fixed campaign points per unit are rebuilt as stored points divided by
                        // quantity, to 6 decimals rounded half up, so 10 points over 3 units gives
                        // 3.333333.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts = ((Posline) posline).getPts().divide(((Posline) posline).getStkQty(), 
                                                                                                                             6, RoundingMode.HALF_UP);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = "Y";
                        if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) { //Voucher
                            XposGlobal.xposlogic.xposline.structEpbPosLine.svId = ((Posline) posline).getRef1();
                            XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = ((Posline) posline).getName();
                        } else {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = ((Posline) posline).getRef1();
                        }
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 = ((Posline) posline).getRef2();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 = ((Posline) posline).getRef3();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 = ((Posline) posline).getRef4();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.refNo = ((Posline) posline).getRefNo();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.passCode = ((Posline) posline).getPassCode();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.remark = ((Posline) posline).getRemark();
                        // Source code XPOS, a source document id and transaction type E are what
                        // createDocument checks to recognise exchange items.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode = "XPOS";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId = ((Posline) posline).getDocId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId = ((Posline) posline).getLocId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.srnId = ((Posline) posline).getSrnId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = ((Posline) posline).getStkId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = ((Posline) posline).getStkQty();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 = ((Posline) posline).getStkattr1();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id = ((Posline) posline).getStkattr1Id();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 = ((Posline) posline).getStkattr2();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id = ((Posline) posline).getStkattr2Id();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3 = ((Posline) posline).getStkattr3();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id = ((Posline) posline).getStkattr3Id();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4 = ((Posline) posline).getStkattr4();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id = ((Posline) posline).getStkattr4Id();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5 = ((Posline) posline).getStkattr5();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id = ((Posline) posline).getStkattr5Id();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = ((Posline) posline).getSubMcId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = ((Posline) posline).getSubMcRemark();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = ((Posline) posline).getTaxId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = ((Posline) posline).getTaxRate();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey = ((Posline) posline).getTraceRecKey();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = "E";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = ((Posline) posline).getUomId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = ((Posline) posline).getVipDisc();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipId = ((Posline) posline).getVipId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ((Posline) posline).getVipDiscFlg() + "";

                        // Lines already partly returned have their totals recomputed by the line's
                        // own calculation methods; untouched lines keep their stored totals.
                        if(((Posline) posline).getRtnQty().compareTo(BigDecimal.ZERO) == 1) {
                            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                        }
                        
                        XposGlobal.xposlogic.addXposlineToList();
                    }
                }
            } 

            if (!showPayDetails)
                return true;

            // Payments keep stored signs. refPmId ends holding the method of the last payment
            // loaded.
            if (pospayList.size() > 0) {
                for (Object pospay : pospayList) {
                    XposGlobal.xposlogic.addXpospay();
                    XposGlobal.xposlogic.xpospay.structXpospay.lineNo = ((Pospay) pospay).getLineNo().intValue();
                    XposGlobal.xposlogic.xpospay.structXpospay.name = ((Pospay) pospay).getName();
                    XposGlobal.xposlogic.xpospay.structXpospay.pmId = ((Pospay) pospay).getPmId();
                    XposGlobal.xposlogic.xpospay.structXpospay.payChange = ((Pospay) pospay).getPayChange();
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney = ((Pospay) pospay).getPayCurrMoney();
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrId = ((Pospay) pospay).getPayCurrId();
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate = ((Pospay) pospay).getPayCurrRate();
                    XposGlobal.xposlogic.xpospay.structXpospay.payMoney = ((Pospay) pospay).getPayMoney();
                    XposGlobal.xposlogic.xpospay.structXpospay.payReceive = ((Pospay) pospay).getPayReceive();
                    XposGlobal.xposlogic.xpospay.structXpospay.payRef = ((Pospay) pospay).getPayRef();
                    XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = ((Pospay) pospay).getRoundAmt();
                    XposGlobal.xposlogic.xpospay.structXpospay.subPmId = ((Pospay) pospay).getSubPmId();
                    XposGlobal.xposlogic.xposmas.refPmId = ((Pospay) pospay).getPmId();

                    // Retrieve the payment method
                    List<Object> beans = LocalPersistence.getResultList(
                            PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                            new Object[]{XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xpospay.structXpospay.pmId});
                    if (beans != null && !beans.isEmpty()) {
                        PosPayMethod posPayMethod = (PosPayMethod) beans.get(0);
                        XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg = (posPayMethod.getCardnoShowFlg1() == null) ? "N" : posPayMethod.getCardnoShowFlg1() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg = (posPayMethod.getCardnoShowFlg2() == null) ? "N" : posPayMethod.getCardnoShowFlg2() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg = (posPayMethod.getCardnoShowFlg3() == null) ? "N" : posPayMethod.getCardnoShowFlg3() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg = (posPayMethod.getCardnoShowFlg4() == null) ? "N" : posPayMethod.getCardnoShowFlg4() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.refType = (posPayMethod.getRefType() == null) ? "B" : posPayMethod.getRefType() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg =  (posPayMethod.getCashboxFlg() == null) ? "N" : posPayMethod.getCashboxFlg() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.refFlg =  (posPayMethod.getRefFlg() == null) ? "N" : posPayMethod.getRefFlg() + "";
                        
                    }

                    XposGlobal.xposlogic.addXpospayToList();
                    
                }
            }
        }

        // Actions other than REPRINT and RETURN fall through here and report true without loading
        // anything.
        return true;
    }

    /**
     * Lists type A documents of this shop that still have at least one line with quantity left to
     * return, newest document date first.
     */
    public synchronized static List<Posmas> getPosmasReturnList() {
        List<Posmas> posmasReturnList = new ArrayList<>();
        List<Object> objList;

        String queryString = "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND TRANS_TYPE = 'A'"
                + " AND EXISTS (SELECT 1 FROM POSLINE WHERE DOC_ID = POSMAS.DOC_ID AND STK_QTY > RTN_QTY) ORDER BY DOC_DATE DESC";
        objList = LocalPersistence.getResultList(Posmas.class, queryString,
                new Object[]{XposGlobal.xposlogic.xposSetting.shopId});
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                posmasReturnList.add((Posmas) obj);
            }
        }
        return posmasReturnList;
    }

    /**
     * Lines of one document that still have quantity left to return, in line order.
     */
    public synchronized static List<Posline> getPoslineReturnList(String srcDocId) {
        List<Posline> poslineReturnList = new ArrayList<>();
        List<Object> objList;

        String queryString = "SELECT * FROM POSLINE WHERE DOC_ID = ? AND STK_QTY > RTN_QTY ORDER BY LINE_NO ASC";
        objList = LocalPersistence.getResultList(Posline.class, queryString,
                new Object[]{srcDocId});
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                poslineReturnList.add((Posline) obj);
            }
        }
        return poslineReturnList;
    }

    public static void getReturnDocument(Posmas selectedPosmas, List<Posline> theReturnPoslineList) {
    }

    /**
     * Today's documents of the shop, or of both the shop and the cigarette shop when one is
     * configured, excluding status 'A', newest first.
     */
    public synchronized static List<Posmas> getPosmasReprintList() {
        Date today = BusinessUtility.today();
        List<Posmas> posmasReprintList = new ArrayList<>();
        List<Object> objList;
        String queryString;

        if (XposGlobal.xposlogic.xposSetting.cigaretteShopId != null && !XposGlobal.xposlogic.xposSetting.cigaretteShopId.isEmpty()) {
            queryString = "SELECT * FROM POSMAS WHERE SHOP_ID IN (?, ?)"
                    + " AND DOC_DATE = ? AND STATUS_FLG != 'A'ORDER BY CREATE_DATE DESC";

            objList = LocalPersistence.getResultList(Posmas.class, queryString,
                    new Object[]{XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.cigaretteShopId, today});
        } else {
            queryString = "SELECT * FROM POSMAS WHERE SHOP_ID = ?"
                    + " AND DOC_DATE = ? AND STATUS_FLG != 'A'ORDER BY CREATE_DATE DESC";

            objList = LocalPersistence.getResultList(Posmas.class, queryString,
                    new Object[]{XposGlobal.xposlogic.xposSetting.shopId, today});
        }
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                posmasReprintList.add((Posmas) obj);
            }
        }
        return posmasReprintList;
    }

    /**
     * Every line of one document in line order, with no return filter.
     */
    public synchronized static List<Posline> getPoslineReprintList(String srcDocId) {
        List<Posline> poslineReprintList = new ArrayList<>();
        List<Object> objList;

        String queryString = "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC";
        objList = LocalPersistence.getResultList(Posline.class, queryString,
                new Object[]{srcDocId});
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                poslineReprintList.add((Posline) obj);
            }
        }
        return poslineReprintList;
    }

    /**
     * Held headers of this POS, or of both the POS and the cigarette POS when a cigarette org is
     * configured, newest first.
     */
    public synchronized static List<PosmasHold> getPosmasHoldList() {
        List<PosmasHold> posmasHoldList = new ArrayList<>();
        List<Object> objList;
        String queryString;

        if (XposGlobal.xposlogic.xposSetting.cigaretteOrgId != null
                && XposGlobal.xposlogic.xposSetting.cigaretteOrgId.length() != 0) {
            queryString = "SELECT * FROM POSMAS_HOLD WHERE POS_NO IN (?, ?) ORDER BY CREATE_DATE DESC";
            objList = LocalPersistence.getResultList(PosmasHold.class, queryString,
                    new Object[]{XposGlobal.xposlogic.xposSetting.posNo,
                        XposGlobal.xposlogic.xposSetting.cigarettePosNo});
        } else {
            queryString = "SELECT * FROM POSMAS_HOLD WHERE POS_NO = ? ORDER BY CREATE_DATE DESC";
            objList = LocalPersistence.getResultList(PosmasHold.class, queryString,
                    new Object[]{XposGlobal.xposlogic.xposSetting.posNo});
        }
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                posmasHoldList.add((PosmasHold) obj);
            }
        }
        return posmasHoldList;
    }

    /**
     * Lines of one held document, in line order.
     */
    public synchronized static List<PoslineHold> getPoslineHoldList(String holdDocId) {
        List<PoslineHold> poslineHoldList = new ArrayList<>();
        List<Object> objList;

        String queryString = "SELECT * FROM POSLINE_HOLD WHERE DOC_ID = ? ORDER BY LINE_NO ASC";
        objList = LocalPersistence.getResultList(PoslineHold.class, queryString,
                new Object[]{holdDocId});
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                poslineHoldList.add((PoslineHold) obj);
            }
        }
        return poslineHoldList;
    }

    /**
     * Loads a held sale into the shared state, deletes it from the hold tables, then either marks
     * campaign calculation as pending or runs the campaign, and finally recomputes totals without
     * points. Returns false if no hold header matches or if anything throws.
     */
    public static synchronized boolean getHoldDocument(String selectedHoldDocId){
        try {
            List<Object> results = LocalPersistence.getResultList(PosmasHold.class, "SELECT * FROM POSMAS_HOLD WHERE DOC_ID = ? ", new Object[]{selectedHoldDocId});
            if (results == null || results.isEmpty()) {
                return false;
            }
            PosmasHold posmasHold = (PosmasHold) results.get(0);
            //Posmas Header Info
            XposGlobal.xposlogic.xposmas.empId1 = posmasHold.getEmpId1();
            // Employee names are resolved again from the stored ids.
            XposGlobal.xposlogic.xposmas.empName1 = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId1);
            XposGlobal.xposlogic.xposmas.empId2 = posmasHold.getEmpId2();
            XposGlobal.xposlogic.xposmas.empName2 = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId2);
            XposGlobal.xposlogic.xposmas.vipCardNo = posmasHold.getCardNo();//vipCard
            XposGlobal.xposlogic.xposmas.vipClassId = posmasHold.getClassId();//vipClass
            XposGlobal.xposlogic.xposmas.vipChristianName = posmasHold.getChristianName();//vipChristianName
            XposGlobal.xposlogic.xposmas.vipID = posmasHold.getVipId();//vip
            XposGlobal.xposlogic.xposmas.vipName = posmasHold.getName();//vipname
            if ("2".equals(XposGlobal.xposlogic.xposSetting.appSettingPosInterface) && XposGlobal.xposlogic.xposSetting.appSettingVipUrl != null && XposGlobal.xposlogic.xposSetting.appSettingVipUrl.length() > 0) {
                XposGlobal.xposlogic.xposVip.getVip("cardNum", XposGlobal.xposlogic.xposmas.vipCardNo, false);
            } else {
                XposGlobal.xposlogic.xposVip.getVip("vipId", XposGlobal.xposlogic.xposmas.vipID, false);
            }
            // The discount comes from the VIP just fetched, not from the hold row, and the header
            // point coefficient restarts at 1.
            XposGlobal.xposlogic.xposmas.vipDisc = XposGlobal.xposlogic.xposVip.vipDisc;
            XposGlobal.xposlogic.xposmas.vipPointCoef = BigDecimal.ONE;
            XposGlobal.xposlogic.xposmas.refDocId = posmasHold.getRefDocId();
            XposGlobal.xposlogic.xposmas.refNo = posmasHold.getRefNo();
            XposGlobal.xposlogic.xposmas.remark = posmasHold.getRemark();
            XposGlobal.xposlogic.xposmas.taxRefNo = posmasHold.getTaxRefNo();
            // A null trace key falls back to the hold record key as text.
            XposGlobal.xposlogic.xposmas.traceRecKey = posmasHold.getTraceRecKey() == null ? posmasHold.getRecKey() + "" : posmasHold.getTraceRecKey();
            XposGlobal.xposlogic.xposmas.transType = posmasHold.getTransType() == null ? null : posmasHold.getTransType().toString();
            XposGlobal.xposlogic.xposmas.pmId = posmasHold.getPmId();
            XposGlobal.xposlogic.xposmas.headCount = posmasHold.getHeadCount();
            XposGlobal.xposlogic.xposmas.tableId = posmasHold.getZoneId();
            XposGlobal.xposlogic.xposmas.checkIn = posmasHold.getCheckin();
            XposGlobal.xposlogic.xposmas.checkOut = posmasHold.getCheckout();
            //Get sourceid
            XposGlobal.xposlogic.xposmas.sourceId = posmasHold.getSourceId();
            //Get taxInvNo
            XposGlobal.xposlogic.xposmas.taxInvNo = posmasHold.getTaxInvNo();
            XposGlobal.xposlogic.xposmas.refShopId = posmasHold.getRefShopId();//from source :refShopId
            XposGlobal.xposlogic.xposmas.daddrName = posmasHold.getDaddrName();
            XposGlobal.xposlogic.xposmas.daddress1 = posmasHold.getDaddress1();
            XposGlobal.xposlogic.xposmas.daddress2 = posmasHold.getDaddress2();
            XposGlobal.xposlogic.xposmas.daddress3 = posmasHold.getDaddress3();
            XposGlobal.xposlogic.xposmas.daddress4 = posmasHold.getDaddress4();
            XposGlobal.xposlogic.xposmas.dcityId = posmasHold.getDcityId();
            XposGlobal.xposlogic.xposmas.dstateId = posmasHold.getDstateId();
            XposGlobal.xposlogic.xposmas.dcountryId = posmasHold.getDcountryId();
            XposGlobal.xposlogic.xposmas.dpostalcode = posmasHold.getDpostalcode();
            XposGlobal.xposlogic.xposmas.dphone = posmasHold.getDphone();
            XposGlobal.xposlogic.xposmas.dfax = posmasHold.getDfax();
            XposGlobal.xposlogic.xposmas.dzoneId = posmasHold.getDzoneId();
            XposGlobal.xposlogic.xposmas.dattnTo = posmasHold.getDattnTo();
            // A hold saved under the cigarette org restores the cigarette marker and the cigarette
            // tax settings.
            if(posmasHold.getOrgId().equals(XposGlobal.xposlogic.xposSetting.cigaretteOrgId)){
                XposGlobal.xposlogic.xposmas.cigaretteOrgId = XposGlobal.xposlogic.xposSetting.cigaretteOrgId;
                XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.cigaretteTaxId;
                XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg;
                XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.cigaretteTaxRate;
            }
            //Posline Info
            results = LocalPersistence.getResultList(PoslineHold.class, "SELECT * FROM POSLINE_HOLD WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ",
                    new Object[]{posmasHold.getRecKey()});
            if (results != null && results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    PoslineHold poslineHold = (PoslineHold) results.get(i);
                    //Add new line
                    XposGlobal.xposlogic.addPosline(true);
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = poslineHold.getLineNo() == null ? 0 : poslineHold.getLineNo().intValue();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = poslineHold.getLineType() == null ? null : poslineHold.getLineType().toString();
                    // Missing PLU and stock ids become empty strings, so the PLU test below is
                    // simply an emptiness check.
                    XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = poslineHold.getPluId() == null ? "" : poslineHold.getPluId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = poslineHold.getStkId() == null ? "" : poslineHold.getStkId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.name = poslineHold.getName();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.model = poslineHold.getModel();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = poslineHold.getStkQty();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = poslineHold.getUomId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.batchId1 = poslineHold.getBatchId1();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.batchId2 = poslineHold.getBatchId2();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.batchId3 = poslineHold.getBatchId3();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.batchId4 = poslineHold.getBatchId4();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg = poslineHold.getCashCarryFlg();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg = poslineHold.getTakeawayFlg();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = poslineHold.getHeadFlg() == null ? null : poslineHold.getHeadFlg().toString();
                    //Get plu
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.pluId != null
                            && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)) {
                        // A PLU found on lookup supplies brand, categories, minimum price and
                        // point coefficient.
                        if (XposGlobal.xposlogic.xposPlu.getPlu(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.brandId = XposGlobal.xposlogic.xposPlu.brandId;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id = XposGlobal.xposlogic.xposPlu.cat1Id;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id = XposGlobal.xposlogic.xposPlu.cat2Id;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id = XposGlobal.xposlogic.xposPlu.cat3Id;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id = XposGlobal.xposlogic.xposPlu.cat4Id;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id = XposGlobal.xposlogic.xposPlu.cat5Id;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id = XposGlobal.xposlogic.xposPlu.cat6Id;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id = XposGlobal.xposlogic.xposPlu.cat7Id;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id = XposGlobal.xposlogic.xposPlu.cat8Id;
                            
                            XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposGlobal.xposlogic.xposPlu.minPrice;
                            //Update Vip Point Coef
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = XposGlobal.xposlogic.xposPlu.vipPointCoef;
                        } else if (poslineHold.getStkId() != null
                                && !"".equals(poslineHold.getStkId())
                                && poslineHold.getLineType() != null
                                && CHARACTER_NO.equals(poslineHold.getLineType())) {//If not pos plu
                            // Without PLU data, a line whose type equals 'N' and that has a stock
                            // id gets coefficient 1.
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                        }
                    }
                    // Reads discType before this pass copies it from the hold row, so it sees the
                    // value addPosline gave the new line. When that is "N" and the last PLU lookup
                    // had a stock id, prices and promotion fields come from the PLU and line
                    // totals are recomputed; otherwise stored prices, discounts and totals are
                    // kept.
                    if ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                            && XposGlobal.xposlogic.xposline.structEpbPosLine.pluId != null
                            && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)
                            && XposGlobal.xposlogic.xposPlu.stkId != null
                            && XposGlobal.xposlogic.xposPlu.stkId.length() != 0) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = XposGlobal.xposlogic.xposPlu.lineType;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposGlobal.xposlogic.xposPlu.listPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposPlu.discChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposPlu.discNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposPlu.netPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposGlobal.xposlogic.xposPlu.minPrice;
                        //Get promotion disc.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = XposGlobal.xposlogic.xposPlu.pbMcId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = XposGlobal.xposlogic.xposPlu.pbMcId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbCode = XposGlobal.xposlogic.xposPlu.pbCode;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbHeadFlg = XposGlobal.xposlogic.xposPlu.pbHeadFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbVipDiscFlg = XposGlobal.xposlogic.xposPlu.pbVipDiscFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbPtsFlg = XposGlobal.xposlogic.xposPlu.pbPtsFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = XposGlobal.xposlogic.xposPlu.pbListPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr = XposGlobal.xposlogic.xposPlu.pbDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum = XposGlobal.xposlogic.xposPlu.pbDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = XposGlobal.xposlogic.xposPlu.pbNetPrice;
                        //Get line amount
                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                    } else {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = poslineHold.getListPrice();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discType = poslineHold.getDiscType() == null ? null : poslineHold.getDiscType().toString();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = poslineHold.getDiscChr();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discId = poslineHold.getDiscId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discName = poslineHold.getDiscName();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = poslineHold.getDiscNum();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = poslineHold.getNetPrice();
                        //Set discount amount
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = poslineHold.getLineTax();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal = poslineHold.getLineTotal();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = poslineHold.getLineTotalAftdisc();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet = poslineHold.getLineTotalNet();
                        //Promotion
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = poslineHold.getPbcamCode();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = poslineHold.getPbcamLocId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = poslineHold.getPbcamDocId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = poslineHold.getPbcamRecKey() == null ? null : new BigDecimal(poslineHold.getPbcamRecKey());
                    }
                    XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey = poslineHold.getOriRecKey();
                    // Fixed campaign points per unit are rebuilt as stored points divided by
                    // quantity, to 6 decimals rounded half up.
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts = poslineHold.getPts().divide(poslineHold.getStkQty(), 6, RoundingMode.HALF_UP);
                    XposGlobal.xposlogic.xposline.structEpbPosLine.refNo = poslineHold.getRefNo();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.passCode = poslineHold.getPassCode();
                    // A voucher id stored in ref1 goes back to svId, and the name takes its place
                    // in ref1.
                    if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId = poslineHold.getRef1();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = poslineHold.getName();
                    } else {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = poslineHold.getRef1();
                    }
                    XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 = poslineHold.getRef2();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 = poslineHold.getRef3();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 = poslineHold.getRef4();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.remark = poslineHold.getRemark();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode = poslineHold.getSrcCode();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId = poslineHold.getSrcDocId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey = poslineHold.getSrcLineRecKey();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId = poslineHold.getSrcLocId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey = poslineHold.getSrcRecKey();
                    //SRN
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srnId = poslineHold.getSrnId();
                    //Stock attribute
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 = poslineHold.getStkattr1();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id = poslineHold.getStkattr1Id();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 = poslineHold.getStkattr2();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id = poslineHold.getStkattr2Id();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3 = poslineHold.getStkattr3();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id = poslineHold.getStkattr3Id();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4 = poslineHold.getStkattr4();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id = poslineHold.getStkattr4Id();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5 = poslineHold.getStkattr5();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id = poslineHold.getStkattr5Id();
                    //Tax ID and Rate
                    XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = poslineHold.getTaxId() == null ? "" : poslineHold.getTaxId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = poslineHold.getTaxRate();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.transType = poslineHold.getTransType() == null ? null : poslineHold.getTransType().toString();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey = poslineHold.getTraceRecKey();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId = poslineHold.getApproveEmpId();
                    //Add Vip Disc
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = poslineHold.getVipDisc();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipId = poslineHold.getVipId() == null ? "" : poslineHold.getVipId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = poslineHold.getVipDiscFlg() == null ? "N" : poslineHold.getVipDiscFlg().toString();
                    //Take away
                    XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg = poslineHold.getTakeawayFlg();
                    //Add line into list
                    XposGlobal.xposlogic.addXposlineToList();
                }
            }
            //Delete hold document
            deleteHoldDoc(selectedHoldDocId);
            //Call Campaign System
            if("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)){
                // With appSettingCalcampay "Y" the campaign is only marked pending; otherwise the
                // campaign is applied now.
                XposGlobal.xposlogic.xposmas.calCamStatus = "A";
            }else{
                XposCampaignUtility.callCampaign(false);
            }
            // Totals are recomputed without the points calculation.
            calDocumentMasTotal(false);
            return true;
        } catch (Throwable ex) {
            LOG.error("Get holden document failed!", ex);
            return false;
        }
    }

    /**
     * Deletes a held document's lines and then its header, as two separate statements on no shared
     * connection.
     */
    public static synchronized void deleteHoldDoc(String holdDocId) {
        EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
        EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
    }
    
    /**
     * Amount lines of one day-close master in line order, or an empty list when none exist.
     */
    public static synchronized List<PosDayCloseAmt> getPosDayCloseAmtList(BigDecimal masRecKey) {
        List<PosDayCloseAmt> list = new ArrayList<PosDayCloseAmt>();
        List<Object> entities = LocalPersistence.getResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                new Object[]{masRecKey});
        if (entities == null || entities.isEmpty()) {
            return list;
        }
        for (Object entity : entities) {
            list.add((PosDayCloseAmt) entity);
        }
        return list;
    }
    /**
     * Sign flip for the distribution amounts of E headers.
     */
    private static final BigDecimal MINUSONE = new BigDecimal(-1);

    /**
     * Shares each header-level VIP discount, mix-and-match discount and distributable charge
     * across the item lines it applies to, in proportion to line net and tax. It writes each share
     * to the line's lineDist* fields and records it through Xposlinedist. It also removes
     * zero-value distributable charge lines. Errors are logged and swallowed, so createDocument
     * goes on with whatever was written.
     */
    public static void distributeDocument() {
        try {
            // Only A, E and H headers are processed; for other types the distribution list and the
            // lines are left untouched.
            if ("A".equals(XposGlobal.xposlogic.xposmas.transType)
                    || "E".equals(XposGlobal.xposlogic.xposmas.transType)
                    || "H".equals(XposGlobal.xposlogic.xposmas.transType)) {

                // The distribution list is rebuilt from scratch on every call.
                XposGlobal.xposlogic.xposlinedistList.clear();

                int i, j;

                //1. delete Charge Item if charge amount = 0
                int lineCount = XposGlobal.xposlogic.xposlineList.size();
                if (lineCount == 0) {
                    return;
                }

                // Walks backwards so that removing index i does not shift lines not yet visited.
                for (i = (lineCount - 1); i >= 0; i--) {

                    XposGlobal.xposlogic.getXposline(i);

                    // A charge line is distributable when the setting is "Y", or when the setting
                    // is neither null nor "N" and the line's stock id differs from it. Such a line
                    // is removed when both its net and tax are zero.
                    if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && (
                            "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist) ||
                            (XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist != null &&
                            !"N".equals(XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist) &&
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null &&
                            !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist)))) {

                        boolean zeroFlag = false;

                        if (ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet) == 0
                                && ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax) == 0) {
                            zeroFlag = true;
                        }

                        if (zeroFlag) {
                            XposGlobal.xposlogic.xposlineList.remove(i);
                        }
                    }

                }


                //velidate charge item, discount item;
                BigDecimal vipDiscDist = ZERO;
                BigDecimal vipDiscTaxDist = ZERO;
                BigDecimal headDiscDist = ZERO;
                BigDecimal headDiscTaxDist = ZERO;
                BigDecimal boudleDiscDist = ZERO;
                BigDecimal boudleDiscTaxDist = ZERO;
                BigDecimal vipTotalNet = ZERO;
                BigDecimal vipTotalTax = ZERO;
                BigDecimal vipDistributeTotalNet = ZERO;
                BigDecimal vipDistributeTotalTax = ZERO;
                int maxVipIndex = -1;
                BigDecimal maxVipAmt = ZERO;
                BigDecimal headTotalNet = ZERO;
                BigDecimal headTotalTax = ZERO;
                BigDecimal headDistributeTotalNet = ZERO;
                BigDecimal headDistributeTotalTax = ZERO;
                int maxHeadIndex = -1;
                BigDecimal maxHeadAmt = ZERO;
                BigDecimal boudleTotalNet = ZERO;
                BigDecimal boudleTotalTax = ZERO;
                BigDecimal boudleDistributeTotalNet = ZERO;
                BigDecimal boudleDistributeTotalTax = ZERO;
                int maxBoudleIndex = -1;
                BigDecimal maxBoudleAmt = ZERO;
                lineCount = XposGlobal.xposlogic.xposlineList.size();

                // Each discount or charge line is handled on its own. All accumulators are reset
                // at the start of every pass, so amounts from different discount lines never mix.
                for (i = 0; i < lineCount; i++) {
                    //1. get ref Item(discount, charge item)
                    String type = "";
                    String headdiscMcId = "";
                    String svId = "";
                    String mcId = "";
                    String subMcId = "";
                    String subMcRemark = "";
                    String svtype = "";
                    int refLineNo = -1;
                    String refLtkId = "";
                    String refStkName = "";
                    String pbcamCode = "";
                    String pbcamLocId = "";
                    String pbcamDocId = "";
                    BigDecimal pbcamRecKey = null;
                    //clear values
                    vipDiscDist = ZERO;
                    vipDiscTaxDist = ZERO;
                    headDiscDist = ZERO;
                    headDiscTaxDist = ZERO;
                    boudleDiscDist = ZERO;
                    boudleDiscTaxDist = ZERO;
                    vipTotalNet = ZERO;
                    vipTotalTax = ZERO;
                    vipDistributeTotalNet = ZERO;
                    vipDistributeTotalTax = ZERO;
                    maxVipIndex = -1;
                    maxVipAmt = ZERO;
                    headTotalNet = ZERO;
                    headTotalTax = ZERO;
                    headDistributeTotalNet = ZERO;
                    headDistributeTotalTax = ZERO;
                    maxHeadIndex = -1;
                    maxHeadAmt = ZERO;
                    boudleTotalNet = ZERO;
                    boudleTotalTax = ZERO;
                    boudleDistributeTotalNet = ZERO;
                    boudleDistributeTotalTax = ZERO;
                    maxBoudleIndex = -1;
                    maxBoudleAmt = ZERO;

                    XposGlobal.xposlogic.getXposline(i);
                    //clear data
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdisc = ZERO;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdiscTax = ZERO;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddisc = ZERO;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddiscTax = ZERO;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudledisc = ZERO;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudlediscTax = ZERO;


                    // Line type Y is a VIP discount (type A), M a mix-and-match discount grouped
                    // by headMcId (type B), and C a distributable charge grouped by svId (type C).
                    // In this charge test the stock id is checked with
                    // isSaleVoucherDistributeStkId.
                    if ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        // VIP(-)
                        vipDiscDist = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet;
                        vipDiscTaxDist = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax;
                        type = "A";
                    } else if ("M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        // Mix and Match(-)

                        headDiscDist = headDiscDist.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                        headDiscTaxDist = headDiscTaxDist.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                        type = "B";
                        headdiscMcId = XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId;
                    } else if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && (
                            "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist) ||
                            (XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist != null &&
                            !"N".equals(XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist) &&
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null &&
                            XposCommonUtility.isSaleVoucherDistributeStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)))) {
                        // Boudle(+)
                        boudleDiscDist = boudleDiscDist.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                        boudleDiscTaxDist = boudleDiscTaxDist.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                        type = "C";
                        svId = XposGlobal.xposlogic.xposline.structEpbPosLine.svId;
                    }

                    // E headers flip the signs of the amounts being shared.
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        vipDiscDist = vipDiscDist.multiply(MINUSONE);
                        vipDiscTaxDist = vipDiscTaxDist.multiply(MINUSONE);
                        headDiscDist = headDiscDist.multiply(MINUSONE);
                        headDiscTaxDist = headDiscTaxDist.multiply(MINUSONE);
                        boudleDiscDist = boudleDiscDist.multiply(MINUSONE);
                        boudleDiscTaxDist = boudleDiscTaxDist.multiply(MINUSONE);
                    }

                    if ("A".equals(type) ||
                            "B".equals(type) ||
                            "C".equals(type)) {
                        // Details of the discount or charge line, recorded on every distribution
                        // row it produces.
                        mcId = XposGlobal.xposlogic.xposline.structEpbPosLine.mcId;
                        subMcId = XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId;
                        subMcRemark = XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark;
                        svtype = "";

                        refLineNo = XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo;
                        refLtkId = XposGlobal.xposlogic.xposline.structEpbPosLine.stkId;
                        refStkName = XposGlobal.xposlogic.xposline.structEpbPosLine.name;
                        pbcamCode = XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode;
                        pbcamLocId = XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId;
                        pbcamDocId = XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId;
                        pbcamRecKey = XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey;
                        //1. select item
                        for (j = 0; j < lineCount; j++) {
                            XposGlobal.xposlogic.getXposline(j);
                            if ("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) ||
                                    "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                                //VIP
                                if ("A".equals(type) &&
                                        "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg)) {
                                    vipTotalNet = vipTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                                    vipTotalTax = vipTotalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                                    if (ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0 ||
                                            maxVipAmt.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0) {
                                        maxVipIndex = j;
                                        maxVipAmt = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                                    }
                                } else if ("B".equals(type) &&
                                        headdiscMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId)) {
                                    headTotalNet = headTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                                    headTotalTax = headTotalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                                    if (ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0 ||
                                            maxHeadAmt.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0) {
                                        maxHeadIndex = j;
                                        maxHeadAmt = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                                    }
                                } else if ("C".equals(type) &&
                                        svId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.svId)) {
                                    boudleTotalNet = boudleTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                                    boudleTotalTax = boudleTotalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                                    if (ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0 ||
                                            maxBoudleAmt.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) < 0) {
                                        maxBoudleIndex = j;
                                        maxBoudleAmt = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                                    }
                                }
                            }
                        }
                        LOG.debug("boudleTotalNet:" + boudleTotalNet + ",boudleTotalTax:" + boudleTotalTax +
                                ",maxBoudleIndex:" + maxBoudleIndex + ",maxBoudleAmt:" + maxBoudleAmt);
                        // Skips the sharing entirely when the discount or charge line has neither
                        // net nor tax.
                        if (!(vipDiscDist.compareTo(ZERO) == 0 && vipDiscTaxDist.compareTo(ZERO) == 0 &&
                                headDiscDist.compareTo(ZERO) == 0 && headDiscTaxDist.compareTo(ZERO) == 0 &&
                                boudleDiscDist.compareTo(ZERO) == 0 && boudleDiscTaxDist.compareTo(ZERO) == 0)) {

                            //2. second select , get line amount
                            for (j = 0; j < lineCount; j++) {
                                XposGlobal.xposlogic.getXposline(j);
                                if (!("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) ||
                                        "M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) ||
                                        "C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) ||
                                        "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
                                    BigDecimal distributeAmt = ZERO;
                                    BigDecimal distributeTax = ZERO;
                                    //VIP
                                    if ("A".equals(type) &&
                                            "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg)) {
                                        if (vipDiscDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 &&
                                                vipTotalNet.compareTo(ZERO) != 0) {
                                            distributeAmt = Xposline.getSHWRLineAmount(vipDiscDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet).divide(vipTotalNet, 6, RoundingMode.HALF_UP));
                                            vipDistributeTotalNet = vipDistributeTotalNet.add(distributeAmt);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdisc = distributeAmt;
                                        }
                                        if (vipDiscTaxDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 &&
                                                vipTotalTax.compareTo(ZERO) != 0) {
                                            distributeTax = Xposline.getSHWRLineAmount(vipDiscTaxDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax).divide(vipTotalTax, 6, RoundingMode.HALF_UP));
                                            vipDistributeTotalTax = vipDistributeTotalTax.add(distributeTax);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdiscTax = distributeTax;
                                        }
                                        //Mix and Match
                                    } else if ("B".equals(type) &&
                                            headdiscMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId)) {
                                        if (headDiscDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 &&
                                                headTotalNet.compareTo(ZERO) != 0) {
                                            distributeAmt = Xposline.getSHWRLineAmount(headDiscDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet).divide(headTotalNet, 6, RoundingMode.HALF_UP));
                                            headDistributeTotalNet = headDistributeTotalNet.add(distributeAmt);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddisc = distributeAmt;
                                        }
                                        if (headDiscTaxDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 &&
                                                headTotalTax.compareTo(ZERO) != 0) {
                                            distributeTax = Xposline.getSHWRLineAmount(headDiscTaxDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax).divide(headTotalTax, 6, RoundingMode.HALF_UP));
                                            headDistributeTotalTax = headDistributeTotalTax.add(distributeTax);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddiscTax = distributeTax;
                                        }
                                        //Boudle
                                    } else if ("C".equals(type) &&
                                            svId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.svId)) {
                                        if (boudleDiscDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 &&
                                                boudleTotalNet.compareTo(ZERO) != 0) {
                                            distributeAmt = Xposline.getSHWRLineAmount(boudleDiscDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet).divide(boudleTotalNet, 6, RoundingMode.HALF_UP));
                                            boudleDistributeTotalNet = boudleDistributeTotalNet.add(distributeAmt);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudledisc = distributeAmt;
                                        }
                                        if (boudleDiscTaxDist.compareTo(ZERO) != 0 &&
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 &&
                                                boudleTotalTax.compareTo(ZERO) != 0) {
                                            distributeTax = Xposline.getSHWRLineAmount(boudleDiscTaxDist.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax).divide(boudleTotalTax, 6, RoundingMode.HALF_UP));
                                            boudleDistributeTotalTax = boudleDistributeTotalTax.add(distributeTax);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudlediscTax = distributeTax;
                                        }
                                    }
                                    // A line that received a non-zero share is recorded in the
                                    // distribution list.
                                    if (ZERO.compareTo(distributeAmt) != 0 || ZERO.compareTo(distributeTax) != 0) {
                                        //addXposlinedist
                                        Xposlinedist.distributeDocUpdatePosinedisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo, XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.name,
                                                refLineNo, refLtkId, refStkName, mcId, subMcId, subMcRemark, headdiscMcId,
                                                svtype, svId, pbcamCode, pbcamLocId, pbcamDocId, pbcamRecKey, type,
                                                distributeAmt, distributeTax);

                                    }
                                }
                            }
                            //3. last update
                            BigDecimal distributeAmt = ZERO;
                            // Remainder step: whatever the rounded shares missed is added to the
                            // target line. Example: shares summing to -9.99 against a discount of
                            // -10 leave -0.01 for that line. Only the block for the current type
                            // can have a non-zero difference, because the other accumulators are
                            // all zero.
                            BigDecimal distributeTax = ZERO;
                            // vip
                            if (!(vipDiscDist.compareTo(vipDistributeTotalNet) == 0 && vipDiscTaxDist.compareTo(vipDistributeTotalTax) == 0)) {
                                XposGlobal.xposlogic.getXposline(maxVipIndex);
                                distributeAmt = vipDiscDist.subtract(vipDistributeTotalNet);
                                distributeTax = vipDiscTaxDist.subtract(vipDistributeTotalTax);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdisc.add(distributeAmt);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdiscTax = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdiscTax.add(distributeTax);
                            }
                            //headDisc
                            if (!(headDiscDist.compareTo(headDistributeTotalNet) == 0 && headDiscTaxDist.compareTo(headDistributeTotalTax) == 0)) {
                                XposGlobal.xposlogic.getXposline(maxHeadIndex);
                                distributeAmt = headDiscDist.subtract(headDistributeTotalNet);
                                distributeTax = headDiscTaxDist.subtract(headDistributeTotalTax);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddisc.add(distributeAmt);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddiscTax = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddiscTax.add(distributeTax);
                            }
                            // boudleDisc
                            if (!(boudleDiscDist.compareTo(boudleDistributeTotalNet) == 0 && boudleDiscTaxDist.compareTo(boudleDistributeTotalTax) == 0)) {
                                XposGlobal.xposlogic.getXposline(maxBoudleIndex);
                                distributeAmt = boudleDiscDist.subtract(boudleDistributeTotalNet);
                                distributeTax = boudleDiscTaxDist.subtract(boudleDistributeTotalTax);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudledisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudledisc.add(distributeAmt);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudlediscTax = XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudlediscTax.add(distributeTax);
                            }
                            // Records the remainder on the target line with the same reference
                            // details as the shares.
                            if (ZERO.compareTo(distributeAmt) != 0 || ZERO.compareTo(distributeTax) != 0) {
                                //addXposlinedist
                                Xposlinedist.distributeDocUpdatePosinedisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo, XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.name,
                                        refLineNo, refLtkId, refStkName, mcId, subMcId, subMcRemark, headdiscMcId,
                                        svtype, svId, pbcamCode, pbcamLocId, pbcamDocId, pbcamRecKey, type,
                                        distributeAmt, distributeTax);
                            }
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            // Errors are logged, not rethrown, so a failed distribution does not stop
            // createDocument.
            LOG.error("error distributing document", ex);
        }

    }

    /**
     * Shortcut that recomputes totals including the points calculation.
     */
    public static synchronized boolean calDocumentMasTotal() {
        return calDocumentMasTotal(true);
    }
            
    /**
     * Rebuilds every header total from the lines: quantity, before-discount amount, net, tax,
     * grand total, discount, receivable and, when calPoint is true, points. Payment fields are
     * reset to zero and left for calDocumentPay. Returns false with totals zeroed when there are
     * no lines.
     */
    public synchronized static boolean calDocumentMasTotal(boolean calPoint) {
        // Every accumulated header field starts from zero, so repeated calls do not double count.
        XposGlobal.xposlogic.xposmas.totalStkQty = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.beforeDisc = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalDisc = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalNet = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalTax = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalHeadDisc = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalHeadAmt = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.receivable = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.grandTotal = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.receive = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.mustPay = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.payMoney = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.payVoucher = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.change = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalConsumePts = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalPts = BigDecimal.ZERO;
        XposGlobal.xposlogic.xposmas.totalPtsAmt = BigDecimal.ZERO;
        BigDecimal totalFixedCamPts = BigDecimal.ZERO;
        int listSize = XposGlobal.xposlogic.xposlineList.size();
        if (listSize > 0) {
            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                // Each line's own totals are recomputed before they are added up.
                XposGlobal.xposlogic.xposline.calDocumentLine();
                // Quantity counts only S and N lines that carry a stock id.
                if (("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                        || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))
                        && XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null
                        && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                    XposGlobal.xposlogic.xposmas.totalStkQty = XposGlobal.xposlogic.xposmas.totalStkQty.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                }
                XposGlobal.xposlogic.xposmas.beforeDisc = XposGlobal.xposlogic.xposmas.beforeDisc.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                XposGlobal.xposlogic.xposmas.totalHeadAmt = XposGlobal.xposlogic.xposmas.totalHeadAmt.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                // X lines add their quantity to consumed points unless e-voucher redemption is
                // enabled.
                if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && !"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                    XposGlobal.xposlogic.xposmas.totalConsumePts = XposGlobal.xposlogic.xposmas.totalConsumePts.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                }
                // Positive fixed campaign points are counted per unit times quantity, so 2 points
                // on quantity 3 adds 6.
                if (BigDecimal.ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts) < 0) {
                    totalFixedCamPts = totalFixedCamPts.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty));
                }
            }
            // Birthday points settings
            Character calVipBirthdayPtsType = 
                    XposCommonUtility.getCalVipBirthdayPtsType(XposGlobal.xposlogic.xposmas.vipID);
            BigDecimal birthdayMultiplyRatio = BigDecimal.ONE;
            BigDecimal birthdayPlusRatio = BigDecimal.ONE;
            BigDecimal birthdayRatio = BigDecimal.ONE;
            boolean isBirthdayPlusRatio = false;
            
            // When the date multiplier is missing or 1, the birthday bonus is added to the VIP
            // coefficient; otherwise the VIP coefficient is multiplied by the date multiplier.
            // Example: coefficient 1 with bonus 0.5 gives 1.5; with multiplier 2 it gives 2.
            if (calPoint) {
                birthdayMultiplyRatio = XposCommonUtility.getDateMultiplyRatio();
                birthdayPlusRatio = 
                        XposCommonUtility.getBirthdayPlusRatio(XposGlobal.xposlogic.xposmas.vipID);
                if (birthdayMultiplyRatio == null || birthdayMultiplyRatio.compareTo(BigDecimal.ONE) == 0) {
                    birthdayRatio = birthdayPlusRatio;
                    isBirthdayPlusRatio = true;
                } else {
                    birthdayRatio = birthdayMultiplyRatio;
                    isBirthdayPlusRatio = false;
                }
                XposCommonUtility.getBundleSalesPoint();
                XposCommonUtility.refreshTotalPtsAmtByDoublepoints(calVipBirthdayPtsType, 
                        (isBirthdayPlusRatio) ? XposGlobal.xposlogic.xposVip.vipPointCoef.add(birthdayPlusRatio) : 
                            XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(birthdayRatio));
            }
            /*
             *
             * Calculate document totals from the lines
             *
             */
            BigDecimal divisor;
            // Divisor 1 + rate/100, divided to 10 decimals with rounding mode 4 (half up), from
            // the cigarette or the regular tax rate; a 6% rate gives 1.06.
            if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && 
                XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                divisor = XposConstants.ONE.add(XposGlobal.xposlogic.xposSetting.cigaretteTaxRate.divide(XposConstants.HUNDRED, 10, 4));
            } else {
                divisor = XposConstants.ONE.add(XposGlobal.xposlogic.xposSetting.taxRate.divide(XposConstants.HUNDRED, 10, 4));
            }
            // Tax-by-line mode B: net and tax are summed over A and E lines, the grand total over
            // all lines, tax and grand total are rounded, and net becomes grand total minus tax.
            if (XposGlobal.xposlogic.xposSetting.appSettingTaxByLine != null && "B".equals(XposGlobal.xposlogic.xposSetting.appSettingTaxByLine)) {
                BigDecimal totalNet;
                BigDecimal totalTax;
                int maxNetIndex;
                int maxNetIndexWithTax;
                BigDecimal maxNet;
                BigDecimal maxNetWithTax;
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    if ("A".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.transType)
                            || "E".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.transType)) {
                        XposGlobal.xposlogic.xposmas.totalNet = XposGlobal.xposlogic.xposmas.totalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                        XposGlobal.xposlogic.xposmas.totalTax = XposGlobal.xposlogic.xposmas.totalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                    }
                    XposGlobal.xposlogic.xposmas.grandTotal = XposGlobal.xposlogic.xposmas.grandTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax));
                }
                XposGlobal.xposlogic.xposmas.totalTax = XposArith.getSHWRMasAmount(XposGlobal.xposlogic.xposmas.totalTax);
                XposGlobal.xposlogic.xposmas.grandTotal = XposArith.getRoundMasAmount(XposGlobal.xposlogic.xposmas.grandTotal);
                XposGlobal.xposlogic.xposmas.totalNet = XposGlobal.xposlogic.xposmas.grandTotal.subtract(XposGlobal.xposlogic.xposmas.totalTax);
                // Then the line with the largest absolute net absorbs the rounding gap, preferring
                // the largest line that has a positive tax rate, so that line amounts add up to
                // the header.
                totalNet = BigDecimal.ZERO;
                totalTax = BigDecimal.ZERO;
                maxNetIndex = 0;
                maxNetIndexWithTax = -1;
                maxNet = BigDecimal.ZERO;
                maxNetWithTax = BigDecimal.ZERO;
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    totalNet = totalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                    totalTax = totalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                    
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.abs()
                        .compareTo(maxNet.abs()) > 0) {

                        maxNetIndex = i;
                        maxNet = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet;

                    }
                
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.abs()
                                    .compareTo(maxNetWithTax.abs()) > 0 &&
                        XposGlobal.xposlogic.xposline.structEpbPosLine
                                    .taxRate.compareTo(ZERO) > 0) {
                        maxNetIndexWithTax = i;
                        maxNetWithTax = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet;
                    }
                }
                
                XposGlobal.xposlogic.getXposline(
                                    (maxNetIndexWithTax > -1) ? 
                                      maxNetIndexWithTax : 
                                      maxNetIndex);
                
                // Adds the net gap between the header and the sum of the lines.
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet = 
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.
                                            add(XposGlobal.xposlogic.xposmas.totalNet.
                                                 subtract(totalNet));
                
                // When the chosen line has no tax, the first line with non-zero tax takes the tax
                // gap instead; if no line has tax, the gap is not applied in this mode.
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) == 0) {
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) != 0) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = 
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.add(XposGlobal.xposlogic.xposmas.totalTax.subtract(totalTax));
                            break;
                        }
                    }
                } else {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = 
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.add(XposGlobal.xposlogic.xposmas.totalTax.subtract(totalTax));
                
                }

            } else {
                
                
                
                // Other modes start from the sum of after-discount line amounts, rounded as a
                // header amount.
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    XposGlobal.xposlogic.xposmas.grandTotal = XposGlobal.xposlogic.xposmas.grandTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                }
                XposGlobal.xposlogic.xposmas.grandTotal = XposArith.getRoundMasAmount(XposGlobal.xposlogic.xposmas.grandTotal);
                BigDecimal tempGrandTotal = XposGlobal.xposlogic.xposmas.grandTotal;

                // Tax-inclusive pricing takes the tax out of the total: a grand total of 106 at 6%
                // gives 106 - 100 = 6.
                if ("Y".equals((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && 
                                XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) ? 
                               XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg : 
                               XposGlobal.xposlogic.xposSetting.taxFlg)) {
                    /*
                     * Reverse calculation must consider the included tax
                     */
                    XposGlobal.xposlogic.xposmas.totalTax = tempGrandTotal.subtract(tempGrandTotal.divide(divisor, 10, 4));
                } else {
                    // Tax-exclusive pricing adds tax on top: 100 at 6% gives tax 6, then a grand
                    // total of 106 and a net of 100.
                    XposGlobal.xposlogic.xposmas.totalTax = tempGrandTotal.multiply(XposGlobal.xposlogic.xposSetting.taxRate).
                                                               divide(XposConstants.HUNDRED, 10, 4);
                }

                XposGlobal.xposlogic.xposmas.totalTax = XposArith.getSHWRMasTaxAmount(XposGlobal.xposlogic.xposmas.totalTax);
                if ("Y".equals((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && 
                                XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) ? 
                               XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg : 
                               XposGlobal.xposlogic.xposSetting.taxFlg)) {
                    XposGlobal.xposlogic.xposmas.totalNet = tempGrandTotal.subtract(XposGlobal.xposlogic.xposmas.totalTax);   
                } else {
                    XposGlobal.xposlogic.xposmas.grandTotal = XposArith.getRoundMasAmount(XposGlobal.xposlogic.xposmas.grandTotal.multiply((XposGlobal.xposlogic.xposSetting.taxRate.divide(XposConstants.HUNDRED, 10, 4)).add(BigDecimal.ONE)));
                    XposGlobal.xposlogic.xposmas.totalNet = XposGlobal.xposlogic.xposmas.grandTotal.subtract(XposGlobal.xposlogic.xposmas.totalTax);
                }
                
                // Spread the rounding difference onto the largest line
                BigDecimal totalNet = BigDecimal.ZERO;
                // Same gap-spreading approach as mode B, applied to the totals just computed.
                BigDecimal totalTax = BigDecimal.ZERO;
                int maxNetIndex = 0;
                int maxNetIndexWithTax = -1;
                BigDecimal maxNet = BigDecimal.ZERO;
                BigDecimal maxNetWithTax = BigDecimal.ZERO;
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    totalNet = totalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                    totalTax = totalTax.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                    
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.abs()
                        .compareTo(maxNet.abs()) > 0) {

                        maxNetIndex = i;
                        maxNet = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet;

                    }
                
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.abs()
                                    .compareTo(maxNetWithTax.abs()) > 0 &&
                        XposGlobal.xposlogic.xposline.structEpbPosLine
                                    .taxRate.compareTo(ZERO) > 0) {
                        maxNetIndexWithTax = i;
                        maxNetWithTax = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet;
                    }
                }
                
                XposGlobal.xposlogic.getXposline(
                                    (maxNetIndexWithTax > -1) ? 
                                      maxNetIndexWithTax : 
                                      maxNetIndex);
                
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet = 
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.
                                            add(XposGlobal.xposlogic.xposmas.totalNet.
                                                 subtract(totalNet));
                
                // The tax gap is placed on the chosen line if it has tax, otherwise on the first
                // line with tax. If no line has tax, the loop leaves the cursor on the last line,
                // which then takes the gap.
                BigDecimal taxGap = 
                        XposGlobal.xposlogic.xposmas.totalTax.subtract(totalTax);
                
                if (ZERO.compareTo(taxGap) != 0) {
                    boolean isFind = false;
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) == 0) {
                        for (int i = 0; i < listSize; i++) {
                            XposGlobal.xposlogic.getXposline(i);
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) != 0) {
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = 
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.add(taxGap);
                                isFind = true;
                                break;
                            }
                        }
                    } else {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = 
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.add(taxGap);
                        isFind = true;
                    }
                    
                    if (!isFind) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = 
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.add(taxGap);
                    }
                }
            }
            
            /*
             *
             * Round head amounts and quantity according to the settings
             *
             */
            switch(XposGlobal.xposlogic.xposSetting.headRoundType) {
                // Head rounding type 1 rounds up, 2 rounds by five, 3 rounds down and any other
                // value rounds normally, all to headPoint decimals. It applies to the
                // before-discount amount, head amount, points amount and grand total.
                case 1:
                    XposGlobal.xposlogic.xposmas.beforeDisc = XposArith.roundUp(XposGlobal.xposlogic.xposmas.beforeDisc, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalHeadAmt = XposArith.roundUp(XposGlobal.xposlogic.xposmas.totalHeadAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalPtsAmt = XposArith.roundUp(XposGlobal.xposlogic.xposmas.totalPtsAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.grandTotal = XposArith.roundUp(XposGlobal.xposlogic.xposmas.grandTotal, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 2:
                    XposGlobal.xposlogic.xposmas.beforeDisc = XposArith.roundFive(XposGlobal.xposlogic.xposmas.beforeDisc, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalHeadAmt = XposArith.roundFive(XposGlobal.xposlogic.xposmas.totalHeadAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalPtsAmt = XposArith.roundFive(XposGlobal.xposlogic.xposmas.totalPtsAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.grandTotal = XposArith.roundFive(XposGlobal.xposlogic.xposmas.grandTotal, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 3:
                    XposGlobal.xposlogic.xposmas.beforeDisc = XposArith.roundDown(XposGlobal.xposlogic.xposmas.beforeDisc, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalHeadAmt = XposArith.roundDown(XposGlobal.xposlogic.xposmas.totalHeadAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalPtsAmt = XposArith.roundDown(XposGlobal.xposlogic.xposmas.totalPtsAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.grandTotal = XposArith.roundDown(XposGlobal.xposlogic.xposmas.grandTotal, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                default:
                    XposGlobal.xposlogic.xposmas.beforeDisc = XposArith.round(XposGlobal.xposlogic.xposmas.beforeDisc, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalHeadAmt = XposArith.round(XposGlobal.xposlogic.xposmas.totalHeadAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.totalPtsAmt = XposArith.round(XposGlobal.xposlogic.xposmas.totalPtsAmt, XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xposmas.grandTotal = XposArith.round(XposGlobal.xposlogic.xposmas.grandTotal, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                    
            }
            switch(XposGlobal.xposlogic.xposSetting.qtyRoundType) {
                // The total quantity uses the same four rounding types, to qtyPoint decimals.
                case 1:
                    XposGlobal.xposlogic.xposmas.totalStkQty = XposArith.roundUp(XposGlobal.xposlogic.xposmas.totalStkQty, XposGlobal.xposlogic.xposSetting.qtyPoint);
                    break;
                case 2:
                    XposGlobal.xposlogic.xposmas.totalStkQty = XposArith.roundFive(XposGlobal.xposlogic.xposmas.totalStkQty, XposGlobal.xposlogic.xposSetting.qtyPoint);
                    break;
                case 3:
                    XposGlobal.xposlogic.xposmas.totalStkQty = XposArith.roundDown(XposGlobal.xposlogic.xposmas.totalStkQty, XposGlobal.xposlogic.xposSetting.qtyPoint);
                    break;
                default:
                    XposGlobal.xposlogic.xposmas.totalStkQty = XposArith.round(XposGlobal.xposlogic.xposmas.totalStkQty, XposGlobal.xposlogic.xposSetting.qtyPoint);
                    break;
            }
            
            // With inclusive tax the discount is before-discount minus grand total (120 and 106
            // give 14); with exclusive tax it is before-discount minus net.
            if ("Y".equals((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && 
                            XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) ? 
                           XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg : 
                           XposGlobal.xposlogic.xposSetting.taxFlg)) {
                XposGlobal.xposlogic.xposmas.totalDisc = XposGlobal.xposlogic.xposmas.beforeDisc.subtract(XposGlobal.xposlogic.xposmas.grandTotal);
            } else {
                XposGlobal.xposlogic.xposmas.totalDisc = XposGlobal.xposlogic.xposmas.beforeDisc.subtract(XposGlobal.xposlogic.xposmas.totalNet);
            }
            
            XposGlobal.xposlogic.xposmas.receivable = XposGlobal.xposlogic.xposmas.grandTotal;
            
            // The receivable is the grand total rounded down to headPoint decimals.
            XposGlobal.xposlogic.xposmas.receivable = XposArith.roundDown(XposGlobal.xposlogic.xposmas.receivable, XposGlobal.xposlogic.xposSetting.headPoint);
            
            // Points are computed only with a VIP, and for E headers only when the source had
            // points or there is no reference document; in every other case points are zero.
            if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID) && 
                    (!"E".equals(XposGlobal.xposlogic.xposmas.transType) || 
                    BigDecimal.ZERO.compareTo(
                            (XposGlobal.xposlogic.xposmas.oriTotalPts == null) ? 
                                BigDecimal.ZERO : XposGlobal.xposlogic.xposmas.oriTotalPts) != 0 || 
                    XposGlobal.xposlogic.xposmas.refDocId == null || XposGlobal.xposlogic.xposmas.refDocId.length() == 0)) {

                
               
                    // A return under these settings keeps the source document's points.
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) && "N".equals(XposGlobal.xposlogic.xposSetting.appSettingRetPayChangeMoney) &&
                        "N".equals(XposGlobal.xposlogic.xposSetting.appSettingRetdelete) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRetCont) &&
                        XposGlobal.xposlogic.xposmas.refDocId != null && XposGlobal.xposlogic.xposmas.refDocId.length() != 0) {
                        XposGlobal.xposlogic.xposmas.totalPts = (XposGlobal.xposlogic.xposmas.oriTotalPts == null) ? 
                                BigDecimal.ZERO : XposGlobal.xposlogic.xposmas.oriTotalPts;
         
                    } else if ("E".equals(XposGlobal.xposlogic.xposmas.transType) && XposGlobal.xposlogic.xposmas.totalNet.compareTo(
                            (XposGlobal.xposlogic.xposmas.oriTotalNet == null) ? 
                                BigDecimal.ZERO : XposGlobal.xposlogic.xposmas.oriTotalNet) == 0) {

                        XposGlobal.xposlogic.xposmas.totalPts = (XposGlobal.xposlogic.xposmas.oriTotalPts == null) ? 
                                BigDecimal.ZERO : XposGlobal.xposlogic.xposmas.oriTotalPts;

                    } else if (calPoint) {
                        Date currDate = XposCommonUtility.getDocDate();
                        BigDecimal pointCoef;
                        BigDecimal specialPtsCoef = BigDecimal.ONE; //Special points coefficient
                        // Points are earned only when appSettingEnablePtsFlg is "Y"; otherwise the
                        // zero set at the start stays.
                        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnablePtsFlg)) {
                            /* 
                             * The points coefficient depends on:
                             *     - Current date of the document (DocDate)
                             *     - Transaction amount (totalPtsAmt)
                             *     - Birthday points type
                             *     - Customer's points earned per amount spent
                             */
                            pointCoef = XposCommonUtility.getPointCoef(currDate, XposGlobal.xposlogic.xposmas.totalPtsAmt, calVipBirthdayPtsType, 
                                        (isBirthdayPlusRatio) ? XposGlobal.xposlogic.xposVip.vipPointCoef.add(birthdayPlusRatio) : 
                                                    XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(birthdayRatio));
                            

                            // For birthday type C the multiplier becomes the adjusted VIP
                            // coefficient; for other types it becomes 1.
                            birthdayMultiplyRatio = (new Character('C').equals(calVipBirthdayPtsType)) ? 
                                        (isBirthdayPlusRatio) ? XposGlobal.xposlogic.xposVip.vipPointCoef.add(birthdayPlusRatio) : 
                                                    XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(birthdayRatio) : 
                                        BigDecimal.ONE;
                            // Points are the points amount divided by the points coefficient and
                            // rounded down, times the birthday multiplier, the header coefficient,
                            // 1 and pointCoef, rounded down again. Example: 250 ÷ 10 = 25, and 25
                            // × 1.5 = 37.5 becomes 37.
                            XposGlobal.xposlogic.xposmas.totalPts = "N".equals(XposGlobal.xposlogic.xposSetting.vipPtsFlg) ? 
                                    BigDecimal.ZERO : XposArith.roundDown(XposArith.roundDown(
                                                    XposGlobal.xposlogic.xposmas.totalPtsAmt.
                                                         divide(XposGlobal.xposlogic.xposSetting.appSettingPointsCoefficient, 10, 
                                                                4), 0).
                                                    multiply(birthdayMultiplyRatio).
                                                    multiply(XposGlobal.xposlogic.xposmas.vipPointCoef).
                                                    multiply(specialPtsCoef).
                                                    multiply(pointCoef), 0);
                            
                            // Fixed campaign points are added after rounding, so 37 plus 6 gives
                            // 43.
                            XposGlobal.xposlogic.xposmas.totalPts = XposGlobal.xposlogic.xposmas.totalPts.add(totalFixedCamPts);
                            
                            XposGlobal.xposlogic.xposmas.totalPts = 
                                    "N".equals(XposGlobal.xposlogic.xposSetting.vipPtsFlg) ? 
                                            BigDecimal.ZERO : 
                                            XposGlobal.xposlogic.xposmas.totalPts;
                            
                            // Negative results, for instance from negative amounts, are clamped to
                            // zero.
                            if (XposGlobal.xposlogic.xposmas.totalPts.compareTo(BigDecimal.ZERO) == -1) {
                                XposGlobal.xposlogic.xposmas.totalPts = BigDecimal.ZERO;
                            }
                            
                        }
                    }
                
            } else {
                XposGlobal.xposlogic.xposmas.totalPts = BigDecimal.ZERO;
            }
            // Before payments are applied, the whole receivable is due.
            XposGlobal.xposlogic.xposmas.mustPay = XposGlobal.xposlogic.xposmas.receivable;
            
            if (XposGlobal.xposlogic.xposmas.grandTotal.compareTo(XposGlobal.xposlogic.xposSetting.appSettingQualifyPrompt) >= 0 && 
                "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnablePtsFlg) && 
                    !"E".equals(XposGlobal.xposlogic.xposmas.transType) && "N".equals(XposGlobal.xposlogic.xposmas.membershipWizard)) {
                if ((XposGlobal.xposlogic.xposmas.vipID == null ? "" : XposGlobal.xposlogic.xposmas.vipID).equals("")) {

                }
            }
      
            // The header totals are now final for the current lines; payments are settled
            // separately by calDocumentPay.
            return true;
        } else {
            return false;
        }
    }

    //Cal the document pay: payment totals, change, rounding and the amount still due
    public static boolean calDocumentPay() {
        // Recomputes received amount, change, voucher amount, rounding and amount due from the
        // payment list and the header receivable. It adds a payment's change onto one chosen
        // payment, rounding that payment when its method asks for it. Any error is logged and
        // reported as false.
        try {
            // haveChangeTotal sums payments whose method gives change, noChangeTotal the others,
            // and rtnChangeTotal the change already recorded on non-change payments of a return.
            BigDecimal haveChangeTotal = BigDecimal.ZERO;
            BigDecimal noChangeTotal = BigDecimal.ZERO;
            BigDecimal rtnChangeTotal = BigDecimal.ZERO;
            BigDecimal change = BigDecimal.ZERO;
            //Set the default value
            XposGlobal.xposlogic.xposmas.receive = BigDecimal.ZERO;
            XposGlobal.xposlogic.xposmas.change = BigDecimal.ZERO;
            XposGlobal.xposlogic.xposmas.payMoney = BigDecimal.ZERO;
            XposGlobal.xposlogic.xposmas.payVoucher = BigDecimal.ZERO;
            XposGlobal.xposlogic.xposmas.RoundAmt = BigDecimal.ZERO;
            //Cal payment and change
            for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
                PosPayMethod refPayMethod;
                XposGlobal.xposlogic.getXpospay(i);
                // Refreshes each payment's flags from its payment method; an unknown method keeps
                // the flags it already had.
                refPayMethod = XposCommonUtility.getPayMethod(XposGlobal.xposlogic.xpospay.structXpospay.pmId);
                //Set the payment method flag
                if (refPayMethod != null) {
                    XposGlobal.xposlogic.xpospay.structXpospay.changeFlg = refPayMethod.getChangeFlg() == null ? null : refPayMethod.getChangeFlg().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.refFlg = refPayMethod.getRefFlg() == null ? "N" : refPayMethod.getRefFlg().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.refType = refPayMethod.getRefType() == null ? null : refPayMethod.getRefType().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.voucherFlg = refPayMethod.getSvFlg() == null ? "N" : refPayMethod.getSvFlg().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg = refPayMethod.getRoundingFlg() == null ? null : refPayMethod.getRoundingFlg().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingType = refPayMethod.getRoundType() == null ? 0 : refPayMethod.getRoundType().shortValue();
                    XposGlobal.xposlogic.xpospay.structXpospay.excessFlg = refPayMethod.getExcessFlg() == null ? "N" : refPayMethod.getExcessFlg().toString();
                }
                //Calculate the payment money and total excess change
                if (("N".equals(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg)) && ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRetCont))) {
                    XposGlobal.xposlogic.xpospay.structXpospay.payReceive = XposArith.round(XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney.multiply(XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate), XposGlobal.xposlogic.xposSetting.headPoint);
                    rtnChangeTotal = rtnChangeTotal.add(XposGlobal.xposlogic.xpospay.structXpospay.payChange);
                } else {
                    XposGlobal.xposlogic.xpospay.structXpospay.payReceive = XposArith.round(XposGlobal.xposlogic.xpospay.structXpospay.payReceive.multiply(XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate), XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xpospay.structXpospay.payChange = BigDecimal.ZERO;
                }
                //Calculate the payment voucher
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.voucherFlg)) {
                    XposGlobal.xposlogic.xposmas.payVoucher = XposGlobal.xposlogic.xposmas.payVoucher.add(XposGlobal.xposlogic.xpospay.structXpospay.payReceive);
                }
                //Get the no change and have change amount separately
                if ("N".equals(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg)) {
                    noChangeTotal = noChangeTotal.add(XposGlobal.xposlogic.xpospay.structXpospay.payReceive);
                } else {
                    haveChangeTotal = haveChangeTotal.add(XposGlobal.xposlogic.xpospay.structXpospay.payReceive);
                }
                //total the round amt
                XposGlobal.xposlogic.xposmas.RoundAmt = XposGlobal.xposlogic.xposmas.RoundAmt.add(XposGlobal.xposlogic.xpospay.structXpospay.roundAmt);
            }
            //Calculate the change amount
            if (noChangeTotal.add(haveChangeTotal).compareTo(XposGlobal.xposlogic.xposmas.receivable) >= 0) {
                if (("N".equals(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg)) && ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRetCont)) && (XposGlobal.xposlogic.xposmas.oriTotalNet != null) && (XposGlobal.xposlogic.xposmas.oriTotalNet.compareTo(XposGlobal.xposlogic.xposmas.totalNet) != 0) && (noChangeTotal.compareTo(XposGlobal.xposlogic.xposmas.receivable) >= 0)) {
                    // A return whose net differs from the source and whose no-change payments
                    // cover it gives back the change-giving payments plus the no-change excess.
                    change = haveChangeTotal.add(noChangeTotal.subtract(XposGlobal.xposlogic.xposmas.receivable));
                } else if (("N".equals(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg)) && ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRetCont))) {
                    change = rtnChangeTotal;
                } else if (noChangeTotal.compareTo(XposGlobal.xposlogic.xposmas.receivable) >= 0) {
                    change = haveChangeTotal;
                } else {
                    // Otherwise change is the overpayment: receivable 50, voucher 30 and cash 40
                    // give change 20.
                    change = noChangeTotal.add(haveChangeTotal).subtract(XposGlobal.xposlogic.xposmas.receivable);
                }
                change = change.add(XposGlobal.xposlogic.xposmas.RoundAmt);
                XposGlobal.xposlogic.xposmas.receive = noChangeTotal.add(haveChangeTotal);
                XposGlobal.xposlogic.xposmas.change = change;

                //Allot the change to cash payment pay method
                int cashRow = 0;
                // Scanning from the end, the last change-giving payment is chosen at once. Without
                // one, the earliest payment flagged as default is chosen, and without that, the
                // first payment.
                for (int i = XposGlobal.xposlogic.xpospayList.size() - 1; i >= 0; i--) {
                    XposGlobal.xposlogic.getXpospay(i);
                    if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg)) {
                        cashRow = i;
                        break;
                    } //otherwise remember the default pay method
                    else if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.defaultFlg)) {
                        cashRow = i;
                    }
                }
                BigDecimal currPay, currPayRoundPay, currPayRoundChange, currPayRoundPayMoney, currRoundAmt;
                // Change is placed on the chosen payment only when it is positive.
                if (change.compareTo(BigDecimal.ZERO) >= 1) {
                    XposGlobal.xposlogic.getXpospay(cashRow);
                    XposGlobal.xposlogic.xpospay.structXpospay.payChange = change;
                    //Rounding the change to entire number
                    if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg)) {
                        currPay = XposGlobal.xposlogic.xpospay.structXpospay.payReceive.subtract(XposGlobal.xposlogic.xpospay.structXpospay.payChange);
                        currPayRoundPay = XposCommonUtility.getPayRoundingTypeAmt(XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg, XposGlobal.xposlogic.xpospay.structXpospay.roundingType, currPay);
                        currPayRoundPayMoney = XposCommonUtility.getPayRoundingTypeAmt(XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg, XposGlobal.xposlogic.xpospay.structXpospay.roundingType, XposGlobal.xposlogic.xpospay.structXpospay.payReceive);
                        currPayRoundChange = XposCommonUtility.getPayRoundingTypeAmt(XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg, XposGlobal.xposlogic.xpospay.structXpospay.roundingType, XposGlobal.xposlogic.xpospay.structXpospay.payChange);
                        //Only round when the received amount is already rounded but the paid amount and change are not
                        if ((XposGlobal.xposlogic.xpospay.structXpospay.payReceive.compareTo(currPayRoundPayMoney) == 0) && (currPay.compareTo(currPayRoundPay) != 0) && (XposGlobal.xposlogic.xpospay.structXpospay.payChange.compareTo(currPayRoundChange) != 0)) {
                            currRoundAmt = currPay.subtract(currPayRoundPay);
                            if (currRoundAmt.compareTo(BigDecimal.ZERO) != 0) {
                                XposGlobal.xposlogic.xpospay.structXpospay.payChange = XposGlobal.xposlogic.xpospay.structXpospay.payReceive.subtract(currPayRoundPay);
                                XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = currRoundAmt;
                                XposGlobal.xposlogic.xposmas.RoundAmt = XposGlobal.xposlogic.xposmas.RoundAmt.add(currRoundAmt);
                                XposGlobal.xposlogic.xposmas.change = XposGlobal.xposlogic.xpospay.structXpospay.payChange;
                            }
                        }
                    }
                }
                // Paid in full, so nothing is due.
                XposGlobal.xposlogic.xposmas.mustPay = BigDecimal.ZERO;
            } else {
                // Underpaid: the remaining amount is due and there is no change, so 50 less 30
                // paid leaves 20.
                XposGlobal.xposlogic.xposmas.mustPay = XposGlobal.xposlogic.xposmas.receivable.subtract(noChangeTotal).subtract(haveChangeTotal);
                XposGlobal.xposlogic.xposmas.receive = noChangeTotal.add(haveChangeTotal);
                XposGlobal.xposlogic.xposmas.change = BigDecimal.ZERO;
            }
            // Money kept is the amount received less the change.
            XposGlobal.xposlogic.xposmas.payMoney = XposGlobal.xposlogic.xposmas.receive.subtract(XposGlobal.xposlogic.xposmas.change);
            // A non-zero amount due is reduced by the total rounding.
            XposGlobal.xposlogic.xposmas.mustPay = XposGlobal.xposlogic.xposmas.mustPay.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : XposGlobal.xposlogic.xposmas.mustPay.subtract(XposGlobal.xposlogic.xposmas.RoundAmt);
            return true;
        } catch (Throwable th) {
            LOG.error("Calculate payment failed", th);
            return false;
        }
    }

    /**
     * Finalizes one per-shop day-close master. It numbers it from the POS sequence, marks its
     * linked documents, uploads it and the sequence, advances the sequence locally, sets the
     * master to status 'I' and stamps the remaining documents and audit rows, all in one
     * transaction, then records an audit entry and prints. Returns false on any failure, rolling
     * back local changes.
     */
    private boolean addPosdayendDocument(List<Object> srcEntities, int dayendppt_option) {
        try {
            BigInteger masRecKey; // select mas rec_key
            String posNo = null;
            String shopId = null;
            masRecKey = null;
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String dateTimeString = dateTimeFormat.format(new Date());
            // A 14-digit time stamp followed by the index from the caller, so masters finished
            // within the same second get distinct numbers.
            String tmpMasNo = dateTimeString + dayendppt_option;
            // only the first day close master is handled
            for (Object bean : srcEntities) {
                if (bean instanceof PosDayCloseMas) {
                    masRecKey = ((PosDayCloseMas) bean).getRecKey().toBigInteger();
                    posNo = ((PosDayCloseMas) bean).getPosNo();
                    shopId = ((PosDayCloseMas) bean).getShopId();
                    ((PosDayCloseMas) bean).setMasNo(new BigDecimal(tmpMasNo));
                    break;
                }
            }
            if (masRecKey == null) {
                return false;
            }

            // select from pos reg mas
            List<Object> entities = LocalPersistence.getResultList(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ?", new Object[]{posNo});
            if (entities == null || entities.isEmpty()) {
                return false;
            }
            PosRegMas posRegMas = (PosRegMas) entities.get(0);
            entities.clear();

            // select from pos_seq_no
            entities = LocalPersistence.getResultList(PosSeqNo.class, "SELECT * FROM POS_SEQ_NO WHERE POS_NO = ?", new Object[]{posNo});
            PosSeqNo posSeqNoForMerge = (entities == null || entities.isEmpty())? null:(PosSeqNo) entities.get(0);
            // The next day-close number is the stored number plus one, or 1 when the POS has no
            // sequence row. The document id is the POS number, the time stamp and that number
            // formatted by XposStringParser.setNoFormat with argument 6.
            int daycloseSeqNo = (posSeqNoForMerge == null) ? 1 : (posSeqNoForMerge.getDaycloseSeqNo().intValue() + 1);
            String docId = posNo + dateTimeString + XposStringParser.setNoFormat(daycloseSeqNo, new BigInteger("6"));
            // The sequence row's key, or for a POS without one the registration key, which the new
            // sequence row below also takes.
            BigDecimal seqNoRecKey = (entities != null && !entities.isEmpty()) ? ((PosSeqNo) entities.get(0)).getRecKey() : posRegMas.getRecKey();

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            // Set on each early failure exit so that the finally block rolls back; cleared in the
            // catch, which rolls back itself.
            boolean rollbackFlag = false;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                // Every local update below commits together or not at all.
                adHocConnection.setAutoCommit(false);

                // collect rec keys for upload
                BigDecimal prepareUploadMasRecKey = null;
                List<BigDecimal> prepareUploadDocRecKeyList = new ArrayList<BigDecimal>();
                List<BigDecimal> prepareUploadAmtRecKeyList = new ArrayList<BigDecimal>();
                List<BigDecimal> prepareUploadDtlRecKeyList = new ArrayList<BigDecimal>();
                List<BigDecimal> prepareUploadSeqRecKeyList = new ArrayList<BigDecimal>();

                // mas rec key
                prepareUploadMasRecKey = new BigDecimal(masRecKey);

                // amt rec key
                for (Object bean : srcEntities) {
                    if (bean instanceof PosDayCloseAmt) {
                        PosDayCloseAmt posDayCloseAmt = (PosDayCloseAmt) bean;
                        prepareUploadAmtRecKeyList.add(posDayCloseAmt.getRecKey());
                    }
                }

                // doc rec key
                for (Object bean : srcEntities) {
                    if (bean instanceof PosDayCloseDoc) {
                        PosDayCloseDoc posDayCloseDoc = (PosDayCloseDoc) bean;
                        prepareUploadDocRecKeyList.add(posDayCloseDoc.getRecKey());
                    }
                }

                // mark the documents of this day close
                if (!EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = 'D', LASTUPDATE_USER_ID = ? "
                        + "WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ? )", Arrays.asList(new Object[]{XposGlobal.xposlogic.xposSetting.userId, masRecKey}), adHocConnection)) {
                    rollbackFlag = true;
                    return false;
                }

                prepareUploadSeqRecKeyList.add(seqNoRecKey);

                // The master, its links and amounts are uploaded, with an empty detail list, and
                // then the sequence row, all before the local commit. A failure rolls back the
                // local updates.
                boolean result = PosUploadDataToServer.uploadPosDayEndDocument(adHocConnection, prepareUploadMasRecKey, prepareUploadDocRecKeyList, prepareUploadAmtRecKeyList, prepareUploadDtlRecKeyList);
                if (!result) {
                    rollbackFlag = true;
                    return false;
                }
                result = PosUploadDataToServer.uploadPosSeqNo(adHocConnection, prepareUploadSeqRecKeyList);
                if (!result) {
                    rollbackFlag = true;
                    return false;
                }

                // update seq no
                if (posSeqNoForMerge == null) {
                    posSeqNoForMerge = new PosSeqNo();
                    posSeqNoForMerge.setPosNo(posRegMas.getPosNo());
                    posSeqNoForMerge.setRecKey(posRegMas.getRecKey());
                    posSeqNoForMerge.setCreateDate(new Date());
                    posSeqNoForMerge.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                    posSeqNoForMerge.setDaycloseSeqNo(daycloseSeqNo);
                    List<Object> entitiesForPersist = new ArrayList<Object>();
                    entitiesForPersist.add(posSeqNoForMerge);
                    if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesForPersist, adHocConnection)) {
                        rollbackFlag = true;
                        return false;
                    }
                } else {
                    if (!EpbApplicationUtility.execute("UPDATE POS_SEQ_NO SET DAYCLOSE_SEQ_NO = " + daycloseSeqNo + " "
                            + "WHERE POS_NO = ?", Arrays.asList(new Object[]{posNo}), adHocConnection)) {
                        rollbackFlag = true;
                        return false;
                    }
                }

                // update day close master
                if (!EpbApplicationUtility.execute("UPDATE POS_DAY_CLOSE_MAS SET STATUS_FLG = 'I', DOC_ID = ?,"
                        + "DAYCLOSE_SEQ_NO = " + daycloseSeqNo + "," + "VOU_REC_KEY = NULL "
                        + "WHERE REC_KEY = ?", Arrays.asList(new Object[]{docId, masRecKey}), adHocConnection)) {
                    rollbackFlag = true;
                    return false;
                }

                // update posmas
                if (!EpbApplicationUtility.execute("UPDATE POSMAS SET CLOSE_DOC_ID = ?, CLOSE_DATE = ?  WHERE STATUS_FLG = 'A' AND SHOP_ID = ? AND POS_NO = ? AND (CLOSE_DOC_ID IS NULL OR CLOSE_DOC_ID = '')", Arrays.asList(new Object[]{docId, new Date(), shopId, posNo}), adHocConnection)) {
                    rollbackFlag = true;
                    return false;
                }

                // update posaudit
                if (!EpbApplicationUtility.execute("UPDATE POSAUDIT SET REMARK = ?  WHERE SHOP_ID = ? AND POS_NO = ? AND (REMARK IS NULL OR REMARK = '')", Arrays.asList(new Object[]{docId, shopId, posNo}), adHocConnection)) {
                    rollbackFlag = true;
                    return false;
                }

                // commit
                adHocConnection.commit();

                // audit trail
                XposAuditTrack.recordAuditTrackForOperation(XposAuditTrack.DAYEND, "");
                
                // day end print
                try {
                    // Printing happens after the commit, so a print failure is only logged and
                    // does not undo the day close.
                    ApplicationHome applicationHome = new ApplicationHome("XPOS", EpbSharedObjects.getCharset(), XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.userId);
                    XposdayendPrint.print(applicationHome, new BigDecimal(masRecKey));
                } catch (Throwable th) {
                    LOG.error("error printing day close print", th);
                }
            } catch (Throwable th) {
                // Rolls back directly and clears the flag so that the finally block does not roll
                // back a second time.
                LOG.error("Insert day close failed!", th);
                if (adHocConnection != null) {
                    adHocConnection.rollback();
                    rollbackFlag = false;
                }
                return false;
            } finally {
                // Rolls back when an early exit set the flag, then always closes the connection.
                new XposDocumentUtility().release(preparedStatement);
                if (adHocConnection != null) {
                    if (rollbackFlag) {
                        adHocConnection.rollback();
                    }
                    new XposDocumentUtility().release(adHocConnection);
                }
            }
            return true;
        } catch (Throwable th) {
            LOG.error("Insert day close failed!", th);
        }
        return false;
    }
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String COMMA = ",";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String OK = "OK";
    private static final Character CHARACTER_YES = new Character('Y');
    private final static String XPOS = "XPOS";
    private final static String POSMAS = "POSMAS";
    private final static String POSLINE = "POSLINE";
    private final static String POSPAY = "POSPAY";
    /**
     * These three codes match the distribution types A (VIP discount), B (mix-and-match discount)
     * and C (charge) that distributeDocument passes to Xposlinedist.
     */
    private static final String DISTRIBUTE_VIPDISC = "A";
    private static final String DISTRIBUTE_HEADDISC = "B";
    private static final String DISTRIBUTE_SALECHARGE = "C";
}
