package com.solrolin.app.posn.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosVipOptometry;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for POS checks, such as validation helpers for prescriptions,
 * document IDs, payment methods, IP addresses, print models, and item exchange
 * and matching rules.
 */
public class EpbPosCheckUtility {

    public static final String MSG_ID_1 = "Stop! It is not enough to offset coupons.";
    public static final String MSG_ID_2 = "Please remove rae items in Deposit Mode";
    public static final String MSG_ID_3 = "Failed to check iUP";
    
    /**
     * True when the VIP has at least one optometry record whose treatment date falls on the same
     * calendar day as currDate. Both sides are compared as yyyy/MM/dd text, so the time of day is
     * ignored.
     */
    public static boolean isExistsPosPrescription(final String vipId, final Date currDate) {
        try {
            boolean isExists = false;
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String currDateString = yyyyMMddSimpleDateFormat.format(currDate);
            List<PosVipOptometry> posVipOptometrys = EpbApplicationUtility.getEntityBeanResultList(PosVipOptometry.class, "SELECT * FROM POS_VIP_OPTOMETRY WHERE VIP_ID = ? AND TO_CHAR(TREATMENT_DATE, 'yyyy/MM/dd') = ? ORDER BY REC_KEY DESC", Arrays.asList(new Object[]{vipId, currDateString}));
            if (posVipOptometrys != null && !posVipOptometrys.isEmpty()) {
                isExists = true;
            }
            return isExists;
        } catch (Exception ex) {
            return false;
        }   
    }
    
