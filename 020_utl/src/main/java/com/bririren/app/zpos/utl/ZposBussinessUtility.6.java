package com.bririren.app.zpos.utl;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.Posline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposBussinessUtility {

    private static final Log LOG = LogFactory.getLog(ZposBussinessUtility.class);
    
    //change disc by disc%
    public static synchronized boolean changeDisc(BigDecimal chgDiscNum, int index, String approveChangeEmpId) {
        boolean overDiscLimit = false;
        boolean billRecalculated = false;
        try {
            if (ZposGlobal.zposlogic.zposmas.transType == null || ZposGlobal.zposlogic.zposmas.transType.isEmpty()) {
                return false;
            }
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType)
                    && !"E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }
            final int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize <= 0) {
                return false;
            }

            String retMsg = ZposCommonUtility.allowEditPosDocument();
            if (retMsg != null && retMsg.length() != 0) {
                return false;
            }

            String posDiscId = "";
            String posDiscName = "";
            String posDiscMasHeadDiscFlg = "Y";
            String posDiscMasVipDiscFlg = "Y";
            // getZposline selects the current line, so the reason check below reads the target
            // line. With index -1 it reads whichever line was current before.
            if (index >= 0) {//for setting target of discount
                ZposGlobal.zposlogic.getZposline(index);
            }
            // The || and && group as A || (B && C), so with appSettingChgDiscId set a reason is
            // always asked for, whatever the line's campaign or type.
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingChgDiscId)
                    || ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingModifyCamItem))
                    && (ZposGlobal.zposlogic.zposline.structZposline.mcId != null
                    && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId)
                    && !"C".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)))   // promocode lines ("C") do not ask for a discount reason
            {
                posDiscId = ZposCommonUtility.getSelectDiscReason(ZposGlobal.zposlogic.zposline.structZposline.discId, "D");
                // A null or empty result means the reason prompt was cancelled, so nothing
                // changes. A blank but non-empty id goes through with no PosDiscMas lookup.
                if (posDiscId == null || posDiscId.isEmpty()) {
                    return false;
                }
                PosDiscMas posDiscMas = posDiscId.trim().length() == 0 ? null : ZposCommonUtility.getPosDiscMas(posDiscId);
                posDiscName = posDiscMas == null ? "" : posDiscMas.getDiscName();
                posDiscMasHeadDiscFlg = (posDiscMas == null || posDiscMas.getHeadDiscFlg() == null) ? "Y"
                        : posDiscMas.getHeadDiscFlg().toString();
                posDiscMasVipDiscFlg = (posDiscMas == null || posDiscMas.getVipDiscFlg() == null) ? "Y"
                        : posDiscMas.getVipDiscFlg().toString();
            }
            // An index of -1 applies the discount to every line. Any other index changes only that
            // line, and an index past the list changes nothing but still returns true.
            boolean all = index == -1;
            // The snapshot is taken before any line is touched; finally uses it through recovery
            // to undo a partial change.
            ZposCommonUtility.backup();
            for (int i = 0; i < listSize; i++) {
                if (!(all || index == i)) {
                    continue;
                }
                ZposGlobal.zposlogic.getZposline(i);
                // Lines of type X are never discounted.
                if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                    continue;
                }
                ZposGlobal.zposlogic.zposline.structZposline.mcId = "";// a changed discount drops the line's promotion
                ZposGlobal.zposlogic.zposline.structZposline.subMcId = "";
                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = "";
                ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y";
                BigDecimal minPrice = ZposGlobal.zposlogic.zposline.structZposline.minPrice;
                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                BigDecimal netPriceBackup=ZposGlobal.zposlogic.zposline.structZposline.netPrice;
                ZposGlobal.zposlogic.zposline.structZposline.discNum = chgDiscNum;
                ZposCommonUtility.setNetPriceByDiscPercentage();
                // A line whose discounted net price falls below its minimum price, compared by
                // absolute value so negative lines count too, is blocked only when min-price
                // control is on. Only transaction types A and G check it, so an E transaction
                // passes.
                if (minPrice.abs().compareTo(ZposGlobal.zposlogic.zposline.structZposline.netPrice.abs()) == 1
                        && "Y".equals(ZposGlobal.zposlogic.zposSetting.minpriceCtlFlg + "")) {
                    if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingMinPriceAppr)) {
                            String lineMinPriceApproveEmpId = ZposCommonUtility.getXposBussinessControlApproveEmpId();
                            // With no approver the old net price is restored and setDisc
                            // re-derives the discount from it, leaving discNum, discChr and the
                            // reason untouched, and the whole change stops at this line.
                            if (lineMinPriceApproveEmpId == null || lineMinPriceApproveEmpId.isEmpty()) {
                                //Less than min price, Restored
                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPriceBackup;
                                ZposCommonUtility.setDisc();
                                return false;
                            } else {
                                ZposAuditTrack.recordAuditTrackForMinPrice(false, index, lineMinPriceApproveEmpId);
                                if (lineMinPriceApproveEmpId.length() != 0) {
                                    ZposGlobal.zposlogic.zposline.structZposline.approveEmpId = lineMinPriceApproveEmpId;
                                }
                            }
                        } else {
                            ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPriceBackup;
                            ZposCommonUtility.setDisc();
                            return false;
                        }
                    }
                }
                // For example, a chgDiscNum of 15 is stored as "15%".
                ZposGlobal.zposlogic.zposline.structZposline.discChr = chgDiscNum + "%";
                ZposGlobal.zposlogic.zposline.structZposline.discType = "D";
                ZposGlobal.zposlogic.zposline.structZposline.discId = posDiscId;
                ZposGlobal.zposlogic.zposline.structZposline.discName = posDiscName;
                if (posDiscId != null && !posDiscId.isEmpty()) {
                    ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                    ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                }
                // On the discount limit the method returns at once, and lines already changed
                // earlier in the loop keep their new values. The finally block restores the backup
                // only when an approver id was given.
                if (ZposCommonUtility.checkOverDiscLimit(approveChangeEmpId, ZposGlobal.zposlogic.zposline.structZposline.discNum)) {
                    overDiscLimit = true;
                    return false;
                }
                ZposAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                    ZposGlobal.zposlogic.zposline.structZposline.approveEmpId = approveChangeEmpId;
                }
                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                billRecalculated = true;
            }
            // E transactions drop their collected payments, because the total they were taken
            // against has changed.
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                ZposGlobal.zposlogic.zpospayList.clear();
            }
            return true;
        } catch (Exception ex) {
            LOG.error("Fail to changeDisc", ex);
            return false;
        } finally {
            // over the limit with an approver: restore the backup; otherwise recalculate the bill if a line changed
            if (overDiscLimit && approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                ZposCommonUtility.recovery();
            } else if (billRecalculated) {
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "A";
                } else {
                    ZposCampaignUtility.callCampaign(false);
                }
                ZposDocumentUtility.calDocumentMasTotal();
            }
        }
    }

    //delete one line, or all lines when index is -1
    public static synchronized boolean delete(int index) {
        boolean billRecalculated = false;
        try {

            String retMsg = ZposCommonUtility.allowEditPosDocument();
            if (retMsg != null && retMsg.length() != 0) {
                return false;
            }
            List<Posline> poslineListForAudit = new ArrayList<Posline>();

            // Deleting all lines resets the whole logic first. The audit list is then built from
            // the audit-track data, not from the lines, and billRecalculated stays false.
            if (index == -1) {
                ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId,
                        ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.appCode);
                poslineListForAudit.addAll(ZposAuditTrack.auditTrackAllConvertToPosline());
                if (!poslineListForAudit.isEmpty()) {
                    ZposAuditTrack.recordAuditTrackForDel(true, poslineListForAudit);
                }
                ZposCommonUtility.defValueToPosmas();
            } else {
                ZposGlobal.zposlogic.getZposline(index);
                String subMcId = ZposGlobal.zposlogic.zposline.structZposline.subMcId;
                // A line with no sub-campaign is removed on its own. When campaign items cannot be
                // modified, every line sharing its subMcId is removed too.
                if (subMcId == null || "".equals(subMcId)) {
                    poslineListForAudit.add(ZposAuditTrack.auditTrackConvertToPosline());
                    ZposGlobal.zposlogic.zposlineList.remove(index);
                    billRecalculated = true;
                } else {
                    // This branch leaves billRecalculated false, so finally does not renumber the
                    // lines after this removal.
                    if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingModifyCamItem)) {
                        poslineListForAudit.add(ZposAuditTrack.auditTrackConvertToPosline());
                        ZposGlobal.zposlogic.zposlineList.remove(index);
                    } else {
                        // remove every line of the same sub-campaign
                        for (int i = ZposGlobal.zposlogic.zposlineList.size() - 1; i >= 0; i--) {
                            ZposGlobal.zposlogic.getZposline(i);
                            if (subMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId)) {
                                poslineListForAudit.add(ZposAuditTrack.auditTrackConvertToPosline());
                                ZposGlobal.zposlogic.zposlineList.remove(i);
                                billRecalculated = true;
                            }
                        }
                    }
                }

                if (!poslineListForAudit.isEmpty()) {
                    ZposAuditTrack.recordAuditTrackForDel(false, poslineListForAudit);
                }

                // An emptied document loses its reference document. H and J transactions also
                // reset completely.
                if (ZposGlobal.zposlogic.zposlineList.isEmpty()) {
                    ZposGlobal.zposlogic.zposmas.refDocDate = null;
                    ZposGlobal.zposlogic.zposmas.refDocId = "";
                    ZposGlobal.zposlogic.zposmas.traceRecKey = "";
                    if ("H".equals(ZposGlobal.zposlogic.zposmas.transType)
                            || "J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId,
                                ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.appCode);
                        ZposCommonUtility.defValueToPosmas();
                    }

                    // Cleared because finally resets an empty list through defValueToPosmas rather
                    // than recalculating it.
                    billRecalculated = false;
                }

                if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                    ZposGlobal.zposlogic.zpospayList.clear();
                }
            }

            // When campaigns are calculated at payment, only a pending flag is set; otherwise
            // campaigns run now, before the total.
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                ZposGlobal.zposlogic.zposmas.calCamStatus = "A";
            } else {
                ZposCampaignUtility.callCampaign(false);
            }
            ZposDocumentUtility.calDocumentMasTotal();
            return true;
        } catch (Throwable ex) {
            LOG.error("delete line failed", ex);
            return false;
        } finally {
            if (ZposGlobal.zposlogic.zposlineList.isEmpty()) {
                ZposCommonUtility.defValueToPosmas();
            } else if (billRecalculated) {
                ZposDocumentUtility.calDocumentMasTotal();
                // Lines are renumbered only after removals that set billRecalculated.
                ZposCommonUtility.resetXposlineNo();
            }
        }
    }
}
