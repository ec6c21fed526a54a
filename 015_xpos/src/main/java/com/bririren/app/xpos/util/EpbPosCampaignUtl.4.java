package com.bririren.app.xpos.util;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Builds the wizard text for a head discount campaign, read from the POS_MC_ITEM header and its
 * POS_MC_ITEM_CAM details. All message handling stays in this class; callers only see the wizard
 * text change.
 */
public class EpbPosCampaignUtl {
	// Builds the wizard message text for a head discount campaign and passes it to the POS logic.
	private void setInfoOfCampaign2ForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt) {
        String msg = "", term = "";
        try {
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard).equals("N")) {
                return; // wizard is switched off
            }
            
            // The status is set to "C" before any early return. It stays "C" even when the wizard
            // is off, the header is missing or the type is unknown.
            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
            
            // process all item camp
            // topmost header
            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosMcItem.class,
                    "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ",
                    Arrays.asList(new Object[] {headreckey}));
            // An unknown header key ends quietly, leaving the wizard text as it was.
            if (posMcItem == null) {
                return;
            }
            // below detail
            List<PosMcItemCam> posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(
                    PosMcItemCam.class,
                    "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ",
                    Arrays.asList(new Object[] {headreckey}));
            
            // Details come back largest QTY first, so entry (1) is the highest quantity tier.
            int camSize = posmcitemcams.size();
            if (camSize <= 0) return;
            
            EpMsg epMsg60;
            // The header net price is the threshold amount quoted in the heading, not
            // headTotalAmt, which this method never reads.
            BigDecimal totalAmt = posMcItem.getNetPrice();
            // "E" and "L" differ only in the first phrase (MSG_ID_60 versus MSG_ID_4); both then
            // add MSG_ID_16 and a colon. Example: threshold 500 gives "<phrase>
            // 500,\n<MSG_ID_16>:\n".
            if (type.equals("E")) {
                epMsg60 = EpbCommonQueryUtility.getMessage(
                        EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_60", "Total Amount exceed", null);
                term = epMsg60.getMsg();
                msg = msg + term + " " + totalAmt + ",\n";
                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(
                        EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_16", "you can enjoy as belows", null);
                msg = msg + epMsg16.getMsg() + ":\n";
            } else if (type.equals("L")) {
                EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(
                        EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_4", "When Amount exceed", null);
                term = epMsg4.getMsg();
                msg = msg + term + " " + totalAmt + ",\n";
                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(
                        EpbSharedObjects.getCharset(),
                        "XPOS",
                        EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_16", "you can enjoy as belows", null);
                msg = msg + epMsg16.getMsg() + ":\n";
            } else {
                return;
            }
            // Each label is fetched once before the loop and reused for every detail row. The
            // string argument is the fallback text passed to the lookup.
            EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_11", "Quantity", null);
            EpMsg epMsg20 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_20", "Total Price", null);
            EpMsg epMsg21 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_21", "Specail Price", null);
            EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_6", "Discount", null);
            EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_12", "Stock Id", null);
            EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_13", "Name", null);
            EpMsg epMsg23 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_23", "Plu Id", null);
            EpMsg epMsg24 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_24", "Stkattr1", null);
            EpMsg epMsg25 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_25", "Stkattr2", null);
            EpMsg epMsg26 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_26", "Stkattr3", null);
            EpMsg epMsg27 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_27", "Stkattr4", null);
            EpMsg epMsg28 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_28", "Stkattr5", null);
            EpMsg epMsg29 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_29", "Cat1 Id", null);
            EpMsg epMsg30 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_30", "Cat2 Id", null);
            EpMsg epMsg31 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_31", "Cat3 Id", null);
            EpMsg epMsg32 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_32", "Cat4 Id", null);
            EpMsg epMsg33 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_33", "Cat5 Id", null);
            EpMsg epMsg34 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_34", "Cat6 Id", null);
            EpMsg epMsg35 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_35", "Cat7 Id", null);
            EpMsg epMsg36 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_36", "Cat8 Id", null);
            EpMsg epMsg37 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_37", "Brand Id", null);
            EpMsg epMsg38 = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "XPOS",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_38", "MC Grp Id", null);
            for (int i = 0; i < camSize; i++) {
                PosMcItemCam posmcitemcam = posmcitemcams.get(i);
                // The numbering is 1-based. The sub-campaign id is looked up from the detail's
                // master key, which equals headreckey because of the query.
                msg = msg + "(" + (i + 1) + ")." + EpbPosLogicEx.getSubMcId(posmcitemcam.getMasRecKey()) + "\n";
                // The remark uses masreckey, so every entry repeats the same remark. An empty
                // remark adds no line.
                String subMcRemark = EpbPosLogicEx.getSubMcRemark(masreckey.toBigInteger());
                msg = msg + (subMcRemark.equals("") ? "" : subMcRemark + "\n");
                msg = msg + epMsg11.getMsg() + " = " + posmcitemcam.getQty() + "\n";
                // PDT_FLG picks the label for the price line: A total price, B special price, C
                // percent discount, D and E amount discount. Any other flag keeps the previous
                // term, which may carry text appended at the end of the last iteration.
                if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                    term = epMsg20.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("B")) {
                    term = epMsg21.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("C")) {
                    term = "% " + epMsg6.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("D")) {
                    term = "$ " + epMsg6.getMsg();
                } else if (posmcitemcam.getPdtFlg().toString().equals("E")) {
                    term = "$ " + epMsg6.getMsg();
                }
                // getNetPrice here is the detail's value: a price, a percentage or an amount,
                // depending on the flag.
                msg = msg + term + " = " + posmcitemcam.getNetPrice() + "\n";
                // A null stock id skips both the stock id line and the name lookup.
                msg = msg + (posmcitemcam.getStkId() == null ? "" : epMsg12.getMsg() + " = " + posmcitemcam.getStkId() + "\n");
                if (posmcitemcam.getStkId() != null) {
                    String stkName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitemcam.getStkId());
                    // The stock name line is left out when the lookup gives an empty string.
                    msg = msg + (stkName.equals("") ? "" : epMsg13.getMsg() + " = " + stkName + "\n");
                }
                // Each of the following optional fields prints only when it is non-null and
                // non-empty, in a fixed order: PLU, five stock attributes, eight categories,
                // brand, MC group.
                msg = msg + (posmcitemcam.getPluId() != null && !(posmcitemcam.getPluId().equals("")) ? epMsg23.getMsg() + " = " + posmcitemcam.getPluId() + "\n" : "");
                msg = msg + (posmcitemcam.getStkattr1() != null && !(posmcitemcam.getStkattr1().equals("")) ? epMsg24.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n" : "");
                msg = msg + (posmcitemcam.getStkattr2() != null && !(posmcitemcam.getStkattr2().equals("")) ? epMsg25.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n" : "");
                msg = msg + (posmcitemcam.getStkattr3() != null && !(posmcitemcam.getStkattr3().equals("")) ? epMsg26.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n" : "");
                msg = msg + (posmcitemcam.getStkattr4() != null && !(posmcitemcam.getStkattr4().equals("")) ? epMsg27.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n" : "");
                msg = msg + (posmcitemcam.getStkattr5() != null && !(posmcitemcam.getStkattr5().equals("")) ? epMsg28.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n" : "");
                msg = msg + (posmcitemcam.getCat1Id() != null && !(posmcitemcam.getCat1Id().equals("")) ? epMsg29.getMsg() + " = " + posmcitemcam.getCat1Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat2Id() != null && !(posmcitemcam.getCat2Id().equals("")) ? epMsg30.getMsg() + " = " + posmcitemcam.getCat2Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat3Id() != null && !(posmcitemcam.getCat3Id().equals("")) ? epMsg31.getMsg() + " = " + posmcitemcam.getCat3Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat4Id() != null && !(posmcitemcam.getCat4Id().equals("")) ? epMsg32.getMsg() + " = " + posmcitemcam.getCat4Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat5Id() != null && !(posmcitemcam.getCat5Id().equals("")) ? epMsg33.getMsg() + " = " + posmcitemcam.getCat5Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat6Id() != null && !(posmcitemcam.getCat6Id().equals("")) ? epMsg34.getMsg() + " = " + posmcitemcam.getCat6Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat7Id() != null && !(posmcitemcam.getCat7Id().equals("")) ? epMsg35.getMsg() + " = " + posmcitemcam.getCat7Id() + "\n" : "");
                msg = msg + (posmcitemcam.getCat8Id() != null && !(posmcitemcam.getCat8Id().equals("")) ? epMsg36.getMsg() + " = " + posmcitemcam.getCat8Id() + "\n" : "");
                msg = msg + (posmcitemcam.getBrandId() != null && !(posmcitemcam.getBrandId().equals("")) ? epMsg37.getMsg() + " = " + posmcitemcam.getBrandId() + "\n" : "");
                // When set, the MC group line is followed by the group's item text, looked up by
                // the current org id.
                msg = msg + (posmcitemcam.getMcgrpId() != null && !(posmcitemcam.getMcgrpId().equals("")) ? epMsg38.getMsg() + " = " + posmcitemcam.getMcgrpId() + "\n" + EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitemcam.getMcgrpId()) : "");
                // The term grows across iterations and is appended after every entry, with no
                // newline, whether or not an MC group was printed.
                term = term + epMsg38.getMsg();
                msg = msg + term;
            }
            
            // The wizard receives the whole accumulated text in one call, only after every detail
            // has been processed.
            EpbPosGlobal.epbPoslogic.setWizard(msg);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of head disc campaign for wizard failed");
        }
    }
}
