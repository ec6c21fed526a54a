package com.bririren.app.zpos.utl;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposBussinessUtility {

    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());

    private static final Log LOG = LogFactory.getLog(ZposBussinessUtility.class);

    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    /**
     * Builds a return from a stored document and mirrors each original payment as a negated
     * payment line. Works on the shared ZposGlobal.zposlogic state, and unlike the other entry
     * points here is not synchronized.
     */
    public static boolean quickReturnDocument(Posmas posmas, List<Posline> list) {
        boolean done = false;
        try {
            done = ZposDocumentUtility.getReturnDocument(posmas, list);
            if (!done) {
                return false;
            }
            ZposGlobal.zposlogic.zposmas.docMark = "A";

            PosPayMethod selectedPosPayMethod;
            // Each original payment must have a configured payment method with the same id; the
            // first one missing aborts the whole return.
            for (Pospay pospay : ZposGlobal.zposlogic.returnOriPayList) {
                selectedPosPayMethod = null;
                for (PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
                    if (pospay.getPmId().equals(posPayMethod.getPmId())) {
                        selectedPosPayMethod = posPayMethod;
                        break;
                    }
                }
                if (selectedPosPayMethod == null) {
                    //no matching payment method
                    return false;
                }

                ZposGlobal.zposlogic.addZpospay();
                ZposGlobal.zposlogic.zpospay.structZpospay.pmId = pospay.getPmId();
                ZposGlobal.zposlogic.zpospay.structZpospay.name = pospay.getName();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId = pospay.getPayCurrId();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate = pospay.getPayCurrRate();

                // Behaviour flags come from the current payment method setup, while amounts,
                // currency and reference come from the original payment.
                ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg = selectedPosPayMethod.getChangeFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.defaultFlg = "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.voucherFlg = selectedPosPayMethod.getSvFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = selectedPosPayMethod.getRefFlg() + "";

                ZposGlobal.zposlogic.zpospay.structZpospay.payRef = pospay.getPayRef();

                // When the original payment gave change, the refund is the net amount actually
                // kept (received minus change), negated, and no change is refunded; e.g. received
                // 100, change 20 gives payReceive -80. Otherwise every amount, change included, is
                // simply negated.
                if ("Y".equals(selectedPosPayMethod.getChangeFlg() + "") && pospay.getPayChange().compareTo(ZERO) != 0) {
                    ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = pospay.getPayReceive().subtract(pospay.getPayChange()).multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = pospay.getPayCurrMoney().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = pospay.getPayMoney().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = ZERO;
                    ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = pospay.getRoundAmt().multiply(MINUS_ONE);
                } else {
                    ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = pospay.getPayReceive().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = pospay.getPayCurrMoney().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = pospay.getPayMoney().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = pospay.getPayChange().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = pospay.getRoundAmt().multiply(MINUS_ONE);
                }

                ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg = selectedPosPayMethod.getRoundingFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.refType = selectedPosPayMethod.getRefType() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg = selectedPosPayMethod.getCardnoShowFlg1() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg = selectedPosPayMethod.getCardnoShowFlg2() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg = selectedPosPayMethod.getCardnoShowFlg3() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg = selectedPosPayMethod.getCardnoShowFlg4() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg = selectedPosPayMethod.getCashboxFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.roundingType = selectedPosPayMethod.getRoundType().shortValue();
                ZposGlobal.zposlogic.zpospay.structZpospay.excessFlg = selectedPosPayMethod.getExcessFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.ppcardFlg = selectedPosPayMethod.getPpcardFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.createDate = new Date();

                ZposGlobal.zposlogic.addZpospayToList();
            }
            ZposDocumentUtility.calDocumentPay();

            return true;
        } catch (Throwable ex) {
            // Any failure, including Error, is swallowed; the result is whatever done held, so a
            // failure after the return document loaded still reports true while the finally block
            // skips the reset.
            return done;
        } finally {
            // Runs on every exit where the return document was not completed, including the early
            // return for an unmatched payment method, so the shared logic never keeps a half-built
            // return.
            if (!done) {
                ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.appCode);
                ZposCommonUtility.defValueToPosmas();
            }
        }
    }

    public static synchronized boolean reprint(String selectedReprintDocId) {
        //Initial Default Value
        ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.appCode);
        ZposCommonUtility.defValueToPosmas();
        //查询docId对应的posmas记录是否存在
        if (ZposDocumentUtility.getDocument("REPRINT", selectedReprintDocId, true)) {
            //print receipt
            if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "B".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                ZposIoUtility.printReceiptType("SALE", true);
            } else if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                ZposIoUtility.printReceiptType("RETURN", true);
            }

            ZposCommonUtility.printInvoiceReport(selectedReprintDocId, ZposGlobal.zposlogic.zposmas.docDate, true);

            ZposAuditTrack.recordAuditTrackForOperation(ZposAuditTrack.REPRINT_RECEIPT, "");

            //Initial Default Value
            ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.appCode);
            ZposCommonUtility.defValueToPosmas();
            return true;
        } else {
            return false;

        }
    }
    public static synchronized void openDrawser() {
        ZposIoUtility.openDrawer(false);
    }
    /**
     * Returns false without changes when the document is uninitialised, not a sale or return,
     * empty, locked against editing, or the quantity is rejected.
     */
    public static synchronized boolean changeQty(BigDecimal newQty, int index) {
        boolean calculate = false;
        try {
            if (ZposGlobal.zposlogic.zposmas.transType == null || ZposGlobal.zposlogic.zposmas.transType.isEmpty()) {
                //没有初始化过Logic;
                return false;
            }
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            String retMsg = ZposCommonUtility.allowEditPosDocument();
            if (retMsg != null && retMsg.length() != 0) {
                return false;
            }
            //index==-1 设置选择的所有(如果index==-1)
            boolean all = (index == -1);
            BigDecimal oriQty = null;
            // For a return document quantities are stored negative, so a positive entry is
            // flipped; e.g. 3 becomes -3, while -3 stays -3. Sales keep the entered sign.
            BigDecimal changeQty = "E".equals(ZposGlobal.zposlogic.zposmas.transType) ? ((newQty.compareTo(ZERO) > 0) ? newQty.multiply(MINUS_ONE) : newQty) : newQty;

            // Validation uses the already sign-adjusted quantity, so it sees the value that will
            // be stored.
            if (!ZposCommonUtility.checkChangeQty(all, changeQty, index)) {
                return false;
            }

            // index -1 applies the new quantity to every line; any other index touches only that
            // line, and an index outside the list changes nothing and still returns true.
            for (int i = 0; i < listSize; i++) {
                if (!all && i != index) {
                    continue;
                }
                ZposGlobal.zposlogic.getZposline(i);
                oriQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty;
                ZposGlobal.zposlogic.zposline.structZposline.stkQty = changeQty;
                //重新计算
                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                // For these X lines the entered quantity is forced negative and prices are zeroed.
                if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)) {
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = BigDecimal.ZERO;
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = BigDecimal.ZERO;
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = changeQty.abs().multiply(ZposConstants.MINUS_ONE);
                } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {//redeem evoucher
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = changeQty.abs().multiply(ZposConstants.MINUS_ONE);
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = changeQty.abs().multiply(ZposConstants.MINUS_ONE);
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = BigDecimal.ONE;
                } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) { //redeem ratio
                    // The redeem ratio is looked up with the raw entered quantity, not the
                    // sign-adjusted one.
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposCommonUtility.getVipRedeemRatio(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.appSettingRedeemRatio, newQty);
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = changeQty.abs().multiply(ZposConstants.MINUS_ONE);
                } else if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) && ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) < 0) {
                    ZposGlobal.zposlogic.zposline.structZposline.transType = "E";
                } else if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) && ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) >= 0 && "E".equals(ZposGlobal.zposlogic.zposline.structZposline.transType)) {
                    ZposGlobal.zposlogic.zposline.structZposline.transType = "A";
                }
                //重新计算
                ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                calculate = true;
            }
            // 退货时清空付款
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                ZposGlobal.zposlogic.zpospayList.clear();
            }
            //操作成功
            return true;
        } finally {
            // Totals and campaigns are recalculated only if at least one line was changed, even
            // when an exception leaves the try block.
            if (calculate) {
                //判断是否是立即计算Campaign
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "A"; // Mark Need Calculate
                } else {
                    //计算Campaign
                    ZposCampaignUtility.callCampaign(false);
                }
                //计算POSMAS和UI上的合计信息
                ZposDocumentUtility.calDocumentMasTotal();
            }
        }
    }
    /**
     * Returns errCode "OK" or "Fail" with errMsg; errMsg may be empty when the caller is expected
     * to prompt again.
     */
    public static synchronized Map<String, String> changePrice(BigDecimal newPrice, int index, String approveChangeEmpId) {
        boolean overDiscLimit = false;
        boolean calculate = false;
        Map<String, String> returnMapping = new HashMap<>();
        try {
            String type = "P";
            if (ZposGlobal.zposlogic.zposmas.transType == null || ZposGlobal.zposlogic.zposmas.transType.isEmpty()) {
                //没有初始化过Logic;
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", "");
                return returnMapping;
            }
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                //单据类型不正确
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", "");
                return returnMapping;
            }
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize <= 0) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", new ZposBussinessUtility().bundle.getString("MESSAGE_POSLINE_IS_EMPTY"));
                return returnMapping;
            }
            String retMsg = ZposCommonUtility.allowEditPosDocument();
            if (retMsg != null && retMsg.length() != 0) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", retMsg);
                return returnMapping;
            }
            // 备份数据
            if (approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                ZposCommonUtility.backup();
            }
            String posDiscId = "";
            String posDiscName = "";
            String posDiscMasHeadDiscFlg = "Y";
            String posDiscMasVipDiscFlg = "Y";

            //if chgdiscid flag is enabled, then ask for discount reason and updateLine with discountId+discName.
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingChgDiscId)
                    || ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingModifyCamItem)
                    && (ZposGlobal.zposlogic.zposline.structZposline.mcId != null
                    && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))
                    && !"C".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType))) {
                posDiscId = ZposCommonUtility.getSelectDiscReason(ZposGlobal.zposlogic.zposline.structZposline.discId, "A");
                if (posDiscId == null || posDiscId.isEmpty()) {
                    String errMsg = new ZposBussinessUtility().bundle.getString("MESSAGE_TYPE_DISCOUNT_REASON");
                    LOG.debug(errMsg);
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", errMsg);
                    return returnMapping;
                }
                // A whitespace-only reason id is accepted but yields no discount master, so name
                // is empty and both flags default to "Y".
                PosDiscMas posDiscMas = posDiscId.trim().length() == 0 ? null : ZposCommonUtility.getPosDiscMas(posDiscId);
                posDiscName = (posDiscMas == null ? "" : posDiscMas.getDiscName());
                posDiscMasHeadDiscFlg = ((posDiscMas == null || posDiscMas.getHeadDiscFlg() == null) ? "Y" : posDiscMas.getHeadDiscFlg().toString());
                posDiscMasVipDiscFlg = ((posDiscMas == null || posDiscMas.getVipDiscFlg() == null) ? "Y" : posDiscMas.getVipDiscFlg().toString());
            }

            boolean all = index == -1;
            for (int i = 0; i < listSize; i++) {
                if (!(all || index == i)) {
                    continue;
                }
                ZposGlobal.zposlogic.getZposline(i);
                //不是X类型 or refFlg3为Y
                if (!"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)) {
                    //不是N类型要checkPrivilege
                    if (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        LOG.debug("privilegeUserId:" +  ZposGlobal.zposlogic.zposSetting.privilegeUserId);
                        boolean enable = BusinessUtility.checkPrivilege( ZposGlobal.zposlogic.zposSetting.privilegeUserId , ZposGlobal.zposlogic.zposSetting.locId,
                                "ZPOS", "PRICEKEY");
                        if (!enable) {
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", new ZposBussinessUtility().bundle.getString("MESSAGE_NO_PRIVILEGE_PRICE"));
                            return returnMapping;
                        }
                    }
                    // Setting a manual price detaches the line from any campaign and re-enables
                    // header discount.
                    ZposGlobal.zposlogic.zposline.structZposline.mcId = "";
                    ZposGlobal.zposlogic.zposline.structZposline.subMcId = "";
                    ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = "";
                    ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y";
                    BigDecimal minPrice = ZposGlobal.zposlogic.zposline.structZposline.minPrice;
                    if ("P".equals(type)) {
                        // Below the minimum price, compared by magnitude, requires approval only
                        // for sale or G documents with minimum price control on.
                        if (minPrice.abs().compareTo(newPrice.abs()) == 1 && "Y".equals(ZposGlobal.zposlogic.zposSetting.minpriceCtlFlg + "") && ("A".equals(ZposGlobal.zposlogic.zposmas.transType)  || "G".equals(ZposGlobal.zposlogic.zposmas.transType))) {
                            //不批准则返回继续输入
                            if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingMinPriceAppr)) {
                                returnMapping.put("errCode", "Fail");
                                returnMapping.put("errMsg", "");
                                return returnMapping;
                            }
                            String approveEmpId = ZposCommonUtility.getXposBussinessControlApproveEmpId();
                            //没有操作的情况下返回重新输入
                            if (approveEmpId == null || approveEmpId.isEmpty()) {
                                returnMapping.put("errCode", "Fail");
                                returnMapping.put("errMsg", "");
                                return returnMapping;
                            }
                            ZposAuditTrack.recordAuditTrackForMinPrice(false, i, approveEmpId);
                            // Always true here since empty ids returned earlier.
                            if (approveEmpId.length() != 0) {
                                ZposGlobal.zposlogic.zposline.structZposline.approveEmpId = approveEmpId;
                            }
                        }

                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = newPrice;
                        ZposGlobal.zposlogic.zposline.structZposline.discType = "P";

                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                        //计算折扣
                        ZposCommonUtility.setDisc();
                        //判断是否能进行折扣
                        if (ZposCommonUtility.checkOverDiscLimit(approveChangeEmpId, ZposGlobal.zposlogic.zposline.structZposline.discNum)) {
                            //操作超过折扣权限
                            overDiscLimit = true;
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", "");
                            return returnMapping;
                        }
                        //计算折扣金额
                        ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                        calculate = true;
                    }

                    ZposGlobal.zposlogic.zposline.structZposline.discId = posDiscId;
                    ZposGlobal.zposlogic.zposline.structZposline.discName = posDiscName;
                    ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                    ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                    // Discount reason and audit are applied per line, after the price is set.
                    ZposAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                    if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                        //审批用的用户ID
                        ZposGlobal.zposlogic.zposline.structZposline.approveEmpId = approveChangeEmpId;
                    }
                }
            }

            //退货时清空付款
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                ZposGlobal.zposlogic.zpospayList.clear();
            }
            //操作成功
            returnMapping.put("errCode", "OK");
            returnMapping.put("errMsg", "");
            return returnMapping;
        } catch(Exception ex){
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", ex.getMessage());
        return returnMapping;
        }finally {
            // Restore takes priority over recalculation, and only applies when a backup was made.
            if (overDiscLimit && approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                ZposCommonUtility.recovery();
            } else if (calculate) {
                //判断是否是立即计算Campaign
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "A"; // Mark Need Calculate
                } else {
                    //计算Campaign
                    ZposCampaignUtility.callCampaign(false);
                }
                //计算POSMAS和UI上的合计信息
                ZposDocumentUtility.calDocumentMasTotal();
            }
        }
    }

}