    /**
     * True only when no POSMAS row already has this DOC_ID. A lookup failure gives false, so an
     * unverified ID is treated as taken.
     */
    public static boolean checkNewDocIdUnique(final String newDocId) {
        try {
            List<Object> list = LocalPersistence.getResultList(Posmas.class, "SELECT DOC_ID FROM POSMAS WHERE DOC_ID = ?", new Object[]{newDocId});
            return (list == null || list.isEmpty());
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Returns false only when the payment method exists for the current organisation and its
     * PtsFlg is exactly 'N'. A null or empty ID, an unknown method, a null flag or any error all
     * give true.
     */
    public static boolean isPstPmId(final String pmId) {
        try {
            if (pmId == null || "".equals(pmId)) {
                return true;
            }
            // The organisation is read from the global POS settings, so these must be loaded
            // before this call or the lookup throws and the method answers true.
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
            if (posPayMethod == null || posPayMethod.getPtsFlg() == null || !posPayMethod.getPtsFlg().equals(new Character('N'))) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            return true;
        }
    }

    public static boolean isNetPort(final String ip){
        try {
            if (ip == null || "".equals(ip)) {
                return false;
            }
            Pattern patt = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
            Matcher mat = patt.matcher(ip);
            boolean isIp = mat.matches();

            return isIp;
        } catch (Throwable throwable) {
            return false;
        }
    }
    
    /**
     * True when a POS_PRINT_MODEL row exists for the ID. A null or empty ID, or a failed lookup,
     * gives false.
     */
    public static boolean checkExistPrintModel(final String printModelId) {
        try {
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            PosPrintModel posPrintModel = (PosPrintModel) EpbApplicationUtility.getSingleEntityBeanResult(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?", Arrays.asList(new Object[]{printModelId}));
            return posPrintModel != null;
        } catch (Throwable throwable) {
            return false;
        }
    }
    
    // The first buy rule that matches the buy item decides: the exchange is allowed only if
    // both the campaign rule and that buy rule also match both items.
    public static boolean chkReplaceCamWithBuy(final String orgId, final PosMcItemCam posMcItemCam, final Stkmas camStkmas, final Stkmas buyStkmas) {
        try {
            if (posMcItemCam == null){
                return false;
            }
            // Throws if getMasRecKey is null or not numeric; the catch below turns that into
            // false.
            BigDecimal recKey = new BigDecimal(posMcItemCam.getMasRecKey());
            // Only buy rules with a null or empty STK_ID are loaded, so rules tied to a specific
            // stock item never take part in this exchange check; they are read in ascending
            // REC_KEY order, which decides which rule is "first".
            List<PosMcItemBuy> posMcItemBuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND (STK_ID IS NULL OR LENGTH(STK_ID) = 0) ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{recKey}));
            // No category-level buy rule for this campaign means no exchange is possible.
            if (posMcItemBuys == null || posMcItemBuys.isEmpty()) {
                return false;
            }
            boolean canExchange = false;
            for (PosMcItemBuy posMcItemBuy : posMcItemBuys) {
                // Each rule field acts as a wildcard when null or empty; otherwise it must equal
                // the item's value, with a null item value compared as "". For example, a rule
                // with only Cat1Id "A" matches any item whose Cat1Id is "A", whatever its other
                // fields.
                if (((posMcItemBuy.getCat1Id() == null || posMcItemBuy.getCat1Id().equals("")) || posMcItemBuy.getCat1Id().equals(buyStkmas.getCat1Id()==null?"":buyStkmas.getCat1Id())) &&
                    ((posMcItemBuy.getCat2Id() == null || posMcItemBuy.getCat2Id().equals("")) || posMcItemBuy.getCat2Id().equals(buyStkmas.getCat2Id()==null?"":buyStkmas.getCat2Id())) &&
                    ((posMcItemBuy.getCat3Id() == null || posMcItemBuy.getCat3Id().equals("")) || posMcItemBuy.getCat3Id().equals(buyStkmas.getCat3Id()==null?"":buyStkmas.getCat3Id())) &&
                    ((posMcItemBuy.getCat4Id() == null || posMcItemBuy.getCat4Id().equals("")) || posMcItemBuy.getCat4Id().equals(buyStkmas.getCat4Id()==null?"":buyStkmas.getCat4Id())) &&
                    ((posMcItemBuy.getCat5Id() == null || posMcItemBuy.getCat5Id().equals("")) || posMcItemBuy.getCat5Id().equals(buyStkmas.getCat5Id()==null?"":buyStkmas.getCat5Id())) &&
                    ((posMcItemBuy.getCat6Id() == null || posMcItemBuy.getCat6Id().equals("")) || posMcItemBuy.getCat6Id().equals(buyStkmas.getCat6Id()==null?"":buyStkmas.getCat6Id())) &&
                    ((posMcItemBuy.getCat7Id() == null || posMcItemBuy.getCat7Id().equals("")) || posMcItemBuy.getCat7Id().equals(buyStkmas.getCat7Id()==null?"":buyStkmas.getCat7Id())) &&
                    ((posMcItemBuy.getCat8Id() == null || posMcItemBuy.getCat8Id().equals("")) || posMcItemBuy.getCat8Id().equals(buyStkmas.getCat8Id()==null?"":buyStkmas.getCat8Id())) &&
                    ((posMcItemBuy.getBrandId() == null || posMcItemBuy.getBrandId().equals("")) || posMcItemBuy.getBrandId().equals(buyStkmas.getBrandId()==null?"":buyStkmas.getBrandId())) &&
                    ((posMcItemBuy.getMcgrpId() == null || posMcItemBuy.getMcgrpId().equals("")) || checkMcGroup(orgId, posMcItemBuy.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id()))) {
                    // Reached only for the first buy rule whose category, brand and group fields
                    // fit the buy item; both branches below break, so later buy rules are never
                    // tried even if this one fails the second test.
                    if (((posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("")) || posMcItemCam.getCat1Id().equals(buyStkmas.getCat1Id()==null?"":buyStkmas.getCat1Id())) &&
                        ((posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("")) || posMcItemCam.getCat2Id().equals(buyStkmas.getCat2Id()==null?"":buyStkmas.getCat2Id())) &&
                        ((posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("")) || posMcItemCam.getCat3Id().equals(buyStkmas.getCat3Id()==null?"":buyStkmas.getCat3Id())) &&
                        ((posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("")) || posMcItemCam.getCat4Id().equals(buyStkmas.getCat4Id()==null?"":buyStkmas.getCat4Id())) &&
                        ((posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("")) || posMcItemCam.getCat5Id().equals(buyStkmas.getCat5Id()==null?"":buyStkmas.getCat5Id())) &&
                        ((posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("")) || posMcItemCam.getCat6Id().equals(buyStkmas.getCat6Id()==null?"":buyStkmas.getCat6Id())) &&
                        ((posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("")) || posMcItemCam.getCat7Id().equals(buyStkmas.getCat7Id()==null?"":buyStkmas.getCat7Id())) &&
                        ((posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("")) || posMcItemCam.getCat8Id().equals(buyStkmas.getCat8Id()==null?"":buyStkmas.getCat8Id())) &&
                        ((posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("")) || posMcItemCam.getBrandId().equals(buyStkmas.getBrandId()==null?"":buyStkmas.getBrandId())) &&
                        ((posMcItemCam.getMcgrpId() == null || posMcItemCam.getMcgrpId().equals("")) || checkMcGroup(orgId, posMcItemCam.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id())) &&
                        ((posMcItemBuy.getCat1Id() == null || posMcItemBuy.getCat1Id().equals("")) || posMcItemBuy.getCat1Id().equals(camStkmas.getCat1Id()==null?"":camStkmas.getCat1Id())) &&
                        ((posMcItemBuy.getCat2Id() == null || posMcItemBuy.getCat2Id().equals("")) || posMcItemBuy.getCat2Id().equals(camStkmas.getCat2Id()==null?"":camStkmas.getCat2Id())) &&
                        ((posMcItemBuy.getCat3Id() == null || posMcItemBuy.getCat3Id().equals("")) || posMcItemBuy.getCat3Id().equals(camStkmas.getCat3Id()==null?"":camStkmas.getCat3Id())) &&
                        ((posMcItemBuy.getCat4Id() == null || posMcItemBuy.getCat4Id().equals("")) || posMcItemBuy.getCat4Id().equals(camStkmas.getCat4Id()==null?"":camStkmas.getCat4Id())) &&
                        ((posMcItemBuy.getCat5Id() == null || posMcItemBuy.getCat5Id().equals("")) || posMcItemBuy.getCat5Id().equals(camStkmas.getCat5Id()==null?"":camStkmas.getCat5Id())) &&
                        ((posMcItemBuy.getCat6Id() == null || posMcItemBuy.getCat6Id().equals("")) || posMcItemBuy.getCat6Id().equals(camStkmas.getCat6Id()==null?"":camStkmas.getCat6Id())) &&
                        ((posMcItemBuy.getCat7Id() == null || posMcItemBuy.getCat7Id().equals("")) || posMcItemBuy.getCat7Id().equals(camStkmas.getCat7Id()==null?"":camStkmas.getCat7Id())) &&
                        ((posMcItemBuy.getCat8Id() == null || posMcItemBuy.getCat8Id().equals("")) || posMcItemBuy.getCat8Id().equals(camStkmas.getCat8Id()==null?"":camStkmas.getCat8Id())) &&
                        ((posMcItemBuy.getBrandId() == null || posMcItemBuy.getBrandId().equals("")) || posMcItemBuy.getBrandId().equals(camStkmas.getBrandId()==null?"":camStkmas.getBrandId())) &&
                        ((posMcItemBuy.getMcgrpId() == null || posMcItemBuy.getMcgrpId().equals("")) || checkMcGroup(orgId, posMcItemBuy.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id())) &&
                        ((posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("")) || posMcItemCam.getCat1Id().equals(camStkmas.getCat1Id()==null?"":camStkmas.getCat1Id())) &&
                        ((posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("")) || posMcItemCam.getCat2Id().equals(camStkmas.getCat2Id()==null?"":camStkmas.getCat2Id())) &&
                        ((posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("")) || posMcItemCam.getCat3Id().equals(camStkmas.getCat3Id()==null?"":camStkmas.getCat3Id())) &&
                        ((posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("")) || posMcItemCam.getCat4Id().equals(camStkmas.getCat4Id()==null?"":camStkmas.getCat4Id())) &&
                        ((posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("")) || posMcItemCam.getCat5Id().equals(camStkmas.getCat5Id()==null?"":camStkmas.getCat5Id())) &&
                        ((posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("")) || posMcItemCam.getCat6Id().equals(camStkmas.getCat6Id()==null?"":camStkmas.getCat6Id())) &&
                        ((posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("")) || posMcItemCam.getCat7Id().equals(camStkmas.getCat7Id()==null?"":camStkmas.getCat7Id())) &&
                        ((posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("")) || posMcItemCam.getCat8Id().equals(camStkmas.getCat8Id()==null?"":camStkmas.getCat8Id())) &&
                        ((posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("")) || posMcItemCam.getBrandId().equals(camStkmas.getBrandId()==null?"":camStkmas.getBrandId())) &&
                        ((posMcItemCam.getMcgrpId() == null || posMcItemCam.getMcgrpId().equals("")) || checkMcGroup(orgId, posMcItemCam.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id()))) {
                        // A single fully matching rule is enough; the loop stops here with true.
                        canExchange = true;
                        break;
                    } else {
                        // Breaking on failure rather than continuing makes the first matching buy
                        // rule final: a failed check here returns false without consulting any
                        // other buy rule.
                        break;
                    }
                }
            }
            return canExchange;
        } catch (Throwable throwable) {
            return false;
        }
    }
    /**
     * True when at least one row of the group matches the item. Every row column is a wildcard
     * when null or empty; a non-empty STK_ID must equal stkId and then its STKATTR1 to STKATTR5
     * must match too, while the brand and CAT columns are checked for every row. Any failure,
     * including a database error, gives false.
     */
    public static boolean checkMcGroup(final String orgId, final String mcgrpId, final String stkId, final String stkattr1, final String stkattr2, final String stkattr3, final String stkattr4, final String stkattr5, final String brandId, final String cat1Id, final String cat2Id, final String cat3Id, final String cat4Id, final String cat5Id, final String cat6Id, final String cat7Id, final String cat8Id) {
        try {
            // Null arguments bind as SQL NULL, and "col = NULL" is never true, so a null item
            // value can only match rows where that column is itself null or empty.
            List<PosMcGrpItem> posMcGrpItems = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, "SELECT STK_ID FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? AND ((STK_ID IS NULL OR STK_ID = '' OR (STK_ID = ? AND (STKATTR1 ='' OR STKATTR1 IS NULL OR STKATTR1 = ?) AND (STKATTR2 ='' OR STKATTR2 IS NULL OR STKATTR2 = ?) AND (STKATTR3 ='' OR STKATTR3 IS NULL OR STKATTR3 = ?) AND (STKATTR4 ='' OR STKATTR4 IS NULL OR STKATTR4 = ?) AND (STKATTR5 ='' OR STKATTR5 IS NULL OR STKATTR5 = ?))) AND (BRAND_ID IS NULL OR BRAND_ID = '' OR BRAND_ID = ?) AND (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = ?) AND (CAT2_ID IS NULL OR CAT2_ID = '' OR CAT2_ID = ?) AND (CAT3_ID IS NULL OR CAT3_ID = '' OR CAT3_ID = ?) AND (CAT4_ID IS NULL OR CAT4_ID = '' OR CAT4_ID = ?) AND (CAT5_ID IS NULL OR CAT5_ID = '' OR CAT5_ID = ?) AND (CAT6_ID IS NULL OR CAT6_ID = '' OR CAT6_ID = ?) AND (CAT7_ID IS NULL OR CAT7_ID = '' OR CAT7_ID = ?) AND (CAT8_ID IS NULL OR CAT8_ID = '' OR CAT8_ID = ?))", Arrays.asList(new Object[]{mcgrpId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id}));
            if (posMcGrpItems == null || posMcGrpItems.isEmpty()) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable ex) {
            return false;
        }
        
    }
    
}
