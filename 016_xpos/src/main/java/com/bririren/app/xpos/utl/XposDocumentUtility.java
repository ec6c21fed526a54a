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

public class XposDocumentUtility {

    /*
     * Builds the pending (unpaid) sales document from the current transaction
     * and saves it to the database.
     */
    public static synchronized boolean createDocument() throws InterruptedException, SQLException {
        try {
            List<Object> list = new ArrayList<>();
            List<Object> uploadList = new ArrayList<>();
            List<BigDecimal> localUpdateList = new ArrayList<>();

            // Marks the document as being added. The finally block below clears this flag again.
            XposGlobal.xposlogic.xposSetting.addingDocument = true;

            // A transaction with no lines is never saved.
            if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
                return false;
            }

            //find out key paymode
            String defPmId = "";
            BigDecimal maxPayMoney = null;
            String kktContent = "";
            boolean exchangeItems = false;
            boolean normalItems = false;

            // Picks the payment with the largest payMoney as the document's default payment mode.
            // The first entry is taken as it is, even if its amount is null. Later entries replace
            // it only when strictly larger, with a null counted as zero, so on a tie the earlier
            // payment wins. With no payments, defPmId stays empty, not null, so the fallback to
            // xposmas.pmId at the later steps is not used.
            for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
                // The loop sets the shared xpospay field as it goes, so afterwards it holds the
                // last payment in the list.
                XposGlobal.xposlogic.xpospay = XposGlobal.xposlogic.xpospayList.get(i);
                if (maxPayMoney == null) {
                    // If this first payMoney is null, any later payment with a positive amount
                    // replaces it. A later null never replaces a non-null maximum.
                    maxPayMoney = XposGlobal.xposlogic.xpospay.structXpospay.payMoney;
                    defPmId = XposGlobal.xposlogic.xpospay.structXpospay.pmId;
                } else {
                    // A null payMoney is compared as zero, so it can only replace a maximum that
                    // is negative.
                    if (maxPayMoney.compareTo((XposGlobal.xposlogic.xpospay.structXpospay.payMoney == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xpospay.structXpospay.payMoney)) < 0) {
                        maxPayMoney = XposGlobal.xposlogic.xpospay.structXpospay.payMoney;
                        defPmId = XposGlobal.xposlogic.xpospay.structXpospay.pmId;
                    }
                }
            }

