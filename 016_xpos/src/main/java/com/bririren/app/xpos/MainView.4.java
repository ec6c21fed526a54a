package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.app.xpos.utl.XposBussinessUtility;
import com.bririren.app.xpos.utl.XposGlobal;
import com.bririren.app.xpos.utl.Xposvoucher;
import com.bririren.epbupower.EpbupowerRficm;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.PosTmpMas;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Main point-of-sale view: screen switching, action card builders and label
 * text setup.
 */
public class MainView extends View implements StatusListener {

    private static final Log LOG = LogFactory.getLog(MainView.class);
    private static final Character YES = 'Y';
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    private final List<PosTmpMas> posTmpMases = new ArrayList<PosTmpMas>();
    private final List<PosTmpItem> posTmpItems = new ArrayList<PosTmpItem>();
    private final SecondView secondView = new SecondView();
    private final AbstractAction backToPaymentCardAction;
    private final AbstractAction scanStockAction;
    private final AbstractAction previousPickMasPageAction;
    private final AbstractAction nextPickMasPageAction;
    private final AbstractAction previousPickItemPageAction;
    private final AbstractAction nextPickItemPageAction;
    private final AbstractAction toggleVoucherAction;
    private long _lastActionPerformedTime = System.currentTimeMillis();
    private long _lastReadVipActionPerformedTime = System.currentTimeMillis();
    private boolean _inPayment = false;
    private boolean _inStartVipUi = false;
    private boolean _inCountdownPay = false;
    private JPanel actionCardPanel;
    private JLabel bagTextLabel;
    private JLabel collectionChangeLabel;
    private JLabel collectionRemainingLabel;
    private JLabel collectionTabTitleLabel;
    private JLabel collectionTotalLabel;
    private JLabel collectionTotalReceivableLabel;
    private JLabel countdownMessageLabel;
    private JPanel countdownPanel;
    private JLabel countdownPayMessageLabel;
    private JLabel dayCloseTabTitleLabel;
    private JLabel functionTabTitleLabel;
    private JLabel holdTabTitleLabel;
    private JPanel itemCardPanel;
    private JTextField itemInputTextField;
    private JLabel numberMessageLabel;
    private JLabel numberTabTitleLabel;
    private JLabel paymentTabTitleLabel;
    private JLabel paymentTotalReceivableLabel;
    private JPanel pickItemButtonPanel;
    private JLabel pickItemMessageLabel;
    private JLabel pickItemTabTitleLabel;
    private JPanel pickMasButtonPanel;
    private JLabel pickMasMessageLabel;
    private JLabel pickMasTabTitleLabel;
    private JLabel pospayTabTitleLabel;
    private JLabel prepaidCardNoLabel;
    private JLabel prepaidDepositLabel;
    private JLabel prepaidMessageLabel;
    private JLabel prepaidPayMoneyLabel;
    private JTextField prepaidPayMoneyTextField;
    private JLabel prepaidTabTitleLabel;
    private JLabel prepaidTotalBalanceLabel;
    private JLabel prepaidTotalReceivableLabel;
    private JLabel processingBrandingLabel;
    private JLabel processingMessageLabel;
    private JProgressBar processingProgressBar;
    private JLabel processingTabTitleLabel;
    private JLabel processingTotalReceivableLabel;
    private JLabel reprintTabTitleLabel;
    private JLabel reviewMessageLabel;
    private JPanel scanningCardPanel;
    private JLabel scanningMessageLabel;
    private JToggleButton scanningNumberPadToggleButton;
    private JPasswordField scanningPasswordField;
    private JLabel scanningRemainingLabel;
    private JLabel scanningTabTitleLabel;
    private JTextField scanningTextInputTextField;
    private JLabel scanningTextMessageLabel;
    private JLabel scanningTotalLabel;
    private JLabel scanningTotalReceivableLabel;
    private JLabel totalReceivableLabel;
    private JLabel totalStkQtyLabel;
    private JPasswordField vip2InputPasswordField;
    private JLabel vip2SetupMessageLabel;
    private JPasswordField vipInputPasswordField;
    private JTextField vipInputTextField;
    private JLabel vipMessageLabel;
    private JLabel vipSetupMessageLabel;
    private JLabel vipTabTitleLabel;
    private JPanel voucherButtonPanel;
    private JLabel voucherTabTitleLabel;
    private JLabel voucherTotalReceivableLabel;
    private JPanel welcomeCardPanel;

