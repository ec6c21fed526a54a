package com.solrolin.app.sapay.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.SamasPayment;
import com.solrolin.app.sapay.internal.EpbPosGloabl;
import com.solrolin.app.sapay.internal.EpbPosLogic;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Payment dialog for sales and refund transactions.
 */
public class SapayPayDialog extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * The selected pay method; its changeFlg, excessFlg, refFlg and refType drive the checks in
     * inputMoney.
     */
    private StrucPayMethod structPayMethod = new StrucPayMethod();

    /**
     * Used as both main and master key of every new payment line.
     */
    private final BigInteger samasRecKey;
    /**
     * 应付金额
     */
    private final BigDecimal mustPay;
    /**
     * 最高可支付金额
     */
    private final BigDecimal maxPay;
    /**
     * Static, so the setting is shared by every dialog. "Y" allows paying past mustPay up to
     * maxPay.
     */
    private static String appSettingOverPay = "Y";
    /**
     * Copied to a line as ref1 when that line's ref is written.
     */
    private String ref1 = "";

    /**
     * Applies the typed amount to the payment lines. Returns true when an amount was recorded,
     * focus moved to the ref field, or the total was confirmed; returns false when the input was
     * refused or redirected.
     */
    private boolean inputMoney() {
            try {
                amountTextField.setText(amountTextField.getText().trim());

                BigDecimal amount = BigDecimal.ZERO;
                BigDecimal totalPay = getTotalPay();
                // Only a field that has focus can hold uncommitted text. Committing it first makes
                // getValue reflect what was typed, and an unparsable ref stops here.
                if (this.refFormattedTextField.hasFocus()) {
                    try {
                        this.refFormattedTextField.commitEdit();
                    } catch (ParseException pe) {
                        return false;
                    }
                }
                final String ref = this.refFormattedTextField.getText();
                final Object refValue = this.refFormattedTextField.getValue();
                System.out.println("ref:" + ref + ",refValue:" + refValue);

                if (ref != null && ref.trim().length() > 0) {

                    // A ref that belongs to another pay method switches the combo to that method.
                    // The ref text and value are written back after the selection, and false is
                    // returned so nothing is recorded under the old method.
                    String matchPmId = getMatchPmId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, structPayMethod.pmId, ref);
                    if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                        posPmIdComboBox.setSelectedItem(matchPmId);
                        refFormattedTextField.setText(ref);
                        refFormattedTextField.setValue(refValue);
                        return false;
                    }
                }
                // Methods in sgNaePub2Payments need a ref already in couponList. Otherwise card
                // selection opens and no amount is applied.
                if ((EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId)) && (ref == null || ref.length() == 0 || !couponList.contains(ref))) {
                    selectCardAction(structPayMethod.pmId);
                    return false;
                }
                if (!((amountTextField.getText() == null ? "" : amountTextField.getText()).equals(""))) {
                    try {
                        amount = new BigDecimal(amountTextField.getText());
                        // The amount is rounded to two places half-up: 12.345 becomes 12.35 and
                        // 12.344 becomes 12.34. An empty field leaves the amount at zero.
                        amount = amount.setScale(2, RoundingMode.HALF_UP);

                    } catch (Exception ex) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_2", "Please input amount!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }
                /**
                 * 最大可输入金额， 在最大可支付设定范围内 普通金额：在金额浮动范围内 找零：最大可支付金额
                 */
                if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && amount.compareTo(mustPay.subtract(totalPay)) == 1)
                        || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && amount.compareTo(mustPay.subtract(totalPay)) < 0)) {
                    // Neither change nor excess is allowed. With overpay on, the limit is maxPay
                    // minus totalPay; otherwise any amount beyond the outstanding is refused.
                    // Example: mustPay 100, maxPay 120, totalPay 30 allow up to 90, so 85 passes
                    // and 95 is refused.
                    if (!((structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y")) && (!(structPayMethod.excessFlg == null ? "" : structPayMethod.excessFlg).equals("Y"))) {
                        boolean stopPay = false;
                        if ("Y".equals(appSettingOverPay)) {
                            if (amount.compareTo(maxPay.subtract(totalPay)) == 1) {
                                stopPay = true;
                            }
                        } else {
                            stopPay = true;
                        }
                        if (stopPay) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_3", "Input money can't more than sale amount!", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + " must pay:" + mustPay.subtract(totalPay) + ",input money:" + amount, epMsg.getMsgTitle());
                            return false;
                        }
                    } else
                    {
                        // Reached only when excessFlg is Y and changeFlg is not.
                        if (!(structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y")) {
                            if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && (amount.compareTo(mustPay.subtract(totalPay)) > 0))
                                    || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && (amount.compareTo(mustPay.subtract(totalPay)) < 0))) {

                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_12", "the difference between input money and sale amount is greater than setting amount!", "Stop");
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                return false;
                            }

                        } else {
                            if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && (amount.compareTo(mustPay.subtract(totalPay)) > 1000000000))
                                    || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && (amount.compareTo(mustPay.subtract(totalPay)) < -1000000000))) {

                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_12", "the difference between input money and sale amount is greater than setting amount!", "Stop");
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                return false;
                            }
                        }
                    }
                }
                if (amountTextField.getText() != null && !amountTextField.getText().equals("") && amount.compareTo(BigDecimal.ZERO) != 0) {
                    // With a ref required but not yet entered, focus moves to the ref field and
                    // nothing is recorded. The amount stays in its field for the next call, and
                    // true is returned.
                    if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y") && (refValue == null || (refValue + "").length() == 0) && amountTextField.isFocusOwner()) {
                        refFormattedTextField.requestFocus();
                        setScreen();
                        return true;
                    } else if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y") && (amount.compareTo(BigDecimal.ZERO) != 0)) {
                        // Ref type A checks the visible text, while type B checks the committed
                        // value, which can be empty even when text is shown.
                        if ((refFormattedTextField.getText() == null ? "" : refFormattedTextField.getText()).trim().equals("") && (structPayMethod.refType == null ? "" : structPayMethod.refType).equals("A")) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_5", "Please input ref!", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        } else if ((refFormattedTextField.getValue() == null ? "" : refFormattedTextField.getValue().toString()).equals("") && (structPayMethod.refType == null ? "" : structPayMethod.refType).equals("B")) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_5", "Please input ref!", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        }
                    }

                    // The fields are cleared before the lines are updated; the local ref and
                    // refValue still hold what was entered.
                    amountTextField.setText("");
                    this.refFormattedTextField.setValue("");

                    //检查是否有重复pmId存在，如果存在，累计数值
                    boolean isFind = false;
                    // First pass: adds the amount to a line with the same pmId that has nothing
                    // received yet (payReceive null or zero). Its payRef must be empty or equal to
                    // the entered ref, unless the method is in sgNaePubPayments or
                    // sgNaePub2Payments, where any ref matches.
                    for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                        if (
                                (samasPayment.getPayReceive() != null && samasPayment.getPayReceive().compareTo(BigDecimal.ZERO) != 0)
                                        || !samasPayment.getPmId().equals((structPayMethod.pmId == null ? "" : structPayMethod.pmId))
                                        || !(samasPayment.getPayRef() == null || samasPayment.getPayRef().length() == 0 || samasPayment.getPayRef().equals((ref == null ? "" : ref)) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePubPayments.contains(structPayMethod.pmId) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId))) {
                            continue;
                        }

                        isFind = true;
                        samasPayment.setPayReceive((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).add(amount));
                        // Change is measured against this line's own currAmt, not the dialog
                        // total. Example: currAmt 50 and payReceive 60 on a sale give change 10,
                        // or 0 when overpay is on and neither changeFlg nor excessFlg is Y.
                        if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && samasPayment.getPayReceive().compareTo(samasPayment.getCurrAmt()) > 0) || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && samasPayment.getPayReceive().compareTo(samasPayment.getCurrAmt()) < 0)) {
                            if ("Y".equals(appSettingOverPay)
                                    && (!(structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y"))
                                    && (!(structPayMethod.excessFlg == null ? "" : structPayMethod.excessFlg).equals("Y"))) {
                                samasPayment.setPayChange(BigDecimal.ZERO);
                            } else {
                                samasPayment.setPayChange((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).subtract(samasPayment.getCurrAmt()));
                            }

                        } else {
                            samasPayment.setPayChange(BigDecimal.ZERO);
                        }

                        //if Sales Trans Type is REFUND do not insert coupon Number
                        if (!EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) || !(EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePubPayments.contains(structPayMethod.pmId) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId))) {
                            samasPayment.setPayRef(ref);
                            samasPayment.setRef1(ref1);
                        }
                        totalPay = getTotalPay();
                        // With overpay on, input locks once the total reaches or passes mustPay;
                        // otherwise it locks only on an exact match.
                        if ("Y".equals(appSettingOverPay)) {
                            if (mustPay.compareTo(totalPay) <= 0) { //当可支付金额超过应付金额时
                                amountTextField.setEnabled(false);
                                this.refFormattedTextField.setEnabled(false);
                                posPmIdComboBox.setEnabled(false);
                                freeze();
                            }
                        } else {
                            if (mustPay.subtract(totalPay).compareTo(BigDecimal.ZERO) == 0) {
                                amountTextField.setEnabled(false);
                                this.refFormattedTextField.setEnabled(false);
                                posPmIdComboBox.setEnabled(false);
                                freeze();
                            }
                        }

                        setScreen();
                        return true;
                    }
                    // A prepaid card with no ref is refused here. The amount field is refilled
                    // with mustPay because it was cleared above.
                    if (isPpCard(structPayMethod.pmId) && (ref == null || "".equals(ref))) {
                        //当该卡是预充值卡并且没有输入卡号时
                        amountTextField.setText(mustPay + "");

                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_7", "Please switch to prepay card pay dialog or change pay method!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                    if (!isFind) {
                        // Second pass, reached only when no unpaid line matched: adds to a line
                        // that already holds a nonzero receipt for the same pmId and a matching
                        // ref. Unpaid lines are always filled before paid ones are topped up.
                        for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                            if (
                                    samasPayment.getPayReceive() == null || samasPayment.getPayReceive().compareTo(BigDecimal.ZERO) == 0
                                            || !samasPayment.getPmId().equals((structPayMethod.pmId == null ? "" : structPayMethod.pmId))
                                            || !(samasPayment.getPayRef() == null || samasPayment.getPayRef().length() == 0 || samasPayment.getPayRef().equals((ref == null ? "" : ref)) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePubPayments.contains(structPayMethod.pmId) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId))) {
                                continue;
                            }
                            isFind = true;
                            samasPayment.setPayReceive((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).add(amount));
                            if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && samasPayment.getPayReceive().compareTo(samasPayment.getCurrAmt()) > 0) || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && samasPayment.getPayReceive().compareTo(samasPayment.getCurrAmt()) < 0)) {
                                if ("Y".equals(appSettingOverPay)
                                        && (!(structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y"))
                                        && (!(structPayMethod.excessFlg == null ? "" : structPayMethod.excessFlg).equals("Y"))) {
                                    samasPayment.setPayChange(BigDecimal.ZERO);
                                } else {
                                    samasPayment.setPayChange((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).subtract(samasPayment.getCurrAmt()));
                                }
                            } else {
                                samasPayment.setPayChange(BigDecimal.ZERO);
                            }
                            //if Sales Trans Type is REFUND do not insert coupon Number
                            if (!EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) || !(EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePubPayments.contains(structPayMethod.pmId) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId))) {
                                samasPayment.setPayRef(ref);
                                samasPayment.setRef1(ref1);
                            }
                            totalPay = getTotalPay();
                            if ("Y".equals(appSettingOverPay)) {
                                if (mustPay.compareTo(totalPay) <= 0) { //当可支付金额超过应付金额时
                                    amountTextField.setEnabled(false);
                                    this.refFormattedTextField.setEnabled(false);
                                    posPmIdComboBox.setEnabled(false);
                                    freeze();
                                }
                            } else {
                                if (mustPay.subtract(totalPay).compareTo(BigDecimal.ZERO) == 0) {
                                    amountTextField.setEnabled(false);
                                    this.refFormattedTextField.setEnabled(false);
                                    posPmIdComboBox.setEnabled(false);
                                    freeze();
                                }
                            }

                            setScreen();

                            return true;
                        }
                    } //isFind
                    // An empty pay method is refused only when a new line would be created; the
                    // merge passes above can still match lines.
                    if (structPayMethod.pmId == null || "".equals(structPayMethod.pmId)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_8", "No pay method!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }

                    totalPay = getTotalPay(); //应交的金额状态
                    SamasPayment samasPayment = new SamasPayment();
                    // The line number is one past the current maximum, so appending keeps the
                    // numbers increasing.
                    samasPayment.setLineNo(BigDecimal.ONE.add(getMaxLineNo()));
                    samasPayment.setMainRecKey(samasRecKey);
                    samasPayment.setMasRecKey(samasRecKey);
                    samasPayment.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
                    samasPayment.setPmId(structPayMethod.pmId);
                    samasPayment.setCurrId(EpbCommonQueryUtility.getHomeCurrId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId));
                    samasPayment.setCurrRate(BigDecimal.ONE);
                    // A new line gives change only for the part beyond the outstanding amount.
                    // Example: mustPay 100, totalPay 30, amount 100 give outstanding 70 and change
                    // 30. Refund amounts run negative, so the comparison is reversed.
                    if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && (amount.compareTo(mustPay.subtract(totalPay)) <= 0)) || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && (amount.compareTo(mustPay.subtract(totalPay)) >= 0))) //outstanding
                    {
                        samasPayment.setPayReceive(amount);
                        samasPayment.setPayChange(BigDecimal.ZERO);
                    } else {
                        samasPayment.setPayReceive(amount);

                        if ("Y".equals(appSettingOverPay)
                                && (!(structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y"))
                                && (!(structPayMethod.excessFlg == null ? "" : structPayMethod.excessFlg).equals("Y"))) {
                            samasPayment.setPayChange(BigDecimal.ZERO);
                        } else {
                            samasPayment.setPayChange(amount.subtract(mustPay.subtract(totalPay)));

                        }
                    }
                    // New lines start with zero currAmt and homeAmt, unlike the merged lines whose
                    // change uses currAmt.
                    samasPayment.setCurrAmt(BigDecimal.ZERO);
                    samasPayment.setHomeAmt(BigDecimal.ZERO);
                    samasPayment.setPayRef(ref);
                    // ref1 is stored on a new line only for sgNaePub or sgNaePub2 methods.
                    if (EpbPosGloabl.epbPoslogic.boolSgNaePub(samasPayment.getPmId())) {
                        samasPayment.setRef1(ref1);
                    } else if (EpbPosGloabl.epbPoslogic.boolSgNaePub2(samasPayment.getPmId())) {
                        samasPayment.setRef1(ref1);
                    }

                    EpbPosGloabl.epbPoslogic.epbSamasPaymentList.add(samasPayment);

                    setScreen();

                    return true;
                }
                // An empty or zero amount acts as a confirm. With overpay on, the total must lie
                // between mustPay and maxPay; otherwise it must equal mustPay exactly.
                if ("Y".equals(appSettingOverPay)) {
                    if (mustPay.compareTo(totalPay) > 0 || maxPay.compareTo(totalPay) < 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_2", "Please input amount!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                } else {
                    if (mustPay.subtract(totalPay).compareTo(BigDecimal.ZERO) != 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_2", "Please input amount!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }
                setScreen();
                return true;
            } catch (Throwable ex) {
                // Any failure is logged and shown, and the input counts as refused.
                Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return false;
            } finally {
                // 退款时选中第一条未付清的记录
                if (EpbPosLogic.TransType.REFUND.equals(EpbPosGloabl.epbPoslogic.currTransType)) {
                    // Runs after every return, including refusals. On a refund with more than one
                    // row, it selects the first row whose CURR_AMT differs from PAY_RECEIVE, with
                    // a null receipt counted as zero. The selection is left alone when every row
                    // is settled.
                    EpbTableModel sapayEpbTableModel = (EpbTableModel) sapayTable.getModel();
                    int size = sapayEpbTableModel.getRowCount();
                    if (size > 1) {
                        int index = -1;
                        for (int i = 0; i < size; i++) {
                            Map<String, Object> columnToValueMapping = sapayEpbTableModel.getColumnToValueMapping(i);
                            if (((BigDecimal) columnToValueMapping.get("CURR_AMT")).compareTo(columnToValueMapping.get("PAY_RECEIVE") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("PAY_RECEIVE")) != 0) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            sapayTable.getSelectionModel().setSelectionInterval(index, index);
                        }
                    }
                }
            }
    }

    public JTextField amountTextField;
    public GeneralSystemConstantComboBox posPmIdComboBox;
    public JFormattedTextField refFormattedTextField;
    public JTable sapayTable;

    /**
     * Refs that let an sgNaePub2 method accept an amount without opening card selection.
     */
    private Set<String> couponList = new HashSet<String>();
}
