package com.solrolin.app.posn.util;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.internal.PosnFunction;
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
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogic {
    //参数信息
    public EpbPosSetting epbPosSetting;
    //主表信息
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    //行列表
    public List<EpbPosLine> epbPosLineList;

    //计算满足条件的Campaign,排除整单折扣
    public Boolean calCampaignExceptHeadDisc() {
        try {
            //调整退货
            if (epbPosMas.transType.equals("E")) {
                EpbPosLogicEx.combineReturnPosLine();
                return false;
            }
            // Only transaction types "A" and "G" go through campaign matching. Every other type
            // returns false without changing lines.
            if (!epbPosMas.transType.equals("A") && !epbPosMas.transType.equals("G")) {
                return false;
            }
            Boolean match = false;
            String stkId = "";
            String stkattr1 = "";
            String stkattr2 = "";
            String stkattr3 = "";
            String stkattr4 = "";
            String stkattr5 = "";
            String cat1Id = "";
            String cat2Id = "";
            String cat3Id = "";
            String cat4Id = "";
            String cat5Id = "";
            String cat6Id = "";
            String cat7Id = "";
            String cat8Id = "";
            String brandId = "";
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalPrice = BigDecimal.ZERO;
            BigDecimal stkQty = BigDecimal.ZERO;
            BigDecimal netPrice = BigDecimal.ZERO;
            int buySize = 0;
            int camSize = 0;
            String mcId = "";
            String subMcId = "";
            String subMcRemark = "";
            String headFlg = "";
            String ptsFlg = "";
            String subType = "";
            String subType1 = "";
            String vipDiscFlg = "";
            String appCode = "";
            String camLocId = "";
            String camDocId = "";
            BigDecimal camRecKey = null;
            BigDecimal bundleAmt = BigDecimal.ZERO;
            BigDecimal totalProportionAmtForBundleSales = BigDecimal.ZERO;
            BigDecimal totalProportionQtyForBundleSales = BigDecimal.ZERO;
            Date docDate = EpbPosLogicEx.getDocDate();
            boolean todayIsValidBirthday = EpbPosLogicEx.todayIsVipValidBirthday(docDate);
            //先清除所有已计算过的campaign赠品
            EpbPosLogicEx.removeCampaign();

            int listSize = epbPosLineList.size();
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");   //表单日期
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            // Formatting and parsing back through yyyy-MM-dd drops the time part, so DATE_FROM and
            // DATE_TO are compared by calendar date only.
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));  //只含YY-MM-DD
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");       //表单时间
            // Time windows are compared as "HH:mm" strings, which sort correctly because both
            // parts are zero-padded.
            String currTime = hhmmSimpleDateFormat.format(docDate);
            //按优先级取所有该日期满足的特价集合
            List<Vector> resultByPrioritys = EpbApplicationUtility.getResultList(
                    "SELECT A.MC_ID,B.REC_KEY,B.SUB_MC_ID,B.REMARK,B.HEAD_FLG,B.SUB_TYPE,B.SUB_TYPE1,B.NET_PRICE,B.PTS_FLG,B.VIP_DISC_FLG,A.APP_CODE,A.LOC_ID,A.DOC_ID,A.REC_KEY FROM POS_MC_MAS_VIEW A, POS_MC_ITEM B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE  != 'POSCAM7N' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ?  AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID= ? ) OR (A.TYPE='BB' AND A.SHOP_ID = ? ) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) "
                            + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                            + "ORDER BY B.PRIORITY_NO, A.REC_KEY ASC",
                    Arrays.asList(new Object[]{currDate, currDate, currTime, currTime, epbPosSetting.shopId, epbPosMas.vipClassId, epbPosSetting.shopId, epbPosMas.vipClassId}));
            Iterator iteratorByPriority = resultByPrioritys.iterator();
            while (iteratorByPriority.hasNext()) {
                Vector row = (Vector) iteratorByPriority.next();
                // Null columns become "" or zero, so the string comparisons and line assignments
                // below do not meet nulls.
                mcId = row.get(0) == null ? "" : row.get(0).toString();
                BigDecimal recKey = row.get(1) == null ? BigDecimal.ZERO : (BigDecimal) row.get(1);
                subMcId = row.get(2) == null ? "" : row.get(2).toString();
                subMcRemark = row.get(3) == null ? "" : row.get(3).toString();
                headFlg = row.get(4) == null ? "" : row.get(4).toString();
                subType = row.get(5) == null ? "" : row.get(5).toString();
                subType1 = row.get(6) == null ? "" : row.get(6).toString();
                try {
                    // A net price value that cannot be cast to BigDecimal is treated as zero.
                    bundleAmt = row.get(7) == null ? BigDecimal.ZERO : (BigDecimal) row.get(7);
                } catch (Exception ex) {
                    bundleAmt = BigDecimal.ZERO;
                }
                ptsFlg = row.get(8).toString();
                vipDiscFlg = row.get(9) == null ? "" : row.get(9).toString();
                appCode = row.get(10) == null ? "" : row.get(10).toString();
                camLocId = row.get(11) == null ? "" : row.get(11).toString();
                camDocId = row.get(12) == null ? "" : row.get(12).toString();
                // The master key is rebuilt from its string form, so any numeric column type is
                // accepted.
                camRecKey = row.get(13) == null ? null : new BigDecimal(row.get(13).toString());
                List<Object> posmcitembuys = new ArrayList<>();
                List<Object> posmcitemcams = new ArrayList<>();
                int buyStkCount = 0;
                int i;
                // Each pass of the do/while rescans the lines from the first one. A pass ends
                // early (i stays below listSize) when a campaign has been applied, because lines
                // may have been split or marked. Only a pass that reaches the end without a match
                // leaves i == listSize and moves on to the next campaign row. Lines already marked
                // with an mcId are skipped, so repeated passes cannot apply the same lines twice.
                do {
                    i = 0;
                    for (i = 0; i < listSize; i++) {
                        getPosLine(i);
                        //如果行还没有参与任何活动和折扣，则先对该行进行活动判断
                        if ((epbPosLine.structEpbPosLine.mcId == null || epbPosLine.structEpbPosLine.mcId.equals("")) && (epbPosLine.structEpbPosLine.discType.equals("N")) && (!"Y".equals(epbPosSetting.appSettingSalepbmc) || epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId))) {
                            stkId = epbPosLine.structEpbPosLine.stkId;
                            stkattr1 = epbPosLine.structEpbPosLine.stkattr1;
                            stkattr2 = epbPosLine.structEpbPosLine.stkattr2;
                            stkattr3 = epbPosLine.structEpbPosLine.stkattr3;
                            stkattr4 = epbPosLine.structEpbPosLine.stkattr4;
                            stkattr5 = epbPosLine.structEpbPosLine.stkattr5;
                            cat1Id = epbPosLine.structEpbPosLine.cat1Id;
                            cat2Id = epbPosLine.structEpbPosLine.cat2Id;
                            cat3Id = epbPosLine.structEpbPosLine.cat3Id;
                            cat4Id = epbPosLine.structEpbPosLine.cat4Id;
                            cat5Id = epbPosLine.structEpbPosLine.cat5Id;
                            cat6Id = epbPosLine.structEpbPosLine.cat6Id;
                            cat7Id = epbPosLine.structEpbPosLine.cat7Id;
                            cat8Id = epbPosLine.structEpbPosLine.cat8Id;
                            brandId = epbPosLine.structEpbPosLine.brandId;
                            // This count query checks whether the line fits any buy row of this
                            // campaign item before the buy rows are loaded as entities. Empty or
                            // null columns act as wildcards, and a group id must list the line's
                            // item, attributes, brand and categories.
                            Vector vector = EpbApplicationUtility.getSingleResult(
                                    "SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY C WHERE C.MAS_REC_KEY = ? AND " +
                                            "(C.STK_ID ='' OR C.STK_ID IS NULL  OR C.STK_ID = ?) AND " +
                                            "(C.CAT1_ID ='' OR C.CAT1_ID IS NULL OR C.CAT1_ID = ?) AND " +
                                            "(C.CAT2_ID ='' OR C.CAT2_ID IS NULL OR C.CAT2_ID = ?) AND " +
                                            "(C.CAT3_ID ='' OR C.CAT3_ID IS NULL OR C.CAT3_ID = ?) AND " +
                                            "(C.CAT4_ID ='' OR C.CAT4_ID IS NULL OR C.CAT4_ID = ?) AND " +
                                            "(C.CAT5_ID ='' OR C.CAT5_ID IS NULL OR C.CAT5_ID = ?) AND " +
                                            "(C.CAT6_ID ='' OR C.CAT6_ID IS NULL OR C.CAT6_ID = ?) AND " +
                                            "(C.CAT7_ID ='' OR C.CAT7_ID IS NULL OR C.CAT7_ID = ?) AND " +
                                            "(C.CAT8_ID ='' OR C.CAT8_ID IS NULL OR C.CAT8_ID = ?) AND " +
                                            "(C.BRAND_ID ='' OR C.BRAND_ID IS NULL OR C.BRAND_ID = ?) AND " +
                                            "(C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR C.MCGRP_ID IN (SELECT D.MCGRP_ID FROM POS_MC_GRP_ITEM D WHERE D.ORG_ID = ? AND ((D.STK_ID ='' OR D.STK_ID IS NULL OR (D.STK_ID = ? AND (D.STKATTR1 ='' OR D.STKATTR1 IS NULL OR D.STKATTR1 = ?) AND (D.STKATTR2 ='' OR D.STKATTR2 IS NULL OR D.STKATTR2 = ?) AND (D.STKATTR3 ='' OR D.STKATTR3 IS NULL OR D.STKATTR3 = ?) AND (D.STKATTR4 ='' OR D.STKATTR4 IS NULL OR D.STKATTR4 = ?)" +
                                            " AND (D.STKATTR5 ='' OR D.STKATTR5 IS NULL OR D.STKATTR5 = ?))) " +
                                            "AND (D.BRAND_ID ='' OR D.BRAND_ID IS NULL OR D.BRAND_ID = ?) " +
                                            "AND (D.CAT1_ID ='' OR D.CAT1_ID IS NULL OR D.CAT1_ID = ?) " +
                                            "AND (D.CAT2_ID ='' OR D.CAT2_ID IS NULL OR D.CAT2_ID = ?) " +
                                            "AND (D.CAT3_ID ='' OR D.CAT3_ID IS NULL OR D.CAT3_ID = ?) " +
                                            "AND (D.CAT4_ID ='' OR D.CAT4_ID IS NULL OR D.CAT4_ID = ?) " +
                                            "AND (D.CAT5_ID ='' OR D.CAT5_ID IS NULL OR D.CAT5_ID = ?) " +
                                            "AND (D.CAT6_ID ='' OR D.CAT6_ID IS NULL OR D.CAT6_ID = ?) " +
                                            "AND (D.CAT7_ID ='' OR D.CAT7_ID IS NULL OR D.CAT7_ID = ?) " +
                                            "AND (D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?)) ))",
                                    Arrays.asList(new Object[]{recKey, stkId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, epbPosSetting.orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id}));
                            // A count of zero means no buy row fits this line, and the line is
                            // skipped.
                            BigDecimal buyCount = new BigDecimal(vector.get(0).toString());
                            if (buyCount.compareTo(BigDecimal.ZERO) != 0) { //判断商品是否符合特价的Buy条件
                                // Buy rows are fetched once per campaign row and reused for the
                                // following starting lines.
                                if (posmcitembuys == null || posmcitembuys.isEmpty()) {
                                    posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                                }
                                if (posmcitembuys != null && !posmcitembuys.isEmpty()) {
                                    if (posmcitembuys != null && !posmcitembuys.isEmpty()) {
                                        // Saves the line state before any change, so a failed buy
                                        // or gift check can be undone with recovery().
                                        EpbPosLogicEx.backup();
                                        buySize = posmcitembuys.size();
                                        //累加合并bundle sales的总amt,qty
                                        totalProportionAmtForBundleSales = BigDecimal.ZERO;
                                        totalProportionQtyForBundleSales = BigDecimal.ZERO;
                                        int m = 0;
                                        while (m < buySize) { //看每个Buy是否有符合截取条件的商品
                                            match = false;
                                            PosMcItemBuy posmcitembuy = (PosMcItemBuy) posmcitembuys.get(m);
                                            stkQty = posmcitembuy.getQty();
                                            netPrice = posmcitembuy.getNetPrice();
                                            // A positive buy quantity is matched against sale
                                            // lines that are not of lineType "X".
                                            if (stkQty.compareTo(BigDecimal.ZERO) == 1) {
                                                // The buy search starts at line i, not at 0. Lines
                                                // before i were already tried as starting points for
                                                // this campaign in this pass and did not qualify.
                                                for (int n = i; n < listSize; n++) {
                                                    getPosLine(n);
                                                    // Every criterion on a buy row that is null or empty
                                                    // matches any line. Otherwise the line's value must
                                                    // be equal, and the group must pass checkMcGroup.
                                                    if ((epbPosLine.structEpbPosLine.mcId == null || epbPosLine.structEpbPosLine.mcId.equals("")) && (!epbPosLine.structEpbPosLine.lineType.equals("X")) && (epbPosLine.structEpbPosLine.discType.equals("N")) && (!"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingSalepbmc) || epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId)) && (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId())) && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id())) && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id())) && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id())) && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id())) && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id())) && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id())) && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id())) && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id())) && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId())) && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || EpbPosLogicEx.checkMcGroup(epbPosSetting.orgId, posmcitembuy.getMcgrpId(), epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2, epbPosLine.structEpbPosLine.stkattr3, epbPosLine.structEpbPosLine.stkattr4, epbPosLine.structEpbPosLine.stkattr5, epbPosLine.structEpbPosLine.brandId, epbPosLine.structEpbPosLine.cat1Id, epbPosLine.structEpbPosLine.cat2Id, epbPosLine.structEpbPosLine.cat3Id, epbPosLine.structEpbPosLine.cat4Id, epbPosLine.structEpbPosLine.cat5Id, epbPosLine.structEpbPosLine.cat6Id, epbPosLine.structEpbPosLine.cat7Id, epbPosLine.structEpbPosLine.cat8Id))) {
                                                        // When the line holds more than the buy row still
                                                        // needs, the line is split. The line at n keeps
                                                        // exactly the needed quantity and takes the
                                                        // campaign. A copy inserted at n + 1 keeps the rest,
                                                        // free for later rows or campaigns. For example, a
                                                        // line of 5 against a buy qty of 2 becomes 2
                                                        // (campaign) plus 3 (untouched).
                                                        if (epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) { //如果截取数量小于行的商品数量，则进行拆行处理
                                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                                            // This only keeps a reference to the current line
                                                            // object, and the new EpbPosLine created just above
                                                            // is discarded. After getPosLine(n + 1), epbPosLine
                                                            // points to the inserted line while epbPosLineTemp
                                                            // still points to the source.
                                                            epbPosLineTemp = epbPosLine;
                                                            // The local listSize is raised together with the
                                                            // insert so the loops keep covering the real end of
                                                            // epbPosLineList.
                                                            listSize++;
                                                            addPosLine();
                                                            insertPosLineToList(n + 1);
                                                            getPosLine(n + 1);
                                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, epbPosLine.structEpbPosLine);
                                                            // The remainder line keeps the original quantity
                                                            // minus the part taken by the campaign. Its totals
                                                            // are recalculated before switching back to line n.
                                                            epbPosLine.structEpbPosLine.stkQty = epbPosLine.structEpbPosLine.stkQty.subtract(stkQty);
                                                            epbPosLine.calDocumentLineTotal();
                                                            epbPosLine.calDocumentLineTotalAfterDisc();
                                                            getPosLine(n);
                                                            epbPosLine.structEpbPosLine.stkQty = stkQty;
                                                            // headFlg and vipDiscFlg are overwritten by the
                                                            // campaign value only when the line currently has
                                                            // "Y". A line that already says otherwise keeps its
                                                            // own value.
                                                            epbPosLine.structEpbPosLine.headFlg = epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : epbPosLine.structEpbPosLine.headFlg;
                                                            epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                            epbPosLine.structEpbPosLine.mcId = mcId;
                                                            epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                            epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                            epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                            epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                            epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                            epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                            epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : epbPosLine.structEpbPosLine.vipDiscFlg;
                                                            // The campaign part of a split line drops any
                                                            // deposit. The deposit values stay only on the
                                                            // remainder copy.
                                                            epbPosLine.structEpbPosLine.depositRef = "";
                                                            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                            epbPosLine.calDocumentLineTotal();
                                                            epbPosLine.calDocumentLineTotalAfterDisc();
                                                            // Sub type "C" is a bundle sale, and its prices are
                                                            // handled later for the whole bundle. Any other sub
                                                            // type prices each line now by pdtFlg: "B" sets a
                                                            // fixed net price, "C" applies netPrice as a
                                                            // discount percentage, and "D" subtracts netPrice
                                                            // from the current net price.
                                                            if (!subType.equals("C")) {
                                                                if (posmcitembuy.getPdtFlg().toString().equals("B")) {
                                                                    epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                                    EpbPosLogicEx.setDisc();
                                                                    epbPosLine.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitembuy.getPdtFlg().toString().equals("C")) {
                                                                    epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                    epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                                    epbPosLine.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitembuy.getPdtFlg().toString().equals("D")) {
                                                                    epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                    epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                    epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
                                                                    epbPosLine.calDocumentLineTotalAfterDisc();
                                                                }
                                                            } else if (bundleAmt.compareTo(BigDecimal.ZERO) >= 0) {
                                                                //记录bundle sales 计算公式因素amt,qty
                                                                epbPosLine.structEpbPosLine.needDistribute = true;
                                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(epbPosLine.structEpbPosLine.lineTotal);
                                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(epbPosLine.structEpbPosLine.stkQty);
                                                            }
                                                            // A zero remaining quantity means this buy row is
                                                            // fully covered, so the line search stops.
                                                            stkQty = BigDecimal.ZERO;
                                                            match = true;
                                                            break;
                                                        }
                                                        epbPosLine.structEpbPosLine.headFlg = epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : epbPosLine.structEpbPosLine.headFlg;
                                                        epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                        epbPosLine.structEpbPosLine.mcId = mcId;
                                                        epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                        epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                        epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                        epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                        epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                        epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                        epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : epbPosLine.structEpbPosLine.vipDiscFlg;
                                                        // When the whole line fits, all of its quantity
                                                        // counts toward the buy row, and the search
                                                        // continues on the next lines until the required
                                                        // quantity reaches zero or below.
                                                        stkQty = stkQty.subtract(epbPosLine.structEpbPosLine.stkQty);
                                                        if (!subType.equals("C")) {
                                                            if (posmcitembuy.getPdtFlg().toString().equals("B")) {
                                                                epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                                EpbPosLogicEx.setDisc();
                                                                epbPosLine.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("C")) {
                                                                epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                                epbPosLine.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitembuy.getPdtFlg().toString().equals("D")) {
                                                                epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
                                                                epbPosLine.calDocumentLineTotalAfterDisc();
                                                            }
                                                        } else if (bundleAmt.compareTo(BigDecimal.ZERO) >= 0) {
                                                            //记录bundle sales 计算公式因素amt,qty
                                                            epbPosLine.structEpbPosLine.needDistribute = true;
                                                            totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(epbPosLine.structEpbPosLine.lineTotal);
                                                            totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(epbPosLine.structEpbPosLine.stkQty);
                                                        }
                                                        if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                            match = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else if (stkQty.compareTo(BigDecimal.ZERO) < 0) { //如果购买的数量小于0，则是退货
                                                for (int n = 0; n < listSize; n++) {
                                                    getPosLine(n);
                                                    if ((epbPosLine.structEpbPosLine.mcId == null || epbPosLine.structEpbPosLine.mcId.equals("")) && (epbPosLine.structEpbPosLine.lineType.equals("X")) && (epbPosLine.structEpbPosLine.refFlg3.equals("Y")) && (epbPosLine.structEpbPosLine.discType.equals("N")) && (!"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingSalepbmc) || epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId)) && (epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0) && (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId())) && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id())) && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id())) && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id())) && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id())) && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id())) && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id())) && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id())) && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id())) && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId())) && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || EpbPosLogicEx.checkMcGroup(epbPosSetting.orgId, posmcitembuy.getMcgrpId(), epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2, epbPosLine.structEpbPosLine.stkattr3, epbPosLine.structEpbPosLine.stkattr4, epbPosLine.structEpbPosLine.stkattr5, epbPosLine.structEpbPosLine.brandId, epbPosLine.structEpbPosLine.cat1Id, epbPosLine.structEpbPosLine.cat2Id, epbPosLine.structEpbPosLine.cat3Id, epbPosLine.structEpbPosLine.cat4Id, epbPosLine.structEpbPosLine.cat5Id, epbPosLine.structEpbPosLine.cat6Id, epbPosLine.structEpbPosLine.cat7Id, epbPosLine.structEpbPosLine.cat8Id))) {
                                                        // An exactly equal negative quantity consumes the
                                                        // whole return line. A line more negative than still
                                                        // required is split so that line n holds exactly the
                                                        // required quantity.
                                                        if (epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) == 0) {
                                                            epbPosLine.structEpbPosLine.headFlg = epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : epbPosLine.structEpbPosLine.headFlg;
                                                            epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                            epbPosLine.structEpbPosLine.mcId = mcId;
                                                            epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                            epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                            epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : epbPosLine.structEpbPosLine.vipDiscFlg;
                                                            stkQty = stkQty.subtract(epbPosLine.structEpbPosLine.stkQty);
                                                        } else if (epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) < 0) {
                                                            EpbPosLine epbPosLineTemp = new EpbPosLine();
                                                            epbPosLineTemp = epbPosLine;
                                                            listSize++;
                                                            addPosLine();
                                                            insertPosLineToList(n + 1);
                                                            getPosLine(n + 1);
                                                            EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, epbPosLine.structEpbPosLine);
                                                            epbPosLine.structEpbPosLine.stkQty = epbPosLine.structEpbPosLine.stkQty.subtract(stkQty);
                                                            epbPosLine.calDocumentLineTotal();
                                                            epbPosLine.calDocumentLineTotalAfterDisc();
                                                            getPosLine(n);
                                                            epbPosLine.structEpbPosLine.stkQty = stkQty;
                                                            epbPosLine.structEpbPosLine.headFlg = epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : epbPosLine.structEpbPosLine.headFlg;
                                                            epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                            epbPosLine.structEpbPosLine.mcId = mcId;
                                                            epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                            epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                            epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                            epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                            epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                            epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                            epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : epbPosLine.structEpbPosLine.vipDiscFlg;
                                                            epbPosLine.structEpbPosLine.depositRef = "";
                                                            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                            epbPosLine.calDocumentLineTotal();
                                                            epbPosLine.calDocumentLineTotalAfterDisc();
                                                            stkQty = BigDecimal.ZERO;
                                                            match = true;
                                                            break;
                                                        }
                                                        // Both quantities are negative, so the requirement
                                                        // is met once the remaining stkQty has risen to zero
                                                        // or above.
                                                        if (stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                                            match = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                match = true;
                                            }
                                            // Only a matched buy row moves on to the next one. All
                                            // buy rows have to match for the campaign to hold.
                                            if (match) {
                                                m++;
                                                continue;
                                            }
                                            //buy的条件不匹配，直接退出本次循环
                                            EpbPosLogicEx.recovery();
                                            // Information for the wizard is recorded only after
                                            // the last starting line has failed, so it is not
                                            // repeated for every line.
                                            if (i == listSize - 1) {
                                                setInfoOfCampaignForWizard("B", recKey);
                                            }
                                            // listSize is taken again from the list because
                                            // recovery() may have removed lines inserted by
                                            // splits.
                                            listSize = epbPosLineList.size();
                                            break;
                                        }
                                        // The continue applies to the loop over starting lines, so
                                        // the next line i is tried for the same campaign.
                                        if (!match) {
                                            continue;
                                        }
                                        if (subType.equals("C")) {
                                            // A negative bundle amount is taken as a direct
                                            // deduction. It is added as a separate discount line,
                                            // which is why listSize grows by one.
                                            if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) { //主单折扣（直接扣除）
                                                // If the deduction line cannot be created, the lines
                                                // are restored and the whole calculation is
                                                // abandoned.
                                                if (!EpbPosLogicEx.createVipDiscItem(mcId, subMcId, subMcRemark, bundleAmt, ptsFlg, headFlg, vipDiscFlg)) {
                                                    EpbPosLogicEx.recovery();
                                                    return false;
                                                }
                                                // The continue tries the next starting line, so the
                                                // same campaign can apply again to lines not yet
                                                // used.
                                                listSize++;
                                                continue;
                                            }
                                            //主单分摊
                                            if (!setLineTotalAftDiscForBundleSales(subMcId, bundleAmt, totalProportionAmtForBundleSales, totalProportionQtyForBundleSales)) {
                                                EpbPosLogicEx.recovery();
                                                return false;
                                            }
                                            continue;
                                        }
                                        //处理其他（非bundle sales）类型的camping赠品
                                        match = false;
                                        // The gift rows and the count of buy rows with a stock id
                                        // are loaded only once per campaign row. Later starting
                                        // lines reuse them.
                                        if (posmcitemcams == null || posmcitemcams.isEmpty()) {
                                            // Gift rows are ordered by quantity, largest first, so
                                            // the biggest gift requirement is tried first.
                                            posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(new Object[]{recKey}));
                                            camSize = posmcitemcams.size();
                                            // buyStkCount counts buy rows that name a specific
                                            // stock item. It is zero only when every buy row
                                            // matches by category, brand or group.
                                            Vector sizeVectors = EpbApplicationUtility.getSingleResult("SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND LENGTH(STK_ID) != 0", Arrays.asList(new Object[]{recKey}));
                                            buyStkCount = PosnFunction.objectCastToInteger(sizeVectors.get(0));
                                        }
                                        for (int m1 = 0; m1 < camSize; m1++) {
                                            PosMcItemCam posmcitemcam = (PosMcItemCam) posmcitemcams.get(m1);
                                            // Gift rows with a zero or negative quantity are
                                            // skipped, apart from the stop rule for "B" below.
                                            if (posmcitemcam.getQty().compareTo(BigDecimal.ZERO) > 0) {
                                                stkQty = BigDecimal.ZERO;
                                                totalStkQty = BigDecimal.ZERO;
                                                totalPrice = BigDecimal.ZERO;
                                                // Element 0 of the result is the total price and
                                                // element 1 the total quantity for this gift row.
                                                // The quantity is the amount to hand out across
                                                // matching lines.
                                                List<Object> list = getInfoOfCampaignDetail(recKey, posmcitemcam);
                                                totalPrice = (BigDecimal) list.get(0);
                                                totalStkQty = (BigDecimal) list.get(1);
                                                stkQty = totalStkQty;
                                                // A gift quantity of zero or less leaves the lines
                                                // unchanged.
                                                if (stkQty.compareTo(BigDecimal.ZERO) == 1) {
                                                    // The gift net price is rounded once before use, so
                                                    // every line gets the same value.
                                                    netPrice = EpbPosLogicEx.getRoundPrice(posmcitemcam.getNetPrice());
                                                    for (int n = 0; n < listSize; n++) {
                                                        getPosLine(n);
                                                        // The gift row criteria also check the five stock
                                                        // attributes, which the buy row check does not
                                                        // compare directly.
                                                        if ((epbPosLine.structEpbPosLine.mcId == null || epbPosLine.structEpbPosLine.mcId.equals("")) && (!"X".equals(epbPosLine.structEpbPosLine.lineType)) && ("N".equals(epbPosLine.structEpbPosLine.discType)) && (!"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingSalepbmc) || epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId)) && (posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals("") || posmcitemcam.getStkId().equals(epbPosLine.structEpbPosLine.stkId)) && (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") || posmcitemcam.getStkattr1().equals(epbPosLine.structEpbPosLine.stkattr1)) && (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") || posmcitemcam.getStkattr2().equals(epbPosLine.structEpbPosLine.stkattr2)) && (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") || posmcitemcam.getStkattr3().equals(epbPosLine.structEpbPosLine.stkattr3)) && (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") || posmcitemcam.getStkattr4().equals(epbPosLine.structEpbPosLine.stkattr4)) && (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") || posmcitemcam.getStkattr5().equals(epbPosLine.structEpbPosLine.stkattr5)) && (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") || posmcitemcam.getCat1Id().equals(epbPosLine.structEpbPosLine.cat1Id)) && (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") || posmcitemcam.getCat2Id().equals(epbPosLine.structEpbPosLine.cat2Id)) && (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") || posmcitemcam.getCat3Id().equals(epbPosLine.structEpbPosLine.cat3Id)) && (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") || posmcitemcam.getCat4Id().equals(epbPosLine.structEpbPosLine.cat4Id)) && (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") || posmcitemcam.getCat5Id().equals(epbPosLine.structEpbPosLine.cat5Id)) && (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") || posmcitemcam.getCat6Id().equals(epbPosLine.structEpbPosLine.cat6Id)) && (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") || posmcitemcam.getCat7Id().equals(epbPosLine.structEpbPosLine.cat7Id)) && (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") || posmcitemcam.getCat8Id().equals(epbPosLine.structEpbPosLine.cat8Id)) && (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") || posmcitemcam.getBrandId().equals(epbPosLine.structEpbPosLine.brandId)) && (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") || EpbPosLogicEx.checkMcGroup(epbPosSetting.orgId, posmcitemcam.getMcgrpId(), epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2, epbPosLine.structEpbPosLine.stkattr3, epbPosLine.structEpbPosLine.stkattr4, epbPosLine.structEpbPosLine.stkattr5, epbPosLine.structEpbPosLine.brandId, epbPosLine.structEpbPosLine.cat1Id, epbPosLine.structEpbPosLine.cat2Id, epbPosLine.structEpbPosLine.cat3Id, epbPosLine.structEpbPosLine.cat4Id, epbPosLine.structEpbPosLine.cat5Id, epbPosLine.structEpbPosLine.cat6Id, epbPosLine.structEpbPosLine.cat7Id, epbPosLine.structEpbPosLine.cat8Id))) {
                                                            // Splitting works the same way as for buy rows: line
                                                            // n keeps exactly the remaining gift quantity and
                                                            // the rest moves to a new line at n + 1.
                                                            if (epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                                                EpbPosLine epbPosLineTemp = new EpbPosLine();
                                                                epbPosLineTemp = epbPosLine;
                                                                listSize++;
                                                                addPosLine();
                                                                insertPosLineToList(n + 1);
                                                                getPosLine(n + 1);
                                                                EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, epbPosLine.structEpbPosLine);
                                                                epbPosLine.structEpbPosLine.stkQty = epbPosLine.structEpbPosLine.stkQty.subtract(stkQty);
                                                                epbPosLine.calDocumentLineTotal();
                                                                epbPosLine.calDocumentLineTotalAfterDisc();
                                                                getPosLine(n);
                                                                epbPosLine.structEpbPosLine.stkQty = stkQty;
                                                                epbPosLine.structEpbPosLine.headFlg = epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : epbPosLine.structEpbPosLine.headFlg;
                                                                epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                                epbPosLine.structEpbPosLine.mcId = mcId;
                                                                epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                                epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                                epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                                epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                                epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                                epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                                epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : epbPosLine.structEpbPosLine.vipDiscFlg;
                                                                epbPosLine.structEpbPosLine.depositRef = "";
                                                                epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                                                epbPosLine.calDocumentLineTotal();
                                                                epbPosLine.calDocumentLineTotalAfterDisc();
                                                                // pdtFlg "A" controls the total price. The split
                                                                // part gets the full remaining total price, and its
                                                                // net price and discount are then derived from that
                                                                // total.
                                                                if (posmcitemcam.getPdtFlg().toString().equals("A")) //总价控制
                                                                {
                                                                    epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(totalPrice);
                                                                    EpbPosLogicEx.setNetPriceByLineTotalAftDisc(); //根据折后的总金额来算折扣比例
                                                                    EpbPosLogicEx.setDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                                                                    epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                                    EpbPosLogicEx.setDisc();
                                                                    epbPosLine.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                                                                    epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                    epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                                    epbPosLine.calDocumentLineTotalAfterDisc();
                                                                } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                                                                    epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                    epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                    epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
                                                                    epbPosLine.calDocumentLineTotalAfterDisc();
                                                                }
                                                                // The split line took the whole remaining gift
                                                                // quantity, so this gift row is complete.
                                                                stkQty = BigDecimal.ZERO;
                                                                break;
                                                            }
                                                            epbPosLine.structEpbPosLine.headFlg = epbPosLine.structEpbPosLine.headFlg.equals("Y") ? headFlg : epbPosLine.structEpbPosLine.headFlg;
                                                            epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                                            epbPosLine.structEpbPosLine.mcId = mcId;
                                                            epbPosLine.structEpbPosLine.subMcId = subMcId;
                                                            epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                                            epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                                            epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                                            epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                                            epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
                                                            epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : epbPosLine.structEpbPosLine.vipDiscFlg;
                                                            // The line's quantity is taken from what the gift
                                                            // row still needs. A result of zero or less ends
                                                            // this gift row.
                                                            stkQty = stkQty.subtract(epbPosLine.structEpbPosLine.stkQty);
                                                            //查找单品中净价最低的Cam单品。
                                                            if (appCode.equals("POSCAM5N") && (posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals("")) && buyStkCount == 0) {
                                                                int minNetPriceLineNo = n;
                                                                BigDecimal minNetPrice = epbPosLine.structEpbPosLine.netPrice;
                                                                BigDecimal minStkQty = epbPosLine.structEpbPosLine.stkQty;
                                                                Stkmas camStkmas = new Stkmas();
                                                                camStkmas.setStkId(epbPosLine.structEpbPosLine.stkId);
                                                                camStkmas.setBrandId(epbPosLine.structEpbPosLine.brandId);
                                                                camStkmas.setCat1Id(epbPosLine.structEpbPosLine.cat1Id);
                                                                camStkmas.setCat2Id(epbPosLine.structEpbPosLine.cat2Id);
                                                                camStkmas.setCat3Id(epbPosLine.structEpbPosLine.cat3Id);
                                                                camStkmas.setCat4Id(epbPosLine.structEpbPosLine.cat4Id);
                                                                camStkmas.setCat5Id(epbPosLine.structEpbPosLine.cat5Id);
                                                                camStkmas.setCat6Id(epbPosLine.structEpbPosLine.cat6Id);
                                                                camStkmas.setCat7Id(epbPosLine.structEpbPosLine.cat7Id);
                                                                camStkmas.setCat8Id(epbPosLine.structEpbPosLine.cat8Id);
                                                                camStkmas.setStkattr1Id(epbPosLine.structEpbPosLine.stkattr1);
                                                                camStkmas.setStkattr2Id(epbPosLine.structEpbPosLine.stkattr2);
                                                                camStkmas.setStkattr3Id(epbPosLine.structEpbPosLine.stkattr3);
                                                                camStkmas.setStkattr4Id(epbPosLine.structEpbPosLine.stkattr4);
                                                                camStkmas.setStkattr5Id(epbPosLine.structEpbPosLine.stkattr5);
                                                                // Every other line is compared against the cheapest
                                                                // candidate found so far, so minNetPrice only ever
                                                                // goes down.
                                                                for (int k = 0; k < listSize; k++) {
                                                                    if (k != n) {
                                                                        getPosLine(k);
                                                                        if ((mcId.equals(epbPosLine.structEpbPosLine.mcId == null ? "" : epbPosLine.structEpbPosLine.mcId) && subMcId.equals(epbPosLine.structEpbPosLine.subMcId == null ? "" : epbPosLine.structEpbPosLine.subMcId) && subMcRemark.equals(epbPosLine.structEpbPosLine.subMcRemark == null ? "" : epbPosLine.structEpbPosLine.subMcRemark) && epbPosLine.structEpbPosLine.stkQty.compareTo(minStkQty) == 0 && epbPosLine.structEpbPosLine.netPrice.compareTo(minNetPrice) < 0 && epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) > 0 && ((posmcitemcam.getPdtFlg().toString().equals("B") && epbPosLine.structEpbPosLine.netPrice.compareTo(netPrice) != 0) || (posmcitemcam.getPdtFlg().toString().equals("C") && epbPosLine.structEpbPosLine.discNum.compareTo(netPrice) != 0))) || (!posmcitemcam.getPdtFlg().toString().equals("B") && !posmcitemcam.getPdtFlg().toString().equals("C"))) {
                                                                            Stkmas buyStkmas = new Stkmas();
                                                                            buyStkmas.setStkId(epbPosLine.structEpbPosLine.stkId);
                                                                            buyStkmas.setBrandId(epbPosLine.structEpbPosLine.brandId);
                                                                            buyStkmas.setCat1Id(epbPosLine.structEpbPosLine.cat1Id);
                                                                            buyStkmas.setCat2Id(epbPosLine.structEpbPosLine.cat2Id);
                                                                            buyStkmas.setCat3Id(epbPosLine.structEpbPosLine.cat3Id);
                                                                            buyStkmas.setCat4Id(epbPosLine.structEpbPosLine.cat4Id);
                                                                            buyStkmas.setCat5Id(epbPosLine.structEpbPosLine.cat5Id);
                                                                            buyStkmas.setCat6Id(epbPosLine.structEpbPosLine.cat6Id);
                                                                            buyStkmas.setCat7Id(epbPosLine.structEpbPosLine.cat7Id);
                                                                            buyStkmas.setCat8Id(epbPosLine.structEpbPosLine.cat8Id);
                                                                            buyStkmas.setStkattr1Id(epbPosLine.structEpbPosLine.stkattr1);
                                                                            buyStkmas.setStkattr2Id(epbPosLine.structEpbPosLine.stkattr2);
                                                                            buyStkmas.setStkattr3Id(epbPosLine.structEpbPosLine.stkattr3);
                                                                            buyStkmas.setStkattr4Id(epbPosLine.structEpbPosLine.stkattr4);
                                                                            buyStkmas.setStkattr5Id(epbPosLine.structEpbPosLine.stkattr5);
                                                                            if (EpbPosLogicEx.chkReplaceCamWithBuy(epbPosSetting.orgId, posmcitemcam, camStkmas, buyStkmas)) {
                                                                                minNetPriceLineNo = k;
                                                                                minNetPrice = epbPosLine.structEpbPosLine.netPrice;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // The line chosen as cheapest becomes the current
                                                                // line, and the pricing below is applied to it
                                                                // instead of line n.
                                                                getPosLine(minNetPriceLineNo);
                                                            }

                                                            if (posmcitemcam.getPdtFlg().toString().equals("A")) //总价控制
                                                            {
                                                                // When the gift quantity is used up, this line takes
                                                                // whatever total price is left, so the parts add up
                                                                // to totalPrice exactly despite rounding. Before
                                                                // that point each line gets its share of netPrice by
                                                                // quantity. For example, 1 of 3 with a netPrice of
                                                                // 100 gives 33.3333333333 before rounding.
                                                                if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                                                    //剩余数量为零时，直接设置剩余的总价
                                                                    epbPosLine.structEpbPosLine.lineTotalAftDisc = totalPrice;
                                                                } else {
                                                                    // Divides to 10 places with HALF_UP, because an
                                                                    // unscaled BigDecimal division such as 1/3 would
                                                                    // throw.
                                                                    epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(epbPosLine.structEpbPosLine.stkQty.divide(totalStkQty, 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                                                }
                                                                EpbPosLogicEx.setNetPriceByLineTotalAftDisc(); //根据折后的总金额来算折扣比例
                                                                EpbPosLogicEx.setDisc();
                                                                // What remains of totalPrice is carried to the next
                                                                // line, so the last line absorbs the rounding
                                                                // difference.
                                                                totalPrice = totalPrice.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                                                                epbPosLine.structEpbPosLine.netPrice = netPrice;
                                                                EpbPosLogicEx.setDisc();
                                                                epbPosLine.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                                                                epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                EpbPosLogicEx.setNetPriceByDiscPercentage();
                                                                epbPosLine.calDocumentLineTotalAfterDisc();
                                                            } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                                                                epbPosLine.structEpbPosLine.discNum = netPrice;
                                                                epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                                                epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
                                                                epbPosLine.calDocumentLineTotalAfterDisc();
                                                            }
                                                            if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // subType1 decides when the gift rows count as met.
                                                    // "A" is met by the first gift row that has a
                                                    // positive quantity. "B" is met only once the last
                                                    // gift row has been processed. "C" is met by any
                                                    // processed gift row, and the remaining rows are
                                                    // still applied.
                                                    if (subType1.equals("A")
                                                            || subType1.equals("B") && m1 == camSize - 1
                                                            || subType1.equals("C")) {
                                                        match = true;
                                                    }
                                                    if (subType1.equals("A")) {
                                                        break;
                                                    }
                                                    continue;
                                                }
                                                // With "B", a gift row whose total quantity is not
                                                // positive stops the gift loop, so match is never
                                                // set.
                                                if (subType1.equals("B")) {
                                                    break;
                                                }
                                            }
                                        }
                                        // The campaign has been applied, so the loop over lines is
                                        // left. The do/while then starts a new pass from line 0.
                                        if (match) {
                                            break;
                                        }
                                        // No gift row was satisfied, so the buy-side marks and
                                        // splits for this starting line are undone as well.
                                        EpbPosLogicEx.recovery();
                                        if (i == listSize - 1) {
                                            setInfoOfCampaignForWizard("C", recKey);
                                        }
                                        listSize = epbPosLineList.size();
                                    }
                                    if (match) {
                                        match = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } while (i != listSize);
            }
            // Lines of the same item are merged again only when cmbPluFlg is "Y". This runs after
            // all splits made above.
            if (epbPosSetting.cmbPluFlg.equals("Y")) {
                EpbPosLogicEx.combinePosLine();
            }
            // Line pbMcId values and the document totals are refreshed before
            // calCampaignExceptHeadDisc2, which works on the updated totals.
            EpbPosLogicEx.refreshLinePbMcId();
            calDocumentMasTotal();
            calCampaignExceptHeadDisc2();
            return true;
        } catch (Throwable throwable) {
            // Any error rolls back to the last backup and reports the failure, and the method
            // returns false.
            EpbPosLogicEx.recovery();
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign failed");
            return false;
        }
    }


}
