/*
 * Connects POS checkout to an external voucher ticket API: it signs the shop in for a work key,
 * verifies value and stock vouchers, redeems them and reverses redemptions. The voucher methods
 * call the API only when appSettingSvvendor is "A", and they all share one cached key in
 * appSettingSvworkkey. The offset and verify methods sign in lazily when that key is null or
 * empty, while the reverse methods need it already set. Successful redemptions are written back to
 * the sale: value vouchers by storing the returned TranCode on POSLINE or POSPAY rows, stock
 * vouchers by appending a zero-priced line to the current document.
 */
package com.bririren.app.xpos.util;

import com.bririren.app.xpos.beans.Coupon;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPos3rdApi {

    /**
     * Each MSG_ID_n text is passed to the message lookup together with the key string "MSG_ID_n"
     * that matches its constant name, so a key literal and its constant must be changed together.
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
     * Helper results are compared against this, and an empty string means the step succeeded.
     */
    private static final String EMPTY = "";
    /**
     * The map key under which verifyValueVoucher returns the remote balance on success.
     */
    public static final String BALACE = "balance";
    
    /**
     * Returns the WorkKey from the response when msgId is "OK", else "". The result is not stored
     * here; the offset and verify methods assign it to the shared appSettingSvworkkey and treat
     * null or "" as a failed sign-in.
     */
    public static String signIn(String shopCode) {
        // Each request carries a fresh id from getEdenredId and the current time.
        Map map = EdenredTicketApi.signIn(getEdenredId(), new Date(), shopCode);
        if ("OK".equals(map.get("msgId"))) {
            String svworkkey = (String) map.get("WorkKey");
            return svworkkey;
        } else {
            return "";
        }
    }

    /**
     * The shared work key is cleared only on success, so the next offset or verify call signs in
     * again; on failure the old key stays cached and false is returned.
     */
    public static boolean signOut(String shopCode) {
        Map map = EdenredTicketApi.signOut(getEdenredId(), new Date(), shopCode);
        if ("OK".equals(map.get("msgId"))) {
            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = "";
            return true;
        } else {
            return false;
        }
    }

    /**
     * Redeems each third-party value coupon at its disAmt and stamps the returned TranCode onto
     * the saved sale rows through conn. Returns true with no remote call when the vendor is not
     * "A". Returns false if sign-in fails, if a response is null or empty, or if any msgId is not
     * "OK"; the last case also shows the code and translated text to the user.
     */
    public static boolean offsetVoucher(Connection conn, String docId, String recKey, BigDecimal receivable, List<Coupon> voucher3rdCoupons, String actionType) {
        // A null or empty list succeeds without signing in or contacting the service.
        if (voucher3rdCoupons == null || voucher3rdCoupons.isEmpty()) {
            return true;
        }
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            // A missing key triggers signIn with the shop code, and a key that is still empty
            // aborts before any coupon is sent.
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0)) {
                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                    return false;
                }
            }
            if (voucher3rdCoupons == null || voucher3rdCoupons.isEmpty()) {
                return true;
            }

            // Coupons are redeemed one at a time, and a failure returns at once. Coupons earlier
            // in the list stay redeemed remotely with their rows already updated, and no reversal
            // is done here.
            for (Coupon coupon : voucher3rdCoupons) {
                Map<String, Object> mapping = EdenredTicketApi.redeemTransaction(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, coupon.getCouponNo(), coupon.getDisAmt(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
                if (mapping == null || mapping.isEmpty()) {
                    return false;
                } else if (!"OK".equals(mapping.get("msgId"))) {
                    EpbSimpleMessenger.showSimpleMessage((String)mapping.get("msgId") + ':' + translateMessage((String)(mapping.get("msg"))));
                    return false;
                }
                String transCode = (String) mapping.get("TranCode");
                // The TranCode goes to POSLINE.REF3 when the tax setting is "Y", unless the
                // customize code is "FRAGRANCE" and couponPayList lacks the ticket pay method;
                // every other case writes it to POSPAY.REMARK. For example, tax "Y" with any other
                // customize code updates POSLINE, while tax "N" always updates POSPAY.
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont)
                        && !("FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)
                        && !EpbPosGlobal.epbPoslogic.epbPosSetting.couponPayList.contains(EdenredTicketApi.PM_ID_EDENRED))) {
                    // Line rows are matched by REF1 equal to the coupon number, within the
                    // document id held in epbPosMas.
                    String sql = "UPDATE POSLINE SET REF3 = ? WHERE DOC_ID = ? AND REF1 = ?";
                    EpbApplicationUtility.execute(sql, Arrays.asList(transCode, EpbPosGlobal.epbPoslogic.epbPosMas.docId, coupon.getCouponNo()),conn);
                } else {
                    // Pay rows must match both the coupon number in PAY_REF and the ticket pay
                    // method id, so rows of other pay methods with the same reference are left as
                    // they are.
                    String sql = "UPDATE POSPAY SET REMARK = ? WHERE DOC_ID = ? AND PAY_REF = ? AND PM_ID = ?";
                    EpbApplicationUtility.execute(sql, Arrays.asList(transCode, EpbPosGlobal.epbPoslogic.epbPosMas.docId, coupon.getCouponNo(), EdenredTicketApi.PM_ID_EDENRED),conn);
                }
            }
        }

        return true;
    }

    /**
     *
     * @param stockVoucherId
     * @param qty
     * @return 错误信息
     */
    public static String offsetStockVoucher(String stockVoucherId, BigDecimal qty) {

        // Returns "" when the stock voucher is redeemed and its line added, otherwise a message.
        // The remote SKU redemption runs first and addPoslineByXpressStockVoucher second. If the
        // line cannot be added, the redemption is reversed so the voucher is not left consumed
        // without a matching sale line.
        LOG.debug("offsetStockVoucher:" + stockVoucherId + "," + qty);

        if (stockVoucherId == null || stockVoucherId.isEmpty()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            return epMsg.getMsg();
        }
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0)) {
                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                    return epMsg.getMsg();
                }
            }

            // The quantity is sent as its BigDecimal string, so 2 becomes "2" and 2.0 stays "2.0".
            Map<String, Object> mapping = EdenredTicketApi.redeemSkuTransaction(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, stockVoucherId, qty + "", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
            if (mapping == null || mapping.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                return epMsg.getMsg();
            } else if (!"OK".equals(mapping.get("msgId"))) {
                // A remote rejection returns "msgId:text" instead of a looked-up message, with
                // TIMEOUT and UNKNOWNHOST mapped to local text.
                return (String)mapping.get("msgId") + ':' + translateMessage((String)(mapping.get("msg")));
            }
            String transCode = (String) mapping.get("TranCode");
            String productCode = (String) mapping.get("ExternalProductCode");

            LOG.debug("Xpress ticket - transCode:" + transCode + ", productCode:" + productCode);

            // A non-empty result means the line was not added. That detail is only logged; the
            // user sees MSG_ID_4 if the reversal succeeded or MSG_ID_5 if it did not.
            String reutrnMsg = addPoslineByXpressStockVoucher(stockVoucherId, transCode, productCode, qty);
            if (reutrnMsg != null && !EMPTY.equals(reutrnMsg)) {
                LOG.debug(reutrnMsg);
                // The reversal is sent with quantity "1" and the TranCode from this redemption.
                boolean done = reverseStockRedemption(stockVoucherId, transCode);
                if (done) {
                    LOG.debug("Offset Xpress ticket - transCode:" + transCode + ", productCode:" + productCode);
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                    return epMsg.getMsg();
                } else {
                    LOG.debug("Failed to offset Xpress ticket - transCode:" + transCode + ", productCode:" + productCode);
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                    return epMsg.getMsg();
                }
            } else {
                return "";
            }
        } else {
            // Any vendor other than "A" gets the not-implemented text, so callers can rely only on
            // the return being non-empty.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
            return epMsg.getMsg();
        }
    }

    /**
     * Undoes the redemptions of returned coupons, one request per coupon carrying its number,
     * disAmt and remark. It never signs in and returns false when no key is cached; vendors other
     * than "A" get true with no call. A failed item stops the loop and leaves earlier coupons in
     * the list reversed. offsetVoucher's POSPAY branch is where a TranCode is written into REMARK.
     */
    public static boolean reverseRedemption(List<Coupon> returnVou3rdList) {

        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() > 0) {
                Map<String, Object> mapping = new HashMap<>();
                for (Coupon cp : returnVou3rdList) {
                    mapping = EdenredTicketApi.reverseRedemption(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, cp.getCouponNo(), cp.getDisAmt(), cp.getRemark(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
                    if (mapping == null || mapping.isEmpty()) {
                        return false;
                    } else if (!"OK".equals(mapping.get("msgId"))) {
                        EpbSimpleMessenger.showSimpleMessage((String)mapping.get("msgId") + ':' + translateMessage((String)(mapping.get("msg"))));
                        return false;
                    }
                }
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reverses one stock redemption identified by the voucher id and TranCode, always sending
     * quantity "1" from BigDecimal.ONE. It returns false without a cached key, and also returns
     * false for a vendor other than "A", where reverseRedemption returns true. A non-"OK" msgId is
     * shown to the user before false is returned.
     */
    public static boolean reverseStockRedemption(String stockVoucherId, String transCode) {
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() > 0) {
                Map<String, Object> mapping = EdenredTicketApi.reverseStockRedemption(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, stockVoucherId, BigDecimal.ONE + "", transCode, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
                if (mapping == null || mapping.isEmpty()) {
                    return false;
                } else if (!"OK".equals(mapping.get("msgId"))) {
                    EpbSimpleMessenger.showSimpleMessage((String)mapping.get("msgId") + ':' + translateMessage((String)(mapping.get("msg"))));
                    return false;
                }
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     *
     * @param valueVoucherId
     * @param qty
     * @return 错误信息
     */
    public static Map<String, Object> verifyValueVoucher(String valueVoucherId, BigDecimal qty) {
        // Checks a value voucher with the remote account query and returns a map. On success
        // errCode is "OK", errMsg is "" and the remote Balance sits under BALACE. On failure
        // errCode is "Fail" with errMsg set, and no balance entry exists, so callers must test
        // errCode first.
        Map<String, Object> returnMapping = new HashMap<>();
        LOG.debug("verifyValueVoucher:" + valueVoucherId + "," + qty);

        if (valueVoucherId == null || valueVoucherId.isEmpty()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", epMsg.getMsg());
            return returnMapping;
        }
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0)) {
                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", epMsg.getMsg());
                    return returnMapping;
                }
            }

            Map<String, Object> mapping = EdenredTicketApi.verifyAccount(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, valueVoucherId, qty + "", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
            if (mapping == null || mapping.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", epMsg.getMsg());
                return returnMapping;
            } else if (!"OK".equals(mapping.get("msgId"))) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", (String)mapping.get("msgId") + ':' + translateMessage((String)(mapping.get("msg"))));
                return returnMapping;
            }

            String transCode = (String) mapping.get("TranCode");
            String productCode = (String) mapping.get("ExternalProductCode");

            LOG.debug("Xpress ticket - transCode:" + transCode + ", productCode:" + productCode);

            // A returned product code that names any PLUMAS row marks the voucher as a stock
            // voucher, which is refused here. Unlike the stock path, this lookup ignores ORG_ID,
            // so a PLU of any organisation counts. A null or empty code skips the check.
            if (productCode != null && productCode.length() != 0) {
                String sql = "SELECT * FROM PLUMAS WHERE PLU_ID = ?";
                List param = Arrays.asList(productCode);
                if (EpbApplicationUtility.getSingleEntityBeanResult(Plumas.class, sql, param) != null) {
                    returnMapping.put("errCode", "Fail");
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                    returnMapping.put("errMsg", epMsg.getMsg());
                    return returnMapping;
                }
            }

            // Balance is cast straight from the response map, so if it is absent the result is
            // still "OK" but with a null balance.
            BigDecimal balance = (BigDecimal) mapping.get("Balance");
            returnMapping.put("errCode", "OK");
            returnMapping.put("errMsg", EMPTY);
            returnMapping.put(BALACE, balance);
            return returnMapping;
        } else {
            returnMapping.put("errCode", "Fail");
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
            returnMapping.put("errMsg", epMsg.getMsg());
            return returnMapping;
        }
    }

    /**
     *
     * @param stockVoucherId
     * @param qty
     * @return 错误信息
     */
    public static String verifyStockVoucher(String stockVoucherId, BigDecimal qty) {

        // Verifies a stock voucher without redeeming it. It returns "" when the remote check
        // passes and the product code resolves to a PLU visible to this organisation, otherwise a
        // message.
        LOG.debug("verifyAccount:" + stockVoucherId + "," + qty);

        if (stockVoucherId == null || stockVoucherId.isEmpty()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            return epMsg.getMsg();
        }
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0)) {
                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                    return epMsg.getMsg();
                }
            }

            Map<String, Object> mapping = EdenredTicketApi.verifyAccount(getEdenredId(), new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode, stockVoucherId, qty + "", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey);
            if (mapping == null || mapping.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                return epMsg.getMsg();
            } else if (!"OK".equals(mapping.get("msgId"))) {
                return (String)mapping.get("msgId") + ':' + translateMessage((String)(mapping.get("msg")));
            }

            String transCode = (String) mapping.get("TranCode");
            String productCode = (String) mapping.get("ExternalProductCode");

            LOG.debug("Xpress ticket - transCode:" + transCode + ", productCode:" + productCode);

            // A PLU is visible if its ORG_ID is null or empty, equals this POS's orgId, or is the
            // master org listed for it in EP_ORG. The orgId is bound twice, once for each
            // placeholder, and addPoslineByXpressStockVoucher applies the same rule.
            String sql = "SELECT * FROM PLUMAS WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))";
            final List paramList = Arrays.asList(productCode, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            Plumas plumas = (Plumas) EpbApplicationUtility.getSingleEntityBeanResult( Plumas.class, sql, paramList);

            // A missing PLU gives MSG_ID_8 here, whereas the same miss during redemption gives
            // MSG_ID_1.
            if (plumas == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
                return epMsg.getMsg();
            }

            return "";
        } else {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
            return epMsg.getMsg();
        }
    }

    /**
     * Builds a request id by joining the site number, the current epoch milliseconds and a random
     * int from 0 to 98 with no separators. For example, site "3", millis 1000 and random 7 give
     * "310007".
     */
    private static String getEdenredId() {
        Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(99);
        return (EpbSharedObjects.getSiteNum() + System.currentTimeMillis() + "" + randomInt + "");
    }

    /**
     * Appends a zero-priced sale line for a redeemed stock voucher to the current document and
     * returns "" or an error text. Any Throwable is caught and turned into text, so
     * offsetStockVoucher can reverse the redemption instead of the exception escaping.
     */
    private static String addPoslineByXpressStockVoucher(String stockVoucherId, String transCode, String productCode, BigDecimal qty) {
        try {
            Date createDate = new Date();
            String sql = "SELECT * FROM PLUMAS WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))";
            final List paramList = Arrays.asList(productCode, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            Plumas plumas = (Plumas) EpbApplicationUtility.getSingleEntityBeanResult(Plumas.class, sql, paramList);

            // Without a PLU the line cannot be built, so MSG_ID_1 is returned and the caller
            // reverses the redemption.
            if (plumas == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                return epMsg.getMsg();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class,
                    "SELECT UOM_ID FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                    Arrays.asList(plumas.getStkId(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId));
            // A missing stock record is only logged, and the line still goes ahead with unit
            // "PCS".
            if (stkmas == null) {
                LOG.debug("Invalid Stock ID:" + plumas.getStkId());
            }

            // The assignments below write into epbPosLine.structEpbPosLine after addPosLine, and
            // the line joins epbPosLineList only at addPosLineToList.
            EpbPosGlobal.epbPoslogic.addPosLine();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = productCode;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = plumas.getStkId();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = plumas.getLineType() + "";
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = plumas.getPluName();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.model = "";
            // The stock quantity is the PLU's stkQty times the voucher qty, rounded half-up (mode
            // 4) to three decimals; for example, 0.3333 × 3 = 0.9999 becomes 1.000.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = plumas.getStkQty().multiply(qty).setScale(3, 4);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = (stkmas == null ? "PCS" : stkmas.getUomId());
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = BigDecimal.ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = BigDecimal.ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = BigDecimal.ZERO;

            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('N');
            } else {
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('Y');
            }

            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "P";
            // REF1 holds the voucher id, the same POSLINE column that offsetVoucher matches coupon
            // numbers against; REF2 and REF5 are fixed markers.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = stockVoucherId;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = "inactive";
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref5 = "A";

            // model was blanked above and now holds the TranCode from the redemption.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.model = transCode;

            // Totals are recalculated before the ori fields are copied, so those fields record
            // listPrice, discount and netPrice as they stand after the calculation.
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

            // After the add, a list size of exactly one means this voucher line opened the
            // document. In that case the document's create time is set to the time taken at the
            // start of this method.
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() == 1) {
                EpbPosGlobal.epbPoslogic.epbPosMas.createDate = createDate;
            }

            return "";
        } catch (Throwable t) {
            LOG.error("error addPoslineByXpressStockVoucher......", t);
            return "error addPoslineByXpressStockVoucher......" + t;
        }
    }
    /**
     * Declared after the methods, but set during class initialisation, which completes before any
     * static method here runs.
     */
    private static final Log LOG = LogFactory.getLog(EpbPos3rdApi.class);

    /**
     * Maps the transport codes TIMEOUT and UNKNOWNHOST to message-table text. Any other value,
     * null included, is returned unchanged and shown after the msgId.
     */
    private static String translateMessage(String msg) {
        if ("TIMEOUT".equals(msg)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
            return epMsg.getMsg();
        } else if ("UNKNOWNHOST".equals(msg)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPos3rdApi.class.getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
            return epMsg.getMsg();
        }
        return msg;

    }
}
