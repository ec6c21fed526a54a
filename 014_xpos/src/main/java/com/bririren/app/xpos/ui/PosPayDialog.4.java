package com.bririren.app.xpos.ui;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.app.xpos.util.MagneticCardScannerListener;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.epbcrm.mooments.MoomentsApi;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Svmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.logging.Logger;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * Payment entry dialog. It also receives magnetic card scans through MagneticCardScannerListener.
 */
public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private final static Character YES = 'Y';
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTextField amountTextField;
    public JFormattedTextField refFormattedTextField;
    
    /**
     * Fills in the amount and reference fields for the chosen payment method from a
     * voucher, a previous payment or a cash voucher.
     */
    private void selectCardAction(String pmId) {
        try {
            // The method is looked up by the current organisation and the given pmId. If no row
            // matches, nothing is filled in.
            PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(
                    EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId));

            if (pospaymetod == null) {
                return;
            }
            // Methods flagged as prepaid card are left alone here, so the amount and reference
            // stay as the user typed them.
            if (YES.equals(pospaymetod.getPpcardFlg())) {
                return;
            }
            // On an "E" transaction with return stored-value enabled, the configured return method
            // also leaves the fields untouched.
            if (YES.equals(pospaymetod.getSvFlg()) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnSvCont) && pospaymetod.getPmId().equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId)) {
                return;
            }
            // A null pmId is compared as "" so equals never throws; a null pmId can never match
            // the Edenred id.
            if (YES.equals(pospaymetod.getSvFlg()) && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) && (pmId == null ? "" : pmId).equals(EdenredTicketApi.PM_ID_EDENRED)) {
                if(!canPayWithVoucher()){
                    return;
                }
                // On "E" and "J" transactions no voucher is scanned. The amount and reference are
                // instead copied from an earlier Edenred payment in hisPospayList.
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    // isFind is reused for two jobs. Inside the scan it marks "this history
                    // payment is already in the current pay list". After the loop it marks "one
                    // payment was copied".
                    boolean isFind = false;
                    System.out.println("size:" + EpbPosGlobal.epbPoslogic.hisPospayList.size());
                    for (Pospay pp : EpbPosGlobal.epbPoslogic.hisPospayList) {
                        System.out.println("pmId:" + pp.getPmId());
                        if (!EdenredTicketApi.PM_ID_EDENRED.equals(pp.getPmId())) {
                            continue;
                        }
                        // skip history payments that are already in the current pay list
                        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                            EpbPosGlobal.epbPoslogic.getPosPay(i);
                            if (!EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(pp.getPmId())) {
                                continue;
                            }
                            // A history payment with a null payRef is never treated as already
                            // used.
                            if (pp.getPayRef() != null && pp.getPayRef().equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef)) {
                                isFind = true;
                            }
                        }
                        // This history payment is already applied. Reset the flag so the next one
                        // is judged on its own.
                        if (isFind) {
                            isFind = false;
                            continue;
                        }
                        // The first Edenred history payment not yet in the pay list is copied, and
                        // the loop stops. Each call uses at most one voucher. For example, if
                        // history holds refs A and B and A is already paid, B is filled in.
                        isFind = true;

                        amountTextField.setText(pp.getPayMoney() + "");
                        refFormattedTextField.setValue(pp.getPayRef());
                        // The reference is locked so it cannot be edited apart from the amount
                        // that came with it.
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                        break;
                    }

                    // No unused Edenred history payment was found, so the fields keep their
                    // previous values.
                    if (!isFind) {
                        return;
                    }
                }else{
                    // On other transaction types the voucher dialog is opened in mode 4. Fields
                    // change only if it reports success.
                    PosVoucherDialog dialog = new PosVoucherDialog(4);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        String ppPayRef = dialog.getVoucherId();
                        BigDecimal svAmount = dialog.getSvAmount();
                        // Both a non-empty voucher id and an amount are required. Otherwise a
                        // message is shown and the fields are left unchanged.
                        if (ppPayRef == null || ppPayRef.length() == 0 || svAmount == null) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_22", "Invalid voucher ID or amount", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return;
                        }
                        BigDecimal ppPayAmt = svAmount;
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                }

            }else if ( YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMoomentsCont)
                    && (pmId == null ? "" : pmId).equals(MoomentsApi.PM_ID_MOOMENTS)) {
                if(!canPayWithVoucher()){
                    return;
                }
                // Mooments vouchers are only entered on transactions other than "E" and "J". On
                // those two types nothing is filled in.
                if (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ){
                    // Mode 6 of the voucher dialog is used for Mooments. The checks that follow
                    // match the Edenred path.
                    PosVoucherDialog dialog = new PosVoucherDialog(6);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        String ppPayRef = dialog.getVoucherId();
                        BigDecimal svAmount = dialog.getSvAmount();
                        if (ppPayRef == null || ppPayRef.length() == 0 || svAmount == null) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_22", "Invalid voucher ID or amount", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return;
                        }
                        BigDecimal ppPayAmt = svAmount;
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                }

            }else if (YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                if(!canPayWithVoucher()){
                    return;
                }
                // With appSettingSvclr set, the scanned voucher is checked against its Svmas
                // record before its amount is accepted. Any failed check shows the same "Invalid
                // voucher ID" message.
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)) { 
                    PosVoucherDialog dialog = new PosVoucherDialog(1);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                        String ppPayRef = dialog.getVoucherId();
                        Svmas svmas = EpbPosLogicEx.getSvmas(ppPayRef);
                        if (svmas == null) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        // The voucher must carry a positive amount; a zero or null value is
                        // rejected.
                        if (svmas.getSvAmt() == null || svmas.getSvAmt().compareTo(BigDecimal.ZERO) <= 0) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        // Only status "B" is accepted. Appending "" turns a null flag into "null",
                        // so a missing status is rejected instead of throwing.
                        if (!"B".equals(svmas.getStatusFlg() + "")) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        // A voucher bound to a customer (csFlg "V" with a non-empty csId) may only
                        // be used by that VIP. An empty or null csId means anyone may use it.
                        if ("V".equals(svmas.getCsFlg() + "") && svmas.getCsId() != null && svmas.getCsId().length() != 0 && !svmas.getCsId().equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        // The full voucher value becomes the payment amount. Partial use is not
                        // offered on this path.
                        BigDecimal ppPayAmt = svmas.getSvAmt();
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                } else {
                    // Without appSettingSvclr, a coupon-type method (refType "O") with a positive
                    // couponAmount fills in that fixed amount. Any other setup leaves the fields
                    // as they are.
                    if ("O".equals(pospaymetod.getRefType() + "") && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                        amountTextField.setText(pospaymetod.getCouponAmount() + "");
                        // The reference stays editable only when the method's refFlg is "Y".
                        if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                            refFormattedTextField.setEnabled(true);
                        } else {
                            refFormattedTextField.setEnabled(false);
                        }
                    }
                }
            } else if (YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                if(!canPayWithVoucher()){
                    return;
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr) ) { 
                    PosVoucherDialog dialog = new PosVoucherDialog(1);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                        String ppPayRef = dialog.getVoucherId();
                        Svmas svmas = EpbPosLogicEx.getSvmas(ppPayRef);
                        if (svmas == null) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (svmas.getSvAmt() == null || svmas.getSvAmt().compareTo(BigDecimal.ZERO) <= 0) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (!"B".equals(svmas.getStatusFlg() + "")) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if ("V".equals(svmas.getCsFlg() + "") && svmas.getCsId() != null && svmas.getCsId().length() != 0 && !svmas.getCsId().equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        BigDecimal ppPayAmt = svmas.getSvAmt();
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                } else {
                    if ("O".equals(pospaymetod.getRefType() + "") && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                        amountTextField.setText(pospaymetod.getCouponAmount() + "");
                        if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                            refFormattedTextField.setEnabled(true);
                        } else {
                            refFormattedTextField.setEnabled(false);
                        }
                    }
                }
            } else if (YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                if(!canPayWithVoucher()){
                    return;
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)) { 
                    PosVoucherDialog dialog = new PosVoucherDialog(1);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                        String ppPayRef = dialog.getVoucherId();
                        Svmas svmas = EpbPosLogicEx.getSvmas(ppPayRef);
                        if (svmas == null) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (svmas.getSvAmt() == null || svmas.getSvAmt().compareTo(BigDecimal.ZERO) <= 0) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (!"B".equals(svmas.getStatusFlg() + "")) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if ("V".equals(svmas.getCsFlg() + "") && svmas.getCsId() != null && svmas.getCsId().length() != 0 && !svmas.getCsId().equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        BigDecimal ppPayAmt = svmas.getSvAmt();
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                } else {
                    if ("O".equals(pospaymetod.getRefType() + "") && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                        amountTextField.setText(pospaymetod.getCouponAmount() + "");
                        if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                            refFormattedTextField.setEnabled(true);
                        } else {
                            refFormattedTextField.setEnabled(false);
                        }
                    }
                }
            } else if (YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                if(!canPayWithVoucher()){
                    return;
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)) { 
                    PosVoucherDialog dialog = new PosVoucherDialog(1);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                        String ppPayRef = dialog.getVoucherId();
                        Svmas svmas = EpbPosLogicEx.getSvmas(ppPayRef);
                        if (svmas == null) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (svmas.getSvAmt() == null || svmas.getSvAmt().compareTo(BigDecimal.ZERO) <= 0) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (!"B".equals(svmas.getStatusFlg() + "")) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if ("V".equals(svmas.getCsFlg() + "") && svmas.getCsId() != null && svmas.getCsId().length() != 0 && !svmas.getCsId().equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        BigDecimal ppPayAmt = svmas.getSvAmt();
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                } else {
                    if ("O".equals(pospaymetod.getRefType() + "") && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                        amountTextField.setText(pospaymetod.getCouponAmount() + "");
                        if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                            refFormattedTextField.setEnabled(true);
                        } else {
                            refFormattedTextField.setEnabled(false);
                        }
                    }
                }
            } else if (YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && "FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)
                    && "O".equals(pospaymetod.getRefType() + "") && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0 && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)) { 
                if(!canPayWithVoucher()){
                    return;
                }
                amountTextField.setText(pospaymetod.getCouponAmount() + "");
                if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                    refFormattedTextField.setEnabled(true);
                } else {
                    refFormattedTextField.setEnabled(false);
                }
            } else if (YES.equals(pospaymetod.getSvFlg())) {
                if(!canPayWithCashVoucher()){
                    return;
                }
                // The amount is cleared before the dialog opens. A cancel then sets it to zero, so
                // no earlier amount survives an aborted entry.
                amountTextField.setText("");
                PosCashVoucherPayDialog dialog = new PosCashVoucherPayDialog();
                // The dialog's total is preset to the amount still due on the transaction.
                dialog.totalAmtTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + "");
                dialog.setVisible(true);
                if (!dialog.success) {
                    amountTextField.setText(BigDecimal.ZERO + "");
                    return;
                }
                // The amount and card id come from the dialog as a pair, and the reference is
                // locked to match.
                BigDecimal ppPayAmt = new BigDecimal(dialog.getPayAmt());
                String ppPayRef = dialog.getPpCardId();
                amountTextField.setText(ppPayAmt + "");
                refFormattedTextField.setValue(ppPayRef);
                refFormattedTextField.setEnabled(false);
                doCheckForOK();
            }
            
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Returns true only when the method exists for this organisation and its prepaid card flag is
     * "Y". A missing row or a null flag gives false.
     */
    private boolean isPpCard(String pmId){
        PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(
                EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId));
        
        if (pospaymetod == null || pospaymetod.getPpcardFlg() == null) {
            return false;
        }
        if (Character.valueOf('Y').equals(pospaymetod.getPpcardFlg())) {
            return true;
        }else {
            return false;
        }
    }
}
