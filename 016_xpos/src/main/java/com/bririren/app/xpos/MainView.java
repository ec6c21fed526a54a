package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.app.xpos.utl.XposBussinessUtility;
import com.bririren.app.xpos.utl.XposGlobal;
import com.bririren.epbupower.EpbupowerRficm;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.PosTmpMas;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.pst.entity.Pospay;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * The main point-of-sale screen. It binds each button to its action, switches between cards for
 * the stages of a sale, and shows payment status through StatusListener.
 */
public class MainView extends View implements StatusListener {

    /**
     * The setting values below are compared with equals and never with ==, so a null setting
     * counts as not "Y".
     */
    private final static Character YES = 'Y';
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    private final Map<Action, Boolean> functionConfirmationMap = new HashMap<Action, Boolean>();
    private final List<PosmasHold> posmasHolds = new ArrayList<PosmasHold>();
    private final List<PoslineHold> poslineHolds = new ArrayList<PoslineHold>();
    private final List<PosDayCloseAmt> posDayCloseAmts = new ArrayList<PosDayCloseAmt>();
    private final List<PosTmpMas> posTmpMases = new ArrayList<PosTmpMas>();
    private final List<PosTmpItem> posTmpItems = new ArrayList<PosTmpItem>();
    private final List<BigDecimal> collectedBillAmounts = new ArrayList<BigDecimal>();
    private final List<Pospay> pospays = new ArrayList<Pospay>();
    /**
     * The second view shares the item table model with this view and is cleaned up together with
     * it.
     */
    private final SecondView secondView = new SecondView();
    private final ComponentListener componentListener;
    private final ListSelectionListener listSelectionListener;
    private final AbstractAction startOperationAction;
    private final AbstractAction startOperationWithoutVipAction;
    private final AbstractAction startOperationWithVipAction;
    private final AbstractAction setupVipAction;
    private final AbstractAction cancelVipSetupAction;
    private final AbstractAction cancelOperationAction;
    private final AbstractAction makePaymentAction;
    private final AbstractAction cancelPaymentAction;
    private final AbstractAction continuePaymentAction;
    private final AbstractAction cancelVoucherAction;
    private final AbstractAction toNumberCardAction;
    private final AbstractAction toBagCardAction;
    private final AbstractAction toVipCardAction;
    private final AbstractAction toPickMasCardAction;
    private final AbstractAction toFunctionCardAction;
    private final AbstractAction backToMainCardAction;
    private final AbstractAction backToFunctionCardAction;
    private final AbstractAction backToPickMasCardAction;
    private final AbstractAction backToPaymentCardAction;
    private final AbstractAction cancelCollectionAction;
    private final AbstractAction cancelAssigningVipAction;
    private final MainView.AppendFunctionInputAction appendFunctionInputActions[];
    private final MainView.AppendCollectionInputAction appendCollectionInputActions[];
    private final MainView.AppendScanningInputAction appendScanningInputActions[];
    private final MainView.AppendVipInputAction appendVipInputActions[];
    private final MainView.AppendItemInputAction appendItemInputActions[];
    private final AbstractAction scanStockAction;
    private final AbstractAction scanVipAction;
    private final AbstractAction scanPaymentAction;
    private final AbstractAction scanTextPaymentAction;
    private final AbstractAction toggleScanningNumberPadAction;
    private final AbstractAction payAction;
    private final MainView.CollectBillAction collectHundredAction;
    private final MainView.CollectBillAction collectFiftyAction;
    private final MainView.CollectBillAction collectTwentyAction;
    private final MainView.CollectBillAction collectTenAction;
    private final MainView.CollectBillAction collectFiveAction;
    private final MainView.CollectBillAction collectOneAction;
    private final MainView.CollectBillAction collectHalfAction;
    private final MainView.CollectBillAction collectTenthAction;
    private final AbstractAction resetCollectionAction;
    private final AbstractAction undoCollectionAction;
    private final AbstractAction doneCollectionAction;
    private final AbstractAction confirmCollectionInputAction;
    private final AbstractAction deleteCollectionInputAction;
    private final AbstractAction clearCollectionInputAction;
    private final AbstractAction previousPickMasPageAction;
    private final AbstractAction nextPickMasPageAction;
    private final AbstractAction previousPickItemPageAction;
    private final AbstractAction nextPickItemPageAction;
    private final AbstractAction confirmScanningInputAction;
    private final AbstractAction cancelScanningInputAction;
    private final AbstractAction deleteScanningInputAction;
    private final AbstractAction clearScanningInputAction;
    private final AbstractAction deleteVipInputAction;
    private final AbstractAction clearVipInputAction;
    private final AbstractAction readVipInputAction;
    private final AbstractAction deleteItemInputAction;
    private final AbstractAction clearItemInputAction;
    private final AbstractAction clearFunctionInputAction;
    private final AbstractAction changeQuantityAction;
    private final AbstractAction changePriceAction;
    private final AbstractAction changeDiscountAction;
    private final AbstractAction deleteItemAction;
    private final AbstractAction holdAction;
    private final AbstractAction openDrawerAction;
    private final AbstractAction reprintAction;
    private final AbstractAction dayCloseAction;
    private final AbstractAction executeDayCloseAction;
    private final AbstractAction recoverHeldAction;
    private final AbstractAction reprintDocumentAction;
    private final AbstractAction confirmFunctionAction;
    private final AbstractAction cancelFunctionAction;
    private final AbstractAction dismissMessageAction;
    private final AbstractAction addBagAction;
    private final AbstractAction noBagAction;
    private final AbstractAction extendTimeAction;
    private final AbstractAction restartOperationAction;
    private final ListSelectionModel holdmasSelectionModel;
    private final Thread timerThread;
    private final Thread vipReadThread;
    /**
     * Time of the last user action in milliseconds. Cleanup sets it to -1 to mark the view as
     * closed.
     */
    private long _lastActionPerformedTime = System.currentTimeMillis();
    private javax.swing.JLabel messageTextLabel;

