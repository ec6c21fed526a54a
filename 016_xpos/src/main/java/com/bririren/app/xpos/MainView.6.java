package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.app.xpos.utl.XposBussinessUtility;
import com.bririren.app.xpos.utl.XposCommonUtility;
import com.bririren.app.xpos.utl.XposDocumentUtility;
import com.bririren.app.xpos.utl.XposGlobal;
import com.bririren.app.xpos.utl.Xposvoucher;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.pst.entity.Pospay;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;

public class MainView extends View implements StatusListener {

    private final static Log LOG = LogFactory.getLog(MainView.class);
    private final static Character YES = 'Y';
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl()); // NOI18N
    private final Map<Action, Boolean> functionConfirmationMap = new HashMap<>();
    private final List<PosmasHold> posmasHolds = new ArrayList<>();
    private final List<PoslineHold> poslineHolds = new ArrayList<>();
    private final List<PosDayCloseAmt> posDayCloseAmts = new ArrayList<>();
    private final List<Pospay> pospays = new ArrayList<>();
    private final boolean[] secrects = new boolean[2];
    //
    private final AbstractAction cancelOperationAction;
    private final AbstractAction deleteItemAction;
    private final AbstractAction holdAction;
    private final AbstractAction openDrawerAction;
    private final AbstractAction executeDayCloseAction;
    private final AbstractAction recoverHeldAction;
    private final AbstractAction reprintDocumentAction;
    private final AbstractAction dismissMessageAction;
    private final AbstractAction executePayWithPrepaidAction;
    //
    private final ListSelectionModel itemSelectionModel;
    private final ListSelectionModel holdmasSelectionModel;
    private final AbstractTableModel amountTableModel;
    private final AbstractTableModel pospayTableModel;
    //
    private boolean _inPayment = false;
    private PosPayMethod _currentPayMethod;
    private BigDecimal _partialPaymentAmount;
    private BigDecimal _prePaidCardDeposit;
    //

    private void execPayWithPrepaidCard() {
        touchTime();
        Action action = this.executePayWithPrepaidAction;
        Boolean confirmed = functionConfirmationMap.get(action);
        //
        //// Get information from GUI
        final BigDecimal deposit = this.getPrepaidCardDeposit();
        final BigDecimal balance = this.getPrepaidCardBalance();
        final BigDecimal payMoney = this.getPrepaidPayMoney();
        //
        // Validate Money Input
        //// Check Amount for deposit
        if (payMoney.compareTo(ZERO) <= 0 || payMoney.compareTo(XposGlobal.xposlogic.xposmas.mustPay) > 0) {
            this.setupMessage("action.prepaid", bundle.getString("MESSAGE_PREPAID_INVLIAD_NUMBER"), true);
            prepaidPayMoneyTextField.requestFocusInWindow();
            return;
        }
        //// Check Amount
        if (payMoney.compareTo(balance) > 0 && payMoney.compareTo(balance.add(deposit)) != 0) {
            this.setupMessage("action.prepaid", bundle.getString("MESSAGE_PREPAID_INVLIAD_NUMBER"), true);
            prepaidPayMoneyTextField.requestFocusInWindow();
            return;
        }
        //
        //// Confirm recycle of prepaid
        if (deposit.compareTo(BigDecimal.ZERO) > 0 //
                && payMoney.compareTo(deposit.add(balance)) == 0) {
            if (confirmed == null) {
                setupConfirmation(action, bundle.getString("MESSAGE_CONFIRM_RECYCLE_PREPAID"));
                this._prePaidCardDeposit = null;
            } else { //DO CONFIRM
                // If the prompt is accepted, the deposit is recycled into the payment. If it is
                // declined, the payment goes ahead with a deposit of zero.
                if (confirmed == true) {
                    this._prePaidCardDeposit = this.getPrepaidCardDeposit();
                } else {
                    this._prePaidCardDeposit = BigDecimal.ZERO;
                }
            }
        } else {
            this._prePaidCardDeposit = BigDecimal.ZERO;
        }
        //
        //// Execute Prepaid in another Thread
        if (this._prePaidCardDeposit != null) {
            this.setupMessage("action.prepaid", bundle.getString("MESSAGE_EXECUTING_PAYMENT"), false);
            // The card payment runs off the calling thread. _inPayment marks that it is in
            // progress and is cleared in finally whatever the outcome.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        _inPayment = true;
                        //
                        String cardNo = prepaidCardNoValueLabel.getText();
                        BigDecimal balance = getPrepaidCardBalance();
                        BigDecimal inputPayMoney = getPrepaidPayMoney();
                        BigDecimal deposit = _prePaidCardDeposit;
                        XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg()+"", _currentPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
                        BigDecimal payMoney = inputPayMoney;
                        //
                        BigDecimal cutCardBalance = payMoney.subtract(deposit);
                        BigDecimal cutcardDeposit = deposit;
                        BigDecimal cardBalance = balance;
                        LOG.debug("----payMoney:" + payMoney);
                        LOG.debug("----cutCardBalance:" + cutCardBalance);
                        LOG.debug("----cutCardDeposit:" + cutcardDeposit);
                        LOG.debug("----cardBalance:" + cardBalance);
                        Map<String, String> execPayMap = XposBussinessUtility.execPayMoney(
                                _currentPayMethod.getPmId(),
                                payMoney,
                                cardNo,
                                cutCardBalance,
                                cutcardDeposit,
                                cardBalance
                        );
                        String result = execPayMap.get("errCode");
                        String status = execPayMap.get("payStatus");
                        LOG.debug("result: " + result);
                        LOG.debug("status: " + status);
                        // Status "F" means the document is fully paid and the sale ends:
                        // self-service tills show the countdown card, others reset. Status "C"
                        // means money is still owed, so the items are synced and the payment card
                        // is shown again.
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
                            // The error message is cut to at most 100 characters so it fits the
                            // message card. A null message is shown as empty text.
                            setupMessage(
                                    "action.prepaid",
                                    (execPayMap.get("errMsg") == null ? "" : //
                                    (execPayMap.get("errMsg").length() < 100 ? execPayMap.get("errMsg") : execPayMap.get("errMsg").substring(0, 100))),
                                    true
                            );
                        }
                    } catch (Throwable t) {
                        LOG.error("error in payment thread", t);
                    } finally {
                        _inPayment = false;
                        touchTime();
                    }
                }
            });
            thread.start();
        }
    }

    private void deleteCollectionInput() {
        touchTime();
        String text;
        text = collectionTotalValueLabel.getText();
        // Removes the last typed character. Emptying the text resets it to "0" rather than leaving
        // a blank total.
        if (!text.isEmpty()) {
            collectionTotalValueLabel.setText(text.substring(0, text.length() - 1));
        }
        text = collectionTotalValueLabel.getText();
        if (text.isEmpty()) {
            clearCollectionInput();
        } else {
            syncCollectionInput();
        }
    }

    private void clearCollectionInput() {
        touchTime();
        collectionTotalValueLabel.setText("0");
        syncCollectionInput();
    }

    private void toggleVoucher(ActionEvent event) {
        touchTime();

        int index = -1;
        // The voucher is found by the position of the clicked button inside the panel. Button i
        // stands for entry i of xposvoucherList.
        for (int i = 0; i < voucherButtonPanel.getComponentCount(); i++) {
            if (voucherButtonPanel.getComponent(i) == event.getSource()) {
                index = i;
                break;
            }
        }
        // Clicks from a component not in the panel, or from a button with no matching voucher, are
        // ignored.
        if (index < 0 //
                || index >= XposGlobal.xposlogic.xposvoucherList.size()) {
            return;
        }

        JToggleButton targetToggleButton = (JToggleButton) voucherButtonPanel.getComponent(index);
        Xposvoucher targetVoucher = XposGlobal.xposlogic.xposvoucherList.get(index);

        if (targetToggleButton.isSelected()) {
            System.out.println("use");
            XposBussinessUtility.useVoucher(targetVoucher.structXposvoucher.svId);
        } else {
            System.out.println("remove");
            XposBussinessUtility.removeVoucher(targetVoucher.structXposvoucher.svId);
        }

        // After using or removing a voucher, every other voucher's enabled and used state may
        // change. The first eight buttons are refreshed from the list.
        for (int i = 0; i < 8; i++) {
            if (i < XposGlobal.xposlogic.xposvoucherList.size()) {
                Xposvoucher voucher = XposGlobal.xposlogic.xposvoucherList.get(i);

                JToggleButton toggleButton = (JToggleButton) voucherButtonPanel.getComponent(i);
                toggleButton.setEnabled(voucher.structXposvoucher.enabled);
                toggleButton.setSelected(voucher.structXposvoucher.used);

            }
        }

        syncItems(true);
    }

    private void confirmScanningInput() {
        touchTime();
        //
        //// Get information from GUI
        final BigDecimal figure = new BigDecimal(scanningInputTextField.getText());
        if (figure.compareTo(BigDecimal.ZERO) == 0 //
                || figure.compareTo(XposGlobal.xposlogic.xposmas.mustPay) > 0) {
            return;
        }
        //// Part payment
        _partialPaymentAmount = figure;

        // Cancel scanning
        scanningNumberPadToggleButton.setSelected(false);
        toggleScanningNumberPad();
    }

    private void cancelScanningInput() {
        touchTime();

        // Cancelling drops any partial amount, so the full amount owed applies.
        _partialPaymentAmount = null;

        // Cancel scanning
        scanningNumberPadToggleButton.setSelected(false);
        toggleScanningNumberPad();
    }

    private void deleteScanningInput() {
        touchTime();
        //
        String text = scanningInputTextField.getText();
        if (!text.isEmpty()) {
            scanningInputTextField.setText(text.substring(0, text.length() - 1));
        }
        // Deleting the last digit puts "0" back in the field.
        if (scanningInputTextField.getText().isEmpty()) {
            clearScanningInput();
        }
    }

    private void clearScanningInput() {
        touchTime();

        scanningInputTextField.setText("0");
    }

    private void deleteVipInput() {
        touchTime();
        //
        String text = vipInputTextField.getText();
        vipInputTextField.setCaretPosition(text.length());
        if (!text.isEmpty()) {
            vipInputTextField.setText(text.substring(0, text.length() - 1));
        }
    }

    private void clearVipInput() {
        touchTime();

        vipInputTextField.setText("");
    }

    private void readVipInput() {
        touchTime();
        // Card reading is skipped on self-service tills.
        if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
            return;
        }
        vipInputTextField.setText("");
        Map<String, Object> cardInfoMapping = XposCommonUtility.getCardInfo();
        if (!"OK".equals(cardInfoMapping.get("errCode"))) {
            setupMessage("action.vip", (String) cardInfoMapping.get("errMsg"), true);
            return;
        }
        String cardNo = (String) cardInfoMapping.get("cardCode");
        //
        if (XposCommonUtility.isPrepaidCard(cardNo)) {

            return;
        }
        if (XposBussinessUtility.scanningVip("cardNum", cardNo)) {
            syncItems(true);
            vipInputTextField.setText(null);
            showMainCard();
        }
    }

    private void deleteItemInput() {
        touchTime();

        String text;
        // Hidden key sequence state. clearItemInput sets secrects[0] only when the cleared input
        // was exactly "789". Each delete flips secrects[1] while secrects[0] holds, and
        // secrects[0] is dropped whenever secrects[1] ends up false. So only alternate deletes
        // keep the sequence alive.
        secrects[1] = secrects[0] & !secrects[1];
        if (!(secrects[1])) {
            secrects[0] = false;
        }

        text = itemInputTextField.getText();
        itemInputTextField.setCaretPosition(text.length());

        if (!text.isEmpty()) {
            itemInputTextField.setText(text.substring(0, text.length() - 1));
        }
    }

    private void clearItemInput() {
        touchTime();
        // Clearing arms the first flag only when the text being cleared is "789". The second flag
        // always restarts at false.
        secrects[0] = itemInputTextField.getText().equals("789");
        secrects[1] = false;
        itemInputTextField.setText("");
    }

    private void clearFunctionInput() {
        touchTime();
        functionInputTextField.setText("0");
    }
    

    private void changeQuantity() {
        touchTime();

        // A zero quantity, or having no row selected, does nothing. The selected row is
        // re-selected after the items are synced.
        BigDecimal qty = getFunctionInput();
        if (BigDecimal.ZERO.equals(qty)) {
            return;
        }
        if (itemSelectionModel.isSelectionEmpty()) {
            return;
        }
        int index = itemSelectionModel.getMinSelectionIndex();
        XposBussinessUtility.changeQty(qty, index);
        syncItems(false);
        itemSelectionModel.setSelectionInterval(index, index);
        clearFunctionInput();
    }

    private void changePrice() {
        touchTime();

        BigDecimal price = getFunctionInput();
        if (BigDecimal.ZERO.equals(price)) {
            return;
        }
        if (itemSelectionModel.isSelectionEmpty()) {
            return;
        }
        int index = itemSelectionModel.getMinSelectionIndex();
        Map<String, String> resultMap = XposBussinessUtility.changePrice(price, index, null);
        String result = resultMap.get("errCode");
        String msg = resultMap.get("errMsg");
        // A rejected price change shows the utility's message and leaves the input untouched.
        if (!"OK".equals(result)) {
            setupMessage("action.function", msg, true);
            return;
        }
        syncItems(false);
        itemSelectionModel.setSelectionInterval(index, index);
        clearFunctionInput();
    }

    private void changeDiscount() {
        touchTime();

        BigDecimal discount = getFunctionInput();
        if (itemSelectionModel.isSelectionEmpty()) {
            return;
        }

        int index = itemSelectionModel.getMinSelectionIndex();
        XposBussinessUtility.changeDisc(discount, index, null);
        syncItems(false);
        itemSelectionModel.setSelectionInterval(index, index);
        clearFunctionInput();
    }

    private void deleteItem() {
        touchTime();

        int minSelectionIndex;
        if (itemSelectionModel.isSelectionEmpty()) {
            return;
        }
        Action action = this.deleteItemAction;
        Boolean confirmed = functionConfirmationMap.get(action);
        if (confirmed == null) {
            setupConfirmation(action, bundle.getString("MESSAGE_CONFIRM_DELETING_ITEM"));
        } else if (confirmed) {
            minSelectionIndex = itemSelectionModel.getMinSelectionIndex();
            String result = XposBussinessUtility.delete(minSelectionIndex);

            // An empty or null result means the row was deleted. Any other text is the error shown
            // to the user.
            if (result == null || result.length() == 0) {
                syncItems(false);
                itemSelectionModel.clearSelection();
                clearFunctionInput();
            } else {
                setupMessage("action.function", result, true);
            }
        }
    }

    private void hold() {
        touchTime();

        // With an empty basket the hold button opens the list of held documents for recovery.
        // Otherwise it holds the current items after confirmation.
        if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
            // recover
            posmasHolds.clear();
            poslineHolds.clear();
            posmasHolds.addAll(XposDocumentUtility.getPosmasHoldList());
            syncHoldmas();
            showHoldCard();
        } else {
            // hold
            Action action = this.holdAction;
            Boolean confirmed = functionConfirmationMap.get(action);
            if (confirmed == null) {
                setupConfirmation(action, bundle.getString("MESSAGE_CONFIRM_HOLDING_ITEMS"));
            } else if (confirmed) {
                XposBussinessUtility.hold();
                syncItems(true);
                showMainCard();
            }
        }
    }

    private void recoverHeld() {
        touchTime();

        int minSelectionIndex;
        if (holdmasSelectionModel.isSelectionEmpty()) {
            return;
        }
        Action action = this.recoverHeldAction;
        Boolean confirmed = functionConfirmationMap.get(action);
        if (confirmed == null) {
            setupConfirmation(action, bundle.getString("MESSAGE_CONFIRM_RECOVERING_HELD_ITEMS"));
        } else if (confirmed) {
            minSelectionIndex = holdmasSelectionModel.getMinSelectionIndex();
            // The selected row index maps directly to posmasHolds, which syncHoldmas displays.
            PosmasHold posmasHold = posmasHolds.get(minSelectionIndex);
            XposBussinessUtility.undoHold(posmasHold.getDocId());
            syncItems(true);
            showMainCard();
        }
    }

    private void reprint() {
        touchTime();

        posmasHolds.clear();
        poslineHolds.clear();
        List<Posmas> posmases = XposDocumentUtility.getPosmasReprintList();
        // Reprintable documents are copied into PosmasHold objects so the same held-document list
        // and selection model can show them.
        for (Posmas posmas : posmases) {
            PosmasHold posmasHold = new PosmasHold();
            BeanUtils.copyProperties(posmas, posmasHold);
            posmasHolds.add(posmasHold);
        }
        if (posmases != null && !posmases.isEmpty()) {
            posmases.clear();
        }
        syncHoldmas();
        showReprintCard();
    }

    private void reprintDocument() {
        touchTime();

        int minSelectionIndex;
        if (holdmasSelectionModel.isSelectionEmpty()) {
            return;
        }
        Action action = this.reprintDocumentAction;
        Boolean confirmed = functionConfirmationMap.get(action);
        if (confirmed == null) {
            setupConfirmation(action, bundle.getString("MESSAGE_CONFIRM_REPRINTING_DOCUMENT"));
        } else if (confirmed) {
            minSelectionIndex = holdmasSelectionModel.getMinSelectionIndex();
            PosmasHold posmasHold = posmasHolds.get(minSelectionIndex);
            XposBussinessUtility.reprint(posmasHold.getLocId(), posmasHold.getDocId());
            syncItems(true);
            showMainCard();
        }
    }

    private void openDrawer() {
        touchTime();

        Action action = this.openDrawerAction;
        Boolean confirmed = functionConfirmationMap.get(action);
        if (confirmed == null) {
            setupConfirmation(action, bundle.getString("MESSAGE_CONFIRM_OPENING_DRAWER"));
        } else if (confirmed) {
            XposBussinessUtility.openDrawser();
        }
    }

    private void dayClose() {
        touchTime();
        BigDecimal masRecKey = XposBussinessUtility.preparePosdayendDocument();
        // The day-end document key is stored on the action itself, so executeDayClose can read it
        // back after the confirmation step has re-run the action.
        executeDayCloseAction.putValue("LongDescription", masRecKey);
        posDayCloseAmts.clear();
        posDayCloseAmts.addAll(XposDocumentUtility.getPosDayCloseAmtList(masRecKey));
        amountTableModel.fireTableDataChanged();
        //
        BigDecimal sum = BigDecimal.ZERO;
        for (PosDayCloseAmt posDayCloseAmt : posDayCloseAmts) {
            // The label shows the sum of the system amounts of all day-close rows. It is zero when
            // there are no rows.
            sum = sum.add(posDayCloseAmt.getSystemAmt());
        }
        dayCloseSumLabel.setText("<html><div style='text-align: center;'>"
                + getAmountFormat().format(sum) + "</div></html>");
        //
        showDayCloseCard();
    }

    private void executeDayClose() {
        touchTime();

        Action action = this.executeDayCloseAction;
        Boolean confirmed = functionConfirmationMap.get(action);
        if (confirmed == null) {
            setupConfirmation(action, bundle.getString("MESSAGE_CONFIRM_DAY_CLOSE"));
        } else if (confirmed) {
            BigDecimal masRecKey = (BigDecimal) executeDayCloseAction.getValue("LongDescription");
            XposBussinessUtility.createPosdayendDocument(masRecKey);
            syncItems(true);
            showMainCard();
        }
    }

    private void cancelOperation() {
        touchTime();

        Action action = this.cancelOperationAction;
        Boolean confirmed = functionConfirmationMap.get(action);
        if (confirmed == null) {
            setupConfirmation(action, bundle.getString("MESSAGE_CONFIRM_CANCELING_OPERATION"));
        } else if (confirmed) {
            resetOperation();
        }
    }

    private void confirmFunction() {
        touchTime();

        if (functionConfirmationMap.isEmpty()) {
            return;
        }
        // The map holds at most one entry, because setupConfirmation clears it first. That entry
        // is the action waiting for confirmation. It is marked true and run again, so its
        // confirmed branch executes, and then the map is emptied.
        Action action = (Action) functionConfirmationMap.keySet().iterator().next();
        functionConfirmationMap.put(action, true);
        this.showFunctionCard();
        action.actionPerformed(null);
        functionConfirmationMap.clear();
    }

    private void cancelFunction() {
        touchTime();

        if (functionConfirmationMap.isEmpty()) {
            return;
        }
        Action action = (Action) functionConfirmationMap.keySet().iterator().next();
        // Only the prepaid payment treats "no" as an answer: it runs again with false, so it pays
        // without recycling the deposit. Every other action is simply abandoned.
        if (this.executePayWithPrepaidAction.equals(action)) {
            functionConfirmationMap.put(action, false);
            this.showFunctionCard();
            action.actionPerformed(null);
            functionConfirmationMap.clear();
        } else {
            functionConfirmationMap.clear();
            showMainCard();
        }
    }

    private void dismissMessage() {
        touchTime();

        String originActionCardName = dismissMessageButton.getActionCommand();
        ((CardLayout) this.actionCardPanel.getLayout()).show(this.actionCardPanel, originActionCardName);
    }

    /**
     * The bag SKU is scanned only when add is true. The main card is shown in both cases.
     */
    private void addBag(boolean add) {
        if (add) {
            touchTime();
            Map<String, String> mapping = XposBussinessUtility.scanning(XposGlobal.xposlogic.xposSetting.appSettingBagSku);
            String resultCode = mapping.get("errCode");
            String result = mapping.get("errMsg");
            LOG.debug("result: " + result);
            if ("OK".equals(resultCode)) {
                syncItems(true);
            } else {
                itemInfoLabel.setText("<html><div style='text-align: center;'>"
                        + bundle.getString("MESSAGE_NO_MATCH_FOUND") + "</div></html>");
            }
        }
        showMainCard();
    }

    private void pospayBackToPaymentCard() {
        touchTime();

        showPaymentCard(false);
    }

    private void prepaidBackToPaymentCard() {
        touchTime();

        showPaymentCard(false);
    }

    private void showPospay() {
        pospays.clear();
        //
        int size = XposGlobal.xposlogic.xpospayList.size();
        // When nothing has been paid, the list stays empty and the pospay card is not shown.
        if (size == 0) {
            return;
        }
        List<Pospay> entities = XposCommonUtility.getPospayList();
        pospays.addAll(entities);
        pospayTableModel.fireTableDataChanged();
        //
        BigDecimal sum = BigDecimal.ZERO;
        for (Pospay xPospay : pospays) {
            sum = sum.add(xPospay.getPayMoney());
        }
        pospaySumLabel.setText("<html><div style='text-align: center;'>"
                + getAmountFormat().format(sum) + "</div></html>");
        //
        showPospayCard();
    }

    private void extendTime() {
        touchTime();

        this.showOperationCard();
    }

    /**
     * Storing the action with a null value marks it as waiting for an answer. The action methods
     * read null as "show the prompt" and true as "go ahead".
     */
    private void setupConfirmation(Action action, String message) {
        functionConfirmationMap.clear();
        functionConfirmationMap.put(action, null);
        confirmationTextLabel.setText("<html>" + message + "</html>");
        ((CardLayout) this.actionCardPanel.getLayout()).show(this.actionCardPanel, "action.confirmation");
    }

    private void setupMessage(String originActionCardName, String message, boolean dismissAllowed) {
        // The card to return to is kept as the dismiss button's action command, and dismissMessage
        // reads it back from there.
        dismissMessageButton.setActionCommand(originActionCardName);
        messageTextLabel.setText("<html>" + message + "</html>");
        dismissMessageAction.setEnabled(dismissAllowed);
        dismissMessageButton.setVisible(dismissAllowed);
        ((CardLayout) this.actionCardPanel.getLayout()).show(this.actionCardPanel, "action.message");
    }

    private JPanel actionCardPanel;
    private JLabel collectionTotalValueLabel;
    private JLabel confirmationTextLabel;
    private JLabel dayCloseSumLabel;
    private JButton dismissMessageButton;
    private JTextField functionInputTextField;
    private JLabel itemInfoLabel;
    private JTextField itemInputTextField;
    private JLabel messageTextLabel;
    private JLabel pospaySumLabel;
    private JLabel prepaidCardNoValueLabel;
    private JTextField prepaidPayMoneyTextField;
    private JTextField scanningInputTextField;
    private JToggleButton scanningNumberPadToggleButton;
    private JTextField vipInputTextField;
    private JPanel voucherButtonPanel;
}