    /**
     * Fills every label from the xpos resource bundle; a missing key throws
     * MissingResourceException. Hint messages are wrapped in centred html so they wrap across
     * lines.
     */
    private void applyTerms() {
        totalReceivableLabel.setText(bundle.getString("LABEL_TOTAL_RECEIVABLE"));
        totalStkQtyLabel.setText(bundle.getString("LABEL_TOTAL_STK_QTY"));
        voucherTotalReceivableLabel.setText(bundle.getString("LABEL_TOTAL_RECEIVABLE"));
        voucherTabTitleLabel.setText(bundle.getString("LABEL_VOUCHER_TAB_TITLE"));
        paymentTotalReceivableLabel.setText(bundle.getString("LABEL_TOTAL_RECEIVABLE"));
        paymentTabTitleLabel.setText(bundle.getString("LABEL_PAYMENT_TAB_TITLE"));
        collectionTotalReceivableLabel.setText(bundle.getString("LABEL_TOTAL_RECEIVABLE"));
        collectionTotalLabel.setText(bundle.getString("LABEL_COLLECTION_TOTAL"));
        collectionRemainingLabel.setText(bundle.getString("LABEL_COLLECTION_REMAINING"));
        collectionChangeLabel.setText(bundle.getString("LABEL_COLLECTION_CHANGE"));
        collectionTabTitleLabel.setText(bundle.getString("LABEL_COLLECTION_TAB_TITLE"));
        scanningTotalReceivableLabel.setText(bundle.getString("LABEL_TOTAL_RECEIVABLE"));
        scanningTotalLabel.setText(bundle.getString("LABEL_SCANNING_TOTAL"));
        scanningRemainingLabel.setText(bundle.getString("LABEL_SCANNING_REMAINING"));
        scanningTabTitleLabel.setText(bundle.getString("LABEL_SCANNING_TAB_TITLE"));
        processingTotalReceivableLabel.setText(bundle.getString("LABEL_TOTAL_RECEIVABLE"));
        prepaidTotalReceivableLabel.setText(bundle.getString("LABEL_PREPAID_RECEIVABLE"));
        prepaidCardNoLabel.setText(bundle.getString("LABEL_PREPAID_CARD_NO"));
        prepaidTotalBalanceLabel.setText(bundle.getString("LABEL_PREPAID_BALANCE"));
        prepaidDepositLabel.setText(bundle.getString("LABEL_PREPAID_DEPOSIT"));
        prepaidPayMoneyLabel.setText(bundle.getString("LABEL_PREPAID_PAY_MONEY"));
        processingTabTitleLabel.setText(bundle.getString("LABEL_PROCESSING_TAB_TITLE"));
        vipTabTitleLabel.setText(bundle.getString("LABEL_VIP_TAB_TITLE"));
        numberTabTitleLabel.setText(bundle.getString("LABEL_NUMBER_TAB_TITLE"));
        pickMasTabTitleLabel.setText(bundle.getString("LABEL_PICK_MAS_TAB_TITLE"));
        pickItemTabTitleLabel.setText(bundle.getString("LABEL_PICK_ITEM_TAB_TITLE"));
        functionTabTitleLabel.setText(bundle.getString("LABEL_FUNCTION_TAB_TITLE"));
        holdTabTitleLabel.setText(bundle.getString("LABEL_HOLD_TAB_TITLE"));
        reprintTabTitleLabel.setText(bundle.getString("LABEL_REPRINT_TAB_TITLE"));
        dayCloseTabTitleLabel.setText(bundle.getString("LABEL_DAY_CLOSE_TAB_TITLE"));
        pospayTabTitleLabel.setText(bundle.getString("LABEL_POSPAY_TAB_TITLE"));
        prepaidTabTitleLabel.setText(bundle.getString("LABEL_PREPAID_TAB_TITLE"));
        vipMessageLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_VIP_TAB_HINT") + "</div></html>");
        numberMessageLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_NUMBER_TAB_HINT") + "</div></html>");
        pickMasMessageLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_PICK_MAS_TAB_HINT") + "</div></html>");
        pickItemMessageLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_PICK_ITEM_TAB_HINT") + "</div></html>");
        scanningMessageLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_SCANNING_TAB_HINT") + "</div></html>");
        scanningTextMessageLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_SCANNING_TEXT_TAB_HINT") + "</div></html>");
        processingMessageLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_PROCESSING_TAB_HINT") + "</div></html>");
        reviewMessageLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_REVIEW_TAB_HINT") + "</div></html>");
        prepaidMessageLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_PREPAID_TAB_HINT") + "</div></html>");
        bagTextLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_CONFIRM_ADDING_BAG") + "</div></html>");
        // The second view carries its own total labels, so they are set here as well.
        secondView.totalReceivableLabel.setText(bundle.getString("LABEL_TOTAL_RECEIVABLE"));
        secondView.totalStkQtyLabel.setText(bundle.getString("LABEL_TOTAL_STK_QTY"));
    }

