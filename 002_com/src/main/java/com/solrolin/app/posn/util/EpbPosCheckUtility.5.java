package com.solrolin.app.posn.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosShopCont;
import com.bririren.pst.entity.PosShopException;
import com.bririren.pst.entity.StkmasRet;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static pre-commit checks on the POS document held in EpbPosGlobal.epbPoslogic; each check
 * returns false after showing one message to the user, so the caller only learns that a rule
 * failed, not which one.
 */
public class EpbPosCheckUtility {

    /**
     * Walks every line once and stops at the first failing rule, so only the first problem found
     * is reported. Coupon-versus-campaign conflicts are collected across all lines and checked
     * only after the loop, because a coupon on one line can clash with a campaign on another.
     */
    public static boolean checkPoslineControl() {
        //line control
        List<Object> shopExceptions = EpbApplicationUtility.getEntityBeanResultList(PosShopException.class, "SELECT * FROM POS_SHOP_EXCEPTION WHERE SHOP_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId}));
        Map<String, String> noToChargeIdMapping = new HashMap<String, String>();
        int pointItemsCount = 0;
        Set<String> svtypeList = new HashSet<String>();
        Set<String> mcList = new HashSet<String>();

        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
            // getPosLine(i) repoints the shared epbPosLine at line i; every read of
            // structEpbPosLine below depends on this call having been made first.
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
            //voucher coupon conflict with campaign
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId.length() != 0) {
                    svtypeList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId);
                }

