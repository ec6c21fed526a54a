/*
 * Posts a saved POS document's coupon and voucher lines to outside coupon services, and checks
 * coupon types against the sale in progress. Each call* method reads the POSMAS header, POSPAY
 * payments and POSLINE rows for one doc ID over the given connection. It filters them into Coupon
 * lists using transaction type, ref fields and settings on EpbPosGlobal.epbPoslogic.epbPosSetting,
 * then hands the lists to the matching offset* method. On any false result a call* method rolls
 * the connection back. Some offset methods undo partial redemptions through their cancel or
 * reverse counterparts. The check* methods read the in-memory sale through getPosLine(i) and look
 * up the SVTYPE tables.
 */
package com.solrolin.app.posn.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.epbcrm.edenredJson.EdenredTicketJsonApi;
import com.bririren.epbcrm.ezr.EzrApi;
import com.bririren.epbcrm.youzan.YouzanApi;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Svtype;
import com.bririren.pst.entity.SvtypeShop;
import com.bririren.pst.entity.SvtypeVipClass;
import com.bririren.zjian.beans.Coupon;
import com.bririren.zjian.beans.SkuList;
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
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static and the fields are constants, so every call reads its working state from
 * the global EpbPosGlobal.epbPoslogic object and from the database rather than from this class.
 */
public class EpbPosCouponUtl {

