package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;

    /**
     * Applies the first campaign of application POSCAM7N whose threshold the eligible head lines
     * reach and whose reward rows can all be placed. It returns false without touching any line
     * when the transaction type is neither "A" nor "G", and returns false after restoring the
     * lines when anything throws. Otherwise it returns true, whether or not a campaign was
     * applied.
     */
    public Boolean calCampaignExceptHeadDisc2() {
        try {
            if (!epbPosMas.transType.equals("A") && !epbPosMas.transType.equals("G")) {
                return false;
            }
            Boolean match = false;
            // Counts campaigns that reached their threshold. It decides whether the wizard gets an
            // "E" or an "L" message.
            int wizardFirstMatchTime = 0;
            BigDecimal totalPrice = BigDecimal.ZERO;
            // This index is shared by several loops and is read after the do-while and the while
            // loops finish.
            int i = 0;
            int buySize = 0;
            String mcId = "";
            BigDecimal recKey = null;
            String subMcId = "";
            String subMcRemark = "";
            String headFlg = "";
            String ptsFlg = "";
            String subType = "";
            String subType1 = "";
            String vipDiscFlg = "";
            String appCode = "";
            BigDecimal masRecKey = null;
            BigDecimal bundleAmt = BigDecimal.ZERO;
            String totalType = "A";
            String camLocId = "";
            String camDocId = "";
            BigDecimal camRecKey = null;
            Date docDate = EpbPosLogicEx.getDocDate();
            boolean todayIsValidBirthday = EpbPosLogicEx.todayIsVipValidBirthday(docDate);
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            // Formatting and then parsing back drops the time of day, so the campaign date range
            // is compared at day granularity. The time window is checked separately against the
            // "HH:mm" string.
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);
            // The nine bound values must stay in the order of the placeholders: two dates, two
            // times, org, then shop and class for type AA, shop for BB and class for CC.
            // Birthday-only campaigns are filtered out unless today is the VIP's valid birthday.
            // The ORDER BY decides which campaign wins, because the loop stops at the first full
            // match: lowest priority number first, then the highest threshold, then the newest
            // document.
            List<Vector> results = EpbApplicationUtility.getResultList(
                    "SELECT A.MC_ID, B.REC_KEY, B.SUB_MC_ID, B.REMARK, B.HEAD_FLG, B.SUB_TYPE, B.SUB_TYPE1, B.NET_PRICE, B.PTS_FLG, B.VIP_DISC_FLG, A.APP_CODE, A.REC_KEY, B.TOTAL_TYPE, A.LOC_ID,A.DOC_ID"
                            + " FROM POS_MC_MAS_VIEW A, POS_MC_ITEM B WHERE A.REC_KEY = B.MAS_REC_KEY"
                            + " AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND A.ORG_ID >= ?"
                            + " AND A.APP_CODE  = 'POSCAM7N' AND B.NET_PRICE > 0"
                            + " AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID= ? ) "
                            + "OR (A.TYPE='BB' AND A.SHOP_ID = ? ) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) "
                            + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ")
                            + "ORDER BY B.PRIORITY_NO ASC, B.NET_PRICE DESC, A.DOC_DATE DESC",
                    Arrays.asList(currDate, currDate, currTime, currTime, this.epbPosSetting.orgId,
                            this.epbPosSetting.shopId,epbPosMas.vipClassId,this.epbPosSetting.shopId, epbPosMas.vipClassId));
            for (Iterator iterator = results.iterator(); iterator.hasNext();) {
                // A snapshot is taken before each campaign row changes any line. Every campaign
                // that fails to match calls recovery so that the next row starts from the
                // untouched lines.
                EpbPosLogicEx.backup();
                Vector row = (Vector) iterator.next();
                mcId = row.get(0) == null ? "" : row.get(0).toString();
                recKey = row.get(1) == null ? BigDecimal.ZERO : (BigDecimal) row.get(1);
                subMcId = row.get(2) == null ? "" : row.get(2).toString();
                subMcRemark = row.get(3) == null ? "" : row.get(3).toString();
                headFlg = row.get(4) == null ? "" : row.get(4).toString();
                subType = row.get(5) == null ? "" : row.get(5).toString();
                subType1 = row.get(6) == null ? "" : row.get(6).toString();
                try {
                    // A value that cannot be cast to BigDecimal is treated as a zero threshold,
                    // and the row is then skipped.
                    bundleAmt = (BigDecimal) row.get(7);
                } catch (Exception ex) {
                    bundleAmt = BigDecimal.ZERO;
                }
                ptsFlg = row.get(8).toString();
                vipDiscFlg = row.get(9) == null ? "" : row.get(9).toString();
                appCode = row.get(10) == null ? "" : row.get(10).toString();
                masRecKey = row.get(11) == null ? BigDecimal.ZERO : (BigDecimal) row.get(11);
                totalType = row.get(12) == null ? "" : row.get(12).toString();
                // An empty total type counts as "A".
                totalType = totalType.equals("") ? "A" : totalType;
                camRecKey = masRecKey;
                camLocId = row.get(13) == null ? "" : row.get(13).toString();
                camDocId = row.get(14) == null ? "" : row.get(14).toString();
                System.out.println("----subMcId:" + subMcId + "," + bundleAmt);
                // Campaigns with no positive threshold amount are skipped, even though the query
                // already asks for a net price above zero.
                if (bundleAmt.compareTo(BigDecimal.ZERO) <= 0) {
                    continue;
                }
                totalPrice = BigDecimal.ZERO;
                boolean existFindAnyItems = false;

                List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(
                        PosMcItemBuy.class,
                        "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ", Arrays.asList(recKey));
                // With no buy rows, every eligible line counts toward the threshold.
                buySize = posmcitembuys.size();
                match = false;
                int listSize = epbPosLineList.size();
                // The inner for loop always leaves i equal to listSize, so this do-while body runs
                // exactly once.
                do {
                    for (i = 0; i < listSize; ++i) {
                        this.getPosLine(i);
                        // A line is eligible for the threshold only if it is a head line ("Y")
                        // with discount type "N". It must also either be allowed by the
                        // include-other setting, or have no campaign id and, when the
                        // sale-PB-campaign setting is "Y", no PB campaign id.
                        if (epbPosLine.structEpbPosLine.headFlg != null && epbPosLine.structEpbPosLine.headFlg.equals("Y")
                                && ("Y".equals(epbPosSetting.appSettingCam7InclOther) || (epbPosLine.structEpbPosLine.mcId == null || epbPosLine.structEpbPosLine.mcId.equals(""))
                                && (!"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingSalepbmc) || epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId)))
                                && epbPosLine.structEpbPosLine.discType.equals("N")) {
                            boolean isFind = false;
                            // Buy filters apply only for total types "A" and "B". A filter field
                            // that is null or empty matches anything. Every non-empty field must
                            // equal the line's value, and the first buy row that matches is
                            // enough.
                            if (buySize > 0 && (totalType.equals("A") || totalType.equals("B"))) {
                                for (PosMcItemBuy posMcItemBuy : posmcitembuys) {
                                    if ((posMcItemBuy.getStkId() != null && !posMcItemBuy.getStkId().equals("") && !epbPosLine.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId())) || //stk id不等则continue
                                            (posMcItemBuy.getBrandId() != null && !posMcItemBuy.getBrandId().equals("") && !epbPosLine.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId())) || //brand不等
                                            (posMcItemBuy.getCat1Id() != null && !posMcItemBuy.getCat1Id().equals("") && !epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id())) ||//cat1不等
                                            (posMcItemBuy.getCat2Id() != null && !posMcItemBuy.getCat2Id().equals("") && !epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id())) ||
                                            (posMcItemBuy.getCat3Id() != null && !posMcItemBuy.getCat3Id().equals("") && !epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id())) ||
                                            (posMcItemBuy.getCat4Id() != null && !posMcItemBuy.getCat4Id().equals("") && !epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id())) ||
                                            (posMcItemBuy.getCat5Id() != null && !posMcItemBuy.getCat5Id().equals("") && !epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id())) ||
                                            (posMcItemBuy.getCat6Id() != null && !posMcItemBuy.getCat6Id().equals("") && !epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id())) ||
                                            (posMcItemBuy.getCat7Id() != null && !posMcItemBuy.getCat7Id().equals("") && !epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id())) ||
                                            (posMcItemBuy.getCat8Id() != null && !posMcItemBuy.getCat8Id().equals("") && !epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id())) ||
                                            (posMcItemBuy.getMcgrpId() != null && !posMcItemBuy.getMcgrpId().equals("") && !EpbPosLogicEx.checkMcGroup(epbPosSetting.orgId,
                                                    posMcItemBuy.getMcgrpId(), epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2,
                                                    epbPosLine.structEpbPosLine.stkattr3, epbPosLine.structEpbPosLine.stkattr4, epbPosLine.structEpbPosLine.stkattr5,
                                                    epbPosLine.structEpbPosLine.brandId, epbPosLine.structEpbPosLine.cat1Id, epbPosLine.structEpbPosLine.cat2Id, epbPosLine.structEpbPosLine.cat3Id,
                                                    epbPosLine.structEpbPosLine.cat4Id, epbPosLine.structEpbPosLine.cat5Id, epbPosLine.structEpbPosLine.cat6Id, epbPosLine.structEpbPosLine.cat7Id,
                                                    epbPosLine.structEpbPosLine.cat8Id))) {
                                        continue;
                                    }
                                    isFind = true;
                                    if (totalType.equals("B")) {
                                        existFindAnyItems = true;
                                    }
                                    break;
                                }
                            }
                            // Type "A" adds a line only when it passed a buy filter or there are
                            // no buy rows. Types "B" and "C" add every eligible line. The line is
                            // tagged with this campaign in its headExcessAmt fields, and that tag
                            // drives both the skip test and the fallback pass below.
                            if (buySize == 0 || isFind || totalType.equals("C") || totalType.equals("B")) {
                                totalPrice = totalPrice.add(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                epbPosLine.structEpbPosLine.headExcessAmtHeadFlg = headFlg;
                                epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                epbPosLine.structEpbPosLine.headExcessAmtMcId = mcId;
                                epbPosLine.structEpbPosLine.headExcessAmtSubMcId = subMcId;
                                epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark = subMcRemark;
                                // The campaign's VIP discount flag replaces the line's flag only
                                // when the line's flag is currently "Y".
                                epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")? vipDiscFlg:epbPosLine.structEpbPosLine.vipDiscFlg;
                                epbPosLine.structEpbPosLine.depositRef = "";
                                epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                // The threshold is reached once the running total is at least
                                // bundleAmt. For example, with a bundle of 100, lines of 60 and
                                // then 50 bring the total to 110 and set match. Type "B" also
                                // needs at least one line to have passed a buy filter.
                                if (totalPrice.compareTo(bundleAmt) >= 0 && ( !totalType.equals("B") || ( existFindAnyItems && totalType.equals(
                                        "B") ) )) {
                                    match = true;
                                }
                            }
                        }
                    }
                } while (i != listSize);
                // Reaching the threshold is not enough: match is set true again only if the
                // campaign has reward rows with a quantity above zero. Each of those rows must
                // then find lines, or the campaign is dropped.
                if (match) {
                    wizardFirstMatchTime++;
                    // This resets match, so only the existence of reward rows can turn it back on.
                    match = false;
                    List<PosMcItemCam> posMcItemCams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class,
                            "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? AND QTY > 0", Arrays.asList(recKey));
                    if (posMcItemCams != null && posMcItemCams.size() > 0) {
                        match = true;
                    }
                    // Reward rows are applied to lines in ascending net price order, so the
                    // cheapest qualifying items receive the reward.
                    List<Integer> sortList = EpbPosLogicEx.getPoslineOrderByNetPriceAsc();
                    List<Integer> exceptionList = new ArrayList<Integer>();
                    for (PosMcItemCam posMcItemCam : posMcItemCams) {
                        BigDecimal stkQty = posMcItemCam.getQty();
                        boolean isFind = false;
                        // The reward quantity is used up across as many lines as needed. Each pass
                        // scans the sorted lines once.
                        while (stkQty.compareTo(BigDecimal.ZERO) > 0) {
                            for (i = 0; i < listSize; ++i) {
                                int k = sortList.get(i);
                                this.getPosLine(k);
                                // This first pass uses only lines that were not counted toward the
                                // threshold and carry no campaign yet. It also requires head flag
                                // "Y", discount type "N" and a positive quantity. Every non-empty
                                // filter field of the reward row must match the line.
                                if (epbPosLine.structEpbPosLine.headFlg == null
                                        || !epbPosLine.structEpbPosLine.headFlg.equals("Y")
                                        || (epbPosLine.structEpbPosLine.mcId != null && !epbPosLine.structEpbPosLine.mcId.equals("")
                                        || "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingSalepbmc) && epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(epbPosLine.structEpbPosLine.pbMcId))
                                        || epbPosLine.structEpbPosLine.headExcessAmtMcId != null && !epbPosLine.structEpbPosLine.headExcessAmtMcId.equals("")
                                        || !epbPosLine.structEpbPosLine.discType.equals("N") || epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) <= 0
                                        || (posMcItemCam.getStkId() != null && !posMcItemCam.getStkId().equals("") && !epbPosLine.structEpbPosLine.stkId.equals(posMcItemCam.getStkId()))
                                        || (posMcItemCam.getBrandId() != null && !posMcItemCam.getBrandId().equals("") && !epbPosLine.structEpbPosLine.brandId.equals(posMcItemCam.getBrandId()))
                                        || (posMcItemCam.getCat1Id() != null && !posMcItemCam.getCat1Id().equals("") && !epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemCam.getCat1Id()))
                                        || (posMcItemCam.getCat2Id() != null && !posMcItemCam.getCat2Id().equals("") && !epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemCam.getCat2Id()))
                                        || (posMcItemCam.getCat3Id() != null && !posMcItemCam.getCat3Id().equals("") && !epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemCam.getCat3Id()))
                                        || (posMcItemCam.getCat4Id() != null && !posMcItemCam.getCat4Id().equals("") && !epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemCam.getCat4Id()))
                                        || (posMcItemCam.getCat5Id() != null && !posMcItemCam.getCat5Id().equals("") && !epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemCam.getCat5Id()))
                                        || (posMcItemCam.getCat6Id() != null && !posMcItemCam.getCat6Id().equals("") && !epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemCam.getCat6Id()))
                                        || (posMcItemCam.getCat7Id() != null && !posMcItemCam.getCat7Id().equals("") && !epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemCam.getCat7Id()))
                                        || (posMcItemCam.getCat8Id() != null && !posMcItemCam.getCat8Id().equals("") && !epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemCam.getCat8Id()))
                                        || (posMcItemCam.getMcgrpId() != null
                                        && !posMcItemCam.getMcgrpId().equals("")
                                        && !EpbPosLogicEx.checkMcGroup(epbPosSetting.orgId, posMcItemCam.getMcgrpId(), epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2, epbPosLine.structEpbPosLine.stkattr3, epbPosLine.structEpbPosLine.stkattr4, epbPosLine.structEpbPosLine.stkattr5, epbPosLine.structEpbPosLine.brandId, epbPosLine.structEpbPosLine.cat1Id, epbPosLine.structEpbPosLine.cat2Id, epbPosLine.structEpbPosLine.cat3Id, epbPosLine.structEpbPosLine.cat4Id, epbPosLine.structEpbPosLine.cat5Id, epbPosLine.structEpbPosLine.cat6Id, epbPosLine.structEpbPosLine.cat7Id, epbPosLine.structEpbPosLine.cat8Id))) {
                                    continue;
                                }
                                // The line quantity equals the remaining reward quantity, so the
                                // whole line takes the reward and the row is fully used.
                                if(epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty)==0){

                                        epbPosLine.structEpbPosLine.headExcessAmtHeadFlg = headFlg;
                                        epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        epbPosLine.structEpbPosLine.mcId = mcId;
                                        epbPosLine.structEpbPosLine.subMcId = subMcId;
                                        epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                        epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;

                                        epbPosLine.structEpbPosLine.headExcessAmtMcId = mcId;
                                        epbPosLine.structEpbPosLine.headExcessAmtSubMcId = subMcId;
                                        epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark = subMcRemark;
                                        epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")? vipDiscFlg:epbPosLine.structEpbPosLine.vipDiscFlg;
                                        epbPosLine.structEpbPosLine.depositRef = "";
                                        epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                        BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice();
                                        // The pdtFlg value decides how netPrice is used. "A"
                                        // treats it as the line total after discount, "B" as the
                                        // unit net price, "C" as a percentage discount, and "D" as
                                        // an amount taken off the unit net price.
                                        if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                            epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                            EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                            EpbPosLogicEx.setDisc();
                                        } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                            epbPosLine.structEpbPosLine.netPrice = netPrice;
                                            EpbPosLogicEx.setDisc();

                                            epbPosLine.calDocumentLineTotalAfterDisc();

                                        } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                            epbPosLine.structEpbPosLine.discNum = netPrice;
                                            epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                            epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (posMcItemCam.getPdtFlg().
                                                toString().equals("D")) {
                                            epbPosLine.structEpbPosLine.
                                                    discNum = netPrice;
                                            epbPosLine.structEpbPosLine.
                                                    discChr = netPrice + "%";
                                            epbPosLine.structEpbPosLine.
                                                    netPrice = epbPosLine.
                                                    structEpbPosLine.netPrice.
                                                    subtract(netPrice);
                                            epbPosLine.
                                                    calDocumentLineTotalAfterDisc();
                                        }
                                        // Setting the remaining quantity to zero ends the while
                                        // loop for this reward row.
                                        stkQty = BigDecimal.ZERO;
                                        isFind = true;
                                        exceptionList.add(k);
                                    }
                                else if(epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty)>0){
                                    // split the line: the inserted copy keeps the quantity outside the campaign
                                    EpbPosLine epbPosLineTemp = new EpbPosLine();
                                    epbPosLineTemp = epbPosLine;
                                    listSize++;
                                    addPosLine();
                                    insertPosLineToList(k+1);
                                    getPosLine(k+1);
                                    sortList = EpbPosLogicEx.getPoslineOrderByNetPriceAsc();
                                    EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine,epbPosLine.structEpbPosLine);
                                    // The copy's quantity is the original quantity minus the
                                    // reward quantity, and its totals are recalculated for that
                                    // quantity.
                                    epbPosLine.structEpbPosLine.stkQty = epbPosLine.structEpbPosLine.stkQty.subtract(stkQty);
                                    epbPosLine.calDocumentLineTotal();
                                    epbPosLine.calDocumentLineTotalAfterDisc();
                                    this.getPosLine(k);
                                    epbPosLine.structEpbPosLine.stkQty = stkQty;
                                    epbPosLine.structEpbPosLine.headExcessAmtHeadFlg = headFlg;
                                    epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                    epbPosLine.structEpbPosLine.mcId = mcId;
                                    epbPosLine.structEpbPosLine.subMcId = subMcId;
                                    epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                    epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                    epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                    epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                    epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;

                                    epbPosLine.structEpbPosLine.headExcessAmtMcId = mcId;
                                    epbPosLine.structEpbPosLine.headExcessAmtSubMcId = subMcId;
                                    epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark = subMcRemark;
                                    epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")? vipDiscFlg:epbPosLine.structEpbPosLine.vipDiscFlg;
                                    epbPosLine.structEpbPosLine.depositRef = "";
                                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                    epbPosLine.calDocumentLineTotal();
                                    BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice();
                                    if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                        epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                        EpbPosLogicEx.setDisc();
                                    } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                        epbPosLine.structEpbPosLine.netPrice = netPrice;
                                        EpbPosLogicEx.setDisc();

                                        epbPosLine.calDocumentLineTotalAfterDisc();

                                    } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                        epbPosLine.structEpbPosLine.discNum = netPrice;
                                        epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                        EpbPosLogicEx.setNetPriceByDiscPercentage();
                                        epbPosLine.calDocumentLineTotalAfterDisc();
                                    } else if (posMcItemCam.getPdtFlg().
                                            toString().equals("D")) {
                                        epbPosLine.structEpbPosLine.
                                                discNum = netPrice;
                                        epbPosLine.structEpbPosLine.
                                                discChr = netPrice + "%";
                                        epbPosLine.structEpbPosLine.
                                                netPrice = epbPosLine.
                                                structEpbPosLine.netPrice.
                                                subtract(netPrice);
                                        epbPosLine.
                                                calDocumentLineTotalAfterDisc();
                                    }
                                    stkQty = BigDecimal.ZERO;
                                    isFind = true;
                                    // Both halves of the split are recorded, so the fallback pass
                                    // below does not pick them up.
                                    exceptionList.add(k);
                                    exceptionList.add(k + 1);
                                }
                                else{
                                epbPosLine.structEpbPosLine.
                                        headExcessAmtHeadFlg = headFlg;
                                epbPosLine.structEpbPosLine.ptsFlg =
                                        ptsFlg;
                                epbPosLine.structEpbPosLine.mcId = mcId;
                                epbPosLine.structEpbPosLine.
                                        subMcId = subMcId;
                                epbPosLine.structEpbPosLine.
                                        subMcRemark = subMcRemark;
                                epbPosLine.structEpbPosLine.
                                        pbcamCode = appCode;
                                epbPosLine.structEpbPosLine.
                                        pbcamLocId = camLocId;
                                epbPosLine.structEpbPosLine.
                                        pbcamDocId = camDocId;
                                epbPosLine.structEpbPosLine.
                                        pbcamRecKey = camRecKey;

                                epbPosLine.structEpbPosLine.
                                        headExcessAmtMcId = mcId;
                                epbPosLine.structEpbPosLine.
                                        headExcessAmtSubMcId = subMcId;
                                epbPosLine.structEpbPosLine.
                                        headExcessAmtSubMcRemark =
                                        subMcRemark;
                                epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")? vipDiscFlg:epbPosLine.structEpbPosLine.vipDiscFlg;
                                epbPosLine.structEpbPosLine.
                                        depositRef = "";
                                epbPosLine.structEpbPosLine.deposit =
                                        BigDecimal.ZERO;
                                BigDecimal netPrice = posMcItemCam.
                                        getNetPrice() == null ?
                                        BigDecimal.ZERO : posMcItemCam.
                                        getNetPrice();
                                if (posMcItemCam.getPdtFlg().toString().
                                        equals("A")) {
                                    // The line's share of a row-level amount is its quantity
                                    // divided by the reward quantity, at 10 decimal places, times
                                    // netPrice. For example, 1 of 3 units at 90 gives 30.
                                    epbPosLine.structEpbPosLine.
                                            lineTotalAftDisc =
                                                    EpbPosLogicEx.
                                                    getRoundLineTotalAftDisc(
                                                    epbPosLine.
                                                    structEpbPosLine.
                                                    stkQty.divide(
                                                    posMcItemCam.
                                                    getQty(),
                                                    10,
                                                    RoundingMode.
                                                    HALF_UP).
                                                            multiply(
                                                    netPrice));
                                    epbPosLine.structEpbPosLine.
                                            lineTotalAftDisc =
                                                    totalPrice;
                                    EpbPosLogicEx.
                                            setNetPriceByLineTotalAftDisc();
                                    EpbPosLogicEx.setDisc();
                                } else if (posMcItemCam.getPdtFlg().
                                        toString().equals("B")) {
                                    epbPosLine.structEpbPosLine.netPrice =
                                            netPrice;
                                    EpbPosLogicEx.setDisc();

                                    epbPosLine.
                                            calDocumentLineTotalAfterDisc();

                                } else if (posMcItemCam.getPdtFlg().
                                        toString().equals("C")) {
                                    epbPosLine.structEpbPosLine.discNum =
                                            netPrice;
                                    epbPosLine.structEpbPosLine.discChr =
                                            netPrice + "%";
                                    EpbPosLogicEx.setNetPriceByDiscPercentage();
                                    epbPosLine.
                                            calDocumentLineTotalAfterDisc();
                                } else if (posMcItemCam.getPdtFlg().
                                        toString().equals("D")) {
                                    epbPosLine.structEpbPosLine.
                                            discNum = netPrice;
                                    epbPosLine.structEpbPosLine.
                                            discChr = netPrice + "%";
                                    epbPosLine.structEpbPosLine.
                                            netPrice = epbPosLine.
                                            structEpbPosLine.netPrice.
                                            subtract(netPrice);
                                    epbPosLine.
                                            calDocumentLineTotalAfterDisc();
                                }
                                // The quantity still owed is reduced by what this line absorbed.
                                // If some remains, the scan continues. Otherwise it breaks out of
                                // the for loop.
                                stkQty = stkQty.subtract(epbPosLine.structEpbPosLine.stkQty);
                                exceptionList.add(k);
                                if(stkQty.compareTo(BigDecimal.ZERO)>0){
                                    continue;
                                }
                                }
                                break;
                            }
                            // A full pass that placed nothing ends the while loop, so a reward
                            // that no line can absorb does not loop forever.
                            if(i == listSize){
                                break;
                            }
                        }
                        // Fallback: the reward may be taken from lines already counted toward this
                        // same campaign's threshold. Those lines are matched on campaign id,
                        // sub-id and remark, with null treated as empty.
                        if(!isFind){
                            for (i = 0; i < listSize; i++) {
                                if (exceptionList.contains(i)) {
                                    continue;
                                }
                                int k = sortList.get(i);
                                this.getPosLine(k);
                                if (epbPosLine.structEpbPosLine.headFlg != null && epbPosLine.structEpbPosLine.headFlg.equals("Y")
                                        && (epbPosLine.structEpbPosLine.mcId == null || "".equals(epbPosLine.structEpbPosLine.mcId))
                                        && epbPosLine.structEpbPosLine.headExcessAmtMcId != null
                                        && epbPosLine.structEpbPosLine.headExcessAmtMcId.equals(mcId)
                                        && (epbPosLine.structEpbPosLine.headExcessAmtSubMcId == null ? "" : epbPosLine.structEpbPosLine.headExcessAmtSubMcId).equals(subMcId == null ? "" : subMcId)
                                        && (epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark == null ? "" : epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark).equals(subMcRemark == null ? "" : subMcRemark)
                                        && epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) > 0
                                        && (posMcItemCam.getStkId() == null || posMcItemCam.getStkId().equals("") || epbPosLine.structEpbPosLine.stkId.equals(posMcItemCam.getStkId()))
                                        && (posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("") || epbPosLine.structEpbPosLine.brandId.equals(posMcItemCam.getBrandId()))
                                        && (posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("") || epbPosLine.structEpbPosLine.cat1Id.equals(posMcItemCam.getCat1Id()))
                                        && (posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("") || epbPosLine.structEpbPosLine.cat2Id.equals(posMcItemCam.getCat2Id()))
                                        && (posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("") || epbPosLine.structEpbPosLine.cat3Id.equals(posMcItemCam.getCat3Id()))
                                        && (posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("") || epbPosLine.structEpbPosLine.cat4Id.equals(posMcItemCam.getCat4Id()))
                                        && (posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("") || epbPosLine.structEpbPosLine.cat5Id.equals(posMcItemCam.getCat5Id()))
                                        && (posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("") || epbPosLine.structEpbPosLine.cat6Id.equals(posMcItemCam.getCat6Id()))
                                        && (posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("") || epbPosLine.structEpbPosLine.cat7Id.equals(posMcItemCam.getCat7Id()))
                                        && (posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("") || epbPosLine.structEpbPosLine.cat8Id.equals(posMcItemCam.getCat8Id()))
                                        && (posMcItemCam.getMcgrpId() == null || posMcItemCam.getMcgrpId().equals("") || EpbPosLogicEx.checkMcGroup(epbPosSetting.orgId, posMcItemCam.getMcgrpId(), epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2, epbPosLine.structEpbPosLine.stkattr3, epbPosLine.structEpbPosLine.stkattr4, epbPosLine.structEpbPosLine.stkattr5,
                                                epbPosLine.structEpbPosLine.brandId, epbPosLine.structEpbPosLine.cat1Id, epbPosLine.structEpbPosLine.cat2Id, epbPosLine.structEpbPosLine.cat3Id, epbPosLine.structEpbPosLine.cat4Id, epbPosLine.structEpbPosLine.cat5Id, epbPosLine.structEpbPosLine.cat6Id, epbPosLine.structEpbPosLine.cat7Id, epbPosLine.structEpbPosLine.cat8Id))) {

                                    if (epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) == 0) {
                                        // Unless the include-self setting is "Y", a counted line
                                        // may become a reward line only if the remaining total
                                        // still reaches the threshold. For example, with a total
                                        // of 150, a bundle of 100 and a line of 40, the remaining
                                        // 110 is allowed.
                                        if(!epbPosSetting.appSettingCam7InclSelf.equals("Y") && totalPrice.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc).compareTo(bundleAmt) < 0 )continue;
                                        totalPrice = totalPrice.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc);

                                        epbPosLine.structEpbPosLine.
                                                headExcessAmtHeadFlg =
                                                headFlg;
                                        epbPosLine.structEpbPosLine.ptsFlg =
                                                ptsFlg;
                                        epbPosLine.structEpbPosLine.mcId = mcId;
                                        epbPosLine.structEpbPosLine.
                                                subMcId = subMcId;
                                        epbPosLine.structEpbPosLine.
                                                subMcRemark = subMcRemark;
                                        epbPosLine.structEpbPosLine.
                                                pbcamCode = appCode;
                                        epbPosLine.structEpbPosLine.
                                                pbcamLocId = camLocId;
                                        epbPosLine.structEpbPosLine.
                                                pbcamDocId = camDocId;
                                        epbPosLine.structEpbPosLine.
                                                pbcamRecKey = camRecKey;

                                        epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")? vipDiscFlg:epbPosLine.structEpbPosLine.vipDiscFlg;
                                        epbPosLine.structEpbPosLine.
                                                depositRef = "";
                                        epbPosLine.structEpbPosLine.deposit =
                                                BigDecimal.ZERO;

                                        BigDecimal netPrice = posMcItemCam.
                                                getNetPrice() == null ?
                                                BigDecimal.ZERO :
                                                posMcItemCam.getNetPrice();

                                        if (posMcItemCam.getPdtFlg().toString().
                                                equals("A")) {
                                            epbPosLine.structEpbPosLine.
                                                    lineTotalAftDisc = netPrice;
                                            EpbPosLogicEx.
                                                    setNetPriceByLineTotalAftDisc();
                                            EpbPosLogicEx.setDisc();
                                        } else if (posMcItemCam.getPdtFlg().
                                                toString().equals("B")) {
                                            epbPosLine.structEpbPosLine.netPrice =
                                                    netPrice;
                                            EpbPosLogicEx.setDisc();

                                            epbPosLine.
                                                    calDocumentLineTotalAfterDisc();

                                        } else if (posMcItemCam.getPdtFlg().
                                                toString().equals("C")) {
                                            epbPosLine.structEpbPosLine.discNum =
                                                    netPrice;
                                            epbPosLine.structEpbPosLine.discChr =
                                                    netPrice + "%";
                                            EpbPosLogicEx.
                                                    setNetPriceByDiscPercentage();
                                            epbPosLine.
                                                    calDocumentLineTotalAfterDisc();
                                        } else if (posMcItemCam.getPdtFlg().
                                                toString().equals("D")) {
                                            epbPosLine.structEpbPosLine.discNum =
                                                    netPrice;
                                            epbPosLine.structEpbPosLine.discChr =
                                                    netPrice + "%";
                                            epbPosLine.structEpbPosLine.netPrice =
                                                    epbPosLine.
                                                    structEpbPosLine.netPrice.
                                                    subtract(netPrice);
                                            epbPosLine.
                                                    calDocumentLineTotalAfterDisc();
                                        }
                                        stkQty = BigDecimal.ZERO;
                                        isFind = true;
                                        break;
                                    } else if (epbPosLine.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                        if (!epbPosSetting.appSettingCam7InclSelf.equals("Y")) {
                                            // For a partial take, the check estimates the amount
                                            // removed as unit net price times the reward quantity.
                                            if (totalPrice.subtract(epbPosLine.structEpbPosLine.netPrice.multiply(stkQty)).compareTo(bundleAmt) < 0)
                                                continue;
                                        }
                                        BigDecimal oriLineTotalAftDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc;

                                        // split the line: the inserted copy keeps the quantity outside the campaign
                                        EpbPosLine epbPosLineTemp = new EpbPosLine();
                                        epbPosLineTemp = epbPosLine;
                                        listSize++;
                                        addPosLine();
                                        insertPosLineToList(k + 1);
                                        getPosLine(k + 1);

                                        EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, epbPosLine.structEpbPosLine);
                                        epbPosLine.structEpbPosLine.stkQty = epbPosLine.structEpbPosLine.stkQty.subtract(posMcItemCam.getQty());
                                        epbPosLine.calDocumentLineTotal();
                                        epbPosLine.calDocumentLineTotalAfterDisc();
                                        // Only the amount moved off the original line is taken out
                                        // of the running total. The quantity split into the copy
                                        // still counts toward the threshold.
                                        totalPrice = totalPrice.subtract(oriLineTotalAftDisc.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc));
                                        this.getPosLine(k);
                                        epbPosLine.structEpbPosLine.stkQty = stkQty;
                                        epbPosLine.structEpbPosLine.headExcessAmtHeadFlg = headFlg;
                                        epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
                                        epbPosLine.structEpbPosLine.mcId = mcId;
                                        epbPosLine.structEpbPosLine.subMcId = subMcId;
                                        epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
                                        epbPosLine.structEpbPosLine.pbcamCode = appCode;
                                        epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
                                        epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
                                        epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;

                                        epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")? vipDiscFlg:epbPosLine.structEpbPosLine.vipDiscFlg;
                                        epbPosLine.structEpbPosLine.depositRef = "";
                                        epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                        epbPosLine.calDocumentLineTotal();
                                        BigDecimal netPrice = posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice();
                                        if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                            epbPosLine.structEpbPosLine.lineTotalAftDisc = netPrice;
                                            EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                                            EpbPosLogicEx.setDisc();
                                        } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                            epbPosLine.structEpbPosLine.netPrice = netPrice;
                                            EpbPosLogicEx.setDisc();

                                            epbPosLine.calDocumentLineTotalAfterDisc();

                                        } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                            epbPosLine.structEpbPosLine.discNum = netPrice;
                                            epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                                            epbPosLine.calDocumentLineTotalAfterDisc();
                                        } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                            epbPosLine.structEpbPosLine.discNum = netPrice;
                                            epbPosLine.structEpbPosLine.discChr = netPrice + "%";
                                            epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
                                            epbPosLine.calDocumentLineTotalAfterDisc();
                                        }


                                        stkQty = BigDecimal.ZERO;
                                        isFind = true;
                                        break;
                                    } else {
                                        if (!epbPosSetting.appSettingCam7InclSelf.equals("Y") && totalPrice.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc).compareTo(bundleAmt) < 0)
                                            continue;

                                        // The whole line leaves the threshold total before it is
                                        // converted into a reward line.
                                        totalPrice = totalPrice.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc);

                                        epbPosLine.structEpbPosLine.
                                                headExcessAmtHeadFlg =
                                                headFlg;
                                        epbPosLine.structEpbPosLine.ptsFlg =
                                                ptsFlg;
                                        epbPosLine.structEpbPosLine.mcId = mcId;
                                        epbPosLine.structEpbPosLine.
                                                subMcId = subMcId;
                                        epbPosLine.structEpbPosLine.
                                                subMcRemark = subMcRemark;
                                        epbPosLine.structEpbPosLine.
                                                pbcamCode = appCode;
                                        epbPosLine.structEpbPosLine.
                                                pbcamLocId = camLocId;
                                        epbPosLine.structEpbPosLine.
                                                pbcamDocId = camDocId;
                                        epbPosLine.structEpbPosLine.
                                                pbcamRecKey = camRecKey;

                                        epbPosLine.structEpbPosLine.vipDiscFlg = epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")? vipDiscFlg:epbPosLine.structEpbPosLine.vipDiscFlg;
                                        epbPosLine.structEpbPosLine.
                                                depositRef = "";
                                        epbPosLine.structEpbPosLine.deposit =
                                                BigDecimal.ZERO;
                                        BigDecimal netPrice = posMcItemCam.
                                                getNetPrice() == null ?
                                                BigDecimal.ZERO :
                                                posMcItemCam.getNetPrice();
                                        if (posMcItemCam.getPdtFlg().toString().
                                                equals("A")) {
                                            epbPosLine.structEpbPosLine.
                                                    lineTotalAftDisc =
                                                            EpbPosLogicEx.
                                                            getRoundLineTotalAftDisc(
                                                            epbPosLine.
                                                            structEpbPosLine.
                                                            stkQty.divide(
                                                            posMcItemCam.
                                                            getQty(),
                                                            10,
                                                            RoundingMode.
                                                            HALF_UP).
                                                                    multiply(
                                                            netPrice));
                                            EpbPosLogicEx.
                                                    setNetPriceByLineTotalAftDisc();
                                            EpbPosLogicEx.setDisc();
                                        } else if (posMcItemCam.getPdtFlg().
                                                toString().equals("B")) {
                                            epbPosLine.structEpbPosLine.netPrice =
                                                    netPrice;
                                            EpbPosLogicEx.setDisc();

                                            epbPosLine.
                                                    calDocumentLineTotalAfterDisc();

                                        } else if (posMcItemCam.getPdtFlg().
                                                toString().equals("C")) {
                                            epbPosLine.structEpbPosLine.discNum =
                                                    netPrice;
                                            epbPosLine.structEpbPosLine.discChr =
                                                    netPrice + "%";
                                            EpbPosLogicEx.
                                                    setNetPriceByDiscPercentage();
                                            epbPosLine.
                                                    calDocumentLineTotalAfterDisc();
                                        } else if (posMcItemCam.getPdtFlg().
                                                toString().equals("D")) {
                                            epbPosLine.structEpbPosLine.discNum =
                                                    netPrice;
                                            epbPosLine.structEpbPosLine.discChr =
                                                    netPrice + "%";
                                            epbPosLine.structEpbPosLine.netPrice =
                                                    epbPosLine.
                                                    structEpbPosLine.netPrice.
                                                    subtract(netPrice);
                                            epbPosLine.
                                                    calDocumentLineTotalAfterDisc();
                                        }
                                        // Any reward quantity still owed carries over to the next
                                        // candidate line in this fallback loop.
                                        stkQty = stkQty.subtract(epbPosLine.structEpbPosLine.stkQty);
                                    }
                                }
                            }
                            // Any reward row that cannot be placed fails the whole campaign. The
                            // lines are then restored and the next campaign row is tried.
                            if(!isFind) {
                                match = false;
                            }
                        }
                    }
                }
                // The first campaign that fully matches is kept, and no further campaign rows are
                // examined.
                if (match) {
                    break;
                } else {
                    EpbPosLogicEx.recovery();
                    // Only the first campaign that reached its threshold but failed placement is
                    // reported to the wizard with "E". The increment makes sure this happens once.
                    if(wizardFirstMatchTime == 1){
                        setInfoOfCampaign2ForWizard("E", masRecKey, recKey, totalPrice);
                        wizardFirstMatchTime++;
                    }
                }
            }
            // If no campaign reached its threshold but some eligible amount was found, the wizard
            // is given "L" with the keys of the last row processed and its running total.
            if(!match && wizardFirstMatchTime == 0 && totalPrice.compareTo(BigDecimal.ZERO) > 0){
                setInfoOfCampaign2ForWizard("L", masRecKey, recKey, totalPrice);
            }
            // Document totals are recalculated whether or not a campaign applied, because failed
            // campaigns were rolled back line by line.
            this.calDocumentMasTotal();
        } catch (Throwable ex) {
            EpbPosLogicEx.recovery();
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate campaign 2 failed");
            return false;
        }
        return true;
    }
}
