package com.bririren.app.xpos.ui;

import com.bririren.app.xpos.util.EpbPosArith;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.app.xpos.util.MagneticCardScannerListener;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener  {

    private StrucPayMethod   structPayMethod  = new StrucPayMethod();
    private BigDecimal       amount;
    private String           ref;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

            /**
             * Validates the amount and ref typed for the current pay method and, when they pass,
             * merges them into an existing pay line or adds a new one, then recalculates the
             * document. Returns false whenever a message was shown or input was rejected, so the
             * caller keeps the dialog open. Any unexpected Throwable is logged, shown and turned
             * into false.
             */
            private boolean inputMoney(){
        try{
            // The trimmed text is written back so the later empty checks and the BigDecimal parse
            // see the same value the user sees.
            amountTextField.setText(amountTextField.getText().trim());
            
            // Reset on every call; an empty amount field leaves amount at zero, which later
            // selects the "no amount entered" branches.
            amount= BigDecimal.ZERO;
            //RefFormattedTextField的数据
            if(refFormattedTextField.hasFocus()){
                // A formatted field only updates its value on commit, so while it has focus the
                // pending edit is committed first; an unparsable ref stops here without a message.
                try {
                    refFormattedTextField.commitEdit();
                } catch (ParseException pe) {
                    return false;
                }
            }
            ref = refFormattedTextField.getText();
            // Kept so the ref field can be restored exactly if the ref belongs to another pay
            // method.
            Object refValue = refFormattedTextField.getValue();
            
            if (ref != null && ref.trim().length() > 0) {
                String matchPmId = EpbPosLogicEx.getMatchPmId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, structPayMethod.pmId, ref);
                // The ref matched a different pay method than the one selected, so the payment is
                // refused; text and value are put back because changing one can reset the other.
                if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                    refFormattedTextField.setText(ref);
                    refFormattedTextField.setValue(refValue);
                    return false;
                }
            }
            
            if((amountTextField.getText() == null ? "" : amountTextField.getText()).equals("")){
                
            } else {
                try {
                    // Rounded to 2 decimals, so an input of 10.005 is handled as the value
                    // EpbPosArith.round returns for scale 2; any parse failure is reported as a
                    // missing amount.
                    amount = new BigDecimal(amountTextField.getText());
                    amount = EpbPosArith.round(amount, 2);
                } catch (Exception ex) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                            "MSG_ID_2", "Please input amount!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
            }
            // Overpay checks only run when the amount is strictly greater than what is still due.
            if(amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) == 1){
                
                // For a return ("E") without appSettingRetCont, no overpay allowance is granted at
                // all; otherwise the configured allowance applies, which may be null.
                BigDecimal overpayAmount = ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont))
                        ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingOverPay;
                
                // Pay methods that give no change, are not vouchers and take no excess may never
                // exceed the amount due; both branches refuse with the same message, whichever way
                // canExcessPayAmt answers.
                if((!"Y".equals(structPayMethod.changeFlg) && !"Y".equals(structPayMethod.voucherFlg) && !"Y".equals(structPayMethod.excessFlg)) && EpbPosLogicEx.canExcessPayAmt()){     
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                            "MSG_ID_3", "Input money can't more than sale amount!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ","
                            + "input money:" + amount, epMsg.getMsgTitle());
                    return false;
                }else if((!"Y".equals(structPayMethod.changeFlg)) && (!"Y".equals(structPayMethod.voucherFlg)) && (!"Y".equals(structPayMethod.excessFlg))){
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                            "MSG_ID_3", "Input money can't more than sale amount!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ","
                            + "input money:" + amount, epMsg.getMsgTitle());
                    return false;
                }
                
                // Without change, the amount may exceed mustPay by at most the allowance. For
                // example mustPay 100 and allowance 5 accepts 105 but refuses 105.01. A null
                // allowance skips this check.
                if ((!"Y".equals(structPayMethod.changeFlg)) && overpayAmount != null) {
                    if (amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.add(overpayAmount)) > 0) {
                        // Returns get their own message because their allowance was forced to zero
                        // above.
                        if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont))){
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                 applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                 "MSG_ID_14", "Overpay for return!", "Stop");
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return false;
                        }else{
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                "MSG_ID_12", "the difference between input money and sale amount is greater than setting amount!", "Stop");
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                        }
                    }
                }else{
                    // With change allowed, the absolute gap to mustPay is compared with the
                    // absolute allowance, treating null as zero, so any overpay at all is refused
                    // when no allowance is set.
                    if (amount.subtract(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay).abs().compareTo(
                            (overpayAmount == null ? BigDecimal.ZERO : overpayAmount).abs()) > 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                "MSG_ID_12", "the difference between input money and sale amount is greater than setting amount!", "Stop");
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                    }
                }
            }
            // Everything up to the final return true runs only for a non-zero amount; a zero or
            // empty amount falls through to the else-if chain at the end.
            if(amountTextField.getText() != null && !amountTextField.getText().equals("") && amount.compareTo(BigDecimal.ZERO)!=0){
                
                // Voucher pay with the SV tax setting on must pass canPayWithVoucher. Under the
                // FRAGRANCE customize code this applies only to pay methods in couponPayList.
                if("Y".equals(structPayMethod.voucherFlg) && 
                (!"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) || 
                        ("FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && 
                        EpbPosGlobal.epbPoslogic.epbPosSetting.couponPayList.contains(structPayMethod.pmId)) 
                    )&& 
                    ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !canPayWithVoucher())) {
                    return false;
                }
                
                // When a ref is required and Enter was pressed in the amount field, focus moves to
                // the ref field and true is returned without adding a pay line, so the ref is
                // entered before the amount is used.
                if("Y".equals(structPayMethod.refFlg)&& amountTextField.isFocusOwner()){
                    
                    refFormattedTextField.requestFocus();
                    return true;
                }

                // A stored-value return pay method on a return skips every ref check below.
                if("Y".equals(structPayMethod.refFlg)&&"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)&&
                        "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnSvCont)&&
                        structPayMethod.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId)){ //Return with SV
                    
                    
                } else{
                                
                                if("Y".equals(structPayMethod.refFlg)){
                                    if ( amount.compareTo(BigDecimal.ZERO) != 0 ) {
                                        // Ref types A and O are checked on the visible text, while
                                        // B and C are checked on the committed value, because for
                                        // those types the text can be non-empty while no value was
                                        // committed.
                                        if ((refFormattedTextField.getText()== null ? "":refFormattedTextField.getText()).trim().equals("") && ("A".equals(structPayMethod.refType) || "O".equals(structPayMethod.refType)) ) {
                                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                    applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                                    "MSG_ID_5", "Please input ref!", null);
                                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                            return false;
                                        }
                                        
                                        if ((refFormattedTextField.getValue()== null ? "":refFormattedTextField.getValue().toString()).equals("") && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType))) {
                                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                    applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                                    "MSG_ID_5", "Please input ref!", null);
                                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                            return false;
                                        }
                                    }

                                    //Auth code must be given and be at least 10 digits
                                    if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) 
                                            && ("H".equals(structPayMethod.refType)
                                                || "I".equals(structPayMethod.refType)
                                                || "L".equals(structPayMethod.refType)
                                            )
                                            && BigDecimal.ZERO.compareTo(amount) < 0) {
                                        // The ref entered is used as the auth code and must be 10
                                        // or more digits only; 123456789 is refused, and
                                        // 1234567890 passes.
                                        String authCode = ref;
                                        if (authCode == null || authCode.trim().length() == 0) {
                                            EpbSimpleMessenger.showSimpleMessage("auth_code should not be NULL!");
                                            refFormattedTextField.requestFocusInWindow();
                                            return false;
                                        }
                                        if (!Pattern.matches("^\\d{10,}$", authCode)) {
                                            EpbSimpleMessenger.showSimpleMessage("invalid auth_code!");
                                            refFormattedTextField.selectAll();
                                            refFormattedTextField.requestFocusInWindow();
                                            return false;
                                        }
                                    }
                                }

                }
                // The inputs are cleared before the pay line is merged or added; the early returns
                // below leave them empty, except the prepaid-card branch, which refills the
                // amount.
                amountTextField.setText("");
                refFormattedTextField.setValue("");
                
                /*
                 * 增減金額後，如果已Pay有同一Pm可以合算處理，否則Insert 新的.
                 */
                if(EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0&&!"Y".equals(structPayMethod.refFlg)){
                    for(int i = 0;i<EpbPosGlobal.epbPoslogic.epbPosPayList.size();i++){
                        // getPosPay(i) loads line i into epbPosPay, which the following reads then
                        // use.
                        EpbPosGlobal.epbPoslogic.getPosPay(i);
                        
                        if((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId  == null ? "":EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId ).equals(structPayMethod.pmId  == null ? "":structPayMethod.pmId )){

                            // Plain methods merge on pm id alone; prepaid cards and vouchers merge
                            // only when the stored ref equals this ref, with null treated as "".
                            if("N".equals(structPayMethod.ppcardFlg)&&"N".equals(structPayMethod.voucherFlg)
                                   
                                    || (("Y".equals(structPayMethod.ppcardFlg)||"Y".equals(structPayMethod.voucherFlg))
                                    && (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef  == null ? "":EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef ).equals(ref == null ? "":ref))){
                                
                                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.add(amount);
                                
                                //取得改變金額之後 必須付的款項
                                BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                                
                                // The rounding is worked out from mustPay before calDocumentPay
                                // updates it. An amount equal to the rounded due books the
                                // rounding gap as roundAmt, for example mustPay 10.03 rounded to
                                // 10.00 gives 0.03.
                                if (amount.compareTo(mustPayAfterRounding) == 0 && "Y".equals(structPayMethod.roundingFlg)) {
                                    //如果新的須付等于改變前支付的金額
                                    //按Round方式處理
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(amount);
                                    
                                } else if ("Y".equals(structPayMethod.changeFlg) && amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) > 0 
                                            && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(mustPayAfterRounding) != 0
                                            && "Y".equals(structPayMethod.roundingFlg)){
                                    //支付金額大於必须付金額 并且 該付款方式支持找零
                                    //按找零方式處理
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
                                    
                                } 

                                EpbPosGlobal.epbPoslogic.calDocumentPay();
                                // When nothing remains due, input is disabled and the dialog
                                // frozen so no further pay can be added.
                                if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO)==0){
                                    amountTextField.setEnabled(false);
                                         refFormattedTextField.setEnabled(false);
                                    freeze();
                                }
                                
                                setScreen();
                                
                                return true;
                            }
                        }
                    }
                    
                }
                //prepaid card: reject a duplicate ref; without a ref, ask for the prepaid card dialog
                if (isPpCard(structPayMethod.pmId)) {
                    if (ref != null && !"".equals(ref)) {
                        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                            EpbPosGlobal.epbPoslogic.getPosPay(i);
                            if (structPayMethod.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                                if (ref.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef)) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                            "MSG_ID_21", "Disallow duplicate pay with prepaid card, Please change pay method!", null);
                                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                    return false;
                                }
                            }
                        }
                    } else {
                    
                    amountTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay+"");
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                            "MSG_ID_7", "Please switch to prepay card pay dialog or change pay method!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                    }
                }
                
                // Reached only after the merge loop, so a missing pm id stops a new line from
                // being added, even though a line with an empty pm id could still have been merged
                // above.
                if(structPayMethod.pmId == null || "".equals(structPayMethod.pmId)){
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                            "MSG_ID_8", "No pay method!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
                //积分付款
                if("P".equals(structPayMethod.refType)){
                    // Points pay needs a VIP and is not allowed on "E" or "J" transactions.
                    if(EpbPosGlobal.epbPoslogic.epbPosMas.vipID==null||EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length()==0
                            ||"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            ||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                        EpbSimpleMessenger.showSimpleMessage("Disallow pay with points");
                        return false;
                    }else{
                        //validate有無足夠積分
                        BigDecimal redeemRatio = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio;
                        // The points value is truncated, never rounded up. For example, 1234
                        // points at ratio 0.015 give 18.51.
                        BigDecimal maxRedeemAmount = (EpbPosGlobal.epbPoslogic.epbPosMas.cumPts).multiply(redeemRatio).setScale(2,RoundingMode.DOWN);
                        if (amount.compareTo(maxRedeemAmount)>0) {
                            EpbSimpleMessenger.showSimpleMessage("Max redeem amount is "+maxRedeemAmount);
                            return false;
                        }
                    }
                    
                }
                
                   //surcharge sub pay method from the ref, when the bank BIN setting is on
                    String surchargeId = null;
                    // The surcharge sub pay method is looked up from the ref before addPosPay, and
                    // it replaces the method's own subPmId only when the lookup gives a non-empty
                    // id.
                    if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingBankBinnoCont)){
                        surchargeId = doGetRefFormattedForSurcharge(ref);
                    }
                
                // addPosPay makes epbPosPay the new line that the following assignments fill in;
                // it becomes part of the list only at addPosPayToList.
                EpbPosGlobal.epbPoslogic.addPosPay();
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = structPayMethod.pmId;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = structPayMethod.name;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId = structPayMethod.currId;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate = structPayMethod.currRate;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.changeFlg = structPayMethod.changeFlg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.defaultFlg = structPayMethod.defaultFlg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg = structPayMethod.voucherFlg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg = structPayMethod.refFlg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = amount;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = ref;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingFlg = structPayMethod.roundingFlg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType = structPayMethod.refType;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = structPayMethod.cardNo1Flg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = structPayMethod.cardNo2Flg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = structPayMethod.cardNo3Flg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = structPayMethod.cardNo4Flg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = structPayMethod.cashBoxFlg;
                
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingType = structPayMethod.roundingType;
                
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.excessFlg = structPayMethod.excessFlg;
                
                if(surchargeId != null && !surchargeId.isEmpty()){
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = surchargeId; 
                }else{
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = structPayMethod.subPmId;
                }
                
                //取得改變金額之後 必須付的款項
                BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                System.out.println("----mustPay1:"+ EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                System.out.println("----amount1:"+amount);
                System.out.println("----mustPayAfterRounding1:"+mustPayAfterRounding);
                if (amount.compareTo(mustPayAfterRounding) == 0 && "Y".equals(structPayMethod.roundingFlg)) {
                    //如果新的須付等于改變前支付的金額
                    //按Round方式處理
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(amount);
                    
                } else if ("Y".equals(structPayMethod.changeFlg) && amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) > 0 
                            && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(mustPayAfterRounding) != 0
                            && "Y".equals(structPayMethod.roundingFlg)){
                    //支付金額大於必须付金額 并且 該付款方式支持找零
                    //按找零方式處理
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
                } 
                //returns: link the pay to the original document's pay of the same pay method
                
                if("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                    "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    // On returns, the line is linked to the original document's pay of the same
                    // method, and the historical subPmId overwrites the surcharge or default value
                    // set above.
                    Pospay hisPospay = EpbPosCommonUtility.getHisPospay(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                    if (hisPospay != null) {
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oriDocId = EpbPosGlobal.epbPoslogic.epbPosMas.refDocId;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oldTraceNumber = hisPospay.getRemark();
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = hisPospay.getSubPmId();
                        
                    }
                }
                EpbPosGlobal.epbPoslogic.addPosPayToList();
                
                // mustPay is recalculated only after the line is in the list, so the rounding
                // above used the value from before this payment.
                EpbPosGlobal.epbPoslogic.calDocumentPay();
                setScreen();

                return true;
                
            } else if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO)!=0) {
                
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                        "MSG_ID_2", "Please input amount!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            } 

            else if (("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)|| "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    && (EpbPosGlobal.epbPoslogic.epbPosMas.vipID==null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.equals(""))){

                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                         applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                         "MSG_ID_4", "You must select customer!", null);
                 EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            } else if(EpbPosGlobal.epbPoslogic.epbPosMas.transType!=null&&("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||
                    "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))){
                // A return with nothing left due is locked when appSettingRetPayChangeMoney is on,
                // in the same way as a fully paid sale.
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney) && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO)==0){
                    amountTextField.setEnabled(false);
                         refFormattedTextField.setEnabled(false);
                         deleteButton.setEnabled(false);
                    freeze();
                }
            }

        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
        return true;
            }

    public JTextField amountTextField;

    public JButton deleteButton;

    public JFormattedTextField refFormattedTextField;

}
