package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.PosPayMethod;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosConstants;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosPayDialog extends PosDialog implements EpbApplication,
        MagneticCardScannerListener {

    private static final Log LOG = LogFactory.getLog(PosPayDialog.class);
    private StrucPayMethod structPayMethod = new StrucPayMethod();//付款方式结构体
    private final Map<String, JToggleButton> pmIdToToggleButtonMapping = new HashMap<String, JToggleButton>();
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<JToggleButton, String>();
    public JTextField amountTextField;
    public JFormattedTextField refFormattedTextField;

    /////////////////
    //select/////////
    /////////////////
    /**
     * Highlights the chosen payment method, loads its settings, fills in the suggested
     * amount and prepares the reference field, then moves focus to the proper field.
     */
    public void selectChanged(String pmId, boolean isDefault) {
        try {
            // Every button is cleared first so that at most one method shows as selected.
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                toggleButton.setSelected(false);
                toggleButton.setForeground(Color.BLACK);
            }

            final JToggleButton toggleButton = pmIdToToggleButtonMapping.get(pmId);
            if (toggleButton != null) {
                toggleButton.setSelected(true);
                toggleButton.setForeground(Color.RED);
            }

            amountTextField.setText("");

            final String sql = "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ";
            final PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, sql, Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));

            // The early return still runs the finally block, which moves focus using whatever
            // refFlg is left from the previous selection.
            if (posPayMethod == null) {
                //这里直接做return是因为finally里面会做判断看这个付款方式的参考状态是否为Y，是的话就可以自动做参考栏位获得焦点的操作
                return;
            }

            // The sub-payment extension runs before structPayMethod is refilled, so at that point
            // it still sees the previously selected method's values.
            if (!isDefault) {
                doExtendSubPayment(posPayMethod.getPmId());
            }

            structPayMethod.pmId = posPayMethod.getPmId();
            structPayMethod.name = posPayMethod.getName();
            structPayMethod.currId = posPayMethod.getCurrId();
            structPayMethod.currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, structPayMethod.currId, EpbPosLogicEx.getDocDate());//应该要跟currId一起
            structPayMethod.refFlg = posPayMethod.getRefFlg() == null ? null : posPayMethod.getRefFlg().toString();
            structPayMethod.refType = posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString();
            structPayMethod.changeFlg = posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString();
            structPayMethod.ptsFlg = posPayMethod.getPtsFlg() == null ? null : posPayMethod.getPtsFlg().toString();
            structPayMethod.roundingFlg = posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg().toString();
            structPayMethod.voucherFlg = posPayMethod.getSvFlg() == null ? "N" : posPayMethod.getSvFlg().toString();
