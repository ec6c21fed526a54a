/*
 * Campaign helpers driven by the running document in ZposGlobal.zposlogic. Each one walks
 * zposlineList by making lines current with getZposline, then reads the current structZposline.
 * Matching uses one rule throughout: a blank campaign condition accepts anything, and a set one
 * must equal the line's value. getInfoOfCampaignDetail totals what open lines contribute to a
 * campaign item. setLineTotalAftDiscForBundleSales spreads a bundle price and marks lines as
 * distributed. The setInfo* methods build localized hint text from the "zpos" bundle and pass it
 * to setWizard. Hints are skipped when appSettingWizard is "N", and each method logs and swallows
 * its own errors.
 */
package com.bririren.app.zpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Campaign helpers of ZPOS: how much of a campaign the running document already fills, the
 * bundle-price distribution over the bundle's lines, and the campaign hints sent to the customer
 * wizard (what is still to buy, what the customer gets) unless the WIZARD setting is "N".
 */
public class ZposCampaignWizardUtility {

    private static final Log LOG = LogFactory.getLog(ZposCampaignWizardUtility.class);
    /**
     * Compared against discType, so only lines whose discType is exactly "N" count as undiscounted
     * open lines.
     */
    private static final String NO = "N";
    private static final String EMPTY = "";
    private static final String NL = "\n";

    private ZposCampaignWizardUtility() {
    }

    /**
     * [total price, total quantity] that the open lines (no campaign, no discount, no points item)
     * matching the campaign item give: for sub-type A one campaign lot once the lot quantity is
     * reached, for sub-type B every whole lot. Null on failure.
     */
    public static List<Object> getInfoOfCampaignDetail(BigDecimal masreckey, PosMcItemCam posmcitemcam) {
        // The campaign header row is looked up by masreckey; when none is found, subType becomes
        // empty and both totals stay zero.
        try {
            PosMcItem posMcItem = EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class,
                    "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masreckey}));
            BigDecimal matchedQty = BigDecimal.ZERO;
            ZposLogic logic = ZposGlobal.zposlogic;
            for (int j = 0; j < logic.zposlineList.size(); j++) {
                logic.getZposline(j);
                Zposline.StructZposline line = logic.zposline.structZposline;
                // A line is skipped when it already has a campaign id, is discounted (any discType
                // other than "N", including null), or has line type "X".
                if ((line.mcId != null && !EMPTY.equals(line.mcId)) || !NO.equals(line.discType) || "X".equals(line.lineType)) {
                    continue;
                }
                if (matches(line, posmcitemcam.getStkId(), posmcitemcam.getStkattr1(), posmcitemcam.getStkattr2(), posmcitemcam.getStkattr3(),
                        posmcitemcam.getStkattr4(), posmcitemcam.getStkattr5(), posmcitemcam.getBrandId(),
                        new String[]{posmcitemcam.getCat1Id(), posmcitemcam.getCat2Id(), posmcitemcam.getCat3Id(), posmcitemcam.getCat4Id(),
                            posmcitemcam.getCat5Id(), posmcitemcam.getCat6Id(), posmcitemcam.getCat7Id(), posmcitemcam.getCat8Id()},
                        posmcitemcam.getMcgrpId())) {
                    matchedQty = matchedQty.add(line.stkQty);
                }
            }
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalPrice = BigDecimal.ZERO;
            // The price is filled only when pdtFlg is "A"; otherwise only the quantity is reported
            // and the price stays zero.
            boolean priced = posmcitemcam.getPdtFlg() != null && "A".equals(posmcitemcam.getPdtFlg().toString());
            String subType = posMcItem == null || posMcItem.getSubType() == null ? EMPTY : posMcItem.getSubType().toString();
            // Sub-type A counts one lot only. With a lot of 3 and 7 matching units, the result is
            // quantity 3 at netPrice.
            if ("A".equals(subType)) {
                if (matchedQty.compareTo(posmcitemcam.getQty()) >= 0) {
                    totalStkQty = posmcitemcam.getQty();
                    if (priced) {
                        totalPrice = posmcitemcam.getNetPrice();
                    }
                }
            } else if ("B".equals(subType)) {
                // Sub-type B takes every matched unit. With a lot of 3, 7 units and qtyPoint 0,
                // 7/3 = 2.3333333333 rounds down to 2 lots, so the price is 2 × netPrice while the
                // quantity reported is 7.
                if (matchedQty.compareTo(posmcitemcam.getQty()) >= 0) {
                    totalStkQty = matchedQty;
                    if (priced) {
                        BigDecimal lots = ZposArith.roundDown(matchedQty.divide(posmcitemcam.getQty(), 10, BigDecimal.ROUND_HALF_UP), logic.zposSetting.qtyPoint);
                        totalPrice = lots.multiply(posmcitemcam.getNetPrice());
                    }
                }
            }
            return Arrays.asList(new Object[]{totalPrice, totalStkQty});
        } catch (Throwable ex) {
            LOG.error("Get info of campaign detail failed", ex);
            // Callers must expect null here, not a zero pair, when the lookup or arithmetic fails.
            return null;
        }
    }

