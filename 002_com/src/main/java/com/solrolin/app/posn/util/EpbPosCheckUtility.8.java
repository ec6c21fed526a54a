package com.solrolin.app.posn.util;

import com.bririren.beans.PosTaxinvLine;
import com.bririren.epbposcustom.sa.BaozunApi;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPrintModelItem;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.pst.entity.Svtype;
import com.bririren.pst.entity.SvtypeStk;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Validation checks against the current POS transaction.
 */
public class EpbPosCheckUtility {

    private static final Log LOG = LogFactory.getLog(EpbPosCheckUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Returns false when a stock-controlled stored-value type issued in this sale has no
     * eligible-stock rows, or when its balance is negative for a non-"H" transaction. As a side
     * effect, every line's svtypeStk and coupon-distribution fields are rewritten.
     */
    public static boolean checkEpbCouponBeforePay() {
        Map<String, BigDecimal> svTypeToValueMapping = new HashMap<>();
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        // Only transaction types G, A, B and H are checked, and only when O2O control is "Y" with
        // vendor "A". Any other case passes at once.
        if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            return true;
        } else if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                || !"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
            return true;
        }

        // The svtypeStk tag and the coupon-distribution fields are reset on every line before the
        // lines are matched again. Otherwise tags left over from an earlier call would block
        // matching in the loop below.
        for (int i = 0; i < size; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk = "";
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax = ZERO;
            String svType = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId;
            // Only lines marked "issue" in ref2 with a non-empty type are counted. Their
            // after-discount totals are summed per type, so two lines of 30 and 20 for the same
            // type give 50.
            if (svType != null && svType.length() != 0 && "issue".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2)) {
                BigDecimal svAmt;
                if (svTypeToValueMapping.containsKey(svType)) {
                    svAmt = svTypeToValueMapping.get(svType);
                } else {
                    svAmt = ZERO;
                }
                svAmt = svAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                svTypeToValueMapping.put(svType, svAmt);
                LOG.info("svType:" + svType + ",svAmt:" + svAmt);
            }
        }
        for (String key : svTypeToValueMapping.keySet()) {
            // Each stored-value type issued in this sale is checked once. A type that is missing
            // for this org (or has a blank/null org) or whose STK_CONT_FLG is not 'Y' adds no
            // stock restriction and is skipped.
            List<Object> list = LocalPersistence.getResultList(Svtype.class, "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ", new Object[]{key, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
            if (!list.isEmpty() && Character.valueOf('Y').equals(((Svtype) list.get(0)).getStkContFlg())) {
                list = LocalPersistence.getResultList(SvtypeStk.class, "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[]{key});
                // Stock control is on but no eligible-stock rows exist, so the coupon can never be
                // covered and the whole check fails.
                if (list.isEmpty()) {
                    return false;
                } else {
                    BigDecimal totalAmt = ZERO;
                    for (int i = 0; i < size; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        // A line that issues this type is tagged with it first. The null/empty
                        // test below then skips it, so the issuing line is never counted in its
                        // own eligible total.
                        if (key.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId)) {
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk = key;
                        }
                        // Only lines not yet tagged by an earlier type are matched. Once a line is
                        // claimed it stays with the first type that matched it, so it is never
                        // counted for two types. Which type wins depends on HashMap iteration
                        // order.
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk.length() == 0) {
                            for (Object object : list) {
                                SvtypeStk svtypeStk = (SvtypeStk) object;
                                // A blank or null field on a SVTYPE_STK row acts as a wildcard,
                                // and every non-blank field must equal the line's value. A line
                                // that matches several rows of the same type is added once for
                                // each matching row.
                                if ((svtypeStk.getStkId() == null || svtypeStk.getStkId().length() == 0 || svtypeStk.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                        && (svtypeStk.getBrandId() == null || svtypeStk.getBrandId().length() == 0 || svtypeStk.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                        && (svtypeStk.getCat1Id() == null || svtypeStk.getCat1Id().length() == 0 || svtypeStk.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                        && (svtypeStk.getCat2Id() == null || svtypeStk.getCat2Id().length() == 0 || svtypeStk.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                        && (svtypeStk.getCat3Id() == null || svtypeStk.getCat3Id().length() == 0 || svtypeStk.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                        && (svtypeStk.getCat4Id() == null || svtypeStk.getCat4Id().length() == 0 || svtypeStk.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                        && (svtypeStk.getCat5Id() == null || svtypeStk.getCat5Id().length() == 0 || svtypeStk.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                        && (svtypeStk.getCat6Id() == null || svtypeStk.getCat6Id().length() == 0 || svtypeStk.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                        && (svtypeStk.getCat7Id() == null || svtypeStk.getCat7Id().length() == 0 || svtypeStk.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                        && (svtypeStk.getCat8Id() == null || svtypeStk.getCat8Id().length() == 0 || svtypeStk.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                    totalAmt = totalAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk = key;
                                }
                            }
                        }
                    }
                    // The issued amount and the matching eligible amount are added together, so
                    // for non-"H" transactions the check passes only if the sum is zero or more.
                    // For example, issuing 100 with eligible lines totalling -150 gives -50 and
                    // fails, while -80 gives 20 and passes. "H" transactions always pass this
                    // test.
                    if (!("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || totalAmt.add(svTypeToValueMapping.get(key)).compareTo(ZERO) >= 0)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 判断当前的交易过程中是否可以有”溢缴款();
     */
    public static boolean canExcessPayAmt() {
        // Any failure, including a lookup error, is treated as "not allowed" and returns false.
        try {
            if ("DRWANG".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                return false;
            }
            // Excess payment is allowed only when the no-change setting is on and its item exists
            // in STKMAS as line type 'N' or 'C'.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeCont)
                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId != null
                    && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId)) {
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId}));
                if (stkmas != null) {
                    return true;
                }
            }
        } catch (Throwable throwable) {
        }
        return false;
    }

    public static boolean checkApplyMinPrice() {
        if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
            return false;
        }
        // With app setting "B" any VIP qualifies. Otherwise the VIP's class must be flagged
        // APPLY_MIN_RETAIL_PRICE = 'Y'.
        if (!"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
            if (EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId.length() == 0) {
                return false;
            } else {
                List<Object> entities = LocalPersistence.getResultList(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? AND APPLY_MIN_RETAIL_PRICE = 'Y'", new Object[]{EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId});
                if (entities == null || entities.isEmpty()) {
                    entities.clear();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true, with no remote call, unless the campaign is enabled, the transaction type is A
     * or G, and both the mc and student IDs are present.
     */
    public static boolean checkBaozunStudentCampaign() {
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.enableSaBaozunCampaign)) {
            return true;
        } else if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
            return true;
        } else if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId.length() == 0) {
            LOG.info("baozunMcId is empty");
            return true;
        } else if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId.length() == 0) {
            LOG.info("baozunStudentId is empty");
            return true;
        }
        LOG.info("mcId=" + EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId + ",studentId=" + EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId);
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        int ref8YraeFlgNCount = 0;
        int ref8YraeFlgYCount = 0;
        int baozunQuota = 0;
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // The loop keeps going so that getPosLine still runs for every line, but once two
            // lines have quota no more lookups or remote calls are made.
            if (baozunQuota >= 2) {
                continue;
            }
            String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
            if (stkId == null || stkId.length() == 0) {
                continue;
            }
            List<Object> list = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND REF_FLG8 = 'Y'", new Object[]{stkId});
            if (!list.isEmpty()) {//ref8Flg = Y
                String mpn = ((Stkmas) list.get(0)).getModel();
                String upc = ((Stkmas) list.get(0)).getBarCode1();
                Character raeFlg = ((Stkmas) list.get(0)).getRaeFlg();
                if (Character.valueOf('Y').equals(raeFlg)) {
                    ref8YraeFlgYCount++;
                } else {
                    ref8YraeFlgNCount++;
                }
                // The quota service is called only for REF_FLG8 items that are not RAE and that
                // have both a model (mpn) and a barcode. Other items are counted above and not
                // sent.
                if (mpn != null && mpn.length() != 0 && upc != null && upc.length() != 0) {
                    // items with rae_flag Y are not checked against the quota
                    if (!Character.valueOf('Y').equals(raeFlg)) {
                        Map<String, String> returnMap = BaozunApi.quotaCheck(
                                EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignUrl
                                , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppKey
                                , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignSecret
                                , EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId
                                , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppleId
                                , EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId
                                , mpn
                                , upc);
                        // A missing or null msgId counts as a failed check. Any msgId other than
                        // "OK" shows the service message and fails.
                        if (returnMap != null && returnMap.containsKey("msgId") && returnMap.get("msgId") != null) {
                            if (!"OK".equals(returnMap.get("msgId"))) {
                                EpbSimpleMessenger.showSimpleMessage(returnMap.get("msg"));
                                LOG.info((String) returnMap.get("msg"));
                                return false;
                            }
                            String quota = returnMap.get("quota");
                            EpbSimpleMessenger.showSimpleMessage(("stk ID is " + stkId + ",quota is " + quota), "Quota Check");
                            // A quota that is not a number makes the BigDecimal constructor throw.
                            // A quota of zero or less fails the check. Inside this positive
                            // branch, intValueExact can only give 0 when the quota is not a whole
                            // number, and then it throws instead.
                            if (BigDecimal.ZERO.compareTo(new BigDecimal(quota)) < 0) {
                                baozunQuota++;
                                if (new BigDecimal(quota).intValueExact() == 0) {
                                    EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId = "";
                                    EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId = "";
                                    LOG.info("Quota is 0(baozun).");
                                    EpbSimpleMessenger.showSimpleMessage("Quota is 0");
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        // Two or more quota-bearing items in one sale fail the campaign. At most one item is
        // allowed.
        if (baozunQuota >= 2) {
            LOG.info("More than one item(baozun).");
            EpbSimpleMessenger.showSimpleMessage("More than one item");
            return false;
        }
        return true;
    }

    public static boolean checkConcurrent() {
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        String appcareStkId = "";
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // The first normal or service line ("N"/"S") flagged RAE = "Y" is taken as the
            // reference item, and later RAE lines are ignored. The lineType must not be null here.
            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("N") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("S")) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
                appcareStkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                break;
            }
        }
        if (appcareStkId == null || appcareStkId.length() == 0) {
            return false;
        }
        // Returns true if any line's item has a STKMAS_RET row pointing back to that RAE item.
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
            List<StkmasRet> stkmasRets = EpbApplicationUtility.getEntityBeanResultList(StkmasRet.class, "SELECT * FROM STKMAS_RET WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if (stkmasRets != null && !stkmasRets.isEmpty()) {
                for (StkmasRet stkmasRet : stkmasRets) {
                    if (appcareStkId.equals(stkmasRet.getStkIdRet())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * An empty stock ID, a print model with no item rows, or an unknown stock item all return
     * true. Otherwise the item must match at least one row, where a blank field on the row acts as
     * a wildcard.
     */
    public static boolean chkPrintStkItem(String printmodelid,String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return true;
        }
        List<PosPrintModelItem> posPrintModelItemes = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelItem.class, "SELECT * FROM POS_PRINT_MODEL_ITEM WHERE PRINTMODEL_ID = ?", Arrays.asList(new Object[]{printmodelid}));
        if (posPrintModelItemes.isEmpty()) {
            return true;
        } else {
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return true;
            } else {
                boolean isFind = false;
                for (PosPrintModelItem posPrintModelItem : posPrintModelItemes) {
                    // A null field on the item is compared as "", so it can only match a row whose
                    // field is blank.
                    if ((posPrintModelItem.getStkId() == null || posPrintModelItem.getStkId().length() == 0 || posPrintModelItem.getStkId().equals(stkmas.getStkId() == null ? "" : stkmas.getStkId()))
                            && (posPrintModelItem.getBrandId() == null || posPrintModelItem.getBrandId().length() == 0 || posPrintModelItem.getBrandId().equals(stkmas.getBrandId() == null ? "" : stkmas.getBrandId()))
                            && (posPrintModelItem.getCat1Id() == null || posPrintModelItem.getCat1Id().length() == 0 || posPrintModelItem.getCat1Id().equals(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id()))
                            && (posPrintModelItem.getCat2Id() == null || posPrintModelItem.getCat2Id().length() == 0 || posPrintModelItem.getCat2Id().equals(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id()))
                            && (posPrintModelItem.getCat3Id() == null || posPrintModelItem.getCat3Id().length() == 0 || posPrintModelItem.getCat3Id().equals(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id()))
                            && (posPrintModelItem.getCat4Id() == null || posPrintModelItem.getCat4Id().length() == 0 || posPrintModelItem.getCat4Id().equals(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id()))
                            && (posPrintModelItem.getCat5Id() == null || posPrintModelItem.getCat5Id().length() == 0 || posPrintModelItem.getCat5Id().equals(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id()))
                            && (posPrintModelItem.getCat6Id() == null || posPrintModelItem.getCat6Id().length() == 0 || posPrintModelItem.getCat6Id().equals(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id()))
                            && (posPrintModelItem.getCat7Id() == null || posPrintModelItem.getCat7Id().length() == 0 || posPrintModelItem.getCat7Id().equals(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id()))
                            && (posPrintModelItem.getCat8Id() == null || posPrintModelItem.getCat8Id().length() == 0 || posPrintModelItem.getCat8Id().equals(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id()))) {
                        isFind = true;
                        break;
                    }
                }
                return isFind;
            }
        }
    }

    public static boolean isServiceCharge(String stkId, String lineType) {
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)) {
            return false;
        } else if ("C".equals(lineType) && stkId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null && stkId.trim().length() != 0 && stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isRoundupItem(String stkId, String lineType) {
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont)) {
            return false;
        } else if (!("C".equals(lineType) || "N".equals(lineType)) || stkId == null
                || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId == null
                || stkId.trim().length() == 0
                || !stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true when the invoice line's date range (inclusive at both ends) does not cover
     * today. An unknown invoice, whether local or remote, returns false.
     */
    public static boolean isInterTemporalReturn(Date today, String taxInvNo) {
        if (taxInvNo == null || taxInvNo.length() == 0) {
            return false;
        } else {
            String sql = "SELECT * FROM POS_TAXINV_LINE WHERE PREFIX||INV_NO = ? AND ORG_ID = ?";
            PosTaxinvLine posTaxinvLine = (PosTaxinvLine) EpbApplicationUtility.getSingleEntityBeanResult(PosTaxinvLine.class, "SELECT * FROM POS_TAXINV_LINE WHERE PREFIX||INV_NO = ? AND ORG_ID = ?", Arrays.asList(new Object[]{taxInvNo, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
            if (posTaxinvLine == null) {
                // The local database is tried first, then the remote one. The first remote row is
                // used.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_TAXINV_LINE WHERE PREFIX||INV_NO = ? AND ORG_ID = ?", new Object[]{taxInvNo, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}, PosTaxinvLine.class);
                if (entities != null && !entities.isEmpty()) {
                    posTaxinvLine = (PosTaxinvLine) entities.get(0);
                    // Both bounds are inclusive, so a today equal to dateFrom or dateTo counts as
                    // inside the range. Null range dates are not handled.
                    if ((today.after(posTaxinvLine.getDateFrom()) || today.equals(posTaxinvLine.getDateFrom())) && (today.before(posTaxinvLine.getDateTo()) || today.equals(posTaxinvLine.getDateTo()))) {
                        return false;
                    }
                } else {
                    return false;
                }

            } else {
                if ((today.after(posTaxinvLine.getDateFrom()) || today.equals(posTaxinvLine.getDateFrom())) && (today.before(posTaxinvLine.getDateTo()) || today.equals(posTaxinvLine.getDateTo()))) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean enableCustomerDisp() {
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isCustDisp)) {
            return false;
        } else if ("".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort)) {
            return false;
        }

        return true;
    }
}
