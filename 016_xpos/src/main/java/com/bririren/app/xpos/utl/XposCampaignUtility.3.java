package com.bririren.app.xpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.rfc.EPBRemoteFunctionCall;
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

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposCampaignUtility {

    private static final Log LOG = LogFactory.getLog(XposCampaignUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Applies the bundle-amount campaigns (app code POSCAM7N): when the qualifying lines reach
     * the bundle amount, the campaign's item discounts are applied to the remaining lines.
     */
    private static Boolean calCampaign2ExceptionAdditionalDiscount(boolean isCalSvCoupon) {
        // Any throwable inside the calculation is caught below. The lines are restored and false
        // is returned, so callers never see a half-applied campaign.
        try {
            // Only transaction types "A" and "G" take bundle-amount campaigns. Any other type
            // returns false without touching the lines.
            if (!"A".equals(XposGlobal.xposlogic.xposmas.transType) && !"G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                return false;
            }

            Boolean match = false;
            int wizardFirstMatchTime = 0;

            BigDecimal totalPrice = BigDecimal.ZERO;

            int buySize = 0;
            String mcId = "";
            BigDecimal recKey = null;
            String subMcId = "";
            String subMcRemark = "";
            String headFlg = "";
            String ptsFlg = "";
            String vipDiscFlg = "";
            String appCode = "";
            BigDecimal masRecKey = null;
            BigDecimal bundleAmt = BigDecimal.ZERO;
            String totalType = "A";
            String camLocId = "";
            String camDocId = "";
            BigDecimal camRecKey = null;
            String maxPromoFlg = "";
            Short maxPromotion = 0;
            String vipBirthdayFlg = "";

            String svtypeId = "";
            String svmd5Id = "";

            Date docDate = XposCommonUtility.getDocDate();
            boolean todayIsValidBirthday = XposCommonUtility.todayIsVipValidBirthday(docDate);

            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate);
            // Formatting and parsing back with a day-only pattern drops the time of day, so
            // DATE_FROM and DATE_TO compare by calendar day. The time window is checked separately
            // against the "HH:mm" string.
            Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));

            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(docDate);

            // The order matters. Rows come by priority number, then by larger bundle amount, then
            // by newest document date. The first row that fully matches ends the loop, so later
            // rows never apply. Without a valid VIP birthday today, birthday-only campaigns are
            // filtered out here.
            List<Vector> results = EpbApplicationUtility.getResultList("SELECT DISTINCT A.MC_ID, B.REC_KEY, B.SUB_MC_ID, B.REMARK, B.HEAD_FLG, B.SUB_TYPE, B.SUB_TYPE1, B.NET_PRICE, B.PTS_FLG, B.VIP_DISC_FLG, A.APP_CODE, A.REC_KEY, B.TOTAL_TYPE, A.LOC_ID,"
                    + "A.DOC_ID, B.PRIORITY_NO, A.DOC_DATE, A.MAX_PROMO_FLG, A.MAX_PROMOTION, A.VIP_BIRTHDAY_FLG "
                    + "FROM POS_MC_MAS_VIEW A, POS_MC_ITEM B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? "
                    + "AND A.TIME_TO >= ? AND (A.ORG_ID IS NULL OR A.ORG_ID = '' OR A.ORG_ID = ?) AND A.APP_CODE  = 'POSCAM7N' AND B.NET_PRICE > 0 AND A.STATUS_FLG='E' "
                    + "AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID= ? ) OR (A.TYPE='BB' AND A.SHOP_ID = ? ) OR "
                    + "(A.TYPE='CC' AND A.CLASS_ID = ?)) " + (todayIsValidBirthday ? "" : " AND (A.VIP_BIRTHDAY_FLG IS NULL OR A.VIP_BIRTHDAY_FLG = '' OR A.VIP_BIRTHDAY_FLG = 'N') ") + "ORDER BY B.PRIORITY_NO ASC, B.NET_PRICE DESC, A.DOC_DATE DESC", Arrays.asList(new Object[]{currDate, currDate, currTime, currTime,
                XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId}));

            for (Iterator iterator = results.iterator(); iterator.hasNext();) {
                // Each campaign row starts from a snapshot of the lines, so recovery() can undo
                // every split, flag and price change this row made when its rewards cannot all be
                // placed.
                XposCommonUtility.backup();

                Vector row = (Vector) iterator.next();

                // Null columns become empty strings or zero, so later equals checks and
                // comparisons do not fail. ptsFlg at index 8 has no such guard and is read as it
                // stands.
                mcId = (row.get(0) == null ? "" : row.get(0).toString());
                recKey = (row.get(1) == null ? BigDecimal.ZERO : (BigDecimal) row.get(1));
                subMcId = (row.get(2) == null ? "" : row.get(2).toString());
                subMcRemark = (row.get(3) == null ? "" : row.get(3).toString());
                headFlg = (row.get(4) == null ? "" : row.get(4).toString());
                // The bundle amount is the item's NET_PRICE column. A value that cannot be read as
                // BigDecimal counts as zero, and zero makes the row skip further down.
                try {
                    bundleAmt = ((BigDecimal) row.get(7));
                } catch (Exception ex) {
                    bundleAmt = BigDecimal.ZERO;
                }
                ptsFlg = row.get(8).toString();
                vipDiscFlg = (row.get(9) == null ? "" : row.get(9).toString());
                appCode = (row.get(10) == null ? "" : row.get(10).toString());
                masRecKey = (row.get(11) == null ? BigDecimal.ZERO : (BigDecimal) row.get(11));
                totalType = (row.get(12) == null ? "" : row.get(12).toString());
                // An empty total type is treated as "A": only lines matched by a buy rule add to
                // the total.
                totalType = (totalType.equals("") ? "A" : totalType);
                // The master record key also serves as the campaign key written onto rewarded
                // lines and used for the VIP usage count.
                camRecKey = masRecKey;
                camLocId = (row.get(13) == null ? "" : row.get(13).toString());
                camDocId = (row.get(14) == null ? "" : row.get(14).toString());

                //max promotion
                maxPromoFlg = (String) row.get(17);
                // The per-row reset keeps a limit from an earlier row from carrying over. An
                // empty, null or unparsable value leaves it at 0, which turns off the limit checks
                // below.
                maxPromotion = 0;
                try {
                    if ((row.get(18)) == null || (row.get(18) + "").length() == 0) {
                        maxPromotion = 0;
                    } else {
                        // The value is narrowed to short. A limit of 3 stays 3.
                        maxPromotion = new BigDecimal((row.get(18) + "")).shortValue();
                    }
                } catch (Throwable t) {
                }
                //vip birthday
                vipBirthdayFlg = (String) row.get(19);

                // Rows with a bundle amount of zero or less can never be reached meaningfully, so
                // they are skipped before any lines are examined.
                if (bundleAmt.compareTo(BigDecimal.ZERO) <= 0) {
                    continue;
                }

                svtypeId = (String) row.get(18);
                svmd5Id = "";

                // The two modes are exclusive. In coupon mode a row needs a type id that is in the
                // coupon list and an unused id for it; the unused id is later stamped on rewarded
                // lines as svId. In normal mode, any row carrying a type id is skipped.
                if (isCalSvCoupon) {
                    //calculate sv coupon, svtype id is required for further checking
                    if (svtypeId == null || svtypeId.trim().length() == 0 || !XposSvUtility.svcouponListContainsSvtypeId(svtypeId)) {
                        continue;
                    } else {
                        svmd5Id = XposSvUtility.getNotUsdeSvmd5Id(svtypeId);
                        if (svmd5Id == null || svmd5Id.trim().length() == 0) {
                            continue;
                        }
                    }
                } else {
                    //calculate normal promotion, svtype id must be empty
                    if (svtypeId == null || svtypeId.trim().length() == 0) {

                    } else {
                        continue;
                    }
                }

                // The qualifying total restarts for every campaign row. Only lines gathered for
                // this row count toward its bundle amount.
                totalPrice = BigDecimal.ZERO;

                boolean existFindAnyItems = false;
                List<Object> entities = LocalPersistence.getResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ", new Object[]{recKey});
                // A row with no buy rules (size 0) treats every eligible line as qualifying.
                buySize = (entities == null ? 0 : entities.size());

                match = false;

                //max promotion
                boolean enjoyMaxVipPromotion = false;
                boolean enjoyMaxPromotion = false;

                // The birthday limit applies only when today is a valid VIP birthday, a VIP id is
                // present, the campaign is a birthday campaign with the limit flag "Y", and the
                // limit is above zero. The remote count of earlier log rows for this campaign and
                // VIP must stay below the limit. With a limit of 3, a count of 2 allows the
                // campaign and a count of 3 skips it.
                if (todayIsValidBirthday && XposGlobal.xposlogic.xposmas.vipID != null
                        && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0
                        && "Y".equals(vipBirthdayFlg) && "Y".equals(maxPromoFlg) && maxPromotion > 0) {
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(1) AS SRC_REC_KEY FROM POS_MC_VIP_LOG WHERE CAM_REC_KEY = ? AND VIP_ID = ?",
                            new Object[]{camRecKey, XposGlobal.xposlogic.xposmas.vipID});
                    if (rowSets != null && !rowSets.isEmpty()) {
                        for (RowSet rowSet : rowSets) {
                            while (rowSet.next()) {
                                String value = rowSet.getObject(1) + "";
                                if (maxPromotion > Integer.parseInt(value)) {
                                    enjoyMaxVipPromotion = true;
                                }
                            }
                        }
                    }

                    // The VIP has used up the birthday allowance, so this campaign row is skipped
                    // entirely.
                    if (!enjoyMaxVipPromotion) {
                        continue;
                    }
                } else {
                    // Outside the birthday path, the limit only marks rewarded lines with type
                    // "P". No usage count is checked here.
                    if ("Y".equals(maxPromoFlg) && maxPromotion > 0) {
                        enjoyMaxPromotion = true;
                    }
                }

                // The size is captured before the scan. It only grows later, when a line is split.
                int listSize = XposGlobal.xposlogic.xposlineList.size();
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    // A line takes part only if its discount type is "N" and it either has no
                    // campaign id yet or the including-other setting is "Y". This keeps lines
                    // already discounted elsewhere from counting toward the bundle amount.
                    if (((!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCam7InclOther) && XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                            || !"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType))) {
                        continue;
                    }
                    boolean isFind = false;
                    // A buy rule matches a line when every non-empty field in the rule equals the
                    // line's field, and when the line passes the group check if the rule names a
                    // group. Empty fields act as wildcards. One matching rule is enough, and the
                    // search stops at the first.
                    if (buySize > 0 && (totalType.equals("A") || totalType.equals("B"))) {
                        for (Iterator iterator2 = entities.iterator(); iterator2.hasNext();) {
                            PosMcItemBuy posMcItemBuy = (PosMcItemBuy) iterator2.next();
                            if ((posMcItemBuy.getStkId() != null && !posMcItemBuy.getStkId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcItemBuy.getStkId()))
                                    || (posMcItemBuy.getBrandId() != null && !posMcItemBuy.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcItemBuy.getBrandId()))
                                    || (posMcItemBuy.getCat1Id() != null && !posMcItemBuy.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcItemBuy.getCat1Id()))
                                    || (posMcItemBuy.getCat2Id() != null && !posMcItemBuy.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcItemBuy.getCat2Id()))
                                    || (posMcItemBuy.getCat3Id() != null && !posMcItemBuy.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcItemBuy.getCat3Id()))
                                    || (posMcItemBuy.getCat4Id() != null && !posMcItemBuy.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcItemBuy.getCat4Id()))
                                    || (posMcItemBuy.getCat5Id() != null && !posMcItemBuy.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcItemBuy.getCat5Id()))
                                    || (posMcItemBuy.getCat6Id() != null && !posMcItemBuy.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcItemBuy.getCat6Id()))
                                    || (posMcItemBuy.getCat7Id() != null && !posMcItemBuy.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcItemBuy.getCat7Id()))
                                    || (posMcItemBuy.getCat8Id() != null && !posMcItemBuy.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcItemBuy.getCat8Id()))
                                    || (posMcItemBuy.getMcgrpId() != null && !"".equals(posMcItemBuy.getMcgrpId()) && !XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcItemBuy.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                continue;
                            }
                            isFind = true;
                            // For total type "B", every eligible line counts toward the total, but
                            // the bundle is reached only if at least one line matched a rule.
                            if (totalType.equals("B")) {
                                existFindAnyItems = true;
                            }
                            break;
                        }
                    }

                    // Type "C" ignores the buy rules and adds every eligible line. Types "A" and
                    // "B" as noted above, and no rules at all, also add every eligible line.
                    if (buySize == 0 || isFind || totalType.equals("C")
                            || totalType.equals("B")) {
                        totalPrice = totalPrice.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                        // Contributing lines take the campaign's points flag. The VIP discount
                        // flag is replaced only when the line's flag was "Y", so a line already
                        // barred from the VIP discount stays barred.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;

                        // The match is set as soon as the running total reaches the bundle amount,
                        // yet the loop keeps adding the remaining eligible lines. The full total
                        // is what the reward checks below draw down. For example, a bundle of 100
                        // with lines of 60 and 70 gives a total of 130.
                        if (totalPrice.compareTo(bundleAmt) >= 0) {
                            if (totalType.equals("B")) {
                                if (existFindAnyItems && totalType.equals("B")) {
                                    match = true;
                                }
                            } else {
                                match = true;
                            }
                        }
                    }
                }

                if (match) {
                    // This counts rows that reached the bundle amount, whether or not their
                    // rewards could all be placed. The wizard reporting below uses it.
                    wizardFirstMatchTime++;

                    match = false;
                    // Only reward rows with a positive quantity are loaded. With none, match stays
                    // false and the row is rolled back.
                    entities = LocalPersistence.getResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? AND QTY > 0", new Object[]{recKey});
                    if (entities != null && entities.size() > 0) {
                        match = true;
                    }

                    // Rewards go to lines in ascending net price, so the cheapest eligible lines
                    // take the discount first.
                    List<Integer> sortList = new XposCampaignUtility().getPoslineOrderByNetPriceAsc();
                    List<Integer> exceptionList = new ArrayList<>();

                    for (Iterator iterator2 = entities.iterator(); iterator2.hasNext();) {
                        PosMcItemCam posMcItemCam = (PosMcItemCam) iterator2.next();
                        BigDecimal stkQty = posMcItemCam.getQty();
                        boolean isFind = false;
                        // In the first pass, only lines with no campaign id, discount type "N" and
                        // a positive quantity are candidates. Every non-empty field of the reward
                        // row must equal the line's field.
                        if (stkQty.compareTo(BigDecimal.ZERO) > 0) {
                            for (int i = 0; i < listSize; i++) {
                                int k = sortList.get(i);
                                XposGlobal.xposlogic.getXposline(k);
                                if ((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)) && "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) > 0
                                        && (posMcItemCam.getStkId() == null || posMcItemCam.getStkId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcItemCam.getStkId()))
                                        && (posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcItemCam.getBrandId()))
                                        && (posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcItemCam.getCat1Id()))
                                        && (posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcItemCam.getCat2Id()))
                                        && (posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcItemCam.getCat3Id()))
                                        && (posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcItemCam.getCat4Id()))
                                        && (posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcItemCam.getCat5Id()))
                                        && (posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcItemCam.getCat6Id()))
                                        && (posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcItemCam.getCat7Id()))
                                        && (posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcItemCam.getCat8Id()))
                                        && (posMcItemCam.getMcgrpId() == null || "".equals(posMcItemCam.getMcgrpId()) || XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcItemCam.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {

                                    XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    // When the line quantity equals the reward quantity, the whole
                                    // line takes the reward and the reward row is satisfied.
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) == 0) {
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                        {
                                            BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                            // The pdtFlg values mean the following. A sets the
                                            // line total after discount and derives the net price.
                                            // B sets the net price. C applies the value as a
                                            // percent discount. D subtracts the value from the
                                            // current net price. E sets the net price to the list
                                            // price minus the value.
                                            if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                XposCommonUtility.setDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            }
                                        }
                                        isFind = true;
                                        stkQty = BigDecimal.ZERO;
                                        exceptionList.add(k);
                                        break;
                                    } else if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                        Xposline xposlineTemp = XposGlobal.xposlogic.xposline;
                                        // The bound grows so the scan still covers the inserted
                                        // line. The price order is rebuilt because indexes after k
                                        // have shifted.
                                        listSize++;
                                        XposGlobal.xposlogic.addPosline();
                                        XposGlobal.xposlogic.insertPoslineToList(k + 1);
                                        XposGlobal.xposlogic.getXposline(k + 1);
                                        sortList = new XposCampaignUtility().getPoslineOrderByNetPriceAsc();

                                        // The copy must be taken before line k is changed.
                                        // Otherwise the remainder line would inherit the campaign
                                        // fields and the discounted price.
                                        XposCommonUtility.copyPoslineStruct(xposlineTemp.structEpbPosLine, XposGlobal.xposlogic.xposline.structEpbPosLine);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.subtract(stkQty);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();

                                        XposGlobal.xposlogic.getXposline(k);
                                        // Line totals are recalculated after the quantity changes.
                                        // The discount steps below then work from the reduced
                                        // quantity.
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = stkQty;

                                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = (XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                        {
                                            BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                            if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                XposCommonUtility.setDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            }
                                        }
                                        isFind = true;
                                        stkQty = BigDecimal.ZERO;
                                        exceptionList.add(k);
                                        // Both halves of the split are recorded, so the second
                                        // pass does not reconsider them for this reward row.
                                        exceptionList.add(k + 1);
                                        break;
                                    } else {
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                        {
                                            BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                            if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                // For flag A, the fixed total is prorated to the
                                                // part of the reward quantity this line covers. With
                                                // a line quantity of 1, a reward quantity of 3 and a
                                                // total of 30, the line total becomes 10.
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = XposArith.getRoundLineTotalAftDisc(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.divide(posMcItemCam.getQty(), 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                XposCommonUtility.setDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            }
                                        }
                                        // The remaining quantity still to place is carried to the
                                        // next candidate line. Reaching zero ends the scan. Note
                                        // that isFind is not set in this branch.
                                        stkQty = stkQty.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                                        exceptionList.add(k);
                                        if (stkQty.compareTo(BigDecimal.ZERO) > 0) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // The second pass runs when the first did not complete the reward. It
                        // drops the discount type "N" condition and reconsiders lines, skipping
                        // positions recorded during the first pass.
                        if (!isFind) {
                            for (int i = 0; i < listSize; i++) {
                                if (!exceptionList.contains(i)) {
                                    int k = sortList.get(i);
                                    XposGlobal.xposlogic.getXposline(k);
                                    if ((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                                            && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) > 0
                                            && (posMcItemCam.getStkId() == null || posMcItemCam.getStkId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcItemCam.getStkId()))
                                            && (posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcItemCam.getBrandId()))
                                            && (posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcItemCam.getCat1Id()))
                                            && (posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcItemCam.getCat2Id()))
                                            && (posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcItemCam.getCat3Id()))
                                            && (posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcItemCam.getCat4Id()))
                                            && (posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcItemCam.getCat5Id()))
                                            && (posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcItemCam.getCat6Id()))
                                            && (posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcItemCam.getCat7Id()))
                                            && (posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcItemCam.getCat8Id()))
                                            && (posMcItemCam.getMcgrpId() == null || "".equals(posMcItemCam.getMcgrpId()) || XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcItemCam.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {

                                    } else {
                                        continue;
                                    }
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) == 0) {
                                        // Unless the including-self setting is "Y", a line may be
                                        // rewarded only if removing its value still leaves the
                                        // qualifying total at or above the bundle amount. With a
                                        // bundle of 100 and a total of 150, a line of 60 is
                                        // skipped (90 is below 100), while a line of 40 is taken
                                        // (110).
                                        if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCam7InclSelf)
                                                && totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc).compareTo(bundleAmt) < 0) {
                                            continue;
                                        }
                                        // The rewarded line's value leaves the qualifying total,
                                        // so later reward rows test against what remains.
                                        totalPrice = totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                        {
                                            BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                            if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                XposCommonUtility.setDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposCommonUtility.setNetPriceByDiscPercentage();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                XposCommonUtility.setDisc();
                                                XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                            }
                                        }
                                        isFind = true;
                                        stkQty = BigDecimal.ZERO;
                                        break;
                                    } else {
                                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(stkQty) > 0) {
                                            // For a split, only the reward quantity at the current
                                            // net price is tested against the bundle amount.
                                            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCam7InclSelf)
                                                    && totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.multiply(stkQty)).compareTo(bundleAmt) < 0) {
                                                continue;
                                            }
                                            BigDecimal oriLineTotalAftDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                                            Xposline xposlineTemp = new Xposline();
                                            xposlineTemp = XposGlobal.xposlogic.xposline;
                                            listSize++;
                                            XposGlobal.xposlogic.addPosline();
                                            XposGlobal.xposlogic.insertPoslineToList(k + 1);
                                            XposGlobal.xposlogic.getXposline(k + 1);
                                            XposCommonUtility.copyPoslineStruct(xposlineTemp.structEpbPosLine, XposGlobal.xposlogic.xposline.structEpbPosLine);
                                            // The remainder copy keeps the line quantity minus the
                                            // reward quantity, at the original price.
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.subtract(posMcItemCam.getQty());
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();

                                            // The qualifying total drops only by the value moved
                                            // off the remainder line. With an original line total
                                            // of 50 and a remainder of 30, the total drops by 20.
                                            totalPrice = totalPrice.subtract(oriLineTotalAftDisc.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc));

                                            XposGlobal.xposlogic.getXposline(k);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = stkQty;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = (XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                                            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                                            {
                                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                                if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = netPrice;
                                                    XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                    XposCommonUtility.setDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                    XposCommonUtility.setDisc();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                    XposCommonUtility.setNetPriceByDiscPercentage();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                    XposCommonUtility.setDisc();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                }
                                            }
                                            isFind = true;
                                            stkQty = BigDecimal.ZERO;
                                            break;
                                        } else {
                                            // A line smaller than the reward quantity is taken
                                            // whole under the same total rule. The leftover
                                            // quantity carries on to the next line.
                                            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCam7InclSelf)
                                                    && totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc).compareTo(bundleAmt) < 0) {
                                                continue;
                                            }
                                            totalPrice = totalPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = ptsFlg;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = mcId;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = subMcId;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = subMcRemark;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.svId = svmd5Id;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = appCode;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = camLocId;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = camDocId;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = camRecKey;
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = (XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg.equals("Y") ? vipDiscFlg : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg);
                                            {
                                                BigDecimal netPrice = (posMcItemCam.getNetPrice() == null ? BigDecimal.ZERO : posMcItemCam.getNetPrice());
                                                if (posMcItemCam.getPdtFlg().toString().equals("A")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = XposArith.getRoundLineTotalAftDisc(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.divide(posMcItemCam.getQty(), 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                                    XposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                    XposCommonUtility.setDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("B")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPrice;
                                                    XposCommonUtility.setDisc();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("C")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                    XposCommonUtility.setNetPriceByDiscPercentage();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("D")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = netPrice;
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = netPrice + "%";
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.subtract(netPrice);
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                } else if (posMcItemCam.getPdtFlg().toString().equals("E")) {
                                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(netPrice);
                                                    XposCommonUtility.setDisc();
                                                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                                                }
                                            }
                                            stkQty = stkQty.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                                        }
                                    }
                                }
                            }
                            // A reward row left unfilled after both passes cancels the match, so
                            // the whole campaign row is rolled back below.
                            if (!isFind) {
                                match = false;
                            }
                        }
                    }
                }

                // The status "C" records that a campaign applied. The break stops lower-priority
                // rows from stacking on the same lines.
                if (match) {
                    XposGlobal.xposlogic.xposmas.calCamStatus = "C";
                    break;
                } else {
                    // The lines return to the snapshot taken at the start of this row.
                    XposCommonUtility.recovery();

                    // The wizard hears "E" once, for the first row that reached its bundle amount
                    // but could not place all its rewards. The increment keeps later rows from
                    // reporting again.
                    if (wizardFirstMatchTime == 1) {
                        XposCampaignWizardUtility.setInfoOfCampaign2ForWizard("E", masRecKey, recKey, totalPrice);
                        wizardFirstMatchTime++;
                    }
                }
            }

            // When no row reached its bundle amount but some total accumulated, the wizard is told
            // "L" with the last row's keys and total.
            if (!match && wizardFirstMatchTime == 0 && totalPrice.compareTo(BigDecimal.ZERO) > 0) {
                XposCampaignWizardUtility.setInfoOfCampaign2ForWizard("L", masRecKey, recKey, totalPrice);
            }

            //calculate Document master data
            XposDocumentUtility.calDocumentMasTotal(false);
        } catch (Throwable ex) {
            // This restores the lines to the last snapshot, so a failure partway through a row
            // does not leave split or discounted lines behind.
            XposCommonUtility.recovery();
            LOG.error("Calculate campaign 2 failed", ex);
            return false;
        }
        return true;
    }
}
