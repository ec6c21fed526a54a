package com.bririren.app.xpos.ui;

import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.app.xpos.util.MagneticCardScannerListener;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Payment dialog of the POS: prepares the pay entry, refreshes the totals
 * display and handles the selection of a payment method.
 */
public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private BigDecimal amount;
    private String ref;
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    public JTextField amountTextField;
    public JTextField balanceTextField;
    public JTextField changeTextField;
    public JTextField currentPmIdField;
    public JTextField discountTextField;
    public JTextField grossTotalTextField;
    private List<Pospay> pospayList;
    public JTextField receivableTextField;
    public JTextField receiveTextField;
    public JFormattedTextField refFormattedTextField;
    public JTextField totalTextField;

    /**
     * A zero pay line is recorded only when nothing is owed, no amount was entered and the
     * transaction is not type "E" or "J". Any existing pay lines are dropped first, so the result
     * is exactly one entry.
     */
    private void inputZoreMoney() {
        if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {
            return;
        }

        if ((this.amount == null ? BigDecimal.ZERO : this.amount).compareTo(BigDecimal.ZERO) != 0) {
            return;
        }

        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            return;
        }

        // Clearing the list before adding means the zero entry replaces earlier partial payments
        // instead of adding to them.
        if (EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0) {
            EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
        }

        // addPosPay makes epbPosPay the current entry. The fields below fill that entry and only
        // take effect when addPosPayToList runs at the end.
        EpbPosGlobal.epbPoslogic.addPosPay();
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = this.structPayMethod.pmId;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = this.structPayMethod.name;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId = this.structPayMethod.currId;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate = this.structPayMethod.currRate;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.changeFlg = this.structPayMethod.changeFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.defaultFlg = this.structPayMethod.defaultFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg = this.structPayMethod.voucherFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg = this.structPayMethod.refFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = this.amount == null ? BigDecimal.ZERO : this.amount;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = this.ref;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingFlg = this.structPayMethod.roundingFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType = this.structPayMethod.refType;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = this.structPayMethod.cardNo1Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = this.structPayMethod.cardNo2Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = this.structPayMethod.cardNo3Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = this.structPayMethod.cardNo4Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = this.structPayMethod.cashBoxFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingType = this.structPayMethod.roundingType;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = this.structPayMethod.subPmId;

        // The early return above excludes "E" and "J", so this block cannot run from this method
        // as written.
        if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            Pospay pospay = EpbPosCommonUtility.getHisPospay(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
            if (pospay != null) {
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oriDocId = EpbPosGlobal.epbPoslogic.epbPosMas.refDocId;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oldTraceNumber = pospay.getRemark();
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = pospay.getSubPmId();
            }
        }

        EpbPosGlobal.epbPoslogic.addPosPayToList();
    }

    private void setScreen() {

        // For types "E" and "J", every total is shown with its sign flipped, so stored negative
        // amounts appear as positive figures.
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {

            this.grossTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc.multiply(new BigDecimal("-1"))) + "");
            this.discountTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc.multiply(new BigDecimal("-1"))) + "");
            this.totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.multiply(new BigDecimal("-1"))) + "");
            this.receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receive.multiply(new BigDecimal("-1"))) + "");
            this.receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receivable.multiply(new BigDecimal("-1"))) + "");
            this.balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.multiply(new BigDecimal("-1"))) + "");
            this.changeTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.change.multiply(new BigDecimal("-1"))) + "");

        } else {

            this.grossTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc) + "");
            this.discountTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc) + "");
            this.totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal) + "");
            this.receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receive) + "");
            this.receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) + "");
            this.balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) + "");
            this.changeTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.change) + "");
        }

        this.pospayList.clear();
        Pospay pospay;

        // getPosPay(i) loads entry i into epbPosPay, which the loop then reads. Entries with a
        // zero pay amount are left out of the shown list.
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            pospay = new Pospay();
            pospay.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
            pospay.setName(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
            pospay.setPayCurrId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId);
            pospay.setPayCurrRate(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate);


            // Pay amounts follow the same sign flip as the totals. Null amounts stay null rather
            // than becoming zero.
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.multiply(MINUS_ONE));
                pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive.multiply(MINUS_ONE));
                pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange.multiply(MINUS_ONE));
            } else {
                pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
                pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive);
                pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange);
            }
            pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);

            pospay.setSubPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId);
            pospayList.add(pospay);
        }

        // With nothing left to pay, entry is locked in most cases. For "E" and "J" with the
        // return-change setting "Y", it is locked only while a receivable remains. For other
        // types, it is locked only when the receivable is nonzero.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0) {
            if (("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)) {
                if (EpbPosGlobal.epbPoslogic.epbPosMas.receivable.compareTo(BigDecimal.ZERO) != 0) {
                    amountTextField.setEnabled(false);
                    refFormattedTextField.setEnabled(false);
                }
            } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                amountTextField.setEnabled(false);
                refFormattedTextField.setEnabled(false);
            } else if (EpbPosGlobal.epbPoslogic.epbPosMas.receivable.compareTo(BigDecimal.ZERO) != 0) {
                amountTextField.setEnabled(false);
                refFormattedTextField.setEnabled(false);
            }
        } else {
            if ("Y".equals(this.structPayMethod.refFlg)) {
                refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
                amountTextField.setSelectionStart(0);
            }
        }
    }

    private void displayCurrentPm(String pmId, String pmName) {
        // An empty or null pmId clears the amount as well as the method label.
        if (pmId == null || pmId.isEmpty()) {
            currentPmIdField.setText("");
            amountTextField.setText("");
        } else {
            currentPmIdField.setText(pmId + " / " + pmName);
        }
    }

    /**
     * Loads the payment method pmId for the current org into structPayMethod and prefills the
     * amount from the balance, points or coupon value. The ref field is set up to match the
     * method. Errors are logged and shown, not rethrown.
     */
    private void selectChanged(String pmId, boolean readOldValue) {
        try {
            // The amount and the current method display are cleared before the query. An unknown
            // pmId therefore leaves both blank, while the other structPayMethod fields keep their
            // old values.
            amountTextField.setText("");
            displayCurrentPm("", "");
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
            if (posPayMethod == null) {
                return;
            }
            // The sub-payment step is skipped when an old value is being re-read, so it runs only
            // on a fresh selection.
            if (!readOldValue) {
                doExtendSubPayment(posPayMethod.getPmId());

            }
            this.structPayMethod.pmId = posPayMethod.getPmId();
            this.structPayMethod.name = posPayMethod.getName();

            displayCurrentPm(this.structPayMethod.pmId, this.structPayMethod.name);

            this.structPayMethod.currId = posPayMethod.getCurrId();
            this.structPayMethod.currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.structPayMethod.currId, EpbPosLogicEx.getDocDate());
            this.structPayMethod.refFlg = posPayMethod.getRefFlg() == null ? null : posPayMethod.getRefFlg().toString();
            this.structPayMethod.refType = posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString();
            this.structPayMethod.changeFlg = posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString();
            this.structPayMethod.ptsFlg = posPayMethod.getPtsFlg() == null ? null : posPayMethod.getPtsFlg().toString();
            this.structPayMethod.roundingFlg = posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg().toString();
            // Unlike most flags, voucher, ppcard and excess default to "N" rather than null, so
            // "Y".equals checks on them treat a missing value as off.
            this.structPayMethod.voucherFlg = posPayMethod.getSvFlg() == null ? "N" : posPayMethod.getSvFlg().toString();
            this.structPayMethod.cardNo1Flg = posPayMethod.getCardnoShowFlg1() == null ? null : posPayMethod.getCardnoShowFlg1().toString();
            this.structPayMethod.cardNo2Flg = posPayMethod.getCardnoShowFlg2() == null ? null : posPayMethod.getCardnoShowFlg2().toString();
            this.structPayMethod.cardNo3Flg = posPayMethod.getCardnoShowFlg3() == null ? null : posPayMethod.getCardnoShowFlg3().toString();
            this.structPayMethod.cardNo4Flg = posPayMethod.getCardnoShowFlg4() == null ? null : posPayMethod.getCardnoShowFlg4().toString();
            this.structPayMethod.cashBoxFlg = posPayMethod.getCashboxFlg() == null ? null : posPayMethod.getCashboxFlg().toString();
            this.structPayMethod.ppcardFlg = posPayMethod.getPpcardFlg() == null ? "N" : posPayMethod.getPpcardFlg().toString();
            this.structPayMethod.roundingType = posPayMethod.getRoundType() == null ? 0 : posPayMethod.getRoundType().shortValue();
            this.structPayMethod.excessFlg = posPayMethod.getExcessFlg() == null ? "N" : posPayMethod.getExcessFlg().toString();

            BigDecimal payMethodAmt;
            if ("P".equals(this.structPayMethod.refType)) {
                BigDecimal useRatio = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio;
                // Whole points only: cumPts times the redeem ratio is truncated toward zero, so
                // 125 points at ratio 0.1 gives 12.5, which becomes 12.
                BigDecimal amount_DIVIDE_useRatio = EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.multiply(useRatio).setScale(0, RoundingMode.DOWN);

                // The points payment is capped at the balance. If the balance is smaller, it is
                // also truncated to whole units, so a balance of 12.80 against 20 available gives
                // 12.
                if (amount_DIVIDE_useRatio.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) < 0) {
                    payMethodAmt = amount_DIVIDE_useRatio;
                } else {
                    payMethodAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.setScale(0, RoundingMode.DOWN);
                }
            } else if ("O".equals(this.structPayMethod.refType) && posPayMethod.getCouponAmount() != null && posPayMethod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                payMethodAmt = posPayMethod.getCouponAmount();
            } else {
                payMethodAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay;
            }

            BigDecimal roundingTypeAmt = EpbPosLogicEx.getPayRoundingTypeAmt(this.structPayMethod.roundingFlg, this.structPayMethod.roundingType, payMethodAmt);
            // payRoundingAmt is the gap between the balance and the rounded amount. For example, a
            // balance of 10.03 rounded to 10.00 stores 0.03.
            this.structPayMethod.payRoundingAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(roundingTypeAmt);

            // When appSettingReturnCont is "Y", the local amount is shown unconverted, whatever
            // the currency rate.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnCont)) {
                amountTextField.setText(roundingTypeAmt + "");
            } else {
                // A rate of exactly one shows the local amount as is, with no currency lookup or
                // division.
                if (this.structPayMethod.currRate.compareTo(BigDecimal.ONE) == 0) {
                    amountTextField.setText(roundingTypeAmt + "");
                } else {
                    EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{this.structPayMethod.currId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
                    int round = 6;
                    if (epCurr != null && epCurr.getRoundPoint() != null) {
                        round = epCurr.getRoundPoint().intValue();
                    }
                    // The foreign amount is rounded UP at the currency's decimal places, or 6
                    // places when EP_CURR has no row or no round point. Rounding up means the
                    // converted payment never falls short of the local balance. For example, 100
                    // at rate 7.8 with 2 places gives 12.83, not 12.82.
                    amountTextField.setText(EpbPosLogicEx.getRoundMasAmount(roundingTypeAmt.divide(this.structPayMethod.currRate, round, RoundingMode.UP)) + "");
                }
            }
            // defaultFlg is "Y" only when pmId equals the configured default. A null on either
            // side is compared as "", so two nulls count as a match.
            this.structPayMethod.defaultFlg = (EpbPosGlobal.epbPoslogic.epbPosSetting.defaultPmId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosSetting.defaultPmId).equals(pmId == null ? "" : pmId) ? "Y" : "N";
            this.structPayMethod.payMoney = BigDecimal.ZERO;

            // Under this combination of stored-value and setting flags, the ref field is left
            // exactly as it was. Its formatter, enabled state and value are not reset here.
            if ("Y".equals(this.structPayMethod.voucherFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !("FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && !EpbPosGlobal.epbPoslogic.epbPosSetting.couponPayList.contains(this.structPayMethod.pmId)) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)) {

            } else {
                if ("Y".equals(this.structPayMethod.refFlg)) {
                    // These ref types take free-text references, so any previous card mask is
                    // removed.
                    if ("A".equals(this.structPayMethod.refType) || "H".equals(this.structPayMethod.refType) || "I".equals(this.structPayMethod.refType) || "L".equals(this.structPayMethod.refType) || "O".equals(this.structPayMethod.refType)) {
                        this.refFormattedTextField.setEnabled(true);
                        this.refFormattedTextField.setFormatterFactory(null);

                    } else {
                        this.refFormattedTextField.setEnabled(true);
                        MaskFormatter maskFormatter;
                        // Type "B" takes a 16-digit mask; every other masked type takes 15 digits.
                        // The card format length passed in must match the mask.
                        if ("B".equals(this.structPayMethod.refType)) {
                            maskFormatter = new MaskFormatter("####-####-####-####");
                            this.structPayMethod.cardFormat = getCardFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 16);
                        } else {
                            maskFormatter = new MaskFormatter("####-####-####-###");
                            this.structPayMethod.cardFormat = getCardFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 15);
                        }
                        
                        DefaultFormatterFactory defaultFormatterFactory = new DefaultFormatterFactory(maskFormatter);
                        refFormattedTextField.setFormatterFactory(defaultFormatterFactory);

                    }
                } else {
                    this.refFormattedTextField.setFormatterFactory(null);
                    this.refFormattedTextField.setEnabled(false);
                }

                // The value is cleared after the formatter is changed, so text from the previous
                // method does not stay in the field.
                refFormattedTextField.setValue("");
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

        } finally {
            // This runs even when the lookup fails or throws, so focus always lands on an input.
            // The ref field gets focus only when refFlg is "Y", which may still hold the previous
            // method's flag if the lookup returned early.
            if ("Y".equals(this.structPayMethod.refFlg)) {
                this.refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
                amountTextField.selectAll();
            }

        }
    }
}
