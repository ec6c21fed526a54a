package com.bririren.app.xpos.util;
import com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscMas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.math.BigDecimal;
import java.util.List;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;
    public String posDiscId;
    public String posDiscName;
    private final static BigDecimal ZERO = new BigDecimal("0");

    
    public boolean changePrice(Boolean allItems, String fld, BigDecimal prc, int selectedRow, String approveEmpId, String posDiscId) {
        boolean isOverDiscLimit = false;
        try {
            int lineSize = epbPosLineList.size();
            if (lineSize > 0) {
                if (approveEmpId != null && approveEmpId.trim().length() != 0) {
                    EpbPosLogicEx.backup();
                }
                String posDiscMasHeadDiscFlg = "Y";
                String posDiscMasVipDiscFlg = "Y";
                PosDiscMas posDiscMas = (posDiscId != null && posDiscId.trim().length() != 0) ? EpbPosLogicEx.getPosDiscMas(posDiscId) : null;
                if (posDiscMas != null && posDiscMas.getHeadDiscFlg() != null) {
                    posDiscMasHeadDiscFlg = posDiscMas.getHeadDiscFlg().toString();
                }
                if (posDiscMas != null && posDiscMas.getVipDiscFlg() != null) {
                    posDiscMasVipDiscFlg = posDiscMas.getVipDiscFlg().toString();
                }
                if (allItems) {
                    for (int i = 0; i < lineSize; i++) {
                        getPosLine(i);
                        //not charge for non-inventory
                        //unless refFlg3 allows it
                        if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                            if (!"Y".equals(epbPosLine.structEpbPosLine.refFlg3)) {
                                continue;
                            }
                        }
                        epbPosLine.structEpbPosLine.mcId = "";
                        epbPosLine.structEpbPosLine.subMcId = "";
                        epbPosLine.structEpbPosLine.subMcRemark = "";
                        epbPosLine.structEpbPosLine.headFlg = "Y";
                        epbPosLine.structEpbPosLine.depositRef = "";
                        epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;

                        BigDecimal minPrc = epbPosLine.structEpbPosLine.minPrice;
                        if (fld.equals("P")) {
                            if (((minPrc.abs()).compareTo(prc.abs()) == 1
                                    && ("Y".equals(epbPosSetting.minPriceFlg))
                                    && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType)))) {
                                if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                            EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                    return false;
                                } else {
                                    PosBusinessControlEmpPwdDialog pwdDialog = new PosBusinessControlEmpPwdDialog();
                                    pwdDialog.setTitle("Business Control on Min Price");
                                    pwdDialog.setVisible(true);
                                    if (pwdDialog.success) {
                                        String approveId = pwdDialog.EmpIdTextField.getText();
                                        EpbPosAuditTrack.recordAuditTrackForMinPrice(false, i, approveId);
                                        if (approveId != null && approveId.length() != 0) {
                                            epbPosLine.structEpbPosLine.approveEmpId = approveId;
                                        }
                                    } else {
                                        return false;
                                    }
                                }
                            }
                            epbPosLine.structEpbPosLine.netPrice = prc;
                            epbPosLine.structEpbPosLine.discType = fld;
                            epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                            EpbPosLogicEx.setDisc();
                            if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                isOverDiscLimit = true;
                                return false;
                            }
                            epbPosLine.calDocumentLineTotalAfterDisc();
                        } else if (fld.equals("T")) {
                            BigDecimal lineTotalAftDiscBackup = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                            BigDecimal netPriceBackup = epbPosLine.structEpbPosLine.netPrice;
                            epbPosLine.structEpbPosLine.lineTotalAftDisc = prc;
                            epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                            EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                            if (((minPrc.abs()).compareTo((epbPosLine.structEpbPosLine.netPrice.abs())) == 1
                                    && ("Y".equals(epbPosSetting.minPriceFlg))
                                    && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType)))) {
                                epbPosLine.structEpbPosLine.lineTotalAftDisc = lineTotalAftDiscBackup;
                                epbPosLine.structEpbPosLine.netPrice = netPriceBackup;
                                if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                            EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                    return false;
                                } else {
                                    PosBusinessControlEmpPwdDialog pwdDialog = new PosBusinessControlEmpPwdDialog();
                                    pwdDialog.setTitle("Business Control on Min Price");
                                    pwdDialog.setVisible(true);
                                    if (pwdDialog.success) {
                                        String approveId = pwdDialog.EmpIdTextField.getText();
                                        EpbPosAuditTrack.recordAuditTrackForMinPrice(false, i, approveId);
                                        if (approveId != null && approveId.length() != 0) {
                                            epbPosLine.structEpbPosLine.approveEmpId = approveId;
                                        }
                                    } else {
                                        return false;
                                    }
                                }
                            }

                            EpbPosLogicEx.setDisc();
                            if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                isOverDiscLimit = true;
                                return false;
                            }
                            epbPosLine.structEpbPosLine.discType = fld;
                        } else if (fld.equals("M")) {
                            if ((epbPosLine.structEpbPosLine.netPrice).compareTo(epbPosLine.structEpbPosLine.minPrice) < 0) {
                                continue;
                            } else {
                                epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.minPrice;
                                epbPosLine.structEpbPosLine.discType = fld;
                                epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                EpbPosLogicEx.setDisc();
                                if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                    isOverDiscLimit = true;
                                    return false;
                                }
                                epbPosLine.calDocumentLineTotalAfterDisc();
                            }
                        }
                        epbPosLine.structEpbPosLine.discId = this.posDiscId;
                        epbPosLine.structEpbPosLine.discName = this.posDiscName;
                        epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                        EpbPosAuditTrack.recordAuditTrackForChangePrice(false, i, approveEmpId);
                        if (approveEmpId != null && approveEmpId.length() != 0) {
                            epbPosLine.structEpbPosLine.approveEmpId = approveEmpId;
                        }
                        // recalculate the discount after change net price.
                        if (epbPosLine.structEpbPosLine.discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum) == 0
                                && epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO) == 0
                                && epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) != 0) {
                            epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.netPrice;
                        } else if ((epbPosLine.structEpbPosLine.discNum.compareTo(BigDecimal.ZERO) <= 0
                                || epbPosLine.structEpbPosLine.discNum.compareTo(new BigDecimal("100")) == 1)
                                && epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) != 0) {
                            epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.netPrice;
                            epbPosLine.calDocumentLineTotal();
                        }
                    }
                } else {
                    getPosLine(selectedRow);
                    //not charge for non-inventory.
                    if (("X".equals(epbPosLine.structEpbPosLine.lineType))
                            && (!"Y".equals(epbPosLine.structEpbPosLine.refFlg3))) {
                        return false;
                    }
                    epbPosLine.structEpbPosLine.mcId = "";
                    epbPosLine.structEpbPosLine.subMcId = "";
                    epbPosLine.structEpbPosLine.subMcRemark = "";
                    epbPosLine.structEpbPosLine.headFlg = "Y";
                    epbPosLine.structEpbPosLine.depositRef = "";
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;

                    BigDecimal minPrc = epbPosLine.structEpbPosLine.minPrice;
                    if (fld.equals("P")) {
                        if ((minPrc.abs()).compareTo(prc.abs()) == 1 && ("Y".equals(epbPosSetting.minPriceFlg))) {
                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                        EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            } else {
                                PosBusinessControlEmpPwdDialog pwdDialog = new PosBusinessControlEmpPwdDialog();
                                pwdDialog.setTitle("Business Control on Min Price");
                                pwdDialog.setVisible(true);
                                if (pwdDialog.success) {
                                    String approveId = pwdDialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, selectedRow, approveId);
                                    if (approveId != null && approveId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveId;
                                    }
                                } else {
                                    return false;
                                }
                            }
                        }
                        epbPosLine.structEpbPosLine.netPrice = prc;
                        epbPosLine.structEpbPosLine.discType = fld;
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                        EpbPosLogicEx.setDisc();
                        if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            isOverDiscLimit = true;
                            return false;
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();
                    } else if (fld.equals("T")) {
                        BigDecimal lineTotalAftDiscBackup = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        BigDecimal netPriceBackup = epbPosLine.structEpbPosLine.netPrice;
                        epbPosLine.structEpbPosLine.lineTotalAftDisc = prc;
                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                        if ((minPrc.abs()).compareTo(epbPosLine.structEpbPosLine.netPrice.abs()) == 1
                                && ("Y".equals(epbPosSetting.minPriceFlg))) {
                            epbPosLine.structEpbPosLine.lineTotalAftDisc = lineTotalAftDiscBackup;
                            epbPosLine.structEpbPosLine.netPrice = netPriceBackup;
                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                        EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            } else {
                                PosBusinessControlEmpPwdDialog pwdDialog = new PosBusinessControlEmpPwdDialog();
                                pwdDialog.setTitle("Business Control on Min Price");
                                pwdDialog.setVisible(true);
                                if (pwdDialog.success) {
                                    String approveId = pwdDialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, selectedRow, approveId);
                                    if (approveId != null && approveId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveId;
                                    }
                                } else {
                                    return false;
                                }
                            }
                        }

                        EpbPosLogicEx.setDisc();
                        if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            isOverDiscLimit = true;
                            return false;
                        }
                        epbPosLine.structEpbPosLine.discType = fld;
                    } else if (fld.equals("M")) {
                        if ((epbPosLine.structEpbPosLine.netPrice).compareTo(epbPosLine.structEpbPosLine.minPrice) < 0) {
                            return false;
                        } else {
                            epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.minPrice;
                            epbPosLine.structEpbPosLine.discType = fld;
                            epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                            EpbPosLogicEx.setDisc();
                            if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                isOverDiscLimit = true;
                                return false;
                            }
                            epbPosLine.calDocumentLineTotalAfterDisc();
                        }
                    }
                    epbPosLine.structEpbPosLine.discId = this.posDiscId;
                    epbPosLine.structEpbPosLine.discName = this.posDiscName;
                    epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                    epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                    EpbPosAuditTrack.recordAuditTrackForChangePrice(false, selectedRow, approveEmpId);
                    if (approveEmpId != null && approveEmpId.length() != 0) {
                        epbPosLine.structEpbPosLine.approveEmpId = approveEmpId;
                    }

                    // recalculate the discount after change net price.
                    if (epbPosLine.structEpbPosLine.discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum) == 0
                            && epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO) == 0
                            && epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.netPrice;
                    } else if ((epbPosLine.structEpbPosLine.discNum.compareTo(BigDecimal.ZERO) <= 0
                            || epbPosLine.structEpbPosLine.discNum.compareTo(new BigDecimal("100")) >= 0)
                            && epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) != 0
                            && ("Y".equals(epbPosSetting.appSettingDiscPriceSetId))) {
                        epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.netPrice;
                        EpbPosLogicEx.setDisc();
                        if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            isOverDiscLimit = true;
                            return false;
                        }
                        epbPosLine.calDocumentLineTotal();
                    }
                }
                EpbPosLogicEx.refreshVipDiscToItem();
                //clear the payment amount after change price
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
                }

                //recheck campaign detail
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                    epbPosMas.calCamStatus = "A";
                } else {
                    EpbPosCampaignUtl.runCampaign();
                }
                calDocumentMasTotal();
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            // restore the backup when an approved change went over the discount limit
            if (isOverDiscLimit && approveEmpId != null && approveEmpId.trim().length() != 0) {
                EpbPosLogicEx.recovery();
            }
        }
        return true;
    }
}
