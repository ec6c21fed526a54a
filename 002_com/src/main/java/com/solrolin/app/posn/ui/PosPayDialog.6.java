package com.solrolin.app.posn.ui;
import com.bririren.epbcrm.beans.CrmCoupon;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.epbcrm.ezr.EzrApi;
import com.bririren.epbcrm.youzan.YouzanApi;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.posutl.utility.PosCommonUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Ppcard;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Svmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.zjian.beans.SkuList;
import com.solrolin.app.posn.customize.EpbZJian;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosConstants;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.EpbPosPrepaidCard;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Payment dialog for a POS sale. It also listens to the magnetic card scanner. The selected pay
 * method's flags decide which card or voucher flow fills the amount and reference fields.
 */
public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private static final Character YES = 'Y';
    private static final Log LOG = LogFactory.getLog(PosPayDialog.class);

    private BigDecimal oriGrandTotal = null;
    private BigDecimal oriReceivable = null;
    private String payRemark = null;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public JTextField amountTextField;
    public JFormattedTextField refFormattedTextField;

    /**
     * Resolves pmId to a POS_PAY_METHOD row for the current org and runs the first flow its flags
     * match. Only one flow runs per call. Every successful flow ends by putting the amount and
     * reference in the fields, locking the reference and calling doCheckForOK. An unknown pmId
     * does nothing. Any Throwable is logged and shown to the user rather than rethrown.
     */
    private void selectCardAction(String pmId) {
        try {
            // Clear the remark from an earlier selection. Only the customize-voucher flow sets it
            // again, so other methods never carry a stale description.
            payRemark = null;
            PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
            if (pospaymetod == null) {
                return;
            }
            // PPCARD_FLG 'Y' is the plain prepaid card flow. The amount from the card dialog is
            // rounded down to the master amount precision before use.
            if (YES.equals(pospaymetod.getPpcardFlg())) {
                if (!canPayWithPpcard()) {
                    return;
                }
                amountTextField.setText("");
                PosPpDialog dialog = new PosPpDialog(pospaymetod.getPpcardFlg());
                String touchScreenSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
                if ("N".equals(touchScreenSetting)) {
                    Dimension dim = getToolkit().getScreenSize();

                    int h = 220;
                    int w = 400;
                    dialog.setPreferredSize(new Dimension(w, h));
                    dialog.setLocation((dim.width - w) / 2, (dim.height - h) / 2);
                    dialog.pack();
                }
                // The card dialog is seeded with the current must-pay amount, so the user starts
                // from what is still owed.
                dialog.totalAmtTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + "");
                dialog.setVisible(true);
                if (dialog.success) {
                    // Commas are thousands separators in the dialog text. They must be stripped,
                    // or the BigDecimal constructor throws NumberFormatException.
                    BigDecimal ppPayAmt = EpbPosLogicEx.getRoundDownMasAmount(new BigDecimal(dialog.getPayAmt().replaceAll(",", "")));
                    String ppPayRef = dialog.getPpCardId();
                    LOG.info("ppPayRef:" + ppPayRef);
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(ppPayRef);
                    refFormattedTextField.setEnabled(false);
                    doCheckForOK();
                } else {
                    LOG.info("Failed to call PosPpDialog");
                    // On cancel the amount is set to 0 rather than left blank.
                    amountTextField.setText(BigDecimal.ZERO + "");
                }
                return;
            }
            // PPCARD_FLG 'Z' is the prepaid card flow with a discount/charge item. The item is
            // created twice. It is first created with only mustPay, before the card is known.
            // After the card is read, it is created again with the paid amount, card id and type.
            // Every failure after the first call removes the item for this pmId, so no half-built
            // item is left on the sale.
            if (Character.valueOf('Z').equals(pospaymetod.getPpcardFlg())) {
                if (!canPayWithPpcard()) {
                    return;
                }
                if (!EpbPosPrepaidCard.createPrepaidCardDiscChargeItem(oriGrandTotal, oriReceivable, EpbPosGlobal.epbPoslogic.epbPosMas.mustPay, null, pmId, null, null)) {
                    return;
                }
                amountTextField.setText("");
                PosPpDialog dialog = new PosPpDialog(pospaymetod.getPpcardFlg());
                dialog.totalAmtTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + "");
                dialog.setVisible(true);
                if (dialog.success) {
                    // Unlike the 'Y' flow, this amount is not rounded down. The discount item is
                    // built from the exact card amount.
                    BigDecimal ppPayAmt = new BigDecimal(dialog.getPayAmt().replaceAll(",", ""));
                    String ppPayRef = dialog.getPpCardId();
                    LOG.info("ppPayRef:" + ppPayRef + ",ppPayAmt:" + ppPayAmt);
                    // The card must exist in PPCARD and have a non-blank type. The type is needed
                    // to build the final discount item.
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PPCARD WHERE PP_ID = ?", new Object[]{ppPayRef}, Ppcard.class);
                    if (entities == null || entities.isEmpty()) {
                        EpbPosPrepaidCard.removePrepaidCardDiscChargeItem(pmId, null);
                        LOG.info("removePrepaidCardDiscChargeItem");
                        return;
                    }
                    String pptypeId = ((Ppcard) entities.get(0)).getPptypeId();

                    if (pptypeId == null || pptypeId.trim().length() == 0) {
                        EpbPosPrepaidCard.removePrepaidCardDiscChargeItem(pmId, null);
                        LOG.info("pptypeId is null");
                        return;
                    }
                    if (!EpbPosPrepaidCard.createPrepaidCardDiscChargeItem(oriGrandTotal, oriReceivable, null, ppPayAmt, pmId, ppPayRef, pptypeId)) {
                        EpbPosPrepaidCard.removePrepaidCardDiscChargeItem(pmId, null);
                        LOG.info("Failed to createPrepaidCardDiscChargeItem");
                        return;
                    }
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(ppPayRef);
                    refFormattedTextField.setEnabled(false);
                    doCheckForOK();
                } else {
                    EpbPosPrepaidCard.removePrepaidCardDiscChargeItem(pmId, null);
                    LOG.info("Failed to call PosPpDialog, removePrepaidCardDiscChargeItem");
                    amountTextField.setText(BigDecimal.ZERO + "");
                }
                return;
            }
            // Customize voucher: the voucher id must be a stock master row with LINE_TYPE 'C'.
            // That row's retail net price becomes the pay amount.
            if (EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER.equals(pospaymetod.getSvFlg())) {
                PosVoucherDialog dialog = new PosVoucherDialog(EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER);
                dialog.setVisible(true);
                if (dialog.success) {

                    // One "Invalid voucher ID" message serves every rejection below, so the user
                    // cannot tell which check failed. The log holds the same text.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                    String epitexCouponId = dialog.getEpiTexCouponId();
                    String epitexDesc = dialog.getEpiTexDesc();
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = 'C'", Arrays.asList(new Object[]{epitexCouponId}));

                    if (stkmas == null) {
                        LOG.info(epMsg.getMsg());
                        JOptionPane.showMessageDialog(this, epMsg.getMsg());
                        return;
                    }

                    // A null, zero or negative price is rejected. A voucher must pay a positive
                    // amount.
                    if (stkmas.getRetailNetPrice() == null || stkmas.getRetailNetPrice().compareTo(BigDecimal.ZERO) <= 0) {
                        LOG.info(epMsg.getMsg());
                        JOptionPane.showMessageDialog(this, epMsg.getMsg());
                        return;
                    }

                    if (EpbPosCheckUtility.chkMcExceptionSvtype(stkmas.getStkId())) {
                        LOG.info(epMsg.getMsg());
                        JOptionPane.showMessageDialog(this, epMsg.getMsg());
                        return;
                    }

                    BigDecimal ppPayAmt = stkmas.getRetailNetPrice();
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(epitexCouponId);
                    // Only this flow keeps the voucher description as the pay remark.
                    payRemark = epitexDesc;
                    refFormattedTextField.setEnabled(false);

                    doCheckForOK();
                }
                return;
            }
            // API vouchers, except Edenred when the vendor setting is 'A', and EPB offset vouchers
            // all take this path. The Edenred 'A' case is sent to the later branch instead. It is
            // kept out here so that it cannot reach the Edenred sub-branch inside this block.
            if ((EpbPosConstants.SVFLG_API_VOUCHER.equals(pospaymetod.getSvFlg()) && (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) || !EdenredTicketApi.PM_ID_EDENRED.equals(pmId))) || EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET.equals(pospaymetod.getSvFlg())) {
                if (!canPayWithVoucher()) {
                    return;
                }
                // Ref type 'O' with a positive fixed coupon amount skips the voucher dialog. The
                // field gets that amount directly, and it returns before doCheckForOK. The
                // reference stays editable only when REF_FLG is 'Y'.
                if (("O".equals(pospaymetod.getRefType() + "")) && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                    System.out.println("coupon amount:" + pospaymetod.getCouponAmount());
                    amountTextField.setText(pospaymetod.getCouponAmount() + "");
                    if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                        refFormattedTextField.setEnabled(true);
                    } else {
                        refFormattedTextField.setEnabled(false);
                    }
                    return;
                }
                PosVoucherDialog dialog = new PosVoucherDialog(pospaymetod.getSvFlg());
                dialog.setVisible(true);
                if (dialog.success) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                    String ppPayRef = dialog.getPpPayRef();
                    BigDecimal ppPayAmt;
                    // O2O vendor 'A' with pay method "Daijq": the coupon is checked against the
                    // lines of the sale. Mixing with another coupon payment is refused.
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) && "Daijq".equals(pmId)) {
                        if (EpbPosCommonUtility.containsCouponItemPay()) {
                            LOG.info("Disallow mixed pay by coupon");
                            JOptionPane.showMessageDialog(this, "Disallow mixed pay by coupon");
                            return;
                        }
                        List<SkuList> skuList = new ArrayList<SkuList>();
                        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                        BigDecimal receivableByListPrice = BigDecimal.ZERO;
                        BigDecimal lineTotal = BigDecimal.ZERO;
                        // Only stock lines, with type "S" and a non-empty stk id, are sent. Each
                        // line amount is list price × qty rounded half-up to 2 places. For example
                        // 19.995 × 1 gives 20.00. That amount is used as both sale price and sale
                        // amount. The sum is the receivable at list price.
                        for (int i = 0; i < listSize; i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.length() != 0 && "S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                                SkuList skuItem = new SkuList();
                                lineTotal = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty).setScale(2, RoundingMode.HALF_UP);
                                skuItem.setLineNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo));
                                skuItem.setSkuNo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                                skuItem.setSkuName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
                                skuItem.setLineType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType);
                                skuItem.setSalePrice(lineTotal);
                                skuItem.setSaleAmt(lineTotal);
                                skuList.add(skuItem);
                                receivableByListPrice = receivableByListPrice.add(lineTotal);
                            }
                        }
                        // The new document id is derived from today's date and the POS mas number
                        // before the sale is saved. The returned map must hold "amt" and "type". A
                        // missing "amt" would throw on the compareTo below.
                        Map<String, Object> returnMap = EpbZJian.checkAndGetZJianCoupon(EpbPosLogicEx.getDocIdForNewDocument(new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.masNo), EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID, receivableByListPrice, skuList, ppPayRef);
                        BigDecimal couponAmount = (BigDecimal) returnMap.get("amt");
                        String crmSvtypeId = (String) returnMap.get("type");
                        if (EpbPosCheckUtility.chkMcExceptionSvtype(crmSvtypeId)) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }
                        // A zero or negative coupon value ends the flow quietly, with no message.
                        if (couponAmount.compareTo(BigDecimal.ZERO) <= 0) {
                            return;
                        }
                        ppPayAmt = couponAmount;
                    } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) && "YHQ".equals(pmId)) {
                        Map<String, Object> mapping = EzrApi.queryCoupon(ppPayRef);
                        if (mapping == null || mapping.isEmpty()) {
                            return;
                        }
                        if (!"OK".equals(mapping.get("msgId"))) {
                            JOptionPane.showMessageDialog(this, (String) mapping.get("msgId") + ':' + (String) mapping.get("msg"));
                            return;
                        }
                        /* CRM coupon */
                        CrmCoupon crmCoupon = new CrmCoupon();
                        crmCoupon.setCouponId((String) mapping.get("CouponNo"));
                        crmCoupon.setCouponType((String) mapping.get("CouponType"));
                        crmCoupon.setDiscAmount((BigDecimal) mapping.get("CouponValue"));
                        crmCoupon.setIsMore((String) mapping.get("IsMore"));
                        crmCoupon.setMcId((String) mapping.get("PromotionCode"));
                        crmCoupon.setPriceLimit((BigDecimal) mapping.get("PriceLimit"));
                        ppPayAmt = EpbPosCheckUtility.checkCrmCoupon(crmCoupon);
                        if (ppPayAmt.compareTo(BigDecimal.ZERO) <= 0) {
                            return;
                        }
                        EpbPosGlobal.epbPoslogic.crmCouponList.add(crmCoupon);
                    } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) && "YZQ".equals(pmId)) {
                        /* 有贊券 */
                        Map<String, Object> mapping = YouzanApi.queryCoupon(EpbSharedObjects.getCommonWsdl(), EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oUrl, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAppKey, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAppSecret, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oBrand, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, ppPayRef, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        if (mapping == null || mapping.isEmpty()) {
                            return;
                        }
                        if (!"OK".equals(mapping.get("msgId"))) {
                            JOptionPane.showMessageDialog(this, (String) mapping.get("msgId") + ':' + (String) mapping.get("msg"));
                            return;
                        }
                        /* CRM coupon */
                        CrmCoupon crmCoupon = new CrmCoupon();
                        crmCoupon.setCouponId(mapping.get("ID") + "");
                        crmCoupon.setCouponType(mapping.get("preferential_type") + "");
                        // The value is turned into a String before building the BigDecimal, so it
                        // works whatever numeric type the map holds. A null value gives the text
                        // "null", and the BigDecimal constructor throws.
                        crmCoupon.setDiscAmount(new BigDecimal(mapping.get("value") + ""));
                        crmCoupon.setIsMore("Y");
                        crmCoupon.setMcId(mapping.get("coupon_group_id") + "");
                        ppPayAmt = EpbPosCheckUtility.checkCrmCoupon(crmCoupon);
                        if (ppPayAmt.compareTo(BigDecimal.ZERO) <= 0) {
                            return;
                        }
                        EpbPosGlobal.epbPoslogic.crmCouponList.add(crmCoupon);
                    } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) && EdenredTicketApi.PM_ID_EDENRED.equals(pmId)) {
                        BigDecimal svAmount = dialog.getSvAmount();
                        if (ppPayRef == null || ppPayRef.length() == 0 || svAmount == null) {
                            LOG.info("Invalid voucher ID or amount");
                            JOptionPane.showMessageDialog(this, "Invalid voucher ID or amount");
                            return;
                        }
                        ppPayAmt = svAmount;
                    } else {
                        // Default: an EPB stored-value voucher valid today. It must have a
                        // positive amount and status 'B'. Its type must not be excluded for the
                        // current campaign. If it is bound to a VIP ('V' with a customer id), that
                        // id must match the sale's VIP.
                        Svmas svmas = PosCommonUtility.getSvmas(ppPayRef, BusinessUtility.today());

                        if (svmas == null) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }

                        if (svmas.getSvAmt() == null || svmas.getSvAmt().compareTo(BigDecimal.ZERO) <= 0) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }

                        if (!"B".equals(svmas.getStatusFlg() + "")) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }

                        if (EpbPosCheckUtility.chkMcExceptionSvtype(svmas.getSvtypeId())) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }

                        if (("V".equals(svmas.getCsFlg() + "")) && (svmas.getCsId() != null && svmas.getCsId().length() != 0) && (!svmas.getCsId().equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID))) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }

                        ppPayAmt = svmas.getSvAmt();
                    }
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(ppPayRef);
                    refFormattedTextField.setEnabled(false);
                    doCheckForOK();
                }
                return;
            }
            // Only API, offset and prompt voucher flags go on. Other methods leave the fields
            // untouched.
            if (!(EpbPosConstants.SVFLG_API_VOUCHER.equals(pospaymetod.getSvFlg()) || EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET.equals(pospaymetod.getSvFlg()) || EpbPosConstants.SVFLG_EPB_VOUCHER_PROMPT.equals(pospaymetod.getSvFlg()))) {
                return;
            }
            System.out.println("--Svvendor2:" + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor + "-" + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey + "-" + EdenredTicketApi.PM_ID_EDENRED + "-" + pmId);
            // Edenred with vendor 'A': the voucher dialog returns both the id and the amount. No
            // local voucher lookup is done.
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) && EdenredTicketApi.PM_ID_EDENRED.equals(pmId)) {
                /* Edenred */
                if (!canPayWithVoucher()) {
                    return;
                }
                PosVoucherDialog dialog = new PosVoucherDialog(pospaymetod.getSvFlg());
                dialog.setVisible(true);
                if (dialog.success) {
                    String ppPayRef = dialog.getPpPayRef();
                    BigDecimal svAmount = dialog.getSvAmount();
                    if (ppPayRef == null || ppPayRef.length() == 0 || svAmount == null) {
                        LOG.info("Invalid voucher ID or amount");
                        JOptionPane.showMessageDialog(this, "Invalid voucher ID or amount");
                        return;
                    }
                    BigDecimal ppPayAmt = svAmount;
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(ppPayRef);
                    refFormattedTextField.setEnabled(false);
                    doCheckForOK();
                }
            } else {
                // Cash-voucher flow for the remaining voucher flags. On cancel the amount is 0.
                // The pay amount string is parsed without stripping commas, unlike the card flows.
                if (!canPayWithCashVoucher()) {
                    return;
                }
                amountTextField.setText("");
                PosCashVoucherPayDialog dialog = new PosCashVoucherPayDialog(pospaymetod.getSvFlg());
                dialog.totalAmtTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + "");
                dialog.setVisible(true);
                if (!dialog.success) {
                    amountTextField.setText(BigDecimal.ZERO + "");
                    return;
                }
                BigDecimal ppPayAmt = new BigDecimal(dialog.getPayAmt());
                String ppPayRef = dialog.getPpCardId();
                amountTextField.setText(ppPayAmt + "");
                refFormattedTextField.setValue(ppPayRef);
                refFormattedTextField.setEnabled(false);
                doCheckForOK();
            }
        } catch (Throwable ex) {
            LOG.error("Failed to selectCardAction", ex);
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
