package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosMcHeadException;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogic {

	public EpbPosSetting epbPosSetting;
	public EpbPosMas epbPosMas;
	public EpbPosLine epbPosLine;
	public EpbPosVip epbPosVip;
	public List<EpbPosLine> epbPosLineList;

    public Boolean calCampaignForHeadDisc() {
        try {
            //先判断类型
            if (!epbPosMas.transType.equals("A") && !epbPosMas.transType.equals("G")) {
                return false;
            }
            // These fields carry state from row to row across all three search passes. mcId,
            // eachFlg and ptsFlg keep the values of the last matched campaign row, and those
            // values are later written onto the lines and onto the added discount line.
            String mcId = "";
            String eachFlg = "";
            String ptsFlg = "";
            BigDecimal discNum = BigDecimal.ZERO;
            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal discAmt = BigDecimal.ZERO;
            String mcgrpId = "";
            // mcgrpType is the mode of the search. "0" means nothing has matched yet. "1" means
            // the first matched row had no MCGRP_ID, so it is a single campaign over the whole
            // bill. "2" means the first matched row had an MCGRP_ID, so discounts are tracked per
            // campaign. "3" means the EACH_FLG 'X' pass was used.
            String mcgrpType = "0";
            // This maps a line index to the MC_ID whose group claimed that line. A line is claimed
            // only in modes "2" and "3". In those modes the map later decides each line's headFlg
            // and headdiscMcId.
            Map<Integer, String> lineToHeadMcIdMappings = new HashMap();
            // This holds the qualifying amount left per MC_ID after that campaign's thresholds
            // were used up. In mode "2", a later row of the same MC_ID starts from this remainder,
            // not from a fresh sum.
            Map<String, BigDecimal> headMcIdToLeftAmtMappings = new HashMap();
            // This holds the discount accumulated per MC_ID. In modes "2" and "3" there is one
            // distribution call and one "M" discount line for each entry.
            Map<String, BigDecimal> headMcIdToDiscAmtMappings = new HashMap();
            List<Integer> tempLists = new ArrayList<Integer>();
            // This holds the vipPointCoef of the last line matched per MC_ID. It is copied onto
            // the generated discount line, and 0 is used when no entry exists.
            Map<String, BigDecimal> headMcIdToVipPointCoefMappings = new HashMap();
            boolean wizardInfo = false;
            BigDecimal wizardHeadTotalAmt = BigDecimal.ZERO;
            BigDecimal wizardMasRecKey = null;
            BigDecimal wizardHeadRecKey = null;

            // Lines are fetched by index up to listSize. The list is only appended to or pruned
            // near the end, after every indexed loop over it has run.
            int listSize = epbPosLineList.size();

            if (listSize <= 0) {
                return false;
            }

            // 取得表头扣点资格金额
            BigDecimal totalHeadAmtTmp = EpbPosLogicEx.getTotalHeadAmt();
            System.out.println("----totalHeadAmtTmp:" + totalHeadAmtTmp);

            //系统折扣金额
            BigDecimal discountAmt = BigDecimal.ZERO;
            BigDecimal discountAmt1 = BigDecimal.ZERO;
            BigDecimal discountAmt2 = BigDecimal.ZERO;
            BigDecimal discountAmt3 = BigDecimal.ZERO;


            // 取得系统时间
            Date docDate = EpbPosLogicEx.getDocDate();
            boolean todayIsValidBirthday = EpbPosLogicEx.todayIsVipValidBirthday(docDate);

            // Formatting the document date and parsing it back drops the time of day. The date
            // bounds therefore compare a midnight date, and time is checked separately as an
            // "HH:mm" string.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);

            // 查询参数, PM_ID 作为参数绑定
            List<Object> mcQueryParams = new ArrayList<Object>(Arrays.asList(
                    currDate, currDate,
                    currTime, currTime,
                    epbPosSetting.shopId, epbPosMas.vipClassId,
                    epbPosSetting.shopId,
                    epbPosMas.vipClassId
            ));
            if (epbPosMas.pmId != null && !epbPosMas.pmId.equals("")) {
                mcQueryParams.add(epbPosMas.pmId);
            }

            //先按照普通的促销来 判断
            List<Vector> result = EpbApplicationUtility.getResultList(
                    "SELECT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_NUM, A.MCGRP_ID, A.PM_ID, B.DISC_CHR, A.REC_KEY, B.REC_KEY, B.PTS_FLG " +
                            "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B " +
                            "WHERE A.REC_KEY = B.MAS_REC_KEY " +
                            "AND A.APP_CODE != 'POSDISCPTSN' " +
                            "AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT > 0 AND B.DISC_CHR IS NOT NULL " +
                            "AND A.STATUS_FLG ='E' AND B.EACH_FLG !='X' " +
                            "AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR " +
                            "(A.TYPE ='BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) " +
                            (epbPosMas.pmId != null && !epbPosMas.pmId.equals("") ?
                                    " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") +
                            (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") +
                            "ORDER BY B.TOTAL_AMT DESC",
                    mcQueryParams
            );

            for (Vector row : result) {
                // In modes "0" and "2" each row can start a new campaign. Once mode "1" is locked
                // in, only further tiers of the same MC_ID with the same EACH_FLG are accepted.
                // The first other row ends the pass.
                if ((mcgrpType.equals("0") || mcgrpType.equals("2"))) {
                    mcId = row.get(0).toString();
                    eachFlg = row.get(1).toString();
                } else if (mcgrpType.equals("1")) {
                    if (!mcId.equals(row.get(0).toString()) || !eachFlg.equals(row.get(1).toString())) {
                        break;
                    }
                }

                System.out.println("----mcId:" + mcId);

                String discChr = row.get(6) == null ? "" : ((String) row.get(6)).trim();
                if (discChr.equals("")) {
                    continue;
                }
                totalAmt = (BigDecimal) row.get(2);
                discNum = (BigDecimal) row.get(3);

                // A row whose DISC_NUM equals the system default discount number gives no
                // discount, so it is skipped.
                if (discNum.compareTo(EpbCommonSysUtility.getDefDiscNum()) == 0) {
                    continue;
                }
                mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();

                // A row without an MCGRP_ID applies to the whole bill. When the mode is already
                // "2", per-group amounts cannot be recalculated against a whole-bill row, so the
                // row is skipped.
                if (mcgrpId.equals("")) {
                    if (mcgrpType.equals("2")) { //明细有mcgrpId,条件是表头没有mcgrpId，那么不能回算
                        continue;
                    }
                    BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());

                    //去掉不符合条件尾额扣点的
                    List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(
                            PosMcHeadException.class,
                            "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                            Arrays.asList(mcRecKey));

                    if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                        // A line is removed when it matches one exception row. A blank field on
                        // the exception row acts as a wildcard. Each line is subtracted at most
                        // once because of the break, and the total is clamped at zero.
                        for (int i = 0; i < listSize; i++) {
                            getPosLine(i);
                            // Only lines flagged "Y" for both headFlg and headExcessAmtHeadFlg
                            // count toward the head discount. headExcessAmtHeadFlg is compared
                            // without a null check, so it must be non-null whenever headFlg is
                            // "Y".
                            if (epbPosLine.structEpbPosLine.headFlg != null
                                    && epbPosLine.structEpbPosLine.headFlg.equals("Y")
                                    && epbPosLine.structEpbPosLine.headExcessAmtHeadFlg.equals("Y")) { //有总尾额扣点的资格

                                for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                    if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))
                                            || (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))
                                            || (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))
                                            || (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))
                                            || (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))
                                            || (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))
                                            || (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))
                                            || (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))
                                            || (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))
                                            || (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))
                                            || (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") &&
                                            !EpbPosLogicEx.checkMcGroup(epbPosSetting.orgId, posMcHeadException.getMcgrpId(), epbPosLine.structEpbPosLine.stkId,
                                                    epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2, epbPosLine.structEpbPosLine.stkattr3,
                                                    epbPosLine.structEpbPosLine.stkattr4, epbPosLine.structEpbPosLine.stkattr5,
                                                    epbPosLine.structEpbPosLine.brandId, epbPosLine.structEpbPosLine.cat1Id, epbPosLine.structEpbPosLine.cat2Id, epbPosLine.structEpbPosLine.cat3Id,
                                                    epbPosLine.structEpbPosLine.cat4Id, epbPosLine.structEpbPosLine.cat5Id,
                                                    epbPosLine.structEpbPosLine.cat6Id, epbPosLine.structEpbPosLine.cat7Id, epbPosLine.structEpbPosLine.cat8Id))
                                            ) { //不在品牌中，退出

                                        continue;
                                    } else {
                                        totalHeadAmtTmp = totalHeadAmtTmp.subtract(epbPosLine.structEpbPosLine.lineHeadAmt);
                                        if (totalHeadAmtTmp.compareTo(BigDecimal.ZERO) < 0) {
                                            totalHeadAmtTmp = BigDecimal.ZERO;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A group row cannot join a campaign that was locked in as whole-bill (mode
                    // "1").
                    if (mcgrpType.equals("1")) {
                        continue;
                    }
                    // tempLists collects the lines that this row's group matched. In mode "2" they
                    // are claimed for this MC_ID once the threshold is met.
                    tempLists.clear();
                    //去掉表明细不符条件的
                    List<PosMcGrpItem> posMcGrpItems = EpbApplicationUtility.getEntityBeanResultList(
                            PosMcGrpItem.class,
                            "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC",
                            Arrays.asList(mcgrpId));

                    if (posMcGrpItems == null || posMcGrpItems.isEmpty()) {
                        totalHeadAmtTmp = BigDecimal.ZERO;
                    } else {
                        // For a group row, the qualifying amount is rebuilt from zero using only
                        // the lines in the group. When the group has no items, the amount stays
                        // zero and the row cannot reach its threshold.
                        totalHeadAmtTmp = BigDecimal.ZERO;
                        for (int i = 0; i < listSize; i++) {
                            // A line is eligible only in two cases. In the first, it is unclaimed,
                            // or its claim equals this row's MCGRP_ID. In the second, EACH_FLG is
                            // "N" and the line has never been claimed. With "N", any line already
                            // in the map is excluded, even one mapped to null.
                            if ((!lineToHeadMcIdMappings.containsKey(i) || lineToHeadMcIdMappings.get(i) == null || lineToHeadMcIdMappings.get(i).equals(mcgrpId))
                                    && !(eachFlg.equals("N") && lineToHeadMcIdMappings.containsKey(i))) { //each flag为N 的已有mcid了，直接过
                                getPosLine(i);
                                if (epbPosLine.structEpbPosLine.headFlg != null
                                        && epbPosLine.structEpbPosLine.headFlg.equals("Y")
                                        && epbPosLine.structEpbPosLine.headExcessAmtHeadFlg.equals("Y")) { //有总尾额扣点的资格

                                    for (PosMcGrpItem posMcGrpItem : posMcGrpItems) {
                                        // A line belongs to the group when it matches any one
                                        // item. Blank item fields are wildcards. The stkattr
                                        // fields are checked only when the item names a stkId.
                                        if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")
                                                && (!epbPosLine.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId())
                                                || (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !epbPosLine.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1()))
                                                || (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !epbPosLine.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2()))
                                                || (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !epbPosLine.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3()))
                                                || (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !epbPosLine.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4()))
                                                || (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !epbPosLine.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))))
                                                || (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !epbPosLine.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId()))
                                                || (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !epbPosLine.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id()))
                                                || (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !epbPosLine.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id()))
                                                || (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !epbPosLine.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id()))
                                                || (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !epbPosLine.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id()))
                                                || (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !epbPosLine.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id()))
                                                || (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !epbPosLine.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id()))
                                                || (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !epbPosLine.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id()))
                                                || (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !epbPosLine.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))

                                                ) { //不在品牌中，退出
                                            continue;
                                        } else {
                                            tempLists.add(i);
                                            // The line joins tempLists in every case. Its amount
                                            // is added only when it is unclaimed or already
                                            // claimed by this same MC_ID, so a line held by
                                            // another campaign adds nothing.
                                            if (lineToHeadMcIdMappings.get(i) == null || lineToHeadMcIdMappings.get(i).equals(mcId)) { //each flag为N 的只已有mcid了，品牌一样，才能加总
                                                totalHeadAmtTmp = totalHeadAmtTmp.add(epbPosLine.structEpbPosLine.lineHeadAmt);
                                            }
                                            headMcIdToVipPointCoefMappings.put(mcId, epbPosLine.structEpbPosLine.vipPointCoef);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // In mode "2", a later tier of a campaign that has already matched continues from
                // that campaign's leftover amount, not from the freshly summed group total.
                if (mcgrpType.equals("2")) {
                    totalHeadAmtTmp = headMcIdToLeftAmtMappings.get(mcId) == null ? totalHeadAmtTmp : headMcIdToLeftAmtMappings.get(mcId);
                }

                // Any row that still has a positive qualifying amount is noted for the wizard. The
                // values kept are those of the last such row.
                if (totalHeadAmtTmp.compareTo(BigDecimal.ZERO) > 0) {
                    wizardInfo = true;
                    wizardHeadTotalAmt = totalHeadAmtTmp;
                    wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                    wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                }

                BigDecimal singleDiscAmt;
                // When EACH_FLG is not "N", the threshold repeats. The discount is applied once
                // per whole multiple of TOTAL_AMT, and only the remainder goes on to the next row.
                if (!eachFlg.equals("N")) {
                    if (totalAmt.compareTo(totalHeadAmtTmp) > 0) {
                        continue;
                    }
                    System.out.println("----totalAmt:" + totalAmt + ",discNum:" + discNum + ",totalHeadAmt:" + totalHeadAmtTmp + ",discountAmt1:" + discountAmt1);
                    // With discCalType "A", DISC_NUM is the percentage taken off. Otherwise
                    // DISC_NUM is the percentage kept. For TOTAL_AMT 100 and a qualifying amount
                    // of 250, the multiple is floor(2.5) = 2. Under "A" with DISC_NUM 10, that
                    // gives 100*10/100*2 = 20. Under the other setting with DISC_NUM 90, it gives
                    // 100*(1-0.9)*2 = 20.
                    if (epbPosSetting.discCalType.equals("A")) { //whole num
                        singleDiscAmt = totalAmt.multiply(discNum).divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP).multiply(EpbPosArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                    } else {
                        singleDiscAmt = totalAmt.multiply(BigDecimal.ONE.subtract(discNum.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP))).multiply(EpbPosArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                    }

                    // The running total is rounded by getSHWRMasAmount after each addition. The
                    // per-campaign map below stores the unrounded singleDiscAmt.
                    discountAmt1 = EpbPosLogicEx.getSHWRMasAmount(discountAmt1.add(singleDiscAmt));
                    // Only the unused remainder is kept. For 250 with TOTAL_AMT 100, 250 - 2*100 =
                    // 50 is left for the lower thresholds.
                    totalHeadAmtTmp = totalHeadAmtTmp.subtract(EpbPosArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0).multiply(totalAmt));

                    // The first applied row fixes the mode, and later rows never change it.
                    if (mcgrpType.equals("0")) {
                        if (mcgrpId.equals("")) {
                            mcgrpType = "1";
                        } else {
                            mcgrpType = "2";
                        }
                    }
                    if (mcgrpType.equals("2")) {
                        headMcIdToDiscAmtMappings.put(mcId, headMcIdToDiscAmtMappings.get(mcId) == null ? singleDiscAmt : singleDiscAmt.add(headMcIdToDiscAmtMappings.get(mcId)));
                        headMcIdToLeftAmtMappings.put(mcId, totalHeadAmtTmp);
                        for (Integer k : tempLists) {
                            lineToHeadMcIdMappings.put(k, mcId);
                        }
                    }
                } else {
                    if (totalAmt.compareTo(totalHeadAmtTmp) > 0) {
                        continue;
                    }
                    BigDecimal tempSingleDiscAmt;
                    if (epbPosSetting.discCalType.equals("A")) { //whole num
                        tempSingleDiscAmt = totalHeadAmtTmp.multiply(discNum).divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP);
                    } else {
                        tempSingleDiscAmt = totalHeadAmtTmp.multiply(BigDecimal.ONE.subtract(discNum.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP)));
                    }

                    tempSingleDiscAmt = EpbPosLogicEx.getSHWRMasAmount(tempSingleDiscAmt);

                    discountAmt1 = discountAmt1.add(tempSingleDiscAmt);

                    if (mcgrpType.equals("0")) {
                        if (mcgrpId.equals("")) {
                            mcgrpType = "1";
                        } else {
                            mcgrpType = "2";
                        }
                    }
                    if (mcgrpType.equals("2")) {
                        headMcIdToDiscAmtMappings.put(mcId, tempSingleDiscAmt);
                        headMcIdToLeftAmtMappings.put(mcId, BigDecimal.ZERO);
                        for (Integer k : tempLists) {
                            lineToHeadMcIdMappings.put(k, mcId);
                        }
                    }

                    //单品促销，只取第一行
                    if (mcgrpType.equals("1")) {
                        break;
                    }
                }
            }

            // Second pass, fixed-amount campaigns (DISC_AMT). It runs only when the percentage
            // pass produced nothing. The state is reset and the qualifying amount is read again,
            // but mcgrpType and the maps keep what the first pass left in them.
            if (discountAmt1.compareTo(BigDecimal.ZERO) == 0) {
                //按折扣金额搜寻
                mcId = "";
                eachFlg = "";
                ptsFlg = "";
                totalHeadAmtTmp = EpbPosLogicEx.getTotalHeadAmt();

                result = EpbApplicationUtility.getResultList(
                        "SELECT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG " +
                                "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B " +
                                "WHERE A.REC_KEY = B.MAS_REC_KEY " +
                                "AND A.APP_CODE != 'POSDISCPTSN' " +
                                "AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT > 0 AND B.DISC_AMT IS NOT NULL " +
                                "AND A.STATUS_FLG= 'E' AND B.EACH_FLG !='X' " +
                                "AND (" +
                                "(A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR " +
                                "(A.TYPE = 'BB' AND A.SHOP_ID = ?) OR " +
                                "(A.TYPE = 'CC' AND A.CLASS_ID = ?)) " +
                                (epbPosMas.pmId != null && !epbPosMas.pmId.equals("") ?
                                        " AND A.PM_ID = ? " : " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") +
                                (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") +
                                "ORDER BY B.TOTAL_AMT DESC",
                        mcQueryParams
                );

                for (Vector row : result) {
                    // This backup lets a row that misses its threshold restore the amount that the
                    // exception filtering subtracted. Without it, the next row would see a reduced
                    // amount.
                    BigDecimal totalHeadAmtTmpBak = totalHeadAmtTmp;

                    if ((mcgrpType.equals("0") || mcgrpType.equals("2"))) {
                        mcId = row.get(0).toString();
                        eachFlg = row.get(1).toString();
                    } else if (mcgrpType.equals("1")) {
                        if (!mcId.equals(row.get(0).toString()) || !eachFlg.equals(row.get(1).toString())) {
                            break;
                        }
                    }

                    totalAmt = (BigDecimal) row.get(2);
                    discAmt = (BigDecimal) row.get(3);
                    ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();

                    mcgrpId = row.get(4) == null ? "" : (String) row.get(4);

                    if (mcgrpId.equals("")) {
                        if (mcgrpType.equals("2")) { //明细有mcgrpId,条件是表头没有mcgrpId，那么不能回算
                            continue;
                        }
                        BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal(row.get(7).toString());

                        //去掉不符合条件尾额扣点的
                        List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(
                                PosMcHeadException.class,
                                "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                Arrays.asList(mcRecKey));

                        if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                            for (int i = 0; i < listSize; i++) {
                                getPosLine(i);
                                if (epbPosLine.structEpbPosLine.headFlg != null
                                        && epbPosLine.structEpbPosLine.headFlg.equals("Y")
                                        && epbPosLine.structEpbPosLine.headExcessAmtHeadFlg.equals("Y")) { //有总尾额扣点的资格

                                    for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                        if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))
                                                || (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))
                                                || (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))
                                                || (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))
                                                || (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))
                                                || (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))
                                                || (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))
                                                || (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))
                                                || (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))
                                                || (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))
                                                || (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") &&
                                                !EpbPosLogicEx.checkMcGroup(epbPosSetting.orgId, posMcHeadException.getMcgrpId(), epbPosLine.structEpbPosLine.stkId,
                                                        epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2, epbPosLine.structEpbPosLine.stkattr3,
                                                        epbPosLine.structEpbPosLine.stkattr4, epbPosLine.structEpbPosLine.stkattr5,
                                                        epbPosLine.structEpbPosLine.brandId, epbPosLine.structEpbPosLine.cat1Id, epbPosLine.structEpbPosLine.cat2Id, epbPosLine.structEpbPosLine.cat3Id,
                                                        epbPosLine.structEpbPosLine.cat4Id, epbPosLine.structEpbPosLine.cat5Id,
                                                        epbPosLine.structEpbPosLine.cat6Id, epbPosLine.structEpbPosLine.cat7Id, epbPosLine.structEpbPosLine.cat8Id))
                                            ) { //不在品牌中，退出

                                            continue;
                                        } else {
                                            totalHeadAmtTmp = totalHeadAmtTmp.subtract(epbPosLine.structEpbPosLine.lineHeadAmt);
                                            if (totalHeadAmtTmp.compareTo(BigDecimal.ZERO) < 0) {
                                                totalHeadAmtTmp = BigDecimal.ZERO;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (mcgrpType.equals("1")) {
                            continue;
                        }
                        tempLists.clear();
                        //去掉表明细不符条件的
                        List<PosMcGrpItem> posMcGrpItems = EpbApplicationUtility.getEntityBeanResultList(
                                PosMcGrpItem.class,
                                "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC",
                                Arrays.asList(mcgrpId));

                        if (posMcGrpItems == null || posMcGrpItems.isEmpty()) {
                            totalHeadAmtTmp = BigDecimal.ZERO;
                        } else {
                            totalHeadAmtTmp = BigDecimal.ZERO;
                            for (int i = 0; i < listSize; i++) {
                                if ((!lineToHeadMcIdMappings.containsKey(i) || lineToHeadMcIdMappings.get(i) == null || lineToHeadMcIdMappings.get(i).equals(mcgrpId))
                                        && !(eachFlg.equals("N") && lineToHeadMcIdMappings.containsKey(i))) { //each flag为N 的已有mcid了，直接过
                                    getPosLine(i);
                                    if (epbPosLine.structEpbPosLine.headFlg != null
                                            && epbPosLine.structEpbPosLine.headFlg.equals("Y")
                                            && epbPosLine.structEpbPosLine.headExcessAmtHeadFlg.equals("Y")) { //有总尾额扣点的资格

                                        for (PosMcGrpItem posMcGrpItem : posMcGrpItems) {
                                            if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")
                                                    && (!epbPosLine.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId())
                                                    || (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !epbPosLine.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1()))
                                                    || (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !epbPosLine.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2()))
                                                    || (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !epbPosLine.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3()))
                                                    || (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !epbPosLine.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4()))
                                                    || (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !epbPosLine.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))))
                                                    || (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !epbPosLine.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId()))
                                                    || (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !epbPosLine.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id()))
                                                    || (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !epbPosLine.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id()))
                                                    || (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !epbPosLine.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id()))
                                                    || (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !epbPosLine.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id()))
                                                    || (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !epbPosLine.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id()))
                                                    || (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !epbPosLine.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id()))
                                                    || (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !epbPosLine.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id()))
                                                    || (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !epbPosLine.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))

                                                    ) { //不在品牌中，退出
                                                continue;
                                            } else {
                                                tempLists.add(i);
                                                if (lineToHeadMcIdMappings.get(i) == null || lineToHeadMcIdMappings.get(i).equals(mcId)) { //each flag为N 的只已有mcid了，品牌一样，才能加总
                                                    totalHeadAmtTmp = totalHeadAmtTmp.add(epbPosLine.structEpbPosLine.lineHeadAmt);
                                                }
                                                headMcIdToVipPointCoefMappings.put(mcId, epbPosLine.structEpbPosLine.vipPointCoef);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (mcgrpType.equals("2")) {
                        totalHeadAmtTmp = headMcIdToLeftAmtMappings.get(mcId) == null ? totalHeadAmtTmp : headMcIdToLeftAmtMappings.get(mcId);
                    }

                    if (totalHeadAmtTmp.compareTo(BigDecimal.ZERO) > 0) {
                        wizardInfo = true;
                        wizardHeadTotalAmt = totalHeadAmtTmp;
                        wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                        wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                    }

                    // When EACH_FLG is "N", the whole DISC_AMT is granted once, as soon as the
                    // threshold is reached.
                    if (eachFlg.equals("N")) {
                        if (totalAmt.compareTo(totalHeadAmtTmp) > 0) {
                            totalHeadAmtTmp = totalHeadAmtTmpBak;
                            continue;
                        }

                        BigDecimal tempDiscAmt = discAmt;

                        discountAmt2 = discountAmt2.add(tempDiscAmt);

                        if (mcgrpType.equals("0")) {
                            if (mcgrpId.equals("")) {
                                mcgrpType = "1";
                            } else {
                                mcgrpType = "2";
                            }
                        }

                        if (mcgrpType.equals("2")) {
                            headMcIdToDiscAmtMappings.put(mcId, tempDiscAmt);
                            headMcIdToLeftAmtMappings.put(mcId, BigDecimal.ZERO);
                            for (Integer k : tempLists) {
                                lineToHeadMcIdMappings.put(k, mcId);
                            }
                        }

                        //单品促销，只取第一行
                        if (mcgrpType.equals("1")) {
                            break;
                        }
                    } else {
                        if (totalAmt.compareTo(totalHeadAmtTmp) > 0) {
                            totalHeadAmtTmp = totalHeadAmtTmpBak;
                            continue;
                        }
                        BigDecimal tempSingleDiscAmt = discAmt.multiply(EpbPosArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0));
                        discountAmt2 = EpbPosLogicEx.getSHWRMasAmount(discountAmt2.add(tempSingleDiscAmt));

                        totalHeadAmtTmp = EpbPosLogicEx.getSHWRMasAmount(totalHeadAmtTmp.subtract(EpbPosArith.roundDown(totalHeadAmtTmp.divide(totalAmt, 10, BigDecimal.ROUND_HALF_UP), 0).multiply(totalAmt)));

                        if (mcgrpType.equals("0")) {
                            if (mcgrpId.equals("")) {
                                mcgrpType = "1";
                            } else {
                                mcgrpType = "2";
                            }
                        }
                        if (mcgrpType.equals("2")) {
                            headMcIdToDiscAmtMappings.put(mcId, headMcIdToDiscAmtMappings.get(mcId) == null ? tempSingleDiscAmt : tempSingleDiscAmt.add(headMcIdToDiscAmtMappings.get(mcId)));
                            headMcIdToLeftAmtMappings.put(mcId, totalHeadAmtTmp);
                            for (Integer k : tempLists) {
                                lineToHeadMcIdMappings.put(k, mcId);
                            }
                        }
                    }
                }
            }

            // Third pass, for EACH_FLG 'X' rows only. It runs only when neither earlier pass gave
            // a discount. The mode is forced to "3", and the line claims start empty.
            if (discountAmt1.compareTo(BigDecimal.ZERO) == 0 && discountAmt2.compareTo(BigDecimal.ZERO) == 0) {
                //整个DATA 搜寻
                mcgrpType = "3";
                mcId = "";
                eachFlg = "";
                ptsFlg = "";
                lineToHeadMcIdMappings.clear();

                totalHeadAmtTmp = EpbPosLogicEx.getTotalHeadAmt();
                if (totalHeadAmtTmp.compareTo(BigDecimal.ZERO) > 0) {
                    result = EpbApplicationUtility.getResultList(
                            "SELECT A.MC_ID, B.EACH_FLG, B.TOTAL_AMT, B.DISC_AMT, A.MCGRP_ID, A.PM_ID, B.DISC_NUM, A.REC_KEY, B.REC_KEY, B.PTS_FLG " +
                                    "FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B " +
                                    "WHERE A.REC_KEY = B.MAS_REC_KEY " +
                                    "AND A.APP_CODE != 'POSDISCPTSN' " +
                                    "AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT > 0 AND B.DISC_AMT IS NOT NULL " +
                                    "AND A.STATUS_FLG = 'E' AND B.EACH_FLG ='X' " +
                                    "AND (" +
                                    "(A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR " +
                                    "(A.TYPE = 'BB' AND A.SHOP_ID = ?) OR " +
                                    "(A.TYPE = 'CC' AND A.CLASS_ID = ?)) " +
                                    (epbPosMas.pmId != null && !epbPosMas.pmId.equals("") ?
                                            " AND A.PM_ID = ? " :
                                            " AND (A.PM_ID IS NULL OR A.PM_ID = '') ") +
                                    (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") +
                                    "ORDER BY B.TOTAL_AMT DESC",
                            mcQueryParams
                    );

                    for (Vector row : result) {
                        // Each row is evaluated on its own. The qualifying sum, the line claims
                        // and the per-campaign discounts are reset, so only the row that ends the
                        // loop, or the last row evaluated, leaves its claims and amount behind.
                        totalHeadAmtTmp = BigDecimal.ZERO;
                        List<BigDecimal> lineTotalList = new ArrayList();
                        mcId = row.get(0).toString();
                        lineToHeadMcIdMappings.clear();
                        headMcIdToDiscAmtMappings.clear();

                        totalAmt = (BigDecimal) row.get(2);
                        discAmt = (BigDecimal) row.get(3);
                        mcgrpId = row.get(4) == null ? "" : (String) row.get(4);
                        BigDecimal mcRecKey = row.get(7) == null ? null : new BigDecimal((row.get(7).toString()));
                        ptsFlg = row.get(9) == null ? "Y" : row.get(9).toString();

                        List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(
                                PosMcHeadException.class,
                                "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                Arrays.asList(mcRecKey));

                        List<PosMcGrpItem> posMcGrpItems = (mcgrpId != null && mcgrpId.length() != 0) ? EpbApplicationUtility.getEntityBeanResultList(
                                PosMcGrpItem.class,
                                "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC",
                                Arrays.asList(mcgrpId)) : null;

                        boolean isHeadDiscItem;
                        // In this pass a line must also have a positive lineHeadAmt. A line
                        // qualifies when the group has no items or the line matches an item, and
                        // it must not match any exception row. This is the reverse of the first
                        // two passes: here a match on an exception excludes the line.
                        for (int i = 0; i < listSize; i++) {
                            getPosLine(i);
                            if (epbPosLine.structEpbPosLine.headFlg != null
                                    && epbPosLine.structEpbPosLine.headFlg.equals("Y")
                                    && epbPosLine.structEpbPosLine.headExcessAmtHeadFlg.equals("Y")
                                    && epbPosLine.structEpbPosLine.lineHeadAmt.compareTo(BigDecimal.ZERO) > 0) { //有总尾额扣点的资格
                                isHeadDiscItem = false;
                                //能执行总尾额扣点的品牌
                                if (posMcGrpItems == null || posMcGrpItems.isEmpty()) {
                                    isHeadDiscItem = true;
                                } else {
                                    for (PosMcGrpItem posMcGrpItem : posMcGrpItems) {
                                        if ((posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")
                                                && (!epbPosLine.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId())
                                                || (posMcGrpItem.getStkattr1() != null && !posMcGrpItem.getStkattr1().equals("") && !epbPosLine.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1()))
                                                || (posMcGrpItem.getStkattr2() != null && !posMcGrpItem.getStkattr2().equals("") && !epbPosLine.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2()))
                                                || (posMcGrpItem.getStkattr3() != null && !posMcGrpItem.getStkattr3().equals("") && !epbPosLine.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3()))
                                                || (posMcGrpItem.getStkattr4() != null && !posMcGrpItem.getStkattr4().equals("") && !epbPosLine.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4()))
                                                || (posMcGrpItem.getStkattr5() != null && !posMcGrpItem.getStkattr5().equals("") && !epbPosLine.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))))
                                                || (posMcGrpItem.getBrandId() != null && !posMcGrpItem.getBrandId().equals("") && !epbPosLine.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId()))
                                                || (posMcGrpItem.getCat1Id() != null && !posMcGrpItem.getCat1Id().equals("") && !epbPosLine.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id()))
                                                || (posMcGrpItem.getCat2Id() != null && !posMcGrpItem.getCat2Id().equals("") && !epbPosLine.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id()))
                                                || (posMcGrpItem.getCat3Id() != null && !posMcGrpItem.getCat3Id().equals("") && !epbPosLine.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id()))
                                                || (posMcGrpItem.getCat4Id() != null && !posMcGrpItem.getCat4Id().equals("") && !epbPosLine.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id()))
                                                || (posMcGrpItem.getCat5Id() != null && !posMcGrpItem.getCat5Id().equals("") && !epbPosLine.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id()))
                                                || (posMcGrpItem.getCat6Id() != null && !posMcGrpItem.getCat6Id().equals("") && !epbPosLine.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id()))
                                                || (posMcGrpItem.getCat7Id() != null && !posMcGrpItem.getCat7Id().equals("") && !epbPosLine.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id()))
                                                || (posMcGrpItem.getCat8Id() != null && !posMcGrpItem.getCat8Id().equals("") && !epbPosLine.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))

                                                ) { //不在品牌中，退出
                                            continue;
                                        } else {
                                            isHeadDiscItem = true;
                                            break;
                                        }
                                    }
                                }

                                if (isHeadDiscItem) {
                                    //去掉不符合条件尾额扣点的
                                    if (posMcHeadExceptions != null && posMcHeadExceptions.size() > 0) {
                                        for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                                            if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !epbPosLine.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))
                                                    || (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !epbPosLine.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))
                                                    || (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !epbPosLine.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))
                                                    || (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !epbPosLine.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))
                                                    || (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !epbPosLine.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))
                                                    || (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !epbPosLine.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))
                                                    || (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !epbPosLine.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))
                                                    || (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !epbPosLine.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))
                                                    || (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !epbPosLine.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))
                                                    || (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !epbPosLine.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))
                                                    || (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") &&
                                                    !EpbPosLogicEx.checkMcGroup(epbPosSetting.orgId, posMcHeadException.getMcgrpId(), epbPosLine.structEpbPosLine.stkId,
                                                            epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2, epbPosLine.structEpbPosLine.stkattr3,
                                                            epbPosLine.structEpbPosLine.stkattr4, epbPosLine.structEpbPosLine.stkattr5,
                                                            epbPosLine.structEpbPosLine.brandId, epbPosLine.structEpbPosLine.cat1Id, epbPosLine.structEpbPosLine.cat2Id, epbPosLine.structEpbPosLine.cat3Id,
                                                            epbPosLine.structEpbPosLine.cat4Id, epbPosLine.structEpbPosLine.cat5Id,
                                                            epbPosLine.structEpbPosLine.cat6Id, epbPosLine.structEpbPosLine.cat7Id, epbPosLine.structEpbPosLine.cat8Id))
                                                    ) { //不在品牌中，退出
                                                continue;
                                            } else {
                                                isHeadDiscItem = false;
                                                break;
                                            }
                                        }
                                    }

                                    if (isHeadDiscItem) {
                                        lineTotalList.add(epbPosLine.structEpbPosLine.lineHeadAmt);
                                        totalHeadAmtTmp = totalHeadAmtTmp.add(epbPosLine.structEpbPosLine.lineHeadAmt);
                                        lineToHeadMcIdMappings.put(i, mcId);
                                    }
                                }
                            }
                        }

                        // The discount is offered only when the qualifying total is above
                        // TOTAL_AMT. getMinHeadTotalAmt picks the smallest subtotal of line
                        // amounts that reaches the threshold, and that result drives the offer.
                        if (totalHeadAmtTmp.compareTo(totalAmt) > 0) {
                            BigDecimal minHeadTotalAmt = EpbPosLogicEx.getMinHeadTotalAmt(totalAmt, lineTotalList, BigDecimal.ZERO);

                            if (minHeadTotalAmt.compareTo(BigDecimal.ZERO) > 0 && minHeadTotalAmt.compareTo(totalHeadAmtTmp) < 0) {
                                // The discount is capped so the bill does not fall below that
                                // minimal subtotal. For a total of 130, a minimum of 100 and
                                // DISC_AMT 50, the result is 130-100 = 30. With a total of 160 it
                                // would be the full 50.
                                BigDecimal discountAmt3Tmp = totalHeadAmtTmp.compareTo(minHeadTotalAmt.add(discAmt)) >= 0 ? discAmt : totalHeadAmtTmp.subtract(minHeadTotalAmt);
                                // The larger of the previous discountAmt3 and this row's value is
                                // kept. Because discountAmt3 starts at zero, the first positive
                                // value replaces it.
                                discountAmt3 = discountAmt3 == null ? discountAmt3Tmp : (discountAmt3Tmp == null ? BigDecimal.ZERO : discountAmt3Tmp).compareTo(discountAmt3) <= 0 ? discountAmt3 : discountAmt3Tmp;
                                headMcIdToDiscAmtMappings.put(mcId, discountAmt3);

                                // A partial discount keeps the wizard information and goes on to
                                // the next row. A full DISC_AMT ends the pass and clears the
                                // wizard, since nothing more needs prompting.
                                if (discountAmt3.compareTo(discAmt) < 0) { //dicamt 没有锁死，提示 wizard
                                    wizardInfo = true;
                                    wizardHeadTotalAmt = totalHeadAmtTmp;
                                    wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                    wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                                    continue;
                                } else {
                                    wizardInfo = false;
                                    wizardHeadTotalAmt = null;
                                    wizardMasRecKey = null;
                                    wizardHeadRecKey = null;
                                    break;
                                }
                            } else if (minHeadTotalAmt.compareTo(totalHeadAmtTmp) == 0) {
                                //每个品牌都提示
                                wizardInfo = true;
                                wizardHeadTotalAmt = totalHeadAmtTmp;
                                wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                                wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                            }
                        } else if (totalHeadAmtTmp.compareTo(BigDecimal.ZERO) > 0) {
                            //每个品牌都提示
                            wizardInfo = true;
                            wizardHeadTotalAmt = totalHeadAmtTmp;
                            wizardMasRecKey = row.get(7) == null ? null : (BigDecimal) row.get(7);
                            wizardHeadRecKey = row.get(8) == null ? null : (BigDecimal) row.get(8);
                        }
                    }
                }
            }
            // At most one pass normally contributes, because each later pass runs only while the
            // earlier totals are zero.
            discountAmt = discountAmt1.add(discountAmt2).add(discountAmt3);

            // 设置表头及非产品行的会员折扣
            boolean prohibitVipDisc = EpbPosLogicEx.prohibitVipdisc();
            // Non-product lines, and product lines whose lineType is not "X", get the header VIP
            // discount: the default number when VIP discount is prohibited, otherwise the VIP's
            // own rate.
            if (prohibitVipDisc) {
                BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                epbPosMas.vipDisc = defDiscNum;
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    if (epbPosLine.structEpbPosLine.stkId == null
                            || epbPosLine.structEpbPosLine.stkId.equals("")
                            || !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                    }
                }
            } else {
                BigDecimal defDiscNum = epbPosVip.vipDisc;
                epbPosMas.vipDisc = defDiscNum;
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    if (epbPosLine.structEpbPosLine.stkId == null
                            || epbPosLine.structEpbPosLine.stkId.equals("")
                            || !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                    }
                }
            }
            // 取得vip折扣金额
            BigDecimal vipDiscAmt = prohibitVipDisc ? BigDecimal.ZERO : EpbPosLogicEx.calVipDiscTotalAmt();
            System.out.println("2-vipDiscAmt:" + vipDiscAmt);
            System.out.println("3-headDiscAmt:" + discountAmt);
            // A larger VIP discount replaces the campaign discount. Existing "M" lines without a
            // stock id are removed, iterating backwards so the removals do not shift indices that
            // have not been visited yet. Head discount is then redistributed as zero, and a single
            // "Y" VIP discount line is added.
            if (vipDiscAmt.compareTo(discountAmt) > 0) { //执行总折扣，不在自动折主档
                for (int i = listSize - 1; i >= 0; i--) {
                    getPosLine(i);

                    if ((epbPosLine.structEpbPosLine.stkId == null || epbPosLine.structEpbPosLine.stkId.equals(""))
                            && epbPosLine.structEpbPosLine.lineType.equals("M")) {
                        epbPosLineList.remove(i);
                    }
                }

                EpbPosLogicEx.distributeHeadDiscToLine(BigDecimal.ZERO, "");

                //添加总折扣
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_63", "Vip Discount", null);

                addPosLine();
                epbPosLine.structEpbPosLine.name = epMsg.getMsg();
                epbPosLine.structEpbPosLine.lineType = "Y";
                // Discount lines are stored with stkQty -1, a negative line total and a positive
                // netPrice.
                epbPosLine.structEpbPosLine.lineTotalAftDisc = vipDiscAmt.multiply(new BigDecimal("-1"));
                epbPosLine.structEpbPosLine.lineTotalDisc = vipDiscAmt;
                epbPosLine.structEpbPosLine.stkQty = new BigDecimal("-1");
                epbPosLine.structEpbPosLine.netPrice = vipDiscAmt;
                epbPosLine.structEpbPosLine.transType = epbPosMas.transType;
                epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                epbPosLine.structEpbPosLine.vipDisc = EpbCommonSysUtility.getDefDiscNum();
                epbPosLine.structEpbPosLine.discChr = EpbCommonSysUtility.getDefDiscChr();
                epbPosLine.structEpbPosLine.discNum = EpbCommonSysUtility.getDefDiscNum();
                epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                addPosLineToList();

                return true;
            }
            // From here on the campaign discount is used, so any VIP discount already applied is
            // cleared.
            EpbPosLogicEx.clearVipDisc();
            if (discountAmt.compareTo(BigDecimal.ZERO) == 1) { //执行总折扣，不在自动折主档
                // Whole-bill mode tags every line whose headFlg is "Y" with the campaign and
                // distributes the full amount in one call. A false result from the distribution
                // aborts and returns false.
                if (mcgrpType.equals("1")) {
                    for (int i = 0; i < listSize; i++) {
                        getPosLine(i);
                        if (epbPosLine.structEpbPosLine.headFlg == null || !"Y".equals(epbPosLine.structEpbPosLine.headFlg)) {
                            continue;
                        }
                        epbPosLine.structEpbPosLine.headdiscMcId = mcId;
                        if (epbPosLine.structEpbPosLine.stkId != null && !epbPosLine.structEpbPosLine.stkId.equals("") && !epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            headMcIdToVipPointCoefMappings.put(mcId, epbPosLine.structEpbPosLine.vipPointCoef);
                        }
                        if (discountAmt.compareTo(BigDecimal.ZERO) == 1) {
                            epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                        }
                    }
                    if (!EpbPosLogicEx.distributeHeadDiscToLine(discountAmt, mcId)) {
                        return false;
                    }
                } else if (mcgrpType.equals("2") || mcgrpType.equals("3")) {
                    // Group modes rewrite headFlg from the claim map. Unclaimed lines are set to
                    // "N", so they receive no share of any campaign discount.
                    if (lineToHeadMcIdMappings.size() > 0) {
                        for (int i = 0; i < listSize; i++) {
                            getPosLine(i);
                            if (!lineToHeadMcIdMappings.containsKey(i)) {
                                epbPosLine.structEpbPosLine.headFlg = "N";
                            } else {
                                epbPosLine.structEpbPosLine.headFlg = "Y";
                                epbPosLine.structEpbPosLine.headdiscMcId = lineToHeadMcIdMappings.get(i);
                                if (discountAmt.compareTo(BigDecimal.ZERO) == 1) {
                                    epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                }
                            }
                        }
                    }

                    // Discount is distributed once per campaign, and the first failure returns
                    // false.
                    for (String discMcId : headMcIdToDiscAmtMappings.keySet()) {
                        if (!EpbPosLogicEx.distributeHeadDiscToLine(headMcIdToDiscAmtMappings.get(discMcId), discMcId)) {
                            return false;
                        }
                    }
                }

                //添加总折扣
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_40", "Head Discount", null);

                // Whole-bill mode adds a single "M" line. Group modes add one "M" line per
                // campaign entry. Every line gets the ptsFlg of the last matched row.
                if (mcgrpType.equals("1")) {
                    addPosLine();
                    epbPosLine.structEpbPosLine.name = epMsg.getMsg();
                    epbPosLine.structEpbPosLine.lineType = "M";
                    epbPosLine.structEpbPosLine.lineTotalAftDisc = discountAmt.multiply(new BigDecimal("-1"));
                    epbPosLine.structEpbPosLine.lineTotalDisc = discountAmt;
                    epbPosLine.structEpbPosLine.mcId = mcId;
                    epbPosLine.structEpbPosLine.stkQty = new BigDecimal("-1");
                    epbPosLine.structEpbPosLine.netPrice = discountAmt;
                    epbPosLine.structEpbPosLine.transType = epbPosMas.transType;
                    epbPosLine.structEpbPosLine.vipPointCoef = headMcIdToVipPointCoefMappings.get(mcId) == null ? BigDecimal.ZERO : headMcIdToVipPointCoefMappings.get(mcId);
                    epbPosLine.structEpbPosLine.vipDisc = EpbCommonSysUtility.getDefDiscNum();
                    epbPosLine.structEpbPosLine.discChr = EpbCommonSysUtility.getDefDiscChr();
                    epbPosLine.structEpbPosLine.discNum = EpbCommonSysUtility.getDefDiscNum();
                    epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                    addPosLineToList();
                } else if (mcgrpType.equals("2") || mcgrpType.equals("3")) {
                    for (String headMcId : headMcIdToDiscAmtMappings.keySet()) {
                        BigDecimal headDiscAmt = headMcIdToDiscAmtMappings.get(headMcId);
                        System.out.println("----headMcId:" + headMcId);
                        System.out.println("----headDiscAmt:" + headDiscAmt);
                        addPosLine();
                        epbPosLine.structEpbPosLine.name = epMsg.getMsg();
                        epbPosLine.structEpbPosLine.lineType = "M";
                        epbPosLine.structEpbPosLine.lineTotalAftDisc = headDiscAmt.multiply(new BigDecimal("-1"));
                        epbPosLine.structEpbPosLine.lineTotalDisc = headDiscAmt;
                        epbPosLine.structEpbPosLine.mcId = headMcId;
                        epbPosLine.structEpbPosLine.stkQty = new BigDecimal("-1");
                        epbPosLine.structEpbPosLine.netPrice = headDiscAmt;
                        epbPosLine.structEpbPosLine.transType = epbPosMas.transType;
                        epbPosLine.structEpbPosLine.vipPointCoef = headMcIdToVipPointCoefMappings.get(headMcId) == null ? BigDecimal.ZERO : headMcIdToVipPointCoefMappings.get(headMcId);
                        epbPosLine.structEpbPosLine.vipDisc = EpbCommonSysUtility.getDefDiscNum();
                        epbPosLine.structEpbPosLine.discChr = EpbCommonSysUtility.getDefDiscChr();
                        epbPosLine.structEpbPosLine.discNum = EpbCommonSysUtility.getDefDiscNum();
                        epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                        addPosLineToList();
                    }

                    // The wizard is raised here only for mode "3". When no discount was granted,
                    // it is raised for any mode that recorded wizard information.
                    if (mcgrpType.equals("3")) {
                        if (wizardInfo) {
                            setInfoOfHeadDiscCampaignForWizard("H", wizardMasRecKey, wizardHeadRecKey, wizardHeadTotalAmt);
                        }
                    }
                }
            } else {
                if (wizardInfo) {
                    setInfoOfHeadDiscCampaignForWizard("H", wizardMasRecKey, wizardHeadRecKey, wizardHeadTotalAmt);
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign for head discount failed");
            return false;
        }
    }

}
