package com.solrolin.app.posn.util;

import com.bririren.epbcrm.memberson.Epbmemberson;
import com.bririren.persistence.LocalPersistence;
import com.bririren.posutl.beans.PosCoupon;
import com.bririren.posutl.coupon.PosCouponUtility;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.customize.EpbZJian;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosDocumentUtility {
    private static final Log LOG = LogFactory.getLog(EpbPosDocumentUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Copies the reference fields and remark onto the first payment line with this payment method.
     * A null or empty pmId, or no match, changes nothing.
     */
    public static void updatePospayList(String pmId, String ref1, String ref2, String ref3, String ref4, String remark) {
        if (pmId == null || pmId.isEmpty()) {
            return;
        }
        //update the reference fields of the first payment line with the given payment method
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
            // This call selects line i, and epbPosPay is read just after it, so it must come
            // before the pmId test. Only the first matching line is updated; later lines with the
            // same pmId keep their values.
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            if (pmId.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ref1 = ref1;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ref2 = ref2;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ref3 = ref3;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ref4 = ref4;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.remark = remark;
                return;
            }
        }
    }

    public static void issueCouponWithSalesReceipt(String shopId, String docId, String vipId, String vipClassId, String vipPhone, String empId, String empName, BigDecimal grantTotal) {
        try {
            LOG.info("--issueCouponWithSalesReceipt--");
            // A null, zero or negative total issues nothing.
            if (grantTotal == null || ZERO.compareTo(grantTotal) >= 0) {
                LOG.info("grantTotal:" + grantTotal);
                return;
            }

            BigDecimal baseOnAmount = ZERO;
            boolean disallowIssue = false;
            List<PosCoupon> couponList;
            boolean hasDiscount = false;
            // Coupons are issued only when posO2oCont is "Y" and posO2oVendor is "A". With
            // appSettingSvVip "Y", a VIP ID and a class ID are also needed.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvVip) && (vipId == null || vipId.isEmpty() || vipClassId == null || vipClassId.isEmpty())) {
                    LOG.info("vip ID is null or class ID is null");
                    return;
                } else {
                    // Determine base sales amount
                    int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                    // This pass must finish before the summing loop, because hasDiscount has to be
                    // known for every line, including lines that come before the first "M" line.
                    for (int i = 0; i < size; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if ("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            hasDiscount = true;
                        }
                    }
                    LOG.info("size:" + size);
                    // Lines are tested in branch order and the first match wins. A "C" line with
                    // ref1, a non-"M" line with mcId, or any "X" line cancels issuing for the
                    // whole receipt. Lines whose discType is not "N" (null included) are skipped
                    // and add nothing to the base.
                    for (int i = 0; i < size; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1.length() != 0) {
                            disallowIssue = true;
                            LOG.info("coupon disallow issue");
                            break;
                        } else if (!"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.length() != 0) {
                            LOG.info("campaign disallow issue");
                            disallowIssue = true;
                            break;
                        } else if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            LOG.info("points disallow issue");
                            disallowIssue = true;
                            break;
                        } else if (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) {
                            LOG.info("--continue--");
                        } else if (hasDiscount && ("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                            baseOnAmount = baseOnAmount.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        } else if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)) {
                                // Worked example with stkQty 2 and netPrice 50. With discCalType
                                // "A", vipDisc is the percent taken off: vipDisc 10 gives 100 ×
                                // 0.10 = 10 off, so 90 counts. Otherwise vipDisc is the percent
                                // kept: vipDisc 90 gives 100 × 0.10 = 10 off, also 90.
                                BigDecimal amountVipDisc = "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.discCalType)
                                        ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc.divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP))
                                        : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).multiply(HUNDRED.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc).divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
                                BigDecimal amountAfterVipDisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).setScale(10, BigDecimal.ROUND_HALF_UP).subtract(amountVipDisc);
                                // The running total is kept at scale 10 with HALF_UP rounding, so
                                // the sum does not lose precision across many lines.
                                baseOnAmount = baseOnAmount.add(amountAfterVipDisc).setScale(10, BigDecimal.ROUND_HALF_UP);
                            } else {
                                baseOnAmount = baseOnAmount.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).setScale(10, BigDecimal.ROUND_HALF_UP)).setScale(10, BigDecimal.ROUND_HALF_UP);
                            }
                        }
                    }
                    // A disallowing line, or a base of zero or less, issues nothing.
                    if (disallowIssue) {
                        LOG.info("disallowIssue");
                        return;
                    } else if (baseOnAmount.compareTo(ZERO) <= 0) {
                        LOG.info("baseOnAmount is equal to zero or less than zero");
                        return;
                    } else {
                        LOG.info("baseOnAmount:" + baseOnAmount);
                        // The computed baseOnAmount is sent, not grantTotal; grantTotal serves
                        // only as the positive-total gate at the top.
                        Map<String, Object> mapping = PosCouponUtility.callEpbCoupon(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, shopId, docId, "A", vipId, vipClassId, baseOnAmount, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        Object msgId = mapping.get("msgId");
                        Object msg = mapping.get("msg");
                        if ("OK".equals(msgId)) {
                            couponList = (List<PosCoupon>) mapping.get("couponList");
                            //issue ok, send sms
                            if (couponList == null || couponList.isEmpty()) {
                                LOG.info("no issue coupons");
                            }
                            EpbZJian.sendCouponSms(couponList, vipPhone, empId, empName);
                        } else {
                            LOG.info("msgId:" + msgId + ",msg:" + msg);
                        }
                    }
                }
            } else {
                LOG.info("early return");
                return;
            }
        } catch (Throwable ex) {
            LOG.error("Failed to exec issueCouponWithReceipt", ex);
            return;
        }
    }

    /**
     * Voids the points earned by the source sale when a return is made. Only vendor "B" with
     * transType "E" and a non-empty vipId and refDocId makes a remote call. An empty string means
     * done or nothing to do; any other text is the error.
     */
    public static String voidMembersonTransaction(String refDocId, String transType, String docId, String vipId, String classId, Set<String> stkList) {
        try {
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                if (vipId == null || vipId.length() == 0) {
                    return "";
                } else if ("E".equals(transType)) {
                    if (refDocId == null || refDocId.length() == 0) {
                        return "";
                    } else {
                        //Check  NOMEMBERSON
                        List<Object> list;
                        // One flagged item is enough to skip the void for the whole document. An
                        // empty set passes. A null set throws, and the catch below handles it.
                        for (String stkId : stkList) {
                            list = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND REMARK = 'NOMEMBERSON'", new Object[]{stkId});
                            if (!list.isEmpty()) {
                                LOG.info("it is NOMEMBERSON items, no need to add points");
                                return "";
                            }
                        }
                        //check CULINA VIP
                        String sql = "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS WHERE REMARK LIKE 'CULINA%' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))";
                        // A VIP in a class whose remark starts with 'CULINA', and whose class has
                        // no org or the current org, is skipped without a remote call.
                        list = LocalPersistence.getResultList(PosVipMas.class, sql, new Object[]{vipId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
                        if (!list.isEmpty()) {
                            LOG.info("Culina VIP, no need to add points");
                            return "";
                        }
                        // The source document is fetched remotely, not from the local store, and
                        // only the first row is used.
                        list = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{refDocId}, Posmas.class);
                        //check that the source document exists
                        if (list.isEmpty()) {
                            String errMsg = "source doc ID does not exists.-->" + refDocId;
                            LOG.info(errMsg);
                            return errMsg;
                        } else {
                            Posmas posmas = (Posmas) list.get(0);
                            String originalReceiptNo = posmas.getTaxDocBarcode();
                            // The void call needs the tax document barcode as the receipt number.
                            // Until it is set, the sale counts as not yet completed, and the
                            // message asks the user to wait.
                            if (originalReceiptNo == null || originalReceiptNo.length() == 0) {
                                String errMsg = "Sales transaction is not completed, please wait for a few minutes";
                                LOG.info(errMsg);
                                return errMsg;
                            } else {
                                Map<String, String> returnMap = Epbmemberson.voidTransaction(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oUrl, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAuth, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAccessToken, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang != null && EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang.length() != 0 ? EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang : EpbPosGlobal.epbPoslogic.epbPosSetting.storeId, vipId, originalReceiptNo);
                                // A missing msgId counts as failure. Only the exact text "OK"
                                // counts as success.
                                if (returnMap.get("msgId") != null && "OK".equals(returnMap.get("msgId") + "")) {
                                    LOG.info("Void transaction sucessfully. original receipt no is " + originalReceiptNo + ", doc ID is " + docId + ", " + "return doc ID is " + refDocId);
                                    return "";
                                } else {
                                    // A missing "msg" entry becomes the text "null" here, never a
                                    // Java null.
                                    String errMsg = returnMap.get("msg") + "";
                                    LOG.info(errMsg);
                                    return errMsg;
                                }
                            }
                        }
                    }
                } else {
                    return "";
                }

            } else {
                return "";
            }
        } catch (Throwable ex) {
            // The caller sees an error only as a non-empty string. getMessage() can be null, so a
            // null return is possible.
            return ex.getMessage();
        }
    }

    /**
     * Every path returns msgId "OK" or "Fail" plus msg. Only vendor "B", a non-empty vipId,
     * transType "A" or "H" and more than zero points reach the remote redeem. ReferenceNumber is
     * set only after a successful redeem.
     */
    public static Map<String, String> redeemMembersonPoints(String transType, String docId, String vipId, String classId, String currId, BigDecimal redeemAmt, BigDecimal redeemPoints) {
        Map<String, String> returnMap = new HashMap<String, String>();
        try {
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                if (vipId == null || vipId.length() == 0) {
                    returnMap.put("msgId", "OK");
                    returnMap.put("msg", "");
                    return returnMap;
                } else if (("A".equals(transType) || "H".equals(transType)) && redeemPoints != null && redeemPoints.compareTo(ZERO) > 0) {
                    //check CULINA VIP
                    String sql = "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS WHERE REMARK LIKE 'CULINA%' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))";
                    List<Object> list = LocalPersistence.getResultList(PosVipMas.class, sql, new Object[]{vipId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
                    if (!list.isEmpty()) {
                        LOG.info("Culina VIP, no need to redeem points");
                        returnMap.put("msgId", "OK");
                        returnMap.put("msg", "");
                        return returnMap;
                    } else {
                        //Redeem
                        String redeemCode;
                        // The redeem code depends on orgId; any org other than "01" or "03" gets
                        // "RD001". The same code also ends the redeem name.
                        if ("01".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId)) {
                            redeemCode = "SG CULINA";
                        } else if ("03".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId)) {
                            redeemCode = "SG SN";
                        } else {
                            redeemCode = "RD001";
                        }
                        // For example, redeemAmt 1234.5 with currId "USD" and another org gives
                        // "$1,234.50USD RD001". A null redeemAmt leaves only "$" before currId.
                        String redeemName = "$" + (redeemAmt == null ? "" : new DecimalFormat("#,##0.00").format(redeemAmt)) + currId + " " + redeemCode;
                        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                        // longValue() drops any fraction, so 10.9 points are sent as 10. The store
                        // name is shopNameLang when it is non-empty, else storeId; the void call
                        // uses the same rule.
                        Map<String, String> map = Epbmemberson.redeemPoints(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oUrl, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAuth, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAccessToken, vipId, redeemPoints.longValue(), "C21 Points", timestamp, redeemCode, redeemName, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang != null && EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang.length() != 0 ? EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang : EpbPosGlobal.epbPoslogic.epbPosSetting.storeId, docId);
                        if (map.get("msgId") != null && "OK".equals(map.get("msgId") + "")) {
                            LOG.info("Redeem points sucessfully. doc ID is " + docId + ", " + "redeem amount is " + redeemAmt + ", " + "redeem points is " + redeemPoints);
                            returnMap.put("msgId", "OK");
                            returnMap.put("msg", "");
                            returnMap.put("ReferenceNumber", map.get("ReferenceNumber"));
                            return returnMap;
                        } else {
                            String errMsg = map.get("msg") + "";
                            LOG.info(errMsg);
                            returnMap.put("msgId", "Fail");
                            returnMap.put("msg", errMsg);
                            return returnMap;
                        }
                    }
                } else {
                    returnMap.put("msgId", "OK");
                    returnMap.put("msg", "");
                    return returnMap;
                }
            } else {
                returnMap.put("msgId", "OK");
                returnMap.put("msg", "");
                return returnMap;
            }
        } catch (Throwable ex) {
            // getMessage() may be null, so msg can be null in this case.
            returnMap.put("msgId", "Fail");
            returnMap.put("msg", ex.getMessage());
            return returnMap;
        }
    }
}