    /**
     * Hints of a campaign: "H" the next document-amount discount, "B" what is still to buy for
     * the campaign item masreckey, "C" what the customer may take. The document is marked as
     * having a campaign hint (calCamStatus "C").
     */
    public static void setInfoOfCampaignForWizard(String type, BigDecimal masreckey) {
        try {
            ZposLogic logic = ZposGlobal.zposlogic;
            if (NO.equals(logic.zposSetting.appSettingWizard)) {
                return;
            }
            // The document is marked before it is known whether any hint text will be sent.
            logic.zposmas.calCamStatus = "C";
            ResourceBundle bundle = bundle();
            if ("H".equals(type)) {
                Date docDate = ZposCommonUtility.getDocDate();
                // Formatting and parsing back the date drops the time, so the date bounds compare
                // by day while currTime compares hours and minutes.
                Date currDate = new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd").format(docDate));
                String currTime = new SimpleDateFormat("HH:mm").format(docDate);
                // The query keeps enabled campaigns valid now, for this shop or VIP class, whose
                // threshold is not below the current total. Sorting by TOTAL_AMT means row 0 is
                // the nearest threshold still to reach.
                List<Vector> result = EpbApplicationUtility.getResultList("SELECT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= ? AND B.TOTAL_AMT >= 0 AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE='BB' AND A.SHOP_ID = ?) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) ORDER BY B.TOTAL_AMT",
                        Arrays.asList(new Object[]{currDate, currDate, currTime, currTime, logic.zposmas.totalHeadAmt, logic.zposSetting.shopId, logic.zposmas.vipClassId, logic.zposSetting.shopId, logic.zposmas.vipClassId}));
                if (result != null && !result.isEmpty()) {
                    setWizard(headHint(bundle, result.get(0), logic.zposmas.totalHeadAmt, false));
                }
                return;
            }
            PosMcItem posMcItem = EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class,
                    "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masreckey}));
            if (posMcItem == null) {
                return;
            }
            StringBuilder msg = new StringBuilder();
            if ("B".equals(type)) {
                // Buy conditions come sorted by quantity, largest first, which fixes the numbering
                // of the hints.
                List<Object> buys = LocalPersistence.getResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", new Object[]{masreckey});
                int n = 0;
                for (Object entity : buys == null ? java.util.Collections.emptyList() : buys) {
                    PosMcItemBuy buy = (PosMcItemBuy) entity;
                    // A null required quantity counts as zero; conditions already met give zero or
                    // less and are left out.
                    BigDecimal stillToBuy = (buy.getQty() == null ? BigDecimal.ZERO : buy.getQty()).subtract(boughtQty(buy));
                    if (stillToBuy.signum() <= 0) {
                        continue;
                    }
                    if (msg.length() == 0) {
                        // The heading is added only before the first unmet condition, so a fully
                        // met campaign produces no text and the method returns without sending.
                        msg.append(bundle.getString("STRING_WIZARD_MSG_10")).append(':').append(NL);
                    }
                    msg.append('(').append(++n).append(").").append(ZposCommonUtility.getSubMcId(masreckey.toBigInteger())).append(NL);
                    msg.append(bundle.getString("STRING_WIZARD_MSG_11")).append(" = ").append(stillToBuy).append(NL);
                    describe(msg, bundle, buy.getStkId(), null, null, null, null, null, null, buy.getBrandId(),
                            new String[]{buy.getCat1Id(), buy.getCat2Id(), buy.getCat3Id(), buy.getCat4Id(), buy.getCat5Id(), buy.getCat6Id(), buy.getCat7Id(), buy.getCat8Id()},
                            buy.getMcgrpId());
                }
                if (msg.length() == 0) {
                    return;
                }
                if (posMcItem.getNetPrice() != null) {
                    msg.append(bundle.getString("STRING_WIZARD_MSG_14")).append(" = ").append(posMcItem.getNetPrice()).append(NL);
                }
            } else if ("C".equals(type)) {
                msg.append(bundle.getString("STRING_WIZARD_MSG_15")).append(',').append(NL);
                // The same key serves both to find the reward rows and to label them.
                appendRewards(msg, bundle, masreckey, masreckey);
            } else {
                return;
            }
            setWizard(msg.toString());
        } catch (Throwable ex) {
            LOG.error("Get info of campaign for wizard failed", ex);
        }
    }

