/*
 * Static helpers that connect the point-of-sale session to an external voucher service and to a
 * payment client: they redeem, verify and reverse value and stock vouchers, and take or refund
 * payments. All state is shared through EpbPosGlobal.epbPoslogic. Its vendor setting decides
 * whether the voucher methods other than signIn and signOut act at all, since they call the
 * service only for vendor "A". Its appSettingSvworkkey holds the cached work key that goes with
 * each voucher call. The current document and its line buffer are read or extended in place. The
 * redeem and verify methods sign in lazily and store the key that signIn returns, the two reversal
 * methods never sign in, and signOut clears the key. Results come back as a boolean, an
 * empty-or-message string, or an errCode/errMsg map, and service reasons pass through
 * translateMessage.
 */
package com.bririren.app.xpos.util;

import com.bririren.app.xpos.beans.Coupon;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.epbqrpay.uobecr.UobecrApi;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no instance state: every member is static and reads or writes the shared settings object,
 * so all callers see and change the same cached work key.
 */
public class EpbPos3rdApi {

    private static final Log LOG = LogFactory.getLog(EpbPos3rdApi.class);
    /**
     * Success marker for the string-returning methods: an empty result means no error, and any
     * other text is meant for the user.
     */
    private static final String EMPTY = "";
    /**
     * Each MSG_ID_n constant serves twice: its field name is passed as the message key and its
     * value as the accompanying text, so renaming a field changes the key that is looked up.
     */
    public static final String MSG_ID_1 = "Invalid Redeem Plu ID";
    public static final String MSG_ID_2 = "Voucher ID is empty";
    public static final String MSG_ID_3 = "Work key is empty";
    public static final String MSG_ID_4 = "Failed to call Xpress Ticket API";
    public static final String MSG_ID_5 = "Failed to reverse Xpress ticket, Please contact the administrator";
    public static final String MSG_ID_6 = "Disallow pay with stock voucher";
    public static final String MSG_ID_7 = "Not implement";
    public static final String MSG_ID_8 = "Invalid product code";
    public static final String MSG_ID_9 = "Timeout";
    public static final String MSG_ID_10 = "Unknown Host";
    /**
     * Map key under which verifyValueVoucher returns the balance; callers must read it with this
     * constant as spelled.
     */
    public static final String BALACE = "balance";

    /**
     * Requests a new work key for the shop, tagging the request with a fresh id from getEdenredId
     * and the current time. Returns the WorkKey entry only when msgId is "OK", and the empty
     * string for any other reply, which callers detect with length() == 0. The key is not stored
     * here; callers assign it to appSettingSvworkkey.
     */
    public static String signIn(String shopCode) {
        Map mapping = EdenredTicketApi.signIn(getEdenredId(), new Date(), shopCode);
        if ("OK".equals(mapping.get("msgId"))) {
            String svworkkey = (String) mapping.get("WorkKey");
            return svworkkey;
        }
        return "";
    }

    /**
     * Ends the service session for the shop. Only an "OK" reply clears the cached key, so the next
     * redeem or verify call signs in again; any other reply keeps the key and returns false.
     */
    public static boolean signOut(String shopCode) {
        Map mapping = EdenredTicketApi.signOut(getEdenredId(), new Date(), shopCode);
        if ("OK".equals(mapping.get("msgId"))) {
            // RESET WORKKEY
            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = "";
            return true;
        }
        return false;
    }