    /**
     * Cancels any pending payment first; if that returns a message, the message is shown and the
     * document is kept. Otherwise the document is cleared and the view returns to its start
     * screen.
     */
    private void resetOperation() {
        String msg = XposBussinessUtility.cancelPay();
        if (msg != null && msg.length() != 0) {
            setupMessage("action.main", msg, true);
        } else {
            XposBussinessUtility.clearPosDocument();
            syncItems(true);
            itemInputTextField.setText(null);
            // Self-service mode returns to the welcome screen, while staffed mode returns straight
            // to the operation screen.
            if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
                showWelcomeCard();
            } else {
                showOperationCard();
            }
        }
    }

    private void touchTime() {
        _lastActionPerformedTime = System.currentTimeMillis();
    }

    /**
     * A successful payment shows the pay countdown starting at 6; any other case shows the option
     * countdown starting at 10. The flag records which countdown is running.
     */
    private void showCountdownCard(boolean paySuccess) {
        if (paySuccess) {
            ((CardLayout) getLayout()).show(this, "countdown");
            ((CardLayout) countdownPanel.getLayout()).show(countdownPanel, "countdown.pay2");
            countdownPayMessageLabel.setText(Integer.toString(6));
            _inCountdownPay = true;
        } else {
            ((CardLayout) getLayout()).show(this, "countdown");
            ((CardLayout) countdownPanel.getLayout()).show(countdownPanel, "countdown.opt");
            countdownMessageLabel.setText(Integer.toString(10));
            _inCountdownPay = false;
        }
    }

    private void showOperationCard() {
        ((CardLayout) getLayout()).show(this, "operation");
        showMainCard();
    }

    private void showWelcomeCard() {
        _inStartVipUi = false;
        ((CardLayout) getLayout()).show(this, "welcome");
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingStartVip)) {
            ((CardLayout) welcomeCardPanel.getLayout()).show(welcomeCardPanel, "welcome.advanced");
        } else {
            ((CardLayout) welcomeCardPanel.getLayout()).show(welcomeCardPanel, "welcome.normal");
        }
    }

    /**
     * With the RF card setting on, the card-reader input is shown, its read timer is reset, and
     * the reader on COM2 is opened. Otherwise the typed VIP input is shown. Fields are cleared
     * each time so earlier input is never reused.
     */
    private void showVipSetupCard() {
        ((CardLayout) getLayout()).show(this, "welcome");
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)) {
            ((CardLayout) welcomeCardPanel.getLayout()).show(welcomeCardPanel, "welcome.vipcard");
            vip2InputPasswordField.requestFocusInWindow();
            vip2InputPasswordField.setText(null);
            vip2SetupMessageLabel.setText(null);
            _lastReadVipActionPerformedTime = System.currentTimeMillis();
            EpbupowerRficm.rfOpen("COM2");
        } else {
            ((CardLayout) welcomeCardPanel.getLayout()).show(welcomeCardPanel, "welcome.vip");
            vipInputPasswordField.requestFocusInWindow();
            vipInputPasswordField.setText(null);
            vipSetupMessageLabel.setText(null);
        }
        // Set last, after the setup card is shown; showWelcomeCard and showMainCard clear it
        // again.
        _inStartVipUi = true;
    }

    /**
     * Returns to the running item list and main actions: the idle timer is reset, scanning is
     * re-enabled, the item input is re-shown, and any privilege user granted for an earlier action
     * is dropped.
     */
    private void showMainCard() {
        _inStartVipUi = false;
        touchTime();
        ((CardLayout) itemCardPanel.getLayout()).show(itemCardPanel, "item.running");
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.main");
        scanStockAction.setEnabled(true);
        itemInputTextField.setVisible(true);
        // The existing text is selected so the next scan replaces it instead of appending to it.
        itemInputTextField.select(0, itemInputTextField.getText().length());
        itemInputTextField.requestFocusInWindow();
        setPrivilegeUserId(null);
    }

    private void showNumberCard() {
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.number");
        itemInputTextField.setText(null);
        itemInputTextField.select(0, itemInputTextField.getText().length());
        itemInputTextField.requestFocusInWindow();
    }

    private void showBagCard() {
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.bag");
    }

    /**
     * Scanning is disabled and the item input is hidden while the VIP card is shown; showMainCard
     * restores both.
     */
    private void showVipCard() {
        scanStockAction.setEnabled(false);
        itemInputTextField.setVisible(false);
        vipInputTextField.setText(null);
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.vip");
        vipInputTextField.select(0, vipInputTextField.getText().length());
        vipInputTextField.requestFocusInWindow();
    }

    private void showPickMasCard(boolean drillingIn) {
        scanStockAction.setEnabled(false);
        itemInputTextField.setVisible(false);
        // Drilling in reloads the groups from the business layer; returning from the item card
        // reuses the list already loaded.
        if (drillingIn) {
            posTmpMases.clear();
            posTmpMases.addAll(XposBussinessUtility.getQuickPickMas());
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingHotPickGrp)) {
                // Group paging restarts at page 0 on every fresh load.
                assemblePickMasButtonPanel(0);
                ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.pickmas");
            } else {
                // Without group selection, the item card shows the items of every group together.
                showPickItemCard(null);
            }
        } else {
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingHotPickGrp)) {
                ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.pickmas");
            } else {
                // Going back without group selection skips the group card and returns to the main
                // card.
                showMainCard();
            }
        }
    }

    private void assemblePickMasButtonPanel(int pageIndex) {
        pickMasButtonPanel.removeAll();
        // Each page holds exactly eight slots; for example, page 1 shows entries 8 to 15. Unused
        // slots get empty labels so the grid keeps its shape on the last page.
        for (int i = pageIndex * 8; i < (pageIndex + 1) * 8; i++) {
            if (i < posTmpMases.size()) {
                PosTmpMas posTmpMas = posTmpMases.get(i);
                pickMasButtonPanel.add(new JButton(new PickCategoryAction(posTmpMas)));
            } else {
                pickMasButtonPanel.add(new JLabel());
            }
        }
        applyStyles(pickMasButtonPanel);
        previousPickMasPageAction.setEnabled(pageIndex >= 1);
        // Next is enabled only while entries remain beyond this page; with 16 entries, page 1
        // gives 16 < 16, which is false, so next is disabled.
        nextPickMasPageAction.setEnabled((pageIndex + 1) * 8 < posTmpMases.size());
    }

    private void showPickItemCard(PosTmpMas posTmpMas) {
        // Cleared first so items from an earlier pick do not carry over; a null group means
        // collect items from every loaded group, in group order.
        posTmpItems.clear();
        if (posTmpMas != null) {
            posTmpItems.addAll(XposBussinessUtility.getQuickPickItems(posTmpMas.getTmpId()));
        } else {
            for (PosTmpMas aPosTmpMas : posTmpMases) {
                posTmpItems.addAll(XposBussinessUtility.getQuickPickItems(aPosTmpMas.getTmpId()));
            }
        }
        assemblePickItemButtonPanel(0);
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.pickitem");
    }

    private void assemblePickItemButtonPanel(int pageIndex) {
        pickItemButtonPanel.removeAll();
        // Same eight-slot paging as the group panel, with blank labels padding the last page.
        for (int i = pageIndex * 8; i < (pageIndex + 1) * 8; i++) {
            if (i < posTmpItems.size()) {
                PosTmpItem posTmpItem = posTmpItems.get(i);
                pickItemButtonPanel.add(new JButton(new PickItemAction(posTmpItem)));
            } else {
                pickItemButtonPanel.add(new JLabel());
            }
        }
        applyStyles(pickItemButtonPanel);
        previousPickItemPageAction.setEnabled(pageIndex >= 1);
        // With 9 items, page 0 gives 8 < 9, so next is enabled; on page 1, 16 < 9 is false.
        nextPickItemPageAction.setEnabled((pageIndex + 1) * 8 < posTmpItems.size());
    }

    private void showVoucherCard() {
        scanStockAction.setEnabled(false);
        itemInputTextField.setVisible(false);
        // Vouchers are refreshed before the buttons are built, so each button's enabled and
        // selected state reflects the current document.
        XposBussinessUtility.updateVouchers();
        voucherButtonPanel.removeAll();
        // Only the first eight vouchers in the global list are shown, and later ones have no
        // button; blank labels fill the unused slots.
        for (int i = 0; i < 8; i++) {
            if (i < XposGlobal.xposlogic.xposvoucherList.size()) {
                Xposvoucher voucher = XposGlobal.xposlogic.xposvoucherList.get(i);
                JToggleButton toggleButton = new JToggleButton(toggleVoucherAction);
                String name = voucher.structXposvoucher.name;
                toggleButton.setText("<html>" + name + "</html>");
                toggleButton.setEnabled(voucher.structXposvoucher.enabled);
                toggleButton.setSelected(voucher.structXposvoucher.used);
                voucherButtonPanel.add(toggleButton);
            } else {
                voucherButtonPanel.add(new JLabel());
            }
        }
        applyStyles(voucherButtonPanel);
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.voucher");
    }

    private void showPaymentCard(boolean drillingIn) {
        scanStockAction.setEnabled(false);
        itemInputTextField.setVisible(false);
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.payment");
        // With a single pay method there is no choice to offer: drilling in pays at once, and
        // returning from a later step cancels the payment instead of stopping on this card.
        if (XposGlobal.xposlogic.posPayMethods.size() == 1) {
            if (drillingIn) {
                pay(null);
            } else {
                cancelPayment();
            }
        }
    }

    /**
     * Scanning state is reset before the password sub-card is shown, so each entry starts empty.
     */
    private void showScanningCard() {
        resetScanning();
        ((CardLayout) scanningCardPanel.getLayout()).show(scanningCardPanel, "action.scanning.password");
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.scanning");
        scanningPasswordField.select(0, scanningPasswordField.getPassword().length);
        scanningPasswordField.requestFocusInWindow();
    }

    private void showScanningTextCard() {
        resetScanningText();
        // The number-pad toggle is hidden in text-input mode.
        scanningNumberPadToggleButton.setVisible(false);
        ((CardLayout) scanningCardPanel.getLayout()).show(scanningCardPanel, "action.scanning.text");
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.scanning");
        scanningTextInputTextField.select(0, scanningTextInputTextField.getText().length());
        scanningTextInputTextField.requestFocusInWindow();
    }

    private void showProcessingCard() {
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.processing");
        processingBrandingLabel.setIcon(getUnionpayIcon());
        // Payment runs on a worker thread so the card stays responsive; the back action is
        // disabled until the thread finishes, and the finally block always re-enables it and
        // resets the idle timer, even when scanPayment throws.
        new Thread(new Runnable() {

            public void run() {
                try {
                    _inPayment = true;
                    processingProgressBar.setIndeterminate(true);
                    backToPaymentCardAction.setEnabled(false);
                    // The password field is given a placeholder character while the payment is
                    // processed.
                    scanningPasswordField.setText("-");
                    scanPayment();
                } catch (Throwable throwable) {
                    LOG.error("error processing credit card", throwable);
                } finally {
                    // Cleared in finally so a failed payment never leaves the view stuck in the
                    // in-payment state.
                    _inPayment = false;
                    processingProgressBar.setIndeterminate(false);
                    backToPaymentCardAction.setEnabled(true);
                    touchTime();
                }
            }
        }).start();
    }

    /**
     * Earlier collection input is cleared so amounts from the last visit do not remain.
     */
    private void showCollectionCard() {
        clearCollectionInput();
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.collection");
    }

    /**
     * If resetPrepaid reports failure, the current card is left unchanged.
     */
    private void showPrepaidCard(boolean isVipCard) {
        boolean done = resetPrepaid(isVipCard);
        if (!done) {
            return;
        }
        ((CardLayout) actionCardPanel.getLayout()).show(actionCardPanel, "action.prepaid");
        prepaidPayMoneyTextField.requestFocusInWindow();
    }

    /**
     * Button action for one quick-pick group; its label is the group name wrapped in html so long
     * names can wrap inside the button.
     */
    private class PickCategoryAction extends AbstractAction {

        private final PosTmpMas posTmpMas;

        public PickCategoryAction(PosTmpMas posTmpMas) {
            super("<html>" + posTmpMas.getName() + "</html>");
            this.posTmpMas = posTmpMas;
        }

        public void actionPerformed(ActionEvent e) {
            showPickItemCard(posTmpMas);
        }
    }

    /**
     * Button action for one quick-pick item; clicking adds the item to the current document and
     * refreshes the item list.
     */
    private class PickItemAction extends AbstractAction {

        private final PosTmpItem posTmpItem;

        public PickItemAction(PosTmpItem posTmpItem) {
            super("<html>" + posTmpItem.getName() + "</html>");
            this.posTmpItem = posTmpItem;
        }

        public void actionPerformed(ActionEvent e) {
            XposBussinessUtility.addQuickPickItem(posTmpItem);
            syncItems(true);
        }
    }
}
