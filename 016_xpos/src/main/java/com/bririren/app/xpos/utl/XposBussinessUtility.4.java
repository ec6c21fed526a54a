package com.bririren.app.xpos.utl;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDiscMas;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposBussinessUtility {

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());

    private static final Log LOG = LogFactory.getLog(XposBussinessUtility.class);

    public static synchronized Map<String, String> changePrice(BigDecimal newPrice, int index, String approveChangeEmpId) {
        boolean overDiscLimit = false;
        boolean calculate = false;
        Map<String, String> returnMapping = new HashMap<String, String>();
        try {
            // This is fixed to "P", so the price branch below always runs.
            String type = "P";
            if (XposGlobal.xposlogic.xposmas.transType == null || XposGlobal.xposlogic.xposmas.transType.isEmpty()) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", "");
                return returnMapping;
            }
            if (!"A".equals(XposGlobal.xposlogic.xposmas.transType) && !"E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", "");
                return returnMapping;
            }
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize <= 0) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", new XposBussinessUtility().bundle.getString("MESSAGE_POSLINE_IS_EMPTY"));
                return returnMapping;
            }
            if (XposCommonUtility.existsPayList()) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", "disallow modify");
                return returnMapping;
            }
            // A backup is taken only when an approver id is given, and it is what the finally
            // block restores when the discount limit is exceeded.
            if (approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                XposCommonUtility.backup();
            }
            String posDiscId = "";
            String posDiscName = "";
            String posDiscMasHeadDiscFlg = "Y";
            String posDiscMasVipDiscFlg = "Y";
            // A discount reason is required when the setting demands it, or when campaign items
            // may be modified and the current line has a campaign id and is not a "C" line. That
            // test reads whichever line is current before the loop starts.
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingChgDiscId)
                    || ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingModifyCamItem)
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null
                    && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)
                    && !"C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
                // An empty or null selection means the user supplied no reason, so the change is
                // refused.
                posDiscId = XposCommonUtility.getSelectDiscReason(XposGlobal.xposlogic.xposline.structEpbPosLine.discId, "A");
                if (posDiscId == null || posDiscId.isEmpty()) {
                    String errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_TYPE_DISCOUNT_REASON");
                    LOG.debug(errMsg);
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", errMsg);
                    return returnMapping;
                }
                // A blank id that still passed the empty check, such as "  ", is treated as having
                // no master record, so the name is "" and the flags default to "Y".
                PosDiscMas posDiscMas = posDiscId.trim().length() == 0 ? null : XposCommonUtility.getPosDiscMas(posDiscId);
                posDiscName = posDiscMas == null ? "" : posDiscMas.getDiscName();
                posDiscMasHeadDiscFlg = posDiscMas == null || posDiscMas.getHeadDiscFlg() == null ? "Y" : posDiscMas.getHeadDiscFlg().toString();
                posDiscMasVipDiscFlg = posDiscMas == null || posDiscMas.getVipDiscFlg() == null ? "Y" : posDiscMas.getVipDiscFlg().toString();
            }
            // An index of -1 applies the change to every line. Any other value touches only the
            // line at that position. An out-of-range index matches no line, and the method still
            // reports "OK".
            boolean all = (index == -1);
            for (int i = 0; i < listSize; i++) {
                if (all || (index == (i))) {
                    // This loads line i into xposlogic.xposline. Every following read and write of
                    // structEpbPosLine acts on that current line, so this call must come first in
                    // each iteration.
                    XposGlobal.xposlogic.getXposline(i);
                    // "X" lines are skipped unless refFlg3 is "Y".
                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                            && !"Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3)) {
                        continue;
                    }
                    // The PRICEKEY privilege is checked for every line that is not "N", so a
                    // single line without privilege aborts the whole change. Lines before it have
                    // already been modified by then.
                    if (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        LOG.debug("privilegeUserId:" + XposGlobal.xposlogic.xposSetting.privilegeUserId);
                        boolean enable = BusinessUtility.checkPrivilege(
                                XposGlobal.xposlogic.xposSetting.privilegeUserId,
                                XposGlobal.xposlogic.xposSetting.locId,
                                "XPOS", "PRICEKEY");
                        if (!enable) {
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", new XposBussinessUtility().bundle.getString("MESSAGE_NO_PRIVILEGE_PRICE"));
                            return returnMapping;
                        }
                    }
                    // Changing the price drops any campaign link (mcId and sub-campaign fields)
                    // and re-enables the header flag on the line.
                    XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = "Y";
                    BigDecimal minPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice;
                    if ("P".equals(type)) {
                        // compareTo(...) == 1 means the absolute minimum price exceeds the
                        // absolute new price. For example, minPrice 10.00 with newPrice -8.00
                        // compares 10.00 to 8.00 and needs approval. The check applies only when
                        // minimum-price control is on and transType is "A" or "G". Since only "A"
                        // and "E" get past the checks above, "G" never matches here.
                        if (minPrice.abs().compareTo(newPrice.abs()) == 1
                                && "Y".equals(XposGlobal.xposlogic.xposSetting.minpriceCtlFlg + "")
                                && ("A".equals(XposGlobal.xposlogic.xposmas.transType)
                                || "G".equals(XposGlobal.xposlogic.xposmas.transType))) {
                            // A price below the minimum is accepted only if approval is enabled
                            // and an approver id is returned. Otherwise the whole call fails on
                            // this line.
                            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMinPriceAppr)) {
                                String approveEmpId = XposCommonUtility.getXposBussinessControlApproveEmpId();

                                if (approveEmpId == null || approveEmpId.isEmpty()) {
                                    returnMapping.put("errCode", "Fail");
                                    returnMapping.put("errMsg", "");
                                    return returnMapping;
                                }
                                XposAuditTrack.recordAuditTrackForMinPrice(false, i, approveEmpId);
                                if (approveEmpId.length() != 0) {
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId = approveEmpId;
                                }
                            } else {
                                returnMapping.put("errCode", "Fail");
                                returnMapping.put("errMsg", "");
                                return returnMapping;
                            }
                        }
                        // discType "P" marks the line as priced directly. setDisc then derives the
                        // discount from the new net price, and that discount is checked against
                        // the limit next.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = newPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discType = "P";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                        XposCommonUtility.setDisc();
                        if (XposCommonUtility.checkOverDiscLimit(approveChangeEmpId,
                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", "");
                            return returnMapping;
                        } else {
                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                            calculate = true;
                        }
                    }
                    // The discount reason is written even when none was selected. In that case
                    // discId and discName become "" and both reason flags become "Y".
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discId = posDiscId;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discName = posDiscName;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                    XposAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                    if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId = approveChangeEmpId;
                    }
                }
            }
            // For transType "E" the existing payment list is cleared because it no longer matches
            // the changed totals. Payments existing before the call already block it at the
            // existsPayList check.
            if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposGlobal.xposlogic.xpospayList.clear();
            }
            returnMapping.put("errCode", "OK");
            returnMapping.put("errMsg", "");
            return returnMapping;
        } catch (Exception ex) {
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", ex.getMessage());
            return returnMapping;
        } finally {
            // Recovery runs only when the discount limit was exceeded and an approver id was
            // given. Only then did this call take a backup first (see the backup call before the
            // loop). Without an approver there is no backup, so the changed line stays as modified
            // and no totals are recalculated.
            if (overDiscLimit && approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                XposCommonUtility.recovery();
            } else if (calculate) {
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                    XposGlobal.xposlogic.xposmas.calCamStatus = "A";
                } else {
                    XposCampaignUtility.callCampaign(false);
                }
                XposDocumentUtility.calDocumentMasTotal();
            }
        }
    }

    /**
     * This applies a percentage discount to one line (index >= 0) or to all lines (index == -1).
     * It returns true on success. Unlike changePrice, it takes a backup before the loop whatever
     * the approver id is.
     */
    public static synchronized boolean changeDisc(BigDecimal chgDiscNum, int index, String approveChangeEmpId) {
        boolean overDiscLimit = false;
        boolean calculate = false;
        try {
            if (XposGlobal.xposlogic.xposmas.transType == null || XposGlobal.xposlogic.xposmas.transType.isEmpty()) {
                return false;
            }
            if (!"A".equals(XposGlobal.xposlogic.xposmas.transType) && !"E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                return false;
            }
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            if (XposCommonUtility.existsPayList()) {
                return false;
            }
            String posDiscId = "";
            String posDiscName = "";
            String posDiscMasHeadDiscFlg = "Y";
            String posDiscMasVipDiscFlg = "Y";
            // This selects the target line before the discount-reason check so that the check
            // reads that line's campaign id and discId. With -1 it reads whichever line is
            // current.
            if (index >= 0) {
                XposGlobal.xposlogic.getXposline(index);
            }
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingChgDiscId)
                    || ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingModifyCamItem)
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null
                    && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)
                    && !"C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
                posDiscId = XposCommonUtility.getSelectDiscReason(XposGlobal.xposlogic.xposline.structEpbPosLine.discId, "D");
                if (posDiscId == null || posDiscId.isEmpty()) {
                    return false;
                }
                PosDiscMas posDiscMas = posDiscId.trim().length() == 0 ? null : XposCommonUtility.getPosDiscMas(posDiscId);
                posDiscName = posDiscMas == null ? "" : posDiscMas.getDiscName();
                posDiscMasHeadDiscFlg = posDiscMas == null || posDiscMas.getHeadDiscFlg() == null ? "Y" : posDiscMas.getHeadDiscFlg().toString();
                posDiscMasVipDiscFlg = posDiscMas == null || posDiscMas.getVipDiscFlg() == null ? "Y" : posDiscMas.getVipDiscFlg().toString();
            }
            boolean all = (index == -1);
            XposCommonUtility.backup();
            for (int i = 0; i < listSize; i++) {
                if (all || (index == (i))) {
                    XposGlobal.xposlogic.getXposline(i);
                    // All "X" lines are skipped here, with no refFlg3 exception.
                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        continue;
                    }
                    XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = "Y";
                    BigDecimal minPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                    // The net price is kept so a below-minimum rejection can restore it. discNum,
                    // however, stays set to chgDiscNum.
                    BigDecimal netPriceBackup = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = chgDiscNum;
                    // The new net price is derived from the percentage and then compared against
                    // the minimum price.
                    XposCommonUtility.setNetPriceByDiscPercentage();
                    if (minPrice.abs().compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.abs()) == 1
                            && "Y".equals(XposGlobal.xposlogic.xposSetting.minpriceCtlFlg + "")
                            && ("A".equals(XposGlobal.xposlogic.xposmas.transType)
                            || "G".equals(XposGlobal.xposlogic.xposmas.transType))) {
                        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMinPriceAppr)) {
                            String lineMinPriceApproveEmpId = XposCommonUtility.getXposBussinessControlApproveEmpId();
                            if (lineMinPriceApproveEmpId == null || lineMinPriceApproveEmpId.isEmpty()) {
                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPriceBackup;
                                XposCommonUtility.setDisc();
                                return false;
                            }
                            // The audit is recorded with index rather than i, so with index -1 it
                            // is logged as -1.
                            XposAuditTrack.recordAuditTrackForMinPrice(false, index, lineMinPriceApproveEmpId);
                            if (lineMinPriceApproveEmpId.length() != 0) {
                                XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId = lineMinPriceApproveEmpId;
                            }
                        } else {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPriceBackup;
                            XposCommonUtility.setDisc();
                            return false;
                        }
                    }
                    // The discount is displayed as the number with "%", for example 15 becomes
                    // "15%".
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = chgDiscNum + "%";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discType = "D";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discId = posDiscId;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discName = posDiscName;
                    // Reason flags are only overwritten when a reason was selected, so the line
                    // keeps its previous flags otherwise.
                    if (posDiscId != null && !posDiscId.isEmpty()) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                    }
                    // This is checked after the line has been modified. When the limit is exceeded
                    // with an approver id, the finally block restores the backup.
                    if (XposCommonUtility.checkOverDiscLimit(approveChangeEmpId,
                            XposGlobal.xposlogic.xposline.structEpbPosLine.discNum)) {
                        overDiscLimit = true;
                        return false;
                    } else {
                        XposAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId = approveChangeEmpId;
                        }
                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                        calculate = true;
                    }
                }
            }
            if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposGlobal.xposlogic.xpospayList.clear();
            }
            return true;
        } catch (Exception ex) {
            LOG.error("Fail to changeDisc", ex);
            return false;
        } finally {
            // The rule here matches changePrice, but the backup was taken unconditionally. Without
            // an approver id, an over-limit line keeps the new discount.
            if (overDiscLimit && approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                XposCommonUtility.recovery();
            } else if (calculate) {
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                    XposGlobal.xposlogic.xposmas.calCamStatus = "A";
                } else {
                    XposCampaignUtility.callCampaign(false);
                }
                XposDocumentUtility.calDocumentMasTotal();
            }
        }
    }

}