    /**
     * Redeems each value coupon and records the returned transaction code against the current
     * document. Returns true when the list is null or empty, when the vendor is not "A", or when
     * every coupon succeeds. Returns false when no work key can be obtained, a reply is missing,
     * or a coupon is refused, stopping at that coupon so later ones are not sent.
     */
    public static boolean offsetVoucher(java.sql.Connection conn, String docId, String recKey, java.math.BigDecimal receivable, java.util.List<Coupon> voucher3rdCoupons, String actionType) {
        if (voucher3rdCoupons == null || voucher3rdCoupons.isEmpty()) {
            return true;
        }
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            // CHECK WORK KEY
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                // SIGN IN
                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                // signIn yields an empty string on failure, so an empty key here means sign-in
                // failed and no coupon is sent.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                    return false;
                }
            }
            if (voucher3rdCoupons != null && !voucher3rdCoupons.isEmpty()) {
                
                for (Coupon coupon : voucher3rdCoupons) {
                    // Each coupon goes out with its number and its discount amount as the redeemed
                    // value, under a new request id and the cached key.
                    Map mapping = EdenredTicketApi.redeemTransaction(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, coupon.getCouponNo(), coupon.getDisAmt(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
                    // An absent or empty reply counts as failure and no message is shown to the
                    // user.
                    if (mapping == null || mapping.isEmpty()) {
                        return false;
                    }
                    if ("OK".equals(mapping.get("msgId"))) {
                        String transCode = (String) mapping.get("TranCode");
                        // The code goes to POSLINE.REF3 on the line whose REF1 is the coupon
                        // number when SvTaxCont is "Y" and either the customize code is not
                        // "FRAGRANCE" or couponPayList holds the service's payment method;
                        // otherwise it goes to POSPAY.REMARK of the matching payment row. Example:
                        // "Y", "FRAGRANCE" and a pay list without that method picks POSPAY. Both
                        // updates use the shared current document id and the caller's connection.
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && (!"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) || EpbPosGlobal.epbPoslogic.epbPosSetting.couponPayList.contains(EdenredTicketApi.PM_ID_EDENRED))) {
                            EpbApplicationUtility.execute("UPDATE POSLINE SET REF3 = ? WHERE DOC_ID = ? AND REF1 = ?", java.util.Arrays.asList(new Object[]{transCode, EpbPosGlobal.epbPoslogic.epbPosMas.docId, coupon.getCouponNo()}), conn);
                        } else {
                            EpbApplicationUtility.execute("UPDATE POSPAY SET REMARK = ? WHERE DOC_ID = ? AND PAY_REF = ? AND PM_ID = ?", java.util.Arrays.asList(new Object[]{transCode, EpbPosGlobal.epbPoslogic.epbPosMas.docId, coupon.getCouponNo(), EdenredTicketApi.PM_ID_EDENRED}), conn);
                        }
                    } else {
                        // Shows "msgId:reason", for example the msgId followed by the MSG_ID_9
                        // text when msg is "TIMEOUT", then aborts the loop.
                        EpbSimpleMessenger.showSimpleMessage((String) mapping.get("msgId") + ':' + translateMessage((String) mapping.get("msg")));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Redeems a stock voucher for qty units and adds a zero-priced sales line for the product the
     * service names. Returns EMPTY on success, otherwise text for the user. When the line cannot
     * be added after a successful redemption, it reverses the redemption so the voucher is not
     * left consumed without a line: a successful reversal returns the MSG_ID_4 text, a failed one
     * the MSG_ID_5 text.
     */
    public static String offsetStockVoucher(String stockVoucherId, java.math.BigDecimal qty) {
        LOG.debug("offsetStockVoucher:" + stockVoucherId + "," + qty);
        if (stockVoucherId == null || stockVoucherId.isEmpty()) {
            // Message texts are resolved through EpbCommonQueryUtility.getMessage with the shared
            // charset, module "XPOS", this class's simple name and the MSG_ID field name as key,
            // passing the constant text alongside; every message lookup in this class follows this
            // pattern.
            EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPos3rdApi.class.getSimpleName(),
                    "MSG_ID_2",
                    MSG_ID_2,
                    null);
            return msg.getMsg();
        }
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {

            // CHECK WORK KEY
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                // SIGN IN

                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                // An empty key after signIn means sign-in failed, and the MSG_ID_3 text is
                // returned before any redemption.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                            "XPOS",
                            EpbPos3rdApi.class.getSimpleName(),
                            "MSG_ID_3",
                            MSG_ID_3,
                            null);
                    return msg.getMsg();
                }
            }
            // qty is sent as its BigDecimal string, so 2 becomes "2" and 1.50 becomes "1.50".
            Map mapping = EdenredTicketApi.redeemSkuTransaction(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, stockVoucherId, qty + "", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
            // A missing or empty reply returns the MSG_ID_4 text; the document is not touched.
            if (mapping == null || mapping.isEmpty()) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPos3rdApi.class.getSimpleName(),
                        "MSG_ID_4",
                        MSG_ID_4,
                        null);
                return msg.getMsg();
            }
            if ("OK".equals(mapping.get("msgId"))) {
                String transCode = (String) mapping.get("TranCode");
                String productCode = (String) mapping.get("ExternalProductCode");
                LOG.debug("Xpress ticket - transCode:" + transCode + ", productCode:" + productCode);
                // The reply's ExternalProductCode selects the product line; the helper returns
                // EMPTY on success or an error text, and only a non-empty text leads to the
                // reversal below.
                String returnMsg = addPoslineByXpressStockVoucher(stockVoucherId, transCode, productCode, qty);
                if (returnMsg == null || EMPTY.equals(returnMsg)) {
                    return EMPTY;
                } else {
                    LOG.debug(returnMsg);
                    // The reversal uses the transaction code of this redemption and sends quantity
                    // "1"; it reuses the cached key without signing in.
                    boolean done = reverseStockRedemption(stockVoucherId, transCode);
                    if (done) {
                        //再次逆向成功

                        LOG.debug("Offset Xpress ticket - transCode:" + transCode + ", productCode:" + productCode);
                        EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                                "XPOS",
                                EpbPos3rdApi.class.getSimpleName(),
                                "MSG_ID_4",
                                MSG_ID_4,
                                null);
                        return msg.getMsg();
                    } else {
                        //再次逆向失败, 提示联系管理员

                        LOG.debug("Failed to offset Xpress ticket - transCode:" + transCode + ", productCode:" + productCode);
                        EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                                "XPOS",
                                EpbPos3rdApi.class.getSimpleName(),
                                "MSG_ID_5",
                                MSG_ID_5,
                                null);
                        return msg.getMsg();
                    }
                }
            } else {
                // A refusal returns "msgId:reason" and nothing is added to the document.
                return (String) mapping.get("msgId") + ':' + translateMessage((String) mapping.get("msg"));
            }
        } else {
            // Vendors other than "A" get the MSG_ID_7 text.
            EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPos3rdApi.class.getSimpleName(),
                    "MSG_ID_7",
                    MSG_ID_7,
                    null);
            return msg.getMsg();
        }
    }

    /**
     * Reverses value-coupon redemptions one by one, passing each coupon's number, discount amount
     * and remark. It never signs in: with no cached work key it returns false at once. Returns
     * true for an empty list or a vendor other than "A". It stops at the first missing or refused
     * reply and shows the reason only for a refusal.
     */
    public static boolean reverseRedemption(java.util.List<Coupon> returnVou3rdList) {
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() <= 0) {
                return false;
            }
            Map mapping = new HashMap();
            for (Coupon cp : returnVou3rdList) {
                mapping = EdenredTicketApi.reverseRedemption(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, cp.getCouponNo(), cp.getDisAmt(), cp.getRemark(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
                if (mapping == null || mapping.isEmpty()) {
                    return false;
                }
                if ("OK".equals(mapping.get("msgId"))) {
                    continue;
                } else {
                    EpbSimpleMessenger.showSimpleMessage((String) mapping.get("msgId") + ':' + translateMessage((String) mapping.get("msg")));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Undoes one stock-voucher redemption identified by transCode and sends quantity "1". Returns
     * false without calling the service when the vendor is not "A" or no key is cached. A refusal
     * shows "msgId:reason"; a missing reply returns false with no message.
     */
    public static boolean reverseStockRedemption(String stockVoucherId, String transCode) {
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() <= 0) {
                return false;
            }
            Map mapping = EdenredTicketApi.reverseStockRedemption(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, stockVoucherId, BigDecimal.ONE + "", transCode, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
            if (mapping == null || mapping.isEmpty()) {
                return false;
            }
            if ("OK".equals(mapping.get("msgId"))) {
                return true;
            } else {
                EpbSimpleMessenger.showSimpleMessage((String) mapping.get("msgId") + ':' + translateMessage((String) mapping.get("msg")));
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Checks a value voucher and reports the result as a map: errCode "OK" with errMsg "" and the
     * balance under BALACE, or errCode "Fail" with the text in errMsg. It handles an empty id,
     * sign-in failure and the vendor the same way as offsetStockVoucher, and it writes no document
     * line or database row.
     */
    public static Map<String, Object> verifyValueVoucher(String valueVoucherId, java.math.BigDecimal qty) {
        Map<String, Object> returnMapping = new HashMap<String, Object>();
        LOG.debug("verifyValueVoucher:" + valueVoucherId + "," + qty);
        if (valueVoucherId == null || valueVoucherId.isEmpty()) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPos3rdApi.class.getSimpleName(),
                    "MSG_ID_2",
                    MSG_ID_2,
                    null);
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg.getMsg());
            return returnMapping;
        }
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {

            // CHECK WORK KEY
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                // SIGN IN

                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                            "XPOS",
                            EpbPos3rdApi.class.getSimpleName(),
                            "MSG_ID_3",
                            MSG_ID_3,
                            null);
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg.getMsg());
                    return returnMapping;
                }
            }
            // verifyAccount takes the voucher id and qty as a string; verifyStockVoucher uses the
            // same call.
            Map mapping = EdenredTicketApi.verifyAccount(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, valueVoucherId, qty + "", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
            if (mapping == null || mapping.isEmpty()) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPos3rdApi.class.getSimpleName(),
                        "MSG_ID_4",
                        MSG_ID_4,
                        null);
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg.getMsg());
                return returnMapping;

            }
            if ("OK".equals(mapping.get("msgId"))) {
                String transCode = (String) mapping.get("TranCode");
                String productCode = (String) mapping.get("ExternalProductCode");
                LOG.debug("Xpress ticket - transCode:" + transCode + ", productCode:" + productCode);

                // A product code that matches any PLUMAS row marks a stock voucher, which is
                // refused with the MSG_ID_6 text. This lookup does not filter by organisation,
                // unlike verifyStockVoucher. An absent or empty code skips the check.
                if (productCode != null && productCode.length() != 0) {
                    Plumas plumas = (Plumas) EpbApplicationUtility.getSingleEntityBeanResult(Plumas.class, "SELECT * FROM PLUMAS WHERE PLU_ID = ?", java.util.Arrays.asList(new Object[]{productCode}));
                    if (plumas != null) {
                        returnMapping.put("errCode", "Fail");
                        EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                                "XPOS",
                                EpbPos3rdApi.class.getSimpleName(),
                                "MSG_ID_6",
                                MSG_ID_6,
                                null);
                        returnMapping.put("errMsg", msg.getMsg());
                        return returnMapping;
                    }
                }
                // The value is cast straight to BigDecimal, so the reply must hold a BigDecimal or
                // null under "Balance", or a ClassCastException is thrown.
                java.math.BigDecimal balance = (java.math.BigDecimal) mapping.get("Balance");
                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put(BALACE, balance);
                return returnMapping;
            } else {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", (String) mapping.get("msgId") + ':' + translateMessage((String) mapping.get("msg")));
                return returnMapping;
            }
        } else {
            returnMapping.put("errCode", "Fail");
            EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPos3rdApi.class.getSimpleName(),
                    "MSG_ID_7",
                    MSG_ID_7,
                    null);
            returnMapping.put("errMsg", msg.getMsg());
            return returnMapping;
        }
    }

    /**
     * Checks a stock voucher without adding a line. The service must accept it, and its
     * ExternalProductCode must match a PLUMAS row visible to the terminal's organisation. Returns
     * EMPTY when both hold, otherwise the matching message text, and handles an empty id, sign-in
     * failure and the vendor the same way as offsetStockVoucher.
     */
    public static String verifyStockVoucher(String stockVoucherId, java.math.BigDecimal qty) {
        LOG.debug("verifyAccount:" + stockVoucherId + "," + qty);
        if (stockVoucherId == null || stockVoucherId.isEmpty()) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPos3rdApi.class.getSimpleName(),
                    "MSG_ID_2",
                    MSG_ID_2,
                    null);
            return msg.getMsg();
        }
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {

            // CHECK WORK KEY
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                // SIGN IN

                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                            "XPOS",
                            EpbPos3rdApi.class.getSimpleName(),
                            "MSG_ID_3",
                            MSG_ID_3,
                            null);
                    return msg.getMsg();
                }
            }
            Map mapping = EdenredTicketApi.verifyAccount(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, stockVoucherId, qty + "", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
            if (mapping == null || mapping.isEmpty()) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPos3rdApi.class.getSimpleName(),
                        "MSG_ID_4",
                        MSG_ID_4,
                        null);
                return msg.getMsg();

            }
            if ("OK".equals(mapping.get("msgId"))) {
                String transCode = (String) mapping.get("TranCode");
                String productCode = (String) mapping.get("ExternalProductCode");
                LOG.debug("Xpress ticket - transCode:" + transCode + ", productCode:" + productCode);

                // A PLU is visible when its ORG_ID is null, empty, equal to the setting's orgId,
                // or equal to that orgId's MAS_ORG_ID in EP_ORG; orgId is bound twice, once for
                // each placeholder. Example: for orgId "B" with MAS_ORG_ID "A", PLUs owned by "A",
                // by "B" or by no org match.
                Plumas plumas = (Plumas) EpbApplicationUtility.getSingleEntityBeanResult(Plumas.class,
                        "SELECT * FROM PLUMAS WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                        java.util.Arrays.asList(new Object[]{productCode, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
                if (plumas == null) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                            "XPOS",
                            EpbPos3rdApi.class.getSimpleName(),
                            "MSG_ID_8",
                            MSG_ID_8,
                            null);
                    return msg.getMsg();
                }
                return EMPTY;
            } else {
                return (String) mapping.get("msgId") + ':' + translateMessage((String) mapping.get("msg"));
            }
        } else {
            EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPos3rdApi.class.getSimpleName(),
                    "MSG_ID_7",
                    MSG_ID_7,
                    null);
            return msg.getMsg();
        }
    }

    /**
     * Takes payMoney through UobecrApi.uobecrPay for the given document id and date. On "OK" it
     * stores any responseData in POSPAY.REMARK for pmId on the shared current document and returns
     * true even if that update throws, since the payment has already gone through. Any other reply
     * shows the client's msg and returns false.
     */
    public static boolean payWithUobecr(java.sql.Connection conn, boolean netsPay, String transType, String docId, java.util.Date docDate, String pmId, java.math.BigDecimal payMoney) {
        Map<String, Object> returnMap = UobecrApi.uobecrPay(netsPay, docId, docDate, payMoney);
        if ("OK".equals(returnMap.get("msgId"))) {
            LOG.error("Pay with uobecr successfully");
            if (returnMap.containsKey("responseData")) {
                try {
                    String responseData = (String) returnMap.get("responseData");
                    // REMARK receives at most 2000 characters; a 2500-character response keeps
                    // characters 0 to 1999, and a null response is written as null.
                    if (responseData != null && responseData.length() > 2000) {
                        responseData = responseData.substring(0, 2000);
                    }
                    EpbApplicationUtility.execute("UPDATE POSPAY SET REMARK = ? WHERE DOC_ID = ? AND PM_ID = ?", java.util.Arrays.asList(new Object[]{responseData, EpbPosGlobal.epbPoslogic.epbPosMas.docId, pmId}), conn);
                } catch (Throwable error) {
                    LOG.error("Pay successfully, Failed to exec payWithUobecr", error);
                }
            }
            return true;
        } else {
            LOG.error("Failed to pay with uobecr");
            EpbSimpleMessenger.showSimpleMessage((String) returnMap.get("msg"));
            return false;
        }
    }

    /**
     * Refunds payMoney through UobecrApi.uobecrRefund, passing reponseData to the client as given.
     * Returns true on "OK"; otherwise shows the client's msg and returns false. No database row is
     * written here.
     */
    public static boolean refundWithUobecr(boolean netsPay, String transType, String docId, java.util.Date docDate, java.math.BigDecimal payMoney, String reponseData) {
        Map<String, Object> returnMap = UobecrApi.uobecrRefund(netsPay, docId, docDate, payMoney, reponseData);
        if ("OK".equals(returnMap.get("msgId"))) {
            LOG.error("Uobecr refund successfully");
            return true;
        } else {
            LOG.error("Failed to exec uobecr refund");
            EpbSimpleMessenger.showSimpleMessage((String) returnMap.get("msg"));
            return false;
        }
    }

    /**
     * Builds a request id by joining the site number, the current time in milliseconds and a
     * random number from 0 to 98, with no padding or separator. Example: site number 7, time 1000
     * ms and draw 5 give "710005".
     */
    private static String getEdenredId() {
        Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(99);
        return EpbSharedObjects.getSiteNum() + System.currentTimeMillis() + "" + randomInt + "";
    }

    /**
     * Appends a line for the redeemed product to the current document by filling the shared line
     * buffer and committing it with addPosLineToList. Returns EMPTY on success or the MSG_ID_1
     * text when productCode has no visible PLUMAS row. For any throwable it returns an "error
     * addPoslineByXpressStockVoucher......" text, which makes offsetStockVoucher reverse the
     * redemption.
     */
    private static String addPoslineByXpressStockVoucher(String stockVoucherId, String transCode, String productCode, BigDecimal qty) {
        try {
            // Taken before the lookups, so a first line stamps the document with the time this
            // call started.
            Date createDate = new Date();
            Plumas plumas = (Plumas) EpbApplicationUtility.getSingleEntityBeanResult(Plumas.class, "SELECT * FROM PLUMAS WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", java.util.Arrays.asList(new Object[]{productCode, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
            if (plumas == null) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPos3rdApi.class.getSimpleName(),
                        "MSG_ID_1",
                        MSG_ID_1,
                        null);
                return msg.getMsg();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT UOM_ID FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", java.util.Arrays.asList(new Object[]{plumas.getStkId(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
            // A missing stock record is logged but not treated as an error: the line's unit falls
            // back to "PCS".
            if (stkmas == null) {
                LOG.debug("Invalid Stock ID:" + plumas.getStkId());
            }
            // addPosLine prepares epbPosLine as the current line; every field below must be set
            // before addPosLineToList adds it to the document.
            EpbPosGlobal.epbPoslogic.addPosLine();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = productCode;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = plumas.getStkId();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = plumas.getLineType() + "";
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = plumas.getPluName();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.model = EMPTY;
            // Stock quantity is the PLU's quantity times the voucher quantity, rounded half-up to
            // 3 decimals; for example 2 × 3 gives 6.000 and 0.3333 × 1 gives 0.333.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = plumas.getStkQty().multiply(qty).setScale(3, BigDecimal.ROUND_HALF_UP);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = stkmas == null ? "PCS" : stkmas.getUomId();
            // Prices, minimum price and totals start at zero because the voucher pays for the
            // item; the discount character and number come from the system defaults.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = BigDecimal.ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = BigDecimal.ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = BigDecimal.ZERO;
            // Transaction types "G" and "J" set cashCarryFlg to 'N'; every other type, including
            // null, gets 'Y'.
            if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('Y');
            } else {
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('N');
            }
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType =  EpbPosGlobal.epbPoslogic.epbPosMas.transType;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "P";
            // REF1 keeps the voucher id, REF2 is "inactive", REF5 is "A", and model takes the
            // transaction code in place of the EMPTY set above.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = stockVoucherId;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = "inactive";
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref5 = "A";
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.model = transCode;
            // Totals are computed only after price, quantity and discount are set, and the ori*
            // fields copy the results afterwards, so this order must be kept.
            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriListPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriDiscNum = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxId = EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate = EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg = new Character('N');
            EpbPosGlobal.epbPoslogic.addPosLineToList();
            // The document takes createDate only when this is its first line.
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() == 1) {
                EpbPosGlobal.epbPoslogic.epbPosMas.createDate = createDate;
            }
            return EMPTY;
        } catch (Throwable error) {
            LOG.error("error addPoslineByXpressStockVoucher......", error);
            return "error addPoslineByXpressStockVoucher......" + error;
        }
    }

    /**
     * Maps the reply codes "TIMEOUT" and "UNKNOWNHOST" to the MSG_ID_9 and MSG_ID_10 texts. Any
     * other value, including null, is returned unchanged, so the user sees the service's own
     * reason.
     */
    private static String translateMessage(String msg) {
        if ("TIMEOUT".equals(msg)) {
            EpMsg returnMessage = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPos3rdApi.class.getSimpleName(),
                    "MSG_ID_9",
                    MSG_ID_9,
                    null);
            return returnMessage.getMsg();

        }
        if ("UNKNOWNHOST".equals(msg)) {
            EpMsg returnMessage = EpbCommonQueryUtility.getMessage(com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPos3rdApi.class.getSimpleName(),
                    "MSG_ID_10",
                    MSG_ID_10,
                    null);
            return returnMessage.getMsg();
        }
        return msg;
    }
}
