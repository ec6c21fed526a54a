package com.bririren.app.xpos;
import com.bririren.app.xpos.ui.PosChangeNewCardDialog;
import com.bririren.app.xpos.ui.PosInputDeposit;
import com.bririren.app.xpos.ui.PosPayDialog;
import com.bririren.app.xpos.ui.PosSalesmanDialog;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosCampaignUtl;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosDocumentUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLogic;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosShopEmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

public class XPOS extends JInternalFrame implements EpbApplication, BarCodeScannerListener{

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private static final BigDecimal ZERO = BigDecimal.ZERO;
    
    /**
     * Runs a chain of checks before the pay dialog. Any failing check returns early, and most
     * checks do so before the document is changed.
     */
    private void doPay() {
        if (!EpbPosLogicEx.checkTransType()) {
            return;
        }

        // An empty line list aborts silently, with no message.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() <= 0) {
            return;
        }
        
        if (!EpbPosLogicEx.checkDocDate()) {
            return;
        }

        if (!EpbPosLogicEx.checkMustInput()) {
            return;
        }

        if (!EpbPosLogicEx.checkShopPosControl()) {
            return;
        }

        if (!EpbPosLogicEx.checkPoslineControl()) {
            return;
        }

        // Captured before any dialog runs, so the print decision after a successful payment uses
        // the type the document had when payment started, whatever the pay dialog leaves in
        // epbPosMas.
        String transTypeBeforePay = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        if ("G".equals(transTypeBeforePay)) {
            // check has address when user try to pay to service 
            // this checking is only available when data not pay yet
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDaddr)) {
                // A null or blank delivery name or first address line blocks payment of a G
                // document when the address setting is Y.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.daddrName == null
                        || EpbPosGlobal.epbPoslogic.epbPosMas.daddrName.trim().length() == 0
                        || EpbPosGlobal.epbPoslogic.epbPosMas.daddress1 == null
                        || EpbPosGlobal.epbPoslogic.epbPosMas.daddress1.trim().length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_67", "Please input address", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
        }

        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
           if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipupgrade)) {
                // The VIP's cumulative points plus this document's points are what the card change
                // check receives; for example, 900 + 150 = 1050. Cancelling or failing the card
                // dialog does not stop payment.
                BigDecimal newPoints = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.add(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts);
                if (EpbPosLogicEx.checkPosVipChangeNewCardNo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, newPoints)) {
                    PosChangeNewCardDialog posChangeNewCardDialog = new PosChangeNewCardDialog();
                    posChangeNewCardDialog.setVisible(true);
                    if (posChangeNewCardDialog.success) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(),
                                "MSG_ID_54", "Card no update successful", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    }
                }
            }
        }

        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingAskPres != null
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingAskPres)) {
                String vipId = EpbPosGlobal.epbPoslogic.epbPosMas.vipID;
                if (vipId != null && !"".equals(vipId)) {
                    // Asked only when a VIP is on the document. Answering anything but Yes aborts
                    // payment.
                    if (!EpbPosLogicEx.isExistsPosPrescription(vipId, new Date())) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_46", "No prescription, do you want to continue?", null);
                        int choice = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                        if (choice != JOptionPane.YES_OPTION) {
                            return;
                        }
                    }
                }
            }

        }

        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Return control runs when the RetCont setting is Y or when returning prepaid cards is
            // disallowed.
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) || EpbPosLogicEx.disallowOperationReturnPrepaidCard()) {
                if (!EpbPosLogicEx.checkReturnControl()) {
                    return;
                }
            }
            //Minus poin no exceed 
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRtnpts != null) {
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRtnpts)) {
                    // totalPts is compared by absolute value because a return carries negative
                    // points. With cumPts 50 and totalPts -80, 50 < 80 stops the return, but only
                    // when isPstPmId accepts the document's pmId.
                    if (EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.abs()) < 0 && EpbPosLogicEx.isPstPmId(EpbPosGlobal.epbPoslogic.epbPosMas.pmId)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),  XPOS.class.getSimpleName(), "MSG_ID_45", "Stop return, you have not enough points!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return;
                    }
                }
            }
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // especially when return prepayCard, we should check the prepayCard balance!
            for (int i = 0; i < listSize; i++) {
                // getPosLine(i) loads line i into epbPosLine, and the check below reads
                // epbPosLine, so this call is what selects the line being examined.
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4.trim().length() != 0) {
                    BigDecimal balAmt = EpbPosLogicEx.getPpcardBalanceAmt(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
                    // The card balance must cover the returned amount. With balance 30 and
                    // netPrice -50, 30 < 50 stops the return at the first failing line.
                    if (balAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.abs()) < 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_61", "Stop return prepay card due to over payment, please check prepay card balance!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return;
                    }
                }
            }
        }
        // A null or blank taxId aborts payment; it is logged and shown instead of letting any
        // campaign or total step run.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.taxId != null
                && !EpbPosGlobal.epbPoslogic.epbPosSetting.taxId.trim().equals("")) {
            //重算活動
            if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay) && "A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus)) {
                // Campaigns are rerun only while calCamStatus is A. If the status comes back as C,
                // the screen is refreshed and payment stops, so the cashier sees the recalculated
                // totals before paying again.
                EpbPosCampaignUtl.runCampaign();
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus)) {
                    setScreen();
                    return;
                }
            }
        } else {
            Exception ex = new Exception("taxId is empty! Please set it before running POS business!");
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbSimpleMessenger.showSimpleMessage("taxId is empty! Please set it before running POS business!");
            return;
        }

        if (!EpbPosLogicEx.checkSpecifyMcIdControl()) {
            return;
        }

        //操作員業務員設定
        if (null != EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg)) {
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                // The salesman prompt is skipped when refShopId is set. Otherwise empId1 is
                // prefilled in this order: the value already on the document, then the logged-in
                // shop employee, then the employee linked to the user id.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.refShopId == null || EpbPosGlobal.epbPoslogic.epbPosMas.refShopId.trim().length() == 0) {
                    PosSalesmanDialog posSalesmanDialog = new PosSalesmanDialog(false);
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.empId1 != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.empId1)) {
                        posSalesmanDialog.empId1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empId1);
                        posSalesmanDialog.empName1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empName1);
                    } else {
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingLoginPosEmp)) {
                            posSalesmanDialog.empId1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId);
                            posSalesmanDialog.empName1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpName);
                        } else {
                            String userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
                            if (userId != null && !"".equals(userId)) {
                                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ?", Arrays.asList(new Object[]{userId}));
                                if (epEmp != null) {
                                    // The employee matches the shop either directly by EMP_ID or
                                    // through an employee group listed in POS_SHOP_EMP whose
                                    // members include this employee. With no match, the fields
                                    // stay empty.
                                    PosShopEmp posShopEmp = (PosShopEmp) EpbApplicationUtility.getSingleEntityBeanResult(PosShopEmp.class,
                                            "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND (EMP_ID = ? OR EXISTS (SELECT 1 FROM EP_EMP_GROUP_DTL WHERE EMP_GROUP_ID = POS_SHOP_EMP.EMP_ID AND EMP_ID = ?))",
                                            Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, epEmp.getEmpId(), epEmp.getEmpId()}));
                                    if (posShopEmp != null) {
                                        posSalesmanDialog.empId1TextField.setText(epEmp.getEmpId());
                                        posSalesmanDialog.empName1TextField.setText(epEmp.getName());
                                    }
                                }
                            }
                        }
                    }
                    posSalesmanDialog.empId2TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empId2);
                    posSalesmanDialog.empName2TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empName2);
                    // The dialog is enlarged and re-centred only when the second salesman setting
                    // is Y.
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEmpId2)) {
                        posSalesmanDialog.setPreferredSize(new Dimension(510, 150));
                        posSalesmanDialog.setSize(posSalesmanDialog.getPreferredSize());
                        posSalesmanDialog.pack();
                        posSalesmanDialog.setLocationRelativeTo(null);
                    }
                    posSalesmanDialog.setVisible(true);
                    // Cancelling the salesman dialog aborts payment. Only a confirmed dialog
                    // writes both salesmen back to the document.
                    if (!posSalesmanDialog.success) {
                        return;
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosMas.empId1 = posSalesmanDialog.empId1;
                        EpbPosGlobal.epbPoslogic.epbPosMas.empName1 = posSalesmanDialog.empName1;
                        EpbPosGlobal.epbPoslogic.epbPosMas.empId2 = posSalesmanDialog.empId2;
                        EpbPosGlobal.epbPoslogic.epbPosMas.empName2 = posSalesmanDialog.empName2;
                        setScreen();
                    }
                }
            }
        }

        //退貨單輸入退貨單號
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if (null != EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosReturn && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosReturn)) {
                // A null or empty return id aborts payment. Otherwise the chosen id replaces the
                // one on the document.
                String selectReturnId = EpbPosCommonUtility.selectReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
                if (null == selectReturnId || selectReturnId.isEmpty()) {
                    return;
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosMas.returnId = selectReturnId;
                }
            }

        }
        //訂金退貨單輸入訂金單號
        if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if (null != EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosDepositRet && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosDepositRet)) {
                // A deposit return needs a source document id, with the same abort rule as
                // ordinary returns.
                String selectReturnId = EpbPosCommonUtility.selectReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
                if (null == selectReturnId || selectReturnId.isEmpty()) {
                    return;
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosMas.returnId = selectReturnId;
                }
            }
        }
        //判斷VIP與消費積分,扣分後積分不能為負數
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Spending points, shown as a negative totalConsumePts, needs a VIP on the document. A
            // null vipID is treated as empty.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts.compareTo(BigDecimal.ZERO) == -1) {
                String vipID = EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID;
                if (vipID.equals("")) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_15", "Please choose vip first!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
            if (EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts.signum() == -1) {
                // The points left after this sale must not go below zero. With totalConsumePts
                // -120 and cumPts 100 the sum is -20, so payment stops.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts.add(EpbPosGlobal.epbPoslogic.epbPosVip.cumPts).compareTo(BigDecimal.ZERO) == -1) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_16", "Points is not enough!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
        }

        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // For E and J documents, payments kept from a cancelled attempt are recalculated
            // before the totals are used again.
            if (EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0) {
                EpbPosGlobal.epbPoslogic.calDocumentPay();
            }
        }

        // remove service charge before running out the service charge calculation
        boolean isRemoveServiceCharge = EpbPosLogicEx.askAndRemoveChargeService();

        //自動扣券的取得折讓金額顯示
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosDocumentUtility.autoReduceByVoucher();
        }

        //自動扣券的後如果發現應收為負項則直接跳回應收
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Voucher reduction can push grandTotal below zero; such a receipt is refused before
            // the pay dialog opens.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.signum() == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_12", "The receipt amount can't be minus!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
        }
        //需要預繳款的單輸入金額
        if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // G and T documents need a VIP before a deposit can be entered.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_74", "Please select VIP", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_57", "Input Deposit", null);
            // Totals are recomputed before the deposit dialog opens and again after it closes
            // either way, so inputDeposit and totalDeposit are always reflected in the document
            // totals.
            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
            PosInputDeposit inputDeposit = new PosInputDeposit();
            String touchScreenSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
            if ("N".equals(touchScreenSetting)) {
                // The dialog is sized and centred only when the touch-screen setting is exactly N.
                // On a 1920x1080 screen the 400x150 dialog lands at (760, 465).
                Dimension dim = getToolkit().getScreenSize();
                int w = 400;
                int h = 150;
                inputDeposit.setPreferredSize(new Dimension(w, h));
                inputDeposit.setLocation((dim.width - w) / 2, (dim.height - h) / 2);
                inputDeposit.pack();
            }
            inputDeposit.setTitle(epMsg.getMsg());
            inputDeposit.setVisible(true);
            // A cancelled deposit resets inputDeposit to N and stops payment.
            if (!inputDeposit.success) {
                EpbPosGlobal.epbPoslogic.epbPosMas.inputDeposit = "N";
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                return;
            } else {
                EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit = inputDeposit.amount;
                EpbPosGlobal.epbPoslogic.epbPosMas.inputDeposit = "Y";
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
            }
        }
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_59", "Pay", null);
            getToolkit().getScreenSize();
            PosPayDialog paydialog = new PosPayDialog();
            paydialog.setTitle(epMsg.getMsg());
            paydialog.pack();
            paydialog.setLocationRelativeTo(null);
            paydialog.setVisible(true);
            boolean payOK = !paydialog.success ? false : true;
            if (!payOK) {
                EpbPosGlobal.epbPoslogic.crmCouponList.clear();//清空coupon
                //不是退货单/退訂單/appSettingRetPayChangeMoney??rePay,清空payList
                if (!("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                        || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)) {
                    EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
                }
                EpbPosGlobal.epbPoslogic.epbPosMas.inputDeposit = "N";
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    
                    
                    // Service charge, additional charge and round-up items are rebuilt only when
                    // askAndRemoveChargeService removed them earlier. A cancelled payment then
                    // leaves the document with its charges restored before the totals are
                    // recomputed.
                    if(isRemoveServiceCharge) {
                        EpbPosLogicEx.createServiceChargeItem();
                        EpbPosLogicEx.createAdditionalChargeItem(false); 
                        EpbPosLogicEx.createRoundupItem();
                    }
                    EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                } else {
                    // Document types other than A, E and G recompute only deposit-related totals
                    // after a cancel.
                    EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
                }
            }else{
                // A confirmation report is printed only for a successful payment of a document
                // that was G before paying.
                if("G".equals(transTypeBeforePay)){
                    EpbPosLogicEx.printConfirmationOrderReport(EpbPosGlobal.epbPoslogic.printDocId, false);
                }
            }
            setScreen();
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
