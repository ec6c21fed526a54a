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

/**
 * Builds the text shown in the POS wizard that tells the cashier what a campaign offers. It reads
 * the current document lines and settings from EpbPosGlobal.epbPoslogic, and its only output is
 * setWizard(msg).
 */
public class EpbPosCampaignUtl {
    // Product flag for a percentage discount on the net price
    private static final Character PDTFLG_PERCENTAGE_NETPRICE = 'F';

    /**
     * 為Wizard顯示打數值
     *
     */
    public void setInfoOfCampaignForWizard(String type, BigDecimal masreckey) {
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        int buysize = 0;
        int camsize = 0;
        String msg = "";
        String msgtemp = "";
        Date docDate = getEffectivePriceDate();
        boolean bMatch = false;
        try {
            // When the wizard setting is "N", the method returns before anything is changed,
            // including calCamStatus.
            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard)) {
                return;
            }
            // calCamStatus is set to "C" for every type, before any of the early returns below. It
            // stays set even when no message is produced.
            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
            if ("H".equals(type)) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = dateFormat.format(docDate);
                // Formats and re-parses the date to drop its time part, so the DATE_FROM/DATE_TO
                // comparison is by day only. The time is compared separately as an "hh:mm" string.
                Date currDate = dateFormat.parse(strDate, new ParsePosition(0));
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");
                String currTime = timeFormat.format(docDate);
                // The parameter list must follow the order of the ? placeholders: the date twice,
                // the time twice, the header total, and then shop and VIP class for type 'AA',
                // shop for 'BB' and class for 'CC'.
                List<Vector> result =
                        EpbApplicationUtility.getResultList(
                            "SELECT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE = 'POSRDISCN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= ? AND B.TOTAL_AMT >= 0 AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE='BB' AND A.SHOP_ID = ?) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) ORDER BY A.PRIORITY_NO, B.TOTAL_AMT",
                            Arrays.asList(new Object[]{
                            currDate,
                            currDate,
                            currTime,
                            currTime,
                            EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                            EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                            EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId
                            }));
                Iterator iterator = result.iterator();
                BigDecimal totalAmt = BigDecimal.ZERO;
                String eachFlg = "";
                String discChr = "";
                BigDecimal discNum = BigDecimal.ZERO;
                BigDecimal discAmt = BigDecimal.ZERO;
                // The header messages are loaded only when there is a result iterator. If the
                // query returns no rows, msg stays empty and the wizard is not updated.
                if (iterator != null) {
                    EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_3", "Buy every", null);
                    EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_4", "When Amount exceed", null);
                    EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_5", "You will get the discount", null);
                    EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
                    EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_8", "Now only", null);
                    EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_9", "to go", null);
                    msgtemp += epMsg9.getMsg();
                    // Only the first row is used. The query orders by PRIORITY_NO and then
                    // TOTAL_AMT, so this is the highest-priority and lowest-threshold tier that is
                    // still at or above the current total.
                    if (iterator.hasNext()) {
                        Vector vector = (Vector) iterator.next();
                        totalAmt = (BigDecimal) vector.get(0);
                        eachFlg = vector.get(1) == null ? "" : vector.get(1).toString();
                        discChr = vector.get(2) == null ? "" : vector.get(2).toString();
                        discNum = vector.get(3) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(3);
                        discAmt = vector.get(4) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(4);
                        if ("Y".equals(eachFlg)) {
                            msgtemp = epMsg3.getMsg();
                        } else {
                            msgtemp = epMsg4.getMsg();
                        }
                        msg += msgtemp + " " + totalAmt + ",\n";
                        msg += epMsg5.getMsg() + ":\n";
                        if (!"".equals(discChr)) {
                            msgtemp = "% " + epMsg6.getMsg() + " = " + discNum + "\n";
                        } else {
                            msgtemp = "$ " + epMsg6.getMsg() + " = " + discAmt + "\n";
                        }
                        msg += msgtemp;
                        // Shows how far the document is from the tier amount: tier 500 with a
                        // current total of 380 gives "Now only 120". A null header total counts as
                        // 0.
                        msgtemp = epMsg8.getMsg() + " " + totalAmt.subtract(EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt) + " ";
                        msg += msgtemp;
                        EpbPosGlobal.epbPoslogic.setWizard(msg);
                    }
                }
            } else {
                PosMcItem posmcitem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masreckey}));
                // Buy rows are ordered by QTY descending. The "(n)." numbers use this order and
                // also count skipped rows, so the shown numbers can have gaps.
                List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(new Object[]{masreckey}));
                buysize = posmcitembuys.size();
                List<PosMcItemCam> posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(new Object[]{masreckey}));
                camsize = posmcitemcams.size();
                BigDecimal stkQty = BigDecimal.ZERO;
                //1. [Mas id] of pos_mc_mas
                msg = EpbPosLogicEx.getSubMcId(posmcitem.getRecKey().toBigInteger()) + "\n";
                //2. remark of the campaign item
                if (posmcitem.getRemark() != null && posmcitem.getRemark().length() != 0) {
                    msg += posmcitem.getRemark() + "\n";
                }
                //3. Buy msg
                if ("B".equals(type)) {
                    EpMsg epMsg10 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_10", "If you buy more as belows", null);
                    EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_11", "Quantity", null);
                    EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_12", "Stock Id", null);
                    EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_13", "Name", null);
                    EpMsg epMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
                    EpMsg epMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
                    EpMsg epMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
                    EpMsg epMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);
                    EpMsg epMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
                    EpMsg epMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
                    EpMsg epMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
                    EpMsg epMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);
                    EpMsg epMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);
                    EpMsg epMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_38", "MC Grp Id", null);
                    EpMsg epMsg14 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_14", "You can enjoy the bundles at total price", null);
                    EpMsg epMsg65 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_65", "You will get discount", null);
                    EpMsg epMsg66 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_66", "Discount", null);
                    for (int i = 0; i < buysize; i++) {
                        boolean bPoint = false;
                        PosMcItemBuy posmcitembuy = posmcitembuys.get(i);
                        stkQty = posmcitembuy.getQty() == null ? new BigDecimal("0") : posmcitembuy.getQty();
                        // Skips buy rows that set no criteria at all. Here a stkattr value of "*"
                        // counts as unset, like null or "".
                        if (!((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")) && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")) && (posmcitembuy.getStkattr1() == null || "".equals(posmcitembuy.getStkattr1()) || "*".equals(posmcitembuy.getStkattr1())) && (posmcitembuy.getStkattr2() == null || "".equals(posmcitembuy.getStkattr2()) || "*".equals(posmcitembuy.getStkattr2())) && (posmcitembuy.getStkattr3() == null || "".equals(posmcitembuy.getStkattr3()) || "*".equals(posmcitembuy.getStkattr3())) && (posmcitembuy.getStkattr4() == null || "".equals(posmcitembuy.getStkattr4()) || "*".equals(posmcitembuy.getStkattr4())) && (posmcitembuy.getStkattr5() == null || "".equals(posmcitembuy.getStkattr5()) || "*".equals(posmcitembuy.getStkattr5())) && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")) && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")) && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")) && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")) && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")) && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")) && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")) && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")) && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("")))) {
                            for (int j = 0; j < size; j++) {
                                // getPosLine(j) loads line j into epbPosLine, and the condition
                                // below reads that current line. Other code that calls getPosLine
                                // inside this loop would change which line is being tested.
                                EpbPosGlobal.epbPoslogic.getPosLine(j);
                                // A line counts toward a buy row only if four conditions hold. It
                                // must not already be in a campaign (mcId empty). Its discType
                                // must be "N", or "W" when the weight setting is "Y". When the
                                // salepbmc setting is "Y", it must have no pbMcId. Every non-empty
                                // criterion on the buy row must equal the line's value, and an
                                // empty criterion matches anything.
                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals(""))
                                        && (("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                                        || ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB) && "W".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)))
                                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))
                                        && (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()))
                                        && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("") || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1))
                                        && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("") || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2))
                                        && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("") || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3))
                                        && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("") || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4))
                                        && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("") || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5))
                                        && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id()))
                                        && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id()))
                                        && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id()))
                                        && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id()))
                                        && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id()))
                                        && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id()))
                                        && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id()))
                                        && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id()))
                                        && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId()))
                                        && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || EpbPosCheckUtility.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitembuy.getMcgrpId(),
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id,
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                    // This flag is set by any matching line, even when the
                                    // required quantity is already covered. The type "B" and type
                                    // "C" exits below rely on it, so it must stay outside the
                                    // quantity test.
                                    bMatch = true;
                                    if (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                                        // Lines other than "X" reduce the required quantity. A
                                        // null stkQty counts as zero.
                                        stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                    } else if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3)) {
                                        // An "X" line counts only when refFlg3 is "Y". It also
                                        // switches the check below to the negative-remainder rule.
                                        stkQty = stkQty.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                                        bPoint = true;
                                    }
                                }
                            }
                            // Decides whether a buy row is listed. For normal lines, stkQty is the
                            // quantity still missing, so the row is listed only while it is above
                            // zero (row qty 3, matching lines total 1 → "Quantity = 2"). If a
                            // matched line was an "X" line with refFlg3 "Y", the row is listed
                            // only when the subtraction went below zero.
                            if ((!bPoint && stkQty.compareTo(BigDecimal.ZERO) == 1) || (bPoint && stkQty.compareTo(BigDecimal.ZERO) < 0)) {
                                if ("".equals(msg) && "B".equals(type)) {
                                    msg += epMsg10.getMsg() + ":\n";
                                }
                                msg += "(" + (i + 1) + ").";
                                msg += epMsg11.getMsg() + " = " + stkQty + "\n";
                                msg += posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") ? "" : (epMsg12.getMsg() + " = " + posmcitembuy.getStkId() + "\n");
                                if (posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals("")) {
                                    String sktName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitembuy.getStkId());
                                    msg += sktName == null || sktName.equals("") ? "" : (epMsg13.getMsg() + " = " + sktName + "\n");
                                }
                                msg += (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") ? "" : (epMsg29.getMsg() + " = " + posmcitembuy.getCat1Id() + "\n"));
                                msg += (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") ? "" : (epMsg30.getMsg() + " = " + posmcitembuy.getCat2Id() + "\n"));
                                msg += (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") ? "" : (epMsg31.getMsg() + " = " + posmcitembuy.getCat3Id() + "\n"));
                                msg += (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") ? "" : (epMsg32.getMsg() + " = " + posmcitembuy.getCat4Id() + "\n"));
                                msg += (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") ? "" : (epMsg33.getMsg() + " = " + posmcitembuy.getCat5Id() + "\n"));
                                msg += (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") ? "" : (epMsg34.getMsg() + " = " + posmcitembuy.getCat6Id() + "\n"));
                                msg += (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") ? "" : (epMsg35.getMsg() + " = " + posmcitembuy.getCat7Id() + "\n"));
                                msg += (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") ? "" : (epMsg36.getMsg() + " = " + posmcitembuy.getCat8Id() + "\n"));
                                msg += (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") ? "" : (epMsg37.getMsg() + " = " + posmcitembuy.getBrandId() + "\n"));
                                msg += (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") ? "" : (epMsg38.getMsg() + " = " + posmcitembuy.getMcgrpId() + "\n" + EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitembuy.getMcgrpId())));
                            }
                            // A blank line is added for every buy row that has criteria, even when
                            // that row is not listed.
                            msg += "\n";
                        }
                    }
                    // Sub type 'C' ends right after the buy list. The campaign section below is
                    // never reached for it.
                    if (Character.valueOf('C').equals(posmcitem.getSubType())) {
                        // A negative net price is shown as a positive discount: -20 becomes "$
                        // Discount = 20". A zero or positive price is shown as a bundle total
                        // price.
                        if (posmcitem.getNetPrice() != null && posmcitem.getNetPrice().compareTo(BigDecimal.ZERO) < 0) {
                            msg += epMsg65.getMsg() + ":\n";
                            msgtemp = "$ " + epMsg66.getMsg() + " = " + posmcitem.getNetPrice().multiply(new BigDecimal("-1")) + "\n";
                            msg += msgtemp;
                            EpbPosGlobal.epbPoslogic.setWizard(msg);
                        } else {
                            msg += epMsg14.getMsg() + " = " + posmcitem.getNetPrice();
                            EpbPosGlobal.epbPoslogic.setWizard(msg);
                        }
                        return;
                    }
                }
                // For type "B", nothing is shown unless at least one document line matched a buy
                // row.
                if (type.equals("B") && !bMatch) {
                    return;
                }
                // For type "C", bMatch is already true from the buy loop only when type was "B",
                // so this test runs only if a line matched earlier. It then requires at least one
                // buy row with a real criterion.
                if (type.equals("C") && bMatch) {
                    for (int i = 0; i < buysize; i++) {
                        PosMcItemBuy posmcitembuy = posmcitembuys.get(i);
                        if ((posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals("")) || 
                            (posmcitembuy.getBrandId() != null && !posmcitembuy.getBrandId().equals("") ) || 
                            (posmcitembuy.getCat1Id() != null && !posmcitembuy.getCat1Id().equals("")) || 
                            (posmcitembuy.getCat2Id() != null && !posmcitembuy.getCat2Id().equals("")) || 
                            (posmcitembuy.getCat3Id() != null && !posmcitembuy.getCat3Id().equals("")) || 
                            (posmcitembuy.getCat4Id() != null && !posmcitembuy.getCat4Id().equals("")) || 
                            (posmcitembuy.getCat5Id() != null && !posmcitembuy.getCat5Id().equals("")) || 
                            (posmcitembuy.getCat6Id() != null && !posmcitembuy.getCat6Id().equals("")) || 
                            (posmcitembuy.getCat7Id() != null && !posmcitembuy.getCat7Id().equals("")) || 
                            (posmcitembuy.getCat8Id() != null && !posmcitembuy.getCat8Id().equals("")) || 
                            (posmcitembuy.getMcgrpId() != null && !posmcitembuy.getMcgrpId().equals(""))) {
                            bMatch = true;
                        }
                    }
                    if (!bMatch) return;
                }
                //5. Campaign info
                if (type.equals("C")) {
                    EpMsg epMsg15 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_15", "What you buy meet the requirements of our campaign", null);
                    EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16", "you can enjoy as belows", null);
                    msg += epMsg15.getMsg() + ",\n";
                    msg += epMsg16.getMsg() + ":\n";
                } else {
                    EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16", "you can enjoy as belows", null);
                    msg += epMsg16.getMsg() + ":\n";
                }
                //6. sub type 1 (buy any one or buy all)
                if (posmcitem.getSubType1().toString().equals("A")) {
                    EpMsg epMsg18 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_18", "Buy any one", null);
                    msgtemp = "(" + epMsg18.getMsg() + ")\n";
                } else {
                    EpMsg epMsg19 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_19", "Buy all", null);
                    msgtemp = "(" + epMsg19.getMsg() + ")\n";
                }
                msg += msgtemp;
                //7.Each
                EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_11", "Quantity", null);
                EpMsg epMsg20 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_20", "Total Price", null);
                EpMsg epMsg21 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_21", "Specail Price", null);
                EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
                EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_12", "Stock Id", null);
                EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_13", "Name", null);
                EpMsg epMsg23 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_23", "Plu Id", null);
                EpMsg epMsg24 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_24", "Stkattr1", null);
                EpMsg epMsg25 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_25", "Stkattr2", null);
                EpMsg epMsg26 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_26", "Stkattr3", null);
                EpMsg epMsg27 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_27", "Stkattr4", null);
                EpMsg epMsg28 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_28", "Stkattr5", null);
                EpMsg epMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
                EpMsg epMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
                EpMsg epMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
                EpMsg epMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);
                EpMsg epMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
                EpMsg epMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
                EpMsg epMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
                EpMsg epMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);
                EpMsg epMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);
                EpMsg epMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_38", "MC Grp Id", null);
                // Lists each campaign reward row in QTY-descending order. The label depends on
                // pdtFlg: 'A' shows total price, 'B' shows special price, 'C' and 'F' show a
                // percentage discount, and 'D' and 'E' show an amount discount.
                for (int i = 0; i < camsize; i++) {
                    PosMcItemCam posmcitemcam = posmcitemcams.get(i);
                    msg += "(" + (i + 1) + ").";
                    msg += epMsg11.getMsg() + " = " + posmcitemcam.getQty() + "\n";
                    if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())) {
                        msgtemp = epMsg20.getMsg();
                    } else if (Character.valueOf('B').equals(posmcitemcam.getPdtFlg())) {
                        msgtemp = epMsg21.getMsg();
                    } else if (Character.valueOf('C').equals(posmcitemcam.getPdtFlg())) {
                        msgtemp = "% " + epMsg6.getMsg();
                    } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posmcitemcam.getPdtFlg())) {
                        msgtemp = "% " + epMsg6.getMsg();
                    } else if (Character.valueOf('D').equals(posmcitemcam.getPdtFlg()) || Character.valueOf('E').equals(posmcitemcam.getPdtFlg())) {
                        msgtemp = "$ " + epMsg6.getMsg();
                    }
                    // The value printed after the label is always the row's net price, whatever
                    // the flag is.
                    msg += msgtemp + " = " + posmcitemcam.getNetPrice() + "\n";
                    msg += posmcitemcam.getStkId() == null ? "" : (epMsg12.getMsg() + " = " + posmcitemcam.getStkId() + "\n");
                    if (posmcitemcam.getStkId() != null) {
                        String sktName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitemcam.getStkId());
                        msg += sktName.equals("") ? "" : (epMsg13.getMsg() + " = " + sktName + "\n");
                    }
                    msg += (posmcitemcam.getPluId() == null || posmcitemcam.getPluId().equals("") ? "" : (epMsg23.getMsg() + " = " + posmcitemcam.getPluId() + "\n"));
                    msg += (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") ? "" : (epMsg24.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n"));
                    msg += (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") ? "" : (epMsg25.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n"));
                    msg += (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") ? "" : (epMsg26.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n"));
                    msg += (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") ? "" : (epMsg27.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n"));
                    msg += (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") ? "" : (epMsg28.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n"));
                    msg += (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") ? "" : (epMsg29.getMsg() + " = " + posmcitemcam.getCat1Id() + "\n"));
                    msg += (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") ? "" : (epMsg30.getMsg() + " = " + posmcitemcam.getCat2Id() + "\n"));
                    msg += (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") ? "" : (epMsg31.getMsg() + " = " + posmcitemcam.getCat3Id() + "\n"));
                    msg += (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") ? "" : (epMsg32.getMsg() + " = " + posmcitemcam.getCat4Id() + "\n"));
                    msg += (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") ? "" : (epMsg33.getMsg() + " = " + posmcitemcam.getCat5Id() + "\n"));
                    msg += (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") ? "" : (epMsg34.getMsg() + " = " + posmcitemcam.getCat6Id() + "\n"));
                    msg += (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") ? "" : (epMsg35.getMsg() + " = " + posmcitemcam.getCat7Id() + "\n"));
                    msg += (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") ? "" : (epMsg36.getMsg() + " = " + posmcitemcam.getCat8Id() + "\n"));
                    msg += (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") ? "" : (epMsg37.getMsg() + " = " + posmcitemcam.getBrandId() + "\n"));
                    msg += (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") ? "" : (epMsg38.getMsg() + " = " + posmcitemcam.getMcgrpId() + "\n" + EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitemcam.getMcgrpId())));
                }
                EpbPosGlobal.epbPoslogic.setWizard(msg);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),
                null,
                ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of campaign for wizard failed");
        }
    }

}
