package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.app.xpos.utl.XposBussinessUtility;
import com.bririren.app.xpos.utl.XposCommonUtility;
import com.bririren.app.xpos.utl.XposConstants;
import com.bririren.app.xpos.utl.XposGlobal;
import com.bririren.app.xpos.utl.XposSvUtility;
import com.bririren.epbupower.EpbupowerRficm;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosPayMethod;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MainView extends View implements StatusListener {

    /**
     * Logger.
     */
    private static final Log LOG = LogFactory.getLog(MainView.class);
    /**
     * Constant.
     */
    private static final Character YES = 'Y';
    /**
     * Resource Bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    private final List<BigDecimal> collectedBillAmounts = new ArrayList<>();
    /**
     * fullscreen trigger
     */
    private final boolean[] secrects = new boolean[2];
    private final ApplicationHome applicationHome;
    private final AbstractAction cancelOperationAction;
    private final AbstractAction scanStockAction;
    private final AbstractAction scanVipAction;
    private final AbstractAction scanPaymentAction;
    private final AbstractAction scanTextPaymentAction;
    private final AbstractAction changeQuantityAction;
    private final AbstractAction changeDiscountAction;
    private final AbstractAction deleteItemAction;
    private final AbstractAction holdAction;
    private final AbstractAction openDrawerAction;
    private final AbstractAction reprintAction;
    private final AbstractAction dayCloseAction;
    private boolean _inPayment = false;
    private PosPayMethod _currentPayMethod;
    private BigDecimal _partialPaymentAmount;
    private boolean _inStartVipUi = false;
    private boolean _inStartVipReading = false;
    // Components  -- BEGIN
    private JPanel actionCardPanel;
    private JPanel itemCardPanel;
    private JLabel itemInfoLabel;
    private JTextField itemInputTextField;
    private JPanel paymentMethodPanel;
    private JPanel scanningCardPanel;
    private JToggleButton scanningNumberPadToggleButton;
    private JPasswordField scanningPasswordField;
    private JTextField scanningTextInputTextField;
    private JPasswordField vip2InputPasswordField;
    private JLabel vip2SetupMessageLabel;
    private JPasswordField vipInputPasswordField;
    private JTextField vipInputTextField;
    private JLabel vipSetupMessageLabel;
    // Components  -- END

    private void showFunctionCard() {
        // Item scanning is disabled while the function card is up; scanStock returns early until
        // it is enabled again.
        scanStockAction.setEnabled(false);
        itemInputTextField.setVisible(false);
        clearFunctionInput();
        // The privilege user id is read once and reset, so each function-card visit grants only
        // the rights of the id last scanned.
        String privilegeUserId = getAndResetPrivilegeUserId();
        XposGlobal.xposlogic.xposSetting.privilegeUserId = privilegeUserId;
        // Each function key is enabled only if that user holds the matching privilege code at the
        // current location and application.
        cancelOperationAction.setEnabled(BusinessUtility.checkPrivilege(privilegeUserId, applicationHome.getLocId(), applicationHome.getAppCode(), "VOIDKEY"));
        changeQuantityAction.setEnabled(BusinessUtility.checkPrivilege(privilegeUserId, applicationHome.getLocId(), applicationHome.getAppCode(), "QTYKEY"));
        changeDiscountAction.setEnabled(BusinessUtility.checkPrivilege(privilegeUserId, applicationHome.getLocId(), applicationHome.getAppCode(), "DSCKEY"));
        deleteItemAction.setEnabled(BusinessUtility.checkPrivilege(privilegeUserId, applicationHome.getLocId(), applicationHome.getAppCode(), "DELKEY"));
        dayCloseAction.setEnabled(BusinessUtility.checkPrivilege(privilegeUserId, applicationHome.getLocId(), applicationHome.getAppCode(), "DCKEY"));
        reprintAction.setEnabled(BusinessUtility.checkPrivilege(privilegeUserId, applicationHome.getLocId(), applicationHome.getAppCode(), "PRTKEY"));
        holdAction.setEnabled(BusinessUtility.checkPrivilege(privilegeUserId, applicationHome.getLocId(), applicationHome.getAppCode(), "HLDKEY"));
        openDrawerAction.setEnabled(BusinessUtility.checkPrivilege(privilegeUserId, applicationHome.getLocId(), applicationHome.getAppCode(), "DRWKEY"));
        ((CardLayout) itemCardPanel.getLayout()).show(itemCardPanel, "item.running");
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.function");
    }

    private void showHoldCard() {
        ((CardLayout) itemCardPanel.getLayout()).show(itemCardPanel, "item.review");
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.hold");
    }

    private void showReprintCard() {
        ((CardLayout) itemCardPanel.getLayout()).show(itemCardPanel, "item.review");
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.reprint");
    }

    private void showDayCloseCard() {
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.dayclose");
    }

    private void showPospayCard() {
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.pospay");
    }

    /**
     * Synchronized and guarded by _inStartVipReading so a second read cannot start while one is in
     * progress; the input field is made read-only for the same span and restored in finally,
     * including on the early return for empty input.
     */
    private synchronized void setupVip(String viptype) {
        _inStartVipReading = true;
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)) {
            vip2InputPasswordField.setEditable(false);
        } else {
            vipInputPasswordField.setEditable(false);
        }
        try {
            // The RF-card setting chooses which of the two VIP input fields and message labels is
            // used; every branch below must follow the same choice.
            String smoothedInput = "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable) ? new String(vip2InputPasswordField.getPassword()) : new String(vipInputPasswordField.getPassword());
            if (smoothedInput.isEmpty()) {
                return;
            }

            if (XposBussinessUtility.scanningVip(viptype, smoothedInput)) {
                _inStartVipUi = false;
                syncItems(true);
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)) {
                    vip2InputPasswordField.setText(null);
                    vip2SetupMessageLabel.setText(null);
                } else {
                    vipInputPasswordField.setText(null);
                    vipSetupMessageLabel.setText(null);
                }
                showOperationCard();
            } else {
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)) {
                    vip2InputPasswordField.select(0, vip2InputPasswordField.getPassword().length);
                    vip2InputPasswordField.requestFocusInWindow();
                    vip2SetupMessageLabel.setText("<html><div style='text-align: center;'>"
                            + ("10010".equals(XposGlobal.xposlogic.xposVip.cardStatus3rd) ? bundle.getString("MESSAGE_VIPCARD_EXPIRED")
                                    : ("10001".equals(XposGlobal.xposlogic.xposVip.cardStatus3rd) ? bundle.getString("MESSAGE_VIPCARD_LOST")
                                            : ("cardNum".equals(viptype) ? bundle.getString("MESSAGE_NO_VIPCARD_FOUND") : bundle.getString("MESSAGE_NO_DYNVIP_FOUND"))))
                            + "</div></html>");
                } else {
                    vipInputPasswordField.select(0, vipInputPasswordField.getPassword().length);
                    vipInputPasswordField.requestFocusInWindow();
                    vipSetupMessageLabel.setText("<html><div style='text-align: center;'>"
                            + ("10010".equals(XposGlobal.xposlogic.xposVip.cardStatus3rd) ? bundle.getString("MESSAGE_VIPCARD_EXPIRED")
                                    : ("10001".equals(XposGlobal.xposlogic.xposVip.cardStatus3rd) ? bundle.getString("MESSAGE_VIPCARD_LOST") : bundle.getString("MESSAGE_NO_VIP_FOUND")))
                            + "</div></html>");
                }
            }
        } finally {
            _inStartVipReading = false;
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)) {
                vip2InputPasswordField.setEditable(true);
            } else {
                vipInputPasswordField.setEditable(true);
            }
        }
    }

    private void makePayment() {
        touchTime();
        if (XposGlobal.xposlogic.xposvoucherList.isEmpty()) {
            showPaymentCard(true);
        } else {
            showVoucherCard();
        }
    }

    private void cancelPayment() {
        touchTime();
        // When forceCompletePay is "N" a partial payment has already been taken, so leaving the
        // payment screen is refused.
        if ("N".equals(XposGlobal.xposlogic.xposmas.forceCompletePay)) {
            LOG.debug("Partial payment, disallow cancel pay");
            String msg = bundle.getString("MESSAGE_DISALLOW_CANCEL_PAY");
            setupMessage("action.payment", msg, true);
            return;
        }
        if (XposGlobal.xposlogic.xposvoucherList.isEmpty()) {
            showMainCard();
        } else {
            showVoucherCard();
        }
    }

    private void cancelVoucher() {
        touchTime();
        XposBussinessUtility.resetVouchers();
        syncItems(true);
        showMainCard();
    }

    private void cancelCollection() {
        touchTime();
        // A non-null partial amount means payment started from the scanning card, so the partial
        // payment is cancelled and the user returns there.
        if (_partialPaymentAmount != null) {
            XposBussinessUtility.cancelPay();
            syncItems(true);
            showScanningCard();
        } else {
            showPaymentCard(false);
        }
    }

    private void cancelAssigningVip() {
        touchTime();
        if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)) {
                // In self-service with RF cards, the reader is released before returning to the
                // welcome card.
                EpbupowerRficm.rfCardExit();
                EpbupowerRficm.rfClose();
            }
            showWelcomeCard();
        } else {
            showMainCard();
        }
    }

    private void scanStock() {
        touchTime();
        // Both flags set arms the full-screen toggle; it fires on the next scan and both flags are
        // cleared so it toggles only once per arming. This check runs before the enabled test, so
        // it works even while scanning is disabled.
        if (secrects[0] && secrects[1]) {
            toggleFullScreen();
            secrects[0] = false;
            secrects[1] = false;
        }
        if (!scanStockAction.isEnabled()) {
            return;
        }

        String smoothedInput = itemInputTextField.getText().trim();
        if (smoothedInput.isEmpty()) {
            return;
        }

        Map<String, String> mapping = XposBussinessUtility.scanning(smoothedInput);
        String resultCode = mapping.get("errCode");
        String result = mapping.get("errMsg");
        String resultType = mapping.containsKey("errType") ? mapping.get("errType") : "";

        if ("OK".equals(resultCode)) {
            // a leading newline marks a privilege user id
            if (result.startsWith("\n")) {
                itemInputTextField.setText(null);
                setPrivilegeUserId(result.substring(1));
                showFunctionCard();
            } else {
                syncItems(true);
                if ("SV".equals(resultType)) {
                    itemInfoLabel.setText("<html><div style='text-align: center;'>" + result + "</div></html>");
                }
            }
        } else {
            // An empty or null error text falls back to the generic no-match message.
            itemInfoLabel.setText("<html><div style='text-align: center;'>" + (result == null || result.length() == 0 ? bundle.getString("MESSAGE_NO_MATCH_FOUND") : result) + "</div></html>");
        }

        // Input is selected and refocused so the next scan replaces it.
        itemInputTextField.select(0, itemInputTextField.getText().length());
        itemInputTextField.requestFocusInWindow();
    }

    private void scanVIP() {
        touchTime();
        if (!scanVipAction.isEnabled()) {
            return;
        }

        String smoothedInput = vipInputTextField.getText().trim();
        if (smoothedInput.isEmpty()) {
            return;
        }

        if (XposBussinessUtility.scanningVip("vipId", smoothedInput)) {
            syncItems(true);
            vipInputTextField.setText(null);
            if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingBagCont)) {
                showBagCard();
            } else {
                showMainCard();
            }
        } else {
            vipInputTextField.select(0, vipInputTextField.getText().length());
            vipInputTextField.requestFocusInWindow();
            setupMessage("action.vip", bundle.getString("MESSAGE_NO_VIP_FOUND"), true);
        }
    }

    private void scanPayment() {
        final String smoothedInput;
        touchTime();
        if (scanPaymentAction.isEnabled() && scanningPasswordField.isEditable()) {
            smoothedInput = new String(scanningPasswordField.getPassword()).trim();
            if (smoothedInput.isEmpty()) {
                return;
            }
        } else {
            return;
        }
        
        setupMessage("action.scanning", bundle.getString("MESSAGE_EXECUTING_PAYMENT"), false);
        // The payment call runs off the event thread so the "executing payment" message can show
        // while it blocks; the outcome is applied to the UI from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Set from the worker thread and cleared in finally, so it stays true for the
                    // whole payment call even if it throws.
                    _inPayment = true;
                    // A prior partial amount takes precedence over the outstanding mustPay; the
                    // amount is rounded per the chosen method's rounding flag and type before it
                    // is charged.
                    BigDecimal receive = XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg() + "", _currentPayMethod.getRoundType().shortValue(), _partialPaymentAmount == null ? XposGlobal.xposlogic.xposmas.mustPay : _partialPaymentAmount);
                    Map<String, String> resultMap = XposBussinessUtility.execPayMoney(_currentPayMethod.getPmId(), receive, smoothedInput, null, null, null);
                    String result = resultMap.get("errCode");
                    String status = resultMap.get("payStatus");
                    LOG.debug("result: " + result);
                    LOG.debug("status: " + status);
                    if ("OK".equals(result)) {
                        // Status "F" means the bill is fully paid and the sale ends; "C" means
                        // money remains due, so items are refreshed and the payment methods shown
                        // again.
                        if ("F".equals(status)) {
                            if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
                                showCountdownCard(true);
                            } else {
                                resetOperation();
                            }
                        } else if ("C".equals(status)) {
                            syncItems(true);
                            showPaymentCard(true);
                        }
                    } else {
                        // Gateway error text is cut to at most 100 characters before display; a
                        // null message shows as empty.
                        setupMessage("action.scanning", resultMap.get("errMsg") == null ? "" : (resultMap.get("errMsg").length() < 100 ? resultMap.get("errMsg") : resultMap.get("errMsg").substring(0, 100)), true);
                    }
                } catch (Throwable throwable) {
                    LOG.error("error in payment thread", throwable);
                } finally {
                    _inPayment = false;
                    touchTime();
                }
            }
        }).start();
    }

    private void scanTextPayment() {
        final String smoothedInput;
        if (scanTextPaymentAction.isEnabled() && scanningTextInputTextField.isEditable()) {

            // A non-empty cigarette organisation id on the bill blocks voucher text payment.
            boolean isCigarette = XposGlobal.xposlogic.xposmas.cigaretteOrgId != null
                    && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0;
            if (isCigarette) {
                setupMessage("action.scanning", bundle.getString("MESSAGE_INVALID_VOUCHER_PAYMENT_CIGARETTE"), true);
                return;
            }

            smoothedInput = scanningTextInputTextField.getText().trim();
            LOG.debug("smoothedInput length: " + smoothedInput.length());
            if (smoothedInput.isEmpty()) {
                return;
            }
        } else {
            return;
        }

        setupMessage("action.scanning", bundle.getString("MESSAGE_EXECUTING_PAYMENT"), false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LOG.debug("smoothedInput length:" + smoothedInput.length());
                    Map<String, Object> rtnMapping = XposSvUtility.getSvmd5SVMapping(smoothedInput);
                    if (!"OK".equals(rtnMapping.get("errCode"))) {
                        setupMessage("action.scanning", (String) rtnMapping.get("errMsg"), true);
                        scanningTextInputTextField.select(0, scanningTextInputTextField.getText().length());
                        scanningTextInputTextField.requestFocusInWindow();
                        return;
                    }
                    // The amount charged comes from the stored-value lookup, not from what is due
                    // on the bill.
                    BigDecimal svamt = (BigDecimal) rtnMapping.get("SVAMT");

                    BigDecimal receive = XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg() + "", _currentPayMethod.getRoundType().shortValue(), svamt);
                    Map<String, String> resultMap = XposBussinessUtility.execPayMoney(_currentPayMethod.getPmId(), receive, smoothedInput, null, null, null);
                    String result = resultMap.get("errCode");
                    String status = resultMap.get("payStatus");
                    LOG.debug("result: " + result);
                    LOG.debug("status: " + status);
                    if ("OK".equals(result)) {
                        if ("F".equals(status)) {
                            resetOperation();
                        } else if ("C".equals(status)) {
                            syncItems(true);
                            showPaymentCard(true);
                        }
                    } else {
                        setupMessage("action.scanning", resultMap.get("errMsg"), true);
                    }
                } catch (Throwable throwable) {
                    LOG.error("error in payment thread", throwable);
                }
            }
        }).start();
    }

    /**
     * Walks up the parents to the enclosing JFrame; with none found nothing changes.
     */
    private void toggleFullScreen() {
        Container container = MainView.this;
        while (container != null) {
            container = container.getParent();
            if (container instanceof JFrame) {
                break;
            }
        }
        if (container instanceof JFrame) {
            JFrame frame = (JFrame) container;
            // The frame must be disposed before setUndecorated, which Swing only allows on a
            // non-displayable frame; setVisible shows it again.
            frame.dispose();
            if (frame.isUndecorated()) {
                frame.setUndecorated(false);
                frame.pack();
                frame.setLocationRelativeTo(null);
            } else {
                frame.setUndecorated(true);
                frame.setLocation(0, 0);
                frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
            }
            frame.setVisible(true);
        }
    }

    private void toggleScanningNumberPad() {
        touchTime();
        if (scanningNumberPadToggleButton.isSelected()) {
            ((CardLayout) scanningCardPanel.getLayout()).show(scanningCardPanel, "action.scanning.input");
        } else {
            ((CardLayout) scanningCardPanel.getLayout()).show(scanningCardPanel, "action.scanning.password");
        }
        syncScanning();
        // Focus returns to the password field even when the number-pad card is shown.
        scanningPasswordField.select(0, scanningPasswordField.getPassword().length);
        scanningPasswordField.requestFocusInWindow();
    }

    private void pay(ActionEvent event) {
        touchTime();
        // index stays -1 if the event source is not a button on the method panel, in which case
        // nothing happens. A null event selects the first payment method.
        int index = -1;
        if (event != null) {
            for (int i = 0; i < paymentMethodPanel.getComponentCount(); i++) {
                if (paymentMethodPanel.getComponent(i) == event.getSource()) {
                    index = i;
                    break;
                }
            }
        } else {
            index = 0;
        }
        // Button positions on the panel are assumed to line up with posPayMethods order.
        if (index >= 0 && index < XposGlobal.xposlogic.posPayMethods.size()) {
            PosPayMethod posPayMethod = XposGlobal.xposlogic.posPayMethods.get(index);
            _currentPayMethod = posPayMethod;
            if (XposConstants.ALIPAY.equals(posPayMethod.getRefType())
                    || XposConstants.WECHAT_PAY.equals(posPayMethod.getRefType())
                    || XposConstants.UPOWER_CLOUD_PAY.equals(posPayMethod.getRefType())
                    || XposConstants.MIXED_ONLIEY_PAY.equals(posPayMethod.getRefType())) {
                showScanningCard();
            } else if (XposConstants.CREDIT_CARD.equals(posPayMethod.getRefType())
                    || XposConstants.CREDIT_CARD_AE.equals(posPayMethod.getRefType())) {
                showProcessingCard();
            } else if (XposGlobal.xposlogic.xposSetting.appSettingReturnSvPmId.equals(posPayMethod.getPmId())) {
                showScanningTextCard();
            } else if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardEnable) && XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId != null && XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId.equals(posPayMethod.getPmId())) {
                showPrepaidCard(false);
            } else if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardEnable) && XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId != null && XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId.equals(posPayMethod.getPmId())) {
                showPrepaidCard(true);
            } else {
                showCollectionCard();
            }
        }
    }

    private void resetScanning() {
        touchTime();
        scanningNumberPadToggleButton.setSelected(false);
        scanningPasswordField.setText(null);
        // Clearing the partial amount makes the next scan charge the full mustPay.
        _partialPaymentAmount = null;
        syncScanning();
    }

    private void resetScanningText() {
        scanningNumberPadToggleButton.setSelected(false);
        scanningTextInputTextField.setText(null);
        _partialPaymentAmount = null;
        syncScanning();
    }

    private void resetCollection() {
        touchTime();
        collectedBillAmounts.clear();
        syncCollection();
    }

    private boolean resetPrepaid(boolean isVipCard) {
        touchTime();
        return syncPrepaid(isVipCard);
    }

    private void undoCollection() {
        touchTime();
        if (collectedBillAmounts.isEmpty()) {
            return;
        }
        // Removes only the most recently collected bill; an empty list is left unchanged.
        collectedBillAmounts.remove(collectedBillAmounts.size() - 1);
        syncCollection();
    }

    private void doneCollection(final boolean fromCollectionInput) {
        setupMessage("action.collection", bundle.getString("MESSAGE_EXECUTING_PAYMENT"), false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    _inPayment = true;
                    // The typed input amount is used when requested; otherwise the sum of
                    // collected bills is charged.
                    BigDecimal receive = fromCollectionInput ? getCollectionInput() : getCollectionTotal();
                    Map<String, String> resultMap = XposBussinessUtility.execPayMoney(_currentPayMethod.getPmId(), receive, null, null, null, null);
                    String result = resultMap.get("errCode");
                    String status = resultMap.get("payStatus");
                    LOG.debug("result: " + result);
                    LOG.debug("status: " + status);
                    if ("OK".equals(result)) {
                        if ("F".equals(status)) {
                            if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
                                showCountdownCard(true);
                            } else {
                                resetOperation();
                            }
                        } else if ("C".equals(status)) {
                            syncItems(true);
                            showPaymentCard(true);
                        }
                    } else {
                        setupMessage("action.collection", resultMap.get("errMsg") == null ? "" : (resultMap.get("errMsg").length() < 100 ? resultMap.get("errMsg") : resultMap.get("errMsg").substring(0, 100)), true);
                    }
                } catch (Throwable throwable) {
                    LOG.error("error in payment thread", throwable);
                } finally {
                    _inPayment = false;
                    touchTime();
                }
            }
        }).start();
    }
}