    /**
     * Reward hint of the campaign row headreckey: "E" for a purchase amount, "L" for a bundle.
     */
    public static void setInfoOfCampaign2ForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt) {
        try {
            ZposLogic logic = ZposGlobal.zposlogic;
            // Only types "E" and "L" are handled; anything else returns before calCamStatus is
            // touched.
            if (NO.equals(logic.zposSetting.appSettingWizard) || !("E".equals(type) || "L".equals(type))) {
                return;
            }
            logic.zposmas.calCamStatus = "C";
            PosMcItem posMcItem = EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class,
                    "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{headreckey}));
            if (posMcItem == null) {
                return;
            }
            ResourceBundle bundle = bundle();
            StringBuilder msg = new StringBuilder();
            // The heading differs by type, and both append the campaign item's net price.
            msg.append(bundle.getString("E".equals(type) ? "STRING_WIZARD_MSG_60" : "STRING_WIZARD_MSG_4"))
                    .append(' ').append(posMcItem.getNetPrice()).append(',').append(NL);
            // Nothing is sent when the campaign has no reward rows, but calCamStatus was already
            // set above.
            if (appendRewards(msg, bundle, headreckey, masreckey)) {
                setWizard(msg.toString());
            }
        } catch (Throwable ex) {
            LOG.error("Get info of campaign 2 for wizard failed", ex);
        }
    }

    /**
     * Hint of one document-amount discount (campaign masreckey, head row headreckey): the amount
     * to reach and the discount it gives.
     */
    public static void setInfoOfHeadDiscCampaignForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt) {
        try {
            if (NO.equals(ZposGlobal.zposlogic.zposSetting.appSettingWizard) || !"H".equals(type)) {
                return;
            }
            // Both keys pin a single head row, so at most the first row is used.
            List<Vector> result = EpbApplicationUtility.getResultList("SELECT DISTINCT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.REC_KEY = ? AND B.REC_KEY = ? ORDER BY B.TOTAL_AMT",
                    Arrays.asList(new Object[]{masreckey, headreckey}));
            if (result != null && !result.isEmpty()) {
                // single = true lets headHint show a percentage only when it differs from the
                // default discount setting.
                setWizard(headHint(bundle(), result.get(0), headTotalAmt, true));
            }
        } catch (Throwable ex) {
            LOG.error("Get info of head disc campaign for wizard failed", ex);
        }
    }

    /**
     * Spreads a bundle price over the lines of the bundle (sub campaign submcid) that still wait
     * for it: by line amount, or by quantity when the lines have no amount. The rounding rest goes
     * to the last line, so the lines add up to the bundle price.
     */
    public static boolean setLineTotalAftDiscForBundleSales(String submcid, BigDecimal bundleamt, BigDecimal totalamtproportion, BigDecimal totalqtyproportion) {
        try {
            ZposLogic logic = ZposGlobal.zposlogic;
            // A null bundle amount spreads zero across the lines.
            BigDecimal bundleAmt = bundleamt == null ? BigDecimal.ZERO : bundleamt;
            BigDecimal distributed = BigDecimal.ZERO;
            int lastIndex = -1;
            for (int i = 0; i < logic.zposlineList.size(); i++) {
                logic.getZposline(i);
                Zposline.StructZposline line = logic.zposline.structZposline;
                // Only lines of this sub campaign still flagged needDistribute are touched; each
                // is cleared afterwards, so a second call does not reprice them.
                if (!submcid.equals(line.subMcId) || !line.needDistribute) {
                    continue;
                }
                BigDecimal share;
                // By amount: lines of 60 and 40 with a total of 100 and a bundle of 90 get 0.6 ×
                // 90 = 54 and 0.4 × 90 = 36.
                if (totalamtproportion != null && totalamtproportion.signum() > 0) {
                    BigDecimal lineTotal = line.lineTotal == null ? BigDecimal.ZERO : line.lineTotal;
                    share = lineTotal.divide(totalamtproportion, 10, BigDecimal.ROUND_HALF_UP).multiply(bundleAmt);
                } else if (totalqtyproportion != null && totalqtyproportion.signum() != 0) {
                    share = line.stkQty.divide(totalqtyproportion, 10, BigDecimal.ROUND_HALF_UP).multiply(bundleAmt);
                } else {
                    share = BigDecimal.ZERO;
                }
                line.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(share);
                // These are called after getZposline(i), while line i is the current line.
                ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                ZposCommonUtility.setDisc();
                distributed = distributed.add(line.lineTotalAftDisc);
                line.needDistribute = false;
                lastIndex = i;
            }
            // Rounding rest example: three equal lines sharing 10 at 2 decimals get 3.33 each,
            // distributed is 9.99, and the last line is raised by 0.01 to 3.34.
            if (lastIndex >= 0 && distributed.compareTo(bundleAmt) != 0) {
                logic.getZposline(lastIndex);
                Zposline.StructZposline line = logic.zposline.structZposline;
                line.lineTotalAftDisc = line.lineTotalAftDisc.add(bundleAmt.subtract(distributed));
                ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                ZposCommonUtility.setDisc();
            }
            // Returns true even when no line matched and nothing was changed.
            return true;
        } catch (Throwable ex) {
            LOG.error("Set line total for bundles sales failed", ex);
            return false;
        }
    }

    /**
     * Sends the text to the customer wizard under a banner with the terminal number.
     */
    public static void setWizard(String text) {
        try {
            if (text == null || text.isEmpty()) {
                return;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            // Every hint carries the terminal masNo so the wizard can tell which till sent it.
            map.put("TEXT", "*****POS NO: " + ZposGlobal.zposlogic.zposSetting.masNo + "*****\n" + text);
            EpbApplicationUtility.sendFormattedMessageToWizard(map, null);
        } catch (Throwable ex) {
            LOG.error("Set wizard failed!", ex);
        }
    }

    /**
     * Lines of the rewards of a campaign row: quantity, price or discount, and the items.
     */
    private static boolean appendRewards(StringBuilder msg, ResourceBundle bundle, BigDecimal itemRecKey, BigDecimal masreckey) {
        // Reward rows are found under itemRecKey, while the numbered labels come from masreckey;
        // the two differ when called from setInfoOfCampaign2ForWizard.
        List<Object> cams = LocalPersistence.getResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", new Object[]{itemRecKey});
        if (cams == null || cams.isEmpty()) {
            return false;
        }
        msg.append(bundle.getString("STRING_WIZARD_MSG_16")).append(':').append(NL);
        int n = 0;
        for (Object entity : cams) {
            PosMcItemCam cam = (PosMcItemCam) entity;
            msg.append('(').append(++n).append(").").append(ZposCommonUtility.getSubMcId(masreckey.toBigInteger())).append(NL);
            msg.append(bundle.getString("STRING_WIZARD_MSG_11")).append(" = ").append(cam.getQty()).append(NL);
            String pdtFlg = cam.getPdtFlg() == null ? EMPTY : cam.getPdtFlg().toString();
            // pdtFlg selects the label: "A" and "B" have their own labels, "C" is shown as a
            // percentage, and any other value, including null, as a money amount.
            String priceLabel = "A".equals(pdtFlg) ? bundle.getString("STRING_WIZARD_MSG_20")
                    : "B".equals(pdtFlg) ? bundle.getString("STRING_WIZARD_MSG_21")
                    : "C".equals(pdtFlg) ? "% " + bundle.getString("STRING_WIZARD_MSG_6")
                    : "$ " + bundle.getString("STRING_WIZARD_MSG_6");
            msg.append(priceLabel).append(" = ").append(cam.getNetPrice()).append(NL);
            describe(msg, bundle, cam.getStkId(), cam.getPluId(), cam.getStkattr1(), cam.getStkattr2(), cam.getStkattr3(), cam.getStkattr4(),
                    cam.getStkattr5(), cam.getBrandId(),
                    new String[]{cam.getCat1Id(), cam.getCat2Id(), cam.getCat3Id(), cam.getCat4Id(), cam.getCat5Id(), cam.getCat6Id(), cam.getCat7Id(), cam.getCat8Id()},
                    cam.getMcgrpId());
        }
        return true;
    }

    /**
     * The conditions of a campaign item, one labelled line each (only those set).
     */
    private static void describe(StringBuilder msg, ResourceBundle bundle, String stkId, String pluId, String stkattr1, String stkattr2,
            String stkattr3, String stkattr4, String stkattr5, String brandId, String[] cats, String mcgrpId) {
        if (!blank(stkId)) {
            msg.append(bundle.getString("STRING_WIZARD_MSG_12")).append(" = ").append(stkId).append(NL);
            String stkName = ZposCommonUtility.getStkName(stkId);
            if (!blank(stkName)) {
                msg.append(bundle.getString("STRING_WIZARD_MSG_13")).append(" = ").append(stkName).append(NL);
            }
        }
        line(msg, bundle, "STRING_WIZARD_MSG_23", pluId);
        line(msg, bundle, "STRING_WIZARD_MSG_24", stkattr1);
        line(msg, bundle, "STRING_WIZARD_MSG_25", stkattr2);
        line(msg, bundle, "STRING_WIZARD_MSG_26", stkattr3);
        line(msg, bundle, "STRING_WIZARD_MSG_27", stkattr4);
        line(msg, bundle, "STRING_WIZARD_MSG_28", stkattr5);
        for (int i = 0; i < cats.length; i++) {
            // Category keys are numbered from 29, so cat1 uses STRING_WIZARD_MSG_29 and cat8 uses
            // STRING_WIZARD_MSG_36.
            line(msg, bundle, "STRING_WIZARD_MSG_" + (29 + i), cats[i]);
        }
        line(msg, bundle, "STRING_WIZARD_MSG_37", brandId);
        line(msg, bundle, "STRING_WIZARD_MSG_38", mcgrpId);
    }

    private static void line(StringBuilder msg, ResourceBundle bundle, String key, String value) {
        if (!blank(value)) {
            msg.append(bundle.getString(key)).append(" = ").append(value).append(NL);
        }
    }

    /**
     * The quantity of the open lines that fill a buy condition.
     */
    private static BigDecimal boughtQty(PosMcItemBuy buy) {
        BigDecimal qty = BigDecimal.ZERO;
        ZposLogic logic = ZposGlobal.zposlogic;
        for (int j = 0; j < logic.zposlineList.size(); j++) {
            logic.getZposline(j);
            Zposline.StructZposline line = logic.zposline.structZposline;
            // Unlike getInfoOfCampaignDetail, this does not exclude lines of type "X", and a null
            // stkQty counts as zero.
            if ((line.mcId != null && !EMPTY.equals(line.mcId)) || !NO.equals(line.discType)) {
                continue;
            }
            if (matches(line, buy.getStkId(), null, null, null, null, null, buy.getBrandId(),
                    new String[]{buy.getCat1Id(), buy.getCat2Id(), buy.getCat3Id(), buy.getCat4Id(), buy.getCat5Id(), buy.getCat6Id(), buy.getCat7Id(), buy.getCat8Id()},
                    buy.getMcgrpId())) {
                qty = qty.add(line.stkQty == null ? BigDecimal.ZERO : line.stkQty);
            }
        }
        return qty;
    }

    /**
     * True when the line fits every condition that is set.
     */
    private static boolean matches(Zposline.StructZposline line, String stkId, String stkattr1, String stkattr2, String stkattr3,
            String stkattr4, String stkattr5, String brandId, String[] cats, String mcgrpId) {
        // The line has eight categories, so cats must not be longer than eight; all callers pass
        // exactly eight.
        String[] lineCats = {line.cat1Id, line.cat2Id, line.cat3Id, line.cat4Id, line.cat5Id, line.cat6Id, line.cat7Id, line.cat8Id};
        for (int i = 0; i < cats.length; i++) {
            if (!fits(cats[i], lineCats[i])) {
                return false;
            }
        }
        return fits(stkId, line.stkId) && fits(stkattr1, line.stkattr1) && fits(stkattr2, line.stkattr2) && fits(stkattr3, line.stkattr3)
                && fits(stkattr4, line.stkattr4) && fits(stkattr5, line.stkattr5) && fits(brandId, line.brandId)
                && (blank(mcgrpId) || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, mcgrpId,
                        line.stkId, line.stkattr1, line.stkattr2, line.stkattr3, line.stkattr4, line.stkattr5, line.brandId,
                        line.cat1Id, line.cat2Id, line.cat3Id, line.cat4Id, line.cat5Id, line.cat6Id, line.cat7Id, line.cat8Id));
    }

    private static String headHint(ResourceBundle bundle, Vector row, BigDecimal headTotalAmt, boolean single) {
        // Column order follows the SELECT lists: TOTAL_AMT, EACH_FLG, DISC_CHR, DISC_NUM,
        // DISC_AMT.
        BigDecimal totalAmt = (BigDecimal) row.get(0);
        String eachFlg = row.get(1) == null ? EMPTY : row.get(1).toString();
        String discChr = row.get(2) == null ? EMPTY : row.get(2).toString();
        BigDecimal discNum = row.get(3) == null ? BigDecimal.ZERO : (BigDecimal) row.get(3);
        BigDecimal discAmt = row.get(4) == null ? BigDecimal.ZERO : (BigDecimal) row.get(4);
        BigDecimal current = headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt;
        StringBuilder msg = new StringBuilder();
        msg.append(bundle.getString("Y".equals(eachFlg) ? "STRING_WIZARD_MSG_3" : "STRING_WIZARD_MSG_4")).append(' ').append(totalAmt).append(',').append(NL);
        msg.append(bundle.getString("STRING_WIZARD_MSG_5")).append(':').append(NL);
        // A percentage is shown when DISC_CHR is set; in single mode it also needs DISC_NUM to
        // differ from defDiscNum. Otherwise the fixed amount is shown.
        if (!discChr.isEmpty() && (!single || discNum.compareTo(ZposGlobal.zposlogic.zposSetting.defDiscNum) != 0)) {
            msg.append("% ").append(bundle.getString("STRING_WIZARD_MSG_6")).append(" = ").append(discNum).append(NL);
        } else {
            msg.append("$ ").append(bundle.getString("X".equals(eachFlg) ? "STRING_WIZARD_MSG_7" : "STRING_WIZARD_MSG_6")).append(" = ").append(discAmt).append(NL);
        }
        // For EACH_FLG "X", the amount-still-to-spend sentence appears only while the total is
        // above the current amount; other flags always show it, even when zero or negative.
        if (!"X".equals(eachFlg) || totalAmt.compareTo(current) > 0) {
            msg.append(bundle.getString("STRING_WIZARD_MSG_8")).append(' ').append(totalAmt.subtract(current)).append(' ');
        }
        msg.append(bundle.getString("STRING_WIZARD_MSG_9"));
        return msg.toString();
    }

    private static boolean fits(String condition, String value) {
        // A set condition fails against a null line value, because equals on a null argument
        // returns false.
        return blank(condition) || condition.equals(value);
    }

    private static boolean blank(String value) {
        return value == null || value.isEmpty();
    }

    private static ResourceBundle bundle() {
        return ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    }
}
