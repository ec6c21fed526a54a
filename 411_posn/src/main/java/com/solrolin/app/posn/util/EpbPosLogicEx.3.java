package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpbPosLogicEx {
    /**
     * Returns the upper-case Chinese numeral for a single digit, prefixing "-" for negatives; null
     * or empty reads as zero. Any fraction is dropped by intValue, so "3.7" gives the numeral for
     * 3.
     */
    private String getZhtDigit(String digit) {
        String[] chineseDigits = new String[]{"零", "壹", "贰", "叁", "肆",
            "伍", "陆", "柒", "捌", "玖"};
        // Only values -9 to 9 index the array; anything larger in magnitude throws
        // ArrayIndexOutOfBoundsException, which is not caught here, and a non-numeric string
        // throws NumberFormatException.
        int no = ((digit == null) || "".equals(digit))?0:new BigDecimal(digit).intValue();

        if (no >= 0) {
            return chineseDigits[no];
        } else {
            // Negating turns the index positive, so "-4" yields "-" followed by the numeral for 4.
            return "-" + chineseDigits[no * -1];
        }
    }

    /**
     * Returns the substring between the indexes, cut at the end of the string;
     * empty when the start lies past the end or on any error.
     */
    private String getSubString(String str, Integer startIndex, Integer endIndex) {
        try {
            Integer length = str.length();

            // A start at or past the end gives an empty string rather than throwing, so callers
            // can slice short strings blindly.
            if (length.intValue() <= startIndex.intValue()) {
                return "";
            }
            // The end is clamped to the length: for "ABCDE" with 2 and 10 the result is "CDE".
            if (length.intValue() < endIndex.intValue()) {
                return str.substring(startIndex.intValue(), length.intValue());
            } else {
                return str.substring(startIndex.intValue(), endIndex.intValue());
            }
        } catch (Throwable throwable) {
            // A null string, null index or start greater than end all land here and come back as
            // an empty string.
            return "";
        }
    }

    /**
     * Looks up the discount master for the current organisation; returns null both when no row
     * exists and when the query fails, so callers cannot tell the two apart.
     */
    private PosDiscMas doGetPosDiscMas(String discId) {
        try {
            PosDiscMas posDiscMas = (PosDiscMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDiscMas.class, "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND ORG_ID = ?", Arrays.asList((Object) discId, (Object) EpbPosGloabl.epbPoslogic.epbPosSetting.orgId));
            return posDiscMas;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Answers false only when a pay method row is found whose PTS flag is exactly 'N'; a missing
     * id, a missing row, a null flag or a query failure all answer true.
     */
    private boolean doIsPstPmId(String pmId) {
        try {
            if ((pmId == null) || "".equals(pmId)) {
                return true;
            }
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList((Object) pmId, (Object) EpbPosGloabl.epbPoslogic.epbPosSetting.orgId));
            if ((posPayMethod != null) && (posPayMethod.getPtsFlg() != null) && posPayMethod.getPtsFlg().equals(new Character('N'))) {
                return false;
            }
        } catch (Throwable throwable) {
        }

        return true;
    }

    private boolean doIsNetPort(String ip) {
        try {
            if ((ip == null) || "".equals(ip)) {
                return false;
            } else {
                String regex = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}";
                Pattern patt = Pattern.compile(regex);
                Matcher mat = patt.matcher(ip);

                // matches() needs the whole string to fit, so leading or trailing spaces make the
                // result false.
                boolean isIp = mat.matches();

                return isIp;
            }
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * True only when a print model row with this id exists; an empty id, a missing row or a failed
     * query all give false. The lookup is not scoped by organisation.
     */
    private boolean doCheckExistPrintModel(String printModelId) {
        try {
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }

            PosPrintModel posPrintModel = (PosPrintModel)EpbApplicationUtility.getSingleEntityBeanResult(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?", Arrays.asList((Object)printModelId));

            return posPrintModel!=null;
        } catch (Throwable throwable) {
        }

        return false;
    }

    /**
     * Decides whether the campaign item can be swapped for a bought item. Only buy rules of the
     * promotion without a stock id are considered, in record-key order. A buy rule whose category,
     * brand or group filters reject the bought stock is skipped; the first one that accepts it
     * decides the result alone. That rule and the campaign rule must both accept the bought stock
     * and the campaign stock, otherwise the answer is false.
     */
    private boolean doChkReplaceCamWithBuy(String orgId, PosMcItemCam posMcItemCam, Stkmas camStkmas, Stkmas buyStkmas) {
        try {

            if (posMcItemCam == null) {
                return false;
            }

            // getMasRecKey is assumed numeric here; a null or non-numeric key throws and the
            // method answers false through the outer catch.
            BigDecimal recKey = new BigDecimal(posMcItemCam.getMasRecKey());
            List<PosMcItemBuy> posMcItemBuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, 
                    "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND (STK_ID IS NULL OR LENGTH(STK_ID) = 0) ORDER BY REC_KEY ASC", 
                    Arrays.asList((Object)recKey)
            );

            if(posMcItemBuys == null || posMcItemBuys.isEmpty()) {
                return false;
            }

            boolean canExchange = false;

            for(PosMcItemBuy posMcItemBuy : posMcItemBuys) {
                //check posMcItemBuy cat
                if(posMcItemBuy.getCat1Id()!=null && !posMcItemBuy.getCat1Id().equals("") && !posMcItemBuy.getCat1Id().equals(buyStkmas.getCat1Id()==null?"":buyStkmas.getCat1Id())
                || posMcItemBuy.getCat2Id()!=null && !posMcItemBuy.getCat2Id().equals("") && !posMcItemBuy.getCat2Id().equals(buyStkmas.getCat2Id()==null?"":buyStkmas.getCat2Id())
                || posMcItemBuy.getCat3Id()!=null && !posMcItemBuy.getCat3Id().equals("") && !posMcItemBuy.getCat3Id().equals(buyStkmas.getCat3Id()==null?"":buyStkmas.getCat3Id())
                || posMcItemBuy.getCat4Id()!=null && !posMcItemBuy.getCat4Id().equals("") && !posMcItemBuy.getCat4Id().equals(buyStkmas.getCat4Id()==null?"":buyStkmas.getCat4Id())
                || posMcItemBuy.getCat5Id()!=null && !posMcItemBuy.getCat5Id().equals("") && !posMcItemBuy.getCat5Id().equals(buyStkmas.getCat5Id()==null?"":buyStkmas.getCat5Id())
                || posMcItemBuy.getCat6Id()!=null && !posMcItemBuy.getCat6Id().equals("") && !posMcItemBuy.getCat6Id().equals(buyStkmas.getCat6Id()==null?"":buyStkmas.getCat6Id())
                || posMcItemBuy.getCat7Id()!=null && !posMcItemBuy.getCat7Id().equals("") && !posMcItemBuy.getCat7Id().equals(buyStkmas.getCat7Id()==null?"":buyStkmas.getCat7Id())
                || posMcItemBuy.getCat8Id()!=null && !posMcItemBuy.getCat8Id().equals("") && !posMcItemBuy.getCat8Id().equals(buyStkmas.getCat8Id()==null?"":buyStkmas.getCat8Id())
                || posMcItemBuy.getBrandId()!=null && !posMcItemBuy.getBrandId().equals("") && !posMcItemBuy.getBrandId().equals(buyStkmas.getBrandId()==null?"":buyStkmas.getBrandId())){
                    // This buy rule does not cover the bought stock, so the next rule is tried
                    // instead of failing.
                    continue;
                }

                //check posMcItemBuy mcgrp
                if(posMcItemBuy.getMcgrpId()!=null && !posMcItemBuy.getMcgrpId().equals("")
                && !doCheckMcGroup(orgId, 
                                   posMcItemBuy.getMcgrpId(), 
                                   buyStkmas.getStkId(),
                                   buyStkmas.getStkattr1Id(),
                                   buyStkmas.getStkattr2Id(),
                                   buyStkmas.getStkattr3Id(),
                                   buyStkmas.getStkattr4Id(),
                                   buyStkmas.getStkattr5Id(),
                                   buyStkmas.getBrandId(),
                                   buyStkmas.getCat1Id(),
                                   buyStkmas.getCat2Id(),
                                   buyStkmas.getCat3Id(),
                                   buyStkmas.getCat4Id(),
                                   buyStkmas.getCat5Id(),
                                   buyStkmas.getCat6Id(),
                                   buyStkmas.getCat7Id(),
                                   buyStkmas.getCat8Id())){
                    continue;
                }

                // the first buy item matching the bought stock decides the result

                //check posMcItemCam cat
                if(posMcItemCam.getCat1Id()!=null && !posMcItemCam.getCat1Id().equals("") && !posMcItemCam.getCat1Id().equals(buyStkmas.getCat1Id()==null?"":buyStkmas.getCat1Id())
                || posMcItemCam.getCat2Id()!=null && !posMcItemCam.getCat2Id().equals("") && !posMcItemCam.getCat2Id().equals(buyStkmas.getCat2Id()==null?"":buyStkmas.getCat2Id())
                || posMcItemCam.getCat3Id()!=null && !posMcItemCam.getCat3Id().equals("") && !posMcItemCam.getCat3Id().equals(buyStkmas.getCat3Id()==null?"":buyStkmas.getCat3Id())
                || posMcItemCam.getCat4Id()!=null && !posMcItemCam.getCat4Id().equals("") && !posMcItemCam.getCat4Id().equals(buyStkmas.getCat4Id()==null?"":buyStkmas.getCat4Id())
                || posMcItemCam.getCat5Id()!=null && !posMcItemCam.getCat5Id().equals("") && !posMcItemCam.getCat5Id().equals(buyStkmas.getCat5Id()==null?"":buyStkmas.getCat5Id())
                || posMcItemCam.getCat6Id()!=null && !posMcItemCam.getCat6Id().equals("") && !posMcItemCam.getCat6Id().equals(buyStkmas.getCat6Id()==null?"":buyStkmas.getCat6Id())
                || posMcItemCam.getCat7Id()!=null && !posMcItemCam.getCat7Id().equals("") && !posMcItemCam.getCat7Id().equals(buyStkmas.getCat7Id()==null?"":buyStkmas.getCat7Id())
                || posMcItemCam.getCat8Id()!=null && !posMcItemCam.getCat8Id().equals("") && !posMcItemCam.getCat8Id().equals(buyStkmas.getCat8Id()==null?"":buyStkmas.getCat8Id())
                || posMcItemCam.getBrandId()!=null && !posMcItemCam.getBrandId().equals("") && !posMcItemCam.getBrandId().equals(buyStkmas.getBrandId()==null?"":buyStkmas.getBrandId())){
                    // From here on a mismatch stops the loop with canExchange still false, so
                    // later buy rules are never tried once one has accepted the bought stock.
                    break;
                }
                
                //check posMcItemCam mcgrp
                if(posMcItemCam.getMcgrpId()!=null && !posMcItemCam.getMcgrpId().equals("")
                && !doCheckMcGroup(orgId, 
                                   posMcItemCam.getMcgrpId(), 
                                   buyStkmas.getStkId(),
                                   buyStkmas.getStkattr1Id(),
                                   buyStkmas.getStkattr2Id(),
                                   buyStkmas.getStkattr3Id(),
                                   buyStkmas.getStkattr4Id(),
                                   buyStkmas.getStkattr5Id(),
                                   buyStkmas.getBrandId(),
                                   buyStkmas.getCat1Id(),
                                   buyStkmas.getCat2Id(),
                                   buyStkmas.getCat3Id(),
                                   buyStkmas.getCat4Id(),
                                   buyStkmas.getCat5Id(),
                                   buyStkmas.getCat6Id(),
                                   buyStkmas.getCat7Id(),
                                   buyStkmas.getCat8Id())){
                    break;
                }

                //check posMcItemBuy cat
                if(posMcItemBuy.getCat1Id()!=null && !posMcItemBuy.getCat1Id().equals("") && !posMcItemBuy.getCat1Id().equals(camStkmas.getCat1Id()==null?"":camStkmas.getCat1Id())
                || posMcItemBuy.getCat2Id()!=null && !posMcItemBuy.getCat2Id().equals("") && !posMcItemBuy.getCat2Id().equals(camStkmas.getCat2Id()==null?"":camStkmas.getCat2Id())
                || posMcItemBuy.getCat3Id()!=null && !posMcItemBuy.getCat3Id().equals("") && !posMcItemBuy.getCat3Id().equals(camStkmas.getCat3Id()==null?"":camStkmas.getCat3Id())
                || posMcItemBuy.getCat4Id()!=null && !posMcItemBuy.getCat4Id().equals("") && !posMcItemBuy.getCat4Id().equals(camStkmas.getCat4Id()==null?"":camStkmas.getCat4Id())
                || posMcItemBuy.getCat5Id()!=null && !posMcItemBuy.getCat5Id().equals("") && !posMcItemBuy.getCat5Id().equals(camStkmas.getCat5Id()==null?"":camStkmas.getCat5Id())
                || posMcItemBuy.getCat6Id()!=null && !posMcItemBuy.getCat6Id().equals("") && !posMcItemBuy.getCat6Id().equals(camStkmas.getCat6Id()==null?"":camStkmas.getCat6Id())
                || posMcItemBuy.getCat7Id()!=null && !posMcItemBuy.getCat7Id().equals("") && !posMcItemBuy.getCat7Id().equals(camStkmas.getCat7Id()==null?"":camStkmas.getCat7Id())
                || posMcItemBuy.getCat8Id()!=null && !posMcItemBuy.getCat8Id().equals("") && !posMcItemBuy.getCat8Id().equals(camStkmas.getCat8Id()==null?"":camStkmas.getCat8Id())
                || posMcItemBuy.getBrandId()!=null && !posMcItemBuy.getBrandId().equals("") && !posMcItemBuy.getBrandId().equals(camStkmas.getBrandId()==null?"":camStkmas.getBrandId())){
                    break;
                }

                //check posMcItemBuy mcgrp
                if(posMcItemBuy.getMcgrpId()!=null && !posMcItemBuy.getMcgrpId().equals("")
                && !doCheckMcGroup(orgId, 
                                   posMcItemBuy.getMcgrpId(), 
                                   camStkmas.getStkId(),
                                   camStkmas.getStkattr1Id(),
                                   camStkmas.getStkattr2Id(),
                                   camStkmas.getStkattr3Id(),
                                   camStkmas.getStkattr4Id(),
                                   camStkmas.getStkattr5Id(),
                                   camStkmas.getBrandId(),
                                   camStkmas.getCat1Id(),
                                   camStkmas.getCat2Id(),
                                   camStkmas.getCat3Id(),
                                   camStkmas.getCat4Id(),
                                   camStkmas.getCat5Id(),
                                   camStkmas.getCat6Id(),
                                   camStkmas.getCat7Id(),
                                   camStkmas.getCat8Id())){
                    break;
                }

                //check posMcItemCam cat
                if(posMcItemCam.getCat1Id()!=null && !posMcItemCam.getCat1Id().equals("") && !posMcItemCam.getCat1Id().equals(camStkmas.getCat1Id()==null?"":camStkmas.getCat1Id())
                || posMcItemCam.getCat2Id()!=null && !posMcItemCam.getCat2Id().equals("") && !posMcItemCam.getCat2Id().equals(camStkmas.getCat2Id()==null?"":camStkmas.getCat2Id())
                || posMcItemCam.getCat3Id()!=null && !posMcItemCam.getCat3Id().equals("") && !posMcItemCam.getCat3Id().equals(camStkmas.getCat3Id()==null?"":camStkmas.getCat3Id())
                || posMcItemCam.getCat4Id()!=null && !posMcItemCam.getCat4Id().equals("") && !posMcItemCam.getCat4Id().equals(camStkmas.getCat4Id()==null?"":camStkmas.getCat4Id())
                || posMcItemCam.getCat5Id()!=null && !posMcItemCam.getCat5Id().equals("") && !posMcItemCam.getCat5Id().equals(camStkmas.getCat5Id()==null?"":camStkmas.getCat5Id())
                || posMcItemCam.getCat6Id()!=null && !posMcItemCam.getCat6Id().equals("") && !posMcItemCam.getCat6Id().equals(camStkmas.getCat6Id()==null?"":camStkmas.getCat6Id())
                || posMcItemCam.getCat7Id()!=null && !posMcItemCam.getCat7Id().equals("") && !posMcItemCam.getCat7Id().equals(camStkmas.getCat7Id()==null?"":camStkmas.getCat7Id())
                || posMcItemCam.getCat8Id()!=null && !posMcItemCam.getCat8Id().equals("") && !posMcItemCam.getCat8Id().equals(camStkmas.getCat8Id()==null?"":camStkmas.getCat8Id())
                || posMcItemCam.getBrandId()!=null && !posMcItemCam.getBrandId().equals("") && !posMcItemCam.getBrandId().equals(camStkmas.getBrandId()==null?"":camStkmas.getBrandId())){
                    break;
                }
                
                //check posMcItemCam mcgrp
                if(posMcItemCam.getMcgrpId()!=null && !posMcItemCam.getMcgrpId().equals("")
                && !doCheckMcGroup(orgId, 
                                   posMcItemCam.getMcgrpId(), 
                                   camStkmas.getStkId(),
                                   camStkmas.getStkattr1Id(),
                                   camStkmas.getStkattr2Id(),
                                   camStkmas.getStkattr3Id(),
                                   camStkmas.getStkattr4Id(),
                                   camStkmas.getStkattr5Id(),
                                   camStkmas.getBrandId(),
                                   camStkmas.getCat1Id(),
                                   camStkmas.getCat2Id(),
                                   camStkmas.getCat3Id(),
                                   camStkmas.getCat4Id(),
                                   camStkmas.getCat5Id(),
                                   camStkmas.getCat6Id(),
                                   camStkmas.getCat7Id(),
                                   camStkmas.getCat8Id())){
                    break;
                }


                // Reached only when all eight checks pass for this rule.
                canExchange = true;
                break;
            }

            return canExchange;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * True when the given group has at least one item row whose filled fields all equal the
     * stock's values; empty or null columns in a row match anything. A row with a stock id must
     * also match each filled attribute.
     */
    private boolean doCheckMcGroup(String orgId, String mcgrpId, 
                                    String stkId, 
                                    String stkattr1, 
                                    String stkattr2, 
                                    String stkattr3, 
                                    String stkattr4, 
                                    String stkattr5, 
                                    String brandId, 
                                    String cat1Id, 
                                    String cat2Id, 
                                    String cat3Id, 
                                    String cat4Id, 
                                    String cat5Id, 
                                    String cat6Id, 
                                    String cat7Id, 
                                    String cat8Id) {
        try {
            // Parameters are bound in the order of the placeholders: group id, stock id, the five
            // attributes, brand, cat1 to cat8, then organisation; changing the SQL requires
            // reordering the list to match.
            PosMcGrpItem posMcGrpItem = (PosMcGrpItem)EpbApplicationUtility.getSingleEntityBeanResult(
                    PosMcGrpItem.class
                    , "SELECT STK_ID FROM POS_MC_GRP_ITEM "
                    + "WHERE MCGRP_ID = ? "
                    + "AND ((STK_ID IS NULL OR STK_ID = '' OR (STK_ID = ? AND (STKATTR1 ='' OR STKATTR1 IS NULL OR STKATTR1 = ?) AND (STKATTR2 ='' OR STKATTR2 IS NULL OR STKATTR2 = ?) AND (STKATTR3 ='' OR STKATTR3 IS NULL OR STKATTR3 = ?) AND (STKATTR4 ='' OR STKATTR4 IS NULL OR STKATTR4 = ?) AND (STKATTR5 ='' OR STKATTR5 IS NULL OR STKATTR5 = ?))) "
                    + "AND (BRAND_ID IS NULL OR BRAND_ID = '' OR BRAND_ID = ?) "
                    + "AND (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = ?) "
                    + "AND (CAT2_ID IS NULL OR CAT2_ID = '' OR CAT2_ID = ?) "
                    + "AND (CAT3_ID IS NULL OR CAT3_ID = '' OR CAT3_ID = ?) "
                    + "AND (CAT4_ID IS NULL OR CAT4_ID = '' OR CAT4_ID = ?) "
                    + "AND (CAT5_ID IS NULL OR CAT5_ID = '' OR CAT5_ID = ?) "
                    + "AND (CAT6_ID IS NULL OR CAT6_ID = '' OR CAT6_ID = ?) "
                    + "AND (CAT7_ID IS NULL OR CAT7_ID = '' OR CAT7_ID = ?) "
                    + "AND (CAT8_ID IS NULL OR CAT8_ID = '' OR CAT8_ID = ?)) "
                    + "AND ORG_ID = ? "
                    , Arrays.asList((Object)mcgrpId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, orgId)
                );

            // Only existence matters; just STK_ID is selected. If several rows match, the outcome
            // depends on what getSingleEntityBeanResult does with more than one row.
            if(posMcGrpItem!=null) {
                return true;
            }
            return false;
        } catch (Throwable ex) {
            // On failure the error is logged and shown to the user, then the stock is treated as
            // not in the group.
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Check mc group failed!");
        }

        return false;
    }

    /**
     * Returns the indexes of the current POS lines sorted by net price, cheapest first, by a
     * repeated minimum search, so cost grows with the square of the line count.
     */
    private List<Integer> doGetPoslineOrderByNetPriceAsc() {
        try {
            List<Integer> list = new ArrayList<>();
            
            Map<Integer, BigDecimal> map = new HashMap<>();

            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for(int i=0; i<listSize; i++) {
                // getPosLine loads line i into the shared epbPosLine, so the net price must be
                // read right after this call and before any other line is loaded.
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                map.put(i, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
            }

            for(int i=0; i<listSize; i++) {
                Integer minKey = null;
                BigDecimal minPrice = null;

                // HashMap order decides which of equal prices wins; ties are not ordered by line
                // index. A null net price makes compareTo throw and the whole method returns null.
                for(Integer key:map.keySet()) {
                    if(list.contains(key)) {
                        continue;
                    }

                    if(minPrice==null) {
                        minKey = key;
                        minPrice = map.get(key);
                        continue;
                    }

                    if(minPrice.compareTo(map.get(key))>0) {
                        minKey = key;
                        minPrice = map.get(key);
                    }
                }

                // With at least one line left each pass adds exactly one unused index, so the
                // result has one entry per line; no lines give an empty list.
                list.add(minKey);
            }

            return list;

            
        } catch(Throwable ex) {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            System.out.println("----"+ex.getMessage());
        }

        // null, not an empty list, signals a failure, so callers must check for it.
        return null;
    }
}