    @Override
    public void cleanup() {
        // The status listener is unregistered first so no payment status update reaches this view
        // while its lists and components are being torn down.
        XposBussinessUtility.setStatusListener(null);
        this.removeComponentListener(componentListener);
        this.secondView.removeComponentListener(componentListener);
        this.holdmasSelectionModel.removeListSelectionListener(listSelectionListener);
        this.functionConfirmationMap.clear();
        this.posmasHolds.clear();
        this.poslineHolds.clear();
        this.posDayCloseAmts.clear();
        this.posTmpMases.clear();
        this.posTmpItems.clear();
        this.pospays.clear();
        this.collectedBillAmounts.clear();
        this.secondView.cleanup();
        // Setting the timestamp to -1 before interrupting the timer thread lets that thread tell a
        // shutdown apart from a real last-action time once it wakes from the interrupt.
        this._lastActionPerformedTime = -1l;
        // Both background threads are interrupted rather than joined, so cleanup returns at once
        // and does not wait for a blocked read or sleep to finish.
        this.timerThread.interrupt();
        this.vipReadThread.interrupt();
        
        // The RF card reader is released only when the RF card setting is exactly "Y". This
        // mirrors the condition in postInit under which the VIP read thread was started, so a
        // terminal without the reader never touches it.
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)){
            EpbupowerRficm.rfCardExit();
            EpbupowerRficm.rfClose();
        }
    }

    
    /**
     * Called back by the business utility while a payment is in progress. It maps the current pay
     * status of the transaction to a localized message: "B" means executing, "D" means printing
     * (not in self-service mode) and "F" means succeeded.
     */
    @Override
    public void statusChanged(String message) {
        String status = null;

        if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
            // In self-service mode the "D" status is not mapped to a printing message, so it falls
            // through to an empty text. Any status other than the ones checked here also shows an
            // empty label.
            status = "B".equals(XposGlobal.xposlogic.xposmas.payStatus)?this.bundle.getString("MESSAGE_EXECUTING_PAYMENT"):"F".equals(XposGlobal.xposlogic.xposmas.payStatus)?this.bundle.getString("MESSAGE_PAYMENT_SUCCEEDED"):"";
        } else {
            status = "B".equals(XposGlobal.xposlogic.xposmas.payStatus)?this.bundle.getString("MESSAGE_EXECUTING_PAYMENT"):"D".equals(XposGlobal.xposlogic.xposmas.payStatus)?this.bundle.getString("MESSAGE_PRINTING_RECEIPT"):"F".equals(XposGlobal.xposlogic.xposmas.payStatus)?this.bundle.getString("MESSAGE_PAYMENT_SUCCEEDED"):"";
        }

        // The text is wrapped in html so the label wraps long localized messages. An empty status
        // still produces the html tags and so clears the visible text.
        this.messageTextLabel.setText("<html>" + status + "</html>");
    }

    /**
     * Returns the second view.
     *
     * @return the second view
     */
    public View getSecondView() {
        return this.secondView;
    }

    /**
     * Toggles the full screen mode.
     */
    public void fullScreen() {
        toggleFullScreen();
    }

    /**
     * Customizes the components, binds the actions and applies the settings.
     */
    private void postInit() {
        // A one-pixel light gray border is added only when the OS name contains "win". Other
        // platforms keep the default border.
        if (System.getProperty("os.name").toLowerCase().contains("win")) {
            this.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1));
        }
        this.setCustomizedBackground(false);
        this.setOpaque(true);
        this.setBackground(Color.WHITE);
        // Every card in the action panel is pinned to a width of 420. The maximum height is
        // unbounded and the minimum height is 0, so the cards stretch vertically while their width
        // stays fixed.
        for (Component c : this.actionCardPanel.getComponents()) {
            final int _w = 420;
            final int _h = 420;
            c.setMaximumSize(new Dimension(_w, Integer.MAX_VALUE));
            c.setMinimumSize(new Dimension(_w, 0));
            c.setPreferredSize(new Dimension(_w, _h));
        }
        // The settings are loaded before the pay method buttons and the visibility rules below,
        // because those read values from XposGlobal.xposlogic.
        loadSettings();

        // Exactly eight cells are always added to the payment method panel. The first eight
        // configured pay methods get a button, and the remaining cells get empty labels to keep
        // the layout fixed. With three pay methods, for example, there are three buttons followed
        // by five blank labels, and any method after the eighth is never shown.
        for (int i = 0; i < 8; i++) {
            if (i < XposGlobal.xposlogic.posPayMethods.size()) {
                PosPayMethod payMethod = XposGlobal.xposlogic.posPayMethods.get(i);
                // Every pay method button shares the same payAction, so that action has to work
                // out which method was chosen from the button that fired it and not from a
                // per-method action.
                JButton btn = new JButton(this.payAction);
                // The name is wrapped in html tags so that long pay method names wrap inside the
                // button instead of being cut off.
                btn.setText("<html>" + payMethod.getName() + "</html>");
                this.paymentMethodPanel.add(btn);
            } else {
                this.paymentMethodPanel.add(new JLabel());
            }
        }

        // Listeners are registered here and removed in cleanup. Any listener added here must also
        // be removed there, or it will outlive the view.
        XposBussinessUtility.setStatusListener(this);
        this.addComponentListener(this.componentListener);
        this.secondView.addComponentListener(this.componentListener);
        this.holdmasSelectionModel.addListSelectionListener(this.listSelectionListener);
        // The main item table and the item table on the second view are built on the same table
        // model and selection model, so both screens always show the same lines and the same
        // selection.
        this.buildItemTable(this.itemTable, this.itemTableModel, this.itemSelectionModel);
        this.buildItemTable(this.secondView.itemTable, this.itemTableModel, this.itemSelectionModel);
        this.buildItemTable(this.reviewTable, this.holdlineTableModel, this.holdlineSelectionModel);
        this.buildHoldmasTable(this.holdmasTable);
        this.buildHoldmasTable(this.holdmasAsReprintTable);
        this.buildAmountTable();
        this.buildPospayTable();

        this.startOperationButton.setAction(this.startOperationAction);
        this.startOperationWithoutVipButton.setAction(this.startOperationWithoutVipAction);
        this.startOperationWithVipButton.setAction(this.startOperationWithVipAction);
        this.extendTimeButton.setAction(this.extendTimeAction);
        this.restartOperationButton.setAction(this.restartOperationAction);
        this.backToWelcomeButton.setAction(this.backToWelcomeAction);

        // With the RF card setting enabled, the VIP setup actions are bound to the second set of
        // VIP input components and not to the first. Only one set ever receives the actions.
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)){
            this.vip2InputPasswordField.setAction(this.setupVipAction);
            this.cancelVip2SetupButton.setAction(this.cancelVipSetupAction);
        }else{
            this.vipInputPasswordField.setAction(this.setupVipAction);
            this.cancelVipSetupButton.setAction(this.cancelVipSetupAction);
        }

        this.makePaymentButton.setAction(this.makePaymentAction);
        this.cancelPaymentButton.setAction(this.cancelPaymentAction);
        this.continuePaymentButton.setAction(this.continuePaymentAction);
        this.cancelVoucherButton.setAction(this.cancelVoucherAction);

        this.toNumberCardButton.setAction(this.toNumberCardAction);
        this.toBagCardButton.setAction(this.toBagCardAction);
        this.toVipCardButton.setAction(this.toVipCardAction);
        this.toPickMasCardButton.setAction(this.toPickMasCardAction);
        this.toFunctionCardButton.setAction(this.toFunctionCardAction);
        this.cancelOperationButton.setAction(this.cancelOperationAction);
        this.cancelAssigningVipButton.setAction(this.cancelAssigningVipAction);
        this.backToMainCardFromNumberCardButton.setAction(this.backToMainCardAction);
        this.backToMainCardFromPickMasCardButton.setAction(this.backToMainCardAction);
        this.backToMainCardFromFunctionCardButton.setAction(this.backToMainCardAction);

        this.backToFunctionCardFromHoldCardButton.setAction(this.backToFunctionCardAction);
        this.backToFunctionCardFromReprintCardButton.setAction(this.backToFunctionCardAction);
        this.backToFunctionCardFromDayCloseCardButton.setAction(this.backToFunctionCardAction);

        this.backToPickMasCardFromPickItemCardButton.setAction(this.backToPickMasCardAction);
        this.cancelCollectionButton.setAction(this.cancelCollectionAction);
        this.backToPaymentCardFromScanningCardButton.setAction(this.backToPaymentCardAction);
        this.backToPaymentCardFromProcessingCardButton.setAction(this.backToPaymentCardAction);
        this.scanningPasswordField.setAction(this.scanPaymentAction);
        this.scanningTextInputTextField.setAction(this.scanTextPaymentAction);
        this.scanningNumberPadToggleButton.setAction(this.toggleScanningNumberPadAction);
        this.itemInputTextField.setAction(this.scanStockAction);
        this.confirmItemInputButton.setAction(this.scanStockAction);
        this.deleteItemInputButton.setAction(this.deleteItemInputAction);
        this.clearItemInputButton.setAction(this.clearItemInputAction);
        // These bindings depend on array indexes: 0 to 9 are the digits, 10 is the decimal point
        // and 11 is "00". The scanning and collection arrays must have at least 12 entries, the
        // function array at least 11, and the item and VIP arrays at least 10.
        this.appendItemInput0Button.setAction(this.appendItemInputActions[0]);
        this.appendItemInput1Button.setAction(this.appendItemInputActions[1]);
        this.appendItemInput2Button.setAction(this.appendItemInputActions[2]);
        this.appendItemInput3Button.setAction(this.appendItemInputActions[3]);
        this.appendItemInput4Button.setAction(this.appendItemInputActions[4]);
        this.appendItemInput5Button.setAction(this.appendItemInputActions[5]);
        this.appendItemInput6Button.setAction(this.appendItemInputActions[6]);
        this.appendItemInput7Button.setAction(this.appendItemInputActions[7]);
        this.appendItemInput8Button.setAction(this.appendItemInputActions[8]);
        this.appendItemInput9Button.setAction(this.appendItemInputActions[9]);
        this.appendVipInput0Button.setAction(this.appendVipInputActions[0]);
        this.appendVipInput1Button.setAction(this.appendVipInputActions[1]);
        this.appendVipInput2Button.setAction(this.appendVipInputActions[2]);
        this.appendVipInput3Button.setAction(this.appendVipInputActions[3]);
        this.appendVipInput4Button.setAction(this.appendVipInputActions[4]);
        this.appendVipInput5Button.setAction(this.appendVipInputActions[5]);
        this.appendVipInput6Button.setAction(this.appendVipInputActions[6]);
        this.appendVipInput7Button.setAction(this.appendVipInputActions[7]);
        this.appendVipInput8Button.setAction(this.appendVipInputActions[8]);
        this.appendVipInput9Button.setAction(this.appendVipInputActions[9]);
        this.vipInputTextField.setAction(this.scanVipAction);
        this.confirmVipInputButton.setAction(this.scanVipAction);
        this.deleteVipInputButton.setAction(this.deleteVipInputAction);
        this.clearVipInputButton.setAction(this.clearVipInputAction);
        this.readVipInputButton.setAction(this.readVipInputAction);

        this.appendScanningInput0Button.setAction(this.appendScanningInputActions[0]);
        this.appendScanningInput1Button.setAction(this.appendScanningInputActions[1]);
        this.appendScanningInput2Button.setAction(this.appendScanningInputActions[2]);
        this.appendScanningInput3Button.setAction(this.appendScanningInputActions[3]);
        this.appendScanningInput4Button.setAction(this.appendScanningInputActions[4]);
        this.appendScanningInput5Button.setAction(this.appendScanningInputActions[5]);
        this.appendScanningInput6Button.setAction(this.appendScanningInputActions[6]);
        this.appendScanningInput7Button.setAction(this.appendScanningInputActions[7]);
        this.appendScanningInput8Button.setAction(this.appendScanningInputActions[8]);
        this.appendScanningInput9Button.setAction(this.appendScanningInputActions[9]);
        this.appendScanningInputPointButton.setAction(this.appendScanningInputActions[10]);
        this.appendScanningInput00Button.setAction(this.appendScanningInputActions[11]);
        this.confirmScanningInputButton.setAction(this.confirmScanningInputAction);
        this.cancelScanningInputButton.setAction(this.cancelScanningInputAction);
        this.deleteScanningInputButton.setAction(this.deleteScanningInputAction);
        this.clearScanningInputButton.setAction(this.clearScanningInputAction);

        this.appendFunctionInput0Button.setAction(this.appendFunctionInputActions[0]);
        this.appendFunctionInput1Button.setAction(this.appendFunctionInputActions[1]);
        this.appendFunctionInput2Button.setAction(this.appendFunctionInputActions[2]);
        this.appendFunctionInput3Button.setAction(this.appendFunctionInputActions[3]);
        this.appendFunctionInput4Button.setAction(this.appendFunctionInputActions[4]);
        this.appendFunctionInput5Button.setAction(this.appendFunctionInputActions[5]);
        this.appendFunctionInput6Button.setAction(this.appendFunctionInputActions[6]);
        this.appendFunctionInput7Button.setAction(this.appendFunctionInputActions[7]);
        this.appendFunctionInput8Button.setAction(this.appendFunctionInputActions[8]);
        this.appendFunctionInput9Button.setAction(this.appendFunctionInputActions[9]);
        this.appendFunctionInputPointButton.setAction(this.appendFunctionInputActions[10]);
        this.clearFunctionInputButton.setAction(this.clearFunctionInputAction);
        this.changeQuantityButton.setAction(this.changeQuantityAction);
        this.changePriceButton.setAction(this.changePriceAction);
        this.changeDiscountButton.setAction(this.changeDiscountAction);
        this.deleteButton.setAction(this.deleteItemAction);
        this.holdButton.setAction(this.holdAction);
        this.openDrawerButton.setAction(this.openDrawerAction);
        this.reprintButton.setAction(this.reprintAction);
        this.dayCloseButton.setAction(this.dayCloseAction);
        this.executeDayCloseButton.setAction(this.executeDayCloseAction);
        this.recoverHeldButton.setAction(this.recoverHeldAction);
        this.reprintDocumentButton.setAction(this.reprintDocumentAction);
        this.confirmFunctionButton.setAction(this.confirmFunctionAction);
        this.cancelFunctionButton.setAction(this.cancelFunctionAction);
        this.dismissMessageButton.setAction(this.dismissMessageAction);
        this.addBagButton.setAction(this.addBagAction);
        this.noBagButton.setAction(this.noBagAction);
        this.backToPaymentCardFromPospayCardButton.setAction(this.pospayBackToPaymentCardAction);
        this.backToPaymentCardFromPrepaidCardButton.setAction(this.prepaidBackToPaymentCardAction);
        this.executePayWithPrepaidButton.setAction(this.executePayWithPrepaidAction);

        this.collectHundredButton.setAction(this.collectHundredAction);
        this.collectFiftyButton.setAction(this.collectFiftyAction);
        this.collectTwentyButton.setAction(this.collectTwentyAction);
        this.collectTenButton.setAction(this.collectTenAction);
        this.collectFiveButton.setAction(this.collectFiveAction);
        this.collectOneButton.setAction(this.collectOneAction);
        this.collectHalfButton.setAction(this.collectHalfAction);
        this.collectTenthButton.setAction(this.collectTenthAction);
        this.resetCollectionButton.setAction(this.resetCollectionAction);
        this.undoCollectionButton.setAction(this.undoCollectionAction);
        this.doneCollectionButton.setAction(this.doneCollectionAction);
        this.appendCollectionInput0Button.setAction(this.appendCollectionInputActions[0]);
        this.appendCollectionInput1Button.setAction(this.appendCollectionInputActions[1]);
        this.appendCollectionInput2Button.setAction(this.appendCollectionInputActions[2]);
        this.appendCollectionInput3Button.setAction(this.appendCollectionInputActions[3]);
        this.appendCollectionInput4Button.setAction(this.appendCollectionInputActions[4]);
        this.appendCollectionInput5Button.setAction(this.appendCollectionInputActions[5]);
        this.appendCollectionInput6Button.setAction(this.appendCollectionInputActions[6]);
        this.appendCollectionInput7Button.setAction(this.appendCollectionInputActions[7]);
        this.appendCollectionInput8Button.setAction(this.appendCollectionInputActions[8]);
        this.appendCollectionInput9Button.setAction(this.appendCollectionInputActions[9]);
        this.appendCollectionInputPointButton.setAction(this.appendCollectionInputActions[10]);
        this.appendCollectionInput00Button.setAction(this.appendCollectionInputActions[11]);
        this.confirmCollectionInputButton.setAction(this.confirmCollectionInputAction);
        this.deleteCollectionInputButton.setAction(this.deleteCollectionInputAction);
        this.clearCollectionInputButton.setAction(this.clearCollectionInputAction);

        this.previousPickMasPageButton.setAction(this.previousPickMasPageAction);
        this.nextPickMasPageButton.setAction(this.nextPickMasPageAction);
        this.previousPickItemPageButton.setAction(this.previousPickItemPageAction);
        this.nextPickItemPageButton.setAction(this.nextPickItemPageAction);

        // In self-service mode the VIP, function and quick-pick entry buttons are hidden.
        // Quick-pick also requires its own setting to be "Y".
        this.toVipCardButton.setVisible(!YES.equals(XposGlobal.xposlogic.xposSetting.selfservice));
        this.toFunctionCardButton.setVisible(!YES.equals(XposGlobal.xposlogic.xposSetting.selfservice));
        this.toPickMasCardButton.setVisible(!YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingQuickpick));
        // The VIP info panel is shown in staffed mode always, and in self-service mode only when
        // the start-VIP setting is "Y".
        this.vipInfoPanel.setVisible(!YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) || "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingStartVip));
        this.scanningNumberPadToggleButton.setVisible(!YES.equals(XposGlobal.xposlogic.xposSetting.selfservice));
        // The number pad toggle and its anchor have opposite visibility. Exactly one of them is
        // shown, depending on self-service mode.
        this.scanningNumberPadToggleButtonAnchor.setVisible(YES.equals(XposGlobal.xposlogic.xposSetting.selfservice));

        // Clicking either total receivable label opens the list of payments already made.
        this.addMouseListener(this.paymentTotalReceivableValueLabel);
        this.addMouseListener(this.collectionTotalReceivableValueLabel);

        this.applyIcons();
        this.applyStyles(this);
        this.applyStyles(this.secondView);
        this.applyColors();
        this.applyTerms();
        // The operation is reset after styles, colours and terms are applied, so the first screen
        // appears fully styled.
        this.resetOperation();

        // The timer thread is started only in self-service mode, and the VIP read thread only when
        // the RF card setting is also enabled. Cleanup interrupts both threads whether or not they
        // were started.
        if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
            this.timerThread.start();
            
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)){
                vipReadThread.start();
            }
        }
    }

    /**
     * This overload takes a JComponent, but the hover handlers cast it to JLabel. It must only be
     * given labels, or a ClassCastException will be thrown on mouse enter or exit.
     */
    private void addMouseListener(final JComponent jComponent) {
        jComponent.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent me) {
                showPospay();
            }

            @Override
            public void mousePressed(MouseEvent me) {
            }

            @Override
            public void mouseReleased(MouseEvent me) {
            }

            @Override
            public void mouseEntered(MouseEvent me) {
                // The label is highlighted in red only when at least one payment has been
                // recorded, which signals that clicking it has something to show.
                int size = XposGlobal.xposlogic.xpospayList.size();
                if (size > 0) {
                    ((JLabel) jComponent).setForeground(Color.RED);
                }
            }

            @Override
            public void mouseExited(MouseEvent me) {
                ((JLabel) jComponent).setForeground(SUMMARY_FG);
            }
        });
    }

}