                // A line adds its subMcId when present, otherwise its mcId; headdiscMcId is added
                // as well, so one line can put two campaign ids into mcList.
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId.length() != 0) {
                    mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
                } else {
                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.length() != 0) {
                        mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
                    }
                }
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId.length() != 0) {
                    mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId);
                }
            }

            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                if (("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.length() > 0
                            && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey.length() > 0) {
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(ZERO) > 0) {
                        }
                    }
                }
            }
            if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                // The count only grows, so the second "X" line anywhere in the document fails,
                // whether or not the two are adjacent.
                if (++pointItemsCount >= 2) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_89", "Stop! Please check point items.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
            }
            //check exchange used stock id
            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingExchange)) {
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(ZERO) < 0) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_87", "Disallow exchange goods(Stock Item) when sales", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        }
                    }
                }
            }
            // Runs for every line type and transaction type, so a single zero-quantity line blocks
            // the whole document.
            if (BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_75", "There are zero quantity items in this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            //check if stkId belong to the shop exception list
            if (stkId != null && stkId.trim().length() != 0) {
                for (Object she : shopExceptions) {
                    PosShopException shopException = (PosShopException)she;
                    // A blank or null field in a shop exception row acts as a wildcard, and a null
                    // line field is compared as "". For example, a row with only cat1Id set blocks
                    // every stock whose cat1Id matches, whatever its brand or other categories. A
                    // row with every field blank matches every line that has a stock id.
                    if ((shopException.getBrandId() == null || "".equals(shopException.getBrandId())
                            || shopException.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                            && (shopException.getCat1Id() == null || "".equals(shopException.getCat1Id())
                            || shopException.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                            && (shopException.getCat2Id() == null || "".equals(shopException.getCat2Id())
                            || shopException.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                            && (shopException.getCat3Id() == null || "".equals(shopException.getCat3Id())
                            || shopException.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                            && (shopException.getCat4Id() == null || "".equals(shopException.getCat4Id())
                            || shopException.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                            && (shopException.getCat5Id() == null || "".equals(shopException.getCat5Id())
                            || shopException.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                            && (shopException.getCat6Id() == null || "".equals(shopException.getCat6Id())
                            || shopException.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                            && (shopException.getCat7Id() == null || "".equals(shopException.getCat7Id())
                            || shopException.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                            && (shopException.getCat8Id() == null || "".equals(shopException.getCat8Id())
                            || shopException.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_77", "This stock is not for sale", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"-->"+stkId, epMsg.getMsgTitle());
                        return false;
                    }

                }

            }

            // Maps each charge reference (ref4) to the stock id last seen with it. A repeat of the
            // same reference fails only when the stock id is also the same; the same reference
            // with a different charge is allowed and replaces the stored id.
            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                if (stkId != null && stkId.trim().length() != 0) {
                    if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4.length() != 0) {
                        if (noToChargeIdMapping.containsKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4)) {
                            String existsChargeId = noToChargeIdMapping.get(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
                            //disallow same charge id and same charge ref
                            if (stkId.equals(existsChargeId)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_88", "The same charge reference was disallowed", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4, epMsg.getMsgTitle());
                                return false;
                            }
                            noToChargeIdMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4, stkId);
                        } else {
                            noToChargeIdMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4, stkId);
                        }
                    }
                }
            }

            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosCheckUtility.class.getSimpleName(), "MSG_ID_2", "Please remove rae items in Deposit Mode", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, epMsg.getMsgTitle());
                    return false;
                }
            }
            //IUP control
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupCont)) {
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupStkId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupStkId.length() != 0 && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupStkId.equals(stkId)) {
                        // The check passes if any line in the document holds one of the linked
                        // stock ids listed for the IUP stock. If STKMAS_RET has no rows for it,
                        // isFind stays false and the check always fails.
                        List<Object> entities = LocalPersistence.getResultList(StkmasRet.class, "SELECT * FROM STKMAS_RET WHERE STK_ID = ?", new Object[]{stkId});
                        boolean isFind = false;
                        for (int k = 0; k < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); k++) {
                            // This inner walk moves the shared epbPosLine onto other lines and
                            // leaves it on the last line. Nothing later in this iteration reads
                            // epbPosLine; it uses the local stkId read earlier. Any new check
                            // added after this block must call getPosLine(i) again first.
                            EpbPosGlobal.epbPoslogic.getPosLine(k);
                            String stkId2 = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                            if (stkId2 != null && stkId2.length() != 0) {
                                for (Object e : entities) {
                                    StkmasRet sr = (StkmasRet)e;
                                    if (stkId2.equals(sr.getStkIdRet())) {
                                        isFind = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isFind) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosCheckUtility.class.getSimpleName(), "MSG_ID_3", "Failed to check iUP", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+stkId, epMsg.getMsgTitle());
                            return false;
                        }
                    }
                }
            }
            //NON STOCK CONTROL
            if (stkId != null && stkId.trim().length() != 0) {
                if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    // The non-stock id is still allowed in type "E" when the line carries a
                    // srcDocId, as well as in types G, T and J.
                    if (!("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.length() != 0))) {
                        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNostkIdCont != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNostkIdCont.trim().length() != 0) {
                            if (stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNostkIdCont)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_74", "This Non-Stock ID only allowed in Deposit/Defund Mode", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNostkIdCont, epMsg.getMsgTitle());
                                return false;
                            }
                        }
                    }
                }
            }

        }
        //campaign conflict with coupon
        if (!svtypeList.isEmpty() && !mcList.isEmpty()) {
            for (String svtype : svtypeList) {
                for (String mcId : mcList) {
                    if (chkMcExceptionSvtype(mcId, svtype)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_99", "This campaign conflict with coupon", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+"Campaign ID = "+mcId+", svtype = "+svtype, epMsg.getMsgTitle());
                        return false;
                    }
                }

            }
        }

        return true;
    }

    /**
     * When a specific campaign is chosen on the header, at least one line must refer to it through
     * mcId, secondStageCamId, secondStageHeadMcId or headdiscMcId. If no campaign is chosen, or
     * the document has no lines and none is chosen, the check passes.
     */
    public static boolean checkSpecifyMcIdControl() {
        String specifyMcId = EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId;
        if (specifyMcId != null && specifyMcId.trim().length() != 0) {
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                String mcId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId;
                if (specifyMcId.equals(mcId) || specifyMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId) || specifyMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId) || specifyMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId)) {
                    return true;
                }
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_95", "The promotion activity you choose is invalid", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId, epMsg.getMsgTitle());
            return false;
        }
        return true;
    }

    /**
     * Decides whether POS transactions are allowed for the document date against the POS_SHOP_CONT
     * row for that shop, organisation and date. Any exception is logged and treated as not
     * allowed.
     */
    public static boolean checkShopPosControl() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date currDate = EpbPosLogicEx.getDocDate();
            // The document date and today are both cut to day precision through the same format,
            // so the time of day never affects the comparison.
            String currDateString = dateFormat.format(currDate);
            String todayString = dateFormat.format(new Date());
            PosShopCont posShopCont = (PosShopCont)EpbApplicationUtility.getSingleEntityBeanResult(PosShopCont.class, "SELECT * FROM POS_SHOP_CONT WHERE SHOP_ID = ? AND ORG_ID = ? AND TO_CHAR(SHOP_DATE, 'yyyy/MM/dd') = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, currDateString}));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse(currDateString));
            // Sets the grace limit to the document date plus appSettingShopcontDay days. For
            // example, a document date of 2 May with the setting at 3 gives 5 May, and only a
            // today of 6 May or later counts as past the limit.
            calendar.add(Calendar.DATE, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingShopcontDay);
            // With the setting "N", only an existing row with status 'I' blocks the document. With
            // any other setting, status 'I' also blocks, and so does having no row once today is
            // past the grace limit.
            if (("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingShopcont) && posShopCont != null && posShopCont.getStatusFlg().equals(new Character('I')))
                    || (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingShopcont) && ((posShopCont == null && dateFormat.parse(todayString).after(calendar.getTime())) || (posShopCont != null && posShopCont.getStatusFlg().equals(new Character('I')))))) {
                EpMsg poslogicMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_53", "POS transaction not allow for date: ", null);
                EpbSimpleMessenger.showSimpleMessage(poslogicMsg.getMsg()+currDateString, poslogicMsg.getMsgTitle());
                return false;
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("failed to checkShopPosControl", ex);
        }
        return false;
    }

    private static final Log LOG = LogFactory.getLog(EpbPosCheckUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

}