//for voucher
            if (structPayMethod.voucherFlg != null && !"N".equals(structPayMethod.voucherFlg)) {
                structPayMethod.refFlg = "Y";
            }

            structPayMethod.cardNo1Flg = posPayMethod.getCardnoShowFlg1() == null ? null : posPayMethod.getCardnoShowFlg1().toString();
            structPayMethod.cardNo2Flg = posPayMethod.getCardnoShowFlg2() == null ? null : posPayMethod.getCardnoShowFlg2().toString();
            structPayMethod.cardNo3Flg = posPayMethod.getCardnoShowFlg3() == null ? null : posPayMethod.getCardnoShowFlg3().toString();
            structPayMethod.cardNo4Flg = posPayMethod.getCardnoShowFlg4() == null ? null : posPayMethod.getCardnoShowFlg4().toString();
            structPayMethod.cashBoxFlg = posPayMethod.getCashboxFlg() == null ? null : posPayMethod.getCashboxFlg().toString();
            structPayMethod.ppcardFlg = posPayMethod.getPpcardFlg() == null ? "N" : posPayMethod.getPpcardFlg().toString();
            structPayMethod.roundingType = posPayMethod.getRoundType() == null ? 0 : posPayMethod.getRoundType().shortValue();
            structPayMethod.excessFlg = posPayMethod.getExcessFlg() == null ? "N" : posPayMethod.getExcessFlg().toString();

            structPayMethod.svChargeId = posPayMethod.getSvChargeId();
            // A service charge id that cannot be resolved is cleared, so later checks treat it the
            // same as having no charge.
            if (structPayMethod.svChargeId != null && structPayMethod.svChargeId.length() != 0) {
                if (EpbPosCommonUtility.getSvChargeId(structPayMethod.svChargeId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId) == null) {
                    structPayMethod.svChargeId = null;
                }
            }

            BigDecimal mustPay;
            if ("P".equals(structPayMethod.refType)) {
                final BigDecimal redeemRatio;
                // Under vendor "B" the ratio comes from the O2O setting, and a member flagged as
                // not allowed to redeem gets zero, so the cap is 0. Other vendors use the app
                // setting ratio.
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosVip.allowPointsRedeem)) {
                        redeemRatio = BigDecimal.ZERO;
                    } else {
                        redeemRatio = EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oRedeemRatio;
                    }
                } else {
                    redeemRatio = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio;
                }
                // Points convert to money at the redeem ratio and are truncated to whole units.
                // Example: 1234 points at ratio 0.1 give 123.4, cut down to 123.
                final BigDecimal maxRedeemAmount = EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.multiply(redeemRatio).setScale(0, RoundingMode.DOWN);
                // The suggested amount is the smaller of the points cap and the balance due, and
                // the balance is also truncated to whole units. Example: a cap of 123 against a
                // balance of 88.60 suggests 88.
                mustPay = maxRedeemAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) < 0 ? maxRedeemAmount : EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.setScale(0, RoundingMode.DOWN);
            } else if ("O".equals(structPayMethod.refType) && posPayMethod.getCouponAmount() != null && posPayMethod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                mustPay = posPayMethod.getCouponAmount();
            } else {
                mustPay = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay;
            }

            final BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, mustPay);
            structPayMethod.payRoundingAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
            // payRoundingAmt is measured against the transaction's full mustPay, not the local
            // mustPay, so for a points or coupon method it also holds the gap between the balance
            // due and the capped or coupon amount. Example: balance 120.40 with a redeem cap of 50
            // gives 70.40.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnCont)) {
                // With the return-cont setting on, the amount is shown in base currency without
                // converting by the rate.
                amountTextField.setText(mustPayAfterRounding + "");
            } else {
                if (structPayMethod.currRate.compareTo(BigDecimal.ONE) == 0) {
                    amountTextField.setText(mustPayAfterRounding + "");
                } else {
                    final EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{structPayMethod.currId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
                    // The base amount is divided by the rate and rounded up, so the foreign amount
                    // shown never falls short. Scale is the currency's round point, or 6 when the
                    // currency row or its round point is missing. Example: 100 at rate 7.8 with 2
                    // places gives 12.83.
                    amountTextField.setText(EpbPosLogicEx.getRoundMasAmount(mustPayAfterRounding.divide(structPayMethod.currRate, epCurr != null && epCurr.getRoundPoint() != null ? epCurr.getRoundPoint().intValue() : 6, RoundingMode.UP)) + "");
                }
            }

            // Null ids on both sides compare as empty strings, so two nulls count as matching the
            // default method.
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.pmId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosSetting.pmId).equals(pmId == null ? "" : pmId)) {
                structPayMethod.defaultFlg = "Y";
            } else {
                structPayMethod.defaultFlg = "N";
            }

            // The paid amount is reset on every selection. Only the suggestion is placed in the
            // amount field.
            structPayMethod.payMoney = BigDecimal.ZERO;

            // a voucher method with a service charge leaves the reference field as it is
            if (!((EpbPosConstants.SVFLG_API_VOUCHER + "").equals(structPayMethod.voucherFlg)
                    || (EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET + "").equals(structPayMethod.voucherFlg)
                    || (EpbPosConstants.SVFLG_EPB_VOUCHER_PROMPT + "").equals(structPayMethod.voucherFlg))
                    || structPayMethod.svChargeId == null || structPayMethod.svChargeId.length() == 0) {
                // Only this branch touches the reference field; the voucher-with-charge case skips
                // it, so the previous mask and value stay in place.
                if ("Y".equals(structPayMethod.refFlg)) {
                    // These reference types take free text, so any earlier card mask is removed.
                    if ("A".equals(structPayMethod.refType) || "H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType) || "N".equals(structPayMethod.refType) || "O".equals(structPayMethod.refType) || "S".equals(structPayMethod.refType) || "T".equals(structPayMethod.refType)) {
                        refFormattedTextField.setEnabled(true);
                        refFormattedTextField.setFormatterFactory(null);
                    } else {
                        refFormattedTextField.setEnabled(true);
                        MaskFormatter maskFormatter;
                        // Type "B" takes a 16-digit card mask and every other masked type takes 15
                        // digits, and the card format is fetched for the matching length.
                        if ("B".equals(structPayMethod.refType)) {
                            maskFormatter = new MaskFormatter("####-####-####-####");
                            structPayMethod.cardFormat = getCardFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 16);
                        } else {
                            maskFormatter = new MaskFormatter("####-####-####-###");
                            structPayMethod.cardFormat = getCardFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 15);
                        }
                        final DefaultFormatterFactory defaultFormatterFactory = new DefaultFormatterFactory(maskFormatter);
                        refFormattedTextField.setFormatterFactory(defaultFormatterFactory);
                    }
                } else {
                    refFormattedTextField.setFormatterFactory(null);
                    refFormattedTextField.setEnabled(false);
                }
                // The value is cleared after the formatter changes, so the new formatter does not
                // get text left from the old method.
                refFormattedTextField.setValue("");
            }
        } catch (Throwable ex) {
            LOG.error("Failed to selectChanged", ex);
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Focus moves even after a failure, to the reference field when the method needs one
            // and to the amount field otherwise.
            if ("Y".equals(structPayMethod.refFlg)) {
                refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
            }
        }
    }
}