    /**
     * Returns true when the document is stored and every selected coupon line is accepted by the
     * web service. Each false return is preceded by a rollback on conn, so the caller must not
     * commit after a false result. Commit after success is also left to the caller.
     */
    public static boolean callEpbApi(Connection conn, String docId) {
        try {

            // The document must match exactly one POSMAS row. Both a missing document and a
            // duplicated DOC_ID take this branch, roll back and return false.
            List dataList = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, conn);
            if (dataList == null || dataList.isEmpty() || dataList.size() != 1) {
                conn.rollback();
                LOG.debug("Doc ID does not exists." + "doc ID-->" + docId);
                return false;
            }
            Posmas posmas = (Posmas) dataList.get(0);

            dataList = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ?", new Object[]{docId}, conn);
            List<Coupon> voucherIdList = new ArrayList<Coupon>();
            List<Coupon> activeVoucherIdList = new ArrayList<Coupon>();
            for (Object o : dataList) {
                Posline posline = (Posline) o;
                // Because && binds tighter than ||, a line is skipped if any one of these groups
                // is true. The first group skips unless the in-memory master has transType "A" or
                // the stored POSMAS has G or H. The second skips lines claimed by a third-party
                // vendor: vendor A with ref2 "Daijq", or vendor C with ref2 "YHQ". The rest skip
                // when appSettingSvvendor is "A", when the line type is not C or N, or when ref1
                // or ref2 is empty. Adding EMPTY turns a null Character into "null", so a null
                // type is never C or N.
                if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && !(posmas.getTransType() + EMPTY).equals("G")
                        && !(posmas.getTransType() + EMPTY).equals("H")
                        || PROMPTANDOFFSET.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                        && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)
                        && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                        && "Daijq".equals(posline.getRef2())
                        || "C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                        && "YHQ".equals(posline.getRef2()))
                        || "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                        || !((posline.getLineType() + EMPTY).equals("C") || (posline.getLineType() + EMPTY).equals("N"))
                        || EpbPosCommonUtility.stringIsEmpty(posline.getRef1())
                        || EpbPosCommonUtility.stringIsEmpty(posline.getRef2())
                        ) {
                    continue;
                }
                // A line goes to the issue list only when selling is enabled (svSell "Y" or "C"),
                // ref1 starts with the configured prefix, and ref2 is "active". Every other
                // surviving line is sent for use.
                if ((STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvSell)
                        || "C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvSell))
                        && posline.getRef1().startsWith(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPrefix)
                        && "active".equals(posline.getRef2())) {
                    Coupon v = new Coupon();
                    // Serial numbers are 1-based and counted per list. Two use lines and one
                    // active line give use serials 1 and 2 and an issue serial of 1.
                    v.setPaySerialno(activeVoucherIdList.size() + 1);
                    v.setCouponNo(posline.getRef1());
                    activeVoucherIdList.add(v);
                } else {
                    Coupon v = new Coupon();
                    v.setPaySerialno(voucherIdList.size() + 1);
                    v.setCouponNo(posline.getRef1());
                    voucherIdList.add(v);
                }
            }

            // Use runs before issue. If use fails, the issue call is never made and the
            // transaction is rolled back.
            if (!voucherIdList.isEmpty()) {
                boolean done = offsetEpbVoucher(docId, posmas.getRecKey() + EMPTY, voucherIdList, ACTION_USE);
                if (!done) {
                    LOG.debug("offsetEpbVoucher failed");
                    conn.rollback();
                    return false;
                }
            }

            if (!activeVoucherIdList.isEmpty()) {
                boolean done = offsetEpbVoucher(docId, posmas.getRecKey() + EMPTY, activeVoucherIdList, ACTION_ISSUE);
                if (!done) {
                    LOG.debug("offsetEpbVoucher failed");
                    conn.rollback();
                    return false;
                }
            }

            return true;
        } catch (Throwable thr) {
            try {
                conn.rollback();
            } catch (Throwable thr2) {
                LOG.error("rollback failed", thr2);
            }
            LOG.error("callEpbApi failed", thr);
            return false;
        }
    }

    /**
     * Sends the coupon list in one of two modes chosen by actionType: ACTION_USE redeems all of
     * them in a single web-service call, and ACTION_ISSUE issues them one call at a time. It
     * returns true for an empty or null list and for any other actionType. It does not touch the
     * database. On failure it shows a message and returns false, and a thrown error is logged and
     * also returns false.
     */
    public static boolean offsetEpbVoucher(String docId, String recKey, List<Coupon> voucherList, String actionType) {

        try {
            if (voucherList == null || voucherList.isEmpty()) {
                return true;
            }

            // This checks the transType of the global current sale line, not the document's POSMAS
            // row. A value of "H" skips the service entirely and reports success.
            if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType)) {
                return true;
            }
            // Both actions send today's date in yyyy-MM-dd form, taken from the clock at the
            // moment of the call.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String svDateString = formatter.format(new java.util.Date());
            if (ACTION_USE.equals(actionType)) {
                // Builds one JSON object per coupon with its number and disAmt as svAmt. The array
                // is sent as a string in a single request.
                JSONArray dataArray = new JSONArray();
                for (Coupon coupon : voucherList) {
                    JSONObject couponObj = new JSONObject();
                    couponObj.put("couponNo", coupon.getCouponNo());
                    couponObj.put("svAmt", coupon.getDisAmt());
                    dataArray.put(couponObj);
                }
                // Null VIP ID and phone are replaced by empty strings, so the service always
                // receives non-null text for them.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUseEpbCoupon(
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getSiteNum(),
                        EpbSharedObjects.getUserId(),
                        "POSN",
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                        EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? EMPTY : EpbPosGlobal.epbPoslogic.epbPosMas.vipID,
                        EpbPosGlobal.epbPoslogic.epbPosVip.vipPhone1 == null ? EMPTY : EpbPosGlobal.epbPoslogic.epbPosVip.vipPhone1,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                        docId,
                        svDateString,
                        dataArray.toString());

                // A null manager means the service could not be reached. Any msgID other than "OK"
                // is formatted and shown to the user, and false is returned in both cases.
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return false;
                } else if (!OK.equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                } else {
                    return true;
                }                
            } else if (ACTION_ISSUE.equals(actionType)) {
                // One consumeSvAction call is made per coupon, with recKey as the record key and
                // ACTION_ISSUE as the action. The loop returns at the first null or non-OK reply,
                // and coupons issued earlier in the loop are not undone here.
                for (Coupon coupon : voucherList) {
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeSvAction(
                            EpbSharedObjects.getCharset(),
                            EpbSharedObjects.getSiteNum(),
                            recKey,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            ACTION_ISSUE,
                            null,
                            coupon.getCouponNo(),
                            null,
                            null,
                            svDateString,
                            null,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                            docId,
                            null,
                            null,
                            null,
                            null,
                            null);

                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        return false;
                    } else if (!OK.equals(returnValueManager.getMsgID())) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable thr) {
            LOG.error("Failed to offsetEpbVoucher", thr);
            return false;
        }
        // Reached only when actionType is neither ACTION_USE nor ACTION_ISSUE, which counts as
        // success.
        return true;
    }

    /**
     * Collects "Daijq" coupon lines and item lines of one stored document and sends them through
     * offsetZjianVoucher. It returns true without any service call when no coupon line qualifies.
     * Like the other call* methods, it rolls back conn before every false return.
     */
    public static boolean callZjianApi(Connection conn, String docId, String vipPhone1) {
        try {
            List<String> payRefs = new ArrayList<String>();
            List dataList = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, conn);
            if (dataList == null || dataList.isEmpty() || dataList.size() != 1) {
                conn.rollback();
                LOG.debug("Doc ID does not exists." + "doc ID-->" + docId);
                return false;
            }
            Posmas posmas = (Posmas) dataList.get(0);

            // Non-blank payment references are gathered first. For transType H, a coupon line is
            // sent only if its ref1 appears among these references.
            dataList = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ?", new Object[]{docId}, conn);
            for (Object o : dataList) {
                Pospay pospay = (Pospay) o;
                if (pospay.getPayRef() != null
                        && pospay.getPayRef().trim().length() != 0) {
                    payRefs.add(pospay.getPayRef());
                }
            }

            dataList = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ?", new Object[]{docId}, conn);
            List<Coupon> voucherId3rdList = new ArrayList<Coupon>();
            List<Posline> poslines = new ArrayList<Posline>();
            BigDecimal crmTotal = BigDecimal.ZERO;
            for (Object o : dataList) {
                Posline posline = (Posline) o;
                // Item lines of type S or N are copied into fresh Posline objects before the
                // coupon filter runs. This means every item line counts toward crmTotal, even one
                // the filter below skips. An N line can therefore be both an item and a coupon.
                if ((posline.getLineType() + EMPTY).equals("S")
                        || (posline.getLineType() + EMPTY).equals("N")) {
                    Posline newPosline = new Posline();
                    newPosline.setLineNo(posline.getLineNo());
                    newPosline.setLineType(posline.getLineType());
                    newPosline.setStkId(posline.getStkId());
                    newPosline.setName(posline.getName());
                    newPosline.setStkQty(posline.getStkQty());
                    // The raw line total is stored as lineTotalAftdisc on the copy, because that
                    // is the field offsetZjianVoucher starts from. Two lines of 30.00 and 20.50
                    // give a crmTotal of 50.50.
                    newPosline.setLineTotalAftdisc(posline.getLineTotal());
                    crmTotal = crmTotal.add(posline.getLineTotal());
                    poslines.add(newPosline);
                }
                // The line is skipped unless every condition holds. The document transType must be
                // A, G or H. The O2O setting must be on with vendor "A", and vipcust must not be
                // "B". The line's ref2 must be "Daijq", its type C or N, and its ref1 non-empty.
                // Finally, boolSvDiscPayment must accept "Daijq" for the organisation.
                if (!(posmas.getTransType() + EMPTY).equals("A")
                        && !(posmas.getTransType() + EMPTY).equals("G")
                        && !(posmas.getTransType() + EMPTY).equals("H")
                        || !PROMPTANDOFFSET.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                        || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)
                        || !"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                        || !"Daijq".equals(posline.getRef2())
                        || !((posline.getLineType() + EMPTY).equals("C") || (posline.getLineType() + EMPTY).equals("N"))
                        || EpbPosCommonUtility.stringIsEmpty(posline.getRef1())
                        || !EpbPosCommonUtility.boolSvDiscPayment("Daijq", EpbPosGlobal.epbPoslogic.epbPosSetting.orgId)) {
                    continue;
                }
                if ((posmas.getTransType() + EMPTY).equals("H")
                        && !payRefs.contains(posline.getRef1())) {
                    continue;
                }
                Coupon v = new Coupon();
                v.setPaySerialno(voucherId3rdList.size() + 1);
                v.setCouponNo(posline.getRef1());
                // The discount amount is the net price as text. A null net price becomes the
                // string "null".
                v.setDisAmt(posline.getNetPrice() + EMPTY);
                v.setPmId("Daijq");
                voucherId3rdList.add(v);
            }
            if (voucherId3rdList.isEmpty()) {
                return true;
            }

            // The document's VIP ID and crmTotal are passed as the receivable, together with the
            // item copies and the coupon list.
            boolean done = offsetZjianVoucher(docId, posmas.getVipId(), vipPhone1, crmTotal, poslines, voucherId3rdList);
            if (done) {
                return true;
            } else {
                LOG.debug("offsetZjianVoucher failed");
                conn.rollback();
                return false;
            }
        } catch (Throwable thr) {
            try {
                conn.rollback();
            } catch (Throwable thr2) {
                LOG.error("rollback failed", thr2);
            }
            LOG.error("callZjianApi failed", thr);
            return false;
        }
    }

    /**
     * Turns the copied sale lines into SkuList items and delegates to the five-argument overload.
     * It adds no filtering of its own beyond dropping lines without a stock ID.
     */
    public static boolean offsetZjianVoucher(String docId, String vipId, String vipPhone1, BigDecimal receivable, List<Posline> poslines, List<Coupon> coupons) {
        // 构造skuList
        List<SkuList> skuList = new ArrayList<SkuList>();
        for (Posline line : poslines) {
            // Lines with no stock ID are not sent as SKUs, but their totals already count in the
            // receivable computed by the caller.
            if (line.getStkId() == null || line.getStkId().length() == 0) {
                continue;
            }
            SkuList skuItem = new SkuList();
            skuItem.setLineNo(line.getLineNo());
            skuItem.setSkuNo(line.getStkId());
            skuItem.setSkuName(line.getName());
            skuItem.setLineType(line.getLineType() + EMPTY);
            // The sale price adds the six distributed discount amounts back onto the
            // after-discount total, treating each null as zero. For example, 90 after discount
            // plus a VIP discount of 10 plus a head discount of 5 gives 105.
            skuItem.setSalePrice(
                    line.getLineTotalAftdisc()
                    .add(line.getLineDistBoundledisc() == null ? BigDecimal.ZERO : line.getLineDistBoundledisc())
                    .add(line.getLineDistBoundlediscTax() == null ? BigDecimal.ZERO : line.getLineDistBoundlediscTax())
                    .add(line.getLineDistVipdisc() == null ? BigDecimal.ZERO : line.getLineDistVipdisc())
                    .add(line.getLineDistVipdiscTax() == null ? BigDecimal.ZERO : line.getLineDistVipdiscTax())
                    .add(line.getLineDistHeaddisc() == null ? BigDecimal.ZERO : line.getLineDistHeaddisc())
                    .add(line.getLineDistHeaddiscTax() == null ? BigDecimal.ZERO : line.getLineDistHeaddiscTax()));
            // Sale amount is set equal to the sale price, so both fields carry the same figure.
            skuItem.setSaleAmt(skuItem.getSalePrice());
            skuList.add(skuItem);
        }
        return offsetZjianVoucher(docId, vipId, receivable, skuList, coupons);
    }

    /**
     * Redeems the coupons with the vendor-A API and returns true when the API answers "OK" or when
     * the O2O settings do not select vendor A. On an empty reply, a non-OK reply or an exception,
     * it returns false, and the finally block tries to cancel the same coupons.
     */
    public static boolean offsetZjianVoucher(String docId, String vipId, BigDecimal receivable, List<SkuList> skuList, List<Coupon> coupons) {

        // Set only on the failure paths. The finally block reads it to decide whether to cancel
        // the coupons.
        boolean execCancel = false;
        try {
            if (coupons == null || coupons.isEmpty()) {
                return true;
            }
            // This repeats the caller's vendor test, so calling this method directly under other
            // settings does nothing and reports success.
            if (PROMPTANDOFFSET.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                    && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                    && !("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust))
                    && coupons != null
                    && !coupons.isEmpty()) {
                String returnJson = EpbPosGlobal.epbPoslogic.epbPosSetting.zjianApi.useCoupons(docId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                        vipId,
                        receivable,
                        skuList, coupons);
                // An empty reply is treated as a failed call. No message is shown, and the coupons
                // are cancelled in the finally block.
                if (returnJson == null || returnJson.length() == 0) {
                    LOG.info("Failed to call offsetZjianVoucher(ZJian)");
                    execCancel = true;
                    return false;
                }

                // The reply must be a JSON object with msgId "OK". Any other msgId is logged and
                // shown together with msg. A reply that is not JSON throws and is handled by the
                // catch.
                JSONObject resultJSONObject = new JSONObject(returnJson);
                if (!"OK".equals(resultJSONObject.optString("msgId"))) {
                    LOG.info(resultJSONObject.optString("msgId") + ':' + resultJSONObject.optString("msg"));
                    EpbSimpleMessenger.showSimpleMessage(resultJSONObject.optString("msgId") + ':' + resultJSONObject.optString("msg"));
                    execCancel = true;
                    return false;
                }
            }
            return true;
        } catch (Throwable thrl) {
            LOG.error("error offsetZjianVoucher", thrl);
            execCancel = true;
            return false;
        } finally {
            if (execCancel){
                cancelZjianVoucher(docId, vipId, coupons);
            }
        }
    }

    /**
     * Cancels previously used vendor-A coupons through the same settings gate as
     * offsetZjianVoucher. It returns false on an empty reply, a non-OK reply or an exception. It
     * only logs and never shows a message to the user.
     */
    public static boolean cancelZjianVoucher(String docId, String vipId, List<Coupon> coupons) {

        try {
            if (coupons == null || coupons.isEmpty()) {
                return true;
            }
            if (PROMPTANDOFFSET.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                    && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                    && !("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust))
                    && coupons != null
                    && !coupons.isEmpty()) {
                String returnJson = EpbPosGlobal.epbPoslogic.epbPosSetting.zjianApi.cancelCoupons(docId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                        vipId,
                        coupons);
                if (returnJson == null || returnJson.length() == 0) {
                    LOG.info("Failed to call cancelZjianVoucher(ZJian)");
                    return false;
                }
                JSONObject resultJSONObject = new JSONObject(returnJson);
                if (!"OK".equals(resultJSONObject.optString("msgId"))) {
                    LOG.info(resultJSONObject.optString("msgId") + ':' + resultJSONObject.optString("msg"));
                    return false;
                }
            }
            return true;
        } catch (Throwable thrl) {
            LOG.error("error cancelZjianVoucher", thrl);
            return false;
        }
    }
    
    /**
     * Collects "YHQ" coupon lines of one stored document for vendor "C" and sends them through
     * offsetEzrVoucher together with the document's grand total. If no line qualifies it returns
     * true without a call, and it rolls back conn before every false return.
     */
    public static boolean callEzrApi(Connection conn, String docId) {
        try {
            List<String> payRefs = new ArrayList<String>();
            List dataList = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, conn);
            if (dataList == null || dataList.isEmpty() || dataList.size() != 1) {
                conn.rollback();
                LOG.debug("Doc ID does not exists." + "doc ID-->" + docId);
                return false;
            }
            Posmas posmas = (Posmas) dataList.get(0);

            dataList = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ?", new Object[]{docId}, conn);
            for (Object o : dataList) {
                Pospay pospay = (Pospay) o;
                if (pospay.getPayRef() != null
                        && pospay.getPayRef().trim().length() != 0) {
                    payRefs.add(pospay.getPayRef());
                }
            }
            
            dataList = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ?", new Object[]{docId}, conn);
            List<Coupon> voucherId3rdList = new ArrayList<Coupon>();
            for (Object o : dataList) {
                // A line qualifies only if all of these hold: transType A, G or H; O2O on with
                // vendor "C"; vipcust not "B"; ref2 "YHQ"; line type C or N; a non-empty ref1; and
                // boolSvDiscPayment accepting "YHQ".
                Posline posline = (Posline) o;
               
                //处理第三方优惠券明细小票
                if (((posmas.getTransType() + EMPTY).equals("A")
                        || (posmas.getTransType() + EMPTY).equals("G")
                        || (posmas.getTransType() + EMPTY).equals("H"))
                        && PROMPTANDOFFSET.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                        && !("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust))
                        && ("C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor))
                        && "YHQ".equals(posline.getRef2())
                        && ((posline.getLineType() + EMPTY).equals("C") || (posline.getLineType() + EMPTY).equals("N"))
                        && !EpbPosCommonUtility.stringIsEmpty(posline.getRef1())
                        && EpbPosCommonUtility.boolSvDiscPayment("YHQ", EpbPosGlobal.epbPoslogic.epbPosSetting.orgId)) {
                    
                    // For transType H, only coupons whose number was recorded as a payment
                    // reference are sent.
                    if ((posmas.getTransType() + EMPTY).equals("H")
                            && !payRefs.contains(posline.getRef1())) {
                        continue;
                    }
                    
                    Coupon v = new Coupon();
                    v.setPaySerialno(voucherId3rdList.size() + 1);
                    v.setCouponNo(posline.getRef1());
                    v.setDisAmt(posline.getNetPrice() + EMPTY);
                    v.setPmId("YHQ");
                    voucherId3rdList.add(v);
                }
            }
            if (voucherId3rdList.isEmpty()) {
                return true;
            } else {
                boolean done = offsetEzrVoucher(conn, docId, posmas.getGrantTotal(), voucherId3rdList);
                if (done) {
                    return true;
                } else {
                    conn.rollback();
                    return false;
                }
            }
        } catch (Throwable thr) {
            try {
                conn.rollback();
            } catch (Throwable thr2) {
                LOG.error("rollback failed", thr2);
            }
            LOG.error("callEzrApi failed", thr);
            return false;
        }
    }
    
    /**
     * Clears all coupon numbers in a single vendor-C request tied to the shop, the document and
     * saleMoney. It returns true when the vendor-C settings are not active or the reply has msgId
     * "OK". An empty reply rolls back and returns false. A non-OK reply shows msgId and msg and
     * returns false without rolling back here, leaving that to callEzrApi.
     */
    public static boolean offsetEzrVoucher(Connection conn, String docId, BigDecimal saleMoney, List<Coupon> voucher3rdCoupons) {
        try {
            if (voucher3rdCoupons == null || voucher3rdCoupons.isEmpty()) {
                return true;
            }
            if (PROMPTANDOFFSET.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                    && "C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                    && !("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust))
                    && voucher3rdCoupons != null
                    && !voucher3rdCoupons.isEmpty()
                    ) {
                List<String> couponList = new ArrayList<String>();
                BigDecimal totalDiscAmt = BigDecimal.ZERO;
                for (Coupon coupon : voucher3rdCoupons) {
                    couponList.add(coupon.getCouponNo());
                    // Each disAmt must parse as a decimal. A value such as "null" throws
                    // NumberFormatException, which lands in the catch, where the connection is
                    // rolled back and false is returned.
                    totalDiscAmt = totalDiscAmt.add(new BigDecimal(coupon.getDisAmt()));
                }
                Map<String, Object> mapping = EzrApi.clearOffCoupon(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, docId, saleMoney, couponList);
                if (mapping == null || mapping.isEmpty()) {
                    conn.rollback();
                    LOG.debug("Doc ID does not exists." + "doc ID-->" + docId);
                    return false;
                } else {
                    if (!"OK".equals(mapping.get("msgId"))) {
                        EpbSimpleMessenger.showSimpleMessage(((String) mapping.get("msgId")) + ':' + mapping.get("msg"));
                        return false;
                    }
                }
            }
            return true;
        } catch (Throwable thr) {
            try {
                conn.rollback();
            } catch (Throwable thr2) {
                LOG.error("rollback failed", thr2);
            }
            LOG.error("callEdenredTicketApi failed", thr);
            return false;
        }
    }

    /**
     * Collects "YZQ" coupon lines for vendor "E" in the same way callEzrApi does, and sends them
     * through offsetYouzanVoucher. It rolls back conn before every false return, and returns true
     * without a call when nothing qualifies.
     */
    public static boolean callYouzanApi(Connection conn, String docId) {
        try {
            List<String> payRefs = new ArrayList<String>();
            List dataList = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, conn);
            if (dataList == null || dataList.isEmpty() || dataList.size() != 1) {
                conn.rollback();
                LOG.debug("Doc ID does not exists." + "doc ID-->" + docId);
                return false;
            }
            Posmas posmas = (Posmas) dataList.get(0);

            dataList = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ?", new Object[]{docId}, conn);
            for (Object o : dataList) {
                Pospay pospay = (Pospay) o;
                if (pospay.getPayRef() != null
                        && pospay.getPayRef().trim().length() != 0) {
                    payRefs.add(pospay.getPayRef());
                }
            }
            dataList = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ?", new Object[]{docId}, conn);
            List<Coupon> voucherId3rdList = new ArrayList<Coupon>();
            for (Object o : dataList) {
                // A line qualifies when transType is A, G or H, O2O is on with vendor "E", vipcust
                // is not "B", ref2 is "YZQ", the type is C or N, ref1 is non-empty, and
                // boolSvDiscPayment accepts "YZQ".
                Posline posline = (Posline) o;
                //处理第三方优惠券明细小票
                if (((posmas.getTransType() + EMPTY).equals("A")
                        || (posmas.getTransType() + EMPTY).equals("G")
                        || (posmas.getTransType() + EMPTY).equals("H")
                        ) && PROMPTANDOFFSET.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                        && !("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust))
                        && "E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                        && "YZQ".equals(posline.getRef2())
                        && ((posline.getLineType() + EMPTY).equals("C") || (posline.getLineType() + EMPTY).equals("N"))
                        && !EpbPosCommonUtility.stringIsEmpty(posline.getRef1())
                        && EpbPosCommonUtility.boolSvDiscPayment("YZQ", EpbPosGlobal.epbPoslogic.epbPosSetting.orgId)) {
                    // For transType H, only coupons that also appear as payment references are
                    // sent.
                    if ((posmas.getTransType() + EMPTY).equals("H")
                            && !payRefs.contains(posline.getRef1())) {
                        continue;
                    }
                    Coupon v = new Coupon();
                    v.setPaySerialno(voucherId3rdList.size() + 1);
                    v.setCouponNo(posline.getRef1());
                    v.setDisAmt(posline.getNetPrice() + EMPTY);
                    v.setPmId("YZQ");
                    voucherId3rdList.add(v);
                }
            }
            if (voucherId3rdList.isEmpty()) {
                return true;
            } else {

                boolean done = offsetYouzanVoucher(conn, docId, posmas.getGrantTotal(), voucherId3rdList);
                if (done) {
                    return true;
                } else {
                    conn.rollback();
                    return false;
                }
            }
        } catch (Throwable thr) {
            try {
                conn.rollback();
            } catch (Throwable thr2) {
                LOG.error("rollback failed", thr2);
            }
            LOG.error("callEzrApi failed", thr);
            return false;
        }
    }

    /**
     * Clears the coupons one request at a time using the configured URL, app key, secret, brand,
     * POS number and user ID. It stops at the first empty or non-OK reply, and coupons cleared
     * earlier in the loop are not reversed here.
     */
    public static boolean offsetYouzanVoucher(Connection conn, String docId, BigDecimal saleMoney, List<Coupon> voucher3rdCoupons) {
        try {
            if (voucher3rdCoupons == null || voucher3rdCoupons.isEmpty()) {
                return true;
            }
            if (PROMPTANDOFFSET.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                    && "E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                    && !("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust))
                    && voucher3rdCoupons != null
                    && !voucher3rdCoupons.isEmpty()) {
                for (Coupon coupon : voucher3rdCoupons) {
                    Map<String, Object> mapping = YouzanApi.clearOffCoupon(EpbSharedObjects.getCommonWsdl(), 
                            EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oUrl,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAppKey,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAppSecret,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oBrand,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.posNo,
                            docId,
                            coupon.getCouponNo(),
                            EpbPosGlobal.epbPoslogic.epbPosSetting.userId
                    );
                    // An empty reply rolls back the connection immediately. A non-OK reply only
                    // shows the message and leaves the rollback to callYouzanApi.
                    if (mapping == null || mapping.isEmpty()) {
                        conn.rollback();
                        LOG.debug("Doc ID does not exists." + "doc ID-->" + docId);
                        return false;
                    } else {
                        if (!"OK".equals(mapping.get("msgId"))) {
                            EpbSimpleMessenger.showSimpleMessage(((String) mapping.get("msgId")) + ':' + mapping.get("msg"));
                            return false;
                        }
                    }
                }
            }
            return true;
        } catch (Throwable thr) {
            try {
                conn.rollback();
            } catch (Throwable thr2) {
                LOG.error("rollback failed", thr2);
            }
            LOG.error("offsetYouzanVoucher failed", thr);
            return false;
        }
    }
    
    /**
     * Works from POSPAY rather than POSLINE. Qualifying payments are split by transType: E or J go
     * to a reversal list, while A, G or H go to a redemption list. Any other transType is ignored.
     * Redemption runs first and reversal second, and a failure in either one rolls back conn and
     * returns false.
     */
    public static boolean callEdenredTicketApi(Connection conn, String docId) {
        try {
            List dataList = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, conn);
            if (dataList == null || dataList.isEmpty() || dataList.size() != 1) {
                conn.rollback();
                LOG.debug("Doc ID does not exists." + "doc ID-->" + docId);
                return false;
            }
            Posmas posmas = (Posmas) dataList.get(0);

            dataList = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ?", new Object[]{docId}, conn);
            List<Coupon> returnVou3rdList = new ArrayList<Coupon>();
            List<Coupon> voucherId3rdList = new ArrayList<Coupon>();
            for (Object o : dataList) {
                // A payment qualifies only if appSettingSvvendor is "A", its pmId equals the
                // ticket API's payment-method constant, and its payRef is non-empty.
                Pospay pospay = (Pospay) o;
                // payments whose time stamp equals the referenced document are skipped
                if (((pospay.getTimeStamp() == null
                        || pospay.getTimeStamp().length() == 0
                        || !pospay.getTimeStamp().equals(posmas.getRefDocId()))
                        && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                        && EdenredTicketApi.PM_ID_EDENRED.equals(pospay.getPmId())
                        && pospay.getPayRef() != null
                        && pospay.getPayRef().length() != 0)) {
                    // For transType E or J, the coupon keeps the payment remark. reverseRedemption
                    // later sends that remark as the transaction code to undo.
                    if ((posmas.getTransType() + EMPTY).equals("E")
                            || (posmas.getTransType() + EMPTY).equals("J")
                            ) {
                        Coupon v = new Coupon();
                        v.setPaySerialno(returnVou3rdList.size() + 1);
                        v.setCouponNo(pospay.getPayRef());
                        v.setDisAmt(pospay.getPayMoney() + EMPTY);
                        v.setRemark(pospay.getRemark()); //原离线交易记录号需要冲账时用到
                        v.setPmId(EdenredTicketApi.PM_ID_EDENRED);
                        returnVou3rdList.add(v);
                    } else if ((posmas.getTransType() + EMPTY).equals("A")
                            || (posmas.getTransType() + EMPTY).equals("G")
                            || (posmas.getTransType() + EMPTY).equals("H")) {
                        // For transType A, G or H, the coupon gets no remark here.
                        // offsetEdenredTicket fills it with the returned TranCode after each
                        // successful redemption.
                        Coupon v = new Coupon();
                        v.setPaySerialno(voucherId3rdList.size() + 1);
                        v.setCouponNo(pospay.getPayRef());
                        v.setDisAmt(pospay.getPayMoney() + EMPTY);
                        v.setPmId(EdenredTicketApi.PM_ID_EDENRED);
                        voucherId3rdList.add(v);
                    }
                }
            }
            if (!voucherId3rdList.isEmpty()) {
                boolean done = offsetEdenredTicket(conn, docId, voucherId3rdList);
                if (!done) {
                    conn.rollback();
                    return false;
                }
            }
            if (!returnVou3rdList.isEmpty()) {
                boolean done = reverseRedemption(conn, docId, returnVou3rdList, false);
                if (!done) {
                    conn.rollback();
                    return false;
                }
            }
            return true;
        } catch (Throwable thr) {
            try {
                conn.rollback();
            } catch (Throwable thr2) {
                LOG.error("rollback failed", thr2);
            }
            LOG.error("callEdenredTicketApi failed", thr);
            return false;
        }
    }

    /**
     * Checks a ticket and returns a new map that always has "msgId". On success the map also
     * carries "Balance" and "ExternalProductCode". On failure it carries "msg", plus
     * "ExpireDateTime" and "Balance" when the API returned them. If appSettingSvvendor is not "A",
     * it returns "Fail" with a localized message and makes no API call.
     */
    public static Map<String, Object> verifyAccountEdenredTicket(String couponNo, BigDecimal payMoney) {
        Map<String, Object> returnMapping = new HashMap<String, Object>();
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            // An empty work key stops the call before any request is made and returns a "Fail" map
            // with the MSG_ID_8 text.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                String msg = EpbPosLogicEx.getMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_8", "Work Key is empty", null);
                returnMapping.put("msgId", "Fail");
                returnMapping.put("msg", msg);
                return returnMapping;
            }
            // Each request gets a fresh terminal ID from getEdenredId and the current time. The
            // amount is sent as the decimal's string form.
            Map<String, Object> mapping = EdenredTicketApi.verifyAccount(getEdenredId(), new java.util.Date(),
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode,
                    couponNo, payMoney + EMPTY,
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
            if ("OK".equals(mapping.get("msgId"))) {
                returnMapping.put("msgId", "OK");
                returnMapping.put("Balance", mapping.get("Balance"));
                returnMapping.put("ExternalProductCode", mapping.get("ExternalProductCode"));
            } else {
                returnMapping.put("msgId", mapping.get("msgId"));
                returnMapping.put("msg", mapping.get("msg"));
                if (mapping.containsKey("ExpireDateTime")) {
                    returnMapping.put("ExpireDateTime", mapping.get("ExpireDateTime"));
                }
                if (mapping.containsKey("Balance")) {
                    returnMapping.put("Balance", mapping.get("Balance"));
                }
            }
            return returnMapping;
        } else {
            String msg = EpbPosLogicEx.getMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_9", "Please contact system administrator", null);
            returnMapping.put("msgId", "Fail");
            returnMapping.put("msg", msg);
            return returnMapping;
        }
    }

    /**
     * Redeems each coupon with the vendor-A ticket API and writes the returned TranCode back to
     * the database over conn. If any redemption fails, it reverses the whole list, ignoring
     * reversal errors, and returns false. It also returns false when the work key is empty. It
     * returns true for an empty list, after all coupons succeed, or when appSettingSvvendor is not
     * "A".
     */
    public static boolean offsetEdenredTicket(Connection conn, String docId, List<Coupon> voucher3rdCoupons) {
        if (voucher3rdCoupons == null || voucher3rdCoupons.isEmpty()) {
            return true;
        }
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                return false;
            }
            if (voucher3rdCoupons != null
                    && !voucher3rdCoupons.isEmpty()) {
                for (Coupon coupon : voucher3rdCoupons) {
                    // A new terminal ID is made for every coupon. The same ID is stored in REF4
                    // only on the POSLINE update path.
                    String terminalSsn = getEdenredId();
                    Map<String, Object> mapping = null;
                    // The string comparison is exact: "0.01" takes the SKU redemption with
                    // quantity "1", while "0.010" or "0.02" take the amount redemption with disAmt
                    // as the amount.
                    if("0.01".equals(coupon.getDisAmt())){
                        mapping = EdenredTicketApi.redeemSkuTransaction(terminalSsn, new Date(),
                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode,
                                coupon.getCouponNo(), "1",
                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
                    }else{
                        mapping = EdenredTicketApi.redeemTransaction(terminalSsn, new Date(),
                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode,
                                coupon.getCouponNo(), coupon.getDisAmt(),
                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
                    }
                    
                    // The reversal gets the whole list, so coupons redeemed earlier in this loop,
                    // whose remark now holds their TranCode, are undone. Coupons not yet reached
                    // are also sent. Any of their errors are skipped because ignoreErrMsg is true.
                    if (mapping == null || mapping.isEmpty()) {
                        //反冲账
                        reverseRedemption(conn, docId, voucher3rdCoupons, true);
                        return false;
                    } else if (!"OK".equals(mapping.get("msgId"))) {
                        //反冲账
                        reverseRedemption(conn, docId, voucher3rdCoupons, true);
                        EpbSimpleMessenger.showSimpleMessage((String) mapping.get("msgId") + ':' + mapping.get("msg"));
                        return false;
                    } else {
                        // The TranCode is stored in the coupon's remark so a later
                        // reverseRedemption can name the transaction to undo.
                        String transCode = (String) mapping.get("TranCode");
                        //在这里设置完作废还票的 标志位
                        coupon.setRemark(transCode);
                        // Which table receives the code depends on the value of the payment-method
                        // constant. One path sets POSLINE REF3 and REF4 by coupon number in REF1;
                        // the other sets POSPAY REMARK by payment reference and pmId.
                        if ("paynull".equals(EdenredTicketApi.PM_ID_EDENRED)) {
                            EpbApplicationUtility.execute("UPDATE POSLINE SET REF3 = ?, REF4 = ? WHERE DOC_ID = ? AND REF1 = ?", java.util.Arrays.asList(new Object[]{transCode, terminalSsn, docId, coupon.getCouponNo()}), conn);
                        } else {
                            EpbApplicationUtility.execute("UPDATE POSPAY SET REMARK = ? WHERE DOC_ID = ? AND PAY_REF = ? AND PM_ID = ?", java.util.Arrays.asList(new Object[]{transCode, docId, coupon.getCouponNo(), EdenredTicketApi.PM_ID_EDENRED}), conn);
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Undoes ticket redemptions for vendor "A" and returns true once every coupon has been
     * processed. When ignoreErrMsg is false, it returns false at the first empty or non-OK reply,
     * showing msgId and msg for the non-OK case. When ignoreErrMsg is true, failed coupons are
     * skipped and the result is still true. Vendor "B" is handed to reverseEdenredJsonTicket, and
     * any other vendor returns true with no call.
     */
    public static boolean reverseRedemption(Connection conn, String docId, List<Coupon> returnVou3rdList, boolean ignoreErrMsg) {
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() <= 0) {
                return false;
            }
            for (Coupon cp : returnVou3rdList) {
                String terminalSsn = getEdenredId();
                // Each coupon's remark is sent as the code of the transaction to reverse, along
                // with its number and disAmt.
                Map<String, Object> mapping = EdenredTicketApi.reverseRedemption(terminalSsn, new Date(),
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode,
                        cp.getCouponNo(), cp.getDisAmt(), cp.getRemark(),
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
                if (mapping == null || mapping.isEmpty()) {
                    if(ignoreErrMsg)
                        continue;
                    return false;
                } else if (!"OK".equals(mapping.get("msgId"))) {
                    if(ignoreErrMsg)
                        continue;
                    EpbSimpleMessenger.showSimpleMessage((String) mapping.get("msgId") + ':' + mapping.get("msg"));
                    return false;
                } else {
                    String transCode = (String) mapping.get("TranCode");
                    try {
                        // A successful reversal stores the new TranCode and terminal ID on the
                        // POSLINE row whose REF1 is the coupon number. A failed update is only
                        // logged, so the method still counts the coupon as reversed.
                        EpbApplicationUtility.execute("UPDATE POSLINE SET REF3 = ?, REF4 = ? WHERE DOC_ID = ? AND REF1 = ?", java.util.Arrays.asList(new Object[]{transCode, terminalSsn, docId, cp.getCouponNo()}), conn);
                    } catch (Throwable thr) {
                        LOG.error("reverseRedemption is done, but failed to update posline", thr);
                    }
                }
            }
        }else if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            return reverseEdenredJsonTicket(conn, docId, returnVou3rdList, ignoreErrMsg);
        }
        return true;
    }
    
    /**
     * Checks a voucher through the vendor-B JSON API, passing the voucher type, the coupon number
     * and type together with the token, work key, IV, merchant code and shop code from settings.
     * The result map uses lowercase "balance", unlike the "Balance" key of
     * verifyAccountEdenredTicket, so callers must read the key that matches the vendor. payMoney
     * is not passed to the API.
     */
    public static Map<String, Object> verifyAccountEdenredJsonTicket(String edenredVoucherType, String type, String couponNo, BigDecimal payMoney) {
        Map<String, Object> returnMapping = new HashMap<String, Object>();
        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            // An empty work key returns "Fail" with the MSG_ID_8 text and makes no request.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                String msg = EpbPosLogicEx.getMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_8", "Work Key is empty", null);
                returnMapping.put("msgId", "Fail");
                returnMapping.put("msg", msg);
                return returnMapping;
            }
            Map<String, Object> mapping = EdenredTicketJsonApi.verifyVoucher(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTokenType,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvToken,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvWorkIv,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftMerchantCode,
                        getEdenredId(), new Date(),
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode,
                        edenredVoucherType, couponNo, type);
            // On failure, "balance" is copied only when the API returned one. No expiry field is
            // copied for this vendor.
            if ("OK".equals(mapping.get("msgId"))) {
                returnMapping.put("msgId", "OK");
                returnMapping.put("balance", mapping.get("balance"));
                returnMapping.put("ExternalProductCode", mapping.get("ExternalProductCode"));
            } else {
                returnMapping.put("msgId", mapping.get("msgId"));
                returnMapping.put("msg", mapping.get("msg"));
                if (mapping.containsKey("balance")) {
                    returnMapping.put("balance", mapping.get("balance"));
                }
            }
            return returnMapping;
        } else {
            String msg = EpbPosLogicEx.getMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_9", "Please contact system administrator", null);
            returnMapping.put("msgId", "Fail");
            returnMapping.put("msg", msg);
            return returnMapping;
        }
    }
    
    /**
     * Checks through the vendor-B JSON API whether a voucher of the given type can be reversed.
     * The map holds "msgId" and, on success, "balance" and "ExternalProductCode"; on failure it
     * holds only "msgId" and "msg". Non-B vendors and an empty work key get a "Fail" map without a
     * request.
     */
    public static Map<String, Object> verifyReverseAccountEdenredJsonTicket(String couponNo,String voutypeId) {
        Map<String, Object> returnMapping = new HashMap<String, Object>();
        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                String msg = EpbPosLogicEx.getMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_8", "Work Key is empty", null);
                returnMapping.put("msgId", "Fail");
                returnMapping.put("msg", msg);
                return returnMapping;
            }
            Map<String, Object> mapping = EdenredTicketJsonApi.verifyReverseVoucher(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTokenType,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvToken,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvWorkIv,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftMerchantCode,
                        getEdenredId(), new Date(),
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode,
                        voutypeId,couponNo);
            if ("OK".equals(mapping.get("msgId"))) {
                returnMapping.put("msgId", "OK");
                returnMapping.put("balance", mapping.get("balance"));
                returnMapping.put("ExternalProductCode", mapping.get("ExternalProductCode"));
            } else {
                returnMapping.put("msgId", mapping.get("msgId"));
                returnMapping.put("msg", mapping.get("msg"));
            }
            return returnMapping;
        } else {
            String msg = EpbPosLogicEx.getMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_9", "Please contact system administrator", null);
            returnMapping.put("msgId", "Fail");
            returnMapping.put("msg", msg);
            return returnMapping;
        }
    }

    /**
     * Redeems vendor-B vouchers in two groups. Coupons flagged "WL" are redeemed together in one
     * request, and all other coupons are redeemed one request each. On success each POSLINE row
     * gets the transaction code and terminal ID. Its coupon number is moved from REF1 to REF5 and
     * REF1 is cleared. It returns false when the work key is empty or a redemption fails, and true
     * otherwise, including for non-B vendors and empty lists.
     */
    public static boolean offsetEdenredJsonTicket(Connection conn, String docId, List<Coupon> voucher3rdCoupons) {
        if (voucher3rdCoupons == null || voucher3rdCoupons.isEmpty()) {
            return true;
        }
        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                return false;
            }
            if (voucher3rdCoupons != null
                    && !voucher3rdCoupons.isEmpty()) {
 
                // A coupon goes to the batch list only when its couponFlg is exactly "WL". A null
                // or any other flag sends it to the one-by-one list.
                List<Coupon> eVoucherList = new ArrayList<Coupon>();
                List<Coupon> jixiangCouponList = new ArrayList<Coupon>();
                for(Coupon coupon: voucher3rdCoupons){
                    if("WL".equals(coupon.getCouponFlg())){
                        eVoucherList.add(coupon);
                    }else{
                        jixiangCouponList.add(coupon);
                    } 
                }
                
                for (Coupon coupon : jixiangCouponList) {
                    String terminalSsn = getEdenredId();      
                     Map<String, Integer> voucherMap = new HashMap<String, Integer>();
                    // The amount is sent as an integer count of hundredths, rounded half-up. For
                    // example, "12.50" becomes 1250 and "0.015" becomes 2. disAmt must be a
                    // parseable decimal, or this throws, and this method has no catch.
                    voucherMap.put(coupon.getCouponNo(), new BigDecimal(coupon.getDisAmt()).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).intValue());
                    Map<String, Object> mapping = EdenredTicketJsonApi.redeem(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTokenType,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvToken,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvWorkIv,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftMerchantCode,
                            terminalSsn, new Date(),
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode,
                            voucherMap);

                    // On an empty or non-OK reply, the whole one-by-one list is reversed with
                    // errors ignored before returning false. A coupon already redeemed in this
                    // loop has its new code in the remark for that reversal.
                    if (mapping == null || mapping.isEmpty()) {
                        //反冲账
                        reverseEdenredJsonTicket(conn, docId, jixiangCouponList, true);
                        return false;
                    } else if (!"OK".equals(mapping.get("msgId"))) {
                        //反冲账
                        reverseEdenredJsonTicket(conn, docId, jixiangCouponList, true);
                        EpbSimpleMessenger.showSimpleMessage((String) mapping.get("msgId") + ':' + mapping.get("msg"));
                        return false;
                    } else {
                        // This API returns "tranCode" in lowercase, unlike the "TranCode" key read
                        // for vendor A.
                        String transCode = (String) mapping.get("tranCode");
                        //在这里设置完作废还票的 标志位
                        coupon.setRemark(transCode);
                        System.out.println("offset coupon NO:"+coupon.getCouponNo()+",transCode:"+transCode+",terminalSsn:"+terminalSsn);
                        // Clearing REF1 and keeping the number in REF5 means later updates keyed
                        // on REF1 for this coupon no longer match the row.
                        EpbApplicationUtility.execute("UPDATE POSLINE SET REF3 = ?, REF4 = ?, REF5 = ?, REF1 = NULL WHERE DOC_ID = ? AND REF1 = ?", java.util.Arrays.asList(new Object[]{transCode, terminalSsn, coupon.getCouponNo(), docId, coupon.getCouponNo()}), conn); 
                    }
                }
                
                // The batch runs only after every one-by-one coupon has succeeded, under a single
                // terminal ID.
                if(!eVoucherList.isEmpty()){
                    Map<String, Integer> voucherMap = new HashMap<String, Integer>(); 
                    for (Coupon coupon : eVoucherList) {
                        // Here disAmt is parsed as a plain integer, with no scaling. "50" is sent
                        // as 50, while "50.00" throws NumberFormatException out of this method.
                        voucherMap.put(coupon.getCouponNo(), Integer.parseInt(coupon.getDisAmt()));    
                    }
                    String terminalSsn = getEdenredId();
                    Map<String, Object> mapping = EdenredTicketJsonApi.redeem(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTokenType,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvToken,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvWorkIv,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftMerchantCode,
                            terminalSsn, new Date(),
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode,
                            voucherMap);
                    
                    // On batch failure the reversal is applied to the one-by-one list that has
                    // already been redeemed. The batch itself has no code to reverse, because its
                    // coupons' remarks are only set after success.
                    if (mapping == null || mapping.isEmpty()) {
                        //反冲账
                        reverseEdenredJsonTicket(conn, docId, jixiangCouponList, true);
                        return false;
                    } else if (!"OK".equals(mapping.get("msgId"))) {
                        //反冲账
                        reverseEdenredJsonTicket(conn, docId, jixiangCouponList, true);
                        EpbSimpleMessenger.showSimpleMessage((String) mapping.get("msgId") + ':' + mapping.get("msg"));
                        return false;
                    } else {
                        // Every coupon in the batch gets the same transaction code in its remark.
                        // reverseEdenredJsonTicket depends on this to group them back into one
                        // reversal.
                        String transCode = (String) mapping.get("tranCode");
                        //在这里设置完作废还票的 标志位
                        for(Coupon coupon: eVoucherList){
                            coupon.setRemark(transCode); 
                            System.out.println("offset coupon NO:"+coupon.getCouponNo()+",transCode:"+transCode+",terminalSsn:"+terminalSsn);
                            EpbApplicationUtility.execute("UPDATE POSLINE SET REF3 = ?, REF4 = ?, REF5 = ?, REF1 = NULL WHERE DOC_ID = ? AND REF1 = ?", java.util.Arrays.asList(new Object[]{transCode, terminalSsn, coupon.getCouponNo(), docId, coupon.getCouponNo()}), conn); 
                        } 
                    }
                }  
            }
        }
        return true;
    }
    
    /**
     * Reverses vendor-B redemptions using the same "WL" split as offsetEdenredJsonTicket. The
     * one-by-one coupons are reversed individually by their remark. The batch coupons are reversed
     * once per distinct remark. Error handling follows reverseRedemption: with ignoreErrMsg false
     * it returns false at the first failure, and otherwise it skips failures and returns true. An
     * empty work key returns false, and a non-B vendor returns true without calls.
     */
    public static boolean reverseEdenredJsonTicket(Connection conn, String docId, List<Coupon> returnVou3rdList, boolean ignoreErrMsg) {
        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() <= 0) {
                return false;
            }
            
            List<Coupon> returnEVoucherList = new ArrayList<Coupon>();
            List<Coupon> returnJixiangCouponList = new ArrayList<Coupon>();
            for(Coupon coupon: returnVou3rdList){
                if("WL".equals(coupon.getCouponFlg())){
                    returnEVoucherList.add(coupon);
                }else{
                    returnJixiangCouponList.add(coupon);
                } 
            }
            
            // Each coupon sends its own couponFlg as the voucher type and its remark as the
            // transaction to reverse.
            for (Coupon cp : returnJixiangCouponList) {
                String terminalSsn = getEdenredId();
                Map<String, Object> mapping = EdenredTicketJsonApi.reverse(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTokenType,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvToken,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvWorkIv,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftMerchantCode,
                        terminalSsn, new Date(),
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, cp.getCouponFlg(),
                        cp.getRemark());
                if (mapping == null || mapping.isEmpty()) {
                    if (ignoreErrMsg) {
                        continue;
                    }
                    return false;
                } else if (!"OK".equals(mapping.get("msgId"))) {
                    if (ignoreErrMsg) {
                        continue;
                    }
                    EpbSimpleMessenger.showSimpleMessage(
                            (String) mapping.get("msgId") + ':' + mapping.get("msg"));
                    return false;
                } else {
                    String transCode = (String) mapping.get("tranCode");
                    try {
                        
                        System.out.println("offset coupon NO:"+cp.getCouponNo()+",transCode:"+transCode+",terminalSsn:"+terminalSsn);
                        // The update is keyed on REF1 equal to the coupon number and moves that
                        // number to REF5. A failed update is only logged, so the coupon still
                        // counts as reversed.
                        EpbApplicationUtility.execute(
                                "UPDATE POSLINE SET REF3 = ?, REF4 = ?, REF5 = ?, REF1 = NULL WHERE DOC_ID = ? AND REF1 = ?",
                                java.util.Arrays.asList(new Object[]{transCode, terminalSsn, cp.getCouponNo(), docId, cp.getCouponNo()}),
                                conn);
                        
                    } catch (Throwable thr) {
                        LOG.error("reverseRedemption is done, but failed to update posline", thr);
                    }
                }
            }
            
            if(!returnEVoucherList.isEmpty()){
                // Batch coupons are grouped by remark. For example, three coupons with remarks T1,
                // T1 and T2 give two reverse requests, each with type "WL".
                Set<String> eVoucherList = new HashSet<String>();
                for(Coupon cp: returnEVoucherList){
                    eVoucherList.add(cp.getRemark());
                }
                for(String eVoucherTransCode: eVoucherList){
                    String terminalSsn = getEdenredId();
                    Map<String, Object> mapping = EdenredTicketJsonApi.reverse(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTokenType,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvToken,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvWorkIv,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftMerchantCode,
                            terminalSsn, new Date(),
                            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, 
                            "WL",
                            eVoucherTransCode
                            );
                    if (mapping == null || mapping.isEmpty()) {
                        if (ignoreErrMsg) {
                            continue;
                        }
                        return false;
                    } else if (!"OK".equals(mapping.get("msgId"))) {
                        if (ignoreErrMsg) {
                            continue;
                        }
                        EpbSimpleMessenger.showSimpleMessage(
                                (String) mapping.get("msgId") + ':' + mapping.get("msg"));
                        return false;
                    } else {
                        String transCode = (String) mapping.get("tranCode");
                        try {
                            // After a successful reversal, every batch coupon carrying that remark
                            // gets its POSLINE row updated with the new code and terminal ID.
                            for(Coupon cp: returnEVoucherList){
                                if(eVoucherTransCode.equals(cp.getRemark())){
                                    System.out.println("offset coupon NO:"+cp.getCouponNo()+",transCode:"+transCode+",terminalSsn:"+terminalSsn);
                                    EpbApplicationUtility.execute(
                                        "UPDATE POSLINE SET REF3 = ?, REF4 = ?, REF5 = ?, REF1 = NULL WHERE DOC_ID = ? AND REF1 = ?",
                                        java.util.Arrays.asList(new Object[]{transCode, terminalSsn, cp.getCouponNo(), docId, cp.getCouponNo()}), 
                                        conn);
                                }
                            }
                            
                        } catch (Throwable thr) {
                            LOG.error("reverseRedemption is done, but failed to update posline", thr);
                        }
                    }
                }
            }
            
        }
        // Also reached when ignoreErrMsg skipped failures, so true here does not prove every
        // coupon was reversed.
        return true;
    }

    /**
     * -检查券的促销活动无效
     *
     * @param svId
     * @param svtypeId
     * @return true-冲突或者无效;false-有效
     */
    public static boolean checkConflictCoupon(String svId, String svtypeId) {

        // Coupon type svtypeId is checked in this order: existence, shop and VIP-class validity,
        // campaign exceptions on the sale's lines, then multi-use flags against the coupon types
        // already on the sale. An empty svtypeId returns false, meaning there is no conflict. svId
        // is not read.
        Set<String> mcList = new HashSet<String>();

        if (svtypeId == null || svtypeId.length() == 0) {
            return false;
        }
        //检查svtype的有效性
        Svtype svtype = getSvtype(svtypeId);
        // A type missing from SVTYPE counts as invalid, which this method reports as true.
        if (svtype == null) {
            LOG.info("invalid svtype ID:" + svtypeId);
            return true;
        }
        if (!checkValidSvtype(svtypeId)) {
            return true;
        }
        // A multiFlg of 'N' on this coupon type forbids sharing the sale with any coupon-type
        // line, including a line of the same type.
        Character multiFlg = svtype.getMultiFlg();
        Set<String> svtypeList = new HashSet<String>();
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        for (int i = 0; i < listSize; i++) {
            // Each getPosLine(i) call is relied on to load line i into epbPoslogic.epbPosLine,
            // which the following checks read. After the loop, that shared current line refers to
            // a later position than before.
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId != null
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId.length() != 0) {
                svtypeList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId);
            }

            // Only one item-level campaign is taken per line, the sub-campaign in preference to
            // the main one. The header-discount campaign is added separately.
            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId != null
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId.length() != 0) {
                mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
            } else if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.length() != 0) {
                mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
            }

            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId != null
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId.length() != 0) {
                mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId);
            }
        }

        // A single campaign listing this coupon type as an exception is enough to report a
        // conflict.
        for (String mcId : mcList) {
            if (EpbPosCheckUtility.chkMcExceptionSvtype(mcId, svtypeId)) {
                LOG.info("This campaign conflict with coupon->Campaign ID = " + mcId + ", svtype = " + svtypeId);
                return true;
            }
        }

        // With no coupon-type lines on the sale, only the campaign checks above can reject the
        // coupon.
        if (svtypeList.isEmpty()) {
            return false;
        }

        if (Character.valueOf('N').equals(multiFlg)) {
            return true;
        }

        // A sale whose only coupon type is this same type is allowed when multiFlg is not 'N'. For
        // example, {X} with svtypeId X returns false.
        if (svtypeList.size() == 1 && svtypeId.equals(svtypeList.toArray()[0])) {
            return false;
        }

        // Otherwise any coupon type on the sale with multiFlg 'N' blocks this one. For example,
        // {X, Z} where Z has 'N' returns true.
        for (String xSvtypeId : svtypeList) {
            svtype = getSvtype(xSvtypeId);
            if (svtype != null && Character.valueOf('N').equals(svtype.getMultiFlg())) {
                //检查是否可以与券混卖
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the type exists, passes the shop restriction and passes the VIP-class
     * restriction. A missing type returns false.
     */
    public static boolean checkValidSvtype(String svtypeId) {
        Svtype svtype = getSvtype(svtypeId);
        if (svtype == null) {
            LOG.info("invalid svtype ID:" + svtypeId);
            return false;
        }

        //检查专柜无效
        if (Character.valueOf('Y').equals(svtype.getShopContFlg())) {
            // Applies only when shopContFlg is 'Y'. The current shop must appear among the
            // SVTYPE_SHOP rows, and a type with no rows is allowed in every shop.
            List<Object> entities = LocalPersistence.getResultList(SvtypeShop.class, "SELECT * FROM SVTYPE_SHOP WHERE SVTYPE_ID = ?", new Object[]{svtypeId});
            if (!entities.isEmpty()) {
                boolean bFind = false;
                for (Object entity : entities) {
                    if (EpbPosGlobal.epbPoslogic.epbPosSetting.shopId.equals(((SvtypeShop) entity).getShopId())) {
                        bFind = true;
                        break;
                    }
                }
                if (!bFind) {
                    LOG.info("please check SVTYPE_SHOP,(svtype ID=" + svtypeId + ")");
                    return false;
                }
            }
        }

        // A sale without a VIP skips the class check and is valid.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null
                || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
            return true;
        }

        //检查vip class
        List<Object> entities = LocalPersistence.getResultList(SvtypeVipClass.class, "SELECT * FROM SVTYPE_VIP_CLASS WHERE SVTYPE_ID = ?", new Object[]{svtypeId});
        // When SVTYPE_VIP_CLASS has rows, the sale's VIP class must equal one of them. With no
        // rows, every class is allowed.
        if (!entities.isEmpty()) {
            boolean bFind = false;
            for (Object entity : entities) {
                //判断关联的vip,;
                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId.equals(((SvtypeVipClass) entity).getClassId())) {
                    bFind = true;
                    break;
                }
            }
            if (!bFind) {
                LOG.info("please check SVTYPE_VIP_CLASS,(svtype ID=" + svtypeId + ")");
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true when some line on the sale has both ref1 and ref2 set and its ref1 equals svId.
     * An empty svId always returns false.
     */
    public static boolean checkExistCoupon(String svId) {

        if (svId == null || svId.length() == 0) {
            return false;
        }

        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 != null
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1.length() != 0
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 != null
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2.length() != 0
                    && svId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at once unless O2O is on with vendor "A" and vipcust is not "B". Under those
     * settings it returns false, after showing the MSG_ID_7 popup, as soon as any sale line has a
     * non-empty ref1 with ref2 "Daijq".
     */
    public static boolean checkZjianCoupon() {

        if (!PROMPTANDOFFSET.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                || !"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
            return true;
        }

        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 != null
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1.length() != 0
                    && "Daijq".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2)) {
                EpbPosLogicEx.popupMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_7", "Disallow mixed pay by EPB coupon and CRM coupon", null);
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the query without an explicit connection, unlike the call* methods. If several rows
     * match, only the first is returned; with none, the result is null.
     */
    public static Svtype getSvtype(String svtypeId) {
        List<Object> entities = LocalPersistence.getResultList(Svtype.class, "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ?", new Object[]{svtypeId});
        if (entities != null && !entities.isEmpty()) {
            return (Svtype) entities.get(0);
        }
        return null;
    }

    /**
     * Copies the coupon type's VIP and header discount flags onto the line as "Y" or "N" strings.
     * For qualifying coupon lines, it then narrows the line's own vipDiscFlg and headFlg. Lines
     * without svtypeId are left untouched.
     */
    public static void bringUpSvtypeVipOrHeadDiscFlg(EpbPosLine.StructEpbPosLine line) {
        if (line.svtypeId == null || line.svtypeId.length() == 0) {
            return;
        }

        Svtype svtype = getSvtype(line.svtypeId);
        if (svtype != null) {
            // Any value other than 'Y', null included, becomes "N". If the type is missing, the
            // line's existing svtype flags stay as they were.
            line.svtypeVipDiscFlg = Character.valueOf('Y').equals(svtype.getVipDiscFlg()) ? STRING_YES : STRING_NO;
            line.svtypeHeadDiscFlg = Character.valueOf('Y').equals(svtype.getHeadDiscFlg()) ? STRING_YES : STRING_NO;
        }

        // Two kinds of line qualify: a vendor-A "Daijq" line priced from the "WOOZJIANCRM" price
        // book, or an "issue" line of type C or N. Both need a non-empty ref1.
        if (PROMPTANDOFFSET.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                && !("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust))
                && "Daijq".equals(line.ref2)
                && "WOOZJIANCRM".equals(line.pbPriceBookCode)
                && line.ref1 != null
                && line.ref1.length() != 0) {
            // A flag stays "Y" only when the line, the price book and the coupon type all say "Y".
            // For example, Y, Y and N give N. The step can turn Y into N but never N into Y.
            line.vipDiscFlg = STRING_YES.equals(line.vipDiscFlg) && STRING_YES.equals(line.pbPriceBookVipDiscFlg) && STRING_YES.equals(line.svtypeVipDiscFlg) ? STRING_YES : STRING_NO;
            line.headFlg = STRING_YES.equals(line.headFlg) && STRING_YES.equals(line.pbPriceBookHeadFlg) && STRING_YES.equals(line.svtypeHeadDiscFlg) ? STRING_YES : STRING_NO;
        } else if ("issue".equals(line.ref2)
                && ("C".equals(line.lineType) || "N".equals(line.lineType))
                && line.ref1 != null
                && line.ref1.length() != 0) {
            line.vipDiscFlg = STRING_YES.equals(line.vipDiscFlg) && STRING_YES.equals(line.pbPriceBookVipDiscFlg) && STRING_YES.equals(line.svtypeVipDiscFlg) ? STRING_YES : STRING_NO;
            line.headFlg = STRING_YES.equals(line.headFlg) && STRING_YES.equals(line.pbPriceBookHeadFlg) && STRING_YES.equals(line.svtypeHeadDiscFlg) ? STRING_YES : STRING_NO;
        }
    }

    /**
     * Builds an ID from the site number, the current time in milliseconds and a random number from
     * 0 to 98. For example, site "S1", time 123456 and random 7 give "S11234567". The random part
     * is not padded, so the ID's length can vary.
     */
    private static String getEdenredId() {
        Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(99);
        return EpbSharedObjects.getSiteNum() + System.currentTimeMillis() + EMPTY + randomInt + EMPTY;
    }

    private static final Log LOG = LogFactory.getLog(EpbPosCouponUtl.class);
    /**
     * Appending EMPTY converts values to text. A null reference becomes "null", which is why
     * comparisons like (getTransType() + EMPTY).equals("A") are false for null rather than
     * throwing.
     */
    private static final String EMPTY = "";
    /**
     * The msgID that offsetEpbVoucher treats as success. The other methods compare the literal
     * "OK" directly.
     */
    private static final String OK = "OK";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    /**
     * Selects the single-request redeem branch of offsetEpbVoucher.
     */
    private static final String ACTION_USE = "U";
    /**
     * Selects the per-coupon issue branch of offsetEpbVoucher and is also sent as the action code
     * to consumeSvAction.
     */
    private static final String ACTION_ISSUE = "B";
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    /**
     * The value posO2oCont must hold for any third-party coupon path in this class to run.
     */
    private static final String PROMPTANDOFFSET = "Y";
}
