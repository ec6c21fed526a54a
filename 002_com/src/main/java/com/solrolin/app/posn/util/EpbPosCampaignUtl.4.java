package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosCampaignUtl {
    /**
     * Pricing flag that is shown as a percent discount in the wizard, the same way as flag C.
     */
    private static final Character PDTFLG_PERCENTAGE_NETPRICE = 'F';

    /**
     * Builds the wizard text for a multi-condition item campaign and posts it to the wizard. It
     * does nothing when the wizard setting is N. The mas record key and head total are not read
     * here.
     */
    private void setInfoOfCampaign2ForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt) {

        String msg = "";
        String term = "";
        try {

            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard)) {
                return;
            }

            // This status is set before any lookup, so it stays C even when the item or its
            // campaign lines are missing or the type is unknown.
            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";

            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{headreckey}));
            if (posMcItem == null) {
                return;
            }

            // Rows come back sorted by quantity, largest first, and are numbered in that order
            // from 1 in the message.
            List<PosMcItemCam> posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(new Object[]{headreckey}));
            int camSize = posmcitemcams.size();
            // With no campaign lines nothing is shown, but the campaign status has already been
            // set to C above.
            if (camSize <= 0) {
                return;
            }

            msg = EpbPosLogicEx.getSubMcId(posMcItem.getRecKey().toBigInteger()) + "\n";
            if (posMcItem.getRemark() != null && posMcItem.getRemark().length() != 0) {
                msg += posMcItem.getRemark() + "\n";
            }

            BigDecimal totalAmt = posMcItem.getNetPrice();
            // Only types E and L produce a message; E and L differ only in the heading text, and
            // both use the item's net price as the amount shown. Any other type returns before the
            // wizard is changed.
            if (type.equals("E")) {
                EpMsg epMsg60 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_60", "Total Amount exceed", null);
                term = epMsg60.getMsg();
                msg += term + " " + totalAmt + ",\n";

                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16", "you can enjoy as belows", null);
                msg += epMsg16.getMsg() + ":\n";
            } else if (type.equals("L")) {
                EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_4", "When Amount exceed", null);
                term = epMsg4.getMsg();
                msg += term + " " + totalAmt + ",\n";

                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16", "you can enjoy as belows", null);
                msg += epMsg16.getMsg() + ":\n";
            } else {
                return;
            }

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

            // one numbered block per campaign line, listing only the filled-in criteria
            for (int i = 0; i < camSize; i++) {
                PosMcItemCam posmcitemcam = posmcitemcams.get(i);
                msg += "(" + (i + 1) + ").";
                msg += epMsg11.getMsg() + " = " + posmcitemcam.getQty() + "\n";

                // Flags A and B label the net price as a total or special price, while C and the
                // percentage-net-price flag show it as a percent discount, and D and E as an
                // amount. Any other flag leaves term unchanged from the previous row or from the
                // header text.
                if (Character.valueOf('A').equals(posmcitemcam.getPdtFlg())) {
                    term = epMsg20.getMsg();
                } else if (Character.valueOf('B').equals(posmcitemcam.getPdtFlg())) {
                    term = epMsg21.getMsg();
                } else if (Character.valueOf('C').equals(posmcitemcam.getPdtFlg())) {
                    term = "% " + epMsg6.getMsg();
                } else if (PDTFLG_PERCENTAGE_NETPRICE.equals(posmcitemcam.getPdtFlg())) {
                    term = "% " + epMsg6.getMsg();
                } else if (Character.valueOf('D').equals(posmcitemcam.getPdtFlg()) || Character.valueOf('E').equals(posmcitemcam.getPdtFlg())) {
                    term = "$ " + epMsg6.getMsg();
                }
                msg += term + " = " + posmcitemcam.getNetPrice() + "\n";
                msg += (posmcitemcam.getStkId() == null ? "" : epMsg12.getMsg() + " = " + posmcitemcam.getStkId() + "\n");
                if (posmcitemcam.getStkId() != null) {
                    String stkName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitemcam.getStkId());
                    // The looked-up stock name is skipped when it comes back empty, so the name
                    // line appears only for known stock ids.
                    msg += (stkName.equals("") ? "" : epMsg13.getMsg() + " = " + stkName + "\n");
                }

                msg += (posmcitemcam.getPluId() == null || posmcitemcam.getPluId().equals("") ? "" : epMsg23.getMsg() + " = " + posmcitemcam.getPluId() + "\n");
                msg += (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") ? "" : epMsg24.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n");
                msg += (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") ? "" : epMsg25.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n");
                msg += (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") ? "" : epMsg26.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n");
                msg += (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") ? "" : epMsg27.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n");
                msg += (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") ? "" : epMsg28.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n");

                msg += (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") ? "" : epMsg29.getMsg() + " = " + posmcitemcam.getCat1Id() + "\n");
                msg += (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") ? "" : epMsg30.getMsg() + " = " + posmcitemcam.getCat2Id() + "\n");
                msg += (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") ? "" : epMsg31.getMsg() + " = " + posmcitemcam.getCat3Id() + "\n");
                msg += (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") ? "" : epMsg32.getMsg() + " = " + posmcitemcam.getCat4Id() + "\n");

                msg += (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") ? "" : epMsg33.getMsg() + " = " + posmcitemcam.getCat5Id() + "\n");
                msg += (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") ? "" : epMsg34.getMsg() + " = " + posmcitemcam.getCat6Id() + "\n");
                msg += (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") ? "" : epMsg35.getMsg() + " = " + posmcitemcam.getCat7Id() + "\n");
                msg += (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") ? "" : epMsg36.getMsg() + " = " + posmcitemcam.getCat8Id() + "\n");

                msg += (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") ? "" : epMsg37.getMsg() + " = " + posmcitemcam.getBrandId() + "\n");
                // A member-group criterion appends the group's item list right after its own line;
                // the org id from the POS settings picks which group items are listed.
                msg += (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") ? "" : epMsg38.getMsg() + " = " + posmcitemcam.getMcgrpId() + "\n" + EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitemcam.getMcgrpId()));
                // Term still holds the price label from this row (or an earlier row, when the flag
                // matched no branch), so the trailing text joins that label with the group label
                // and has no line break.
                term += epMsg38.getMsg();
                msg += term;
            }
            EpbPosGlobal.epbPoslogic.setWizard(msg);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of head disc campaign for wizard failed");
        }
    }

    /**
     * Builds the wizard text for a head discount campaign of type H and posts it. Other types, or
     * the wizard setting N, leave the wizard as it was.
     */
    private void setInfoOfHeadDiscCampaignForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt) {

        String msg = "";
        String term = "";
        try {

            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard)) {
                return;
            }
            if (!type.equals("H")) {
                return;
            }

            EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_3", "Buy every", null);
            EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_4", "When Amount exceed", null);
            EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_5", "You will get the discount", null);
            EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6", "Discount", null);
            EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_7", "Discount(Max)", null);
            EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_9", "to go", null);
            EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_8", "Now only", null);

            // Only the first matching row is used, the one with the lowest total amount. With no
            // row, nothing is shown.
            List<Vector> result = EpbApplicationUtility.getResultList("SELECT DISTINCT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.REC_KEY = ? AND B.REC_KEY = ? ORDER BY B.TOTAL_AMT", Arrays.asList(new Object[]{masreckey, headreckey}));
            Iterator iterator = result.iterator();
            BigDecimal totalAmt = BigDecimal.ZERO;
            String eachFlg = "";
            String discChr = "";
            BigDecimal discNum = BigDecimal.ZERO;
            BigDecimal discAmt = BigDecimal.ZERO;
            if (iterator != null && iterator.hasNext()) {
                Vector row = (Vector) iterator.next();
                // The total amount column is cast without a null check, so a null total goes on to
                // the subtraction below, which then throws and is reported through the handler at
                // the end.
                totalAmt = (BigDecimal) row.get(0);
                eachFlg = row.get(1) == null ? "" : row.get(1).toString();
                discChr = row.get(2) == null ? "" : row.get(2).toString();
                discNum = row.get(3) == null ? BigDecimal.ZERO : (BigDecimal) row.get(3);
                discAmt = row.get(4) == null ? BigDecimal.ZERO : (BigDecimal) row.get(4);

                // Flag Y reads as a repeating "buy every" threshold. Any other value, X included,
                // reads as a single "amount exceed" threshold.
                if (eachFlg.equals("Y")) {
                    term = epMsg3.getMsg();
                } else {
                    term = epMsg4.getMsg();
                }
                msg += term + " " + totalAmt + ",\n";

                msg += epMsg5.getMsg() + ":\n";

                // a percentage discount applies only when it differs from the default discount number
                if (discChr == null || discChr.equals("") || discNum == null || discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum) == 0) {
                    if (eachFlg.equals("X")) {
                        term = "$ " + epMsg7.getMsg() + " = " + discAmt + "\n";
                    } else {
                        term = "$ " + epMsg6.getMsg() + " = " + discAmt + "\n";
                    }
                } else {
                    term = "% " + epMsg6.getMsg() + " = " + discNum + "\n";
                }
                msg += term;

                if (eachFlg.equals("X")) {
                    // With flag X the "Now only ... to go" remainder is shown only while the
                    // threshold is still above the head total; once reached, only the "to go" text
                    // is appended. A null head total counts as zero.
                    if (totalAmt.compareTo(headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt) > 0) {
                        term = epMsg8.getMsg() + " " + totalAmt.subtract(headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt) + " ";
                    } else {
                        term = "";
                    }
                } else {
                    // For any flag other than X the remainder is always shown and can be zero or
                    // negative: a threshold of 100 against a head total of 120 prints -20.
                    term = epMsg8.getMsg() + " " + totalAmt.subtract(headTotalAmt == null ? BigDecimal.ZERO : headTotalAmt) + " ";
                }

                term += epMsg9.getMsg();
                msg += term;

                EpbPosGlobal.epbPoslogic.setWizard(msg);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of head disc campaign for wizard failed");
        }
    }

}
