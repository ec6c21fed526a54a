package com.solrolin.app.posn.ui;
import com.bririren.epbqrpay.jkopay.Jkopay;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosConstants;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.PosPmIdComboBox;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
public class PosPayDialog extends PosDialog implements EpbApplication,
        MagneticCardScannerListener {

    private final static Log LOG = LogFactory.getLog(PosPayDialog.class);
    private StrucPayMethod structPayMethod = new StrucPayMethod();        // current selected payment method data structure
    private BigDecimal currAmount;
    private String ref;
    private String payRemark = null;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTextField amountTextField;
    public JButton deleteButton;
    public PosPmIdComboBox posPmIdComboBox;
    public JFormattedTextField refFormattedTextField;

/**
 * Validates the amount and ref typed for the selected pay method, then either merges them into an
 * existing pay line or appends a new one. Returns true when input was accepted, or when only focus
 * moved to the ref field. Returns false on any rejection, after a message in most cases, and the
 * fields are kept so the cashier can correct them.
 */
private boolean inputMoney() {
        try {
            amountTextField.setText(amountTextField.getText().trim());

            currAmount = BigDecimal.ZERO;   // in currency
            BigDecimal homeAmount = BigDecimal.ZERO;  // in home currency

            // A formatted field only updates its value on commit. Without committing while it
            // still has focus, getValue below would return the previous ref. An unparsable ref
            // rejects the input with no message.
            if (refFormattedTextField.hasFocus()) {
                try {
                    refFormattedTextField.commitEdit();
                } catch (ParseException pe) {
                    return false;
                }
            }
            ref = refFormattedTextField.getText();
            Object refValue = refFormattedTextField.getValue();

            // 根据Ref匹配支付方式，匹配到其他pmId时切换支付方式
            if (ref != null && ref.trim().length() > 0) {
                // A ref that belongs to another pay method switches the combo box to that method.
                // Changing the selection can reset the ref field, so the typed text and value are
                // put back afterwards. The method returns false so the entry is re-run under the
                // new method's rules.
                String matchPmId = EpbPosLogicEx.getMatchPmId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                        structPayMethod.pmId, ref);

                if(matchPmId != null && !matchPmId.equals(structPayMethod.pmId)){
                    posPmIdComboBox.setSelectedItem(matchPmId);
                    refFormattedTextField.setText(ref);
                    refFormattedTextField.setValue(refValue);
                    return false;
                }
            }

            // A customise-voucher method needs both a card remark and a ref. If either is missing,
            // the card dialog opens instead and nothing is paid yet.
            if ((EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER+"").equals(structPayMethod.voucherFlg)) {  // 如果pay method为自定义储值卡支付方式，进入自定义储值卡dialog
                if(payRemark == null||payRemark.length()==0||ref == null||  ref.length()==0){
                    selectCardAction(structPayMethod.pmId);
                    return false;
                }
            }

            // 有输金额时
            if (!(amountTextField.getText() == null ? "" : amountTextField.getText()).equals("")) {
                try {
                    // 输入金额保留二位小数
                    currAmount = new BigDecimal(amountTextField.getText());
                    // The typed amount is rounded to 2 decimals before any comparison, so the
                    // merged and stored payCurrMoney values are always this rounded figure.
                    currAmount = EpbPosArith.round(currAmount, 2);

                    // 由输金额算出转换为逢值货币时的金额
                    if (EpbPosGlobal.epbPoslogic.epbPosSetting.currId.equals(structPayMethod.currId)) {
                        homeAmount = currAmount;
                    } else {
                        // 由输金额算出转换为逢值货币时的金额
                        homeAmount = EpbPosArith.round(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, structPayMethod.currRate.multiply(currAmount).setScale(6, RoundingMode.HALF_UP))
                                , EpbPosGlobal.epbPoslogic.epbPosSetting.headPoint);
                    }
                } catch (Exception e) {
                	LOG.error("failed to inputMoney", e);
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            PosPayDialog.class.getSimpleName(), "MSG_ID_2", "Please input amount!",
                            null);
                    JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }

            // Overpay checks run only when the home amount is strictly above mustPay. Paying
            // exactly mustPay never reaches them.
            if (homeAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) == 1) {        // 输入in home currency時的金額超過 mustPay
                
                // For a type E transaction without the return-continue setting, the overpay
                // allowance is 0. Any amount above mustPay is then reported as overpay for return.
                BigDecimal overpayAmount = ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && !("Y").equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont))?
                        BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingOverPay;
                
                // 无找零、非储值卡、非额外支付方式时，输入金额不能超过应付金额
                if (!("Y").equals(structPayMethod.changeFlg)
                        && (EpbPosConstants.SVFLG_NO+"").equals(structPayMethod.voucherFlg) && !("Y").equals(structPayMethod.excessFlg) && EpbPosCheckUtility.canExcessPayAmt()) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_3", 
                        "Input money can't more than sale amount!",
                        null);
                    LOG.info(epMsg.getMsg() + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ",input currency money:" + currAmount + ",input money:" + homeAmount );
                    JOptionPane.showMessageDialog(this, epMsg.getMsg()
                            + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ",input currency money:" + currAmount + ",input money:" + homeAmount, epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                } else if (!("Y").equals(structPayMethod.changeFlg)
                        && (EpbPosConstants.SVFLG_NO+"").equals(structPayMethod.voucherFlg) && !("Y").equals(structPayMethod.excessFlg)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_3", 
                        "Input money can't more than sale amount!",
                        null);
                    LOG.info(epMsg.getMsg() + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ",input currency money:" + currAmount + ",input money:" + homeAmount );
                    JOptionPane.showMessageDialog(this, epMsg.getMsg()
                            + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ",input currency money:" + currAmount + ",input money:" + homeAmount, epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                } else {
                    // For a method without change, the limit is mustPay plus the allowance, and
                    // reaching it exactly is accepted. For example, mustPay 100 and allowance 5
                    // accept 105 and reject 105.01. A null allowance skips this limit.
                    if (!("Y").equals(structPayMethod.changeFlg)
                            && overpayAmount != null) {         // 在pay里输入超付金额

                        // 超付金额，相等不抛错
                        if (homeAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.add(overpayAmount)) > 0) {
                            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                    && !("Y").equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                                    PosPayDialog.class.getSimpleName(), "MSG_ID_14", "Overpay for return!",
                                    "Stop");
                                LOG.info(epMsg.getMsg());
                                JOptionPane.showMessageDialog(this, epMsg.getMsg());
                                return false;
                            } else {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                                    PosPayDialog.class.getSimpleName(), "MSG_ID_12", 
                                    "the difference between input money and sale amount is greater than setting amount!",
                                    "Stop");
                                LOG.info(epMsg.getMsg());
                                JOptionPane.showMessageDialog(this, epMsg.getMsg());
                                return false;
                            }
                        }
                    } else if (homeAmount.subtract(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay).abs().compareTo((overpayAmount==null?BigDecimal.ZERO:overpayAmount).abs()) > 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            PosPayDialog.class.getSimpleName(), "MSG_ID_12", 
                            "the difference between input money and sale amount is greater than setting amount!",
                            "Stop");
                        LOG.info(epMsg.getMsg());
                        JOptionPane.showMessageDialog(this, epMsg.getMsg());
                        return false;
                    }
                }
            }

            // An empty field, or an amount that is 0 in home currency, only passes when mustPay is
            // already 0. A foreign amount small enough to round to 0 takes this path too.
            if (amountTextField.getText() == null || amountTextField.getText().equals("")
                    || homeAmount.compareTo(BigDecimal.ZERO) == 0) {        // 没有输入金额或者折合币别金额为零
                LOG.info("must pay1:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {       // 其它情况不能输零
                     EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_2", "Please input amount!",
                        null);
                    LOG.info(epMsg.getMsg());
                    JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                } else if (("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                        && (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.equals(""))) {  // 此交易类型下必须选择会员
                     EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_4", "You must select customer!",
                        null);
                    LOG.info(epMsg.getMsg()); 
                    JOptionPane.showMessageDialog(this,  epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                } else {
                    // 应付金额为零时，锁定输入
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.transType != null
                            && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || "J".equals((EpbPosGlobal.epbPoslogic.epbPosMas.transType)))
                            && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)
                            && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0) {       
                        amountTextField.setEnabled(false);
                        refFormattedTextField.setEnabled(false);
                        posPmIdComboBox.setEnabled(false);
                        deleteButton.setEnabled(false);
                        freeze();
                    }

                    return true;
                }
            } else {
                // Voucher methods with a charge id must pass the voucher check before anything is
                // recorded.
                if (!(EpbPosConstants.SVFLG_NO+"").equals(structPayMethod.voucherFlg) && structPayMethod.svChargeId != null && structPayMethod.svChargeId.length() != 0) {
                    if (!canPayWithVoucher()) {
                        return false;
                    }
                }
                // If the amount field owns focus and the method needs a ref, Enter only moves
                // focus to the ref field. This returns true but records nothing yet.
                if (("Y").equals(structPayMethod.refFlg) && amountTextField.isFocusOwner()) {
                    refFormattedTextField.requestFocus();
                    return true;
                } else {
                    if (("Y").equals(structPayMethod.refFlg)) {
                        
                        if (homeAmount.compareTo(BigDecimal.ZERO) != 0) {        // 有付款金额
                            // Ref types A and O test the visible text. Types B and C test the
                            // committed value, because a formatter can show text while its value
                            // is empty.
                            if ("".equals((refFormattedTextField.getText() == null ? "" : refFormattedTextField.getText()).trim()) && ("A".equals(structPayMethod.refType) || "O".equals(structPayMethod.refType))) {       // 要输入ref；但输入的ref为空
                                 EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                                    PosPayDialog.class.getSimpleName(), "MSG_ID_5", "Please input ref!",
                                    null);
                                LOG.info(epMsg.getMsg()); 
                                JOptionPane.showMessageDialog(this,  epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                                return false;
                            } else if ("".equals(refFormattedTextField.getValue() == null ? "" : refFormattedTextField.getValue().toString()) && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType))) {       // 要输入ref；但为空
                                 EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                                    PosPayDialog.class.getSimpleName(), "MSG_ID_5", "Please input ref!",
                                    null);
                                LOG.info(epMsg.getMsg()); 
                                JOptionPane.showMessageDialog(this,  epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                                return false;
                            }
                        }

                        // 指定交易类型下检查auth code
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if (("H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType)) && BigDecimal.ZERO.compareTo(homeAmount) < 0) {
                                String authCode = ref;
                                if(authCode == null || authCode.trim().length() == 0){
                                    LOG.info("auth code should not be NULL!");
                                    JOptionPane.showMessageDialog(this, "auth code should not be NULL!");
                                    refFormattedTextField.requestFocusInWindow();
                                    return false;
                                }else{
                                    if(!Pattern.matches("^\\d{10,}$",authCode)){
                                        LOG.info("invalid auth code!");
                                        JOptionPane.showMessageDialog(this, "invalid auth code!");
                                        refFormattedTextField.selectAll();
                                        refFormattedTextField.requestFocusInWindow();
                                        return false;
                                    }
                                }
                            } else if ("N".equals(structPayMethod.refType)) {
                                
                                String authCode = ref;
                                if(authCode == null || authCode.trim().length() == 0){
                                        LOG.info("auth code should not be NULL!");
                                        JOptionPane.showMessageDialog(this, "auth code should not be NULL!");
                                        refFormattedTextField.requestFocusInWindow();
                                        return false;
                                } else {
                                    // Ref type N is validated by the Jkopay card-token check
                                    // instead of the digit pattern.
                                    if (!Jkopay.boolJkopayCardToke(authCode)) {
                                        LOG.info("invalid auth code!");
                                        JOptionPane.showMessageDialog(this, "invalid auth code!");
                                        refFormattedTextField.selectAll();
                                        refFormattedTextField.requestFocusInWindow();
                                        return false;
                                    }
                                }
                            } else if("S".equals(structPayMethod.refType) || "T".equals(structPayMethod.refType)){
                                String authCode = ref;
                                if(authCode == null || authCode.trim().length() == 0){
                                        LOG.info("auth code should not be NULL!");
                                        JOptionPane.showMessageDialog(this, "auth code should not be NULL!");
                                        refFormattedTextField.requestFocusInWindow();
                                        return false;
                                }
                            }
                        }
                    }
                }

                // The fields are cleared before the pay list is touched. Rejections after this
                // point, such as duplicate prepaid card, points limit or no pay method, leave the
                // fields empty, except line 350 which refills the amount.
                amountTextField.setText("");
                refFormattedTextField.setValue("");

                // Methods that need a ref are never merged. Each such payment keeps its own line.
                if (EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0
                        && !(("Y").equals(structPayMethod.refFlg))) {        // 支付列表有值，且使用支付方式没有输入REF
                    for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                        EpbPosGlobal.epbPoslogic.getPosPay(i);
                        // pmId values are compared with null treated as empty. The first matching
                        // line wins, and the loop loads each line into epbPosPay.
                        if ((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId).equals(structPayMethod.pmId == null ? "" : structPayMethod.pmId)) {        // 找到支付列表中的pmId
                            // Plain methods merge by pmId alone. Prepaid card and voucher methods
                            // merge only when the ref also matches, so different cards stay on
                            // separate lines.
                            if ((("N").equals(structPayMethod.ppcardFlg) && ("N").equals(structPayMethod.voucherFlg)) || ((("Y").equals(structPayMethod.ppcardFlg) || ("Y").equals(structPayMethod.voucherFlg))
                                    && (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef == null ? "" : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef).equals(ref == null ? "" : ref))) {  // 找到相同的支付记录则合并金额
                                // A merge adds only the currency amount. Flags, rate and ref of
                                // the existing line are kept.
                                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.add(currAmount);

                                BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                                // When the payment equals the rounded mustPay, roundAmt records
                                // the rounding gap. For example, mustPay 10.03 rounded to 10.00
                                // gives roundAmt 0.03. On a change method that overpays, the gap
                                // is taken against the rounded mustPay instead.
                                if (homeAmount.compareTo(mustPayAfterRounding) == 0 && ("Y").equals(structPayMethod.roundingFlg)) {
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(homeAmount);
                                } else if (("Y").equals(structPayMethod.changeFlg) && homeAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) > 0 && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(mustPayAfterRounding) != 0 && ("Y").equals(structPayMethod.roundingFlg)) {
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
                                }

                                // Totals are recalculated before mustPay is read, so the zero
                                // check below sees the amount still due after this payment.
                                EpbPosGlobal.epbPoslogic.calDocumentPay();                        // 合计支付金额

                                if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0) {
                                    amountTextField.setEnabled(false);
                                    refFormattedTextField.setEnabled(false);
                                    posPmIdComboBox.setEnabled(false);
                                    freeze();
                                }

                                setScreen();

                                return true;                   // 找到则直接跳出
                            }
                        }
                    }
                }

                // A prepaid card cannot be paid from this dialog. The same card ref already in the
                // list is refused as a duplicate. Otherwise the amount field is refilled with
                // mustPay and the cashier is sent to the prepaid card dialog.
                if (EpbPosCheckUtility.isPpCard(structPayMethod.pmId)) {
                    if(ref!= null && !"".equals(ref)){
                        for(int i = 0;i<EpbPosGlobal.epbPoslogic.epbPosPayList.size();i++){
                            EpbPosGlobal.epbPoslogic.getPosPay(i);
                            if(structPayMethod.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)&&ref.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef)){
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                                    PosPayDialog.class.getSimpleName(), "MSG_ID_21", "Disallow duplicate pay with prepaid card, Please change pay method!",
                                    null);
                                LOG.info(epMsg.getMsg()); 
                                JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                                return false;

                            }
                        }
                    }
                    amountTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + "");
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_7", "Please switch to prepay card pay dialog or change pay method!",
                        null);
                    LOG.info(epMsg.getMsg()); 
                    JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                } else {
                    if (structPayMethod.pmId == null || "".equals(structPayMethod.pmId)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            PosPayDialog.class.getSimpleName(), "MSG_ID_8", "No pay method!",
                            null);
                        LOG.info(epMsg.getMsg()); 
                        JOptionPane.showMessageDialog(this,epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    } else {
                        // Points can only be paid with a VIP set, and never on type E or J
                        // transactions.
                        if (("P").equals(structPayMethod.refType)) {  // 只有积分支付才检查积分金额
                            if ((EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null) || ("".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID))
                                    || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                    || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                LOG.info("Disallow pay with points");
                                JOptionPane.showMessageDialog(this, "Disallow pay with points");
                                return false;
                            }

                            // Vendor B uses the O2O redeem ratio, which is 0 when the VIP
                            // disallows redemption. Otherwise the app setting ratio is used.
                            BigDecimal redeemRatio = ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor))?
                                    (("N").equals(EpbPosGlobal.epbPoslogic.epbPosVip.allowPointsRedeem)? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oRedeemRatio)
                                    : EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio;
                            // The cap is points times ratio, truncated to 2 places. For example,
                            // 1234 points at 0.01 give 12.34, and 1235 points at 0.015 give 18.52
                            // rather than 18.53.
                            BigDecimal maxRedeemAmount = EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.multiply(redeemRatio).setScale(2, RoundingMode.DOWN);

                            if (homeAmount.compareTo(maxRedeemAmount) > 0) {
                                LOG.info("Max redeem amount is " + maxRedeemAmount);
                                JOptionPane.showMessageDialog(this, "Max redeem amount is " + maxRedeemAmount);
                                return false;
                            }
                        }
                        String surchargeId = null;
                        if(("Y").equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingBankBinnoCont)){
                            // With BIN-number control on, a surcharge id derived from the ref
                            // replaces the method's subPmId on the new line.
                            surchargeId = doGetRefFormattedForSurcharge(ref);
                        }
                        // addPosPay makes epbPosPay a fresh line. All field assignments below fill
                        // that line, and it joins the list only at addPosPayToList.
                        EpbPosGlobal.epbPoslogic.addPosPay();

                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = structPayMethod.pmId;        // pmId
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = structPayMethod.name;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId = structPayMethod.currId;        // pay currency id
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate = structPayMethod.currRate;        // pay currency rate
                        
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.changeFlg = structPayMethod.changeFlg;        // flag:    change
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.defaultFlg = structPayMethod.defaultFlg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg = structPayMethod.voucherFlg;

                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg = structPayMethod.refFlg;        // flag:    ref
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ptsFlg = structPayMethod.ptsFlg;        // flag:    pts

                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = currAmount;   // 原币别金额
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = ref;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingFlg = structPayMethod.roundingFlg;        //Rounding
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType = structPayMethod.refType;        //ref type

                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = structPayMethod.cardNo1Flg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = structPayMethod.cardNo2Flg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = structPayMethod.cardNo3Flg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = structPayMethod.cardNo4Flg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = structPayMethod.cashBoxFlg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingType = structPayMethod.roundingType;

                        // 额外支付方式
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.excessFlg = structPayMethod.excessFlg;

                        if (surchargeId != null && !surchargeId.isEmpty()) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = surchargeId;
                        } else {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = structPayMethod.subPmId;
                        }
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.svChargeId = structPayMethod.svChargeId;

                        //Currency Rounding
                        BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);

                        LOG.info("mustPay1:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay );
                        LOG.info("amount1:" + currAmount);
                        LOG.info("homeAmount1:" + homeAmount);
                        LOG.info("mustPayAfterRounding1:" + mustPayAfterRounding);

                       // This applies the same roundAmt rule as a merge, but to the new line.
                       if (homeAmount.compareTo(mustPayAfterRounding) == 0 && ("Y").equals(structPayMethod.roundingFlg)) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(homeAmount);
                       } else if (("Y").equals(structPayMethod.changeFlg) && homeAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) > 0 && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(mustPayAfterRounding) != 0 && ("Y").equals(structPayMethod.roundingFlg)) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
                       }

                        // 带入原单支付记录
                        if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            Pospay hisPospay = EpbPosCommonUtility.getHisPospay(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                            if (hisPospay != null) {
                                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oriDocId = EpbPosGlobal.epbPoslogic.epbPosMas.refDocId;
                                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oldTraceNumber = hisPospay.getRemark();
                                 EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = hisPospay.getSubPmId();
                            }                         
                        }

                        if ((EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER+"").equals(structPayMethod.voucherFlg) 
                                && payRemark != null && payRemark.length()!=0) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.remark = payRemark;
                        }
                        EpbPosGlobal.epbPoslogic.addPosPayToList();

                        // Totals are recalculated after the line is in the list, so setScreen
                        // shows the updated amount still due.
                        EpbPosGlobal.epbPoslogic.calDocumentPay();                                        // 合计支付金额

                        setScreen();

                        return true;
                    }
                }
            }
        } catch (Throwable ex) {
            LOG.error("Failed to inputMoney", ex);
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }
}