            // Line discounts are spread before any entity is built, because the lines read the
            // lineDist values below.
            XposDocumentUtility.distributeDocument();

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }

                // Auto-commit is turned off so that every row of the document is committed or
                // rolled back together.
                adHocConnection.setAutoCommit(false);

                // The record key is the negated current time in milliseconds, so keys made here
                // are always negative. Every child row takes a key below it by counting down with
                // recKeyStep. For example, a master key of -1700000000000 gives lines
                // -1700000000001, -1700000000002 and so on, followed by the line-dist and payment
                // rows in the order they are built.
                String recKey = (-1 * System.currentTimeMillis()) + "";
                String masRecKey = recKey;
                BigDecimal recKeyStep = BigDecimal.ZERO;
                //insert posmas here
                String traceRecKey = null;
                Date docDate = XposCommonUtility.getDocDate();
                Date docDateAftTrunc = XposCommonUtility.getTruncDate(docDate);
                Date createDate = new Date();
                XposGlobal.xposlogic.xposmas.docDate = docDate;
                if (XposGlobal.xposlogic.xposmas.createDate == null) {
                    XposGlobal.xposlogic.xposmas.createDate = createDate;
                }
                boolean isCigarette = (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0);
                SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
                // If the last transaction happened on another calendar day than this document, the
                // mas number is read afresh for the new day. Otherwise the maximum mas number is
                // continued. The dates are compared as yyyyMMdd strings, so the time of day is
                // ignored.
                if (!sf.format(XposGlobal.xposlogic.xposSetting.lastTransactionDate).equals(sf.format(XposGlobal.xposlogic.xposmas.docDate))) {
                    XposGlobal.xposlogic.xposSetting.getCurrentMasNo(isCigarette, docDate);
                } else {
                    XposGlobal.xposlogic.xposSetting.getMaxMasNo(isCigarette, docDate);
                }

                // The document id is built from masNo, so masNo must be set by one of the two
                // calls above before this line runs.
                XposGlobal.xposlogic.xposmas.docId = XposCommonUtility.getDocIdForNewDocument(isCigarette, docDate, XposGlobal.xposlogic.xposSetting.masNo);

                // A null or blank document id skips the whole save and rolls back. The method then
                // returns false.
                if (XposGlobal.xposlogic.xposmas.docId != null && XposGlobal.xposlogic.xposmas.docId.trim().length() != 0) {
                    String unpaidDocId = XposGlobal.xposlogic.xposmas.docId;
                    XposGlobal.xposlogic.xposmas.currId = XposGlobal.xposlogic.xposSetting.currId;
                    XposGlobal.xposlogic.xposmas.currRate = XposGlobal.xposlogic.xposSetting.currRate;
                    XposGlobal.xposlogic.xposmas.masNo = XposGlobal.xposlogic.xposSetting.masNo;
                    XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.taxFlg;
                    XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.taxId;
                    XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.taxRate;
                    XposGlobal.xposlogic.xposmas.userId = XposGlobal.xposlogic.xposSetting.userId;
                    // For transaction types E and J the points are taken away from the VIP's
                    // running total. For all other types they are added.
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposGlobal.xposlogic.xposmas.cumPts = XposGlobal.xposlogic.xposVip.cumPts.subtract(XposGlobal.xposlogic.xposmas.totalPts);
                    } else {
                        XposGlobal.xposlogic.xposmas.cumPts = XposGlobal.xposlogic.xposVip.cumPts.add(XposGlobal.xposlogic.xposmas.totalPts);
                    }
                    XposGlobal.xposlogic.xposmas.cumPts = XposGlobal.xposlogic.xposVip.cumPts.add(XposGlobal.xposlogic.xposmas.totalConsumePts);

                    Posmas posmas = new Posmas();
                    // For transaction types E and J, every monetary and quantity field in the
                    // header is stored negated. This same sign rule is repeated field by field for
                    // lines and payments below. Values are cut to 9 decimal places with
                    // ROUND_DOWN, which truncates toward zero. For example, -1.2345678919 becomes
                    // -1.234567891.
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
                    posmas.setCreateDate((XposGlobal.xposlogic.xposmas.createDate == null ? createDate : XposGlobal.xposlogic.xposmas.createDate));
                    posmas.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                    posmas.setCumPts(XposGlobal.xposlogic.xposmas.cumPts == null ? null : XposGlobal.xposlogic.xposmas.cumPts.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setCurrId(XposGlobal.xposlogic.xposmas.currId);
                    posmas.setCurrRate(XposGlobal.xposlogic.xposmas.currRate == null ? null : XposGlobal.xposlogic.xposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setDocId(XposGlobal.xposlogic.xposmas.docId);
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
                    posmas.setLineCount(XposGlobal.xposlogic.xposlineList.size());
                    // lumpsuDisc, taxFlg, taxRate and transType are used without a null check. A
                    // null value in any of them throws here, and the outer catch turns that into a
                    // false return.
                    posmas.setLumpsumDisc(XposGlobal.xposlogic.xposmas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
                    posmas.setName(XposGlobal.xposlogic.xposmas.vipName);
                    // The cigarette branch is chosen by xposmas.cigaretteOrgId being non-empty.
                    // The values written, however, come from the cigarette fields of xposSetting.
                    // The same choice is made for lines, payments and VIP logs.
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

                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        posmas.setPayMoney(XposGlobal.xposlogic.xposmas.payMoney == null ? null : XposGlobal.xposlogic.xposmas.payMoney.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setPayVoucher(XposGlobal.xposlogic.xposmas.payVoucher == null ? null : XposGlobal.xposlogic.xposmas.payVoucher.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setPayMoney(XposGlobal.xposlogic.xposmas.payMoney == null ? null : XposGlobal.xposlogic.xposmas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setPayVoucher(XposGlobal.xposlogic.xposmas.payVoucher == null ? null : XposGlobal.xposlogic.xposmas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
                    }

                    posmas.setPayCount(XposGlobal.xposlogic.xpospayList.size());
                    posmas.setRefNo(XposGlobal.xposlogic.xposmas.refNo);
                    posmas.setRefDocId(XposGlobal.xposlogic.xposmas.refDocId);
                    posmas.setRefDocDate(XposGlobal.xposlogic.xposmas.refDocDate);
                    posmas.setRecKey(new BigDecimal(recKey));
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);
                    if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        posmas.setReceivable(XposGlobal.xposlogic.xposmas.receivable == null ? null : XposGlobal.xposlogic.xposmas.receivable.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setReceive(XposGlobal.xposlogic.xposmas.receive == null ? null : XposGlobal.xposlogic.xposmas.receive.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        // The rounding amount is negated for E and J but is not truncated to 9
                        // decimals, unlike the fields around it.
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
                    posmas.setStatusFlg(XposConstants.STATUS_UNPAID);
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
                    // The header keeps an existing trace key if one is set. Otherwise it builds
                    // one from the POS number followed by the master record key, for example "01"
                    // + "-1700000000000".
                    if (XposGlobal.xposlogic.xposmas.traceRecKey != null && !"".equals(XposGlobal.xposlogic.xposmas.traceRecKey)) {
                        traceRecKey = XposGlobal.xposlogic.xposmas.traceRecKey;
                    } else {
                        traceRecKey = XposGlobal.xposlogic.xposSetting.posNo + recKey;
                    }
                    posmas.setTraceRecKey(traceRecKey);
                    posmas.setTransType(XposGlobal.xposlogic.xposmas.transType.charAt(0));
                    // The timestamp format is site number, a colon, then yyyyMMddHHmmss. Payments
                    // use a different, dashed date format at the payment step.
                    posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format((new Date())));
                    posmas.setVipId((XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0) ? XposGlobal.xposlogic.xposmas.vipID : null);
                    // The VIP discount is used only when a VIP id is present. Otherwise the
                    // default discount from the settings is used. A VIP id made only of blanks
                    // still counts as present here, while the setVipId call above treats it as
                    // absent.
                    posmas.setVipDisc(((XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) ? XposGlobal.xposlogic.xposmas.vipDisc : XposGlobal.xposlogic.xposSetting.defDiscNum));
                    posmas.setVipPointCoef(XposGlobal.xposlogic.xposmas.vipPointCoef == null ? null : XposGlobal.xposlogic.xposmas.vipPointCoef.setScale(9, BigDecimal.ROUND_DOWN));
                    // defPmId starts as "" and is only assigned from payments, so it falls back to
                    // xposmas.pmId only if a payment's pmId is null.
                    posmas.setPmId(defPmId == null ? XposGlobal.xposlogic.xposmas.pmId : defPmId);
                    String subPmId = XposCommonUtility.getSubPmId(defPmId == null ? XposGlobal.xposlogic.xposmas.pmId : defPmId);
                    // A blank sub payment mode is stored as null rather than as an empty string.
                    posmas.setSubPmId((subPmId == null || subPmId.trim().length() == 0) ? null : subPmId);
                    posmas.setHeadCount(XposGlobal.xposlogic.xposmas.headCount);
                    posmas.setZoneId(XposGlobal.xposlogic.xposmas.tableId);
                    posmas.setCheckin(XposGlobal.xposlogic.xposmas.checkIn);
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

                    // The first pass over the lines only adds up the stock quantity and sets the
                    // flags for exchange items and normal items. The entities themselves are built
                    // in the second pass.
                    for (int i = 0; i < XposGlobal.xposlogic.xposlineList.size(); i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        // Only S lines are counted toward the total stock quantity. Because the
                        // outer check already requires "S", the tests for "X" inside it always see
                        // a line that is not X. For E and J documents this means the quantity is
                        // always negated.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineType != null && "S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            if (("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                    || (("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                    && XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId))) {
                                // stkQty is not null-checked here, so an S line with a null
                                // quantity throws.
                                posmas.setTotalStkQty(((posmas.getTotalStkQty() == null) ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.multiply(XposConstants.MINUS_ONE)));
                            } else {
                                posmas.setTotalStkQty(((posmas.getTotalStkQty() == null) ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty));
                            }
                        }

                        // A line counts as an exchange item when it is of type E, is an S or N
                        // line, has source code XPOS, and has a non-blank source document id. A
                        // line counts as a normal item when it is of type A and is an S or N line.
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
                            normalItems = true;
                        }
                    }

                    list.add(posmas);

                    // For an A document that contains exchange items, the save is refused if there
                    // are no normal items alongside them. It is also refused if the receivable
                    // amount is negative. A null receivable throws at the comparison.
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

                    // The second pass builds one Posline per line. After each Posline come its
                    // Poslinedist rows, an update to the matched G line if there is one, and the
                    // VIP or campaign bookkeeping for that line.
                    Map<BigDecimal, BigDecimal> poslineOriRecKeyToNewMapping = new HashMap<>();
                    BigDecimal lineRecKey = BigDecimal.ZERO;
                    for (int i = 0; i < XposGlobal.xposlogic.xposlineList.size(); i++) {
                        Posline posline = new Posline();
                        XposGlobal.xposlogic.getXposline(i);

                        // Builds a comma-separated list of "name amount" pairs, where the amount
                        // is net plus tax, for example "Tea 12.50,Cake 30.00". A null total on any
                        // line throws at this step.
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

                        // A line's main and master keys both point to the header record.
                        posline.setMainRecKey(new BigInteger(masRecKey));
                        posline.setMasRecKey(new BigInteger(masRecKey));

                        // A line key is the master key minus the running step. The step was
                        // already 1 after the master was built, so the first line gets master
                        // minus 1. Line-dist and payment rows share the same counter, so keys
                        // within one document never repeat.
                        lineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);

                        posline.setRecKey(lineRecKey);
                        // Maps each line's in-memory record key to its new database key. A line
                        // with no key is stored under zero, so several such lines replace each
                        // other in this map.
                        poslineOriRecKeyToNewMapping.put((XposGlobal.xposlogic.xposline.structEpbPosLine.recKey == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xposline.structEpbPosLine.recKey), lineRecKey);
                        posline.setBatchId1("");
                        posline.setBatchId2("");
                        posline.setBatchId3("");
                        posline.setBatchId4("");
                        // For E lines with a campaign price of zero, the net price is used as the
                        // campaign price. camPrice is compared before its null check, so a null
                        // campaign price on an E line throws.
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
                        posline.setCurrId(XposGlobal.xposlogic.xposmas.currId);
                        posline.setCurrRate(XposGlobal.xposlogic.xposmas.currRate == null ? null : XposGlobal.xposlogic.xposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setDiscChr(XposGlobal.xposlogic.xposline.structEpbPosLine.discChr);
                        posline.setDiscId(XposGlobal.xposlogic.xposline.structEpbPosLine.discId);
                        posline.setDiscName(XposGlobal.xposlogic.xposline.structEpbPosLine.discName);
                        posline.setDiscNum((XposGlobal.xposlogic.xposline.structEpbPosLine.discNum == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN)));
                        posline.setDiscType((XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discType.charAt(0)));
                        posline.setDocDate(docDateAftTrunc);
                        posline.setDocId(XposGlobal.xposlogic.xposmas.docId);
                        posline.setEmpId1((XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId1)) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 : XposGlobal.xposlogic.xposmas.empId1);
                        posline.setEmpId2((XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId2)) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 : XposGlobal.xposlogic.xposmas.empId2);
                        posline.setHeadFlg((XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.charAt(0)));
                        // Line numbers start at 1 and follow the order of the list, not the line's
                        // own lineNo.
                        posline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                        // This condition reduces to the following: for E and J documents, every
                        // line except X lines without a stock id is negated. An X line that has a
                        // stock id is negated as well.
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
                        posline.setPbcamRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey.toBigInteger());
                        posline.setMinPrice((XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN)));
                        posline.setModel(XposGlobal.xposlogic.xposline.structEpbPosLine.model);
                        posline.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                        posline.setNetPrice((XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN)));
                        posline.setOriRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey);
                        posline.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                        posline.setPts((XposGlobal.xposlogic.xposline.structEpbPosLine.pts == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.pts.setScale(9, BigDecimal.ROUND_DOWN)));
                        // For C lines that have a stored-value id, ref1 holds that id in place of
                        // the line's own ref1.
                        if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && XposGlobal.xposlogic.xposline.structEpbPosLine.svId != null && XposGlobal.xposlogic.xposline.structEpbPosLine.svId.trim().length() != 0) {
                            posline.setRef1(XposGlobal.xposlogic.xposline.structEpbPosLine.svId);
                        } else {
                            posline.setRef1(XposGlobal.xposlogic.xposline.structEpbPosLine.ref1);
                        }
                        posline.setRef2(XposGlobal.xposlogic.xposline.structEpbPosLine.ref2);
                        posline.setRef3(XposGlobal.xposlogic.xposline.structEpbPosLine.ref3);
                        posline.setRef4(XposGlobal.xposlogic.xposline.structEpbPosLine.ref4);
                        posline.setRefNo(XposGlobal.xposlogic.xposmas.refNo);
                        posline.setPassCode(XposGlobal.xposlogic.xposline.structEpbPosLine.passCode);
                        // A blank line remark falls back to the header remark.
                        posline.setRemark((XposGlobal.xposlogic.xposline.structEpbPosLine.remark != null && XposGlobal.xposlogic.xposline.structEpbPosLine.remark.trim().length() != 0) ? XposGlobal.xposlogic.xposline.structEpbPosLine.remark : XposGlobal.xposlogic.xposmas.remark);
                        posline.setReturnId(XposGlobal.xposlogic.xposmas.returnId);
                        posline.setRtnQty(BigDecimal.ZERO);
                        posline.setSrcCode(XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode);
                        posline.setSrcDocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId);
                        posline.setSrcLineRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey);
                        posline.setSrcLocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId);
                        posline.setSrcRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey);
                        posline.setSrnId(XposGlobal.xposlogic.xposline.structEpbPosLine.srnId);
                        posline.setStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                        // Same sign rule as the line totals above. Here lineType is dereferenced
                        // directly, so for E and J documents a null line type throws.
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
                        posline.setTaxFlg((XposGlobal.xposlogic.xposmas.taxFlg == null ? null : XposGlobal.xposlogic.xposmas.taxFlg.charAt(0)));
                        posline.setTaxRate((XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN)));
                        posline.setTaxRefNo(XposGlobal.xposlogic.xposmas.taxRefNo);
                        posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format((new Date())));
                        posline.setTransType((XposGlobal.xposlogic.xposline.structEpbPosLine.transType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.transType.charAt(0)));

                        // A line keeps its existing trace key. Otherwise the key is the POS number
                        // followed by the line's new record key.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey != null && !XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey.equals("")) {
                            traceRecKey = XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey;
                        } else {
                            traceRecKey = XposGlobal.xposlogic.xposSetting.posNo + lineRecKey;
                        }
                        posline.setTraceRecKey(traceRecKey);
                        posline.setUomId(XposGlobal.xposlogic.xposline.structEpbPosLine.uomId);

                        posline.setApproveEmpId(XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId);

                        // A null VIP discount flag is stored as 'N'.
                        posline.setVipDiscFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg == null ? CHARACTER_NO.charValue() : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg.charAt(0));

                        //calculate posline.pts here
                        posline.setPts(XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty));

                        BigDecimal defDiscNum = XposGlobal.xposlogic.xposSetting.defDiscNum;

                        // With redeem calculation mode B, X lines always take the default
                        // discount. Otherwise the VIP discount applies only when the line's flag
                        // is Y.
                        if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemCal) && XposGlobal.xposlogic.xposline.structEpbPosLine.lineType != null &&
                                "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            posline.setVipDisc((defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN)));
                        } else if ((XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg == null ? "N" : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg).equals("Y")) {
                            posline.setVipDisc((XposGlobal.xposlogic.xposmas.vipDisc == null ? null : XposGlobal.xposlogic.xposmas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN)));
                        } else {
                            posline.setVipDisc((defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN)));
                        }
                        posline.setVipId((XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0) ? XposGlobal.xposlogic.xposmas.vipID : null);
                        posline.setPmId((defPmId == null ? XposGlobal.xposlogic.xposmas.pmId : defPmId));

                        posline.setLineDistVipdisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdisc);
                        posline.setLineDistVipdiscTax(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistVipdiscTax);
                        posline.setLineDistHeaddisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddisc);
                        posline.setLineDistHeaddiscTax(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistHeaddiscTax);
                        posline.setLineDistBoundledisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudledisc);
                        posline.setLineDistBoundlediscTax(XposGlobal.xposlogic.xposline.structEpbPosLine.lineDistBoudlediscTax);

                        posline.setCreateDate((XposGlobal.xposlogic.xposline.structEpbPosLine.createDate == null ? new Date() : XposGlobal.xposlogic.xposline.structEpbPosLine.createDate));
                        posline.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);
                        posline.setLastupdate((XposGlobal.xposlogic.xposline.structEpbPosLine.lastupdate == null ? new Date() : XposGlobal.xposlogic.xposline.structEpbPosLine.lastupdate));
                        posline.setLastupdateUserId(XposGlobal.xposlogic.xposSetting.userId);

                        list.add(posline);

                        int dtlSize = XposGlobal.xposlogic.xposlinedistList.size();
                        for (int k = 0; k < dtlSize; k++) {
                            XposGlobal.xposlogic.getXposlinedist(k);
                            // Line-dist entries belong to a line when their line numbers are
                            // equal. The comparison uses ==, so it matches on value only if lineNo
                            // is a primitive type. All dist entries are scanned for every line, so
                            // the cost is lines × dists.
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo == XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineNo) {
                                Poslinedist poslinedist = new Poslinedist();
                                poslinedist.setMainRecKey(new BigInteger(masRecKey));
                                // A line-dist row points to its parent line through the line's new
                                // key, converted to an integer, not through the master key.
                                poslinedist.setMasRecKey(lineRecKey.toBigInteger());
                                // Line-dist rows take the next step from the shared counter, so
                                // their keys come between the key of their own line and the key of
                                // the next line.
                                BigDecimal distRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                                recKeyStep = recKeyStep.add(BigDecimal.ONE);

                                poslinedist.setRecKey(distRecKey);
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
                                && !XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey.equals("")) {
                            // This lookup runs outside adHocConnection, so it cannot see rows
                            // written earlier in this uncommitted transaction.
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

                        // For A and G documents, a VIP sale of a V-type campaign item adds one
                        // PosMcVipLog per distinct campaign key. P-type campaign keys are
                        // collected once each into localUpdateList. The V branch requires a VIP
                        // id, and the P branch does not.
                        if ("A".equals(XposGlobal.xposlogic.xposmas.transType) || "G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                            if (XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0
                                    && "V".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType) && XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey != null) {
                                boolean isFind = false;
                                // Skips a campaign key that has already been logged for this
                                // document, so repeated lines produce a single log.
                                for (Iterator iterator = uploadList.iterator(); iterator.hasNext();) {
                                    PosMcVipLog posMcVipKey = (PosMcVipLog) iterator.next();
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey.toBigInteger().compareTo(posMcVipKey.getCamRecKey()) == 0) {
                                        isFind = true;
                                        break;
                                    }
                                }
                                if (!isFind) {
                                    // The log key is the negated current time. Two logs made in
                                    // the same millisecond get the same key, and it may also match
                                    // the master key.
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
                                    // The log's source record key is its own key, not the
                                    // document's master key.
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
                        Pospay pospay = new Pospay();
                        XposGlobal.xposlogic.xpospay = XposGlobal.xposlogic.xpospayList.get(i);

                        // Payment rows are numbered after all lines and line-dist rows, so they
                        // take the lowest, most negative keys in the document.
                        BigDecimal payRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);

                        // Only the key of the last payment row is left here once the loop ends.
                        XposGlobal.xposlogic.xposmas.payLindRecKey = payRecKey;
                        pospay.setRecKey(payRecKey);
                        pospay.setDeptId(XposGlobal.xposlogic.xposSetting.deptId);
                        pospay.setDocDate(docDateAftTrunc);
                        pospay.setDocId(XposGlobal.xposlogic.xposmas.docId);
                        pospay.setLastupdate(new Date());
                        pospay.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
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
                        if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                            pospay.setPayChange(XposGlobal.xposlogic.xpospay.structXpospay.payChange == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payChange.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayCurrMoney(XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            pospay.setPayChange(XposGlobal.xposlogic.xpospay.structXpospay.payChange == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payChange.setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayCurrMoney(XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney.setScale(9, BigDecimal.ROUND_DOWN));
                        }
                        pospay.setPayCurrId(XposGlobal.xposlogic.xpospay.structXpospay.payCurrId);
                        // A null payCurrRate throws here.
                        pospay.setPayCurrRate(XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate.setScale(9, BigDecimal.ROUND_DOWN));
                        if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                            // Money paid is received minus change, with a null counted as zero.
                            // For example, 100 received with 12.5 change gives 87.5, and -87.5 for
                            // E and J.
                            pospay.setPayMoney((XposGlobal.xposlogic.xpospay.structXpospay.payReceive == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xpospay.structXpospay.payReceive).subtract((XposGlobal.xposlogic.xpospay.structXpospay.payChange == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xpospay.structXpospay.payChange)).multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayReceive(XposGlobal.xposlogic.xpospay.structXpospay.payReceive == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payReceive.multiply(XposConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setRoundAmt(XposGlobal.xposlogic.xpospay.structXpospay.roundAmt == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.roundAmt.multiply(XposConstants.MINUS_ONE));
                        } else {
                            pospay.setPayMoney((XposGlobal.xposlogic.xpospay.structXpospay.payReceive == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xpospay.structXpospay.payReceive).subtract((XposGlobal.xposlogic.xpospay.structXpospay.payChange == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xpospay.structXpospay.payChange)).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayReceive(XposGlobal.xposlogic.xpospay.structXpospay.payReceive == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.payReceive.setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setRoundAmt(XposGlobal.xposlogic.xpospay.structXpospay.roundAmt);
                        }

                        pospay.setPmId(XposGlobal.xposlogic.xpospay.structXpospay.pmId);
                        pospay.setPayRef(XposGlobal.xposlogic.xpospay.structXpospay.payRef);
                        pospay.setSubPmId((XposGlobal.xposlogic.xpospay.structXpospay.subPmId != null && XposGlobal.xposlogic.xpospay.structXpospay.subPmId.trim().length() != 0) ? XposGlobal.xposlogic.xpospay.structXpospay.subPmId : null);
                        pospay.setRemark(XposGlobal.xposlogic.xposmas.remark);
                        pospay.setPtsFlg((XposGlobal.xposlogic.xpospay.structXpospay.ptsFlg == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.ptsFlg.charAt(0)));
                        pospay.setRefFlg((XposGlobal.xposlogic.xpospay.structXpospay.refFlg == null ? null : XposGlobal.xposlogic.xpospay.structXpospay.refFlg.charAt(0)));
                        pospay.setCreateDate((XposGlobal.xposlogic.xpospay.structXpospay.createDate == null ? new Date() : XposGlobal.xposlogic.xpospay.structXpospay.createDate));
                        pospay.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                        // Unlike the header and line timestamps, the payment timestamp uses the
                        // dashed yyyy-MM-dd HH:mm:ss format.
                        pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((new Date())));

                        list.add(pospay);
                    }

                    //check column size
                    for (Object object : list) {
                        if (object instanceof Posmas || object instanceof Posline || object instanceof Pospay) {
                            if (XposCommonUtility.checkBeanOverColumnLength(object) == true) {
                                return false;
                            }
                        }
                    }

                    // An A document that mixes exchange items and normal items is saved as type B.
                    // This is set after the column check, on the same posmas object that is
                    // already in the list.
                    if ("A".equals(XposGlobal.xposlogic.xposmas.transType) && exchangeItems && normalItems) {
                        posmas.setTransType("B".charAt(0));
                    }

                    //save document
                    List<Object> entitiesToMerge = new ArrayList<>();
                    entitiesToMerge.clear();
                    entitiesToMerge.addAll(list);
                    // Every row in the list is merged or persisted on the one ad hoc connection.
                    // Any failure rolls back the whole document, so the header, lines, dists and
                    // payments are written together or not at all.
                    if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                        adHocConnection.rollback();
                        return false;
                    }

                    adHocConnection.commit();

                    // unpaidRecKey and unpaidDocId are only set after a successful commit, so they
                    // always point to a document that has been saved.
                    XposGlobal.xposlogic.xposmas.unpaidRecKey = new BigDecimal(masRecKey);
                    XposGlobal.xposlogic.xposmas.unpaidDocId = unpaidDocId;

                    return true;
                } else {
                    adHocConnection.rollback();
                    return false;
                }
            } catch (Throwable ex) {
                LOG.error("Add document failed!", ex);
                adHocConnection.rollback();
                return false;
            } finally {
                // Runs on every exit from the inner block and clears the adding flag. The
                // statement and the connection are always released here as well.
                XposGlobal.xposlogic.xposSetting.addingDocument = false;
                new XposDocumentUtility().release(preparedStatement);
                new XposDocumentUtility().release(adHocConnection);
            }
        } catch (Throwable ex) {
            LOG.error("Add document failed!", ex);
            return false;
        }
    }

    private static final Log LOG = LogFactory.getLog(XposDocumentUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final Character CHARACTER_NO = new Character('N');

}
