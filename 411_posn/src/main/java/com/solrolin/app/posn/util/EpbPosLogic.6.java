package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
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
    public EpbPosPlu epbPosPlu;
    public List<EpbPosLine> epbPosLineList;

    /**
     * Builds the campaign hint text shown in the wizard, for header campaigns (type "H")
     * or for item campaigns (buy and campaign items).
     */
    private void setInfoOfCampaignForWizard(String type, BigDecimal masreckey) {
        // The line count is taken once at entry, so the buy matching loop walks exactly that many
        // lines through getPosLine.
        int lineCount = epbPosLineList.size();
        int buyCount = 0;
        int camCount = 0;
        String temp = "";
        String legend = "";
        // The document date is used rather than the system clock, so campaign validity follows the
        // bill's date.
        Date currDate = EpbPosLogicEx.getDocDate();
        boolean blnBuyMatch = false;

        try {
            // A wizard setting of "N" turns the hint off entirely, so no query runs and the wizard
            // text is left as it was.
            if (epbPosSetting.appSettingWizard.equals("N")) {
                return;
            }

            if (type.equals("H")) {
                // Formatting and re-parsing strips the time of day, so the date bounds compare
                // whole days. The time bounds are compared separately as an "hh:mm" string.
                SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
                String xdate = yyyyMMdd.format(currDate);
                Date currDate1 = yyyyMMdd.parse(xdate, new ParsePosition(0));
                SimpleDateFormat hhmm = new SimpleDateFormat("hh:mm");
                String xtime = hhmm.format(currDate);
                // Rows come back in ascending TOTAL_AMT order and only thresholds at or above the
                // current head amount qualify, so the first row is the nearest campaign still to
                // reach. Only that row is used.
                List resultList = EpbApplicationUtility.getResultList("SELECT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY "
                        + "AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= ? "
                        + "AND B.TOTAL_AMT >= 0 AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) "
                        + "OR (A.TYPE='BB' AND A.SHOP_ID = ?) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) ORDER BY B.TOTAL_AMT", Arrays.asList(new Object[]{currDate1, currDate1, xtime, xtime, epbPosMas.totalHeadAmt, epbPosSetting.shopId, epbPosMas.vipClassId, epbPosSetting.shopId, epbPosMas.vipClassId}));
                Iterator it = resultList.iterator();

                BigDecimal totalAmt = BigDecimal.ZERO;
                String eachFlg = "";
                String s_disc_chr = "";
                BigDecimal num_disc_chr = BigDecimal.ZERO;
                BigDecimal num_disc_amt = BigDecimal.ZERO;

                // The iterator comes straight from the result list, so this only guards against a
                // null return from the iterator call itself.
                if (it == null) {
                    return;
                }

                // Message texts are looked up by id with an English fallback, so the displayed
                // wording depends on the charset and message table.
                EpMsg act160 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_3", "Buy every", null);
                EpMsg act169 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_4", "When Amount exceed", null);
                EpMsg act183 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_5", "You will get the discount", null);
                EpMsg act185 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
                EpMsg act210 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_8", "Now only", null);
                EpMsg act211 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_9", "to go", null);

                legend = legend + act211.getMsg();

                // Only the first row is read; any further thresholds are not mentioned.
                if (it.hasNext()) {
                    Vector vector = (Vector) it.next();
                    totalAmt = (BigDecimal) vector.get(0);
                    // Null flag or discount columns become empty strings or zero, so a missing
                    // value shows as 0 rather than failing.
                    eachFlg = vector.get(1) == null ? "" : vector.get(1).toString();
                    s_disc_chr = vector.get(2) == null ? "" : vector.get(2).toString();
                    num_disc_chr = vector.get(3) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(3);
                    num_disc_amt = vector.get(4) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(4);

                    if (eachFlg.equals("Y")) {
                        legend = act160.getMsg();
                    } else {
                        legend = act169.getMsg();
                    }

                    temp = temp + legend + " " + totalAmt + ",\n";
                    temp = temp + act183.getMsg() + ":\n";

                    // A non-empty discount character selects a percentage discount; otherwise the
                    // flat discount amount is shown.
                    if (!s_disc_chr.equals("")) {
                        legend = "% " + act185.getMsg() + " = " + num_disc_chr + "\n";
                    } else {
                        legend = "$ " + act185.getMsg() + " = " + num_disc_amt + "\n";
                    }

                    temp = temp + legend;
                    // The gap shown is threshold minus current head amount. For example, a
                    // threshold of 500 with 420 already in the bill shows 80.
                    legend = act210.getMsg() + " " + totalAmt.subtract(epbPosMas.totalHeadAmt) + " ";
                    temp = temp + legend;
                    setWizard(temp);
                    return;
                }
                // With no qualifying header campaign the method returns without calling setWizard,
                // so the previous wizard text stays.
                return;
            }

            PosMcItem posmcitem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masreckey}));
            // Buy and campaign rows are read in descending QTY order, which fixes the order they
            // appear in the hint.
            List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(new Object[]{masreckey}));
            buyCount = posmcitembuys.size();
            List<PosMcItemCam> posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(new Object[]{masreckey}));
            camCount = posmcitemcams.size();
            // The outstanding quantity is recomputed from the buy row's QTY at the start of each
            // row, so one row's result never carries into the next.
            BigDecimal billQty = BigDecimal.ZERO;


            if (type.equals("B")) {
                PosMcItemBuy posmcitembuy;
                EpMsg act244 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_10", "If you buy more as belows", null);
                EpMsg act245 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_11", "Quantity", null);
                EpMsg act246 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_12", "Stock Id", null);
                EpMsg act247 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_13", "Name", null);
                EpMsg act277 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
                EpMsg act278 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
                EpMsg act279 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
                EpMsg act280 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);
                EpMsg act281 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
                EpMsg act282 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
                EpMsg act283 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
                EpMsg act284 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);
                EpMsg act285 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);
                EpMsg act286 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_38", "MC Grp Id", null);
                EpMsg act263 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_14", "You can enjoy the bundles at total price", null);
                EpMsg act617 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_65", "You will get discount", null);
                EpMsg act618 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_66", "Discount", null);

                // buyIndex is both the loop cursor and the source of the displayed entry number.
                int buyIndex = 0;

                while (buyIndex < buyCount) {
                    int tempint = 0;
                    // set when a matched line is a point redemption line (type X with ref flag 3)
                    boolean blnPoint = false;
                    posmcitembuy = (PosMcItemBuy) posmcitembuys.get(buyIndex);
                    // A null required quantity is treated as 0, so such a row is listed only in
                    // the point case.
                    billQty = posmcitembuy.getQty() == null ? new BigDecimal("0") : posmcitembuy.getQty();

                    // Only buy rows with at least one criterion filled are evaluated. A row with
                    // none adds nothing to the text, not even the blank separator line.
                    if (((posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals(""))
                            || (posmcitembuy.getBrandId() != null && !posmcitembuy.getBrandId().equals(""))
                            || (posmcitembuy.getCat1Id() != null && !posmcitembuy.getCat1Id().equals(""))
                            || (posmcitembuy.getCat2Id() != null && !posmcitembuy.getCat2Id().equals(""))
                            || (posmcitembuy.getCat3Id() != null && !posmcitembuy.getCat3Id().equals(""))
                            || (posmcitembuy.getCat4Id() != null && !posmcitembuy.getCat4Id().equals(""))
                            || (posmcitembuy.getCat5Id() != null && !posmcitembuy.getCat5Id().equals(""))
                            || (posmcitembuy.getCat6Id() != null && !posmcitembuy.getCat6Id().equals(""))
                            || (posmcitembuy.getCat7Id() != null && !posmcitembuy.getCat7Id().equals(""))
                            || (posmcitembuy.getCat8Id() != null && !posmcitembuy.getCat8Id().equals("")))
                            || (posmcitembuy.getMcgrpId() != null && !posmcitembuy.getMcgrpId().equals(""))) {
                        for (tempint = 0; tempint < lineCount; tempint++) {
                            getPosLine(tempint);

                            // Lines already tied to a campaign, already discounted (discType other
                            // than "N"), or carrying a pb campaign while appSettingSalepbmc is "Y"
                            // are excluded, so they never count toward a buy requirement.
                            if (((epbPosLine.structEpbPosLine.mcId != null && !epbPosLine.structEpbPosLine.mcId.equals(""))
                                    || !epbPosLine.structEpbPosLine.discType.equals("N")
                                    || ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingSalepbmc) && epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(epbPosLine.structEpbPosLine.pbMcId))) == false) {
                                // An empty or null criterion on the buy row acts as a wildcard.
                                // Every criterion that is filled must match the line, and the MC
                                // group is tested through checkMcGroup with the line's stock,
                                // attributes, brand and categories.
                                if ((posmcitembuy.getStkId() == null 
                                        || posmcitembuy.getStkId().equals("") 
                                        || (epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId())))
                                        && (posmcitembuy.getCat1Id() == null
                                        || posmcitembuy.getCat1Id().equals("")
                                        || (epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id())))
                                        && (posmcitembuy.getCat2Id() == null
                                        || posmcitembuy.getCat2Id().equals("")
                                        || (epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id())))
                                        && (posmcitembuy.getCat3Id() == null
                                        || posmcitembuy.getCat3Id().equals("")
                                        || (epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id())))
                                        && (posmcitembuy.getCat4Id() == null
                                        || posmcitembuy.getCat4Id().equals("")
                                        || (epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id())))
                                        && (posmcitembuy.getCat5Id() == null
                                        || posmcitembuy.getCat5Id().equals("")
                                        || (epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id())))
                                        && (posmcitembuy.getCat6Id() == null
                                        || posmcitembuy.getCat6Id().equals("")
                                        || (epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id())))
                                        && (posmcitembuy.getCat7Id() == null
                                        || posmcitembuy.getCat7Id().equals("")
                                        || (epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id())))
                                        && (posmcitembuy.getCat8Id() == null
                                        || posmcitembuy.getCat8Id().equals("")
                                        || (epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id())))
                                        && (posmcitembuy.getBrandId() == null
                                        || posmcitembuy.getBrandId().equals("")
                                        || (epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId())))
                                        && (posmcitembuy.getMcgrpId() == null
                                        || posmcitembuy.getMcgrpId().equals("")
                                        || EpbPosLogicEx.checkMcGroup(epbPosSetting.orgId, posmcitembuy.getMcgrpId(),
                                        epbPosLine.structEpbPosLine.stkId,
                                        epbPosLine.structEpbPosLine.stkattr1,
                                        epbPosLine.structEpbPosLine.stkattr2,
                                        epbPosLine.structEpbPosLine.stkattr3,
                                        epbPosLine.structEpbPosLine.stkattr4,
                                        epbPosLine.structEpbPosLine.stkattr5,
                                        epbPosLine.structEpbPosLine.brandId,
                                        epbPosLine.structEpbPosLine.cat1Id,
                                        epbPosLine.structEpbPosLine.cat2Id,
                                        epbPosLine.structEpbPosLine.cat3Id,
                                        epbPosLine.structEpbPosLine.cat4Id,
                                        epbPosLine.structEpbPosLine.cat5Id,
                                        epbPosLine.structEpbPosLine.cat6Id,
                                        epbPosLine.structEpbPosLine.cat7Id,
                                        epbPosLine.structEpbPosLine.cat8Id))) {
                                    // This flag stays true once any line matches any buy row. It
                                    // is never reset between rows, and later it decides whether
                                    // campaign items are shown at all.
                                    blnBuyMatch = true;
                                    if (!epbPosLine.structEpbPosLine.lineType.equals("X")) {
                                        // billQty starts at the required quantity and each
                                        // matching ordinary line takes away its stock quantity.
                                        // For example, a requirement of 3 with one matching line
                                        // of 1 leaves 2 still to buy. A null stock quantity counts
                                        // as 0.
                                        billQty = billQty.subtract(epbPosLine.structEpbPosLine.stkQty == null ? new BigDecimal("0") : epbPosLine.structEpbPosLine.stkQty);
                                    } else if (epbPosLine.structEpbPosLine.lineType.equals("X") && epbPosLine.structEpbPosLine.refFlg3.equals("Y")) {
                                        // Type X lines count only when refFlg3 is "Y"; other X
                                        // lines are ignored. Counting one also marks the row as a
                                        // point row, which reverses the sign test below.
                                        billQty = billQty.subtract(epbPosLine.structEpbPosLine.stkQty == null ? new BigDecimal("0") : epbPosLine.structEpbPosLine.stkQty);
                                        blnPoint = true;
                                    }
                                }
                            }
                        }

                        // A normal row is listed while quantity is still outstanding (billQty >
                        // 0). A point row is listed only when the subtraction went below zero.
                        if ((!blnPoint && billQty.compareTo(BigDecimal.ZERO) > 0)
                                || (blnPoint && billQty.compareTo(BigDecimal.ZERO) < 0)) {
                            // The "buy more" heading is added once, before the first listed row,
                            // while the text is still empty.
                            if (temp.equals("") && type.equals("B")) {
                                temp = temp + act244.getMsg() + ":\n";
                            }

                            // Entries are numbered from the row's position in the QTY-descending
                            // list, so skipped or satisfied rows leave gaps in the numbering.
                            temp = temp + "(" + (buyIndex + 1) + ")." + EpbPosLogicEx.getSubMcId(masreckey.toBigInteger()) + "\n";
                            String remark = EpbPosLogicEx.getSubMcRemark(masreckey.toBigInteger());
                            temp = temp + (remark.equals("") ? "" : remark + "\n");
                            temp = temp + act245.getMsg() + " = " + billQty + "\n";

                            // The stock name is added only when the lookup returns a non-empty
                            // name.
                            temp = temp + (posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals("") ? act246.getMsg() + " = " + posmcitembuy.getStkId() + "\n" : "");

                            if (posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals("")) {
                                String stkDesp = epbPosPlu.getStkName(posmcitembuy.getStkId());
                                temp = temp + (stkDesp != null && !stkDesp.equals("") ? act247.getMsg() + " = " + stkDesp + "\n" : "");
                            }

                            // Each filled criterion is printed on its own line in fixed order:
                            // categories 1 to 8, brand, then MC group.
                            temp = temp + (posmcitembuy.getCat1Id() != null && !posmcitembuy.getCat1Id().equals("") ? act277.getMsg() + " = " + posmcitembuy.getCat1Id() + "\n" : "");
                            temp = temp + (posmcitembuy.getCat2Id() != null && !posmcitembuy.getCat2Id().equals("") ? act278.getMsg() + " = " + posmcitembuy.getCat2Id() + "\n" : "");
                            temp = temp + (posmcitembuy.getCat3Id() != null && !posmcitembuy.getCat3Id().equals("") ? act279.getMsg() + " = " + posmcitembuy.getCat3Id() + "\n" : "");
                            temp = temp + (posmcitembuy.getCat4Id() != null && !posmcitembuy.getCat4Id().equals("") ? act280.getMsg() + " = " + posmcitembuy.getCat4Id() + "\n" : "");
                            temp = temp + (posmcitembuy.getCat5Id() != null && !posmcitembuy.getCat5Id().equals("") ? act281.getMsg() + " = " + posmcitembuy.getCat5Id() + "\n" : "");
                            temp = temp + (posmcitembuy.getCat6Id() != null && !posmcitembuy.getCat6Id().equals("") ? act282.getMsg() + " = " + posmcitembuy.getCat6Id() + "\n" : "");
                            temp = temp + (posmcitembuy.getCat7Id() != null && !posmcitembuy.getCat7Id().equals("") ? act283.getMsg() + " = " + posmcitembuy.getCat7Id() + "\n" : "");
                            temp = temp + (posmcitembuy.getCat8Id() != null && !posmcitembuy.getCat8Id().equals("") ? act284.getMsg() + " = " + posmcitembuy.getCat8Id() + "\n" : "");
                            temp = temp + (posmcitembuy.getBrandId() != null && !posmcitembuy.getBrandId().equals("") ? act285.getMsg() + " = " + posmcitembuy.getBrandId() + "\n" : "");
                            temp = temp + (posmcitembuy.getMcgrpId() != null && !posmcitembuy.getMcgrpId().equals("") ? act286.getMsg() + " = " + posmcitembuy.getMcgrpId() + "\n" + EpbPosLogicEx.getPosMcGrpItemMsg(epbPosSetting.orgId, posmcitembuy.getMcgrpId()): "");
                        }

                        // A blank line follows every evaluated buy row, whether or not the row was
                        // listed.
                        temp = temp + "\n";
                    }
                    buyIndex++;
                }

                // Sub type "C" ends the method here, so campaign items are never listed for it. A
                // null or non-negative net price is shown as the bundle total price.
                if (posmcitem.getSubType().toString().equals("C") == true) {
                    if (posmcitem.getNetPrice() == null || posmcitem.getNetPrice().compareTo(BigDecimal.ZERO) >= 0) {
                        temp = temp + act263.getMsg() + " = " + posmcitem.getNetPrice();
                        setWizard(temp);
                        return;
                    }
                    temp = temp + act617.getMsg() + ":\n";
                    // A negative net price is shown as a positive dollar discount. For example,
                    // -20 is displayed as 20.
                    legend = "$ " + act618.getMsg() + " = " + posmcitem.getNetPrice().multiply(new BigDecimal("-1")) + "\n";
                    temp = temp + legend;
                    setWizard(temp);
                    return;
                }
            }

            // For type "B" the campaign items are listed only if at least one bill line matched a
            // buy row.
            if (type.equals("B") && !blnBuyMatch) {
                return;
            }

            if (type.equals("C") && blnBuyMatch) {
                PosMcItemBuy posmcitembuy;
                for (int buyIndex = 0; buyIndex < buyCount; buyIndex++) {
                    posmcitembuy = (PosMcItemBuy) posmcitembuys.get(buyIndex);
                    if ((posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals(""))
                            || (posmcitembuy.getBrandId() != null && !posmcitembuy.getBrandId().equals(""))
                            || (posmcitembuy.getCat1Id() != null && !posmcitembuy.getCat1Id().equals(""))
                            || (posmcitembuy.getCat2Id() != null && !posmcitembuy.getCat2Id().equals(""))
                            || (posmcitembuy.getCat3Id() != null && !posmcitembuy.getCat3Id().equals(""))
                            || (posmcitembuy.getCat4Id() != null && !posmcitembuy.getCat4Id().equals(""))
                            || (posmcitembuy.getCat5Id() != null && !posmcitembuy.getCat5Id().equals(""))
                            || (posmcitembuy.getCat6Id() != null && !posmcitembuy.getCat6Id().equals(""))
                            || (posmcitembuy.getCat7Id() != null && !posmcitembuy.getCat7Id().equals(""))
                            || (posmcitembuy.getCat8Id() != null && !posmcitembuy.getCat8Id().equals(""))
                            || (posmcitembuy.getMcgrpId() != null && !posmcitembuy.getMcgrpId().equals(""))) {
                        blnBuyMatch = true;
                    }
                }

                if (blnBuyMatch == false) {
                    return;
                }
            }

            // Type "C" gets a two-line introduction; every other type gets only the second line.
            if (type.equals("C")) {
                EpMsg act264 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_15", "What you buy meet the requirements of our campaign", null);
                EpMsg act265 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16", "you can enjoy as belows", null);
                temp = temp + act264.getMsg() + ",\n";
                temp = temp + act265.getMsg() + ":\n";
            } else {
                EpMsg act265 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16", "you can enjoy as belows", null);
                temp = temp + act265.getMsg() + ":\n";
            }

            // Sub type 1 "A" means any one of the listed items qualifies. Any other value is
            // labelled as requiring all of them.
            if (posmcitem.getSubType1().toString().equals("A")) {
                EpMsg act267 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_18", "Buy any one", null);
                legend = "(" + act267.getMsg() + ")\n";
            } else {
                EpMsg act268 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_19", "Buy all", null);
                legend = "(" + act268.getMsg() + ")\n";
            }

            temp = temp + legend;
            EpMsg act245 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_11", "Quantity", null);
            EpMsg act266 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_20", "Total Price", null);
            EpMsg act267 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_21", "Specail Price", null);
            EpMsg act269 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
            EpMsg act246 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_12", "Stock Id", null);
            EpMsg act247 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_13", "Name", null);
            EpMsg act270 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_23", "Plu Id", null);
            EpMsg act271 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_24", "Stkattr1", null);
            EpMsg act272 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_25", "Stkattr2", null);
            EpMsg act273 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_26", "Stkattr3", null);
            EpMsg act274 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_27", "Stkattr4", null);
            EpMsg act275 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_28", "Stkattr5", null);
            EpMsg act277 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
            EpMsg act278 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
            EpMsg act279 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
            EpMsg act280 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);
            EpMsg act281 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
            EpMsg act282 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
            EpMsg act283 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
            EpMsg act284 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);
            EpMsg act285 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);
            EpMsg act286 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_38", "MC Grp Id", null);

            int camIndex = 0;
            while (camIndex < camCount) {
                PosMcItemCam posmcitemcam = (PosMcItemCam) posmcitemcams.get(camIndex);
                temp = temp + "(" + (camIndex + 1) + ")." + EpbPosLogicEx.getSubMcId(posmcitemcam.getMasRecKey()) + "\n";
                String remark = EpbPosLogicEx.getSubMcRemark(masreckey.toBigInteger());
                temp = temp + (remark.equals("") ? "" : remark + "\n");
                temp = temp + act245.getMsg() + " = " + posmcitemcam.getQty() + "\n";
                // The price flag picks the label: "A" total price, "B" special price, "C" percent
                // discount, "D" dollar discount. Any other flag reuses the previous legend text.
                if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                    legend = act266.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                    legend = act267.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                    legend = "% " + act269.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                    legend = "$ " + act269.getMsg();
                }

                // The net price is printed as stored, whatever its meaning under the chosen label.
                temp = temp + legend + " = " + posmcitemcam.getNetPrice() + "\n";
                // Unlike the other fields, the stock id is shown whenever it is non-null, even if
                // it is empty.
                temp = temp + (posmcitemcam.getStkId() == null ? "" : act246.getMsg() + " = " + posmcitemcam.getStkId() + "\n");

                if (posmcitemcam.getStkId() != null) {
                    String stkDesp = epbPosPlu.getStkName(posmcitemcam.getStkId());
                    temp = temp + (stkDesp.equals("") ? "" : act247.getMsg() + " = " + stkDesp + "\n");
                }

                temp = temp + (posmcitemcam.getPluId() != null && !posmcitemcam.getPluId().equals("") ? act270.getMsg() + " = " + posmcitemcam.getPluId() + "\n" : "");
                temp = temp + (posmcitemcam.getStkattr1() != null && !posmcitemcam.getStkattr1().equals("") ? act271.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n" : "");
                temp = temp + (posmcitemcam.getStkattr2() != null && !posmcitemcam.getStkattr2().equals("") ? act272.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n" : "");
                temp = temp + (posmcitemcam.getStkattr3() != null && !posmcitemcam.getStkattr3().equals("") ? act273.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n" : "");
                temp = temp + (posmcitemcam.getStkattr4() != null && !posmcitemcam.getStkattr4().equals("") ? act274.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n" : "");
                temp = temp + (posmcitemcam.getStkattr5() != null && !posmcitemcam.getStkattr5().equals("") ? act275.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n" : "");
                temp = temp + (posmcitemcam.getCat1Id() != null && !posmcitemcam.getCat1Id().equals("") ? act277.getMsg() + " = " + posmcitemcam.getCat1Id() + "\n" : "");
                temp = temp + (posmcitemcam.getCat2Id() != null && !posmcitemcam.getCat2Id().equals("") ? act278.getMsg() + " = " + posmcitemcam.getCat2Id() + "\n" : "");
                temp = temp + (posmcitemcam.getCat3Id() != null && !posmcitemcam.getCat3Id().equals("") ? act279.getMsg() + " = " + posmcitemcam.getCat3Id() + "\n" : "");
                temp = temp + (posmcitemcam.getCat4Id() != null && !posmcitemcam.getCat4Id().equals("") ? act280.getMsg() + " = " + posmcitemcam.getCat4Id() + "\n" : "");
                temp = temp + (posmcitemcam.getCat5Id() != null && !posmcitemcam.getCat5Id().equals("") ? act281.getMsg() + " = " + posmcitemcam.getCat5Id() + "\n" : "");
                temp = temp + (posmcitemcam.getCat6Id() != null && !posmcitemcam.getCat6Id().equals("") ? act282.getMsg() + " = " + posmcitemcam.getCat6Id() + "\n" : "");
                temp = temp + (posmcitemcam.getCat7Id() != null && !posmcitemcam.getCat7Id().equals("") ? act283.getMsg() + " = " + posmcitemcam.getCat7Id() + "\n" : "");
                temp = temp + (posmcitemcam.getCat8Id() != null && !posmcitemcam.getCat8Id().equals("") ? act284.getMsg() + " = " + posmcitemcam.getCat8Id() + "\n" : "");
                temp = temp + (posmcitemcam.getBrandId() != null && !posmcitemcam.getBrandId().equals("") ? act285.getMsg() + " = " + posmcitemcam.getBrandId() + "\n" : "");
                // For an MC group, the group's own item message from getPosMcGrpItemMsg is
                // appended after the id line.
                temp = temp + (posmcitemcam.getMcgrpId() != null && !posmcitemcam.getMcgrpId().equals("") ? act286.getMsg() + " = " + posmcitemcam.getMcgrpId() + "\n" + EpbPosLogicEx.getPosMcGrpItemMsg(epbPosSetting.orgId, posmcitemcam.getMcgrpId()): "");
                camIndex++;
            }

            // The whole accumulated text is set in one call at the end, so a failure earlier
            // leaves the wizard unchanged.
            setWizard(temp);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of campaign for wizard failed");
        }
    }

}
